/*
 * Fetches Dc07 records by id through RootDAO, or by dc07campovlr in findByUniqueKey. Every failure
 * is rethrown as the unchecked BancoDadosException with the cause attached.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc07;

public class Dc07DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc07.class;
	}

	public Dc07 get(Long key) {
		return get(key, true);
	}

	public Dc07 get(Long key, boolean loadIfNull) {
		// A null or zero key with loadIfNull true yields a new empty Dc07 and skips the read,
		// which is the path get(key) takes. With false, the key goes to getObject as given.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc07();
		}
		try {
			return (Dc07) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc07 load(Long key) {
		try {
			return (Dc07) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc07", e);
		}
	}

	public Dc07 findByUniqueKey(Integer campoVlr) {
		// A null value returns null at once. Otherwise the session opened below is closed in
		// finally, even on failure.
		if (campoVlr == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc07 dc07 Where " + " dc07.dc07campovlr = :P0 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", campoVlr);
			return (Dc07) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc07", e);
		} finally {
			closeSession(ses);
		}
	}
}
