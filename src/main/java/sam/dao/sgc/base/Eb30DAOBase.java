package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgc.Eb30;

/**
 *
 * Classe de acesso aos dados da entidade Eb30.
 *
 */
public class Eb30DAOBase extends RootDAO {

    /**
     * Tells the RootDAO base which entity class getObject and load work on, so the casts below
     * hold.
     */
    @Override
    public Class getReferenceClass() {
        return Eb30.class;
    }

    public Eb30 get(Long id) {
        return get(id, true);
    }

    /**
     * @param createIfEmpty - Quando for = a zero ou null, indica se caso seja = a 0 ou null este método deverá retornar uma entidade "vazia" ao inves de null.
     */
    public Eb30 get(Long id, boolean createIfEmpty) {
        // With createIfEmpty, a null id or 0 gives a new unsaved Eb30 instead of a lookup; with it
        // false, the id goes to getObject as given.
        if( (id == null || id == 0L) && createIfEmpty) {
            return new Eb30();
        }

        try {
            return (Eb30) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb30 load(Long id) {
        try {
            return (Eb30) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb30", e);
        }
    }
}
