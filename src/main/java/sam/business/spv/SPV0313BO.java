/*
 * Records a cash withdrawal as one financial entry inside a single transaction. gravarSangriaCaixa
 * first validates its arguments and the per-modalidade amounts in map. It then builds a Da11
 * header carrying the total, one Da111 detail with the cost centre and one Da1111 with the value
 * nature from codigoLancamento, plus Da112 rows per modalidade. The entry is saved through Da11BO
 * and a ledger posting is generated from it through SPV0311BO before the commit; any exception
 * rolls back and is rethrown.
 */
package sam.business.spv;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import sam.business.scf.Da11BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da12DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab49;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da60;

public class SPV0313BO extends ProcessoMultitec {
	public void gravarSangriaCaixa(
		Da10 caixa,
		Aa30 usuario,
		Date dataHora,
		MultiKeyMap map,
		String historico,
		Ab49 codigoLancamento,
		Da60 controleCaixa
	) throws ThreadCanceladaException, Exception,ValidacaoException {
		// Stays null when a validation below fails, so the catch and finally blocks still run with
		// no transaction opened.
		Transaction transaction = null;
		try{
			if(caixa == null)
				throw new ValidacaoException("Necessário informar uma conta-corrente/caixa.");
			if(usuario == null)
				throw new ValidacaoException("Necessário informar o usuário.");
			if(dataHora == null)
				throw new ValidacaoException("Necessário informar data/hora.");
			// map is keyed by Ab15 modalidade; each key carries the columns valor, mapCheques and
			// setCheques read in the two loops below.
			if(map == null || map.size() == 0)
				throw new ValidacaoException("Necessário informar valor.");
			if(controleCaixa == null)
				throw new ValidacaoException("Necessário informar caixa aberto para o usuário.");
			if(codigoLancamento == null)
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro.");
			if(codigoLancamento.getAb20ByAb49cc() == null)
				throw new ValidacaoException("Necessário informar o centro de custo default no código de lançamento financeiro.");
			if(codigoLancamento.getAb40ByAb49natvalor() == null)
				throw new ValidacaoException("Necessário informar a natureza de valor no código de lançamento financeiro.");
			
			Da11BO da11BO = factory.getDa11BO();
			da11BO.setControleThread(getControleThread());
			Da12DAO da12DAO = RootDAO.factory.getDa12DAO();
			
			Decimal valor = new Decimal(0);
			Ab15 modalidade;
			
			// This first pass only totals and validates, before any transaction opens. Example:
			// modalidades worth 50.00 and 30.00 give valor 80.00, which is then used for the
			// header, the detail and the nature row alike.
			for(Iterator i = map.keySet().iterator();i.hasNext();){
				modalidade = (Ab15)i.next();
				
				Decimal valorDaModalidade = map.getValorDecimal(modalidade,"valor");
				
				// A missing or exactly zero amount rejects the whole withdrawal; negative amounts
				// are not rejected here.
				if(valorDaModalidade == null || valorDaModalidade.compareTo(0.0) == 0)
					throw new ValidacaoException("Há sangria sem valor informado.");
				
				valor = valor.sum(valorDaModalidade);
			}
			
			// The total can still be zero when non-zero amounts cancel out, for example 50.00 and
			// -50.00.
			if(valor.compareTo(0.0) == 0)
				throw new ValidacaoException("Não foi encontrado valor para a sangria.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			//cabeçalho do lancamento
			Da11 lancamento = new Da11();
			lancamento.comporEntidade(
				getVariaveisDoSistema().getEmpresaCentralizadora(lancamento.getNomeEmpCentralizadora()),
				caixa,
				1,
				new Date(),
				codigoLancamento,
				null,
				0,
				null,
				null,
				null,
				0,
				null,
				null,
				valor,
				historico,
				0,
				0,
				null,
				null,
				MetodosDiversos.getDataUsrUltimaAlteracao(),
				getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			
			//detalhe princial do lancamento
			Da111 detalhe = new Da111();
			detalhe.setAb20(codigoLancamento.getAb20ByAb49cc());
			detalhe.setDa111valor(valor);
			
			//detalhe da natureza de valor
			Da1111 detalheNatureza = new Da1111();
			detalheNatureza.setAb40(codigoLancamento.getAb40ByAb49natvalor());
			detalheNatureza.setDa1111valor(valor);
			detalhe.addToDa1111s(detalheNatureza);
			
			lancamento.addToDa111s(detalhe);
			
			//monta o histórico; se não for possível, usa o histórico padrão
			String historicoMontado = MetodosDiversos.montarHistorico(
				lancamento.getDa11hist(),
				null,
				0,
				null,
				new Date(),
				null,
				null,
				null,
				null,
				null);
			// Only a null result falls back to the fixed text; any other returned string, empty
			// included, is kept.
			if(historicoMontado == null)
				historicoMontado = "Sangria de Caixa";
			lancamento.setDa11hist(historicoMontado);
			
			for(Iterator i = map.keySet().iterator();i.hasNext();){
				modalidade = (Ab15)i.next();
				
				// mapCheques is keyed by the String codes held in setCheques and is read only when
				// setCheques has entries.
				MultiKeyMap mapCheques = (MultiKeyMap)map.getValueAt(modalidade,"mapCheques");
				Set setCheques = (Set)map.getValueAt(modalidade, "setCheques");
				Decimal valorDaModalidade = map.getValorDecimal(modalidade, "valor");
				
				// Without listed cheques the modalidade becomes a single Da112 with number 0,
				// today's dates, no bank data and the whole modalidade amount; continue skips the
				// per-cheque loop.
				if(setCheques == null || setCheques.size() == 0){
					Da112 cheque = new Da112();
					
					cheque.setDa112conc(modalidade.getAb15liquidez());
					cheque.setAb15(modalidade);
					cheque.setDa112num(new Integer(0));
					cheque.setDa112dtemis(new Date());
					cheque.setDa112dtvcto(new Date());
					cheque.setDa112valor(valorDaModalidade);					
					cheque.setDa112cm(null);
					cheque.setDa112numbco(null);
					cheque.setDa112agebco(null);
					cheque.setDa112ctabco(null);
					cheque.setDa112clibco(null);
					
					lancamento.addToDa112s(cheque);
					
					continue;
				}
				
				// One Da112 per cheque code, each with its own amount from mapCheques rather than
				// the modalidade total; a da112cheque id, when present, is loaded through Da12DAO
				// and passed along, otherwise null is passed.
				for(Iterator i2 = setCheques.iterator();i2.hasNext();){
					String codigo = (String)i2.next();
					
					Integer numero = mapCheques.getValorInteger(codigo,"da112num");
					Date dataEmissao = mapCheques.getValorDate(codigo,"da112dtemis");
					Date dataVencimento = mapCheques.getValorDate(codigo,"da112dtvcto");
					String Cm7 = mapCheques.getValorString(codigo,"da112cm");
					String banco = mapCheques.getValorString(codigo,"da112numbco");
					String agencia = mapCheques.getValorString(codigo,"da112agebco");
					String conta = mapCheques.getValorString(codigo,"da112ctabco");
					String cpfcnpj = mapCheques.getValorString(codigo,"da112clibco");
					
					Long chequeLong = mapCheques.getValorLong(codigo,"da112cheque");
					Decimal valorDoCheque = mapCheques.getValorDecimal(codigo,"valor");
					
					new Da112().comporEntidade(
						lancamento,
						modalidade.getAb15liquidez(),
						modalidade,
						numero,
						dataEmissao,
						dataVencimento,
						valorDoCheque,
						Cm7,
						banco,
						agencia,
						conta,
						cpfcnpj,
						null,
						(chequeLong != null ? da12DAO.load(chequeLong) : null),
						null);
				}	
			}
			
			// The entry is saved before the ledger posting is generated, and the commit follows
			// both, so an exception from either reaches the catch and rolls back the whole
			// withdrawal.
			da11BO.gravaLancamento(lancamento);
			
			factory.getSPV0311BO().geraLctoContabil(lancamento,codigoLancamento);
			
			RootDAO.commit(transaction);
		} catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		} finally{
			RootDAO.closeSession(transaction);
		}
	}
}
