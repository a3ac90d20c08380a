/*
 * Adds a value to the debit or credit total of the monthly balance record (Da101) of one current
 * account, found by account id, year and month and created on first use, inside its own
 * transaction that is rolled back and rethrown on any error.
 */
package sam.business.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scf.Da10;
import sam.vo.scf.Da101;

public class Da101BO extends ProcessoMultitec {

	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();


	public void atualizarSaldoCtaCorrente(Da10 da10, Integer mes, Integer ano, Decimal valor, boolean debito) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			Da101 da101 = da101Dao.findByUniqueKey(da10.getDa10id(), ano, mes);

			// With no record for that month, the opposite side starts at zero so later sums have a
			// base: a first debit of 100 gives debit 100, credit 0.
			if (da101 == null) {
				da101 = new Da101();
				da101.setDa10(da10);
				da101.setDa101ano(ano);
				da101.setDa101mes(mes);
				if (debito) {
					da101.setDa101vlrdeb(valor);
					da101.setDa101vlrcred(new Decimal(0));
				}
				else {
					da101.setDa101vlrcred(valor);
					da101.setDa101vlrdeb(new Decimal(0));
				}
			}
			else { 
				if (debito)					
					da101.setDa101vlrdeb(da101.getDa101vlrdeb().sum(valor));				
				else			
					da101.setDa101vlrcred(da101.getDa101vlrcred().sum(valor));				
			}			

			da101Dao.saveOrUpdate(da101);
			RootDAO.commit(trans);
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}
}
