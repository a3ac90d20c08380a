/*
 * Queries the Fa25 course table. It loads one course by id, finds the highest fa25codigo, and
 * builds two report queries, one over courses alone and one grouped by Ab98 through the Fa251
 * links. Every method opens a session, applies the inherited getWherePadrao condition and closes
 * the session in finally. The find methods wrap failures in BancoDadosException, while the query
 * builders return unexecuted queries and let exceptions propagate.
 */
package sam.dao.srh;

import sam.dao.srh.base.Fa25DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa25;

public class Fa25DAO extends Fa25DAOBase {
	
	/** Localiza o Fa25 pelo id. */
	public Fa25 findById(final Long idCurso) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// The default condition is joined with AND, because the id test already opened the
			// WHERE clause.
			final Query query = session.createQuery("SELECT * FROM Fa25 WHERE fa25id = :idFa25 " + getWherePadrao("AND"));
			query.setParametro("idFa25", idCurso);
			// At most one row is requested, so getUniqueResult receives a single row even if the
			// id matched more than one.
			query.setMaxResults(1);
			
			return (Fa25) query.getUniqueResult(MultiSQLType.ENTIDADE);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar curso por id.", e);
			
		} finally {
			closeSession(session);
		}
		
	}
	
	/** Localiza o último código do Fa25 cadastrado {@code MAX(fa25codigo)}. */
	public String findUltimoCodigoCurso() throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// The default clause is the only condition, so it opens with WHERE. MAX over no rows
			// returns null, so the method returns null when no course passes.
			return (String) session.createQuery("SELECT MAX(fa25codigo) FROM Fa25 " + getWherePadrao("WHERE"))
								   .getUniqueResult(MultiSQLType.STRING);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar último código dos cursos.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Localiza os cursos e/ou treinamentos de acordo com o filtro informado. */
	public Query getDadosCursosAndTreinamentos(final ParametrosWhere filtro) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT fa25id, fa25codigo, fa25descr, fa25tipo, fa25ch, fa25ementa "
												  + "FROM Fa25 " + filtro.getWhere("WHERE")
												  + getWherePadrao(filtro.getWhere("WHERE").isEmpty() ? "WHERE" : "AND")
												  + "ORDER BY fa25codigo");
			
			query.setParametrosWhere(filtro);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Localiza os cursos e/ou treinamentos para agrupar os cursos pelo cargo. */
	public Query getDadosCursosTreinamentosByCargo(final ParametrosWhere filtro1, final ParametrosWhere filtro2)
			throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			// The rows are ordered by Ab98 code and then by course code, so each Ab98 group lists
			// its courses in code order.
			final Query query = session.createQuery("SELECT fa25id, fa25codigo, fa25descr, fa25tipo, fa25ch, fa25ementa, ab98codigo, ab98nome "
												  + "FROM Fa25 "
												  + "LEFT JOIN Fa251 ON fa25id = fa251curso "
												  + "INNER JOIN Ab98 ON ab98id = fa251cargo "
												  + filtro1.getWhere("WHERE") + filtro2.getWhere("AND")
												  + getWherePadrao("AND") + " ORDER BY ab98codigo, fa25codigo");
			
			// filtro1 opened the WHERE clause and filtro2 continued it, so both are bound in that
			// order.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
}
