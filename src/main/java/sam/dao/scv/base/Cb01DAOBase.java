/*
 * Loads Cb01 entities through RootDAO by key, and finds one by the pair cb01ent and cb01item under
 * the getWhereEmpresa condition.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb01;

public class Cb01DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Cb01.class;
	}

	/**
	 * Passes create as true, so a null or zero key returns a fresh Cb01 without a lookup.
	 */
	public Cb01 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * getObject runs when the key is non-null and non-zero, or whenever create is false. Only a
	 * null or zero key with create true skips the database.
	 */
	public Cb01 get(Long key, boolean create) {
		if ((key != null && key.longValue() != 0) || !create)
			try {
				return (Cb01)super.getObject(key);
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		return new Cb01();
	}
	
	/**
	 * Wraps super.load, and unlike get it has no shortcut for a null or zero key.
	 */
	public Cb01 load(Long key) {
		try {
			return (Cb01)super.load(key);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cb01", e);
	   } 
	}

	/**
	 * Returns null without a query when either part is null. Otherwise it runs a cacheable query
	 * on both columns plus getWhereEmpresa.
	 */
	public Cb01 findByUniqueKey(Long cb01ent, Long cb01item) {
		if(cb01ent == null)
			return null;
		if(cb01item == null)
			return null;

		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("Select * "+
		   			"From Cb01 cb01 "+
		       		"Where "+
		       		" cb01.cb01ent = :P0 "+
		       		" AND "+
		       		" cb01.cb01item = :P1 "+
							getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", cb01ent);
			query.setParametro("P1", cb01item);
			return (Cb01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e) {
   		throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cb01", e);
 		}finally {
		closeSession(sessao);
		}
	}

}
