/*
 * Closes a point-of-sale sale inside one transaction and, on failure, tries to undo any fiscal
 * coupon already issued. efetuarFechamentoVenda turns the provisional sale lines into a document
 * with items, address data, cost-center, accounting, fiscal and service-book entries. It then
 * issues a fiscal coupon, SAT sale or plain number, writes treasury entries, settles linked open
 * documents, finishes reservation check-outs, prints and commits. The rollback path hands the
 * printer or SAT handle and the "coupon issued" flag to verificaCancelamentoCupom, which swallows
 * its own errors. comporLctoContabilTesouraria adds accounting lines derived from each receipt
 * entry, and setarObservacoes separately merges client and operation messages into three note
 * texts.
 */
package sam.business.spv;

import java.sql.Time;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.business.cgs.Ab39BO;
import sam.business.ecf.ECFFactory;
import sam.business.ecf.ImpressoraFiscal;
import sam.business.ecf.RetornoECF;
import sam.business.ecf.SAT;
import sam.business.scf.Da02BO;
import sam.business.scf.Da11BO;
import sam.business.scf.Da20BO;
import sam.business.scv.Ea01BO;
import sam.business.srf.SRF0213BO;
import sam.business.srf.SRF3001BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab37DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab49DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scn.Db10DAO;
import sam.dao.scn.Db20DAO;
import sam.dao.scn.Db21DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab36;
import cadastro.Ab39;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab50;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da40;
import sam.vo.scf.Da60;
import sam.vo.scn.Db10;
import sam.vo.scn.Db20;
import sam.vo.scn.Db21;
import sam.vo.spv.Cc10;
import sam.vo.spv.SPVConfig;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea017;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;

/**
 * Business process built on ProcessoMultitec, which supplies the transaction opener, cancellation
 * flag, progress message and system variables used throughout. It declares no fields, so each call
 * works only with its arguments and the data it loads.
 */
public class SPV0203BO extends ProcessoMultitec {

    /**
     * Closes one sale and returns the fiscal device's message text, or null when there is none.
     * tipoAjuste, valorAjuste, valorDescontoRateio, tipoImpressao, spvConfig and entidade are
     * dereferenced without null checks, so callers must supply them. documento is filled in place
     * and may already carry parcels (Ea013), which the item totals are checked against.
     * tipoImpressao 2 takes the fiscal coupon path. Any other value draws the number from the
     * document type, and 1 also prints a receipt. The transaction is committed only after every
     * step, printing included.
     */
    public String efetuarFechamentoVenda(Ea01 documento, Ab80 entidade, String niCliente,
            String observacaoCliente, boolean clienteMesaOuAtd, boolean unidadeMesaOuAtd,
            Ab80 representante, List<Db10> itensVenda, Ab36 unidade, Ab18 operacao, String obs1,
            String obs2, String obs3, String obs5, Integer tpFrete, Ab80 transp,
            String nomeMotorista, String cpfMotorista, Aa85 veiculo, String marca, String numero,
            String especie, Decimal valorDescontoRateio, List<Da112> listaRecebimento,
            List<Da112> listaPagamentos, Da10 da10, String tipoAjuste, Decimal valorAjuste,
            MultiMap formaspgto, Integer tipoImpressao, String idm, Integer numeroCopiasIDM,
            Ab20 ccusto, Decimal subtotal, Decimal descontoTotal, Decimal outrasDespesas,
            Decimal frete, Decimal seguro, Decimal gorjeta, Decimal troco, Decimal totalizador,
            boolean controlaEstoque, Ab59 codMovEstoque, Cc10 cc10Prog, Ab39 vale,
            Da11 lancDevolucao, Ea01 docDevolucao, Integer decimaisDevolucao,
            List<Db20> listDb20, Da60 controleCaixa, boolean gerarTroco, List<Long> idsDocQuitar,
            SPVConfig spvConfig, Integer qtdIDMRecibo, boolean temAb45, Ab45 ab45)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        // These are declared outside the try so the catch blocks can roll back and close the
        // session and can pass the printer or SAT handle on to the cancellation routine.
        // impressaoCupomEmitida becomes true only after a device has accepted the sale.
        Transaction session = null;
        ImpressoraFiscal ecf = null;
        SAT sat = null;
        boolean impressaoCupomEmitida = false;
        try {
            session = this.openTransaction();
            session.beginTransaction();
            // The cancellation flag is checked right after the transaction opens and again before
            // each long step, so a cancelled run stops before the next batch of work.
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            this.setMensagem("Gerando Documento");
            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ab19DAO ab19DAO = RootDAO.factory.getAb19DAO();
            Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
            Ab21DAO ab21DAO = RootDAO.factory.getAb21DAO();
            Ab36DAO ab36DAO = RootDAO.factory.getAb36DAO();
            Ab37DAO ab37DAO = RootDAO.factory.getAb37DAO();
            Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
            Ab49DAO ab49DAO = RootDAO.factory.getAb49DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Db10DAO db10DAO = RootDAO.factory.getDb10DAO();
            Db20DAO db20DAO = RootDAO.factory.getDb20DAO();
            Db21DAO db21DAO = RootDAO.factory.getDb21DAO();
            Da02DAO da02DAO = RootDAO.factory.getDa02DAO();
            Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();

            SPV0201BO spv0201BO = ProcessoMultitec.factory.getSPV0201BO();
            SPV0202P3BO spv0202P3BO = ProcessoMultitec.factory.getSPV0202P3BO();
            Da11BO da11BO = ProcessoMultitec.factory.getDa11BO();
            // Each helper BO that gets this process's thread control follows this run's
            // cancellation and messages. spv0201BO, spv0202P3BO, srf3001BO and spvBO are used
            // without it.
            da11BO.setControleThread(this.getControleThread());
            Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
            ea01BO.setControleThread(this.getControleThread());
            Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
            da02BO.setControleThread(this.getControleThread());
            SRF3001BO srf3001BO = ProcessoMultitec.factory.getSRF3001BO();
            SPVBO spvBO = ProcessoMultitec.factory.getSPVBO();
            Ab39BO ab39BO = ProcessoMultitec.factory.getAb39BO();
            ab39BO.setControleThread(this.getControleThread());

            Long identvda = null;
            String obs5Item = null;
            List dadosItemVda = null;

            // A copy of the sale lines is made because dadosItemVda may gain an extra surcharge
            // line below while itensVenda stays untouched. Only the first line supplies the obs2
            // text stored in Ea01obs5 and the sale identifier used as the order reference on every
            // item. With no lines, dadosItemVda stays null and no items are built.
            if (itensVenda != null && itensVenda.size() > 0) {
                dadosItemVda = new ArrayList();
                dadosItemVda.addAll(itensVenda);
                Iterator it = itensVenda.iterator();
                if (it.hasNext()) {
                    Db10 db10 = (Db10) it.next();
                    obs5Item = db10.getDb10obs2();
                    identvda = db10.getDb10identvda();
                }
            }

            //
            // Processar rotina de controle de estoque.
            //
            int ci = 1;
            // ci starts at 1 and drops to 0 when processarSCE handles the lines here. In that case
            // the document's Ea01sce is set to 0 instead of the operation's Ab18sce value.
            if (controlaEstoque && codMovEstoque != null) {
                ci = 0;
                spv0201BO.processarSCE(dadosItemVda, codMovEstoque);
            }

            // infoECF stays null unless a printer emits the coupon. listaItemDoc collects the
            // built items, which join the document only after the coupon or numbering step.
            RetornoECF infoECF = null;
            List listaItemDoc = new ArrayList();

            // Unlike the CAS parameters below, this one may be missing. A null value only disables
            // the amortization of reservation deposits further on.
            Decimal const_ea012_ambadianto = ab01DAO.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");

            // Each CAS parameter is an index into the 130 value slots of an item or document. All
            // of them are mandatory, and a missing one stops the sale with a validation error
            // before any document data is built.
            Decimal campoQuant = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
            if (campoQuant == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
            }

            Decimal campoQuant_codigo = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
            if (campoQuant_codigo == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
            }

            Decimal campoQuant_sce = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
            if (campoQuant_sce == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
            }

            Decimal campoVlUnit = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
            if (campoVlUnit == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
            }

            Decimal campoDesconto = ab01DAO.findOneDecimalByCcp("CAMPODESCONTO", "CAS");
            if (campoDesconto == null) {
                throw new ValidacaoException("Parâmetro CAMPODESCONTO - CAS não encontrado.");
            }

            Decimal campoAcrescimo = ab01DAO.findOneDecimalByCcp("CAMPOACRESCIMO", "CAS");
            if (campoAcrescimo == null) {
                throw new ValidacaoException("Parâmetro CAMPOACRESCIMO - CAS não encontrado.");
            }

            Decimal campoTotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (campoTotal == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
            }
            Decimal campoTotalGeral = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
            if (campoTotalGeral == null) {
                throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
            }
            Decimal campoVolume = ab01DAO.findOneDecimalByCcp("CAMPOVOLUME", "CAS");
            if (campoVolume == null) {
                throw new ValidacaoException("Parâmetro CAMPOVOLUME - CAS não encontrado.");
            }

            Db21 db21 = null;
            // The check-out status is resolved only when reservations come with the sale and is
            // applied to each of them at the end. A parameter naming a status that is not
            // registered also aborts the sale.
            if (listDb20 != null && listDb20.size() > 0) {
                String statusCheckOut = ab01DAO.findOneStringByCcp("STATUSCHECKOUT", "SCN");
                if (statusCheckOut == null) {
                    throw new ValidacaoException("Parâmetro STATUSCHECKOUT - SCN não encontrado.");
                }
                db21 = db21DAO.findByUniqueKey(statusCheckOut);
                if (db21 == null) {
                    throw new ValidacaoException("Status definido no parâmetro STATUSCHECKOUT - SCN não encontrado no cadastro.");
                }
            }

            Da40 da40 = null;
            Decimal valorAmortAdiantamento = new Decimal(0);
            // Each reservation's unit gets its Ab36 link set to the reservation's other unit, or
            // to itself when there is none, and both rows are saved. When the amortization
            // parameter exists, deposits are summed and the first non-null Da40 reached through a
            // reservation's Da02 is kept for the document.
            if (listDb20 != null && listDb20.size() > 0) {
                // Reservas.
                for (Db20 db20 : listDb20) {
                    Ab36 unidade2 = db20.getAb36ByDb20un();
                    unidade2.setAb36((db20.getAb36ByDb20unr() == null) ? unidade2 : db20.getAb36ByDb20unr());
                    ab36DAO.saveOrUpdate(unidade2);
                    db20DAO.saveOrUpdate(db20);
                    if (const_ea012_ambadianto != null) {
                        valorAmortAdiantamento = valorAmortAdiantamento.sum(db20.getDb20deposito());
                        if (da40 == null) {
                            Da02 da02 = db20.getDa02();
                            if (da02 != null) {
                                da40 = da02.getDa40();
                            }
                        }
                    }
                }
            }

            // Without an operation nothing can drive document type, taxes, numbering or
            // accounting, so the sale stops here.
            if (operacao == null) {
                throw new ValidacaoException("Não há Parâmetro de Cálculo no grupo de unidade de negócio " + unidade.getAb35().getAb35codigo() + ".");
            }
            if (unidade == null) {
                throw new ValidacaoException("Não foi encontrada a unidade de negócio para concluir a venda.");
            }
            // The items' cost center falls back in order: the unit's own, then its group's, then
            // the one coded in CCUSTOSAIDA-SRF. A missing parameter or a code that resolves to
            // nothing both end the sale.
            Ab20 ccustoItens = unidade.getAb20();
            if (ccustoItens == null) {
                ccustoItens = unidade.getAb35().getAb20();
            }
            if (ccustoItens == null) {
                String cc_spv2 = ab01DAO.findOneStringByCcp("CCUSTOSAIDA", "SRF");
                if (cc_spv2 == null) {
                    throw new ValidacaoException("Parâmetro CCUSTOSAIDA - SRF não encontrado.");
                }
                ccustoItens = ab20DAO.findByUniqueKey(cc_spv2);
            }
            if (ccustoItens == null) {
                throw new ValidacaoException("Não foi encontrado centro de custo na unidade de negócio, nem no grupo de unidade de negócio e nem no parâmetro CCUSTOSAIDA-SRF.");
            }

            Aa80 pessoa = entidade.getAa80();

            // This holds the ids of provisional Db10 lines that become document items. They are
            // deleted only after the document has been saved.
            List idsItemDel = new ArrayList();

            // Document type, series, operation codes and the nature text all come from the
            // operation, so choosing another operation changes how the whole document is numbered
            // and treated.
            Ab15 tipodoc = operacao.getAb15ByAb18doctipo();
            if (tipodoc == null) {
                throw new ValidacaoException("Não foi encontrado tipo de documento no PCD.");
            }
            documento.setAb18(operacao);
            documento.setEa01oper(operacao.getAb18oper());
            documento.setEa01tipooper(operacao.getAb18tipooper());
            documento.setAb15ByEa01tipo(tipodoc);
            documento.setEa01serie(tipodoc.getAb15serie());

            documento.setEa01dtemis(new Date());
            documento.setEa01hremis(new Time((new Date()).getTime()));
            documento.setEa01emissao(0);
            documento.setEa01dtes(new Date());
            documento.setEa01hres(null);

            // The nature-of-operation text is cut to its first 50 characters, so a 60-character
            // description keeps characters 0 to 49. With no nature, the field is null.
            documento.setEa01natoper(operacao.getAb19ByAb18natoper() != null
                    ? (operacao.getAb19ByAb18natoper().getAb19descr().length() <= 50
                            ? operacao.getAb19ByAb18natoper().getAb19descr()
                            : operacao.getAb19ByAb18natoper().getAb19descr().substring(0, 50))
                    : null);

            documento.setAb80ByEa01ent(entidade);
            documento.setEa01tipoent(0);
            // The location code comes from the person's municipality and falls back to 0 when
            // there is none.
            documento.setEa01alc(pessoa.getAa601() == null ? 0 : pessoa.getAa601().getAa601alc());
            documento.setEa01iest(null);

            //
            // Representantes - Utilizar somente o 0(zero).
            //
            documento.setAb80ByEa01rep0(representante);
            documento.setAb80ByEa01rep1(null);
            documento.setAb80ByEa01rep2(null);
            documento.setAb80ByEa01rep3(null);
            documento.setAb80ByEa01rep4(null);
            // Only slot 0 carries a commission rate: the representative's rate, or 0 without a
            // representative. Slots 1 to 4 are cleared.
            documento.setEa01txcomis0(representante == null ? new Decimal(0) : representante.getAb80rscctxcom());
            documento.setEa01txcomis1(new Decimal(0));
            documento.setEa01txcomis2(new Decimal(0));
            documento.setEa01txcomis3(new Decimal(0));
            documento.setEa01txcomis4(new Decimal(0));

            documento.setAb15ByEa01viapgto(operacao.getAb15ByAb18viapgto());
            documento.setAb14(operacao.getAb14());
            documento.setAb19ByEa01sitdoc(operacao.getAb19ByAb18sitdoc());
            documento.setEa01atrelnum(0);
            documento.setEa01aprovdata(new Date());
            documento.setEa01dtdesbloq(new Date());
            documento.setEa01idmemis(0);
            // Ea01sce follows the operation only when ci is still 1, that is, when the stock
            // routine did not run above.
            documento.setEa01sce(ci != 0 ? operacao.getAb18sce() : 0);
            documento.setEa01codconsumo(0);
            documento.setEa01marca(marca);
            documento.setEa01numero(numero);
            documento.setEa01especie(especie);
            documento.setEa01obs1(obs1);
            documento.setEa01obs2(obs2);
            documento.setEa01obs3(null);
            documento.setEa01obs5(obs5Item);
            documento.setEa01obs6(obs5);
            documento.setEa01imprdtes(operacao.getAb18imprdtes());
            documento.setEa01emisdoc(operacao.getAb18emisdoc());
            documento.setEa01emisfat(operacao.getAb18emisfat());
            documento.setEa01emisoe(operacao.getAb18emisoe());
            documento.setEa01emisrot(operacao.getAb18emisrot());
            documento.setEa01fci(operacao.getAb18fci());
            documento.setEa01ls(operacao.getAb18ls());
            documento.setEa01slf(operacao.getAb18slf());
            documento.setEa01scf(operacao.getAb18scf());
            documento.setEa01scc(operacao.getAb18scc());
            documento.setEa01sgc(operacao.getAb18sgc());
            documento.setEa01si(operacao.getAb18si());
            documento.setEa01pedatend(0);
            documento.setEa01nfp(operacao.getAb18nfp());
            documento.setEa01sgtir(operacao.getAb18sgtir());
            documento.setEa01validnfe(0);
            documento.setEa01totalret(new Decimal(0));
            documento.setEa01tpcte(0);
            documento.setEa01cancpedido(0);
            documento.setDa40(da40);

            if (temAb45) {
                documento.setAb45(ab45);
            } else {
                documento.setAb45(null);
            }

            documento.setAa65(this.getVariaveisDoSistema()
                    .getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));

