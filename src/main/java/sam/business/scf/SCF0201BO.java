/*
 * Runs batch operations over the financial entries (Da201) of a movement (Da20): deleting them,
 * editing their account, history and document, regrouping them, creating paired transfer entries,
 * and rebuilding their treasury lines (Da2012) from a list of checks. Each public method checks
 * its arguments and throws ValidacaoException before a transaction is opened. It then does the
 * work, calling isCancelado between items, and commits. Every method except the deletion first
 * attaches the entries to the movement with addToDa201s and saves them all at once through
 * Da20BO.gravarMovimentoFinanceiro. Any exception rolls the transaction back and is rethrown, and
 * the session is closed in finally.
 */
package sam.business.scf;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da102DAO;
import sam.dao.scf.Da20111DAO;
import sam.dao.scf.Da2011DAO;
import sam.dao.scf.Da2012DAO;
import sam.dao.scf.Da20131DAO;
import sam.dao.scf.Da2013DAO;
import sam.dao.scf.Da201DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab49;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da102;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da20111;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da2013;

/**
 * Gets progress messages, the cancellation flag, transactions and system variables from
 * ProcessoMultitec, so each method must run inside that process context.
 */
public class SCF0201BO extends ProcessoMultitec {

	/**
	 * The DAOs are fetched once per instance from RootDAO.factory and shared by every method. They
	 * work inside whichever transaction the calling method has opened.
	 */
	private Da102DAO da102Dao = RootDAO.factory.getDa102DAO();
	private Da201DAO da201Dao = RootDAO.factory.getDa201DAO();
	private Da2011DAO da2011Dao = RootDAO.factory.getDa2011DAO();
	private Da20111DAO da20111Dao = RootDAO.factory.getDa20111DAO();
	private Da2012DAO da2012Dao = RootDAO.factory.getDa2012DAO();
	private Da2013DAO da2013Dao = RootDAO.factory.getDa2013DAO();
	private Da20131DAO da20131Dao = RootDAO.factory.getDa20131DAO();


	/**
	 * Deletes the entries one by one inside a single transaction. A cancel or failure partway
	 * through rolls back the deletions already done, because the commit only runs after the loop.
	 */
	public void excluirLancamentos(Set<Long> idsLctos) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;

		try {
			// A null or empty set is rejected here, before any session is opened.
			if (idsLctos == null || idsLctos.size() <= 0) {
				throw new ValidacaoException("Necessário informar ao menos um lançamento para exclusão.");
			}

			super.setMensagem("Excluindo lançamentos");

			session = super.openTransaction();
			session.beginTransaction();

			for (Long id : idsLctos) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// Deletes by id alone; the entry is not loaded first.
				da201Dao.delete(id);
			}

