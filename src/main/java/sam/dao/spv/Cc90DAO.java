/*
 * Reads the Cc90 rows that pass the default filter from getWherePadrao and returns them as
 * entities sorted by cc90tabela. The session is opened and closed within the call, and any failure
 * becomes a BancoDadosException.
 */
package sam.dao.spv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spv.base.Cc90DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spv.Cc90;

public class Cc90DAO extends Cc90DAOBase {

    /**
     * Retorna a lista de Cc90 por empresa.
     * 
     * @return Lista de Cc90.
     * @throws BancoDadosException
     */
    public List<Cc90> findByEmpresa() throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            return session.createQuery("SELECT * FROM Cc90 " + this.getWherePadrao("Where") + " ORDER BY cc90tabela").
                getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados da tabela Cc90", e);
        } finally {
            // Closing in finally releases the session on success and on failure alike.
            RootDAO.closeSession(session);
        }
    }  
}
