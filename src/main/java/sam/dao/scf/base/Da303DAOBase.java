package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da303;

/**
 * Classe para persitência no banco de dados da entidade Da303<br>
 * 
 * Mapeamento da tabela [DA303]<br>
 * 
 */
public class Da303DAOBase extends RootDAO {

	/**
	 * Tells the RootDAO base which entity class this DAO handles; the casts below depend on it
	 * being Da303.
	 */
	public Class getReferenceClass() {
		return Da303.class;
	}

	/**
	 * Retorna um objeto da classe Da303 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da303id
	 * @return sam.vo.scf.Da303
	 */
	public Da303 get(Long id) {
		// Defaults to creating a new Da303 for a null or zero id.
		return get(id, true);
	}

	/**
	 * Retorna um objeto da classe Da303 que esteja de acordo com o parâmetro id<br>
	 * 
	 * @param id da303id
	 * @param createIfEmpty infoma se cria um objeto novo quando o id é nulo ou zero
	 * @return sam.vo.scf.Da303
	 */
	public Da303 get(Long id, boolean createIfEmpty) {
		// Indica se deve buscar a instância no banco de dados ou
		// é para criar uma nova (utilizado quando o id é nulo ou zero).
		if (((id != null) && (id != 0)) || createIfEmpty == false) {
			// Reached for a non-null, non-zero id, or for any id when createIfEmpty is false.
			try {
				return (Da303) super.getObject(id);
			} catch (Exception e) {
				// Failures are rethrown as BancoDadosException with the cause kept.
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			// Only for a null or zero id with createIfEmpty true; nothing is saved.
			return new Da303();
		}
	}

	/**
	 * Retorna um objeto do VO Da303 de acordo com o ID
	 * 
	 * @return sam.vo.scf.Da303
	 */
	public Da303 load(Long id) {
		try {
			return (Da303) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da303", e);
		}
	}

	/**
	 * Retorna um objeto do VO Da303 de acordo com a sua chave única<br>
	 * Uma chave única pode ser composta por um ou mais campos. Verifique a propriedade Primária nos campos
	 * 
	 * @param contrato Da303.contrato
	 * @param cc Da303.cc
	 * @return sam.vo.scf.Da303
	 */
	public Da303 findByUniqueKey(Long contrato, Long cc) {
		// Valida parâmetros obrigatórios
		if (contrato == null) {
			// A null key part returns null without opening a session, indistinguishable from "not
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
			// Exact comparison on contrato and cc, with no getWhereEmpresa filter appended.
			Query query = session.createQuery("Select * From Da303 da303 Where " //
					+ " da303.da303contrato = :P0 " //
					+ " AND " //
					+ " da303.da303cc = :P1 ");

			// Cacheable
			query.setCacheableQuery(true);


			// Parâmetros
			query.setParametro("P0", contrato);
			query.setParametro("P1", cc);


			// Retorno da instância
			return (Da303) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Da303", e);
		} finally {
			// Runs on every path; session is null if openSession threw.
			RootDAO.closeSession(session);
		}
	}
}
