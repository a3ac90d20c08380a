/*
 * Reads Ed301 rows through their Ed30 parent, linked by ed301receita = ed30id. The month, year and
 * standard filter are therefore checked against Ed30 columns, not Ed301 columns. One method sums
 * ed301valor for a single ed301tipo, and the other lists the period's rows. Both close the session
 * in finally and wrap failures in BancoDadosException.
 */
package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed301DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed30;
import sam.vo.sgt.Ed301;

public class Ed301DAO extends Ed301DAOBase {

    /**
     * Sums ed301valor over the Ed301 rows of the given type whose Ed30 parent falls in the month
     * and year. The standard filter is built for Ed30.class because it applies to the joined
     * table.
     */
    public Decimal findValorAjustesByTipoAndPeriodo(int tipo, int mes, int ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            Query qry = session.createQuery(
                "SELECT SUM(ed301valor) FROM Ed301 INNER JOIN Ed30 ON ed30id = ed301receita "+
                "WHERE ed30mes = :mes AND ed30ano = :ano AND ed301tipo = :tipo " + getWherePadrao("AND", Ed30.class)
            );
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            qry.setParametro("tipo", tipo);
            // In SQL, SUM over no rows yields NULL, so a period with no adjustments returns null
            // rather than zero.
            return (Decimal) qry.getUniqueResult(MultiSQLType.DECIMAL);
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar valor total do ajustes por tipo e período.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists the Ed301 rows whose Ed30 parent falls in the month and year, using the same join and
     * Ed30 filter.
     */
    public List<Ed301> findAjustesByPeriodo(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            Query qry = session.createQuery(
                "SELECT * FROM Ed301 INNER JOIN Ed30 ON ed30id = ed301receita WHERE ed30mes = :mes AND ed30ano = :ano "+getWherePadrao("AND", Ed30.class)
            );
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            return (List<Ed301>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar ajustes por período.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

}
