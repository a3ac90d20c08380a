package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20111;

/**
 * Classe para persitência no banco de dados da entidade Da20111<br>
 * 
 * Mapeamento da tabela [DA20111]<br>
 * 
 */
public class Da20111DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO reads and writes; the casts below rely on
	 * it being Da20111.
	 */
	public Class getReferenceClass() {
		return Da20111.class;
	}

	/**
	 * Retorna um objeto da classe Da20111 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da20111id
	 * @return sam.vo.scf.Da20111
	 */
	public Da20111 get(Long id) {
		// Defaults to creating a new Da20111 when the id is null or zero instead of querying.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da20111 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da20111id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da20111
	 */
	public Da20111 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached when the id is non-null and non-zero, or when createIfEmpty is false; in the
			// latter case even a null or zero id is looked up.
			try {
				return (Da20111) super.getObject(id);
			} catch (Exception e) {
				// Any failure is wrapped in BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only reached for a null or zero id with createIfEmpty true; the object is not
			// persisted here.
			return new Da20111();
		}
	}

	/**
	 * Retorna um objeto do VO Da20111 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da20111
	 */
	public Da20111 load(Long id) {
		try {
			return (Da20111) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da20111", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da20111 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param cclct Da20111.cclct
	 * @param nat Da20111.nat
	 * @return sam.vo.scf.Da20111
	 */
	public Da20111 findByUniqueKey(Long cclct, Long nat) {
		// Valida parâmetros obrigatórios
		if (cclct == null) {
			// A null key part returns null before any session is opened, so null also means "no
			// match".
			return null;
		}

		if (nat == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// Both parts are compared exactly, and unlike Da12 and Da20 no getWhereEmpresa filter
			// is appended.
			Query query = session.createQuery("Select * From Da20111 da20111 Where " //
					+ " da20111.da20111cclct = :P0 " //
					+ " AND " //
					+ " da20111.da20111nat = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", cclct);
			query.setParametro("P1", nat);


			// Retorno da instância
			return (Da20111) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da20111", e);
		} finally {
			// Closes the session on every path; it is still null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
