/*
 * Loads Cb02 entities through RootDAO by key, and finds one by cb02num under the getWhereEmpresa
 * condition.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb02;

public class Cb02DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Cb02.class;
	}

	/**
	 * Passes create as true, so a null or zero key returns a fresh Cb02.
	 */
	public Cb02 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * getObject runs when the key is non-null and non-zero or when create is false. For example,
	 * get(0L, false) queries key 0, while get(0L, true) returns new Cb02().
	 */
	public Cb02 get(Long key, boolean create) {
		if ((key != null && key.longValue() != 0) || !create)
			try {
				return (Cb02)super.getObject(key);
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		return new Cb02();
	}
	
	public Cb02 load(Long key) {
		try {
			return (Cb02)super.load(key);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cb02", e);
	   } 
	}

	/**
	 * A null number returns null without a query. Otherwise the cacheable query matches cb02num
	 * and appends getWhereEmpresa with AND.
	 */
	public Cb02 findByUniqueKey(Integer cb02num) {
		if(cb02num == null)
			return null;

		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("Select * "+
		   			"From Cb02 cb02 "+
		       		"Where "+
		       		" cb02.cb02num = :P0 "+
							getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", cb02num);
			return (Cb02)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e) {
   		throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cb02", e);
 		}finally {
		closeSession(sessao);
		}
	}

}
