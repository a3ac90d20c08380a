/*
 * Builds a payroll analytical report and returns it filled from the compiled template SFP5001R1.
 * One query returns worker rows keyed by an ab20codigo code. These become a master MultiMap of
 * optional per-worker rows, plus subtotal rows for the full code, its first four characters
 * (departamento) and its first two (divisão), and a grand total. A second pass fetches event lines
 * for each master row, either per worker or aggregated by code, accumulates earnings and
 * deductions into the row, and links four sub-datasets by keyCC. Both passes check isCancelado and
 * abort with ThreadCanceladaException.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab93;
import sam.vo.sfp.Fb01;

/**
 * Relies on ProcessoMultitec for progress messages (setMensagem), cancellation polling
 * (isCancelado) and the control thread passed to the data source.
 */
public class SFP5001BO extends ProcessoMultitec {

	/**
	 * The DAOs are taken from RootDAO.factory once per instance and reused by every call,
	 * including the two private helpers.
	 */
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();

	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();

	private Ab93DAO ab93dao = RootDAO.factory.getAb93DAO();

	/**
	 * kinds must be non-null because the second pass calls kinds.contains on it. Every ab20codigo
	 * must be at least four characters long. Rows should arrive grouped by ab20codigo, since
	 * subtotals close whenever the next row's code differs; an ungrouped code would get several
	 * subtotal lines.
	 */
	public JasperPrint getDadosRelatorioFolhaAnalitica(ParametrosWhere where, ParametrosWhere whereFolha, ParametrosWhere whereEvento, 
			 ParametrosWhere whereLotacao, ParametrosWhere whereTotal, Date refAtual, Date refAscendente, Set<Integer> ids, 
			 Set<Integer> kinds, Set<Integer> secondary, boolean detalhado, boolean divisao, boolean departamento, boolean lotacao, boolean geral, 
			 int mode, String referencia1, String evento1, String referencia2, String evento2, String referencia3, String evento3, String referenciaResc, 
			 String eventoResc, String orderBy, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relat\u00f3rio.");

		ListResultSet alVO = fb01dao.findDadosFb01sByFolhaAnalitica(where, whereFolha, whereEvento, whereLotacao, whereTotal, refAtual, refAscendente, ids, kinds, mode);	

		// Worker rows and total rows share these columns; keyCC is the join key for all four
		// sub-datasets, and the three total columns are filled only in the second pass.
		MultiMap mmPeriodo = new MultiMap("keyCC, ab20codigo, ab20nome, ab83id, ab83codigo, ab83nome, ab83dtadmis, ab98codigo, ab98nome, ab98cbo, setor, departamento, divisao, totalRend, totalDesc, totalLiquido, numTrabs");

		// Outside modes 0 and 1, worker rows get empty setor, departamento and divisao labels.
		boolean mostrarLotacao = ((mode == 0) || (mode == 1)) ? true : false;

		// MultiMap.setValueAt takes an explicit row index, so iRow must always equal the number of
		// rows already added to mmPeriodo.
		int iRow = 0;
		// iCC counts distinct worker codes in the current lotação; iDept, iDiv and iTot accumulate
		// those counts upward as each level closes.
		int iCC = 0;
		int iDept = 0;
		int iDiv = 0;
		int iTot = 0;
		// Holds worker codes already counted in the current lotação, so a worker with several rows
		// under one code is counted once.
		Set lista = new HashSet();
		if ((alVO != null) && (alVO.size() > 0)) {
			for (int i = 0; i < alVO.size(); i++) {
				if (isCancelado())
					throw new ThreadCanceladaException();

				String CC = alVO.getString(i, "ab20codigo");
				// For code "0102030", depto is "0102" and divisao2 is "01".
				String depto = CC.substring(0, 4);
				String divisao2 = CC.substring(0, 2);
				String codTrab = alVO.getString(i, "ab83codigo");

				if (!lista.contains(codTrab)) {
					lista.add(codTrab);
					iCC = iCC + 1;
				}

				// Without detalhado no worker rows are added, but the counting and subtotal logic
				// below still runs.
				if (detalhado) {
					mmPeriodo.addRow();
					// Worker rows get keyCC "workerCode/ab20codigo", e.g. "123/0102030", which the
					// second pass uses to tell them from total rows.
					mmPeriodo.setValueAt(alVO.getString(i, "ab83codigo") + "/" + alVO.getString(i, "ab20codigo"), iRow, "keyCC");
					mmPeriodo.setValueAt(alVO.getString(i, "ab20codigo"), iRow, "ab20codigo");
					mmPeriodo.setValueAt(alVO.getString(i, "ab20nome"), iRow, "ab20nome");
					mmPeriodo.setValueAt(alVO.getLong(i, "ab83id"), iRow, "ab83id");
					mmPeriodo.setValueAt(alVO.getString(i, "ab83codigo"), iRow, "ab83codigo");
					mmPeriodo.setValueAt(alVO.getString(i, "ab83nome"), iRow, "ab83nome");
					mmPeriodo.setValueAt(alVO.getDate(i, "ab83dtadmis"), iRow, "ab83dtadmis");

					String funcao = null;
					String nomefunc = null;
					String cbo = null;
					// Looked up per row; the result is dereferenced without a null check, so a
					// missing period record raises an exception.
					Fb01 payrollPeriod = fb01dao.findFb01ByIdAndPeriodo(alVO.getLong(i, "ab83id"), refAtual, refAscendente);

					if (payrollPeriod.getAb98() != null) {
						funcao = payrollPeriod.getAb98().getAb98codigo();
						nomefunc = payrollPeriod.getAb98().getAb98nome();
						cbo = payrollPeriod.getAb98().getAb19() != null ? payrollPeriod.getAb98().getAb19().getAb19codigo() : null;
					}

					mmPeriodo.setValueAt(funcao, iRow, "ab98codigo");
					mmPeriodo.setValueAt(nomefunc, iRow, "ab98nome");
					mmPeriodo.setValueAt(cbo, iRow, "ab98cbo");

					String strSetor = CC + " - " + alVO.getString(i, "ab20nome");
					String strDepto = depto + " - " + ab20dao.findNomeByCodigo(depto);
					String strDiv = divisao2 + " - " + ab20dao.findNomeByCodigo(divisao2);

					mmPeriodo.setValueAt(mostrarLotacao ? strSetor : "", iRow, "setor");
					mmPeriodo.setValueAt(mostrarLotacao ? strDepto : "", iRow, "departamento");
					mmPeriodo.setValueAt(mostrarLotacao ? strDiv : "", iRow, "divisao");
					iRow++;

				}

				// Totals are closed level by level whenever the next row changes lotação, departamento or divisão
				boolean lastRow = i == alVO.size() - 1;
				// Example with codes 0102030, 0102040 and 0105010: after the first row only the
				// lotação closes. After the second, the lotação and departamento 0102 close. The
				// last row closes every level and adds the grand total. Testing lastRow first
				// stops i + 1 from going out of range.
				if (lastRow || !CC.equals(alVO.getString(i + 1, "ab20codigo"))) {
					if (lotacao) {
						comporLinhaTotalizacao(mmPeriodo, CC, depto, divisao2, iCC, iRow);
						iRow++;
					}
					// Counts roll up even when a level's line is switched off, so department
					// totals still include every lotação below them.
					iDept = iDept + iCC;
					iCC = 0;
					lista.clear();

					if (lastRow || !depto.equals(alVO.getString(i + 1, "ab20codigo").substring(0, 4))) {
						if (departamento) {
							comporLinhaTotalizacao(mmPeriodo, null, depto, divisao2, iDept, iRow);
							iRow++;
						}
						iDiv = iDiv + iDept;
						iDept = 0;

						// A divisão closes only inside a departamento change, because a change in
						// the first two characters always changes the first four.
						if (lastRow || !divisao2.equals(alVO.getString(i + 1, "ab20codigo").substring(0, 2))) {
							if (divisao) {
								comporLinhaTotalizacao(mmPeriodo, null, null, divisao2, iDiv, iRow);
								iRow++;
							}
							iTot = iTot + iDiv;
							iDiv = 0;

							// The grand total row is added only once, on the last input row, and
							// only when geral is set.
							if (lastRow && geral) {
								comporLinhaTotalizacao(mmPeriodo, null, null, null, iTot, iRow);
								iRow++;
							}
						}
					}
				}
			}
		}

		// The Periodo maps hold lines for worker rows and the Total maps hold lines for subtotal
		// rows; each gets its own running index below.
		MultiMap mmEventoPeriodo = new MultiMap("keyCC, evento, cc, ref, rendimento, desconto");
		MultiMap mmValorPeriodo = new MultiMap("keyCC, evento, valor, tipo");
		MultiMap mmEventoTotal = new MultiMap("keyCC, evento, cc, ref, rendimento, desconto");
		MultiMap mmValorTotal = new MultiMap("keyCC, evento, valor, tipo");

		int iMapEvento = 0;
		int iMapValor = 0;
		int iMapTotalEvento = 0;
		int iMapTotalValor = 0;

		// Types 0 and 1 select the main event lines; secondary supplies the types for the separate
		// value section.
		Set setTipo = new HashSet();
		setTipo.add(0);
		setTipo.add(1);
		for (int iMap = 0; iMap < mmPeriodo.size(); iMap++) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			Long codFuncionario = mmPeriodo.getValorLong(iMap, "ab83id");

			String CC = mmPeriodo.getValorString(iMap, "ab20codigo");

			Decimal totalRend = new Decimal(0);
			Decimal totalDesc = new Decimal(0);

			String CCFunc = mmPeriodo.getValorString(iMap, "ab83codigo") + "/" + mmPeriodo.getValorString(iMap, "ab20codigo");

			// Total rows carry a bare code (or "*") as keyCC, which never equals the "worker/code"
			// form, so totaliza is true exactly for subtotal and grand total rows.
			boolean totaliza = !mmPeriodo.getValorString(iMap, "keyCC").equals(CCFunc);

			if (!totaliza) {
				// Worker rows fetch events filtered to this worker's ab83id.
				ListResultSet alVOEventoPeriodo = fb011dao.findDadosFb011sEventosByFolhaAnalitica(whereFolha, whereEvento, whereLotacao, codFuncionario, refAtual, refAscendente, kinds, setTipo, orderBy);

				if ((alVOEventoPeriodo != null) && (alVOEventoPeriodo.size() > 0)) {
					for (int h = 0; h < alVOEventoPeriodo.size(); h++) {
						if (isCancelado())
							throw new ThreadCanceladaException();

						mmEventoPeriodo.addRow();
						mmEventoPeriodo.setValueAt(CCFunc, iMapEvento, "keyCC");
						mmEventoPeriodo.setValueAt(alVOEventoPeriodo.getString(h, "ab93codigo") + " - " + alVOEventoPeriodo.getString(h, "ab93nome"), iMapEvento, "evento");
						mmEventoPeriodo.setValueAt(alVOEventoPeriodo.getString(h, "ab20codigo"), iMapEvento, "cc");
						mmEventoPeriodo.setValueAt(alVOEventoPeriodo.getDecimal(h, "totalRef"), iMapEvento, "ref");

						// Type 0 is treated as earnings and any other type as a deduction, which
						// also drives the row's running totals.
						if (alVOEventoPeriodo.getInteger(h, "ab93tipo").intValue() == 0) {
							mmEventoPeriodo.setValueAt(alVOEventoPeriodo.getDecimal(h, "totalValor"), iMapEvento, "rendimento");
							totalRend = totalRend.sum(alVOEventoPeriodo.getDecimal(h, "totalValor"));
						} else {
							mmEventoPeriodo.setValueAt(alVOEventoPeriodo.getDecimal(h, "totalValor"), iMapEvento, "desconto");
							totalDesc = totalDesc.sum(alVOEventoPeriodo.getDecimal(h, "totalValor"));
						}
						iMapEvento++;
					}
				}

				// The secondary value section is queried only when a non-empty type set is given;
				// these values do not affect the row totals.
				if ((secondary != null) && (secondary.size() > 0)) {

					ListResultSet alVOValorPeriodo = fb011dao.findDadosFb011sEventosByFolhaAnalitica(whereFolha, whereEvento, whereLotacao, codFuncionario, refAtual, refAscendente, kinds, secondary, orderBy);

					if ((alVOValorPeriodo != null) && (alVOValorPeriodo.size() > 0)) {
						for (int h = 0; h < alVOValorPeriodo.size(); h++) {
							if (isCancelado())
								throw new ThreadCanceladaException();

							mmValorPeriodo.addRow();
							mmValorPeriodo.setValueAt(CCFunc, iMapValor, "keyCC");
							mmValorPeriodo.setValueAt(alVOValorPeriodo.getString(h, "ab93codigo") + " - " + alVOValorPeriodo.getString(h, "ab93nome"), iMapValor, "evento");

							mmValorPeriodo.setValueAt(alVOValorPeriodo.getDecimal(h, "totalValor"), iMapValor, "valor");
							mmValorPeriodo.setValueAt(alVOValorPeriodo.getInteger(h, "ab93tipo"), iMapValor, "tipo");

							iMapValor++;
						}
					}
				}
			} else {
				// Total rows query aggregated events by CC, which is the subtotal row's own code:
				// the full code, the department or division prefix, or "*" for the grand total.
				ListResultSet alVOEventoTotal = fb011dao.findDadosFb011sEventosTotalizadosByFolhaAnalitica(where, whereFolha, whereEvento, whereLotacao, whereTotal, CC, refAtual, refAscendente, ids, kinds, setTipo, orderBy);

				if ((alVOEventoTotal != null) && (alVOEventoTotal.size() > 0)) {
					for (int h = 0; h < alVOEventoTotal.size(); h++) {
						if (isCancelado())
							throw new ThreadCanceladaException();

						mmEventoTotal.addRow();
						mmEventoTotal.setValueAt(mmPeriodo.getValorString(iMap, "keyCC"), iMapTotalEvento, "keyCC");
						mmEventoTotal.setValueAt(alVOEventoTotal.getString(h, "ab93codigo") + " - " + alVOEventoTotal.getString(h, "ab93nome"), iMapTotalEvento, "evento");
						mmEventoTotal.setValueAt(alVOEventoTotal.getDecimal(h, "totalRef"), iMapTotalEvento, "ref");

						if (alVOEventoTotal.getInteger(h, "ab93tipo").intValue() == 0) {
							mmEventoTotal.setValueAt(alVOEventoTotal.getDecimal(h, "totalValor"), iMapTotalEvento, "rendimento");
							totalRend = totalRend.sum(alVOEventoTotal.getDecimal(h, "totalValor"));
						} else {
							mmEventoTotal.setValueAt(alVOEventoTotal.getDecimal(h, "totalValor"), iMapTotalEvento, "desconto");
							totalDesc = totalDesc.sum(alVOEventoTotal.getDecimal(h, "totalValor"));
						}
						iMapTotalEvento++;

					}
				}

				if ((secondary != null) && (secondary.size() > 0)) {

					ListResultSet alVOValorTotal = fb011dao.findDadosFb011sEventosTotalizadosByFolhaAnalitica(where, whereFolha, whereEvento, whereLotacao, whereTotal, CC, refAtual, refAscendente, ids, kinds, secondary, orderBy);

					if ((alVOValorTotal != null) && (alVOValorTotal.size() > 0)) {
						for (int h = 0; h < alVOValorTotal.size(); h++) {
							if (isCancelado())
								throw new ThreadCanceladaException();
							mmValorTotal.addRow();
							mmValorTotal.setValueAt(mmPeriodo.getValorString(iMap, "keyCC"), iMapTotalValor, "keyCC");
							mmValorTotal.setValueAt(alVOValorTotal.getString(h, "ab93codigo") + " - " + alVOValorTotal.getString(h, "ab93nome"), iMapTotalValor, "evento");

							mmValorTotal.setValueAt(alVOValorTotal.getDecimal(h, "totalValor"), iMapTotalValor, "valor");
							mmValorTotal.setValueAt(alVOValorTotal.getInteger(h, "ab93tipo"), iMapTotalValor, "tipo");
							iMapTotalValor++;

						}
					}
				}
			}

			// With kind 3, up to three configured event/reference pairs are looked up for every
			// master row. Each pair with a known event and a value above zero adds a deduction
			// line to the map that matches the row type and increases totalDesc.
			if (kinds.contains(3)) {
				Ab93 eventType = this.ab93dao.findByUniqueKey(evento1);
				Decimal value = this.fb011dao.findFb011ValorEventoParaZerarFeriasAndRescisao(where, whereFolha, whereEvento, whereLotacao, whereTotal, codFuncionario, ids, CC, refAtual, refAscendente, 3, referencia1);
				if ((eventType != null) && (value != null) && (value.compareTo(new Decimal(0)) > 0)) {

					if (totaliza) {

						comporEventoPago(mmEventoTotal, mmPeriodo.getValorString(iMap, "keyCC"), eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapTotalEvento);

						iMapTotalEvento++;
					} else {

						comporEventoPago(mmEventoPeriodo, CCFunc, eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapEvento);

						iMapEvento++;
					}

					totalDesc = totalDesc.sum(value);
				}
				// The second and third pairs follow the same rule as the first; each is skipped
				// independently when its event is not found or its value is not positive.
				eventType = this.ab93dao.findByUniqueKey(evento2);
				value = this.fb011dao.findFb011ValorEventoParaZerarFeriasAndRescisao(where, whereFolha, whereEvento, whereLotacao, whereTotal, codFuncionario, ids, CC, refAtual, refAscendente, 3, referencia2);
				if ((eventType != null) && (value != null) && (value.compareTo(new Decimal(0)) > 0)) {

					if (totaliza) {

						comporEventoPago(mmEventoTotal, mmPeriodo.getValorString(iMap, "keyCC"), eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapTotalEvento);

						iMapTotalEvento++;
					} else {

						comporEventoPago(mmEventoPeriodo, CCFunc, eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapEvento);

						iMapEvento++;
					}

					totalDesc = totalDesc.sum(value);
				}
				eventType = this.ab93dao.findByUniqueKey(evento3);
				value = this.fb011dao.findFb011ValorEventoParaZerarFeriasAndRescisao(where, whereFolha, whereEvento, whereLotacao, whereTotal, codFuncionario, ids, CC, refAtual, refAscendente, 3, referencia3);
				if ((eventType != null) && (value != null) && (value.compareTo(new Decimal(0)) > 0)) {

					if (totaliza) {

						comporEventoPago(mmEventoTotal, mmPeriodo.getValorString(iMap, "keyCC"), eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapTotalEvento);

						iMapTotalEvento++;
					} else {

						comporEventoPago(mmEventoPeriodo, CCFunc, eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapEvento);

						iMapEvento++;
					}

					totalDesc = totalDesc.sum(value);
				}
			}

			// Kind 4 handles one further event/reference pair in the same way, passing 4 instead
			// of 3 to the value query.
			if (kinds.contains(4)) {
				Ab93 eventType = this.ab93dao.findByUniqueKey(eventoResc);
				Decimal value = this.fb011dao.findFb011ValorEventoParaZerarFeriasAndRescisao(where, whereFolha, whereEvento, whereLotacao, whereTotal, codFuncionario, ids, CC, refAtual, refAscendente, 4, referenciaResc);
				if ((eventType != null) && (value != null) && (value.compareTo(new Decimal(0)) > 0)) {

					if (totaliza) {

						comporEventoPago(mmEventoTotal, mmPeriodo.getValorString(iMap, "keyCC"), eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapTotalEvento);

						iMapTotalEvento++;
					} else {

						comporEventoPago(mmEventoPeriodo, CCFunc, eventType.getAb93codigo(), eventType.getAb93nome(), CC, value, iMapEvento);

						iMapEvento++;
					}

					totalDesc = totalDesc.sum(value);
				}
			}

			// The net amount is earnings minus deductions, e.g. 3000.00 earned and 450.00 deducted
			// stores 2750.00 in totalLiquido.
			mmPeriodo.setValueAt(totalRend, iMap, "totalRend");
			mmPeriodo.setValueAt(totalDesc, iMap, "totalDesc");
			mmPeriodo.setValueAt(totalRend.subtract(totalDesc), iMap, "totalLiquido");

		}

