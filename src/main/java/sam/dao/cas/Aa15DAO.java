/*
 * Reads and deletes Aa15 rows and reads the Aa652 relation. findIdDaEmpresaCentralizadora and
 * idDasEmpresasLigadasACentralizadora read Aa652 in opposite directions: the first goes from
 * aa652empresa and aa652tabela to aa652ec, and the second goes from aa652ec back to each
 * aa652empresa. Every method opens its own session, wraps any failure in BancoDadosException and
 * closes the session in finally.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa15DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa15;

public class Aa15DAO extends Aa15DAOBase {
	public List<Aa15> findAll() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Sorted by aa15id so that callers get a stable order.
			return session.createQuery("SELECT * FROM Aa15 ORDER BY aa15id").getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Não há registros na Aa15", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa15> findTabela(final String tabela) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// aa15tabela is upper-cased in SQL and the argument is upper-cased in Java, so the
			// match ignores case. A null tabela throws NullPointerException, and the catch wraps
			// it.
			final Query query = session.createQuery("Select * from Aa15  where upper(aa15tabela) = :tabela order by aa15id");
			query.setParametro("tabela", tabela.toUpperCase());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar tabela " + tabela + " na Aa15 (Campos)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Long findIdDaEmpresaCentralizadora(final Long idEmpresa, final String tabela) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Unlike findTabela and the delete, tabela is bound without upper-casing, so it must
			// match aa652tabela as stored, subject to the database's collation.
			final Query query = session.createQuery("Select aa652ec from Aa652 where :aa15tabela = aa652tabela and :aa15emp = aa652empresa");
			query.setParametro("aa15tabela", tabela);
			query.setParametro("aa15emp", idEmpresa);
			// The scalar is cast to Long, and what is returned when no row matches depends on
			// Query.getUniqueResult.
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar empresa centralizadora " + idEmpresa + " na Aa652 (Campos)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Long> idDasEmpresasLigadasACentralizadora(final Long idEmpresaCentralizadora) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("select " +
					"aa652empresa from aa652 where aa652ec = :id");
			query.setParametro("id", idEmpresaCentralizadora);
			// The query matches aa652ec across every aa652tabela and has no DISTINCT, so an
			// empresa linked under several tables appears once per row.
			return query.getList(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar empresas ligadas a empresa centralizadora " + idEmpresaCentralizadora + " na Aa652 (Campos)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void DeleteAa15sByIdEmpresaAndTabela(final Long idEmpresa, final String tabela) {
		Session session = null;
		try {
			session = this.openSession();
			// Matches aa15registro against idEmpresa and compares the table name without regard to
			// case.
			final Query query = session.createQuery("DELETE FROM Aa15 WHERE aa15registro = :id AND UPPER(aa15tabela) = :tabela");
			query.setParametro("id", idEmpresa);
			query.setParametro("tabela", tabela.toUpperCase());
			// The count of affected rows is discarded, so deleting nothing is not reported to the
			// caller.
			query.executeUpdate();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao excluir registros Aa15", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
