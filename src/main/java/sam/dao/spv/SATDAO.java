/*
 * Takes a row lock on the SAT rows matching an access number inside a transaction, then commits. A
 * failure rolls back and is rethrown as BancoDadosException.
 */
package sam.dao.spv;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class SATDAO extends RootDAO{

	@SuppressWarnings("rawtypes")
	@Override
	protected Class getReferenceClass() {
		return null;
	}

	public void lockSAT(Integer acessoSAT) throws BancoDadosException {
        Session session = null;
        try {                                                
             session = openSession();
             session.beginTransaction();
             // FOR UPDATE locks the matching rows for the rest of the transaction, and the rows it
             // returns are discarded.
             Query query = session.createQuery("SELECT * FROM SAT WHERE SAT = :acessoSAT FOR UPDATE");             
             query.setParametro("acessoSAT", acessoSAT);
             query.getListResultSet();
             // The update writes the same value back. With version increment turned off, the row
             // content is left unchanged.
             query = session.createQuery("UPDATE SAT SET SAT = :acessoSAT WHERE SAT = :acessoSAT");             
             query.setParametro("acessoSAT", acessoSAT);    
             query.setIncrementaVersaoNoUpdate(false);
             query.executeUpdate();             
             commit(session);
        } catch (Exception e) {
             // Rollback ends the transaction on failure before the exception is wrapped.
             rollback(session);
             throw new BancoDadosException("Erro ao efetuar LOCK para o SAT.", e);
        } finally {
             RootDAO.closeSession(session);
        }
	}
}
