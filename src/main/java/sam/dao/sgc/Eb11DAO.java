/*
 * Reads the Eb11 notes for one month by comparing NUMMESES(eb11mes, eb11ano) with getVlrNumMeses
 * under the company filter. findAllByPeriodo runs its query and returns the texts.
 * findNotasByMesAndAno builds the title-and-text query, binds it and returns it without running
 * it.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.sgc.base.Eb11DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;

public class Eb11DAO extends Eb11DAOBase {

	@SuppressWarnings("unchecked")
	public List<String> findAllByPeriodo(int mes, int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb11texto FROM Eb11 WHERE NUMMESES(eb11mes, eb11ano) = :numMeses " + getWhereEmpresa("AND")) ;
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return query.getList(MultiSQLType.STRING);	
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar notas explicativas por período.", e);
		} finally {
			closeSession(session);
		}
	}

	public Query findNotasByMesAndAno(int mes, int ano) {
		Session session = null;
		try {			
			session = openSession();
			final Query query = session.createQuery("Select eb11titulo, eb11texto From Eb11 Where NUMMESES(eb11mes, eb11ano) = :numMeses " + getWhereEmpresa("AND"));
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes , ano));		
			return query;
		}catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao localizar as notas explicativas",e);
		} finally {
			closeSession(session);
		}
	}

}
