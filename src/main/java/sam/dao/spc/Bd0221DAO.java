/*
 * Two read queries over Bd0221 rows: a listing of the Bd01 costs and bd0221fixo amounts for one
 * Bd022 row, and a sum of bd0221fixo across a phase, an item and a month range. Both open and
 * close their own session and wrap failures in BancoDadosException.
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd0221DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd02;

public class Bd0221DAO extends Bd0221DAOBase {

	/**
	 * Rows are ordered by bd01codigo; entries whose cost row the Bd01 standard filter excludes are
	 * dropped along with the inner join.
	 */
	public ListResultSet findItensCustosByIdLctoItem(Long idBd022) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd0221lctitem, bd01codigo, bd01nome, bd0221fixo FROM Bd0221"
					+ " INNER JOIN Bd01 ON bd0221custo = bd01id"
					+ " WHERE bd0221lctitem = :idBd022"
					+ " " + this.getWherePadrao("AND", Bd01.class)
					+ " ORDER BY bd01codigo");
			
			query.setParametro("idBd022", idBd022);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os valores dos custos por lcto de item.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Parameter order here is fase, item, then both years before both months, which differs from
	 * the month-first order of the Bd022DAO period queries, so check call sites when editing. SQL
	 * SUM over zero matching rows is NULL, so a period without entries does not produce zero.
	 */
	public Decimal findTotalCustoFixoByFaseAndIdItemAndPeriodo(int fase, Long idAb50, int anoInicial, int anoFinal, int mesInicial, int mesFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT SUM(bd0221fixo) FROM Bd0221"
					+ " INNER JOIN Bd022 ON bd022id = bd0221lctitem"
					+ " INNER JOIN Bd02 ON bd02id = bd022lct"
					+ " WHERE bd022fase = :fase"
					+ " AND bd022item = :idAb50"
					+ " AND NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal"
					+ " " + this.getWherePadrao("AND", Bd02.class));
			
			query.setParametro("fase", fase);
			query.setParametro("idAb50", idAb50);
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
			
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar total do custo fixo por fase, item e período.", e);
		} finally {
			this.closeSession(session);
		}
	}

}
