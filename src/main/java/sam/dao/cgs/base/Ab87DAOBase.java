/*
 * Gives data access to cadastro.Ab87 over RootDAO. getReferenceClass names the entity class,
 * findByUniqueKey queries by code, and errors become BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab87;

public class Ab87DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab87.class;
	}


	public Ab87 get(Long id) {
		return get(id, true);
	}


	public Ab87 get(Long id, boolean createIfEmpty) {
		// Example: get(null) and get(0L) both return new Ab87(), while get(5L) calls
		// getObject(5L).
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab87();
		}

		try {
			return (cadastro.Ab87) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab87 load(Long id) {
		// Any exception from the inherited load is wrapped with a message naming Ab87.
		try {
			return (cadastro.Ab87) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab87", e);
		}

	}


	public Ab87 findByUniqueKey(String codigo) {
		if (codigo == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// Case-insensitive match on ab87codigo, so "x1" finds "X1". The getWhereEmpresa
			// condition is appended with AND.
			sam.orm.Query q = s.createQuery(			"Select * From Ab87 ab87 Where  UPPER(ab87.ab87codigo) = UPPER(:P0) "+getWhereEmpresa("AND"));
			q.setCacheableQuery(true);
			q.setParametro("P0", codigo);
			return (cadastro.Ab87) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab87", e);
		} finally {
			closeSession(s);
		}
	}


}
