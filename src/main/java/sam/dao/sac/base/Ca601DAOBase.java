package sam.dao.sac.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sac.Ca601;

/**
* <b>Title:</b>         FactoryBase para Orm - Componente classe Ca601<br>
* <b>Description:</b>   Classe base de negocio representando a entidade Ca601 e seu
*                       respectivo acesso a base de dados.<br>
*/
public class Ca601DAOBase extends RootDAO {

	/**
	* Construtor da classe
	*/
	public Ca601DAOBase() {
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
		return Ca601.class;
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca601chave
	* @return Ca601
	*/
	public Ca601 get(Long ca601chave){
		return get(ca601chave, true);
	}

	/**
	* Retorna um objeto referente informacao setada no parametro
	*
	* @param ca601chave
	* @param createIfEmpty
	* @return Ca601
	*/
	public Ca601 get(Long ca601chave, boolean createIfEmpty){
		// A null or zero key with createIfEmpty set yields a new unsaved instance and never
		// reaches the database; with createIfEmpty false, the key is passed on as it is.
		if((ca601chave == null || ca601chave == 0) && createIfEmpty){
			return new Ca601();
		}
		try {
			return (Ca601)super.getObject(ca601chave);
		} catch(Exception e){
			// Any failure from the lookup is rethrown wrapped, so callers see only
			// BancoDadosException.
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	/**
	* Retorna um objeto referente informacao setada no parametro.
	*
	* @param ca601chave
	* @return Ca601
	*/
	public Ca601 load(Long ca601chave){
		try {
			return (Ca601)super.load(ca601chave);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ca601", e);
		}
	}

}
