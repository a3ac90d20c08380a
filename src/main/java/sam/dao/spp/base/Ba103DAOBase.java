/*
 * Reads Ba103 records via RootDAO and rethrows any lookup failure as BancoDadosException. get and
 * load work by numeric id, and get creates an empty Ba103 for a null or zero id unless
 * createIfEmpty is false. findByUniqueKey matches ba103docprod and ba103user, both Long values.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba103;

public class Ba103DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba103.class;
	}
	
	public Ba103 get(final Long id){
		return get(id, true);
	}

	public Ba103 get(final Long id, boolean createIfEmpty){
		// With createIfEmpty false this test is true for any id, so even null reaches getObject.
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba103) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba103();
		}
	}

	public Ba103 load(final Long id){
		try {
			return (Ba103) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba103", e);
		}
	}

	public Ba103 findByUniqueKey(final Long document, final Long user){
		// A null document or user returns null before a session is opened.
		if (document == null) {
			return null;
		}
		if (user == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			sam.orm.Query query = session.createQuery("Select * From Ba103 ba103 Where "+" ba103.ba103docprod = :P0  AND  ba103.ba103user = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", document);
			query.setParametro("P1", user);
			return (Ba103) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba103", e);
		} finally {
			// Runs after the return value is computed and also after a failure, so the opened
			// session is closed on both paths.
			RootDAO.closeSession(session);
		}
	}	
	
}
