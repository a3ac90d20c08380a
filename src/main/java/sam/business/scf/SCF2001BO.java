/*
 * Builds a JasperReports listing of documents from one Da02DAO query driven by many filters. A
 * first pass over the rows sums their values and finds the earliest due date, capped at the
 * current time. A second pass fills the display columns, separating open documents from settled
 * ones, and builds a value-weighted average term. That term goes to the report as PRAZO_MEDIO. The
 * report file name comes from the caller, and groups can be set to start a new page depending on
 * the sort order.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.MetodosDiversos.TipoData;

public class SCF2001BO extends ProcessoMultitec {

    public JasperPrint getDocumentos(boolean documentoUnico, int tipoPrecedente, Integer numDocInicial, Integer numDocFinal, ParametrosWhere parametroWhereEntidade, ParametrosWhere parametroClausulaWhereTiposDocumentos, ParametrosWhere parametroWherePortadores, ParametrosWhere parametroWhereOperacoes, ParametrosWhere parametroWhereNaturezas, ParametrosWhere parametroWhereContas, boolean usarDataVctoReal, Date dataEmisIni, Date dataEmisFin, Date dataVctoIni, Date dataVctoFin, Date dataPgtoIni, Date dataPgtoFin, boolean usarDataPagamento, Date dataLimIni, Date dataLimFin, int exibindo, int ordenarPor, boolean usarNomeAbreviado, boolean usarFiltroAtivo, boolean usarDataVctoCalculoDias, String relatorio, Map<String, Object> parametros, boolean agruparPagina, ParametrosWhere parametroWhereSituacao)
            throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");

        // This BO computes interest, fine and charges for documents that are still open.
        SCFBO bo = ProcessoMultitec.factory.getSCFBO();
        Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
        // The current time is taken once, so every open row counts its days against the same
        // instant.
        Calendar calendarNow = new GregorianCalendar();

        // The situation filter is passed in the position the DAO expects, which differs from its
        // position in this method's signature.
        Query qryDocs = da02DAO.getDocumentos(documentoUnico, tipoPrecedente, numDocInicial, numDocFinal, parametroWhereEntidade, parametroWhereSituacao, parametroClausulaWhereTiposDocumentos, parametroWherePortadores, parametroWhereOperacoes, parametroWhereNaturezas, parametroWhereContas, usarDataVctoReal, dataEmisIni, dataEmisFin, dataVctoIni, dataVctoFin, dataPgtoIni, dataPgtoFin, usarDataPagamento, dataLimIni, dataLimFin, exibindo, ordenarPor, usarNomeAbreviado, usarFiltroAtivo);
        EditableDataSet eds = new EditableDataSet(qryDocs);
        eds.adicionaColuna("nome");
        eds.adicionaColuna("vcto");
        eds.adicionaColuna("pgtoOrBaixa");
        eds.adicionaColuna("dias");
        eds.adicionaColuna("valor");
        eds.adicionaColuna("jme");
        eds.adicionaColuna("desconto");
        eds.adicionaColuna("prevOrReal");

        DataSetIterator rst = new DataSetIterator(eds);

        // These totals must be complete before the second pass, because every weight divides by
        // somaSelecionado.
        Decimal somaSelecionado = new Decimal(0);
        Decimal prazoMedio = new Decimal(0);
        // dateCompare starts at the current time and only moves earlier, so it ends as the smaller
        // of now and the earliest due date. If all due dates lie in the future, it stays at now.
        Date dateCompare = new Date();
        while (rst.next()) {
            somaSelecionado = somaSelecionado.sum(rst.getDecimal("da02valor"));
            // The due-date choice here must match the one in the second pass, or the days for the
            // average would be measured from a different date.
            Date dataVcto = usarDataVctoReal ? rst.getDate("da02dtvctor") : rst.getDate("da02dtvcton");
            if (dateCompare.compareTo(dataVcto) > 0) {
                dateCompare = dataVcto;
            }

        }
        // Rewinds the iterator so the second pass reads the same rows again.
        rst.beforeFirst();
        int i = 0;
        while (rst.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            eds.addValorColunaExtra(i, "nome", usarNomeAbreviado ? rst.getString("aa80na") : rst.getString("aa80nome"));
            // A da02prev of 0 is shown as "R"; any other value is shown as "P".
            eds.addValorColunaExtra(i, "prevOrReal", rst.getInteger("da02prev") == 0 ? "R" : "P");
            Date dataVcto = usarDataVctoReal ? rst.getDate("da02dtvctor") : rst.getDate("da02dtvcton");
            eds.addValorColunaExtra(i, "vcto", dataVcto);
            eds.addValorColunaExtra(i, "pgtoOrBaixa", usarDataPagamento ? rst.getDate("da02dtpgto") : rst.getDate("da02dtbaixa"));
            // Open documents (da02quita == 0) show the days from now to the due date and the face
            // value. Their interest, fine and charges are computed by SCFBO as of today.
            if (rst.getInteger("da02quita") == 0) {
                eds.addValorColunaExtra(i, "dias", (MetodosDiversos.dateDif(calendarNow.getTime(), dataVcto, TipoData.DIAS)));
                eds.addValorColunaExtra(i, "valor", rst.getDecimal("da02valor"));
                eds.addValorColunaExtra(i, "jme", bo.calcularValorByJMED(new Decimal(0), new Date(), rst.getDate("da02dtvcton"), rst.getDate("da02dtlimdesc"), rst.getDecimal("da02encargos"), rst.getDecimal("da02juros"), rst.getDecimal("da02multa"), new Decimal(0)));
                // The discount is shown as zero when a discount limit date exists and dateDif from
                // that date to now is positive. Otherwise the document's discount is shown.
                if ((rst.getDate("da02dtlimdesc") != null) && (MetodosDiversos.dateDif(rst.getDate("da02dtlimdesc"), new Date(), TipoData.DIAS) > 0)) {
                    eds.addValorColunaExtra(i, "desconto", new Decimal(0));
                } else {
                    eds.addValorColunaExtra(i, "desconto", rst.getDecimal("da02desconto"));
                }
            } else {
                // Settled documents count days to the payment date, starting from the due date or
                // the emission date depending on the flag. They show the settled amounts, with
                // interest, fine and charges added into "jme".
                if (usarDataVctoCalculoDias) {
                    eds.addValorColunaExtra(i, "dias", (MetodosDiversos.dateDif(dataVcto, rst.getDate("da02dtpgto"), TipoData.DIAS)));
                } else {
                    eds.addValorColunaExtra(i, "dias", (MetodosDiversos.dateDif(rst.getDate("da02dtemis"), rst.getDate("da02dtpgto"), TipoData.DIAS)));
                }
                eds.addValorColunaExtra(i, "valor", rst.getDecimal("da02valorq"));
                eds.addValorColunaExtra(i, "jme", rst.getDecimal("da02jurosq").sum(rst.getDecimal("da02multaq").sum(rst.getDecimal("da02encargosq"))));
                eds.addValorColunaExtra(i, "desconto", rst.getDecimal("da02descontoq"));
            }
            // prazo médio ponderado pelo valor de cada documento
            if (!somaSelecionado.equals(0d)) {
                Long dias = MetodosDiversos.dateDif(dateCompare, dataVcto, TipoData.DIAS);
                prazoMedio = prazoMedio.sum(rst.getDecimal("da02valor").divide(somaSelecionado, Scale.ROUND_34).multiply(dias.longValue()));
            }
            i++;
        }
        // The term is rounded to whole days and put into the caller's map before filling, so the
        // caller's map is changed.
        parametros.put("PRAZO_MEDIO", prazoMedio.round(0));
        JasperReport report = ReportUtils.getReport(relatorio);
        if (agruparPagina && (report.getGroups() != null) && (report.getGroups().length >= 0)) {
            // A sort order of 2 selects the "entidade" group and 3 selects "portador"; any other
            // value selects "operacao". The group name is matched case-insensitively.
            String nameGroup = ordenarPor == 2 ? "entidade" : (ordenarPor == 3 ? "portador" : "operacao");
            for (int j = 0; j < report.getGroups().length; j++) {
                if (report.getGroups()[j].getName().equalsIgnoreCase(nameGroup)) {
                    report.getGroups()[j].setStartNewPage(true);
                }
            }
        }
        return ReportUtils.fillReport(report, parametros, new MultitecDataSource(eds, this.getControleThread()));
    }

}
