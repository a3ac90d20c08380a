package sam.dao.scf.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da304;

/**
 * Classe para persitência no banco de dados da entidade Da304<br>
 * 
 * Mapeamento da tabela [DA304]<br>
 * 
 */
public class Da304DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da304.
	 */
	public Class getReferenceClass() {
		return Da304.class;
	}

	/**
	 * Retorna um objeto da classe Da304 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da304id
	 * @return sam.vo.scf.Da304
	 */
	public Da304 get(Long id) {
		// Defaults to creating a new Da304 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da304 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da304id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da304
	 */
	public Da304 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da304) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; the object is not persisted.
			return new Da304();
		}
	}

	/**
	 * Retorna um objeto do VO Da304 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da304
	 */
	public Da304 load(Long id) {
		try {
			return (Da304) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da304", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da304 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param contrato Da304.contrato
	 * @param vencimento Da304.vcto
	 * @return sam.vo.scf.Da304
	 */
	public Da304 findByUniqueKey(Long contrato, Date vencimento) {
		// Valida parâmetros obrigatórios
		if (contrato == null) {
			// A null key part returns null without querying, so null also means "no match".
			return null;
		}

		if (vencimento == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// The vencimento parameter is matched against column da304vcto with plain equality, so
			// the Date's time part takes part; no getWhereEmpresa filter is appended.
			Query query = session.createQuery("Select * From Da304 da304 Where " //
					+ " da304.da304contrato = :P0 " //
					+ " AND " //
					+ " da304.da304vcto = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", contrato);
			query.setParametro("P1", vencimento);


			// Retorno da instância
			return (Da304) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da304", e);
		} finally {
			// Closes the session on every path; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
