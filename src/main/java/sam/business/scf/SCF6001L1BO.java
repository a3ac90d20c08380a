/*
 * Builds the two Jasper advance reports, a summary and a detailed one, from queries over Da40,
 * Da11, Ea01 and Da02. Each query becomes an EditableDataSet whose rows are walked once to fill
 * extra columns, mainly R/P labels and sign-adjusted values. The balance of each row comes from
 * Da40BO.calcularSaldo. The detailed report attaches the entry, amortization and title datasets to
 * the advance dataset as sub-datasets keyed on da40codigo. Every row loop polls isCancelado(), so
 * a cancelled process stops with ThreadCanceladaException before the report is filled.
 */
package sam.business.scf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.scf.Da40DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class SCF6001L1BO extends ProcessoMultitec {

    /**
     * DAO instances are taken from the shared RootDAO factory when the object is built and reused
     * by both report methods.
     */
    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
    private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
    private Da40DAO da40Dao = RootDAO.factory.getDa40DAO();

    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();

    public SCF6001L1BO() {
    }

    /**
     * Fills SCF6001L1R1.jasper with one row per advance returned by getAdiantamentos, which
     * receives both filter sets and the entity. Each row's balance goes into either the "receber"
     * or the "pagar" column, chosen by da40tipo, and the other column stays unset.
     */
    public JasperPrint getDadosRelatorioSintetico(ParametrosWhere params1, ParametrosWhere params2, int entidade,
            Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");

        // adiantamentos
        Query adiantamentosSql = da40Dao.getAdiantamentos(params1, params2, entidade, true);
        // The extra columns must be declared before the loop, because addValorColunaExtra writes
        // into them by name.
        EditableDataSet dsAdiantamentos = new EditableDataSet(adiantamentosSql);
        dsAdiantamentos.adicionaColuna("rp");
        dsAdiantamentos.adicionaColuna("receber");
        dsAdiantamentos.adicionaColuna("pagar");

        final Da40BO da40Bo = factory.getDa40BO();
        DataSetIterator dsIteratorAdiantamentos = new DataSetIterator(dsAdiantamentos);

        // addValorColunaExtra addresses rows by index, so this counter has to advance exactly once
        // per iterator step to stay aligned with the current row.
        int linhaAdiantamento = 0;
        // da40tipo 0 yields "R" and a balance in "receber"; any other value yields "P" and a
        // balance in "pagar".
        while (dsIteratorAdiantamentos.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // preenche o R/P, se é a receber ou a pagar
            dsAdiantamentos.addValorColunaExtra(linhaAdiantamento, "rp",
                    dsIteratorAdiantamentos.getInteger("da40tipo") == 0 ? "R" : "P");

            // preenche as linhas de receber ou pagar
            dsAdiantamentos.addValorColunaExtra(linhaAdiantamento,
                    dsIteratorAdiantamentos.getInteger("da40tipo") == 0 ? "receber" : "pagar",
                    da40Bo.calcularSaldo(dsIteratorAdiantamentos.getLong("da40id")));

            linhaAdiantamento++;
        }

        JasperReport report = ReportUtils.getReport("SCF6001L1R1.jasper");

        // MultitecDataSource is given the thread control, so report filling shares this process's
        // cancellation handling.
        return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dsAdiantamentos, getControleThread()));
    }

    /**
     * Builds the detailed report in a fixed order: advances with their balance, then entries,
     * amortizations and titles, each attached as a sub-dataset, then an optional page break per
     * group. The moeda argument selects which value column of the amortizations is read.
     */
    public JasperPrint getDadosRelatorioAnalitico(ParametrosWhere parametrosSolicitacao,
            ParametrosWhere parametrosDocumento, int entidade, int moeda, boolean agruparPorTipo,
            Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
        super.setMensagem("Compondo dados do relatório");

        // adiantamentos
        Query adiantamentosSql = da40Dao.getAdiantamentos(parametrosSolicitacao, parametrosDocumento, entidade, true);
        // Unlike the summary report, this one keeps the balance in a single "saldo" column and
        // carries the direction only in "rp".
        EditableDataSet dsAdiantamentos = new EditableDataSet(adiantamentosSql);
        dsAdiantamentos.adicionaColuna("rp");
        dsAdiantamentos.adicionaColuna("saldo");

        final Da40BO da40Bo = factory.getDa40BO();
        DataSetIterator dsIteratorAdiantamentos = new DataSetIterator(dsAdiantamentos);

        int linhaAdiantamento = 0;
        while (dsIteratorAdiantamentos.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // preenche o R/P, se é a receber ou a pagar
            dsAdiantamentos.addValorColunaExtra(linhaAdiantamento, "rp",
                    dsIteratorAdiantamentos.getInteger("da40tipo") == 0 ? "R" : "P");

            dsAdiantamentos.addValorColunaExtra(linhaAdiantamento, "saldo",
                    da40Bo.calcularSaldo(dsIteratorAdiantamentos.getLong("da40id")));

            linhaAdiantamento++;
        }

        // lançamentos
        super.setMensagem("Selecionando adiantamentos");
        // These are the entries linked to the advances, filtered by the same parameters and entity
        // as the advance query.
        Query lancamentosSql = da11Dao.getLctosByAdiantamento(parametrosSolicitacao, parametrosDocumento, entidade);
        EditableDataSet dsLancamentos = new EditableDataSet(lancamentosSql);
        dsLancamentos.adicionaColuna("dc");
        dsLancamentos.adicionaColuna("valor");

        int linhaLancamento = 0;
        DataSetIterator diLancamentos = new DataSetIterator(dsLancamentos);
        while (diLancamentos.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // preenche o D/C, se é débito ou crédito
            dsLancamentos.addValorColunaExtra(linhaLancamento, "dc",
                    diLancamentos.getInteger("da11dc") == 0 ? "D" : "C");

            // determina o valor, se o lançamento é negativo ou positivo
            Decimal valor = diLancamentos.getDecimal("da11valor");
            // Entry signs depend on the advance type. For type 0 a credit (da11dc 1) is negated: a
            // credit of 50 becomes -50, while a debit stays 50. For any other type it is the debit
            // (da11dc 0) that is negated.
            if (diLancamentos.getInteger("da40tipo") == 0) {
                valor = diLancamentos.getInteger("da11dc") == 1 ? valor.negative() : valor;
            } else {
                valor = diLancamentos.getInteger("da11dc") == 0 ? valor.negative() : valor;
            }

            // preenche a linha de valor
            dsLancamentos.addValorColunaExtra(linhaLancamento, "valor", valor);

            linhaLancamento++;
        }
        // Joins each entry to its advance through matching da40codigo values, under the
        // sub-dataset name the report template uses.
        dsAdiantamentos.addSubDataSet(dsLancamentos, "scf6001l1r2s1DS", "da40codigo", "da40codigo");

        // amortizações
        super.setMensagem("Selecionando amortizações");
        // moeda is passed on here and later picks the value column, so amortizations are reported
        // in the requested currency.
        Query amortizacoesSql = ea01Dao.getDoctosByAdiantamento(parametrosSolicitacao, parametrosDocumento, entidade,
                moeda);
        EditableDataSet dsAmortizacoes = new EditableDataSet(amortizacoesSql);
        dsAmortizacoes.adicionaColuna("oper");
        dsAmortizacoes.adicionaColuna("tipoOper");
        dsAmortizacoes.adicionaColuna("valor");

        int linhaAmortizacao = 0;
        DataSetIterator diAmortizacoes = new DataSetIterator(dsAmortizacoes);
        while (diAmortizacoes.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // preenche o OPER, qual é a operação
            Integer oper = diAmortizacoes.getInteger("ea01oper");
            // Codes 0, 1 and 2 get their own labels. Any other value falls through to "3-Pedido de
            // Venda".
            dsAmortizacoes.addValorColunaExtra(linhaAmortizacao, "oper",
                    (((oper == 0) ? "0-Documento de Entrada"
                            : ((oper == 1) ? "1-Documento de Saída"
                                    : ((oper == 2) ? "2-Pedido de Compra" : "3-Pedido de Venda")))));

            // preenche o TIPO_OPER, qual é o tipo operação
            String tipoOper = null;
            // There is no default branch, so an ea01tipooper outside 0–7 leaves tipoOper null and
            // the column is filled with null.
            switch (diAmortizacoes.getInteger("ea01tipooper")) {
            case 0:
                tipoOper = "0-Compra";
                break;
            case 1:
                tipoOper = "1-Venda";
                break;
            case 2:
                tipoOper = "2-Pedido";
                break;
            case 3:
                tipoOper = "3-Devolução de Compra";
                break;
            case 4:
                tipoOper = "4-Devolução de Venda";
                break;
            case 5:
                tipoOper = "5-Remessa";
                break;
            case 6:
                tipoOper = "6-Retorno";
                break;
            case 7:
                tipoOper = "7-Outras";
                break;
            }
            dsAmortizacoes.addValorColunaExtra(linhaAmortizacao, "tipoOper", tipoOper);

            // monta o valor
            Decimal valor = diAmortizacoes.getDecimal("ea01vlr" + moeda);

            // Se for pedido, deve-se atualizar seu valor através dos seus atendimentos
            if (oper.equals(2) || oper.equals(3)) {
                // The value comes from column "ea01vlr" plus moeda, for example "ea01vlr2" when
                // moeda is 2. For orders (oper 2 or 3) the summed fulfilments in that same
                // currency are subtracted: an order of 1000 with 400 fulfilled reports 600.
                valor = valor
                        .subtract(ea018Dao.findSomaAtendimentosByDoc(diAmortizacoes.getLong("ea01id"), moeda));
            }

            // determina o valor, se a amortização é negativa ou positiva
            if (diAmortizacoes.getInteger("da40tipo") == 0) {
                // For an advance of type 0, exit documents and sales orders (oper 1 or 3) are
                // negated.
                valor = (diAmortizacoes.getInteger("ea01oper") == 1 || diAmortizacoes.getInteger("ea01oper") == 3)
                        ? valor.negative() : valor;
            } else {
                // For other advance types the opposite applies: entry documents and purchase
                // orders (oper 0 or 2) are negated.
                valor = (diAmortizacoes.getInteger("ea01oper") == 0 || diAmortizacoes.getInteger("ea01oper") == 2)
                        ? valor.negative() : valor;
            }

            // preenche o VALOR
            dsAmortizacoes.addValorColunaExtra(linhaAmortizacao, "valor", valor);

            linhaAmortizacao++;
        }
        // Amortizations are linked to their advance by da40codigo, just as the entries are.
        dsAdiantamentos.addSubDataSet(dsAmortizacoes, "scf6001l1r2s2DS", "da40codigo", "da40codigo");

        // títulos da contas a pagar/receber
        Query titulosSql = da02Dao.getDoctosByAdiantamento(parametrosSolicitacao, parametrosDocumento, entidade);
        EditableDataSet dsTitulos = new EditableDataSet(titulosSql);
        dsTitulos.adicionaColuna("valor");

        int linhaTitulo = 0;
        DataSetIterator diTitulos = new DataSetIterator(dsTitulos);
        while (diTitulos.next()) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // determina o valor, se o título é negativo ou positivo
            Decimal valor = diTitulos.getDecimal("valor");
            // Title signs follow the advance type. For type 0, titles with da02rp 0 are negated.
            // For other types, titles with da02rp 1 are negated.
            if (diTitulos.getInteger("da40tipo") == 0) {
                valor = diTitulos.getInteger("da02rp") == 0 ? valor.negative() : valor;
            } else {
                valor = diTitulos.getInteger("da02rp") == 1 ? valor.negative() : valor;
            }

            // preenche a linha de valor
            dsTitulos.addValorColunaExtra(linhaTitulo, "valor", valor);

            linhaTitulo++;
        }
        // This is the third and last sub-dataset attached before the main dataset goes to the
        // report.
        dsAdiantamentos.addSubDataSet(dsTitulos, "scf6001l1r2s3DS", "da40codigo", "da40codigo");

        // imprimindo
        JasperReport report = ReportUtils.getReport("SCF6001L1R2.jasper");

        // Se agrupar por grupo econômico, deve configurar o relatório para isso.
        if (agruparPorTipo && report.getGroups() != null && (report.getGroups().length >= 0)) {
            // Only the report group whose name matches "grupo", ignoring case, is changed, so that
            // each of its groups starts on a new page. Any other groups keep their template
            // settings.
            String nomeDoParametroAgrupamento = "grupo";
            for (int i = 0; i < report.getGroups().length; i++) {
                if (isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                if (report.getGroups()[i].getName().equalsIgnoreCase(nomeDoParametroAgrupamento)) {
                    // This changes the JasperReport object returned by ReportUtils.getReport just
                    // before it is filled.
                    report.getGroups()[i].setStartNewPage(true);
                }
            }
        }

        // Infome o dataset inicial
        return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dsAdiantamentos, getControleThread()));
    }
}
