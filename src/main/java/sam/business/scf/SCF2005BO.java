package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * Report process for documents by nature and entity; adds name, due date and payment-or-write-off
 * columns and fills SCF2005R1.
 */
public class SCF2005BO extends ProcessoMultitec {

	private Da0211DAO da0211Dao;
	
	public SCF2005BO() {
		da0211Dao = RootDAO.factory.getDa0211DAO();
	}
	
	public JasperPrint getDocumentosByNaturezasAndEntidades(
			boolean filtrarAtivos, int tipoFiltro, ParametrosWhere pwhereNat,
			ParametrosWhere pwhereEnt, ParametrosWhere pwhereCCusto,
			boolean usarDataEmis, Date da02dtemisIni, Date da02dtemisFin,
			Date da02dtvctorIni, Date da02dtvctorFin, Date da02dtpgtoIni,
			Date da02dtpgtoFin, boolean provisao, Date da02dtbaixaIni,
			Date da02dtbaixaFin, int tiposit, boolean nabreviado,
			Map<String, Object> parametros, boolean agruparNatureza) throws Exception, ThreadCanceladaException {
		
		this.setMensagem("Compondo dados do relatório");

		Query q = da0211Dao.getDocumentosByNaturezasAndEntidades(
				filtrarAtivos, tipoFiltro, pwhereNat, pwhereEnt, pwhereCCusto,
				usarDataEmis, da02dtemisIni, da02dtemisFin, da02dtvctorIni,
				da02dtvctorFin, da02dtpgtoIni, da02dtpgtoFin, provisao,
				da02dtbaixaIni, da02dtbaixaFin, tiposit);

		// The extra columns are declared before the loop because each row writes into them by
		// name.
		EditableDataSet eds = new EditableDataSet(q);
		
		// Adicionando uma coluna extra para impressão de nome abreviado OU de nome normal.
		eds.adicionaColuna("nome");
		
		// Adicionando uma coluna extra para impressão do vencimento original OU vencimento real.
		eds.adicionaColuna("vcto");
		
		// Adicionando uma coluna extra para impressão do pagamento OU baixa.
		eds.adicionaColuna("pgtoOrBaixa");
		
		DataSetIterator iterator = new DataSetIterator(eds);
		// Row index for the extra columns; it must be incremented once per iterated row so values
		// stay aligned with their rows.
		int cont = 0;
		while (iterator.next()) {
			
			// Checked on every row so a cancelled run stops before the report is filled.
			if (isCancelado()) {				
				throw new ThreadCanceladaException();
			}
			
			// Se não for nome abreviado utiliza o nome completo.
			eds.addValorColunaExtra(cont, "nome", nabreviado ? iterator.getString("aa80na") : iterator.getString("aa80nome"));
			
			// Dependendo do parâmetro passado pelo usuário, muda-se o nome do vencimento.
			eds.addValorColunaExtra(cont, "vcto", usarDataEmis ? iterator.getDate("da02dtvctor") : iterator.getDate("da02dtvcton"));
			
			// Dependendo do parâmetro ao usuário, mudaremos sua data.
			eds.addValorColunaExtra(cont, "pgtoOrBaixa", provisao ? iterator.getDate("da02dtpgto") : iterator.getDate("da02dtbaixa"));
			
			cont++;
		}
				
		JasperReport jr = ReportUtils.getReport("SCF2005R1.jasper");
		
		// Dependendo do parametro do usuário ira agrupar o documento conforme natureza.
		if ((agruparNatureza)&&(jr.getGroups() != null)&&(jr.getGroups().length >= 0)) {
				
			String natureza = "natureza";
			
			for (int i = 0; i < jr.getGroups().length; i++) {
				
				//Quebrar páginas conforme o grupo.
				if (jr.getGroups()[i].getName().equalsIgnoreCase(natureza)) {
					jr.getGroups()[i].setStartNewPage(true);
				}
			}
			
		}
		
		JasperPrint jp = ReportUtils.fillReport(jr, parametros,
				new MultitecDataSource(eds, this.getControleThread()));

		return jp;
	}
}
