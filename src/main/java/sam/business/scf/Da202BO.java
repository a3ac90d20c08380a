/*
 * Records or clears one user's approval of a movement in a Da202 row, keyed by movement id and
 * user id, within one transaction. When the given user differs from the logged user, that user's
 * row is deleted first. The logged user's row then gets the current date when approving, or null
 * when disapproving.
 */
package sam.business.scf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da202DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.Da20;
import sam.vo.scf.Da202;

public class Da202BO extends ProcessoMultitec {

	// DAOs
	private Da202DAO da202Dao = RootDAO.factory.getDa202DAO();

	/**
	 * Desaprova ou aprova o movimento para o usuário logado. Caso o usuário informado seja outro, a aprovação dele é removida.
	 */
	public void aprovarOrDesaprovarMovimento(Da20 movimento, Aa30 usuario, Aa30 userLogado, boolean marcarAprovacao) throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		try {

			transaction = this.openTransaction();
			transaction.beginTransaction();

			if (!userLogado.equals(usuario)) {
				Da202 obj202 = da202Dao.findByUniqueKey(movimento.getDa20id(), usuario.getAa30id());
				if (obj202 != null) {
					da202Dao.delete(obj202);
				}
			}

			this.setMensagem((marcarAprovacao ? "Aprovando movimento" : "Desaprovando movimento") + " - Usuário: " + userLogado.getAa30user());
			Da202 obj202 = da202Dao.findByUniqueKey(movimento.getDa20id(), userLogado.getAa30id());
			// A row is only updated here. When the logged user has no row for this movement,
			// nothing is written.
			if (obj202 != null) {
				obj202.setDa20(movimento);
				obj202.setAa30(userLogado);
				obj202.setDa202data(marcarAprovacao ? new Date() : null);
				da202Dao.saveOrUpdate(obj202);
			}

			transaction.commit();
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
