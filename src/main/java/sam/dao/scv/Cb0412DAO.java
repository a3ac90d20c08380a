package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb0412DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.vo.scv.Cb04;

/**
 * Classe de Acesso a Dados para CB0412.
 */
public class Cb0412DAO extends Cb0412DAOBase {

	/**
	 * Método que retorna os códigos dos CC Inativos por Ocs.
	 * 
	 * @param ids Identificadores das Ocs.
	 * @return ListResultSet com os códigos dos CC.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public ListResultSet findCCInativosByIdsOC(final List<Long> ids) throws BancoDadosException {

		// Finds cost centres on items of the given orders whose ab20di is set and is not later
		// than the current moment.
		Session session = null;
		try {
			session = openSession();
			final Query query = session
					.createQuery("SELECT cb04num, ab20codigo FROM Cb0412 "
							+ "INNER JOIN Cb041 ON cb0412itemoc = cb041id "
							+ "INNER JOIN Cb04 ON cb041oc = cb04id "
							+ "INNER JOIN Ab20 ON cb0412cc = ab20id "
							+ "WHERE cb04id IN (:idsCb04) AND ab20di IS NOT NULL AND :data >= ab20di "
							+ getWherePadrao("AND", Cb04.class) + "ORDER BY cb04num, ab20codigo");
			query.setParametro("idsCb04", ids);
			query.setParametro("data", new Date());
			// Only one row comes back. With the ordering by cb04num then ab20codigo, that row is
			// the lowest order number with its lowest code. An empty result means no cost centre
			// on these orders is inactive.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os centros de custo inativos pelos ids das Ordens de Compra.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método que retorna os códigos das Naturezas Inativas por Ocs.
	 * 
	 * @param ids Identificadores das Ocs.
	 * @return ListResultSet com as naturezas.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public ListResultSet findNatInativasByIdsOC(final List<Long> ids) throws BancoDadosException {

		// Same check as for cost centres, applied to natures through ab40di.
		Session session = null;
		try {

			session = openSession();
			final Query query = session
					.createQuery("SELECT cb04num, ab40codigo FROM Cb0412 "
							+ "INNER JOIN Cb041 ON cb0412itemoc = cb041id "
							+ "INNER JOIN Cb04 ON cb041oc = cb04id "
							+ "INNER JOIN Ab40 ON cb0412nat = ab40id "
							+ "WHERE cb04id IN (:idsCb04) AND ab40di IS NOT NULL AND :data >= ab40di "
							+ getWherePadrao("AND", Cb04.class) + "ORDER BY cb04num, ab40codigo");
			query.setParametro("idsCb04", ids);
			query.setParametro("data", new Date());
			// Returns at most the first row, so the caller gets one offending code or none.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as naturezas inativas pelos ids das Ordens de Compra.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método que retorna os códigos dos CC Inativos por Cotações.
	 * 
	 * @param ids Identificadores das cotações.
	 * @return ListResultSet com os códigos dos CC.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public ListResultSet findCCInativosByIdsCotacoes(final List<Long> ids) throws BancoDadosException {

		// These ids are quote ids (cb0411id). The Cb0411 join only maps each quote to its item,
		// and the cost centres checked belong to that item.
		Session session = null;
		try {

			session = openSession();
			final Query query = session
					.createQuery("SELECT cb04num, ab20codigo FROM Cb0412 "
							+ "INNER JOIN Cb041 ON cb0412itemoc = cb041id "
							+ "INNER JOIN Cb0411 ON cb0411itemoc = cb041id "
							+ "INNER JOIN Cb04 ON cb041oc = cb04id "
							+ "INNER JOIN Ab20 ON cb0412cc = ab20id "
							+ "WHERE cb0411id IN (:idsCb0411) AND ab20di IS NOT NULL AND :data >= ab20di "
							+ getWherePadrao("AND", Cb04.class) + "ORDER BY cb04num, ab20codigo");
			query.setParametro("idsCb0411", ids);
			query.setParametro("data", new Date());
			// One row at most: the lowest cb04num with its lowest ab20codigo.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os centros de custo inativos pelos ids das cota\u00e7\u00f5es.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método que retorna os códigos das Naturezas Inativas por Cotações.
	 * 
	 * @param ids Identificadores das cotações.
	 * @return ListResultSet com as naturezas.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public ListResultSet findNatInativasByIdsCotacoes(final List<Long> ids) throws BancoDadosException {

		// Same lookup by quote ids as above, checking natures (ab40di) instead of cost centres.
		Session session = null;
		try {
			session = openSession();
			final Query query = session
					.createQuery("SELECT cb04num, ab40codigo FROM Cb0412 "
							+ "INNER JOIN Cb041 ON cb0412itemoc = cb041id "
							+ "INNER JOIN Cb0411 ON cb0411itemoc = cb041id "
							+ "INNER JOIN Cb04 ON cb041oc = cb04id "
							+ "INNER JOIN Ab40 ON cb0412nat = ab40id "
							+ "WHERE cb0411id IN (:idsCb0411) AND ab40di IS NOT NULL "
							+ "AND :data >= ab40di " + getWherePadrao("AND", Cb04.class) + "ORDER BY cb04num, ab40codigo");
			query.setParametro("idsCb0411", ids);
			query.setParametro("data", new Date());
			// One row at most, so the caller only learns whether any inactive nature exists and
			// one example of it.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as naturezas inativas pelos ids das cota\u00e7\u00f5es.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
