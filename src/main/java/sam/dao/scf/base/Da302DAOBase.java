package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scf.Da302;

/**
 * Classe para persitência no banco de dados da entidade Da302<br>
 * 
 * Mapeamento da tabela [DA302]<br>
 * 
 */
public class Da302DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da302.
	 */
	public Class getReferenceClass() {
		return Da302.class;
	}

	/**
	 * Retorna um objeto da classe Da302 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da302id
	 * @return sam.vo.scf.Da302
	 */
	public Da302 get(Long id) {
		// Defaults to creating a new Da302 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da302 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da302id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da302
	 */
	public Da302 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da302) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; nothing is saved.
			return new Da302();
		}
	}

	/**
	 * Retorna um objeto do VO Da302 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da302
	 */
	public Da302 load(Long id) {
		try {
			return (Da302) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da302", e);
		}
	}
}
