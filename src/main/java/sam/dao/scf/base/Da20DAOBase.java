package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20;

/**
 * Classe para persitência no banco de dados da entidade Da20<br>
 * 
 * Mapeamento da tabela [DA20]<br>
 * 
 */
public class Da20DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da20.
	 */
	public Class getReferenceClass() {
		return Da20.class;
	}

	/**
	 * Retorna um objeto da classe Da20 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da20id
	 * @return sam.vo.scf.Da20
	 */
	public Da20 get(Long id) {
		// Defaults to creating a new Da20 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da20 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da20id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da20
	 */
	public Da20 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da20) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; nothing is saved.
			return new Da20();
		}
	}

	/**
	 * Retorna um objeto do VO Da20 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da20
	 */
	public Da20 load(Long id) {
		try {
			return (Da20) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da20", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da20 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param nome Da20.nome
	 * @return sam.vo.scf.Da20
	 */
	public Da20 findByUniqueKey(String nome) {
		// Valida parâmetros obrigatórios
		if (nome == null) {
			// A null nome returns null without querying, the same result as no match.
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// UPPER on both sides makes the name match ignore case, so "Abc" and "ABC" find the
			// same row; the getWhereEmpresa("AND") text is appended after it.
			Query query = session.createQuery("Select * From Da20 da20 Where " //
					+ " UPPER(da20.da20nome) = UPPER(:P0) " //
					+ getWhereEmpresa("AND"));

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", nome);


			// Retorno da instância
			return (Da20) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da20", e);
		} finally {
			// Closes the session on every path; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
