/*
 * Client-side RMI stub for the fiscal printer. It turns every ImpressoraFiscal call into a remote
 * call through the RemoteRef held by RemoteStub. Each public method passes its name and arguments
 * to invoca. invoca finds the matching interface Method, computes its 64-bit method hash, and
 * forwards to ref.invoke. It then casts the returned object back to the declared return type. The
 * class keeps no state beyond the reference given to the constructor.
 */
package sam.business.ecf;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.security.MessageDigest;
import java.util.Date;
import java.util.List;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

/**
 * Stub RMI de Remota, no lugar do que o rmic gerava (o rmic saiu do JDK 15): ImpressoraFiscal não
 * declara RemoteException, e sem um Remota_Stub o UnicastRemoteObject.exportObject recusa a
 * interface. Cada método chama o servidor pelo hash do método (SHA-1 de nome + descritor, como o
 * protocolo RMI define).
 */
public final class Remota_Stub extends RemoteStub implements ImpressoraFiscal {

	/**
	 * The reference is stored in RemoteStub's protected field `ref`, which invoca uses for every
	 * call.
	 */
	public Remota_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Reflective dispatcher shared by all the stub methods. It returns whatever the server sends
	 * back, boxed as Object. Callers cast the result, so a server reply of another type surfaces
	 * as ClassCastException in the caller.
	 */
	private Object invoca(String nome, Object... args) {
		try {
			// Matching is by name alone, so the interface's method names are treated as unique.
			// The Method found here also determines the descriptor that is hashed.
			for (Method m : ImpressoraFiscal.class.getMethods()) {
				if (m.getName().equals(nome)) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// writeUTF prefixes a two-byte length, and those bytes are part of the hashed
					// input. For example, getModelo hashes the length followed by
					// "getModelo()Lsam/business/ecf/RetornoECF;".
					new DataOutputStream(bytes).writeUTF(nome + MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString());
					// Reading in little-endian order makes byte 0 of the SHA-1 digest the least
					// significant byte of the long.
					long hash = ByteBuffer.wrap(MessageDigest.getInstance("SHA").digest(bytes.toByteArray())).order(ByteOrder.LITTLE_ENDIAN).getLong();
					// `this` is passed as the proxy, and the Method and hash together identify the
					// operation to the server.
					return ref.invoke(this, m, args, hash);
				}
			}
			// An unknown name ends up wrapped by the generic catch below, not propagated as a
			// checked exception.
			throw new NoSuchMethodException(nome);
		} catch (RuntimeException | Error e) {
			// Unchecked failures, including those raised on the server and rethrown by ref.invoke,
			// pass through unchanged.
			throw e;
		} catch (Exception e) {
			// Checked failures are wrapped in one unchecked exception, because the interface
			// methods declare none. These include RemoteException, the hashing errors and
			// NoSuchMethodException.
			throw new MultitecRuntimeException("Erro ao chamar a Impressora Fiscal remota (RMI).", e);
		}
	}

	/**
	 * The arguments travel in the interface's parameter order. Each one must be serializable for
	 * the call to succeed.
	 */
	public RetornoECF emiteCupom(Ea01 documento, String cpfCnpj, String nome, Decimal abatimentoAcrescimo, MultiMap formasPagamento, String mensagemPromocional, List<Ea011> itensMercadoria, String mensagemParaImpressaoNoCupom, String mensagemParaImpressaoNoBonus) { return (RetornoECF) invoca("emiteCupom", documento, cpfCnpj, nome, abatimentoAcrescimo, formasPagamento, mensagemPromocional, itensMercadoria, mensagemParaImpressaoNoCupom, mensagemParaImpressaoNoBonus); }
	public RetornoECF efetuaFormaPagamento(String nomeFormaPagamento, Decimal valor) { return (RetornoECF) invoca("efetuaFormaPagamento", nomeFormaPagamento, valor); }
	public RetornoECF getNumeroCupom() { return (RetornoECF) invoca("getNumeroCupom"); }
	public RetornoECF getNumeroCaixa() { return (RetornoECF) invoca("getNumeroCaixa"); }
	public RetornoECF getModelo() { return (RetornoECF) invoca("getModelo"); }
	public RetornoECF getNumeroSerie() { return (RetornoECF) invoca("getNumeroSerie"); }
	public RetornoECF cancelaCupom() { return (RetornoECF) invoca("cancelaCupom"); }
	public RetornoECF leituraX() { return (RetornoECF) invoca("leituraX"); }
	public RetornoECF reducaoZ() { return (RetornoECF) invoca("reducaoZ"); }
	public RetornoECF setProgramaAliquota(Decimal aliquota, Integer indice) { return (RetornoECF) invoca("setProgramaAliquota", aliquota, indice); }
	public RetornoECF aberturaDoDia(Decimal valorReforco, String mensagemPromocional) { return (RetornoECF) invoca("aberturaDoDia", valorReforco, mensagemPromocional); }
	public RetornoECF fechamentoDoDia() { return (RetornoECF) invoca("fechamentoDoDia"); }
	public RetornoECF sangria(Decimal valor) { return (RetornoECF) invoca("sangria", valor); }
	public RetornoECF suprimento(Decimal valor) { return (RetornoECF) invoca("suprimento", valor); }
	public RetornoECF setProgramaFormaPagamento(String valor) { return (RetornoECF) invoca("setProgramaFormaPagamento", valor); }
	public RetornoECF isImpressoraLigada() { return (RetornoECF) invoca("isImpressoraLigada"); }
	public RetornoECF getDataHoraImpressora() { return (RetornoECF) invoca("getDataHoraImpressora"); }
	public RetornoECF programaHorarioVerao() { return (RetornoECF) invoca("programaHorarioVerao"); }
	public RetornoECF getVersaoDLL() { return (RetornoECF) invoca("getVersaoDLL"); }
	public RetornoECF getVersaoFirmware() { return (RetornoECF) invoca("getVersaoFirmware"); }
	public RetornoECF verificaZPendente() { return (RetornoECF) invoca("verificaZPendente"); }
	public RetornoECF getDataHoraUltimaReducaoZ() { return (RetornoECF) invoca("getDataHoraUltimaReducaoZ"); }
	public RetornoECF getDataMovimento() { return (RetornoECF) invoca("getDataMovimento"); }
	public RetornoECF verificaModoOperacao() { return (RetornoECF) invoca("verificaModoOperacao"); }
	public RetornoECF geraRegistrosCAT52(Date data) { return (RetornoECF) invoca("geraRegistrosCAT52", data); }
	public RetornoECF geraRegistrosSintegra(Integer inicio, Integer fim) { return (RetornoECF) invoca("geraRegistrosSintegra", inicio, fim); }
	public RetornoECF geraRegistrosSPED(Date dataInicial, Date dataFinal, String identificador1, String identificador2, Decimal valor1, Decimal valor2) { return (RetornoECF) invoca("geraRegistrosSPED", dataInicial, dataFinal, identificador1, identificador2, valor1, valor2); }
	public RetornoECF getChaveAcessoNFCe(Integer numeroCupom) { return (RetornoECF) invoca("getChaveAcessoNFCe", numeroCupom); }
	public RetornoECF getUltimaChaveAcessoNFCe() { return (RetornoECF) invoca("getUltimaChaveAcessoNFCe"); }
	public RetornoECF getStatusUltimaNFCe() { return (RetornoECF) invoca("getStatusUltimaNFCe"); }
	public RetornoECF getStatusUltimoCancelamentoNFCe() { return (RetornoECF) invoca("getStatusUltimoCancelamentoNFCe"); }
	public RetornoECF programaContadorNFCe(Integer contador) { return (RetornoECF) invoca("programaContadorNFCe", contador); }
	public RetornoECF getNumeroSerieNFCe() { return (RetornoECF) invoca("getNumeroSerieNFCe"); }
	public RetornoECF getProtocoloUltimaNFCe() { return (RetornoECF) invoca("getProtocoloUltimaNFCe"); }
	public RetornoECF getUltimasInformacoesSAT() { return (RetornoECF) invoca("getUltimasInformacoesSAT"); }
	/**
	 * The only void operation. invoca's result is discarded, but failures still propagate.
	 */
	public void verificaCancelamentoNFCe(Ea01 documento) { invoca("verificaCancelamentoNFCe", documento); }
}
