/*
 * Builds and fills temporary tables for an SRF8003 listing, and computes a string sort key for
 * their rows. One table holds raw item rows; the other adds grau and ordem columns.
 * selectProvOrdenacaoSRF8003 groups rows by a given code length and sums the six values.
 * findOrdenadoProvSRF8003L1 gives codes in a chosen order, the two update methods turn each
 * position into an ordem string, and getProvSRF8003 builds a query sorted on that key. A
 * group-code cache is shared across calls on the same instance.
 */
package sam.dao.srf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.DBColumn;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Campo;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

public class SRFProvDAO extends RootDAO {
	/**
	 * Maps a group code prefix to the ordem string already stored for that code, so the
	 * concatenating update reads each group's row only once. Keys carry no table name, so
	 * clearCacheOrdemGruposSRF8003L1 must run before the same instance works on another table, or
	 * after group orders change.
	 */
	private final Map<String, String> cacheOrdemGrupos = new HashMap<String, String>();

	@Override
	protected Class getReferenceClass() {
		return null;
	}

	/**
	 * Creates the item table without grau and ordem and returns the name the session gives it;
	 * callers pass that name to the insert and select methods. Any failure is wrapped in
	 * BancoDadosException, and the session is closed either way.
	 */
	public String criaProvItensSRF8003L1() throws BancoDadosException {
		Session ss = null;

		try {
			ss = openSession();

			return ss.criaTabelaProvisoria("SRF8003Itens",
					new DBColumn[] {
							new DBColumn("mps", Campo.TipoCampo.STRING, new Decimal(1)),
							new DBColumn("codigo", Campo.TipoCampo.STRING, new Decimal(15)),
							new DBColumn("nome", Campo.TipoCampo.STRING, new Decimal(500)),
							new DBColumn("umu", Campo.TipoCampo.STRING, new Decimal(6)),
							new DBColumn("valor1", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor2", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor3", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor4", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor5", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor6", Campo.TipoCampo.DECIMAL, new Decimal(16.2))
					});
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao criar tabela provisória - SRF8003.", e);
		} finally {
			closeSession(ss);
		}
	}

	/**
	 * Same columns as the item table plus grau and ordem; ordem is a string so that getProvSRF8003
	 * can sort by a concatenated key.
	 */
	public String criaProvSRF8003L1() throws BancoDadosException {
		Session ss = null;

		try {
			ss = openSession();

			return ss.criaTabelaProvisoria("SRF8003",
					new DBColumn[] {
							new DBColumn("mps", Campo.TipoCampo.STRING, new Decimal(1)),
							new DBColumn("codigo", Campo.TipoCampo.STRING, new Decimal(15)),
							new DBColumn("nome", Campo.TipoCampo.STRING, new Decimal(500)),
							new DBColumn("umu", Campo.TipoCampo.STRING, new Decimal(6)),
							new DBColumn("valor1", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor2", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor3", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor4", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor5", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("valor6", Campo.TipoCampo.DECIMAL, new Decimal(16.2)),
							new DBColumn("grau", Campo.TipoCampo.INTEGER, new Decimal(1)),
							new DBColumn("ordem", Campo.TipoCampo.STRING, new Decimal(100))
					});
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao criar tabela provisória - SRF8003.", e);
		} finally {
			closeSession(ss);
		}
	}

	public void insertProvItensSRF8003(String tabelaTemporaria, String mps, String codigo, String prodNome, String prodUmu, Decimal valor1, Decimal valor2, Decimal valor3, Decimal valor4, Decimal valor5, Decimal valor6) throws BancoDadosException {
		Session ss = null;

		try {
			ss = openSession();

			// Each insert runs in its own session and transaction, so a failed row is rolled back
			// alone while earlier rows stay committed.
			ss.beginTransaction();

			Query q = ss.createQuery("INSERT INTO "+ tabelaTemporaria +"(mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6) " +
					"VALUES (:mps, :codigo, :nome, :umu, :valor1, :valor2, :valor3, :valor4, :valor5, :valor6)");

			q.setParametro("mps", mps);
			q.setParametro("codigo", codigo);
			q.setParametro("nome", prodNome);
			q.setParametro("umu", prodUmu);
			q.setParametro("valor1", valor1);
			q.setParametro("valor2", valor2);
			q.setParametro("valor3", valor3);
			q.setParametro("valor4", valor4);
			q.setParametro("valor5", valor5);
			q.setParametro("valor6", valor6);

			q.executeUpdate();

			commit(ss);
		} catch (Exception e) {
			rollback(ss);
			throw new BancoDadosException("Erro ao inserir dados na provisória.", e);
		} finally {
			closeSession(ss);
		}
	}

	public ListResultSet selectProvOrdenacaoSRF8003(String tabelaProvisoria, int grupoTam, int ordenar) throws BancoDadosException {
		Session ss = null;
		try {
			ss = openSession();

			// 0 sorts by mps then codigo; 1 to 6 put the largest valueN first, with mps and codigo
			// breaking ties; any other number, such as 7 or -1, sorts by nome.
			String ordemSql =
					(ordenar == 0) ? "mps, codigo" :
					(ordenar == 1) ? "valor1 desc, mps, codigo" :
					(ordenar == 2) ? "valor2 desc, mps, codigo" :
					(ordenar == 3) ? "valor3 desc, mps, codigo" :
					(ordenar == 4) ? "valor4 desc, mps, codigo" :
					(ordenar == 5) ? "valor5 desc, mps, codigo" :
					(ordenar == 6) ? "valor6 desc, mps, codigo" : "nome, mps, codigo";

			// Rows sharing mps, codigo, nome and umu collapse into one row whose six values are
			// sums. Only codes whose length equals grupoTam take part, so a length of 2 returns
			// just the two-character codes.
			Query q = ss.createQuery(
					"SELECT mps, codigo, nome, umu, SUM(valor1) as valor1, SUM(valor2) as valor2, SUM(valor3) as valor3, SUM(valor4) as valor4, SUM(valor5) as valor5, SUM(valor6) as valor6 FROM "+ tabelaProvisoria +" " +
							"WHERE LENGTH(codigo) = :tam " +
							"GROUP BY mps, codigo, nome, umu ORDER BY "+ ordemSql);

			q.setParametro("tam", grupoTam);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar dados da provisória - Ea01.", e);
		} finally {
			RootDAO.closeSession(ss);
		}
	}

	public void insertProvSRF8003(String tabelaProvisoria, String mps, String codigo, String nome, String umu, Decimal valor1, Decimal valor2, Decimal valor3, Decimal valor4, Decimal valor5, Decimal valor6, int grau) throws BancoDadosException {
		Session ss = null;

		try {
			ss = openSession();
			ss.beginTransaction();

			// ordem is left unset here and is filled in later by the update methods.
			Query q = ss.createQuery("INSERT INTO "+ tabelaProvisoria +"(mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6, grau) " +
					"VALUES (:mps, :codigo, :nome, :umu, :valor1, :valor2, :valor3, :valor4, :valor5, :valor6, :grau)");

			q.setParametro("mps", mps);
			q.setParametro("codigo", codigo);
			q.setParametro("nome", nome);
			q.setParametro("umu", umu);
			q.setParametro("valor1", valor1);
			q.setParametro("valor2", valor2);
			q.setParametro("valor3", valor3);
			q.setParametro("valor4", valor4);
			q.setParametro("valor5", valor5);
			q.setParametro("valor6", valor6);
			q.setParametro("grau", grau);

			q.executeUpdate();
			commit(ss);
		} catch (Exception e) {
			rollback(ss);
			throw new BancoDadosException("Erro ao inserir dados na provisória - SRF8003.", e);
		} finally {
			closeSession(ss);
		}
	}

	public Query getProvSRF8003(String tabelaProvisoria, int grupoTam) throws BancoDadosException {
		Session ss = null;
		try {
			ss = openSession();
			Query q = ss.createQuery("SELECT mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6 " +
					"FROM "+ tabelaProvisoria +" " +
					"ORDER BY ordem");

			return q;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar dados da provisória - SRF8003.", e);
		} finally {
			closeSession(ss);
		}
	}

	public List<String> findOrdenadoProvSRF8003L1(int grupoLength, String tabelaProvisoria, int ordenacao) {
		Session ss = null;
		try {
			ss = openSession();

			String ordemSql =
					(ordenacao == 0) ? "mps, codigo" :
					(ordenacao == 1) ? "valor1 desc, mps, codigo" :
					(ordenacao == 2) ? "valor2 desc, mps, codigo" :
					(ordenacao == 3) ? "valor3 desc, mps, codigo" :
					(ordenacao == 4) ? "valor4 desc, mps, codigo" :
					(ordenacao == 5) ? "valor5 desc, mps, codigo" :
					(ordenacao == 6) ? "valor6 desc, mps, codigo" : "nome, mps, codigo";

			// Returns only codigo, using the same order choices as selectProvOrdenacaoSRF8003, so
			// a code's list position can be passed to the update methods as ordem.
			Query q = ss.createQuery("SELECT codigo FROM "+ tabelaProvisoria +" WHERE LENGTH(codigo) = :length ORDER BY "+ ordemSql);
			q.setParametro("length", grupoLength);

			return q.getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar valores ordenados para o relatório - SRF8003.", e);
		} finally {
			closeSession(ss);
		}
	}

	public void updateOrdemSRF8003L1(String codigo, int ordem, String tabelaProvisoria, int length) throws BancoDadosException {
		Session ss = null;
		try {
			// Adding 10^length gives a fixed width of length+1 digits while ordem stays below
			// 9*10^length, so string order matches numeric order: with length 3, ordem 5 becomes
			// 1005 and ordem 42 becomes 1042.
			int novaOrdem = (int) (ordem + Math.pow(10, length));
			ss = openSession();

			ss.beginTransaction();
			// Every row with this codigo gets the same ordem.
			Query q = ss.createQuery("UPDATE "+ tabelaProvisoria +" SET ordem = :ordem WHERE codigo = :codigo");
			q.setParametro("ordem", novaOrdem);
			q.setParametro("codigo", codigo);

			q.executeUpdate();
			commit(ss);
		} catch (Exception e) {
			rollback(ss);
			throw new BancoDadosException("Erro ao atualizar tabela provisória - SRF8003", e);
		} finally {
			closeSession(ss);
		}
	}

	public void updateOrdemConcatenandoOrdemGrupoSRF8003L1(String codigo, int ordem, String tabelaProvisoria, int grupo1Length, int length) throws BancoDadosException {
		Session ss = null;
		try {
			ss = openSession();
			ss.beginTransaction();

			int novaOrdem = (int) (ordem + Math.pow(10, length));

			// The group code is the first grupo1Length characters of codigo; a codigo shorter than
			// that throws, which rolls back and is wrapped in BancoDadosException.
			String codGrupo1 = codigo.substring(0, grupo1Length);
			String ordemGrupo1 = cacheOrdemGrupos.get(codGrupo1);

			if (ordemGrupo1 == null) {
				Query q = ss.createQuery("SELECT ordem FROM "+ tabelaProvisoria +" WHERE codigo = :codigo");
				q.setParametro("codigo", codGrupo1);
				// The group's own row must already hold its ordem, so the group level has to be
				// updated before its members.
				ordemGrupo1 = (String) q.getUniqueResult(MultiSQLType.STRING);

				cacheOrdemGrupos.put(codGrupo1, ordemGrupo1);
			}

			Query q = ss.createQuery("UPDATE "+ tabelaProvisoria +" SET ordem = :ordem WHERE codigo = :codigo");
			// String plus int concatenates: group ordem "1002" with ordem 5 and length 3 gives
			// "10021005", which sorts right after the group row "1002" and before the next group
			// "1003".
			q.setParametro("ordem", ordemGrupo1+novaOrdem);
			q.setParametro("codigo", codigo);

			q.executeUpdate();
			commit(ss);
		} catch (Exception e) {
			rollback(ss);
			throw new BancoDadosException("Erro ao atualizar a tabela provisória - SRF8003.", e);
		} finally {
			closeSession(ss);
		}
	}

	/**
	 * Empties the group-order cache; entries are never removed any other way, so stale group
	 * orders stay until this runs.
	 */
	public void clearCacheOrdemGruposSRF8003L1() {
		cacheOrdemGrupos.clear();
	}
}
