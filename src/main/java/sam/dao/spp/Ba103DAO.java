/*
 * Changes approval rows in Ba103, each tying a production document (ba103docprod) to a user
 * (ba103user) and an approval date. Every method runs one UPDATE or DELETE in its own transaction
 * and commits on success. On failure it rolls back and rethrows as BancoDadosException, and it
 * always closes the session in finally. Disapproval clears the date, approval stamps the current
 * time, and deletion removes one user's rows.
 */
package sam.dao.spp;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba103DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Ba103DAO extends Ba103DAOBase {

    /**
     * Desaprova o documento de produção.
     *
     * @exception BancoDadosException caso ocorra algum erro na execução do método.
     *
     */
    public void updateDesaprovarDocumentos(Long idDocumento) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            // Clears ba103data on every approval row of the document, whatever the user. The rows
            // are kept; only their date becomes null.
            Query query = session.createQuery("UPDATE Ba103 SET ba103data = :date "
                    + "WHERE ba103docprod = :idBa10 ");
            query.setParametro("date", null);
            query.setParametro("idBa10", idDocumento);

            query.executeUpdate();
            RootDAO.commit(session);

        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao desaprovar documento de produção - Ba103.", ex);
        } finally {
            closeSession(session);
        }

    }

    /**
     * Aprova o documento de produção.
     *
     * @exception BancoDadosException caso ocorra algum erro na execução do método.
     *
     */
    public void updateAprovarDocumentos(List<Long> idsDoc, Long idUsuarioSel, Long idUsuarioAprov) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            // Only rows now held by idUsuarioSel change. Each one gets the current time and is
            // reassigned to idUsuarioAprov, which may be a different user.
            Query query = session.createQuery("UPDATE Ba103 SET ba103data = :date, ba103user = :idUsuarioAprov "
                    + "WHERE ba103user = :idUsuarioSel AND ba103docprod IN (:idsDoc)");

            // A single Date is created before the update, so every row changed by this call gets
            // the same timestamp.
            query.setParametro("date", new Date());
            query.setParametro("idUsuarioAprov", idUsuarioAprov);
            query.setParametro("idUsuarioSel", idUsuarioSel);
            query.setParametro("idsDoc", idsDoc);

            query.executeUpdate();
            RootDAO.commit(session);

        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao aprovar documentos.", ex);
        } finally {
            closeSession(session);
        }

    }

    /**
     * Exclui aprovações de documentos de acordo com o usuário informado.
     *
     * @exception BancoDadosException caso ocorra algum erro na execução do método.
     *
     */
    public void deleteAprovacoesByUsuario(List<Long> idsDoc, Long idUsuario) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            // Removes only the given user's approvals on the listed documents. Other users'
            // approvals of the same documents stay in place.
            Query query = session.createQuery("DELETE FROM Ba103 WHERE ba103user = :idUsuario AND ba103docprod IN (:idsDoc)");

            query.setParametro("idUsuario", idUsuario);
            query.setParametro("idsDoc", idsDoc);

            query.executeUpdate();
            RootDAO.commit(session);

        } catch (Exception ex) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao aprovar documentos.", ex);
        } finally {
            closeSession(session);
        }

    }
}
