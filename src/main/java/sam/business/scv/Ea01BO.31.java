package sam.business.scv;

import java.io.File;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab562DAO;
import sam.dao.cgs.Ab563DAO;
import sam.dao.cgs.Ab564DAO;
import sam.dao.cgs.Ab565DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab56;
import cadastro.Ab561;
import cadastro.Ab562;
import cadastro.Ab563;
import cadastro.Ab564;
import cadastro.Ab565;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

/**
 * Business Object para registros Ead da tabela ea01 (documentos de vendas e compras)
 */
public class Ea01BO extends ProcessoMultitec {

    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
    private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private final Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
    private final Ab561DAO ab561Dao = RootDAO.factory.getAb561DAO();
    private final Ab562DAO ab562Dao = RootDAO.factory.getAb562DAO();
    private final Ab563DAO ab563Dao = RootDAO.factory.getAb563DAO();
    private final Ab564DAO ab564Dao = RootDAO.factory.getAb564DAO();
    private final Ab565DAO ab565Dao = RootDAO.factory.getAb565DAO();


    /**
     * Método utilizado pela importação de XML B2B. Ele gera um documento ea01 a partir de um XML B2B válido. <br>
     */
    public Ea01 gerarDocEa01ByXMLB2B(String pathXMLB2B, Ab80 entidade, Ab18 objPcdAbAbs, Ab31 objCpgto, Ab60 objTabPrecoPadrao, int oper, final int tipoEnt) throws Exception, ValidacaoException, ThreadCanceladaException {
        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }

        String params = "";
        super.setMensagem("Obtendo parâmetros, lendo e bloqueando XML");

        // parâmetros
        final String paramCcus = oper == 2 ? "CCUSTOCOMPRA" : "CCUSTOVENDA";
        final String paramCcus_CCP = ab01Dao.findOneStringByCcp(paramCcus, "SCV");
        Ab20 objCCusPadrao = ab20Dao.findByUniqueKey(paramCcus_CCP);

        // o arquivo precisa existir e poder ser gravado (não estar em processamento em outro terminal)
        File fXMLB2B = new File(pathXMLB2B);
        if (!fXMLB2B.exists()) {
            throw new ValidacaoException("Arquivo: " + pathXMLB2B + "\nnão encontrado ou já processado.");
        }
        if (!fXMLB2B.canWrite()) {
            throw new ValidacaoException("Arquivo: " + pathXMLB2B + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
        }

        // qtdefat e campo de preço unitário parâmetros
        params = "CAMPOQTDEFAT";
        Decimal qtdeFat = ab01Dao.findOneDecimalByCcp(params, "CAS");
        if (qtdeFat == null) {
            throw new ValidacaoException("Parâmetro " + params + " - " + "CAS" + " não encontrado.");
        }
        //
        params = "CAMPODOCUNIT";
        Decimal docUnit = ab01Dao.findOneDecimalByCcp(params, "CAS");
        if (docUnit == null) {
            throw new ValidacaoException("Parâmetro " + params + " - " + "CAS" + " não encontrado.");
        }

        if (entidade == null) {
            throw new ValidacaoException("Entidade não encontrada para gerar o documento a partir do xml B2B.");
        }

        // Inicializa as variáveis de B2B
        ElementXML EDI = new ElementXML(fXMLB2B);

        // verifica se está sendo lido um xml válido do b2b
        if (!EDI.getElement().getName().equals("B2B")) {
            throw new ValidacaoException("O arquivo informado não é um xml B2B válido.");
        }

        // documento.
        ElementXML documento_B2B = EDI.getChild("documento");
        Integer b2b_num = Integer.parseInt(documento_B2B.getChild("num").getValue());
        String b2b_nome = (documento_B2B.getChild("nome").getElement() != null ? documento_B2B.getChild("nome").getValue() : null);
        String b2b_tipodoc = (documento_B2B.getChild("tipodoc").getElement() != null ? documento_B2B.getChild("tipodoc").getValue() : null);

        // comercial
        ElementXML comercial_B2B = EDI.getChild("comercial");

        // Observação
        ElementXML obsB2B = (EDI.getChild("observacao").getElement() != null ? EDI.getChild("observacao") : null);
        String b2b_obs = (obsB2B != null ? (obsB2B.getChild("obs").getElement() != null ? obsB2B.getChild("obs").getValue() : null) : null);


        // pega o vo AB56 de acordo com o AB80
        Ab56 objAb56 = ab56Dao.findByUniqueKey(entidade.getAb80id());

        // PCD: primeiro o do configurador B2B, depois o informado e por fim o da entidade
        Ab18 objPcdAb = null;
        String codPcdXmlEdi = comercial_B2B.getChild("pcd").getElement() != null ? comercial_B2B.getChild("pcd").getValue() : null;
        Ab564 ab564 = ab564Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, codPcdXmlEdi);
        if (ab564 != null) {
            objPcdAb = ab564.getAb18();
        }
        if (objPcdAb == null) {
            objPcdAb = objPcdAbAbs;
        }

