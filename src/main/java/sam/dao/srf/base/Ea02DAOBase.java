/*
 * Gives id-based access to Ea02 records, with no unique-key lookup: get and load pass the id to
 * the inherited RootDAO methods and wrap any exception in BancoDadosException.
 */
package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srf.Ea02;

public class Ea02DAOBase extends RootDAO{

    public Class getReferenceClass(){
        return Ea02.class;
    }

    public Ea02 get(Long id){
        return get(id, true);
    }

    public Ea02 get(Long id, boolean createIfEmpty){
        // A null or zero id returns a new Ea02 when createIfEmpty is true, which get(Long) always
        // passes.
        if ((id == null || id == 0) && createIfEmpty){
            return new Ea02();
        }else
            try{
                return (Ea02)super.getObject(id);
            }catch (Exception e){
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
    }

    public Ea02 load(Long id){
        try{
            return (Ea02)super.load(id);
        }catch (Exception e){
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea02", e);
        }
    }

}
