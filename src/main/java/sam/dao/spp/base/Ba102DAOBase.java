/*
 * Reads Ba102 records via RootDAO and wraps every lookup failure in BancoDadosException. get
 * returns a new Ba102 for a null or zero id when createIfEmpty is true, and otherwise delegates to
 * getObject. findByUniqueKey finds one record by ba102docprod together with ba102linha.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba102;

public class Ba102DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba102.class;
	}
	
	public Ba102 get(final Long id){
		return get(id, true);
	}

	public Ba102 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba102) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba102();
		}
	}

	public Ba102 load(final Long id){
		try {
			return (Ba102) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba102", e);
		}
	}

	public Ba102 findByUniqueKey(final Long productionDocument, final Integer line){
		// If productionDocument or line is null, the method returns null without a query; e.g.
		// (7L, null) gives null.
		if (productionDocument == null) {
			return null;
		}
		if (line == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			// productionDocument is bound as P0 against ba102docprod, and line as P1 against
			// ba102linha.
			sam.orm.Query query = session.createQuery("Select * From Ba102 ba102 Where "+" ba102.ba102docprod = :P0  AND  ba102.ba102linha = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", productionDocument);
			query.setParametro("P1", line);
			return (Ba102) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba102", e);
		} finally {
			// The session is closed in finally, so it is released whether the query returns or
			// throws.
			RootDAO.closeSession(session);
		}
	}	
	
}
