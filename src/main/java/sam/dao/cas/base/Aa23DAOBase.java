package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa23;

/**
 * DAO for Aa23 records, with id lookups only and no unique-key search.
 */
public class Aa23DAOBase extends RootDAO {

    public Aa23DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa23.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa23codigo id do registro
     * @return um registro Aa23, ou null
     */
    public Aa23 get(Long aa23codigo) {
        return get(aa23codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa23
     * caso o id seja 0 ou null
     */
    public Aa23 get(Long aa23codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa23 only when novoSeVazio is true; otherwise the id
        // goes to getObject.
        if ((aa23codigo == null || aa23codigo == 0) && novoSeVazio) {
            return new Aa23();
        }

        try {
            return (Aa23) super.getObject(aa23codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa23 load(Long aa23codigo) {
        try {
            return (Aa23) super.load(aa23codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa23", e); //NON-NLS
        }
    }

}
