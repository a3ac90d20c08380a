/*
 * Lists the Ac10 records whose ac10user is the id of the given Aa30, narrowed by getWherePadrao
 * and sorted by ac10nome. The method uses its own session, closes it in finally and wraps failures
 * in BancoDadosException.
 */
package sam.dao.scd;

import java.util.List;

import sam.dao.scd.base.Ac10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa30;
import sam.vo.scd.Ac10;

public class Ac10DAO extends Ac10DAOBase {

	public List<Ac10> findByAa30(Aa30 aa30) {
		Session session = null;

		try{
			session = openSession();
			StringBuilder sql = new StringBuilder(" SELECT *");
			sql.append(" FROM Ac10 ac10");
			sql.append(" WHERE ac10user = :aa30id ");
			// The extra clause is joined after the user condition, and ORDER BY is appended last
			// so it applies to the already filtered rows.
			sql.append(getWherePadrao("AND"));
			sql.append(" ORDER BY ac10.ac10nome");

			Query query = session.createQuery(sql.toString());
			query.setParametro("aa30id", aa30.getAa30id());

			return query.getList(MultiSQLType.ENTIDADE);

		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao localizar layouts para o usuário logado.",e);

		}	finally{
			closeSession(session);
		}
	}

}
