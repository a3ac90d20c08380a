/*
 * Checks whether a document's installments fit the approved budget, and computes the budget
 * figures used for that check. The mode is read once at construction. It decides whether the
 * available amount is compared per cost center (0), per nature within a cost center (1) or per
 * nature over the budget period (2). verificarOrcamento splits the amount across installments,
 * then cost centers, then natures, giving each last item the rounding remainder; mode 0 checks
 * each share at once, while the other modes first total the shares per budget and nature. The
 * obterVerbas methods load an approved budget and return one MultiMap row of allotted, realized,
 * committed and available amounts.
 */
package sam.business.sco;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da1111DAO;
import sam.dao.scf.Da111DAO;
import sam.dao.sco.Dd011DAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab20;
import cadastro.Ab40;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

/**
 * Classe com lógicas de controle do Orçamento.
 */
public class SCOBO extends ProcessoMultitec {

    /**
     * All data access objects come from the shared RootDAO factory when the object is built.
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
    private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();
    private Da0211DAO da0211Dao = RootDAO.factory.getDa0211DAO();
    private Da111DAO da111Dao = RootDAO.factory.getDa111DAO();
    private Da1111DAO da1111Dao = RootDAO.factory.getDa1111DAO();
    private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
    private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();
    /**
     * Set only in the constructor and read by verificarOrcamento to choose its branches.
     */
    private int tipoOrcamento;

    public SCOBO() {
        // 0 - opção padrão, verifica a verba disponível total do CC.
        // 1 - verifica a verba disponível por natureza do CC.
        // 2 - verifica a verba disponível por natureza, sem centro de custo.
        Decimal tipoOrc = ab01Dao.findOneDecimalByCcp("TIPOORCAMENTO", "SCO");
        // A null parameter value selects mode 0.
        this.tipoOrcamento = tipoOrc == null ? 0 : tipoOrc.intValue();
    }

