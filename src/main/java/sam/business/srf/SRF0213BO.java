/*
 * Records a range of consecutive document numbers for one series as Ea01 documents. Each document
 * carries the given cancellation date, motive, observation and situation, with amounts zeroed and
 * entity data copied in. Every number in the range gets a new Ea01 built from the operation nature
 * (Ab18) and the entity (Ab80). An Ea012 complement is attached, and an Ea04 fiscal-book entry is
 * added when the operation nature's slf flag is 1. Each document is validated, passed to
 * Ea01BO.manipularDocumento and saved. One transaction covers the whole range: it is committed
 * after the last number, and any exception rolls back every document of the call.
 */
package sam.business.srf;

import java.sql.Time;
import java.util.Date;

import sam.business.scv.Ea01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa80;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea04;

public class SRF0213BO extends ProcessoMultitec
{
    /**
     * Delegates to the full overload with ECF serie "0", ECF caixa 0, a null ECF model and
     * validNfe 4, so transaction and rollback behaviour are identical.
     */
    public void inutilizarDocumentos(Ab80 cgc, Ab18 natOp, Ab15 ab15tipo, Ab19 situacao, Ab19 emMotivo, String obs, Date data, int numeroInicial, int numeroFinal) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        this.inutilizarDocumentos(cgc, natOp, ab15tipo, situacao, emMotivo, obs, data, numeroInicial, numeroFinal, "0", 0, null, 4);
    }

    /**
     * The range is inclusive at both ends: numeroInicial 10 and numeroFinal 12 create three
     * documents numbered 10, 11 and 12. If numeroInicial is greater than numeroFinal, the loop
     * never runs and an empty transaction is committed.
     */
    public void inutilizarDocumentos(Ab80 cgc, Ab18 natOp, Ab15 ab15tipo, Ab19 situacao, Ab19 emMotivo, String obs, Date data, int numeroInicial, int numeroFinal, String ecfSerie, Integer ecfCaixa, String ecfMod, Integer validNfe) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        // Declared outside the try so the catch and finally blocks can reach it; it is still null
        // there if a factory lookup or openTransaction throws.
        Transaction transaction = null;

        try
        {
            Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
            Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

            // The transaction is begun before the series lock and before any document is built, so
            // the lock and every save share this one transaction.
            transaction = super.openTransaction();
            transaction.beginTransaction();

            // Bloqueia numeracao da serie
            ea01BO.lock(ab15tipo.getAb15id());

            // A null ab15tipo fails at the lock call above, before this loop starts; that
            // exception goes to the generic catch and is rolled back.
            for (int i = numeroInicial; i <= numeroFinal; i++)
            {
                // Cancellation is checked once per number, before any work on it. Throwing here
                // discards the documents already saved for lower numbers, because commit only
                // happens after the loop.
                if (super.isCancelado())
                    throw new ThreadCanceladaException();

                // Progress text shows the number being processed, so a long range reports its
                // position.
                super.setMensagem("Inutilizando documento " + i);

                Ea01 documento = new Ea01();

                documento.setAb18(natOp);
                // Uses the description of the operation nature's Ab19, cut to its first 50
                // characters; a 62-character description is stored as characters 0 to 49. It is
                // null when the nature has no Ab19.
                documento.setEa01natoper(natOp.getAb19ByAb18natoper() != null ? (natOp.getAb19ByAb18natoper().getAb19descr().length() <= 50 ? natOp.getAb19ByAb18natoper().getAb19descr() : natOp.getAb19ByAb18natoper().getAb19descr().substring(0, 50)) : null);
                documento.setEa01oper(natOp.getAb18oper());
                documento.setEa01tipooper(natOp.getAb18tipooper());

                // The entity goes on the document here; its registration data is copied separately
                // into the complement further down.
                documento.setAb80ByEa01ent(cgc);
                documento.setEa01tipoent(0);
                documento.setEa01ecfserie(ecfSerie);
                documento.setEa01ecfcaixa(ecfCaixa);
                documento.setEa01ecfmod(ecfMod);
                documento.setAb15ByEa01tipo(ab15tipo);
                documento.setEa01serie(ab15tipo.getAb15serie());
                documento.setEa01dtemis(data);
                // The emission date is the caller's date, but the emission time is the current
                // clock time.
                documento.setEa01hremis(new Time(new Date().getTime()));
                documento.setEa01dtes(data);
                documento.setEa01emissao(0);
                documento.setEa01hres(null);
                documento.setEa01alc(0);
                documento.setEa01iest(null);
                documento.setAb80ByEa01rep0(null);
                documento.setAb80ByEa01rep1(null);
                documento.setAb80ByEa01rep2(null);
                documento.setAb80ByEa01rep3(null);
                documento.setAb80ByEa01rep4(null);
                documento.setEa01txcomis0(new Decimal(0));
                documento.setEa01txcomis1(new Decimal(0));
                documento.setEa01txcomis2(new Decimal(0));
                documento.setEa01txcomis3(new Decimal(0));
                documento.setEa01txcomis4(new Decimal(0));
                documento.setAb60(null);
                documento.setAa70(null);
                documento.setAb31(null);
                documento.setAb15ByEa01viapgto(natOp.getAb15ByAb18viapgto());
                documento.setAb14(natOp.getAb14());
                // Cancellation date, motive and observation come straight from the arguments, and
                // the cancellation date equals the emission date.
                documento.setEa01cancdata(data);
                documento.setAb19ByEa01cancmotivo(emMotivo);
                documento.setEa01cancobs(obs);
                documento.setAb19ByEa01sitdoc(situacao);
                documento.setEa01atreldata(null);
                documento.setAb15ByEa01atreltipo(null);
                documento.setEa01atrelnum(0);
                documento.setEa01codconsumo(0);
                documento.setEa01marca(natOp.getAb18marca());
                // This is the nature's own numero value, not the document number, which is set to
                // i only after the complement is attached.
                documento.setEa01numero(natOp.getAb18numero());
                documento.setEa01especie(natOp.getAb18especie());
                documento.setEa01obs1(null);
                documento.setEa01obs2(null);
                documento.setEa01obs3(null);
                documento.setEa01obs4(null);
                documento.setEa01obs5(null);
                documento.setEa01obs6(null);
                documento.setEa01descrdesc(null);
                documento.setEa01idmemis(0);
                documento.setEa01sce(0);
                documento.setEa01imprdtes(0);
                documento.setEa01emisdoc(0);
                documento.setEa01emisfat(0);
                documento.setEa01emisoe(0);
                documento.setEa01emisrot(0);
                documento.setEa01ls(0);
                documento.setEa01slf(0);
                documento.setEa01scf(0);
                documento.setEa01scc(0);
                documento.setEa01sgc(0);
                documento.setEa01si(0);
                documento.setEa01nfp(0);
                documento.setEa01sgtir(0);
                documento.setEa01pedatend(0);
                documento.setEa01totalret(new Decimal(0));
                documento.setEa01fci(0);
                documento.setEa01tpcte(0);
                documento.setEa01cancpedido(0);
                documento.setEa01validnfe(validNfe);
                documento.setEa01chavenfe(null);
                documento.setEa01protnfe(null);
                documento.setEa01dtentrega(null);
                documento.setEa01dtvctoped(null);

                documento.setDa40(null);
                // The centralizing company is looked up with a name taken from the document
                // itself.
                documento.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
                documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
                documento.setAa30ByEa01dn(super.getVariaveisDoSistema().getUsuarioLogado());
                documento.setEa01nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                // Approval, unblock and inclusion timestamps all use the moment this number is
                // processed, so documents in one range can differ by a few milliseconds.
                documento.setEa01aprovdata(new Date());
                documento.setEa01dtdesbloq(new Date());
                documento.setEa01cfop(null);
                documento.setAa30ByEa01uinc(super.getVariaveisDoSistema().getUsuarioLogado());
                documento.setEa01dtinc(new Date());
                documento.setEa01horainc(new Time(new Date().getTime()));

                // Zeroes value slots 0 through 129, 130 in total, so no document value is left
                // unset.
                for (int j = 0; j < 130; j++)
                    documento.setValor(Integer.valueOf(j), new Decimal(0));

                // The complement keeps address, delivery, shipping and transport fields empty or
                // zero. Only the fields below are copied from the operation nature and the
                // entity's Aa80.
                Ea012 complemento = new Ea012();
                complemento.setEa012cendereco(null);
                complemento.setEa012ccomplem(null);
                complemento.setEa012cnumero(null);
                complemento.setEa012cbairro(null);
                complemento.setEa012ccp(0);
                complemento.setAa62ByEa012ccep(null);
                complemento.setAb80ByEa012despacho(null);
                complemento.setAb80ByEa012redespacho(null);
                complemento.setEa012dtdespacho(null);
                complemento.setEa012obsdespacho(null);
                complemento.setEa012despfrete(0);
                complemento.setEa012despfretered(0);
                complemento.setEa012modfrete(0);
                complemento.setEa012motorista(null);
                complemento.setEa012cpfmotorista(null);
                
                // Final-consumer and presence indicators follow the operation nature rather than
                // defaults.
                complemento.setEa012consfinal(natOp.getAb18consfinal());
                complemento.setEa012presenca(natOp.getAb18presenca());                
                complemento.setEa012temp(new Decimal(0));
                complemento.setEa012contribicms(0);
                
                
                complemento.setEa012eendereco(null);
                complemento.setEa012ecomplem(null);
                complemento.setEa012enumero(null);
                complemento.setEa012ebairro(null);
                complemento.setAa64ByEa012eregiao(null);
                complemento.setEa012ecp(0);
                complemento.setAa62ByEa012ecep(null);
                complemento.setEa012eni(null);
                complemento.setEa012eti(0);
                complemento.setEa012eie(null);
                complemento.setEa012sendereco(null);
                complemento.setEa012scomplem(null);
                complemento.setEa012snumero(null);
                complemento.setEa012sbairro(null);
                complemento.setAa62ByEa012scep(null);
                complemento.setEa012sni(null);
                complemento.setEa012sti(0);
                complemento.setEa012sie(null);
                complemento.setEa012tpassinante(1);

                // Dados cadastrais da entidade copiados para o complemento do documento
                Aa80 person = cgc.getAa80();

                // The code comes from the Ab80 and every other registration field from its Aa80.
                // The entity must therefore have an Aa80, otherwise the name lookup on the next
                // line fails.
                complemento.setEa012codigo(cgc.getAb80codigo());
                complemento.setEa012nome(person.getAa80nome());
                complemento.setAa66(person.getAa66());
                complemento.setAa64ByEa012regiao(person.getAa64());
                complemento.setAa62ByEa012cep(person.getAa62ByAa80cep());
                complemento.setEa012endereco(person.getAa80endereco());
                complemento.setEa012complem(person.getAa80complem());
                complemento.setEa012numero(person.getAa80numero());
                complemento.setEa012bairro(person.getAa80bairro());
                complemento.setAa601ByEa012municipio(person.getAa601());
                complemento.setEa012codgia(null);
                complemento.setEa012ddd(person.getAa80ddd());
                complemento.setEa012fone(person.getAa80fone());
                complemento.setEa012email(person.getAa80email());
                complemento.setEa012cp(person.getAa80cp());
                complemento.setEa012rg(person.getAa80rg());
                complemento.setEa012ti(person.getAa80ti());
                complemento.setEa012ni(person.getAa80ni());
                complemento.setEa012cei(person.getAa80cei());
                complemento.setEa012ie(person.getAa80ie());
                complemento.setEa012im(person.getAa80im());
                complemento.setEa012suframa(person.getAa80suframa());
                complemento.setEa012ean(person.getAa80ean());
                complemento.setAa601ByEa012cmunicipio(null);
                complemento.setAb80ByEa012eent(null);
                complemento.setAa601ByEa012emunicipio(null);
                complemento.setAb80ByEa012sent(null);
                complemento.setAa601ByEa012smunicipio(null);
                complemento.setEa012aquatipo(0);
                complemento.setEa012aquanav(0);
                complemento.setEa012aquaviagem(0);
                complemento.setEa012aereovoo(0);
                complemento.setEa012aereotar(0);
                complemento.setEa012reinf(0);

                // The complement is attached before the number is set; both happen before the
                // fiscal-book check, so validation sees a complete document.
                documento.addToEa012s(complemento);                
                documento.setEa01num(i);

                // The fiscal-book entry is built only when the nature's slf value equals 1; any
                // other value skips it.
                if (natOp.getAb18slf().equals(1))
                {
                    Ab17 RobjAb17 = natOp.getAb17ByAb18pfcd();

                    // This exception reaches the ValidacaoException catch, which rolls back every
                    // document already saved in this call, not just the current one.
                    if (RobjAb17 == null)
                        throw new ValidacaoException("Não foi encontrado no PCD o parâmetro fiscal para gerar o livro fiscal.");

                    Ab13 robjAb13 = natOp.getAb13ByAb18cfop();

                    if (robjAb13 == null)
                        throw new ValidacaoException("Não foi encontrado no PCD o CFOP para gerar registro no livro fiscal.");

                    // A single fiscal-book line referencing the nature's fiscal parameter and
                    // CFOP, with every amount, rate and base zeroed, dated with the caller's date
                    // and carrying the caller's observation.
                    Ea04 ea04 = new Ea04();
                    ea04.setAb17(RobjAb17);
                    ea04.setAb13(robjAb13);
                    ea04.setEa04txicms(new Decimal(0));
                    ea04.setEa04vlrcontabil(new Decimal(0));
                    ea04.setEa04valor(new Decimal(0));
                    ea04.setEa04qt(new Decimal(0));
                    ea04.setEa04desconto(new Decimal(0));
                    ea04.setEa04bcicms(new Decimal(0));
                    ea04.setEa04icms(new Decimal(0));
                    ea04.setEa04isentasicms(new Decimal(0));
                    ea04.setEa04outrasicms(new Decimal(0));
                    ea04.setEa04bcipi(new Decimal(0));
                    ea04.setEa04ipi(new Decimal(0));
                    ea04.setEa04isentasipi(new Decimal(0));
                    ea04.setEa04outrasipi(new Decimal(0));
                    ea04.setEa04vlrgia(new Decimal(0));
                    ea04.setEa04bcicmsst(new Decimal(0));
                    ea04.setEa04txicmsst(new Decimal(0));
                    ea04.setEa04icmsst(new Decimal(0));
                    ea04.setEa04item991(new Decimal(0));
                    ea04.setEa04item992(new Decimal(0));
                    ea04.setEa04item993(new Decimal(0));
                    ea04.setEa04item997(new Decimal(0));
                    ea04.setEa04item998(new Decimal(0));
                    ea04.setEa04item999(new Decimal(0));
                    ea04.setEa04icmsstcomp(new Decimal(0));
                    ea04.setEa04bcicmsstrem(new Decimal(0));
                    ea04.setEa04icmsstrem(new Decimal(0));
                    ea04.setEa04vlrdipamb(new Decimal(0));
                    ea04.setEa04codantst(0);
                    ea04.setEa04apuripi(0);
                    ea04.setEa04st(0);
                    ea04.setEa04data(data);
                    ea04.setEa04obs(obs);

                    documento.addToEa04s(ea04);
                }

                // só para verificar a data bloqueio doc da ea01 e slf
                // caso ocorra o bloqueio será feito o rollback do insert do documento
                ea01BO.validarDataBloqueioDocumentoANDSLF(documento);

                // manipular documentos
                ea01BO.manipularDocumento(documento, false, "SRF0213", 1, 0, "i", 0);
                // Saved within the open transaction only after manipularDocumento has processed
                // it; nothing becomes permanent until the commit after the loop.
                ea01DAO.saveOrUpdate(documento);
            }

            // A single commit for the whole range, so the caller gets either every number in the
            // range or none.
            RootDAO.commit(transaction);
        }
        catch (ValidacaoException v)
        {
            // Listed before the generic catch, as Java requires for a more specific type. Both
            // catches roll back and rethrow the same exception unchanged.
            RootDAO.rollback(transaction);
            throw v;
        }
        catch (Exception e)
        {
            RootDAO.rollback(transaction);
            throw e;
        }
        finally
        {
            // Runs after commit or rollback alike, so the session is closed on every path.
            RootDAO.closeSession(transaction);
        }
    }
}
