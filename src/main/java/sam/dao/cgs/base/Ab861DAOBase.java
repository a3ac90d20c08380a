/*
 * Accesses cadastro.Ab861 records through RootDAO. Its findByUniqueKey matches on a pair of
 * values, ab861roteiro and ab861seq, instead of a code.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab861;

public class Ab861DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab861.class;
	}


	public Ab861 get(Long id) {
		return get(id, true);
	}


	public Ab861 get(Long id, boolean createIfEmpty) {
		// A null id is checked first so the Long is never unboxed for the == 0 comparison.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab861();
		}

		try {
			return (cadastro.Ab861) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab861 load(Long id) {
		try {
			return (cadastro.Ab861) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab861", e);
		}

	}


	public Ab861 findByUniqueKey(Long ruleId, Integer sequence) {
		// If either key part is null, the method returns null without a query, since the query
		// needs both parameters.
		if (ruleId == null) {
			return null;
		}
		if (sequence == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// Both columns are matched by exact equality. No getWhereEmpresa condition is
			// appended, so the match rests on these two values alone.
			sam.orm.Query q = s.createQuery(			"Select * From Ab861 ab861 Where  ab861.ab861roteiro = :P0  AND  ab861.ab861seq = :P1 ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ruleId);
			q.setParametro("P1", sequence);
			return (cadastro.Ab861) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab861", e);
		} finally {
			closeSession(s);
		}
	}


}
