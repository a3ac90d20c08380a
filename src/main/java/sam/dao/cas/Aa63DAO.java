/*
 * Maintains Aa63 rows that tie an aa63numbco and an inclusive aa63cepinicial to aa63cepfinal range
 * to an aa63agencia. findByFaixaCep returns the row whose range holds a given cep. insertList
 * writes many rows as one JDBC-style batch inside a transaction, and deleteByNumBco removes every
 * row of one bank in its own transaction. Each method opens and closes its own session and wraps
 * failures in BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa63DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.orm.StatementControl;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa63;

public class Aa63DAO extends Aa63DAOBase {

	public Aa63 findByFaixaCep(Integer numeroBanco, Integer cep) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// SQL BETWEEN includes both ends, so cep 1000 matches a row with range 1000 to 1999,
			// and so does 1999.
			final Query query = session.createQuery("Select * from Aa63 where aa63numbco = :numeroBanco And :cep between aa63cepinicial and aa63cepfinal");
			query.setParametro("numeroBanco", numeroBanco);
			query.setParametro("cep", cep);
			return (Aa63) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o CEP " + cep + " no banco " + numeroBanco + " na tabela Aa63 (Bancos por CEP).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void insertList(List<Aa63> list) throws BancoDadosException {
		Session session = null;
		StatementControl st = null;
		try {
			session = openSession();
			session.beginTransaction();
			final StringBuilder sql = new StringBuilder();
			sql.append("Insert into Aa63 (");
			// When the dialect generates ids, both the aa63id column and its nextid(Aa63) value
			// are left out. The two checks must agree so the column and value counts stay equal.
			sql.append( sessionFactory.getDbDialect().idIsAutoGenerate() ? "" : "aa63id, ");
			sql.append(" aa63versao, aa63numbco, aa63cepinicial, aa63cepfinal, aa63agencia) ");
			sql.append("Values (");
			sql.append( sessionFactory.getDbDialect().idIsAutoGenerate() ? "" : "nextid(Aa63), ");
			// aa63versao is written as 1 for each new row; the four placeholders follow the column
			// order above.
			sql.append(" 1, ?, ?, ?, ?)");
			st = session.createQuery(sql.toString()).getStatementControl();
			// One prepared statement is reused: each element overwrites parameters 1 to 4, and
			// addBatch queues that row.
			for (final Aa63 aa63 : list) {
				st.setObject(1, aa63.getAa63numbco());
				st.setObject(2, aa63.getAa63cepinicial());
				st.setObject(3, aa63.getAa63cepfinal());
				st.setObject(4, aa63.getAa63agencia());
				st.addBatch();
			}
			// The queued rows run together and are committed as one unit; an exception anywhere
			// rolls the transaction back before being rethrown.
			st.executeBatch();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir novo registro na tabela Aa63 (Bancos por CEP).", e);
		} finally {
			try {
				st.close();
			} catch (Exception e2) {}
			RootDAO.closeSession(session);
		}
	}

	public void deleteByNumBco(Integer numeroBanco) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Removes every range of the bank, not just one row, inside a transaction that is
			// committed or rolled back as a whole.
			final Query query = session.createQuery("Delete from Aa63 where aa63numbco =:numeroBanco");
			query.setParametro("numeroBanco", numeroBanco);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar CEP's da tabela Aa63 do banco " + numeroBanco, e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
