package sam.business.scv;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import sam.business.srf.SRFBO;
import sam.dao.cas.Aa701DAO;
import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab331DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab506DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa701;
import cadastro.Ab041;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab505;
import cadastro.Ab506;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga1021;
import sam.vo.srf.DocVar;
import sam.vo.srf.DocVarFrete;
import sam.vo.srf.DocVarManip;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

public class Ea01BO extends ProcessoMultitec {

    private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
    private final Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
    private final Ab041DAO ab041dao = RootDAO.factory.getAb041DAO();
    private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private final Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
    private final Ab501DAO ab501Dao = RootDAO.factory.getAb501DAO();
    private final Aa701DAO aa701Dao = RootDAO.factory.getAa701DAO();
    private final Ab502DAO ab502Dao = RootDAO.factory.getAb502DAO();
    private final Ab505DAO ab505Dao = RootDAO.factory.getAb505DAO();
    private final Ab506DAO ab506Dao = RootDAO.factory.getAb506DAO();
    private final Ab331DAO ab331Dao = RootDAO.factory.getAb331DAO();

    public Decimal obterTaxaDescontoCondicional(Ab80 entidade, Date data) {
        Decimal taxaEntidade = new Decimal(0);

        if (entidade == null) {
            return taxaEntidade;
        }

        // Desconto condicional da entidade
        if (entidade.getAb80cdesctxcond().compareTo(0.0) > 0) {
            taxaEntidade = entidade.getAb80cdesctxcond();

        } else {
            // Desconto condicional varia conforme o dia da data informada
            if (data != null && entidade.getAb33() != null) {
                Calendar cal = new GregorianCalendar();
                cal.setTime(data);
                int dia = cal.get(Calendar.DAY_OF_MONTH);

                taxaEntidade = ab331Dao.findTaxaByDia(entidade.getAb33().getValorId(), dia);
            }
        }

        return taxaEntidade;
    }

    @Custom(projeto = "Cliente Alfa")
    public DocVarFrete calcularFrete(Ea01 doc, Integer tipoFrete, Decimal frete, Decimal baseICMS) throws Exception, ValidacaoException {

        try {
            DocVarFrete docVarFrete = new DocVarFrete(tipoFrete, frete, baseICMS);

            if (doc == null) {
                return docVarFrete;
            }

            Ea012 ea012 = doc.getDadosAdicionaisEa012();

            if (ea012 == null) {
                return docVarFrete;
            }

            Ab041 formula = null;

            if (tipoFrete.equals(0))  {

                if (ea012.getAb80ByEa012despacho() == null) {
                    return docVarFrete;
                }

                formula = ea012.getAb80ByEa012despacho().getAb041ByAb80tfcf();

            } else {

                if (ea012.getAb80ByEa012redespacho() == null) {
                    return docVarFrete;
                }

                formula = ea012.getAb80ByEa012redespacho().getAb041ByAb80tfcf();
            }

            if (formula == null) {
                return docVarFrete;
            }

            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

            factory.getFormulaBO().executaFormula(7, ab041dao.findNomeById(formula.getAb041id()), empresa, doc, ea012, docVarFrete);

            return docVarFrete;

        } catch (ValidacaoException ve) {
            throw new ValidacaoException("Validação contida na fórmula.\n" + ve.getMessage());

        } catch (Exception e) {
            throw new MultitecException("Erro ao executar fórmula de cálculo de frete.", e);
        }
    }

    public void calcularOcorrenciaDocumento(Ea01 doc, Ga1021 ga1021Atendimento) throws Exception, ValidacaoException {

        try {

            if (ga1021Atendimento == null) {
                return;
            }

            if (doc == null) {
                return;
            }

            Ab18 ab18 = doc.getAb18();

            Ab041 formula = ab18.getAb041ByAb18fcode();

            if (formula == null) {
                return;
            }

            Ea012 ea012 = doc.getDadosAdicionaisEa012();

            if (ea012 == null) {
                return;
            }

            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

            Ga01 ga01 = ga1021Atendimento.getGa01();

            factory.getFormulaBO().executaFormula(9, ab041dao.findNomeById(formula.getAb041id()), empresa, doc, ea012, ga01, ga1021Atendimento);

        } catch (ValidacaoException ve) {
            throw new ValidacaoException("Validação contida na fórmula.\n" + ve.getMessage());

        } catch (Exception e) {
            throw new MultitecException("Erro ao executar fórmula de cálculo de ocorrência de documento para expedição.", e);
        }
    }

