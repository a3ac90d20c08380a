/*
 * Produces report SCF2107R1 from a query that Da021DAO builds with
 * getDocumentosByCCustoAndEntidades from the given filters, dates and situation. The results are
 * wrapped in an editable data set that gains a nome column. That column is filled row by row from
 * aa80na or aa80nome, depending on nomeAbreviado, before the report is filled.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da021DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

/**
 * @description Centro de Custo por Cliente/Cadastro Ext
 * @see SCF2107R1
 */
public class SCF2107BO extends ProcessoMultitec {

	/**
	 * Fetched once from the DAO factory in the constructor and reused by every call.
	 */
	private Da021DAO da021Dao;
	
    public SCF2107BO() {
		super();
		da021Dao = RootDAO.factory.getDa021DAO();
	}

	public JasperPrint getDadosRelatorio(boolean somenteAbertos, ParametrosWhere whereEntidades, ParametrosWhere whereDocumentos, ParametrosWhere whereRepresentantes, boolean vencimentoOriginal, Date dataIni, Date dataFim, Date dataIniVenc, Date dataFimVenc, Date dataIniPgto, Date dataFimPgto, boolean considerarPgto, Date dataIniBaixa, Date dataFimBaixa, int situacao, boolean nomeAbreviado, Map<String, Object> parametrosRelatorio) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados para o relatório");
        
        Query query = da021Dao.getDocumentosByCCustoAndEntidades(somenteAbertos, whereEntidades, whereRepresentantes, whereDocumentos, vencimentoOriginal, dataIni, dataFim, dataIniVenc, dataFimVenc, dataIniPgto, dataFimPgto, considerarPgto, dataIniBaixa, dataFimBaixa, situacao);

        EditableDataSet dados = new EditableDataSet(query);
        // The extra column must exist before values are added to it by row index below.
        dados.adicionaColuna("nome");
        DataSetIterator iterador = new DataSetIterator(dados);
        // linha counts rows in iteration order, and each value goes to the row at that index, so
        // it must advance exactly once per iterator step.
        int linha = 0;
        while(iterador.next()){
            // Cancellation is checked per row, so a cancelled run stops before the report is
            // filled.
            if (isCancelado()){
                throw new ThreadCanceladaException();
            }
            dados.addValorColunaExtra(linha, "nome", nomeAbreviado ? iterador.getString("aa80na") : iterador.getString("aa80nome"));
            linha++;
        }
        
        return ReportUtils.fillReport(ReportUtils.getReport("SCF2107R1.jasper"), parametrosRelatorio, new MultitecDataSource(dados, getControleThread()));
    }
}
