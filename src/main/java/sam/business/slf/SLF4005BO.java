/*
 * Produces a report of entry items in one of two shapes chosen by a flag: an analytic listing with
 * one row per item line, or a synthetic listing with one row per item code holding summed values.
 * Both paths resolve each line's Ab50 record through an Ea011 line or an Ea014 line, picked by the
 * origin column, and derive the unit of measure from the same lookup. The DAO fields are created
 * with the instance and shared by both paths. Cancellation is checked once per input row and, in
 * the synthetic path, again for each sorted group copied into the output.
 */
package sam.business.slf;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea041DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;

public class SLF4005BO extends ProcessoMultitec {
    /**
     * The three DAOs are taken from RootDAO.factory when the object is built and are reused for
     * every lookup in both report paths.
     */
    private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
    private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();
    private Ea041DAO ea041dao = RootDAO.factory.getEa041DAO();

    public JasperPrint getDadosRelatorio(int oper, Date dataInicial, Date dataFinal, ParametrosWhere filtrarCfop, ParametrosWhere listCfop, String filtroVlr1,
            String filtroVlr2, String filtroVlr3, String filtroVlr4, String filtroVlr5, String filtroVlr6, boolean ordenacao, Map<String, Object> paramMap)
            throws Exception, ThreadCanceladaException {
        // True selects the analytic listing (SLF4005R1); false selects the synthetic one grouped
        // by item code (SLF4005R2).
        if (ordenacao) return getDadosAnalitico(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1, filtroVlr2, filtroVlr3, filtroVlr4,
                filtroVlr5, filtroVlr6, paramMap);
        else return getDadosSintetico(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1, filtroVlr2, filtroVlr3, filtroVlr4, filtroVlr5,
                filtroVlr6, paramMap);
    }

    private JasperPrint getDadosAnalitico(int oper, Date dataInicial, Date dataFinal, ParametrosWhere filtrarCfop, ParametrosWhere listCfop, String filtroVlr1,
            String filtroVlr2, String filtroVlr3, String filtroVlr4, String filtroVlr5, String filtroVlr6, Map<String, Object> paramMap) throws Exception,
            ThreadCanceladaException {
        super.setMensagem("Carregando dados do relatório");

        Query queryLcts = ea041dao.getItensByOperDataEntCfopANDValores(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1, filtroVlr2,
                filtroVlr3, filtroVlr4, filtroVlr5, filtroVlr6);
        // Besides status and the six value columns, the code, description and unit columns are
        // filled from the looked-up Ab50 record. A row whose record is not found leaves those
        // three unset.
        EditableDataSet ds = new EditableDataSet(queryLcts);
        ds.adicionaColuna("st");
        ds.adicionaColuna("ab50codigo");
        ds.adicionaColuna("aa50descr");
        ds.adicionaColuna("unid");
        ds.adicionaColuna("vlr1");
        ds.adicionaColuna("vlr2");
        ds.adicionaColuna("vlr3");
        ds.adicionaColuna("vlr4");
        ds.adicionaColuna("vlr5");
        ds.adicionaColuna("vlr6");

        DataSetIterator dsi = new DataSetIterator(ds);
        int row = 0;
        Ab50 it3 = null;
        Ea011 itemForn = null;
        Object value = null;

        while (dsi.next()) {
            if (isCancelado()) throw new ThreadCanceladaException();

            // Resetting these on each row keeps a failed lookup from reusing the previous row's
            // record and unit.
            it3 = null;
            itemForn = null;
            value = null;

            // Origin 0 finds the line by document id and sequence through
            // Ea011DAO.findByUniqueKey; every other origin goes to Ea014DAO.findByDocAndSequencia.
            if (dsi.getInteger("ea041origem").equals(0)) {
                itemForn = ea011Dao.findByUniqueKey(dsi.getLong("ea01id"), dsi.getInteger("ea041seq"));
                if (itemForn != null) it3 = itemForn.getAb50();
            } else {
                Ea014 itemTransp = ea014Dao.findByDocAndSequencia(dsi.getLong("ea01id"), dsi.getInteger("ea041seq"));
                if (itemTransp != null) it3 = itemTransp.getAb50();
            }

            if (it3 != null) {
                ds.addValorColunaExtra(row, "ab50codigo", it3.getAb50codigo());
                ds.addValorColunaExtra(row, "aa50descr", it3.getAa50().getAa50descr());
                // Origin 1 takes the Ab50 record's own unit. Origin 0 takes the Ea011 line's unit:
                // umc when oper is 0, umv otherwise. An origin other than 0 or 1 has no Ea011
                // line, so it gets no unit.
                if (dsi.getInteger("ea041origem").equals(1)) ds.addValorColunaExtra(row, "unid", it3.getAb50umu());
                else if (itemForn != null) ds.addValorColunaExtra(row, "unid", oper == 0 ? itemForn.getEa011umc() : itemForn.getEa011umv());
            }

            ds.addValorColunaExtra(row, "st", dsi.getInteger("ea04st").equals(Integer.valueOf(0)) ? "N" : dsi.getInteger("ea04st").equals(Integer.valueOf(1)) ? "S"
                    : "P/E");
            ds.addValorColunaExtra(row, "vlr1", filtroVlr1 == null ? new Decimal(0) : dsi.getDecimal("vlr1"));
            ds.addValorColunaExtra(row, "vlr2", filtroVlr2 == null ? new Decimal(0) : dsi.getDecimal("vlr2"));
            ds.addValorColunaExtra(row, "vlr3", filtroVlr3 == null ? new Decimal(0) : dsi.getDecimal("vlr3"));
            ds.addValorColunaExtra(row, "vlr4", filtroVlr4 == null ? new Decimal(0) : dsi.getDecimal("vlr4"));
            ds.addValorColunaExtra(row, "vlr5", filtroVlr5 == null ? new Decimal(0) : dsi.getDecimal("vlr5"));
            ds.addValorColunaExtra(row, "vlr6", filtroVlr6 == null ? new Decimal(0) : dsi.getDecimal("vlr6"));

            row++;
        }

        return ReportUtils.fillReport(ReportUtils.getReport("SLF4005R1.jasper"), paramMap, new MultitecDataSource(ds, getControleThread()));
    }

