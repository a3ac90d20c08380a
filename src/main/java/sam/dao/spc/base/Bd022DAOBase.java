/*
 * Reads Bd022 records by id only, through the getObject and load methods inherited from RootDAO,
 * and wraps any failure in a BancoDadosException with the cause kept.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.spc.Bd022;

@SuppressWarnings("all")
public class Bd022DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Bd022.class;
    }
    
    /**
     * Passing true makes get(null) and get(0L) return a new Bd022 without a database call.
     */
    public Bd022 get(Long id) {
        return get(id, true);
    }
    
    public Bd022 get(Long id, boolean criarSeVazio) { 
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd022();
         }
         try { 
            return (Bd022) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Has no null or zero shortcut; the id goes straight to the inherited load.
     */
    public Bd022 load(Long id) {
         try {
            return (Bd022) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd022", e);
         }
   			
    } 
    	
		
}
