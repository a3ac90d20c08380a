/*
 * Process-wide wrapper that forwards each ImpressoraFiscal call to a delegate chosen by
 * ECFFactory. It holds one ReentrantLock for the whole of every forwarded call, so concurrent
 * callers reach the device one at a time. The delegate is set by inicializa from a technology
 * string, so inicializa must run before the forwarding methods. Until then, or if the factory
 * returned null, forwarding throws NullPointerException. As an ImpressoraFiscal it is also a
 * Remote and Serializable object, and results and exceptions from the delegate pass through
 * unchanged.
 */
package sam.business.ecf;

import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public class Remota implements ImpressoraFiscal {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static Remota instance;
    /**
     * Target of every forwarded call. It is replaced on each inicializa call, which does not take
     * the lock.
     */
    private ImpressoraFiscal impressoraLocal;
    /**
     * Belongs to one instance, but with only one instance it serialises all forwarded calls in the
     * process. Because it is reentrant, a thread already holding it is not blocked by itself. The
     * default unfair mode gives no ordering among waiting threads.
     */
    private ReentrantLock lock = new ReentrantLock();

    
    private Remota() {
    }

    /**
     * Synchronised so that two threads calling this for the first time at once still share a
     * single instance.
     */
    synchronized public static Remota getInstance() {
        if (instance == null) {
            instance = new Remota();
        }
        return instance;
    }

    /**
     * Validation failures from the factory propagate to the caller. A REMOTA setting makes this
     * wrapper forward to another RMI stub.
     */
    public void inicializa(String tecnologia) {
        impressoraLocal = ECFFactory.getInstance().getImpressoraFiscal(tecnologia);
    }

    @Override
    public RetornoECF emiteCupom(Ea01 documento, String cpfCnpj, String nome, Decimal abatimentoAcrescimo, MultiMap formasPagamento, String mensagemPromocional, List<Ea011> itensMercadoria, String mensagemParaImpressaoNoCupom, String mensagemParaImpressaoNoBonus) {
        // The lock is held across the whole coupon call, so a payment, cancellation or reading
        // from another thread waits until this call returns or throws. The finally block releases
        // the lock in both cases.
        try {
            lock.lock();
            return impressoraLocal.emiteCupom(documento, cpfCnpj, nome, abatimentoAcrescimo, formasPagamento, mensagemPromocional, itensMercadoria, mensagemParaImpressaoNoCupom, mensagemParaImpressaoNoBonus);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF efetuaFormaPagamento(String nomeFormaPagamento, Decimal valor) {
        // Same pattern for every method below: lock, forward, unlock in finally. An exception from
        // the device therefore never leaves the lock held.
        try {
            lock.lock();
            return impressoraLocal.efetuaFormaPagamento(nomeFormaPagamento, valor);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getNumeroCupom() {
        try {
            lock.lock();
            return impressoraLocal.getNumeroCupom();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getNumeroCaixa() {
        try {
            lock.lock();
            return impressoraLocal.getNumeroCaixa();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getModelo() {
        try {
            lock.lock();
            return impressoraLocal.getModelo();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getNumeroSerie() {
        try {
            lock.lock();
            return impressoraLocal.getNumeroSerie();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF cancelaCupom() {
        // A cancellation waits for any call already in progress, such as a coupon emission, and
        // never runs interleaved with it.
        try {
            lock.lock();
            return impressoraLocal.cancelaCupom();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF leituraX() {
        try {
            lock.lock();
            return impressoraLocal.leituraX();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF reducaoZ() {
        // Z reduction goes through the same lock, so no coupon call can start until it returns.
        try {
            lock.lock();
            return impressoraLocal.reducaoZ();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF setProgramaAliquota(Decimal aliquota, Integer indice) {
        try {
            lock.lock();
            return impressoraLocal.setProgramaAliquota(aliquota, indice);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF aberturaDoDia(Decimal valorReforco, String mensagemPromocional) {
        try {
            lock.lock();
            // Both opening arguments reach the delegate as given, with no null or range check in
            // this wrapper.
            return impressoraLocal.aberturaDoDia(valorReforco, mensagemPromocional);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF fechamentoDoDia() {
        try {
            lock.lock();
            return impressoraLocal.fechamentoDoDia();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF sangria(Decimal valor) {
        try {
            lock.lock();
            return impressoraLocal.sangria(valor);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF suprimento(Decimal valor) {
        try {
            lock.lock();
            return impressoraLocal.suprimento(valor);
        } finally {
            lock.unlock();
        }
    }
    
    @Override
    public RetornoECF isImpressoraLigada() {
        // Even this status query waits for the lock, so while another call holds it this check
        // blocks instead of answering at once.
        try {
            lock.lock();
            return impressoraLocal.isImpressoraLigada();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getDataHoraImpressora() {
        try {
            lock.lock();
            return impressoraLocal.getDataHoraImpressora();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF programaHorarioVerao() {
        try {
            lock.lock();
            return impressoraLocal.programaHorarioVerao();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getVersaoDLL() {
        try {
            lock.lock();
            return impressoraLocal.getVersaoDLL();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getVersaoFirmware() {
        try {
            lock.lock();
            return impressoraLocal.getVersaoFirmware();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF verificaZPendente() {
        try {
            lock.lock();
            return impressoraLocal.verificaZPendente();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getDataHoraUltimaReducaoZ() {
        try {
            lock.lock();
            return impressoraLocal.getDataHoraUltimaReducaoZ();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getDataMovimento() {
        try {
            lock.lock();
            return impressoraLocal.getDataMovimento();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF verificaModoOperacao() {
        try {
            lock.lock();
            return impressoraLocal.verificaModoOperacao();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF setProgramaFormaPagamento(String valor) {
        try {
            lock.lock();
            return impressoraLocal.setProgramaFormaPagamento(valor);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF geraRegistrosCAT52(Date data) {
        try {
            lock.lock();
            return impressoraLocal.geraRegistrosCAT52(data);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF geraRegistrosSintegra(Integer inicio, Integer fim) {
        // The inicio and fim range is forwarded unchecked, so a reversed or null range is left to
        // the delegate.
        try {
            lock.lock();
            return impressoraLocal.geraRegistrosSintegra(inicio, fim);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF geraRegistrosSPED(Date dataInicial, Date dataFinal, String identificador1, String identificador2, Decimal valor1, Decimal valor2) {
        // All six arguments are forwarded unchanged, and the period and identifiers are
        // interpreted only by the delegate.
        try {
            lock.lock();
            return impressoraLocal.geraRegistrosSPED(dataInicial, dataFinal, identificador1, identificador2, valor1, valor2);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getChaveAcessoNFCe(Integer numeroCupom) {
        try {
            lock.lock();
            return impressoraLocal.getChaveAcessoNFCe(numeroCupom);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getUltimaChaveAcessoNFCe() {
        try {
            lock.lock();
            return impressoraLocal.getUltimaChaveAcessoNFCe();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getStatusUltimaNFCe() {
        try {
            lock.lock();
            return impressoraLocal.getStatusUltimaNFCe();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getStatusUltimoCancelamentoNFCe() {
        try {
            lock.lock();
            return impressoraLocal.getStatusUltimoCancelamentoNFCe();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF programaContadorNFCe(Integer contador) {
        // The counter is passed straight through, and this wrapper keeps no copy of it.
        try {
            lock.lock();
            return impressoraLocal.programaContadorNFCe(contador);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getNumeroSerieNFCe() {
        try {
            lock.lock();
            return impressoraLocal.getNumeroSerieNFCe();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getProtocoloUltimaNFCe() {
        try {
            lock.lock();
            return impressoraLocal.getProtocoloUltimaNFCe();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public RetornoECF getUltimasInformacoesSAT() {
        // Returns the delegate's RetornoECF as is. That type is Serializable, so a result returned
        // here can cross RMI.
        try {
            lock.lock();
            return impressoraLocal.getUltimasInformacoesSAT();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void verificaCancelamentoNFCe(Ea01 documento) {
    }
}
