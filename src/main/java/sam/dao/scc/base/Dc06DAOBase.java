/*
 * Fetches Dc06 records by id through RootDAO, or by dc06campovlr in findByUniqueKey. Any failure
 * is turned into the unchecked BancoDadosException with its cause.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc06;

public class Dc06DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc06.class;
	}

	public Dc06 get(Long key) {
		return get(key, true);
	}

	public Dc06 get(Long key, boolean loadIfNull) {
		// When loadIfNull is true, null or zero keys give a new empty Dc06, so get(key) never
		// reaches the database for them. When it is false, the key reaches getObject.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc06();
		}
		try {
			return (Dc06) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc06 load(Long key) {
		try {
			return (Dc06) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc06", e);
		}
	}

	public Dc06 findByUniqueKey(Integer campoVlr) {
		// A null value returns null before any session is opened. Otherwise getWhereEmpresa("AND")
		// also restricts the match.
		if (campoVlr == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc06 dc06 Where " + " dc06.dc06campovlr = :P0 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", campoVlr);
			return (Dc06) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc06", e);
		} finally {
			closeSession(ses);
		}
	}
}
