/*
 * Reads Fb01 payroll value records, and rows joined from related tables, for lookups, paging,
 * closing and cancelling calculations, reports, and filings such as RAIS, DIRF, SEFIP, MANAD,
 * HomologNet and eSocial. Each method opens its own session, builds one SQL string with named
 * placeholders, binds values by name, runs it through getUniqueResult, getList or
 * getListResultSet, and closes the session in a finally block, so no session outlives a call. Any
 * exception, including one raised while the SQL string is being built, is rethrown as
 * BancoDadosException with a message naming that lookup. A ParametrosWhere filter adds SQL through
 * getWhere, and its values must then be bound through setParametrosWhere on the same query.
 */
package sam.dao.sfp;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb01;

/**
 * Queries whose WHERE already holds a condition pass AND to getWherePadrao. Those with no other
 * condition pass WHERE. The word given always matches what precedes the inherited filter.
 */
public class Fb01DAO extends Fb01DAOBase {

	/**
	 * Loads one Fb01 by primary key. setMaxResults(1) caps the read at a single row, and
	 * getUniqueResult maps that row to the entity.
	 */
	public Fb01 findFb01ById(Long fb01id) throws BancoDadosException {

		// Declared outside the try so the finally block can reach it; it stays null if openSession
		// throws.
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " WHERE fb01id = :idFb01 " + getWherePadrao("AND"));

