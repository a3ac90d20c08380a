package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa15;

/**
 * DAO for Aa15 records, with id lookups only and no unique-key search.
 */
public class Aa15DAOBase extends RootDAO {

    public Aa15DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa15.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa15codigo id do registro
     * @return um registro Aa15, ou null
     */
    public Aa15 get(Long aa15codigo) {
        return get(aa15codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa15
     * caso o id seja 0 ou null
     */
    public Aa15 get(Long aa15codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa15 only when novoSeVazio is true; otherwise the id
        // goes to getObject.
        if ((aa15codigo == null || aa15codigo == 0) && novoSeVazio) {
            return new Aa15();
        }

        try {
            return (Aa15) super.getObject(aa15codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa15 load(Long aa15codigo) {
        try {
            return (Aa15) super.load(aa15codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa15", e); //NON-NLS
        }
    }

}
