/*
 * Lists Ab87 ids ordered by ab87codigo, either with only the getWherePadrao clause or with a
 * caller filter placed before it. Each call opens and closes its own session and rewraps failures
 * in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab87DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Ab87DAO extends Ab87DAOBase{

	/**
	 * Retorna IDs dos horários de trabalho
	 *
	 * @return lista de IDs
	 */
	public List<Long> findIdsHorariosContratuaisESocial() {
		Session session = null;
		try{
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab87id FROM Ab87 ");
			// Uses the one-argument getWherePadrao, with no entity class, as the only condition.
			sql.append(this.getWherePadrao("WHERE"));
			sql.append("ORDER BY ab87codigo");

			final Query query = session.createQuery(sql.toString());
			return query.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar horários contratuais para o eSocial", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findIdsHorariosContratuaisESocial(ParametrosWhere parametrosWhere) {
		Session session = null;
		try{
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab87id FROM Ab87 ");
			sql.append(parametrosWhere.getWhere("WHERE"));
			// A blank caller fragment means getWherePadrao must open the WHERE clause; otherwise
			// it is joined with AND.
			sql.append(this.getWherePadrao(parametrosWhere.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
			sql.append("ORDER BY ab87codigo");

			final Query query = session.createQuery(sql.toString());
			// Binds the caller's fragment values, which must match the placeholders appended
			// above.
			query.setParametrosWhere(parametrosWhere);
			return query.getList(MultiSQLType.LONG);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar horários contratuais para o eSocial", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

}
