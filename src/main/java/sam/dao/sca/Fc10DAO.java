/*
 * Reads ponto rows from Fc10, alone or joined to Ab83, Ab20, Ab89, Ab93 and a few other tables,
 * and returns them as Fc10 entities, raw ListResultSet rows, a boolean, or an unexecuted Query.
 * The methods share one pattern: open a session, build the SQL by concatenating fixed text with
 * the fragments of the ParametrosWhere filters (and, in all but findByTrabalhadorAndData, the
 * default condition from getWherePadrao("AND")), bind the named parameters and each filter's own
 * parameters, and close the session in a finally block. Methods that take a folha number format it
 * as a two-digit suffix that picks which fc10folhaNN value column and fc10eveNN event column are
 * read. Failures are wrapped in BancoDadosException with a message, except in the methods
 * returning Query, which have no catch and let exceptions pass unchanged. The class declares no
 * fields and every statement is a SELECT, so calls need no particular order.
 */
package sam.dao.sca;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.base.Fc10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc10;

/**
 * Classe Fc10DAO (Ponto)
 */
public class Fc10DAO extends Fc10DAOBase {

	/**
	 * Obtém os dados do ponto (códigos dos eventos e valores das folhas) a 
	 * partir do seu identificador.
	 */
	public ListResultSet findDadosFc10ById(Long idFc10) throws BancoDadosException {

		// Declared outside the try and set to null first so the finally block always has a
		// variable to hand to closeSession, even when openSession itself throws before assigning
		// it.
		Session session = null;

		try {
			session = openSession();
			
			// Each of the twenty fc10eveNN columns gets its own aliased LEFT JOIN to Ab93, so
			// codEveN comes from fc10eveNN and lines up by position with fc10folhaNN. Because the
			// joins are LEFT, an event id with no matching Ab93 row leaves that codEveN null
			// instead of dropping the whole row.
			Query query = session.createQuery(" SELECT eve0.ab93codigo as codEve0, eve1.ab93codigo as codEve1, eve2.ab93codigo as codEve2, " +
											  "		   eve3.ab93codigo as codEve3, eve4.ab93codigo as codEve4, eve5.ab93codigo as codEve5, " +
											  "		   eve6.ab93codigo as codEve6, eve7.ab93codigo as codEve7, eve8.ab93codigo as codEve8, " +
											  "		   eve9.ab93codigo as codEve9, eve10.ab93codigo as codEve10, eve11.ab93codigo as codEve11, " +
											  "		   eve12.ab93codigo as codEve12, eve13.ab93codigo as codEve13, eve14.ab93codigo as codEve14, " +
											  "		   eve15.ab93codigo as codEve15, eve16.ab93codigo as codEve16, eve17.ab93codigo as codEve17, " +
											  "		   eve18.ab93codigo as codEve18, eve19.ab93codigo as codEve19, " +
											  "		   fc10folha00, fc10folha01, fc10folha02, fc10folha03, fc10folha04, " +
											  "		   fc10folha05, fc10folha06, fc10folha07, fc10folha08, fc10folha09, " +
											  "		   fc10folha10, fc10folha11, fc10folha12, fc10folha13, fc10folha14, " +
											  "		   fc10folha15, fc10folha16, fc10folha17, fc10folha18, fc10folha19 " +
											  " FROM Fc10 fc10 " +
											  " LEFT JOIN Ab93 eve0 ON eve0.ab93id = fc10eve00" +
											  " LEFT JOIN Ab93 eve1 ON eve1.ab93id = fc10eve01" +
											  " LEFT JOIN Ab93 eve2 ON eve2.ab93id = fc10eve02" +
											  " LEFT JOIN Ab93 eve3 ON eve3.ab93id = fc10eve03" +
											  " LEFT JOIN Ab93 eve4 ON eve4.ab93id = fc10eve04" +
											  " LEFT JOIN Ab93 eve5 ON eve5.ab93id = fc10eve05" +
											  " LEFT JOIN Ab93 eve6 ON eve6.ab93id = fc10eve06" +
											  " LEFT JOIN Ab93 eve7 ON eve7.ab93id = fc10eve07" +
											  " LEFT JOIN Ab93 eve8 ON eve8.ab93id = fc10eve08" +
											  " LEFT JOIN Ab93 eve9 ON eve9.ab93id = fc10eve09" +
											  " LEFT JOIN Ab93 eve10 ON eve10.ab93id = fc10eve10" +
											  " LEFT JOIN Ab93 eve11 ON eve11.ab93id = fc10eve11" +
											  " LEFT JOIN Ab93 eve12 ON eve12.ab93id = fc10eve12" +
											  " LEFT JOIN Ab93 eve13 ON eve13.ab93id = fc10eve13" +
											  " LEFT JOIN Ab93 eve14 ON eve14.ab93id = fc10eve14" +
											  " LEFT JOIN Ab93 eve15 ON eve15.ab93id = fc10eve15" +
											  " LEFT JOIN Ab93 eve16 ON eve16.ab93id = fc10eve16" +
											  " LEFT JOIN Ab93 eve17 ON eve17.ab93id = fc10eve17" +
											  " LEFT JOIN Ab93 eve18 ON eve18.ab93id = fc10eve18" +
											  " LEFT JOIN Ab93 eve19 ON eve19.ab93id = fc10eve19" +
											  " WHERE fc10.fc10id = :idFc10 " + getWherePadrao("AND"));

			// The id is bound by name, so the value never becomes part of the SQL text.
			query.setParametro("idFc10", idFc10);
			// The id filter already targets a single row; the cap guarantees the ListResultSet
			// holds zero or one row. It is zero when the id does not exist or when the row fails
			// the default condition appended above.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			// Any exception, including one thrown by openSession, is rethrown as
			// BancoDadosException with the original kept as the cause.
			throw new BancoDadosException("Erro ao localizar dados do ponto por id.", e);
		} finally {
			// Runs both on a normal return and after the exception is rethrown. The ListResultSet
			// is obtained before this point, so callers read it after the session is closed.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Verifica a existência de pontos inconsistentes conforme os filtros especificados.
	 */
	public boolean existePontosInconsistentes(Date dataInicial, Date dataFinal, ParametrosWhere filtroUndTrb, ParametrosWhere filtroCCTrb, Set<Integer> situacoesFc10) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			
			// The INNER JOINs to Ab83 and Ab20 mean that a row whose worker or cost center has no
			// match is never counted. Each filter contributes its SQL fragment here and its values
			// through setParametrosWhere below, so the two uses of a filter must stay paired.
			Query query = session.createQuery(" SELECT COUNT(*)" +
					  						  " FROM Fc10" +
					  						  " INNER JOIN Ab83 ON ab83id = fc10trab" +
					  						  " INNER JOIN Ab20 ON ab20id = fc10cc" +
					  						  " WHERE fc10cons = :statusConsolidacao" +
					  					      " AND fc10data BETWEEN :dataInicial AND :dataFinal" +
					  						  " AND fc10sit IN (:situacoesFc10) " + filtroUndTrb.getWhere("AND") + filtroCCTrb.getWhere("AND") + getWherePadrao("AND"));

			// Only rows with fc10cons equal to 1 are counted. The horas-a-compensar, espelho and
			// Query-building methods further down bind 0 instead.
			query.setParametro("statusConsolidacao", 1);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// The whole set is bound to the single IN placeholder.
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametrosWhere(filtroUndTrb);
			query.setParametrosWhere(filtroCCTrb);
			// COUNT(*) without GROUP BY already produces one row, so this cap does not change the
			// result.
			query.setMaxResults(1);

			// The count is read as an Integer, and a failed cast lands in the catch below like any
			// other error.
			Integer qtd = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			// For example, a count of 3 returns true and a count of 0 returns false.
			return qtd.intValue() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar pontos inconsistentes.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Verifica a existência de pontos inconsistentes conforme os filtros especificados,
	 * incluindo o filtro de horário.
	 */
	public boolean existePontosInconsistentesByRelatorio(Date dataInicial, Date dataFinal, 
										 ParametrosWhere filtroUndTrb, ParametrosWhere filtroCCTrb, ParametrosWhere filtroCHTrb, Set<Integer> situacoesFc10) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();
			
			// Same count as existePontosInconsistentes plus an INNER JOIN to Ab89 and a third
			// filter. Rows whose fc10ch has no Ab89 match are excluded, so with identical other
			// filters this count can be lower, but never higher, than the one above.
			Query query = session.createQuery(" SELECT COUNT(*)" +
					  						  " FROM Fc10" +
					  						  " INNER JOIN Ab83 ON ab83id = fc10trab" +
					  						  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab89 ON ab89id = fc10ch" +
					  						  " WHERE fc10cons = :statusConsolidacao" +
					  					      " AND fc10data BETWEEN :dataInicial AND :dataFinal" +
					  						  " AND fc10sit IN (:situacoesFc10) " + filtroUndTrb.getWhere("AND") +
					  						  filtroCCTrb.getWhere("AND") + filtroCHTrb.getWhere("AND") + getWherePadrao("AND"));

			// The consolidation status is bound to 1, as in existePontosInconsistentes.
			query.setParametro("statusConsolidacao", 1);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametrosWhere(filtroUndTrb);
			query.setParametrosWhere(filtroCCTrb);
			query.setParametrosWhere(filtroCHTrb);
			query.setMaxResults(1);

			Integer qtd = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			return qtd.intValue() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar pontos inconsistentes.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos de trabalhadores em um período.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByTrabalhadoresAndPeriodo(Date dataInicial, Date dataFinal, ParametrosWhere filtroUndTrab, 
															  ParametrosWhere filtroCCTrab, ParametrosWhere filtroCHTrab, ParametrosWhere filtroCargoTrab, 
															  Set<Integer> situacoesFc10, Set<Integer> tiposTrab) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Ab98 is reached through the worker's ab83cargo rather than through Fc10, so a row
			// whose worker has no matching Ab98 is dropped. Unlike the inconsistency checks, this
			// query has no fc10cons condition.
			Query query = session.createQuery(" SELECT * FROM Fc10 INNER JOIN Ab20 ON ab20id = fc10cc" +
										      " INNER JOIN Ab89 ON ab89id = fc10ch" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab98 ON ab98id = ab83cargo" +
											  " WHERE fc10data BETWEEN :dataIni AND :dataFin" +
									          " AND fc10sit IN (:sit) AND ab83tipo IN (:tipoTrab) " + filtroUndTrab.getWhere("AND") +
									          filtroCCTrab.getWhere("AND") + filtroCHTrab.getWhere("AND") + filtroCargoTrab.getWhere("AND") + getWherePadrao("AND"));

			// All four filters must be bound because all four fragments were concatenated into the
			// SQL above.
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroCHTrab);
			query.setParametrosWhere(filtroCargoTrab);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);
			query.setParametro("tipoTrab", tiposTrab);
			// The :sit and :tipoTrab placeholders each take a whole set for their IN lists.
			query.setParametro("sit", situacoesFc10); 

