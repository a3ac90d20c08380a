/*
 * Prices the purchase suggestions for a report. Each row gets a unit value chosen by tipoVal from
 * the item's stored prices and a rounded total. The rows then fill the SPP0401L1R1 report with the
 * given parameters.
 */
package sam.business.spp;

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

public class SPP0401L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(MultiMap sugestoes, Integer tipoVal, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {

		Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
		Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

		// Decimal places for the totals, required even when there are no rows.
		Decimal qtdeUnit = ab01Dao.findOneDecimalByCcp("QTDECUNIT", "AB01");

		if (qtdeUnit == null) throw new ValidacaoException("Necess\u00e1rio definir o par\u00e2metro de quantidade de casas decimais (QTDECUNIT).");

		// Null or empty suggestions skip pricing; the report is still filled.
		if (sugestoes != null && sugestoes.size() > 0) for (int i = 0; i < sugestoes.size(); i++) {

			super.setMensagem("Calculando valoriza\u00e7\u00e3o do item " + sugestoes.getValueAt(i, "codigo"));
			if (isCancelado()) throw new ThreadCanceladaException();

			Ab50 ab50 = ab50Dao.get(sugestoes.getValorLong(i, "item"));
			// An item id with no stored record stops the whole report.
			if (ab50 == null) throw new ValidacaoException("N\u00e3o h\u00e1 itens na tabela Ab50 Itens - Dados por Empresa");

			// 0=PM atual, 1=Custo, 2=Maior, 3=Menor, 4=Último, demais=Preço livre
			Decimal vUnt = tipoVal.intValue() == 0 ? ab50.getAb50pmatu() : tipoVal.intValue() == 1 ? ab50.getAb50custo() : tipoVal.intValue() == 2 ? ab50.getAb50maior() : tipoVal.intValue() == 3 ? ab50.getAb50menor() : tipoVal.intValue() == 4 ? ab50.getAb50ultimo() : ab50.getAb50precolivre();
			if (vUnt == null) vUnt = new Decimal(0);

			// These unitario and total values are added to the caller's map in place.
			sugestoes.setValueAt(vUnt, i, "unitario");
			// Example: unit 2.50 times suggestion 3 gives 7.50, rounded to QTDECUNIT places. A
			// null unit value for the chosen kind counts as zero.
			sugestoes.setValueAt(vUnt.multiply((Decimal) sugestoes.getValueAt(i, "sugestaoCompra")).round(qtdeUnit.intValue()), i, "total");
		}

		MultiMapDataSet fds = new MultiMapDataSet(sugestoes);

		return ReportUtils.fillReport(ReportUtils.getReport("SPP0401L1R1.jasper"), parameters, new MultitecDataSource(fds, getControleThread()));

	}
}
