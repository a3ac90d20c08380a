package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa11;

/**
 * DAO for Aa11 records; getReferenceClass fixes the entity the inherited lookups read.
 */
public class Aa11DAOBase extends RootDAO {

    public Aa11DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa11.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa11codigo id do registro
     * @return um registro Aa11, ou null
     */
    public Aa11 get(Long aa11codigo) {
        return get(aa11codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa11
     * caso o id seja 0 ou null
     */
    public Aa11 get(Long aa11codigo, boolean novoSeVazio) {

        // A null or 0 numeric id gives a new unsaved Aa11 only when novoSeVazio is true.
        if ((aa11codigo == null || aa11codigo == 0) && novoSeVazio) {
            return new Aa11();
        }

        try {
            return (Aa11) super.getObject(aa11codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa11 load(Long aa11codigo) {
        try {
            return (Aa11) super.load(aa11codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa11", e); //NON-NLS
        }
    }

    /**
     * The unique key here is a String aa11codigo, separate from the Long id taken by get and load.
     */
    public Aa11 findByUniqueKey(String aa11codigo) {

        // A null key returns null without opening a session.
        if (aa11codigo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Case-insensitive match on both sides of the comparison.
            final Query query = session.createQuery(
                "Select * From Aa11 aa11 Where  UPPER(aa11.aa11codigo) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa11codigo);
            return (Aa11) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa11", e);
        } finally {
            // Closes the session on every path.
            closeSession(session);
        }

    }

}
