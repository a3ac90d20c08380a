package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sac.Ca60;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca60<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca60 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca60DAOBase extends RootDAO {

	/**
	* Construtor da classe
	*/
	public Ca60DAOBase() {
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
		return Ca60.class;
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca60chave
	* @return Ca60
	*/
	public Ca60 get(Long ca60chave){
		return get(ca60chave, true);
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca60chave
	* @param createIfEmpty
	* @return Ca60
	*/
	public Ca60 get(Long ca60chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca60chave == null || ca60chave == 0) && createIfEmpty){
			return new Ca60();
		}
		try {
			return (Ca60)super.getObject(ca60chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	* Retorna um objeto referente informacao setada no parametro.
	*
	* @param ca60chave
	* @return Ca60
	*/
	public Ca60 load(Long ca60chave){
		try {
			return (Ca60)super.load(ca60chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca60", e);
		}
	}

}
