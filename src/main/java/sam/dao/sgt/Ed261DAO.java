package sam.dao.sgt;

import sam.dao.kernel.RootDAO;
import sam.dao.sgt.base.Ed261DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.vo.sgt.Ed26;

/**
 * Data access object para a tabela <b>Ed261</b> - itens da apuração do ICMS ST.
 * */
public class Ed261DAO extends Ed261DAOBase {

	/**
	 * Exclui os itens das apurações do ICMS ST por mês e ano.
	 * 
	 * @param mes - Mês da apuração a ser excluída.
	 * @param ano - Ano da apuração a ser excluída.
	 * @throws BancoDadosException - Caso ocorra erro ao realizar a consulta e exclusão no banco de dados.
	 * */
	public void deleteApuracoesPorMesAno(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The DELETE runs in an explicit transaction, so a failure rolls back and nothing is
			// partly removed.
			session.beginTransaction();
			// The subquery applies the Ed26 standard filter, so only items of apurações visible to
			// the current context for that month and year are deleted. The Ed26 headers themselves
			// are kept.
			Query query = session.createQuery("DELETE FROM Ed261 WHERE ed261apur IN (SELECT ed26id FROM Ed26 WHERE"
					+ " ed26mes = :mes AND ed26ano = :ano " + this.getWherePadrao("AND", Ed26.class) + ")");
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			// The rollback runs before the exception is wrapped; the session is still closed in
			// the finally block.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir apuração do ICMS ST por mês e ano.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