		// Each sub-dataset is linked to master rows by matching keyCC on both sides, so a line
		// only shows under the master row whose key it copied.
		MultiMapDataSet dataSet = new MultiMapDataSet(mmPeriodo);

		dataSet.addSubDataSet(new MultiMapDataSet(mmEventoPeriodo), "sfp5001r1s1DS", "keyCC", "keyCC");
		dataSet.addSubDataSet(new MultiMapDataSet(mmValorPeriodo), "sfp5001r1s2DS", "keyCC", "keyCC");
		dataSet.addSubDataSet(new MultiMapDataSet(mmEventoTotal), "sfp5001r1s3DS", "keyCC", "keyCC");
		dataSet.addSubDataSet(new MultiMapDataSet(mmValorTotal), "sfp5001r1s4DS", "keyCC", "keyCC");

		// The data source receives the control thread so report filling runs under the same
		// process controller.
		return ReportUtils.fillReport(ReportUtils.getReport("SFP5001R1.jasper"), parametros, new MultitecDataSource(dataSet, super.getControleThread()));

	}

	/**
	 * Adds one subtotal row at index iRow, which must equal the current row count. The null
	 * arguments mark the level: a non-null CC means lotação, only depto and divisao mean
	 * departamento, only divisao means divisão, and all null means grand total. iTot is stored as
	 * numTrabs.
	 */
	private void comporLinhaTotalizacao(MultiMap mapPeriodo, String CC, String depto, String divisao, int iTot, int iRow) {
		String strSetor = CC == null ? "" : CC + " - " + " " + ab20dao.findNomeByCodigo(CC) + " ";
		String strDepto = depto == null ? "" : depto + " - " + ab20dao.findNomeByCodigo(depto);
		String strDiv = divisao == null ? "" : divisao + " - " + ab20dao.findNomeByCodigo(divisao);
		mapPeriodo.addRow();
		mapPeriodo.setValueAt(strSetor, iRow, "setor");
		mapPeriodo.setValueAt(strDepto, iRow, "departamento");
		mapPeriodo.setValueAt(strDiv, iRow, "divisao");
		mapPeriodo.setValueAt(iTot, iRow, "numTrabs");

		// The most specific non-null code becomes both ab20codigo and keyCC. For example, depto
		// "0102" with a null CC gives "0102", and all nulls give "*".
		String codigo = CC != null ? CC : (depto != null ? depto : (divisao != null ? divisao : "*"));
		mapPeriodo.setValueAt(codigo, iRow, "ab20codigo");

		mapPeriodo.setValueAt(codigo, iRow, "keyCC");

		// Only the grand total row gets the fixed "Total Geral" label in the divisao column.
		if (codigo.equals("*")) {
			mapPeriodo.setValueAt("Total Geral", iRow, "divisao");
		}
	}


	/**
	 * Appends a deduction line with a zero reference at rowIndex, which must be the map's next
	 * free index. Callers advance their own counter after each call.
	 */
	private void comporEventoPago(MultiMap mmEvento, String keyCC, String codigo, String nome, String CC, Decimal valor, int rowIndex) {

		mmEvento.addRow();
		mmEvento.setValueAt(keyCC, rowIndex, "keyCC");
		mmEvento.setValueAt(codigo + " - " + nome, rowIndex, "evento");
		mmEvento.setValueAt(CC, rowIndex, "cc");
		mmEvento.setValueAt(new Decimal(0), rowIndex, "ref");
		mmEvento.setValueAt(valor, rowIndex, "desconto");
	}

}
