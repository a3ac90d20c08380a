/*
 * Builds a per-customer sales activity report. For each selected representative, plus an optional
 * blank one, it queries that representative's customers and fetches their sales total and count in
 * the last-sale window. From those it derives days without sales, average value per sale and
 * average sales per month. Rows are collected in a MultiKeyMap under a composite text key, then
 * copied into a MultiMap in sorted key order. That MultiMap fills one of three Jasper layouts,
 * chosen by quebraDadosPor. Every loop checks for cancellation and stops with
 * ThreadCanceladaException.
 */
package sam.business.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa80;
import cadastro.Ab80;

public class SRF8503BO extends ProcessoMultitec {

	/**
	 * The DAOs are taken from the RootDAO factory when the object is built and are shared by every
	 * call to getDadosRelatorio.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	/**
	 * quebraDadosPor selects both the key prefix and the layout: 1 groups by representative code,
	 * 2 by state and city, and any other value adds no prefix. listarNomePontoVenda chooses
	 * whether the customer code or the name ends the key.
	 */
	public JasperPrint getDadosRelatorio(boolean imprimirDocumentosDetalhes, Date dtUltVdaIni, Date dtUltVdaFim, Date dtCadCliIni, Date dtCadCliFim, boolean considerarRepNA,
										 ParametrosWhere cliente, ParametrosWhere regiao, ParametrosWhere representantes, ParametrosWhere doc,
										 ParametrosWhere segmento, ParametrosWhere codCliente, ParametrosWhere nomeCliente, ParametrosWhere email,
										 boolean listarNomePontoVenda, int quebraDadosPor, boolean novaPaginaPorRepresentante, Integer tipoEntrada, Map<String, Object> parameters)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		// The run stops with ValidacaoException before any query when the CAS parameter
		// CAMPOTOTALGERAL has no value.
		if (ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS") == null) {
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
		}
		// These column names must match the ones written with mkm.put below and the ones declared
		// in the MultiMap that is built from it.
		MultiKeyMap mkm = new MultiKeyMap(
				"repCod, repNa, ab80codigo, aa80na, aa601nome, aa60uf, ab80cpvda, ab80cuvda, aa80email, aa80ddd, aa80fone, ab80id, ab80di, diasSemVenda, valorVendaPeriodo, qtdeVendasPeriodo, valorPorVenda, vendaPorMes");
		List entList = ab80Dao.findRepresentantes(representantes);
		List<Ab80> tmpList = new ArrayList<Ab80>();
		tmpList.addAll(entList);
		// The placeholder has a null id, an empty code and an empty name. Its customer query
		// therefore gets a null representative id, and its rows show empty repCod and repNa.
		if (considerarRepNA) {
			Ab80 nullEnt = new Ab80();
			nullEnt.setAb80id(null);
			nullEnt.setAb80codigo("");
			Aa80 p = new Aa80();
			p.setAa80na("");
			nullEnt.setAa80(p);
			tmpList.add(nullEnt);
		}
		// linha is the MultiMap row index. It advances only in the copy loop, once per addRow.
		int linha = 0;
		for( Ab80 ent : tmpList ) {
			// Se processo foi cancelado dispara uma exceção
			if (isCancelado())
				throw new ThreadCanceladaException();
			// Pesquisa os clientes dos representantes no período
			ListResultSet lrs = ab80Dao.findClientesByUltVdaAndRepresentantes
				(dtUltVdaIni, dtUltVdaFim, dtCadCliIni, dtCadCliFim, cliente, regiao, segmento, codCliente, nomeCliente, ent.getAb80id(), email);
			for( int i = 0; i < lrs.size(); i++ ) {
				// Se processo foi cancelado dispara uma exceção
				if (isCancelado())
					throw new ThreadCanceladaException();
				setMensagem("Compondo dados do relatório para a entidade " + lrs.getString(i, "ab80codigo"));
				// Chave principal
				String key = "";
				// With quebraDadosPor 1, representative R1 and customer code C9
				// (listarNomePontoVenda true), the key is "R1/C9". With 2 it becomes "UF/city/C9".
				if (quebraDadosPor == 1) {
					key += (ent.getAb80codigo() + "/");
				}
				else if (quebraDadosPor == 2) {
					key += (lrs.getString(i, "aa60uf") + "/" + lrs.getString(i, "aa601nome") + "/");
				}
				// The key also fixes the row order, because the keys are later sorted as strings
				// in a TreeSet.
				key += (listarNomePontoVenda ? lrs.getString(i, "ab80codigo") : lrs.getString(i, "aa80na")); 
				mkm.put(key, "repCod", ent.getAb80codigo());
				mkm.put(key, "repNa", ent.getAa80().getAa80na());
				mkm.put(key, "ab80codigo", lrs.getString(i, "ab80codigo"));
				mkm.put(key, "aa80na", lrs.getString(i, "aa80na"));
				mkm.put(key, "aa601nome", lrs.getString(i, "aa601nome"));
				mkm.put(key, "aa60uf", lrs.getString(i, "aa60uf"));
				mkm.put(key, "ab80cpvda", lrs.getDate(i, "ab80cpvda"));
				mkm.put(key, "ab80cuvda", lrs.getDate(i, "ab80cuvda"));
				mkm.put(key, "aa80email", lrs.getString(i, "aa80email"));
				mkm.put(key, "aa80ddd", lrs.getString(i, "aa80ddd"));
				mkm.put(key, "aa80fone", lrs.getString(i, "aa80fone"));
				// The customer's own id, kept so that its sales documents can be looked up below.
				Long ab80id = lrs.getLong(i, "ab80id");
				mkm.put(key, "ab80id", ab80id);
				mkm.put(key, "ab80di", lrs.getDate(i, "ab80di"));
				Date ultDta = lrs.getDate(i, "ab80cuvda");
				// Alimenta a qtde de dias sem vendas se possuir ultima venda
				if (ultDta != null) {
					// When the customer has a last-sale date, the value is one more than the day
					// difference dateDif returns between that date and now. With no last sale it
					// is 0.
					mkm.put(key, "diasSemVenda", MetodosDiversos.dateDif(ultDta, new Date(), MetodosDiversos.TipoData.DIAS) + 1);
				}
				else {
					mkm.put(key, "diasSemVenda", 0);
				}
				Decimal totalGeral = new Decimal(0);
				Integer qtdeTotalDocs = 0;
				ListResultSet lrsDoc = ea01Dao.findValorTotalDocumentosVendaByEntidadeBetweenData(imprimirDocumentosDetalhes, ab80id, dtUltVdaIni, dtUltVdaFim, doc, tipoEntrada);
				// When the document query returns nothing, the total and the count stay at 0, and
				// both averages below then stay at 0.
				if (lrsDoc != null && lrsDoc.size() > 0) {
					totalGeral = lrsDoc.getDecimal(0, "totalGeral");
					qtdeTotalDocs = lrsDoc.getInteger(0, "qtdeVendas");
				}
				mkm.put(key, "valorVendaPeriodo", totalGeral);
				mkm.put(key, "qtdeVendasPeriodo", qtdeTotalDocs);
				// Alimenta valor médio por venda
				Decimal valorPorVendaPeriodo = new Decimal(0); // Valor médio por venda
				// The count is checked to avoid dividing by zero. For example, 1500.00 over 4
				// sales gives 375.00, kept at 2 decimal places.
				if (qtdeTotalDocs.compareTo(0) > 0) {
					valorPorVendaPeriodo = totalGeral.divide(new Decimal(qtdeTotalDocs), Scale.ROUND_2);
				}
				mkm.put(key, "valorPorVenda", valorPorVendaPeriodo);
				// Alimenta venda por mes
				Decimal vendaPorMesPeriodo = new Decimal(0);
				// The month count comes from the filter dates, so it is the same for every
				// customer. When it is 0 or less, vendaPorMes stays 0. For example, 6 sales over 3
				// months gives 2.00.
				long meses = MetodosDiversos.dateDif(dtUltVdaIni, dtUltVdaFim, MetodosDiversos.TipoData.MESES);
				if (meses > 0) {
					vendaPorMesPeriodo = new Decimal(qtdeTotalDocs).divide(new Decimal(meses), Scale.ROUND_2);
				}
				mkm.put(key, "vendaPorMes", vendaPorMesPeriodo); // Quantidade média de vendas por mês (qtde de vendas / meses do período)
			}
		}

