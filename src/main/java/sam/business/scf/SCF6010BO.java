/*
 * Builds a filled Jasper report of adiantamento records, showing the entries that raise each one
 * and the documents and baixas that amortize it, with a running balance per record.
 * getDadosRelatorio first collects the chosen da40 ids, then gathers up to three query results
 * into one MultiKeyMap keyed by code, date and sequence. It then walks the sorted keys, starts
 * each code at its prior balance and accumulates a balance row by row. Finally it picks a layout,
 * can force a page break per group and fills the report with a data source tied to the thread
 * controller so the fill can be cancelled.
 */
package sam.business.scf;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.scf.Da40DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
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
import sam.vo.scf.Da40;

public class SCF6010BO extends ProcessoMultitec {
	/**
	 * DAOs come from the shared RootDAO factory once per instance and are reused across the query
	 * steps below.
	 */
	private Da02DAO da02Dao;
	private Da11DAO da11Dao;
	private Da40DAO da40Dao;
	private Ea01DAO ea01Dao;
	private Ea018DAO ea018Dao;
	
	public SCF6010BO() {
		this.da02Dao = RootDAO.factory.getDa02DAO();
		this.da11Dao = RootDAO.factory.getDa11DAO();
		this.da40Dao = RootDAO.factory.getDa40DAO();
		this.ea01Dao = RootDAO.factory.getEa01DAO();
		this.ea018Dao = RootDAO.factory.getEa018DAO();
	}
		
