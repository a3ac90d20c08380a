/*
 * Builds the monthly report of PIS and COFINS credits on fixed assets. getBens takes the month of
 * dtMes and picks the companies that SGT1510BO reports as having revenue that month. It then asks
 * SGT1520BO for two row sets, F120 (depreciation values) and F130 (asset values spread over
 * installments). Rows whose credit-basis code is not among the group-33 codes matching params are
 * dropped. The rest go into a map keyed by company and basis code, plus the asset description in
 * analytic mode, and the sorted keys become a flat table that fills one of two compiled Jasper
 * reports.
 */
package sam.business.sgt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab19;

/**
 * Fluxo do relatório PIS e COFINS sobre bens e direitos do ativo imobilizado
 */
public class SGT1531BO extends ProcessoMultitec {

	private Aa65DAO aa65Dao;

	private Ab19DAO ab19Dao;

	/**
	 * DAOs are fetched from the shared RootDAO factory once, when the process object is created.
	 */
	public SGT1531BO() {
		aa65Dao = RootDAO.factory.getAa65DAO();
		ab19Dao = RootDAO.factory.getAb19DAO();
	}

	/**
	 * analitico chooses one row per asset or one row per company and basis code with summed
	 * values; paramRel is handed to the report fill, and ThreadCanceladaException is thrown when
	 * the process is cancelled between rows.
	 */
	public JasperPrint getBens(
			Date dtMes,
			ParametrosWhere params,
			boolean analitico,
			Map<String, Object> paramRel
	) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		Calendar cal = new GregorianCalendar();
		cal.setTime(dtMes);
		// Calendar.MONTH is zero-based, so a date in March gives 2 and mes becomes 3.
		Integer mes = cal.get(Calendar.MONTH) + 1;
		Integer ano = cal.get(Calendar.YEAR);

		// The summing branches below read a column's current value for a key, add to it and put it
		// back, so this map holds the running totals per key.
		MultiKeyMap multiMap = new MultiKeyMap(
				"empresa"
				+ ", ab19codigo"
				+ ", ab19descr"
				+ ", bem"
				+ ", origem"
				+ ", bcPis, aliqPis, pis"
				+ ", bcCofins, aliqCofins, cofins"
		);

		// Only companies with revenue in the month are processed; each id is loaded through the
		// DAO so SGT1520BO receives full company objects.
		Set<Long> empresasIds = factory.getSGT1510BO().selecionarEmpresasComReceitas(dtMes);
		List<Aa65> empresas = new ArrayList<Aa65>();
		for (Long empresaId : empresasIds) {
			empresas.add(aa65Dao.get(empresaId, false));
		}

		// Group-33 codes restricted by the user's params; used below as a whitelist for each row's
		// credit basis.
		List<String> codigos = ab19Dao.findCodigoByGrupoBetweenCodigo(33, params);

		SGT1520BO sgt1520BO = factory.getSGT1520BO();

