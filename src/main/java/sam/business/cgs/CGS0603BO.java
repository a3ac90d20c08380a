/*
 * Copies one template item (origem) onto a batch of imported items and deletes replicated items by
 * code. Both methods work the same way: they open a Transaction with the inherited
 * openTransaction, check isCancelado before each entry, report progress through setMensagem, and
 * on any exception roll back, rethrow and close the session in finally. replicarItens creates or
 * overwrites an Ab50 row with its Aa50 record and child collections Ab501 to Ab506, and commits
 * once at the end, so a failure anywhere undoes the whole batch. excluirReplicacao commits inside
 * its loop, so each item's deletion is kept on its own. Both throw ValidacaoException when nothing
 * was written or deleted.
 */
package sam.business.cgs;

import java.util.ArrayList;
import java.util.List;

import sam.dao.cas.Aa50DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab503DAO;
import sam.dao.cgs.Ab504DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab506DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.ConstraintException;
import sam.vo.cadastro.Aa50;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab503;
import cadastro.Ab504;
import cadastro.Ab505;
import cadastro.Ab506;

/**
 * Holds no fields of its own; the two methods share only the inherited process state (cancel flag,
 * progress message) and each opens its own transaction.
 */
public class CGS0603BO extends ProcessoMultitec {

