package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed02;

/**
 * Classe genérica de persistência para a entidade Ed02.
 */
public class Ed02DAOBase extends RootDAO {
	/**
	 * The reference class returned below ties this DAO to the Ed02 entity for the inherited
	 * getObject and load calls.
	 */
	public Ed02DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed02.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed02 get(Long ed02id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed02 instead
		// of a database lookup.
		return this.get(ed02id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed02 get(Long ed02id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed02id_n != null && ed02id_n != 0l) {
			// Reached when createIfEmpty is false, whatever the key, even null or zero, or when
			// the key is non-null and non-zero.
			try {
				return (Ed02) super.getObject(ed02id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set never touches the database; callers get a
			// fresh empty instance.
			return new Ed02();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed02 load(Long ed02id_n) {
		try {
			return (Ed02) super.load(ed02id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed02",
					sQLException);
		}

	}

	public Ed02 findByUniqueKey(Long ed02tipo) {
		// Any null part of the key means no match is possible, so null is returned without opening
		// a session.
		if (ed02tipo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// The clause from getWhereEmpresa is appended with AND, narrowing the match beyond
			// ed02tipo alone.
			sql.append("Select * From Ed02 ed02 Where  ed02.ed02tipo = :P0 ").append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed02tipo);

			return (Ed02) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed02", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession itself
			// threw.
			closeSession(session);
		}
	}

}
