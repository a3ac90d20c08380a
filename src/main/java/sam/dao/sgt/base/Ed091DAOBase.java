package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed091;

/**
 * Classe genérica de persistência para a entidade Ed091.
 */
public class Ed091DAOBase extends RootDAO {
	public Ed091DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed091.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed091 get(Long ed091id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed091 rather
		// than a lookup.
		return this.get(ed091id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed091 get(Long ed091id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed091id_n != null && ed091id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed091) super.getObject(ed091id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed091();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed091 load(Long ed091id_n) {
		try {
			return (Ed091) super.load(ed091id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed091",
					sQLException);
		}

	}

	public Ed091 findByUniqueKey(Long ed091lct, Long ed091cl) {
		// Both key parts are required; if either is null, null is returned before any session is
		// opened.
		if (ed091lct == null) {
			return null;
		}
		if (ed091cl == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// Unlike most sibling DAOs, no getWhereEmpresa clause is appended, so only ed091lct
			// and ed091cl restrict the match.
			sql.append("Select * From Ed091 ed091 Where  ed091.ed091lct = :P0  AND  ed091.ed091cl = :P1 ");

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed091lct);
			query.setParametro("P1", ed091cl);

			return (Ed091) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed091", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession threw.
			closeSession(session);
		}
	}

}
