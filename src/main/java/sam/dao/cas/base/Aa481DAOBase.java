/*
 * Typed data access for Aa481 built on RootDAO. getReferenceClass names the entity class the base
 * methods work with, get and load cast what the base class returns, and findByUniqueKey runs its
 * own query on a session it opens and closes itself. Any failure is rethrown as
 * BancoDadosException with the original exception kept as its cause.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa481;

public class Aa481DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa481.class;
    }

    public Aa481 get(Long code)
    {
        return get(code, true);
    }

    /**
     * A null or zero code with createIfEmpty true returns a new, unsaved Aa481 and skips the
     * database; with createIfEmpty false the code still reaches getObject, so get(0L, false) asks
     * for id 0.
     */
    public Aa481 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa481();
            }
        }
        try
        {
            return (Aa481) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa481 load(Long code)
    {
        try
        {
            return (Aa481) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa481", e);
        }
    }

    /**
     * Both key parts are required: a null email or user returns null before any session is opened.
     * Both are Long values matched by plain equality, so no case folding applies.
     */
    public Aa481 findByUniqueKey(Long email, Long user)
    {
        if (email == null)
        {
            return null;
        }
        ;

        if (user == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa481 aa481 Where  aa481.aa481email = :P0 ");
            sb.append(" AND  aa481.aa481user = :P1 ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", email);
            query.setParametro("P1", user);
            return (Aa481) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa481", e);
        } finally
        {
            // Runs on success and on failure alike; if openSession threw, session is still null
            // when it is passed here.
            RootDAO.closeSession(session);
        }

    }

}
