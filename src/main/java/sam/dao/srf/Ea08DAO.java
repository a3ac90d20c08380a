/*
 * Deletes every Ea08 row tied to one ea08lcto value in a single transaction. It commits on
 * success, rolls back before wrapping any failure in BancoDadosException, and always closes the
 * session.
 */
package sam.dao.srf;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea08DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;

public class Ea08DAO extends Ea08DAOBase {

	public void deleteByIdDc03( Long idLcto ) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            session.beginTransaction();
            // All rows sharing the value are removed by one statement, so there is no partial
            // deletion to undo by hand.
            Query query = session.createQuery( "DELETE FROM Ea08 WHERE ea08lcto = :idDc03 " );
            query.setParametro( "idDc03", idLcto );
            query.executeUpdate();
            RootDAO.commit( session );
        } catch (Exception e) {
            RootDAO.rollback( session );
            throw new BancoDadosException( "Erro ao deletar lançamentos da comissão vinculados ao documento no SRF - Ea08.", e );
        } finally {
            RootDAO.closeSession( session );
        }
    }
	
}
