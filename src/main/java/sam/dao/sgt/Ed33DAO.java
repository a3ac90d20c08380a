/*
 * Lists the Ed33 rows of one company (ed33empresa) whose ed33data lies in a date range. The
 * session is closed in finally, and failures are wrapped in BancoDadosException.
 */
package sam.dao.sgt;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed33DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed33;

public class Ed33DAO extends Ed33DAOBase {

    public List<Ed33> findOperacoesCreditoByData(Date dataIni, Date dataFin, Long empresa) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            // SQL BETWEEN includes both bounds, so rows dated exactly dataIni or dataFin are
            // returned. If dataFin carries a time of day, rows later on that day are left out.
            Query qry = session.createQuery(
                "SELECT * FROM Ed33 WHERE ed33data BETWEEN :periodoIni AND :periodoFin AND ed33empresa = :aa65id "
            );
            qry.setParametro("periodoIni", dataIni);
            qry.setParametro("periodoFin", dataFin);
            qry.setParametro("aa65id", empresa);
            return (List<Ed33>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar lançamentos.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

}
