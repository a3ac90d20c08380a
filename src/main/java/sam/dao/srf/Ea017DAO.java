/*
 * Reads and changes the Ea017 approval rows of a document, where each row ties a document to a
 * user and a non-null ea017data marks it approved. Approving stamps the current date and time and
 * moves the row from the selected user to the approving one. Disapproving clears date and time by
 * row id. The deletes remove one user's rows or all rows of a document. Each writing method runs
 * its single statement in its own transaction on a fresh session, commits on success, and on
 * failure rolls back before rethrowing as BancoDadosException.
 */
package sam.dao.srf;

import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea017DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ea017DAO extends Ea017DAOBase {

	/**
	 * Retorna informações da tabela Ea017 a partir do Id da Nota Fiscal
	 * 
	 * @throws BancoDadosException
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();
			// Joining Aa30 gives each approval row its user's login, name, class, access level and
			// registration date, sorted by document and then approval date.
			Query q = session
							.createQuery(" SELECT ea017doc, ea017data, aa30user, aa30nome, aa30classe,"
											+ " aa30nivelacesso, aa30dtcad, 1 as pagina FROM Ea017"
											+ " INNER JOIN Ea01 ON ea01id = ea017doc"
											+ " INNER JOIN Aa30 ON aa30id = ea017user WHERE ea01id in (:idsNota) "
											+ " ORDER BY ea017doc, ea017data");

			q.setParametro("idsNota", ids);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Encontra registros de aprovações dados idDoc
	 * 
	 * @param idDoc
	 * @throws BancoDadosException
	 */
	public ListResultSet findAprovacoesByIdDoc(Long idDoc) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// Only the approval date is returned, so a null value marks a row with no approval
			// recorded, as updateDesaprovarDocumento leaves it.
			Query q = session.createQuery("SELECT ea017data FROM Ea017 WHERE ea017doc = :idDoc ");

			q.setParametro("idDoc", idDoc);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as aprovações do documento - Ea017.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Apaga os registros Ea017 do usuário informado no documento.
	 * 
	 * @param idDoc
	 * @param idUsuario
	 * @throws BancoDadosException
	 */
	public void deleteAprovacoesByUsuario(Long idDoc, Long idUsuario) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Nothing from the delete is kept unless the commit below is reached.
			session.beginTransaction();

			Query q = session.createQuery("DELETE FROM Ea017 WHERE ea017user = :idUsuario AND ea017doc = :idDoc");

			q.setParametro("idUsuario", idUsuario);
			q.setParametro("idDoc", idDoc);

			q.executeUpdate();
			RootDAO.commit(session);

		} catch (Exception e) {
			// Any failure, including one from the commit, discards the pending change before the
			// error is wrapped.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao aprovar documento - Ea017.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Atualiza os registros Ea017 ao aprovar o documento.
	 * 
	 * @param idDoc
	 * @param idUsuarioSel
	 * @param idUsuarioAprov
	 * @throws BancoDadosException
	 */
	public void updateAprovarDocumentos(Long idDoc, Long idUsuarioSel, Long idUsuarioAprov) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Matching both the selected user and the document changes only that user's rows on
			// this document; if none match, nothing changes and the commit still runs.
			Query q = session
							.createQuery("UPDATE Ea017 SET ea017data = :date, ea017hora = :hora, ea017user = :idUsuarioAprov WHERE ea017user = :idUsuarioSel "
											+ "AND ea017doc = :idDoc");

			q.setParametro("date", new Date());
			// The hora column gets a java.sql.Time taken from the current instant, next to the
			// full date written to ea017data.
			q.setParametro("hora", new Time(new Date().getTime()));
			q.setParametro("idUsuarioAprov", idUsuarioAprov);
			q.setParametro("idUsuarioSel", idUsuarioSel);
			q.setParametro("idDoc", idDoc);

			q.executeUpdate();

			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao aprovar documento - Ea017.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Desaprova um documento
	 * 
	 * @param ea017id
	 * @throws BancoDadosException
	 */
	public void updateDesaprovarDocumento(Long ea017id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			Query q = session
							.createQuery("UPDATE Ea017 SET ea017data = :date, ea017hora = :hora WHERE ea017id = :ea017id");

			// Only date and time are cleared; ea017user is kept, so updateAprovarDocumentos can
			// match the row by that user again.
			q.setParametro("date", null);
			q.setParametro("hora", null);
			q.setParametro("ea017id", ea017id);

			q.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao desaprovar documento - Ea017.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Delete aprovacoes do documento
	 * 
	 * @param idDoc
	 * @throws BancoDadosException
	 */
	public void deleteAprovacoesDocumento(Long idDoc) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Removes every approval row of the document, whatever its user or approval state.
			Query q = session.createQuery("DELETE FROM Ea017 WHERE ea017doc = :idDoc");

			q.setParametro("idDoc", idDoc);

			q.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar aprovacoes do documento.", e);
		} finally {
			closeSession(session);
		}
	}

}
