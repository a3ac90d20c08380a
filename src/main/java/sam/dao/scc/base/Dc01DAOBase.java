/*
 * Fetches Dc01 records in two ways: id lookups go through RootDAO's getObject and load, and
 * findByUniqueKey queries on dc01campovlr. Every failure is rethrown as the unchecked
 * BancoDadosException with the cause attached.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc01;

public class Dc01DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc01.class;
	}

	public Dc01 get(Long key) {
		return get(key, true);
	}

	public Dc01 get(Long key, boolean loadIfNull) {
		// When loadIfNull is true, a null or zero key returns a new empty Dc01 with no database
		// read, which is what the one-argument get does. When it is false, the key goes to
		// getObject unchanged.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc01();
		}
		try {
			return (Dc01) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc01 load(Long key) {
		try {
			return (Dc01) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc01", e);
		}
	}

	public Dc01 findByUniqueKey(Integer campoVlr) {
		// A null value returns null before any session is opened. Otherwise the session is closed
		// in finally, even when the query fails.
		if (campoVlr == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc01 dc01 Where " + " dc01.dc01campovlr = :P0 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", campoVlr);
			return (Dc01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc01", e);
		} finally {
			closeSession(ses);
		}
	}
}
