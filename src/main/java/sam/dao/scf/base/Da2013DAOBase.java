package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scf.Da2013;

/**
 * Classe para persitência no banco de dados da entidade Da2013<br>
 * 
 * Mapeamento da tabela [DA2013]<br>
 * 
 */
public class Da2013DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da2013.
	 */
	public Class getReferenceClass() {
		return Da2013.class;
	}

	/**
	 * Retorna um objeto da classe Da2013 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da2013id
	 * @return sam.vo.scf.Da2013
	 */
	public Da2013 get(Long id) {
		// Defaults to creating a new Da2013 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da2013 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da2013id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da2013
	 */
	public Da2013 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da2013) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; the object is not persisted.
			return new Da2013();
		}
	}

	/**
	 * Retorna um objeto do VO Da2013 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da2013
	 */
	public Da2013 load(Long id) {
		try {
			return (Da2013) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da2013", e);
		}
	}
}
