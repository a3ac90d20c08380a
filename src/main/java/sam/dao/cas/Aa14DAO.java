/*
 * Loads Aa14 rows and answers lookups on them, often fetching their Aa141 children together with
 * the related Aa13 and Aa12 rows in the same query. Every method runs the same cycle: open a
 * session, bind named parameters, read entities or a scalar, rethrow any failure as
 * BancoDadosException, and close the session in finally.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa14DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa14;

public class Aa14DAO extends Aa14DAOBase {
	public List<Aa14> findByVersaoCriacao(final Long versaoCriacao, final Integer[] tipos) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The inner fetch joins drop Aa14 rows that have no Aa141 children, and children whose
			// aa141campo field or its table is missing. The left joins keep children that have no
			// aa141camporel field. The ORDER BY keeps each Aa14 and its children together.
			final Query query = session.createQuery(
					"Select * from Aa14 as aa14 " +
							"inner join fetch aa14.aa141s as aa141s " +
							"inner join fetch aa141s.aa13ByAa141campo campo " +
							"inner join fetch campo.aa12 tabela " +
							"left join fetch aa141s.aa13ByAa141camporel campoRel " +
							"left join fetch campoRel.aa12 tabelaRel " +
							"where aa14.aa14vercria = :versaoCriacao and aa14.aa14tipo in (:tipos) " +
							"order by aa14.aa14tipo, aa14.aa14id, aa141s.aa141id, campo.aa13id, tabela.aa12id, camporel.aa13id, tabelaRel.aa12id");

			query.setParametro("versaoCriacao", versaoCriacao);
			// The array fills the IN list, so {1, 3} matches rows whose aa14tipo is 1 or 3.
			query.setParametro("tipos", tipos);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar chaves a partir de uma versão de criação.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa14> findByTipo(final Integer tipo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Uses the same fetch graph, join rules and ordering as findByVersaoCriacao, but
			// filters on a single aa14tipo value.
			final Query query = session.createQuery(
					"Select * from Aa14 as aa14 " +
							"inner join fetch aa14.aa141s as aa141s " +
							"inner join fetch aa141s.aa13ByAa141campo campo " +
							"inner join fetch campo.aa12 tabela " +
							"left join fetch aa141s.aa13ByAa141camporel campoRel " +
							"left join fetch campoRel.aa12 tabelaRel " +
							"where aa14.aa14tipo = :tipo " +
							"order by aa14.aa14tipo, aa14.aa14id, aa141s.aa141id, campo.aa13id, tabela.aa12id, camporel.aa13id, tabelaRel.aa12id");

			query.setParametro("tipo", tipo);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar chaves a partir do tipo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa14> findAll() {
		Session session = null;
		try {
			session = this.openSession();
			// There are no fetch joins, so this query loads only the Aa14 rows themselves and not
			// their aa141s collections.
			return session.createQuery("Select * from Aa14").getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa14(Indices)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa14> findByTabela(final Long idTabela) {
		Session session = null;
		try {
			session = this.openSession();
			// The inner fetch join drops Aa14 rows of this table that have no Aa141 children.
			// Results are sorted only by aa14tipo.
			final Query query = session.createQuery("Select * from Aa14 as aa14 INNER JOIN FETCH aa14.aa141s where aa14tabela = :idTabela ORDER BY aa14tipo ");
			query.setParametro("idTabela", idTabela);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os nomes dos Indices da tabela de id " + idTabela, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public boolean isCampoInUniqueKey(final Long idCampo) {
		Session session = null;

		try {
			session = this.openSession();
			// The subquery collects the aa141indice values of Aa141 rows whose aa141campo is the
			// given field. The outer query keeps only those Aa14 rows whose aa14tipo is 1.
			final Query query = session.createQuery(
					"SELECT aa14nome " +
							"FROM aa14 " +
							"WHERE aa14tipo = 1 " +
							"and aa14id in(SELECT aa141indice FROM aa141 " +
							"INNER JOIN aa13 " +
							"ON aa13id=aa141campo " +
							"WHERE aa13id = :campo)");

			query.setParametro("campo", idCampo);

			// Any match gives true: a field used in two aa14tipo 1 rows gives a list of two names
			// and true, and a field used in none gives false.
			return query.getList(MultiSQLType.STRING).size() > 0;
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao verificar se o campo informado fazia parte de uma chave única", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public String findNomeTabelaByName(final String nomeChave) {
		Session session = null;

		try {
			session = this.openSession();

			// The subquery compares the upper-cased aa14nome with the upper-cased key, so the
			// match ignores case. The result joins aa12nome and aa12descr with a hyphen, so "X"
			// and "Y" give "X-Y".
			final Query query = session.createQuery("SELECT Concat(aa12nome, '-', aa12descr) " +
					"FROM aa12 " +
					"WHERE aa12id = (SELECT aa14tabela FROM Aa14 where upper(aa14nome) = :chaveNome)");

			query.setParametro("chaveNome", nomeChave.toUpperCase());
			// What comes back when no key matches depends on Query.getUniqueResult. A null
			// nomeChave throws NullPointerException before the query runs, and the catch wraps it.
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar nome da tabela a partir do nome da chave " + nomeChave, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
