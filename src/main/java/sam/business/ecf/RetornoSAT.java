/*
 * Parses the pipe-delimited reply of a SAT device function into typed fields. The constructor
 * rejects an empty reply, keeps a UTF-8 re-decoded copy and splits it into lstCamposRetorno.
 * setarCamposRetorno then reads the fields by position, choosing the layout from the funcao code
 * (0 to 14). Field 0 holds the session number, and most functions put the status code, message,
 * validation error code and SEFAZ message in fields 1 to 4. Functions 1, 4, 9, 11, 12 and 13 can
 * carry extra fields such as a CSR, a Base64 CF-e, timestamps or a status report. Only the
 * constructor parses; the setters change stored values without touching the list.
 */
package sam.business.ecf;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.util.StringToken;

import java.util.Base64;

public class RetornoSAT {
	/**
	 * Raw reply as passed to the constructor; stringSATUTF8 holds the re-decoded copy that is
	 * actually split and quoted in wrapped error messages.
	 */
	private String stringSAT;
	private String stringSATUTF8;
	/**
	 * Reply fields in order, so index n is field n of the reply; null until
	 * preencherListaCamposRetorno runs.
	 */
	private List<String> lstCamposRetorno;

	/**
	 * Selects the field layout in setarCamposRetorno; values outside 0 to 14 are rejected there.
	 */
	private int funcao;
	/**
	 * Stays null when the reply yields no fields, since parsing then returns before reading field
	 * 0.
	 */
	private Integer numeroSessao;
	private String codigoRetorno;
	private String mensagem;
	private String cod;
	private String mensagemSEFAZ;
	private String csr;
	private String arquivoCFeBase64;
	private Date timeStamp; // yyyyMMddHHmmss
	private String chaveConsulta;
	private Decimal valorTotalCFe;
	private String CPFCNPJValue;
	private String assinaturaQRCODE;
	private String codigoRetornoAuxiliar;
	private Integer numDocFiscal;
	/**
	 * Multi-line text built only for funcao 9 from the status report fields.
	 */
	private String ConteudoRetorno;
	private String Arquivo_de_log_em_base64;

	/** O CFe no formato XML já decodificado da base 64 **/
	private String arquivoCFe;

	/**
	 * Leaves every field null and funcao 0; nothing is parsed, so values can only come from the
	 * setters.
	 */
	public RetornoSAT() {
	}

	public RetornoSAT(String stringSAT, int funcao) {
		// A null or empty reply fails here as a ValidacaoException before any parsing or charset
		// work.
		if (stringSAT == null || stringSAT.length() == 0)
			throw new ValidacaoException("Validação do SAT.\nO equipamento não efetuou o retorno da operação.");

		this.stringSAT = stringSAT;
		try {
			// Encodes with the platform default charset and decodes those bytes as UTF-8, so with
			// a UTF-8 default the copy equals the input; the checked exception arises only because
			// the charset is named by string.
			this.stringSATUTF8 = new String(stringSAT.getBytes(), "UTF8");
		}
		catch (UnsupportedEncodingException e) {
			throw new MultitecRuntimeException("Erro ao converter retorno do SAT em UTF8.\nRetorno do SAT: " + stringSAT, e);
		}

		this.funcao = funcao;

		// The list must be filled first, because setarCamposRetorno reads it by index.
		this.preencherListaCamposRetorno();
		this.setarCamposRetorno();
	}

	/** Campos separados por "|" transferidos para uma List **/
	private void preencherListaCamposRetorno() {
		// The positions read in setarCamposRetorno are the indexes of the list StringToken returns
		// here.
		this.lstCamposRetorno = new StringToken(stringSATUTF8, "|").getTexts();
	}

	// Número de sessão 0 com código de retorno 19999 indica sessão duplicada
	public boolean isNumeroSessaoDuplicado() {
		// True only when field 0 parsed to 0 and field 1 is the exact text "19999"; it needs a
		// parsed reply that reached field 1.
		return this.getNumeroSessao().equals(0) && this.getEEEEE().equals("19999");
	}

