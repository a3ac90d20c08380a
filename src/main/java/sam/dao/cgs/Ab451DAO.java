package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab451DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab451;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab451DAO extends Ab451DAOBase {
	public Ab451DAO(){

	}

	/**
	 * Busca todas os parâmetros por tipo de um banco.
	 * 
	 * @param idBanco					id do banco
	 * @param remessa					indica se carrega parâmetros para remessa ou retorno
	 * @return							lista de todos os parâmetros ordenados
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public List<Ab451> findByBancoAndTipo(Long idBanco, boolean remessa) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab451 ");
			// Results are restricted to one bank and one tipo: 0 for remessa, 1 for retorno.
			sql.append("WHERE ab451banco = :ab45id ");
			sql.append("AND ab451tipo = :tipo ");
			// The order by ir and then pi groups the parameters of each ir value together.
			sql.append("ORDER BY ab451ir, ab451pi");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ab45id", idBanco);
			query.setParametro("tipo", remessa ? 0 : 1);

			return query.getList(MultiSQLType.ENTIDADE);

		}catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar parâmetros por tipo de layout.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
