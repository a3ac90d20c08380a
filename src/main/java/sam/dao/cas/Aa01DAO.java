/*
 * Handles the single Aa01 record and runs helper queries: installed system codes, AA30 user names,
 * and caller-supplied SQL for list components and report generators. Each method opens its own
 * session and closes it in finally, wrapping failures in BancoDadosException. saveOrUpdate
 * recomputes aa01key from the record's other fields through criarRegistro before delegating to the
 * base save.
 */
package sam.dao.cas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import sam.dao.cas.base.Aa01DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.sistema.SistemasSAM;
import sam.util.MetodosDiversos;
import sam.util.StringToken;
import sam.vo.ListItem;
import sam.vo.cadastro.Aa01;

public final class Aa01DAO extends Aa01DAOBase {

	public final List<String> findNomesSistemas() {
		Session session = null;
		try {
			session = openSession();
			// Only AA30 rows with a non-null aa30dtcad are read; each aa30user is added as text in
			// result order.
			ListResultSet rs = session.createQuery("SELECT aa30user FROM AA30 WHERE aa30dtcad is not null")
					.getListResultSet();
			List<String> lista = new ArrayList<String>();
			for (int i = 0; i < rs.size(); i++)
				lista.add(rs.getNoTypeObject(i, 0).toString());
			return lista;
		} catch (Exception e) {
			throw new BancoDadosException(" Erro ao localizar todos os usuarios conectados ao SAM ", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<String> findSistemasInstalados() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Codes come from the aa01sistemas text, tokenised on ';'.
			String siglas = (String) session.createQuery("Select aa01sistemas from Aa01").getUniqueResult(MultiSQLType.STRING);
			List<String> lista = new StringToken(siglas, ";").getTexts();


			// Aa11 codes whose upper-cased value is not a key of SistemasSAM.sistemasSAM are
			// appended, so a code can appear twice if aa01sistemas also lists it.
			Query query = session.createQuery("SELECT aa11codigo FROM Aa11 WHERE UPPER(aa11codigo) not in (:codigos)");
			query.setParametro("codigos", SistemasSAM.sistemasSAM.keySet());
			lista.addAll(query.getList(MultiSQLType.STRING));

			return lista;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os sistemas instalados", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Aa01 findUnicoRegistro() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Reads the whole single Aa01 row as an entity.
			return (Aa01) session.createQuery("Select * from Aa01").getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar licença", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public String criarRegistro(Aa01 licenca) {
		StringBuilder chave = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// Fields are concatenated in a fixed order before criptografa. Changing the order or the
		// date format changes every computed key. A null bloqexec date, like any null field,
		// appends the text "null".
		chave.append(licenca.getAa01vervalid()).append(licenca.getAa01tipo()).append(licenca.getAa01sistemas())
				.append(licenca.getAa01cliente()).append(licenca.getAa01cnpj())
				.append(licenca.getAa01contrato())
				.append(licenca.getAa01bloqexec() == null ? null : sdf.format(licenca.getAa01bloqexec()))
				.append(licenca.getAa01qtdlic());
		return MetodosDiversos.criptografa(chave.toString());
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
		// A null entity skips key computation and goes straight to the base save. A non-null one
		// must be an Aa01, or the cast throws ClassCastException.
		if (multitec != null) {
			Aa01 aa01 =(Aa01) multitec;
			String chave = criarRegistro(aa01);
			aa01.setAa01key(chave);
		}
		super.saveOrUpdate(multitec);
	}

	public List<ListItem> findItensList(String sql, String idName) {
		// The whole SQL is upper-cased, and its first six characters, taken to be SELECT, are
		// replaced. For example, "select nome from X" with idName "AB01" becomes "SELECT AB01id,
		// NOME FROM X".
		sql = sql.toUpperCase().trim();
		sql = "SELECT " + idName + "id, " + sql.substring(6);
		Session session = null;
		try {
			session = openSession();
			ListResultSet rs = session.createQuery(sql).getListResultSet();
			List<ListItem> list = new ArrayList<ListItem>();
			for (int i = 0; i < rs.size(); i++) {
				// Column 0 becomes the item id and column 1 its label; a null label becomes a
				// single space.
				ListItem item = new ListItem(rs.getNoTypeObject(i, 0), rs.getNoTypeObject(i, 1) == null ? " " : rs
						.getNoTypeObject(i, 1).toString());
				list.add(item);
			}
			return list;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista de itens para inclusão no componente", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet executaCosultaGeradorRelatorio(String sql) {
		Session session = null;
		try {
			session = openSession();
			// Runs the given SQL unchanged and returns its list result set.
			return session.createQuery(sql).getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar consulta no banco de dados", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getDadosRelatorioGeradoViaGroovy(String sql) {
		Session session = null;
		try {
			session = openSession();
			// Returns the query object without running it.
			return session.createQuery(sql);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter dados da listagem a partir da sql informada", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public int executeUpdate(String sql) {
		Session session = null;
		try {
			session = openSession();
			// The update runs in a transaction committed by RootDAO.commit. On an exception no
			// commit is made and the error is wrapped. The count from executeUpdate is returned.
			session.beginTransaction();
			int retorno = session.createQuery(sql).executeUpdate();
			RootDAO.commit(session);
			return retorno;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar UPDATE no banco de dados", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
