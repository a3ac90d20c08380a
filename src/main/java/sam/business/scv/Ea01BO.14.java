package sam.business.scv;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import sam.business.scf.SCFBO;
import sam.dao.cgs.Ab311DAO;
import sam.dao.cgs.Ab314DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab31;
import cadastro.Ab311;
import cadastro.Ab312;
import cadastro.Ab313;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea013;

public class Ea01BO extends ProcessoMultitec {

    private final Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
    private final Ab311DAO ab311Dao = RootDAO.factory.getAb311DAO();
    private final Ab314DAO ab314Dao = RootDAO.factory.getAb314DAO();

    @Custom(projeto = "Jampac")
    public MultiMap parcelamento(Long paymentTermsId,
                                 Integer modoParcelamento,
                                 boolean usarDataBasePrev, Date dataEmissao, Date dataEntradaSaida, Date dataBaseInformada,
                                 Decimal valorDocumento, Decimal valorBaseDesconto, Decimal percentualDesconto, Integer diasDesconto, Integer dataBaseDesconto,
                                 Integer diasVctoReal, Integer usaDescontoA, Decimal valorDescontoA, Integer usaDescontoB, Decimal valorDescontoB, Integer tipoAcrescimo,
                                 Decimal valorAcrescimo1, Decimal valorAcrescimo2, MultiMap itens, Integer diasAjuste, Integer nivelRecursao) throws Exception, ValidacaoException {

        if (paymentTermsId == null) {
            return null;
        }

        Ab31 condicao = this.ab31Dao.get(paymentTermsId, false);

        if (condicao == null) {
            return null;
        }

        if (nivelRecursao == null) {
            nivelRecursao = 1;
        }

        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
            if (valorDocumento.compareTo(condicao.getAb31parcmin()) < 0 && nivelRecursao.compareTo(0) > 0) {
                if (condicao.getAb31() != null) {
                    return parcelamento(condicao.getAb31().getAb31id(), modoParcelamento, usarDataBasePrev,
                            dataEmissao, dataEntradaSaida, dataBaseInformada,
                            valorDocumento, valorBaseDesconto, percentualDesconto, diasDesconto, dataBaseDesconto,
                            diasVctoReal, usaDescontoA, valorDescontoA, usaDescontoB, valorDescontoB,
                            tipoAcrescimo, valorAcrescimo1, valorAcrescimo2,
                            itens, diasAjuste, nivelRecursao);
                } else {
                    throw new ValidacaoException("Valor do documento é menor que a parcela mínima fixada na condição de pagamento.");
                }
            }
        }

        Integer dataBase = usarDataBasePrev ? condicao.getAb31databaseprev() : condicao.getAb31database();

        if (dataBase.equals(4)) {
            throw new ValidacaoException("Para gerar o parcelamento não é permitida a utilização\n"
                    + "como data base a opção 4-1º vct. p/ doc. secundário.");
        }

        MultiKeyMap datasValores = new MultiKeyMap("dataBase, valor");

