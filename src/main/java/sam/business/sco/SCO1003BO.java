/*
 * Builds a budget-versus-actual report from the budgets that match a period and cost-center
 * filter. For each budget, the budgeted values of its natures are summed into one keyed map, and
 * committed and realized amounts are added from credit and debit queries. After all budgets are
 * processed, a second pass derives the balance, available and percentage columns for every key.
 * The rows are then copied in sorted key order into a MultiMap that feeds the compiled report
 * SCO1003R1.jasper. The same key format must be built by the main method and by
 * comporMapPrincipalNat so that budget values and movements land in one row.
 */
package sam.business.sco;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da1111DAO;
import sam.dao.sco.Dd0111DAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd01DAO;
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
import cadastro.Ab20;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;

/**
 * Uses setMensagem and getControleThread inherited from ProcessoMultitec to report progress and to
 * pass thread control to the report data source.
 */
public class SCO1003BO extends ProcessoMultitec {

	/**
	 * The DAOs are fetched once per instance from the shared RootDAO factory and reused for every
	 * budget in a run.
	 */
	private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
	private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();
	private Dd0111DAO dd0111Dao = RootDAO.factory.getDd0111DAO();
	private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();
	private Da1111DAO da1111Dao = RootDAO.factory.getDa1111DAO();
	
