package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba111;

/**
 * DAO base for Ba111; get, load and lookup failures are rethrown as BancoDadosException with the
 * cause.
 */
public class Ba111DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba111.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba111 that maps to the db table
	 * Ba111
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba111 get(Long pk){
		// Defaults the flag to true, so a null or zero key returns a new unsaved Ba111.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba111 that maps to the db table
	 * Ba111; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba111 get(Long pk, boolean lanca2599KeyNull){

		Ba111 ba111 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero is handled like null, so pk 0 skips the database while the flag is set.
			ba111 = new Ba111();
		}
		else{
			try {
				// Used for nonzero keys, and for an empty key when the flag is false.
				ba111  = (Ba111) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba111;

	}
	
	/**
	 * Retrieve an instance of the Ba111 that maps to the db table
	 * Ba111
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba111 load(Long pk){
		Ba111 ba111 = null;
		try{
			ba111 = (Ba111) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba111",e);	
		}

		return ba111;
	}
	/** 
	 * Return the unique instance of Ba111 object found in db table Ba111
	 * that contains that combination of values.
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba111 findByUniqueKey(Long batch, Integer num){
		// Both batch and num are needed; a null in either returns null with no session opened.
		if(batch == null)
			return null;
		if(num == null)
			return null;

		Session sess = null;
		try{
			Ba111 toReturn = null;
			sess = openSession();
			String hql = ""+
				"Select * From Ba111 ba111 " +
				"Where  ba111.ba111batch = :P0  " +
				"AND  ba111.ba111num = :P1 ";

			Query query = sess.createQuery(hql);
			// Cacheable query; the same batch and num may be answered from the cache.
			query.setCacheableQuery(true);
			query.setParametro("P0", batch);
			query.setParametro("P1", num);

			toReturn = (Ba111) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return toReturn;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba111",e);
		}finally{

			// Runs on every path, with sess still null if openSession failed.
			closeSession(sess);
		}
	}

}
