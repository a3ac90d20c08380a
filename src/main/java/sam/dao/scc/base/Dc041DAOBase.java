/*
 * Fetches Dc041 records by id through RootDAO, or by dc041doc and dc041seq in findByUniqueKey.
 * Failures are converted to the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc041;

public class Dc041DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc041.class;
	}

	public Dc041 get(Long key) {
		return get(key, true);
	}

	public Dc041 get(Long key, boolean loadIfNull) {
		// A null or zero key with loadIfNull true returns a new empty Dc041 rather than reading.
		// The one-argument get always passes true.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc041();
		}
		try {
			return (Dc041) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc041 load(Long key) {
		try {
			return (Dc041) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc041", e);
		}
	}

	public Dc041 findByUniqueKey(Long doc, Integer seq) {
		// A null doc or seq returns null before a session opens.
		if (doc == null)
			return null;
		if (seq == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			// No getWhereEmpresa clause is appended here, so the match rests on the two columns
			// alone.
			Query query = ses.createQuery("Select * From Dc041 dc041 Where " + " dc041.dc041doc = :P0 " + " AND " + " dc041.dc041seq = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", doc);
			query.setParametro("P1", seq);
			return (Dc041) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc041", e);
		} finally {
			closeSession(ses);
		}
	}
}
