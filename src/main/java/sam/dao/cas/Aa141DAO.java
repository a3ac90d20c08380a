/*
 * Reads Aa141 rows, alone or joined with Aa14, Aa12, Aa24 and Aa13, through sessions opened from
 * the base class. Each method opens its own session, builds a query and either runs it or returns
 * it, rethrows any exception as BancoDadosException, and closes the session in finally, so calls
 * share no session state.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa141DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa141;

public class Aa141DAO extends Aa141DAOBase {
	public List<Aa141> findAll() {
		Session session = null;
		try {
			session = this.openSession();
			// Rows are mapped to Aa141 entities, and with no ORDER BY their order is left to the
			// database.
			return session.createQuery("Select * from Aa141").getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa141(Campos dos indices)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getIndicesByIdsTabelas(final List<Long> idsTabelas) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Gives one row per Aa141 row. The Aa24 join puts aa24numversao under the alias
			// aa14vercria in place of the stored id, and the ORDER BY groups rows by owning table,
			// then by aa141indice, then by aa14tipo.
			final Query query = session.createQuery(
					"SELECT aa14tabela, aa14nome, aa14tipo, aa24.aa24numversao as aa14vercria, aa13nome "
							+ "FROM Aa141 aa141 "
							+ "INNER JOIN Aa14 aa14 ON aa141.aa141indice = aa14.aa14id "
							+ "INNER JOIN Aa12 aa12 ON aa14.aa14tabela = aa12.aa12id "
							+ "INNER JOIN Aa24 aa24 ON aa14.aa14vercria = aa24.aa24id "
							+ "INNER JOIN Aa13 aa13 ON aa141.aa141campo = aa13.aa13id "
							+ "WHERE aa12.aa12id in (:idsTabelas) "
							+ "ORDER BY aa14tabela, aa141indice, aa14tipo ");
			query.setParametro("idsTabelas", idsTabelas);
			// The query is returned without being run, so the caller decides how to read its rows.
			return query;
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter legendas por tabelas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<String> findFkByTabela(final String nomeTabela) {
		Session session = null;
		try {
			session = this.openSession();
			// Aa12 is joined twice. aa12 is the table that owns the Aa14 row and is filtered by
			// name prefix, aa14tipo = 3 and aa12requerec = 1. aa12fk is the table of the field in
			// aa141camporel, and only its names that do not start with AA are returned.
			final Query query = session.createQuery(
					" SELECT aa12fk.aa12nome"
							+ " FROM Aa141 aa141"
							+ " INNER JOIN Aa14 aa14 ON aa141.aa141indice = aa14.aa14id"
							+ " INNER JOIN Aa12 aa12 ON aa14.aa14tabela = aa12.aa12id"
							+ " INNER JOIN Aa13 aa13 ON aa141.aa141camporel = aa13.aa13id"
							+ " INNER JOIN Aa12 aa12fk ON aa13.aa13tabela = aa12fk.aa12id"
							+ " WHERE aa14.aa14tipo = 3 AND aa12.aa12requerec = 1 AND "
							+ " UPPER(aa12.aa12nome) LIKE :tabela AND UPPER(aa12fk.aa12nome) NOT LIKE 'AA%'");
			// Matches by prefix and ignores case: "abc" is bound as "ABC%", which also matches
			// "ABCD". A null nomeTabela throws NullPointerException here, and the catch wraps it.
			query.setParametro("tabela", nomeTabela.toUpperCase() + "%");
			return query.getList(MultiSQLType.STRING);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Foreign Key para tabelas com empresas centralizadoras.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
