/*
 * Builds, without running, a query listing Bd0211 rows with their Bd021 id, total, percentage and
 * value and the Ab20 code and name, for Bd02 rows whose month and year fall in a given range. The
 * bounds are converted by DBFunctions.getVlrNumMeses to compare with the SQL NUMMESES expression,
 * and the session is closed in finally before the Query is returned.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd0211DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.vo.spc.Bd02;

public class Bd0211DAO extends Bd0211DAOBase {

	public Query getLancamentosCCustoByPeriodo(int mesInicial, int mesFinal, int anoInicial, int anoFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd021id, bd0211total, bd0211percentual, bd0211valor, ab20codigo, ab20nome FROM Bd0211"
					+ " INNER JOIN Bd021 ON bd0211lctcusto = bd021id"
					+ " INNER JOIN Bd02 ON bd021lct = bd02id"
					+ " INNER JOIN Ab20 ON bd0211cc = ab20id"
					+ " WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal"
					+ " " + this.getWherePadrao("AND", Bd02.class)
					+ " ORDER BY bd021id, ab20codigo");
			
			// getVlrNumMeses takes (ano, mes) while NUMMESES takes (bd02mes, bd02ano), and the
			// method receives both months before both years, so keep each pairing intact when
			// editing.
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
			
			return query;
		} finally {
			this.closeSession(session);
		}
	}

}
