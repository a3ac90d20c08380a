/*
 * Reads Aa601 rows through short-lived sessions. One query returns the aa601uf column for a given
 * aa601id, and one returns the whole entity whose aa601codibge matches. A third joins Aa60 on
 * aa601uf = aa60id and narrows both tables with caller-built ParametrosWhere filters. Each method
 * opens its own session, rethrows any failure as BancoDadosException and closes the session in
 * finally, so nothing is kept between calls.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa601DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa601;

public class Aa601DAO extends Aa601DAOBase {

	public Long findIdEstadoByIdMunicipio(Long idMunicipio) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			final Query query = session.createQuery("SELECT aa601uf " + //
													"FROM Aa601 " + //
													"WHERE aa601id = :idMunicipio");

			query.setParametro("idMunicipio", idMunicipio);
			// Limits the result to one row, so at most one aa601uf value reaches getUniqueResult.
			query.setMaxResults(1);

			return (Long) query.getUniqueResult(MultiSQLType.LONG);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar id do estado a partir do id do município.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Aa601 findByCodIBGE(final String codIBGE) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			final Query query = session.createQuery("SELECT * " + //
													"FROM Aa601 " + //
													"WHERE aa601codibge = :codIBGE");

			query.setParametro("codIBGE", codIBGE);
			query.setMaxResults(1);

			return (Aa601) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar município a partir do código IBGE.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa601> findByMunicipiosAndEstados(final ParametrosWhere parametrosMunicipio, final ParametrosWhere parametrosEstado) {

		Session session = null;

		try {

			session = openSession();

			// The state filter is placed first with the WHERE prefix and the municipality filter
			// follows it with AND. The same two ParametrosWhere objects are then bound below, so
			// their placeholders match the text.
			final Query query = session.createQuery("SELECT aa601.* FROM Aa601 " + //
													"INNER JOIN Aa60 " + //
													"ON aa601uf = aa60id " + //
													parametrosEstado.getWhere("WHERE") + //
													parametrosMunicipio.getWhere("AND"));

			query.setParametrosWhere(parametrosMunicipio);
			query.setParametrosWhere(parametrosEstado);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar os municípios.");
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
