/*
 * Runs SELECT queries over Ed09 rows joined to their Ed091 lines, to the Ab83 row named by
 * ed09trab, and to Ab19 rows for the ed09cr and ed091cl columns; most queries also join Ed11 on
 * the cl column. Every query method opens its own session, builds the query text by string
 * concatenation and binds named parameters whose names must match the placeholders. It then reads
 * the result and closes the session in a finally block. Failures are wrapped in
 * BancoDadosException, and several methods call RootDAO.rollback first. Optional filters come from
 * ParametrosWhere objects: each object's getWhere text and its setParametrosWhere binding are used
 * as a pair.
 */
package sam.dao.sgt;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed09DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sgt.Ed09;
import sam.vo.sgt.Ed11;

public class Ed09DAO extends Ed09DAOBase {

	/**
	 * Lists every Ed091 value in one calendar year for the given companies whose Ed11 row has
	 * ed11irpf above zero, ordered by name, cpf and cr code. A null cpf leaves out the cpf filter,
	 * so all workers are returned. The ab83cpf placeholder is added only when cpf is given, and ni
	 * is bound only then, so the text and the bindings always match.
	 */
	public ListResultSet findLctosParamByIRPF(String cpf, Integer ano, List<Long> idsEmpresas) {
		ListResultSet retorno = null;
		Session session = null;

		try {
			session = this.openSession();

			// Empty when cpf is null, so the WHERE clause then ends at "ed11irpf > 0".
			String usatCPF = (cpf == null) ? "" : " AND ab83cpf = :ni ";
			
			// getWherePadrao with Ed11.class is appended right after the Ed11 join and before
			// WHERE. Whatever text it returns therefore extends the Ed11 ON condition, not the
			// WHERE clause.
			Query qry = session.createQuery(
					"SELECT ab83nome, ab83cpf, "
					+ "cr.ab19codigo as codCR, "
					+ "cr.ab19descr as descrCR, "
					+ "cl.ab19codigo as codCL, "
					+ "cl.ab19descr as descrCL, "
					+ "ed091valor, ed11irpf "
					+ "FROM Ed09 "
					+ "INNER JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cr ON cr.ab19id = ed09cr "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
					+ "INNER JOIN Ed11 ON ed11cl = ed091cl "
					+ getWherePadrao("AND", Ed11.class)
					+ " WHERE ed09empresa IN (:empresas) AND YEAR(ed09data) = :ano AND "
					+ "ed11irpf > 0 " + usatCPF
					+ " ORDER BY ab83nome, ab83cpf, cr.ab19codigo"
				);
				
			if(cpf != null)
				qry.setParametro("ni", cpf);
			qry.setParametro("ano", ano);
			// The whole idsEmpresas list is bound to the single IN (:empresas) placeholder.
			qry.setParametro("empresas", idsEmpresas);

			retorno = qry.getListResultSet();

		} catch (Exception e) {
    		throw new BancoDadosException("Erro ao selecionar lançamentos com parâmetros para IR Pessoa Física - Ed10.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return retorno;
	}
	
	/**
	 * Lists Ed091 values dated from dtInicial to dtFinal, both ends included by BETWEEN, whose
	 * Ed11 row has ed11darf equal to 1. The caller's where text is added after the cpf filter and
	 * before the default filter. where must not be null, because getWhere and setParametrosWhere
	 * are called on it with no check.
	 */
	public ListResultSet findLctosParamByDARF(String cpf, ParametrosWhere where, Date dtInicial, Date dtFinal, List<Long> idsEmpresas) {
		ListResultSet retorno = null;
		Session session = null;

		try {
			session = this.openSession();

			String usatCPF = (cpf == null) ? "" : " AND ab83cpf = :ni ";

			Query qry = session.createQuery(
					"SELECT ab83nome, ab83cpf, "
					+ "cr.ab19codigo as codCR, "
					+ "cr.ab19descr as descrCR, "
					+ "cl.ab19codigo as codCL, "
					+ "cl.ab19descr as descrCL, "
					+ "ed091valor, ed11darf "
					+ "FROM Ed09 "
					+ "INNER JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cr ON cr.ab19id = ed09cr "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
					+ "INNER JOIN Ed11 ON ed11cl = ed091cl "
					+ getWherePadrao("AND", Ed11.class)
					+ " WHERE ed09empresa IN (:empresas) AND ed09data BETWEEN :dtInicial AND :dtFinal AND "
					+ "ed11darf = 1 " + usatCPF  + where.getWhere("AND")  + getWherePadrao("AND")
					+ " ORDER BY ab83nome, ab83cpf"
				);

			if(cpf != null)
				qry.setParametro("ni", cpf);
			qry.setParametro("dtInicial", dtInicial);
			qry.setParametro("dtFinal", dtFinal);
			qry.setParametro("empresas", idsEmpresas);
			// Pairs with where.getWhere above, so the placeholders in that text get their values
			// from the same object.
			qry.setParametrosWhere(where);

			retorno = qry.getListResultSet();

		} catch (Exception e) {
    		throw new BancoDadosException("Erro ao selecionar lançamentos com parâmetros para DARF - Ed09.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return retorno;
	}

	/**
	 * Same as the three-argument form with codRet null, so no cr code filter is applied.
	 */
	public ListResultSet findLancamentosDIRF(Integer ano, List<Long> idsEmpresas) throws BancoDadosException {
		return findLancamentosDIRF(ano, idsEmpresas, null);
	}
	
	/**
	 * Sums positive Ed091 values per cr, cl, ed11dirf, worker, ed09decterc and month of one year.
	 * Only workers with a non-null cpf and Ed11 rows with ed11dirf above zero are included. For
	 * example, lines of 100 and 50 for the same worker, cl and month, with all other grouped
	 * columns equal, give one row with valor 150. Ed09 rows with no Ed091 line still drop out,
	 * because the cl join and ed091valor > 0 both need a line.
	 */
	public ListResultSet findLancamentosDIRF(Integer ano, List<Long> idsEmpresas, String codRet) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			// When codRet is given, only rows whose cr code equals it are kept.
			String usarCodRet = (codRet == null) ? "" : " AND cr.ab19codigo = :codRet ";
			
			Query query = session.createQuery(
				"SELECT "
					+ "cr.ab19codigo as crCod, cr.ab19descr as crDescr, "
					+ "cl.ab19codigo as clCod, cl.ab19descr as clDescr, ed11dirf, ab83cpf, ab83nome, ab83dtmolestia, ed09decterc, "
					+ "MONTH(ed09data) as mes, SUM(ed091valor) as valor, ab83id "
				+ "FROM Ed09 "
					+ "LEFT JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cr ON cr.ab19id = ed09cr "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
					+ "INNER JOIN Ed11 ON ed11cl = cl.ab19id "
						+ getWherePadrao("AND", Ed11.class)
				+ " WHERE YEAR(ed09data) = :ano AND ed09empresa IN (:idsEmpresas) " + usarCodRet
					+ " AND ab83cpf IS NOT NULL AND ed11dirf > 0 AND ed091valor > 0 "
				+ "GROUP BY cr.ab19codigo, cr.ab19descr, cl.ab19codigo, cl.ab19descr, ed11dirf, ab83cpf, ab83nome, "
					+ "ab83dtmolestia, ed09decterc, MONTH(ed09data), ab83id "
				+ "ORDER BY ab83cpf, ed11dirf, MONTH(ed09data), ed09decterc"
			);
			
			query.setParametro("ano", ano);
			query.setParametro("idsEmpresas", idsEmpresas);
			if(codRet != null)
				query.setParametro("codRet", codRet);
			
			// Returning from inside try still runs the finally block, so the session is closed
			// after the result is read.
			return query.getListResultSet();
		} catch(Exception e) {
			// Rolls back before wrapping the exception; the original exception becomes the cause.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir lançamentos de crédito.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * True when the worker has at least one positive Ed091 value in the year, among the given
	 * companies, whose Ed11 row has ed11dirf equal to 3. The check uses COUNT(*), so no rows are
	 * loaded.
	 */
	public boolean existePrevidenciaPrivadaByTrabalhador(Long ab83id, Integer ano, List<Long> idsEmpresas) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT COUNT(*) "
				+ "FROM Ed09 "
					+ "LEFT JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
					+ "INNER JOIN Ed11 ON ed11cl = cl.ab19id "
						+ getWherePadrao("AND", Ed11.class)
				+ " WHERE YEAR(ed09data) = :ano AND ed09empresa IN (:idsEmpresas) AND "
					+ "ab83id = :ab83id AND ed11dirf = :dirf AND ed091valor > 0"
			);
			
			query.setParametro("ano", ano);
			// The fixed value 3 is bound as a parameter instead of being written into the query
			// text.
			query.setParametro("dirf", 3);
			query.setParametro("idsEmpresas", idsEmpresas);
			query.setParametro("ab83id", ab83id);
			
			// COUNT(*) is read as INTEGER; any count of one or more gives true, and zero gives
			// false.
			return (int) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
		} catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao selecionar lançamentos de previdência privada.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * True when any positive Ed091 value in the year has a cl code equal to codVlrIR, a worker
	 * with a non-null cpf and an Ed11 row with ed11dirf above zero.
	 */
	public boolean existeLancamentosByVlr(Integer ano, List<Long> idsEmpresas, String codVlrIR) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT COUNT(*) "
				+ "FROM Ed09 "
					+ "LEFT JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
					+ "INNER JOIN Ed11 ON ed11cl = cl.ab19id "
						+ getWherePadrao("AND", Ed11.class)
				+ " WHERE YEAR(ed09data) = :ano AND ed09empresa IN (:idsEmpresas) AND "
					+ "ab83cpf IS NOT NULL AND ed11dirf > 0 AND ed091valor > 0 AND cl.ab19codigo = :codVlrIR"
			);
			
			query.setParametro("ano", ano);
			query.setParametro("idsEmpresas", idsEmpresas);
			query.setParametro("codVlrIR", codVlrIR);
			
			return (int) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
		} catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao verificar se existe lançamentos de plano de saúde.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Totals positive Ed091 values per worker for the cl code codVlrIR, counting only Ed11 rows
	 * with ed11dirf equal to 24, ordered by cpf. For example, lines of 80, 80 and 40 for one
	 * worker give a single row with valor 200.
	 */
	public ListResultSet findLancamentosPlanoSaudeByVlr(Integer ano, List<Long> idsEmpresas, String codVlrIR) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT ab83cpf, ab83nome, cl.ab19codigo, ab83id, SUM(ed091valor) as valor "
				+ "FROM Ed09 "
					+ "LEFT JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
					+ "INNER JOIN Ed11 ON ed11cl = cl.ab19id "
						+ getWherePadrao("AND", Ed11.class)
				+ " WHERE YEAR(ed09data) = :ano AND ed09empresa IN (:idsEmpresas) AND "
					+ "ab83cpf IS NOT NULL AND ed11dirf = :dirf AND ed091valor > 0 AND cl.ab19codigo = :codVlrIR "
				+ "GROUP BY ab83cpf, ab83nome, cl.ab19codigo, ab83id "
				+ "ORDER BY ab83cpf"
			);
			
			query.setParametro("ano", ano);
			// The fixed value 24 is bound as a parameter, in the same way as dirf in the previous
			// methods.
			query.setParametro("dirf", 24);
			query.setParametro("idsEmpresas", idsEmpresas);
			query.setParametro("codVlrIR", codVlrIR);
			
			return query.getListResultSet();			
		} catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao selecionar lançamentos de plano de saúde.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Gives monthly totals per worker code, cr and cl for one year. The fixed text has no company
	 * filter, so any narrowing comes from whereTrab, whereRetencao and the default filter. Both
	 * ParametrosWhere arguments must be non-null, and there is no Ed11 join here.
	 */
	public ListResultSet findGroupByTrabAndRetencaoAndAno(ParametrosWhere whereTrab, ParametrosWhere whereRetencao, Integer ano) { 
		ListResultSet retorno = null;
		Session session = null;

		try {
			session = this.openSession();

			Query qry = session.createQuery(
					"SELECT ab83codigo, ab83nome, cr.ab19codigo as codCR, cr.ab19descr as descrCR, cl.ab19codigo as codCL, cl.ab19descr as descrCL, "
							+ "MONTH(ed09data) as mes, SUM(ed091valor) as valor " + "FROM Ed09 "
							+ "LEFT JOIN Ed091 ON ed091lct = ed09id " + "INNER JOIN Ab83 ON ab83id = ed09trab "
							+ "INNER JOIN Ab19 as cr ON cr.ab19id = ed09cr "
							+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
							+ "WHERE YEAR(ed09data) = :ano " 
							+ whereTrab.getWhere("AND") 
							+ whereRetencao.getWhere("AND") 
							+ getWherePadrao("AND")
							+ " GROUP BY ab83codigo, ab83nome, cr.ab19codigo, cr.ab19descr, cl.ab19codigo, cl.ab19descr, "
							+ "MONTH(ed09data) "
							+ "ORDER BY ab83codigo, MONTH(ed09data), cr.ab19codigo");

			qry.setParametro("ano", ano);
			// Both where objects are bound, matching the two getWhere texts that were concatenated
			// into the query.
			qry.setParametrosWhere(whereTrab);
			qry.setParametrosWhere(whereRetencao);

			retorno = qry.getListResultSet();

		} catch (Exception e) {
    		throw new BancoDadosException("Erro ao selecionar lançamentos de IR - Ed09.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return retorno;
	}
	
	/**
	 * Returns whole Ed09 entities dated from dtInicial to dtFinal, both ends included. Ab83 and
	 * the cr Ab19 are joined so that whereTrab and whereCr can filter on their columns. There is
	 * no ORDER BY, so the order of results is not fixed.
	 */
	public List<Ed09> findLctosByDataTrabalhadorCR(Date dtInicial, Date dtFinal, ParametrosWhere whereTrab, ParametrosWhere whereCr) {
		List<Ed09> retorno = null;
		Session session = null;

		try {
			session = this.openSession();

			Query qry = session.createQuery(
					"SELECT * " 
							+ "FROM Ed09 "
							+ "INNER JOIN Ab83 ON ab83id = ed09trab "
							+ "INNER JOIN Ab19 ON ab19id = ed09cr "
							+ " WHERE ed09data BETWEEN :dtInicial AND :dtFinal " 
							+ whereCr.getWhere("AND")
							+ whereTrab.getWhere("AND")
							+ getWherePadrao("AND"));

			qry.setParametro("dtInicial", dtInicial);
			qry.setParametro("dtFinal", dtFinal);
			qry.setParametrosWhere(whereCr);
			qry.setParametrosWhere(whereTrab);
			
			// ENTIDADE maps each row to an Ed09 object instead of a ListResultSet row.
			retorno = qry.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
	    	throw new BancoDadosException("Erro ao selecionar lançamentos - Ed09.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return retorno;
	}

	/**
	 * Finds the Ed09 row that matches all five columns: company, worker, cr, date and ed09decterc.
	 */
	public Ed09 findByUniqueKeyEmpresa(Long idEmpresa, Long idTrabalhador, Long idCr, Date data, Integer decTerc) {
		Ed09 retorno;
		
		Session session = null;

		try {
			session = this.openSession();

			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ed09 ");
			hql.append("WHERE ed09empresa = :idAa65 AND ed09trab = :idAb83 AND ed09cr = :idAb19 AND ed09data = :ed09data AND ed09decterc = :ed09decterc " );
			
			Query query = session.createQuery(hql.toString());
			// Flags this query as cacheable; no other method in the class does this.
			query.setCacheableQuery(true);

			query.setParametro("idAa65", idEmpresa);
			query.setParametro("idAb83", idTrabalhador);
			query.setParametro("idAb19", idCr);
			query.setParametro("ed09data", data);
			query.setParametro("ed09decterc", decTerc);
			
			retorno = (Ed09)query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return retorno;
	}
	
	/**
	 * Builds and binds a query for every Ed091 line (not summed) in the date range, ordered by
	 * worker code, date, cr code and cl code, and returns the Query without running it. There is
	 * no catch block here, so errors reach the caller unwrapped.
	 */
	public Query getLancamentosByEntAndRetencaoAndData(ParametrosWhere whereEnt, ParametrosWhere whereRetencao, Date dtInicial, Date dtFinal) {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery(
				"SELECT ed09id, ab83codigo, ab83nome, cr.ab19codigo as codCR, cr.ab19descr as descrCR, ed09data, "
				+ "ed091valor, cl.ab19codigo as codCL, cl.ab19descr as descrCL "
				+ "FROM Ed09 "
					+ "LEFT JOIN Ed091 ON ed091lct = ed09id "
					+ "INNER JOIN Ab83 ON ab83id = ed09trab "
					+ "INNER JOIN Ab19 as cr ON cr.ab19id = ed09cr "
					+ "INNER JOIN Ab19 as cl ON cl.ab19id = ed091cl "
				+ "WHERE ed09data BETWEEN :dtInicial AND :dtFinal " 
				+ whereEnt.getWhere("AND") 
				+ whereRetencao.getWhere("AND")
				+ getWherePadrao("AND")
				+ " ORDER BY ab83codigo, ed09data, cr.ab19codigo, cl.ab19codigo"
			);

			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereRetencao);
			
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
