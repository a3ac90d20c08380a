/*
 * Fetches Dc05 records by id through RootDAO, or by the dc05tipo column in findByUniqueKey.
 * Failures are rethrown as the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc05;

public class Dc05DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc05.class;
	}

	public Dc05 get(Long key) {
		return get(key, true);
	}

	public Dc05 get(Long key, boolean loadIfNull) {
		// A null or zero key with loadIfNull true returns a new empty Dc05 without reading. The
		// one-argument get always passes true.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc05();
		}
		try {
			return (Dc05) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc05 load(Long key) {
		try {
			return (Dc05) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc05", e);
		}
	}

	public Dc05 findByUniqueKey(Long tipo) {
		// A null tipo returns null without opening a session. Otherwise the session is closed in
		// finally, even when the query fails.
		if (tipo == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc05 dc05 Where " + " dc05.dc05tipo = :P0 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", tipo);
			return (Dc05) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc05", e);
		} finally {
			closeSession(ses);
		}
	}
}
