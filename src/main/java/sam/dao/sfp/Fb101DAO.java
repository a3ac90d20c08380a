/*
 * Builds, without running it, a query over Fb101 rows joined to their Fb10 record, the Ab83
 * worker, its Ab20 and Ab98 rows, and the Ab93 row that fb101eve points to. Rows are filtered by
 * an fb10dtferias range and by the caller's worker and whereCentroCusto conditions, and the Query
 * is handed back with every parameter bound.
 */
package sam.dao.sfp;

import java.util.Date;

import sam.dao.sfp.base.Fb101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb10;

public class Fb101DAO extends Fb101DAOBase {

	/**
	 * Retorna registros de calculo das ferias com base no periodo.
	 * 
	 * @param whereTrabalhador
	 * @param whereCentroCusto
	 * @param dataInicial
	 * @param dataFinal
	 * @return
	 * @throws BancoDadosException
	 */
	public Query getFb101sByTrabalhadorAndCCAndBetweenData(ParametrosWhere whereTrabalhador,
			ParametrosWhere whereCentroCusto, Date dataInicial, Date dataFinal)
					throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb101 ");
			sql.append("INNER JOIN Fb10 ON fb10id = fb101ferias ");
			sql.append("INNER JOIN Ab83 ON ab83id = fb10trab ");
			sql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			sql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			sql.append("INNER JOIN Ab93 ON ab93id = fb101eve ");
			// BETWEEN includes both ends of the range, and rows whose fb101valor is zero or
			// negative are dropped.
			sql.append("WHERE fb10dtferias BETWEEN :dtInicial AND :dtFinal AND fb101valor > 0 ");
			sql.append(whereTrabalhador.getWhere("AND"));
			sql.append(whereCentroCusto.getWhere("AND"));
			sql.append(getWherePadrao("AND", Fb10.class));
			sql.append(" ORDER BY ab93codigo");
			Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(whereTrabalhador);
			query.setParametrosWhere(whereCentroCusto);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			// The query is returned unexecuted, and the finally block still closes the session
			// before control reaches the caller.
			return query;
		} finally {
			closeSession(session);
		}
	}
}
