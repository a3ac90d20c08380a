/*
 * Reads Fa13 exam rows linked to a worker through fa13trab. It returns a six-column PPP result
 * set, full Fa13 entities for the worker consultation, or an unexecuted IDM report query joined
 * with Ab83, Ab20, Ab98 and Ab96. Each method opens a session, builds the SQL with the inherited
 * getWherePadrao condition, binds named parameters, and closes the session in finally. Only the
 * find methods wrap failures in BancoDadosException.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa13DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa13;

public class Fa13DAO extends Fa13DAOBase {
	
	/**
	 * Returns fa13trab, fa13data, fa13tipo, fa13nat, fa13exame and fa13result for the worker's
	 * exams, ordered by fa13data ascending.
	 */
	public ListResultSet findDadosFa13sByPPP(final Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT fa13trab, fa13data, fa13tipo, fa13nat, fa13exame, fa13result "
												  + "FROM Fa13 "
												  + "WHERE fa13trab = :idAb83 " + getWherePadrao("AND")
												  + "ORDER BY fa13data");
			
			query.setParametro("idAb83", idTrabalhador);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar exames médicos clínicos para PPP.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Uses the same filter and order as the PPP method, but maps every column to Fa13 entities.
	 */
	public List<Fa13> findFa13sByConsultaTrabalhadores(final Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Fa13 WHERE fa13trab = :idAb83 " + getWherePadrao("AND") + "ORDER BY fa13data");
			
			query.setParametro("idAb83", idTrabalhador);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar exames médicos para consulta de trabalhadores da folha.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Relatório: IDM */
	public Query getFa13sByRelatorioIDM(final ParametrosWhere filtro1, final ParametrosWhere filtro2, final ParametrosWhere filtro3,
			final ParametrosWhere filtro4, final ParametrosWhere filtro5, final Set<Integer> tiposAb83, final int situacao,
			final Date dataInicial, final Date dataFinal, final boolean ordenarPorCodigo) throws BancoDadosException {
		
		// A situacao of 0 restricts the query to null ab83dtres and 3 to non-null. Any other value
		// leaves ab83dtres unfiltered.
		final String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " :
										situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		final String ordenacao = ordenarPorCodigo ? " ORDER BY ab83codigo" : " ORDER BY ab83nome";
		
		Session session = null;
		
		try {
			session = openSession();
			// Exams whose worker has no matching Ab20, Ab98 or Ab96 row are excluded by the INNER
			// JOINs.
			final Query query = session.createQuery("SELECT * "
								+ "FROM Fa13 "
								+ "INNER JOIN Ab83 ON ab83id = fa13trab "
								+ "INNER JOIN Ab20 ON ab20id = ab83cc "
								+ "INNER JOIN Ab98 ON ab98id = ab83cargo "
								+ "INNER JOIN Ab96 ON ab96id = ab83sindsindical "
								+ "WHERE ab83tipo IN (:tiposAb83) "
								+ "AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal "
								+ filtroSituacao
								+ filtro1.getWhere("AND")
								+ filtro2.getWhere("AND")
								+ filtro3.getWhere("AND")
								+ filtro4.getWhere("AND")
								+ filtro5.getWhere("AND") + getWherePadrao("AND")
								+ ordenacao);
			
			// Each of the five filters is appended to the SQL unconditionally, so each one is also
			// bound here.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// The query is handed back unexecuted, and exceptions propagate without wrapping.
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
}
