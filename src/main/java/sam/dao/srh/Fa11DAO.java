/*
 * Queries Fa11 rows linked to Ab83 through fa11trab and dated by fa11data. It provides PPP rows
 * and entity lists for one Ab83, both oldest first, plus an IDM report query. The first two open a
 * session, run the query, close the session in finally and wrap failures in BancoDadosException.
 * The report method only builds and returns the query.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.srh.base.Fa11DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa11;

public class Fa11DAO extends Fa11DAOBase {
	public ListResultSet findDadosFa11sByPPP(final Long idAb83) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only fa11trab, fa11data and fa11num are selected, so the result is a ListResultSet
			// rather than Fa11 entities.
			final Query query = session.createQuery("SELECT fa11trab, fa11data, fa11num FROM Fa11 WHERE fa11trab = :idAb83 " + this.getWherePadrao("AND") + "ORDER BY fa11data");
			query.setParametro("idAb83", idAb83);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registros de CAT para PPP.", e);
		} finally {
			this.closeSession(session);
		}
	}

	public List<Fa11> findFa11sByConsultaTrabalhadores(final Long idAb83) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT * FROM Fa11 WHERE fa11trab = :idAb83 " + this.getWherePadrao("AND") + "ORDER BY fa11data");
			query.setParametro("idAb83", idAb83);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registros de CAT para consulta de trabalhadores da folha.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Takes whereAb96 before whereAb19, the reverse of the Fa10 report method, so callers passing
	 * both must mind the order.
	 */
	public Query getFa11sByRelatorioIDM(final ParametrosWhere whereAb83, final ParametrosWhere whereAb20, final ParametrosWhere whereAb98, final ParametrosWhere whereAb96,
			final ParametrosWhere whereAb19, final Set<Integer> tipos, final int situacao, final Date dataInicial, final Date dataFinal, final boolean ordenarPorCodigo) throws BancoDadosException {
		// situacao 0 keeps rows with no ab83dtres and 3 keeps those with one; other values add no
		// filter.
		final String filtroSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
		final String ordem = ordenarPorCodigo ? " ORDER BY ab83codigo" : " ORDER BY ab83nome";
		Session session = null;
		try {
			session = openSession();
			// Ab20 and Ab98 come through ab83cc and ab83cargo. ab83dtadmis must fall between the
			// two dates, which are always bound below.
			final Query query = session.createQuery("SELECT * FROM Fa11" //
					+ " INNER JOIN Ab83 ON ab83id = fa11trab" //
					+ " INNER JOIN Ab20 ON ab20id = ab83cc" //
					+ " INNER JOIN Ab98 ON ab98id = ab83cargo" //
					+ " INNER JOIN Ab96 ON ab96id = ab83sindsindical" //
					+ " WHERE ab83tipo IN (:tiposAb83)" //
					+ " AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " //
					+ filtroSituacao //
					+ whereAb83.getWhere("AND") + whereAb20.getWhere("AND") + whereAb98.getWhere("AND") + whereAb96.getWhere("AND") + whereAb19.getWhere("AND") + this.getWherePadrao("AND") //
					+ ordem);
			query.setParametrosWhere(whereAb83);
			query.setParametrosWhere(whereAb20);
			query.setParametrosWhere(whereAb98);
			query.setParametrosWhere(whereAb96);
			query.setParametrosWhere(whereAb19);
			query.setParametro("tiposAb83", tipos);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// Returned without running; the caller executes it, and exceptions from building it
			// pass through without wrapping.
			return query;
		} finally {
			this.closeSession(session);
		}
	}
}
