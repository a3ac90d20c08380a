package sam.business.scv;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.srf.Ea016DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import sam.vo.cadastro.Aa50;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea02;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea04;

public class Ea01BO extends ProcessoMultitec {
  private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
  private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
  private final Ea016DAO ea016Dao = RootDAO.factory.getEa016DAO();
  private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
  private final Ab501DAO ab501Dao = RootDAO.factory.getAb501DAO();
  private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
  private final Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
  private final Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
  private final Ea031DAO ea031Dao = RootDAO.factory.getEa031DAO();

  public void excluirEstornarRetornoIndustrializacao(Ea01 ea01) throws ThreadCanceladaException, Exception {
    Transaction t = null;

    try {
      Bc02BO bc02BO = factory.getBc02BO();
      bc02BO.setControleThread(getControleThread());

      t = openTransaction();
      t.beginTransaction();

      // Sem itens na aba de Retorno de industrialização não há nada a excluir.
      if (ea01.getEa014s() == null || ea01.getEa014s().size() == 0) {
        return;
      }

      super.setMensagem("Excluindo/Estornando Retorno de Industrialização");
      if (super.isCancelado()) throw new ThreadCanceladaException();

      // Estornando o movimento do losango de um documento faturado do BC02.
      Ea01 documentoEstorno = ea01;
      Ea02 ea02 = null;
      Ab18 ab18 = documentoEstorno.getAb18();
      if (ab18 == null) throw new ValidacaoException("Parâmetro de cálculo não encontrado no documento.");
      if (documentoEstorno.getEa01oper().equals(0)) { // Documento de entrada
        // Se existir movimentação do losango parte I
        if (ab18.getAb59ByAb18codmovrb() != null && ab18.getAb59ByAb18codmoverb() != null) {
          Date dataMovtoBC02 = documentoEstorno.getEa01dtes();
          bc02BO
              .estornarEntradaSaida(ab18.getAb59ByAb18codmovrb().getAb59id(), documentoEstorno.getAb15ByEa01tipo() != null ? documentoEstorno
                  .getAb15ByEa01tipo().getAb15id() : null, documentoEstorno.getEa01num(), documentoEstorno
                  .getAb80ByEa01ent() != null ? documentoEstorno.getAb80ByEa01ent().getAb80id() : null, documentoEstorno
                  .getEa01ecfserie(), ab18.getAb59ByAb18codmoverb().getAb59id(), dataMovtoBC02, true);

          // Se existir movimentação do losango parte II
          if (ab18.getAb59ByAb18codmovre() != null && ab18.getAb59ByAb18codmovere() != null) {
            bc02BO.estornarEntradaSaida(ab18.getAb59ByAb18codmovre().getAb59id(), documentoEstorno.getAb15ByEa01tipo() != null ? documentoEstorno
                .getAb15ByEa01tipo().getAb15id() : null, documentoEstorno.getEa01num(), documentoEstorno.getAb80ByEa01ent() != null ? documentoEstorno
                .getAb80ByEa01ent().getAb80id() : null, documentoEstorno.getEa01ecfserie(), ab18.getAb59ByAb18codmovere().getAb59id(), dataMovtoBC02, true);
          }
        }
      }
      else if (documentoEstorno.getEa01oper().equals(1)) { // Documento de saída
        // Atualizando o indicador de retorno do BC02 dos itens do documento avulso de saída.
        if (documentoEstorno.getEa02s() != null && documentoEstorno.getEa02s().size() > 0) {
          for (Iterator iter01 = documentoEstorno.getEa02s().iterator(); iter01.hasNext();) {
            ea02 = (Ea02) iter01.next();

            Bc02 bc02 = ea02.getBc02();
            bc02.setBc02retorno(1);
            bc02Dao.saveOrUpdate(bc02);
          }
        }

        // Recolhendo os itens do documento avulso de saída.
        if (documentoEstorno.getEa02s() != null) {
          documentoEstorno.getEa02s().clear();
        }
      }

      Ea04 ea04 = null;
      Ea016 ea016 = null;

      Set<Ea04> setEa04 = new HashSet<Ea04>();
      Set<Ea016> setEa016 = new HashSet<Ea016>();
      if (ea01.getEa014s() != null && ea01.getEa014s().size() > 0) {
        Ea014 ea014 = null;

        Ab17 ab17 = null;
        Ab13 ab13 = null;
        for (Iterator iter01 = ea01.getEa014s().iterator(); iter01.hasNext();) {
          ea014 = (Ea014) iter01.next();

          ab17 = ea014.getAb17();
          ab13 = ea014.getAb13();
          ea04 = ea04Dao.findByUniqueKey(ea01.getEa01id(), ab17 != null ? ab17.getAb17id() : null, ab13 != null ? ab13.getAb13id() : null,
              new Decimal(0));
          if (ea04 != null) setEa04.add(ea04);

          ea016 = ea016Dao.findByDocAndTipoAndNum(ea01.getEa01id(), ea014.getAb15() != null ? ea014.getAb15().getAb15id() : null, ea014.getEa014num());
          if (ea016 != null) setEa016.add(ea016);
        }
      }

      // Excluindo os lançamentos contábeis do documento.
      Set<Ea03> setEa03 = excluirLctosContabeis(ea01, true, 1);

      if (setEa03 != null && setEa03.size() > 0) {
        ea01.getEa03s().removeAll(setEa03);
      }

      if (setEa04 != null && setEa04.size() > 0) {
        ea01.getEa04s().removeAll(setEa04);
      }

      if (setEa016 != null && setEa016.size() > 0) {
        ea01.getEa016s().removeAll(setEa016);
      }

      ea01.setEa01totalret(new Decimal(0));

      // Recolhendo os itens da aba de Retorno de industrialização.
      if (ea01.getEa014s() != null) {
        ea01.getEa014s().clear();
      }

      Ea011 ea011 = null;
      Set<Ea011> setEa011 = new HashSet<Ea011>();
      Set<Ab13> setAb13 = new HashSet<Ab13>();
      String cfop = null;
      if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0) {
        for (Iterator iter01 = ea01.getEa011s().iterator(); iter01.hasNext();) {
          ea011 = (Ea011) iter01.next();

          // Marcando os itens que estão na aba de Retorno de industrialização, ou seja, aqueles com tipo igual a 1.
          if (ea011.getEa011ti().equals(1)) {
            setEa011.add(ea011);
          }
          else { // Montando o CFOP do documento de acordo com os itens que não estão na aba de Retorno de industrialização.
            if (ea011.getAb13() != null) {
              setAb13.add(ea011.getAb13());
            }
          }
        }
      }

      Ab13 ab13 = null;
      if (setAb13 != null && setAb13.size() > 0) {
        for (Iterator<Ab13> iter01 = setAb13.iterator(); iter01.hasNext();) {
          ab13 = iter01.next();

          if (cfop == null) {
            cfop = ab13.getAb13codigo();
          }
          else {
            cfop += "/" + ab13.getAb13codigo();
          }
        }
      }

      ea01.setEa01cfop(cfop);

      // Excluindo os itens da aba de Retorno de industrialização que estão no documento.
      if (setEa011 != null && setEa011.size() > 0) {
        ea01.getEa011s().removeAll(setEa011);

        // Totalizando os saldos do documento.
        totalizarItens(ea01);
      }

      // Limpando a observação 5 do documento.
      ea01.setEa01obs5(null);

      // Gravando o documento.
      this.ea01Dao.saveOrUpdate(ea01);

      RootDAO.commit(t);
    }
    catch (Exception e) {
      RootDAO.rollback(t);
      throw e;
    }
    finally {
      RootDAO.closeSession(t);
    }
  }

  /**
   * Efetuando o registro do retorno de industrialização de acordo com os dados da nota fiscal de retorno.<br>
   * 
   * Não será dado commit nas atualizações provenientes desse método.
   * 
   * @param ea01
   *          documento de retorno
   * @param logParam
   *          parâmetro repassado ao cálculo dos itens
   * @throws ValidacaoException
   * @throws Exception
   * @throws ThreadCanceladaException
   */
  @Custom(projeto = "PMet")
  public void efetuarRegistroRetornoIndustrializacao(Ea01 ea01, String logParam) throws Exception, ValidacaoException, ThreadCanceladaException {
    try {
      Ab18 ab18 = ea01.getAb18();
      Ea012 ea012 = ea01.getDadosAdicionaisEa012();

      // Incluindo os itens do retorno de industrialização nos itens dos documentos. Esses itens serão marcados com o tipo igual a 1.
      if (!ab18.getAb18retreg().equals(0)) {
        Decimal campoQtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS"); // Campo de definição da quantidade faturada. 
        if (campoQtdeFat == null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
        Decimal campoQtdeDoc = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS"); // Campo de definição da quantidade do documento.
        if (campoQtdeDoc == null) throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
        Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS"); // Campo de definição da quantidade do BC02.
        if (campoQtdeSce == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
        Decimal campoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS"); // Campo de definição do valor unitário do documento.
        if (campoDocUnit == null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
        Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS"); // Campo de definição do valor total do documento.
        if (campoDocTotal == null) throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

        // Recuperando o parâmetro do centro de custo do documento para depois ser definido para cada item inserido do retorno de industrialização.
        String param = ea01.getEa01oper().equals(0) ? "CCUSTOENTRADA" : "CCUSTOSAIDA";
        String ccusto = ab01Dao.findOneStringByCcp(param, "SRF");
        if (ccusto == null) throw new ValidacaoException("Parâmetro CCUSTODEFAULT - SRF não encontrado.");
        Ab20 centroDefaultCusto = ab20Dao.findByUniqueKey(ccusto);
        if (centroDefaultCusto == null) throw new ValidacaoException("Não foi encontrado o centro de custo definido no parâmetro " + param + "-SRF.");

        Ea014 ea014 = null;
        Ab50 ab50 = null;
        Aa50 aa50 = null;
        Iterator iter01 = null;
        int seqItemDoc = 1;
        if (ea01.getEa014s() != null && ea01.getEa014s().size() > 0) {
          // Colocando os itens do retorno de industrialização em ordem.
          TreeSet<Ea014> itensRetorno = new TreeSet<Ea014>(new Comparator<Ea014>() {
            public int compare(Ea014 obj1, Ea014 obj2) {
              Ea014 ea014Aux1 = (Ea014) obj1;
              Ea014 ea014Aux2 = (Ea014) obj2;

              if (ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq()) == 0) {
                if (ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo()) == 0) {
                  if (ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo()) == 0) {
                    return ea014Aux1.getEa014num().compareTo(ea014Aux2.getEa014num());
                  }
                  else {
                    return ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo());
                  }
                }
                else {
                  return ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo());
                }
              }
              else {
                return ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq());
              }
            }
          });
          itensRetorno.addAll(ea01.getEa014s());

          // Definindo o número do item do documento. Verifica-se se já existe itens no documento e o próximo número será a quantidade destes itens
          // mais um.
          if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0) {
            seqItemDoc = ea01.getEa011s().size() + 1;
          }

          // Percorrendo os itens do retorno de industrialização e inserindo eles no documento.
          Ea011 itemDoc = null;
          for (iter01 = itensRetorno.iterator(); iter01.hasNext();) {
            ea014 = (Ea014) iter01.next();

            if (super.isCancelado()) throw new ThreadCanceladaException();
            super.setMensagem("Adicionando itens do retorno nos itens do documento - Item " + seqItemDoc);

            itemDoc = new Ea011();
            itemDoc.setEa011seq(seqItemDoc);

            ab50 = ea014.getAb50();
            aa50 = ab50.getAa50();

            itemDoc.setAb50(ab50);
            itemDoc.setEa011descr(aa50.getAa50descr());
            itemDoc.setEa011complem(aa50.getAa50complem());
            itemDoc.setEa011espec(aa50.getAa50espec());
            itemDoc.setEa011umf(ab50.getAb50umf());
            itemDoc.setEa011umv(ab50.getAb50umv());
            // Em documentos de entrada busca-se a UMC do item; não havendo, usa-se a UMU do item.
            // Em documentos de saída a UMC fica nula.
            if (ea01.getEa01oper().equals(0)) {
              String umc = ab501Dao.findUMCByIdItemANDUMU(ab50.getAb50id());
              itemDoc.setEa011umc(umc);
              if (umc == null) itemDoc.setEa011umc(ab50.getAb50umu());
            }
            else {
              itemDoc.setEa011umc(null);
            }
            itemDoc.setEa011umu(ab50.getAb50umu());
            itemDoc.setEa011umt(ab50.getAb50umt());
            itemDoc.setAb54(ea01.getEa01oper().equals(0) ? ab50.getAb54() : null);
            itemDoc.setAb19ByEa011local(ea01.getEa01oper().equals(0) ? ab50.getAb19ByAb50local() : null);
            itemDoc.setEa011lote(ea014.getEa014lote());
            itemDoc.setEa011serie(ea014.getEa014serie());
            itemDoc.setEa011ti(1);
            itemDoc.setAb15(ea014.getAb15());
            itemDoc.setEa011num(ea014.getEa014num());
            itemDoc.setAb80(ea01.getAb80ByEa01ent());
            itemDoc.setEa011dtentrega(null);
            itemDoc.setEa011dtfabric(null);
            itemDoc.setEa011dtvalid(null);
            itemDoc.setEa011ci(0);
            itemDoc.setAb10(ea014.getAb10());
            itemDoc.setEa011codenqlegal(ea014.getEa014codenqlegal());
            itemDoc.setAb55(itemDoc.getAb55());
            itemDoc.setAb19ByEa011csticms(ea014.getAb19ByEa014csticms());
            itemDoc.setAb19ByEa011cstipi(ea014.getAb19ByEa014cstipi());
            itemDoc.setAb19ByEa011cstpis(ea014.getAb19ByEa014cstpis());
            itemDoc.setAb19ByEa011cstcofins(ea014.getAb19ByEa014cstcofins());
            itemDoc.setAb19ByEa011csosn(ea014.getAb19ByEa014csosn());
            itemDoc.setAb13(ea014.getAb13());
            itemDoc.setAb19ByEa011natoper(ea014.getAb19ByEa014natoper());
            itemDoc.setEa011txcomis0(new Decimal(0));
            itemDoc.setEa011txcomis1(new Decimal(0));
            itemDoc.setEa011txcomis2(new Decimal(0));
            itemDoc.setEa011txcomis3(new Decimal(0));
            itemDoc.setEa011txcomis4(new Decimal(0));
            itemDoc.setEa011formula(0);
            itemDoc.setBa011(null);
            itemDoc.setEa011pedcli(null);
            Ab20 centroCusto = null;
            if (ea01.getEa01oper().equals(0)) {
              centroCusto = ab50.getAb20ByAb50cce();
            }
            else {
              centroCusto = ab50.getAb20ByAb50ccs();
            }
            // Caso não exista o centro de custo do item, coloca-se o centro de custo que está parametrizado.
            if (centroCusto == null) centroCusto = centroDefaultCusto;
            itemDoc.setAb20(centroCusto);
            itemDoc.setAb40(ea01.getEa01oper().equals(0) ? ab50.getAb40ByAb50nate() : ab50.getAb40ByAb50nats());
            itemDoc.setAb16(ea014.getAb16());
            itemDoc.setAb17(null);
            itemDoc.setAb36(null);
            itemDoc.setEa011codif(null);
            itemDoc.setEa011tanque(null);
            itemDoc.setEa01ByEa011docult(null);
            itemDoc.setEa011msg(null);
            itemDoc.setEa011precomax(new Decimal(0));
            itemDoc.setEa011precomin(new Decimal(0));
            itemDoc.setEa011totecf(null);
            itemDoc.setEa011aliqecf(null);
            itemDoc.setEa011soma(1);
            itemDoc.setEa011incentivo(ab50.getAb50incentivo());
            itemDoc.setEa011indiciss(ab50.getAb50indiciss());
            itemDoc.setEa011codtribiss(ab50.getAb50codtribiss());
            itemDoc.setEa011origemcred(0);
            itemDoc.setEa011clasreceita(0);
            itemDoc.setEa011motdeso(ea014.getMotdeso());
            itemDoc.setEa011itematend(0);
            itemDoc.setEa011indescala(0);

            // Iniciando os campos DataVector do item do documento.
            for (int x = 0; x < 130; x++) {
              itemDoc.setValor(x, new Decimal(0));
            }

            Decimal ea014qt = ea014.getEa014qt();
            Decimal ea014unit = ea014.getEa014unit();
            Decimal ea014total = ea014.getEa014total();

            itemDoc.setValor(campoQtdeFat.intValue(), ea014qt);
            itemDoc.setValor(campoQtdeDoc.intValue(), ea014qt);
            itemDoc.setValor(campoQtdeSce.intValue(), new Decimal(0));
            itemDoc.setValor(campoDocUnit.intValue(), ea014unit);
            itemDoc.setValor(campoDocTotal.intValue(), ea014total);

            // Calculando os campos do documento.
            calcularItens(itemDoc, ea01, ea012, logParam);

            // Zerando os campos DataVector menores ou iguais a -1.
            for (int x = 0; x < 130; x++) {
              Decimal valor = itemDoc.getValor(x);
              if (valor.compareTo(-1.0) <= 0) {
                valor = new Decimal(0);
              }
              itemDoc.setValor(x, valor);
            }

            // Adicionando o item ao documento e incrementando o número sequencial.
            ea01.addToEa011s(itemDoc);
            seqItemDoc++;
          }

          // Totalizando os itens do documento.
          totalizarItens(ea01);
        }

        if (ab18.getAb18sgc().compareTo(0) > 0) {
          // Contabilizando o documento e montando seus lançamentos.
          MultiKeyMap mapContabilizacao = contabilizar(ea01, 1);
          if (mapContabilizacao != null && mapContabilizacao.size() > 0) {
            Object chave = null;

            for (Iterator iter02 = mapContabilizacao.keySet().iterator(); iter02.hasNext();) {
              chave = iter02.next();

              Ea03 ea03 = new Ea03();
              ea03.setEa03lct(mapContabilizacao.getValorInteger(chave, "lct"));
              ea03.setAb21ByEa03ctadeb(ab21Dao.get(mapContabilizacao.getValorLong(chave, "ctadeb"), false));
              ea03.setAb21ByEa03ctacred(ab21Dao.get(mapContabilizacao.getValorLong(chave, "ctacred"), false));
              ea03.setEa03ctacc(mapContabilizacao.getValorInteger(chave, "ctacc"));
              ea03.setEa03valor(mapContabilizacao.getValorDecimal(chave, "valor"));
              ea03.setEa03ci(mapContabilizacao.getValorInteger(chave, "ci"));
              ea03.setEa03hist(mapContabilizacao.getValorString(chave, "hist"));
              ea03.setEa03origem(mapContabilizacao.getValorInteger(chave, "origem"));
              ea03.setEa03slf(mapContabilizacao.getValorInteger(chave, "slf"));

              Map mapCC = (Map) mapContabilizacao.getValueAt(chave, "mapCC");
              if (mapCC != null && mapCC.size() > 0) {
                for (Iterator iter03 = mapCC.keySet().iterator(); iter03.hasNext();) {
                  Long ab20id = (Long) iter03.next();
                  Ab20 ab20 = ab20Dao.get(ab20id, false);
                  if (ab20 == null) throw new ValidacaoException("Centro de custo não encontrado.");

                  Ea031 ea031 = ea031Dao.findByUniqueKey(ea03.getEa03id(), ab20.getAb20id());
                  if (ea031 == null) {
                    ea031 = new Ea031();
                  }
                  ea031.setAb20(ab20);
                  ea031.setEa031valor((Decimal) mapCC.get(ab20id));

                  ea03.addToEa031s(ea031);
                }
              }

              ea01.addToEa03s(ea03);
            }
          }

          // Gerando os lançamentos contábeis.
          gerarLctoContabil(ea01, "i", null, true);
        }
      }

      // Montando os documentos referenciados a partir dos itens do retorno de industrialização.
      if (ab18.getAb18retref().equals(1)) {
        MultiKeyMap mapTipoNum = new MultiKeyMap("tipo, numero, data, entidade");

        Ea014 ea014 = null;
        Ab15 ab15 = null;
        Integer ea014num = null;
        String tipoNum = null;
        Ab80 ab80 = null;
        Iterator iter01 = null;
        if (ea01.getEa014s() != null && ea01.getEa014s().size() > 0) {
          // Colocando os itens do retorno de industrialização em ordem.
          TreeSet<Ea014> itensRetorno = new TreeSet<Ea014>(new Comparator<Ea014>() {
            public int compare(Ea014 obj1, Ea014 obj2) {
              Ea014 ea014Aux1 = (Ea014) obj1;
              Ea014 ea014Aux2 = (Ea014) obj2;

              if (ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq()) == 0) {
                if (ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo()) == 0) {
                  if (ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo()) == 0) {
                    return ea014Aux1.getEa014num().compareTo(ea014Aux2.getEa014num());
                  }
                  else {
                    return ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo());
                  }
                }
                else {
                  return ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo());
                }
              }
              else {
                return ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq());
              }
            }
          });
          itensRetorno.addAll(ea01.getEa014s());

          for (iter01 = itensRetorno.iterator(); iter01.hasNext();) {
            ea014 = (Ea014) iter01.next();

            ab15 = ea014.getAb15();
            ea014num = ea014.getEa014num();
            ab80 = ea014.getAb80();
            tipoNum = ab15.getAb15codigo() + " " + ea014num + " " + (ab80 != null ? ab80.getAb80codigo() : "");

            if (!mapTipoNum.containsKey(tipoNum)) {
              mapTipoNum.put(tipoNum, "tipo", ab15);
              mapTipoNum.put(tipoNum, "numero", ea014num);
              mapTipoNum.put(tipoNum, "data", ea014.getEa014data());
              mapTipoNum.put(tipoNum, "entidade", ab80);
            }
          }

          if (mapTipoNum != null && mapTipoNum.size() > 0) {
            ListResultSet rs01 = null;
            Ea016 ea016 = null;

            for (iter01 = mapTipoNum.keySet().iterator(); iter01.hasNext();) {
              if (super.isCancelado()) throw new ThreadCanceladaException();
              super.setMensagem("Montando documentos referenciados dos itens de retorno");

              Object chave = iter01.next();

              ab15 = (Ab15) mapTipoNum.getValueAt(chave, "tipo");
              ea014num = mapTipoNum.getValorInteger(chave, "numero");
              ab80 = (Ab80) mapTipoNum.getValueAt(chave, "entidade");
              if (ab80 == null) throw new ValidacaoException("Não foi encontrada a entidade para fazer o referenciamento.");

              // Recuperando dados do documento do item, caso exista.
              rs01 = ea01Dao.findDocByTipoNumEntidade(ab15.getAb15id(), ea014num, ab80.getAb80id());
              if (rs01 != null && rs01.size() != 0) {
                ea016 = ea016Dao.findByUniqueKey(ea01.getEa01id(), ab15.getAb15id(), ea014num, ab80.getAb80id());
                if (ea016 == null) {
                  ea016 = new Ea016();
                }

                ea016.setAb15(ab15);
                ea016.setEa016num(ea014num);
                ea016.setEa016data(rs01.getDate(0, "ea01dtemis"));
                ea016.setAb80(ab80);
                ea016.setEa016ecfserie(rs01.getString(0, "ea01ecfserie"));

                ea01.addToEa016s(ea016);
              }
            }
          }
        }
      }

      // Manipulando o documento.
      manipularDocumento(ea01, true, "SRF0202-SRF0203-SRF0209", 1, 0, "i", 0);
    }
    catch (ValidacaoException e) {
      throw e;
    }
    catch (Exception e) {
      throw new Exception("Erro ao efetuar registro do retorno de industrialização.", e);
    }
  }
}
