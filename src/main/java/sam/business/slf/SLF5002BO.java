/*
 * Builds the JasperReports prints for a book of entry or exit documents, all running inside a
 * ProcessoMultitec whose progress message and thread control are passed to every data source.
 * getTermoAberturaOrFechamento fills the opening or closing term from the active company's data
 * alone. getDadosLivro loads document lines for a date range and appends twelve value columns per
 * row. It also puts four grouped summary data sources and two visibility flags into the caller's
 * parameters map, then fills one of two layouts. linhaDupla picks both the report file and the
 * parameter key family (r2 or r3), so the keys and the chosen report always match.
 */
package sam.business.slf;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;

public class SLF5002BO extends ProcessoMultitec
{
    /**
     * Fills SLF5002R1 from a single query of the active company's record, looked up by its Aa65id;
     * the parameters map is passed to the report untouched.
     */
    public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Carregando dados da empresa");

        Query query = RootDAO.factory.getAa65DAO().getDadosEmpresa(getVariaveisDoSistema().getEmpresaAtiva().getAa65id());

        SQLDataSet empresaDS = new SQLDataSet(query);

        return ReportUtils.fillReport(ReportUtils.getReport("SLF5002R1.jasper"), parameters, new MultitecDataSource(empresaDS, getControleThread()));
    }

    /**
     * The date range bounds every query here, while isEntrada reaches only the detail query below;
     * the grouped queries get their own fixed flags. The caller's parameters map is modified.
     */
    public JasperPrint getDadosLivro(Date dataIni, Date dataFim, boolean linhaDupla, boolean isEntrada, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
    {
        super.setMensagem("Carregando dados para o relatório.");

        Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();

        Query query = ea04Dao.getLctosEntradasOrSaidas(dataIni, dataFim, false, isEntrada);

        // The extra columns must be declared before addValorColunaExtra writes them by name, and
        // they are filled by row position in the loop below.
        EditableDataSet documentosDs = new EditableDataSet(query);
        documentosDs.adicionaColuna("contabil");
        documentosDs.adicionaColuna("obsvalor");
        documentosDs.adicionaColuna("vlrcontabil");
        documentosDs.adicionaColuna("bcicms");
        documentosDs.adicionaColuna("txicms");
        documentosDs.adicionaColuna("icms");
        documentosDs.adicionaColuna("isentasicms");
        documentosDs.adicionaColuna("outrasicms");
        documentosDs.adicionaColuna("bcipi");
        documentosDs.adicionaColuna("ipi");
        documentosDs.adicionaColuna("isentasipi");
        documentosDs.adicionaColuna("outrasipi");

        Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
        // Holds the credit account per ea01id, so rows sharing a document reuse one lookup; a null
        // result is stored but still triggers a new lookup, since get returns null again.
        Map contabilidadeCache = new HashMap();

        DataSetIterator iterator = new DataSetIterator(documentosDs);

        // The probe next() checks for an empty result: with no rows, a one-row, one-column "link"
        // placeholder feeds SLF5002R4, so a report still prints.
        if (!iterator.next())
        {
            MultiMap multimap = new MultiMap("link");

            multimap.addRow();
            multimap.setValueAt(0, 0, "link");

            MultiMapDataSet mmDs = new MultiMapDataSet(multimap);

            return ReportUtils.fillReport(ReportUtils.getReport("SLF5002R4.jasper"), parameters, new MultitecDataSource(mmDs, getControleThread()));
        }
        else
        {
            // The probe consumed the first row, so the iterator is rewound before the real pass.
            iterator.beforeFirst();
        }

        // r must track the iterator's row position, because addValorColunaExtra addresses rows of
        // documentosDs by index and the iterator walks that same dataset.
        int r = 0;
        while (iterator.next())
        {
            // Cancellation is polled once per document row, so a long period can be stopped
            // midway.
            if (isCancelado())
            {
                throw new ThreadCanceladaException();
            }

            Long ea01id = iterator.getLong("ea01id");
            String contabil = (String) contabilidadeCache.get(ea01id);

            if (contabil == null)
            {
                contabil = ea03Dao.findContaCreditoLctoSLF(ea01id);
                contabilidadeCache.put(ea01id, contabil);
            }

            // cancelled documents and those with operation 0 are listed with zero values
            boolean ignorarValores = iterator.getDate("ea01cancdata") != null || iterator.getInteger("ea01oper").intValue() == 0;

            // The account is filled even for zeroed rows; e.g. a row with ea01oper 0 and ea04icms
            // 18.00 gets its contabil text but icms 0.
            documentosDs.addValorColunaExtra(r, "contabil", contabil);
            documentosDs.addValorColunaExtra(r, "obsvalor", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04vlrgia"));
            documentosDs.addValorColunaExtra(r, "vlrcontabil", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04vlrcontabil"));
            documentosDs.addValorColunaExtra(r, "bcicms", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04bcicms"));
            documentosDs.addValorColunaExtra(r, "txicms", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04txicms"));
            documentosDs.addValorColunaExtra(r, "icms", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04icms"));
            documentosDs.addValorColunaExtra(r, "isentasicms", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04isentasicms"));
            documentosDs.addValorColunaExtra(r, "outrasicms", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04outrasicms"));
            documentosDs.addValorColunaExtra(r, "bcipi", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04bcipi"));
            documentosDs.addValorColunaExtra(r, "ipi", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04ipi"));
            documentosDs.addValorColunaExtra(r, "isentasipi", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04isentasipi"));
            documentosDs.addValorColunaExtra(r, "outrasipi", ignorarValores ? new Decimal(0) : iterator.getDecimal("ea04outrasipi"));

            r++;
        }

        // Totals grouped by UF and ICMS contributor status: true here, false in the second query
        // below. Each goes under the s1 or s2 key of the chosen layout.
        Query dsQuery = ea04Dao.getLctosEntradasOrSaidasGroupByUFAndContribIcms(dataIni, dataFim, false, true);
        SQLDataSet dsOCTotaisUFDest = new SQLDataSet(dsQuery);
        parameters.put((linhaDupla ? "slf5002r2s1DS" : "slf5002r3s1DS"), new MultitecDataSource(dsOCTotaisUFDest, getControleThread()));

        // The count only drives the exibeUFContrib flag; a count of zero hides that summary
        // section.
        int qtdeEntradasOrSaidas = ea04Dao.countDocEntradasOrSaidasGroupByUFAndContribIcms(dataIni, dataFim, false, true).intValue();
        parameters.put("exibeUFContrib", qtdeEntradasOrSaidas > 0);

        Query dsQueryNaoContrib = ea04Dao.getLctosEntradasOrSaidasGroupByUFAndContribIcms(dataIni, dataFim, false, false);
        SQLDataSet dsOCTotaisUFDestNaoContrib = new SQLDataSet(dsQueryNaoContrib);
        parameters.put((linhaDupla ? "slf5002r2s2DS" : "slf5002r3s2DS"), new MultitecDataSource(dsOCTotaisUFDestNaoContrib, getControleThread()));

        int qtdeEntradasOrSaidasNaoContrib = ea04Dao.countDocEntradasOrSaidasGroupByUFAndContribIcms(dataIni, dataFim, false, false).intValue();
        parameters.put("exibeUFNaoContrib", qtdeEntradasOrSaidasNaoContrib > 0);

        // The last two summaries group by CFOP alone and by CFOP plus ICMS rate, feeding the s3
        // and s4 keys.
        Query dsCFOP = ea04Dao.getLctosGroupByCFOP(dataIni, dataFim, false);
        SQLDataSet cfop = new SQLDataSet(dsCFOP);
        parameters.put((linhaDupla ? "slf5002r2s3DS" : "slf5002r3s3DS"), new MultitecDataSource(cfop, getControleThread()));

        Query dsCFOPAliquota = ea04Dao.getLctosGroupByCFOPAndAliquotaICMS(dataIni, dataFim, false);
        SQLDataSet cfopAliquota = new SQLDataSet(dsCFOPAliquota);
        parameters.put((linhaDupla ? "slf5002r2s4DS" : "slf5002r3s4DS"), new MultitecDataSource(cfopAliquota, getControleThread()));

        // The master data source is documentosDs with its twelve extra columns: SLF5002R2 when
        // linhaDupla is true, otherwise SLF5002R3.
        return ReportUtils.fillReport((linhaDupla ? ReportUtils.getReport("SLF5002R2.jasper") : ReportUtils.getReport("SLF5002R3.jasper")), parameters, new MultitecDataSource(documentosDs, getControleThread()));
    }
}
