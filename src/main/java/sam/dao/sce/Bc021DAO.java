/*
 * Data access for Bc021 rows, keyed by the lançamento id in bc021lct. It reads task data reached
 * through the row's field, deletes rows for a list of lançamentos, and groups field values by
 * lançamento and field. Each method uses its own session, closed in finally, and wraps failures in
 * BancoDadosException.
 */
package sam.dao.sce;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc021DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Bc021DAO extends Bc021DAOBase {

	public ListResultSet findDadosEspecificacao(Long idBc02) {
		Session session = null;
		try {
			session = openSession();			
			// Follows bc021campo to Aa291 and then aa291tarefa to Aa29 to return the Aa29 columns.
			// With setMaxResults(1) only one row comes back, even when several fields of the
			// lançamento lead to tasks.
			Query query = session.createQuery("SELECT aa29id, aa29idm, aa29tarefa FROM Bc021 INNER JOIN Aa291 ON bc021campo = aa291id INNER JOIN Aa29 ON aa291tarefa = aa29id WHERE bc021lct = :idBc02");
			query.setParametro("idBc02", idBc02);
			query.setMaxResults(1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter dados de especificação.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta os lançamentos pelos ids informados.
	 * 
	 * @param bc02ids
	 * @throws BancoDadosException
	 */
	public void deleteLancamentosByIds(List<Long> bc02ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Deletes rows for all listed lançamento ids in one statement, committing on success
			// and rolling back before rethrowing on failure.
			Query query = session.createQuery("DELETE FROM Bc021 WHERE bc021lct IN (:bc02ids)");
			query.setParametro("bc02ids", bc02ids);
			query.executeUpdate();			

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos por ids.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza os valores das especificações do lançamento do estoque informado,
	 * agrupados por lançamento e campo.
	 * 
	 * @param idBc02
	 * @return
	 * @throws BancoDadosException
	 */
	public Map<Long, Map<Long, String>> findIdCampoAndValorByBc02ids(Long idBc02) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					" SELECT bc021lct, bc021campo, bc021valor" + 
					" FROM Bc021 " + 
					" WHERE bc021lct = :idbc02" +
					" ORDER BY bc021lct, bc021campo");
			query.setParametro("idbc02", idBc02);
			
			ListResultSet listResultSet = query.getListResultSet();
			
			// Returns null rather than an empty map when the lançamento has no rows, so callers
			// must check for null.
			if (listResultSet.size() == 0) {
				return null;
			}
			// The outer key is bc021lct and the inner map goes from bc021campo to bc021valor.
			// Since the query filters on one id, the outer map holds one entry. For example, rows
			// (5,1,"A") and (5,2,"B") give {5={1="A", 2="B"}}.
			Map<Long, Map<Long, String>> valoresPorLancamento = new HashMap<>();
			for (int i = 0; i < listResultSet.size(); i++) {
				Map<Long, String> valoresPorCampo = valoresPorLancamento.get(listResultSet.getLong(i, "bc021lct"));
				if (valoresPorCampo == null) {
					valoresPorCampo = new HashMap<>();
					valoresPorLancamento.put(listResultSet.getLong(i, "bc021lct"), valoresPorCampo);
				}
				// A field repeated for the same lançamento keeps the value from the last row read.
				valoresPorCampo.put(listResultSet.getLong(i, "bc021campo"), listResultSet.getString(i, "bc021valor"));
			}
			return valoresPorLancamento;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os valores das especificações dos lançamentos do estoque", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
