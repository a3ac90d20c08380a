package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.sce.Bc02;

/**
 * Deletions here are keyed by ea02idret, which the subqueries match against bc02id, the id of a
 * Bc02 stock entry.
 */
public class Ea02DAO extends Ea02DAOBase {

	/*================================================
	 * 			  		  delete
	  ================================================*/

	/**
	 * Apaga localizadores de estoque movimentado no retorno de saída.
	 * @param idLctoEstoque ID do lancto de estoque retornado em uma saída 
	 * @throws BancoDadosException - Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public void deleteByIdLctoEstoque(final Long idLctoEstoque) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Each delete runs in its own transaction. Any exception rolls it back and is rethrown
			// as BancoDadosException, so nothing is committed on failure.
			session.beginTransaction();

			final StringBuilder sql = new StringBuilder();

			// The placeholder is named idBc02 although the argument is idLctoEstoque; the name
			// must match the key used in setParametro.
			sql.append("DELETE FROM Ea02 WHERE ea02idret = :idBc02 ");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("idBc02", idLctoEstoque);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros que identificam estoque movimentado no retorno de sa\u00edda.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	

	/**
	 * Apaga registros Ea02 do lancto de estoque daquele item com data menor ou igual a informada.
	 * @param idItem ID do item.
	 * @param dataLctoEstoque Data do lancto de estoque
	 * @throws BancoDadosException - Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public void deleteByLctosEstoqueByItemANDDataMenorIgual(final Long idItem, final Date dataLctoEstoque) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
	
			final StringBuilder sql = new StringBuilder();
	
			// The date bound is inclusive (<=), so entries on the given date are also deleted.
			sql.append("DELETE FROM Ea02 WHERE ea02idret IN (SELECT bc02id FROM Bc02 WHERE bc02item = :idItem AND bc02data <= :data ");
			// The standard filter goes inside the subquery, before its closing parenthesis, so it
			// restricts Bc02 rows, not Ea02 rows.
			sql.append(getWherePadrao("AND",  Bc02.class)+")");
			
			final Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			query.setParametro("data", dataLctoEstoque);
			query.executeUpdate();
	
			RootDAO.commit(session);
		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros que tenham lctos no estoque do item informado com data menor ou igual a informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Apaga registros que tenham lctos no estoque dos itens informados.
	 * @param bc02ids Lista de IDs dos lctos.
	 * @throws BancoDadosException - Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public void deleteByLctosEstoque(final List<Long> bc02ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
	
			final StringBuilder sql = new StringBuilder();
	
			// The whole list is bound to a single IN parameter, so all matching Ea02 rows go in
			// one statement and one commit.
			sql.append("DELETE FROM Ea02 WHERE ea02idret IN (:bc02ids)");
			
			final Query query = session.createQuery(sql.toString());
			query.setParametro("bc02ids", bc02ids);
			query.executeUpdate();
	
			RootDAO.commit(session);
		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros que tenham lctos no estoque dos itens informados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
