/*
 * Typed data access for Aa49 on RootDAO: get and load cast base-class results, and findByUniqueKey
 * finds a row by codigo with a case-insensitive query on a session opened and closed within the
 * call. Each database error is rethrown as BancoDadosException wrapping the original exception.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa49;

public class Aa49DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa49.class;
    }

    public Aa49 get(Long code)
    {
        return get(code, true);
    }

    /**
     * With a null or zero code and createIfEmpty true the method returns a new Aa49 instead of
     * querying; with createIfEmpty false that same code is sent to getObject.
     */
    public Aa49 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa49();
            }
        }
        try
        {
            return (Aa49) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa49 load(Long code)
    {
        try
        {
            return (Aa49) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa49", e);
        }
    }

    /**
     * A null codigo returns null before any session exists. UPPER on both sides makes the
     * comparison case-insensitive, so "x1" finds a row stored as "X1".
     */
    public Aa49 findByUniqueKey(String codigo)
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
            sb.append("Select * From Aa49 aa49 Where  UPPER(aa49.aa49codigo) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Aa49) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa49", e);
        } finally
        {
            // Executed whether the lookup returns or throws, so the session is released on every
            // path; it is still null if openSession failed.
            RootDAO.closeSession(session);
        }

    }

}