			query.setParametro("idFb01", fb01id);
			query.setMaxResults(1);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valor a partir do id.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns one page of Fb01 rows: maxResults bounds the page size and firstResult is the
	 * offset, passed together with the column fb01id. findCountFb01s applies the same default
	 * filter, so it gives the total behind these pages. For example, 45 rows with maxResults 20
	 * give three pages at offsets 0, 20 and 40.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findAllFb01sPaginado(int firstResult,
			int maxResults) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01 "
					+ getWherePadrao("WHERE"));

			query.setMaxResults(maxResults);
			query.setFirstResult(firstResult, "fb01id");

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivos de valores.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Counts the rows the paging method can reach. The count is read as LONG, while the existence
	 * checks further down read INTEGER.
	 */
	public Long findCountFb01s() throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT COUNT(*) FROM Fb01 "
					+ getWherePadrao("WHERE"));

			return (Long) query.getUniqueResult(MultiSQLType.LONG);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivos de valores.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the salary from the worker's latest calculation on or before data: rows are sorted
	 * by fb01dtcalc descending and only the first is kept. For example, with calculations in
	 * January and March and data in February, the January salary is returned. Unlike
	 * findFb01SalarioByIdTrabalhadorAndMesAno, this method substitutes no zero when nothing
	 * matches.
	 */
	public Decimal findFb01ValorSalarioByData(Long ab83id, Date data)
			throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT fb01salvlr FROM Fb01"
					+ " WHERE fb01trab = :idTrab AND fb01dtcalc <= :data "
					+ getWherePadrao("AND") + "ORDER BY fb01dtcalc DESC");

			query.setParametro("idTrab", ab83id);
			query.setParametro("data", data);
			query.setMaxResults(1);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar salário do trabalhador.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists a worker's records of types 3 and 5 tied to one vacation id, oldest calculation first.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByTrabalhadorAndFerias(Long idTrab,
			Long idFerias) throws BancoDadosException {

		List<Fb01> listaFb01 = null;
		Session session = null;

		// A null worker id or vacation id returns null before any session is opened, so callers
		// receive null rather than a list.
		if (idTrab == null) {
			return null;
		}

		if (idFerias == null) {
			return null;
		}

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " WHERE fb01trab = :idTrab AND fb01ferias = :idFerias AND fb01tipo IN (3, 5) "
					+ getWherePadrao("AND") + "ORDER BY fb01dtcalc");

			query.setParametro("idTrab", idTrab);
			query.setParametro("idFerias", idFerias);

			listaFb01 = query.getList(MultiSQLType.ENTIDADE);

			return listaFb01;
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivos de valores por trabalhador e férias.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/*
	 * Obtem a lista de Fb01 pelo trabalhador, data e tipo de cálculo
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByTrabalhadorAndDataAndTipo(
			ParametrosWhere parametrosWhereAb83, Date dtCalculo,
			int tipoCalculo) throws BancoDadosException {

		// The caller's ParametrosWhere supplies SQL through getWhere and its values through
		// setParametrosWhere. A null argument fails inside the try and surfaces as
		// BancoDadosException. Only records whose calculation date equals dtCalculo exactly and
		// whose type equals tipoCalculo are returned. They are joined with Ab83 so the worker
		// filter can test that table's columns.
		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT * FROM Fb01 INNER JOIN Ab83 ON ab83id = fb01trab "
							+ "WHERE fb01dtcalc = :dtCalculo AND fb01tipo = :tipo "
							+ parametrosWhereAb83.getWhere("AND")
							+ getWherePadrao("AND"));
			query.setParametrosWhere(parametrosWhereAb83);
			query.setParametro("dtCalculo", dtCalculo);
			query.setParametro("tipo", tipoCalculo);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores por trabalhador, data e tipo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the latest calculation date among types 0, 1 and 9. SQL MAX over no rows yields
	 * NULL, so the result is null when no such calculation exists.
	 */
	public Date findMaiorDataByEncerramentoCalculo()
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT MAX(fb01dtcalc) FROM Fb01"
					+ " WHERE fb01tipo IN (0, 1, 9) " + getWherePadrao("AND"));

			return (Date) query.getUniqueResult(MultiSQLType.DATE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar data para encerramento de cálculo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * True when a calculation of types 0, 1 or 9 is dated strictly after dtCalculo. For example,
	 * an existing row on the 31st makes a check for the 30th return true, while a check for the
	 * 31st returns false.
	 */
	public boolean existeCalculoComDataMaior(Date dtCalculo)
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT COUNT(*) FROM Fb01"
					+ " WHERE fb01tipo IN (0, 1, 9) AND fb01dtcalc > :dtCalc "
					+ getWherePadrao("AND"));
			query.setParametro("dtCalc", dtCalculo);
			query.setMaxResults(1);

			Integer retorno = (Integer) query
					.getUniqueResult(MultiSQLType.INTEGER);

			return (retorno > 0) ? true : false;
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar cálculo com data maior.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Finds the newest calculation of types 0, 1, 2 or 9 and returns its id, date and type as at
	 * most one row. The date and type are the two arguments that findFb01sByCancelamentoCalculo
	 * takes. Ordering by fb01id after the date picks the higher id when two calculations share a
	 * date.
	 */
	public ListResultSet findDadosFb01UltimoCalculoByCancelamento()
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT fb01id, fb01dtcalc, fb01tipo FROM Fb01"
					+ " WHERE fb01tipo IN (0, 1, 2, 9) "
					+ getWherePadrao("AND")
					+ " ORDER BY fb01dtcalc DESC, fb01id DESC");
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar último cálculo para cancelamento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Loads every record of one calculation, matched by exact date and type, across all workers.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByCancelamentoCalculo(Date dtUltCalc,
			int tipoUltCalc) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " WHERE fb01dtcalc = :dtUltCalc AND fb01tipo = :tipoCalc "
					+ getWherePadrao("AND"));
			query.setParametro("dtUltCalc", dtUltCalc);
			query.setParametro("tipoCalc", tipoUltCalc);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores para cancelamento de cálculo.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Builds one row per worker and cost center for the analytic payroll report. Records must be
	 * dated within the inclusive range and belong to the given calculation and worker types.
	 */
	@SuppressWarnings("unused")
	public ListResultSet findDadosFb01sByFolhaAnalitica(
			ParametrosWhere parWhereLocalTrabalho,
			ParametrosWhere parWhereCentroDeCusto,
			ParametrosWhere parWhereCargo,
			ParametrosWhere parWhereSindicato,
			ParametrosWhere parWhereTrabalhador, Date dataInicial,
			Date dataFinal, Set<Integer> setTipoTrabalhador,
			Set<Integer> setTipoCalculo, int ordenarPor)
			throws BancoDadosException {

		String orderBy = null;
		// 0 sorts by cost center code then worker code, 1 by cost center code then name, and 2 by
		// name alone. Any other value, such as 5, sorts by worker code.
		if (ordenarPor == 0) {
			orderBy = " ORDER BY ab20codigo, ab83codigo ";
		} else if (ordenarPor == 1) {
			orderBy = " ORDER BY ab20codigo, ab83nome ";
		} else if (ordenarPor == 2) {
			orderBy = " ORDER BY ab83nome ";
		} else {
			orderBy = " ORDER BY ab83codigo ";
		}

		Session session = null;

		try {
			session = openSession();

			// The inner joins with Ab98 and Ab96 drop records lacking a cargo or union, even
			// though no column from those tables is selected, and they let the cargo and union
			// filters test their columns. GROUP BY collapses a worker's several Fb01 rows in the
			// period: two calculations in the same cost center give one row, and two cost centers
			// give two rows.
			Query query = session
					.createQuery("SELECT ab20codigo, ab20nome, ab83id, ab83codigo, ab83nome, ab83dtadmis"
							+ " FROM Fb01 INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " INNER JOIN Ab20 ON ab20id = fb01cc"
							+ " INNER JOIN Ab98 ON ab98id = fb01cargo"
							+ " INNER JOIN Ab96 ON ab96id = fb01sind"
							+ " WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal"
							+ " AND fb01tipo IN (:tiposFb01) AND ab83tipo IN (:tiposAb83) "
							+ parWhereLocalTrabalho.getWhere("AND")
							+ parWhereCentroDeCusto.getWhere("AND")
							+ parWhereCargo.getWhere("AND")
							+ parWhereSindicato.getWhere("AND")
							+ parWhereTrabalhador.getWhere("AND")
							+ getWherePadrao("AND")
							+ " GROUP BY ab20codigo, ab20nome, ab83id, ab83codigo,"
							+ " ab83nome, ab83dtadmis " + orderBy);

			// Every named placeholder and every ParametrosWhere fragment appended above needs its
			// binding here. The two sets fill the IN lists.
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("tiposFb01", setTipoCalculo);
			query.setParametro("tiposAb83", setTipoTrabalhador);
			query.setParametrosWhere(parWhereLocalTrabalho);
			query.setParametrosWhere(parWhereCentroDeCusto);
			query.setParametrosWhere(parWhereCargo);
			query.setParametrosWhere(parWhereSindicato);
			query.setParametrosWhere(parWhereTrabalhador);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores para folha analítica.", e);
		} finally {
			closeSession(session);
		}
	}

	public Fb01 findFb01ByIdAndPeriodo(Long fb01trab, Date dataInicial,
			Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01 fb01"
					+ " LEFT JOIN FETCH fb01.ab98 ab98"
					+ " WHERE fb01.fb01trab = :idAb83"
					+ " AND fb01.fb01dtcalc BETWEEN :dataInicial AND :dataFinal "
					+ getWherePadrao("AND")
					+ " ORDER BY fb01.fb01dtcalc DESC, fb01.fb01id DESC");

			query.setParametro("idAb83", fb01trab);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setMaxResults(1);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valor a partir do id do trabalhador e do período.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Uses the same filters and sort choices as the analytic report, but returns one row per
	 * worker with the bank, document and salary fields for the payment receipt.
	 */
	public ListResultSet findDadosFb01sByReciboPagamento(
			ParametrosWhere parWhereLocalTrabalho,
			ParametrosWhere parWhereCentroDeCusto,
			ParametrosWhere parWhereCargo,
			ParametrosWhere parWhereSindicato,
			ParametrosWhere parWhereTrabalhador, Date dataInicial,
			Date dataFinal, Set<Integer> setTipoTrabalhador,
			Set<Integer> setTipoCalculo, int ordenarPor)
			throws BancoDadosException {

		String orderBy = null;
		if (ordenarPor == 0) {
			orderBy = " ORDER BY ab20codigo, ab83codigo ";
		} else if (ordenarPor == 1) {
			orderBy = " ORDER BY ab20codigo, ab83nome ";
		} else if (ordenarPor == 2) {
			orderBy = " ORDER BY ab83nome ";
		} else {
			orderBy = " ORDER BY ab83codigo ";
		}

		Session session = null;

		try {
			session = openSession();

			// ab20codigo is aggregated with MAX and left out of GROUP BY. A worker with
			// calculations in several cost centers therefore still gets one row, which reports the
			// highest cost center code.
			Query query = session
					.createQuery("SELECT ab83id, ab83codigo, ab83nome, ab83conta,"
							+ " ab83digcta, ab83agencia, ab83digagencia, ab83saltipo, ab83salvlr,"
							+ " ab83hs, ab83cpf, ab83rg, ab83rgexped, ab83rgee, ab83rgoe, ab83nit,"
							+ " ab83dtnit, ab83dtadmis, MAX(ab20codigo) as ab20codigo"
							+ " FROM Fb01 INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " INNER JOIN Ab20 ON ab20id = fb01cc"
							+ " INNER JOIN Ab98 ON ab98id = fb01cargo"
							+ " INNER JOIN Ab96 ON ab96id = fb01sind"
							+ " WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal"
							+ " AND fb01tipo IN (:tiposFb01) AND ab83tipo IN (:tiposAb83) "
							+ parWhereLocalTrabalho.getWhere("AND")
							+ parWhereCentroDeCusto.getWhere("AND")
							+ parWhereCargo.getWhere("AND")
							+ parWhereSindicato.getWhere("AND")
							+ parWhereTrabalhador.getWhere("AND")
							+ getWherePadrao("AND")
							+ " GROUP BY ab83id, ab83codigo,"
							+ " ab83nome, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83saltipo,"
							+ " ab83salvlr, ab83hs, ab83cpf, ab83rg, ab83rgexped, ab83rgee, "
							+ "ab83rgoe, ab83nit, ab83dtnit, ab83dtadmis " + orderBy);

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("tiposFb01", setTipoCalculo);
			query.setParametro("tiposAb83", setTipoTrabalhador);
			query.setParametrosWhere(parWhereLocalTrabalho);
			query.setParametrosWhere(parWhereCentroDeCusto);
			query.setParametrosWhere(parWhereCargo);
			query.setParametrosWhere(parWhereSindicato);
			query.setParametrosWhere(parWhereTrabalhador);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores para recibo de pagamento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists workers with salary data from calculations in the given month and year, for the salary
	 * report.
	 */
	public ListResultSet findDadosFb01sByRelacaoSalarios(
			ParametrosWhere parWhereCentroDeCusto,
			ParametrosWhere parWhereLocalTrabalho,
			ParametrosWhere parWhereTrabalhador,
			Set<Integer> setTipoTrabalhador, int situacao, int mes, int ano,
			boolean ordenarPorCentroDeCustoEnum, boolean ordenarPorCodigoEnum)
			throws BancoDadosException {

		// situacao 0 keeps workers without a termination date, and 3 keeps only those with one.
		// Any other value, such as 1, applies no situation filter.
		String filterSit = "";
		if (situacao == 0) {// situação -> Ativos
			filterSit = "AND ab83dtres IS NULL ";
		} else if (situacao == 3) {// situação -> Desligados
			filterSit = "AND ab83dtres IS NOT NULL ";
		}

		String orderBy = null;
		// When ordenarPorCentroDeCustoEnum is true, the sort leaves out the cost center code; when
		// it is false, the cost center comes first. For example, false with true sorts by
		// ab20codigo, then ab83codigo.
		if (ordenarPorCentroDeCustoEnum) {
			if (ordenarPorCodigoEnum) {
				orderBy = " ORDER BY ab83codigo";
			} else {
				orderBy = " ORDER BY ab83nome";
			}
		} else {
			if (ordenarPorCodigoEnum) {
				orderBy = " ORDER BY ab20codigo, ab83codigo";
			} else {
				orderBy = " ORDER BY ab20codigo, ab83nome";
			}
		}

		Session session = null;

		try {
			session = openSession();

			// MAX(fb01salvlr) keeps the highest salary among the month's calculations that share
			// the grouped columns. If hours, salary type or service time differ between them, the
			// worker appears once per distinct combination. Ab97 is left joined, so records
			// without a service time reference stay in the result with a null ab97codigo.
			Query query = session
					.createQuery("SELECT ab83codigo, ab83nome, ab83dtadmis, ab83nasc,"
							+ " fb01hs as hs, MAX(fb01salvlr) as salvlr,"
							+ " fb01saltipo as saltipo, fb01dttmpserv as dttmpserv, ab97codigo,"
							+ " ab20codigo, ab20nome, ab98nome"
							+ " FROM Fb01 INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " INNER JOIN Ab20 ON ab20id = fb01cc"
							+ " INNER JOIN Ab98 ON ab98id = fb01cargo"
							+ " LEFT JOIN Ab97 ON ab97id = fb01tmpserv"
							+ " WHERE ab83tipo IN (:tiposAb83) AND MONTH(fb01dtcalc) = :mes AND YEAR(fb01dtcalc) = :ano "
							+ filterSit
							+ parWhereCentroDeCusto.getWhere("AND")
							+ parWhereLocalTrabalho.getWhere("AND")
							+ parWhereTrabalhador.getWhere("AND")
							+ getWherePadrao("AND")
							+ "GROUP BY ab83codigo, ab83nome, ab83dtadmis, ab83nasc,"
							+ " fb01hs, fb01saltipo, fb01dttmpserv, ab97codigo, ab20codigo, ab20nome,"
							+ " ab98nome " + orderBy);

			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametrosWhere(parWhereCentroDeCusto);
			query.setParametrosWhere(parWhereLocalTrabalho);
			query.setParametrosWhere(parWhereTrabalhador);

			query.setParametro("tiposAb83", setTipoTrabalhador);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar trabalhadores para relação de salários.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Tells whether the company has any calculation in the year, other than types 5 and 8, for
	 * workers of the given types who have a NIT. No getWherePadrao filter is appended here, and
	 * the session is closed through RootDAO.closeSession.
	 */
	public boolean existemValoresTrabByRAIS(Long idAa65, int ano,
			Set<Integer> setTipoTrabalhador) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT COUNT(*) FROM Fb01"
							+ " INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " WHERE fb01empresa = :aa65id "
							+ "AND YEAR(fb01dtcalc) = :ano "
							+ "AND ab83tipo IN (:tiposAb83) "
							+ "AND ab83nit IS NOT NULL AND fb01tipo NOT IN(5,8)");

			query.setParametro("aa65id", idAa65);
			query.setParametro("ano", ano);
			query.setParametro("tiposAb83", setTipoTrabalhador);

			Integer qtdeValores = (Integer) query
					.getUniqueResult(MultiSQLType.INTEGER);

			return qtdeValores > 0;

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar existência de valores/trabalhadores para RAIS.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns salary type, value and hours for each of the company's workers whose ab83pat is 1,
	 * within the reference range. Rows are sorted by worker code, then newest date first. The
	 * first row met for each worker is therefore their latest salary in the range, and that
	 * worker's later rows can be skipped.
	 */
	public ListResultSet findDadosFb01sUltimoSalAnoRefByRAIS(Long idAa65,
			Date dataRefInicial, Date dataRefFinal,
			Set<Integer> setTipoTrabalhador) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT ab83codigo, fb01saltipo, fb01salvlr, fb01hs"
							+ " FROM Fb01"
							+ " INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " WHERE fb01empresa = :aa65id "
							+ "AND fb01dtcalc BETWEEN :dataRefInicial AND :dataRefFinal "
							+ "AND ab83pat = 1 AND ab83tipo IN (:tiposAb83) "
							+ "AND ab83nit IS NOT NULL AND fb01tipo NOT IN (5,8)"
							+ " ORDER BY ab83codigo, fb01dtcalc DESC");

			query.setParametro("aa65id", idAa65);
			query.setParametro("dataRefInicial", dataRefInicial);
			query.setParametro("dataRefFinal", dataRefFinal);
			query.setParametro("tiposAb83", setTipoTrabalhador);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar salários para RAIS.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns at most one row: the salary value, type and hours from the worker's newest
	 * calculation in the range, ignoring types 5 and 8.
	 */
	public ListResultSet findDadosFb01SalarioContratualAnoRefByRAIS(
			Long idAb83, Date dataRefInicial, Date dataRefFinal)
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery("SELECT fb01salvlr, fb01saltipo, fb01hs"
					+ " FROM Fb01 WHERE fb01trab = :idAb83 "
					+ "AND fb01dtcalc BETWEEN :dataRefInicial AND :dataRefFinal "
					+ "AND fb01tipo NOT IN(5,8) " + getWherePadrao("AND")
					+ "ORDER BY fb01dtcalc DESC");

			query.setParametro("idAb83", idAb83);
			query.setParametro("dataRefInicial", dataRefInicial);
			query.setParametro("dataRefFinal", dataRefFinal);
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar salário contratual para RAIS.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists the distinct combinations of company, worker, ab19 code, payment date and calculation
	 * type whose payment date, not calculation date, falls in the month and year, excluding type
	 * 8. The left join keeps workers whose ab83cr is empty, with a null ab19codigo. The company
	 * filter comes entirely from parWhereEmpresaDirf, and no getWherePadrao filter is appended.
	 */
	public ListResultSet findDadosFb01sByDIRF(
			ParametrosWhere parWhereEmpresaDirf, int mes, int ano)
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT DISTINCT aa65codigo, ab83codigo, ab19codigo, fb01dtpgto, fb01tipo"
							+ " FROM Fb01"
							+ " INNER JOIN Aa65 ON aa65id = fb01empresa"
							+ " INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " LEFT JOIN Ab19 ON ab19id = ab83cr"
							+ " WHERE MONTH(fb01dtpgto) = :mes AND "
							+ "YEAR(fb01dtpgto) = :ano AND fb01tipo <> 8 "
							+ parWhereEmpresaDirf.getWhere("AND")
							+ " ORDER BY aa65codigo, ab83codigo, fb01dtpgto");
			query.setParametrosWhere(parWhereEmpresaDirf);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivos de valores para DIRF.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * For the company, month and year, returns each record of the given calculation and worker
	 * types for workers with a NIT. Each row pairs the data stored on the Fb01 record, under the
	 * valor aliases, with the worker's current Ab83 data, under the trab aliases.
	 */
	public ListResultSet findDadosFb01sBySEFIP(Long idAa65, int mes, int ano,
			Set<Integer> setTipoTrabalhador, Set<Integer> setTipoCalculo)
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Ab98, Ab19, Aa62, Aa601 and Aa60 are each joined twice under separate aliases: once
			// through the record's fields and once through the worker's. Each side thus resolves
			// its own CBO, postal code, city and state. Both cargo joins are inner, so a record or
			// worker without a cargo is dropped. Sorting by worker code, then newest date, puts
			// each worker's latest calculation in the month first.
			Query query = session
					.createQuery("SELECT fb01ctpsnum, fb01ctpsserie, fb01nome, "
							+ "fb01nit, fb01codigo, fb01dtadmis, ab19valor.ab19codigo as cboValor, fb01nasc, "
							+ "fb01endereco, fb01bairro, aa62valor.aa62cep as cepValor, aa601valor.aa601nome as munValor, "
							+ "aa60valor.aa60uf as ufValor, "
							+ "ab83id, ab83ctpsnum, ab83ctpsserie, ab83nome, ab83nit, ab83codigo, ab83dtadmis, ab19trab.ab19codigo as cboTrab, ab83nasc, aa44sefip, "
							+ "ab83endereco, ab83bairro, ab83numero, aa62trab.aa62cep as cepTrab, aa601trab.aa601nome as munTrab, aa60trab.aa60uf as ufTrab "
							+ "FROM Fb01 INNER JOIN Ab83 ON ab83id = fb01trab "
							+ "INNER JOIN Ab98 ab98trab ON ab98trab.ab98id = ab83cargo "
							+ "INNER JOIN Ab98 ab98valor ON ab98valor.ab98id = fb01cargo "
							+ "LEFT JOIN Ab19 ab19trab ON ab19trab.ab19id = ab98trab.ab98cbo "
							+ "LEFT JOIN Ab19 ab19valor ON ab19valor.ab19id = ab98valor.ab98cbo "
							+ "LEFT JOIN Aa44 ON aa44id = ab83categ "
							+ "LEFT JOIN Aa62 aa62trab ON aa62trab.aa62id = ab83cep "
							+ "LEFT JOIN Aa62 aa62valor ON aa62valor.aa62id = fb01cep "
							+ "LEFT JOIN Aa601 aa601trab ON aa601trab.aa601id = ab83municipio "
							+ "LEFT JOIN Aa601 aa601valor ON aa601valor.aa601id = fb01municipio "
							+ "LEFT JOIN Aa60 aa60trab ON aa60trab.aa60id = aa601trab.aa601uf "
							+ "LEFT JOIN Aa60 aa60valor ON aa60valor.aa60id = aa601valor.aa601uf "
							+ "WHERE fb01empresa = :idAa65 AND MONTH(fb01dtcalc) = :mes AND YEAR(fb01dtcalc) = :ano AND ab83tipo IN (:tiposAb83) "
							+ "AND fb01tipo IN (:tiposFb01) AND ab83nit IS NOT NULL "
							+ "ORDER BY ab83codigo, fb01dtcalc DESC");

			query.setParametro("idAa65", idAa65);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tiposAb83", setTipoTrabalhador);
			query.setParametro("tiposFb01", setTipoCalculo);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores para SEFIP.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists, one row per entity, the linked entities of the cost centers registered in Fb05 for
	 * the company that had calculations in the month.
	 */
	public ListResultSet findDadosFb01sNIsEntidadesVinculadasBySEFIP(
			Long idAa65, int mes, int ano, Set<Integer> setTipoTrabalhador,
			Set<Integer> setTipoCalculo, int sfpTiFb05)
			throws BancoDadosException {

		// sfpTiFb05 equal to 2 selects the aa80cei column, and any other value selects aa80ni. The
		// chosen column is used in SELECT, GROUP BY and ORDER BY alike, so all three stay
		// consistent.
		String aa80Ni = sfpTiFb05 == 2 ? "aa80cei " : "aa80ni ";

		Session session = null;

		try {
			session = openSession();
			Query q = session.createQuery("SELECT aa80id, " + aa80Ni
					+ " FROM Fb01 " + "INNER JOIN Ab83 ON ab83id = fb01trab "
					+ "INNER JOIN Ab20 ON ab20id = fb01cc "
					+ "INNER JOIN Fb05 ON fb05cc = ab20id "
					+ "INNER JOIN Ab80 ON ab80id = fb05ent "
					+ "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "WHERE fb01empresa = :idAa65 "
					+ "AND fb05empresa = :idAa65 "
					+ "AND MONTH(fb01dtcalc) = :mes "
					+ "AND YEAR(fb01dtcalc) = :ano "
					+ "AND ab83tipo IN (:tiposAb83) "
					+ "AND fb01tipo IN (:tiposFb01) "
					+ "AND fb01cc IN (SELECT fb05cc FROM Fb05 WHERE fb05empresa = :idAa65) "
					+ "AND ab83nit IS NOT NULL " + "AND fb05sfpti1 = :sfpTiFb05 "
					+ "GROUP BY aa80id, " + aa80Ni + "ORDER BY " + aa80Ni);

			// The placeholder idAa65 occurs three times in the SQL, all under the one name bound
			// here.
			q.setParametro("idAa65", idAa65);
			q.setParametro("mes", mes);
			q.setParametro("ano", ano);
			q.setParametro("tiposAb83", setTipoTrabalhador);
			q.setParametro("tiposFb01", setTipoCalculo);
			q.setParametro("sfpTiFb05", sfpTiFb05);

			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores de centros de custo vinculados para geração do SEFIP.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns one row per worker with the highest fb01id among their calculations of the given
	 * types in the month. Workers must have a NIT and have been admitted on or before
	 * dataRefAdmis.
	 */
	public ListResultSet findDadosFb01sTrabalhadoresBySEFIP(Long idAa65,
			Long idAa65Origem, Set<Integer> setTipoTrabalhador,
			Set<Integer> setTipoCalculo, Date dataRef,
			Date dataRefAdmis, int mes, int ano, boolean filterEmpOrigem)
			throws BancoDadosException {

		// Without filterEmpOrigem, records in cost centers that Fb05 links to the company are
		// excluded. With it, only workers whose ab83emporigem equals idAa65Origem remain, and that
		// placeholder is bound only in this case, matching the text chosen here.
		String f3 = (!filterEmpOrigem) ? " AND fb01.fb01cc NOT IN (SELECT fb05.fb05cc "
				+ "FROM Fb05 fb05 WHERE fb05.fb05empresa = :idAa65) "
				: " AND ab83.ab83emporigem = :idAa65Origem ";

		Session session = null;

		try {
			session = openSession();
			// A record in situation 3 counts only when it was calculated on or after dataRef; a
			// record in any other situation always counts. For example, with dataRef on the 15th,
			// a situation 3 record from the 10th is ignored and one from the 20th is kept.
			Query query = session
					.createQuery("SELECT ab83.ab83id, ab83.ab83nit, MAX(fb01.fb01id) as fb01id FROM Fb01 fb01 "
							+ "INNER JOIN Ab83 ab83 ON ab83.ab83id = fb01.fb01trab "
							+ "WHERE fb01.fb01empresa = :idAa65 "
							+ "AND MONTH(fb01.fb01dtcalc) = :mes "
							+ "AND YEAR(fb01.fb01dtcalc) = :ano "
							+ "AND fb01.fb01tipo IN (:tiposFb01) "
							+ "AND ab83.ab83tipo IN (:tiposAb83) "
							+ "AND ab83.ab83nit IS NOT NULL "
							+ "AND ab83.ab83dtadmis <= :dataRefAdmis "
							+ "AND ((fb01.fb01sit <> 3) OR (fb01.fb01sit = 3 AND fb01.fb01dtcalc >= :dataRef)) "
							+ f3
							+ "GROUP BY ab83.ab83id, ab83.ab83nit "
							+ "ORDER BY ab83.ab83nit");

			query.setParametro("idAa65", idAa65);
			if (filterEmpOrigem) {
				query.setParametro("idAa65Origem", idAa65Origem);
			}
			query.setParametro("tiposAb83", setTipoTrabalhador);
			query.setParametro("tiposFb01", setTipoCalculo);
			query.setParametro("dataRef", dataRef);
			query.setParametro("dataRefAdmis", dataRefAdmis);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar trabalhadores para o SEFIP.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Makes the same selection as findDadosFb01sTrabalhadoresBySEFIP, but keeps only records whose
	 * cost center id is in listIdsAb20, in place of the origin or Fb05 filter. The inner join with
	 * Ab20 drops records whose cost center row is missing.
	 */
	public ListResultSet findDadosFb01sTrabalhadoresVinculadosBySEFIP(
			Long idAa65, Set<Integer> setTipoTrabalhador,
			Set<Integer> setTipoCalculo, Date dataRef, Date dataRefAdmis,
			int mes, int ano, Set<Long> listIdsAb20)
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT ab83.ab83id, ab83.ab83nit, MAX(fb01.fb01id) as fb01id "
							+ "FROM Fb01 fb01 "
							+ "INNER JOIN Ab83 ab83 ON ab83.ab83id = fb01.fb01trab "
							+ "INNER JOIN Ab20 ab20 ON ab20.ab20id = fb01.fb01cc "
							+ "WHERE fb01.fb01empresa = :idAa65 "
							+ "AND MONTH(fb01.fb01dtcalc) = :mes "
							+ "AND YEAR(fb01.fb01dtcalc) = :ano "
							+ "AND fb01.fb01tipo IN (:tiposFb01) "
							+ "AND ab83.ab83tipo IN (:tiposAb83) "
							+ "AND ab83.ab83nit IS NOT NULL "
							+ "AND ab83.ab83dtadmis <= :dataRefAdmis "
							+ "AND ((fb01.fb01sit <> 3) OR (fb01.fb01sit = 3 AND fb01.fb01dtcalc >= :dataRef)) "
							+ "AND fb01.fb01cc IN (:idsAb20) "
							+ "GROUP BY ab83.ab83id, ab83.ab83nit "
							+ "ORDER BY ab83.ab83nit");

			query.setParametro("idAa65", idAa65);
			query.setParametro("tiposAb83", setTipoTrabalhador);
			query.setParametro("tiposFb01", setTipoCalculo);
			query.setParametro("dataRef", dataRef);
			query.setParametro("dataRefAdmis", dataRefAdmis);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idsAb20", listIdsAb20);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar trabalhadores vinculados para o SEFIP.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/*
	 * Obtem a Fb01 do cálculo de provisão de férias
	 */
	public Fb01 findFb01ByCalculoProvisaoFerias(Long fb01trab, int mes, int ano)
			throws BancoDadosException {

		// Loads the worker's type 0 record for the month and year, fetching its Ab20 cost center
		// in the same query. The inner fetch join excludes records without a cost center, and with
		// no ordering, only the first matching row is kept.
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01 fb01 "
					+ "INNER JOIN FETCH fb01.ab20 ab20 "
					+ "WHERE fb01trab = :idAb83 AND MONTH(fb01dtcalc) = :mes AND YEAR(fb01dtcalc) = :ano "
					+ "AND fb01tipo = 0 " + getWherePadrao("AND"));

			query.setParametro("idAb83", fb01trab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setMaxResults(1);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valor para cálculo de provisão de férias.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists every record of the worker within the inclusive date range, newest first.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByConsultaTrabalhadores(Long idTrab,
			Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " WHERE fb01trab = :idAb83"
					+ " AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal "
					+ getWherePadrao("AND") + "ORDER BY fb01dtcalc DESC");

			query.setParametro("idAb83", idTrab);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar valores para consulta de trabalhadores.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists each distinct pair of company code and worker code with calculations in the range,
	 * sorted by company, then worker.
	 */
	public ListResultSet findDadosFb01sTrabalhadoresByMANAD(Date dataInicial,
			Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT DISTINCT aa65codigo, ab83codigo"
							+ " FROM Fb01"
							+ " INNER JOIN Aa65 ON aa65id = fb01empresa"
							+ " INNER JOIN Ab83 ON ab83id = fb01trab"
							+ " WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal "
							+ getWherePadrao("AND")
							+ "ORDER BY aa65codigo, ab83codigo");

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar trabalhadores para o MANAD.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Finds the newest record in the range for a pair of codes like those returned by
	 * findDadosFb01sTrabalhadoresByMANAD, matching by code rather than id. The left join with Aa44
	 * keeps records without a category, and no getWherePadrao filter is applied.
	 */
	public Fb01 findFb01ByMANAD(String aa65codigo, String ab83codigo,
			Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " INNER JOIN Aa65 ON aa65id = fb01empresa"
					+ " INNER JOIN Ab83 ON ab83id = fb01trab"
					+ " LEFT JOIN Aa44 ON aa44id = fb01categ"
					+ " WHERE aa65codigo = :codAa65 AND ab83codigo = :codAb83"
					+ " AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal"
					+ " ORDER BY fb01dtcalc DESC");

			query.setParametro("codAa65", aa65codigo);
			query.setParametro("codAb83", ab83codigo);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setMaxResults(1);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valor para o MANAD.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the newest record of the given type for the codes, month and year. The method
	 * declares no throws clause, which the language allows only because BancoDadosException is an
	 * unchecked exception.
	 */
	public Fb01 findFb01UltimoCalculoMesByMANAD(String aa65codigo,
			String ab83codigo, int mes, int ano, int tipoFb01) {

		Session session = null;

		try {
			session = openSession();

			// When several match, the latest calculation date wins, and fb01id breaks ties.
			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " INNER JOIN Aa65 ON aa65id = fb01empresa"
					+ " INNER JOIN Ab83 ON ab83id = fb01trab"
					+ " WHERE aa65codigo = :codAa65 AND ab83codigo = :codAb83"
					+ " AND MONTH(fb01dtcalc) = :mes AND YEAR(fb01dtcalc) = :ano"
					+ " AND fb01tipo = :tipoFb01 "
					+ " ORDER BY fb01dtcalc DESC, fb01id DESC");

			query.setParametro("codAa65", aa65codigo);
			query.setParametro("codAb83", ab83codigo);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tipoFb01", tipoFb01);
			query.setMaxResults(1);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar último cálculo do mês para geração do MANAD.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the salary from the worker's newest calculation in the month and year.
	 */
	public Decimal findFb01SalarioByIdTrabalhadorAndMesAno(Long idTrab, int mes,
			int ano) {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT fb01salvlr FROM Fb01"
					+ " WHERE fb01trab = :idAb83"
					+ " AND MONTH(fb01dtcalc) = :mes" + " AND YEAR(fb01dtcalc) = :ano "
					+ getWherePadrao("AND") + " ORDER BY fb01dtcalc DESC");

			query.setParametro("idAb83", idTrab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setMaxResults(1);

			Decimal salario = (Decimal) query
					.getUniqueResult(MultiSQLType.DECIMAL);

			// When no calculation matches, Decimal 0 is returned instead of null, so callers can
			// use the value without a null check.
			return salario != null ? salario : new Decimal(0);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar salário a partir do trabalhador, mês e ano.",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lists the worker's type 2 records, newest first. This is the only query here that passes the
	 * entity class Fb01 to getWherePadrao.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByManutencao13Salario(Long ab83id)
			throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb01"
					+ " WHERE fb01trab = :ab83id AND fb01tipo = 2 "
					+ getWherePadrao("AND", Fb01.class)
					+ " ORDER BY fb01dtcalc DESC");

			query.setParametro("ab83id", ab83id);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valores para manutenção de 13º salário.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns all of the worker's records of the caller's fb01tipo calculated in the month and
	 * year, with no ordering applied.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sFeriasByRescisao(Long ab83id, int mes,
			int ano, int fb01tipo) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT * FROM Fb01"
							+ " WHERE fb01trab = :ab83id"
							+ " AND MONTH(fb01dtcalc) = :mes"
							+ " AND YEAR(fb01dtcalc) = :ano"
							+ " AND fb01tipo = :tipo " + getWherePadrao("AND"));

			query.setParametro("ab83id", ab83id);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tipo", fb01tipo);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valores de férias para rescisão.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns one row per matching record, not per worker. A worker with two calculations in the
	 * month therefore appears twice, newest first within their cost center and code. Ab19 is left
	 * joined through the cargo, so a cargo without a CBO still yields a row with a null cbo.
	 */
	public ListResultSet findDadosFb01sByRelatorioPorCentroDeCusto(
			ParametrosWhere parWhereCentroDeCusto,
			ParametrosWhere parWhereLocalTrabalho,
			Set<Integer> setTipoTrabalhador, int mesRef, int anoRef,
			boolean ativos) throws BancoDadosException {

		// When ativos is true, rows with fb01sit = 3 are excluded. When it is false, no situation
		// filter is applied.
		String filter = ativos ? "AND fb01sit <> 3 " : "";

		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab83codigo as codTrabAb83,"
					+ " fb01codigo as codTrab, fb01nome as nomeTrab, ab20codigo as codCC,"
					+ " ab20nome as nomeCC, ab98codigo as codCargo, ab98nome as nomeCargo, ab19codigo as cbo,"
					+ " fb01dtadmis as admisTrab, fb01nasc as nascTrab, fb01salvlr as salTrab,"
					+ " fb01saltipo as salTipoTrab, fb01hs as hsTrab, ab83sexo as sexoTrab,"
					+ " fb01sit as sitTrab"
					+ " FROM Fb01 INNER JOIN Ab83 ON ab83id = fb01trab"
					+ " INNER JOIN Ab20 ON ab20id = fb01cc"
					+ " INNER JOIN Ab98 ON ab98id = fb01cargo"
					+ " LEFT JOIN Ab19 ON ab19id = ab98cbo"
					+ " WHERE ab83tipo IN (:tiposAb83) AND MONTH(fb01dtcalc) = :mes AND YEAR(fb01dtcalc) = :ano "
					+ filter
					+ parWhereCentroDeCusto.getWhere("AND")
					+ parWhereLocalTrabalho.getWhere("AND")
					+ getWherePadrao("AND")
					+ "ORDER BY ab20codigo, fb01codigo, fb01dtcalc DESC");

			query.setParametrosWhere(parWhereCentroDeCusto);
			query.setParametrosWhere(parWhereLocalTrabalho);
			query.setParametro("tiposAb83", setTipoTrabalhador);
			query.setParametro("mes", mesRef);
			query.setParametro("ano", anoRef);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar trabalhadores do histórico para relatório por centro de custo.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the worker's newest record dated on or before dtCalc, with fb01id breaking ties
	 * between records of the same date.
	 */
	public Fb01 findFb01UltimoCalculoByIdTrabalhadorAndData(Long fb01trab,
			Date dtCalc) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT * FROM Fb01 fb01 WHERE fb01.fb01trab = :idAb83 AND fb01.fb01dtcalc <= :data "
							+ getWherePadrao("AND")
							+ " ORDER BY fb01.fb01dtcalc DESC, fb01.fb01id DESC");

			query.setParametro("idAb83", fb01trab);
			query.setParametro("data", dtCalc);
			query.setMaxResults(1);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar último cálculo a partir do trabalhador e data.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/*
	 * 13º Salário
	 */
	public ListResultSet findDadosFb01s13SalarioByHomologNet(Long fb01trab,
			Date dtInicial, Date dtFinal) throws BancoDadosException {

		// Returns up to five distinct years in which the worker has type 2 records within the
		// range, newest year first. If six years match, the oldest is left out.
		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT DISTINCT YEAR(fb01dtcalc) as anoCalc FROM Fb01 "
							+ "WHERE fb01trab = :idAb83 AND fb01tipo = 2 "
							+ "AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal "
							+ getWherePadrao("AND")
							+ "ORDER BY YEAR(fb01dtcalc) DESC");

			query.setParametro("idAb83", fb01trab);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setMaxResults(5);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar dados do histórico para o HomologNet.",
					e);
		} finally {
			closeSession(session);
		}
	}

	// ESOCIAL
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByMesAnoAndIdAb83ToESocial(int mes,
			int ano, Long ab83id, boolean existeLocalTrabalho,
			Set<Integer> tiposFb01) {

		// existeLocalTrabalho chooses which date the month and year test: true uses the
		// calculation date and false the payment date. A null or empty tiposFb01 drops the type
		// filter, so all types are returned, and the same test skips the matching binding.
		Session session = null;

		String mesAnoCalc = existeLocalTrabalho ? "AND MONTH(fb01.fb01dtcalc) = :mes AND YEAR(fb01.fb01dtcalc) = :ano "
				: "AND MONTH(fb01.fb01dtpgto) = :mes AND YEAR(fb01.fb01dtpgto) = :ano ";
		String filterTiposFb01 = (tiposFb01 != null && tiposFb01.size() > 0) ? "AND fb01.fb01tipo IN (:tiposFb01) "
				: "";

		try {
			session = openSession();

			// The left fetch join loads each record's fb011s collection in the same query. Records
			// without children are still returned.
			Query query = session
					.createQuery("SELECT * FROM Fb01 fb01 "
							+ "LEFT JOIN FETCH fb01.fb011s fb011s "
							+ "WHERE fb01.fb01trab = :idAb83 "
							+ mesAnoCalc
							+ filterTiposFb01
							+ getWherePadrao("AND")
							+ " ORDER BY fb01.fb01tipo");

			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idAb83", ab83id);

			if (tiposFb01 != null && tiposFb01.size() > 0) {
				query.setParametro("tiposFb01", tiposFb01);
			}

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valores para o eSocial.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists the worker's records for the month whose type is 0, 1, 3, 4, 5 or 9, plus type 2
	 * records calculated before December. With mes equal to 12 the type 2 branch cannot match,
	 * because the month is also fixed by the parameter.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByMesAnoAndIdAb83ToESocial1200Men(
			int mes, int ano, Long ab83id) {

		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT * FROM Fb01 fb01 "
							+ "LEFT JOIN FETCH fb01.fb011s fb011s "
							+ "WHERE fb01.fb01trab = :idAb83 AND MONTH(fb01.fb01dtcalc) = :mes AND YEAR(fb01.fb01dtcalc) = :ano "
							+ "AND (fb01.fb01tipo IN (0, 1, 3, 4, 5, 9) OR (fb01.fb01tipo = 2 AND MONTH(fb01.fb01dtcalc) < 12)) "
							+ getWherePadrao("AND")
							+ " ORDER BY fb01.fb01tipo, fb01.fb01dtcalc");

			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idAb83", ab83id);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valores para o eSocial 1200 mensal.",
					e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Keeps only type 2 records calculated in December. Because the month must also equal mes, any
	 * mes other than 12, such as 6, matches no record.
	 */
	@SuppressWarnings("unchecked")
	public List<Fb01> findFb01sByMesAnoAndIdAb83ToESocial1200Anu(
			int mes, int ano, Long ab83id) {

		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT * FROM Fb01 fb01 "
							+ "LEFT JOIN FETCH fb01.fb011s fb011s "
							+ "WHERE fb01.fb01trab = :idAb83 AND MONTH(fb01.fb01dtcalc) = :mes AND YEAR(fb01.fb01dtcalc) = :ano "
							+ "AND fb01.fb01tipo = 2 AND MONTH(fb01.fb01dtcalc) = 12 "
							+ getWherePadrao("AND")
							+ " ORDER BY fb01.fb01tipo, fb01.fb01dtcalc");

			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idAb83", ab83id);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar arquivo de valores para o eSocial.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns, sorted by id, the distinct ids of workers narrowed by the Ab83 filter who have a
	 * record paid in the month and year.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findIdsAb83sByWhereAb83AndMesAnoToESocial(
			ParametrosWhere parametrosWhereAb83, int mes, int ano) {

		Session session = null;

		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT DISTINCT ab83.ab83id "
							+ "FROM Fb01 fb01 "
							+ "INNER JOIN Ab83 ab83 ON ab83.ab83id = fb01.fb01trab "
							+ "WHERE MONTH(fb01.fb01dtpgto) = :mes AND YEAR(fb01.fb01dtpgto) = :ano "
							+ parametrosWhereAb83.getWhere("AND")
							+ getWherePadrao("AND") + "ORDER BY ab83.ab83id");

			query.setParametrosWhere(parametrosWhereAb83);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar ids dos trabalhadores para o eSocial.", e);
		} finally {
			closeSession(session);
		}
	}
}
