/*
 * Data access for Be2513 records: getReferenceClass binds RootDAO's getObject and load to Be2513,
 * and get and load cast their results and wrap failures in BancoDadosException.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.smr.Be2513;

public class Be2513DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be2513.class;
	}
	
	public Be2513 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * A null or 0 key with the flag set returns a new Be2513 without a database call; any other
	 * case goes to getObject.
	 */
	public Be2513 get(Long key, boolean criarSeNaoEncontrado) {
		if ((key == null || key == 0) && criarSeNaoEncontrado)	
	  		return new Be2513();
	  		
		try {
			return (Be2513) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Be2513 load(Long key){
		try {
			return (Be2513) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be2513", e);
		}
	}
	
}
