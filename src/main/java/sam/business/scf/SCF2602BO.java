/*
 * Builds a cash-flow report as a filled JasperReports print from treasury provisions and from
 * documents to receive and to pay. getCashFlowII first settles the opening balance, either the one
 * supplied or one obtained from SCFBO. Then, inside one transaction, it fills two provision tables
 * through the Da112 DAO and queries three document sets through the Da02 DAO. After the
 * transaction closes, tipo sends these five result sets to one of three private builders. Each
 * builder merges the rows into a MultiKeyMap by a key derived from the due date, sorts the keys
 * with a TreeSet, walks them to add a running balance, and fills a compiled report template. The
 * builders share the Calendar field as the reference date for fines and interest, and they check
 * the inherited cancellation flag inside every loop.
 */
package sam.business.scf;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.SCFProvDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Inherits from ProcessoMultitec the progress message (setMensagem), the cancellation flag
 * (isCancelado), openTransaction and getControleThread, which all the methods below rely on.
 */
public class SCF2602BO extends ProcessoMultitec {
    /**
     * Obtained from the shared DAO factory when the object is built; it supplies the documents to
     * receive and to pay.
     */
    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
    /**
     * Also taken from the DAO factory; it fills and reads the treasury provision tables.
     */
    private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
    /**
     * Holds the moment this object was created, and the late-day count for fines and interest is
     * measured against it. An instance reused later keeps that old reference date, while the
     * discount checks below use a fresh new Date() each time.
     */
    private Calendar data = new GregorianCalendar();

