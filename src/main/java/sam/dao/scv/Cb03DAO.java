/*
 * Data access for Cb03 records: the next-number lookup, listings selected by status, a bulk
 * delete, and a report query joined with Cb031 lines. Each method uses its own session, closed in
 * finally. Failures become BancoDadosException, and the delete runs in a transaction that is
 * rolled back on error.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb03DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

public class Cb03DAO extends Cb03DAOBase {
	/**
	 * Returns the next cb03num: MAX plus one, or 1 when no row matches and MAX is null. For
	 * example, a highest number of 12 gives 13.
	 */
	public Integer findUltimoNumLcto() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Integer result = (Integer) session.createQuery("SELECT MAX(cb03num) FROM Cb03 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);
			 return result == null ? 1 : result + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último número de lançamento na tabela Cb03.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns every record with cb03status below 2 under the getWherePadrao filter, ordered by
	 * date and then number.
	 */
	public ListResultSet findOrdensSuprimentoCriadasEmProcesso() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			return session.createQuery("SELECT cb03id, cb03num, cb03data, cb03status, cb03obs FROM Cb03 WHERE cb03status < 2 " + getWherePadrao("AND") + " ORDER BY cb03data, cb03num").getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de suprimento que não estejam concluídas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns records with cb03status 1 or 2 dated on or before the given date, in the same order
	 * as the listing above.
	 */
	public ListResultSet findOrdensSuprimentoConcluidasANDEmProcessoByData(Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT cb03id, cb03num, cb03data, cb03status, cb03obs FROM Cb03 WHERE cb03data <= :data AND cb03status IN (1, 2) " + getWherePadrao("AND") + " ORDER BY cb03data, cb03num");
			q.setParametro("data", data);
			
			return q.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de suprimento que foram concluídas e em processo até a data informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deletes the listed Cb03 rows in one transaction. Their Cb031 lines are removed by
	 * Cb031DAO.deleteItensOrdensSuprimentoByIds, not here.
	 */
	public void deleteOrdensSuprimentoByIds(List<Long> cb03ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query q = session.createQuery("DELETE FROM Cb03 WHERE cb03id IN (:cb03ids)");
			q.setParametro("cb03ids", cb03ids);
			
			q.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar ordens de suprimento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds a report with one row per Cb031 line of each Cb03 in the inclusive number and date
	 * ranges, and includes cb031dtb for every line. The INNER JOINs leave out records that have no
	 * lines. The Query is returned with its four parameters bound but not executed.
	 */
	public Query getOrdensSuprimento(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal) {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT cb03id, cb03num, cb03data, cb03obs, cb03status, ab50mps, ab50codigo, aa50na, ab50umu, ab20codigo, ab20nome, cb031qt, cb031solicitante, cb031dtb FROM Cb03 " +
					                       "INNER JOIN Cb031 ON cb031os = cb03id INNER JOIN Ab50 ON cb031item = ab50id INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab20 ON cb031cc = ab20id " +
					                       "WHERE cb03num BETWEEN :numInicial AND :numFinal AND cb03data BETWEEN :dataInicial AND :dataFinal " + getWhereEmpresa("AND") + " ORDER BY cb03num, ab50mps, ab50codigo");
					
			q.setParametro("numInicial", numInicial);
			q.setParametro("numFinal", numFinal);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			
			return q;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
