package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed25;

/**
 * Classe genérica de persistência para a entidade Ed25.
 */
public class Ed25DAOBase extends RootDAO {
	public Ed25DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed25.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed25 get(Long ed25id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed25 rather
		// than a lookup.
		return this.get(ed25id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed25 get(Long ed25id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed25id_n != null && ed25id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed25) super.getObject(ed25id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed25();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed25 load(Long ed25id_n) {
		try {
			return (Ed25) super.load(ed25id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed25",
					sQLException);
		}

	}

	public Ed25 findByUniqueKey(Integer ed25ano, Integer ed25mes) {
		// Year and month are both required; if either is null, null is returned before any session
		// is opened.
		if (ed25ano == null) {
			return null;
		}
		if (ed25mes == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// The year and month pair, for example 2020 and 3, is matched together with the
			// getWhereEmpresa clause.
			sql.append("Select * From Ed25 ed25 Where  ed25.ed25ano = :P0  AND  ed25.ed25mes = :P1 ").append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed25ano);
			query.setParametro("P1", ed25mes);

			return (Ed25) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed25", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession threw.
			closeSession(session);
		}
	}

}
