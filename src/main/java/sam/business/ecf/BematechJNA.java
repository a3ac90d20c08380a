/*
 * Declares the native functions of a Bematech printer library so that JNA can bind them by
 * exported name. Each method returns an int status code. String parameters go in as native
 * strings. Each byte[] parameter is a buffer that the native function fills, so callers must
 * allocate it large enough before the call and read it afterwards.
 */
package sam.business.ecf;

import com.sun.jna.Library;

/**
 * JNA matches each method name to an exported native symbol, so renaming a method breaks the
 * binding.
 */
public interface BematechJNA extends Library {
	public int Bematech_FI_DadosConsumidorNFCe(String cpfCnpj, String nome, String endereco, String complemento, String numero, String bairro, String codigoIbgeMunicipio, String municipio, String uf, String cep, String codigoIbgePais, String pais, String telefone, String indicadorIe, String ie, String suframa, String email);
	public int Bematech_FI_DadosSoftwareHouseSAT(byte[] cnpj, byte[] assinatura);
	public int Bematech_FI_EfetuaFormaPagamentoNFCeEx(String formaPagamento, String valor, String cnpjCredenciadora, String bandeira, String codigoAutorizacao, String tipoIntegracao);
	public int Bematech_FI_NumeroNotaNFCe(byte[] numero);
	public int Bematech_FI_ProtocoloUltimaNFCe(byte[] protocolo, byte[] aplicacao);
	public int Bematech_FI_RetornaInformacoesNFCe(String tipo, String numero, byte[] chave, byte[] estado, byte[] protocolo, byte[] status, byte[] hora, byte[] valor, byte[] chaveNota, byte[] cpfCnpj, byte[] data);
	public int Bematech_FI_RetornaMensagemSeFazSAT(byte[] mensagemRetorno, byte[] codigoSaidaValidacao, byte[] mensagemValidacao, byte[] codigoValidacao);
	public int Bematech_FI_UltimasInformacoesSAT(byte[] numeroCFe, byte[] numeroSerie, byte[] numeroCaixa);
}
