/*
 * Lists the Ed32 rows of one company for a month and year. The rows are matched on the stored
 * ed32mes and ed32ano columns, and failures are wrapped in BancoDadosException.
 */
package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed32DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed32;

public class Ed32DAO extends Ed32DAOBase {

    public List<Ed32> findRetencoesByPeriodo(Long empresa, Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            // There is no standard filter here, so the company id bound to :aa65id is the only
            // tenant restriction.
            Query qry = session.createQuery(
                "SELECT * FROM Ed32 WHERE ed32mes = :mes AND ed32ano = :ano AND ed32empresa = :aa65id"
            );
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            qry.setParametro("aa65id", empresa);
            return (List<Ed32>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar as deduções diversas.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }

}
