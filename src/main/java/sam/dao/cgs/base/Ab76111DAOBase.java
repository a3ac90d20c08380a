/*
 * Ab76111 access over RootDAO: get and load by id, and findByUniqueKey on the comp and alt pair.
 * Database errors become BancoDadosException. The key lookup manages its session's lifetime within
 * the call.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab76111;

public class Ab76111DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab76111.class;
	}

	public Ab76111 get(Long id) {
		return this.get(id, true);
	}

	public Ab76111 get(Long id, boolean validar) {
		// With validar true, a null or zero id returns a blank Ab76111. Pass false to have even 0
		// looked up.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab76111();
		}

		try {
			return (Ab76111) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab76111 load(Long id) {
		try {
			return (Ab76111) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab76111", e);
		}
	}

	public Ab76111 findByUniqueKey(Long comp , Long alt ) {
		// Both comp and alt must be non-null; either one missing returns null with no session
		// opened.
		if(comp == null ){
			return null;
		}

		if(alt == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			Query query = session.createQuery("Select * From Ab76111 ab76111 Where"
														+ "  ab76111.ab76111comp = :P0  AND"
														+ "  ab76111.ab76111alt = :P1 ");

			// The query is flagged cacheable before its parameters are bound. P0 takes comp and P1
			// takes alt.
			query.setCacheableQuery( true);
			query.setParametro("P0", comp); 
			query.setParametro("P1", alt); 
			
			return (Ab76111) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab76111", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
