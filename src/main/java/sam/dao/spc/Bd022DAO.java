/*
 * Period queries over Bd022 rows joined to their Bd02 header and to Ab50/Aa50 item data. Two
 * methods return an unexecuted Query whose session is already closed in finally and whose errors
 * are not wrapped; the third runs an aggregate and returns its ListResultSet, wrapping failures in
 * BancoDadosException. Every method converts its month and year bounds through
 * DBFunctions.getVlrNumMeses to compare against NUMMESES(bd02mes, bd02ano).
 */
package sam.dao.spc;

import sam.dao.spc.base.Bd022DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.spc.Bd02;

public class Bd022DAO extends Bd022DAOBase {

	/**
	 * Produces one row per Bd0221 cost entry of each Bd022 row in the period, so a Bd022 row
	 * repeats once per cost; the LEFT JOIN to Ab20 keeps rows with no matching bd022cc, leaving
	 * ab20id, ab20codigo and ab20nome null. Ordering by bd02id, phase, mps, item code, Ab20 code
	 * and cost code keeps the repeated rows together.
	 */
	public Query getLancamentosItensByPeriodo(int mesInicial, int mesFinal, int anoInicial, int anoFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd02id, bd022id, bd022fase, ab20id, ab20codigo, ab20nome, ab50mps, ab50codigo, aa50na, ab50umu, bd022producao, bd022minutos, bd022variavel, bd01codigo, bd01nome, bd0221fixo FROM Bd022"
					+ " INNER JOIN Bd0221 ON bd0221lctitem = bd022id"
					+ " INNER JOIN Bd01 ON bd0221custo = bd01id"
					+ " INNER JOIN Bd02 ON bd022lct = bd02id"
					+ " INNER JOIN Ab50 ON bd022item = ab50id"
					+ " INNER JOIN Aa50 ON ab50item = aa50id"
					+ " LEFT JOIN Ab20 ON bd022cc = ab20id"
					+ " WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal"
					+ " " + this.getWherePadrao("AND", Bd02.class)
					+ " ORDER BY bd02id, bd022fase, ab50mps, ab50codigo, ab20codigo, bd01codigo");
			
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
			
			return query;
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Filters by period, by a phase range inclusive at both ends, by the ab50mps values in the mps
	 * array and by the caller's extra conditions; results are ordered by phase, mps and item, then
	 * by year and month.
	 */
	public Query getLancamentosByItensAndPeriodoAndFase(Integer[] mps, ParametrosWhere where, int mesInicial, int mesFinal, int anoInicial, int anoFinal, int faseInicial, int faseFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT bd02ano, bd02mes, bd022id, bd022fase, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, bd022producao, bd022variavel FROM Bd022"
					+ " INNER JOIN Bd02 ON bd022lct = bd02id"
					+ " INNER JOIN Ab50 ON bd022item = ab50id"
					+ " INNER JOIN Aa50 ON ab50item = aa50id"
					+ " WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal"
					+ " AND bd022fase BETWEEN :faseInicial AND :faseFinal"
					+ " AND ab50mps IN (:mps)"
					+ " " + where.getWhere("AND")
					+ this.getWherePadrao("AND", Bd02.class)
					+ " ORDER BY bd022fase, ab50mps, ab50codigo, bd02ano, bd02mes");
			
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
			query.setParametro("faseInicial", faseInicial);
			query.setParametro("faseFinal", faseFinal);
			// The array supplies the IN list values, and setParametrosWhere then binds the
			// conditions that where.getWhere("AND") added to the SQL.
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);
			
			return query;
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Totals bd022producao per phase and item over the period, aliasing the sum back to the column
	 * name so the result can be read as bd022producao. The parameters come as both years, then
	 * both months.
	 */
	public ListResultSet findDadosDosLancamentosBd022sByPeriodo(int anoInicial, int anoFinal, int mesInicial, int mesFinal) throws BancoDadosException {
		Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery("SELECT bd022fase, ab50id, ab50codigo, aa50na, ab50umu, SUM(bd022producao) as bd022producao FROM Bd022"
            	+ " INNER JOIN Bd02 ON bd02id = bd022lct"
            	+ " INNER JOIN ab50 ON ab50id = bd022item"
            	+ " INNER JOIN aa50 ON aa50id = ab50item"
            	+ " WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal "
            	+ this.getWherePadrao("AND", Bd02.class)
            	+ "GROUP BY bd022fase, ab50id, ab50codigo, aa50na, ab50umu "
                + "ORDER BY bd022fase, ab50codigo");
            
            query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
            query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
            
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lançamentos dos itens por período.", e);
        } finally {
            this.closeSession(session);
        }
	}

}
