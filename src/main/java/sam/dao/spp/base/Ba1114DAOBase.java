package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba1114;

/**
 * DAO base for Ba1114; failures in get, load and the lookup surface as BancoDadosException
 * wrapping the cause.
 */
public class Ba1114DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba1114.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba1114 that maps to the db table
	 * Ba1114
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1114 get(Long pk){
		// Defaults the flag to true, so a null or zero key returns a new unsaved Ba1114.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba1114 that maps to the db table
	 * Ba1114; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1114 get(Long pk, boolean lanca2599KeyNull){

		Ba1114 ba1114 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero is handled like null, so pk 0 skips the database while the flag is set.
			ba1114 = new Ba1114();
		}
		else{
			try {
				// Used for any nonzero key, and for an empty key when the flag is false.
				ba1114  = (Ba1114) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba1114;

	}
	
	/**
	 * Retrieve an instance of the Ba1114 that maps to the db table
	 * Ba1114
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1114 load(Long pk){
		Ba1114 ba1114 = null;
		try{
			ba1114 = (Ba1114) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1114",e);	
		}

		return ba1114;
	}
	/** 
	 * Return the unique instance of Ba1114 object found in db table Ba1114
	 * that contains that combination of values.
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1114 findByUniqueKey(Long subDoc, Integer seq){
		// Both key parts are required; a null in either returns null before a session opens.
		if(subDoc == null)
			return null;
		if(seq == null)
			return null;

		Session sess = null;
		try{
			Ba1114 toReturn = null;
			sess = openSession();
			String hql = ""+
				"Select * From Ba1114 ba1114 " +
				"Where  ba1114.ba1114subdoc = :P0  " +
				"AND  ba1114.ba1114seq = :P1 ";

			Query query = sess.createQuery(hql);
			// Cacheable query, so repeated identical pairs may come from the cache.
			query.setCacheableQuery(true);
			query.setParametro("P0", subDoc);
			query.setParametro("P1", seq);

			toReturn = (Ba1114) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return toReturn;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba1114",e);
		}finally{

			// Always runs; sess is null here if openSession threw.
			closeSession(sess);
		}
	}

}
