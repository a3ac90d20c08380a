/*
 * Lists the Fa131 rows that belong to a given Fa13 record. It matches fa131rst against the id and
 * returns the rows as entities in fa131id order, and any failure is rethrown as
 * BancoDadosException.
 */
package sam.dao.srh;

import java.util.List;

import sam.dao.srh.base.Fa131DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa131;

/** Classe DAO da entidade Fa131. */
public class Fa131DAO extends Fa131DAOBase {
	
	/** Localiza registros por id do Fa13. */
	public List<Fa131> findFa131sByIdRegistroToESocial(final Long idFa13) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// Unlike the other DAOs, this query appends no getWherePadrao condition.
			final Query query = session.createQuery("SELECT * FROM Fa131 WHERE fa131rst = :idFa13 ORDER BY fa131id");
			query.setParametro("idFa13", idFa13);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registros para o eSocial.", e);
			
		} finally {
			closeSession(session);
		}
	}	
	
}
