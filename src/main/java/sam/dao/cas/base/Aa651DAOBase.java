/*
 * Typed data access for Aa651 on RootDAO: get and load cast what the base class returns, and
 * findByUniqueKey looks up a row by consolidadora, with the extra filter that getWhereEmpresa
 * adds. It runs that query on a session opened and closed within the call. Failures are all
 * wrapped in BancoDadosException with the cause kept.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa651;

public class Aa651DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa651.class;
    }

    public Aa651 get(Long code)
    {
        return get(code, true);
    }

    /**
     * Only a null or zero code with createIfEmpty true short-circuits to a new Aa651; get(0L,
     * false) still passes 0 to getObject.
     */
    public Aa651 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa651();
            }
        }
        try
        {
            return (Aa651) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa651 load(Long code)
    {
        try
        {
            return (Aa651) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa651", e);
        }
    }

    /**
     * A null consolidadora returns null before any session is opened; the Long value is compared
     * by plain equality.
     */
    public Aa651 findByUniqueKey(Long consolidadora)
    {
        if (consolidadora == null)
        {
            return null;
        }
        ;

        Session session = null;
        try
        {
            session = openSession();

            StringBuilder sb = new StringBuilder();
            sb.append("Select * From Aa651 aa651 Where  aa651.aa651consolidadora = :P0 ");
            // The clause returned by getWhereEmpresa("AND") is appended after the key condition,
            // so the match depends on consolidadora together with whatever that clause adds, and
            // not on consolidadora alone.
            sb.append(this.getWhereEmpresa("AND"));
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", consolidadora);
            return (Aa651) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa651", e);
        } finally
        {
            // Closes the session on success and on failure; session is still null here if
            // openSession itself threw.
            RootDAO.closeSession(session);
        }

    }

}
