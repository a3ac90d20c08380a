/*
 * Looks up the most recent ea6011vmu recorded for an item pair before a given date, joining Ea6011
 * to Ea601 to Ea60.
 */
package sam.dao.srf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea6011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea60;

public class Ea6011DAO extends Ea6011DAOBase {

	public Ea6011DAO() {
		super();
	}

	public Decimal findUltimoVMU(Long idFci, Long idImp, Date data) {
		Session s = null;
		try {
			s = openSession();
			StringBuilder sql = new StringBuilder();
			// The test ea601data < :dataCalc is strict, so a calculation dated exactly on data is
			// ignored. Ordering by ea601data DESC and keeping one row returns the latest earlier
			// calculation.
			sql.append("SELECT ea6011vmu FROM Ea6011 ")
					.append("INNER JOIN Ea601 ON ea601id = ea6011calc ")
					.append("INNER JOIN Ea60 ON ea60id = ea601fci ")
					.append("WHERE ea60item = :ab50idfci AND ea6011item = :ab50idImp AND ea601data < :dataCalc ")
					.append(getWherePadrao("AND", Ea60.class))
					.append(" ORDER BY ea601data DESC");
			Query query = s.createQuery(sql.toString());
			query.setParametro("ab50idImp", idImp);
			query.setParametro("ab50idfci", idFci);
			query.setParametro("dataCalc", data);
			query.setMaxResults(1);
			Decimal vmu = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// When there is no earlier calculation, the method returns Decimal zero rather than
			// null, so callers can use the result in arithmetic without a null check.
			return (vmu == null) ? new Decimal(0) : vmu;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar o valor médio unitário do último cálculo.", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

}