    /**
     * Entry point. The flags and filters are only forwarded to SCFBO and the DAOs, and tipo
     * chooses the layout only after all data has been read. parametros is changed in place and
     * then handed to the report. A cancel during building surfaces as ThreadCanceladaException,
     * and any data-access failure is rethrown after rollback.
     */
    public JasperPrint getCashFlowII(int tipo, Date dataInicial, Date dataFinal, Decimal saldoInformado,
            SimpleDateFormat formatoData, boolean comEncargosReceber, ParametrosWhere filtroContas,
            ParametrosWhere filtroTesouraria, ParametrosWhere filtroLimite, ParametrosWhere filtroAReceber,
            ParametrosWhere filtroAPagar, boolean considerarLimite, boolean considerarAReceber,
            boolean considerarAPagar, boolean considerarPrevisto, boolean considerarTesouraria,
            boolean considerarRealizado, Date dataInicioSaldo, Date dataFimSaldo,
            ParametrosWhere filtroProvTesouraria, boolean comVencidosReceber, ParametrosWhere filtroDoctosA,
            ParametrosWhere filtroDoctosB, ParametrosWhere filtroAReceberA,
            ParametrosWhere filtroAReceberExcluir, boolean encargosReceber, ParametrosWhere filtroRealTesouraria,
            boolean comVencidosPagar, ParametrosWhere filtroPagarA, ParametrosWhere filtroPagarB,
            ParametrosWhere filtroPagar, boolean encargosPagar, boolean usarSaldoCalculado,
            Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
        // Needed only for the calculated opening balance below.
        SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();

        // Stays zero when usarSaldoCalculado is false, so the running balance of every layout then
        // starts at zero.
        Decimal saldoAnterior = new Decimal(0);

        // Calculando o saldo (caso necessário)
        if (usarSaldoCalculado) {
            // A nonzero supplied balance wins over calculation. For example, 1500.00 is used as
            // is, calcularSaldoAnterior is not called, and the breakdown parameters below are left
            // unset.
            if (!saldoInformado.equals(0.0)) {
                saldoAnterior = saldoInformado;
            } else {
                // Asks SCFBO for the balance before dataInicial, using the same filters and
                // consider-flags as the report. Only row 0 of the returned MultiMap is read.
                MultiMap dadosSaldo = scfbo.calcularSaldoAnterior(filtroContas, filtroTesouraria, filtroLimite,
                        filtroAReceber, filtroAPagar, considerarLimite, comEncargosReceber, dataInicial,
                        dataInicioSaldo, dataFimSaldo, considerarAReceber, considerarAPagar, considerarPrevisto,
                        considerarTesouraria, considerarRealizado, false, false);

                // Becomes the starting value of saldoAtual in whichever builder runs.
                saldoAnterior = dadosSaldo.getValorDecimal(0, "sdoAnterior");
                // These entries expose each part of the calculated balance to the report template.
                // They are put only when the balance was calculated here.
                parametros.put("SDO_INI_CONTAS", dadosSaldo.getValorDecimal(0, "sdoIniContas"));
                parametros.put("TESOURARIA", dadosSaldo.getValorDecimal(0, "tesouraria"));
                parametros.put("LIMITE", dadosSaldo.getValorDecimal(0, "limite"));
                parametros.put("ARECEBER", dadosSaldo.getValorDecimal(0, "aReceber"));
                parametros.put("ARECEBEREXCLUIR", dadosSaldo.getValorDecimal(0, "aReceberAExcluir"));
                parametros.put("PREV_ARECEBER", dadosSaldo.getValorDecimal(0, "prevAReceber"));
                parametros.put("APAGAR", dadosSaldo.getValorDecimal(0, "aPagar"));
                parametros.put("PREV_APAGAR", dadosSaldo.getValorDecimal(0, "prevAPagar"));
            }
        }

        // Receives saldoInformado as passed in, even when saldoAnterior was replaced by the
        // calculated value above.
        parametros.put("SDO_INICIAL", saldoInformado);

        // Kept null until opened so the catch and finally blocks can refer to it. Whether rollback
        // and closeSession accept null is decided inside RootDAO.
        Transaction transaction = null;

        // Declarações dos data sets //
        ListResultSet provTesourariaSet;
        // Declared outside the try so the sets can be handed to the builders after the session has
        // been closed.
        ListResultSet provRealizadoSet;
        ListResultSet aReceberSet;
        ListResultSet aReceberExcluirSet;
        ListResultSet aPagarSet;

        try {
            // Every provision insert and document query below runs in this transaction, which is
            // committed only after all five sets have been read.
            transaction = openTransaction();
            transaction.beginTransaction();

            //:: PREPARANDO PROVISÕES DE TESOURARIA - ESTIMATIVA ::\\
            ///////////////////////////////////////////////////////
            super.setMensagem("Compondo dados da tesouraria");

            // Criando a tabela de provisão de tesouraria (prevista)
            SCFProvDAO scfProvDAO = RootDAO.factory.getSCFProvDAO();
            // Returns a String naming a new provision table, which the two inserts below fill. The
            // realized data gets a second table of its own, so the two sets never mix.
            String provTesouraria = scfProvDAO.criaProvTesourariaCFIISintetico();

            // Makes two passes into the same table: this one with the provision filter and the
            // fourth argument true, the next with the realized-treasury filter and false. The
            // fifth argument, false in both passes, is what separates this table from the realized
            // one built below.
            da112Dao.insertTesourariaCashFlowIISintetico(provTesouraria, dataInicial, dataFinal, true, false, filtroProvTesouraria);
            // Second pass of the estimate table. Its rows are combined with those of the first
            // pass when the table is read.
            da112Dao.insertTesourariaCashFlowIISintetico(provTesouraria, dataInicial, dataFinal, false, false, filtroRealTesouraria);

            // Read after both inserts, so the set holds the rows of both passes. Each row supplies
            // da112dtvcto and soma to the builders.
            provTesourariaSet = da112Dao.findTesourariaProvCashFlow(provTesouraria);
            ///////////////////////////////////////////////////////

            //:: PREPARANDO PROVISÕES DE TESOURARIA - REALIZADAS ::\\
            ///////////////////////////////////////////////////////
            super.setMensagem("Compondo dados do realizado");

            // Criando a tabela de provisão do realizado
            String provRealizado = scfProvDAO.criaProvTesourariaCFIISintetico();

            // Same two passes as the estimate table, but with the fifth argument true.
            da112Dao.insertTesourariaCashFlowIISintetico(provRealizado, dataInicial, dataFinal, true, true, filtroProvTesouraria);
            da112Dao.insertTesourariaCashFlowIISintetico(provRealizado, dataInicial, dataFinal, false, true, filtroRealTesouraria);

            // Read after both passes. It becomes the realizado column of every layout.
            provRealizadoSet = da112Dao.findTesourariaProvCashFlow(provRealizado);
            //////////////////////////////////////////////////////

            //:: COMPOR DADOS RELACIONADOS AOS CONTAS A RECEBER / PAGAR ::\\
            /////////////////////////////////////////////////////////////
            super.setMensagem("Compondo dados a receber");
            // true selects documents to receive. The mode is 2 when overdue receivables are wanted
            // and 0 otherwise. The first two filters are shared with the next query; only the
            // third differs.
            aReceberSet = da02Dao.findDoctosARealizar(true, comEncargosReceber, dataInicial, dataFinal, comVencidosReceber ? 2 : 0, filtroDoctosA, filtroDoctosB, filtroAReceberA);

            super.setMensagem("Compondo dados a receber a excluir");
            // Same query as above except for the last filter. The builders add these amounts to
            // the same receber column as the set above.
            aReceberExcluirSet = da02Dao.findDoctosARealizar(true, comEncargosReceber, dataInicial, dataFinal, comVencidosReceber ? 2 : 0, filtroDoctosA, filtroDoctosB, filtroAReceberExcluir);

            super.setMensagem("Compondo dados a pagar");
            // false selects documents to pay, and the overdue mode comes from comVencidosPagar.
            aPagarSet = da02Dao.findDoctosARealizar(false, comEncargosReceber, dataInicial, dataFinal, comVencidosPagar ? 2 : 0, filtroPagarA, filtroPagarB, filtroPagar);
            ////////////////////////////////////////////////////////////

            RootDAO.commit(transaction);
        } catch (Exception e) {
            // On any failure, the work of the transaction is undone and the same exception is
            // passed on. Because this block always throws, the five sets are definitely assigned
            // when control reaches the layout choice below.
            RootDAO.rollback(transaction);
            // Rethrowing keeps the original exception type for the caller.
            throw e;
        } finally {
            // Runs on success and on failure alike, so the session is closed before any report is
            // built.
            RootDAO.closeSession(transaction);
        }

        // Compõe o relatório de cash flow
        if (tipo == 0) {
            // tipo 0 gives one row per document and uses template R2.
            return getCashFlowAnalitico(saldoAnterior, provTesourariaSet, provRealizadoSet, aReceberSet, aReceberExcluirSet, aPagarSet, encargosReceber, encargosPagar, parametros);
        } else if (tipo == 1) {
            // tipo 1 groups receivables and treasury by day but keeps one row per payable
            // document, also in template R2.
            return getCashFlowSintetico(saldoAnterior, provTesourariaSet, provRealizadoSet, aReceberSet, aReceberExcluirSet, aPagarSet, encargosReceber, encargosPagar, parametros);
        } else {
            // Any other tipo value, including negative ones, gives one row per day in template R1.
            return getCashFlowResumido(saldoAnterior, provTesourariaSet, provRealizadoSet, aReceberSet, aReceberExcluirSet, aPagarSet, encargosReceber, encargosPagar, parametros);
        }
    }

