/*
 * Data access for Ee022 by id only. get returns a new Ee022 for a null or zero id when
 * createIfMissing holds, and the one-argument form always passes true; otherwise it calls
 * getObject. load calls the inherited load, and both wrap failures in BancoDadosException.
 */
package sam.dao.slf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.slf.Ee022;

public class Ee022DAOBase extends RootDAO{

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ee022.class;
	}	
	
	public Ee022 get(Long id){
		return get(id, true);
	}
	
	public Ee022 get(Long id, boolean createIfMissing){
		if ((id == null || id == 0L) && createIfMissing) return new Ee022();
		try {
			return (Ee022) super.getObject(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Ee022 load(Long id){
		try {
			return (Ee022) super.load(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ee022", e);
		}
	}	
	

}
