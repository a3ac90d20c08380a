/*
 * Ab733 access on RootDAO: id-based get and load, plus findByUniqueKey over the proc and user
 * columns. Each failing call is rethrown as BancoDadosException. The key lookup opens and closes
 * its own session around one cacheable query.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab733;

public class Ab733DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab733.class;
	}

	public Ab733 get(Long id) {
		return this.get(id, true);
	}

	public Ab733 get(Long id, boolean validar) {
		// A null or zero id with validar set yields a new Ab733 and skips getObject entirely.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab733();
		}

		try {
			return (Ab733) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab733 load(Long id) {
		try {
			return (Ab733) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab733", e);
		}
	}

	/**
	 * Unlike its neighbours, the second key part is a Long user, not an Integer seq. Null in
	 * either part returns null early.
	 */
	public Ab733 findByUniqueKey(Long proc , Long user ) {
		if(proc == null ){
			return null;
		}

		if(user == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery("Select * From Ab733 ab733 Where"
														+ "  ab733.ab733proc = :P0  AND"
														+ "  ab733.ab733user = :P1 ");

			query.setCacheableQuery( true);
			query.setParametro("P0", proc); 
			query.setParametro("P1", user); 
			
			return (Ab733) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab733", e);
		}
		finally {
			// Closing in finally releases the session even when the query or the cast throws.
			this.closeSession(session);
		}

	}

}
