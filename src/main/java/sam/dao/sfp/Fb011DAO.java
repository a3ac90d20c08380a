/*
 * Runs read queries, one delete and several query builders over Fb011 rows. Each Fb011 row is
 * joined to its parent Fb01 through fb011valores and usually to Ab93 through fb011eve, producing
 * sums, single values, row lists or grouped report data. Every method opens its own session,
 * builds an SQL string, binds named parameters with setParametro, runs it and closes the session
 * in finally, so no state is shared between calls. Optional filters come from ParametrosWhere
 * fragments spliced into the WHERE text and from getWherePadrao, and each fragment placed in the
 * text must be bound on the same Query with setParametrosWhere. All methods except the get*
 * builders wrap failures in BancoDadosException, and most Decimal lookups turn an absent result
 * into Decimal(0).
 */
package sam.dao.sfp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.Fb10;

/**
 * Declares no fields of its own and relies on the inherited helpers openSession, closeSession,
 * commit, rollback and getWherePadrao, so one instance can serve any number of independent calls.
 */
public class Fb011DAO extends Fb011DAOBase {
	/**
	 * Returns whole Fb011 entities for one worker id (fb01trab) and one company id (fb01empresa).
	 * Their Fb01 must fall inside both the calculation-date range and the payment-date range, and
	 * both BETWEEN bounds are inclusive. The three lists restrict the tipo columns of Fb01, Ab93
	 * and Fb011. Rows come back ordered by calculation date, payment date, Fb01 tipo, Ab93 code,
	 * Ab93 tipo and Fb011 tipo.
	 */
	public List<Fb011> findByTrabBetweenCalcBetweenPagAndEmpresa(Long idTrab,
																	   ParametrosWhere pWhere,
																	   Date dtCalcIni,
																	   Date dtCalcFin,
																	   Date dtPagIni,
																	   Date dtPagFin,
																	   List<Integer> tipos,
																	   List<Integer> tiposAb93,
																	   List<Integer> tiposFb011,
																	   Long idEmpresa)
																	throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Fb011 ");
			sql.append("INNER JOIN Fb01 ON fb01id = fb011valores ");
			sql.append("INNER JOIN Ab93 ON ab93id = fb011eve ");
			sql.append("WHERE fb01trab = :idTrab ");
			// The caller's fragment sits between the worker condition and the literal " AND" that
			// follows it. Its values are bound further down with setParametrosWhere(pWhere), and
			// the text and that binding must stay together.
			sql.append(pWhere.getWhere("AND"));
			sql.append(" AND fb01dtcalc BETWEEN :dtCalcIni AND :dtCalcFin ");
			sql.append("AND fb01dtpgto BETWEEN :dtPagIni AND :dtPagFin ");
			sql.append("AND fb01empresa = :idAa65 ");
			sql.append("AND fb01tipo IN (:fb01tipos) ");
			sql.append("AND ab93tipo IN (:ab93tipos) ");
			sql.append("AND fb011tipo IN (:fb011tipos) ");
			sql.append("ORDER BY fb01dtcalc, fb01dtpgto, fb01tipo, ab93codigo, ab93tipo, fb011tipo");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idTrab", idTrab);
			query.setParametrosWhere(pWhere);
			query.setParametro("dtCalcIni", dtCalcIni);
			query.setParametro("dtCalcFin", dtCalcFin);
			query.setParametro("dtPagIni", dtPagIni);
			query.setParametro("dtPagFin", dtPagFin);
			query.setParametro("fb01tipos", tipos);
			query.setParametro("ab93tipos", tiposAb93);
			query.setParametro("fb011tipos", tiposFb011);
			query.setParametro("idAa65", idEmpresa);