		// The columns read from each row are empresa, codBCCred, descricao, origem,
		// vlrDepreciacao, pPis and pCofins.
		MultiMap bensF120 = sgt1520BO.comporF120(true, empresas, mes, ano);
		if (bensF120 != null && bensF120.size() > 0) {
			for (int i = 0; i < bensF120.size(); i++) {

				if (isCancelado()) throw new ThreadCanceladaException();

				// Rows whose basis code has no group-33 record, or whose code is outside the
				// filtered list, are skipped.
				Ab19 oBcCredito = ab19Dao.findByUniqueKey(33, bensF120.getValorString(i, "codBCCred"));
				if (oBcCredito == null) {
					continue;
				}

				if (!codigos.contains(oBcCredito.getAb19codigo())) {
					continue;
				}

				Aa65 empresa = (Aa65) bensF120.getValueAt(i, "empresa");

				// Analytic keys add the description, e.g. "001/10/Torno", giving each asset its
				// own line; synthetic keys such as "001/10" merge all assets of that company and
				// basis.
				String key = (analitico
							  ? (empresa.getAa65codigo() + "/" + oBcCredito.getAb19codigo() + "/" + bensF120.getValorString(i, "descricao"))
							  : empresa.getAa65codigo() + "/" + oBcCredito.getAb19codigo()
							 );

				multiMap.put(key, "empresa", empresa.getAa65codigo() + " " + empresa.getAa65rs() + "  -  " + empresa.getAa65ni());
				multiMap.put(key, "ab19codigo", oBcCredito.getAb19codigo());
				multiMap.put(key, "ab19descr", oBcCredito.getAb19descr());

				if (analitico) {
					multiMap.put(key, "bem", bensF120.getValorString(i, "descricao"));
					// Origin 0 is shown as S, any other value as N.
					multiMap.put(key, "origem", bensF120.getValorInteger(i, "origem") == 0 ? "S" : "N");
					
					Decimal bcPis = bensF120.getValorDecimal(i, "vlrDepreciacao");
					multiMap.put(key, "bcPis", bcPis);
					
					Decimal aliqPis = bensF120.getValorDecimal(i, "pPis");
					multiMap.put(key, "aliqPis", aliqPis);
					// Tax is base times rate over 100, rounded to two places: a base of 1000.00 at
					// 1.65 gives 16.50 PIS, and at 7.60 it gives 76.00 COFINS.
					multiMap.put(key, "pis", 
							bcPis.multiply(aliqPis).divide(100d, Scale.ROUND_2)
						);
					
					// The same depreciation value is the base for both taxes.
					multiMap.put(key, "bcCofins", bcPis);
					
					Decimal aliqCofins = bensF120.getValorDecimal(i, "pCofins");
					multiMap.put(key, "aliqCofins", aliqCofins);
					multiMap.put(key, "cofins", 
							bcPis.multiply(aliqCofins).divide(100d, Scale.ROUND_2)
						);
					
				} else {

					Decimal bc = bensF120.getValorDecimal(i, "vlrDepreciacao");
					// Synthetic mode adds each row's base to what the key already holds; each
					// row's tax is rounded before it is added, so the totals are sums of rounded
					// amounts.
					multiMap.put(key, "bcPis", multiMap.getValorDecimal(key, "bcPis").sum(bc));
					
					Decimal aliqPis = bensF120.getValorDecimal(i, "pPis");
					// The rate is overwritten, so the line shows the rate of the last row merged
					// into the key.
					multiMap.put(key, "aliqPis", aliqPis);
					multiMap.put(key, "pis", 
							multiMap.getValorDecimal(key, "pis").sum(
									bc.multiply(aliqPis).divide(100d, Scale.ROUND_2)
							)
						);
					
					multiMap.put(key, "bcCofins", multiMap.getValorDecimal(key, "bcCofins").sum(bc));

					Decimal aliqCofins = bensF120.getValorDecimal(i, "pCofins");
					multiMap.put(key, "aliqCofins", aliqCofins);
					multiMap.put(key, "cofins", 
							multiMap.getValorDecimal(key, "cofins").sum(
									bc.multiply(aliqCofins).divide(100d, Scale.ROUND_2)
							)
						);
				}
			}
		}
		// F130 rows go into the same map with the same key scheme, so in synthetic mode their
		// amounts add to the F120 totals for that company and basis.
		MultiMap benf130 = sgt1520BO.comporF130(true, empresas, mes, ano);
		if (benf130 != null && benf130.size() > 0) {
			for (int i = 0; i < benf130.size(); i++) {

				if (super.isCancelado()) throw new ThreadCanceladaException();

				Ab19 oBcCredito = ab19Dao.findByUniqueKey(33, benf130.getValorString(i, "codBCCred"));
				if (oBcCredito == null) {
					continue;
				}

				if (!codigos.contains(oBcCredito.getAb19codigo())) {
					continue;
				}

				Aa65 empresa = (Aa65) benf130.getValueAt(i, "empresa");

				String key2 = (analitico
							   ? (empresa.getAa65codigo() + "/" + oBcCredito.getAb19codigo() + "/" + benf130.getValorString(i, "descricao"))
							   : empresa.getAa65codigo() + "/" + oBcCredito.getAb19codigo()
							  );

				multiMap.put(key2, "empresa", empresa.getAa65codigo() + " " + empresa.getAa65rs() + "  -  " + empresa.getAa65ni());
				multiMap.put(key2, "ab19codigo", oBcCredito.getAb19codigo());
				multiMap.put(key2, "ab19descr", oBcCredito.getAb19descr());

				Integer numParc = benf130.getValorInteger(i, "numParc");
				// The month's share is the asset value divided by the installment count, rounded
				// to two places: 1200.00 over 12 gives 100.00, which at 1.65 yields 1.65 PIS.
				Decimal parcela = benf130.getValorDecimal(i, "valor").divide(numParc.intValue(), Scale.ROUND_2);
				
				if (analitico) {

					multiMap.put(key2, "bem", benf130.getValorString(i, "descricao"));
					multiMap.put(key2, "origem", benf130.getValorInteger(i, "origem") == 0 ? "S" : "N");

					multiMap.put(key2, "bcPis", parcela);
					
					Decimal aliqPis = benf130.getValorDecimal(i, "pPis");
					multiMap.put(key2, "aliqPis", aliqPis);
					multiMap.put(key2, "pis", 
							parcela.multiply(aliqPis).divide(100d, Scale.ROUND_2)
						);
					
					multiMap.put(key2, "bcCofins", parcela);					

					Decimal aliqCofins = benf130.getValorDecimal(i, "pCofins");
					multiMap.put(key2, "aliqCofins", aliqCofins);
					multiMap.put(key2, "cofins", 
							parcela.multiply(aliqCofins).divide(100d, Scale.ROUND_2)
						);
				} else {

					multiMap.put(key2, "bcPis", multiMap.getValorDecimal(key2, "bcPis").sum(parcela));
					
					Decimal aliqPis = benf130.getValorDecimal(i, "pPis");
					multiMap.put(key2, "aliqPis", aliqPis);
					multiMap.put(key2, "pis", 
							multiMap.getValorDecimal(key2, "pis").sum(
									parcela.multiply(aliqPis).divide(100d, Scale.ROUND_2)
							)
						);
					
					multiMap.put(key2, "bcCofins", multiMap.getValorDecimal(key2, "bcCofins").sum(parcela));

					Decimal aliqCofins = benf130.getValorDecimal(i, "pCofins");
					multiMap.put(key2, "aliqCofins", aliqCofins);
					multiMap.put(key2, "cofins", 
							multiMap.getValorDecimal(key2, "cofins").sum(
									parcela.multiply(aliqCofins).divide(100d, Scale.ROUND_2)
							)
						);
				}
			}
		}

