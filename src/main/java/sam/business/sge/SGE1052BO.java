/*
 * Fills one of three Jasper layouts from a single document query. The filters, option flags, code
 * range and tipoRelatorio are all forwarded to the Ga102 document query, and its result is the
 * report's only data source. The caller's parameter map is passed to the fill unchanged.
 */
package sam.business.sge;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SGE1052BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorio(
	    Long idVeiculo,
	    Integer numeroInicial,
	    Integer numeroFinal,
	    Date dataInicial,
	    Date dataFinal,
	    ParametrosWhere parametrosWhere,
	    String filtro1,
	    String filtro2,
	    String filtro3,
	    String filtro4,
	    String filtro5,
	    Integer codigoInicial,
	    Integer codigoFinal,
	    int tipoRelatorio,
	    boolean opcao1,
	    boolean opcao2,
	    boolean opcao3,
	    boolean opcao4,
	    int tipoOpcao,
	    Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {
	super.setMensagem("Compondo dados para o relatório");
	// Cancellation is checked only here, before the query runs.
	if (isCancelado())
	    throw new ThreadCanceladaException();

	super.setMensagem("Obtendo os documentos");
	Query query = RootDAO.factory.getGa102DAO().getDocsCargasBetweenNumeroBetweenDataBetweenVeiculo(idVeiculo, numeroInicial, numeroFinal, dataInicial,
		dataFinal, parametrosWhere, opcao1, opcao2, opcao3, opcao4, tipoOpcao, filtro1, filtro2, filtro3, filtro4, filtro5, codigoInicial,
		codigoFinal, tipoRelatorio);
	SQLDataSet cargasDocsDataSet = new SQLDataSet(query);

	// tipoRelatorio 0 selects R1 and 1 selects R2. Any other value, negatives included, selects
	// R3. The same value is also passed to the query.
	String relatorio = // 
	tipoRelatorio == 0 ? "SGE1052R1.jasper" : //
		tipoRelatorio == 1 ? "SGE1052R2.jasper" : //
			"SGE1052R3.jasper";

	// Preenche o relatório
	return ReportUtils.fillReport(//
		ReportUtils.getReport(relatorio), //
		parametrosRelatorio, //
		new MultitecDataSource(cargasDocsDataSet, getControleThread()) //
	);
    }
}
