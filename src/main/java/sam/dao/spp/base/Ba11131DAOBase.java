/*
 * Reads Ba11131 records via RootDAO and rethrows lookup failures as BancoDadosException. get and
 * load fetch by numeric id, and get returns a fresh Ba11131 for a null or zero id unless
 * createIfEmpty is false. findByUniqueKey matches four columns: ba11131subdocativ, ba11131data,
 * ba11131hi and ba11131user.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba11131;

public class Ba11131DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba11131.class;
	}
	
	public Ba11131 get(final Long id){
		return get(id, true);
	}

	public Ba11131 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba11131) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba11131();
		}
	}

	public Ba11131 load(final Long id){
		try {
			return (Ba11131) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba11131", e);
		}
	}

	/**
	 * The date and time arrive as separate values, a java.util.Date bound to ba11131data and a
	 * java.sql.Time bound to ba11131hi, so a caller must split a timestamp into both parts to find
	 * a record.
	 */
	public Ba11131 findByUniqueKey(final Long subDocumentActivity, final java.util.Date date, final java.sql.Time time, final Long user){
		// Any of the four arguments being null returns null before a session is opened.
		if (subDocumentActivity == null) {
			return null;
		}
		if (date == null) {
			return null;
		}
		if (time == null) {
			return null;
		}
		if (user == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			sam.orm.Query query = session.createQuery("Select * From Ba11131 ba11131 Where "+" ba11131.ba11131subdocativ = :P0  AND  ba11131.ba11131data = :P1  AND  ba11131.ba11131hi = :P2  AND  ba11131.ba11131user = :P3 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", subDocumentActivity);
			query.setParametro("P1", date);
			query.setParametro("P2", time);
			query.setParametro("P3", user);
			return (Ba11131) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba11131", e);
		} finally {
			// Closing in finally frees the session whether the lookup returns or throws.
			RootDAO.closeSession(session);
		}
	}	
	
}
