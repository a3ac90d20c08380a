/*
 * Data-access base for Dd0111 records. get fetches by id through the inherited getObject, or
 * returns a fresh unsaved Dd0111 when the id is empty, and load delegates to the inherited load.
 * Any failure in either path is rethrown as BancoDadosException.
 */
package sam.dao.sco.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sco.Dd0111;

public class Dd0111DAOBase extends RootDAO {

    @Override 
    public Class getReferenceClass() { 
        return Dd0111.class;
    }

    public Dd0111 get(Long id) {
        // Defaults create to true, so an empty id gives a new object.
        return get(id, true);
    }

    public Dd0111 get(Long id, boolean create) { 
        if ((id == null || id == 0)  && create) {
            return new Dd0111();
        }
        
        try { 
            return  (Dd0111)super.getObject(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
        }
    }

    public Dd0111 load(Long id) {
        try { 
            return (Dd0111) super.load(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dd0111", ex);
        }
    }
}
