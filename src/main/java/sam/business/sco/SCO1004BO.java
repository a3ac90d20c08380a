/*
 * Builds a budget report as a filled JasperReports print. For each budget found in the requested
 * period, it writes one summary row, plus detail rows for movements, entries and documents, into
 * four MultiMap tables. It then attaches the detail tables to the summary table as sub data sets
 * and fills a compiled report. The public entry point picks one of two private builders by the
 * tipo value; both follow the same steps and formulas but read through different DAOs, key their
 * rows on different id columns and load different report files. Progress messages and cancellation
 * checks use the inherited ProcessoMultitec methods, and a cancel request ends the build with
 * ThreadCanceladaException.
 */
package sam.business.sco;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da1111DAO;
import sam.dao.scf.Da111DAO;
import sam.dao.sco.Dd0111DAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd012DAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;
import sam.vo.sco.Dd0111;
import sam.vo.sco.Dd012;

public class SCO1004BO extends ProcessoMultitec {

    /**
     * The DAOs come from the shared RootDAO factory when the instance is built; getDadosByCCusto
     * reads through dd01Dao, dd012Dao, da111Dao and da021Dao, while getDadosByNatureza reads
     * through dd011Dao, dd0111Dao, da1111Dao and da0211Dao.
     */
    private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();

    private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();

    private Dd0111DAO dd0111Dao = RootDAO.factory.getDd0111DAO();

    private Dd012DAO dd012Dao = RootDAO.factory.getDd012DAO();

    private Da111DAO da111Dao = RootDAO.factory.getDa111DAO();

    private Da1111DAO da1111Dao = RootDAO.factory.getDa1111DAO();

    private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();

    private Da0211DAO da0211Dao = RootDAO.factory.getDa0211DAO();

    /**
     * Dispatches on tipo: 0 builds the per-cost-center report SCO1004R2, and any other value
     * builds the natureza report, using SCO1004R1 when tipo is 1 and SCO1004R3 otherwise, so 2, -1
     * or 5 all give R3. whereNatureza is not used on the tipo 0 path. isTramitar and parametros
     * are passed through to the chosen builder.
     */
    public JasperPrint getDadosRelatorio(Date dataInicial, Date dataFinal, ParametrosWhere whereCCusto, ParametrosWhere whereNatureza, int tipo, boolean isTramitar,
                                         Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        if (tipo == 0) {
            return getDadosByCCusto(dataInicial, dataFinal, whereCCusto, isTramitar, parametros);
        } else {
            return getDadosByNatureza(dataInicial, dataFinal, whereCCusto, whereNatureza, tipo, isTramitar, parametros);
        }

    }

