/*
 * Data access for Ee10 records: get and load by id, wrapped in BancoDadosException, plus
 * findByUniqueKey, which finds one Ee10 by a text value and a date.
 */
package sam.dao.slf.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee10;

public class Ee10DAOBase extends RootDAO{

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ee10.class;
	}	
	
	public Ee10 get(Long id){
		return get(id, true);
	}
	
	public Ee10 get(Long id, boolean createIfMissing){
		if ((id == null || id == 0L) && createIfMissing) return new Ee10();
		try {
			return (Ee10) super.getObject(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Ee10 load(Long id){
		try {
			return (Ee10) super.load(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ee10", e);
		}
	}	
	
	public Ee10 findByUniqueKey(String p_aut, Date p_data){
		// A null text or date returns null before a session is opened.
		if (p_aut == null) return null;
		if (p_data == null) return null;
		Session session = null;
		try {
			session = openSession();
			// UPPER on both the column and the bound value makes the ee10aut match
			// case-insensitive, so "ab12" finds a stored "AB12". ee10data is compared by plain
			// equality, and getWhereEmpresa("AND") adds its text after both conditions.
			Query query = session.createQuery("Select * From Ee10 ee10 Where  UPPER(ee10.ee10aut) = UPPER(:P0)  AND  ee10.ee10data = :P1 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", p_aut);
			query.setParametro("P1", p_data);
			return (Ee10) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ee10", e);
		}
		finally {
			closeSession(session);
		}
	}	

}
