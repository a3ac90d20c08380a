/*
 * Loads the single Ab09 record scoped by the company where clause.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab09DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab09;

public class Ab09DAO extends Ab09DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab09DAO() {
	}

	/**
	 * The unique key takes no arguments: the query applies only getWhereEmpresa, and it is marked
	 * as a cacheable query before the single entity is read.
	 */
	@Override
	public Ab09 findByUniqueKey() {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Ab09 " + getWhereEmpresa("WHERE"));
			query.setCacheableQuery(true);
			return (Ab09) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. " + "Classe do registro: " + "Ab09", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
