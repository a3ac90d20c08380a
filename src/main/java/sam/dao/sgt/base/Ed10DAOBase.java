/*
 * Persistence base for Ed10 records over RootDAO. get and load fetch a record by its numeric key.
 * findByUniqueKey matches five columns plus the getWhereEmpresa clause and returns one entity
 * through getUniqueResult. Each database failure is rethrown as BancoDadosException with the cause
 * attached.
 */
package sam.dao.sgt.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed10;

/**
 * Classe genérica de persistência para a entidade Ed10.
 */
public class Ed10DAOBase extends RootDAO {
	public Ed10DAOBase() {
		super();
	}

	@Override
	public Class getReferenceClass() {
		return sam.vo.sgt.Ed10.class;
	}

	/**
	 * Obtém o objeto pela chave primária.
	 * 
	 */
	public Ed10 get(Long ed10id_n) {
		// Delegates with createIfEmpty true, so a null or zero key returns new Ed10() without
		// touching the database.
		return this.get(ed10id_n, true);
	}

	/**
	 * Obtém o objeto pela chave primária. Caso &lt;b&gt;createIfEmpty&lt;/b&gt;
	 * = &lt;b&gt;true&lt;/b&gt;, garente que a instância estará lá
	 * 
	 */
	public Ed10 get(Long ed10id_n, boolean createIfEmpty) {
		//
		// verifica se a chave é ZERO
		//
		if (!createIfEmpty || ed10id_n != null && ed10id_n != 0l) {
			try {
				return (Ed10) super.getObject(ed10id_n);
			} catch (Exception sQLException) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", sQLException);
			}
		} else {
			return new Ed10();
		}
	}

	/**
	 * Obtém o objeto pela chave primária. Vai ao Banco de Dados!
	 * 
	 */
	public Ed10 load(Long ed10id_n) {
		try {
			// Unlike get, no zero or null check is made; the key goes straight to RootDAO.load.
			return (Ed10) super.load(ed10id_n);
		} catch (Exception sQLException) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed10",
					sQLException);
		}

	}

	/**
	 * All five arguments are required; a null in any one returns null at once, without opening a
	 * session.
	 */
	public Ed10 findByUniqueKey(Long ed10ent, Long ed10cr, Date ed10data, Long ed10tipo, Integer ed10num) {
		if (ed10ent == null) {
			return null;
		}
		if (ed10cr == null) {
			return null;
		}
		if (ed10data == null) {
			return null;
		}
		if (ed10tipo == null) {
			return null;
		}
		if (ed10num == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			StringBuilder sql = new StringBuilder();
			sql.append("Select * From Ed10 ed10 Where  ed10.ed10ent = :P0  AND  ed10.ed10cr = :P1  AND  ed10.ed10data = :P2  AND  ed10.ed10tipo = :P3  AND  ed10.ed10num = :P4 ").append(getWhereEmpresa("AND"));

			Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);

			// Parameter names P0 to P4 must line up with the placeholders in the SQL string above,
			// in argument order.
			query.setParametro("P0", ed10ent);
			query.setParametro("P1", ed10cr);
			query.setParametro("P2", ed10data);
			query.setParametro("P3", ed10tipo);
			query.setParametro("P4", ed10num);

			return (Ed10) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed10", e);
		} finally {
			// Always runs, so the session opened for this lookup is released even when the query
			// throws.
			closeSession(session);
		}
	}

}
