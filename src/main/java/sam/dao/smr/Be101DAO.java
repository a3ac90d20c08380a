/*
 * Queries and deletes Be101 rows. Each one is joined through be101at to a Be10 row whose be10bem
 * identifies the bem. The finders treat a null be101dtret as not yet returned, and they search
 * open records by bem, by bem and entity, or by overlap with a period. Each method opens its own
 * session, binds the named parameters its SQL uses and closes the session in finally. Failures in
 * the finders and in the delete become BancoDadosException, and the delete rolls back its
 * transaction on error.
 */
package sam.dao.smr;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be10;
import sam.vo.smr.Be101;

@SuppressWarnings("unchecked")
public class Be101DAO extends Be101DAOBase {
   
    
    /**
     * Returns true when the bem has at least one Be101 with no be101dtret whose window
     * be101dtenv..be101dtprevret contains dataIni or dataFin. Example: a record sent on day 10 and
     * expected back on day 20 matches a request for day 15 to day 25 through dataIni, and a
     * request for day 1 to day 12 through dataFin.
     */
    public boolean jaExisteAssistenciaByBemAndPeriodo(Long idBem, Date dataIni, Date dataFin) throws BancoDadosException {
	Session session = null;
        try{
            session = openSession();
            Query query = session.createQuery( new StringBuilder(
                    "SELECT COUNT(*) ")
                        .append("FROM Be101 ")
                        .append("INNER JOIN Be10 ON be10id = be101at ")
                    .append("WHERE be10bem = :idBem ")
                        .append("AND be101dtret IS NULL ")
                        .append("AND ((:dataIni BETWEEN be101dtenv AND be101dtprevret) OR (:dataFin BETWEEN be101dtenv AND be101dtprevret)) ")
                        .append(getWherePadrao("AND", Be10.class)).toString());
            query.setParametro("idBem", idBem);
            query.setParametro("dataIni", dataIni);
            query.setParametro("dataFin", dataFin);
            // COUNT is read as INTEGER, and a null result is taken as no match rather than as an
            // error.
            Integer nResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            if (nResult == null) return false;
            return nResult.intValue() > 0;
        }catch (Exception ex){
            throw new BancoDadosException("Erro ao verificar se já existe assistência no período informado - Be101.", ex);
        }finally{
            closeSession(session);
        }
    }

