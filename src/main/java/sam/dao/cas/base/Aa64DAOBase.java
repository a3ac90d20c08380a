/*
 * Typed data access for Aa64 on RootDAO: get and load cast base-class results, and findByUniqueKey
 * matches nome case-insensitively through a query on its own session. Each database failure is
 * rethrown as BancoDadosException with the cause preserved.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa64;

public class Aa64DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa64.class;
    }

    public Aa64 get(Long code)
    {
        return get(code, true);
    }

    /**
     * A null or zero code with createIfEmpty true returns a new Aa64 without querying; with
     * createIfEmpty false, that code goes to getObject.
     */
    public Aa64 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa64();
            }
        }
        try
        {
            return (Aa64) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa64 load(Long code)
    {
        try
        {
            return (Aa64) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa64", e);
        }
    }

    /**
     * A null nome returns null without opening a session. UPPER on both column and parameter means
     * "abc" finds a row stored as "Abc".
     */
    public Aa64 findByUniqueKey(String nome)
    {
        if (nome == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa64 aa64 Where  UPPER(aa64.aa64nome) = UPPER(:P0) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", nome);
            return (Aa64) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa64", e);
        } finally
        {
            // Executed after a return or an exception alike, so the session does not outlive the
            // call; it is null here if openSession threw.
            RootDAO.closeSession(session);
        }

    }

}
