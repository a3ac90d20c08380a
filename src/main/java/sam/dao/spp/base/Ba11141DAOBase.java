package sam.dao.spp.base;

import java.sql.Time;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba11141;

/**
 * DAO base for Ba11141; errors from get, load and the four-part lookup are wrapped in
 * BancoDadosException.
 */
public class Ba11141DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba11141.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba11141 that maps to the db table
	 * Ba11141
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11141 get(Long pk){
		// Defaults the flag to true, so a null or zero key gives a new empty Ba11141.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba11141 that maps to the db table
	 * Ba11141; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11141 get(Long pk, boolean lanca2599KeyNull){

		Ba11141 ba11141 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero counts as an empty key, so pk 0 is never read from the database while the flag
			// is set.
			ba11141 = new Ba11141();
		}
		else{
			try {
				// Also reached with a null or zero key when the flag is false.
				ba11141  = (Ba11141) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba11141;

	}
	
	/**
	 * Retrieve an instance of the Ba11141 that maps to the db table
	 * Ba11141
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11141 load(Long pk){
		Ba11141 ba11141 = null;
		try{
			ba11141 = (Ba11141) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba11141",e);	
		}

		return ba11141;
	}
	/** 
	 * Return the unique instance of Ba11141 object found in db table Ba11141
	 * that contains that combination of values.
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11141 findByUniqueKey(Long subDocRec, Date data, Time hi, Long user){
		// All four key parts are required; any null returns null with no query run.
		if(subDocRec == null)
			return null;
		if(data == null)
			return null;
		if(hi == null)
			return null;
		if(user == null)
			return null;

		Session sess = null;
		try{
			Ba11141 toReturn = null;
			sess = openSession();
			String hql = ""+
				"Select * From Ba11141 ba11141 " +
				"Where  ba11141.ba11141subdocrec = :P0  " +
				"AND  ba11141.ba11141data = :P1  " +
				"AND  ba11141.ba11141hi = :P2  " +
				"AND  ba11141.ba11141user = :P3 ";

			Query query = sess.createQuery(hql);
			// Cacheable query: identical key combinations may be answered from the cache.
			query.setCacheableQuery(true);
			query.setParametro("P0", subDocRec);
			query.setParametro("P1", data);
			query.setParametro("P2", hi);
			query.setParametro("P3", user);

			toReturn = (Ba11141) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return toReturn;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba11141",e);
		}finally{

			// Closes the session on every path, including when openSession itself failed and sess
			// is still null.
			closeSession(sess);
		}
	}

}
