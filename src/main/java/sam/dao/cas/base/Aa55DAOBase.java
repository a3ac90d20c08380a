/*
 * Typed data access for Aa55 on RootDAO: get and load cast what the base class returns, and
 * findByUniqueKey matches codigo case-insensitively through a query run on a session opened and
 * closed within the call. Database failures are all rethrown as BancoDadosException with the
 * original as cause.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa55;

public class Aa55DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa55.class;
    }

    public Aa55 get(Long code)
    {
        return get(code, true);
    }

    /**
     * A null or zero code short-circuits to a new Aa55 only when createIfEmpty is true; with
     * false, get(0L, false) still calls getObject(0L).
     */
    public Aa55 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa55();
            }
        }
        try
        {
            return (Aa55) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa55 load(Long code)
    {
        try
        {
            return (Aa55) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa55", e);
        }
    }

    /**
     * A null codigo returns null without opening a session. UPPER on both column and parameter
     * makes "ab1" match a stored "AB1".
     */
    public Aa55 findByUniqueKey(String codigo)
    {
        if (codigo == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa55 aa55 Where  UPPER(aa55.aa55codigo) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Aa55) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa55", e);
        } finally
        {
            // Reached on success and on failure, so the session is always handed back; if
            // openSession threw, session is null here.
            RootDAO.closeSession(session);
        }

    }

}
