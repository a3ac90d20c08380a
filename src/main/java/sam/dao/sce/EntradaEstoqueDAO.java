/*
 * Reads and marks rows of the balanca table through plain queries, without a mapped entity class.
 * findLancamentosNaoProcessados returns the rows whose flag is 0. updateAlteraFlag sets a single
 * row's flag to 1, so a marked row drops out of later reads.
 */
package sam.dao.sce;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class EntradaEstoqueDAO extends RootDAO {

	/**
	 * Returns null because the methods below build their own queries on balanca instead of working
	 * through a reference entity.
	 */
	@Override
	public Class getReferenceClass() {
		return null;
	}

	public ListResultSet findLancamentosNaoProcessados() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT id, conteudo FROM balanca WHERE flag = 0");
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos não processados (balanca).", e);
		} finally {
			closeSession(session);
		}
	}

	public void updateAlteraFlag(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query q = session.createQuery("UPDATE balanca SET flag = 1 WHERE id = :idLcto ");
			q.setParametro("idLcto", id);
			// The update runs with the query's version increment turned off.
			q.setIncrementaVersaoNoUpdate(false);
			q.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao alterar flag da tabela de lançamentos (balanca).", e);
		} finally {
			closeSession(session);
		}
	}

}