    /**
     * Builds one summary row per Dd011 line returned for the period, cost-center filter and
     * natureza filter, taking the cost center from the parent Dd01, where it may be null. Totals
     * are summed while the detail rows are written, so each summary total equals the signed sum of
     * the detail rows listed under it.
     */
    private JasperPrint getDadosByNatureza(Date dataInicial, Date dataFinal, ParametrosWhere whereCCusto, ParametrosWhere whereNatureza, int tipo, boolean isTramitar,
                                           Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");
        // Each column list is one comma-separated string, and every setValueAt below addresses a
        // column by one of these names.
        MultiMap orcamentos = new MultiMap("dd011id, ab20codigo, ab20nome, ab40codigo, ab40nome, dd01dti, dd01dtf, orcado, ajustes, realizado, empenhado, sdoPrincipal, sdoFinal, totOrcado, totSaldo");
        MultiMap movimentos = new MultiMap("dd011id, dd0111data, dd0111user, dd0111hist, dd0111valor");
        MultiMap lancamentos = new MultiMap("dd011id, da11data, da11hist, da1111valor");
        MultiMap empenhos = new MultiMap("dd011id, da02dtvcton, da02descr, da0211valor, aa80na");
        // Cancellation is checked once per Dd011 line, before any query for it, so a cancel takes
        // effect at the next line rather than midway through one.
        for (Dd011 orcamento : dd011Dao.findOrcamentosByCCustoAndNaturezas(dataInicial, dataFinal, whereCCusto, whereNatureza)) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            Dd01 dd01 = orcamento.getDd01();
            Ab20 costCenter = dd01.getAb20();
            Object variavel = null;
            String chave;
            // The key is used only in progress messages. Like the columns below, it allows a
            // missing cost center.
            if (tipo == 1) {
                chave = "CC: " + (costCenter == null ? null : costCenter.getAb20codigo()) + " Nat: " + orcamento.getAb40().getAb40codigo();
            } else {
                chave = "Nat: " + orcamento.getAb40().getAb40codigo();
            }
            // addRow appends a row and each setValueAt writes to size() - 1, the newest row; this
            // summary row stays the last one in orcamentos until the totals are written after the
            // detail loops, because only the detail maps get rows in between.
            orcamentos.addRow();
            orcamentos.setValueAt(orcamento.getDd011id(), orcamentos.size() - 1, "dd011id");
            orcamentos.setValueAt(costCenter == null ? null : costCenter.getAb20codigo(), orcamentos.size() - 1, "ab20codigo");
            orcamentos.setValueAt(costCenter == null ? null : costCenter.getAb20nome(), orcamentos.size() - 1, "ab20nome");
            orcamentos.setValueAt(orcamento.getAb40().getAb40codigo(), orcamentos.size() - 1, "ab40codigo");
            orcamentos.setValueAt(orcamento.getAb40().getAb40nome(), orcamentos.size() - 1, "ab40nome");
            orcamentos.setValueAt(dd01.getDd01dti(), orcamentos.size() - 1, "dd01dti");
            orcamentos.setValueAt(dd01.getDd01dtf(), orcamentos.size() - 1, "dd01dtf");

            super.setMensagem(chave + " - Compondo movimentação de verbas");
            // Movements are looked up by the parent Dd01 id together with this line's Ab40 id, and
            // each copied row is tagged with the Dd011 id so it can be matched to this summary
            // row.
            for (Dd0111 movimento : dd0111Dao.findByOrcamentoAndNatureza(dd01.getDd01id(), orcamento.getAb40().getAb40id())) {
                movimentos.addRow();
                movimentos.setValueAt(orcamento.getDd011id(), movimentos.size() - 1, "dd011id");
                movimentos.setValueAt(movimento.getDd0111data(), movimentos.size() - 1, "dd0111data");
                movimentos.setValueAt(movimento.getDd0111user(), movimentos.size() - 1, "dd0111user");
                movimentos.setValueAt(movimento.getDd0111hist(), movimentos.size() - 1, "dd0111hist");
                movimentos.setValueAt(movimento.getDd0111valor(), movimentos.size() - 1, "dd0111valor");
            }

            super.setMensagem(chave + " - Compondo valores realizados");
            Decimal realizado = new Decimal(0);
            // Entries are searched over the budget's own dti to dtf period, not the report's
            // dataInicial to dataFinal range, and a missing cost center is passed as a null id.
            ListResultSet lctos = da1111Dao.findLctosByPeriodoAndCCusto(dd01.getDd01dti(), dd01.getDd01dtf(), costCenter == null ? null : costCenter.getAb20id(), orcamento.getAb40().getAb40id());
            for (int idx = 0; idx < lctos.size(); idx++) {
                lancamentos.addRow();
                lancamentos.setValueAt(orcamento.getDd011id(), lancamentos.size() - 1, "dd011id");
                lancamentos.setValueAt(lctos.getDate(idx, "da11data"), lancamentos.size() - 1, "da11data");
                lancamentos.setValueAt(lctos.getString(idx, "da11hist"), lancamentos.size() - 1, "da11hist");
                Decimal valor = lctos.getDecimal(idx, "da1111valor");
                // A da11dc of 0 turns the amount negative before it is both stored and summed, so
                // the listed row and the total agree; rows of 500 with da11dc 1 and 200 with
                // da11dc 0 give realizado 300.
                if (lctos.getInteger(idx, "da11dc") == 0) {
                    valor = valor.negative();
                }
                lancamentos.setValueAt(valor, lancamentos.size() - 1, "da1111valor");
                realizado = realizado.sum(valor);
            }

            super.setMensagem(chave + " - Compondo valores empenhados");
            Decimal empenhado = new Decimal(0);
            // Documents use the same period, cost-center and Ab40 arguments as the entries above.
            ListResultSet docs = da0211Dao.findDocsByPeriodoAndCCusto(dd01.getDd01dti(), dd01.getDd01dtf(), costCenter == null ? null : costCenter.getAb20id(), orcamento.getAb40().getAb40id());
            for (int idx = 0; idx < docs.size(); idx++) {
                empenhos.addRow();
                empenhos.setValueAt(orcamento.getDd011id(), empenhos.size() - 1, "dd011id");
                empenhos.setValueAt(docs.getDate(idx, "da02dtvcton"), empenhos.size() - 1, "da02dtvcton");
                empenhos.setValueAt(docs.getString(idx, "da02descr"), empenhos.size() - 1, "da02descr");
                empenhos.setValueAt(docs.getString(idx, "aa80na"), empenhos.size() - 1, "aa80na");
                Decimal valor = docs.getDecimal(idx, "da0211valor");
                // Same sign rule, keyed on da02rp: rows of 100 with da02rp 1 and 40 with da02rp 0
                // give empenhado 60.
                if (docs.getInteger(idx, "da02rp") == 0) {
                    valor = valor.negative();
                }
                empenhos.setValueAt(valor, empenhos.size() - 1, "da0211valor");
                empenhado = empenhado.sum(valor);
            }

            // The first movement's value is used as orcado; when the DAO returns null, orcado
            // becomes zero and ajustes then equals the whole Dd011 value.
            Decimal orcado = dd0111Dao.findValorPrimeiraMovimentacao(orcamento.getDd011id());
            if (orcado == null) {
                orcado = new Decimal(0);
            }
            orcamentos.setValueAt(orcado, orcamentos.size() - 1, "orcado");
            // ajustes is the current Dd011 value minus orcado; with value 1200, orcado 1000,
            // realizado 300 and empenhado 150 this gives ajustes 200, sdoPrincipal 550, sdoFinal
            // 750, totOrcado 1200 and totSaldo 750.
            Decimal ajustes = orcamento.getDd011valor().subtract(orcado);
            orcamentos.setValueAt(ajustes, orcamentos.size() - 1, "ajustes");
            orcamentos.setValueAt(realizado, orcamentos.size() - 1, "realizado");
            orcamentos.setValueAt(empenhado, orcamentos.size() - 1, "empenhado");
            Decimal sdoPrincipal = orcado.subtract(empenhado).subtract(realizado);
            orcamentos.setValueAt(sdoPrincipal, orcamentos.size() - 1, "sdoPrincipal");
            orcamentos.setValueAt(sdoPrincipal.sum(ajustes), orcamentos.size() - 1, "sdoFinal");
            final Decimal totOrcado = orcado.sum(ajustes);
            orcamentos.setValueAt(totOrcado, orcamentos.size() - 1, "totOrcado");
            // totSaldo and sdoFinal always come out equal, since both reduce to orcado plus
            // ajustes minus realizado minus empenhado; only the order of the operations differs.
            orcamentos.setValueAt(totOrcado.subtract(realizado).subtract(empenhado), orcamentos.size() - 1, "totSaldo");

        }

