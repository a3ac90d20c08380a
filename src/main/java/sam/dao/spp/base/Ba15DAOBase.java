package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba15;

/**
 * DAO base for Ba15; its lookup also appends the getWhereEmpresa filter to the resource and time
 * key.
 */
public class Ba15DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba15.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba15 that maps to the db table
	 * Ba15
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba15 get(Long pk){
		// Defaults the flag to true, so a null or zero key gives a new empty Ba15.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba15 that maps to the db table
	 * Ba15; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba15 get(Long pk, boolean lanca2599KeyNull){

		Ba15 ba15 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero is handled like null, so pk 0 never reaches the database while the flag is set.
			ba15 = new Ba15();
		}
		else{
			try {
				// Also reached with an empty key when the flag is false.
				ba15  = (Ba15) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba15;

	}
	
	/**
	 * Retrieve an instance of the Ba15 that maps to the db table
	 * Ba15
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba15 load(Long pk){
		Ba15 ba15 = null;
		try{
			ba15 = (Ba15) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba15",e);	
		}

		return ba15;
	}
	/** 
	 * Return the unique instance of Ba15 object found in db table Ba15
	 * that contains that combination of values.
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba15 findByUniqueKey(Long resource, Long time){
		// Both resource and time are required; a null in either returns null at once.
		if(resource == null)
			return null;
		if(time == null)
			return null;

		Session sess = null;
		try{
			Ba15 toReturn = null;
			sess = openSession();
			// The parameters bind to the ba15recurso and ba15tempo columns, followed by the
			// getWhereEmpresa fragment.
			String hql = ""+
				"Select * From Ba15 ba15 " +
				"Where  ba15.ba15recurso = :P0  " +
				"AND  ba15.ba15tempo = :P1 " +
				getWhereEmpresa("AND");

			Query query = sess.createQuery(hql);
			query.setCacheableQuery(true);
			query.setParametro("P0", resource);
			query.setParametro("P1", time);

			toReturn = (Ba15) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return toReturn;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba15",e);
		}finally{

			// Runs on success and failure; sess may be null if openSession failed.
			closeSession(sess);
		}
	}

}
