/*
 * Loads Cb021 entities through RootDAO by key, and finds one by the triple cb021si, cb021dtutil
 * and cb021item.
 */
package sam.dao.scv.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb021;

public class Cb021DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Cb021.class;
	}

	/**
	 * Passes create as true, so a null or zero key returns a fresh Cb021 instead of reaching the
	 * database.
	 */
	public Cb021 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * With create false, even key 0 is looked up, and any failure there becomes a
	 * BancoDadosException.
	 */
	public Cb021 get(Long key, boolean create) {
		if ((key != null && key.longValue() != 0) || !create)
			try {
				return (Cb021)super.getObject(key);
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		return new Cb021();
	}
	
	/**
	 * Wraps super.load and names Cb021 in the error, with no special case for a null or zero key.
	 */
	public Cb021 load(Long key) {
		try {
			return (Cb021)super.load(key);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cb021", e);
	   } 
	}

	/**
	 * Any null argument returns null before a session is opened, so a caller cannot tell a missing
	 * argument from no match. The cacheable query adds no getWhereEmpresa condition, unlike the
	 * Cb01, Cb02 and Cb03 lookups.
	 */
	public Cb021 findByUniqueKey(Long cb021si, Date cb021dtutil, Long cb021item) {
		if(cb021si == null)
			return null;
		if(cb021dtutil == null)
			return null;
		if(cb021item == null)
			return null;

		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("Select * "+
		   			"From Cb021 cb021 "+
		       		"Where "+
		       		" cb021.cb021si = :P0 "+
		       		" AND "+
		       		" cb021.cb021dtutil = :P1 "+
		       		" AND "+
		       		" cb021.cb021item = :P2 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", cb021si);
			query.setParametro("P1", cb021dtutil);
			query.setParametro("P2", cb021item);
			return (Cb021)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e) {
   		throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cb021", e);
 		}finally {
		closeSession(sessao);
		}
	}

}
