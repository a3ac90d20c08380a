package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab4511DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab4511;

/**
 * Unchecked casts from the untyped query results to typed lists are expected throughout this
 * class.
 */
@SuppressWarnings("unchecked")
public class Ab4511DAO extends Ab4511DAOBase {
	public Ab4511DAO(){

	}

	/**
	 * Busca um opção de um parâmetro especifico para remessa.
	 * 
	 * @param idBanco					id do banco
	 * @param ir						indicador de rateio contas a receber
	 * @param pi						perda impedimento contas a receber
	 * @param codigo					código do parâmetro
	 * @return							opção do banco
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public Ab4511 findOpcaoByParamRemessa(Long idBanco, int ir, int pi, String codigo) throws BancoDadosException {
		// Kept outside the try so the finally block can close it even when opening fails and it is
		// still null.
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// The join restricts the options to parameters of the given bank and of the given ir
			// and pi values.
			sql.append("SELECT * FROM Ab4511 ");
			sql.append("INNER JOIN Ab451 ON ab451id = ab4511param ");
			sql.append("WHERE ab451banco = :idBco ");
			sql.append("AND ab451ir = :ir ");
			sql.append("AND ab451pi = :pi ");
			sql.append("AND ab4511codigo = :codigo ");
			// Only rows with tipo 0 are returned, the value findOpcoesByParametro uses for
			// remessa.
			sql.append("AND ab4511tipo = :tipo ");
			sql.append("ORDER BY ab4511codigo");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idBco", idBanco);
			query.setParametro("ir", ir);
			query.setParametro("pi", pi);
			query.setParametro("codigo", codigo);
			query.setParametro("tipo", 0);
			// Limiting to one row keeps the unique-result call from receiving several rows; with
			// ORDER BY codigo, the first by code is kept.
			query.setMaxResults(1);

			// Returns null when no option matches.
			return (Ab4511)query.getUniqueResult(MultiSQLType.ENTIDADE);

		}catch (Exception e) {
			// Any failure, including a bad cast, is rethrown as BancoDadosException with the cause
			// kept.
			throw new BancoDadosException("Erro ao selecionar opção de remessa por parâmetro - Ab4511.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Carrega as opções de remessa dado o parâmetro do banco.
	 * 
	 * @param idParametro				id do parâmetro
	 * @return							lista com opções do banco para o parâmetro
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public List<Ab4511> findOpcoesByParametroRemessa(Long idParametro) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// Same filter as findOpcoesByParametro with remessa set to true.
			sql.append("SELECT * FROM Ab4511 ");
			sql.append("WHERE ab4511param = :ab451id ");
			sql.append("AND ab4511tipo = :tipo ");
			sql.append("ORDER BY ab4511codigo");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab451id", idParametro);
			query.setParametro("tipo", 0);

			return query.getList(MultiSQLType.ENTIDADE);

		}catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar opções de remessa do parâmetro.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Carrega todas as opções de um parâmetro (remessa ou retorno).
	 * 
	 * @param idParametro				id do parâmetro
	 * @param remessa					indica se retorna as opções de remessa (true) ou retorno (false)
	 * @return							lista das opções
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public List<Ab4511> findOpcoesByParametro(Long idParametro, boolean remessa) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab4511 ");
			sql.append("WHERE ab4511param = :ab451id ");
			sql.append("AND ab4511tipo = :tipo ");
			sql.append("ORDER BY ab4511codigo");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab451id", idParametro);
			// Tipo 0 selects remessa options and 1 selects retorno options; Ab451DAO uses the same
			// mapping for parameters.
			query.setParametro("tipo", remessa ? 0 : 1);

			return query.getList(MultiSQLType.ENTIDADE);

		}catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar opções de remessa do parâmetro.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deleta todas as opções dadas do parâmetro mencionado no parâmetro.
	 * 
	 * @param idParametro				id do parâmetro
	 * @throws BancoDadosException		erro com o banco de dados
	 */
	public void deleteOpcoesParametro(Long idParametro) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			// The delete runs in an explicit transaction so that a failure can be rolled back
			// before the exception is rethrown.
			session.beginTransaction();

			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM Ab4511 WHERE ");
			// Removes every option of the parameter, whether remessa or retorno, since tipo is not
			// filtered.
			sql.append("ab4511param = :ab451id");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab451id", idParametro);
			query.executeUpdate();

			commit(session);

		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao excluir as opções dos parâmetros de remessa.", e);
		} finally {
			closeSession(session);
		}
	}

}
