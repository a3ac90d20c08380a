/*
 * Gives callers typed access to Aa131 records through RootDAO: the two get overloads and load
 * delegate to the inherited getObject and load and cast the result, while findByUniqueKey runs its
 * own two-parameter query on a session it opens and closes itself. Every failure is rethrown as
 * BancoDadosException with the cause attached.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa131;

public class Aa131DAOBase extends RootDAO {

    public Aa131DAOBase() {
        super();
    }

    @Override
    public Class getReferenceClass() {
        return Aa131.class;
    }

    /**
     * Similar ao load(), mas trata a mensagens de erro
     *
     * @param aa131codigo id do registro
     * @return um registro Aa131, ou null
     */
    public Aa131 get(Long aa131codigo) {
        return get(aa131codigo, true);
    }

    /**
     * Idem {@link #get(Long)}, mas... se 'novoSeVazio = true' retorna um novo registro de Aa131
     * caso o id seja 0 ou null
     */
    public Aa131 get(Long aa131codigo, boolean novoSeVazio) {

        // The null test must come first: with short-circuit evaluation a null id never reaches the
        // unboxing comparison with 0. Example: get(0L) returns a fresh Aa131 without touching the
        // database, while get(0L, false) still queries id 0.
        if ((aa131codigo == null || aa131codigo == 0) && novoSeVazio) {
            return new Aa131();
        }

        try {
            return (Aa131) super.getObject(aa131codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação get no Banco de Dados", e); // NON-NLS
        }
    }

    public Aa131 load(Long aa131codigo) {
        try {
            return (Aa131) super.load(aa131codigo);
        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao executar a operação load no Banco de Dados para classe: Aa131", e); //NON-NLS
        }
    }

    public Aa131 findByUniqueKey(Long aa131campo, String aa131codigo) {

        // Either key part being null returns null before any session is opened.
        if (aa131campo == null) {
            return null;
        }
        if (aa131codigo == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // aa131campo is matched exactly, while aa131codigo is upper-cased on both sides, so
            // "ab" finds a stored "AB".
            final Query query = session.createQuery(
                "Select * From Aa131 aa131 Where  aa131.aa131campo = :P0  AND  UPPER(aa131.aa131codigo) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa131campo);
            query.setParametro("P1", aa131codigo);
            return (Aa131) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (final Exception e) {
            throw new BancoDadosException(
                "Erro ao localizar registro por chave única. Classe do registro: Aa131", e);
        } finally {
            closeSession(session);
        }

    }

}
