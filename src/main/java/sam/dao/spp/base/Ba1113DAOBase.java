package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba1113;

/**
 * Generated-style DAO base for Ba1113; get, load and lookup failures are rethrown as
 * BancoDadosException with the cause kept.
 */
public class Ba1113DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba1113.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba1113 that maps to the db table
	 * Ba1113
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1113 get(Long pk){
		// Defaults the flag to true, so a null or zero key yields a new unsaved Ba1113 instead of
		// a database read.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba1113 that maps to the db table
	 * Ba1113; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1113 get(Long pk, boolean lanca2599KeyNull){

		Ba1113 ba1113 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero is treated like null here, so pk 0 never reaches the database while the flag is
			// set.
			ba1113 = new Ba1113();
		}
		else{
			try {
				// Reached for any nonzero key, and for a null or zero key when the flag is false.
				ba1113  = (Ba1113) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba1113;

	}
	
	/**
	 * Retrieve an instance of the Ba1113 that maps to the db table
	 * Ba1113
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1113 load(Long pk){
		Ba1113 ba1113 = null;
		try{
			ba1113 = (Ba1113) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1113",e);	
		}

		return ba1113;
	}
	/** 
	 * Return the unique instance of Ba1113 object found in db table Ba1113
	 * that contains that combination of values.
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1113 findByUniqueKey(Long subDoc, Integer seq){
		// A null in either key part returns null at once without opening a session.
		if(subDoc == null)
			return null;
		if(seq == null)
			return null;

		Session sess = null;
		try{
			Ba1113 toReturn = null;
			sess = openSession();
			String hql = ""+
				"Select * From Ba1113 ba1113 " +
				"Where  ba1113.ba1113subdoc = :P0  " +
				"AND  ba1113.ba1113seq = :P1 ";

			Query query = sess.createQuery(hql);
			// Marked cacheable, so repeated lookups with the same pair may be served from the
			// query cache.
			query.setCacheableQuery(true);
			query.setParametro("P0", subDoc);
			query.setParametro("P1", seq);

			toReturn = (Ba1113) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return toReturn;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba1113",e);
		}finally{

			// Runs on success and on failure; sess may still be null if openSession threw.
			closeSession(sess);
		}
	}

}
