/*
 * Reads processed NFe XML files whose root is nfeProc and turns them either into lists for
 * selection or into an Ea01 document with its Ea011 items, Ea012 data, Ea013 installments and
 * related child records. obterListaNFe filters a set of files down to those that belong to the
 * active company in the chosen direction. obterListaItensNFe and obterListaUnidadesMedidaItensNFe
 * report which product codes and units of one file already map to Ab50 and Ab562 records.
 * gerarDocEa01ByXMLNFe builds the document and stops at the first item or unit it cannot resolve,
 * and complementarEa01 takes such a document and runs the Ea01BO calculations, totals,
 * installments, cost centers and ledger entries on it. The date formats and DAOs are instance
 * fields shared by all these methods, and the long steps check cancellation and publish progress
 * messages through ProcessoMultitec.
 */
package sam.business.srf;

import java.io.File;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.scv.Ea01BO;
import sam.dao.cas.Aa60DAO;
import sam.dao.cas.Aa85DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab10DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab562DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea03DAO;
import sam.dao.srf.Ea05DAO;
import sam.dao.srf.Ea40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab02;
import cadastro.Ab10;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab56;
import cadastro.Ab561;
import cadastro.Ab562;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea01241;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;
import sam.vo.srf.Ea40;

/**
 * Runs as a ProcessoMultitec, so isCancelado, setMensagem and getControleThread refer to the
 * running process. gerarDocEa01ByXMLNFe and complementarEa01 check cancellation between stages and
 * throw ThreadCanceladaException when it is set.
 */
public class SRF0201P4BO extends ProcessoMultitec {

    /**
     * Parses the date part of NFe date-time values (dhEmi, dhSaiEnt, dhRecbto), which the code
     * cuts to their first ten characters before parsing. It also parses the plain date tags of the
     * DI, med and dup groups as they stand.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses characters 11 to 18 of the same date-time text, the hh:mm:ss part after the separator
     * at position 10. The result is wrapped in a java.sql.Time for the emission, entry/exit and
     * receipt times.
     */
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
    /**
     * Each DAO is taken once from RootDAO.factory when the instance is created and is then shared
     * by every method. The Ea05 DAO in complementarEa01 is the one exception: it is fetched
     * locally there.
     */
    private Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
    private Aa85DAO aa85Dao = RootDAO.factory.getAa85DAO();
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab10DAO ab10Dao = RootDAO.factory.getAb10DAO();
    private Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
    private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
    private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
    private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
    private Ab561DAO ab561Dao = RootDAO.factory.getAb561DAO();
    private Ab562DAO ab562Dao = RootDAO.factory.getAb562DAO();
    private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
    private Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
    private Ea031DAO ea031Dao = RootDAO.factory.getEa031DAO();
    private Ea40DAO ea40Dao = RootDAO.factory.getEa40DAO();

    /**
     * Ea01BO supplies the document calculations used by complementarEa01, and definirNomeParcela,
     * which also runs after XML duplicates are read. complementarEa01 hands it this process's
     * thread control before using it.
     */
    private Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();

