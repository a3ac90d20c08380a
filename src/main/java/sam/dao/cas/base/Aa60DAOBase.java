/*
 * Typed data access for Aa60 on RootDAO: get and load cast what the base class returns, and
 * findByUniqueKey looks up a row by uf, ignoring case, through a query on a session opened and
 * closed within the call. Each database error is wrapped in BancoDadosException with the cause
 * attached.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa60;

public class Aa60DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa60.class;
    }

    public Aa60 get(Long code)
    {
        return get(code, true);
    }

    /**
     * get(null) returns a new Aa60 without a lookup, since the one-argument form passes
     * createIfEmpty true; get(null, false) passes null on to getObject.
     */
    public Aa60 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa60();
            }
        }
        try
        {
            return (Aa60) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa60 load(Long code)
    {
        try
        {
            return (Aa60) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa60", e);
        }
    }

    /**
     * A null uf returns null without opening a session. Unlike the Long key in Aa601DAOBase, uf
     * here is a String matched through UPPER on both sides, so "ab" and "AB" match the same row.
     */
    public Aa60 findByUniqueKey(String uf)
    {
        if (uf == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa60 aa60 Where  UPPER(aa60.aa60uf) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", uf);
            return (Aa60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa60", e);
        } finally
        {
            // Always runs, so the session is released whether the query returns or throws; it is
            // null here if openSession failed.
            RootDAO.closeSession(session);
        }

    }

}
