/*
 * Ab761 access on RootDAO: get and load by id, and findByUniqueKey on a three-part key of seq,
 * comp and proc. Failures come back as BancoDadosException. The key lookup holds one session for
 * the single query and releases it in finally.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab761;

public class Ab761DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab761.class;
	}

	public Ab761 get(Long id) {
		return this.get(id, true);
	}

	public Ab761 get(Long id, boolean validar) {
		// A null or zero id with validar true makes a new Ab761 and skips the inherited getObject.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab761();
		}

		try {
			return (Ab761) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab761 load(Long id) {
		try {
			return (Ab761) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab761", e);
		}
	}

	/**
	 * The argument order seq, comp, proc matches P0, P1 and P2 below. Swapping comp and proc at a
	 * call site compiles, because both are Long, but binds them to the wrong columns.
	 */
	public Ab761 findByUniqueKey(Integer seq , Long comp , Long proc ) {
		if(seq == null ){
			return null;
		}
		if(comp == null ){
			return null;
		}
		if(proc == null ){
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			// All three columns must match together. A null in any part was already turned into a
			// null result above.
			Query query = session.createQuery("Select * From Ab761 ab761 Where"
														+ "  ab761.ab761seq = :P0  AND"
														+ "  ab761.ab761comp = :P1  AND"
														+ "  ab761.ab761proc = :P2 ");

			query.setCacheableQuery( true);
			query.setParametro("P0", seq); 
			query.setParametro("P1", comp); 
			query.setParametro("P2", proc); 
			return (Ab761) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab761", e);
		}
		finally {
			// Runs after both the return and the catch, so the session is released before the
			// result or exception leaves the method.
			this.closeSession(session);
		}
	}
	
}
