/*
 * Reads Ac011 records through RootDAO. get returns a new Ac011 for an empty id or hands off to
 * getObject, load hands off to the inherited load, and findByUniqueKey fetches one row by cubo and
 * label in its own session. Failures come back as BancoDadosException.
 */
package sam.dao.scd.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scd.Ac011;

public class Ac011DAOBase extends RootDAO { 
	public Class getReferenceClass(){
		return Ac011.class;
	}

	public Ac011 get(Long id){
		return get(id,true);
	}

	public Ac011 get(Long id, boolean createWhenEmpty){
		// get(id) passes true, so get(null) or get(0L) returns a new Ac011 and skips the lookup.
		if ((id == null || id.longValue() == 0)&& createWhenEmpty) return new Ac011();
		try{
			return (Ac011)super.getObject(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
		}
	}

	public Ac011 load(Long id){
		try{
			return (Ac011)super.load(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ac011", ex);
		}
	}

	public Ac011 findByUniqueKey(Long cubo, String label){
		if (cubo == null) return null;
		if (label == null) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("Select * From Ac011 ac011 Where "
				+" ac011.ac011cubo = :P0 "
				+" AND "
				+" UPPER(ac011.ac011label) = UPPER(:P1) "
				+"");
			query.setCacheableQuery(true);
			query.setParametro("P0", cubo);
			query.setParametro("P1", label);
			return (Ac011)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ac011", e);
		} finally {
			closeSession(session);
		}
	}

}
