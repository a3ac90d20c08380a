package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa10;

/**
 * DAO for Aa10 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa10DAOBase extends RootDAO {

    public Aa10DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa10.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa10codigo id do registro
     * @return um registro Aa10, ou null
     */
    public Aa10 get(Long aa10codigo) {
        return get(aa10codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa10
     * caso o id seja 0 ou null
     */
    public Aa10 get(Long aa10codigo, boolean novoSeVazio) {

        // A null or 0 id gives a new unsaved Aa10 only when novoSeVazio is true.
        if ((aa10codigo == null || aa10codigo == 0) && novoSeVazio) {
            return new Aa10();
        }

        try {
            return (Aa10) super.getObject(aa10codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa10 load(Long aa10codigo) {
        try {
            return (Aa10) super.load(aa10codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa10", e); //NON-NLS
        }
    }

    public Aa10 findByUniqueKey(String aa10nome) {

        // A null name returns null without touching the database.
        if (aa10nome == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Names are compared case-insensitively, so two names differing only in case select
            // the same row.
            final Query query = session.createQuery(
                "Select * From Aa10 aa10 Where  UPPER(aa10.aa10nome) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa10nome);
            return (Aa10) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa10", e);
        } finally {
            // Closes the session whether the query succeeds or throws.
            closeSession(session);
        }

    }

}
