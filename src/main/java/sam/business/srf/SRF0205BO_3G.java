/*
 * Builds the NF-e XML messages: invoices for authorisation, cancellation events, number-voiding
 * requests and correction-letter events. The constructor loads company parameters and the layout
 * value-field map once. Each public gerarArquivoNFe entry point validates the documents, then
 * hands them to a generator. The generator assembles an ElementXML tree, optionally saves the
 * entity and writes the file to a folder, and commits one transaction step per document. Date
 * formatters, the daylight-saving flag and the field map are instance state shared by all
 * generators. Validation must run before generation, because the generators dereference many
 * fields that the validators check for null.
 */
package sam.business.srf;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea0124DAO;
import sam.dao.srf.Ea0128DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0128;
import java.util.Comparator;
import java.util.TreeSet;
import sam.business.cgs.Ab50BO;
import sam.kernel.Scale;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab10;
import cadastro.Ab101;
import cadastro.Ab12;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea01241;
import sam.vo.srf.Ea0125;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea30;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Iterator;

/**
 * Relies on ProcessoMultitec for openTransaction, setMensagem progress text, getVariaveisDoSistema
 * (active company and logged user) and the BO factory. An instance reads its parameters only in
 * the constructor and keeps them for its lifetime, so a parameter change only takes effect in a
 * new instance.
 */
public class SRF0205BO_3G extends ProcessoMultitec {
	/**
	 * These DAOs come from the shared RootDAO factory when the instance is created. Every
	 * generator and validator below reuses them.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea0124DAO ea0124Dao = RootDAO.factory.getEa0124DAO();
	private Ea0128DAO ea0128Dao = RootDAO.factory.getEa0128DAO();
	/**
	 * Layout versions written into the versao attributes. Invoices and number-voiding requests
	 * share one value, while cancellation and correction-letter events each read their own.
	 * Changing one constant affects only the messages that read it.
	 */
	private static String versaoXMLLayoutNFe = "3.10";
	private static String versaoXMLLayoutCancNFe = "1.00";
	private static String versaoXMLLayoutInutNFe = "3.10";
	private static String versaoXMLLayoutCCe = "1.00";
	/**
	 * Maps a layout key string to the value-column index passed to getValor on items and
	 * documents; it is filled in the constructor from layout 2. Every tag below checks for a
	 * missing key first. A missing key writes 0 for required numeric tags and leaves optional ones
	 * out.
	 */
	private Map<String, Integer> numCpoVlr = new HashMap<String, Integer>();
	/**
	 * Cut-off date. Documents whose emission day is on or after it (dateDif >= 0) are marked tpAmb
	 * 1, earlier ones tpAmb 2. The same rule applies in invoices, cancellations, voiding requests
	 * and correction letters.
	 */
	private Date dtProdNFe;
	/**
	 * Written as tpImp for documents whose emisdoc is not 0. An emisdoc of 0 forces tpImp 0
	 * whatever this parameter holds.
	 */
	private Integer orientacaoDanfe = null;
	/**
	 * Passed to comporCodigoItem, which composes the product code written in cProd.
	 */
	private boolean concatenarMPS = false;
	/**
	 * When true, the e-mails of up to five representatives are added as obsCont entries. It is
	 * true only when the parameter ENVIARXMLREP equals 1.
	 */
	private boolean enviarEmailRepresentantes = false;
	/**
	 * These are the xCampo attribute values for the three obsCont entries fed by the participant's
	 * obscontnfe0, obscontnfe1 and obscontnfe2 fields, applied in matching order. They are read
	 * once here.
	 */
	private String xCampoObsContNFe0 = null;
	private String xCampoObsContNFe1 = null;
	private String xCampoObsContNFe2 = null;
	/**
	 * Chooses the -02:00 or -03:00 offset appended to every generated timestamp. It is computed
	 * once in the constructor, so an instance kept alive across a window boundary keeps the offset
	 * it started with.
	 */
	private boolean horarioVerao = false;
	/**
	 * SimpleDateFormat keeps mutable state, so these shared formatters tie an instance to one
	 * thread at a time. sdfData gives the local date-time part to which dataFormatoUTC appends an
	 * offset. yyyyMMdd formats plain dates such as import, batch, competence and due dates.
	 */
	private SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Two-digit year then two-digit month. It is used both inside the access key and in the AAMM
	 * tag of referenced paper invoices.
	 */
	private SimpleDateFormat yyMM = new SimpleDateFormat("yyMM");

	/**
	 * Fails fast with ValidacaoException when DATAPRODUCAONFE, ORIENTACAODANFE or the layout-2
	 * value map is missing. As a result, no generator ever runs without dtProdNFe, orientacaoDanfe
	 * and a non-empty numCpoVlr.
	 */
	public SRF0205BO_3G() {
		// Looked up by parameter code and module; a null result aborts construction before any
		// other parameter is read.
		dtProdNFe = ab01Dao.findOneDateByCcp("DATAPRODUCAONFE", "SRF");
		if (dtProdNFe == null)
			throw new ValidacaoException("Necessário cadastrar o parâmetro DATAPRODUCAONFE - SRF.");
		Decimal decimal = ab01Dao.findOneDecimalByCcp("ORIENTACAODANFE", "SRF");
		if (decimal == null)
			throw new ValidacaoException("Necessário cadastrar o parâmetro ORIENTACAODANFE - SRF.");
		orientacaoDanfe = decimal == null ? null : decimal.intValue();
		// An empty map also aborts construction, since every numeric tag in the invoice depends on
		// these keys.
		numCpoVlr = factory.getAb061BO().comporCposValoresByLayout(2);
		if (numCpoVlr == null || numCpoVlr.size() == 0) {
			throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 02.");
		}
		// Optional parameter. Without CONCATENARMPS the flag stays false, and any nonzero value
		// turns it on.
		decimal = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
		if (decimal != null)
			concatenarMPS = (decimal.intValue() == 0 ? false : true);
		// Only the exact value 1 enables representative e-mails. A missing parameter or any other
		// number leaves them off.
		decimal = ab01Dao.findOneDecimalByCcp("ENVIARXMLREP", "SRF");
		enviarEmailRepresentantes = (decimal == null ? false : decimal.intValue() == 1);
		// These strings may be null; they are used only as obsCont labels when the matching
		// participant field is filled.
		xCampoObsContNFe0 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE0", "SRF");
		xCampoObsContNFe1 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE1", "SRF");
		xCampoObsContNFe2 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE2", "SRF");
		// Evaluated against today's date at construction time and never refreshed afterwards.
		horarioVerao = this.verificarHorarioVerao();
	}

