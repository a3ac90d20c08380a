/*
 * Supplies get, load and findByUniqueKey for cadastro.Ab89 over RootDAO, turning persistence
 * errors into BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab89;

public class Ab89DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab89.class;
	}


	public Ab89 get(Long id) {
		return get(id, true);
	}


	public Ab89 get(Long id, boolean createIfEmpty) {
		// createIfEmpty decides the null or 0 case: true returns new Ab89() at once, while false
		// hands the id to getObject.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab89();
		}

		try {
			return (cadastro.Ab89) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab89 load(Long id) {
		try {
			return (cadastro.Ab89) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab89", e);
		}

	}


	public Ab89 findByUniqueKey(String codigo) {
		// A null code means no lookup and a null result.
		if (codigo == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// Case-insensitive code match, restricted by the getWhereEmpresa condition joined with
			// AND.
			sam.orm.Query q = s.createQuery(			"Select * From Ab89 ab89 Where  UPPER(ab89.ab89codigo) = UPPER(:P0) "+getWhereEmpresa("AND"));
			q.setCacheableQuery(true);
			q.setParametro("P0", codigo);
			return (cadastro.Ab89) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab89", e);
		} finally {
			// The finally block releases the session whether the lookup succeeds or throws.
			closeSession(s);
		}
	}


}
