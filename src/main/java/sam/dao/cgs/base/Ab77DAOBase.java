/*
 * Ab77 access on RootDAO: get and load by id, and findByUniqueKey matching codigo without regard
 * to case, with the getWhereEmpresa("AND") text appended. Database errors surface as
 * BancoDadosException wrapping the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab77;

public class Ab77DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab77.class;
	}

	public Ab77 get(Long id) {
		return this.get(id, true);
	}

	public Ab77 get(Long id, boolean validar) {
		// If validar is true and the id is null or 0, a blank Ab77 comes back without a query.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab77();
		}

		try {
			return (Ab77) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab77 load(Long id) {
		try {
			return (Ab77) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab77", e);
		}
	}

	/**
	 * Only a null codigo short-circuits; any other string, even an empty one, is queried.
	 */
	public Ab77 findByUniqueKey(String codigo) {
		if(codigo == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			// Both the column and the argument are passed through UPPER, so "x1" and "X1" find the
			// same row.
			Query query = session.createQuery("Select * From Ab77 ab77 Where" 
													+ "  UPPER(ab77.ab77codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));

			query.setCacheableQuery( true);
			query.setParametro("P0", codigo); 
			
			return (Ab77) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab77", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
