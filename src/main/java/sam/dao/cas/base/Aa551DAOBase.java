/*
 * Typed data access for Aa551 on RootDAO: get and load cast base-class results, and
 * findByUniqueKey looks up a row by a three-part key through its own query session. Each part of
 * the key is compared by plain equality, and every failure is rethrown as BancoDadosException
 * carrying the cause.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa551;

public class Aa551DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa551.class;
    }

    public Aa551 get(Long code)
    {
        return get(code, true);
    }

    /**
     * Only a null or zero code with createIfEmpty true yields a new Aa551 without a lookup; with
     * createIfEmpty false the code goes to getObject unchanged.
     */
    public Aa551 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa551();
            }
        }
        try
        {
            return (Aa551) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa551 load(Long code)
    {
        try
        {
            return (Aa551) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa551", e);
        }
    }

    /**
     * All three parts are required; if any one is null the method returns null before opening a
     * session. The key is an exact match on all three columns, so qtmin and qtmax must equal the
     * stored bounds: passing 5 and 10 does not find a row stored with 1 and 20, even though 5 to
     * 10 lies inside it.
     */
    public Aa551 findByUniqueKey(Long amostragem, Decimal qtmin, Decimal qtmax)
    {
        if (amostragem == null)
        {
            return null;
        }
        ;

        if (qtmin == null)
        {
            return null;
        }
        ;

        if (qtmax == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa551 aa551 Where  aa551.aa551amostragem = :P0 ");
            sb.append(" AND  aa551.aa551qtmin = :P1 ");
            sb.append(" AND  aa551.aa551qtmax = :P2 ");
            // The three named placeholders P0, P1 and P2 must match the setParametro calls below;
            // each condition is joined with AND, so every part must match.
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", amostragem);
            query.setParametro("P1", qtmin);
            query.setParametro("P2", qtmax);
            return (Aa551) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa551", e);
        } finally
        {
            // Closes the session on every path out of the try, including exceptions; session is
            // still null if openSession failed.
            RootDAO.closeSession(session);
        }

    }

}