			// MultiSQLType.ENTIDADE makes the rows come back as the Fb011 entities this method's
			// return type promises, not as raw columns.
			return query.getList(MultiSQLType.ENTIDADE);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar arquivos de valores (eventos) por trabalhador, datas e empresa.", e);

		} finally{

			// closeSession runs in finally, so the session is released whether the list was built
			// or the failure was rethrown above.
			closeSession(session);

		}
	}

	/**
	 * Sums fb011ref for one worker and one Ab93 code over an inclusive calculation-date range.
	 * Only Fb01 rows with fb01tipo 0 count, further limited by getWherePadrao for Fb01. The sum is
	 * returned exactly as the query yields it, and SQL SUM over no rows is NULL, so an empty match
	 * can reach the caller as null. findFb011TotalRefByCalculoProvisao runs the same filter and
	 * returns zero instead.
	 */
	public Decimal findFb011RefByTrabAndEventoAndData(Long idTrab,
													  String evento,
													  Date dtCalcInicio,
													  Date dtCalcFim)
													throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			// The literal pieces each end in a space because they are joined with no separator.
			// The getWherePadrao fragment is glued straight onto the end, after the ab93codigo
			// condition.
			Query query = session.createQuery("SELECT SUM(fb011ref) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idTrab " +
					"AND fb01tipo = 0 " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					"AND ab93codigo = :evento " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idTrab", idTrab);
			query.setParametro("evento", evento);
			query.setParametro("dtInicial", dtCalcInicio);
			query.setParametro("dtFinal", dtCalcFim);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar referências.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns the fb011valor of the worker's latest Fb01 (by calculation date, then id) on or
	 * before dtCalc that carries code codEveRend. Any such entry followed by a later Fb01 of the
	 * same worker holding codEveDesc with a positive value is skipped. Example: entry id 10 with
	 * codEveRend worth 500, then id 11 on the same date with codEveDesc worth 500. The subquery
	 * finds id 11 for entry 10, so entry 10 is excluded, nothing remains and zero is returned.
	 */
	public Decimal findFb011ValorByEveAndData(Long idTrab,
											  String codEveRend,
											  String codEveDesc,
											  Date dtCalc) throws BancoDadosException{

		// A null codEveRend returns zero at once, without opening a session.
		if (codEveRend == null)
			return new Decimal(0);

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011.fb011valor " +
					"FROM Fb011 fb011 " +
					"INNER JOIN Fb01 fb01 ON fb01.fb01id = fb011.fb011valores " +
					"INNER JOIN Ab93 ab93 ON ab93.ab93id = fb011.fb011eve " +
					"WHERE fb01.fb01trab = :idTrab " +
					"AND fb01.fb01dtcalc <= :dtCalculo " +
					"AND ab93.ab93codigo = :codEveRend " +
					"AND (SELECT fb011a.fb011valor FROM Fb011 fb011a " +
							"INNER JOIN Fb01 fb01a ON fb01a.fb01id = fb011a.fb011valores " +
							"INNER JOIN Ab93 ab93a ON ab93a.ab93id = fb011a.fb011eve " +
							"WHERE fb01a.fb01trab = :idTrab " +
							"AND ab93a.ab93codigo = :codEveDesc " +
							"AND fb01a.fb01dtcalc >= fb01.fb01dtcalc " +
							"AND fb01a.fb01id > fb01.fb01id " +
							"AND fb011a.fb011valor > 0 LIMIT 1) IS NULL " +
					getWherePadrao("AND", Fb01.class) +
					"ORDER BY fb01.fb01dtcalc DESC, fb01.fb01id DESC");

			query.setParametro("idTrab", idTrab);
			query.setParametro("codEveRend", codEveRend);
			query.setParametro("codEveDesc", codEveDesc);
			query.setParametro("dtCalculo", dtCalc);
			// Descending order on date and then id, combined with this single-row limit, picks the
			// newest qualifying entry. When two entries share a calculation date, the higher Fb01
			// id wins.
			query.setMaxResults(1);

			Decimal valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			// Whether nothing matched or every match was excluded, the caller gets Decimal(0), so
			// an absent entry and a stored zero look the same.
			if (valor != null)
				return valor;
			else
				return new Decimal(0);


		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor a partir do evento e data.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Lists the worker's lines for one calendar month and year of calculation date, returning Ab93
	 * id, code, tipo and unid with base, ref and value, ordered by code then date. Only Ab93 tipo
	 * 0 or 1 is included, and both tipo arrays limit Fb01 and Fb011. A non-null codEveFerNaoImpr
	 * removes that single code.
	 */
	public ListResultSet findDadosFb011sByTrabAndYearAndMonthAndTipo(Long idTrab,
																	 int ano,
																	 int mes,
																	 Integer[] tiposFb01,
																	 Integer[] tiposFb011,
																	 String codEveFerNaoImpr)
																		throws BancoDadosException{

		// The optional exclusion is decided once here, and the binding guarded by the same null
		// test below keeps the :eveFerNaoImpr placeholder and its value present or absent
		// together.
		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93id, ab93codigo, ab93tipo, ab93unid, fb011base, fb011ref, fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb01tipo IN (:tipoFb01) " +
					eveFerNaoImpr +
					"AND fb011tipo IN (:tipoFb011) " +
					"AND ab93tipo IN (0,1) " +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab93id, ab93codigo, ab93tipo, ab93unid, fb01dtcalc, fb011base, fb011ref, fb011valor " +
					"HAVING fb011valor > 0 " +
					"ORDER BY ab93codigo, fb01dtcalc");

			// idTrab is bound under the name idAb83 to match the :idAb83 placeholder in the text.
			// The placeholder names throughout this class follow the SQL text, not the Java
			// argument names.
			query.setParametro("idAb83", idTrab);
			query.setParametro("ano", ano);
			query.setParametro("mes", mes);
			query.setParametro("tipoFb01", tiposFb01);
			query.setParametro("tipoFb011", tiposFb011);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores a partir do trabalhador, do ano, do mês e do tipo.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums fb011valor for one worker and code within one calendar month and year of calculation
	 * date, for a single Fb01 tipo and a single Fb011 tipo. There is no zero fallback, so an empty
	 * match can come back null.
	 */
	public Decimal findFb011ValorEventoParaZerarFerias(Long idTrab,
													   int ano,
													   int mes,
													   int tipoFb01,
													   int tipoFb011,
													   String codAb93)
														throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb01tipo = :tipoFb01 " +
					"AND fb011tipo = :tipoFb011 " +
					"AND ab93codigo = :codAb93 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("ano", ano);
			query.setParametro("mes", mes);
			query.setParametro("tipoFb01", tipoFb01);
			query.setParametro("tipoFb011", tipoFb011);
			query.setParametro("codAb93", codAb93);
			// An aggregate with no GROUP BY already returns exactly one row, so this limit does
			// not change the result.
			query.setMaxResults(1);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor para zerar férias.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums positive fb011valor for one Ab93 code and Fb01 tipo over an inclusive calculation-date
	 * range, across Ab83 rows whose ab83tipo is in tipos, narrowed by five caller fragments. The
	 * inner joins to Ab20, Ab98 and Ab96 through fb01cc, fb01cargo and fb01sind also drop Fb01
	 * rows that lack those links. Returns null rather than zero when nothing matches.
	 */
	public Decimal findFb011ValorEventoParaZerarFeriasAndRescisao(ParametrosWhere pWhere01,
																  ParametrosWhere pWhere02,
																  ParametrosWhere pWhere03,
																  ParametrosWhere pWhere04,
																  ParametrosWhere pWhere05,
																  Long idTrab,
																  Set<Integer> tipos,
																  String codLotacao,
																  Date dtInicial,
																  Date dtFinal,
																  int tipoFb01,
																  String codAb93)
																	throws BancoDadosException {

		// Picks the scope: a non-null idTrab restricts to that worker. Otherwise codLotacao "*"
		// adds no filter, and any other value becomes an Ab20 code prefix. codLotacao must be
		// non-null whenever idTrab is null, because equals is called on it here before the try.
		String trab = idTrab != null ? "AND fb01trab = :idAb83 " : codLotacao.equals("*") ? "" : "AND ab20codigo LIKE :codAb20 ";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE ab83tipo IN (:tiposAb83) " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo = :tipoFb01 " +
					"AND ab93codigo = :codAb93 " +
					"AND fb011valor > 0 " +
					trab +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					pWhere05.getWhere("AND") +
					getWherePadrao("AND", Fb01.class));

			// This binding mirrors the choice above. Example: codLotacao "ab" is bound as "AB%",
			// matching stored codes that start with AB, such as AB or AB01. Lowercase stored codes
			// would not match, because only the input is uppercased.
			if (idTrab != null)
				query.setParametro("idAb83", idTrab);
			else if (!codLotacao.equals("*"))
				query.setParametro("codAb20", codLotacao.toUpperCase() + "%");

			query.setParametro("tiposAb83", tipos);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tipoFb01", tipoFb01);
			query.setParametro("codAb93", codAb93);
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);
			query.setParametrosWhere(pWhere05);
			query.setMaxResults(1);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor para zerar férias/rescisão.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums positive fb011valor for one worker id, code and Fb01 tipo over an inclusive
	 * calculation-date range, with one caller fragment. Compared with the five-fragment version
	 * above, it has no ab83tipo filter and no Ab98 or Ab96 joins. Returns null when nothing
	 * matches.
	 */
	public Decimal findFb011ValorEventoParaZerarFeriasAndRescisaoTxt(ParametrosWhere pWhere,
																	 Long idTrab,
																	 Date dtInicial,
																	 Date dtFinal,
																	 int tipoFb01,
																	 String codAb93)
																	throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"WHERE ab83id = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo = :tipoFb01 " +
					"AND ab93codigo = :codAb93 " +
					"AND fb011valor > 0 " +
					pWhere.getWhere("AND") +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tipoFb01", tipoFb01);
			query.setParametro("codAb93", codAb93);
			query.setParametrosWhere(pWhere);
			query.setMaxResults(1);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor para zerar férias/rescisão para holerite txt.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns the value of one Ab93 code for a worker chosen by CPF or by id. With usaData false
	 * it reads a single fb011valor on the exact date. With usaData true it sums over the calendar
	 * month and year of that date. usaDtPgto switches the date column from calculation date to
	 * payment date, and a null or empty tiposFolha leaves fb01tipo unfiltered. No match yields
	 * Decimal(0).
	 */
	public Decimal findFb011ValorBySFPVar(String codAa65,
										  Long idTrab,
										  boolean usaCPF,
										  String cpf,
										  Date data,
										  boolean usaData,
										  boolean usaDtPgto,
										  String codEvento,
										  Set<Integer> tiposFolha)
										throws BancoDadosException {

		// Sem mês/ano: busca o valor único da data exata
		boolean mes = !usaData;

		// The local mes is true in exact-date mode, which is when usaData is false. It selects the
		// plain column here and the one-row limit further down.
		String sqlSelect = (mes) ? "SELECT fb011valor " : "SELECT SUM(fb011valor) ";

		String sqlFrom = sqlSelect +
				"FROM Fb011 " +
				"INNER JOIN Fb01 ON fb01id = fb011valores " +
				"INNER JOIN Ab93 ON ab93id = fb011eve " +
				"INNER JOIN Ab83 ON ab83id = fb01trab " +
				"WHERE ab93codigo = :codAb93 ";

		// The IN filter is added only for a non-empty set, and the binding below repeats the same
		// test so placeholder and value stay in step.
		if (tiposFolha != null)
			if (tiposFolha.size() > 0)
				sqlFrom += "AND fb01tipo IN (:tiposFb01) ";

		// usaCPF also chooses the parameter name bound below, so cpf is ignored when it is false
		// and idTrab is ignored when it is true.
		String sqlQuery = sqlFrom + ((usaCPF) ? "AND ab83cpf = :cpf " : "AND ab83id = :idAb83 ");

		// Company scope: null applies getWherePadrao for Fb01. "#" keeps Fb01 rows of every Aa65
		// whose aa65matriz equals the bound codAa65. "*" adds nothing, not even getWherePadrao.
		// Any other value matches the single Aa65 whose aa65codigo equals it. The binding below
		// skips only "*", matching this choice.
		if (codAa65 != null)
			if (codAa65.equals("#"))
				sqlQuery += "AND fb01empresa IN (SELECT aa65id FROM Aa65 WHERE aa65matriz = :codAa65) ";
			else if (codAa65.equals("*"))
				sqlQuery += " ";
			else
				sqlQuery += "AND fb01empresa = (SELECT aa65id FROM Aa65 WHERE aa65codigo = :codAa65) ";
		else
			sqlQuery += getWherePadrao("AND", Fb01.class) + " ";

		Integer varMes = null;
		Integer varAno = null;

		String campoData = usaDtPgto ? "fb01dtpgto" : "fb01dtcalc";


		if (!usaData) {

			sqlQuery += "AND " + campoData + " = :data ";

		} else {
			// Calendar.MONTH is zero-based, so a date in March gives 2, and adding one yields 3 to
			// match SQL MONTH(). The calendar uses the default time zone, and data must be
			// non-null in this branch because setTime runs before the try.
			Calendar calendario = new GregorianCalendar();
			calendario.setTime(data);

			varMes = calendario.get(Calendar.MONTH) + 1;
			varAno = calendario.get(Calendar.YEAR);

			sqlQuery += "AND MONTH(" + campoData + ") = :mes ";
			sqlQuery += "AND YEAR(" + campoData + ") = :ano ";

		}

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery(sqlQuery);

			if (tiposFolha != null)
				if (tiposFolha.size() > 0)
					query.setParametro("tiposFb01", tiposFolha);

			query.setParametro(usaCPF ? "cpf" : "idAb83", usaCPF ? cpf : idTrab);

			if (codAa65 != null)
				if (!codAa65.equals("*"))
					query.setParametro("codAa65", codAa65);

			if (!usaData) {
				query.setParametro("data", data);
			} else {
				query.setParametro("mes", varMes);
				query.setParametro("ano", varAno);
			}

			query.setParametro("codAb93", codEvento);

			// Exact-date mode reads only the first matching row. In sum mode the aggregate already
			// returns one row.
			if (mes)
				query.setMaxResults(1);

			Decimal valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			if (valor != null) {
				return valor;
			} else {
				return new Decimal(0);
			}

		} catch(Exception e) {

			throw new BancoDadosException("Erro ao localizar valor.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns the fb011valor from the most recent entry of one code for a worker chosen by CPF or
	 * id, ranked by payment or calculation date depending on usaDtPgto. The company scope and the
	 * optional tiposFolha filter work as in findFb011ValorBySFPVar. A null data searches the whole
	 * history, while otherwise only the calendar month and year of data count. No match yields
	 * Decimal(0).
	 */
	public Decimal findFb011ValorUltimoCalculoBySFPVar(String codAa65,
													   Long idTrab,
													   boolean usaCPF,
													   String cpf,
													   Date data,
													   boolean usaDtPgto,
													   String codEvento,
													   Set<Integer> tiposFolha)
														throws BancoDadosException {

		String sqlFrom = "SELECT fb011valor " +
				"FROM Fb011 " +
				"INNER JOIN Fb01 ON fb01id = fb011valores " +
				"INNER JOIN Ab93 ON ab93id = fb011eve " +
				"INNER JOIN Ab83 ON ab83id = fb01trab " +
				"WHERE ab93codigo = :codAb93 ";

		if (tiposFolha != null)
			if (tiposFolha.size() > 0)
				sqlFrom += "AND fb01tipo IN (:tiposFb01) ";

		String sqlQuery = sqlFrom + ((usaCPF) ? "AND ab83cpf = :cpf " : "AND ab83id = :idAb83 ");

		if (codAa65 != null)
			if (codAa65.equals("#"))
				sqlQuery += "AND fb01empresa IN (SELECT aa65id FROM Aa65 WHERE aa65matriz = :codAa65) ";
			else if (codAa65.equals("*"))
				sqlQuery += " ";
			else
				sqlQuery += "AND fb01empresa = (SELECT aa65id FROM Aa65 WHERE aa65codigo = :codAa65) ";
		else
			sqlQuery += getWherePadrao("AND", Fb01.class) + " ";

		Integer varMes = null;
		Integer varAno = null;

		String campoData = usaDtPgto ? "fb01dtpgto" : "fb01dtcalc";

		// With data null neither the month clause nor its bindings are added. The two null tests
		// here and before binding must stay identical.
		if (data != null) {
			Calendar calendario = new GregorianCalendar();
			calendario.setTime(data);

			varMes = calendario.get(Calendar.MONTH) + 1;
			varAno = calendario.get(Calendar.YEAR);

			sqlQuery += "AND MONTH(" + campoData + ") = :mes ";
			sqlQuery += "AND YEAR(" + campoData + ") = :ano ";
		}

		// Descending order on the chosen date, together with the one-row limit set below, picks
		// the latest entry. Rows sharing that date have no further tie-break.
		sqlQuery += "ORDER BY " + campoData + " DESC";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery(sqlQuery);

			if (tiposFolha != null)
				if (tiposFolha.size() > 0)
					query.setParametro("tiposFb01", tiposFolha);

			query.setParametro(usaCPF ? "cpf" : "idAb83", usaCPF ? cpf : idTrab);

			if (codAa65 != null)
				if (!codAa65.equals("*"))
					query.setParametro("codAa65", codAa65);

			query.setParametro("codAb93", codEvento);

			if (data != null) {
				query.setParametro("mes", varMes);
				query.setParametro("ano", varAno);
			}

			query.setMaxResults(1);

			Decimal valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			if (valor != null) {
				return valor;
			} else {
				return new Decimal(0);
			}

		} catch(Exception e) {

			throw new BancoDadosException("Erro ao localizar último cálculo.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Reads entries of one code restricted to Fb01 tipo 2 or 3, for a worker chosen by CPF or id,
	 * always on calculation date. With usaMes true it sums the calendar month and year of data.
	 * With usaMes false it takes the latest single value dated on or before data within the same
	 * year. Company scope follows the same "#", "*", code or null rules as the other SFPVar
	 * lookups, and no match yields Decimal(0).
	 */
	public Decimal findFb011ValorUltimoCalculo13SalarioBySFPVar(String codAa65,
																Long idTrab,
																boolean usaCPF,
																String cpf,
																boolean usaMes,
																Date data,
																String codEvento)
																	throws BancoDadosException {

		String sqlFrom = "SELECT " + ((usaMes) ? "SUM(fb011valor) " : "fb011valor ") +
				"FROM Fb011 " +
				"INNER JOIN Fb01 ON fb01id = fb011valores " +
				"INNER JOIN Ab93 ON ab93id = fb011eve " +
				"INNER JOIN Ab83 ON ab83id = fb01trab " +
				"WHERE ab93codigo = :codAb93 " +
				"AND fb01tipo IN (2,3) ";

		String sqlQuery = sqlFrom + ((usaCPF) ? "AND ab83cpf = :cpf " : "AND ab83id = :idAb83 ");

		if (codAa65 != null)
			if (codAa65.equals("#"))
				sqlQuery += "AND fb01empresa IN (SELECT aa65id FROM Aa65 WHERE aa65matriz = :codAa65) ";
			else if (codAa65.equals("*"))
				sqlQuery += " ";
			else
				sqlQuery += "AND fb01empresa = (SELECT aa65id FROM Aa65 WHERE aa65codigo = :codAa65) ";
		else
			sqlQuery += getWherePadrao("AND", Fb01.class) + " ";


		// The calendar is filled before the try, so a null data throws here before any session
		// opens, and the exception is not wrapped in BancoDadosException.
		Calendar calendario = new GregorianCalendar();
		calendario.setTime(data);

		if (usaMes) {
			sqlQuery += "AND MONTH(fb01dtcalc) = :mes ";
			sqlQuery += "AND YEAR(fb01dtcalc) = :ano ";
		} else {
			// Example: with usaMes false and data in the middle of a year, the search covers
			// entries from that year's start up to data. Entries from the previous year are
			// excluded by the YEAR condition even if they are more recent than anything else.
			sqlQuery += "AND fb01dtcalc <= :dataCalc ";
			sqlQuery += "AND YEAR(fb01dtcalc) = :ano ";
		}

		if (!usaMes)
			sqlQuery += "ORDER BY fb01dtcalc DESC";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery(sqlQuery);

			query.setParametro(usaCPF ? "cpf" : "idAb83", usaCPF ? cpf : idTrab);

			if (codAa65 != null)
				if (!codAa65.equals("*"))
					query.setParametro("codAa65", codAa65);

			query.setParametro("codAb93", codEvento);

			if (usaMes)
				query.setParametro("mes", calendario.get(Calendar.MONTH) + 1);
			else
				query.setParametro("dataCalc", data);

			// The year is bound in both modes because both branches above add the YEAR clause.
			query.setParametro("ano", calendario.get(Calendar.YEAR));

			if (!usaMes)
				query.setMaxResults(1);

			Decimal valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			if (valor != null) {
				return valor;
			} else {
				return new Decimal(0);
			}

		} catch(Exception e) {

			throw new BancoDadosException("Erro ao localizar último cálculo do 13º salário.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Lists ab931cv, ref and value for one worker's positive lines with Fb01 tipo 4 on the exact
	 * calculation date dtDemissao. The line's Ab93 must be linked through Ab931 to the Ab92 whose
	 * code is codCAE. If an Ab93 has several Ab931 links to that Ab92, its line appears once per
	 * link.
	 */
	public ListResultSet findDadosFb011sCAEByRescisao(Long idTrab,
													  Date dtDemissao,
													  String codCAE)
														throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab931cv, fb011ref, fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01trab = :ab83id " +
					"AND fb01dtcalc = :data " +
					"AND fb01tipo = 4 " +
					"AND fb011valor > 0 " +
					"AND ab92codigo = :codAb92 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("ab83id", idTrab);
			query.setParametro("data", dtDemissao);
			query.setParametro("codAb92", codCAE);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para rescisão.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns the Fb011 entities of one worker for one fb01ferias id and Fb01 tipo, ordered by
	 * Ab93 code and then calculation date.
	 */
	public List<Fb011> findFb011sByIdTrabalhadorAndIdFeriasAndTipo(Long idTrab,
																		 Long idFerias,
																		 int tipo)
																			throws BancoDadosException{

		// A null worker or ferias id returns null, not an empty list, and no session is opened, so
		// callers must check for null.
		if (idTrab == null)
			return null;

		if (idFerias == null)
			return null;

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idTrab " +
					"AND fb01ferias = :idFerias " +
					"AND fb01tipo = :tipo " +
					getWherePadrao("AND", Fb01.class) +
					"ORDER BY ab93codigo, fb01dtcalc");

			query.setParametro("idTrab", idTrab);
			query.setParametro("idFerias", idFerias);
			query.setParametro("tipo", tipo);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores por trabalhador, férias e tipo.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns true when the worker has at least one line of code codEveSind in Fb01 rows of tipo 0
	 * or 1 whose calculation date lies between dtCalc and dtPgto inclusive. dtPgto serves only as
	 * the upper bound on calculation date, and if it is earlier than dtCalc, BETWEEN matches
	 * nothing. A null code returns false without a query.
	 */
	public boolean existeEveSindical(String codEveSind,
									 Long idTrab,
									 Date dtCalc,
									 Date dtPgto)
										throws BancoDadosException{

		if (codEveSind == null)
			return false;

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT COUNT(*) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01tipo IN (0,1) " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					"AND ab93codigo = :eveSindical " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("eveSindical", codEveSind);
			query.setParametro("idAb83", idTrab);
			query.setParametro("dtInicial", dtCalc);
			query.setParametro("dtFinal", dtPgto);

			// COUNT(*) without GROUP BY always yields one row, so the Integer that comes back can
			// be unboxed directly.
			int quant = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			return quant > 0;

		} catch(Exception e){

			throw new BancoDadosException("Erro ao verificar evento sindical.", e);

		} finally{

			// The session is closed through the static RootDAO.closeSession here, unlike the
			// inherited closeSession call used everywhere else.
			RootDAO.closeSession(session);

		}

	}

	/**
	 * Sums fb011ref for one worker and code over an inclusive calculation-date range, for any Fb01
	 * tipo, with Decimal(0) when nothing matches.
	 */
	public Decimal findFb011sTotalRefByMediaRef(Long idTrab,
												String codAb93,
												Date dtCalcInicial,
												Date dtCalcFinal) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011ref) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					"AND ab93codigo = :codAb93 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb93", codAb93);
			query.setParametro("dtInicial", dtCalcInicial);
			query.setParametro("dtFinal", dtCalcFinal);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return total != null ? total : new Decimal(0);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar referências para média.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Same filter as the previous method, but sums fb011valor instead of fb011ref, again
	 * defaulting to Decimal(0).
	 */
	public Decimal findFb011sTotalValorByMediaValor(Long idTrab,
													String codAb93,
													Date dtCalcInicial,
													Date dtCalcFinal) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					"AND ab93codigo = :codAb93 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb93", codAb93);
			query.setParametro("dtInicial", dtCalcInicial);
			query.setParametro("dtFinal", dtCalcFinal);
		
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return total != null ? total : new Decimal(0);
		

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para média.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums fb011ref for one worker and code within one calendar month and year, counting only Fb01
	 * tipo 0, with Decimal(0) when nothing matches. The month is expected as 1 to 12 because it is
	 * compared with SQL MONTH().
	 */
	public Decimal findFb011sTotalRefByMonth(Long idTrab,
											 String codAb93,
											 int mes,
											 int ano) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011ref) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01tipo = 0 " +
					"AND MONTH(fb01dtcalc) = :mes AND YEAR(fb01dtcalc) = :ano " +
					"AND ab93codigo = :codAb93 " + 
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb93", codAb93);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (total != null) ? total : new Decimal(0);
			

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar referências por mês.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Builds one worker's report lines over an inclusive calculation range. Lines are grouped by
	 * Ab93 code, name and tipo, the worker code, and the Ab20 code and name reached through
	 * fb01cc, summing ref and value. Only groups with a positive value total are kept, ordered by
	 * Ab93 tipo then code. If the worker's Fb01 rows point to different Ab20 rows, the same code
	 * appears once per Ab20.
	 */
	public ListResultSet findDadosFb011sEventosByFolhaAnalitica(ParametrosWhere pWhere01,
																ParametrosWhere pWhere02,
																ParametrosWhere pWhere03,
																Long idTrab,
																Date dtInicial,
																Date dtFinal,
																Set<Integer> tiposFb01,
																Set<Integer> tiposEve,
																String codEveFerNaoImpr)
																	throws BancoDadosException {

		// The optional exclusion goes in the text only when a code is given, and the binding below
		// uses the same null test.
		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, ab93tipo, ab83codigo, ab20codigo, ab20nome, SUM(fb011ref) as totalRef, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93tipo IN (:tiposAb93) " +
					eveFerNaoImpr +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY ab93codigo, ab93nome, ab93tipo, ab83codigo, ab20codigo, ab20nome " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab93tipo, ab93codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("tiposAb93", tiposEve);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para folha analítica.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Totals the same kind of report over all matching workers, grouping by Ab93 code, name and
	 * tipo only. tipos filters ab83tipo and tiposFb01 filters Fb01 tipo. codLotacao "*" means
	 * every Ab20, and any other value is an uppercased prefix. Groups with a zero or negative
	 * value total are dropped.
	 */
	public ListResultSet findDadosFb011sEventosTotalizadosByFolhaAnalitica(ParametrosWhere pWhere01,
																		   ParametrosWhere pWhere02,
																		   ParametrosWhere pWhere03,
																		   ParametrosWhere pWhere04,
																		   ParametrosWhere pWhere05,
																		   String codLotacao,
																		   Date dtInicial,
																		   Date dtFinal,
																		   Set<Integer> tipos,
																		   Set<Integer> tiposFb01,
																		   Set<Integer> tiposEve,
																		   String codEveFerNaoImpr)
																			throws BancoDadosException {

		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";
		String codAb20 = null;
		// equals is called on codLotacao unconditionally, so a null value throws before the
		// session opens. Example: "ab" is later bound as "AB%".
		codAb20 = codLotacao.equals("*") ? "" : "AND ab20codigo LIKE :codAb20 ";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, ab93tipo, SUM(fb011ref) as totalRef, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE fb01tipo IN (:tiposFb01) " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND ab93tipo IN (:tiposAb93) " +
					eveFerNaoImpr +
					codAb20 +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					pWhere05.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab93codigo, ab93nome, ab93tipo " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab93tipo, ab93codigo");

			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);

			if (!codLotacao.equals("*"))
				query.setParametro("codAb20", codLotacao.toUpperCase() + "%");

			query.setParametro("tiposAb83", tipos);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("tiposAb93", tiposEve);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);
			query.setParametrosWhere(pWhere05);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores totalizados para folha analítica.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Totals ref and value per Ab20 and Ab93 over an inclusive calculation range. Here Ab20 is
	 * reached through the line's own fb011cc, not through fb01cc. With ordem 0 the totals are per
	 * Ab20 and code. Any other ordem also splits them per worker code and name, ordered by Ab20,
	 * worker, then code. Only positive value totals are kept.
	 */
	public ListResultSet findDadosFb011sEventosByRelacaoValoresPorCentroDeCusto(ParametrosWhere pWhere01,
																			 	ParametrosWhere pWhere02,
																			 	ParametrosWhere pWhere03,
																			 	ParametrosWhere pWhere04,
																			 	Date dtInicial,
																			 	Date dtFinal,
																			 	Set<Integer> tipos,
																			 	Set<Integer> tiposFb01,
																			 	int ordem)
																					throws BancoDadosException {

		// vAb83 fills the SELECT list and vAb83b fills GROUP BY with the same text. Every
		// non-aggregated selected column must be grouped, so the two must change together.
		String vAb83 = ordem == 0 ? "" : " ab83codigo, ab83nome, ";
		String vAb83b = ordem == 0 ? "" : " ab83codigo, ab83nome, ";
		String order = ordem == 0 ? " ORDER BY ab20codigo, ab93codigo " : " ORDER BY ab20codigo, ab83codigo, ab93codigo ";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT " + vAb83 +
					" ab20codigo, ab20nome, ab93codigo, ab93nome, ab93tipo, SUM(fb011ref) as totalRef, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND fb01tipo IN (:tiposFb01) " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY " + vAb83b + " ab20codigo, ab20nome, ab93codigo, ab93nome, ab93tipo " +
					"HAVING SUM(fb011valor) > 0 " + order);

			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tiposAb83", tipos);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);

			return query.getListResultSet();

		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar eventos para relação de valores por centro de custo.", e);
		} finally {
			closeSession(session);
		}

	}

	/**
	 * Totals ref and value of one worker's Ab93 tipo 0 or 1 codes over an inclusive calculation
	 * range. Groups are by code, name, tipo and worker id, ordered by code. Only positive value
	 * totals are kept, and the optional code exclusion applies.
	 */
	public ListResultSet findDadosFb011sEventosByReciboPagamento(ParametrosWhere pWhere01,
																 ParametrosWhere pWhere02,
																 ParametrosWhere pWhere03,
																 Long idTrab,
																 Date dtInicial,
																 Date dtFinal,
																 Set<Integer> tiposFb01,
																 String codEveFerNaoImpr)
																	throws BancoDadosException {

		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, ab93tipo, ab83id, SUM(fb011ref) as totalRef, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93tipo IN (0, 1) " +
					eveFerNaoImpr +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY ab93codigo, ab93nome, ab93tipo, ab83id " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab93codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tiposFb01", tiposFb01);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para recibo de pagamento.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums fb011valor per Ab93 code for one worker, limited to the codes in codigos, over an
	 * inclusive calculation range. There is no HAVING clause, so codes whose total is zero or
	 * negative still come back.
	 */
	public ListResultSet findDadosFb011sValoresEventosBaseByReciboPagamento(ParametrosWhere pWhere01,
																			ParametrosWhere pWhere02,
																			ParametrosWhere pWhere03,
																			Long idTrab,
																			Set<Integer> tiposFb01,
																			Date dtInicial,
																			Date dtFinal,
																			List<String> codigos,
																			String codEveFerNaoImpr)
																				throws BancoDadosException {

		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab83id = :idAb83 " +
					"AND ab93codigo IN (:codigosAb93) " +
					eveFerNaoImpr +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY ab93codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("codigosAb93", codigos);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores de base para recibo de pagamento.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Gathers value totals for one calendar month and year of calculation date. Groups are by
	 * worker code, name and admission date, Ab93 code, name and tipo, Ab98 (through fb01cargo),
	 * Ab19 code, and Ab20 (through fb01cc). Ab19 is a LEFT JOIN through ab98cbo, so an Ab98
	 * without it still appears with a null ab19codigo. Zero totals are not filtered, and results
	 * are ordered by worker code then Ab93 code.
	 */
	public ListResultSet findDadosFb011sEventosAndValoresByFichaFinanceira(ParametrosWhere pWhere01,
																		   ParametrosWhere pWhere02,
																		   ParametrosWhere pWhere03,
																		   ParametrosWhere pWhere04,
																		   int mes,
																		   int ano,
																		   Set<Integer> tiposAb83)
																			throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83codigo, ab83nome, ab83dtadmis, ab93codigo, ab93nome, ab93tipo, ab98codigo, ab98nome, ab19codigo, ab20codigo, ab20nome, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"LEFT JOIN Ab19 ON ab19id = ab98cbo " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND ab83tipo IN (:tiposAb83) " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY ab83codigo, ab83nome, ab83dtadmis, ab93codigo, ab93nome, ab93tipo, ab98codigo, ab98nome, ab19codigo, ab20codigo, ab20nome " +
					"ORDER BY ab83codigo, ab93codigo");

			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para ficha financeira.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns individual lines, not totals, with worker, Ab98, Ab20 (through fb011cc), Ab93 tipo,
	 * ref and value. usaDtCalculo picks calculation date or payment date for the inclusive range.
	 * Lines where both ref and value are zero or negative are left out.
	 */
	public ListResultSet findDadosFb011sByRelacaoPorEventos(ParametrosWhere pWhere01,
															ParametrosWhere pWhere02,
															ParametrosWhere pWhere03,
															ParametrosWhere pWhere04,
															ParametrosWhere pWhere05,
															Date dtInicial,
															Date dtFinal,
															Set<Integer> tipos,
															Set<Integer> tiposFb01,
															boolean usaDtCalculo,
															int ordem)
																throws BancoDadosException {

		String val = usaDtCalculo ? "fb01dtcalc" : "fb01dtpgto";

		// Ordering: 0 sorts by worker code, 1 by worker name, and any other value by Ab20 code
		// then worker code.
		String order = ordem == 0 ?
				" ORDER BY ab83codigo " :
				ordem == 1 ?
						" ORDER BY ab83nome " :
						" ORDER BY ab20codigo, ab83codigo ";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83codigo, ab83nome, ab98codigo, ab98nome, ab20codigo, ab20nome, ab93tipo, fb011ref, fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE " + val + " BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND (fb011ref > 0 OR fb011valor > 0) " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") + 
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					pWhere05.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					order);
			
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tiposAb83", tipos);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);
			query.setParametrosWhere(pWhere05);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para relação por eventos.", e);

		} finally {

			closeSession(session);

		}

	}

	/**
	 * Lists the lines of one worker, matched by the ab83codigo passed as matricula, over an
	 * inclusive range on calculation or payment date. With subTotalizar true it sums ref and value
	 * per Ab93 code, name and tipo. With subTotalizar false it returns each line with ref, value
	 * and its date as data, ordered by code then date. Lines with both ref and value not above
	 * zero are skipped.
	 */
	public ListResultSet findDadosFb011sEventosByRelacaoPorEventos(ParametrosWhere pWhere01,
																   ParametrosWhere pWhere02,
																   ParametrosWhere pWhere03,
																   ParametrosWhere pWhere04,
																   String matricula,
																   String lotacao,
																   Date dtInicial,
																   Date dtFinal,
																   Set<Integer> tiposFb01,
																   boolean usaDtCalculo,
																   boolean subTotalizar,
																   int ordem)
																	throws BancoDadosException {

		String val = usaDtCalculo ? "fb01dtcalc" : "fb01dtpgto";
		// Despite its name, ordena carries a WHERE condition. For ordem 2 it is an exact
		// ab20codigo match on lotacao, and otherwise it is pWhere01's fragment. The binding at the
		// end makes the same choice, so pWhere01 is ignored when ordem is 2.
		String ordena = (ordem == 2) ? "AND ab20codigo = :codAb20 " : pWhere01.getWhere("AND");

		// The non-totalled form selects the chosen date column aliased as data. The ORDER BY built
		// below for that form sorts by the same column.
		String total = (subTotalizar) ? ", SUM(fb011ref) as totalRef, SUM(fb011valor) as totalValor " :
				(", fb011ref, fb011valor, " + val + " as data ");

		String gp = (subTotalizar) ? " GROUP BY ab93codigo, ab93nome, ab93tipo " : " ";
		String ordenar = (subTotalizar) ? " ORDER BY ab93codigo" : " ORDER BY ab93codigo, " + val;

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, ab93tipo" + total +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"WHERE " + val + " BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab83codigo = :codAb83 " +
					"AND (fb011ref > 0 OR fb011valor > 0) " +
					ordena +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					gp +
					ordenar );

			query.setParametro("codAb83", matricula);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);

			if (ordem == 2)
				query.setParametro("codAb20", lotacao);
			else
				query.setParametrosWhere(pWhere01);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar eventos para relação por eventos.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns individual lines with worker, Ab20 (through fb011cc), Ab93, the Ab931 cv, Ab92 code
	 * and name, ref, value and both dates. The range is inclusive on calculation or payment date,
	 * filtered by ab83tipo and Fb01 tipo. A line appears once for each Ab931 link of its Ab93, and
	 * lines with both ref and value not above zero are skipped.
	 */
	public ListResultSet findDadosFb011sByRelacaoPorCAE(ParametrosWhere pWhere01,
														ParametrosWhere pWhere02,
														ParametrosWhere pWhere03,
														ParametrosWhere pWhere04,
														ParametrosWhere pWhere05,
														Date dtInicial,
														Date dtFinal,
														Set<Integer> tipos,
														Set<Integer> tiposFb01,
														boolean usaDtCalculo,
														int ordem)
														throws BancoDadosException {

		String val = usaDtCalculo ? "fb01dtcalc" : "fb01dtpgto";

		// Ordering: 0 sorts by worker code, 1 by worker name, 2 by Ab92 code then worker name, and
		// any other value by Ab20 code then Ab92 code.
		String order = ordem == 0 ?
				" ORDER BY ab83codigo, ab92codigo, ab93codigo" :
				ordem == 1 ?
						" ORDER BY ab83nome, ab92codigo, ab93codigo" :
						ordem == 2 ?
								" ORDER BY ab92codigo, ab83nome" :
								" ORDER BY ab20codigo, ab92codigo";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83codigo, ab83nome, ab20codigo, ab20nome, ab93codigo, ab93nome, ab931cv, ab92codigo, ab92nome, fb011ref, fb011valor, fb01dtcalc, fb01dtpgto " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Ab98 ON ab98id = fb01cargo " +
					"INNER JOIN Ab96 ON ab96id = fb01sind " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE "+ val + " BETWEEN :dataInicial AND :dataFinal " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND (fb011ref > 0 OR fb011valor > 0) " +
					pWhere01.getWhere("AND") + 
					pWhere02.getWhere("AND")+
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					pWhere05.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					order);

			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametro("tiposAb83", tipos);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);
			query.setParametrosWhere(pWhere05);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para relação por CAE.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Lists individual values with their ab931cv for one calendar month and year and one Ab92
	 * code. Each line is labelled at the level chosen by tipo: 0 labels it by worker, 1 by company
	 * (Aa65 through fb01empresa), and any other value by Ab20 (through fb011cc). Values are not
	 * summed here.
	 */
	public ListResultSet findDadosFb011sByEmissaoGPS(ParametrosWhere pWhere01,
													 ParametrosWhere pWhere02,
													 ParametrosWhere pWhere03,
													 Set<Integer> tiposAb83,
													 int mes,
													 int ano,
													 int tipo,
													 boolean ordenMat,
													 Set<Integer> tiposFb01,
													 String codCAETab)
														throws BancoDadosException {

		// Only the chosen fragment goes into the text, and the matching object is bound below, so
		// the other two ParametrosWhere are ignored. tipo 1 uses pWhere02 without getWherePadrao,
		// while 0 and every other value append getWherePadrao for Fb01.
		String where = (tipo == 0) ? pWhere01.getWhere("AND") + getWherePadrao("AND", Fb01.class) :
				(tipo == 1) ? pWhere02.getWhere("AND") :
						pWhere03.getWhere("AND") + getWherePadrao("AND", Fb01.class);

		String obj = (tipo == 0) ? "ab83codigo, ab83nome, ab931cv, fb011valor " :
				(tipo == 1) ? "aa65codigo, aa65rs, ab931cv, fb011valor " :
						"ab20codigo, ab20nome, ab931cv, fb011valor ";

		// With ordenMat true, rows sort by the code column of the chosen level. With ordenMat
		// false they sort by its name, with the code as tie-break.
		String order = ordenMat ?
				(tipo == 0) ? "ORDER BY ab83codigo" :
						(tipo == 1) ? "ORDER BY aa65codigo" : "ORDER BY ab20codigo" :
				(tipo == 0) ? "ORDER BY ab83nome, ab83codigo" :
						(tipo == 1) ? "ORDER BY aa65rs, aa65codigo" :
								"ORDER BY ab20nome, ab20codigo";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT  " + obj +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Aa65 ON aa65id = fb01empresa " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND ab92codigo = :codAb92 " +
					where +
					order);

			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("codAb92", codCAETab);
			query.setParametrosWhere(tipo == 0 ? pWhere01 : tipo == 1 ? pWhere02 : pWhere03);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para emissão da GPS.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns positive values with their ab931cv for one company id and worker id, for the
	 * calendar year and, when porMes is set, one month. The line's Ab93 must be linked to the Ab92
	 * with code codCAE. Fb01 tipo 5 and 8 are excluded, and getWherePadrao is not applied.
	 */
	public ListResultSet findDadosFb011sCAEByRAIS(Long idEmpresa,
												  Long idTrab,
												  String codCAE,
												  boolean porMes,
												  int mes,
												  int ano)
													throws BancoDadosException{

		// The month fragment has no trailing space because the next literal starts with " AND", so
		// the SQL stays valid with or without it. The mes binding below uses the same porMes test.
		String month = porMes ? "AND MONTH(fb01dtcalc) = :mes" : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01empresa = :idAa65 " +
					"AND fb01trab = :idAb83 " +
					month +
					" AND YEAR(fb01dtcalc) = :ano " +
					"AND ab92codigo = :codAb92 " +
					"AND fb011valor > 0 " +
					"AND fb01tipo NOT IN(5,8)");

			query.setParametro("idAa65", idEmpresa);
			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb92", codCAE);

			if (porMes)
				query.setParametro("mes", mes);

			query.setParametro("ano", ano);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para RAIS.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Same filter as the RAIS value lookup, always for one month, but returns positive fb011ref
	 * with ab931cv instead of values.
	 */
	public ListResultSet findDadosFb011sRefsCAEByRAIS(Long idEmpresa,
													  Long idTrab,
													  String codCAE,
													  int mes,
													  int ano)
														throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011ref, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01empresa = :idAa65 " +
					"AND fb01trab = :idAb83 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND ab92codigo = :codAb92 " +
					"AND fb011ref > 0 " +
					"AND fb01tipo NOT IN(5,8)");

			query.setParametro("idAa65", idEmpresa);
			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb92", codCAE);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar referências do CAE para RAIS.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns value, Ab93 code and ab931cv for one company and worker on the exact payment date,
	 * for the Ab92 with code codCAE. It has no sign filter, no Fb01 tipo filter and no
	 * getWherePadrao.
	 */
	public ListResultSet findDadosFb011sCAEByDIRF(Long idEmpresa,
												  Long idTrab,
												  String codCAE,
												  Date dtPgto)
													throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab93codigo, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01empresa = :idAa65 " +
					"AND fb01trab = :idAb83 " +
					"AND fb01dtpgto = :dataPgto " +
					"AND ab92codigo = :codAb92 ");

			query.setParametro("idAa65", idEmpresa);
			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb92", codCAE);
			query.setParametro("dataPgto", dtPgto);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para DIRF.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns one row per worker and payment month and year for the Ab93 id, with Fb01 tipo 0, 1
	 * or 4 and payment date in the inclusive range. Each MAX is taken on its own column, so
	 * fb01id, fb011cc and fb011valor in one row may come from different lines. The inner join to
	 * Aa65 drops Fb01 rows with no matching company.
	 */
	public ListResultSet findDadosFb011sTrabalhadoresByDIRF(ParametrosWhere pWhere01,
															Date dtPgtoInicio,
															Date dtPgtoFim,
															Long idEvento)
															throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb01trab, MAX(fb01id) as fb01id, MAX(fb011cc) as fb011cc, MONTH(fb01dtpgto), " +
					"YEAR(fb01dtpgto), MAX(fb011valor) as fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Aa65 ON aa65id = fb01empresa " +
					"WHERE fb01tipo IN (0, 1, 4) " +
					"AND fb01dtpgto BETWEEN :dataInicial AND :dataFinal " +
					"AND fb011eve = :idAb93 " +
					pWhere01.getWhere("AND") +
					" GROUP BY fb01trab, MONTH(fb01dtpgto), YEAR(fb01dtpgto) " +
					"ORDER BY fb01trab" );

			query.setParametrosWhere(pWhere01);
			query.setParametro("dataInicial", dtPgtoInicio);
			query.setParametro("dataFinal", dtPgtoFim);
			query.setParametro("idAb93", idEvento);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar trabalhadores para DIRF.", e);

		} finally {

			closeSession(session);

		}

	}

	/**
	 * Returns true when any Fb011 line references the Ab93 id, with no date, worker or
	 * getWherePadrao limit.
	 */
	public boolean existeValorParaEvento(Long idEvento) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT COUNT(*) " +
					"FROM Fb011 " +
					"WHERE fb011eve = :idAb93 " );

			query.setParametro("idAb93", idEvento);

			int quant = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			return quant > 0;

		} catch(Exception e){

			throw new BancoDadosException("Erro ao verificar existência de valor no evento informado.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns values and ab931cv for one company and one calendar month and year of calculation
	 * date, limited to the given Fb01 tipos and the Ab92 code codCAE. A null idTrab covers every
	 * worker, and a null or empty idsCC leaves fb01cc unfiltered.
	 */
	public ListResultSet findDadosFb011sCAEBySEFIP(Long idEmpresa,
												   Long idTrab,
												   Set<Long> idsCC,
												   String codCAE,
												   int mes,
												   int ano,
												   Set<Integer> tiposFb01)
													throws BancoDadosException{

		String trab = idTrab != null ? "AND fb01trab = :idAb83 " : "";
		String ccs = (idsCC != null && idsCC.size() > 0) ? "AND fb01cc IN (:idsAb20) " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01empresa = :idAa65 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab92codigo = :codAb92 " +
					trab +
					ccs);

			query.setParametro("idAa65", idEmpresa);

			if (idTrab != null)
				query.setParametro("idAb83", idTrab);
			// The null-and-empty test here repeats the one that built ccs, so the IN placeholder
			// is bound only when it is in the text.
			if (idsCC != null)
				if (idsCC.size() > 0)
					query.setParametro("idsAb20", idsCC);

			query.setParametro("codAb92", codCAE);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tiposFb01", tiposFb01);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para SEFIP.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns values and ab931cv for one worker and one fb01cc id over an inclusive calculation
	 * range, for the Ab92 with code codCAE, limited by getWherePadrao for Fb01.
	 */
	public ListResultSet findDadosFb011sCAEByGRRF(Long idTrab,
												  Long idCC,
												  String codCAE,
												  Date dtCalculoInic,
												  Date dtCalculoFin) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01cc = :idAb20 " +
					"AND ab92codigo = :codAb92 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("idAb20", idCC);
			query.setParametro("codAb92", codCAE);
			query.setParametro("dataInicial", dtCalculoInic);
			query.setParametro("dataFinal", dtCalculoFin);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para GRRF.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns values and ab931cv of one worker over an inclusive calculation range for the given
	 * Fb01 tipos and Ab92 code. The inner join to Ab20 through fb01cc drops Fb01 rows without it.
	 */
	public ListResultSet findDadosFb011sCAEByRemessaHolerite(Long idTrab,
															 ParametrosWhere pWhere01,
															 String codCAE,
															 Date dtCalcInicial,
															 Date dtCalcFinal,
															 Set<Integer> tiposLanc)
																throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab92codigo = :codAb92 " +
					pWhere01.getWhere("AND") +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametrosWhere(pWhere01);
			query.setParametro("codAb92", codCAE);
			query.setParametro("dataInicial", dtCalcInicial);
			query.setParametro("dataFinal", dtCalcFinal);
			query.setParametro("tiposFb01", tiposLanc);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para remessa de holerite.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Same as the previous CAE remittance lookup, but matches one exact payment date instead of a
	 * calculation range.
	 */
	public ListResultSet findDadosFb011sCAEByRemessaHoleriteTxt(Long idTrab,
																ParametrosWhere pWhere01,
																String codCAE,
																Date dtPgto,
																Set<Integer> tiposLanc)
																	throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtpgto = :dataPgto " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab92codigo = :codAb92 " +
					pWhere01.getWhere("AND") +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametrosWhere(pWhere01);
			query.setParametro("codAb92", codCAE);
			query.setParametro("dataPgto", dtPgto);
			query.setParametro("tiposFb01", tiposLanc);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para remessa de holerite Txt.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums ref and value per Ab93 code and name for one worker, one Ab93 tipo and the given Fb01
	 * tipos over an inclusive calculation range, ordered by code. The fb011valor > 0 test runs per
	 * line before summing, so negative lines never offset positive ones. The optional code
	 * exclusion applies.
	 */
	public ListResultSet findDadosFb011sByRemessaHolerite(Long idTrab,
														  ParametrosWhere pWhere01,
														  Date dtCalcInicial,
														  Date dtCalcFinal,
														  Set<Integer> tiposLanc,
														  int tipoEve,
														  String codEveFerNaoImpr)
															throws BancoDadosException{

		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, SUM(fb011ref) as ref, SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93tipo = :tipoAb93 " +
					"AND fb011valor > 0 " +
					eveFerNaoImpr +
					pWhere01.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab93codigo, ab93nome " +
					"ORDER BY ab93codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametrosWhere(pWhere01);
			query.setParametro("dataInicial", dtCalcInicial);
			query.setParametro("dataFinal", dtCalcFinal);
			query.setParametro("tiposFb01", tiposLanc);
			query.setParametro("tipoAb93", tipoEve);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para remessa de holerite.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Same sums as the previous method, but for one exact payment date and with no code exclusion.
	 * A second overload with this name takes ParametrosWhere pairs and code sets instead.
	 */
	public ListResultSet findDadosFb011sByExportarHoleriteParaTxt(Long idTrab,
																  ParametrosWhere pWhere01,
																  Date dtPgto,
																  Set<Integer> tiposLanc,
																  int tipoEve)
																	throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, SUM(fb011ref) as ref, SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND fb01dtpgto = :dataPgto " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93tipo = :tipoAb93 " +
					"AND fb011valor > 0 " +
					pWhere01.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab93codigo, ab93nome " +
					"ORDER BY ab93codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametrosWhere(pWhere01);
			query.setParametro("dataPgto", dtPgto);
			query.setParametro("tiposFb01", tiposLanc);
			query.setParametro("tipoAb93", tipoEve);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para exportação de holerite para Txt.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns the calendar month of calculation date from the first row the database yields, for
	 * one company, worker, year and Ab92 code, excluding Fb01 tipo 5 and 8.
	 */
	public Integer findMesPagamento13ByRAIS(Long idEmpresa,
											Long idTrab,
											String codCAE,
											int ano)
											throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT MONTH(fb01dtcalc) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01empresa = :idAa65 " +
					"AND fb01trab = :idAb83 " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND ab92codigo = :codAb92 " +
					"AND fb01tipo NOT IN(5,8)");

			query.setParametro("idAa65", idEmpresa);
			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb92", codCAE);
			query.setParametro("ano", ano);
			query.setMaxResults(1);

			Integer mes = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			// Returns 0 when nothing matches. Since real months run from 1 to 12, callers can tell
			// "none found" apart.
			return mes != null ? mes : 0;

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar mês de pagamento do 13º salário.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Totals values across all workers over an inclusive calculation range, per Fb01 tipo, Ab93
	 * and Ab20 (through fb011cc), keeping only positive totals. Rows are ordered by Ab93 code then
	 * Ab20 code.
	 */
	public ListResultSet findDadosFb011sByContabilizacaoFolha(Date mesInicial,
															  Date mesFinal,
															  Set<Integer> tipos)
																throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb01tipo, ab93id, ab93codigo, ab93nome, ab20id, ab20codigo, ab20nome, SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY fb01tipo, ab93id, ab93codigo, ab93nome, ab20id, ab20codigo, ab20nome " +
					"HAVING SUM(fb011valor) > 0 " +
					" ORDER BY ab93codigo, ab20codigo");

			query.setParametro("dataInicial", mesInicial);
			query.setParametro("dataFinal", mesFinal);
			query.setParametro("tiposFb01", tipos);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para contabilização.", e);

		} finally{

			closeSession(session);

		}

	}


	/**
	 * Sums, per worker, the values of the listed Ab93 codes paid within an inclusive payment-date
	 * range to workers whose ab83banco equals idBanco. Each row also carries the worker's address,
	 * document and bank-account columns. The municipality, UF and CEP come through LEFT JOINs, so
	 * missing links give nulls instead of dropping the worker, and only positive totals are kept.
	 */
	public ListResultSet findDadosFb011sByRemessaPgtoFuncionarios(ParametrosWhere pWhere01,
																  ParametrosWhere pWhere02,
																  Set<Integer> tiposAb83,
																  Set<Integer> tiposFb01,
																  Set<String> codigos,
																  Long idBanco,
																  Date dataPgtoInicial,
																  Date dataPgtoFinal)
																	throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83id, ab83codigo, ab83nome, ab83endereco, ab83numero, ab83bairro, ab83complem, aa601nome, aa60uf, aa62cep, " +
					"ab83cpf, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83nit, ab83rg, ab83ctpsnum, ab83dtadmis, ab83hs, ab83salvlr, " +
					"SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"LEFT JOIN Aa601 ON aa601id = ab83municipio " +
					"LEFT JOIN Aa60 ON aa60id = aa601uf " +
					"LEFT JOIN Aa62 ON aa62id = ab83cep " +
					"WHERE ab83tipo IN (:tiposAb83) " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93codigo IN (:codigosAb93) " +
					"AND ab83banco = :idAb45 " +
					"AND fb01dtpgto BETWEEN :dataInicial AND :dataFinal " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab83id, ab83codigo, ab83nome, ab83endereco, ab83numero, ab83bairro, ab83complem, aa601nome, aa60uf, aa62cep, " +
					"ab83cpf, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83nit, ab83rg, ab83ctpsnum, ab83dtadmis, ab83hs, ab83salvlr " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab83codigo" );

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("codigosAb93", codigos);
			query.setParametro("idAb45", idBanco);
			query.setParametro("dataInicial", dataPgtoInicial);
			query.setParametro("dataFinal", dataPgtoFinal);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para remessa para pagamento de funcionários.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Overload of the one-worker method with the same name. It sums the listed codes per worker
	 * for one bank, adding Ab98 name (through ab83cargo) and Ab20 name. The dataPgtoInicial and
	 * dataPgtoFinal arguments bound the calculation date, fb01dtcalc, not the payment date. The
	 * optional code exclusion applies.
	 */
	public ListResultSet findDadosFb011sByRemessaHolerite(ParametrosWhere pWhere01,
														  ParametrosWhere pWhere02,
														  Set<Integer> tiposAb83,
														  Set<Integer> tiposFb01,
														  Set<String> codigos,
														  Long idBanco,
														  Date dataPgtoInicial,
														  Date dataPgtoFinal,
														  String codEveFerNaoImpr)
															throws BancoDadosException {

		String eveFerNaoImpr = codEveFerNaoImpr != null ? "AND ab93codigo <> :eveFerNaoImpr " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83id, ab83codigo, ab83nome, ab83endereco, ab83numero, ab83bairro, ab83complem, aa601nome, aa60uf, aa62cep, " +
					"ab83cpf, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83nit, ab83rg, ab83ctpsnum, ab83dtadmis, ab83hs, ab83salvlr, " +
					"ab98nome, ab20nome, SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = ab83cargo " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"LEFT JOIN Aa601 ON aa601id = ab83municipio " +
					"LEFT JOIN Aa60 ON aa60id = aa601uf " +
					"LEFT JOIN Aa62 ON aa62id = ab83cep " +
					"WHERE ab83tipo IN (:tiposAb83) " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93codigo IN (:codigosAb93) " +
					"AND ab83banco = :idAb45 " +
					"AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					eveFerNaoImpr +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab83id, ab83codigo, ab83nome, ab83endereco, ab83numero, ab83bairro, ab83complem, aa601nome, aa60uf, aa62cep, " +
					"ab83cpf, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83nit, ab83rg, ab83ctpsnum, ab83dtadmis, ab83hs, ab83salvlr, " +
					"ab98nome, ab20nome " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab83codigo" );

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("codigosAb93", codigos);
			query.setParametro("idAb45", idBanco);
			query.setParametro("dataInicial", dataPgtoInicial);
			query.setParametro("dataFinal", dataPgtoFinal);

			if (codEveFerNaoImpr != null)
				query.setParametro("eveFerNaoImpr", codEveFerNaoImpr);

			return query.getListResultSet();

		} catch(Exception e){
			throw new BancoDadosException("Erro ao localizar valores para remessa de holerite.", e);
		} finally{
			closeSession(session);
		}

	}

	/**
	 * Overload of the one-worker export method. It sums the listed codes per worker for one exact
	 * payment date with no bank filter. Ab45 comes through a LEFT JOIN on ab83banco, so workers
	 * without one still appear with a null bank name, and only positive totals are kept.
	 */
	public ListResultSet findDadosFb011sByExportarHoleriteParaTxt(ParametrosWhere pWhere01,
																  ParametrosWhere pWhere02,
																  Set<Integer> tiposAb83,
																  Set<Integer> tiposFb01,
																  Set<String> codigos,
																  Date dtPgto)
																	throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83id, ab83codigo, ab83nome, ab83endereco, ab83numero, ab83bairro, ab83complem, aa601nome, aa60uf, aa62cep, " +
					"ab83cpf, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83nit, ab83rg, ab83ctpsnum, ab83dtadmis, ab83hs, ab83salvlr, " +
					"ab98nome, ab20codigo, ab20nome, ab45nome, SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = fb01cc " +
					"INNER JOIN Ab98 ON ab98id = ab83cargo " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"LEFT JOIN Aa601 ON aa601id = ab83municipio " +
					"LEFT JOIN Aa60 ON aa60id = aa601uf " +
					"LEFT JOIN Aa62 ON aa62id = ab83cep " +
					"LEFT JOIN Ab45 ON ab45id = ab83banco " +
					"WHERE ab83tipo IN (:tiposAb83) " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab93codigo IN (:codigosAb93) " +
					"AND fb01dtpgto = :dataPgto " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab83id, ab83codigo, ab83nome, ab83endereco, ab83numero, ab83bairro, ab83complem, aa601nome, aa60uf, aa62cep, " +
					"ab83cpf, ab83conta, ab83digcta, ab83agencia, ab83digagencia, ab83nit, ab83rg, ab83ctpsnum, ab83dtadmis, ab83hs, ab83salvlr, " +
					"ab98nome, ab20codigo, ab20nome, ab45nome " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab83codigo" );

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("codigosAb93", codigos);
			query.setParametro("dataPgto", dtPgto);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para exportação de holerite para Txt.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns ab931cv and value for one worker and one Ab92 id (matched directly on ab931cae), for
	 * Fb01 tipo 0, 3 or 4 within one calendar month and year.
	 */
	public ListResultSet findDadosFb011sByIdTrabalhadorAndIdCAEAndMesAndAno(Long idTrab,
																			Long idCAETab,
																			int mes,
																			int ano)
																				throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab931cv, fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"WHERE fb01tipo IN (0, 3, 4) " +
					"AND fb01trab = :idAb83 " +
					"AND ab931cae = :idAb92 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("idAb92", idCAETab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores a partir do id do trabalhador, do cae e do mês/ano.", e);

		} finally{

			closeSession(session);

		}

	}


	/**
	 * Same query as findFb011RefByTrabAndEventoAndData, summing Fb01 tipo 0 references over an
	 * inclusive range. The difference is that an empty match returns Decimal(0).
	 */
	public Decimal findFb011TotalRefByCalculoProvisao(Long idTrab,
													  String codEvento,
													  Date dtInicial,
													  Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {

            session = openSession();

            Query query = session.createQuery("SELECT SUM(fb011ref) " +
                    "FROM Fb011 " +
                    "INNER JOIN Fb01 ON fb01id = fb011valores " +
                    "INNER JOIN Ab93 ON ab93id = fb011eve " +
                    "WHERE fb01trab = :idTrab " +
                    "AND fb01tipo = 0 " +
                    "AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
                    "AND ab93codigo = :evento " +
                    getWherePadrao("AND", Fb01.class));

            query.setParametro("idTrab", idTrab);
            query.setParametro("evento", codEvento);
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);

            Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

            return total != null ? total : new Decimal(0);

        } catch(Exception e){

            throw new BancoDadosException("Erro ao localizar referência para cálculo de provisão.", e);

        } finally{

            closeSession(session);

        }

    }

	/**
	 * Sums values of the given codes for one worker over an inclusive calculation range, also
	 * requiring the calendar month to be at most mes. Example: a range covering two years with mes
	 * 6 keeps January to June of each year and drops July to December of both. No match yields
	 * Decimal(0).
	 */
	public Decimal findFb011ValoresAdiantamentoByCalculoProvisao(Long idTrab,
																 Set<String> codEventos,
																 Date dtInicial,
																 Date dtFinal,
																 int mes) throws BancoDadosException{
		Session session = null;
        try {

        	session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
											  "FROM Fb011 " +
											  "INNER JOIN Fb01 ON fb01id = fb011valores " +
											  "INNER JOIN Ab93 ON ab93id = fb011eve " +
											  "WHERE fb01trab = :idTrab " +
											  "AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
											  "AND ab93codigo IN (:codsAb93) " +
											  "AND MONTH(fb01dtcalc) <= :mes " +
											  getWherePadrao("AND", Fb01.class));

			query.setParametro("idTrab", idTrab);
			query.setParametro("codsAb93", codEventos);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("mes", mes);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
            return total != null ? total : new Decimal(0);

        } catch(Exception e){

            throw new BancoDadosException("Erro ao localizar valores de adiantamento para cálculo de provisão.", e);

        } finally{

            closeSession(session);

        }
	}


	/**
	 * Returns one row per distinct combination of company fields, shortened Ab20 code, Fb01 tipo,
	 * calculation month and year, and worker code over an inclusive calculation range. Nothing is
	 * summed. tamanhoCC is written into the SQL text in SELECT, GROUP BY and ORDER BY. Example:
	 * with 4, codes 1234567 and 1234999 both become 1234 and fall into one group.
	 */
	public ListResultSet findDadosFb011sByMANADK250(Date dataInicial,
													Date dataFinal,
													Integer tamanhoCC)
													throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT aa65codigo, aa65sfpti1, aa65ni, aa65cei, SUBSTR(ab20codigo, 1, " + tamanhoCC + ") as codAb20, " +
					"fb01tipo, MONTH(fb01dtcalc) as mesCalc, YEAR(fb01dtcalc) as anoCalc, ab83codigo " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Aa65 ON aa65id = fb01empresa " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY aa65codigo, aa65sfpti1, aa65ni, aa65cei, SUBSTR(ab20codigo, 1, " + tamanhoCC + "), " +
							"fb01tipo, MONTH(fb01dtcalc), YEAR(fb01dtcalc), ab83codigo " +
					"ORDER BY aa65codigo, SUBSTR(ab20codigo, 1, " + tamanhoCC + "), fb01tipo, ab83codigo, YEAR(fb01dtcalc), MONTH(fb01dtcalc)");

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar dados do arquivo de valores para o MANAD K250.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Same grouping as K250 but also per Ab93 code and tipo, summing fb011valor. tamanhoCC
	 * shortens the Ab20 code identically in all three clauses.
	 */
	public ListResultSet findDadosFb011sByMANADK300(Date dataInicial,
													Date dataFinal,
													Integer tamanhoCC)
													throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT aa65codigo, aa65sfpti1, aa65ni, aa65cei, SUBSTR(ab20codigo, 1, " + tamanhoCC + ") as codAb20, " +
					"fb01tipo, MONTH(fb01dtcalc) as mesCalc, YEAR(fb01dtcalc) as anoCalc, " +
					"ab83codigo, ab93codigo, ab93tipo, SUM(fb011valor) as fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"INNER JOIN Aa65 ON aa65id = fb01empresa " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"WHERE fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY aa65codigo, aa65sfpti1, aa65ni, aa65cei, SUBSTR(ab20codigo, 1, " + tamanhoCC + "), " +
							"fb01tipo, MONTH(fb01dtcalc), YEAR(fb01dtcalc), ab83codigo, ab93codigo, ab93tipo " +
					"ORDER BY aa65codigo, SUBSTR(ab20codigo, 1, " + tamanhoCC + "), fb01tipo, ab83codigo, YEAR(fb01dtcalc), MONTH(fb01dtcalc), ab93codigo");

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar dados do arquivo de valores para o MANAD K300.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns ab931cv and positive values for one worker, calendar month and year, and single Fb01
	 * tipo. Lines must link to any of the given Ab92 codes, and Ab20 (through fb011cc) must start
	 * with codCC. The prefix is used as given, without the uppercasing applied to codLotacao
	 * elsewhere.
	 */
	public ListResultSet findDadosFb011sValoresCAEByMANAD(Long idTrab,
														  int mes,
														  int ano,
														  int tipoLanc,
														  String[] codigosCAETabelas,
														  String codCC)
															throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab931cv, fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"INNER JOIN Ab20 ON ab20id = fb011cc " +
					"WHERE fb01trab = :idAb83 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb01tipo = :tipoFb01 " +
					"AND fb011valor > 0 " +
					"AND ab92codigo IN (:codsAb92) " +
					"AND ab20codigo LIKE :codAb20 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("tipoFb01", tipoLanc);
			query.setParametro("codsAb92", codigosCAETabelas);
			query.setParametro("codAb20", codCC + "%");

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para o MANAD por CAE.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Lists the lines of the two given codes for Fb10 rows whose fb10dtferias lies in the
	 * inclusive range, with worker, Ab20 and the Fb10 period columns. Fb10 is a LEFT JOIN, but the
	 * inner join through fb10trab and the date test keep only lines linked to an Fb10. Ab20 is
	 * reached through ab83cc, and getWherePadrao is applied for Fb10, not Fb01.
	 */
	public ListResultSet findDadosFb011sByRelatorioFeriasPagas(ParametrosWhere pWhere01,
															   ParametrosWhere pWhere02,
															   Date dataFeriasInicial,
															   Date dataFeriasFinal,
															   int ordem,
															   String codEveFeriasRend,
															   String codEveAbonoRend) throws BancoDadosException {

		// Ordering: 0 sorts by worker code, 1 by worker name, and any other value by Ab20 code
		// then worker code, each followed by fb10dtferias.
		String order = ordem == 0 ?
				" ORDER BY ab83codigo, fb10dtferias " :
				ordem == 1 ?
						" ORDER BY ab83nome, fb10dtferias " :
						" ORDER BY ab20codigo, ab83codigo, fb10dtferias ";
		

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83codigo, ab83nome, ab20codigo, ab20nome, " +
					"fb10dtferias, fb10pgi, fb10pgf, fb10pbi, fb10pbf, fb011tipo, fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"LEFT JOIN Fb10 ON fb10id = fb01ferias " +
					"INNER JOIN Ab83 ON ab83id = fb10trab " +
					"INNER JOIN Ab20 ON ab20id = ab83cc " +
					"WHERE fb10dtferias BETWEEN :dtInicial AND :dtFinal " +
					"AND (ab93codigo = :codEveFerias OR ab93codigo = :codEveAbono) " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					getWherePadrao("AND", Fb10.class) +
					order);

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametro("dtInicial", dataFeriasInicial);
			query.setParametro("dtFinal", dataFeriasFinal);
			query.setParametro("codEveFerias", codEveFeriasRend);
			query.setParametro("codEveAbono", codEveAbonoRend);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores para o relatório de férias/abono pagos.", e);

		} finally{

			closeSession(session);

		}

	}


	/**
	 * Totals ref and value per calendar month and year for one worker and one Ab93 id over an
	 * inclusive calculation range, ordered chronologically. ab93unid is in the grouping but comes
	 * from the single Ab93 chosen, so it adds no extra split.
	 */
	public ListResultSet findDadosFb011sByIdAb83AndIdAb93AndPeriodo(Long idTrab,
																	Long idEve,
																	Date dtCalculoInic,
																	Date dtCalculoFin)
																		throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93unid as unid, MONTH(fb01dtcalc) as mes, YEAR(fb01dtcalc) as ano, SUM(fb011ref) as ref, " +
					"SUM(fb011valor) as valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND ab93id = :idAb93 " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY ab93unid, MONTH(fb01dtcalc), YEAR(fb01dtcalc) " +
					"ORDER BY YEAR(fb01dtcalc), MONTH(fb01dtcalc)");

			query.setParametro("idAb83", idTrab);
			query.setParametro("idAb93", idEve);
			query.setParametro("dtInicial", dtCalculoInic);
			query.setParametro("dtFinal", dtCalculoFin);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores a partir do id do trabalhador, do id do evento e do período.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Returns true when the first value found for the worker, code, month and year is above zero.
	 * A missing row or a zero or negative first value gives false.
	 */
	public boolean existe13SalarioPagoNoMesAno(Long idTrab,
											   String codAb93Div,
											   int mesProgressivo,
											   int ano) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND ab93codigo = :codAb93 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb93", codAb93Div);
			query.setParametro("mes", mesProgressivo);
			query.setParametro("ano", ano);
			query.setMaxResults(1);
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (total != null && total.compareTo(new Decimal(0)) > 0);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar 13º salário no ano.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Totals fb011ref per calendar month and year for one worker and code over an inclusive
	 * calculation range, newest month first.
	 */
	public ListResultSet findDadosFb011s13SalarioByHomologNet(Long idTrab,
															  String codEveBase,
															  Date dtCalculoInic,
															  Date dtCalculoFin)
																throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011ref) as refFb011, MONTH(fb01dtcalc) as mesFb01, YEAR(fb01dtcalc) as anoFb01 " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND ab93codigo = :codAb93 " +
					"AND fb01dtcalc BETWEEN :dtInicial AND :dtFinal " +
					getWherePadrao("AND", Fb01.class) +
					"GROUP BY MONTH(fb01dtcalc), YEAR(fb01dtcalc) " +
					"ORDER BY YEAR(fb01dtcalc) DESC, MONTH(fb01dtcalc) DESC");

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb93", codEveBase);
			query.setParametro("dtInicial", dtCalculoInic);
			query.setParametro("dtFinal", dtCalculoFin);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do histórico para o HomologNet.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Totals ref and value of one worker's positive lines for one calendar month and year and one
	 * Ab92 code. Groups are by the Ab93 flag columns and the Ab19 code reached through ab93hrubr.
	 * The Ab19 LEFT JOIN combined with IS NOT NULL drops lines without an Ab19, and getWherePadrao
	 * is not applied.
	 */
	public ListResultSet findDadosFb011sSalarioByHomologNet(Long idTrab,
															String codCAESal,
															int mes,
															int ano,
															boolean usaCodigosGrandes)
																throws BancoDadosException {
		
		// to_number(ab19codigo, '999') compares the code numerically, so usaCodigosGrandes keeps
		// codes of 100 or more and the other setting keeps codes below 100. Example: "105" lands
		// only in the large set and "099" only in the small one.
		String codigoAb19 = (usaCodigosGrandes) ? "AND to_number(ab19codigo, '999') >= 100 " : "AND to_number(ab19codigo, '999') < 100 ";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011ref) as fb011ref, SUM(fb011valor) as fb011valor, ab93fatorsb, ab93hfgts, ab93hinss, " +
					"ab93hirrf, ab93eferias, ab93erep13, ab93eaviso, ab19codigo " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"LEFT JOIN Ab19 ON ab19id = ab93hrubr " +
					"WHERE fb01trab = :idAb83 " +
					"AND ab92codigo = :codAb92 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb011valor > 0 " +
					"AND ab19codigo IS NOT NULL " +
					codigoAb19 +
					"GROUP BY ab93fatorsb, ab93hfgts, ab93hinss, ab93hirrf, ab93eferias, ab93erep13, ab93eaviso, ab19codigo " +
					"ORDER BY ab19codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb92", codCAESal);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE de salário para HomologNet.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Same as the salary lookup for the given Ab92 code, summing only values and grouping by three
	 * Ab93 flag columns and the Ab19 code, with no numeric split on ab19codigo.
	 */
	public ListResultSet findDadosFb011sDescontoByHomologNet(Long idTrab,
															 String codCAEDes,
															 int mes,
															 int ano)
																throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) as fb011valor, ab93hfgts, ab93hinss, ab93hirrf, ab19codigo " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"LEFT JOIN Ab19 ON ab19id = ab93hrubr " +
					"WHERE fb01trab = :idAb83 " +
					"AND ab92codigo = :codAb92 " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb011valor > 0 " +
					"AND ab19codigo IS NOT NULL " +
					"GROUP BY ab93hfgts, ab93hinss, ab93hirrf, ab19codigo " +
					"ORDER BY ab19codigo");

			query.setParametro("idAb83", idTrab);
			query.setParametro("codAb92", codCAEDes);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE de desconto para HomologNet.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Sums positive values of the given codes for one worker within one calendar month and year,
	 * without getWherePadrao, returning Decimal(0) when nothing matches. It has no throws clause
	 * even though it throws BancoDadosException, so the compiler does not force callers to handle
	 * that exception.
	 */
	public Decimal findValorEventosByHomologNet(Long idTrab,
												String[] eventos,
												int mes,
												int ano) {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) as fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND ab93codigo IN (:codsAb93) " +
					"AND MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND fb011valor > 0 " );

			query.setParametro("idAb83", idTrab);
			query.setParametro("codsAb93", eventos);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setMaxResults(1);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return total != null ? total : new Decimal(0);
				

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor dos eventos para HomologNet.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Deletes every Fb011 line whose fb011eve equals idAb93, with no date condition, inside its
	 * own transaction.
	 */
	public void deleteFb011sByEventoAndDataPgto(Long idAb93) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			// The transaction starts before the delete so commit can apply it as one unit. On any
			// failure, rollback in the catch undoes it before the wrapped exception is thrown.
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Fb011 WHERE fb011eve = :idAb93" );

			query.setParametro("idAb93", idAb93);

			query.executeUpdate();

			commit(session);

		} catch(Exception e){

			rollback(session);

			throw new BancoDadosException("Erro ao excluir valores a partir do evento.", e);

		} finally{

			closeSession(session);

		}

	}

	/**
	 * Builds and returns, without running it, a query summing values per Ab93 code, name and tipo
	 * and per fb01ferias and fb011eve. It keeps lines of Ab93 tipo 0, 1 or 5 with the given Fb011
	 * tipo, for Fb10 rows dated within the inclusive range, and excludes the two codes passed in.
	 * There is no catch, so any failure here propagates without being wrapped in
	 * BancoDadosException.
	 */
	public Query getDadosFb011sEventosByReciboFeriasAbono(ParametrosWhere pWhere01,
														  ParametrosWhere pWhere02,
														  Date dtInicial,
														  Date dtFinal,
														  int tipoValor,
														  String codEveFeriasRend,
														  String codEveAbonoRend) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, ab93tipo, fb01ferias, fb011eve, SUM(fb011valor) as fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"LEFT JOIN Fb10 ON fb10id = fb01ferias " +
					"INNER JOIN Ab83 ON ab83id = fb10trab " +
					"INNER JOIN Ab20 ON ab20id = ab83cc " +
					"WHERE fb10dtferias BETWEEN :dtInicial AND :dtFinal " +
					"AND ab93tipo IN (0, 1, 5) " +
					"AND fb011tipo = :tipoValor " +
					"AND ab93codigo NOT IN (:complRend, :complDesc)" +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					getWherePadrao("AND", Fb10.class) +
					" GROUP BY ab93codigo, ab93nome, ab93tipo, fb01ferias, fb011eve " +
					"HAVING SUM(fb011valor) > 0 " +
					"ORDER BY ab93tipo, ab93codigo");

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("tipoValor", tipoValor);
			query.setParametro("complRend", codEveFeriasRend);
			query.setParametro("complDesc", codEveAbonoRend);

			return query;

		} finally {
			
			closeSession(session);
		}

	}

	/**
	 * Builds and returns, without running it, a query summing values of one Ab93 id per fb01ferias
	 * for Fb10 rows dated in the inclusive range. It uses the same Ab93 tipo and Fb011 tipo
	 * filters as the vacation receipt builder. Failures propagate unwrapped.
	 */
	public Query getDadosFb011sEventosByReciboAdiantamento13Sal(ParametrosWhere pWhere01,
																ParametrosWhere pWhere02,
																Date dtInicial,
																Date dtFinal,
																int tipoValor,
																Long idEVE)
																	throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, fb01ferias, fb011eve, SUM(fb011valor) as fb011valor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"LEFT JOIN Fb10 ON fb10id = fb01ferias " +
					"INNER JOIN Ab83 ON ab83id = fb10trab " +
					"INNER JOIN Ab20 ON ab20id = ab83cc " +
					"WHERE fb10dtferias BETWEEN :dtInicial AND :dtFinal " +
					"AND ab93tipo IN (0, 1, 5) " +
					"AND fb011tipo = :tipoValor " +
					"AND fb011eve = :idEVE " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					getWherePadrao("AND", Fb10.class) +
					" GROUP BY ab93codigo, ab93nome, fb01ferias, fb011eve" );

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("tipoValor", tipoValor);
			query.setParametro("idEVE", idEVE);

			return query;

		} finally {
		
			closeSession(session);
		}

	}

	/**
	 * Builds and returns a query listing each line of one code for workers of the given ab83tipo
	 * within an inclusive calculation range, ordered by worker code then date. Ab20 and Ab98 come
	 * through the worker's own ab83cc and ab83cargo. Failures propagate unwrapped.
	 */
	public Query getDadosFb011sContribuicaoSindicalByFichaRegistroEmpregados(ParametrosWhere pWhere01,
																			 ParametrosWhere pWhere02,
																			 ParametrosWhere pWhere03,
																			 Set<Integer> tiposAb83,
																			 Date dataInicial,
																			 Date dataFinal,
																			 String codEveContribSindical, 
																			 boolean incluirFuncDemitidos)
																			throws BancoDadosException {
		
		// With incluirFuncDemitidos false, only workers whose ab83dtres is null are kept.
		String filtroDemissao = incluirFuncDemitidos ? "" : "AND ab83dtres IS NULL " ;
		
		Session session = null;
		
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab93codigo, ab93nome, fb011valor, fb01dtcalc, fb01trab " +
					  "FROM Fb011 " +
					  "INNER JOIN Fb01 ON fb01id = fb011valores " +
					  "INNER JOIN Ab93 ON ab93id = fb011eve " +
					  "INNER JOIN Ab83 ON ab83id = fb01trab " +
					  "INNER JOIN Ab20 ON ab20id = ab83cc " +
					  "INNER JOIN Ab98 ON ab98id = ab83cargo " +
					  "WHERE ab83tipo IN (:tiposAb83) " +
					  "AND fb01dtcalc BETWEEN :dataInicial AND :dataFinal " +
					  "AND ab93codigo = :codAb93 " +
					  filtroDemissao +
					  pWhere01.getWhere("AND") +
					  pWhere02.getWhere("AND") +
					  pWhere03.getWhere("AND") +
					  getWherePadrao("AND", Fb01.class) +
					  " ORDER BY ab83codigo, fb01dtcalc");
			
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("codAb93", codEveContribSindical);
			 
			return query;

		}  finally {
			closeSession(session);
		}
	}

	/**
	 * Builds and returns a query totalling the listed codes per worker and bank account over an
	 * inclusive payment-date range, keeping workers that have no Ab45 through the LEFT JOIN.
	 * ab20codigo is always in GROUP BY, so a worker's totals split per Ab20 even when it is not
	 * selected. Failures propagate unwrapped.
	 */
	public Query getDadosFb011sByRelacaoParaDepositos(ParametrosWhere pWhere01,
													  ParametrosWhere pWhere02,
													  ParametrosWhere pWhere03,
													  ParametrosWhere pWhere04,
													  ParametrosWhere pWhere05,
													  Date dtInicial,
													  Date dtFinal,
													  Set<Integer> tiposAb83,
													  Set<Integer> tiposFb01,
													  Set<String> codigosAb93,
													  int ordem)
														throws BancoDadosException {
		
		// vAb20 goes in SELECT and vAb20b in GROUP BY. Only ordem 2 shows the Ab20 columns, and
		// that same ordem is the only ordering that sorts by ab20codigo.
		String vAb20 = ordem == 2 ? " ab20codigo, ab20nome, " : "";
		
		String vAb20b = ordem == 2 ? " ab20codigo, ab20nome, " : "";
		
		// Every ordering starts with the Ab45 code. After that, 0 uses worker code, 1 worker name,
		// 2 Ab20 code then worker code, and any other value agency then worker code.
		String order = ordem == 0 ? "ORDER BY ab45codigo, ab83codigo" : 
					   ordem == 1 ? "ORDER BY ab45codigo, ab83nome" : 
                       ordem == 2 ? "ORDER BY ab45codigo, ab20codigo, ab83codigo" : "ORDER BY ab45codigo, ab83agencia, ab83codigo";

		Session session = null;
		
		try {

			session = openSession();

			Query query = session.createQuery("SELECT " + vAb20 + " ab83codigo, ab83nome, ab83banco, ab83conta, ab83digcta, " +
					  "ab83agencia, ab83digagencia, ab83cpf, ab45codigo, ab45nome, ab45numero, ab45agencia, SUM(fb011valor) as totalValor " +
					  "FROM Fb011 " +
					  "INNER JOIN Fb01 ON fb01id = fb011valores " +
					  "INNER JOIN Ab83 ON ab83id = fb01trab " +
					  "INNER JOIN Ab20 ON ab20id = ab83cc " +
					  "INNER JOIN Ab98 ON ab98id = ab83cargo " +
					  "INNER JOIN Ab96 ON ab96id = ab83sindsindical " +
					  "INNER JOIN Ab93 ON ab93id = fb011eve " +
					  "LEFT JOIN Ab45 ON ab45id = ab83banco " +
					  "WHERE fb01dtpgto BETWEEN :dtInicial AND :dtFinal " +
					  "AND fb01tipo IN (:tiposFb01) " +
					  "AND ab83tipo IN (:tiposAb83) " +
					  "AND ab93codigo IN (:codigosAb93) " +
					  pWhere01.getWhere("AND") +
					  pWhere02.getWhere("AND") +
					  pWhere03.getWhere("AND") +
					  pWhere04.getWhere("AND") +
					  pWhere05.getWhere("AND") +
					  getWherePadrao("AND", Fb01.class) +
					  " GROUP BY " + vAb20b + " ab83codigo, ab83nome, ab83banco, ab83conta, ab83digcta, ab83agencia, " +
					  "ab83digagencia, ab83cpf, ab45codigo, ab45nome, ab45numero, ab45agencia, ab20codigo " +
					  order);
			
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("codigosAb93", codigosAb93);
			
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);
			query.setParametrosWhere(pWhere05);
			 
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds and returns a query totalling the listed codes per worker over an inclusive
	 * payment-date range. A null idbanco means all banks. ab20codigo is grouped, so totals split
	 * per Ab20. Ordering: 0 sorts by worker code, 1 by name, 2 by Ab20 code, and any other value
	 * by agency then code. Failures propagate unwrapped.
	 */
	public Query getDadosFb011sByEmissaoCheques(ParametrosWhere pWhere01,
												ParametrosWhere pWhere02,
												ParametrosWhere pWhere03,
												Date dtInicial,
												Date dtFinal,
												Set<Integer> tiposAb83,
												Set<Integer> tiposFb01,
												Set<String> codigosAb93,
												Long idbanco,
												int ordem) throws BancoDadosException {
		
		String order = ordem == 0 ? "ORDER BY ab83codigo" : 
			ordem == 1 ? "ORDER BY ab83nome" : 
			ordem == 2 ? "ORDER BY ab20codigo" : "ORDER BY ab83agencia, ab83codigo";
		
		String banco = idbanco != null ? " AND ab83banco = :idAb45 " : "";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83codigo, ab83nome, ab83conta, ab83digcta, ab83agencia, " +
					"ab83digagencia, ab83cpf, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = ab83cc " +
					"INNER JOIN Ab98 ON ab98id = ab83cargo " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01dtpgto BETWEEN :dtInicial AND :dtFinal " +
					"AND fb01tipo IN (:tiposFb01) " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND ab93codigo IN (:codigosAb93) " +
					banco +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY ab83codigo, ab83nome, ab83conta, ab83digcta, ab83agencia, " +
					  "ab83digagencia, ab83cpf, ab20codigo " +
					order);

			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("tiposFb01", tiposFb01);
			query.setParametro("codigosAb93", codigosAb93);
			
			if (idbanco != null)
				query.setParametro("idAb45", idbanco);

			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);

			return query;

		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Builds and returns a query totalling one code per worker, Ab98 name and fb01salvlr for one
	 * calendar month and year, keeping only positive totals. A worker with two different
	 * fb01salvlr values in that month appears once per value. ordem 0 sorts by worker code, and
	 * any other value by name. Failures propagate unwrapped.
	 */
	public Query getDadosFb011sByRelacaoContribuicaoSindical(ParametrosWhere pWhere01,
															 ParametrosWhere pWhere02,
															 ParametrosWhere pWhere03,
															 ParametrosWhere pWhere04,
														     Set<Integer> tiposAb83,
														     int mes,
														     int ano,
														     String codEveSind,
														     int ordem) throws BancoDadosException {
		
		String order = ordem == 0 ? "ORDER BY ab83codigo" : "ORDER BY ab83nome";

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT ab83codigo, ab83nome, ab83nit, ab83dtadmis, ab98nome, fb01salvlr, SUM(fb011valor) as totalValor " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab83 ON ab83id = fb01trab " +
					"INNER JOIN Ab20 ON ab20id = ab83cc " +
					"INNER JOIN Ab98 ON ab98id = ab83cargo " +
					"INNER JOIN Ab96 ON ab96id = ab83sindsindical " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE MONTH(fb01dtcalc) = :mes " +
					"AND YEAR(fb01dtcalc) = :ano " +
					"AND ab83tipo IN (:tiposAb83) " +
					"AND ab93codigo = :codAb93 " +
					pWhere01.getWhere("AND") +
					pWhere02.getWhere("AND") +
					pWhere03.getWhere("AND") +
					pWhere04.getWhere("AND") +
					getWherePadrao("AND", Fb01.class) +
					" GROUP BY ab83codigo, ab83nome, ab83nit, ab83dtadmis, ab98nome, fb01salvlr " +
					"HAVING SUM(fb011valor) > 0 " +
					order);

			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("codAb93", codEveSind);
			
			query.setParametrosWhere(pWhere01);
			query.setParametrosWhere(pWhere02);
			query.setParametrosWhere(pWhere03);
			query.setParametrosWhere(pWhere04);

			return query;

		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns values and ab931cv for one worker and Ab92 code within one calendar month and year
	 * of payment date. That differs from most lookups here, which use calculation date.
	 */
	public ListResultSet findDadosFb011sCAEByIdAb83AndMesAnoAndCodAb92ToESocial(Long idTrab,
																				int mes,
																				int ano,
																				String codCAE) throws BancoDadosException{
		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fb011valor, ab931cv " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"INNER JOIN Ab931 ON ab931eve = ab93id " +
					"INNER JOIN Ab92 ON ab92id = ab931cae " +
					"WHERE fb01trab = :idAb83 " +
					"AND MONTH(fb01dtpgto) = :mes " +
					"AND YEAR(fb01dtpgto) = :ano " +
					"AND ab92codigo = :codAb92 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("codAb92", codCAE);

			return query.getListResultSet();

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valores do CAE para o eSocial.", e);

		} finally{

			closeSession(session);

		}

	}

	
	/**
	 * Sums values of one Ab93 id for one worker within a calendar month and year of payment date,
	 * returning Decimal(0) when nothing matches.
	 */
	public Decimal findValorFb011ByIdAb83AndMesAnoAndIdAb93ToESocial(Long idTrab,
																	 int mes,
																	 int ano,
																	 Long idAb93) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND MONTH(fb01dtpgto) = :mes " +
					"AND YEAR(fb01dtpgto) = :ano " +
					"AND ab93id = :idAb93 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idAb93", idAb93);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			return total != null ? total : new Decimal(0);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor do evento para o eSocial.", e);

		} finally{

			closeSession(session);

		}

	}
	
	/**
	 * Same sum as the previous method but selects the Ab93 by code instead of by id. Payment month
	 * and year apply, and Decimal(0) is returned when nothing matches.
	 */
	public Decimal findValorFb011ByIdAb83AndMesAnoAndCodAb93ToESocial(Long idTrab,
																	  int mes,
																	  int ano,
																	  String codAb93) throws BancoDadosException{

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT SUM(fb011valor) " +
					"FROM Fb011 " +
					"INNER JOIN Fb01 ON fb01id = fb011valores " +
					"INNER JOIN Ab93 ON ab93id = fb011eve " +
					"WHERE fb01trab = :idAb83 " +
					"AND MONTH(fb01dtpgto) = :mes " +
					"AND YEAR(fb01dtpgto) = :ano " +
					"AND ab93codigo = :codAb93 " +
					getWherePadrao("AND", Fb01.class));

			query.setParametro("idAb83", idTrab);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("codAb93", codAb93);
			
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			return total != null ? total : new Decimal(0);

		} catch(Exception e){

			throw new BancoDadosException("Erro ao localizar valor do evento para o eSocial.", e);

		} finally{

			closeSession(session);

		}

	}
}
