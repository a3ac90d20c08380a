/*
 * Builds and runs HQL queries over Ab83, joined as needed with Ab20, Ab98, Ab96, Ab89, Ab19 and
 * other tables, for single-row lookups, counts, report rows and calculation inputs. Each method
 * opens its own Session and assembles the query text in a StringBuilder from fixed clauses,
 * flag-driven fragments, caller-supplied ParametrosWhere fragments and a filter from the base
 * class. It then binds any named parameters and executes. Results come back as Ab83 entities,
 * ListResultSet rows, a MultiMap wrapper or a scalar; the getDados methods instead return the
 * prepared Query without running it. Every method closes its session in a finally block. No state
 * is kept between calls.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab83DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab83;

/**
 * Inherits openSession, closeSession, getWherePadrao and getWhereEmpresa from Ab83DAOBase. The two
 * filter getters are called with the connector the fragment should begin with: WHERE when the
 * fragment opens the clause, AND when a fixed condition already precedes it.
 */
public class Ab83DAO extends Ab83DAOBase {

	/**
	 * Returns every Ab83 entity that passes the default filter alone. No other condition precedes
	 * that filter, so getWherePadrao receives WHERE and opens the clause itself. No ORDER BY is
	 * added, so row order is whatever the database returns. Any exception, including one raised
	 * while opening the session, is rethrown as BancoDadosException with the cause attached.
	 */
	public List<Ab83> findAll() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append(super.getWherePadrao("WHERE"));
			Query query = session.createQuery(hql.toString());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores.", e);
		} finally {
			// closeSession runs in finally, so the session is released whether the query returned
			// or threw.
			super.closeSession(session);
		}
	}

	/**
	 * Returns ab83codigo and ab83nome, sorted by ab83codigo, for rows that meet all of these:
	 * ab83tipo is in tipos, ab83dtres is null, ab83sca is 1, ab83dtadmis lies between the two
	 * dates, the five caller filters hold and the default filter holds. The inner joins to Ab20
	 * and Ab98 drop a row whose ab83cc or ab83cargo has no match. The LEFT JOIN to Ab89 keeps rows
	 * with no ab83tabhor match.
	 */
	public ListResultSet findTrabalhadoresByManutencaoOcorrencias(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, ParametrosWhere parametrosWhere4, ParametrosWhere parametrosWhere5, Set<Integer> tipos, Date dtAdmisIni, Date dtAdmisFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append(" SELECT ab83codigo, ab83nome ");
			hql.append(" FROM Ab83 ");
			hql.append(" INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append(" INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append(" LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			hql.append(" WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(" AND ab83dtres IS NULL ");
			hql.append(" AND ab83sca = 1 ");
			// BETWEEN includes both bounds, so a row whose ab83dtadmis equals dtAdmisIni or
			// dtAdmisFin is returned.
			hql.append(" AND ab83dtadmis BETWEEN (:dtAdmisInicial) AND (:dtAdmisFinal) ");
			// Each ParametrosWhere contributes its own condition prefixed with AND. The same five
			// objects are later passed to setParametrosWhere, so every filter that adds text also
			// adds its values.
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(parametrosWhere4.getWhere("AND"));
			hql.append(parametrosWhere5.getWhere("AND"));
			// The default filter comes after the fixed and caller conditions, so it uses AND.
			// ORDER BY must follow every WHERE fragment.
			hql.append(super.getWherePadrao("AND"));
			hql.append(" ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(parametrosWhere4);
			query.setParametrosWhere(parametrosWhere5);
			query.setParametro("dtAdmisInicial", dtAdmisIni);
			query.setParametro("dtAdmisFinal", dtAdmisFin);
			// tipos is bound as a whole collection to the IN (:tiposAb83) list.
			query.setParametro("tiposAb83", tipos);
			// getListResultSet returns rows of the selected columns rather than entities, matching
			// the two-column SELECT.
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar c\u00f3digo e nome na tabela de trabalhadores.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns full Ab83 entities sorted by ab83codigo. Rows must have ab83tipo in tipos, pass an
	 * optional ab83dtres test chosen by situacaoAb83, pass six caller filters and pass the default
	 * filter. Inner joins also require matches in Ab20, Ab98 and Ab96. Unlike the previous method,
	 * there is no ab83sca or ab83dtadmis condition.
	 */
	public List<Ab83> findTrabalhadoresByManutencaoOcorrenciasFolha(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, ParametrosWhere parametrosWhere4, ParametrosWhere parametrosWhere5, ParametrosWhere parametrosWhere6, Set<Integer> tipos, int situacaoAb83) throws BancoDadosException {
		String situacaoAb83Str = "";
		// situacaoAb83 0 keeps only rows with null ab83dtres, and 3 keeps only rows with a
		// non-null ab83dtres. Any other value, such as 1 or 2, leaves the string empty, so both
		// kinds are returned.
		if (situacaoAb83 == 0) {
			situacaoAb83Str = "AND ab83dtres IS NULL ";
		} else if (situacaoAb83 == 3) {
			situacaoAb83Str = "AND ab83dtres IS NOT NULL ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			// This inner join to Ab96 excludes a row whose ab83sindsindical has no Ab96 match.
			hql.append("INNER JOIN Ab96 ON ab96id = ab83sindsindical ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(situacaoAb83Str);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(parametrosWhere4.getWhere("AND"));
			hql.append(parametrosWhere5.getWhere("AND"));
			hql.append(parametrosWhere6.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(" ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(parametrosWhere4);
			query.setParametrosWhere(parametrosWhere5);
			query.setParametrosWhere(parametrosWhere6);
			query.setParametro("tiposAb83", tipos);
			// MultiSQLType.ENTIDADE asks the query for mapped Ab83 objects rather than column
			// rows, which is why the result is a List<Ab83>.
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para manuten\u00e7\u00e3o de ocorr\u00eancias da folha.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns ab83id, ab83cc and ab83cargo, sorted by ab83codigo, for rows matching tipos, the
	 * situacaoAb83 switch, four caller filters and the default filter. None of the Ab20, Ab98 or
	 * Ab96 columns is selected, so those inner joins act only as conditions that a match must
	 * exist.
	 */
	public ListResultSet findDadosAb83sByManutencaoMovimentacaoFuncional(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, ParametrosWhere parametrosWhere4, Set<Integer> tiposAb83, int situacaoAb83) throws BancoDadosException {
		String situacaoAb83Str = "";
		// Uses the same switch as the other situacao methods: 0 adds ab83dtres IS NULL, 3 adds IS
		// NOT NULL, and anything else adds nothing.
		if (situacaoAb83 == 0) {
			situacaoAb83Str = "AND ab83dtres IS NULL ";
		} else if (situacaoAb83 == 3) {
			situacaoAb83Str = "AND ab83dtres IS NOT NULL ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83cc, ab83cargo ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("INNER JOIN Ab96 ON ab96id = ab83sindsindical ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(situacaoAb83Str);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(parametrosWhere4.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(" ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(parametrosWhere4);
			query.setParametro("tiposAb83", tiposAb83);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para manuten\u00e7\u00e3o de movimenta\u00e7\u00e3o funcional.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Finds one Ab83 by ab83nit, ignoring letter case, among rows with null ab83dtres. A null
	 * argument returns null without opening a session. When several rows match, ORDER BY ab83id
	 * DESC with a one-row limit keeps the one with the highest ab83id. This query uses neither
	 * getWherePadrao nor getWhereEmpresa, so neither of those filters narrows it.
	 */
	public Ab83 findTrabalhadorByPIS(String nit) throws BancoDadosException {
		if (nit == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE UPPER(ab83nit) = :nit ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append("ORDER BY ab83id DESC");
			Query query = session.createQuery(hql.toString());
			query.setCacheableQuery(true);
			// The argument is upper-cased in Java and the column with UPPER in the query, so
			// values that differ only in letter case still match.
			query.setParametro("nit", nit.toUpperCase());
			// Limits the result to the first row in the descending ab83id order before
			// getUniqueResult reads it.
			query.setMaxResults(1);
			return (Ab83) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro pelo PIS.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Finds one Ab83 whose ab83codaux equals codAux, ignoring letter case, with no ab83dtres test.
	 * A null codAux returns null before any session is opened. No ORDER BY is given, so when
	 * several rows match, the one row kept is whichever the database returns first.
	 */
	public Ab83 findTrabalhadorByCodAux(String codAux) throws BancoDadosException {
		if (codAux == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE UPPER(ab83codaux) = :codaux ");
			// getWhereEmpresa takes the place of getWherePadrao here, so that filter alone narrows
			// the lookup beyond the code match.
			hql.append(super.getWhereEmpresa("AND"));
			Query query = session.createQuery(hql.toString());
			query.setCacheableQuery(true);
			query.setParametro("codaux", codAux.toUpperCase());
			query.setMaxResults(1);
			return (Ab83) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro pelo c\u00f3digo auxiliar.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Works like findTrabalhadorByCodAux but compares UPPER(ab83cpf) with the upper-cased cpf. A
	 * null cpf returns null, the getWhereEmpresa filter applies, and with no ORDER BY the row kept
	 * among several matches is not fixed.
	 */
	public Ab83 findTrabalhadorByCPF(String cpf) throws BancoDadosException {
		if (cpf == null) {
			return null;
		}
		Session session = null;
		try {
			session = super.openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE UPPER(ab83cpf) = :cpf ");
			hql.append(super.getWhereEmpresa("AND"));
			Query query = session.createQuery(hql.toString());
			query.setCacheableQuery(true);
			query.setParametro("cpf", cpf.toUpperCase());
			query.setMaxResults(1);
			return (Ab83) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro pelo cpf.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns Ab83 entities whose ab83dtadmis to ab83dtres span overlaps dtInicial to dtFinal.
	 * That means ab83dtadmis is on or before dtFinal, and ab83dtres is null or on or after
	 * dtInicial. Rows must also match tipos, ab83sca 1, three caller filters and the default
	 * filter. A row with ab83dtres equal to dtInicial is still returned, while one whose
	 * ab83dtadmis is after dtFinal is not. No ORDER BY is added.
	 */
	public List<Ab83> findTrabalhadoresByCCAndHorarioAndData(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Date dtInicial, Date dtFinal, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtadmis <= :dtFinal ");
			// A null ab83dtres is treated as open-ended, so such rows pass whatever dtInicial is.
			hql.append("AND (ab83dtres IS NULL OR ab83dtres >= :dtInicial) ");
			hql.append("AND ab83sca = 1 ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores por centro de custo, hor\u00e1rio e data.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns Ab83 entities with null ab83dtres and ab83tipo in tipos, sorted by ab83codigo then
	 * ab20codigo. Rows must pass three caller filters, the default filter and a special filter
	 * that applies only to rows that have an ab83tabhor. Ab20 and Ab98 must match, while Ab89 is
	 * optional.
	 */
	public List<Ab83> findTrabalhadoresByCCAndCargoAndHorarioAndTipo(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, ParametrosWhere whereEspecialCCHorario, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = Ab83cargo ");
			hql.append("LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			// getWhere() is called with no connector, so the special condition sits inside the
			// parentheses. A row with null ab83tabhor passes whatever that condition says. Its
			// parameters are bound later along with the other filters.
			hql.append("AND (ab83tabhor IS NULL OR ").append(whereEspecialCCHorario.getWhere()).append(")");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo, ab20codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(whereEspecialCCHorario);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores por centro de custo, cargo, hor\u00e1rio e tipo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns Ab83 entities with null ab83dtres and ab83tipo in tipos that have matching Ab20 and
	 * Ab98 rows, sorted by ab83codigo then ab20codigo. Rows must also pass three caller filters
	 * and the default filter.
	 */
	public List<Ab83> findAb83sByCCAndCargo(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = Ab83cargo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo, ab20codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores por centro de custo, cargo e tipo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Runs the same query as findAb83sByCCAndCargo, plus a fourth caller filter and an inner join
	 * to Ab96 on ab83sindsindical. A row is therefore also dropped when ab83sindsindical has no
	 * Ab96 match.
	 */
	public List<Ab83> findAb83sByCCAndCargoAndSindicato(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, ParametrosWhere parametrosWhere4, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = Ab83cargo ");
			hql.append("INNER JOIN Ab96 ON ab96id = ab83sindsindical ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(parametrosWhere4.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo, ab20codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(parametrosWhere4);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores por centro de custo, cargo e tipo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns Ab83 entities with ab83tipo fixed at 0, null ab83dtres and ab83dtadmis on or before
	 * dtPagamento, narrowed by two caller filters and the default filter. It takes no tipos set,
	 * so no other ab83tipo value can be requested. Because the test is <=, a row whose ab83dtadmis
	 * equals dtPagamento is included.
	 */
	public List<Ab83> findAb83sByCCAndData(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, Date dtPagamento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("WHERE ab83tipo = 0 ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append("AND ab83dtadmis <= :dtPagamento ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo, ab20codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametro("dtPagamento", dtPagamento);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores por centro de custo, tipo, situa\u00e7\u00e3o e data.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns rows for ab83tipo in tipos with no ab83dtres condition, so rows with and without
	 * ab83dtres both appear. Ab19 is left-joined through ab98cbo, so a missing Ab19 does not drop
	 * a row. Ordering is by ab83codigo then ab20codigo.
	 */
	public MultiMap findAb83sByCCAndTipo(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab19 ON ab19id = ab98cbo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo, ab20codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametro("tiposAb83", tipos);
			// The MultiMap is built from the already fetched ListResultSet inside the try block,
			// so it is complete before closeSession runs in finally.
			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores por centro de custo e tipo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns every Ab83 entity with null ab83dtres that passes the default filter, with no type
	 * condition and no ORDER BY.
	 */
	public List<Ab83> findAb83sNaoDemitidos() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ab83dtres IS NULL ");
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores n\u00e3o demitidos.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Loads Ab83 entities with their ab20 and ab98 associations fetched in the same query. INNER
	 * JOIN FETCH excludes entities that lack either association. Rows must also have ab83tipo in
	 * tipos and null ab83dtres, and pass three caller filters and the default filter. Results are
	 * sorted by ab83codigo.
	 */
	public List<Ab83> findAb83sByCalculoSalariosColetivo(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ab83 ");
			hql.append("INNER JOIN FETCH ab83.ab20 ab20 ");
			hql.append("INNER JOIN FETCH ab83.ab98 ab98 ");
			// The fixed conditions are written with the ab83 alias because the FROM clause names
			// Ab83 as ab83 for the fetch joins.
			hql.append("WHERE ab83.ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83.ab83dtres IS NULL ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			// The default filter's fragment is appended as returned, after the alias-qualified
			// conditions.
			hql.append(super.getWherePadrao("AND"));
			hql.append(" ORDER BY ab83.ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para c\u00e1lculo de sal\u00e1rios coletivo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns Ab83 entities with a non-null ab83dtres whose id appears as fb20trab in an Fb20 row
	 * whose fb20dtres falls in month mesAb83dsldemit of year anoAb83dsldemit. Rows are further
	 * limited by tipos, three caller filters and the default filter. Both MONTH and YEAR must
	 * match: with mes 3, an Fb20 row dated in month 3 of another year does not qualify.
	 */
	public List<Ab83> findAb83sByCalculoDesoneracao(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Set<Integer> tipos, int mesAb83dsldemit, int anoAb83dsldemit) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NOT NULL ");
			// The month and year are checked only on fb20dtres in the subquery; the outer row's
			// own ab83dtres just has to be non-null.
			hql.append("AND ab83id IN (SELECT fb20trab FROM Fb20 WHERE MONTH(fb20dtres) = :mes AND YEAR(fb20dtres) = :ano) ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametro("tiposAb83", tipos);
			// mes and ano are bound as ints to the MONTH and YEAR comparisons inside the subquery.
			query.setParametro("mes", mesAb83dsldemit);
			query.setParametro("ano", anoAb83dsldemit);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para c\u00e1lculo da desonera\u00e7\u00e3o.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns ab83id, ab83dtadmis and ab83hs for rows with ab83dtadmis on or before dtFinal, null
	 * ab83dtres and ab83tipo in tipos. Rows must also pass four caller filters and the default
	 * filter, and are sorted by ab83codigo then ab20codigo. Ab98 and Ab96 are required to match
	 * but supply no columns.
	 */
	public ListResultSet findDadosAb83sByCalculo13Salario(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, ParametrosWhere parametrosWhere4, Set<Integer> tipos, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83dtadmis, ab83hs ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("INNER JOIN Ab96 ON ab96id = ab83sindsindical ");
			hql.append("WHERE ab83dtadmis <= :dataFinal ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(parametrosWhere4.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo, ab20codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(parametrosWhere4);
			query.setParametro("tiposAb83", tipos);
			// dtFinal fills :dataFinal; a row whose ab83dtadmis equals it is included because the
			// test is <=.
			query.setParametro("dataFinal", dtFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para c\u00e1lculo de 13\u00ba sal\u00e1rio.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns columns from Ab83, Ab20, Ab98 and Ab96 for rows with ab83dtadmis between dataInicial
	 * and dataFinal inclusive and ab83tipo in tipos, wrapped in a MultiMap. There is no ab83dtres
	 * condition, so rows with a set ab83dtres are included.
	 */
	public MultiMap findAb83sByRelacaoAdmitidos(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Date dataInicial, Date dataFinal, Set<Integer> tipos, int ordemAb83) throws BancoDadosException {
		String ordemAb83Str = "";
		// ordemAb83 0 sorts by ab83codigo and 1 by ab83nome. Every other value, such as 2 or -1,
		// sorts by ab20codigo alone, leaving rows that share an ab20codigo in no fixed order.
		if (ordemAb83 == 0) {
			ordemAb83Str = " ORDER BY ab83codigo";
		} else if (ordemAb83 == 1) {
			ordemAb83Str = " ORDER BY ab83nome";
		} else {
			ordemAb83Str = " ORDER BY ab20codigo";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83codigo, ab83nome, ab83hs, ab83nasc, ab83dtadmis, ab83dttransf, ab20codigo, ab98codigo, ab98nome, ab96codigo, ab96exp, ab96renovexp ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("INNER JOIN Ab96 ON ab96id = ab83sindsindical ");
			hql.append("WHERE ab83dtadmis BETWEEN :dataInicial AND :dataFinal ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			// The ORDER BY text chosen above goes last, after every condition.
			hql.append(ordemAb83Str);
			Query query = session.createQuery(hql.toString());
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("tiposAb83", tipos);
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para rela\u00e7\u00e3o de admitidos.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns report columns for rows matching tipos, the situacaoAb83 switch, three caller
	 * filters and the default filter. Four columns are aliased: hs, salvlr, saltipo and dttmpserv.
	 * Ab97 is left-joined, so a row with no ab83tmpserv match still appears, with a null
	 * ab97codigo.
	 */
	public ListResultSet findDadosAb83sByRelacaoSalarios(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Set<Integer> tipos, int situacaoAb83, boolean ordenaPorTrabalhador, boolean ordenaPorCodigo) throws BancoDadosException {
		String situacaoAb83Str = "";
		if (situacaoAb83 == 0) {
			situacaoAb83Str = "AND ab83dtres IS NULL ";
		} else if (situacaoAb83 == 3) {
			situacaoAb83Str = "AND ab83dtres IS NOT NULL ";
		}
		String ordemAb83Str = null;
		// The two flags pick one of four orderings: both true gives ab83codigo;
		// ordenaPorTrabalhador alone gives ab83nome; ordenaPorCodigo alone gives ab20codigo then
		// ab83codigo; both false gives ab20codigo then ab83nome.
		if (ordenaPorTrabalhador) {
			if (ordenaPorCodigo) {
				ordemAb83Str = " ORDER BY ab83codigo";
			} else {
				ordemAb83Str = " ORDER BY ab83nome";
			}
		} else if (ordenaPorCodigo) {
			ordemAb83Str = " ORDER BY ab20codigo, ab83codigo";
		} else {
			ordemAb83Str = " ORDER BY ab20codigo, ab83nome";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83codigo, ab83nome, ab83dtadmis, ab83nasc, ab83hs as hs, ab83salvlr as salvlr, ab83saltipo as saltipo, ab83dttmpserv as dttmpserv, ");
			hql.append("ab97codigo, ab20codigo, ab20nome, ab98nome ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab97 ON ab97id = ab83tmpserv ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(situacaoAb83Str);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(ordemAb83Str);
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametro("tiposAb83", tipos);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para rela\u00e7\u00e3o de sal\u00e1rios.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns columns for company idAa65, bound directly rather than through the default filter.
	 * Rows must have ab83tipo in tipos, a YEAR of ab83dtadmis no later than anoBase and a non-null
	 * ab83nit. Ab19 is joined five times and Ab96 five times under distinct aliases, each alias
	 * reading a different foreign key, and the select list renames those columns so they do not
	 * collide. Only the ab83sindsindical join to Ab96 is inner, so a row without that match is
	 * dropped.
	 */
	public ListResultSet findDadosAb83sByRAIS(Long idAa65, Date dataBaseRais, int anoBase, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83nome, ab83nit, ab83nasc, ab19nac.ab19codigo as nac, ab83dtcheg, aa46rais as gi, ");
			hql.append("ab83cpf, ab83ctpsnum, ab83ctpsserie, ab19admisrais.ab19codigo as admisrais, ab19tsrais.ab19codigo as tsrais, ");
			hql.append("ab83hs, ab19cbo.ab19codigo as cbo, ab19vincemp.ab19codigo as vincemp, aa49codigo as racacor, ");
			hql.append("ab96sindass1.ab96cnpj as sindass1, ab96sindass2.ab96cnpj as sindass2, ab96sindsindical.ab96cnpj as sindsindical, ");
			hql.append("ab96sindassist.ab96cnpj as sindassist, ab96sindconfed.ab96cnpj as sindconfed, ");
			hql.append("ab83dttransf, ab83dtadmis, ab94codigo, ab94rais, ab83dtres, ab83dtprojres, ab83alvara, ab83tsind, ");
			hql.append("ab83sexo, ab83deffisico, ab83defvisual, ab83defauditivo, ab83defmental, ab83defintelecto, ab83defreabil, aa601codibge ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab19 ab19cbo ON ab19cbo.ab19id = ab98cbo ");
			hql.append("LEFT JOIN Ab19 ab19nac ON ab19nac.ab19id = ab83nac ");
			hql.append("LEFT JOIN Aa46 ON aa46id = ab83gi ");
			hql.append("LEFT JOIN Ab19 ab19admisrais ON ab19admisrais.ab19id = ab83admisrais ");
			hql.append("LEFT JOIN Ab19 ab19tsrais ON ab19tsrais.ab19id = ab83tsrais ");
			hql.append("LEFT JOIN Ab19 ab19vincemp ON ab19vincemp.ab19id = ab83vincemp ");
			hql.append("LEFT JOIN Aa49 ON aa49id = ab83rc ");
			hql.append("INNER JOIN Ab96 ab96sindsindical ON ab96sindsindical.ab96id = ab83sindsindical ");
			hql.append("LEFT JOIN Ab96 ab96sindass1 ON ab96sindass1.ab96id = ab83sindass1 ");
			hql.append("LEFT JOIN Ab96 ab96sindass2 ON ab96sindass2.ab96id = ab83sindass2 ");
			hql.append("LEFT JOIN Ab96 ab96sindassist ON ab96sindassist.ab96id = ab83sindassist ");
			hql.append("LEFT JOIN Ab96 ab96sindconfed ON ab96sindconfed.ab96id = ab83sindconfed ");
			hql.append("LEFT JOIN Ab94 ON ab94id = ab83causa ");
			hql.append("LEFT JOIN Aa601 ON aa601id = ab83munlocaltrab ");
			hql.append("WHERE ab83empresa = :idAa65 ");
			// First group: a row passes when ab83dtprojres is null or falls on or after dataBase.
			hql.append("AND (");
			hql.append("(ab83dtprojres IS NULL) ");
			hql.append("OR (ab83dtprojres IS NOT NULL AND ab83dtprojres >= :dataBase)) ");
			// Second group: the row needs either an Fb01 row for the same company with fb01dtcalc
			// in anoBase, or an ab83dtprojres on or after dataBase. Combined with the first group,
			// a row with null ab83dtprojres can only qualify through Fb01. A row with
			// ab83dtprojres before dataBase fails the first group and is dropped even if it has
			// Fb01 rows.
			hql.append("AND (");
			hql.append("(ab83id IN (SELECT DISTINCT fb01trab FROM Fb01 WHERE fb01empresa = :idAa65 AND YEAR(fb01dtcalc) = :anoBase)) ");
			hql.append("OR (ab83dtprojres IS NOT NULL AND ab83dtprojres >= :dataBase)) ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			// Only the year is compared, so a row whose ab83dtadmis falls on the last day of
			// anoBase still qualifies.
			hql.append("AND YEAR(ab83dtadmis) <= :anoBase ");
			hql.append("AND ab83nit IS NOT NULL ");
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			// idAa65 is bound once but used twice, in the outer ab83empresa test and in the Fb01
			// subquery, so both refer to the same company. dataBase is likewise used in both
			// parenthesised groups.
			query.setParametro("idAa65", idAa65);
			query.setParametro("dataBase", dataBaseRais);
			query.setParametro("anoBase", anoBase);
			query.setParametro("tiposAb83", tipos);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para RAIS.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns aliased identity, document and address columns for company idAa65 and ab83tipo in
	 * tipos where ab83nit is null, with no ORDER BY. Aa66 is joined twice, as aa66Origem and
	 * aa66Nasc, so the values for ab83paisorigem and ab83paisnasc are read separately.
	 */
	public ListResultSet findDadosAb83sByNIS(Long idAa65, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ");
			hql.append("ab83nome as ab83nome, ");
			hql.append("ab83nasc as ab83nasc, ");
			hql.append("ab83mae as ab83mae, ");
			hql.append("ab83pai as ab83pai, ");
			hql.append("aa60ibge as aa60ibge, ");
			hql.append("aa601codibge as aa601codibge, ");
			hql.append("ab83sexo as ab83sexo, ");
			hql.append("aa46nis as gi, ");
			hql.append("aa47nis as ab83ecivil, ");
			hql.append("aa66Nasc.aa66nis as paisNasc, ");
			hql.append("ab83cpf as ab83cpf, ");
			hql.append("ab83tenum as ab83tenum, ");
			hql.append("aa66Origem.aa66nis as paisOrigem, ");
			hql.append("ab83id as ab83id, ");
			hql.append("ab83tezona as ab83tezona, ");
			hql.append("ab83tesecao as ab83tesecao, ");
			hql.append("ab83rg as ab83rg, ");
			hql.append("ab83rgee as ab83rgee, ");
			hql.append("ab83rgexped as ab83rgexped, ");
			hql.append("ab83rgoe as ab83rgoe, ");
			hql.append("ab83rgoecod as ab83rgoecod, ");
			hql.append("ab83ctpsnum as ab83ctpsnum, ");
			hql.append("ab83ctpsserie as ab83ctpsserie, ");
			hql.append("ab83ctpsee as ab83ctpsee, ");
			hql.append("ab83ddd1 as ab83ddd1, ");
			hql.append("ab83fone1 as ab83fone1, ");
			hql.append("ab83email as ab83email, ");
			hql.append("aa62cep as aa62cep, ");
			hql.append("aa19log.aa19codigo as log, ");
			hql.append("ab83endereco as ab83endereco, ");
			hql.append("ab83complem as ab83complem, ");
			hql.append("ab83bairro as ab83bairro, ");
			hql.append("ab83cp as ab83cp, ");
			hql.append("ab83dtadmis as ab83dtadmis, ");
			hql.append("ab83numero as ab83numero, ");
			hql.append("aa49nis as aa49nis, ");
			hql.append("ab83rcomp as ab83rcomp, ");
			hql.append("ab83tiponac as ab83tiponac, ");
			hql.append("ab83ctpsdtemis as ab83ctpsdtemis, ");
			hql.append("ab83dtcheg as ab83dtcheg, ");
			hql.append("ab83dtnat as ab83dtnat ");
			hql.append("FROM Ab83 ");
			hql.append("LEFT JOIN Aa47 ON aa47id = ab83ecivil ");
			hql.append("LEFT JOIN Aa601 ON aa601id = ab83municipio ");
			// Aa60 is inner-joined on aa601uf, which comes from the left-joined Aa601. A row whose
			// ab83municipio has no Aa601 match therefore has a null aa601uf and is dropped here.
			hql.append("INNER JOIN Aa60 ON aa60id = aa601uf ");
			hql.append("LEFT JOIN Aa46 ON aa46id = ab83gi ");
			hql.append("LEFT JOIN Aa66 aa66Origem ON aa66Origem.aa66id = ab83paisorigem ");
			hql.append("LEFT JOIN Aa66 aa66Nasc ON aa66Nasc.aa66id = ab83paisnasc ");
			hql.append("LEFT JOIN Aa62 ON aa62id = ab83cep ");
			hql.append("LEFT JOIN Aa19 aa19log ON aa19log.aa19id = ab83tipologra ");
			hql.append("LEFT JOIN Aa49 ON aa49id = ab83rc ");
			hql.append("WHERE ab83empresa = :idAa65 ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			// This is the reverse of the ab83nit IS NOT NULL test in findDadosAb83sByRAIS: this
			// method selects rows that test excludes.
			hql.append("AND ab83nit IS NULL");
			Query query = session.createQuery(hql.toString());
			query.setParametro("idAa65", idAa65);
			query.setParametro("tiposAb83", tipos);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para NIS.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns each distinct pair of ab83emporigem and the chosen Aa65 column for company idAa65,
	 * sorted by that column. Only rows whose origin Aa65 row has aa65sfpti1 equal to
	 * tipoEmpregador are kept. Because aa65sfpti1 is tested in WHERE, rows whose ab83emporigem has
	 * no Aa65 match are dropped despite the LEFT JOIN.
	 */
	public ListResultSet findDadosAb83sEmpOrigemBySEFIP(Long idAa65, int tipoEmpregador) throws BancoDadosException {
		Session session = null;
		// tipoEmpregador 2 selects aa65cei, and any other value selects aa65ni. The trailing space
		// matters because this string is immediately followed by ORDER BY on the GROUP BY line.
		// With 2, the query ends GROUP BY ab83emporigem, aa65cei ORDER BY aa65cei.
		String nroInscricao = tipoEmpregador == 2 ? "aa65cei " : "aa65ni ";
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			// The chosen column appears in SELECT and in GROUP BY, as a grouped query needs, and
			// again in ORDER BY to sort by it.
			hql.append("SELECT ab83emporigem, ").append(nroInscricao);
			hql.append(" FROM Ab83 ");
			hql.append("LEFT JOIN Aa65 ON aa65id = ab83emporigem ");
			hql.append("WHERE ab83empresa = :idAa65 ");
			hql.append("AND ab83emporigem IS NOT NULL ");
			hql.append("AND aa65sfpti1 = :sfpTiAa65 ");
			hql.append("GROUP BY ab83emporigem, ").append(nroInscricao);
			hql.append("ORDER BY ").append(nroInscricao);
			Query query = session.createQuery(hql.toString());
			query.setParametro("idAa65", idAa65);
			// tipoEmpregador does two jobs: it picks the column above, and it is bound here as the
			// value aa65sfpti1 must equal.
			query.setParametro("sfpTiAa65", tipoEmpregador);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados de empresas origem para gera\u00e7\u00e3o do SEFIP.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Counts rows with ab83segdesemp 1 that have an ab83dtadmis, ab83dttransf or ab83dtres in
	 * month mes of year ano. The count is limited by the type switch and one caller filter, and
	 * the Aa65 inner join requires the ab83empresa row to exist. The default filter is not
	 * applied.
	 */
	public Integer findQtdeAb83sComSeguroDesempregoByCAGED(ParametrosWhere parametrosWhere, int mes, int ano, boolean filtraEstagiarios) throws BancoDadosException {
		// filtraEstagiarios true accepts ab83tipo 0 or 3; false accepts only 0.
		String filtraEstagiariosStr = filtraEstagiarios ? "AND ab83tipo IN (0, 3) " : "AND ab83tipo = 0 ";
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT COUNT(*) ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Aa65 ON aa65id = ab83empresa ");
			hql.append("WHERE ab83segdesemp = 1 ");
			// Each OR branch tests month and year together: with mes 5, a row whose ab83dtadmis is
			// in month 5 of another year does not count through that branch. MONTH and YEAR of a
			// null date are null, so a null ab83dttransf never satisfies its branch.
			hql.append("AND ((MONTH(ab83dtadmis) = :mes AND YEAR(ab83dtadmis) = :ano) ");
			hql.append("OR (MONTH(ab83dttransf) = :mes AND YEAR(ab83dttransf) = :ano) ");
			hql.append("OR (ab83dtres IS NOT NULL AND MONTH(ab83dtres) = :mes AND YEAR(ab83dtres) = :ano)) ");
			hql.append(filtraEstagiariosStr);
			hql.append(parametrosWhere.getWhere("AND"));
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			// The single COUNT(*) value is read as an INTEGER scalar.
			Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null result is returned as 0 rather than null.
			return count != null ? count.intValue() : 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar quantidade de trabalhadores com seguro desemprego para CAGED.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Counts rows in month mes of year ano, under the type switch, using the condition set chosen
	 * by movimentacao.
	 */
	public Integer findQtdeAb83sAdmitidosDemitidosByCAGED(ParametrosWhere parametrosWhereAb83, boolean filtraEstagiarios, int mes, int ano, boolean movimentacao) throws BancoDadosException {
		String filtraEstagiariosStr = filtraEstagiarios ? "AND ab83tipo IN (0, 3) " : "AND ab83tipo = 0 ";
		String movimentacaoStr = "";
		// With movimentacao true, the count covers rows with ab83dtadmis in the month and
		// ab83segdesemp 0, plus rows with ab83dttransf or ab83dtres in the month and ab83segdesemp
		// 0 or 2. With false, it covers only rows with ab83dtadmis in the month and ab83segdesemp
		// 1. For example, a row with ab83dtadmis in the month, ab83segdesemp 2 and no other date
		// in that month is counted by neither choice.
		if (movimentacao) {
			movimentacaoStr = "AND ((MONTH(ab83dtadmis) = :mes AND YEAR(ab83dtadmis) = :ano AND ab83segdesemp = 0) ";
			movimentacaoStr += "OR (MONTH(ab83dttransf) = :mes AND YEAR(ab83dttransf) = :ano AND ab83segdesemp IN (0, 2)) ";
			movimentacaoStr += "OR (ab83dtres IS NOT NULL AND MONTH(ab83dtres) = :mes AND YEAR(ab83dtres) = :ano AND ab83segdesemp IN (0, 2))) ";
		} else {
			movimentacaoStr = "AND (MONTH(ab83dtadmis) = :mes AND YEAR(ab83dtadmis) = :ano AND ab83segdesemp = 1) ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT COUNT(*) ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Aa65 ON aa65id = ab83empresa ");
			// Here the caller filter opens the WHERE clause, so parametrosWhereAb83 must yield a
			// condition for the AND-prefixed fragments that follow to attach to.
			hql.append(parametrosWhereAb83.getWhere("WHERE"));
			hql.append(filtraEstagiariosStr);
			hql.append(movimentacaoStr);
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhereAb83);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return count != null ? count.intValue() : 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar quantidade de trabalhadores admitidos ou demitidos para o CAGED.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns the detail rows for company idAa65, sorted by ab83codigo, using the same type switch
	 * and movimentacao conditions as findQtdeAb83sAdmitidosDemitidosByCAGED. Only Ab98 is
	 * inner-joined. The joins to Aa62, ab19cbo, Aa46, Aa49, Aa45 and Ab94 are left joins, so a
	 * missing match leaves nulls in those columns.
	 */
	public ListResultSet findDadosAb83sByCAGED(Long idAa65, boolean filtraEstagiarios, int mes, int ano, boolean movimentacao) throws BancoDadosException {
		String filtraEstagiariosStr = filtraEstagiarios ? "AND ab83tipo IN (0, 3) " : "AND ab83tipo = 0 ";
		String movimentacaoStr = "";
		if (movimentacao) {
			movimentacaoStr = "AND ((MONTH(ab83dtadmis) = :mes AND YEAR(ab83dtadmis) = :ano AND ab83segdesemp = 0) ";
			movimentacaoStr += "OR (MONTH(ab83dttransf) = :mes AND YEAR(ab83dttransf) = :ano AND ab83segdesemp IN (0, 2)) ";
			movimentacaoStr += "OR (ab83dtres IS NOT NULL AND MONTH(ab83dtres) = :mes AND YEAR(ab83dtres) = :ano AND ab83segdesemp IN (0, 2))) ";
		} else {
			movimentacaoStr = "AND (MONTH(ab83dtadmis) = :mes AND YEAR(ab83dtadmis) = :ano AND ab83segdesemp = 1) ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83nit, ab83nasc, ab83dtadmis, ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ");
			hql.append("ab19cbo.ab19codigo as cbo, ab94codigo, ab94caged, ab83dtres, aa46caged as gi, ab83hs, ab83salvlr, ");
			hql.append("ab83saltipo, ab83cpf, aa49codigo as racacor, aa62cep, ab83motexame, ab83motdtexame, ab83motlab, ");
			hql.append("ab83motuf, ab83motcrm, aa45caged as admiscaged, ab83sexo, ab83aprendiz, ab83dttransf, ");
			hql.append("ab83deffisico, ab83defvisual, ab83defauditivo, ab83defmental, ab83defintelecto, ab83defreabil ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Aa62 ON aa62id = ab83cep ");
			hql.append("LEFT JOIN Ab19 ab19cbo ON ab19cbo.ab19id = ab98cbo ");
			hql.append("LEFT JOIN Aa46 ON aa46id = ab83gi ");
			hql.append("LEFT JOIN Aa49 ON aa49id = ab83rc ");
			hql.append("LEFT JOIN Aa45 ON aa45.aa45id = ab83tpadmis ");
			hql.append("LEFT JOIN Ab94 ON ab94id = ab83causa ");
			hql.append("WHERE ab83empresa = :idAa65 ");
			hql.append(filtraEstagiariosStr);
			hql.append(movimentacaoStr);
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			// idAa65 replaces the caller filter used by the count methods, so the rows come from
			// exactly one ab83empresa.
			query.setParametro("idAa65", idAa65);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para CAGED.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Counts rows of company idAa65 that are current on dataref: ab83dtadmis is on or before it,
	 * and ab83dtres is either null or strictly after it. A row whose ab83dtres equals dataref is
	 * not counted, while one whose ab83dtadmis equals dataref is. No caller filter or default
	 * filter is applied.
	 */
	public Integer findQtdeAb83sByCAGED(Long idAa65, boolean filtraEstagiarios, Date dataref) throws BancoDadosException {
		String filtraEstagiariosStr = filtraEstagiarios ? "AND ab83tipo IN (0, 3) " : "AND ab83tipo = 0 ";
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT COUNT(*) ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ab83empresa = :idAa65 ");
			hql.append("AND ab83dtadmis <= :dataRef ");
			hql.append("AND ((ab83dtres IS NULL) OR (ab83dtres IS NOT NULL AND ab83dtres > :dataRef)) ");
			hql.append(filtraEstagiariosStr);
			Query query = session.createQuery(hql.toString());
			query.setParametro("idAa65", idAa65);
			query.setParametro("dataRef", dataref);
			Integer count = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null result is returned as 0.
			return count != null ? count : 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar quantidade de trabalhadores para CAGED.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns rows with null ab83dtres that have no Fb10, Fb02 or Fc01 period covering dtRef. Rows
	 * must also pass two caller filters and the default filter. Ab89 is left-joined, so rows
	 * without ab83tabhor still appear.
	 */
	public ListResultSet findDadosAb83sByRelatorioFaltasNoDia(ParametrosWhere parametrosWhereAb83, ParametrosWhere parametrosWhere, Date dtRef, boolean ordenaPorCodigo) throws BancoDadosException {
		String ordemAb83Str = "";
		// ordenaPorCodigo true sorts by ab83codigo; false sorts by ab20codigo alone.
		if (ordenaPorCodigo) {
			ordemAb83Str = " ORDER BY ab83codigo";
		} else {
			ordemAb83Str = " ORDER BY ab20codigo";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab20codigo, ab20nome, ab89id, ab89codigo, ab89nome ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			hql.append("WHERE ab83dtres IS NULL ");
			// Each NOT IN subquery removes a row whose id has a period containing :data. For Fb10
			// the period is fb10pgi to fb10pgf, and for Fc01 it is fc01dti to fc01dtf, both
			// inclusive.
			hql.append("AND ab83id NOT IN (SELECT fb10trab FROM Fb10 WHERE :data BETWEEN fb10pgi AND fb10pgf) ");
			// An Fb02 period with null fb02dtret is open-ended and covers every :data on or after
			// fb02dtsai. A period with fb02dtret set covers fb02dtsai to fb02dtret inclusive.
			hql.append("AND ab83id NOT IN (SELECT fb02trab FROM Fb02 WHERE (:data >= fb02dtsai AND fb02dtret IS NULL) OR (fb02dtret IS NOT NULL AND :data BETWEEN fb02dtsai AND fb02dtret)) ");
			hql.append("AND ab83id NOT IN (SELECT fc01trab FROM Fc01 WHERE :data BETWEEN fc01dti AND fc01dtf) ");
			hql.append(parametrosWhereAb83.getWhere("AND"));
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(ordemAb83Str);
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhereAb83);
			query.setParametrosWhere(parametrosWhere);
			// One :data binding serves all three subqueries, since they share the placeholder
			// name.
			query.setParametro("data", dtRef);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para relat\u00f3rio de faltas no dia.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Loads Ab83 entities, with ab20 fetched, that have ab83tipo 0 and ab83dtadmis strictly before
	 * dataProvisaoFerias. Their ab83dtres must be null, after that date, or within month
	 * mesProvisaoFerias of year anoProvisaoFerias.
	 */
	public List<Ab83> findAb83sByCalculoProvisaoFerias(Date dataProvisaoFerias, int mesProvisaoFerias, int anoProvisaoFerias) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ab83 ");
			hql.append("INNER JOIN FETCH ab83.ab20 ab20 ");
			hql.append("WHERE ");
			// The third branch can keep a row whose ab83dtres is before dataProv. For example,
			// with mes 6 and ab83dtres early in month 6 of ano, the row is kept even when dataProv
			// falls later in that month. mes and ano are bound separately from dataProv.
			hql.append("((ab83.ab83dtres IS NULL) ");
			hql.append("OR (ab83.ab83dtres IS NOT NULL AND ab83.ab83dtres > :dataProv) ");
			hql.append("OR (ab83.ab83dtres IS NOT NULL AND MONTH(ab83.ab83dtres) = :mes AND YEAR(ab83.ab83dtres) = :ano)) ");
			hql.append("AND ab83.ab83tipo = 0 ");
			// The strict < excludes a row whose ab83dtadmis equals dataProv.
			hql.append("AND ab83.ab83dtadmis < :dataProv ");
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			query.setParametro("dataProv", dataProvisaoFerias);
			query.setParametro("mes", mesProvisaoFerias);
			query.setParametro("ano", anoProvisaoFerias);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para c\u00e1lculo de provis\u00e3o de f\u00e9rias.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Finds one Ab83 by ab83codigo within the Aa65 row whose aa65codigo matches, joined through
	 * ab83empresa. No default filter or ab83dtres test applies. The one-row limit keeps the first
	 * match, with no ORDER BY to fix which.
	 */
	public Ab83 findAb83ByCodigoAndEmpresa(String ab83codigo, String aa65codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Aa65 ON aa65id = ab83empresa ");
			hql.append("WHERE ab83codigo = :codAb83 ");
			hql.append("AND aa65codigo = :codAa65 ");
			Query query = session.createQuery(hql.toString());
			query.setParametro("codAb83", ab83codigo);
			query.setParametro("codAa65", aa65codigo);
			query.setMaxResults(1);
			return (Ab83) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhador por c\u00f3digo e empresa.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns the largest ab83codigo among rows passing the default filter and the extra text
	 * where, which is appended verbatim. getWherePadrao opens the clause with WHERE, so a
	 * non-empty where must begin with its own connector, such as AND. If no row matches, MAX
	 * yields null.
	 */
	public String findUltimoCodigoAb83(String where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT MAX(ab83codigo) ");
			hql.append("FROM Ab83 ");
			hql.append(super.getWherePadrao("WHERE")).append(" ");
			hql.append(where);
			Query query = session.createQuery(hql.toString());
			// MultiSQLType.STRING asks for the single value as a string, which is then cast to
			// String.
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar \u00faltimo c\u00f3digo do trabalhador.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns codes and names from Ab83, Ab98 and Ab20 for rows with null ab83dtres and ab83tipo
	 * in tipos, sorted by ab83codigo. When the lists are given, rows whose ab83id is in idsAb83
	 * are excluded and only rows whose ab98id is in idsAb98 are kept.
	 */
	public ListResultSet findDadosAb83sByRelatorioCursosNaoRealizados(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, Set<Integer> tiposAb83, List<Long> idsAb83, List<Long> idsAb98) throws BancoDadosException {
		String ab83Str = "";
		String ab98Str = "";
		// A null or empty list adds no clause. An empty idsAb83 therefore excludes nothing, an
		// empty idsAb98 restricts nothing, and no empty IN list reaches the query.
		if (idsAb83 != null && idsAb83.size() > 0) {
			ab83Str = "AND ab83id NOT IN (:idsAb83) ";
		}
		if (idsAb98 != null && idsAb98.size() > 0) {
			ab98Str = "AND ab98id IN (:idsAb98) ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83codigo, ab83nome, ab98codigo, ab98nome, ab20codigo, ab20nome ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append(ab83Str);
			hql.append(ab98Str);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametro("tiposAb83", tiposAb83);
			// Each binding is guarded by the same null-and-size test as its clause, so a parameter
			// is bound only when its placeholder was added.
			if (idsAb83 != null && idsAb83.size() > 0) {
				query.setParametro("idsAb83", idsAb83);
			}
			if (idsAb98 != null && idsAb98.size() > 0) {
				query.setParametro("idsAb98", idsAb98);
			}
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para relat\u00f3rio de cursos n\u00e3o realizados.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns columns from Ab83, Ab20, Ab98 and Ab19 for ab83tipo in tipos, wrapped in a MultiMap
	 * and sorted by ab83codigo. Rows must also pass three caller filters and the default filter.
	 * Ab19 is left-joined through ab98cbo, so a missing match leaves ab19codigo and ab19descr
	 * null.
	 */
	public MultiMap findAb83sByRelatorioFichaCursos(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Set<Integer> tiposAb83, boolean desconsideraDemitidos) throws BancoDadosException {
		// desconsideraDemitidos true adds no ab83dtres test, so rows with ab83dtres are included;
		// false keeps only rows with null ab83dtres. findDadosAb83sByRelatorioPorCentroDeCusto
		// applies a flag of the same name the other way round.
		String demitidosStr = desconsideraDemitidos ? "" : "AND ab83dtres IS NULL ";
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83dtadmis, ab83habprof, ab83crnome, ab83crsigla, ab83crnr, ab83crrr, ");
			hql.append("ab20codigo, ab20nome, ab98id, ab98codigo, ab98nome, ab19codigo, ab19descr ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = Ab83cargo ");
			hql.append("LEFT JOIN Ab19 ON ab19id = ab98cbo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(demitidosStr);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametro("tiposAb83", tiposAb83);
			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para relat\u00f3rio de ficha de cursos.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns ab83id, ab83codigo, ab83nome and ab83dtadmis, with ab20codigo and ab20nome, for rows
	 * with null ab83dtres. Rows must pass two caller filters and the default filter, and may also
	 * have to pass the Fb02 test below.
	 */
	public ListResultSet findDadosAb83sByRelatorioFeriasVencidas(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, Date dtBase, int ordemAb83, boolean desconsideraGozadas) throws BancoDadosException {
		String ordemAb83Str = "";
		String gozadasStr = "";
		// ordemAb83 2 sorts by ab20codigo then ab83codigo; any other value swaps the two keys.
		if (ordemAb83 == 2) {
			ordemAb83Str = " ORDER BY ab20codigo, ab83codigo";
		} else {
			ordemAb83Str = " ORDER BY ab83codigo, ab20codigo";
		}
		// With desconsideraGozadas false, rows with an Fb02 period containing dtBase are excluded,
		// using the same open-ended or closed period rule as findDadosAb83sByRelatorioFaltasNoDia.
		// With true, no Fb02 test is made and dtBase is not used at all.
		if (!desconsideraGozadas) {
			gozadasStr = "AND ab83id NOT IN (SELECT fb02trab FROM Fb02 WHERE (:data >= fb02dtsai AND fb02dtret IS NULL) OR (fb02dtret IS NOT NULL AND :data BETWEEN fb02dtsai AND fb02dtret)) ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83dtadmis, ab20codigo, ab20nome ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("WHERE ab83dtres IS NULL ");
			hql.append(gozadasStr);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(ordemAb83Str);
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			// Bound only under the same condition that added :data, so the placeholder and its
			// value appear together.
			if (!desconsideraGozadas) {
				query.setParametro("data", dtBase);
			}
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para relat\u00f3rio de f\u00e9rias vencidas.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns ab83id, ab83codigo, ab83nome and ab83dtadmis for rows with null ab83dtres and
	 * ab83tipo in tipos that have no Fb10 row of any period. Rows must also pass one caller filter
	 * and the default filter, and are sorted by ab83codigo.
	 */
	public ListResultSet findDadosAb83sByUltimoPeriodoAquisitivo(ParametrosWhere parametrosWhere, Set<Integer> tiposAb83) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83dtadmis ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append("AND ab83id NOT IN (SELECT fb10trab FROM Fb10) ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(" ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametro("tiposAb83", tiposAb83);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para atribui\u00e7\u00e3o do \u00faltimo per\u00edodo aquisitivo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Each selected column is given an alias such as codTrab or nomeCC, so it carries that fixed
	 * name in the result. Rows are sorted by ab20codigo then ab83codigo. Ab19 is left-joined
	 * through ab98cbo, so a missing match yields a null cbo.
	 */
	public ListResultSet findDadosAb83sByRelatorioPorCentroDeCusto(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, Set<Integer> tiposAb83, boolean desconsideraDemitidos) throws BancoDadosException {
		// When desconsideraDemitidos is true, only workers with no termination date are kept;
		// otherwise terminated workers are included.
		String demitidosStr = desconsideraDemitidos ? "AND ab83dtres IS NULL " : "";
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83codigo as codTrab, ");
			hql.append("ab83nome as nomeTrab, ");
			hql.append("ab20codigo as codCC, ");
			hql.append("ab20nome as nomeCC, ");
			hql.append("ab98codigo as codCargo, ");
			hql.append("ab98nome as nomeCargo, ");
			hql.append("ab19codigo as cbo, ");
			hql.append("ab83dtadmis as admisTrab, ");
			hql.append("ab83nasc as nascTrab, ");
			hql.append("ab83salvlr as salTrab, ");
			hql.append("ab83saltipo as salTipoTrab, ");
			hql.append("ab83hs as hsTrab, ");
			hql.append("ab83sexo as sexoTrab ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab19 ON ab19id = ab98cbo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(demitidosStr);
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab20codigo, ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametro("tiposAb83", tiposAb83);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para relat\u00f3rio por centro de custo.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns Ab83 entities with ab83tipo in tipos that pass one caller filter and the default
	 * filter. No ab83dtres test and no ORDER BY are applied.
	 */
	public List<Ab83> findAb83sBySeguroDesemprego(ParametrosWhere parametrosWhere, Set<Integer> tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para seguro desemprego.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns ab83cpf, ab83nit, ab83nome and ab83nasc, sorted by ab83nome. Rows must have null
	 * ab83dtres, ab83tipo in tipos and ab83dtadmis between the two dates inclusive, and pass one
	 * caller filter and the default filter.
	 */
	public ListResultSet findTrabalhadoresByWhereAndTipoAndAdmissao(ParametrosWhere parametrosWhere, Set<Integer> tipos, Date DtAdmissaoInicial, Date DtAdmissaoFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83cpf, ab83nit, ab83nome, ab83nasc ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtadmis BETWEEN :dtAdmisInicial AND :dtAdmisFinal ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83nome");
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametro("tiposAb83", tipos);
			query.setParametro("dtAdmisInicial", DtAdmissaoInicial);
			query.setParametro("dtAdmisFinal", DtAdmissaoFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados dos trabalhadores a partir do tipo e da admiss\u00e3o.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Loads one Ab83 by id with its ab831s collection fetched in the same query. LEFT JOIN FETCH
	 * keeps an Ab83 that has no ab831s entries. The method declares no checked exception yet
	 * throws BancoDadosException on failure, so that exception type must be unchecked.
	 */
	public Ab83 findAb83AndAb831sById(Long idAb83) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT * ");
			hql.append("FROM Ab83 ab83 ");
			hql.append("LEFT JOIN FETCH ab83.ab831s ab831s ");
			hql.append("WHERE ab83.ab83id = :idAb83 ");
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			query.setParametro("idAb83", idAb83);
			return (Ab83) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhador por id.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns only the ab83id values, as Long, for rows with null ab83dtres and ab83tipo in tipos
	 * that pass one caller filter and the default filter.
	 */
	public List<Long> findIdsTrabalhadoresESocial(ParametrosWhere parametrosWhere, Set<Integer> tipos) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ");
			hql.append("ab83dtres IS NULL ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			query.setParametrosWhere(parametrosWhere);
			query.setParametro("tiposAb83", tipos);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ids dos trabalhadores para o eSocial.", e);
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * This overload shares its name with the previous method but returns full Ab83 entities
	 * instead of ids. It has no ab83tipo or ab83dtres condition and sorts by ab83codigo.
	 */
	public List<Ab83> findIdsTrabalhadoresESocial(ParametrosWhere parametrosWhere) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder jpql = new StringBuilder();
			jpql.append("SELECT * ");
			jpql.append("FROM Ab83 ");
			// The parameter filter opens the WHERE clause, and the default filter follows with
			// AND, or opens the clause itself when parametrosWhere yields no condition.
			jpql.append(parametrosWhere.getWhere("WHERE"));
			jpql.append(super.getWherePadrao(parametrosWhere.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
			jpql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(jpql.toString());
			query.setParametrosWhere(parametrosWhere);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para o eSocial", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Prepares, but does not run, a query returning a wide set of Ab83 columns with values from 24
	 * joined tables or aliases. Rows must have ab83tipo in tipos and ab83dtadmis between dtInicial
	 * and dtFinal inclusive. The returned Query has all its parameters bound. There is no catch
	 * block, so any exception reaches the caller as thrown rather than wrapped.
	 */
	public Query getDadosAb83sByImpressaoDocumentos(ParametrosWhere parametrosWhereAb83, ParametrosWhere parametrosWhereAb20, ParametrosWhere parametrosWhereAb98, ParametrosWhere parametrosWhereSindicato, ParametrosWhere ParametrosWhereAb94, Set<Integer> tipos, int situacao, Date dtInicial, Date dtFinal, int ordem) throws BancoDadosException {
		String situacaoStr = "";
		// situacao 0 keeps rows with null ab83dtres, 3 keeps rows with non-null ab83dtres, and any
		// other value adds no test.
		if (situacao == 0) {
			situacaoStr = "AND ab83dtres IS NULL ";
		} else if (situacao == 3) {
			situacaoStr = "AND ab83dtres IS NOT NULL ";
		}
		String ordemDesc = null;
		// ordem 0 sorts by ab20codigo then ab83codigo, 1 by ab20codigo then ab83nome, 2 by
		// ab83nome and 3 by ab83codigo. Any other value, such as 4 or 9, sorts by ab83nasc.
		if (ordem == 0) {
			ordemDesc = " ORDER BY ab20codigo, ab83codigo ";
		} else if (ordem == 1) {
			ordemDesc = " ORDER BY ab20codigo, ab83nome ";
		} else if (ordem == 2) {
			ordemDesc = " ORDER BY ab83nome ";
		} else if (ordem == 3) {
			ordemDesc = " ORDER BY ab83codigo ";
		} else {
			ordemDesc = " ORDER BY ab83nasc ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83versao, ab83empresa, ab83codigo, ab83nome, ab83codaux, ab83endereco, ab83complem, ");
			hql.append("ab83numero, ab83bairro, aa601nome, aa66nome, aa62cep, ab83cp, ab83ddd1, ab83fone1, ab83ddd2, ab83fone2, ");
			hql.append("ab83email, ab83pai, ab83mae, ab83nasc, ab83nat, ab19nac.ab19descr as nac, ab83dtcheg, aa46descr as gi, ");
			hql.append("aa49descr as racacor, ab83sexo, aa47descr, ab83cpf, ab83obscad, ab83obstrab, ab83du, ab83nv, aa60uf, aa60nome, ");
			hql.append("ab83rg, ab83rgexped, ab83rgee, ab83rgoe, ab83nit, ab83dtnit, ab83habprof, ab83crnome, ab83crsigla, ab83crnr, ");
			hql.append("ab83crrr, ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ab83ctpsdtemis, ab83cnh, ab83cnhcat, ab83cnhdtvcto, ab83tenum, ");
			hql.append("ab83tezona, ab83tesecao, ab83evisto, ab83evaliv, ab83evalidctps, ab83tipo, ab20codigo, ab20nome, ab83dttransf, ");
			hql.append("aa45descr as admiscaged, ab83dtapos, ab83hs, ab98codigo, ab98nome, ab98funcao, ab98perfil, ab98tarefa, ab19cbo.ab19codigo as cbo, ");
			hql.append("ab83salfv, ab83salvlr, ab83saltipo, ab83vt0, ab83vt1, ab83vt2, ab83vt3, ab83vt4, ab83dvt, ab83txconf, ");
			hql.append("ab96codigo, ab96nome, ab83tsind, ab83cs, ab83dttmpserv, ab97codigo, ab97nome, ab83ci, ab94codigo, ab94nome, ");
			hql.append("ab83dtres, ab83dtpgres, ab83saque, ab83homol, ab83dthomol, ab88codigo, ab88nome, ab83sca, ");
			hql.append("ab89codigo, ab89nome, ab83aplichor, ab83hc, ab83hd, ab83sdofgts, ab83contafgts, ab83txfgts, ab83txsat, ab83revez, ");
			hql.append("ab83contribinss, ab83txempr, ab83txauton, ab83txterc, ab83txfrete, ");
			hql.append("ab19vincemp.ab19descr as vincemp, aa44descr as categ, ab19oco.ab19descr as oco, ab83dtic, ");
			hql.append("ab83dtfc, ab83ut, ab19tsrais.ab19descr as tsrais, ab83dtadmis, ab19admisrais.ab19descr as admisrais, ");
			hql.append("ab83aprendiz, ab83cipa, ab83dtexmedico, ab83pat, ab83alvara, ab45codigo, ab45nome, ab45agencia, ");
			hql.append("ab45digagencia, ab83conta, ab83digcta, ab19tpcontrato.ab19descr as tpcontrato, ab83pares, ab83pafgts, ");
			hql.append("ab83str0, ab83str1, ab83str2, ab83str3, ab83str4, ab83data0, ab83data1, ab83data2, ab83data3, ab83data4, ab83vlr0, ab83vlr1, ");
			hql.append("ab83vlr2, ab83vlr3, ab83vlr4, ab83vlr5, ab83vlr6, ab83vlr7, ab83vlr8, ab83vlr9, ab83vlr10, ab83vlr11, ab83vlr12, ab83vlr13, ");
			hql.append("ab83vlr14, ab83deffisico, ab83defvisual, ab83defauditivo, ab83defmental, ab83defintelecto, ab83defreabil ");
			hql.append("FROM Ab83 ");
			hql.append("LEFT JOIN Aa47 ON aa47id = ab83ecivil ");
			hql.append("LEFT JOIN Aa601 ON aa601id = ab83municipio ");
			hql.append("LEFT JOIN Aa60 ON aa60id = aa601uf ");
			hql.append("LEFT JOIN Aa66 ON aa66id = ab83pais ");
			hql.append("LEFT JOIN Aa62 ON aa62id = ab83cep ");
			// Only Ab20, Ab98 and Ab96 are inner-joined, so a row is dropped only when one of
			// those three matches is missing; every other lookup yields nulls when absent. Aa60 is
			// left-joined here, unlike in findDadosAb83sByNIS, so a row with no Aa601 match is
			// kept.
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("INNER JOIN Ab96 ON ab96id = ab83sindsindical ");
			hql.append("LEFT JOIN Ab97 ON ab97id = ab83tmpserv ");
			hql.append("LEFT JOIN Ab94 ON ab94id = ab83causa ");
			hql.append("LEFT JOIN Ab88 ON ab88id = ab83divhe ");
			hql.append("LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			hql.append("LEFT JOIN Ab45 ON ab45id = ab83banco ");
			hql.append("LEFT JOIN Ab19 ab19nac ON ab19nac.ab19id = ab83nac ");
			hql.append("LEFT JOIN Aa46 ON aa46id = ab83gi ");
			hql.append("LEFT JOIN Aa49 ON aa49id = ab83rc ");
			hql.append("LEFT JOIN Aa45 ON aa45id = ab83tpadmis ");
			hql.append("LEFT JOIN Ab19 ab19vincemp ON ab19vincemp.ab19id = ab83vincemp ");
			hql.append("LEFT JOIN Aa44 ON aa44id = ab83categ ");
			hql.append("LEFT JOIN Ab19 ab19oco ON ab19oco.ab19id = ab83oco ");
			hql.append("LEFT JOIN Ab19 ab19tsrais ON ab19tsrais.ab19id = ab83tsrais ");
			hql.append("LEFT JOIN Ab19 ab19admisrais ON ab19admisrais.ab19id = ab83admisrais ");
			hql.append("LEFT JOIN Ab19 ab19cbo ON ab19cbo.ab19id = ab98cbo ");
			hql.append("LEFT JOIN Ab19 ab19tpcontrato ON ab19tpcontrato.ab19id = ab83tpcontrato ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal ");
			hql.append(situacaoStr);
			hql.append(parametrosWhereAb83.getWhere("AND"));
			hql.append(parametrosWhereAb20.getWhere("AND"));
			hql.append(parametrosWhereAb98.getWhere("AND"));
			hql.append(parametrosWhereSindicato.getWhere("AND"));
			hql.append(ParametrosWhereAb94.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(ordemDesc);
			Query query = session.createQuery(hql.toString());
			query.setParametro("tiposAb83", tipos);
			query.setParametro("dataInicial", dtInicial);
			query.setParametro("dataFinal", dtFinal);
			query.setParametrosWhere(parametrosWhereAb83);
			query.setParametrosWhere(parametrosWhereAb20);
			query.setParametrosWhere(parametrosWhereAb98);
			query.setParametrosWhere(parametrosWhereSindicato);
			query.setParametrosWhere(ParametrosWhereAb94);
			return query;
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Prepares an unexecuted Query for rows with null ab83dtres and ab83tipo in tipos whose
	 * ab83nasc falls in month mes of any year. Rows must also pass three caller filters and the
	 * default filter.
	 */
	public Query getDadosAb83sByRelacaoAniversariantes(ParametrosWhere parametrosWhereAb20, ParametrosWhere parametrosWhereAb98, ParametrosWhere parametrosWhereAb96, int mes, Set<Integer> tipos, boolean ordenaPorDia) throws BancoDadosException {
		String ordemAb83Str = "";
		// ordenaPorDia sorts by DAY(ab83nasc) alone, so rows sharing a day come back in no fixed
		// order; otherwise rows are sorted by ab83nome.
		if (ordenaPorDia) {
			ordemAb83Str = " ORDER BY DAY(ab83nasc) ";
		} else {
			ordemAb83Str = " ORDER BY ab83nome ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83codigo, ab83nome, ab83nasc, ab20codigo, ab20nome ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			// Ab98 is inner-joined only as a condition that a match must exist; none of its
			// columns is selected.
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("WHERE MONTH(ab83nasc) = :mes ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NULL ");
			hql.append(parametrosWhereAb20.getWhere("AND"));
			hql.append(parametrosWhereAb98.getWhere("AND"));
			hql.append(parametrosWhereAb96.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(ordemAb83Str);
			Query query = session.createQuery(hql.toString());
			query.setParametro("mes", mes);
			query.setParametro("tiposAb83", tipos);
			query.setParametrosWhere(parametrosWhereAb20);
			query.setParametrosWhere(parametrosWhereAb98);
			query.setParametrosWhere(parametrosWhereAb96);
			return query;
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Prepares an unexecuted Query for rows whose ab83dtres lies between dataInicial and dataFinal
	 * inclusive and whose ab83tipo is in tipos. Rows must also pass three caller filters and the
	 * default filter. Ab19 and Ab94 are left-joined, so missing matches leave nulls.
	 */
	public Query getDadosAb83sByRelacaoDemitidos(ParametrosWhere parametrosWhereAb20, ParametrosWhere parametrosWhereAb98, ParametrosWhere parametrosWhereAb94, Date dataInicial, Date dataFinal, Set<Integer> tipos, int ordem) throws BancoDadosException {
		String ordemAb83Str = "";
		// ordem 0 sorts by ab83codigo and 1 by ab83nome; any other value sorts by ab20codigo
		// alone.
		if (ordem == 0) {
			ordemAb83Str = " ORDER BY ab83codigo";
		} else if (ordem == 1) {
			ordemAb83Str = " ORDER BY ab83nome";
		} else {
			ordemAb83Str = " ORDER BY ab20codigo";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83codigo, ab83nome, ab83hs, ab83dtadmis, ab83dtres, ");
			hql.append("ab20codigo, ab98codigo, ab19codigo, ab94codigo, ab94nome ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab19 ON ab19id = ab98cbo ");
			hql.append("LEFT JOIN Ab94 ON ab94id = ab83causa ");
			hql.append("WHERE ab83dtres BETWEEN :dataInicial AND :dataFinal ");
			hql.append("AND ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtres IS NOT NULL ");
			hql.append(parametrosWhereAb20.getWhere("AND"));
			hql.append(parametrosWhereAb98.getWhere("AND"));
			hql.append(parametrosWhereAb94.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append(ordemAb83Str);
			Query query = session.createQuery(hql.toString());
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("tiposAb83", tipos);
			query.setParametrosWhere(parametrosWhereAb20);
			query.setParametrosWhere(parametrosWhereAb98);
			query.setParametrosWhere(parametrosWhereAb94);
			return query;
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Prepares an unexecuted Query, sorted by ab83codigo, for rows with ab83dtadmis between
	 * dataInicial and dataFinal inclusive and ab83tipo in tipos. Each row must have at least one
	 * Ab831 row with ab831salfam 1.
	 */
	public Query getDadosAb83sByFichaSalarioFamilia(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2, ParametrosWhere parametrosWhere3, Set<Integer> tipos, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83dtadmis, ab83ctpsnum ");
			hql.append("FROM Ab83 ");
			// The inner join to Ab831 yields one row per matching Ab831 entry, and the GROUP BY on
			// all selected columns folds them back to one row per Ab83. For example, an Ab83 with
			// three Ab831 rows, two of them with ab831salfam 1, yields a single result row, while
			// one with none yields no row.
			hql.append("INNER JOIN Ab831 ON ab83id = ab831trab ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal ");
			hql.append("AND ab831salfam = 1 ");
			hql.append(parametrosWhere.getWhere("AND"));
			hql.append(parametrosWhere2.getWhere("AND"));
			hql.append(parametrosWhere3.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("GROUP BY ab83id, ab83codigo, ab83nome, ab83dtadmis, ab83ctpsnum ");
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametro("tiposAb83", tipos);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			return query;
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Prepares an unexecuted Query of Ab83 columns with lookup values, sorted by ab83codigo. Rows
	 * must have ab83tipo in tipos and ab83dtadmis between the two dates inclusive, and pass three
	 * caller filters and the default filter.
	 */
	public Query getDadosAb83sByFichaRegistroEmpregados(ParametrosWhere parametrosWhereAb20, ParametrosWhere parametrosWhereAb98, ParametrosWhere parametrosWhereAb96, Set<Integer> tipos, Date dataInicial, Date dataFinal, boolean desconsideraDemitidos) throws BancoDadosException {
		// desconsideraDemitidos true adds no ab83dtres test; false keeps only rows with null
		// ab83dtres.
		String desconsideraDemitidosStr = desconsideraDemitidos ? "" : "AND ab83dtres IS NULL ";
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83endereco, ab83bairro, ab83numero, aa601nome, aa62cep, aa60uf, ab83nat, ");
			hql.append("ab19nac.ab19descr as nac, ab83nasc, ab83sexo, aa47descr, aa46descr as gi, ab83pai, ab83mae, ab83salvlr, ab83saltipo, ");
			hql.append("ab98nome, ab19cbo.ab19codigo as cbo, ab83dtadmis, ab83dtres, ab94nome, ab83ut, ab20nome, ab89nome, ab83hd, ");
			hql.append("ab83cpf, ab83rg, ab83rgexped, ab83rgoe, ab83tenum, ab83tezona, ab83tesecao, ");
			hql.append("ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ab83ctpsdtemis, ab83nit, ab83dtnit, ab83contafgts, ab83txfgts, ");
			hql.append("ab83evisto, ab83evaliv, ab83evalidctps, ab83cipa, ab83dtexmedico, ");
			hql.append("ab83crnome, ab83crsigla, ab83crnr, ab83crrr, ab83habprof, ab83obstrab, ab83hc, ab83foto ");
			hql.append("FROM Ab83 ");
			hql.append("LEFT JOIN Aa47 on aa47id = ab83ecivil ");
			hql.append("LEFT JOIN Aa601 ON aa601id = ab83municipio ");
			// As in findDadosAb83sByNIS, this inner join on aa601uf drops rows whose ab83municipio
			// has no Aa601 match.
			hql.append("INNER JOIN Aa60 ON aa60id = aa601uf ");
			hql.append("LEFT JOIN Aa62 ON aa62id = ab83cep ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab94 ON ab94id = ab83causa ");
			hql.append("LEFT JOIN Ab89 ON ab89id = ab83tabhor ");
			hql.append("LEFT JOIN Ab19 ab19nac ON ab19nac.ab19id = ab83nac ");
			hql.append("LEFT JOIN Aa46 ON aa46id = ab83gi ");
			hql.append("LEFT JOIN Ab19 ab19cbo ON ab19cbo.ab19id = ab98cbo ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append("AND ab83dtadmis BETWEEN :dtAdmisInicial AND :dtAdmisFinal ");
			hql.append(desconsideraDemitidosStr);
			hql.append(parametrosWhereAb20.getWhere("AND"));
			hql.append(parametrosWhereAb98.getWhere("AND"));
			hql.append(parametrosWhereAb96.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametro("tiposAb83", tipos);
			query.setParametro("dtAdmisInicial", dataInicial);
			query.setParametro("dtAdmisFinal", dataFinal);
			query.setParametrosWhere(parametrosWhereAb20);
			query.setParametrosWhere(parametrosWhereAb98);
			query.setParametrosWhere(parametrosWhereAb96);
			return query;
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Prepares an unexecuted Query returning one row per Ab83 with ab83tipo in tipos that has at
	 * least one Ab831 row meeting the optional flags. Rows must also pass the situacaoAb83 switch,
	 * four caller filters and the default filter.
	 */
	public Query getDadosAb83sByTermoResponsabilidadeSF(ParametrosWhere parametrosWhereAb20, ParametrosWhere parametrosWhereAb98, ParametrosWhere parametrosWhereAb89,
			ParametrosWhere parametrosWhereAb84, Set<Integer> tipos, int situacaoAb83, boolean incluiSalarioFamilia, boolean incluiIR) throws BancoDadosException {
		String situacaoAb83Str = "";
		if (situacaoAb83 == 0) {
			situacaoAb83Str = "AND ab83dtres IS NULL ";
		} else if (situacaoAb83 == 3) {
			situacaoAb83Str = "AND ab83dtres IS NOT NULL ";
		}
		String tipoFiliacaoStr = "";
		// Both flags test the same joined Ab831 row. With both true, an Ab83 appears only if a
		// single Ab831 row has ab831salfam 1 and ab831ir 1; one row with salfam 1 plus another
		// with ir 1 is not enough. With both false, any Ab831 row qualifies.
		if (incluiSalarioFamilia) {
			tipoFiliacaoStr = "AND ab831salfam = 1 ";
		}
		String imposatoRendaStr = "";
		if (incluiIR) {
			imposatoRendaStr = "AND ab831ir = 1 ";
		}
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab83id, ab83codigo, ab83nome, ab83rg, ab83cpf, ab83ctpsnum, ab83ctpsserie ");
			hql.append("FROM Ab83 ");
			hql.append("INNER JOIN Ab831 ON ab83id = ab831trab ");
			hql.append("INNER JOIN Ab20 ON ab20id = ab83cc ");
			hql.append("INNER JOIN Ab98 ON ab98id = ab83cargo ");
			hql.append("LEFT JOIN Ab19 ON ab19id = ab831parentesco ");
			hql.append("WHERE ab83tipo IN (:tiposAb83) ");
			hql.append(situacaoAb83Str);
			hql.append(tipoFiliacaoStr);
			hql.append(imposatoRendaStr);
			hql.append(parametrosWhereAb20.getWhere("AND"));
			hql.append(parametrosWhereAb98.getWhere("AND"));
			hql.append(parametrosWhereAb89.getWhere("AND"));
			hql.append(parametrosWhereAb84.getWhere("AND"));
			hql.append(super.getWherePadrao("AND"));
			// GROUP BY lists exactly the selected columns, as a grouped query requires, which
			// collapses the duplicates created by the Ab831 join.
			hql.append("GROUP BY ab83id, ab83codigo, ab83nome, ab83rg, ab83cpf, ab83ctpsnum, ab83ctpsserie ");
			hql.append("ORDER BY ab83codigo");
			Query query = session.createQuery(hql.toString());
			query.setParametro("tiposAb83", tipos);
			query.setParametrosWhere(parametrosWhereAb20);
			query.setParametrosWhere(parametrosWhereAb98);
			query.setParametrosWhere(parametrosWhereAb89);
			query.setParametrosWhere(parametrosWhereAb84);
			return query;
		} finally {
			super.closeSession(session);
		}
	}

	/**
	 * Returns the distinct non-null ab83eecnpj values, as strings, from rows with null ab83dtres
	 * and ab83aprendiz 1 that pass the default filter. Because of DISTINCT, a value shared by
	 * several rows appears once.
	 */
	public List<String> findAb83CNPJEntidadeEducativa() {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT DISTINCT ab83eecnpj ");
			hql.append("FROM Ab83 ");
			hql.append("WHERE ab83dtres IS NULL ");
			hql.append("AND ab83aprendiz = 1 ");
			hql.append("AND ab83eecnpj IS NOT NULL ");
			hql.append(super.getWherePadrao("AND"));
			Query query = session.createQuery(hql.toString());
			return query.getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar cnpj das entidades educativas.", e);
		} finally {
			super.closeSession(session);
		}
	}
}
