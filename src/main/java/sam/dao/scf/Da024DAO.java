/*
 * Deletes Da024 rows for a document, either all of them or only those of one user. Each delete
 * runs in its own transaction, which is committed on success or rolled back before the error is
 * wrapped in BancoDadosException.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da024DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Da024DAO extends Da024DAOBase {

	/**
	 * Removes only the given user's rows for the document; rows of other users stay.
	 */
	public void deleteAprovacoesByUsuario( Long docId, Long idUsuario ) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();

			Query query = session.createQuery(
					"DELETE FROM Da024 " +
					"WHERE da024user = :idUsuario AND da024doc = :da02id");
			query.setParametro("idUsuario", idUsuario);
			query.setParametro("da02id", docId);
			query.executeUpdate();

			this.commit( session );
		} catch(Exception e) {
			// The rollback runs before the session is closed in finally, so a failed delete is not
			// committed.
			this.rollback( session );
			throw new BancoDadosException("Erro ao deletar aprovações - Da024.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Removes every row of the document, whatever its user.
	 */
	public void deleteAprovacoesByDoc( Long idDoc ) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();

			Query query = session.createQuery(
					"DELETE FROM Da024 " +
					"WHERE da024doc = :da02id" );
			query.setParametro("da02id", idDoc);
			query.executeUpdate();

			this.commit( session );
		} catch(Exception e) {
			this.rollback( session );
			throw new BancoDadosException("Erro ao deletar aprovações - Da024.", e);
		} finally {
			this.closeSession(session);
		}
	}
}
