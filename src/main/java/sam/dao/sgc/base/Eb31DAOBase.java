package sam.dao.sgc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgc.Eb31;

/**
 *
 * Classe de acesso aos dados da entidade Eb31.
 *
 */
public class Eb31DAOBase extends RootDAO {

    /**
     * Tells the RootDAO base which entity class getObject and load work on, so the casts below
     * hold.
     */
    @Override
    public Class getReferenceClass() {
        return Eb31.class;
    }

    public Eb31 get(Long id) {
        return get(id, true);
    }

    /**
     * @param createIfEmpty - Quando for = a zero ou null, indica se caso seja = a 0 ou null este método deverá retornar uma entidade "vazia" ao inves de null.
     */
    public Eb31 get(Long id, boolean createIfEmpty) {
        // With createIfEmpty, a null id or 0 gives a new unsaved Eb31 instead of a lookup; with it
        // false, the id goes to getObject as given.
        if( (id == null || id == 0L) && createIfEmpty) {
            return new Eb31();
        }

        try {
            return (Eb31) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    public Eb31 load(Long id) {
        try {
            return (Eb31) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Eb31", e);
        }
    }
}
