/*
 * Produces two report variants from the tesouraria queries of Da112DAO. getTesouraria wraps the
 * query from getDadosTesouraria in an editable data set, derives three extra columns per row and
 * fills one of two layouts. getTesourariaResumo runs findVctoValorTesouraria four times, with
 * types 0 to 3, and gathers the amounts by due date into one map. It then emits one row per date
 * in date order, with a net column. Both methods set progress messages and check cancellation
 * inside every loop, throwing ThreadCanceladaException.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da112DAO;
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
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCF2501BO extends ProcessoMultitec {

	public JasperPrint getTesouraria(int tipo, ParametrosWhere filtroTesouraria, Integer codigoInicial, Integer codigoFinal, ParametrosWhere filtroLctos, boolean considerarLctos, ParametrosWhere filtroDocumentos,
			Date dataEmisInicio, Date dataEmisFim, Date dataVctoInicio, Date dataVctoFim, boolean mostrarHistorico, boolean usarVencimento, boolean detalhado, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Query consulta = RootDAO.factory.getDa112DAO().getDadosTesouraria(tipo, filtroTesouraria, codigoInicial, codigoFinal, filtroLctos, considerarLctos, filtroDocumentos, dataEmisInicio, dataEmisFim,
				dataVctoInicio, dataVctoFim, usarVencimento, detalhado);

		EditableDataSet dados = new EditableDataSet(consulta);

		// acrescenta as colunas calculadas
		dados.adicionaColuna("conc");
		dados.adicionaColuna("dia");
		dados.adicionaColuna("historico");

		DataSetIterator iterador = new DataSetIterator(dados);

		int i = 0;
		while (iterador.next()) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			// A da112conc of 0 becomes N, and any other value S.
			dados.addValorColunaExtra(i, "conc", iterador.getInteger("da112conc").intValue() == 0 ? "N" : "S");
			// usarVencimento picks the due date over the emission date here; the same flag is also
			// passed to the query.
			dados.addValorColunaExtra(i, "dia", usarVencimento ? iterador.getDate("da112dtvcto") : iterador.getDate("da112dtemis"));
			// With mostrarHistorico false the column stays null on every row.
			dados.addValorColunaExtra(i, "historico", mostrarHistorico ? iterador.getString("da11hist") : null);

			i++;
		}

		// detalhado, also passed to the query, selects R3 over R2.
		return ReportUtils.fillReport(ReportUtils.getReport(detalhado ? "SCF2501R3.jasper" : "SCF2501R2.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));

	}

	public JasperPrint getTesourariaResumo(ParametrosWhere filtroTesouraria, Integer codigoInicial, Integer codigoFinal, ParametrosWhere filtroLctos, boolean considerarLctos, ParametrosWhere filtroDocumentos,
			Date dataEmisInicio, Date dataEmisFim, Date dataVctoInicio, Date dataVctoFim, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Da112DAO da112Dao = RootDAO.factory.getDa112DAO();

		// cria o mapa com um atributo para cada operação
		MultiKeyMap valores = new MultiKeyMap("receber, recebidos, pagar, pagos, liquido");

		super.setMensagem("Compondo valores a receber");
		// obtém os valores a receber
		ListResultSet vctosReceber = da112Dao.findVctoValorTesouraria(0, filtroTesouraria, codigoInicial, codigoFinal, filtroLctos, considerarLctos, filtroDocumentos, dataEmisInicio, dataEmisFim, dataVctoInicio,
				dataVctoFim);
		// Type 0 fills receber; the following passes use 1 for recebidos, 2 for pagar and 3 for
		// pagos, all with the same filters and dates.
		for (int i = 0; i < vctosReceber.size(); i++) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			// Each row's Valor is stored under its da112dtvcto date in the field that belongs to
			// this pass.
			valores.put(vctosReceber.getDate(i, "da112dtvcto"), "receber", vctosReceber.getDecimal(i, "Valor"));
		}

		super.setMensagem("Compondo valores recebidos");
		// obtém os valores recebidos
		ListResultSet vctosRecebidos = da112Dao.findVctoValorTesouraria(1, filtroTesouraria, codigoInicial, codigoFinal, filtroLctos, considerarLctos, filtroDocumentos, dataEmisInicio, dataEmisFim, dataVctoInicio,
				dataVctoFim);
		for (int i = 0; i < vctosRecebidos.size(); i++) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			valores.put(vctosRecebidos.getDate(i, "da112dtvcto"), "recebidos", vctosRecebidos.getDecimal(i, "Valor"));
		}

		super.setMensagem("Compondo valores a pagar");
		// obtém os valores a pagar
		ListResultSet vctosPagar = da112Dao.findVctoValorTesouraria(2, filtroTesouraria, codigoInicial, codigoFinal, filtroLctos, considerarLctos, filtroDocumentos, dataEmisInicio, dataEmisFim, dataVctoInicio,
				dataVctoFim);
		for (int i = 0; i < vctosPagar.size(); i++) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			valores.put(vctosPagar.getDate(i, "da112dtvcto"), "pagar", vctosPagar.getDecimal(i, "Valor"));
		}

		super.setMensagem("Compondo valores pagos");
		// obtém os valores pagos
		ListResultSet vctosPagos = da112Dao.findVctoValorTesouraria(3, filtroTesouraria, codigoInicial, codigoFinal, filtroLctos, considerarLctos, filtroDocumentos, dataEmisInicio, dataEmisFim, dataVctoInicio,
				dataVctoFim);
		for (int i = 0; i < vctosPagos.size(); i++) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			valores.put(vctosPagos.getDate(i, "da112dtvcto"), "pagos", vctosPagos.getDecimal(i, "Valor"));
		}

		super.setMensagem("Ordenando dados do relatório");
		// monta o resultado ordenado pela data de vencimento
		MultiMap linhas = new MultiMap("vencimento, receber, recebidos, pagar, pagos, liquido");

		// percorre as chaves
		TreeSet vencimentos = new TreeSet();
		// Dates sort chronologically in the TreeSet, so rows come out in due-date order whatever
		// order the four queries returned them in.
		vencimentos.addAll(valores.keySet());

		int i = 0;
		for (Object vencimento : vencimentos) {

			if (isCancelado())
				throw new ThreadCanceladaException();

			linhas.addRow();

			// The row index is taken from the size after addRow, which is the row just appended.
			int linha = linhas.size() - 1;

			linhas.setValueAt(vencimento, linha, "vencimento");
			linhas.setValueAt(valores.getValorDecimal(vencimento, "receber"), linha, "receber");
			linhas.setValueAt(valores.getValorDecimal(vencimento, "recebidos"), linha, "recebidos");
			linhas.setValueAt(valores.getValorDecimal(vencimento, "pagar"), linha, "pagar");
			linhas.setValueAt(valores.getValorDecimal(vencimento, "pagos"), linha, "pagos");
			// liquido is (receber + recebidos) - (pagar + pagos), e.g. 100 and 50 in with 30 and
			// 20 out gives 150 - 50 = 100.
			linhas.setValueAt(valores.getValorDecimal(vencimento, "receber").sum(valores.getValorDecimal(vencimento, "recebidos")).subtract(
					valores.getValorDecimal(vencimento, "pagar").sum(valores.getValorDecimal(vencimento, "pagos"))), linha, "liquido");
		}

		MultiMapDataSet dados = new MultiMapDataSet(linhas);

		return ReportUtils.fillReport(ReportUtils.getReport("SCF2501R1.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));

	}
}
