/*
 * Queries the Aa10 table. It checks whether the table can be read, lists its rows sorted by
 * aa10nome or unsorted, and feeds results of caller-supplied SQL to JasperReports as a data
 * source.
 */
package sam.dao.cas;

import java.sql.SQLException;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRResultSetDataSource;

import sam.dao.cas.base.Aa10DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa10;

public class Aa10DAO extends Aa10DAOBase {

	public boolean bancoPossuiTabela() {
		Session session = null;
		try {
			session = openSession();
			// Any exception from the count query, such as a missing table, is taken as absence and
			// returns false instead of being wrapped.
			session.createQuery("select count(*) from Aa10").getUniqueResult(MultiSQLType.INTEGER);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa10> findOrderByNome() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("Select * from Aa10 order by aa10nome").getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao retornar lista Aa10", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa10> findAll() {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("Select * from Aa10").getList(MultiSQLType.ENTIDADE);
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todos os registros da tabela Aa10(Áreas de Negócio)", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public JRDataSource getDadosRelatorioCustomizado(String sql) throws SQLException {
		// Uses the read-only connection from sessionFactory directly, with no session, and wraps
		// the live ResultSet for JasperReports. A SQLException propagates unwrapped.
		return new JRResultSetDataSource(sessionFactory.obterConexaoSomenteLeitura().prepareStatement(sql).executeQuery());

	}
}