    public void replicarItens(Ab50 origem, List<Ab50> itens, boolean todos)
            throws ThreadCanceladaException, Exception, ValidacaoException {

        // Declared outside the try so the catch and finally can reach it; if openTransaction
        // throws, t is still null when rollback and closeSession are called.
        Transaction t = null;

        try {
            // Every lookup, save and child lookup in the loop runs inside this one transaction,
            // which is committed only after the last item.
            t = openTransaction();
            t.beginTransaction();

            // DAOs are fetched once from the shared factory and reused for every item in the
            // batch.
            Aa50DAO aa50DAO = RootDAO.factory.getAa50DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Ab501DAO ab501DAO = RootDAO.factory.getAb501DAO();
            Ab502DAO ab502DAO = RootDAO.factory.getAb502DAO();
            Ab503DAO ab503DAO = RootDAO.factory.getAb503DAO();
            Ab504DAO ab504DAO = RootDAO.factory.getAb504DAO();
            Ab505DAO ab505DAO = RootDAO.factory.getAb505DAO();
            Ab506DAO ab506DAO = RootDAO.factory.getAb506DAO();

            // The template's Aa50; its weights, classification, spec, notes and file fields are
            // written onto the Aa50 of every replicated item.
            Aa50 aa50Origem = origem.getAa50();
            // Becomes true once any entry passes both skip checks below; if itens is empty or
            // every entry is skipped it stays false and the batch ends in ValidacaoException.
            boolean encontrou = false;

            for (Ab50 itemImportacao : itens) {

                // Cancelling throws into the catch, which rolls back; since nothing has been
                // committed yet, items already processed in this call are undone as well.
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                super.setMensagem("Replicando Item " + itemImportacao.getAb50codigo() + " - " + itemImportacao.getAa50().getAa50na());

                Aa50 aa50Importacao = itemImportacao.getAa50();

                // BUSCA INFORMACOES DO COD NAD PRESENTES NA IMPORTACAO:
                Aa50 aa50Item = aa50DAO.findByUniqueKey(itemImportacao.getAa50().getAa50na());
                // The Aa50 is matched by NAD number alone; when none exists a new one is built and
                // saved at the end of the iteration.
                if (aa50Item == null) {
                    aa50Item = new Aa50();
                } else if (!todos) {
                    continue; // se ja existir o Cod NAD e o usuario nao selecionou pra substituir continua proximo ciclo for
                }

                // Every path that reaches the copy below assigns reduzido again, so the 0 is never
                // written.
                Integer reduzido = 0;

                // BUSCA INFORMACOES DO COD ITEM PRESENTES NA IMPORTACAO:
                Ab50 itemDestino = ab50DAO.findByUniqueKey(origem.getAb50mps(), itemImportacao.getAb50codigo());
                // The destination is searched under the template's mps, not the imported item's,
                // and the same mps is written at 103, so lookup and saved key always agree.
                if (itemDestino == null) {
                    itemDestino = new Ab50();
                    // A new item takes its number from findProxReduzido; an item being overwritten
                    // keeps its own (below), so replication never renumbers an existing item.
                    reduzido = ab50DAO.findProxReduzido();
                } else {
                    if (!todos) {
                        // Skipping here also discards the Aa50 found or built above, which is then
                        // never saved.
                        continue; // se ja existir o Cod Item e o usuario nao selecionou pra substituir continua proximo ciclo for
                    } else {
                        // se ja existir Cod Item e o usuario selecionou pra substituir usa o mesmo reduzido:
                        reduzido = itemDestino.getAb50reduzido();
                    }
                }

                // Set only after both skip checks pass and before anything is written, so it marks
                // that at least one item will be saved.
                encontrou = true;

                // COPIA AS INFORMACOES DA IMPORTACAO PARA O ITEM DE DESTINO:
                itemDestino.setAa65(itemImportacao.getAa65());
                itemDestino.setAb50codigo(itemImportacao.getAb50codigo());
                // Only the NAD number and description of the Aa50 come from the imported item; all
                // its other fields are taken from the template's Aa50.
                aa50Item.setAa50na(aa50Importacao.getAa50na());
                aa50Item.setAa50descr(aa50Importacao.getAa50descr());
                itemDestino.setAb50ean(itemImportacao.getAb50ean());
                itemDestino.setAb50livre(itemImportacao.getAb50livre());
                // For an overwritten item this writes back the value it already had; for a new one
                // it applies the number taken at 77.
                itemDestino.setAb50reduzido(reduzido);
                aa50Item.setAa50bruto(aa50Origem.getAa50bruto());
                aa50Item.setAa50liq(aa50Origem.getAa50liq());
                aa50Item.setAa50codenq(aa50Origem.getAa50codenq());
                aa50Item.setAa50espec((aa50Origem.getAa50espec())); // FAZER TRIGGER PARA PEGAR MUDANÇAS
                aa50Item.setAa50obs(aa50Origem.getAa50obs());

                // Matches the key used in the lookup at 75, so a second run with the same code
                // finds this row instead of creating another.
                itemDestino.setAb50mps(origem.getAb50mps()); // FAZER TRIGGER COMPLETAR A QUANTIDADE DE CASAS DECIMAIS:

                // Group, units of measure and the conversion factors between them are copied
                // unchanged from the template.
                itemDestino.setAb50grupo(origem.getAb50grupo()); // *FAZER RELACIONAMENTO APUNCANDO PARA CONFIG.
                itemDestino.setAb50umf(origem.getAb50umf());
                itemDestino.setAb50umv(origem.getAb50umv());
                itemDestino.setAb50umu(origem.getAb50umu());

                itemDestino.setAb50umi(origem.getAb50umi());
                itemDestino.setAb50umt(origem.getAb50umt());
                itemDestino.setAb50fcfv(origem.getAb50fcfv());
                itemDestino.setAb50fcvv(origem.getAb50fcvv());
                itemDestino.setAb50fcvu(origem.getAb50fcvu());
                itemDestino.setAb50fcvi(origem.getAb50fcvi());
                itemDestino.setAb50fcui(origem.getAb50fcui());
                itemDestino.setAb50fcuc(origem.getAb50fcuc());
                itemDestino.setAb50tipo(origem.getAb50tipo());

                // PIS COFINS IPI
                itemDestino.setAb50tiporec(origem.getAb50tiporec());
                // ISS
                itemDestino.setAb50codtribiss(origem.getAb50codtribiss());
                itemDestino.setAb50indiciss(origem.getAb50indiciss());

                // ICMS
                itemDestino.setAb50csta(origem.getAb50csta());

                itemDestino.setAb50itemterc(origem.getAb50itemterc());
                itemDestino.setAb50modbcicms(origem.getAb50modbcicms());
                itemDestino.setAb50modbcicmsst(origem.getAb50modbcicmsst());

                itemDestino.setAb10(origem.getAb10());

                // CST PIS COFINS
                itemDestino.setAb55(origem.getAb55());

                itemDestino.setAb50incentivo(origem.getAb50incentivo());

                // Several Ab19 references fill distinct roles on the item, each copied from the
                // matching role on the template.
                itemDestino.setAb19ByAb50csosn(origem.getAb19ByAb50csosn());
                itemDestino.setAb19ByAb50codbccred(origem.getAb19ByAb50codbccred());
                itemDestino.setAb50clasreceita(origem.getAb50clasreceita());
                itemDestino.setAb50origemcred(origem.getAb50origemcred());

                aa50Item.setAa50bruto(aa50Origem.getAa50bruto());
                aa50Item.setAa50liq(aa50Origem.getAa50liq());

                aa50Item.setAa50espec(aa50Origem.getAa50espec());

                // ************** TRIBUTOS POR ITEM - DESCRIÇAO NAD - NA DNF**************** //
                itemDestino.setAb50coddnf(origem.getAb50coddnf());
                itemDestino.setAb50fcusodnf(origem.getAb50fcusodnf());
                itemDestino.setAb50cvdnf(origem.getAb50cvdnf());
                // ************************************************************************ //

                // AREA ISS
                itemDestino.setAb19ByAb50codserv(origem.getAb19ByAb50codserv());
                itemDestino.setAb19ByAb50local(origem.getAb19ByAb50local());

                // CAMPO ANP (COMBUSTIVEL)
                itemDestino.setAb19ByAb50codanp(origem.getAb19ByAb50codanp());

                // The attached file fields live on Aa50 and come from the template's Aa50, while
                // the item notes on the next line come from the template's Ab50.
                aa50Item.setAa50arqext(aa50Origem.getAa50arqext());
                aa50Item.setAa50arqfig(aa50Origem.getAa50arqfig());
                itemDestino.setAb50obs(origem.getAb50obs());

                // du and nv are also written onto the Aa50 at 469, from these same template
                // values.
                itemDestino.setAb50di(origem.getAb50di());
                itemDestino.setAb50du(origem.getAb50du());
                itemDestino.setAb50nv(origem.getAb50nv());

                // ************************************************************************************************
                // Ab501 - VINCULO DE ITENS (VOLUMETRIAS) *********************************************
                // ************************************************************************************************

                if (itemDestino.getAb501s() != null) {
                    // Emptying the collection first means that, after the loop below, it holds
                    // exactly one entry per template row; an overwritten item loses entries the
                    // template lacks.
                    itemDestino.getAb501s().clear();
                }
                for (Ab501 vinculo : origem.getAb501s()) {

                    // The lookup is keyed by the destination item's id and the unit, so an
                    // overwritten item reuses its existing row for a unit instead of getting a
                    // second row for it.
                    Ab501 novoVinculo = ab501DAO.findByUniqueKey(itemDestino.getAb50id(),
                            vinculo.getAb501umc());
                    if (novoVinculo == null) {
                        novoVinculo = new Ab501();
                    }

                    // The row is linked to the destination item; only unit and factors come from
                    // the template row.
                    novoVinculo.setAb50(itemDestino);
                    novoVinculo.setAb501umc(vinculo.getAb501umc());
                    novoVinculo.setAb501fccu(vinculo.getAb501fccu());
                    novoVinculo.setAb501fcci(vinculo.getAb501fcci());

                    itemDestino.addToAb501s(novoVinculo);
                }

                // Replaces the Aa65 taken from the imported item at the start of the copy, so the
                // saved item always carries the template's Aa65.
                itemDestino.setAa65(origem.getAa65());
                itemDestino.setAb54(origem.getAb54());
                itemDestino.setAb50abc(origem.getAb50abc());
                itemDestino.setAb50inv(origem.getAb50inv());
                itemDestino.setAb50class(origem.getAb50class());
                itemDestino.setAb50rastreavel(origem.getAb50rastreavel());

                // The generic commission, value and text slots are copied one to one, slot n to
                // slot n.
                itemDestino.setAb50txcom0(origem.getAb50txcom0());
                itemDestino.setAb50txcom1(origem.getAb50txcom1());
                itemDestino.setAb50txcom2(origem.getAb50txcom2());
                itemDestino.setAb50txcom3(origem.getAb50txcom3());
                itemDestino.setAb50txcom4(origem.getAb50txcom4());

                itemDestino.setAb50vlr0(origem.getAb50vlr0());
                itemDestino.setAb50vlr1(origem.getAb50vlr1());
                itemDestino.setAb50vlr2(origem.getAb50vlr2());
                itemDestino.setAb50vlr3(origem.getAb50vlr3());
                itemDestino.setAb50vlr4(origem.getAb50vlr4());
                itemDestino.setAb50vlr5(origem.getAb50vlr5());
                itemDestino.setAb50vlr6(origem.getAb50vlr6());
                itemDestino.setAb50vlr7(origem.getAb50vlr7());
                itemDestino.setAb50vlr8(origem.getAb50vlr8());
                itemDestino.setAb50vlr9(origem.getAb50vlr9());
                itemDestino.setAb50vlr10(origem.getAb50vlr10());
                itemDestino.setAb50vlr11(origem.getAb50vlr11());
                itemDestino.setAb50vlr12(origem.getAb50vlr12());
                itemDestino.setAb50vlr13(origem.getAb50vlr13());
                itemDestino.setAb50vlr14(origem.getAb50vlr14());
                itemDestino.setAb50vlr15(origem.getAb50vlr15());
                itemDestino.setAb50vlr16(origem.getAb50vlr16());
                itemDestino.setAb50vlr17(origem.getAb50vlr17());
                itemDestino.setAb50vlr18(origem.getAb50vlr18());
                itemDestino.setAb50vlr19(origem.getAb50vlr19());

                itemDestino.setAb50str0(origem.getAb50str0());
                itemDestino.setAb50str1(origem.getAb50str1());
                itemDestino.setAb50str2(origem.getAb50str2());
                itemDestino.setAb50str3(origem.getAb50str3());
                itemDestino.setAb50str4(origem.getAb50str4());

                itemDestino.setAb50icmsdif(origem.getAb50icmsdif());
                itemDestino.setAb50pontos(origem.getAb50pontos());

                // Stock limits, reorder point, lead time and lot rules come from the template.
                itemDestino.setAb50estmax(origem.getAb50estmax());
                itemDestino.setAb50estmin(origem.getAb50estmin());
                itemDestino.setAb50estseg(origem.getAb50estseg());
                itemDestino.setAb50ptoped(origem.getAb50ptoped());
                itemDestino.setAb50calcniveis(origem.getAb50calcniveis());
                itemDestino.setAb50leadtime(origem.getAb50leadtime());
                itemDestino.setAb50lotemin(origem.getAb50lotemin());
                itemDestino.setAb50multilote(origem.getAb50multilote());
                itemDestino.setAb50cprahomol(origem.getAb50cprahomol());
                itemDestino.setAb50nivelcpra(origem.getAb50nivelcpra());
                itemDestino.setAb50nivelvda(origem.getAb50nivelvda());

                // Average, cost, highest, lowest and last prices are copied together with their
                // dates, so each price keeps the date it had on the template.
                itemDestino.setAb50pmant(origem.getAb50pmant());
                itemDestino.setAb50pmatu(origem.getAb50pmatu());
                itemDestino.setAb50custo(origem.getAb50custo());
                itemDestino.setAb50maior(origem.getAb50maior());
                itemDestino.setAb50menor(origem.getAb50menor());
                itemDestino.setAb50ultimo(origem.getAb50ultimo());
                itemDestino.setAb50precolivre(origem.getAb50precolivre());
                itemDestino.setAb50precolivre1(origem.getAb50precolivre1());

                itemDestino.setAb50dtcusto(origem.getAb50dtcusto());
                itemDestino.setAb50dtmaior(origem.getAb50dtmaior());
                itemDestino.setAb50dtmenor(origem.getAb50dtmenor());
                itemDestino.setAb50dtultimo(origem.getAb50dtultimo());
                itemDestino.setAb50dtlivre(origem.getAb50dtlivre());
                itemDestino.setAb50dtlivre1(origem.getAb50dtlivre1());

                itemDestino.setAb50txindireto(origem.getAb50txindireto());
                itemDestino.setAb50txmargem(origem.getAb50txmargem());
                itemDestino.setAb50tximpostos(origem.getAb50tximpostos());

                // Both Ab40 references are copied from the template.
                itemDestino.setAb40ByAb50nate(origem.getAb40ByAb50nate());
                itemDestino.setAb40ByAb50nats(origem.getAb40ByAb50nats());

                itemDestino.setAb50diasvalid(origem.getAb50diasvalid());
                itemDestino.setAb50dispvenda(origem.getAb50dispvenda());
                itemDestino.setAb50dispcompra(origem.getAb50dispcompra());
                itemDestino.setAb50movest(origem.getAb50movest());
                itemDestino.setAb50atulctos(origem.getAb50atulctos());
                itemDestino.setAb50cq(origem.getAb50cq());
                itemDestino.setAb50txamostra(origem.getAb50txamostra());

                itemDestino.setAb50uma(origem.getAb50uma());
                itemDestino.setAb50loteserie(origem.getAb50loteserie());
                itemDestino.setAb50txtolera(origem.getAb50txtolera());
                itemDestino.setAb50indescala(origem.getAb50indescala());
                itemDestino.setAb50cnpjfab(origem.getAb50cnpjfab());

                // ************************************************************************************************
                // Ab502 - PESQUISAS DO ITEM (ESNQ COMPRA/ VALOR DO ITEM POR QUARTIL *********************************************
                // ************************************************************************************************
                if (itemDestino.getAb502s() != null) {
                    // Same clear-and-refill pattern as Ab501; here each row is matched by the Aa60
                    // id, so every template Ab502 row must have a non-null Aa60.
                    itemDestino.getAb502s().clear();
                }
                for (Ab502 vinculo : origem.getAb502s()) {

                    // An existing row for the same Aa60 is reused and all twenty values and five
                    // texts are overwritten from the template row.
                    Ab502 novoVinculo = ab502DAO.findByUniqueKey(itemDestino.getAb50id(),
                            vinculo.getAa60().getAa60id());
                    if (novoVinculo == null) {
                        novoVinculo = new Ab502();
                    }

                    novoVinculo.setAb50(itemDestino);
                    novoVinculo.setAa60(vinculo.getAa60());

                    novoVinculo.setAb502vlr0(vinculo.getAb502vlr0());
                    novoVinculo.setAb502vlr1(vinculo.getAb502vlr1());
                    novoVinculo.setAb502vlr2(vinculo.getAb502vlr2());
                    novoVinculo.setAb502vlr3(vinculo.getAb502vlr3());
                    novoVinculo.setAb502vlr4(vinculo.getAb502vlr4());
                    novoVinculo.setAb502vlr5(vinculo.getAb502vlr5());
                    novoVinculo.setAb502vlr6(vinculo.getAb502vlr6());
                    novoVinculo.setAb502vlr7(vinculo.getAb502vlr7());
                    novoVinculo.setAb502vlr8(vinculo.getAb502vlr8());
                    novoVinculo.setAb502vlr9(vinculo.getAb502vlr9());
                    novoVinculo.setAb502vlr10(vinculo.getAb502vlr10());
                    novoVinculo.setAb502vlr11(vinculo.getAb502vlr11());
                    novoVinculo.setAb502vlr12(vinculo.getAb502vlr12());
                    novoVinculo.setAb502vlr13(vinculo.getAb502vlr13());
                    novoVinculo.setAb502vlr14(vinculo.getAb502vlr14());
                    novoVinculo.setAb502vlr15(vinculo.getAb502vlr15());
                    novoVinculo.setAb502vlr16(vinculo.getAb502vlr16());
                    novoVinculo.setAb502vlr17(vinculo.getAb502vlr17());
                    novoVinculo.setAb502vlr18(vinculo.getAb502vlr18());
                    novoVinculo.setAb502vlr19(vinculo.getAb502vlr19());

                    novoVinculo.setAb502str0(vinculo.getAb502str0());
                    novoVinculo.setAb502str1(vinculo.getAb502str1());
                    novoVinculo.setAb502str2(vinculo.getAb502str2());
                    novoVinculo.setAb502str3(vinculo.getAb502str3());
                    novoVinculo.setAb502str4(vinculo.getAb502str4());

                    itemDestino.addToAb502s(novoVinculo);
                }

                // ************************************************************************************************
                // Ab503 - ITEM X ALMOXARIFADO *********************************************
                // ************************************************************************************************
                if (itemDestino.getAb503s() != null) {
                    // Rows are matched by the Ab031 id; the row carries no other data, only the
                    // link between item and Ab031.
                    itemDestino.getAb503s().clear();
                }
                for (Ab503 vinculo : origem.getAb503s()) {

                    // Each template Ab503 row must have a non-null Ab031, since its id is read for
                    // the lookup.
                    Ab503 novoVinculo = ab503DAO.findByUniqueKey(itemDestino.getAb50id(), vinculo.getAb031().getAb031id());
                    if (novoVinculo == null) {
                        novoVinculo = new Ab503();
                    }

                    novoVinculo.setAb50(itemDestino);
                    novoVinculo.setAb031(vinculo.getAb031());

                    itemDestino.addToAb503s(novoVinculo);
                }

                // ************************************************************************************************
                // Ab504 - ALTERNATIVOS DO ITEM-MOSTRA O ALTERNATIVO E A QTDE UTILIZADA EM RELAÇAO AO ITEM X *********************************************
                // ************************************************************************************************
                if (itemDestino.getAb504s() != null) {
                    // Rows are matched by the alternative item's id.
                    itemDestino.getAb504s().clear();
                }
                for (Ab504 vinculo : origem.getAb504s()) {

                    Ab504 novoVinculo = ab504DAO.findByUniqueKey(itemDestino.getAb50id(),
                            vinculo.getAb50ByAb504itemalt().getAb50id());
                    if (novoVinculo == null) {
                        novoVinculo = new Ab504();
                    }

                    // The destination takes the item side while the alternative stays the
                    // template's alternative. Example: template A lists X with fator 2 and seq 1;
                    // replicating onto B gives B with alternative X, fator 2, seq 1.
                    novoVinculo.setAb50ByAb504item(itemDestino);
                    novoVinculo.setAb50ByAb504itemalt(vinculo.getAb50ByAb504itemalt());
                    novoVinculo.setAb504fator(vinculo.getAb504fator());
                    novoVinculo.setAb504mesclar(vinculo.getAb504mesclar());
                    novoVinculo.setAb504seq(vinculo.getAb504seq());

                    itemDestino.addToAb504s(novoVinculo);
                }

                // ************************************************************************************************
                // Ab505 - FATOS ANALITICOS POR PERÍODO DO ITEM (COMD COMPRAS, VENDAS E NORMAIS) *********************************************
                // ************************************************************************************************
                if (itemDestino.getAb505s() != null) {
                    // Rows are matched by the Aa601 id and take the template row's values and
                    // texts.
                    itemDestino.getAb505s().clear();
                }
                for (Ab505 vinculo : origem.getAb505s()) {

                    Ab505 novoVinculo = ab505DAO.findByUniqueKey(itemDestino.getAb50id(),
                            vinculo.getAa601().getAa601id());
                    if (novoVinculo == null) {
                        novoVinculo = new Ab505();
                    }

                    novoVinculo.setAb50(itemDestino);
                    novoVinculo.setAa601(vinculo.getAa601());

                    novoVinculo.setAb505vlr0(vinculo.getAb505vlr0());
                    novoVinculo.setAb505vlr1(vinculo.getAb505vlr1());
                    novoVinculo.setAb505vlr2(vinculo.getAb505vlr2());
                    novoVinculo.setAb505vlr3(vinculo.getAb505vlr3());
                    novoVinculo.setAb505vlr4(vinculo.getAb505vlr4());
                    novoVinculo.setAb505vlr5(vinculo.getAb505vlr5());
                    novoVinculo.setAb505vlr6(vinculo.getAb505vlr6());
                    novoVinculo.setAb505vlr7(vinculo.getAb505vlr7());
                    novoVinculo.setAb505vlr8(vinculo.getAb505vlr8());
                    novoVinculo.setAb505vlr9(vinculo.getAb505vlr9());
                    novoVinculo.setAb505vlr10(vinculo.getAb505vlr10());
                    novoVinculo.setAb505vlr11(vinculo.getAb505vlr11());
                    novoVinculo.setAb505vlr12(vinculo.getAb505vlr12());
                    novoVinculo.setAb505vlr13(vinculo.getAb505vlr13());
                    novoVinculo.setAb505vlr14(vinculo.getAb505vlr14());
                    novoVinculo.setAb505vlr15(vinculo.getAb505vlr15());
                    novoVinculo.setAb505vlr16(vinculo.getAb505vlr16());
                    novoVinculo.setAb505vlr17(vinculo.getAb505vlr17());
                    novoVinculo.setAb505vlr18(vinculo.getAb505vlr18());
                    novoVinculo.setAb505vlr19(vinculo.getAb505vlr19());

                    novoVinculo.setAb505str0(vinculo.getAb505str0());
                    novoVinculo.setAb505str1(vinculo.getAb505str1());
                    novoVinculo.setAb505str2(vinculo.getAb505str2());
                    novoVinculo.setAb505str3(vinculo.getAb505str3());
                    novoVinculo.setAb505str4(vinculo.getAb505str4());

                    itemDestino.addToAb505s(novoVinculo);
                }

                // ************************************************************************************************
                // Ab506 - QUADRO DE RESUMOS DE PEDIDOS*********************************************
                // ************************************************************************************************
                if (itemDestino.getAb506s() != null) {
                    // Rows are matched by the Ab80 id, so each template Ab506 row must have a
                    // non-null Ab80.
                    itemDestino.getAb506s().clear();
                }
                for (Ab506 vinculo : origem.getAb506s()) {

                    Ab506 novoVinculo = ab506DAO.findByUniqueKey(itemDestino.getAb50id(),
                            vinculo.getAb80().getAb80id());
                    if (novoVinculo == null) {
                        novoVinculo = new Ab506();
                    }

                    novoVinculo.setAb50(itemDestino);
                    novoVinculo.setAb80(vinculo.getAb80());

                    novoVinculo.setAb506vlr0(vinculo.getAb506vlr0());
                    novoVinculo.setAb506vlr1(vinculo.getAb506vlr1());
                    novoVinculo.setAb506vlr2(vinculo.getAb506vlr2());
                    novoVinculo.setAb506vlr3(vinculo.getAb506vlr3());
                    novoVinculo.setAb506vlr4(vinculo.getAb506vlr4());
                    novoVinculo.setAb506vlr5(vinculo.getAb506vlr5());
                    novoVinculo.setAb506vlr6(vinculo.getAb506vlr6());
                    novoVinculo.setAb506vlr7(vinculo.getAb506vlr7());
                    novoVinculo.setAb506vlr8(vinculo.getAb506vlr8());
                    novoVinculo.setAb506vlr9(vinculo.getAb506vlr9());
                    novoVinculo.setAb506vlr10(vinculo.getAb506vlr10());
                    novoVinculo.setAb506vlr11(vinculo.getAb506vlr11());
                    novoVinculo.setAb506vlr12(vinculo.getAb506vlr12());
                    novoVinculo.setAb506vlr13(vinculo.getAb506vlr13());
                    novoVinculo.setAb506vlr14(vinculo.getAb506vlr14());
                    novoVinculo.setAb506vlr15(vinculo.getAb506vlr15());
                    novoVinculo.setAb506vlr16(vinculo.getAb506vlr16());
                    novoVinculo.setAb506vlr17(vinculo.getAb506vlr17());
                    novoVinculo.setAb506vlr18(vinculo.getAb506vlr18());
                    novoVinculo.setAb506vlr19(vinculo.getAb506vlr19());

                    novoVinculo.setAb506str0(vinculo.getAb506str0());
                    novoVinculo.setAb506str1(vinculo.getAb506str1());
                    novoVinculo.setAb506str2(vinculo.getAb506str2());
                    novoVinculo.setAb506str3(vinculo.getAb506str3());
                    novoVinculo.setAb506str4(vinculo.getAb506str4());

                    itemDestino.addToAb506s(novoVinculo);
                }

                // These two Aa50 fields come from the template's Ab50, not from its Aa50 like the
                // other copied Aa50 fields.
                aa50Item.setAa50du(origem.getAb50du());
                aa50Item.setAa50nv(origem.getAb50nv());

                // The item is added to its Aa50's collection, and the Aa50 is saved before the
                // item in the same transaction.
                aa50Item.addToAb50s(itemDestino);
                aa50DAO.saveOrUpdate(aa50Item);
                ab50DAO.saveOrUpdate(itemDestino);

            }

            // With no item written, rollback is called here and again by the catch that the thrown
            // ValidacaoException passes through.
            if (!encontrou) {
                RootDAO.rollback(t);
                throw new ValidacaoException("Replicação não efetuada. "
                        + "Não foi adicionado nem sobreposto item no cadastro.");
            }

            // The only commit: either every non-skipped item of the batch is stored or none is.
            RootDAO.commit(t);

        } catch (Exception e) {
            // The original exception is rethrown unchanged, so callers see
            // ThreadCanceladaException, ValidacaoException or the DAO failure itself.
            RootDAO.rollback(t);
            throw e;
        } finally {
            // Runs on success and on every failure path, so the session opened at 38 is always
            // handed to closeSession.
            RootDAO.closeSession(t);
        }
    }

