/*
 * Reads Ba1013 records via RootDAO and converts lookup exceptions into BancoDadosException.
 * get(id) calls get(id, true), which skips the database for a null or zero id and hands back a new
 * Ba1013. findByUniqueKey matches ba1013proc and ba1013seq in a session that it opens and closes
 * itself.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba1013;

public class Ba1013DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba1013.class;
	}
	
	public Ba1013 get(final Long id){
		return get(id, true);
	}

	public Ba1013 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba1013) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba1013();
		}
	}

	/**
	 * Unlike get, load has no empty-id shortcut: every id, including null or 0, goes to
	 * RootDAO.load.
	 */
	public Ba1013 load(final Long id){
		try {
			return (Ba1013) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1013", e);
		}
	}

	public Ba1013 findByUniqueKey(final Long process, final Integer sequence){
		// Either key part being null returns null before openSession is called.
		if (process == null) {
			return null;
		}
		if (sequence == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			// The process and sequence values are bound as P0 and P1 and are not concatenated into
			// the text.
			sam.orm.Query query = session.createQuery("Select * From Ba1013 ba1013 Where "+" ba1013.ba1013proc = :P0  AND  ba1013.ba1013seq = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", process);
			query.setParametro("P1", sequence);
			return (Ba1013) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba1013", e);
		} finally {
			// The finally block closes the session on every exit from the try, including the
			// return.
			RootDAO.closeSession(session);
		}
	}	
	
}
