/*
 * Imports stock entries from an XML file into the database inside one transaction. The transaction
 * is opened first and the decimal-place parameters are read. Each XML element is then deserialized
 * into a Bc02, and every foreign-key reference it carries is swapped for the stored record found
 * by its business key. Null fields get defaults, and each entry is passed to
 * Bc02BO.gravarLancamentoEstoque. The commit happens only after every element has been saved; any
 * exception rolls back the whole batch, and the session is closed in finally.
 */
package sam.business.sce;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

import sam.business.srf.SRF0211BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.EntidadeXML;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc02;

public class SCE0621BO extends ProcessoMultitec {

    /**
     * These DAOs are taken from the factory when the object is built and are reused by every call
     * to importarXML, to turn the business keys carried in the XML into stored cadastro records.
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
    private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
    private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
    private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
    private Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
    private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

    /**
     * Importa o xml do Lançamento de estoque.
     */

    public void importarXML(String caminho, Ab59 movEntrada, Ab59 movSaida, boolean bUsarCc) throws ThreadCanceladaException, Exception, ValidacaoException {

        // Both are declared outside the try so the catch and finally blocks can reach them. tran
        // stays null if building the BOs fails before openTransaction. nroItem stays null until
        // the loop starts, which tells the ValidacaoException handler whether to add an entry
        // number.
        Transaction tran = null;
        Integer nroItem = null;

        try {

            SRF0211BO srf0211BO = ProcessoMultitec.factory.getSRF0211BO();
            Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
            bc02BO.setControleThread(getControleThread());

            // The transaction opens before the validations, so even an early ValidacaoException
            // goes through the rollback and closeSession path.
            tran = openTransaction();
            tran.beginTransaction();

            // -- Validações
            if (caminho == null) {
                throw new ValidacaoException("Necessário informar o local/nome do arquivo xml.");
            }

            // -- Instancia o arquivo xml a ser lido
            File arquivoXml = null;
            try {
                // Building a File does not touch the disk, so a missing or unreadable file only
                // shows up later, when getListElements reads it.
                arquivoXml = new File(caminho);
            } catch (Exception e) {
                throw new Exception("Erro ao abrir arquivo XML.", e);
            }

            // --- Busca parâmetros para as validações abaixo
            Decimal qtdecqtdes = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
            if (qtdecqtdes == null) {
                throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
            }

            Decimal qtdecprecos = ab01Dao.findOneDecimalByCcp("QTDECPRECOS", "AB01");
            if (qtdecprecos == null) {
                throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
            }

            Decimal operaRestNeg = ab01Dao.findOneDecimalByCcp("OPERARESTNEG", "SCE");
            Decimal limitePm = ab01Dao.findOneDecimalByCcp("LIMITEVARIACAOPM", "SCE");

            // -- Verifica se a execução do processo foi cancelada
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            // -- Desserializa o arquivo XML e define os mapeamentos das Foreign keys
            super.setMensagem("Desserializando arquivo XML");

            // The serializer and its mappings come from SRF0211BO. Each element of the returned
            // list is deserialized into one Bc02 in the loop below.
            SerializadorXML serializador = srf0211BO.getSerializadorXML();
            List list = serializador.getListElements(arquivoXml);

            // -- Se dados nulos ou vazios, então dispara uma exceção de validação
            if ((list == null) || (list.size() == 0)) {
                throw new ValidacaoException("Nenhum lançamento do XML foi importado.");
            }

            int index = 1;
            int total = list.size();
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                Element element = (Element)iter.next();

                // The 1-based position is kept for the catch block. If the third element fails
                // validation, the rethrown message ends with "Problema identificado no lançamento
                // 3 do XML."
                nroItem = index;
                // This text is both the progress message and the prefix of every validation
                // message raised for this entry.
                String strErro = "Importando lançamento " + nroItem + " de " + total + " do XML\n";

                Bc02 bc02 = (Bc02) serializador.desserializa(element);
                Ab59 ab59MovementCode = null;
                Ab59 codMov = null;
                Ab50 item = null;
                Ab54 status = null;
                Ab19 location = null;
                Ab15 documentType =  null;
                Ab80 entity = null;
                Ab36 unit = null;
                     
                // Verifica se a execução do processo foi cancelada
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // Atualiza ação a ser executada
                super.setMensagem(strErro);

                // The direction decides the fallbacks used below. A value of 0 picks movEntrada
                // and the item's entry cost center; any other value picks movSaida and the exit
                // cost center.
                int bc02mov = bc02.getBc02mov();

                // -- C.Movim. (AB59)
                ab59MovementCode = bc02.getAb59();
                // The deserialized Ab59 holds only the code read from the XML. It is replaced by
                // the stored record, and an unknown code stops the whole import. When the XML has
                // no movement code, the one chosen on screen for this direction is used.
                if (!EntidadeXML.isEntidadeNull(ab59MovementCode)) {
                    codMov = ab59Dao.findByUniqueKey(ab59MovementCode.getAb59codigo());
                    if (codMov == null) {
                        throw new ValidacaoException(strErro + "Código de Movimentação informado no XML não encontrado no cadastro.");
                    }

                } else {
                    if (bc02mov == 0) {
                        codMov = movEntrada;
                    } else {
                        codMov = movSaida;
                    }
                }
                // If the XML had no code and the matching screen parameter is also empty, the
                // entry is rejected. Otherwise the movement description is copied only when the
                // XML did not bring one.
                if (!EntidadeXML.isEntidadeNull(codMov)) {
                    bc02.setAb59(codMov);
                    if (bc02.getBc02descrmov() == null) {
                        bc02.setBc02descrmov(codMov.getAb59descr());
                    }
                } else {
                    throw new ValidacaoException(strErro + "Não há código de movimentação no lançamento do XML e nem informado na tela.");
                }


                // -- Item (AB50)
                item = bc02.getAb50ByBc02item();
                // The item is mandatory; every other lookup and default depends on it and lives
                // inside this branch. An element without an item falls to the else branch at the
                // end.
                if (!EntidadeXML.isEntidadeNull(item)) {
                    Ab50  voItens = ab50Dao.findByUniqueKey(item.getAb50mps(), item.getAb50codigo());
                    if (voItens == null) {
                        throw new ValidacaoException(strErro + "Item informado no XML não encontrado no cadastro.");
                    }
                    bc02.setAb50ByBc02item(voItens);

                    // -- C.Custo (AB20)
                    Ab20 centroCusto = bc02.getAb20();
                    // The cost center is taken from the XML when present. If absent and bUsarCc is
                    // set, it comes from the item's entry or exit cost center by direction;
                    // otherwise the value read from the XML is written back as it was.
                    if (!EntidadeXML.isEntidadeNull(centroCusto)) {
                        centroCusto = ab20Dao.findByUniqueKey(centroCusto.getAb20codigo());
                        if (centroCusto == null) {
                            throw new ValidacaoException(strErro + "Centro de Custo informado no XML não encontrado no cadastro.");
                        }

                    } else if (bUsarCc) {
                        if (bc02mov == 0) {
                            centroCusto = voItens.getAb20ByAb50cce();
                        } else {
                            centroCusto = voItens.getAb20ByAb50ccs();
                        }
                    }
                    bc02.setAb20(centroCusto);

                    // -- Status (AB54)
                    Ab54 ab54Status = bc02.getAb54();
                    if (!EntidadeXML.isEntidadeNull(ab54Status)) {
                        status = ab54Dao.findByUniqueKey(ab54Status.getAb54codigo());
                        if (status == null) {
                            throw new ValidacaoException(strErro + "Status informado no XML não encontrado no cadastro.");
                        }

                    } else {
                        // With no status in the XML, the item's own status is used.
                        status = voItens.getAb54();
                    }
                    bc02.setAb54(status);

                    // -- Local (AB19)
                    Ab19 ab19Location = bc02.getAb19();
                    if (!EntidadeXML.isEntidadeNull(ab19Location)) {
                        location = ab19Dao.findByUniqueKey(ab19Location.getAb19grupo(),
                        ab19Location.getAb19codigo());

                        if (location == null) {
                            throw new ValidacaoException(strErro + "Local informado no XML não encontrado no cadastro.");
                        }

                    } else {
                        // With no location in the XML, the item's default location is used.
                        location = voItens.getAb19ByAb50local();
                    }
                    bc02.setAb19(location);

                    // From here on, each null lot, series, quantity, cost and price field is
                    // filled with "0", 0 or a zero Decimal, so these fields reach
                    // gravarLancamentoEstoque filled.
                    if (bc02.getBc02lote() == null) {
                        bc02.setBc02lote("0");
                    }

                    if (bc02.getBc02serie() == null) {
                        bc02.setBc02serie("0");
                    }

                    if (bc02.getBc02famaglut() == null) {
                        bc02.setBc02famaglut(0L);
                    }

                    if (bc02.getBc02qt() == null) {
                        bc02.setBc02qt(new Decimal(0));
                    }

                    if (bc02.getBc02custounit() == null) {
                        bc02.setBc02custounit(new Decimal(0));
                    }

                    if (bc02.getBc02pm() == null) {
                        bc02.setBc02pm(new Decimal(0));
                    }

                    if (bc02.getBc02custo() == null) {
                        bc02.setBc02custo(new Decimal(0));
                    }

                    if (bc02.getBc02maior() == null) {
                        bc02.setBc02maior(new Decimal(0));
                    }

                    if (bc02.getBc02menor() == null) {
                        bc02.setBc02menor(new Decimal(0));
                    }

                    if (bc02.getBc02ultimo() == null) {
                        bc02.setBc02ultimo(new Decimal(0));
                    }

                    if (bc02.getBc02precolivre() == null) {
                        bc02.setBc02precolivre(new Decimal(0));
                    }

                    if (bc02.getBc02precolivre1() == null) {
                        bc02.setBc02precolivre1(new Decimal(0));
                    }

                    if (bc02.getBc02bcicmsstatu() == null) {
                        bc02.setBc02bcicmsstatu(new Decimal(0));
                    }

                    if (bc02.getBc02icmsstatu() == null) {
                        bc02.setBc02icmsstatu(new Decimal(0));
                    }

                    // -- Tipo pedido (AB15)
                    Ab15 ab15TipoPedido = bc02.getAb15ByBc02tipoped();
                    // The order type and the other references below (document types, entities,
                    // business unit) are optional. Each is checked only when the XML carries it,
                    // and none of them has a fallback from the item.
                    if (!EntidadeXML.isEntidadeNull(ab15TipoPedido)) {
                        ab15TipoPedido = ab15Dao.findByUniqueKey(ab15TipoPedido.getAb15codigo());

                        if (ab15TipoPedido == null) {
                            throw new ValidacaoException(strErro + "Tipo do pedido informado no XML não encontrado no cadastro.");
                        }
                    }
                    bc02.setAb15ByBc02tipoped(ab15TipoPedido);

                    if (bc02.getBc02numped() == null) {
                        bc02.setBc02numped(0);
                    }

                    // -- Tipo (AB15)
                    documentType = bc02.getAb15ByBc02tipo();
                    if (!EntidadeXML.isEntidadeNull(documentType)) {
                        documentType = ab15Dao.findByUniqueKey(documentType.getAb15codigo());
                        if (documentType == null) {
                            throw new ValidacaoException(strErro + "Tipo de documento informado no XML não encontrado no cadastro.");
                        }
                    }
                    bc02.setAb15ByBc02tipo(documentType);

                    if (bc02.getBc02num() == null) {
                        bc02.setBc02num(0);
                    }
                    if (bc02.getBc02ecfserie() == null) {
                        bc02.setBc02ecfserie("0");
                    }

                    // -- Entidade (AB80)
                    entity = bc02.getAb80ByBc02ent();
                    if (!EntidadeXML.isEntidadeNull(entity)) {
                        // Entities are looked up by findByCodigo rather than findByUniqueKey; an
                        // unknown code still rejects the entry.
                        entity = ab80Dao.findByCodigo(entity.getAb80codigo());

                        if (entity == null) {
                            throw new ValidacaoException(strErro + "Entidade informada no XML não encontrada no cadastro.");
                        }
                    }
                    bc02.setAb80ByBc02ent(entity);

                    // -- Unid. Negócios (AB36)
                    unit = bc02.getAb36();
                    if (!EntidadeXML.isEntidadeNull(unit)) {
                        unit = ab36Dao.findByUniqueKey(unit.getAb36codigo());

                        if (unit == null) {
                            throw new ValidacaoException(strErro + "Unidade de Negócio informada no XML não encontrada no cadastro.");
                        }
                    }
                    bc02.setAb36(unit);

                    if (bc02.getBc02resbx() == null) {
                        bc02.setBc02resbx(new Decimal(0));
                    }

                    // -- Tipo (AB15)
                    documentType = bc02.getAb15ByBc02tipo3();
                    if (!EntidadeXML.isEntidadeNull(documentType)) {
                        documentType = ab15Dao.findByUniqueKey(documentType.getAb15codigo());
                        if (documentType == null) {
                            throw new ValidacaoException(strErro + "Tipo de documento 3º informado no XML não encontrado no cadastro.");
                        }
                    }
                    bc02.setAb15ByBc02tipo3(documentType);

                    if (bc02.getBc02num3() == null) {
                        bc02.setBc02num3(0);
                    }

                    // -- Entidade (AB80)
                    entity = bc02.getAb80ByBc02ent3();
                    if (!EntidadeXML.isEntidadeNull(entity)) {
                        entity = ab80Dao.findByCodigo(entity.getAb80codigo());

                        if (entity == null) {
                            throw new ValidacaoException(strErro + "Entidade 3º informada no XML não encontrada no cadastro.");
                        }
                    }
                    bc02.setAb80ByBc02ent3(entity);

                    // -- Valores
                    for (int intCont = 0; intCont < 130; intCont++) {
                        if (bc02.getValor(intCont) == null) {
                            bc02.setValor(intCont, new Decimal(0));
                        }
                    }

                    // The company, last-change stamp, user level and version come from the running
                    // session. They overwrite whatever the XML carried for these fields, and the
                    // version always starts at 0.
                    bc02.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(bc02.getNomeEmpCentralizadora()));
                    bc02.setBc02du(MetodosDiversos.getDataUsrUltimaAlteracao());
                    bc02.setBc02nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                    bc02.setBc02versao(0);

                    // Every entry goes through the same Bc02BO, with the decimal-place parameters
                    // converted to int and the two SCE parameters passed unchanged.
                    bc02BO.gravarLancamentoEstoque(bc02, false, voItens, qtdecqtdes.intValue(), qtdecprecos.intValue(), operaRestNeg, limitePm);

                } else {
                    // A missing item aborts the whole import, so entries saved earlier in this run
                    // are rolled back as well.
                    throw new ValidacaoException(strErro + "Item não encontrado no XML.");
                }

                index++;
            }

            // The commit is reached only after every element has been saved, which makes the
            // import all-or-nothing.
            RootDAO.commit(tran);

        } catch (ValidacaoException e) {
            // Once the loop has started, the validation message gains the number of the failing
            // entry. Before that, the original exception is rethrown unchanged.
            RootDAO.rollback(tran);

            if (nroItem != null) {
                throw new ValidacaoException(e.getMessage() + "\nProblema identificado no lançamento " + nroItem + " do XML.", e);
            }
            throw e;

        } catch (Exception e) {
            // Any other exception is rethrown as it is, after the same rollback.
            RootDAO.rollback(tran);
            throw e;

        } finally {
            // The session is closed on every path, whether the import commits or rolls back.
            RootDAO.closeSession(tran);
        }
    }

}
