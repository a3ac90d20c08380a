package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed11;

/**
 * Classe genérica de persistência para a entidade Ed11.
 */
public class Ed11DAOBase extends RootDAO {
	public Ed11DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed11.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed11 get(Long ed11id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed11 rather
		// than a lookup.
		return this.get(ed11id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed11 get(Long ed11id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed11id_n != null && ed11id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed11) super.getObject(ed11id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed11();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed11 load(Long ed11id_n) {
		try {
			return (Ed11) super.load(ed11id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed11",
					sQLException);
		}

	}

	public Ed11 findByUniqueKey(Long ed11cl) {
		// A null key cannot match, so null is returned without opening a session.
		if (ed11cl == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// The getWhereEmpresa clause is appended with AND after the ed11cl condition.
			sql.append("Select * From Ed11 ed11 Where  ed11.ed11cl = :P0 ").append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed11cl);

			return (Ed11) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed11", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession threw.
			closeSession(session);
		}
	}

}
