package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba11;

/**
 * DAO base for Ba11; its lookup is further restricted by getWhereEmpresa, unlike the plain
 * two-part lookups.
 */
public class Ba11DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba11.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba11 that maps to the db table
	 * Ba11
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11 get(Long pk){
		// Defaults the flag to true, so a null or zero key returns a new unsaved Ba11.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba11 that maps to the db table
	 * Ba11; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11 get(Long pk, boolean lanca2599KeyNull){

		Ba11 ba11 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero is treated as empty, so pk 0 skips the database while the flag is set.
			ba11 = new Ba11();
		}
		else{
			try {
				// Used for nonzero keys, and for an empty key when the flag is false.
				ba11  = (Ba11) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba11;

	}
	
	/**
	 * Retrieve an instance of the Ba11 that maps to the db table
	 * Ba11
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11 load(Long pk){
		Ba11 ba11 = null;
		try{
			ba11 = (Ba11) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba11",e);	
		}

		return ba11;
	}
	/** 
	 * Return the unique instance of Ba11 object found in db table Ba11
	 * that contains that combination of values.
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba11 findByUniqueKey(Integer num){
		// A null num returns null with no session opened.
		if(num == null)
			return null;

		Session sess = null;
		try{
			Ba11 toReturn = null;
			sess = openSession();
			// The fragment from getWhereEmpresa is appended after the num condition, so num alone
			// is not the whole filter.
			String hql = ""+
				"Select * From Ba11 ba11 " +
				"Where  ba11.ba11num = :P0 " +
				getWhereEmpresa("AND");

			Query query = sess.createQuery(hql);
			query.setCacheableQuery(true);
			query.setParametro("P0", num);

			toReturn = (Ba11) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return toReturn;

		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba11",e);
		}finally{

			// Always runs; sess is null if openSession threw.
			closeSession(sess);
		}
	}

}