    /**
     * Returns a MultiKeyMap keyed by a running counter from 1, one row per accepted file. Each row
     * holds the counterpart's name and CNPJ/CPF, the number, emission date, series, nature of
     * operation, layout version, access key and canonical path. tipoEmissao 1 accepts files where
     * the active company is the recipient and reports the emitter; 0 accepts files the company
     * emitted and reports the recipient. Returns null when the array is null or empty or no
     * existing file has an nfeProc root. Once such a root is seen, the map exists even if every
     * file is later skipped.
     */
    public MultiKeyMap obterListaNFe(File[] arquivosXml, int tipoEmissao) throws Exception, ValidacaoException {
        MultiKeyMap retorno = null;
        String empCnpjCpf = this.getVariaveisDoSistema().getEmpresaAtiva().getAa65ni();
        // The active company must have a CNPJ/CPF. That value is passed through
        // StringUtils.filtrarNumeros before it is compared, as a String, with the CNPJ and CPF
        // text of emit and dest.
        if (empCnpjCpf == null) {
            throw new ValidacaoException("A empresa ativa não possui CNPJ/CPF cadastrado para que seja feita a busca" + "\ndos XMLs de NFe pertencentes a ela.");
        }
        empCnpjCpf = StringUtils.filtrarNumeros(empCnpjCpf);

        // cont is the row key and advances only after a row has been written, so keys stay
        // contiguous when files in between are skipped. Example: files A (accepted), B (tpAmb 2)
        // and C (accepted) give keys 1 and 2.
        int cont = 1;
        if (arquivosXml != null && arquivosXml.length > 0) {
            File f = null;
            for (File xml : arquivosXml) {
                f = xml;

                // Paths that do not exist are passed over without error. The catch blocks below
                // cover only the files that exist.
                if (f.exists()) {
                    try {
                        ElementXML xmlReader = new ElementXML(f);
                        // Only a root element named nfeProc is read. Other roots add no row and
                        // raise no error.
                        if (xmlReader.getElement().getName().equals("nfeProc")) {
                            if (retorno == null) {
                                retorno = new MultiKeyMap("xNome, CNPJCPF, nNF, dEmi, serie, natOp, versao, chNFe, arquivoxml");
                            }

                            // A missing NFe, infNFe or ide group skips the file instead of
                            // failing, so a partial nfeProc simply produces no row.
                            ElementXML nfe = xmlReader.getChild("NFe");
                            if (nfe == null) {
                                continue;
                            }
                            ElementXML infNfe = nfe.getChild("infNFe");
                            if (infNfe == null) {
                                continue;
                            }

                            String versao = infNfe.getAttribute("versao").getValue();

                            ElementXML ide = infNfe.getChild("ide");
                            if (ide == null) {
                                continue;
                            }
                            String natOp = ide.getChild("natOp").getValue();
                            String serie = ide.getChild("serie").getValue();
                            // nNF must be numeric, or Integer.parseInt throws and the generic
                            // catch below wraps the failure with the file path.
                            Integer nNf = Integer.parseInt(ide.getChild("nNF").getValue());
                            String dhEmi = ide.getChild("dhEmi").getValue();
                            // Only the first ten characters of dhEmi, the date part, are parsed.
                            // The time is discarded for the list.
                            Date dEmi = sdf.parse(dhEmi.substring(0, 10));

                            String xNome = null;
                            String CNPJCPF = null;
                            ElementXML emit = infNfe.getChild("emit");
                            String cnpjEmi;
                            String cpfEmi;
                            String xNomeEmi;
                            // A file without emit adds no row, because everything below, including
                            // the row itself, sits inside this test. CNPJ and CPF are each read
                            // only when their element exists, leaving the other null. The
                            // comparisons below call equals on the company value, which is false
                            // for a null argument, so an absent tag never matches.
                            if (emit != null) {
                                cnpjEmi = emit.getChild("CNPJ").getElement() != null ? emit.getChild("CNPJ").getValue() : null;
                                cpfEmi = emit.getChild("CPF").getElement() != null ? emit.getChild("CPF").getValue() : null;
                                xNomeEmi = emit.getChild("xNome").getValue();

                                ElementXML dest = infNfe.getChild("dest");
                                String cnpjDes;
                                String cpfDes;
                                String xNomeDes = null;
                                String idEstrangeiro = null;
                                // A file without dest is skipped for both values of tipoEmissao,
                                // because both branches compare or report the recipient's
                                // identifiers.
                                if (dest != null) {
                                    cnpjDes = dest.getChild("CNPJ").getElement() != null ? dest.getChild("CNPJ").getValue() : null;
                                    cpfDes = dest.getChild("CPF").getElement() != null ? dest.getChild("CPF").getValue() : null;
                                    xNomeDes = dest.getChild("xNome").getValue();
                                    idEstrangeiro = dest.getChild("idEstrangeiro").getElement() != null ? dest.getChild("idEstrangeiro").getValue() : null;
                                } else {
                                    continue;
                                }

                                // tipoEmissao 1: the company must be the recipient by dest CNPJ or
                                // CPF. The row then describes the emitter, taking its CNPJ when
                                // present and its CPF otherwise.
                                if (tipoEmissao == 1) {
                                    if (empCnpjCpf.equals(cnpjDes) || empCnpjCpf.equals(cpfDes)) {
                                        CNPJCPF = cnpjEmi != null ? cnpjEmi : cpfEmi;
                                        xNome = xNomeEmi;
                                    } else {
                                        continue;
                                    }
                                } else if (tipoEmissao == 0) {
                                    if (empCnpjCpf.equals(cnpjEmi) || empCnpjCpf.equals(cpfEmi)) {
                                        CNPJCPF = cnpjDes != null ? cnpjDes : cpfDes != null ? cpfDes : idEstrangeiro;
                                        xNome = xNomeDes;
                                    } else {
                                        continue;
                                    }
                                } else {
                                    // Any other tipoEmissao is rejected, but only when a file gets
                                    // this far. If no file reaches this point, the method returns
                                    // without checking the value.
                                    throw new ValidacaoException("Somente emissão 0-Própria e 1-Terceiros são permitidas para importação de XML de NFe.");
                                }

                                // A row needs an authorization protocol. Files without protNFe or
                                // infProt, or whose infProt tpAmb is 2, are skipped.
                                ElementXML protNFe = xmlReader.getChild("protNFe");
                                ElementXML infProt;
                                if (protNFe != null) {
                                    infProt = protNFe.getChild("infProt");
                                    if (infProt == null) {
                                        continue;
                                    }

                                    Integer tpAmb = Integer.parseInt(infProt.getChild("tpAmb").getValue());
                                    if (tpAmb == null || tpAmb.equals(2)) {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                                // The access key comes from the protocol, not from infNFe, and a
                                // file without it adds no row.
                                String chNFe = infProt.getChild("chNFe").getValue();
                                if (chNFe == null) {
                                    continue;
                                }

                                retorno.put(cont, "xNome", xNome);
                                retorno.put(cont, "CNPJCPF", CNPJCPF);
                                retorno.put(cont, "nNF", nNf);
                                retorno.put(cont, "dEmi", dEmi);
                                retorno.put(cont, "serie", serie);
                                retorno.put(cont, "natOp", natOp);
                                retorno.put(cont, "versao", versao);
                                retorno.put(cont, "chNFe", chNFe);
                                // arquivoxml holds the canonical path resolved from the file, not
                                // the path as it was passed in.
                                retorno.put(cont, "arquivoxml", f.getCanonicalPath());

                                cont++;
                            }
                        }
                    } catch (ValidacaoException e) {
                        // A ValidacaoException is rethrown as a new one with the same message, so
                        // the caller still sees a validation error. Any other exception stops the
                        // whole scan and is wrapped with the path of the failing file, so one
                        // malformed file aborts the list.
                        throw new ValidacaoException(e.getMessage());
                    } catch (Exception e) {
                        throw new Exception("Problema encontrado no arquivo " + f.getCanonicalPath() + ".", e);
                    }
                }
            }
        }

        return retorno;
    }

    /**
     * Lists the det items of one file keyed by nItem. Each row has the code, the description, the
     * quantity and unit value rounded to 6 decimals, cadastrado (1 when a matching record is
     * found, else 0) and the matched Ab50. Returns null when the root is not nfeProc or the file
     * has no det.
     */
    public MultiKeyMap obterListaItensNFe(String xmlNfe, Long ab56id, int tipoEmissao, boolean ignorarDuplicados) throws Exception, ValidacaoException {
        MultiKeyMap retorno = null;
        File f = new File(xmlNfe);
        // The file must exist and be writable. A file that cannot be written is refused with the
        // message that another terminal is processing it, and the other two file-based methods
        // here apply the same test.
        if (!f.exists()) {
            throw new ValidacaoException("Arquivo: " + xmlNfe + "\nnão encontrado ou já processado.");
        }
        if (!f.canWrite()) {
            throw new ValidacaoException("Arquivo: " + xmlNfe + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
        }
        // OBTERITEMNFESAIDA (SRF) is read on every call but is required only for tipoEmissao 0,
        // where its integer value becomes the second argument of ab50Dao.findByCodigo.
        Decimal obterItem = ab01Dao.findOneDecimalByCcp("OBTERITEMNFESAIDA", "SRF");
        if (tipoEmissao == 0 && obterItem == null) {
            throw new ValidacaoException("O parâmetro SRF-OBTERITEMNFESAIDA não foi informado.");
        }

        // ab56 is null when ab56id has no record. In that case tipoEmissao 1 reports every item
        // with cadastrado 0.
        Ab56 ab56 = this.ab56Dao.findByUniqueKey(ab56id);

        ElementXML xmlReader = new ElementXML(f);
        // set holds the cProd values already listed. It is filled only when ignorarDuplicados is
        // true.
        Set set = new HashSet();
        if (xmlReader.getElement().getName().equals("nfeProc")) {
            ElementXML nfe = xmlReader.getChild("NFe");
            ElementXML infNfe = nfe.getChild("infNFe");

            List prods = infNfe.getChildrens("det");
            if (prods != null && prods.size() > 0) {
                for (Iterator iter = prods.iterator(); iter.hasNext();) {
                    ElementXML det = (ElementXML) iter.next();
                    if (retorno == null) {
                        retorno = new MultiKeyMap("cProd, xProd, cadastrado, ab50, qCom, vUnCom, VProd");
                    }

                    Integer nItem = Integer.parseInt(det.getAttribute("nItem").getValue());

                    ElementXML prod = det.getChild("prod");
                    String cProd = prod.getChild("cProd").getValue();
                    String xProd = prod.getChild("xProd").getValue();
                    Decimal qCom = new Decimal(prod.getChild("qCom").getValue());
                    Decimal vUnCom = new Decimal(prod.getChild("vUnCom").getValue());

                    // With ignorarDuplicados, the first det for a code wins and later ones with
                    // the same cProd are left out, so the keys can skip nItem values. Example:
                    // items 1, 2 and 3 with codes A, B and A give rows 1 and 2 only.
                    if (!ignorarDuplicados || !set.contains(cProd)) {

                        retorno.put(nItem, "cProd", cProd);
                        retorno.put(nItem, "xProd", xProd);
                        // These defaults are written before any lookup, so a row keeps cadastrado
                        // 0 and a null ab50 when no branch below overwrites them.
                        retorno.put(nItem, "cadastrado", 0);
                        retorno.put(nItem, "ab50", null);
                        retorno.put(nItem, "qCom", qCom.round(6));
                        retorno.put(nItem, "vUnCom", vUnCom.round(6));
                        if (tipoEmissao == 1) {

                            if (ab56 != null) {
                                // When ab56obteritem is 0, the XML code is looked up in Ab561
                                // under this ab56, and the linked Ab50 is reloaded by its ab50mps
                                // and ab50codigo. cadastrado follows the Ab561 match even if that
                                // reload finds nothing.
                                if (ab56.getAb56obteritem().equals(0)) {
                                    Ab561 ab561 = ab561Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, cProd);
                                    Ab50 ab50 = null;
                                    if (ab561 != null) {
                                        Ab50 xItem = ab561.getAb50();
                                        ab50 = ab50Dao.findByMpsAndCodigo(xItem.getAb50mps(), xItem.getAb50codigo());
                                    }
                                    retorno.put(nItem, "cadastrado", (ab561 != null ? 1 : 0));
                                    retorno.put(nItem, "ab50", (ab50 != null ? ab50 : null));
                                } else {
                                    Ab50 ab50 = ab50Dao.findByCodigo(cProd, ab56.getAb56obteritem() - 1);
                                    retorno.put(nItem, "cadastrado", (ab50 != null ? 1 : 0));
                                    retorno.put(nItem, "ab50", (ab50 != null ? ab50 : null));
                                }
                            } else {
                                retorno.put(nItem, "cadastrado", 0);
                            }

                        } else if (tipoEmissao == 0) {
                            // Own emission looks the code up directly with the OBTERITEMNFESAIDA
                            // value. The null check at the top guarantees obterItem exists here.
                            Ab50 ab50 = ab50Dao.findByCodigo(cProd, obterItem.intValue());
                            retorno.put(nItem, "cadastrado", (ab50 != null ? 1 : 0));
                            retorno.put(nItem, "ab50", (ab50 != null ? ab50 : null));

                        } else {
                            // An invalid tipoEmissao is detected only inside the loop, after the
                            // first item's basic columns are written. The exception replaces the
                            // list, and a file with no det never reaches this check.
                            throw new ValidacaoException("Somente emissão 0-Própria e 1-Terceiros são permitidas para importação de XML de NFe.");
                        }

                        if (ignorarDuplicados) {
                            set.add(cProd);
                        }

                    }

                }
            }
        }

        return (retorno);

    }

    /**
     * Lists each distinct uCom of the file once, keyed by the nItem of the first item that carries
     * it. cadastrado is 1 when Ab562 has that unit under the given ab56, or under a null id when
     * ab56 is not found. Items without uCom are skipped. Example: items 1 UN, 2 CX and 3 UN give
     * rows 1 and 2.
     */
    public MultiKeyMap obterListaUnidadesMedidaItensNFe(String xmlNfe, Long ab56id) throws Exception, ValidacaoException {
        MultiKeyMap retorno = null;
        File f = new File(xmlNfe);
        if (!f.exists()) {
            throw new ValidacaoException("Arquivo: " + xmlNfe + "\nnão encontrado ou já processado.");
        }
        if (!f.canWrite()) {
            throw new ValidacaoException("Arquivo: " + xmlNfe + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
        }

        Ab56 ab56 = this.ab56Dao.findByUniqueKey(ab56id);

        ElementXML xmlReader = new ElementXML(f);
        Set uCommLidos = new HashSet();
        if (xmlReader.getElement().getName().equals("nfeProc")) {
            ElementXML nfe = xmlReader.getChild("NFe");
            ElementXML infNfe = nfe.getChild("infNFe");

            List prods = infNfe.getChildrens("det");
            if (prods != null && prods.size() > 0) {
                for (Iterator iter = prods.iterator(); iter.hasNext();) {
                    ElementXML det = (ElementXML) iter.next();
                    if (retorno == null) {
                        retorno = new MultiKeyMap("uCom, cadastrado");
                    }

                    Integer nItem = Integer.parseInt(det.getAttribute("nItem").getValue());

                    ElementXML prod = det.getChild("prod");
                    String uCom = prod.getChild("uCom").getValue();
                    if (uCom != null) {
                        // uCommLidos makes a unit appear only once, whatever its position in the
                        // file.
                        if (!uCommLidos.contains(uCom)) {
                            retorno.put(nItem, "uCom", uCom);
                            // cadastrado is first set to 0 and then overwritten with the Ab562
                            // result, so the final value depends only on that lookup.
                            retorno.put(nItem, "cadastrado", 0);
                            Ab562 ab562 = ab562Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, uCom);
                            retorno.put(nItem, "cadastrado", (ab562 != null ? 1 : 0));
                            uCommLidos.add(uCom);
                        }

                    }
                }
            }
        }

        return (retorno);

    }

    /**
     * Builds an Ea01 from one nfeProc file. It validates the parameters and the chosen Ab18,
     * copies Ab18 defaults into the header and reads ide. Each det then becomes an Ea011, with
     * values placed through layout 02. Finally it fills Ea012 and the header from the entity,
     * transport, duplicates, additional information and protocol. parametro_tipo must be 0 or 1
     * and must equal ab18oper. forma_emissao decides how item codes are resolved, and
     * parametro_tipoent picks the entity's Ab18 when pcd is null. The first item or unit that
     * cannot be resolved stops the import with a ValidacaoException.
     */
    public Ea01 gerarDocEa01ByXMLNFe(String xmlNfe, Ab80 ab80, Ab18 pcd, boolean colocarConsFinal, boolean usarNumSerie,
            boolean usarMotorista, boolean gerarCobranca, int parametro_tipo, int forma_emissao, int parametro_tipoent)
            throws Exception, ValidacaoException, ThreadCanceladaException {

        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }
        super.setMensagem("Obtendo parâmetros, lendo e bloqueando XML");
        // CCUSTOENTRADA or CCUSTOSAIDA is chosen by parametro_tipo before parametro_tipo is
        // validated. The resulting Ab20 is the item cost-center fallback used when the Ab50 has
        // none for that direction.
        String locais = this.ab01Dao.findOneStringByCcp((parametro_tipo == 0 ? "CCUSTOENTRADA" : "CCUSTOSAIDA"), "SRF");
        Ab20 ccustoPadrao = ab20Dao.findByUniqueKey(locais);

        // layout maps layout-line keys such as 109-I10 to Ea011 value indexes. Every item value
        // written below goes through it, so an empty layout is refused up front.
        Map layout = ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(2);
        if (layout == null || layout.size() == 0) {
            throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 02.");
        }

        File f = new File(xmlNfe);
        if (!f.exists()) {
            throw new ValidacaoException("Arquivo: " + xmlNfe + "\nnão encontrado ou já processado.");
        }

        if (!f.canWrite()) {
            throw new ValidacaoException("Arquivo: " + xmlNfe + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
        }

        // Only forma_emissao 0 requires OBTERITEMNFESAIDA. forma_emissao 1 resolves codes through
        // the entity's Ab56 instead.
        Decimal obterItem = this.ab01Dao.findOneDecimalByCcp("OBTERITEMNFESAIDA", "SRF");
        if (forma_emissao == 0 && obterItem == null) {
            throw new ValidacaoException("O parâmetro SRF-OBTERITEMNFESAIDA não foi informado.");
        }

        // CAMPOVOLUME, CAMPOPESOLIQ and CAMPOPESOBRUTO (CAS) give the item value indexes that
        // receive the apportioned qVol, pesoL and pesoB. They are required even when the XML has
        // no vol group.
        Decimal campoVolume = this.ab01Dao.findOneDecimalByCcp("CAMPOVOLUME", "CAS");
        if (campoVolume == null) {
            throw new ValidacaoException("Parâmetro CAMPOVOLUME - CAS não encontrado.");
        }

        Decimal campoPesoLiq = this.ab01Dao.findOneDecimalByCcp("CAMPOPESOLIQ", "CAS");
        if (campoPesoLiq == null) {
            throw new ValidacaoException("Parâmetro CAMPOPESOLIQ - CAS não encontrado.");
        }

        Decimal campoPesoBruto = this.ab01Dao.findOneDecimalByCcp("CAMPOPESOBRUTO", "CAS");
        if (campoPesoBruto == null) {
            throw new ValidacaoException("Parâmetro CAMPOPESOBRUTO - CAS não encontrado.");
        }

        // The XML is parsed before ab80 is checked, so a malformed file fails before the
        // missing-entity message is reached.
        ElementXML xmlReader = new ElementXML(f);

        if (ab80 == null) {
            throw new ValidacaoException("Entidade não encontrada para gerar o documento a partir do xml de NFe.");
        }
        // Ab56 is looked up with the entity's id. A null result leaves forma_emissao 1 unable to
        // resolve any item code, so the import fails at the first det.
        Ab56 ab56 = ab56Dao.findByUniqueKey(ab80.getAb80id());

        // An explicit pcd wins. Otherwise parametro_tipoent 0 takes the entity's getAb18ByAb80cpcd
        // and 1 its getAb18ByAb80fpcd. A non-null pcd skips the parametro_tipoent check, although
        // the value is still stored in ea01tipoent.
        Ab18 ab18 = pcd;
        if (ab18 == null) {
            if (parametro_tipoent == 0) {
                ab18 = ab80.getAb18ByAb80cpcd();
            } else if (parametro_tipoent == 1) {
                ab18 = ab80.getAb18ByAb80fpcd();
            } else {
                throw new ValidacaoException("Somente Tipo entidade 0-Cliente e 1-Fornecedor são permitidos para importação de XML de NFe.");
            }
        }
        if (ab18 == null) {
            throw new ValidacaoException("PCD não informado ou não encontrado na entidade.");
        }
        // parametro_tipo must match ab18oper: 0 requires an Ab18 with oper 0, 1 requires oper 1,
        // and any other value is refused.
        if (parametro_tipo == 0) {
            if (!ab18.getAb18oper().equals(0)) {
                throw new ValidacaoException("O PCD informado não é de entrada.");
            }
        } else if (parametro_tipo == 1) {
            if (!ab18.getAb18oper().equals(1)) {
                throw new ValidacaoException("O PCD informado não é de saída.");
            }
        } else {
            throw new ValidacaoException("Somente operações de 0-Entrada e 1-Saída são permitidas para importação de XML de NFe.");
        }

        super.setMensagem("Lendo e gerando documento");
        // dados is the document's single Ea012. It is attached first, and the rest of the method
        // fills it in place.
        Ea01 documento = new Ea01();

        Ea012 dados = new Ea012();
        documento.addToEa012s(dados);

        // Header fields are copied from the Ab18 or given fixed defaults. ea01validnfe is 0 for
        // forma_emissao 1 and 3 for any other value.
        documento.setAb18(ab18);
        documento.setEa01oper(ab18.getAb18oper());
        documento.setEa01tipooper(ab18.getAb18tipooper());
        documento.setEa01emissao(forma_emissao);
        documento.setEa01tipoent(parametro_tipoent);
        documento.setEa01alc(0);
        documento.setEa01ecfserie("0");
        documento.setEa01ecfcaixa(0);
        documento.setEa01atrelnum(0);
        documento.setEa01codconsumo(0);
        documento.setEa01totalret(new Decimal(0));
        documento.setEa01txcomis0(new Decimal(0));
        documento.setEa01txcomis1(new Decimal(0));
        documento.setEa01txcomis2(new Decimal(0));
        documento.setEa01txcomis3(new Decimal(0));
        documento.setEa01txcomis4(new Decimal(0));
        documento.setEa01idmemis(0);
        documento.setEa01sce(ab18.getAb18sce());
        documento.setEa01imprdtes(ab18.getAb18imprdtes());
        documento.setEa01emisdoc(ab18.getAb18emisdoc());
        documento.setEa01emisfat(ab18.getAb18emisfat());
        documento.setEa01emisoe(ab18.getAb18emisoe());
        documento.setEa01emisrot(ab18.getAb18emisrot());
        documento.setEa01ls(ab18.getAb18ls());
        documento.setEa01slf(ab18.getAb18slf());
        documento.setEa01scf(ab18.getAb18scf());
        documento.setEa01scc(ab18.getAb18scc());
        documento.setEa01sgc(ab18.getAb18sgc());
        documento.setEa01sgtir(ab18.getAb18sgtir());
        documento.setEa01si(ab18.getAb18si());
        documento.setEa01fci(ab18.getAb18fci());
        documento.setEa01pedatend(0);
        documento.setEa01nfp(0);
        documento.setEa01validnfe(forma_emissao == 1 ? 0 : 3);
        documento.setEa01totalret(new Decimal(0));
        documento.setAb19ByEa01sitdoc(ab18.getAb19ByAb18sitdoc());
        // The nature-of-operation text comes from the description of the Ab18's natoper Ab19. It
        // is kept unchanged up to 50 characters and passed through StringUtils.ajustarCampo with
        // 50 when longer. It is null when the Ab18 has no such Ab19.
        documento.setEa01natoper(ab18.getAb19ByAb18natoper() != null ? (ab18.getAb19ByAb18natoper().getAb19descr().length() <= 50 ? ab18.getAb19ByAb18natoper().getAb19descr() : StringUtils.ajustarCampo(ab18.getAb19ByAb18natoper().getAb19descr(), 50)) : null);

        documento.setEa01tpcte(0);
        documento.setEa01cancpedido(0);

        // The company, user, access level and inclusion date and time come from the running
        // session and the current clock, not from the XML.
        documento.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
        documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
        documento.setAa30ByEa01dn(this.getVariaveisDoSistema().getUsuarioLogado());
        documento.setEa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
        documento.setEa01dtinc(new Date());
        documento.setEa01horainc(new Time((new Date()).getTime()));
        documento.setEa01aprovdata(new Date());
        documento.setEa01dtdesbloq(new Date());

        // All 130 document value slots, indexes 0 to 129, are set to zero before any value is read
        // or calculated.
        for (int i = 0; i < 130; i++) {
            documento.setValor(i, new Decimal(0));
        }

        documento.setAb80ByEa01ent(ab80);

        // The document type comes from the Ab18's Ab15 and is mandatory.
        Ab15 ab15 = ab18.getAb15ByAb18doctipo();
        if (ab15 == null) {
            throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");
        }
        documento.setAb15ByEa01tipo(ab15);
        documento.setAb15ByEa01viapgto(ab18.getAb15ByAb18viapgto());

        // Everything below needs an nfeProc root. Any other root ends in the ValidacaoException at
        // the end of the method, after all the checks above have already run.
        if (xmlReader.getElement().getName().equals("nfeProc")) {

            ElementXML infNfe = xmlReader.getChild("NFe").getChild("infNFe");
            infNfe.getAttribute("versao").getValue();

            ElementXML ide = infNfe.getChild("ide");

            // Series and number come from ide, and nNF must parse as an integer.
            documento.setEa01serie(ide.getChild("serie").getValue());
            documento.setEa01num(Integer.parseInt(ide.getChild("nNF").getValue()));
            // dhEmi is split by position: characters 0 to 9 are parsed by sdf as the date and
            // characters 11 to 18 by sdfTime as the time. Text shorter than 19 characters makes
            // substring throw.
            String dhEmi = ide.getChild("dhEmi").getValue();
            Date dEmi = sdf.parse(dhEmi.substring(0, 10));
            Time hrEmi = new Time(sdfTime.parse(dhEmi.substring(11, 19)).getTime());
            documento.setEa01dtemis(dEmi);
            documento.setEa01hremis(hrEmi);

            Date dSaiEnt = null;
            Time hrSaiEnt = null;
            // dhSaiEnt is optional. Without it, the entry/exit date becomes today and the time
            // stays null.
            if (ide.getChild("dhSaiEnt").getElement() != null) {
                String dhSaiEnt = ide.getChild("dhSaiEnt").getValue();
                dSaiEnt = sdf.parse(dhSaiEnt.substring(0, 10));
                hrSaiEnt = new Time(sdfTime.parse(dhSaiEnt.substring(11, 19)).getTime());
            }
            documento.setEa01dtes(dSaiEnt != null ? dSaiEnt : new Date());
            documento.setEa01hres(hrSaiEnt);

            // A tpAmb of 2 in ide is refused. The protocol's own tpAmb is checked again near the
            // end.
            Integer tipoAmb = Integer.valueOf(Integer.parseInt(ide.getChild("tpAmb").getValue()));
            if (tipoAmb.equals(2)) {
                throw new ValidacaoException("XML importado não foi gerado no ambiente de Produção.");
            }

            // indFinal and indPres are mandatory and are copied into dados here. They are replaced
            // by pcd's ab18consfinal and ab18presenca when pcd was passed in.
            Integer indFinal = Integer.parseInt(ide.getChild("indFinal").getValue());
            dados.setEa012consfinal(indFinal);

            Integer indPres = Integer.parseInt(ide.getChild("indPres").getValue());
            dados.setEa012presenca(indPres);

            // These running totals of per-item gross weight, net weight and volume, together with
            // volumesTot (one row per item sequence), feed the apportionment of the transport vol
            // group after the loop.
            Decimal totalBruto = new Decimal(0);
            Decimal totalLiq = new Decimal(0);
            Decimal totalFcvv = new Decimal(0);
            MultiKeyMap volumesTot = new MultiKeyMap("pesoBruto, pesoLiq, volume");

            List prods = infNfe.getChildrens("det");
            if (prods != null && prods.size() > 0) {
                // Each det becomes one Ea011. Cancellation is checked once per item and again
                // before the item's tax groups.
                for (Iterator j = prods.iterator(); j.hasNext();) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    ElementXML det = (ElementXML) j.next();

                    Ea011 ea011 = new Ea011();

                    // Item value slots 0 to 129 start at zero, so any layout slot not written from
                    // the XML stays zero. setValorItem writes only tags that are present.
                    for (int i = 0; i < 130; i++) {
                        ea011.setValor(i, new Decimal(0));
                    }

                    // nItem becomes ea011seq, and that is the key used later to find the item
                    // again when volume and weights are apportioned.
                    Integer seq = Integer.parseInt(det.getAttribute("nItem").getValue());
                    ea011.setEa011seq(seq);

                    super.setMensagem("Lendo e gerando item " + seq);

                    ElementXML prod = det.getChild("prod");

                    String cod = prod.getChild("cProd").getValue();

                    // Code resolution mirrors obterListaItensNFe. forma_emissao 1 goes through the
                    // entity's Ab56: the Ab561 mapping when ab56obteritem is 0, otherwise
                    // findByCodigo with ab56obteritem minus one. forma_emissao 0 uses findByCodigo
                    // with OBTERITEMNFESAIDA. Any other value leaves ab50 null.
                    Ab50 ab50 = null;
                    if (forma_emissao == 1) {
                        if (ab56 != null) {
                            if (ab56.getAb56obteritem().equals(0)) {
                                Ab561 ab561 = ab561Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, cod);
                                if (ab561 != null) {
                                    Ab50 xItem = ab561.getAb50();
                                    ab50 = ab50Dao.findByMpsAndCodigo(xItem.getAb50mps(), xItem.getAb50codigo());
                                }
                            } else {
                                ab50 = ab50Dao.findByCodigo(cod, ab56.getAb56obteritem() - 1);
                            }
                        }
                    } else if (forma_emissao == 0) {
                        ab50 = ab50Dao.findByCodigo(cod, obterItem.intValue());
                    }

                    // Unlike in the list methods, an unresolved code is fatal here, and so is an
                    // Ab50 with ab50di set.
                    if (ab50 == null) {
                        throw new ValidacaoException("Item " + seq + " de código " + cod + (forma_emissao == 1 ? " do fornecedor/cliente" : "") + " no XML não encontrado no SAM.");
                    }

                    if (ab50.getAb50di() != null) {
                        throw new ValidacaoException("O item " + ab50.getAb50codigo() + " está inativo.\nNecessário ativá-lo em seu cadastro ou alterar a configuração B2B.");
                    }

                    // The description, complement and specification come from the Ab50's Aa50, not
                    // from xProd.
                    Aa50 aa50 = ab50.getAa50();
                    ea011.setAb50(ab50);
                    ea011.setEa011descr(aa50.getAa50descr());
                    ea011.setEa011complem(aa50.getAa50complem());
                    ea011.setEa011espec(aa50.getAa50espec());

                    // For stat and local, the Ab18 value wins. Without it, entry (parametro_tipo
                    // 0) takes the Ab50's value and exit leaves the field null.
                    ea011.setAb54(ab18.getAb54ByAb18stat() != null ? ab18.getAb54ByAb18stat() : (parametro_tipo == 0 ? ab50.getAb54() : null));
                    ea011.setAb19ByEa011local(ab18.getAb19ByAb18local() != null ? ab18.getAb19ByAb18local() : (parametro_tipo == 0 ? ab50.getAb19ByAb50local() : null));
                    ea011.setEa011lote(ab18.getAb18lote());
                    ea011.setEa011serie(ab18.getAb18serie());
                    ea011.setAb80(ab18.getAb80ByAb18entfixa());
                    // ea011formula is 0 whenever ab50mps equals 0; otherwise it takes ab18formula.
                    ea011.setEa011formula(ab50.getAb50mps().equals(0) ? 0 : ab18.getAb18formula());
                    ea011.setEa011ci(ab18.getAb18ci());

                    // Entry uses the Ab50's getAb20ByAb50cce and exit its getAb20ByAb50ccs. Each
                    // falls back to ccustoPadrao from the CCUSTOENTRADA or CCUSTOSAIDA parameter.
                    ea011.setAb20(parametro_tipo == 0 ? (ab50.getAb20ByAb50cce() != null ? ab50.getAb20ByAb50cce() : ccustoPadrao) : (ab50.getAb20ByAb50ccs() != null ? ab50.getAb20ByAb50ccs() : ccustoPadrao));

                    // Ab40 comes from the Ab18 when set. Otherwise it comes from the Ab50 for the
                    // direction: nate for entry and nats for any other parametro_tipo.
                    ea011.setAb40(ab18.getAb40ByAb18natitem() != null ? ab18.getAb40ByAb18natitem() : (parametro_tipo == 0 ? ab50.getAb40ByAb50nate() : ab50.getAb40ByAb50nats()));
                    ea011.setAb16(ab18.getAb16ByAb18pccd());
                    ea011.setAb17(ab18.getAb17ByAb18pfcd());
                    ea011.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());

                    // With usarNumSerie, the NCM text of the XML is looked up in Ab10. Without it,
                    // the Ab50's own Ab10 is used and the XML NCM is ignored.
                    String ncm = prod.getChild("NCM").getValue();
                    Ab10 ab10 = null;
                    if (usarNumSerie) {
                        ab10 = this.ab10Dao.findByUniqueKey(ncm);
                    } else {
                        ab10 = ab50.getAb10();
                    }
                    ea011.setAb10(ab10);
                    // The Ab50's ab50codenqlegal wins. Otherwise the value comes from the Ab50's
                    // Ab10, which can differ from the Ab10 set just above when usarNumSerie is
                    // true.
                    ea011.setEa011codenqlegal(ab50.getAb50codenqlegal() != null ? ab50.getAb50codenqlegal() : (ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal() : null));

                    String cfop = prod.getChild("CFOP").getValue();
                    Ab13 ab13 = null;
                    // With colocarConsFinal, the XML CFOP text is looked up in Ab13. Otherwise the
                    // Ab18's Ab13 is used.
                    if (colocarConsFinal) {
                        ab13 = this.ab13Dao.findByUniqueKey(cfop);
                    } else {
                        ab13 = ab18.getAb13ByAb18cfop();
                    }
                    ea011.setAb13(ab13);

                    // When usarMotorista is false, the five situation codes are derived here from
                    // Ab50 and Ab18, and the obter helpers called later do nothing. When it is
                    // true, this block is skipped and those helpers set the codes from the XML tax
                    // groups instead.
                    if (!usarMotorista) {
                        // The ICMS key is ab50csta followed by the code of the Ab18's cstb Ab19,
                        // and both must be present. Example: ab50csta 1 and code 20 give the key
                        // 120. Without a match, the Ab50's own csticms Ab19 is used.
                        Ab19 ab19 = ab19Dao.findByUniqueKey(7, (ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null) ? (ab50.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo()) : null);
                        if (ab19 == null) {
                            ab19 = ab50.getAb19ByAb50csticms();
                        }
                        ea011.setAb19ByEa011csticms(ab19);

                        // CSOSN follows the same pattern, with 41 as the first key and the Ab18's
                        // csosnb code as the suffix, falling back to getAb19ByAb50csosn.
                        ab19 = ab19Dao.findByUniqueKey(41, (ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null) ? (ab50.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo()) : null);
                        if (ab19 == null) {
                            ab19 = ab50.getAb19ByAb50csosn();
                        }
                        ea011.setAb19ByEa011csosn(ab19);

                        // The IPI, PIS and COFINS codes take the Ab18's value when set. Otherwise
                        // they take the Ab50's entry variant when ab18oper is 0 and its exit
                        // variant for any other oper.
                        ab19 = ab18.getAb19ByAb18cstipi();
                        if (ab19 == null) {
                            ab19 = (ab18.getAb18oper().equals(0)) ? ab50.getAb19ByAb50cstipie() : ab50.getAb19ByAb50cstipis();
                        }
                        ea011.setAb19ByEa011cstipi(ab19);

                        ab19 = ab18.getAb19ByAb18cstpis();
                        if (ab19 == null) {
                            ab19 = (ab18.getAb18oper().equals(0)) ? ab50.getAb19ByAb50cstpise() : ab50.getAb19ByAb50cstpiss();
                        }
                        ea011.setAb19ByEa011cstpis(ab19);

                        ab19 = ab18.getAb19ByAb18cstcofins();
                        if (ab19 == null) {
                            ab19 = (ab18.getAb18oper().equals(0)) ? ab50.getAb19ByAb50cstcofinse() : ab50.getAb19ByAb50cstcofinss();
                        }
                        ea011.setAb19ByEa011cstcofins(ab19);

                    }

                    String umc = null;
                    String umf = null;
                    String umv = null;
                    String umt = null;

                    String uCom = prod.getChild("uCom").getValue();
                    String uTrib = prod.getChild("uTrib").getValue();

                    // forma_emissao 0 leaves umc null. The other units come from the Ab50, with
                    // umt falling back to the XML uTrib when the Ab50 has none.
                    if (forma_emissao == 0) {
                        umf = ab50.getAb50umf();
                        umv = ab50.getAb50umv();
                        umt = ab50.getAb50umt();

                        if (umt == null) {
                            umt = uTrib;
                        }

                    } else {

                        // For any other forma_emissao, the XML uCom must map through Ab562 for
                        // this ab56 to a unit, which becomes umc, and an unmapped unit is fatal. A
                        // null uCom skips the check and leaves umc null.
                        if (uCom != null) {
                            Ab562 ab562Aux = ab562Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, uCom);

                            if (ab562Aux == null) {
                                throw new ValidacaoException("Item " + seq + " de código " + cod + " no XML com unid. medida " + uCom + " não possui unid. medida correspondente no SAM.");
                            }
                            umc = ab562Aux.getAb562unidsam();
                        }

                        umf = ab50.getAb50umf();
                        umv = ab50.getAb50umv();
                        umt = ab50.getAb50umt();

                        if (umt == null) {
                            umt = uTrib;
                        }
                    }

                    ea011.setEa011umc(umc);
                    ea011.setEa011umf(umf);
                    ea011.setEa011umv(umv);
                    ea011.setEa011umt(umt);
                    ea011.setEa011umu(ab50.getAb50umu());

                    // Quantities and unit values are stored as read, in the slots the layout
                    // assigns. Unlike obterListaItensNFe, no rounding to 6 decimals is applied.
                    Decimal qCom = new Decimal(prod.getChild("qCom").getValue());
                    ea011.setValor((Integer) layout.get("109-I10"), qCom);

                    Decimal vUnCom = new Decimal(prod.getChild("vUnCom").getValue());
                    ea011.setValor((Integer) layout.get("109a-I10a"), vUnCom);

                    Decimal vProd = new Decimal(prod.getChild("vProd").getValue());
                    ea011.setValor((Integer) layout.get("110-I11"), vProd);

                    Decimal qTrib = new Decimal(prod.getChild("qTrib").getValue());
                    ea011.setValor((Integer) layout.get("113-I14"), qTrib);

                    Decimal vUnTrib = new Decimal(prod.getChild("vUnTrib").getValue());
                    ea011.setValor((Integer) layout.get("113a-I14a"), vUnTrib);

                    // Per-item gross weight is the Aa50 weight times qCom, replaced by 1 when the
                    // product is zero so that a weightless item still gets a share of the
                    // apportionment. Example: weight 0.25 with qCom 8 gives 2, and weight 0 gives
                    // 1.
                    Decimal bruto = aa50.getAa50bruto().multiply(qCom);
                    if (bruto.compareTo(0.0) == 0) {
                        bruto = new Decimal(1);
                    }
                    totalBruto = totalBruto.sum(bruto);

                    Decimal liq = aa50.getAa50liq().multiply(qCom);
                    if (liq.compareTo(0.0) == 0) {
                        liq = new Decimal(1);
                    }
                    totalLiq = totalLiq.sum(liq);

                    // Volume uses the Ab50's ab50fcvv factor in the same way. volumesTot stores
                    // bruto, liq and vol in the order of its column list: pesoBruto, pesoLiq,
                    // volume.
                    Decimal vol = ab50.getAb50fcvv().multiply(qCom);
                    if (vol.compareTo(0.0) == 0) {
                        vol = new Decimal(1);
                    }
                    totalFcvv = totalFcvv.sum(vol);
                    volumesTot.put(seq, bruto, liq, vol);

                    // vFrete, vSeg, vDesc and vOutro are written even when absent, as zero, so
                    // these four slots are set explicitly for every item.
                    Decimal vFrete = new Decimal(0);
                    if (prod.getChild("vFrete").getElement() != null) {
                        vFrete = new Decimal(prod.getChild("vFrete").getValue());
                    }
                    ea011.setValor((Integer) layout.get("114-I15"), vFrete);

                    Decimal vSeg = new Decimal(0);
                    if (prod.getChild("vSeg").getElement() != null) {
                        vSeg = new Decimal(prod.getChild("vSeg").getValue());
                    }
                    ea011.setValor((Integer) layout.get("115-I16"), vSeg);

                    Decimal vDesc = new Decimal(0);
                    if (prod.getChild("vDesc").getElement() != null) {
                        vDesc = new Decimal(prod.getChild("vDesc").getValue());
                    }
                    ea011.setValor((Integer) layout.get("116-I17"), vDesc);

                    Decimal vOutro = new Decimal(0);
                    if (prod.getChild("vOutro").getElement() != null) {
                        vOutro = new Decimal(prod.getChild("vOutro").getValue());
                    }
                    ea011.setValor((Integer) layout.get("116a-I17a"), vOutro);

                    // indTot is mandatory and becomes ea011soma.
                    Integer indTot = Integer.parseInt(prod.getChild("indTot").getValue());
                    ea011.setEa011soma(indTot);

                    // The Ab18's codbccred wins over the Ab50's.
                    Ab19 ab19_cc = ab18.getAb19ByAb18codbccred();
                    if (ab19_cc == null) {
                        ab19_cc = ab50.getAb19ByAb50codbccred();
                    }
                    ea011.setAb19ByEa011codbccred(ab19_cc);

                    // An Ab18 ab18origemcred of 9 defers to the Ab50's value, and any other Ab18
                    // value is used as it is. The same rule applies to clasreceita just below.
                    Integer origemCred = Integer.valueOf(0);
                    if (ab18.getAb18origemcred().equals(9)) {
                        origemCred = ab50.getAb50origemcred();
                    } else {
                        origemCred = ab18.getAb18origemcred();
                    }
                    ea011.setEa011origemcred(origemCred);

                    Integer clasrec = Integer.valueOf(0);
                    if (ab18.getAb18clasreceita().equals(9)) {
                        clasrec = ab50.getAb50clasreceita();
                    } else {
                        clasrec = ab18.getAb18clasreceita();
                    }
                    ea011.setEa011clasreceita(clasrec);
                    // ea011motdeso starts from the Ab18 and can be replaced by motDesICMS from an
                    // ICMS40 group.
                    ea011.setEa011motdeso(ab18.getAb18motdeso());

                    ea011.setAb55(ab50.getAb55());
                    // The ISS attributes start from the Ab50. An ISSQN group in the XML later
                    // replaces indiciss and incentivo.
                    ea011.setEa011codtribiss(ab50.getAb50codtribiss());
                    ea011.setEa011incentivo(ab50.getAb50incentivo());
                    ea011.setEa011indiciss(ab50.getAb50indiciss());

                    ea011.setEa011ti(0);
                    ea011.setEa011num(0);

                    ea011.setEa011txcomis0(new Decimal(0));
                    ea011.setEa011txcomis1(new Decimal(0));
                    ea011.setEa011txcomis2(new Decimal(0));
                    ea011.setEa011txcomis3(new Decimal(0));
                    ea011.setEa011txcomis4(new Decimal(0));
                    ea011.setEa011precomin(new Decimal(0));
                    ea011.setEa011precomax(new Decimal(0));
                    ea011.setEa011itematend(0);
                    ea011.setEa011indescala(0);

                    // Each DI becomes an Ea0124, with its adi children as Ea01241 rows. These are
                    // attached to dados at document level, not to the item, so the DIs of all
                    // items collect in one list.
                    List dis = prod.getChildrens("DI");
                    if (dis != null && dis.size() > 0) {
                        for (Iterator k = dis.iterator(); k.hasNext();) {
                            ElementXML di = (ElementXML) k.next();

                            Ea0124 ea0124 = new Ea0124();
                            ea0124.setEa0124num(di.getChild("nDI").getValue());
                            ea0124.setEa0124dtreg(sdf.parse(di.getChild("dDI").getValue()));
                            ea0124.setEa0124local(di.getChild("xLocDesemb").getValue());
                            String ufDesemb = di.getChild("UFDesemb").getValue();

                            // UFDesemb is looked up in Aa60, and the lookup result is stored as it
                            // comes back.
                            ea0124.setAa60ByEa0124uflocal(aa60Dao.findByUniqueKey(ufDesemb));

                            ea0124.setEa0124dtdesemb(sdf.parse(di.getChild("dDesemb").getValue()));
                            ea0124.setEa0124codexp(di.getChild("cExportador").getValue());
                            ea0124.setEa0124viatransp(Integer.parseInt(di.getChild("tpViaTransp").getValue()));
                            // vAFRMM and tpIntermedio are optional and default to 0. The
                            // execution, type, total and PIS/COFINS fields of the DI are set to
                            // zero here rather than read from the XML.
                            ea0124.setEa0124afrmm(di.getChild("vAFRMM").getElement() != null ? new Decimal(di.getChild("vAFRMM").getValue()) : new Decimal(0));
                            ea0124.setEa0124formaimp(di.getChild("tpIntermedio").getElement() != null ? Integer.parseInt(di.getChild("tpIntermedio").getValue()) : 0);
                            ea0124.setEa0124execserv(0);
                            ea0124.setEa0124tipo(0);
                            ea0124.setEa0124total(new Decimal(0));
                            ea0124.setEa0124bcpis(new Decimal(0));
                            ea0124.setEa0124pis(new Decimal(0));
                            ea0124.setEa0124bccofins(new Decimal(0));
                            ea0124.setEa0124cofins(new Decimal(0));

                            List adis = di.getChildrens("adi");
                            if (adis != null && adis.size() > 0) {
                                for (Iterator i = adis.iterator(); i.hasNext();) {
                                    ElementXML adi = (ElementXML) i.next();
                                    Ea01241 ea01241 = new Ea01241();
                                    ea01241.setEa01241num(Integer.parseInt(adi.getChild("nAdicao").getValue()));
                                    ea01241.setEa01241seq(Integer.parseInt(adi.getChild("nSeqAdic").getValue()));
                                    ea01241.setEa01241codfabr(adi.getChild("cFabricante").getValue());
                                    // vDescDI defaults to 0 and nDraw to null when absent.
                                    // nAdicao, nSeqAdic and cFabricante are read without a
                                    // presence check.
                                    ea01241.setEa01241desc(adi.getChild("vDescDI").getElement() != null ? new Decimal(adi.getChild("vDescDI").getValue()) : new Decimal(0));
                                    String nDraw = adi.getChild("nDraw").getElement() != null ? adi.getChild("nDraw").getValue() : null;
                                    ea01241.setEa01241drawback(nDraw);
                                    ea0124.addToEa01241s(ea01241);
                                }
                            }

                            dados.addToEa0124s(ea0124);
                        }
                    }

                    // xPed and nItemPed are optional, and nItemPed must be an integer when
                    // present.
                    String pedido = prod.getChild("xPed").getElement() != null ? prod.getChild("xPed").getValue() : null;
                    ea011.setEa011pedcli(pedido);

                    Integer nItemPed = null;
                    nItemPed = prod.getChild("nItemPed").getElement() != null ? Integer.valueOf(Integer.parseInt(prod.getChild("nItemPed").getValue())) : null;
                    ea011.setEa011seqpedcli(nItemPed);

                    // The veicProd, med and arma groups are copied tag by tag into Ea0113, Ea0111
                    // and Ea0112 children of the item. Inside them, every listed tag is read
                    // without a presence check.
                    List veics = prod.getChildrens("veicProd");
                    if (veics != null && veics.size() > 0) {
                        for (Iterator i = veics.iterator(); i.hasNext();) {
                            ElementXML veic = (ElementXML) i.next();
                            Ea0113 ea0113 = new Ea0113();
                            ea0113.setEa0113oper(Integer.parseInt(veic.getChild("tpOp").getValue()));
                            ea0113.setEa0113chassi(veic.getChild("chassi").getValue());
                            ea0113.setEa0113cor(veic.getChild("cCor").getValue());
                            ea0113.setEa0113descrcor(veic.getChild("xCor").getValue());
                            ea0113.setEa0113potencia(veic.getChild("pot").getValue());
                            ea0113.setEa0113cm3(veic.getChild("cilin").getValue());
                            ea0113.setEa0113pesoliq(new Decimal(veic.getChild("pesoL").getValue()));
                            ea0113.setEa0113pesobruto(new Decimal(veic.getChild("pesoB").getValue()));
                            ea0113.setEa0113serie(veic.getChild("nSerie").getValue());
                            ea0113.setEa0113tipocomb(veic.getChild("tpComb").getValue());
                            ea0113.setEa0113nummotor(veic.getChild("nMotor").getValue());
                            ea0113.setEa0113cmt(veic.getChild("CMT").getValue());
                            ea0113.setEa0113dist(new Decimal(veic.getChild("dist").getValue()));
                            ea0113.setEa0113anomod(Integer.parseInt(veic.getChild("anoMod").getValue()));
                            ea0113.setEa0113anofab(Integer.parseInt(veic.getChild("anoFab").getValue()));
                            ea0113.setEa0113tipopintura(veic.getChild("tpPint").getValue());
                            ea0113.setEa0113tipoveic(Integer.parseInt(veic.getChild("tpVeic").getValue()));
                            ea0113.setEa0113especveic(Integer.parseInt(veic.getChild("espVeic").getValue()));
                            ea0113.setEa0113vin(veic.getChild("VIN").getValue());
                            ea0113.setEa0113condveic(Integer.parseInt(veic.getChild("condVeic").getValue()));
                            ea0113.setEa0113renavam(Integer.parseInt(veic.getChild("cMod").getValue()));
                            ea0113.setEa0113corden(veic.getChild("cCorDENATRAN").getValue());
                            ea0113.setEa0113lota(Integer.parseInt(veic.getChild("lota").getValue()));
                            ea0113.setEa0113restricao(Integer.parseInt(veic.getChild("tpRest").getValue()));

                            ea011.addToEa0113s(ea0113);
                        }
                    }

                    List meds = prod.getChildrens("med");
                    if (meds != null && meds.size() > 0) {
                        for (Iterator i = meds.iterator(); i.hasNext();) {
                            ElementXML med = (ElementXML) i.next();
                            Ea0111 ea0111 = new Ea0111();
                            ea0111.setEa0111lote(med.getChild("nLote").getValue());
                            ea0111.setEa0111qt(new Decimal(med.getChild("qLote").getValue()));
                            ea0111.setEa0111dtfabric(sdf.parse(med.getChild("dFab").getValue()));
                            ea0111.setEa0111dtvalid(sdf.parse(med.getChild("dVal").getValue()));
                            ea0111.setEa0111valor(new Decimal(med.getChild("vPMC").getValue()));
                            // The base type and product type of the med record are fixed at 0
                            // rather than read from the XML.
                            ea0111.setEa0111tipobc(0);
                            ea0111.setEa0111tipoprod(0);
                            ea011.addToEa0111s(ea0111);
                        }
                    }

                    List armas = prod.getChildrens("arma");
                    if (armas != null && armas.size() > 0) {
                        for (Iterator i = armas.iterator(); i.hasNext();) {
                            ElementXML arma = (ElementXML) i.next();
                            Ea0112 ea0112 = new Ea0112();
                            ea0112.setEa0112uso(Integer.parseInt(arma.getChild("tpArma").getValue()));
                            ea0112.setEa0112num(arma.getChild("nSerie").getValue());
                            ea0112.setEa0112cano(arma.getChild("nCano").getValue());
                            ea0112.setEa0112descr(arma.getChild("descr").getValue());
                            ea011.addToEa0112s(ea0112);
                        }
                    }

                    // Each comb sets ea011codif, null when CODIF is absent, so the CODIF of the
                    // last comb is the one kept. qTemp and the CIDE values go to fixed layout
                    // keys, so every comb or CIDE group targets the same slots.
                    List combs = prod.getChildrens("comb");
                    if (combs != null && combs.size() > 0) {
                        for (Iterator i = combs.iterator(); i.hasNext();) {
                            ElementXML comb = (ElementXML) i.next();

                            String codif = comb.getChild("CODIF").getElement() != null ? comb.getChild("CODIF").getValue() : null;
                            ea011.setEa011codif(codif);

                            setValorItem(ea011, layout, comb, "qTemp", "162d-LA05");

                            List cides = comb.getChildrens("CIDE");
                            if (cides != null && cides.size() > 0) {
                                for (Iterator k = cides.iterator(); k.hasNext();) {
                                    ElementXML cide = (ElementXML) k.next();

                                    setValorItem(ea011, layout, cide, "qBCProd", "162g-LA08");

                                    setValorItem(ea011, layout, cide, "vAliqProd", "162h-LA09");

                                    setValorItem(ea011, layout, cide, "vCIDE", "162i-LA10");

                                }
                            }
                        }
                    }

                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Lendo e gerando item " + seq + " - Tributos");

                    // The code treats det's imposto as always present. Inside it, the absence of
                    // each group is tested through getElement() on the object getChild returns.
                    ElementXML imposto = det.getChild("imposto");

                    ElementXML vTotTrib = imposto.getChild("vTotTrib");
                    if (vTotTrib.getElement() != null) {
                        setValorItem(ea011, layout, vTotTrib, "vTotTrib", "163a-M02");
                    }

                    // Each ICMS variant is tested separately. Every one present sets its situation
                    // code (when usarMotorista is true) and writes its values to layout keys
                    // specific to that variant. Example: vBC goes to 169-N15 under ICMS00 and to
                    // 176-N15 under ICMS10.
                    ElementXML icms = imposto.getChild("ICMS");
                    if (icms.getElement() != null) {

                        ElementXML tmp = icms.getChild("ICMS00");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "169-N15");

                            setValorItem(ea011, layout, tmp, "pICMS", "170-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "171-N17");
                        }

                        tmp = icms.getChild("ICMS10");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "176-N15");

                            setValorItem(ea011, layout, tmp, "pICMS", "177-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "178-N17");

                            setValorItem(ea011, layout, tmp, "pMVAST", "180-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "181-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "182-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "183-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "184-N23");
                        }

                        tmp = icms.getChild("ICMS20");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pRedBC", "189-N14");

                            setValorItem(ea011, layout, tmp, "vBC", "190-N15");

                            setValorItem(ea011, layout, tmp, "pICMS", "191-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "192-N17");

                            setValorItem(ea011, layout, tmp, "vICMSDeson", "192.2-N27a");
                        }

                        tmp = icms.getChild("ICMS30");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pMVAST", "197-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "198-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "199-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "200-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "201-N23");

                            setValorItem(ea011, layout, tmp, "vICMSDeson", "201.2-N27a");

                        }

