/*
 * Reads and deletes Eb101 rows, which link Ab21 accounts (eb101cta) to Eb10 groupings
 * (eb101agrup). Both methods return early on a null argument and pass Eb10.class to
 * getWherePadrao.
 */
package sam.dao.sgc;

import sam.dao.sgc.base.Eb101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.exception.ConstraintException;
import sam.vo.sgc.Eb10;

public class Eb101DAO extends Eb101DAOBase {

	/**
	 * Returns the link id with the account id, code and name for one grouping, ordered by account
	 * code. A null id gives null, not an empty result.
	 */
	public ListResultSet findByAgrupamentoOrderByPlanoDeContas(Long idAgrupamento) throws BancoDadosException {
		if (idAgrupamento == null)
			return null;
		Session session = null;
		try {
			session = openSession();
			final Query query =
				session.createQuery("SELECT eb101id, ab21id, ab21codigo, ab21nome FROM Eb101 " +
						"INNER JOIN Ab21 ON eb101cta = ab21id " +
						"INNER JOIN Eb10 ON eb10id = eb101agrup " +
						"WHERE eb101agrup = :idAgrupamento " +
						getWherePadrao("AND", Eb10.class) + " ORDER BY ab21codigo");
			query.setParametro("idAgrupamento", idAgrupamento);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar contas por agrupamento.", e);
		} finally {
			if (session != null)
				closeSession(session);
		}
	}

	/**
	 * Deletes the links of every grouping whose upper-cased code starts with the argument, so "ab"
	 * matches AB, AB01 and ABX. A ConstraintException propagates unchanged, while other errors are
	 * rolled back and wrapped.
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {
		if (codigo == null)
			return;
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			final Query query =
				session.createQuery("DELETE FROM Eb101 WHERE eb101agrup IN (SELECT eb10id FROM Eb10 WHERE UPPER(eb10codigo) LIKE :codigo" +
						getWherePadrao("AND", Eb10.class) + ")");
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao excluir família de Agrupamento de Contas do código " + codigo + ".", e);
		} finally {
			closeSession(session);
		}
	}

}
