package sam.dao.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea06DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea06;

public class Ea06DAO extends Ea06DAOBase {

	public List<Ea06> findByDocFinanceiro(Long idDocFin) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// The placeholder is named idDa02, but it is bound to idDocFin and compared with
			// ea06docfin.
			Query query = session.createQuery( "SELECT * FROM Ea06 WHERE ea06docfin = :idDa02" );
			query.setParametro( "idDa02", idDocFin );
			return query.getList( MultiSQLType.ENTIDADE );
		} catch (Exception e) {
			throw new BancoDadosException( "Erro ao selecionar documento financeiro - Ea06.", e );
		} finally {
			RootDAO.closeSession( session );
		}
	}
	
	/**
	 * Localiza os dados dos documentos financeiros a partir do id do documento do SRF e do 
	 * id da entidade, respectivamente das tabelas ea01 e ab80.
	 *  
	 * @param idDoc
	 * @param idEntidade
	 * 
	 * @return Um ListResultSet com os dados dos documentos financeiros.
	 * 
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosDocFinByIdDocAndIdEntidade(Long idDoc, Long idEntidade) throws BancoDadosException {
		
		Session session = null;
		
		try {
			session = openSession();
			// Only Da02 rows of the given entity linked to the document are returned, ordered by
			// installment.
			Query query = session.createQuery( "SELECT da02ent, da02tipo, da02num, da02serie, da02parcela "
											 + "FROM Ea06 "
											 + "INNER JOIN Da02 ON ea06docfin = da02id "
											 + "WHERE ea06doc = :ea01id "
											 + "AND da02ent = :ab80id "
											 + " ORDER BY da02parcela");
			query.setParametro( "ea01id", idDoc );
			query.setParametro( "ab80id", idEntidade );
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException( "Erro ao obter dados dos documentos financeiros a partir do id do documento e id da entidade.", e );
		} finally {
			RootDAO.closeSession( session );
		}
	}

}
