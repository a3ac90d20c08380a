/*
 * Provides id-based get and load plus a case-insensitive code lookup for cadastro.Ab91 on top of
 * RootDAO, wrapping failures in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab91;

public class Ab91DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab91.class;
	}


	public Ab91 get(Long id) {
		return get(id, true);
	}


	public Ab91 get(Long id, boolean createIfEmpty) {
		// Null is tested before == 0 to avoid unboxing a null Long. A null or 0 id with
		// createIfEmpty true returns a new Ab91.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab91();
		}

		try {
			return (cadastro.Ab91) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab91 load(Long id) {
		try {
			return (cadastro.Ab91) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab91", e);
		}

	}


	public Ab91 findByUniqueKey(String codigo) {
		if (codigo == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// Upper-cases both the stored ab91codigo and the argument, then appends the
			// getWhereEmpresa condition with AND.
			sam.orm.Query q = s.createQuery(			"Select * From Ab91 ab91 Where  UPPER(ab91.ab91codigo) = UPPER(:P0) "+getWhereEmpresa("AND"));
			q.setCacheableQuery(true);
			q.setParametro("P0", codigo);
			return (cadastro.Ab91) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab91", e);
		} finally {
			// Runs even after an exception, so no session is left open.
			closeSession(s);
		}
	}


}
