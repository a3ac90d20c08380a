/*
 * Fetches Dc04 records by id through RootDAO, or by dc04rep, dc04doc and dc04seq together in
 * findByUniqueKey. Every error is rethrown as the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc04;

public class Dc04DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc04.class;
	}

	public Dc04 get(Long key) {
		return get(key, true);
	}

	public Dc04 get(Long key, boolean loadIfNull) {
		// With loadIfNull true, a null or zero key yields a new empty Dc04 and no query. With
		// false, getObject receives the key unchanged, and get(key) always passes true.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc04();
		}
		try {
			return (Dc04) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc04 load(Long key) {
		try {
			return (Dc04) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc04", e);
		}
	}

	public Dc04 findByUniqueKey(Long rep, Long doc, Integer seq) {
		// Any null among rep, doc and seq returns null at once. Otherwise all three columns and
		// getWhereEmpresa("AND") must match.
		if (rep == null)
			return null;
		if (doc == null)
			return null;
		if (seq == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc04 dc04 Where " + " dc04.dc04rep = :P0 " + " AND " + " dc04.dc04doc = :P1 " + " AND " + " dc04.dc04seq = :P2 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", rep);
			query.setParametro("P1", doc);
			query.setParametro("P2", seq);
			return (Dc04) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc04", e);
		} finally {
			closeSession(ses);
		}
	}
}
