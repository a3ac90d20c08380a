package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sac.Ca1021;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca1021<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca1021 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca1021DAOBase extends RootDAO {

	/**
	* Construtor da classe
	*/
	public Ca1021DAOBase() {
	}

	/**
	* Retorna a classe da entidade
	*
	* @return Class
	*/
	@Override
	public Class getReferenceClass(){
		// The inherited getObject and load calls use this class to decide which entity the key
		// refers to.
		return Ca1021.class;
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca1021chave
	* @return Ca1021
	*/
	public Ca1021 get(Long ca1021chave){
		return get(ca1021chave, true);
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca1021chave
	* @param createIfEmpty
	* @return Ca1021
	*/
	public Ca1021 get(Long ca1021chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca1021chave == null || ca1021chave == 0) && createIfEmpty){
			return new Ca1021();
		}
		try {
			return (Ca1021)super.getObject(ca1021chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	* Retorna um objeto referente informacao setada no parametro.
	*
	* @param ca1021chave
	* @return Ca1021
	*/
	public Ca1021 load(Long ca1021chave){
		try {
			return (Ca1021)super.load(ca1021chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca1021", e);
		}
	}

}
