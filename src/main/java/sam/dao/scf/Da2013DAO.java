/*
 * Handles Da2013 rows tied to lançamentos and refuses the inherited save, saveOrUpdate and update.
 * It deletes all rows of one lançamento in a transaction, finds one row by lançamento plus debit
 * and credit accounts, and sums da2013valor over the lançamentos of a Da20 movement. Every method
 * opens its own session and closes it in finally. Only the delete begins a transaction; it commits
 * on success and rolls back before rethrowing as BancoDadosException.
 */
package sam.dao.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da2013DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20;
import sam.vo.scf.Da2013;

public class Da2013DAO extends Da2013DAOBase {

    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Contabilidade dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Contabilidade dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Contabilidade dos Lançamentos através deste método utilize o Businnes Object");
    }

    /**
     *
     * Deleta a contabilidade de um LCTO
     *
     * @param da201id
     * @throws BancoDadosException
     */
    public void deletaContabilidadeByLcto(Long da201id) {
        Session session = null;

        try {
            session = openSession();
            // Without this transaction the commit and rollback calls below would have nothing to
            // finish.
            session.beginTransaction();

            // Removes Da2013 rows only. Da20131DAO.deletaRateioContabilidadeByLcto finds its rows
            // through these Da2013 rows, so a caller clearing both must run that method first.
            Query query =
                session.createQuery("DELETE FROM Da2013 WHERE da2013lct = :da201id");

            query.setParametro("da201id", da201id);

            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar contabilidade dos lançamentos - Da2013.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     *
     * Localiza a contabilidade de um LCTO pelas contas de débito e crédito
     *
     * @param idDa201
     * @param idCtaDeb
     * @param idCtaCred
     * @throws BancoDadosException
     */
    public Da2013 findContabByLctoAndCtas(Long idDa201, Long idCtaDeb, Long idCtaCred)
        throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // A row matches only when the lançamento, debit account and credit account all match
            // together.
            Query query = session.createQuery("SELECT * FROM Da2013 WHERE da2013lct = :idDa201 AND da2013ctadeb = :idCtaDeb AND da2013ctacred = :idCtaCred");

            query.setParametro("idDa201", idDa201);
            query.setParametro("idCtaDeb", idCtaDeb);
            query.setParametro("idCtaCred", idCtaCred);

            return (Da2013) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch(Exception e) {
            // Errors from the query or from the cast to Da2013 both surface as BancoDadosException
            // with the cause attached.
            throw new BancoDadosException("Erro ao localizar a contabilidade do lançamento por conta de débito e crédito - Da2013.",e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o valor total da contabilidade dos LCTOS de um movimento
     * 
     * @param idDa20
     * @throws BancoDadosException
     */
    public Decimal findSomaContabLctos(Long idDa20)
        throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // Joins through Da201 to Da20, so the sum covers every Da2013 row of every lançamento
            // in the movement. getWherePadrao appends the Da20 standard filter, led by AND, after
            // the movement condition.
            Query query = session.createQuery("SELECT SUM(da2013valor) "
                                        + "FROM Da2013 INNER JOIN Da201 ON da201id = da2013lct INNER JOIN Da20 ON da20id = da201movim "
                                        + "WHERE da20id = :idDa20 "
                                        + getWherePadrao("AND", Da20.class));

            query.setParametro("idDa20", idDa20);

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            // SUM over no rows gives SQL NULL, so a movement without contabilidade returns zero
            // instead of null. For example, rows of 10 and 5.5 give 15.5, and no rows give 0.
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar contabilidade dos lançamentos do movimento - Da2013.", e);
        } finally {
            // Closing here releases the session both after the return and after the exception.
            closeSession(session);
        }
    }

}