    /**
     * Verifica o orçamento para a lista de parcelas e centros de custo(e/ou naturezas) especificados.
     * 
     * @param valorTotal Valor total a ser distribuído entre as parcelas do documento.
     * @param valor Valor total a ser distribuído entre os centros de custo e naturezas.
     * @return boolean Indicando se o orçamento foi verificado com sucesso.
     */
    public boolean verificarOrcamento(Decimal valorTotal, Decimal valor,
            List<Ea013> parcelas, List<Ea015> centroCustos) throws Exception, ValidacaoException {

        DecimalFormat df = new DecimalFormat("##0.00");
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // Both zero checks come first: valorTotal is the divisor for every ratio below, and a zero
        // valor would leave nothing to distribute. Either one stops the check with a
        // ValidacaoException.
        if (valorTotal.compareTo(0d) == 0) {
            throw new ValidacaoException("Não foi possível verificar o orçamento pois o valor total das parcelas está zerado.");
        }

        if (valor.compareTo(0d) == 0) {
            throw new ValidacaoException("Não foi possível verificar o orçamento pois o valor está zerado.");
        }

        // Ratio of the amount being checked to the document total, kept at 34 decimal places so
        // that rounding to cents happens only when each share is fixed. Example: valor 100 over
        // valorTotal 300 gives 0.333…, so every share below is scaled to one third.
        Decimal percValorDistItens = valor.divide(valorTotal, Scale.ROUND_34);
        boolean controlaOrcamentoPelasNaturezas = false;

        // In mode 2 a budget is only looked up when at least one nature of any cost center has
        // ab40sco 1. Otherwise orc stays null, its natures map gets no entries, and the final pass
        // skips it, so nothing is checked.
        if (tipoOrcamento == 2) {
            for (Ea015 centroCusto : centroCustos) {
                for (Ea0151 item : centroCusto.getEa0151s()) {
                    if (item.getAb40().getAb40sco() == 1) {
                        controlaOrcamentoPelasNaturezas = true;
                    }
                }
            }
        }

        Map<Dd01, HashMap<Long, Decimal>> orcamentoMap = new HashMap<Dd01, HashMap<Long, Decimal>>();
        int x = 0;
        int y = 0;
        Decimal total = new Decimal(0);
        // A null or empty installment list skips all distribution, and the method returns true
        // after the zero checks.
        if (parcelas != null && parcelas.size() > 0) {
            Iterator i = parcelas.iterator();
            while (i.hasNext()) {

                Ea013 parcela = (Ea013) i.next();
                Decimal valorParcela = parcela.getEa013valor();
                // Share of the document total carried by this installment; it scales each
                // cost-center and nature value down to this installment.
                Decimal percValorParcela = valorParcela.divide(valorTotal, Scale.ROUND_34);
                Decimal valorFinalParcela = new Decimal(0);

                // The last installment takes valor minus what earlier ones got, so installment
                // shares add up to valor exactly. Example: valorTotal 300, valor 100 and three
                // installments of 100 give 33.33, 33.33 and then 100 - 66.66 = 33.34.
                if (x + 1 == parcelas.size()) {
                    valorFinalParcela = valor.subtract(total);

                } else {
                    valorFinalParcela = valorParcela.multiply(percValorDistItens).round(2);
                }
                total = total.sum(valorFinalParcela);
                x++;

                // Counter and running sum restart for each installment, since cost-center shares
                // are split out of this installment's value only.
                y = 0;
                Decimal totalDistribuido = new Decimal(0);
                if (centroCustos != null && centroCustos.size() > 0) {
                    Iterator j = centroCustos.iterator();
                    while (j.hasNext()) {

                        Ea015 ea015 = ((Ea015) j.next());
                        // Cost-center value scaled to this installment; multiplying again by
                        // percValorDistItens scales it to valor. Example: cost centers of 200 and
                        // 100 on a total of 300, installment 100, valor 100: the first gets 200 ×
                        // 1/3 × 1/3 = 22.22, and the last gets 33.33 - 22.22 = 11.11.
                        Decimal valorCC = ea015.getEa015valor().multiply(percValorParcela);

                        Decimal valorFinalCC = new Decimal(0);

                        if (y + 1 == centroCustos.size()) {
                            valorFinalCC = valorFinalParcela.subtract(totalDistribuido);

                        } else {
                            valorFinalCC = valorCC.multiply(percValorDistItens).round(2);
                        }
                        // The running sum and counter advance before the cost center may be
                        // skipped below. A skipped cost center therefore still keeps its share out
                        // of the remainder given to the last one.
                        totalDistribuido = totalDistribuido.sum(valorFinalCC);
                        y++;
                        Ab20 cCusto = ea015.getAb20();

                        Dd01 orc = null;
                        // Modes 0 and 1 look up the cost center's budget for the installment due
                        // date. Cost centers with ab20sco 0 are left out of the check entirely.
                        if (tipoOrcamento < 2) {
                            //Não controla orçamento
                            if (cCusto.getAb20sco().equals(0)) {
                                continue;
                            }
                            orc = dd01Dao.findOrcamentoByCCustoORCCAndNatureza(parcela.getEa013dtvcton(), cCusto.getAb20id());
                            if (orc == null) {
                                throw new ValidacaoException("Não há orçamento cadastrado para o centro de custo "
                                        + cCusto.getAb20codigo() + " num período que contemple a data "
                                        + sdf.format(parcela.getEa013dtvcton()) + ".");
                            }
                        } else if (controlaOrcamentoPelasNaturezas) {
                            // Mode 2 with controlled natures uses a budget found by due date
                            // alone, without a cost center.
                            orc = dd01Dao.findOrcamentoByNatureza(parcela.getEa013dtvcton());
                            if (orc == null) {
                                throw new ValidacaoException("Não há orçamento cadastrado no período que contemple a data "
                                        + sdf.format(parcela.getEa013dtvcton()) + ".");
                            }
                        }

                        // Mode 0 compares each installment-and-cost-center share on its own
                        // against the available amount. Shares of the same cost center from
                        // different installments are not summed before the comparison.
                        if (tipoOrcamento == 0) {
                            Decimal verba = obterVerbasOrcamentariaByCCusto(orc.getDd01id(), null).getValorDecimal(0, "valorDisponivel");
                            if (verba.compareTo(valorFinalCC) < 0) {
                                throw new ValidacaoException("A verba disponível " + df.format(verba)
                                        + " para o Centro de Custo " + cCusto.getAb20codigo()
                                        + " no orçamento não cobre o valor proporcional da parcela de " + df.format(valorFinalCC) + ".");
                            }

                        } else {
                            // adiciona as naturezas ao orçamentoMap
                            if (!orcamentoMap.containsKey(orc)) {
                                // Budgets are map keys, so shares from several installments and
                                // cost centers that resolve to an equal budget merge into one
                                // natures map.
                                orcamentoMap.put(orc, new HashMap<Long, Decimal>());
                            }
                            Map<Long, Decimal> mapNaturezas = orcamentoMap.get(orc);

                            if (ea015.getEa0151s() != null && ea015.getEa0151s().size() > 0) {
                                // Ordena as naturezas do centro de custo.
                                Set<Ea0151> naturezasOrdenadas = new TreeSet<Ea0151>(new Comparator<Ea0151>() {

                                    // Natures are ordered by code, so the one with the highest
                                    // code receives the rounding remainder. Natures with equal
                                    // codes collapse into a single TreeSet entry.
                                    public int compare(Ea0151 o1, Ea0151 o2) {
                                        return (o1.getAb40().getAb40codigo()).compareTo(o2.getAb40().getAb40codigo());
                                    }
                                });
                                naturezasOrdenadas.addAll(ea015.getEa0151s());
                                int x1 = 0;
                                Decimal totalNat = new Decimal(0);
                                for (Ea0151 ea0151 : naturezasOrdenadas) {

                                    Decimal valorNat = ea0151.getEa0151valor().multiply(percValorParcela);
                                    Decimal valorNatFinal = new Decimal(0);

                                    // The last nature takes what remains of the cost-center share,
                                    // so the natures of one cost center add up to valorFinalCC.
                                    if (x1 + 1 == naturezasOrdenadas.size()) {
                                        valorNatFinal = valorFinalCC.subtract(totalNat);

                                    } else {
                                        valorNatFinal = valorNat.multiply(percValorDistItens).round(2);
                                    }
                                    // totalNat is summed before the value is merged with earlier
                                    // totals, so it tracks only this cost center's split. Summing
                                    // after the merge would make the last nature's remainder
                                    // wrong.
                                    totalNat = totalNat.sum(valorNatFinal);
                                    // Totals accumulate per nature id across all installments and
                                    // cost centers that share this budget.
                                    if (mapNaturezas.containsKey(ea0151.getAb40().getAb40id())) {
                                        valorNatFinal = valorNatFinal.sum(mapNaturezas.get(ea0151.getAb40().getAb40id()));
                                    }
                                    // Only natures with ab40sco 1 are stored, yet the others have
                                    // already taken their share of the remainder above.
                                    if (ea0151.getAb40().getAb40sco().equals(1)) {
                                        mapNaturezas.put(ea0151.getAb40().getAb40id(), valorNatFinal);
                                    }
                                    x1++;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second pass, for modes 1 and 2: each accumulated nature total of a budget is compared
        // with that nature's available amount.
        if (tipoOrcamento > 0) {
            if (orcamentoMap != null && orcamentoMap.size() > 0) {
                for (Dd01 dd01 : orcamentoMap.keySet()) {
                    Map<Long, Decimal> mapNaturezas = orcamentoMap.get(dd01);
                    if (mapNaturezas != null && mapNaturezas.size() > 0) {
                        for (Long idNatureza : mapNaturezas.keySet()) {
                            Decimal valorItem = mapNaturezas.get(idNatureza);
                            // The nature is reloaded by id for the lookups; the ab40sco test
                            // repeats the filter applied when the totals were stored.
                            Ab40 natureza = ab40Dao.get(idNatureza, false);

                            //Não controla orçamento
                            if (natureza.getAb40sco().intValue() == 0) {
                                continue;
                            }

                            // Mode 1 asks for the budget's cost center and nature, while mode 2
                            // asks for the nature alone. Each result holds a single row, so row 0
                            // is read.
                            Decimal verba = (tipoOrcamento == 1
                                    ? obterVerbasOrcamentariaByCCustoAndNatureza(dd01, natureza, null)
                                    : obterVerbasOrcamentariaByNatureza(dd01, natureza, null)).getValorDecimal(0, "valorDisponivel");

                            if (verba.compareTo(valorItem) < 0) {
                                if (tipoOrcamento == 1) {
                                    throw new ValidacaoException("A verba disponível " + df.format(verba)
                                            + " para a Natureza " + natureza.getAb40codigo()
                                            + " do Centro de Custo " + dd01.getAb20().getAb20codigo()
                                            + " no orçamento não cobre o valor de " + df.format(valorItem) + ".");
                                } else {
                                    throw new ValidacaoException("A verba disponível " + df.format(verba)
                                            + " para a Natureza " + natureza.getAb40codigo()
                                            + " no orçamento não cobre o valor de " + df.format(valorItem) + ".");
                                }
                            }
                        }
                    }
                }
            }
        }
        // Failures are reported only by exception, so a normal return is always true.
        return true;
    }

    /**
     * Verifica o orçamento para a lista de parcelas e centros de custo(e/ou naturezas) especificados.
     * 
     * @param valorTotal Valor total a ser distribuído entre as parcelas do documento.
     * @param valor Valor total a ser distribuído entre os centros de custo e naturezas.
     * @param parcelas Lista de parcelas orçadas.
     * @param centroCustos Lista de centros de custo orçados.
     * @return boolean Indicando se o orçamento foi verificado com sucesso.
     */
    public boolean verificarOrcamento(Decimal valorTotal, Decimal valor,
            Set<Ea013> parcelas, Set<Ea015> centroCustos) throws Exception, ValidacaoException {

        // Copies both sets into lists in a fixed order, because the list version gives each
        // rounding remainder to the last installment and the last cost center.
        List<Ea013> lParcelas = new ArrayList<Ea013>();
        List<Ea015> lCC = new ArrayList<Ea015>();
        if (parcelas != null && parcelas.size() > 0) {
            // Ordena as parcelas
            Set<Ea013> parcelasOrdenadas = new TreeSet<Ea013>(new Comparator<Ea013>() {

                // Installments are ordered by their number; of two installments with equal numbers
                // only the first added is kept.
                public int compare(Ea013 o1, Ea013 o2) {
                    return (o1.getEa013parcela()).compareTo(o2.getEa013parcela());
                }
            });
            // A null or empty set leaves its list empty, which the list version accepts.
            parcelasOrdenadas.addAll(parcelas);

            for (Ea013 ea013 : parcelasOrdenadas) {
                lParcelas.add(ea013);
            }
        }
        if (centroCustos != null && centroCustos.size() > 0) {
            // Ordena os centros de custo
            Set<Ea015> centroCustosOrdenados = new TreeSet<Ea015>(new Comparator<Ea015>() {

                public int compare(Ea015 o1, Ea015 o2) {
                    // Cost centers are ordered by code; cost centers with equal codes keep only
                    // the first added.
                    return (o1.getAb20().getAb20codigo()).compareTo(o2.getAb20().getAb20codigo());
                }
            });
            centroCustosOrdenados.addAll(centroCustos);

            for (Ea015 ea015 : centroCustosOrdenados) {
                lCC.add(ea015);
            }
        }
        return verificarOrcamento(valorTotal, valor, lParcelas, lCC);
    }

    /**
     * Obtem todos os valores monetários relacionados ao orçamento do centro de custo passado
     * por parâmetro.
     * 
     * @param idOrcamento Id do Orçamento
     * @param acrescimo Valor a ser acrescido ao campo retornado <code>valorDisponivel</code>.
     * @return multimap com as chaves <code>valorVerba, valorRealizado, valorEmpenhado e valorDisponivel</code>.
     */
    public MultiMap obterVerbasOrcamentariaByCCusto(Long idOrcamento, Decimal acrescimo) {

        // A null acrescimo adds nothing to the available amount.
        if (acrescimo == null) {
            acrescimo = new Decimal(0);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // The budget must exist and be approved (dd01aprov other than 0) before any figure is
        // computed. Otherwise a ValidacaoException names the cost center and period.
        Dd01 orcamento = dd01Dao.get(idOrcamento, false);
        if (orcamento == null) {
            throw new ValidacaoException("Não foi encontrado orçamento.");
        }
        if (orcamento.getDd01aprov().equals(0)) {
            throw new ValidacaoException("Orçamento para o centro de custo " + orcamento.getAb20().getAb20codigo()
                    + " no período de " + sdf.format(orcamento.getDd01dti())
                    + " a " + sdf.format(orcamento.getDd01dtf()) + " não está aprovado.");
        }

        MultiMap orcamentoMap = new MultiMap(
                "valorVerba, valorRealizado, valorEmpenhado, valorDisponivel");

        Ab20 ccusto = orcamento.getAb20();

        // - Orçamento
        Decimal valorVerba = orcamento.getDd01valor();

        // - Realizado
        Date inicio = orcamento.getDd01dti();
        Date fim = orcamento.getDd01dtf();
        // Realized sums are fetched for tipo 0 and tipo 1 over the budget period. The cost
        // center's ab20tipo decides which one is subtracted from the other.
        Decimal valorRealizadoPos = da111Dao.findSomaValorRealizadoByCCusto(
                ccusto.getAb20id(), 0, inicio, fim);
        Decimal valorRealizadoNeg = da111Dao.findSomaValorRealizadoByCCusto(
                ccusto.getAb20id(), 1, inicio, fim);
        Decimal valorRealizado = new Decimal(0);
        // With ab20tipo 0 the result is the tipo-1 sum minus the tipo-0 sum; any other value gives
        // the opposite.
        if (ccusto.getAb20tipo().intValue() == 0) {
            valorRealizado = valorRealizadoNeg.subtract(valorRealizadoPos);
        } else {
            valorRealizado = valorRealizadoPos.subtract(valorRealizadoNeg);
        }

        // - Empenhado
        Decimal valorEmpenhadoPos = da021Dao.findSomaValorEmpenhadoByCCusto(
                ccusto.getAb20id(), 1, inicio, fim);
        Decimal valorEmpenhadoNeg = da021Dao.findSomaValorEmpenhadoByCCusto(
                ccusto.getAb20id(), 0, inicio, fim);
        Decimal valorEmpenhado = new Decimal(0);
        if (ccusto.getAb20tipo().intValue() == 0) {
            valorEmpenhado = valorEmpenhadoPos.subtract(valorEmpenhadoNeg);
        } else {
            valorEmpenhado = valorEmpenhadoNeg.subtract(valorEmpenhadoPos);
        }

        // - Disponível
        Decimal valorDisponivel = valorVerba.subtract(valorRealizado).subtract(
                valorEmpenhado).sum(acrescimo);

        // One row in the column order declared above; callers read it as row 0.
        orcamentoMap.addRow(valorVerba, valorRealizado, valorEmpenhado,
                valorDisponivel);
        return orcamentoMap;
    }

    /**
     * Obtem todos os valores monetários relacionados ao orçamento do centro de custo
     * e natureza passado por parâmetro.
     * 
     * @param orcamento Orçamento
     * @param natureza Natureza
     * @param acrescimo Valor a ser acrescido ao campo retornado <code>valorDisponivel</code>.
     * @return multimap com as chaves <code>valorVerba, valorRealizado, valorEmpenhado e valorDisponivel</code>.
     */
    public MultiMap obterVerbasOrcamentariaByCCustoAndNatureza(Dd01 orcamento, Ab40 natureza, Decimal acrescimo) {

        // A null acrescimo adds nothing to the available amount.
        if (acrescimo == null) {
            acrescimo = new Decimal(0);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // The budget is passed in rather than loaded, so only a null check and the approval check
        // are made here.
        if (orcamento == null) {
            throw new ValidacaoException("Não foi encontrado orçamento.");
        }
        if (orcamento.getDd01aprov().equals(0)) {
            throw new ValidacaoException("Orçamento para o centro de custo " + orcamento.getAb20().getAb20codigo()
                    + " no período de " + sdf.format(orcamento.getDd01dti())
                    + " a " + sdf.format(orcamento.getDd01dtf()) + " não está aprovado.");
        }

        MultiMap orcamentoMap = new MultiMap(
                "valorVerba, valorRealizado, valorEmpenhado, valorDisponivel");

        // The nature's allotment comes from the Dd011 row keyed by budget id and nature id.
        // Without that row the check fails rather than treating the allotment as zero.
        Dd011 orcamentoNat = dd011Dao.findByUniqueKey(orcamento.getDd01id(), natureza.getAb40id());
        if (orcamentoNat == null) {
            throw new ValidacaoException("Não foi encontrada verba com Orçamento Aprovado para a Natureza " + natureza.getAb40codigo()
                    + " do Centro de Custo " + orcamento.getAb20().getAb20codigo()
                    + " no período de " + sdf.format(orcamento.getDd01dti())
                    + " a " + sdf.format(orcamento.getDd01dtf()) + ".");
        }

        Ab20 ccusto = orcamento.getAb20();

        // - Orçamento
        Decimal valorVerba = orcamentoNat.getDd011valor();

        // - Realizado
        Date inicio = orcamento.getDd01dti();
        Date fim = orcamento.getDd01dtf();
        // The sums are filtered by nature and by the budget's cost center. They are signed by the
        // nature's ab40tipo instead of the cost center's, with the same rules as the cost-center
        // version.
        Decimal valorRealizadoPos = da1111Dao.findSomaValorRealizadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), ccusto.getAb20id(), 0, inicio, fim);
        Decimal valorRealizadoNeg = da1111Dao.findSomaValorRealizadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), ccusto.getAb20id(), 1, inicio, fim);
        Decimal valorRealizado = new Decimal(0);
        // With ab40tipo 0 the result is the tipo-1 sum minus the tipo-0 sum; any other value gives
        // the opposite.
        if (natureza.getAb40tipo().intValue() == 0) {
            valorRealizado = valorRealizadoNeg.subtract(valorRealizadoPos);
        } else {
            valorRealizado = valorRealizadoPos.subtract(valorRealizadoNeg);
        }

        // - Empenhado
        Decimal valorEmpenhadoPos = da0211Dao.findSomaValorEmpenhadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), ccusto.getAb20id(), 1, inicio, fim);
        Decimal valorEmpenhadoNeg = da0211Dao.findSomaValorEmpenhadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), ccusto.getAb20id(), 0, inicio, fim);
        Decimal valorEmpenhado = new Decimal(0);
        // The committed sums are again queried in reverse (Pos with 1, Neg with 0), so ab40tipo 0
        // yields the tipo-1 sum minus the tipo-0 sum here too.
        if (natureza.getAb40tipo().intValue() == 0) {
            valorEmpenhado = valorEmpenhadoPos.subtract(valorEmpenhadoNeg);
        } else {
            valorEmpenhado = valorEmpenhadoNeg.subtract(valorEmpenhadoPos);
        }

        // - Disponível
        Decimal valorDisponivel = valorVerba.subtract(valorRealizado).subtract(
                valorEmpenhado).sum(acrescimo);

        orcamentoMap.addRow(valorVerba, valorRealizado, valorEmpenhado, valorDisponivel);
        return orcamentoMap;
    }

    /**
     * Obtem todos os valores monetários relacionados ao orçamento da natureza passada por parâmetro.
     *
     * @param orcamento Orçamento
     * @param natureza Natureza
     * @param acrescimo Valor a ser acrescido ao campo retornado <code>valorDisponivel</code>.
     * @return multimap com as chaves <code>valorVerba, valorRealizado, valorEmpenhado e valorDisponivel</code>.
     */
    public MultiMap obterVerbasOrcamentariaByNatureza(Dd01 orcamento, Ab40 natureza, Decimal acrescimo) {
        // A null acrescimo adds nothing to the available amount.
        if (acrescimo == null) {
            acrescimo = new Decimal(0);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        if (orcamento == null) {
            throw new ValidacaoException("Não foi encontrado orçamento.");
        }
        // The approval message names only the period, since this budget is checked without a cost
        // center.
        if (orcamento.getDd01aprov().equals(0)) {
            throw new ValidacaoException("Orçamento do período de " + sdf.format(orcamento.getDd01dti())
                    + " a " + sdf.format(orcamento.getDd01dtf()) + " não está aprovado.");
        }

        MultiMap orcamentoMap = new MultiMap(
                "valorVerba, valorRealizado, valorEmpenhado, valorDisponivel");

        // The allotment is still the Dd011 row for this budget and nature; a missing row stops the
        // check.
        Dd011 orcamentoNat = dd011Dao.findByUniqueKey(orcamento.getDd01id(), natureza.getAb40id());
        if (orcamentoNat == null) {
            throw new ValidacaoException("Não foi encontrada verba com Orçamento Aprovado para a Natureza " + natureza.getAb40codigo()
                    + " no período de " + sdf.format(orcamento.getDd01dti())
                    + " a " + sdf.format(orcamento.getDd01dtf()) + ".");

        }

        // - Orçamento
        Decimal valorVerba = orcamentoNat.getDd011valor();

        // - Realizado
        Date inicio = orcamento.getDd01dti();
        Date fim = orcamento.getDd01dtf();
        // Unlike the previous method, null is passed for the cost center instead of the budget's
        // cost center; otherwise the query arguments are the same.
        Decimal valorRealizadoPos = da1111Dao.findSomaValorRealizadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), null, 0, inicio, fim);
        Decimal valorRealizadoNeg = da1111Dao.findSomaValorRealizadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), null, 1, inicio, fim);
        Decimal valorRealizado = new Decimal(0);
        // Sign rules follow the nature's ab40tipo, exactly as in the cost-center-and-nature
        // version.
        if (natureza.getAb40tipo().intValue() == 0) {
            valorRealizado = valorRealizadoNeg.subtract(valorRealizadoPos);
        } else {
            valorRealizado = valorRealizadoPos.subtract(valorRealizadoNeg);
        }

        // - Empenhado
        Decimal valorEmpenhadoPos = da0211Dao.findSomaValorEmpenhadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), null, 1, inicio, fim);
        Decimal valorEmpenhadoNeg = da0211Dao.findSomaValorEmpenhadoByNaturezaAndCCustoAndTipoBetweenData(
                natureza.getAb40id(), null, 0, inicio, fim);
        Decimal valorEmpenhado = new Decimal(0);
        if (natureza.getAb40tipo().intValue() == 0) {
            valorEmpenhado = valorEmpenhadoPos.subtract(valorEmpenhadoNeg);
        } else {
            valorEmpenhado = valorEmpenhadoNeg.subtract(valorEmpenhadoPos);
        }

        // - Disponível
        Decimal valorDisponivel = valorVerba.subtract(valorRealizado).subtract(
                valorEmpenhado).sum(acrescimo);

        orcamentoMap.addRow(valorVerba, valorRealizado, valorEmpenhado, valorDisponivel);
        return orcamentoMap;
    }
}
