package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa13;

/**
 * DAO for Aa13 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa13DAOBase extends RootDAO {

    public Aa13DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa13.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa13codigo id do registro
     * @return um registro Aa13, ou null
     */
    public Aa13 get(Long aa13codigo) {
        return get(aa13codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa13
     * caso o id seja 0 ou null
     */
    public Aa13 get(Long aa13codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa13 only when novoSeVazio is true.
        if ((aa13codigo == null || aa13codigo == 0) && novoSeVazio) {
            return new Aa13();
        }

        try {
            return (Aa13) super.getObject(aa13codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa13 load(Long aa13codigo) {
        try {
            return (Aa13) super.load(aa13codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa13", e); //NON-NLS
        }
    }

    public Aa13 findByUniqueKey(String aa13nome) {

        // A null name returns null without touching the database.
        if (aa13nome == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Names are compared case-insensitively, so "Abc" matches "ABC".
            final Query query = session.createQuery(
                "Select * From Aa13 aa13 Where  UPPER(aa13.aa13nome) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa13nome);
            return (Aa13) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa13", e);
        } finally {
            // Closes the session whether the query succeeds or throws.
            closeSession(session);
        }

    }

}
