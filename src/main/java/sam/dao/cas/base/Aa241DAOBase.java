package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa241;

/**
 * DAO for Aa241 records, with id lookups only and no unique-key search.
 */
public class Aa241DAOBase extends RootDAO {

    public Aa241DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa241.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa241codigo id do registro
     * @return um registro Aa241, ou null
     */
    public Aa241 get(Long aa241codigo) {
        return get(aa241codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa241
     * caso o id seja 0 ou null
     */
    public Aa241 get(Long aa241codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa241 only when novoSeVazio is true; otherwise the id
        // goes to getObject.
        if ((aa241codigo == null || aa241codigo == 0) && novoSeVazio) {
            return new Aa241();
        }

        try {
            return (Aa241) super.getObject(aa241codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa241 load(Long aa241codigo) {
        try {
            return (Aa241) super.load(aa241codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa241", e); //NON-NLS
        }
    }

}
