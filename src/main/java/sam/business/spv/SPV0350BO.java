/*
 * Builds a Jasper report of cash control records selected by account, user, opening dates and
 * closing dates. getDadosRelatorio fills a master MultiMap with one row per record, including its
 * initial supply, and one detail MultiMap whose layout depends on tipo: 0 gives per-modalidade
 * totals, 1 gives financial entries with a running balance, any other value gives treasury lines
 * with a running balance. The detail is attached to the master as a subdataset joined on da60id.
 * Cancellation is checked at the start and on every loop iteration.
 */
package sam.business.spv;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da601DAO;
import sam.dao.scf.Da60DAO;
import sam.kernel.ProcessoMultitec;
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

public class SPV0350BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(ParametrosWhere whereCCorrente,ParametrosWhere whereUsuario,
			Date dtAberturaIni,Date dtAberturaFim,Date dtFechamentoIni,Date dtFechamentoFim,int tipo,
			Map<String,Object> datasets
	)throws Exception,ValidacaoException,ThreadCanceladaException{
		if(isCancelado())
			throw new ThreadCanceladaException();
		
		Da60DAO da60DAO = RootDAO.factory.getDa60DAO();
		Da601DAO da601DAO = RootDAO.factory.getDa601DAO();
		
		SPV0311BO spv0311BO = factory.getSPV0311BO();
		
		MultiMap controleCaixa = new MultiMap("da60id, da10codigo, da10nome, aa30nome, da60dta, da60hra, "
				+ "da60dtf, da60hrf, suprimentoInicial");
		
		MultiMap detalhe = null;
		
		MultiMap detalheTal = null;
		MultiMap detalheMov = null;
		
		String nomeSubDataSet = null;
		String relatorio = null;
		
		// tipo fixes together the detail columns filled in the loop, the subdataset name passed to
		// addSubDataSet and the template file; any value other than 0 or 1 takes the third layout.
		if(tipo==0){
			detalhe = new MultiMap("da60id, ab15codigo, ab15nome, entrada, saida, diferenca");
			nomeSubDataSet = "spv0350r1s1DS";
			relatorio = "SPV0350R1.jasper";
		}
		else if(tipo==1){
			detalhe = new MultiMap("da60id, da601data, da601hora, es, da11hist, valor, saldo");
			nomeSubDataSet = "spv0350r2s1DS";
			relatorio = "SPV0350R2.jasper";
		}
		else{
			detalhe = new MultiMap("da60id, da11id, da601data, da601hora, es, da11hist, ab15codigo, ab15nome, " +
					"valor, saldo");
			nomeSubDataSet = "spv0350r3s1DS";
			relatorio = "SPV0350R3.jasper";
		}
		
		String key;
		
		String codABO;
		String nomeABO;
		
		Integer dc;
		Decimal valor;
		Decimal saldo;
		
		Decimal entrada;
		Decimal saida;
		Decimal diferenca;
		
		String hist;
		Long da11id;
		
		// idx counts master rows, one per record; idx1 counts detail rows and keeps growing across
		// all records, because every record's details go into the one detail MultiMap and are told
		// apart only by da60id.
		int idx = 0;
		int idx1 = 0;
		
		ListResultSet rsControles = da60DAO.findControlesCaixaBetweenCCorrenteBetweenUsuarioBetweenDtAberturaBetweenDtFechamento(
				whereCCorrente,
				whereUsuario,
				dtAberturaIni,
				dtAberturaFim,
				getWhereDataFechamento(dtFechamentoIni,dtFechamentoFim),false);
		
		// With no records found both maps stay empty and the report is still filled and returned.
		if(rsControles != null && rsControles.size() > 0)
			for(;idx < rsControles.size();idx++){
				if(isCancelado())
					throw new ThreadCanceladaException();
				
				Long da60id = rsControles.getLong(idx,"da60id");
				controleCaixa.addRow();
				controleCaixa.setValueAt(da60id,idx,"da60id");
				controleCaixa.setValueAt(rsControles.getString(idx,"da10codigo"),idx,"da10codigo");
				controleCaixa.setValueAt(rsControles.getString(idx,"da10nome"),idx,"da10nome");
				controleCaixa.setValueAt(rsControles.getString(idx,"aa30nome"),idx,"aa30nome");
				controleCaixa.setValueAt(rsControles.getDate(idx,"da60dta"),idx,"da60dta");
				controleCaixa.setValueAt(rsControles.getTime(idx,"da60hra"),idx,"da60hra");
				controleCaixa.setValueAt(rsControles.getDate(idx,"da60dtf"),idx,"da60dtf");
				controleCaixa.setValueAt(rsControles.getTime(idx,"da60hrf"),idx,"da60hrf");
				
				// The initial supply comes from a separate query per record.
				controleCaixa.setValueAt(
						da601DAO.findValorSuprimentoInicialByIdControleCaixa(da60id)
						,idx,"suprimentoInicial");
				
				if(tipo==0){
					MultiKeyMap mapDetalhes = spv0311BO.getMapValoresApurados(da60id);
					
					// Copying the keys into a TreeSet orders the rows by their String code; the
					// cast below relies on every key of the apurado map being a String.
					Set setDetalhes = new TreeSet();
					setDetalhes.addAll(mapDetalhes.keySet());
					
					for(Iterator i = setDetalhes.iterator();i.hasNext();){
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						key = (String)i.next();
						
						codABO = key;
						nomeABO = mapDetalhes.getValorString(key,"ab15nome");
						entrada = mapDetalhes.getValorDecimal(key,"apurEntrada");
						saida   = mapDetalhes.getValorDecimal(key,"apurSaida");
						diferenca  = mapDetalhes.getValorDecimal(key,"apurTotal");
						
						detalhe.addRow();
						detalhe.setValueAt(da60id,idx1,"da60id");
						detalhe.setValueAt(codABO,idx1,"ab15codigo");
						detalhe.setValueAt(nomeABO,idx1,"ab15nome");
						detalhe.setValueAt(entrada,idx1,"entrada");
						detalhe.setValueAt(saida,idx1,"saida");
						detalhe.setValueAt(diferenca,idx1,"diferenca");
						
						idx1++;					
					}
				}
				else if(tipo==1){
					// The running balance restarts at zero for each record, so saldo never carries
					// over between records.
					saldo = new Decimal(0);
					
					ListResultSet rsLancs = da601DAO.findLancamentosFinanceirosByIdControleCaixa(da60id);
					
					if(rsLancs != null && rsLancs.size() > 0)
						for(int j = 0;j < rsLancs.size();j++){
							if(isCancelado())
								throw new ThreadCanceladaException();
							
							detalhe.addRow();
							detalhe.setValueAt(da60id,idx1,"da60id");
							detalhe.setValueAt(rsLancs.getDate(j,"da601data"),idx1,"da601data");
							detalhe.setValueAt(rsLancs.getTime(j,"da601hora"),idx1,"da601hora");
							
							hist = rsLancs.getString(j,"da11hist");
							detalhe.setValueAt(hist,idx1,"da11hist");
							
							// 0 = entrada, 1 = saída
							dc = rsLancs.getInteger(j,"da11dc");
							// da11dc 0 shows as E and any other value as S, but only 1 turns the
							// amount negative. Example: 100.00 with dc 0 then 30.00 with dc 1 give
							// valor 100.00 and -30.00 and saldo 100.00 and 70.00.
							detalhe.setValueAt((dc.equals(0) ? "E" : "S"),idx1,"es");
							
							valor = rsLancs.getDecimal(j,"da11valor");
							if(dc.equals(1))
								valor = valor.negative();
							detalhe.setValueAt(valor,idx1,"valor");
							
							saldo = saldo.sum(valor);
							detalhe.setValueAt(saldo,idx1,"saldo");
							
							idx1++;
						}
				}
				else{
					saldo = new Decimal(0);
					
					ListResultSet rsLancs = da601DAO.findLancamentosTesourariaByIdControleCaixa(da60id);
					
					if(rsLancs != null && rsLancs.size() > 0)
						for(int j = 0;j < rsLancs.size();j++){
							if(isCancelado())
								throw new ThreadCanceladaException();
							
							detalhe.addRow();
							detalhe.setValueAt(da60id,idx1,"da60id");
							
							da11id = rsLancs.getLong(j,"da11id");
							detalhe.setValueAt(da11id,idx1,"da11id");
							
							detalhe.setValueAt(rsLancs.getDate(j,"da601data"),idx1,"da601data");
							detalhe.setValueAt(rsLancs.getTime(j,"da601hora"),idx1,"da601hora");
							
							hist = rsLancs.getString(j,"da11hist");
							detalhe.setValueAt(hist,idx1,"da11hist");
							
							detalhe.setValueAt(rsLancs.getString(j,"ab15codigo"),idx1,"ab15codigo");
							detalhe.setValueAt(rsLancs.getString(j,"ab15nome"),idx1,"ab15nome");
							
							dc = rsLancs.getInteger(j,"da11dc");
							detalhe.setValueAt((dc.equals(0) ? "E" : "S"),idx1,"es");
							
							// Unlike tipo 1, the amount is da112valor of each row; signs and the
							// running balance follow da11dc the same way.
							valor = rsLancs.getDecimal(j,"da112valor");
							if(dc.equals(1))
								valor = valor.negative();
							detalhe.setValueAt(valor,idx1,"valor");
							
							saldo = saldo.sum(valor);
							detalhe.setValueAt(saldo,idx1,"saldo");
							
							idx1++;
						}
				}
			}
		
		MultiMapDataSet mmds = new MultiMapDataSet(controleCaixa);
		MultiMapDataSet mmds1 = new MultiMapDataSet(detalhe);
		// Master and detail rows are linked by equal da60id values in both maps.
		mmds.addSubDataSet(mmds1,nomeSubDataSet,"da60id","da60id");
		
		JasperReport jr = ReportUtils.getReport(relatorio);
		JasperPrint jp = ReportUtils.fillReport(
				jr,
				datasets,
				new MultitecDataSource(mmds,getControleThread()));
		
		return jp;
	}
	
	/**
	 * Every branch prefixes da60dtf with alias and a dot when alias is not null, e.g. alias d
	 * gives d.da60dtf. With both dates null the condition holds for every row; with only dataFin
	 * it keeps records still open or closed on or before it; with only dataIni, records still open
	 * or closed on or after it.
	 */
	public ParametrosWhere getWhereDataFechamento(Date dataIni,Date dataFin,String alias){
		if(dataIni == null && dataFin == null){
			return ParametrosWhere.createWhere(
					" (" + (alias != null ? alias + "." : "") + "da60dtf IS NULL" + " OR " +
					(alias != null ? alias + "." : "") + "da60dtf IS NOT NULL) ");	
		}
		else if(dataIni == null && dataFin != null){
			return ParametrosWhere.createWhere(
					" (" + (alias != null ? alias + "." : "") +
					"da60dtf IS NULL" + " OR " + (alias != null ? alias + "." : "") +
					"da60dtf <= :dataFin) ","dataFin",dataFin);	
		}
		else if(dataIni != null && dataFin == null){
			return ParametrosWhere.createWhere(
					" (" + (alias != null ? alias + "." : "") +
					"da60dtf IS NULL" + " OR " + (alias != null ? alias + "." : "") +
					"da60dtf >= :dataIni) ","dataIni",dataIni);	
		}
		else{
			// BETWEEN is inclusive at both ends, and a null closing date never satisfies it, so
			// records still open are left out.
			return ParametrosWhere.createWhere(
					" " + (alias != null ? alias + "." : "") +
					"da60dtf BETWEEN :dataIni AND :dataFin ",
					new String[]{"dataIni","dataFin"},
					new Object[]{dataIni,dataFin});
		}
	}
	
	public ParametrosWhere getWhereDataFechamento(Date dataIni,Date dataFin){
		return getWhereDataFechamento(dataIni,dataFin,null);
	}
}
