package sam.dao.scc;

import java.util.List;

import sam.dao.scc.base.Dc01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc01;

/**
 * DAO for the Dc01 parameters. Every query here is narrowed by the base class filter from
 * getWherePadrao.
 */
public class Dc01DAO extends Dc01DAOBase {

	/**
	 * Retorna todos os parâmetros cadastrados para a contabilização da empresa.
	 * 
	 * @return Lista de parâmetros existentes.
	 * @throws BancoDadosException
	 */
	public List<Dc01> findParametrosByEmpresa() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// getWherePadrao gets "WHERE" because its filter is the only condition. The other
			// queries pass "AND" after their own conditions.
			Query query = session.createQuery("SELECT * FROM Dc01 " + getWherePadrao("WHERE"));
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar parâmetros para contabilização - Dc01.", e);
		}
		finally { closeSession(session); }
	}

	/**
	 * Retorna o parâmetro desejado para a empresa logada. O parâmetro
	 * desejado deve possuir uma HP definida.
	 * 
	 * @param numCampo Parâmetro desejado.
	 * @return Parâmetro desejado, ou <B>null</B> caso não exista parâmetro.
	 * @throws BancoDadosException 
	 */
	public Dc01 findParametroValidoContabilidade(int numCampo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Rows with a null dc01hp are left out, so a parameter without an HP comes back as
			// null, just like a parameter that does not exist.
			Query query = session.createQuery("SELECT * FROM Dc01 "
					+ "WHERE dc01campovlr = :numCampo AND dc01hp IS NOT NULL "
					+ getWherePadrao("AND")); 
			query.setParametro("numCampo", numCampo);
			// getUniqueResult expects at most one row per dc01campovlr within the default filter.
			return (Dc01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar parâmetros válidos para contabilização - Dc01.", e);
		}
		finally { closeSession(session); }
	}
}
