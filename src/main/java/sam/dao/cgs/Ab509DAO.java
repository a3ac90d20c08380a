/*
 * Looks up one Ab509 row for an item under three distinct filter combinations and bulk-rewrites
 * ab509espec from one value to another. The three lookups differ only in the ab509entsce value
 * they require and whether ab509ent must be null or equal a given id. Each method opens its own
 * session, wraps any failure in a BancoDadosException with its own message, and closes the session
 * in finally, so calls share no state.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab509DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab509;

public class Ab509DAO extends Ab509DAOBase {

	/**
	 * Requires ab509entsce 2 and a null ab509ent; setMaxResults(1) limits the result to one row
	 * even if several match.
	 */
	public Ab509 findBySemEntidade(Long idItem) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT * FROM Ab509 WHERE ab509item = :ab50id AND ab509entsce = 2 AND ab509ent IS NULL");
			consulta.setParametro("ab50id", idItem);
			consulta.setMaxResults(1);

			return (Ab509) consulta.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter especificação para SCQ sem entidade.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Same shape as findBySemEntidade, but requires ab509entsce 0 and an exact ab509ent match with
	 * idEntidade.
	 */
	public Ab509 findByComEntidadeExclusiva(Long idItem, Long idEntidade) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT * FROM Ab509 WHERE ab509item = :ab50id AND ab509entsce = 0 AND ab509ent = :ab80id");
			consulta.setParametro("ab50id", idItem);
			consulta.setParametro("ab80id", idEntidade);
			consulta.setMaxResults(1);

			return (Ab509) consulta.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter especificação para SCQ com entidade exclusiva.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Differs from findBySemEntidade only in requiring ab509entsce 1 instead of 2.
	 */
	public Ab509 findByComEntidadeGenerica(Long idItem) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT * FROM Ab509 WHERE ab509item = :ab50id AND ab509entsce = 1 AND ab509ent IS NULL");
			consulta.setParametro("ab50id", idItem);
			consulta.setMaxResults(1);

			return (Ab509) consulta.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter especificação para SCQ com entidade genérica.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	/**
	 * Repoints every row whose ab509espec is idOrigem to idDestino in one statement. Commit runs
	 * only after executeUpdate returns, and any exception triggers a rollback before being
	 * rethrown wrapped.
	 */
	public void updateAlteraEspecOrigemDestino(Long idOrigem, Long idDestino) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("UPDATE Ab509 SET ab509espec = :aa29idDestino WHERE ab509espec = :aa29idOrigem ");
			consulta.setParametro("aa29idOrigem", idOrigem);
			consulta.setParametro("aa29idDestino", idDestino);
			consulta.executeUpdate();
			RootDAO.commit(s);
		} catch (Exception e) {
			RootDAO.rollback(s);
			throw new BancoDadosException("Erro ao alterar especificações origem/destino.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
