/*
 * Reads Ab510 change history for an item: the ab50codigo changes that belong to a reference month,
 * and the date of an earlier change before a given date. Both methods open and close their own
 * session and wrap failures in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.base.Ab510DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import cadastro.Ab510;

public class Ab510DAO extends Ab510DAOBase {

	/**
	 * isDtRegContribuicao chooses which date column is tested. A row qualifies when its ab510data
	 * month count is at or before the reference month and the chosen column is null or falls in
	 * that same month. Results are ordered by ab510data. The column name is spliced into the SQL
	 * text rather than bound, and it can only be one of the two literals.
	 */
	public List<Ab510> findAlteracoesParaEFDByItem(Long idItem, int mesRef, int anoRef, boolean isDtRegContribuicao) throws BancoDadosException {
		String campoDtV = isDtRegContribuicao ? "ab510dtefdcontrib" : "ab510dtefdicms";
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("Select * FROM Ab510 WHERE ab510item = :ab50id AND ab510campo = :campo AND NUMMESES(MONTH(ab510data), YEAR(ab510data)) <= :numMeses AND ("
				+ campoDtV + " IS NULL OR NUMMESES(MONTH(" + campoDtV + "), YEAR(" + campoDtV + ")) = :numMeses) "
				+ "ORDER BY ab510data");
			consulta.setParametro("ab50id", idItem);
			consulta.setParametro("campo", "ab50codigo");
			// Both comparisons bind this one value from DBFunctions.getVlrNumMeses, so the SQL
			// NUMMESES function and this helper must count months the same way.
			consulta.setParametro("numMeses", DBFunctions.getVlrNumMeses(mesRef, anoRef));
			return consulta.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar alterações do item a enviar na EFD.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	public Date findDataAnteriorDaAlteracaoByItem(Long idItem, Date data) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// Picks the row with the highest ab510id among those dated before data, not
			// necessarily the latest ab510data.
			Query consulta = s.createQuery("Select ab510data FROM Ab510 WHERE ab510item = :ab50id AND ab510data < :data ORDER BY ab510id DESC");
			consulta.setParametro("ab50id", idItem);
			consulta.setParametro("data", data);
			consulta.setMaxResults(1);
			return (Date) consulta.getUniqueResult(MultiSQLType.DATE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar data da alteração anterior.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
