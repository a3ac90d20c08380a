/*
 * Loads Cb0411 entities through RootDAO by key, and finds one by the pair cb0411itemoc and
 * cb0411ent.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb0411;

public class Cb0411DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Cb0411.class;
	}

	/**
	 * Passes create as true, so a null or zero key returns a fresh Cb0411 instead of a lookup.
	 */
	public Cb0411 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * With create false, even a zero key goes to getObject, and any failure there is rethrown as
	 * BancoDadosException.
	 */
	public Cb0411 get(Long key, boolean create) {
		if ((key != null && key.longValue() != 0) || !create)
			try {
				return (Cb0411)super.getObject(key);
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		return new Cb0411();
	}
	
	/**
	 * Wraps super.load and names Cb0411 in the error, with no null or zero key shortcut.
	 */
	public Cb0411 load(Long key) {
		try {
			return (Cb0411)super.load(key);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cb0411", e);
	   } 
	}

	/**
	 * Returns null before opening a session when either part is null. The cacheable query binds P0
	 * and P1 and, unlike the Cb01, Cb02 and Cb03 lookups, adds no getWhereEmpresa condition.
	 */
	public Cb0411 findByUniqueKey(Long cb0411itemoc, Long cb0411ent) {
		if(cb0411itemoc == null)
			return null;
		if(cb0411ent == null)
			return null;

		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("Select * "+
		   			"From Cb0411 cb0411 "+
		       		"Where "+
		       		" cb0411.cb0411itemoc = :P0 "+
		       		" AND "+
		       		" cb0411.cb0411ent = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", cb0411itemoc);
			query.setParametro("P1", cb0411ent);
			return (Cb0411)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e) {
   		throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cb0411", e);
 		}finally {
		closeSession(sessao);
		}
	}

}
