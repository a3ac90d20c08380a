/*
 * Same lookups for Ab732 over RootDAO: get and load by id, and findByUniqueKey by proc plus seq
 * inside a session of its own. Failures surface as BancoDadosException wrapping the cause, and
 * callers never see the raw exception.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab732;

public class Ab732DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab732.class;
	}

	public Ab732 get(Long id) {
		// Fixes validar to true, so get(null) and get(0L) both give a new empty Ab732 instead of
		// running a query.
		return this.get(id, true);
	}

	public Ab732 get(Long id, boolean validar) {
		if((id == null || id.longValue()==0L) && validar){
			return new Ab732();
		}

		try {
			return (Ab732) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * Has no null or zero guard, so any id goes straight to the inherited load.
	 */
	public Ab732 load(Long id) {
		try {
			return (Ab732) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab732", e);
		}
	}

	/**
	 * Both key parts are needed: for example, (5L, null) returns null without touching the
	 * database.
	 */
	public Ab732 findByUniqueKey(Long proc , Integer seq ) {
		if(proc == null ){
			return null;
		}

		if(seq == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery("Select * From Ab732 ab732 Where"
														+ "  ab732.ab732proc = :P0  AND"
														+ "  ab732.ab732seq = :P1 ");

			query.setCacheableQuery( true);
			query.setParametro("P0", proc); 
			query.setParametro("P1", seq); 
			
			// Named parameters P0 and P1 carry proc and seq, so the values are bound by the query
			// and never spliced into the SQL text.
			return (Ab732) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab732", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