        /* 0-Data emissão
         * 1-Data entrada/saída
         * 2-Data entrega itens
         * 3-Data base
         * 4-1º vct. p/ doc. secundário */
        if (dataBase.equals(0)) {
            if (dataEmissao == null) {
                throw new ValidacaoException("A data base para cálculo dos vencimentos\n"
                        + "não foi obtida a partir da data de emissão.");
            }
            datasValores.put(dataEmissao, "dataBase", dataEmissao);
            datasValores.put(dataEmissao, "valor", valorDocumento);
        } else if (dataBase.equals(1)) {
            if (dataEntradaSaida == null) {
                throw new ValidacaoException("A data base para cálculo dos vencimentos\n"
                        + "não foi obtida a partir da data de entrada/saída do documento.");
            }
            datasValores.put(dataEntradaSaida, "dataBase", dataEntradaSaida);
            datasValores.put(dataEntradaSaida, "valor", valorDocumento);
        } else if (dataBase.equals(2)) {
            if (itens != null && itens.size() > 0) {
                for (int i = 0; i < itens.size(); i++) {
                    Date dataEntrega = itens.getValorDate(i, "dataEntrega");
                    if (dataEntrega == null) {
                        throw new ValidacaoException("Há item sem data de entrega para cálculo dos vencimentos a partir da entrega dos itens.");
                    }
                    Decimal valorTotal = itens.getValorDecimal(i, "valorTotalGeral");

                    if (!datasValores.containsKey(dataEntrega)) {
                        datasValores.put(dataEntrega, "dataBase", dataEntrega);
                        datasValores.put(dataEntrega, "valor", valorTotal);
                    } else {
                        datasValores.put(dataEntrega, "valor", datasValores.getValorDecimal(dataEntrega, "valor").sum(valorTotal));
                    }
                }
            }
        } else if (dataBase.equals(3)) {
            if (dataBaseInformada == null) {
                throw new ValidacaoException("A data base para cálculo dos vencimentos\n"
                        + "não foi obtida a partir da data base informada pelo usuário.");
            }
            datasValores.put(dataBaseInformada, "dataBase", dataBaseInformada);
            datasValores.put(dataBaseInformada, "valor", valorDocumento);
        } else {
            throw new ValidacaoException("Opção indefinida de escolha de data base para cálculo dos vencimento.");
        }

        Long ab80Id = condicao.getAb80() != null ? condicao.getAb80().getAb80id() : null;

        MultiMap parcelas = new MultiMap("numero, dtVctoNominal, dtVctoReal, vlrParcela, multa, juros, encargos, desconto, dtLimiteConcDesc, nomeVctoNominal, criacaoDocFin, percentual, ab80id");

        Calendar dataCalendario;

        Date dataBaseItem;

        int diaSemana, diasBase;

        Ab311 parcelaBase = null;

        int indiceData = 0;

        int indiceParcela = 0;

