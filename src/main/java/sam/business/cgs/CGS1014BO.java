/*
 * Builds a price comparison report. For each price table matched by pwhTabelaPreco, it recomputes
 * every item's unit cost and computed sale price. It then looks up the item's price in that table
 * under the given payment condition and stores the difference as a markup value and percentage.
 * Each table yields one filled report. The first one becomes the result and the pages of later
 * ones are appended to it, in the order the table query returns. The method returns null when no
 * table matches.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class CGS1014BO extends ProcessoMultitec {
    /**
     * Reads an item's price inside a price table.
     */
    private Ab601DAO ab601Dao = RootDAO.factory.getAb601DAO();

    private Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();

    private Ab7611DAO ab7611Dao = RootDAO.factory.getAb7611DAO();

    /**
     * tipoCusto picks the process rate, and icm, ipi and prec are passed through to the cost
     * calculation. Each default rate (indiretoPadrao, impostosPadrao, margemLucroPadrao) is used
     * unless the display flag checked for it is set, in which case the item's own rate replaces
     * it. parametros is changed in place with each table's titles.
     */
    public JasperPrint getDadosRelatorio(int ab76tipo, ParametrosWhere where, List<Integer> lstItens, Integer itemIni,
            Integer itemFim, String tabela, String tipoCusto, ParametrosWhere pwhTabelaPreco, Long ab50id_cp, boolean icm,
            boolean ipi, boolean prec, boolean exibeICM, boolean exibeIPI, boolean exibePrec, Decimal indiretoPadrao,
            Decimal impostosPadrao, Decimal margemLucroPadrao, boolean precoPadrao, String ab60tituloRel,
            String ab60subtituloPrcCompRel, String ab60subtituloPrcProcRel, Map<String, Object> parametros,
            boolean blnRetOrigem, Date ab76dtentrada) throws Exception, ThreadCanceladaException {

        Ab60DAO ab60Dao = RootDAO.factory.getAb60DAO();

        Ab76BO ab76Bo = ProcessoMultitec.factory.getAb76BO();
        // Shares this process's thread control with Ab76BO before the calls below.
        ab76Bo.setControleThread(this.getControleThread());

        // Loaded once and reused to fill one report per table.
        JasperReport report = ReportUtils.getReport("CGS1014L1R1.jasper");

        JasperPrint print = null;

        ListResultSet rsTabelas = ab60Dao.findByWhere(pwhTabelaPreco);

        // With no matching table the loop is skipped and print stays null.
        if (rsTabelas != null && rsTabelas.size() > 0) {
            for (int I = 0; I < rsTabelas.size(); I++) {
                Long ab60_id = rsTabelas.getLong(I, "ab60id");

                String ab60_codigo = rsTabelas.getString(I, "ab60codigo");
                String ab60_descr = rsTabelas.getString(I, "ab60descr");

                super.setMensagem("Carregando dados para o relatório");

                // The item query runs again for each table, so every table gets a fresh dataset
                // with empty extra columns.
                Query query = ab76Dao.getComposicaoBetweenIniFin(ab76tipo, where, lstItens, itemIni, itemFim);

                EditableDataSet itensComposicao = new EditableDataSet(query);

                itensComposicao.adicionaColuna("custoComp");
                itensComposicao.adicionaColuna("custoProcesso");
                itensComposicao.adicionaColuna("custoIndireto");
                itensComposicao.adicionaColuna("custoTotal");
                itensComposicao.adicionaColuna("impostos");
                itensComposicao.adicionaColuna("margem");
                itensComposicao.adicionaColuna("precoFinal");
                itensComposicao.adicionaColuna("precoVenda");
                itensComposicao.adicionaColuna("markupValor");
                itensComposicao.adicionaColuna("markupTx");

                DataSetIterator it = new DataSetIterator(itensComposicao);

                int pos = 0;

                while (it.next()) {
                    if (this.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Compondo preços e custos para o item: " + it.getString("ab50codigo"));

                    // Priced for quantity 1, so every cost and price in this report is per unit.
                    Decimal vlrCustoCompon = ab7611Dao.findPrecoDaComposicao(it.getLong("ab50id"), it
                            .getInteger("ab76formula"), tabela, new Decimal(1), precoPadrao, blnRetOrigem, ab76dtentrada);
                    itensComposicao.addValorColunaExtra(pos, "custoComp", vlrCustoCompon);

                    Decimal vlrCustoAtiv = ab7611Dao.findPrecoDoProcesso(it.getLong("ab50id"), it
                            .getInteger("ab76formula"), tipoCusto, new Decimal(1), 0);

                    Decimal vlrCustoRec = ab7611Dao.findPrecoDoProcesso(it.getLong("ab50id"), it
                            .getInteger("ab76formula"), tipoCusto, new Decimal(1), 1);

                    Decimal ab50tximpostos = impostosPadrao;
                    if (exibeIPI)
                        ab50tximpostos = it.getDecimal("ab50tximpostos");

                    Decimal ab50txmargem = margemLucroPadrao;
                    if (exibePrec)
                        ab50txmargem = it.getDecimal("ab50txmargem");

                    Decimal ab50tx_indireto = indiretoPadrao;
                    if (exibeICM)
                        ab50tx_indireto = it.getDecimal("ab50txindireto");

                    // The fourth argument is false only when tipoCusto equals "0", ignoring case.
                    MultiMap mmResp = ab76Bo.calcularCustos(vlrCustoCompon, vlrCustoAtiv, vlrCustoRec, !tipoCusto
                            .equalsIgnoreCase("0"), ab50tx_indireto, ab50txmargem, ab50tximpostos, icm, ipi, prec);

                    // This computed sale price is the base for the markup below.
                    Decimal valor = mmResp.getValorDecimal(0, "precoVenda");

                    itensComposicao.addValorColunaExtra(pos, "custoProcesso", mmResp.getValueAt(0, "custoProcesso"));
                    itensComposicao.addValorColunaExtra(pos, "custoIndireto", mmResp.getValueAt(0, "custoIndireto"));
                    itensComposicao.addValorColunaExtra(pos, "custoTotal", mmResp.getValueAt(0, "subCustoTotal"));
                    itensComposicao.addValorColunaExtra(pos, "impostos", mmResp.getValueAt(0, "impostos"));
                    itensComposicao.addValorColunaExtra(pos, "margem", mmResp.getValueAt(0, "margemLucro"));

                    itensComposicao.addValorColunaExtra(pos, "precofinal", valor);

                    // Price of this item in the current table under payment condition ab50id_cp.
                    Decimal precoTabela = ab601Dao.findValorItemByTabelaPrecoAndCondPagto(ab60_id, ab50id_cp,
                            it.getLong("ab50id"));

                    itensComposicao.addValorColunaExtra(pos, "precoVenda", precoTabela);

                    // For example, a table price of 150 and a computed price of 120 give a markup
                    // value of 30 and a rate of 30 / 120 × 100 = 25.000000.
                    Decimal markupValor = precoTabela.subtract(valor);
                    itensComposicao.addValorColunaExtra(pos, "markupValor", markupValor);

                    Decimal markupTx = new Decimal(0);
                    // A zero computed price leaves the rate at 0 instead of dividing by zero.
                    if (valor.compareTo(0.0) != 0) {
                        markupTx = markupValor.divide(valor, Scale.ROUND_34).multiply(100.0).round(6);
                    }

                    itensComposicao.addValorColunaExtra(pos, "markupTx", markupTx);

                    pos++;

                }

                // These keys are overwritten for each table, so each filled report shows its own
                // table code and description.
                parametros.put("TITULO_RELATORIO", ab60tituloRel);
                parametros.put("PRECOCOMPONENTES", ab60subtituloPrcCompRel);
                parametros.put("PRECOPROCESSOS", ab60subtituloPrcProcRel);
                parametros.put("PRECOVENDA", "Preço de Venda: " + ab60_codigo + "-" + ab60_descr);

                // The first table's report becomes the result. Later tables are filled separately
                // and their pages are added to it in order.
                if (print == null)
                    print = ReportUtils.fillReport(report, parametros, new MultitecDataSource(itensComposicao, this
                            .getControleThread()));
                else {
                    JasperPrint jpTemp = JasperFillManager.fillReport(report, parametros, new MultitecDataSource(
                            itensComposicao, this.getControleThread()));

                    List lstPaginas = jpTemp.getPages();

                    for (Iterator itPaginas = lstPaginas.iterator(); itPaginas.hasNext();) {
                        JRPrintPage page = (JRPrintPage) itPaginas.next();
                        print.addPage(page);
                    }
                }
            }
        }

        return print;
    }

}
