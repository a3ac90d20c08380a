package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sac.Ca1011;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca1011<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca1011 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca1011DAOBase extends RootDAO {

	/**
	* Construtor da classe
	*/
	public Ca1011DAOBase() {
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
		return Ca1011.class;
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca1011chave
	* @return Ca1011
	*/
	public Ca1011 get(Long ca1011chave){
		return get(ca1011chave, true);
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca1011chave
	* @param createIfEmpty
	* @return Ca1011
	*/
	public Ca1011 get(Long ca1011chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca1011chave == null || ca1011chave == 0) && createIfEmpty){
			return new Ca1011();
		}
		try {
			return (Ca1011)super.getObject(ca1011chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	* Retorna um objeto referente informacao setada no parametro.
	*
	* @param ca1011chave
	* @return Ca1011
	*/
	public Ca1011 load(Long ca1011chave){
		try {
			return (Ca1011)super.load(ca1011chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca1011", e);
		}
	}

}
