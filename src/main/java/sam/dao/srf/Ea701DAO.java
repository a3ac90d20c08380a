/*
 * Reads Ea701 rows, which link an MDF-e (ea701mdfe) to documents (ea701doc). It returns the linked
 * documents with their delivery city and the distinct loading cities of those documents. In the
 * reverse direction, it returns the MDF-e numbers and emission dates that include a given
 * document. Every method wraps failures in BancoDadosException and closes its session in finally.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea701DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea701;

public class Ea701DAO extends Ea701DAOBase {

	/**
	 * Joins through Ea012 on the delivery city column and sorts by that column, so documents for
	 * the same city come out together.
	 */
	@SuppressWarnings("unchecked")
	public List<Ea701> findDoctosByMunicipioEntrega(Long ea70id) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(
				"SELECT * FROM Ea701 "
				+ "INNER JOIN Ea01 ON ea01id = ea701doc "
				+ "INNER JOIN Ea012 ON ea012doc = ea01id "
				+ "INNER JOIN Aa601 ON aa601id = ea012emunicipio "
				+ "WHERE ea701mdfe = :ea70id ORDER BY ea012emunicipio");
			query.setParametro("ea70id", ea70id);

			return (List<Ea701>) query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro ao selecionar documentos por município de entrega.", e);
		}finally{
			RootDAO.closeSession(session);
		}		
	}
	
	/**
	 * Uses ea012smunicipio instead of the delivery column and groups by IBGE code and name, so
	 * each loading city appears once in the ListResultSet.
	 */
	public ListResultSet findMunicipiosCarregamento(Long ea70id) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(
				"SELECT aa601codibge, aa601nome FROM Ea701 "
				+ "INNER JOIN Ea01 ON ea01id = ea701doc "
				+ "INNER JOIN Ea012 ON ea012doc = ea01id "
				+ "INNER JOIN Aa601 ON aa601id = ea012smunicipio "
				+ "WHERE ea701mdfe = :ea70id GROUP BY aa601codibge, aa601nome");
			query.setParametro("ea70id", ea70id);

			return query.getListResultSet();
		}catch (Exception e){
			throw new BancoDadosException("Erro ao selecionar municípios de carregamento dos documentos.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Results are sorted by MDF-e number, then by emission date and time.
	 */
	public ListResultSet findMDFesByDocumento(Long ea01id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT ea70num, ea70dtemis, ea70hremis "
					+ "FROM Ea701 "
					+ "INNER JOIN Ea70 ON ea70id = ea701mdfe "
					+ "WHERE ea701doc = :ea01id ORDER BY ea70num, ea70dtemis, ea70hremis");
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os MDF-e a partir do id do documento Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
