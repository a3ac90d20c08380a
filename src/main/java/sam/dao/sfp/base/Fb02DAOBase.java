/*
 * Gives typed access to Fb02 on top of RootDAO through get, load and findByUniqueKey. The key
 * lookup matches a trabalhador id and a saída date inside the getWhereEmpresa filter. Failures are
 * wrapped in BancoDadosException, and each lookup's session is closed in finally.
 */
package sam.dao.sfp.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb02;

public class Fb02DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb02.class;
	}

	public sam.vo.sfp.Fb02 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb02 get(Long id, boolean criarSeVazio) {
    	// A non-null, non-zero id, or criarSeVazio false, triggers a read. Otherwise a fresh Fb02
    	// comes back, so get(0L) never touches the database.
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb02) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb02();
    	}
    }

    public sam.vo.sfp.Fb02 load(Long id) {
         try {
             return (sam.vo.sfp.Fb02) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb02", e);
         }
     }

	public sam.vo.sfp.Fb02 findByUniqueKey(Long trab, Date dtSaida) {
		// Either key part being null yields null without querying.
		if (trab == null)
			return null;
		if (dtSaida == null)
			return null;

		Session session = null;

		try
		{
			session = openSession();

			// fb02trab and fb02dtsai together form the key, and the company filter follows them
			// with an AND prefix.
			Query query = session.createQuery("Select * From Fb02 fb02 " +
													"Where " +
														" fb02.fb02trab = :P0  AND " +
														" fb02.fb02dtsai = :P1 " +
														getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", trab);
			query.setParametro("P1", dtSaida);

			return (Fb02) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fb02", e);
		} finally {
			closeSession(session);
		}
	}
}
