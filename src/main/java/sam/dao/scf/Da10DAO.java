package sam.dao.scf;

import java.util.List;

import sam.dao.scf.base.Da10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

public class Da10DAO extends Da10DAOBase {

    /**
     * Retorna um objeto da conta corrente por id
     *
     * @param idDa10
     * @return
     * @throws BancoDadosException
     */
    public Da10 findById(Long idDa10) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT * FROM Da10 WHERE da10id = :idDa10 " + getWherePadrao("AND", Da10.class));
            query.setParametro("idDa10", idDa10);
            // Returns null when no account matches the id or the default filter excludes it.
            return (Da10) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar conta corrente por id - Da10.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna uma lista de objetos de conta corrente por intervalo de código
     *
     * @param where
     * @return
     * @throws BancoDadosException
     */
    public List<Da10> findByContasBetweenCodigo(ParametrosWhere where) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // The caller's clause opens with "WHERE" and the default filter follows with "AND", or
            // with "WHERE" when the where object produces no condition. This call also uses the
            // variant of getWherePadrao without the Da10 class.
            final Query query = session.createQuery("SELECT * FROM Da10 " + where.getWhere("WHERE") + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND") + " ORDER BY da10codigo");
            query.setParametrosWhere(where);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar conta corrente por intervalo de c\u00f3digo - Da10.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna os ids da conta corrente de acordo com o intervalo do codigo
     *
     * @param where
     * @return List<Long>
     * @throws BancoDadosException
     */
    public List<Long> findIdsBetweenCodigo(ParametrosWhere where) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // Same clause order as findByContasBetweenCodigo: the where object is expected to
            // supply the WHERE keyword.
            final Query query = session.createQuery("SELECT da10id FROM Da10 " + where.getWhere("WHERE") + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Da10.class));
            query.setParametrosWhere(where);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar os ids das conta corrente por intervalo de c\u00f3digo - Da10.", e);
        } finally {
            closeSession(session);
        }

    }

    /**
     * Retorna a soma do limite das contas disponiveis
     *
     * @param where
     * @return
     * @throws BancoDadosException
     */
    public Decimal findSomaLimiteContasDisponiveis(ParametrosWhere where) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();
            // Sums the limit of available accounts only; with no matching account, SUM is null and
            // zero is returned.
            final Query query = session.createQuery("SELECT SUM(da10limite) as soma FROM Da10 " + "WHERE da10disp = 1 " + where.getWhere("AND") + getWherePadrao("AND", Da10.class));
            query.setParametrosWhere(where);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return uniqueResult == null ? new Decimal(0) : uniqueResult;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar o limite das contas correntes - Da10.", e);
        } finally {
            closeSession(session);
        }
    }
}