        // Se há alguma data base obtida com seu valor.
        if (datasValores != null && datasValores.size() > 0) {

            TreeSet set = new TreeSet(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Date data1 = (Date) o1;
                    Date data2 = (Date) o2;
                    return data1.compareTo(data2);
                }
            });

            set.addAll(datasValores.keySet());

            // Obtendo os ajustes de datas
            Iterator it = set.iterator();
            while (it.hasNext()) {

                dataBaseItem = (Date) it.next();

                dataCalendario = new GregorianCalendar();
                dataCalendario.setTime(dataBaseItem);
                // Inicialmente aplica o ajuste de data.
                dataCalendario.add(Calendar.DAY_OF_YEAR, diasAjuste != null ? diasAjuste.intValue() : 0);
                MetodosDiversos.zerarTempoCalendar(dataCalendario);

                /* Método que antecede ao loop para verificação se há ajustes de data, conforme a data obtida.
                 * Aplicação:
                 * 0 - antes da data comercial
                 * 1 - depois da data comercial não fixa */
                primeiroAjusteDataBaseVencimento(condicao, dataCalendario, 0);

                diaSemana = dataCalendario.get(Calendar.DAY_OF_WEEK);
                diasBase = 0;

                switch (diaSemana) {
                    case 1:
                        diasBase = condicao.getAb31diasdatabase1();
                        break;
                    case 2:
                        diasBase = condicao.getAb31diasdatabase2();
                        break;
                    case 3:
                        diasBase = condicao.getAb31diasdatabase3();
                        break;
                    case 4:
                        diasBase = condicao.getAb31diasdatabase4();
                        break;
                    case 5:
                        diasBase = condicao.getAb31diasdatabase5();
                        break;
                    case 6:
                        diasBase = condicao.getAb31diasdatabase6();
                        break;
                    case 7:
                        diasBase = condicao.getAb31diasdatabase7();
                        break;
                }

                dataCalendario.add(Calendar.DAY_OF_YEAR, diasBase);
                Decimal valor = datasValores.getValorDecimal(dataBaseItem, "valor");

                // Se o valor da data base é zero ou negativo, ignora a data.
                if (valor.compareTo(new Decimal(0)) <= 0) {
                    continue;
                }

                if (indiceData == 0 && usaDescontoA.equals(1)) {
                    valor = valor.subtract(valorDescontoA);
                }
                if (indiceData == 0 && usaDescontoB.equals(1)) {
                    valor = valor.subtract(valorDescontoB);
                }
                if (indiceData == 0 && !tipoAcrescimo.equals(0)) {
                    Decimal valorAcrescimo = new Decimal(0);
                    if (tipoAcrescimo.equals(1)) {
                        valorAcrescimo = valorAcrescimo1;
                    } else if (tipoAcrescimo.equals(2)) {
                        valorAcrescimo = valorAcrescimo2;
                    } else if (tipoAcrescimo.equals(3)) {
                        valorAcrescimo = valorAcrescimo1.sum(valorAcrescimo2);
                    }
                    valor = valor.subtract(valorAcrescimo);
                }
                Decimal saldoParcelas = valor;

                Integer ref = 0;

                // Verifica se há Faixas a se obter a partir das datas iniciais e finais de vencimento, comparando com a data calendário
                if (condicao.getAb313s() != null && condicao.getAb313s().size() > 0) {
                    TreeSet set1 = new TreeSet(new Comparator<Ab313>() {
                        @Override
                        public int compare(Ab313 o1, Ab313 o2) {
                            return o1.getAb313ref().compareTo(o2.getAb313ref());
                        }
                    });

                    set1.addAll(condicao.getAb313s());

                    Iterator it2 = set1.iterator();
                    while (it2.hasNext()) {
                        Ab313 faixa = (Ab313) it2.next();

                        Date ab313dtinicial = faixa.getAb313dtinicial();
                        Calendar inicioFaixa = new GregorianCalendar();
                        inicioFaixa.setTime(ab313dtinicial);
                        MetodosDiversos.zerarTempoCalendar(inicioFaixa);

                        Date ab313dtfinal = faixa.getAb313dtfinal();
                        Calendar fimFaixa = new GregorianCalendar();
                        fimFaixa.setTime(ab313dtfinal);
                        MetodosDiversos.zerarTempoCalendar(fimFaixa);

                        // Se a data comercial está entre a data inicial e final, define a referência.
                        if (dataCalendario.compareTo(inicioFaixa) >= 0 && dataCalendario.compareTo(fimFaixa) <= 0) {
                            ref = faixa.getAb313ref();
                            break;
                        }
                    }

                    if (ref.equals(0)) {
                        throw new ValidacaoException("Não foi encontrado enquadramento válido para a data base obtida.");
                    }
                }

                List parcelasCfg = this.ab311Dao.findByCondPagtoAndRef(condicao.getAb31id(), ref);

                // Se a condição de pagamento tiver definido parâmetros para cálculo de vencimento de parcelas.
                if (parcelasCfg != null && parcelasCfg.size() > 0) {
                    // Variável verificadora: sendo maior que -1 o valor, as parcelas
                    // foram reiniciadas e o processo da definição das parcelas termina.
                    int indiceCorte = -1;

                    int indiceCfg = 0;
                    Iterator it3 = parcelasCfg.iterator();
                    while (it3.hasNext()) {
                        Ab311 cfgParcela = (Ab311) it3.next();
                        Decimal valorParcela = new Decimal(0);

                        if (indiceCfg + 1 == parcelasCfg.size()) {
                            valorParcela = saldoParcelas;
                        } else {
                            valorParcela = valor.multiply(cfgParcela.getAb311percentual()).divide(new Decimal(100), Scale.ROUND_2);
                            saldoParcelas = saldoParcelas.subtract(valorParcela);
                        }

                        if (indiceData == 0) {
                            if (indiceParcela == 0) {
                                parcelaBase = cfgParcela;
                                if (usaDescontoA.equals(1)) {
                                    valorParcela = valorParcela.sum(valorDescontoA);
                                }
                                if (usaDescontoB.equals(1)) {
                                    valorParcela = valorParcela.sum(valorDescontoB);
                                }
                                if (tipoAcrescimo.equals(1)) {
                                    valorParcela = valorParcela.sum(valorAcrescimo1);
                                }
                            }
                        }

                        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
                            if (valorParcela.compareTo(condicao.getAb31parcmin()) < 0) {
                                if (nivelRecursao.compareTo(0) > 0) {
                                    if (condicao.getAb31() != null) {
                                        return parcelamento(condicao.getAb31().getAb31id(), modoParcelamento, usarDataBasePrev,
                                                dataEmissao, dataEntradaSaida, dataBaseInformada,
                                                valorDocumento, valorBaseDesconto, percentualDesconto, diasDesconto, dataBaseDesconto,
                                                diasVctoReal, usaDescontoA, valorDescontoA, usaDescontoB, valorDescontoB,
                                                tipoAcrescimo, valorAcrescimo1, valorAcrescimo2,
                                                itens, diasAjuste, nivelRecursao);
                                    } else {
                                        if (condicao.getAb31parcminopcao().equals(1)) {
                                            throw new ValidacaoException("Uma parcela do documento não atingiu o valor mínimo.");
                                        }
                                    }
                                }
                                indiceCorte = 0;
                                while (indiceCorte < indiceParcela) {
                                    parcelas.removeRow(indiceCorte);
                                    indiceCorte++;
                                }
                                valorParcela = valorDocumento;
                                cfgParcela = parcelaBase;
                                indiceParcela = 0;
                            }
                        }

                        parcelas.addRow();
                        parcelas.setValueAt(valorParcela, indiceParcela, "vlrParcela");

                        parcelas.setValueAt(indiceParcela + 1, indiceParcela, "numero");

                        // Data do vencimento nominal.
                        Calendar vencimento = new GregorianCalendar();

                        // Ajusta a data de vencimento.
                        vencimento.setTime(dataCalendario.getTime());

                        Date ab311vencfixo = cfgParcela.getAb311vencfixo();
                        // Se não houver data fixa para a consideração do vencimento.
                        if (ab311vencfixo == null) {
                            // Ajusta a passagem do prazo de vencimento.
                            vencimento.add(Calendar.DAY_OF_YEAR, cfgParcela.getAb311dias());
                        } else {
                            // Ajusta a data de vencimento usando a data fixa para o vencimento da parcela.
                            vencimento.setTime(ab311vencfixo);
                        }
                        // Verifica se há dia fixo de vencimento
                        if (cfgParcela.getAb311diavcto().compareTo(0) > 0) {
                            // Obtem a quantidade máxima de dias, conforme o mês data calendário
                            int ultimoDia = vencimento.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // Se a data de vencimento obtida é maior que o último dia do mês.
                            if (cfgParcela.getAb311diavcto().compareTo(ultimoDia) > 0) {
                                // Então significa que este mês não tem esse dia. Exemplo: 30 para fevereiro.
                                // Então redefine a data para o último dia do mês.
                                vencimento.set(Calendar.DAY_OF_MONTH, ultimoDia);
                            } else {
                                vencimento.set(Calendar.DAY_OF_MONTH, cfgParcela.getAb311diavcto());
                            }
                        }

                        // Antes de definir o vencimento nominal, verifica se há ajuste.
                        primeiroAjusteDataBaseVencimento(condicao, vencimento, 1);

                        // Obtém registro de vencimento fixo conforme a condicao e data calculada.
                        Date dataVctoFixo = ab314Dao.findVctoFixoByCondPgtoAndData(paymentTermsId, vencimento.getTime());

                        // Se existe data fixa
                        if (dataVctoFixo != null) {
                            vencimento.setTime(dataVctoFixo);
                        }

                        int diaSemanaVcto = vencimento.get(Calendar.DAY_OF_WEEK);
                        int diasNominal = 0;

                        switch (diaSemanaVcto) {
                            case 1:
                                diasNominal = condicao.getAb31diasvctonom1();
                                break;
                            case 2:
                                diasNominal = condicao.getAb31diasvctonom2();
                                break;
                            case 3:
                                diasNominal = condicao.getAb31diasvctonom3();
                                break;
                            case 4:
                                diasNominal = condicao.getAb31diasvctonom4();
                                break;
                            case 5:
                                diasNominal = condicao.getAb31diasvctonom5();
                                break;
                            case 6:
                                diasNominal = condicao.getAb31diasvctonom6();
                                break;
                            case 7:
                                diasNominal = condicao.getAb31diasvctonom7();
                                break;
                        }

                        vencimento.add(Calendar.DAY_OF_YEAR, diasNominal);
                        parcelas.setValueAt(vencimento.getTime(), indiceParcela, "dtVctoNominal");

                        // Data de vencimnto real
                        Calendar vencReal = new GregorianCalendar();
                        vencReal.setTime(vencimento.getTime());

                        vencReal.add(Calendar.DAY_OF_YEAR, diasVctoReal);

                        int diaSemanaReal = vencReal.get(Calendar.DAY_OF_WEEK);
                        int diasReal = 0;

                        switch (diaSemanaReal) {
                            case 1:
                                diasReal = condicao.getAb31diasvctoreal1();
                                break;
                            case 2:
                                diasReal = condicao.getAb31diasvctoreal2();
                                break;
                            case 3:
                                diasReal = condicao.getAb31diasvctoreal3();
                                break;
                            case 4:
                                diasReal = condicao.getAb31diasvctoreal4();
                                break;
                            case 5:
                                diasReal = condicao.getAb31diasvctoreal5();
                                break;
                            case 6:
                                diasReal = condicao.getAb31diasvctoreal6();
                                break;
                            case 7:
                                diasReal = condicao.getAb31diasvctoreal7();
                                break;
                        }

                        vencReal.add(Calendar.DAY_OF_YEAR, diasReal);
                        parcelas.setValueAt(vencReal.getTime(), indiceParcela, "dtVctoReal");

                        // Multa
                        Decimal multa = new Decimal(0);
                        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
                            multa = valorParcela.multiply(condicao.getAb31txmulta()).divide(new Decimal(100), Scale.ROUND_2);
                        }
                        parcelas.setValueAt(multa, indiceParcela, "multa");

                        // Juros
                        Decimal juros = new Decimal(0);
                        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
                            juros = valorParcela.multiply(condicao.getAb31txjuros()).divide(new Decimal(100), Scale.ROUND_2);
                        }
                        parcelas.setValueAt(juros, indiceParcela, "juros");

                        parcelas.setValueAt(new Decimal(0), indiceParcela, "encargos");

                        Decimal desconto = new Decimal(0);
                        // Data limite de concessão do Desconto
                        Calendar limiteDesconto = null;

                        if (condicao.getAb31desctxcond().compareTo(0.0) > 0) {
                            percentualDesconto = condicao.getAb31desctxcond();
                            dataBaseDesconto = condicao.getAb31descdtbase();
                            diasDesconto = condicao.getAb31descdias();
                        }

                        if (percentualDesconto.compareTo(0.0) > 0) {
                            desconto = valorParcela.multiply(percentualDesconto).divide(new Decimal(100), Scale.ROUND_2);
                        }
                        if (percentualDesconto.compareTo(0.0) > 0) {
                            limiteDesconto = new GregorianCalendar();
                            if (dataBaseDesconto.equals(0)) {
                                limiteDesconto.setTime(vencimento.getTime());
                            } else {
                                limiteDesconto.setTime(dataEmissao);
                            }
                            limiteDesconto.add(Calendar.DAY_OF_YEAR, diasDesconto);
                        }
                        parcelas.setValueAt(desconto, indiceParcela, "desconto");
                        // Data limite para concessão do Desconto
                        parcelas.setValueAt((limiteDesconto != null ? limiteDesconto.getTime() : null), indiceParcela, "dtLimiteConcDesc");

                        String ab311vctoimpr = cfgParcela.getAb311vctoimpr();
                        if (ab311vctoimpr == null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            ab311vctoimpr = sdf.format(vencimento.getTime());
                        }

                        parcelas.setValueAt(ab311vctoimpr, indiceParcela, "nomeVctoNominal");
                        parcelas.setValueAt(cfgParcela.getAb311docfinanc(), indiceParcela, "criacaoDocFin");
                        parcelas.setValueAt(cfgParcela.getAb311percentual(), indiceParcela, "percentual");
                        parcelas.setValueAt(ab80Id, indiceParcela, "ab80id");
                        if (indiceCorte > -1) {
                            break;
                        }

                        indiceParcela++;
                        indiceCfg++;
                    }

                    // Se indiceCorte é maior que -1 é porque uma parcela não atingiu o
                    // mínimo e as parcelas foram reiniciadas.
                    if (indiceCorte > -1) {
                        break;
                    }
                }
                indiceData++;
            }

            if (parcelas != null && parcelas.size() > 0) {
                Date dataVcto;
                for (int i = 0; i < parcelas.size(); i++) {
                    dataVcto = parcelas.getValorDate(i, "dtVctoNominal");
                    for (int j = 0; j < parcelas.size(); j++) {
                        if (i == j) {
                            continue;
                        }
                        if (dataVcto.compareTo(parcelas.getValorDate(j, "dtVctoNominal")) == 0) {
                            // Atualiza os campos "vlrParcela, multa, juros, encargos, desconto, percentual" do mesmo registro
                            // somando os valores do outro registro com o mesmo vencimento.
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "vlrParcela").sum(parcelas.getValorDecimal(j, "vlrParcela")), i, "vlrParcela");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "multa").sum(parcelas.getValorDecimal(j, "multa")), i, "multa");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "juros").sum(parcelas.getValorDecimal(j, "juros")), i, "juros");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "encargos").sum(parcelas.getValorDecimal(j, "encargos")), i, "encargos");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "desconto").sum(parcelas.getValorDecimal(j, "desconto")), i, "desconto");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "percentual").sum(parcelas.getValorDecimal(j, "percentual")), i, "percentual");
                            // Remove a linha
                            parcelas.removeRow(j);
                        }
                    }
                    parcelas.setValueAt(i + 1, i, "numero");
                }
            }

            // Se o valor a calcular os percentuais for diferente do valor base de desconto.
            if (valorDocumento.compareTo(valorBaseDesconto) != 0) {
                // E o percentual é maior que zero para implementar algum desconto.
                if (percentualDesconto.compareTo(0.0) > 0) {
                    Decimal saldoPercentual = valorBaseDesconto;
                    if (parcelas != null && parcelas.size() > 0) {
                        for (int c = 0; c < parcelas.size(); c++) {
                            Decimal percentual = parcelas.getValorDecimal(c, "percentual");

                            Decimal valorParcela = new Decimal(0);

                            if (c + 1 == parcelas.size()) {
                                valorParcela = saldoPercentual;
                            } else {
                                valorParcela = valorBaseDesconto.multiply(percentual).divide(new Decimal(100), Scale.ROUND_2);
                                saldoPercentual = saldoPercentual.subtract(valorParcela);
                            }
                            parcelas.setValueAt(valorParcela.multiply(percentualDesconto).divide(new Decimal(100), Scale.ROUND_2), c, "desconto");

                        }
                        return parcelas;
                    }
                }
            }
        }

        return parcelas;
    }

    // Método que antecede ao loop para verificação se há ajustes de data, conforme a data obtida.
    // Aplicação:
    // 0 - antes da data comercial
    // 1 - depois da data comercial não fixa
    private void primeiroAjusteDataBaseVencimento(Ab31 condicao, Calendar calendar, int aplicacao) {
        if (condicao.getAb312s() != null && condicao.getAb312s().size() > 0) {

            TreeSet set = new TreeSet(new Comparator<Ab312>() {
                @Override
                public int compare(Ab312 o1, Ab312 o2) {
                    return o1.getAb312lin().compareTo(o2.getAb312lin());
                }
            });
            set.addAll(condicao.getAb312s());

            Iterator x = set.iterator();
            while (x.hasNext()) {
                Ab312 ajuste = (Ab312) x.next();

                if (!ajuste.getAb312aplic().equals(aplicacao)) {
                    continue;
                }

                int diaInicial = ajuste.getAb312diai();
                int diaFinal = ajuste.getAb312diaf();
                int diaVcto = ajuste.getAb312dia();
                int mesSeguinte = ajuste.getAb312mes();

                // Dia máximo
                int ultimoDia = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                // Ajustar período do MÊS
                Calendar inicioCal = new GregorianCalendar();
                inicioCal.setTime(calendar.getTime());
                inicioCal.set(Calendar.DAY_OF_MONTH, diaInicial);

                Calendar fimCal = new GregorianCalendar();
                fimCal.setTime(calendar.getTime());

                // Se o dia final é maior ou igual ao dia inicial.
                if (diaFinal >= diaInicial) {
                    // Se o dia final for menor que o dia máximo, assumir dia final, do contrário máximo.
                    fimCal.set(Calendar.DAY_OF_MONTH, diaFinal <= ultimoDia ? diaFinal : ultimoDia);
                } else {
                    fimCal.set(Calendar.DAY_OF_MONTH, diaFinal);
                    // Se o dia final for menor que o inicial, o período termina no mês seguinte.
                    fimCal.add(Calendar.MONTH, 1);
                }

                // Se a data do vencimento de enquadra num período.
                if (calendar.compareTo(inicioCal) >= 0 && calendar.compareTo(fimCal) <= 0) {
                    calendar.set(Calendar.DAY_OF_MONTH, diaVcto <= ultimoDia ? diaVcto : ultimoDia);
                    // Se for marcado o flag do Mês seguinte, então incrementa mais um mês.
                    if (mesSeguinte == 1) {
                        calendar.add(Calendar.MONTH, 1);
                    }
                    break;
                }
            }
        }
    }

    public void definirNomeParcela(Ea01 documento) {
        SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();

        // Laço de verificação para adicionar o nome da parcela
        TreeSet set = new TreeSet(new Comparator<Ea013>() {
            @Override
            public int compare(Ea013 o1, Ea013 o2) {
                return o1.getEa013parcela().compareTo(o2.getEa013parcela());
            }
        });
        set.addAll(documento.getEa013s());

        if (set != null && set.size() > 0) {
            MultiKeyMap contagem = new MultiKeyMap("size, num");
            Iterator<Ea013> i = set.iterator();
            while (i.hasNext()) {
                Ea013 parcela = (Ea013) i.next();

                Ab15 tipoDocumento = parcela.getAb15();

                if (tipoDocumento == null) {
                    if (documento.getAb18() == null) {
                        throw new ValidacaoException("Necessário ter o PCD definido no documento para se obter o Nome da Parcela.");
                    }
                    // Define o tipo de Documento para Financeiro
                    tipoDocumento = documento.getAb18().getAb15ByAb18tiposcf();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01viapgto();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01tipo();
                }

                if (tipoDocumento == null) {
                    throw new ValidacaoException("Necessário ter tipo de documento para financeiro no Parcelamento ou no Parâmetro de Cálculo ou na Via de Pagto do Documento.");
                }

                // Conta a quantidade de parcelas por tipo de documento.
                if (!contagem.containsKey(tipoDocumento)) {
                    contagem.put(tipoDocumento, "size", 1);
                    contagem.put(tipoDocumento, "num", 0);
                } else {
                    int tamanho = contagem.getValorInteger(tipoDocumento, "size");
                    tamanho++;
                    contagem.put(tipoDocumento, "size", tamanho);
                }
            }

            i = set.iterator();
            while (i.hasNext()) {
                Ea013 parcela = (Ea013) i.next();

                Ab15 tipoDocumento = parcela.getAb15();

                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb18().getAb15ByAb18tiposcf();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01viapgto();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01tipo();
                }

                int tamanho = contagem.getValorInteger(tipoDocumento, "size");
                int numero = contagem.getValorInteger(tipoDocumento, "num");
                numero++;

                parcela.setEa013nomeparc(scfbo.obterNomeParcela(tamanho, numero, tipoDocumento.getAb15nomeparc()));

                contagem.put(tipoDocumento, "num", numero);
            }
        }
    }

}
