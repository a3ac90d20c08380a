package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Report process that adds derived columns to a cost-centre document query and fills the SCF2003R1
 * report; every loop checks cancellation so a cancelled thread stops between rows.
 */
public class SCF2003BO extends ProcessoMultitec {

	
	
	
	public JasperPrint getDocumentosByCentrosCusto(boolean filtrarAtivos,
			int tipoFiltro, ParametrosWhere pwhere, ParametrosWhere pwhereAB02,
			ParametrosWhere pwhereAB15, ParametrosWhere pwhereAB19,
			ParametrosWhere pwhereFilial, boolean usarDataEmis,
			Date da02dtemisIni, Date da02dtemisFin, Date da02dtvctorIni,
			Date da02dtvctorFin, Date da02dtpgtoIni, Date da02dtpgtoFin,
			boolean provisao, Date da02dtbaixaIni, Date da02dtbaixaFin,
			int tiposit, boolean nabreviado, boolean agruparCCusto,
			int quitado, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {
		this.setMensagem("Compondo dados do relatório");

		Query q = RootDAO.factory.getDa021DAO().getDocumentosByCCusto(filtrarAtivos, tipoFiltro, pwhere,
				pwhereAB02, pwhereAB15, pwhereAB19, pwhereFilial, usarDataEmis,
				da02dtemisIni, da02dtemisFin, da02dtvctorIni, da02dtvctorFin,
				da02dtpgtoIni, da02dtpgtoFin, provisao, da02dtbaixaIni,
				da02dtbaixaFin, tiposit, (quitado == 2 ? (nabreviado ? 3 : 4)
						: quitado));

		// The extra columns must be declared before iterating, because each row writes into them
		// by name.
		EditableDataSet eds = new EditableDataSet(q);
		
		// Adicionando uma coluna extra para impressão de nome abreviado OU de nome normal.
		eds.adicionaColuna("nome");
		
		// Adicionando uma coluna extra para impressão do vencimento original OU vencimento real.
		eds.adicionaColuna("vcto");
		eds.adicionaColuna("dias");
		
		// Adicionando uma coluna extra para impressão do pagamento OU baixa.
		eds.adicionaColuna("pgtoOrBaixa");
		// Created once, so every row's overdue days count from the same "now" instead of drifting
		// during a long run.
		Calendar calendar = new GregorianCalendar();
		
		DataSetIterator iterator = new DataSetIterator(eds);
		// Row index for addValorColunaExtra; it must advance in step with the iterator, one
		// increment per row, or values land on the wrong row.
		int cont = 0;
		while (iterator.next()) {
			
			if (isCancelado()) {				
				throw new ThreadCanceladaException();
			}
			
			// Se não for nome abreviado utiliza o nome completo.
			eds.addValorColunaExtra(cont, "nome",
					nabreviado ? iterator.getString("aa80na") : iterator.getString("aa80nome"));
			
			
			// Dependendo do parâmetro passado pelo usuário, muda-se o nome do vencimento.
			Date vcto = usarDataEmis ? iterator.getDate("da02dtvctor") : iterator.getDate("da02dtvcton"); 
			eds.addValorColunaExtra(cont, "vcto", vcto);
			
			// Dependendo do parâmetro referente a quitação dos documentos vamos referenciar sempre
			// dias de atraso/antecipação.
			if (iterator.getInteger("da02quita") == 0) {
				// Open documents (da02quita 0) count days from today to the due date; settled ones
				// count from the due date to the payment date.
				eds.addValorColunaExtra(cont, "dias",MetodosDiversos.dateDif(calendar.getTime(),vcto,MetodosDiversos.TipoData.DIAS));
			} else {
				eds.addValorColunaExtra(cont, "dias",MetodosDiversos.dateDif(vcto,iterator.getDate("da02dtpgto"),MetodosDiversos.TipoData.DIAS));
			}
			
			// Dependendo do parãmetro ao usuário, mudaremos sua data.
			eds.addValorColunaExtra(cont, "pgtoOrBaixa", 
					provisao ? iterator.getDate("da02dtpgto") : iterator.getDate("da02dtbaixa"));
			
			cont++;
		}

		JasperReport jr = ReportUtils.getReport("SCF2003R1.jasper");
		
		
		// Dependendo do parametro do usuário ira agrupar o documento conforme centro de custo.
		if ((agruparCCusto)&&(jr.getGroups() != null)&&(jr.getGroups().length >= 0)) {
				
			String ccusto = "ccusto";
			
			for (int i = 0; i < jr.getGroups().length; i++) {
				
				//Quebrar páginas conforme o grupo.
				if (jr.getGroups()[i].getName().equalsIgnoreCase(ccusto)) {
					// Set on the loaded report before filling, so the page break takes effect in
					// this print.
					jr.getGroups()[i].setStartNewPage(true);
				}
			}
			
		}
		
		JasperPrint jp = ReportUtils.fillReport(jr, parametros,
				new MultitecDataSource(eds, this.getControleThread()));

		return jp;
	}
}
