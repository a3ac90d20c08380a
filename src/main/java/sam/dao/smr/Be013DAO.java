/*
 * Lists Be013 entities joined to Be01 and Ab25 whose Be01 has a positive value in any of be01med0
 * to be01med4. Errors become BancoDadosException.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.smr.base.Be013DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be01;
import sam.vo.smr.Be013;

public class Be013DAO extends Be013DAOBase {

	public List<Be013> findBensPassivosDeServico(ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Be013");
			sql.append(" INNER JOIN Be01 ON be01id = be013serv");
			sql.append(" INNER JOIN Ab25 ON ab25id = be013bem");
			// This fixed WHERE always opens the clause, so the caller's filter and getWherePadrao
			// both join with AND. For example, be01med2 = 5 with the other four at 0 qualifies,
			// while all five at 0 does not.
			sql.append(" WHERE (be01med0 > 0 OR be01med1 > 0 OR be01med2 > 0 OR be01med3 > 0 OR be01med4 > 0) ");
			sql.append(where.getWhere("AND"));
			sql.append(getWherePadrao("AND", Be01.class));
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);	
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar serviços.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
}
