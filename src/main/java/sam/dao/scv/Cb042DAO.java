/*
 * Reads, deletes and updates Cb042 rows, which record per-user approvals of a Cb04 order through
 * cb042oc, cb042user and the approval date cb042data. The lookup wraps failures in
 * BancoDadosException. Each change opens a session and a transaction, commits on success, rolls
 * back and rethrows on failure, and closes the session in finally.
 */
package sam.dao.scv;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb042DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Cb042DAO extends Cb042DAOBase {

	/**
	 * Localiza as aprovações da ordem de compra.
	 *
	 * @param idOC
	 *            Ordem de compra.
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findAprovacoesByIdOC(Long idOC) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Only the approval dates are returned, one row per Cb042 record of the order. A row
			// with a null date is one not yet approved or since disapproved.
			Query query = session.createQuery(
							"SELECT cb042data FROM Cb042 "
							+ "WHERE cb042oc = :idOC ");
			query.setParametro("idOC", idOC);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as aprovações da ordem de compra - Cb042.", e);
		} finally {
			closeSession(session);
		}

	}

	/**
	 * Deleta as aprovações do usuário na ordem de compra.
	 * 
	 * @param idOC
	 * @param idUsuario
	 * @throws BancoDadosException
	 */
	public void deleteAprovacoesByUsuario(Long idOC, Long idUsuario) throws BancoDadosException {		
		Session session = null; 
		
		try {
			session = openSession();
			session.beginTransaction(); 
			
			// Both conditions must hold, so only the given user's rows in this order are removed.
			Query query = session.createQuery("DELETE FROM Cb042 WHERE cb042user = :idUsuario AND cb042oc = :idOC");
			query.setParametro("idUsuario", idUsuario);
			query.setParametro("idOC", idOC);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) { 
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar aprovações do usuário - Cb042.", e); 
		} finally {
			closeSession(session);
		}
	}
		
	/**
	 * Aprova a ordem de compra em nome do usuário aprovador.
	 * 
	 * @param idOC
	 * @param idUsuarioSel
	 * @param idUsuarioAprov
	 * @throws BancoDadosException
	 */
	public void updateAprovarDocumentos(Long idOC, Long idUsuarioSel, Long idUsuarioAprov) throws BancoDadosException {		
		Session session = null; 
		
		try {
			session = openSession();
			session.beginTransaction(); 
			
			// The rows of idUsuarioSel in this order get the current date and are reassigned to
			// idUsuarioAprov. After the update they no longer match idUsuarioSel.
			Query query = session.createQuery("UPDATE Cb042 SET cb042data = :date, cb042user = :idUsuarioAprov WHERE cb042user = :idUsuarioSel AND cb042oc = :idOC");
			// The date comes from the application clock at call time, not from the database.
			query.setParametro("date", new Date());
			query.setParametro("idUsuarioAprov", idUsuarioAprov);
			query.setParametro("idUsuarioSel", idUsuarioSel);
			query.setParametro("idOC", idOC);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) { 
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao aprovar ordem de compra - Cb042.", e); 
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Desaprova a ordem de compra.
	 * @param idOC
	 * @throws BancoDadosException
	 */
	public void updateDesaprovarDocumentos(Long idOC) throws BancoDadosException {		
		Session session = null; 
		
		try {
			session = openSession();
			session.beginTransaction(); 
			
			// Clearing cb042data affects every approval row of the order regardless of user, while
			// cb042user is left as it was.
			Query query = session.createQuery("UPDATE Cb042 SET cb042data = :date WHERE cb042oc = :idCb04 ");
			query.setParametro("date", null);
			query.setParametro("idCb04", idOC);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) { 
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao desaprovar ordem de compra - Cb042.", e); 
		} finally {
			closeSession(session);
		}
	}
	
}
