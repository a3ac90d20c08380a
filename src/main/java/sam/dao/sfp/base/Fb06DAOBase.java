/*
 * Gives typed access to Fb06 on top of RootDAO through get, load and findByUniqueKey. The key
 * lookup matches a trabalhador and a date inside the getWhereEmpresa filter. Each lookup's session
 * is opened per call and closed in finally, and failures are rethrown as BancoDadosException.
 */
package sam.dao.sfp.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb06;

public class Fb06DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb06.class;
	}

	public sam.vo.sfp.Fb06 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb06 get(Long id, boolean criarSeVazio) {
    	// The || makes the lookup run either for a real id or whenever criarSeVazio is false. Only
    	// a null or zero id with criarSeVazio true yields new Fb06().
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb06) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb06();
    	}
    }

    public sam.vo.sfp.Fb06 load(Long id) {
         try {
             return (sam.vo.sfp.Fb06) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb06", e);
         }
     }

	public sam.vo.sfp.Fb06 findByUniqueKey(Long trab, Date data) {
		// A null trab or data returns null before any session is opened.
		if (trab == null)
			return null;
		if (data == null)
			return null;

		Session session = null;

		try
		{
			session = openSession();

			// fb06trab and fb06data together identify the row, restricted further by the company
			// condition appended with AND.
			Query query = session.createQuery("Select * From Fb06 fb06 " +
													"Where " +
														" fb06.fb06trab = :P0  AND " +
														" fb06.fb06data = :P1 " +
														getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", trab);
			query.setParametro("P1", data);

			return (Fb06) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fb06", e);
		} finally {
			closeSession(session);
		}
	}
}
