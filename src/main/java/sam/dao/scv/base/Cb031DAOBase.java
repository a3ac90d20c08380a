/*
 * Loads Cb031 entities through RootDAO by key, and finds one by the four columns cb031os,
 * cb031dtutil, cb031item and cb031cc.
 */
package sam.dao.scv.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb031;

public class Cb031DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Cb031.class;
	}

	/**
	 * Passes create as true, so a null or zero key returns a fresh Cb031 without a lookup.
	 */
	public Cb031 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * Only a null or zero key together with create true skips getObject, and lookup failures are
	 * wrapped in BancoDadosException.
	 */
	public Cb031 get(Long key, boolean create) {
		if ((key != null && key.longValue() != 0) || !create)
			try {
				return (Cb031)super.getObject(key);
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		return new Cb031();
	}
	
	/**
	 * Wraps super.load and names Cb031 in the error, with no shortcut for a null or zero key.
	 */
	public Cb031 load(Long key) {
		try {
			return (Cb031)super.load(key);
		}catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cb031", e);
	   } 
	}

	/**
	 * If any of the four parts is null, returns null before a session opens. Otherwise it binds P0
	 * to P3 in argument order to a cacheable query, which adds no getWhereEmpresa condition,
	 * unlike the Cb01, Cb02 and Cb03 lookups.
	 */
	public Cb031 findByUniqueKey(Long cb031os, Date cb031dtutil, Long cb031item, Long cb031cc) {
		if(cb031os == null)
			return null;
		if(cb031dtutil == null)
			return null;
		if(cb031item == null)
			return null;
		if(cb031cc == null)
			return null;

		Session sessao = null;
		try {
			sessao = openSession();
			Query query = sessao.createQuery("Select * "+
		   			"From Cb031 cb031 "+
		       		"Where "+
		       		" cb031.cb031os = :P0 "+
		       		" AND "+
		       		" cb031.cb031dtutil = :P1 "+
		       		" AND "+
		       		" cb031.cb031item = :P2 "+
		       		" AND "+
		       		" cb031.cb031cc = :P3 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", cb031os);
			query.setParametro("P1", cb031dtutil);
			query.setParametro("P2", cb031item);
			query.setParametro("P3", cb031cc);
			return (Cb031)query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch(Exception e) {
   		throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cb031", e);
 		}finally {
		closeSession(sessao);
		}
	}

}
