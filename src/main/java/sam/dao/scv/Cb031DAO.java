/*
 * Data access for Cb031 lines, each of which points to a Cb03 record through cb031os. Every method
 * opens and closes its own session and rethrows failures as BancoDadosException. Reads that join
 * Cb03 apply getWherePadrao for the Cb03 class. The delete runs in a transaction that is either
 * committed or rolled back.
 */
package sam.dao.scv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb031DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.scv.Cb03;

public class Cb031DAO extends Cb031DAOBase {
	/**
	 * Lists one item's lines whose Cb03 has cb03status below 2, ordered by cb03num. The INNER JOIN
	 * on Ab20 drops lines whose cb031cc matches no Ab20 row.
	 */
	public ListResultSet findByItemAndNaoConcluidas(Long idAb50) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT cb03id, cb03num, cb03data, cb031solicitante, cb031qt, cb031dtutil, ab20codigo, ab20nome FROM Cb031 INNER JOIN Cb03 " +
					                       "ON cb031os = cb03id INNER JOIN Ab20 ON cb031cc = ab20id " +
					                       "WHERE cb031item = :idAb50 AND cb03status < 2 " + getWherePadrao("AND", Cb03.class) + " ORDER BY cb03num");
			
			q.setParametro("idAb50", idAb50);
			
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de suprimento não concluídas do item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Sums cb031qt for one item over lines where cb031dtb is null. SUM over no rows is null, so 0
	 * is returned instead. For example, open lines of 4 and 3 plus a line of 6 with cb031dtb set
	 * give 7, and no open lines give 0.
	 */
	public Decimal findQtdeOSByIdItem(Long ab50id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT SUM(cb031qt) FROM Cb031 INNER JOIN Cb03 ON cb031os = cb03id WHERE cb031item = :ab50id AND cb031dtb IS NULL " + getWherePadrao("AND", Cb03.class));
			q.setParametro("ab50id", ab50id);
			Decimal qtdOS = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
			
			return qtdOS != null ? qtdOS : new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a quantidade de OS de um determinado item que ainda não foi baixada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Lists the lines of one Cb03 that have cb031dtb null, ordered by ab50mps, ab50codigo and
	 * cb031dtutil. The LEFT JOINs keep lines that have no matching Ab20 or Ab36 row.
	 */
	public ListResultSet findItensNaoBaixadosByOrdemSuprimento(Long idCb03) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT cb031id, cb031item, ab50mps, ab50codigo, aa50na, ab50umu, cb031qt, cb031dtutil, ab20codigo, ab20nome, cb031solicitante, cb031cc, ab36codigo, cb031un FROM Cb031 " +
										   "INNER JOIN Ab50 ON cb031item = ab50id INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab20 ON cb031cc = ab20id LEFT JOIN Ab36 ON cb031un = ab36id " + 
										   "WHERE cb031os = :cb03id AND cb031dtb IS NULL " + " ORDER BY ab50mps, ab50codigo, cb031dtutil");
			q.setParametro("cb03id", idCb03);
			
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens não baixados da ordem de suprimento informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Removes every line whose cb031os is in the list, in one transaction. The Cb03 rows
	 * themselves are deleted separately by Cb03DAO.deleteOrdensSuprimentoByIds.
	 */
	public void deleteItensOrdensSuprimentoByIds(List<Long> cb03ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query q = session.createQuery("DELETE FROM Cb031 WHERE cb031os IN (:cb03ids)");
			q.setParametro("cb03ids", cb03ids);
			
			q.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar itens de ordens de suprimento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