    /**
     * Resultado Resumido - Agrupado por dia
     * 
     * @param saldoInicial saldo anterior ao período
     * @param tesourariaSet provisão de tesouraria prevista
     * @param realizadoSet provisão de tesouraria realizada
     * @param aReceberSet documentos a receber
     * @param aReceberExcluirSet documentos a receber a excluir
     * @param aPagarSet documentos a pagar
     * @param encargosReceber soma encargos, multa, juros e desconto nos valores a receber
     * @param encargosPagar soma encargos, multa, juros e desconto nos valores a pagar
     * @param parametros parâmetros do relatório
     */
    private JasperPrint getCashFlowResumido(Decimal saldoInicial, ListResultSet tesourariaSet,
            ListResultSet realizadoSet, ListResultSet aReceberSet, ListResultSet aReceberExcluirSet,
            ListResultSet aPagarSet, boolean encargosReceber, boolean encargosPagar, Map<String, Object> parametros)
            throws Exception, ThreadCanceladaException {

        // Output table with one row per date. Its column names must match the fields the template
        // reads.
        MultiMap dados = new MultiMap("vencimento, tesouraria, realizado, receber, pagar, saldoInicial, saldoAtual");
        // Accumulator keyed by the due date in milliseconds (a Long). Each key holds the four
        // amount columns for that day.
        MultiKeyMap valores = new MultiKeyMap("tesouraria, realizado, receber, pagar");

        //:: INSERÇÕES DE DADOS PARA AGRUPAR OS DADOS ::\\
        ////////////////////////////////////////////////

        // Altera a tesouraria
        super.setMensagem("Inserindo a tesouraria");
        // The cancellation flag is checked before each row, so a cancel stops the build at the
        // next row with ThreadCanceladaException.
        for (int i = 0; i < tesourariaSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Written with put, not summed, so the value for a date is the soma of the last
                // treasury row carrying that date.
                valores.put(tesourariaSet.getDate(i, "da112dtvcto").getTime(), "tesouraria", tesourariaSet.getDecimal(i, "soma"));
            }
        }

