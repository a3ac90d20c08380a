/*
 * Builds the report of one movement's financial launches. Each row from the Da20 query gains four
 * computed columns, valorQ, jmeQ, descontoQ and liquidoQ, and the data set then fills the
 * SCF0201L1R1 template.
 */
package sam.business.scf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;

public class SCF0201L1BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(Long idMovimento, Map<String, Object> parameters) throws Exception,
			ThreadCanceladaException {
		super.setMensagem("Imprimindo lançamentos financeiros");
		Query dados = RootDAO.factory.getDa20DAO().getLancamentosByMovimento(idMovimento);
		EditableDataSet dsDados = new EditableDataSet(dados);
		dsDados.adicionaColuna("valorQ");
		dsDados.adicionaColuna("jmeQ");
		dsDados.adicionaColuna("descontoQ");
		dsDados.adicionaColuna("liquidoQ");
		int count = 0;
		DataSetIterator dsi = new DataSetIterator(dsDados);
		while (dsi.next()) {
			Decimal valor = dsi.getDecimal("da201valorq");
			// jme is interest plus fine plus charges, and liquido adds value, jme and discount as
			// stored. Example: value 100, interest 2, fine 1, charges 0 and discount 0 give jme 3
			// and liquido 103.
			Decimal jme = dsi.getDecimal("da201jurosq").sum(dsi.getDecimal("da201multaq").sum(dsi.getDecimal("da201encargosq")));
			Decimal liquido = dsi.getDecimal("da201valorq").sum(jme).sum(dsi.getDecimal("da201descontoq"));
			// Rows with da201dc equal to 1 show value and net negated, so 100 becomes -100 and 103
			// becomes -103; jme and discount keep their sign.
			if (dsi.getInteger("da201dc").intValue() == 1) {
				valor = valor.negative();
				liquido = liquido.negative();
			}

			dsDados.addValorColunaExtra(count, "valorQ", valor);
			dsDados.addValorColunaExtra(count, "jmeQ", jme);
			dsDados.addValorColunaExtra(count, "descontoQ", dsi.getDecimal("da201descontoq"));
			dsDados.addValorColunaExtra(count, "liquidoQ", liquido);
			count++;
		}

		JasperPrint jp = ReportUtils.fillReport(ReportUtils.getReport("SCF0201L1R1.jasper"), parameters, new MultitecDataSource(dsDados,
				getControleThread()));
		return jp;
	}

}
