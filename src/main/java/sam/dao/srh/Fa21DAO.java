/*
 * Queries Fa21 protective-equipment delivery rows, joined to the worker (Ab83), the equipment
 * (Fa20) and optionally Ab20 through fa21cc. Two find methods run their query and return Fa21
 * entities, wrapping any failure in BancoDadosException. Three report methods build and bind a
 * query and return it unexecuted, letting exceptions propagate. Each method opens its own session,
 * builds the SQL from fixed text, filter fragments and the inherited getWherePadrao condition, and
 * closes the session in finally.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa21DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa21;

/** Classe DAO da entidade Fa21. */
public class Fa21DAO extends Fa21DAOBase {
	
	/** Localiza os lançamentos de equipamentos de proteção individual pelos filtros e pelos períodos de entrega e vencimento. */
	public List<Fa21> findFa21sByTrabalhadorAndCCAndEquipAndData(final ParametrosWhere filtro1, final ParametrosWhere filtro2,
			final ParametrosWhere filtro3, final Date dataInicial, final Date dataFinal, final Date dataVctoInicial, final Date dataVctoFinal)
			throws BancoDadosException {
		
		Session session = null;
		
		try {
			session = openSession();
			// The LEFT JOIN keeps deliveries that have no matching Ab20 row, whose ab20 columns
			// are then null. The INNER JOINs require an existing worker and equipment.
			final Query query = session.createQuery("SELECT * "
					+ "FROM Fa21 "
					+ "INNER JOIN Ab83 ON ab83id = fa21trab "
					+ "LEFT JOIN Ab20 ON ab20id = fa21cc "
					+ "INNER JOIN Fa20 ON fa20id = fa21ep "
					+ "WHERE fa21dtentrega BETWEEN :dtInicial AND :dtFinal "
					+ "AND fa21dtvcto BETWEEN :dtVctoInicial AND :dtVctoFinal "
					+ filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro3.getWhere("AND")
					+ getWherePadrao("AND")
					+ "ORDER BY ab83codigo, ab20codigo");
			
			// The three filter fragments were appended in order, so all three are bound before the
			// four date placeholders.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			query.setParametro("dtVctoInicial", dataVctoInicial);
			query.setParametro("dtVctoFinal", dataVctoFinal);
			
			// Rows come back ordered by worker code and then by Ab20 code.
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Localiza os lançamentos de equipamentos de proteção individual pelo id do trabalhador. */
	public List<Fa21> findFa21sByConsultaTrabalhadores(final Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// This is the single-worker listing, oldest delivery first, with no joins, so
			// deliveries without a cost center are included.
			final Query query = session.createQuery("SELECT * FROM Fa21 WHERE fa21trab = :idAb83 " + getWherePadrao("AND") + "ORDER BY fa21dtentrega");
			query.setParametro("idAb83", idTrabalhador);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos de equipamentos para consulta de trabalhadores da folha.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Relatório: dados das entregas por trabalhador e equipamento */
	public Query getDadosFa21sByTrabalhadorAndEquipAndData(final ParametrosWhere filtro1, final ParametrosWhere filtro2,
			final Date dataInicial, final Date dataFinal, final boolean ordenarPorTrabalhador) {
		
		// The flag picks which code groups first. True gives worker, then equipment, then delivery
		// date, and false swaps the first two. The delivery date is always the final tie-breaker.
		final String ordenacao = ordenarPorTrabalhador ? "ORDER BY ab83codigo, fa20codigo, fa21dtentrega" : "ORDER BY fa20codigo, ab83codigo, fa21dtentrega";
		
		Session session = null;
		try {
			session = openSession();
			// Only eight display columns are selected, so the caller reads positions, not Fa21
			// entities.
			final Query query = session.createQuery("SELECT ab83codigo, ab83nome, fa20codigo, fa20descr, fa21qt, fa21dtentrega, ab20codigo, ab20nome "
												  + "FROM Fa21 "
												  + "INNER JOIN Fa20 ON fa20id = fa21ep "
												  + "INNER JOIN Ab83 ON ab83id = fa21trab "
												  + "LEFT JOIN Ab20 ON ab20id = fa21cc "
												  + "WHERE fa21dtentrega BETWEEN :dtInicial AND :dtFinal "
												  + filtro1.getWhere("AND") + filtro2.getWhere("AND")
												  + getWherePadrao("AND")
												  + ordenacao);

			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			
			return query;
			
		} finally {
			closeSession(session);
		}		
	}
	
	/** Relatório: Dados equipamentos de proteção individual vencidos. */
	public Query getFa21sByTrabalhadorAndEquipAndVencimento(final ParametrosWhere filtro1, final ParametrosWhere filtro2, final ParametrosWhere filtro3,
			final Date dataVencIni, final Date dataVencFim, final Date dataAtualSis, final Set<Integer> tiposAb83) {
		
		// This method has no catch, so any exception from opening the session, building the query
		// or binding reaches the caller unwrapped.
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * "
												  + "FROM Fa21 "
												  + "INNER JOIN Ab83 ON ab83id = fa21trab "
												  + "INNER JOIN Fa20 ON fa20id = fa21ep "
												  + "LEFT JOIN Ab20 ON ab20id = fa21cc "
												  + "WHERE fa21dtvcto BETWEEN :dtVencIni AND :dtVencFim "
												  + "AND fa21dtvcto < :dtAtualSis "
												  + "AND ab83tipo IN (:tiposAb83) "
												  + filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro3.getWhere("AND")
												  + getWherePadrao("AND")
												  + "ORDER BY ab83codigo, fa20codigo, fa21dtentrega");
			
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametro("dtVencIni", dataVencIni);
			query.setParametro("dtVencFim", dataVencFim);
			query.setParametro("dtAtualSis", dataAtualSis);
			query.setParametro("tiposAb83", tiposAb83);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Relatório: IDM */
	public Query getFa21sByRelatorioIDM(final ParametrosWhere filtro1, final ParametrosWhere filtro2, final ParametrosWhere filtro3,
			final ParametrosWhere filtro4, final ParametrosWhere filtro5, final ParametrosWhere filtro6, final Set<Integer> tiposAb83, final int situacao,
			final Date dataInicial, final Date dataFinal, final Date dataInicialEP, final Date dataFinalEP,
			final boolean ordenarPorCodigo) throws BancoDadosException {
		
		// A situacao of 0 keeps workers with null ab83dtres and 3 keeps those with it set. Any
		// other value applies no ab83dtres condition.
		final String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " :
										situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		
		final String ordenacao = ordenarPorCodigo ? " ORDER BY ab83codigo" : " ORDER BY ab83nome";
		
		Session session = null;
		try {
			session = openSession();
			// The IDM query applies two independent inclusive ranges, admission date on Ab83 and
			// delivery date on Fa21. The INNER JOINs on ab83cc, ab83cargo and ab83sindsindical
			// drop workers missing any of those links.
			final Query query = session.createQuery("SELECT * FROM Fa21 "
												  + "INNER JOIN Ab83 ON ab83id = fa21trab "
												  + "INNER JOIN Fa20 ON fa20id = fa21ep "
												  + "INNER JOIN Ab20 ON ab20id = ab83cc "
												  + "INNER JOIN Ab98 ON ab98id = ab83cargo "
												  + "INNER JOIN Ab96 ON ab96id = ab83sindsindical "
												  + "WHERE ab83tipo IN (:tiposAb83) "
												  + "AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal "
												  + "AND fa21dtentrega BETWEEN :dataInicialEP AND :dataFinalEP "
												  + filtroSituacao
												  + filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro3.getWhere("AND")
												  + filtro4.getWhere("AND") + filtro5.getWhere("AND") + filtro6.getWhere("AND")
												  + getWherePadrao("AND") + ordenacao);
			
			// Six filters, the type set and four dates are bound to match every fragment and
			// placeholder in the SQL.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("dataInicialEP", dataInicialEP);
			query.setParametro("dataFinalEP", dataFinalEP);
			
			return query;
			
		} finally {
			closeSession(session);
		}
	}
}
