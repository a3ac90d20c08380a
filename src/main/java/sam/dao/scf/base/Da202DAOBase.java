package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da202;

/**
 * Classe para persitência no banco de dados da entidade Da202<br>
 * 
 * Mapeamento da tabela [DA202]<br>
 * 
 */
public class Da202DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da202.
	 */
	public Class getReferenceClass() {
		return Da202.class;
	}

	/**
	 * Retorna um objeto da classe Da202 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da202id
	 * @return sam.vo.scf.Da202
	 */
	public Da202 get(Long id) {
		// Defaults to creating a new Da202 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da202 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da202id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da202
	 */
	public Da202 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da202) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; the object is not persisted.
			return new Da202();
		}
	}

	/**
	 * Retorna um objeto do VO Da202 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da202
	 */
	public Da202 load(Long id) {
		try {
			return (Da202) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da202", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da202 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param movim Da202.movim
	 * @param user Da202.user
	 * @return sam.vo.scf.Da202
	 */
	public Da202 findByUniqueKey(Long movim, Long user) {
		// Valida parâmetros obrigatórios
		if (movim == null) {
			// A null key part returns null without opening a session, indistinguishable from "not
			// found".
			return null;
		}

		if (user == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// Exact comparison on movim and user, with no getWhereEmpresa filter appended.
			Query query = session.createQuery("Select * From Da202 da202 Where " //
					+ " da202.da202movim = :P0 " //
					+ " AND " //
					+ " da202.da202user = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", movim);
			query.setParametro("P1", user);


			// Retorno da instância
			return (Da202) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da202", e);
		} finally {
			// Runs on every path; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