	/**
	 * A tipo of 1 keys rows by nature, cost center and budget start; any other non-zero tipo keys
	 * by nature and start only, merging cost centers. A tipo of 0, or no budgets in the period,
	 * ends with a ValidacaoException before the report is built.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(Date dataInicial, Date dataFinal, ParametrosWhere whereCCusto, ParametrosWhere whereNat, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException, ValidacaoException {
		super.setMensagem("Compondo dados do relatório");
		// Rejected before any query runs, so a zero tipo never reaches the database.
		if (tipo == 0) {
			throw new ValidacaoException("Não existe orçamento cadastrado com os dados informados.");
		}
		
		// Mapa de armazenamento dos dados de todo o relatório
		MultiKeyMap mapaDados = new MultiKeyMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, ab40codigo, ab40nome, principal, "
				+ "ajustes, orcado, empenhado, realizado, saldoPrincipal, disponivel, percentual");
		
		// Consultar orçamentos que atendam aos filtros de período e centro de custo
		List orcamentos = dd01Dao.findOrcamentoByPeriodoANDCCusto(dataInicial, dataFinal, whereCCusto);
		
		// Both a null and an empty result from the DAO are treated as no budget.
		if (orcamentos == null || orcamentos.size() == 0) {
			throw new ValidacaoException("Não existe orçamento cadastrado no período informado.");
		}
		
		// Each budget adds to the shared map, so later budgets accumulate onto keys that earlier
		// ones created.
		for (Dd01 dd01 : (List<Dd01>) orcamentos) {
			Ab20 ab20 = dd01.getAb20();
			
			// Preparar ids das naturezas para as pesquisas nos consolidadores
			Set naturezas = new HashSet();
			
			// Consultar naturezas do orçamento que atendam ao filtro
			for (Dd011 dd011 : dd011Dao.findNaturezasByOrcAndBetweenNat(dd01.getDd01id(), whereNat)) {
				// comporMapPrincipalNat adds principal, ajustes and orcado to the values already
				// stored, so budgets that produce the same key are summed.
				this.comporMapPrincipalNat(mapaDados, dd011, tipo);
				// The collected nature ids restrict the four consolidated queries below to the
				// natures of this budget that passed the filter.
				naturezas.add(dd011.getAb40().getAb40id());
			}
			
			// Consultar Total Empenhado Créditos já consolidado
			ListResultSet resultados1 = da021Dao.findNatDocByNatAndCC(false, (ab20 == null ? null : ab20.getAb20id()), naturezas, dd01.getDd01dti(), dd01.getDd01dtf(), true);
			// Sign rule for commitments: for a nature with ab40tipo 0, credits add and debits
			// subtract; for any other ab40tipo it is reversed. With a credit of 100 and a debit of
			// 30, empenhado is 70 for ab40tipo 0 and -70 otherwise.
			if (resultados1 != null && resultados1.size() > 0) {
				for (int i = 0; i < resultados1.size(); i++) {
					String chave;
					// The key must match the format built in comporMapPrincipalNat, or the amount
					// lands in a row with no budget values. For example, nature 3.01 and cost
					// center 10 give "3.01/10/" followed by the start time in milliseconds. The
					// cost center here comes from the result row, not from the budget.
					if (tipo == 1) {
						chave = resultados1.getString(i, "ab40codigo") + "/" + resultados1.getString(i, "ab20codigo") + "/" + dd01.getDd01dti().getTime();
					} else {
						chave = resultados1.getString(i, "ab40codigo") + "/" + dd01.getDd01dti().getTime();
					}
					// The stored total is read and the row value applied, so several result rows
					// for one key accumulate.
					Decimal valor = mapaDados.getValorDecimal(chave, "empenhado");
					mapaDados.put(chave, "empenhado", (resultados1.getInteger(i, "ab40tipo") == 0 ? valor.sum(resultados1.getDecimal(i, "da0211valor")) : valor.subtract(resultados1.getDecimal(i, "da0211valor"))));
				}
			}
			
			// Consultar Total Empenhado Débitos já consolidado
			ListResultSet resultados2 = da021Dao.findNatDocByNatAndCC(true, (ab20 == null ? null : ab20.getAb20id()), naturezas, dd01.getDd01dti(), dd01.getDd01dtf(), true);
			// Debits use the reverse of the sign applied to credits above.
			if (resultados2 != null && resultados2.size() > 0) {
				for (int i = 0; i < resultados2.size(); i++) {
					String chave;
					if (tipo == 1) {
						chave = resultados2.getString(i, "ab40codigo") + "/" + resultados2.getString(i, "ab20codigo") + "/" + dd01.getDd01dti().getTime();
					} else {
						chave = resultados2.getString(i, "ab40codigo") + "/" + dd01.getDd01dti().getTime();
					}
					Decimal valor = mapaDados.getValorDecimal(chave, "empenhado");
					mapaDados.put(chave, "empenhado", (resultados2.getInteger(i, "ab40tipo") == 0 ? valor.subtract(resultados2.getDecimal(i, "da0211valor")) : valor.sum(resultados2.getDecimal(i, "da0211valor"))));
				}
			}
			
			// Consultar Total Realizado Créditos já consolidado
			ListResultSet resultados3 = da1111Dao.findNatLctosByCCAndNat(false, (ab20 == null ? null : ab20.getAb20id()), naturezas, dd01.getDd01dti(), dd01.getDd01dtf(), true);
			// Realized amounts follow the same credit and debit sign rule as commitments, using
			// the da1111valor column.
			if (resultados3 != null && resultados3.size() > 0) {
				for (int i = 0; i < resultados3.size(); i++) {
					String chave;
					if (tipo == 1) {
						chave = resultados3.getString(i, "ab40codigo") + "/" + resultados3.getString(i, "ab20codigo") + "/" + dd01.getDd01dti().getTime();
					} else {
						chave = resultados3.getString(i, "ab40codigo") + "/" + dd01.getDd01dti().getTime();
					}
					Decimal valor = mapaDados.getValorDecimal(chave, "realizado");
					mapaDados.put(chave, "realizado", (resultados3.getInteger(i, "ab40tipo") == 0 ? valor.sum(resultados3.getDecimal(i, "da1111valor")) : valor.subtract(resultados3.getDecimal(i, "da1111valor"))));
				}
			}
			
			// Consultar Total Realizado Débitos já consolidado
			ListResultSet resultados4 = da1111Dao.findNatLctosByCCAndNat(true, (ab20 == null ? null : ab20.getAb20id()), naturezas, dd01.getDd01dti(), dd01.getDd01dtf(), true);
			// Debits of realized amounts, with signs reversed from the credit loop.
			if (resultados4 != null && resultados4.size() > 0) {
				for (int i = 0; i < resultados4.size(); i++) {
					String chave;
					if (tipo == 1) {
						chave = resultados4.getString(i, "ab40codigo") + "/" + resultados4.getString(i, "ab20codigo") + "/" + dd01.getDd01dti().getTime();
					} else {
						chave = resultados4.getString(i, "ab40codigo") + "/" + dd01.getDd01dti().getTime();
					}
					Decimal valor = mapaDados.getValorDecimal(chave, "realizado");
					mapaDados.put(chave, "realizado", (resultados4.getInteger(i, "ab40tipo") == 0 ? valor.subtract(resultados4.getDecimal(i, "da1111valor")) : valor.sum(resultados4.getDecimal(i, "da1111valor"))));
				}
			}
		}

		// Runs only after every budget has been accumulated, because the derived columns need the
		// final totals per key.
		if (mapaDados != null && mapaDados.size() > 0) {
			TreeSet chavesOrdenadas = new TreeSet();
			chavesOrdenadas.addAll(mapaDados.keySet());

			Iterator i = chavesOrdenadas.iterator();
			while (i.hasNext()) {
				Object chave = i.next();

				Decimal principal = mapaDados.getValorDecimal(chave, "principal");
				Decimal orcado = mapaDados.getValorDecimal(chave, "orcado");
				Decimal empenhado = mapaDados.getValorDecimal(chave, "empenhado");
				Decimal realizado = mapaDados.getValorDecimal(chave, "realizado");
				
				// Example: with principal 1000, orcado 1200, empenhado 200 and realizado 300,
				// saldoPrincipal is 500 and disponivel is 700.
				mapaDados.put(chave, "saldoPrincipal", principal.subtract(realizado.sum(empenhado)));
				Decimal disponivel = orcado.subtract(realizado.sum(empenhado));
				mapaDados.put(chave, "disponivel", disponivel);

				// Continuing the example, 700 / 1200 is 0.583333 at six places, times 100 gives
				// 58.3333, rounded to 58.33. A zero orcado yields 0 instead of a division.
				mapaDados.put(chave, "percentual", ((!orcado.equals(0.0) ? disponivel.divide(orcado, Scale.ROUND_6).multiply(100.0): new Decimal(0)).round(2)));
			}
		}
		
		// Has the same column list as mapaDados, so each field copies straight across.
		MultiMap multiMap = new MultiMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, ab40codigo, ab40nome, principal, "
				+ "ajustes, orcado, empenhado, realizado, saldoPrincipal, disponivel, percentual");
		
		if (mapaDados != null && mapaDados.size() > 0) {
			TreeSet chavesOrdenadas = new TreeSet();
			chavesOrdenadas.addAll(mapaDados.keySet());

			// x follows the row that addRow has just appended, so setValueAt fills the new last
			// row.
			int x = 0;
			Iterator i = chavesOrdenadas.iterator();
			while (i.hasNext()) {
				multiMap.addRow();
				Object chave = i.next();

				multiMap.setValueAt(mapaDados.getValorLong(chave, "dd01id"), x, "dd01id");
				multiMap.setValueAt(mapaDados.getValorString(chave, "ab20codigo"), x, "ab20codigo");
				multiMap.setValueAt(mapaDados.getValorString(chave, "ab20nome"), x, "ab20nome");
				multiMap.setValueAt(mapaDados.getValorDate(chave, "dd01dti"), x, "dd01dti");
				multiMap.setValueAt(mapaDados.getValorDate(chave, "dd01dtf"), x, "dd01dtf");
				multiMap.setValueAt(mapaDados.getValorString(chave, "ab40codigo"), x, "ab40codigo");
				multiMap.setValueAt(mapaDados.getValorString(chave, "ab40nome"), x, "ab40nome");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "principal"), x, "principal");

				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "ajustes"), x, "ajustes");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "orcado"), x, "orcado");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "empenhado"), x, "empenhado");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "realizado"), x, "realizado");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "saldoPrincipal"), x, "saldoPrincipal");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "disponivel"), x, "disponivel");
				multiMap.setValueAt(mapaDados.getValorDecimal(chave, "percentual"), x, "percentual");

				x++;
			}
		}
		
		// The thread control is passed to the data source so that filling can observe the process
		// thread state.
		JasperReport relatorio = ReportUtils.getReport("SCO1003R1.jasper");
		MultiMapDataSet dataSet = new MultiMapDataSet(multiMap);
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	/**
	 * Merges one budget nature into the map. principal is the value of the nature's first
	 * movement, orcado is its current value, and ajustes is the difference. For example, a first
	 * movement of 1000 and a current value of 1200 give principal 1000, ajustes 200 and orcado
	 * 1200.
	 */
	private void comporMapPrincipalNat(MultiKeyMap mapa, Dd011 dd011, int tipo) {
		Dd01 dd01 = dd011.getDd01();
		String chave = null;
		if (tipo == 1) {
			// With tipo 1 the key includes the cost center code, or null when the budget has none.
			chave = dd011.getAb40().getAb40codigo() + "/" + (dd01.getAb20() == null ? null : dd01.getAb20().getAb20codigo()) + "/" + dd01.getDd01dti().getTime();
		} else {
			chave = dd011.getAb40().getAb40codigo() + "/" + dd01.getDd01dti().getTime();
		}
		// The descriptive columns are overwritten, so when several budgets share a key the last
		// one processed supplies dd01id, dates and names.
		mapa.put(chave, "dd01id", dd01.getDd01id());
		mapa.put(chave, "dd01dti", dd01.getDd01dti());
		mapa.put(chave, "dd01dtf", dd01.getDd01dtf());
		mapa.put(chave, "ab20codigo", dd01.getAb20() == null ? null : dd01.getAb20().getAb20codigo());
		mapa.put(chave, "ab20nome", dd01.getAb20() == null ? null : dd01.getAb20().getAb20nome());
		mapa.put(chave, "ab40codigo", dd011.getAb40().getAb40codigo());
		mapa.put(chave, "ab40nome", dd011.getAb40().getAb40nome());
		Decimal valorPrincipal = dd0111Dao.findValorPrimeiraMovimentacao(dd011.getDd011id());
		// With no first movement the principal counts as zero, so the whole current value is
		// reported as ajustes.
		if (valorPrincipal == null)
			valorPrincipal = new Decimal(0);
		mapa.put(chave, "principal", mapa.getValorDecimal(chave, "principal").sum(valorPrincipal));
		mapa.put(chave, "ajustes", mapa.getValorDecimal(chave, "ajustes").sum(dd011.getDd011valor().subtract(valorPrincipal)));
		mapa.put(chave, "orcado", mapa.getValorDecimal(chave, "orcado").sum(dd011.getDd011valor()));
	}
}
