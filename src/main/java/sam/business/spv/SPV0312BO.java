/*
 * Records a cash supply in one transaction. It checks the inputs and builds a Da11 posting with
 * flag 0, one cost-centre item, one nature sub-item and one summary row for the code's document
 * type. It saves the posting through Da11BO and then asks SPV0311BO.geraLctoContabil for the
 * accounting entries, so the code's operation must be 2 or 6. Any exception rolls back and is
 * rethrown.
 */
package sam.business.spv;

import java.util.Date;

import sam.business.scf.Da11BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab49;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da60;

public class SPV0312BO extends ProcessoMultitec {

	public void gravarSuprimentoCaixa(Da10 conta, Aa30 usuario, Date dataHora, Decimal valor, String observacao, Ab49 codigoLanc, Da60 caixaUsuario) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tr = null;
		try {
			if(conta==null)
				throw new ValidacaoException("Necessário informar uma conta-corrente/caixa.");
			if(usuario==null)
				throw new ValidacaoException("Necessário informar o usuário.");
			if(dataHora==null)
				throw new ValidacaoException("Necessário informar data/hora.");
			// Only a missing or zero value is rejected here; a negative value passes this check.
			if(valor==null || valor.compareTo(0d)==0)
				throw new ValidacaoException("Necessário informar o suprimento.");
			if(caixaUsuario==null)
				throw new ValidacaoException("Necessário informar caixa aberto para o usuário.");
			
			if(codigoLanc==null)
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro.");
			if(codigoLanc.getAb20ByAb49cc()==null)
				throw new ValidacaoException("Necessário informar o centro de custo default no código de lançamento financeiro.");
			if(codigoLanc.getAb40ByAb49natvalor()==null)
				throw new ValidacaoException("Necessário informar a natureza de valor no código de lançamento financeiro.");
			// The document type is required because both the history and the summary row read it.
			if(codigoLanc.getAb15()==null)
				throw new ValidacaoException("Necessário informar o tipo de documento (Dinheiro) no código de lançamento financeiro.");
			
			Da11BO boDa11 = ProcessoMultitec.factory.getDa11BO();
			boDa11.setControleThread(getControleThread());

			tr = super.openTransaction();
			tr.beginTransaction();
			
			/* Lançamento */
			Da11 da11 = new Da11();
			// Flag 0 here, against 1 in the closing, decides which operation codes the accounting
			// step accepts.
			da11.comporEntidade(
					getVariaveisDoSistema().getEmpresaCentralizadora(da11.getNomeEmpCentralizadora()), 
					conta,
					0,
					new Date(),
					codigoLanc,
					null,
					0,
					null,
					null,
					null,
					0,
					null,
					null,
					valor,
					observacao,
					0,
					0,
					null,
					null,
					MetodosDiversos.getDataUsrUltimaAlteracao(),
					getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

			/* Item de lançamento */
			{
				Da111 item = new Da111();
				item.setAb20(codigoLanc.getAb20ByAb49cc());
				item.setDa111valor(valor);
				
				Da1111 itNat = new Da1111();
				itNat.setAb40(codigoLanc.getAb40ByAb49natvalor());
				itNat.setDa1111valor(valor);
				item.addToDa1111s(itNat);
				
				da11.addToDa111s(item);
			}
			
			// Montar o histórico
			String hist = MetodosDiversos.montarHistorico(da11.getDa11hist(), codigoLanc.getAb15().getAb15nome(), 0, null, new Date(), null, null,  null, null, null);
			if(hist==null)
				hist = "Suprimento de Caixa";
			da11.setDa11hist(hist);
			
			// Sem cheque, apenas o resumo...
			{
				// Exactly one summary row is added, with number 0, today's dates, the full value
				// and no bank data.
				Da112 montante = new Da112();
				montante.setDa112conc		(codigoLanc.getAb15().getAb15liquidez()); 
				montante.setAb15			(codigoLanc.getAb15()); 
				montante.setDa112num		(new Integer(0)); 
				montante.setDa112dtemis		(new Date()); 
				montante.setDa112dtvcto		(new Date()); 
				montante.setDa112valor		(valor); 
				montante.setDa112cm			(null); 
				montante.setDa112numbco		(null); 
				montante.setDa112agebco		(null); 
				montante.setDa112ctabco		(null); 
				montante.setDa112clibco		(null); 
				da11.addToDa112s(montante);
			}
			
			// Grava lançamento financeiro
			boDa11.gravaLancamento(da11);

			// Gera reflexo lançamento na contabilidade
			ProcessoMultitec.factory.getSPV0311BO().geraLctoContabil(da11, codigoLanc);
			
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}
}
