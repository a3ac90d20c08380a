/*
 * Typed get and load access to Aa482 through RootDAO: results from the base class are cast to
 * Aa482, and any failure is wrapped in BancoDadosException with its cause kept; this class has no
 * unique-key query.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa482;

public class Aa482DAOBase extends sam.dao.kernel.RootDAO
{

    @Override
    public Class getReferenceClass()
    {
        return Aa482.class;
    }

    public Aa482 get(Long code)
    {
        return get(code, true);
    }

    /**
     * Only a null or zero code combined with createIfEmpty true short-circuits to a fresh Aa482;
     * every other case, including a zero code with createIfEmpty false, goes to getObject.
     */
    public Aa482 get(Long code, boolean createIfEmpty)
    {
        if (code == null || code == 0L)
        {
            if (createIfEmpty)
            {
                return new Aa482();
            }
        }
        try
        {
            return (Aa482) super.getObject(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
        }
    }

    public Aa482 load(Long code)
    {
        try
        {
            return (Aa482) super.load(code);
        } catch (Exception e)
        {
            throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Aa482", e);
        }
    }


}
