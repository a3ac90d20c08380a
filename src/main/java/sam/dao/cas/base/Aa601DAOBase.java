/*
 * Typed data access for Aa601 on RootDAO: get and load cast base-class results, and
 * findByUniqueKey finds a row by a two-part key, uf and nome, through a query on its own session.
 * Any failure becomes BancoDadosException with the cause kept.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa601;

public class Aa601DAOBase extends RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa601.class;
    }

    public Aa601 get(Long code)
    {
        return get(code, true);
    }

    /**
     * With createIfEmpty true, a null or zero code returns a new Aa601 and skips the database;
     * with false, the code is passed on to getObject.
     */
    public Aa601 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa601();
            }
        }
        try
        {
            return (Aa601) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa601 load(Long code)
    {
        try
        {
            return (Aa601) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa601", e);
        }
    }

    /**
     * Both parts are required: a null uf or nome returns null before any session is opened. uf is
     * a Long compared exactly, while nome is compared through UPPER, so uf 3 with "abc" matches a
     * row holding uf 3 and "ABC" but not uf 4.
     */
    public Aa601 findByUniqueKey(Long uf, String nome)
    {
        if (uf == null)
        {
            return null;
        }
        ;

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
            sb.append("Select * From Aa601 aa601 Where  aa601.aa601uf = :P0 ");
            sb.append(" AND  UPPER(aa601.aa601nome) = UPPER(:P1) ");
            Query query = session.createQuery(sb.toString());
            query.setCacheableQuery(true);
            query.setParametro("P0", uf);
            query.setParametro("P1", nome);
            return (Aa601) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Aa601", e);
        } finally
        {
            // Runs on every path out of the try, including exceptions; session is still null if
            // openSession itself threw.
            RootDAO.closeSession(session);
        }

    }

}