        // The orcamentos map becomes the main data set, and each detail map is attached under an
        // r1 sub data set name when tipo is 1 and an r3 name otherwise, with dd011id given for
        // both key arguments.
        final MultiMapDataSet ds = new MultiMapDataSet(orcamentos);
        ds.addSubDataSet(new MultiMapDataSet(movimentos), tipo == 1 ? "sco1004r1s1DS" : "sco1004r3s1DS", "dd011id", "dd011id");
        ds.addSubDataSet(new MultiMapDataSet(lancamentos), tipo == 1 ? "sco1004r1s2DS" : "sco1004r3s2DS", "dd011id", "dd011id");
        ds.addSubDataSet(new MultiMapDataSet(empenhos), tipo == 1 ? "sco1004r1s3DS" : "sco1004r3s3DS", "dd011id", "dd011id");

        // The report file follows the same tipo test as the sub data set names above, so R1 is
        // loaded together with the r1 names and R3 with the r3 names.
        JasperReport report = ReportUtils.getReport(tipo == 1 ? "SCO1004R1.jasper" : "SCO1004R3.jasper");
        // When isTramitar is set and the report has groups, every group named orcamento, ignoring
        // case, is set to start on a new page, with a cancellation check before each group;
        // without such a group the report is filled unchanged.
        if (isTramitar && report.getGroups() != null && report.getGroups().length >= 0) {
            final String nomeGroup = "orcamento";
            for (int i = 0; i < report.getGroups().length; i++) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                if (report.getGroups()[i].getName().equalsIgnoreCase(nomeGroup)) {
                    report.getGroups()[i].setStartNewPage(true);
                }
            }
        }
        // The data source wraps the data set together with getControleThread(), and the filled
        // JasperPrint is returned to the caller.
        return ReportUtils.fillReport(report, parametros, new MultitecDataSource(ds, getControleThread()));
    }

    /**
     * Follows the same steps as getDadosByNatureza, but builds one summary row per Dd01 budget
     * keyed on dd01id, with no natureza filter, and reads movements, entries and documents through
     * the Dd012, Da111 and Da021 DAOs. The cost center is read from each Dd01 without a null
     * check, so a budget whose getAb20() returns null ends the build with a NullPointerException.
     */
    private JasperPrint getDadosByCCusto(Date dataInicial, Date dataFinal, ParametrosWhere whereCCusto, boolean isTramitar, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");
        MultiMap orcamentos = new MultiMap("dd01id, ab20codigo, ab20nome, dd01dti, dd01dtf, orcado, ajustes, realizado, empenhado, sdoPrincipal, sdoFinal, totOrcado, totSaldo");
        MultiMap movimentos = new MultiMap("dd01id, dd012data, dd012user, dd012hist, dd012valor");
        MultiMap lancamentos = new MultiMap("dd01id, da11data, da11hist, da111valor");
        MultiMap empenhos = new MultiMap("dd01id, da02dtvcton, da02descr, da021valor, aa80na");
        for (Dd01 orcamento : dd01Dao.findOrcamentoByPeriodoANDCCusto(dataInicial, dataFinal, whereCCusto)) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }
            // The progress key holds only the cost-center code, because this report has no
            // natureza level.
            String chave = "CC: " + orcamento.getAb20().getAb20codigo();
            orcamentos.addRow();
            orcamentos.setValueAt(orcamento.getDd01id(), orcamentos.size() - 1, "dd01id");
            orcamentos.setValueAt(orcamento.getAb20().getAb20codigo(), orcamentos.size() - 1, "ab20codigo");
            orcamentos.setValueAt(orcamento.getAb20().getAb20nome(), orcamentos.size() - 1, "ab20nome");
            orcamentos.setValueAt(orcamento.getDd01dti(), orcamentos.size() - 1, "dd01dti");
            orcamentos.setValueAt(orcamento.getDd01dtf(), orcamentos.size() - 1, "dd01dtf");

            super.setMensagem(chave + " - Compondo movimentação de verbas");
            // Each movement row is tagged with the parent dd01id so the sub data set can be
            // matched to this summary row.
            for (Dd012 movimento : dd012Dao.findByOrcamento(orcamento.getDd01id())) {
                movimentos.addRow();
                movimentos.setValueAt(orcamento.getDd01id(), movimentos.size() - 1, "dd01id");
                movimentos.setValueAt(movimento.getDd012data(), movimentos.size() - 1, "dd012data");
                movimentos.setValueAt(movimento.getDd012user(), movimentos.size() - 1, "dd012user");
                movimentos.setValueAt(movimento.getDd012hist(), movimentos.size() - 1, "dd012hist");
                movimentos.setValueAt(movimento.getDd012valor(), movimentos.size() - 1, "dd012valor");
            }

            super.setMensagem(chave + " - Compondo valores realizados");
            Decimal realizado = new Decimal(0);
            // Entries are filtered by the budget's own period and cost-center id only; the amount
            // is read from da111valor, and da11dc 0 negates it as in the natureza builder.
            ListResultSet lctos = da111Dao.findLctosByPeriodoAndCCusto(orcamento.getDd01dti(), orcamento.getDd01dtf(), orcamento.getAb20().getAb20id());
            for (int idx = 0; idx < lctos.size(); idx++) {
                lancamentos.addRow();
                lancamentos.setValueAt(orcamento.getDd01id(), lancamentos.size() - 1, "dd01id");
                lancamentos.setValueAt(lctos.getDate(idx, "da11data"), lancamentos.size() - 1, "da11data");
                lancamentos.setValueAt(lctos.getString(idx, "da11hist"), lancamentos.size() - 1, "da11hist");
                Decimal valor = lctos.getDecimal(idx, "da111valor");
                if (lctos.getInteger(idx, "da11dc") == 0) {
                    valor = valor.negative();
                }
                lancamentos.setValueAt(valor, lancamentos.size() - 1, "da111valor");
                realizado = realizado.sum(valor);
            }

            super.setMensagem(chave + " - Compondo valores empenhados");
            Decimal empenhado = new Decimal(0);
            // Documents take the same period and cost-center id, and each amount is read from
            // da021valor.
            ListResultSet docs = da021Dao.findDocsByPeriodoAndCCusto(orcamento.getDd01dti(), orcamento.getDd01dtf(), orcamento.getAb20().getAb20id());
            for (int idx = 0; idx < docs.size(); idx++) {
                empenhos.addRow();
                empenhos.setValueAt(orcamento.getDd01id(), empenhos.size() - 1, "dd01id");
                empenhos.setValueAt(docs.getDate(idx, "da02dtvcton"), empenhos.size() - 1, "da02dtvcton");
                empenhos.setValueAt(docs.getString(idx, "da02descr"), empenhos.size() - 1, "da02descr");
                empenhos.setValueAt(docs.getString(idx, "aa80na"), empenhos.size() - 1, "aa80na");
                Decimal valor = docs.getDecimal(idx, "da021valor");
                // A da02rp of 0 negates the document amount before it is stored and added to
                // empenhado.
                if (docs.getInteger(idx, "da02rp") == 0) {
                    valor = valor.negative();
                }
                empenhos.setValueAt(valor, empenhos.size() - 1, "da021valor");
                empenhado = empenhado.sum(valor);
            }

            // orcado falls back to zero when the budget has no first movement, and ajustes, the
            // saldos and the totals below then follow the same formulas as the natureza builder.
            Decimal orcado = dd012Dao.findValorPrimeiraMovimentacao(orcamento.getDd01id());
            if (orcado == null) {
                orcado = new Decimal(0);
            }
            orcamentos.setValueAt(orcado, orcamentos.size() - 1, "orcado");
            Decimal ajustes = orcamento.getDd01valor().subtract(orcado);
            orcamentos.setValueAt(ajustes, orcamentos.size() - 1, "ajustes");
            orcamentos.setValueAt(realizado, orcamentos.size() - 1, "realizado");
            orcamentos.setValueAt(empenhado, orcamentos.size() - 1, "empenhado");
            Decimal sdoPrincipal = orcado.subtract(empenhado).subtract(realizado);
            orcamentos.setValueAt(sdoPrincipal, orcamentos.size() - 1, "sdoPrincipal");
            orcamentos.setValueAt(sdoPrincipal.sum(ajustes), orcamentos.size() - 1, "sdoFinal");
            final Decimal totOrcado = orcado.sum(ajustes);
            orcamentos.setValueAt(totOrcado, orcamentos.size() - 1, "totOrcado");
            orcamentos.setValueAt(totOrcado.subtract(realizado).subtract(empenhado), orcamentos.size() - 1, "totSaldo");

        }

        // All three sub data sets use fixed r2 names, with dd01id given for both key arguments,
        // matching the single SCO1004R2 report loaded below.
        final MultiMapDataSet ds = new MultiMapDataSet(orcamentos);
        ds.addSubDataSet(new MultiMapDataSet(movimentos), "sco1004r2s1DS", "dd01id", "dd01id");
        ds.addSubDataSet(new MultiMapDataSet(lancamentos), "sco1004r2s2DS", "dd01id", "dd01id");
        ds.addSubDataSet(new MultiMapDataSet(empenhos), "sco1004r2s3DS", "dd01id", "dd01id");

        JasperReport report = ReportUtils.getReport("SCO1004R2.jasper");
        // Page breaks per orcamento group follow the same isTramitar rule as in the natureza
        // builder, with a cancellation check before each group.
        if (isTramitar && report.getGroups() != null && report.getGroups().length >= 0) {
            final String nomeGroup = "orcamento";
            for (int i = 0; i < report.getGroups().length; i++) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                if (report.getGroups()[i].getName().equalsIgnoreCase(nomeGroup)) {
                    report.getGroups()[i].setStartNewPage(true);
                }
            }
        }
        // The filled print is built from the r2 report, the caller's parametros and a data source
        // tied to getControleThread().
        return ReportUtils.fillReport(report, parametros, new MultitecDataSource(ds, getControleThread()));
    }

}
