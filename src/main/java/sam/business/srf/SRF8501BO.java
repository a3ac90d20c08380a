/*
 * Builds a commission report per representative and document. It queries documents that carry up
 * to five representative slots and keeps only the slots whose representative id is among those
 * selected. For each kept slot it totals a commission base from document value columns, or from
 * returned-document balances, according to a per-field sign map. It then sorts the totals by key,
 * computes the commission from the stored rate and fills the SRF8501R1 Jasper report. Progress
 * messages are set before composing and before sorting, and cancellation is checked inside every
 * loop.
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

public class SRF8501BO extends ProcessoMultitec {

	/**
	 * Both DAOs are fetched once from RootDAO.factory in the constructor and are used only inside
	 * getDadosRelatorio.
	 */
	private Ab80DAO ab80Dao;
	private Ea01DAO ea01Dao;

	public SRF8501BO(){
		this.ab80Dao = RootDAO.factory.getAb80DAO();
		this.ea01Dao = RootDAO.factory.getEa01DAO();
	}

	/**
	 * Returns the filled print; as soon as isCancelado() reports true in any loop it throws
	 * ThreadCanceladaException, so a cancelled run returns no report.
	 */
	public JasperPrint getDadosRelatorio(int ea01operacao, int ea01tipo,
			ParametrosWhere paramsEa01,
			Integer ea01numIni, Integer ea01numFim,
			Date ea01dtemisIni,
			Date ea01dtemisFim, ParametrosWhere paramsEa01_EA02,
			ParametrosWhere paramsRep, ParametrosWhere paramsAB80,
			ParametrosWhere ea02Params, ParametrosWhere paramsAB15,
			ParametrosWhere paramsAB14, ParametrosWhere paramsAB01,
			Map<Integer,Integer> sinaisTotCom, boolean totalComissaoDevolucao,
			boolean pulaPagRep, Map<String,Object> parameterMap) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		// Número com 9 dígitos para que a ordenação das chaves siga a ordem numérica
		NumberFormat nrdof = NumberFormat.getIntegerInstance();
		nrdof.setMinimumIntegerDigits(9);
		// Accumulator keyed by the string chave; each key holds the descriptive columns of one
		// representative/document pair plus its running base and its rate.
		MultiKeyMap totaisCom = new MultiKeyMap("repCod, repNa, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, baseCalc, taxa");
		Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();

		// Ids of the representatives accepted by paramsRep; a slot only counts when its id is in
		// this list.
		List ids = ab80Dao.findIdsRepresentantes(paramsRep);
		ListResultSet documentos = ea01Dao.findDocByOperTipoNumDtEmisDtESRep(ea01operacao,ea01tipo,paramsEa01,ea01numIni,ea01numFim,ea01dtemisIni,ea01dtemisFim,paramsEa01_EA02,paramsAB80,ea02Params,paramsAB15,paramsAB14,paramsAB01);
		for (int i = 0; i < documentos.size(); i++) {

			if (isCancelado()) throw new ThreadCanceladaException();
			// Cada documento pode ter até cinco representantes
			for (int j = 0; j < 5; j++) {
				if (isCancelado()) throw new ThreadCanceladaException();
				// Slot j reads the columns suffixed with j (ea01rep, rep codigo, rep na,
				// ea01txcomis); an empty slot is skipped.
				if (documentos.getLong(i,"ea01rep"+j) != null){
					if (ids.contains(documentos.getLong(i,"ea01rep"+j))){
						// Key order is representative code, then padded document number, then
						// document id, so the later sort groups rows by representative and then by
						// number, while the id keeps two documents with the same number apart.
						String chave = documentos.getString(i, "rep"+j+"codigo") + "/" + nrdof.format(documentos.getLong(i, "ea01num")) + "/" + documentos.getLong(i, "ea01id");
						// Starts from the base already stored under this key, so a second slot or
						// row that maps to the same key adds to the total instead of replacing it.
						Decimal baseCalculo = totaisCom.getValorDecimal(chave,"baseCalc");
						// Each sinaisTotCom entry maps a value-field number to a sign code: 1 adds
						// that field, 2 subtracts it, and any other code is ignored. Example:
						// {1=1, 4=2} with ea01vlr1 = 1000 and ea01vlr4 = 50 gives a base of 950.
						Iterator ths = sinaisTotCom.keySet().iterator();
						while (ths.hasNext()){
							Integer ea01numItem = (Integer) ths.next();
							if (sinaisTotCom.get(ea01numItem) == 1){
								// With totalComissaoDevolucao the amount comes from Ea01BO's
								// returned-document balance for this document id and field;
								// otherwise it comes from the document's own ea01vlr column.
								if (totalComissaoDevolucao)
									baseCalculo = baseCalculo.sum(ea01Bo.obterSdoDoDocumentoDevolvido(documentos.getLong(i,"ea01id"),ea01numItem));
								else
									baseCalculo = baseCalculo.sum(documentos.getDecimal(i,"ea01vlr"+ea01numItem));
							}else if (sinaisTotCom.get(ea01numItem) == 2){
								if (totalComissaoDevolucao)
									baseCalculo = baseCalculo.subtract(ea01Bo.obterSdoDoDocumentoDevolvido(documentos.getLong(i,"ea01id"),ea01numItem));
								else
									baseCalculo = baseCalculo.subtract(documentos.getDecimal(i,"ea01vlr"+ea01numItem));
							}
						}

						// Descriptive columns and the rate are overwritten on each visit, so the
						// last slot mapped to a key supplies them.
						totaisCom.put(chave, "repCod", documentos.getString(i, "rep"+j+"codigo"));
						totaisCom.put(chave, "repNa", documentos.getString(i, "rep"+j+"na"));
						totaisCom.put(chave, "ab15codigo", documentos.getString(i, "ab15codigo"));
						totaisCom.put(chave, "ea01num", documentos.getInteger(i, "ea01num"));
						totaisCom.put(chave, "ea01dtemis", documentos.getDate(i, "ea01dtemis"));
						totaisCom.put(chave, "ea01dtes", documentos.getDate(i, "ea01dtes"));
						totaisCom.put(chave, "ab80codigo", documentos.getString(i, "ab80codigo"));
						totaisCom.put(chave, "aa80na", documentos.getString(i, "aa80na"));
						totaisCom.put(chave, "baseCalc", baseCalculo);
						totaisCom.put(chave, "taxa", documentos.getDecimal(i,"ea01txcomis"+j));
					}
				}

			}
		}

		MultiMap totaisRelatorio = new MultiMap("repCod, repNa, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, baseCalculo, taxa, comissao");

		super.setMensagem("Ordenando dados do relatório");

		// The TreeSet sorts the string keys lexicographically, and the padded number makes that
		// order follow the numeric order within each representative.
		TreeSet tsChaves = new TreeSet();
		tsChaves.addAll(totaisCom.keySet());
		int cont = 0;

		for (Iterator it=tsChaves.iterator(); it.hasNext(); ) {
			Object chave = it.next();

			if (isCancelado()) throw new ThreadCanceladaException();
			Decimal baseCalculo = new Decimal(0);
			// Commission is base times rate divided by 100, rounded with Scale.ROUND_2; for
			// example, a base of 950 and a rate of 3 give 28.50.
			Decimal comissao = totaisCom.getValorDecimal(chave, "baseCalc").multiply(totaisCom.getValorDecimal(chave, "taxa")).divide(100.00, Scale.ROUND_2);
			// Keys whose commission is zero, whether from a zero base or a zero rate, produce no
			// report row.
			if (comissao.compareTo(0.0) != 0){
				// The row just added is the last one, so size()-1 addresses it for every column.
				totaisRelatorio.addRow();
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "repCod"), totaisRelatorio.size()-1, "repCod");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "repNa"), totaisRelatorio.size()-1, "repNa");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "ab15codigo"), totaisRelatorio.size()-1, "ab15codigo");
				totaisRelatorio.setValueAt(totaisCom.getValorInteger(chave, "ea01num"), totaisRelatorio.size()-1, "ea01num");
				totaisRelatorio.setValueAt(totaisCom.getValorDate(chave, "ea01dtemis"), totaisRelatorio.size()-1, "ea01dtemis");
				totaisRelatorio.setValueAt(totaisCom.getValorDate(chave, "ea01dtes"), totaisRelatorio.size()-1, "ea01dtes");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "ab80codigo"), totaisRelatorio.size()-1, "ab80codigo");
				totaisRelatorio.setValueAt(totaisCom.getValorString(chave, "aa80na"), totaisRelatorio.size()-1, "aa80na");
				totaisRelatorio.setValueAt(totaisCom.getValorDecimal(chave, "baseCalc"), totaisRelatorio.size()-1, "baseCalculo");
				totaisRelatorio.setValueAt(totaisCom.getValorDecimal(chave, "taxa"), totaisRelatorio.size()-1, "taxa");
				totaisRelatorio.setValueAt(comissao, totaisRelatorio.size()-1, "comissao");
			}
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(totaisRelatorio);
		net.sf.jasperreports.engine.JasperReport report = ReportUtils.getReport("SRF8501R1.jasper");
		// When pulaPagRep is set, any report group named "representante" (case-insensitive) is set
		// to start a new page, so each representative begins on its own page.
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
