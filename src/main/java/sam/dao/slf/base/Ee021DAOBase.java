/*
 * Data access for Ee021 records. get and load work by id and wrap errors in BancoDadosException,
 * and findByUniqueKey locates one row by ee021ordem, ee021mes and ee021ano. The key query adds no
 * extra where clause from the base class.
 */
package sam.dao.slf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee021;

public class Ee021DAOBase extends RootDAO{

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ee021.class;
	}	
	
	public Ee021 get(Long id){
		return get(id, true);
	}
	
	public Ee021 get(Long id, boolean createIfMissing){
		// A null or 0L id with createIfMissing gives a new unsaved Ee021. Other ids go to
		// getObject, and so does null when createIfMissing is false.
		if ((id == null || id == 0L) && createIfMissing) return new Ee021();
		try {
			return (Ee021) super.getObject(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Ee021 load(Long id){
		try {
			return (Ee021) super.load(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ee021", e);
		}
	}	
	
	public Ee021 findByUniqueKey(Long p_ordem, Integer p_mes, Integer p_ano){
		// Each key part is checked first, so a missing month or year returns null instead of
		// querying.
		if (p_ordem == null) return null;
		if (p_mes == null) return null;
		if (p_ano == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Ee021 ee021 Where  ee021.ee021ordem = :P0  AND  ee021.ee021mes = :P1  AND  ee021.ee021ano = :P2 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", p_ordem);
			query.setParametro("P1", p_mes);
			query.setParametro("P2", p_ano);
			return (Ee021) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ee021", e);
		}
		finally {
			closeSession(session);
		}
	}	

}
