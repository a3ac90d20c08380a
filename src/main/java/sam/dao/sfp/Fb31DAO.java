/*
 * Reads Fb31 rows, each method opening its own session and closing it in finally. One method
 * returns a lightweight list of id, ano, mes and fb31sgc with the latest period first; the others
 * return single entities, one by id and one by month and year. Every query appends the inherited
 * getWherePadrao filter, prefixed with WHERE when it is the only condition and with AND otherwise.
 * Failures are wrapped in BancoDadosException.
 */
package sam.dao.sfp;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb31DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb31;

public class Fb31DAO extends Fb31DAOBase {

    public ListResultSet findProvisoesFeriasAnd13Salario() throws BancoDadosException{
        Session session = null;
        try{
            session = openSession();
            // WHERE is passed because no other condition exists; the fragment is followed directly
            // by ORDER BY, so the list runs latest year and month first.
            final Query query = session.createQuery("SELECT fb31id, fb31ano, fb31mes, fb31sgc FROM Fb31 " + getWherePadrao("WHERE") + "ORDER BY fb31ano DESC, fb31mes DESC");

            return query.getListResultSet();
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar provisões de férias e 13º salário.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    public Fb31 findProvisaoFeriasById(Long idFb31) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            final Query query = session.createQuery("SELECT * FROM Fb31 WHERE fb31id = :idFb31 " + getWherePadrao("AND"));

            query.setParametro("idFb31", idFb31);
            // At most one row is fetched, so getUniqueResult gets a single entity or nothing.
            query.setMaxResults(1);

            return (Fb31) query.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar provisão por id.", e);
        }finally {
            RootDAO.closeSession(session);
        }
    }

    public Fb31 findProvisaoByMesAno(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            final Query query = session.createQuery("SELECT * FROM Fb31 WHERE fb31mes = :mes AND fb31ano = :ano " + getWherePadrao("AND"));

            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            // With no ORDER BY, if several rows share the month and year, only one is returned,
            // and this query does not decide which.
            query.setMaxResults(1);

            return (Fb31) query.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar provisões de férias por mês e ano.", e);
        }finally {
            RootDAO.closeSession(session);
        }
    }
}
