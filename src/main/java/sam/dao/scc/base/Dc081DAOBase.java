/*
 * Fetches Dc081 records by id through RootDAO, or in findByUniqueKey by dc081tab together with the
 * Decimal dc081vlrini. Failures are wrapped in the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc081;

public class Dc081DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc081.class;
	}

	public Dc081 get(Long key) {
		return get(key, true);
	}

	public Dc081 get(Long key, boolean loadIfNull) {
		// When loadIfNull is true, a null or zero key returns a new empty Dc081 and skips the
		// read. The one-argument get uses true.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc081();
		}
		try {
			return (Dc081) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc081 load(Long key) {
		try {
			return (Dc081) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc081", e);
		}
	}

	public Dc081 findByUniqueKey(Long tab, Decimal vlrIni) {
		// A null tab or vlrIni returns null without opening a session.
		if (tab == null)
			return null;
		if (vlrIni == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			// Only these two columns are compared. As in Dc041DAOBase, no getWhereEmpresa clause
			// is added.
			Query query = ses.createQuery("Select * From Dc081 dc081 Where " + " dc081.dc081tab = :P0 " + " AND " + " dc081.dc081vlrini = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", tab);
			query.setParametro("P1", vlrIni);
			return (Dc081) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc081", e);
		} finally {
			closeSession(ses);
		}
	}
}
