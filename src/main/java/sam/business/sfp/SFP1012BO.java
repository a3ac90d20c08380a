/*
 * Builds the paid-vacation report. It reads vacation and bonus event rows for the chosen workers,
 * cost centers and period, groups them under a text key chosen by the ordering option, and sums
 * each group's amounts by event type. The groups are then read back in sorted key order into a
 * flat MultiMap, which gets a paid total per line and fills one of two compiled reports. Both
 * loops check the cancel flag once per row, so a cancelled thread throws ThreadCanceladaException
 * before the fill starts.
 */
package sam.business.sfp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SFP1012BO extends ProcessoMultitec {

	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

    /**
     * ordenacao picks both the grouping key and the report layout, while eventoFerias and
     * eventoAbono are only passed on to the query.
     */
    public JasperPrint getDadosRelatorioFeriasPagas(ParametrosWhere whereTrabalhador, ParametrosWhere whereCC
			, Date dataInicio, Date dataFim, int ordenacao, String eventoFerias, String eventoAbono
			, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relat\u00f3rio.");
		//Recuperar os dados através do SQL do relatório.
		ListResultSet rs = fb011dao.findDadosFb011sByRelatorioFeriasPagas(whereTrabalhador, whereCC, dataInicio, dataFim, ordenacao, eventoFerias, eventoAbono);
		/**
		 * Estrutura dos objeto de dados
		 */
        MultiKeyMap chaves = new MultiKeyMap("ab20codigo, ab20nome, ab83codigo, ab83nome, fb10pgi, fb10pgf, fb10pbi, fb10pbf, fb10dtferias, valorFerias, valorAbono");
		//Ler os resultados pelo rs e agrupar por chave no MultiKeyMap.
		if ((rs != null) && (rs.size() > 0)) {
			for (int i = 0; i < rs.size(); i++) {
				//Varíavel de controle da thread
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				// The key decides both grouping and final order. Ordering 0 uses worker code then
				// vacation date, 1 puts the worker name before the code, and any other value puts
				// ab20codigo first. Rows that share a key merge into one report line: worker code
				// 007 gives "007/" followed by the date as eight ddMMyyyy digits.
				String chave = (ordenacao == 0) ? rs.getString(i, "ab83codigo") + "/" + new SimpleDateFormat("ddMMyyyy").format(rs.getDate(i, "fb10dtferias"))
								: ((ordenacao == 1) ? rs.getString(i, "ab83nome") + "/" + rs.getString(i, "ab83codigo") + "/" + new SimpleDateFormat("ddMMyyyy").format(rs.getDate(i, "fb10dtferias"))
								: rs.getString(i, "ab20codigo") + "/" + rs.getString(i, "ab83codigo") + "/" + new SimpleDateFormat("ddMMyyyy").format(rs.getDate(i, "fb10dtferias")));
				// Type 0 is summed as vacation and type 1 as bonus. Any other type still
				// overwrites the descriptive columns but adds no amount.
				int tipo = rs.getInteger(i, "fb011tipo");
				//Recuperar o valor de férias ou de abono.
				Decimal valorPago = chaves.getValorDecimal(chave, (tipo == 0) ? "valorFerias" : "valorAbono");
				//Inicializar o valor do pagamento de férias ou de abono.
				if (valorPago == null) {
					// The first row of a key starts from zero, so the sum below has a base.
					valorPago = new Decimal(0);
				}
				//Preencher as colunas para a chave.
				chaves.put(chave, "ab20codigo", rs.getString(i, "ab20codigo"));
				// When several rows share a key, these columns keep the values of the last row
				// read.
				chaves.put(chave, "ab20nome", rs.getString(i, "ab20nome"));
				chaves.put(chave, "ab83codigo", rs.getString(i, "ab83codigo"));
				chaves.put(chave, "ab83nome", rs.getString(i, "ab83nome"));
				chaves.put(chave, "fb10pgi", rs.getDate(i, "fb10pgi"));
				chaves.put(chave, "fb10pgf", rs.getDate(i, "fb10pgf"));
				chaves.put(chave, "fb10pbi", rs.getDate(i, "fb10pbi"));
				chaves.put(chave, "fb10pbf", rs.getDate(i, "fb10pbf"));
				chaves.put(chave, "fb10dtferias", rs.getDate(i, "fb10dtferias"));
				//Acumular o valor de férias ou de abono.
				if (tipo == 0) {
					// The sum is stored back as the new total: two type-0 rows of 100 and 50 under
					// one key leave valorFerias at 150.
					chaves.put(chave, "valorFerias", valorPago.sum(rs.getDecimal(i, "fb011valor")));
				} else if (tipo == 1) {
					chaves.put(chave, "valorAbono", valorPago.sum(rs.getDecimal(i, "fb011valor")));
				}
			}
		}
		//Montar as linhas do relatório na ordem das chaves.
		MultiMap dados = new MultiMap("ab20codigo, ab20nome, ab83codigo, ab83nome, fb10pgi, fb10pgf, fb10pbi, fb10pbf, fb10dtferias, valorFerias, valorAbono, valorPago");
		int linha = 0;
		// The TreeSet compares keys as strings, so lines follow the key's character order rather
		// than date order, and the date part starts with the day.
		TreeSet chavesOrdenadas = new TreeSet();
		chavesOrdenadas.addAll(chaves.keySet());
        for (Object chave : chavesOrdenadas) {
			//Variável de controle da thread
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			// addRow() appends an empty row, and linha, advanced at the end of the loop, is its
			// index for the setValueAt calls.
			dados.addRow();
			dados.setValueAt(chaves.getValorString(chave, "ab20codigo"), linha, "ab20codigo");
			dados.setValueAt(chaves.getValorString(chave, "ab20nome"), linha, "ab20nome");
			dados.setValueAt(chaves.getValorString(chave, "ab83codigo"), linha, "ab83codigo");
			dados.setValueAt(chaves.getValorString(chave, "ab83nome"), linha, "ab83nome");
			dados.setValueAt(chaves.getValorDate(chave, "fb10pgi"), linha, "fb10pgi");
			dados.setValueAt(chaves.getValorDate(chave, "fb10pgf"), linha, "fb10pgf");
			dados.setValueAt(chaves.getValorDate(chave, "fb10pbi"), linha, "fb10pbi");
			dados.setValueAt(chaves.getValorDate(chave, "fb10pbf"), linha, "fb10pbf");
			dados.setValueAt(chaves.getValorDate(chave, "fb10dtferias"), linha, "fb10dtferias");
			dados.setValueAt(chaves.getValorDecimal(chave, "valorFerias"), linha, "valorFerias");
			dados.setValueAt(chaves.getValorDecimal(chave, "valorAbono"), linha, "valorAbono");
			// A key that never got a vacation or bonus row reads that amount as zero (getValorDecimal).
			dados.setValueAt(chaves.getValorDecimal(chave, "valorFerias").sum(chaves.getValorDecimal(chave, "valorAbono")), linha, "valorPago");
            linha++;
        }
		//Gera o dataset para impressão.
		MultiMapDataSet dataSet = new MultiMapDataSet(dados);
		// Ordering 2 selects the R2 layout, and 0, 1 or any other value uses R1.
		JasperReport relatorio = (ordenacao == 2) ? ReportUtils.getReport("SFP1012R2.jasper") : ReportUtils.getReport("SFP1012R1.jasper");
		//retornar impressão
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
    }
}
