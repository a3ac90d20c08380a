/*
 * Builds one report print for a set of financial documents. Document ids are grouped by the report
 * file each one uses, falling back to the given file when a document defines none. For each group,
 * the file is loaded and filled from the document data, with optional natures and cost-centre
 * subreports. The group's pages are appended to the first print produced, and the result is marked
 * with an IDM property.
 */
package sam.business.scf;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.IdmBO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.types.ListResultSet;

public class SCF0901BO extends sam.kernel.ProcessoMultitec {

    /**
     * Gera o <code>JasperPrint</code> do IDM dos documentos financeiros
     * informados.
     * 
     * @param arquivojasper
     *            Arquivo Jasper usado quando o documento não define um IDM
     *            próprio.
     * @param da02ids
     *            Lista de IDs dos documentos financeiros.
     * @param simplificado
     *            Define se o relatório será detalhado ou não.
     * 
     * @see JasperPrint
     * 
     */
    @SuppressWarnings("unchecked")
    public JasperPrint getDadosIDM(String arquivojasper, List<Long> da02ids, boolean simplificado) throws Exception {

        // A null or empty id list returns null rather than raising an error; the fallback file is
        // only checked after this point.
        if (da02ids == null || da02ids.size() == 0)
            return null;

        if (arquivojasper == null)
            throw new ValidacaoException("Necessário informar o Local/Nome do arquivo Jasper para impressão de documentos.");

        EditableDataSet dataSet;
        IdmBO idmBO;

        Da02DAO da02Dao;
        JasperPrint jasperPrint = null;
        JasperReport jasperReport;
        Map parameters;
        Map subJasperReports;
        Map<String, List<Long>> mapDada02;

        idmBO = ProcessoMultitec.factory.getIdmBO();
        da02Dao = RootDAO.factory.getDa02DAO();
        mapDada02 = new HashMap<String, List<Long>>();

        // Monta mapJasper, com o nome do ab15Doc para cada Id do da02, para
        // que depois seja criado o jasperPring para cada z90Ab15Doc.ab15docidm
        ListResultSet colecao = da02Dao.findDocAndIDMByDocumentos(da02ids);
        for (int i = 0; i < colecao.size(); i++) {
            // Documents without their own ab15docidm are grouped under arquivojasper. For example,
            // ids 1 and 2 with no file of their own and id 3 with "a.jasper" give two groups:
            // arquivojasper with [1, 2] and "a.jasper" with [3].
            String z90Ab15Doc = colecao.getString(i, "ab15docidm") == null ? arquivojasper : colecao.getString(i, "ab15docidm");

            List<Long> aux = mapDada02.get(z90Ab15Doc);

            if (aux == null)
                aux = new ArrayList<Long>();
            aux.add(colecao.getLong(i, "da02id"));
            mapDada02.put(z90Ab15Doc, aux);
        }

        // Cria um JasperPrint para cada arquivo de jasper
        for (String nomeArquivo : mapDada02.keySet()) {
            // Groups are visited in HashMap key order, which sets the page order across groups
            // instead of the order of the ids.
            File fileJasper = new File(nomeArquivo);

            // Valida JasperReport
            if (!fileJasper.exists()) {
                // A missing file aborts the whole print, including any groups already filled.
                throw new ValidacaoException("Arquivo do IDM " + nomeArquivo + " não foi encontrado.");
            }

            jasperReport = (JasperReport) JRLoader.loadObject(fileJasper);
            dataSet = new EditableDataSet(da02Dao.getDadosIdmDocumentos(mapDada02.get(nomeArquivo), simplificado));

            // Adiciona subdataset ao dataset principal
            subJasperReports = idmBO.localizaSubRelatorios(jasperReport, fileJasper);

            // Mapa de quantidade de páginas dos sub-relatórios.
            HashMap infoSubReport = new HashMap();
            // Each subreport name must be NATUREZAS or CCUSTOS, compared ignoring case; an empty
            // name or any other value throws.
            if (subJasperReports.size() > 0) {

                for (String subReportFileName : (Set<String>) subJasperReports.keySet()) {
                    if (subReportFileName.equalsIgnoreCase("NATUREZAS")) {
                        // Subreport data is queried with the full id list, not only this group's
                        // ids, and is linked to the main rows from da02id to da021docum.
                        MultiMap dadosNatureza = new MultiMap(RootDAO.factory.getDa0211DAO().getDadosIdmNF(da02ids));

                        // This fills infoSubReport, which incluirNumeroUltimaPagina reads below,
                        // keyed by DA02ID.
                        idmBO.carregaMaiorQtdPaginasDosSubs(dadosNatureza, "da021docum", infoSubReport, (Integer) subJasperReports.get(subReportFileName));

                        dataSet.addSubDataSet(new MultiMapDataSet(dadosNatureza), "dsNaturezas",
                                "da02id", "da021docum");
                    } else if (subReportFileName.equalsIgnoreCase("CCUSTOS")) {
                        MultiMap dadosCC = new MultiMap(RootDAO.factory.getDa021DAO().getDadosIdmNF(da02ids));
                        
                        idmBO.carregaMaiorQtdPaginasDosSubs(dadosCC, "da021docum", infoSubReport, (Integer) subJasperReports.get(subReportFileName));

                        dataSet.addSubDataSet(new MultiMapDataSet(dadosCC), "dsCcustos",
                        		"da02id", "da021docum");
                    } else if (subReportFileName.length() == 0)
                        throw new MultitecRuntimeException("Erro ao localizar parâmetro \"Tipo\" no Sub-Relatório. Parâmetro inexistente");
                    else
                        throw new MultitecRuntimeException("Parâmetro tipo inválido: " + subReportFileName + ". Os valores permitidos são: NATUREZAS ou CCUSTOS");
                }
            }

            
            // Incluir na interface jasper uma variável para demonstrar o número da página atual e o total de paginas
            idmBO.incluirNumeroUltimaPagina(dataSet, infoSubReport, "DA02ID");

            parameters = new HashMap();

            // Subreport paths resolve against the canonical directory of the main file, with a
            // trailing separator appended.
            parameters.put("SUBREPORT_DIR", fileJasper.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

            // The fill also receives a read-only connection for any query the report itself runs.
            parameters.put("REPORT_CONNECTION", RootDAO.sessionFactory.obterConexaoSomenteLeitura());
           
            idmBO.configuraCamposEspeciais(jasperReport, dataSet);

            // The first filled print is kept as the container. Later groups are filled separately
            // and only their pages are copied in, so their report-level settings are not carried
            // over.
            if (jasperPrint == null) {
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new MultitecDataSource(dataSet, super.getControleThread()));
            } else {
                JasperPrint aux = JasperFillManager.fillReport(jasperReport, parameters, new MultitecDataSource(dataSet, super.getControleThread()));

                for (Object page : aux.getPages()) {
                    JRPrintPage jrpage = (JRPrintPage) page;

                    jasperPrint.addPage(jrpage);
                }
            }

        }

        // jasperPrint is null only when the query found no rows for the ids, and in that case no
        // property is set.
        if (jasperPrint != null)
            jasperPrint.setProperty("IDM", "true");

        return jasperPrint;
    }
}
