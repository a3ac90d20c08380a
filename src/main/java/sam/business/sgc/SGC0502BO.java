/*
 * Deletes every ledger entry that matches each date-and-batch key, all in one transaction, then
 * sets the ATUALIZARCTAS parameter of SGC to 1 in that same transaction.
 */
package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.sgc.Eb04;

public class SGC0502BO extends ProcessoMultitec {

	public SGC0502BO() {
		super();
	}

	public void excluiLancamentos(Set<String> chaves) throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		try {
			Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();
			Eb04BO eb04Bo = factory.getEb04BO();

			transaction = super.openTransaction();
			transaction.beginTransaction();

			SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy");
			String dtAux = "";

			for (String key : chaves) {
				// Each key starts with a date in dd/MM/yyyy form; characters 10 to 12 are skipped
				// and the rest, if any, is the batch, so a key of 13 characters or fewer looks up
				// a null batch. A date that fails to parse rolls everything back.
				dtAux = key.substring(0, 10);
				String lote = key.length() > 13 ? key.substring(13, key.length()) : null;

				List<Eb04> lctos = eb04Dao.findByDataAndLote(SDF.parse(dtAux), lote);
				if (lctos != null && lctos.size() > 0) {
					for (Eb04 eb04 : lctos) {
						eb04Bo.excluirLancamento(eb04);
					}
				}
			}

			factory.getAb01BO().atualizarParametro("ATUALIZARCTAS", "SGC", "1");
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