        // Inserindo o realizado
        super.setMensagem("Inserindo o realizado");
        for (int i = 0; i < realizadoSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Same rule as treasury: one realized amount per date, and the last row read wins.
                valores.put(realizadoSet.getDate(i, "da112dtvcto").getTime(), "realizado", realizadoSet.getDecimal(i, "soma"));
            }
        }

        // Alterando a previsão de valor a receber
        super.setMensagem("Inserindo valores a receber");
        for (int i = 0; i < aReceberSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Reads the amount already stored for this date before adding to it, so several
                // documents due on the same day add up into a single receber value.
                Decimal valorDecimal = valores.getValorDecimal(aReceberSet.getDate(i, "vcto").getTime(), "receber");
                // Base amount. The steps below change it only when encargosReceber is true.
                Decimal valor = aReceberSet.getDecimal(i, "da02valor");
                // When the flag is false, only da02valor counts, and fines, interest and discount
                // are ignored.
                if (encargosReceber) {
                    // Somando encargos de mora cadastrados
                    valor = valor.sum(aReceberSet.getDecimal(i, "da02encargos"));

                    // Calculando multa e juros
                    Long dias = MetodosDiversos.dateDif(aReceberSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                    // Fine and interest apply only when dateDif reports a positive day count: the
                    // fine once, the daily interest times the days. Example: valor 1000, encargos
                    // 0, multa 20, juros 1.50 and dias 4 give 1000 + 20 + 1.50 × 4 = 1026.
                    if (dias > 0) {
                        valor = valor.sum(aReceberSet.getDecimal(i, "da02multa")).sum(aReceberSet.getDecimal(i, "da02juros").multiply(dias));
                    }

                    // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                    if (aReceberSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aReceberSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                        // The discount counts when there is no discount deadline, or when dateDif
                        // from the deadline to now is zero or less. The field is summed into valor
                        // like the other charges.
                        valor = valor.sum(aReceberSet.getDecimal(i, "da02desconto"));
                    }
                }

                // Writes the day total back. With 300 already stored and valor 120, the date now
                // holds 420.
                valores.put(aReceberSet.getDate(i, "vcto").getTime(), "receber", valorDecimal.sum(valor));
            }
        }

        // Alterando a previsão de valor a receber a excluir
        super.setMensagem("Inserindo valores a receber a excluir");
        // Same cancel check and charge rules as the receivables loop above.
        for (int i = 0; i < aReceberExcluirSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Reads the same receber column, so these amounts raise the daily receivable total
                // as well.
                Decimal valorDecimal = valores.getValorDecimal(aReceberExcluirSet.getDate(i, "vcto").getTime(), "receber");
                Decimal valor = aReceberExcluirSet.getDecimal(i, "da02valor");
                if (encargosReceber) {
                    // Somando encargos de mora cadastrados
                    valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02encargos"));

                    // Calculando multa e juros
                    Long dias = MetodosDiversos.dateDif(aReceberExcluirSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                    if (dias > 0) {
                        valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02multa")).sum(aReceberExcluirSet.getDecimal(i, "da02juros").multiply(dias));
                    }

                    // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                    if (aReceberExcluirSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aReceberExcluirSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                        valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02desconto"));
                    }
                }

                valores.put(aReceberExcluirSet.getDate(i, "vcto").getTime(), "receber", valorDecimal.sum(valor));
            }
        }

        // Alterando a previsão de valor a pagar
        super.setMensagem("Inserindo valores a pagar");
        // Payables follow the same charge rules, controlled by encargosPagar instead.
        for (int i = 0; i < aPagarSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Payables accumulate in their own pagar column, which the running balance
                // subtracts.
                Decimal valorDecimal = valores.getValorDecimal(aPagarSet.getDate(i, "vcto").getTime(), "pagar");
                Decimal valor = aPagarSet.getDecimal(i, "da02valor");
                if (encargosPagar) {
                    // Somando encargos de mora cadastrados
                    valor = valor.sum(aPagarSet.getDecimal(i, "da02encargos"));

                    // Calculando multa e juros
                    Long dias = MetodosDiversos.dateDif(aPagarSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                    if (dias > 0) {
                        valor = valor.sum(aPagarSet.getDecimal(i, "da02multa")).sum(aPagarSet.getDecimal(i, "da02juros").multiply(dias));
                    }

                    // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                    if (aPagarSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aPagarSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                        valor = valor.sum(aPagarSet.getDecimal(i, "da02desconto"));
                    }
                }

                // Write-back of the payable day total; several payables due on one date add up
                // here.
                valores.put(aPagarSet.getDate(i, "vcto").getTime(), "pagar", valorDecimal.sum(valor));
            }
        }

        //:: POPULANDO A TABELA PRINCIPAL ::\\
        ///////////////////////////////////
        super.setMensagem("Ordenando dados do relatório");
        // The TreeSet orders the Long keys ascending, which puts the days in chronological order.
        // The raw type works because every key put in this map is a Long.
        TreeSet chaves = new TreeSet();
        chaves.addAll(valores.keySet());

        // Running balance carried from row to row.
        Decimal saldoAtual = saldoInicial;

        for (Object chave : chaves) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // Appends an empty row and takes its index, so every setValueAt below addresses that
            // last row.
            dados.addRow();
            int linha = dados.size() - 1;

            // Altera o vencimento
            Calendar calendar = new GregorianCalendar();
            // Turns the millisecond key back into a Date for the vencimento column.
            calendar.setTimeInMillis((Long) chave);

            // A day appears only if at least one set had a row due on it. Days with no movement
            // produce no row.
            dados.setValueAt(calendar.getTime(), linha, "vencimento");

            // Altera a tesouraria
            dados.setValueAt(valores.getValorDecimal(chave, "tesouraria"), linha, "tesouraria");

            // Altera o realizado
            dados.setValueAt(valores.getValorDecimal(chave, "realizado"), linha, "realizado");

            // Altera o valor a receber
            dados.setValueAt(valores.getValorDecimal(chave, "receber"), linha, "receber");

            // Altera o valor a pagar
            dados.setValueAt(valores.getValorDecimal(chave, "pagar"), linha, "pagar");

            // The same opening balance is repeated on every row.
            dados.setValueAt(saldoInicial, linha, "saldoInicial");

            // Altera o saldo atual
            saldoAtual = saldoAtual.sum(valores.getValorDecimal(chave, "tesouraria")).sum(valores.getValorDecimal(chave, "realizado")).sum(valores.getValorDecimal(chave, "receber")).subtract(valores.getValorDecimal(chave, "pagar"));

            // Each day adds the treasury, realized and receivable amounts and subtracts payables.
            // Example: opening 500, then tesouraria 100, realizado 0, receber 300 and pagar 250
            // give 650, which is the starting point for the next day.
            dados.setValueAt(saldoAtual, linha, "saldoAtual");
        }
        ///////////////////////////////////

        MultiMapDataSet dataSet = new MultiMapDataSet(dados);

        // Fills the day-grouped template. MultitecDataSource also receives the thread control of
        // this process.
        return ReportUtils.fillReport(ReportUtils.getReport("SCF2602R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
    }

    /**
     * Resultado Analítico - um registro por documento
     * 
     * @param saldoInicial saldo anterior ao período
     * @param tesourariaSet provisão de tesouraria prevista
     * @param realizadoSet provisão de tesouraria realizada
     * @param aReceberSet documentos a receber
     * @param aReceberExcluirSet documentos a receber a excluir
     * @param aPagarSet documentos a pagar
     * @param encargosReceber soma encargos, multa, juros e desconto nos valores a receber
     * @param encargosPagar soma encargos, multa, juros e desconto nos valores a pagar
     * @param parametros parâmetros do relatório
     */
    private JasperPrint getCashFlowAnalitico(Decimal saldoInicial, ListResultSet tesourariaSet,
            ListResultSet realizadoSet, ListResultSet aReceberSet, ListResultSet aReceberExcluirSet,
            ListResultSet aPagarSet, boolean encargosReceber, boolean encargosPagar, Map<String, Object> parametros)
            throws Exception, ThreadCanceladaException {
        // Pads document numbers to nine digits without grouping separators, so 42 is printed as
        // 000000042.
        NumberFormat integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.setMinimumIntegerDigits(9);
        integerInstance.setGroupingUsed(false);

        // Adds entidade, documento and rp to the amount columns so each document can be shown on
        // its own line.
        MultiMap dados = new MultiMap("vencimento, tesouraria, realizado, receber, pagar, saldoInicial, saldoAtual, entidade, documento, rp");
        // Keyed by Strings here: a bare millisecond value for treasury rows, and the millisecond
        // value plus "-" plus da02id for documents.
        MultiKeyMap valores = new MultiKeyMap("vencimento, tesouraria, realizado, receber, pagar, entidade, documento, rp");

        //:: INSERÇÕES DE DADOS PARA AGRUPAR OS DADOS ::\\
        ////////////////////////////////////////////////

        String vazio = "";

        // Altera a tesouraria
        super.setMensagem("Inserindo a tesouraria");
        for (int i = 0; i < tesourariaSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Treasury rows use only the date as key, so each date yields one treasury row,
                // separate from the document rows of that date.
                String chave = "" + tesourariaSet.getDate(i, "da112dtvcto").getTime();

                // The Date is stored beside the amount because the row writer reads vencimento
                // from the map rather than parsing the key.
                valores.put(chave, "vencimento", tesourariaSet.getDate(i, "da112dtvcto"));
                valores.put(chave, "tesouraria", tesourariaSet.getDecimal(i, "soma"));
            }
        }

        // Inserindo o realizado
        super.setMensagem("Inserindo o realizado");
        // Same cancel check as the treasury loop.
        for (int i = 0; i < realizadoSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                // Shares the date-only key with the treasury loop, so the estimated and realized
                // amounts for a date land on the same row.
                String chave = "" + realizadoSet.getDate(i, "da112dtvcto").getTime();
                valores.put(chave, "vencimento", realizadoSet.getDate(i, "da112dtvcto"));
                valores.put(chave, "realizado", realizadoSet.getDecimal(i, "soma"));
            }
        }

        // Alterando a previsão de valor a receber
        super.setMensagem("Inserindo valores a receber");
        for (int i = 0; i < aReceberSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                Decimal valorDecimal = valores.getValorDecimal(aReceberSet.getDate(i, "vcto"), "receber");
                Decimal valor = aReceberSet.getDecimal(i, "da02valor");
                if (encargosReceber) {
                    // Somando encargos de mora cadastrados
                    valor = valor.sum(aReceberSet.getDecimal(i, "da02encargos"));

                    // Calculando multa e juros
                    Long dias = MetodosDiversos.dateDif(aReceberSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                    if (dias > 0) {
                        valor = valor.sum(aReceberSet.getDecimal(i, "da02multa")).sum(aReceberSet.getDecimal(i, "da02juros").multiply(dias));
                    }

                    // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                    if (aReceberSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aReceberSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                        valor = valor.sum(aReceberSet.getDecimal(i, "da02desconto"));
                    }
                }

                // The document id makes the key unique per document, and the date prefix lets
                // sorting place documents by due date.
                String chave = aReceberSet.getDate(i, "vcto").getTime() + "-" + aReceberSet.getLong(i, "da02id");

                valores.put(chave, "vencimento", aReceberSet.getDate(i, "vcto"));
                valores.put(chave, "receber", valorDecimal.sum(valor));
                // Entity column: the code and the name joined with a space.
                valores.put(chave, "entidade", aReceberSet.getString(i, "ab80codigo") + " " + aReceberSet.getString(i, "aa80na"));

                // Document column: ab15codigo, then ab15na only when present, then the padded
                // number and the installment, separated by spaces. For number 42, the middle part
                // reads 000000042.
                StringBuilder builder = new StringBuilder();
                builder.append(aReceberSet.getString(i, "ab15codigo"));
                if (aReceberSet.getString(i, "ab15na") != null) {
                    builder.append(" " + aReceberSet.getString(i, "ab15na"));
                }
                builder.append(" " + integerInstance.format(aReceberSet.getInteger(i, "da02num")));
                builder.append(" " + aReceberSet.getString(i, "da02parcela"));

                // Stored as the StringBuilder itself; the row writer reads it back through
                // getValorString.
                valores.put(chave, "documento", builder);
                // R when da02prev is 0, P for any other value.
                valores.put(chave, "rp", (aReceberSet.getInteger(i, "da02prev") == 0 ? "R" : "P"));
            }
        }

        // Alterando a previsão de valor a receber a excluir
        super.setMensagem("Inserindo valores a receber");
        // Receivables to exclude follow the same rules as the loop above, with the same progress
        // message.
        for (int i = 0; i < aReceberExcluirSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                Decimal valorDecimal = valores.getValorDecimal(aReceberExcluirSet.getDate(i, "vcto"), "receber");
                Decimal valor = aReceberExcluirSet.getDecimal(i, "da02valor");
                if (encargosReceber) {
                    // Somando encargos de mora cadastrados
                    valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02encargos"));

                    // Calculando multa e juros
                    Long dias = MetodosDiversos.dateDif(aReceberExcluirSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                    if (dias > 0) {
                        valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02multa")).sum(aReceberExcluirSet.getDecimal(i, "da02juros").multiply(dias));
                    }

                    // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                    if (aReceberExcluirSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aReceberExcluirSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                        valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02desconto"));
                    }
                }

                // These rows get the same per-document key format, so they sort among the other
                // receivables and fill the receber column.
                String chave = aReceberExcluirSet.getDate(i, "vcto").getTime() + "-" + aReceberExcluirSet.getLong(i, "da02id");

                valores.put(chave, "vencimento", aReceberExcluirSet.getDate(i, "vcto"));
                valores.put(chave, "receber", valorDecimal.sum(valor));
                valores.put(chave, "entidade", aReceberExcluirSet.getString(i, "ab80codigo") + " " + aReceberExcluirSet.getString(i, "aa80na"));

                StringBuilder builder = new StringBuilder();
                builder.append(aReceberExcluirSet.getString(i, "ab15codigo"));
                if (aReceberExcluirSet.getString(i, "ab15na") != null) {
                    builder.append(" " + aReceberExcluirSet.getString(i, "ab15na"));
                }
                builder.append(" " + integerInstance.format(aReceberExcluirSet.getInteger(i, "da02num")));
                builder.append(" " + aReceberExcluirSet.getString(i, "da02parcela"));

                valores.put(chave, "documento", builder);
                valores.put(chave, "rp", (aReceberExcluirSet.getInteger(i, "da02prev") == 0 ? "R" : "P"));
            }
        }

        // Alterando a previsão de valor a pagar
        super.setMensagem("Inserindo valores a pagar");
        // Per-document payable rows, with charges controlled by encargosPagar.
        for (int i = 0; i < aPagarSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            } else {
                Decimal valorDecimal = valores.getValorDecimal(aPagarSet.getDate(i, "vcto"), "pagar");
                Decimal valor = aPagarSet.getDecimal(i, "da02valor");
                if (encargosPagar) {
                    // Somando encargos de mora cadastrados
                    valor = valor.sum(aPagarSet.getDecimal(i, "da02encargos"));

                    // Calculando multa e juros
                    Long dias = MetodosDiversos.dateDif(aPagarSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                    if (dias > 0) {
                        valor = valor.sum(aPagarSet.getDecimal(i, "da02multa")).sum(aPagarSet.getDecimal(i, "da02juros").multiply(dias));
                    }

                    // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                    if (aPagarSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aPagarSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                        valor = valor.sum(aPagarSet.getDecimal(i, "da02desconto"));
                    }
                }

                // Same key format as the receivables, so payables and receivables of one date sort
                // together by id text.
                String chave = aPagarSet.getDate(i, "vcto").getTime() + "-" + aPagarSet.getLong(i, "da02id");

                valores.put(chave, "vencimento", aPagarSet.getDate(i, "vcto"));
                // The payable amount goes to the pagar column of its own row, and the running
                // balance subtracts it.
                valores.put(chave, "pagar", valorDecimal.sum(valor));
                valores.put(chave, "entidade", aPagarSet.getString(i, "ab80codigo") + " " + aPagarSet.getString(i, "aa80na"));

                StringBuilder builder = new StringBuilder();
                builder.append(aPagarSet.getString(i, "ab15codigo"));
                if (aPagarSet.getString(i, "ab15na") != null) {
                    builder.append(" " + aPagarSet.getString(i, "ab15na"));
                }
                builder.append(" " + integerInstance.format(aPagarSet.getInteger(i, "da02num")));
                builder.append(" " + aPagarSet.getString(i, "da02parcela"));

                valores.put(chave, "documento", builder);
                valores.put(chave, "rp", (aPagarSet.getInteger(i, "da02prev") == 0 ? "R" : "P"));
            }
        }

        //:: POPULANDO A TABELA PRINCIPAL ::\\
        ///////////////////////////////////

        super.setMensagem("Ordenando dados do relatório");

        // String keys sort as text. A date-only key comes before the document keys that extend it,
        // and ids after the dash also sort as text, so id 10 comes before id 9 on the same date.
        // The order stays chronological while the millisecond values have the same number of
        // digits.
        TreeSet chaves = new TreeSet();
        chaves.addAll(valores.keySet());

        Decimal saldoAtual = saldoInicial;

        // Each row carries only the columns its loop set: a document row has its receber or pagar
        // amount, and a treasury row has tesouraria and realizado.
        for (Object chave : chaves) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // Same last-row pattern as the daily layout.
            dados.addRow();
            int linha = dados.size() - 1;

            // Altera o vencimento
            dados.setValueAt(valores.getValorDate(chave, "vencimento"), linha, "vencimento");

            // Altera a tesouraria
            dados.setValueAt(valores.getValorDecimal(chave, "tesouraria"), linha, "tesouraria");

            // Altera o realizado
            dados.setValueAt(valores.getValorDecimal(chave, "realizado"), linha, "realizado");

            // Altera o valor a receber
            dados.setValueAt(valores.getValorDecimal(chave, "receber"), linha, "receber");

            // Altera o valor a pagar
            dados.setValueAt(valores.getValorDecimal(chave, "pagar"), linha, "pagar");

            dados.setValueAt(saldoInicial, linha, "saldoInicial");

            // Entity, document and R/P flag are copied only for keys that a document loop wrote.
            dados.setValueAt(valores.getValorString(chave, "entidade"), linha, "entidade");

            dados.setValueAt(valores.getValorString(chave, "documento"), linha, "documento");

            dados.setValueAt(valores.getValorString(chave, "rp"), linha, "rp");

            // Altera o saldo atual
            saldoAtual = saldoAtual.sum(valores.getValorDecimal(chave, "tesouraria")).sum(valores.getValorDecimal(chave, "realizado")).sum(valores.getValorDecimal(chave, "receber")).subtract(valores.getValorDecimal(chave, "pagar"));

            // Updated row by row, so the value after each document shows the cumulative position
            // up to and including it.
            dados.setValueAt(saldoAtual, linha, "saldoAtual");
        }
        ///////////////////////////////////

        MultiMapDataSet dataSet = new MultiMapDataSet(dados);

        // Per-document template, which the synthetic layout also fills.
        return ReportUtils.fillReport(ReportUtils.getReport("SCF2602R2.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
    }

    /**
     * Resultado Sintético - valores a receber agrupados por dia
     * 
     * @param saldoInicial saldo anterior ao período
     * @param tesourariaSet provisão de tesouraria prevista
     * @param realizadoSet provisão de tesouraria realizada
     * @param aReceberSet documentos a receber
     * @param aReceberExcluirSet documentos a receber a excluir
     * @param aPagarSet documentos a pagar
     * @param encargosReceber soma encargos, multa, juros e desconto nos valores a receber
     * @param encargosPagar soma encargos, multa, juros e desconto nos valores a pagar
     * @param parametros parâmetros do relatório
     */
    private JasperPrint getCashFlowSintetico(Decimal saldoInicial, ListResultSet tesourariaSet,
            ListResultSet realizadoSet, ListResultSet aReceberSet, ListResultSet aReceberExcluirSet,
            ListResultSet aPagarSet, boolean encargosReceber, boolean encargosPagar, Map<String, Object> parametros)
            throws Exception, ThreadCanceladaException {

        // Only the payable document numbers are formatted in this layout.
        NumberFormat integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.setMinimumIntegerDigits(9);
        integerInstance.setGroupingUsed(false);

        // Same columns as the analytic layout, so the shared template R2 can be filled.
        MultiMap dados = new MultiMap("vencimento, tesouraria, realizado, receber, pagar, saldoInicial, saldoAtual, entidade, documento, rp");
        MultiKeyMap valores = new MultiKeyMap("vencimento, tesouraria, realizado, receber, pagar, entidade, documento, rp");

        //:: INSERÇÕES DE DADOS PARA AGRUPAR OS DADOS ::\\
        ////////////////////////////////////////////////

        String vazio = "";

        // Altera a tesouraria
        super.setMensagem("Inserindo a tesouraria");
        // Unlike the other layouts, these loops use an if without else, with the same effect on
        // cancel.
        for (int i = 0; i < tesourariaSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // A date-only key, the same one the receivable loops below build, so a day's treasury,
            // realized and receivable amounts share one row.
            String chave = "" + tesourariaSet.getDate(i, "da112dtvcto").getTime();

            valores.put(chave, "vencimento", tesourariaSet.getDate(i, "da112dtvcto"));
            valores.put(chave, "tesouraria", tesourariaSet.getDecimal(i, "soma"));
        }

        // Inserindo o realizado
        super.setMensagem("Inserindo o realizado");
        // Realized amounts share the date key as well and overwrite per date like treasury.
        for (int i = 0; i < realizadoSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            String chave = "" + realizadoSet.getDate(i, "da112dtvcto").getTime();
            valores.put(chave, "vencimento", realizadoSet.getDate(i, "da112dtvcto"));
            valores.put(chave, "realizado", realizadoSet.getDecimal(i, "soma"));
        }

        // Alterando a previsão de valor a receber
        super.setMensagem("Inserindo valores a receber");
        for (int i = 0; i < aReceberSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // Receivables are keyed by date only, which groups all the receivables of a day into
            // one row.
            String chave = "" + aReceberSet.getDate(i, "vcto").getTime();

            // The lookup uses the same String key as the put below, so the day total grows with
            // each document: 200 stored plus 80 gives 280.
            Decimal valorDecimal = valores.getValorDecimal(chave, "receber");
            Decimal valor = aReceberSet.getDecimal(i, "da02valor");
            if (encargosReceber) {
                // Somando encargos de mora cadastrados
                valor = valor.sum(aReceberSet.getDecimal(i, "da02encargos"));

                // Calculando multa e juros
                Long dias = MetodosDiversos.dateDif(aReceberSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                if (dias > 0) {
                    valor = valor.sum(aReceberSet.getDecimal(i, "da02multa")).sum(aReceberSet.getDecimal(i, "da02juros").multiply(dias));
                }

                // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                if (aReceberSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aReceberSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                    valor = valor.sum(aReceberSet.getDecimal(i, "da02desconto"));
                }
            }

            valores.put(chave, "vencimento", aReceberSet.getDate(i, "vcto"));
            // The accumulated receivable total for the date replaces the earlier value.
            valores.put(chave, "receber", valorDecimal.sum(valor));

            // Overwritten by each receivable of the day, so the grouped row shows the R or P of
            // the last document read for that date. Receivables to exclude are read after the
            // others.
            valores.put(chave, "rp", (aReceberSet.getInteger(i, "da02prev") == 0 ? "R" : "P"));
        }

        // Alterando a previsão de valor a receber a excluir
        super.setMensagem("Inserindo valores a receber a excluir");
        for (int i = 0; i < aReceberExcluirSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // Same date-only key, so these amounts add to the same daily receber total.
            String chave = "" + aReceberExcluirSet.getDate(i, "vcto").getTime();

            Decimal valorDecimal = valores.getValorDecimal(chave, "receber");
            Decimal valor = aReceberExcluirSet.getDecimal(i, "da02valor");
            if (encargosReceber) {
                // Somando encargos de mora cadastrados
                valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02encargos"));

                // Calculando multa e juros
                Long dias = MetodosDiversos.dateDif(aReceberExcluirSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                if (dias > 0) {
                    valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02multa")).sum(aReceberExcluirSet.getDecimal(i, "da02juros").multiply(dias));
                }

                // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                if (aReceberExcluirSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aReceberExcluirSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                    valor = valor.sum(aReceberExcluirSet.getDecimal(i, "da02desconto"));
                }
            }

            valores.put(chave, "vencimento", aReceberExcluirSet.getDate(i, "vcto"));
            valores.put(chave, "receber", valorDecimal.sum(valor));

            // Can replace the R/P value left by the receivables loop for the same date.
            valores.put(chave, "rp", (aReceberExcluirSet.getInteger(i, "da02prev") == 0 ? "R" : "P"));
        }

        // Alterando a previsão de valor a pagar
        super.setMensagem("Inserindo valores a pagar");
        // Payables keep a per-document key in this layout, unlike the receivables.
        for (int i = 0; i < aPagarSet.size(); i++) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            Decimal valorDecimal = valores.getValorDecimal(aPagarSet.getDate(i, "vcto"), "pagar");
            Decimal valor = aPagarSet.getDecimal(i, "da02valor");
            if (encargosPagar) {
                // Somando encargos de mora cadastrados
                valor = valor.sum(aPagarSet.getDecimal(i, "da02encargos"));

                // Calculando multa e juros
                Long dias = MetodosDiversos.dateDif(aPagarSet.getDate(i, "da02dtvcton"), data.getTime(), MetodosDiversos.TipoData.DIAS);
                if (dias > 0) {
                    valor = valor.sum(aPagarSet.getDecimal(i, "da02multa")).sum(aPagarSet.getDecimal(i, "da02juros").multiply(dias));
                }

                // Validando desconto (verificar se a data limite de desconto não é anterior à data atual)
                if (aPagarSet.getDate(i, "da02dtlimdesc") == null || MetodosDiversos.dateDif(aPagarSet.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0) {
                    valor = valor.sum(aPagarSet.getDecimal(i, "da02desconto"));
                }
            }

            // Each payable gets its own row with entity and document text. That row sorts after
            // the grouped row of its date, because the date-only key is a prefix of it.
            String chave = aPagarSet.getDate(i, "vcto").getTime() + "-" + aPagarSet.getLong(i, "da02id");

            valores.put(chave, "vencimento", aPagarSet.getDate(i, "vcto"));
            valores.put(chave, "pagar", valorDecimal.sum(valor));
            valores.put(chave, "entidade", aPagarSet.getString(i, "ab80codigo") + " " + aPagarSet.getString(i, "aa80na"));

            StringBuilder builder = new StringBuilder();
            builder.append(aPagarSet.getString(i, "ab15codigo"));
            if (aPagarSet.getString(i, "ab15na") != null) {
                builder.append(" " + aPagarSet.getString(i, "ab15na"));
            }
            builder.append(" " + integerInstance.format(aPagarSet.getInteger(i, "da02num")));
            builder.append(" " + aPagarSet.getString(i, "da02parcela"));

            // As in the analytic layout, the builder is stored and later read as a String.
            valores.put(chave, "documento", builder);

            valores.put(chave, "rp", (aPagarSet.getInteger(i, "da02prev") == 0 ? "R" : "P"));
        }

        //:: POPULANDO A TABELA PRINCIPAL ::\\
        ///////////////////////////////////
        super.setMensagem("Ordenando dados do relatório");

        // Same text ordering as the analytic layout: the grouped day row comes first, then the
        // payable rows of that day by id text.
        TreeSet chaves = new TreeSet();
        chaves.addAll(valores.keySet());

        // Starts from the opening balance, as in the other layouts.
        Decimal saldoAtual = saldoInicial;

        for (Object chave : chaves) {
            if (isCancelado()) {
                throw new ThreadCanceladaException();
            }

            dados.addRow();
            int linha = dados.size() - 1;

            // Altera o vencimento
            dados.setValueAt(valores.getValorDate(chave, "vencimento"), linha, "vencimento");

            // Altera a tesouraria
            dados.setValueAt(valores.getValorDecimal(chave, "tesouraria"), linha, "tesouraria");

            // Altera o realizado
            dados.setValueAt(valores.getValorDecimal(chave, "realizado"), linha, "realizado");

            // Altera o valor a receber
            dados.setValueAt(valores.getValorDecimal(chave, "receber"), linha, "receber");

            // Altera o valor a pagar
            dados.setValueAt(valores.getValorDecimal(chave, "pagar"), linha, "pagar");

            // The opening balance is repeated on every row, both grouped and per-payable.
            dados.setValueAt(saldoInicial, linha, "saldoInicial");

            dados.setValueAt(valores.getValorString(chave, "entidade"), linha, "entidade");

            dados.setValueAt(valores.getValorString(chave, "documento"), linha, "documento");

            dados.setValueAt(valores.getValorString(chave, "rp"), linha, "rp");

            // Altera o saldo atual
            saldoAtual = saldoAtual.sum(valores.getValorDecimal(chave, "tesouraria")).sum(valores.getValorDecimal(chave, "realizado")).sum(valores.getValorDecimal(chave, "receber")).subtract(valores.getValorDecimal(chave, "pagar"));

            // Grouped rows move the balance by treasury, realized and receivable totals, and
            // payable rows subtract their amount. For example, 650 followed by a payable of 50
            // gives 600.
            dados.setValueAt(saldoAtual, linha, "saldoAtual");
        }
        ///////////////////////////////////

        MultiMapDataSet dataSet = new MultiMapDataSet(dados);

        // Fills the same per-document template as the analytic layout. Grouped rows have no
        // entidade or documento set.
        return ReportUtils.fillReport(ReportUtils.getReport("SCF2602R2.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
    }
}
