/*
 * Gives typed access to Fb011 on top of RootDAO. getReferenceClass names Fb011 as the reference
 * class. get and load cast what RootDAO returns and wrap failures in BancoDadosException.
 * findByUniqueKey matches four key columns in a single cacheable query.
 */
package sam.dao.sfp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb011;

public class Fb011DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.sfp.Fb011.class;
	}

	public sam.vo.sfp.Fb011 get(Long id) {
        return get(id, true);
    }

    public sam.vo.sfp.Fb011 get(Long id, boolean criarSeVazio) {
    	// && binds before ||, so the lookup runs when id is non-null and non-zero, or whenever
    	// criarSeVazio is false. get(0L) and get(null) return a new empty Fb011, while get(null,
    	// false) passes null on to getObject.
    	if (id != null && id.longValue() != 0 || !criarSeVazio) {
    		try {
	     	   return (sam.vo.sfp.Fb011) super.getObject(id);
	     	} catch (Exception e) {
	     		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	     	}
    	} else {
    		return new sam.vo.sfp.Fb011();
    	}
    }

    public sam.vo.sfp.Fb011 load(Long id) {
         try {
             return (sam.vo.sfp.Fb011) super.load(id);
         } catch (Exception e) {
        	 throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fb011", e);
         }
     }

	public sam.vo.sfp.Fb011 findByUniqueKey(Long valores, Long evento, Long centroCusto, Integer tipo) {
		// A null in any of the four key parts returns null without opening a session.
		if (valores == null)
			return null;
		if (evento == null)
			return null;
		if (centroCusto == null)
			return null;
		if (tipo == null)
			return null;

		Session session = null;

		try
		{
			session = openSession();

			// No getWhereEmpresa clause is appended, so only the four key columns restrict the
			// match.
			Query query = session.createQuery("Select * From Fb011 fb011 " +
													"Where " +
														" fb011.fb011valores = :P0  AND " +
														" fb011.fb011eve = :P1  AND " +
														" fb011.fb011cc = :P2  AND " +
														" fb011.fb011tipo = :P3 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", valores);
			query.setParametro("P1", evento);
			query.setParametro("P2", centroCusto);
			query.setParametro("P3", tipo);

			return (Fb011) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Fb011", e);
		} finally {
			closeSession(session);
		}
	}
}
