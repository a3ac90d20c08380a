package sam.dao.spv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.spv.Cc10;

/**
 * Base DAO bound to Cc10, with get/load that wrap failures in BancoDadosException.
 */
public class Cc10DAOBase extends RootDAO {

	@SuppressWarnings("rawtypes")
    @Override
	public Class getReferenceClass() {
		return Cc10.class;
	}

	/**
	 * Método que instacia um empty object, caso o parâmetro seja nulo ou zero.
	 *
	 * @param id Id (chave primária)
	 * @throws BancoDadosException
	 */
	public Cc10 get(Long id) {
		return get(id, true);
	}

	/**
	 * Método que instacia um empty object, caso o parâmetro seja nulo ou zero e o parâmetro requireID seja true.
	 *
	 * @param id Id (chave primária)
	 * @param requireID - Se o parâmetro for true e o Id informado, nulo ou zero, um empty object será instanciado. Se for false, o registro é buscado com o Id informado.
	 * @throws BancoDadosException
	 */
	public Cc10 get(Long id, boolean requireID) {
		// With requireID true, a null or zero id yields a new empty Cc10 and no query. With
		// requireID false, the id goes straight to getObject, null and zero included.
		if ((id == null || (id.longValue() == 0)) && requireID) {
			return new Cc10();
        } else {
       	    try {
       		    return (Cc10) super.getObject(id);
       	    } catch (Exception e) {
       		    throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
       	    }
        }
    }

	public Cc10 load(Long id) {
	    try {
		    // The load is delegated to RootDAO.load. Any exception is rewrapped with the class
		    // name in the message.
		    return (Cc10) super.load(id);
	    } catch (Exception e) {
		    throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cc10", e);
	    }
    }
}
