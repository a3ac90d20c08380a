/*
 * Queries Fa10 rows linked to Ab83 through fa10trab, which carry start and end dates fa10dti and
 * fa10dtf. The queries serve PPP data, per-Ab83 listings, the latest movement, maintenance lists
 * and an IDM report. Every query appends getWherePadrao("AND") last in its WHERE clause. A
 * caller-supplied ParametrosWhere adds its text to the SQL and then binds its own values on the
 * same query, so each getWhere must be matched by a setParametrosWhere. Most methods open a
 * session, run the query, close the session in finally and wrap failures in BancoDadosException.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa10;

public class Fa10DAO extends Fa10DAOBase {
	public ListResultSet findDadosFa10sByPPP(final Long idAb83) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Inner joins drop Fa10 rows whose Ab83, Ab20 or Ab98 match is missing. Ab19 is
			// left-joined twice under separate aliases, once through ab98cbo and once through
			// fa10oco. A missing code therefore leaves cbo or oco null instead of removing the
			// row.
			final Query query = session.createQuery(//
					"SELECT ab83id, fa10dti, fa10dtf, fa10ni, fa10obs, ab20nome, ab98nome, ab98funcao, ab98tarefa, ab19cbo.ab19codigo as cbo, ab19oco.ab19codigo as oco" //
							+ " FROM Fa10" //
							+ " INNER JOIN Ab83 ON ab83id = fa10trab" //
							+ " INNER JOIN Ab20 ON ab20id = fa10cc" //
							+ " INNER JOIN Ab98 ON ab98id = fa10cargo" //
							+ " LEFT JOIN Ab19 ab19cbo ON ab19cbo.ab19id = ab98cbo" //
							+ " LEFT JOIN Ab19 ab19oco ON ab19oco.ab19id = fa10oco"//
							+ " WHERE fa10trab = :idAb83 " + this.getWherePadrao("AND") //
							+ "ORDER BY fa10dti");
			query.setParametro("idAb83", idAb83);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar movimenta\u00e7\u00e3o para PPP.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public MultiMap findDadosFa10sTrabalhadoresByPPP(final ParametrosWhere whereAb83, final ParametrosWhere whereAb20, final ParametrosWhere whereAb98, final Set<Integer> tipos)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ab20 and Ab98 are reached through ab83cc and ab83cargo, not through Fa10's own
			// columns. GROUP BY folds all Fa10 rows of one Ab83 into one row, and it lists
			// ab83codigo so the ORDER BY on it is allowed. For example, an Ab83 with three Fa10
			// rows appears once, and one with none does not appear.
			final Query query = session.createQuery(//
					"SELECT ab83id, ab83nome, ab83nit, ab83nasc, ab83sexo, ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ab83dtadmis, ab83revez" //
							+ " FROM Fa10" //
							+ " INNER JOIN Ab83 ON ab83id = fa10trab" //
							+ " INNER JOIN Ab20 ON ab20id = ab83cc" //
							+ " INNER JOIN Ab98 ON ab98id = ab83cargo" //
							+ " WHERE ab83tipo IN (:tiposAb83) " //
							+ whereAb83.getWhere("AND") + whereAb20.getWhere("AND") + whereAb98.getWhere("AND") + this.getWherePadrao("AND") //
							+ "GROUP BY ab83id, ab83codigo, ab83nome, ab83nit, ab83nasc, ab83sexo, ab83ctpsnum, ab83ctpsserie, ab83ctpsee, ab83dtadmis, ab83revez "//
							+ "ORDER BY ab83codigo");
			// Each where object binds the values for the text it contributed above; tipos fills
			// the IN list.
			query.setParametrosWhere(whereAb83);
			query.setParametrosWhere(whereAb20);
			query.setParametrosWhere(whereAb98);
			query.setParametro("tiposAb83", tipos);
			return new MultiMap(query.getListResultSet());
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar trabalhadores para PPP.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public List<Fa10> findFa10sByConsultaTrabalhadores(final Long idAb83) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns every Fa10 of the given Ab83 as entities, oldest start date first.
			final Query query = session.createQuery("SELECT * FROM Fa10 WHERE fa10trab = :idAb83 " + this.getWherePadrao("AND") + "ORDER BY fa10dti");
			query.setParametro("idAb83", idAb83);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar movimenta\u00e7\u00e3o para consulta de trabalhadores da folha.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public Fa10 findFa10UltimaMovimentacaoByIdTrabalhador(final Long idAb83, final boolean apenasAbertas) throws BancoDadosException {
		// The trailing space keeps the SQL words apart after concatenation; with apenasAbertas
		// false nothing is added.
		final String filtroAberta = apenasAbertas ? "AND fa10dtf IS NULL " : "";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Fa10 WHERE fa10trab = :idAb83 " + filtroAberta + this.getWherePadrao("AND") + "ORDER BY fa10dti DESC");
			query.setParametro("idAb83", idAb83);
			// Descending start order plus a one-row limit leaves the Fa10 with the latest fa10dti.
			// Example: with starts in January and March and the March row still open, the March
			// row is returned whether or not apenasAbertas is set.
			query.setMaxResults(1);
			return (Fa10) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar \u00faltima movimenta\u00e7\u00e3o do trabalhador.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public List<Fa10> findFa10sByManutencaoMovimentacaoFuncional(final ParametrosWhere whereAb83, final ParametrosWhere whereAb20, final ParametrosWhere whereAb98, final ParametrosWhere whereAb96,
			final Set<Integer> tipos, final int situacao, final Date dataInicial, final Date dataFinal) throws BancoDadosException {
		// situacao 0 keeps Ab83 rows without ab83dtres, and 3 keeps those with one. Any other
		// value, such as 1, adds no filter.
		final String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		// The period filter applies only when both dates are given. It keeps records whose start
		// or end falls in the range, or that spans the whole range. A record with an open end is
		// left out unless its start is inside.
		final String filtroPeriodo = dataInicial != null && dataFinal != null ? "AND (fa10dti BETWEEN :dataInicial AND :dataFinal OR fa10dtf BETWEEN :dataInicial AND :dataFinal OR (fa10dti < :dataInicial AND fa10dtf > :dataFinal)) " : "";
		Session session = null;
		try {
			session = openSession();
			// Ab20 and Ab98 come through the Ab83 columns here. The inner join to Ab96 drops Ab83
			// rows whose ab83sindsindical has no match.
			final Query query = session.createQuery("SELECT * FROM Fa10" //
					+ " INNER JOIN Ab83 ON ab83id = fa10trab" //
					+ " INNER JOIN Ab20 ON ab20id = ab83cc" //
					+ " INNER JOIN Ab98 ON ab98id = ab83cargo" //
					+ " INNER JOIN Ab96 ON ab96id = ab83sindsindical" //
					+ " WHERE ab83tipo IN (:tiposAb83) " //
					+ filtroSituacao + filtroPeriodo //
					+ whereAb83.getWhere("AND") + whereAb20.getWhere("AND") + whereAb98.getWhere("AND") + whereAb96.getWhere("AND") + this.getWherePadrao("AND") //
					+ "ORDER BY fa10dti");
			query.setParametrosWhere(whereAb83);
			query.setParametrosWhere(whereAb20);
			query.setParametrosWhere(whereAb98);
			query.setParametrosWhere(whereAb96);
			query.setParametro("tiposAb83", tipos);
			// Uses the same test as filtroPeriodo, so the dates are bound only when their
			// placeholders are in the SQL.
			if (dataInicial != null && dataFinal != null) {
				query.setParametro("dataInicial", dataInicial);
				query.setParametro("dataFinal", dataFinal);
			}
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar movimenta\u00e7\u00f5es para manuten\u00e7\u00e3o.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public Query getFa10sByRelatorioIDM(final ParametrosWhere whereAb83, final ParametrosWhere whereAb20, final ParametrosWhere whereAb98, final ParametrosWhere whereAb19,
			final ParametrosWhere whereAb96, final Set<Integer> tipos, final int situacao, final Date dataInicial, final Date dataFinal, final boolean ordenarPorCodigo)
			throws BancoDadosException {
		final String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		// true sorts by ab83codigo and false by ab83nome; the leading space separates the clause
		// from the preceding text.
		final String ordem = ordenarPorCodigo ? " ORDER BY ab83codigo" : " ORDER BY ab83nome";
		Session session = null;
		try {
			session = openSession();
			// Filters on the Ab83 admission date ab83dtadmis rather than on Fa10 dates. Ab20 and
			// Ab98 are joined through Fa10's own fa10cc and fa10cargo, and Ab19 is left-joined on
			// fa10oco.
			final Query query = session.createQuery("SELECT * FROM Fa10" //
					+ " INNER JOIN Ab83 ON ab83id = fa10trab" //
					+ " INNER JOIN Ab20 ON ab20id = fa10cc" //
					+ " INNER JOIN Ab98 ON ab98id = fa10cargo" //
					+ " LEFT JOIN Ab19 ON ab19id = fa10oco" //
					+ " INNER JOIN Ab96 ON ab96id = ab83sindsindical" //
					+ " WHERE ab83tipo IN (:tiposAb83)" //
					+ " AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " //
					+ filtroSituacao //
					+ whereAb83.getWhere("AND") + whereAb20.getWhere("AND") + whereAb98.getWhere("AND") + whereAb19.getWhere("AND") + whereAb96.getWhere("AND") + this.getWherePadrao("AND") //
					+ ordem);
			query.setParametrosWhere(whereAb83);
			query.setParametrosWhere(whereAb20);
			query.setParametrosWhere(whereAb98);
			query.setParametrosWhere(whereAb19);
			query.setParametrosWhere(whereAb96);
			query.setParametro("tiposAb83", tipos);
			// Both dates are always bound because the BETWEEN is always in the SQL.
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// The query is returned unexecuted for the caller to run. With no catch here,
			// exceptions raised while building it reach the caller as thrown.
			return query;
		} finally {
			this.closeSession(session);
		}
	}
}