            // These are the audit fields: the last-change stamp, the logged-in user and that
            // user's default level.
            documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
            documento.setAa30ByEa01dn(this.getVariaveisDoSistema().getUsuarioLogado());
            documento.setEa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

            // One additional-data record (Ea012) is attached. It holds two address blocks copied
            // from the entity's cc* and ce* fields, the carrier, vehicle and driver given for the
            // sale, and the person's own registration data.
            Ea012 ea012 = new Ea012();

            ea012.setEa012cendereco(entidade.getAb80ccendereco());
            ea012.setEa012ccomplem(entidade.getAb80cccomplem());
            ea012.setEa012cnumero(entidade.getAb80ccnumero());
            ea012.setEa012cbairro(entidade.getAb80ccbairro());
            ea012.setAa601ByEa012cmunicipio(entidade.getAa601ByAb80ccmunicipio());
            ea012.setEa012ccp(entidade.getAb80cccp());
            ea012.setAa62ByEa012ccep(entidade.getAa62ByAb80cccep());

            ea012.setAb80ByEa012despacho(transp);
            ea012.setEa012dtdespacho(null);
            ea012.setEa012despfrete(tpFrete);
            ea012.setEa012despfretered(0);
            ea012.setAa85ByEa012veiculo1(veiculo);
            ea012.setEa012motorista(nomeMotorista);
            ea012.setEa012cpfmotorista(cpfMotorista);
            ea012.setEa012temp(new Decimal(0));
            ea012.setEa012modfrete(0);
            ea012.setEa012consfinal(operacao.getAb18consfinal());
            ea012.setEa012presenca(operacao.getAb18presenca());

            ea012.setEa012eendereco(entidade.getAb80ceendereco());
            ea012.setEa012ecomplem(entidade.getAb80cecomplem());
            ea012.setEa012enumero(entidade.getAb80cenumero());
            ea012.setEa012ebairro(entidade.getAb80cebairro());
            ea012.setAa601ByEa012emunicipio(entidade.getAa601ByAb80cemunicipio());
            ea012.setEa012ecp(entidade.getAb80cecp());
            ea012.setAa62ByEa012ecep(entidade.getAa62ByAb80cecep());
            ea012.setEa012eni(entidade.getAb80ceni());
            ea012.setEa012eti(entidade.getAb80ceti());
            ea012.setEa012eie(entidade.getAb80ceie());
            ea012.setAa64ByEa012eregiao(entidade.getAa64());
            ea012.setEa012sti(0);
            ea012.setEa012tpassinante(1);

            // Pessoa
            ea012.setEa012codigo(entidade.getAb80codigo());
            ea012.setEa012nome(pessoa.getAa80nome());
            ea012.setAa66(pessoa.getAa66());
            ea012.setAa64ByEa012regiao(pessoa.getAa64());
            ea012.setAa62ByEa012cep(pessoa.getAa62ByAa80cep()); // cep
            ea012.setEa012endereco(pessoa.getAa80endereco());
            ea012.setEa012complem(pessoa.getAa80complem());
            ea012.setEa012numero(pessoa.getAa80numero());
            ea012.setEa012bairro(pessoa.getAa80bairro());
            ea012.setAa601ByEa012municipio(pessoa.getAa601());
            ea012.setEa012codgia(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601codgia());
            ea012.setEa012contribicms(pessoa.getAa80contribicms());
            ea012.setEa012ddd(pessoa.getAa80ddd());
            ea012.setEa012fone(pessoa.getAa80fone());
            ea012.setEa012email(pessoa.getAa80email());

            ea012.setEa012cp(pessoa.getAa80cp());
            ea012.setEa012rg(pessoa.getAa80rg());
            // The ni typed at the sale overrides the registered one, and the tipo is recomputed
            // from its digits: 11 digits give 1 and 14 give 0. For example, "123.456.789-01"
            // filters to 12345678901 and yields tipo 1. Any other length, or no ni at all, keeps
            // the person's registered tipo.
            ea012.setEa012ni(niCliente);

            // recalcular o ti conforme o CPF/CNPJ informado na venda.
            int tipoNI = pessoa.getAa80ti();
            if (niCliente != null) {
                String ni = StringUtils.filtrarNumeros(niCliente);
                if (ni.length() == 11) {
                    tipoNI = 1;
                } else if (ni.length() == 14) {
                    tipoNI = 0;
                }
            }
            ea012.setEa012ti(tipoNI);

            ea012.setEa012cei(pessoa.getAa80cei());
            ea012.setEa012ie(pessoa.getAa80ie());
            ea012.setEa012im(pessoa.getAa80im());
            ea012.setEa012suframa(pessoa.getAa80suframa());
            ea012.setEa012ean(pessoa.getAa80ean());

            ea012.setEa012gia28(null);
            ea012.setEa012aquatipo(0);
            ea012.setEa012aquanav(0);
            ea012.setEa012aquaviagem(0);
            ea012.setEa012aereovoo(0);
            ea012.setEa012aereotar(0);
            ea012.setEa012reinf(0);

            documento.addToEa012s(ea012);

            Ea011 itemdoc_ea011 = null;

            // These are running totals for the two apportionments: valorBaseAjuste and
            // valorTotalAjuste for the adjustment, and totalRateio for the volume slot.
            // rateioAjustes maps each item sequence to the adjustment share it received.
            Decimal valorBaseAjuste = new Decimal(0);
            Decimal valorTotalAjuste = new Decimal(0);
            Map rateioAjustes = new HashMap();
            Decimal totalRateio = new Decimal(0);

            Decimal totalQuant = new Decimal(0);

            //
            // Verifica existência de acréscimo para gerar item que receberá tal acréscimo.
            //
            if (tipoAjuste.equals("A") && valorAjuste.compareTo(0.0) > 0
                    && spvConfig.getItemAcrescimoTotalGorgeta() != null) {
                Ab50 itemPerdas = ab50DAO.findByCodigo(spvConfig.getItemAcrescimoTotalGorgeta(), 0);
                if (itemPerdas == null) {
                    throw new ValidacaoException("Não foi encontrado o item para acréscimo total / gorgeta "
                            + spvConfig.getItemAcrescimoTotalGorgeta() + ".");
                }
                Ab19 localItemPerdas = null;
                String localPerdas = spvConfig.getLocalEstoque();
                if (localPerdas != null && localPerdas.length() > 0) {
                    localItemPerdas = ab19DAO.findByUniqueKey(10, localPerdas);
                    if (localItemPerdas == null) {
                        throw new ValidacaoException("Local do estoque não encontrado, verifique o arquivo SPVConfig.xml");
                    }
                }
                dadosItemVda.add(spv0201BO.criarLancamento(itemPerdas, unidade, entidade, new Decimal(1),
                        valorAjuste, ccustoItens, localItemPerdas, null, null, documento.getAb60(), null));
                valorAjuste = new Decimal(0);
                gorjeta = new Decimal(0);
            }

            // CFOPs dos itens, replicados no campo Ea01cfop do documento.
            Set setCFOP = new HashSet();

