/*
 * Builds the SGT6010R1 report of values for one DARF code within a date range, merging ed10 and
 * ed09 entries of the active company and of the companies that findEmpresasDaMatriz returns for
 * it. Each source's rows are summed under a text key chosen by tipoAgrupamento. Both sources share
 * one MultiKeyMap, so equal keys add together, and the sorted keys become report rows. Every loop
 * stops with ThreadCanceladaException once isCancelado is true.
 */
package sam.business.sgt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cas.Aa65DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed09DAO;
import sam.dao.sgt.Ed10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;

public class SGT6010BO extends ProcessoMultitec {

	private Aa65DAO aa65Dao = RootDAO.factory.getAa65DAO();

	private Ed09DAO ed09Dao = RootDAO.factory.getEd09DAO();

	private Ed10DAO ed10Dao = RootDAO.factory.getEd10DAO();

	public JasperPrint getDadosRelatorio(String codigoDarf,
			ParametrosWhere whereEnt, Date dataDe, Date dataAte,
			int tipoAgrupamento, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		// monta lista de empresas
		List empresas = new ArrayList();
		// The active company's id goes first, followed by its linked companies; this list of ids
		// filters both DAO queries.
		empresas.add(getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
		for (Aa65 emp : aa65Dao.findEmpresasDaMatriz(getVariaveisDoSistema()
				.getEmpresaAtiva().getAa65id())) {
			empresas.add(emp.getAa65id());
		}

		MultiKeyMap keyMap = new MultiKeyMap("nome, numero, codCR, valor");

		ListResultSet dados = ed10Dao.findLctosParamByDARF(codigoDarf,
				whereEnt, dataDe, dataAte, empresas);

		String chave = "";
		if (dados != null && dados.size() > 0) {
			for (int i = 0; i < dados.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				chave = "";
				// Mode 0 groups by aa80nome, aa80ni and codCR. Mode 1 also splits by ab15codigo
				// and ed10num. Any other value groups by codCR alone.
				if (tipoAgrupamento == 0) {
					chave = dados.getString(i, "aa80nome") + "/"
							+ dados.getString(i, "aa80ni") + "/"
							+ dados.getString(i, "codCR");
				} else if (tipoAgrupamento == 1) {
					chave = dados.getString(i, "aa80nome") + "/"
							+ dados.getString(i, "aa80ni") + "/"
							+ dados.getString(i, "ab15codigo") + "/"
							+ dados.getInteger(i, "ed10num") + "/"
							+ dados.getString(i, "codCR");
				} else {
					chave = dados.getString(i, "codCR");
				}
				keyMap.put(chave, "nome", dados.getString(i, "aa80nome"));
				// nome and numero keep whatever the last row for the key wrote, so under mode 0 a
				// key spanning several ed10num values shows only one of them.
				keyMap.put(chave, "numero", dados.getInteger(i, "ed10num"));
				keyMap.put(chave, "codCR", dados.getString(i, "codCR"));
				// Adds this row's ed101valor to the key's running valor. Three rows of 100, 50 and
				// 30 under one key leave valor with all three added in.
				keyMap.put(chave, "valor", keyMap.getValorDecimal(chave,
						"valor").sum(dados.getDecimal(i, "ed101valor")));
			}
		}

		ListResultSet dados2 = ed09Dao.findLctosParamByDARF(codigoDarf,
				whereEnt, dataDe, dataAte, empresas);

		if (dados2 != null && dados2.size() > 0) {
			for (int i = 0; i < dados2.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				chave = "";
				// Modes 0 and 1 both key ed09 rows by ab83nome, ab83cpf and codCR. Under any other
				// mode the key is codCR alone, so a code shared with ed10 rows merges both
				// sources' values into one row.
				if (tipoAgrupamento == 0 || tipoAgrupamento == 1) {
					chave = dados2.getString(i, "ab83nome") + "/"
							+ dados2.getString(i, "ab83cpf") + "/"
							+ dados2.getString(i, "codCR");
				} else {
					chave = dados2.getString(i, "codCR");
				}
				keyMap.put(chave, "nome", dados2.getString(i, "ab83nome"));
				// ed09 rows write 0 as numero, which also replaces an ed10 number when a key is
				// shared.
				keyMap.put(chave, "numero", 0);
				keyMap.put(chave, "codCR", dados2.getString(i, "codCR"));
				keyMap.put(chave, "valor", keyMap.getValorDecimal(chave,
						"valor").sum(dados2.getDecimal(i, "ed091valor")));
			}
		}

		MultiMap map = new MultiMap("nome, numero, codCR, valor, emissao");
		SortedSet<Object> keySetOrdenado = new TreeSet<Object>();

		// The keys are sorted as text, so under modes 0 and 1 rows come out by name first, and
		// otherwise by codCR.
		keySetOrdenado.addAll(keyMap.keySet());
		super.setMensagem("Ordenando dados do relatório");
		int i = 0;
		for (Object key : keySetOrdenado) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			map.addRow();
			map.setValueAt(keyMap.getValueAt(key, "nome"), i, "nome");
			map.setValueAt(keyMap.getValueAt(key, "numero"), i, "numero");
			map.setValueAt(keyMap.getValueAt(key, "codCR"), i, "codCR");
			map.setValueAt(keyMap.getValueAt(key, "valor"), i, "valor");
			// Every row carries tipoAgrupamento in emissao, so the grouping mode is present in the
			// report data on each row.
			map.setValueAt(tipoAgrupamento, i, "emissao");

			i++;
		}

		// preparacao dos dados
		MultiMapDataSet dataSet = new MultiMapDataSet(map);
		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils
				.getReport("SGT6010R1.jasper"), parametros,
				new MultitecDataSource(dataSet, getControleThread()));

		return jasperPrint;
	}

}
