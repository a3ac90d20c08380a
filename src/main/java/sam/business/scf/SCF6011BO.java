/*
 * Builds the filled SCF6011R1 report of adiantamentos, each with its balances, contact data and
 * three detail sections. getDadosRelatorio first fills a master MultiMap from the Da40 query,
 * getting balance, amortization and advance totals from Da40BO for each row. It then attaches
 * three sub-datasets joined on da40codigo: da11 entries with a signed value, documents merged from
 * ea01 and da02 and copied by comporMap, and delivered items that each carry their own dataset of
 * attended orders. Every loop checks isCancelado and throws ThreadCanceladaException, and
 * setMensagem reports the current stage.
 */
package sam.business.scf;

import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.scf.Da40DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCF6011BO extends ProcessoMultitec {


	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
	private Da40DAO da40Dao = RootDAO.factory.getDa40DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();


	public JasperPrint getDadosRelatorio(ParametrosWhere filtro, ParametrosWhere filtroEntidade, int empresa, int estabelecimento, int otimizacao, boolean agrupadoPorUnid, boolean apenasAtivos,
			boolean semMov, Map<String, Object> params) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");
		
		// Pads the running sequence to six digits with no grouping, so 12 becomes "000012" and
		// keys built from it compare as text in numeric order up to 999999.
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(6);
		nf.setGroupingUsed(false);

		Da40BO boda40 = ProcessoMultitec.factory.getDa40BO();

		// Column names used by setValueAt below; r must always equal the index of the row just
		// added by addRow.
		MultiMap data = new MultiMap("da40codigo, ab80codigo, aa80na, da40dti, da40dtf, da30codigo, da40vlrcontratual, da40detalhe, da40obs, da40di, aa80email, aa80ni, saldoFinanceiro, saldoComercial, totAmort, totAdiant, endereco1, endereco2, fone");

		/**
		 * Seleciona Adiantamentos de acordo com o filtro
		 */
		Query q = da40Dao.getAdiantamentos(filtro, filtroEntidade, empresa, apenasAtivos);
		
		EditableDataSet da40 = new EditableDataSet(q);

		DataSetIterator it = new DataSetIterator(da40);

		int r = 0;

		// r advances only for rows that are kept, so rows skipped by semMov leave no gap in the
		// MultiMap.
		while (it.next()) {
			if(isCancelado()) throw new ThreadCanceladaException();
			
			Decimal saldo = boda40.calcularSaldo(it.getLong("da40id"));
			// With semMov set, an adiantamento whose computed balance equals zero is dropped
			// before any row is added.
			if(semMov && saldo.equals(0.)) continue;
			
			data.addRow();

			data.setValueAt(it.getString("da40codigo"),			r,		"da40codigo");
			data.setValueAt(it.getString("ab80codigo"),			r,		"ab80codigo");
			data.setValueAt(it.getString("aa80na"),			    r,		"aa80na");
			data.setValueAt(it.getDate("da40dti"),				r, 		"da40dti");
			data.setValueAt(it.getDate("da40dtf"),				r,  	"da40dtf");			
			data.setValueAt(it.getString("da30codigo"),			r, 		"da30codigo");			
			data.setValueAt(it.getDecimal("da40vlrcontratual"),	r, 		"da40vlrcontratual");
			data.setValueAt(it.getString("da40detalhe"),		r, 		"da40detalhe");
			data.setValueAt(it.getString("da40obs"), 			r, 	    "da40obs");
			data.setValueAt(it.getDate("da40di"), 				r, 	    "da40di");

			data.setValueAt(it.getString("aa80email"), 			r, 	    "aa80email");
			data.setValueAt(it.getString("aa80ni"), 			r, 	    "aa80ni");
			String end1 = it.getString("aa80endereco");
			// The number is appended only when a street exists and the number is above zero, e.g.
			// street "Rua A" and 120 give "Rua A, 120".
			if (end1 != null && it.getInteger("aa80numero") > 0) {
				end1 += ", "+it.getInteger("aa80numero");
			}
			data.setValueAt(end1, 								r,		"endereco1");
			// City and state are added only after a bairro, giving e.g. "Centro - Cidade / UF";
			// without a bairro endereco2 stays null even if a city is present.
			String end2 = it.getString("aa80bairro");
			if (end2 != null && it.getString("aa601nome") != null) {
				end2 += " - "+ it.getString("aa601nome");
			}
			if (end2 != null && it.getString("aa60uf") != null) {
				end2 += " / "+ it.getString("aa60uf");
			}
			data.setValueAt(end2, 								r,		"endereco2");
			// With an area code the phone reads "ddd-fone"; without one only the number is shown.
			data.setValueAt(it.getString("aa80ddd")== null ? it.getString("aa80fone") : (it.getString("aa80ddd")+"-"+it.getString("aa80fone")), r,		"fone");
			
			
			data.setValueAt(saldo, r, "saldoFinanceiro");
			Decimal totAmort = boda40.calcularAmortizacoes(it.getLong("da40id"));
			data.setValueAt(totAmort, r, "totAmort");
			// A zero contract value gives a zero commercial balance; otherwise the contract value
			// is summed with totAmort, e.g. 1000 and -300 give 700.
			data.setValueAt(it.getDecimal("da40vlrcontratual").equals(0.) ? new Decimal(0) : it.getDecimal("da40vlrcontratual").sum(totAmort), r, "saldoComercial");
			data.setValueAt(boda40.calcularAdiantamentos(it.getLong("da40id")), r, "totAdiant");
			r++;
		}


		MultiMapDataSet dsit = new MultiMapDataSet(data);

		super.setMensagem("Selecionando adiantamentos");
		q = da11Dao.getLctosByAdiantamento(filtro, filtroEntidade, empresa);
		
		EditableDataSet da11 = new EditableDataSet(q);
		// The extra columns are filled by row index rr, which must follow the iterator's row
		// order.
		da11.adicionaColuna("dc");
		da11.adicionaColuna("valor");
		
		int rr = 0;

		DataSetIterator it1 = new DataSetIterator(da11);

		while (it1.next()) {
			if(isCancelado()) throw new ThreadCanceladaException();

			// da11dc 0 is shown as "D", any other value as "C".
			da11.addValorColunaExtra(rr, "dc", it1.getInteger("da11dc") == 0 ? "D" : "C");
			
			// Sign rule: for da40tipo 0 credits become negative, for any other type debits do,
			// e.g. a debit of 50 on a non-zero type is stored as -50.
			Decimal v = it1.getDecimal("da11valor");
			/** 0 = recebedor */
			if(it1.getInteger("da40tipo") == 0){
				/** Credito */
				if(it1.getInteger("da11dc") == 1){
					v = v.negative(); 
				}
			}
			/** pagador */
			else{ 
				if(it1.getInteger("da11dc") == 0){
					v = v.negative();
				}
			}
			da11.addValorColunaExtra(rr, "valor", v);
			
			rr++;
		}
		
		// Each master row gets the da11 rows whose da40codigo matches its own.
		dsit.addSubDataSet(da11, "scf6011r1s1DS", "da40codigo", "da40codigo");


		/**
		 * Adiantamentos x Amortizações
		 */

		super.setMensagem("Selecionando amortizações");
		
		// One entry per key, filled from both ea01 and da02 documents before being turned into a
		// MultiMap.
		MultiKeyMap map = new MultiKeyMap("da40codigo, data, documento, numero, emissao, valor");
		
		// seq is shared by both loops, so two documents with the same code and date still get
		// distinct keys.
		Integer seq = 1;
		
		ListResultSet rs = ea01Dao.findDoctosByAdiantamento(filtro, filtroEntidade, empresa, estabelecimento);
		
		for(int i=0; i<rs.size(); i++){
			if(isCancelado()) throw new ThreadCanceladaException();
			
			Integer oper = rs.getInteger(i, "ea01oper"); 
			// Operations 1 and 3 count as positive; any other value as negative.
			boolean sinalPositivoEA01 =(oper == 1 || oper == 3); 
			
			// Key is code, date in epoch milliseconds and padded sequence, e.g.
			// "<code>/<millis>/000003".
			String key = rs.getString(i, "da40codigo")+"/"+rs.getDate(i, "ea01dtes").getTime()+"/"+nf.format(seq++);
			map.put(key, "da40codigo", rs.getString(i, "da40codigo"));
			map.put(key, "data", rs.getDate(i, "ea01dtes"));
			map.put(key, "documento", rs.getString(i, "ab15codigo")+"-"+rs.getString(i, "ab15nome"));
			map.put(key, "numero", rs.getInteger(i, "ea01num"));
			map.put(key, "emissao", rs.getDate(i, "ea01dtemis"));
			// The value column is chosen by the establishment number, e.g. estabelecimento 2 reads
			// "ea01vlr2".
			Decimal val = rs.getDecimal(i, "ea01vlr"+estabelecimento);
			/** Obtém valor da ea01 */
			if((oper.equals(2) || oper.equals(3))){
				/** Se proporcional, subtrai os atendimentos */
				val=  val.subtract((ea018Dao.findSomaAtendimentosByDoc(rs.getLong(i, "ea01id"), estabelecimento)));
			}
			// Type 0 negates documents with a positive operation; other types negate the rest, so
			// both flows end with opposite signs.
			if(rs.getInteger(i, "da40tipo") == 0){
				if(sinalPositivoEA01) val = val.negative();
			}else{
				if(!sinalPositivoEA01) val = val.negative();
			}
			map.put(key, "valor", val);
			rr++;
		}
		
		// Second source: financial documents dated by their settlement date, added to the same
		// map.
		rs = da02Dao.findDoctosByAdiantamento(filtro, filtroEntidade, empresa);
		
		for(int i=0; i<rs.size(); i++){
			if(isCancelado()) throw new ThreadCanceladaException();
			
			String key = rs.getString(i, "da40codigo")+"/"+rs.getDate(i, "da02dtbaixa").getTime()+"/"+nf.format(seq++);
			map.put(key, "da40codigo", rs.getString(i, "da40codigo"));
			map.put(key, "data", rs.getDate(i, "da02dtbaixa"));
			map.put(key, "documento", rs.getString(i, "ab15codigo")+"-"+rs.getString(i, "ab15nome"));
			map.put(key, "numero", rs.getInteger(i, "da02num"));
			map.put(key, "emissao", rs.getDate(i, "da02dtemis"));
			Decimal val = rs.getDecimal(i, "valor");
			// Type 0 negates da02rp 0 documents; other types negate da02rp 1 documents.
			if(rs.getInteger(i, "da40tipo") == 0){
				if(rs.getInteger(i, "da02rp") == 0) val = val.negative();
			}else{
				if(rs.getInteger(i, "da02rp") == 1) val = val.negative();
			}
			map.put(key, "valor", val);
			rr++;
		}
		
		// Copies the keyed entries into a row-based MultiMap that MultiMapDataSet can read.
		MultiMap da02 = comporMap(map);

		dsit.addSubDataSet(new MultiMapDataSet(da02), "scf6011r1s2DS", "da40codigo", "da40codigo"); 

		/**
		 * Adiantamentos x Entregas
		 */
		super.setMensagem("Selecionando adiantamentos");
		
		q = ea011Dao.getItensEntreguesByAdiantamento(filtro, filtroEntidade, empresa, otimizacao, estabelecimento);
		EditableDataSet ea011 = new EditableDataSet(q);

		// "unid" holds the unit shown per item; "scf6011r1s3s1DS" holds a nested data source for
		// the item's orders.
		ea011.adicionaColuna("unid");
        ea011.adicionaColuna("scf6011r1s3s1DS");

		rr = 0;

		DataSetIterator it2 = new DataSetIterator(ea011);

		while (it2.next()) {
			if(isCancelado()) throw new ThreadCanceladaException();

            Integer oper = it2.getInteger("ea01oper"); 
            boolean sinalPositivoEA01 =(oper == 1 || oper == 3); 
            // Positive operations show the umv unit, others the umc unit.
            ea011.addValorColunaExtra(rr, "unid", sinalPositivoEA01 ? it2.getString("ea011umv") : it2.getString("ea011umc"));
			
			// Runs one query per item row for the orders attended by that item's ea01 document,
			// wrapped with the thread control so the nested sub-report can be cancelled.
			Set<Long> idsEa01 = new HashSet<Long>();
			idsEa01.add(it2.getLong("ea01id"));
			Query pedidos = ea018Dao.getPedidosAtendidosDosDocumentos(idsEa01);
			SQLDataSet dsPedidos = new SQLDataSet(pedidos);
			ea011.addValorColunaExtra(rr, "scf6011r1s3s1DS", new MultitecDataSource(dsPedidos, getControleThread()));

			rr++;
		}
		
		dsit.addSubDataSet(ea011, "scf6011r1s3DS", "da40codigo", "da40codigo");


		/** Se agrupado */
		JasperReport jasperReport = ReportUtils.getReport("SCF6011R1.jasper");
		// When agrupadoPorUnid is set, any group named "grupo", in any case, is set to start a new
		// page.
		if(agrupadoPorUnid && jasperReport.getGroups() != null && jasperReport.getGroups().length >= 0){
			String grupo = "grupo";
			for(int i=0; i<jasperReport.getGroups().length; i++){
				if(isCancelado()) throw new ThreadCanceladaException();
				if(jasperReport.getGroups()[i].getName().equalsIgnoreCase(grupo)) jasperReport.getGroups()[i].setStartNewPage(true);
			}
		}

		// Fills the report with the master dataset; its sub-datasets are reached through the names
		// given to addSubDataSet.
		return ReportUtils.fillReport(jasperReport, params, new MultitecDataSource(dsit, getControleThread()));
	}


	/**
	 * Builds one row per key in the order keySet returns them, reading each field back with its
	 * typed getter.
	 */
	private MultiMap comporMap(MultiKeyMap mkm) {
		
		MultiMap da02 = new MultiMap("da40codigo, data, documento, numero, emissao, valor");
		
		int r=0;
		for(Object key : mkm.keySet()){

			da02.addRow();

			da02.setValueAt(mkm.getValorString(key, "da40codigo"),		r,		"da40codigo");
			da02.setValueAt(mkm.getValorDate(key, "data"), 				r,  	"data");			
			da02.setValueAt(mkm.getValorString(key, "documento"),		r, 		"documento");			
			da02.setValueAt(mkm.getValorInteger(key, "numero"),			r, 		"numero");
			da02.setValueAt(mkm.getValorDate(key, "emissao"), 			r, 	        "emissao");
			da02.setValueAt(mkm.getValorDecimal(key, "valor"),			r, 			"valor");

			r++;
		}

		return da02;
	}

}
