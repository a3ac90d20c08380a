package sam.business.scv;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import sam.business.sgc.Eb04BO;
import sam.business.sgt.Ed10BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb05DAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgt.Ed10DAO;
import sam.dao.srf.Ea0127DAO;
import sam.dao.srf.Ea03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab19;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb053;
import sam.vo.scv.Cb06;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.Ed101;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0127;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;

public class Ea01BO extends ProcessoMultitec
{
    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private final Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();
    private final Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
    private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private final Ed10DAO ed10Dao = RootDAO.factory.getEd10DAO();
    private final Ea0127DAO ea0127Dao = RootDAO.factory.getEa0127DAO();
    private final Cb06DAO cb06Dao = RootDAO.factory.getCb06DAO();

    public void gerarLctoContabil(Ea01 documento, String operacao, Ea01 documentoAnterior, boolean acaoConfirmar) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();
            eb04BO.setControleThread(getControleThread());
            transaction = openTransaction();
            transaction.beginTransaction();

            if (operacao.equals("a"))
            {
                excluirLctosContabeis(documentoAnterior, false, 2);
            }

            if (documento.getAb18() == null)
            {
                throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar lcto contábil.");
            }

            boolean gerar_lcto_contabil = true;

            if ((documento.getEa01sgc().equals(0)) || ((documento.getEa01sgc().equals(3)) && (!acaoConfirmar)))
            {
                gerar_lcto_contabil = false;
            }
            else if ((acaoConfirmar) && (documento.getEa01sgc().equals(2)))
            {
                gerar_lcto_contabil = false;
            }
            else if (!acaoConfirmar && documento.getEa01sgc().equals(1))
            {
                gerar_lcto_contabil = false;
            }
            else if ((documento.getEa01sgc().equals(3)) && (acaoConfirmar))
            {
                if (operacao.equals("i"))
                {
                    gerar_lcto_contabil = false;
                }
                else
                {
                    if ((documentoAnterior != null) && (documentoAnterior.getEa03s() != null) && (documentoAnterior.getEa03s().size() > 0))
                    {
                        // basta um lançamento do documento anterior sem lcto contábil para não gerar
                        boolean encontrouSemLcto = false;
                        for (Ea03 v_ea03 : documentoAnterior.getEa03s())
                        {
                            if (v_ea03.getEb04() == null)
                            {
                                encontrouSemLcto = true;
                                break;
                            }
                        }

                        if (encontrouSemLcto)
                        {
                            gerar_lcto_contabil = false;
                        }
                    }
                }
            }

