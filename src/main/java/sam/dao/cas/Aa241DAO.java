/*
 * Fetches, as strings, the SQL texts stored in Aa241 for one maintenance id and one banco number,
 * wrapping any failure in BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa241DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Aa241DAO extends Aa241DAOBase{

	public List<String> findSQLByManutAndBanco(Long manut, int banco) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// ORDER BY aa241ordem fixes the order of the returned list, so callers receive the
			// statements in their stored sequence.
			Query query = session.createQuery("SELECT aa241sql FROM Aa241 where aa241manutencao = :manut AND aa241banco = :banco ORDER BY aa241ordem");
			query.setParametro("manut", manut);
			query.setParametro("banco", banco);
			return query.getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as sqls a serem executadas", e);
		} finally {
			closeSession(session);
		}
	}
}
