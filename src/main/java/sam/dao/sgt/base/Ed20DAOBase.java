package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed20;

/**
 * Classe genérica de persistência para a entidade Ed20.
 */
public class Ed20DAOBase extends RootDAO {
	public Ed20DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed20.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed20 get(Long ed20id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed20 rather
		// than a lookup.
		return this.get(ed20id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed20 get(Long ed20id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed20id_n != null && ed20id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed20) super.getObject(ed20id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed20();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed20 load(Long ed20id_n) {
		try {
			return (Ed20) super.load(ed20id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed20",
					sQLException);
		}

	}

	public Ed20 findByUniqueKey(Long ed20tipo) {
		// A null key cannot match, so null is returned without opening a session.
		if (ed20tipo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// The getWhereEmpresa clause is appended with AND after the ed20tipo condition.
			sql.append("Select * From Ed20 ed20 Where  ed20.ed20tipo = :P0 ").append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed20tipo);

			return (Ed20) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed20", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession threw.
			closeSession(session);
		}
	}

}
