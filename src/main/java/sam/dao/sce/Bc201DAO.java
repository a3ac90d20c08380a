/*
 * Reads and deletes the links between inventory groups (Bc20) and items (Ab50), which are kept in
 * Bc201. Every method opens its own session and closes it in finally, so no state is shared
 * between calls. Queries join Bc201 to Bc20 through bc201grupo and to Ab50 through bc201item, and
 * append the clause from getWherePadrao for Bc20. The deletes run inside a transaction that they
 * commit themselves, and roll back when an error other than ConstraintException occurs. Every
 * other failure is wrapped in a BancoDadosException.
 */
package sam.dao.sce;

import java.util.List;

import sam.dao.sce.base.Bc201DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import sam.vo.sce.Bc20;

public class Bc201DAO extends Bc201DAOBase {

	/**
	 * Lists every item linked to the groups matched by param, together with the group's fields and
	 * the item's fields. The item's description comes from Aa50, and its Ab10 code is pulled
	 * through a left join, so an item without ab50ncm still appears with a null ab10codigo. Rows
	 * are ordered by group code, then by ab50mps and item code.
	 */
	public ListResultSet findAllItensBetweenGrupo(ParametrosWhere param) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// If param produces no clause, the default filter must open with WHERE itself;
			// otherwise it is joined with AND. For example, a blank where gives "... ab10id WHERE
			// <default>", and "WHERE bc20codigo >= :x" gives "... WHERE bc20codigo >= :x AND
			// <default>". A null result from getWhere fails at trim and is wrapped below.
			String where = param.getWhere("WHERE");
			String hql = "SELECT bc20id, bc20codigo, bc20descr, bc20posse, bc20unit, bc20txunit, bc20numvalor, bc20ent, "
					   + " ab50iteminv, ab50id, ab50mps, ab50codigo, aa50descr, aa50na, ab50fcui, ab50umi, ab10codigo "
					   + " FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id INNER JOIN Ab50 ON bc201item = ab50id "
					   + " INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab10 ON ab50ncm = ab10id "
					   + where + getWherePadrao(where.trim().isEmpty() ? "WHERE" : "AND", Bc20.class) + " ORDER BY bc20codigo, ab50mps, ab50codigo";
			Query q = session.createQuery(hql);
			// The same param object that built the clause text is handed to the query before
			// execution.
			q.setParametrosWhere(param);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens no intervalo de grupos de inventário.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * No aggregate is selected, so the GROUP BY over every selected column returns each distinct
	 * combination of item, posse, ent, unit values and account code only once. The left join keeps
	 * groups that have no bc20cta, with a null ab21codigo.
	 */
	public ListResultSet findItensGroupByPosseAndEnt() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT bc201item, bc20posse, bc20ent, bc20unit, bc20numvalor, bc20txunit, ab21codigo ");
			hql.append("FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id LEFT JOIN Ab21 ON ab21id = bc20cta ");
			hql.append(getWherePadrao("WHERE", Bc20.class));
			hql.append(" GROUP BY bc201item, bc20posse, bc20ent, bc20unit, bc20numvalor, bc20txunit, ab21codigo ");
			hql.append("ORDER BY bc201item, bc20posse, bc20ent");
			Query q = session.createQuery(hql.toString());
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens agrupados por posse e entidade.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the items of a single group, with the Bc201 link id in each row. The default filter
	 * is joined with AND because the group condition already opens the WHERE clause.
	 */
	public ListResultSet findItensByGrupo(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			String hql = "SELECT bc201id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab50fcui, "
					   + "        ab50umi, ab50grupo, ab10codigo, ab10nome "
					   + " FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id INNER JOIN Ab50 ON bc201item = ab50id "
					   + " INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab10 ON ab50ncm = ab10id "
					   + " WHERE bc201grupo = :bc20id " + getWherePadrao("AND", Bc20.class) + " ORDER BY ab50mps, ab50codigo";
			Query q = session.createQuery(hql);
			q.setParametro("bc20id", id);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens do grupo informado.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findItensAgrupadosNaoInventariaveis() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT bc20codigo, bc20descr, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ab50fcui, ab50umi, ab10codigo, ab10nome ");
			hql.append(" FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id INNER JOIN Ab50 ON bc201item = ab50id INNER JOIN Aa50 ON ab50item = aa50id ");
			hql.append(" LEFT JOIN Ab10 ON ab50ncm = ab10id ");
			// Only items whose ab50inv is 0 are listed, grouped by group code.
			hql.append(" WHERE ab50inv = 0 " + getWherePadrao("AND", Bc20.class) + " ");
			hql.append(" ORDER BY bc20codigo, ab50mps, ab50codigo");
			Query q = session.createQuery(hql.toString());
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens agrupados mas não inventariáveis.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findItensAgrupadosSemNCM() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT bc20codigo, bc20descr, ab50id, ab50mps, ab50codigo, aa50na, ab50umu, ab50fcui, ab50umi, ab10codigo, ab10nome ");
			hql.append(" FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id INNER JOIN Ab50 ON bc201item = ab50id INNER JOIN Aa50 ON ab50item = aa50id ");
			hql.append(" LEFT JOIN Ab10 ON ab50ncm = ab10id ");
			// Because ab50ncm is null in every row kept here, the left join to Ab10 finds no
			// match, so ab10codigo and ab10nome always come back null.
			hql.append(" WHERE ab50ncm IS NULL " + getWherePadrao("AND", Bc20.class) + " ");
			hql.append(" ORDER BY bc20codigo, ab50mps, ab50codigo");
			Query q = session.createQuery(hql.toString());
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens agrupados mas não inventariáveis.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findItensContidosMaisQueUmGrupo() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT bc20codigo, bc20descr, ab50mps, ab50id, ab50codigo, aa50na, ab50umu, ab50fcui, ab50umi, ab10codigo, ab10nome ");
			hql.append(" FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id INNER JOIN Ab50 ON bc201item = ab50id INNER JOIN Aa50 ON ab50item = aa50id ");
			hql.append(" LEFT JOIN Ab10 ON ab50ncm = ab10id ");
			// The subquery collects the ids of items with more than one Bc201 row among the groups
			// that pass the default filter. The outer query then returns one row for each group
			// link of those items. For example, item 7 linked to groups A and B yields two rows.
			// COUNT counts link rows, so an item linked twice to the same group also qualifies.
			hql.append(" WHERE ab50id IN (SELECT bc201item FROM Bc201 INNER JOIN Bc20 ON bc201grupo = bc20id " + getWherePadrao("WHERE", Bc20.class)  + " GROUP BY bc201item HAVING COUNT(bc201item) > 1) " + getWherePadrao("AND", Bc20.class) + " ");
			hql.append(" ORDER BY ab50mps, ab50codigo, bc20codigo");
			Query q = session.createQuery(hql.toString());
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens contidos em mais que um grupo.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deleta os Itens de todos os Grupos de Inventário da família/código
	 * @throws BancoDadosException
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// The match is a case-insensitive prefix: codigo "12" becomes the pattern "12%", which
			// removes the links of groups "12", "120" and "12A". Wildcard characters inside codigo
			// keep their LIKE meaning. A null codigo fails at toUpperCase, and that failure is
			// rolled back and wrapped.
			String s = "DELETE FROM Bc201 WHERE bc201grupo IN (SELECT bc20id FROM Bc20 WHERE UPPER(bc20codigo) like :codigo " + getWherePadrao("AND", Bc20.class) + ")";
			Query q = session.createQuery(s);
			q.setParametro("codigo", codigo.toUpperCase()+"%");
			q.executeUpdate();
			commit(session);
		} catch (ConstraintException ce) {
			throw ce;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar os Itens de todos os Grupos de Inventário pertencentes ao grupo/código " + codigo, e);
		} finally {
			closeSession(session);
		}
	}

	public int deletaItensByGrupoInventario(Long bc20id, List<Long> ab50Ids) throws BancoDadosException {
		Session session = null;
		try {
			// A null group or an empty id list returns 0 before any session or transaction is
			// opened. Otherwise the count of deleted link rows is returned after commit.
			if (bc20id == null) return 0;
			if (ab50Ids == null || ab50Ids.size() == 0) return 0;
			session = openSession();
			session.beginTransaction();
			String s = "DELETE FROM Bc201 WHERE bc201grupo = :bc20id AND bc201item IN (:ab50ids)";
			Query q = session.createQuery(s);
			q.setParametro("bc20id", bc20id);
			q.setParametro("ab50ids", ab50Ids);
			int r = q.executeUpdate();
			commit(session);
			return r;
		} catch (ConstraintException ce) {
			throw ce;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar itens do grupo de inventário", e);
		} finally {
			closeSession(session);
		}
	}

}