            if (dadosItemVda != null && dadosItemVda.size() > 0) {
                // Both bases are gathered in one pass, each only when needed: the net value (total
                // minus discount plus surcharge) for the adjustment, and the summed quantity for
                // the volume apportionment. Each stays 0 when its amount is not positive.
                if (valorAjuste.compareTo(0.0) > 0 || valorDescontoRateio.compareTo(0.0) > 0) {
                    for (Db10 db10 : (List<Db10>) dadosItemVda) {
                        if (valorAjuste.compareTo(0.0) > 0) {
                            valorBaseAjuste = valorBaseAjuste.sum(db10.getDb10total().subtract(db10.getDb10desc()).sum(db10.getDb10acresc()));
                        }
                        if (valorDescontoRateio.compareTo(0.0) > 0) {
                            totalQuant = totalQuant.sum(db10.getDb10qt());
                        }
                    }
                }

                int seq = 0;
                Decimal valorRateadoAux;
                Decimal valor;
                // Each provisional line becomes one Ea011 item with sequence seq+1. The order of
                // dadosItemVda decides the sequences and which line is last, and the last line
                // absorbs the rounding differences of both apportionments.
                for (Db10 db10 : (List<Db10>) dadosItemVda) {
                    if (this.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    this.setMensagem("Gerando Documento - Item " + (seq + 1));

                    // Exclui o item do db10 (itens provisórios de venda).
                    if (db10.getDb10id() != null) {
                        if (listDb20 != null && listDb20.size() > 0) {
                            db10 = db10DAO.get(db10.getDb10id(), false);
                        }
                        idsItemDel.add(db10.getDb10id());
                    }
                    itemdoc_ea011 = new Ea011();
                    itemdoc_ea011.setEa011seq(seq + 1);
                    // The item and its Aa50 are used without checks, so every line must carry a
                    // registered item.
                    Ab50 item = db10.getAb50();
                    Aa50 aa50 = item.getAa50();
                    itemdoc_ea011.setAb50(item);
                    itemdoc_ea011.setEa011descr(aa50.getAa50descr());
                    itemdoc_ea011.setEa011complem(aa50.getAa50complem());
                    itemdoc_ea011.setEa011espec(aa50.getAa50espec());
                    itemdoc_ea011.setEa011umf(item.getAb50umf());
                    itemdoc_ea011.setEa011umv(item.getAb50umv());
                    itemdoc_ea011.setEa011umc(null);
                    itemdoc_ea011.setEa011umu(item.getAb50umu());
                    itemdoc_ea011.setEa011umt(item.getAb50umt());
                    itemdoc_ea011.setAb54(operacao.getAb54ByAb18stat());
                    itemdoc_ea011.setAb19ByEa011local(db10.getAb19() != null ? db10.getAb19() : operacao.getAb19ByAb18local());
                    itemdoc_ea011.setEa011lote(operacao.getAb18lote());
                    itemdoc_ea011.setEa011serie(operacao.getAb18serie());
                    itemdoc_ea011.setEa011ti(0);
                    itemdoc_ea011.setEa011num(0);
                    itemdoc_ea011.setEa011dtentrega(null);
                    itemdoc_ea011.setEa011dtfabric(null);
                    itemdoc_ea011.setEa011dtvalid(null);
                    itemdoc_ea011.setEa011ci(operacao.getAb18ci());
                    itemdoc_ea011.setAb10(item.getAb10());
                    // codenqlegal is taken from the operation, then the item, then the item's
                    // Ab10. It is null when none of them has one.
                    itemdoc_ea011.setEa011codenqlegal(operacao.getAb18codenqlegal() != null
                            ? operacao.getAb18codenqlegal()
                            : (item.getAb50codenqlegal() != null
                                    ? item.getAb50codenqlegal()
                                    : (item.getAb10() != null ? item.getAb10().getAb10codenqlegal() : null)));
                    itemdoc_ea011.setAb55(item.getAb55());

                    // The ICMS lookup key joins the item's csta value with the operation's cstb
                    // code, and it is null when either is missing. Without a match the item's own
                    // csticms is used, and if that is also null the item field is left unset.
                    Ab19 local = ab19DAO.findByUniqueKey(7, (item.getAb50csta() != null
                            && operacao.getAb19ByAb18cstb() != null
                                    ? (item.getAb50csta().toString() + operacao.getAb19ByAb18cstb().getAb19codigo())
                                    : null));
                    if (local == null) {
                        local = item.getAb19ByAb50csticms();
                    }
                    if (local != null) {
                        itemdoc_ea011.setAb19ByEa011csticms(local);
                    }

                    // For IPI, PIS and COFINS the operation's code wins. Otherwise Ab18oper 0
                    // picks the item's field ending in e, and any other value picks the one ending
                    // in s. A null result leaves the item field unset.
                    local = operacao.getAb19ByAb18cstipi();
                    if (local == null) {
                        local = operacao.getAb18oper().equals(0)
                                ? item.getAb19ByAb50cstipie()
                                : item.getAb19ByAb50cstipis();
                    }
                    if (local != null) {
                        itemdoc_ea011.setAb19ByEa011cstipi(local);
                    }

                    local = operacao.getAb19ByAb18cstpis();
                    if (local == null) {
                        local = operacao.getAb18oper().equals(0)
                                ? item.getAb19ByAb50cstpise()
                                : item.getAb19ByAb50cstpiss();
                    }
                    if (local != null) {
                        itemdoc_ea011.setAb19ByEa011cstpis(local);
                    }

                    local = operacao.getAb19ByAb18cstcofins();
                    if (local == null) {
                        local = operacao.getAb18oper().equals(0)
                                ? item.getAb19ByAb50cstcofinse()
                                : item.getAb19ByAb50cstcofinss();
                    }
                    if (local != null) {
                        itemdoc_ea011.setAb19ByEa011cstcofins(local);
                    }

                    local = operacao.getAb19ByAb18codbccred();
                    if (local == null) {
                        local = item.getAb19ByAb50codbccred();
                    }
                    if (local != null) {
                        itemdoc_ea011.setAb19ByEa011codbccred(local);
                    }

                    // When the operation holds 9 in origemcred or clasreceita, the item's own
                    // value is used instead. Any other operation value is copied as is, and these
                    // operation fields must not be null.
                    Integer indicador = 0;
                    indicador = operacao.getAb18origemcred().equals(9) ? item.getAb50origemcred()
                            : operacao.getAb18origemcred();
                    itemdoc_ea011.setEa011origemcred(indicador);

                    indicador = 0;
                    indicador = operacao.getAb18clasreceita().equals(9) ? item.getAb50clasreceita()
                            : operacao.getAb18clasreceita();
                    itemdoc_ea011.setEa011clasreceita(indicador);

                    itemdoc_ea011.setEa011motdeso(operacao.getAb18motdeso());

                    // This is the same composed lookup as for ICMS, against the operation's csosnb
                    // code, falling back to the item's csosn.
                    local = ab19DAO.findByUniqueKey(41, (item.getAb50csta() != null
                            && operacao.getAb19ByAb18csosnb() != null
                                    ? (item.getAb50csta().toString() + operacao.getAb19ByAb18csosnb().getAb19codigo())
                                    : null));
                    if (local == null) {
                        local = item.getAb19ByAb50csosn();
                    }
                    if (local != null) {
                        itemdoc_ea011.setAb19ByEa011csosn(local);
                    }

                    itemdoc_ea011.setAb13(operacao.getAb13ByAb18cfop());
                    itemdoc_ea011.setAb19ByEa011natoper(operacao.getAb19ByAb18natoper());

                    itemdoc_ea011.setEa011txcomis0(new Decimal(0));
                    itemdoc_ea011.setEa011txcomis1(new Decimal(0));
                    itemdoc_ea011.setEa011txcomis2(new Decimal(0));
                    itemdoc_ea011.setEa011txcomis3(new Decimal(0));
                    itemdoc_ea011.setEa011txcomis4(new Decimal(0));
                    itemdoc_ea011.setEa011formula(db10.getDb10formula());

                    itemdoc_ea011.setBa011(null);

                    itemdoc_ea011.setEa011soma(1);
                    itemdoc_ea011.setEa011codtribiss(item.getAb50codtribiss());
                    itemdoc_ea011.setEa011incentivo(item.getAb50incentivo());
                    itemdoc_ea011.setEa011indiciss(item.getAb50indiciss());
                    itemdoc_ea011.setEa011indiciss(item.getAb50indiciss());

                    //
                    // Centro de custo.
                    //
                    Ab20 ccdb10 = db10.getAb20();
                    // A line's own cost center wins over the one resolved for the whole sale.
                    itemdoc_ea011.setAb20(ccdb10 == null ? ccustoItens : ccdb10);

                    itemdoc_ea011.setAb40(db10.getAb40());
                    // Every item gets the first line's identvda as order reference, and its own
                    // db10cmd as order sequence only when that value is positive.
                    itemdoc_ea011.setEa011pedcli(identvda != null ? identvda.toString() : null);
                    itemdoc_ea011.setEa011seqpedcli(db10.getDb10cmd() != null && db10.getDb10cmd().compareTo(0) > 0
                            ? db10.getDb10cmd()
                            : null);
                    itemdoc_ea011.setAb36(db10.getAb36());
                    itemdoc_ea011.setAb37(db10.getAb37());
                    itemdoc_ea011.setAb16(operacao.getAb16ByAb18pccd());
                    itemdoc_ea011.setAb17(operacao.getAb17ByAb18pfcd());
                    itemdoc_ea011.setEa011codif(null);
                    itemdoc_ea011.setEa011tanque(null);
                    itemdoc_ea011.setEa01ByEa011docult(null);

                    // The line's obs3 is kept and the item's registered message is appended on a
                    // new line. With no obs3 the message stands alone, and with no message obs3 is
                    // used unchanged.
                    String obsItem = db10.getDb10obs3();
                    if (item.getAb19ByAb50msg() != null && item.getAb19ByAb50msg().getAb19descr() != null
                            && item.getAb19ByAb50msg().getAb19descr().length() > 0) {
                        obsItem = (obsItem != null && obsItem.length() > 0 ? obsItem + "\n" : "")
                                + item.getAb19ByAb50msg().getAb19descr();
                    }
                    itemdoc_ea011.setEa011msg(obsItem);
                    itemdoc_ea011.setEa011precomax(new Decimal(0));
                    itemdoc_ea011.setEa011precomin(new Decimal(0));
                    itemdoc_ea011.setEa011totecf(null);
                    itemdoc_ea011.setEa011aliqecf(null);
                    itemdoc_ea011.setEa011itematend(0);
                    itemdoc_ea011.setEa011indescala(0);

                    // All 130 slots start at 0 before the mapped ones are filled, so any slot not
                    // written here or by calcularItens reads as 0 in later sums.
                    for (int i = 0; i < 130; i++) {
                        itemdoc_ea011.setValor(i, new Decimal(0));
                    }

                    Decimal quant = db10.getDb10qt();
                    Decimal vlunit = db10.getDb10unit();
                    Decimal vltotal = db10.getDb10total();
                    Decimal vldesc = db10.getDb10desc();
                    Decimal vlacresc = db10.getDb10acresc();

                    // Line values go into the slots named by the CAS parameters. If two parameters
                    // share an index, the later write wins; for example, the unit price would
                    // overwrite a quantity stored at the same slot.
                    itemdoc_ea011.setValor(campoQuant.intValue(), quant);
                    itemdoc_ea011.setValor(campoQuant_codigo.intValue(), quant);
                    itemdoc_ea011.setValor(campoQuant_sce.intValue(), quant);
                    itemdoc_ea011.setValor(campoVlUnit.intValue(), vlunit);
                    itemdoc_ea011.setValor(campoDesconto.intValue(), vldesc);
                    itemdoc_ea011.setValor(campoAcrescimo.intValue(), vlacresc);
                    itemdoc_ea011.setValor(campoTotal.intValue(), vltotal);

                    // Rateio do campo volume pelo peso da quantidade do item
                    // (o último item recebe a diferença).
                    valorRateadoAux = new Decimal(0);
                    if (seq + 1 != dadosItemVda.size()) {
                        valor = totalQuant.compareTo(0.0) > 0
                                ? quant.divide(totalQuant, Scale.ROUND_34)
                                : new Decimal(0);
                        valorRateadoAux = valorDescontoRateio.multiply(valor).round(2);
                    } else {
                        valorRateadoAux = valorDescontoRateio.subtract(totalRateio);
                    }
                    totalRateio = totalRateio.sum(valorRateadoAux);
                    itemdoc_ea011.setValor(campoVolume.intValue(), valorRateadoAux);

                    // The document adjustment is spread by each line's net value. With valorAjuste
                    // 5.00 and nets 30 and 70, the first line gets 5 × 0.3 = 1.50 and the last
                    // gets 5.00 − 1.50 = 3.50. tipoAjuste "D" adds the share to the discount slot;
                    // anything else adds it to the surcharge slot.
                    Decimal valorAjusteAux = new Decimal(0);
                    if (valorAjuste.compareTo(0.0) > 0) {
                        if ((seq + 1) == dadosItemVda.size()) {
                            valorAjusteAux = valorAjuste.subtract(valorTotalAjuste);
                        } else {
                            Decimal totalAjust = vltotal.subtract(vldesc).sum(vlacresc);
                            valorAjusteAux = valorAjuste.multiply(totalAjust.divide(valorBaseAjuste, Scale.ROUND_34)).round(2);
                        }
                        if (tipoAjuste.equals("D")) {
                            vldesc = vldesc.sum(valorAjusteAux);
                            itemdoc_ea011.setValor(campoDesconto.intValue(), vldesc);
                        } else {
                            vlacresc = vlacresc.sum(valorAjusteAux);
                            itemdoc_ea011.setValor(campoAcrescimo.intValue(), vlacresc);
                        }
                        valorTotalAjuste = valorTotalAjuste.sum(valorAjusteAux);
                    }
                    // The total-geral slot is total minus discount plus the surcharge slot, read
                    // after the share was added. With total 30, discount 0 and a 1.50 surcharge
                    // share, it holds 31.50.
                    itemdoc_ea011.setValor(campoTotalGeral.intValue(),
                            vltotal.subtract(vldesc).sum(itemdoc_ea011.getValor(Integer.valueOf(campoAcrescimo.intValue()))));

                    // Cálculo dos valores do item.
                    ea01BO.calcularItens(itemdoc_ea011, operacao, entidade, null, documento.getAb31(),
                            documento.getAb60(), null, new Date(), null, null, null, null, null, null,
                            null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                            null, transp, null, null, null, "SPV0203");

                    // Zera os valores menores ou iguais a -1.
                    for (int i = 0; i < 130; i++) {
                        // A value of exactly −1 or lower is treated as unset, while small
                        // negatives such as −0.50 are kept.
                        valor = itemdoc_ea011.getValor(i);
                        valor = valor.compareTo(-1.0) <= 0 ? new Decimal(0) : valor;
                        itemdoc_ea011.setValor(i, valor);
                    }

                    // The share is stored by sequence and removed from the item. This way the
                    // items summed for the printed coupon and handed to the printer carry no
                    // adjustment, while valorAjuste reaches the printer separately. Shares of 0 or
                    // less are neither stored nor removed.
                    if (valorAjuste.compareTo(0.0) > 0 && valorAjusteAux.compareTo(0.0) > 0) {
                        rateioAjustes.put(itemdoc_ea011.getEa011seq(), valorAjusteAux);
                        // Retira o acerto do item, pois na sua totalização será
                        // adicionado.
                        if (tipoAjuste.equals("D")) {
                            itemdoc_ea011.setValor(campoDesconto.intValue(), vldesc.subtract(valorAjusteAux));
                        } else {
                            itemdoc_ea011.setValor(campoAcrescimo.intValue(), vlacresc.subtract(valorAjusteAux));
                        }
                    }

                    // Only items whose ti is still 0 after calcularItens contribute their CFOP.
                    // The set keeps one entry per equal Ab13.
                    if (itemdoc_ea011.getAb13() != null && itemdoc_ea011.getEa011ti().equals(0)) {
                        setCFOP.add(itemdoc_ea011.getAb13());
                    }
                    listaItemDoc.add(itemdoc_ea011);
                    seq++;
                }
            }

            // When the document already carries parcels, their values must add up exactly to the
            // sum of the slot the operation names for finance (Ab18cpovlrscf). For example,
            // parcels of 50.00 and 49.99 against items summing 100.00 stop the sale and ask for
            // the closing to be redone.
            if (listaItemDoc != null && listaItemDoc.size() > 0
                    && documento.getEa013s() != null && documento.getEa013s().size() > 0) {
                Decimal soma = new Decimal(0);
                for (Ea011 ea011 : (List<Ea011>) listaItemDoc) {
                    soma = soma.sum(ea011.getValor(operacao.getAb18cpovlrscf()));
                }
                Decimal somaParcelas = new Decimal(0);
                for (Ea013 ea013 : documento.getEa013s()) {
                    somaParcelas = somaParcelas.sum(ea013.getEa013valor());
                }
                if (somaParcelas.compareTo(soma) != 0) {
                    throw new ValidacaoException("A soma das parcelas ("
                            + new DecimalFormat("##0.00").format(somaParcelas)
                            + ") não corresponde com o campo valor parametrizado no PCD para financeiro ("
                            + new DecimalFormat("##0.00").format(soma)
                            + ").\nNecessário refazer o procedimento de encerramento da venda. (Inconsistência)");
                }
            }

            //
            // Impressão de cupom fiscal
            //
            String ecfMarca = spvConfig.getTecnologiaCupomFiscal();
            // def_numdoc is the number used in treasury entries and the receipt. It is read from
            // the document after a device emits the coupon, or from the next free number on the
            // other path.
            Integer def_numdoc = null;
            if (tipoImpressao.compareTo(2) == 0) {

                // A throw-away Ea01 sums every slot of all items, skipping the slots an item marks
                // as not summed. manipularDocumento and the MSGADICIONAL template can then read
                // document-level totals without touching the real document.
                Ea01 documentoImpressao = new Ea01();
                documentoImpressao.setAb80ByEa01ent(entidade);
                documentoImpressao.setAb18(operacao);
                for (int i = 0; i < 130; i++) {
                    documentoImpressao.setValor(Integer.valueOf(i), new Decimal(0));
                }
                if (listaItemDoc != null && listaItemDoc.size() > 0) {
                    for (Ea011 item : (List<Ea011>) listaItemDoc) {
                        Set setNaoSoma = ea01BO.getSetNaoSoma(item.getEa011strnaosoma());
                        for (int i = 0; i < 130; i++) {
                            Decimal valor = documentoImpressao.getValor(i);
                            if (ea01BO.isSoma(i, setNaoSoma)) {
                                valor = valor.sum(item.getValor(Integer.valueOf(i)));
                            }
                            documentoImpressao.setValor(Integer.valueOf(i), valor);
                        }
                    }
                }
                ea01BO.manipularDocumento(documentoImpressao, false, "SPV0203", 1, 0, "i", 0);

                String observacao = ab01DAO.findOneStringByCcp("MSGADICIONAL", "SPV");
                // The coupon observation is built from the caller's text, then the client name and
                // the unit description when requested, then the MSGADICIONAL-SPV template filled
                // from the summed values. Each part is preceded by a line break only when
                // something comes before it.
                if (observacaoCliente == null) {
                    observacaoCliente = "";
                }
                if (clienteMesaOuAtd) {
                    observacaoCliente += ((observacaoCliente.length() > 0) ? "\n" : "")
                            + "Cliente: " + entidade.getAa80().getAa80na();
                }
                if (unidadeMesaOuAtd) {
                    observacaoCliente += ((observacaoCliente.length() > 0) ? "\n" : "")
                            + "U.N: " + unidade.getAb36descr();
                }
                if (observacao != null && observacao.length() > 0) {
                    String obsCampo = ea01BO.montarObsValores(observacao, null, null,
                            ea01BO.obterCamposValoresObs(observacao), documentoImpressao, false);
                    observacaoCliente += ((observacaoCliente.length() > 0) ? "\n" : "") + obsCampo;
                }

                // When no device is returned for the configured technology, no coupon is issued,
                // impressaoCupomEmitida stays false, and def_numdoc and the document number stay
                // as they were.
                ecf = ECFFactory.getInstance().getImpressoraFiscal(ecfMarca);

                if (ecf != null) {
                    this.setMensagem("Imprimindo Cupom Fiscal.");
                    // The device receives the items without their adjustment shares, plus
                    // tipoAjuste and valorAjuste. def_numdoc is read from the document right after
                    // the call.
                    infoECF = ecf.emiteCupom(documento, niCliente, tipoAjuste, valorAjuste, formaspgto,
                            observacaoCliente, listaItemDoc, spvConfig.getCNPJSoftwareHouse(), spvConfig.getSignAC());
                    impressaoCupomEmitida = true;
                    def_numdoc = documento.getEa01num();
                }
                // The composed observation is appended to obs3, which is later stored in Ea01obs4.
                // Ea01obs3 itself was set to null above.
                if (observacaoCliente != null && observacaoCliente.length() > 0) {
                    obs3 = (obs3 != null && obs3.length() > 0) ? obs3 + "\n" + observacaoCliente : observacaoCliente;
                }
            } else {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                this.setMensagem("Obtendo número para o documento...");
                String caixa;
                String server = null;
                String serie = null;
                // The document type is locked before its next number is read for series "0", so
                // the number lookup happens under that lock. The ECF fields then get series "0",
                // cash-register 0 and a null model.
                ea01BO.lock(tipodoc.getAb15id());
                //
                // Sem impressão.
                //
                serie = "0";
                def_numdoc = ea01DAO.findNextNumLctoByTipoDocAndEcfSerie(tipodoc.getAb15id(), serie);
                caixa = "0";
                // TODO ecf hard code
                documento.setEa01ecfserie(serie);
                documento.setEa01num(def_numdoc);
                // TODO ecf hard code
                documento.setEa01ecfcaixa(Integer.valueOf(caixa));
                // TODO ecf hard code
                documento.setEa01ecfmod(server);
            }

            //
            // Efetivar dados do Documento.
            //
            if (this.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            this.setMensagem("Gerando Documento");

            // Adjustment shares removed earlier are added back to discount or surcharge before
            // each item joins the document, so totalizarItens sums the adjusted values.
            if (listaItemDoc != null) {
                for (Ea011 item : (List<Ea011>) listaItemDoc) {
                    Decimal valor = (Decimal) rateioAjustes.get(item.getEa011seq());
                    if (valor != null && valorAjuste.compareTo(0.0) > 0) {
                        if (tipoAjuste.equals("D")) {
                            Decimal desconto = item.getValor(campoDesconto.intValue());
                            item.setValor(campoDesconto.intValue(), desconto.sum(valor));
                        } else {
                            Decimal acrescimo = item.getValor(campoAcrescimo.intValue());
                            item.setValor(campoAcrescimo.intValue(), acrescimo.sum(valor));
                        }
                    }
                    documento.addToEa011s(item);
                }
            }

            // The fiscal, accounting and financial steps below read the document totals, so
            // totalizarItens must run before them.
            ea01BO.totalizarItens(documento);

            // Monta o campo Ea01cfop com os CFOPs dos itens.
            String cfop = null;
            // CFOP codes are joined with "/", so 5102 and 5405 give "5102/5405" or the reverse,
            // because HashSet iteration has no fixed order. With no codes, Ea01cfop is null.
            if (setCFOP != null && setCFOP.size() > 0) {
                for (Ab13 item : (Set<Ab13>) setCFOP) {
                    if (cfop == null) {
                        cfop = item.getAb13codigo();
                    } else {
                        cfop += "/" + item.getAb13codigo();
                    }
                }
            }
            documento.setEa01cfop(cfop);

            documento.setEa01obs4(obs3);

            //
            // Envia os dados da venda para o SAT.
            //
            if (tipoImpressao.compareTo(2) == 0 && ecfMarca != null && ecfMarca.equals("SAT Multitec")) {
                this.setMensagem("Enviando dados da venda para o SAT");
                sat = ProcessoMultitec.factory.getSAT(spvConfig.getNomeDLLSAT(), spvConfig.getCodigoDeAtivacao(),
                        spvConfig.getSignAC(), spvConfig.getNumeroCaixa(), spvConfig.getCNPJSoftwareHouse(),
                        spvConfig.getAcessoSAT(), spvConfig.getnSerieSAT(), spvConfig.getVersaoDadosEntSAT(),
                        spvConfig.getServidorSAT(), spvConfig.getPortaSAT());
                sat.enviarDadosVenda(documento, spvConfig.getPathArmazenamentoCFeSAT());
                impressaoCupomEmitida = true;
                def_numdoc = documento.getEa01num();
            }

            // The total-geral value is captured before the deposit amortization. It serves as the
            // base for the cost-center percentages of the treasury entries.
            Decimal totalGeral = documento.getValor(campoTotalGeral.intValue());

            // Deposits are amortized only when the parameter exists, a Da40 was found and the
            // deposits sum above 0. efetuarRateio receives the total-geral slot and the slot named
            // by the parameter.
            if (const_ea012_ambadianto != null && da40 != null && valorAmortAdiantamento.compareTo(0.0) > 0) {
                // Efetua o amortamento do adiantamento rateando
                // entre as parcelas.
                ea01BO.efetuarRateio(documento, valorAmortAdiantamento, campoTotalGeral.intValue(),
                        const_ea012_ambadianto.intValue(), false, true);
            }

            // //////////////////////////////////////////////////////////////////////////////////////////
            // Todos os totais da nota já foram calculados.
            // //////////////////////////////////////////////////////////////////////////////////////////
            //
            // Rateio CCUSTO - Será efetuado a partir dos itens da venda.
            //
            // definir os nomes das parcelas
            ea01BO.definirNomeParcela(documento);

            // The result is keyed by cost-center id, and each entry holds a "valor" and a "mapNat"
            // of Ab40 id to value. It feeds the Ea015/Ea0151 rows here and the Da111/Da1111 splits
            // of the treasury entries later.
            MultiKeyMap rateio = ea01BO.comporCentrosCustoNaturezas(documento.getEa011s(), operacao,
                    ea012.getEa012despfrete(), campoTotalGeral.intValue(), true);

            if (rateio != null && rateio.size() > 0) {
                Set keys = rateio.keySet();
                for (Object key : keys) {
                    if (this.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    Ea015 ea015 = new Ea015();
                    ea015.setAb20(ab20DAO.get((Long) key, false));
                    ea015.setEa015valor(rateio.getValorDecimal(key, "valor"));
                    Map rateioNat = (Map) rateio.getValueAt(key, "mapNat");
                    Ea0151 ea0151;
                    if (rateioNat != null && rateioNat.size() > 0) {
                        Set keys1 = rateioNat.keySet();
                        for (Long key1 : (Set<Long>) keys1) {
                            ea0151 = new Ea0151();
                            ea0151.setAb40(ab40DAO.get(key1, false));
                            ea0151.setEa0151valor((Decimal) rateioNat.get(key1));
                            ea015.addToEa0151s(ea0151);
                        }
                    }
                    documento.addToEa015s(ea015);
                }
            }
            // Accounting entries are built only when Ab18sgc is above 0. Each map entry becomes an
            // Ea03 with debit and credit accounts, value, history and flags, plus its cost-center
            // split from "mapCC".
            if (operacao.getAb18sgc().compareTo(0) > 0) { // Gera contabilizacao?
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                this.setMensagem("Gerando Documento Contabilização");
                MultiKeyMap lctoContabil = ea01BO.contabilizar(documento, 2);

                if (lctoContabil != null && lctoContabil.size() > 0) {
                    Set keys = lctoContabil.keySet();
                    for (Object key : keys) {
                        Integer lct = lctoContabil.getValorInteger(key, "lct");
                        Ea03 ea03 = new Ea03();
                        ea03.setEa03lct(lct);
                        ea03.setAb21ByEa03ctadeb(ab21DAO.get(lctoContabil.getValorLong(key, "ctadeb"), false));
                        ea03.setAb21ByEa03ctacred(ab21DAO.get(lctoContabil.getValorLong(key, "ctacred"), false));
                        ea03.setEa03ctacc(lctoContabil.getValorInteger(key, "ctacc"));
                        ea03.setEa03valor(lctoContabil.getValorDecimal(key, "valor"));
                        ea03.setEa03ci(lctoContabil.getValorInteger(key, "ci"));
                        ea03.setEa03hist(lctoContabil.getValorString(key, "hist"));
                        ea03.setEa03origem(lctoContabil.getValorInteger(key, "origem"));
                        ea03.setEa03slf(lctoContabil.getValorInteger(key, "slf"));

                        Map mapCC = (Map) lctoContabil.getValueAt(key, "mapCC");
                        if (mapCC != null && mapCC.size() > 0) {
                            Set keys1 = mapCC.keySet();
                            for (Long key1 : (Set<Long>) keys1) {
                                Ab20 cc = ab20DAO.get(key1, false);
                                if (ccustoItens == null) {
                                    throw new ValidacaoException("Centro de custo não encontrado.");
                                }
                                Ea031 ea031 = new Ea031();
                                ea031.setAb20(cc);
                                ea031.setEa031valor((Decimal) mapCC.get(key1));
                                ea03.addToEa031s(ea031);
                            }
                        }
                        documento.addToEa03s(ea03);
                    }
                }
            }
            // With Ab18slf equal to 1, fiscal entries are recomputed from the document's dates.
            // Any Ea04 rows already attached are cleared first, so comporLancamentoFiscal starts
            // from an empty set.
            if (operacao.getAb18slf().equals(1)) {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                this.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
                MultiKeyMap lctoFiscal = ea01BO.lancamentoFiscal(operacao.getAb18id(), documento,
                        documento.getEa01emissao(), documento.getEa01dtemis(),
                        documento.getEa01dtes());

                if (documento.getEa04s() != null) {
                    documento.getEa04s().clear();
                }
                ea01BO.comporLancamentoFiscal(documento, lctoFiscal);
            }
            // With Ab18ls equal to 1, each row returned by livroServico becomes one Ea05
            // service-book line, copied field by field.
            if (operacao.getAb18ls().equals(1)) {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                this.setMensagem("Gerando Documento Livro de Serviço");
                MultiMap livroServico = ea01BO.livroServico(operacao.getAb18id(), documento);
                Ea05 ea05;
                if (livroServico != null && livroServico.size() > 0) {
                    for (int i = 0; i < livroServico.size(); i++) {
                        ea05 = new Ea05();
                        ea05.setAb19ByEa05cfps((Ab19) livroServico.getValueAt(i, "cfps"));
                        ea05.setAb19ByEa05tiposerv((Ab19) livroServico.getValueAt(i, "tiposerv"));
                        ea05.setEa05tipoiss(livroServico.getValorInteger(i, "tipoiss"));
                        ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
                        ea05.setEa05mat(livroServico.getValorDecimal(i, "mat"));
                        ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
                        ea05.setEa05subemp(livroServico.getValorDecimal(i, "subemp"));
                        ea05.setEa05bciss(livroServico.getValorDecimal(i, "bciss"));
                        ea05.setEa05txiss(livroServico.getValorDecimal(i, "txiss"));
                        ea05.setEa05iss(livroServico.getValorDecimal(i, "iss"));
                        ea05.setEa05isento(livroServico.getValorDecimal(i, "isento"));
                        ea05.setEa05remdev(livroServico.getValorDecimal(i, "remdev"));
                        ea05.setEa05obs(livroServico.getValorString(i, "obs"));
                        ea05.setEa05obsvalor(livroServico.getValorDecimal(i, "obsvalor"));

                        documento.addToEa05s(ea05);
                    }
                }
            }

            //
            // Gera o documento financeiro
            //
            Ab49 ab49_ocorrenciacontablanc = operacao.getAb49ByAb18codlctscfq();

            if (da10 != null && listaRecebimento != null && listaRecebimento.size() > 0) {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                this.setMensagem("Gerando Documento Tesouraria - Lcto Financeiro");

                // Each received payment becomes its own Da11 treasury entry. It is split by cost
                // center and Ab40 in the same proportions as the document, and it is saved before
                // the accounting lines derived from it are added to the document.
                for (Da112 da112 : listaRecebimento) {
                    Da11 da11_ = new Da11();

                    Decimal valorRecebido = da112.getDa112valor();
                    // comporEntidade fills the entry with the central company, da10, today's date,
                    // the Ab49 code, the entity and the received value under the label "Venda".
                    da11_.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(da11_.getNomeEmpCentralizadora()), da10, 0,
                            new Date(), ab49_ocorrenciacontablanc, null, 0, null,
                            null, null, 0, entidade, null, valorRecebido, "Venda", 0, 0,
                            null, null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                            getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                    Decimal quantRateio = new Decimal(0);
                    int quant = 0;
                    if (rateio != null && rateio.size() > 0) {
                        Set keys = rateio.keySet();
                        for (Object key : keys) {
                            if (this.isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            Da111 da111 = new Da111();
                            da111.setAb20(ab20DAO.load((Long) key));
                            // o ultimo não necessita ser calculado, deverá ser
                            // a diferença entre o total e a soma dos valores dos
                            // outros rateios.
                            Decimal porcentagem = rateio.getValorDecimal(key, "valor").divide(totalGeral, Scale.ROUND_34);
                            Decimal valor;
                            if (porcentagem.compareTo(new Decimal(1)) != 0 && quant + 1 == rateio.size()) {
                                valor = valorRecebido.subtract(quantRateio);
                            } else {
                                valor = valorRecebido.multiply(porcentagem).round(2);
                            }
                            quantRateio = quantRateio.sum(valor);
                            da111.setDa111valor(valor);

                            Decimal totalIrmao = new Decimal(0);
                            int quant1 = 0;
                            Map rateioNat = (Map) rateio.getValueAt(key, "mapNat");
                            Da1111 da1111;
                            if (rateioNat != null && rateioNat.size() > 0) {
                                Set keys1 = rateioNat.keySet();
                                for (Long key1 : (Set<Long>) keys1) {
                                    da1111 = new Da1111();
                                    da1111.setAb40(ab40DAO.load(key1));
                                    // o ultimo não necessita ser calculado, deverá
                                    // ser a diferença entre o total e a soma dos
                                    // valores dos outros rateios.
                                    porcentagem = ((Decimal) rateioNat.get(key1)).divide(rateio.getValorDecimal(key, "valor"), Scale.ROUND_34);
                                    if (porcentagem.compareTo(new Decimal(1)) != 0 && quant1 + 1 == rateioNat.size()) {
                                        porcentagem = valor.subtract(totalIrmao);
                                    } else {
                                        porcentagem = valor.multiply(porcentagem).round(2);
                                    }
                                    totalIrmao = totalIrmao.sum(porcentagem);
                                    da1111.setDa1111valor(porcentagem);
                                    da111.addToDa1111s(da1111);
                                    quant1++;
                                }
                            }
                            da11_.addToDa111s(da111);
                            quant++;
                        }
                    }

                    // The entry carries the document type and def_numdoc. On the coupon path
                    // without a device, that number is null.
                    da11_.setAb15(tipodoc);
                    da11_.setDa11num(def_numdoc);
                    da11_.setDa11dtemis(documento.getEa01dtemis());
                    // The history defaults to "Venda Cupom Fiscal n" or "Venda Recibo n". When a
                    // template is found on the unit, its group or the Ab49 code, in that order,
                    // montarHistorico builds the history instead. The result is cut to 2000
                    // characters.
                    String docDescr = "Venda " + (tipoImpressao.compareTo(2) == 0 ? "Cupom Fiscal " : "Recibo ") + def_numdoc;
                    Ab23 hp = unidade.getAb23();
                    if (hp == null) {
                        hp = unidade.getAb35().getAb23();
                    }
                    if (hp == null && ab49_ocorrenciacontablanc != null) {
                        hp = ab49_ocorrenciacontablanc.getAb23ByAb49hp();
                    }
                    if (hp != null) {
                        docDescr = MetodosDiversos.montarHistorico(hp.getAb23redacao(),
                                tipodoc.getAb15nome(),
                                def_numdoc, tipodoc.getAb15serie(), new Date(), pessoa.getAa80na(),
                                null, null, null, unidade.getAb36descr());
                    }
                    if (docDescr != null) {
                        docDescr = docDescr.substring(0, docDescr.length() > 2000 ? 2000 : docDescr.length());
                    }
                    da11_.setDa11hist(docDescr);
                    da11_.addToDa112s(da112);

                    da11BO.gravaLancamento(da11_);

                    // Failures of the accounting step are rethrown with a header, which names the
                    // Ab49 code when one is set. Other exceptions keep their cause.
                    try {
                        this.comporLctoContabilTesouraria(documento, ab49_ocorrenciacontablanc, da11_, 0);
                    } catch (ValidacaoException vex) {
                        throw new ValidacaoException(
                                "Problema ao efetuar lançamento contábil da venda a partir do lançamento financeiro.\n"
                                        + (ab49_ocorrenciacontablanc != null
                                                ? "Com base no Cód. Lçto (Recebido) "
                                                        + ab49_ocorrenciacontablanc.getAb49codigo()
                                                        + " definido no PCD.\n"
                                                : "")
                                        + vex.getMessage());
                    } catch (Exception ex) {
                        throw new Exception(
                                "Problema ao efetuar lançamento contábil da venda a partir do lançamento financeiro.\n"
                                        + ex.getMessage(),
                                ex);
                    }
                }
            }
            // Parcels whose docfinanc is 2 and that carry a Da112 are linked to the Da11 reached
            // through that Da112. The document's parcel collection must not be null here.
            for (Ea013 ea013 : documento.getEa013s()) {
                if (ea013.getEa013docfinanc().equals(2) && ea013.getDa112() != null) {
                    ea013.setDa11(ea013.getDa112().getDa11());
                }
            }

            Da11 da11 = null;
            // Payments, unlike receipts, go into one Da11 holding every Da112, valued at their sum
            // and split with the same cost-center and Ab40 rules. No accounting lines are derived
            // from this entry here.
            if (da10 != null && listaPagamentos != null && listaPagamentos.size() > 0) {
                if (this.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                this.setMensagem("Gerando Documento Tesouraria - Lcto Financeiro");

                // Cria lancamento para todas as parcelas.
                da11 = new Da11();
                Decimal valorPagamentos = new Decimal(0);
                for (Da112 da112 : listaPagamentos) {
                    valorPagamentos = valorPagamentos.sum(da112.getDa112valor());
                    da11.addToDa112s(da112);
                }
                da11.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(da11.getNomeEmpCentralizadora()), da10, 0, new Date(),
                        ab49_ocorrenciacontablanc, null, 0, null, null, null,
                        0, entidade, null, valorPagamentos, "Venda", 0, 0, null, null,
                        MetodosDiversos.getDataUsrUltimaAlteracao(),
                        getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                Decimal quantRateio = new Decimal(0);
                int quant = 0;
                if (rateio != null && rateio.size() > 0) {
                    Set keys = rateio.keySet();
                    for (Object key : keys) {
                        if (this.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        Da111 da111 = new Da111();
                        da111.setAb20(ab20DAO.load((Long) key));
                        // o ultimo não necessita ser calculado, deverá ser
                        // a diferença entre o total e a soma dos valores dos
                        // outros rateios.
                        Decimal porcentagem = rateio.getValorDecimal(key, "valor").divide(totalGeral, Scale.ROUND_34);
                        Decimal valor;
                        if (porcentagem.compareTo(new Decimal(1)) != 0 && quant + 1 == rateio.size()) {
                            valor = valorPagamentos.subtract(quantRateio);
                        } else {
                            valor = valorPagamentos.multiply(porcentagem).round(2);
                        }
                        quantRateio = quantRateio.sum(valor);
                        da111.setDa111valor(valor);

                        Decimal totalIrmao = new Decimal(0);
                        int quant1 = 0;
                        Map rateioNat = (Map) rateio.getValueAt(key, "mapNat");
                        Da1111 da1111;
                        if (rateioNat != null && rateioNat.size() > 0) {
                            Set keys1 = rateioNat.keySet();
                            for (Long key1 : (Set<Long>) keys1) {
                                da1111 = new Da1111();
                                da1111.setAb40(ab40DAO.load(key1));
                                // o ultimo não necessita ser calculado, deverá
                                // ser a diferença entre o total e a soma dos
                                // valores dos outros rateios.
                                porcentagem = ((Decimal) rateioNat.get(key1)).divide(rateio.getValorDecimal(key, "valor"), Scale.ROUND_34);
                                if (porcentagem.compareTo(new Decimal(1)) != 0 && quant1 + 1 == rateioNat.size()) {
                                    porcentagem = valor.subtract(totalIrmao);
                                } else {
                                    porcentagem = valor.multiply(porcentagem).round(2);
                                }
                                totalIrmao = totalIrmao.sum(porcentagem);
                                da1111.setDa1111valor(porcentagem);
                                da111.addToDa1111s(da1111);
                                quant1++;
                            }
                        }
                        da11.addToDa111s(da111);
                        quant++;
                    }
                }

                // The number and history rules are the same as for the receipt entries, including
                // the 2000-character cut.
                da11.setAb15(tipodoc);
                da11.setDa11num(def_numdoc);
                da11.setDa11dtemis(documento.getEa01dtemis());
                String docDescr = "Venda " + (tipoImpressao.compareTo(2) == 0 ? "Cupom Fiscal " : "Recibo ") + def_numdoc;
                Ab23 hp_ = unidade.getAb23();
                if (hp_ == null) {
                    hp_ = unidade.getAb35().getAb23();
                }
                if (hp_ == null && ab49_ocorrenciacontablanc != null) {
                    hp_ = ab49_ocorrenciacontablanc.getAb23ByAb49hp();
                }
                if (hp_ != null) {
                    docDescr = MetodosDiversos.montarHistorico(hp_.getAb23redacao(),
                            tipodoc.getAb15nome(), def_numdoc,
                            tipodoc.getAb15serie(), new Date(), pessoa.getAa80na(), null, null,
                            null, unidade.getAb36descr());
                }
                if (docDescr != null) {
                    docDescr = docDescr.substring(0, docDescr.length() > 2000 ? 2000 : docDescr.length());
                }
                da11.setDa11hist(docDescr);
                da11BO.gravaLancamento(da11);
            }

            // Quitacao de documentos abertos (atreltipo, atredata e
            // atelnum).
            StringBuilder docsQuitados = null;
            List ids = null;
            // Each listed Ea01 is loaded, linked to the new document and recorded as an Ea016
            // reference. Its open financial records are settled only when the new document has at
            // least one parcel whose docfinanc is above 0.
            if (idsDocQuitar != null && idsDocQuitar.size() > 0) {
                //
                // Não atualiza estoque de venda.
                //
                documento.setEa01sce(0);
                docsQuitados = new StringBuilder();
                ids = new ArrayList();

                // The settlement code from the configuration decides the treatment. With a code,
                // the open records are written off with it; without one, they are deleted and the
                // parcels drop their reference.
                Ab49 ab49_ = null;
                String c_ab49_ = spvConfig.getCodigoLctoFinQuitado();
                if (c_ab49_ != null) {
                    ab49_ = ab49DAO.findByUniqueKey(c_ab49_);
                }

                boolean temParcela = false;
                if (documento.getEa013s() != null && documento.getEa013s().size() > 0) {
                    for (Ea013 ea013 : documento.getEa013s()) {
                        if (ea013.getEa013docfinanc().compareTo(0) > 0) {
                            temParcela = true;
                            break;
                        }
                    }
                }

                for (Long idEa01 : idsDocQuitar) {
                    Ea01 into = ea01DAO.get(idEa01);
                    if (temParcela) {
                        //
                        // Quitação de lançamentos.
                        //
                        List listaDa02 = new ArrayList();
                        if (into.getEa013s() != null && into.getEa013s().size() > 0) {
                            for (Ea013 ea013 : into.getEa013s()) {
                                Da02 da02_ = ea013.getDa02();
                                if (da02_ != null) {
                                    // Only a record with da02quita 0 is taken from the parcel
                                    // itself. The lookup of other open records with the same key
                                    // runs for every parcel that has a Da02.
                                    if (da02_.getDa02quita().equals(0)) {
                                        // Without a settlement code, the parcel drops its Da02
                                        // reference and the document is saved before those records
                                        // are excluded. This leaves no saved parcel pointing at a
                                        // deleted record.
                                        if (ab49_ == null) {
                                            ea013.setDa02(null);
                                        }
                                        ids.add(da02_);
                                        listaDa02.add(da02_);
                                    }
                                    //
                                    // Carrega os demais documentos em aberto com a mesma chave
                                    // (entidade, tipo, número, série e parcela).
                                    //
                                    List da02s = da02DAO.findDocsByUKComQuitaIgualZero(
                                            da02_.getAb80ByDa02ent() != null ? da02_.getAb80ByDa02ent().getAb80id() : null,
                                            da02_.getAb15().getAb15id(),
                                            da02_.getDa02num(), da02_.getDa02serie(), da02_.getDa02parcela(), da02_.getDa02id());
                                    if (da02s != null && da02s.size() > 0) {
                                        for (Da02 d : (List<Da02>) da02s) {
                                            ids.add(d);
                                            listaDa02.add(d);
                                        }
                                    }
                                }
                            }
                        }
                        if (listaDa02.size() > 0) {
                            if (ab49_ == null) {
                                //
                                // O tipo de quitação cfg não está definido.
                                //
                                ea01DAO.saveOrUpdate(into);
                            }
                            // Without a code, each collected record is excluded through da02BO.
                            // With a code, it is written off and its number-parcel pair is added
                            // to docsQuitados.
                            for (Da02 da02_ : (List<Da02>) listaDa02) {
                                if (ab49_ == null) {
                                    da02BO.excluirDocumentoFinanceiro(da02_);
                                } else {
                                    // The write-off settles the full value, dated now: paid and
                                    // net equal the face value, and fine, interest, charges and
                                    // discount are 0. A record of 120.00 ends with paid and net at
                                    // 120.00.
                                    da02_.setAb49(ab49_);
                                    da02_.setDa02descr(ab49_.getAb49descr());
                                    da02_.setDa02dtpgto(new Date());
                                    da02_.setDa02dtbaixa(new Date());
                                    da02_.setDa02valorq(da02_.getDa02valor());
                                    da02_.setDa02multaq(new Decimal(0));
                                    da02_.setDa02jurosq(new Decimal(0));
                                    da02_.setDa02encargosq(new Decimal(0));
                                    da02_.setDa02descontoq(new Decimal(0));
                                    da02_.setDa02liquidoq(da02_.getDa02valorq());

                                    da02BO.baixarDocumentoAndAtualizaComissao(da02_);

                                    // docsQuitados reads like "15-1, 15-2" and is filled only on
                                    // the write-off path.
                                    if (docsQuitados.toString().length() > 0) {
                                        docsQuitados.append(", ");
                                    }
                                    docsQuitados
                                            .append(da02_.getDa02num() + "-" + da02_.getDa02parcela());
                                }
                            }
                        }
                    }
                    // The settled document is linked to the new one by date, type and number, and
                    // it is saved whether or not any financial record was touched.
                    into.setEa01atreldata(new Date());
                    into.setAb15ByEa01atreltipo(documento.getAb15ByEa01tipo());
                    into.setEa01atrelnum(documento.getEa01num());

                    ea01DAO.saveOrUpdate(into);

                    Ea016 ea016 = new Ea016();
                    ea016.setAb15(into.getAb15ByEa01tipo());
                    ea016.setEa016num(into.getEa01num());
                    ea016.setEa016data(into.getEa01dtemis());
                    ea016.setAb80(into.getAb80ByEa01ent());
                    ea016.setEa016ecfserie(into.getEa01ecfserie());
                    documento.addToEa016s(ea016);
                }
                // Deleted records need no notes, so clearing ids skips the note block that follows
                // the save.
                if (ab49_ == null) {
                    ids = null;
                }
            }

            // manipularDocumento runs on the real document before it is saved. The provisional
            // lines are deleted only after that save, so a failure before this point leaves them
            // in place.
            ea01BO.manipularDocumento(documento, false, "SPV0203", 1, 1, "i", 0);

            this.setMensagem("Concluindo venda.");

            ea01DAO.saveOrUpdate(documento);

            if (idsItemDel != null && idsItemDel.size() > 0) {
                db10DAO.deleteByIds(idsItemDel);
            }

            // Gravar dados nos sistemas integrados.
            ea01BO.gravarDadosSistemasIntegrados(
                    documento,
                    "i", null, null, null, new Decimal(0), true, "SPV0203",
                    true, true, true, true, true);

            // Atualiza documentos que foram quitados em suas respectivas
            // tabelas. Além disso, insere notas de rodapés pertinentes a quitação e a disponibilização
            // dos vales, sendo estas notas de impressão.
            if (docsQuitados != null && docsQuitados.toString().length() > 0 && ids != null && ids.size() > 0) {
                StringBuilder usados = null;
                StringBuilder vales = null;
                String mensagem = null;
                if (documento.getEa013s() != null && documento.getEa013s().size() > 0) {
                    mensagem = "Documento gerado pela quitação/baixa dos documentos: " + docsQuitados;
                    for (Ea013 ea013 : documento.getEa013s()) {
                        Ab39 ab39_ = ea013.getAb39();
                        if (ab39_ != null) {
                            if (vales == null) {
                                vales = new StringBuilder();
                            }
                            if (vales.toString().length() > 0) {
                                vales.append(", ");
                            }
                            vales.append(ab39_.getAb39num());
                        }
                        Da02 da02_ = ea013.getDa02();
                        if (da02_ != null) {
                            if (usados == null) {
                                usados = new StringBuilder();
                            }
                            if (usados.toString().length() > 0) {
                                usados.append(", ");
                            }
                            usados.append(da02_.getDa02num() + "-" + da02_.getDa02parcela());
                            da02_.setDa02obs(da02_.getDa02obs() == null
                                    ? mensagem
                                    : da02_.getDa02obs() + "\n" + mensagem);
                            da02DAO.salvarEspecificoBODocumento(da02_);
                        }
                    }
                }

                // The reverse note is written only when at least one parcel of the new document
                // references a record.
                if (usados != null && usados.toString().length() > 0) {
                    mensagem = "Documento quitado/baixado pela geração destes documentos: " + usados.toString();
                    if (vales != null && vales.toString().length() > 0) {
                        mensagem += "\nVales utilizados: " + vales.toString();
                    }
                    for (Da02 da02_ : (List<Da02>) ids) {
                        da02_.setDa02obs(da02_.getDa02obs() == null
                                ? mensagem
                                : da02_.getDa02obs() + "\n" + mensagem);
                        da02DAO.salvarEspecificoBODocumento(da02_);
                    }
                }
            }

            // Check-out ends each reservation. A missing check-out time becomes now, the
            // STATUSCHECKOUT status is applied, and the unit's Ab37 links are cleared through
            // updateNullByIdUN.
            if (listDb20 != null && listDb20.size() > 0) {
                this.setMensagem("Concluindo check-out reserva.");
                for (Db20 db20 : listDb20) {
                    if (db20.getDb20checkout() == null) {
                        // Caso não tenha checkOut definido, assume a data/hora
                        // corrente.
                        db20.setDb20checkout(new Date().getTime());
                    }
                    db20.setDb21(db21);

                    Ab36 unidade2 = db20.getAb36ByDb20un();
                    ab37DAO.updateNullByIdUN(unidade2.getAb36id());

                    // When the unit's Ab36une is 0, its Ab80 and the Ab36 link set at the start
                    // are cleared before saving.
                    if (unidade2.getAb36une().equals(0)) {
                        unidade2.setAb80(null);
                        unidade2.setAb36(null);
                        ab36DAO.saveOrUpdate(unidade2);
                    }
                    db20DAO.saveOrUpdate(db20);
                    Da02 da02 = db20.getDa02();
                    // A still-open deposit record is written off at its full value on the
                    // check-out date with the operation's Ab49 code. Without that code, it stays
                    // open.
                    if (da02 != null && da02.getDa02quita().compareTo(0) == 0 && ab49_ocorrenciacontablanc != null) {
                        Date data = new Date(db20.getDb20checkout());
                        da02.setDa02dtpgto(data);
                        da02.setDa02dtbaixa(data);
                        da02.setDa02valorq(da02.getDa02valor());
                        da02.setDa02liquidoq(da02.getDa02valor());
                        da02.setDa02obs("Documento baixado no SCN0504-Check-Out.");
                        da02.setAb49(ab49_ocorrenciacontablanc);
                        da02BO.baixarDocumentoAndAtualizaComissao(da02);
                    }
                }
            }

            // Acerto financeiro da devolução/troca.
            try {
                // The devolution/exchange settlement is called for every sale with whatever
                // devolution arguments were passed. Its errors are rethrown with a devolution
                // header.
                spv0202P3BO.devolucaoTrocaAcertoFinanceiro(cc10Prog, vale, lancDevolucao, docDevolucao, controleCaixa,
                        decimaisDevolucao, spvConfig);
            } catch (ValidacaoException v) {
                throw new ValidacaoException("Problema ao efetivar devolução.\n" + v.getMessage());
            } catch (Exception ex) {
                throw new Exception("Problema ao efetivar devolução.\n" + ex.getMessage(), ex);
            }

            // The cash-control entry is recorded against the saved document.
            spvBO.efetuarLctoControleCaixa(controleCaixa, documento);

            //
            // Libera Unidade utilizada por agente.
            //
            try {
                // When a representative sold on a unit, the unit's in-use flag goes back to 0. A
                // failure here aborts the sale with its own message.
                if (representante != null && unidade != null) {
                    ab36DAO.updateSetarEmUso(unidade.getAb36id(), 0);
                }

            } catch (Exception ex) {
                throw new Exception(
                        "Erro ao tornar unidade de negócio disponível quando utilizado controle por agente.\n"
                                + ex.getMessage(),
                        ex);
            }

            // A receipt (tipoImpressao 1) is printed only when qtdIDMRecibo is above 0, and it
            // then requires a report path. The report is filled once and sent to the configured
            // printer qtdIDMRecibo times. Any exception here reaches the same rollback handling as
            // the other steps.
            if (tipoImpressao.compareTo(1) == 0) {
                if (qtdIDMRecibo != null && qtdIDMRecibo.compareTo(0) > 0) {
                    if (idm == null || idm.length() == 0) {
                        throw new ValidacaoException("Não foi definido o caminho/nome do IDM do Recibo.");
                    }

                    this.setMensagem("Imprimindo Recibo.");
                    // The receipt report is built from the sale lines (including any surcharge
                    // line), the totals passed by the caller and def_numdoc.
                    JasperPrint jasperPrint = spv0201BO.getDadosIDMConsumoRecibo(
                            1, dadosItemVda, unidade, entidade,
                            ccusto,
                            subtotal, descontoTotal,
                            outrasDespesas, frete,
                            seguro, gorjeta, new Decimal(0),
                            formaspgto, troco, totalizador, def_numdoc,
                            idm);

                    for (int i = 0; i < qtdIDMRecibo; i++) {
                        ReportUtils.imprimirJasperPrintByNomeImpressora(jasperPrint, spvConfig.getNomeImpressoraIDM());
                    }
                }
            } else if (tipoImpressao.compareTo(2) == 0 && ecfMarca != null && ecfMarca.equals("SAT Multitec")
                    && spvConfig.getNumeroCopiasIDMCupomFiscalSAT() != null
                    && spvConfig.getNumeroCopiasIDMCupomFiscalSAT().compareTo(0) > 0
                    && (spvConfig.getCaminhoNomeIDMCupomFiscalSAT() != null
                            && spvConfig.getCaminhoNomeIDMCupomFiscalSAT().length() > 0)) {
                this.setMensagem("Imprimindo Cupom Fiscal SAT.");
                JasperPrint jasperPrint = srf3001BO.criaDadosIDMDocumento(
                        documento.getEa01id(),
                        spvConfig.getCaminhoNomeIDMCupomFiscalSAT(), 0,
                        new ArrayList());

                for (int i = 0; i < spvConfig.getNumeroCopiasIDMCupomFiscalSAT(); i++) {
                    ReportUtils.imprimirJasperPrintByNomeImpressora(jasperPrint, spvConfig.getNomeImpressoraIDMSAT());
                }
            }

            try {
                // A positive change amount becomes a vale for the client only when gerarTroco is
                // set. Its note carries the document type's code and name and the document number.
                if (troco != null && troco.compareTo(0.0) > 0 && gerarTroco) {
                    String obs_ab39 = "Vale ref. Troco Venda Doc: " + documento.getAb15ByEa01tipo().getAb15codigo() + " - "
                            + documento.getAb15ByEa01tipo().getAb15nome() + " - " + documento.getEa01num();
                    ab39BO.gerarVale(troco, documento.getAb80ByEa01ent(), obs_ab39);
                }
            } catch (Exception e) {
                throw new Exception("Erro ao gerar Vale a partir do Troco.\n" + e.getMessage(), e);
            }
            // The commit comes after every step, printing included. Only then are the device's
            // messages returned; the result is null when they are absent or empty.
            RootDAO.commit(session);
            String msgRetorno = null;
            if (infoECF != null && infoECF.getMensagens() != null && infoECF.getMensagens().length() > 0) {
                msgRetorno = infoECF.getMensagens();
            }
            return msgRetorno;
        } catch (ValidacaoException v) {
            RootDAO.rollback(session);
            this.verificaCancelamentoCupom(ecf, sat, impressaoCupomEmitida, spvConfig, documento, v.getMessage());
            throw new ValidacaoException("VENDA NÃO EFETUADA.\n" + v.getMessage());
        } catch (Exception e) {
            RootDAO.rollback(session);
            this.verificaCancelamentoCupom(ecf, sat, impressaoCupomEmitida, spvConfig, documento, e.getMessage());
            throw new Exception("VENDA NÃO EFETUADA.\n" + e.getMessage(), e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Tries to undo a fiscal coupon after a failed sale and swallows every exception inside, so
     * the original error reaches the caller. With impressaoCupomEmitida true, it cancels on the
     * SAT or on the printer. Otherwise it acts only when the error text contains "Cupom Fiscal"
     * and the NFC-e technology is configured.
     */
    private void verificaCancelamentoCupom(ImpressoraFiscal ecf, SAT sat, boolean impressaoCupomEmitida,
            SPVConfig spvConfig, Ea01 documento, String msgError) {
        try {
            if (impressaoCupomEmitida) {
                // For a SAT cancellation, the rolled-back document is saved again as new rows
                // marked "Erro/Falha". A head-only clone is then saved as a second document
                // numbered with the cancellation number, with its chave taken from the
                // cancellation chave and all 130 slots zeroed.
                if (spvConfig.getTecnologiaCupomFiscal().equals("SAT Multitec")) {
                    if (sat == null) {
                        return;
                    }
                    sat.cancelarUltimaVenda(documento, spvConfig.getPathArmazenamentoCFeSAT());
                    documento.setEa01cancobs("Erro/Falha");
                    documento.setEa01codvalidnfe(null);
                    documento.setEa01descrvalidnfe(null);
                    this.setarNullIdsEa01(documento);
                    Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
                    ea01DAO.saveOrUpdate(documento);
                    Ea01 d = ea01DAO.clonarHead(documento.getEa01id());
                    d.setEa01id(null);
                    d.setEa01versao(0);
                    d.setEa01num(documento.getnCFeCanc());
                    d.setEa01chavenfe(d.getEa01cancchave());
                    for (int i = 0; i < 130; i++) {
                        d.setValor(Integer.valueOf(i), new Decimal(0));
                    }
                    Ea012 ea012 = d.getDadosAdicionaisEa012();
                    ea012.setEa012id(null);
                    ea012.setEa012versao(0);
                    ea01DAO.saveOrUpdate(d);

                    // The cancellation report prints only when a copy count above 0 and a report
                    // path are both set. It uses the SAT printer name.
                    if (spvConfig.getNumeroCopiasIDMCancelamentoSAT() != null
                            && spvConfig.getNumeroCopiasIDMCancelamentoSAT().compareTo(0) > 0
                            && (spvConfig.getCaminhoNomeIDMCancelamentoSAT() != null
                                    && spvConfig.getCaminhoNomeIDMCancelamentoSAT().length() > 0)) {
                        JasperPrint jasperPrint = null;
                        jasperPrint = ProcessoMultitec.factory.getSRF3001BO().criaDadosIDMDocumento(
                                documento.getEa01id(),
                                spvConfig.getCaminhoNomeIDMCancelamentoSAT(), 0,
                                new ArrayList());
                        for (int i = 0; i < spvConfig.getNumeroCopiasIDMCancelamentoSAT(); i++) {
                            ReportUtils.imprimirJasperPrintByNomeImpressora(jasperPrint, spvConfig.getNomeImpressoraIDMSAT());
                        }
                    }
                } else {
                    // On the printer path the coupon is cancelled. Only for the NFC-e technology
                    // is the document stored again as cancelled, with validnfe 8 and the current
                    // date and time.
                    if (ecf == null) {
                        return;
                    }
                    ecf.cancelaCupom();
                    if (spvConfig.getTecnologiaCupomFiscal().equals("Plataforma Bematech NFCe")) {
                        documento.setEa01cancdata(new Date());
                        documento.setEa01canchora(new Time((new Date()).getTime()));
                        documento.setEa01cancobs("Erro/Falha");
                        documento.setEa01validnfe(8);
                        documento.setEa01codvalidnfe(null);
                        documento.setEa01descrvalidnfe(null);
                        this.setarNullIdsEa01(documento);
                        RootDAO.factory.getEa01DAO().saveOrUpdate(documento);
                    }
                }
            } else {
                // No coupon was issued, but the error came from the coupon step. The NFC-e status
                // is checked, and if no document with that type, number and series was stored,
                // that single number is invalidated as the range num to num.
                if (!msgError.contains("Cupom Fiscal")) {
                    return;
                }
                if (spvConfig.getTecnologiaCupomFiscal().equals("Plataforma Bematech NFCe")) {
                    if (ecf == null) {
                        return;
                    }
                    ecf.verificaCancelamentoNFCe(documento);

                    SRF0213BO bo = ProcessoMultitec.factory.getSRF0213BO();
                    Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
                    Integer num = documento.getEa01num();
                    if (ea01DAO.findByTipoNumeroEcfSerie(documento.getAb15ByEa01tipo().getAb15id(), num,
                            documento.getEa01ecfserie()) == null) {
                        // Inutiliza o número que não foi gravado no sistema.
                        bo.inutilizarDocumentos(
                                documento.getAb80ByEa01ent(),
                                documento.getAb18(),
                                documento.getAb15ByEa01tipo(),
                                null, null, "Erro/Falha", new Date(), num.intValue(), num.intValue(),
                                documento.getEa01ecfserie(),
                                documento.getEa01ecfcaixa(),
                                documento.getEa01ecfmod(),
                                documento.getEa01validnfe());
                    }
                }
            }
        } catch (Exception | ThreadCanceladaException e) {
            // falhas no cancelamento são ignoradas
        }
    }

    /**
     * Clears ids and resets versions on the document and its Ea011, Ea012, Ea013, Ea015/Ea0151,
     * Ea016 and Ea017 children, detaches the parcels from their Da02, and drops the Ea03 to Ea09
     * collections. The following save therefore starts from unsaved records without those derived
     * entries.
     */
    private void setarNullIdsEa01(Ea01 documento) {
        documento.setEa01id(null);
        documento.setEa01versao(0);

        if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
            for (Ea011 item : documento.getEa011s()) {
                item.setEa011id(null);
                item.setEa011versao(0);
            }
        }
        if (documento.getEa012s() != null && documento.getEa012s().size() > 0) {
            for (Ea012 item : documento.getEa012s()) {
                item.setEa012id(null);
                item.setEa012versao(0);
            }
        }
        if (documento.getEa013s() != null && documento.getEa013s().size() > 0) {
            for (Ea013 item : documento.getEa013s()) {
                item.setEa013id(null);
                item.setEa013versao(0);
                item.setDa02(null);
            }
        }
        if (documento.getEa015s() != null && documento.getEa015s().size() > 0) {
            for (Ea015 item : documento.getEa015s()) {
                item.setEa015id(null);
                item.setEa015versao(0);
                if (item.getEa0151s() != null && item.getEa0151s().size() > 0) {
                    for (Ea0151 item2 : item.getEa0151s()) {
                        item2.setEa0151id(null);
                        item2.setEa0151versao(0);
                    }
                }
            }
        }
        if (documento.getEa016s() != null && documento.getEa016s().size() > 0) {
            for (Ea016 item : documento.getEa016s()) {
                item.setEa016id(null);
                item.setEa016versao(0);
            }
        }
        if (documento.getEa017s() != null && documento.getEa017s().size() > 0) {
            for (Ea017 item : documento.getEa017s()) {
                item.setEa017id(null);
                item.setEa017versao(0);
            }
        }
        documento.setEa03s(null);
        documento.setEa04s(null);
        documento.setEa05s(null);
        documento.setEa06s(null);
        documento.setEa07s(null);
        documento.setEa08s(null);
        documento.setEa09s(null);
    }

    //
    // Lançamento contábil a partir do lançamento financeiro da venda, quando a
    // operação gera contabilização (ab18sgc > 0).
    //
    public void comporLctoContabilTesouraria(Ea01 d, Ab49 l, Da11 da11, int tipo)
            throws ValidacaoException, Exception {
        if (d == null) {
            return;
        }
        if (l == null) {
            return;
        }
        if (da11 == null) {
            return;
        }
        Da20BO da20BO = ProcessoMultitec.factory.getDa20BO();

        Ab18 ab18 = d.getAb18();
        if (ab18 == null) {
            return;
        }

        if (ab18.getAb18sgc().compareTo(0) > 0) {
            if ((tipo == 0 && (l.getAb49oper().equals(2) || l.getAb49oper().equals(6)))
                    || (tipo == 1 && (l.getAb49oper().equals(3) || l.getAb49oper().equals(7)))) {
                MultiMap map = da20BO.dadosContabilidade(da11, l);
                if (map != null && map.size() > 0) {
                    for (int i = 0; i < map.size(); i++) {
                        Ab21 deb = (Ab21) map.getValueAt(i, "ab21deb");
                        if (deb == null) {
                            throw new ValidacaoException("Há configuração incorreta no Código de Lançamento.\n"
                                    + "Conta contábil de débito não foi encontrada.");
                        }
                        Ab21 cred = (Ab21) map.getValueAt(i, "ab21cred");
                        if (cred == null) {
                            throw new ValidacaoException("Há configuração incorreta no Código de Lançamento.\n"
                                    + "Conta contábil de crédito não foi encontrada.");
                        }
                        // Each row is validated as it is read. A missing debit or credit account,
                        // equal accounts or a null history stop the call, while rows already added
                        // to the document stay there.
                        if (deb.equals(cred)) {
                            throw new ValidacaoException("As contas de débito e crédito estão iguais, verificar o Código de Lançamento.");
                        }
                        Integer ccm = map.getValorInteger(i, "icc");
                        String hist = map.getValorString(i, "historico");
                        if (hist != null) {
                            hist = hist.substring(0, hist.length() > 2000 ? 2000 : hist.length());
                        }
                        if (hist == null) {
                            throw new ValidacaoException("Há configuração incorreta no Código de Lançamento.\n"
                                    + "O histórico não pode ser nulo.");
                        }
                        Ea03 ea03 = new Ea03();
                        // Numbering continues from the document's current Ea03 count, so with
                        // three entries already present the next one gets lct 4.
                        ea03.setEa03lct(d.getEa03s() != null ? d.getEa03s().size() + 1 : 1);
                        ea03.setAb21ByEa03ctadeb(deb);
                        ea03.setAb21ByEa03ctacred(cred);
                        ea03.setEa03ctacc(ccm);
                        ea03.setEa03valor(map.getValorDecimal(i, "valor"));
                        ea03.setEa03ci(0);
                        ea03.setEa03hist(hist);
                        ea03.setEa03origem(2);
                        ea03.setEa03slf(0);

                        // Cost-center splits are attached only when icc is above 0. Here the map
                        // keys are Ab20 objects, not ids as in the document's own apportionment.
                        if (ccm.compareTo(0) > 0) {
                            Map mapCC = (Map) map.getValueAt(i, "ab20s");
                            if (mapCC != null && mapCC.size() > 0) {
                                Set keys = mapCC.keySet();
                                for (Object key : keys) {
                                    Ab20 cc = (Ab20) key;
                                    Ea031 ea031 = new Ea031();
                                    ea031.setAb20(cc);
                                    ea031.setEa031valor((Decimal) mapCC.get(key));

                                    ea03.addToEa031s(ea031);
                                }
                            }
                        }
                        d.addToEa03s(ea03);
                    }
                }
            } else {
                throw new ValidacaoException("Há configuração incorreta no Código de Lançamento Financeiro.\n"
                        + "Para gerar lançamento na contabilidade a operação deve estar configurada como\n"
                        + (tipo == 0
                                ? "02-Recebimento ou 06-Recebimento em conta corrente."
                                : "03-Pagamento ou 07-Pagamento em conta corrente."));
            }
        }
    }

    /**
     * Builds three note texts from a client and an optional operation, in the order general,
     * fiscal authority and taxpayer. It returns null without a client, and empty strings when
     * nothing applies.
     */
    public String[] setarObservacoes(Ab80 cliente, Ab18 op) {
        if (cliente == null) {
            return null;
        }

        String obs = "";
        String obsfisco = "";
        String obscontribuinte = "";

        // Each of the five message slots carries a code: 1 routes its text to obs, 2 to obsfisco
        // and 3 to obscontribuinte. Slot 0 uses the free text Ab80cmsg0, and slots 1 to 4 use
        // their Ab19 description. Codes 1, 0, 1 with texts A and C give obs "A\nC".
        if (cliente.getAb80ccod0().equals(1) && cliente.getAb80cmsg0() != null) {
            obs = cliente.getAb80cmsg0();
        }
        if (cliente.getAb80ccod1().equals(1) && cliente.getAb19ByAb80cmsg1() != null
                && cliente.getAb19ByAb80cmsg1().getAb19descr() != null) {
            obs += (obs.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg1().getAb19descr();
        }

        if (cliente.getAb80ccod2().equals(1) && cliente.getAb19ByAb80cmsg2() != null
                && cliente.getAb19ByAb80cmsg2().getAb19descr() != null) {
            obs += (obs.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg2().getAb19descr();
        }

        if (cliente.getAb80ccod3().equals(1) && cliente.getAb19ByAb80cmsg3() != null
                && cliente.getAb19ByAb80cmsg3().getAb19descr() != null) {
            obs += (obs.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg3().getAb19descr();
        }

        if (cliente.getAb80ccod4().equals(1) && cliente.getAb19ByAb80cmsg4() != null
                && cliente.getAb19ByAb80cmsg4().getAb19descr() != null) {
            obs += (obs.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg4().getAb19descr();
        }

        if (cliente.getAb80ccod0().equals(2) && cliente.getAb80cmsg0() != null) {
            obsfisco = cliente.getAb80cmsg0();
        }
        if (cliente.getAb80ccod1().equals(2) && cliente.getAb19ByAb80cmsg1() != null
                && cliente.getAb19ByAb80cmsg1().getAb19descr() != null) {
            obsfisco += (obsfisco.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg1().getAb19descr();
        }

        if (cliente.getAb80ccod2().equals(2) && cliente.getAb19ByAb80cmsg2() != null
                && cliente.getAb19ByAb80cmsg2().getAb19descr() != null) {
            obsfisco += (obsfisco.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg2().getAb19descr();
        }

        if (cliente.getAb80ccod3().equals(2) && cliente.getAb19ByAb80cmsg3() != null
                && cliente.getAb19ByAb80cmsg3().getAb19descr() != null) {
            obsfisco += (obsfisco.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg3().getAb19descr();
        }

        if (cliente.getAb80ccod4().equals(2) && cliente.getAb19ByAb80cmsg4() != null
                && cliente.getAb19ByAb80cmsg4().getAb19descr() != null) {
            obsfisco += (obsfisco.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg4().getAb19descr();
        }

        if (cliente.getAb80ccod0().equals(3) && cliente.getAb80cmsg0() != null) {
            obscontribuinte = cliente.getAb80cmsg0();
        }
        if (cliente.getAb80ccod1().equals(3) && cliente.getAb19ByAb80cmsg1() != null
                && cliente.getAb19ByAb80cmsg1().getAb19descr() != null) {
            obscontribuinte += (obscontribuinte.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg1().getAb19descr();
        }

        if (cliente.getAb80ccod2().equals(3) && cliente.getAb19ByAb80cmsg2() != null
                && cliente.getAb19ByAb80cmsg2().getAb19descr() != null) {
            obscontribuinte += (obscontribuinte.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg2().getAb19descr();
        }

        if (cliente.getAb80ccod3().equals(3) && cliente.getAb19ByAb80cmsg3() != null
                && cliente.getAb19ByAb80cmsg3().getAb19descr() != null) {
            obscontribuinte += (obscontribuinte.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg3().getAb19descr();
        }

        if (cliente.getAb80ccod4().equals(3) && cliente.getAb19ByAb80cmsg4() != null
                && cliente.getAb19ByAb80cmsg4().getAb19descr() != null) {
            obscontribuinte += (obscontribuinte.length() > 0 ? "\n" : "") + cliente.getAb19ByAb80cmsg4().getAb19descr();
        }

        // Operation notes are appended after the client's. An empty client text is replaced by the
        // operation's, so an empty obs with Ab18obsdoc "X" gives "X".
        if (op != null) {
            String obsOperacao = op.getAb18obsdoc();
            String obsFiscoOper = op.getAb18obsfisco();
            String obsContribuinteOper = op.getAb18obscontrib();
            if (obsOperacao != null) {
                obs = (obs != null && obs.length() > 0) ? (obs + "\n" + obsOperacao) : obsOperacao;
            }
            if (obsFiscoOper != null) {
                obsfisco = (obsfisco != null && obsfisco.length() > 0) ? (obsfisco + "\n" + obsFiscoOper) : obsFiscoOper;
            }
            if (obsContribuinteOper != null) {
                obscontribuinte = (obscontribuinte != null && obscontribuinte.length() > 0)
                        ? (obscontribuinte + "\n" + obsContribuinteOper)
                        : obsContribuinteOper;
            }
        }
        return new String[]{obs, obsfisco, obscontribuinte};
    }
}
