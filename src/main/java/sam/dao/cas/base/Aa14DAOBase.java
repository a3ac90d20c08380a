package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa14;

/**
 * DAO for Aa14 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa14DAOBase extends RootDAO {

    public Aa14DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa14.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa14codigo id do registro
     * @return um registro Aa14, ou null
     */
    public Aa14 get(Long aa14codigo) {
        return get(aa14codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa14
     * caso o id seja 0 ou null
     */
    public Aa14 get(Long aa14codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa14 only when novoSeVazio is true.
        if ((aa14codigo == null || aa14codigo == 0) && novoSeVazio) {
            return new Aa14();
        }

        try {
            return (Aa14) super.getObject(aa14codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa14 load(Long aa14codigo) {
        try {
            return (Aa14) super.load(aa14codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa14", e); //NON-NLS
        }
    }

    public Aa14 findByUniqueKey(String aa14nome) {

        // A null name returns null without touching the database.
        if (aa14nome == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Names are compared case-insensitively, so "Abc" matches "ABC".
            final Query query = session.createQuery(
                "Select * From Aa14 aa14 Where  UPPER(aa14.aa14nome) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa14nome);
            return (Aa14) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa14", e);
        } finally {
            // Closes the session whether the query succeeds or throws.
            closeSession(session);
        }

    }

}
