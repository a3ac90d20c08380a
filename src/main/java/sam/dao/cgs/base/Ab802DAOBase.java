/*
 * Ab802 access on RootDAO with id lookups only: get returns a blank Ab802 for a null or zero id
 * when validar is set, and load passes any id through. Errors are rethrown as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab802;

public class Ab802DAOBase extends RootDAO{
	@Override
	public Class getReferenceClass() {
		return Ab802.class;
	}

	public Ab802 get(Long id) {
		return this.get(id, true);
	}

	public Ab802 get(Long id, boolean validar) {
		if((id == null || id.longValue()==0L) && validar){
			return new Ab802();
		}

		try {
			return (Ab802) super.getObject(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	 * No zero-id guard here, unlike get, so load(0L) goes on to the inherited load.
	 */
	public Ab802 load(Long id) {
		try {
			return (Ab802) super.load(id);
		}
		catch (Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab802", e);
		}
	}

}
