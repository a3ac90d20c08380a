package sam.business.scv;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

public class Ea01BO extends ProcessoMultitec
{

    private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();

    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();

    private final Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();

    private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();

    public List<Ea011> obterItensAtrelamento
        (
            final List<Long> idsItens,
            final Long idParametro,
            final Date data,
            final Long idTabelaPreco,
            final Long idCondicaoPagto,
            final boolean mesclarIguais,
            final boolean preencherCabecalho,
            final String complemento
        ) throws Exception, ValidacaoException, ThreadCanceladaException
    {
        if ( super.isCancelado() ) {
            throw new ThreadCanceladaException();
        }
        super.setMensagem ("Obtendo Itens dos Documentos Atrelados");
        final Decimal campoQtdeFat = ab01Dao.findOneDecimalByCcp ("CAMPOQTDEFAT", "CAS");
        if ( campoQtdeFat == null ) {
            throw new ValidacaoException ("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
        }
        final Decimal campoDocUnit  = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
        if ( campoDocUnit == null ) {
            throw new ValidacaoException ("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
        }
        final Decimal campoDocQtde  = ab01Dao.findOneDecimalByCcp ("CAMPODOCQTDE", "CAS");
        if ( campoDocQtde == null ) {
            throw new ValidacaoException ("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
        }
        final Decimal campoTaxaDesc  = ab01Dao.findOneDecimalByCcp ("CAMPOTAXADESC", "CAS");
        if ( campoTaxaDesc == null ) {
            throw new ValidacaoException ("Parâmetro CAMPOTAXADESC - CAS não encontrado.");
        }
        final Ab18 parametroCalculo = ab18Dao.get(idParametro, false);
        if ( parametroCalculo == null ) {
            throw new ValidacaoException ("Parâmetro de cálculo não encontrado ou não informado corretamente para atrelamento.");
        }
        final Ab31 condicaoPagto = ab31Dao.get(idCondicaoPagto, false);
        final List<Ea011> itensAtrelados = new ArrayList<Ea011>();
        int seq = 1;
        if ( idsItens != null && idsItens.size() > 0 ) {
            for ( final Long idItem : idsItens ) {
                Ea011 item = ea011Dao.get(idItem, false);
                if ( item == null ) continue;
                boolean mesclado = false;
                // mesclando itens iguais.
                if ( ! mesclarIguais ) {
                    if ( itensAtrelados != null && itensAtrelados.size() > 0 ) { // se existem itens atrelados
                        for ( final Ea011 itemExistente: itensAtrelados ) {
                            if ( item.getAb50().equals(itemExistente.getAb50()) && item.getValor(campoDocUnit.intValue()).equals(itemExistente.getValor(Integer.valueOf(campoDocUnit.intValue())))) { // se forem iguais
                                final Decimal valor = item.getValor(campoQtdeFat.intValue()) ;
                                final Decimal valor1 = itemExistente.getValor(campoQtdeFat.intValue());
                                item = itemExistente;
                                item.setValor (campoQtdeFat.intValue(), valor.sum(valor1));
                                mesclado = true;
                                break;
                            }
                        }
                    }
                }
                if ( super.isCancelado() ) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem ("Obtendo Itens dos Documentos Atrelados - Item "+seq);
                if ( ! mesclado ) { // se mesclado, não adicionar item nem incrementar sequência.
                    item.setEa011seq (seq);
                    final Ea01 ea01ByEa011doc = item.getEa01ByEa011doc();
                    // força o a referência do item ser igual a referência que irá para o doc.
                    if ( parametroCalculo.getAb18oper().equals(0) &&  ea01ByEa011doc.getEa01oper().equals(1) ) {
                        item.setEa011umc (item.getEa011umv());
                    }
                    itensAtrelados.add (item);
                    seq++;
                }
            }
        }
        super.setMensagem ("Recalculando Itens dos Documentos Atrelados");
        if ( itensAtrelados != null && itensAtrelados.size() > 0 ) {
            for ( final Ea011 item : itensAtrelados ) {
                if ( super.isCancelado() ) {
                    throw new ThreadCanceladaException();
                }
                final Ea01 ea01ByEa011doc = item.getEa01ByEa011doc();
                final Ea012 dadosAdicionaisEa012 = ea01ByEa011doc.getDadosAdicionaisEa012();
                final Ab80 ab80ByEa01ent = ea01ByEa011doc.getAb80ByEa01ent();
                final Long ab80id = ab80ByEa01ent.getAb80id();
                final Ab50 ab50 = item.getAb50();
                if ( idTabelaPreco != null ) {
                    final Decimal valor = item.getValor (campoDocQtde.intValue());
                    final Decimal valor1 = item.getValor (campoTaxaDesc.intValue());
                    final MultiMap map = this.obterPrecoUnitarioTaxaComissao(
                        parametroCalculo.getAb18oper(),
                        parametroCalculo.getAb18tipooper(),
                        data,
                        dadosAdicionaisEa012.getEa012datacambio(),
                        item.getAb50().getAb50id(),
                        new Decimal(0),
                        idTabelaPreco,
                        idCondicaoPagto,
                        valor1,
                        valor,
                        ab80id,
                        parametroCalculo != null ? parametroCalculo.getAb18txcomis().intValue(): 0,
                        parametroCalculo != null ? parametroCalculo.getAb18convmonet().intValue(): 0,
                        parametroCalculo != null ? parametroCalculo.getAb18ultpreco().intValue(): 0);
                    if ( map != null && map.size() > 0 ) {
                        final Decimal valorDecimal = map.getValorDecimal (0, "precoUnit");
                        item.setValor (campoDocUnit.intValue(), valorDecimal);
                    }
                }
                if ( parametroCalculo.getAb54ByAb18stat() != null ) {
                    item.setAb54 (parametroCalculo.getAb54ByAb18stat());
                }
                if ( parametroCalculo.getAb19ByAb18local() != null ) {
                    item.setAb19ByEa011local (parametroCalculo.getAb19ByAb18local());
                }
                if ( parametroCalculo.getAb18lote() != null ) {
                    item.setEa011lote (parametroCalculo.getAb18lote());
                }
                if ( parametroCalculo.getAb18serie() != null ) {
                    item.setEa011serie (parametroCalculo.getAb18serie());
                }
                item.setAb16 (parametroCalculo.getAb16ByAb18pccd());
                item.setAb17 (parametroCalculo.getAb17ByAb18pfcd());
                Ab19 ab2 = ab19Dao.findByUniqueKey(7, ab50.getAb50csta() != null && parametroCalculo.getAb19ByAb18cstb() != null ? ab50.getAb50csta().toString() + parametroCalculo.getAb19ByAb18cstb().getAb19codigo() : null);
                if ( ab2 == null ) {
                    ab2 = ab50.getAb19ByAb50csticms();
                }
                item.setAb19ByEa011csticms (ab2);
                Ab19 ab19ByAb18cstipi = parametroCalculo.getAb19ByAb18cstipi();
                if ( ab19ByAb18cstipi == null ) {
                    ab19ByAb18cstipi = ( parametroCalculo.getAb18oper().equals(Integer.valueOf(0)) || parametroCalculo.getAb18oper().equals(Integer.valueOf(2)) ) ? ab50.getAb19ByAb50cstipie(): ab50.getAb19ByAb50cstipis();
                }
                item.setAb19ByEa011cstipi(ab19ByAb18cstipi);
                item.setEa011codenqlegal(parametroCalculo.getAb18codenqlegal() != null ? parametroCalculo.getAb18codenqlegal():
                        ab50.getAb50codenqlegal() != null ? ab50.getAb50codenqlegal():
                        ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal(): null);
                Ab19 ab19ByAb18cstpis = parametroCalculo.getAb19ByAb18cstpis();
                if ( ab19ByAb18cstpis == null ) {
                    ab19ByAb18cstpis = ( parametroCalculo.getAb18oper().equals(Integer.valueOf(0)) || parametroCalculo.getAb18oper().equals(Integer.valueOf(2)) ) ? ab50.getAb19ByAb50cstpise(): ab50.getAb19ByAb50cstpiss();
                }
                item.setAb19ByEa011cstpis (ab19ByAb18cstpis);
                Ab19 ab19ByAb18cstcofins = parametroCalculo.getAb19ByAb18cstcofins();
                if ( ab19ByAb18cstcofins == null ) {
                    ab19ByAb18cstcofins = ( parametroCalculo.getAb18oper().equals(Integer.valueOf(0)) || parametroCalculo.getAb18oper().equals(Integer.valueOf(2)) ) ? ab50.getAb19ByAb50cstcofinse(): ab50.getAb19ByAb50cstcofinss();
                }
                item.setAb19ByEa011cstcofins (ab19ByAb18cstcofins);
                Ab19 ab3 = ab19Dao.findByUniqueKey(41, ab50.getAb50csta() != null && parametroCalculo.getAb19ByAb18csosnb() != null ? ab50.getAb50csta().toString() + parametroCalculo.getAb19ByAb18csosnb().getAb19codigo() : null);
                if ( ab3 == null ) {
                    ab3 = ab50.getAb19ByAb50csosn();
                }
                item.setAb19ByEa011csosn (ab3);
                Ab19 ab19ByAb18codbccred = parametroCalculo.getAb19ByAb18codbccred();
                if ( ab19ByAb18codbccred == null ) {
                    ab19ByAb18codbccred = ab50.getAb19ByAb50codbccred();
                }
                item.setAb19ByEa011codbccred (ab19ByAb18codbccred);
                item.getEa011origemcred();
                item.setEa011origemcred ( parametroCalculo.getAb18origemcred().equals(9) ? ab50.getAb50origemcred():parametroCalculo.getAb18origemcred() );
                item.getEa011clasreceita();
                item.setEa011clasreceita ( parametroCalculo.getAb18clasreceita().equals(9) ? ab50.getAb50clasreceita():parametroCalculo.getAb18clasreceita() );
                item.setEa011motdeso ( parametroCalculo.getAb18motdeso() );
                item.setAb13 (parametroCalculo.getAb13ByAb18cfop());
                item.setAb19ByEa011natoper (parametroCalculo.getAb19ByAb18natoper());
                item.setEa011incentivo (ab50.getAb50incentivo());
                item.setEa011indiciss (ab50.getAb50indiciss());
                // preenche o cabeçalho do item com os dados do documento.
                if ( preencherCabecalho ) {
                    item.setAb15 (ea01ByEa011doc.getAb15ByEa01tipo());
                    item.setEa011num (ea01ByEa011doc.getEa01num());
                    item.setAb80 (ab80ByEa01ent);
                }
                this.calcularItens (
                    item,
                    parametroCalculo,
                    ab80ByEa01ent,
                    ea01ByEa011doc.getAa70(),
                    condicaoPagto,
                    ea01ByEa011doc.getAb60(),
                    ea01ByEa011doc.getEa01id(),
                    ea01ByEa011doc.getEa01dtemis(),
                    ea01ByEa011doc.getEa01dtes(),
                    dadosAdicionaisEa012.getEa012datacambio(),
                    ea01ByEa011doc.getAb80ByEa01rep0(),
                    ea01ByEa011doc.getAb80ByEa01rep1(),
                    ea01ByEa011doc.getAb80ByEa01rep2(),
                    ea01ByEa011doc.getAb80ByEa01rep3(),
                    ea01ByEa011doc.getAb80ByEa01rep4(),
                    ea01ByEa011doc.getEa01txcomis0(),
                    ea01ByEa011doc.getEa01txcomis1(),
                    ea01ByEa011doc.getEa01txcomis2(),
                    ea01ByEa011doc.getEa01txcomis3(),
                    ea01ByEa011doc.getEa01txcomis4(),
                    ea01ByEa011doc.getAb19ByEa01devmotivo(),
                    dadosAdicionaisEa012.getAb80ByEa012despacho(),
                    dadosAdicionaisEa012.getAb80ByEa012redespacho(),
                    dadosAdicionaisEa012.getAa601ByEa012emunicipio(),
                    null,
                    complemento
                );
            }
        }
        return itensAtrelados;
    }

}
