/*
 * Reads Fb06 rows, either as a list of entities for one fb06trab or as Query objects over a date
 * range that callers execute themselves. Each method opens a session and closes it in a finally
 * block. Only findFb06sByConsultaTrabalhadores catches exceptions and wraps them in
 * BancoDadosException. The Query-returning methods join Ab83 and Ab20, left-join Ab98, bind the
 * date range and ParametrosWhere values, and set the row order before handing the query back.
 */
package sam.dao.sfp;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.sfp.base.Fb06DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb06;

public class Fb06DAO extends Fb06DAOBase {

    /**
     * Lists every Fb06 row of one fb06trab that meets getWherePadrao, with the newest fb06data
     * first.
     */
    public List<Fb06> findFb06sByConsultaTrabalhadores(Long idTrabalhador) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb06 "
                                              + "WHERE fb06trab = :idAb83 " + getWherePadrao("AND") + " ORDER BY fb06data DESC");
            query.setParametro("idAb83", idTrabalhador);

            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar reajustes de salário para consulta de trabalhadores da folha.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Builds, without executing, a query for Fb06 rows whose fb06data lies inside dtI..dtF, ends
     * included. The left join to Ab98 keeps rows whose fb06cargo has no match. When ordPorData is
     * true, rows sort by fb06data and then ab83codigo; when false, that priority is reversed.
     */
    public Query getFb06sByTrabalhadorAndData(ParametrosWhere whereT, Date dtI, Date dtF,
                                              boolean ordPorData) throws BancoDadosException {
        String strOrdem = ordPorData ? " ORDER BY fb06data, ab83codigo" : " ORDER BY ab83codigo, fb06data";

        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Fb06 "
                                              + "INNER JOIN Ab83 ON ab83id = fb06trab "
                                              + "LEFT JOIN Ab98 ON ab98id = fb06cargo "
                                              + "INNER JOIN Ab20 ON ab20id = fb06cc "
                                              + "WHERE fb06data BETWEEN :dtInicial AND :dtFinal " + whereT.getWhere("AND")
                                              + getWherePadrao("AND") + strOrdem);
            query.setParametrosWhere(whereT);
            query.setParametro("dtInicial", dtI);
            query.setParametro("dtFinal", dtF);

            return query;
        } finally {
            closeSession(session);
        }
    }

    /**
     * When desligados is false, ab83dtres IS NULL is added, which keeps only Ab83 rows with no
     * ab83dtres. When it is true, that condition is dropped, so rows are kept whatever ab83dtres
     * holds. Rows must also have ab83tipo in listAb83tipo and come ordered by ab83codigo, then
     * fb06data. Parameters are named, so binding them in a different order from the SQL text does
     * not matter.
     */
    public Query getDadosFb06sByFichaRegistroEmpregados(ParametrosWhere whereRA, ParametrosWhere whereCargo,
                                                        ParametrosWhere whereCc, Set<Integer> listAb83tipo,
                                                        Date dtInicial, Date dtFinal,
                                                        boolean desligados) throws BancoDadosException {
        String strDesligados = "AND ab83dtres IS NULL ";

        if (desligados) {
            strDesligados = "";
        }

        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery("SELECT fb06trab, fb06data, fb06atual, fb06motivo, fb06saltipo, "
                                                + "fb06hs, ab98codigo, ab98nome, ab83codigo, ab83nome FROM Fb06 "
                                                + "INNER JOIN Ab83 ON ab83id = fb06trab "
                                                + "INNER JOIN Ab20 ON ab20id = fb06cc "
                                                + "LEFT JOIN Ab98 ON ab98id = fb06cargo "
                                                + "WHERE fb06data BETWEEN :dtInicial AND :dtFinal "
                                                + "AND ab83tipo IN (:tiposAb83) "
                                                + strDesligados + whereRA.getWhere("AND") + whereCargo.getWhere("AND")
                                                + whereCc.getWhere("AND") + getWherePadrao("AND")
                                                + "ORDER BY ab83codigo, fb06data");
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            query.setParametro("tiposAb83", listAb83tipo);
            query.setParametrosWhere(whereRA);
            query.setParametrosWhere(whereCargo);
            query.setParametrosWhere(whereCc);

            return query;
        } finally {
            closeSession(session);
        }
    }
}
