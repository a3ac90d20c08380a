/*
 * Reads Ac01 records through RootDAO. get returns a new Ac01 for an empty id or hands off to
 * getObject, load hands off to the inherited load, and findByUniqueKey finds a record by its name
 * in its own session. Failures come back as BancoDadosException.
 */
package sam.dao.scd.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scd.Ac01;

public class Ac01DAOBase extends RootDAO { 
	public Class getReferenceClass(){
		return Ac01.class;
	}

	public Ac01 get(Long id){
		return get(id,true);
	}

	public Ac01 get(Long id, boolean createWhenEmpty){
		// get(id) passes true, so get(null) or get(0L) returns a new Ac01 and skips the lookup.
		if ((id == null || id.longValue() == 0)&& createWhenEmpty) return new Ac01();
		try{
			return (Ac01)super.getObject(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
		}
	}

	public Ac01 load(Long id){
		try{
			return (Ac01)super.load(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ac01", ex);
		}
	}

	public Ac01 findByUniqueKey(String nome){
		if (nome == null) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("Select * From Ac01 ac01 Where "
				+" UPPER(ac01.ac01nome) = UPPER(:P0) "
				+getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", nome);
			return (Ac01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ac01", e);
		} finally {
			closeSession(session);
		}
	}

}
