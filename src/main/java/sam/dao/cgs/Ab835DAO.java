/*
 * Reads the qualification rows of one worker, joining Ab19 for the type code and description and
 * Ab83 so that getWherePadrao can add its condition with AND. The columns come back as a
 * ListResultSet.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab835DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import cadastro.Ab83;

public class Ab835DAO extends Ab835DAOBase{
    
    
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @return  consulta de qualificações por trabalhador
	 * @throws  BancoDadosException
	 *
	 */    
	public ListResultSet findDadosAb835sByIdTrabalhador(Long idAb83) throws BancoDadosException  {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session
			.createQuery("SELECT ab835detalhe, ab835dt1, ab835dt2, ab19codigo, ab19descr "
					+ " FROM Ab835 INNER JOIN Ab19 ON ab19id = ab835tipo INNER JOIN Ab83 ON ab83id = ab835trab WHERE ab835trab = :idAb83 " + getWherePadrao("AND",Ab83.class));
			query.setParametro("idAb83", idAb83);
			// There is no ORDER BY, so the row order is left to the database.
			return query.getListResultSet();	
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar qualificações por trabalhador.", e);
		} finally {
			closeSession(session);
		}		
	}


}
