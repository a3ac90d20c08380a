/*
 * Stores the chosen destination accounts in the GRAU5ATUAL parameter and then recalculates
 * accumulated accounting balances for them, all in one transaction that is rolled back on any
 * exception. The update mode and debug flag passed to the recalculation are read from SGC
 * parameters in the same run.
 */
package sam.business.sgc;

import java.util.List;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.orm.Transaction;
import sam.types.Decimal;

public class SGC0601BO extends ProcessoMultitec {
	
	public void atualizaAcumulados(List<String> listaDestinos) throws Exception {
		Transaction session = null;
		
		try {
			session = super.openTransaction();
			session.beginTransaction();
			
			super.setMensagem("Alterando GRAU5ATUAL nos parâmetros");
			Ab01BO ab01bo = ProcessoMultitec.factory.getAb01BO();
			
			StringBuilder sb = new StringBuilder();
			int i = 0;
			for (String destino: listaDestinos) {
				// Joins destinations with semicolons and no leading separator: ["A","B","C"]
				// becomes "A;B;C", and an empty list gives an empty string.
				sb.append(i != 0 ? ";" : "").append(destino);
				i++;
			}
			
			ab01bo.atualizarParametro("GRAU5ATUAL", "SGC", sb.toString());

			super.setMensagem("Atualizando acumulados contábeis");

			Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
			Eb02BO eb02bo = ProcessoMultitec.factory.getEb02BO();
			
			String codigoContaProvisoria = ab01dao.findOneStringByCcp("CTAPROVISORIA", "SGC");

			Decimal vlrAtualizarCtas = ab01dao.findOneDecimalByCcp("ATUALIZARCTAS", "SGC");
			Decimal tipoAtualizacao;
			// A stored value of 0 or 1 selects mode 1, and any other value, such as 2 or 7,
			// selects mode 2.
			if (vlrAtualizarCtas.intValue() == 0 || vlrAtualizarCtas.intValue() == 1) {
				tipoAtualizacao = new Decimal(1);
			} else {
				tipoAtualizacao = new Decimal(2);
			}
			
			// The debug flag is true only when PROCESSARDRE is exactly 1.
			boolean depuracao = ab01dao.findOneDecimalByCcp("PROCESSARDRE", "SGC").intValue() == 1;

			eb02bo.atualizaAcumuladoContabil(codigoContaProvisoria, listaDestinos, tipoAtualizacao.intValue(), depuracao);
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
