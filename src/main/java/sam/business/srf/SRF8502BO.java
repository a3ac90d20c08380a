/*
 * Builds an item-level commission report per representative. It queries document items whose rows
 * carry up to five representative slots and keeps only the slots whose representative id was
 * selected. For each representative, document and product it totals a commission base from item
 * value columns, or from returned-item balances, according to a sign map. The rate is taken from
 * the document or from the item, and the commission is computed after the keys are sorted. Rows
 * with a zero rate can be hidden, and the result fills the SRF8502R1 Jasper report, with
 * cancellation checked inside every loop.
 */
package sam.business.srf;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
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

public class SRF8502BO extends ProcessoMultitec {

	/**
	 * Both DAOs are fetched once from RootDAO.factory in the constructor and are used only inside
	 * getDadosRelatorio.
	 */
	private Ab80DAO ab80Dao;
	private Ea01DAO ea01Dao;

	public SRF8502BO(){
		this.ab80Dao = RootDAO.factory.getAb80DAO();
		this.ea01Dao = RootDAO.factory.getEa01DAO();
	}

	/**
	 * Beyond the document filters, paramsEA012 and paramsAB50 go to the item query, exibeZerados
	 * controls whether zero-rate rows are listed, and comissaoPreDoc chooses between the document
	 * rate and the item rate.
	 */
	public JasperPrint getDadosRelatorio(int ea01operacao, int ea01tipo,
			ParametrosWhere paramsEa01,
			Integer ea01numIni, Integer ea01numFim,
			Date ea01dtemisIni,
			Date ea01dtemisFim, ParametrosWhere paramsEa01_EA02,
			ParametrosWhere paramsRep, ParametrosWhere paramsAB80,
			ParametrosWhere ea02Params, ParametrosWhere paramsAB15,
			ParametrosWhere paramsAB14, ParametrosWhere paramsAB01,
			ParametrosWhere paramsEA012, Map<Integer,Integer> sinaisTotCom,
			boolean totalComissaoDevolucao, boolean exibeZerados,
			boolean pulaPagRep, boolean comissaoPreDoc,
			ParametrosWhere paramsAB50, Map<String,Object> parameterMap) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		// Número com 9 dígitos para que a ordenação das chaves siga a ordem numérica
		NumberFormat nrdof = NumberFormat.getIntegerInstance();
		nrdof.setMinimumIntegerDigits(9);

