package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab834DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import cadastro.Ab83;
import cadastro.Ab834;

public class Ab834DAO extends Ab834DAOBase{
    
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @param   tipoResp tipo dos responsáveis
	 * @return  coleção de registro de responsáveis pelo registro ambiental do funcionário (PPP)
	 * @throws  BancoDadosException
	 *
	 */        
	public ListResultSet findDadosAb834sRespRegAmbAndBio(Long idAb83, int tipoResp) throws BancoDadosException  {
		// Responsibles for one worker, filtered by type ab834resp and ordered by start date
		// ab834dti.
		Session session = null;
		try {
			session = this.openSession();
			Query query = session
			.createQuery("SELECT ab834dti, ab834dtf, ab834nit, ab834registro, ab834nome "
					+ "FROM Ab834 INNER JOIN Ab83 ON ab83id = ab834trab "
					+ "WHERE ab834trab = :idAb83 AND ab834resp = :tipoResp " + getWherePadrao("AND",Ab83.class) + "ORDER BY ab834dti");
			query.setParametro("idAb83", idAb83);
			query.setParametro("tipoResp", tipoResp);
		
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar responsáveis pelos registros para PPP.", e);
		} finally {
			closeSession(session);
		}		
	}

	
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @return  registros de responsáveis pelo registro ambiental do trabalhador - responsabilidade zero (0)
	 * @throws  BancoDadosException
	 *
	 */    		
	@SuppressWarnings("deprecation")
	public List<Ab834> findDadosAb834sByRespZero(Long idAb83) throws BancoDadosException  {
		Session session = null;
		try{
    		session = this.openSession();
    		Query query = session
    				.createQuery(" SELECT * "
    						+ " FROM Ab834 "
    						+ " INNER JOIN Ab83 ON ab83id = ab834trab WHERE ab834trab = :idAb83 AND ab834resp = 0" + getWherePadrao(" AND",Ab83.class) + " ORDER BY ab834dti");
    		query.setParametro("idAb83", idAb83);
    		List<Ab834> lsReg = query.getList(MultiSQLType.ENTIDADE);			
			
			return lsReg;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar responsáveis pelos registros ambientais.", e);
		} finally {
			closeSession(session);
		}		
	}	


}
