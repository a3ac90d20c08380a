/*
 * Queries the Fa251 rows that link courses (Fa25, through fa251curso) to Ab98 (through
 * fa251cargo). It lists distinct courses, the linked Ab98 ids for one course, the courses linked
 * to an Ab98 id that are not in an excluded set, and an Ab98 report query. Every method applies
 * the inherited default condition built for Fa25.class, the joined course table. Find methods
 * rethrow failures as BancoDadosException, while getDadosCargos returns its query unexecuted and
 * lets exceptions propagate.
 */
package sam.dao.srh;

import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa251DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa25;

public class Fa251DAO extends Fa251DAOBase {
	
	/** Localiza todos os cursos e/ou treinamentos existentes de acordo com o filtro informado. */
	public ListResultSet findCursosAndTreinamentos(final ParametrosWhere filtro) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// A course linked to several Fa251 rows would appear once per link after the join, so
			// DISTINCT collapses these to one fa25id and fa25codigo pair.
			final Query query = session.createQuery("SELECT DISTINCT fa25id, fa25codigo "
												  + "FROM Fa251 "
												  + "INNER JOIN Fa25 ON fa25id = fa251curso " + filtro.getWhere("WHERE")
												  + getWherePadrao(filtro.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Fa25.class)
												  + "ORDER BY fa25codigo");
			
			query.setParametrosWhere(filtro);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar cursos e/ou treinamentos.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Localiza os cargos pelo id do curso informado. */
	public List<Long> findCargosByIdCurso(final Long idCurso) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// Returns the fa251cargo value of each link row for the course as Long values, in
			// ascending order. A course with no links yields an empty list.
			final Query query = session.createQuery("SELECT fa251cargo "
												  + "FROM Fa251 "
												  + "INNER JOIN Fa25 ON fa25id = fa251curso "
												  + "WHERE fa25id = :idFa25 " + getWherePadrao("AND", Fa25.class)
												  + "ORDER BY fa251cargo");
			
			query.setParametro("idFa25", idCurso);
			
			return query.getList(MultiSQLType.LONG);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar cargos pelo id do curso.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Localiza os cursos e/ou treinamentos não realizados para exibir no relatório de ficha de cursos. */
	public ListResultSet findCursosNaoRealizadosByRelatorioFichaCursos(final ParametrosWhere filtro, final Set<Long> idsCursados, final Long idCargo)
			throws BancoDadosException {
		
		// The NOT IN clause is added only for a non-null, non-empty set, because an empty IN list
		// is not valid SQL in most databases. For example, {4, 7} adds the clause, while null or
		// an empty set adds nothing.
		final String filtroCursados = idsCursados != null && idsCursados.size() > 0 ? "AND fa25id NOT IN (:idsFa25Cursados) " : "";
		
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT fa25codigo, fa25descr, fa25clas, fa25ch, fa25tipo "
												  + "FROM Fa251 "
												  + "INNER JOIN Fa25 ON fa25id = fa251curso "
												  + "WHERE fa251cargo = :idAb98 "
												  + filtroCursados
												  + filtro.getWhere("AND")
												  + getWherePadrao("AND", Fa25.class)
												  + "ORDER BY fa25codigo");
			
			query.setParametrosWhere(filtro);
			
			// This check must stay identical to the one that built filtroCursados, so the
			// placeholder is bound exactly when it appears in the SQL.
			if (idsCursados != null && idsCursados.size() > 0) query.setParametro("idsFa25Cursados", idsCursados);
			query.setParametro("idAb98", idCargo);

			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar cursos não realizados para relatório de ficha de cursos.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Localiza os dados dos cargos de acordo com o filtro informado, ordenados pelo código do cargo. */
	public Query getDadosCargos(final ParametrosWhere filtro1, final ParametrosWhere filtro2) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// filtro1 supplies the WHERE clause and filtro2 is joined with AND, so the two are
			// bound in that same order.
			final Query query = session.createQuery("SELECT fa251curso, ab98codigo, ab98nome "
												  + "FROM Fa251 "
												  + "INNER JOIN Fa25 ON fa25id = fa251curso "
												  + "INNER JOIN Ab98 ON ab98id = fa251cargo " + filtro1.getWhere("WHERE")
												  + filtro2.getWhere("AND")
												  + getWherePadrao("AND", Fa25.class)
												  + "ORDER BY ab98codigo");
			
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
}
