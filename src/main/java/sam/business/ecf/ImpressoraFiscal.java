/*
 * Contract for a fiscal printer or fiscal document platform: coupon emission, payments, daily
 * opening and closing, X and Z readings, tax-rate and payment programming, fiscal file generation,
 * and NFC-e and SAT queries. It extends Remote and Serializable, so an implementation can be
 * reached over RMI, as ECFFactory does for REMOTA settings. Every method except
 * verificaCancelamentoNFCe reports back through a RetornoECF carrying a message and a return
 * value.
 */
package sam.business.ecf;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Date;
import java.util.List;

import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public interface ImpressoraFiscal extends Remote, Serializable {

    /**
     * Takes the whole sale in one call: the document, buyer CPF/CNPJ and name, the
     * abatimentoAcrescimo amount, payment forms in a MultiMap, the item list, and the texts to
     * print.
     */
    public RetornoECF emiteCupom(Ea01 documento, String cpfCnpj, String nome, Decimal abatimentoAcrescimo, MultiMap formasPagamento, String mensagemPromocional, List<Ea011> itensMercadoria, String mensagemParaImpressaoNoCupom, String mensagemParaImpressaoNoBonus);

    public RetornoECF efetuaFormaPagamento(String nomeFormaPagamento, Decimal valor);

    public RetornoECF getNumeroCupom();

    public RetornoECF getNumeroCaixa();

    public RetornoECF getModelo();

    public RetornoECF getNumeroSerie();

    public RetornoECF cancelaCupom();

    public RetornoECF leituraX();

    public RetornoECF reducaoZ();

    public RetornoECF setProgramaAliquota(Decimal aliquota, Integer indice);

    public RetornoECF aberturaDoDia(Decimal valorReforco, String mensagemPromocional);

    public RetornoECF fechamentoDoDia();

    public RetornoECF sangria(Decimal valor);

    public RetornoECF suprimento(Decimal valor);

    public RetornoECF setProgramaFormaPagamento(String valor);

    public RetornoECF isImpressoraLigada();

    public RetornoECF getDataHoraImpressora();

    public RetornoECF programaHorarioVerao();

    public RetornoECF getVersaoDLL();

    public RetornoECF getVersaoFirmware();

    public RetornoECF verificaZPendente();

    public RetornoECF getDataHoraUltimaReducaoZ();

    public RetornoECF getDataMovimento();

    public RetornoECF verificaModoOperacao();

    public RetornoECF geraRegistrosCAT52(Date data);

    /**
     * Takes an integer start and end rather than dates, unlike the CAT52 and SPED generators.
     */
    public RetornoECF geraRegistrosSintegra(Integer inicio, Integer fim);

    public RetornoECF geraRegistrosSPED(Date dataInicial, Date dataFinal, String identificador1, String identificador2, Decimal valor1, Decimal  valor2);

    public RetornoECF getChaveAcessoNFCe(Integer numeroCupom);

    public RetornoECF getUltimaChaveAcessoNFCe();

    public RetornoECF getStatusUltimaNFCe();

    public RetornoECF getStatusUltimoCancelamentoNFCe();

    public RetornoECF programaContadorNFCe(Integer contador);

    public RetornoECF getNumeroSerieNFCe();
    
    public RetornoECF getProtocoloUltimaNFCe();
    
    public RetornoECF getUltimasInformacoesSAT();
    
    /**
     * The only method that returns nothing, so callers get no RetornoECF from it.
     */
    public void verificaCancelamentoNFCe(Ea01 documento);

}