		MultiMap ordenado = new MultiMap(
				"empresa"
				+ ", ab19codigo"
				+ ", ab19descr"
				+ ", bem"
				+ ", origem"
				+ ", bcPis, aliqPis, pis"
				+ ", bcCofins, aliqCofins, cofins"
		);

		// TreeSet orders the string keys lexicographically, so lines come out by company code,
		// then basis code, then description.
		TreeSet<Object> keys = new TreeSet<>();
		keys.addAll(multiMap.keySet());
		super.setMensagem("Ordenando dados do relatório");
		int r = 0;
		for (Object key : keys) {

			if(isCancelado()) throw new ThreadCanceladaException();

			// r is the index of the row just added; addRow and r++ must stay paired so every
			// setValueAt writes to the new row.
			ordenado.addRow();
			ordenado.setValueAt(multiMap.getValorString(key, "empresa"), r, "empresa");
			ordenado.setValueAt(multiMap.getValorString(key, "ab19codigo"), r, "ab19codigo");
			ordenado.setValueAt(multiMap.getValorString(key, "ab19descr"), r, "ab19descr");
			ordenado.setValueAt(multiMap.getValorString(key, "bem"), r, "bem");
			ordenado.setValueAt(multiMap.getValorString(key, "origem"), r, "origem");

			ordenado.setValueAt(multiMap.getValorDecimal(key, "bcPis"), r, "bcPis");
			ordenado.setValueAt(multiMap.getValorDecimal(key, "aliqPis"), r, "aliqPis");
			ordenado.setValueAt(multiMap.getValorDecimal(key, "pis"), r, "pis");

			ordenado.setValueAt(multiMap.getValorDecimal(key, "bcCofins"), r, "bcCofins");
			ordenado.setValueAt(multiMap.getValorDecimal(key, "aliqCofins"), r, "aliqCofins");
			ordenado.setValueAt(multiMap.getValorDecimal(key, "cofins"), r, "cofins");
			r++;
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(ordenado);
		MultitecDataSource mds = new MultitecDataSource(dataSet, getControleThread());

		// Analytic mode fills SGT1531R1 and synthetic mode SGT1531R2, from a data source that also
		// carries the thread control.
		JasperReport jasper = ReportUtils.getReport(analitico ? "SGT1531R1.jasper" : "SGT1531R2.jasper");
		return ReportUtils.fillReport(jasper, paramRel, mds);
	}
}
