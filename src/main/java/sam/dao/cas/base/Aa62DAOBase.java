/*
 * Typed data access for Aa62 on RootDAO: get and load cast base-class results, and findByUniqueKey
 * matches cep case-insensitively through a query on its own short-lived session. Every failure is
 * rethrown as BancoDadosException with the underlying exception as cause.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa62;

public class Aa62DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa62.class;
    }

    public Aa62 get(Long code)
    {
        return get(code, true);
    }

    /**
     * A null or zero code returns a new Aa62 only when createIfEmpty is true; otherwise the code,
     * zero or null included, goes to getObject.
     */
    public Aa62 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa62();
            }
        }
        try
        {
            return (Aa62) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa62 load(Long code)
    {
        try
        {
            return (Aa62) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa62", e);
        }
    }

    /**
     * Returns null for a null cep before any session exists. cep is a String compared through
     * UPPER, so the match is exact apart from letter case.
     */
    public Aa62 findByUniqueKey(String cep)
    {
        if (cep == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa62 aa62 Where  UPPER(aa62.aa62cep) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", cep);
            return (Aa62) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa62", e);
        } finally
        {
            // Closes the session on both the normal and the exceptional path; if openSession
            // threw, session is still null here.
            RootDAO.closeSession(session);
        }

    }

}
