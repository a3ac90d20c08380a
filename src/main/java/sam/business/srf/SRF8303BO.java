/*
 * Builds the SRF8303R1 Jasper report, which sets quantities and values from Ea20DAO beside those
 * from Ea01DAO document lines, for each representative, item and month, with their difference and
 * percentage. getDadosRelatorio sums both sources into one MultiKeyMap keyed by
 * code/mps/item/year/month, so projections and sales with matching parts share a row. It then
 * fills one MultiMap row per key in string order. Representative code and name are stored in the
 * ab80codigo and aa80na columns. It can make the report's representante group start new pages, and
 * every loop checks isCancelado.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.business.scv.Ea01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import cadastro.Ab50;
import cadastro.Ab80;

public class SRF8303BO extends ProcessoMultitec {
	/**
	 * DAO for the document lines read in the second pass.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	/**
	 * DAO for the period rows read in the first pass.
	 */
	private Ea20DAO ea20Dao = RootDAO.factory.getEa20DAO();

	/**
	 * whereRepresentante filters both queries, while whereEntity filters only the sales query.
	 * itemUnico and entityUnica act only on the second pass, filing every sale under that one item
	 * or code.
	 */
	public JasperPrint getDadosRelatorio(Ab50 itemUnico, Ab80 entityUnica, int operacaoQtde, int operacaoVlr, Date mesAnoDe, Date mesAnoAte, Integer[] tiposItem, ParametrosWhere whereItem, ParametrosWhere whereRepresentante, ParametrosWhere whereEntity, boolean flagEmissao, ParametrosWhere whereFiltro3, boolean quebrarPorRepresentante, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		// The range is widened to whole months. dataDe goes to day 1 and dataAte to its month's
		// last day, so the queries run from the start of mesAnoDe's month to the end of
		// mesAnoAte's.
		Calendar dataDe = new GregorianCalendar();
		dataDe.setTime(mesAnoDe);
		dataDe.set(Calendar.DAY_OF_MONTH, 1);
		Calendar dataAte = new GregorianCalendar();
		dataAte.setTime(mesAnoAte);
		dataAte.set(Calendar.DAY_OF_MONTH, dataAte.getActualMaximum(Calendar.DAY_OF_MONTH));
		Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();
		// chave: codigo/ab50mps/ab50codigo/ano/mes
		MultiKeyMap acumulado = new MultiKeyMap("key, ab80codigo, aa80na, ab50mps, ab50codigo, aa50descr, ab50umu, mes, ano, qtdeProj, qtdeVda, vlrVda, vlrProj");
		// Calendar.MONTH counts from 0, hence the +1. This query gets no whereEntity, and its
		// ab80codigo becomes the key code, so sales merge with these rows only when their
		// rep0codigo equals that code.
		ListResultSet dadosProjetados = ea20Dao.findByPeriodoAndItensAndRepresentantes(dataDe.get(Calendar.YEAR), dataDe.get(Calendar.MONTH) + 1, dataAte.get(Calendar.YEAR), dataAte.get(Calendar.MONTH) + 1, tiposItem, whereItem, whereRepresentante, whereFiltro3);
		for (int idx = 0; idx < dadosProjetados.size(); idx++) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			String codigoEntidade = dadosProjetados.getString(idx, "ab80codigo");
			String chaveItem = dadosProjetados.getInteger(idx, "ab50mps") + "/" + dadosProjetados.getString(idx, "ab50codigo");
			// The month is set to width 2 with ajustarCampo, so that 02 sorts before 10 in the
			// TreeSet below.
			String chave = codigoEntidade + "/" + chaveItem + "/" + dadosProjetados.getInteger(idx, "ea20ano") + "/" + StringUtils.ajustarCampo(dadosProjetados.getInteger(idx, "ea20mes"), 2);
			acumulado.put(chave, "key", chave);
			acumulado.put(chave, "ab80codigo", dadosProjetados.getString(idx, "ab80codigo"));
			acumulado.put(chave, "aa80na", dadosProjetados.getString(idx, "aa80na"));
			// mps 0 shows as M, 1 as P, and any other value as S.
			acumulado.put(chave, "ab50mps", dadosProjetados.getInteger(idx, "ab50mps") == 0 ? "M" : (dadosProjetados.getInteger(idx, "ab50mps") == 1 ? "P" : "S"));
			acumulado.put(chave, "ab50codigo", dadosProjetados.getString(idx, "ab50codigo"));
			acumulado.put(chave, "aa50descr", dadosProjetados.getString(idx, "aa50descr"));
			acumulado.put(chave, "ab50umu", dadosProjetados.getString(idx, "ab50umu"));
			acumulado.put(chave, "mes", dadosProjetados.getInteger(idx, "ea20mes"));
			acumulado.put(chave, "ano", dadosProjetados.getInteger(idx, "ea20ano"));
			// Rows sharing a key add their quantities and values, while the descriptive fields are
			// only rewritten.
			acumulado.put(chave, "qtdeProj", acumulado.getValorDecimal(chave, "qtdeProj").sum(dadosProjetados.getDecimal(idx, "ea20qt")));
			acumulado.put(chave, "vlrProj", acumulado.getValorDecimal(chave, "vlrProj").sum(dadosProjetados.getDecimal(idx, "ea20valor")));
		}
		// These filters are reset only after the projections are read. Sales then take all item
		// types {0,1,2} and no item or entity filter, and are keyed under the single item or
		// entity below.
		if (itemUnico != null) {
			whereItem = new ParametrosWhere();
			tiposItem = new Integer[]{0, 1, 2};
		}
		if (entityUnica != null) {
			whereEntity = new ParametrosWhere();
		}
		// flagEmissao picks which pair of codes is passed to the sales query, 3 and 2 when set, 1
		// and 1 otherwise. whereRepresentante is joined to whereEntity, so the sales keep to the
		// representatives of the projections.
		ParametrosWhere whereVendas = new ParametrosWhere();
		// The two filters are combined after the reset above, so when entityUnica is set only
		// whereRepresentante still narrows the sales.
		whereVendas.addWhere("AND", whereEntity);
		whereVendas.addWhere("AND", whereRepresentante);
		ListResultSet dadosVendidos = ea01Dao.findItensDocByOperTipoEmisItemRepresentante(flagEmissao ? 3 : 1, flagEmissao ? 2 : 1, dataDe.getTime(), dataAte.getTime(), operacaoQtde, operacaoVlr, tiposItem, whereItem, whereVendas, whereFiltro3);
		for (int idx = 0; idx < dadosVendidos.size(); idx++) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			String codigoEntidade = null;
			if (entityUnica == null) {
				// rep0codigo fills the code part of the key, so sales group by representative.
				// With entityUnica, every line goes under that entity's code instead.
				codigoEntidade = dadosVendidos.getString(idx, "rep0codigo");
			} else {
				codigoEntidade = entityUnica.getAb80codigo();
			}
			String chaveItem = null;
			if (itemUnico == null) {
				chaveItem = dadosVendidos.getInteger(idx, "ab50mps") + "/" + dadosVendidos.getString(idx, "ab50codigo");
			} else {
				chaveItem = itemUnico.getAb50mps() + "/" + itemUnico.getAb50codigo();
			}
			// The key layout matches the first pass, so a sale lands on the projected entry for
			// the same code, item and month.
			String chave = codigoEntidade + "/" + chaveItem + "/" + dadosVendidos.getInteger(idx, "ano") + "/" + StringUtils.ajustarCampo(dadosVendidos.getInteger(idx, "mes"), 2);
			acumulado.put(chave, "key", chave);
			if (entityUnica == null) {
				// The representative's name goes into the aa80na column, the same place where the
				// projections put their name.
				acumulado.put(chave, "ab80codigo", dadosVendidos.getString(idx, "rep0codigo"));
				acumulado.put(chave, "aa80na", dadosVendidos.getString(idx, "rep0na"));
			} else {
				acumulado.put(chave, "ab80codigo", entityUnica.getAb80codigo());
				acumulado.put(chave, "aa80na", entityUnica.getAa80().getAa80na());
			}
			if (itemUnico == null) {
				acumulado.put(chave, "ab50mps", dadosVendidos.getInteger(idx, "ab50mps") == 0 ? "M" : (dadosVendidos.getInteger(idx, "ab50mps") == 1 ? "P" : "S"));
				acumulado.put(chave, "ab50codigo", dadosVendidos.getString(idx, "ab50codigo"));
				acumulado.put(chave, "aa50descr", dadosVendidos.getString(idx, "aa50descr"));
				acumulado.put(chave, "ab50umu", dadosVendidos.getString(idx, "ab50umu"));
			} else {
				acumulado.put(chave, "ab50mps", itemUnico.getAb50mps() == 0 ? "M" : (itemUnico.getAb50mps() == 1 ? "P" : "S"));
				acumulado.put(chave, "ab50codigo", itemUnico.getAb50codigo());
				acumulado.put(chave, "aa50descr", itemUnico.getAa50().getAa50descr());
				acumulado.put(chave, "ab50umu", itemUnico.getAb50umu());
			}
			acumulado.put(chave, "mes", dadosVendidos.getInteger(idx, "mes"));
			acumulado.put(chave, "ano", dadosVendidos.getInteger(idx, "ano"));
			// Value and quantity come from Ea01BO.obterSdoDoItemDevolvido on the line's ea011id,
			// called once with operacaoVlr and once with operacaoQtde.
			Decimal vlrVdaSdo = ea01Bo.obterSdoDoItemDevolvido(dadosVendidos.getLong(idx, "ea011id"), operacaoVlr);
			Decimal qtdeVdaSdo = ea01Bo.obterSdoDoItemDevolvido(dadosVendidos.getLong(idx, "ea011id"), operacaoQtde);
			acumulado.put(chave, "qtdeVda", acumulado.getValorDecimal(chave, "qtdeVda").sum(qtdeVdaSdo));
			acumulado.put(chave, "vlrVda", acumulado.getValorDecimal(chave, "vlrVda").sum(vlrVdaSdo));
		}
		// These are the columns SRF8303R1.jasper reads. A key with only projections or only sales
		// still yields a row.
		MultiMap linhas = new MultiMap("ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, mesAno, qtdeProj, qtdeVda, qtdeDesvio, qtdeTx, vlrVda, vlrProj, vlrDesvio, vlrTx");
		super.setMensagem("Ordenando dados do relatório");
		// Natural String order: by code, then mps digit, item code, year and padded month.
		TreeSet<String> ordenados = new TreeSet<String>();
		ordenados.addAll((java.util.Set) acumulado.keySet());
		// One Calendar serves every row. Only day, month and year change, so the time of day stays
		// at the moment of creation.
		Calendar mesAno = new GregorianCalendar();
		// dia 1 evita que meses curtos avancem para o mes seguinte
		mesAno.set(Calendar.DAY_OF_MONTH, 1);
		int idx = 0;
		for (String chave:ordenados) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			linhas.addRow();
			int linha = linhas.size() - 1;
			linhas.setValueAt(acumulado.getValorString(chave, "ab80codigo"), linha, "ab80codigo");
			linhas.setValueAt(acumulado.getValorString(chave, "aa80na"), linha, "aa80na");
			linhas.setValueAt(acumulado.getValorString(chave, "ab50mps"), linha, "mps");
			linhas.setValueAt(acumulado.getValorString(chave, "ab50codigo"), linha, "ab50codigo");
			linhas.setValueAt(acumulado.getValorString(chave, "aa50descr"), linha, "aa50descr");
			linhas.setValueAt(acumulado.getValorString(chave, "ab50umu"), linha, "ab50umu");
			mesAno.set(Calendar.MONTH, acumulado.getValorInteger(chave, "mes") - 1);
			mesAno.set(Calendar.YEAR, acumulado.getValorInteger(chave, "ano"));
			linhas.setValueAt(mesAno.getTime(), linha, "mesAno");
			Decimal qtdeProj = acumulado.getValorDecimal(chave, "qtdeProj");
			Decimal qtdeVda = acumulado.getValorDecimal(chave, "qtdeVda");
			linhas.setValueAt(qtdeProj, linha, "qtdeProj");
			linhas.setValueAt(qtdeVda, linha, "qtdeVda");
			// Deviation is sold minus projected: 80 sold against 100 projected gives -20, with a
			// rate near 80.
			linhas.setValueAt(qtdeVda.subtract(qtdeProj), linha, "qtdeDesvio");
			// 0 stays when the projection is zero, which avoids dividing by it for keys that have
			// sales only.
			linhas.setValueAt(new Decimal(0), linha, "qtdeTx");
			if (!qtdeProj.equals(0d)) {
				// Both rates in this method divide at Scale.ROUND_2 before multiplying by 100, so
				// the percentage carries only the precision of that division.
				linhas.setValueAt(qtdeVda.divide(qtdeProj, Scale.ROUND_2).multiply(100.0), linha, "qtdeTx");
			}
			Decimal vlrProj = acumulado.getValorDecimal(chave, "vlrProj");
			Decimal vlrVda = acumulado.getValorDecimal(chave, "vlrVda");
			linhas.setValueAt(vlrProj, linha, "vlrProj");
			linhas.setValueAt(vlrVda, linha, "vlrVda");
			linhas.setValueAt(vlrVda.subtract(vlrProj), linha, "vlrDesvio");
			linhas.setValueAt(new Decimal(0), linha, "vlrTx");
			if (!vlrProj.equals(0d)) {
				linhas.setValueAt(vlrVda.divide(vlrProj, Scale.ROUND_2).multiply(100.0), linha, "vlrTx");
			}
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(linhas);
		// The report is loaded on its own so that its groups can be changed before filling.
		JasperReport report = ReportUtils.getReport("SRF8303R1.jasper");
		// This applies only when quebrarPorRepresentante is set and the report has a groups array.
		// Each group named representante, in any letter case, gets startNewPage, so every break of
		// that group opens a new page.
		if (quebrarPorRepresentante && (report.getGroups() != null) && (report.getGroups().length >= 0)) {
			String grupoRepresentante = "representante";
			for (int indiceGrupo = 0; indiceGrupo < report.getGroups().length; indiceGrupo++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				if (report.getGroups()[indiceGrupo].getName().equalsIgnoreCase(grupoRepresentante)) {
					report.getGroups()[indiceGrupo].setStartNewPage(true);
				}
			}
		}
		// The rows are filled into the report together with this process's getControleThread().
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
}
