/*
 * Builds and runs queries over Ga10 rows, each scoped by a ga10agrup value, and selects them by
 * whether ga10dataout, ga10datain and ga10dtaprovout are set. Each method that reaches its query
 * opens a session, builds the query text, binds named parameters and closes the session in a
 * finally block. The find methods wrap any failure in a BancoDadosException with their own
 * message. Methods taking a ParametrosWhere splice its text into the query and then bind its
 * parameters on the same Query, so both calls need the same object. The two getCargas methods
 * return the prepared Query instead of its rows.
 */
package sam.dao.sge;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sge.base.Ga10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sge.Ga10;

/**
 * Adds queries on top of Ga10DAOBase, from which openSession and closeSession are inherited.
 */
public class Ga10DAO extends Ga10DAOBase {
	
	public Ga10DAO() { }
	
	/**
	 * Lists an agrup's rows whose ga10dataout and ga10dtaprovout are set but whose ga10datain is
	 * still null, with ga10num and ga10datacria inside inclusive BETWEEN ranges, ordered by
	 * ga10num. The LEFT JOIN to Aa30 keeps rows whose ga10userout has no match, giving a null
	 * aa30nome, while the INNER JOIN to Aa85 drops rows with no matching ga10veiculo.
	 */
	public ListResultSet findByAprovados(Long agrup, Integer numInicial, Integer numFinal, 
			Date dataInicial, Date dataFinal, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ga10id, ga10num, ga10datacria, ga10dataout, ga10horaout, ");
			hql.append("aa30nome, aa85codigo, aa85nome, ga10dtaprovout ");
			hql.append("FROM Ga10 ");
			hql.append("INNER JOIN Aa85 ON ga10veiculo = aa85id ");
			hql.append("LEFT JOIN Aa30 ON ga10userout = aa30id ");
			hql.append("WHERE ga10agrup = :agrup ");
			hql.append("AND ga10datain IS NULL ");
			hql.append("AND ga10dataout IS NOT NULL ");
			hql.append("AND ga10dtaprovout IS NOT NULL ");
			hql.append("AND ga10num BETWEEN :numInicial AND :numFinal ");
			hql.append("AND ga10datacria BETWEEN :dataInicial AND :dataFinal ");
			// The caller's filter text goes after the fixed conditions, joined with AND; its
			// placeholders are bound by setParametrosWhere below, so dropping either call leaves
			// the query and its parameters out of step.
			hql.append(where.getWhere("AND"));
			hql.append(" ORDER BY ga10num");
			Query query = session.createQuery(hql.toString());
			query.setParametro("agrup", agrup);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os check-outs que foram aprovados.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Same shape as findByAprovados, but for rows whose ga10dtaprovout is still null. The INNER
	 * JOIN to Ga104 through ga104carga keeps only rows that have a Ga104 entry for idUsuario with
	 * a null ga104data.
	 */
	public ListResultSet findByUsuarioAndNaoAprovados(Long agrup, Long idUsuario, Integer numInicial, Integer numFinal, 
			Date dataInicial, Date dataFinal, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ga10id, ga10num, ga10datacria, ga10dataout, ga10horaout, ");
			hql.append("aa30nome, aa85codigo, aa85nome ");
			hql.append("FROM Ga10 ");
			hql.append("INNER JOIN Aa85 ON ga10veiculo = aa85id ");
			hql.append("INNER JOIN Ga104 ON ga10id = ga104carga ");
			hql.append("LEFT JOIN Aa30 ON ga10userout = aa30id ");
			hql.append("WHERE ga10agrup = :agrup ");
			hql.append("AND ga10datain IS NULL ");
			hql.append("AND ga10dataout IS NOT NULL ");
			hql.append("AND ga10dtaprovout IS NULL ");
			hql.append("AND ga104data IS NULL ");
			hql.append("AND ga104user = :idUsuario ");
			hql.append("AND ga10num BETWEEN :numInicial AND :numFinal ");
			hql.append("AND ga10datacria BETWEEN :dataInicial AND :dataFinal ");
			hql.append(where.getWhere("AND"));
			hql.append(" ORDER BY ga10num");
			Query query = session.createQuery(hql.toString());
			query.setParametro("agrup", agrup);
			query.setParametro("idUsuario", idUsuario);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os check-outs que ainda n\u00e3o foram aprovados pelo usu\u00e1rio informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns null for a null agrup without opening a session. Otherwise lists the agrup's rows
	 * whose ga10dataout is still null, with their Aa85 fields.
	 */
	public ListResultSet findCargasAguardandoCheckOut(Long agrup) throws BancoDadosException {
		if (agrup == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga10datacria " +
					"FROM Ga10 " +
					"INNER JOIN Aa85 ON ga10veiculo = aa85id " +
					"WHERE ga10agrup = :agrup " +
					"AND ga10dataout IS NULL " +
					"ORDER BY ga10num");
			query.setParametro("agrup", agrup);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter cargas aguardando check-out.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns null for a null agrup. Otherwise lists rows that have ga10dataout but no ga10datain,
	 * including the ga10dtaprovout and ga10dataretp/ga10horaretp columns.
	 */
	public ListResultSet findCargasAguardandoCheckIn(Long agrup) throws BancoDadosException {
		if (agrup == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga10datacria, " +
					"ga10dataout, ga10horaout, ga10dtaprovout, ga10dataretp, ga10horaretp " +
					"FROM Ga10 " +
					"INNER JOIN Aa85 ON ga10veiculo = aa85id " +
					"WHERE ga10agrup = :agrup " +
					"AND ga10dataout IS NOT NULL " +
					"AND ga10datain IS NULL " +
					"ORDER BY ga10num");
			query.setParametro("agrup", agrup);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter cargas aguardando check-in.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns null for a null agrup. Otherwise lists rows whose ga10datain is set, narrowed by the
	 * caller's filter and an inclusive ga10datacria range, with the highest ga10num first.
	 */
	public ListResultSet findCargasConcluidasBetweenVeiculoBetweenData(Long agrup, ParametrosWhere where, 
			Date dataInicial, Date dataFinal) throws BancoDadosException {
		if (agrup == null) return null;
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga10datacria, " +
					"ga10datain, ga10horain, ga10dataretr, ga10horaretr, ga10motorista, " +
					"ga10kmout, ga10kmin, ga10dataout, ga10horaout " +
					"FROM Ga10 " +
					"INNER JOIN Aa85 ON ga10veiculo = aa85id " +
					"WHERE ga10agrup = :agrup " +
					"AND ga10datain IS NOT NULL ");
			// The trailing space keeps the filter text from running into the following AND.
			sql.append(where.getWhere("AND") + " ");
			sql.append("AND ga10datacria BETWEEN :dataInicial AND :dataFinal ");
			sql.append("ORDER BY ga10num DESC");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("agrup", agrup);
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter cargas concluídas no intervalo de veículo e data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Like findCargasConcluidasBetweenVeiculoBetweenData but with fewer columns and ascending
	 * ga10num order. It also drops any row that has a Ga102 entry whose ga102entrega is 0.
	 */
	public ListResultSet findCargasConcluidasCompletasBetweenVeiculoBetweenData(Long agrup, ParametrosWhere where,
			Date dataInicial, Date dataFinal) throws BancoDadosException {
		if (agrup == null) return null;
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga10datacria, ");
			sql.append("ga10datain, ga10horain, ga10dataretr, ga10horaretr, ga10motorista ");
			sql.append("FROM Ga10 ");
			sql.append("INNER JOIN Aa85 ON ga10veiculo = aa85id ");
			sql.append("WHERE ga10agrup = :agrup ");
			sql.append("AND ga10datain IS NOT NULL ");
			// The subquery is correlated on ga10id, so one Ga102 row with ga102entrega = 0 is
			// enough to exclude its Ga10 row. A Ga10 row with no Ga102 rows at all yields an empty
			// subquery and is kept.
			sql.append("AND ga10id NOT IN (SELECT ga102carga FROM Ga102 WHERE ga102carga = ga10id AND ga102entrega = 0) ");
			sql.append(where.getWhere("AND") + " ");
			sql.append("AND ga10datacria BETWEEN :dataInicial AND :dataFinal ");
			sql.append("ORDER BY ga10num");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("agrup", agrup);
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter cargas concluídas (completas) no intervalo de veículo e data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Yields the next number to use rather than the current maximum: MAX(ga10num) over the agrup
	 * plus one, or 1 when the agrup has no rows and MAX is null. For example, a largest ga10num of
	 * 41 returns 42.
	 */
	public Integer findUltimoNumCarga(Long agrup) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ga10num) FROM Ga10 WHERE ga10agrup = :agrup ");
			query.setParametro("agrup", agrup);
			
			Integer ultimoNum = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return ultimoNum == null ? 1 : ultimoNum.intValue() + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último número de carga.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns null for a null agrup. Otherwise returns the Ga10 entity for that agrup and
	 * ga10veiculo with neither ga10dataout nor ga10datain set. Ordering by ga10num descending and
	 * then keeping one row selects the highest-numbered match.
	 */
	public Ga10 findCargaNumMaiorByVeiculoSemCheckOutSemCheckIn(Long agrup, Long idAa85) throws BancoDadosException {
		if (agrup == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ga10 WHERE ga10agrup = :agrup AND ga10veiculo = :idAa85 " +
					"AND ga10dataout IS NULL " +
					"AND ga10datain IS NULL " +
					"ORDER BY ga10num DESC");
			query.setMaxResults(1);
			query.setParametro("agrup", agrup);
			query.setParametro("idAa85", idAa85);
			return (Ga10) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter carga com maior número do veículo sem check-out e sem check-in.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Prepares, without running, a query for an agrup's rows in inclusive ga10num and ga10datacria
	 * ranges, joined to Aa85 and, by ga10userout, to Aa30 as aa30out. Four subqueries total
	 * ea01vlr columns over the Ea01 rows linked through Ga102. Unlike the find methods it has no
	 * catch, so a failure reaches the caller unwrapped.
	 */
	public Query getCargasBetweenNumeroBetweenData(Long agrup, Integer numInicial, Integer numFinal,
			Date dataInicial, Date dataFinal, int tipo1, int tipo2, int tipo3, int tipo4, int filtroAprov) {
		Session session = null;
		try {
			session = openSession();
			// filtroAprov: 0 = not approved, 1 = approved, 2 or more = no filter
			String aprov = "";
			// A negative filtroAprov also reaches the else branch, so -1 filters on ga10dtaprovout
			// IS NOT NULL, just like 1.
			if (filtroAprov < 2) {
				if (filtroAprov == 0) {
					aprov = " AND ga10dtaprovout IS NULL ";
				} else {
					aprov = " AND ga10dtaprovout IS NOT NULL ";
				}
			}
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ga10id, ga10num, ga10datacria, aa85placa, aa85ufplaca, ");
			hql.append("aa85codigo, aa85nome, aa85capac, aa30out.aa30nome As nomeout, ");
			hql.append("ga10dataout, ga10horaout, ga10dataretp, ga10horaretp, ga10motorista, ");
			hql.append("ga10cpf, ga10orienta, ga10kmout, ga10dtaprovout, ");
			// Each tipo value is appended to the column name, so tipo1 = 3 sums ea01vlr3 into
			// valor1; the tipo values choose columns and are not bound as parameters. A row with
			// no linked Ea01 rows gets a null sum.
			hql.append("(SELECT SUM(ea01vlr").append(tipo1).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor1, ");
			hql.append("(SELECT SUM(ea01vlr").append(tipo2).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor2, ");
			hql.append("(SELECT SUM(ea01vlr").append(tipo3).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor3, ");
			hql.append("(SELECT SUM(ea01vlr").append(tipo4).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor4 ");
			hql.append("FROM Ga10 ");
			hql.append("INNER JOIN Aa85 ON ga10veiculo = aa85id ");
			hql.append("LEFT JOIN Aa30 aa30out ON ga10userout = aa30out.aa30id ");
			hql.append("WHERE ga10agrup = :agrup AND ga10num BETWEEN :numInicial AND :numFinal ");
			hql.append("AND ga10datacria BETWEEN :dataInicial AND :dataFinal ");
			// aprov is empty when filtroAprov is 2 or more, so the query carries no ga10dtaprovout
			// condition.
			hql.append(aprov);
			hql.append(" ORDER BY ga10num");
			Query query = session.createQuery(hql.toString());
			query.setParametro("agrup", agrup);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Extends getCargasBetweenNumeroBetweenData in two ways. It joins Aa30 a second time, as
	 * aa30in by ga10userin, to add nomein and the ga10datain, ga10horain, ga10dataretr,
	 * ga10horaretr and ga10kmin columns. It also applies the caller's ParametrosWhere before the
	 * approval condition.
	 */
	public Query getCargasBetweenNumeroBetweenDataBetweenVeiculo(Long agrup, Integer numInicial, Integer numFinal,
			Date dataInicial, Date dataFinal, ParametrosWhere where, int tipo1, int tipo2, int tipo3, int tipo4, int filtroAprov) {
		Session session = null;
		try {
			session = openSession();
			// filtroAprov: 0 = not approved, 1 = approved, 2 or more = no filter
			String aprov = "";
			if (filtroAprov < 2) {
				if (filtroAprov == 0) {
					aprov = " AND ga10dtaprovout IS NULL ";
				} else {
					aprov = " AND ga10dtaprovout IS NOT NULL ";
				}
			}
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ga10id, ga10num, ga10datacria, aa85placa, aa85ufplaca, ");
			hql.append("aa85codigo, aa85nome, aa85capac, aa30out.aa30nome As nomeout, ");
			hql.append("ga10dataout, ga10horaout, ga10dataretp, ga10horaretp, ga10motorista, ");
			hql.append("ga10cpf, ga10orienta, aa30in.aa30nome As nomein, ga10datain, ga10horain, ");
			hql.append("ga10dataretr, ga10horaretr, ga10kmout, ga10kmin, ga10dtaprovout, ");
			// Columns are chosen by the tipo values as in getCargasBetweenNumeroBetweenData: tipo2
			// = 1 puts SUM(ea01vlr1) into valor2.
			hql.append("(SELECT SUM(ea01vlr").append(tipo1).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor1, ");
			hql.append("(SELECT SUM(ea01vlr").append(tipo2).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor2, ");
			hql.append("(SELECT SUM(ea01vlr").append(tipo3).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor3, ");
			hql.append("(SELECT SUM(ea01vlr").append(tipo4).append(") FROM Ea01 INNER JOIN Ga102 ON ga102doc = ea01id WHERE ga102carga = ga10id) As valor4 ");
			hql.append("FROM Ga10 ");
			hql.append("INNER JOIN Aa85 ON ga10veiculo = aa85id ");
			hql.append("LEFT JOIN Aa30 aa30out ON ga10userout = aa30out.aa30id ");
			hql.append("LEFT JOIN Aa30 aa30in ON ga10userin = aa30in.aa30id ");
			hql.append("WHERE ga10agrup = :agrup AND ga10num BETWEEN :numInicial AND :numFinal ");
			hql.append("AND ga10datacria BETWEEN :dataInicial AND :dataFinal ");
			hql.append(where.getWhere("AND"));
			hql.append(aprov);
			hql.append(" ORDER BY ga10num");
			Query query = session.createQuery(hql.toString());
			query.setParametro("agrup", agrup);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(where);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
