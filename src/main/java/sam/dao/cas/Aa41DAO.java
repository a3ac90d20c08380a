/*
 * Looks up Aa41 command entities for a given task value by exact match, wrapping any failure in
 * BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa41DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa41;

public class Aa41DAO extends Aa41DAOBase {

	/**
	 * Returns all Aa41 rows whose aa41tarefa equals tarefa, with the comparison left to the
	 * database.
	 */
	public List<Aa41> findComandosByTarefa(String tarefa) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Aa41 " +
					"WHERE aa41tarefa = :tarefa");
			query.setParametro("tarefa", tarefa);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar comandos por tarefa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
