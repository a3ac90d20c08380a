/*
 * Queries linking Bd012 rows to their Bd01 parent through an inner join, each in its own session
 * that is closed in finally. Two finder methods return a ListResultSet and wrap any failure in
 * BancoDadosException. getContasByBetweenCusto instead returns a Query built from caller-supplied
 * filters.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd012DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.spc.Bd01;

public class Bd012DAO extends Bd012DAOBase {

	public ListResultSet findContasByCusto(Long custoId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Selects the code and name of each Ab21 joined through bd012cta, plus the origin and
			// percentage, for one Bd01 id. The results are ordered by Ab21 code, and
			// getWherePadrao adds its condition for Bd01.
			Query q = session.createQuery("SELECT ab21codigo, ab21nome, bd012origem, bd012percentual "+
										  "FROM Bd012 "+
										  "INNER JOIN Bd01 ON bd012custo = bd01id "+
										  "INNER JOIN Ab21 ON bd012cta = ab21id "+
										  "WHERE bd012custo = :bd01id " + this.getWherePadrao("AND",Bd01.class)+ "ORDER BY ab21codigo");

			q.setParametro("bd01id",custoId);

			return q.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar contas por custo.", e);
		} finally{
			closeSession(session);
		}
	}

	public ListResultSet findContasBd012sByFaseAndOrigem(int faseSPL, int origemBd012) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Matches by Bd01 phase and Bd012 origin, and bd01di IS NULL further restricts the
			// Bd01 parents. The :faseBd01 and :origemBd012 names must match the setParametro calls
			// below.
			Query q = session.createQuery(  "SELECT bd012cta, bd012percentual " +
					"FROM Bd012 INNER JOIN Bd01 ON bd01id = bd012custo " +
					"WHERE bd01fase = :faseBd01 AND bd012origem = :origemBd012 AND bd01di IS NULL "+ this.getWherePadrao("AND",Bd01.class) +"ORDER BY bd012cta");

			q.setParametro("faseBd01"  , faseSPL    );
			q.setParametro("origemBd012", origemBd012);

			return q.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar contas por fase e origem.", e);
		} finally{
			closeSession(session);
		}
	}

	public Query getContasByBetweenCusto(ParametrosWhere params) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// The same connector rule as elsewhere applies. With an empty caller filter,
			// getWherePadrao opens the clause with WHERE; when the caller supplied conditions, it
			// continues them with AND.
			Query q = session.createQuery(  "SELECT bd01codigo, ab21codigo, ab21nome, bd012percentual "+
											"FROM Bd012 "+
											"INNER JOIN Bd01 ON bd01id = bd012custo "+
											"INNER JOIN Ab21 ON ab21id = bd012cta "+
											params.getWhere("WHERE") +
											this.getWherePadrao(params.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND",Bd01.class)+ " ORDER BY bd01codigo, ab21codigo");

			// The caller's parameter values are bound after the SQL text is built from the same
			// ParametrosWhere.
			q.setParametrosWhere(params);

			// Exceptions here are not caught, so they reach the caller unwrapped.
			return q;
		} finally {
			this.closeSession(session);
		}
	}

}
