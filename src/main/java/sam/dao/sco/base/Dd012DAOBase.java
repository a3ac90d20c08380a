/*
 * Data-access base for Dd012 records. get fetches by id through the inherited getObject, and load
 * delegates to the inherited load; exceptions from either are wrapped in BancoDadosException.
 */
package sam.dao.sco.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sco.Dd012;

public class Dd012DAOBase extends RootDAO {

    @Override 
    public Class getReferenceClass() { 
        return Dd012.class;
    }

    public Dd012 get(Long id) {
        return get(id, true);
    }

    public Dd012 get(Long id, boolean create) { 
        // An id of null or 0 with create set yields a new unsaved Dd012 without touching the
        // database.
        if ((id == null || id == 0)  && create) {
            return new Dd012();
        }
        
        try { 
            return  (Dd012)super.getObject(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
        }
    }

    public Dd012 load(Long id) {
        try { 
            return (Dd012) super.load(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dd012", ex);
        }
    }
}
