/*
 * Reads the Ba1115 annotation rows in two ways. One method lists a sub-document's annotations with
 * the user name joined from Aa30, ordered by date and then time. The other sums the completed
 * quantity for an item over a date range, joining through Ba111 to Ba11. Each method opens its own
 * session, wraps any failure in BancoDadosException and closes the session in its finally block.
 */
package sam.dao.spp;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba1115DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.batch.Ba11;

/**
 * DAO de acesso aos dados da tabela Ba1115
 */
public class Ba1115DAO extends Ba1115DAOBase {
	/**
	 * Localizar as anotacoes de um subdoc
	 * @param idSubDoc - Identificador do subDoc
	 */
	public ListResultSet findAnotacoesBySubDoc(Long idSubDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(""
				+ "SELECT ba1115data, ba1115hora, aa30nome, ba1115just, ba1115qtconcluida, ba1115qtconcluir "
				+ "FROM Ba1115 "
				+ "INNER JOIN Aa30 ON ba1115user = aa30id "
				+ "WHERE ba1115subdoc = :idSubDoc "
				+ "ORDER BY ba1115data, ba1115hora");
			query.setParametro("idSubDoc", idSubDoc);
			// Rows come back in ascending order of date and then time. Annotations made on the
			// same day are therefore kept in the order of their time.
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar anotações por sub-documento - Ba1115.", e);
		} finally {
			closeSession(session);
		}
	}
	

	/**
	 * Retorna a soma das quantidades concluídas do item no intervalo de datas.
	 */
	public Decimal findSomaQtdeConcluidaByItemBetweenData(Long idItem, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			// BETWEEN includes both bounds, so annotations dated on dataInicial or dataFinal are
			// counted. getWherePadrao is passed Ba11.class, the batch table that is joined last.
			Query query = session.createQuery(""
				+ "SELECT SUM(ba1115qtconcluida) as qtConcluida "
				+ "FROM Ba1115 "
				+ "INNER JOIN Ba111 ON ba1115subdoc = ba111id "
				+ "INNER JOIN Ba11 ON ba111batch = ba11id "
				+ "WHERE ba111item = :idItem AND ba1115data BETWEEN :dataInicial AND :dataFinal "
				+ getWherePadrao("AND", Ba11.class));
			query.setParametro("idItem", 	 idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", 	 dataFinal);
			
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			
			// SUM over no matching rows gives SQL NULL, so null becomes zero. For example, an item
			// with no annotations between the two dates returns 0 rather than null.
			if(uniqueResult != null){
				return uniqueResult;
			}
			else {
				return new Decimal(0);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar quantidade concluída por item e intervalo de datas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
