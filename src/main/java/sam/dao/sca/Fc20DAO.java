/*
 * Reads Fc20 rows, filtered by worker and fc20data, and in some methods by whether fc20dtpagto is
 * set. Each method opens a session, builds SQL with named parameters, binds them, and returns
 * entities or a ListResultSet. It closes the session in finally and wraps any exception in
 * BancoDadosException. The first two methods join Ab83, then Ab20 through ab83cc and Ab98 through
 * ab83cargo, and accept ParametrosWhere fragments that are appended and bound as pairs.
 */
package sam.dao.sca;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.base.Fc20DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc20;

public class Fc20DAO extends Fc20DAOBase {

	public Fc20DAO() {
		super();
	}

	/**
	 * Returns Fc20 entities in the inclusive date range for workers whose ab83tipo is in
	 * tiposAb83, narrowed by the caller fragments. The inner joins to Ab20 and Ab98 drop rows
	 * whose worker lacks a matching row there, and the statement has no ORDER BY.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc20> findBancoHorasByTrabAndCCAndCargoAndData(ParametrosWhere parametrosWhereTrab,
			ParametrosWhere parametrosWhereCC, ParametrosWhere parametrosWhereCargo, Set<Integer> tiposAb83,
			Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT * "
					+ "	  FROM Fc20 "
					+ " INNER JOIN Ab83 "
					+ " ON ab83id = fc20trab "
					+ " INNER JOIN Ab20 "
					+ " ON ab20id = ab83cc "
					+ " INNER JOIN Ab98 "
					+ " ON ab98id = ab83cargo "
					+ " WHERE fc20data BETWEEN :dataInicial AND :dataFinal "
					+ " AND ab83tipo IN (:tiposAb83) "
					+ parametrosWhereTrab.getWhere("AND")
					+ parametrosWhereCC.getWhere("AND")
					+ parametrosWhereCargo.getWhere("AND")
					+ getWherePadrao("AND"));

			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereCargo);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			List<Fc20> banco = query.getList(MultiSQLType.ENTIDADE);
			return banco;

		} catch (Exception exception) {
			throw new BancoDadosException("Erro ao selecionar banco de horas.", exception);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Returns columns for an analytic report, ordered by ab83codigo and fc20data. A left join to
	 * Ab89 keeps workers without ab83tabhor, and parametrosWhereRa is appended and bound like the
	 * other three fragments.
	 */
	public ListResultSet findBancoHorasByRelatorioAnalitico(ParametrosWhere parametrosWhereTrab,
			ParametrosWhere parametrosWhereCC, ParametrosWhere parametrosWhereCargo, ParametrosWhere parametrosWhereRa,
			Set<Integer> tiposAb83, Date dataInicial, Date dataFinal, boolean todos)
			throws BancoDadosException {

		Session session = null;
		
		String filtroDtres = todos ? "" : "AND ab83dtres IS NULL ";  

		try {

			session = openSession();

			Query query = session.createQuery(" SELECT ab83codigo, ab83nome, ab83hs, ab20codigo, ab20nome, ab98codigo, ab98nome, fc20data, fc20hp, fc20hn, fc20dtpagto "
					+ " FROM Fc20 "
					+ " INNER JOIN Ab83 "
					+ " ON ab83id = fc20trab "
					+ " INNER JOIN Ab20 "
					+ " ON ab20id = ab83cc "
					+ " INNER JOIN Ab98 "
					+ " ON ab98id = ab83cargo "
					+ " LEFT JOIN Ab89 "
					+ " ON ab89id = ab83tabhor "
					+ " WHERE fc20data BETWEEN :dataInicial AND :dataFinal "
					+ " AND ab83tipo IN (:tiposAb83) "
					+ filtroDtres
					+ parametrosWhereTrab.getWhere("AND")
					+ parametrosWhereCC.getWhere("AND")
					+ parametrosWhereCargo.getWhere("AND")
					+ parametrosWhereRa.getWhere("AND")
					+ getWherePadrao("AND")
					+ "ORDER BY ab83codigo, fc20data");

			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereCargo);
			query.setParametrosWhere(parametrosWhereRa);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar horas para relatório analítico.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Returns fc20hp and fc20hn for one worker in the inclusive range, only for rows whose
	 * fc20dtpagto is null, ordered by fc20data.
	 */
	public ListResultSet findBancoHorasByCalculoSalarios(Long idAb83, Date dataInicial, Date dataFinal) 
			throws BancoDadosException {

		Session session = null;

			try {
				
				session = openSession();

				Query query = session.createQuery(" SELECT fc20hp, fc20hn "
						+ " FROM Fc20 "
						+ " WHERE fc20trab = :idAb83 "
						+ " AND fc20data "
						+ " BETWEEN :dataInicial AND :dataFinal "
						+ " AND fc20dtpagto IS NULL "
						+ getWherePadrao("AND")
						+ "ORDER BY fc20data");
				query.setParametro("idAb83", idAb83);
				query.setParametro("dataInicial", dataInicial);
				query.setParametro("dataFinal", dataFinal);

				return query.getListResultSet();

			} catch (Exception e) {
				throw new BancoDadosException("Erro ao selecionar horas para cálculo de salários.", e);
			} finally {
				RootDAO.closeSession(session);
			}

	}

	/**
	 * Works in two modes. With dataPagtoBanco null it selects rows in the date range that have no
	 * fc20dtpagto. Otherwise it ignores both dates and selects rows whose fc20dtpagto equals
	 * dataPagtoBanco.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc20> findBancoHorasByAtualizarData(Long idAb83, Date dataInicial, Date dataFinal, Date dataPagtoBanco) 
			throws BancoDadosException {

		Session session = null;

			try {
				
				String filtroData = 
						dataPagtoBanco == null 
							? "AND fc20data BETWEEN :dataInicial AND :dataFinal "
							+ "AND fc20dtpagto IS NULL "
						: "AND fc20dtpagto = :dataPagtoBanco ";
					
				session = openSession();

				Query query = session.createQuery(" SELECT * "
						+ " FROM Fc20 "
						+ " WHERE fc20trab = :idAb83 "
						+ filtroData
						+ getWherePadrao("AND")
						+ "ORDER BY fc20data");
				query.setParametro("idAb83", idAb83);
				
				// Repeats the null test from the filter above, so only the parameter names present
				// in the chosen SQL text are bound.
				if(dataPagtoBanco == null) {
					query.setParametro("dataInicial", dataInicial);
					query.setParametro("dataFinal", dataFinal);
				} else {
					query.setParametro("dataPagtoBanco", dataPagtoBanco);
				}

				return query.getList(MultiSQLType.ENTIDADE);

			} catch (Exception e) {
				throw new BancoDadosException("Erro ao selecionar horas para atualização.", e);
			} finally {
				RootDAO.closeSession(session);
			}

	}

	/**
	 * Returns every Fc20 of the worker dated up to and including data, with no lower date bound
	 * and with fc20dtpagto null, oldest first.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc20> findHorasBancoByRescisao(Long idAb83, Date data) throws BancoDadosException {

		Session session = null;

			try {
				
				session = openSession();

				Query query = session.createQuery(" SELECT * "
						+ " FROM Fc20 "
						+ " WHERE fc20trab = :idAb83 "
						+ " AND fc20data <= :data "
						+ " AND fc20dtpagto IS NULL "
						+ getWherePadrao("AND")
						+ "ORDER BY fc20data");
				query.setParametro("idAb83", idAb83);
				query.setParametro("data", data);

				return query.getList(MultiSQLType.ENTIDADE);

			} catch (Exception e) {
				throw new BancoDadosException("Erro ao selecionar horas do banco para rescisão.", e);
			} finally {
				RootDAO.closeSession(session);
			}

	}

}
