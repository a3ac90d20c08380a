/*
 * Fetches Dc09 records by id through RootDAO, or by dc09codigo in findByUniqueKey. Failures are
 * rethrown as the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc09;

public class Dc09DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc09.class;
	}

	public Dc09 get(Long key) {
		return get(key, true);
	}

	public Dc09 get(Long key, boolean loadIfNull) {
		// A null or zero key with loadIfNull true yields a new empty Dc09 and no read. With false,
		// the key is passed to getObject unchanged.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc09();
		}
		try {
			return (Dc09) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc09 load(Long key) {
		try {
			return (Dc09) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc09", e);
		}
	}

	public Dc09 findByUniqueKey(String codigo) {
		// A null codigo returns null before a session is opened.
		if (codigo == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			// Both sides are upper-cased, so the lookup ignores case: "xy" and "XY" find the same
			// row.
			Query query = ses.createQuery("Select * From Dc09 dc09 Where " + " UPPER(dc09.dc09codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);
			return (Dc09) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc09", e);
		} finally {
			closeSession(ses);
		}
	}
}
