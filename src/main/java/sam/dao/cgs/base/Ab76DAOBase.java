/*
 * Ab76 access over RootDAO: get and load by id, and findByUniqueKey matching item and formula with
 * the text from getWhereEmpresa("AND") appended. All errors are rethrown as BancoDadosException
 * with their cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab76;

public class Ab76DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab76.class;
	}

	public Ab76 get(Long id) {
		return this.get(id, true);
	}

	public Ab76 get(Long id, boolean validar) {
		// validar true maps a null or zero id to a new empty Ab76, not a query.
		if((id == null || id.longValue()==0L) && validar){
			return new Ab76();
		}

		try {
			return (Ab76) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab76 load(Long id) {
		try {
			return (Ab76) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab76", e);
		}
	}

	/**
	 * A null item or formula returns null before any session is opened.
	 */
	public Ab76 findByUniqueKey(Long item , Integer formula ) {
		if(item == null ){
			return null;
		}

		if(formula == null ){
			return null;
		}

		Session session = null;
		try {
			session = this.openSession();

			// The getWhereEmpresa("AND") text follows the formula condition and its trailing
			// space, so the two key columns are matched along with whatever that text adds.
			Query query = session.createQuery("Select * From Ab76 ab76 Where"
														+ "  ab76.ab76item = :P0  AND"
														+ "  ab76.ab76formula = :P1 " + this.getWhereEmpresa("AND"));

			query.setCacheableQuery( true);
			query.setParametro("P0", item); 
			query.setParametro("P1", formula); 
			
			return (Ab76) query.getUniqueResult( MultiSQLType.ENTIDADE );
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab76", e);
		}
		finally {
			this.closeSession(session);
		}

	}

}
