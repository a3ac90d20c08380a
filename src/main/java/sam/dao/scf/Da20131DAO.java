/*
 * Deletes the Da20131 rows that belong to one lançamento and refuses the inherited write methods.
 * The delete works through Da2013: it removes each Da20131 row whose da20131lct points at a Da2013
 * row whose da2013lct equals the given id. This runs inside its own transaction, which is
 * committed on success and rolled back on any exception.
 */
package sam.dao.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da20131DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;

public class Da20131DAO extends Da20131DAOBase {

    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Rateio da Contabilidade dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Rateio da Contabilidade dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Rateio da Contabilidade dos Lançamentos através deste método utilize o Businnes Object");
    }

    /**
     *
     * Deleta o rateio da contabilidade de um LCTO
     *
     * @param da201id
     * @throws BancoDadosException
     */
    public void deletaRateioContabilidadeByLcto(Long da201id) {
        Session session = null;

        try {
            session = openSession();
            // The transaction starts before the delete so that RootDAO.commit or RootDAO.rollback
            // has one to end.
            session.beginTransaction();

            // The subquery has to find the Da2013 rows. Run this before
            // Da2013DAO.deletaContabilidadeByLcto removes them for the same lançamento, or it
            // matches nothing and the Da20131 rows stay.
            Query query = session.createQuery("DELETE FROM Da20131 "
                                        + "WHERE da20131lct IN (SELECT da2013id FROM Da2013 WHERE da2013lct = :da201id)");

            query.setParametro("da201id", da201id);

            query.executeUpdate();
            RootDAO.commit(session);
        } catch(Exception e) {
            RootDAO.rollback(session);
            // The exception is wrapped only after the rollback, so callers get BancoDadosException
            // with the cause and no partial delete.
            throw new BancoDadosException("Erro ao deletar contabilidade dos lançamentos - Da20131.",e);
        } finally {
            closeSession(session);
        }
    }
}
