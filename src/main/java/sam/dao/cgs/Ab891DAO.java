/*
 * Reads and deletes Ab891 rows, keyed by their Ab89 (ab891tabhor) and date (ab891data). Single-day
 * lookups return either the entity or selected Ab87 columns reached through ab891horcont, with
 * query caching on and at most one row. Deletes cover an inclusive date range for one Ab89, the
 * same range for every Ab89 matched by a filter, or a count of days from a start date, which
 * deleteAb891BetweenDataByDif turns into an end date. Each method opens its own session, closes it
 * in finally and wraps failures in BancoDadosException, and each delete commits or rolls back.
 */
package sam.dao.cgs;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.base.Ab891DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab89;
import cadastro.Ab891;

public class Ab891DAO extends Ab891DAOBase{

	/**
	 * The range is inclusive on both dates and sorted by ab891data; no getWherePadrao clause is
	 * added.
	 */
	public List<Ab891> findAb891BetweenData(Long idAb89, Date dataInicial, Date dataFinal) {
		Session session = null;

		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab891 ");
			sql.append("WHERE ab891tabhor = :ab89Id AND ab891data BETWEEN :dataInicial AND :dataFinal ");
			sql.append("ORDER BY ab891data");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("ab89Id", idAb89);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar marcações na data especificada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDadosAb891sByUniqueKeyAndFetchHorario(Long ab89id, Date ab891data) {
		Session session = null;

		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			// The columns come from the Ab87 linked by ab891horcont, so the inner join returns no
			// row for a day without that link.
			sql.append("SELECT ab87codigo, ab87horae, ab87interv1e, ab87interv1s, ab87horas ");
			sql.append("FROM Ab891 ab891 ");
			sql.append("INNER JOIN Ab87 ON ab87id = ab891horcont ");
			sql.append("WHERE  ab891.ab891tabhor = :ab89id  AND  ab891.ab891data = :ab891data ");

			final Query query = session.createQuery(sql.toString());
			// Caching is enabled, as in findByHorarioAndData, since both methods read by the same
			// pair of keys.
			query.setCacheableQuery(true);
			query.setParametro("ab89id", ab89id);
			query.setParametro("ab891data", ab891data);
			query.setMaxResults(1);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados da marcação por chave única.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ab891 findByHorarioAndData(Long idAb89, Date dataAb891) {
		Session session = null;

		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab891 ab891 " );
			sql.append("WHERE ab891.ab891tabhor = :idAb89 AND ab891.ab891data = :dataAb891 ");

			final Query query = session.createQuery(sql.toString());
			query.setCacheableQuery(true);
			query.setParametro("idAb89", idAb89);
			query.setParametro("dataAb891", dataAb891);
			query.setMaxResults(1);

			return (Ab891) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar marcação a partir do horário e da data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclui os AB891 do horário entre as datas informadas
	 * @param idAb89
	 * @param dataInicial
	 * @param dataFinal
	 */
	public void deleteAb891BetweenData(Long idAb89, Date dataInicial, Date dataFinal) {
		Session session = null;
		try {
			session = openSession();
			final StringBuilder hql = new StringBuilder();
			hql.append("DELETE FROM Ab891 WHERE ab891tabhor = :ab89Id AND ab891data BETWEEN :dataInicial AND :dataFinal");

			final Query query = session.createQuery(hql.toString());
			query.setParametro("ab89Id", idAb89);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			query.executeUpdate();

			// Commits the delete; any failure while building or running it is rolled back before
			// the exception is rethrown.
			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar marcações na data especificada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deleta entre datas em múltiplos horários contratuais
	 * @param parametroWhere com o critério dos horários contratuais
	 * @param dataInicial
	 * @param dataFinal
	 */
	public void deleteAb891BetweenDataAndBetweenHorario(ParametrosWhere parametroWhere, Date dataInicial, Date dataFinal) {
		Session session = null;
		try {
			session = openSession();
			final StringBuilder hql = new StringBuilder();
			hql.append( "DELETE FROM Ab891");
			hql.append( " WHERE ab891data BETWEEN :dataInicial AND :dataFinal");
			// The subquery selects ab89 ids using the caller's fragment and the getWherePadrao
			// clause for Ab89, starting with WHERE when the fragment is blank. Its closing
			// parenthesis is appended on the next line.
			hql.append( " AND ab891tabhor IN (select ab89id FROM ab89" + parametroWhere.getWhere("WHERE") + this.getWherePadrao(parametroWhere.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Ab89.class));
			hql.append( ")");

			final Query query = session.createQuery(hql.toString());
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(parametroWhere);

			query.executeUpdate();

			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar marcações nos horários selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclui os AB891 do horário a partir da data informada, abrangendo a quantidade de dias indicada
	 */
	public void deleteAb891BetweenDataByDif(Long idAb89, Date ab891data, int diferenca) {

		// A null start date deletes nothing and raises no error.
		if(ab891data == null){
			return;
		}

        // The calendar uses the default time zone and keeps the time of day of ab891data.
        final Calendar calendario = new GregorianCalendar();
	    calendario.setTime(ab891data);

	    // The end date is diferenca - 1 days after the start, so the range spans diferenca days. A
	    // start on the 10th with 3 covers the 10th to the 12th. A value of 0 gives an end before
	    // the start, and BETWEEN then matches no row.
	    calendario.add(Calendar.DATE, diferenca - 1);

		this.deleteAb891BetweenData(idAb89, ab891data, calendario.getTime());
	}

}
