/*
 * Provides two lookups, each returning every Da023 row linked to one value, either da023lct or
 * da023lote. Each runs in its own session, and failures are wrapped in BancoDadosException.
 */
package sam.dao.scf;

import java.util.List;

import sam.dao.scf.base.Da023DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da023;

public class Da023DAO extends Da023DAOBase {

	/**
	 * Selects the rows whose da023lct equals the given id, in no set order because the query has
	 * no ORDER BY.
	 */
	public List<Da023> findByIdLctoContabil( Long da023lct ) throws BancoDadosException {
		Session session = null;
		try {
			session	= this.openSession();

			Query query = session.createQuery("" +
				"SELECT * FROM Da023 " +
				"WHERE da023lct = :eb04id "  );

			query.setParametro( "eb04id", da023lct );

			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos que possuam link com o lançamento contábil.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Works the same way as findByIdLctoContabil but matches da023lote against the given id.
	 */
	public List<Da023> findByIdLctoContabilDoLote( Long eb071id ) throws BancoDadosException {
		Session session = null;
		try {
			session	= this.openSession();

			Query query = session.createQuery("" +
				"SELECT * FROM Da023 " +
				"WHERE da023lote = :eb071id "  );

			query.setParametro( "eb071id", eb071id );

			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos que possuam link com o lançamento contábil no lote.", e);
		} finally {
			this.closeSession(session);
		}
	}

}
