/*
 * Reads Fc101 rows, mostly joined to their Fc10 parent through fc101total = fc10id and from there
 * to Ab83, Ab20 and Ab89. Most methods open a session, build SQL from named parameters and
 * appended ParametrosWhere fragments, bind the values, run it, and close the session in finally,
 * rethrowing failures as BancoDadosException. getMarcacoesPorPeriodo and
 * findMarcacoesByEspelhoPontoEletronico instead return the bound Query without running it. They
 * have no catch, so their exceptions pass through unchanged. Where getWherePadrao is used, it is
 * given Fc10.class.
 */
package sam.dao.sca;

import java.sql.Time;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.base.Fc101DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public class Fc101DAO extends Fc101DAOBase {

	public Fc101DAO() {
		super();
	}

	/**
	 * Returns the fc101clas of the worker's latest Fc101 before data, skipping rows whose
	 * fc101clas is 3. Ordering by fc10data and then fc101base, both descending, with one result,
	 * picks the last base time of the latest earlier day. With data on day 3 and bases 08:00 and
	 * 17:00 on day 2, the 17:00 row decides.
	 */
	public Integer findUltimaClassificacaoDiaAnteriorByImportacaoPontos(Long idAb83, Date data) {

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT fc101clas									" + "  FROM Fc101										"
					+ " INNER JOIN Fc10 													"
					+ "	   ON fc10id = fc101total											"
					+ " WHERE fc10trab   = :idAb83											"
					+ "   AND fc10data   < :data											"
					+ "	  AND fc101clas <> 3    											"
					+ "ORDER BY fc10data DESC, fc101base DESC								");

			query.setParametro("idAb83", idAb83);
			query.setParametro("data", data);
			query.setMaxResults(1);

			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			// When no earlier row exists, 1 is returned instead of null, so the caller always
			// receives a non-null value.
			if (uniqueResult == null) {
				return 1;
			}

			return uniqueResult;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar última classificação para importação de pontos.", e);
		} finally {
			// Uses the inherited closeSession, while the other methods call RootDAO.closeSession.
			closeSession(session);
		}
	}

	/**
	 * Lists raw columns of Fc101 together with its Fc10, Ab83 and Ab20, for workers whose ab83tipo
	 * is in tipo and whose Fc10 has fc10sit in sit and fc10data in the inclusive range. Ordering
	 * by date, then worker, then fc101base groups each worker's rows for a day in time order.
	 */
	public ListResultSet findDadosFc101sByTrabAndCCAndSitAndTipoAndPeriodo(ParametrosWhere parametrosWhereCC,
			ParametrosWhere parametrosWhereTrab, List<Integer> sit, List<Integer> tipo, Date dtInicial, Date dtFinal)
			throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT	"
					+ "					   			fc10cons, "
					+ "					   			fc10data, "
					+ "					   			fc101base, "
					+ "						   		ab83nit, "
					+ "					   			fc101numrep, "
					+ "					   			fc101clas, "
					+ "					   			ab83id, "
					+ "					   			fc101pa, "
					+ "					   			fc101rep, "
					+ "					   			fc101just "
					+ "					   FROM Fc101 fc101 "
					+ "					  INNER JOIN Fc10 "
					+ "					     ON fc10id = fc101total "
					+ "					  INNER JOIN Ab83 "
					+ "					     ON ab83id = fc10trab "
					+ "					  INNER JOIN Ab20 "
					+ "					     ON ab20id = fc10cc "
					+ "					  WHERE ab83.ab83tipo IN (:tipo)	"
					+ "					    AND fc10.fc10sit IN (:sit) "
					+ "					    AND fc10.fc10data BETWEEN :dtInicial AND :dtFinal "
					+ parametrosWhereCC.getWhere("AND") + parametrosWhereTrab.getWhere("AND")
					+ getWherePadrao("AND", Fc10.class) + " ORDER BY fc10.fc10data, fc10.fc10trab, fc101.fc101base ");
			// Binds the CC and Trab fragments in the same order they were appended to the SQL.
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametro("sit", sit);
			query.setParametro("tipo", tipo);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados de marcações de ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Returns the Fc101 rows of one Fc10 whose fc101clas is 0 or 1; any other classification, such
	 * as 3, is left out. The statement has no ORDER BY.
	 */
	@SuppressWarnings("unchecked")
	public List<Fc101> findFc101sByIdFc10(Long idFc10) throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT *							"
					+ "	  FROM Fc101							"
					+ "	 INNER JOIN Fc10						"
					+ "		ON fc10id = fc101total			"
					+ " WHERE fc10id   = :idFc10				"
					+ "   AND fc101clas IN (0, 1)			" + getWherePadrao("AND", Fc10.class));

			query.setParametro("idFc10", idFc10);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar marcações a partir do id do ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Has the same filters and ordering as findDadosFc101sByTrabAndCCAndSitAndTipoAndPeriodo but
	 * returns Fc10 hour columns and ab89id. Ab89 is reached through a left join on ab83tabhor, so
	 * a worker without one keeps the row and gets a null ab89id.
	 */
	public ListResultSet findFc101sByTrabAndCCAndSit(ParametrosWhere parametrosWhereCC,
			ParametrosWhere parametrosWhereTrab, List<Integer> sit, List<Integer> tipo, Date dtInicial, Date dtFinal)
			throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT	"
					+ "	fc101.fc101base, "
					+ "	fc10.fc10id, "
					+ "	fc10.fc10data, "
					+ "	fc10.fc10cons, "
					+ "	fc10.fc10hd, "
					+ "	fc10.fc10hn, "
					+ "	fc10.fc10hf, "
					+ "	fc10.fc10hfc, "
					+ "	fc10.fc10hec, "
					+ "	ab89.ab89id, "
					+ "	ab83.ab83nit "
					+ " FROM Fc101 fc101 "
					+ "	INNER JOIN Fc10 fc10 "
					+ "		ON fc10.fc10id = fc101.fc101total "
					+ " INNER JOIN Ab83 ab83 "
					+ "		ON ab83.ab83id = fc10.fc10trab "
					+ "	INNER JOIN Ab20 ab20 "
					+ "		ON ab20.ab20id = fc10.fc10cc "
					+ "	LEFT JOIN Ab89 ab89 "
					+ "		ON ab89.ab89id = ab83.ab83tabhor "
					+ "	WHERE ab83.ab83tipo IN (:tipo) "
					+ "	AND fc10.fc10sit IN (:sit) "
					+ "	AND fc10.fc10data BETWEEN :dtInicial AND :dtFinal "
					+ parametrosWhereCC.getWhere("AND") + parametrosWhereTrab.getWhere("AND")
					+ getWherePadrao("AND", Fc10.class) + " ORDER BY fc10.fc10data, fc10.fc10trab, fc101.fc101base ");
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametro("sit", sit);
			query.setParametro("tipo", tipo);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar marcações de ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Here Ab89 is an inner join through fc10ch, so an Fc10 with no matching Ab89 row drops all
	 * its Fc101 rows. The parametrosWhereHorario fragment narrows the result further, on top of
	 * the date range and sit.
	 */
	public ListResultSet findFc101sByTrabalhadorAndCCAndHorarioAndSitAndPeriodo(
			ParametrosWhere parametrosWhereTrab, ParametrosWhere parametrosWhereCC,
			ParametrosWhere parametrosWhereHorario, Set<Integer> sit, Date dataIni, Date dataFin)
			throws BancoDadosException {

		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT																	  "
					+ "	 											      ab83codigo, ab83nome, fc10data,	  "
					+ "	 											      fc101base, fc101rep, ab89id		  "
					+ "	    									     FROM Fc101											  "
					+ "	     							   		    INNER JOIN Fc10										  "
					+ "	    									       ON fc10id = fc101total					  "
					+ "	    									    INNER JOIN Ab83										  "
					+ "	    									       ON ab83id = fc10trab						  "
					+ "	    									    INNER JOIN Ab20										  "
					+ "	    									       ON ab20id = fc10cc						  "
					+ "	    									    INNER JOIN Ab89										  "
					+ "	    									       ON ab89id = fc10ch  						  "
					+ "	    									    WHERE fc10data BETWEEN :dataIni AND :dataFin "
					+ " AND fc10sit IN (:sit) "
					+ parametrosWhereTrab.getWhere("AND") + parametrosWhereCC.getWhere("AND")
					+ parametrosWhereHorario.getWhere("AND") + getWherePadrao("AND", Fc10.class)
					+ " ORDER BY ab83codigo, fc10data, fc101base");

			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereHorario);
			query.setParametro("sit", sit);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar marcações de ponto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Looks up the single Fc101 of an Fc10 at an exact fc101base. The query is marked cacheable,
	 * and no getWherePadrao clause is appended.
	 */
	public Fc101 findByPontoAndHoraBase(Long idFc10, Date baseFc101) {

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT * FROM Fc101 fc101 WHERE " + "fc101.fc101total = :idFc10 " +
				  "						AND fc101.fc101base = :baseFc101 ");
			query.setCacheableQuery(true);

			query.setParametro("idFc10", idFc10);
			query.setParametro("baseFc101", baseFc101);
			query.setMaxResults(1);

			return (Fc101) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar marcação a partir do ponto e da hora base.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Builds and binds a Query for Fc101 rows whose Fc10 has fc10cons 0, fc10sit in sit and
	 * fc10data in the inclusive range, and whose fc101base lies between horaIni and horaFin. The
	 * Query is returned without being executed.
	 */
	public Query getMarcacoesPorPeriodo(ParametrosWhere parametrosWhereTrab,
			ParametrosWhere parametrosWhereCC,
			ParametrosWhere parametrosWhereHorario, Set<Integer> sit, Date dataIni, Date dataFin, Time horaIni,
			Time horaFin) throws BancoDadosException {
		
		Session session = null;
		try {
			
			session = openSession();
			
			Query query = session.createQuery(
					  "SELECT ab83codigo, ab83nome, fc10data, "
					+ "fc101base, fc101rep, fc101clas, fc101just "
					+ "FROM Fc101 "
					+ "INNER JOIN Fc10 "
					+ "ON fc10id = fc101total "
					+ "INNER JOIN Ab83 "
					+ "ON ab83id = fc10trab "
					+ "INNER JOIN Ab20 "
					+ "ON ab20id = fc10cc "
					+ "INNER JOIN Ab89 "
					+ "ON ab89id = fc10ch "
					
					+ "WHERE fc10data "
					+ "BETWEEN :dataIni AND :dataFin "
					
					+ "AND fc10cons = :cons "
					+ "AND fc10sit IN (:sit) "
					+ "AND fc101base "
					+ "BETWEEN :horaIni AND :horaFin "
					
					+ parametrosWhereTrab.getWhere("AND")
					+ parametrosWhereCC.getWhere("AND")
					+ parametrosWhereHorario.getWhere("AND")
					+ getWherePadrao("AND", Fc10.class)
					+ " ORDER BY ab83codigo, fc10data, fc101base");
			
			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereHorario);
			query.setParametro("sit", sit);
			// fc10cons is always bound to 0 here; the caller cannot choose it.
			query.setParametro("cons", 0);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// BETWEEN needs horaIni not later than horaFin. A range from 22:00 to 06:00 matches no
			// fc101base, while 06:00 to 22:00 matches both of its ends.
			query.setParametro("horaIni", horaIni);
			query.setParametro("horaFin", horaFin);

			return query;	
			
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Uses the same joins and fixed fc10cons 0 as getMarcacoesPorPeriodo, without the hour range,
	 * and adds fc101pa to the selected columns. The bound Query is returned unexecuted.
	 */
	public Query findMarcacoesByEspelhoPontoEletronico(ParametrosWhere parametrosWhereTrab,
			ParametrosWhere parametrosWhereCC,
			ParametrosWhere parametrosWhereHorario, Date dataInicial, Date dataFinal, Set<Integer> sit)
			throws BancoDadosException {
		
		Session session = null;
		try {
			
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT ab83codigo, fc10data, fc101base, fc101rep, fc101clas, fc101pa, fc101just "
					+ "FROM Fc101 "
					+ "INNER JOIN Fc10 "
					+ "ON fc10id = fc101total "
					+ "INNER JOIN Ab83 "
					+ "ON ab83id = fc10trab "
					+ "INNER JOIN Ab20 "
					+ "ON ab20id = fc10cc "
					+ "INNER JOIN Ab89 "
					+ "ON ab89id = fc10ch "
					
					+ "WHERE fc10cons = :cons "
					+ "AND fc10sit IN (:sit) "
					+ "AND fc10data "
					+ "BETWEEN :dataInicial "
					+ "AND :dataFinal "
						
					+ parametrosWhereTrab.getWhere("AND") 
					+ parametrosWhereCC.getWhere("AND") 
					+ parametrosWhereHorario.getWhere("AND")
					+ getWherePadrao("AND", Fc10.class)
					+ " ORDER BY ab83codigo, fc10data, fc101base");
			
			query.setParametro("cons", 0);
			query.setParametro("sit", sit);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Here the ParametrosWhere values are bound after the plain parameters, the reverse of
			// the other methods.
			query.setParametrosWhere(parametrosWhereTrab);
			query.setParametrosWhere(parametrosWhereCC);
			query.setParametrosWhere(parametrosWhereHorario);

			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

}
