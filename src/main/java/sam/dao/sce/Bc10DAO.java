/*
 * Lists the Bc10 movements whose bc10di is null, restricted by the inherited getWherePadrao
 * clause, as full entities ordered newest bc10data first and then by bc10nome within a date.
 */
package sam.dao.sce;

import java.util.List;

import sam.dao.sce.base.Bc10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sce.Bc10;

public class Bc10DAO extends Bc10DAOBase {

	public List<Bc10> findByAtivosAndEmpresa() throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Bc10 WHERE bc10di IS NULL "  + getWherePadrao("AND") + " " + 
					"ORDER BY bc10data DESC, bc10nome");
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar movimentos de entrada e sa\u00edda na tabela Bc10.", e);
		} finally {
			closeSession(session);
		}
	}
}
