/*
 * Lists all rows of table Aa28 as entities sorted by aa28nome, using its own session closed in
 * finally and wrapping any failure in BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa28DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa28;

public class Aa28DAO extends Aa28DAOBase {

	@SuppressWarnings("unchecked")
	public List<Aa28> findAll() {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery(" SELECT * FROM Aa28  ORDER BY aa28nome").getList(
					MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar todos os relatórios personalizados do sistema.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	
	
}
