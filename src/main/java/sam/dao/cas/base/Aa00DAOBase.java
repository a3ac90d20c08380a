package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa00;

/**
 * DAO for Aa00 records; the class returned by getReferenceClass decides which entity the inherited
 * lookups read.
 */
public class Aa00DAOBase extends RootDAO {

    public Aa00DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa00.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa00codigo id do registro
     * @return um registro Aa00, ou null
     */
    public Aa00 get(Long aa00codigo) {
        return get(aa00codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa00
     * caso o id seja 0 ou null
     */
    public Aa00 get(Long aa00codigo, boolean novoSeVazio) {

        // A null or 0 id returns a fresh unsaved Aa00 only when novoSeVazio is true; otherwise the
        // id goes to getObject unchanged.
        if ((aa00codigo == null || aa00codigo == 0) && novoSeVazio) {
            return new Aa00();
        }

        try {
            return (Aa00) super.getObject(aa00codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa00 load(Long aa00codigo) {
        try {
            return (Aa00) super.load(aa00codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa00", e); //NON-NLS
        }
    }

    public Aa00 findByUniqueKey(String aa00chave) {

        // A null key returns null without opening a session.
        if (aa00chave == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // The comparison is case-insensitive on both sides, so "abc" and "ABC" find the same
            // record.
            final Query query = session.createQuery(
                "Select * From Aa00 aa00 Where  UPPER(aa00.aa00chave) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa00chave);
            return (Aa00) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa00", e);
        } finally {
            // Runs on success and failure alike, so the session is closed even when the query
            // throws.
            closeSession(session);
        }

    }

}
