/*
 * Fetches Dc08 records by id through RootDAO, or by dc08codigo in findByUniqueKey. Failures are
 * rethrown as the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc08;

public class Dc08DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc08.class;
	}

	public Dc08 get(Long key) {
		return get(key, true);
	}

	public Dc08 get(Long key, boolean loadIfNull) {
		// A null or zero key with loadIfNull true yields a new empty Dc08 and no read. The
		// one-argument get always passes true.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc08();
		}
		try {
			return (Dc08) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc08 load(Long key) {
		try {
			return (Dc08) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc08", e);
		}
	}

	public Dc08 findByUniqueKey(String codigo) {
		// A null codigo returns null before a session is opened.
		if (codigo == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			// UPPER on both sides makes the match case-insensitive: a codigo of "ab1" finds a row
			// stored as "AB1".
			Query query = ses.createQuery("Select * From Dc08 dc08 Where " + " UPPER(dc08.dc08codigo) = UPPER(:P0) " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", codigo);
			return (Dc08) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc08", e);
		} finally {
			closeSession(ses);
		}
	}
}
