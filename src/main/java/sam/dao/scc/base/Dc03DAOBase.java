/*
 * Fetches Dc03 records by id through RootDAO, or in findByUniqueKey by the three columns dc03rep,
 * dc03data and dc03lct together. Errors become the unchecked BancoDadosException carrying the
 * cause.
 */
package sam.dao.scc.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc03;

public class Dc03DAOBase extends RootDAO {

	public Class getReferenceClass() {
		return Dc03.class;
	}

	public Dc03 get(Long key) {
		return get(key, true);
	}

	public Dc03 get(Long key, boolean loadIfNull) {
		// For a null or zero key with loadIfNull true, a new empty Dc03 is returned and the
		// database is not touched. Passing false sends the key to getObject as is.
		if ((key == null || key == 0) && loadIfNull) {
			return new Dc03();
		}
		try {
			return (Dc03) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Dc03 load(Long key) {
		try {
			return (Dc03) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc03", e);
		}
	}

	public Dc03 findByUniqueKey(Long rep, Date data, Integer lct) {
		// If any of the three arguments is null, the method returns null without opening a
		// session, because the key is complete only with all three.
		if (rep == null)
			return null;
		if (data == null)
			return null;
		if (lct == null)
			return null;
		Session ses = null;
		try {
			ses = openSession();
			Query query = ses.createQuery("Select * From Dc03 dc03 Where " + " dc03.dc03rep = :P0 " + " AND " + " dc03.dc03data = :P1 " + " AND " + " dc03.dc03lct = :P2 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", rep);
			query.setParametro("P1", data);
			query.setParametro("P2", lct);
			return (Dc03) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc03", e);
		} finally {
			closeSession(ses);
		}
	}
}
