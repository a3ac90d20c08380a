/*
 * Queries and fills Aa652 rows, each linking an aa652empresa, an aa652ec company and a table code
 * in aa652tabela. Lookups run in both directions between aa652empresa and aa652ec for one table
 * code. They compare codes case-insensitively by upper-casing both the column and the argument, or
 * they return the Aa65 entities on the aa652ec side. incluirTodasTabelasParaEmpresa builds one row
 * per code gathered through Aa12DAO and Aa11DAO and saves them inside one transaction. Each method
 * opens and closes its own session and wraps failures in BancoDadosException.
 */
package sam.dao.cas;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa652DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa652;

public class Aa652DAO extends Aa652DAOBase {

	/**
	 * codAa12 must not be null here, because it is upper-cased without a check. "ab01" and "AB01"
	 * select the same row.
	 */
	public Long findEmpCentralizadoraByEmpresaAndTabela(final Long idAa65, final String codAa12) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT aa652ec FROM Aa652 WHERE aa652empresa = :idAa65 AND UPPER(aa652tabela) = :tabela ");
			query.setParametro("idAa65", idAa65);
			query.setParametro("tabela", codAa12.toUpperCase());
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar empresa centralizadora por empresa e tabela.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * This is the reverse lookup, from aa652ec to aa652empresa. With several companies linked,
	 * setMaxResults(1) keeps one, and no ORDER BY fixes which one.
	 */
	public Long findEmpByEmpresaCentralizadoraAndTabela(final Long idAa65, final String codAa12) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT aa652empresa FROM Aa652 WHERE aa652ec = :idAa65 AND UPPER(aa652tabela) = :tabela ");
			query.setParametro("idAa65", idAa65);
			query.setParametro("tabela", codAa12.toUpperCase());
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar empresa por empresa centralizadora e tabela.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Matches rows the same way as findEmpCentralizadoraByEmpresaAndTabela, but joins Aa65 on
	 * aa65id = aa652ec to return the full entity instead of its id.
	 */
	public Aa65 findCentralizadoraByEmpresaAndTabela(final Long idAa65, final String codAa12) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Aa65 INNER JOIN Aa652 ON aa65id = aa652ec WHERE aa652empresa = :idAa65 AND UPPER(aa652tabela) = :tabela ");
			query.setParametro("idAa65", idAa65);
			query.setParametro("tabela", codAa12.toUpperCase());
			query.setMaxResults(1);
			return (Aa65) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar centralizadora da empresa informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Copies the list into a HashSet, dropping duplicate ids, then delegates to the Set overload.
	 */
	public List<Aa65> findCentralizadorasByEmpresasAndTabela(final List<Long> aa65s, final String codAa12) throws BancoDadosException {
		final Set<Long> empresas = new HashSet<Long>();
		for (final Long aa65 : aa65s) {
			empresas.add(aa65);
		}
		return findCentralizadorasByEmpresasAndTabela(empresas, codAa12);
	}

	public List<Aa65> findCentralizadorasByEmpresasAndTabela(final Set<Long> aa65s, final String codAa12) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inner select gathers the aa652ec ids for any of the companies and the table. The
			// outer IN then returns each matching Aa65 once, ordered by aa65codigo, even when
			// several companies share one aa652ec.
			final Query query = session.createQuery("SELECT * FROM Aa65 WHERE aa65id IN (SELECT aa65id FROM Aa65 INNER JOIN Aa652 ON aa65id = aa652ec WHERE aa652empresa IN (:aa65s) AND UPPER(aa652tabela) = :tabela) ORDER BY aa65codigo");
			query.setParametro("aa65s", aa65s);
			// A null code is bound as null instead of being upper-cased.
			query.setParametro("tabela", (codAa12 == null ? null : codAa12.toUpperCase()));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar centralizadoras das empresas informadas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * The result is returned as a ResultSetControl rather than a list, with aa652tabela then
	 * aa652ec as columns, and is requested as BIDIRECIONAL.
	 */
	public ResultSetControl findByEmpresa(final Long empresa) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select aa652tabela, aa652ec from Aa652 where aa652empresa = :empresa");
			query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
			query.setParametro("empresa", empresa);

			return query.getResultSetControl();

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os registros da empresa centralizadora", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * count(*) without GROUP BY always yields exactly one row, so getUniqueResult returns a value
	 * to unbox into long.
	 */
	public long findCount() {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT count(*) FROM AA652");
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar a quantidade de registros na tabela Aa652", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * The code lookups and saves sit between beginTransaction and commit. Any exception triggers
	 * rollback and is rethrown as BancoDadosException.
	 */
	public void incluirTodasTabelasParaEmpresa(final Aa65 aa65, final Aa65 centralizadora) {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			Aa12DAO aa12DAO = RootDAO.factory.getAa12DAO();
			Aa11DAO aa11DAO = RootDAO.factory.getAa11DAO();

			List<String> tabelas = new ArrayList<String>();

			// Codes come from two sources in order: aa12nome of each Aa12 returned for system
			// "AB", then aa11codigo of each Aa11 from findComExcecao.
			for (Aa12 aa12 : aa12DAO.findBySistema("AB")) {
				tabelas.add(aa12.getAa12nome());
			}

			List<Aa11> sistemas = aa11DAO.findComExcecao();

			for (Aa11 aa11 : sistemas) {
				tabelas.add(aa11.getAa11codigo());
			}

			// Builds one new Aa652 per collected code, with aa652ec set to centralizadora and
			// aa652empresa set to aa65. A code present in both sources is saved twice.
			for (final String codAa12 : tabelas) {
				Aa652 tabelaEmpresa = new Aa652();
				tabelaEmpresa.setAa65ByAa652ec(centralizadora);
				tabelaEmpresa.setAa65ByAa652empresa(aa65);
				tabelaEmpresa.setAa652tabela(codAa12);
				saveOrUpdate(tabelaEmpresa);
			}

			RootDAO.commit(session);
		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("MSGERRO", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findEmpresasCentralizamTabela(final String codAa12, final Long empresa) {
		Session session = null;
		try {
			session = openSession();
			// The subquery finds the aa652ec the given company uses for this table. The outer
			// query lists every company sharing that aa652ec for the same table, keeping only Aa65
			// rows with aa65esocial = 1 and aa65di null. The given company itself is included when
			// it meets those conditions.
			final Query query = session.createQuery(" SELECT aa652empresa " + //
							" FROM Aa652 " + //
							" INNER JOIN Aa65 ON aa65id = aa652empresa " + //
							" WHERE aa652ec = ( SELECT aa652ec FROM Aa652 " + //
							" WHERE UPPER(aa652tabela) = :tabela " + //
							" AND aa652empresa = :empresa) AND UPPER(aa652tabela) = :tabela " + //
							" AND aa65esocial = 1 AND aa65di IS NULL");
			// The :tabela value is used in both the subquery and the outer condition, so one
			// binding serves both.
			query.setParametro("tabela", (codAa12 == null ? null : codAa12.toUpperCase()));
			query.setParametro("empresa", empresa);
			return query.getList(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar as empresas que utilizam o eSocial", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