		// Accumulator keyed by chave; besides the representative and document columns, each key
		// keeps the document id, ab31nome, a product-type letter, the product code and its
		// description, the running base and the rate.
		MultiKeyMap totaisCom = new MultiKeyMap("repCod, repNa, ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, ab31nome, mps, ab50codigo, aa50descr, baseCalc, taxa");
		Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();
		// Ids of the representatives accepted by paramsAB80; a slot only counts when its id
		// appears here.
		List ids = ab80Dao.findIdsRepresentantes(paramsAB80);
		// Each row carries both document columns (ea01...) and item columns (ea011...), so one
		// document can yield several rows.
		ListResultSet documentos = ea01Dao.findDocByOperTipoNumDtEmisDtESRepAndItens(ea01operacao,ea01tipo,paramsEa01,ea01numIni,ea01numFim,ea01dtemisIni,ea01dtemisFim,paramsEa01_EA02,paramsRep,ea02Params,paramsAB15,paramsAB14,paramsAB01,paramsEA012,paramsAB50);
		for (int i = 0; i < documentos.size(); i++) {

			if (isCancelado()) throw new ThreadCanceladaException();
			// Cada documento pode ter até cinco representantes
			for (int j = 0; j < 5; j++) {
				if (isCancelado()) throw new ThreadCanceladaException();
				// Slot j reads the columns suffixed with j; an empty slot is skipped.
				if (documentos.getLong(i,"ea01rep"+j) != null){
					if (ids.contains(documentos.getLong(i,"ea01rep"+j))){
						// After the representative code, padded number and document id, the key
						// appends the product code and ab50id, so each
						// representative/document/product combination gets its own base, and
						// several items of the same product in one document add up under one key.
						String chave = documentos.getString(i, "rep"+j+"codigo") + "/" + nrdof.format(documentos.getLong(i, "ea01num")) + "/" + documentos.getLong(i, "ea01id") + "/" + documentos.getString(i, "ab50codigo") + "/" + documentos.getLong(i, "ab50id");
						// Starts from the base already stored under this key, so rows mapping to
						// the same key accumulate instead of overwriting.
						Decimal baseCalculo = totaisCom.getValorDecimal(chave,"baseCalc");
						// Sign codes work per item field: 1 adds it and 2 subtracts it. Example:
						// {1=1, 2=2} with ea011vlr1 = 200 and ea011vlr2 = 20 adds 180 for this
						// item.
						Iterator ths = sinaisTotCom.keySet().iterator();
						while (ths.hasNext()){
							Integer ea01numItem = (Integer) ths.next();
							if (sinaisTotCom.get(ea01numItem) == 1){
								// With totalComissaoDevolucao the amount is the returned-item
								// balance from Ea01BO for the item id ea011id and field, instead
								// of the item's ea011vlr column.
								if (totalComissaoDevolucao)
									baseCalculo = baseCalculo.sum(ea01Bo.obterSdoDoItemDevolvido(documentos.getLong(i,"ea011id"),ea01numItem));
								else
									baseCalculo = baseCalculo.sum(documentos.getDecimal(i,"ea011vlr"+ea01numItem));
							}else if (sinaisTotCom.get(ea01numItem) == 2){
								if (totalComissaoDevolucao)
									baseCalculo = baseCalculo.subtract(ea01Bo.obterSdoDoItemDevolvido(documentos.getLong(i,"ea011id"),ea01numItem));
								else
									baseCalculo = baseCalculo.subtract(documentos.getDecimal(i,"ea011vlr"+ea01numItem));
							}
						}

						// Descriptive columns and the rate are overwritten on every visit, so the
						// last row and slot that reach a key supply them.
						totaisCom.put(chave, "repCod", documentos.getString(i, "rep"+j+"codigo"));
						totaisCom.put(chave, "repNa", documentos.getString(i, "rep"+j+"na"));
						totaisCom.put(chave, "ea01id", documentos.getLong(i, "ea01id"));
						totaisCom.put(chave, "ab15codigo", documentos.getString(i, "ab15codigo"));
						totaisCom.put(chave, "ea01num", documentos.getInteger(i, "ea01num"));
						totaisCom.put(chave, "ea01dtemis", documentos.getDate(i, "ea01dtemis"));
						totaisCom.put(chave, "ea01dtes", documentos.getDate(i, "ea01dtes"));
						totaisCom.put(chave, "ab80codigo", documentos.getString(i, "ab80codigo"));
						totaisCom.put(chave, "aa80na", documentos.getString(i, "aa80na"));
						totaisCom.put(chave, "ab31nome", documentos.getString(i, "ab31nome"));
						// ab50mps 0 becomes "M", 1 becomes "P", and any other value becomes "S";
						// for example, 2 gives "S".
						totaisCom.put(chave, "mps", documentos.getInteger(i, "ab50mps") == 0 ? "M" : (documentos.getInteger(i, "ab50mps") == 1 ? "P" : "S"));
						totaisCom.put(chave, "ab50codigo", documentos.getString(i, "ab50codigo"));
						totaisCom.put(chave, "aa50descr", documentos.getString(i, "aa50descr"));
						totaisCom.put(chave, "baseCalc", baseCalculo);
						// Usa a taxa de comissão do documento ou a do item, conforme a opção escolhida
                        totaisCom.put(chave, "taxa", comissaoPreDoc ? documentos.getDecimal(i, "ea01txcomis" + j) : documentos.getDecimal(i, "ea011txcomis" + j));
					}
				}

			}
		}

		MultiMap totaisRelatorio = new MultiMap("repCod, repNa, ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, ab31nome, mps, ab50codigo, aa50descr, baseCalculo, taxa, comissao");

