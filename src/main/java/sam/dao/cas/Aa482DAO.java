/*
 * Queries Aa482, which records e-mails sent for an Aa48 entry: one method lists the sends within a
 * date range, the other the distinct recipients. Each method opens its own session, wraps failures
 * in BancoDadosException and closes the session in finally.
 */
package sam.dao.cas;

import java.util.Date;
import java.util.List;

import sam.dao.cas.base.Aa482DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

public class Aa482DAO extends Aa482DAOBase {

	/**
	 * BETWEEN is inclusive, so sends on both dti and dtf are included. The inner join to Aa30
	 * supplies aa30nome and drops rows without a matching user. Results come newest first, then by
	 * recipient.
	 */
	public ListResultSet findEnviadosByIdEmailBetweenData(Long aa48id, Date dti,
			Date dtf) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa482emaildest, aa482assunto, aa482data, aa482hora, aa30nome, aa482erro "
					+ "FROM Aa482 "
					+ "INNER JOIN Aa30 ON aa482user = aa30id "
					+ "WHERE aa482email = :aa48id AND aa482data BETWEEN :dataInicial AND :dataFinal "
					+ "ORDER BY aa482data DESC, aa482hora DESC, aa482emaildest");	
			query.setParametro("aa48id", aa48id);
			query.setParametro("dataInicial", dti);
			query.setParametro("dataFinal", dtf);
			
			return query.getListResultSet();
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os e-mails enviados.", e);
		}

		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns each recipient address once, in alphabetical order, as strings.
	 */
	public List<String> findDestinatariosByIdEmail(Long idemail) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT DISTINCT aa482emaildest FROM Aa482 WHERE aa482email = :aa48id "
					+ "ORDER BY aa482emaildest");	
			query.setParametro("aa48id", idemail);
			
			return query.getList(MultiSQLType.STRING);
		}

		catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os destinatários do e-mail.", e);
		}

		finally {
			RootDAO.closeSession(session);
		}
	}

}
