/*
 * Queries and deletes Be051 rows. Each query joins them to Be05 through be051agenda and on to Ab25
 * through be05bem, adding Be01 or Ab20 where it needs them. Every method opens its own session,
 * builds the SQL text, binds each named parameter and each ParametrosWhere whose fragment it
 * appended, and closes the session in finally. The finders run their query and wrap any failure in
 * BancoDadosException, while getAgendamentosByBemServicoDatas returns its prepared Query without
 * running it. The delete runs in a transaction that is committed on success and rolled back on any
 * exception.
 */
package sam.dao.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be051DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;

/**
 * Classe responsável por centralizar as operações com o Banco de Dados relacionadas 
 * com os agendamentos.
 */
public class Be051DAO extends Be051DAOBase {
    
    /**
     * Returns the Be051 entities whose be051os equals idOS, in no set order; unlike the other
     * finders it appends no getWherePadrao fragment.
     */
    @SuppressWarnings("unchecked")
    public List<Be051> findAgendamentosByOS(Long idOS) throws BancoDadosException{
	Session session = null;
        try{

            session = openSession();
            Query query = session.createQuery("SELECT * FROM Be051 WHERE be051os = :be25id ");
            query.setParametro("be25id", idOS);
            return (List<Be051>) query.getList(MultiSQLType.ENTIDADE);
        }catch (Exception ex){
           
            throw new BancoDadosException("Erro ao selecionar agendamentos lincados à O.S..",ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Lists Be051 rows that are not yet linked to an O.S. (be051os IS NULL) and whose be051data
     * lies in dtIni..dtFin, both ends inclusive, ordered by date and then by Ab25 code.
     */
    @SuppressWarnings("unchecked")
    public List<Be051> findAgendamentosEmAberto(ParametrosWhere pending, Date dtIni, Date dtFin) throws BancoDadosException {
	Session session = null;
        try{
            session = openSession();
            // pending.getWhere gets "AND" as its connector because the WHERE clause is already
            // open at this point; the space before ORDER BY keeps it apart from the last fragment.
            Query query = session.createQuery("SELECT * FROM Be051 " +
                                                "INNER JOIN Be05 ON be05id = be051agenda "+
                                                "INNER JOIN Ab25 ON ab25id = be05bem "+
                                            "WHERE be051os IS NULL "+
                                                "AND be051data BETWEEN :dataIni AND :dataFin "+
                                                pending.getWhere("AND")+
                                                getWherePadrao("AND", Be05.class)+
                                            " ORDER BY be051data, ab25codigo");
            query.setParametro("dataIni", dtIni);
            query.setParametro("dataFin", dtFin);
            // Binds the values for the placeholders inside pending's fragment; without this call
            // those names would have no values when the query runs.
            query.setParametrosWhere(pending);
            return (List<Be051>)query.getList(MultiSQLType.ENTIDADE);
        }catch (Exception e) {
            throw new BancoDadosException(
                "Erro ao selecionar agendamentos em aberto.", e);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Works like findAgendamentosEmAberto but keeps only one bem (be05bem = idBem) and also
     * returns rows already linked to an O.S.; the extra join to Be01 lets the result be ordered by
     * bem code, then service code, then date.
     */
    @SuppressWarnings("unchecked")
    public List<Be051> findAgendamentosByBemAndServico(Long idBem, ParametrosWhere pending, Date dtIni, Date dtFin) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM Be051 ");
            sql.append("INNER JOIN Be05 ON be05id = be051agenda ");
            sql.append("INNER JOIN Ab25 ON ab25id = be05bem ");
            sql.append("INNER JOIN Be01 ON be01id = be051serv ");
            sql.append("WHERE be051data BETWEEN :dataIni AND :dataFin ");
            sql.append("AND be05bem = :ab25id ");
            sql.append(pending.getWhere("AND"));
            sql.append(getWherePadrao("AND",Be05.class));
            sql.append(" ORDER BY ab25codigo, be01codigo, be051data");
            
            Query query = session.createQuery(sql.toString());
            query.setParametro("dataIni", dtIni);
            query.setParametro("dataFin", dtFin);
            query.setParametro("ab25id", idBem);
            query.setParametrosWhere(pending);
            return (List<Be051>) query.getList(MultiSQLType.ENTIDADE);
        }catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao selecionar agendamentos.", e);
        }finally{
            closeSession(session);
        }
    }

    /**
     * For each (be051agenda, be051serv) pair that has an O.S. and a positive be051perdias, returns
     * the latest be051data, aliased back to be051data, as a raw ListResultSet. Example: two
     * matching rows for the same pair dated day 5 and day 20 become one row carrying day 20.
     */
    public ListResultSet findUltimosServicosAgendadosAndComOS(ParametrosWhere pendingAg, ParametrosWhere pendingBe05, ParametrosWhere pendingBem) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT MAX(be051data) as be051data, be051agenda, be051serv FROM Be051 ");
            sql.append("INNER JOIN Be05 ON be05id = be051agenda ");
            sql.append("INNER JOIN Ab25 ON ab25id = be05bem ");
            sql.append("LEFT JOIN Ab20 ON ab20id = ab25cc ");
            sql.append("INNER JOIN Be01 ON be01id = be051serv ");
            sql.append("WHERE be051os IS NOT NULL ");
            sql.append("AND be051perdias > 0 ");

            sql.append(pendingAg.getWhere("AND"));
            sql.append(pendingBe05.getWhere("AND"));
            sql.append(pendingBem.getWhere("AND"));
            sql.append(getWherePadrao("AND",Be05.class));
            sql.append(" GROUP BY be051agenda, be051serv");
            Query query = session.createQuery(sql.toString());
            // All three filters are bound, one for each fragment appended above; a fragment whose
            // ParametrosWhere is not bound would leave its placeholders empty.
            query.setParametrosWhere(pendingAg);
            query.setParametrosWhere(pendingBe05);
            query.setParametrosWhere(pendingBem);

            return query.getListResultSet();
        }catch (Exception e) {
            throw new BancoDadosException(
                "Erro ao selecionar último agendamentos com OS.", e);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Deletes Be051 rows with be051data on or before data, narrowed by pendingAg and pendingMov;
     * when soComOs is true it deletes only rows already linked to an O.S.
     */
    public void deletaServAgendadosMenorQueData(ParametrosWhere pendingAg, ParametrosWhere pendingMov, Date data, boolean soComOs) throws BancoDadosException {
        Session ss= null;
        try{
            ss = openSession();
            ss.beginTransaction();
            // With soComOs false the empty string adds no condition, so rows with and without an
            // O.S. are both removed.
            String soOs = soComOs ? "AND be051os IS NOT NULL " : "";
            StringBuilder sql = new StringBuilder();
            sql.append("DELETE FROM Be051 ");
            // The rows are picked in an id subquery so that the conditions can use columns of
            // Be05, Ab25 and Ab20, while the DELETE itself touches only Be051.
            sql.append("WHERE be051id IN ");
            sql.append("(SELECT be051id FROM Be051 ");
            sql.append("INNER JOIN Be05 ON be05id = be051agenda ");
            sql.append("INNER JOIN Ab25 ON ab25id = be05bem ");
            sql.append("LEFT JOIN Ab20 ON ab20id = ab25cc ");
            sql.append("WHERE be051data <= :data ").append(soOs);
            sql.append(pendingAg.getWhere("AND"));
            sql.append(pendingMov.getWhere("AND"));
            sql.append(getWhereEmpresa("AND",Be05.class));
            sql.append(")");
           
            Query query = ss.createQuery(sql.toString());
            query.setParametro("data", data);
            query.setParametrosWhere(pendingAg);
            query.setParametrosWhere(pendingMov);
            query.executeUpdate();
            RootDAO.commit(ss);
         
        } catch (Exception ex) {
            // Rolls back the open transaction before rethrowing as BancoDadosException; the
            // session is still closed in finally.
            RootDAO.rollback(ss);
            throw new BancoDadosException("Erro ao deletar agendamentos.",ex);
        }finally{
            RootDAO.closeSession(ss);
        }
        
    }

    /**
     * Monta a consulta dos agendamentos no período; com ordenaPorData a ordenação
     * começa pela data, senão pelo código do bem.
     */
    public Query getAgendamentosByBemServicoDatas(ParametrosWhere pendingAg,ParametrosWhere pendingBem,Date dtIni,Date dtFin,boolean ordenaPorData){
        Session session = null;
        try{
            session = openSession();
            
            // Example: with ordenaPorData true, the rows for one day sit together across bens,
            // ordered by bem code and then service code; with false, each bem's rows stay together
            // in date order.
            String sOrderBy = ordenaPorData ? "be051data, ab25codigo, be01codigo":"ab25codigo, be051data, be01codigo";
            StringBuilder sql = new StringBuilder()
           .append( "SELECT " )
           .append( "be051data, " )
           .append( "be051detalhe, ")
           .append( "be01codigo, ");
           sql.append("be01descr, "); 
           sql.append( "ab25codigo, " );
           sql.append( "ab25nome " );
           
           sql.append("FROM Be051 ")
              .append("INNER JOIN Be05 ON be05id = be051agenda ") 
              .append("INNER JOIN Ab25 ON ab25id = be05bem ")
              .append("INNER JOIN Be01 ON be01id = be051serv ")
              .append("WHERE be051data BETWEEN :dataIni AND :dataFin ")
              .append(pendingAg.getWhere("AND"))
              .append(pendingBem.getWhere("AND"))
              .append(getWherePadrao("AND",Be05.class))
              .append(" ORDER BY ").append(sOrderBy);
              
            Query query = session.createQuery(sql.toString());
            query.setParametrosWhere(pendingAg);
            query.setParametrosWhere(pendingBem);
            query.setParametro("dataIni", dtIni);
            query.setParametro("dataFin", dtFin);
            // Returns the Query without running it. There is no catch block here, so any exception
            // while building it propagates unwrapped.
            return query;
        }finally{
            closeSession(session);
        }
    }
    
   
}
