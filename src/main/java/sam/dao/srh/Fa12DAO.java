/*
 * Reads Fa12 rows linked to a worker through fa12trab. One method returns a chosen column subset
 * for PPP as a ListResultSet, one returns full Fa12 entities for the worker consultation, and one
 * builds an IDM report query joined with Ab83, Ab20, Ab98 and Ab96. Each method opens a session,
 * builds the SQL from fixed text, optional filter fragments and the inherited getWherePadrao
 * condition, binds named parameters, and closes the session in finally. The find methods rethrow
 * any failure as BancoDadosException, while the report builder lets exceptions pass through
 * unchanged.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa12DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa12;

public class Fa12DAO extends Fa12DAOBase {

	/**
	 * Returns the fifteen listed columns of every Fa12 row whose fa12trab equals idTrabalhador,
	 * oldest fa12dti first, as a raw ListResultSet rather than entities.
	 */
	public ListResultSet findDadosFa12sByPPP(final Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT fa12trab, fa12dti, fa12dtf, fa12exp, fa12fator, fa12intens, fa12tecnica, fa12epc, fa12epi, fa12caepi, "
												  + "fa12protecao, fa12usoepi, fa12validade, fa12troca, fa12higiene "
												  + "FROM Fa12 "
												  + "WHERE fa12trab = :idAb83 " + getWherePadrao("AND")
												  + "ORDER BY fa12dti");
			
			// The name idAb83 must match the :idAb83 placeholder in the SQL text above.
			query.setParametro("idAb83", idTrabalhador);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registros ambientais e biológicos para PPP.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Uses the same worker filter and ordering as the PPP query, but selects all columns so each
	 * row can be mapped to an Fa12 entity.
	 */
	public List<Fa12> findFa12sByConsultaTrabalhadores(final Long idTrabalhador) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * "
												  + "FROM Fa12 "
												  + "WHERE fa12trab = :idAb83 " + getWherePadrao("AND")
												  + "ORDER BY fa12dti");
			
			query.setParametro("idAb83", idTrabalhador);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registros ambientais para consulta de trabalhadores da folha.", e);
			
		} finally {
			closeSession(session);
		}
	}
	
	/** Relatório: IDM */
	public Query getFa12sByRelatorioIDM(final ParametrosWhere filtro1, final ParametrosWhere filtro2, final ParametrosWhere filtro3,
			final ParametrosWhere filtro4, final ParametrosWhere filtro5, final Set<Integer> tiposAb83, final int situacao,
			final Date dataInicial, final Date dataFinal, final boolean ordenarPorCodigo) throws BancoDadosException {
		
		// A situacao of 0 keeps only workers whose ab83dtres is null, and 3 keeps only those where
		// it is set. Any other value, for example 1, adds no condition, so both kinds are kept.
		final String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " :
										situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		
		final String ordenacao = ordenarPorCodigo ? " ORDER BY ab83codigo" : " ORDER BY ab83nome";
		
		Session session = null;
		
		try {
			session = openSession();
			// The INNER JOINs drop any Fa12 row whose worker lacks a matching Ab20, Ab98 or Ab96
			// row. BETWEEN includes both admission dates.
			final Query query = session.createQuery("SELECT * "
								+ "FROM Fa12 "
								+ "INNER JOIN Ab83 ON ab83id = fa12trab "
								+ "INNER JOIN Ab20 ON ab20id = ab83cc "
								+ "INNER JOIN Ab98 ON ab98id = ab83cargo "
								+ "INNER JOIN Ab96 ON ab96id = ab83sindsindical "
								+ "WHERE ab83tipo IN (:tiposAb83) "
								+ "AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal "
								+ filtroSituacao
								+ filtro1.getWhere("AND")
								+ filtro2.getWhere("AND")
								+ filtro3.getWhere("AND")
								+ filtro4.getWhere("AND")
								+ filtro5.getWhere("AND") + getWherePadrao("AND")
								+ ordenacao);
			
			// Every filter whose fragment was placed in the SQL has its parameters bound here. The
			// set and the two dates fill the fixed placeholders.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametro("tiposAb83", tiposAb83);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// The query is returned without being run. There is no catch, so errors from building
			// or binding reach the caller unwrapped.
			return query;
			
		} finally {
			closeSession(session);
		}
	}
	
}