    public void efetuarRateio(Ea01 doc, Decimal rateio, int campoBase, int campoRateio, boolean usaSaldoTotal, boolean atualizaTotal) throws Exception {

        if (doc == null) {
            return;
        }

        Decimal acumulado = new Decimal(0);
        Decimal campoOriginal = doc.getValor(campoBase);

        if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {
            int count = 0;

            for (Ea011 ea011 : doc.getEa011s()) {

                Decimal valorRateio = new Decimal(0);

                if (count + 1 == doc.getEa011s().size()) {
                    valorRateio = rateio.subtract(acumulado);

                } else {

                    Decimal campoOriginalItem = ea011.getValor(campoBase);

                    valorRateio = rateio.multiply(campoOriginalItem.compareTo(0.0) > 0 ? (campoOriginalItem.divide(campoOriginal, Scale.ROUND_34)) : new Decimal(0)).round(2);
                }

                Decimal acumulado2 = acumulado.sum(valorRateio);

                // Corrige para não ultrapassar o rateio original
                if (acumulado2.compareTo(rateio) > 0) {
                    valorRateio = valorRateio.subtract(acumulado2.subtract(rateio));
                }

                if (usaSaldoTotal == false) {
                    ea011.setValor(campoRateio, valorRateio);

                } else {
                    ea011.setValor(campoRateio, ea011.getValor(campoRateio).sum(valorRateio));
                }

                acumulado = acumulado.sum(valorRateio);

                ++count;
            }
        }

        if (atualizaTotal) {
            Decimal acumuladoTotal = new Decimal(0);

            if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {

                for (Ea011 ea011 : doc.getEa011s()) {
                    acumuladoTotal = acumuladoTotal.sum(ea011.getValor(Integer.valueOf(campoRateio)));
                }

                doc.setValor(Integer.valueOf(campoRateio), acumuladoTotal);
            }
        }
    }

    public void efetuarRateio(Ea01 doc, Decimal rateio, int campoBase, int campoRateio) throws Exception {
        this.efetuarRateio(doc, rateio, campoBase, campoRateio, false, false);
    }

    public void calcularTodosItensByDocumento(Ea01 doc, String strParamCalculo) throws Exception {
        if (doc == null) {
            return;
        }
        
        Ea012 ea012 = doc.getDadosAdicionaisEa012();

        // Calcula os itens
        if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {

            for (Ea011 ea011 : doc.getEa011s()) {

                this.calcularItens(ea011, doc, ea012, strParamCalculo);

                for (int ind = 0; ind < 130; ind++) {
                    Decimal valor = ea011.getValor(ind);
                    // Numero menor ou igual a -1, então usa 0.
                    if (valor.compareTo(-1.0) <= 0) {
                        valor = new Decimal(0);
                    }
                    ea011.setValor(ind, valor);
                }
            }
        }
    }

