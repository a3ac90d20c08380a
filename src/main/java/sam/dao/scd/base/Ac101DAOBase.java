/*
 * Reads Ac101 records by id through RootDAO, with no key query. A null or zero id can yield a new
 * instance, and failures come back as BancoDadosException.
 */
package sam.dao.scd.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scd.Ac101;

public class Ac101DAOBase extends RootDAO { 
	public Class getReferenceClass(){
		return Ac101.class;
	}

	public Ac101 get(Long id){
		return get(id,true);
	}

	public Ac101 get(Long id, boolean createWhenEmpty){
		// get(id) passes true, so get(null) or get(0L) returns a new Ac101 without a lookup.
		if ((id == null || id.longValue() == 0)&& createWhenEmpty) return new Ac101();
		try{
			return (Ac101)super.getObject(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
		}
	}

	public Ac101 load(Long id){
		try{
			return (Ac101)super.load(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ac101", ex);
		}
	}

}
