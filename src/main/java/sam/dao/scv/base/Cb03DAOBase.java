/*
 * Loads Cb03 entities through RootDAO by key, and finds one by cb03num under the getWhereEmpresa
 * condition.
 */
package sam.dao.scv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb03;

public class Cb03DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Cb03.class;
	}

	/**
	 * Passes create as true, so a null or zero key returns a fresh Cb03.
	 */
	public Cb03 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * getObject runs when the key is non-null and non-zero or when create is false. For example,
	 * get(null, true) returns new Cb03() without touching the database.
	 */
	public Cb03 get(Long key, boolean create) {
		if ((key != null && key.longValue() != 0) || !create)
			try {
				return (Cb03)super.getObject(key);
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		return new Cb03();
	}
	
	public Cb03 load(Long key) {
		try {
			return (Cb03)super.load(key);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cb03", e);
	   } 
	}

	/**
	 * A null number returns null without a query. Otherwise the cacheable query matches cb03num
	 * and appends getWhereEmpresa with AND.
	 */
	public Cb03 findByUniqueKey(Integer cb03num) {
		if(cb03num == null)
			return null;

		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("Select * "+
		   			"From Cb03 cb03 "+
		       		"Where "+
		       		" cb03.cb03num = :P0 "+
							getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", cb03num);
			return (Cb03)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e) {
   		throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cb03", e);
 		}finally {
		closeSession(sessao);
		}
	}

}
