/*
 * Typed DAO for Aa19 over RootDAO: get and load forward to the inherited lookups with a cast, and
 * findByUniqueKey looks a record up by group plus code in a cached query, opening its own session
 * and handing it to closeSession in a finally block. Any exception is rethrown as
 * BancoDadosException with the original cause.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa19;

public class Aa19DAOBase extends RootDAO {

    public Aa19DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa19.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa19codigo id do registro
     * @return um registro Aa19, ou null
     */
    public Aa19 get(Long aa19codigo) {
        return get(aa19codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa19
     * caso o id seja 0 ou null
     */
    public Aa19 get(Long aa19codigo, boolean novoSeVazio) {

        // A null or 0 id with novoSeVazio true gives a new empty Aa19; get(null) takes this path
        // by default, whereas get(null, false) passes null on to getObject.
        if ((aa19codigo == null || aa19codigo == 0) && novoSeVazio) {
            return new Aa19();
        }

        try {
            return (Aa19) super.getObject(aa19codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa19 load(Long aa19codigo) {
        try {
            return (Aa19) super.load(aa19codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa19", e); //NON-NLS
        }
    }

    public Aa19 findByUniqueKey(Integer aa19grupo, String aa19codigo) {

        // A null in either argument returns null with no query.
        if (aa19grupo == null) {
            return null;
        }
        if (aa19codigo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // aa19grupo must match exactly, but aa19codigo ignores case because both sides are
            // upper-cased: grupo 1 with "x9" finds a row holding 1 and "X9".
            final Query query = session.createQuery(
                "Select * From Aa19 aa19 Where  aa19.aa19grupo = :P0  AND  UPPER(aa19.aa19codigo) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa19grupo);
            query.setParametro("P1", aa19codigo);
            return (Aa19) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa19", e);
        } finally {
            closeSession(session);
        }

    }

}
