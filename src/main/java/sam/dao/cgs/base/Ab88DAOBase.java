/*
 * Handles cadastro.Ab88 through RootDAO. Id lookups go to the inherited getObject and load, and
 * findByUniqueKey runs a case-insensitive code query. Failures are rethrown as
 * BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab88;

public class Ab88DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab88.class;
	}


	public Ab88 get(Long id) {
		return get(id, true);
	}


	public Ab88 get(Long id, boolean createIfEmpty) {
		// A null or 0 id with createIfEmpty true yields a blank entity. With false, it is looked
		// up like any other id.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab88();
		}

		try {
			return (cadastro.Ab88) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab88 load(Long id) {
		try {
			return (cadastro.Ab88) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab88", e);
		}

	}


	public Ab88 findByUniqueKey(String codigo) {
		if (codigo == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// Applies UPPER on both sides, plus the getWhereEmpresa condition joined by AND.
			sam.orm.Query q = s.createQuery(			"Select * From Ab88 ab88 Where  UPPER(ab88.ab88codigo) = UPPER(:P0) "+getWhereEmpresa("AND"));
			q.setCacheableQuery(true);
			q.setParametro("P0", codigo);
			return (cadastro.Ab88) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab88", e);
		} finally {
			// Closes the session even when the query throws.
			closeSession(s);
		}
	}


}
