/*
 * Typed data access for Aa50 on RootDAO: get and load cast what the base class returns, and
 * findByUniqueKey matches the na column case-insensitively in a query run on a session it owns for
 * the length of the call. All failures are wrapped in BancoDadosException with the cause
 * preserved.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa50;

public class Aa50DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa50.class;
    }

    public Aa50 get(Long code)
    {
        return get(code, true);
    }

    /**
     * get(0L) returns a new Aa50 without a lookup because the one-argument overload passes
     * createIfEmpty true; get(0L, false) reaches getObject with 0.
     */
    public Aa50 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa50();
            }
        }
        try
        {
            return (Aa50) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa50 load(Long code)
    {
        try
        {
            return (Aa50) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa50", e);
        }
    }

    /**
     * Returns null at once for a null na, with no session opened. Both sides are wrapped in UPPER,
     * so "ab" and "AB" are treated as the same key.
     */
    public Aa50 findByUniqueKey(String na)
    {
        if (na == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa50 aa50 Where  UPPER(aa50.aa50na) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", na);
            return (Aa50) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa50", e);
        } finally
        {
            // Runs after both the return and any exception, so the session never outlives the
            // call; if openSession threw, session is null here.
            RootDAO.closeSession(session);
        }

    }

}
