/*
 * Drives a fiscal SAT device that issues CF-e coupons, either through a native library loaded with
 * JNA or through an HTTP endpoint on a remote host; the private constructor picks the mode once.
 * Each public operation opens a transaction and calls satDao.lockSAT. It then runs a private
 * execute method that draws a random session number, sends the request through a sat* dispatcher
 * and parses the reply into RetornoSAT, then commits or rolls back. Sale and cancellation build
 * their XML from the Ea01 document with generators for layout versions 0.06 and 0.07. They copy
 * key, QR code and coupon number from the reply back into Ea01 and save the returned XML under a
 * dated folder. One shared instance holds the configuration and the field-number map used to read
 * item values.
 */
package sam.business.ecf;

import com.sun.jna.Native;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import org.apache.log4j.Logger;

import sam.business.cgs.Ab50BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.spv.SATDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab10;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;

/**
 * Singleton: the constructor is private, and both getInstance methods keep the first instance they
 * build in the static field below.
 */
public class SAT extends ProcessoMultitec {

	/**
	 * Receives the outgoing XML before each sale, end-to-end test and cancellation, and the error
	 * details when saving a returned XML fails.
	 */
	private static Logger log = Logger.getLogger(SAT.class);
	/**
	 * Set by the first successful getInstance call and never reset, so configuration passed on any
	 * later call is ignored.
	 */
	private static SAT instance;

	/**
	 * Native binding used for local access; it is null in remote mode, and each sat* dispatcher
	 * tests it to choose between the DLL call and requestSATRemoto.
	 */
	private final SATJNA jna;
	/**
	 * Source of session numbers for gerarNumeroSessao; a fresh number is drawn for every device
	 * call, including the retries made after a duplicated session.
	 */
	private final Random random;
	/**
	 * Provides lockSAT, which every public device operation calls inside its transaction before it
	 * talks to the device.
	 */
	private final SATDAO satDao;
	/**
	 * Maps layout-06 field labels such as "I08-qCom" or "Q09-pPIS" to the value-field number
	 * passed to getValor. Depending on the tag, a label missing from this map makes the XML
	 * generators send zero, send null, or pick another group.
	 */
	private final Map<String, Integer> numCpoVlr;
	/**
	 * True when the CONCATENARMPS parameter is non-zero; passed to comporCodigoItem when the cProd
	 * code of each item is composed.
	 */
	private final boolean concatenarMPS;

	// Parâmetros exclusivos para uso do SAT
	private final String codigoDeAtivacao;
	/**
	 * Written into ide/signAC of every sale and cancellation XML.
	 */
	private final String signAC;
	/**
	 * Written as ide/numeroCaixa through StringUtils.ajustarCampo with width 3.
	 */
	private final Integer numeroCaixa;
	/**
	 * Goes into ide/CNPJ; the emit/CNPJ tag comes from the active company instead.
	 */
	private final String CNPJSoftwareHouse;
	/**
	 * Validated to lie between 1 and 3 inclusive, and passed to lockSAT by every public operation.
	 */
	private final Integer acessoSAT;
	private final String nSerieSAT;
	/**
	 * Selects the XML generator. The dispatchers accept only "0.06" and "0.07", so any other value
	 * fails at sale or cancellation time, not at construction.
	 */
	private final String versaoDadosEnt;
	/**
	 * Host and port for remote mode; the constructor accepts them only when both are set or both
	 * are null.
	 */
	private final String servidor;
	private final String porta;

	/**
	 * Reads the system parameters CONCATENARMPS and CAMPOISS.
	 */
	private final Ab01DAO ab01Dao;
	/**
	 * Composes the cProd code of each sale item.
	 */
	private final Ab50BO ab50bo;

