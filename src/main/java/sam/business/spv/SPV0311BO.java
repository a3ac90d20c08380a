/*
 * Reports, for one cash-control record, the amounts taken in and paid out per document type or for
 * a single type, and records a cash closing with its accounting entries. gravarFechamentoCaixa
 * checks every input before opening a transaction. It then builds one Da11 posting and saves it
 * through Da11BO. Next it calls geraLctoContabil, and finally stamps the closing date and time on
 * the Da60 record before committing. geraLctoContabil opens its own transaction and writes one
 * Eb04 per row that Da20BO.dadosContabilidade returns; SPV0312BO also calls it for cash supplies.
 */
package sam.business.spv;

import java.sql.Time;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import sam.business.scf.Da11BO;
import sam.business.scf.Da20BO;
import sam.business.sgc.Eb04BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da12DAO;
import sam.dao.scf.Da601DAO;
import sam.dao.scf.Da60DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab21;
import cadastro.Ab49;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da60;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;

public class SPV0311BO extends ProcessoMultitec {

	/**
	 * Builds one entry per ab15codigo from two grouped queries: flag 0 gives apurEntrada and flag
	 * 1 gives apurSaida, with apurTotal as entry minus exit. Returns null when no id is given.
	 */
	public MultiKeyMap getMapValoresApurados(Long idControleCaixa) {
		if(idControleCaixa==null)
			return null;
		
		Da601DAO daoDa601 = RootDAO.factory.getDa601DAO();
		MultiKeyMap mapAux = new MultiKeyMap("ab15id, ab15codigo, ab15nome, apurEntrada, apurSaida, apurTotal");
		
		/* Busca valores detalhados - ENTRADA */
		ListResultSet lst = daoDa601.findValoresAgrupTipoByIdControleCaixaAndDebCred(idControleCaixa, 0);
		if(lst!=null && lst.size()>0) {
			for(int i=0;i<lst.size();i++) {
				Long	ab15id 		= lst.getLong(i, "ab15id");
				String 	ab15codigo 	= lst.getString(i, "ab15codigo");
				String 	ab15nome 	= lst.getString(i, "ab15nome");
				Decimal valor 		= lst.getDecimal(i, "valor");
				
				// Caso seja o primeiro desta chave...
				mapAux.put(ab15codigo, "ab15id", 	ab15id);
				mapAux.put(ab15codigo, "ab15codigo", ab15codigo);
				mapAux.put(ab15codigo, "ab15nome", ab15nome);
				
				// An entry row starts with exit at zero, so its total equals the entry until an
				// exit row with the same code arrives.
				mapAux.put(ab15codigo, "apurEntrada", valor);
				mapAux.put(ab15codigo, "apurSaida", new Decimal(0));
				mapAux.put(ab15codigo, "apurTotal", valor);
			}
		}
		
		/* Busca valores detalhados - SAIDA */
		lst = daoDa601.findValoresAgrupTipoByIdControleCaixaAndDebCred(idControleCaixa, 1);
		if(lst!=null && lst.size()>0) {
			for(int i=0;i<lst.size();i++) {
				Long 	ab15id 		= lst.getLong(i, "ab15id");
				String 	ab15codigo 	= lst.getString(i, "ab15codigo");
				String 	ab15nome 	= lst.getString(i, "ab15nome");
				Decimal valor 		= lst.getDecimal(i, "valor");

				// For a code already filled by the entry pass, the total is recomputed. Example:
				// entry 100 and exit 30 give apurTotal 70.
				if(mapAux.containsKey(ab15codigo)) {
					mapAux.put(ab15codigo, "apurSaida", valor);
					mapAux.put(ab15codigo, "apurTotal", mapAux.getValorDecimal(ab15codigo, "apurEntrada").subtract(valor));
				} else {
					mapAux.put(ab15codigo, "ab15id", 	ab15id);
					mapAux.put(ab15codigo, "ab15codigo", ab15codigo);
					mapAux.put(ab15codigo, "ab15nome", ab15nome);
					
					// A code that only has exits gets zero entry and a negated total. Example:
					// exit 30 gives apurTotal -30.
					mapAux.put(ab15codigo, "apurEntrada", new Decimal(0));
					mapAux.put(ab15codigo, "apurSaida", valor);
					mapAux.put(ab15codigo, "apurTotal", valor.negative());
				}
			}
		}
		
		return mapAux;
	}
	
