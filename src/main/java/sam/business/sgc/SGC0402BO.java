/*
 * Posts template-driven entries into an accounting batch and stores values per template. Each
 * public method runs in its own transaction, which is committed on success and rolled back and
 * rethrown on any exception, and the session is always closed at the end. contabilizar turns each
 * template into a numbered entry on the batch and adds that entry's value to the batch total. It
 * then saves the batch once, after the loop.
 */
package sam.business.sgc;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb051DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab21;
import cadastro.Ab24;
import sam.vo.sgc.Eb051;
import sam.vo.sgc.Eb0511;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public class SGC0402BO extends ProcessoMultitec {

	private Eb051DAO eb051Dao = RootDAO.factory.getEb051DAO();
	private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();

	public SGC0402BO() {
		super();
	}

	/**
	 * Entries take consecutive numbers, starting at the value the DAO returns for this batch, in
	 * the order of each template's eb051ordem; with a next number of 7 and three templates, they
	 * get 7, 8 and 9. The map value for a template becomes that entry's history text.
	 */
	public void contabilizar(Eb07 lote, Map<Eb051, String> templates, String historico, Date data, Decimal valor, Date dataContabil)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			Eb07BO eb07Bo = factory.getEb07BO();
			int nroLcto = eb071Dao.findProxNumLctoByLote(lote.getEb07id());

			// The TreeSet compares only eb051ordem, so two templates with the same order value
			// count as one and only the first one added is posted.
			Set<Eb051> ordemExe = new TreeSet<Eb051>(new Comparator<Eb051>() {
				@Override
				public int compare(Eb051 o1, Eb051 o2) {
					return o1.getEb051ordem().compareTo(o2.getEb051ordem());
				}
			});
			ordemExe.addAll(templates.keySet());
			for (Eb051 eb051 : ordemExe) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				Ab24 template = eb051.getAb24();

				Ab21 debito = template.getAb21ByAb24ctacred();
				Ab21 credito = template.getAb21ByAb24ctadeb();

				// The item type is 2 when the account held in debito has an icc of 1, otherwise 1
				// when the one in credito does, and 0 when neither does.
				int tipoItem = 0;
				if (debito.getAb21icc().intValue() == 1) {
					tipoItem = 2;
				} else if (credito.getAb21icc().intValue() == 1) {
					tipoItem = 1;
				}

				super.setMensagem("Contabilizando lançamentos");

				String hist = templates.get(eb051);
				Eb071 eb071 = new Eb071();
				eb071.comporEntidade(lote, nroLcto, template, dataContabil, credito, debito, tipoItem, eb051.getEb051valor(), hist,
						template.getAb24ci(), null, null, 0, null, null, null, null);
				// The batch total grows by each template's value before gravarLoteContabil saves
				// the batch.
				lote.setEb07valor(lote.getEb07valor().sum(eb051.getEb051valor()));

				// Templates with allocation rows get one Eb0711 per row on the new entry; only
				// templates without rows are passed to validarLancamento.
				if (eb051.getEb0511s() != null && eb051.getEb0511s().size() > 0) {
					for (Eb0511 r : eb051.getEb0511s()) {
						new Eb0711().comporEntidade(eb071, r.getAb20(), r.getEb0511valor());
					}
				} else {
					eb07Bo.validarLancamento(eb071, true, true, null);
				}
				nroLcto++;
			}

			eb07Bo.gravarLoteContabil(lote, false);
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Copies each map value onto its Eb051 key and saves it; a cancellation or failure part way
	 * through rolls back the saves already done in this transaction.
	 */
	public void gravaRegistros(Map<Eb051, Decimal> mapValores) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			for (Eb051 eb051 : mapValores.keySet()) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				eb051.setEb051valor(mapValores.get(eb051));
				eb051Dao.saveOrUpdate(eb051);
			}

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
