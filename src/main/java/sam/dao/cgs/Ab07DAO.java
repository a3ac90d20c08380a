package sam.dao.cgs;

import sam.dao.cgs.base.Ab07DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Ab07DAO extends Ab07DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab07DAO() {
	}

	/**
	 * Altera id da Espec em determinado ab07espec passando id origem e id destino
	 *
	 * @param pOrigem
	 * id origem
	 * @param pDestino
	 * id destino
	 */
	public void updateAlteraEspecOrigemDestino(Long pOrigem, Long pDestino) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Moves every Ab07 row from the origin spec to the destination in one statement,
			// committed here. Zero matching rows is not an error.
			Query query = session.createQuery("UPDATE Ab07 SET ab07espec = :aa29idDestino WHERE ab07espec = :aa29idOrigem ");
			query.setParametro("aa29idOrigem", pOrigem);
			query.setParametro("aa29idDestino", pDestino);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			// Any failure is rolled back before it is rethrown, so no partial update is kept.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao alterar especificações origem/destino.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
