package sam.dao.scf.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da301;

/**
 * Classe para persitência no banco de dados da entidade Da301<br>
 * 
 * Mapeamento da tabela [DA301]<br>
 * 
 */
public class Da301DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da301.
	 */
	public Class getReferenceClass() {
		return Da301.class;
	}

	/**
	 * Retorna um objeto da classe Da301 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da301id
	 * @return sam.vo.scf.Da301
	 */
	public Da301 get(Long id) {
		// Defaults to creating a new Da301 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da301 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da301id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da301
	 */
	public Da301 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da301) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; the object is not persisted.
			return new Da301();
		}
	}

	/**
	 * Retorna um objeto do VO Da301 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da301
	 */
	public Da301 load(Long id) {
		try {
			return (Da301) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da301", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da301 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param contrato Da301.contrato
	 * @param data Da301.data
	 * @return sam.vo.scf.Da301
	 */
	public Da301 findByUniqueKey(Long contrato, Date data) {
		// Valida parâmetros obrigatórios
		if (contrato == null) {
			// A null key part returns null without opening a session, so null also covers "not
			// found".
			return null;
		}

		if (data == null) {
			return null;
		}

		// Declaração de infraestrutura
		Session session = null;

		try {
			session = openSession();
			// data is a java.util.Date compared with plain equality, so its time part takes part
			// in the match; no getWhereEmpresa filter is appended.
			Query query = session.createQuery("Select * From Da301 da301 Where " //
					+ " da301.da301contrato = :P0 " //
					+ " AND " //
					+ " da301.da301data = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", contrato);
			query.setParametro("P1", data);


			// Retorno da instância
			return (Da301) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da301", e);
		} finally {
			// Closes the session on every path; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
