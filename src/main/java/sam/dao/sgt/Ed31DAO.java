/*
 * Lists the Ed31 rows of one company (ed31empresa) whose ed31data falls in a given calendar month
 * and year. The query does not use the standard filter, so the company is passed in explicitly.
 */
package sam.dao.sgt;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed31DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed31;

public class Ed31DAO extends Ed31DAOBase {

    public List<Ed31> findRetencoesByPeriodo(Long empresa, Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            // The month and year are taken from the date with the database's MONTH and YEAR
            // functions. For example, mes 3 and ano 2020 match every ed31data in March 2020.
            Query qry = session.createQuery(
                "SELECT * FROM Ed31 WHERE MONTH(ed31data) = :mes AND YEAR(ed31data) = :ano AND ed31empresa = :aa65id"
            );
            qry.setParametro("mes", mes);
            qry.setParametro("ano", ano);
            qry.setParametro("aa65id", empresa);
            return (List<Ed31>) qry.getList(MultiSQLType.ENTIDADE);    
        }catch(Exception e){
            throw new BancoDadosException("Erro ao selecionar contribuição retida na fonte.", e);
        }finally{
            RootDAO.closeSession(session);
        }
    }
}
