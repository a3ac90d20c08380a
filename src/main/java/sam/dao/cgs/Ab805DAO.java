/*
 * Reads Ab805 rows, each tying an Ab80 record (ab805ent) of a given ab805tipo to an account
 * (ab805cta) at a sequence position ab805seq. One method lists these rows in sequence order; the
 * other counts rows to check whether one exact combination exists. Each method uses its own
 * session, closes it in finally and wraps errors in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab805DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab805;

public class Ab805DAO extends Ab805DAOBase {

	public Ab805DAO() {
		super();
	}

	/**
	 * Returns the entities for one record and type, ordered by ab805seq, with tipo bound as an
	 * int.
	 */
	public List<Ab805> findContasByTipo(Long ent, int tipo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab805 ");
			sql.append("WHERE ab805ent = :ent AND ab805tipo = :tipo ");
			sql.append("ORDER BY ab805seq");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ent", ent);
			query.setParametro("tipo", tipo);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar contas contábeis por tipo de entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * A row counts only if all four values match: record, type, sequence and account.
	 */
	public boolean existeContaNaEntidade(Long ent, int tipo, Long ab21id, int seq) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT COUNT(*) FROM Ab805 ");
			sql.append("WHERE ab805ent = :ent AND ab805tipo = :tipo ");
			sql.append("AND ab805seq = :seq AND ab805cta = :ab21id");

			Query query = session.createQuery(sql.toString());
			query.setParametro("ent", ent);
			query.setParametro("tipo", tipo);
			query.setParametro("seq", seq);
			query.setParametro("ab21id", ab21id);

			// The COUNT result is read as an Integer, and any value above zero gives true; two
			// matching rows still return true.
			Integer retorno = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return (retorno > 0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se existe a conta na entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
