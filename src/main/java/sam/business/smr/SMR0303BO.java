/*
 * Records the sending of a patrimonial asset to technical assistance and, when a commercial
 * operation is available, builds and saves one single-item remittance document with it.
 * gerarDocumentos checks its inputs, opens a transaction, loads or creates the asset's Be10 record
 * and attaches a new Be101 event. With an Ab18 it also assembles an Ea01 with one Ea011 item, one
 * Ea012 and optional Ea015, Ea03, Ea04 and Ea05 children through Ea01BO, then numbers and saves
 * it. verificarExistenciaOrdemServicoAndCRP runs just before saving and rejects periods that clash
 * with an open service order or a CRP calculation. The DAO fields are shared by both methods, and
 * the inherited cancellation flag is polled between the document stages.
 */
package sam.business.smr;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be101DAO;
import sam.dao.smr.Be10DAO;
import sam.dao.smr.Be25DAO;
import sam.dao.spp.Ba15DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.smr.Be10;
import sam.vo.smr.Be101;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;

/**
 * Classe de negócio do processo SMR0303
 *
 */
public class SMR0303BO extends ProcessoMultitec {
    /**
     * DAOs are taken once per instance from the shared RootDAO factory and reused by both methods;
     * the Ab19, Ab20, Ab21 and Ab40 ones resolve ids returned by Ea01BO's helpers into entities.
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
    private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
    private Be10DAO be10Dao = RootDAO.factory.getBe10DAO();
    private Be101DAO be101Dao = RootDAO.factory.getBe101DAO();
    private Be25DAO be25Dao = RootDAO.factory.getBe25DAO();
    private Ba15DAO ba15Dao = RootDAO.factory.getBa15DAO();

    /**
     * Gera o envio do bem à assistência técnica (Be101) e, se houver operação comercial, o documento de remessa.
     */
    public void gerarDocumentos(Ab25 ab25, Ab18 ab18, Ab50 ab50, Ab80 ab80, Date dataEnvio, Date dataPrevRetorno, Decimal retInformado, String defeito) throws ThreadCanceladaException, Exception, ValidacaoException {
        // Declared outside the try so that the catch and finally blocks can reach it; the
        // validation checks below run while it is still null, before any transaction is opened.
        Transaction transacao = null;
        try {
            // Ea01BO receives this process's thread control, so the calculation, accounting and
            // saving steps it runs below share the same control object as this process.
            Ea01BO ea01BO = factory.getEa01BO();
            ea01BO.setControleThread(getControleThread());

            // Asset codes shorter than ten characters are treated as groups and rejected; a
            // five-character code fails here, while a ten-character code passes. The exception
            // names the field be10bem.
            if (ab25.getAb25codigo().length() < 10) {
                throw new ValidacaoCadastroException("O bem patrimonial informado não pode ser grupo.", "be10bem");
            }

            // The entity is checked first because the fallback for a missing operation reads its
            // default from it.
            if (ab80 == null) {
                throw new ValidacaoException("Necessário informar a entidade.");
            }

            Aa80 aa80 = ab80.getAa80();

            // se não tiver operação tentar pegar a padrão da entidade
            if (ab18 == null) {
                // The entity's default may also be null; then no document is built and only the
                // Be101 event is recorded, with remittance number 0.
                ab18 = ab80.getAb18ByAb80cpcd();
            }

            // The item is required even when no operation exists and no document will be built.
            if (ab50 == null) {
                throw new ValidacaoException("Necessário informar o item.");
            }

            // Abre a Transação
            transacao = super.openTransaction();
            // Every change below happens inside this transaction; the catch block rolls it back on
            // any exception.
            transacao.beginTransaction();

            // Be10 is looked up by asset id, so one asset maps to one Be10. Both branches refresh
            // the centralising company, last-change stamp and user level, so an existing record is
            // re-stamped with the current user.
            Be10 be10 = be10Dao.findByUniqueKey(ab25.getAb25id());
            if (be10 == null) {
                be10 = new Be10();
                be10.setAb25(ab25);
                be10.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(be10.getNomeEmpCentralizadora()));
                be10.setBe10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                be10.setBe10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

            } else {
                be10.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(be10.getNomeEmpCentralizadora()));
                be10.setBe10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                be10.setBe10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
            }

