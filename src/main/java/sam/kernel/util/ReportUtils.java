/*
 * Loads compiled JasperReports templates, fills them with data, and sends the result to an Excel
 * byte array or a printer. getReport resolves the file through getCaminhoRelatorio, which prefers
 * a per-report custom path from VariaveisDoSistemaVO over the configured reports folder.
 * fillReport passes the data source through the shared static processor hook before filling.
 * Printing looks up a print service by name and falls back to the default printer when the name
 * does not match any service.
 */
package sam.kernel.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JExcelApiExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.vo.VariaveisDoSistemaVO;

public class ReportUtils {
    /**
     * Static hook shared by every caller in the JVM; when set, fillReport lets it rewrite the
     * parameters and replace the data source before each fill.
     */
    public static ReportProcessor processor;

    /**
     * The cast assumes the resolved file holds a serialized JasperReport object; the loader's
     * exceptions propagate unchanged.
     */
    public static JasperReport getReport(String nomeArquivo) throws Exception {
        return (JasperReport) JRLoader.loadObjectFromFile(getCaminhoRelatorio(nomeArquivo));

    }

    /**
     * The custom map is keyed by the upper-cased report name, so "nota.jasper" matches a key
     * "NOTA.JASPER". A custom entry wins only if its file exists; otherwise the report name is
     * joined to the reports folder and made canonical. Any failure, including a null name, is
     * rethrown as MultitecRuntimeException.
     */
    public static String getCaminhoRelatorio(String nomeRelatorio) {
        try {
            if (VariaveisDoSistemaVO.getInstance().getRelatoriosCustomizados() != null
                    && VariaveisDoSistemaVO.getInstance().getRelatoriosCustomizados().containsKey(nomeRelatorio.toUpperCase())) {
                String caminhoCustomizado = VariaveisDoSistemaVO.getInstance().getRelatoriosCustomizados().get(nomeRelatorio.toUpperCase());
                if (new File(caminhoCustomizado).exists()) {
                    return caminhoCustomizado;
                }
            }
            return new File(VariaveisDoSistemaVO.getInstance().getCaminhoRelatorios() + File.separator + nomeRelatorio).getCanonicalPath();
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao localizar relatorio personalizado", e);
        }


    }

    /**
     * Returns null, without touching the processor, when either the report or the data source is
     * null. A null parameter map is replaced by an empty HashMap so the processor and the filler
     * can both write into it.
     */
    public static JasperPrint fillReport(JasperReport report, Map<String, Object> parametros, JRDataSource ds) throws Exception {
        if (ds != null && report != null) {
            if (parametros == null) {
                parametros = new HashMap<>();
            }
            if (processor != null) {
                // From here on ds may be a different source returned by the processor, and that is
                // the one filled and closed.
                ds = processor.processar(parametros, ds);
            }
            try {
                return JasperFillManager.fillReport(report, parametros, ds);
            } finally {
                // Runs even when the fill throws, so a MultitecDataSource is closed on both
                // success and failure.
                if (ds instanceof MultitecDataSource) {
                    ((MultitecDataSource) ds).close();
                }
            }

        }
        return null;

    }

    /**
     * Builds the whole spreadsheet in memory and returns its bytes. Pages are not split into
     * separate sheets, rows and columns with empty space are removed, cell types are detected from
     * the values, and images are dropped.
     */
    public static byte[] exportReportToXls(JasperPrint jasperPrint)
            throws Exception {
        JExcelApiExporter exporter = new JExcelApiExporter();

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();

        exporter.setParameter(JRXlsExporterParameter.JASPER_PRINT, jasperPrint);
        exporter.setParameter(
                JRXlsExporterParameter.IS_COLLAPSE_ROW_SPAN, Boolean.TRUE);
        exporter.setParameter(
                JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_COLUMNS,
                Boolean.TRUE);
        exporter.setParameter(
                JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,
                Boolean.TRUE);
        exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,
                Boolean.FALSE);
        exporter.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE,
                Boolean.TRUE);
        exporter.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND,
                Boolean.FALSE);
        exporter.setParameter(JRXlsExporterParameter.IS_IGNORE_GRAPHICS,
                Boolean.TRUE);

        exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, byteArray);

        exporter.exportReport();

        return byteArray.toByteArray();
    }

    /**
     * Compares names case-insensitively and returns the first match, or null when the name is null
     * or no installed service matches. Lookup errors are wrapped in MultitecRuntimeException.
     */
    public static PrintService buscaImpressora(String nomeImpressora) {
        try {
            if (nomeImpressora == null) {
                return null;
            }
            PrintService impressora = null;
            for (PrintService ps : PrintServiceLookup.lookupPrintServices(
                    null, null)) {
                if (ps.getName().equalsIgnoreCase(nomeImpressora)) {
                    impressora = ps;
                    break;
                }
            }
            return impressora;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao buscar impressora pelo nome (spool).", e);
        }
    }

    public static void imprimirJasperPrintByNomeImpressora(JasperPrint jasperPrint, String nomeImpressora) {
        try {
            PrintService ps = buscaImpressora(nomeImpressora);
            // An unknown or null printer name is not an error: the report goes to the default
            // printer, with false suppressing the print dialog.
            if (ps == null) {
                JasperPrintManager.printReport(jasperPrint, false);
            } else {
                JRExporter es = new JRPrintServiceExporter();
                es.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                es.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                // Reuses the service's own attribute set, and the two flags below keep the page
                // and print dialogs hidden, so printing runs without user interaction.
                es.setParameter(
                        JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET,
                        ps.getAttributes());
                es.setParameter(
                        JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG,
                        Boolean.FALSE);
                es.setParameter(
                        JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG,
                        Boolean.FALSE);
                es.exportReport();
            }
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao imprimir IDM.", e);
        }
    }

}