    private JasperPrint getDadosSintetico(int oper, Date dataInicial, Date dataFinal, ParametrosWhere filtrarCfop, ParametrosWhere listCfop, String filtroVlr1,
            String filtroVlr2, String filtroVlr3, String filtroVlr4, String filtroVlr5, String filtroVlr6, Map<String, Object> paramMap) throws Exception,
            ThreadCanceladaException {
        super.setMensagem("Carregando dados do relatório");

        // Rows are grouped in this map by item code, and each key holds the nine named columns.
        // Later puts on the same key overwrite earlier ones, so code, description and unit keep
        // the last row's values while the vlr columns are rewritten with running totals.
        MultiKeyMap linhas = new MultiKeyMap("ab50codigo, aa50descr, unid, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6");

        // The rows come as a ListResultSet read by row index; they are only aggregated and are not
        // handed to the report themselves.
        ListResultSet lctos = ea041dao.findItensByOperDataEntCfopANDValores(oper, dataInicial, dataFinal, filtrarCfop, listCfop, filtroVlr1, filtroVlr2, filtroVlr3,
                filtroVlr4, filtroVlr5, filtroVlr6);

        for (int row = 0; row < lctos.size(); row++) {
            if (isCancelado()) throw new ThreadCanceladaException();

            Ab50 it3 = null;
            Ea011 itemForn = null;
            Object value = null;

            if (lctos.getInteger(row, "ea041origem").equals(0)) {
                itemForn = ea011Dao.findByUniqueKey(lctos.getLong(row, "ea01id"), lctos.getInteger(row, "ea041seq"));
                if (itemForn != null) it3 = itemForn.getAb50();
            } else {
                Ea014 itemTransp = ea014Dao.findByDocAndSequencia(lctos.getLong(row, "ea01id"), lctos.getInteger(row, "ea041seq"));
                if (itemTransp != null) it3 = itemTransp.getAb50();
            }

            // This follows the same unit rule as the analytic path: origin 1 uses the Ab50 unit,
            // origin 0 uses the Ea011 line's umc or umv according to oper, and any other origin
            // gets none.
            String unid = null;
            if (lctos.getInteger(row, "ea041origem").equals(1)) {
                if (it3 != null) unid = it3.getAb50umu();
            } else {
                if (itemForn != null) unid = oper == 0 ? itemForn.getEa011umc() : itemForn.getEa011umv();
            }

            // Agrupa os valores pelo código do item
            String key = it3 != null ? it3.getAb50codigo() : null;
            // Every entry whose Ab50 record was not found shares the null key, so all such entries
            // fold into one group with null code and description.
            linhas.put(key, "ab50codigo", it3 == null ? null : it3.getAb50codigo());
            linhas.put(key, "aa50descr", it3 == null ? null : it3.getAa50().getAa50descr());
            linhas.put(key, "aa50descr", it3 == null ? null : it3.getAa50().getAa50descr());
            linhas.put(key, "unid", unid);

            // Each value is read back and summed with this row's column; for example, two rows of
            // the same item with vlr1 of 100 and 40 leave 140. For a key's first row, the starting
            // amount is whatever getValorDecimal returns for an entry not yet stored. A null
            // filter instead stores zero without reading the row.
            Decimal vlrAnterior = linhas.getValorDecimal(key, "vlr1");
            linhas.put(key, "vlr1", filtroVlr1 == null ? new Decimal(0) : vlrAnterior.sum(lctos.getDecimal(row, "vlr1")));

            vlrAnterior = linhas.getValorDecimal(key, "vlr2");
            linhas.put(key, "vlr2", filtroVlr2 == null ? new Decimal(0) : vlrAnterior.sum(lctos.getDecimal(row, "vlr2")));

            vlrAnterior = linhas.getValorDecimal(key, "vlr3");
            linhas.put(key, "vlr3", filtroVlr3 == null ? new Decimal(0) : vlrAnterior.sum(lctos.getDecimal(row, "vlr3")));

            vlrAnterior = linhas.getValorDecimal(key, "vlr4");
            linhas.put(key, "vlr4", filtroVlr4 == null ? new Decimal(0) : vlrAnterior.sum(lctos.getDecimal(row, "vlr4")));

            vlrAnterior = linhas.getValorDecimal(key, "vlr5");
            linhas.put(key, "vlr5", filtroVlr5 == null ? new Decimal(0) : vlrAnterior.sum(lctos.getDecimal(row, "vlr5")));

            vlrAnterior = linhas.getValorDecimal(key, "vlr6");
            linhas.put(key, "vlr6", filtroVlr6 == null ? new Decimal(0) : vlrAnterior.sum(lctos.getDecimal(row, "vlr6")));
        }

        // TreeSet orders the keys naturally, with the null key first, so rows come out sorted by item code.
        super.setMensagem("Ordenando dados do relatório");
        // Non-null keys are cast to Comparable and compared with compareTo, so every non-null key
        // must be comparable with the rest. The null branches keep compareTo from ever being
        // called on null.
        TreeSet<Object> keysOrdenadas = new TreeSet<Object>(new Comparator<Object>() {
            @SuppressWarnings("unchecked")
            public int compare(Object a, Object b) {
                if (a == null) return b == null ? 0 : -1;
                if (b == null) return 1;
                return ((Comparable<Object>) a).compareTo(b);
            }
        });
        keysOrdenadas.addAll(linhas.keySet());

        // The sorted groups are copied, in order, into a row-based MultiMap with the same nine
        // columns, which MultiMapDataSet then feeds to the report.
        MultiMap sLinhas = new MultiMap("ab50codigo, aa50descr, unid, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6");

        int row = 0;
        for (Object key : keysOrdenadas) {
            if (isCancelado()) throw new ThreadCanceladaException();
            // addRow must run before setValueAt, and row counts the rows added, so each group
            // writes into the row just created.
            sLinhas.addRow();
            sLinhas.setValueAt(linhas.getValorString(key, "ab50codigo"), row, "ab50codigo");
            sLinhas.setValueAt(linhas.getValorString(key, "aa50descr"), row, "aa50descr");
            sLinhas.setValueAt(linhas.getValorString(key, "unid"), row, "unid");
            sLinhas.setValueAt(linhas.getValorDecimal(key, "vlr1"), row, "vlr1");
            sLinhas.setValueAt(linhas.getValorDecimal(key, "vlr2"), row, "vlr2");
            sLinhas.setValueAt(linhas.getValorDecimal(key, "vlr3"), row, "vlr3");
            sLinhas.setValueAt(linhas.getValorDecimal(key, "vlr4"), row, "vlr4");
            sLinhas.setValueAt(linhas.getValorDecimal(key, "vlr5"), row, "vlr5");
            sLinhas.setValueAt(linhas.getValorDecimal(key, "vlr6"), row, "vlr6");
            row++;
        }

        MultiMapDataSet ds = new MultiMapDataSet(sLinhas);

        return ReportUtils.fillReport(ReportUtils.getReport("SLF4005R2.jasper"), paramMap, new MultitecDataSource(ds, getControleThread()));
    }
}
