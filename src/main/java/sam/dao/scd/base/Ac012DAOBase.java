/*
 * Reads Ac012 records through RootDAO. get returns a new Ac012 for an empty id or hands off to
 * getObject, load hands off to the inherited load, and findByUniqueKey fetches one row by cubo and
 * label in its own session. Failures come back as BancoDadosException.
 */
package sam.dao.scd.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scd.Ac012;

public class Ac012DAOBase extends RootDAO { 
	public Class getReferenceClass(){
		return Ac012.class;
	}

	public Ac012 get(Long id){
		return get(id,true);
	}

	public Ac012 get(Long id, boolean createWhenEmpty){
		// get(id) passes true, so get(null) or get(0L) returns a new Ac012 and skips the lookup.
		if ((id == null || id.longValue() == 0)&& createWhenEmpty) return new Ac012();
		try{
			return (Ac012)super.getObject(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
		}
	}

	public Ac012 load(Long id){
		try{
			return (Ac012)super.load(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ac012", ex);
		}
	}

	public Ac012 findByUniqueKey(Long cubo, String label){
		if (cubo == null) return null;
		if (label == null) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("Select * From Ac012 ac012 Where "
				+" ac012.ac012cubo = :P0 "
				+" AND "
				+" UPPER(ac012.ac012label) = UPPER(:P1) "
				+"");
			query.setCacheableQuery(true);
			query.setParametro("P0", cubo);
			query.setParametro("P1", label);
			return (Ac012)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ac012", e);
		} finally {
			closeSession(session);
		}
	}

}