    /**
     * Returns the Be101 with no be101dtret for the given Ab25 id through getUniqueResult, with no
     * ordering and no row limit.
     */
    public Be101 findEnvioSemRetorno(Long idAb25) throws BancoDadosException {
	Session session = null;
        try{
            session = openSession();
            Query query = session.createQuery( new StringBuilder(
                    "SELECT * ")
                        .append("FROM Be101 ")
                        .append("INNER JOIN Be10 ON be10id = be101at ")
                    .append("WHERE be10bem = :ab25id ")
                        .append("AND be101dtret IS NULL ")
                        .append(getWherePadrao("AND", Be10.class)).toString());
            query.setParametro("ab25id", idAb25);
            return (Be101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar lançamento à assitência técnica - Be101.", ex);
        } finally {
            closeSession(session);
        }
    }
    
    /**
     * Also matches be101ent and sorts by be101dtenv, so when several open records exist for the
     * bem and entity, the one sent earliest is chosen.
     */
    public Be101 findEnvioSemRetornoByBemAndEntidade(Long idAb25, Long idAb80) throws BancoDadosException {
	Session session = null;
        try {
            session = openSession();
            
            StringBuilder sb = new StringBuilder(
                    "SELECT * FROM Be101 ")
                    .append("INNER JOIN Be10 ON be10id = be101at ")
                    .append("WHERE be10bem = :ab25id AND be101ent = :ab80id ")
                    .append("AND be101dtret IS NULL ")
                    .append(getWherePadrao("AND", Be10.class))
                    .append(" ORDER BY be101dtenv");
            
            Query query = session.createQuery(sb.toString());
            query.setParametro("ab25id", idAb25);
            query.setParametro("ab80id", idAb80);
            // With the ascending ORDER BY, the limit of one row hands getUniqueResult only the
            // earliest be101dtenv.
            query.setMaxResults(1);
            return (Be101) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar envio à assitência técnica - Be101.", ex);
        } finally {
            closeSession(session);
        }
    }
    
    
    /**
     * Deletes Be101 rows whose be101dtenv is on or before data, narrowed by pending and
     * pendingBem. The id subquery lets those filters use Be10, Ab25 and Ab20 columns while only
     * Be101 rows are removed, all in one transaction.
     */
    public void deletaLctoAssisTecnicaMenorQueData(ParametrosWhere pending, ParametrosWhere pendingBem, Date data) throws BancoDadosException {
	Session session = null;
        try{
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery( new StringBuilder(
                    "DELETE FROM Be101 ")
                        .append("WHERE be101id IN ")
                        .append("(SELECT be101id FROM Be101 ")
                            .append("INNER JOIN Be10 ON be10id = be101at ")
                            .append("INNER JOIN Ab25 ON ab25id = be10bem ")
                                .append("LEFT JOIN Ab20 ON ab20id = ab25cc ")
                            .append("WHERE be101dtenv <= :data ")
                            .append(pending.getWhere("AND")).append(pendingBem.getWhere("AND"))
                            .append(getWhereEmpresa("AND", Be10.class))
                        .append(")").toString());
            query.setParametro("data", data);
            query.setParametrosWhere(pending);
            query.setParametrosWhere(pendingBem);
            query.executeUpdate();
            RootDAO.commit(session);
        }catch (Exception e) {
            // Any failure after beginTransaction, in the update or in the commit, rolls back the
            // delete before the exception is rethrown.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao lançamentos de assistência técnica por data de envio.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }


    /**
     * situacao: 0 = apenas com retorno, 2 = todos, demais valores = apenas sem retorno.
     */
    public Query getLctosAssistenciaByBemEntDataRetorno(ParametrosWhere pending, ParametrosWhere pendingBem, 
            Date dtEnvioIn, Date dtEnvioFin, int situacao) {
        Session session = null;
        try{
            session = openSession();
            // Example: situacao 0 adds "be101dtret IS NOT NULL", situacao 1 or any other value
            // except 2 adds "be101dtret IS NULL", and 2 adds nothing, so rows with and without a
            // return are both listed.
            String where = "";
            if(situacao == 2){
                where = "";
            }else if(situacao == 0){
                where = "AND be101dtret IS NOT NULL ";
            }else{
                where = "AND be101dtret IS NULL ";
            }
            // The INNER JOINs to Ab80 and Aa80 leave out any Be101 whose be101ent has no Ab80 row,
            // or whose Ab80 has no Aa80 row.
            Query query = session.createQuery( new StringBuilder(
                "SELECT ab25codigo, ab25nome").append(", ")
                    .append("ab80codigo").append(", ")
                    .append("aa80na")
                .append(", be101dtenv, be101dtret, be101defeito, be101retvalor FROM Be101 ")
                .append( "INNER JOIN Be10 ON be10id = be101at ")
                .append("INNER JOIN Ab25 ON ab25id = be10bem ")
                .append("INNER JOIN Ab80 ON ab80id = be101ent ")
                .append("INNER JOIN Aa80 ON aa80id = ab80ent ")
                .append("WHERE be101dtenv BETWEEN :dtEnvioIni AND :dtEnvioFin ").append(where)
                .append(pending.getWhere("AND")).append(pendingBem.getWhere("AND"))
                .append(getWherePadrao("AND", Be10.class))
                .append(" ORDER BY be101dtenv, ab25codigo, ab80codigo").toString());
            query.setParametrosWhere(pending);
            query.setParametrosWhere(pendingBem);
            query.setParametro("dtEnvioIni", dtEnvioIn);
            query.setParametro("dtEnvioFin", dtEnvioFin);
            // Returned without running it; there is no catch block here, so build errors propagate
            // unwrapped instead of as BancoDadosException.
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
    }

   
    
}
