/*
 * Builds the filled SCF5050R1 Jasper report of contracts. It reads the contracts that match the
 * range, the vigency flags and the due-date window, then adds seven computed columns row by row.
 * Next it attaches two sub-datasets joined on da30codigo and fills the report. Each phase first
 * updates the process message, and each row checks for cancellation. The CAMPODOCTOTAL/CAS decimal
 * is read once, before the query, and its int value is passed to every per-contract call that
 * totals the generated due amounts.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da301DAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SCF5050BO extends ProcessoMultitec {

	public SCF5050BO() {
	}
	
	
	/**
	 * Returns the filled report. It throws ValidacaoException when the CAMPODOCTOTAL/CAS parameter
	 * is absent, and ThreadCanceladaException if the process is cancelled while rows are being
	 * enriched.
	 */
	public JasperPrint getDadosRelatorio(ParametrosWhere paramRange, boolean vigente, ParametrosWhere vigRange, Date venctoIni, Date venctoFim,
			boolean ignoraVigente,
			Map<String, Object> parameters) throws Exception, ThreadCanceladaException{
		
		EditableDataSet dataset;
		Da30DAO da30Dao = RootDAO.factory.getDa30DAO();
		Query query;
		
		super.setMensagem("Compondo dados do relatório");
		Da301DAO da301Dao = RootDAO.factory.getDa301DAO();
		Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
		Da30BO da30Bo = ProcessoMultitec.factory.getDa30BO();
		// The lookup runs before any query, so a missing parameter stops the report before any
		// contract is read.
		Decimal parametro = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
		if (parametro == null)
			throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
	
		query = da30Dao.getContratosByClasAndVigFinal(paramRange, vigente, vigRange, venctoIni, venctoFim, ignoraVigente);
		dataset = new EditableDataSet(query);
		// Declares the seven computed columns that the loop below fills for each row.
		dataset.adicionaColuna("tipo");
		dataset.adicionaColuna("dias");
		dataset.adicionaColuna("meses");
		dataset.adicionaColuna("semana");
		dataset.adicionaColuna("mesReaj");
		dataset.adicionaColuna("vencimentosGerados");
		dataset.adicionaColuna("saldoContrato");
		
		// linha is the index of the row the iterator is on. It starts at 0 and advances once per
		// next(), so every addValorColunaExtra with it writes to the row just read.
		int linha = 0;
		DataSetIterator it = new DataSetIterator(dataset);
		while(it.next()){
			
			// Checked once per contract, so cancellation takes effect within one row's work.
			if(super.isCancelado())
				throw new ThreadCanceladaException();
			
			// This is the amount already generated as due entries for the contract, and the
			// balance is the contract value minus it. A value of 1000 with 400 generated gives a
			// saldoContrato of 600.
			Decimal vencimentosGerados = da30Bo.obterVencimentosGerados(it.getLong("da30id"), parametro.intValue());
			dataset.addValorColunaExtra(linha, "vencimentosGerados", vencimentosGerados);
			dataset.addValorColunaExtra(linha, "saldoContrato",it.getDecimal("da30valor").subtract(vencimentosGerados));
			// A da30tipo of 0 shows as R, and any other value shows as P.
			dataset.addValorColunaExtra(linha, "tipo", (it.getInteger("da30tipo") == 0 ? "R" : "P"));
			// Codes 1 to 12 map to month names and 0 maps to Nenhum. Any other code leaves mesReaj
			// unset for the row.
			switch(it.getInteger("da30mesreaj")){
				case 0:	dataset.addValorColunaExtra(linha, "mesReaj", "Nenhum"); break;
				case 1:	dataset.addValorColunaExtra(linha, "mesReaj", "Janeiro"); break;
				case 2:	dataset.addValorColunaExtra(linha, "mesReaj", "Fevereiro"); break;
				case 3:	dataset.addValorColunaExtra(linha, "mesReaj", "Março"); break;
				case 4:	dataset.addValorColunaExtra(linha, "mesReaj", "Abril"); break;	
				case 5:	dataset.addValorColunaExtra(linha, "mesReaj", "Maio"); break;		
				case 6:	dataset.addValorColunaExtra(linha, "mesReaj", "Junho"); break;	
				case 7:	dataset.addValorColunaExtra(linha, "mesReaj", "Julho"); break;	
				case 8:	dataset.addValorColunaExtra(linha, "mesReaj", "Agosto"); break;	
				case 9:	dataset.addValorColunaExtra(linha, "mesReaj", "Setembro"); break;	
				case 10: dataset.addValorColunaExtra(linha, "mesReaj", "Outubro"); break;	
				case 11: dataset.addValorColunaExtra(linha, "mesReaj", "Novembro"); break;	
				case 12: dataset.addValorColunaExtra(linha, "mesReaj", "Dezembro"); break;	
			}
			
			// Each of the three schedule columns is filled only when its source field is not null.
			// Otherwise that column gets no value for the row.
			if(it.getString("da30diavcto") != null){
				// The stored list ends with a ';'. That becomes a trailing ',', which is dropped,
				// so "5;10;20;" gives "5,10,20". An empty string is kept as is.
				String aux = it.getString("da30diavcto").replaceAll(";", ",");
				if(aux.endsWith(","))
					aux = aux.substring(0, aux.length()-1);
				dataset.addValorColunaExtra(linha, "dias", aux);
			}
			
			if(it.getString("da30mesvcto") != null){
				StringBuilder  str = new StringBuilder();
				// Tokens are month numbers separated by ';', and StringTokenizer skips empty
				// tokens, so "3;;9;" gives "Março, Setembro". A token that is not an integer makes
				// Integer.valueOf throw NumberFormatException, which ends the report.
				StringTokenizer st = new StringTokenizer(it.getString("da30mesvcto"),";");				
		  		while (st.hasMoreTokens()) {
		  			
		   		// Numbers outside 1 to 12 match no case and are dropped from the list.
		   		switch(Integer.valueOf(st.nextToken())){
		   			case 1 : str.append("Janeiro, ");  	break;
		   			case 2 : str.append("Fevereiro, ");   	break;
					case 3 : str.append("Março, ");  break;
					case 4 : str.append("Abril, ");  break;
					case 5 : str.append("Maio, ");  break;
					case 6 : str.append("Junho, ");  break;
					case 7 : str.append("Julho, ");  break;
					case 8 : str.append("Agosto, ");  break;
					case 9 : str.append("Setembro, ");  break;
					case 10: str.append("Outubro, ");  break;
					case 11: str.append("Novembro, ");  break;
					case 12: str.append("Dezembro, ");  break;
		   		}
		  		
		  		}
		  		
		  		String aux = str.toString();
		  		// Strips the final ", ". If no token matched, the builder stays empty.
		  		if(aux.endsWith(", "))
		  			aux = aux.substring(0, aux.length()-2);
				dataset.addValorColunaExtra(linha, "meses", aux);
				
			}
 
			if(it.getString("da30semvcto") != null){
				StringBuilder str = new StringBuilder();
				// Weekdays follow the same scheme, numbered 1 for Domingo through 7 for Sábado.
				// "2;6;" gives "Segunda, Sexta", and numbers outside 1 to 7 are dropped.
				StringTokenizer st = new StringTokenizer(it.getString("da30semvcto"),";");
				while (st.hasMoreTokens()) {
					switch(Integer.valueOf(st.nextToken())){
						case 1: str.append("Domingo, ");  break;
						case 2: str.append("Segunda, ");  break;
						case 3: str.append("Terça, ");  break;
						case 4: str.append("Quarta, ");  break;
						case 5: str.append("Quinta, ");  break;
						case 6: str.append("Sexta, ");  break;
						case 7: str.append("Sábado, ");  break;
					}
				}	
				
				String aux = str.toString();
		  		if(aux.endsWith(", "))
		  			aux = aux.substring(0, aux.length()-2);
				dataset.addValorColunaExtra(linha, "semana", aux);
			}	
			
			// The counter must advance at the end of each iteration to stay aligned with the
			// iterator's next row.
			linha++;
		}
		
		super.setMensagem("Compondo dados do vencimento fixos");
		query = da301Dao.getVctosFixos(paramRange);
		// Fixed due dates are attached as scf5050r1s1DS and linked to the main rows by matching
		// da30codigo on both sides. Their query receives only paramRange, not the vigency or
		// due-date filters.
		dataset.addSubDataSet(new SQLDataSet(query), "scf5050r1s1DS", "da30codigo", "da30codigo");
		
		super.setMensagem("Compondo dados dos centros de custos e naturezas");
		query = RootDAO.factory.getDa303DAO().getCCustosAndNaturezas(paramRange);
		// Cost centres and natures are attached as scf5050r1s2DS, joined the same way and also
		// filtered only by paramRange.
		dataset.addSubDataSet(new SQLDataSet(query), "scf5050r1s2DS", "da30codigo", "da30codigo");

		JasperReport report = ReportUtils.getReport("SCF5050R1.jasper");
		// The dataset is wrapped together with the process's thread control before the report is
		// filled.
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
	}
}
