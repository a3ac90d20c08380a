/*
 * Builds a filled report for a set of fiscal documents chosen by operation, type, number range,
 * emission dates and several parameter and filter sets. The document dataset is read first, and
 * each row gets six value columns rounded to two places, each optionally reduced by the summed
 * values of returned items. An item dataset is built the same way per item and also gets a
 * one-letter code column. The item, accounting, fiscal and installment datasets are then attached
 * to the document dataset as sub-datasets joined on ea01id, and the whole tree fills the SRF8109R1
 * template through a data source tied to the thread controller. A progress message is set before
 * each stage, and the document and item loops stop with ThreadCanceladaException when the process
 * is cancelled.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Extends ProcessoMultitec and uses its inherited setMensagem, isCancelado and getControleThread
 * to report progress and honour cancellation while the report is built.
 */
public class SRF8109BO extends ProcessoMultitec
{
    /**
     * Each instance gets these DAOs once from the shared factory; the Ea019 DAO used for
     * returned-item sums is fetched locally inside getDadosRelatorio instead.
     */
    private Ea01DAO  ea01Dao  = RootDAO.factory.getEa01DAO();
    private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
    private Ea03DAO  ea03Dao  = RootDAO.factory.getEa03DAO();
    private Ea04DAO  ea04Dao  = RootDAO.factory.getEa04DAO();
    private Ea013DAO ea013Dao = RootDAO.factory.getEa013DAO();

