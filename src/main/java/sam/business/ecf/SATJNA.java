/*
 * Declares the SAT device's native functions as a JNA Library interface, so JNA binds each method
 * to the native function of the same name. Every function takes the session number as its first
 * argument and returns a String that JNA builds from the native character pointer. The methods
 * have no Java bodies; calls go straight to the loaded native library.
 */
package sam.business.ecf;

import com.sun.jna.Library;

public interface SATJNA extends Library {
	public String AtivarSAT(Integer numeroSessao, Integer subComando, String codigoAtivacao, String cnpj, Integer cUF);
	public String ConsultarSAT(Integer numeroSessao);
	public String EnviarDadosVenda(Integer numeroSessao, String codigoAtivacao, String dadosVenda);
	public String CancelarUltimaVenda(Integer numeroSessao, String codigoAtivacao, String chave, String dadosCancelamento);
	public String DesbloquearSAT(Integer numeroSessao, String codigoAtivacao);
	public String TrocarCodigoDeAtivacao(Integer numeroSessao, String codigoAtivacao, String opcao, String novoCodigo);
	public String ComunicarCertificadoICPBRASIL(Integer numeroSessao, String codigoAtivacao, String certificado);
	public String BloquearSAT(Integer numeroSessao, String codigoAtivacao);
	public String ConsultarStatusOperacional(Integer numeroSessao, String codigoAtivacao);
	public String AssociarAssinatura(Integer numeroSessao, String codigoAtivacao, String assinatura, String CNPJ);
	public String AtualizarSoftwareSAT(Integer numeroSessao, String codigoAtivacao);
	public String ExtrairLogs(Integer numeroSessao, String codigoAtivacao);
	public String TesteFimAFim(Integer numeroSessao, String codigoAtivacao, String dadosVenda);
	public String ConsultarNumeroSessao(Integer numeroSessao, String codigoAtivacao, Integer consultarNumeroSessao);
	public String ConfigurarInterfaceDeRede(Integer numeroSessao, String codigoAtivacao, String dadosConfiguracao);
}
