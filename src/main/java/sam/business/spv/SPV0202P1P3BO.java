/*
 * Cancels an issued document within one transaction. When a cancellation document type and a Da10
 * are both supplied, it first records a reversing treasury entry for the document's total. That
 * entry is a Da11 with child rows copied from the document's Ea015 and Ea0151 lists, plus one
 * Da112 payment line. SPV0203BO composes its accounting entry and Da11BO saves it. SRF0201P2BO
 * then performs the document cancellation itself, and each helper is given this process's thread
 * control.
 */
package sam.business.spv;

import java.util.Date;

import sam.business.scf.Da11BO;
import sam.business.srf.SRF0201P2BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab49DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab23;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

public class SPV0202P1P3BO extends ProcessoMultitec{

	public void cancelarDocumento(Ea01 documento, Date dataHoraCancelamento, Ab19 localSaida, String motivo, Ab19 localEntrada, Ab15 tipoDocumentoCancelado, Da10 da10,  boolean somenteCancelarNfe) throws ThreadCanceladaException, ValidacaoException, Exception {	
		Transaction transaction = null;		
		Ab23 grupoHp = null;
		Decimal valorFormaPagto = null;		
		
		try {			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Ab49DAO ab49Dao = RootDAO.factory.getAb49DAO();
			Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
			
			if (documento==null) {
				throw new ValidacaoException("Documento não encontrado para se fazer o cancelamento.");
			}

			//comecando a fazer o lancamento de estorno na tesouraria
			final String PARAMETRO_USADO_CAMPO = "CAMPOTOTALGERAL";
			final String PARAMETRO_USADO_GRUPO = "CAS";
			final String PARAMETRO_COD_LANCAMENTO = "CODLCTOFINCANCVENDA";	
			final String PARAMETRO_QUALIFICADOR = "SPV";
		
			// The CAMPOTOTALGERAL parameter is mandatory, and its integer value picks which
			// document value getValor returns as the entry amount. The lancamento lookup below may
			// find nothing; lancamento is then null and the default history text is used.
			Decimal parametroTotalGeral = ab01Dao.findOneDecimalByCcp(PARAMETRO_USADO_CAMPO, PARAMETRO_USADO_GRUPO);
			if (parametroTotalGeral==null) {
				throw new ValidacaoException("Parâmetro "+PARAMETRO_USADO_CAMPO+" - "+PARAMETRO_USADO_GRUPO+" não encontrado.");
			}

			Ab49 lancamento = ab49Dao.findByUniqueKey(ab01Dao.findOneStringByCcp(PARAMETRO_COD_LANCAMENTO, PARAMETRO_QUALIFICADOR));
			
			// Each helper receives getControleThread, so it runs under the same thread control as
			// this process.
			SPV0203BO spv0203botmp = ProcessoMultitec.factory.getSPV0203BO();
			spv0203botmp.setControleThread(getControleThread());
			SRF0201P2BO srfBo = ProcessoMultitec.factory.getSRF0201P2BO();
			srfBo.setControleThread(getControleThread());
			Da11BO da11Bo = ProcessoMultitec.factory.getDa11BO();
			da11Bo.setControleThread(getControleThread());
			
			if (tipoDocumentoCancelado != null && da10!=null) {
				Ab80 entityDaTesouraria = documento.getAb80ByEa01ent();
				Ab15 documentoTipo = documento.getAb15ByEa01tipo();
				valorFormaPagto = documento.getValor(parametroTotalGeral.intValue());
				
				Da11 da11 = new Da11();

				// comporEntidade receives the centralizing company, da10, the lancamento, the
				// document's entity, valorFormaPagto and the current user's default level. The
				// other positional arguments are fixed values.
				da11.comporEntidade
				(
					getVariaveisDoSistema().getEmpresaCentralizadora(da11.getNomeEmpCentralizadora())
				  , da10
				  , 1
				  , new Date()
				  , lancamento
				  , null
				  , 0
				  , null
				  , null
				  , null
				  , 0
				  , entityDaTesouraria
				  , null
				  , valorFormaPagto
				  , "Cancelamento"
				  , 0
				  , 0
				  , null
				  , null
				  , MetodosDiversos.getDataUsrUltimaAlteracao()
				  , getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()
				);
				
				// Each Ea015 becomes a Da111 carrying its Ab20 and value. Each of its Ea0151 rows
				// becomes a Da1111 carrying its Ab40 and value. Null or empty lists add nothing.
				if (documento.getEa015s()!=null && documento.getEa015s().size() > 0) {
					for(Ea015 ea015 : documento.getEa015s()) {
						Da111 da111 = new Da111();
						da111.setAb20(ea015.getAb20());
						da111.setDa111valor(ea015.getEa015valor());
						
						if (ea015.getEa0151s()!=null && ea015.getEa0151s().size() > 0) {
							for (Ea0151 ea0151 : ea015.getEa0151s()) {
								Da1111 da1111 = new Da1111();
								da1111.setAb40(ea0151.getAb40());
								da1111.setDa1111valor(ea0151.getEa0151valor());
								da111.addToDa1111s(da1111);
							}
						}
					
						da11.addToDa111s(da111);
					}	
				}

				da11.setAb15(documentoTipo);
				da11.setDa11num(documento.getEa01num());
				da11.setDa11dtemis(documento.getEa01dtemis());
				String hist = "Cancelamento "+documentoTipo.getAb15nome()+" "+documento.getEa01num();
				// The default history is "Cancelamento", then the type name, then the number. When
				// the lancamento has an Ab23ByAb49hp group, montarHistorico fills that group's
				// template instead.
				grupoHp = null;
				if (lancamento!=null) {
					grupoHp = lancamento.getAb23ByAb49hp();
				}
				if (grupoHp!=null) {
					hist = MetodosDiversos.montarHistorico(grupoHp.getAb23redacao(), documentoTipo.getAb15nome(), documento.getEa01num(), documentoTipo.getAb15serie(), new Date(), entityDaTesouraria.getAa80().getAa80na(), null, null, null, null);
				}	
				da11.setDa11hist(hist);
				
				// One payment line for the full amount, typed by tipoDocumentoCancelado, dated now
				// for both emission and due date, with number 0 and no bank data.
				Da112 da112 = new Da112();
				da112.setDa112conc(tipoDocumentoCancelado.getAb15liquidez());
				da112.setAb15(tipoDocumentoCancelado);
				da112.setDa112num(new Integer(0));
				da112.setDa112dtemis(new Date());
				da112.setDa112dtvcto(new Date());
				da112.setDa112valor(valorFormaPagto);
				da112.setDa112cm(null);
				da112.setDa112numbco(null);
				da112.setDa112agebco(null);
				da112.setDa112ctabco(null);
				da112.setDa112clibco(null);
				da11.addToDa112s(da112);
				// The accounting entry is composed before gravaLancamento saves the Da11.
				spv0203botmp.comporLctoContabilTesouraria(documento, lancamento, da11, 1);
				da11Bo.gravaLancamento(da11);
			}
					
			// The document is saved before cancelarDocumentoEmitido only when it already holds a
			// non-empty ea01cancchave.
			if (documento.getEa01cancchave()!=null && documento.getEa01cancchave().length()>0) {
				ea01Dao.saveOrUpdate(documento);
			}
			srfBo.cancelarDocumentoEmitido(documento, dataHoraCancelamento, localSaida, motivo, localEntrada, false);
			// With somenteCancelarNfe, the validation status is set to 8 after the cancellation
			// call, its code and description are cleared, and the document is saved again.
			if (somenteCancelarNfe) {
				documento.setEa01validnfe(8);
				documento.setEa01codvalidnfe(null);
				documento.setEa01descrvalidnfe(null);
				ea01Dao.saveOrUpdate(documento);
			}
			RootDAO.commit(transaction);
		} catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}	
}
