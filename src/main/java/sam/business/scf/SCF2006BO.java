package sam.business.scf;

import java.util.Date;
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

/**
 * Report process for documents by cost centre, optionally detailed by entity; fills SCF2006R1.
 */
public class SCF2006BO extends ProcessoMultitec {

	public JasperPrint getDocumentosByCentrosCusto(
			boolean filtrarAtivos, int tipoFiltro, ParametrosWhere pwhereAB15,
			ParametrosWhere pwhereAB02, ParametrosWhere pwhereAB19,
			boolean usarDataEmis, Date da02dtemisIni, Date da02dtemisFin,
			Date da02dtvctorIni, Date da02dtvctorFin, Date da02dtpgtoIni,
			Date da02dtpgtoFin, boolean provisao, Date da02dtbaixaIni,
			Date da02dtbaixaFin, int tiposit, boolean nabreviado,
			Map<String, Object> parametros, boolean agruparCCusto, 
			boolean detEntidade) throws Exception, ThreadCanceladaException {
		this.setMensagem("Compondo dados do relatório");

		Query q = RootDAO.factory.getDa021DAO().getDocumentosByCCustoAndEntidade(filtrarAtivos, tipoFiltro, pwhereAB15, pwhereAB02, 
				pwhereAB19, usarDataEmis, da02dtemisIni, da02dtemisFin, da02dtvctorIni, da02dtvctorFin,
				da02dtpgtoIni, da02dtpgtoFin, provisao, da02dtbaixaIni, da02dtbaixaFin, tiposit, 
				detEntidade, nabreviado);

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
			
			if (isCancelado()) {				
				throw new ThreadCanceladaException();
			}
			
			// Se não for nome abreviado utiliza o nome completo.
			eds.addValorColunaExtra(cont, "nome", nabreviado ? iterator.getString("aa80na") : iterator.getString("aa80nome"));
			
			// Dependendo do parâmetro passado pelo usuário, muda-se o nome do vencimento.
			eds.addValorColunaExtra(cont, "vcto", usarDataEmis ? iterator.getDate("da02dtvctor") : iterator.getDate("da02dtvcton"));
			
			// Dependendo do parãmetro ao usuário, mudaremos sua data.
			eds.addValorColunaExtra(cont, "pgtoOrBaixa", provisao ? iterator.getDate("da02dtpgto") : iterator.getDate("da02dtbaixa"));
			
			cont++;
		}

		JasperReport jr = ReportUtils.getReport("SCF2006R1.jasper");
		
		// Dependendo do parametro do usuário ira agrupar o documento conforme centro de custo.
		if ((agruparCCusto)&&(jr.getGroups() != null)&&(jr.getGroups().length >= 0)) {
				
			String ccusto = "ccusto";
			
			for (int i = 0; i < jr.getGroups().length; i++) {
				
				//Quebrar páginas conforme o grupo.
				if (jr.getGroups()[i].getName().equalsIgnoreCase(ccusto)) {
					jr.getGroups()[i].setStartNewPage(true);
				}
			}
			
		}
		
		JasperPrint jp = ReportUtils.fillReport(jr, parametros,
				new MultitecDataSource(eds, this.getControleThread()));

		return jp;
	}
}