		super.setMensagem("Ordenando dados do relatório");

		// Sorting the string keys orders rows by representative code, then by padded document
		// number, then by document id and product.
		TreeSet tsChaves = new TreeSet();
		tsChaves.addAll(totaisCom.keySet());
		int cont = 0;

		for (Iterator it=tsChaves.iterator(); it.hasNext(); ) {
			Object chave = it.next();

			if (isCancelado()) throw new ThreadCanceladaException();
			Decimal baseCalculo = new Decimal(0);
			// Commission is base times rate divided by 100, rounded with Scale.ROUND_2; for
			// example, a base of 180 and a rate of 2.5 give 4.50.
			Decimal comissao = totaisCom.getValorDecimal(chave, "baseCalc").multiply(totaisCom.getValorDecimal(chave, "taxa")).divide(100.00, Scale.ROUND_2);
			// The test looks only at the rate: with exibeZerados every key is listed, otherwise
			// keys with rate 0 are dropped, while a zero base with a non-zero rate is still shown
			// with commission 0.
			if (exibeZerados || (!exibeZerados && totaisCom.getValorDecimal(chave, "taxa").compareTo(0.0) != 0)){
				// The row just added is the last one, so size()-1 addresses it for every column.
				totaisRelatorio.addRow();
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "repCod"), totaisRelatorio.size()-1, "repCod");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "repNa"), totaisRelatorio.size()-1, "repNa");
				totaisRelatorio.setValueAt(totaisCom.getValorLong(chave, "ea01id"), totaisRelatorio.size()-1, "ea01id");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "ab15codigo"), totaisRelatorio.size()-1, "ab15codigo");
				totaisRelatorio.setValueAt(totaisCom.getValorInteger(chave, "ea01num"), totaisRelatorio.size()-1, "ea01num");
				totaisRelatorio.setValueAt(totaisCom.getValorDate(chave, "ea01dtemis"), totaisRelatorio.size()-1, "ea01dtemis");
				totaisRelatorio.setValueAt(totaisCom.getValorDate(chave, "ea01dtes"), totaisRelatorio.size()-1, "ea01dtes");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "ab80codigo"), totaisRelatorio.size()-1, "ab80codigo");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "aa80na"), totaisRelatorio.size()-1, "aa80na");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "ab31nome"), totaisRelatorio.size()-1, "ab31nome");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "mps"), totaisRelatorio.size()-1, "mps");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "ab50codigo"), totaisRelatorio.size()-1, "ab50codigo");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "aa50descr"), totaisRelatorio.size()-1, "aa50descr");
				totaisRelatorio.setValueAt(totaisCom.getValorDecimal(chave, "baseCalc"), totaisRelatorio.size()-1, "baseCalculo");
				totaisRelatorio.setValueAt(totaisCom.getValorDecimal(chave, "taxa"), totaisRelatorio.size()-1, "taxa");
				totaisRelatorio.setValueAt(comissao, totaisRelatorio.size()-1, "comissao");
			}
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(totaisRelatorio);
		net.sf.jasperreports.engine.JasperReport report = ReportUtils.getReport("SRF8502R1.jasper");
		// When pulaPagRep is set, any group named "representante" (case-insensitive) starts a new
		// page, so each representative begins on its own page.
		if (pulaPagRep){
			if (report.getGroups() != null && report.getGroups().length >= 0){
				String grupoDesejado = "representante";
				for (int i = 0; i < report.getGroups().length; i++) {

					if (isCancelado()) throw new ThreadCanceladaException();
					if (report.getGroups()[i].getName().equalsIgnoreCase(grupoDesejado)){
						report.getGroups()[i].setStartNewPage(true);
					}
				}
			}
		}

		// The rows are wrapped together with the thread control from getControleThread() and
		// filled along with parameterMap.
		return ReportUtils.fillReport(report, parameterMap, new MultitecDataSource(dataSet,getControleThread()));
	}

}