		// Inicializa chaves ordenadas
		TreeSet tsChaves = new TreeSet();
		// The TreeSet orders the keys naturally, so rows that share a representative prefix, or a
		// state and city prefix, end up next to each other.
		tsChaves.addAll(mkm.keySet());

		// Gera a multimap a partir do multikeyMap, na ordem das chaves
		MultiMap mm = new MultiMap("repCod, repNa, ab80codigo, aa80na, aa601nome, aa60uf, ab80cpvda, ab80cuvda, aa80email, aa80ddd, aa80fone, ab80id, ab80di, diasSemVenda, valorVendaPeriodo, qtdeVendasPeriodo, valorPorVenda, vendaPorMes");
		for (Object obj : tsChaves) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			// Each key gets a new row, and every column is written at index linha, which must
			// equal the number of rows added before it.
			mm.addRow();
			mm.setValueAt(mkm.getValorString(obj, "repCod"), linha, "repCod");
			mm.setValueAt(mkm.getValorString(obj, "repNa"), linha, "repNa");
			mm.setValueAt(mkm.getValorString(obj, "ab80codigo"), linha, "ab80codigo");
			mm.setValueAt(mkm.getValorString(obj, "aa80na"), linha, "aa80na");
			mm.setValueAt(mkm.getValorString(obj, "aa601nome"), linha, "aa601nome");
			mm.setValueAt(mkm.getValorString(obj, "aa60uf"), linha, "aa60uf");
			mm.setValueAt(mkm.getValorDate(obj, "ab80cpvda"), linha, "ab80cpvda");
			mm.setValueAt(mkm.getValorDate(obj, "ab80cuvda"), linha, "ab80cuvda");
			mm.setValueAt(mkm.getValorString(obj, "aa80email"), linha, "aa80email");
			mm.setValueAt(mkm.getValorString(obj, "aa80ddd"), linha, "aa80ddd");
			mm.setValueAt(mkm.getValorString(obj, "aa80fone"), linha, "aa80fone");
			mm.setValueAt(mkm.getValorLong(obj, "ab80id"), linha, "ab80id");
			mm.setValueAt(mkm.getValorDate(obj, "ab80di"), linha, "ab80di");
			mm.setValueAt(mkm.getValorInteger(obj, "diasSemVenda"), linha, "diasSemVenda");
			mm.setValueAt(mkm.getValorDecimal(obj, "valorVendaPeriodo"), linha, "valorVendaPeriodo");
			mm.setValueAt(mkm.getValorInteger(obj, "qtdeVendasPeriodo"), linha, "qtdeVendasPeriodo");
			mm.setValueAt(mkm.getValorDecimal(obj, "valorPorVenda"), linha, "valorPorVenda");
			mm.setValueAt(mkm.getValorDecimal(obj, "vendaPorMes"), linha, "vendaPorMes");
			linha++;
		}
		MultiMapDataSet ds = new MultiMapDataSet(mm);
		// Layout R1 is used for representative grouping, R3 for state and city grouping, and R2
		// otherwise.
		JasperReport jr = ReportUtils.getReport(quebraDadosPor == 1 ? "SRF8503R1.jasper" : quebraDadosPor == 2 ? "SRF8503R3.jasper" : "SRF8503R2.jasper");
		// Configura quebra de página
		if (novaPaginaPorRepresentante && jr.getGroups() != null && jr.getGroups().length >= 0) {
			String nomeGroup = "representante";
			// Only groups whose name equals "representante", ignoring case, are set to start a new
			// page. Other groups are left unchanged.
			for (int gi = 0; gi < jr.getGroups().length; gi++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				if (jr.getGroups()[gi].getName().equalsIgnoreCase(nomeGroup)) {
					jr.getGroups()[gi].setStartNewPage(true);
				}
			}
		}
		// The data source is handed the thread control, so the fill step can also react to
		// cancellation.
		return ReportUtils.fillReport(jr, parameters, new MultitecDataSource(ds, getControleThread()));
	}
}
