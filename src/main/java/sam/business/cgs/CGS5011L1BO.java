/*
 * Builds a JasperPrint of calculation routines. The DAO query result is wrapped in an
 * EditableDataSet, and two extra text columns, tipo and unidade, are filled row by row from the
 * codes ab93tipo and ab93unid. One of two compiled layouts then renders the enriched set.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab861DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS5011L1BO extends ProcessoMultitec {

	private Ab861DAO calculationRoutineDao  = RootDAO.factory.getAb861DAO();
	
	public JasperPrint getDadosRelatorioRoteirosCalculo(ParametrosWhere parametros, boolean relatorioDetalhado, Map<String, Object> relParams) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		
		Query resultado = calculationRoutineDao.findRoteirosCalculoByRelatorio(parametros);
		EditableDataSet dsRoteirosCalculo = new EditableDataSet(resultado);
		
		dsRoteirosCalculo.adicionaColuna("tipo");
		dsRoteirosCalculo.adicionaColuna("unidade");
		
		String tipo;
		String unidade;
		
		DataSetIterator dsiRoteiro = new DataSetIterator(dsRoteirosCalculo);
		// qtLinhas is the row index passed to addValorColunaExtra; it advances once per iterated
		// row, so each label lands on the row it was read from.
		int qtLinhas = 0;
		
		while (dsiRoteiro.next()){
			tipo = null;
			
			// Codes 0 to 5 get a label that starts with the code, and any other value leaves tipo
			// null for that row.
			switch (dsiRoteiro.getInteger("ab93tipo").intValue()){
			case 0:
				tipo = "0-Rendimento";
				break;
			case 1:
				tipo = "1-Descontos";
				break;
			case 2:
				tipo = "2-Base de Cálculo";
				break;
			case 3:
				tipo = "3-Neutro";
				break;
			case 4:
				tipo = "4-Cálculo";
				break;
			case 5:
				tipo = "5-Totalização";
				break;
			}
			
			dsRoteirosCalculo.addValorColunaExtra(qtLinhas, "tipo", tipo);
			
			String format = null;

			// Only code 0 maps to 0-Valor; any other code, such as 2, is labelled 1-Horas.
			if (dsiRoteiro.getInteger("ab93unid").intValue() == 0)
				unidade = "0-Valor";
			else
				unidade = "1-Horas";
			
			dsRoteirosCalculo.addValorColunaExtra(qtLinhas, "unidade", unidade);
			
			qtLinhas++;
		}
		
		// relatorioDetalhado true selects CGS5011L1R2.jasper and false selects CGS5011L1R1.jasper;
		// both receive the same enriched data set and relParams.
		return ReportUtils.fillReport(
			((relatorioDetalhado) ? ReportUtils.getReport("CGS5011L1R2.jasper") : ReportUtils.getReport("CGS5011L1R1.jasper")), 
			relParams, 
			new MultitecDataSource(dsRoteirosCalculo, getControleThread()));
	}
}
