/*
 * Ab801 access over RootDAO: get and load by id, and findByUniqueKey on a four-part key of ent,
 * cr, cl and campovlr. Caught exceptions become BancoDadosException. The key lookup opens one
 * session, runs a single cacheable query and closes the session in finally.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab801;

public class Ab801DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab801.class;
	}

	public Ab801 get(Long id) {
		return this.get(id, true);
	}

	public Ab801 get(Long id, boolean validar) {
		// validar true with a null or zero id yields a new, empty Ab801 rather than a database
		// read.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab801();
		}

		try {
			return (Ab801) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab801 load(Long id) {
		try {
			return (Ab801) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab801", e);
		}
	}

	/**
	 * Every one of the four key parts is required. For example, (1L, 2L, 3L, null) returns null
	 * without a query.
	 */
	public Ab801 findByUniqueKey(Long ent , Long cr , Long cl , Integer campovlr ) {
		if(ent == null ){
			return null;
		}

		if(cr == null ){
			return null;
		}

		if(cl == null ){
			return null;
		}

		if(campovlr == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			// The four conditions are joined by AND, so a row matches only when ent, cr, cl and
			// campovlr all agree.
			Query query = session.createQuery("Select * From Ab801 ab801 Where"
														+ "  ab801.ab801ent = :P0  AND"
														+ "  ab801.ab801cr = :P1  AND"
														+ "  ab801.ab801cl = :P2  AND"
														+ "  ab801.ab801campovlr = :P3 ");

			// P0 to P3 are bound in the same order as the arguments.
			query.setCacheableQuery( true);
			query.setParametro("P0", ent); 
			query.setParametro("P1", cr); 
			query.setParametro("P2", cl); 
			query.setParametro("P3", campovlr); 
			
			return (Ab801) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab801", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
