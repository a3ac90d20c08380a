package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba112;

/**
 * DAO base for Ba112 with only get and load; errors surface as BancoDadosException.
 */
public class Ba112DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass(){
		return Ba112.class;
	}	
	
	/**
	 * Retrieve an instance of the Ba112 that maps to the db table
	 * Ba112
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba112 get(Long pk){
		// Defaults the flag to true, so a null or zero key yields a new empty Ba112.
		return get(pk,true);
	}

	/**
	 * Retrieve an instance of the Ba112 that maps to the db table
	 * Ba112; an empty key returns a new instance when lanca2599KeyNull is set
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba112 get(Long pk, boolean lanca2599KeyNull){

		Ba112 ba112 = null;
		// retrieve an instance of the db object
		if((pk == null || pk == 0) && lanca2599KeyNull){	
			// Zero counts as empty, so pk 0 is never read while the flag is set.
			ba112 = new Ba112();
		}
		else{
			try {
				// Also reached with an empty key when the flag is false.
				ba112  = (Ba112) super.getObject(pk);
	
			}catch(Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
			}
		}
		return ba112;

	}
	
	/**
	 * Retrieve an instance of the Ba112 that maps to the db table
	 * Ba112
	 */
	@SuppressWarnings({ "cast", "deprecation" })
	public Ba112 load(Long pk){
		Ba112 ba112 = null;
		try{
			ba112 = (Ba112) super.load(pk);
		}catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba112",e);	
		}

		return ba112;
	}

}
