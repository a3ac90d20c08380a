package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgc.Eb32;

/**
 *
 * Classe de acesso aos dados da entidade Eb32.
 *
 */
public class Eb32DAOBase extends RootDAO {

    /**
     * Tells the RootDAO base which entity class getObject and load work on, so the casts below
     * hold.
     */
    @Override
    public Class getReferenceClass() {
        return Eb32.class;
    }

    public Eb32 get(Long id) {
        return get(id, true);
    }

    /**
     * @param createIfEmpty - Quando for = a zero ou null, indica se caso seja = a 0 ou null este método deverá retornar uma entidade "vazia" ao inves de null.
     */
    public Eb32 get(Long id, boolean createIfEmpty) {
        // With createIfEmpty, a null id or 0 gives a new unsaved Eb32 instead of a lookup; with it
        // false, the id goes to getObject as given.
        if( (id == null || id == 0L) && createIfEmpty) {
            return new Eb32();
        }

        try {
            return (Eb32) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb32 load(Long id) {
        try {
            return (Eb32) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb32", e);
        }
    }
}
