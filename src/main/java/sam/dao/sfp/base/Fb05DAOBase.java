/*
 * Gives typed access to Fb05 on top of RootDAO through get, load and findByUniqueKey. The key
 * lookup matches the single column fb05cc within the getWhereEmpresa filter. Failures are wrapped
 * in BancoDadosException, and each lookup's session is closed in finally.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb05;

public class Fb05DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb05.class;
	}

	public sam.vo.sfp.Fb05 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb05 get(Long id, boolean criarSeVazio) {
    	// For example, get(3L) reads row 3, and get(0L) gives new Fb05(). With criarSeVazio false,
    	// even a zero or null id is passed to getObject.
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb05) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb05();
    	}
    }

    public sam.vo.sfp.Fb05 load(Long id) {
         try {
             return (sam.vo.sfp.Fb05) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb05", e);
         }
     }

	public sam.vo.sfp.Fb05 findByUniqueKey(Long cc) {
		// A null cc returns null without querying.
		if (cc == null)
			return null;

		Session session = null;

		try
		{
			session = openSession();

			// fb05cc alone is the key, so at most one Fb05 is expected per cc within the company
			// filter.
			Query query = session.createQuery("Select * From Fb05 fb05 " +
													"Where " +
														" fb05.fb05cc = :P0 " +
														getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", cc);

			return (Fb05) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fb05", e);
		} finally {
			closeSession(session);
		}
	}
}
