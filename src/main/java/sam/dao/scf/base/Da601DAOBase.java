package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scf.Da601;

/** DAO generica para entidade: Da601
 * Está classe não deve conter nenhum método, apenas os métodos de acesso ao banco 
 * (nativos e não nativos) relativos à classe em questão. */
public class Da601DAOBase extends RootDAO {

    public Class getReferenceClass() {
        return Da601.class;
    }

    public Da601 get(Long id) {
        return get(id, true);
    }

    public Da601 get(Long id, boolean allowNew) {

        // A null or 0 id yields a new unsaved Da601 instead of a lookup, unless allowNew is false,
        // which forces the lookup even for null or 0.
        if (((id != null) && (id != 0l)) || !allowNew) {
            try {
                return (Da601) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Da601();
        }
    }

    /**
     * Unlike get, this never builds a new instance; any failure becomes BancoDadosException naming
     * the class.
     */
    public Da601 load(Long id) {
        try {
            return (Da601) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + Da601.class.getSimpleName(), e);
        }
    }

}
