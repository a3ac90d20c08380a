/*
 * Gives typed Bb103 access over RootDAO: get and load cast the inherited results and rewrap errors
 * as BancoDadosException. findByUniqueKey opens its own session to fetch the single row matching a
 * ficha and user pair, and closes that session in finally whether the query succeeds or fails.
 */
package sam.dao.scq.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scq.Bb103;

public class Bb103DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Bb103.class;
	}
	
	public Bb103 get(Long id) {
		return get(id,true);
	}
				
	public Bb103 get(Long id,boolean returnNew) {
		if ( (id == null || id == 0l) && returnNew ) {
			return new Bb103();
		}
		try {
			return (Bb103) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Bb103 load(Long id) {
		try {
			return (Bb103) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bb103",e);
		}
	}
	
	public Bb103 findByUniqueKey(Long ficha, Long user) {
		// Either key part missing means no row can match, so null is returned before any session
		// is opened.
		if(ficha == null)
			return null;
		if(user == null)
			return null;

		Session session = null;
		try{
			session = openSession();
			// Ficha and user together select the row; no company or standard filter is appended,
			// so the pair alone decides the match.
			Query query = session.createQuery("Select * From Bb103 bb103 "
				+ "Where"
				+ "  bb103.bb103ficha = :P0"
				+ "  AND "
				+ "  bb103.bb103user = :P1"
				+ " ");

			query.setCacheableQuery(true);
			query.setParametro("P0", ficha);
			query.setParametro("P1", user);

			// ENTIDADE makes the single result come back as a mapped Bb103 entity, which the cast
			// relies on.
			return (Bb103) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bb103", e);
		} finally{
			// Runs on success and failure alike; session is still null here if openSession itself
			// threw.
			closeSession(session);
		}
	}
}
