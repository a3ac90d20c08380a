/*
 * Reclassifies every Ec03 record tied to one asset code to a classification and cost centre for
 * the month of dtConta, and can post an accounting lot of up to four entries. reclassificarBens
 * validates its inputs before opening a transaction, and checks that ec02Dao reports no
 * contabilização for that month. It then rewrites the month's Ec032 rows, updates each Ab25's
 * Ab20, and builds the Eb07 lot with its Eb071 entries. Everything commits together or rolls back
 * on any exception.
 */
package sam.business.sap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.business.cgs.Ab25BO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab25DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec02DAO;
import sam.dao.sap.Ec031DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab25;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec032;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class SAP0301BO extends ProcessoMultitec {
	Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	Ab25DAO ab25Dao = RootDAO.factory.getAb25DAO();
	Ec02DAO ec02Dao = RootDAO.factory.getEc02DAO();
	Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
	Ec031DAO ec031Dao = RootDAO.factory.getEc031DAO();
	Ec032DAO ec032Dao = RootDAO.factory.getEc032DAO();

	/**
	 * Each of the four entries is posted only when its debit and credit accounts are both given
	 * and its amount is not zero. The residual and especialização amounts are derived from
	 * valorClassif.
	 */
	public void reclassificarBens(Ec01 classif, Ab20 centroCusto,
			Ec03 bem1, Ab21 contaDebitoClassif, Ab21 contaCreditoClassif,
			Ab21 contaDebitoCentroCusto, Ab21 contaCreditoCentroCusto,
			Ab21 contaDebitoValorResidual, Ab21 contaCreditoValorResidual,
			Ab21 contaDebitoEspecializacao, Ab21 contaCreditoEspecializacao,
			String complHistoricoClassif, String complHistoricoCentroCusto,
			String complHistoricoValorResidual, String complHistoricoEspecializacao,
			Date dtConta, String histCabecalho, Date dtCabecalho,
			Decimal valorClassif, Decimal valorCentroCusto,
			Decimal valorResidualAtual, Decimal valorEspecializacaoAtual)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if(classif == null && centroCusto == null)
				throw new ValidacaoException("Necessário informar uma classificação ou o centro de custo.");

			boolean lancarClassif = contaDebitoClassif != null && contaCreditoClassif != null && !valorClassif.equals(0d);
			boolean lancarCentroCusto = contaDebitoCentroCusto != null && contaCreditoCentroCusto != null && !valorCentroCusto.equals(0d);
			// Both derived amounts are absolute differences from valorClassif. For example,
			// valorClassif 500 with valorResidualAtual 350 gives 150, and with 650 it also gives
			// 150.
			Decimal valorResidual = valorClassif.subtract(valorResidualAtual).absolute();
			Decimal valorEspecializacao = valorClassif.subtract(valorEspecializacaoAtual).absolute();
			boolean lancarValorResidual = contaDebitoValorResidual != null && contaCreditoValorResidual != null && !valorResidual.equals(0d);
			boolean lancarEspecializacao = contaDebitoEspecializacao != null && contaCreditoEspecializacao != null && !valorEspecializacao.equals(0d);

			Calendar dataReclas = new GregorianCalendar();
			dataReclas.setTime(dtConta);
			// Calendar.MONTH is zero-based, so 1 is added; a dtConta in March gives mes 3.
			Integer mes = dataReclas.get(Calendar.MONTH) + 1;
			Integer ano = dataReclas.get(Calendar.YEAR);
			
			// Checked before any transaction is opened, so a month that is already covered fails
			// with a ValidacaoException and writes nothing.
			boolean existeIntegracaoContabilNaData = ec02Dao.existeContabilizacao(ano, mes);

			if (existeIntegracaoContabilNaData)
				throw new ValidacaoException(
						"A data da reclassificação deve ser maior que a data da última contabilização.");

			transaction = super.openTransaction();
			transaction.beginTransaction();
			Ab25BO ab25BO = ProcessoMultitec.factory.getAb25BO();
			
			// When only one of classification or cost centre is given, the missing one is taken
			// from the latest reclassification for that month. If no reclassification is found,
			// a validation message is raised.
			if(classif == null || centroCusto == null){
				Ec032 reclasUltimoMes = ec032Dao.findUltimaReclassificacao(bem1.getEc03id(), dataReclas.get(Calendar.MONTH) + 1, dataReclas.get(Calendar.YEAR));
				if(reclasUltimoMes == null)
					throw new ValidacaoException("Nenhuma reclassificação encontrada no mês. Necessário informar a classificação e o centro de custo.");
				if(classif == null)
					classif = reclasUltimoMes.getEc01();
				if(centroCusto == null)
					centroCusto = reclasUltimoMes.getAb20();
			}
			
			// Applies to all Ec03 records found for bem1's asset code, not only to bem1. Each
			// record's Ec032 rows for this month and year are deleted before the new row is added.
			for(Ec03 bem : ec03Dao.findAllImobByBemPrincipal(bem1.getAb25ByEc03bem().getAb25codigo())){
				ec032Dao.deleteReclasByImobilMesAno(bem.getEc03id(), mes, ano);
				Ec032 reclas = new Ec032();
				reclas.setEc03(bem);
				reclas.setEc032ano(ano);
				reclas.setEc032mes(mes);
				reclas.setEc01(classif);
				reclas.setAb20(centroCusto);
				bem.addToEc032s(reclas);
				ec03Dao.saveOrUpdate(bem);
				// The asset's own Ab20 is also set to the new cost centre, and the asset is saved
				// through Ab25BO.
				Ab25 asset = bem.getAb25ByEc03bem();
				asset.setAb20(centroCusto);
				ab25BO.gravarBemPatrimonial(asset);
			}

			if (lancarClassif || lancarCentroCusto
					|| lancarValorResidual || lancarEspecializacao) {
				// dataDoUsuario is today's date as ddMMyyyy, then ";", then the logged user's
				// aa30user.
				String dataHojeString = new SimpleDateFormat("ddMMyyyy")
						.format(new Date());
				String dataDoUsuario = dataHojeString + ";"
						+ getVariaveisDoSistema().getUsuarioLogado().getAa30user();

				// totLote is passed as zero here. Each sum below is reassigned to totLote, so the
				// final total is stored later with setEb07valor.
				Decimal totLote = new Decimal(0);
				Eb07 lote = new Eb07();
				lote.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(lote.getNomeEmpCentralizadora()), histCabecalho, dtCabecalho, 
						totLote, 1, 0, new Date(), "SAP-RECLAS DE BENS",
						getVariaveisDoSistema().getUsuarioLogado(), dataDoUsuario, getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());  
				// Entry sequence numbers 1 to 4 are fixed per kind of entry, so skipped entries
				// leave gaps; e.g. only classif and residual give entries 1 and 3.
				if (lancarClassif) {
					Eb071 lan1 = new Eb071();
					lan1.comporEntidade(lote, 1, null, dtConta, contaDebitoClassif, contaCreditoClassif, 0, valorClassif, complHistoricoClassif, 0, null, null, 0, null, null, null, null);
					totLote = totLote.sum(valorClassif);
				}
				if (lancarCentroCusto) {
					Eb071 lan2 = new Eb071();
					lan2.comporEntidade(lote, 2, null, dtConta, contaDebitoCentroCusto, contaCreditoCentroCusto, 0, valorCentroCusto, complHistoricoCentroCusto, 0, null, null, 0, null, null, null, null);
					totLote = totLote.sum(valorCentroCusto);
				}
				if (lancarValorResidual) {
					Eb071 lan3 = new Eb071();
					lan3.comporEntidade(lote, 3, null, dtConta, contaDebitoValorResidual, contaCreditoValorResidual, 0, valorResidual, complHistoricoValorResidual, 0, null, null, 0, null, null, null, null);
					totLote = totLote.sum(valorResidual);
				}
				if (lancarEspecializacao) {
					Eb071 lan4 = new Eb071();
					lan4.comporEntidade(lote, 4, null, dtConta, contaDebitoEspecializacao, contaCreditoEspecializacao, 0, valorEspecializacao, complHistoricoEspecializacao, 0, null, null, 0, null, null, null, null);
					totLote = totLote.sum(valorEspecializacao);
				}
				// Stores the sum of the posted amounts, e.g. 500 + 150 = 650, before the lot is
				// saved.
				lote.setEb07valor(totLote);
				ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(lote, false);
			}

			RootDAO.commit(transaction);
		} catch (ValidacaoException e) {
			// Validation failures and other exceptions alike roll back and are rethrown, and the
			// session is closed in every case.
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
