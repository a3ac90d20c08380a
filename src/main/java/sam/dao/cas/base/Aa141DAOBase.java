/*
 * Typed DAO for Aa141 on top of RootDAO: get and load reuse the inherited lookups and cast their
 * results, and findByUniqueKey issues a cached query keyed by the pair aa141indice and aa141campo,
 * on a session it opens and then passes to closeSession in a finally block. Exceptions from any
 * lookup come back wrapped in BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa141;

public class Aa141DAOBase extends RootDAO {

    public Aa141DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa141.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa141codigo id do registro
     * @return um registro Aa141, ou null
     */
    public Aa141 get(Long aa141codigo) {
        return get(aa141codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa141
     * caso o id seja 0 ou null
     */
    public Aa141 get(Long aa141codigo, boolean novoSeVazio) {

        // With novoSeVazio true, a null or 0 id yields an unsaved new Aa141 and skips the
        // database; the null check comes before the comparison, so a null is never unboxed.
        if ((aa141codigo == null || aa141codigo == 0) && novoSeVazio) {
            return new Aa141();
        }

        try {
            return (Aa141) super.getObject(aa141codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa141 load(Long aa141codigo) {
        try {
            return (Aa141) super.load(aa141codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa141", e); //NON-NLS
        }
    }

    public Aa141 findByUniqueKey(Long aa141indice, Long aa141campo) {

        // A missing half of the composite key short-circuits to null without opening a session.
        if (aa141indice == null) {
            return null;
        }
        if (aa141campo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // Both parameters are Long values compared for exact equality, with no UPPER; P0
            // carries aa141indice and P1 aa141campo.
            final Query query = session.createQuery(
                "Select * From Aa141 aa141 Where  aa141.aa141indice = :P0  AND  aa141.aa141campo = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa141indice);
            query.setParametro("P1", aa141campo);
            return (Aa141) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa141", e);
        } finally {
            // Runs on success and on failure alike; if openSession itself threw, session is still
            // null here.
            closeSession(session);
        }

    }

}
