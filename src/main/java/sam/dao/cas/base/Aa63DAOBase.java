/*
 * Typed data access for Aa63 on RootDAO: get and load cast what the base class returns, and
 * findByUniqueKey looks up a row by a three-part Integer key through a query on a session opened
 * and closed within the call. All failures come back as BancoDadosException wrapping the original
 * exception.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa63;

public class Aa63DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa63.class;
    }

    public Aa63 get(Long code)
    {
        return get(code, true);
    }

    /**
     * With createIfEmpty true, a null or zero code yields a new Aa63 and no lookup; with false,
     * get(0L, false) still calls getObject(0L).
     */
    public Aa63 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa63();
            }
        }
        try
        {
            return (Aa63) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa63 load(Long code)
    {
        try
        {
            return (Aa63) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa63", e);
        }
    }

    /**
     * All three parts are required; any null returns null before a session is opened. cepinicial
     * and cepfinal are compared by equality, not as a range: passing 100 and 200 finds only a row
     * stored with exactly those bounds, never one stored as 50 to 300.
     */
    public Aa63 findByUniqueKey(Integer numbco, Integer cepinicial, Integer cepfinal)
    {
        if (numbco == null)
        {
            return null;
        }
        ;

        if (cepinicial == null)
        {
            return null;
        }
        ;

        if (cepfinal == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa63 aa63 Where  aa63.aa63numbco = :P0 ");
            sb.append(" AND  aa63.aa63cepinicial = :P1 ");
            sb.append(" AND  aa63.aa63cepfinal = :P2 ");
            // The placeholders P0, P1 and P2 are bound by the setParametro calls that follow, and
            // the conditions are joined with AND, so all three columns must match.
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", numbco);
            query.setParametro("P1", cepinicial);
            query.setParametro("P2", cepfinal);
            return (Aa63) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa63", e);
        } finally
        {
            // Runs on every exit from the try; session is still null if openSession failed.
            RootDAO.closeSession(session);
        }

    }

}
