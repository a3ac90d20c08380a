package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa16;

/**
 * DAO for Aa16 records, with id lookups only and no unique-key search.
 */
public class Aa16DAOBase extends RootDAO {

    public Aa16DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa16.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa16codigo id do registro
     * @return um registro Aa16, ou null
     */
    public Aa16 get(Long aa16codigo) {
        return get(aa16codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa16
     * caso o id seja 0 ou null
     */
    public Aa16 get(Long aa16codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa16 only when novoSeVazio is true; otherwise the id
        // goes to getObject.
        if ((aa16codigo == null || aa16codigo == 0) && novoSeVazio) {
            return new Aa16();
        }

        try {
            return (Aa16) super.getObject(aa16codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa16 load(Long aa16codigo) {
        try {
            return (Aa16) super.load(aa16codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa16", e); //NON-NLS
        }
    }

}
