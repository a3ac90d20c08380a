/*
 * Builds a Jasper report that compares each orcamento (Dd01) found for a period and cost-center
 * filter with the amounts committed (empenhado) and realized against it. Each orcamento's figures
 * are accumulated into a MultiKeyMap keyed by a composed text key. The keys are then sorted,
 * copied row by row into a MultiMap, and handed to the report through a MultiMapDataSet. With tipo
 * 0 the rows are per cost center and orcamento; any other tipo gives rows per natureza, where the
 * principal values come from Dd011 records. tipo 1 keys rows by cost center, orcamento and
 * natureza, while other values key them by start date and natureza only.
 */
package sam.business.sco;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da1111DAO;
import sam.dao.scf.Da111DAO;
import sam.dao.sco.Dd0111DAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd012DAO;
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
 * Runs as a ProcessoMultitec, using its status message (setMensagem) and thread control
 * (getControleThread) while the report is filled.
 */
public class SCO1002BO extends ProcessoMultitec {
	
	/**
	 * Each instance takes its DAOs from RootDAO.factory when it is constructed; the methods below
	 * use no other shared state.
	 */
	private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
	private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();
	private Dd0111DAO dd0111Dao = RootDAO.factory.getDd0111DAO();
	private Dd012DAO dd012Dao = RootDAO.factory.getDd012DAO();
	private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();
	private Da111DAO da111Dao = RootDAO.factory.getDa111DAO();
	private Da1111DAO da1111Dao = RootDAO.factory.getDa1111DAO();

	/**
	 * tipo 0 selects the cost-center layout and ignores whereNatureza; every other value,
	 * including negative ones, goes to the natureza layout, which receives tipo to choose its keys
	 * and report file.
	 */
	public JasperPrint getDadosRelatorio(Date inicio, Date fim, ParametrosWhere whereCCusto, ParametrosWhere whereNatureza, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		if (tipo == 0)
			return getDadosByCCusto(inicio, fim, whereCCusto, parametros);
		else
			return getDadosByNatureza(inicio, fim, whereCCusto, whereNatureza, tipo, parametros);
	}