	/**
	 * Returns a single-row MultiMap, row 0, with both direction totals for one document type.
	 * Example: 250 in and 40 out give apurTotal 210.
	 */
	public MultiMap getMapValoresApuradosByTipoDoc(Long idControleCaixa, Long idTipoDoc) {
		if(idControleCaixa==null)
			return null;

		Da601DAO daoDa601 = RootDAO.factory.getDa601DAO();
		
		MultiMap mapReturn = new MultiMap("apurEntrada, apurSaida, apurTotal");
		Decimal apurEntrada = daoDa601.findValoresAgrupTipoByIdControleCaixaAndDebCredAndTipoDoc(idControleCaixa, 0, idTipoDoc);
		Decimal apurSaida	= daoDa601.findValoresAgrupTipoByIdControleCaixaAndDebCredAndTipoDoc(idControleCaixa, 1, idTipoDoc);
		
		Decimal apurTotal 	= apurEntrada.subtract(apurSaida);

		mapReturn.addRow();
		mapReturn.setValueAt(apurEntrada, 0, "apurEntrada");
		mapReturn.setValueAt(apurSaida,   0, "apurSaida");
		mapReturn.setValueAt(apurTotal,   0, "apurTotal");
		
		return mapReturn;
	}
	
	/**
	 * Each mapFechamento key must be an Ab15 with a "valor". Keys may also carry "setCheques", a
	 * set of keys into the "mapCheques" map that holds the cheque fields.
	 */
	public void gravarFechamentoCaixa(Da10 conta, Aa30 usuario, Date dataHora, MultiKeyMap mapFechamento, String observacao, Ab49 codigoLanc, Da60 caixaUsuario) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tr = null;
		try {
			if(conta==null)
				throw new ValidacaoException("Necessário informar uma conta-corrente/caixa.");
			if(usuario==null)
				throw new ValidacaoException("Necessário informar o usuário.");
			if(dataHora==null)
				throw new ValidacaoException("Necessário informar data/hora.");
			if(caixaUsuario==null)
				throw new ValidacaoException("Necessário informar caixa aberto para o usuário.");
			
			if(codigoLanc==null)
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro.");
			if(codigoLanc.getAb20ByAb49cc()==null)
				throw new ValidacaoException("Necessário informar o centro de custo default no código de lançamento financeiro.");
			if(codigoLanc.getAb40ByAb49natvalor()==null)
				throw new ValidacaoException("Necessário informar a natureza de valor no código de lançamento financeiro.");

			// The financial BO shares this process's thread control before the posting is saved.
			Da11BO boDa11 = ProcessoMultitec.factory.getDa11BO();
			boDa11.setControleThread(getControleThread());
			
			Da60DAO   daoDa60 = RootDAO.factory.getDa60DAO();
			Da12DAO   daoDa12 = RootDAO.factory.getDa12DAO();
			
			/* Verifica valores preenchidos */
			Decimal totalFechamentoCaixa = new Decimal(0);
			// Each document type must have a non-zero value, and the values are summed. Example:
			// 150 plus 50 gives a total of 200.
			if(mapFechamento!=null && mapFechamento.size()>0) {
				Iterator it = mapFechamento.keySet().iterator();
				while(it.hasNext()) {
					Ab15 tipoDoc = (Ab15)it.next();
					Decimal valAux = mapFechamento.getValorDecimal(tipoDoc, "valor");
					if(valAux==null || valAux.compareTo(0d)==0)
						throw new ValidacaoException("Há fechamento sem valor informado.");

					totalFechamentoCaixa = totalFechamentoCaixa.sum(valAux);
				}
			}
			// A null or empty map leaves the total at zero and is rejected here, so the later loop
			// over mapFechamento always has a map to read.
			if(totalFechamentoCaixa.compareTo(0d)==0)
				throw new ValidacaoException("Necessário informar valores para se efetuar o fechamento de caixa.");
			
			// The transaction opens only after all checks pass, so a validation failure changes
			// nothing in the database.
			tr = super.openTransaction();
			tr.beginTransaction();
			
			Da11 da11 = new Da11();
			// The flag 1 passed here makes geraLctoContabil require an operation of 3 or 7 on the
			// code. The posting value is the summed total.
			da11.comporEntidade(
					getVariaveisDoSistema().getEmpresaCentralizadora(da11.getNomeEmpCentralizadora()), 
					conta,
					1,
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
					totalFechamentoCaixa,
					observacao,
					0,
					0,
					null,
					null,
					MetodosDiversos.getDataUsrUltimaAlteracao(),
					getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

			/* Inclui itens de lançamento */
			{
				// A single item under the code's default cost centre carries the whole total. Its
				// one nature sub-item carries the same total, so all three values match.
				Da111 item = new Da111();
				item.setAb20(codigoLanc.getAb20ByAb49cc());
				item.setDa111valor(totalFechamentoCaixa);
				
				Da1111 itNat = new Da1111();
				itNat.setAb40(codigoLanc.getAb40ByAb49natvalor());
				itNat.setDa1111valor(totalFechamentoCaixa);
				item.addToDa1111s(itNat);
				
				da11.addToDa111s(item);
			}
			
			// Montar o histórico
			String hist = MetodosDiversos.montarHistorico(da11.getDa11hist(), null, 0, null, new Date(), null, null,  null, null, null);
			// If the history builder returns null, a fixed text is used instead.
			if(hist==null)
				hist = "Fechamento de Caixa";
			da11.setDa11hist(hist);
			
			// Each document type yields either one Da112 per cheque or a single summary Da112 when
			// it has no cheques.
			for(Iterator it = mapFechamento.keySet().iterator(); it.hasNext();) {
				Ab15 docType = (Ab15)it.next();
				
				MultiKeyMap mapCheques = (MultiKeyMap)mapFechamento.getValueAt(docType, "mapCheques");
				Set setCheques = (Set)mapFechamento.getValueAt(docType, "setCheques");
				Decimal valor = mapFechamento.getValorDecimal(docType, "valor");

				// Se há cheques...
				if(setCheques!=null && setCheques.size()!=0) {
					
					for(Iterator itCheques = setCheques.iterator(); itCheques.hasNext();) {
						String key = (String)itCheques.next();
						Integer nroCheque = mapCheques.getValorInteger(key, "da112num");
						Date dtEmissao    = mapCheques.getValorDate(key, "da112dtemis");
						Date dtVcto       = mapCheques.getValorDate(key, "da112dtvcto");
						String compMatriz = mapCheques.getValorString(key, "da112cm");
						String numBanco   = mapCheques.getValorString(key, "da112numbco");
						String agencia    = mapCheques.getValorString(key, "da112agebco");
						String conta2     = mapCheques.getValorString(key, "da112ctabco");
						String dv         = mapCheques.getValorString(key, "da112clibco");
						Long   idCheque = mapCheques.getValorLong(key, "da112cheque");
						Decimal vlr       = mapCheques.getValorDecimal(key, "valor");

						// Each cheque row receives da11 as its first argument and uses the type's
						// liquidity. The linked cheque is loaded through Da12DAO only when an id
						// is present.
						new Da112().comporEntidade(
								da11, 
								docType.getAb15liquidez(),
								docType,
								nroCheque,
								dtEmissao,
								dtVcto,
								vlr,
								compMatriz,
								numBanco,
								agencia,
								conta2,
								dv,
								null,
								idCheque!=null?daoDa12.load(idCheque):null,
								null);
					}
					
				} else {
					
					// Caso não possua cheque, apenas o resumo...
					Da112 montante = new Da112();
					// The summary row has number 0, today as both issue and due date, the type's
					// full value and no bank data.
					montante.setDa112conc		(docType.getAb15liquidez()); 
					montante.setAb15			(docType); 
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
			}

			// Saving, the accounting entries and the closing stamp all run before the commit, so
			// any exception in them rolls back the whole closing.
			boDa11.gravaLancamento(da11);
			
			// Gera reflexo lançamento na contabilidade
			geraLctoContabil(da11, codigoLanc);

			// Altera data/hora de fechamento
			caixaUsuario.setDa60dtf(dataHora);
			// The time is built from the same milliseconds as dataHora, so the stored date and
			// hour describe the same instant.
			caixaUsuario.setDa60hrf(new Time(dataHora.getTime()));
			daoDa60.saveOrUpdate(caixaUsuario); 
			
			RootDAO.commit(tr);
		} catch (Exception e) {
			// The exception is rethrown after the rollback, and the finally block closes the
			// session on both paths.
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}
	
	/**
	 * Returns without writing anything when the code is missing, its contab flag is 0, or there is
	 * no posting.
	 */
	public void geraLctoContabil(Da11 da11, Ab49 codigoLanc) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tr = null;
		try {
			/* Motivo para sair do método: código de lançamento sem contabilização e/ou não possuir da11 */
			if(codigoLanc==null || codigoLanc.getAb49contab().intValue()==0)
				return;
			if(da11==null)
				return;
			
			tr = super.openTransaction();
			tr.beginTransaction();
			
			Eb04DAO daoEb04 = RootDAO.factory.getEb04DAO();
			Da20BO  boDa20  = ProcessoMultitec.factory.getDa20BO();
			Eb04BO  boEb04  = ProcessoMultitec.factory.getEb04BO();
			
			/* Verifica se está com código de operação correto */
			if( !((da11.getDa11dc().equals(0) && (codigoLanc.getAb49oper().equals(2) || codigoLanc.getAb49oper().equals(6))) ||
				(da11.getDa11dc().equals(1) && (codigoLanc.getAb49oper().equals(3) || codigoLanc.getAb49oper().equals(7))))
				) {
				
				// A posting with flag 0 needs operation 2 or 6, and flag 1 needs 3 or 7. Example:
				// a closing (flag 1) whose code has operation 2 fails here with the payment
				// message.
				throw new ValidacaoException(
						"Há configuração incorreta no Código de Lançamento Financeiro.\n"+
						"Para gerar lançamento na contabilidade a operação deve estar configurada como\n"+
						(da11.getDa11dc().equals(0)?"02-Recebimento ou 06-Recebimento em conta corrente.":"03-Pagamento ou 07-Pagamento em conta corrente."));
			}

			// Busca dados para contabilidade
			MultiMap mapConta = boDa20.dadosContabilidade(da11, codigoLanc);
			// Each row becomes one Eb04. A row with a missing debit or credit account, equal
			// accounts or a null history aborts the whole loop.
			if(mapConta!=null && mapConta.size()>0) {
				for(int i=0;i<mapConta.size();i++) {
					Ab21 contaDeb = (Ab21)mapConta.getValueAt(i, "ab21deb");
					if(contaDeb==null)
						throw new ValidacaoException("Há configuração incorreta no Código de Lançamento.\nConta contábil de débito não foi encontrada.");
					Ab21 contaCred = (Ab21)mapConta.getValueAt(i, "ab21cred");
					if(contaCred==null)
						throw new ValidacaoException("Há configuração incorreta no Código de Lançamento.\nConta contábil de crédito não foi encontrada.");
					
					if(contaDeb.equals(contaCred))
						throw new ValidacaoException("As contas de débito e crédito estão iguais, verificar o Código de Lançamento."); 
					
					// Centro de custo análise
					Integer icc = mapConta.getValorInteger(i, "icc");

					// Montar o histórico
					String hist = mapConta.getValorString(i, "historico");
					// The history is cut to at most 2000 characters. Example: a 2500-character
					// text keeps its first 2000.
					if(hist!=null)
						hist = hist.substring(0, hist.length()<=2000?hist.length():2000);
					if(hist==null)
						throw new ValidacaoException("Há configuração incorreta no Código de Lançamento.\nO histórico não pode ser nulo.");
					
					// Próximo nro para eb04
					Integer maior = daoEb04.findProxNumLcto();
					
					// The entry number is fetched again for each row. The document-type field
					// comes from ab15ci, or is 0 when the posting has no Ab15.
					Eb04 eb04 = new Eb04();
					eb04.comporEntidade(
						getVariaveisDoSistema().getEmpresaCentralizadora(eb04.getNomeEmpCentralizadora()),
						maior,
						new Date(),
						contaDeb,
						contaCred,
						icc,
						mapConta.getValorDecimal(i, "valor"),
						hist!=null?hist.substring(0, hist.length()<=2000?hist.length():2000):null,
						da11.getAb15()==null?0:da11.getAb15().getAb15ci().intValue(),
						0,
						0,
						null,
						null,
						0,
						null,
						new Date(), 
						null,
						null,
						0,
						null,
						MetodosDiversos.getDataUsrUltimaAlteracao(),
						getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					 
					// Grava item de análise/centro de custo
					if(icc.compareTo(0)>0) {
						// When icc is positive, one Eb041 is added per posting item, copying that
						// item's cost centre and value.
						for(Da111 da111:da11.getDa111s()) 
							new Eb041().comporEntidade(eb04, da111.getAb20(), da111.getDa111valor());
						
					}
					
					// Each entry is saved as soon as it is built, inside this method's
					// transaction.
					boEb04.gravarLancamento(eb04);
				} 
			}
			
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}
}
