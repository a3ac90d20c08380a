/*
 * Builds the filled SCF6012R1 report of adiantamentos with a nonzero balance, listed per entidade.
 * For each entity found by the range query, getDadosRelatorio loads its Da40 records, gets each
 * balance from Da40BO, skips zero balances (and negative ones when somentePositivos is set) and
 * records a row plus the entity id. The collected ids then drive two da02 document queries,
 * attached as sub-datasets joined on ab80codigo. The "entidade" group can be set to start a new
 * page before the report is filled.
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
import sam.dao.scf.Da40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa80;
import cadastro.Ab80;
import sam.vo.scf.Da40;

public class SCF6012BO extends ProcessoMultitec {


	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da40DAO da40Dao = RootDAO.factory.getDa40DAO();



	public JasperPrint getDadosRelatorio(ParametrosWhere filtro, int empresa, ParametrosWhere filtroEntidade, ParametrosWhere filtroDocumentos, 
			int estab, boolean somentePositivos, boolean agrupadoPorEntidade,  Map<String, Object> params) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");
		
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(6);
		nf.setGroupingUsed(false);

		Da40BO boda40 = ProcessoMultitec.factory.getDa40BO();

		MultiMap data = new MultiMap("ab80codigo, aa80na, fone, da40codigo, da30codigo, da40dti, da40dtf, da40vlrcontratual, saldo, rp");

		/**
		 * Busca lista de entidades com adiantamentos dentro do range
		 */
		ListResultSet rs = da40Dao.findBetweenEntidadesAdiantamentos(filtro, filtroEntidade, empresa);

		// rr counts rows across all entities, so it keeps growing between outer iterations.
		int rr = 0;
 
		// Holds each entity with at least one kept adiantamento exactly once; the document queries
		// below see only these.
		Set<Long> idsEntidade = new HashSet<Long>();
		
		for(int e=0; e<rs.size(); e++){
			
			Long ab80id = rs.getLong(e, "ab80id");
			
			for(Da40 da40 : da40Dao.findAdiantamentosByEnt(filtro, ab80id, empresa)){
				Decimal saldo = boda40.calcularSaldo(da40);
				// Zero balances are always skipped. With somentePositivos set, balances below zero
				// are skipped too, so only positive ones remain.
				if(saldo.equals(0.) || (somentePositivos && saldo.compareTo(new Decimal(0)) < 0)) continue;

				Ab80 ab80 = da40.getAb80();

				Aa80 aa80 = ab80.getAa80();
				
				idsEntidade.add(ab80.getAb80id());

				data.addRow();

				data.setValueAt(ab80.getAb80codigo(),						rr, 		"ab80codigo");
				data.setValueAt(aa80.getAa80na(),							rr, 		"aa80na");
				// With an area code the phone reads "ddd-fone", otherwise only the number.
				data.setValueAt(aa80.getAa80ddd() != null ? aa80.getAa80ddd()+"-"+aa80.getAa80fone() : aa80.getAa80fone(),      rr, 		"fone");
				data.setValueAt(saldo,			 							rr,  		"saldo");			
				// Type 0 is shown as "R", any other type as "P".
				data.setValueAt(da40.getDa40tipo() == 0 ? "R" : "P",		rr, 		"rp");	
				data.setValueAt(da40.getDa40codigo(),						rr, 		"da40codigo");			
				data.setValueAt(da40.getDa40dti(),							rr, 		"da40dti");
				data.setValueAt(da40.getDa40dtf(),							rr,  		"da40dtf");			

				rr++;
			}
		}

		MultiMapDataSet dsit = new MultiMapDataSet(data);

		/**
		 * Adiantamentos x Documentos
		 */
		super.setMensagem("Selecionando documentos financeiros");
		
		// The same query is run with the last flag true here and false below, each result going to
		// its own sub-dataset.
		Query q = da02Dao.getDoctosByAdiantamento(idsEntidade, filtroDocumentos, estab, true);
		SQLDataSet scf6012r1s1 = new SQLDataSet(q);

		dsit.addSubDataSet(scf6012r1s1, "scf6012r1s1DS", "ab80codigo", "ab80codigo");

		q = da02Dao.getDoctosByAdiantamento(idsEntidade, filtroDocumentos, estab, false);
		SQLDataSet scf6012r1s2 = new SQLDataSet(q);

		dsit.addSubDataSet(scf6012r1s2, "scf6012r1s2DS", "ab80codigo", "ab80codigo");
		
		/** Se agrupado */
		JasperReport jasperReport = ReportUtils.getReport("SCF6012R1.jasper");
		// When agrupadoPorEntidade is set, any group named "entidade", in any case, is set to
		// start a new page.
		if(agrupadoPorEntidade && jasperReport.getGroups() != null && jasperReport.getGroups().length >= 0){
			String grupo = "entidade";
			for(int i=0; i<jasperReport.getGroups().length; i++){
				if(isCancelado()) throw new ThreadCanceladaException();
				if(jasperReport.getGroups()[i].getName().equalsIgnoreCase(grupo)) jasperReport.getGroups()[i].setStartNewPage(true);
			}
		}

		// Fills the report with the master rows; the two document sub-datasets are found by their
		// registered names.
		return ReportUtils.fillReport(jasperReport, params, new MultitecDataSource(dsit, getControleThread()));
	}

}
