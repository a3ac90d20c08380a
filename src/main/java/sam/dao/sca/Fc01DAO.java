/*
 * Reads Fc01 rows with SQL text built on each call. Each method opens a session, writes the
 * statement with named parameters, binds them, and runs it as an entity list, a ListResultSet or a
 * single entity. It closes the session in finally whether or not the query succeeds. Any exception
 * in the try block is rethrown as a BancoDadosException that carries a message and the cause.
 * Every method except findFc01ByImportacaoPontos appends getWherePadrao("AND"), and caller
 * ParametrosWhere fragments are appended to the WHERE clause and then bound on the same query.
 */
package sam.dao.sca;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.base.Fc01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc01;

public class Fc01DAO extends Fc01DAOBase {

	public Fc01DAO() {
		super();
	}

	/**
	 * Loads Fc01 entities whose fc01dti lies between dtInicial and dtFinal, for workers whose
	 * ab83tipo is in tiposAb83, whose ab83sca is 1 and whose ab83dtadmis lies between
	 * dtAdmisInicial and dtAdmisFinal. Both BETWEEN tests include their endpoints. Rows are
	 * ordered by ab83codigo, then ab20codigo.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc01> findFc01sByOcorrenciaAndBetweenData(ParametrosWhere parametrosWhereCC,
			ParametrosWhere parametrosWhereCargo, ParametrosWhere parametrosWhereMa, ParametrosWhere parametrosWhereRel,
			ParametrosWhere parametrosWhereTabhor, Set<Integer> tiposAb83, Date dtInicial, Date dtFinal,
			Date dtAdmisInicial, Date dtAdmisFinal) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			// Ab20 and Ab98 are inner joins, so a worker with no matching Ab20 or Ab98 row loses
			// all its Fc01 rows. Ab89 is a left join, so a worker without ab83tabhor is still
			// kept. The caller fragments are appended in the order CC, cargo, Ma, Rel, Tabhor.
			Query query = session.createQuery("SELECT * "
					+ "					    FROM Fc01	"
					+ "					   INNER JOIN Ab83 "
					+ "					      ON ab83id = fc01trab "
					+ "					   INNER JOIN Ab20 "
					+ "					      ON ab20id = ab83cc "
					+ "					   INNER JOIN Ab98 "
					+ "					      ON ab98id = ab83cargo "
					+ "					   LEFT JOIN Ab89 "
					+ "					      ON ab89id = ab83tabhor "
					+ "					   WHERE ab83tipo IN (:tiposAb83) "
					+ "					     AND fc01dti BETWEEN :dtInicial AND :dtFinal "
					+ "					     AND ab83sca = 1	"
					+ "					     AND ab83dtadmis BETWEEN :dtAdmisInicial AND :dtAdmisFinal	"
					+ parametrosWhereCC.getWhere("AND") + parametrosWhereCargo.getWhere("AND")
					+ parametrosWhereMa.getWhere("AND") + parametrosWhereRel.getWhere("AND")
					+ parametrosWhereTabhor.getWhere("AND") + getWherePadrao("AND")
					+ " ORDER BY ab83codigo, ab20codigo ");
			// Each ParametrosWhere whose getWhere text went into the SQL above is also handed to
			// the query here, so a fragment and its values belong together; change both places at
			// once.
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereCargo);
			query.setParametrosWhere(parametrosWhereMa);
			query.setParametrosWhere(parametrosWhereRel);
			query.setParametrosWhere(parametrosWhereTabhor);

			// tiposAb83 is a Set bound to the single IN placeholder.
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtAdmisInicial", dtAdmisInicial);
			query.setParametro("dtAdmisFinal", dtAdmisFinal);
			query.setParametro("dtFinal", dtFinal);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ocorrências por data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns start date, end date and description of a worker's Fc01 rows, ordered by fc01dti,
	 * then fc01dtf. A row matches when its start or its end falls in the period. A row that starts
	 * before periodoIni and ends after periodoFin has neither endpoint inside, but it is also
	 * matched. For example, with a period from day 10 to day 20, a row from day 5 to day 25 is
	 * returned.
	 */
	public ListResultSet findDadosFc01sByTrabalhadorAndPeriodo(Long idAb83, Date periodoIni, Date periodoFin)
			throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT fc01dti, fc01dtf, fc01descr					  "
					+ "	   FROM Fc01															  "
					+ "	  WHERE fc01trab = :idAb83												  "
					+ "	    AND (fc01dti BETWEEN :periodoIni AND :periodoFin					  "
					+ "	     OR fc01dtf BETWEEN :periodoIni AND :periodoFin					  "
					+ "	     OR (fc01dti < :periodoIni AND fc01dtf > :periodoFin))				  " + getWherePadrao("AND")
					+ " ORDER BY fc01dti, fc01dtf");

			// periodoIni and periodoFin each appear three times in the SQL text, and each is bound
			// once here by name.
			query.setParametro("periodoIni", periodoIni);
			query.setParametro("periodoFin", periodoFin);
			query.setParametro("idAb83", idAb83);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar ocorrências por período.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Returns every Fc01 of the worker whose period covers data, both ends included. A row from
	 * day 5 to day 10 matches a data of day 5, 7 or 10. The statement has no ORDER BY, so the list
	 * order is not fixed.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc01> findFc01sByDataAndTrabalhador(Long idAb83, Date data) {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT *						" + "	  FROM Fc01						"
					+ "	 WHERE :data BETWEEN fc01dti AND fc01dtf	" + "	   AND fc01trab   = :idAb83 "
					+ getWherePadrao("AND"));

			query.setParametro("idAb83", idAb83);
			query.setParametro("data", data);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar ocorrências por trabalhador e data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Finds the Fc01 covering data for the worker, limited to one row. When several rows overlap
	 * that date, ORDER BY fc01id DESC makes the one with the highest fc01id win. This lookup
	 * appends no getWherePadrao clause.
	 */
	public Fc01 findFc01ByImportacaoPontos(Long idAb83, Date data) {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM FC01 WHERE :data BETWEEN	"
					+ " fc01dti AND fc01dtf AND	" + "fc01trab   = :idAb83			"
					+ "ORDER BY fc01id DESC                             	");

			query.setParametro("idAb83", idAb83);
			query.setParametro("data", data);
			query.setMaxResults(1);

			Fc01 ocorrencia = (Fc01) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return ocorrencia;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar ocorrência para importação de ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Matches an Fc01 with exactly these start and end dates, this worker and this fc01ma. The
	 * query is limited to one row and has no ORDER BY, so when several rows match, the database
	 * decides which one comes back.
	 */
	public Fc01 findFc01ByDataAndTrabalhadorAndAfastamento(Long idAb83, Date dtInicial, Date dtFinal, Long idFb02) {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fc01				" + " WHERE fc01dti   = :dtInicial "
					+ "	  AND fc01dtf   = :dtFinal 			" + "	  AND fc01trab  = :idAb83  			"
					+ "	  AND fc01ma    = :idFb02           " + getWherePadrao("AND"));

			query.setParametro("idAb83", idAb83);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("idFb02", idFb02);
			query.setMaxResults(1);

			Fc01 ocorrencia = (Fc01) query.getUniqueResult(MultiSQLType.ENTIDADE);
			return ocorrencia;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar ocorrência por trabalhador, data e afastamento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Uses the same statement and parameters as findFc01ByDataAndTrabalhadorAndAfastamento but has
	 * no row limit, so every exact match is returned.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc01> findFc01sByDataAndTrabalhadorAndAfastamento(Long idAb83, Date dtInicial, Date dtFinal,
			Long idFb02) {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fc01				" + " WHERE fc01dti   = :dtInicial "
					+ "	  AND fc01dtf   = :dtFinal 			" + "	  AND fc01trab  = :idAb83  			"
					+ "	  AND fc01ma    = :idFb02           " + getWherePadrao("AND"));

			query.setParametro("idAb83", idAb83);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("idFb02", idFb02);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar ocorrências por trabalhador, data e afastamento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

}
