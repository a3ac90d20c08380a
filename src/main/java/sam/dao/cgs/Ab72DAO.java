/*
 * Reads Ab72 rows, which link an Ab25 row through ab72bem to an Ab70 jornada through ab72jornada.
 * It lists the Ab25 code and name for one jornada, finds the jornada of one bem, and builds a
 * filtered Ab25/jornada query for the caller to run. The two finders open a session, bind their
 * parameter, return the result and wrap any failure in BancoDadosException. The query builder only
 * closes its session and returns the Query.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab72DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Ab72DAO extends Ab72DAOBase{

	/**
	 * Consulta recursos produtivos por Jornada de Trabalho
	 * @param jornada - jornada
	 * @return lista de recursos produtivos por Jornada de Trabalho
	 * @throws BancoDadosException
	 */
	public ListResultSet findRecursosByJornada(Long jornada) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT ab25codigo, ab25nome " +
					"FROM Ab72 " +
					"INNER JOIN Ab25 ON ab25id = ab72bem " +
					"WHERE ab72jornada = :idAb70 "+getWherePadrao("AND"));
			query.setParametro("idAb70", jornada);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar recursos produtivos por jornada de trabalho - Ab7271da.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Recupera a jornada do recurso
	 * @param bem - bem
	 * @return jornada 
	 * @throws BancoDadosException
	 */
	public Long findJornadaByRecurso(Long bem)	throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only ab72jornada is selected, so the Long returned is the jornada id, not the Ab72
			// id.
			Query query = session.createQuery("SELECT ab72jornada FROM Ab72 WHERE ab72bem = :idBem "+getWherePadrao("AND"));
			query.setParametro("idBem", bem);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar jornada a partir do bem", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * @param parametrosWhereRec
	 * @param parametrosWhereSet1
	 */
	public Query getRecursosByJornadas(ParametrosWhere parametrosWhereRec,	ParametrosWhere parametrosWhereSet1) {
		Session session = null;
		try{
			session = openSession();
			// Both filters are joined with AND, so a row must satisfy the resource filter and the
			// second filter. Their parameters are then bound in the same order as their clauses
			// appear in the statement.
			Query sql = session.createQuery
			("SELECT ab25codigo, ab25nome, ab70codigo, ab72cpadrao, ab72dtcpadrao, ab72csac, ab72dtcsac, ab72coper, ab72dtcoper " +
					"FROM Ab72 " +
					"INNER JOIN Ab25 ON ab25id = ab72bem " +
					"INNER JOIN Ab70 ON ab70id = ab72jornada " +
					"WHERE " + parametrosWhereRec +" AND "+ parametrosWhereSet1+getWherePadrao("AND"));
			sql.setParametrosWhere(parametrosWhereRec);
			sql.setParametrosWhere(parametrosWhereSet1);
			return sql;
			
		}finally{
			RootDAO.closeSession(session);
		}
	}

}