        // se não foi encontrado pelo configurador nem pelo informado então obter pela entidade.
        if (objPcdAb == null) {
            if (tipoEnt == 0) {
                // pega do cliente
                objPcdAb = entidade.getAb18ByAb80fpcd();
            } else if (tipoEnt == 1) {
                // pega do fornecedor
                objPcdAb = entidade.getAb18ByAb80cpcd();
            } else {
                throw new ValidacaoException("Somente Tipo entidade 0-Cliente e 1-Fornecedor são permitidos para importação de XML B2B.");
            }
        }

        if (objPcdAb == null) {
            throw new ValidacaoException("PCD não encontrado no XML, no Configurador B2B ou na entidade.");
        }

        // a operação de compra e venda deve coincidir com o pcd da compra venda
        if (oper == 2) {
            // operação deve ser pedido de compra
            if (objPcdAb.getAb18oper().equals(2) == false) {
                throw new ValidacaoException("O PCD obtido não é de pedido de compra.");
            }
        } else if (oper == 3) {
            // operação deve ser pedido de venda
            if (objPcdAb.getAb18oper().equals(3) == false) {
                throw new ValidacaoException("O PCD obtido não é de pedido de venda.");
            }
        } else {
            throw new ValidacaoException("Somente operações de 2-Pedido de Compra e 3-Pedido de Venda são permitidas para importação de XML B2B.");
        }