            if (gerar_lcto_contabil)
            {
                if (!acaoConfirmar)
                    documento.setEa01sgc(3);

                // pega a entidade transacionadora
                Aa80 aa80 = documento.getAb80ByEa01ent().getAa80();

                // pega o tipo de operação do documento
                Ab15 ab15 = documento.getAb15ByEa01tipo();

                String msgConta = null;
                Set<Object> contas = null;

                Decimal comporHistorico = this.ab01Dao.findOneDecimalByCcp("COMPORHISTORICO", "SGC");

                if ((documento.getEa011s() != null) && (documento.getEa011s().size() > 0))
                {
                    for (Ea011 v_Ea011 : documento.getEa011s())
                    {
                        if (v_Ea011.getAb36() != null)
                        {
                            if (contas == null)
                            {
                                contas = new HashSet<Object>();
                            }

                            contas.add(v_Ea011.getAb36().getAb36codigo());
                        }
                    }
                }

                if (contas != null)
                {
                    msgConta = contas.toString().replace("[", "").replace("]", "");
                }

                super.setMensagem("Gerando Lctos Contábeis");

                if ((documento.getEa03s() != null) && (documento.getEa03s().size() > 0))
                {
                    TreeSet<Ea03> ea03s = new TreeSet<Ea03>(new Comparator<Ea03>()
                    {
                        @Override
                        public int compare(Ea03 ea03a, Ea03 ea03b)
                        {
                            return ea03a.getEa03lct().compareTo(ea03b.getEa03lct());
                        }
                    });

                    ea03s.addAll(documento.getEa03s());

                    for (Ea03 v_Ea03 : ea03s)
                    {
                        if (v_Ea03.getEb04() == null)
                        {
                            Integer numLcto = this.eb04Dao.findProxNumLcto();

                            Eb04 lancamento = new Eb04();

                            String ea03hist = v_Ea03.getEa03hist();

                            List<String> tipo = new ArrayList<String>();

                            tipo.add("?");

                            String aa80nome = (comporHistorico.intValue() == 0) ? aa80.getAa80na() : aa80.getAa80nome();

                            if (aa80nome == null)
                                aa80nome = "";

                            ea03hist = MetodosDiversos.montarHistorico(ea03hist, ab15.getAb15nome(), documento.getEa01num(), documento.getEa01serie(), documento.getEa01dtemis(), aa80nome, documento.getEa01obs1(), "", tipo, msgConta);

                            lancamento.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(lancamento.getNomeEmpCentralizadora()), numLcto,
                                    documento.getEa01oper().equals(0) ? documento.getEa01dtes() : documento.getEa01dtemis(),
                                    v_Ea03.getAb21ByEa03ctadeb(), v_Ea03.getAb21ByEa03ctacred(), v_Ea03.getEa03ctacc(), v_Ea03.getEa03valor().absolute(),
                                    ea03hist != null ? ea03hist.substring(0, ((ea03hist.length() <= 2000) ? ea03hist.length() : 2000)) : null,
                                    v_Ea03.getEa03ci() > 0 ? v_Ea03.getEa03ci() : ab15.getAb15ci(), 0, 0,
                                    documento.getAb80ByEa01ent(),
                                    documento.getAb15ByEa01tipo().getAb15nome() != null ? documento.getAb15ByEa01tipo().getAb15nome().substring(0,
                                            (documento.getAb15ByEa01tipo().getAb15nome().length() <= 10) ? documento.getAb15ByEa01tipo().getAb15nome().length() : 10) : null,
                                    documento.getEa01num(), documento.getEa01serie(), documento.getEa01dtemis(), (aa80nome.length() <= 50) ? aa80nome : aa80nome.substring(0, 50),
                                    null, 0, null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                    getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                            for (Ea031 ea031 : v_Ea03.getEa031s())
                            {
                                Eb041 eb041 = new Eb041();

                                eb041.comporEntidade(lancamento, ea031.getAb20(), ea031.getEa031valor());
                            }

                            eb04BO.gravarLancamento(lancamento);
                            v_Ea03.setEb04(lancamento);
                        }
                    }
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public Set<Ea03> excluirLctosContabeis(Ea01 documento, boolean anularLctoContabil, int tpLancamento) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();
            eb04BO.setControleThread(getControleThread());
            transaction = super.openTransaction();
            transaction.beginTransaction();

            super.setMensagem("Excluindo Lançamentos Contábeis");

            Set<Ea03> lctos = new HashSet<Ea03>();

            if ((documento.getEa03s() != null) && (documento.getEa03s().size() > 0))
            {
                for (Ea03 ea03 : documento.getEa03s())
                {
                    if (super.isCancelado())
                    {
                        throw new ThreadCanceladaException();
                    }
                    else if (((tpLancamento == 0) && (ea03.getEa03origem().equals(1))) || ((tpLancamento == 1) && (ea03.getEa03origem().equals(0))))
                    {
                        continue;
                    }
                    else
                    {
                        Eb04 eb04 = null;
                        eb04 = ea03.getEb04();

                        if (eb04 != null)
                        {
                            if (anularLctoContabil)
                            {
                                ea03Dao.updateAnulaLctoContabil(ea03.getEa03id());
                            }

                            eb04BO.excluirLancamento(eb04);
                        }
                        lctos.add(ea03);
                    }
                }
            }

            transaction.commit();

            return lctos;
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void gerarImpostoDeRenda(Ea01 documento, String operacao, Ea01 documentoAnterior, boolean acaoConfirmar) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            transaction = openTransaction();
            transaction.beginTransaction();

            if (operacao.equals("a"))
            {
                excluirLctosImpostoDeRenda(documentoAnterior, false);
            }

            if (documento.getAb18() == null)
            {
                throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar lctos de Imposto de Renda.");
            }

            boolean gerar_lcto_ir = true;

            if ((documento.getEa01sgtir().equals(0)) || ((documento.getEa01sgtir().equals(3)) && (!acaoConfirmar)))
            {
                gerar_lcto_ir = false;
            }
            else if ((acaoConfirmar) && (documento.getEa01sgtir().equals(2)))
            {
                gerar_lcto_ir = false;
            }
            else if (!acaoConfirmar && documento.getEa01sgtir().equals(1))
            {
                gerar_lcto_ir = false;
            }

            if (gerar_lcto_ir)
            {
                super.setMensagem("Gerando Lctos de Imposto de Renda");

                if (!acaoConfirmar)
                    documento.setEa01sgtir(3);

                Map<Long, List<Ea0127>> mapa = new HashMap<Long, List<Ea0127>>();

                if ((documento.getEa012s() != null) && (documento.getEa012s().size() > 0))
                {
                    for (Iterator<Ea012> itEA012 = documento.getEa012s().iterator(); itEA012.hasNext();)
                    {
                        Ea012 ea012 = itEA012.next();

                        if ((ea012.getEa0127s() != null) && (ea012.getEa0127s().size() > 0))
                        {
                            for (Ea0127 ea0127 : ea012.getEa0127s())
                            {
                                Long ab19Id = ea0127.getAb19ByEa0127cr().getAb19id();

                                if (!mapa.containsKey(ab19Id))
                                {
                                    List<Ea0127> aux = new ArrayList<Ea0127>();
                                    aux.add(ea0127);

                                    mapa.put(ab19Id, aux);
                                }
                                else
                                {
                                    List<Ea0127> temp = mapa.get(ab19Id);
                                    temp.add(ea0127);
                                    mapa.put(ab19Id, temp);
                                }
                            }
                        }
                        break;
                    }
                }

                Set<Ed10> lctos = new HashSet<Ed10>();
                if ((mapa != null) && (mapa.size() > 0))
                {
                    for (Long ab19Id : mapa.keySet())
                    {
                        Ab19 ab19 = this.ab19Dao.get(ab19Id);

                        Ed10 ed10 = new Ed10();
                        ed10.setAb80(documento.getAb80ByEa01ent());
                        ed10.setAb19(ab19);
                        ed10.setEd10data(documento.getEa01emissao().equals(0) ? documento.getEa01dtemis() : documento.getEa01dtes());
                        ed10.setAb15(documento.getAb15ByEa01tipo());
                        ed10.setEd10num(documento.getEa01num());
                        ed10.setEd10emis(documento.getEa01dtemis());
                        ed10.setEd10obs(null);
                        ed10.setEd10origem(acaoConfirmar ? "SRF0201" : "SRF2502");
                        ed10.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ed10.getNomeEmpCentralizadora()));
                        ed10.setEd10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                        ed10.setEd10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                        List<Ea0127> ea0127s = mapa.get(ab19Id);

                        if ((ea0127s != null) && (ea0127s.size() > 0))
                        {
                            for (Ea0127 ea0127 : ea0127s)
                            {
                                Ed101 ed101 = new Ed101();
                                ed101.setAb19(ea0127.getAb19ByEa0127cl());
                                ed101.setEd101valor(ea0127.getEa0127valor());

                                ed10.addToEd101s(ed101);
                                ea0127.setEd10(ed10);
                            }
                        }

                        this.ed10Dao.saveOrUpdate(ed10);

                        lctos.add(ed10);
                    }
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void excluirLctosImpostoDeRenda(Ea01 documento, boolean anularImpostoDeRenda) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Ed10BO ed10BO = ProcessoMultitec.factory.getEd10BO();
            ed10BO.setControleThread(getControleThread());

            super.setMensagem("Excluindo Lançamentos de Imposto de Renda");

            transaction = super.openTransaction();
            transaction.beginTransaction();

            if ((documento.getEa012s() != null) && (documento.getEa012s().size() > 0))
            {
                for (Iterator<Ea012> itEA012 = documento.getEa012s().iterator(); itEA012.hasNext();)
                {
                    Ea012 ea012 = itEA012.next();
                    if ((ea012.getEa0127s() != null) && (ea012.getEa0127s().size() > 0))
                    {
                        for (Ea0127 ea0127 : ea012.getEa0127s())
                        {
                            Ed10 ed10 = ea0127.getEd10();

                            if (ed10 != null)
                            {
                                if (anularImpostoDeRenda)
                                {
                                    ea0127Dao.updateAnulaIR(ea0127.getEa0127id());
                                }

                                ed10BO.excluirLancamento(ed10);
                            }
                        }
                    }
                    break;
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void gravarDescontoContaCorrente(Ea01 documento, Decimal valorDesconto, String operacao) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();
            Cb05BO cb05BO = ProcessoMultitec.factory.getCb05BO();
            cb05BO.setControleThread(getControleThread());
            transaction = openTransaction();
            transaction.beginTransaction();

            if (operacao.equals("a"))
            {
                cb05BO.estornarContaCorrenteEntidadeByDocumento(documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01num(), documento.getAb80ByEa01ent().getAb80id(), documento.getEa01dtemis());
            }

            if (valorDesconto.compareTo(0d) != 0)
            {
                List<Cb05> ccs_desconto = cb05DAO.findSaldosAprovadosByEntidade(documento.getAb80ByEa01ent().getAb80id());

                if ((ccs_desconto != null) && (ccs_desconto.size() > 0))
                {
                    for (Cb05 cc_desconto : ccs_desconto)
                    {
                        if (super.isCancelado())
                        {
                            throw new ThreadCanceladaException();
                        }

                        super.setMensagem("Efetuando a Gravação do Desconto da Conta Corrente...");

                        Decimal cb05vlrabatido = cc_desconto.getCb05vlrabatido();
                        Decimal cb05vlrsaldo = cc_desconto.getCb05vlrsaldo();

                        Decimal vlrBaixa = new Decimal(0);
                        Decimal novo_cb05vlrsaldo = new Decimal(0);

                        if (valorDesconto.compareTo(cb05vlrsaldo) >= 0)
                        {
                            vlrBaixa = cb05vlrsaldo;
                            novo_cb05vlrsaldo = new Decimal(0);
                        }
                        else
                        {
                            vlrBaixa = valorDesconto;
                            novo_cb05vlrsaldo = cb05vlrsaldo.subtract(valorDesconto);
                        }

                        valorDesconto = valorDesconto.subtract(vlrBaixa);

                        cc_desconto.setCb05vlrabatido(cb05vlrabatido.sum(vlrBaixa));
                        cc_desconto.setCb05vlrsaldo(novo_cb05vlrsaldo);

                        Cb053 cb053 = new Cb053();
                        cb053.setCb053valor(vlrBaixa);
                        cb053.setAb15(documento.getAb15ByEa01tipo());
                        cb053.setAb80(documento.getAb80ByEa01ent());
                        cb053.setCb053data(documento.getEa01dtemis());
                        cb053.setCb053num(documento.getEa01num());

                        cc_desconto.addToCb053s(cb053);

                        cb05DAO.saveOrUpdate(cc_desconto);
                    }
                }
            }

            RootDAO.commit(transaction);
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void estornarRomaneio(Ea01 documento) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            super.setMensagem("Estornando Romaneio");

            transaction = super.openTransaction();

            transaction.beginTransaction();

            List<Long> romaneios = cb06Dao.findIdsRomaneiosByDocFat(documento.getEa01id());

            if ((romaneios != null) && (romaneios.size() > 0))
            {
                for (Long idRomaneio : romaneios)
                {
                    Cb06 cb06 = cb06Dao.get(idRomaneio);

                    if (cb06.getCb06sce().equals(0))
                    {
                        cb06.setCb06stat(0);
                    }
                    else
                    {
                        cb06.setCb06stat(1);
                    }

                    cb06.setEa01ByCb06docfat(null);

                    cb06Dao.saveOrUpdate(cb06);
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }
}
