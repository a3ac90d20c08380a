/*
 * Typed data access for Aa48 on RootDAO, with get and load casting base-class results and
 * findByUniqueKey looking a row up by email through a query on its own short-lived session.
 * Failures from any of these surface as BancoDadosException with the cause attached.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa48;

public class Aa48DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa48.class;
    }

    public Aa48 get(Long code)
    {
        return get(code, true);
    }

    /**
     * Example: get(null) delegates with createIfEmpty true and returns a new Aa48 without any
     * lookup; get(null, false) passes null on to getObject.
     */
    public Aa48 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa48();
            }
        }
        try
        {
            return (Aa48) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa48 load(Long code)
    {
        try
        {
            return (Aa48) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa48", e);
        }
    }

    /**
     * A null email returns null with no session opened. Both the column and the parameter go
     * through UPPER, so the match ignores case: "abc" and "ABC" select the same row.
     */
    public Aa48 findByUniqueKey(String email)
    {
        if (email == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa48 aa48 Where  UPPER(aa48.aa48email) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", email);
            return (Aa48) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa48", e);
        } finally
        {
            // Closes the session on every path, including when the query or the cast throws;
            // session is still null here if openSession itself failed.
            RootDAO.closeSession(session);
        }

    }

}
