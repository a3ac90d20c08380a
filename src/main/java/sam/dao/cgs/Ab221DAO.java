/*
 * Deletes the Ab221 items linked to Ab22 records whose code starts with a given prefix, in one
 * transaction on a session that is opened and closed within the call.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab221DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.exception.ConstraintException;
import cadastro.Ab22;

public class Ab221DAO extends Ab221DAOBase {



	/**
	 * Exclui itens de rateio pela familia do codigo informado.
	 * 
	 * @param codigo
	 * @throws BancoDadosException
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab221 " +
					"WHERE ab221rateio IN (SELECT ab22id FROM Ab22 " +
					"WHERE UPPER(ab22codigo) like :codigo" +
					getWherePadrao("AND", Ab22.class) + ")");
			// Upper-casing matches UPPER(ab22codigo). A null codigo throws here, inside the try,
			// so the transaction is rolled back and the error is wrapped.
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			commit(session);
		} catch (ConstraintException e) {
			throw e;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException(
					"Erro ao deletar família do código " + codigo, e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

}
