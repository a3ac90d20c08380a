package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da12;

/**
 * Classe para persitência no banco de dados da entidade Da12<br>
 * 
 * Mapeamento da tabela [DA12]<br>
 * 
 */
public class Da12DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO reads and writes; the casts below rely on
	 * it being Da12.
	 */
	public Class getReferenceClass() {
		return Da12.class;
	}

	/**
	 * Retorna um objeto da classe Da12 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da12id
	 * @return sam.vo.scf.Da12
	 */
	public Da12 get(Long id) {
		// Defaults to creating a new Da12 when the id is null or zero, so callers never receive
		// null from this overload for an empty id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da12 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da12id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da12
	 */
	public Da12 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached when the id is non-null and non-zero, or when createIfEmpty is false; in the
			// latter case even a null or zero id goes to the database.
			try {
				return (Da12) super.getObject(id);
			} catch (Exception e) {
				// Any failure is wrapped in BancoDadosException with the original exception kept
				// as the cause.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only reached for a null or zero id with createIfEmpty true; the new object is not
			// saved here.
			return new Da12();
		}
	}

	/**
	 * Retorna um objeto do VO Da12 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da12
	 */
	public Da12 load(Long id) {
		try {
			return (Da12) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da12", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da12 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param banco Da12.banco
	 * @param agencia Da12.agencia
	 * @param conta Da12.conta
	 * @param num Da12.num
	 * @return sam.vo.scf.Da12
	 */
	public Da12 findByUniqueKey(String banco, String agencia, String conta, Integer num) {
		// Valida parâmetros obrigatórios
		if (banco == null) {
			// A null key part returns null without opening a session, so a null result can mean
			// either a missing parameter or no matching row.
			return null;
		}

		if (agencia == null) {
			return null;
		}

		if (conta == null) {
			return null;
		}

		if (num == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// The banco, agencia and conta comparisons use UPPER on both sides, so they ignore
			// case; num is compared exactly. The getWhereEmpresa("AND") text is appended after the
			// last key condition.
			Query query = session.createQuery("Select * From Da12 da12 Where " //
					+ " UPPER(da12.da12banco) = UPPER(:P0) " //
					+ " AND " //
					+ " UPPER(da12.da12agencia) = UPPER(:P1) " //
					+ " AND " //
					+ " UPPER(da12.da12conta) = UPPER(:P2) " //
					+ " AND " //
					+ " da12.da12num = :P3 " + getWhereEmpresa("AND"));

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", banco);
			query.setParametro("P1", agencia);
			query.setParametro("P2", conta);
			query.setParametro("P3", num);


			// Retorno da instância
			return (Da12) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da12", e);
		} finally {
			// Runs on both success and failure; session is still null here if openSession itself
			// threw.
			RootDAO.closeSession(session);
		}
	}
}