    /**
     * Deletes the items whose codes are in listCod, using tipo as the mps filter; 0 is reported as
     * Material and any other value as Produto. An item's Aa50 is deleted too once no other item
     * references it. Each item is deleted in a transaction of its own, committed before the next
     * item starts, so an item that cannot be deleted keeps its child rows and undoes no other item.
     */
    public void excluirReplicacao(int tipo, List<String> listCod)
            throws ThreadCanceladaException, Exception, ValidacaoException {

        // Stays null if openTransaction throws; that null is what the catch and finally then pass
        // on.
        Transaction t = null;

        try {
            t = openTransaction();
            t.beginTransaction();

            // DAOs are fetched once and reused for every code in the list.
            Aa50DAO aa50DAO = RootDAO.factory.getAa50DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Ab501DAO ab501DAO = RootDAO.factory.getAb501DAO();
            Ab502DAO ab502DAO = RootDAO.factory.getAb502DAO();
            Ab503DAO ab503DAO = RootDAO.factory.getAb503DAO();
            Ab504DAO ab504DAO = RootDAO.factory.getAb504DAO();

            List<Integer> excluir = new ArrayList<>();
            // Becomes true once an item, or an Aa50 after its item, has been deleted; if it is
            // still false after the loop, the call ends in ValidacaoException.
            boolean encontrouParaExcluir = false;

            // A null or empty list skips the loop, leaving the flag false.
            if (listCod != null && listCod.size() > 0) {

                for (String codigo : listCod) {

                    // Each code starts by committing whatever the previous code did (on the first
                    // pass, the empty transaction begun at 507) and opening a fresh one, so a
                    // later failure or cancel rolls back only the current code.
                    RootDAO.commit(t);
                    t.beginTransaction();

                    // Checked after the commit, so cancelling keeps every deletion made for
                    // earlier codes.
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    super.setMensagem("Verificando " + (tipo == 0 ? "Material " : "Produto ") + codigo);

                    // tipo is passed as the mps filter; a code with no item under it is passed
                    // over silently and does not set the flag.
                    Ab50 itemExcluir = ab50DAO.findByMpsAndCodigo(tipo, codigo);
                    if (itemExcluir != null) {

                        // Child rows keyed by the item's id are deleted first, in the order Ab504,
                        // Ab503, Ab502, Ab501, and then the item row is deleted.
                        ab504DAO.deleteByItem(itemExcluir.getAb50id());
                        ab503DAO.deleteByItem(itemExcluir.getAb50id());
                        ab502DAO.deleteByItem(itemExcluir.getAb50id());
                        ab501DAO.deleteByItem(itemExcluir.getAb50id());

                        // Read before the item is deleted, since it is needed afterwards both for
                        // the shared-use check and for its own delete.
                        Aa50 aa50 = itemExcluir.getAa50();
                        try {
                            // When the item cannot be deleted because of a constraint, its Aa50 is
                            // left alone. The failed delete rolls back this item's transaction, so
                            // the child rows deleted above come back.
                            ab50DAO.delete(itemExcluir.getAb50id());
                            // FLAG PARA SABER SE FOI EXCLUIDO ITEM (CASO COD NAD NAO EXCLUIDO)
                            encontrouParaExcluir = true;
                        } catch (ConstraintException sqle) {
                            continue; // se n puder excluir o item nao exclui o cod nad
                        }

                        // Returns ids of other items that point to the same Aa50. Example: Aa50
                        // shared by items 10 and 11; deleting 10 finds [11] and the Aa50 stays;
                        // deleting 11 later finds none and the Aa50 is deleted.
                        List idsOutrosItens = ab50DAO.findIdsByAa50NotAb50(aa50.getAa50id(), itemExcluir.getAb50id());
                        if (idsOutrosItens != null && idsOutrosItens.size() != 0) {
                            // The item deletion is left in the open transaction and is committed
                            // by the commit at the top of the next pass, or at 575 for the last
                            // code.
                            continue; // se existir outros itens ligados contina o ciclo (nao exclui o cod nad)
                        }
                        // The Aa50 delete runs in a transaction of its own, which the next pass or
                        // 575 then commits.
                        RootDAO.commit(t);
                        t.beginTransaction();
                        try {
                            aa50DAO.delete(aa50);
                            encontrouParaExcluir = true;
                        } catch (ConstraintException cte) {
                            // A constraint on the Aa50 is ignored. The item deletion still counts
                            // and was committed before the Aa50 delete.
                            ;
                        }
                    }
                }
            }

            // No item or Aa50 was deleted for any code; rollback here touches only the transaction
            // opened at the last commit, and the catch calls rollback again.
            if (!encontrouParaExcluir) {
                RootDAO.rollback(t);
                throw new ValidacaoException("Não foram encontrados dados para excluir.");
            }

            // Commits the work of the last code, which no later pass exists to commit.
            RootDAO.commit(t);
        } catch (Exception e) {
            // Since earlier codes were committed at the top of each pass, only the current code's
            // uncommitted work is undone here.
            RootDAO.rollback(t);
            throw e;
        } finally {
            // Runs on every path, so the session opened at 506 is always handed to closeSession.
            RootDAO.closeSession(t);
        }
    }
}
