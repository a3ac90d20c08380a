package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed26;

/**
 * Classe genérica de persistência para a entidade Ed26.
 */
public class Ed26DAOBase extends RootDAO {
	public Ed26DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed26.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed26 get(Long ed26id_n) {
		// Defaults createIfEmpty to true, so a null or zero key yields a new, unsaved Ed26 rather
		// than a lookup.
		return this.get(ed26id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed26 get(Long ed26id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed26id_n != null && ed26id_n != 0l) {
			// Reached when createIfEmpty is false, even for a null or zero key, or when the key is
			// non-null and non-zero.
			try {
				return (Ed26) super.getObject(ed26id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			// A null key or 0 with createIfEmpty set returns a fresh instance without querying the
			// database.
			return new Ed26();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed26 load(Long ed26id_n) {
		try {
			return (Ed26) super.load(ed26id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed26",
					sQLException);
		}

	}

	public Ed26 findByUniqueKey(Integer ed26ano, Integer ed26mes, Long ed26uf) {
		// All three key parts are required; any null returns null before a session is opened.
		if (ed26ano == null) {
			return null;
		}
		if (ed26mes == null) {
			return null;
		}
		if (ed26uf == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			// Year, month and ed26uf must all match, together with the getWhereEmpresa clause.
			sql.append("Select * From Ed26 ed26 Where  ed26.ed26ano = :P0  AND  ed26.ed26mes = :P1  AND  ed26.ed26uf = :P2 ").append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			query.setParametro("P0", ed26ano);
			query.setParametro("P1", ed26mes);
			// Parameter names P0 to P2 must keep matching the placeholders in the SQL above.
			query.setParametro("P2", ed26uf);

			return (Ed26) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed26", e);
		} finally {
			// Runs on success and failure alike; session is still null here if openSession threw.
			closeSession(session);
		}
	}

}
