/*
 * Records the return of an asset from technical assistance and, when a document model is
 * available, builds, numbers and saves the matching outgoing document in the same database
 * transaction. gerarDocumentos checks its inputs, then loads or creates the asset's control record
 * (Be10) and the return record (Be101) for the given entity and date. If a model is set, it builds
 * a header, one item, addresses, cost-center splits and optional accounting, fiscal and
 * service-book entries, delegating calculation and persistence to Ea01BO. The return record then
 * takes the document's type and number, or number 0 when no document was made. Be10 is saved with
 * the return record in its collection, and everything is committed together or rolled back.
 */
package sam.business.smr;

import java.sql.Time;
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
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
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
 * Gera documentos de retorno da assistência técnica.
 */
public class SMR0304BO extends ProcessoMultitec {
    /**
     * The DAOs are resolved once per instance from RootDAO.factory in the constructor; ab20Dao and
     * ab40Dao look up cost centers and natures by id, and ab21Dao looks up accounts for the
     * accounting rows.
     */
    private Ab01DAO ab01Dao;
    private Ab19DAO ab19Dao;
    private Ab20DAO ab20Dao;
    private Ab21DAO ab21Dao;
    private Ab40DAO ab40Dao;
    private Ea01DAO ea01Dao;
    private Be10DAO be10Dao;
    private Be101DAO be101Dao;

    /**
     * Each DAO field is filled here, so every method can use them without null checks on the
     * fields.
     */
    public SMR0304BO() {
        this.ab01Dao = RootDAO.factory.getAb01DAO();
        this.ab19Dao = RootDAO.factory.getAb19DAO();
        this.ab20Dao = RootDAO.factory.getAb20DAO();
        this.ab21Dao = RootDAO.factory.getAb21DAO();
        this.ab40Dao = RootDAO.factory.getAb40DAO();
        this.ea01Dao = RootDAO.factory.getEa01DAO();
        this.be10Dao = RootDAO.factory.getBe10DAO();
        this.be101Dao = RootDAO.factory.getBe101DAO();
    }

