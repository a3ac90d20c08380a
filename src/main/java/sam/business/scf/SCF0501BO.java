/*
 * Applies per-row due-date changes held in a MultiMap, where row i carries a Da02 under "da02" and
 * optional "vctor", "vcton" and "obs" values. Rows without a Da02 are skipped. For the others,
 * only non-null values overwrite fields, the observation is appended, and the prorrogation date
 * and change stamp are set before saving. Everything runs in one transaction.
 */
package sam.business.scf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.scf.Da02;

public class SCF0501BO extends ProcessoMultitec {
	@SuppressWarnings("unchecked")
	public void alterarVencimentos(MultiMap map) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			if ((map == null) || (map.size() == 0)) {
				throw new ValidacaoException("Nenhum documento foi informado.");
			}

			t = super.openTransaction();
			t.beginTransaction();

			Da02DAO da02dao = RootDAO.factory.getDa02DAO();
			Da02 registro;

			for (int i = 0; i < map.size(); i++) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				registro = (Da02) map.getValueAt(i, "da02");

				if (registro != null) {
					if (map.getValorDate(i, "vctor") != null) {
						registro.setDa02dtvctor(map.getValorDate(i, "vctor"));
					}

					if (map.getValorDate(i, "vcton") != null) {
						registro.setDa02dtvcton(map.getValorDate(i, "vcton"));
					}

					if (map.getValorString(i, "obs") != null) {
						String obs = registro.getDa02obs();
						// A new observation is appended on its own line rather than replacing the
						// old one. An existing "A" plus a new "B" becomes "A\nB".
						registro.setDa02obs((obs == null) ? (map.getValorString(i, "obs")) : obs + "\n"
						        + map.getValorString(i, "obs"));
					}

					// Da02dtprorrog is set to the current time on every processed row, even when
					// the row supplied no date.
					registro.setDa02dtprorrog(new Date());
					registro.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());
					da02dao.salvarEspecificoBODocumento(registro);
				}
			}
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}
