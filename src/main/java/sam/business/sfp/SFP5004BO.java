/*
 * Fills report SFP5004R1.jasper from a caller-built MultiMap in which each input row appears
 * twice. Input rows must follow the sixteen-column layout declared below, and a cancel check runs
 * before each input row is copied.
 */
package sam.business.sfp;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;

public class SFP5004BO extends ProcessoMultitec {

    public JasperPrint getDadosRelatorioEmissaoGPS(MultiMap multiMap, Map<String, Object> params) throws Exception, ThreadCanceladaException {

        super.setMensagem("Compondo dados do relatório.");

        MultiMap total = new MultiMap("codKey, nome, fone, endereco, complem, cep, cidade, cc, codPagto, dtCompet, dtVenc, identificador, vlrINSS, vlrOutros, multa, total");

        for (int i = 0; i < multiMap.size(); i++) {

            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // Adding the same row twice puts consecutive copies side by side. Three input rows
            // give six report rows.
            total.addRow(multiMap.getValueArray(i));
            total.addRow(multiMap.getValueArray(i));
        }

        MultiMapDataSet multiMapDataSet = new MultiMapDataSet(total);
        // The report is loaded by name through ReportUtils, and no SUBREPORT_DIR is set.
        return ReportUtils.fillReport(ReportUtils.getReport("SFP5004R1.jasper"), params, new MultitecDataSource(multiMapDataSet, super.getControleThread()));
    }
}
