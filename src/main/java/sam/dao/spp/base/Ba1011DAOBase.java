/*
 * Reads Ba1011 records via RootDAO and turns any exception from a lookup into BancoDadosException.
 * get and load take a numeric id; get returns a fresh Ba1011 for a null or zero id unless
 * createIfEmpty is false. findByUniqueKey matches ba1011proc, ba1011seq and ba1011item together,
 * in a session that it opens and closes itself.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba1011;

public class Ba1011DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba1011.class;
	}
	
	public Ba1011 get(final Long id){
		return get(id, true);
	}

	public Ba1011 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba1011) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba1011();
		}
	}

	public Ba1011 load(final Long id){
		try {
			return (Ba1011) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1011", e);
		}
	}

	/**
	 * All three key parts are required: if any of them is null the method returns null without
	 * touching the database, so (5L, 1, null) yields null.
	 */
	public Ba1011 findByUniqueKey(final Long process, final Integer sequence, final Long item){
		if (process == null) {
			return null;
		}
		if (sequence == null) {
			return null;
		}
		if (item == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			sam.orm.Query query = session.createQuery("Select * From Ba1011 ba1011 Where "+" ba1011.ba1011proc = :P0  AND  ba1011.ba1011seq = :P1  AND  ba1011.ba1011item = :P2 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", process);
			query.setParametro("P1", sequence);
			query.setParametro("P2", item);
			return (Ba1011) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba1011", e);
		} finally {
			// Closing in finally releases the session even when the query or the cast throws.
			RootDAO.closeSession(session);
		}
	}	
	
}
