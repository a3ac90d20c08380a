/*
 * Data access for Bc01 rows: a lookup of at most one row by a fixed set of fields, and a
 * transactional bulk delete by date. Each method opens its own session and closes it in finally,
 * even on failure, and wraps any exception in BancoDadosException.
 */
package sam.dao.sce;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc01;

public class Bc01DAO extends Bc01DAOBase {

	public Bc01 findByItemDataStatusLocalLoteSerieNumeroTipoEntidade(Long item, Long status, Long local, String lote, String serie, Integer numero, Long tipo, Long entidade, Date data) {
		// Returns null without querying when any of item, status, local, lote, serie or numero is
		// null; tipo and entidade may be null, and data is not checked.
		if (item == null) {
			return null;
		}
		if (status == null) {
			return null;
		}
		if (local == null) {
			return null;
		}
		if (lote == null) {
			return null;
		}
		if (serie == null) {
			return null;
		}
		if (numero == null) {
			return null;
		}
		Session session = null;
		try {
			// A null tipo or entidade becomes an IS NULL test because an equality with null
			// matches no row in SQL. In that case P6 or P7 is absent from the query, which is why
			// each is only bound when non-null below.
			String filtroTipo = tipo == null ? " AND bc01.bc01tipo IS NULL " : " AND bc01.bc01tipo = :P6 ";
			String filtroEntidade = entidade == null ? " AND bc01.bc01ent IS NULL " : " AND bc01.bc01ent = :P7 ";
			session = openSession();
			// Lote and serie are compared case-insensitively by applying UPPER to both sides, and
			// the clause from getWhereEmpresa is appended after the date filter.
			Query query = session.createQuery("Select * From Bc01 bc01 Where  bc01.bc01item = :P0  AND  bc01.bc01stat = :P1  AND  bc01.bc01local = :P2  AND  UPPER(bc01.bc01lote) = UPPER(:P3)  AND  UPPER(bc01.bc01serie) = UPPER(:P4)  AND  bc01.bc01num = :P5 " + filtroTipo + filtroEntidade + " AND bc01.bc01data = :P8 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", item);
			query.setParametro("P1", status);
			query.setParametro("P2", local);
			query.setParametro("P3", lote);
			query.setParametro("P4", serie);
			query.setParametro("P5", numero);
			if (tipo != null) {
				query.setParametro("P6", tipo);
			}

			if (entidade != null) {
				query.setParametro("P7", entidade);
			}
			query.setParametro("P8", data);

			// Limits the result to one row before getUniqueResult, so the query asks for a single
			// match only.
			query.setMaxResults(1);
			return (Bc01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por item, status, local, lote, série, tipo, número, entidade e data", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta os saldos de inventário com data menor ou igual à informada.
	 * 
	 * @param data
	 * @throws BancoDadosException
	 */
	public void deleteSaldosInventarioMenorIgualData(Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs inside a transaction that is committed on success and rolled back in
			// the catch before the exception is rethrown.
			session.beginTransaction();

			// Removes every row dated on or before data, within the clause from getWherePadrao; an
			// equal date is included because of the <= comparison.
			Query query = session.createQuery("DELETE FROM Bc01 WHERE bc01data <= :data " + getWherePadrao("AND"));
			query.setParametro("data", data);
			query.executeUpdate();			

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar saldos de inventário menor ou igual a data informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