    public Decimal obterCompraDoItem(Long ab50id, Integer campoQtde) throws Exception, ValidacaoException {

        Decimal saldoAtendimento = new Decimal(0);

        List<Long> idItens = ea011Dao.findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(ab50id);

        if (idItens != null && idItens.size() > 0) {

            for (Long idItem : idItens) {

                saldoAtendimento = saldoAtendimento.sum(this.obterSaldoDoItem(idItem, campoQtde));
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterCompraDoItem(Long ab50id, Integer campoQtde, boolean baseadoEmDataEmissao, Date dataInicial, Date dataFinal) throws Exception, ValidacaoException {

        SRFBO srfBO = factory.getSRFBO();

        Decimal saldoAtendimento = new Decimal(0);

        ParametrosWhere where = null;

        if (baseadoEmDataEmissao) {
            where = srfBO.getWhereDataEmissaoDocumento(dataInicial, dataFinal);

        } else {
            where = srfBO.getWhereDataEntregaItem(dataInicial, dataFinal);
        }

        List<Long> idItens = ea011Dao.findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoBetweenData(ab50id, where);

        if (idItens != null && idItens.size() > 0) {

            for (Long idItem : idItens) {
                saldoAtendimento = saldoAtendimento.sum(this.obterSaldoDoItem(idItem, campoQtde));
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterCompraDoItem(Long ab50id, Integer campoQtde, Date dataEntregaItemInicial) throws Exception, ValidacaoException {

        Decimal saldoAtendimento = new Decimal(0);

        List<Long> idItens = ea011Dao.findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoANDDataEntregaMaior(ab50id, dataEntregaItemInicial);

        if (idItens != null && idItens.size() > 0) {

            for (Long idItem : idItens) {
                saldoAtendimento = saldoAtendimento.sum(this.obterSaldoDoItem(idItem, campoQtde));
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Long id, Integer campo) throws Exception, ValidacaoException {
        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findCampoValorById(id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItem(id, campo.intValue());
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (saldoAtendimento.compareTo(0.0) < 0) {
            saldoAtendimento = new Decimal(0);
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Long id, Integer campo, boolean aceitaNegativo) throws Exception, ValidacaoException {
        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findCampoValorById(id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItem(id, campo.intValue());
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (aceitaNegativo == false) {
            if (saldoAtendimento.compareTo(0.0) < 0) {
                saldoAtendimento = new Decimal(0);
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Long id, Integer campo, Long idIgnorado) throws Exception, ValidacaoException {
        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findCampoValorById(id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItemForaItemDoc(id, campo.intValue(), idIgnorado);
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (saldoAtendimento.compareTo(0.0) < 0) {
            saldoAtendimento = new Decimal(0);
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Integer tipo, Integer oper, Long id, Integer campo) throws Exception, ValidacaoException {

        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findSomaValorByOperAndTipoOperAndItem(tipo, oper, id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItem(tipo, oper, id, campo.intValue());
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (saldoAtendimento.compareTo(0.0) < 0) {
            saldoAtendimento = new Decimal(0);
        }

        return saldoAtendimento;
    }

    public Decimal obterSdoDoItemDevolvido(Long id, Integer campo) throws Exception, ValidacaoException {
        Decimal saldoDevolucao = new Decimal(0);

        Decimal qtdeItemAtend = ea011Dao.findCampoValorById(id, campo);

        Decimal qtdeTotalDevol = ea019Dao.findSomaDevolucoesByItem(id, campo.intValue());

        saldoDevolucao = qtdeItemAtend.subtract(qtdeTotalDevol);

        if (saldoDevolucao.compareTo(0.0) < 0) {
            saldoDevolucao = new Decimal(0);
        }

        return saldoDevolucao;
    }

    public Decimal obterSdoDoDocumentoDevolvido(Long ea01id, Integer campo) throws Exception, ValidacaoException {
        Decimal saldoDevolucao = new Decimal(0);

        Decimal qtdeItemAtend = ea01Dao.findCampoValorById(ea01id, campo);

        Decimal qtdeTotalDevol = ea019Dao.findSomaDevolucoesByDoc(ea01id, campo.intValue());

        saldoDevolucao = qtdeItemAtend.subtract(qtdeTotalDevol);

        if (saldoDevolucao.compareTo(0.0) < 0) {
            saldoDevolucao = new Decimal(0);
        }

        return saldoDevolucao;
    }

    public String calcularItens(Ea011 ea011, Ab18 ab18, Ab80 ab80, Aa70 aa70, Ab31 ab31, Ab60 ab60, Long id, Date dataEmissao,
            Date dataEntrega, Date dataCambio, Ab80 rep1, Ab80 rep2, Ab80 rep3, Ab80 rep4, Ab80 rep5, Decimal txComis1, Decimal txComis2, Decimal txComis3,
            Decimal txComis4, Decimal txComis5, Ab19 ab19, Ab80 despacho, Ab80 redespacho, Aa601 aa601, Ab041 formula,
            String strNaoLimpar) throws Exception, ValidacaoException {

        try {
            if (ea011 == null) {
                throw new ValidacaoException("Necessário informar o item do documento para executar a fórmula.");
            }

            if (ab18 == null) {
                throw new ValidacaoException("Necessário informar o parâmetro de cálculo para executar a fórmula.");
            }

            if (ab80 == null) {
                throw new ValidacaoException("Necessário informar a entidade para executar a fórmula.");
            }

            // Empresa e Estado..
            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
            Aa601 ab601 = ab80.getAa80().getAa601();
            Aa60 aa60 = null;
            if (ab601 != null) {
                aa60 = ab601.getAa60();
            }
            Ab50 ab50 = ea011.getAb50();
            if (ab50 == null) {
                throw new ValidacaoException("Necessário informar o item para executar a fórmula.");
            }

            // UMC do item..
            Ab501 ab501umc = null;
            if (ea011.getEa011umc() != null) {
                ab501umc = ab501Dao.findByUniqueKey(ea011.getAb50().getAb50id(), ea011.getEa011umc());
            }

            // Dados tributarios do item por UF.
            Ab502 ab502uf = ab502Dao.findByUniqueKey(ab50.getAb50id(), (aa60 == null ? null : aa60.getAa60id()));

            // Dados tributarios do item por Cidade.
            Ab505 ab505city = ab505Dao.findByUniqueKey(ab50.getAb50id(), (ab601 == null ? null : ab601.getAa601id()));

            // Dados tributarios do item por Entidade.
            Ab506 ab506ent = ab506Dao.findByUniqueKey(ab50.getAb50id(), (ab80 == null ? null : ab80.getAb80id()));

            Aa701 aa701 = null;

            if (aa70 != null) {
                 aa701 = aa701Dao.findByUniqueKey(aa70.getAa70id(), (dataCambio == null ? dataEmissao : dataCambio));
            }

            // Sem fórmula informada, usa a fórmula do parâmetro de cálculo
            if (formula == null) {
                formula = ab18.getAb041ByAb18fcd();
            }

            if (formula == null) {
                throw new ValidacaoException("Parâmetro de Cálculo não possui fórmula ou a mesma não foi informada.");
            }

            if (strNaoLimpar == null) {
                strNaoLimpar = "";
            }
            
            DocVar docVar = new DocVar(id, dataEmissao, dataEntrega, dataCambio, rep1, rep2, rep3, rep4, rep5, txComis1, txComis2, txComis3, txComis4, txComis5, ab19, despacho, redespacho, aa601, strNaoLimpar);

            ea011.setEa011strnaosoma(null);
            ea011.setSetNaoSoma(null);

            String msg = factory.getFormulaBO().executaFormula(0, ab041dao.findNomeById(formula.getAb041id()), empresa, ab18, ab50, ab501umc, ab502uf, ab505city, ab506ent, ab80, aa701, ab31, ab60, ea011, docVar);

            ea011.setToStringNaoSoma();

            ea011.arredondaCasas(6);

            return msg;

        } catch (ValidacaoException ve) {
            throw new ValidacaoException("Validação contida na fórmula.\n" + ve.getMessage());

        } catch (Exception e) {
            throw new MultitecException("Erro ao executar fórmula do documento.", e);
        }
    }

    public String calcularItens(Ea011 ea011, Ea01 doc, Ea012 ea012, String strNaoLimpar) throws Exception, ValidacaoException {
        return this.calcularItens(ea011, doc.getAb18(), doc.getAb80ByEa01ent(), doc.getAa70(), doc.getAb31(), doc.getAb60(), doc.getEa01id(), doc.getEa01dtemis(),
                doc.getEa01dtes(), ea012.getEa012datacambio(), doc.getAb80ByEa01rep0(), doc.getAb80ByEa01rep1(), doc.getAb80ByEa01rep2(),
                doc.getAb80ByEa01rep3(), doc.getAb80ByEa01rep4(), doc.getEa01txcomis0(), doc.getEa01txcomis1(), doc.getEa01txcomis2(), doc.getEa01txcomis3(),
                doc.getEa01txcomis4(), doc.getAb19ByEa01devmotivo(), ea012.getAb80ByEa012despacho(), ea012.getAb80ByEa012redespacho(), ea012.getAa601ByEa012emunicipio(), null, strNaoLimpar);
    }

    @Custom(projeto = "Cliente Beta, Cliente Gama, Cliente Delta")
    public String calcularItens(Ea011 ea011, Ab18 ab18, Ab80 ab80, Aa70 aa70, Ab31 ab31, Ab60 ab60, Long id, Date dataEmissao,
            Date dataEntrega, Date dataCambio, Ab80 rep1, Ab80 rep2, Ab80 rep3, Ab80 rep4, Ab80 rep5, Decimal txComis1, Decimal txComis2, Decimal txComis3,
            Decimal txComis4, Decimal txComis5, Ab19 ab19, Ab80 despacho, Ab80 redespacho) throws Exception, ValidacaoException {

        return this.calcularItens(ea011, ab18, ab80, aa70, ab31, ab60, id, dataEmissao, dataEntrega, dataCambio, rep1, rep2, rep3, rep4, rep5, txComis1, txComis2, txComis3, txComis4, txComis5, ab19, despacho, redespacho, null, null, null);
    }

    public boolean manipularDocumento(Ea01 doc, boolean isManipRetInd, String strDescr, Integer campo, Integer valor, String strMsg, Integer permitirManipulacao, Long nroOS) throws Exception, ValidacaoException {
        try {
            if (doc == null) {
                return false;
            }

            if (doc.getAb18() == null) {
                return false;
            }

            Ab041 formula = null;

            if (isManipRetInd == false) {
                formula = doc.getAb18().getAb041ByAb18fmd();

            } else {
                formula = doc.getAb18().getAb041ByAb18retfmd();
            }

            if (formula == null) {
                return false;
            }

            DocVarManip docVarManip = new DocVarManip(strDescr, campo, valor, strMsg, permitirManipulacao, nroOS);

            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

            factory.getFormulaBO().executaFormula(8, ab041dao.findNomeById(formula.getAb041id()), empresa, doc, doc.getDadosAdicionaisEa012(), docVarManip);

            return true;

        } catch (ValidacaoException ve) {
            String msg = "Validação contida na fórmula de manipulação do documento" + (isManipRetInd == true ? "(Ret. Industr.)": ".") + ".\n";
            throw new ValidacaoException(msg + ve.getMessage());

        } catch (Exception e) {
            String msg = "Erro ao executar fórmula de manipulação do documento" + (isManipRetInd == true ? "(Ret. Industr.)": ".");
            throw new MultitecException(msg, e);
        }
    }

    public boolean manipularDocumento(Ea01 doc, boolean isManipRetInd, String strDescr, Integer campo, Integer valor, String strMsg, Integer permitirManipulacao) throws Exception, ValidacaoException {
        return this.manipularDocumento(doc, isManipRetInd, strDescr, campo, valor, strMsg, permitirManipulacao, null);
    }

    @Custom(projeto = "Cliente Beta, Cliente Gama")
    public void totalizarItens(Ea01 doc) throws Exception {

        for (int ind = 0; ind < 130; ind++) {
            doc.setValor(Integer.valueOf(ind), new Decimal(0));
        }

        if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {

            for (Ea011 ea011 : doc.getEa011s()) {

                Set<String> setNaoSoma = this.getSetNaoSoma(ea011.getEa011strnaosoma());

                for (int ind = 0; ind < 130; ind++) {
                    Decimal valor = doc.getValor(ind);

                    if (this.isSoma(ind, setNaoSoma)) {
                        valor = valor.sum(ea011.getValor(Integer.valueOf(ind)));
                    }

                    doc.setValor(Integer.valueOf(ind), valor);
                }
            }
        }
    }
}
