/*
 * Reads Ba1112 records via RootDAO and converts any exception into BancoDadosException. get and
 * load take a numeric id, and get builds a new Ba1112 for a null or zero id unless createIfEmpty
 * is false. findByUniqueKey matches three columns at once: ba1112subdoc, ba1112seq and ba1112item.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba1112;

public class Ba1112DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba1112.class;
	}
	
	public Ba1112 get(final Long id){
		return get(id, true);
	}

	public Ba1112 get(final Long id, boolean createIfEmpty){
		// && is evaluated before ||: get(5L) and get(null, false) both query, while get(0L)
		// returns new Ba1112().
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba1112) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba1112();
		}
	}

	public Ba1112 load(final Long id){
		try {
			return (Ba1112) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1112", e);
		}
	}

	public Ba1112 findByUniqueKey(final Long subDocument, final Integer sequence, final Long item){
		// Every key part must be present; any null returns null without opening a session, so (2L,
		// null, 9L) yields null.
		if (subDocument == null) {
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
			sam.orm.Query query = session.createQuery("Select * From Ba1112 ba1112 Where "+" ba1112.ba1112subdoc = :P0  AND  ba1112.ba1112seq = :P1  AND  ba1112.ba1112item = :P2 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", subDocument);
			query.setParametro("P1", sequence);
			query.setParametro("P2", item);
			return (Ba1112) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba1112", e);
		} finally {
			// The session is closed on every path, including a failed cast of the result.
			RootDAO.closeSession(session);
		}
	}	
	
}
