/*
 * Ab73 access on RootDAO: get and load by id, and findByUniqueKey by codigo compared without
 * regard to case. The text returned by getWhereEmpresa("AND") is appended to that query. Errors
 * are rethrown as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab73;

public class Ab73DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab73.class;
	}

	public Ab73 get(Long id) {
		return this.get(id, true);
	}

	public Ab73 get(Long id, boolean validar) {
		// validar true turns a null or zero id into a new, unsaved Ab73 rather than a database
		// call.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab73();
		}

		try {
			return (Ab73) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab73 load(Long id) {
		try {
			return (Ab73) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab73", e);
		}
	}

	public Ab73 findByUniqueKey(String codigo) {
		// Only null is rejected; an empty codigo still runs the query.
		if(codigo == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			// UPPER on both sides makes "abc" match a stored "ABC". The trailing space keeps the
			// appended getWhereEmpresa text apart from the parameter.
			Query query = session.createQuery("Select * From Ab73 ab73 Where" 
													+ "  UPPER(ab73.ab73codigo) = UPPER(:P0) " + this.getWhereEmpresa("AND"));

			query.setCacheableQuery( true);
			query.setParametro("P0", codigo); 
			
			return (Ab73) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab73", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
