/*
 * Gives typed access to Fb03 on top of RootDAO: get and load cast RootDAO results and rethrow
 * failures as BancoDadosException. It has no unique-key lookup.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sfp.Fb03;

public class Fb03DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb03.class;
	}

	public sam.vo.sfp.Fb03 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb03 get(Long id, boolean criarSeVazio) {
    	// get(0L) and get(null) return new Fb03() without a query; get(null, false) still calls
    	// getObject(null).
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb03) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb03();
    	}
    }

    public sam.vo.sfp.Fb03 load(Long id) {
         try {
             return (sam.vo.sfp.Fb03) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb03", e);
         }
     }
}
