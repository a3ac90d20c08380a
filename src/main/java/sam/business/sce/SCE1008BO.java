/*
 * Builds a stock report for one date range, covering either materials or products (chosen by mps).
 * For each item from a filtered query it computes the opening balance, net purchases, net outputs,
 * a balancing "movements" figure and the closing balance, each as a quantity and as a value.
 * Balances are read per accumulator from month-end rows copied into a provisional table, then
 * shifted to the exact start and end dates. Consecutive item codes are compared on fixed-length
 * prefixes, and these comparisons drive subtotal rows for the selected code levels. All rows go
 * into a MultiMap inside one transaction, which is committed before the rows fill one of three
 * Jasper templates.
 */
package sam.business.sce;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab50;

/**
 * Uses the cancellation flag, the progress message, the transaction opening and the thread control
 * inherited from ProcessoMultitec.
 */
public class SCE1008BO extends ProcessoMultitec
{
    /**
     * mps 0 selects materials and any other value selects products. The item filter arguments go
     * unchanged to a single Ab50 query. codMovCompras and codMovSaidas pick the movement codes
     * summed as purchases and outputs. selGrau1..selGrau5 pick the levels that get subtotal rows.
     * mostrarZerados and mostrarSemSaldo keep rows the filters would otherwise hide. tipoRelatorio
     * picks the template. The result is the filled JasperPrint.
     */
    public JasperPrint getDadosRelatorio(int mps, ParametrosWhere whereItens, boolean comItens, boolean comAbc, boolean comInventariaveis, boolean comTipo, boolean comCriterio, List<Integer> codigos, ParametrosWhere whereCriterio, Date dataInicial, Date dataFinal, Set<Long> codMovCompras, Set<Long> codMovSaidas, boolean usarNomeReduzido, boolean selGrau1, boolean selGrau2, boolean selGrau3, boolean selGrau4, boolean selGrau5, int tipoRelatorio, boolean mostrarZerados, boolean mostrarSemSaldo, Map<String, Object> parametros) throws Exception, ValidacaoException, ThreadCanceladaException
    {
        // trans is declared outside the try so the catch and finally blocks can reach it; it is
        // still null there if openTransaction itself throws.
        Transaction trans = null;
        // Assigned only at the end of the try, so the report fill after the finally block runs
        // only when every step has succeeded.
        MultiMapDataSet ds;

        try
        {
            trans = openTransaction();
            trans.beginTransaction();
            // The same cancellation check is repeated for each item and for each balance row, so a
            // cancelled run stops with ThreadCanceladaException and the catch block rolls it back.
            if (this.isCancelado())
            {
                throw new ThreadCanceladaException();
            }
            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
            Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
            Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
            // The provisional table named here is reused by every item: its contents are deleted
            // and refilled twice per item, once for the opening balance and once for the closing
            // balance.
            String nomeProvisoria = RootDAO.factory.getSCEProvDAO().criaProvSaldo("SCE1008");

            // Today's date with the time cleared; it is read only when deciding whether to undo
            // movements after dataFim.
            GregorianCalendar calendarioBase = new GregorianCalendar();
            MetodosDiversos.zerarTempoCalendar(calendarioBase);

            super.setMensagem("Verificando datas");

            // Data inicial
            Calendar dataIni = new GregorianCalendar();
            // A null dataInicial makes setTime throw NullPointerException, which the catch block
            // rolls back and rethrows.
            dataIni.setTime(dataInicial);
            MetodosDiversos.zerarTempoCalendar(dataIni);

            // Menos um mes
            Calendar ini_menos_mes = new GregorianCalendar();
            ini_menos_mes.setTime(dataIni.getTime());
            ini_menos_mes.setLenient(true);
            // Only the year and month of this value are read later. If dataIni falls in January,
            // the result is December of the year before, so the balance query asks for that year
            // and month 12.
            ini_menos_mes.add(Calendar.MONTH, -1);
            MetodosDiversos.zerarTempoCalendar(ini_menos_mes);

            // Dia 1 do mes da data inicial
            Calendar ini_dia_1 = new GregorianCalendar();
            ini_dia_1.setTime(dataIni.getTime());
            // The first day of dataIni's month is the start of the range added on top of the
            // previous month's closing balance.
            ini_dia_1.set(Calendar.DAY_OF_MONTH, dataIni.getActualMinimum(Calendar.DAY_OF_MONTH));
            MetodosDiversos.zerarTempoCalendar(ini_dia_1);

            // Dia anterior a data inicial
            Calendar ini_dia_menos_1 = new GregorianCalendar();
            ini_dia_menos_1.setTime(dataIni.getTime());
            ini_dia_menos_1.setLenient(true);
            // End of that same range. When dataIni is day 1 this falls in the previous month, but
            // the range is then skipped by the day-of-month check.
            ini_dia_menos_1.add(Calendar.DAY_OF_YEAR, -1);
            MetodosDiversos.zerarTempoCalendar(ini_dia_menos_1);

            // Data final
            Calendar dataFim = new GregorianCalendar();
            dataFim.setTime(dataFinal);
            MetodosDiversos.zerarTempoCalendar(dataFim);

            // Ultimo dia do mes
            Calendar dataFim_ult_dia = new GregorianCalendar();
            dataFim_ult_dia.setTime(dataFim.getTime());
            // The last day of dataFim's month follows the real month length (28 to 31). It is both
            // the end of the range undone from the closing balance and a date that disables the
            // undo when dataFim equals it.
            dataFim_ult_dia.set(Calendar.DAY_OF_MONTH, dataFim.getActualMaximum(Calendar.DAY_OF_MONTH));
            MetodosDiversos.zerarTempoCalendar(dataFim_ult_dia);

            // Dia posterior a data final
            Calendar dataFim_posterior = new GregorianCalendar();
            dataFim_posterior.setTime(dataFim.getTime());
            dataFim_posterior.setLenient(true);
            // Start of the undo range. When dataFim is the month's last day this falls in the next
            // month, but the undo is skipped in that case.
            dataFim_posterior.add(Calendar.DAY_OF_YEAR, 1);
            MetodosDiversos.zerarTempoCalendar(dataFim_posterior);

            super.setMensagem("Obtendo os graus dos itens");

            // Graus
            Decimal qtdgraus = new Decimal(0);
            int numGraus = 0;
            // Any mps other than 0 reads the product parameters, both here and for the digit
            // counts below.
            if (mps == 0)// Materiais
            {
                qtdgraus = ab01DAO.findOneDecimalByCcp("QTGRAUMAT", "AB50");
            }
            else// Produtos
            {
                qtdgraus = ab01DAO.findOneDecimalByCcp("QTGRAUPROD", "AB50");
            }
            if (qtdgraus == null)
            {
                throw new ValidacaoException("Parâmetro QTGRAUMAT e/ou QTGRAUPROD - AB50 não encontrado.");
            }
            else
            {
                // For example, a configured count of 4 gives three group levels. A count of 1 or
                // less gives zero or a negative number, so the arrays below are empty and no
                // subtotal rows are produced.
                numGraus = qtdgraus.intValue() - 1;
            }
            // The guard keeps a negative numGraus from reaching the array size, which would throw
            // NegativeArraySizeException.
            int[] digitos = new int[numGraus > 0 ? numGraus : 0];
            // Running totals per level: index i lines up with digitos[i] and selGraus[i]. The
            // plain arrays hold quantities and the _val arrays hold values rounded like the item
            // values.
            Decimal[] ac_saldo_ant = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_compras = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_saidas = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_movs = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_saldo_atu = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_saldo_ant_val = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_compras_val = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_saidas_val = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_movs_val = new Decimal[numGraus > 0 ? numGraus : 0];
            Decimal[] ac_saldo_atu_val = new Decimal[numGraus > 0 ? numGraus : 0];
            if (numGraus > 0)
            {
                // Each level needs its own digit-count parameter. A missing one aborts the whole
                // report through ValidacaoException.
                for (int i = 0; i < numGraus; i++)
                {
                    Decimal qtdig = new Decimal(0);
                    if (mps == 0)// Materiais
                    {
                        qtdig = ab01DAO.findOneDecimalByCcp("QTDIGMAT" + (i + 1), "AB50");
                    }
                    else
                    {
                        qtdig = ab01DAO.findOneDecimalByCcp("QTDIGPROD" + (i + 1), "AB50");
                    }

                    if (qtdig == null)
                    {
                        throw new ValidacaoException("Parâmetro " + ((mps == 0) ? ("QTDIGMAT" + (i + 1)) : ("QTDIGPROD" + (i + 1))) + " - AB50 não encontrado.");
                    }
                    else
                    {
                        if (i == 0)
                        {
                            digitos[i] = qtdig.intValue();
                        }
                        else
                        {
                            // The digit counts are stored cumulatively. With QTDIGMAT1=2,
                            // QTDIGMAT2=3 and QTDIGMAT3=2, digitos becomes {2, 5, 7}, so the group
                            // code at level i is the first digitos[i] characters of an item code.
                            digitos[i] = digitos[i - 1] + qtdig.intValue();
                        }
                    }

                    ac_saldo_ant[i] = new Decimal(0);
                    ac_compras[i] = new Decimal(0);
                    ac_saidas[i] = new Decimal(0);
                    ac_movs[i] = new Decimal(0);
                    ac_saldo_atu[i] = new Decimal(0);
                    ac_saldo_ant_val[i] = new Decimal(0);
                    ac_compras_val[i] = new Decimal(0);
                    ac_saidas_val[i] = new Decimal(0);
                    ac_movs_val[i] = new Decimal(0);
                    ac_saldo_atu_val[i] = new Decimal(0);
                }
            }

            // Holds one flag per level, read by level index i. A level whose flag is false gets
            // neither totals nor subtotal rows.
            boolean[] selGraus =
            { selGrau1, selGrau2, selGrau3, selGrau4, selGrau5 };

            // Column list for every row. grupo is 0 on an item row and i + 1 on a subtotal row for
            // level i.
            MultiMap dados = new MultiMap("grupo, mps, codigo, descricao, unid, abc, tipo, saldoAnterior, saldoAnteriorValor, compras, comprasValor, saidas, saidasValor, movimentacoes, movimentacoesValor, saldoAtual, saldoAtualValor");
            List compras = new ArrayList();
            // When the set is null or empty, compras is passed as null to every purchase sum
            // below; otherwise it carries the set's codes.
            if ((codMovCompras != null) && (codMovCompras.size() > 0))
            {
                compras.addAll(codMovCompras);
            }
            else
            {
                compras = null;
            }

            List saidas = new ArrayList();
            // Built the same way as compras and passed to the output sums.
            if ((codMovSaidas != null) && (codMovSaidas.size() > 0))
            {
                saidas.addAll(codMovSaidas);
            }
            else
            {
                saidas = null;
            }

            super.setMensagem("Obtendo os itens");

            // Index of the next row to write. It is incremented after each addRow so that
            // setValueAt always targets the row just added.
            int indDados = 0;
            ListResultSet rsItens = null;
            String sMps = (mps == 0) ? "M" : "P";
            // Code of the last item handled, whether it was printed or filtered out. It is null at
            // the start and after a group break. Break detection and the choice of accumulation
            // branch both depend on it.
            String codigoAnt = null;
            // Groups are detected only by comparing each code with the previous one, so subtotals
            // depend on the order in which this query returns the items.
            rsItens = ab50DAO.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(mps, whereItens, comItens, comAbc, comInventariaveis, comTipo, comCriterio, codigos, whereCriterio);
            if (rsItens != null && rsItens.size() > 0)
            {
                for (int j = 0; j < rsItens.size(); j++)
                {
                    if (this.isCancelado())
                    {
                        throw new ThreadCanceladaException();
                    }
                    String cod = rsItens.getString(j, "ab50codigo");
                    super.setMensagem("Obtendo a demonstração contábil do item " + cod);

                    Long codItem = rsItens.getLong(j, "ab50id");

                    boolean imprime_grau = false;
                    // The break check runs before the current item's figures are computed, so the
                    // subtotals of the previous group are written ahead of the current item's row.
                    // Levels are visited from deepest to shallowest.
                    if ((numGraus > 0) && (codigoAnt != null))
                    {
                        for (int i = (numGraus - 1); i >= 0; i--)
                        {
                            if (selGraus[i])
                            {
                                String codint = "";
                                try
                                {
                                    // substring throws when a code is shorter than digitos[i]. The
                                    // exception is wrapped with a message naming the code.
                                    codint = codigoAnt.substring(0, digitos[i]);
                                }
                                catch (Exception ex)
                                {
                                    throw new Exception("Problema na codificação do item " + codigoAnt + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", ex);
                                }

                                String codcmp = "";
                                try
                                {
                                    codcmp = cod.substring(0, digitos[i]);
                                }
                                catch (Exception ex)
                                {
                                    throw new Exception("Problema na codificação do item " + cod + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", ex);
                                }

                                // With digitos {2, 5}, previous code 0102003 and current code
                                // 0103001, level 1 compares 01020 with 01030 and breaks, while
                                // level 0 compares 01 with 01 and keeps accumulating.
                                if (codint.compareTo(codcmp) != 0)
                                {
                                    imprime_grau = true;

                                    // The subtotal's code and description come from the item whose
                                    // code equals the prefix. If no such item exists, no row is
                                    // written and the totals at that level are left as they are.
                                    Ab50 materialAgrupador = ab50DAO.findByMpsAndCodigo(mps, codint);
                                    if (materialAgrupador != null)
                                    {
                                        // A group whose totals fail the same zero or no-balance
                                        // filters as single items is dropped without a row, but
                                        // its totals, movements included, are still reset.
                                        if ((!mostrarZerados) && (ac_compras[i].compareTo(0.0D) == 0) && (ac_saidas[i].compareTo(0.0D) == 0))
                                        {
                                            ac_saldo_ant[i] = new Decimal(0);
                                            ac_compras[i] = new Decimal(0);
                                            ac_saidas[i] = new Decimal(0);
                                            ac_movs[i] = new Decimal(0);
                                            ac_saldo_atu[i] = new Decimal(0);
                                            ac_saldo_ant_val[i] = new Decimal(0);
                                            ac_compras_val[i] = new Decimal(0);
                                            ac_saidas_val[i] = new Decimal(0);
                                            ac_movs_val[i] = new Decimal(0);
                                            ac_saldo_atu_val[i] = new Decimal(0);
                                        }
                                        else if ((!mostrarSemSaldo) && (ac_saldo_atu[i].compareTo(0.0D) == 0))
                                        {
                                            ac_saldo_ant[i] = new Decimal(0);
                                            ac_compras[i] = new Decimal(0);
                                            ac_saidas[i] = new Decimal(0);
                                            ac_movs[i] = new Decimal(0);
                                            ac_saldo_atu[i] = new Decimal(0);
                                            ac_saldo_ant_val[i] = new Decimal(0);
                                            ac_compras_val[i] = new Decimal(0);
                                            ac_saidas_val[i] = new Decimal(0);
                                            ac_movs_val[i] = new Decimal(0);
                                            ac_saldo_atu_val[i] = new Decimal(0);
                                        }
                                        else
                                        {
                                            // Subtotal rows leave unid, abc and tipo null, and
                                            // their description falls back to an empty string when
                                            // there is no Aa50 or no text.
                                            dados.addRow();
                                            dados.setValueAt(i + 1, indDados, "grupo");
                                            dados.setValueAt(sMps, indDados, "mps");
                                            dados.setValueAt(materialAgrupador.getAb50codigo(), indDados, "codigo");
                                            if (usarNomeReduzido)
                                            {
                                                dados.setValueAt(((materialAgrupador.getAa50() != null) ? (materialAgrupador.getAa50().getAa50na()) : ("")), indDados, "descricao");
                                            }
                                            else
                                            {
                                                String sDescricao = "";
                                                if (materialAgrupador.getAa50() != null)
                                                {
                                                    sDescricao = materialAgrupador.getAa50().getAa50descr();
                                                }
                                                dados.setValueAt(sDescricao != null ? sDescricao : ("" ), indDados, "descricao");
                                            }
                                            dados.setValueAt(null, indDados, "unid");
                                            dados.setValueAt(null, indDados, "abc");
                                            dados.setValueAt(null, indDados, "tipo");
                                            dados.setValueAt(ac_saldo_ant[i], indDados, "saldoAnterior");// saldo anterior
                                            dados.setValueAt(ac_compras[i], indDados, "compras");// compras
                                            dados.setValueAt(ac_saidas[i], indDados, "saidas");// saidas
                                            dados.setValueAt(ac_movs[i], indDados, "movimentacoes");// atualizacao de saldos
                                            dados.setValueAt(ac_saldo_atu[i], indDados, "saldoAtual");// saldo atual
                                            dados.setValueAt(ac_saldo_ant_val[i], indDados, "saldoAnteriorValor");// saldo anterior
                                            dados.setValueAt(ac_compras_val[i], indDados, "comprasValor");// compras
                                            dados.setValueAt(ac_saidas_val[i], indDados, "saidasValor");// saidas
                                            dados.setValueAt(ac_movs_val[i], indDados, "movimentacoesValor");// atualizacao de saldos
                                            dados.setValueAt(ac_saldo_atu_val[i], indDados, "saldoAtualValor");// saldo atual
                                            indDados++;

                                            ac_saldo_ant[i] = new Decimal(0);
                                            ac_compras[i] = new Decimal(0);
                                            ac_saidas[i] = new Decimal(0);
                                            ac_movs[i] = new Decimal(0);
                                            ac_saldo_atu[i] = new Decimal(0);
                                            ac_saldo_ant_val[i] = new Decimal(0);
                                            ac_compras_val[i] = new Decimal(0);
                                            ac_saidas_val[i] = new Decimal(0);
                                            ac_movs_val[i] = new Decimal(0);
                                            ac_saldo_atu_val[i] = new Decimal(0);
                                        }
                                    }
                                }
                            }
                        }
                        // imprime_grau is set whenever a prefix differs, even if no group item was
                        // found. Clearing codigoAnt sends the current item's figures through the
                        // "first code" branch below.
                        if (imprime_grau)
                        {
                            codigoAnt = null;
                        }
                    }

                    super.setMensagem("Obtendo as compras do item " + cod);

                    Decimal qt_entradas = new Decimal(0);
                    Decimal qt_devolucoes = new Decimal(0);
                    Decimal vlr_entradas = new Decimal(0);
                    Decimal vlr_devolucoes = new Decimal(0);
                    Decimal qtde_compras = new Decimal(0);
                    Decimal vlr_compras = new Decimal(0);

                    // The call with flag 0 fills the entry totals and the call with flag 1 fills
                    // the return totals, both between dataIni and dataFim. Net purchases are
                    // entries minus returns. For example, 10 units worth 150.00 minus 2 units
                    // worth 30.00 gives 8 and 120.00.
                    ListResultSet rsCompras = bc02DAO.findRsSomaLancamentosByItemAndCodMovAndMovBetweenData(codItem, compras, 0, dataIni.getTime(), dataFim.getTime());
                    // When no row comes back, the zero defaults stay in place for that part.
                    if (rsCompras != null && rsCompras.size() > 0)
                    {
                        qt_entradas = rsCompras.getDecimal(0, "qtConsumo");
                        vlr_entradas = rsCompras.getDecimal(0, "vlrConsumo");
                    }
                    rsCompras = bc02DAO.findRsSomaLancamentosByItemAndCodMovAndMovBetweenData(codItem, compras, 1, dataIni.getTime(), dataFim.getTime());
                    if (rsCompras != null && rsCompras.size() > 0)
                    {
                        qt_devolucoes = rsCompras.getDecimal(0, "qtConsumo");
                        vlr_devolucoes = rsCompras.getDecimal(0, "vlrConsumo");
                    }

                    qtde_compras = qt_entradas.subtract(qt_devolucoes);
                    // Only the value is rounded to two decimals; the quantity keeps the precision
                    // the DAO returns.
                    vlr_compras = vlr_entradas.subtract(vlr_devolucoes).round(2);

                    super.setMensagem("Obtendo as saídas do item " + cod);

                    Decimal qt_saidas = new Decimal(0);
                    Decimal vlr_saidas = new Decimal(0);
                    Decimal qt_dev_saidas = new Decimal(0);
                    Decimal vlr_dev_saidas = new Decimal(0);
                    Decimal qtde_saidas = new Decimal(0);
                    Decimal vlr_saidas2 = new Decimal(0);

                    // Same pairing as for purchases, using the saidas codes: the flag 1 sums are
                    // subtracted from the flag 0 sums.
                    ListResultSet rsSaidas = bc02DAO.findRsSomaLancamentosByItemAndCodMovAndMovBetweenData(codItem, saidas, 0, dataIni.getTime(), dataFim.getTime());
                    if (rsSaidas != null && rsSaidas.size() > 0)
                    {
                        qt_saidas = rsSaidas.getDecimal(0, "qtConsumo");
                        vlr_saidas = rsSaidas.getDecimal(0, "vlrConsumo");
                    }

                    rsSaidas = bc02DAO.findRsSomaLancamentosByItemAndCodMovAndMovBetweenData(codItem, saidas, 1, dataIni.getTime(), dataFim.getTime());
                    if (rsSaidas != null && rsSaidas.size() > 0)
                    {
                        qt_dev_saidas = rsSaidas.getDecimal(0, "qtConsumo");
                        vlr_dev_saidas = rsSaidas.getDecimal(0, "vlrConsumo");
                    }

                    qtde_saidas = qt_saidas.subtract(qt_dev_saidas);
                    vlr_saidas2 = vlr_saidas.subtract(vlr_dev_saidas).round(2);

                    Decimal pmant = new Decimal(0);
                    // The opening price is looked up with dataIni in column bc02pm. When nothing
                    // is found, the item's ab50pmant column is used instead.
                    pmant = bc02DAO.findUltimoPrecoByItemANDDataMenorInformada(codItem, dataIni.getTime(), "bc02pm");
                    if (pmant == null)
                    {
                        pmant = ab50DAO.findValorColunaDecimalByIdItem(codItem, "ab50pmant");
                    }
                    Decimal pmatu = new Decimal(0);
                    // The closing price is looked up with dataFim through the "MenorIgual" lookup.
                    // Its fallback is the same ab50pmant column, not pmant.
                    pmatu = bc02DAO.findUltimoPrecoByItemANDDataMenorIgualInformada(codItem, dataFim.getTime(), "bc02pm");
                    if (pmatu == null)
                    {
                        pmatu = ab50DAO.findValorColunaDecimalByIdItem(codItem, "ab50pmant");
                    }
                    Decimal qtde_saldo_ant = new Decimal(0);
                    Decimal vlr_saldo_ant = new Decimal(0);

                    super.setMensagem("Obtendo o saldo anterior do item " + cod);

                    // Clearing the table first keeps rows left by the previous item, or by the
                    // previous pass, out of this item's sums.
                    bc031DAO.deleteDadosProvisoria(nomeProvisoria);

                    // Calendar months are zero-based, hence the + 1. The rows copied here belong
                    // to the month before dataIni and to this item only.
                    bc031DAO.insereSaldosTabProvByIdBc031ANDMesANDAno(nomeProvisoria, ini_menos_mes.get(Calendar.YEAR), ini_menos_mes.get(Calendar.MONTH) + 1, codItem);
                    // The ids returned by findIdsSaldosNaoUltimos are removed, so only the
                    // remaining rows of the provisional table are summed below.
                    List lista_saldos_ant = bc031DAO.findIdsSaldosNaoUltimos(nomeProvisoria);
                    if (lista_saldos_ant != null && lista_saldos_ant.size() > 0)
                    {
                        bc031DAO.deleteSaldosProvisoria(nomeProvisoria, lista_saldos_ant);
                    }
                    // Per-item cache of bc03 rows keyed by accumulator id. The opening pass fills
                    // it only when dataIni is after day 1; the closing pass reuses its entries and
                    // loads any that are missing.
                    Map mTabAcum = new HashMap();
                    ListResultSet rsSaldosProvisoria = bc031DAO.findSaldosProvisoria(nomeProvisoria);
                    if (rsSaldosProvisoria != null && rsSaldosProvisoria.size() > 0)
                    {
                        for (int i = 0; i < rsSaldosProvisoria.size(); i++)
                        {
                            if (this.isCancelado())
                            {
                                throw new ThreadCanceladaException();
                            }
                            Long codigo_acumulador = rsSaldosProvisoria.getLong(i, "bc031acum");
                            Decimal quantidade_sdo_acum = rsSaldosProvisoria.getDecimal(i, "bc031qtdsdo");
                            // Soma os lancamentos do dia 1 ate o dia anterior a data inicial ao saldo do mes anterior
                            if (dataIni.get(Calendar.DAY_OF_MONTH) > 1)
                            {
                                ListResultSet rstTabAcum = bc03DAO.findById(codigo_acumulador);
                                quantidade_sdo_acum = quantidade_sdo_acum.sum(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(codItem, ini_dia_1.getTime(), ini_dia_menos_1.getTime(), 0, rstTabAcum.getLong(0, "bc03stat"), rstTabAcum.getLong(0, "bc03local"), rstTabAcum.getString(0, "bc03lote"), rstTabAcum.getString(0, "bc03serie"), rstTabAcum.getLong(0, "bc032tipo"), rstTabAcum.getInteger(0, "bc03num"), rstTabAcum.getLong(0, "bc032ent")));
                                quantidade_sdo_acum = quantidade_sdo_acum.subtract(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(codItem, ini_dia_1.getTime(), ini_dia_menos_1.getTime(), 1, rstTabAcum.getLong(0, "bc03stat"), rstTabAcum.getLong(0, "bc03local"), rstTabAcum.getString(0, "bc03lote"), rstTabAcum.getString(0, "bc03serie"), rstTabAcum.getLong(0, "bc032tipo"), rstTabAcum.getInteger(0, "bc03num"), rstTabAcum.getLong(0, "bc032ent")));
                                mTabAcum.put(codigo_acumulador, rstTabAcum);
                            }
                            // Each accumulator is valued and rounded to two places before summing.
                            // The item value is therefore the sum of rounded parts; for example,
                            // 1.5 × 2.333 = 3.4995 becomes 3.50.
                            Decimal valor_sdo_acum = quantidade_sdo_acum.multiply(pmant).round(2);
                            qtde_saldo_ant = qtde_saldo_ant.sum(quantidade_sdo_acum);
                            vlr_saldo_ant = vlr_saldo_ant.sum(valor_sdo_acum);
                        }
                    }

                    super.setMensagem("Obtendo o saldo atual do item " + cod);

                    Decimal qtde_saldo_atu = new Decimal(0);
                    Decimal vlr_saldo_atu = new Decimal(0);

                    // Cleared again so that the opening pass's rows are not counted in the closing
                    // balance.
                    bc031DAO.deleteDadosProvisoria(nomeProvisoria);

                    // Loads the month-end balances for dataFim's month, trimmed with the same "not
                    // last" deletion as the opening pass.
                    bc031DAO.insereSaldosTabProvByIdBc031ANDMesANDAno(nomeProvisoria, dataFim.get(Calendar.YEAR), dataFim.get(Calendar.MONTH) + 1, codItem);
                    List lista_saldos_atu = bc031DAO.findIdsSaldosNaoUltimos(nomeProvisoria);
                    if (lista_saldos_atu != null && lista_saldos_atu.size() > 0)
                    {
                        bc031DAO.deleteSaldosProvisoria(nomeProvisoria, lista_saldos_atu);
                    }
                    ListResultSet rstSaldosProvisoria = bc031DAO.findSaldosProvisoria(nomeProvisoria);
                    if (rstSaldosProvisoria != null && rstSaldosProvisoria.size() > 0)
                    {
                        for (int i = 0; i < rstSaldosProvisoria.size(); i++)
                        {
                            if (this.isCancelado())
                            {
                                throw new ThreadCanceladaException();
                            }
                            Long codigo_acumulador = rstSaldosProvisoria.getLong(i, "bc031acum");
                            Decimal quantidade_sdo_acum = rstSaldosProvisoria.getDecimal(i, "bc031qtdsdo");

                            // Desfaz os lancamentos posteriores a data final ate o fim do mes
                            if ((dataFim.compareTo(calendarioBase) != 0) && (dataFim.compareTo(dataFim_ult_dia) != 0))
                            {
                                ListResultSet rstTabAcum = null;
                                if (mTabAcum.containsKey(codigo_acumulador))
                                {
                                    rstTabAcum = (ListResultSet) mTabAcum.get(codigo_acumulador);
                                }
                                else
                                {
                                    rstTabAcum = bc03DAO.findById(codigo_acumulador);
                                    mTabAcum.put(codigo_acumulador, rstTabAcum);
                                }
                                quantidade_sdo_acum = quantidade_sdo_acum.subtract(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(codItem, dataFim_posterior.getTime(), dataFim_ult_dia.getTime(), 0, rstTabAcum.getLong(0, "bc03stat"), rstTabAcum.getLong(0, "bc03local"), rstTabAcum.getString(0, "bc03lote"), rstTabAcum.getString(0, "bc03serie"), rstTabAcum.getLong(0, "bc032tipo"), rstTabAcum.getInteger(0, "bc03num"), rstTabAcum.getLong(0, "bc032ent")));
                                quantidade_sdo_acum = quantidade_sdo_acum.sum(bc02DAO.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(codItem, dataFim_posterior.getTime(), dataFim_ult_dia.getTime(), 1, rstTabAcum.getLong(0, "bc03stat"), rstTabAcum.getLong(0, "bc03local"), rstTabAcum.getString(0, "bc03lote"), rstTabAcum.getString(0, "bc03serie"), rstTabAcum.getLong(0, "bc032tipo"), rstTabAcum.getInteger(0, "bc03num"), rstTabAcum.getLong(0, "bc032ent")));
                            }
                            // Closing balances are valued at pmatu and rounded per accumulator,
                            // the same way the opening balance is.
                            Decimal valor_sdo_acum = quantidade_sdo_acum.multiply(pmatu).round(2);
                            qtde_saldo_atu = qtde_saldo_atu.sum(quantidade_sdo_acum);
                            vlr_saldo_atu = vlr_saldo_atu.sum(valor_sdo_acum);
                        }
                    }

                    super.setMensagem("Obtendo as movimentações do item " + cod);

                    // The movements figure is whatever the closing balance leaves after the
                    // opening balance, purchases and outputs: 20 − (10 + 5 + 3) = 2. Outputs are
                    // added here, so their sign is whatever the DAO sums return.
                    Decimal qtde_mov = qtde_saldo_atu.subtract(qtde_saldo_ant.sum(qtde_compras).sum(qtde_saidas));
                    Decimal vlr_mov = vlr_saldo_atu.subtract(vlr_saldo_ant.sum(vlr_compras).sum(vlr_saidas2));

                    // The zero test checks only purchases, outputs and movements, so an item with
                    // an unchanged non-zero balance is hidden too. A hidden item still becomes
                    // codigoAnt, which affects the next break check, but its figures are never
                    // added to any total.
                    if ((!mostrarZerados) && (qtde_compras.compareTo(0.0D) == 0) && (qtde_saidas.compareTo(0.0D) == 0) && (qtde_mov.compareTo(0.0D) == 0))
                    {
                        // Codigo que continua no mesmo grupo e nao sera impresso por ter todos os valores zerados

                        codigoAnt = cod;
                    }
                    else if ((!mostrarSemSaldo) && (qtde_saldo_atu.compareTo(0.0D) == 0))
                    {
                        // Codigo que continua no mesmo grupo e nao sera impresso por ter saldo atual zerado

                        codigoAnt = cod;
                    }
                    else
                    {
                        // With a non-null codigoAnt, each selected level either adds this item to
                        // its running totals when the prefixes match, or restarts its totals from
                        // this item's figures when they differ.
                        if ((numGraus > 0) && (codigoAnt != null))
                        {
                            for (int i = (numGraus - 1); i >= 0; i--)
                            {
                                if (selGraus[i])
                                {
                                    String codint = "";
                                    try
                                    {
                                        codint = codigoAnt.substring(0, digitos[i]);
                                    }
                                    catch (Exception ex)
                                    {
                                        throw new Exception("Problema na codificação do item " + codigoAnt + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", ex);
                                    }

                                    String codcmp = "";
                                    try
                                    {
                                        codcmp = cod.substring(0, digitos[i]);
                                    }
                                    catch (Exception ex)
                                    {
                                        throw new Exception("Problema na codificação do item " + cod + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", ex);
                                    }

                                    if (codint.compareTo(codcmp) == 0)
                                    {
                                        // Codigo pertence ao mesmo grupo do anterior

                                        ac_saldo_ant[i] = ac_saldo_ant[i].sum(qtde_saldo_ant);
                                        ac_compras[i] = ac_compras[i].sum(qtde_compras);
                                        ac_saidas[i] = ac_saidas[i].sum(qtde_saidas);
                                        ac_movs[i] = ac_movs[i].sum(qtde_mov);
                                        ac_saldo_atu[i] = ac_saldo_atu[i].sum(qtde_saldo_atu);
                                        ac_saldo_ant_val[i] = ac_saldo_ant_val[i].sum(vlr_saldo_ant);
                                        ac_compras_val[i] = ac_compras_val[i].sum(vlr_compras);
                                        ac_saidas_val[i] = ac_saidas_val[i].sum(vlr_saidas2);
                                        ac_movs_val[i] = ac_movs_val[i].sum(vlr_mov);
                                        ac_saldo_atu_val[i] = ac_saldo_atu_val[i].sum(vlr_saldo_atu);
                                    }
                                    else
                                    {
                                        // Codigo nao pertence ao mesmo grupo do anterior

                                        ac_saldo_ant[i] = qtde_saldo_ant;
                                        ac_compras[i] = qtde_compras;
                                        ac_saidas[i] = qtde_saidas;
                                        ac_movs[i] = qtde_mov;
                                        ac_saldo_atu[i] = qtde_saldo_atu;
                                        ac_saldo_ant_val[i] = vlr_saldo_ant;
                                        ac_compras_val[i] = vlr_compras;
                                        ac_saidas_val[i] = vlr_saidas2;
                                        ac_movs_val[i] = vlr_mov;
                                        ac_saldo_atu_val[i] = vlr_saldo_atu;
                                    }
                                }
                            }
                        }
                        else if (codigoAnt == null)
                        {
                            // Primeiro codigo do relatorio ou apos a quebra de grupo

                            for (int i = (numGraus - 1); i >= 0; i--)
                            {
                                if (!selGraus[i])
                                {
                                    continue;
                                }
                                ac_saldo_ant[i] = ac_saldo_ant[i].sum(qtde_saldo_ant);
                                ac_compras[i] = ac_compras[i].sum(qtde_compras);
                                ac_saidas[i] = ac_saidas[i].sum(qtde_saidas);
                                ac_movs[i] = ac_movs[i].sum(qtde_mov);
                                ac_saldo_atu[i] = ac_saldo_atu[i].sum(qtde_saldo_atu);
                                ac_saldo_ant_val[i] = ac_saldo_ant_val[i].sum(vlr_saldo_ant);
                                ac_compras_val[i] = ac_compras_val[i].sum(vlr_compras);
                                ac_saidas_val[i] = ac_saidas_val[i].sum(vlr_saidas2);
                                ac_movs_val[i] = ac_movs_val[i].sum(vlr_mov);
                                ac_saldo_atu_val[i] = ac_saldo_atu_val[i].sum(vlr_saldo_atu);
                            }
                        }

                        // Set only after the totals are updated, so the next item is compared with
                        // this one.
                        codigoAnt = cod;

                        dados.addRow();
                        dados.setValueAt(0, indDados, "grupo");
                        dados.setValueAt(sMps, indDados, "mps");
                        dados.setValueAt(cod, indDados, "codigo");
                        if (usarNomeReduzido)
                        {
                            // aa50na is written as read and may be null, whereas a null aa50descr
                            // is replaced by an empty string.
                            dados.setValueAt(rsItens.getString(j, "aa50na"), indDados, "descricao");
                        }
                        else
                        {
                            dados.setValueAt((rsItens.getString(j, "aa50descr") != null) ? rsItens.getString(j, "aa50descr") : ("" ), indDados, "descricao");
                        }
                        dados.setValueAt(rsItens.getString(j, "ab50umu"), indDados, "unid");
                        dados.setValueAt(rsItens.getString(j, "ab50abc"), indDados, "abc");
                        Integer tipo = rsItens.getInteger(j, "ab50tipo");
                        // The tipo text is the type number formatted by StringUtils.ajustarCampo
                        // at width 2, a hyphen, then the text of the AB50TIPO parameter for that
                        // formatted number.
                        dados.setValueAt(StringUtils.ajustarCampo(tipo, 2) + "-" + ab01DAO.findOneStringByCcp("AB50TIPO" + StringUtils.ajustarCampo(tipo, 2), "AB50"), indDados, "tipo");
                        dados.setValueAt(qtde_saldo_ant, indDados, "saldoAnterior");// saldo anterior
                        dados.setValueAt(qtde_compras, indDados, "compras");// compras
                        dados.setValueAt(qtde_saidas, indDados, "saidas");// saidas
                        dados.setValueAt(qtde_mov, indDados, "movimentacoes");// atualizacao de saldos
                        dados.setValueAt(qtde_saldo_atu, indDados, "saldoAtual");// saldo atual
                        dados.setValueAt(vlr_saldo_ant, indDados, "saldoAnteriorValor");// saldo anterior
                        dados.setValueAt(vlr_compras, indDados, "comprasValor");// compras
                        dados.setValueAt(vlr_saidas2, indDados, "saidasValor");// saidas
                        dados.setValueAt(vlr_mov, indDados, "movimentacoesValor");// atualizacao de saldos
                        dados.setValueAt(vlr_saldo_atu, indDados, "saldoAtualValor");// saldo atual
                        indDados++;
                    }
                }
            }
            // Closes the last open groups: each selected level whose prefix of codigoAnt matches a
            // group item gets a row, deepest level first. No zero or no-balance filter applies
            // here, and codigoAnt may belong to an item that was itself filtered out.
            if ((numGraus > 0) && (codigoAnt != null))
            {
                for (int i = (numGraus - 1); i >= 0; i--)
                {
                    if (selGraus[i])
                    {
                        String codint = "";
                        try
                        {
                            codint = codigoAnt.substring(0, digitos[i]);
                        }
                        catch (Exception ex)
                        {
                            throw new Exception("Problema na codificação do item " + codigoAnt + ".\nVerificar também parametrização de graus, quantidade de dígitos e grupos.", ex);
                        }

                        Ab50 materialAgrupador = ab50DAO.findByMpsAndCodigo(mps, codint);
                        if (materialAgrupador != null)
                        {
                            dados.addRow();
                            dados.setValueAt(i + 1, indDados, "grupo");
                            dados.setValueAt(sMps, indDados, "mps");
                            dados.setValueAt(materialAgrupador.getAb50codigo(), indDados, "codigo");
                            if (usarNomeReduzido)
                            {
                                dados.setValueAt(((materialAgrupador.getAa50() != null) ? (materialAgrupador.getAa50().getAa50na()) : ("")), indDados, "descricao");
                            }
                            else
                            {
                                String sDescricao = "";
                                if (materialAgrupador.getAa50() != null)
                                {
                                    sDescricao = materialAgrupador.getAa50().getAa50descr();
                                }
                                dados.setValueAt(sDescricao != null ? sDescricao : ("" ), indDados, "descricao");
                            }
                            dados.setValueAt(null, indDados, "unid");
                            dados.setValueAt(null, indDados, "abc");
                            dados.setValueAt(null, indDados, "tipo");
                            dados.setValueAt(ac_saldo_ant[i], indDados, "saldoAnterior");// saldo anterior
                            dados.setValueAt(ac_compras[i], indDados, "compras");// compras
                            dados.setValueAt(ac_saidas[i], indDados, "saidas");// saidas
                            dados.setValueAt(ac_movs[i], indDados, "movimentacoes");// atualizacao de saldos
                            dados.setValueAt(ac_saldo_atu[i], indDados, "saldoAtual");// saldo atual
                            dados.setValueAt(ac_saldo_ant_val[i], indDados, "saldoAnteriorValor");// saldo anterior
                            dados.setValueAt(ac_compras_val[i], indDados, "comprasValor");// compras
                            dados.setValueAt(ac_saidas_val[i], indDados, "saidasValor");// saidas
                            dados.setValueAt(ac_movs_val[i], indDados, "movimentacoesValor");// atualizacao de saldos
                            dados.setValueAt(ac_saldo_atu_val[i], indDados, "saldoAtualValor");// saldo atual
                            indDados++;
                        }
                    }
                }
            }
            // The report is later filled from these in-memory rows, after the session has been
            // closed.
            ds = new MultiMapDataSet(dados);

            // The commit comes before the return, so the provisional-table work for every item is
            // committed together.
            RootDAO.commit(trans);
        }
        catch (Exception ex)
        {
            // Every exception, including cancellation and validation failures, is rolled back and
            // rethrown unchanged.
            RootDAO.rollback(trans);

            throw ex;
        }
        finally
        {
            RootDAO.closeSession(trans);
        }
        // tipoRelatorio 0 selects SCE1008R1, 1 selects SCE1008R2 and any other value selects
        // SCE1008R3. The thread control goes to MultitecDataSource along with the rows.
        return ReportUtils.fillReport(ReportUtils.getReport((tipoRelatorio == 0) ? ("SCE1008R1.jasper") : ((tipoRelatorio == 1) ? ("SCE1008R2.jasper") : ("SCE1008R3.jasper"))), parametros, new MultitecDataSource(ds, this.getControleThread()));
    }
}
