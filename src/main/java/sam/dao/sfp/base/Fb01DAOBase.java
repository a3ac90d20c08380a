/*
 * Gives typed access to Fb01 on top of RootDAO. get either loads by id or, for a null or zero id,
 * returns a new empty instance. load wraps RootDAO.load. findByUniqueKey matches fb01dtcalc,
 * fb01trab and fb01tipo within the getWhereEmpresa filter. Every failure is wrapped in
 * BancoDadosException.
 */
package sam.dao.sfp.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb01;

public class Fb01DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb01.class;
	}

	public sam.vo.sfp.Fb01 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb01 get(Long id, boolean criarSeVazio) {
    	// Because && binds before ||, get(7L) reads row 7, and get(0L) and get(null) return new
    	// Fb01(). With criarSeVazio false, even a null id goes to getObject.
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb01) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb01();
    	}
    }

    public sam.vo.sfp.Fb01 load(Long id) {
         try {
             return (sam.vo.sfp.Fb01) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb01", e);
         }
     }

	public sam.vo.sfp.Fb01 findByUniqueKey(Date dtCalc, Long trab, Integer tipo) {
		// Any null key part returns null at once, before a session is opened.
		if (dtCalc == null)
			return null;
		if (trab == null)
			return null;
		if (tipo == null)
			return null;

		Session session = null;

		try
		{
			session = openSession();

			// The company condition is added with an AND prefix, so a matching key counts only
			// inside rows that filter admits.
			Query query = session.createQuery("Select * From Fb01 fb01 " +
													"Where " +
														" fb01.fb01dtcalc = :P0  AND " +
														" fb01.fb01trab = :P1  AND " +
														" fb01.fb01tipo = :P2 " +
														getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", dtCalc);
			query.setParametro("P1", trab);
			query.setParametro("P2", tipo);

			return (Fb01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fb01", e);
		} finally {
			closeSession(session);
		}
	}
}
