/*
 * Reads Be03 rows for an Ab25 record (be03bem) or a Be25 record (be03os). It returns totals and
 * entities for rows with no be03os up to a date, rows linked to one Be25, and an unexecuted query
 * over a date range joined to Ab25 and Be25. Errors in the executed lookups become
 * BancoDadosException.
 */
package sam.dao.smr;

import java.util.Date;
import java.util.List;

import sam.dao.smr.base.Be03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be03;

public class Be03DAO extends Be03DAOBase {

	public ListResultSet somaMedicoesByBem(Long ab25id, Date dataFiltro) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only rows with no be03os and a be03data on or before dataFiltro are summed, giving
			// one row with columns med0 to med4. In standard SQL a sum over no rows is NULL, not
			// zero.
			String sql = "SELECT SUM(be03med0) as med0, SUM(be03med1) as med1, SUM(be03med2) as med2, SUM(be03med3) as med3, SUM(be03med4) as med4 FROM Be03 WHERE be03bem = :ab25id AND be03os IS NULL AND be03data <= :dataLimite " + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			query.setParametro("ab25id", ab25id);
			query.setParametro("dataLimite", dataFiltro);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as medições do bem.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	public List<Be03> findMedicoesByBem(Long ab25id, Date dataFiltro) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// This uses the same filter as somaMedicoesByBem, so the listed rows are exactly the
			// ones summed there.
			String sql = "SELECT * FROM Be03 WHERE be03bem = :ab25id AND be03os IS NULL AND be03data <= :dataLimite " + getWherePadrao("AND");
			Query query = session.createQuery(sql);
			query.setParametro("ab25id", ab25id);
			query.setParametro("dataLimite", dataFiltro);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as medições do bem.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	public List<Be03> findMedicoesByOS(Long be25id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// No getWherePadrao clause is added here, so only be03os restricts the rows.
			Query query = session.createQuery("SELECT * FROM Be03 WHERE be03os = :be25id ");
			query.setParametro("be25id", be25id);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar medições lincados à O.S..", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	public Query findMedicoesByBemAndPeriodo(ParametrosWhere where, Date dataIni, Date dataFin, int ordem){
		Session session = null;
		try {
			session = openSession();
			// ordem 0 sorts by ab25codigo then be03data; any other value, such as 1, sorts by date
			// first.
			String ordenacao = ordem == 0 ? "ab25codigo, be03data" : "be03data, ab25codigo";
			// The LEFT JOIN keeps rows that have no Be25, and BETWEEN includes both dataIni and
			// dataFin.
			Query query = session.createQuery("SELECT * FROM Be03 INNER JOIN Ab25 ON ab25id = be03bem LEFT JOIN Be25 ON be25id = be03os WHERE be03data BETWEEN :dataIni AND :dataFin " + where.getWhere("AND") + getWherePadrao("AND")+" ORDER BY "+ordenacao);
			query.setParametrosWhere(where);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			return query;
		}
		finally {
			closeSession(session);
		}
	}	
	
}
