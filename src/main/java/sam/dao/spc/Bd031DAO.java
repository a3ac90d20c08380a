package sam.dao.spc;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.base.Bd031DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.vo.spc.Bd03;

/**
 * Totals of Bd031 values per bd031cc over a month range.
 */
public class Bd031DAO extends Bd031DAOBase {

	/**
	 * Localiza as planilhas de custos de todos os centros de custos por período
	 * 
	 * @param mesInicial
	 * @param mesFinal
	 * @param anoInicial
	 * @param anoFinal
	 * @return ListResultSet com os totais por centro de custo
	 * @throws BancoDadosException
	 */
	public ListResultSet findPlanilhasDeCustosBd031sByPeriodo(int mesInicial, int mesFinal, int anoInicial, int anoFinal)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The standard filter is taken from Bd03 because the period columns live on the joined
			// Bd03 table; one row per bd031cc, ordered by it.
			Query query = session
					.createQuery("SELECT bd031cc, SUM(bd031valor) as bd031valor FROM Bd031 " + //
							"INNER JOIN Bd03 ON bd03id = bd031planilha " + //
							"WHERE NUMMESES(bd03mes, bd03ano) BETWEEN :numMesesInicial AND :numMesesFinal " + //
							getWherePadrao("AND", Bd03.class) //
							+ "GROUP BY bd031cc " + //
							"ORDER BY bd031cc");
			// Month counts from getVlrNumMeses must match the scale of NUMMESES; the range is
			// inclusive.
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar planilha de custos por período.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
