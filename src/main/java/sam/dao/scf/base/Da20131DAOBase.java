package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20131;

/**
 * Classe para persitência no banco de dados da entidade Da20131<br>
 * 
 * Mapeamento da tabela [DA20131]<br>
 * 
 */
public class Da20131DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da20131.
	 */
	public Class getReferenceClass() {
		return Da20131.class;
	}

	/**
	 * Retorna um objeto da classe Da20131 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da20131id
	 * @return sam.vo.scf.Da20131
	 */
	public Da20131 get(Long id) {
		// Defaults to creating a new Da20131 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da20131 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da20131id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da20131
	 */
	public Da20131 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da20131) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; nothing is saved here.
			return new Da20131();
		}
	}

	/**
	 * Retorna um objeto do VO Da20131 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da20131
	 */
	public Da20131 load(Long id) {
		try {
			return (Da20131) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da20131", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da20131 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param lct Da20131.lct
	 * @param cc Da20131.cc
	 * @return sam.vo.scf.Da20131
	 */
	public Da20131 findByUniqueKey(Long lct, Long cc) {
		// Valida parâmetros obrigatórios
		if (lct == null) {
			// A null key part returns null without opening a session, so null also covers "not
			// found".
			return null;
		}

		if (cc == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// Exact comparison on lct and cc, with no getWhereEmpresa filter appended.
			Query query = session.createQuery("Select * From Da20131 da20131 Where " //
					+ " da20131.da20131lct = :P0 " //
					+ " AND " //
					+ " da20131.da20131cc = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", lct);
			query.setParametro("P1", cc);


			// Retorno da instância
			return (Da20131) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da20131", e);
		} finally {
			// Closes the session on every path; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
