/*
 * Persistence base for Ed09 records on top of RootDAO. get and load fetch a record by its numeric
 * key through the inherited machinery. findByUniqueKey filters on four columns plus the clause
 * from getWhereEmpresa and returns at most one entity. Every path wraps any exception in
 * BancoDadosException, and the lookup opens its own session and closes it in finally.
 */
package sam.dao.sgt.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed09;

/**
 * Classe genérica de persistência para a entidade Ed09.
 */
public class Ed09DAOBase extends RootDAO {
	public Ed09DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed09.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed09 get(Long ed09id_n) {
		// Defaults createIfEmpty to true, so get(null) or get(0L) yields a fresh unsaved Ed09
		// instead of querying.
		return this.get(ed09id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed09 get(Long ed09id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed09id_n != null && ed09id_n != 0l) {
			try {
				return (Ed09) super.getObject(ed09id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// Reached only when createIfEmpty is true and the key is null or 0; with get(0L,
			// false) the first branch runs and getObject(0L) is called instead.
			return new Ed09();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed09 load(Long ed09id_n) {
		try {
			return (Ed09) super.load(ed09id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed09",
					sQLException);
		}

	}

	/**
	 * Any null argument returns null before a session is opened, so a query on a partial key is
	 * never run.
	 */
	public Ed09 findByUniqueKey(Long ed09trab, Long ed09cr, Date ed09data, Integer ed09decterc) {
		if (ed09trab == null) {
			return null;
		}
		if (ed09cr == null) {
			return null;
		}
		if (ed09data == null) {
			return null;
		}
		if (ed09decterc == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append(
					"Select * From Ed09 ed09 Where  ed09.ed09trab = :P0  AND  ed09.ed09cr = :P1  AND  ed09.ed09data = :P2  AND  ed09.ed09decterc = :P3 ")
					.append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed09trab);
			query.setParametro("P1", ed09cr);
			query.setParametro("P2", ed09data);
			query.setParametro("P3", ed09decterc);

			return (Ed09) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed09", e);
		} finally {
			// Runs on success and on failure; if openSession threw, session is still null when it
			// is passed here.
			closeSession(session);
		}
	}

}
