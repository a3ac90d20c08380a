/*
 * Reads projection rows from Ea20 for reports. Each method opens its own session, builds one SQL
 * string from item, entity, representative or period filters, binds named parameters and closes
 * the session in finally. Period filters compare NUMMESES(ea20mes, ea20ano) with bounds from
 * DBFunctions.getVlrNumMeses, which takes year before month. The single-year methods instead test
 * ea20ano and an ea20mes range directly. Each caller-supplied ParametrosWhere adds SQL text
 * through getWhere("AND") and is then passed to setParametrosWhere, so its text and its values
 * travel together. Every failure is rethrown as BancoDadosException with the cause attached.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea20;

public class Ea20DAO extends Ea20DAOBase {

	public Ea20DAO() {
		super();
	}

	/**
	 * Returns one row per item, month and year, with ea20qt summed as qtde and ea20valor as valor,
	 * so several Ea20 rows for the same item and month collapse into one. The Ab80 join follows
	 * ea20rep. Because mps is bound to an IN list, passing several values widens the set of
	 * ab50mps returned.
	 */
	public ListResultSet findItensProjetadosBetweenAnoMesBetweenItemBetweenEntidade(Integer mesAnoIni, Integer anoIni, Integer mesAnoFin, Integer anoFin, Integer[] mps,
			ParametrosWhere whereItem, ParametrosWhere whereEntidade) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder()
					.append("SELECT ab50mps, ab50codigo, aa50na, ab50umv, ea20ano, ea20mes, SUM(ea20qt) As qtde, SUM(ea20valor) As valor FROM Ea20 ")
					.append("INNER JOIN Ab80 ON ab80id = ea20rep ")
					.append("INNER JOIN Ab50 ON ea20item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ")
					.append("WHERE NUMMESES(ea20mes, ea20ano) >= :numMesesI AND NUMMESES(ea20mes, ea20ano) <= :numMesesF ")
					.append(whereEntidade.getWhere("AND"))
					.append(" AND ab50mps IN (:mps) ")
					.append(whereItem.getWhere("AND"))
					.append(getWherePadrao("AND")).append("GROUP BY ab50mps, ab50codigo, aa50na, ab50umv, ea20ano, ea20mes").toString());
			// Both bounds are inclusive (>= and <=), so a period whose start and end are the same
			// month still returns that month.
			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesAnoIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesAnoFin));
			query.setParametro("mps", mps);
			// Each ParametrosWhere whose getWhere text went into the SQL is also passed here,
			// keeping its placeholders and values paired.
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(whereItem);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens projetados no intervalo de ano, mês, item e entidade - Ea20.", e);
		} finally {
			// Runs on success and on failure, including when openSession itself threw and session
			// is still null.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Loads whole Ea20 entities for one year and an inclusive month range. Ab80 is joined twice,
	 * aliased rep through ea20rep and ent through ea20ent, so the two roles are separate joins in
	 * the same query. The mps array feeds an IN list on ab50mps.
	 */
	public List<Ea20> findByRepEntItens(Integer ano, ParametrosWhere whereRep, ParametrosWhere whereEnt, Integer[] mps, ParametrosWhere whereItens, Integer mesIni, Integer mesFin)
			throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder().append("SELECT * FROM Ea20 ").append("INNER JOIN Ab80 as rep ON rep.ab80id = ea20rep ")
					.append("INNER JOIN Ab80 as ent ON ent.ab80id = ea20ent ").append("INNER JOIN Ab50 ON ab50id = ea20item ")
					.append("WHERE ea20ano = :ano AND ea20mes BETWEEN :mesIni AND :mesFin AND ab50mps IN (:mps) ").append(whereRep.getWhere("AND"))
					.append(whereEnt.getWhere("AND"))
					.append(whereItens.getWhere("AND")).append(getWherePadrao("AND")).toString());
			query.setParametro("ano", ano);
			query.setParametro("mesIni", mesIni);
			query.setParametro("mesFin", mesFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereRep);
			query.setParametrosWhere(whereItens);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções intervalos de chave única - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Loads Ea20 entities whose month and year fall in the period and whose representative matches
	 * whereRep. Because the Aa80 join through ab80ent is an inner join, rows whose Ab80 has no
	 * matching Aa80 drop out.
	 */
	public List<Ea20> findByAnoMesBetweenRep(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin, ParametrosWhere whereRep) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder().append("SELECT * FROM Ea20 ").append("INNER JOIN Ab80 ON ab80id = ea20rep ").append("INNER JOIN Aa80 ON aa80id = ab80ent ")
					.append("WHERE NUMMESES(ea20mes, ea20ano) >= :numMesesI AND NUMMESES(ea20mes, ea20ano) <= :numMesesF ")
					.append(whereRep.getWhere("AND")).append(getWherePadrao("AND")).toString());
			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesFin));
			query.setParametrosWhere(whereRep);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por ano, mês e representantes - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Single-representative variant: filters by ea20rep equal to ab80id and an inclusive month
	 * range within one year, with no caller-supplied ParametrosWhere.
	 */
	public List<Ea20> findByAnoMesRep(Integer ano, Integer mesIni, Integer mesFin, Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder().append("SELECT * FROM Ea20 ").append("INNER JOIN Ab80 ON ab80id = ea20rep ").append("INNER JOIN Aa80 ON aa80id = ab80ent ")
					.append("WHERE ea20ano = :ano AND ea20mes BETWEEN :mesI AND :mesF AND ea20rep = :idAb80 ")
					.append(getWherePadrao("AND")).toString());
			query.setParametro("ano", ano);
			query.setParametro("mesI", mesIni);
			query.setParametro("mesF", mesFin);
			query.setParametro("idAb80", ab80id);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por ano, mês e representante - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns unaggregated rows, one per Ea20 record, with item code and Aa50 description. They
	 * are sorted by ab50mps, ab50codigo, year and month, so a caller can walk each item's months
	 * in order.
	 */
	public ListResultSet findByPeriodoAndItens(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin, Integer[] mps, ParametrosWhere w) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder().append("SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ea20mes, ea20ano, ea20qt, ea20valor FROM Ea20 ")
					.append("INNER JOIN Ab50 ON ab50id = ea20item ").append("INNER JOIN Aa50 ON aa50id = ab50item ")
					.append("WHERE NUMMESES(ea20mes, ea20ano) BETWEEN :numMesesI AND :numMesesF ").append("AND ").append("ab50mps IN (:mps) ")
					.append(w.getWhere("AND")).append(getWherePadrao("AND")).append(" ORDER BY ab50mps, ab50codigo, ea20ano, ea20mes").toString());
			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesFin));
			query.setParametro("mps", mps);
			query.setParametrosWhere(w);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por período e itens - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Like findByPeriodoAndItens, but joins Ab80 through ea20ent and then Aa80, adding ab80codigo
	 * and aa80na to each row, and takes four independent filter sets. It has no ORDER BY, so the
	 * database decides the row order.
	 */
	public ListResultSet findByPeriodoAndItensAndEntidades(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin, Integer[] mps, ParametrosWhere whereItens, ParametrosWhere whereEntidade,
			ParametrosWhere whereRep, ParametrosWhere whereReg) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery(new StringBuilder()
					.append("SELECT ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ea20mes, ea20ano, ea20qt, ea20valor FROM Ea20 ")

					.append("INNER JOIN Ab50 ON ab50id = ea20item ")

					.append("INNER JOIN Aa50 ON aa50id = ab50item ")

					.append("INNER JOIN Ab80 ON ab80id = ea20ent ")

					.append("INNER JOIN Aa80 ON ab80ent = aa80id ")

					.append("WHERE NUMMESES(ea20mes, ea20ano) BETWEEN :numMesesI AND :numMesesF ").append("AND ").append("ab50mps IN (:mps) ")

					.append(whereItens.getWhere("AND"))

					.append(whereEntidade.getWhere("AND"))

					.append(whereRep.getWhere("AND")).append(whereReg.getWhere("AND")).append(getWherePadrao("AND"))

					.toString());

			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesFin));
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereItens);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(whereRep);
			query.setParametrosWhere(whereReg);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por período e itens - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Representative counterpart of findByPeriodoAndItensAndEntidades: Ab80 is reached through
	 * ea20rep. Aa64 is a LEFT JOIN on aa80regiao, so rows with no matching Aa64 are still returned
	 * when no filter tests Aa64 columns.
	 */
	public ListResultSet findByPeriodoAndItensAndRepresentantes(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin, Integer[] mps, ParametrosWhere w, ParametrosWhere ww, ParametrosWhere ww2)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder()
					.append("SELECT ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ea20mes, ea20ano, ea20qt, ea20valor FROM Ea20 ")
					.append("INNER JOIN Ab50 ON ab50id = ea20item ").append("INNER JOIN Aa50 ON aa50id = ab50item ")
					.append("INNER JOIN Ab80 ON ab80id = ea20rep ").append("INNER JOIN Aa80 ON aa80id = ab80ent ")
					.append("LEFT JOIN Aa64 ON aa64id = aa80regiao ")

					.append("WHERE NUMMESES(ea20mes, ea20ano) BETWEEN :numMesesI AND :numMesesF ").append("AND ")
					.append("ab50mps IN (:mps) ")
					.append(w.getWhere("AND")).append(ww.getWhere("AND")).append(ww2.getWhere("AND")).append(getWherePadrao("AND")).toString());
			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesFin));
			query.setParametro("mps", mps);
			query.setParametrosWhere(w);
			query.setParametrosWhere(ww);
			query.setParametrosWhere(ww2);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por período, itens e representantes - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Totals ea20qt per item over the whole period for a single ab50mps value, matched by equality
	 * rather than IN. Grouping leaves out month and year, so each item yields one quantidade row.
	 * Ab80 is joined twice, as ab80entidade through ea20ent and as ab80representante through
	 * ea20rep, so both roles can be filtered in one query.
	 */
	public ListResultSet findBetweenEntidadeBetweenRepresentanteBetweenItemBetweenPeriodo(Integer mps, ParametrosWhere entidade, ParametrosWhere representante, ParametrosWhere item,
			Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder().append("SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu, SUM(ea20qt) As quantidade ").append("FROM Ea20 ")
					.append("INNER JOIN Ab50 ON ab50id = ea20item ").append("INNER JOIN Aa50 ON aa50id = ab50item ").append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea20ent ")
					.append("INNER JOIN Ab80 ab80representante ON ab80representante.ab80id = ea20rep ")
					.append("WHERE NUMMESES(ea20mes, ea20ano) BETWEEN :numMesesI AND :numMesesF ").append("AND ").append("ab50mps = :mps ").append(entidade.getWhere("AND"))
					.append(representante.getWhere("AND")).append(item.getWhere("AND")).append(getWherePadrao("AND"))
					.append("GROUP BY ab50id, ab50mps, ab50codigo, aa50na, ab50umu").toString());
			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesFin));
			query.setParametro("mps", mps);
			query.setParametrosWhere(entidade);
			query.setParametrosWhere(representante);
			query.setParametrosWhere(item);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por entidades, representantes, itens e período - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Takes no filters beyond the period and getWherePadrao. It sums ea20qt per item across every
	 * Ea20 row in range, ordered by ab50mps and then ab50codigo.
	 */
	public ListResultSet findByPeriodoItensAgrupados(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					new StringBuilder().append("SELECT ab50id, ab50mps, ab50codigo, SUM(ea20qt) As qtde FROM Ea20 INNER JOIN Ab50 ON ea20item = ab50id").append(" WHERE NUMMESES(ea20mes, ea20ano) BETWEEN :numMesesI AND :numMesesF ").append(getWherePadrao("AND"))
							.append(" GROUP BY ab50id, ab50mps, ab50codigo ORDER BY ab50mps, ab50codigo").toString());
			query.setParametro("numMesesI", DBFunctions.getVlrNumMeses(anoIni, mesIni));
			query.setParametro("numMesesF", DBFunctions.getVlrNumMeses(anoFin, mesFin));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar projeções por período com itens agrupados - Ea20.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
