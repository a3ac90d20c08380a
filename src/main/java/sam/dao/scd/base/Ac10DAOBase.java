/*
 * Reads Ac10 records through RootDAO. get returns a new Ac10 for an empty id or hands off to
 * getObject, load hands off to the inherited load, and findByUniqueKey fetches one row by user and
 * name in its own session. Failures come back as BancoDadosException.
 */
package sam.dao.scd.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scd.Ac10;

public class Ac10DAOBase extends RootDAO { 
	public Class getReferenceClass(){
		return Ac10.class;
	}

	public Ac10 get(Long id){
		return get(id,true);
	}

	public Ac10 get(Long id, boolean createWhenEmpty){
		// get(id) passes true, so get(null) or get(0L) returns a new Ac10 and skips the lookup.
		if ((id == null || id.longValue() == 0)&& createWhenEmpty) return new Ac10();
		try{
			return (Ac10)super.getObject(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
		}
	}

	public Ac10 load(Long id){
		try{
			return (Ac10)super.load(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ac10", ex);
		}
	}

	public Ac10 findByUniqueKey(Long user, String nome){
		if (user == null) return null;
		if (nome == null) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("Select * From Ac10 ac10 Where "
				+" ac10.ac10user = :P0 "
				+" AND "
				+" UPPER(ac10.ac10nome) = UPPER(:P1) "
				+getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", user);
			query.setParametro("P1", nome);
			return (Ac10)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ac10", e);
		} finally {
			closeSession(session);
		}
	}

}