	private JasperPrint getDadosByCCusto(Date inicio, Date fim, ParametrosWhere whereCCusto, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		
		// The column list here must contain every field name put below, and the same names are
		// repeated in the MultiMap built after the loop.
		MultiKeyMap dados = new MultiKeyMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, principal, ajustes, orcado, empenhado, realizado, saldoPrincipal, disponivel, percentual");
		Decimal principal, ajustes, orcado, empenhado, realizado;
		List<Dd01> list = dd01Dao.findOrcamentoByPeriodoANDCCusto(inicio, fim, whereCCusto);
		
		// Null or empty results stop the report with a ValidacaoException, so the code after this
		// point always has at least one row to process.
		if (list == null || list.size() == 0)
			throw new ValidacaoException("Não existe orçamento cadastrado no período e centros de custos informados.");

		for (Dd01 orcamento: list) {
			Ab20 ab20 = orcamento.getAb20();
			// A key looks like "01/15" for ab20codigo "01" and dd01id 15. Keys are later sorted as
			// text, so "01/15" comes before "01/2".
			String chave = ab20.getAb20codigo() + "/" + orcamento.getDd01id();
			dados.put(chave, "dd01id", orcamento.getDd01id());
			dados.put(chave, "dd01id", orcamento.getDd01id());
			dados.put(chave, "dd01dti", orcamento.getDd01dti());
			dados.put(chave, "dd01dtf", orcamento.getDd01dtf());
			dados.put(chave, "ab20codigo", ab20.getAb20codigo());
			dados.put(chave, "ab20nome", ab20.getAb20nome());
			
			// buscar empenhado
			ListResultSet docs = da021Dao.findCCustoDocumento(false, ab20.getAb20id(), orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			// Rows with ab20tipo 0 add their da021valor and other rows subtract it. For example,
			// rows (0, 100) and (1, 30) leave empenhado 30 lower than 100, that is, raised by 70.
			if (docs != null && docs.size() > 0) {
				for (int idx=0; idx < docs.size(); idx++)
					dados.put(chave, "empenhado", (docs.getInteger(idx, "ab20tipo") == 0 ? dados.getValorDecimal(chave, "empenhado").sum(docs.getDecimal(idx, "da021valor")) : dados.getValorDecimal(chave, "empenhado").subtract(docs.getDecimal(idx, "da021valor"))));
			}
			// The query with the first argument true uses mirrored signs: ab20tipo 0 subtracts,
			// others add. A row (0, 10) here lowers empenhado by 10.
			ListResultSet docsInv = da021Dao.findCCustoDocumento(true, ab20.getAb20id(), orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			if (docsInv != null && docsInv.size() > 0) {
				for (int idx=0; idx < docsInv.size(); idx++)
					dados.put(chave, "empenhado", (docsInv.getInteger(idx, "ab20tipo") == 0 ? dados.getValorDecimal(chave, "empenhado").subtract(docsInv.getDecimal(idx, "da021valor")) : dados.getValorDecimal(chave, "empenhado").sum(docsInv.getDecimal(idx, "da021valor"))));
			}

			// buscar realizado
			ListResultSet lctos = da111Dao.findCCustoLctos(false, ab20.getAb20id(), orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			// realizado uses the same sign rules as empenhado, but applied to da111valor from the
			// entries found by findCCustoLctos.
			if (lctos != null && lctos.size() > 0) {
				for (int idx=0; idx < lctos.size(); idx++)
					dados.put(chave, "realizado", (lctos.getInteger(idx, "ab20tipo") == 0 ? dados.getValorDecimal(chave, "realizado").sum(lctos.getDecimal(idx, "da111valor")) : dados.getValorDecimal(chave, "realizado").subtract(lctos.getDecimal(idx, "da111valor"))));
			}
			ListResultSet lctosInv = da111Dao.findCCustoLctos(true, ab20.getAb20id(), orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			if (lctosInv != null && lctosInv.size() > 0) {
				for (int idx=0; idx < lctosInv.size(); idx++)
					dados.put(chave, "realizado", (lctosInv.getInteger(idx, "ab20tipo") == 0 ? dados.getValorDecimal(chave, "realizado").subtract(lctosInv.getDecimal(idx, "da111valor")) : dados.getValorDecimal(chave, "realizado").sum(lctosInv.getDecimal(idx, "da111valor"))));
			}
			
			// apurar principal, ajustes e orcado
			Decimal primeira = dd012Dao.findValorPrimeiraMovimentacao(orcamento.getDd01id());
			// With no first movement, principal is 0, and the whole dd01valor then shows as
			// ajustes.
			principal = (primeira == null ? new Decimal(0) : primeira);
			dados.put(chave, "principal", principal);
			// ajustes is whatever dd01valor has beyond the first movement. With dd01valor 1000 and
			// principal 800, ajustes is 200 and orcado is 1000.
			ajustes = orcamento.getDd01valor().subtract(principal); 
			dados.put(chave, "ajustes", ajustes);
			orcado = orcamento.getDd01valor();
			dados.put(chave, "orcado", orcado);
			
			// These values are read back from the map because they were accumulated there during
			// the loops above.
			empenhado = dados.getValorDecimal(chave, "empenhado");
			realizado = dados.getValorDecimal(chave, "realizado");
			
			// saldo do principal, retorna saldo do principal - (empenhado + realizado) do orçamento atual
			dados.put(chave, "saldoPrincipal", principal.subtract(realizado.sum(empenhado)));
			
			// apurar disponivel = (principal+ajustes) - (empenhado + realizado)
			Decimal disponivel = orcado.subtract(realizado.sum(empenhado));
			// With orcado 1000, principal 800, realizado 300 and empenhado 200, disponivel is 500,
			// saldoPrincipal is 300 and percentual is 500/1000 = 0.5 × 100 = 50.00. When orcado is
			// 0, percentual is set to 0 so that no division by zero occurs.
			dados.put(chave, "disponivel", disponivel);
			
			// percentual disponivel = (disponivel * 100 / (principal.sum(ajustes)))
			dados.put(chave, "percentual", (!orcado.equals(0.0) ? disponivel.divide(orcado, Scale.ROUND_6).multiply(100.0) : new Decimal(0)).round(2));
		}
		
		// colocar resultados em um MultMap
		MultiMap linhas = new MultiMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, principal, ajustes, orcado, empenhado, realizado, saldoPrincipal, disponivel, percentual");
		// The TreeSet orders the keys by String natural order, which fixes the row order seen in
		// the report.
		if (dados != null && dados.size() > 0) {
			// colocar chaves em um TreeSet para poder ordenar
			TreeSet chaves = new TreeSet<String>();
			chaves.addAll(dados.keySet());
			
			// preencher registros
			int linha = 0;
			// linha must advance once per addRow, so that setValueAt writes into the row that was
			// just added.
			for (Object chave: chaves) {
				linhas.addRow();
				// campos do relat.
				linhas.setValueAt(dados.getValorLong(chave, "dd01id"), linha, "dd01id");
				linhas.setValueAt(dados.getValorString(chave, "ab20codigo"), linha, "ab20codigo");
				linhas.setValueAt(dados.getValorString(chave, "ab20nome"), linha, "ab20nome");
				linhas.setValueAt(dados.getValorDate(chave, "dd01dti"), linha, "dd01dti");
				linhas.setValueAt(dados.getValorDate(chave, "dd01dtf"), linha, "dd01dtf");
				linhas.setValueAt(dados.getValorDecimal(chave, "principal"), linha, "principal");
				linhas.setValueAt(dados.getValorDecimal(chave, "ajustes"), linha, "ajustes");
				linhas.setValueAt(dados.getValorDecimal(chave, "orcado"), linha, "orcado");
				linhas.setValueAt(dados.getValorDecimal(chave, "realizado"), linha, "realizado");
				linhas.setValueAt(dados.getValorDecimal(chave, "empenhado"), linha, "empenhado");
				linhas.setValueAt(dados.getValorDecimal(chave, "saldoPrincipal"), linha, "saldoPrincipal");
				linhas.setValueAt(dados.getValorDecimal(chave, "disponivel"), linha, "disponivel");
				linhas.setValueAt(dados.getValorDecimal(chave, "percentual"), linha, "percentual");
				linha++;
			}
		}
		
		// montar relatório jasper
		JasperReport report = ReportUtils.getReport("SCO1002R2.jasper");
		// The data set wraps the filled MultiMap. Its column names must match the fields that the
		// report file SCO1002R2.jasper reads.
		MultiMapDataSet dataSet = new MultiMapDataSet(linhas);
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	/**
	 * Computes principal, ajustes and orcado per natureza in comporMapPrincipalNat. The derived
	 * columns are computed only after every orcamento has been processed.
	 */
	private JasperPrint getDadosByNatureza(Date inicio, Date fim, ParametrosWhere whereCCusto, ParametrosWhere whereNatureza, int tipo, Map<String, Object> parametros) throws Exception, ThreadCanceladaException, ValidacaoException {
		super.setMensagem("Compondo dados do relatório");
		
		// Adds ab40codigo and ab40nome to the cost-center columns; the MultiMap built later uses
		// the same list.
		MultiKeyMap dados = new MultiKeyMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, ab40codigo, ab40nome, principal, ajustes, orcado, empenhado, realizado, saldoPrincipal, disponivel, percentual");
		List<Dd01> list = dd01Dao.findOrcamentoByPeriodoANDCCusto(inicio, fim, whereCCusto);
		
		if (list == null || list.size() == 0)
			throw new ValidacaoException("Não existe orçamento cadastrado no período informado.");

		for (Dd01 orcamento: list) {
			Ab20 ab20 = orcamento.getAb20();
			
			// apurar naturezas principais
			Set idsNatureza = new HashSet<Long>();
			// Each natureza that passes whereNatureza seeds or adds to its row. Its ab40id is
			// collected so that the document and entry queries below are limited to these
			// naturezas.
			for (Dd011 natureza: dd011Dao.findNaturezasByOrcAndBetweenNat(orcamento.getDd01id(), whereNatureza)) {
				comporMapPrincipalNat(dados, natureza, tipo);
				idsNatureza.add(natureza.getAb40().getAb40id());
			}

			// buscar empenhado pelas naturezas
			ListResultSet docs = da021Dao.findNatDocByNatAndCC(false, (ab20 == null ? null : ab20.getAb20id()), idsNatureza, orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			// The key must be built exactly as in comporMapPrincipalNat for the amounts to land on
			// the row seeded there. For a tipo other than 1, getTime() 86400000 and ab40codigo
			// "3.1" give "86400000/3.1". In that case orcamentos with the same start date share
			// one row. A key that was not seeded gets only empenhado or realizado, with no
			// descriptive fields.
			if (docs != null && docs.size() > 0) {
				String chave;
				for (int idx=0; idx < docs.size(); idx++) {
					if (tipo == 1)
						chave = docs.getString(idx, "ab20codigo") + "/" + orcamento.getDd01id() + "/" + docs.getString(idx, "ab40codigo");
					else
						chave = orcamento.getDd01dti().getTime() + "/" + docs.getString(idx, "ab40codigo");
					dados.put(chave, "empenhado", (docs.getInteger(idx, "ab40tipo") == 0 ? dados.getValorDecimal(chave, "empenhado").sum(docs.getDecimal(idx, "da0211valor")) : dados.getValorDecimal(chave, "empenhado").subtract(docs.getDecimal(idx, "da0211valor"))));
				}
			}
			// Mirrors the loop above with inverted signs: ab40tipo 0 subtracts da0211valor and
			// other rows add it.
			ListResultSet docsInv = da021Dao.findNatDocByNatAndCC(true, (ab20 == null ? null : ab20.getAb20id()), idsNatureza, orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			if (docsInv != null && docsInv.size() > 0) {
				String chave;
				for (int idx=0; idx < docsInv.size(); idx++) {
					if (tipo == 1)
						chave = docsInv.getString(idx, "ab20codigo") + "/" + orcamento.getDd01id() + "/" + docsInv.getString(idx, "ab40codigo");
					else
						chave = orcamento.getDd01dti().getTime() + "/" + docsInv.getString(idx, "ab40codigo");
					dados.put(chave, "empenhado", (docsInv.getInteger(idx, "ab40tipo") == 0 ? dados.getValorDecimal(chave, "empenhado").subtract(docsInv.getDecimal(idx, "da0211valor")) : dados.getValorDecimal(chave, "empenhado").sum(docsInv.getDecimal(idx, "da0211valor"))));
				}
			}

			// buscar realizado
			ListResultSet lctos = da1111Dao.findNatLctosByCCAndNat(false, (ab20 == null ? null : ab20.getAb20id()), idsNatureza, orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			// realizado follows the same ab40tipo sign rule, applied to da1111valor from the
			// natureza entries.
			if (lctos != null && lctos.size() > 0) {
				String chave;
				for (int idx=0; idx < lctos.size(); idx++) {
					if (tipo == 1)
						chave = lctos.getString(idx, "ab20codigo") + "/" + orcamento.getDd01id() + "/" + lctos.getString(idx, "ab40codigo");
					else
						chave = orcamento.getDd01dti().getTime() + "/" + lctos.getString(idx, "ab40codigo");
					dados.put(chave, "realizado", (lctos.getInteger(idx, "ab40tipo") == 0 ? dados.getValorDecimal(chave, "realizado").sum(lctos.getDecimal(idx, "da1111valor")) : dados.getValorDecimal(chave, "realizado").subtract(lctos.getDecimal(idx, "da1111valor"))));
				}
			}
			// Entries from the query with the first argument true reverse the realizado signs,
			// just as the inverse document query does for empenhado.
			ListResultSet lctosInv = da1111Dao.findNatLctosByCCAndNat(true, (ab20 == null ? null : ab20.getAb20id()), idsNatureza, orcamento.getDd01dti(), orcamento.getDd01dtf(), true);
			if (lctosInv != null && lctosInv.size() > 0) {
				String chave;
				for (int idx=0; idx < lctosInv.size(); idx++) {
					if (tipo == 1)
						chave = lctosInv.getString(idx, "ab20codigo") + "/" + orcamento.getDd01id() + "/" + lctosInv.getString(idx, "ab40codigo");
					else
						chave = orcamento.getDd01dti().getTime() + "/" + lctosInv.getString(idx, "ab40codigo");
					dados.put(chave, "realizado", (lctosInv.getInteger(idx, "ab40tipo") == 0 ? dados.getValorDecimal(chave, "realizado").subtract(lctosInv.getDecimal(idx, "da1111valor")) : dados.getValorDecimal(chave, "realizado").sum(lctosInv.getDecimal(idx, "da1111valor"))));
				}
			}
		}
		
		// The derived values are computed in a separate pass. For a tipo other than 1, a row can
		// gather several orcamentos, so its totals are only final once the orcamento loop has
		// ended.
		if (dados != null && dados.size() > 0) {
			TreeSet chaves = new TreeSet<String>();
			chaves.addAll(dados.keySet());
			Decimal principal, orcado, empenhado, realizado, disponivel;
			for (Object chave: chaves) {
				principal = dados.getValorDecimal(chave, "principal");
				orcado = dados.getValorDecimal(chave, "orcado");
				empenhado = dados.getValorDecimal(chave, "empenhado");
				realizado = dados.getValorDecimal(chave, "realizado");
				
				// saldo do principal, retorna saldo da natureza principal - (empenhado + realizado) do orçamento atual
				dados.put(chave, "saldoPrincipal", principal.subtract(realizado.sum(empenhado)));

				// apurar disponivel = (principal+ajustes) - (empenhado + realizado)
				disponivel = orcado.subtract(realizado.sum(empenhado));
				// Uses the same formulas as the cost-center layout: orcado 800, realizado 100 and
				// empenhado 300 give disponivel 400 and percentual 50.00.
				dados.put(chave, "disponivel", disponivel);
				
				// percentual disponivel = (disponivel * 100 / (principal.sum(ajustes)))
				dados.put(chave, "percentual", (!orcado.equals(0.0) ? disponivel.divide(orcado, Scale.ROUND_6).multiply(100.0) : new Decimal(0)).round(2));
			}
		}
		
		// colocar resultados em um MultMap
		MultiMap linhas = new MultiMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, ab40codigo, ab40nome, principal, ajustes, orcado, empenhado, realizado, saldoPrincipal, disponivel, percentual");
		// The rows are sorted again as text keys. For a tipo other than 1, the row order therefore
		// follows the start time in milliseconds as text and then ab40codigo.
		if (dados != null && dados.size() > 0) {
			TreeSet chaves = new TreeSet<String>();
			chaves.addAll(dados.keySet());
			
			// preencher registros
			int linha = 0;
			for (Object chave: chaves) {
				linhas.addRow();
				// campos do relat.
				linhas.setValueAt(dados.getValorLong(chave, "dd01id"), linha, "dd01id");
				linhas.setValueAt(dados.getValorString(chave, "ab20codigo"), linha, "ab20codigo");
				linhas.setValueAt(dados.getValorString(chave, "ab20nome"), linha, "ab20nome");
				linhas.setValueAt(dados.getValorDate(chave, "dd01dti"), linha, "dd01dti");
				linhas.setValueAt(dados.getValorDate(chave, "dd01dtf"), linha, "dd01dtf");
				linhas.setValueAt(dados.getValorString(chave, "ab40codigo"), linha, "ab40codigo");
				linhas.setValueAt(dados.getValorString(chave, "ab40nome"), linha, "ab40nome");
				linhas.setValueAt(dados.getValorDecimal(chave, "principal"), linha, "principal");
				linhas.setValueAt(dados.getValorDecimal(chave, "ajustes"), linha, "ajustes");
				linhas.setValueAt(dados.getValorDecimal(chave, "orcado"), linha, "orcado");
				linhas.setValueAt(dados.getValorDecimal(chave, "empenhado"), linha, "empenhado");
				linhas.setValueAt(dados.getValorDecimal(chave, "realizado"), linha, "realizado");
				linhas.setValueAt(dados.getValorDecimal(chave, "saldoPrincipal"), linha, "saldoPrincipal");
				linhas.setValueAt(dados.getValorDecimal(chave, "disponivel"), linha, "disponivel");
				linhas.setValueAt(dados.getValorDecimal(chave, "percentual"), linha, "percentual");
				linha++;
			}
		}
		
		// montar relatório jasper
		JasperReport report = ReportUtils.getReport((tipo == 1 ? "SCO1002R1.jasper"  : "SCO1002R3.jasper"));
		// The report file chosen above is SCO1002R1 for tipo 1 and SCO1002R3 otherwise. Both read
		// the natureza columns of this MultiMap.
		MultiMapDataSet dataSet = new MultiMapDataSet(linhas);
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, super.getControleThread()));
	}

	/**
	 * Descriptive fields are overwritten on each call, while principal, ajustes and orcado are
	 * added to the values already stored under the key. For example, two naturezas that map to one
	 * key with dd011valor 500 and 300 leave orcado at 800.
	 */
	private void comporMapPrincipalNat(MultiKeyMap dados, Dd011 natureza, int tipo) {
		Decimal principal, ajustes, orcado;
		Dd01 orcamento = natureza.getDd01();
		Dd011 resultado = null;
		
		String chave;
		if (tipo == 1)
			chave = (orcamento.getAb20() == null ? null : orcamento.getAb20().getAb20codigo()) + "/" + orcamento.getDd01id() + "/" + natureza.getAb40().getAb40codigo();
		else
			chave = orcamento.getDd01dti().getTime() + "/" + natureza.getAb40().getAb40codigo();
		// When the orcamento has no Ab20, the cost-center fields are stored as null. With tipo 1,
		// the key text then begins with "null".
		dados.put(chave, "dd01id", orcamento.getDd01id());
		dados.put(chave, "dd01dti", orcamento.getDd01dti());
		dados.put(chave, "dd01dtf", orcamento.getDd01dtf());
		dados.put(chave, "ab20codigo", (orcamento.getAb20() == null ? null : orcamento.getAb20().getAb20codigo()));
		dados.put(chave, "ab20nome", (orcamento.getAb20() == null ? null : orcamento.getAb20().getAb20nome()));
		dados.put(chave, "ab40codigo", natureza.getAb40().getAb40codigo());
		dados.put(chave, "ab40nome", natureza.getAb40().getAb40nome());
		
		// apurar principal, ajustes e orcado
		Decimal primeira = dd0111Dao.findValorPrimeiraMovimentacao(natureza.getDd011id());
		// A missing first movement counts as principal 0, so the whole dd011valor is added to
		// ajustes.
		principal = (primeira == null ? new Decimal(0) : primeira);
		dados.put(chave, "principal", dados.getValorDecimal(chave, "principal").sum(principal));
		// With dd011valor 500 and principal 400, this call adds 100 to ajustes and 500 to orcado.
		ajustes = natureza.getDd011valor().subtract(principal); 
		dados.put(chave, "ajustes", dados.getValorDecimal(chave, "ajustes").sum(ajustes));
		orcado = natureza.getDd011valor();
		dados.put(chave, "orcado", dados.getValorDecimal(chave, "orcado").sum(orcado));
	}

}