	/**
	 * Validates the configuration, picks local or remote mode, and loads the value-field map and
	 * CONCATENARMPS. Because the singleton field is assigned only after this returns, any failure
	 * leaves SAT.instance unset, and a later getInstance call tries again.
	 */
	private SAT(
		final String fileName,
		final String codigoDeAtivacao,
		final String signAC,
		final Integer numeroCaixa,
		final String CNPJSoftwareHouse,
		final Integer acessoSAT,
		final String nSerieSAT,
		final String versaoDadosEnt,
		final String servidor,
		final String porta
	) {
		// The first handler catches each ValidacaoException raised below and rethrows it with a
		// prefix line. Any other exception, such as a library that cannot be loaded, becomes a
		// MultitecRuntimeException carrying the cause.
		try {
			if (codigoDeAtivacao == null)
				throw new ValidacaoException("Código de Ativação do equipamento não informado.");
			if (signAC == null)
				throw new ValidacaoException("Assinatura de (CNPJ Software House + CNPJ Emitente) não informada.");
			if (numeroCaixa == null)
				throw new ValidacaoException("Número do caixa não informado.");
			if (CNPJSoftwareHouse == null)
				throw new ValidacaoException("CNPJ Software House não informado.");
			if (acessoSAT == null)
				throw new ValidacaoException("Indicação de acesso ao SAT não informada.");
			if (nSerieSAT == null)
				throw new ValidacaoException("Número de série do equipamento SAT não informado.");
			if (versaoDadosEnt == null)
				throw new ValidacaoException("Versão do Layout do CF-e SAT não informado.");
			// Runs after the null checks, so acessoSAT is known to be non-null; values such as 0
			// or 4 are rejected.
			if ((acessoSAT.intValue() < 1) || (acessoSAT.intValue() > 3))
				throw new ValidacaoException("Indicação de acesso ao SAT deve estar entre 1 e 3.");

			// Mode rule: servidor and porta both null means a local DLL, both set means remote
			// access, and exactly one set falls to the last branch and is rejected.
			if ((servidor == null) && (porta == null)) {
				if (fileName == null)
					throw new ValidacaoException("Nome da DLL não informado.");

				// Carrego a DLL
				this.jna = Native.loadLibrary(fileName, SATJNA.class);
				this.porta = null;
				this.servidor = null;
			} else if ((servidor != null) && (porta != null)) {
				// Acesso ao SAT remotamente
				this.jna = null;
				this.porta = porta;
				this.servidor = servidor;
			} else {
				// Reached when only one of servidor and porta was given.
				throw new ValidacaoException(
					"Necessário verificar configuração de DLL para acesso local ou servidor/porta para acesso remoto."
				);
			}

			this.codigoDeAtivacao = codigoDeAtivacao;
			this.signAC = signAC;
			this.numeroCaixa = numeroCaixa;
			this.CNPJSoftwareHouse = CNPJSoftwareHouse;
			this.acessoSAT = acessoSAT;
			this.nSerieSAT = nSerieSAT;
			this.versaoDadosEnt = versaoDadosEnt;

			this.random = new Random();
			this.satDao = RootDAO.factory.getSATDAO();
			// Builds the field map for layout 6. A null or empty map aborts construction, because
			// the generators read every item value through it.
			this.numCpoVlr = ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(6);
			if ((this.numCpoVlr == null) || (this.numCpoVlr.size() == 0))
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 06-SAT.");

			this.ab01Dao = RootDAO.factory.getAb01DAO();
			this.ab50bo = ProcessoMultitec.factory.getAb50BO();

			// Reads parameter CONCATENARMPS of group SGT. A missing parameter or the value 0 gives
			// false; any other value gives true.
			final Decimal decimal = this.ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
			if (decimal != null)
				this.concatenarMPS = decimal.intValue() == 0 ? false : true;
			else
				this.concatenarMPS = false;

		} catch (final ValidacaoException e) {
			// Keeps the original message after the prefix line, so the caller still sees which
			// check failed.
			throw new ValidacaoException(
				"Validação ao instanciar classe para acesso ao SAT\n" + e.getMessage()
			);
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao instanciar classe para acesso ao SAT.",
				e
			);
		}
	}

	/**
	 * Utilizar para identificar se irá acessar a DLL localmente ou conexão via
	 * servidor http para acessar remotamente o SAT.
	 */
	public static SAT getInstance(
		final String fileName,
		final String codigoDeAtivacao,
		final String signAC,
		final Integer numeroCaixa,
		final String CNPJSoftwareHouse,
		final Integer acessoSAT,
		final String nSerieSAT,
		final String versaoDadosEnt,
		final String servidor,
		final String porta
	) {
		// Only the first call constructs. Later calls return the existing instance, even with
		// other arguments or another access mode.
		if (SAT.instance == null) {
			SAT.instance =
				new SAT(
					fileName,
					codigoDeAtivacao,
					signAC,
					numeroCaixa,
					CNPJSoftwareHouse,
					acessoSAT,
					nSerieSAT,
					versaoDadosEnt,
					servidor,
					porta
				);
		}
		return SAT.instance;
	}

	/**
	 * Utilizar para acesso local ao SAT.
	 */
	public static SAT getInstance(
		final String fileName,
		final String codigoDeAtivacao,
		final String signAC,
		final Integer numeroCaixa,
		final String CNPJSoftwareHouse,
		final Integer acessoSAT,
		final String nSerieSAT,
		final String versaoDadosEnt
	) {
		// Local-access variant: it passes null servidor and porta, so the constructor requires
		// fileName and loads the DLL. This happens only when no instance exists yet in either
		// mode.
		if (SAT.instance == null) {
			SAT.instance =
				new SAT(
					fileName,
					codigoDeAtivacao,
					signAC,
					numeroCaixa,
					CNPJSoftwareHouse,
					acessoSAT,
					nSerieSAT,
					versaoDadosEnt,
					null,
					null
				);
		}
		return SAT.instance;
	}

	/**
	 * nextInt(999998) yields 0 to 999997, so adding 1 gives 1 to 999998; a draw of 0 gives session
	 * 1 and a draw of 999997 gives 999998.
	 */
	public int gerarNumeroSessao() {
		// Número da sessão no intervalo de 000001 a 999998
		return 1 + this.random.nextInt(999998);
	}

	/**
	 * Queries the device inside a transaction. lockSAT runs before the device call, so whatever it
	 * holds ends with the commit or rollback below.
	 */
	public RetornoSAT consultarSAT() {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			this.satDao.lockSAT(this.acessoSAT);
			final RetornoSAT rceSAT = this.executeConsultarSAT();
			// Reached only after the device answered with the success code; a thrown
			// ValidacaoException skips the commit and goes to the rollback.
			RootDAO.commit(transaction);

			return rceSAT;
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			// Rethrows the same exception unchanged after the rollback; the finally block still
			// closes the session.
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Calls ConsultarSAT in the native library when it is loaded; otherwise it sends metodo and
	 * numeroSessao to the HTTP endpoint. Both paths return the raw reply string for RetornoSAT to
	 * parse.
	 */
	private String satConsultarSAT(final int numeroSessao) {
		String result = null;

		if (this.jna != null) {
			result = this.jna.ConsultarSAT(numeroSessao);
		} else {
			final Map<String, String> map = new HashMap<String, String>();
			map.put("metodo", "ConsultarSAT");
			map.put("numeroSessao", new Integer(numeroSessao).toString());
			result = this.requestSATRemoto(map);
		}

		return result;
	}

	/**
	 * Used by consultarSAT and, as a readiness check, at the start of the sale and cancellation
	 * flows; a reply other than 08000 aborts those flows.
	 */
	private RetornoSAT executeConsultarSAT() {
		try {
			final String resultado = this.satConsultarSAT(this.gerarNumeroSessao());

			RetornoSAT rceSAT = new RetornoSAT(resultado, 8);

			// A duplicated session number is retried by recursion with a freshly drawn number. The
			// retry's result replaces this one and is checked again below.
			if (rceSAT.isNumeroSessaoDuplicado())
				rceSAT = this.executeConsultarSAT();

			// Only 08000 is accepted; any other code becomes a ValidacaoException that carries the
			// device's code and message.
			if (rceSAT.getEEEEE().equals("08000")) {
				return rceSAT;
			} else {
				throw new ValidacaoException("Validação do SAT\n" + rceSAT.getEEEEE() + " - " + rceSAT.getMensagem());
			}
		} catch (final ValidacaoException e) {
			// Validation errors pass through unwrapped, so the caller sees the device's code and
			// message; anything else is wrapped with the cause.
			throw e;
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao consultar SAT.",
				e
			);
		}
	}

	/**
	 * Same transaction and lock pattern as consultarSAT, applied to the operational status query.
	 */
	public RetornoSAT consultarStatusOperacional() {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			this.satDao.lockSAT(this.acessoSAT);
			final RetornoSAT rsoSAT = this.executeConsultarStatusOperacional();
			RootDAO.commit(transaction);

			return rsoSAT;
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Unlike ConsultarSAT, this call also sends the activation code: as an argument in local mode
	 * and as the codigoDeAtivacao parameter in remote mode.
	 */
	private String satConsultarStatusOperacional(final int numeroSessao) {
		String result = null;

		if (this.jna != null) {
			result =
				this.jna.ConsultarStatusOperacional(
					numeroSessao,
					this.codigoDeAtivacao
				);
		} else {
			final Map<String, String> map = new HashMap<String, String>();
			map.put("metodo", "ConsultarStatusOperacional");
			map.put("numeroSessao", new Integer(numeroSessao).toString());
			map.put("codigoDeAtivacao", this.codigoDeAtivacao);
			result = this.requestSATRemoto(map);
		}

		return result;
	}

	/**
	 * Accepts only 10000. A duplicated session number is retried recursively with a new number,
	 * the same way executeConsultarSAT does it.
	 */
	private RetornoSAT executeConsultarStatusOperacional() {
		try {
			final String resultado =
				this.satConsultarStatusOperacional(this.gerarNumeroSessao());

			RetornoSAT rsoSAT = new RetornoSAT(resultado, 9);

			if (rsoSAT.isNumeroSessaoDuplicado())
				rsoSAT = this.executeConsultarStatusOperacional();

			if (rsoSAT.getEEEEE().equals("10000")) {
				return rsoSAT;
			} else {
				throw new ValidacaoException("Validação do SAT\n" + rsoSAT.getEEEEE() + " - " + rsoSAT.getMensagem());
			}
		} catch (final ValidacaoException e) {
			throw e;
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao consultar status operacional SAT.",
				e
			);
		}
	}

	/**
	 * Reads the whole file into one string through obterStringByXML and delegates to the String
	 * overload.
	 */
	public RetornoSAT testeFimAFim(final File file) {
		return this.testeFimAFim(this.obterStringByXML(file));
	}

	/**
	 * Runs the end-to-end test with XML supplied by the caller. The XML is sent as given, nothing
	 * is generated, and no Ea01 is touched.
	 */
	public RetornoSAT testeFimAFim(final String dadosVenda) {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			this.satDao.lockSAT(this.acessoSAT);
			final RetornoSAT rtfSAT = this.executeTesteFimAFim(dadosVenda);
			RootDAO.commit(transaction);

			return rtfSAT;
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Sends dadosVenda with the session number and activation code; in remote mode the whole XML
	 * travels as a single request parameter.
	 */
	private String satTesteFimAFim(final int numeroSessao, final String dadosVenda) {
		String result = null;

		if (this.jna != null) {
			result =
				this.jna.TesteFimAFim(
					numeroSessao,
					this.codigoDeAtivacao,
					dadosVenda
				);
		} else {
			final Map<String, String> map = new HashMap<String, String>();
			map.put("metodo", "TesteFimAFim");
			map.put("numeroSessao", new Integer(numeroSessao).toString());
			map.put("codigoDeAtivacao", this.codigoDeAtivacao);
			map.put("dadosVenda", dadosVenda);
			result = this.requestSATRemoto(map);
		}

		return result;
	}

	private RetornoSAT executeTesteFimAFim(final String dadosVenda) {
		try {
			// The session number is drawn before logging. A retry after a duplicated session calls
			// this method again, which draws another number and logs the XML a second time.
			final int numeroSessao = this.gerarNumeroSessao();
			// getBytes("UTF-8") followed by new String without a charset decodes with the platform
			// default; where that default is UTF-8, the text comes back unchanged.
			final String dadosVendaUtf8 = new String(dadosVenda.getBytes("UTF-8"));
			SAT.log.info("**************");
			SAT.log.info("Dados da Venda (Teste Fim-a-Fim) " + new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date()));
			SAT.log.info(dadosVendaUtf8);
			SAT.log.info("**************");
			final String resultado = this.satTesteFimAFim(numeroSessao, dadosVendaUtf8);

			RetornoSAT rtfSAT = new RetornoSAT(resultado, 13);

			// The retry receives the original dadosVenda, not the re-decoded copy, so the
			// conversion runs once per attempt.
			if (rtfSAT.isNumeroSessaoDuplicado())
				rtfSAT = this.executeTesteFimAFim(dadosVenda);

			// Only 09000 is accepted as success for the end-to-end test.
			if (rtfSAT.getEEEEE().equals("09000")) {
				return rtfSAT;
			} else {
				throw new ValidacaoException("Validação do SAT\n" + rtfSAT.getEEEEE() + " - " + rtfSAT.getMensagem());
			}
		} catch (final ValidacaoException e) {
			throw e;
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao efetuar teste fim a fim SAT.",
				e
			);
		}
	}

	/**
	 * Sends a sale. Under the lock it first runs executeConsultarSAT, so a device that does not
	 * answer 08000 aborts the sale before any XML is built. It then sends the sale and fills ea
	 * from the reply. This method does not persist ea itself.
	 */
	public RetornoSAT enviarDadosVenda(final Ea01 ea, final String diretorioXML) {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			this.satDao.lockSAT(this.acessoSAT);

			// The return value is discarded; only the exception thrown on a non-08000 answer
			// matters here.
			this.executeConsultarSAT();
			final RetornoSAT rdvSAT = this.executeEnviarDadosVenda(ea, diretorioXML);
			RootDAO.commit(transaction);

			return rdvSAT;
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	private String satEnviarDadosVenda(final int numeroSessao, final String dadosVenda) {
		String result = null;

		if (this.jna != null) {
			result =
				this.jna.EnviarDadosVenda(
					numeroSessao,
					this.codigoDeAtivacao,
					dadosVenda
				);
		} else {
			final Map<String, String> map = new HashMap<String, String>();
			map.put("metodo", "EnviarDadosVenda");
			map.put("numeroSessao", new Integer(numeroSessao).toString());
			map.put("codigoDeAtivacao", this.codigoDeAtivacao);
			map.put("dadosVenda", dadosVenda);
			result = this.requestSATRemoto(map);
		}

		return result;
	}

	/**
	 * Builds the sale XML for the configured layout version and sends it. On code 06000 it copies
	 * into ea the key, QR code signature, serial, till number, coupon number and reception time
	 * from the returned CF-e, then saves the returned XML.
	 */
	private RetornoSAT executeEnviarDadosVenda(final Ea01 ea, final String diretorioXML) {
		try {
			// Runs before any XML is generated or sent, so a missing output folder stops the sale
			// before the device records anything.
			this.existeDiretorioXML(diretorioXML);

			final String dadosVenda = this.gerarXMLCFeDadosVendaAEnviar(ea);
			final String dadosVendaUtf8 = new String(dadosVenda.getBytes("UTF-8"));
			SAT.log.info("**************");
			SAT.log.info("Dados da Venda " + new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date()));
			SAT.log.info(dadosVendaUtf8);
			SAT.log.info("**************");
			final String resultado = this.satEnviarDadosVenda(this.gerarNumeroSessao(), dadosVendaUtf8);

			RetornoSAT rdvSAT = new RetornoSAT(resultado, 11);

			// On a duplicated session the whole method runs again and regenerates the XML from ea.
			// The recursive call already copies the fields and saves the file, and this call then
			// repeats both on the same ea with the retry's reply.
			if (rdvSAT.isNumeroSessaoDuplicado())
				rdvSAT = this.executeEnviarDadosVenda(ea, diretorioXML);

			// Code 06010 adds the detail from getCCCC to the message; any other non-accepted code
			// reports only the code and message.
			if (rdvSAT.getEEEEE().equals("06000")) {
				// Venda aceita pelo SAT
			} else if (rdvSAT.getEEEEE().equals("06010")) {
				// Erro/Rejeição informados na resposta
				throw new ValidacaoException("Validação do SAT\n" + rdvSAT.getEEEEE() + " - " + rdvSAT.getMensagem() +
					"\nErro/Rejeição - " + rdvSAT.getCCCC());
			} else {
				throw new ValidacaoException("Validação do SAT\n" + rdvSAT.getEEEEE() + " - " + rdvSAT.getMensagem());
			}

			// The returned CF-e XML is the source for every field copied below, except the key and
			// QR code, which first try the values parsed by RetornoSAT.
			final String xmlCfe = rdvSAT.getArquivoCFe();
			final String chaveCFe = rdvSAT.getChaveConsulta();
			// A 47-character key is taken as the "CFe" prefix plus the 44-digit key, so
			// substring(3) keeps exactly the 44 digits.
			if ((chaveCFe != null) && (chaveCFe.length() == 47)) {
				ea.setEa01chavenfe(chaveCFe.substring(3));
			} else {
				// Fallback: finds the first quote followed by CFe (the Id attribute value), skips
				// those 4 characters and takes the next 44. For example, a quote at index 20 gives
				// a key made of indexes 24 to 67.
				final int iniciaEA01ChaveNFeCFe = xmlCfe.indexOf("\"CFe") + 4;
				ea.setEa01chavenfe(xmlCfe.substring(iniciaEA01ChaveNFeCFe, iniciaEA01ChaveNFeCFe + 44));
			}
			final String chaveCFeQRCODE = rdvSAT.getAssinaturaQRCODE();
			// The fallback slices the text between the tags; 18 is the length of
			// "<assinaturaQRCODE>".
			if (chaveCFeQRCODE != null) {
				ea.setEa01qrcode(chaveCFeQRCODE);
			} else {
				ea.setEa01qrcode(
					xmlCfe.substring(
						xmlCfe.indexOf("<assinaturaQRCODE>") + 18,
						xmlCfe.indexOf("</assinaturaQRCODE>")
					)
				);
			}
			// The offsets 11, 13 and 6 used here and below are the lengths of the opening tags
			// <nserieSAT>, <numeroCaixa> and <nCFe>. Each slice runs to the matching closing tag,
			// and parseInt throws on non-numeric content, which is wrapped as a
			// MultitecRuntimeException.
			ea.setEa01ecfserie(
				xmlCfe.substring(
					xmlCfe.indexOf("<nserieSAT>") + 11,
					xmlCfe.indexOf("</nserieSAT>")
				)
			);
			ea.setEa01ecfcaixa(
				Integer.parseInt(
					xmlCfe.substring(
						xmlCfe.indexOf("<numeroCaixa>") + 13,
						xmlCfe.indexOf("</numeroCaixa>")
					)
				)
			);
			ea.setEa01num(
				Integer.parseInt(
					xmlCfe.substring(
						xmlCfe.indexOf("<nCFe>") + 6,
						xmlCfe.indexOf("</nCFe>")
					)
				)
			);
			// Set only after the device accepted the sale; the cancellation flow sets 8 instead.
			ea.setEa01validnfe(3);
			ea.setEa01dtrecnfe(rdvSAT.getTimeStamp());
			// The reception time is built from the same timestamp as the date, as a java.sql.Time.
			ea.setEa01horarecnfe(new Time(rdvSAT.getTimeStamp().getTime()));

			// Parses the returned CF-e to collect the tax-authority notes under
			// infCFe/infAdic/obsFisco.
			final StringReader sreCFe = new StringReader(xmlCfe);
			final ElementXML elxCFe = new ElementXML(sreCFe);
			final StringBuilder sb = new StringBuilder("");
			// getChild("infCFe") is dereferenced without a check, so the returned XML must contain
			// infCFe; a missing infAdic just skips the notes.
			final ElementXML elxInfAdic = elxCFe.getChild("infCFe").getChild("infAdic");
			if (elxInfAdic != null) {
				if (elxInfAdic.getElement() != null) {
					final List<ElementXML> lstObsFisco = elxInfAdic.getChildrens("obsFisco");
					if (lstObsFisco != null) {
						for (final ElementXML elxObsFisco : lstObsFisco) {
							final String xTexto = elxObsFisco.getChild("xTexto").getValue();
							if (xTexto != null) {
								// Texts that begin with the literal "xTexto" are skipped, and the
								// length test keeps texts shorter than 6 characters away from
								// substring. The kept texts are concatenated with no separator.
								if (
									(xTexto.length() < 6) || !(xTexto.substring(0, 6).equals("xTexto"))
								) {
									sb.append(xTexto);
								}
							}
						}
					}
				}
			}
			// Ea01obs5 is overwritten only when at least one note was collected.
			if (sb.toString() != null && sb.toString().length() > 0)
				ea.setEa01obs5(sb.toString());
			// tipoConsulta false with tipoConsultaXML true saves the file under Retorno with the
			// name prefix AD. A failure here is only logged, so the sale still completes.
			this.gravarXMLEnvioRetorno(diretorioXML, chaveCFe, xmlCfe, false, true);

			return rdvSAT;
		} catch (final ValidacaoException e) {
			throw e;
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao enviar dados de venda para o SAT.",
				e
			);
		}
	}

	/**
	 * Cancels the sale held in ea. Like enviarDadosVenda, it checks the device with
	 * executeConsultarSAT under the lock before sending.
	 */
	public RetornoSAT cancelarUltimaVenda(final Ea01 ea, final String diretorioXML) {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			this.satDao.lockSAT(this.acessoSAT);

			this.executeConsultarSAT();
			final RetornoSAT cuvSAT = this.executeCancelarUltimaVenda(ea, diretorioXML);
			RootDAO.commit(transaction);

			return cuvSAT;
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Sends the key of the CF-e to cancel together with the cancellation XML; in remote mode they
	 * go as the separate parameters chave and dadosCancelamento.
	 */
	private String satCancelarUltimaVenda(final int numeroSessao, final String chave, final String dadosCancelamento) {
		String result = null;

		if (this.jna != null) {
			result =
				this.jna.CancelarUltimaVenda(
					numeroSessao,
					this.codigoDeAtivacao,
					chave,
					dadosCancelamento
				);
		} else {
			final Map<String, String> map = new HashMap<String, String>();
			map.put("metodo", "CancelarUltimaVenda");
			map.put("numeroSessao", new Integer(numeroSessao).toString());
			map.put("codigoDeAtivacao", this.codigoDeAtivacao);
			map.put("chave", chave);
			map.put("dadosCancelamento", dadosCancelamento);
			result = this.requestSATRemoto(map);
		}

		return result;
	}

	/**
	 * Builds the cancellation XML from the key stored in ea and sends it. On 07000 it stores the
	 * cancellation key, QR code, date, time and coupon number in ea and saves the returned XML.
	 */
	private RetornoSAT executeCancelarUltimaVenda(final Ea01 ea, final String diretorioXML) {
		try {
			// Runs first, as in the sale flow, so a missing folder stops the cancellation before
			// the device is called.
			this.existeDiretorioXML(diretorioXML);

			final String dadosCancelamento = this.gerarXMLCFeDadosCancelamentoAEnviar(ea);
			final String dadosCancelamentoUtf8 = new String(dadosCancelamento.getBytes("UTF-8"));
			SAT.log.info("**************");
			SAT.log.info("Dados do Cancelamento " + new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date()));
			SAT.log.info(dadosCancelamentoUtf8);
			SAT.log.info("**************");
			// Chave de acesso do CF-e a cancelar, precedida de "CFe"
			final String chaveCancelamento = "CFe" + ea.getEa01chavenfe();

			final String resultado =
				this.satCancelarUltimaVenda(
					this.gerarNumeroSessao(),
					chaveCancelamento,
					dadosCancelamentoUtf8
				);

			RetornoSAT cuvSAT = new RetornoSAT(resultado, 11);

			// A duplicated session re-runs the whole method, as in the sale flow, so the updates
			// to ea and the file save happen in the retry and again here.
			if (cuvSAT.isNumeroSessaoDuplicado())
				cuvSAT = this.executeCancelarUltimaVenda(ea, diretorioXML);

			// Codes 07007 and 07099 add the detail from getCCCC; any other non-accepted code
			// reports only the code and message.
			if (cuvSAT.getEEEEE().equals("07000")) {
				// Cancelamento aceito pelo SAT
			} else if (cuvSAT.getEEEEE().equals("07007") || cuvSAT.getEEEEE().equals("07099")) {
				// Erro/Rejeição informados na resposta
				throw new ValidacaoException("Validação do SAT\n" + cuvSAT.getEEEEE() + " - " + cuvSAT.getMensagem() +
					"\nErro/Rejeição - " + cuvSAT.getCCCC());
			} else {
				throw new ValidacaoException("Validação do SAT\n" + cuvSAT.getEEEEE() + " - " + cuvSAT.getMensagem());
			}

			final String chaveCFe = cuvSAT.getChaveConsulta();
			// Only a 47-character key is stored, without its 3-character prefix. Unlike the sale
			// flow, there is no fallback to the XML, so otherwise Ea01cancchave keeps its previous
			// value.
			if ((chaveCFe != null) && (chaveCFe.length() == 47))
				ea.setEa01cancchave(chaveCFe.substring(3));

			// The QR code signature is stored as returned, even when it is null.
			ea.setEa01cancqrcode(cuvSAT.getAssinaturaQRCODE());
			ea.setEa01cancdata(cuvSAT.getTimeStamp());
			ea.setEa01canchora(new Time(cuvSAT.getTimeStamp().getTime()));

			// Set after the device accepted the cancellation; the sale flow uses 3.
			ea.setEa01validnfe(8);

			final String xmlCfe = cuvSAT.getArquivoCFe();
			// The number of the cancellation coupon, sliced after the 6-character <nCFe> tag of
			// the returned XML.
			ea.setnCFeCanc(
				Integer.parseInt(
					xmlCfe.substring(
						xmlCfe.indexOf("<nCFe>") + 6,
						xmlCfe.indexOf("</nCFe>")
					)
				)
			);
			// tipoConsulta true gives the file name prefix ADC under Retorno. The key here comes
			// only from the reply, so a null key makes the save fail, and that failure is only
			// logged.
			this.gravarXMLEnvioRetorno(diretorioXML, chaveCFe, xmlCfe, true, true);

			return cuvSAT;
		} catch (final ValidacaoException e) {
			throw e;
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao enviar dados de cancelamento de venda para o SAT.",
				e
			);
		}
	}

	/**
	 * Picks the generator by exact string match on versaoDadosEnt; values such as "0.7" or "0.07 "
	 * are rejected with a ValidacaoException.
	 */
	public String gerarXMLCFeDadosVendaAEnviar(final Ea01 ea) {
		String result = null;

		if (this.versaoDadosEnt.equals("0.06")) {
			result = this.gerarXMLCFeDadosVendaAEnviar_v006(ea);
		} else if (this.versaoDadosEnt.equals("0.07")) {
			result = this.gerarXMLCFeDadosVendaAEnviar_v007(ea);
		} else {
			throw new ValidacaoException(
				"Não foi informada uma versão de layout suportada pelo SAM.\n" +
				"Versões de Layout suportadas: 0.06 e 0.07"
			);
		}

		return result;
	}

	/**
	 * Builds the sale XML for layout 0.06. It adds ide from the configuration, emit from the
	 * active company, dest and entrega from Ea012, and one det per item in sequence order with
	 * prod and imposto. It then adds the total, the grouped payments and an optional infAdic, and
	 * returns the XML as one line without the XML declaration.
	 */
	public String gerarXMLCFeDadosVendaAEnviar_v006(final Ea01 ea) {
		ElementXML elxCFe = null;

		try {
			// The active company supplies the emit data and its CRT, which decides between the
			// CSOSN and the CST ICMS groups for each item.
			final Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
			final Ea012 ea012 = ea.getDadosAdicionaisEa012();

			// CAMPOISS gives the value-field number whose item value decides whether an item is
			// taxed by ISSQN; a missing parameter stops generation.
			final Decimal campoIss = this.ab01Dao.findOneDecimalByCcp("CAMPOISS", "CAS");
			if (campoIss == null)
				throw new ValidacaoException("Parâmetro CAMPOISS - CAS não encontrado.");

			final ElementXML elxQRCODE = null;

			elxCFe = new ElementXML("CFe");
			// Registers character replacements on the root element: a newline becomes nothing, and
			// <, >, &, the double quote and the single quote become entities.
			elxCFe.addCaracterSubstituir('\n', "");
			elxCFe.addCaracterSubstituir('<', "&lt;");
			elxCFe.addCaracterSubstituir('>', "&gt;");
			elxCFe.addCaracterSubstituir('&', "&amp;");
			elxCFe.addCaracterSubstituir('"', "&quot;");
			elxCFe.addCaracterSubstituir('\'', "&#39;");
			final ElementXML elxInfCFe = elxCFe.addFilho("infCFe");
			// The version attribute repeats the configured version that selected this generator.
			elxInfCFe.setAttribute("versaoDadosEnt", this.versaoDadosEnt);
			final ElementXML elxIde = elxInfCFe.addFilho("ide");
			elxIde.addFilho("CNPJ", SAT.this.CNPJSoftwareHouse, true);
			elxIde.addFilho("signAC", SAT.this.signAC, true);
			elxIde.addFilho("numeroCaixa", StringUtils.ajustarCampo(SAT.this.numeroCaixa, 3), true);

			final ElementXML elxEmit = elxInfCFe.addFilho("emit");
			// Emitter CNPJ: the digits of Aa65ni kept by filtrarNumeros, then passed to
			// ajustarCampo with width 14.
			elxEmit.addFilho(
				"CNPJ",
				StringUtils.ajustarCampo(
					StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14
				), true
			);
			elxEmit.addFilho(
				"IE",
				StringUtils.filtrarNumeros(empresaAtiva.getAa65ie()), true
			);
			// IM is sent only when the municipal registration contains at least one digit;
			// otherwise null goes in as an optional value.
			elxEmit.addFilho(
				"IM",
				empresaAtiva.getAa65im() != null && StringUtils.filtrarNumeros(empresaAtiva.getAa65im()).length() > 0 ? StringUtils.filtrarNumeros(empresaAtiva.getAa65im()) : null,
				false
			);
			// cRegTribISSQN carries the tax-regime code itself, or null when that code is 0 or 6;
			// regime 1, for example, is sent as 1. Aa65regimetrib must not be null, since equals
			// is called on it.
			elxEmit.addFilho(
				"cRegTribISSQN",
				(!empresaAtiva.getAa65regimetrib().equals(Integer.valueOf(0)) &&
					!empresaAtiva.getAa65regimetrib().equals(Integer.valueOf(6))) ?
					empresaAtiva.getAa65regimetrib() :
					null,
				false
			);
			elxEmit.addFilho("indRatISSQN", "S", true);

			final ElementXML elxDest = elxInfCFe.addFilho("dest");
			// dest is always added, but it is filled only when the buyer document has digits. Ti 0
			// needs exactly 14 digits for CNPJ, and any other ti needs exactly 11 for CPF; for
			// example, "123.456.789-09" filters to 11 digits and becomes CPF. Other lengths leave
			// dest empty.
			if ((ea012.getEa012ni() != null) &&
				(StringUtils.filtrarNumeros(ea012.getEa012ni()).length() > 0)
			) {
				final String CNPJCPFDest = StringUtils.filtrarNumeros(ea012.getEa012ni());
				if (ea012.getEa012ti().intValue() == 0) {
					if (CNPJCPFDest.length() == 14) {
						elxDest.addFilho(
							"CNPJ",
							StringUtils.ajustarCampo(CNPJCPFDest, 14, '0', true),
							false
						);
						elxDest.addFilho(
							"xNome",
							ea012.getEa012nome(),
							false, 60
						);
					}
				} else {
					if (CNPJCPFDest.length() == 11) {
						elxDest.addFilho(
							"CPF",
							StringUtils.ajustarCampo(CNPJCPFDest, 11, '0', true),
							false
						);
						elxDest.addFilho(
							"xNome",
							ea012.getEa012nome(),
							false, 60
						);
					}
				}
			}

			// entrega is emitted whenever an address exists. The municipality then becomes
			// mandatory, and it supplies xMun and UF.
			if ((ea012.getEa012endereco() != null)) {
				final ElementXML elxEntrega = elxInfCFe.addFilho("entrega");
				elxEntrega.addFilho("xLgr", ea012.getEa012endereco(), true, 60);
				elxEntrega.addFilho("nro", ea012.getEa012numero(), true);
				elxEntrega.addFilho("xCpl", ea012.getEa012complem(), false, 60);
				elxEntrega.addFilho("xBairro", ea012.getEa012bairro(), true, 60);
				if (ea012.getAa601ByEa012municipio() == null)
					throw new ValidacaoException(
						"Necessário informar o município na entidade."
					);
				elxEntrega.addFilho(
					"xMun", ea012.getAa601ByEa012municipio().getAa601nome(), true, 60
				);
				elxEntrega.addFilho(
					"UF", ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), true
				);
			}

			// Itens ordenados pela sequência
			final TreeSet<Ea011> treeSetEa011 = new TreeSet<>(new Comparator<Ea011>() {
				// Items are compared by Ea011seq only, so the TreeSet treats two items with the
				// same sequence as one and keeps only the first added.
				public int compare(final Ea011 o1, final Ea011 o2) {
					return o1.getEa011seq().compareTo(o2.getEa011seq());
				}
			});
			treeSetEa011.addAll(ea.getEa011s());

			// det - grupo de produtos
			int num = 1;
			for (final Ea011 item : treeSetEa011) {
				final ElementXML elxDet = elxInfCFe.addFilho("det");
				// nItem counts from 1 in sort order, whatever the stored sequence values are; seq
				// values 5, 10 and 20 become items 1, 2 and 3.
				elxDet.setAttribute("nItem", num);

				final Ab50 ab50 = item.getAb50();

				// ISSQN applies only when Ab50mps is at least 2 and the item's CAMPOISS value is
				// non-zero; mps 0 or 1 never takes the ISSQN path, whatever the value.
				final boolean emIssqn =
					(ab50.getAb50mps() < 2 ? false :
						(item.getValor(campoIss.intValue()).equals(0d) ?
						false : true
					));

				final ElementXML elxProd = elxDet.addFilho("prod");
				// cProd comes from comporCodigoItem, which receives the concatenarMPS flag read at
				// construction.
				elxProd.addFilho(
					"cProd",
					this.ab50bo.comporCodigoItem(ab50, this.concatenarMPS),
					true,
					60
				);
				elxProd.addFilho(
					"cEAN",
					(ab50.getAb50ean() == null ? null : ab50.getAb50ean()),
					false
				);

				elxProd.addFilho("xProd", item.getEa011descr(), true, 120);

				String nCMCheck = null;
				final Ab10 ab10 = item.getAb10();
				// NCM is "99" for ISSQN items with mps exactly 2. Otherwise it is the Ab10 code,
				// then the genero code of Ab50, or null when both are missing; an ISSQN item with
				// mps above 2 also takes the Ab10 path.
				if ((ab50.getAb50mps() == 2) && (emIssqn)) {
					nCMCheck = "99";
				} else {
					nCMCheck = (ab10) == null ? null : ab10.getAb10codigo();
					if (nCMCheck == null)
						nCMCheck = ((ab50.getAb19ByAb50genero()) == null ? null : ab50.getAb19ByAb50genero().getAb19codigo());
				}
				elxProd.addFilho("NCM", nCMCheck, false);
	
				// CFOP is mandatory: an item without Ab13 stops generation.
				if (item.getAb13() == null)
					throw new ValidacaoException("Não foi encontrado o CFOP no item da venda.");
				elxProd.addFilho(
					"CFOP",
					item.getAb13().getAb13codigo(),
					true
				);
				elxProd.addFilho("uCom", item.getEa011umv(), true, 6);
				// Quantity uses 4 decimals and unit price 2, both through ajustarDecimalXML; an
				// unmapped label sends 0 instead. For example, a quantity of 1.5 is written as
				// "1.5000".
				elxProd.addFilho(
					"qCom",
					(this.numCpoVlr.get("I08-qCom") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I08-qCom")), 4, false
						)
					),
					true
				);
				// vDesc and vOutro below, like vUnCom, use 2 decimals and send 0 when their label
				// is unmapped.
				elxProd.addFilho(
					"vUnCom",
					(this.numCpoVlr.get("I09-vUnCom") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I09-vUnCom")), 2, false
						)
					),
					true
				);
				elxProd.addFilho("indRegra", "A", true);
				elxProd.addFilho(
					"vDesc",
					(this.numCpoVlr.get("I12-vDesc") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I12-vDesc")), 2, false
						)
					),
					true
				);
				elxProd.addFilho(
					"vOutro",
					(this.numCpoVlr.get("I13-vOutro") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I13-vOutro")), 2, false
						)
					),
					true
				);

				// obsFiscoDet para CEST
				if (ab50.getAb50cest() != null) {
					// The CEST note is added only when Ab50cest is set; the 0.07 generator also
					// handles an ANP code.
					final ElementXML elxobsFiscoDet = elxProd.addFilho("obsFiscoDet");
					elxobsFiscoDet.setAttribute("xCampoDet", "Cod. CEST");
					elxobsFiscoDet.addFilho("xTextoDet", ab50.getAb50cest(), true);
				}

				final ElementXML elxImposto = elxDet.addFilho("imposto");

				// vItem12741 allows null, so an unmapped label or a null value passes null as an
				// optional value.
				elxImposto.addFilho(
					"vItem12741",
					(this.numCpoVlr.get("M02-vItem12741") == null ?
						null :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("M02-vItem12741")), 2, true
						)
					),
					false
				);

				// ISSQN items get an ISSQN group and no ICMS, PIS or COFINS groups; the else
				// branch builds those three instead.
				if (emIssqn) {
					final ElementXML elxIssqn = elxImposto.addFilho("ISSQN");
					elxIssqn.addFilho(
						"vDeducISSQN",
						(this.numCpoVlr.get("U02-vDeducISSQN") == null ?
							Integer.valueOf(0) :
							this.ajustarDecimalXML(
								item.getValor(this.numCpoVlr.get("U02-vDeducISSQN")), 2, true
							)
						),
						false
					);
					// vAliq is required and printed with 2 decimals, while vDeducISSQN above
					// allows null and is optional.
					elxIssqn.addFilho(
						"vAliq",
						(this.numCpoVlr.get("U04-vAliq") == null ?
							Integer.valueOf(0) :
							this.ajustarDecimalXML(
								item.getValor(this.numCpoVlr.get("U04-vAliq")), 2, false
							)
						),
						true
					);
					// cMunFG is the IBGE code of the municipality in Ea012, or null when there is
					// none.
					elxIssqn.addFilho(
						"cMunFG",
						(ea012.getAa601ByEa012municipio() == null ?
							null :
							ea012.getAa601ByEa012municipio().getAa601codibge()
						),
						false
					);
					// cListServ and cServTribMun below both receive the same service code from
					// Ab50.
					elxIssqn.addFilho(
						"cListServ",
						(ab50.getAb19ByAb50codserv() == null ?
							null :
							ab50.getAb19ByAb50codserv().getAb19codigo()
						),
						false
					);
					elxIssqn.addFilho(
						"cServTribMun",
						(ab50.getAb19ByAb50codserv() == null ?
							null :
							ab50.getAb19ByAb50codserv().getAb19codigo()
						),
						false
					);

					// Conversão do indicador de ISS para a natureza da operação do SAT
					int indiciss = item.getEa011indiciss();
					// Mapping 2 to 7, 4 to 8, 5 to 4, 6 to 5 and 7 to 6; any other value, such as
					// 1 or 3, passes unchanged. For example, indicator 6 becomes 5 before
					// ajustarCampo with width 2.
					if (indiciss == 2)
						indiciss = 7;
					else if (indiciss == 4)
						indiciss = 8;
					else if (indiciss == 5)
						indiciss = 4;
					else if (indiciss == 6)
						indiciss = 5;
					else if (indiciss == 7)
						indiciss = 6;

					elxIssqn.addFilho(
						"cNatOp",
						StringUtils.ajustarCampo(Integer.valueOf(indiciss), 2),
						true
					);
					// indIncFisc is 2 when Ab50incentivo is 0, and 1 otherwise.
					elxIssqn.addFilho(
						"indIncFisc",
						Integer.valueOf(ab50.getAb50incentivo().equals(Integer.valueOf(0)) ? 2 : 1),
						true
					);
				} else {
					final ElementXML elxIcms = elxImposto.addFilho("ICMS");

					// CRT 1 uses the CSOSN code and the ICMSSN groups; any other CRT uses the CST
					// code and ICMS00 or ICMS40.
					if (empresaAtiva.getAa65crt().equals(1)) {
						final String CSOSN = (item.getAb19ByEa011csosn()) == null ? null : item.getAb19ByEa011csosn().getAb19codigo();
						final String origem;
						final String cstIcms;
						if (CSOSN != null) {
							// The first character is the origin and the rest is the code, so
							// "0102" gives Orig "0" and CSOSN "102". A code outside the listed
							// ones, or a null CSOSN, leaves ICMS empty.
							origem = CSOSN.substring(0, 1);
							cstIcms = CSOSN.substring(1);
							if (cstIcms.equals("102") || cstIcms.equals("300") ||
								cstIcms.equals("400") || cstIcms.equals("500")) {
								final ElementXML elxICMS102 = elxIcms.addFilho("ICMSSN102");
								elxICMS102.addFilho("Orig", origem, true);
								elxICMS102.addFilho("CSOSN", cstIcms, true);
							} else if (cstIcms.equals("900")) {
								// CSOSN 900 also sends the ICMS percentage as stored, with 2
								// decimals, without the division by 100 that the PIS and COFINS
								// rates get.
								final ElementXML elxICMS900 = elxIcms.addFilho("ICMSSN900");
								elxICMS900.addFilho("Orig", origem, true);
								elxICMS900.addFilho("CSOSN", cstIcms, true);
								elxICMS900.addFilho(
									"pICMS",
									(this.numCpoVlr.get("N08-pICMS") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("N08-pICMS")), 2, false
										)
									),
									true
								);
							}
						}
					} else {
						final String CST = (item.getAb19ByEa011csticms()) == null ? null : item.getAb19ByEa011csticms().getAb19codigo();
						final String origem;
						final String cstIcms;
						if (CST != null) {
							// Same split for CST: "041" gives Orig "0" and CST "41". Codes 00, 20
							// and 90 go to ICMS00 with pICMS, and 40, 41, 50 and 60 go to ICMS40.
							origem = CST.substring(0, 1);
							cstIcms = CST.substring(1);
							if (cstIcms.equals("00") || cstIcms.equals("20") ||
								cstIcms.equals("90")) {
								final ElementXML elxICMS00 = elxIcms.addFilho("ICMS00");
								elxICMS00.addFilho("Orig", origem, true);
								elxICMS00.addFilho("CST", cstIcms, true);
								elxICMS00.addFilho(
									"pICMS",
									(this.numCpoVlr.get("N08-pICMS") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("N08-pICMS")), 2, false
										)
									),
									true
								);
							} else if (cstIcms.equals("40") || cstIcms.equals("41") ||
								cstIcms.equals("50") || cstIcms.equals("60")) {
								final ElementXML elxICMS40 = elxIcms.addFilho("ICMS40");
								elxICMS40.addFilho("Orig", origem, true);
								elxICMS40.addFilho("CST", cstIcms, true);
							}
						}
					}

					// The PIS group is chosen by CST: 01, 02 and 05 are rate based, 03 is quantity
					// based, 04 and 06 to 09 are non-taxed, 49 is PISSN and 99 is PISOutr. Any
					// other CST, or a null one, leaves PIS empty.
					final ElementXML elxPis = elxImposto.addFilho("PIS");

					final String CSTPis = (item.getAb19ByEa011cstpis()) == null ? null : item.getAb19ByEa011cstpis().getAb19codigo();
					if (CSTPis != null) {
						if (CSTPis.equals("01") || CSTPis.equals("02") || CSTPis.equals("05") ) {
							final ElementXML elxPISAliq = elxPis.addFilho("PISAliq");
							elxPISAliq.addFilho("CST", CSTPis, true);
							elxPISAliq.addFilho(
								"vBC",
								(this.numCpoVlr.get("Q08-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("Q08-vBC")), 2, false
									)
								),
								true
							);
							// The stored percentage is divided by 100 with 4-place rounding and
							// printed with 4 decimals; 1.65 becomes "0.0165".
							elxPISAliq.addFilho(
								"pPIS",
								(this.numCpoVlr.get("Q09-pPIS") == null ?
									Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q09-pPIS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
								true
							);
						}
						else if (CSTPis.equals("03")) {
							// Quantity form: base quantity and per-unit rate, both with 4
							// decimals, or 0 when the label is unmapped.
							final ElementXML elxPISQtde = elxPis.addFilho("PISQtde");
							elxPISQtde.addFilho("CST", CSTPis, true);
							elxPISQtde.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("Q11-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("Q11-qBCProd")), 4, false
									)
								),
								true
							);
							elxPISQtde.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("Q12-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("Q12-vAliqProd")), 4, false
									)
								),
								true
							);
						} else if (CSTPis.equals("04") || CSTPis.equals("06") || CSTPis.equals("07") ||
							CSTPis.equals("08") || CSTPis.equals("09")) {
							final ElementXML elxPISNT = elxPis.addFilho("PISNT");
							elxPISNT.addFilho("CST", CSTPis, true);
						} else if (CSTPis.equals("49")) {
							final ElementXML elxPISSN = elxPis.addFilho("PISSN");
							elxPISSN.addFilho("CST", CSTPis, true);
						}
	
						// CST 99 is tested in a separate if after the chain above, since none of
						// the chain's codes match it.
						if (CSTPis.equals("99")) {
							final ElementXML elxPISOutr = elxPis.addFilho("PISOutr");
							elxPISOutr.addFilho("CST", CSTPis, true);
							// PISOutr sends base and rate when the pPIS value is mapped and
							// non-zero, and quantity and per-unit rate otherwise; here unmapped
							// labels give null instead of 0.
							if (this.numCpoVlr.get("Q09-pPIS") != null &&
								item.getValor(this.numCpoVlr.get("Q09-pPIS")).compareTo(0d) != 0) {
								elxPISOutr.addFilho(
									"vBC",
									(this.numCpoVlr.get("Q08-vBC") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q08-vBC")), 2, false
										)
									),
									true
								);
								elxPISOutr.addFilho(
									"pPIS",
									(this.numCpoVlr.get("Q09-pPIS") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q09-pPIS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
									true
								);
							} else {
								elxPISOutr.addFilho(
									"qBCProd",
									(this.numCpoVlr.get("Q11-qBCProd") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q11-qBCProd")), 4, false
										)
									),
									true
								);
								elxPISOutr.addFilho(
									"vAliqProd",
									(this.numCpoVlr.get("Q12-vAliqProd") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q12-vAliqProd")), 4, false
										)
									),
									true
								);
							}
						}
					}
					// PISST appears only when the R03 percentage or the R05 per-unit rate is
					// non-zero. Inside it, a non-zero percentage selects base and rate, and
					// otherwise quantity and per-unit rate are sent.
					if ((this.numCpoVlr.get("R03-pPIS") != null && !item.getValor(this.numCpoVlr.get("R03-pPIS")).equals(0d)) ||
						(this.numCpoVlr.get("R05-vAliqProd") != null && !item.getValor(this.numCpoVlr.get("R05-vAliqProd")).equals(0d))) {
						final ElementXML elxPISST = elxImposto.addFilho("PISST");
						if (this.numCpoVlr.get("R03-pPIS") != null && item.getValor(this.numCpoVlr.get("R03-pPIS")).compareTo(0d) != 0) {
							elxPISST.addFilho(
								"vBC",
								(this.numCpoVlr.get("R02-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("R02-vBC")), 2, false
									)
								),
								true
							);
							elxPISST.addFilho(
								"pPIS",
								(this.numCpoVlr.get("R03-pPIS") == null ?
									Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("R03-pPIS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
								true
							);
						} else {
							elxPISST.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("R04-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("R04-qBCProd")), 4, false
									)
								),
								true
							);
							elxPISST.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("R05-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("R05-vAliqProd")), 4, false
									)
								),
								true
							);
						}
					}

					// COFINS follows the PIS rules with the S labels, except that 99 is part of
					// the else-if chain and unmapped labels in COFINSOutr give 0.
					final ElementXML elxCofins = elxImposto.addFilho("COFINS");

					final String CSTCofins = (item.getAb19ByEa011cstcofins()) == null ? null : item.getAb19ByEa011cstcofins().getAb19codigo();
					if (CSTCofins != null) {
						if (CSTCofins.equals("01") || CSTCofins.equals("02") || CSTCofins.equals("05") ) {
							final ElementXML elxCOFINSAliq = elxCofins.addFilho("COFINSAliq");
							elxCOFINSAliq.addFilho("CST", CSTCofins, true);
							elxCOFINSAliq.addFilho(
								"vBC",
								(this.numCpoVlr.get("S08-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("S08-vBC")), 2, false
									)
								),
								true
							);
							elxCOFINSAliq.addFilho(
								"pCOFINS",
								(this.numCpoVlr.get("S09-pCOFINS") == null ?
									Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S09-pCOFINS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
								true
							);
						} else if (CSTCofins.equals("03")) {
							final ElementXML elxCOFINSQtde = elxCofins.addFilho("COFINSQtde");
							elxCOFINSQtde.addFilho("CST", CSTCofins, true);
							elxCOFINSQtde.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("S11-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("S11-qBCProd")), 4, false
									)
								),
								true
							);
							elxCOFINSQtde.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("S12-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("S12-vAliqProd")), 4, false
									)
								),
								true
							);
						} else if (CSTCofins.equals("04") || CSTCofins.equals("06") || CSTCofins.equals("07") ||
							CSTCofins.equals("08") || CSTCofins.equals("09")) {
							final ElementXML elxCOFINSNT = elxCofins.addFilho("COFINSNT");
							elxCOFINSNT.addFilho("CST", CSTCofins, true);
						} else if (CSTCofins.equals("49")) {
							final ElementXML elxCOFINSSN = elxCofins.addFilho("COFINSSN");
							elxCOFINSSN.addFilho("CST", CSTCofins, true);
						} else if (CSTCofins.equals("99")) {
							final ElementXML elxCOFINSOutr = elxCofins.addFilho("COFINSOutr");
							elxCOFINSOutr.addFilho("CST", CSTCofins, true);
							if (this.numCpoVlr.get("S09-pCOFINS") != null
								&& item.getValor(this.numCpoVlr.get("S09-pCOFINS")).compareTo(0d) != 0) {
								elxCOFINSOutr.addFilho(
									"vBC",
									(this.numCpoVlr.get("S08-vBC") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S08-vBC")), 2, false
										)
									),
									true
								);
								elxCOFINSOutr.addFilho(
									"pCOFINS",
									(this.numCpoVlr.get("S09-pCOFINS") == null ?
										Integer.valueOf(0) :
											this.ajustarDecimalXML(
												item.getValor(this.numCpoVlr.get("S09-pCOFINS"))
													.divide(
														new Decimal(100),
														Scale.ROUND_4
													),
													4,
													false
											)
										),
									true
								);
							} else {
								elxCOFINSOutr.addFilho(
									"qBCProd",
									(this.numCpoVlr.get("S11-qBCProd") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S11-qBCProd")), 4, false
										)
									),
									true
								);
								elxCOFINSOutr.addFilho(
									"vAliqProd",
									(this.numCpoVlr.get("S12-vAliqProd") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S12-vAliqProd")), 4, false
										)
									),
									true
								);
							}
						}
					}

					// COFINSST appears when T03 or T05 is non-zero. The base-and-rate form is
					// chosen by the label "315-T03"; otherwise quantity and per-unit rate are
					// sent.
					if ((this.numCpoVlr.get("T03-pCOFINS") != null && !item.getValor(this.numCpoVlr.get("T03-pCOFINS")).equals(0d)) ||
						(this.numCpoVlr.get("T05-vAliqProd") != null && !item.getValor(this.numCpoVlr.get("T05-vAliqProd")).equals(0d))) {
						final ElementXML elxCOFINSST = elxImposto.addFilho("COFINSST");
						if (this.numCpoVlr.get("315-T03") != null && item.getValor(this.numCpoVlr.get("315-T03")).compareTo(0d) != 0) {
							elxCOFINSST.addFilho(
								"vBC",
								(this.numCpoVlr.get("T02-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T02-vBC")), 2, false
									)
								),
								true
							);
							elxCOFINSST.addFilho(
								"pCOFINS",
								(this.numCpoVlr.get("T03-pCOFINS") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T03-pCOFINS"))
											.divide(new Decimal(100), Scale.ROUND_4),
											4, false
										)
									),
								true
							);
						} else {
							elxCOFINSST.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("T04-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T04-qBCProd")), 4, false
									)
								),
								true
							);
							elxCOFINSST.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("T05-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T05-vAliqProd")), 4, false
									)
								),
								true
							);
						}
					 }
				}
				// infAdProd takes the item message, then the counter advances to the next nItem.
				elxDet.addFilho("infAdProd", item.getEa011msg(), false, 500);
				num++;
			}

			// Totalização do CFe
			final ElementXML elxTotal = elxInfCFe.addFilho("total");
			// The total is read from the document rather than summed from the items; allowNull
			// false turns a null value into "0.00".
			elxTotal.addFilho(
				"vCFeLei12741",
				this.ajustarDecimalXML(ea.getValor(this.numCpoVlr.get("W22-vCFeLei12741")), 2, false),
				true
			);

			// Formas de pagamento
			final ElementXML elxPgto = elxInfCFe.addFilho("pgto");
			// An empty installment list fails here. The later size check catches lists in which
			// every installment was negative and skipped.
			if ((ea.getEa013s() == null) || (ea.getEa013s().size() == 0))
				throw new ValidacaoException(
					"Não foram encontradas as formas de pagamento/parcelas."
				);

			// Agrupo as parcelas por forma de pagamento
			final MultiKeyMap mountKeys = new MultiKeyMap("ab15, ab80, valor");

			// Installments are sorted by Ea013parcela; two with the same number collapse into one,
			// and the first added is kept.
			final TreeSet<Ea013> treeSetEa013 = new TreeSet<>(new Comparator<Ea013>() {
				public int compare(final Ea013 o1, final Ea013 o2) {
					return o1.getEa013parcela().compareTo(o2.getEa013parcela());
				}
			});
			treeSetEa013.addAll(ea.getEa013s());

			for (final Ea013 ea013 : treeSetEa013) {
				// Parcelas com valor negativo são ignoradas
				if (ea013.getEa013valor().compareTo(0d) < 0)
					continue;

				final Ab15 ab15 = ea013.getAb15();
				if (ab15 == null)
					throw new ValidacaoException(
						"Não foi encontrado o tipo de documento na forma de pagamento/parcela."
					);

				final Ab80 ab80 = ea013.getAb80();

				// The group key is the Ab15 code followed by the Ab80 code, or the Ab15 code alone
				// when there is no Ab80. For example, installments of 100.00 and 50.00 with the
				// same pair become one entry of 150.00.
				final String key = ab15.getAb15codigo() + ( ab80 == null ? "" : ab80.getAb80codigo() );

				Decimal valor = new Decimal(0);
				// For an existing group, this installment is added to the stored value; the three
				// puts below then store ab15, ab80 and the new value under the key.
				if (mountKeys.containsKey(key))
					valor = mountKeys.getValorDecimal(key, "valor").sum(ea013.getEa013valor());
				else
					valor = ea013.getEa013valor();

				mountKeys.put(key, "ab15", ab15);
				mountKeys.put(key, "ab80", ab80);
				mountKeys.put(key, "valor", valor);
			}

			// No máximo 10 formas de pagamento
			if (mountKeys == null || mountKeys.size() == 0)
				throw new ValidacaoException(
					"Necessário ter forma(s) de pagamento."
				);
			else if (mountKeys.size() > 10)
				throw new ValidacaoException(
					"Não é permitido ter mais que 10 formas de pagamento."
				);

			// Keys pass through a naturally ordered TreeSet, so the MP elements appear in key
			// order, not in installment order.
			final TreeSet<Object> maps = new TreeSet<>();
			maps.addAll(mountKeys.keySet());
			for (final Object object: maps) {
				final ElementXML elxMP = elxPgto.addFilho("MP");

				final Ab15 formaPgto = (Ab15) mountKeys.getValueAt(object, "ab15");
				final Ab80 entidade = (Ab80) mountKeys.getValueAt(object, "ab80");
				final Decimal valor = mountKeys.getValorDecimal(object, "valor");

				// cMP is the Ab15 payment form code through ajustarCampo with width 2; vMP is the
				// grouped value with 2 decimals.
				elxMP.addFilho(
					"cMP",
					StringUtils.ajustarCampo(formaPgto.getAb15formapgto(), 2),
					true
				);
				elxMP.addFilho(
					"vMP",
					this.ajustarDecimalXML(valor, 2, false),
					true
				);

				if (entidade != null) {
					// Only payment forms 3 and 4 with an Ab80 need the card administrator code,
					// sent with width 3; without an Ab80, no cAdmC is written.
					if ((formaPgto.getAb15formapgto().equals(3)) || (formaPgto.getAb15formapgto().equals(4))) {
						if (entidade.getAb80opcartaosat() == null)
							throw new ValidacaoException("Necessário informar o código da credenciadora de cartão débito/crédito na entidade do cartão.");
						// Deve ser informado código da credenciadora de cartão
						elxMP.addFilho(
							"cAdmC",
							StringUtils.ajustarCampo(entidade.getAb80opcartaosat(), 3),
							false
						);
					}
				}
			}

			// infAdic is added only when obs4 is non-null; a blank text gives infCpl null, and
			// anything else is sent trimmed.
			if (ea.getEa01obs4() != null) {
				final ElementXML elxInfAdic = elxInfCFe.addFilho("infAdic");
				final StringBuilder sbFisco = new StringBuilder();
				if (ea.getEa01obs4() != null)
					sbFisco.append(ea.getEa01obs4());

				elxInfAdic.addFilho(
					"infCpl",
					sbFisco.toString().length() == 0 ?
						null : sbFisco.toString().trim(),
					false,
					5000
				);
			}

			// Line breaks, tabs and the UTF-8 XML declaration are removed, so the result is one
			// line that starts with the CFe element.
			return
				elxCFe.toString()
					.replace("\r", "")
					.replace("\t", "")
					.replace("\n","")
					.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>","");
		} catch (final ValidacaoException e) {
			// Validation messages get a prefix and keep their text; any other failure is wrapped
			// with its cause.
			throw new ValidacaoException(
				"Validação ao gerar CFe-SAT de venda a enviar\n" + e.getMessage()
			);
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao gerar XML de CFe-SAT de venda a enviar.",
				e
			);
		}
	}

	/**
	 * Same structure as the 0.06 generator, with four differences. The emitter CNPJ must be
	 * present, and a CNPJ buyer equal to the emitter is rejected. An ANP code is noted when there
	 * is no CEST, and CST 50 no longer maps to ICMS40.
	 */
	public String gerarXMLCFeDadosVendaAEnviar_v007(final Ea01 ea) {
		ElementXML elxCFe = null;

		try {
			final Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
			final Ea012 ea012 = ea.getDadosAdicionaisEa012();

			final Decimal campoIss = this.ab01Dao.findOneDecimalByCcp("CAMPOISS", "CAS");
			if (campoIss == null)
				throw new ValidacaoException("Parâmetro CAMPOISS - CAS não encontrado.");

			final ElementXML elxQRCODE = null;

			elxCFe = new ElementXML("CFe");
			elxCFe.addCaracterSubstituir('\n', "");
			elxCFe.addCaracterSubstituir('<', "&lt;");
			elxCFe.addCaracterSubstituir('>', "&gt;");
			elxCFe.addCaracterSubstituir('&', "&amp;");
			elxCFe.addCaracterSubstituir('"', "&quot;");
			elxCFe.addCaracterSubstituir('\'', "&#39;");
			final ElementXML elxInfCFe = elxCFe.addFilho("infCFe");
			elxInfCFe.setAttribute("versaoDadosEnt", this.versaoDadosEnt);
			final ElementXML elxIde = elxInfCFe.addFilho("ide");
			elxIde.addFilho("CNPJ", SAT.this.CNPJSoftwareHouse, true);
			elxIde.addFilho("signAC", SAT.this.signAC, true);
			elxIde.addFilho("numeroCaixa", StringUtils.ajustarCampo(SAT.this.numeroCaixa, 3), true);

			final ElementXML elxEmit = elxInfCFe.addFilho("emit");
			// Checked explicitly because the adjusted CNPJ is reused below for the comparison with
			// the buyer.
			if (empresaAtiva.getAa65ni() == null)
				throw new ValidacaoException(
					"Necessário informar o CNPJ do emitente."
				);
			final String CNPJEmit =
				StringUtils.ajustarCampo(
					StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14
				);
			elxEmit.addFilho(
				"CNPJ",
				CNPJEmit, true
			);
			elxEmit.addFilho(
				"IE",
				StringUtils.filtrarNumeros(empresaAtiva.getAa65ie()), true
			);
			elxEmit.addFilho(
				"IM",
				empresaAtiva.getAa65im() != null && StringUtils.filtrarNumeros(empresaAtiva.getAa65im()).length() > 0 ? StringUtils.filtrarNumeros(empresaAtiva.getAa65im()) : null,
				false
			);
			elxEmit.addFilho(
				"cRegTribISSQN",
				(!empresaAtiva.getAa65regimetrib().equals(Integer.valueOf(0)) &&
					!empresaAtiva.getAa65regimetrib().equals(Integer.valueOf(6))) ?
					empresaAtiva.getAa65regimetrib() : null,
				false
			);
			elxEmit.addFilho("indRatISSQN", "S", true);

			final ElementXML elxDest = elxInfCFe.addFilho("dest");
			if ((ea012.getEa012ni() != null) &&
				(StringUtils.filtrarNumeros(ea012.getEa012ni()).length() > 0)
			) {
				final String CNPJCPFDest = StringUtils.filtrarNumeros(ea012.getEa012ni());
				if (ea012.getEa012ti().intValue() == 0) {
					if (CNPJCPFDest.length() == 14) {
						final String CNPJDest = StringUtils.ajustarCampo(CNPJCPFDest, 14, '0', true);
						// Both values are compared after adjustment to 14 digits, so identical
						// digit strings for emitter and buyer stop generation.
						if (CNPJEmit.equals(CNPJDest)) {
							throw new ValidacaoException("O CNPJ do emitente não pode ser igual ao do destinatário.");
						}
						elxDest.addFilho(
							"CNPJ",
							CNPJDest,
							false
						);
						elxDest.addFilho(
							"xNome",
							ea012.getEa012nome(),
							false, 60
						);
					}
				} else {
					if (CNPJCPFDest.length() == 11) {
						elxDest.addFilho(
							"CPF",
							StringUtils.ajustarCampo(CNPJCPFDest, 11, '0', true),
							false
						);
						elxDest.addFilho(
							"xNome",
							ea012.getEa012nome(),
							false, 60
						);
					}
				}
			}

			if ((ea012.getEa012endereco() != null)) {
				final ElementXML elxEntrega = elxInfCFe.addFilho("entrega");
				elxEntrega.addFilho("xLgr", ea012.getEa012endereco(), true, 60);
				elxEntrega.addFilho("nro", ea012.getEa012numero(), true);
				elxEntrega.addFilho("xCpl", ea012.getEa012complem(), false, 60);
				elxEntrega.addFilho("xBairro", ea012.getEa012bairro(), true, 60);
				if (ea012.getAa601ByEa012municipio() == null)
					throw new ValidacaoException(
						"Necessário informar o município na entidade."
					);
				elxEntrega.addFilho(
					"xMun", ea012.getAa601ByEa012municipio().getAa601nome(), true, 60
				);
				elxEntrega.addFilho(
					"UF", ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), true
				);
			}

			// Itens ordenados pela sequência
			final TreeSet<Ea011> treeSetEa011 = new TreeSet<>(new Comparator<Ea011>() {
				public int compare(final Ea011 o1, final Ea011 o2) {
					return o1.getEa011seq().compareTo(o2.getEa011seq());
				}
			});
			treeSetEa011.addAll(ea.getEa011s());

			// det - grupo de produtos
			int num = 1;
			for (final Ea011 item : treeSetEa011) {
				final ElementXML elxDet = elxInfCFe.addFilho("det");
				elxDet.setAttribute("nItem", num);

				final Ab50 ab50 = item.getAb50();

				final boolean emIssqn =
					(ab50.getAb50mps() < 2 ? false :
						(item.getValor(campoIss.intValue()).equals(0d) ?
						false : true
					));

				final ElementXML elxProd = elxDet.addFilho("prod");
				elxProd.addFilho(
					"cProd",
					this.ab50bo.comporCodigoItem(ab50, this.concatenarMPS),
					true,
					60
				);
				elxProd.addFilho(
					"cEAN",
					(ab50.getAb50ean() == null ? null : ab50.getAb50ean()),
					false
				);

				elxProd.addFilho("xProd", item.getEa011descr(), true, 120);

				String nCMCheck = null;
				final Ab10 ab10 = item.getAb10();
				if ((ab50.getAb50mps() == 2) && (emIssqn)) {
					nCMCheck = "99";
				} else {
					nCMCheck = (ab10) == null ? null : ab10.getAb10codigo();
					if (nCMCheck == null)
						nCMCheck = ((ab50.getAb19ByAb50genero()) == null ? null : ab50.getAb19ByAb50genero().getAb19codigo());
				}
				elxProd.addFilho("NCM", nCMCheck, false);
	
				if (item.getAb13() == null)
					throw new ValidacaoException("Não foi encontrado o CFOP no item da venda.");
				elxProd.addFilho(
					"CFOP",
					item.getAb13().getAb13codigo(),
					true
				);
				elxProd.addFilho("uCom", item.getEa011umv(), true, 6);
				elxProd.addFilho(
					"qCom",
					(this.numCpoVlr.get("I08-qCom") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I08-qCom")), 4, false
						)
					),
					true
				);
				elxProd.addFilho(
					"vUnCom",
					(this.numCpoVlr.get("I09-vUnCom") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I09-vUnCom")), 2, false
						)
					),
					true
				);
				elxProd.addFilho("indRegra", "A", true);
				elxProd.addFilho(
					"vDesc",
					(this.numCpoVlr.get("I12-vDesc") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I12-vDesc")), 2, false
						)
					),
					true
				);
				elxProd.addFilho(
					"vOutro",
					(this.numCpoVlr.get("I13-vOutro") == null ?
						Integer.valueOf(0) :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("I13-vOutro")), 2, false
						)
					),
					true
				);

				// obsFiscoDet para CEST
				if (ab50.getAb50cest() != null) {
					final ElementXML elxobsFiscoDet = elxProd.addFilho("obsFiscoDet");
					elxobsFiscoDet.setAttribute("xCampoDet", "Cod. CEST");
					elxobsFiscoDet.addFilho("xTextoDet", ab50.getAb50cest(), true);
				} else if (ab50.getAb19ByAb50codanp() != null) {
					// obsFiscoDet para ANP
					final ElementXML elxobsFiscoDet = elxProd.addFilho("obsFiscoDet");
					// The ANP note appears only when there is no CEST, because the else-if makes
					// the two notes exclusive.
					elxobsFiscoDet.setAttribute("xCampoDet", "Cód. Produto ANP");
					elxobsFiscoDet.addFilho("xTextoDet", ab50.getAb19ByAb50codanp().getAb19codigo(), true);
				}

				final ElementXML elxImposto = elxDet.addFilho("imposto");

				elxImposto.addFilho(
					"vItem12741",
					(this.numCpoVlr.get("M02-vItem12741") == null ?
						null :
						this.ajustarDecimalXML(
							item.getValor(this.numCpoVlr.get("M02-vItem12741")), 2, true
						)
					),
					false
				);

				// ISSQN and the tax groups below follow the 0.06 rules, except for the CST list of
				// ICMS40.
				if (emIssqn) {
					final ElementXML elxIssqn = elxImposto.addFilho("ISSQN");
					elxIssqn.addFilho(
						"vDeducISSQN",
						(this.numCpoVlr.get("U02-vDeducISSQN") == null ?
							Integer.valueOf(0) :
							this.ajustarDecimalXML(
								item.getValor(this.numCpoVlr.get("U02-vDeducISSQN")), 2, true
							)
						),
						false
					);
					elxIssqn.addFilho(
						"vAliq",
						(this.numCpoVlr.get("U04-vAliq") == null ?
							Integer.valueOf(0) :
							this.ajustarDecimalXML(
								item.getValor(this.numCpoVlr.get("U04-vAliq")), 2, false
							)
						),
						true
					);
					elxIssqn.addFilho(
						"cMunFG",
						(ea012.getAa601ByEa012municipio() == null ?
							null :
							ea012.getAa601ByEa012municipio().getAa601codibge()
						),
						false
					);
					elxIssqn.addFilho(
						"cListServ",
						(ab50.getAb19ByAb50codserv() == null ?
							null :
							ab50.getAb19ByAb50codserv().getAb19codigo()
						),
						false
					);
					elxIssqn.addFilho(
						"cServTribMun",
						(ab50.getAb19ByAb50codserv() == null ?
							null :
							ab50.getAb19ByAb50codserv().getAb19codigo()
						),
						false
					);

					// Conversão do indicador de ISS para a natureza da operação do SAT
					int indiciss = item.getEa011indiciss();
					if (indiciss == 2)
						indiciss = 7;
					else if (indiciss == 4)
						indiciss = 8;
					else if (indiciss == 5)
						indiciss = 4;
					else if (indiciss == 6)
						indiciss = 5;
					else if (indiciss == 7)
						indiciss = 6;

					elxIssqn.addFilho(
						"cNatOp",
						StringUtils.ajustarCampo(Integer.valueOf(indiciss), 2),
						true
					);
					elxIssqn.addFilho(
						"indIncFisc",
						Integer.valueOf(ab50.getAb50incentivo().equals(Integer.valueOf(0)) ? 2 : 1),
						true
					);
				} else {
					final ElementXML elxIcms = elxImposto.addFilho("ICMS");

					if (empresaAtiva.getAa65crt().equals(1)) {
						final String CSOSN = (item.getAb19ByEa011csosn()) == null ? null : item.getAb19ByEa011csosn().getAb19codigo();
						final String origem;
						final String cstIcms;
						if (CSOSN != null) {
							origem = CSOSN.substring(0, 1);
							cstIcms = CSOSN.substring(1);
							if (cstIcms.equals("102") || cstIcms.equals("300") ||
								cstIcms.equals("400") || cstIcms.equals("500")) {
								final ElementXML elxICMS102 = elxIcms.addFilho("ICMSSN102");
								elxICMS102.addFilho("Orig", origem, true);
								elxICMS102.addFilho("CSOSN", cstIcms, true);
							} else if (cstIcms.equals("900")) {
								final ElementXML elxICMS900 = elxIcms.addFilho("ICMSSN900");
								elxICMS900.addFilho("Orig", origem, true);
								elxICMS900.addFilho("CSOSN", cstIcms, true);
								elxICMS900.addFilho(
									"pICMS",
									(this.numCpoVlr.get("N08-pICMS") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("N08-pICMS")), 2, false
										)
									),
									true
								);
							}
						}
					} else {
						final String CST = (item.getAb19ByEa011csticms()) == null ? null : item.getAb19ByEa011csticms().getAb19codigo();
						final String origem;
						final String cstIcms;
						if (CST != null) {
							origem = CST.substring(0, 1);
							cstIcms = CST.substring(1);
							if (cstIcms.equals("00") || cstIcms.equals("20") ||
								cstIcms.equals("90")) {
								final ElementXML elxICMS00 = elxIcms.addFilho("ICMS00");
								elxICMS00.addFilho("Orig", origem, true);
								elxICMS00.addFilho("CST", cstIcms, true);
								elxICMS00.addFilho(
									"pICMS",
									(this.numCpoVlr.get("N08-pICMS") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("N08-pICMS")), 2, false
										)
									),
									true
								);
							} else if (cstIcms.equals("40") || cstIcms.equals("41") ||
								cstIcms.equals("60")) {
								// ICMS40 here takes only 40, 41 and 60, so a CST of 50 leaves ICMS
								// empty in this version.
								final ElementXML elxICMS40 = elxIcms.addFilho("ICMS40");
								elxICMS40.addFilho("Orig", origem, true);
								elxICMS40.addFilho("CST", cstIcms, true);
							}
						}
					}

					final ElementXML elxPis = elxImposto.addFilho("PIS");

					final String CSTPis = (item.getAb19ByEa011cstpis()) == null ? null : item.getAb19ByEa011cstpis().getAb19codigo();
					if (CSTPis != null) {
						if (CSTPis.equals("01") || CSTPis.equals("02") || CSTPis.equals("05") ) {
							final ElementXML elxPISAliq = elxPis.addFilho("PISAliq");
							elxPISAliq.addFilho("CST", CSTPis, true);
							elxPISAliq.addFilho(
								"vBC",
								(this.numCpoVlr.get("Q08-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("Q08-vBC")), 2, false
									)
								),
								true
							);
							elxPISAliq.addFilho(
								"pPIS",
								(this.numCpoVlr.get("Q09-pPIS") == null ?
									Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q09-pPIS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
								true
							);
						}
						else if (CSTPis.equals("03")) {
							final ElementXML elxPISQtde = elxPis.addFilho("PISQtde");
							elxPISQtde.addFilho("CST", CSTPis, true);
							elxPISQtde.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("Q11-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("Q11-qBCProd")), 4, false
									)
								),
								true
							);
							elxPISQtde.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("Q12-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("Q12-vAliqProd")), 4, false
									)
								),
								true
							);
						} else if (CSTPis.equals("04") || CSTPis.equals("06") || CSTPis.equals("07") ||
							CSTPis.equals("08") || CSTPis.equals("09")) {
							final ElementXML elxPISNT = elxPis.addFilho("PISNT");
							elxPISNT.addFilho("CST", CSTPis, true);
						} else if (CSTPis.equals("49")) {
							final ElementXML elxPISSN = elxPis.addFilho("PISSN");
							elxPISSN.addFilho("CST", CSTPis, true);
						}
	
						if (CSTPis.equals("99")) {
							final ElementXML elxPISOutr = elxPis.addFilho("PISOutr");
							elxPISOutr.addFilho("CST", CSTPis, true);
							if (this.numCpoVlr.get("Q09-pPIS") != null &&
								item.getValor(this.numCpoVlr.get("Q09-pPIS")).compareTo(0d) != 0) {
								elxPISOutr.addFilho(
									"vBC",
									(this.numCpoVlr.get("Q08-vBC") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q08-vBC")), 2, false
										)
									),
									true
								);
								elxPISOutr.addFilho(
									"pPIS",
									(this.numCpoVlr.get("Q09-pPIS") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q09-pPIS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
									true
								);
							} else {
								elxPISOutr.addFilho(
									"qBCProd",
									(this.numCpoVlr.get("Q11-qBCProd") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q11-qBCProd")), 4, false
										)
									),
									true
								);
								elxPISOutr.addFilho(
									"vAliqProd",
									(this.numCpoVlr.get("Q12-vAliqProd") == null ?
										null :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("Q12-vAliqProd")), 4, false
										)
									),
									true
								);
							}
						}
					}
					if ((this.numCpoVlr.get("R03-pPIS") != null && !item.getValor(this.numCpoVlr.get("R03-pPIS")).equals(0d)) ||
						(this.numCpoVlr.get("R05-vAliqProd") != null && !item.getValor(this.numCpoVlr.get("R05-vAliqProd")).equals(0d))) {
						final ElementXML elxPISST = elxImposto.addFilho("PISST");
						if (this.numCpoVlr.get("R03-pPIS") != null && item.getValor(this.numCpoVlr.get("R03-pPIS")).compareTo(0d) != 0) {
							elxPISST.addFilho(
								"vBC",
								(this.numCpoVlr.get("R02-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("R02-vBC")), 2, false
									)
								),
								true
							);
							elxPISST.addFilho(
								"pPIS",
								(this.numCpoVlr.get("R03-pPIS") == null ?
									Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("R03-pPIS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
								true
							);
						} else {
							elxPISST.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("R04-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("R04-qBCProd")), 4, false
									)
								),
								true
							);
							elxPISST.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("R05-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("R05-vAliqProd")), 4, false
									)
								),
								true
							);
						}
					}

					final ElementXML elxCofins = elxImposto.addFilho("COFINS");

					final String CSTCofins = (item.getAb19ByEa011cstcofins()) == null ? null : item.getAb19ByEa011cstcofins().getAb19codigo();
					if (CSTCofins != null) {
						if (CSTCofins.equals("01") || CSTCofins.equals("02") || CSTCofins.equals("05") ) {
							final ElementXML elxCOFINSAliq = elxCofins.addFilho("COFINSAliq");
							elxCOFINSAliq.addFilho("CST", CSTCofins, true);
							elxCOFINSAliq.addFilho(
								"vBC",
								(this.numCpoVlr.get("S08-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("S08-vBC")), 2, false
									)
								),
								true
							);
							elxCOFINSAliq.addFilho(
								"pCOFINS",
								(this.numCpoVlr.get("S09-pCOFINS") == null ?
									Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S09-pCOFINS"))
												.divide(
													new Decimal(100),
													Scale.ROUND_4
												),
												4,
												false
										)
									),
								true
							);
						} else if (CSTCofins.equals("03")) {
							final ElementXML elxCOFINSQtde = elxCofins.addFilho("COFINSQtde");
							elxCOFINSQtde.addFilho("CST", CSTCofins, true);
							elxCOFINSQtde.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("S11-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("S11-qBCProd")), 4, false
									)
								),
								true
							);
							elxCOFINSQtde.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("S12-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("S12-vAliqProd")), 4, false
									)
								),
								true
							);
						} else if (CSTCofins.equals("04") || CSTCofins.equals("06") || CSTCofins.equals("07") ||
							CSTCofins.equals("08") || CSTCofins.equals("09")) {
							final ElementXML elxCOFINSNT = elxCofins.addFilho("COFINSNT");
							elxCOFINSNT.addFilho("CST", CSTCofins, true);
						} else if (CSTCofins.equals("49")) {
							final ElementXML elxCOFINSSN = elxCofins.addFilho("COFINSSN");
							elxCOFINSSN.addFilho("CST", CSTCofins, true);
						} else if (CSTCofins.equals("99")) {
							final ElementXML elxCOFINSOutr = elxCofins.addFilho("COFINSOutr");
							elxCOFINSOutr.addFilho("CST", CSTCofins, true);
							if (this.numCpoVlr.get("S09-pCOFINS") != null
								&& item.getValor(this.numCpoVlr.get("S09-pCOFINS")).compareTo(0d) != 0) {
								elxCOFINSOutr.addFilho(
									"vBC",
									(this.numCpoVlr.get("S08-vBC") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S08-vBC")), 2, false
										)
									),
									true
								);
								elxCOFINSOutr.addFilho(
									"pCOFINS",
									(this.numCpoVlr.get("S09-pCOFINS") == null ?
										Integer.valueOf(0) :
											this.ajustarDecimalXML(
												item.getValor(this.numCpoVlr.get("S09-pCOFINS"))
													.divide(
														new Decimal(100),
														Scale.ROUND_4
													),
													4,
													false
											)
										),
									true
								);
							} else {
								elxCOFINSOutr.addFilho(
									"qBCProd",
									(this.numCpoVlr.get("S11-qBCProd") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S11-qBCProd")), 4, false
										)
									),
									true
								);
								elxCOFINSOutr.addFilho(
									"vAliqProd",
									(this.numCpoVlr.get("S12-vAliqProd") == null ?
										Integer.valueOf(0) :
										this.ajustarDecimalXML(
											item.getValor(this.numCpoVlr.get("S12-vAliqProd")), 4, false
										)
									),
									true
								);
							}
						}
					}

					if ((this.numCpoVlr.get("T03-pCOFINS") != null && !item.getValor(this.numCpoVlr.get("T03-pCOFINS")).equals(0d)) ||
						(this.numCpoVlr.get("T05-vAliqProd") != null && !item.getValor(this.numCpoVlr.get("T05-vAliqProd")).equals(0d))) {
						final ElementXML elxCOFINSST = elxImposto.addFilho("COFINSST");
						if (this.numCpoVlr.get("315-T03") != null && item.getValor(this.numCpoVlr.get("315-T03")).compareTo(0d) != 0) {
							elxCOFINSST.addFilho(
								"vBC",
								(this.numCpoVlr.get("T02-vBC") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T02-vBC")), 2, false
									)
								),
								true
							);
							elxCOFINSST.addFilho(
								"pCOFINS",
								(this.numCpoVlr.get("T03-pCOFINS") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T03-pCOFINS"))
											.divide(new Decimal(100), Scale.ROUND_4),
											4, false
										)
									),
								true
							);
						} else {
							elxCOFINSST.addFilho(
								"qBCProd",
								(this.numCpoVlr.get("T04-qBCProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T04-qBCProd")), 4, false
									)
								),
								true
							);
							elxCOFINSST.addFilho(
								"vAliqProd",
								(this.numCpoVlr.get("T05-vAliqProd") == null ?
									Integer.valueOf(0) :
									this.ajustarDecimalXML(
										item.getValor(this.numCpoVlr.get("T05-vAliqProd")), 4, false
									)
								),
								true
							);
						}
					 }
				}
				elxDet.addFilho("infAdProd", item.getEa011msg(), false, 500);
				num++;
			}

			// Totalização do CFe
			final ElementXML elxTotal = elxInfCFe.addFilho("total");
			elxTotal.addFilho(
				"vCFeLei12741",
				this.ajustarDecimalXML(ea.getValor(this.numCpoVlr.get("W22-vCFeLei12741")), 2, false),
				true
			);

			// Formas de pagamento
			final ElementXML elxPgto = elxInfCFe.addFilho("pgto");
			if ((ea.getEa013s() == null) || (ea.getEa013s().size() == 0))
				throw new ValidacaoException(
					"Não foram encontradas as formas de pagamento/parcelas."
				);

			// Agrupo as parcelas por forma de pagamento
			final MultiKeyMap mountKeys = new MultiKeyMap("ab15, ab80, valor");

			final TreeSet<Ea013> treeSetEa013 = new TreeSet<>(new Comparator<Ea013>() {
				public int compare(final Ea013 o1, final Ea013 o2) {
					return o1.getEa013parcela().compareTo(o2.getEa013parcela());
				}
			});
			treeSetEa013.addAll(ea.getEa013s());

			for (final Ea013 ea013 : treeSetEa013) {
				// Parcelas com valor negativo são ignoradas
				if (ea013.getEa013valor().compareTo(0d) < 0)
					continue;

				final Ab15 ab15 = ea013.getAb15();
				if (ab15 == null)
					throw new ValidacaoException(
						"Não foi encontrado o tipo de documento na forma de pagamento/parcela."
					);

				final Ab80 ab80 = ea013.getAb80();

				final String key = ab15.getAb15codigo() + ( ab80 == null ? "" : ab80.getAb80codigo() );

				Decimal valor = new Decimal(0);
				if (mountKeys.containsKey(key))
					valor = mountKeys.getValorDecimal(key, "valor").sum(ea013.getEa013valor());
				else
					valor = ea013.getEa013valor();

				mountKeys.put(key, "ab15", ab15);
				mountKeys.put(key, "ab80", ab80);
				mountKeys.put(key, "valor", valor);
			}

			// No máximo 10 formas de pagamento
			if (mountKeys == null || mountKeys.size() == 0)
				throw new ValidacaoException(
					"Necessário ter forma(s) de pagamento."
				);
			else if (mountKeys.size() > 10)
				throw new ValidacaoException(
					"Não é permitido ter mais que 10 formas de pagamento."
				);

			final TreeSet<Object> maps = new TreeSet<>();
			maps.addAll(mountKeys.keySet());
			for (final Object object: maps) {
				final ElementXML elxMP = elxPgto.addFilho("MP");

				final Ab15 formaPgto = (Ab15) mountKeys.getValueAt(object, "ab15");
				final Ab80 entidade = (Ab80) mountKeys.getValueAt(object, "ab80");
				final Decimal valor = mountKeys.getValorDecimal(object, "valor");

				elxMP.addFilho(
					"cMP",
					StringUtils.ajustarCampo(formaPgto.getAb15formapgto(), 2),
					true
				);
				elxMP.addFilho(
					"vMP",
					this.ajustarDecimalXML(valor, 2, false),
					true
				);

				if (entidade != null) {
					if ((formaPgto.getAb15formapgto().equals(3)) || (formaPgto.getAb15formapgto().equals(4))) {
						if (entidade.getAb80opcartaosat() == null)
							throw new ValidacaoException("Necessário informar o código da credenciadora de cartão débito/crédito na entidade do cartão.");
						// Deve ser informado código da credenciadora de cartão
						elxMP.addFilho(
							"cAdmC",
							StringUtils.ajustarCampo(entidade.getAb80opcartaosat(), 3),
							false
						);
					}
				}
			}

			if (ea.getEa01obs4() != null) {
				final ElementXML elxInfAdic = elxInfCFe.addFilho("infAdic");
				final StringBuilder sbFisco = new StringBuilder();
				if (ea.getEa01obs4() != null)
					sbFisco.append(ea.getEa01obs4());

				elxInfAdic.addFilho(
					"infCpl",
					sbFisco.toString().length() == 0 ?
						null : sbFisco.toString().trim(),
					false,
					5000
				);
			}

			return
				elxCFe.toString()
					.replace("\r", "")
					.replace("\t", "")
					.replace("\n","")
					.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>","");
		} catch (final ValidacaoException e) {
			throw new ValidacaoException(
				"Validação ao gerar CFe-SAT de venda a enviar\n" + e.getMessage()
			);
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao gerar XML de CFe-SAT de venda a enviar.",
				e
			);
		}
	}

	/**
	 * Same exact-match version dispatch as the sale generator, applied to the cancellation XML.
	 */
	public String gerarXMLCFeDadosCancelamentoAEnviar(final Ea01 ea) {
		String result = null;

		if (this.versaoDadosEnt.equals("0.06")) {
			result = this.gerarXMLCFeDadosCancelamentoAEnviar_V006(ea);
		} else if (this.versaoDadosEnt.equals("0.07")) {
			result = this.gerarXMLCFeDadosCancelamentoAEnviar_V007(ea);
		} else {
			throw new ValidacaoException(
				"Não foi informada uma versão de layout suportada pelo SAM.\n" +
				"Versões de Layout suportadas: 0.06 e 0.07"
			);
		}

		return result;
	}

	/**
	 * Builds a CFeCanc with chCanc set to "CFe" plus the stored key, ide from the configuration,
	 * an empty emit, total and infAdic, and dest only when the buyer document has digits. The
	 * stored key must exist.
	 */
	public String gerarXMLCFeDadosCancelamentoAEnviar_V006(final Ea01 ea) {
		ElementXML elxCFe = null;

		try {
			// Chave de Acesso
			if (ea.getEa01chavenfe() == null)
				throw new ValidacaoException(
					"Chave de acesso do CFe-SAT não encontrada no documento."
				);

			final Ea012 ea012 = ea.getDadosAdicionaisEa012();

			final ElementXML elxQRCODE = null;

			elxCFe = new ElementXML("CFeCanc");
			elxCFe.addCaracterSubstituir('\n', "");
			elxCFe.addCaracterSubstituir('<', "&lt;");
			elxCFe.addCaracterSubstituir('>', "&gt;");
			elxCFe.addCaracterSubstituir('&', "&amp;");
			elxCFe.addCaracterSubstituir('"', "&quot;");
			elxCFe.addCaracterSubstituir('\'', "&#39;");
			final ElementXML elxInfCFe = elxCFe.addFilho("infCFe");
			// A stored 44-digit key becomes "CFe" followed by those 44 digits, the same form
			// executeCancelarUltimaVenda sends as chave.
			elxInfCFe.setAttribute("chCanc", "CFe" + ea.getEa01chavenfe());
			final ElementXML elxIde = elxInfCFe.addFilho("ide");
			elxIde.addFilho("CNPJ", SAT.this.CNPJSoftwareHouse, true);
			elxIde.addFilho("signAC", SAT.this.signAC, true);
			elxIde.addFilho("numeroCaixa", StringUtils.ajustarCampo(SAT.this.numeroCaixa, 3), true);

			final ElementXML elxEmit = elxInfCFe.addFilho("emit");

			final ElementXML elxDest = elxInfCFe.addFilho("dest");
			// Unlike the sale, the digit count is not checked: ti 0 sends the digits as CNPJ
			// through ajustarCampo with width 14, and any other ti sends them as CPF with width
			// 11.
			if ((ea012.getEa012ni() != null) &&
					(StringUtils.filtrarNumeros(ea012.getEa012ni()).length() > 0)
				) {
				if (ea012.getEa012ti().intValue() == 0) {
					elxDest.addFilho(
						"CNPJ",
						StringUtils.ajustarCampo(
							StringUtils.filtrarNumeros(ea012.getEa012ni()), 14
						),
						false
					);
				} else {
					elxDest.addFilho(
						"CPF",
						StringUtils.ajustarCampo(
							StringUtils.filtrarNumeros(ea012.getEa012ni()), 11
						),
						false
					);
				}
			}

			final ElementXML elxTotal = elxInfCFe.addFilho("total");
			final ElementXML elxInfAdic = elxInfCFe.addFilho("infAdic");

			return
				elxCFe.toString()
					.replace("\r", "")
					.replace("\t", "")
					.replace("\n","")
					.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>","");
		} catch (final ValidacaoException e) {
			throw new ValidacaoException(
				"Validação ao gerar CFe-SAT de cancelamento a enviar\n" + e.getMessage()
			);
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao gerar XML de CFe-SAT de cancelamento a enviar.",
				e
			);
		}
	}

	/**
	 * Like the 0.06 cancellation, but emit, dest, total and infAdic are all left empty, so no
	 * buyer data is sent.
	 */
	public String gerarXMLCFeDadosCancelamentoAEnviar_V007(final Ea01 ea) {
		ElementXML elxCFe = null;

		try {
			// Chave de Acesso
			if (ea.getEa01chavenfe() == null)
				throw new ValidacaoException(
					"Chave de acesso do CFe-SAT não encontrada no documento."
				);

			final Ea012 ea012 = ea.getDadosAdicionaisEa012();

			final ElementXML elxQRCODE = null;

			elxCFe = new ElementXML("CFeCanc");
			elxCFe.addCaracterSubstituir('\n', "");
			elxCFe.addCaracterSubstituir('<', "&lt;");
			elxCFe.addCaracterSubstituir('>', "&gt;");
			elxCFe.addCaracterSubstituir('&', "&amp;");
			elxCFe.addCaracterSubstituir('"', "&quot;");
			elxCFe.addCaracterSubstituir('\'', "&#39;");
			final ElementXML elxInfCFe = elxCFe.addFilho("infCFe");
			elxInfCFe.setAttribute("chCanc", "CFe" + ea.getEa01chavenfe());
			final ElementXML elxIde = elxInfCFe.addFilho("ide");
			elxIde.addFilho("CNPJ", SAT.this.CNPJSoftwareHouse, true);
			elxIde.addFilho("signAC", SAT.this.signAC, true);
			elxIde.addFilho("numeroCaixa", StringUtils.ajustarCampo(SAT.this.numeroCaixa, 3), true);

			final ElementXML elxEmit = elxInfCFe.addFilho("emit");
			final ElementXML elxDest = elxInfCFe.addFilho("dest");
			final ElementXML elxTotal = elxInfCFe.addFilho("total");
			final ElementXML elxInfAdic = elxInfCFe.addFilho("infAdic");

			return
				elxCFe.toString()
					.replace("\r", "")
					.replace("\t", "")
					.replace("\n","")
					.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>","");
		} catch (final ValidacaoException e) {
			throw new ValidacaoException(
				"Validação ao gerar CFe-SAT de cancelamento a enviar\n" + e.getMessage()
			);
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao gerar XML de CFe-SAT de cancelamento a enviar.",
				e
			);
		}
	}

	/**
	 * Joins the file's lines as returned by TextFile.getLinha, adding no separators. An
	 * IOException is wrapped twice, and the inner message names the read failure.
	 */
	public String obterStringByXML(final File file) {
		try {
			final StringBuilder sb = new StringBuilder();
			try {
				final TextFile textFile = new TextFile(file, false, TextFile.TipoArquivo.LEITURA);
				while (textFile.nextLine())
					sb.append(textFile.getLinha());
			} catch (final IOException e) {
				throw new MultitecRuntimeException("Erro ao ler arquivo xml.", e);
			}
			return sb.toString();
		} catch (final Exception e) {
			throw new MultitecRuntimeException(
				"Erro ao obter dados do XML.",
				e
			);
		}
	}

	/**
	 * A null directory passes, which means no XML will be saved; a non-null path that does not
	 * exist stops the operation.
	 */
	private void existeDiretorioXML(final String diretorioXML) {
		if (diretorioXML != null) {
			final File pasta = new File(diretorioXML);
			if (!pasta.exists()) {
				throw new ValidacaoException(
					"Operação não realizada.\n" +
					"O diretório para gravar XML de envio/retorno para/do SAT não foi encontrado.\n" +
					diretorioXML
				);
			}
		}
	}

	/**
	 * Saves xmlCfe as UTF-8 under diretorioXML/Retorno or Envio/yyyy/MM/dd, creating the folders
	 * as needed and overwriting any existing file. It does nothing for a null directory, and any
	 * failure is logged and swallowed.
	 */
	private void gravarXMLEnvioRetorno(final String diretorioXML, final String chaveCfe,
		final String xmlCfe, final boolean tipoConsulta, final boolean tipoConsultaXML) {
		try {
			if (diretorioXML != null) {
				final Calendar calendar = new GregorianCalendar();
				// The date parts come from the current clock. Calendar months are 0-based, hence
				// the +1, so March gives 3 before ajustarCampo with width 2.
				final String StringAno = StringUtils.ajustarCampo(Integer.valueOf(calendar.get(Calendar.YEAR)), 4);
				final String StringMes = StringUtils.ajustarCampo(Integer.valueOf(calendar.get(Calendar.MONTH) + 1), 2);
				final String StringDia = StringUtils.ajustarCampo(Integer.valueOf(calendar.get(Calendar.DATE)), 2);

				// Criar estrutura de pasta (envio e retorno)
				final String StringTipo = (tipoConsultaXML ? "Retorno" : "Envio");
				final String nomeCaminho = diretorioXML + File.separator + StringTipo +
					File.separator + StringAno + File.separator + StringMes +
					File.separator + StringDia;
				new File(nomeCaminho).mkdirs();

				// The name is the key with "CFe" replaced by ADC or AD for returns, or by
				// DadosCanc or DadosVenda for sends, plus ".XML". A sale key "CFe" plus digits
				// becomes "AD" plus digits ".XML".
				final String nomeArquivo =
					(tipoConsultaXML ?
						chaveCfe.replace("CFe", (tipoConsulta ? "ADC" : "AD")) :
						chaveCfe.replace("CFe", (tipoConsulta ? "DadosCanc" : "DadosVenda"))
					) + ".XML";
				final String nomeCompleto = nomeCaminho + File.separator + nomeArquivo;

				final File file = new File(nomeCompleto);
				final byte[] array = xmlCfe.getBytes("UTF-8");

				// false opens the file in overwrite mode, so a second save with the same key
				// replaces the first.
				final FileOutputStream finPrincipal = new FileOutputStream(file, false);
				finPrincipal.write(array);

				finPrincipal.flush();
				finPrincipal.close();
			}
		} catch (final Exception e) {
			// Failures are only logged here, so the calling operation still commits.
			SAT.log.error("**************");
			SAT.log.error("Erro ao gravar XML de " + 
				((tipoConsultaXML) ?
					"retorno do " :
					"envio para o "
				) + "SAT " + new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(new Date())
			);
			SAT.log.error("Chave de Consulta: " + chaveCfe);
			SAT.log.error(e);
			SAT.log.error("**************");
		}
	}

	/**
	 * Formats valor with exactly iCasas decimals and a dot separator; a null valor returns null
	 * when allowNull is true and is formatted as zero otherwise.
	 */
	private String ajustarDecimalXML(final Decimal valor, final int iCasas, final boolean allowNull) {
		Decimal cValor = new Decimal(0);
		if (valor == null) {
			if (allowNull) {
				return null;
			}
			cValor = new Decimal(0);
		} else {
			cValor = valor;
		}
		// nf prints 0 with iCasas digits, "0000" for 4, which gives the pattern "##0.0000";
		// grouping is off, so no thousands separators appear.
		final NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setGroupingUsed(false);
		nf.setMinimumIntegerDigits(iCasas);

		final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		// The dot is forced as the decimal separator whatever the default locale.
		symbols.setDecimalSeparator('.');

		// Padrão com iCasas zeros na parte decimal e ponto como separador
		final DecimalFormat df2 = new DecimalFormat("##0." + nf.format(0), symbols);

		String sResult = "";

		// With 0 places, the rounded Decimal's own toString is used instead of the pattern.
		if (iCasas == 0) {
			sResult = cValor.round(iCasas).toString();
		} else {
			// Rounds with Decimal.round first, then prints with zero padding: 12.3456 at 2 places
			// gives "12.35", and 3 at 4 places gives "3.0000".
			sResult = df2.format(cValor.round(iCasas));
		}
		return sResult;
	}

	private String requestSATRemoto(final Map<String, String> map) {
		try {
			// An empty or null map is refused before any connection is opened.
			if ((map == null) || (map.size() == 0)) {
				throw new ValidacaoException("Não foram informados parâmetros para efetuar o acesso/requisição ao SAT remoto.");
			}
			final URL url = new URL("http://" + this.servidor + ":" + this.porta + "/sat");
			final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Accept", "text/plain");
			for (final Object object : map.keySet()) {
				connection.setRequestProperty((String) object, map.get(object));
			}
			// The body is read with the platform default charset. HttpURLConnection.getInputStream
			// throws for statuses of 400 and above, and that exception reaches the generic handler
			// below.
			final BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			final StringBuffer stringBuffer = new StringBuffer();
			String inputLine = null;
			while ((inputLine = in.readLine()) != null) {
				stringBuffer.append(inputLine);
			}
			in.close();
			final int responseCode = connection.getResponseCode();
			// Only statuses that did not make getInputStream throw get here; any of them other
			// than 200 is reported with its code, message and body.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				final String responseMessage = connection.getResponseMessage();
				throw new ValidacaoException(responseCode + " - " + responseMessage + "\n" + stringBuffer.toString());
			}
			return stringBuffer.toString();
		} catch (final ValidacaoException e) {
			// Validation messages keep their text behind a prefix; any other failure, such as a
			// refused connection, is wrapped with its cause.
			throw new ValidacaoException( "Validação ao efetuar acesso/requisição ao SAT remoto.\n" + e.getMessage());
		} catch (final Exception e) {
			throw new MultitecRuntimeException( "Erro ao efetuar acesso/requisição ao SAT remoto.", e);
		}
	}

}