        // inicializa o vo AB31 de acordo com o que a empresa obteve no configurador.
        Ab31 objCpg = null;
        String codCpgXmlEdi = comercial_B2B.getChild("condpgto").getElement() != null ? comercial_B2B.getChild("condpgto").getValue() : null;
        Ab565 ab565 = ab565Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, codCpgXmlEdi);
        if (ab565 != null) {
            objCpg = ab565.getAb31();
        }
        if (objCpg == null) {
            objCpg = objCpgto;
        }

        // inicializa o ab60 de acordo com o que a empresa obteve no configurador
        Ab60 objTabPreco = null;
        String codTabPrecoXmlEdi = comercial_B2B.getChild("tabpreco").getElement() != null ? comercial_B2B.getChild("tabpreco").getValue() : null;
        Ab563 ab563 = ab563Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, codTabPrecoXmlEdi);
        if (ab563 != null) {
            objTabPreco = ab563.getAb60();
        }
        if (objTabPreco == null) {
            objTabPreco = objTabPrecoPadrao;
        }

        super.setMensagem("Lendo e gerando documento");

        // gerando registro ead
        Ea01 gravacao = new Ea01();

        // adicionando ead012
        Ea012 objEA012 = new Ea012();
        gravacao.addToEa012s(objEA012);

        gravacao.setEa01obs4(b2b_obs);

        // Complementa com o tipo de documento e nome
        StringBuilder obs = new StringBuilder("Documento na entidade: " + StringUtils.ajustarCampo(b2b_num, 9));
        if (b2b_tipodoc != null || b2b_nome != null) {
            obs.append(" - Tipo: ");

            if (b2b_tipodoc != null) {
                obs.append(b2b_tipodoc);

                if (b2b_nome != null) {
                    obs.append(" - ");
                }
            }

            if (b2b_nome != null) {
                obs.append(b2b_nome);
            }
        }

        // Mensagem inicial informando que o documento foi aberto na importação do B2B.
        gravacao.setEa01obs3("Documento criado na importação de XML B2B.\n" + obs.toString());

        // vo de pcd
        gravacao.setAb18(objPcdAb);
        gravacao.setEa01oper(objPcdAb.getAb18oper());
        gravacao.setEa01tipooper(objPcdAb.getAb18tipooper());

        // cpgto e tabela de preco
        gravacao.setAb31(objCpg);
        gravacao.setAb60(objTabPreco);


        // definições de valores padrões para campos
        gravacao.setEa01emissao(0);
        gravacao.setEa01tipoent(tipoEnt);
        gravacao.setEa01alc(0);
        gravacao.setEa01ecfserie("0");
        gravacao.setEa01ecfcaixa(0);
        gravacao.setEa01atrelnum(0);
        gravacao.setEa01codconsumo(0);
        gravacao.setEa01totalret(new Decimal(0));
        gravacao.setEa01txcomis0(new Decimal(0));
        gravacao.setEa01txcomis1(new Decimal(0));
        gravacao.setEa01txcomis2(new Decimal(0));
        gravacao.setEa01txcomis3(new Decimal(0));
        gravacao.setEa01txcomis4(new Decimal(0));
        gravacao.setEa01idmemis(0);

        // campos do vo do PCD (Ab18)
        gravacao.setEa01sce(objPcdAb.getAb18sce());
        gravacao.setEa01imprdtes(objPcdAb.getAb18imprdtes());
        gravacao.setEa01emisdoc(objPcdAb.getAb18emisdoc());
        gravacao.setEa01emisfat(objPcdAb.getAb18emisfat());
        gravacao.setEa01emisoe(objPcdAb.getAb18emisoe());
        gravacao.setEa01emisrot(objPcdAb.getAb18emisrot());
        gravacao.setEa01ls(objPcdAb.getAb18ls());
        gravacao.setEa01slf(objPcdAb.getAb18slf());
        gravacao.setEa01scf(objPcdAb.getAb18scf());
        gravacao.setEa01scc(objPcdAb.getAb18scc());
        gravacao.setEa01sgc(objPcdAb.getAb18sgc());
        gravacao.setEa01sgtir(objPcdAb.getAb18sgtir());
        gravacao.setEa01si(objPcdAb.getAb18si());
        gravacao.setEa01fci(objPcdAb.getAb18fci());
        gravacao.setEa01pedatend(0);
        gravacao.setEa01nfp(0);
        gravacao.setEa01validnfe(0);

        gravacao.setEa01totalret(new Decimal(0));


        gravacao.setAb19ByEa01sitdoc(objPcdAb.getAb19ByAb18sitdoc());

        // natureza de operação
        gravacao.setEa01natoper(objPcdAb.getAb19ByAb18natoper() != null
                ? objPcdAb.getAb19ByAb18natoper().getAb19descr().length() <= 50
                ? objPcdAb.getAb19ByAb18natoper().getAb19descr()
                : StringUtils.ajustarCampo(objPcdAb.getAb19ByAb18natoper().getAb19descr(), 50)
                : null);

        // montando campo usuário e setando empresa centralizadora
        gravacao.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(gravacao.getNomeEmpCentralizadora()));
        gravacao.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
        gravacao.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());

        // Nível utilizado no momento.
        gravacao.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

        // datas e movimentacao
        gravacao.setEa01dtinc(new Date());
        gravacao.setEa01horainc(new Time(new Date().getTime()));
        gravacao.setEa01aprovdata(new Date());
        gravacao.setEa01dtdesbloq(new Date());

        // inicializando campos de acumulado
        for (int i = 0; i < 130; i++) {
            gravacao.setValor(i, new Decimal(0));
        }

        // entidade
        gravacao.setAb80ByEa01ent(entidade);

        // Obtendo tipo de documento
        Ab15 objTipoDoc = objPcdAb.getAb15ByAb18doctipo();

        // Valida se o tipo de documento foi encontrado.
        if (objTipoDoc == null) {
            throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");
        }

        // Campo referente ao tipo, e ele próprio.
        gravacao.setAb15ByEa01tipo(objTipoDoc);
        gravacao.setEa01serie(objTipoDoc.getAb15serie());

        // campo num
        gravacao.setEa01num(0);

        // via de pagamento
        gravacao.setAb15ByEa01viapgto(objPcdAb.getAb15ByAb18viapgto());

        // data de emissão: data de hoje
        Date dtAtu = new Date();
        gravacao.setEa01dtemis(dtAtu);
        gravacao.setEa01hremis(new Time(dtAtu.getTime()));

        // data e hora de entrada/saída ficam em branco
        gravacao.setEa01dtes(null);
        gravacao.setEa01hres(null);

        // -----------------------
        // inicializar os itens
        ElementXML itens_B2B = EDI.getChild("itens");
        List<ElementXML> itensB2BList = itens_B2B.getChildrens("item");
        // caso não possua itens então ele não segue
        if (itensB2BList != null && itensB2BList.size() > 0) {
            for (ElementXML itemB2B : itensB2BList) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // adicionando ead011
                Ea011 objEA011 = new Ea011();
                // inicializando acumuladores
                for (int i = 0; i < 130; i++) {
                    objEA011.setValor(i, new Decimal(0));
                }

                // seq.
                Integer b2b_seq = Integer.parseInt(itemB2B.getChild("seq").getValue());
                objEA011.setEa011seq(b2b_seq);

                // montando mensagem
                super.setMensagem("Lendo e gerando item " + b2b_seq);

                // obtendo campos do xml
                String b2b_codigoInd = itemB2B.getChild("codigo").getValue();
                String b2b_unim = itemB2B.getChild("unid").getValue();
                Decimal b2b_qtde = new Decimal(itemB2B.getChild("qtde").getValue());
                Decimal b2b_unit = new Decimal(itemB2B.getChild("unit").getValue());
                Date b2b_dtentrega
                        = itemB2B.getChild("dtentrega").getElement() != null ? new SimpleDateFormat("dd/MM/yyyy").parse(itemB2B.getChild("dtentrega").getValue()) : null;

                // Obtém o item de acordo com a entidade. Se a entidade for cliente então a obtenção é do cliente também - o mesmo vale para fornecedor.
                Ab50 item = null;
                Ab561 ab561 = ab561Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, b2b_codigoInd);
                if (ab561 != null) {
                    item = ab561.getAb50();
                }
                // se não foi encontrado, lança exceção
                if (item == null) {
                    throw new ValidacaoException("Item " + b2b_seq + " de código " + b2b_codigoInd
                            + " do fornecedor/cliente no XML não encontrado no SAM.");
                }
                // obtendo aa50
                Aa50 aa50 = item.getAa50();

                // variáveis de campos do b2b
                objEA011.setAb50(item);
                objEA011.setEa011descr(aa50.getAa50descr());
                objEA011.setEa011complem(aa50.getAa50complem());
                objEA011.setEa011espec(aa50.getAa50espec());
                objEA011.setAb54(item.getAb54());
                objEA011.setAb19ByEa011local(item.getAb19ByAb50local());
                objEA011.setEa011lote(objPcdAb.getAb18lote());
                objEA011.setEa011serie(objPcdAb.getAb18serie());
                objEA011.setAb80(objPcdAb.getAb80ByAb18entfixa());

                // formula.
                objEA011.setEa011formula(item.getAb50mps().equals(0) ? 0 : objPcdAb.getAb18formula().intValue());

                objEA011.setEa011ci(objPcdAb.getAb18ci());

                // centro de custo: CCE para compra e CCS para venda, senão o padrão.
                if (oper == 0) {
                    // Compra
                    objEA011.setAb20(item.getAb20ByAb50cce() != null
                            ? item.getAb20ByAb50cce()
                            : objCCusPadrao);
                } else {
                    // Venda
                    objEA011.setAb20(item.getAb20ByAb50ccs() != null
                            ? item.getAb20ByAb50ccs()
                            : objCCusPadrao);
                }

                // AB40.
                objEA011.setAb40(objPcdAb.getAb40ByAb18natitem() != null
                        ? objPcdAb.getAb40ByAb18natitem() // PCD tem prioridade
                        : oper == 0 // item é do pedido de compra ?
                        ? item.getAb40ByAb50nate()
                        : item.getAb40ByAb50nats());

                // Codificação de referência e fiscal
                objEA011.setAb16(objPcdAb.getAb16ByAb18pccd());
                objEA011.setAb17(objPcdAb.getAb17ByAb18pfcd());

                // Natureza de operação
                objEA011.setAb19ByEa011natoper(objPcdAb.getAb19ByAb18natoper());


                objEA011.setAb10(item.getAb10());
                // código de enquadramento legal: PCD, item e por fim o Ab10 do item
                objEA011.setEa011codenqlegal(
                        (objPcdAb.getAb18codenqlegal() != null ?
                         objPcdAb.getAb18codenqlegal() :
                         (item.getAb50codenqlegal() != null ?
                          item.getAb50codenqlegal() :
                          (item.getAb10() != null ?
                           item.getAb10().getAb10codenqlegal() :
                           null))));

                objEA011.setAb13(objPcdAb.getAb13ByAb18cfop());

                // para os campos abaixo, é olhada a configuração do item.
                // CST-ICMS
                Ab19 aux = ab19Dao.findByUniqueKey(7, (item.getAb50csta() != null && objPcdAb.getAb19ByAb18cstb() != null ? item.getAb50csta().toString() + objPcdAb.getAb19ByAb18cstb().getAb19codigo() : null));
                aux = (aux != null ? aux : item.getAb19ByAb50csticms());
                objEA011.setAb19ByEa011csticms(aux);

                // CSOSN
                aux = ab19Dao.findByUniqueKey(41, (item.getAb50csta() != null && objPcdAb.getAb19ByAb18csosnb() != null ? item.getAb50csta().toString() + objPcdAb.getAb19ByAb18csosnb().getAb19codigo() : null));
                aux = (aux != null ? aux : item.getAb19ByAb50csosn());
                objEA011.setAb19ByEa011csosn(aux);

                // verificando CST IPI
                Ab19 cstipivo = objPcdAb.getAb19ByAb18cstipi(); // Prioridade é do PCD
                if (cstipivo == null) {
                    // verifica se a operação é de entrada ou saída
                    cstipivo = objPcdAb.getAb18oper().equals(0) ? item.getAb19ByAb50cstipie() : item.getAb19ByAb50cstipis();
                }
                objEA011.setAb19ByEa011cstipi(cstipivo);

                // verificando CST PIS
                Ab19 cstpisvo = objPcdAb.getAb19ByAb18cstpis(); // Prioridade é do PCD
                if (cstpisvo == null) {
                    // verifica se a operação é de entrada ou saída
                    cstpisvo = objPcdAb.getAb18oper().equals(0) ? item.getAb19ByAb50cstpise() : item.getAb19ByAb50cstpiss();
                }
                objEA011.setAb19ByEa011cstpis(cstpisvo);

                // verificando CST COFINS
                Ab19 cstcofinsvo = objPcdAb.getAb19ByAb18cstcofins(); // Prioridade é do PCD
                if (cstcofinsvo == null) {
                    // verifica se a operação é de entrada ou saída
                    cstcofinsvo = objPcdAb.getAb18oper().equals(0) ? item.getAb19ByAb50cstcofinse() : item.getAb19ByAb50cstcofinss();
                }
                objEA011.setAb19ByEa011cstcofins(cstcofinsvo);

                // UMs
                String ab562unidsam = null;
                String ab50umf = null;
                String ab50umv = null;
                String ab50umt = null;

                // UMs de venda
                if (oper == 3) {
                    ab50umf = item.getAb50umf();
                    ab50umv = item.getAb50umv();
                    ab50umt = item.getAb50umt();
                } else { // um compra

                    // verifica se há unidade de medida neste item
                    if (b2b_unim != null) {
                        Ab562 ab562 = ab562Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, b2b_unim);
                        if (ab562 == null) {
                            throw new ValidacaoException("Item " + b2b_seq + " de código " + b2b_codigoInd
                                    + " no XML com unid. medida " + b2b_unim
                                    + " não possui unid. medida correspondente no SAM.");
                        }

                        // unidade de medida compra
                        ab562unidsam = ab562.getAb562unidsam();

                    }

                    // UM de suas operações
                    ab50umf = item.getAb50umf();
                    ab50umv = item.getAb50umv();
                    ab50umt = item.getAb50umt();
                }

                // setando UM
                objEA011.setEa011umc(ab562unidsam);
                objEA011.setEa011umf(ab50umf);
                objEA011.setEa011umv(ab50umv);
                objEA011.setEa011umt(ab50umt);
                objEA011.setEa011umu(item.getAb50umu());

                // campos do XML do EDI
                objEA011.setEa011dtentrega(b2b_dtentrega);
                objEA011.setValor(qtdeFat.intValue(), b2b_qtde);
                objEA011.setValor(docUnit.intValue(), b2b_unit);
                objEA011.setEa011soma(1); // sempre soma.

                // Código da base de cálculo do crédito
                Ab19 codbccredvo = objPcdAb.getAb19ByAb18codbccred(); // Prioridade do PCD
                if (codbccredvo == null) {
                    codbccredvo = item.getAb19ByAb50codbccred();
                }
                objEA011.setAb19ByEa011codbccred(codbccredvo);

                // Origem e classificação de receita (9 no PCD: usa a do item).
                Integer aux2 = 0;
                aux2 = objPcdAb.getAb18origemcred().equals(9) ? item.getAb50origemcred() : objPcdAb.getAb18origemcred();
                objEA011.setEa011origemcred(aux2);

                aux2 = 0;
                aux2 = objPcdAb.getAb18clasreceita().equals(9) ? item.getAb50clasreceita() : objPcdAb.getAb18clasreceita();
                objEA011.setEa011clasreceita(aux2);

                // motdeso
                objEA011.setEa011motdeso(objPcdAb.getAb18motdeso());

                objEA011.setAb55(item.getAb55());
                objEA011.setEa011codtribiss(item.getAb50codtribiss());
                objEA011.setEa011incentivo(item.getAb50incentivo());
                objEA011.setEa011indiciss(item.getAb50indiciss());

                objEA011.setEa011ti(0);

                objEA011.setEa011num(0);

                // ------------------------------------------------------------------

                // campos que não vem do XML
                objEA011.setEa011txcomis0(new Decimal(0));
                objEA011.setEa011txcomis1(new Decimal(0));
                objEA011.setEa011txcomis2(new Decimal(0));
                objEA011.setEa011txcomis3(new Decimal(0));
                objEA011.setEa011txcomis4(new Decimal(0));
                objEA011.setEa011precomin(new Decimal(0));
                objEA011.setEa011precomax(new Decimal(0));
                objEA011.setEa011itematend(0);

                // Pedido do Fornecedor
                objEA011.setEa011pedcli(b2b_num.toString());
                objEA011.setEa011seqpedcli(b2b_seq);

                gravacao.addToEa011s(objEA011);
            }
        }

        objEA012.setEa012ccp(0);
        objEA012.setEa012despfrete(0);
        objEA012.setEa012despfretered(0);
        objEA012.setEa012temp(new Decimal(0));
        objEA012.setEa012modfrete(0); // b2b
        objEA012.setEa012ecp(0); // b2b
        objEA012.setEa012eti(0); // b2b
        objEA012.setEa012sti(0); // b2b
        objEA012.setEa012contribicms(0);
        objEA012.setEa012cp(0);
        objEA012.setEa012ti(0);
        objEA012.setEa012aquatipo(0);

        objEA012.setEa012aquanav(0);
        objEA012.setEa012aquaviagem(0);
        objEA012.setEa012aereovoo(0);
        objEA012.setEa012aereotar(0);
        objEA012.setEa012tpassinante(0);

        final Aa80 pessoa = entidade.getAa80();
        objEA012.setEa012codigo(entidade.getAb80codigo());
        objEA012.setEa012nome(pessoa.getAa80nome());
        objEA012.setAa66(pessoa.getAa66());
        objEA012.setAa64ByEa012regiao(pessoa.getAa64());
        objEA012.setAa62ByEa012cep(pessoa.getAa62ByAa80cep());
        objEA012.setEa012endereco(pessoa.getAa80endereco());
        objEA012.setEa012complem(pessoa.getAa80complem());
        objEA012.setEa012numero(pessoa.getAa80numero());
        objEA012.setEa012bairro(pessoa.getAa80bairro());
        objEA012.setAa601ByEa012municipio(pessoa.getAa601());
        objEA012.setEa012codgia(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601codgia());
        // alc vem do município
        if (pessoa.getAa601() != null) {
            gravacao.setEa01alc(pessoa.getAa601().getAa601alc());
        }
        objEA012.setEa012contribicms(pessoa.getAa80contribicms());
        objEA012.setEa012ddd(pessoa.getAa80ddd());
        objEA012.setEa012fone(pessoa.getAa80fone());
        // campo de e-mail
        objEA012.setEa012email(pessoa.getAa80email());
        objEA012.setEa012cp(pessoa.getAa80cp() != null ? pessoa.getAa80cp().intValue() : 0);
        objEA012.setEa012rg(pessoa.getAa80rg());
        objEA012.setEa012ti(pessoa.getAa80ti());
        objEA012.setEa012ni(pessoa.getAa80ni());
        objEA012.setEa012cei(pessoa.getAa80cei());
        objEA012.setEa012ie(pessoa.getAa80ie());
        objEA012.setEa012im(pessoa.getAa80im());
        objEA012.setEa012suframa(pessoa.getAa80suframa());
        objEA012.setEa012ean(pessoa.getAa80ean());

        objEA012.setEa012consfinal(objPcdAb.getAb18consfinal());
        objEA012.setEa012presenca(objPcdAb.getAb18presenca());

        return gravacao;
    }

}