	/**
	 * tipoSelecao drives which sources are read: 0 reads only da11 entries, 1 reads only ea01
	 * documents and da02 baixas, and any other value reads all three. The same value is also
	 * passed to calcularSaldoAnterior.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(ParametrosWhere whereEntidade, ParametrosWhere whereDocumento, int idEmpresa, Date dataInicial,
			Date dataFinal, int versaoValor, int tipoSelecao, boolean analitico, boolean somenteAtivos,
			boolean quebraPorAdiantamento,boolean incluirSemSaldo, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		setMensagem("Compondo dados do relat\u00f3rio");
		Da40BO da40BO = factory.getDa40BO();
		// A year-first pattern makes the date part of each key sort lexically in date order.
		SimpleDateFormat formatoData = new SimpleDateFormat("yyyy/MM/dd");
		
		// Pads the sequence to six digits with no grouping, so 12 becomes "000012" and string
		// order matches numeric order while the counter stays within six digits.
		NumberFormat formatoSequencia = NumberFormat.getIntegerInstance();
		formatoSequencia.setMinimumIntegerDigits(6);
		formatoSequencia.setGroupingUsed(false);
		
		// With incluirSemSaldo false, only records whose calcularSaldo is strictly greater than
		// zero are kept, so zero or negative balances drop out of every later query.
		Set adiantamentosIds = new HashSet();
		for (Da40 adiantamento : da40Dao.findAdiantamentosByEntidade(whereEntidade, whereDocumento, somenteAtivos)) {
			if(!incluirSemSaldo) {
				if(da40BO.calcularSaldo(adiantamento).compareTo(new Decimal(0)) > 0)
					adiantamentosIds.add(adiantamento.getDa40id());
			} else {
				adiantamentosIds.add(adiantamento.getDa40id());
			}
		}
		
		// Entry rows fill only vlrAdiant and amortization rows fill only vlrAmort, so each row
		// carries one of the two value columns.
		MultiKeyMap detalhes = new MultiKeyMap("da40id, da40codigo, ab80codigo, aa80na, data, historico, vlrAdiant, vlrAmort");
		
		// One counter is shared by all three loops, so keys stay unique even when code and date
		// repeat. Rows with the same code and date are ordered entries first, then documents, then
		// baixas.
		Integer sequencial = 1;
		
		ListResultSet lancamentos;
		
		if(tipoSelecao != 1) {
			setMensagem("Selecionando adiantamentos");
			
			lancamentos = da11Dao.findLctosByAdiantamento(adiantamentosIds, 
					whereDocumento,
					idEmpresa,
					dataInicial,
					dataFinal);
			
			if((lancamentos != null) && (lancamentos.size() > 0)) {
				for(int idx=0; idx<lancamentos.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					// Key shape is da40codigo, date and padded sequence joined by hyphens, for
					// example X1-<yyyy/MM/dd>-000003.
					String chave = lancamentos.getString(idx, "da40codigo") + "-" + formatoData.format(lancamentos.getDate(idx, "da11data")) + "-" + formatoSequencia.format(sequencial++);

					detalhes.put(chave, "da40id", lancamentos.getLong(idx, "da40id"));
					detalhes.put(chave, "da40codigo", lancamentos.getString(idx, "da40codigo"));
					detalhes.put(chave, "ab80codigo", lancamentos.getString(idx, "ab80codigo"));
					detalhes.put(chave, "aa80na", lancamentos.getString(idx, "aa80na"));
					detalhes.put(chave, "data", lancamentos.getDate(idx, "da11data"));

					Decimal valor = lancamentos.getDecimal(idx, "da11valor");

					// The sign depends on da40tipo: for tipo 0 a credit (da11dc 1) is negated,
					// otherwise a debit (da11dc 0) is. So 100 with tipo 0 and dc 1 is stored as
					// -100.
					if(lancamentos.getInteger(idx, "da40tipo") == 0) { // contábil
						if(lancamentos.getInteger(idx, "da11dc") == 1) // Cr
							valor = valor.negative();
					} else {
						if(lancamentos.getInteger(idx, "da11dc") == 0) // Db
							valor = valor.negative();
					}

					detalhes.put(chave, "vlrAdiant", valor);
					// History reads "Cta: <da10codigo>-<da10nome> - <da11hist>".
					StringBuilder historico = new StringBuilder("");
					historico.append("Cta: ");
					historico.append(lancamentos.getString(idx, "da10codigo"));
					historico.append("-");
					historico.append(lancamentos.getString(idx, "da10nome"));
					historico.append(" - ");
					historico.append(lancamentos.getString(idx, "da11hist"));

					detalhes.put(chave, "historico", historico.toString());
				}
			}
		}
		
		if(tipoSelecao != 0) {
			ListResultSet doctos;
			setMensagem("Selecionando amortiza\u00e7\u00f5es");
			
			doctos = ea01Dao.findDoctosByAdiantamento(adiantamentosIds,
					whereDocumento,
					idEmpresa,
					dataInicial,
					dataFinal,
					versaoValor);
		
			if((doctos != null) && (doctos.size() > 0)) {
				for(int idx=0; idx < doctos.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					
					// oper picks the row date: 0 or 2 use ea01dtes, any other value uses
					// ea01dtemis. The same date feeds both the key and the data column.
					Integer oper = doctos.getInteger(idx, "ea01oper");
					
					Date dataDoc = null;
					if((oper == 0) || (oper == 2))
						dataDoc = doctos.getDate(idx, "ea01dtes");
					else
						dataDoc = doctos.getDate(idx, "ea01dtemis");
					
					String chave = doctos.getString(idx, "da40codigo") + "-" + formatoData.format(dataDoc) + "-" + formatoSequencia.format(sequencial++);
						
					detalhes.put(chave, "da40id", doctos.getLong(idx, "da40id"));
					detalhes.put(chave, "da40codigo", doctos.getString(idx, "da40codigo"));
					detalhes.put(chave, "ab80codigo", doctos.getString(idx, "ab80codigo"));
					detalhes.put(chave, "aa80na", doctos.getString(idx, "aa80na"));
					detalhes.put(chave, "data", dataDoc);
						
					// versaoValor selects the value column by suffix, so versaoValor 2 reads
					// ea01vlr2.
					Decimal valor = doctos.getDecimal(idx, "ea01vlr"+versaoValor);
						
					// For oper 2 or 3, the summed ea018 atendimentos for this ea01id and value
					// version are taken off the document value before the sign is applied.
					if (oper.equals(2) || oper.equals(3)){ // subtrair o total dos valores atendidos
						valor = valor.subtract(ea018Dao.findSomaAtendimentosByDoc(doctos.getLong(idx, "ea01id"), versaoValor));
					}
					
					// For da40tipo 0, oper 1 or 3 is negated; for any other tipo, oper 0 or 2 is
					// negated. So 50 with tipo 1 and oper 2 becomes -50.
					if(doctos.getInteger(idx, "da40tipo") == 0) { // Contábil
						if((oper == 1) || (oper == 3))
							valor = valor.negative();
					} else { // Gerencial
						if((oper == 0) || (oper == 2))
							valor = valor.negative();
					}
						
					detalhes.put(chave, "vlrAmort", valor);
			
					String descricaoOper = null;
					Integer tipoOper = doctos.getInteger(idx, "ea01tipooper");
					
					// A tipoOper outside 0 to 7 leaves descricaoOper null, and
					// StringBuilder.append writes it as the text "null".
					switch (tipoOper) {
						case 0 : descricaoOper = "Compra"; break;
						case 1 : descricaoOper = "Venda"; break;
						case 2 : descricaoOper = "Pedido"; break;
						case 3 : descricaoOper = "Devolu\u00e7\u00e3o de Compra"; break;
						case 4 : descricaoOper = "Devolu\u00e7\u00e3o de Venda"; break;
						case 5 : descricaoOper = "Remessa"; break;
						case 6 : descricaoOper = "Retorno"; break;
						case 7 : descricaoOper = "Outras"; break;
					}
						
					StringBuilder historico = new StringBuilder("");
					historico.append(descricaoOper);
					historico.append(": ");
					historico.append(doctos.getString(idx, "ab15codigo"));
					historico.append("-");
					historico.append(doctos.getString(idx, "ab15nome"));
					historico.append(" N\u00b0 ");
					historico.append(doctos.getInteger(idx, "ea01num"));
					 
					detalhes.put(chave, "historico", historico);
				}
			}
			
			// Baixas are read under the same tipoSelecao condition as documents, but this query
			// takes no value version and reads the fixed column "valor".
			ListResultSet baixas = da02Dao.findDoctosByAdiantamento(adiantamentosIds, 
					whereDocumento,
					idEmpresa,
					dataInicial,
					dataFinal);
		
			if((baixas != null) && (baixas.size() > 0)) {
				for(int idx=0; idx<baixas.size(); idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					String chave = baixas.getString(idx, "da40codigo") + "-" + formatoData.format(baixas.getDate(idx, "da02dtbaixa")) + "-" + formatoSequencia.format(sequencial++);
					detalhes.put(chave, "da40id", baixas.getLong(idx, "da40id"));
					detalhes.put(chave, "da40codigo", baixas.getString(idx, "da40codigo"));
					detalhes.put(chave, "ab80codigo", baixas.getString(idx, "ab80codigo"));
					detalhes.put(chave, "aa80na", baixas.getString(idx, "aa80na"));
					detalhes.put(chave, "data", baixas.getDate(idx, "da02dtbaixa"));
				
					Decimal valor = baixas.getDecimal(idx, "valor");
				
					// For da40tipo 0, da02rp 0 is negated; otherwise da02rp 1 is negated.
					if(baixas.getInteger(idx, "da40tipo") == 0) { // contábil
						if(baixas.getInteger(idx, "da02rp") == 0) // Receber
							valor = valor.negative();
					} else {
						if(baixas.getInteger(idx, "da02rp") == 1) // Pagar
							valor = valor.negative();
					}
					
					detalhes.put(chave, "vlrAmort", valor);
					
					StringBuilder historico = new StringBuilder("");
					historico.append(baixas.getString(idx, "ab15codigo"));
					historico.append("-");
					historico.append(baixas.getString(idx, "ab15nome"));
					historico.append(", N\u00b0 ");
					historico.append(baixas.getInteger(idx, "da02num"));
					historico.append(", Parcela: ");
					historico.append(baixas.getString(idx, "da02parcela"));
					
					detalhes.put(chave, "historico", historico);
				}
			}
		}
		
		setMensagem("Ordenando dados do relat\u00f3rio");
		// The output adds saldo and sdoAnterior to the collected columns and drops da40id.
		MultiMap saida = new MultiMap("da40codigo, ab80codigo, aa80na, saldo, data, historico, vlrAdiant, vlrAmort, sdoAnterior");
		
		// A TreeSet orders the String keys naturally, so all rows of one da40codigo sit together
		// in date and then sequence order.
		Set chaves = new TreeSet();
		chaves.addAll(detalhes.keySet());
		
		// The first key seen for each code reloads saldoAnt from calcularSaldoAnterior at
		// dataInicial and restarts saldo from it. This relies on the sorted order keeping a code's
		// rows contiguous.
		Set codigosProcessados = new HashSet();
		Decimal saldoAnt = new Decimal(0);
		Decimal saldo = new Decimal(0);
		
		for(Object chave : chaves) {
			if(isCancelado()) throw new ThreadCanceladaException();
			
			saida.addRow();
			int linha = saida.size()-1;
			
			if(!codigosProcessados.contains(detalhes.getValorString(chave, "da40codigo"))) {
				saldoAnt = da40BO.calcularSaldoAnterior(detalhes.getValorLong(chave, "da40id"),dataInicial,tipoSelecao);
				saldo = saldoAnt;
				codigosProcessados.add(detalhes.getValorString(chave, "da40codigo"));
			}
			
			saida.setValueAt(detalhes.getValorString(chave, "da40codigo"), linha, "da40codigo");
			saida.setValueAt(saldoAnt, linha, "sdoAnterior");
			saida.setValueAt(detalhes.getValorString(chave, "ab80codigo"), linha, "ab80codigo");
			saida.setValueAt(detalhes.getValorString(chave, "aa80na"), linha, "aa80na");
			saida.setValueAt(detalhes.getValorDate(chave, "data"), linha, "data");
			saida.setValueAt(detalhes.getValorString(chave, "historico"), linha, "historico");
			saida.setValueAt(detalhes.getValorDecimal(chave, "vlrAdiant"), linha, "vlrAdiant");
			saida.setValueAt(detalhes.getValorDecimal(chave, "vlrAmort"), linha, "vlrAmort");
			
			// The running balance adds both value columns of the row. For example, saldoAnt 500,
			// then vlrAdiant 200, gives 700, and a following vlrAmort of -300 gives 400.
			saldo = saldo.sum(detalhes.getValorDecimal(chave, "vlrAdiant")).sum(detalhes.getValorDecimal(chave, "vlrAmort"));
			saida.setValueAt(saldo, linha, "saldo");
		}
		
		MultiMapDataSet dataSet = new MultiMapDataSet(saida);

		// analitico selects layout R1; otherwise R2 is used.
		JasperReport relatorio = ReportUtils.getReport((analitico ? "SCF6010R1.jasper" : "SCF6010R2.jasper"));
		
		// Only groups named "adiantamento", in any letter case, are switched to start a new page.
		// Other groups keep their layout setting.
		if(quebraPorAdiantamento) {
			if(relatorio.getGroups()!=null && relatorio.getGroups().length>=0){
				String nomeGrupo = "adiantamento";
				for(int idx=0; idx<relatorio.getGroups().length; idx++) {
					if(isCancelado()) throw new ThreadCanceladaException();
					if(relatorio.getGroups()[idx].getName().equalsIgnoreCase(nomeGrupo))
						relatorio.getGroups()[idx].setStartNewPage(true);
				}
			}
		}

		// The data source wraps the sorted rows together with the thread controller, and
		// parametros go to the fill unchanged.
		return ReportUtils.fillReport(relatorio,parametros,new MultitecDataSource(dataSet, getControleThread()));
	}
}
