/*
 * Ab803 access on RootDAO: get and load by id, and findByUniqueKey on the ent and crititem pair.
 * Failures are rethrown as BancoDadosException carrying the cause, and the key lookup always
 * closes the session it opened.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab803;

public class Ab803DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab803.class;
	}

	public Ab803 get(Long id) {
		return this.get(id, true);
	}

	public Ab803 get(Long id, boolean validar) {
		// Returns new Ab803() for a null or zero id when validar is true, so get(null) never
		// queries.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab803();
		}

		try {
			return (Ab803) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab803 load(Long id) {
		try {
			return (Ab803) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab803", e);
		}
	}

	/**
	 * A null ent or crititem returns null before any session work.
	 */
	public Ab803 findByUniqueKey(Long ent , Long crititem ) {
		if(ent == null ){
			return null;
		}

		if(crititem == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery("Select * From Ab803 ab803 Where"
														+ "  ab803.ab803ent = :P0  AND"
														+ "  ab803.ab803crititem = :P1 ");

			query.setCacheableQuery( true);
			query.setParametro("P0", ent); 
			query.setParametro("P1", crititem); 
			
			// The result of getUniqueResult is cast to Ab803. An exception from the call or the
			// cast is rewrapped by the catch below.
			return (Ab803) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab803", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
