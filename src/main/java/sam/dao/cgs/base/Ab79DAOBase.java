/*
 * Ab79 access on RootDAO: get and load by id, and findByUniqueKey on codigo with case-insensitive
 * matching plus the getWhereEmpresa("AND") text. Each failure is rethrown as BancoDadosException,
 * and the lookup closes its session in finally.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab79;

public class Ab79DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab79.class;
	}

	public Ab79 get(Long id) {
		return this.get(id, true);
	}

	public Ab79 get(Long id, boolean validar) {
		// A null or zero id with validar true returns new Ab79() instead of calling getObject.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab79();
		}

		try {
			return (Ab79) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab79 load(Long id) {
		try {
			return (Ab79) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab79", e);
		}
	}

	/**
	 * Returns null immediately for a null codigo, with no session opened.
	 */
	public Ab79 findByUniqueKey(String codigo) {
		if(codigo == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			// UPPER on both sides means "ab" equals a stored "AB". The text from
			// getWhereEmpresa("AND") comes after the trailing space.
			Query query = session.createQuery("Select * From Ab79 ab79 Where" 
													+ "  UPPER(ab79.ab79codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));

			query.setCacheableQuery( true);
			query.setParametro("P0", codigo); 
			
			return (Ab79) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab79", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
