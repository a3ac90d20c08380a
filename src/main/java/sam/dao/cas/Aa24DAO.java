/*
 * Reads version records from table Aa24 by version number and date. Each method opens its own
 * session, runs one query, wraps any exception in BancoDadosException and closes the session in
 * finally. No state is kept between calls, so the methods can be called in any order.
 */
package sam.dao.cas;

import java.util.Date;
import java.util.List;

import sam.dao.cas.base.Aa24DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa24;

public class Aa24DAO extends Aa24DAOBase {

	/**
	 * Returns the highest stored version plus one: an empty table makes MAX return null and gives
	 * 1, and a highest version of 7 gives 8.
	 */
	public Integer findProxVersao() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Integer idNumVersao = (Integer) session
					.createQuery("SELECT MAX(aa24numversao) FROM Aa24 ")
					.getUniqueResult(MultiSQLType.INTEGER);

			return idNumVersao == null ? 1 : (idNumVersao) + 1;
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar a próxima versão  - Aa24.", ex);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Finds the record whose version number equals numVersao and returns the single result read as
	 * a Long.
	 */
	public Long findIdByNumVersao(Integer numVersao) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("Select * from Aa24 where aa24numversao = :numVersao");
			query.setParametro("numVersao", numVersao);

			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar versão atualizada na tabela Aa24 (Manutenção no BD)",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona as versões que possuem número da versão maior que o informado.
	 * 
	 * @param numVersao
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Aa24> findAfterNumVersao(Integer numVersao)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The comparison is strictly greater, so the given version is left out, and results
			// run from oldest to newest; 3 with versions 2 to 5 stored gives 4, then 5.
			Query query = session
					.createQuery("Select * from Aa24 where aa24numversao > :numVersao order by aa24numversao");
			query.setParametro("numVersao", numVersao);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar versão atualizada na tabela Aa24 (Manutenção no BD)",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * BETWEEN includes both bounds; ordering by date and then by version keeps same-day versions
	 * in number order.
	 */
	public List<Aa24> findBetweenData(Date dataInicial, Date dataFinal)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("Select * from Aa24 where aa24data between :dataInicial and :dataFinal order by aa24data, aa24numversao");
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao selecionar manutenções em BD na tabela Aa24 (Manutenção no BD)",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona todos os registros da tabela Aa24 (Manutencao no BD)
	 */
	@SuppressWarnings("unchecked")
	public List<Aa24> findAll() {
		Session session = null;
		try {
			session = openSession();

			return session.createQuery("Select * from Aa24 left join fetch "
					+ "aa24.aa241s").getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar todos os registros da tabela Aa24 (Manutenção no BD)",
					ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Sorting descending and keeping only the first row with setMaxResults(1) returns the record
	 * with the highest version number.
	 */
	public Aa24 findLastVersao() throws BancoDadosException {
		Query query;
		Session session = null;
		try {
			session = openSession();
			query = session
					.createQuery("SELECT * FROM Aa24 ORDER BY aa24numversao DESC");
			query.setMaxResults(1);
			return (Aa24) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException(
					"Erro ao localizar última versão do sistema", ex);
		} finally {
			RootDAO.closeSession(session);
		}

	}
}
