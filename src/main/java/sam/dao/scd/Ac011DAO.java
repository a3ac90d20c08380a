/*
 * Works on the Ac011 rows of one cubo whose ac011agregador is 5, either listing them by ac011ordem
 * or deleting them in bulk. Each method opens its own session, closes it in finally and wraps
 * failures in BancoDadosException.
 */
package sam.dao.scd;

import java.util.List;

import sam.dao.scd.base.Ac011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scd.Ac011;

public class Ac011DAO extends Ac011DAOBase {

	public List<Ac011> findMetricasDinamicasByCubo(Long idCubo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Ac011 WHERE ac011cubo = :idCubo AND ac011agregador = 5 " + "ORDER BY ac011ordem");
			query.setParametro("idCubo", idCubo);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception ex) {
			throw new BancoDadosException("Erro ao localizar métricas dinâmicas", ex);
		} finally {
			closeSession(session);
		}
	}
	
	public void deleteMetricasDinamicasByCubo(Long idCubo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			// Uses the same two conditions as findMetricasDinamicasByCubo, so the rows that method
			// returns are exactly the ones this executeUpdate removes.
			Query query = session.createQuery("DELETE FROM Ac011 WHERE ac011agregador = 5 AND ac011cubo = :idCubo");
			query.setParametro("idCubo", idCubo);
			query.executeUpdate();
		} catch(Exception ex) {
			throw new BancoDadosException("Erro ao excluir métricas dinâmicas", ex);
		} finally {
			closeSession(session);
		}
	}
	
}
