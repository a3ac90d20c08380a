/*
 * Reads Ba1111 records via RootDAO and wraps each lookup failure in BancoDadosException. get and
 * load fetch by numeric id; get(id) uses createIfEmpty true, so a null or zero id yields a new
 * Ba1111. findByUniqueKey matches ba1111subdoc and ba1111docprod in a session that it opens and
 * closes itself.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba1111;

public class Ba1111DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba1111.class;
	}
	
	public Ba1111 get(final Long id){
		return get(id, true);
	}

	public Ba1111 get(final Long id, boolean createIfEmpty){
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba1111) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba1111();
		}
	}

	public Ba1111 load(final Long id){
		try {
			return (Ba1111) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba1111", e);
		}
	}

	/**
	 * The parameter order matters: subDocument binds to ba1111subdoc as P0 and document binds to
	 * ba1111docprod as P1.
	 */
	public Ba1111 findByUniqueKey(final Long subDocument, final Long document){
		// A null in either argument returns null before the database is touched.
		if (subDocument == null) {
			return null;
		}
		if (document == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			sam.orm.Query query = session.createQuery("Select * From Ba1111 ba1111 Where "+" ba1111.ba1111subdoc = :P0  AND  ba1111.ba1111docprod = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", subDocument);
			query.setParametro("P1", document);
			return (Ba1111) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba1111", e);
		} finally {
			// The finally block closes the session even when the query throws.
			RootDAO.closeSession(session);
		}
	}	
	
}
