/*
 * Reads, numbers, deletes and lists Be20 rows. findProxNumeroSolicitacao derives the next be20num
 * from the current maximum. The find methods return entities and wrap failures, and
 * deletaSolicitacoesComOS removes old rows in a transaction that is committed or rolled back. The
 * two get methods return prepared Query objects for the caller to run. Every method opens its own
 * session and closes it in finally, and every getWherePadrao call here passes no entity class.
 */
package sam.dao.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be20;

public class Be20DAO extends Be20DAOBase {
    
    /**
     * The next number is the current maximum be20num plus one, so a maximum of 41 gives 42. With
     * no matching rows MAX is null and 1 is returned. Because the getWherePadrao fragment is the
     * whole WHERE clause, it is given "WHERE" instead of "AND".
     */
    public Integer findProxNumeroSolicitacao() throws BancoDadosException{
        Session session = null;
        try{
            session = openSession();
            Integer result = (Integer)session.createQuery("SELECT MAX(be20num) FROM Be20 " + this.getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);
            if (result == null) return 1;
            return result + 1;
        }catch (Exception ex){
            throw new BancoDadosException("Erro ao localizar o próximo número da solicitação de serviços.", ex);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Open requests are those with neither an O.S. (be20os) nor a cancellation date
     * (be20cancdata); they are returned as entities ordered by be20num.
     */
    public List<Be20> findSolicitacoesEmAberto() throws BancoDadosException{
        Session session = null;
        try{
            session = openSession();
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM Be20 WHERE be20os IS NULL ")
              .append("AND be20cancdata IS NULL ")
              .append(getWherePadrao("AND")).append(" ")
              .append("ORDER BY be20num");
            Query query = session.createQuery(sb.toString());
            return (List<Be20>) query.getList(MultiSQLType.ENTIDADE);
        }catch (Exception ex){
            throw new BancoDadosException("Erro ao selecionar solicitações em aberto.", ex);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Returns every Be20 linked to the O.S. idOS. Cancelled ones are included, since be20cancdata
     * is not tested.
     */
    public List<Be20> findSolicByOS(Long idOS) throws BancoDadosException{
        Session session = null;
        try{
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Be20 WHERE be20os = :be25id "+getWherePadrao("AND"));
            query.setParametro("be25id", idOS);
            return (List<Be20>) query.getList(MultiSQLType.ENTIDADE);
        }catch (Exception ex){
            throw new BancoDadosException("Erro ao selecionar solicitações lincadas à O.S..", ex);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Deletes Be20 rows dated on or before data that already have an O.S. No join or id subquery
     * is used, so the getWhereEmpresa fragment applies to Be20 directly.
     */
    public void deletaSolicitacoesComOS(Date data) throws BancoDadosException {
        Session ss= null;
        try{
            ss = openSession();
            ss.beginTransaction();
            Query query = ss.createQuery("DELETE FROM Be20 "
                    + "WHERE be20data <= :data "
                    + "AND be20os IS NOT NULL "
                    + getWhereEmpresa("AND",Be20.class));
            query.setParametro("data", data);
            query.executeUpdate();
            RootDAO.commit(ss);
         
        } catch (Exception ex) {
            // Rolls back the open transaction before rethrowing, so a failed delete is not
            // committed.
            RootDAO.rollback(ss);
            throw new BancoDadosException("Erro ao deletar solicitações.",ex);
        }finally{
            RootDAO.closeSession(ss);
        }
    }

    /**
     * Lists requests that are not cancelled, whose number lies in numini..numfin and date in
     * dtini..dtfin (both ranges inclusive), and whose be20tipo equals tipo. The LEFT JOIN to Be25
     * keeps requests without an O.S., with be25num null.
     */
    public Query getSolicitacoesServicos(Integer numini, Integer numfin, Date dtini, Date dtfin, ParametrosWhere pending, int tipo){
        Session session = null;
        try{
            session = openSession();

            Query query = session.createQuery(
                              new StringBuilder("SELECT ")
                                    .append("be20num, be20data, be20hora, ").append("ab25codigo, ab25nome")
                                    .append(", be20defeito, be25num ")
                                 .append("FROM Be20 INNER JOIN Ab25 ON ab25id = be20bem ")
                                 .append("LEFT JOIN Be25 ON be25id = be20os ")
                                 .append("WHERE be20num BETWEEN :numIni AND :numFin ")
                                    .append("AND be20tipo = :tipo ")
                                    .append("AND be20data BETWEEN :dataIni AND :dataFin AND be20cancdata IS NULL ")
                                 .append(pending.getWhere("AND")).append(getWherePadrao("AND")).append(" ")
                                 .append("ORDER BY be20num, be20data, ab25codigo").toString());
            
            query.setParametro("numIni", numini);
            query.setParametro("numFin", numfin);
            query.setParametro("dataIni", dtini);
            query.setParametro("dataFin", dtfin);
            query.setParametro("tipo", tipo);
            query.setParametrosWhere(pending);
           
            return query;
        }finally{
            closeSession(session);
        }
    }

    /**
     * Com tipo igual a 2 a consulta não filtra pelo tipo da solicitação.
     */
    public Query getSolicitacoesIDM(Integer numini, Integer numfin, Date dtini, Date dtfin, ParametrosWhere pending, int tipo){
        Session session = null;
        try{
            session = openSession();
            // tp carries the tipo condition with spaces on both sides because it is spliced
            // between two other conditions; for tipo 2 it stays empty.
            String tp = "";
            if (tipo == 2) {
                tp = "";
            }else {
                tp = " AND be20tipo = :tipo ";
            }
            // Selects every column of ten tables. The INNER JOINs to Ab25 and Aa65 drop requests
            // whose bem or empresa row is missing, while the LEFT JOINs keep requests that lack an
            // Ab83, Ab20, Be01, Be25, Aa601, Aa60 or Aa62 row.
            Query query = session.createQuery(
                    new StringBuilder("SELECT ")
                        .append("be20.*, ").append("be01.*, ").append("be25.*, ")
                        .append("aa65.*, ").append("aa601.*, ").append("aa60.*, ").append("aa62.*, ")
                        .append("ab20.*, ").append("ab25.*, ").append("ab83.* ")
                    .append("FROM Be20 LEFT JOIN Ab83 ON ab83id = be20trab ")
                    .append("INNER JOIN Ab25 ON ab25id = be20bem ")
                    .append("LEFT JOIN Ab20 ON ab20id = be20cc ")
                    .append("LEFT JOIN Be01 ON be01id = be20serv ")
                    .append("LEFT JOIN Be25 ON be25id = be20os ")
                    .append("INNER JOIN Aa65 ON aa65id = be20empresa ")
                        .append("LEFT JOIN Aa601 ON aa601id = aa65municipio ")
                        .append("LEFT JOIN Aa60 ON aa60id = aa601uf ")
                        .append("LEFT JOIN Aa62 ON aa62id = aa65cep ")
                    .append("WHERE be20num BETWEEN :numIni AND :numFin ")
                        .append(tp)
                        .append("AND be20data BETWEEN :dataIni AND :dataFin AND be20cancdata IS NULL ")
                     .append(pending.getWhere("AND")).append(getWherePadrao("AND")).append(" ")
                     .append("ORDER BY be20num, be20data, ab25codigo").toString());
            query.setParametro("numIni", numini);
            query.setParametro("numFin", numfin);
            query.setParametro("dataIni", dtini);
            query.setParametro("dataFin", dtfin);
            // tipo is bound only when its placeholder was added; with tipo 2 the query text holds
            // no :tipo to bind.
            if (tipo != 2) {
                query.setParametro("tipo", tipo);
            }
            
            query.setParametrosWhere(pending);
            return query;
        }finally{
            closeSession(session);
        }
    }
   
    
}
