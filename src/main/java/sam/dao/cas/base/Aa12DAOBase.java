package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa12;

/**
 * DAO for Aa12 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa12DAOBase extends RootDAO {

    public Aa12DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa12.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa12codigo id do registro
     * @return um registro Aa12, ou null
     */
    public Aa12 get(Long aa12codigo) {
        return get(aa12codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa12
     * caso o id seja 0 ou null
     */
    public Aa12 get(Long aa12codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa12 only when novoSeVazio is true.
        if ((aa12codigo == null || aa12codigo == 0) && novoSeVazio) {
            return new Aa12();
        }

        try {
            return (Aa12) super.getObject(aa12codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa12 load(Long aa12codigo) {
        try {
            return (Aa12) super.load(aa12codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa12", e); //NON-NLS
        }
    }

    public Aa12 findByUniqueKey(String aa12nome) {

        // A null name returns null without touching the database.
        if (aa12nome == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Names are compared case-insensitively, so "Abc" matches "ABC".
            final Query query = session.createQuery(
                "Select * From Aa12 aa12 Where  UPPER(aa12.aa12nome) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa12nome);
            return (Aa12) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa12", e);
        } finally {
            // Closes the session whether the query succeeds or throws.
            closeSession(session);
        }

    }

}