                        tmp = icms.getChild("ICMS40");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            // ICMS40 writes only vICMSDeson. Its motDesICMS, when present,
                            // replaces the ea011motdeso copied from the Ab18.
                            setValorItem(ea011, layout, tmp, "vICMSDeson", "204.01-N27a");

                            if (tmp.getChild("motDesICMS").getElement() != null) {
                                Integer motDesICMS = Integer.parseInt(tmp.getChild("motDesICMS").getValue());
                                ea011.setEa011motdeso(motDesICMS);
                            }

                        }

                        tmp = icms.getChild("ICMS51");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pRedBC", "209-N14");

                            setValorItem(ea011, layout, tmp, "vBC", "210-N15");

                            setValorItem(ea011, layout, tmp, "pICMS", "211-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "212-N17");

                            setValorItem(ea011, layout, tmp, "vICMSOP", "211.01-N16a");

                            setValorItem(ea011, layout, tmp, "pDif", "211.02-N16b");

                            setValorItem(ea011, layout, tmp, "vICMSDif", "211.03-N16c");
                        }

                        tmp = icms.getChild("ICMS60");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBCSTRet", "216-N26");

                            setValorItem(ea011, layout, tmp, "vICMSSTRet", "217-N27");
                        }

                        tmp = icms.getChild("ICMS70");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pRedBC", "222-N14");

                            setValorItem(ea011, layout, tmp, "vBC", "223-N15");

                            setValorItem(ea011, layout, tmp, "pICMS", "224-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "225-N17");

                            setValorItem(ea011, layout, tmp, "pMVAST", "227-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "228-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "229-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "230-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "231-N23");

                            setValorItem(ea011, layout, tmp, "vICMSDeson", "231.2-N27a");
                        }

                        tmp = icms.getChild("ICMS90");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "236-N15");

                            setValorItem(ea011, layout, tmp, "pRedBC", "237-N14");

                            setValorItem(ea011, layout, tmp, "pICMS", "238-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "239-N17");

                            setValorItem(ea011, layout, tmp, "pMVAST", "241-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "242-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "243-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "244-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "245-N23");

                            setValorItem(ea011, layout, tmp, "vICMSDeson", "245.2-N27a");
                        }

                        tmp = icms.getChild("ICMSST");
                        if (tmp.getElement() != null) {
                            obterCSTICMS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBCSTRet", "245.20-N26");

                            setValorItem(ea011, layout, tmp, "vICMSSTRet", "245.21-N27");

                            setValorItem(ea011, layout, tmp, "vBCSTDest", "245.22-N31");

                            setValorItem(ea011, layout, tmp, "vICMSSTDest", "245.23-N32");
                        }

                        // The ICMSSN groups set the CSOSN code through obterCSOSN instead of the
                        // CST. ICMSSN102 writes no values and only sets that code.
                        tmp = icms.getChild("ICMSSN101");
                        if (tmp.getElement() != null) {
                            obterCSOSN(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pCredSN", "245.27-N29");

                            setValorItem(ea011, layout, tmp, "vCredICMSSN", "245.28-N30");

                        }

                        tmp = icms.getChild("ICMSSN102");
                        if (tmp.getElement() != null) {
                            obterCSOSN(usarMotorista, tmp, ea011);
                        }

                        tmp = icms.getChild("ICMSSN201");
                        if (tmp.getElement() != null) {
                            obterCSOSN(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pMVAST", "245.31-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "224.32-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "245.33-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "245.34-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "245.35-N23");

                            setValorItem(ea011, layout, tmp, "pCredSN", "245.36-N29");

                            setValorItem(ea011, layout, tmp, "vCredICMSSN", "245.37-N30");

                        }

                        tmp = icms.getChild("ICMSSN202");
                        if (tmp.getElement() != null) {
                            obterCSOSN(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "pMVAST", "245.42-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "224.43-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "245.44-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "245.45-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "245.46-N23");
                        }

                        tmp = icms.getChild("ICMSSN500");
                        if (tmp.getElement() != null) {
                            obterCSOSN(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBCSTRet", "245.50-N26");

                            setValorItem(ea011, layout, tmp, "vICMSSTRet", "245.51-N27");
                        }

                        tmp = icms.getChild("ICMSSN900");
                        if (tmp.getElement() != null) {
                            obterCSOSN(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "245.56-N15");

                            setValorItem(ea011, layout, tmp, "pRedBC", "245.57-N14");

                            setValorItem(ea011, layout, tmp, "pICMS", "245.58-N16");

                            setValorItem(ea011, layout, tmp, "vICMS", "245.59-N17");

                            setValorItem(ea011, layout, tmp, "pMVAST", "245.61-N19");

                            setValorItem(ea011, layout, tmp, "pRedBCST", "245.62-N20");

                            setValorItem(ea011, layout, tmp, "vBCST", "245.63-N21");

                            setValorItem(ea011, layout, tmp, "pICMSST", "245.64-N22");

                            setValorItem(ea011, layout, tmp, "vICMSST", "245.65-N23");

                            setValorItem(ea011, layout, tmp, "pCredSN", "245.52-N29");

                            setValorItem(ea011, layout, tmp, "vCredICMSSN", "245.53-N30");
                        }

                    }

                    ElementXML ipi = imposto.getChild("IPI");
                    if (ipi.getElement() != null) {
                        // qSelo sits directly under IPI and is written before the IPITrib or IPINT
                        // group sets the IPI situation code.
                        if (ipi.getChild("qSelo").getElement() != null) {
                            setValorItem(ea011, layout, ipi, "qSelo", "250-O05");
                        }

                        ElementXML tmp = ipi.getChild("IPITrib");
                        if (tmp.getElement() != null) {
                            obterCSTIPI(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "254-O10");

                            setValorItem(ea011, layout, tmp, "pIPI", "257-O13");

                            setValorItem(ea011, layout, tmp, "qUnid", "255-O11");

                            setValorItem(ea011, layout, tmp, "vUnid", "256-O12");

                            setValorItem(ea011, layout, tmp, "vIPI", "259-O14");

                        }

                        tmp = ipi.getChild("IPINT");
                        if (tmp.getElement() != null) {
                            obterCSTIPI(usarMotorista, tmp, ea011);

                        }

                    }

                    // The II values are written without any code lookup.
                    ElementXML ii = imposto.getChild("II");
                    if (ii.getElement() != null) {
                        setValorItem(ea011, layout, ii, "vBC", "263-P02");

                        setValorItem(ea011, layout, ii, "vDespAdu", "264-P03");

                        setValorItem(ea011, layout, ii, "vII", "265-P04");

                        setValorItem(ea011, layout, ii, "vIOF", "266-P05");

                    }

                    // PIS and COFINS follow the same pattern: each variant present sets its code
                    // through obterCSTPIS or obterCSTCOFINS, and the NT variants only set the
                    // code. PISST and COFINSST write values only.
                    ElementXML pis = imposto.getChild("PIS");
                    if (pis.getElement() != null) {
                        ElementXML tmp = pis.getChild("PISAliq");
                        if (tmp.getElement() != null) {
                            obterCSTPIS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "270-Q07");

                            setValorItem(ea011, layout, tmp, "pPIS", "271-Q08");

                            setValorItem(ea011, layout, tmp, "vPIS", "272-Q09");

                        }

                        tmp = pis.getChild("PISQtde");
                        if (tmp.getElement() != null) {
                            obterCSTPIS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "qBCProd", "275-Q10");

                            setValorItem(ea011, layout, tmp, "vAliqProd", "276-Q11");

                            setValorItem(ea011, layout, tmp, "vPIS", "277-Q09");

                        }

                        tmp = pis.getChild("PISNT");
                        if (tmp.getElement() != null) {
                            obterCSTPIS(usarMotorista, tmp, ea011);
                        }

                        tmp = pis.getChild("PISOutr");
                        if (tmp.getElement() != null) {
                            obterCSTPIS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "282-Q07");

                            setValorItem(ea011, layout, tmp, "pPIS", "283-Q08");

                            setValorItem(ea011, layout, tmp, "qBCProd", "284-Q10");

                            setValorItem(ea011, layout, tmp, "vAliqProd", "285-Q11");

                            setValorItem(ea011, layout, tmp, "vPIS", "286-Q09");

                        }

                    }

                    ElementXML pisst = imposto.getChild("PISST");
                    if (pisst.getElement() != null) {
                        setValorItem(ea011, layout, pisst, "vBC", "288-R02");

                        setValorItem(ea011, layout, pisst, "pPIS", "289-R03");

                        setValorItem(ea011, layout, pisst, "qBCProd", "290-R04");

                        setValorItem(ea011, layout, pisst, "vAliqProd", "291-R05");

                        setValorItem(ea011, layout, pisst, "vPIS", "292-R06");

                    }

                    ElementXML cofins = imposto.getChild("COFINS");
                    if (cofins.getElement() != null) {

                        ElementXML tmp = cofins.getChild("COFINSAliq");
                        if (tmp.getElement() != null) {
                            obterCSTCOFINS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "296-S07");

                            setValorItem(ea011, layout, tmp, "pCOFINS", "297-S08");

                            setValorItem(ea011, layout, tmp, "vCOFINS", "298-S11");

                        }

                        tmp = cofins.getChild("COFINSQtde");
                        if (tmp.getElement() != null) {
                            obterCSTCOFINS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "qBCProd", "301-S09");

                            setValorItem(ea011, layout, tmp, "vAliqProd", "302-S10");

                            setValorItem(ea011, layout, tmp, "vCOFINS", "303-S11");

                        }

                        tmp = cofins.getChild("COFINSNT");
                        if (tmp.getElement() != null) {
                            obterCSTCOFINS(usarMotorista, tmp, ea011);

                        }

                        tmp = cofins.getChild("COFINSOutr");
                        if (tmp.getElement() != null) {
                            obterCSTCOFINS(usarMotorista, tmp, ea011);

                            setValorItem(ea011, layout, tmp, "vBC", "308-S07");

                            setValorItem(ea011, layout, tmp, "pCOFINS", "309-S08");

                            setValorItem(ea011, layout, tmp, "qBCProd", "310-S09");

                            setValorItem(ea011, layout, tmp, "vAliqProd", "311-S10");

                            setValorItem(ea011, layout, tmp, "vCOFINS", "312-S11");

                        }

                    }

                    ElementXML cofinsst = imposto.getChild("COFINSST");
                    if (cofinsst.getElement() != null) {
                        setValorItem(ea011, layout, cofinsst, "vBC", "314-T02");

                        setValorItem(ea011, layout, cofinsst, "pCOFINS", "315-T03");

                        setValorItem(ea011, layout, cofinsst, "qBCProd", "316-T04");

                        setValorItem(ea011, layout, cofinsst, "vAliqProd", "317-T05");

                        setValorItem(ea011, layout, cofinsst, "vCOFINS", "318-T06");

                    }

                    // ICMSUFDest values are copied as given, and no situation code is set from
                    // this group.
                    ElementXML icmsUfDest = imposto.getChild("ICMSUFDest");
                    if (icmsUfDest.getElement() != null) {
                        setValorItem(ea011, layout, icmsUfDest, "vBCUFDest", "245a.03-NA03");

                        setValorItem(ea011, layout, icmsUfDest, "pFCPUFDest", "245a.05-NA05");

                        setValorItem(ea011, layout, icmsUfDest, "pICMSUFDest", "245a.07-NA07");

                        setValorItem(ea011, layout, icmsUfDest, "pICMSInter", "245a.09-NA09");

                        setValorItem(ea011, layout, icmsUfDest, "pICMSInterPart", "245a.11-NA11");

                        setValorItem(ea011, layout, icmsUfDest, "vFCPUFDest", "245a.13-NA13");

                        setValorItem(ea011, layout, icmsUfDest, "vICMSUFDest", "245a.15-NA15");

                        setValorItem(ea011, layout, icmsUfDest, "vICMSUFRemet", "245a.17-NA17");
                    }

                    ElementXML issqn = imposto.getChild("ISSQN");
                    if (issqn.getElement() != null) {
                        setValorItem(ea011, layout, issqn, "vBC", "320-U02");

                        setValorItem(ea011, layout, issqn, "vAliq", "321-U03");

                        setValorItem(ea011, layout, issqn, "vISSQN", "322-U04");

                        setValorItem(ea011, layout, issqn, "vDeducao", "324a-U07");

                        setValorItem(ea011, layout, issqn, "vOutro", "324b-U08");

                        setValorItem(ea011, layout, issqn, "vDescIncond", "324c-U09");

                        setValorItem(ea011, layout, issqn, "vDescCond", "324d-U10");

                        setValorItem(ea011, layout, issqn, "vISSRet", "324f-U11");

                        // Both indicators are mandatory inside ISSQN. indISS replaces the Ab50
                        // value. indIncentivo 2 is stored as 0 and any other value as 1. Example:
                        // 1 gives 1, and 2 gives 0.
                        Integer indISS = Integer.parseInt(issqn.getChild("indISS").getValue());
                        ea011.setEa011indiciss(indISS);

                        Integer indIncentivo = Integer.parseInt(issqn.getChild("indIncentivo").getValue());
                        indIncentivo = (Integer.valueOf(indIncentivo).equals(2) ? 0 : 1);
                        ea011.setEa011incentivo(indIncentivo);

                    }

                    // The item is attached before impostoDevol and infAdProd are read. The later
                    // setters still reach it because the list holds the same object.
                    documento.addToEa011s(ea011);

                    ElementXML impostoDevol = det.getChild("impostoDevol");
                    if (impostoDevol.getElement() != null) {
                        setValorItem(ea011, layout, impostoDevol, "VIPIDevol", "324s-UA04");
                    }

                    if (det.getChild("infAdProd").getElement() != null) {
                        String mensagem = det.getChild("infAdProd").getValue();
                        ea011.setEa011msg(mensagem);
                    }
                }
            }

            // The Ea012 flags are zeroed first. Several of them are then overwritten by entity and
            // transport data, for example ea012contribicms, ea012cp, ea012ti and ea012despfrete.
            dados.setEa012ccp(0);
            dados.setEa012despfrete(0);
            dados.setEa012despfretered(0);
            dados.setEa012temp(new Decimal(0));
            dados.setEa012modfrete(0);
            dados.setEa012ecp(0);
            dados.setEa012eti(0);
            dados.setEa012sti(0);
            dados.setEa012contribicms(0);
            dados.setEa012cp(0);
            dados.setEa012ti(0);
            dados.setEa012aquatipo(0);
            dados.setEa012aquanav(0);
            dados.setEa012aquaviagem(0);
            dados.setEa012aereovoo(0);
            dados.setEa012aereotar(0);
            dados.setEa012tpassinante(0);
            dados.setEa012reinf(0);

            // Name, address, contact and registration data are copied from the entity's Aa80 into
            // dados, not from the emit or dest of the XML.
            Aa80 aa80 = ab80.getAa80();

            dados.setEa012codigo(ab80.getAb80codigo());
            dados.setEa012nome(aa80.getAa80nome());
            dados.setAa66(aa80.getAa66());
            dados.setAa64ByEa012regiao(aa80.getAa64());
            dados.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
            dados.setEa012endereco(aa80.getAa80endereco());
            dados.setEa012complem(aa80.getAa80complem());
            dados.setEa012numero(aa80.getAa80numero());
            dados.setEa012bairro(aa80.getAa80bairro());
            dados.setAa601ByEa012municipio(aa80.getAa601());
            dados.setEa012codgia(aa80.getAa601() == null ? null : aa80.getAa601().getAa601codgia());
            // ea01alc, set to 0 earlier, takes the municipality's aa601alc when the entity has a
            // municipality.
            if (aa80.getAa601() != null) {
                documento.setEa01alc(aa80.getAa601().getAa601alc());
            }
            dados.setEa012contribicms(aa80.getAa80contribicms());
            dados.setEa012ddd(aa80.getAa80ddd());
            dados.setEa012fone(aa80.getAa80fone());
            dados.setEa012email(aa80.getAa80email());
            // A null aa80cp becomes 0.
            dados.setEa012cp(aa80.getAa80cp() != null ? aa80.getAa80cp().intValue() : 0);
            dados.setEa012rg(aa80.getAa80rg());
            dados.setEa012ti(aa80.getAa80ti());
            dados.setEa012ni(aa80.getAa80ni());
            dados.setEa012cei(aa80.getAa80cei());
            dados.setEa012ie(aa80.getAa80ie());
            dados.setEa012im(aa80.getAa80im());
            dados.setEa012suframa(aa80.getAa80suframa());
            dados.setEa012ean(aa80.getAa80ean());

            // Only an explicit pcd overrides consfinal and presenca. When the Ab18 came from the
            // entity, the XML's indFinal and indPres stay.
            if (pcd != null) {
                dados.setEa012consfinal(pcd.getAb18consfinal());
                dados.setEa012presenca(pcd.getAb18presenca());
            }

            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Lendo e gerando dados de transporte");

            ElementXML transp = infNfe.getChild("transp");

            // modFrete is mandatory and is remapped: 9 gives 0, 0 gives 1, 1 gives 2, and any
            // other value gives 3. Example: modFrete 2 is stored as 3.
            Integer modFrete = Integer.parseInt(transp.getChild("modFrete").getValue());
            Integer frete = (modFrete.equals(9) ? 0 : (modFrete.equals(0) ? 1 : (modFrete.equals(1) ? 2 : 3)));
            dados.setEa012despfrete(frete);

            // The veicTransp and reboque plates are matched against Aa85, and an unknown plate
            // leaves that vehicle field unset.
            ElementXML veicTransp = transp.getChild("veicTransp");
            if (veicTransp.getElement() != null) {
                String placa = veicTransp.getChild("placa").getValue();
                if (placa != null) {
                    Aa85 aa85 = aa85Dao.findVeiculoByPlaca(placa);
                    if (aa85 != null) {
                        dados.setAa85ByEa012veiculo1(aa85);
                    }
                }
            }

            ElementXML reboque = transp.getChild("reboque");
            if (reboque.getElement() != null) {
                String placa = reboque.getChild("placa").getValue();

                if (placa != null) {
                    Aa85 aa85 = aa85Dao.findVeiculoByPlaca(placa);
                    if (aa85 != null) {
                        dados.setAa85ByEa012veiculo2(aa85);
                    }
                }
            }

            // The esp, marca and nVol tags go to the header when present. qVol, pesoL and pesoB
            // are apportioned to the items below.
            ElementXML vol = transp.getChild("vol");
            if (vol.getElement() != null) {
                if (vol.getChild("esp").getElement() != null) {
                    documento.setEa01especie(vol.getChild("esp").getValue());
                }

                if (vol.getChild("marca").getElement() != null) {
                    documento.setEa01marca(vol.getChild("marca").getValue());
                }

                if (vol.getChild("nVol").getElement() != null) {
                    documento.setEa01numero(vol.getChild("nVol").getValue());
                }

                // Rateia o total informado proporcionalmente entre os itens; o último recebe a diferença do arredondamento
                if (vol.getChild("qVol").getElement() != null) {
                    // Each share is qVol times the item's volume divided by totalFcvv, with the
                    // division at Scale.ROUND_34 and the share rounded to 2 decimals. Example:
                    // qVol 10 over three items of equal volume gives 3.33, 3.33 and 10 - 6.66 =
                    // 3.34. Which item comes last follows the key order of volumesTot.
                    Decimal qtdVol = new Decimal(vol.getChild("qVol").getValue());

                    if (volumesTot != null && volumesTot.size() > 0) {
                        Iterator it = volumesTot.keySet().iterator();
                        int k = 0;
                        Decimal total = new Decimal(0);
                        while (it.hasNext()) {
                            Object key = it.next();
                            Decimal qtd = volumesTot.getValorDecimal(key, "volume");
                            Decimal parcela = new Decimal(0);
                            if ((k + 1) != volumesTot.size()) {
                                parcela = qtdVol.multiply(qtd.divide(totalFcvv, Scale.ROUND_34)).round(2);
                            } else {
                                parcela = qtdVol.subtract(total);
                            }
                            total = total.sum(parcela);

                            // The share is stored in the item whose ea011seq equals the key, at
                            // the index from CAMPOVOLUME. A linear scan over the items finds it
                            // for each key.
                            if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
                                Iterator iter = documento.getEa011s().iterator();
                                while (iter.hasNext()) {
                                    Ea011 ea011Vol = (Ea011) iter.next();
                                    if (ea011Vol.getEa011seq().equals(key)) {
                                        ea011Vol.setValor(campoVolume.intValue(), parcela);
                                        break;
                                    }
                                }
                            }
                            k++;
                        }
                    }
                }

                // Net weight is apportioned the same way, by pesoLiq over totalLiq, into the
                // CAMPOPESOLIQ slot. Example: pesoL 7 with item weights 1 and 3 gives 7 x 0.25 =
                // 1.75 to the first and 7 - 1.75 = 5.25 to the last.
                if (vol.getChild("pesoL").getElement() != null) {
                    Decimal pesoLiq = new Decimal(vol.getChild("pesoL").getValue());

                    if (volumesTot != null && volumesTot.size() > 0) {
                        Iterator it = volumesTot.keySet().iterator();
                        int k = 0;
                        Decimal total = new Decimal(0);
                        while (it.hasNext()) {
                            Object key = it.next();
                            Decimal qtd = volumesTot.getValorDecimal(key, "pesoLiq");
                            Decimal parcela = new Decimal(0);
                            if ((k + 1) != volumesTot.size()) {
                                parcela = pesoLiq.multiply(qtd.divide(totalLiq, Scale.ROUND_34)).round(2);
                            } else {
                                parcela = pesoLiq.subtract(total);
                            }
                            total = total.sum(parcela);

                            if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
                                Iterator iter = documento.getEa011s().iterator();
                                while (iter.hasNext()) {
                                    Ea011 ea011Vol = (Ea011) iter.next();
                                    if (ea011Vol.getEa011seq().equals(key)) {
                                        ea011Vol.setValor(campoPesoLiq.intValue(), parcela);
                                        break;
                                    }
                                }
                            }
                            k++;
                        }
                    }
                }

                // Gross weight is apportioned by pesoBruto over totalBruto into the CAMPOPESOBRUTO
                // slot, with the same rounding and remainder rule.
                if (vol.getChild("pesoB").getElement() != null) {
                    Decimal pesoBruto = new Decimal(vol.getChild("pesoB").getValue());

                    if (volumesTot != null && volumesTot.size() > 0) {
                        Iterator it = volumesTot.keySet().iterator();
                        int k = 0;
                        Decimal total = new Decimal(0);
                        while (it.hasNext()) {
                            Object key = it.next();

                            Decimal qtd = volumesTot.getValorDecimal(key, "pesoBruto");

                            Decimal parcela = new Decimal(0);
                            if ((k + 1) != volumesTot.size()) {
                                parcela = pesoBruto.multiply(qtd.divide(totalBruto, Scale.ROUND_34)).round(2);
                            } else {
                                parcela = pesoBruto.subtract(total);
                            }
                            total = total.sum(parcela);

                            if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
                                Iterator iter = documento.getEa011s().iterator();
                                while (iter.hasNext()) {
                                    Ea011 ea011Vol = (Ea011) iter.next();
                                    if (ea011Vol.getEa011seq().equals(key)) {
                                        ea011Vol.setValor(campoPesoBruto.intValue(), parcela);
                                        break;
                                    }
                                }
                            }
                            k++;
                        }
                    }
                }
            }

            // With gerarCobranca, each dup becomes an Ea013 numbered from 1 in XML order. dVenc
            // and vDup are required, dVenc serves as both due dates, and nDup goes to the
            // observation. complementarEa01 clears these Ea013 rows when it is called with a
            // non-null ab31.
            if (gerarCobranca) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem("Lendo e gerando dados de cobrança");
                ElementXML cobr = infNfe.getChild("cobr");
                if (cobr != null && cobr.getElement() != null) {
                    List dups = cobr.getChildrens("dup");
                    if (dups != null && dups.size() > 0) {
                        int nParcela = 1;
                        for (Iterator i = dups.iterator(); i.hasNext();) {
                            ElementXML dup = (ElementXML) i.next();

                            String nDup = null;
                            if (dup.getChild("nDup").getElement() != null) {
                                nDup = dup.getChild("nDup").getValue();
                            }

                            Date dVenc = null;
                            if (dup.getChild("dVenc").getElement() != null) {
                                dVenc = sdf.parse(dup.getChild("dVenc").getValue());
                            }
                            if (dVenc == null) {
                                throw new ValidacaoException("Na duplicata não há data de vencimento.");
                            }

                            Decimal vDup = null;
                            if (dup.getChild("vDup").getElement() != null) {
                                vDup = new Decimal(dup.getChild("vDup").getValue());
                            }
                            if (vDup == null) {
                                throw new ValidacaoException("Na duplicata não há valor.");
                            }

                            Ea013 ea013 = new Ea013();
                            ea013.setEa013parcela(nParcela);
                            ea013.setEa013dtvcton(dVenc);
                            ea013.setEa013dtvctor(dVenc);
                            ea013.setEa013valor(vDup);
                            ea013.setEa013multa(new Decimal(0));
                            ea013.setEa013juros(new Decimal(0));
                            ea013.setEa013encargos(new Decimal(0));
                            ea013.setEa013desconto(new Decimal(0));
                            ea013.setEa013docfinanc(0);
                            ea013.setEa013obs(nDup);

                            documento.addToEa013s(ea013);
                            nParcela++;
                        }
                        // Parcel names are assigned only when at least one dup was read.
                        ea01Bo.definirNomeParcela(documento);
                    }
                }
            }

            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Lendo e gerando dados de informações adicionais");

            ElementXML infAdic = infNfe.getChild("infAdic");
            if (infAdic.getElement() != null) {

                // infAdFisco goes to ea01obs2 and infCpl to ea01obs4.
                if (infAdic.getChild("infAdFisco").getElement() != null) {
                    String mensagem = infAdic.getChild("infAdFisco").getValue();
                    documento.setEa01obs2(mensagem);
                }
                if (infAdic.getChild("infCpl").getElement() != null) {
                    String mensagem = infAdic.getChild("infCpl").getValue();
                    documento.setEa01obs4(mensagem);
                }

                // procRef's nProc is looked up in Ea40 and linked through an Ea0121 only when
                // found. An unknown number adds nothing and raises no error.
                if (infAdic.getChild("procRef").getElement() != null) {
                    String nroProcJud = infAdic.getChild("procRef").getChild("nProc").getValue();

                    Ea40 ea40 = ea40Dao.findByUniqueKey(nroProcJud);
                    if (ea40 != null) {
                        Ea0121 ea0121 = new Ea0121();
                        ea0121.setEa40(ea40);
                        dados.addToEa0121s(ea0121);
                    }
                }
            }

            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Lendo e gerando dados do protocolo");

            // A null protNFe and a protNFe object without an element give different messages, but
            // both refuse the document. The access key, receipt time and status all come from
            // infProt.
            ElementXML protNFe = xmlReader.getChild("protNFe");
            if (protNFe == null) {
                throw new ValidacaoException("Este XML de NFe não pode ser importado pois o mesmo está cancelado ou inutilizado.");
            } else if (protNFe.getElement() == null) {
                throw new ValidacaoException("Este XML de NFe não pode ser importado pois o mesmo não possui a tag <infProt>, ou seja, está sem protocolo.\nPortanto, isso indica que o xml não foi enviado ao Sefaz.");
            }

            ElementXML infProt = protNFe.getChild("infProt");

            // The protocol's tpAmb is checked separately from ide's, and 2 is refused.
            tipoAmb = Integer.valueOf(Integer.parseInt(infProt.getChild("tpAmb").getValue()));
            if (tipoAmb.equals(2)) {
                throw new ValidacaoException("XML importado não foi gerado no ambiente de Produção no Protocolo.");
            }

            documento.setEa01chavenfe(infProt.getChild("chNFe").getValue());

            // dhRecbto is split like dhEmi: the date from characters 0 to 9 and the time from 11
            // to 18.
            String dhRecbto = infProt.getChild("dhRecbto").getValue();
            documento.setEa01dtrecnfe(sdf.parse(dhRecbto.substring(0, 10)));
            documento.setEa01horarecnfe(new Time(sdfTime.parse(dhRecbto.substring(11, 19)).getTime()));

            documento.setEa01protnfe(infProt.getChild("nProt").getValue());

            // cStat must be numeric. It and xMotivo are stored as the document's validation code
            // and description.
            documento.setEa01codvalidnfe(Integer.parseInt(infProt.getChild("cStat").getValue()));

            documento.setEa01descrvalidnfe(infProt.getChild("xMotivo").getValue());

        } else {
            throw new ValidacaoException("O arquivo informado não é um xml Nfe válido.");
        }

        return (documento);
    }

    /**
     * Writes the tag's decimal value into the slot that layout gives for linha_layout. When the
     * tag is absent it does nothing, so the slot keeps the zero set by the initial loop. The
     * layout lookup unboxes nothing here; the Integer is passed straight to setValor.
     */
    private void setValorItem(Ea011 ea011, Map<String, Integer> layout, ElementXML nodo, String tag, String linha_layout) {
        if (nodo.getChild(tag).getElement() != null) {
            Decimal valor = new Decimal(nodo.getChild(tag).getValue());
            ea011.setValor(layout.get(linha_layout), valor);
        }
    }

    /**
     * Sets the ICMS code only when the flag is true; callers pass usarMotorista here. The Ab19 key
     * is orig, parsed and printed as an integer, followed by CST, under first key 7, the same
     * first key the non-XML path uses. Example: orig 0 and CST 40 give 040. A failed lookup stores
     * null.
     */
    private void obterCSTICMS(boolean usarNumSerie, ElementXML nodo, Ea011 ea011) {
        if (usarNumSerie) {
            Integer orig = Integer.parseInt(nodo.getChild("orig").getValue());
            String cst = nodo.getChild("CST").getValue();
            ea011.setAb19ByEa011csticms(this.ab19Dao.findByUniqueKey(7, orig.toString() + cst));
        }
    }

    /**
     * Works like obterCSTICMS but with CSOSN and first key 41, matching the fallback lookup in the
     * item loop. Example: orig 1 and CSOSN 102 give 1102.
     */
    private void obterCSOSN(boolean usarNumSerie, ElementXML nodo, Ea011 ea011) {
        if (usarNumSerie) {
            Integer orig = Integer.parseInt(nodo.getChild("orig").getValue());
            String cst = nodo.getChild("CSOSN").getValue();
            ea011.setAb19ByEa011csosn(this.ab19Dao.findByUniqueKey(41, orig.toString() + cst));
        }
    }

    /**
     * The IPI, PIS and COFINS helpers look up the plain CST under first keys 8, 9 and 12
     * respectively, and again act only when the flag is true.
     */
    private void obterCSTIPI(boolean usarNumSerie, ElementXML nodo, Ea011 ea011) {
        if (usarNumSerie) {
            String cst = nodo.getChild("CST").getValue();
            ea011.setAb19ByEa011cstipi(this.ab19Dao.findByUniqueKey(8, cst));
        }
    }

    private void obterCSTPIS(boolean usarNumSerie, ElementXML nodo, Ea011 ea011) {
        if (usarNumSerie) {
            String cst = nodo.getChild("CST").getValue();
            ea011.setAb19ByEa011cstpis(this.ab19Dao.findByUniqueKey(9, cst));
        }
    }

    private void obterCSTCOFINS(boolean usarNumSerie, ElementXML nodo, Ea011 ea011) {
        if (usarNumSerie) {
            String cst = nodo.getChild("CST").getValue();
            ea011.setAb19ByEa011cstcofins(this.ab19Dao.findByUniqueKey(12, cst));
        }
    }

    /**
     * Runs the Ea01BO calculations on a document such as the one built from XML. It calculates
     * each item and its cost-center split, then totals, the CFOP list, installments when ab31 is
     * given, and the cost-center and nature matrix. It adds ledger entries when ab18sgc is
     * positive, fiscal entries when ab18slf is 1 and the service book when ab18ls is 1. The Ea013,
     * Ea03, Ea04 and Ea05 collections are cleared at the start of their own stage before they are
     * refilled.
     */
    public void complementarEa01(Ea01 documento, Ab31 ab31) throws Exception, ValidacaoException, ThreadCanceladaException {

        // ea01Bo is handed this process's thread control before any of its calculations are
        // called.
        this.ea01Bo.setControleThread(getControleThread());

        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }
        super.setMensagem("Complementando documento");

        // Six CAS parameters are required. Five give document value indexes: total, IPI, ICMS-ST,
        // freight and redispatch freight. CAMPOQTDESCE gives the integer passed to the three
        // cost-center split methods.
        Decimal totGeral = this.ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
        if (totGeral == null) {
            throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
        }

        Decimal qtd_centros = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
        if (qtd_centros == null) {
            throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
        }

        Decimal ipi = this.ab01Dao.findOneDecimalByCcp("CAMPOIPI", "CAS");
        if (ipi == null) {
            throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
        }

        Decimal icmsst = this.ab01Dao.findOneDecimalByCcp("CAMPOICMSST", "CAS");
        if (icmsst == null) {
            throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
        }

        Decimal cmpFrete = this.ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
        if (cmpFrete == null) {
            throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
        }

        Decimal cmpFreteRedespacho = this.ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
        if (cmpFreteRedespacho == null) {
            throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
        }

        documento.setAb31(ab31);

        Ab18 pcd = documento.getAb18();
        Ab80 ab80 = documento.getAb80ByEa01ent();
        Ea012 dados_adicionais = documento.getDadosAdicionaisEa012();

        // cfops collects the Ab13 of items whose ea011ti is 0. It is used after the totals to
        // build the header CFOP text.
        Set cfops = new HashSet();

        if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
            for (Iterator iter = documento.getEa011s().iterator(); iter.hasNext();) {
                Ea011 item = (Ea011) iter.next();

                // calcularItens receives the document's entity, representatives, commission rates,
                // emission and entry dates, return reason and Ea012 shipping data, with SRF0201P4
                // as the last argument. The cost-center split for the item is requested only after
                // it has run.
                this.ea01Bo.calcularItens(item, pcd, documento.getAb80ByEa01ent(), documento.getAa70(), ab31, documento.getAb60(),
                        null, documento.getEa01dtemis(), documento.getEa01dtes(), null, documento.getAb80ByEa01rep0(),
                        documento.getAb80ByEa01rep1(), documento.getAb80ByEa01rep2(), documento.getAb80ByEa01rep3(),
                        documento.getAb80ByEa01rep4(), documento.getEa01txcomis0(), documento.getEa01txcomis1(),
                        documento.getEa01txcomis2(), documento.getEa01txcomis3(), documento.getEa01txcomis4(),
                        documento.getAb19ByEa01devmotivo(), dados_adicionais.getAb80ByEa012despacho(),
                        dados_adicionais.getAb80ByEa012redespacho(), dados_adicionais.getAa601ByEa012emunicipio(),
                        null, "SRF0201P4");

                // The split tries obterRateioCCustoByContaContabil, then
                // obterRateioCCustoByNatureza, then obterRateioCCustoNaturezaByItem, and keeps the
                // first non-null set. Its Ea0114 rows are added to the item.
                Set rateio = this.ea01Bo.obterRateioCCustoByContaContabil(documento, item, qtd_centros.intValue());

                if (rateio == null) {
                    rateio = this.ea01Bo.obterRateioCCustoByNatureza(documento, item, qtd_centros.intValue());
                }

                if (rateio == null) {
                    rateio = this.ea01Bo.obterRateioCCustoNaturezaByItem(documento, item, qtd_centros.intValue());
                }

                if (rateio != null && rateio.size() > 0) {
                    for (Iterator xiter = rateio.iterator(); xiter.hasNext();) {
                        Ea0114 ea0114 = (Ea0114) xiter.next();
                        item.addToEa0114s(ea0114);
                    }
                }
                if (item.getAb13() != null && item.getEa011ti().equals(0)) {
                    cfops.add(item.getAb13());
                }
            }
        }

        // totalizarItens runs after every item has been calculated and before the header values
        // are read for installments. totalGeral and the tax and freight values below therefore
        // come from these totals.
        this.ea01Bo.totalizarItens(documento);

        // The Ab13 codes are joined with / in the HashSet's iteration order. Example: two codes X
        // and Y give X/Y or Y/X. When no item qualifies, ea01cfop is null.
        String cfop = null;
        if (cfops != null && cfops.size() > 0) {
            Iterator xiter = cfops.iterator();
            while (xiter.hasNext()) {
                Ab13 ab13 = (Ab13) xiter.next();
                if (cfop == null) {
                    cfop = ab13.getAb13codigo();
                } else {
                    cfop += "/" + ab13.getAb13codigo();
                }
            }
        }
        documento.setEa01cfop(cfop);

        // Installments are rebuilt only when ab31 is given. Without one, any Ea013 already on the
        // document, such as the XML duplicates, is kept.
        if (ab31 != null) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Gerando Documento Parcelamentos - Ea013");

            if (documento.getEa013s() != null) {
                documento.getEa013s().clear();
            }

            Decimal totalGeral = documento.getValor(totGeral.intValue());
            Decimal vIPI = documento.getValor(ipi.intValue());
            Decimal icmsST = documento.getValor(icmsst.intValue());
            Decimal frete = documento.getValor(cmpFrete.intValue());
            Decimal freteRedespacho = documento.getValor(cmpFreteRedespacho.intValue());

            // itensParcelamento has one row per item, holding its delivery date and its value at
            // the CAMPOTOTALGERAL index, with rows indexed from 0 by kk in item order.
            MultiMap itensParcelamento = new MultiMap("dataEntrega, valorTotalGeral");
            int kk = 0;
            if (documento.getEa011s() != null && documento.getEa011s().size() > 0) {
                for (Iterator iter = documento.getEa011s().iterator(); iter.hasNext();) {
                    Ea011 ea011 = (Ea011) iter.next();
                    itensParcelamento.addRow();
                    itensParcelamento.setValueAt(ea011.getEa011dtentrega(), kk, "dataEntrega");
                    itensParcelamento.setValueAt(ea011.getValor(totGeral.intValue()), kk, "valorTotalGeral");
                    kk++;
                }
            }

            Decimal txCondicional = new Decimal(0);
            Integer cndDias = 0;
            Integer dtbaseCnd = 0;
            Ab02 ab02 = null;
            // ea01tipoent 1 takes the conditional discount rate, days, base date and Ab02 from the
            // entity's ab80f fields. Any other value computes the rate through
            // obterTaxaDescontoCondicional and takes the ab80c fields. The pcd's Ab02 is the
            // fallback when the entity has none.
            if (documento.getEa01tipoent().equals(1)) {
                txCondicional = ab80.getAb80fdesctxcond();
                cndDias = ab80.getAb80fdescdias();
                dtbaseCnd = ab80.getAb80fdescdtbase();
                ab02 = ab80.getAb02ByAb80fport();

            } else {
                txCondicional = this.ea01Bo.obterTaxaDescontoCondicional(ab80, documento.getEa01dtemis());
                cndDias = ab80.getAb80cdescdias();
                dtbaseCnd = ab80.getAb80cdescdtbase();
                ab02 = ab80.getAb02ByAb80cport();
            }

            if (ab02 == null) {
                ab02 = pcd.getAb02();
            }

            // totalGeral is passed in both amount positions, and whether ab18gerarprev equals 1 is
            // passed as a boolean. ab18ipi1parc, ab18icmsst1parc and ab18frete1parc each travel
            // next to their IPI, ICMS-ST and freight values. ab02diasvctoreal is replaced by 0
            // when no Ab02 exists.
            MultiMap lancamentoParcelas = this.ea01Bo.parcelamento(ab31.getAb31id(), documento.getEa01oper(), pcd.getAb18gerarprev().equals(1), documento.getEa01dtemis(),
                    documento.getEa01dtes(), null, totalGeral, totalGeral, txCondicional, cndDias, dtbaseCnd,
                    ab02 != null ? ab02.getAb02diasvctoreal() : 0, pcd != null ? pcd.getAb18ipi1parc() : 0, vIPI, pcd != null ? pcd.getAb18icmsst1parc() : 0, icmsST,
                    pcd != null ? pcd.getAb18frete1parc() : 0, frete, freteRedespacho, itensParcelamento, 0, documento.getEa01scf());

            if (lancamentoParcelas != null && lancamentoParcelas.size() > 0) {
                // Each returned row becomes an Ea013, copying the named columns one by one. ab80id
                // is loaded through ab80Dao, and Ab15 is set to null.
                for (int k = 0; k < lancamentoParcelas.size(); k++) {
                    Ea013 ea013 = new Ea013();

                    ea013.setEa013parcela(lancamentoParcelas.getValorInteger(k, "numero"));

                    ea013.setEa013dtvcton(lancamentoParcelas.getValorDate(k, "dtVctoNominal"));

                    ea013.setEa013dtvctor(lancamentoParcelas.getValorDate(k, "dtVctoReal"));

                    ea013.setEa013valor(lancamentoParcelas.getValorDecimal(k, "vlrParcela"));

                    ea013.setEa013multa(lancamentoParcelas.getValorDecimal(k, "multa"));

                    ea013.setEa013juros(lancamentoParcelas.getValorDecimal(k, "juros"));

                    ea013.setEa013encargos(lancamentoParcelas.getValorDecimal(k, "encargos"));

                    ea013.setEa013desconto(lancamentoParcelas.getValorDecimal(k, "desconto"));

                    ea013.setEa013dtlimdesc(lancamentoParcelas.getValorDate(k, "dtLimiteConcDesc"));

                    ea013.setEa013nomevcton(lancamentoParcelas.getValorString(k, "nomeVctoNominal"));

                    ea013.setEa013docfinanc(lancamentoParcelas.getValorInteger(k, "criacaoDocFin"));

                    ea013.setAb15(null);

                    ea013.setAb80(this.ab80Dao.load(lancamentoParcelas.getValorLong(k, "ab80id")));

                    documento.addToEa013s(ea013);
                }
            }

            this.ea01Bo.definirNomeParcela(documento);
        }

        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }
        super.setMensagem("Gerando Documento Centros de Custo - Ea015 e Naturezas - Ea0151");

        // comporCentrosCustoNaturezas returns a matrix keyed by Ab20 id. Each entry holds a value
        // and a map from Ab40 id to amount. Each key becomes an Ea015 with one Ea0151 per entry of
        // that map.
        MultiKeyMap matriz = this.ea01Bo.comporCentrosCustoNaturezas(documento.getEa011s(), pcd, dados_adicionais.getEa012despfrete(), totGeral.intValue(), true);

        if (matriz != null && matriz.size() > 0) {
            Iterator xiter = matriz.keySet().iterator();
            while (xiter.hasNext()) {
                Object key = xiter.next();
                Ea015 ea015 = new Ea015();

                Ab20 ab20 = this.ab20Dao.get((Long) key, false);
                ea015.setAb20(ab20);

                Decimal valor = matriz.getValorDecimal(key, "valor");
                ea015.setEa015valor(valor);

                Map natMap = (Map) matriz.getValueAt(key, "mapNat");

                if (natMap != null && natMap.size() > 0) {
                    Iterator it = natMap.keySet().iterator();
                    while (it.hasNext()) {
                        Object chave = it.next();

                        Ea0151 ea0151 = new Ea0151();
                        ea0151.setAb40(this.ab40Dao.get(((Long) chave), false));

                        Decimal valorNat = (Decimal) natMap.get(chave);
                        ea0151.setEa0151valor(valorNat);

                        ea015.addToEa0151s(ea0151);
                    }
                }
                documento.addToEa015s(ea015);
            }
        }

        // Ledger entries are built only when ab18sgc is greater than 0, from contabilizar called
        // with 2 as its second argument.
        if (pcd.getAb18sgc().compareTo(0) > 0) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            super.setMensagem("Gerando Documento Contabilização - Ea03 e Rateio por Centros de Custo - Ea031");
            MultiKeyMap lancamento_contabil = this.ea01Bo.contabilizar(documento, 2);

            if (documento.getEa03s() != null) {
                documento.getEa03s().clear();
            }

            if (lancamento_contabil != null && lancamento_contabil.size() > 0) {
                Iterator xiter = lancamento_contabil.keySet().iterator();
                while (xiter.hasNext()) {
                    Object key = xiter.next();
                    Integer seq = lancamento_contabil.getValorInteger(key, "lct");
                    // For each lct, the stored Ea03 found by the document id and that sequence is
                    // reused, or a new one is created. Either way, its fields are overwritten from
                    // the row.
                    Ea03 ea03 = this.ea03Dao.findByUniqueKey(documento.getEa01id(), seq);
                    if (ea03 == null) {
                        ea03 = new Ea03();
                    }

                    ea03.setEa03lct(seq);

                    ea03.setAb21ByEa03ctadeb(this.ab21Dao.get(lancamento_contabil.getValorLong(key, "ctadeb"), false));

                    ea03.setAb21ByEa03ctacred(this.ab21Dao.get(lancamento_contabil.getValorLong(key, "ctacred"), false));

                    ea03.setEa03ctacc(lancamento_contabil.getValorInteger(key, "ctacc"));

                    ea03.setEa03valor(lancamento_contabil.getValorDecimal(key, "valor"));

                    ea03.setEa03ci(lancamento_contabil.getValorInteger(key, "ci"));

                    ea03.setEa03hist(lancamento_contabil.getValorString(key, "hist"));

                    ea03.setEa03origem(lancamento_contabil.getValorInteger(key, "origem"));

                    ea03.setEa03slf(lancamento_contabil.getValorInteger(key, "slf"));

                    // mapCC maps Ab20 ids to amounts, and each entry becomes an Ea031, reusing a
                    // stored one found by Ea03 id and Ab20 id. An id with no Ab20 aborts with a
                    // ValidacaoException.
                    Map mapCC = (Map) lancamento_contabil.getValueAt(key, "mapCC");

                    if (mapCC != null && mapCC.size() > 0) {
                        Iterator yiter = mapCC.keySet().iterator();
                        while (yiter.hasNext()) {
                            Object chaveCC = yiter.next();
                            Ab20 ab20 = this.ab20Dao.get((Long) chaveCC, false);
                            if (ab20 == null) {
                                throw new ValidacaoException("Centro de custo não encontrado.");
                            }

                            Ea031 ea031 = this.ea031Dao.findByUniqueKey(ea03.getEa03id(), ab20.getAb20id());
                            if (ea031 == null) {
                                ea031 = new Ea031();
                            }

                            ea031.setAb20(ab20);

                            Decimal valorCC = (Decimal) mapCC.get(chaveCC);
                            ea031.setEa031valor(valorCC);

                            ea03.addToEa031s(ea031);
                        }
                    }

                    documento.addToEa03s(ea03);
                }
            }
        }

        // Fiscal entries need ab18slf 1. lancamentoFiscal computes the tax map before the old Ea04
        // rows are cleared, and comporLancamentoFiscal then rebuilds them from that map.
        if (pcd.getAb18slf().equals(1)) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");

            MultiKeyMap mapTributos = this.ea01Bo.lancamentoFiscal(pcd.getAb18id(), documento,
                    documento.getEa01emissao(), documento.getEa01dtemis(), documento.getEa01dtes());

            if (documento.getEa04s() != null) {
                documento.getEa04s().clear();
            }

            this.ea01Bo.comporLancamentoFiscal(documento, mapTributos);
        }

        Ea05DAO ea05DAO = RootDAO.factory.getEa05DAO();
        // Service book rows need ab18ls 1. Each row of livroServico fills an Ea05, found by the
        // document id or created new, by copying its columns, and is then attached to the
        // document.
        if (pcd.getAb18ls().equals(1)) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Gerando Documento Livro de Serviço - Ea05");

            MultiMap livro = ea01Bo.livroServico(pcd.getAb18id(), documento);

            if (documento.getEa05s() != null) {
                documento.getEa05s().clear();
            }

            if (livro != null && livro.size() > 0) {
                for (int k = 0; k < livro.size(); k++) {

                    Ea05 ea05 = ea05DAO.findByUniqueKey(documento.getEa01id());
                    if (ea05 == null) {
                        ea05 = new Ea05();
                    }

                    Ab19 ab19 = (Ab19) livro.getValueAt(k, "cfps");
                    ea05.setAb19ByEa05cfps(ab19);

                    ab19 = (Ab19) livro.getValueAt(k, "tiposerv");
                    ea05.setAb19ByEa05tiposerv(ab19);

                    ea05.setEa05tipoiss(livro.getValorInteger(k, "tipoiss"));

                    ab19 = (Ab19) livro.getValueAt(k, "recol");
                    ea05.setAb19ByEa05recol(ab19);

                    ea05.setEa05serv(livro.getValorDecimal(k, "serv"));

                    ea05.setEa05mat(livro.getValorDecimal(k, "mat"));

                    ea05.setEa05serv(livro.getValorDecimal(k, "serv"));

                    ea05.setEa05subemp(livro.getValorDecimal(k, "subemp"));

                    ea05.setEa05bciss(livro.getValorDecimal(k, "bciss"));

                    ea05.setEa05txiss(livro.getValorDecimal(k, "txiss"));

                    ea05.setEa05iss(livro.getValorDecimal(k, "iss"));

                    ea05.setEa05isento(livro.getValorDecimal(k, "isento"));

                    ea05.setEa05remdev(livro.getValorDecimal(k, "remdev"));

                    ea05.setEa05obs(livro.getValorString(k, "obs"));

                    ea05.setEa05obsvalor(livro.getValorDecimal(k, "obsvalor"));

                    documento.addToEa05s(ea05);
                }
            }
        }

    }
}
