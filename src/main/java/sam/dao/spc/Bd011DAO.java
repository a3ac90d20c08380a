/*
 * Queries linking Bd011 rows to their Bd01 parent, each in its own session that is closed in
 * finally. One method returns the cost centres and percentages for a phase and origin. The other
 * builds a report Query from caller-supplied filters.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.spc.Bd01;

public class Bd011DAO extends Bd011DAOBase {

	public ListResultSet findCCustosBd011sByFaseAndOrigem(int faseSPL, int origemBd011) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();

			// The inner join keeps only Bd011 rows whose Bd01 parent exists, and bd01di IS NULL
			// further restricts those parents. The inherited getWherePadrao adds its condition for
			// Bd01.
			Query q = session.createQuery("SELECT bd011cc, bd011percentual FROM Bd011 INNER JOIN Bd01 ON bd01id = bd011custo " +
								  		  "WHERE bd01fase = :faseBd01 AND bd011origem = :origemBd011 AND bd01di IS NULL " + this.getWherePadrao("AND",Bd01.class) + "ORDER BY bd011cc");

			q.setParametro("faseBd01",faseSPL);
			q.setParametro("origemBd011",origemBd011);

			return q.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar centros de custo por fase e origem.", e);
		} finally{
			closeSession(session);
		}
	}

	public Query getCCustoByBetweenCusto(ParametrosWhere params) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The connector is chosen from the caller's filter. For example, if getWhere("WHERE")
			// trims to an empty string, getWherePadrao is given WHERE; otherwise it is given AND.
			Query q = session.createQuery(  "SELECT bd01codigo, ab20codigo, ab20nome, bd011percentual "+
											"FROM Bd011 "+
											"INNER JOIN Bd01 ON bd01id = bd011custo "+
											"INNER JOIN Ab20 ON ab20id = bd011cc "+
											params.getWhere("WHERE")+
											this.getWherePadrao(params.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND",Bd01.class)+ " ORDER BY bd01codigo, ab20codigo");

			q.setParametrosWhere(params);

			// There is no catch here, so a failure while building the query propagates unwrapped
			// rather than as a BancoDadosException.
			return q;
		} finally {
			closeSession(session);
		}
	}

}