    /**
     * Each query gets its own slice of the string filters: filtro1 to filtro6 go to the document
     * query, filtro7 to filtro12 to the item query, and filtro13 to filtro18 to both
     * returned-value lookups, while paramsEs reaches only the document query. The six subtraiValor
     * flags decide, one column at a time, whether returned amounts are subtracted, and
     * agrupaDocumento makes each document group start on a new page.
     */
    public JasperPrint getDadosRelatorio(int operacao, int tipo, 
                                         ParametrosWhere paramsOper,
                                         ParametrosWhere paramsEnt, 
                                         Integer numIni, Integer numFim, 
                                         Date dtEmisIni, Date dtEmisFim,
                                         ParametrosWhere paramsEmis, 
                                         ParametrosWhere paramsEs,
                                         String filtro1, String filtro2,
                                         String filtro3, String filtro4,
                                         String filtro5, String filtro6,
                                         String filtro7, String filtro8,
                                         String filtro9, String filtro10,
                                         String filtro11, String filtro12,
                                         String filtro13, String filtro14,
                                         String filtro15, String filtro16,
                                         String filtro17, String filtro18,
                                         boolean subtraiValor1,
                                         boolean subtraiValor2, boolean subtraiValor3,
                                         boolean subtraiValor4, boolean subtraiValor5,
                                         boolean subtraiValor6, int situacao, 
                                         ParametrosWhere paramsSituacao, 
                                         boolean agrupaDocumento, Map<String, Object> parametros)
        throws Exception, ThreadCanceladaException
    {
        // DADOS DO DOCUMENTO
        super.setMensagem("Compondo dados do documento.");

        // Only this document selection receives situacao; the later queries get paramsSituacao
        // alone.
        Query q = ea01Dao.getDoctosByOperTipoNumEmisDtESEnt(operacao, tipo,
                                                            paramsOper, numIni,
                                                            numFim, dtEmisIni,
                                                            dtEmisFim,
                                                            paramsEmis,
                                                            paramsEs,
                                                            paramsEnt, filtro1, filtro2,
                                                            filtro3, filtro4, filtro5,
                                                            filtro6, situacao, paramsSituacao);

        // The query is wrapped in an EditableDataSet so that computed columns can be declared and
        // then written row by row after loading.
        EditableDataSet dsDoctos = new EditableDataSet(q);

        // These six columns hold the final per-document amounts, and each must be declared before
        // addValorColunaExtra writes to it.
        dsDoctos.adicionaColuna("valor1");
        dsDoctos.adicionaColuna("valor2");
        dsDoctos.adicionaColuna("valor3");
        dsDoctos.adicionaColuna("valor4");
        dsDoctos.adicionaColuna("valor5");
        dsDoctos.adicionaColuna("valor6");

        Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

        DataSetIterator it = new DataSetIterator(dsDoctos);
        Decimal decimal = null, decimal1 = null, decimal2 = null, decimal3  = null, 
                decimal4 = null, decimal5  = null, decimal6 = null, decimal7 = null,
                decimal8 = null, decimal9  = null, decimal10 = null, decimal11 = null;
        
        // i is the row index passed to addValorColunaExtra, so it must advance exactly once per
        // iterator step, in the same order, for each computed value to land on the row it was read
        // from.
        int i = 0;
        while (it.next())
        {
            // Checking per row lets a long run stop between documents instead of after the whole
            // result has been processed.
            if (isCancelado())
                throw new ThreadCanceladaException();

            // The starting values come from valorOriginal1 to valorOriginal6, which are never
            // overwritten; the adjusted results go to the separate valor1 to valor6 columns.
            decimal = it.getDecimal("valorOriginal1");
            decimal1 = it.getDecimal("valorOriginal2");
            decimal2 = it.getDecimal("valorOriginal3");
            decimal3 = it.getDecimal("valorOriginal4");
            decimal4 = it.getDecimal("valorOriginal5");
            decimal5 = it.getDecimal("valorOriginal6");

            {

                // Sums the values of returned items tied to this document, limited by filtro13 to
                // filtro18, and only the first row of the result is read.
                ListResultSet lrsItensDevolvidos = 
                    ea019DAO.findSomaValoresItensDevolvidosByDocumento(it.getLong("ea01id"), filtro13, filtro14, filtro15,  
                                                                       filtro16, filtro17, filtro18);
                
                // If the lookup returns null or no rows, the original values pass through
                // unchanged. For example, a valorOriginal1 of 100.00 with a returned valor1 of
                // 30.25 gives 69.75 when subtraiValor1 is set and stays 100.00 when it is not.
                if ((lrsItensDevolvidos != null) && (lrsItensDevolvidos.size() > 0))
                {
                    decimal6 = lrsItensDevolvidos.getDecimal(0, "valor1");
                    decimal7 = lrsItensDevolvidos.getDecimal(0, "valor2");
                    decimal8 = lrsItensDevolvidos.getDecimal(0, "valor3");
                    decimal9 = lrsItensDevolvidos.getDecimal(0, "valor4");
                    decimal10 = lrsItensDevolvidos.getDecimal(0, "valor5");
                    decimal11 = lrsItensDevolvidos.getDecimal(0, "valor6");

                    if (subtraiValor1) { decimal = decimal.subtract(decimal6); }
                    if (subtraiValor2) { decimal1 = decimal1.subtract(decimal7); }
                    if (subtraiValor3) { decimal2 = decimal2.subtract(decimal8); }
                    if (subtraiValor4) { decimal3 = decimal3.subtract(decimal9); }
                    if (subtraiValor5) { decimal4 = decimal4.subtract(decimal10); }
                    if (subtraiValor6) { decimal5 = decimal5.subtract(decimal11); }
                }
            }

            // Every amount is rounded to two decimal places before it is stored, whether or not
            // anything was subtracted.
            dsDoctos.addValorColunaExtra(i, "valor1", decimal.round(2));
            dsDoctos.addValorColunaExtra(i, "valor2", decimal1.round(2));
            dsDoctos.addValorColunaExtra(i, "valor3", decimal2.round(2));
            dsDoctos.addValorColunaExtra(i, "valor4", decimal3.round(2));
            dsDoctos.addValorColunaExtra(i, "valor5", decimal4.round(2));
            dsDoctos.addValorColunaExtra(i, "valor6", decimal5.round(2));

            i++;
        }

        // ITENS DO DOCUMENTO
        super.setMensagem("Compondo Itens");
        // The item query repeats the document selection without paramsEs and situacao, and its
        // rows carry ea01id so they can be matched to their document when attached below.
        q = ea011Dao.getItensDoctosByOperTipoNumEmisDtESEnt(operacao,
                                                            tipo,
                                                            paramsOper,
                                                            numIni,
                                                            numFim, dtEmisIni,
                                                            dtEmisFim,
                                                            paramsEmis,
                                                            paramsEnt,
                                                            filtro7, filtro8,
                                                            filtro9, filtro10,
                                                            filtro11, filtro12,
                                                            paramsSituacao);

        EditableDataSet dsItens = new EditableDataSet(q);
        dsItens.adicionaColuna("valor1");
        dsItens.adicionaColuna("valor2");
        dsItens.adicionaColuna("valor3");
        dsItens.adicionaColuna("valor4");
        dsItens.adicionaColuna("valor5");
        dsItens.adicionaColuna("valor6");

        // mps gets a one-letter code derived from ab50mps for each item row.
        dsItens.adicionaColuna("mps");

        // The document pass's Decimal holders are cleared and reused here, and each row assigns
        // them again before they are read.
        it = new DataSetIterator(dsItens);
        decimal = null; decimal1 = null; decimal2 = null; 
        decimal3 = null; decimal4 = null; decimal5 = null; decimal6 = null; decimal7 = null; 
        decimal8 = null; decimal9 = null; decimal10 = null; decimal11 = null;
        
        i = 0;
        while (it.next())
        {
            if (isCancelado())
                throw new ThreadCanceladaException();

            decimal = it.getDecimal("valorOriginal1");
            decimal1 = it.getDecimal("valorOriginal2");
            decimal2 = it.getDecimal("valorOriginal3");
            decimal3 = it.getDecimal("valorOriginal4");
            decimal4 = it.getDecimal("valorOriginal5");
            decimal5 = it.getDecimal("valorOriginal6");

            {
                // This is the same returned-value sum as for documents, but keyed by the item's
                // ea011id, so each item's amounts are adjusted with the same flags and filters.
                ListResultSet lrsItensDoctosDevolvidos = 
                        ea019DAO.findSomaValoresItensDevolvidosByItemDocumento(it.getLong("ea011id"), filtro13, 
                                                                               filtro14, filtro15, filtro16, 
                                                                               filtro17, filtro18);                
                if ((lrsItensDoctosDevolvidos != null) && (lrsItensDoctosDevolvidos.size() >  0))
                {
                    decimal6 = lrsItensDoctosDevolvidos.getDecimal(0, "valor1");
                    decimal7 = lrsItensDoctosDevolvidos.getDecimal(0, "valor2");
                    decimal8 = lrsItensDoctosDevolvidos.getDecimal(0, "valor3");
                    decimal9 = lrsItensDoctosDevolvidos.getDecimal(0, "valor4");
                    decimal10 = lrsItensDoctosDevolvidos.getDecimal(0, "valor5");
                    decimal11 = lrsItensDoctosDevolvidos.getDecimal(0, "valor6");

                    if (subtraiValor1) { decimal = decimal.subtract(decimal6); }
                    if (subtraiValor2) { decimal1 = decimal1.subtract(decimal7); }
                    if (subtraiValor3) { decimal2 = decimal2.subtract(decimal8); }
                    if (subtraiValor4) { decimal3 = decimal3.subtract(decimal9); }
                    if (subtraiValor5) { decimal4 = decimal4.subtract(decimal10); }
                    if (subtraiValor6) { decimal5 = decimal5.subtract(decimal11); }
                }
            }

            dsItens.addValorColunaExtra(i, "valor1", decimal.round(2));
            dsItens.addValorColunaExtra(i, "valor2", decimal1.round(2));
            dsItens.addValorColunaExtra(i, "valor3", decimal2.round(2));
            dsItens.addValorColunaExtra(i, "valor4", decimal3.round(2));
            dsItens.addValorColunaExtra(i, "valor5", decimal4.round(2));
            dsItens.addValorColunaExtra(i, "valor6", decimal5.round(2));

            // An ab50mps of 0 maps to "M", 1 maps to "P", and any other value maps to "S"; because
            // equals is called on the returned Integer, a null ab50mps would throw here.
            dsItens.addValorColunaExtra(i,
                                        "mps",
                                        it.getInteger("ab50mps").equals(0) ? 
                                            "M" : it.getInteger("ab50mps").equals(1)
                                                ? "P" : "S");

            i++;
        }

        // Attaches the items to their parent document by equal ea01id values, under the
        // sub-dataset name srf8109r1s1DS.
        dsDoctos.addSubDataSet(dsItens, "srf8109r1s1DS", "ea01id",
                               "ea01id");

        super.setMensagem("Compondo Contabiliza\u00e7\u00e3o");
        q = ea03Dao.getContabDoctoByOperTipoNumEmisDtESEnt(operacao, tipo,
                                                           paramsOper, numIni,
                                                           numFim, dtEmisIni,
                                                           dtEmisFim,
                                                           paramsEmis,
                                                           paramsEnt, paramsSituacao);

        EditableDataSet dsContab = new EditableDataSet(q);
        // icc gets a one-letter code derived from ea03ctacc for each accounting row.
        dsContab.adicionaColuna("icc");

        it = new DataSetIterator(dsContab);

        i = 0;
        while (it.next())
        {
            // An ea03ctacc of 0 gives "N", 1 gives "D" and any other value gives "C", written by
            // the same row-index pattern as the loops above.
            dsContab.addValorColunaExtra(i, "icc", 
                                         it.getInteger("ea03ctacc").equals(0) ? 
                                            "N" : (it.getInteger("ea03ctacc").equals(1) ? "D" : "C"));
            i++;
        }

        dsDoctos.addSubDataSet(dsContab, "srf8109r1s2DS",
                               "ea01id", "ea01id");

        super.setMensagem("Compondo Fiscal");
        q = ea04Dao.getFiscalDoctoByOperTipoNumEmisDtESEnt(operacao, tipo,
                                                           paramsOper, numIni,
                                                           numFim, dtEmisIni,
                                                           dtEmisFim,
                                                           paramsEmis,
                                                           paramsEnt, paramsSituacao);

        // Fiscal rows need no computed columns, so the query is wrapped in a plain SQLDataSet and
        // attached directly, again joined on ea01id.
        dsDoctos.addSubDataSet(new SQLDataSet(q), "srf8109r1s3DS",
                               "ea01id", "ea01id");

        super.setMensagem("Compondo Parcelamento");
        q = ea013Dao.getParcelDoctoByOperTipoNumEmisDtESEnt(operacao, tipo,
                                                            paramsOper,
                                                            numIni, numFim,
                                                            dtEmisIni,
                                                            dtEmisFim,
                                                            paramsEmis,
                                                            paramsEnt, paramsSituacao);

        // Installment rows are attached the same way, under srf8109r1s4DS.
        dsDoctos.addSubDataSet(new SQLDataSet(q), "srf8109r1s4DS",
                               "ea01id", "ea01id");

        JasperReport jr = ReportUtils.getReport("SRF8109R1.jasper");
        String nomeGrupo = "documento";

        // When agrupaDocumento is set, each group in the loaded template whose name matches
        // "documento" ignoring case is switched to start on a new page, which changes the
        // JasperReport object before it is filled; when the flag is clear, the template is used as
        // loaded.
        if ((agrupaDocumento) && (jr.getGroups() != null) && (jr.getGroups().length >= 0))
        {
            for (int a = 0; a < jr.getGroups().length; a++ )
            {
                if (jr.getGroups()[a].getName().equalsIgnoreCase(nomeGrupo))
                    jr.getGroups()[a].setStartNewPage(true);                
            }
        }
        
        // MultitecDataSource feeds the document dataset and its attached sub-datasets to the fill,
        // along with the thread controller from getControleThread and the caller's parameters map.
        return ReportUtils.fillReport(jr, parametros, 
                                      new MultitecDataSource(dsDoctos,
                                                             getControleThread()));
    }

}
