/*
 * Data-access base for Dd01 records. get fetches by id through the inherited getObject, and load
 * delegates to the inherited load; exceptions from either are wrapped in BancoDadosException.
 */
package sam.dao.sco.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sco.Dd01;

public class Dd01DAOBase extends RootDAO {

    @Override 
    public Class getReferenceClass() { 
        return Dd01.class;
    }

    public Dd01 get(Long id) {
        return get(id, true);
    }

    public Dd01 get(Long id, boolean create) { 
        // An id of null or 0 with create set yields a new unsaved Dd01 without touching the
        // database.
        if ((id == null || id == 0)  && create) {
            return new Dd01();
        }
        
        try { 
            return  (Dd01)super.getObject(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
        }
    }

    public Dd01 load(Long id) {
        try { 
            return (Dd01) super.load(id);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dd01", ex);
        }
    }
}