    /**
     * Runs the whole return as one unit of work: any exception after the transaction opens rolls
     * it back and is rethrown unchanged. modelo may be null; it is then taken from the entity, and
     * if that is also null only the return record is saved, with return number 0.
     */
    public void gerarDocumentos(Ab25 bem, Ab50 item, Ab18 modelo, Ab80 entidade, Date dtGarantia, Date dtRetorno, Decimal valorRetorno, Be101 be101, String justificativa) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tr = null;
        try {
            // The Ea01BO shares this process's thread control, so work it does can see the same
            // cancellation state that isCancelado checks here.
            Ea01BO ea01bo = ProcessoMultitec.factory.getEa01BO();
            ea01bo.setControleThread(this.getControleThread());
            // Only asset codes of at least 10 characters are accepted; a 6-character code is
            // treated as a group and rejected with a field error on be10bem.
            if (bem.getAb25codigo().length() < 10) throw new ValidacaoCadastroException("O bem patrimonial informado não pode ser grupo.", "be10bem");
            if (entidade == null) throw new ValidacaoException("Necessário informar a entidade.");
            // The entity's person record supplies the name, address and tax data copied into the
            // document's Ea012 and the municipality used for Ea01alc.
            final Aa80 person = entidade.getAa80();
            if (modelo == null) {
                modelo = entidade.getAb18ByAb80cpcd();
            }
            if (item == null) throw new ValidacaoException("Necessário informar o item.");
            // The transaction opens only after the input checks, so a rejected call touches
            // nothing in the database.
            tr = super.openTransaction();
            tr.beginTransaction();
            // Each asset has at most one Be10, found by the asset id; a new one is linked to the
            // asset, and both a new and an existing one get the company, audit stamp and user's
            // default level refreshed.
            Be10 be10 = this.be10Dao.findByUniqueKey(bem.getAb25id());
            if (be10 == null) {
                be10 = new Be10();
                be10.setAb25(bem);
                be10.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(be10.getNomeEmpCentralizadora()));
                be10.setBe10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                be10.setBe10nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
            } else {
                be10.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(be10.getNomeEmpCentralizadora()));
                be10.setBe10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                be10.setBe10nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
            }
            // A lookup runs only when a return record or a return date is given. The key is the
            // Be10 id, the entity id and the send date of the given record, or dtRetorno when no
            // record is given; when nothing matches, be101 becomes null and a new record is built
            // below.
            if (be101 != null || dtRetorno != null) {
                be101 = this.be101Dao.findByUniqueKey(be10.getBe10id(), entidade.getAb80id(), (be101 == null) ? dtRetorno : be101.getBe101dtenv());
                // A match that already has a return date means this return was recorded before, so
                // the call stops instead of overwriting it.
                if (be101 != null && be101.getBe101dtret() != null) throw new ValidacaoException("Existem dados da assistência técnica repetidos.");
            }
            if (be101 == null) {
                // be101 is new here, so its send date is unset and the expression stores dtRetorno
                // as the send date. The return date, justification, warranty date and value come
                // straight from the arguments.
                be101 = new Be101();
                be101.setAb80(entidade);
                be101.setBe101dtenv((be101.getBe101dtenv() != null) ? be101.getBe101dtenv() : dtRetorno);
                be101.setBe101remnum(Integer.valueOf(0));
                be101.setBe101dtret(dtRetorno);
                be101.setBe101just(justificativa);
                be101.setBe101dtgarantia(dtGarantia);
                be101.setBe101retvalor(valorRetorno);
            } else {
                // An existing open record keeps its entity and send date; only the return fields
                // are filled in.
                be101.setBe101dtret(dtRetorno);
                be101.setBe101just(justificativa);
                be101.setBe101dtgarantia(dtGarantia);
                be101.setBe101retvalor(valorRetorno);
            }
            if (modelo != null) {
                
                // The status message is what the running process reports while the document is
                // built.
                super.setMensagem("Gerando Documentos");
                
                // Six CAS parameters give slot numbers in the item's value array: invoiced
                // quantity, document quantity, stock quantity, unit price, document total and
                // grand total. Any missing one stops the call, because the slots below could not
                // be filled.
                final Decimal campoQtdeFat = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
                if (campoQtdeFat == null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
                final Decimal campoDocQtde = this.ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
                if (campoDocQtde == null) throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
                final Decimal campoQtdeSce = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
                if (campoQtdeSce == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
                final Decimal campoDocUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
                if (campoDocUnit == null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
                final Decimal campoDocTotal = this.ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
                if (campoDocTotal == null) throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
                final Decimal campoTotalGeral = this.ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
                if (campoTotalGeral == null) throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
                
                // The header is built almost entirely from the model: operation, document type and
                // series, CFOP, fiscal and accounting flags, payment route and situation.
                final Ea01 documento = new Ea01();
                documento.setAb18(modelo);
                documento.setEa01oper(modelo.getAb18oper());
                documento.setEa01tipooper(modelo.getAb18tipooper());
                final Ab15 tipoDocumento = modelo.getAb15ByAb18doctipo();
                documento.setAb15ByEa01tipo(tipoDocumento);
                documento.setEa01serie(tipoDocumento.getAb15serie());
                // Emission and entry dates both use dtRetorno, while the times at 142 and 145 come
                // from the current clock.
                documento.setEa01dtemis(dtRetorno);
                documento.setEa01hremis(new Time(new Date().getTime()));
                documento.setEa01emissao(Integer.valueOf(0));
                documento.setEa01dtes(dtRetorno);
                documento.setEa01hres(new Time(new Date().getTime()));
                documento.setEa01cfop((modelo.getAb13ByAb18cfop() == null) ? null : modelo.getAb13ByAb18cfop().getAb13codigo());
                // The nature-of-operation text is cut to 50 characters: a 62-character description
                // keeps its first 50, a 30-character one is kept whole, and no nature on the model
                // leaves it null.
                documento.setEa01natoper(
                    (modelo.getAb19ByAb18natoper() != null) ?
                    (modelo.getAb19ByAb18natoper().getAb19descr().length() <= 50 ? modelo.getAb19ByAb18natoper().getAb19descr() : modelo.getAb19ByAb18natoper().getAb19descr().substring(0, 50)) : null
                );
                documento.setAb80ByEa01ent(entidade);
                // Entity type is the inverse of the model's operation: operation 0 gives 1, any
                // other operation gives 0.
                documento.setEa01tipoent((documento.getEa01tipooper().intValue() == 0) ? 1 : 0);
                // The alc value comes from the person's municipality, or 0 when the person has
                // none.
                documento.setEa01alc((person.getAa601() == null) ? 0 : person.getAa601().getAa601alc().intValue());
                documento.setEa01txcomis0(new Decimal(0));
                documento.setEa01txcomis1(new Decimal(0));
                documento.setEa01txcomis2(new Decimal(0));
                documento.setEa01txcomis3(new Decimal(0));
                documento.setEa01txcomis4(new Decimal(0));
                documento.setAb15ByEa01viapgto(modelo.getAb15ByAb18viapgto());
                documento.setAb14(modelo.getAb14());
                documento.setAb19ByEa01sitdoc(modelo.getAb19ByAb18sitdoc());
                documento.setEa01atrelnum(Integer.valueOf(0));
                documento.setEa01aprovdata(new Date());
                documento.setEa01dtdesbloq(new Date());
                documento.setEa01idmemis(Integer.valueOf(0));
                documento.setEa01sce(modelo.getAb18sce());
                documento.setEa01codconsumo(Integer.valueOf(0));
                documento.setEa01marca(modelo.getAb18marca());
                documento.setEa01numero(modelo.getAb18numero());
                documento.setEa01especie(modelo.getAb18especie());
                // ECF series "0" is also the series used when the next document number is read
                // further down.
                documento.setEa01ecfserie("0");
                documento.setEa01ecfcaixa(Integer.valueOf(0));
                documento.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
                documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
                documento.setAa30ByEa01dn(this.getVariaveisDoSistema().getUsuarioLogado());
                documento.setEa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                documento.setEa01imprdtes(modelo.getAb18imprdtes());
                documento.setEa01emisdoc(modelo.getAb18emisdoc());
                documento.setEa01emisfat(modelo.getAb18emisfat());
                documento.setEa01emisoe(modelo.getAb18emisoe());
                documento.setEa01emisrot(modelo.getAb18emisrot());
                documento.setEa01ls(modelo.getAb18ls());
                documento.setEa01fci(modelo.getAb18fci());
                documento.setEa01slf(modelo.getAb18slf());
                documento.setEa01scf(modelo.getAb18scf());
                documento.setEa01scc(modelo.getAb18scc());
                documento.setEa01sgc(modelo.getAb18sgc());
                documento.setEa01si(modelo.getAb18si());
                documento.setEa01pedatend(Integer.valueOf(0));
                documento.setEa01nfp(modelo.getAb18nfp());
                documento.setEa01sgtir(modelo.getAb18sgtir());
                documento.setEa01validnfe(0);
                documento.setEa01totalret(new Decimal(0));
                documento.setEa01cfop((modelo.getAb13ByAb18cfop() != null) ? modelo.getAb13ByAb18cfop().getAb13codigo() : null);
                documento.setEa01tpcte(0);
                documento.setEa01cancpedido(0);
                
                // The document carries exactly one item, sequence 1, for the returned product; its
                // description and units come from the item and its Aa50 record.
                final Ea011 ea011 = new Ea011();
                ea011.setEa011seq(1);
                final Aa50 aa50 = item.getAa50();
                ea011.setAb50(item);
                ea011.setEa011descr(aa50.getAa50descr());
                ea011.setEa011complem(aa50.getAa50complem());
                ea011.setEa011espec(aa50.getAa50espec());
                ea011.setEa011umf(item.getAb50umf());
                ea011.setEa011umv(item.getAb50umv());
                ea011.setEa011umu(item.getAb50umu());
                ea011.setEa011umt(item.getAb50umt());
                ea011.setAb54(modelo.getAb54ByAb18stat());
                ea011.setAb19ByEa011local(modelo.getAb19ByAb18local());
                ea011.setEa011lote(modelo.getAb18lote());
                ea011.setEa011serie(modelo.getAb18serie());
                ea011.setEa011ti(0);
                ea011.setEa011num(0);
                ea011.setEa011ci(modelo.getAb18ci());
                ea011.setAb10(item.getAb10());
                ea011.setAb55(item.getAb55());
                // The ICMS CST is looked up in Ab19 under key 7 with a code formed by joining the
                // item's csta and the model's cstb code, e.g. csta 1 and code 23 give "123"; if
                // either part is missing the field stays unset.
                if (item.getAb50csta() != null && modelo.getAb19ByAb18cstb() != null) {
                    ea011.setAb19ByEa011csticms(this.ab19Dao.findByUniqueKey(7, item.getAb50csta().toString() + modelo.getAb19ByAb18cstb().getAb19codigo().toString()));
                }
                ea011.setAb19ByEa011cstipi(modelo.getAb19ByAb18cstipi());
                ea011.setAb19ByEa011cstpis(modelo.getAb19ByAb18cstpis());
                ea011.setAb19ByEa011cstcofins(modelo.getAb19ByAb18cstcofins());
                // The CSOSN uses the same key 7 and the same joining, with the model's csosnb code
                // in place of cstb.
                if (item.getAb50csta() != null && modelo.getAb19ByAb18csosnb() != null) {
                    ea011.setAb19ByEa011csosn(this.ab19Dao.findByUniqueKey(7, item.getAb50csta().toString() + modelo.getAb19ByAb18csosnb().getAb19codigo().toString()));
                }
                ea011.setAb19ByEa011codbccred(modelo.getAb19ByAb18codbccred());
                ea011.setEa011origemcred(modelo.getAb18origemcred());
                ea011.setEa011clasreceita(modelo.getAb18clasreceita());
                ea011.setEa011motdeso(modelo.getAb18motdeso());
                ea011.setAb13(modelo.getAb13ByAb18cfop());
                ea011.setAb19ByEa011natoper(modelo.getAb19ByAb18natoper());
                ea011.setEa011txcomis0(new Decimal(0));
                ea011.setEa011txcomis1(new Decimal(0));
                ea011.setEa011txcomis2(new Decimal(0));
                ea011.setEa011txcomis3(new Decimal(0));
                ea011.setEa011txcomis4(new Decimal(0));
                ea011.setEa011formula(modelo.getAb18formula());
                ea011.setEa011soma(1);
                ea011.setEa011codtribiss(item.getAb50codtribiss());
                ea011.setEa011indiciss(item.getAb50indiciss());
                ea011.setEa011incentivo(item.getAb50incentivo());
                // Cost center and nature come from the item, and they feed the cost-center split
                // built after totalizing.
                ea011.setAb20(item.getAb20ByAb50ccs());
                ea011.setAb40(item.getAb40ByAb50nats());
                ea011.setAb16(modelo.getAb16ByAb18pccd());
                ea011.setAb17(modelo.getAb17ByAb18pfcd());
                ea011.setEa011msg((item.getAb19ByAb50msg() != null) ? item.getAb19ByAb50msg().getAb19descr() : null);
                ea011.setEa011precomax(new Decimal(0));
                ea011.setEa011precomin(new Decimal(0));
                ea011.setEa011itematend(Integer.valueOf(0));
                ea011.setEa011indescala(Integer.valueOf(0));
                // All 130 value slots, 0 to 129, start at zero so the calculation never meets an
                // empty slot.
                for (int i = 0; i < 130; i++) {
                    ea011.setValor(i, new Decimal(0));
                }
                // Quantities are fixed at 1 and price and totals at valorRetorno: with a value of
                // 150, the three quantity slots hold 1 and the unit, document-total and
                // grand-total slots hold 150.
                ea011.setValor(campoQtdeFat.intValue(), new Decimal(1));
                ea011.setValor(campoDocQtde.intValue(), new Decimal(1));
                ea011.setValor(campoQtdeSce.intValue(), new Decimal(1));
                ea011.setValor(campoDocUnit.intValue(), valorRetorno);
                ea011.setValor(campoDocTotal.intValue(), valorRetorno);
                ea011.setValor(campoTotalGeral.intValue(), valorRetorno);
                
                // calcularItens fills the remaining value slots from the model's formula for this
                // item and entity, tagged with program "SMR0304", using the current date and zeros
                // for the other numeric inputs.
                ea01bo.calcularItens(ea011, modelo, entidade, null, null, null, null, new Date(), null, null, null, null, null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, null, null, null, "SMR0304");
                // Valores negativos resultantes do cálculo são zerados
                for (int i = 0; i < 130; i++) {
                    Decimal valor = ea011.getValor(i);
                    // Only values at or below -1 are replaced: -2.5 becomes 0 while -0.5 is kept.
                    if (valor.compareTo(-1.0D) <= 0) valor = new Decimal(0);
                    ea011.setValor(i, valor);
                }
                // The item is attached before totalizing, so the header totals include it.
                documento.addToEa011s(ea011);
                ea01bo.totalizarItens(documento);
                
                // Cancellation is checked between the heavier steps; the exception takes the catch
                // path and rolls back all work done so far.
                if (super.isCancelado()) throw new ThreadCanceladaException();
                
                // Collection fields (c prefix) and delivery fields (e prefix) come from the
                // entity, while name, main address, contacts and tax registrations come from the
                // person; transport fields default to 0.
                final Ea012 ea012 = new Ea012();
                ea012.setEa012cendereco(entidade.getAb80ccendereco());
                ea012.setEa012ccomplem(entidade.getAb80cccomplem());
                ea012.setEa012cnumero(entidade.getAb80ccnumero());
                ea012.setEa012cbairro(entidade.getAb80ccbairro());
                ea012.setAa601ByEa012cmunicipio(entidade.getAa601ByAb80ccmunicipio());
                ea012.setEa012ccp(entidade.getAb80cccp());
                ea012.setAa62ByEa012ccep(entidade.getAa62ByAb80cccep());
                ea012.setEa012despfrete(Integer.valueOf(0));
                ea012.setEa012despfretered(Integer.valueOf(0));
                ea012.setEa012temp(new Decimal(0));
                ea012.setEa012modfrete(Integer.valueOf(0));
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
                ea012.setEa012sti(Integer.valueOf(0));
                ea012.setEa012codigo(entidade.getAb80codigo());
                ea012.setEa012nome(person.getAa80nome());
                ea012.setAa66(person.getAa66());
                ea012.setAa64ByEa012regiao(person.getAa64());
                ea012.setAa62ByEa012cep(person.getAa62ByAa80cep());
                ea012.setEa012endereco(person.getAa80endereco());
                ea012.setEa012complem(person.getAa80complem());
                ea012.setEa012numero(person.getAa80numero());
                ea012.setEa012bairro(person.getAa80bairro());
                ea012.setAa601ByEa012municipio(person.getAa601());
                ea012.setEa012codgia((person.getAa601() == null) ? null : person.getAa601().getAa601codgia());
                ea012.setEa012contribicms(person.getAa80contribicms());
                ea012.setEa012ddd(person.getAa80ddd());
                ea012.setEa012fone(person.getAa80fone());
                ea012.setEa012email(person.getAa80email());
                ea012.setEa012cp(person.getAa80cp());
                ea012.setEa012rg(person.getAa80rg());
                ea012.setEa012ti(person.getAa80ti());
                ea012.setEa012ni(person.getAa80ni());
                ea012.setEa012cei(person.getAa80cei());
                ea012.setEa012ie(person.getAa80ie());
                ea012.setEa012im(person.getAa80im());
                ea012.setEa012suframa(person.getAa80suframa());
                ea012.setEa012ean(person.getAa80ean());
                ea012.setEa012aquatipo(Integer.valueOf(0));
                ea012.setEa012aquanav(Integer.valueOf(0));
                ea012.setEa012aquaviagem(Integer.valueOf(0));
                ea012.setEa012aereovoo(Integer.valueOf(0));
                ea012.setEa012aereotar(Integer.valueOf(0));
                ea012.setEa012reinf(Integer.valueOf(0));
                ea012.setEa012tpassinante(Integer.valueOf(1));
                ea012.setEa012consfinal(modelo.getAb18consfinal());
                ea012.setEa012presenca(modelo.getAb18presenca());
                documento.addToEa012s(ea012);
                
                // The item's value in the grand-total slot is split by cost center. Each key is an
                // Ab20 id carrying a "valor" and a map of nature id to amount, and each becomes an
                // Ea015 with one Ea0151 per nature.
                final MultiKeyMap mapCC = ea01bo.comporCentrosCustoNaturezas(documento.getEa011s(), modelo, ea012.getEa012despfrete(), campoTotalGeral.intValue(), true);
                if (mapCC != null && mapCC.size() > 0) {
                    for (final Object key : mapCC.keySet()) {
                        if (super.isCancelado()) throw new ThreadCanceladaException();
                        final Ea015 ea015 = new Ea015();
                        ea015.setAb20(this.ab20Dao.get((Long)key, false));
                        ea015.setEa015valor(mapCC.getValorDecimal(key, "valor"));
                        final Map mapNat = (Map)mapCC.getValueAt(key, "mapNat");
                        if (mapNat != null && mapNat.size() > 0) {
                            for (final Long nat : (Set<Long>)mapNat.keySet()) {
                                final Ea0151 ea0151 = new Ea0151();
                                ea0151.setAb40(this.ab40Dao.get(nat, false));
                                ea0151.setEa0151valor((Decimal)mapNat.get(nat));
                                ea015.addToEa0151s(ea0151);
                            }
                        }
                        documento.addToEa015s(ea015);
                    }
                }
                
                // Accounting entries are built only when the model's sgc flag is above 0. Each key
                // of the map becomes an Ea03 with debit and credit accounts, value and history,
                // plus one Ea031 per cost center.
                if (modelo.getAb18sgc().compareTo(Integer.valueOf(0)) > 0) {
                    if (super.isCancelado()) throw new ThreadCanceladaException();
                    super.setMensagem("Gerando Documento Contabilização");
                    final MultiKeyMap mapCont = ea01bo.contabilizar(documento, 2);
                    if (mapCont != null && mapCont.size() > 0) {
                        for (final Object key : mapCont.keySet()) {
                            final Integer lct = mapCont.getValorInteger(key, "lct");
                            final Ea03 ea03 = new Ea03();
                            ea03.setEa03lct(lct);
                            ea03.setAb21ByEa03ctadeb(this.ab21Dao.get(mapCont.getValorLong(key, "ctadeb"), false));
                            ea03.setAb21ByEa03ctacred(this.ab21Dao.get(mapCont.getValorLong(key, "ctacred"), false));
                            ea03.setEa03ctacc(mapCont.getValorInteger(key, "ctacc"));
                            ea03.setEa03valor(mapCont.getValorDecimal(key, "valor"));
                            ea03.setEa03ci(mapCont.getValorInteger(key, "ci"));
                            ea03.setEa03hist(mapCont.getValorString(key, "hist"));
                            ea03.setEa03origem(mapCont.getValorInteger(key, "origem"));
                            ea03.setEa03slf(mapCont.getValorInteger(key, "slf"));
                            final Map mapCC2 = (Map)mapCont.getValueAt(key, "mapCC");
                            if (mapCC2 != null && mapCC2.size() > 0) {
                                for (final Long centro : (Set<Long>)mapCC2.keySet()) {
                                    final Ab20 centroCusto = this.ab20Dao.get(centro, false);
                                    // A cost-center id that no longer exists aborts the call, and
                                    // the whole transaction is rolled back.
                                    if (centroCusto == null) throw new ValidacaoException("Centro de custo não encontrado.");
                                    final Ea031 ea031 = new Ea031();
                                    ea031.setAb20(centroCusto);
                                    ea031.setEa031valor((Decimal)mapCC2.get(centro));
                                    ea03.addToEa031s(ea031);
                                }
                            }
                            documento.addToEa03s(ea03);
                        }
                    }
                }
                
                // Fiscal entries are made only when slf equals 1; any Ea04 rows already on the
                // document are cleared first so comporLancamentoFiscal does not add them twice.
                if (modelo.getAb18slf().equals(Integer.valueOf(1))) {
                    if (super.isCancelado()) throw new ThreadCanceladaException();
                    super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
                    final MultiKeyMap mapSlf = ea01bo.lancamentoFiscal(modelo.getAb18id(), documento, documento.getEa01emissao(), documento.getEa01dtemis(), documento.getEa01dtes());
                    if (documento.getEa04s() != null) documento.getEa04s().clear();
                    ea01bo.comporLancamentoFiscal(documento, mapSlf);
                }
                
                // The service book is written only when ls equals 1; rows are read by position
                // from 0 to size-1, and each becomes one Ea05 on the document.
                if (modelo.getAb18ls().equals(Integer.valueOf(1))) {
                    if (super.isCancelado()) throw new ThreadCanceladaException();
                    super.setMensagem("Gerando Documento Livro de Serviço");
                    final MultiMap mapServ = ea01bo.livroServico(modelo.getAb18id(), documento);
                    if (mapServ != null && mapServ.size() > 0) {
                        for (int i = 0; i < mapServ.size(); i++) {
                            final Ea05 ea05 = new Ea05();
                            ea05.setAb19ByEa05cfps((Ab19)mapServ.getValueAt(i, "cfps"));
                            ea05.setAb19ByEa05tiposerv((Ab19)mapServ.getValueAt(i, "tiposerv"));
                            ea05.setEa05tipoiss(mapServ.getValorInteger(i, "tipoiss"));
                            ea05.setEa05serv(mapServ.getValorDecimal(i, "serv"));
                            ea05.setEa05mat(mapServ.getValorDecimal(i, "mat"));
                            ea05.setEa05serv(mapServ.getValorDecimal(i, "serv"));
                            ea05.setEa05subemp(mapServ.getValorDecimal(i, "subemp"));
                            ea05.setEa05bciss(mapServ.getValorDecimal(i, "bciss"));
                            ea05.setEa05txiss(mapServ.getValorDecimal(i, "txiss"));
                            ea05.setEa05iss(mapServ.getValorDecimal(i, "iss"));
                            ea05.setEa05isento(mapServ.getValorDecimal(i, "isento"));
                            ea05.setEa05remdev(mapServ.getValorDecimal(i, "remdev"));
                            ea05.setEa05obs(mapServ.getValorString(i, "obs"));
                            ea05.setEa05obsvalor(mapServ.getValorDecimal(i, "obsvalor"));
                            documento.addToEa05s(ea05);
                        }
                    }
                }
                
                // This is the last cancellation check before the number is taken and the document
                // is stored.
                if (super.isCancelado()) throw new ThreadCanceladaException();
                
                super.setMensagem("Obtendo número para o documento...");
                // The lock on the document type is requested before the next number is read, and
                // the number comes from the document type together with ECF series "0".
                ea01bo.lock(documento.getAb15ByEa01tipo().getAb15id());
                documento.setEa01num(this.ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01ecfserie()));
                
                // The blocking-date check runs after numbering and before the document is stored,
                // so a blocked date stops the call before anything is written.
                ea01bo.validarDataBloqueioDocumentoANDSLF(documento);
                
                // The document is stored in insert mode ("i") under program "SMR0304", and the
                // integrated-system data is then written for it.
                ea01bo.manipularDocumento(documento, false, "SMR0304", Integer.valueOf(1), Integer.valueOf(0), "i", Integer.valueOf(0));
                ea01bo.gravarDadosSistemasIntegrados(documento, "i", null, null, null, new Decimal(0), true, "SMR0304", true, true, true, true, true);
                
                // The return record points to the new document by type and number.
                be101.setAb15ByBe101rettipo(documento.getAb15ByEa01tipo());
                be101.setBe101retnum(documento.getEa01num());
            } else {
                // With no model, the return record has no document and its return number is 0.
                be101.setBe101retnum(Integer.valueOf(0));
            }
            // Only be10 is passed to saveOrUpdate. The return record is attached to its
            // collection just before, whether or not a document was produced.
            be101.setBe10(be10);
            be10.addToBe101s(be101);
            // Saving Be10 is the only save here for the control and return records; the commit
            // then covers them and the document in one step.
            this.be10Dao.saveOrUpdate(be10);
            RootDAO.commit(tr);
        } catch (Exception e) {
            // The same exception is rethrown after the rollback, so callers see the original
            // failure, such as a validation message or a cancellation.
            RootDAO.rollback(tr);
            throw e;
        } finally {
            // The session is closed on every path, after a commit or a rollback.
            RootDAO.closeSession(tr);
        }
    }
}
