package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa24;

/**
 * DAO for Aa24 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa24DAOBase extends RootDAO {

    public Aa24DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa24.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa24codigo id do registro
     * @return um registro Aa24, ou null
     */
    public Aa24 get(Long aa24codigo) {
        return get(aa24codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa24
     * caso o id seja 0 ou null
     */
    public Aa24 get(Long aa24codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa24 only when novoSeVazio is true.
        if ((aa24codigo == null || aa24codigo == 0) && novoSeVazio) {
            return new Aa24();
        }

        try {
            return (Aa24) super.getObject(aa24codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa24 load(Long aa24codigo) {
        try {
            return (Aa24) super.load(aa24codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa24", e); //NON-NLS
        }
    }

    public Aa24 findByUniqueKey(Integer aa24numversao) {

        // A null version number returns null before any session is opened.
        if (aa24numversao == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // aa24numversao is an Integer and is matched exactly, with no UPPER.
            final Query query = session.createQuery(
                "Select * From Aa24 aa24 Where  aa24.aa24numversao = :P0 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa24numversao);
            return (Aa24) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa24", e);
        } finally {
            // Closes the session whether the query succeeds or throws.
            closeSession(session);
        }

    }

}
