/*
 * Gives typed access to Fb04 on top of RootDAO through get, load and findByUniqueKey. The key
 * lookup matches fb04eve, fb04cc and fb04tipo within the getWhereEmpresa filter, in a cacheable
 * query. Its session is opened per call and closed in finally.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb04;

public class Fb04DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb04.class;
	}

	public sam.vo.sfp.Fb04 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb04 get(Long id, boolean criarSeVazio) {
    	// Reads happen when id is neither null nor zero, or when criarSeVazio is false. Otherwise
    	// an unsaved Fb04 is returned, so callers must handle an instance with no stored row
    	// behind it.
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb04) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb04();
    	}
    }

    public sam.vo.sfp.Fb04 load(Long id) {
         try {
             return (sam.vo.sfp.Fb04) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb04", e);
         }
     }

	public sam.vo.sfp.Fb04 findByUniqueKey(Long eve, Long cc, Integer tipo) {
		// Each of the three key parts is checked, and a null in any one returns null before a
		// session is opened.
		if (eve == null)
			return null;
		if (cc == null)
			return null;
		if (tipo == null)
			return null;

		Session session = null;

		try
		{
			session = openSession();

			// All three columns must match, and the company filter is appended with an AND prefix.
			Query query = session.createQuery("Select * From Fb04 fb04 " +
													"Where " +
														" fb04.fb04eve = :P0  AND " +
														" fb04.fb04cc = :P1  AND " +
														" fb04.fb04tipo = :P2 " +
														getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", eve);
			query.setParametro("P1", cc);
			query.setParametro("P2", tipo);

			return (Fb04) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fb04", e);
		} finally {
			closeSession(session);
		}
	}
}
