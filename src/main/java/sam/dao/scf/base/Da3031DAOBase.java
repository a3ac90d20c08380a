package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da3031;

/**
 * Classe para persitência no banco de dados da entidade Da3031<br>
 * 
 * Mapeamento da tabela [DA3031]<br>
 * 
 */
public class Da3031DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da3031.
	 */
	public Class getReferenceClass() {
		return Da3031.class;
	}

	/**
	 * Retorna um objeto da classe Da3031 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da3031id
	 * @return sam.vo.scf.Da3031
	 */
	public Da3031 get(Long id) {
		// Defaults to creating a new Da3031 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da3031 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da3031id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da3031
	 */
	public Da3031 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da3031) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; the object is not persisted.
			return new Da3031();
		}
	}

	/**
	 * Retorna um objeto do VO Da3031 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da3031
	 */
	public Da3031 load(Long id) {
		try {
			return (Da3031) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da3031", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da3031 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param cccont Da3031.cccont
	 * @param nat Da3031.nat
	 * @return sam.vo.scf.Da3031
	 */
	public Da3031 findByUniqueKey(Long cccont, Long nat) {
		// Valida parâmetros obrigatórios
		if (cccont == null) {
			// A null key part returns null before any database access, the same result as no
			// match.
			return null;
		}

		if (nat == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// Exact comparison on cccont and nat, with no getWhereEmpresa filter appended.
			Query query = session.createQuery("Select * From Da3031 da3031 Where " //
					+ " da3031.da3031cccont = :P0 " //
					+ " AND " //
					+ " da3031.da3031nat = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", cccont);
			query.setParametro("P1", nat);


			// Retorno da instância
			return (Da3031) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da3031", e);
		} finally {
			// Closes the session on success and failure; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
