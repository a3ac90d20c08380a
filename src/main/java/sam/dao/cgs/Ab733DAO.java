/*
 * Deletes Ab733 rows that link users to processes. It removes only rows whose process in Ab73
 * matches one filter and whose user in Aa30 matches another. The delete runs in one transaction
 * that is rolled back on failure, with the error rethrown as BancoDadosException.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab733DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import cadastro.Ab73;

public class Ab733DAO extends Ab733DAOBase{

	public void deleteBetweenUsuariosANDPCDs(ParametrosWhere whereUsuario, ParametrosWhere whereProcesso) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// The standard filter is prefixed with WHERE when the process filter renders empty and
			// with AND otherwise, so the subquery stays valid either way. For an empty filter it
			// reads SELECT ab73id FROM Ab73 WHERE followed by the standard condition.
			Query query = session.createQuery("DELETE FROM Ab733 WHERE ab733proc IN (SELECT ab73id FROM Ab73 "
												+whereProcesso.getWhere("WHERE")+getWherePadrao(whereProcesso.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND",Ab73.class)
												+") "
											 +"AND ab733user IN (SELECT aa30id FROM Aa30 "
											 +whereUsuario.getWhere("WHERE")+")");
			query.setParametrosWhere(whereProcesso);
			query.setParametrosWhere(whereUsuario);
			query.executeUpdate();
			commit(session);	
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao excluir permissões de usuários em processos produtivos.",e);
		}
		finally{
			RootDAO.closeSession(session);
		}		
	}

}
