/*
 * Reads and deletes Dc10 rows selected by the dc10rep column. Each method opens its own session
 * and closes it in a finally block. Every statement appends getWherePadrao("AND") to its WHERE,
 * and any failure is rethrown as BancoDadosException with the cause attached. Only deleteByRep
 * writes, so it alone opens a transaction, committing on success and rolling back on failure.
 */
package sam.dao.scc;

import java.util.Date;
import java.util.List;

import sam.dao.scc.base.Dc10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc10;

/**
 * DAO Class for the 'Dc10' table
 */
public class Dc10DAO extends Dc10DAOBase {

	/**
	 * Metodo responsável por buscar os lançamentos padrões do representante com id passado,
	 * ordenados pelo código do lançamento.
	 * @param ab80id id do representante
	 */
	public List<Dc10> findByContaContabil(Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inner join keeps only rows whose dc10lcto matches a Dc09 id, so a row with no
			// matching Dc09 is dropped; the joined dc09codigo column supplies the sort order.
			String sql = "SELECT * FROM Dc10 INNER JOIN Dc09 ON dc09id = dc10lcto WHERE dc10rep = :ab80id " + getWherePadrao("AND") + " ORDER BY dc09codigo";
			Query query = session.createQuery(sql);
			query.setParametro("ab80id", ab80id);
			return (List<Dc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por representante.", e);
		} finally {
			closeSession(session);
		}
	}

	public Dc10 findUniqueByRep(Long idAb80) throws BancoDadosException {
		// A null id returns null at once, without opening a session.
		if (idAb80 == null)
			return null;
		Session session = null;
		try {
			session = openSession();
			String hql = "SELECT * FROM Dc10 WHERE dc10rep = :ab80id " + getWherePadrao("AND");
			Query query = session.createQuery(hql);
			// There is no ORDER BY, so when several rows share the dc10rep value, the limit of one
			// returns whichever row the database yields first.
			query.setMaxResults(1);
			query.setParametro("ab80id", idAb80);
			return (Dc10) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamento padrão por representante.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Dc10> findLctosByRepresentante(ParametrosWhere wherePadrao, Date dtRef) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// BETWEEN is inclusive, so a row whose dc10vigini or dc10vigfin equals dtRef still
			// matches. The caller's clause from wherePadrao.getWhere is spliced into the text
			// here, and its values are bound afterwards by setParametrosWhere. A null wherePadrao
			// throws inside the try and surfaces as BancoDadosException.
			String sql = "SELECT * FROM Dc10 INNER JOIN Ab80 ON ab80id = dc10rep WHERE :data BETWEEN dc10vigini AND dc10vigfin " + wherePadrao.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab80codigo";
			Query query = session.createQuery(sql);
			query.setParametro("data", dtRef);
			query.setParametrosWhere(wherePadrao);
			return (List<Dc10>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamento padrão dos representantes.", e);
		} finally {
			closeSession(session);
		}
	}

	public void deleteByRep(Long idAb80) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs inside this transaction, and commit makes it take effect. On any
			// exception, rollback undoes it before the wrapped exception is thrown.
			session.beginTransaction();
			String hql = "DELETE FROM Dc10 WHERE dc10rep = :ab80id " + getWherePadrao("AND");
			Query query = session.createQuery(hql);
			query.setParametro("ab80id", idAb80);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos por representante.", e);
		} finally {
			closeSession(session);
		}
	}
}
