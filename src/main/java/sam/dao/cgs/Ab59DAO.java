/*
 * Reads Ab59 movement codes in three ways: all codes with descriptions, ids filtered by a list of
 * type values, and the formula name reached through ab59fcd into Ab041. Each method opens and
 * closes its own session and wraps failures in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab59DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.util.Custom;

public class Ab59DAO extends Ab59DAOBase {

	/**
	 * Returns id, code and description as separate columns for every row passing the default
	 * filter, ordered by ab59codigo.
	 */
	@Custom(projeto = "Cliente Exemplo")
	public ListResultSet findAllCodigoAndDescricao() throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();
			Query consulta = s.createQuery("SELECT ab59id, ab59codigo, ab59descr FROM Ab59 " + getWherePadrao("WHERE") + " ORDER BY ab59codigo");

			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os código de movimentação trazendo concatenados o código e a descrição.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
	
	/**
	 * Binds the whole list to the single IN placeholder and returns matching ids ordered by
	 * ab59codigo.
	 */
	@Custom(projeto = "Cliente Exemplo")
	public List<Long> findIdsByTiposMovim(List<Integer> tiposMovim) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT ab59id FROM Ab59 WHERE ab59tipo IN (:tiposMovim) " + getWherePadrao("AND") + " ORDER BY ab59codigo");
			consulta.setParametro("tiposMovim", tiposMovim);
			
			return consulta.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os códigos de movimentação por tipos de movimentação.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
	
	/**
	 * Because of the inner join, an Ab59 whose ab59fcd has no Ab041 match produces no row.
	 */
	public String findNomeFormulaById(Long id) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT ab041nome FROM Ab59 INNER JOIN Ab041 ON ab59fcd = ab041id WHERE ab59id = :ab59id");
			consulta.setParametro("ab59id", id);

			return (String) consulta.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter nome da fórmula do estoque.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