	/**
	 * Single-document entry point. opcao 1, 4 and 6 issue an invoice, 3 cancels, 5 voids the
	 * number, and 2 builds a correction letter from an Ea0128; any other value returns null. A
	 * null folder is passed on, so the generators skip the explicit saveOrUpdate and the file and
	 * only return the XML text.
	 */
	public String gerarArquivoNFe(int opcao, Object obj, int tpAmb, Calendar dataEnvioReceb, String xServ, String nambienteSefaz)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		// obj is cast to Ea01, so it must be a document for these options. Validation runs first,
		// so a document that fails a check never reaches the generator.
		if ((opcao == 1) || (opcao == 6) || (opcao == 4)) { // emitir NFe
			this.validarDadosDaNFe((Ea01) obj);
			return this.gerarXMLNFeAEnviar(null, (Ea01) obj, tpAmb, dataEnvioReceb, xServ, nambienteSefaz);
		} else if (opcao == 3) { // cancelar
			this.validarDadosDaNFeCancelada((Ea01) obj);
			return this.gerarXMLNFeCancelada(null, (Ea01) obj, tpAmb);
		} else if (opcao == 5) { // inutilizar numeração
			this.validarDadosDaNFeInutilizada((Ea01) obj);
			return this.gerarXMLNFeInutilizada(null, (Ea01) obj, tpAmb);
		} else if (opcao == 2) { // Carta
			return this.gerarXMLCCe(null, (Ea0128) obj, true);
		}
		// Unknown options produce no XML and open no transaction.
		return null;
	}
	/**
	 * Batch entry point. Unless imprimirXMLDANFE is true, the folder must be a non-null directory.
	 * The notes are split into three groups, and each group is fully validated before its XML is
	 * generated, in the order authorised, cancelled, voided. A validation failure in a later group
	 * leaves the earlier groups already generated and committed.
	 */
	public void gerarArquivoNFe(String pathNFeEnviadasEmLote, List<Ea01> notasEnviadas, int tpAmb, Calendar dataEnvioReceb, String xServ,
			boolean imprimirXMLDANFE, final String nambienteSefaz) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		// With imprimirXMLDANFE true the folder is not checked at all. A null folder then makes
		// every generator skip saving and writing files.
		if (!imprimirXMLDANFE) {
			if (pathNFeEnviadasEmLote == null) {
				throw new ValidacaoException("É necessário informar o local do arquivo no parâmetro PATHNFEREM - SRF.");
			}
			File pasta = new File(pathNFeEnviadasEmLote);
			if (!pasta.isDirectory()) {
				throw new ValidacaoException("Diretório informado não encontrado.");
			} else if (!pasta.exists()) {
				throw new ValidacaoException("Diretório inexistente.");
			}
		}
		// A null or empty list does nothing and opens no transaction.
		if (notasEnviadas != null && notasEnviadas.size() > 0) {
			List<Ea01> notasAutorizadas = new ArrayList<Ea01>();
			List<Ea01> notasCanceladas = new ArrayList<Ea01>();
			List<Ea01> notasInutilizadas = new ArrayList<Ea01>();
			for (Ea01 nf : notasEnviadas) {
				// validnfe 0 with a cancellation date goes to cancellation, and validnfe 4 with a
				// cancellation date goes to voiding. Every other note is treated as to be
				// authorised. Example: validnfe 4 without a cancellation date is authorised, as is
				// validnfe 2 with one.
				if (nf.getEa01validnfe() == 0 && nf.getEa01cancdata() != null) { // nota a cancelar
					notasCanceladas.add(nf);
				} else if (nf.getEa01validnfe() == 4 && nf.getEa01cancdata() != null) { // nota a inutilizar
					notasInutilizadas.add(nf);
				} else {
					notasAutorizadas.add(nf);
				}
			}
			if (notasAutorizadas != null && notasAutorizadas.size() > 0) {
				for (Ea01 nf : notasAutorizadas) {
					this.validarDadosDaNFe(nf);
				}
				// The returned XML is discarded here; the batch path relies on the files written
				// into the folder.
				this.gerarXMLNFeAEnviar(pathNFeEnviadasEmLote, notasAutorizadas, tpAmb, dataEnvioReceb, xServ, nambienteSefaz);
			}
			if (notasCanceladas != null && notasCanceladas.size() > 0) {
				for (Ea01 nf : notasCanceladas) {
					this.validarDadosDaNFeCancelada(nf);
				}
				this.gerarXMLNFeCancelada(pathNFeEnviadasEmLote, notasCanceladas, tpAmb);
			}
			if (notasInutilizadas != null && notasInutilizadas.size() > 0) {
				for (Ea01 nf : notasInutilizadas) {
					this.validarDadosDaNFeInutilizada(nf);
				}
				this.gerarXMLNFeInutilizada(pathNFeEnviadasEmLote, notasInutilizadas, tpAmb);
			}
		}
	}

	/**
	 * Wraps one letter in a list for the batch overload; the boolean is passed through unchanged.
	 */
	public String gerarXMLCCe(String pathArquivo, Ea0128 ea0128, boolean pathNFeEnviadasEmLote) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Ea0128> listCCes = new ArrayList<Ea0128>();
		listCCes.add(ea0128);
		return gerarXMLCCe(pathArquivo, listCCes, pathNFeEnviadasEmLote);
	}

	/**
	 * Builds one correction-letter event per Ea0128. When the flag is false, the folder must be a
	 * non-null existing directory. Each letter gets its own begin and commit inside one session,
	 * so letters processed before a failure stay committed. Only the last letter's XML is
	 * returned.
	 */
	public String gerarXMLCCe(String pathArquivo, List<Ea0128> listCartas, boolean pathNFeEnviadasEmLote) throws ThreadCanceladaException, Exception, ValidacaoException {
		if (!pathNFeEnviadasEmLote) {
			if (pathArquivo == null) {
				throw new ValidacaoException("É necessário informar o local do arquivo no parâmetro PATHNFEREM - SRF.");
			}
			File pasta = new File(pathArquivo);
			if (!pasta.isDirectory()) {
				throw new ValidacaoException("Diretório informado não encontrado.");
			} else if (!pasta.exists()) {
				throw new ValidacaoException("Diretório inexistente.");
			}
		}
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			// Taken once before the loop, so every letter in the batch carries the same dhEvento.
			GregorianCalendar dtHoraEvento = new GregorianCalendar();
			String xmlAssinado = null;
			for (Ea0128 ea0128updCarta : listCartas) {
				// The invoice is reached through the letter's Ea012 link. It must already carry an
				// access key, or the whole batch stops with a ValidacaoException.
				Ea01 nota = ea0128updCarta.getEa012().getEa01();
				String chaveNFe = nota.getEa01chavenfe();
				if (chaveNFe == null) {
					throw new ValidacaoException("A NFe " + nota.getEa01num() + " não possui chave de acesso.");
				}
				// Status 3 is the only one accepted. A letter for a note in any other state is
				// rejected before any XML is built or any transaction step begins.
				if (nota.getEa01validnfe() != 3) {
					throw new ValidacaoException("A NFe " + nota.getEa01num() + " não foi autorizada, portanto não pode ser corrigida.");
				}
				super.setMensagem("Gerando carta de correção eletrônica. Documento: " + nota.getEa01num());
				// Begun per letter, after the checks above, so a rejected letter never has an open
				// transaction step.
				tx.beginTransaction();
				try {
					// Same production test as for invoices: an emission on or after dtProdNFe
					// gives tpAmb 1, otherwise 2.
					boolean dtNFeValida = MetodosDiversos.dateDif(this.dtProdNFe, nota.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0;
					// The status is set before the XML is built. It reaches storage through
					// saveOrUpdate only when a folder is given, followed by the commit below.
					ea0128updCarta.setEa0128status(1);
					ElementXML xmlCarta = new ElementXML("evento"); // tag raiz
					xmlCarta.setNamespace("http://www.portalfiscal.inf.br/nfe");
					xmlCarta.setAttribute("versao", versaoXMLLayoutCCe);
					ElementXML xmlInfoEvento = xmlCarta.addFilho("infEvento");
					// The Id is ID, then the event type code, then the 44-character access key,
					// then the letter's sequence formatted to two characters by ajustarCampo. The
					// same sequence also feeds nSeqEvento.
					xmlInfoEvento.setAttribute("Id", "ID" + "110110" + chaveNFe + StringUtils.ajustarCampo(ea0128updCarta.getEa0128seq(), 2));
					xmlInfoEvento.addFilho("cOrgao", empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
					// tpAmb is derived from the invoice's emission date, not from any caller
					// argument.
					xmlInfoEvento.addFilho("tpAmb", (dtNFeValida ? 1 : 2), true);
					xmlInfoEvento.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14), true);
					xmlInfoEvento.addFilho("chNFe", chaveNFe, true);
					// Uses the shared offset flag, so the event time carries -02:00 or -03:00 as
					// decided at construction.
					xmlInfoEvento.addFilho("dhEvento", this.dataFormatoUTC(dtHoraEvento), true);
					xmlInfoEvento.addFilho("tpEvento", "110110", true);
					xmlInfoEvento.addFilho("nSeqEvento", ea0128updCarta.getEa0128seq(), true);
					xmlInfoEvento.addFilho("verEvento", versaoXMLLayoutCCe, true);
					ElementXML xmlDetEvento = xmlInfoEvento.addFilho("detEvento");
					xmlDetEvento.setAttribute("versao", versaoXMLLayoutCCe);
					xmlDetEvento.addFilho("descEvento", "Carta de Correcao", true);
					xmlDetEvento.addFilho("xCorrecao", ea0128updCarta.getEa0128correcao(), true, 1000);
					xmlDetEvento
							.addFilho(
									"xCondUso",
									"A Carta de Correcao e disciplinada pelo paragrafo 1o-A do art. 7o do Convenio S/N, de 15 de dezembro de 1970 e pode ser utilizada para "
											+ "regularizacao de erro ocorrido na emissao de documento fiscal, desde que o erro nao esteja relacionado com: I - as variaveis que "
											+ "determinam o valor do imposto tais como: base de calculo, aliquota, diferenca de preco, quantidade, valor da operacao ou da prestacao; II - a correcao de dados "
											+ "cadastrais que implique mudanca do remetente ou do destinatario; III - a data de emissao ou de saida.", true);
					// Saving and file writing happen only with a folder. Without one, the letter
					// is built and returned but not explicitly saved.
					try {
						if (pathArquivo != null) {
							ea0128Dao.saveOrUpdate(ea0128updCarta);
							// The file is written under a .tmp name and then renamed to
							// -env-cce.xml. A complete file is therefore the only thing that
							// appears under the .xml name.
							String pathNomeXMLCarta = pathArquivo + File.separator + chaveNFe + "-env-cce.tmp";
							xmlCarta.write(pathNomeXMLCarta);
							new File(pathNomeXMLCarta).renameTo(new File(pathArquivo + File.separator + chaveNFe + "-env-cce.xml"));
						}
						// Overwritten on every iteration, so the method returns the text of the
						// last letter only.
						xmlAssinado = xmlCarta.toString();
					} catch (IOException e) {
						RootDAO.rollback(tx);
						throw e;
					}
					RootDAO.commit(tx);
				} catch (ValidacaoException e) {
					RootDAO.rollback(tx);
					throw new ValidacaoException("Documento: " + nota.getEa01num() + ". " + e.getMessage());
				}

			} // fim for
			return xmlAssinado;
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Single-document overload of the invoice generator; it passes its positional arguments
	 * straight through.
	 */
	private String gerarXMLNFeAEnviar(String pathNFeEnviadasEmLote, Ea01 nota, int tpAmb, Calendar dataEnvioReceb, String xServ,
			String ambienteSefaz) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Ea01> notas = new ArrayList<Ea01>();
		notas.add(nota);
		return gerarXMLNFeAEnviar(pathNFeEnviadasEmLote, notas, tpAmb, dataEnvioReceb, xServ, ambienteSefaz);
	}

	
	/**
	 * Builds one NF-e XML per document. The third argument is the caller's tpAmb; it becomes
	 * tpEmis and the single code digit of the key. The fourth is written as dhCont and the fifth
	 * as xJust when that value is not 1. The sixth is written as an extra obsCont e-mail entry.
	 * Each document gets its own begin and commit, and result holds the last document's XML.
	 */
	private String gerarXMLNFeAEnviar(final String caminhoPasta, List<Ea01> docs, final int tipoEmissao, Calendar dtHoraCont, String justificativa, String emailTransportadora) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		String result = null;
		
		Transaction ct = null;
		try{
			try{
				
				// One session serves all documents; each loop pass begins and commits its own
				// transaction step inside it.
				ct = super.openTransaction();
				
				Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();
				
				Aa65 empSAM = getVariaveisDoSistema().getEmpresaAtiva();
				
				for(Ea01 doc : docs){
					
					ct.beginTransaction();
					
					super.setMensagem("Gerando XML. Documento: " + doc.getEa01num());
					
					try{
						
						// tipoEmissao is appended as the key's single code digit. It must be one
						// digit for the key to have 44 characters and for cDV to find the check
						// digit.
						String chaveAcesso = this.gerarChaveDeAcesso(doc, empSAM, tipoEmissao);
						
						doc.setEa01chavenfe(chaveAcesso);

						// tpEmis 1 marks the document with validnfe 1; any other emission type
						// marks it 2.
						doc.setEa01validnfe(tipoEmissao == 1 ? 1 : 2);

						// Appends an audit note with the logged user and the current timestamp to
						// obs3. Regenerating the same document adds another note each time.
						StringBuilder obs3 = new StringBuilder();
						obs3.append(doc.getEa01obs3() == null ? "" : doc.getEa01obs3());
						obs3.append(" NFe: XML gerado por ").append(getVariaveisDoSistema().getUsuarioLogado().getAa30user()).append(" em ").append(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())+".");
						doc.setEa01obs3(obs3.toString());
						
						String ab15modelo = doc.getAb15ByEa01tipo().getAb15modelo();
						
						// Participant data comes from this Ea012, looked up by document id:
						// recipient, addresses, transport, exports and authorised readers. Later
						// code dereferences it directly.
						Ea012 ea012 = ea012Dao.findByUniqueKey(doc.getEa01id());
						
						// 1 when the document was emitted on or after dtProdNFe. It selects tpAmb
						// and decides whether the real recipient identity or fixed test values are
						// written.
						int indNovoMotivo = (MetodosDiversos.dateDif(dtProdNFe, doc.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) ? 1 : 0;
						
						// Registers character replacements applied when text is written: newlines
						// are removed and the five XML-special characters map to their entities.
						ElementXML nfe = new ElementXML("NFe");
						nfe.addCaracterSubstituir('\n', "");
						nfe.addCaracterSubstituir('<', "&lt;");
						nfe.addCaracterSubstituir('>', "&gt;");
						nfe.addCaracterSubstituir('&', "&amp;");
						nfe.addCaracterSubstituir('"', "&quot;");
						nfe.addCaracterSubstituir('\'', "&#39;");
						nfe.setNamespace("http://www.portalfiscal.inf.br/nfe");
						
						ElementXML infNFe = nfe.addFilho("infNFe");
						// The Id attribute is NFe followed by the full 44-character key built
						// above.
						infNFe.setAttribute("Id", "NFe"+chaveAcesso);
						infNFe.setAttribute("versao", versaoXMLLayoutNFe);
						
						ElementXML ide = infNFe.addFilho("ide");

						ide.addFilho("cUF", empSAM.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);

						// cNF is the document id formatted to eight characters, the same value
						// that gerarChaveDeAcesso places in the key.
						ide.addFilho("cNF", StringUtils.ajustarCampo(doc.getEa01id(), 8), true);

						ide.addFilho("natOp", doc.getEa01natoper(), true, 60);
						
						// indPag comes from the installment count and the first due date; see
						// verificarTipoPgto.
						ide.addFilho("indPag", this.verificarTipoPgto(doc), true);
						
						ide.addFilho("mod", ab15modelo, true);

						// Series: 0 when absent, otherwise at most its first three characters,
						// e.g. 1234 gives 123. The key uses tratarSerie instead, which also turns
						// a non-numeric series into 000.
						ide.addFilho("serie", doc.getEa01serie() == null ? 0 : (doc.getEa01serie().length() <= 3 ? doc.getEa01serie() : doc.getEa01serie().substring(0, 3)), true);
						
						ide.addFilho("nNF", doc.getEa01num(), true);

						// Emission timestamp: the emission date with the emission time's hour and
						// minute, seconds zero, plus the fixed offset.
						ide.addFilho("dhEmi", dataFormatoUTC(doc.getEa01dtemis(), doc.getEa01hremis()), true);
						
						// Optional tag, written only when there is an entry/exit date. The
						// entry/exit time is preferred, and the emission time is used when it is
						// null.
						ide.addFilho("dhSaiEnt",  doc.getEa01dtes() == null ? null : this.dataFormatoUTC(doc.getEa01dtes(), (doc.getEa01hres() != null ? doc.getEa01hres() : doc.getEa01hremis())), false);

						ide.addFilho("tpNF", doc.getEa01oper(), true);
						
						// Destination indicator. It is 3 when the participant's state is EX.
						// Otherwise, for non-presential operations (presenca not 1), it is 2 when
						// an incoming operation's CFOP starts with 2 or the participant's state
						// differs from the company's. It is 1 in all other cases. Example:
						// presenca 1 with the participant in another state still gives 1.
						int idDest = 1;                              // 1=Operação interna;
						if(ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
							idDest = 3;                              // 3=Operação com exterior.
						}else if(ea012.getEa012presenca() != 1){
							// oper 0 with a CFOP starting with 2 forces interstate, even when the
							// participant's state matches the company's.
							if(doc.getEa01oper() == 0 && doc.getEa01cfop() != null && doc.getEa01cfop().length() > 0 && doc.getEa01cfop().substring(0, 1).equals("2")){
								idDest = 2;                      // 2=Operação interestadual;
							} else if (!ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase(empSAM.getAa601ByAa65municipio().getAa60().getAa60uf())){
								idDest = 2;                      // 2=Operação interestadual;
							} 
						}
						ide.addFilho("idDest", idDest, true);
						
						ide.addFilho("cMunFG", empSAM.getAa601ByAa65municipio().getAa601codibge(), true);
						
						// tpImp is 0 when emisdoc is 0, else the DANFE orientation parameter read
						// in the constructor.
						ide.addFilho("tpImp", doc.getEa01emisdoc() == 0 ? 0 : orientacaoDanfe, true);
						ide.addFilho("tpEmis", tipoEmissao, true);
						
						// Position 43 of the key holds its check digit, the 44th character.
						ide.addFilho("cDV", chaveAcesso.substring(43), true);
						
						ide.addFilho("tpAmb", indNovoMotivo != 0 ? 1 : 2, true);
						
						// finNFe comes from the situation-detail record for the document's
						// situation. validarDadosDaNFe rejects documents whose record is missing
						// or has no NFe value.
						Ab12 ab12 = ab12Dao.findByUniqueKey(doc.getAb19ByEa01sitdoc().getAb19id());
						
						ide.addFilho("finNFe", ab12 == null ? null : ab12.getAb12nfe(), true);
						
						ide.addFilho("indFinal", ea012.getEa012consfinal(), true);
						ide.addFilho("indPres", ea012.getEa012presenca(), true);
						
						ide.addFilho("procEmi", 0, true);
						ide.addFilho("verProc", "SAM3_3.1.463", true);
						
						// Normal emission (1) writes empty contingency tags. Any other type writes
						// the contingency time and a justification capped at 256.
						if(tipoEmissao == 1){
							ide.addFilho("dhCont", null, false);
							ide.addFilho("xJust", null, false);
						}else{
							ide.addFilho("dhCont", dataFormatoUTC(dtHoraCont), true);
							ide.addFilho("xJust", justificativa, true, 256);
						}
						
						// References are resolved by model, number, entity and ECF series. A
						// reference that matches no stored document is skipped without error.
						if(doc.getEa016s() != null && doc.getEa016s().size() > 0){
							for (Ea016 ea016 : doc.getEa016s()) {
								Ea01 docRef = ea01Dao.findByUniqueKey(ea016.getAb15().getAb15id(), ea016.getEa016num(), ea016.getAb80().getAb80id(), ea016.getEa016ecfserie());
								if(docRef == null) continue;
								Ea012 ea012Ref = ea012Dao.findByUniqueKey(docRef.getEa01id());
								String ab15docRefMod = docRef.getAb15ByEa01tipo().getAb15modelo();
								// Models 55, 65 and 59 are referenced by key, and 57 by refCTe.
								// Model 04, and 01 issued by an individual (ti 1), become refNFP.
								// Model 01 issued by a company (ti 0) becomes refNF. Models 2B, 2C
								// and 2D become refECF from the linked Ea30. Any other model adds
								// nothing.
								if(ab15docRefMod.equals("55") || ab15docRefMod.equals("65") || ab15docRefMod.equals("59")){
									ide.addFilho("NFref").addFilho("refNFe", docRef.getEa01chavenfe(), true);
								}else if(ab15docRefMod.equals("04") || (ab15docRefMod.equals("01") && ea012Ref.getEa012ti() == 1)){
									ElementXML NFref = ide.addFilho("NFref").addFilho("refNFP");
									NFref.addFilho("cUF", ea012Ref.getAa601ByEa012municipio().getAa60().getAa60ibge(), true);
									// AAMM is taken from the referenced document's emission
									// date, e.g. an issue in March 2024 gives "2403".
									NFref.addFilho("AAMM", yyMM.format(docRef.getEa01dtemis()), true);
									String CnpjCpf = StringUtils.filtrarNumeros(ea012Ref.getEa012ni());
									// ti 0 writes a 14-digit CNPJ; any other value writes an
									// 11-digit CPF, both digits-only.
									if(ea012Ref.getEa012ti() == 0){
										NFref.addFilho("CNPJ", StringUtils.ajustarCampo(CnpjCpf, 14), true);
									}else{
										NFref.addFilho("CPF", StringUtils.ajustarCampo(CnpjCpf, 11), true);
									}
									NFref.addFilho("IE", this.inscrEstadual(ea012Ref.getEa012ie()), true);
									NFref.addFilho("mod", ab15docRefMod, true);
									NFref.addFilho("serie", docRef.getEa01serie() == null ? 0 : (docRef.getEa01serie().length() <= 3 ? docRef.getEa01serie() : docRef.getEa01serie().substring(0, 3)), true);
									NFref.addFilho("nNF", docRef.getEa01num(), true);
								}else if(ab15docRefMod.equals("01") && ea012Ref.getEa012ti() == 0){
									ElementXML NFref = ide.addFilho("NFref").addFilho("refNF");
									NFref.addFilho("cUF", ea012Ref.getAa601ByEa012municipio().getAa60().getAa60ibge(), true);
									NFref.addFilho("AAMM", yyMM.format(docRef.getEa01dtemis()), true);
									// refNF writes the CNPJ as digits only, without the
									// 14-character formatting used in refNFP.
									NFref.addFilho("CNPJ", ea012Ref.getEa012ni() == null ? null : StringUtils.filtrarNumeros(ea012Ref.getEa012ni()), true);
									NFref.addFilho("mod", "01", true);
									NFref.addFilho("serie", docRef.getEa01serie() == null ? 0 : (docRef.getEa01serie().length() <= 3 ? docRef.getEa01serie() : docRef.getEa01serie().substring(0, 3)), true);
									NFref.addFilho("nNF", docRef.getEa01num(), true);
								}else if(ab15docRefMod.equals("57")){
									ide.addFilho("NFref").addFilho("refCTe", docRef.getEa01chavenfe(), true);
								}else if((ab15docRefMod.equals("2B") || ab15docRefMod.equals("2C") || ab15docRefMod.equals("2D"))){
									ElementXML NFref = ide.addFilho("NFref").addFilho("refECF");
									NFref.addFilho("mod", ab15docRefMod, true);
									Ea30 ecf = docRef.getEa30();
									// ecf is dereferenced directly; validarDadosDaNFe rejects ECF
									// references without an Ea30.
									NFref.addFilho("nECF", ecf.getEa30numequip(), true);
									NFref.addFilho("nCOO", ecf.getEa30coo(), true);
								}
							}
						}
						
						// Issuer block, built from the active company's identity and address. ti 0
						// means CNPJ, and any other value means CPF.
						ElementXML emit = infNFe.addFilho("emit");
						if(empSAM.getAa65ti() == 0){
							emit.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empSAM.getAa65ni()), 14), true);
						}else{
							emit.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empSAM.getAa65ni()), 11), true);
						}
						emit.addFilho("xNome", empSAM.getAa65rs(), true, 60);
						emit.addFilho("xFant", empSAM.getAa65fantasia(), false, 60);
						ElementXML enderEmit = emit.addFilho("enderEmit");
						enderEmit.addFilho("xLgr", empSAM.getAa65endereco(), true, 60);
						enderEmit.addFilho("nro", empSAM.getAa65numero(), true);
						enderEmit.addFilho("xCpl", empSAM.getAa65complem(), false, 60);
						enderEmit.addFilho("xBairro", empSAM.getAa65bairro(), true, 60);
						enderEmit.addFilho("cMun", empSAM.getAa601ByAa65municipio().getAa601codibge(), true);
						enderEmit.addFilho("xMun", empSAM.getAa601ByAa65municipio().getAa601nome(), true, 60);
						enderEmit.addFilho("UF", empSAM.getAa601ByAa65municipio().getAa60().getAa60uf(), true);
						// CEP and country tolerate missing records by writing null instead of
						// failing.
						enderEmit.addFilho("CEP", empSAM.getAa62ByAa65cep() == null ? null : empSAM.getAa62ByAa65cep().getAa62cep(), true);
						enderEmit.addFilho("cPais", empSAM.getAa66ByAa65pais() == null ? null : empSAM.getAa66ByAa65pais().getAa66ibge(), true);
						enderEmit.addFilho("xPais", empSAM.getAa66ByAa65pais() == null ? null : empSAM.getAa66ByAa65pais().getAa66nome(), false, 60);
						// The phone is the area code plus the number, digits only, and is left out
						// when empty; see ajustarFone.
						enderEmit.addFilho("fone", ajustarFone(empSAM.getAa65dddfone(), empSAM.getAa65fone()), false);
						// IE goes through inscrEstadual, so a missing or exempt IE is written as
						// ISENTO.
						emit.addFilho("IE", this.inscrEstadual(empSAM.getAa65ie()), true);
						emit.addFilho("IEST", doc.getEa01iest() == null ? null : StringUtils.filtrarNumeros(doc.getEa01iest()), false);
						emit.addFilho("IM", empSAM.getAa65im() == null ? null : StringUtils.filtrarNumeros(empSAM.getAa65im()), false);
						// CNAE is written only when the company also has an IM. Without an IM it
						// is omitted, even if a CNAE is filled.
						emit.addFilho("CNAE", empSAM.getAa65im() == null ? null : (empSAM.getAa65cnae() == null ? null : StringUtils.filtrarNumeros(empSAM.getAa65cnae())), false);
						emit.addFilho("CRT", empSAM.getAa65crt(), true);
						
						// The recipient IE indicator defaults to 1. The ICMSUFDest rule reads it
						// later, so it stays 1 when no dest block is written.
						int indIEDest = 1;
						// Model 55 always gets dest; other models get it only when the participant
						// has an address.
						if(ab15modelo.equals("55") || ea012.getEa012endereco() != null){// Destinatário só é informado para o modelo 55 ou quando há endereço
							ElementXML dest = infNFe.addFilho("dest");
							// Foreign recipients get an empty idEstrangeiro and no CNPJ or CPF.
							if(ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
								dest.addFilho("idEstrangeiro");
							}else{
								// Before the production date, the real identity is replaced by a
								// fixed CNPJ and the fixed name below. Test documents therefore
								// never carry the customer's identity.
								if(indNovoMotivo != 0){
									if(ea012.getEa012ti() == 0){
										dest.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012ni()), 14), true);
									}else{
										dest.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012ni()), 11), true);
									}
								}else{
									dest.addFilho("CNPJ", "99999999000191", true);
								}
							}
							dest.addFilho("xNome", (indNovoMotivo != 0 ? ea012.getEa012nome() : "NF-E EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL"), true, 60);
							ElementXML enderDest = dest.addFilho("enderDest");
							enderDest.addFilho("xLgr", ea012.getEa012endereco(), true, 60);
							enderDest.addFilho("nro", ea012.getEa012numero(), true);
							enderDest.addFilho("xCpl", ea012.getEa012complem(), false, 60);
							enderDest.addFilho("xBairro", ea012.getEa012bairro(), true, 60);
							// Foreign addresses use a fixed municipality code with EXTERIOR and EX
							// instead of the registered municipality.
							if(ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
								enderDest.addFilho("cMun", 9999999, true);
								enderDest.addFilho("xMun", "EXTERIOR", true);
								enderDest.addFilho("UF", "EX", true);
							}else{
								enderDest.addFilho("cMun", ea012.getAa601ByEa012municipio().getAa601codibge(), true);
								enderDest.addFilho("xMun", ea012.getAa601ByEa012municipio().getAa601nome(), true, 60);
								enderDest.addFilho("UF", ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), true);
							}
							enderDest.addFilho("CEP", ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep(), false);
							enderDest.addFilho("cPais", ea012.getAa66() == null ? null : ea012.getAa66().getAa66ibge(), false);
							enderDest.addFilho("xPais", ea012.getAa66() == null ? null : ea012.getAa66().getAa66nome(), false, 60);
							enderDest.addFilho("fone", ajustarFone(ea012.getEa012ddd(), ea012.getEa012fone()), false);
							// The indicator is 9 for model 65, for non-contributors and for
							// foreign recipients. Otherwise it is 2 when the IE reads ISENTO or
							// ISENTA, else 1. Because inscrEstadual maps a null IE to ISENTO, a
							// contributor without an IE also gets 2.
							if(ab15modelo.equals("65") || ea012.getEa012contribicms() == 0 || ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
								indIEDest = 9;
							}else{
								if(inscrEstadual(ea012.getEa012ie()).equalsIgnoreCase("ISENTO") || inscrEstadual(ea012.getEa012ie()).equalsIgnoreCase("ISENTA")){
									indIEDest = 2;              // Contribuinte Isento de Inscrição;
								}
							}
							dest.addFilho("indIEDest", indIEDest, true);
							// IE is written only for indicator 1; exempt and non-contributor
							// recipients leave it out.
							dest.addFilho("IE", indIEDest == 1 ? this.inscrEstadual(ea012.getEa012ie()) : null, false);
							dest.addFilho("ISUF", ea012.getEa012suframa() == null ? null : StringUtils.filtrarNumeros(ea012.getEa012suframa()), false);
							dest.addFilho("IM", ea012.getEa012im() == null ? null : StringUtils.filtrarNumeros(ea012.getEa012im()), false);
							dest.addFilho("email", ea012.getEa012email(), false, 60);
						}


						// The pickup block is written only when a pickup address is set and
						// differs from the company's own address, ignoring case. A missing pickup
						// document number writes an empty CNPJ.
						if(ea012.getEa012sendereco() != null && !empSAM.getAa65endereco().equalsIgnoreCase(ea012.getEa012sendereco())){
							ElementXML retirada = infNFe.addFilho("retirada");
							
							if(ea012.getEa012sni() != null){
								if(ea012.getEa012sti() == 0){
									retirada.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012sni()), 14), true);
								}else{
									retirada.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012sni()), 11), true);
								}
							} else retirada.addFilho("CNPJ");
							
							
							retirada.addFilho("xLgr", ea012.getEa012sendereco(), true, 60);
							retirada.addFilho("nro", ea012.getEa012snumero(), true);
							retirada.addFilho("xCpl", ea012.getEa012scomplem(), false, 60);
							retirada.addFilho("xBairro", ea012.getEa012sbairro(), true, 60);
							if(ea012.getAa601ByEa012smunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
								retirada.addFilho("cMun", 9999999, true);
								retirada.addFilho("xMun", "EXTERIOR", true);
								retirada.addFilho("UF", "EX", true);
							}else{
								retirada.addFilho("cMun", ea012.getAa601ByEa012smunicipio().getAa601codibge(), true);
								retirada.addFilho("xMun", ea012.getAa601ByEa012smunicipio().getAa601nome(), true, 60);
								retirada.addFilho("UF", ea012.getAa601ByEa012smunicipio().getAa60().getAa60uf(), true);
							}
						}
						
						// The delivery block is written only when a delivery address is set and
						// differs from the recipient's address, ignoring case. The recipient
						// address is compared with equalsIgnoreCase, so it must be non-null here.
						if(ea012.getEa012eendereco() != null && !ea012.getEa012endereco().equalsIgnoreCase(ea012.getEa012eendereco())){
							ElementXML entrega = infNFe.addFilho("entrega");
	 
							if(ea012.getEa012eni() != null){
								if(ea012.getEa012eti() == 0){
									entrega.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012eni()), 14), true);
								}else{
									entrega.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012eni()), 11), true);
								}
							}else entrega.addFilho("CNPJ");
							
							entrega.addFilho("xLgr", ea012.getEa012eendereco(), true, 60);
							entrega.addFilho("nro", ea012.getEa012enumero(), true);
							entrega.addFilho("xCpl", ea012.getEa012ecomplem(), false, 60);
							entrega.addFilho("xBairro", ea012.getEa012ebairro(), true, 60);
							if(ea012.getAa601ByEa012emunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
								entrega.addFilho("cMun", 9999999, true);
								entrega.addFilho("xMun", "EXTERIOR", true);
								entrega.addFilho("UF", "EX", true);
							}else{
								entrega.addFilho("cMun", ea012.getAa601ByEa012emunicipio().getAa601codibge(), true);
								entrega.addFilho("xMun", ea012.getAa601ByEa012emunicipio().getAa601nome(), true, 60);
								entrega.addFilho("UF", ea012.getAa601ByEa012emunicipio().getAa60().getAa60uf(), true);
							}
						}
						
						// The recipient number, reduced to digits. Each authorised-reader entry
						// below is skipped when it equals this number, so the recipient is never
						// listed as an extra reader.
						String ni = StringUtils.filtrarNumeros(ea012.getEa012ni());
						// The company-level CNPJ and CPF come first, then up to three
						// participant-level numbers. Each one adds its own autXML element.
						if(empSAM.getAa65ccnpj() != null && !ni.equals(StringUtils.filtrarNumeros(empSAM.getAa65ccnpj()))){
							infNFe.addFilho("autXML").addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empSAM.getAa65ccnpj()), 14), true);
						}
								
						if(empSAM.getAa65ccpf() != null && !ni.equals(StringUtils.filtrarNumeros(empSAM.getAa65ccpf()))){
							infNFe.addFilho("autXML").addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empSAM.getAa65ccpf()), 11), true);
						}
								
						if(ea012.getEa012niautnfe0() != null && !ni.equals(StringUtils.filtrarNumeros(ea012.getEa012niautnfe0()))){
							ElementXML autXML = infNFe.addFilho("autXML");
							// Length is measured before the digits are filtered: more than 11
							// characters selects CNPJ, otherwise CPF.
							if(ea012.getEa012niautnfe0().length() > 11){
								autXML.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe0()), 14), true);
							}else{
								autXML.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe0()), 11), true);
							}
						}
						if(ea012.getEa012niautnfe1() != null && !ni.equals(StringUtils.filtrarNumeros(ea012.getEa012niautnfe1()))){
							ElementXML autXML = infNFe.addFilho("autXML");
							if(ea012.getEa012niautnfe1().length() > 11){
								autXML.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe1()), 14), true);
							}else{
								autXML.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe1()), 11), true);
							}
						}
						if(ea012.getEa012niautnfe2() != null && !ni.equals(StringUtils.filtrarNumeros(ea012.getEa012niautnfe2()))){
							ElementXML autXML = infNFe.addFilho("autXML");
							if(ea012.getEa012niautnfe2().length() > 11){
								autXML.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe2()), 14), true);
							}else{
								autXML.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe2()), 11), true);
							}
						}
						
						// Items are sorted by seq. The comparator treats equal seq values as
						// duplicates, so the TreeSet keeps one item per seq.
						TreeSet<Ea011> items = new TreeSet<>(new Comparator<Ea011>() {
							@Override
							public int compare(Ea011 o1, Ea011 o2) {
								return o1.getEa011seq().compareTo(o2.getEa011seq());
							}
						});
						items.addAll(doc.getEa011s());
						
						// Set when any item goes to the ISSQN branch; it controls whether ISSQNtot
						// is written in the totals.
						boolean incluirISSQN = false;
						
						// nItem numbers the det elements from 1 in seq order, independent of the
						// stored seq values. It is also passed to the customisation hook.
						int nItem = 1;
						for(Ea011 item : items){
							
							ElementXML det = infNFe.addFilho("det");
							det.setAttribute("nItem", nItem);
							
							Ab50 ab50 = item.getAb50();
							
							// An item counts as a service when its mps is 2 or more and its ISS
							// indicator is positive. Only mps exactly 2 combined with this flag
							// gets NCM 00 and the ISSQN group. The flag alone also excludes the
							// item from ICMSUFDest.
							boolean isServico = ab50.getAb50mps() >= 2 && (item.getEa011indiciss().compareTo(0) > 0);
							ElementXML prod = det.addFilho("prod");
							// Product code composition is delegated to Ab50BO, using the
							// CONCATENARMPS flag.
							prod.addFilho("cProd", ab50BO.comporCodigoItem(ab50, concatenarMPS), true, 60);
							// A missing EAN is written as an empty string rather than left out,
							// because the tag is passed as required.
							prod.addFilho("cEAN", ab50.getAb50ean() == null ? "" : ab50.getAb50ean(), true);
							prod.addFilho("xProd", item.getEa011descr(), true, 120);
							
							Ab10 ab10 = item.getAb10();
						
							// NCM is 00 for services. Otherwise it is the item's Ab10 code,
							// falling back to the product's genre code, and stays null when both
							// are missing.
							String NCM = null;
							if((ab50.getAb50mps() == 2) && isServico){
								NCM = "00";
							}else{
								NCM =ab10 == null ? null : ab10.getAb10codigo();
								if (NCM == null)
									NCM = ab50.getAb19ByAb50genero() == null ? null : ab50.getAb19ByAb50genero().getAb19codigo();
							}
							
							prod.addFilho("NCM", NCM, true);
							
							// At most eight NVE codes are written. After the eighth, nve is 9 and
							// every later code is skipped; for example, ten Ab101 rows give eight
							// NVE tags.
							if(ab10 != null && ab10.getAb101s() != null && ab10.getAb101s().size() > 0){
								int nve = 1;
								for (Ab101 ab101 : ab10.getAb101s()) {
									if(nve == 9) continue;
									prod.addFilho("NVE", ab101.getAb101codigo(),false);
									nve++;
								}
							}
							
							prod.addFilho("CEST", ab50.getAb50cest(), false);
							
							// For non-service products, EXTIPI is the text after the first slash
							// in the NCM value; for example, 12345678/01 gives 01. Without a
							// slash, the tag is left out.
							if(ab50.getAb50mps() != 2){
								prod.addFilho("EXTIPI", NCM == null ? null : (NCM.indexOf("/") == -1 ? null : NCM.substring(NCM.indexOf("/")+1)), false);
							}
							
							prod.addFilho("CFOP", item.getAb13().getAb13codigo(), true);
							prod.addFilho("uCom", item.getEa011umv(), true, 6);
							// Quantities use 4 decimals, unit prices 6 and amounts 2. Missing
							// layout keys write 0 for these required tags. Freight, insurance,
							// discount and other charges are left out when missing or zero.
							prod.addFilho("qCom", numCpoVlr.get("109-I10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("109-I10")), 4, false), true);
							prod.addFilho("vUnCom", numCpoVlr.get("109a-I10a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("109a-I10a")), 6, false), true);
							prod.addFilho("vProd", numCpoVlr.get("110-I11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("110-I11")), 2, false), true);
							prod.addFilho("cEANTrib", ab50.getAb50eant() == null ? "" : ab50.getAb50eant(), true);
							prod.addFilho("uTrib", item.getEa011umt(), true, 6);
							prod.addFilho("qTrib", numCpoVlr.get("113-I14") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("113-I14")), 4, false), true);
							prod.addFilho("vUnTrib", numCpoVlr.get("113a-I14a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("113a-I14a")), 6, false), true);
							prod.addFilho("vFrete", numCpoVlr.get("114-I15") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("114-I15")), 2, true), false);
							prod.addFilho("vSeg", numCpoVlr.get("115-I16") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("115-I16")), 2, true), false);
							prod.addFilho("vDesc", numCpoVlr.get("116-I17") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("116-I17")), 2, true), false);
							prod.addFilho("vOutro", numCpoVlr.get("116a-I17a") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("116a-I17a")), 2, true), false);
							// indTot comes straight from the item's soma value.
							prod.addFilho("indTot", item.getEa011soma(), true);
							// Import declarations are fetched by document and item seq. Inside
							// each one, only additions whose seq equals this item's seq are
							// written.
							List<Ea0124> DIs = ea0124Dao.findDIByAdicoesByDocAndSeqItem(doc.getEa01id(), item.getEa011seq());
							for (Ea0124 ea0124 : DIs) {
								ElementXML DI = prod.addFilho("DI");
								DI.addFilho("nDI", ea0124.getEa0124num(), true, 12);
								DI.addFilho("dDI", ea0124.getEa0124dtreg() == null ? null : this.yyyyMMdd.format(ea0124.getEa0124dtreg()), true);
								DI.addFilho("xLocDesemb", ea0124.getEa0124local(), true, 60);
								DI.addFilho("UFDesemb", ea0124.getAa60ByEa0124uflocal() == null ? null : ea0124.getAa60ByEa0124uflocal().getAa60uf(), true);
								DI.addFilho("dDesemb", ea0124.getEa0124dtdesemb() == null ? null : this.yyyyMMdd.format(ea0124.getEa0124dtdesemb()), true);
								DI.addFilho("tpViaTransp", ea0124.getEa0124viatransp(), true);
								DI.addFilho("vAFRMM", this.ajustarDecimalXML(ea0124.getEa0124afrmm(), 2, false), false);
								DI.addFilho("tpIntermedio", ea0124.getEa0124formaimp(), true);
								DI.addFilho("CNPJ", ea0124.getEa0124cnpjadq() == null ? null : StringUtils.filtrarNumeros(ea0124.getEa0124cnpjadq()), false);
								DI.addFilho("UFTerceiro", ea0124.getAa60ByEa0124ufadq() == null ? null : ea0124.getAa60ByEa0124ufadq().getAa60uf(), false);
								DI.addFilho("cExportador", ea0124.getEa0124codexp(), true, 60);
								
								for (Ea01241 ea01241 : ea0124.getEa01241s()) {
									if(!ea01241.getEa01241seq().equals(item.getEa011seq())) continue;
									ElementXML adi = DI.addFilho("adi");
									adi.addFilho("nAdicao", ea01241.getEa01241num(), true);
									adi.addFilho("nSeqAdic", ea01241.getEa01241seq(), true);
									adi.addFilho("cFabricante", ea01241.getEa01241codfabr(), true, 60);
									adi.addFilho("vDescDI", this.ajustarDecimalXML(ea01241.getEa01241desc(), 2, true), false);
									adi.addFilho("nDraw", ea01241.getEa01241drawback() == null ? null : StringUtils.filtrarNumeros(ea01241.getEa01241drawback()), false);
								}
							}
							
							// Export details come from the participant, not the item, so every
							// item repeats all Ea0125 entries. Each entry writes nDraw, and
							// exportInd is added only when a registration number exists.
							for(Ea0125 ea0125 : ea012.getEa0125s()){
								ElementXML detExport = prod.addFilho("detExport");
								detExport.addFilho("nDraw", ea0125.getEa0125drawback() == null ? null : StringUtils.filtrarNumeros(ea0125.getEa0125drawback()), false);
								if(ea0125.getEa0125numreg() != null){
									ElementXML exportInd = detExport.addFilho("exportInd");
									exportInd.addFilho("nRE", ea0125.getEa0125numreg(), true);
									exportInd.addFilho("chNFe", ea0125.getEa0125nferecebida(), true);
									exportInd.addFilho("qExport", this.ajustarDecimalXML(ea0125.getEa0125qtexp(), 4, false), true);
								}
							}
							
							prod.addFilho("xPed", item.getEa011pedcli(), false, 15);
							// nItemPed is null when absent, else the order line formatted to six
							// characters.
							prod.addFilho("nItemPed", item.getEa011seqpedcli() == null ? item.getEa011seqpedcli() : StringUtils.ajustarCampo(item.getEa011seqpedcli(), 6), false);
							
							prod.addFilho("nFCI", item.getEa601() == null ? null : item.getEa601().getEa601numfci().toUpperCase(), false);

							for (Ea0113 ea0113 : item.getEa0113s()) {
								ElementXML veicProd = prod.addFilho("veicProd");
								// Operation mapping: 0 becomes 1, 1 becomes 2, 2 becomes 3, and
								// anything else becomes 0.
								veicProd.addFilho("tpOp", ea0113.getEa0113oper() == 0 ? 1 : (ea0113.getEa0113oper() == 1 ? 2 : (ea0113.getEa0113oper() == 2 ? 3 : 0)), true);
								veicProd.addFilho("chassi", ea0113.getEa0113chassi(), true, 17);
								veicProd.addFilho("cCor", ea0113.getEa0113cor(), true, 4);
								veicProd.addFilho("xCor", ea0113.getEa0113descrcor(), true, 40);
								veicProd.addFilho("pot", ea0113.getEa0113potencia(), true, 4);
								veicProd.addFilho("cilin", ea0113.getEa0113cm3(), true, 4);
								// Weights use 0 decimals, which in ajustarDecimalXML means
								// Decimal.round(0).toString() rather than the DecimalFormat path.
								veicProd.addFilho("pesoL", this.ajustarDecimalXML(ea0113.getEa0113pesoliq(), 0, false), true);
								veicProd.addFilho("pesoB", this.ajustarDecimalXML(ea0113.getEa0113pesobruto(), 0, false), true);
								veicProd.addFilho("nSerie", ea0113.getEa0113serie(), true, 9);
								veicProd.addFilho("tpComb", ea0113.getEa0113tipocomb(), true, 2);
								veicProd.addFilho("nMotor", ea0113.getEa0113nummotor(), true, 21);
								veicProd.addFilho("CMT", ea0113.getEa0113cmt(), true, 9);
								veicProd.addFilho("dist", ea0113.getEa0113dist(), true, 4);
								veicProd.addFilho("anoMod", ea0113.getEa0113anomod(), true);
								veicProd.addFilho("anoFab", ea0113.getEa0113anofab(), true);
								veicProd.addFilho("tpPint", ea0113.getEa0113tipopintura(), true);
								veicProd.addFilho("tpVeic", ea0113.getEa0113tipoveic(), true);
								veicProd.addFilho("espVeic", ea0113.getEa0113especveic(), true);
								veicProd.addFilho("VIN", ea0113.getEa0113vin(), true);
								veicProd.addFilho("condVeic", ea0113.getEa0113condveic(), true);
								veicProd.addFilho("cMod", ea0113.getEa0113modelo(), true);
								veicProd.addFilho("cCorDENATRAN", ea0113.getEa0113corden(), true);
								veicProd.addFilho("lota", ea0113.getEa0113lota(), true);
								veicProd.addFilho("tpRest", ea0113.getEa0113restricao(), true);
							}
							
							for (Ea0111 ea0111 : item.getEa0111s()) {
								ElementXML med = prod.addFilho("med");
								med.addFilho("nLote", ea0111.getEa0111lote(), true, 20);
								med.addFilho("qLote", this.ajustarDecimalXML(ea0111.getEa0111qt(), 3, false), true);
								med.addFilho("dFab", ea0111.getEa0111dtfabric() == null ? null : this.yyyyMMdd.format(ea0111.getEa0111dtfabric()), true);
								med.addFilho("dVal", ea0111.getEa0111dtvalid() == null ? null : this.yyyyMMdd.format(ea0111.getEa0111dtvalid()), true);
								med.addFilho("vPMC", this.ajustarDecimalXML(ea0111.getEa0111valor(), 2, false), true);
							}
								
							for (Ea0112 ea0112 : item.getEa0112s()) {
								ElementXML arma = prod.addFilho("arma");
								arma.addFilho("tpArma", ea0112.getEa0112uso(), true);
								arma.addFilho("nSerie", ea0112.getEa0112num(), true, 9);
								arma.addFilho("nCano", ea0112.getEa0112cano(), true, 9);
								arma.addFilho("descr", ea0112.getEa0112descr(), true, 256);
							}
							
							// The fuel group is written only for products with an ANP code; UFCons
							// is the participant's state.
							if(ab50.getAb19ByAb50codanp() != null){
								ElementXML comb = prod.addFilho("comb");
								comb.addFilho("cProdANP", ab50.getAb19ByAb50codanp().getAb19codigo(), true, 9);
								comb.addFilho("pMixGN", numCpoVlr.get("162b1-LA03") == null ? null : ajustarDecimalXML(item.getValor(numCpoVlr.get("162b1-LA03")), 4, true), false);
								comb.addFilho("CODIF", item.getEa011codif(), false);
								comb.addFilho("qTemp", numCpoVlr.get("162d-LA05") == null ? null : ajustarDecimalXML(item.getValor(numCpoVlr.get("162d-LA05")), 4, true), false);
								comb.addFilho("UFCons", ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), true);
								// The CIDE sub-group is written only when the CIDE value key
								// exists and its value is positive.
								if(numCpoVlr.get("162i-LA10") != null && item.getValor(numCpoVlr.get("162i-LA10")).compareTo(0.0) > 0){
									ElementXML CIDE = comb.addFilho("CIDE");
									CIDE.addFilho("qBCProd", numCpoVlr.get("162g-LA08") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("162g-LA08")), 4, false), true);
									CIDE.addFilho("vAliqProd", numCpoVlr.get("162h-LA09") == null ? 0 :this.ajustarDecimalXML(item.getValor(numCpoVlr.get("162h-LA09")), 4, false), true);
									CIDE.addFilho("vCIDE", numCpoVlr.get("162i-LA10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("162i-LA10")), 2, false), true);
								}
							}
							
							// The tax block starts with vTotTrib. It then holds either ISSQN for
							// service items or ICMS, IPI and II for goods, followed by PIS and
							// COFINS in both cases.
							ElementXML imposto = det.addFilho("imposto");
							imposto.addFilho("vTotTrib", numCpoVlr.get("163a-M02") == null ? null : ajustarDecimalXML(item.getValor(numCpoVlr.get("163a-M02")), 2, true), false);
							
							// For service items, ISSQN replaces the ICMS, IPI and II groups
							// entirely.
							if((ab50.getAb50mps() == 2) && isServico){
								incluirISSQN = true;
								ElementXML ISSQN = imposto.addFilho("ISSQN");
								ISSQN.addFilho("vBC", numCpoVlr.get("320-U02") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("320-U02")), 2, false), true);
								ISSQN.addFilho("vAliq", numCpoVlr.get("321-U03") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("321-U03")), 2, false), true);
								ISSQN.addFilho("vISSQN", numCpoVlr.get("322-U04") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("322-U04")), 2, false), true);
								ISSQN.addFilho("cMunFG", ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa601codibge(), true);
								ISSQN.addFilho("cListServ", ab50.getAb19ByAb50codserv() == null ? null : ab50.getAb19ByAb50codserv().getAb19codigo(), true);
								ISSQN.addFilho("vDeducao", numCpoVlr.get("324a-U07") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("324a-U07")), 2, true), false);
								ISSQN.addFilho("vOutro", numCpoVlr.get("324b-U08") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("324b-U08")), 2, true), false);
								ISSQN.addFilho("vDescIncon", numCpoVlr.get("324c-U09") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("324c-U09")), 2, true), false);
								ISSQN.addFilho("vDescCond", numCpoVlr.get("324d-U10") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("324d-U10")), 2, true), false);
								ISSQN.addFilho("vISSRet", numCpoVlr.get("324f-U11") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("324f-U11")), 2, true), false);
								// indISS is the item's ISS indicator, the same field that makes
								// isServico true when it is positive.
								ISSQN.addFilho("indISS", item.getEa011indiciss(), true);
								ISSQN.addFilho("cServico", ab50.getAb19ByAb50codserv() == null ? null : ab50.getAb19ByAb50codserv().getAb19codigo(), false);
								ISSQN.addFilho("cMun", empSAM.getAa601ByAa65municipio() == null ? null : empSAM.getAa601ByAa65municipio().getAa601codibge(), false);
								ISSQN.addFilho("cPais", ea012.getAa66() == null ? null : ea012.getAa66().getAa66ibge(), false);
								ISSQN.addFilho("nProcesso", null, false);
								// An incentive value of 1 maps to 1; every other value maps to 2.
								ISSQN.addFilho("indIncentivo", item.getEa011incentivo() == 1 ? 1 : 2, true);
							}else{
								ElementXML ICMS = imposto.addFilho("ICMS");
								
								// CRT 1 selects the CSOSN groups, and every other CRT value uses
								// CST groups. A null code writes an empty ICMS element.
								if(empSAM.getAa65crt().equals(1)){
									
									String csosn = item.getAb19ByEa011csosn() == null ? null : item.getAb19ByEa011csosn().getAb19codigo();
									
									if(csosn != null){
										
										// The first character is the origin and the rest is the
										// CSOSN; for example, 0102 gives orig 0 and CSOSN 102.
										// Codes not listed below leave ICMS empty.
										String origemCsosn = csosn.substring(0, 1);
										String tributacaoCsosn = csosn.substring(1);
										
										if(tributacaoCsosn.equals("101")){
											ElementXML ICMSSN101 = ICMS.addFilho("ICMSSN101");
											ICMSSN101.addFilho("orig", origemCsosn, true);
											ICMSSN101.addFilho("CSOSN", tributacaoCsosn, true);
											ICMSSN101.addFilho("pCredSN", numCpoVlr.get("245.27-N29") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.27-N29")), 2, false), true);
											ICMSSN101.addFilho("vCredICMSSN", numCpoVlr.get("245.28-N30") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.28-N30")), 2, false), true);
										}else if(tributacaoCsosn.equals("102") || tributacaoCsosn.equals("103") || tributacaoCsosn.equals("300") || tributacaoCsosn.equals("400")){
											ElementXML ICMSSN102 = ICMS.addFilho("ICMSSN102");
											ICMSSN102.addFilho("orig", origemCsosn, true);
											ICMSSN102.addFilho("CSOSN", tributacaoCsosn, true);
										}else if(tributacaoCsosn.equals("201")){
											ElementXML ICMSSN201 = ICMS.addFilho("ICMSSN201");
											ICMSSN201.addFilho("orig", origemCsosn, true);
											ICMSSN201.addFilho("CSOSN", tributacaoCsosn, true);
											ICMSSN201.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMSSN201.addFilho("pMVAST", numCpoVlr.get("245.31-N19") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.31-N19")), 2, true), false);
											ICMSSN201.addFilho("pRedBCST", numCpoVlr.get("224.32-N20") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("224.32-N20")), 2, true), false);
											ICMSSN201.addFilho("vBCST", numCpoVlr.get("245.33-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.33-N21")), 2, false), true);
											ICMSSN201.addFilho("pICMSST", numCpoVlr.get("245.34-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.34-N22")), 2, false), true);
											ICMSSN201.addFilho("vICMSST", numCpoVlr.get("245.35-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.35-N23")), 2, false), true);
											ICMSSN201.addFilho("pCredSN", numCpoVlr.get("245.36-N29") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.36-N29")), 2, false), true);
											ICMSSN201.addFilho("vCredICMSSN", numCpoVlr.get("245.37-N30") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.37-N30")), 2, false), true);
										}else if(tributacaoCsosn.equals("202") || tributacaoCsosn.equals("203")){
											ElementXML ICMSSN202 = ICMS.addFilho("ICMSSN202");
											ICMSSN202.addFilho("orig", origemCsosn, true);
											ICMSSN202.addFilho("CSOSN", tributacaoCsosn, true);
											ICMSSN202.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMSSN202.addFilho("pMVAST", numCpoVlr.get("245.42-N19") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.42-N19")), 2, true), false);
											ICMSSN202.addFilho("pRedBCST", numCpoVlr.get("224.43-N20") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("224.43-N20")), 2, true), false);
											ICMSSN202.addFilho("vBCST", numCpoVlr.get("245.44-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.44-N21")), 2, false), true);
											ICMSSN202.addFilho("pICMSST", numCpoVlr.get("245.45-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.45-N22")), 2, false), true);
											ICMSSN202.addFilho("vICMSST", numCpoVlr.get("245.46-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.46-N23")), 2, false), true);
										}else if(tributacaoCsosn.equals("500")){
											ElementXML ICMSSN500 = ICMS.addFilho("ICMSSN500");
											ICMSSN500.addFilho("orig", origemCsosn, true);
											ICMSSN500.addFilho("CSOSN", tributacaoCsosn, true);
											// Retained ST values are written only when the
											// retained base is nonzero.
											if(numCpoVlr.get("245.50-N26") != null && !item.getValor(numCpoVlr.get("245.50-N26")).equals(0.0)){
												ICMSSN500.addFilho("vBCSTRet", numCpoVlr.get("245.50-N26") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.50-N26")), 2, false), true);
												ICMSSN500.addFilho("vICMSSTRet", numCpoVlr.get("245.51-N27") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.51-N27")), 2, false), true);
											}
										}else if(tributacaoCsosn.equals("900")){
											ElementXML ICMSSN900 = ICMS.addFilho("ICMSSN900");
											ICMSSN900.addFilho("orig", origemCsosn, true);
											ICMSSN900.addFilho("CSOSN", tributacaoCsosn, true);
											ICMSSN900.addFilho("modBC", ab50.getAb50modbcicms(), true);
											ICMSSN900.addFilho("vBC", numCpoVlr.get("245.56-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.56-N15")), 2, false), true);
											ICMSSN900.addFilho("pRedBC", numCpoVlr.get("245.57-N14") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.57-N14")), 2, true), false);
											ICMSSN900.addFilho("pICMS", numCpoVlr.get("245.58-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.58-N16")), 2, false), true);
											ICMSSN900.addFilho("vICMS", numCpoVlr.get("245.59-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.59-N17")), 2, false), true);
											ICMSSN900.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMSSN900.addFilho("pMVAST", numCpoVlr.get("245.61-N19") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.61-N19")), 2, true), false);
											ICMSSN900.addFilho("pRedBCST", numCpoVlr.get("245.62-N20") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.62-N20")), 2, true), false);
											ICMSSN900.addFilho("vBCST", numCpoVlr.get("245.63-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.63-N21")), 2, false), true);
											ICMSSN900.addFilho("pICMSST", numCpoVlr.get("245.64-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.64-N22")), 2, false), true);
											ICMSSN900.addFilho("vICMSST", numCpoVlr.get("245.65-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.65-N23")), 2, false), true);
											ICMSSN900.addFilho("pCredSN", numCpoVlr.get("245.52-N29") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.52-N29")), 2, false), true);
											ICMSSN900.addFilho("vCredICMSSN", numCpoVlr.get("245.53-N30") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.53-N30")), 2, false), true);
										}
									}
								}else{
									String cst = item.getAb19ByEa011csticms() == null ? null : item.getAb19ByEa011csticms().getAb19codigo();
									if(cst != null){
										// The stored CST carries the origin digit first: 000 gives
										// orig 0 and CST 00.
										String origem = cst.substring(0, 1);
										cst = cst.substring(1);
										if(cst.equals("00")){
											ElementXML ICMS00 = ICMS.addFilho("ICMS00");
											ICMS00.addFilho("orig", origem, true);
											ICMS00.addFilho("CST", cst, true);
											ICMS00.addFilho("modBC", ab50.getAb50modbcicms(), true);
											ICMS00.addFilho("vBC", numCpoVlr.get("169-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("169-N15")), 2, false), true);
											ICMS00.addFilho("pICMS", numCpoVlr.get("170-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("170-N16")), 2, false), true);
											ICMS00.addFilho("vICMS", numCpoVlr.get("171-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("171-N17")), 2, false), true);
										}else if(cst.equals("10")){
											ElementXML ICMS10 = ICMS.addFilho("ICMS10");
											ICMS10.addFilho("orig", origem, true);
											ICMS10.addFilho("CST", cst, true);
											ICMS10.addFilho("modBC", ab50.getAb50modbcicms(), true);
											ICMS10.addFilho("vBC", numCpoVlr.get("176-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("176-N15")), 2, false), true);
											ICMS10.addFilho("pICMS", numCpoVlr.get("177-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("177-N16")), 2, false), true);
											ICMS10.addFilho("vICMS", numCpoVlr.get("178-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("178-N17")), 2, false), true);
											ICMS10.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMS10.addFilho("pMVAST", numCpoVlr.get("180-N19") == null ? null :this.ajustarDecimalXML(item.getValor(numCpoVlr.get("180-N19")), 2, true), false);
											ICMS10.addFilho("pRedBCST", numCpoVlr.get("181-N20") == null ? null :this.ajustarDecimalXML(item.getValor(numCpoVlr.get("181-N20")), 2, true), false);
											ICMS10.addFilho("vBCST", numCpoVlr.get("182-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("182-N21")), 2, false), true);
											ICMS10.addFilho("pICMSST", numCpoVlr.get("183-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("183-N22")), 2, false), true);
											ICMS10.addFilho("vICMSST", numCpoVlr.get("184-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("184-N23")), 2, false), true);
										}else if(cst.equals("20")){
											ElementXML ICMS20 = ICMS.addFilho("ICMS20");
											ICMS20.addFilho("orig", origem, true);
											ICMS20.addFilho("CST", cst, true);
											ICMS20.addFilho("modBC", ab50.getAb50modbcicms(), true);
											ICMS20.addFilho("pRedBC", numCpoVlr.get("189-N14") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("189-N14")), 2, false), true);
											ICMS20.addFilho("vBC", numCpoVlr.get("190-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("190-N15")), 2, false), true);
											ICMS20.addFilho("pICMS", numCpoVlr.get("191-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("191-N16")), 2, false), true);
											ICMS20.addFilho("vICMS", numCpoVlr.get("192-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("192-N17")), 2, false), true);
											// The relief tags are written only when the relief
											// value is nonzero. motDesICMS is left out when the
											// reason is 0.
											if(numCpoVlr.get("192.2-N27a") != null && !item.getValor(numCpoVlr.get("192.2-N27a")).equals(0.0)){
												ICMS20.addFilho("vICMSDeson", numCpoVlr.get("192.2-N27a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("192.2-N27a")), 2, false), true);
												ICMS20.addFilho("motDesICMS", item.getEa011motdeso() == 0 ? null : item.getEa011motdeso(), true);
											}
										}else if(cst.equals("30")){
											ElementXML ICMS30 = ICMS.addFilho("ICMS30");
											ICMS30.addFilho("orig", origem, true);
											ICMS30.addFilho("CST", cst, true);
											ICMS30.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMS30.addFilho("pMVAST", numCpoVlr.get("197-N19") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("197-N19")), 2, true), false);
											ICMS30.addFilho("pRedBCST", numCpoVlr.get("198-N20") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("198-N20")), 2, true), false);
											ICMS30.addFilho("vBCST", numCpoVlr.get("199-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("199-N21")), 2, false), true);
											ICMS30.addFilho("pICMSST", numCpoVlr.get("200-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("200-N22")), 2, false), true);
											ICMS30.addFilho("vICMSST", numCpoVlr.get("201-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("201-N23")), 2, false), true);
											if(numCpoVlr.get("201.2-N27a") != null && !item.getValor(numCpoVlr.get("201.2-N27a")).equals(0.0)){
												ICMS30.addFilho("vICMSDeson", numCpoVlr.get("201.2-N27a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("201.2-N27a")), 2, false), true);
												ICMS30.addFilho("motDesICMS", item.getEa011motdeso() == 0 ? null : item.getEa011motdeso(), true);
											}
										}else if(cst.equals("40") || cst.equals("41") || cst.equals("50")){
											// CST 41 with a nonzero retained ST base switches to
											// the ICMSST group with destination ST values.
											// Otherwise 40, 41 and 50 all share ICMS40.
											if(cst.equals("41") && numCpoVlr.get("245.20-N26") != null && !item.getValor(numCpoVlr.get("245.20-N26")).equals(0.0)){
												ElementXML ICMSST = ICMS.addFilho("ICMSST");
												ICMSST.addFilho("orig", origem, true);
												ICMSST.addFilho("CST", cst, true);
												ICMSST.addFilho("vBCSTRet", numCpoVlr.get("245.20-N26") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.20-N26")), 2, false), true);
												ICMSST.addFilho("vICMSSTRet", numCpoVlr.get("245.21-N27") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.21-N27")), 2, false), true);
												ICMSST.addFilho("vBCSTDest", numCpoVlr.get("245.22-N31") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.22-N31")), 2, false), true);
												ICMSST.addFilho("vICMSSTDest", numCpoVlr.get("245.23-N32") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.23-N32")), 2, false), true);
											}else{
												ElementXML ICMS40 = ICMS.addFilho("ICMS40");
												ICMS40.addFilho("orig", origem, true);
												ICMS40.addFilho("CST", cst, true);
												if(numCpoVlr.get("204.01-N27a") != null && !item.getValor(numCpoVlr.get("204.01-N27a")).equals(0.0)){
													ICMS40.addFilho("vICMSDeson",  numCpoVlr.get("204.01-N27a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("204.01-N27a")), 2, false), true);
													ICMS40.addFilho("motDesICMS", item.getEa011motdeso() == 0 ? null : item.getEa011motdeso(), true);
												}
											}
										}else if(cst.equals("51")){
											ElementXML ICMS51 = ICMS.addFilho("ICMS51");
											ICMS51.addFilho("orig", origem, true);
											ICMS51.addFilho("CST", cst, true);
											ICMS51.addFilho("modBC", ab50.getAb50modbcicms(), false);
											// When the deferral percentage is nonzero, every
											// ICMS51 field is written, with zeros as 0. Otherwise
											// each zero field is left out.
											if(numCpoVlr.get("211.02-N16b") != null && !item.getValor(numCpoVlr.get("211.02-N16b")).equals(0.0)){
												ICMS51.addFilho("pRedBC", numCpoVlr.get("209-N14") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("209-N14")), 2, false), false);
												ICMS51.addFilho("vBC", numCpoVlr.get("210-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("210-N15")), 2, false), false);
												ICMS51.addFilho("pICMS", numCpoVlr.get("211-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211-N16")), 2, false), false);
												ICMS51.addFilho("vICMSOp", numCpoVlr.get("211.01-N16a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211.01-N16a")), 2, false), false);
												ICMS51.addFilho("pDif", numCpoVlr.get("211.02-N16b") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211.02-N16b")), 2, false), false);
												ICMS51.addFilho("vICMSDif", numCpoVlr.get("211.03-N16c") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211.03-N16c")), 2, false), false);
												ICMS51.addFilho("vICMS", numCpoVlr.get("212-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("212-N17")), 2, false), false);
											}else{
												ICMS51.addFilho("pRedBC", numCpoVlr.get("209-N14") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("209-N14")), 2, true), false);
												ICMS51.addFilho("vBC", numCpoVlr.get("210-N15") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("210-N15")), 2, true), false);
												ICMS51.addFilho("pICMS", numCpoVlr.get("211-N16") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211-N16")), 2, true), false);
												ICMS51.addFilho("vICMSOp", numCpoVlr.get("211.01-N16a") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211.01-N16a")), 2, true), false);
												ICMS51.addFilho("pDif", numCpoVlr.get("211.02-N16b") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211.02-N16b")), 2, true), false);
												ICMS51.addFilho("vICMSDif", numCpoVlr.get("211.03-N16c") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("211.03-N16c")), 2, true), false);
												ICMS51.addFilho("vICMS", numCpoVlr.get("212-N17") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("212-N17")), 2, true), false);
											}
										}else if(cst.equals("60")){
											ElementXML ICMS60 = ICMS.addFilho("ICMS60");
											ICMS60.addFilho("orig", origem, true);
											ICMS60.addFilho("CST", cst, true);
											// ICMS60 writes the retained values only when the
											// retained base is nonzero.
											if(numCpoVlr.get("216-N26") != null && !item.getValor(numCpoVlr.get("216-N26")).equals(0.0)){
												ICMS60.addFilho("vBCSTRet", numCpoVlr.get("216-N26") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("216-N26")), 2, false), true);
												ICMS60.addFilho("vICMSSTRet", numCpoVlr.get("217-N27") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("217-N27")), 2, false), true);
											}
										}else if(cst.equals("70")){
											ElementXML ICMS70 = ICMS.addFilho("ICMS70");
											ICMS70.addFilho("orig", origem, true);
											ICMS70.addFilho("CST", cst, true);
											ICMS70.addFilho("modBC", ab50.getAb50modbcicms(), true);
											ICMS70.addFilho("pRedBC", numCpoVlr.get("222-N14") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("222-N14")), 2, false), true);
											ICMS70.addFilho("vBC", numCpoVlr.get("223-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("223-N15")), 2, false), true);
											ICMS70.addFilho("pICMS", numCpoVlr.get("224-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("224-N16")), 2, false), true);
											ICMS70.addFilho("vICMS", numCpoVlr.get("225-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("225-N17")), 2, false), true);
											ICMS70.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMS70.addFilho("pMVAST", numCpoVlr.get("227-N19") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("227-N19")), 2, true), false);
											ICMS70.addFilho("pRedBCST", numCpoVlr.get("228-N20") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("228-N20")), 2, true), false);
											ICMS70.addFilho("vBCST", numCpoVlr.get("229-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("229-N21")), 2, false), true);
											ICMS70.addFilho("pICMSST", numCpoVlr.get("230-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("230-N22")), 2, false), true);
											ICMS70.addFilho("vICMSST", numCpoVlr.get("231-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("231-N23")), 2, false), true);
											if(numCpoVlr.get("231.2-N27a") != null && !item.getValor(numCpoVlr.get("231.2-N27a")).equals(0.0)){
												ICMS70.addFilho("vICMSDeson",  numCpoVlr.get("231.2-N27a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("231.2-N27a")), 2, false), true);
												ICMS70.addFilho("motDesICMS", item.getEa011motdeso() == 0 ? null : item.getEa011motdeso(), true);
											}
										}else if(cst.equals("90")){
											ElementXML ICMS90 = ICMS.addFilho("ICMS90");
											ICMS90.addFilho("orig", origem, true);
											ICMS90.addFilho("CST", cst, true);
											ICMS90.addFilho("modBC", ab50.getAb50modbcicms(), true);
											ICMS90.addFilho("vBC", numCpoVlr.get("236-N15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("236-N15")), 2, false), true);
											ICMS90.addFilho("pRedBC", numCpoVlr.get("237-N14") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("237-N14")), 2, true), false);
											ICMS90.addFilho("pICMS", numCpoVlr.get("238-N16") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("238-N16")), 2, false), true);
											ICMS90.addFilho("vICMS", numCpoVlr.get("239-N17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("239-N17")), 2, false), true);
											ICMS90.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											ICMS90.addFilho("pMVAST", numCpoVlr.get("241-N19") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("241-N19")), 2, true), false);
											ICMS90.addFilho("pRedBCST", numCpoVlr.get("242-N20") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("242-N20")), 2, true), false);
											ICMS90.addFilho("vBCST", numCpoVlr.get("243-N21") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("243-N21")), 2, false), true);
											ICMS90.addFilho("pICMSST", numCpoVlr.get("244-N22") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("244-N22")), 2, false), true);
											ICMS90.addFilho("vICMSST", numCpoVlr.get("245-N23") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245-N23")), 2, false), true);
											if(numCpoVlr.get("245.2-N27a") != null && !item.getValor(numCpoVlr.get("245.2-N27a")).equals(0.0)){
												ICMS90.addFilho("vICMSDeson", numCpoVlr.get("245.2-N27a") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245.2-N27a")), 2, false), true);
												ICMS90.addFilho("motDesICMS", item.getEa011motdeso() == 0 ? null : item.getEa011motdeso(), true);
											}
										}
									}
								}
								
								// IPI is written only when the item has an IPI CST. CST 00, 49, 50
								// and 99 give IPITrib, while 01 to 05 and 51 to 55 give IPINT. Any
								// other code leaves IPI with only its header tags.
								String cstIPI = item.getAb19ByEa011cstipi() == null ? null : item.getAb19ByEa011cstipi().getAb19codigo();
								if(cstIPI != null){
									ElementXML IPI = imposto.addFilho("IPI");
									IPI.addFilho("clEnq", ab10 == null ? null : ab10.getAb10codclasse(), false, 5);
									IPI.addFilho("CNPJProd", null, false);
									IPI.addFilho("cSelo", ab10 == null ? null : ab10.getAb10codselo(), false, 60);
									IPI.addFilho("qSelo", numCpoVlr.get("250-O05") == null ? null : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("250-O05")), 0, true), false);
									IPI.addFilho("cEnq", item.getEa011codenqlegal(), true);
									if(cstIPI.equals("00") || cstIPI.equals("49") || cstIPI.equals("50") || cstIPI.equals("99")){
										ElementXML IPITrib = IPI.addFilho("IPITrib");
										IPITrib.addFilho("CST", cstIPI, true);
										// A nonzero rate selects the pair vBC and pIPI; otherwise
										// the per-unit pair qUnid and vUnid is written.
										if(numCpoVlr.get("257-O13") != null && item.getValor(numCpoVlr.get("257-O13")).compareTo(0.0) != 0){
											IPITrib.addFilho("vBC", numCpoVlr.get("254-O10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("254-O10")), 2, false), true);
											IPITrib.addFilho("pIPI", numCpoVlr.get("257-O13") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("257-O13")), 2, false), true);
										}else{
											IPITrib.addFilho("qUnid", numCpoVlr.get("255-O11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("255-O11")), 4, false), true);
											IPITrib.addFilho("vUnid", numCpoVlr.get("256-O12") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("256-O12")), 4, false), true);
										}
										IPITrib.addFilho("vIPI", numCpoVlr.get("259-O14") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("259-O14")), 2, false), true);
									}
									if(cstIPI.equals("01") || cstIPI.equals("02") || cstIPI.equals("03") || cstIPI.equals("04") || cstIPI.equals("05") || cstIPI.equals("51") || cstIPI.equals("52") || cstIPI.equals("53") || cstIPI.equals("54") || cstIPI.equals("55")){
										IPI.addFilho("IPINT").addFilho("CST", cstIPI, true);
									}
								}
								
								// The II group is written only for incoming documents (oper 0)
								// whose item CFOP starts with 3.
								if(doc.getEa01oper() == 0 && item.getAb13().getAb13codigo().substring(0, 1).equals("3")){
									ElementXML II = imposto.addFilho("II");
									II.addFilho("vBC", numCpoVlr.get("263-P02") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("263-P02")), 2, false), true);
									II.addFilho("vDespAdu", numCpoVlr.get("264-P03") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("264-P03")), 2, false), true);
									II.addFilho("vII", numCpoVlr.get("265-P04") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("265-P04")), 2, false), true);
									II.addFilho("vIOF", numCpoVlr.get("266-P05") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("266-P05")), 2, false), true);
								}
							}
							
							// PIS is always added, and a null CST leaves it empty. Codes 01 and 02
							// use PISAliq, 03 uses PISQtde, 04 to 09 use PISNT, and the listed 49
							// to 99 set uses PISOutr. The code sets do not overlap, so at most one
							// child is added.
							ElementXML PIS = imposto.addFilho("PIS");
							String cstPIS = item.getAb19ByEa011cstpis() == null ? null : item.getAb19ByEa011cstpis().getAb19codigo();
							if(cstPIS != null){
								if(cstPIS.equals("01") || cstPIS.equals("02")){
									ElementXML PISAliq = PIS.addFilho("PISAliq");
									PISAliq.addFilho("CST", cstPIS, true);
									PISAliq.addFilho("vBC", numCpoVlr.get("270-Q07") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("270-Q07")), 2, false), true);
									PISAliq.addFilho("pPIS", numCpoVlr.get("271-Q08") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("271-Q08")), 2, false), true);
									PISAliq.addFilho("vPIS", numCpoVlr.get("272-Q09") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("272-Q09")), 2, false), true);
								}
								if(cstPIS.equals("03")){
									ElementXML PISQtde = PIS.addFilho("PISQtde");
									PISQtde.addFilho("CST", cstPIS, true);
									PISQtde.addFilho("qBCProd", numCpoVlr.get("275-Q10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("275-Q10")), 4, false), true);
									PISQtde.addFilho("vAliqProd", numCpoVlr.get("276-Q11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("276-Q11")), 4, false), true);
									PISQtde.addFilho("vPIS", numCpoVlr.get("277-Q09") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("277-Q09")), 2, false), true);
								}
								if(cstPIS.equals("04") || cstPIS.equals("05") || cstPIS.equals("06") || cstPIS.equals("07") || cstPIS.equals("08") || cstPIS.equals("09")){
									PIS.addFilho("PISNT").addFilho("CST", cstPIS, true);	
								}
								if(       cstPIS.equals("49") || cstPIS.equals("50") || cstPIS.equals("51") || cstPIS.equals("52")
										|| cstPIS.equals("53") || cstPIS.equals("54") || cstPIS.equals("55") || cstPIS.equals("56")
										|| cstPIS.equals("60") || cstPIS.equals("61") || cstPIS.equals("62") || cstPIS.equals("63")
										|| cstPIS.equals("64") || cstPIS.equals("65") || cstPIS.equals("66") || cstPIS.equals("67")
										|| cstPIS.equals("70") || cstPIS.equals("71") || cstPIS.equals("72") || cstPIS.equals("73")
										|| cstPIS.equals("74") || cstPIS.equals("75") || cstPIS.equals("98") || cstPIS.equals("99")
										){
									ElementXML PISNT = PIS.addFilho("PISOutr");
									PISNT.addFilho("CST", cstPIS, true);
									
									// Same rule as IPI: a nonzero percentage writes base and rate;
									// otherwise quantity and per-unit rate are written.
									if(numCpoVlr.get("283-Q08") != null && item.getValor(numCpoVlr.get("283-Q08")).compareTo(0.0) != 0){
										PISNT.addFilho("vBC", numCpoVlr.get("282-Q07") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("282-Q07")), 2, false), true);
										PISNT.addFilho("pPIS", numCpoVlr.get("283-Q08") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("283-Q08")), 2, false), true);
									}else{
										PISNT.addFilho("qBCProd", numCpoVlr.get("284-Q10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("284-Q10")), 4, false), true);
										PISNT.addFilho("vAliqProd", numCpoVlr.get("285-Q11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("285-Q11")), 4, false), true);
									}
									PISNT.addFilho("vPIS", numCpoVlr.get("286-Q09") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("286-Q09")), 2, false), true);
								}
							}
							// PISST is written only when its rate or its per-unit value is
							// nonzero; the rate decides which pair is written.
							if((numCpoVlr.get("289-R03") != null && !item.getValor(numCpoVlr.get("289-R03")).equals(0.0)) || (numCpoVlr.get("291-R05") != null && !item.getValor(numCpoVlr.get("291-R05")).equals(0.0))){
								ElementXML PISST =  imposto.addFilho("PISST");
								if(numCpoVlr.get("289-R03") != null && item.getValor(numCpoVlr.get("289-R03")).compareTo(0.0) != 0){
									PISST.addFilho("vBC", numCpoVlr.get("288-R02") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("288-R02")), 2, false), true);
									PISST.addFilho("pPIS", numCpoVlr.get("289-R03") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("289-R03")), 2, false), true);
								}else{
									PISST.addFilho("qBCProd", numCpoVlr.get("290-R04") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("290-R04")), 4, false), true);
									PISST.addFilho("vAliqProd", numCpoVlr.get("291-R05") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("291-R05")), 4, false), true);
								}
								PISST.addFilho("vPIS", numCpoVlr.get("292-R06") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("292-R06")), 2, false), true);
							}

							// COFINS follows the PIS structure with its own keys and the same code
							// sets.
							ElementXML COFINS = imposto.addFilho("COFINS");
							String cstCOFINS = item.getAb19ByEa011cstcofins() == null ? null : item.getAb19ByEa011cstcofins().getAb19codigo();
							if(cstCOFINS != null){
								if(cstCOFINS.equals("01") || cstCOFINS.equals("02")){
									ElementXML COFINSAliq = COFINS.addFilho("COFINSAliq");
									COFINSAliq.addFilho("CST", cstCOFINS, true);
									COFINSAliq.addFilho("vBC", numCpoVlr.get("296-S07") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("296-S07")), 2, false), true);
									COFINSAliq.addFilho("pCOFINS", numCpoVlr.get("297-S08") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("297-S08")), 2, false), true);
									COFINSAliq.addFilho("vCOFINS", numCpoVlr.get("298-S11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("298-S11")), 2, false), true);
								}
								if(cstCOFINS.equals("03")){
									ElementXML COFINSQtde = COFINS.addFilho("COFINSQtde");
									COFINSQtde.addFilho("CST", cstCOFINS, true);
									COFINSQtde.addFilho("qBCProd", numCpoVlr.get("301-S09") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("301-S09")), 4, false), true);
									COFINSQtde.addFilho("vAliqProd", numCpoVlr.get("302-S10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("302-S10")), 4, false), true);
									COFINSQtde.addFilho("vCOFINS", numCpoVlr.get("303-S11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("303-S11")), 2, false), true);
								}
								if(cstCOFINS.equals("04") || cstCOFINS.equals("05") || cstCOFINS.equals("06") || cstCOFINS.equals("07") || cstCOFINS.equals("08") || cstCOFINS.equals("09")){
									COFINS.addFilho("COFINSNT").addFilho("CST", cstCOFINS, true);	
								}
								if(       cstCOFINS.equals("49") || cstCOFINS.equals("50") || cstCOFINS.equals("51") || cstCOFINS.equals("52")
										|| cstCOFINS.equals("53") || cstCOFINS.equals("54") || cstCOFINS.equals("55") || cstCOFINS.equals("56")
										|| cstCOFINS.equals("60") || cstCOFINS.equals("61") || cstCOFINS.equals("62") || cstCOFINS.equals("63")
										|| cstCOFINS.equals("64") || cstCOFINS.equals("65") || cstCOFINS.equals("66") || cstCOFINS.equals("67")
										|| cstCOFINS.equals("70") || cstCOFINS.equals("71") || cstCOFINS.equals("72") || cstCOFINS.equals("73")
										|| cstCOFINS.equals("74") || cstCOFINS.equals("75") || cstCOFINS.equals("98") || cstCOFINS.equals("99")
										){
									ElementXML COFINSNT = COFINS.addFilho("COFINSOutr");
									COFINSNT.addFilho("CST", cstCOFINS, true);
									
									if(numCpoVlr.get("309-S08") != null && item.getValor(numCpoVlr.get("309-S08")).compareTo(0.0) != 0){
										COFINSNT.addFilho("vBC", numCpoVlr.get("308-S07") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("308-S07")), 2, false), true);
										COFINSNT.addFilho("pCOFINS", numCpoVlr.get("309-S08") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("309-S08")), 2, false), true);
									}else{
										COFINSNT.addFilho("qBCProd", numCpoVlr.get("310-S09") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("310-S09")), 4, false), true);
										COFINSNT.addFilho("vAliqProd", numCpoVlr.get("311-S10") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("311-S10")), 4, false), true);
									}
									COFINSNT.addFilho("vCOFINS", numCpoVlr.get("312-S11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("312-S11")), 2, false), true);
								}
							}
							// COFINSST follows the PISST structure with its own keys.
							if((numCpoVlr.get("315-T03") != null && !item.getValor(numCpoVlr.get("315-T03")).equals(0.0)) || (numCpoVlr.get("317-T05") != null && !item.getValor(numCpoVlr.get("317-T05")).equals(0.0))){
								ElementXML COFINSST = imposto.addFilho("COFINSST");
								if(numCpoVlr.get("315-T03") != null && item.getValor(numCpoVlr.get("315-T03")).compareTo(0.0) != 0){
									COFINSST.addFilho("vBC", numCpoVlr.get("314-T02") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("314-T02")), 2, false), true);
									COFINSST.addFilho("pCOFINS", numCpoVlr.get("315-T03") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("315-T03")), 2, false), true);
								}else{
									COFINSST.addFilho("qBCProd", numCpoVlr.get("316-T04") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("316-T04")), 4, false), true);
									COFINSST.addFilho("vAliqProd", numCpoVlr.get("317-T05") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("317-T05")), 4, false), true);
								}
								COFINSST.addFilho("vCOFINS", numCpoVlr.get("318-T06") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("318-T06")), 2, false), true);
							}
							
							//Grupo de Informações Referentes ao ICMS Interestadual sobre UF de Destino.
							if(	   ((numCpoVlr.get("245a.03-NA03") != null && !item.getValor(numCpoVlr.get("245a.03-NA03")).equals(0.0))
									|| (numCpoVlr.get("245a.13-NA13") != null && !item.getValor(numCpoVlr.get("245a.13-NA13")).equals(0.0))
									|| (numCpoVlr.get("245a.15-NA15") != null && !item.getValor(numCpoVlr.get("245a.15-NA15")).equals(0.0))
									|| (numCpoVlr.get("245a.17-NA17") != null && !item.getValor(numCpoVlr.get("245a.17-NA17")).equals(0.0)))
								&& idDest == 2 && ea012.getEa012consfinal() == 1 && indIEDest == 9 && !isServico ){
								
								// This group requires at least one nonzero base or value, an
								// interstate operation (idDest 2) and a final consumer. It also
								// requires a non-contributor recipient (indIEDest 9) and a
								// non-service item.
								ElementXML ICMSUFDest = imposto.addFilho("ICMSUFDest");
								ICMSUFDest.addFilho("vBCUFDest", numCpoVlr.get("245a.03-NA03") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.03-NA03")), 2, false), true);
								ICMSUFDest.addFilho("pFCPUFDest", numCpoVlr.get("245a.05-NA05") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.05-NA05")), 2, false), true);
								ICMSUFDest.addFilho("pICMSUFDest", numCpoVlr.get("245a.07-NA07") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.07-NA07")), 2, false), true);
								ICMSUFDest.addFilho("pICMSInter", numCpoVlr.get("245a.09-NA09") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.09-NA09")), 2, false), true);
								ICMSUFDest.addFilho("pICMSInterPart", numCpoVlr.get("245a.11-NA11") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.11-NA11")), 2, false), true);
								ICMSUFDest.addFilho("vFCPUFDest", numCpoVlr.get("245a.13-NA13") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.13-NA13")), 2, false), true);
								ICMSUFDest.addFilho("vICMSUFDest", numCpoVlr.get("245a.15-NA15") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.15-NA15")), 2, false), true);
								ICMSUFDest.addFilho("vICMSUFRemet", numCpoVlr.get("245a.17-NA17") == null ? 0 : this.ajustarDecimalXML(item.getValor(numCpoVlr.get("245a.17-NA17")), 2, false), true);
							}
							
							// Documents with tipooper 4 and a nonzero returned-IPI value add
							// impostoDevol, but only when the original item can be found.
							if(doc.getEa01tipooper() == 4 && numCpoVlr.get("324s-UA04") != null && !item.getValor(numCpoVlr.get("324s-UA04")).equals(0.0)){
								Ea011 itemDocReferenciado = ea011Dao.findItemDocDevolvidoByIdSeqItemDocDevolucao(item.getEa011id());
								if(itemDocReferenciado != null) {
									Decimal totalItemDocRef = itemDocReferenciado.getValor(numCpoVlr.get("109-I10"));
									// The percentage returned is this item's quantity times 100
									// divided by the original item's quantity. For example, 3 of
									// 12 units gives 25, written as 25.00.
									Decimal percentualDevolvido = item.getValor(numCpoVlr.get("109-I10")).multiply(new Decimal(100)).divide(totalItemDocRef, Scale.ROUND_34);
									ElementXML impostoDevol = det.addFilho("impostoDevol");//Grupo de Informações do IPI devolvido. Informar apenas para operações com a finalidade de “Devolução”.
									impostoDevol.addFilho("pDevol", this.ajustarDecimalXML(percentualDevolvido, 2, false), true);
									ElementXML IPI = impostoDevol.addFilho("IPI");
									IPI.addFilho("vIPIDevol", this.ajustarDecimalXML(item.getValor(numCpoVlr.get("324s-UA04")), 2, true), true);
								}
							}
							
							// The item note is capped at 500. After it, the customisation hook may
							// append further tags to this det element.
							det.addFilho("infAdProd", item.getEa011msg(), false, 500);
							
							/*
							 * PERSONALIZAÇAO DA NFE PARA CADA CLIENTE*/
							customizacaoExportaItemXMLNfe(item, nItem, det);
							
							nItem++;
							
						}
						
						// Document totals are read from the document's own stored values; they are
						// not summed from the items written above.
						ElementXML total = infNFe.addFilho("total");
						ElementXML ICMSTot = total.addFilho("ICMSTot");
						ICMSTot.addFilho("vBC", numCpoVlr.get("328-W03") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("328-W03")), 2, false), true);
						ICMSTot.addFilho("vICMS", numCpoVlr.get("329-W04") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("329-W04")), 2, false), true);
						ICMSTot.addFilho("vICMSDeson", numCpoVlr.get("329.01-W04a") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("329.01-W04a")), 2, false), true);
						ICMSTot.addFilho("vFCPUFDest", numCpoVlr.get("329.03-W04c") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("329.03-W04c")), 2, true), false);
						ICMSTot.addFilho("vICMSUFDest", numCpoVlr.get("329.05-W04e") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("329.05-W04e")), 2, true), false);
						ICMSTot.addFilho("vICMSUFRemet", numCpoVlr.get("329.07-W04g") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("329.07-W04g")), 2, true), false);
						
						ICMSTot.addFilho("vBCST", numCpoVlr.get("330-W05") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("330-W05")), 2, false), true);
						ICMSTot.addFilho("vST", numCpoVlr.get("331-W06") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("331-W06")), 2, false), true);
						ICMSTot.addFilho("vProd", numCpoVlr.get("332-W07") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("332-W07")), 2, false), true);
						ICMSTot.addFilho("vFrete", numCpoVlr.get("333-W08") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("333-W08")), 2, false), true);
						ICMSTot.addFilho("vSeg", numCpoVlr.get("334-W09") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("334-W09")), 2, false), true);
						ICMSTot.addFilho("vDesc", numCpoVlr.get("335-W10") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("335-W10")), 2, false), true);
						ICMSTot.addFilho("vII", numCpoVlr.get("336-W11") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("336-W11")), 2, false), true);
						ICMSTot.addFilho("vIPI", numCpoVlr.get("337-W12") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("337-W12")), 2, false), true);
						ICMSTot.addFilho("vPIS", numCpoVlr.get("338-W13") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("338-W13")), 2, false), true);
						ICMSTot.addFilho("vCOFINS", numCpoVlr.get("339-W14") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("339-W14")), 2, false), true);
						ICMSTot.addFilho("vOutro", numCpoVlr.get("340-W15") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("340-W15")), 2, false), true);
						ICMSTot.addFilho("vNF", numCpoVlr.get("341-W16") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("341-W16")), 2, false), true);
						ICMSTot.addFilho("vTotTrib", numCpoVlr.get("341a-W16a") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("341a-W16a")), 2, true), false);
						
						// ISSQNtot is written only when at least one item went to the ISSQN
						// branch; dCompet is the emission date.
						if(incluirISSQN){
							ElementXML ISSQNtot = total.addFilho("ISSQNtot");
							ISSQNtot.addFilho("vServ", numCpoVlr.get("343-W18") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("343-W18")), 2, true), false);
							ISSQNtot.addFilho("vBC", numCpoVlr.get("344-W19") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("344-W19")), 2, true), false);
							ISSQNtot.addFilho("vISS", numCpoVlr.get("345-W20") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("345-W20")), 2, true), false);
							ISSQNtot.addFilho("vPIS", numCpoVlr.get("346-W21") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("346-W21")), 2, true), false);
							ISSQNtot.addFilho("vCOFINS", numCpoVlr.get("347-W22") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("347-W22")), 2, true), false);
							ISSQNtot.addFilho("dCompet", doc.getEa01dtemis() == null ? null : this.yyyyMMdd.format(doc.getEa01dtemis()), true);
							ISSQNtot.addFilho("vDeducao", numCpoVlr.get("347b-W22b") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("347b-W22b")), 2, true), false);
							ISSQNtot.addFilho("vOutro", numCpoVlr.get("347c-W22c") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("347c-W22c")), 2, true), false);
							ISSQNtot.addFilho("vDescIncond", numCpoVlr.get("347d-W22d") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("347d-W22d")), 2, true), false);
							ISSQNtot.addFilho("vDescCond", numCpoVlr.get("347e-W22e") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("347e-W22e")), 2, true), false);
							ISSQNtot.addFilho("vISSRet", numCpoVlr.get("347f-W22f") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("347f-W22f")), 2, true), false);
							// cRegTrib is left out when the company's tax regime is 0.
							ISSQNtot.addFilho("cRegTrib", empSAM.getAa65regimetrib() == 0 ? null : empSAM.getAa65regimetrib(), false);
						}
						
						// The retention group is written only when PIS, COFINS or CSLL retention
						// is nonzero. The IRRF and social-security values appear only inside it.
						if((numCpoVlr.get("349-W24") != null && (doc.getValor(numCpoVlr.get("349-W24"))).compareTo(0.0) != 0) || (numCpoVlr.get("350-W25") != null && (doc.getValor(numCpoVlr.get("350-W25"))).compareTo(0.0) != 0) || (numCpoVlr.get("351-W26") != null && (doc.getValor(numCpoVlr.get("351-W26"))).compareTo(0.0) != 0)){
							ElementXML retTrib = total.addFilho("retTrib");
							retTrib.addFilho("vRetPIS", numCpoVlr.get("349-W24") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("349-W24")), 2, true), false);
							retTrib.addFilho("vRetCOFINS", numCpoVlr.get("350-W25") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("350-W25")), 2, true), false);
							retTrib.addFilho("vRetCSLL", numCpoVlr.get("351-W26") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("351-W26")), 2, true), false);
							retTrib.addFilho("vBCIRRF", numCpoVlr.get("352-W27") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("352-W27")), 2, true), false);
							retTrib.addFilho("vIRRF", numCpoVlr.get("353-W28") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("353-W28")), 2, true), false);
							retTrib.addFilho("vBCRetPrev", numCpoVlr.get("354-W29") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("354-W29")), 2, true), false);
							retTrib.addFilho("vRetPrev", numCpoVlr.get("355-W30") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("355-W30")), 2, true), false);
						}
						
						
						ElementXML transp = infNFe.addFilho("transp");
						// Freight mode mapping: 0 becomes 9, 1 becomes 0, 2 becomes 1, and
						// anything else becomes 2.
						transp.addFilho("modFrete", ea012.getEa012despfrete() == 0 ? 9 : ea012.getEa012despfrete() == 1 ? 0 :ea012.getEa012despfrete() == 2 ? 1 : 2, true);
						
						// The carrier block is written only when the participant has a dispatch
						// entity.
						Ab80 ab80 = ea012.getAb80ByEa012despacho();
						if(ab80 != null){
							ElementXML transporta = transp.addFilho("transporta");
							Aa80 aa80 = ab80.getAa80();
							// ti 0 writes CNPJ and 1 writes CPF; any other value writes neither.
							if(aa80.getAa80ti() == 0){
								transporta.addFilho("CNPJ", aa80.getAa80ni() == null ? null : StringUtils.filtrarNumeros(aa80.getAa80ni()), false);
							}else if(aa80.getAa80ti() == 1){
								transporta.addFilho("CPF", aa80.getAa80ni() == null ? null : StringUtils.filtrarNumeros(aa80.getAa80ni()), false);
							}
							transporta.addFilho("xNome", aa80.getAa80nome(), false, 60);
							// IE is written only for ICMS contributors. Through inscrEstadual, a
							// missing IE becomes ISENTO.
							transporta.addFilho("IE", aa80.getAa80contribicms() == 0 ? null : this.inscrEstadual(aa80.getAa80ie()), false);
							// The address is joined as street,number-district-complement, skipping
							// null parts; for example, Rua A, 10 and Centro give Rua A,10-Centro.
							// A null street is appended by StringBuilder as the text null.
							StringBuilder endereco = new StringBuilder();
							endereco.append(aa80.getAa80endereco());
							if(aa80.getAa80numero() != null) endereco.append((","+aa80.getAa80numero()));
							if(aa80.getAa80bairro() != null) endereco.append(("-"+aa80.getAa80bairro()));
							if(aa80.getAa80complem() != null) endereco.append(("-"+aa80.getAa80complem()));
							transporta.addFilho("xEnder", endereco.toString().trim(), false, 60);
							// Without a municipality, xMun and UF are null. Foreign carriers get
							// EXTERIOR and EX.
							if(aa80.getAa601() == null){
								transporta.addFilho("xMun", null, false);
								transporta.addFilho("UF", null, false);
							}else if(aa80.getAa601().getAa60().getAa60uf().equals("EX")){
								transporta.addFilho("xMun", "EXTERIOR", false);
								transporta.addFilho("UF", "EX", false);
							}else{
								transporta.addFilho("xMun", aa80.getAa601().getAa601nome(), false, 60);
								transporta.addFilho("UF", aa80.getAa601().getAa60().getAa60uf(), false);
							}
						}
						
						// Transport ICMS retention is written only when the retained ICMS is
						// nonzero; CFOP and cMunFG are passed as null.
						if(numCpoVlr.get("370-X15") != null && doc.getValor(numCpoVlr.get("370-X15")).compareTo(0.0) != 0){
							ElementXML retTransp = transp.addFilho("retTransp");
							retTransp.addFilho("vServ", numCpoVlr.get("367-X12") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("367-X12")), 2, false), true);
							retTransp.addFilho("vBCRet", numCpoVlr.get("368-X13") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("368-X13")), 2, false), true);
							retTransp.addFilho("pICMSRet", numCpoVlr.get("369-X14") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("369-X14")), 2, false), true);
							retTransp.addFilho("vICMSRet", numCpoVlr.get("370-X15") == null ? 0 : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("370-X15")), 2, false), true);
							retTransp.addFilho("CFOP", null, true);
							retTransp.addFilho("cMunFG", null, true);
						}

						// Up to three vehicles are written: the first as veicTransp, the second
						// and third as reboque. The third is considered only when a second exists.
						Aa85 veiculo1 = ea012.getAa85ByEa012veiculo1();
						if(veiculo1 != null){
							ElementXML veicTransp = transp.addFilho("veicTransp");
							veicTransp.addFilho("placa", veiculo1.getAa85placa(), true);
							veicTransp.addFilho("UF", veiculo1.getAa85ufplaca(), true);
							veicTransp.addFilho("RNTC", veiculo1.getAa85rntrc(), false, 20);
						}
						Aa85 veiculo2 = ea012.getAa85ByEa012veiculo2();
						if(veiculo2 != null){
							ElementXML reboque = transp.addFilho("reboque");
							reboque.addFilho("placa", veiculo2.getAa85placa(), true);
							reboque.addFilho("UF", veiculo2.getAa85ufplaca(), true);
							reboque.addFilho("RNTC", veiculo2.getAa85rntrc(), false, 20);
							reboque.addFilho("vagao", null, false);
							reboque.addFilho("balsa", null, false);
							Aa85 veiculo3 = ea012.getAa85ByEa012veiculo3();
							if(veiculo3 != null){
								ElementXML reboque2 = transp.addFilho("reboque");
								reboque2.addFilho("placa", veiculo3.getAa85placa(), true);
								reboque2.addFilho("UF", veiculo3.getAa85ufplaca(), true);
								reboque2.addFilho("RNTC", veiculo3.getAa85rntrc(), false, 20);
								reboque2.addFilho("vagao", null, false);
								reboque2.addFilho("balsa", null, false);
							}
						}
						
						// vol is always written. qVol is null when its key is missing, and the
						// weights are left out when zero.
						ElementXML vol = transp.addFilho("vol");
						vol.addFilho("qVol", numCpoVlr.get("382-X27") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("382-X27")), 0, false), true);
						vol.addFilho("esp", doc.getEa01especie(), false, 60);
						vol.addFilho("marca", doc.getEa01marca(), false, 60);
						vol.addFilho("nVol", doc.getEa01numero(), false, 60);
						vol.addFilho("pesoL", numCpoVlr.get("386-X31") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("386-X31")), 3, true), false);
						vol.addFilho("pesoB", numCpoVlr.get("387-X32") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("387-X32")), 3, true), false);
						
						// cobr and fat are always written, and nFat is the document number.
						ElementXML cobr = infNFe.addFilho("cobr");
						ElementXML fat = cobr.addFilho("fat");
						fat.addFilho("nFat", doc.getEa01num(), false);
						fat.addFilho("vOrig", numCpoVlr.get("392-Y04") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("392-Y04")), 2, true), false);
						fat.addFilho("vDesc", null, false);
						fat.addFilho("vLiq", numCpoVlr.get("394-Y06") == null ? null : this.ajustarDecimalXML(doc.getValor(numCpoVlr.get("394-Y06")), 2, true), false);
						
						// Installments are sorted by parcela; equal parcela values collapse into
						// one entry.
						TreeSet<Ea013> dups = new TreeSet<>(new Comparator<Ea013>() {
							@Override
							public int compare(Ea013 o1, Ea013 o2) {
								return o1.getEa013parcela().compareTo(o2.getEa013parcela());
							}
						});
						dups.addAll(doc.getEa013s());
						
						for(Ea013 ea013 : dups){
							// Model 65 skips negative installments, both here in dup and below in
							// pag.
							if(ab15modelo.equals("65") && (ea013.getEa013valor().compareTo(new Decimal(0)) < 0)){
								continue;
							}
							ElementXML dup = cobr.addFilho("dup");
							// nDup is the document number, a space, and the installment number.
							dup.addFilho("nDup", doc.getEa01num() + " " + ea013.getEa013parcela(), false);
							dup.addFilho("dVenc", this.yyyyMMdd.format(ea013.getEa013dtvcton()), false);
							dup.addFilho("vDup", ajustarDecimalXML(ea013.getEa013valor(), 2, false), true);
						}
						
						// Model 65 adds pag entries: non-negative installments are summed per
						// payment form of their Ab15, giving one pag per form. HashMap order is
						// unspecified, so the pag order may vary. Forms 3 and 4 add a card group
						// with tpIntegra 2.
						if(ab15modelo.equals("65")){
							Map<Integer, Decimal> pgtos = new HashMap<>();
							for(Ea013 ea013 : dups){
								if(ea013.getEa013valor().compareTo(new Decimal(0)) < 0){
									continue;
								}
								Decimal valorTotAtual = pgtos.get(ea013.getAb15().getAb15formapgto()) == null ? new Decimal(0) : pgtos.get(ea013.getAb15().getAb15formapgto());
								valorTotAtual = valorTotAtual.sum(ea013.getEa013valor());
								pgtos.put(ea013.getAb15().getAb15formapgto(), valorTotAtual);
							}
							for (Integer formaPgto : pgtos.keySet()) {
								ElementXML pag = infNFe.addFilho("pag");
								pag.addFilho("tPag", StringUtils.ajustarCampo(formaPgto, 2), true);
								pag.addFilho("vPag", ajustarDecimalXML(pgtos.get(formaPgto), 2, false), true);
								if(formaPgto.equals(3) || formaPgto.equals(4)){
									pag.addFilho("card").addFilho("tpIntegra", "2", true);
								}
							}
						}
						
						// infAdic is created only when some observation, process reference,
						// carrier e-mail or participant obsCont value exists. The sixth argument's
						// e-mail and the representative e-mails are written only inside it, so
						// they are dropped when none of these holds.
						if(doc.getEa01obs2() != null || doc.getEa01obs4() != null || doc.getEa01obs5() != null || (ea012.getEa0121s() != null && ea012.getEa0121s().size() > 0) || (ab80 != null && ab80.getAa80().getAa80email() != null) || ea012.getEa012obscontnfe0() != null || ea012.getEa012obscontnfe1() != null || ea012.getEa012obscontnfe2() != null){
							
							ElementXML infAdic = infNFe.addFilho("infAdic");
							// infAdFisco and infCpl are written only when obs2, obs4 or obs5
							// exists.
							if(doc.getEa01obs2() != null || doc.getEa01obs4() != null || doc.getEa01obs5() != null){
								infAdic.addFilho("infAdFisco", doc.getEa01obs2(), false, 2000);
								
								// infCpl joins obs4 and obs5 with one space and trims the result.
								// For example, A and B give A B, and A alone gives A. It is null
								// when both are absent.
								StringBuilder infComp = new StringBuilder();
								if(doc.getEa01obs4() != null) infComp.append(doc.getEa01obs4());
								if(infComp.length() > 0) infComp.append(" ");
								if(doc.getEa01obs5() != null) infComp.append(doc.getEa01obs5());
								infAdic.addFilho("infCpl", infComp.toString().length() == 0 ? null : infComp.toString().trim(), false, 5000);
							}
							
							// Each participant obsCont uses the matching XCAMPOOBSCONTNFE label
							// read in the constructor.
							if(ea012.getEa012obscontnfe0() != null){
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", xCampoObsContNFe0);
								obsCont.addFilho("xTexto", ea012.getEa012obscontnfe0(), true);
							}
							if(ea012.getEa012obscontnfe1() != null){
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", xCampoObsContNFe1);
								obsCont.addFilho("xTexto", ea012.getEa012obscontnfe1(), true);
							}
							if(ea012.getEa012obscontnfe2() != null){
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", xCampoObsContNFe2);
								obsCont.addFilho("xTexto", ea012.getEa012obscontnfe2(), true);
							}
							// The carrier e-mail, the sixth argument and the representative
							// e-mails all share the same xCampo label.
							if(ab80 != null && ab80.getAa80().getAa80email() != null){
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", "emailTransportadora");
								obsCont.addFilho("xTexto", ab80.getAa80().getAa80email(), true);
							}
							
							// Filled from the sixth argument, which gerarArquivoNFe passes from
							// its nambienteSefaz parameter.
							if(emailTransportadora != null){
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", "emailTransportadora");
								obsCont.addFilho("xTexto", emailTransportadora, true);
							}
							
							// Up to five representatives are added, each only when set and with an
							// e-mail.
							if(enviarEmailRepresentantes){// Adiciona o e-mail dos representantes
								if(doc.getAb80ByEa01rep0() != null && doc.getAb80ByEa01rep0().getAa80().getAa80email() != null){
									ElementXML obsCont = infAdic.addFilho("obsCont");
									obsCont.setAttribute("xCampo", "emailTransportadora");
									obsCont.addFilho("xTexto", doc.getAb80ByEa01rep0().getAa80().getAa80email(), true);
								}
								if(doc.getAb80ByEa01rep1() != null && doc.getAb80ByEa01rep1().getAa80().getAa80email() != null){
									ElementXML obsCont = infAdic.addFilho("obsCont");
									obsCont.setAttribute("xCampo", "emailTransportadora");
									obsCont.addFilho("xTexto", doc.getAb80ByEa01rep1().getAa80().getAa80email(), true);
								}
								if(doc.getAb80ByEa01rep2() != null && doc.getAb80ByEa01rep2().getAa80().getAa80email() != null){
									ElementXML obsCont = infAdic.addFilho("obsCont");
									obsCont.setAttribute("xCampo", "emailTransportadora");
									obsCont.addFilho("xTexto", doc.getAb80ByEa01rep2().getAa80().getAa80email(), true);
								}
								if(doc.getAb80ByEa01rep3() != null && doc.getAb80ByEa01rep3().getAa80().getAa80email() != null){
									ElementXML obsCont = infAdic.addFilho("obsCont");
									obsCont.setAttribute("xCampo", "emailTransportadora");
									obsCont.addFilho("xTexto", doc.getAb80ByEa01rep3().getAa80().getAa80email(), true);
								}
								if(doc.getAb80ByEa01rep4() != null && doc.getAb80ByEa01rep4().getAa80().getAa80email() != null){
									ElementXML obsCont = infAdic.addFilho("obsCont");
									obsCont.setAttribute("xCampo", "emailTransportadora");
									obsCont.addFilho("xTexto", doc.getAb80ByEa01rep4().getAa80().getAa80email(), true);
								}
							}

							
							// One procRef is written per process linked to the participant, with
							// its number and its proc indicator.
							for(Ea0121 ea0121 : ea012.getEa0121s()){
								ElementXML procRef = infAdic.addFilho("procRef");
								procRef.addFilho("nProc", ea0121.getEa40().getEa40num(), true, 60);
								procRef.addFilho("indProc", ea0121.getEa40().getEa40proc(), true);
								
							}
						}
					
						// The export block is written when a boarding place is set. UFSaidaPais
						// comes from the participant's Aa60, which validarDadosDaNFe requires in
						// that case.
						if(ea012.getEa012localemb() != null){
							ElementXML exporta = infNFe.addFilho("exporta");
							exporta.addFilho("UFSaidaPais", ea012.getAa60() == null ? null : ea012.getAa60().getAa60uf(), true);
							exporta.addFilho("xLocExporta", ea012.getEa012localemb(), true, 60);
							exporta.addFilho("xLocDespacho", null, false);
						}
	
						try{
							
							// Saving and writing happen only with a folder. The XML goes to a .tmp
							// file first and is then renamed to -nfe.xml, so only a complete file
							// appears under the .xml name.
							if(caminhoPasta != null){
								ea01Dao.saveOrUpdate(doc);
								
								String caminhoXML;
								caminhoXML = caminhoPasta + File.separator + chaveAcesso + "-nfe.tmp";
								
								nfe.write(caminhoXML);
								
								new File(caminhoXML).renameTo(new File(caminhoPasta + File.separator + chaveAcesso + "-nfe.xml"));
							}
							
							// Overwritten per document, so the method returns the last document's
							// XML.
							result = nfe.toString();
							
						}catch (IOException ex) {
							RootDAO.rollback(ct);
							throw ex;
						}
						
						// Committed per document, so documents finished before a later failure
						// remain committed.
						RootDAO.commit(ct);
						
					}catch (ValidacaoException e){
						// Validation errors from this document are rethrown with its number; the
						// outer finally closes the session.
						RootDAO.rollback(ct);
						throw new ValidacaoException("Documento: " + doc.getEa01num() + ". " + e.getMessage());
					}
					
				}
				
			}catch(Exception e){
				// Other failures roll back the current step and propagate unchanged.
				RootDAO.rollback(ct);
				throw e;
			}
			
		}finally {
			RootDAO.closeSession(ct);
		}
		
		return result;
		
	}
	

	/**
	 * Gera o XML do evento de cancelamento do documento informado.
	 * 
	 * @param pasta
	 *            Pasta para armazenar os arquivos XML
	 * @param doc
	 *            Documento que será cancelado no SEFAZ.
	 * @param tipoAmbiente
	 *            Tipo de Ambiente em que o documento foi enviado. 1-Produção 2-Homologação
	 * @return String com o XML que foi gerado
	 */
	private String gerarXMLNFeCancelada(String pasta, Ea01 doc,
			int tipoAmbiente) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Ea01> docs = new ArrayList<Ea01>();
		docs.add(doc);
		return gerarXMLNFeCancelada(pasta, docs, tipoAmbiente);
	}
	
	/**
	 * Gera o XML do evento de cancelamento de cada documento informado.
	 * 
	 * @param pasta
	 *            Pasta para armazenar os arquivos XML
	 * @param docs
	 *            Documentos que serão cancelados na SEFAZ.
	 * @param tipoAmbiente
	 *            Tipo de Ambiente em que o documento foi enviado. 1-Produção 2-Homologação
	 * @return String com o XML que foi gerado
	 */
	private String gerarXMLNFeCancelada(String pasta, List<Ea01> docs,
			int tipoAmbiente) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Builds one cancellation event per document inside a single session, with a begin and
		// commit per document, and returns the last XML.
		String xml = null;
		Transaction tr = null;
		try {
			tr = super.openTransaction();

			// A local formatter with the same pattern as sdfData; the offset is appended from the
			// shared flag.
			SimpleDateFormat dtXML = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			// Created once, so every event in the batch carries the same dhEvento.
			Calendar c = new GregorianCalendar();

			for (Ea01 doc:docs) {
				tr.beginTransaction();
				super.setMensagem("Gerando XML. Documento: "+doc.getEa01num());
				// validnfe follows the caller's environment argument, while tpAmb in the XML
				// follows the emission date, so the two can differ.
				doc.setEa01validnfe((tipoAmbiente == 1? 1:2)); //1-produção, 2-homologação
				
				// Appends an audit note with the user and time to obs3, as the invoice generator
				// does.
				StringBuilder obs = new StringBuilder();
				obs.append((doc.getEa01obs3() == null ? "":doc.getEa01obs3()));
				obs.append(" NFe: XML de cancelamento da NFe gerado por ");
				obs.append(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
				obs.append(" em ");
				obs.append(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())+".");
				doc.setEa01obs3(obs.toString());

				// Nota fiscal autorizada no período de produção?
				int ambProducao = (MetodosDiversos.dateDif(this.dtProdNFe,doc.getEa01dtemis(),MetodosDiversos.TipoData.DIAS) >= 0?1:0);

				ElementXML e = new ElementXML("evento");
				e.setNamespace("http://www.portalfiscal.inf.br/nfe");
				e.setAttribute("versao",versaoXMLLayoutCancNFe);

				ElementXML infEvento = e.addFilho("infEvento");
				// The Id is ID, the cancellation event code, the key and sequence 1 formatted to
				// two characters; nSeqEvento is always 1.
				infEvento.setAttribute("Id","ID110111"+doc.getEa01chavenfe()+StringUtils.ajustarCampo(1,2));
				infEvento.addFilho("cOrgao",empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),true);
				infEvento.addFilho("tpAmb",(ambProducao!=0?1:2),true);
				infEvento.addFilho("CNPJ",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14),true);
				infEvento.addFilho("chNFe",doc.getEa01chavenfe(),true);
				infEvento.addFilho("dhEvento",dtXML.format(c.getTime())+(this.horarioVerao? "-02:00":"-03:00"),true);
				infEvento.addFilho("tpEvento","110111",true);
				infEvento.addFilho("nSeqEvento",1,true);
				infEvento.addFilho("verEvento",versaoXMLLayoutCancNFe,true);

				ElementXML detEvento = infEvento.addFilho("detEvento");
				detEvento.setAttribute("versao",versaoXMLLayoutCancNFe);
				detEvento.addFilho("descEvento","Cancelamento",true);
				// nProt and xJust come from the authorisation protocol and the reason's
				// description, both checked by validarDadosDaNFeCancelada.
				detEvento.addFilho("nProt",doc.getEa01protnfe(),true);
				detEvento.addFilho("xJust",doc.getAb19ByEa01cancmotivo().getAb19descr(),true);

				try {
					if (pasta != null) {
						//Atualizar documento
						this.ea01Dao.saveOrUpdate(doc);
						//Gerar arquivo
						String nomeArquivo = pasta+File.separator+doc.getEa01chavenfe()+"-env-canc";
						// Written as -env-canc.tmp, then renamed to -env-canc.xml once writing has
						// finished.
						e.write(nomeArquivo+".tmp");
						(new File(nomeArquivo+".tmp")).renameTo(new File(nomeArquivo+".xml"));
					}
					xml = e.toString();
				} catch (IOException e1) {
					RootDAO.rollback(tr);
					throw e1;
				}
				RootDAO.commit(tr);
			}
			return xml;
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Gera o XML com o pedido de inutilização do documento informado.
	 * 
	 * @param pasta
	 *            Pasta para armazenar os arquivos XML
	 * @param doc
	 *            Documento que será inutilizado na SEFAZ.
	 * @param tipoAmbiente
	 *            Tipo de Ambiente em que o documento foi enviado. 1-Produção 2-Homologação
	 * @return String com o XML que foi gerado
	 */
	private String gerarXMLNFeInutilizada(String pasta, Ea01 doc,
			int tipoAmbiente) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Single-document overload; it wraps the document in a list for the batch version.
		List<Ea01> docs = new ArrayList<Ea01>();
		docs.add(doc);
		return gerarXMLNFeInutilizada(pasta, docs, tipoAmbiente);
	}
	
	/**
	 * Gera o XML com o pedido de inutilização de cada documento informado.
	 * 
	 * @param pasta
	 *            Pasta para armazenar os arquivos XML
	 * @param docs
	 *            Documentos que serão inutilizados na SEFAZ.
	 * @param tipoAmbiente
	 *            Tipo de Ambiente em que o documento foi enviado. 1-Produção 2-Homologação
	 * @return String com o XML que foi gerado
	 */
	private String gerarXMLNFeInutilizada(String pasta, List<Ea01> docs,
			int tipoAmbiente) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Builds one voiding request per document. The company municipality and the state IBGE
		// code are checked once, before the loop.
		String xml = null;
		Transaction tr = null;
		try {
			tr = super.openTransaction();
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			if (empresa.getAa601ByAa65municipio() == null)
				throw new ValidacaoException("Necessário informar o município da empresa ativa.");
			if (empresa.getAa601ByAa65municipio().getAa60().getAa60ibge() == null)
				throw new ValidacaoException("Necessário informar o código IBGE do estado referente ao município da empresa ativa.");
				
			for (Ea01 doc:docs) {
				tr.beginTransaction();
				super.setMensagem("Gerando XML. Documento: "+doc.getEa01num());
				doc.setEa01validnfe((tipoAmbiente == 1? 1:2)); //1-produção, 2-homologação

				StringBuilder obs = new StringBuilder();
				obs.append((doc.getEa01obs3() == null ? "":doc.getEa01obs3()));
				obs.append(" NFe: XML de inutilização da NFe gerado por ");
				obs.append(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
				obs.append(" em ");
				obs.append(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())+".");
				doc.setEa01obs3(obs.toString());

				// The request id is the state code (2), the current two-digit year, the CNPJ (14),
				// model 55, the series (3), and the document number twice as start and end (9
				// each): 41 characters in total. The year is today's, not the emission year.
				StringBuilder sChInut = new StringBuilder("");
				sChInut.append(StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),2)); //Código IBGE (cUF)
				sChInut.append(new SimpleDateFormat("yy").format(new Date())); //Ano (aa)
				sChInut.append(StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14)); //Número do CNPJ (CNPJ)
				// The model is fixed to 55 in both the id and the mod tag, whatever the document's
				// own model.
				sChInut.append("55"); //55-NFe, 65-NFCe, 57-CTe
				sChInut.append(tratarSerie(doc.getEa01serie())); //Série (SSS)
				// The start and end numbers are the same, so each request voids exactly one
				// number.
				sChInut.append(StringUtils.ajustarCampo(doc.getEa01num(), 9)); //Número Inicial (NNNNNNNNN)
				sChInut.append(StringUtils.ajustarCampo(doc.getEa01num(), 9)); //Número Final (NNNNNNNNN)

				ElementXML e = new ElementXML("inutNFe");
				e.setNamespace("http://www.portalfiscal.inf.br/nfe");
				e.setAttribute("versao",versaoXMLLayoutInutNFe);

				ElementXML infInut = e.addFilho("infInut");
				infInut.setAttribute("Id","ID"+sChInut.toString());
				//Nota fiscal autorizada no período de produção?
				int ambProducao = (MetodosDiversos.dateDif(this.dtProdNFe,doc.getEa01dtemis(),MetodosDiversos.TipoData.DIAS) >= 0?1:0);
				// tpAmb comes from the emission date, while validnfe above comes from the
				// argument.
				infInut.addFilho("tpAmb",(ambProducao!=0?1:2),true);
				infInut.addFilho("xServ","INUTILIZAR",true);
				infInut.addFilho("cUF",StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),2),true);
				infInut.addFilho("ano",new SimpleDateFormat("yy").format(new Date()),true);
				infInut.addFilho("CNPJ",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14),true);
				infInut.addFilho("mod","55",true);
				infInut.addFilho("serie",(doc.getEa01serie() == null?0:
					(doc.getEa01serie().length() <= 3? doc.getEa01serie():doc.getEa01serie().substring(0, 3))),true);
				infInut.addFilho("nNFIni",doc.getEa01num(),true);
				infInut.addFilho("nNFFin",doc.getEa01num(),true);
				// The justification is the cancellation reason's description, at least 15
				// characters long per validarDadosDaNFeInutilizada.
				infInut.addFilho("xJust",doc.getAb19ByEa01cancmotivo().getAb19descr(),true);

				try {
					if (pasta != null) {
						//Atualizar documento
						this.ea01Dao.saveOrUpdate(doc);
						//Gerar arquivo
						String nomeArquivo = pasta+File.separator+sChInut.toString()+"-ped-inu";
						// The file is named after the request id plus -ped-inu, written as .tmp,
						// then renamed to .xml.
						e.write(nomeArquivo+".tmp");
						(new File(nomeArquivo+".tmp")).renameTo(new File(nomeArquivo+".xml"));
					}
					xml = e.toString();
				} catch (IOException e1) {
					RootDAO.rollback(tr);
					throw e1;
				}
				RootDAO.commit(tr);
			}
			return xml;
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Retorna o prefixo e o telefone concatenados, só com números, ou null caso esteja vazio
	 * @param digTel prefixo do telefone
	 * @param telefone número do telefone
	 * @return String
	 */
	private String ajustarFone(String digTel, String telefone) {
		// The area code is prepended only when a phone exists. For example, 11 and 3333-4444 give
		// 1133334444, and a phone with no digits gives null.
		String strRet = telefone == null? null:
					(digTel == null? telefone:digTel+telefone);
		if (strRet != null) {
			strRet = StringUtils.filtrarNumeros(strRet);
			strRet = (strRet.length() > 0? strRet:null);
		}
		return strRet;
	}

	/**
	 * Método utilizado para fazer a validação para gerar um XML de uma NF-e.
	 */
	private void validarDadosDaNFe(Ea01 documento) {
		// Validates an invoice before generation; the first failed check throws ValidacaoException
		// and later checks are not run. identificacao formats the emission date, so a null
		// emission date makes format throw before any check.
		final String identificacao = " Documento: " + documento.getEa01num() + " Emissão: " +
				new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());

		Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();

		// Company checks come first: municipality, state IBGE code, and for non-foreign companies
		// the municipality code and name. Then address, CEP, name, district, IE and number are
		// checked.
		if (empresaAtiva.getAa601ByAa65municipio() == null) {
			throw new ValidacaoException("Necessário informar o município no cadastro da empresa.");
		}

		if (empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) {
			throw new ValidacaoException("Necessário informar o código IBGE do estado correspondente ao município da empresa.");
		}

		if (!empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
			if (empresaAtiva.getAa601ByAa65municipio().getAa601codibge() == null) {
				throw new ValidacaoException("Necessário informar o código IBGE do município do cadastro da empresa.");
			}

			if (empresaAtiva.getAa601ByAa65municipio().getAa601nome() == null) {
				throw new ValidacaoException("Necessário informar o nome do município do cadastro da empresa.");
			}

		}

		if (empresaAtiva.getAa65endereco() == null) {
			throw new ValidacaoException("Necessário informar o endereço da empresa no cadastro da empresa.");
		}

		if (empresaAtiva.getAa62ByAa65cep() == null) {
			throw new ValidacaoException("Necessário informar o CEP da empresa no cadastro da empresa.");
		}

		if (empresaAtiva.getAa65rs() == null) {
			throw new ValidacaoException("Necessário informar a razão social do cadastro da empresa.");
		}

		if (empresaAtiva.getAa65bairro() == null) {
			throw new ValidacaoException("Necessário informar o bairro no cadastro da empresa.");
		}

		if (empresaAtiva.getAa65ie() == null) {
			throw new ValidacaoException("Necessário informar a Inscrição estadual no cadastro da empresa.");
		}

		if (empresaAtiva.getAa65ni() == null) {
			throw new ValidacaoException("Necessário informar o número de inscrição no cadastro da empresa.");
		}

		// The situation must exist and have a situation-detail record with an NFe value, which
		// feeds finNFe.
		if (documento.getAb19ByEa01sitdoc() == null) {
			throw new ValidacaoException("Necessário informar a situação do documento. " + identificacao);
		}

		Ab12 fiscalParam = ab12Dao.findByUniqueKey(documento.getAb19ByEa01sitdoc().getAb19id());

		if (fiscalParam == null) {
			throw new ValidacaoException("A situação do documento " + documento.getAb19ByEa01sitdoc().getAb19codigo() +
					" não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205." +
					identificacao);
		}

		if (fiscalParam.getAb12nfe() == null) {
			throw new ValidacaoException("O detalhamento da situação do documento " + documento.getAb19ByEa01sitdoc()
					.getAb19codigo() + " contém um valor inválido para a NFe." + identificacao);
		}

		// Referenced documents that cannot be found are ignored, as in the generator. Found ones
		// are checked by model: 55 and 57 need a key, and 01 and 04 need the issuer's
		// municipality, state code and number, with 04 also needing an IE. ECF models need a
		// linked Ea30.
		for (Ea016 referencia : documento.getEa016s()) {
			Ea01 documentoReferenciado = ea01Dao
					.findByUniqueKey(referencia.getAb15()
							.getAb15id(), referencia.getEa016num(),
							referencia.getAb80()
									.getAb80id(),
							referencia.getEa016ecfserie());

			if (documentoReferenciado != null) {
				Ea012 participanteReferenciado = ea012Dao
						.findByUniqueKey(documentoReferenciado.getEa01id());

				String ab15modelo = documentoReferenciado.getAb15ByEa01tipo().getAb15modelo();

				if (ab15modelo.equals("55")) {
					if (documentoReferenciado.getEa01chavenfe() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem chave de acesso.");
					}
				}
				else if (ab15modelo.equals("01")) {
					if (participanteReferenciado.getAa601ByEa012municipio() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem " +
								"município do emitente.");
					}

					if (participanteReferenciado.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código " +
								"IBGE do estado do emitente.");
					}

					if (participanteReferenciado.getEa012ni() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de " +
								"inscrição do emitente.");
					}
				}
				else if (ab15modelo.equals("04")) {
					if (participanteReferenciado.getAa601ByEa012municipio() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem " +
								"município do emitente.");
					}

					if (participanteReferenciado.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código " +
								"IBGE do estado do emitente.");
					}

					if (participanteReferenciado.getEa012ni() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de " +
								"inscrição do emitente.");
					}

					if (participanteReferenciado.getEa012ie() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem inscrição " +
								"estadual do emitente.");
					}

				}
				else if (ab15modelo.equals("57")) {
					if (documentoReferenciado.getEa01chavenfe() == null) {
						throw new ValidacaoException("O " + identificacao + " contém CT-e's referenciados sem chave de acesso.");
					}
				}
				else if (ab15modelo.equals("2B") || ab15modelo.equals("2C") ||
						ab15modelo.equals("2D")) {
					if (documentoReferenciado.getEa30() == null) {
						throw new ValidacaoException("O " + identificacao + " não está lincado à uma redução Z.");
					}
				}
			}
		}

		// Participant checks: the name always. Model 55 also needs municipality, district and
		// address, plus number, municipality code and name unless the participant is foreign.
		Ea012 participante = ea012Dao.findByUniqueKey(documento.getEa01id());

		if (participante.getEa012nome() == null) {
			throw new ValidacaoException("O " + identificacao + " não contém o nome da entidade.");
		}

		if (documento.getAb15ByEa01tipo().getAb15modelo().equals("55")) {
			if (participante.getAa601ByEa012municipio() == null) {
				throw new ValidacaoException("O " + identificacao + " não contém o município da entidade.");
			}

			if (!participante.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
				if (participante.getEa012ni() == null) {
					throw new ValidacaoException("O " + identificacao + " não contém o número de inscrição " +
							"da entidade.");
				}

				if (participante.getAa601ByEa012municipio().getAa601codibge() == null) {
					throw new ValidacaoException("O " + identificacao + " não contém o código IBGE do município" +
							" da entidade.");
				}

				if (participante.getAa601ByEa012municipio().getAa601nome() == null) {
					throw new ValidacaoException("O " + identificacao + " não contém o nome do município" +
							" da entidade.");
				}

			}

			if (participante.getEa012bairro() == null) {
				throw new ValidacaoException("O " + identificacao + " não contém o bairro da entidade.");
			}

			if (participante.getEa012endereco() == null) {
				throw new ValidacaoException("O " + identificacao + " não contém o endereço da entidade.");
			}
		}

		// A boarding place requires the state that the exporta block writes as UFSaidaPais.
		if (participante.getEa012localemb() != null && participante.getAa60() == null) {
			throw new ValidacaoException("Necessário informar o estado do local de embarque no " + identificacao + ".");
		}

		// Vehicles need a plate and a plate state. The third is checked only when a second exists,
		// matching how the generator writes reboque.
		Aa85 aa85ByEa012veiculo1 = participante.getAa85ByEa012veiculo1();

		if (aa85ByEa012veiculo1 != null) {
			if (aa85ByEa012veiculo1.getAa85placa() == null) {
				throw new ValidacaoException("Necessário informar a placa do veículo 1 no " + identificacao + ".");
			}
			if (aa85ByEa012veiculo1.getAa85ufplaca() == null) {
				throw new ValidacaoException("Necessário informar a UF da placa do veículo 1 no " + identificacao + ".");
			}
		}

		Aa85 aa85ByEa012veiculo2 = participante.getAa85ByEa012veiculo2();

		if (aa85ByEa012veiculo2 != null) {
			if (aa85ByEa012veiculo2.getAa85placa() == null) {
				throw new ValidacaoException("Necessário informar a placa do veículo 2 no " + identificacao + ".");
			}
			if (aa85ByEa012veiculo2.getAa85ufplaca() == null) {
				throw new ValidacaoException("Necessário informar a UF da placa do veículo 2 no " + identificacao + ".");
			}

			Aa85 aa85ByEa012veiculo3 = participante.getAa85ByEa012veiculo3();

			if (aa85ByEa012veiculo3 != null) {
				if (aa85ByEa012veiculo3.getAa85placa() == null) {
					throw new ValidacaoException("Necessário informar a placa do veículo 3 no " + identificacao +
							".");
				}
				if (aa85ByEa012veiculo3.getAa85ufplaca() == null) {
					throw new ValidacaoException("Necessário informar a UF da placa do veículo 3 no " + identificacao +
							".");
				}
			}
		}

		// A carrier that is an ICMS contributor with a non-exempt IE needs a municipality.
		// inscrEstadual turns a missing IE into ISENTO, so that case passes.
		Ab80 ab80ByEa012despacho = participante.getAb80ByEa012despacho();
		if (ab80ByEa012despacho != null) {
			final String inscricaoDespacho = ab80ByEa012despacho.getAa80().getAa80contribicms() == 0 ? null : inscrEstadual(ab80ByEa012despacho
					.getAa80()
					.getAa80ie());

			if (inscricaoDespacho != null &&
					!inscricaoDespacho.equals("ISENTO") &&
					ab80ByEa012despacho.getAa80().getAa601() == null) {

				throw new ValidacaoException("Para entidade com IE é necessário informar o estado do local de " +
						"despacho no " + identificacao + ".");
			}
		}

		// Pickup data is required under the same condition that makes the generator write
		// retirada.
		if (participante.getEa012sendereco() != null && !empresaAtiva.getAa65endereco()
				.equalsIgnoreCase(participante.getEa012sendereco())) {

			if (participante.getEa012sni() == null) {
				throw new ValidacaoException("Necessário informar o número da inscrição do local de " +
						"retirada no " + identificacao + ".");
			}

			if (participante.getEa012sendereco() == null) {
				throw new ValidacaoException("Necessário informar o endereço do local de retirada no " +
						identificacao + ".");
			}

			if (participante.getEa012sbairro() == null) {
				throw new ValidacaoException("Necessário informar o bairro do local de retirada no " +
						identificacao + ".");
			}

			if (participante.getAa601ByEa012smunicipio() == null) {
				throw new ValidacaoException("Necessário informar o município do local de retirada no " +
						identificacao + ".");
			}

			if (!participante.getAa601ByEa012smunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
				if (participante.getAa601ByEa012smunicipio().getAa601codibge() == null) {
					throw new ValidacaoException("Necessário informar código IBGE do município do local de " +
							"retirada no " + identificacao + ".");
				}

				if (participante.getAa601ByEa012smunicipio().getAa601nome() == null) {
					throw new ValidacaoException("Necessário informar nome do município do local de " +
							"retirada no " + identificacao + ".");
				}

			}

		}

		// Delivery data is required under the same condition that makes the generator write
		// entrega.
		if (participante.getEa012eendereco() != null && !participante.getEa012endereco()
				.equalsIgnoreCase(participante.getEa012eendereco())) {
			if (participante.getEa012eendereco() == null) {
				throw new ValidacaoException("Necessário informar o endereço do local de entrega no " + identificacao
						+ ".");
			}

			if (participante.getEa012ebairro() == null) {
				throw new ValidacaoException("Necessário informar o bairro do local de entrega no " +
						identificacao + ".");
			}

			if (participante.getAa601ByEa012emunicipio() == null) {
				throw new ValidacaoException("Necessário informar o município do local de entrega no " +
						identificacao + ".");
			}

			if (!participante.getAa601ByEa012emunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
				if (participante.getAa601ByEa012emunicipio().getAa601codibge() == null) {
					throw new ValidacaoException("Necessário informar o código IBGE do município do local de entrega no "
							+ identificacao + ".");
				}

				if (participante.getAa601ByEa012emunicipio().getAa601nome() == null) {
					throw new ValidacaoException("Necessário informar o nome do município do local de entrega no "
							+ identificacao + ".");
				}
			}

		}

		// Each import declaration linked to the participant needs a registration date, clearance
		// state and date, and an exporter code. Each of its additions needs a manufacturer code.
		for (Ea0124 importacao : participante.getEa0124s()) {
			if (importacao.getEa0124dtreg() == null) {
				throw new ValidacaoException("Necessário informar a data de registro da importação no " +
						identificacao + ".");
			}

			if (importacao.getAa60ByEa0124uflocal() == null) {
				throw new ValidacaoException("Necessário informar o estado do local de desembaraço do registro da importação no " +
						identificacao + ".");
			}

			if (importacao.getEa0124dtdesemb() == null) {
				throw new ValidacaoException("Necessário informar a data do desembaraço do registro da importação" +
						" no " + identificacao + ".");
			}

			if (importacao.getEa0124codexp() == null) {
				throw new ValidacaoException("Necessário informar código do exportador do registro da importação" +
						" no " + identificacao + ".");
			}

			for (Ea01241 fabricante : importacao.getEa01241s()) {
				if (fabricante.getEa01241codfabr() == null) {
					throw new ValidacaoException("Necessário informar código do fabricante estrangeiro do " +
							"registro da importação " + importacao.getEa0124num() + " no " + identificacao + ".");
				}
			}
		}

		// Item checks cover description, CFOP and sale unit, and a CSOSN for CRT 1. They require
		// valid PIS and COFINS CSTs, and an IPI CST when the IPI base or unit value is nonzero.
		// ISS data is required when ISS is nonzero. Medicine dates, weapon serials and vehicle
		// fields are checked too.
		for (Ea011 item : documento.getEa011s()) {

			if (item.getEa011descr() == null) {
				throw new ValidacaoException("Necessário informar a descrição do item " + item.getAb50().getAb50codigo
						() + " no documento." + identificacao);
			}

			if (item.getAb13() == null) {
				throw new ValidacaoException("Necessário informar o CFOP do item " + item.getAb50().getAb50codigo() +
						" no documento." +
						identificacao);
			}

			if (item.getEa011umv() == null) {
				throw new ValidacaoException("Necessário informar a UMV do item " + item.getAb50().getAb50codigo() +
						" no documento." + identificacao);
			}

			if (empresaAtiva.getAa65crt().equals(1) && item.getAb19ByEa011csosn() == null) {
				throw new ValidacaoException("Necessário informar o CSOSN do item " + item.getAb50().getAb50codigo() +
						" no documento." + identificacao + ".");
			}

			// O CST de ICMS só é exigido quando o item não tem valor de ISS
			if (!empresaAtiva.getAa65crt().equals(1) &&
					!(item.getAb50().getAb50mps() < 2 ? false :
							(numCpoVlr.get("322-U04") == null) ? false :
									!item.getValor(numCpoVlr.get("322-U04"))
											.equals(0.0))) {

				// Example: CRT 3 with product mps 2 and ISS 10.00 skips this CST check. The same
				// item with ISS 0 must carry one of the listed codes.
				if (item.getAb19ByEa011csticms() == null) {
					throw new ValidacaoException("Necessário informar o CST referente ao ICMS no " + identificacao +
							".");
				}

				// The first digit is the origin, so 040 is checked as 40.
				String cstIcms = item.getAb19ByEa011csticms().getAb19codigo().substring(1);
				if (!(cstIcms.equals("00") ||
						cstIcms.equals("10") ||
						cstIcms.equals("20") ||
						cstIcms.equals("30") ||
						cstIcms.equals("40") ||
						cstIcms.equals("41") ||
						cstIcms.equals("50") ||
						cstIcms.equals("51") ||
						cstIcms.equals("60") ||
						cstIcms.equals("70") ||
						cstIcms.equals("90"))) {
					throw new ValidacaoException("O CST referente ao ICMS no " + identificacao + " é inválido.");
				}

			}

			if (item.getAb19ByEa011cstpis() == null) {
				throw new ValidacaoException("Necessário informar o CST referente ao PIS no " + identificacao + ".");
			}

			// The accepted codes are exactly those the generator's PIS block handles, so a
			// validated item never ends up with an empty PIS.
			String ab19codigo = item.getAb19ByEa011cstpis().getAb19codigo();
			if (!(ab19codigo.equals("01") ||
					ab19codigo.equals("02") ||
					ab19codigo.equals("03") ||
					ab19codigo.equals("04") ||
					ab19codigo.equals("05") ||
					ab19codigo.equals("06") ||
					ab19codigo.equals("07") ||
					ab19codigo.equals("08") ||
					ab19codigo.equals("09") ||
					ab19codigo.equals("49") ||
					ab19codigo.equals("50") ||
					ab19codigo.equals("51") ||
					ab19codigo.equals("52") ||
					ab19codigo.equals("53") ||
					ab19codigo.equals("54") ||
					ab19codigo.equals("55") ||
					ab19codigo.equals("56") ||
					ab19codigo.equals("60") ||
					ab19codigo.equals("61") ||
					ab19codigo.equals("62") ||
					ab19codigo.equals("63") ||
					ab19codigo.equals("64") ||
					ab19codigo.equals("65") ||
					ab19codigo.equals("66") ||
					ab19codigo.equals("67") ||
					ab19codigo.equals("70") ||
					ab19codigo.equals("71") ||
					ab19codigo.equals("72") ||
					ab19codigo.equals("73") ||
					ab19codigo.equals("74") ||
					ab19codigo.equals("75") ||
					ab19codigo.equals("98") ||
					ab19codigo.equals("99"))) {

				throw new ValidacaoException("O CST referente ao PIS no " + identificacao + " é inválido.");
			}

			if (item.getAb19ByEa011cstcofins() == null) {
				throw new ValidacaoException("Necessário informar o CST referente ao COFINS no " + identificacao +
						".");
			}

			String ab19codigo1 = item.getAb19ByEa011cstcofins().getAb19codigo();
			if (!(ab19codigo1.equals("01") ||
					ab19codigo1.equals("02") ||
					ab19codigo1.equals("03") ||
					ab19codigo1.equals("04") ||
					ab19codigo1.equals("05") ||
					ab19codigo1.equals("06") ||
					ab19codigo1.equals("07") ||
					ab19codigo1.equals("08") ||
					ab19codigo1.equals("09") ||
					ab19codigo1.equals("49") ||
					ab19codigo1.equals("50") ||
					ab19codigo1.equals("51") ||
					ab19codigo1.equals("52") ||
					ab19codigo1.equals("53") ||
					ab19codigo1.equals("54") ||
					ab19codigo1.equals("55") ||
					ab19codigo1.equals("56") ||
					ab19codigo1.equals("60") ||
					ab19codigo1.equals("61") ||
					ab19codigo1.equals("62") ||
					ab19codigo1.equals("63") ||
					ab19codigo1.equals("64") ||
					ab19codigo1.equals("65") ||
					ab19codigo1.equals("66") ||
					ab19codigo1.equals("67") ||
					ab19codigo1.equals("70") ||
					ab19codigo1.equals("71") ||
					ab19codigo1.equals("72") ||
					ab19codigo1.equals("73") ||
					ab19codigo1.equals("74") ||
					ab19codigo1.equals("75") ||
					ab19codigo1.equals("98") ||
					ab19codigo1.equals("99"))) {
				throw new ValidacaoException("O CST referente ao COFINS no " + identificacao + " é inválido.");
			}

			// An IPI CST is required when the IPI base or the unit value is nonzero.
			if (((numCpoVlr.get("254-O10") == null) ? false :
					item.getValor(numCpoVlr.get("254-O10"))
							.compareTo(0.0) != 0) ||
					((numCpoVlr.get("256-O12") == null) ? false :
							item.getValor(numCpoVlr.get("256-O12"))
									.compareTo(0.0) != 0)) {

				if (item.getAb19ByEa011cstipi() == null) {
					throw new ValidacaoException("Necessário informar o CST referente ao IPI no " +
							identificacao + ".");
				}

			}

			// Nonzero ISS requires the participant's municipality and the product's service type,
			// which the ISSQN group writes as cMunFG and cListServ.
			if (((numCpoVlr.get("322-U04") == null) ? false :
					(item.getValor(numCpoVlr.get("322-U04")).compareTo(0.0) != 0))) {
				/*
				 * Quando o item contém valor de ISS, o município dos dados gerais da nota é obrigatório.
				 */
				if (participante.getAa601ByEa012municipio() == null) {
					throw new ValidacaoException("Necessário informar o município nos dados gerais II da nota para tag " +
							"de ISS no " +
							identificacao + ".");
				}

				/*
				 * Valida campo "Tipo de serviço" do item de nota quando conter valor de ISS.
				 */
				if (item.getAb50().getAb19ByAb50codserv() == null) {
					throw new ValidacaoException("Necessário informar o tipo de serviço do item para tag de ISS no " +
							identificacao + ".");
				}

			}

			for (Ea0111 medicamento : item.getEa0111s()) {
				if (medicamento.getEa0111dtfabric() == null) {
					throw new ValidacaoException("Necessário informar a data de fabricação do medicamento no " +
							identificacao + ".");
				}

				if (medicamento.getEa0111dtvalid() == null) {
					throw new ValidacaoException("Necessário informar a data de validade do medicamento no " +
							identificacao + ".");
				}
			}

			// Weapon serials must parse as an int and be at most nine characters long. parseInt
			// rejects null and values beyond the int range. The barrel serial is checked for null
			// first.
			for (Ea0112 arma : item.getEa0112s()) {
				// série

				try {
					Integer.parseInt(arma.getEa0112num());
				} catch (NumberFormatException e) {
					throw new ValidacaoException("A série da arma deve conter somente números no " +
							identificacao + ".");
				}

				if (arma.getEa0112num().length() > 9) {
					throw new ValidacaoException("A série da arma não pode ser maior que nove dígitos no " +
							identificacao + ".");
				}

				// cano
				if (arma.getEa0112cano() == null) {
					throw new ValidacaoException("Necessário informar a série do cano da arma no " +
							identificacao + ".");
				}

				try {
					Integer.parseInt(arma.getEa0112cano());
				} catch (NumberFormatException e) {
					throw new ValidacaoException("A série do cano da arma deve conter somente números no " +
							identificacao + ".");
				}

				if (arma.getEa0112cano().length() > 9) {
					throw new ValidacaoException("A série do cano da arma não pode ser maior que nove dígitos no " +
							identificacao +
							".");
				}

				if (arma.getEa0112descr() == null) {
					throw new ValidacaoException("Necessário informar a descrição da arma no " +
							identificacao + ".");
				}
			}

			// Each missing vehicle field stops validation with a message that names it.
			for (Ea0113 veiculoItem : item.getEa0113s()) {

				if (veiculoItem.getEa0113chassi() == null) {
					throw new ValidacaoException("Necessário informar o chassi do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113cor() == null) {
					throw new ValidacaoException("Necessário informar a cor do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113descrcor() == null) {
					throw new ValidacaoException("Necessário informar a descrição da cor do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113potencia() == null) {
					throw new ValidacaoException("Necessário informar potência do veículo no " + identificacao + ".");
				}

				if (veiculoItem.getEa0113cm3() == null) {
					throw new ValidacaoException("Necessário informar o cm3(potência) do veículo no " + identificacao +
							".");
				}

				if (veiculoItem.getEa0113serie() == null) {
					throw new ValidacaoException("Necessário informar a série do veículo no " + identificacao + ".");
				}

				if (veiculoItem.getEa0113tipocomb() == null) {
					throw new ValidacaoException("Necessário informar o tipo de combustível do veículo no " +
							identificacao +
							".");
				}

				if (veiculoItem.getEa0113nummotor() == null) {
					throw new ValidacaoException("Necessário informar o número de motor do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113cmt() == null) {
					throw new ValidacaoException("Necessário informar CMT do veículo no " + identificacao + ".");
				}

				if (veiculoItem.getEa0113dist() == null) {
					throw new ValidacaoException("Necessário informar distância entre eixos do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113anomod() == null) {
					throw new ValidacaoException("Necessário informar o ano modelo de fabricação do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113anofab() == null) {
					throw new ValidacaoException("Necessário informar o ano de fabricação do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113tipopintura() == null) {
					throw new ValidacaoException("Necessário informar tipo de pintura do veículo no " +
							identificacao +
							".");
				}

				if (veiculoItem.getEa0113tipoveic() == null) {
					throw new ValidacaoException("Necessário informar o tipo de veículo do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113especveic() == null) {
					throw new ValidacaoException("Necessário informar a espécie de veículo do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113vin() == null) {
					throw new ValidacaoException("Necessário informar a condição do VIN do veículo no " +
							identificacao +
							".");
				}

				if (veiculoItem.getEa0113condveic() == null) {
					throw new ValidacaoException("Necessário informar a condição do veículo do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113modelo() == null) {
					throw new ValidacaoException("Necessário informar o código marca modelo do veículo no " +
							identificacao +
							".");
				}
			}

		}

		// Model 65 installments need an Ab15, whose payment form groups the pag entries.
		if (documento.getAb15ByEa01tipo().getAb15modelo().equals("65")) {
			for (Ea013 parcela : documento.getEa013s()) {
				if (parcela.getAb15() == null) {
					throw new ValidacaoException(
							"Necessário informar o tipo de documento referente a parcela " +
									parcela.getEa013parcela() + " para geração da forma de pagamento no " + identificacao + "." );
				}
			}
		}

	}

		/**
		 * Cancellation needs the authorisation protocol and a reason whose description has at
		 * least 15 characters of any kind.
		 */
		private void validarDadosDaNFeCancelada(Ea01 documento)
			{
				String desc = " Documento: "+documento.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());
				if (documento.getEa01protnfe()==null)
					{
						throw new ValidacaoException(desc+" não possui número de protocolo de autorização da NFe.");
					}
				if (documento.getAb19ByEa01cancmotivo()==null)
					{
						throw new ValidacaoException(desc+" não possui motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr()==null)
					{
						throw new ValidacaoException(desc+" não possui descrição do motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr().length()<15)
					{
						throw new ValidacaoException("A justificativa do motivo de cancelamento do "+desc+" precisa ter no mínimo quinze dígitos.");
					}
			}

		/**
		 * Voiding uses the same reason checks as cancellation but needs no protocol.
		 */
		private void validarDadosDaNFeInutilizada(Ea01 documento)
			{
				String desc = " Documento: "+documento.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());
				if (documento.getAb19ByEa01cancmotivo()==null)
					{
						throw new ValidacaoException(desc+" não possui motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr()==null)
					{
						throw new ValidacaoException(desc+" não possui descrição do motivo de cancelamento.");
					}
				if (documento.getAb19ByEa01cancmotivo().getAb19descr().length()<15)
					{
						throw new ValidacaoException("A justificativa do motivo de cancelamento do "+desc+" precisa ter no mínimo quinze dígitos.");
					}
			}

		/**
		 * Formats a Decimal with the given number of decimals and a dot separator. Null or zero
		 * gives null when the flag is true and 0 when it is false.
		 */
		private String ajustarDecimalXML(Decimal decimal, int digitos, boolean exportarElementoSeZerado) 
			{
				if ((decimal == null) || (decimal.equals(0.0))) 
					{
						if (exportarElementoSeZerado)
							{
								return null;
							}
						else
							{
		   			    	return "0";
							}
					}
				
				// Builds the fraction pattern from digitos zeros. For example, 2 gives ##0.00, so
				// 1234.5 is written 1234.50, without grouping.
				NumberFormat nf = NumberFormat.getIntegerInstance();
				nf.setGroupingUsed(false);
		    	nf.setMinimumIntegerDigits(digitos);
		    	
				DecimalFormatSymbols	dfs = DecimalFormatSymbols.getInstance();
				dfs.setDecimalSeparator('.');
		    	
				DecimalFormat	df = new DecimalFormat("##0."+nf.format(0), dfs);
				
				String ret = "0";
		    	// With 0 decimals, Decimal's own toString is used after rounding.
		    	if (digitos==0)
		    		{
			    		ret = decimal.round(digitos).toString();
		    		}
				else 	
					{
			    		// Rounded by Decimal first, then formatted with the pattern built above.
			    		ret = df.format(decimal.round(digitos)).toString();
					}
				return ret;
			}
		
		/**
		 * Null, ISENTO and ISENTA in any case give ISENTO. Any other value is reduced to digits;
		 * for example, 123.456.789 gives 123456789.
		 */
		private String inscrEstadual(String ie) 
			{
				String	ret = null;
				if (ie != null) 
					{
						if (ie.equalsIgnoreCase("ISENTO") || ie.equalsIgnoreCase("ISENTA")) 
							{
								ret = "ISENTO";
							}
				    	else
				    		{
				    			ret = StringUtils.filtrarNumeros(ie);
				    		}
					}
				else
					{	
						ret = "ISENTO";
					}
		    	return ret;
			}

		/**
		 * Local date-time with a fixed offset: a time of 14:35:20 ends in T14:35:20-03:00 when the
		 * flag is false.
		 */
		private String dataFormatoUTC(Calendar data) 
			{
				return sdfData.format(data.getTime())+(horarioVerao ? "-02:00" : "-03:00");
			}
		
		/**
		 * Combines a date with the hour and minute of a time and sets the seconds to 0; a null
		 * time uses the current time of day. Example: 09:07:45 gives T09:07:00.
		 */
		private String dataFormatoUTC(Date dataEmissao, Time horaSaida) 
			{
				Calendar dataSaida = new GregorianCalendar();
				dataSaida.setTime(dataEmissao);

				Calendar hSaida = new GregorianCalendar();
				hSaida.setTime((horaSaida==null) ? (new Date()) : horaSaida);
				
				dataSaida.set(Calendar.HOUR_OF_DAY, hSaida.get(Calendar.HOUR_OF_DAY));
				dataSaida.set(Calendar.MINUTE, 		hSaida.get(Calendar.MINUTE));
				dataSaida.set(Calendar.SECOND, 		0);
				
				return dataFormatoUTC(dataSaida);
			}

		/**
		 * Access key: state code (2), emission yyMM (4), CNPJ (14), model (2), series (3) and
		 * number (9). Then come one code digit and the document id (8), making 43 digits, plus a
		 * check digit for 44.
		 */
		private String gerarChaveDeAcesso(Ea01 documento, Aa65 empresa,int codigoNumerico) 
			{
				StringBuilder sb = new StringBuilder();
				sb.append( StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),2,'0',true) );

				sb.append( yyMM.format(documento.getEa01dtemis()) );
				sb.append(StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14,'0',true));
 				sb.append(StringUtils.ajustarCampo(documento.getAb15ByEa01tipo().getAb15modelo(),2,'0',true));
 
 				sb.append(tratarSerie(documento.getEa01serie()));
				sb.append(StringUtils.ajustarCampo(documento.getEa01num(),9));
				// Must be a single digit: the check loop reads exactly 43 characters, and cDV
				// reads position 43.
				sb.append(codigoNumerico);
				sb.append(StringUtils.ajustarCampo(documento.getEa01id(),8));
				
				// Check digit: module 11 with weights 2..9 from right to left
				int		i = 0, val = 2, soma = 0, digito;
				// Walks positions 43 down to 1 with weights cycling 2 to 9 from the right.
				// Example: a sum of 250 gives 250 % 11 = 8, so the check digit is 11 - 8 = 3.
				// Remainders 0 and 1 give 0.
				for (i=43;i>0;i--) 
					{
						soma += (Integer.parseInt(sb.toString().substring(i-1, i))) * val;
						val = val == 9 ? 2 : val+1;
				 }
				digito = (soma % 11);
				digito = (digito == 0 || digito == 1) ? 0 : 11 - digito;
				sb.append(digito);
				return sb.toString();
			}
		
		/**
		 * A null or non-numeric series gives 000. Longer values are first cut to three characters,
		 * so 1234 gives 123 and AB gives 000. The result is then padded to three by ajustarCampo.
		 */
		private String tratarSerie(String serie) 
			{
				String ret = (serie == null) ? "000" : ((serie.length() <= 3) ? serie : serie.substring(0, 3));
				try 
					{
						Integer.parseInt(ret);
					} 
				catch (NumberFormatException nf) 
					{
						ret = "000";
					}
				return StringUtils.ajustarCampo(ret,3,'0',true);
			}

		/**
		 * Returns 2 without installments and 1 with more than one. With exactly one, it returns 0
		 * when dateDif from emission to the due date is zero or less, else 1.
		 */
		private int verificarTipoPgto(Ea01 documento) 
			{
				int ret = 2;
				if ((documento.getEa013s() != null) && (documento.getEa013s().size() != 0)) {
						if (documento.getEa013s().size() > 1) {
								ret = 1;
						} else {
								for (Iterator<Ea013> iter=documento.getEa013s().iterator();iter.hasNext();) {
										Ea013 ea013 = iter.next();
										ret = MetodosDiversos.dateDif(	documento.getEa01dtemis(),
																				ea013.getEa013dtvcton(), 
																				MetodosDiversos.TipoData.DIAS) <= 0 ? 0 : 1;
										break;
								}
						}
				}
				return ret;
			}
		
		/**
		 * True when today falls inside one of the five fixed windows below; the checks stop at the
		 * first match.
		 */
		private boolean verificarHorarioVerao() 
			{
				boolean ret = false;
				// Horário de verão 2014/2015
				if (!ret) ret = setarData(19,9,2014,15,1,2015);
				// Horário de verão 2015/2016
				if (!ret) ret = setarData(18,9,2015,21,1,2016);
				// Horário de verão 2016/2017
				if (!ret) ret = setarData(16,9,2016,20,1,2017);
				// Horário de verão 2017/2018
				if (!ret) ret = setarData(15,9,2017,18,1,2018);
				// Horário de verão 2018/2019
				if (!ret) ret = setarData(21,9,2018,17,1,2019);
				return ret;
			}

		/**
		 * Calendar months are zero-based, so the month arguments 9 and 1 select October and
		 * February. The result is true when today lies between the two calendar values, both ends
		 * included.
		 */
		private boolean setarData(int fr_dia,int fr_mes,int fr_ano,int to_dia,int to_mes,int to_ano) 
			{
				Calendar fromDate = new GregorianCalendar();
				fromDate.set(fr_ano, fr_mes, fr_dia);
				MetodosDiversos.zerarTempoCalendar(fromDate);
				
				Calendar endDate = new GregorianCalendar();
				endDate.set(to_ano, to_mes, to_dia);
				MetodosDiversos.zerarTempoCalendar(endDate);
				
				Calendar hoje = new GregorianCalendar();
				return	(((hoje.getTime().compareTo(fromDate.getTime())) >= 0) 
								&&
								((hoje.getTime().compareTo(endDate.getTime())) <= 0)) ? true : false;
			}

		/**
		 * Empty hook called once per item after infAdProd, with the item, its nItem and its det
		 * element. Subclasses can override it to add their own tags.
		 */
		protected void customizacaoExportaItemXMLNfe(Ea011 item, int indice, ElementXML xml) 
			{
			}
}
