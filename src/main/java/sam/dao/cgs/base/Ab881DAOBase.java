/*
 * Provides RootDAO-based access to cadastro.Ab881, including a lookup on the column pair
 * ab881tabhor and ab881tdia that opens and closes its own session.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab881;

public class Ab881DAOBase extends RootDAO {

	 
	@Override
	public Class getReferenceClass() {
		return cadastro.Ab881.class;
	}


	public Ab881 get(Long id) {
		return get(id, true);
	}


	public Ab881 get(Long id, boolean createIfEmpty) {
		// The null test precedes id == 0, which keeps a null Long from being unboxed.
		if ((id == null || id == 0) && createIfEmpty) {
			return new cadastro.Ab881();
		}

		try {
			return (cadastro.Ab881) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}


	public Ab881 load(Long id) {
		try {
			return (cadastro.Ab881) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab881", e);
		}

	}


	public Ab881 findByUniqueKey(Long scheduleTableId, Long dayId) {
		// A null scheduleTableId or dayId returns null without touching the database.
		if (scheduleTableId == null) {
			return null;
		}
		if (dayId == null) {
			return null;
		}
		sam.orm.Session s = null;
		try {
			s = openSession();
			// Both columns are matched by exact equality. No getWhereEmpresa condition is added
			// here.
			sam.orm.Query q = s.createQuery(			"Select * From Ab881 ab881 Where  ab881.ab881tabhor = :P0  AND  ab881.ab881tdia = :P1 ");
			// Marks the query cacheable before the parameters are bound. P0 and P1 line up with
			// the placeholders above.
			q.setCacheableQuery(true);
			q.setParametro("P0", scheduleTableId);
			q.setParametro("P1", dayId);
			return (cadastro.Ab881) q.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab881", e);
		} finally {
			closeSession(s);
		}
	}


}