			// getList with ENTIDADE yields entities; the cast to List<Fc10> is unchecked, which is
			// why the method suppresses that warning.
			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por trabalhadores e período.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos de um trabalhador em um período.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByTrabalhadorAndPeriodo(Long idTrab, Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// With no joins, only the worker id, the date range and the default condition restrict
			// the rows. BETWEEN includes both ends: a range from the 1st to the 31st returns the
			// rows dated on both days. ORDER BY fc10data returns the days in chronological order.
			Query query = session.createQuery(" SELECT * FROM Fc10 WHERE fc10trab = :ab83id" +
											  " AND fc10data BETWEEN :dataIni AND :dataFin " + getWherePadrao("AND") +
				   							  " ORDER BY fc10data");

			query.setParametro("ab83id", idTrab);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por trabalhador e por período.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos inconsistentes do período conforme filtros especificados.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sInconsistentesByPeriodoAndHorarioAndTrabalhador(Date dataInicial, Date dataFinal, ParametrosWhere filtroTrab, ParametrosWhere filtroAb89) throws BancoDadosException {

		Session session = null;
		
		try {
			session = openSession();

			// Uses fc10cons = 1 and no situation filter. The order is by worker code, then date,
			// so each worker's rows come out together.
			Query query = session.createQuery(" SELECT * FROM Fc10" +
					  						  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab89 ON ab89id = fc10ch" +
					  						  " WHERE fc10cons = :statusConsolidacao AND fc10data BETWEEN :dataInicial AND :dataFinal " + 
					  						  filtroTrab.getWhere("AND") + filtroAb89.getWhere("AND") + getWherePadrao("AND") + 
					  						  " ORDER BY ab83codigo, fc10data");

			query.setParametro("statusConsolidacao", 1);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(filtroTrab);
			query.setParametrosWhere(filtroAb89);

			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos inconsistentes.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos dos trabalhadores que têm horas a trabalhar/compensar.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sComHorasACompensar(Date dataInicial, Date dataFinal, ParametrosWhere filtroUndTrab, 
															 ParametrosWhere filtroCCTrab, Set<Integer> situacoesFc10) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Any nonzero value in fc10hed, fc10hen or fc10hf qualifies, and that includes
			// negative values. For example, a row with hed 0, hen 0 and hf 2 is returned. The
			// order is by date first, then worker code.
			Query query = session.createQuery(" SELECT * FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " WHERE fc10cons = :statusConsolidacao" +
											  " AND fc10data BETWEEN :dataInicial AND :dataFinal" +
											  " AND fc10sit IN (:situacoesFc10)" +
											  " AND (fc10hed <> 0 OR fc10hen <> 0 OR fc10hf <> 0) " + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  " ORDER BY fc10data, ab83codigo");

			// Here fc10cons is bound to 0, the opposite of the inconsistency queries above.
			query.setParametro("statusConsolidacao", 0);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);

			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos com horas a compensar.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos conforme os filtros especificados; os filtros de eventos são combinados com OR.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByEventos(Date dataInicial, Date dataFinal, ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, 
			  								   Set<Integer> situacoesFc10, ParametrosWhere codEve0, ParametrosWhere codEve1, ParametrosWhere codEve2, 
			  								   ParametrosWhere codEve3, ParametrosWhere codEve4, ParametrosWhere codEve5, ParametrosWhere codEve6, 
			  								   ParametrosWhere codEve7, ParametrosWhere codEve8, ParametrosWhere codEve9, ParametrosWhere codEve10, 
			  								   ParametrosWhere codEve11, ParametrosWhere codEve12, ParametrosWhere codEve13, ParametrosWhere codEve14, 
			  								   ParametrosWhere codEve15, ParametrosWhere codEve16, ParametrosWhere codEve17, ParametrosWhere codEve18, 
			  								   ParametrosWhere codEve19) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// The twenty aliased Ab93 joins give each codEveN filter its own alias to refer to. In
			// the final parenthesised block, codEve0 is concatenated with no connector, so it
			// forms the leading term, and codEve1 to codEve19 are each prefixed with OR. That
			// block is joined to the rest of the WHERE with AND.
			Query query = session.createQuery(" SELECT * FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " LEFT JOIN Ab93 eve0 ON eve0.ab93id = fc10eve00" +
											  " LEFT JOIN Ab93 eve1 ON eve1.ab93id = fc10eve01" +
											  " LEFT JOIN Ab93 eve2 ON eve2.ab93id = fc10eve02" +
											  " LEFT JOIN Ab93 eve3 ON eve3.ab93id = fc10eve03" +
											  " LEFT JOIN Ab93 eve4 ON eve4.ab93id = fc10eve04" +
											  " LEFT JOIN Ab93 eve5 ON eve5.ab93id = fc10eve05" +
											  " LEFT JOIN Ab93 eve6 ON eve6.ab93id = fc10eve06" +
											  " LEFT JOIN Ab93 eve7 ON eve7.ab93id = fc10eve07" +
											  " LEFT JOIN Ab93 eve8 ON eve8.ab93id = fc10eve08" +
											  " LEFT JOIN Ab93 eve9 ON eve9.ab93id = fc10eve09" +
											  " LEFT JOIN Ab93 eve10 ON eve10.ab93id = fc10eve10" +
											  " LEFT JOIN Ab93 eve11 ON eve11.ab93id = fc10eve11" +
											  " LEFT JOIN Ab93 eve12 ON eve12.ab93id = fc10eve12" +
											  " LEFT JOIN Ab93 eve13 ON eve13.ab93id = fc10eve13" +
											  " LEFT JOIN Ab93 eve14 ON eve14.ab93id = fc10eve14" +
											  " LEFT JOIN Ab93 eve15 ON eve15.ab93id = fc10eve15" +
											  " LEFT JOIN Ab93 eve16 ON eve16.ab93id = fc10eve16" +
											  " LEFT JOIN Ab93 eve17 ON eve17.ab93id = fc10eve17" +
											  " LEFT JOIN Ab93 eve18 ON eve18.ab93id = fc10eve18" +
											  " LEFT JOIN Ab93 eve19 ON eve19.ab93id = fc10eve19" +
											  " WHERE fc10data BETWEEN :dataInicial AND :dataFinal" +
											  " AND fc10sit IN (:situacoesFc10) " +
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  " AND (" + codEve0.getWhere() + codEve1.getWhere("OR") + codEve2.getWhere("OR") + codEve3.getWhere("OR") + codEve4.getWhere("OR") +
													 codEve5.getWhere("OR") + codEve6.getWhere("OR") + codEve7.getWhere("OR") + codEve8.getWhere("OR") + codEve9.getWhere("OR") +
													 codEve10.getWhere("OR") + codEve11.getWhere("OR") + codEve12.getWhere("OR") + codEve13.getWhere("OR") + codEve14.getWhere("OR") +
													 codEve15.getWhere("OR") + codEve16.getWhere("OR") + codEve17.getWhere("OR") + codEve18.getWhere("OR") + codEve19.getWhere("OR") + ")" +
											  " ORDER BY fc10data, ab83codigo");

			// Every fragment in the SQL string needs its values bound. That is why all twenty
			// event filters are passed to setParametrosWhere, in addition to the unit and
			// cost-center filters.
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(codEve0);
			query.setParametrosWhere(codEve1);
			query.setParametrosWhere(codEve2);
			query.setParametrosWhere(codEve3);
			query.setParametrosWhere(codEve4);
			query.setParametrosWhere(codEve5);
			query.setParametrosWhere(codEve6);
			query.setParametrosWhere(codEve7);
			query.setParametrosWhere(codEve8);
			query.setParametrosWhere(codEve9);
			query.setParametrosWhere(codEve10);
			query.setParametrosWhere(codEve11);
			query.setParametrosWhere(codEve12);
			query.setParametrosWhere(codEve13);
			query.setParametrosWhere(codEve14);
			query.setParametrosWhere(codEve15);
			query.setParametrosWhere(codEve16);
			query.setParametrosWhere(codEve17);
			query.setParametrosWhere(codEve18);
			query.setParametrosWhere(codEve19);

			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por eventos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os eventos do ponto de uma folha conforme os filtros especificados.
	 */
	public ListResultSet findDadosFc10sByEventos(ParametrosWhere filtroTrab, ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, 
			  ParametrosWhere filtroEve, Set<Integer> situacoesFc10, int idFolha, Date dataInicial, Date dataFinal, int tipoOrdenacao) throws BancoDadosException {

		// Holds the whole ORDER BY clause, chosen from tipoOrdenacao before the session is opened.
		String ordenaPor;

		// A value of 0 sorts by cost center code, 1 sorts by worker code, and any other value (2,
		// -1, ...) falls to the last branch and sorts by worker name.
		if (tipoOrdenacao == 0)
			ordenaPor = "ORDER BY ab20codigo, ab83codigo, fc10data, ab93codigo";
		else if (tipoOrdenacao == 1)
			ordenaPor = "ORDER BY ab83codigo, fc10data, ab93codigo";
		else
			ordenaPor = "ORDER BY ab83nome, fc10data, ab93codigo";

		Session session = null;

		try {
			session = openSession();

			// For example, idFolha 3 gives "03", so the query reads fc10folha03 and joins Ab93 on
			// fc10eve03. The columns written out in this file run from 00 to 19. A value of 100 or
			// more gives a three-digit suffix, and a negative value gives a sign.
			String numFolha = String.format("%02d", idFolha);

			// Returns one row per Fc10 row, not a sum. Because Ab93 is joined with an INNER JOIN
			// on the chosen folha's event column and fc10folhaNN must be greater than 0, rows
			// without an event or without a positive value for that folha are left out. The folha
			// value is exposed under the alias horas.
			Query query = session.createQuery("SELECT ab83id, ab83codigo, ab83nome, fc10data, ab20codigo, ab20nome, ab93codigo, " +
											  "ab93nome, fc10obs, fc10jb, fc10jl, fc10hd, fc10hn, fc10hed, fc10hen, fc10hf, fc10folha" + numFolha + " as horas " +
										      "FROM Fc10 " +
											  "INNER JOIN Ab83 ON ab83id = fc10trab " +
											  "INNER JOIN Ab20 ON ab20id = fc10cc " +
											  "INNER JOIN Ab89 ON ab89id = fc10ch " +
											  "INNER JOIN Ab93 ON ab93id = fc10eve" + numFolha +
											  " WHERE fc10data BETWEEN :dataInicial AND :dataFinal " +
											  "AND fc10sit IN (:situacoesFc10) AND " +
											  "fc10folha" + numFolha + " > 0 " +
											  filtroTrab.getWhere("AND") + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + filtroEve.getWhere("AND") + getWherePadrao("AND") + ordenaPor);

			// Binds the values of the four filters whose fragments were appended to the WHERE
			// clause.
			query.setParametrosWhere(filtroTrab);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroEve);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por eventos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém eventos do ponto agrupados por trabalhador e evento.
	 */
	public ListResultSet findDadosFc10sByFolhaDePagamento(ParametrosWhere filtroTrab, ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, 
			  												Set<Integer> situacoesFc10, int idFolha, Date dataInicial, Date dataFinal, int tipoOrdenacao) throws BancoDadosException {

		// This holds only the column list, and "ORDER BY " is prepended when the SQL is built. A
		// value of 0 sorts by worker code; any other value sorts by worker name.
		String ordenaPor = (tipoOrdenacao == 0 ? "ab83codigo, ab93codigo" : "ab83nome, ab93codigo");

		Session session = null;

		try {
			session = openSession();

			// Same two-digit suffix as elsewhere; for example, 12 gives fc10folha12 and fc10eve12.
			String numFolha = String.format("%02d", idFolha);

			// Sums the chosen folha per worker and event, keeping only events with ab93sfp 1 or 3.
			// GROUP BY has no cost-center column, so values from different cost centers are added
			// together. HAVING drops groups whose sum is not positive: values 2, 0 and 1.5 give
			// 3.5 and are kept, while a group summing to 0 is dropped.
			Query query = session.createQuery(" SELECT ab83codigo, ab83nome, ab93codigo, ab93nome, ab93tipo, ab93unid, SUM(fc10folha" + numFolha + ") as horas" +
											  " FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab93 ON ab93id = fc10eve" + numFolha +
											  " INNER JOIN Ab89 ON ab89id = fc10ch" +
										      " WHERE fc10data BETWEEN :dataInicial AND :dataFinal " +
											  "AND fc10sit IN (:situacoesFc10) AND ab93sfp IN (1, 3) " +
											  filtroTrab.getWhere("AND") + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  " GROUP BY ab83codigo, ab83nome, ab93codigo, ab93nome, ab93tipo, ab93unid" +
											  " HAVING SUM(fc10folha" + numFolha + ") > 0 " + "ORDER BY " + ordenaPor);

			query.setParametrosWhere(filtroTrab);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos para a folha de pagamento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém eventos do ponto ordenados por trabalhador, data e evento.
	 */
	public ListResultSet findDadosFc10sByPontosAnaliticos(ParametrosWhere filtroTrab, ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, 
			  											 ParametrosWhere filtroEve, Set<Integer> situacoesFc10, int idFolha, Date dataInicial, Date dataFinal) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();
			
			String numFolha = String.format("%02d", idFolha);
			
			// Same columns, joins and conditions as findDadosFc10sByEventos, but the ordering is
			// fixed to worker code, date and event, which matches tipoOrdenacao 1 there.
			Query query = session.createQuery("SELECT ab83id, ab83codigo, ab83nome, fc10data, ab20codigo, ab20nome, ab93codigo, " +
					  						  "ab93nome, fc10obs, fc10jb, fc10jl, fc10hd, fc10hn, fc10hed, fc10hen, fc10hf, fc10folha" + numFolha + " as horas " +
										      "FROM Fc10 " +
											  "INNER JOIN Ab83 ON ab83id = fc10trab " +
											  "INNER JOIN Ab20 ON ab20id = fc10cc " +
											  "INNER JOIN Ab89 ON ab89id = fc10ch " +
											  "INNER JOIN Ab93 ON ab93id = fc10eve" + numFolha + " " +
											  "WHERE fc10data BETWEEN :dataInicial AND :dataFinal " +
											  "AND fc10sit IN (:situacoesFc10) AND " +
											  "fc10folha" + numFolha + " > 0 " +
											  filtroTrab.getWhere("AND") + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + filtroEve.getWhere("AND") + getWherePadrao("AND") + "ORDER BY ab83codigo, fc10data, ab93codigo");

			// Binds the parameters of the four filters appended above.
			query.setParametrosWhere(filtroTrab);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroEve);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por eventos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos conforme os filtros especificados.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByCCAndHorarioAndDataAndTipo(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroCHTrab, 
											 			   Date dataInicial, Date dataFinal, List<Integer> tiposAb83) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// There is no situation or fc10cons condition here, only the worker type, the date
			// range and the three filters. The worker types come as a List, and duplicates in it
			// only repeat values inside the IN list.
			Query query = session.createQuery(" SELECT * FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab89 ON ab89id = fc10ch" +
											  " WHERE ab83tipo IN (:tipo) " +
											  "AND fc10data BETWEEN :dtInicial AND :dtFinal " + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") +
											  filtroCHTrab.getWhere("AND") + getWherePadrao("AND"));

			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroCHTrab);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			// The list is bound to the :tipo IN placeholder.
			query.setParametro("tipo", tiposAb83);

			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pontos por filtro.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Obtém pontos conforme os filtros especificados.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByEspelhoPontoEletronico(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroCHTrab, 
										  			   Date dataInicial, Date dataFinal, Set<Integer> situacoesFc10, int tipoOrdenacao) throws BancoDadosException {
		
		String ordenaPor;

		// A value of 0 sorts by worker code, 1 sorts by worker name, and any other value sorts by
		// cost center, then worker code, each followed by date.
		if (tipoOrdenacao == 0)
			ordenaPor = (" ORDER BY ab83codigo, fc10data");
		else if (tipoOrdenacao == 1)
			ordenaPor = (" ORDER BY ab83nome, fc10data");
		else
			ordenaPor = (" ORDER BY ab20codigo, ab83codigo, fc10data");

		Session session = null;

		try {
			session = openSession();

			// Unlike the other methods, this one joins through the entity's ab83, ab20 and ab89
			// associations with FETCH and qualifies every column with the fc10 alias. The returned
			// entities are therefore loaded together with those associated rows.
			Query query = session.createQuery(" SELECT * FROM Fc10 fc10" +
											  " INNER JOIN FETCH fc10.ab83 ab83" +
											  " INNER JOIN FETCH fc10.ab20 ab20" +
											  " INNER JOIN FETCH fc10.ab89 ab89" +
											  " WHERE fc10.fc10cons = :statusConsolidacao" +
											  " AND fc10.fc10sit IN (:situacoesFc10)" +
											  " AND fc10.fc10data BETWEEN :dataInicial AND :dataFinal " + 
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + filtroCHTrab.getWhere("AND") + getWherePadrao("AND") +
											  ordenaPor);

			// Only rows with fc10cons equal to 0 are listed.
			query.setParametro("statusConsolidacao", 0);
			query.setParametro("situacoesFc10", situacoesFc10);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroCHTrab);

			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por trabalhador, centro de custo, data e situação.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém eventos do ponto para exportação em txt.
	 */
	public ListResultSet findDadosFc10sByExportarPontosPorEventosEmTxt(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, Date dataInicial, Date dataFinal, 
																 int numFolha) throws BancoDadosException {

		// Built before the session opens; for example, numFolha 5 gives "05", so the query reads
		// fc10folha05 and joins Ab93 on fc10eve05.
		String folha = String.format("%02d", numFolha);

		Session session = null;
		
		try {
			session = openSession();
			
			// Sums per worker code, cost center and event, so a worker with values under two cost
			// centers yields two rows. Workers whose ab83dtres is set are excluded, no situation
			// filter is applied, and only events with ab93sfp 1 or 3 are counted. HAVING discards
			// non-positive sums.
			Query query = session.createQuery(" SELECT ab83codigo, ab20codigo, ab93codigo, SUM(fc10folha" + folha + ") as valor" +
											  " FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab93 ON ab93id = fc10eve" + folha +
											  " WHERE fc10data BETWEEN :dataInicial AND :dataFinal " +
											  "AND ab93sfp IN (1, 3) AND ab83dtres IS NULL " +
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  " GROUP BY ab83codigo, ab20codigo, ab93codigo" +
											  " HAVING SUM(fc10folha" + folha + ") > 0 " +
											  " ORDER BY ab83codigo");
			
			// Only the two filters appended to the SQL are bound here.
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por trabalhador e data inicial/final.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos para cálculo de salários de um trabalhador.
	 */
	public ListResultSet findDadosFc10sByCalculoSalarios(Long idTrab, Date dataInicial, Date dataFinal, int numFolha) throws BancoDadosException {
		
		Session session = null;

		String folha = String.format("%02d", numFolha);

		try {
			session = openSession();

			// For one worker, sums the chosen folha per event and cost center, counting events
			// with ab93sfp 1 or 3. There is no situation or consolidation filter, and the rows
			// come back unordered.
			Query query = session.createQuery(" SELECT ab93codigo, ab20codigo, SUM(fc10folha" + folha + ") as valor" +
											  " FROM Fc10" +
											  " INNER JOIN Ab93 ON ab93id = fc10eve" + folha +
											  " INNER JOIN Ab20 ON ab20id = fc10cc " +
											  " WHERE fc10trab = :idAb83 AND fc10data BETWEEN :dataInicial AND :dataFinal AND ab93sfp IN (1, 3) " +
											  getWherePadrao("AND") + " GROUP BY ab93codigo, ab20codigo " +
											  " HAVING SUM(fc10folha" + folha + ") > 0 ");

			query.setParametro("idAb83", idTrab);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos para cálculo de salários.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos para cálculo da rescisão de um trabalhador.
	 */
	public ListResultSet findDadosFc10sByRescisao(Long idAb83, Date dataInicial, Date dataFinal, int idFolha) throws BancoDadosException {
		
		Session session = null;

		String folha = String.format("%02d", idFolha);

		try {
			session = openSession();

			// Same shape as findDadosFc10sByCalculoSalarios, but only ab93sfp = 3 qualifies, so
			// its groups are a subset of the ones that method returns for the same arguments.
			Query query = session.createQuery(" SELECT ab93codigo, ab20codigo, SUM(fc10folha" + folha + ") as valor" +
											  " FROM Fc10" +
											  " INNER JOIN Ab93 ON ab93id = fc10eve" + folha +
											  " INNER JOIN Ab20 ON ab20id = fc10cc " +
											  " WHERE fc10trab = :idAb83 AND fc10data BETWEEN :dataInicial AND :dataFinal AND ab93sfp = 3 " + getWherePadrao("AND") +
											  " GROUP BY ab93codigo, ab20codigo " +
											  " HAVING SUM(fc10folha" + folha + ") > 0 ");

			query.setParametro("idAb83", idAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos para cálculo da rescisão.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém pontos para divisão de horas extras de um trabalhador.
	 */
	public ListResultSet findDadosFc10sByDivisaoHorasExtras(Long idTrab, Date dataInicial, Date dataFinal) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();

			// Only rows with strictly positive daytime or night overtime (hed or hen) and a
			// non-null fc10dhe are kept. The LEFT JOIN still leaves ab88id and ab88tdiv null when
			// fc10dhe points to no Ab88 row.
			Query query = session.createQuery("SELECT fc10trab, fc10tdia, fc10hed, fc10hen, ab88id, ab88tdiv " +
											  "FROM Fc10 " +
											  "LEFT JOIN Ab88 ON ab88id = fc10dhe " +
											  "WHERE fc10trab = :idAb83 AND fc10data BETWEEN :dataInicial AND :dataFinal " +
											  "AND (fc10hed > 0 OR fc10hen > 0) AND fc10dhe IS NOT NULL " + getWherePadrao("AND"));

			query.setParametro("idAb83", idTrab);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos para divisão de horas extras.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém somatórios totais de horas e eventos para o cartão de ponto de um trabalhador.
	 */
	public ListResultSet findTotalHorasByCartaoDePonto(String codAb83, ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, Date dataInicial, Date dataFinal, 
													int idFolhaEve, int idFolhaCom) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// The faltas column uses the two-digit folha suffix, but the DSR column appends
			// idFolhaCom unpadded: idFolhaCom 2 reads fc10com2, matching the fc10com0 to fc10com4
			// columns selected in getDadosFc10sByTrabalhador. Grouping by the single worker code
			// filtered with equality gives one row for that worker, or none when no row matches.
			Query query = session.createQuery("SELECT ab83codigo, SUM(fc10hd) as totalDiu, SUM(fc10hn) as totalNot, " +
											  "SUM(fc10hed) as totalEDiu, SUM(fc10hen) as totalENot, " +
											  "SUM(fc10folha" + String.format("%02d", idFolhaEve) + ") as totalFaltas, " +
											  "SUM(fc10com" + idFolhaCom + ") as totalDSR " +
											  "FROM Fc10 " +
											  "INNER JOIN Ab83 ON ab83id = fc10trab " +
											  "INNER JOIN Ab20 ON ab20id = fc10cc " +
											  "INNER JOIN Ab89 ON ab89id = fc10ch " +
											  "WHERE ab83codigo = :codAb83 AND fc10data BETWEEN :dataInicial AND :dataFinal " +
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  "GROUP BY ab83codigo " );

			// The worker is bound by code (ab83codigo), not by id.
			query.setParametro("codAb83", codAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar total de horas para o cartão de ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os eventos para o cartão de ponto de um trabalhador.
	 */
	public ListResultSet findTotalEventosByCartaoDePonto(int idFolha, String codAb83, ParametrosWhere filtroEve, ParametrosWhere filtroUndTrab, 
																 ParametrosWhere filtroCCTrab, Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			String folha = String.format("%02d", idFolha);

			// Lists each positive value of the chosen folha per day, without summing, ordered by
			// event code. The caller receives one row per matching Fc10 row.
			Query query = session.createQuery(" SELECT ab93codigo, ab93nome, fc10folha" + folha + " as horas " +
											  " FROM Fc10 " +
											  " INNER JOIN Ab83 ON ab83id = fc10trab " +
											  " INNER JOIN Ab20 ON ab20id = fc10cc " +
											  " INNER JOIN Ab93 ON ab93id = fc10eve" + folha +
											  " INNER JOIN Ab89 ON ab89id = fc10ch " +
											  " WHERE fc10data BETWEEN :dataIni AND :dataFin AND ab83codigo = :codAb83 AND fc10folha" + folha + " > 0 " +
											  filtroEve.getWhere("AND") + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  "ORDER BY ab93codigo");

			// Binds the worker code, the date range and the three filters appended above.
			query.setParametro("codAb83", codAb83);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);
			query.setParametrosWhere(filtroEve);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar eventos para cartão de ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Verifica a existência de ponto no dia de um trabalhador.
	 */
	public boolean existePontoNoDia(Long idTrab, Date data) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();

			// Only rows with fc10sit equal to 0 count, and the date is matched with equality
			// instead of a range.
			Query query = session.createQuery("SELECT * FROM Fc10 WHERE fc10trab = :idAb83 AND fc10data = :data AND fc10sit = 0 " + getWherePadrao("AND"));

			query.setParametro("idAb83", idTrab);
			query.setParametro("data", data);
			// One row is enough to answer whether a ponto exists.
			query.setMaxResults(1);
			
			// The entity read is compared with null, so the method returns true as soon as one
			// matching row is found.
			return (Fc10) query.getUniqueResult(MultiSQLType.ENTIDADE) != null;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar a existência de ponto no dia.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os pontos para o banco de horas conforme os filtros especificados.
	 */
	public ListResultSet findDadosFc10sByBancoHoras(ParametrosWhere filtroTrab, ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, 
												 Set<Integer> tiposAb83, Date dataInicial, Date dataFinal) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();

			// Returns only the worker id, date and worker code. The order by worker id, then date,
			// keeps each worker's days contiguous and chronological. Ab98 is joined through
			// ab83cargo, so workers without a matching Ab98 are excluded.
			Query query = session.createQuery(" SELECT fc10trab, fc10data, ab83codigo FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab98 ON ab98id = ab83cargo" +
											  " WHERE ab83tipo IN (:tiposAb83) AND fc10data BETWEEN :dataInicial AND :dataFinal " +
											  filtroTrab.getWhere("AND") + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  "ORDER BY fc10trab, fc10data");
			
			// The set of worker types fills the IN placeholder.
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(filtroTrab);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos para banco de horas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém as horas de uma folha para o banco de horas de um trabalhador em um dia.
	 */
	public ListResultSet findTotalHorasByBancoHoras(int idFolha, Long idTrab, Date dia) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();

			String folha = String.format("%02d", idFolha);

			// Keeps events with ab93tipo 0 or 1 and ab93sfp 2 whose value in the chosen folha is
			// positive, for one worker on one date. Results are ordered by event code.
			Query query = session.createQuery("SELECT ab93tipo, ab93fatorsb, fc10folha" + folha + " as horas " +
											  "FROM Fc10 " +
											  "INNER JOIN Ab93 ON ab93id = fc10eve" + folha + " " +
											  "WHERE ab93tipo IN (0, 1) AND ab93sfp = 2 AND fc10folha" + folha + " > 0 AND " +
											  "fc10trab = :idAb83 AND fc10data = :data " + getWherePadrao("AND") +
											  "ORDER BY ab93codigo");
			
			query.setParametro("idAb83", idTrab);
			query.setParametro("data", dia);
			// Together with the ORDER BY, this returns at most the row with the lowest event code
			// when several Fc10 rows of that worker and day qualify.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar horas para banco de horas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os pontos de um período conforme os filtros especificados.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByPeriodo(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, Date dataInicial, Date dataFinal) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();
			
			// There is no situation or consolidation condition. Rows are ordered by worker id,
			// then date, so each worker's period comes out as one chronological run.
			Query query = session.createQuery(" SELECT * FROM Fc10 INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " WHERE fc10data BETWEEN :dataIni AND :dataFin " + 
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") +
											  " ORDER BY fc10trab, fc10data");

			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);
			
			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar pontos por período.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Obtém os pontos que têm valor na folha especificada para o evento informado,
	 * conforme os filtros especificados.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc10> findFc10sByTrabalhadorAndCCAndHorarioAndDataAndCampoEve(ParametrosWhere filtroTrab, ParametrosWhere filtroUndTrab, 
																	ParametrosWhere filtroCCTrab, Date dataInicial, 
																	Date dataFinal, int numFolha, Long idEve) throws BancoDadosException {
		// For example, numFolha 7 gives fc10folha07 here and fc10eve07 on the next line.
		String folha = "fc10folha" + String.format("%02d", numFolha);
		String eve = "fc10eve" + String.format("%02d", numFolha);
		// Begins with AND because it is appended right after the date range. It requires a
		// positive value in the folha and the folha's event equal to the bound idEve.
		String condicao = "AND " + folha + " > 0 AND " + eve + " = :idAb93";
				
		Session session = null;

		try {
			session = openSession();
			
			Query query = session.createQuery( " SELECT * FROM Fc10 " +
											   "INNER JOIN Ab83 ON ab83id = fc10trab " +
											   "INNER JOIN Ab20 ON ab20id = fc10cc " +
											   "INNER JOIN Ab89 ON ab89id = fc10ch " +
											   "WHERE fc10data BETWEEN :dtInicial AND :dtFinal " + condicao + filtroTrab.getWhere("AND") + 
											   filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + getWherePadrao("AND") + 
											   "ORDER BY ab83codigo, fc10data");
			// The filter parameters, the dates and :idAb93 must all be bound because each appears
			// in the SQL.
			query.setParametrosWhere(filtroTrab);
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			query.setParametro("idAb93", idEve);
			
			return (List<Fc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pontos por filtro.", e);
		} finally {
			closeSession(session);
		}
	}


	/**
	 * Obtém o ponto de um trabalhador em uma data especificada.
	 */
	public Fc10 findByTrabalhadorAndData(Long idAb83, Date data) {

		Session session = null;

		try {
			session = openSession();

			// This is the only method in the class that does not append getWherePadrao, so the
			// default condition does not restrict this lookup. No situation filter is applied
			// either.
			Query query = session.createQuery(" SELECT * FROM Fc10 fc10" +
											  " WHERE fc10.fc10trab = :idAb83" +
											  " AND fc10.fc10data = :dataFc10 ");

			// Marks the query as cacheable before the parameters are bound.
			query.setCacheableQuery(true);
			query.setParametro("idAb83", idAb83);
			query.setParametro("dataFc10", data);
			// Limits the lookup to a single entity, even if the worker has more than one row for
			// that date.
			query.setMaxResults(1);

			return (Fc10) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ponto a partir do trabalhador e da data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Monta a consulta das horas extras e faltas a compensar dos trabalhadores em um período.
	 */
	public Query getTrabalhadoresComHorasACompensar(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroTrab, 
														Set<Integer> situacoesFc10, Date dataInicial, Date dataFinal) throws BancoDadosException {
		
		Session session = null;

		try {
			session = openSession();

			// Extras are the sum of fc10hed plus fc10hen per worker, and faltas are the sum of
			// fc10hf. A row qualifies when any of the three values is nonzero. For example, rows
			// with hed 1, hen 0.5 and hf 0, plus hed 0, hen 0 and hf 2, give extras 1.5 and faltas
			// 2.
			Query query = session.createQuery("SELECT ab83codigo, ab83nome, SUM(fc10hed + fc10hen) as extras, SUM(fc10hf) as faltas " +
											  " FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab89 ON ab89id = fc10ch" +
											  " WHERE fc10cons = :cons" +
											  " AND fc10data BETWEEN :dataIni AND :dataFin" +
											  " AND fc10sit IN (:sit)" +
											  " AND (fc10hed <> 0 OR fc10hen <> 0 OR fc10hf <> 0) " + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + 
											  filtroTrab.getWhere("AND") + getWherePadrao("AND") +
											  " GROUP BY ab83codigo, ab83nome" +
											  " ORDER BY ab83codigo");

			// All filter and named parameters are bound before returning, so the caller only needs
			// to run the query.
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroTrab);
			// Only rows with fc10cons equal to 0 are included.
			query.setParametro("cons", 0);
			query.setParametro("sit", situacoesFc10);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			// The query is returned without being executed. The finally block closes the session
			// this method opened as it returns, and with no catch, any exception reaches the
			// caller unwrapped.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Monta a consulta dos dados de pontos dos trabalhadores em um período.
	 */
	public Query getDadosFc10sByTrabalhador(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroTrab, 
													   Set<Integer> situacoesFc10, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// INNER JOINs to Ab19 and Ab89 require a day type and a matching Ab89 row. Ab95 and
			// Ab88 are LEFT JOINed, so ab95codigo and ab88codigo come back null when fc10ma or
			// fc10dhe has no match, and the row is kept.
			Query query = session.createQuery(" SELECT ab83codigo, ab83nome, fc10data, ab19descr, ab89codigo, ab20codigo," +
												" fc10sit, ab95codigo, fc10jb, fc10jl, fc10div0, fc10div1, fc10div2, fc10div3," +	
												" fc10div4, fc10com0, fc10com1, fc10com2, fc10com3, fc10com4, fc10hd, fc10hn," +	 
												" fc10hed, fc10hen, ab88codigo, fc10hf, fc10hec, fc10hfc FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab19 ON ab19id = fc10tdia" +	
											  " INNER JOIN Ab89 ON ab89id = fc10ch" +  
											  " LEFT JOIN Ab95 ON ab95id = fc10ma" +
											  " LEFT JOIN Ab88 ON ab88id = fc10dhe" + 									  
											  " WHERE fc10cons = :cons" +
											  " AND fc10data BETWEEN :dataIni AND :dataFin" +
											  " AND fc10sit IN (:sit) " + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + 
											  filtroTrab.getWhere("AND") + getWherePadrao("AND") +
											  " ORDER BY ab83codigo, fc10data");

			// Binds the three filters, the situations, the consolidation status 0 and the date
			// range.
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroTrab);
			query.setParametro("sit", situacoesFc10);
			query.setParametro("cons", 0);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			// Returned unexecuted; the session closes in the finally block as the method returns.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Monta a consulta das faltas dos trabalhadores em um período.
	 */
	public Query getTrabalhadoresComFaltas(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroTrab, 
								 		 Set<Integer> situacoesFc10, Date dataInicial, Date dataFinal, int tipoOrdenacao, int consolidado) throws BancoDadosException {
		// Holds only the column list; " ORDER BY " is prepended when the SQL is built.
		String ordenaPor;
		String cons;

		// A value of 0 sorts by worker code, 1 sorts by worker name, and any other value sorts by
		// cost center, then worker code, each followed by date.
		if (tipoOrdenacao == 0)
			ordenaPor = ("ab83codigo, fc10data");
		else if (tipoOrdenacao == 1)
			ordenaPor = ("ab83nome, fc10data");
		else
			ordenaPor = ("ab20codigo, ab83codigo, fc10data");

		// A value of 0 restricts to fc10cons = 0, 1 restricts to fc10cons = 1, and any other value
		// leaves consolidation unfiltered by appending an empty string.
		if (consolidado == 0)
			cons = "AND fc10cons = 0 ";
		else if (consolidado == 1)
			cons = "AND fc10cons = 1 ";
		else
			cons = "";

		Session session = null;

		try {
			session = openSession();

			// Lists one row per day with a nonzero fc10hf, negatives included, with the cost
			// center, worker and day-type description.
			Query query = session.createQuery(" SELECT ab20codigo, ab20nome, ab83codigo, ab83nome, ab19descr, " +
											  "        fc10data, fc10hf FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
											  " INNER JOIN Ab89 ON ab89id = fc10ch " +
											  " INNER JOIN Ab19 ON ab19id = fc10tdia" +	   
											  " WHERE fc10data BETWEEN :dataIni AND :dataFin AND fc10sit IN (:sitsAb83)" +
											  " AND fc10hf <> 0 " + cons +
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + filtroTrab.getWhere("AND") + getWherePadrao("AND") + " ORDER BY " + ordenaPor);

			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroTrab);
			// The placeholder named sitsAb83 receives the Fc10 situation set, and its name must
			// match the one written in the SQL.
			query.setParametro("sitsAb83", situacoesFc10);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			// Returned unexecuted; exceptions pass through unwrapped and the session closes in the
			// finally block.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Monta a consulta das horas extras dos trabalhadores em um período.
	 */
	public Query getTrabalhadoresComExtras(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroTrab, 
			 								Set<Integer> situacoesFc10, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The total column is computed per row as hed plus hen; for example, 2 and 1.5 give
			// 3.5. Only rows where either value is nonzero are returned, ordered by worker code,
			// cost center and date.
			Query query = session.createQuery(" SELECT ab83codigo, ab83nome, ab19descr, fc10data, fc10hed, fc10hen, " +
											  "fc10hed + fc10hen as total, ab20codigo, ab20nome FROM Fc10" +
											  " INNER JOIN Ab83 ON ab83id = fc10trab" +
											  " INNER JOIN Ab20 ON ab20id = fc10cc" +
										      " INNER JOIN Ab89 ON ab89id = fc10ch" +	
					  						  " INNER JOIN Ab19 ON ab19id = fc10tdia" +	
											  " WHERE fc10cons = :cons" +
											  " AND fc10data BETWEEN :dataIni AND :dataFin" +
											  " AND fc10sit IN (:sit)" +
											  " AND (fc10hed <> 0 OR fc10hen <> 0) " + filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + 
											  filtroTrab.getWhere("AND") + getWherePadrao("AND") +
											  " ORDER BY ab83codigo, ab20codigo, fc10data");

			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroTrab);
			query.setParametro("sit", situacoesFc10);
			// Only rows with fc10cons equal to 0 are included.
			query.setParametro("cons", 0);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			// The query is handed back unexecuted, with every parameter already bound.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Monta a consulta dos dados de pontos, com suas marcações, dos trabalhadores em um período.
	 */
	public Query getDadosFc10sComMarcacoes(ParametrosWhere filtroUndTrab, ParametrosWhere filtroCCTrab, ParametrosWhere filtroTrab, 
			 							 Set<Integer> situacoesFc10, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// Because Fc101 is LEFT JOINed on fc101total = fc10id, each Fc10 row appears once per
			// matching Fc101 row, or once with null fc101 columns when it has none. Within each
			// worker and day, the rows are ordered by fc101base.
			Query query = session.createQuery(" SELECT ab83codigo, ab83nome, fc10data, ab20codigo, fc10jb, fc10jl, fc10hd, fc10hn, " +
											  "fc10hed, fc10hen, fc10hf, fc10obs, fc101base, fc101rep, fc101clas, fc101just " +
											  "FROM Fc10 " +
											  "LEFT JOIN Fc101 ON fc101total = fc10id " +
											  "INNER JOIN Ab83 ON ab83id = fc10trab " +
											  "INNER JOIN Ab20 ON ab20id = fc10cc " +
											  "INNER JOIN Ab89 ON ab89id = fc10ch " +
											  "WHERE fc10cons = :cons " +
											  "AND fc10data BETWEEN :dataIni AND :dataFin " +
											  "AND fc10sit IN (:sit) " +
											  filtroUndTrab.getWhere("AND") + filtroCCTrab.getWhere("AND") + filtroTrab.getWhere("AND") + getWherePadrao("AND") + 
											  " ORDER BY ab83codigo, fc10data, fc101base");

			// Binds the three filters, the situations, the consolidation status 0 and the date
			// range before returning.
			query.setParametrosWhere(filtroUndTrab);
			query.setParametrosWhere(filtroCCTrab);
			query.setParametrosWhere(filtroTrab);
			query.setParametro("sit", situacoesFc10);
			query.setParametro("cons", 0);
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			// Returned unexecuted; the session closes in the finally block as the method returns.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
