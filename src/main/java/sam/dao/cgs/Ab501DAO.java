package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab501DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;

/**
 * Unchecked casts from untyped query results to typed lists are expected here.
 */
@SuppressWarnings("unchecked")
public class Ab501DAO extends Ab501DAOBase {
	public Ab501DAO(){

	}
	
	/**
	 * Retorna o fator de conversão da UMC para efetuar a conversão com o uso.
	 * 
	 * @param idItem					id do item
	 * @param umc						unidade de compra
	 * @return							fator de conversão UMC para UMU (caso não exista conversão, retorna ZERO)
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public Decimal findFatorByUMC(Long idItem, String umc) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab501fccu FROM Ab501 ");
			sql.append("WHERE ab501item = :idItem ");
			// The comparison is case-insensitive: the column is upper-cased in SQL and the
			// argument in Java, so "kg" matches a stored "KG".
			sql.append("AND UPPER(ab501umc) = :UMC");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			// A null umc throws NullPointerException here, which is rethrown as
			// BancoDadosException.
			query.setParametro("UMC", umc.toUpperCase());

			Decimal fator = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);

			// A missing conversion is reported as zero instead of null, so callers must treat 0 as
			// meaning there is no factor.
			return fator == null ? new Decimal(0) : fator;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar o fator de conversão da unidade de compra para uso - Ab501.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna a primeira UMC do parâmetro idItem.
	 * 
	 * @param idItem					id do item
	 * @return							a primeira umc (ordem por umc)
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public String findUMCByIdItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab501umc FROM Ab501 ");
			sql.append("WHERE ab501item = :idItem ");
			// Ordering by umc together with the one-row limit makes the result the alphabetically
			// first unit, or null when the item has none.
			sql.append("ORDER BY ab501umc");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			query.setMaxResults(1);

			return (String)query.getUniqueResult(MultiSQLType.STRING);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar a primeira unidade de compra do item - Ab501.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna a UMC do item mencionado no parâmetro idItem que seja igual à UMU.		<br>
	 * 
	 * @param idItem					id do item
	 * @return							umc, ou null senão encontrar
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public String findUMCByIdItemANDUMU(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab501umc FROM Ab501 ");
			// The join gives access to the item's usage unit so it can be compared with each
			// purchase unit.
			sql.append("INNER JOIN Ab50 ON ab501item = ab50id ");
			sql.append("WHERE ab501item = :idItem ");
			// Unlike findFatorByUMC, this comparison is case-sensitive.
			sql.append("AND ab50umu = ab501umc");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			// One row is enough because only whether such a unit exists and its value matter; the
			// result is null when none matches.
			query.setMaxResults(1);

			return (String)query.getUniqueResult(MultiSQLType.STRING);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar a unidade de compra do item que seja igual a unidade de uso - Ab501.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna todos as UMC do parâmetro idItem.
	 * 
	 * @param idItem					id do item
	 * @return							lista umc
	 * @throws BancoDadosException		erro com banco de dados
	 */
	public List<String> findListaUMCByIdItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab501umc FROM Ab501 ");
			sql.append("WHERE ab501item = :idItem ");
			sql.append("ORDER BY ab501umc");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);

			// Returns every purchase unit of the item in alphabetical order.
			return query.getList(MultiSQLType.STRING);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar a lista de unidades de compra do item - Ab501.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deleta todos os fatores de conversão pelo item mencionado no parâmetro.
	 * 
	 * @param idItem					id do item
	 * @throws BancoDadosException		erro com banco de dados
	 */	
	public void deleteByItem(Long idItem) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			// An explicit transaction lets a failed delete be rolled back before the exception is
			// rethrown.
			session.beginTransaction();

			StringBuilder sql = new StringBuilder();
			sql.append("DELETE FROM Ab501 WHERE ");
			sql.append("ab501item = :idItem");

			Query query = session.createQuery(sql.toString());
			query.setParametro("idItem", idItem);
			query.executeUpdate();

			commit(session);

		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar todos os fatores de conversão pelo item mencionado no parâmetro (Ab501).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
