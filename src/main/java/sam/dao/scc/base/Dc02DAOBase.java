/*
 * Fetches Dc02 records by id through RootDAO, or by the pair dc02rep and dc02data in
 * findByUniqueKey. Any failure is wrapped in the unchecked BancoDadosException.
 */
package sam.dao.scc.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc02;

public class Dc02DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc02.class;
	}

	public Dc02 get(Long key) {
		return get(key, true);
	}

	public Dc02 get(Long key, boolean loadIfNull) {
		// A null or zero key with loadIfNull true gives a new empty Dc02 instead of a read. The
		// one-argument get passes true, so it never queries for such keys.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc02();
		}
		try {
			return (Dc02) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc02 load(Long key) {
		try {
			return (Dc02) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc02", e);
		}
	}

	public Dc02 findByUniqueKey(Long ab80id, Date dtApur) {
		// If either argument is null, the method returns null before a session is opened.
		// Otherwise both columns and getWhereEmpresa("AND") must match.
		if (ab80id == null)
			return null;
		if (dtApur == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc02 dc02 Where " + " dc02.dc02rep = :P0 " + " AND " + " dc02.dc02data = :P1 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", ab80id);
			query.setParametro("P1", dtApur);
			return (Dc02) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc02", e);
		} finally {
			closeSession(ses);
		}
	}
}
