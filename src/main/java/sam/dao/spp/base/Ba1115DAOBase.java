package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba1115;

/**
 * DAO base for Ba1115 with only get and load; errors are wrapped in BancoDadosException.
 */
public class Ba1115DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba1115.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba1115 that maps to the db table
	 * Ba1115
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1115 get(Long pk){
		// Defaults the flag to true, so a null or zero key gives a new empty Ba1115.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba1115 that maps to the db table
	 * Ba1115; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1115 get(Long pk, boolean lanca2599KeyNull){

		Ba1115 ba1115 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero is treated like null, so pk 0 never hits the database while the flag is set.
			ba1115 = new Ba1115();
		}
		else{
			try {
				// Also reached for an empty key when the flag is false.
				ba1115  = (Ba1115) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba1115;

	}
	
	/**
	 * Retrieve an instance of the Ba1115 that maps to the db table
	 * Ba1115
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba1115 load(Long pk){
		Ba1115 ba1115 = null;
		try{
			ba1115 = (Ba1115) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1115",e);	
		}

		return ba1115;
	}

}