	private void converterArquivoCFeBase64() {
		try {
			// The MIME decoder ignores line breaks and other characters outside the Base64
			// alphabet, so wrapped payloads decode; input it still cannot decode raises
			// IllegalArgumentException, rethrown below.
			byte[] byteArrayCFe = Base64.getMimeDecoder().decode(this.arquivoCFeBase64);
			// The decoded bytes are read as UTF-8 to give the CF-e XML kept in arquivoCFe.
			this.arquivoCFe = new String(byteArrayCFe, StandardCharsets.UTF_8);
		}
		catch (IllegalArgumentException e) {
			throw new MultitecRuntimeException("Erro ao converter arquivo CFe Base64.", e);
		}
	}

	/**
	 * An empty list returns with every field left null. ValidacaoException passes through
	 * unchanged; any other exception, such as IndexOutOfBoundsException when the reply has fewer
	 * fields than the branch reads, NumberFormatException or a failed Base64 decode, is wrapped in
	 * MultitecRuntimeException carrying the UTF-8 reply.
	 */
	private void setarCamposRetorno() {
		String detalheErro;
		try {
			if (this.lstCamposRetorno == null || this.lstCamposRetorno.size() == 0) {
				return;
			}
			else {
				String sessao = this.lstCamposRetorno.get(0);

				// validar número de sessão
				if (sessao == null || sessao.length() == 0)
					throw new ValidacaoException("Validação do SAT.\nNão foi retornado o número de sessão.");

				// A device error puts ERRO, in any letter case, in field 0 and the detail in field
				// 1, so "ERRO|falha" throws "Validação do SAT\nERRO - falha"; a bare "ERRO" fails
				// on get(1) and is wrapped instead.
				if (sessao.equalsIgnoreCase("ERRO")) {
					detalheErro = this.lstCamposRetorno.get(1);
					throw new ValidacaoException("Validação do SAT\n" + sessao + " - " + detalheErro);
				}

				try {
					// A non-numeric session such as "abc" becomes a ValidacaoException quoting it.
					this.numeroSessao = Integer.parseInt(sessao);
				}
				catch (NumberFormatException e) {
					throw new ValidacaoException("Validação ao obter Retorno do SAT:\n" + sessao);
				}

				// Functions 0, 2, 3, 5, 6, 7, 8, 10 and 14 read the same four fields after the
				// session; the other branches extend or shift that layout.
				if (this.funcao == 0) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 1) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
					// A five-field reply carries no CSR and stops here; a longer one has it at
					// index 5.
					if (this.lstCamposRetorno.size() == 5) return;
					this.csr = lstCamposRetorno.get(5);
				}
				else if (this.funcao == 2) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 3) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 4) {
					// In this layout field 2 is an auxiliary code, so message, validation code and
					// SEFAZ message move to indexes 3 to 5.
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.codigoRetornoAuxiliar = lstCamposRetorno.get(2); // Código auxiliar
					this.mensagem = lstCamposRetorno.get(3); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(4); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(5); // Mensagem de retorno (SEFAZ)

					// Exactly six fields means no CF-e data; otherwise indexes 6 to 11 must all be
					// present or get() throws and the whole call is wrapped.
					if (this.lstCamposRetorno.size() == 6) return;

					this.arquivoCFeBase64 = lstCamposRetorno.get(6);
					this.converterArquivoCFeBase64();

					try {
						// Parsed in the default time zone; text that cannot be parsed is rethrown
						// with a cancellation message.
						this.timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").parse(lstCamposRetorno.get(7));
					}
					catch (ParseException e) {
						throw new MultitecRuntimeException("Erro ao obter/converter data e hora de cancelamento da venda.", e);
					}
					this.chaveConsulta = lstCamposRetorno.get(8);
					this.valorTotalCFe = new Decimal(lstCamposRetorno.get(9));
					this.CPFCNPJValue = lstCamposRetorno.get(10);
					this.assinaturaQRCODE = lstCamposRetorno.get(11);
				}
				else if (this.funcao == 5) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 6) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 7) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 8) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 9) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)

					// A five-field reply has no status report, leaving ConteudoRetorno null.
					if (this.lstCamposRetorno.size() == 5) return;

					// Todos os campos são reunidos em ConteudoRetorno
					StringBuilder retorno = new StringBuilder("");
					// Indexes 5 to 26 become labeled lines in fixed order, and each of them must
					// exist.
					retorno.append("N\u00FAmero de S\u00E9rie: ").append(this.lstCamposRetorno.get(5));
					retorno.append("\nTipo de Lan: ").append(this.lstCamposRetorno.get(6));
					retorno.append("\nEndere\u00E7o IP da Lan: ").append(this.lstCamposRetorno.get(7));
					retorno.append("\nEndere\u00E7o MAC: ").append(this.lstCamposRetorno.get(8));
					retorno.append("\nM\u00E1scara de sub-rede: ").append(this.lstCamposRetorno.get(9));
					retorno.append("\nEndere\u00E7o gateway: ").append(this.lstCamposRetorno.get(10));
					retorno.append("\nEndere\u00E7o DNS1: ").append(this.lstCamposRetorno.get(11));
					retorno.append("\nEndere\u00E7o DNS2: ").append(this.lstCamposRetorno.get(12));
					retorno.append("\nStatus da rede: ").append(this.lstCamposRetorno.get(13));
					retorno.append("\nN\u00EDvel da bateria: ").append(this.lstCamposRetorno.get(14));
					retorno.append("\nMem\u00F3ria de Trabalho Total: ").append(this.lstCamposRetorno.get(15));
					retorno.append("\nMem\u00F3ria de Trabalho Usada: ").append(this.lstCamposRetorno.get(16));
					// Timestamps are read as yyyyMMddHHmmss; the certificate dates further down
					// pass true so only yyyyMMdd is read.
					retorno.append("\nData e hora atual: ").append(this.formataDataHora(lstCamposRetorno.get(17), false));
					retorno.append("\nVers\u00E3o do Software B\u00E1sico: ").append(this.lstCamposRetorno.get(18));
					retorno.append("\nVers\u00E3o do Leiaute da tabela de informa\u00E7\u00F5es: ").append(this.lstCamposRetorno.get(19));
					retorno.append("\nN\u00FAmero sequencial do \u00DAltimo CF-e-SAT Emitido: ").append(this.lstCamposRetorno.get(20));
					retorno.append("\nN\u00FAmero sequencial do primeiro CF-e-SAT armazenado na mem\u00F3ria de trabalho: ").append(this.lstCamposRetorno.get(21));
					retorno.append("\nN\u00FAmero sequencial do \u00FAltimo CF-e-SAT armazenado na mem\u00F3ria de trabalho: ").append(this.lstCamposRetorno.get(22));
					retorno.append("\nData e hora da \u00FAltima transmiss\u00E3o de CF-e-SAT para SEFAZ: ").append(this.formataDataHora(this.lstCamposRetorno.get(23), false));
					retorno.append("\n\u00DAltima comunica\u00E7\u00E3o com a SEFAZ: ").append(this.formataDataHora(this.lstCamposRetorno.get(24), false));
					retorno.append("\nData de emiss\u00E3o do certificado instalado: ").append(this.formataDataHora(this.lstCamposRetorno.get(25), true));
					retorno.append("\nData de vencimento do certificado instalado: ").append(this.formataDataHora(this.lstCamposRetorno.get(26), true));

					String estadoOperacao = "";

					try {
						// The state is read from index 27; if the list has only 27 fields (indexes
						// 0 to 26), the IndexOutOfBoundsException falls back to index 26, the same
						// field shown above as the certificate expiry date.
						estadoOperacao = this.lstCamposRetorno.get(27);
					}
					catch (IndexOutOfBoundsException e) {
						try {
							estadoOperacao = this.lstCamposRetorno.get(26);
						}
						catch (Exception e1) {
							throw e1;
						}
					}

					// Codes 0 to 4 become labels; any other value is shown exactly as received.
					if (estadoOperacao.equals("0")) estadoOperacao = "DESBLOQUEADO";
					else if (estadoOperacao.equals("1")) estadoOperacao = "BLOQUEIO SEFAZ";
					else if (estadoOperacao.equals("2")) estadoOperacao = "BLOQUEIO CONTRIBUINTE";
					else if (estadoOperacao.equals("3")) estadoOperacao = "BLOQUEIO AUTÔNOMO";
					else if (estadoOperacao.equals("4")) estadoOperacao = "BLOQUEIO PARA DESATIVAÇÃO";

					retorno.append("\nEstado de Opera\u00E7\u00E3o do SAT: ").append(estadoOperacao);

					// Set only after every report field has been read, so a short report leaves
					// ConteudoRetorno null.
					this.ConteudoRetorno = retorno.toString();
				}
				else if (this.funcao == 10) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else if (this.funcao == 11) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.codigoRetornoAuxiliar = lstCamposRetorno.get(2); // Código auxiliar
					this.mensagem = lstCamposRetorno.get(3); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(4); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(5); // Mensagem de retorno (SEFAZ)

					// Six fields means no CF-e; seven means the CF-e alone, returned after
					// decoding; eight or more means indexes 7 to 11 are all read.
					if (this.lstCamposRetorno.size() == 6) return;

					this.arquivoCFeBase64 = lstCamposRetorno.get(6); // base 64
					this.converterArquivoCFeBase64();

					if (this.lstCamposRetorno.size() == 7) return;

					try {
						this.timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").parse(lstCamposRetorno.get(7));
					}
					catch (ParseException e) {
						throw new MultitecRuntimeException("Erro ao obter/converter data e hora (timestamp).", e);
					}
					this.chaveConsulta = lstCamposRetorno.get(8); // Chave de consulta
					this.valorTotalCFe = new Decimal(lstCamposRetorno.get(9)); // Valor total CF-e
					this.CPFCNPJValue = lstCamposRetorno.get(10); // CPF/CNPJ
					this.assinaturaQRCODE = lstCamposRetorno.get(11); // Assinatura do QR-Code
				}
				else if (this.funcao == 12) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)

					// The log stays in Base64 here; unlike the CF-e it is not decoded.
					if (this.lstCamposRetorno.size() == 5) return;

					this.Arquivo_de_log_em_base64 = lstCamposRetorno.get(5);
				}
				else if (this.funcao == 13) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
					if (this.lstCamposRetorno.size() == 5) return;
					// Without an auxiliary code the CF-e sits at index 5, followed by a timestamp
					// at 6, a document number at 7 and the query key at 8.
					this.arquivoCFeBase64 = lstCamposRetorno.get(5);
					this.converterArquivoCFeBase64();

					try {
						this.timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").parse(lstCamposRetorno.get(6));
					}
					catch (ParseException e) {
						throw new MultitecRuntimeException("Erro ao obter/converter data e hora (timestamp).", e);
					}
					// Non-digit text raises NumberFormatException, which the outer catch wraps.
					this.numDocFiscal = Integer.parseInt(lstCamposRetorno.get(7));
					this.chaveConsulta = lstCamposRetorno.get(8);
				}
				else if (this.funcao == 14) {
					this.codigoRetorno = lstCamposRetorno.get(1); // Código de retorno/status
					this.mensagem = lstCamposRetorno.get(2); // Mensagem de retorno
					this.cod = lstCamposRetorno.get(3); // Cod do erro de validação
					this.mensagemSEFAZ = lstCamposRetorno.get(4); // Mensagem de retorno (SEFAZ)
				}
				else {
					// Any other funcao, for example 15, stops here as a ValidacaoException that
					// the catch below lets through.
					throw new ValidacaoException("Função de retorno do SAT não definida (" + this.funcao + ").");
				}
			}
		}
		catch (ValidacaoException e) {
			// Caught first so validation messages reach the caller as they are, not wrapped by the
			// general catch below.
			throw e;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao setar campos do retorno do SAT.\nRetorno do SAT: " + this.stringSATUTF8, e);
		}
	}

	/**
	 * With certificado true it reads yyyyMMdd and writes dd/MM/yyyy; otherwise yyyyMMddHHmmss
	 * becomes dd/MM/yyyy - HH:mm:ss. Null or empty input gives "", and text that cannot be parsed,
	 * such as "abc", is returned unchanged, so a bad date does not abort the report.
	 */
	private String formataDataHora(String dataHora, boolean certificado) {
		try {
			if (dataHora == null || dataHora.length() == 0) return "";
			SimpleDateFormat formatoDataHora;
			if (certificado) {
				formatoDataHora = new SimpleDateFormat("yyyyMMdd");
				return new SimpleDateFormat("dd/MM/yyyy").format(formatoDataHora.parse(dataHora));
			}
			formatoDataHora = new SimpleDateFormat("yyyyMMddHHmmss");
			return new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(formatoDataHora.parse(dataHora));
		}
		catch (ParseException e) {
			return dataHora;
		}
	}

	/**
	 * This and every other setter only replace the stored value; none of them splits or parses the
	 * reply again.
	 */
	public String getStringSAT() {
		return this.stringSAT;
	}

	public void setStringSAT(String stringSAT) {
		this.stringSAT = stringSAT;
	}

	public String getStringSATUTF8() {
		return this.stringSATUTF8;
	}

	public void setStringSATUTF8(String stringSATUTF8) {
		this.stringSATUTF8 = stringSATUTF8;
	}

	/**
	 * Returns the list object itself, so changes made through it are seen by this instance.
	 */
	public List<String> getLstCamposRetorno() {
		return this.lstCamposRetorno;
	}

	public Integer getNumeroSessao() {
		return this.numeroSessao;
	}

	public void setNumeroSessao(Integer numeroSessao) {
		this.numeroSessao = numeroSessao;
	}

	/**
	 * Returns the status code taken from field 1.
	 */
	public String getEEEEE() {
		return this.codigoRetorno;
	}

	public void setEEEEE(String codigoRetorno) {
		this.codigoRetorno = codigoRetorno;
	}

	public String getMensagem() {
		return this.mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getCod() {
		return this.cod;
	}

	public void setCod(String cod) {
		this.cod = cod;
	}

	public String getMensagemSEFAZ() {
		return this.mensagemSEFAZ;
	}

	public void setMensagemSEFAZ(String mensagemSEFAZ) {
		this.mensagemSEFAZ = mensagemSEFAZ;
	}

	public String getCSR() {
		return this.csr;
	}

	public void setCSR(String csr) {
		this.csr = csr;
	}

	public String getArquivoCFeBase64() {
		return this.arquivoCFeBase64;
	}

	public void setArquivoCFeBase64(String arquivoCFeBase64) {
		this.arquivoCFeBase64 = arquivoCFeBase64;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getChaveConsulta() {
		return this.chaveConsulta;
	}

	public void setChaveConsulta(String chaveConsulta) {
		this.chaveConsulta = chaveConsulta;
	}

	public Decimal getValorTotalCFe() {
		return this.valorTotalCFe;
	}

	public void setValorTotalCFe(Decimal valorTotalCFe) {
		this.valorTotalCFe = valorTotalCFe;
	}

	public String getCPFCNPJValue() {
		return this.CPFCNPJValue;
	}

	public void setCPFCNPJValue(String cPFCNPJValue) {
		this.CPFCNPJValue = cPFCNPJValue;
	}

	public String getAssinaturaQRCODE() {
		return this.assinaturaQRCODE;
	}

	public void setAssinaturaQRCODE(String assinaturaQRCODE) {
		this.assinaturaQRCODE = assinaturaQRCODE;
	}

	/**
	 * Returns the auxiliary code, which only functions 4 and 11 fill.
	 */
	public String getCCCC() {
		return this.codigoRetornoAuxiliar;
	}

	public void setCCCC(String codigoRetornoAuxiliar) {
		this.codigoRetornoAuxiliar = codigoRetornoAuxiliar;
	}

	/**
	 * Filled only by function 13, from index 7.
	 */
	public Integer getNumDocFiscal() {
		return this.numDocFiscal;
	}

	public void setNumDocFiscal(Integer numDocFiscal) {
		this.numDocFiscal = numDocFiscal;
	}

	/**
	 * Null unless function 9 received a complete status report.
	 */
	public String getConteudoRetorno() {
		return this.ConteudoRetorno;
	}

	public void setConteudoRetorno(String conteudoRetorno) {
		this.ConteudoRetorno = conteudoRetorno;
	}

	public String getArquivo_de_log_em_base64() {
		return this.Arquivo_de_log_em_base64;
	}

	public void setArquivo_de_log_em_base64(String arquivo_de_log_em_base64) {
		this.Arquivo_de_log_em_base64 = arquivo_de_log_em_base64;
	}

	public int getFuncao() {
		return this.funcao;
	}

	/**
	 * Changing funcao after construction does not parse the fields again.
	 */
	public void setFuncao(int funcao) {
		this.funcao = funcao;
	}

	/**
	 * Decoded XML, filled only when function 4, 11 or 13 received a Base64 CF-e; setArquivoCFe
	 * leaves arquivoCFeBase64 unchanged.
	 */
	public String getArquivoCFe() {
		return this.arquivoCFe;
	}

	public void setArquivoCFe(String arquivoCFe) {
		this.arquivoCFe = arquivoCFe;
	}
}
