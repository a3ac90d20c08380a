/*
 * Reads rescission records (Fb20), either alone or joined to worker, cost center, union, cause,
 * category, address and position tables, for several reports and lookups. Every method opens a
 * session and builds SQL text from fixed conditions, ParametrosWhere fragments and the inherited
 * getWherePadrao fragment. It then binds named parameters, runs or returns the query, and closes
 * the session in finally. Failures are wrapped in BancoDadosException with a specific message,
 * except in getFb20sByTrabalhadorAndCC. The fb20nc column selects a complement number in several
 * queries, and the HomologNet lookup fixes it at 0.
 */
package sam.dao.sfp;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sfp.Fb20;

public class Fb20DAO extends Fb20DAOBase {
	public Integer findFb20NumComplementoByIdTrabalhador(Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// MAX always returns one row, even when the worker has no rescission; in that case SQL
			// yields NULL rather than 0.
			Query query = session.createQuery("SELECT MAX(fb20nc) FROM Fb20 WHERE fb20trab = :idAb83 " + getWherePadrao("AND"));
			query.setParametro("idAb83", idTrabalhador);
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar numero do complemento de rescisão.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Fb20> findFb20sByIdTrabalhador(Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Highest complement number comes first, so callers can take the first element as the
			// latest complement.
			Query query = session.createQuery("SELECT * FROM Fb20 WHERE fb20trab = :idAb83 " + getWherePadrao("AND") + "ORDER BY fb20nc DESC");
			query.setParametro("idAb83", idTrabalhador);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisão a partir do id do trabalhador.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public MultiMap findDadosFb20sByContratoTrabalho(ParametrosWhere whereTrab, ParametrosWhere whereCC, Set<Integer> tiposTrab, int complemento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ab96, Ab94, Ab20 and Ab98 are inner joins, so a worker lacking a union, cause, cost
			// center or position drops out. Category, contract type, municipality, state and
			// postal code are left joins and come back null when absent. Aa60 is reached through
			// aa601uf, so the state is null whenever the municipality is.
			Query query = session.createQuery("SELECT ab83id, ab20id, ab83nome, ab83endereco, ab83bairro, aa601nome, ab83cpf, ab83nasc, ab83mae, ab83nit, aa62cep, aa60uf, ab83numero, ab83salvlr, ab83hs, "
					+ "ab83saltipo, ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ab83complem, ab83dtadmis, fb20dtres, fb20dtaviso, ab96nome, ab96codent, ab96cnpj, ab83pares, ab83pafgts, ab94nome, ab94afast, "
					+ "ab94causa, fb20dtafast, fb20trab, fb20salmr, aa44codigo as categ, aa44descr as descrCateg, ab19tpcontrato.ab19descr as tpcontrato FROM Fb20 "
					+ "INNER JOIN Ab83 ON ab83id = fb20trab "
					+ "INNER JOIN Ab96 ON ab96id = ab83sindsindical "
					+ "LEFT JOIN Aa44 ON aa44id = ab83categ "
					+ "LEFT JOIN Ab19 ab19tpcontrato ON ab19tpcontrato.ab19id = ab83tpcontrato "
					+ "INNER JOIN Ab94 ON ab94id = fb20causa "
					+ "LEFT JOIN Aa601 ON aa601id = ab83municipio "
					+ "LEFT JOIN Aa60 ON aa60id = aa601uf "
					+ "LEFT JOIN Aa62 ON aa62id = ab83cep INNER JOIN Ab20 ON ab20id = ab83cc "
					+ "INNER JOIN Ab98 ON ab98id = ab83cargo " + "WHERE fb20nc = :complemento AND ab83tipo IN (:tiposAb83) "
					+ whereTrab.getWhere("AND") + whereCC.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab83codigo");
			query.setParametrosWhere(whereTrab);
			query.setParametrosWhere(whereCC);
			query.setParametro("complemento", complemento);
			query.setParametro("tiposAb83", tiposTrab);
			return new MultiMap(query.getListResultSet());
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisão para contrato de trabalho.", e);
		}
		finally {
			closeSession(session);
		}
	}
	
	public ListResultSet findDadosFb20sByGRRF(ParametrosWhere where, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only rescissions dated between dataInicial and dataFinal are returned, and only when
			// the category grrf code and the cause fgts code fall in the fixed lists bound below.
			// Aa46 and the CBO row are left joins, so gi and cbo may be null. Rows are sorted by
			// NIT.
			Query query = session.createQuery("SELECT ab83id, ab83nome, ab83cc, ab83cpf, ab83nit, ab83dtadmis, ab83ctpsnum, ab83ctpsserie, ab83sexo, ab83nasc, ab83hs, "
					+ "aa44grrf as categ, aa46grrf as gi, ab19cbo.ab19codigo as cbo, ab94fgts, ab94saquefgts, ab94avprevgrrf, fb20dtres, fb20diasaviso, fb20dtaviso, fb20dthomol FROM Fb20 "
					+ "INNER JOIN Ab83 ON ab83id = fb20trab " + "INNER JOIN Ab98 ON ab98id = ab83cargo "
					+ "INNER JOIN Ab94 ON ab94id = fb20causa " + "LEFT JOIN Aa44 ON aa44id = ab83categ "
					+ "LEFT JOIN Aa46 ON aa46id = ab83gi " + "LEFT JOIN Ab19 ab19cbo ON ab19cbo.ab19id = ab98cbo "
					+ "WHERE fb20dtres BETWEEN :dataInicial AND :dataFinal AND aa44grrf IN (:codsCateg) AND ab94fgts IN (:codsMov) " + where.getWhere("AND")
					+ getWherePadrao("AND") + " ORDER BY ab83nit");
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// These literal arrays are bound as the codsCateg and codsMov IN lists; changing the
			// accepted codes means editing them here.
			query.setParametro("codsCateg", new String[] { "01", "02", "03", "04", "05", "06", "07" });
			query.setParametro("codsMov", new String[] { "I1", "I2", "I3", "I4", "I5", "H", "J", "L", "M" });
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisão para GRRF.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public MultiMap findDadosFb20sByTermoHomologacaoAndQuitacao(ParametrosWhere whereTrab, ParametrosWhere whereCC, Set<Integer> tiposTrab, int complemento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ab20 contributes no selected column, but it is inner joined, so only workers with a
			// matching cost center are returned.
			Query query = session.createQuery(
					"SELECT ab83id, ab83nome, ab83nit, ab83nasc, ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ab83mae, ab83cpf, ab83dtadmis, fb20dtres, "
							+ "fb20dtafast, fb20dtaviso, fb20pensao, fb20dtpagto, ab94nome, ab94afast, ab94codigo, ab94causa, ab94saquefgts, aa44codigo as codCateg, aa44descr as descrCateg, ab96codigo, "
							+ "ab96nome, ab96codent, ab96cnpj FROM Fb20 INNER JOIN Ab83 ON ab83id = fb20trab "
							+ "INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab96 ON ab96id = ab83sindsindical "
							+ "LEFT JOIN Aa44 ON aa44id = ab83categ INNER JOIN Ab94 ON ab94id = fb20causa "
							+ "WHERE fb20nc = :complemento AND ab83tipo IN (:tiposAb83) " + whereTrab.getWhere("AND")
							+ whereCC.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab83codigo");
			query.setParametrosWhere(whereTrab);
			query.setParametrosWhere(whereCC);
			query.setParametro("tiposAb83", tiposTrab);
			query.setParametro("complemento", complemento);
			return new MultiMap(query.getListResultSet());
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisão para termos de homologação e/ou quitação.", e);
		}
		finally {
			closeSession(session);
		}
	}
	

	public Fb20 findFb20ByIdTrabalhadorAndMesAno(Long idTrabalhador, int mes, int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Fb20 WHERE fb20trab = :idAb83 AND MONTH(fb20dtres) = :mes AND YEAR(fb20dtres) = :ano " + getWherePadrao("AND") + "ORDER BY fb20dtres");
			query.setParametro("idAb83", idTrabalhador);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			// With ORDER BY fb20dtres and at most one result, the earliest rescission in that
			// month and year wins. For example, rows on the 5th and the 20th of the month return
			// the one on the 5th.
			query.setMaxResults(1);
			return (Fb20) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisão por trabalhador e mês/ano.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDadosFb20sByWhereAb83AndWhereAb20(ParametrosWhere whereAb83, ParametrosWhere whereAb20) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// This query has no fixed condition, so the worker fragment is requested with WHERE as
			// its connector and the later fragments with AND.
			Query query = session.createQuery("SELECT fb20id FROM Fb20 INNER JOIN Ab83 ON ab83id = fb20trab INNER JOIN Ab20 ON ab20id = ab83cc "
					+ whereAb83.getWhere("WHERE") + whereAb20.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab83codigo");
			query.setParametrosWhere(whereAb83);
			query.setParametrosWhere(whereAb20);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisões a partir dos trabalhadores e centros de custo.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Fb20 findFb20ByHomologNet(Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// fb20nc = 0 picks the rescission with complement number zero. setMaxResults(1) keeps
			// getUniqueResult to a single row if several match.
			Query query = session.createQuery("SELECT * FROM Fb20 WHERE fb20trab = :idAb83 AND fb20nc = 0 " + getWherePadrao("AND"));
			query.setParametro("idAb83", idTrabalhador);
			query.setMaxResults(1);
			return (Fb20) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisão para HomologNet.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the query with its parameters bound but not executed. The session is closed in
	 * finally before the caller receives the query. There is no catch, so exceptions are not
	 * wrapped in BancoDadosException.
	 */
	public Query getFb20sByTrabalhadorAndCC(ParametrosWhere whereTrab, ParametrosWhere whereCC, Set<Integer> tiposTrab, int complemento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Fb20 INNER JOIN Ab83 ON ab83id = fb20trab INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo "
					+ "WHERE fb20nc = :complemento AND ab83tipo IN (:tiposAb83) " + whereTrab.getWhere("AND") + whereCC.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab83codigo");
			query.setParametrosWhere(whereTrab);
			query.setParametrosWhere(whereCC);
			query.setParametro("tiposAb83", tiposTrab);
			query.setParametro("complemento", complemento);
			return query;
		}
		finally {
			closeSession(session);
		}
	}

	public List<Fb20> findFb20sByWhereTrabalhadoresAndMesAno(ParametrosWhere where, int mes, int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// INNER JOIN FETCH loads each rescission's ab83 association with it and drops
			// rescissions without one. The where fragment is appended after the month and year
			// test, and results are sorted by rescission date.
			Query query = session.createQuery("SELECT * FROM Fb20 fb20 INNER JOIN FETCH fb20.ab83 ab83 WHERE MONTH(fb20.fb20dtres) = :mes AND YEAR(fb20.fb20dtres) = :ano " + where.getWhere("AND")
					+ getWherePadrao("AND") + " ORDER BY fb20.fb20dtres");
			query.setParametrosWhere(where);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar rescisões por trabalhador inicial/final e mês/ano.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
