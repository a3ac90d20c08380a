/*
 * Prices the rows of a need-calculation map and fills the SMR2011L1R1 report from them. For each
 * row it loads the item, picks a unit price according to valorItem, and stores it as "unitario".
 * It also stores "total", which is unitario times "sugestaoCompra" rounded to QTDECUNIT decimals.
 * The enriched map then feeds a MultitecDataSource tied to the thread control.
 */
package sam.business.smr;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import cadastro.Ab50;

public class SMR2011L1BO extends ProcessoMultitec {
	
	/**
	 * The rows passed in are changed in place, so the caller's map gains the "unitario" and
	 * "total" columns.
	 */
	public JasperPrint getDadosRelatorio(MultiMap mm, Integer valorItem,
			Map<String, Object> filtros) throws Exception,
			ThreadCanceladaException {	

		Ab50DAO ab50dao = RootDAO.factory.getAb50DAO();
		
		Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
		
		// Verifica o CCP QTDECUNIT. 
		Decimal qtdeUnit = ab01dao.findOneDecimalByCcp("QTDECUNIT", "AB01");
		
		// The parameter is checked before any row is read, so a missing QTDECUNIT fails even for
		// an empty map.
		if (qtdeUnit == null)
			throw new ValidacaoException(
					"Necessário definir o parâmetro de quantidade de casas decimais (QTDECUNIT).");

		
		if (mm != null && mm.size() > 0) {

			for (int i = 0; i < mm.size(); i++) {
				super
						.setMensagem("Calculando valorização do item "
								+ mm.getValueAt(i, "codigo"));
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				Ab50 item = ab50dao.get(mm.getValorLong(i, "item"));

				if (item == null)
					throw new ValidacaoException(
							"Não há itens na tabela Ab50 Itens - Dados por Empresa");

				Decimal unitario;

				// 0 selects ab50pmatu, 1 ab50custo, 2 ab50maior, 3 ab50menor, 4 ab50ultimo, and
				// any other value falls through to ab50precolivre.
				if (valorItem == 0)
					unitario = item.getAb50pmatu();
				else if (valorItem == 1)
					unitario = item.getAb50custo();
				else if (valorItem == 2)
					unitario = item.getAb50maior();
				else if (valorItem == 3)
					unitario = item.getAb50menor();
				else if (valorItem == 4)
					unitario = item.getAb50ultimo();
				else
					unitario = item.getAb50precolivre();

				mm.setValueAt(unitario, i, "unitario");
				// With a unit price of 2.50, a suggestion of 3 and QTDECUNIT of 2, the total is
				// 7.50.
				mm.setValueAt(unitario.multiply(
						mm.getValorDecimal(i, "sugestaoCompra")).round(qtdeUnit.intValue()), i, "total");

			}
		}

		MultiMapDataSet mm2Relatorio = new MultiMapDataSet(mm);
		MultitecDataSource dataSource = new MultitecDataSource(mm2Relatorio,
				getControleThread());
		return ReportUtils.fillReport(ReportUtils.getReport("SMR2011L1R1.jasper"), filtros,
				dataSource);
	}	

}