			RootDAO.commit(session);

		}
		catch (Exception e) {
			// Every exception, including ThreadCanceladaException, undoes the whole batch and is
			// rethrown unchanged to the caller.
			RootDAO.rollback(session);
			throw e;
		}
		finally {
			RootDAO.closeSession(session);
		}
	}


	/**
	 * Applies up to three separate changes to each listed entry: a new current account (conta), a
	 * new history template (hist) and a new document type (doc). A null argument leaves that part
	 * unchanged. tpNome picks the entity name used in the history: 0 uses getAa80na, any other
	 * value uses getAa80nome.
	 */
	public void alterarLancamentos(Da20 movimento, List<Long> idLctos, Da10 conta, Ab23 hist, Ab15 doc, Date dtUlt, int tpNome) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;

		try {

			if (idLctos == null || idLctos.size() == 0) {
				throw new ValidacaoException("Necessário informar ao menos um lançamento para alteração.");
			}

			session = super.openTransaction();
			session.beginTransaction();

			Da201 lcto;
			//VARIÁVEIS DE CONTA CORRENTE
			Long ultConta = null;
			Da102 da102;
			Ab21 ultContaSubs = null;

			for (Long id : idLctos) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// Ids with no matching entry are skipped without error and are not added to the
				// movement.
				lcto = da201Dao.get(id, false);
				if (lcto != null) {
					//TROCA A CONTA CORRENTE DOS LANÇAMENTOS
					if (conta != null) {
						super.setMensagem("Alterando a conta corrente dos lançamentos.");
						// Finds the Ab21 mapped to the entry's current account through the Da102
						// row keyed by (account id, 1). ultConta stays null when there is no such
						// row.
						da102 = da102Dao.findByUniqueKey(lcto.getDa10().getDa10id(), 1);
						ultConta = da102 == null ? null : da102.getAb21().getAb21id();

						// Finds the Ab21 mapped to the new account the same way. It may be null,
						// and then the matching accounting sides below are set to null.
						da102 = da102Dao.findByUniqueKey(conta.getDa10id(), 1);
						ultContaSubs = da102 == null ? null : da102.getAb21();

						// Only runs when the old account has a mapping. The debit and credit sides
						// are tested separately, so a line using the old Ab21 on both sides has
						// both replaced. Example: old Ab21 id 7, line with debit 7 and credit 9
						// ends with debit = new Ab21 and credit 9.
						if (ultConta != null) {
							for (Da2013 cc : lcto.getDa2013s()) {
								if (super.isCancelado()) {
									throw new ThreadCanceladaException();
								}
								if (cc.getAb21ByDa2013ctadeb().getAb21id().equals(ultConta)) {
									cc.setAb21ByDa2013ctadeb(ultContaSubs);
								}
								if (cc.getAb21ByDa2013ctacred().getAb21id().equals(ultConta)) {
									cc.setAb21ByDa2013ctacred(ultContaSubs);
								}
							}
						}

						// The account is replaced even when neither account has a Da102 mapping.
						lcto.setDa10(conta);
					}

					//GERA NOVA LINHA DE HISTÓRICO PARA OS LANÇAMENTOS          
					if (hist != null) {
						super.setMensagem("Alterando o histórico dos lançamentos.");

						Da02 sn = lcto.getDa02();
						String hst;
						// With a linked Da02, the template is filled with its document name,
						// number, series, emission date, chosen entity name, notes, installment
						// and Ab36 code. Without one, only the template text is passed.
						if (sn != null) {
							hst = MetodosDiversos.montarHistorico(
									hist.getAb23redacao(),
									sn.getAb15().getAb15nome(),
									sn.getDa02num(),
									sn.getDa02serie(),
									sn.getDa02dtemis(),
									tpNome == 0 ? sn.getAb80ByDa02ent().getAa80().getAa80na() : sn.getAb80ByDa02ent().getAa80().getAa80nome(),
											sn.getDa02obs(),
											sn.getDa02parcela(),
											null, 
											sn.getAb36() == null ? null : sn.getAb36().getAb36codigo());
						}
						else {
							hst = MetodosDiversos.montarHistorico(hist.getAb23redacao(), 
									null, null, null, null, null, null, null, null, null);
						}
						
						//LINHA DE HISTÓRICO Geral...
						lcto.setDa201hist(hst);


						// Only accounting lines with hf equal to 1 take the new history; the
						// others keep their text.
						for (Da2013 lctoHist : lcto.getDa2013s()) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}

							if (lctoHist.getDa2013hf().intValue() == 1) {
								lctoHist.setDa2013hist(hst);
							}
						}
					}

					//ALTERAÇÃO DA CONTABILIDADE DOS LANÇAMENTOS
					if (doc != null) {
						super.setMensagem("Alterando a contabilidade dos lançamentos.");
						for (Da2012 da2012 : lcto.getDa2012s()) {
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}

							// Every treasury line of the entry gets the new document type.
							da2012.setAb15(doc);

							//CONSERTA A CONCILIAÇÃO PARA COMBINAR COM O TIPO DO DOCUMENTO
							da2012.setDa2012conc(doc.getAb15liquidez());
						}
					}


					// Attaching the entry makes the single gravarMovimentoFinanceiro call below
					// persist it along with its edited children.
					movimento.addToDa201s(lcto);
				}   
			}

			Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();
			da20BO.gravarMovimentoFinanceiro(movimento, false);

			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		}
		finally {
			RootDAO.closeSession(session);
		}

	}


	/**
	 * Sets the grouping value agrup on each entry and recomputes its nominal. When agrup is
	 * positive, every entry takes nomLct. Otherwise each entry takes its Da02 entity name, falling
	 * back to nomLct.
	 */
	public void agruparLancamentos(Da20 movimento, Set<Long> idLctos, Integer agrup, String nomLct, Date dtLct, int nominal) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;

		try {
			if (idLctos == null || idLctos.size() <= 0) {
				throw new ValidacaoException("Necessário informar ao menos um lançamento para o agrupamento.");
			}

			session = super.openTransaction();
			session.beginTransaction();

			Da201 lcto = null;
			String nominalLcto;

			super.setMensagem("Alterando lançamentos");
			for (Long id : idLctos) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				//RECARREGA O LANÇAMENTO FINANCEIRO
				lcto = da201Dao.get(id);
				if (lcto != null) {
					lcto.setDa201agrup(agrup);
					if (agrup.intValue() > 0) {
						//IRÁ DESCONSIDERAR O NOMINAL DO LANÇAMENTO E PEGAR O ENVIADO NA TELA...
						//SETA SOMENTE SE FOR AGRUPAMENTO
						lcto.setDa201nominal(nomLct);
					}
					else {
						// nominalLcto is null when there is no Da02 or the name itself is null,
						// and then nomLct is used. Names longer than 50 characters are cut.
						// Example: a 60-character name keeps its first 50 characters.
						nominalLcto = lcto.getDa02() == null ? null : lcto.getDa02().getAb80ByDa02ent().getAa80().getAa80nome();
						lcto.setDa201nominal(
								nominalLcto == null ? 
										nomLct : 
											(nominalLcto.length() <= 50 ? 
													nominalLcto : 
														nominalLcto.substring(0, 50))
								);
					}

					// Only entries that were found are attached and saved.
					movimento.addToDa201s(lcto);
				}   
			}
			
			Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();
			da20BO.gravarMovimentoFinanceiro(movimento, false);
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		}
		finally {
			RootDAO.closeSession(session);
		}

	}


	/**
	 * Creates two entries for the same value VltLct in the movement. The first uses codSai,
	 * nomSai, ccSai and 1 as its sixth argument; the second uses codEnt, nomEnt, ccEnt and 0. Each
	 * entry gets one Da2011 with its code's Ab20, one Da20111 with its code's value nature, and
	 * one Da2012 built from doc and the bank fields. An accounting line is added only when
	 * codEnt's contab flag is 1.
	 */
	public void transferirContasPorValor(
			Da20 movimento, Ab49 codSai, String nomSai, Da10 ccSai, String hstSai,
			Ab49 codEnt, String nomEnt, Da10 ccEnt, String hstEnt, Date dtLct, Decimal VltLct, Integer agrup,
			Ab15 doc, Integer numDoc, Da12 lote, Date dtEmis, Date dtVcto, String cm, String bco, String agbco, String ctbco, String clibco)
					throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction session = null;
		String hst;

		
		try {
			if (codEnt == null) {
				throw new ValidacaoException("Necessário informar o código de lançamento para entrada/débito.");
			}
			if (codSai == null) {
				throw new ValidacaoException("Necessário informar o código de lançamento para saída/crédito.");
			}
			
			session = super.openTransaction();
			session.beginTransaction();

			//PEGA O PRÓXIMO NÚMERO DE LANÇAMENTO À SER INSERIDO
			Integer da201lct = da201Dao.findNextNumLctoByMovim(movimento.getDa20id());
			
			
			super.setMensagem("Compondo lançamento de saída");			
			// The explicit hstSai wins. Otherwise codSai's default Ab23 text is used, or null when
			// the code has none.
			hst = MetodosDiversos.montarHistorico(
					hstSai != null ? hstSai : codSai.getAb23ByAb49hp() == null ? null : codSai.getAb23ByAb49hp().getAb23redacao(),
					null, null, null, null, null, null, null, null, null
					);

			Da201 lEnt = new Da201();
			// The post-increment numbers the two entries consecutively from the value returned by
			// findNextNumLctoByMovim. Example: next number 15 gives 15 to this entry and 16 to the
			// second.
			lEnt.comporEntidade(movimento, da201lct++, codSai, nomSai, ccSai, 1, null, dtLct, dtLct, VltLct, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), VltLct, agrup, hst, 0, null, super.getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());            

			
		    //COMPOE CONTA CORRENTE
            Da2011 ccLct = new Da2011();
            // Each child is built from its parent (entry, then Da2011) for the full value, so one
            // entry carries one Da2011 and one Da20111.
            ccLct.comporEntidade(lEnt, codSai.getAb20ByAb49cc(), VltLct);
            
            //COMPOE NATUREZA DA CONTA CORRENTE
            Da20111 natcc = new Da20111();
            natcc.comporEntidade(ccLct, codSai.getAb40ByAb49natvalor(), VltLct);
            
            //COMPOE CONTABILIDADE
            Da2012 sCont = new Da2012();
            // The treasury line's conciliation comes from the document's liquidez. The same doc,
            // number and dates are used for both entries.
            sCont.comporEntidade(lEnt, doc.getAb15liquidez(), doc, numDoc, dtEmis, dtVcto, VltLct, cm, bco, agbco, ctbco, clibco, null, lote, null);
            
			super.setMensagem("Compondo lançamento de entrada");
			// hst is reassigned here, so the accounting line below carries codEnt's history rather
			// than codSai's.
			hst = MetodosDiversos.montarHistorico(
					hstEnt != null ? hstEnt : codEnt.getAb23ByAb49hp() == null ? null : codEnt.getAb23ByAb49hp().getAb23redacao(),
					null, null, null, null, null, null, null, null, null
					);
			
			Da201 lSai = new Da201();
			lSai.comporEntidade(movimento, da201lct++, codEnt, nomEnt, ccEnt, 0, null, dtLct, dtLct, VltLct, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), VltLct, agrup, hst, 0, null, super.getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());			
			
			
			//COMPOE CONTA CORRENTE
			ccLct = new Da2011();
            ccLct.comporEntidade(lSai, codEnt.getAb20ByAb49cc(), VltLct);

            //COMPOE NATUREZA DA CONTA CORRENTE
            natcc = new Da20111();
            natcc.comporEntidade(ccLct, codEnt.getAb40ByAb49natvalor(), VltLct);
            
            //COMPOE CONTABILIDADE
            Da2012 eCont = new Da2012();
            eCont.comporEntidade(lSai, doc.getAb15liquidez(), doc, numDoc, dtEmis, dtVcto, VltLct, cm, bco, agbco, ctbco, clibco, null, lote, null);
            
            // Accounting is tied to the second entry. The debit is the Ab21 mapped from ccEnt and
            // the credit is the one mapped from ccSai, both looked up through Da102 with key
            // (account id, 1).
            if (codEnt.getAb49contab().intValue() == 1) {
                Da102 da102 = da102Dao.findByUniqueKey(ccEnt.getDa10id(), 1);
                Ab21 ctDeb = da102 == null ? null : da102.getAb21();
                
                da102 = da102Dao.findByUniqueKey(ccSai.getDa10id(), 1);
                Ab21 ctCred = da102 == null ? null : da102.getAb21();
                
                Da2013 dacLct = new Da2013();
                // The fourth argument is 0 when either side has no mapping. Otherwise it is 1 if
                // the debit's icc is 1, else 2 if the credit's icc is 1, else 0. Example: debit
                // icc 0 and credit icc 1 give 2.
                dacLct.comporEntidade(lSai, ctDeb, ctCred, ctDeb == null || ctCred == null ? 0 : ctDeb.getAb21icc().intValue() == 1 ? 1 : ctCred.getAb21icc().intValue() == 1 ? 2 : 0, VltLct, agrup, hst, 1, 0);
            }
            
			
			Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();
			da20BO.gravarMovimentoFinanceiro(movimento, false);
			
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	
	
	

	/**
	 * Moves a set of checks (Da112) from the accounts they sit in to ccEnt. It creates one exit
	 * entry per source account for that account's total, and one incoming entry on ccEnt for the
	 * grand total. Each check is conciliated at dtLct.
	 */
	public void transferirContasPorTesouraria(
			Da20 movimento, Ab49 codSai, String nomSai, 
			Ab49 codEnt, String nomEnt, Da10 ccEnt, Date dtLct,
			Integer agrup, List<Da112> chqs)
					throws ThreadCanceladaException, Exception, ValidacaoException {


		Transaction session = null;
		String hst;
		
		try {
			if (codSai == null) {
				throw new ValidacaoException("Necessário informar o código de lançamento para saída/crédito.");
			}
			
			if (codEnt == null) {
				throw new ValidacaoException("Necessário informar o código de lançamento para entrada/débito.");
			}

			if (ccEnt == null) {
				throw new ValidacaoException("Necessário informar a conta corrente para entrada/débito.");
			}
			
			if (dtLct == null) {
				throw new ValidacaoException("Necessário informar a data dos lançamentos.");
			}

			// The check BO is fetched before the transaction opens. It is used further down to
			// conciliate each check.
			Da112BO chqBO = ProcessoMultitec.factory.getDa112BO();

			session = super.openTransaction();
			session.beginTransaction();

			//PEGA O PRÓXIMO NÚMERO DE LANÇAMENTO À SER INSERIDO
			Integer da201lct = da201Dao.findNextNumLctoByMovim(movimento.getDa20id());
			Da10 da10sub;
			Decimal vltTot = new Decimal(0);
			Decimal vltLct;
			//GERANDO LISTA DE LANÇAMENTOS POR CONTA CORRENTE
			MultiKeyMap lctsCC = new MultiKeyMap("da10, valor, da112s");

			//CRIA ÍNDICE POR CONTA CORRENTE DE SAÍDA
			for (Da112 chq : chqs) {
				// Groups the checks by their account's code, keeping the Da10, a running sum and
				// the list of checks per group, plus the grand total. Example: checks of 100 and
				// 50 on account A and 30 on B give A = 150 with two checks, B = 30, and vltTot =
				// 180.
				da10sub = chq.getDa11().getDa10();
				String codCC = da10sub.getDa10codigo();
				lctsCC.put(codCC, "da10", chq.getDa11().getDa10());
				lctsCC.put(codCC, "valor", chq.getDa112valor().sum(lctsCC.getValorDecimal(codCC, "valor")));

				@SuppressWarnings("unchecked")
				List<Da112> lista = (List<Da112>)lctsCC.getValueAt(codCC, "da112s");
				// The first check of an account starts that account's list.
				lista = lista == null ? new ArrayList<Da112>() : lista;
				lista.add(chq);

				lctsCC.put(codCC, "da112s", lista);
				vltTot = vltTot.sum(chq.getDa112valor());
			}

			super.setMensagem("Compondo lançamento de saída");
			hst = MetodosDiversos.montarHistorico(
					codSai.getAb23ByAb49hp() == null ? null : codSai.getAb23ByAb49hp().getAb23redacao(),
					null, null, null, null, null, null, null, null, null
					);
			
			// One exit entry per account group, each taking the next number. Each has one Da2011
			// and one Da20111 for the group total.
			for (Object key : lctsCC.keySet()) {
				da10sub = (Da10)lctsCC.getValueAt(key, "da10");
				vltLct = lctsCC.getValorDecimal(key, "valor");
				
				Da201 lEnt = new Da201();
				lEnt.comporEntidade(movimento, da201lct++, codSai, nomSai, da10sub, 1, null, dtLct, dtLct, vltLct, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), vltLct, agrup, hst, 0, null, super.getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());            

				//COMPOE CONTA CORRENTE
				Da2011 ccLct = new Da2011();
				ccLct.comporEntidade(lEnt, codSai.getAb20ByAb49cc(), vltLct);
				
				//COMPOE NATUREZA DA CONTA CORRENTE
				Da20111 natcc = new Da20111();
				natcc.comporEntidade(ccLct, codSai.getAb40ByAb49natvalor(), vltLct);
								
				for (Da112 chq : (List<Da112>)lctsCC.getValueAt(key, "da112s")) {
					Da2012 eCont = new Da2012();
					// Exit-side treasury lines are written with conciliation 1 and dtLct in the
					// thirteenth argument. The incoming side below uses each check's own
					// conciliation and null there instead.
					eCont.comporEntidade(lEnt, 1, chq.getAb15(), chq.getDa112num(), chq.getDa112dtemis(), chq.getDa112dtvcto(), chq.getDa112valor(), chq.getDa112cm(), chq.getDa112numbco(), chq.getDa112agebco(), chq.getDa112ctabco(), chq.getDa112clibco(), dtLct, chq.getDa12(), null);
				}
			}
			
			super.setMensagem("Compondo lançamento de entrada");
			hst = MetodosDiversos.montarHistorico(
					codEnt.getAb23ByAb49hp() == null ? null : codEnt.getAb23ByAb49hp().getAb23redacao(),
					null, null, null, null, null, null, null, null, null
					);
			
			Da201 lEnt = new Da201();
			// No post-increment here, so the incoming entry takes the number after the last group.
			// Example: next number 20 with two groups gives 20 and 21 to the exits and 22 to this
			// entry.
			lEnt.comporEntidade(movimento, da201lct, codEnt, nomEnt, ccEnt, 0, null, dtLct, dtLct, vltTot, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), vltTot, agrup, hst, 0, null, super.getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());            

			//COMPOE CONTA CORRENTE
			Da2011 ccLct = new Da2011();
			ccLct.comporEntidade(lEnt, codEnt.getAb20ByAb49cc(), vltTot);

			//COMPOE NATUREZA DA CONTA CORRENTE
			Da20111 natcc = new Da20111();
			natcc.comporEntidade(ccLct, codEnt.getAb40ByAb49natvalor(), vltTot);

			for (Da112 chq : chqs) {
				//CONCILIA LANÇAMENTO
				Da2012 eCont = new Da2012();
				eCont.comporEntidade(lEnt, chq.getDa112conc(), chq.getAb15(), chq.getDa112num(), chq.getDa112dtemis(), chq.getDa112dtvcto(), chq.getDa112valor(), chq.getDa112cm(), chq.getDa112numbco(), chq.getDa112agebco(), chq.getDa112ctabco(), chq.getDa112clibco(), null, chq.getDa12(), null);
				// Each check is conciliated right after its incoming treasury line is built,
				// inside the same transaction.
				chqBO.conciliarLctos(chq, true, dtLct);
			}
			 
			//GERA PELA CONTABILIDADE
			if (codEnt.getAb49contab().intValue() == 1) {
				
				// One accounting line per source account is added to the incoming entry, for that
				// account's total. The debit is ccEnt's mapped Ab21 and the credit is the source
				// account's mapped Ab21; the fourth argument follows the same icc rule as in
				// transferirContasPorValor.
				for (Object key : lctsCC.keySet()) {
					da10sub = (Da10)lctsCC.getValueAt(key, "da10");
					vltLct = lctsCC.getValorDecimal(key, "valor");

					Da102 da102 = da102Dao.findByUniqueKey(ccEnt.getDa10id(), 1);
	                Ab21 ctDeb = da102 == null ? null : da102.getAb21();
	                
	                da102 = da102Dao.findByUniqueKey(da10sub.getDa10id(), 1);
	                Ab21 ctCred = da102 == null ? null : da102.getAb21();
					
					Da2013 dacLct = new Da2013();
					dacLct.comporEntidade(lEnt, ctDeb, ctCred, ctDeb == null || ctCred == null ? 0 : ctDeb.getAb21icc().intValue() == 1 ? 1 : ctCred.getAb21icc().intValue() == 1 ? 2 : 0, vltLct, agrup, hst, 1, 0);
				}				
			}
			
			Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();
			da20BO.gravarMovimentoFinanceiro(movimento, false);
			
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	
	/**
	 * Rebuilds the treasury lines of the entries in sn by spreading the rows of chq over each
	 * entry's liquid value, in list order. The balance difference dif is applied to the first
	 * entry only. Rows are read by the keys "Valor", "doc", "numero" and the others used in
	 * comporTesouraria. Partially used rows have their "Valor" reduced in place in the caller's
	 * map.
	 */
	public void refazerTesouraria(Da20 movimento, List<Da201> sn, MultiMap chq, Decimal dif, int tpTesouraria, int ltFim, Ab15 doc, Date dtUlt, int alt)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction session = null;
		
		try {
			if (sn == null || sn.size() <= 0) {
				throw new ValidacaoException("Necessário informar ao menos um lançamento.");                   
			}
			
			if (chq == null || chq.size() == 0) {
				throw new ValidacaoException("Necessário informar ao menos um cheque para a tesouraria.");                   
			}
			
			//TIPO DE QUITAÇÃO DO SALDO: 1 = DESCONTO, 2 = QUITAÇÃO, 3 = ENCARGOS
			int tpQuitacaoSaldo = 0;
			// A negative dif means a discount when ltFim is 0 and a quitação otherwise; a positive
			// dif means encargos; zero changes nothing. Example: dif -5 with ltFim 0 gives type 1.
			if (dif.compareTo(0d) < 0) {
				tpQuitacaoSaldo = ltFim == 0 ? 1 : 2;   
			}
			else if (dif.compareTo(0d) > 0) {
				tpQuitacaoSaldo = 3;
			}   
			
			// A document is required only for quitação, because only that branch builds a treasury
			// line from doc.
			if (tpQuitacaoSaldo == 2 && doc == null) {
				throw new ValidacaoException("O tipo do documento para quitar a tesouraria não foi encontrado.");
			}
			
			Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();
			
			session = super.openTransaction();
			session.beginTransaction();
			
			//TESOURARIA MUDOU, MUDA TODO O LANÇAMENTO..
			int i = 0, itp = 1;
			// i is the current row in chq and carries over from one entry to the next. itp drops
			// to 0 after the first entry, so the difference is applied only once.
			Da2011 da2011;
			Ab49 ab49;
			
			
			//EXCLUI TODA A TESOURARIA
			super.setMensagem("Excluindo tesouraria e contabilização dos lançamentos");
			// All old treasury lines are deleted for every entry before any is rebuilt. Accounting
			// rows (Da20131 first, then Da2013) are deleted only for entries whose code has contab
			// 3, the same condition under which they are regenerated below. The in-memory
			// collections are cleared to match the deleted rows.
			for (Da201 lcto : sn) {
				if (lcto.getDa2012s() != null) {
					lcto.getDa2012s().clear();
				}
				da2012Dao.deletaTesourariaByLcto(lcto.getDa201id());
				
				if (lcto.getAb49().getAb49contab().intValue() == 3) {
					if (lcto.getDa2013s() != null) {
						lcto.getDa2013s().clear();
					}
					da20131Dao.deletaRateioContabilidadeByLcto(lcto.getDa201id());
					da2013Dao.deletaContabilidadeByLcto(lcto.getDa201id());
				}
			}
			
			Decimal dblDif = new Decimal(0);
			Decimal dblResto = new Decimal(0);
			
			for (Da201 lcto : sn) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				//BUSCA O CÓDIGO DE LANÇAMENTO
				ab49 = lcto.getAb49();
				// Reset per entry so that only the entry that took the quitação adds dif to its
				// target.
				dblDif = new Decimal(0);
				
				if (itp == 1 && tpQuitacaoSaldo != 0) {
					super.setMensagem("Atualizando diferença no lançamento");
					
					itp = 0;
					
					//DESCONTO
					if (tpQuitacaoSaldo == 1) {
						if (ab49.getAb40ByAb49natdesconto() == null) {
							throw new ValidacaoException("Necessário informar a natureza de desconto no código de lançamento financeiro. Lançamento: " + lcto.getDa201lct());
						}
						
						// dif is negative here, so adding it lowers the liquid value. Example:
						// liquid 100 with dif -5 becomes 95, and -5 is added to the discount.
						lcto.setDa201descontoq(lcto.getDa201descontoq().sum(dif));
						lcto.setDa201liquidoq(lcto.getDa201liquidoq().sum(dif));
						
						//CALCULA A CC DO LANÇAMENTO
						da2011 = da2011Dao.findByUniqueKey(lcto.getDa201id(), ab49.getAb20ByAb49ccfinanc() == null ? null : ab49.getAb20ByAb49ccfinanc().getAb20id());
						// Reuses the entry's existing Da2011 for the code's financial cost center
						// and adds dif to it, or builds a new one worth dif when none exists.
						if (da2011 == null) {
							da2011 = new Da2011();
							da2011.comporEntidade(lcto, ab49.getAb20ByAb49ccfinanc(), dif);
						}
						else {
							da2011.setDa2011valor(da2011.getDa2011valor().sum(dif));
							lcto.addToDa2011s(da2011);
						}
						
						//CALCULA O AGRUPAMENTO DA CC DO LANÇAMENTO
						Da20111 da20111 = da20111Dao.findNaturezaByLcto(da2011.getDa2011id(), ab49.getAb40ByAb49natdesconto().getAb40id());
						// Reuses or creates the Da20111 with the code's discount nature under that
						// Da2011, in the same way.
						if (da20111 == null) {
							da20111 = new Da20111();
							da20111.comporEntidade(da2011, ab49.getAb40ByAb49natdesconto(), dif);
						}
						else {
							da20111.setDa20111valor(da20111.getDa20111valor().sum(dif));
							da2011.addToDa20111s(da20111);
						}
					}
					//QUITAÇÃO DA TESOURARIA
					else if (tpQuitacaoSaldo == 2) {

						// Adds a treasury line of |dif| using doc, number 0 and the movement date
						// for both dates. dblDif then shrinks the amount left for the checks.
						// Example: liquid 100 with dif -10 gives a 10 line here and 90 spread over
						// the checks.
						new Da2012().comporEntidade(lcto, doc.getAb15liquidez(), doc, 0, movimento.getDa20data(), movimento.getDa20data(), dif.absolute(), null, null, null, null, null, null, null, null);
						dblDif = dif;
					}   
					//JUROS
					else if (tpQuitacaoSaldo == 3) {
						// dif is positive here, so the charges and the liquid value both grow.
						// Example: liquid 100 with dif 8 becomes 108. The cost center and the
						// charges nature are updated the same way as in the discount case.
						if (ab49.getAb40ByAb49natencargos() == null) {
							throw new ValidacaoException("Necessário informar a natureza de encargo no código de lançamento financeiro. Lançamento: " + lcto.getDa201lct());
						}
						
						lcto.setDa201encargosq(lcto.getDa201encargosq().sum(dif));
						lcto.setDa201liquidoq(lcto.getDa201liquidoq().sum(dif));
						
						//CALCULA A CC DO LANÇAMENTO
						da2011 = da2011Dao.findByUniqueKey(lcto.getDa201id(), ab49.getAb20ByAb49ccfinanc() == null ? null : ab49.getAb20ByAb49ccfinanc().getAb20id());
						if (da2011 == null) {
							da2011 = new Da2011();
							da2011.comporEntidade(lcto, ab49.getAb20ByAb49ccfinanc(), dif);
						}
						else {
							da2011.setDa2011valor(da2011.getDa2011valor().sum(dif));
							lcto.addToDa2011s(da2011);
						}
						
						//CALCULA O AGRUPAMENTO DA CC DO LANÇAMENTO
						Da20111 da20111 = da20111Dao.findNaturezaByLcto(da2011.getDa2011id(), ab49.getAb40ByAb49natencargos().getAb40id());
						if (da20111 == null) {
							da20111 = new Da20111();
							da20111.comporEntidade(da2011, ab49.getAb40ByAb49natencargos(), dif);
						}
						else {
							da20111.setDa20111valor(da20111.getDa20111valor().sum(dif));
							da2011.addToDa20111s(da20111);
						}
					}
				}
				
				//REFAZ A TESOURARIA
				super.setMensagem("Refazendo tesouraria.");
				// dblResto is the amount this entry still needs from the checks.
				dblResto = dblDif.sum(lcto.getDa201liquidoq());
				//LOOP NOS OS CHEQUES
				while(i < chq.size()) {
					Decimal vlrTer = chq.getValorDecimal(i, "Valor");
					
					if (vlrTer.compareTo(dblResto) < 0 ) {                          
						dblResto = dblResto.subtract(vlrTer);
						comporTesouraria(lcto, vlrTer, i, chq); 
						i++;
					}
					else if (vlrTer.compareTo(dblResto) > 0) {
						vlrTer = vlrTer.subtract(dblResto);
						chq.setValueAt(vlrTer, i, "Valor");
						comporTesouraria(lcto, dblResto, i, chq);
						dblResto = new Decimal(0);
					}
					else {
						comporTesouraria(lcto, vlrTer, i, chq);
						dblResto = new Decimal(0);
						i++;
					}
					
					// Once the entry is covered it stops. If the rows run out first, the loop ends
					// with no further lines for this entry.
					if (dblResto.compareTo(0d) == 0) {
						break;
					}
				}
				
				
				//GERA CONTABILIDADE
				if (lcto.getAb49().getAb49contab().intValue() == 3) {
					// Accounting is regenerated only for contab 3, matching the deletion at the
					// start, and is based on the treasury lines just rebuilt.
					HashMap hsOutrosParametros = new HashMap();
					
					//NA GERAÇÃO DE CONTABILIDADE À PARTIR DA TESOURARIA, NÃO HÁ INFORMAÇÕES EXTRAS À SEREM INSERIDAS NA MESMA...
					da20BO.dadosContabilidade(lcto, ab49.getAb49contab().intValue(), hsOutrosParametros);
				}
				
				//MARCA O MOVIMENTO PARA ATUALIZAÇÃO
				movimento.addToDa201s(lcto);
			}
			
			//GRAVA O MOVIMENTO COMPLETO
			da20BO.gravarMovimentoFinanceiro(movimento, false);
			
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		}
		finally {
			RootDAO.closeSession(session);
		}

	}
	
	
	
	/**
	 * Builds one treasury line for the entry from row i of chq. The value is vlr, which may be
	 * only part of the row's "Valor" when a row is split. The conciliation comes from the row's
	 * document liquidez.
	 */
	private void comporTesouraria(Da201 lcto, Decimal vlr, int i, MultiMap chq) {
		//ADICIONA LINHA A TESOURARIA
		
		Da2012 eCont = new Da2012();
		Ab15 documentType = (Ab15)chq.getValueAt(i, "doc");
		eCont.comporEntidade(lcto, 
				documentType.getAb15liquidez(), 
				documentType, 
				chq.getValorInteger(i, "numero"), 
				chq.getValorDate(i, "dtemis"), 
				chq.getValorDate(i, "dtvcto"), 
				vlr, 
				chq.getValorString(i, "cm"), 
				chq.getValorString(i, "banco"), 
				chq.getValorString(i, "agencia"), 
				chq.getValorString(i, "conta"), 
				chq.getValorString(i, "clienteBco"), 
				null, 
				(Da12)chq.getValueAt(i, "da12"), 
				null);
	}
	

}
