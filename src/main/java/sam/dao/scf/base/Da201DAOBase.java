package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da201;

/**
 * Classe para persitência no banco de dados da entidade Da201<br>
 * 
 * Mapeamento da tabela [DA201]<br>
 * 
 */
public class Da201DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da201.
	 */
	public Class getReferenceClass() {
		return Da201.class;
	}

	/**
	 * Retorna um objeto da classe Da201 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da201id
	 * @return sam.vo.scf.Da201
	 */
	public Da201 get(Long id) {
		// Defaults to creating a new Da201 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da201 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da201id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da201
	 */
	public Da201 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da201) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; nothing is saved.
			return new Da201();
		}
	}

	/**
	 * Retorna um objeto do VO Da201 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da201
	 */
	public Da201 load(Long id) {
		try {
			return (Da201) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da201", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da201 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param movim Da201.movim
	 * @param lct Da201.lct
	 * @return sam.vo.scf.Da201
	 */
	public Da201 findByUniqueKey(Long movim, Integer lct) {
		// Valida parâmetros obrigatórios
		if (movim == null) {
			// A null key part returns null before any database access, the same result as no
			// match.
			return null;
		}

		if (lct == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// movim is a Long and lct an Integer; both are compared exactly, with no
			// getWhereEmpresa filter.
			Query query = session.createQuery("Select * From Da201 da201 Where " //
					+ " da201.da201movim = :P0 " //
					+ " AND " //
					+ " da201.da201lct = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", movim);
			query.setParametro("P1", lct);


			// Retorno da instância
			return (Da201) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da201", e);
		} finally {
			// Closes the session on success and failure; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
