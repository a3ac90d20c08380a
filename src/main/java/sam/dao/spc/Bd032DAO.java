package sam.dao.spc;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.base.Bd032DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.vo.spc.Bd03;

/**
 * Totals of Bd032 values per bd032cta over a month range.
 */
public class Bd032DAO extends Bd032DAOBase {

	/**
	 * Localiza as planilhas de custos por todas as contas por período
	 * 
	 * @param mesInicial
	 * @param mesFinal
	 * @param anoInicial
	 * @param anoFinal
	 * @return ListResultSet com os totais por conta
	 * @throws BancoDadosException
	 */
	public ListResultSet findPlanilhasDeCustosBd032sByPeriodo(int mesInicial, int mesFinal, int anoInicial, int anoFinal)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The standard filter is built for Bd03, whose columns hold the period, and rows are
			// grouped and ordered by bd032cta.
			Query query = session
					.createQuery("SELECT bd032cta, SUM(bd032valor) as bd032valor FROM Bd032 " + //
							"INNER JOIN Bd03 ON bd03id = bd032planilha " + //
							"WHERE NUMMESES(bd03mes, bd03ano) BETWEEN :numMesesInicial AND :numMesesFinal " + //
							getWherePadrao("AND", Bd03.class) + //
							"GROUP BY bd032cta " + //
							"ORDER BY bd032cta");
			// Inclusive range expressed as month counts, so it may span several years.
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
