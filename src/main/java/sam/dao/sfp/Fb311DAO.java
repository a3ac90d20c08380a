/*
 * Builds SQL over Fb311 rows joined to their Fb31 parent on fb31id = fb311prov, and runs each
 * query in a session opened at the start of the call and closed in finally. One method lists a
 * trabalhador's entities with the latest period first. Another sums money columns per
 * ab20codigo/ab20nome for a single Fb31. The third assembles a report query for one month and
 * year, with either the férias or the 13 column set. Every statement appends getWherePadrao for
 * Fb31, so the inherited standard filter applies to the joined parent.
 */
package sam.dao.sfp;

import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb311DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;

public class Fb311DAO extends Fb311DAOBase {
    public List<Fb311> findProvisaoFeriasByConsultaTrabalhadores(Long idTrabalhador) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();

            // Year is compared before month, both descending, so month 2 of a later year comes
            // before month 12 of the year before it.
            Query query = session.createQuery("SELECT * FROM Fb311 INNER JOIN Fb31 ON fb31id = fb311prov WHERE fb311trab = :idAb83 " + getWherePadrao("AND", Fb31.class) + " ORDER BY fb31ano DESC, fb31mes DESC");

            query.setParametro("idAb83", idTrabalhador);

            return query.getList(MultiSQLType.ENTIDADE);
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar provisões de férias para consulta da folha.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findValoresByContabilizacaoProvisao(Long idFb31) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();

            // Each of the eight money columns is summed over all Fb311 rows of the given Fb31,
            // giving one output row per ab20codigo/ab20nome pair ordered by code. A code that
            // appears with two names would give two rows.
            final String sql = "SELECT ab20codigo, ab20nome, SUM(fb311vlrfer) as vlrFer, SUM(fb311inssfer) as inssFer, SUM(fb311fgtsfer) as fgtsFer, " +
                    "SUM(fb311pisfer) as pisFer, SUM(fb311vlr13) as vlr13, SUM(fb311inss13) as inss13, SUM(fb311fgts13) as fgts13, SUM(fb311pis13) as pis13 FROM Fb311 " +
                    "INNER JOIN Fb31 ON fb31id = fb311prov INNER JOIN Ab20 ON ab20id = fb311cc WHERE fb311prov = :idFb31 " + getWherePadrao("AND", Fb31.class) +
                    "GROUP BY ab20codigo, ab20nome " +
                    "ORDER BY ab20codigo";

            Query query = session.createQuery(sql);
            query.setParametro("idFb31", idFb31);

            return query.getListResultSet();
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valores para contabilização da provisão de férias e 13º salário.", e);
        }finally {
            closeSession(session);
        }
    }
    
    /**
     * Returns the prepared query instead of its results, so the caller runs it and reads the rows.
     */
    public Query getValoresByRelatorioProvisaoFerias(ParametrosWhere where, ParametrosWhere whereSegundo, ParametrosWhere whereTerceiro, Set<Integer> tiposAb83,
                                                     int mes, int ano, boolean ferias, boolean ordenarPorCodigo) throws BancoDadosException {
        Session session = null;
        // The flag chooses which nine columns feed the shared aliases (faltas, afastamentos, dias,
        // adiantamentos, mr, valor, inss, fgts, pis), so readers of the result use the same names
        // for either report.
        String colunas = ferias ? "fb311faltasfer as faltas, fb311afastfer as afastamentos, fb311diasfer as dias, fb311adiantfer as adiantamentos, " +
                "fb311mrfer as mr, fb311vlrfer as valor, fb311inssfer as inss, fb311fgtsfer as fgts, fb311pisfer as pis " :
                "fb311faltas13 as faltas, fb311afast13 as afastamentos, fb311dias13 as dias, fb311adiant13 as adiantamentos, " +
                        "fb311mr13 as mr, fb311vlr13 as valor, fb311inss13 as inss, fb311fgts13 as fgts, fb311pis13 as pis ";
        // Rows always group by ab20codigo first; the flag only decides whether trabalhadores
        // inside each group sort by ab83codigo or by ab83nome.
        String ordenacao = ordenarPorCodigo ? " ORDER BY ab20codigo, ab83codigo" : " ORDER BY ab20codigo, ab83nome";

        try{
            session = openSession();

            // Each ParametrosWhere contributes its text here with an AND prefix and its values
            // below through setParametrosWhere, so text and values come from the same object. The
            // Ab98 join selects nothing but drops rows whose ab83cargo has no Ab98 match.
            String sql = "SELECT ab20codigo, ab20nome, ab83codigo, ab83nome, fb311salario, fb311admis, fb311pai, fb311paf, " +
                         colunas +
                         "FROM Fb311 " +
                         "INNER JOIN Fb31 ON fb31id = fb311prov " +
                         "INNER JOIN Ab83 ON ab83id = fb311trab " +
                         "INNER JOIN Ab20 ON ab20id = fb311cc " +
                         "INNER JOIN Ab98 ON ab98id = ab83cargo " +
                         "WHERE ab83tipo IN (:tiposAb83) " +
                         "AND fb31mes = :mes " +
                         "AND fb31ano = :ano " +
                         where.getWhere("AND") +
                         whereSegundo.getWhere("AND") +
                         whereTerceiro.getWhere("AND") +
                         getWherePadrao("AND", Fb31.class) +
                         ordenacao;

            final Query query = session.createQuery(sql);
            // The Set supplies the values for the IN list in :tiposAb83.
            query.setParametro("tiposAb83", tiposAb83);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);

            query.setParametrosWhere(where);
            query.setParametrosWhere(whereSegundo);
            query.setParametrosWhere(whereTerceiro);

            return query;
        }finally {
            closeSession(session);
        }
    }
}
