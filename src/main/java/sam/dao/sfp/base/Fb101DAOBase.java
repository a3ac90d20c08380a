/*
 * Gives typed access to Fb101 on top of RootDAO: get and load cast RootDAO results and wrap
 * failures in BancoDadosException. It has no unique-key lookup.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sfp.Fb101;

public class Fb101DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb101.class;
	}

	public sam.vo.sfp.Fb101 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb101 get(Long id, boolean criarSeVazio) {
    	// Only a null or zero id with criarSeVazio true skips the database and returns new
    	// Fb101(); any other call goes to getObject.
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb101) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb101();
    	}
    }

    public sam.vo.sfp.Fb101 load(Long id) {
         try {
             return (sam.vo.sfp.Fb101) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb101", e);
         }
     }
}
