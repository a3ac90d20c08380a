/*
 * Splits one discount amount across sale item rows in proportion to each row's total, saving each
 * row's share within a single transaction.
 */
package sam.business.spv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scn.Db10;

public class SPV0201P8BO extends ProcessoMultitec{
	
	public void ratearDescontoNosItens(Decimal totalGeralDaVendaParaCalculoProporcaoRateio, Decimal valorDescontoRateado, List<Db10> db10s) throws Exception{
		Transaction transaction = null;
		try {
			transaction = openTransaction();
			transaction.beginTransaction();
			
			if (db10s==null || db10s.size()==0) return;
			Db10DAO db10Dao = RootDAO.factory.getDb10DAO();
			int i = 0;
			Decimal percentualCalculado;
			Decimal totalParcial;
			Decimal totalEfetivoRateado;
			Decimal somaEfetivoRateado = new Decimal(0);
			for (Db10 db10 : db10s) {
				percentualCalculado = new Decimal(0);
				// Every row but the last gets discount × (row total / grand total), rounded to two
				// places. The last row gets what remains, so the shares add up to
				// valorDescontoRateado. Example: 10.00 over three rows of 100 with a grand total
				// of 300 gives 3.33, 3.33, then 10.00 − 6.66 = 3.34.
				if ((i+1) == db10s.size() ) {
					//ultimo item recebe o restante do desconto
					totalEfetivoRateado = valorDescontoRateado.subtract(somaEfetivoRateado);
				} else {
					//multiplicar descontoGeral*proporcaoItemCalculo, valorTotalItemCalculo/totalGeralDaVendaParaCalculoProporcaoRateio
					totalParcial = db10.getDb10total();
					// Rows with a total of zero or less get a zero share, unless they are last.
					percentualCalculado = totalParcial.compareTo(0.0)>0 ? totalParcial.divide(totalGeralDaVendaParaCalculoProporcaoRateio, Scale.ROUND_34) : new Decimal(0);
					totalEfetivoRateado = valorDescontoRateado.multiply(percentualCalculado).round(2);
				}
				
				db10.setDb10desc(totalEfetivoRateado);
				db10Dao.saveOrUpdate(db10);
				somaEfetivoRateado = somaEfetivoRateado.sum(totalEfetivoRateado);
				i++;
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
