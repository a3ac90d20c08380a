package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed101;

/**
 * Classe genérica de persistência para a entidade Ed101.
 */
public class Ed101DAOBase extends RootDAO {
	public Ed101DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed101.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed101 get(Long ed101id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed101 rather
		// than a lookup.
		return this.get(ed101id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed101 get(Long ed101id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed101id_n != null && ed101id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed101) super.getObject(ed101id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed101();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed101 load(Long ed101id_n) {
		try {
			return (Ed101) super.load(ed101id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed101",
					sQLException);
		}

	}

	public Ed101 findByUniqueKey(Long ed101lct, Long ed101cl) {
		// Both key parts are required; if either is null, null is returned before any session is
		// opened.
		if (ed101lct == null) {
			return null;
		}
		if (ed101cl == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// No getWhereEmpresa clause is appended here, so only ed101lct and ed101cl restrict
			// the match.
			sql.append("Select * From Ed101 ed101 Where  ed101.ed101lct = :P0  AND  ed101.ed101cl = :P1 ");

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed101lct);
			query.setParametro("P1", ed101cl);

			return (Ed101) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed101", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession threw.
			closeSession(session);
		}
	}

}
