/*
 * Builds a report of posted values, either grouped and netted or row by row, and returns the
 * filled JasperReports print. getDadosRelatorio only picks the path. The grouped path reads
 * findCustoAndNatLctos, merges rows that share a composite ab20codigo/ab40codigo key, nets their
 * signed values and sorts the keys before filling. The row-by-row path adds a D/C label and a
 * signed value to each row of getLctosByCCustoAndNatLctos. porCCusto sets both the key order and
 * the report layout.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da111DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCF2304BO extends ProcessoMultitec {

	/**
	 * Taken once per instance from the shared factory and used by both report paths.
	 */
	private Da111DAO da111Dao = RootDAO.factory.getDa111DAO();

	public JasperPrint getDadosRelatorio(ParametrosWhere filtroCCusto, ParametrosWhere filtroNatureza, Date dataInicio, Date dataFim, boolean porCCusto, boolean analitico, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		super.setMensagem("Compondo dados para o relatório");

		// Both builders receive the same filters and dates; analitico only decides which one runs.
		if (analitico)
			return getAnalitico(filtroCCusto, filtroNatureza, dataInicio, dataFim, porCCusto, parametros);
		else
			return getSintetico(filtroCCusto, filtroNatureza, dataInicio, dataFim, porCCusto, parametros);

	}

	public JasperPrint getSintetico(ParametrosWhere filtroCCusto, ParametrosWhere filtroNatureza, Date dataInicio, Date dataFim, boolean porCCusto, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		// obtem os dados combinados
		MultiKeyMap valoresPorChave = new MultiKeyMap("ab20codigo, ab20nome, ab40codigo, ab40nome, valor");

		ListResultSet resultado = da111Dao.findCustoAndNatLctos(filtroCCusto, filtroNatureza, dataInicio, dataFim, porCCusto);

		for (int i = 0; i < resultado.size(); i++) {
			// define a chave
			String chave = porCCusto ? resultado.getString(i, "ab20codigo") + "/" + resultado.getString(i, "ab40codigo") : resultado.getString(i, "ab40codigo") + "/" + resultado.getString(i, "ab20codigo");

			// inclui os valores
			valoresPorChave.put(chave, "ab20codigo", resultado.getString(i, "ab20codigo"));
			valoresPorChave.put(chave, "ab20nome", resultado.getString(i, "ab20nome"));
			valoresPorChave.put(chave, "ab40codigo", resultado.getString(i, "ab40codigo"));
			valoresPorChave.put(chave, "ab40nome", resultado.getString(i, "ab40nome"));

			Decimal valor = resultado.getDecimal(i, "da1111valor");
			// A row with da11dc equal to 1 enters the total negated, so a key with 100 at flag 0
			// and 40 at flag 1 nets to 60.
			if (resultado.getInteger(i, "da11dc").intValue() == 1) // se for crédito
				valor = valor.negative();

			// The key's running total is read back and the row's signed value is added before
			// storing, so repeated keys accumulate, while the four name fields just receive the
			// same values again.
			valoresPorChave.put(chave, "valor", valoresPorChave.getValorDecimal(chave, "valor").sum(valor));
		}

		MultiMap linhas = new MultiMap("ab20codigo, ab20nome, ab40codigo, ab40nome, valor");

		// percorre as chaves
		TreeSet chaves = new TreeSet();
		// String keys sort lexicographically in the TreeSet, so "10/7" comes before "9/3"; report
		// rows follow this order.
		chaves.addAll(valoresPorChave.keySet());
		int i = 0;
		for (Object chave : chaves) {
			// i is the index of the row addRow just appended, so it must advance exactly once per
			// key.
			linhas.addRow();
			linhas.setValueAt(valoresPorChave.getValorString(chave, "ab20codigo"), i, "ab20codigo");
			linhas.setValueAt(valoresPorChave.getValorString(chave, "ab20nome"), i, "ab20nome");
			linhas.setValueAt(valoresPorChave.getValorString(chave, "ab40codigo"), i, "ab40codigo");
			linhas.setValueAt(valoresPorChave.getValorString(chave, "ab40nome"), i, "ab40nome");
			linhas.setValueAt(valoresPorChave.getValorDecimal(chave, "valor"), i, "valor");
			i++;
		}

		MultiMapDataSet dados = new MultiMapDataSet(linhas);

		// R1 is used when porCCusto is true and R2 otherwise.
		return ReportUtils.fillReport(ReportUtils.getReport(porCCusto ? "SCF2304R1.jasper" : "SCF2304R2.jasper"), parametros, new MultitecDataSource(dados, getControleThread()));

	}

	public JasperPrint getAnalitico(ParametrosWhere filtroCCusto, ParametrosWhere filtroNatureza, Date dataInicio, Date dataFim, boolean porCCusto, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		Query lctos = da111Dao.getLctosByCCustoAndNatLctos(filtroCCusto, filtroNatureza, dataInicio, dataFim, porCCusto);

		EditableDataSet dados = new EditableDataSet(lctos);
		dados.adicionaColuna("dc");
		dados.adicionaColuna("valor");

		DataSetIterator iterador = new DataSetIterator(dados);

		// i is the row position the extra columns are written to, and it advances in step with
		// each next().
		int i = 0;
		while (iterador.next()) {
			// Flag 0 is labelled D and any other value C, while only flag 1 is negated below, the
			// same sign rule as the grouped path.
			dados.addValorColunaExtra(i, "dc", iterador.getInteger("da11dc").intValue() == 0 ? "D" : "C");

			Decimal valor = iterador.getDecimal("da1111valor");
			if (iterador.getInteger("da11dc").intValue() == 1)
				valor = valor.negative();

			dados.addValorColunaExtra(i, "valor", valor);

			i++;
		}

		// R3 is used when porCCusto is true and R4 otherwise.
		return ReportUtils.fillReport(ReportUtils.getReport(porCCusto ? "SCF2304R3.jasper" : "SCF2304R4.jasper"), parametros, new MultitecDataSource(dados, getControleThread()));

	}

}
