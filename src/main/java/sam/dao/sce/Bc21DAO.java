/*
 * Queries and deletes inventory positions (Bc21) for a given year and month. Each row is tied to a
 * group through bc21grupo and to an item through bc21item. Each method opens its own session and
 * closes it in finally. Several methods combine a caller-supplied ParametrosWhere clause with the
 * getWherePadrao filter, and bind ano and mes as named parameters.
 */
package sam.dao.sce;

import java.util.List;

import sam.dao.sce.base.Bc21DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc21;

public class Bc21DAO extends Bc21DAOBase {

	public ListResultSet findAllItensBetweenGrupoAndAnoAndMes(ParametrosWhere param, Integer ano, Integer mes, boolean ordPorMps, boolean ordPorItemNa) throws BancoDadosException {
		Session session = null;
		try {
			// ordPorMps takes precedence over ordPorItemNa. For example, with false and true the
			// query sorts by "bc20codigo, aa50na"; with both false it sorts by "bc20codigo,
			// aa50descr".
			String campoItemDescrOrder = null;
			if (ordPorMps) {
				campoItemDescrOrder = "ab50mps, ab50codigo";
			} else {
				if (ordPorItemNa) {
					campoItemDescrOrder = "aa50na";
				} else {
					campoItemDescrOrder = "aa50descr";
				}
			}
			session = openSession();
			String hql = "SELECT bc20codigo, bc20descr, ab50mps, ab50codigo, aa50descr, aa50na, bc21unid, bc21ncm, bc21qtd, bc21unit, bc21total "
					   + "FROM Bc21 INNER JOIN Bc20 ON bc21grupo = bc20id INNER JOIN Ab50 ON bc21item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
					   + "WHERE bc21ano = :ano AND bc21mes = :mes " + param.getWhere("AND") + getWherePadrao("AND") + " ORDER BY bc20codigo, " + campoItemDescrOrder;
			Query q = session.createQuery(hql);
			q.setParametrosWhere(param);
			q.setParametro("ano", ano);
			q.setParametro("mes", mes);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens por ano e mês e no intervalo de grupos de inventário.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Loads every Bc21 row of the month as an entity, ordered by the joined item's ab50mps and
	 * code.
	 */
	public List<Bc21> findAllItensByAnoAndMes(Integer ano, Integer mes) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Bc21 INNER JOIN Ab50 ON ab50id = bc21item WHERE bc21ano = :ano AND bc21mes = :mes " + getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo");
			q.setParametro("ano", ano);
			q.setParametro("mes", mes);
			return q.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens do inventário por ano e mês.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Bc21> findAllItensByAnoAndMesByClass(Integer ano, Integer mes) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Bc21 INNER JOIN Ab50 ON ab50id = bc21item WHERE bc21ano = :ano AND bc21mes = :mes " +
					"AND ab50class IN (:class) " + getWherePadrao("AND") + " ORDER BY ab50class, ab50mps, ab50codigo");

			q.setParametro("ano", ano);
			q.setParametro("mes", mes);
			// The class codes are bound as one array into the IN list. The ByClass variant then
			// orders rows by class first.
			q.setParametro("class", new String[] {"00", "01", "02", "03", "04", "05", "10"});
			return q.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os itens do inventário por ano e mês.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Totals bc21total per account reached through bc20cta. The inner join to Ab21 leaves out
	 * groups that have no account. Named parameters are bound by name, so binding ano and mes
	 * before param has no effect on the result.
	 */
	public ListResultSet findContasAndSaldos(Integer ano, Integer mes, ParametrosWhere param) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder hql = new StringBuilder();
			hql.append("SELECT ab21id, ab21codigo, ab21nome, SUM(bc21total) as saldo  ");
			hql.append("FROM Bc21 INNER JOIN Bc20 ON bc20id = bc21grupo INNER JOIN Ab21 ON ab21id = bc20cta ");
			hql.append("WHERE bc21ano = :ano AND bc21mes = :mes " + param.getWhere("AND") + getWherePadrao("AND") + " ");
			hql.append(" GROUP BY ab21id, ab21codigo, ab21nome ");
			hql.append(" ORDER BY ab21codigo");
			Query q = session.createQuery(hql.toString());
			q.setParametro("ano", ano);
			q.setParametro("mes", mes);
			q.setParametrosWhere(param);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar saldos das contas do inventário.", e);
		} finally {
			closeSession(session);
		}
	}

	public void deleteByAnoANdMesBetweenGrupo(Integer ano, Integer mes, ParametrosWhere param) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			StringBuilder hql = new StringBuilder();
			// The group range from param and the Bc20 default filter apply inside the subquery,
			// choosing WHERE or AND by the same blank test used in Bc201DAO. The trailing
			// getWherePadrao("AND") applies to Bc21 itself. There is no ConstraintException
			// branch, so every failure is rolled back and wrapped.
			hql.append("DELETE FROM Bc21 WHERE bc21ano = :ano AND bc21mes = :mes AND bc21grupo IN (SELECT bc20id FROM Bc20 " + param.getWhere("WHERE") + getWherePadrao(param.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Bc20.class) + ") " + getWherePadrao("AND"));
			Query q = session.createQuery(hql.toString());
			q.setParametro("ano", ano);
			q.setParametro("mes", mes);
			q.setParametrosWhere(param);
			q.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao excluir registros de inventário por ano, mês e intervalo de grupos.", e);
		} finally {
			closeSession(session);
		}
	}

}