            // Validar existência do envio
            if (be101Dao.findByUniqueKey(be10.getBe10id(), ab80.getAb80id(), dataEnvio) != null) {
                throw new ValidacaoException("Existem envios à assistência técnica repetidos.");
            }
            //Cria o evento da manutenção.
            Be101 be101 = new Be101();
            be101.setAb80(ab80);
            be101.setBe101dtenv(dataEnvio);
            be101.setBe101dtprevret(dataPrevRetorno);
            be101.setBe101defeito(defeito);
            // The return fields start at zero, since the event records only the sending and the
            // expected return date.
            be101.setBe101retnum(0);
            be101.setBe101retvalor(new Decimal(0));

            // verificar se o usuário informou ou não a operação comercial
            if (ab18 != null) {
                // Gera o documento
                // Inicia Mensagem
                super.setMensagem("Gerando Documentos");

                // Recuperar EA01QTDEFAT
                Decimal campoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
                if (campoqtdefat == null) {
                    throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
                }

                // Recuperar EA01DOCQTDE
                Decimal campodocqtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
                if (campodocqtde == null) {
                    throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
                }

                // Recuperar EA01QTDESCE
                Decimal campoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
                if (campoqtdesce == null) {
                    throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
                }

                // Recuperar EA01DOCUNIT
                Decimal campodocunit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
                if (campodocunit == null) {
                    throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
                }

                // Recuperar EA01DOCTOTAL
                Decimal campodoctotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
                if (campodoctotal == null) {
                    throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
                }

                // Recuperar EA01TOTALGERAL
                Decimal campototalgeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
                if (campototalgeral == null) {
                    throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
                }

                // The header takes its defaults from the operation; emission and entry/exit dates
                // both equal the sending date, while the two times come from the current clock.
                Ea01 ea01 = new Ea01();
                ea01.setAb18(ab18);
                ea01.setEa01oper(ab18.getAb18oper());
                ea01.setEa01tipooper(ab18.getAb18tipooper());
                Ab15 ab15 = ab18.getAb15ByAb18doctipo();
                ea01.setAb15ByEa01tipo(ab15);
                ea01.setEa01serie(ab15.getAb15serie());
                ea01.setEa01dtemis(dataEnvio);
                ea01.setEa01hremis(new Time(new Date().getTime()));
                ea01.setEa01emissao(0);
                ea01.setEa01dtes(dataEnvio);
                ea01.setEa01hres(new Time(new Date().getTime()));
                // The CFOP code stays null when the operation has no Ab13.
                ea01.setEa01cfop(ab18.getAb13ByAb18cfop() == null ? null : ab18.getAb13ByAb18cfop().getAb13codigo());
                // The operation's nature description is cut to its first 50 characters; a
                // 63-character description keeps characters 0 to 49, and a 40-character one is
                // kept whole.
                ea01.setEa01natoper(
                    ab18.getAb19ByAb18natoper() != null
                    ? (ab18.getAb19ByAb18natoper().getAb19descr().length() <= 50
                       ? ab18.getAb19ByAb18natoper().getAb19descr()
                       : ab18.getAb19ByAb18natoper().getAb19descr().substring(0, 50))
                    : null);
                ea01.setAb80ByEa01ent(ab80);
                // The entity type inverts the operation type: 0 gives 1, and any other value gives
                // 0.
                ea01.setEa01tipoent(ea01.getEa01tipooper().intValue() == 0 ? 1 : 0);
                // Taken from the Aa601 linked to the entity's Aa80, or 0 when there is none.
                ea01.setEa01alc(
                    aa80.getAa601() == null
                    ? 0
                    : aa80.getAa601().getAa601alc().intValue());
                ea01.setEa01txcomis0(new Decimal(0));
                ea01.setEa01txcomis1(new Decimal(0));
                ea01.setEa01txcomis2(new Decimal(0));
                ea01.setEa01txcomis3(new Decimal(0));
                ea01.setEa01txcomis4(new Decimal(0));

                ea01.setAb15ByEa01viapgto(ab18.getAb15ByAb18viapgto());

                ea01.setAb14(ab18.getAb14());
                ea01.setAb19ByEa01sitdoc(ab18.getAb19ByAb18sitdoc());
                ea01.setEa01atrelnum(0);
                ea01.setEa01aprovdata(new Date());
                ea01.setEa01dtdesbloq(new Date());
                ea01.setEa01idmemis(0);
                ea01.setEa01sce(ab18.getAb18sce());
                ea01.setEa01codconsumo(0);
                ea01.setEa01marca(ab18.getAb18marca());
                ea01.setEa01numero(ab18.getAb18numero());
                ea01.setEa01especie(ab18.getAb18especie());
                ea01.setEa01ecfserie("0");
                ea01.setEa01ecfcaixa(0);

                // Auditoria
                ea01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea01.getNomeEmpCentralizadora()));
                ea01.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
                ea01.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());
                ea01.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                ea01.setEa01imprdtes(ab18.getAb18imprdtes());
                ea01.setEa01emisdoc(ab18.getAb18emisdoc());
                ea01.setEa01emisfat(ab18.getAb18emisfat());
                ea01.setEa01emisoe(ab18.getAb18emisoe());
                ea01.setEa01emisrot(ab18.getAb18emisrot());
                ea01.setEa01ls(ab18.getAb18ls());
                ea01.setEa01fci(ab18.getAb18fci());
                ea01.setEa01slf(ab18.getAb18slf());
                ea01.setEa01scf(ab18.getAb18scf());
                ea01.setEa01scc(ab18.getAb18scc());
                ea01.setEa01sgc(ab18.getAb18sgc());
                ea01.setEa01si(ab18.getAb18si());
                ea01.setEa01pedatend(0);
                ea01.setEa01nfp(ab18.getAb18nfp());
                ea01.setEa01sgtir(ab18.getAb18sgtir());
                ea01.setEa01validnfe(0);
                ea01.setEa01totalret(new Decimal(0));
                ea01.setEa01cfop(ab18.getAb13ByAb18cfop() != null ? ab18.getAb13ByAb18cfop().getAb13codigo() : null);
                ea01.setEa01tpcte(0);
                ea01.setEa01cancpedido(0);

                // The document carries exactly one item with sequence 1; descriptive text comes
                // from Aa50 and the four units from Ab50.
                Ea011 ea011 = new Ea011();
                ea011.setEa011seq(1);
                Aa50 aa50 = ab50.getAa50();
                ea011.setAb50(ab50);
                ea011.setEa011descr(aa50.getAa50descr());
                ea011.setEa011complem(aa50.getAa50complem());
                ea011.setEa011espec(aa50.getAa50espec());
                ea011.setEa011umf(ab50.getAb50umf());
                ea011.setEa011umv(ab50.getAb50umv());
                ea011.setEa011umu(ab50.getAb50umu());
                ea011.setEa011umt(ab50.getAb50umt());

                // Status, local, lot, series and CI come from the operation rather than from the
                // item.
                ea011.setAb54(ab18.getAb54ByAb18stat());
                ea011.setAb19ByEa011local(ab18.getAb19ByAb18local());

                ea011.setEa011lote(ab18.getAb18lote());
                ea011.setEa011serie(ab18.getAb18serie());
                ea011.setEa011ti(0);
                ea011.setEa011num(0);
                ea011.setEa011ci(ab18.getAb18ci());

                ea011.setAb10(ab50.getAb10());
                ea011.setAb55(ab50.getAb55());

                // The ICMS CST is looked up in Ab19 with 7 and the item's csta text followed by
                // the operation's cstb code; csta 0 and cstb code "00" give the key "000". It
                // stays unset when either part is missing.
                if (ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null) {
                    ea011.setAb19ByEa011csticms(ab19Dao.findByUniqueKey(7, ab50.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo().toString()));
                }

                ea011.setAb19ByEa011cstipi(ab18.getAb19ByAb18cstipi());
                ea011.setAb19ByEa011cstpis(ab18.getAb19ByAb18cstpis());
                ea011.setAb19ByEa011cstcofins(ab18.getAb19ByAb18cstcofins());

                // The CSOSN uses the same key rule, with the operation's csosnb code in place of
                // cstb.
                if (ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null) {
                    ea011.setAb19ByEa011csosn(ab19Dao.findByUniqueKey(7, ab50.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo().toString()));
                }

                ea011.setAb19ByEa011codbccred(ab18.getAb19ByAb18codbccred());
                ea011.setEa011origemcred(ab18.getAb18origemcred());
                ea011.setEa011clasreceita(ab18.getAb18clasreceita());
                ea011.setEa011motdeso(ab18.getAb18motdeso());

                // The item repeats the operation's CFOP and nature, the same values used on the
                // header.
                ea011.setAb13(ab18.getAb13ByAb18cfop());
                ea011.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());

                ea011.setEa011txcomis0(new Decimal(0));
                ea011.setEa011txcomis1(new Decimal(0));
                ea011.setEa011txcomis2(new Decimal(0));
                ea011.setEa011txcomis3(new Decimal(0));
                ea011.setEa011txcomis4(new Decimal(0));

                ea011.setEa011formula(ab18.getAb18formula());
                ea011.setEa011soma(1);
                ea011.setEa011codtribiss(ab50.getAb50codtribiss());
                ea011.setEa011indiciss(ab50.getAb50indiciss());
                ea011.setEa011incentivo(ab50.getAb50incentivo());

                // Cost centre and nature come from the item's defaults and feed the cost-centre
                // composition below.
                ea011.setAb20(ab50.getAb20ByAb50ccs());
                ea011.setAb40(ab50.getAb40ByAb50nats());
                ea011.setAb16(ab18.getAb16ByAb18pccd());
                ea011.setAb17(ab18.getAb17ByAb18pfcd());
                ea011.setEa011msg(ab50.getAb19ByAb50msg() != null ? ab50.getAb19ByAb50msg().getAb19descr() : null);

                ea011.setEa011precomax(new Decimal(0));
                ea011.setEa011precomin(new Decimal(0));
                ea011.setEa011itematend(0);
                ea011.setEa011indescala(0);

                // Preencher campos uf
                for (int i = 0; i < 130; i++) {
                    ea011.setValor(i, new Decimal(0));
                }

                // The three quantity slots get 1 and the unit, total and grand-total slots get the
                // informed value; with 250.00 informed, all three value slots hold 250.00 before
                // the calculation.
                ea011.setValor(campoqtdefat.intValue(), new Decimal(1));
                ea011.setValor(campodocqtde.intValue(), new Decimal(1));
                ea011.setValor(campoqtdesce.intValue(), new Decimal(1));
                ea011.setValor(campodocunit.intValue(), retInformado);
                ea011.setValor(campodoctotal.intValue(), retInformado);
                ea011.setValor(campototalgeral.intValue(), retInformado);

                // Ea01BO fills the item's remaining values from the operation and entity, with
                // "SMR0303" as origin and today as reference date; the other optional arguments
                // are null or zero.
                ea01BO.calcularItens(
                    ea011,
                    ab18,
                    ab80,
                    null, null, null, null, new Date(),
                    null, null, null,
                    null, null, null, null,
                    new Decimal(0), new Decimal(0), new Decimal(0),
                    new Decimal(0), new Decimal(0), null,
                    null, null, null, null, "SMR0303");

                // Runs after calcularItens so that every slot it left at -1 or below is stored as
                // 0; a slot holding -1.00 becomes 0, while -0.50 stays.
                for (int i = 0; i < 130; i++) {
                    Decimal valor = ea011.getValor(i);
                    // valores menores ou iguais a -1 indicam campo ainda não calculado (como os de impostos) e são zerados
                    if (valor.compareTo(-1.00) <= 0) {
                        valor = new Decimal(0);
                    }
                    ea011.setValor(i, valor);
                }

                // The item is attached before totalizarItens so the header totals include it.
                ea01.addToEa011s(ea011);
                // totalizando os itens
                ea01BO.totalizarItens(ea01);

                // Raising here reaches the catch block, which rolls back the transaction and
                // rethrows.
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // Preencher Ea012
                Ea012 ea012 = new Ea012();
                // Ea012 copies the entity's two alternate address sets, the cc* and ce* fields,
                // plus the Aa80 registration data; the transport fields are zeroed.
                ea012.setEa012cendereco(ab80.getAb80ccendereco());
                ea012.setEa012ccomplem(ab80.getAb80cccomplem());
                ea012.setEa012cnumero(ab80.getAb80ccnumero());
                ea012.setEa012cbairro(ab80.getAb80ccbairro());
                ea012.setAa601ByEa012cmunicipio(ab80.getAa601ByAb80ccmunicipio());
                ea012.setEa012ccp(ab80.getAb80cccp());
                ea012.setAa62ByEa012ccep(ab80.getAa62ByAb80cccep());
                // This freight value of 0 is passed to the cost-centre composition below.
                ea012.setEa012despfrete(0);
                ea012.setEa012despfretered(0);
                ea012.setEa012temp(new Decimal(0));
                ea012.setEa012modfrete(0);
                ea012.setEa012eendereco(ab80.getAb80ceendereco());
                ea012.setEa012ecomplem(ab80.getAb80cecomplem());
                ea012.setEa012enumero(ab80.getAb80cenumero());
                ea012.setEa012ebairro(ab80.getAb80cebairro());
                ea012.setAa601ByEa012emunicipio(ab80.getAa601ByAb80cemunicipio());
                ea012.setEa012ecp(ab80.getAb80cecp());
                ea012.setAa62ByEa012ecep(ab80.getAa62ByAb80cecep());
                ea012.setEa012eni(ab80.getAb80ceni());
                ea012.setEa012eti(ab80.getAb80ceti());
                ea012.setEa012eie(ab80.getAb80ceie());
                ea012.setEa012sti(0);
                ea012.setEa012codigo(ab80.getAb80codigo());
                ea012.setEa012nome(aa80.getAa80nome());
                ea012.setAa66(aa80.getAa66());
                ea012.setAa64ByEa012regiao(aa80.getAa64());
                ea012.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
                ea012.setEa012endereco(aa80.getAa80endereco());
                ea012.setEa012complem(aa80.getAa80complem());
                ea012.setEa012numero(aa80.getAa80numero());
                ea012.setEa012bairro(aa80.getAa80bairro());
                ea012.setAa601ByEa012municipio(aa80.getAa601());
                ea012.setEa012codgia(aa80.getAa601() == null ? null : aa80.getAa601().getAa601codgia());
                ea012.setEa012contribicms(aa80.getAa80contribicms());
                ea012.setEa012ddd(aa80.getAa80ddd());
                ea012.setEa012fone(aa80.getAa80fone());
                ea012.setEa012email(aa80.getAa80email());
                ea012.setEa012cp(aa80.getAa80cp());
                ea012.setEa012rg(aa80.getAa80rg());
                ea012.setEa012ti(aa80.getAa80ti());
                ea012.setEa012ni(aa80.getAa80ni());
                ea012.setEa012cei(aa80.getAa80cei());
                ea012.setEa012ie(aa80.getAa80ie());
                ea012.setEa012im(aa80.getAa80im());
                ea012.setEa012suframa(aa80.getAa80suframa());
                ea012.setEa012ean(aa80.getAa80ean());
                ea012.setEa012aquatipo(0);
                ea012.setEa012aquanav(0);
                ea012.setEa012aquaviagem(0);
                ea012.setEa012aereovoo(0);
                ea012.setEa012aereotar(0);
                ea012.setEa012reinf(0);
                ea012.setEa012tpassinante(1);
                ea012.setEa012consfinal(ab18.getAb18consfinal());
                ea012.setEa012presenca(ab18.getAb18presenca());

                // The Ea012 is attached before comporCentrosCustoNaturezas, which receives its
                // freight value.
                ea01.addToEa012s(ea012);

                // Compor Ea015s
                MultiKeyMap mkmResultComp = ea01BO.comporCentrosCustoNaturezas(ea01.getEa011s(), ab18, ea012.getEa012despfrete(), campototalgeral.intValue(), true);
                // The map is keyed by Ab20 id; each entry has a "valor" and a "mapNat" of Ab40 id
                // to Decimal, taking the grand-total slot as base. One Ea015 is made per key and
                // one Ea0151 per nature; a null or empty map adds none.
                if (mkmResultComp != null && mkmResultComp.size() > 0) {
                    for (Object oCC : mkmResultComp.keySet()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        Ea015 ea015 = new Ea015();
                        // The key is cast to Long, so the map's keys must be Long ids.
                        ea015.setAb20(ab20Dao.get((Long) oCC, false));
                        ea015.setEa015valor(mkmResultComp.getValorDecimal(oCC, "valor"));

                        Map mapNats = (Map) mkmResultComp.getValueAt(oCC, "mapNat");
                        if (mapNats != null && mapNats.size() > 0) {
                            Set<Long> setNats = (Set<Long>) mapNats.keySet();
                            for (Long l : setNats) {
                                Ea0151 ea0151 = new Ea0151();
                                ea0151.setAb40(ab40Dao.get(l, false));
                                ea0151.setEa0151valor((Decimal) mapNats.get(l));
                                ea015.addToEa0151s(ea0151);
                            }
                        }

                        ea01.addToEa015s(ea015);
                    }
                }

                // Se gerar contabilização
                if (ab18.getAb18sgc().compareTo(0) > 0) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Gerando Documento Contabilização");

                    // Each key of the returned map becomes one Ea03 whose fields are read from
                    // named values such as "lct", "ctadeb" and "ctacred".
                    MultiKeyMap mkmLancto = ea01BO.contabilizar(ea01, 2);

                    if (mkmLancto != null && mkmLancto.size() > 0) {
                        for (Object oLct : mkmLancto.keySet()) {
                            Integer intNumLct = mkmLancto.getValorInteger(oLct, "lct");

                            Ea03 ea03 = new Ea03();
                            ea03.setEa03lct(intNumLct);
                            ea03.setAb21ByEa03ctadeb(ab21Dao.get(mkmLancto.getValorLong(oLct, "ctadeb"), false));
                            ea03.setAb21ByEa03ctacred(ab21Dao.get(mkmLancto.getValorLong(oLct, "ctacred"), false));
                            ea03.setEa03ctacc(mkmLancto.getValorInteger(oLct, "ctacc"));
                            ea03.setEa03valor(mkmLancto.getValorDecimal(oLct, "valor"));
                            ea03.setEa03ci(mkmLancto.getValorInteger(oLct, "ci"));
                            ea03.setEa03hist(mkmLancto.getValorString(oLct, "hist"));
                            ea03.setEa03origem(mkmLancto.getValorInteger(oLct, "origem"));
                            ea03.setEa03slf(mkmLancto.getValorInteger(oLct, "slf"));

                            // Each cost-centre split of an entry becomes an Ea031; an id with no
                            // Ab20 aborts the whole operation through the catch block's rollback.
                            Map mapCCs = (Map) mkmLancto.getValueAt(oLct, "mapCC");
                            if (mapCCs != null && mapCCs.size() > 0) {
                                Object[] objCcs = mapCCs.keySet().toArray();
                                for (Object oCC : objCcs) {
                                    Ab20 ab20 = ab20Dao.get((Long) oCC, false);
                                    if (ab20 == null) {
                                        throw new ValidacaoException("Centro de custo não encontrado.");
                                    }

                                    Ea031 ea031 = new Ea031();
                                    ea031.setAb20(ab20);
                                    ea031.setEa031valor((Decimal) mapCCs.get(oCC));
                                    ea03.addToEa031s(ea031);
                                }
                            }

                            ea01.addToEa03s(ea03);
                        }
                    }
                }

                // Se gerar lançamento fiscal
                if (ab18.getAb18slf().equals(1)) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
                    MultiKeyMap mkmLctoFisc = ea01BO.lancamentoFiscal(ab18.getAb18id(), ea01, ea01.getEa01emissao(), ea01.getEa01dtemis(), ea01.getEa01dtes());

                    // Existing Ea04s are cleared before composing, so the result replaces any
                    // earlier fiscal records instead of adding to them.
                    if (ea01.getEa04s() != null) {
                        ea01.getEa04s().clear();
                    }
                    ea01BO.comporLancamentoFiscal(ea01, mkmLctoFisc);
                }

                // Se gerar Livro de Serviço
                if (ab18.getAb18ls().equals(1)) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Gerando Documento Livro de Serviço");
                    MultiMap mmLivroServ = ea01BO.livroServico(ab18.getAb18id(), ea01);

                    if (mmLivroServ != null && mmLivroServ.size() > 0) {
                        // The MultiMap is read by row index from 0 to size minus 1, giving one
                        // Ea05 per row.
                        for (int i = 0; i < mmLivroServ.size(); i++) {
                            Ea05 ea05 = new Ea05();
                            ea05.setAb19ByEa05cfps((Ab19) mmLivroServ.getValueAt(i, "cfps"));
                            ea05.setAb19ByEa05tiposerv((Ab19) mmLivroServ.getValueAt(i, "tiposerv"));
                            ea05.setEa05tipoiss(mmLivroServ.getValorInteger(i, "tipoiss"));
                            ea05.setEa05serv(mmLivroServ.getValorDecimal(i, "serv"));
                            ea05.setEa05mat(mmLivroServ.getValorDecimal(i, "mat"));
                            ea05.setEa05serv(mmLivroServ.getValorDecimal(i, "serv"));
                            ea05.setEa05subemp(mmLivroServ.getValorDecimal(i, "subemp"));
                            ea05.setEa05bciss(mmLivroServ.getValorDecimal(i, "bciss"));
                            ea05.setEa05txiss(mmLivroServ.getValorDecimal(i, "txiss"));
                            ea05.setEa05iss(mmLivroServ.getValorDecimal(i, "iss"));
                            ea05.setEa05isento(mmLivroServ.getValorDecimal(i, "isento"));
                            ea05.setEa05remdev(mmLivroServ.getValorDecimal(i, "remdev"));
                            ea05.setEa05obs(mmLivroServ.getValorString(i, "obs"));
                            ea05.setEa05obsvalor(mmLivroServ.getValorDecimal(i, "obsvalor"));

                            ea01.addToEa05s(ea05);
                        }
                    }
                }

                // Last cancellation check before numbering and saving; cancelling after this point
                // does not stop the save.
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem("Obtendo número para o documento...");
                // finalmente, gravar
                ea01BO.lock(ea01.getAb15ByEa01tipo().getAb15id());
                ea01.setEa01num(ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(ea01.getAb15ByEa01tipo().getAb15id(), ea01.getEa01ecfserie()));

                // The blocking-date and fiscal checks run on the complete document, after
                // numbering and before manipularDocumento.
                ea01BO.validarDataBloqueioDocumentoANDSLF(ea01);

                // manipularDocumento and gravarDadosSistemasIntegrados both receive the "i" flag
                // and the "SMR0303" origin.
                ea01BO.manipularDocumento(ea01, false, "SMR0303", 1, 0, "i", 0);

                ea01BO.gravarDadosSistemasIntegrados(ea01, "i", null, null, null, new Decimal(0), true, "SMR0303", true, true, true, true, true);

                // The event points to the saved document through its type and number.
                be101.setAb15ByBe101remtipo(ea01.getAb15ByEa01tipo());
                be101.setBe101remnum(ea01.getEa01num());

            } else {
                // Without an operation the event stores remittance number 0 and no remittance
                // type.
                be101.setBe101remnum(0);
            }
            // Be101
            be101.setBe10(be10);
            // Both sides of the link are set; be101 is only added to be10's collection, and the
            // only explicit save below is on be10.
            be10.addToBe101s(be101);

            //Validar a existência de OS em aberto para o período informado.
            this.verificarExistenciaOrdemServicoAndCRP(be101.getBe10().getAb25(), be101.getBe101dtenv(), be101.getBe101dtprevret());

            // Reached only after the service-order and CRP check has passed for the asset, sending
            // date and expected return date.
            be10Dao.saveOrUpdate(be10);

            // Committing last means the document, Be10 and Be101 changes made in this transaction
            // are kept only when every step above succeeded.
            RootDAO.commit(transacao);

        } catch (Exception ex) {
            // Every exception, including validation errors and cancellation, rolls back and is
            // rethrown unchanged.
            RootDAO.rollback(transacao);
            throw ex;
        } finally {
            // The session is closed on every path, after commit or rollback.
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Verificar se um bem patrimonial tem Ordem de serviço ou CRP calculado para o período informado.
     */
    public void verificarExistenciaOrdemServicoAndCRP(Ab25 ab25, Date dataEnvio, Date dataRetorno) throws ValidacaoException {
        try {
            // The format is used only in the error messages, as two-digit day, two-digit month and
            // four-digit year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // se a dataRetorno for nulo, substituir por dataEnvio
            if (dataRetorno == null) {
                // With no return date the period shrinks to the sending date alone, so both
                // queries test a single day.
                dataRetorno = dataEnvio;
            }
            //--------------------------------------------------------------------------------------------------------//
            //Verificar se existe ordem de serviço para o bem informado
            if (be25Dao.jaExisteOSEmAbertoByBemAndPeriodoData(ab25.getAb25id(), dataEnvio, dataRetorno, null)) {
                // The service-order query passes null as its last filter; a clash names the asset
                // by code and name and shows both dates.
                throw new ValidacaoException("Já existe O.S. na manutenção de recursos para o bem " + ab25.getAb25codigo() + "-" + ab25.getAb25nome() + "\ncom data de envio (" + sdf.format(dataEnvio) + ") ou data de retorno (" + sdf.format(dataRetorno) + ") entre a data prevista de início e fim dos serviços.");
            }
            // --------------------------------------------------------------------------------------------------------//
            //Verificar existencia de calculo de CRP para o bem informado
            if (ba15Dao.jaExisteCRPByBemAndPeriodoData(ab25.getAb25id(), dataEnvio, dataRetorno)) {
                // The CRP query runs only when no service order clashed, so at most one conflict
                // is reported per call.
                throw new ValidacaoException("Já existe cálculo de CRP para o bem " + ab25.getAb25codigo() + "-" + ab25.getAb25nome() + "\ncom data de envio (" + sdf.format(dataEnvio) + ") ou data de retorno (" + sdf.format(dataRetorno) + ") contidas no cálculo.");
            }

        } catch (ValidacaoException ex) {
            // Validation errors pass through unchanged so the caller sees their message; any other
            // failure is wrapped with its cause in a runtime exception.
            throw ex;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao verificar existência de O.S. e cálculo de CRP.", ex);
        }
    }

}
