/*
 * Builds, without running, a query listing Bd0212 rows with their Bd021 id, total, percentage and
 * value and the Ab21 code and name reached through bd0212cta, limited to Bd02 rows in a month/year
 * range. The session is closed in finally before the Query is returned, and failures are not
 * wrapped.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd0212DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.vo.spc.Bd02;

public class Bd0212DAO extends Bd0212DAOBase {

	public Query getLancamentosContasContabeisByPeriodo(int mesInicial, int mesFinal, int anoInicial, int anoFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd021id, bd0212total, bd0212percentual, bd0212valor, ab21codigo, ab21nome FROM Bd0212"
					+ " INNER JOIN Bd021 ON bd0212lctcusto = bd021id"
					+ " INNER JOIN Bd02 ON bd021lct = bd02id"
					+ " INNER JOIN Ab21 ON bd0212cta = ab21id"
					+ " WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal"
					+ " " + this.getWherePadrao("AND", Bd02.class) 
					+ " ORDER BY bd021id, ab21codigo");
			
			// Year comes first for getVlrNumMeses but second in NUMMESES(bd02mes, bd02ano); the
			// method's parameters list both months before both years.
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
			
			return query;
		} finally {
			this.closeSession(session);
		}
	}

}
