/*
 * Builds the XML for electronic invoices (NFe): the invoice to be sent, its cancellation event,
 * the request to void an unused number, and the correction-letter event. The public entry points
 * validate each document, then hand it to a generator. Each generator opens one session, begins
 * and commits a transaction per document, builds an ElementXML tree from the document, its general
 * data record, items, installments and the active company, and, when a folder is given, saves the
 * record and writes the file. Settings read once in the constructor (production start date, print
 * orientation, value-field map, daylight flag) are shared by every generator.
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
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import sam.business.cgs.Ab50BO;
import sam.kernel.Scale;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab10;
import cadastro.Ab101;
import cadastro.Ab12;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea0114;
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

/**
 * Esta classe é a responsável pela geração de arquivo XML
 * referente à NFe
 */
public class SRF0205BO_4G extends ProcessoMultitec
{
    // Instâncias de DAO
    private Ab01DAO	ab01Dao      = RootDAO.factory.getAb01DAO();
    /**
     * Looks up the situation-detail record of a document. Its getAb12nfe value becomes finNFe, and
     * it also decides the value written in the payment fallback when a note has no installments.
     */
    private Ab12DAO ab12Dao      = RootDAO.factory.getAb12DAO();
    /**
     * Used to find referenced documents by type, number, entity and ECF series, and to save the
     * invoice once its key, status and note have been set.
     */
    private Ea01DAO	ea01Dao      = RootDAO.factory.getEa01DAO();
    /**
     * Finds the original item behind a returned item, so the returned share (pDevol) can be worked
     * out from the two quantities.
     */
    private Ea011DAO ea011Dao    = RootDAO.factory.getEa011DAO();
    /**
     * Loads the general data record of a document (recipient, pickup, delivery, transport,
     * export). The lookup key is the document id.
     */
    private Ea012DAO ea012Dao    = RootDAO.factory.getEa012DAO();
    /**
     * Returns the import declarations (DI) attached to one item of a document, found by the
     * document id and the item sequence.
     */
    private Ea0124DAO ea0124Dao  = RootDAO.factory.getEa0124DAO();
    /**
     * Persists a correction letter after its status is set to 1. This only happens when a
     * destination folder is given.
     */
    private Ea0128DAO ea0128Dao  = RootDAO.factory.getEa0128DAO();
    
    /**
     * Layout version written as the versao attribute of infNFe in every invoice built here.
     */
    private static String versaoXMLLayoutNFe = "4.00";
    /**
     * Version used three times in each cancellation event: on evento, on detEvento and as
     * verEvento.
     */
    private static String versaoXMLLayoutCancNFe = "1.00";
    /**
     * Version written as the versao attribute of the inutNFe root.
     */
    private static String versaoXMLLayoutInutNFe = "4.00";
    /**
     * Version used on the correction-letter evento, on its detEvento and as its verEvento.
     */
    private static String versaoXMLLayoutCCe = "1.00";
	//Map para os campos de valores
	private Map<String,Integer> numCpoVlr = new HashMap<String,Integer>();
	/**
	 * Production start date. A document whose day difference from this date to its emission date
	 * is zero or positive is built with tpAmb 1. Otherwise it gets tpAmb 2, and the recipient data
	 * is replaced by fixed placeholder values.
	 */
	private Date dtProdNFe;
	/**
	 * Print orientation written as tpImp, except for documents whose getEa01emisdoc is 0; those
	 * always get tpImp 0.
	 */
	private Integer orientacaoDanfe = null;
	/**
	 * Passed to comporCodigoItem to decide how each item code (cProd) is composed.
	 */
	private boolean concatenarMPS = false;
	/**
	 * When true, the e-mails of up to five representatives are added as obsCont entries. They only
	 * appear if infAdic is created for other reasons.
	 */
	private boolean enviarEmailRepresentantes = false;
	/**
	 * Becomes the xCampo attribute of the obsCont holding getEa012obscontnfe0. It is null when the
	 * parameter is not registered.
	 */
	private String xCampoObsContNFe0 = null;//String do parametro XCAMPOOBSCONTNFE0
	/**
	 * Becomes the xCampo attribute of the obsCont holding getEa012obscontnfe1.
	 */
	private String xCampoObsContNFe1 = null;//String do parametro XCAMPOOBSCONTNFE1
	/**
	 * Becomes the xCampo attribute of the obsCont holding getEa012obscontnfe2.
	 */
	private String xCampoObsContNFe2 = null;//String do parametro XCAMPOOBSCONTNFE2
	/**
	 * Fixed when the object is built and never refreshed. A long-lived instance keeps the offset
	 * that was valid at construction time: -02:00 when true, -03:00 when false.
	 */
	private boolean horarioVerao = false; 
    // Formato da data/hora conforme layout da NFe
    private SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Date-only pattern used for import dates, batch dates, due dates (dVenc) and dCompet.
     */
    private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Year and month in four digits. It is used both in the access key and in the AAMM tag of
     * referenced paper notes. Example: an emission in March of the year 19 gives "1903".
     */
    private SimpleDateFormat yyMM = new SimpleDateFormat("yyMM");

    /**
     * Loads every setting the generators share. It fails with ValidacaoException when
     * DATAPRODUCAONFE, ORIENTACAODANFE or the layout-02 value map is missing, so no instance can
     * exist without them. The optional parameters keep their defaults when absent.
     */
    public SRF0205BO_4G()
    {
        // A null date would make every production test below impossible, so the constructor stops
        // here instead.
        dtProdNFe = ab01Dao.findOneDateByCcp("DATAPRODUCAONFE","SRF");
    	if(dtProdNFe == null){
    		throw new ValidacaoException("Necessário cadastrar o parâmetro DATAPRODUCAONFE - SRF.");
    	}
    	
        // Only the integer part is kept. It is later written as tpImp.
        Decimal decimal = ab01Dao.findOneDecimalByCcp("ORIENTACAODANFE","SRF");
    	if(decimal == null){
    		throw new ValidacaoException("Necessário cadastrar o parâmetro ORIENTACAODANFE - SRF.");
    	}
    	orientacaoDanfe = decimal == null ? null : decimal.intValue();
    	
    	// Maps layout labels such as "109-I10" to the field numbers passed to getValor on
    	// documents and items. Tags given flag true fall back to 0 when their label is unmapped;
    	// tags given flag false fall back to null.
    	numCpoVlr = factory.getAb061BO().comporCposValoresByLayout(2);
    	if(numCpoVlr == null || numCpoVlr.size() == 0){
    		throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 02.");
    	}
    	
    	
    	//Parâmetro que indica se haverá ou não, concatenação das mensagens
    	//fiscais da nota fiscal.
    	Decimal concatenarMPSParam = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
    	// Any nonzero value turns concatenation on. A missing parameter leaves it off.
    	if(concatenarMPSParam != null){
    		concatenarMPS = (concatenarMPSParam.intValue() != 0);
    	}
    	
    	// Only the exact value 1 enables representative e-mails. Any other number, or no parameter
    	// at all, leaves them off.
    	Decimal enviarEmailRepresentantesParam = ab01Dao.findOneDecimalByCcp("ENVIARXMLREP", "SRF");
    	if(enviarEmailRepresentantesParam != null){
    		enviarEmailRepresentantes = (enviarEmailRepresentantesParam.intValue() == 1);
    	}
    	
    	// These three may be null. The obsCont elements are still written, only with a null
    	// xCampo.
    	xCampoObsContNFe0 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE0","SRF");
    	xCampoObsContNFe1 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE1","SRF");
    	xCampoObsContNFe2 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE2","SRF");
    	// Checked once here. dataFormatoUTC and the cancellation dhEvento read only this field.
    	this.horarioVerao = verificarHorarioVerao();
    }

	/**
	 * Dispatches one object by tipo and returns the XML text. No folder is passed, so nothing is
	 * saved or written to disk. An unknown tipo returns null. obj must be an Ea01 for tipos 1, 3,
	 * 4, 5 and 6, and an Ea0128 for tipo 2; otherwise the cast fails.
	 */
	public String gerarArquivoNFe(int tipo, Object obj, int tpAmb,Calendar dtHroEvento, String justificativa, String protocolo)
	throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Tipos 1, 6 e 4: nota fiscal a enviar; 3: cancelada; 5: inutilizada; 2: carta de correção
		if(tipo == 1 || tipo == 6 || tipo == 4){
			// Validation runs first, so a document with missing registration data never gets a
			// key, status or note change.
			validarDadosDaNFe(((Ea01)obj));
			// tpAmb is received by the generator as its emission-form argument. It becomes tpEmis
			// and the emission digit of the access key. The value 1 also sets the document status
			// to 1; any other value sets it to 2.
			return gerarXMLNFeAEnviar(null, (Ea01)obj, tpAmb, dtHroEvento, justificativa, protocolo);
		}else if(tipo == 3){
			validarDadosDaNFeCancelada((Ea01)obj);
			// tpAmb arrives as validNfe. It only decides whether the status becomes 1 or 2.
			return gerarXMLNFeCancelada(null, (Ea01)obj, tpAmb);
		}else if(tipo == 5){
			validarDadosDaNFeInutilizada((Ea01)obj);
			// Same as cancellation: tpAmb only selects the status 1 or 2 stored on the document.
			return gerarXMLNFeInutilizada(null, (Ea01)obj, tpAmb);
		}else if(tipo == 2){
			// Correction letters skip the folder checks (ignorarDiretorio true). With a null
			// folder the letter is built and returned but not saved.
			return gerarXMLCCe(null, (Ea0128)obj, true);
		}
		// No branch matched, so nothing was validated or built.
		return null;
	}

	/**
	 * <p>Método responsável por gerar os arquivos XML das notas fiscais,
	 * separando-as em notas a enviar, canceladas e inutilizadas.</p>
	 *
	 * @param pasta Informa o diretório onde serão geradas os arquivos
	 * @param ignorarDiretorio
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void gerarArquivoNFe(String pasta, List<Ea01> lstDocumento, int tpAmb, Calendar dtHroEvento, String justificativa, boolean ignorarDiretorio, String protocolo)
		throws ThreadCanceladaException, Exception, ValidacaoException {

		// With ignorarDiretorio true, the folder is not checked at all and is passed on as given.
		// A null folder then means no saving and no files.
		if(!ignorarDiretorio){
			if (pasta == null){
				throw new ValidacaoException("É necessário informar o local do arquivo no parâmetro PATHNFEREM - SRF.");
			}
			File file = new File(pasta);
			if (!file.isDirectory()){
				throw new ValidacaoException("Diretório informado não encontrado.");
			}
			if(!file.exists()){
				throw new ValidacaoException("Diretório inexistente.");
			}
		}
		// A null or empty list does nothing and raises no error.
		if (lstDocumento != null && lstDocumento.size() > 0){

			List<Ea01> lstDocNota = new ArrayList<Ea01>();
			List<Ea01> lstDocCancelada = new ArrayList<Ea01>();
			List<Ea01> lstDocInutilizada = new ArrayList<Ea01>();
			for(Ea01 documento : lstDocumento){
				// The order of these tests matters. A cancellation date with status 0 means
				// cancellation, and with status 4 means voiding. Every other document, including
				// one with a cancellation date under another status, is treated as an invoice to
				// send.
				if(documento.getEa01validnfe() == 0 && documento.getEa01cancdata() != null){
					lstDocCancelada.add(documento);
				}else if(documento.getEa01validnfe() == 4 && documento.getEa01cancdata() != null){
					lstDocInutilizada.add(documento);
				}else{
					lstDocNota.add(documento);
				}
			}

			// All invoices are validated before the first one is generated. One invalid document
			// therefore stops the whole group before any key or file is produced. Groups already
			// handled above stay committed.
			if(lstDocNota != null && lstDocNota.size() > 0){				
				for(Ea01 documento : lstDocNota){
					validarDadosDaNFe(documento);
				}
				// The returned text is discarded here; only the files written into the folder
				// matter for this path.
				gerarXMLNFeAEnviar(pasta, lstDocNota, tpAmb, dtHroEvento, justificativa, protocolo);
			}
		
			// Cancellations run after the invoices. A failure here leaves the invoices of the same
			// call already committed and written.
			if(lstDocCancelada != null && lstDocCancelada.size() > 0){
				for(Ea01 documento : lstDocCancelada){
					validarDadosDaNFeCancelada(documento);
				}
				gerarXMLNFeCancelada(pasta, lstDocCancelada, tpAmb);
			}
			
			// Voiding requests come last and follow the same pattern: validate the whole group,
			// then generate it.
			if(lstDocInutilizada != null && lstDocInutilizada.size() > 0){
				for(Ea01 documento : lstDocInutilizada){
					validarDadosDaNFeInutilizada(documento);
				}
				gerarXMLNFeInutilizada(pasta, lstDocInutilizada, tpAmb);
			}
		}
	}

	/**
	 * Wraps one correction letter in a list so both entry points share the per-letter transaction
	 * loop. The folder checks are skipped when ignorarDiretorio is true.
	 */
	public String gerarXMLCCe(String pasta, Ea0128 ea0128, boolean ignorarDiretorio)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		List<Ea0128> lstCartaCorrecao = new ArrayList<Ea0128>();
		lstCartaCorrecao.add(ea0128);
		return gerarXMLCCe(pasta, lstCartaCorrecao, ignorarDiretorio);
	}
	

	/**
	 * <p>Método responsável por gerar os arquivos XML das cartas de correção eletrônicas.</p>
	 *
	 * @param pasta Informa o diretório onde serão geradas os arquivos
	 * @param lstCartaCorrecao Cartas de correção a serem geradas
	 * @param ignorarDiretorio
	 * @return XML da última carta de correção gerada
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public String gerarXMLCCe(String pasta, List<Ea0128> lstCartaCorrecao, boolean ignorarDiretorio)
		throws ThreadCanceladaException, Exception, ValidacaoException {

		// Same folder checks as the invoice entry point. They apply only when ignorarDiretorio is
		// false.
		if(!ignorarDiretorio){
			if (pasta == null){
				throw new ValidacaoException("É necessário informar o local do arquivo no parâmetro PATHNFEREM - SRF.");
			}
			File file = new File(pasta);
			if (!file.isDirectory()){
				throw new ValidacaoException("Diretório informado não encontrado.");
			}
			if(!file.exists()){
				throw new ValidacaoException("Diretório inexistente.");
			}
		}

		// Starts as null, so the outer catch and finally can still run if openTransaction itself
		// throws.
		Transaction trans = null;		

		try {
			// One session serves the whole list. Each letter begins and commits its own
			// transaction on it.
			trans = super.openTransaction();
			String xmlGerado = null;
			// The active company supplies cOrgao and the CNPJ of every letter.
			Aa65 empresa = super.getVariaveisDoSistema().getEmpresaAtiva();
			// Taken once per call, so every letter in the list carries the same dhEvento.
			GregorianCalendar dtHroEvento = new GregorianCalendar();
			
			for(Ea0128 ea0128 : lstCartaCorrecao){
				Ea01 documento = ea0128.getEa012().getEa01();
				String chaveAcesso = documento.getEa01chavenfe();
				// This check and the next run before beginTransaction. A failing letter ends the
				// loop; letters committed earlier stay committed.
				if(chaveAcesso == null){
	    			throw(new ValidacaoException("A NFe " + documento.getEa01num() +" não possui chave de acesso."));
				}
				// 3 = NFe autorizada
				if(documento.getEa01validnfe() != 3){
	    			throw(new ValidacaoException("A NFe " + documento.getEa01num() +" não foi autorizada, portanto não pode ser corrigida."));
				}
				super.setMensagem("Gerando carta de correção eletrônica. Documento: " + documento.getEa01num());
				// Opens the transaction that the commit or rollback below closes for this letter
				// only.
				trans.beginTransaction();
				try {
					int tpAmb = 2;
					// The environment comes from the emission date of the corrected invoice, not
					// from the caller. The letter therefore matches the environment in which that
					// invoice was built.
					if(MetodosDiversos.dateDif(dtProdNFe, documento.getEa01dtemis(),MetodosDiversos.TipoData.DIAS) >= 0){
						tpAmb = 1;
					}
					// Changes the letter in memory. It is persisted only when a folder is given.
					ea0128.setEa0128status(1);
					ElementXML xmlDoc = new ElementXML("evento");
					xmlDoc.setNamespace("http://www.portalfiscal.inf.br/nfe");
					xmlDoc.setAttribute("versao",versaoXMLLayoutCCe);
					ElementXML infEvento = xmlDoc.addFilho("infEvento");
					// The Id joins a fixed prefix, the access key and the sequence adjusted to two
					// characters. Two letters for the same invoice differ only in that last part.
					infEvento.setAttribute("Id", "ID110110" +chaveAcesso + StringUtils.ajustarCampo(ea0128.getEa0128seq(), 2));
					// cOrgao is the IBGE code of the company's state, taken from its municipality.
					// A missing municipality would fail here.
					infEvento.addFilho("cOrgao",empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),true);
					infEvento.addFilho("tpAmb", ((tpAmb == 1) ? 1 : 2),true);
					infEvento.addFilho("CNPJ",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14),true);
					infEvento.addFilho("chNFe", chaveAcesso,true);
					// Uses the shared daylight flag, so the offset suffix is -02:00 or -03:00.
					infEvento.addFilho("dhEvento", dataFormatoUTC(dtHroEvento),true);
					infEvento.addFilho("tpEvento", "110110",true);
					infEvento.addFilho("nSeqEvento", ea0128.getEa0128seq(),true);
					infEvento.addFilho("verEvento", versaoXMLLayoutCCe,true);
					ElementXML detEvento = infEvento.addFilho("detEvento");
					detEvento.setAttribute("versao",versaoXMLLayoutCCe);
					detEvento.addFilho("descEvento","Carta de Correcao",true);
					// The correction text is passed with a limit of 1000 characters.
					detEvento.addFilho("xCorrecao", ea0128.getEa0128correcao(),true,1000);
					detEvento.addFilho("xCondUso", "A Carta de Correcao e disciplinada pelo paragrafo 1o-A do art. 7o do Convenio S/N, de 15 de dezembro de 1970 " +
												"e pode ser utilizada para regularizacao de erro ocorrido na emissao de documento fiscal, desde que o " +
												"erro nao esteja relacionado com: I - as variaveis que determinam o valor do imposto tais como: base de calculo, "+
												"aliquota, diferenca de preco, quantidade, valor da operacao ou da prestacao; II - a correcao de dados cadastrais "+
												"que implique mudanca do remetente ou do destinatario; III - a data de emissao ou de saida.",true);
					try {
						// Saving and file writing both depend on the folder. Without one, only the
						// XML text is produced.
						if(pasta != null){
							ea0128Dao.saveOrUpdate(ea0128);
							// Grava em arquivo temporário e renomeia para .xml ao final
							String enderecoArquivo = pasta + File.separator + chaveAcesso + "-env-cce.tmp";
							// The file is written under a .tmp name and renamed afterwards. A file
							// with the final .xml name appears only once it has been fully
							// written.
							xmlDoc.write(enderecoArquivo);
							File arquivoTemp = new File(enderecoArquivo);
							arquivoTemp.renameTo(new File(pasta + File.separator + chaveAcesso + "-env-cce.xml"));
						}
						// Overwritten on every pass, so the method returns the text of the last
						// letter in the list.
						xmlGerado = xmlDoc.toString();
					} catch (IOException e) {
						// A write failure rolls back this letter's save before the exception
						// leaves the loop.
						RootDAO.rollback(trans);
						throw e;
					}
					// Each letter commits on its own. A later failure does not undo earlier
					// letters.
					RootDAO.commit(trans);
				} catch (ValidacaoException e) {
					// Rewraps the message with the document number. The outer catch then rolls
					// back again and rethrows this new exception.
					RootDAO.rollback(trans);
					throw new ValidacaoException("Documento: " + documento.getEa01num()+". "+e.getMessage());
				}
			}
			// Null only when the list is empty.
			return xmlGerado;
		} catch (Exception e) {
			// Catches every failure, including the rewrapped validation errors, rolls back the
			// current transaction and rethrows it unchanged.
			RootDAO.rollback(trans);
			throw e;
		} finally {
			// Runs on success and on failure, so the session opened above is always closed.
			RootDAO.closeSession(trans);
		}
	}
	
	/**
	 * <p>Método responsável por gerar o arquivo XML de uma nota fiscal a ser enviada.</p>
	 *
	 * @param pasta Informa o diretório onde serão geradas os arquivos
	 * @param doc Documento fiscal do qual a nota será gerada
	 * @param tpAmb
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	private String gerarXMLNFeAEnviar(String pasta, Ea01 doc, int tpAmb,Calendar dtHroEvento, String justificativa, String protocolo)
		throws ThreadCanceladaException, Exception, ValidacaoException {
		// Lets the single-document path reuse the list generator and its per-document transaction
		// handling.
		List<Ea01> lstDocumento = new ArrayList<Ea01>();
		lstDocumento.add(doc);
		return gerarXMLNFeAEnviar(pasta, lstDocumento, tpAmb, dtHroEvento, justificativa, protocolo);
	}



	/**
	 * Builds one invoice XML per document, in the tag order of the layout. For each document it
	 * sets the key, status and note, fills ide, emit, dest, pickup and delivery, authorized
	 * parties, items with their taxes, totals, transport, billing, payment, additional data and
	 * export. Everything runs inside a per-document transaction. The text of the last document is
	 * returned.
	 */
	private String gerarXMLNFeAEnviar(String diretorioDestinoXML, List<Ea01> listEa01, int formaEmissaoNfe, Calendar dataHoraContingencia, String justificativa, String emailTransportadora) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction t = null;
		try {
			try {

				// One session for the list. Every document below begins and commits its own
				// transaction on it.
				t = super.openTransaction();

				// Used only to compose the item code (cProd) of each item.
				Ab50BO ab50bo = ProcessoMultitec.factory.getAb50BO();

				String xmlGerado = null;

				// The active company is the issuer of every document in this call.
				Aa65 emitente = getVariaveisDoSistema().getEmpresaAtiva();
				for (Ea01 ea01 : listEa01) {

					// A document whose generation fails is rolled back alone. Documents committed
					// before it stay committed.
					t.beginTransaction();

					super.setMensagem("Gerando XML. Documento: " + ea01.getEa01num());
					try {
						// The key must exist before the XML is built: its 44th character is
						// written as cDV, and the whole key forms the infNFe Id.
						String chave = gerarChaveDeAcesso(ea01, emitente, formaEmissaoNfe);

						// The key and status are set on the managed object. They are saved only
						// when a folder is given, but this transaction is committed in both cases.
						ea01.setEa01chavenfe(chave);
						// Emission form 1 gives status 1; any other form gives status 2.
						ea01.setEa01validnfe(formaEmissaoNfe == 1 ? 1 : 2);

						// Appends a note with the user and the current time to whatever
						// getEa01obs3 already held. Each generation adds another note.
						StringBuilder obs3 = new StringBuilder();
						obs3.append(ea01.getEa01obs3() == null ? "" : ea01.getEa01obs3());
						obs3.append(" NFe: XML gerado por ");
						obs3.append(getVariaveisDoSistema().getUsuarioLogado().getAa30user());
						obs3.append(" em ");
						obs3.append(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()) + ".");
						ea01.setEa01obs3(obs3.toString());

						// Model of the document type. Model 55 always gets a recipient block;
						// model 65 forces indIEDest 9.
						String modeloDocumento = ea01.getAb15ByEa01tipo().getAb15modelo();

						// The general data record is assumed to exist. Its municipality, presence
						// and final-consumer fields are read below without null checks.
						Ea012 ea012 = ea012Dao.findByUniqueKey(ea01.getEa01id());

						// Zero or a positive day difference from the production start to the
						// emission date means production. The same test drives tpAmb and the
						// homologation placeholders for the recipient.
						boolean isProducao = MetodosDiversos.dateDif(dtProdNFe, ea01.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0;

						// Registers character replacements on the root element: newlines are
						// removed, and the five characters that are special in XML are mapped to
						// entities.
						ElementXML nfeProc = new ElementXML("NFe");
						nfeProc.addCaracterSubstituir('\n', "");
						nfeProc.addCaracterSubstituir('<', "&lt;");
						nfeProc.addCaracterSubstituir('>', "&gt;");
						nfeProc.addCaracterSubstituir('&', "&amp;");
						nfeProc.addCaracterSubstituir('"', "&quot;");
						nfeProc.addCaracterSubstituir('\'', "&#39;");
						nfeProc.setNamespace("http://www.portalfiscal.inf.br/nfe");

						// NFe
						ElementXML nfe = nfeProc.addFilho("infNFe");
						// The Id is "NFe" followed by the 44-character key.
						nfe.setAttribute("Id", "NFe" + chave);
						nfe.setAttribute("versao", versaoXMLLayoutNFe);

						ElementXML ide = nfe.addFilho("ide");
						// State IBGE code of the issuer's municipality, the same one used as the
						// first two digits of the key.
						ide.addFilho("cUF", emitente.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
						// cNF is the document id adjusted to eight characters, the same piece used
						// inside the key, so the key and cNF agree.
						ide.addFilho("cNF", StringUtils.ajustarCampo(ea01.getEa01id(), 8), true);
						// The number after the boolean is the length limit given to addFilho; 60
						// for the operation nature.
						ide.addFilho("natOp", ea01.getEa01natoper(), true, 60);
						ide.addFilho("mod", modeloDocumento, true);
						// A null series is written as 0. A longer series keeps its first three
						// characters. Unlike tratarSerie, used for the key, a non-numeric series
						// is kept as it is here.
						ide.addFilho("serie", ea01.getEa01serie() == null ? 0 : ea01.getEa01serie().length() <= 3 ? ea01.getEa01serie() : ea01.getEa01serie().substring(0, 3), true);
						ide.addFilho("nNF", ea01.getEa01num(), true);
						// Combines the emission date with the emission time; see
						// dataFormatoUTC(Date, Time) for how hour and minute are taken.
						ide.addFilho("dhEmi", dataFormatoUTC(ea01.getEa01dtemis(), ea01.getEa01hremis()), true);
						// Written only when there is an exit date. The exit time is used when
						// present, otherwise the emission time.
						ide.addFilho("dhSaiEnt", ea01.getEa01dtes() == null ? null : dataFormatoUTC(ea01.getEa01dtes(), ea01.getEa01hres() != null ? ea01.getEa01hres() : ea01.getEa01hremis()), false);

						ide.addFilho("tpNF", ea01.getEa01oper(), true);

						// idDest is 3 when the recipient state is EX. Otherwise it is 2 when
						// presence is not 1 and either the entry operation has a CFOP starting
						// with "2" or the recipient state differs from the issuer's. In all other
						// cases it is 1. Example: presence 0, issuer and recipient in different
						// states, gives 2.
						int idTipoDestino = 1;
						if (ea012.getAa601ByEa012municipio()
							.getAa60()
							.getAa60uf()
							.equalsIgnoreCase("EX"))
							idTipoDestino = 3;
						else if (
							ea012.getEa012presenca().intValue() != 1 &&
							(
								(
									ea01.getEa01oper().equals(0) &&
									ea01.getEa01cfop() != null &&
									ea01.getEa01cfop().length() > 0 && ea01.getEa01cfop().substring(0, 1).equals("2")
								)
								||
								!ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase(emitente.getAa601ByAa65municipio().getAa60().getAa60uf())
							)
						) {
							// Later checks depend on this value: veicTransp and reboque are
							// written only when it is not 2, and ICMSUFDest only when it is 2.
							idTipoDestino = 2;
						}
						// In-person presence (value 1) always yields 1 for a domestic recipient,
						// even when the states differ.
						ide.addFilho("idDest", idTipoDestino, true);

						ide.addFilho("cMunFG", emitente.getAa601ByAa65municipio().getAa601codibge(), true);
						// A document with getEa01emisdoc 0 always gets 0; any other value gets the
						// orientation read in the constructor.
						ide.addFilho("tpImp", ea01.getEa01emisdoc().intValue() == 0 ? 0 : orientacaoDanfe.intValue(), true);
						ide.addFilho("tpEmis", formaEmissaoNfe, true);
						// The check digit is the character at index 43 of the key built by
						// gerarChaveDeAcesso.
						ide.addFilho("cDV", chave.substring(43), true);
						// 1 in production, 2 otherwise, following the same date test as
						// isProducao.
						ide.addFilho("tpAmb", isProducao ? 1 : 2, true);


						// May be null, which writes a null finNFe. The payment fallback further
						// down reads ab12 again without a null check.
						Ab12 ab12 = ab12Dao.findByUniqueKey(ea01.getAb19ByEa01sitdoc().getAb19id());
						ide.addFilho("finNFe", ab12 == null ? null : ab12.getAb12nfe(), true);
						ide.addFilho("indFinal", ea012.getEa012consfinal(), true);
						ide.addFilho("indPres", ea012.getEa012presenca(), true);
						ide.addFilho("procEmi", 0, true);
						ide.addFilho("verProc", "SAM3_3.1.463", true);

						// The emission form 1 writes both contingency tags as null optional
						// values. Any other form fills dhCont from the caller's calendar and xJust
						// from the justification, limited to 256 characters.
						if (formaEmissaoNfe == 1) {
							ide.addFilho("dhCont", (String) null, false);
							ide.addFilho("xJust", (String) null, false);
						}
						else {
							// dataHoraContingencia must not be null here, because dataFormatoUTC
							// calls getTime on it.
							ide.addFilho("dhCont", dataFormatoUTC(dataHoraContingencia), true);
							ide.addFilho("xJust", justificativa, true, 256);
						}

						// Each reference is looked up as a full document. A reference that is not
						// found is skipped silently and adds no NFref.
						if (ea01.getEa016s() != null && ea01.getEa016s().size() > 0) {
							for (Ea016 ea016 : ea01.getEa016s()) {
								Ea01 ea01Ref = ea01Dao.findByUniqueKey(ea016.getAb15().getAb15id(), ea016.getEa016num(), ea016.getAb80().getAb80id(), ea016.getEa016ecfserie());
								if (ea01Ref != null) {
									Ea012 ea012Ref = ea012Dao.findByUniqueKey(ea01Ref.getEa01id());

									String modeloDocRef = ea01Ref.getAb15ByEa01tipo().getAb15modelo();
									// Electronic models (55, 65, 59) are referenced only by the
									// access key stored on the referenced document.
									if (modeloDocRef.equals("55") || modeloDocRef.equals("65") || modeloDocRef.equals("59")) {
										ElementXML refNFe = ide.addFilho("NFref");
										refNFe.addFilho("refNFe", ea01Ref.getEa01chavenfe(), true);
									}
									else if ((modeloDocRef.equals("01") || modeloDocRef.equals("02")) && ea012Ref.getEa012ti() == 0) {
										ElementXML refNFe = ide.addFilho("NFref");
										ElementXML refNF = refNFe.addFilho("refNF");
										refNF.addFilho("cUF", ea012Ref.getAa601ByEa012municipio()
											.getAa60()
											.getAa60ibge(), true);
										// AAMM is formatted from the emission date of the referenced
										// document. Example: a referenced
										// date of 2019-03-15 gives "1903".
										refNF.addFilho("AAMM", yyMM.format(ea01Ref.getEa01dtemis()), true);
										// The referenced entity's inscription is passed through
										// filtrarNumeros; a null inscription is written as null.
										refNF.addFilho("CNPJ", ea012Ref.getEa012ni() == null ? null : StringUtils.filtrarNumeros(ea012Ref.getEa012ni()), true);
										refNF.addFilho("mod", modeloDocRef, true);
										// Same three-character series rule as the ide series.
										refNF.addFilho("serie", ea01Ref.getEa01serie() == null ? 0 : ea01Ref.getEa01serie().length() <= 3 ? ea01Ref.getEa01serie() : ea01Ref.getEa01serie().substring(0, 3), true);
										refNF.addFilho("nNF", ea01Ref.getEa01num(), true);
									}
									else if (
										modeloDocRef.equals("04") ||
										(modeloDocRef.equals("01") && ea012Ref.getEa012ti() == 1)
									) {
										ElementXML refNFe = ide.addFilho("NFref");
										ElementXML refNFP = refNFe.addFilho("refNFP");
										refNFP.addFilho("cUF", ea012Ref.getAa601ByEa012municipio()
											.getAa60()
											.getAa60ibge(), true);
										refNFP.addFilho("AAMM", yyMM.format(ea01Ref.getEa01dtemis()), true);
										String ea012ni = StringUtils.filtrarNumeros(ea012Ref.getEa012ni());
										// ti 0 means the 14-character CNPJ form; every other value
										// writes the 11-character CPF form.
										if (ea012Ref.getEa012ti() == 0) {
											refNFP.addFilho("CNPJ", StringUtils.ajustarCampo(ea012ni, 14), true);
										}
										else {
											refNFP.addFilho("CPF", StringUtils.ajustarCampo(ea012ni, 11), true);
										}
										// A null or ISENTO/ISENTA state registration becomes
										// "ISENTO"; otherwise it is filtered (see inscrEstadual).
										refNFP.addFilho("IE", inscrEstadual(ea012Ref.getEa012ie()), true);
										refNFP.addFilho("mod", modeloDocRef, true);
										refNFP.addFilho("serie", ea01Ref.getEa01serie() == null ? 0 : ea01Ref.getEa01serie().length() <= 3 ? ea01Ref.getEa01serie() : ea01Ref.getEa01serie().substring(0, 3), true);
										refNFP.addFilho("nNF", ea01Ref.getEa01num(), true);
									}
									else if (modeloDocRef.equals("57")) {
										ElementXML refNFe = ide.addFilho("NFref");
										refNFe.addFilho("refCTe", ea01Ref.getEa01chavenfe(), true);
									}
									else if (modeloDocRef.equals("2B") || modeloDocRef.equals("2C") || modeloDocRef.equals("2D")) {
										ElementXML refNFe = ide.addFilho("NFref");
										ElementXML refECF = refNFe.addFilho("refECF");
										refECF.addFilho("mod", modeloDocRef, true);
										// Read without a null check; this relies on the validation
										// run before generation.
										Ea30 ea30 = ea01Ref.getEa30();
										refECF.addFilho("nECF", ea30.getEa30numequip(), true);
										refECF.addFilho("nCOO", ea30.getEa30coo(), true);
									}
								}
							}
						}

						// emit
						ElementXML emit = nfe.addFilho("emit");
						// Issuer type 0 writes CNPJ padded to 14; every other type writes CPF
						// padded to 11.
						if (emitente.getAa65ti() == 0) {
							emit.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(emitente.getAa65ni()), 14), true);
						}
						else {
							emit.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(emitente.getAa65ni()), 11), true);
						}
						// The company name is limited to 60 characters; fantasy name, street,
						// complement, neighbourhood and city use the same limit.
						emit.addFilho("xNome", emitente.getAa65rs(), true, 60);
						emit.addFilho("xFant", emitente.getAa65fantasia(), false, 60);
						ElementXML enderEmit = emit.addFilho("enderEmit");
						enderEmit.addFilho("xLgr", emitente.getAa65endereco(), true, 60);
						enderEmit.addFilho("nro", emitente.getAa65numero(), true);
						enderEmit.addFilho("xCpl", emitente.getAa65complem(), false, 60);
						enderEmit.addFilho("xBairro", emitente.getAa65bairro(), true, 60);
						enderEmit.addFilho("cMun", emitente.getAa601ByAa65municipio().getAa601codibge(), true);
						enderEmit.addFilho("xMun", emitente.getAa601ByAa65municipio().getAa601nome(), true, 60);
						enderEmit.addFilho("UF", emitente.getAa601ByAa65municipio().getAa60().getAa60uf(), true);
						// A missing CEP record writes a null value with flag true; validation
						// already demands the CEP for the issuer.
						enderEmit.addFilho("CEP", emitente.getAa62ByAa65cep() == null ? null : emitente.getAa62ByAa65cep().getAa62cep(), true);
						enderEmit.addFilho("cPais", emitente.getAa66ByAa65pais() == null ? null : emitente.getAa66ByAa65pais().getAa66ibge(), true);
						enderEmit.addFilho("xPais", emitente.getAa66ByAa65pais() == null ? null : emitente.getAa66ByAa65pais().getAa66nome(), false, 60);
						// ajustarFone joins area code and number and returns null when nothing is
						// left, which omits the optional tag.
						enderEmit.addFilho("fone", ajustarFone(emitente.getAa65dddfone(), emitente.getAa65fone()), false);
						// The issuer's IE always goes through inscrEstadual, so a null value is
						// written as "ISENTO".
						emit.addFilho("IE", inscrEstadual(emitente.getAa65ie()), true);
						emit.addFilho("IEST", ea01.getEa01iest() == null ? null : StringUtils.filtrarNumeros(ea01.getEa01iest()), false);
						emit.addFilho("IM", emitente.getAa65im() == null ? null : StringUtils.filtrarNumeros(emitente.getAa65im()), false);
						// CNAE is written only when the municipal registration (IM) is present,
						// and then only if a CNAE exists.
						emit.addFilho("CNAE", emitente.getAa65im() == null ? null : emitente.getAa65cnae() == null ? null : StringUtils.filtrarNumeros(emitente.getAa65cnae()), false);
						// CRT also chooses the ICMS branch per item: 1 uses CSOSN groups, any
						// other value uses CST groups.
						emit.addFilho("CRT", emitente.getAa65crt(), true);

						// Stays 1 when no dest block is written. ICMSUFDest, which requires 9, is
						// then never produced.
						int indIEDest = 1;
						// Model 55 always gets a recipient. Other models get one only when the
						// recipient address is filled.
						if (modeloDocumento.equals("55") || ea012.getEa012endereco() != null) {
							ElementXML dest = nfe.addFilho("dest");
							// A foreign recipient gets an empty idEstrangeiro. Outside production,
							// every domestic recipient gets a fixed placeholder CNPJ instead of
							// its own number.
							if (ea012.getAa601ByEa012municipio()
								.getAa60()
								.getAa60uf()
								.equalsIgnoreCase("EX"))
								dest.addFilho("idEstrangeiro");
							else if (isProducao) {
								// In production, ti 0 writes the recipient CNPJ padded to 14; any
								// other ti writes the CPF padded to 11.
								if (ea012.getEa012ti() == 0) {
									dest.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012ni()), 14), true);
								}
								else {
									dest.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012ni()), 11), true);
								}
							}
							else {dest.addFilho("CNPJ", "99999999000191", true);}

							// Outside production the name is replaced by the fixed homologation
							// text, so test notes never carry a real recipient name.
							dest.addFilho("xNome", isProducao ? ea012.getEa012nome() : "NF-E EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL", true, 60);
							ElementXML enderDest = dest.addFilho("enderDest");
							enderDest.addFilho("xLgr", ea012.getEa012endereco(), true, 60);
							enderDest.addFilho("nro", ea012.getEa012numero(), true);
							enderDest.addFilho("xCpl", ea012.getEa012complem(), false, 60);
							enderDest.addFilho("xBairro", ea012.getEa012bairro(), true, 60);

							// Foreign recipients get the fixed municipality 9999999, the name
							// EXTERIOR and state EX instead of their registered city.
							if (ea012.getAa601ByEa012municipio()
								.getAa60()
								.getAa60uf()
								.equalsIgnoreCase("EX")) {
								enderDest.addFilho("cMun", 9999999, true);
								enderDest.addFilho("xMun", "EXTERIOR", true);
								enderDest.addFilho("UF", "EX", true);
							}
							else {
								enderDest.addFilho("cMun", ea012.getAa601ByEa012municipio()
									.getAa601codibge(), true);
								enderDest.addFilho("xMun", ea012.getAa601ByEa012municipio()
									.getAa601nome(), true, 60);
								enderDest.addFilho("UF", ea012.getAa601ByEa012municipio()
									.getAa60()
									.getAa60uf(), true);
							}
							// Recipient CEP and country are optional here, unlike the issuer's
							// CEP.
							enderDest.addFilho("CEP", ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep(), false);
							enderDest.addFilho("cPais", ea012.getAa66() == null ? null : ea012.getAa66().getAa66ibge(), false);
							enderDest.addFilho("xPais", ea012.getAa66() == null ? null : ea012.getAa66().getAa66nome(), false, 60);
							enderDest.addFilho("fone", ajustarFone(ea012.getEa012ddd(), ea012.getEa012fone()), false);

							// Starts at 1. It becomes 9 for model 65, non-contributors or foreign
							// recipients; otherwise 2 when the IE is ISENTO or ISENTA. A null IE
							// counts as ISENTO through inscrEstadual, so it also gives 2. Outside
							// production it is forced to 2 whatever was chosen.
							if (
								modeloDocumento.equals("65") ||
								ea012.getEa012contribicms() == 0 ||
								ea012.getAa601ByEa012municipio()
									.getAa60()
									.getAa60uf()
									.equalsIgnoreCase("EX")
							) {
								indIEDest = 9;
							}
							else if (
								inscrEstadual(ea012.getEa012ie())
									.equalsIgnoreCase("ISENTO") ||
								inscrEstadual(ea012.getEa012ie())
									.equalsIgnoreCase("ISENTA")
							) indIEDest = 2;
							// This also overrides 9, so homologation notes never meet the
							// indIEDest 9 condition of ICMSUFDest.
							if (!isProducao) indIEDest = 2;
							dest.addFilho("indIEDest", indIEDest, true);
							// The IE tag is written only for indIEDest 1; 2 and 9 leave it null
							// and omitted.
							dest.addFilho("IE", indIEDest == 1 ? inscrEstadual(ea012.getEa012ie()) : null, false);
							dest.addFilho("ISUF", ea012.getEa012suframa() == null ? null : StringUtils.filtrarNumeros(ea012.getEa012suframa()), false);
							dest.addFilho("IM", ea012.getEa012im() == null ? null : StringUtils.filtrarNumeros(ea012.getEa012im()), false);
							String email = ea012.getEa012email();
							if (email != null) email = new StringTokenizer(email, ";").nextToken();
							dest.addFilho("email", email, false, 60);
						}

						// retirada
						if (
							ea012.getEa012sendereco() != null &&
							!emitente.getAa65endereco()
								.equalsIgnoreCase(ea012.getEa012sendereco())
						) {
							// A pickup block is written when a pickup address exists and differs,
							// ignoring case, from the issuer's own address.
							ElementXML retirada = nfe.addFilho("retirada");
							// Without a pickup inscription, an empty CNPJ element is added.
							// Validation rejects that case for differing addresses before
							// generation.
							if (ea012.getEa012sni() != null) {
								if (ea012.getEa012sti() == 0) retirada.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012sni()), 14), true);
								else retirada.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012sni()), 11), true);
							}
							else retirada.addFilho("CNPJ");
							retirada.addFilho("xLgr", ea012.getEa012sendereco(), true, 60);
							retirada.addFilho("nro", ea012.getEa012snumero(), true);
							retirada.addFilho("xCpl", ea012.getEa012scomplem(), false, 60);
							retirada.addFilho("xBairro", ea012.getEa012sbairro(), true, 60);

							// Same foreign-city substitution as the recipient: 9999999, EXTERIOR,
							// EX.
							if (ea012.getAa601ByEa012smunicipio()
								.getAa60()
								.getAa60uf()
								.equalsIgnoreCase("EX")) {
								retirada.addFilho("cMun", 9999999, true);
								retirada.addFilho("xMun", "EXTERIOR", true);
								retirada.addFilho("UF", "EX", true);
							}
							else {
								retirada.addFilho("cMun", ea012.getAa601ByEa012smunicipio()
									.getAa601codibge(), true);
								retirada.addFilho("xMun", ea012.getAa601ByEa012smunicipio()
									.getAa601nome(), true, 60);
								retirada.addFilho("UF", ea012.getAa601ByEa012smunicipio()
									.getAa60()
									.getAa60uf(), true);
							}
						}

						// entrega
						if (
							ea012.getEa012eendereco() != null &&
							!ea012.getEa012endereco()
								.equalsIgnoreCase(ea012.getEa012eendereco())
						) {
							// A delivery block is written when the delivery address exists and
							// differs, ignoring case, from the recipient's main address.
							ElementXML entrega = nfe.addFilho("entrega");
							// ti 0 writes CNPJ padded to 14, otherwise CPF padded to 11. A missing
							// inscription adds an empty CNPJ.
							if (ea012.getEa012eni() != null) {
								if (ea012.getEa012eti() == 0) entrega.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012eni()), 14), true);
								else entrega.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012eni()), 11), true);
							}
							else entrega.addFilho("CNPJ");
							entrega.addFilho("xLgr", ea012.getEa012eendereco(), true, 60);
							entrega.addFilho("nro", ea012.getEa012enumero(), true);
							entrega.addFilho("xCpl", ea012.getEa012ecomplem(), false, 60);
							entrega.addFilho("xBairro", ea012.getEa012ebairro(), true, 60);

							if (ea012.getAa601ByEa012emunicipio()
								.getAa60()
								.getAa60uf()
								.equalsIgnoreCase("EX")) {
								entrega.addFilho("cMun", 9999999, true);
								entrega.addFilho("xMun", "EXTERIOR", true);
								entrega.addFilho("UF", "EX", true);
							}
							else {
								entrega.addFilho("cMun", ea012.getAa601ByEa012emunicipio()
									.getAa601codibge(), true);
								entrega.addFilho("xMun", ea012.getAa601ByEa012emunicipio()
									.getAa601nome(), true, 60);
								entrega.addFilho("UF", ea012.getAa601ByEa012emunicipio()
									.getAa60()
									.getAa60uf(), true);
							}
						}

						// The filtered recipient inscription is compared with each authorized
						// party below, so the recipient is never listed as an authorized party.
						String ea012ni = StringUtils.filtrarNumeros(ea012.getEa012ni());

						// The issuer's accountant CNPJ and CPF are each added as an autXML unless
						// they equal the recipient's inscription.
						if (emitente.getAa65ccnpj() != null && !ea012ni
							.equals(StringUtils.filtrarNumeros(emitente.getAa65ccnpj()))) {
							nfe.addFilho("autXML")
								.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(emitente.getAa65ccnpj()), 14), true);
						}
						if (emitente.getAa65ccpf() != null && !ea012ni.equals(StringUtils.filtrarNumeros(emitente.getAa65ccpf()))) {
							nfe.addFilho("autXML")
								.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(emitente.getAa65ccpf()), 11), true);
						}
						// The three authorized inscriptions on the general data record are handled
						// the same way, one autXML per non-null value.
						if (
							ea012.getEa012niautnfe0() != null &&
							!ea012ni
								.equals(
									StringUtils.filtrarNumeros(ea012.getEa012niautnfe0())
								)
						) {
							ElementXML autXML = nfe.addFilho("autXML");
							// The choice uses the length of the raw stored text, before filtering.
							// More than 11 characters writes CNPJ; 11 or fewer writes CPF.
							if (ea012.getEa012niautnfe0().length() > 11) // CNPJ
								autXML.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe0()), 14), true);
							else // CPF
								autXML.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe0()), 11), true);
						}
						if (
							ea012.getEa012niautnfe1() != null &&
							!ea012ni
								.equals(
									StringUtils.filtrarNumeros(ea012.getEa012niautnfe1())
								)
						) {
							ElementXML autXML = nfe.addFilho("autXML");
							if (ea012.getEa012niautnfe1().length() > 11) // CNPJ
								autXML.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe1()), 14), true);
							else // CPF
								autXML.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe1()), 11), true);
						}
						if (
							ea012.getEa012niautnfe2() != null &&
							!ea012ni
								.equals(
									StringUtils.filtrarNumeros(ea012.getEa012niautnfe2())
								)
						) {
							ElementXML autXML = nfe.addFilho("autXML");
							if (ea012.getEa012niautnfe2().length() > 11) // CNPJ
								autXML.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe2()), 14), true);
							else // CPF
								autXML.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012niautnfe2()), 11), true);
						}

						// Items are emitted in sequence order. Two items with the same sequence
						// compare as equal, so the TreeSet keeps only one of them.
						Set<Ea011> set = new TreeSet<Ea011>(new Comparator<Ea011>() {
							@Override
							public int compare(Ea011 o1, Ea011 o2) {
								return o1.getEa011seq()
									.compareTo(o2.getEa011seq());
							}
						});
						// Copies the document's items into the sorted set; the item collection
						// itself is not changed.
						set.addAll(ea01.getEa011s());

						// nItem starts at 1 and is advanced once per emitted item, so numbers are
						// consecutive in sequence order.
						int ct = 1;
						// Set when any item takes the ISSQN branch. It decides whether ISSQNtot is
						// written in the totals.
						boolean existeISS = false;

						for (Ea011 ea011 : set) {
							// det
							ElementXML det = nfe.addFilho("det");
							// Also passed to the customization hook as the row count.
							det.setAttribute("nItem", ct);

							Ab50 ab50 = ea011.getAb50();
							// Products whose getAb50mps is below 2 never carry ISS. From 2 up, ISS
							// applies when getEa011indiciss is greater than 0.
							boolean itemTemISS = ab50.getAb50mps() < 2 ? false : ea011.getEa011indiciss().compareTo(0) > 0;

							// prod
							ElementXML prod = det.addFilho("prod");
							// The composed code is limited to 60 characters.
							prod.addFilho("cProd", ab50bo.comporCodigoItem(ab50, concatenarMPS), true, 60);
							// A missing barcode is written as the literal "SEM GTIN"; the taxable
							// barcode below uses the same rule.
							prod.addFilho("cEAN", ab50.getAb50ean() == null ? "SEM GTIN" : ab50.getAb50ean(), true);
							prod.addFilho("xProd", ea011.getEa011descr(), true, 120);
							String ncm = null;
							Ab10 ab10 = ea011.getAb10();
							// A service item with ISS gets NCM "00". Otherwise the code comes from
							// the item's Ab10, and if that is missing, from the product's genre
							// code.
							if (ab50.getAb50mps() == 2 && itemTemISS) ncm = "00";
							else {
								ncm = ab10 == null ? null : ab10.getAb10codigo();
								if (ncm == null) ncm = ab50.getAb19ByAb50genero() == null ? null : ab50.getAb19ByAb50genero().getAb19codigo();
							}
							prod.addFilho("NCM", ncm, true);

							// The check at the top of the loop skips every code once eight have
							// been written. Example: ten NVE codes produce eight tags.
							if (ab10 != null && ab10.getAb101s() != null && ab10.getAb101s().size() > 0) {
								int ctNve = 1;
								for (Ab101 ab101 : ab10.getAb101s()) {
									if (ctNve == 9) continue;

									prod.addFilho("NVE", ab101.getAb101codigo(), false);
									ctNve++;
								}
							}
							// Scale indicator and manufacturer CNPJ are written only for products
							// with a CEST. indEscala becomes "N" for 0 and "S" for any other
							// value.
							if (ab50.getAb50cest() != null) {
								prod.addFilho("CEST", ab50.getAb50cest(), false);
								prod.addFilho("indEscala", ea011.getEa011indescala() == 0 ? "N" : "S", false);
								prod.addFilho("CNPJFab", ea011.getEa011cnpjfab(), false);
							}

							// Always null with flag false.
							prod.addFilho("cBenef", null, false);
							// EXTIPI is the text after the first "/" in the NCM code, and null
							// when there is none. Example: "84713012/01" gives "01". Service items
							// (mps 2) never get the tag.
							if (ab50.getAb50mps() != 2) prod.addFilho("EXTIPI", ncm == null ? null : ncm.indexOf("/") == -1 ? null : ncm.substring(ncm.indexOf("/") + 1), false);
							prod.addFilho("CFOP", ea011.getAb13().getAb13codigo(), true);
							prod.addFilho("uCom", ea011.getEa011umv(), true, 6);
							// Quantities and unit prices use four and six decimals, values use
							// two. Each is read through the field number mapped to its layout
							// label.
							prod.addFilho("qCom", numCpoVlr.get("109-I10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("109-I10")), 4, false), true);
							prod.addFilho("vUnCom", numCpoVlr.get("109a-I10a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("109a-I10a")), 6, false), true);
							prod.addFilho("vProd", numCpoVlr.get("110-I11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("110-I11")), 2, false), true);
							prod.addFilho("cEANTrib", ab50.getAb50eant() == null ? "SEM GTIN" : ab50.getAb50eant(), true);
							prod.addFilho("uTrib", ea011.getEa011umt(), true, 6);
							prod.addFilho("qTrib", numCpoVlr.get("113-I14") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("113-I14")), 4, false), true);
							prod.addFilho("vUnTrib", numCpoVlr.get("113a-I14a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("113a-I14a")), 6, false), true);

							// Freight, insurance, discount and other charges pass true to
							// ajustarDecimalXML, so zero becomes null and the optional tag is
							// omitted.
							prod.addFilho("vFrete", numCpoVlr.get("114-I15") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("114-I15")), 2, true), false);
							prod.addFilho("vSeg", numCpoVlr.get("115-I16") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("115-I16")), 2, true), false);
							prod.addFilho("vDesc", numCpoVlr.get("116-I17") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("116-I17")), 2, true), false);
							prod.addFilho("vOutro", numCpoVlr.get("116a-I17a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("116a-I17a")), 2, true), false);
							// Written as stored.
							prod.addFilho("indTot", ea011.getEa011soma(), true);

							// DI
							for (Ea0124 ea0124 : ea0124Dao.findDIByAdicoesByDocAndSeqItem(ea01.getEa01id(), ea011.getEa011seq())) {
								// One DI group per declaration returned for this item.
								ElementXML di = prod.addFilho("DI");
								di.addFilho("nDI", ea0124.getEa0124num(), true, 12);
								// Dates use yyyy-MM-dd; a null date is written as null with flag
								// true.
								di.addFilho("dDI", ea0124.getEa0124dtreg() == null ? null : yyyyMMdd.format(ea0124.getEa0124dtreg()), true);
								di.addFilho("xLocDesemb", ea0124.getEa0124local(), true, 60);
								di.addFilho("UFDesemb", ea0124.getAa60ByEa0124uflocal() == null ? null : ea0124.getAa60ByEa0124uflocal().getAa60uf(), true);
								di.addFilho("dDesemb", ea0124.getEa0124dtdesemb() == null ? null : yyyyMMdd.format(ea0124.getEa0124dtdesemb()), true);
								di.addFilho("tpViaTransp", ea0124.getEa0124viatransp(), true);
								// AFRMM passes false to ajustarDecimalXML, so zero is written as
								// "0".
								di.addFilho("vAFRMM", ajustarDecimalXML(ea0124.getEa0124afrmm(), 2, false), false);
								di.addFilho("tpIntermedio", ea0124.getEa0124formaimp(), true);
								di.addFilho("CNPJ", ea0124.getEa0124cnpjadq() == null ? null : StringUtils.filtrarNumeros(ea0124.getEa0124cnpjadq()), false);
								di.addFilho("UFTerceiro", ea0124.getAa60ByEa0124ufadq() == null ? null : ea0124.getAa60ByEa0124ufadq()
									.getAa60uf(), false);
								di.addFilho("cExportador", ea0124.getEa0124codexp(), true, 60);

								// A declaration can hold additions for several items. Only those
								// whose sequence equals this item's sequence are written under it.
								for (Ea01241 ea01241 : ea0124.getEa01241s()) {
									if (!ea01241.getEa01241seq()
										.equals(ea011.getEa011seq())) continue;

									ElementXML adi = di.addFilho("adi");
									adi.addFilho("nAdicao", ea01241.getEa01241num(), true);
									adi.addFilho("nSeqAdic", ea01241.getEa01241seq(), true);
									adi.addFilho("cFabricante", ea01241.getEa01241codfabr(), true, 60);
									adi.addFilho("vDescDI", ajustarDecimalXML(ea01241.getEa01241desc(), 2, true), false);
									adi.addFilho("nDraw", ea01241.getEa01241drawback() == null ? null : StringUtils.filtrarNumeros(ea01241.getEa01241drawback()), false);
								}
							}

							// The export details belong to the general data record, not to the
							// item. Every item of the document therefore repeats the same
							// detExport entries.
							for (Ea0125 ea0125 : ea012.getEa0125s()) {
								ElementXML detExport = prod.addFilho("detExport");
								detExport.addFilho("nDraw", ea0125.getEa0125drawback() == null ? null : StringUtils.filtrarNumeros(ea0125.getEa0125drawback()), false);

								// The indirect-export group is written only when a registration
								// number exists.
								if (ea0125.getEa0125numreg() != null) {
									ElementXML exportInd = detExport.addFilho("exportInd");
									exportInd.addFilho("nRE", ea0125.getEa0125numreg(), true);
									exportInd.addFilho("chNFe", ea0125.getEa0125nferecebida(), true);
									exportInd.addFilho("qExport", ajustarDecimalXML(ea0125.getEa0125qtexp(), 4, false), true);
								}
							}

							// The customer order is limited to 15 characters. A null item sequence
							// is passed through as null, otherwise it is adjusted to six
							// characters.
							prod.addFilho("xPed", ea011.getEa011pedcli(), false, 15);
							prod.addFilho("nItemPed", ea011.getEa011seqpedcli() == null ? ea011.getEa011seqpedcli() : StringUtils.ajustarCampo(ea011.getEa011seqpedcli(), 6), false);
							// The FCI number is upper-cased; null when the item has no Ea601.
							prod.addFilho("nFCI", ea011.getEa601() == null ? null : ea011.getEa601()
								.getEa601numfci()
								.toUpperCase(), false);

							// rastro only for items that have medicine data
							if (ea011.getEa0111s() != null && ea011.getEa0111s()
								.size() > 0) {
								// Set when at least one batch record has a batch number. Those
								// records take precedence over the single batch fields on the
								// item.
								boolean temLote = false;
								for (Ea0114 rastro : ea011.getEa0114s()) {
									if (rastro.getEa0114lote() == null) continue;
									else {
										temLote = true;
										break;
									}
								}

								// Nothing is written when there is neither an item batch nor any
								// batch record with a number.
								if (ea011.getEa011lote() != null || temLote) {
									// The item-level fields form a single rastro. Its quantity
									// comes from "128s-I82" with three decimals, or 0 when that
									// label is unmapped.
									if (!temLote) {
										ElementXML rastro = prod.addFilho("rastro");
										rastro.addFilho("nLote", ea011.getEa011lote(), true);
										rastro.addFilho("qLote", numCpoVlr.get("128s-I82") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("128s-I82")), 3, false), true);
										rastro.addFilho("dFab", ea011.getEa011dtfabric() == null ? null : yyyyMMdd.format(ea011.getEa011dtfabric()), true);
										rastro.addFilho("dVal", ea011.getEa011dtvalid() == null ? null : yyyyMMdd.format(ea011.getEa011dtvalid()), true);
										rastro.addFilho("cAgreg", ea011.getEa011codagreg(), false);
									}
									else {
										// Records without a batch number are skipped, so each
										// batch record with a number gives its own rastro.
										for (Ea0114 rastro : ea011.getEa0114s()) {
											if (rastro.getEa0114lote() == null) continue;

											ElementXML rastroElement = prod.addFilho("rastro");
											rastroElement.addFilho("nLote", rastro.getEa0114lote(), true);
											rastroElement.addFilho("qLote", ajustarDecimalXML(rastro.getEa0114qt(), 3, false), true);
											rastroElement.addFilho("dFab", rastro.getEa0114dtfabric() == null ? null : yyyyMMdd.format(rastro.getEa0114dtfabric()), true);
											rastroElement.addFilho("dVal", rastro.getEa0114dtvalid() == null ? null : yyyyMMdd.format(rastro.getEa0114dtvalid()), true);
											rastroElement.addFilho("cAgreg", rastro.getEa0114codagreg(), false);
										}
									}
								}
							}

							// tpOp maps the stored operation 0 to 1, 1 to 2 and 2 to 3; any other
							// value is written as 0.
							for (Ea0113 veic : ea011.getEa0113s()) {
								ElementXML veicProd = prod.addFilho("veicProd");
								veicProd.addFilho("tpOp", veic.getEa0113oper() == 0 ? 1 : veic.getEa0113oper() == 1 ? 2 : veic.getEa0113oper() == 2 ? 3 : 0, true);
								veicProd.addFilho("chassi", veic.getEa0113chassi(), true, 17);
								veicProd.addFilho("cCor", veic.getEa0113cor(), true, 4);
								veicProd.addFilho("xCor", veic.getEa0113descrcor(), true, 40);
								veicProd.addFilho("pot", veic.getEa0113potencia(), true, 4);
								veicProd.addFilho("cilin", veic.getEa0113cm3(), true, 4);
								// Weights are rounded to whole numbers; zero is written as "0".
								veicProd.addFilho("pesoL", ajustarDecimalXML(veic.getEa0113pesoliq(), 0, false), true);
								veicProd.addFilho("pesoB", ajustarDecimalXML(veic.getEa0113pesobruto(), 0, false), true);
								veicProd.addFilho("nSerie", veic.getEa0113serie(), true, 9);
								veicProd.addFilho("tpComb", veic.getEa0113tipocomb(), true, 2);
								veicProd.addFilho("nMotor", veic.getEa0113nummotor(), true, 21);
								veicProd.addFilho("CMT", veic.getEa0113cmt(), true, 9);
								veicProd.addFilho("dist", veic.getEa0113dist(), true, 4);
								veicProd.addFilho("anoMod", veic.getEa0113anomod(), true);
								veicProd.addFilho("anoFab", veic.getEa0113anofab(), true);
								veicProd.addFilho("tpPint", veic.getEa0113tipopintura(), true);
								veicProd.addFilho("tpVeic", veic.getEa0113tipoveic(), true);
								veicProd.addFilho("espVeic", veic.getEa0113especveic(), true);
								veicProd.addFilho("VIN", veic.getEa0113vin(), true);
								veicProd.addFilho("condVeic", veic.getEa0113condveic(), true);
								veicProd.addFilho("cMod", veic.getEa0113modelo(), true);
								veicProd.addFilho("cCorDENATRAN", veic.getEa0113corden(), true);
								veicProd.addFilho("lota", veic.getEa0113lota(), true);
								veicProd.addFilho("tpRest", veic.getEa0113restricao(), true);
							}

							// Each ANVISA record gives one med group with its code and a
							// two-decimal maximum price.
							for (Ea0111 ea0111 : ea011.getEa0111s()) {
								ElementXML med = prod.addFilho("med");
								med.addFilho("cProdANVISA", ea0111.getEa0111codanvisa(), true);
								med.addFilho("vPMC", ajustarDecimalXML(ea0111.getEa0111valor(), 2, false), true);
							}

							// Serial numbers and barrel numbers are limited to nine characters,
							// and the description to 256. validarDadosDaNFe requires them to be
							// numeric.
							for (Ea0112 ea0112 : ea011.getEa0112s()) {
								ElementXML arma = prod.addFilho("arma");
								arma.addFilho("tpArma", ea0112.getEa0112uso(), true);
								arma.addFilho("nSerie", ea0112.getEa0112num(), true, 9);
								arma.addFilho("nCano", ea0112.getEa0112cano(), true, 9);
								arma.addFilho("descr", ea0112.getEa0112descr(), true, 256);
							}

							// Written only when the product has an ANP code. The consumption state
							// (UFCons) is the recipient's state.
							if (ab50.getAb19ByAb50codanp() != null) {
								ElementXML comb = prod.addFilho("comb");
								comb.addFilho("cProdANP", ab50.getAb19ByAb50codanp().getAb19codigo(), true, 9);
								comb.addFilho("descANP", ab50.getAb19ByAb50codanp().getAb19descr(), true, 95);
								comb.addFilho("pGLP", numCpoVlr.get("162b2-LA03a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162b2-LA03a")), 4, true), false);
								comb.addFilho("pGNn", numCpoVlr.get("162b3-LA03b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162b3-LA03b")), 4, true), false);
								comb.addFilho("pGNi", numCpoVlr.get("162b4-LA03c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162b4-LA03c")), 4, true), false);
								comb.addFilho("vPart", numCpoVlr.get("162b5-LA03d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162b5-LA03d")), 2, true), false);
								comb.addFilho("CODIF", ea011.getEa011codif(), false);
								comb.addFilho("qTemp", numCpoVlr.get("162d-LA05") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162d-LA05")), 4, true), false);
								comb.addFilho("UFCons", ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), true);

								// CIDE is written only when its value label is mapped and the
								// value is greater than zero; its own tags fall back to 0.
								if (numCpoVlr.get("162i-LA10") != null && ea011.getValor(numCpoVlr.get("162i-LA10")).compareTo(0.) > 0) {
									ElementXML CIDE = comb.addFilho("CIDE");
									CIDE.addFilho("qBCProd", numCpoVlr.get("162g-LA08") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162g-LA08")), 4, false), true);
									CIDE.addFilho("vAliqProd", numCpoVlr.get("162h-LA09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162h-LA09")), 4, false), true);
									CIDE.addFilho("vCIDE", numCpoVlr.get("162i-LA10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("162i-LA10")), 2, false), true);
								}
							}

							// Created for every item, whatever taxes follow.
							ElementXML impostoDet = det.addFilho("imposto");
							// Approximate tax total of the item; zero or an unmapped label omits
							// the tag.
							impostoDet.addFilho("vTotTrib", numCpoVlr.get("163a-M02") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("163a-M02")), 2, true), false);

							// ISS items get ISSQN and no ICMS, IPI or II. PIS and COFINS below are
							// still written for every item.
							if (ab50.getAb50mps() == 2 && itemTemISS) {
								existeISS = true;
								ElementXML ISSQN = impostoDet.addFilho("ISSQN");
								ISSQN.addFilho("vBC", numCpoVlr.get("320-U02") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("320-U02")), 2, false), true);
								ISSQN.addFilho("vAliq", numCpoVlr.get("321-U03") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("321-U03")), 2, false), true);
								ISSQN.addFilho("vISSQN", numCpoVlr.get("322-U04") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("322-U04")), 2, false), true);
								// The service municipality is the recipient's. The cMun tag
								// further down uses the issuer's municipality.
								ISSQN.addFilho("cMunFG", ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio()
									.getAa601codibge(), true);
								ISSQN.addFilho("cListServ", ab50.getAb19ByAb50codserv() == null ? null : ab50.getAb19ByAb50codserv().getAb19codigo(), true);
								ISSQN.addFilho("vDeducao", numCpoVlr.get("324a-U07") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("324a-U07")), 2, true), false);
								ISSQN.addFilho("vOutro", numCpoVlr.get("324b-U08") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("324b-U08")), 2, true), false);
								ISSQN.addFilho("vDescIncon", numCpoVlr.get("324c-U09") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("324c-U09")), 2, true), false);
								ISSQN.addFilho("vDescCond", numCpoVlr.get("324d-U10") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("324d-U10")), 2, true), false);
								ISSQN.addFilho("vISSRet", numCpoVlr.get("324f-U11") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("324f-U11")), 2, true), false);
								ISSQN.addFilho("indISS", ea011.getEa011indiciss(), true);
								ISSQN.addFilho("cServico", ab50.getAb19ByAb50codserv() == null ? null : ab50.getAb19ByAb50codserv()
									.getAb19codigo(), false);
								ISSQN.addFilho("cMun", emitente.getAa601ByAa65municipio() == null ? null : emitente.getAa601ByAa65municipio()
									.getAa601codibge(), false);
								ISSQN.addFilho("cPais", ea012.getAa66() == null ? null : ea012.getAa66()
									.getAa66ibge(), false);
								ISSQN.addFilho("nProcesso", null, false);
								// An incentive value of 1 is written as 1; any other value is
								// written as 2.
								ISSQN.addFilho("indIncentivo", ea011.getEa011incentivo() == 1 ? 1 : 2, true);
							}
							else {
								// Created empty first. An unknown CSOSN or CST code leaves it
								// without a child group.
								ElementXML ICMS = impostoDet.addFilho("ICMS");

								// CRT 1 uses the CSOSN groups; every other CRT uses the CST groups
								// in the else branch.
								if (emitente.getAa65crt()
									.equals(1)) {
									String csICMCSOSN = ea011.getAb19ByEa011csosn() == null ? null : ea011.getAb19ByEa011csosn()
										.getAb19codigo();
									// The first character is the origin and the rest is the CSOSN.
									// Example: "0102" gives orig "0" and CSOSN "102".
									if (csICMCSOSN != null) {
										String orig = csICMCSOSN.substring(0, 1);
										String csosn = csICMCSOSN.substring(1);

										switch (csosn) {
										case "101":
											ElementXML icmssn101 = ICMS.addFilho("ICMSSN101");
											icmssn101.addFilho("orig", orig, true);
											icmssn101.addFilho("CSOSN", csosn, true);
											// The credit rate and value pass false to
											// ajustarDecimalXML, so an unmapped label writes 0 and
											// a zero value writes "0".
											icmssn101.addFilho("pCredSN", numCpoVlr.get("245.27-N29") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.27-N29")), 2, false), true);
											icmssn101.addFilho("vCredICMSSN", numCpoVlr.get("245.28-N30") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.28-N30")), 2, false), true);

											break;
										// These four codes share one group containing only origin
										// and code.
										case "102":
										case "103":
										case "300":
										case "400":
											ElementXML icmssn102 = ICMS.addFilho("ICMSSN102");
											icmssn102.addFilho("orig", orig, true);
											icmssn102.addFilho("CSOSN", csosn, true);
											break;
										// CSOSN 201 adds substitution data and credit. Its credit
										// rate uses four decimals, unlike the two used for 101.
										case "201":
											ElementXML icmssn201 = ICMS.addFilho("ICMSSN201");
											icmssn201.addFilho("orig", orig, true);
											icmssn201.addFilho("CSOSN", csosn, true);
											icmssn201.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											icmssn201.addFilho("pMVAST", numCpoVlr.get("245.31-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.31-N19")), 2, true), false);
											icmssn201.addFilho("pRedBCST", numCpoVlr.get("224.32-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("224.32-N20")), 2, true), false);
											icmssn201.addFilho("vBCST", numCpoVlr.get("245.33-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.33-N21")), 2, false), true);
											icmssn201.addFilho("pICMSST", numCpoVlr.get("245.34-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.34-N22")), 2, false), true);
											icmssn201.addFilho("vICMSST", numCpoVlr.get("245.35-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.35-N23")), 2, false), true);
											icmssn201.addFilho("vBCFCPST", numCpoVlr.get("245.35w-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.35w-N23a")), 2, true), false);
											icmssn201.addFilho("pFCPST", numCpoVlr.get("245.35x-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.35x-N23b")), 4, true), false);
											icmssn201.addFilho("vFCPST", numCpoVlr.get("245.35y-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.35y-N23d")), 2, true), false);
											icmssn201.addFilho("pCredSN", numCpoVlr.get("245.36-N29") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.36-N29")), 4, false), true);
											icmssn201.addFilho("vCredICMSSN", numCpoVlr.get("245.37-N30") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.37-N30")), 2, false), true);

											break;
										// 202 and 203 share the substitution tags of 201 but carry
										// no credit.
										case "202":
										case "203":
											ElementXML icmssn202 = ICMS.addFilho("ICMSSN202");
											icmssn202.addFilho("orig", orig, true);
											icmssn202.addFilho("CSOSN", csosn, true);
											icmssn202.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
											icmssn202.addFilho("pMVAST", numCpoVlr.get("245.42-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.42-N19")), 2, true), false);
											icmssn202.addFilho("pRedBCST", numCpoVlr.get("224.43-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("224.43-N20")), 2, true), false);
											icmssn202.addFilho("vBCST", numCpoVlr.get("245.44-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.44-N21")), 2, false), true);
											icmssn202.addFilho("pICMSST", numCpoVlr.get("245.45-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.45-N22")), 2, false), true);
											icmssn202.addFilho("vICMSST", numCpoVlr.get("245.46-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.46-N23")), 2, false), true);

											icmssn202.addFilho("vBCFCPST", numCpoVlr.get("245.46w-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.46w-N23a")), 2, true), false);
											icmssn202.addFilho("pFCPST", numCpoVlr.get("245.46x-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.46x-N23b")), 4, true), false);
											icmssn202.addFilho("vFCPST", numCpoVlr.get("245.46y-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.46y-N23d")), 2, true), false);

											break;
										case "500":
											ElementXML icmssn500 = ICMS.addFilho("ICMSSN500");
											icmssn500.addFilho("orig", orig, true);
											icmssn500.addFilho("CSOSN", csosn, true);

											// The retained-substitution tags are added only when
											// the retained base is mapped and nonzero. The
											// fallbacks inside can therefore never be used.
											if (numCpoVlr.get("245.50-N26") != null && !ea011.getValor(numCpoVlr.get("245.50-N26"))
												.equals(0.)) {
												icmssn500.addFilho("vBCSTRet", numCpoVlr.get("245.50-N26") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.50-N26")), 2, false), true);
												icmssn500.addFilho("pST", numCpoVlr.get("245.50.0-N26a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.50.0-N26a")), 4, false), true);
												icmssn500.addFilho("vICMSSTRet", numCpoVlr.get("245.51-N27") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.51-N27")), 2, false), true);
											}

											icmssn500.addFilho("vBCFCPSTRet", numCpoVlr.get("245.51w-N27a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.51w-N27a")), 2, true), false);
											icmssn500.addFilho("pFCPSTRet", numCpoVlr.get("245.51x-N27b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.51x-N27b")), 4, true), false);
											icmssn500.addFilho("vFCPSTRet", numCpoVlr.get("245.51y-N27d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.51y-N27d")), 2, true), false);

											break;
										case "900":
											ElementXML icmssn900 = ICMS.addFilho("ICMSSN900");
											icmssn900.addFilho("orig", orig, true);
											icmssn900.addFilho("CSOSN", csosn, true);

											// The own ICMS tags of 900 appear only with a nonzero
											// base. The substitution tags below need a nonzero
											// substitution base in the same way.
											if (numCpoVlr.get("245.56-N15") != null && !ea011.getValor(numCpoVlr.get("245.56-N15"))
												.equals(0.)) {
												icmssn900.addFilho("modBC", ab50.getAb50modbcicms(), true);
												icmssn900.addFilho("vBC", numCpoVlr.get("245.56-N15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.56-N15")), 2, false), true);
												icmssn900.addFilho("pRedBC", numCpoVlr.get("245.57-N14") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.57-N14")), 2, true), false);
												icmssn900.addFilho("pICMS", numCpoVlr.get("245.58-N16") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.58-N16")), 2, false), true);
												icmssn900.addFilho("vICMS", numCpoVlr.get("245.59-N17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.59-N17")), 2, false), true);
											}

											// Checked apart from the own ICMS, so a 900 item may
											// carry either part, both or neither.
											if (numCpoVlr.get("245.63-N21") != null && !ea011.getValor(numCpoVlr.get("245.63-N21"))
												.equals(0.)) {
												icmssn900.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
												icmssn900.addFilho("pMVAST", numCpoVlr.get("245.61-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.61-N19")), 2, true), false);
												icmssn900.addFilho("pRedBCST", numCpoVlr.get("245.62-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.62-N20")), 2, true), false);
												icmssn900.addFilho("vBCST", numCpoVlr.get("245.63-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.63-N21")), 2, false), true);
												icmssn900.addFilho("pICMSST", numCpoVlr.get("245.64-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.64-N22")), 2, false), true);
												icmssn900.addFilho("vICMSST", numCpoVlr.get("245.65-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.65-N23")), 2, false), true);
											}

											icmssn900.addFilho("vBCFCPST", numCpoVlr.get("245.65w-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.65w-N23a")), 2, true), false);
											icmssn900.addFilho("pFCPST", numCpoVlr.get("245.65x-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.65x-N23b")), 4, true), false);
											icmssn900.addFilho("vFCPST", numCpoVlr.get("245.65y-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.65y-N23d")), 2, true), false);

											icmssn900.addFilho("pCredSN", numCpoVlr.get("245.52-N29") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.52-N29")), 4, true), false);
											icmssn900.addFilho("vCredICMSSN", numCpoVlr.get("245.53-N30") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.53-N30")), 2, true), false);

											break;
										}
									}
								}
								else {
									// The CST code also has the origin as its first character, and
									// the two-digit CST after it.
									String csICMS = ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms()
										.getAb19codigo();
									if (csICMS != null) {
										String orig = csICMS.substring(0, 1);
										String cst = csICMS.substring(1);

										// CST 41 or 60 with a mapped, nonzero "245.20-N26" value
										// go to the ICMSST group in the else branch. Every other
										// combination is handled by the switch.
										if (
											(!cst.equals("41") && !cst.equals("60")) ||
											numCpoVlr.get("245.20-N26") == null ||
											ea011.getValor(numCpoVlr.get("245.20-N26")).equals(0.)
										) {
											// The switch covers 00, 10, 20, 30, 40, 41, 50, 51,
											// 60, 70 and 90; validation rejects any other CST for
											// non-ISS items.
											switch (cst) {
											case "00":
												ElementXML icms00 = ICMS.addFilho("ICMS00");
												icms00.addFilho("orig", orig, true);
												icms00.addFilho("CST", cst, true);
												icms00.addFilho("modBC", ab50.getAb50modbcicms(), true);
												icms00.addFilho("vBC", numCpoVlr.get("169-N15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("169-N15")), 2, false), true);
												icms00.addFilho("pICMS", numCpoVlr.get("170-N16") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("170-N16")), 2, false), true);
												icms00.addFilho("vICMS", numCpoVlr.get("171-N17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("171-N17")), 2, false), true);
												icms00.addFilho("pFCP", numCpoVlr.get("171.1-N17b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("171.1-N17b")), 4, true), false);
												icms00.addFilho("vFCP", numCpoVlr.get("171.2-N17c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("171.2-N17c")), 2, true), false);
												break;
											case "10":
												ElementXML icms10 = ICMS.addFilho("ICMS10");
												icms10.addFilho("orig", orig, true);
												icms10.addFilho("CST", cst, true);
												icms10.addFilho("modBC", ab50.getAb50modbcicms(), true);
												icms10.addFilho("vBC", numCpoVlr.get("176-N15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("176-N15")), 2, false), true);
												icms10.addFilho("pICMS", numCpoVlr.get("177-N16") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("177-N16")), 2, false), true);
												icms10.addFilho("vICMS", numCpoVlr.get("178-N17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("178-N17")), 2, false), true);
												icms10.addFilho("vBCFCP", numCpoVlr.get("178.1-N17a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("178.1-N17a")), 2, true), false);
												icms10.addFilho("pFCP", numCpoVlr.get("178.2-N17b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("178.2-N17b")), 4, true), false);
												icms10.addFilho("vFCP", numCpoVlr.get("178.3-N17c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("178.3-N17c")), 2, true), false);
												icms10.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
												icms10.addFilho("pMVAST", numCpoVlr.get("180-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("180-N19")), 2, true), false);
												icms10.addFilho("pRedBCST", numCpoVlr.get("181-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("181-N20")), 2, true), false);
												icms10.addFilho("vBCST", numCpoVlr.get("182-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("182-N21")), 2, false), true);
												icms10.addFilho("pICMSST", numCpoVlr.get("183-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("183-N22")), 2, false), true);
												icms10.addFilho("vICMSST", numCpoVlr.get("184-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("184-N23")), 2, false), true);
												icms10.addFilho("vBCFCPST", numCpoVlr.get("184.1-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("184.1-N23a")), 2, true), false);
												icms10.addFilho("pFCPST", numCpoVlr.get("184.2-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("184.2-N23b")), 4, true), false);
												icms10.addFilho("vFCPST", numCpoVlr.get("184.4-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("184.4-N23d")), 2, true), false);
												break;
											case "20":
												ElementXML icms20 = ICMS.addFilho("ICMS20");
												icms20.addFilho("orig", orig, true);
												icms20.addFilho("CST", cst, true);
												icms20.addFilho("modBC", ab50.getAb50modbcicms(), true);
												icms20.addFilho("pRedBC", numCpoVlr.get("189-N14") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("189-N14")), 2, false), true);
												icms20.addFilho("vBC", numCpoVlr.get("190-N15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("190-N15")), 2, false), true);
												icms20.addFilho("pICMS", numCpoVlr.get("191-N16") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("191-N16")), 2, false), true);
												icms20.addFilho("vICMS", numCpoVlr.get("192-N17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("192-N17")), 2, false), true);
												icms20.addFilho("vBCFCP", numCpoVlr.get("192.w-N17a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("192.w-N17a")), 2, true), false);
												icms20.addFilho("pFCP", numCpoVlr.get("192.x-N17b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("192.x-N17b")), 4, true), false);
												icms20.addFilho("vFCP", numCpoVlr.get("192.y-N17c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("192.y-N17c")), 2, true), false);
												// Exemption value and reason are written only when
												// the reason code is positive; the same rule applies
												// to 30, 40, 70 and 90.
												if (ea011.getEa011motdeso() > 0) {
													icms20.addFilho("vICMSDeson", numCpoVlr.get("192.2-N28a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("192.2-N28a")), 2, false), true);
													icms20.addFilho("motDesICMS", ea011.getEa011motdeso(), true);
												}
												break;
											case "30":
												ElementXML icms30 = ICMS.addFilho("ICMS30");
												icms30.addFilho("orig", orig, true);
												icms30.addFilho("CST", cst, true);
												icms30.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
												icms30.addFilho("pMVAST", numCpoVlr.get("197-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("197-N19")), 2, true), false);
												icms30.addFilho("pRedBCST", numCpoVlr.get("198-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("198-N20")), 2, true), false);
												icms30.addFilho("vBCST", numCpoVlr.get("199-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("199-N21")), 2, false), true);
												icms30.addFilho("pICMSST", numCpoVlr.get("200-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("200-N22")), 2, false), true);
												icms30.addFilho("vICMSST", numCpoVlr.get("201-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("201-N23")), 2, false), true);
												icms30.addFilho("vBCFCPST", numCpoVlr.get("201.w-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("201.w-N23a")), 2, true), false);
												icms30.addFilho("pFCPST", numCpoVlr.get("201.x-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("201.x-N23b")), 4, true), false);
												icms30.addFilho("vFCPST", numCpoVlr.get("201.y-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("201.y-N23d")), 2, true), false);
												if (ea011.getEa011motdeso() > 0) {
													icms30.addFilho("vICMSDeson", numCpoVlr.get("201.2-N28a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("201.2-N28a")), 2, false), true);
													icms30.addFilho("motDesICMS", ea011.getEa011motdeso(), true);
												}
												break;
											// 40, 41 and 50 share the ICMS40 group, which carries
											// only origin, CST and the optional exemption.
											case "40":
											case "41":
											case "50":
												ElementXML icms40 = ICMS.addFilho("ICMS40");
												icms40.addFilho("orig", orig, true);
												icms40.addFilho("CST", cst, true);
												if (ea011.getEa011motdeso() > 0) {
													icms40.addFilho("vICMSDeson", numCpoVlr.get("204.01-N28a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("204.01-N28a")), 2, false), true);
													icms40.addFilho("motDesICMS", ea011.getEa011motdeso(), true);
												}
												break;
											case "51":
												ElementXML icms51 = ICMS.addFilho("ICMS51");
												icms51.addFilho("orig", orig, true);
												icms51.addFilho("CST", cst, true);
												icms51.addFilho("modBC", ab50.getAb50modbcicms(), false);

												// When the deferral rate is mapped and nonzero, the
												// other CST 51 tags whose labels are unmapped become
												// 0 instead of being omitted.
												boolean existe211_02 = numCpoVlr.get("211.02-N16b") != null && !ea011.getValor(numCpoVlr.get("211.02-N16b"))
													.equals(0.);

												// Unlike the other groups, these values pass false
												// to ajustarDecimalXML, so a mapped zero is written
												// as "0" even though the flag is false.
												icms51.addFilho("pRedBC", numCpoVlr.get("209-N14") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("209-N14")), 2, false), false);
												icms51.addFilho("vBC", numCpoVlr.get("210-N15") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("210-N15")), 2, false), false);
												icms51.addFilho("pICMS", numCpoVlr.get("211-N16") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("211-N16")), 2, false), false);
												icms51.addFilho("vICMSOp", numCpoVlr.get("211.01-N16a") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("211.01-N16a")), 2, false), false);
												icms51.addFilho("pDif", numCpoVlr.get("211.02-N16b") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("211.02-N16b")), 2, false), false);
												icms51.addFilho("vICMSDif", numCpoVlr.get("211.03-N16c") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("211.03-N16c")), 2, false), false);
												icms51.addFilho("vICMS", numCpoVlr.get("212-N17") == null ? (existe211_02 ? 0 : null) : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("212-N17")), 2, false), false);
												icms51.addFilho("vBCFCP", numCpoVlr.get("212.w-N17a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("212.w-N17a")), 2, true), false);
												icms51.addFilho("pFCP", numCpoVlr.get("212.x-N17b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("212.x-N17b")), 4, true), false);
												icms51.addFilho("vFCP", numCpoVlr.get("212.y-N17c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("212.y-N17c")), 2, true), false);
												break;
											case "60":
												ElementXML icms60 = ICMS.addFilho("ICMS60");
												icms60.addFilho("orig", orig, true);
												icms60.addFilho("CST", cst, true);

												// The retained-substitution tags appear only when
												// the retained base is nonzero. The FCP tags after
												// them are decided on their own.
												if (numCpoVlr.get("216-N26") != null && !ea011.getValor(numCpoVlr.get("216-N26"))
													.equals(0.)) {
													icms60.addFilho("vBCSTRet", numCpoVlr.get("216-N26") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("216-N26")), 2, false), true);
													icms60.addFilho("pST", numCpoVlr.get("216.1-N26a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("216.1-N26a")), 4, false), true);
													icms60.addFilho("vICMSSTRet", numCpoVlr.get("217-N27") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("217-N27")), 2, false), true);
												}
												icms60.addFilho("vBCFCPSTRet", numCpoVlr.get("217.w-N27a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("217.w-N27a")), 2, true), false);
												icms60.addFilho("pFCPSTRet", numCpoVlr.get("217.x-N27b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("217.x-N27b")), 4, true), false);
												icms60.addFilho("vFCPSTRet", numCpoVlr.get("217.y-N27d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("217.y-N27d")), 2, true), false);
												break;
											case "70":
												ElementXML icms70 = ICMS.addFilho("ICMS70");
												icms70.addFilho("orig", orig, true);
												icms70.addFilho("CST", cst, true);
												icms70.addFilho("modBC", ab50.getAb50modbcicms(), true);
												icms70.addFilho("pRedBC", numCpoVlr.get("222-N14") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("222-N14")), 2, false), true);
												icms70.addFilho("vBC", numCpoVlr.get("223-N15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("223-N15")), 2, false), true);
												icms70.addFilho("pICMS", numCpoVlr.get("224-N16") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("224-N16")), 2, false), true);
												icms70.addFilho("vICMS", numCpoVlr.get("225-N17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("225-N17")), 2, false), true);
												icms70.addFilho("vBCFCP", numCpoVlr.get("225.1-N17a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("225.1-N17a")), 2, true), false);
												icms70.addFilho("pFCP", numCpoVlr.get("225.2-N17b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("225.2-N17b")), 4, true), false);
												icms70.addFilho("vFCP", numCpoVlr.get("225.3-N17c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("225.3-N17c")), 2, true), false);
												icms70.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
												icms70.addFilho("pMVAST", numCpoVlr.get("227-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("227-N19")), 2, true), false);
												icms70.addFilho("pRedBCST", numCpoVlr.get("228-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("228-N20")), 2, true), false);
												icms70.addFilho("vBCST", numCpoVlr.get("229-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("229-N21")), 2, false), true);
												icms70.addFilho("pICMSST", numCpoVlr.get("230-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("230-N22")), 2, false), true);
												icms70.addFilho("vICMSST", numCpoVlr.get("231-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("231-N23")), 2, false), true);
												icms70.addFilho("vBCFCPST", numCpoVlr.get("231.w-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("231.w-N23a")), 2, true), false);
												icms70.addFilho("pFCPST", numCpoVlr.get("231.x-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("231.x-N23b")), 4, true), false);
												icms70.addFilho("vFCPST", numCpoVlr.get("231.y-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("231.y-N23d")), 2, true), false);
												if (ea011.getEa011motdeso() > 0) {
													icms70.addFilho("vICMSDeson", numCpoVlr.get("231.2-N28a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("231.2-N28a")), 2, false), true);
													icms70.addFilho("motDesICMS", ea011.getEa011motdeso(), true);
												}
												break;
											case "90":
												ElementXML icms90 = ICMS.addFilho("ICMS90");
												icms90.addFilho("orig", orig, true);
												icms90.addFilho("CST", cst, true);
												icms90.addFilho("modBC", ab50.getAb50modbcicms(), true);
												icms90.addFilho("vBC", numCpoVlr.get("236-N15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("236-N15")), 2, false), true);
												icms90.addFilho("pRedBC", numCpoVlr.get("237-N14") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("237-N14")), 2, true), false);

												icms90.addFilho("pICMS", numCpoVlr.get("238-N16") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("238-N16")), 2, false), true);
												icms90.addFilho("vICMS", numCpoVlr.get("239-N17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("239-N17")), 2, false), true);
												icms90.addFilho("vBCFCP", numCpoVlr.get("239.w-N17a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("239.w-N17a")), 2, true), false);
												icms90.addFilho("pFCP", numCpoVlr.get("239.x-N17b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("239.x-N17b")), 4, true), false);
												icms90.addFilho("vFCP", numCpoVlr.get("239.y-N17c") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("239.y-N17c")), 2, true), false);

												// The substitution part of CST 90 is written only
												// when its base is mapped and nonzero.
												if (numCpoVlr.get("243-N21") != null && !ea011.getValor(numCpoVlr.get("243-N21"))
													.equals(0.)) {
													icms90.addFilho("modBCST", ab50.getAb50modbcicmsst(), true);
													icms90.addFilho("pMVAST", numCpoVlr.get("241-N19") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("241-N19")), 2, true), false);
													icms90.addFilho("pRedBCST", numCpoVlr.get("242-N20") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("242-N20")), 2, true), false);
													icms90.addFilho("vBCST", numCpoVlr.get("243-N21") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("243-N21")), 2, false), true);
													icms90.addFilho("pICMSST", numCpoVlr.get("244-N22") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("244-N22")), 2, false), true);
													icms90.addFilho("vICMSST", numCpoVlr.get("245-N23") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245-N23")), 2, false), true);
													icms90.addFilho("vBCFCPST", numCpoVlr.get("245.w-N23a") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.w-N23a")), 2, true), false);
													icms90.addFilho("pFCPST", numCpoVlr.get("245.x-N23b") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.x-N23b")), 4, true), false);
													icms90.addFilho("vFCPST", numCpoVlr.get("245.y-N23d") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.y-N23d")), 2, true), false);
												}
												if (ea011.getEa011motdeso() > 0) {
													icms90.addFilho("vICMSDeson", numCpoVlr.get("245.2-N28a") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.2-N28a")), 2, false), true);
													icms90.addFilho("motDesICMS", ea011.getEa011motdeso(), true);
												}
												break;
											}
										}
										else {
											// Reached only for CST 41 or 60 with a nonzero
											// "245.20-N26". It writes retained and destination
											// substitution values instead of the regular group.
											ElementXML icmsST = ICMS.addFilho("ICMSST");
											icmsST.addFilho("orig", orig, true);
											icmsST.addFilho("CST", cst, true);
											icmsST.addFilho("vBCSTRet", numCpoVlr.get("245.20-N26") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.20-N26")), 2, false), true);
											icmsST.addFilho("vICMSSTRet", numCpoVlr.get("245.21-N27") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.21-N27")), 2, false), true);
											icmsST.addFilho("vBCSTDest", numCpoVlr.get("245.22-N31") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.22-N31")), 2, false), true);
											icmsST.addFilho("vICMSSTDest", numCpoVlr.get("245.23-N32") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245.23-N32")), 2, false), true);
										}
									}
								}

								// Read only for non-ISS items. A null CST means no IPI element at
								// all.
								String csICMSIPI = ea011.getAb19ByEa011cstipi() == null ? null : ea011.getAb19ByEa011cstipi()
									.getAb19codigo();

								if (csICMSIPI != null) {
									// Seal code and quantity are optional. The legal framework
									// code (cEnq) is always written.
									ElementXML IPI = impostoDet.addFilho("IPI");
									IPI.addFilho("CNPJProd", null, false);
									IPI.addFilho("cSelo", ab10 == null ? null : ab10.getAb10codselo(), false, 60);
									IPI.addFilho("qSelo", numCpoVlr.get("250-O05") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("250-O05")), 0, true), false);
									IPI.addFilho("cEnq", ea011.getEa011codenqlegal(), true);

									// The taxed codes pick rate or unit mode. A nonzero rate
									// ("257-O13") writes base and rate; otherwise quantity and
									// unit value are written.
									if (csICMSIPI.equals("00") || csICMSIPI.equals("49") || csICMSIPI.equals("50") || csICMSIPI.equals("99")) {
										ElementXML IPITrib = IPI.addFilho("IPITrib");
										IPITrib.addFilho("CST", csICMSIPI, true);

										if (numCpoVlr.get("257-O13") != null && ea011.getValor(numCpoVlr.get("257-O13"))
											.compareTo(0.) != 0) {
											IPITrib.addFilho("vBC", numCpoVlr.get("254-O10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("254-O10")), 2, false), true);
											IPITrib.addFilho("pIPI", numCpoVlr.get("257-O13") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("257-O13")), 2, false), true);
										}
										else {
											IPITrib.addFilho("qUnid", numCpoVlr.get("255-O11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("255-O11")), 4, false), true);
											IPITrib.addFilho("vUnid", numCpoVlr.get("256-O12") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("256-O12")), 4, false), true);
										}

										IPITrib.addFilho("vIPI", numCpoVlr.get("259-O14") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("259-O14")), 2, false), true);
									}
									// The non-taxed codes get only IPINT with the CST. A code
									// outside both lists leaves IPI with just the general tags.
									if (
										csICMSIPI.equals("01") || csICMSIPI.equals("02") || csICMSIPI.equals("03") || csICMSIPI.equals("04") || csICMSIPI.equals("05") || csICMSIPI
											.equals("51") || csICMSIPI.equals("52") || csICMSIPI.equals("53") || csICMSIPI.equals("54") || csICMSIPI.equals("55")
									) {
										ElementXML IPINT = IPI.addFilho("IPINT");
										IPINT.addFilho("CST", csICMSIPI, true);
									}
								}

								// Import tax is written for entry operations (oper 0) whose CFOP
								// starts with "3".
								if (
									ea01.getEa01oper()
										.intValue() == 0 && ea011.getAb13()
										.getAb13codigo()
										.substring(0, 1)
										.equals("3")
								) {
									ElementXML II = impostoDet.addFilho("II");
									II.addFilho("vBC", numCpoVlr.get("263-P02") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("263-P02")), 2, false), true);
									II.addFilho("vDespAdu", numCpoVlr.get("264-P03") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("264-P03")), 2, false), true);
									II.addFilho("vII", numCpoVlr.get("265-P04") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("265-P04")), 2, false), true);
									II.addFilho("vIOF", numCpoVlr.get("266-P05") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("266-P05")), 2, false), true);
								}
							}

							// Written for every item. A null PIS CST leaves it empty, although
							// validation requires the CST.
							ElementXML PIS = impostoDet.addFilho("PIS");
							String csPIS = ea011.getAb19ByEa011cstpis() == null ? null : ea011.getAb19ByEa011cstpis()
								.getAb19codigo();

							if (csPIS != null) {
								// CST 01 and 02 write base, rate and value, each falling back to
								// 0.
								if (csPIS.equals("01") || csPIS.equals("02")) {
									ElementXML PISAliq = PIS.addFilho("PISAliq");
									PISAliq.addFilho("CST", csPIS, true);
									PISAliq.addFilho("vBC", numCpoVlr.get("270-Q07") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("270-Q07")), 2, false), true);
									PISAliq.addFilho("pPIS", numCpoVlr.get("271-Q08") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("271-Q08")), 2, false), true);
									PISAliq.addFilho("vPIS", numCpoVlr.get("272-Q09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("272-Q09")), 2, false), true);
								}
								// CST 03 writes a quantity-based group with four-decimal quantity
								// and rate.
								if (csPIS.equals("03")) {
									ElementXML PISQtde = PIS.addFilho("PISQtde");
									PISQtde.addFilho("CST", csPIS, true);
									PISQtde.addFilho("qBCProd", numCpoVlr.get("275-Q10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("275-Q10")), 4, false), true);
									PISQtde.addFilho("vAliqProd", numCpoVlr.get("276-Q11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("276-Q11")), 4, false), true);
									PISQtde.addFilho("vPIS", numCpoVlr.get("277-Q09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("277-Q09")), 2, false), true);
								}
								// CST 04 to 09 write only the CST.
								if (csPIS.equals("04") || csPIS.equals("05") || csPIS.equals("06") || csPIS.equals("07") || csPIS.equals("08") || csPIS.equals("09")) {
									ElementXML PISNT = PIS.addFilho("PISNT");
									PISNT.addFilho("CST", csPIS, true);
								}
								// The "other" codes choose, as IPI does, between base plus rate
								// when the rate is nonzero, and quantity plus unit rate otherwise.
								if (
									csPIS.equals("49") || csPIS.equals("50") || csPIS.equals("51") || csPIS.equals("52") || csPIS.equals("53") || csPIS.equals("54") || csPIS.equals("55") || csPIS
										.equals("56") || csPIS.equals("60") || csPIS.equals("61") || csPIS.equals("62") || csPIS.equals("63") || csPIS.equals("64") || csPIS.equals("65") || csPIS
											.equals("66") || csPIS.equals("67") || csPIS.equals("70") || csPIS.equals("71") || csPIS.equals("72") || csPIS.equals("73") || csPIS.equals("74") || csPIS
												.equals("75") || csPIS.equals("98") || csPIS.equals("99")
								) {
									ElementXML PISOutr = PIS.addFilho("PISOutr");
									PISOutr.addFilho("CST", csPIS, true);

									if (numCpoVlr.get("283-Q08") != null && ea011.getValor(numCpoVlr.get("283-Q08"))
										.compareTo(0.) != 0) {
										PISOutr.addFilho("vBC", numCpoVlr.get("282-Q07") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("282-Q07")), 2, false), true);
										PISOutr.addFilho("pPIS", numCpoVlr.get("283-Q08") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("283-Q08")), 2, false), true);
									}
									else {
										PISOutr.addFilho("qBCProd", numCpoVlr.get("284-Q10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("284-Q10")), 4, false), true);
										PISOutr.addFilho("vAliqProd", numCpoVlr.get("285-Q11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("285-Q11")), 4, false), true);
									}
									PISOutr.addFilho("vPIS", numCpoVlr.get("286-Q09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("286-Q09")), 2, false), true);
								}
							}

							// PISST appears only when the rate or the unit rate is mapped and
							// nonzero. The rate, when nonzero, chooses the base-and-rate form.
							if (
								(numCpoVlr.get("289-R03") != null && !ea011.getValor(numCpoVlr.get("289-R03"))
									.equals(0.)) ||
								(numCpoVlr.get("291-R05") != null && !ea011.getValor(numCpoVlr.get("291-R05"))
									.equals(0.))
							) {
								ElementXML PISST = impostoDet.addFilho("PISST");
								if (numCpoVlr.get("289-R03") != null && ea011.getValor(numCpoVlr.get("289-R03"))
									.compareTo(0.) != 0) {
									PISST.addFilho("vBC", numCpoVlr.get("288-R02") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("288-R02")), 2, false), true);
									PISST.addFilho("pPIS", numCpoVlr.get("289-R03") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("289-R03")), 2, false), true);
								}
								else {
									PISST.addFilho("qBCProd", numCpoVlr.get("290-R04") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("290-R04")), 4, false), true);
									PISST.addFilho("vAliqProd", numCpoVlr.get("291-R05") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("291-R05")), 4, false), true);
								}
								PISST.addFilho("vPIS", numCpoVlr.get("292-R06") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("292-R06")), 2, false), true);
							}

							// COFINS mirrors PIS: the same CST sets and the same choice between
							// rate and quantity, with its own field labels.
							ElementXML COFINS = impostoDet.addFilho("COFINS");
							String csCOFINS = ea011.getAb19ByEa011cstcofins() == null ? null : ea011.getAb19ByEa011cstcofins()
								.getAb19codigo();

							if (csCOFINS != null) {
								if (csCOFINS.equals("01") || csCOFINS.equals("02")) {
									ElementXML COFINSAliq = COFINS.addFilho("COFINSAliq");
									COFINSAliq.addFilho("CST", csCOFINS, true);
									COFINSAliq.addFilho("vBC", numCpoVlr.get("296-S07") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("296-S07")), 2, false), true);
									COFINSAliq.addFilho("pCOFINS", numCpoVlr.get("297-S08") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("297-S08")), 2, false), true);
									COFINSAliq.addFilho("vCOFINS", numCpoVlr.get("298-S11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("298-S11")), 2, false), true);
								}
								if (csCOFINS.equals("03")) {
									ElementXML COFINSQtde = COFINS.addFilho("COFINSQtde");
									COFINSQtde.addFilho("CST", csCOFINS, true);
									COFINSQtde.addFilho("qBCProd", numCpoVlr.get("301-S09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("301-S09")), 4, false), true);
									COFINSQtde.addFilho("vAliqProd", numCpoVlr.get("302-S10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("302-S10")), 4, false), true);
									COFINSQtde.addFilho("vCOFINS", numCpoVlr.get("303-S11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("303-S11")), 2, false), true);
								}
								if (csCOFINS.equals("04") || csCOFINS.equals("05") || csCOFINS.equals("06") || csCOFINS.equals("07") || csCOFINS.equals("08") || csCOFINS.equals("09")) {
									ElementXML COFINSNT = COFINS.addFilho("COFINSNT");
									COFINSNT.addFilho("CST", csCOFINS, true);
								}
								if (
									csCOFINS.equals("49") || csCOFINS.equals("50") || csCOFINS.equals("51") || csCOFINS.equals("52") || csCOFINS.equals("53") || csCOFINS.equals("54") || csCOFINS
										.equals("55") || csCOFINS.equals("56") || csCOFINS.equals("60") || csCOFINS.equals("61") || csCOFINS.equals("62") || csCOFINS.equals("63") || csCOFINS.equals("64") || csCOFINS
											.equals("65") || csCOFINS.equals("66") || csCOFINS.equals("67") || csCOFINS.equals("70") || csCOFINS.equals("71") || csCOFINS.equals("72") || csCOFINS.equals("73") || csCOFINS
												.equals("74") || csCOFINS.equals("75") || csCOFINS.equals("98") || csCOFINS.equals("99")
								) {
									ElementXML COFINSOutr = COFINS.addFilho("COFINSOutr");
									COFINSOutr.addFilho("CST", csCOFINS, true);

									if (numCpoVlr.get("309-S08") != null && ea011.getValor(numCpoVlr.get("309-S08"))
										.compareTo(0.) != 0) {
										COFINSOutr.addFilho("vBC", numCpoVlr.get("308-S07") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("308-S07")), 2, false), true);
										COFINSOutr.addFilho("pCOFINS", numCpoVlr.get("309-S08") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("309-S08")), 2, false), true);
									}
									else {
										COFINSOutr.addFilho("qBCProd", numCpoVlr.get("310-S09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("310-S09")), 4, false), true);
										COFINSOutr.addFilho("vAliqProd", numCpoVlr.get("311-S10") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("311-S10")), 4, false), true);
									}
									COFINSOutr.addFilho("vCOFINS", numCpoVlr.get("312-S11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("312-S11")), 2, false), true);
								}
							}

							// COFINSST appears under the same rule as PISST, with its own labels.
							if (
								(numCpoVlr.get("315-T03") != null && !ea011.getValor(numCpoVlr.get("315-T03"))
									.equals(0.)) ||
								(numCpoVlr.get("317-T05") != null && !ea011.getValor(numCpoVlr.get("317-T05"))
									.equals(0.))
							) {
								ElementXML COFINSST = impostoDet.addFilho("COFINSST");
								if (numCpoVlr.get("315-T03") != null && ea011.getValor(numCpoVlr.get("315-T03"))
									.compareTo(0.) != 0) {
									COFINSST.addFilho("vBC", numCpoVlr.get("314-T02") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("314-T02")), 2, false), true);
									COFINSST.addFilho("pCOFINS", numCpoVlr.get("315-T03") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("315-T03")), 2, false), true);
								}
								else {
									COFINSST.addFilho("qBCProd", numCpoVlr.get("316-T04") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("316-T04")), 4, false), true);
									COFINSST.addFilho("vAliqProd", numCpoVlr.get("317-T05") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("317-T05")), 4, false), true);
								}
								COFINSST.addFilho("vCOFINS", numCpoVlr.get("318-T06") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("318-T06")), 2, false), true);
							}

							// Interstate sales to a final consumer that is not an ICMS contributor
							// (idDest 2, final consumer 1, indIEDest 9, no ISS) with a nonzero
							// destination base or FCP base get ICMSUFDest.
							if (
								((numCpoVlr.get("245a.03-NA03") != null && !ea011.getValor(numCpoVlr.get("245a.03-NA03")).equals(0.)) ||
								(numCpoVlr.get("245a.04-NA04") != null && !ea011.getValor(numCpoVlr.get("245a.04-NA04")).equals(0.))) &&
								(
									idTipoDestino == 2 &&
									ea012.getEa012consfinal() == 1 &&
									indIEDest == 9 &&
									itemTemISS == false
								)
							) {
								ElementXML ICMSUFDest = impostoDet.addFilho("ICMSUFDest");
								ICMSUFDest.addFilho("vBCUFDest", numCpoVlr.get("245a.03-NA03") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.03-NA03")), 2, false), true);
								ICMSUFDest.addFilho("vBCFCPUFDest", numCpoVlr.get("245a.04-NA04") == null ? null : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.04-NA04")), 2, true), false);
								ICMSUFDest.addFilho("pFCPUFDest", numCpoVlr.get("245a.05-NA05") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.05-NA05")), 2, false), true);
								ICMSUFDest.addFilho("pICMSUFDest", numCpoVlr.get("245a.07-NA07") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.07-NA07")), 2, false), true);
								ICMSUFDest.addFilho("pICMSInter", numCpoVlr.get("245a.09-NA09") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.09-NA09")), 2, false), true);
								ICMSUFDest.addFilho("pICMSInterPart", numCpoVlr.get("245a.11-NA11") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.11-NA11")), 2, false), true);
								ICMSUFDest.addFilho("vFCPUFDest", numCpoVlr.get("245a.13-NA13") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.13-NA13")), 2, false), true);
								ICMSUFDest.addFilho("vICMSUFDest", numCpoVlr.get("245a.15-NA15") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.15-NA15")), 2, false), true);
								ICMSUFDest.addFilho("vICMSUFRemet", numCpoVlr.get("245a.17-NA17") == null ? 0 : ajustarDecimalXML(ea011.getValor(numCpoVlr.get("245a.17-NA17")), 2, false), true);
							}

							// Return operations (tipooper 4) with a nonzero returned IPI value get
							// impostoDevol, but only when the original item is found.
							if (ea01.getEa01tipooper() == 4 && numCpoVlr.get("324s-UA04") != null && !ea011.getValor(
								numCpoVlr.get("324s-UA04")
							)
								.equals(0.)) {

								// The original item is found from this item's id; when it is
								// missing, no impostoDevol is written.
								Ea011 itemDevol = ea011Dao.findItemDocDevolvidoByIdSeqItemDocDevolucao(ea011.getEa011id());

								if (itemDevol != null) {
									Decimal valItemDevol = itemDevol.getValor(numCpoVlr.get("109-I10"));
									// pDevol is this quantity × 100 divided by the original
									// quantity. Example: 5 returned out of 20 gives 25, written as
									// "25.00".
									Decimal pDevol = ea011.getValor(numCpoVlr.get("109-I10"))
										.multiply(new Decimal(100))
										.divide(valItemDevol, Scale.ROUND_34);

									ElementXML impostoDevol = det.addFilho("impostoDevol");
									impostoDevol.addFilho("pDevol", ajustarDecimalXML(pDevol, 2, false), true);
									ElementXML IPIDevol = impostoDevol.addFilho("IPI");
									IPIDevol.addFilho("vIPIDevol", ajustarDecimalXML(ea011.getValor(numCpoVlr.get("324s-UA04")), 2, true), true);
								}
							}

							// Item message limited to 500 characters; optional.
							det.addFilho("infAdProd", ea011.getEa011msg(), false, 500);
							// Called after all standard tags of the item, so anything a subclass
							// adds goes at the end of det.
							customizacaoExportaItemXMLNfe(ea011, ct, det);

							// Counts only emitted items, which keeps nItem consecutive.
							ct++;
						}

						// Document totals read the document's own values, not sums of the items
						// built above.
						ElementXML total = nfe.addFilho("total");
						ElementXML ICMSTot = total.addFilho("ICMSTot");
						ICMSTot.addFilho("vBC", numCpoVlr.get("328-W03") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("328-W03")), 2, false), true);
						ICMSTot.addFilho("vICMS", numCpoVlr.get("329-W04") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("329-W04")), 2, false), true);
						ICMSTot.addFilho("vICMSDeson", numCpoVlr.get("329.01-W04a") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("329.01-W04a")), 2, false), true);
						ICMSTot.addFilho("vFCPUFDest", numCpoVlr.get("329.03-W04c") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("329.03-W04c")), 2, true), false);
						ICMSTot.addFilho("vICMSUFDest", numCpoVlr.get("329.05-W04e") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("329.05-W04e")), 2, true), false);
						ICMSTot.addFilho("vICMSUFRemet", numCpoVlr.get("329.07-W04g") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("329.07-W04g")), 2, true), false);
						ICMSTot.addFilho("vFCP", numCpoVlr.get("329.02-W04b") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("329.02-W04b")), 2, false), true);
						ICMSTot.addFilho("vBCST", numCpoVlr.get("330-W05") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("330-W05")), 2, false), true);
						ICMSTot.addFilho("vST", numCpoVlr.get("331-W06") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("331-W06")), 2, false), true);
						ICMSTot.addFilho("vFCPST", numCpoVlr.get("331.01-W06a") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("331.01-W06a")), 2, false), true);
						ICMSTot.addFilho("vFCPSTRet", numCpoVlr.get("331.02-W06b") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("331.02-W06b")), 2, false), true);
						ICMSTot.addFilho("vProd", numCpoVlr.get("332-W07") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("332-W07")), 2, false), true);
						ICMSTot.addFilho("vFrete", numCpoVlr.get("333-W08") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("333-W08")), 2, false), true);
						ICMSTot.addFilho("vSeg", numCpoVlr.get("334-W09") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("334-W09")), 2, false), true);
						ICMSTot.addFilho("vDesc", numCpoVlr.get("335-W10") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("335-W10")), 2, false), true);
						ICMSTot.addFilho("vII", numCpoVlr.get("336-W11") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("336-W11")), 2, false), true);
						ICMSTot.addFilho("vIPI", numCpoVlr.get("337-W12") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("337-W12")), 2, false), true);
						ICMSTot.addFilho("vIPIDevol", numCpoVlr.get("337.01-W12a") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("337.01-W12a")), 2, false), true);
						ICMSTot.addFilho("vPIS", numCpoVlr.get("338-W13") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("338-W13")), 2, false), true);
						ICMSTot.addFilho("vCOFINS", numCpoVlr.get("339-W14") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("339-W14")), 2, false), true);
						ICMSTot.addFilho("vOutro", numCpoVlr.get("340-W15") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("340-W15")), 2, false), true);
						ICMSTot.addFilho("vNF", numCpoVlr.get("341-W16") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("341-W16")), 2, false), true);
						// Approximate tax total of the document; zero or unmapped omits it.
						ICMSTot.addFilho("vTotTrib", numCpoVlr.get("341a-W16a") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("341a-W16a")), 2, true), false);

						// Written only if at least one item took the ISSQN branch. The competence
						// date is the emission date.
						if (existeISS) {
							ElementXML ISSQNTot = total.addFilho("ISSQNtot");
							ISSQNTot.addFilho("vServ", numCpoVlr.get("343-W18") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("343-W18")), 2, true), false);
							ISSQNTot.addFilho("vBC", numCpoVlr.get("344-W19") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("344-W19")), 2, true), false);
							ISSQNTot.addFilho("vISS", numCpoVlr.get("345-W20") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("345-W20")), 2, true), false);
							ISSQNTot.addFilho("vPIS", numCpoVlr.get("346-W21") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("346-W21")), 2, true), false);
							ISSQNTot.addFilho("vCOFINS", numCpoVlr.get("347-W22") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("347-W22")), 2, true), false);
							ISSQNTot.addFilho("dCompet", ea01.getEa01dtemis() == null ? null : yyyyMMdd.format(ea01.getEa01dtemis()), true);
							ISSQNTot.addFilho("vDeducao", numCpoVlr.get("347b-W22b") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("347b-W22b")), 2, true), false);
							ISSQNTot.addFilho("vOutro", numCpoVlr.get("347c-W22c") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("347c-W22c")), 2, true), false);
							ISSQNTot.addFilho("vDescIncond", numCpoVlr.get("347d-W22d") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("347d-W22d")), 2, true), false);
							ISSQNTot.addFilho("vDescCond", numCpoVlr.get("347e-W22e") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("347e-W22e")), 2, true), false);
							ISSQNTot.addFilho("vISSRet", numCpoVlr.get("347f-W22f") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("347f-W22f")), 2, true), false);
							// A tax regime of 0 is written as null and omitted.
							ISSQNTot.addFilho("cRegTrib", emitente.getAa65regimetrib() == 0 ? null : emitente.getAa65regimetrib(), false);
						}

						// retTrib requires at least one of its labels to be mapped and at least
						// one of the five values to be non-zero. Only mapped values are read.
						if (
							(
								numCpoVlr.get("349-W24") != null || numCpoVlr.get("350-W25") != null || numCpoVlr.get("351-W26") != null || numCpoVlr.get("353-W28") != null || numCpoVlr.get("355-W30") != null
							) &&
							(
								(numCpoVlr.get("349-W24") != null && ea01.getValor(numCpoVlr.get("349-W24")).compareTo(0.) != 0) ||
								(numCpoVlr.get("350-W25") != null && ea01.getValor(numCpoVlr.get("350-W25")).compareTo(0.) != 0) ||
								(numCpoVlr.get("351-W26") != null && ea01.getValor(numCpoVlr.get("351-W26")).compareTo(0.) != 0) ||
								(numCpoVlr.get("353-W28") != null && ea01.getValor(numCpoVlr.get("353-W28")).compareTo(0.) != 0) ||
								(numCpoVlr.get("355-W30") != null && ea01.getValor(numCpoVlr.get("355-W30")).compareTo(0.) != 0)
							)
						) {
							// Each retention tag is optional. The bases (IRRF and social security)
							// are read whenever mapped, even though they do not count in the
							// condition above.
							ElementXML retTrib = total.addFilho("retTrib");
							retTrib.addFilho("vRetPIS", numCpoVlr.get("349-W24") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("349-W24")), 2, true), false);
							retTrib.addFilho("vRetCOFINS", numCpoVlr.get("350-W25") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("350-W25")), 2, true), false);
							retTrib.addFilho("vRetCSLL", numCpoVlr.get("351-W26") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("351-W26")), 2, true), false);
							retTrib.addFilho("vBCIRRF", numCpoVlr.get("352-W27") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("352-W27")), 2, true), false);
							retTrib.addFilho("vIRRF", numCpoVlr.get("353-W28") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("353-W28")), 2, true), false);
							retTrib.addFilho("vBCRetPrev", numCpoVlr.get("354-W29") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("354-W29")), 2, true), false);
							retTrib.addFilho("vRetPrev", numCpoVlr.get("355-W30") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("355-W30")), 2, true), false);
						}

						ElementXML transp = nfe.addFilho("transp");
						// Maps the stored freight payer 0 to 9, 1 to 0 and 2 to 1; any other value
						// is written as 2.
						transp.addFilho("modFrete", ea012.getEa012despfrete() == 0 ? 9 : ea012.getEa012despfrete() == 1 ? 0 : ea012.getEa012despfrete() == 2 ? 1 : 2, true);

						// The carrier is optional. Its e-mail is also added later as an obsCont.
						Ab80 ab80 = ea012.getAb80ByEa012despacho();
						if (ab80 != null) {
							ElementXML transportadora = transp.addFilho("transporta");
							Aa80 aa80 = ab80.getAa80();

							// ti 1 writes CPF and ti 0 writes CNPJ; any other value writes
							// neither.
							if (aa80.getAa80ti() == 1) // CPF
								transportadora.addFilho("CPF", aa80.getAa80ni() == null ? null : StringUtils.filtrarNumeros(aa80.getAa80ni()), false);
							else if (aa80.getAa80ti() == 0) // CNPJ
								transportadora.addFilho("CNPJ", aa80.getAa80ni() == null ? null : StringUtils.filtrarNumeros(aa80.getAa80ni()), false);

							transportadora.addFilho("xNome", aa80.getAa80nome(), false, 60);
							// A carrier that is not an ICMS contributor (0) gets no IE.
							transportadora.addFilho("IE", aa80.getAa80contribicms() == 0 ? null : inscrEstadual(aa80.getAa80ie()), false);
							// The address is built as "street,number-neighbourhood-complement",
							// skipping null parts. Example: street "Rua A", number "10",
							// neighbourhood "Centro", no complement gives "Rua A,10-Centro".
							StringBuilder sbEndereco = new StringBuilder();
							if (aa80.getAa80endereco() != null) sbEndereco.append(aa80.getAa80endereco());
							if (aa80.getAa80numero() != null) sbEndereco.append("," + aa80.getAa80numero());
							if (aa80.getAa80bairro() != null) sbEndereco.append("-" + aa80.getAa80bairro());
							if (aa80.getAa80complem() != null) sbEndereco.append("-" + aa80.getAa80complem());
							transportadora.addFilho("xEnder", sbEndereco.toString()
								.trim(), false, 60);
							// No municipality writes null city and state. A foreign one writes
							// EXTERIOR and EX. Otherwise the registered city and state are
							// written.
							if (aa80.getAa601() == null) {
								transportadora.addFilho("xMun", null, false);
								transportadora.addFilho("UF", null, false);
							}
							else if (
								aa80.getAa601()
									.getAa60()
									.getAa60uf()
									.equals("EX")
							) {
								transportadora.addFilho("xMun", "EXTERIOR", false);
								transportadora.addFilho("UF", "EX", false);
							}
							else {
								transportadora.addFilho("xMun", aa80.getAa601()
									.getAa601nome(), false, 60);
								transportadora.addFilho("UF", aa80.getAa601()
									.getAa60()
									.getAa60uf(), false);
							}
						}

						// Written only when the retained ICMS on transport is mapped and nonzero.
						// CFOP and cMunFG are always null.
						if (numCpoVlr.get("370-X15") != null && ea01.getValor(numCpoVlr.get("370-X15"))
							.compareTo(0.) != 0) {
							ElementXML retTransp = transp.addFilho("retTransp");
							retTransp.addFilho("vServ", numCpoVlr.get("367-X12") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("367-X12")), 2, false), true);
							retTransp.addFilho("vBCRet", numCpoVlr.get("368-X13") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("368-X13")), 2, false), true);
							retTransp.addFilho("pICMSRet", numCpoVlr.get("369-X14") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("369-X14")), 2, false), true);
							retTransp.addFilho("vICMSRet", numCpoVlr.get("370-X15") == null ? 0 : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("370-X15")), 2, false), true);
							retTransp.addFilho("CFOP", null, true);
							retTransp.addFilho("cMunFG", null, true);
						}

						// Vehicles are skipped for idDest 2. Validation still requires plate and
						// state whenever a vehicle is set.
						if (idTipoDestino != 2) {
							Aa85 veic = ea012.getAa85ByEa012veiculo1();
							if (veic != null) {
								ElementXML veicTransp = transp.addFilho("veicTransp");
								veicTransp.addFilho("placa", veic.getAa85placa(), true);
								veicTransp.addFilho("UF", veic.getAa85ufplaca(), true);
								veicTransp.addFilho("RNTC", veic.getAa85rntrc(), false, 20);
							}
							// The second vehicle becomes the first trailer, and the third one is
							// read only when the second exists.
							veic = ea012.getAa85ByEa012veiculo2();
							if (veic != null) {
								ElementXML reboque = transp.addFilho("reboque");
								reboque.addFilho("placa", veic.getAa85placa(), true);
								reboque.addFilho("UF", veic.getAa85ufplaca(), true);
								reboque.addFilho("RNTC", veic.getAa85rntrc(), false, 20);
								reboque.addFilho("vagao", null, false);
								reboque.addFilho("balsa", null, false);
								veic = ea012.getAa85ByEa012veiculo3();
								if (veic != null) {
									reboque = transp.addFilho("reboque");
									reboque.addFilho("placa", veic.getAa85placa(), true);
									reboque.addFilho("UF", veic.getAa85ufplaca(), true);
									reboque.addFilho("RNTC", veic.getAa85rntrc(), false, 20);
									reboque.addFilho("vagao", null, false);
									reboque.addFilho("balsa", null, false);
								}
							}
						}

						// A single vol group per document. Net and gross weights use three
						// decimals.
						ElementXML vol = transp.addFilho("vol");
						// An unmapped quantity writes null with flag true; a zero quantity is
						// written as "0".
						vol.addFilho("qVol", numCpoVlr.get("382-X27") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("382-X27")), 0, false), true);
						vol.addFilho("esp", ea01.getEa01especie(), false, 60);
						vol.addFilho("marca", ea01.getEa01marca(), false, 60);
						vol.addFilho("nVol", ea01.getEa01numero(), false, 60);
						vol.addFilho("pesoL", numCpoVlr.get("386-X31") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("386-X31")), 3, true), false);
						vol.addFilho("pesoB", numCpoVlr.get("387-X32") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("387-X32")), 3, true), false);

						// Billing is always written, even with no installments: fat holds the
						// document number and the optional original and net values.
						ElementXML cobr = nfe.addFilho("cobr");
						ElementXML fat = cobr.addFilho("fat");
						fat.addFilho("nFat", ea01.getEa01num(), false);
						fat.addFilho("vOrig", numCpoVlr.get("392-Y04") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("392-Y04")), 2, true), false);
						fat.addFilho("vDesc", null, false);
						fat.addFilho("vLiq", numCpoVlr.get("394-Y06") == null ? null : ajustarDecimalXML(ea01.getValor(numCpoVlr.get("394-Y06")), 2, true), false);

						// Installments sorted by their parcela value. Two installments with the
						// same value compare as equal, so only one is kept.
						Set<Ea013> parcelas = new TreeSet<Ea013>(new Comparator<Ea013>() {
							@Override
							public int compare(Ea013 o1, Ea013 o2) {
								return o1.getEa013parcela()
									.compareTo(o2.getEa013parcela());
							}
						});
						parcelas.addAll(ea01.getEa013s());

						// Negative installments are skipped both here and when payment forms are
						// summed.
						for (Ea013 ea013 : parcelas) {
							if (ea013.getEa013valor()
								.compareTo(new Decimal(0)) < 0) continue;

							ElementXML dup = cobr.addFilho("dup");
							// The duplicate number joins document number and installment with a
							// space. Example: document 123, installment 2 gives "123 2".
							dup.addFilho("nDup", ea01.getEa01num() + " " + ea013.getEa013parcela(), false);
							dup.addFilho("dVenc", yyyyMMdd.format(ea013.getEa013dtvcton()), false);
							dup.addFilho("vDup", ajustarDecimalXML(ea013.getEa013valor(), 2, false), true);
						}

						// Totals per payment form. Installments with the same form are summed into
						// one detPag.
						Map<Integer, Decimal> formasPagto = new HashMap<>();
						Ab15 ab15 = null;
						for (Ea013 ea013 : parcelas) {
							if (ea013.getEa013valor()
								.compareTo(new Decimal(0)) < 0) continue;

							ab15 = ea013.getAb15();
							// The type comes from the installment itself, or else from the
							// installment's Da02.
							if (ab15 == null) ab15 = ea013.getDa02() == null ? null : ea013.getDa02()
								.getAb15();

							// Without any type the form defaults to 14.
							Integer formaPagto = ab15 != null ? ab15.getAb15formapgto().intValue() : 14;

							// Adds this installment's value to the running total for its form.
							// Example: two form-14 installments of 50 and 30 give one entry of 80.
							formasPagto.put(formaPagto, (formasPagto.get(formaPagto) == null ? new Decimal(0) : formasPagto.get(
								formaPagto
							)).sum(ea013.getEa013valor()));
						}

						ElementXML pag = nfe.addFilho("pag");
						if (formasPagto.size() > 0) {
							// A HashMap does not keep insertion or numeric order, so the detPag
							// order can vary.
							for (Integer formaPagto : formasPagto.keySet()) {
								ElementXML detPag = pag.addFilho("detPag");

								// The form code is adjusted to two characters for tPag.
								detPag.addFilho("tPag", StringUtils.ajustarCampo(formaPagto, 2), true);
								detPag.addFilho("vPag", ajustarDecimalXML(formasPagto.get(formaPagto), 2, false), true);

								// Forms 3 and 4 also get a card group with tpIntegra "2".
								if (formaPagto.equals(3) || formaPagto.equals(4)) detPag
									.addFilho("card")
									.addFilho("tpIntegra", "2", true);
							}
						}
						else {
							// No positive installments: a single detPag with tPag 90.
							ElementXML detPag = pag.addFilho("detPag");
							detPag.addFilho("tPag", 90, true);
							// When the situation detail returns "3" or "4", vPag is 0; otherwise
							// it is the note total ("341-W16"), or 0 when that label is unmapped.
							if (ab12.getAb12nfe()
								.equals("3") || ab12.getAb12nfe()
									.equals("4")) detPag.addFilho(
										"vPag",
										ajustarDecimalXML(new Decimal(0), 2, false),
										true
									);
							else detPag.addFilho("vPag", numCpoVlr.get("341-W16") == null ? 0 : ajustarDecimalXML(
								ea01.getValor(numCpoVlr.get("341-W16")),
								2,
								false
							), true);
						}

						// infAdic is created only if at least one of these sources has data. The
						// caller's e-mail and the representative e-mails are not part of this
						// test, so on their own they add nothing.
						if (
							ea01.getEa01obs2() != null ||
							ea01.getEa01obs4() != null ||
							ea01.getEa01obs5() != null ||
							(
								ea012.getEa0121s() != null && ea012.getEa0121s()
									.size() > 0
							) ||
							(ab80 != null && ab80.getAa80()
								.getAa80email() != null) ||
							ea012.getEa012obscontnfe0() != null ||
							ea012.getEa012obscontnfe1() != null ||
							ea012.getEa012obscontnfe2() != null
						) {
							ElementXML infAdic = nfe.addFilho("infAdic");

							// Fiscal information is obs2, limited to 2000 characters. The
							// complement joins obs4 and obs5 with one space and is limited to
							// 5000.
							if (ea01.getEa01obs2() != null || ea01.getEa01obs4() != null || ea01.getEa01obs5() != null) {
								infAdic.addFilho("infAdFisco", ea01.getEa01obs2(), false, 2000);

								StringBuilder sbInfCpl = new StringBuilder();
								if (ea01.getEa01obs4() != null) sbInfCpl.append(ea01.getEa01obs4());
								// The space is added only when obs4 gave text, and the result is
								// trimmed. Example: obs4 "A" with no obs5 writes "A".
								if (sbInfCpl.length() > 0) sbInfCpl.append(" ");
								if (ea01.getEa01obs5() != null) sbInfCpl.append(ea01.getEa01obs5());
								infAdic.addFilho("infCpl", sbInfCpl.toString()
									.length() == 0 ? null : sbInfCpl.toString()
										.trim(), false, 5000);
							}

							// Each of the three observation fields gets its own obsCont, labelled
							// with the matching parameter read in the constructor.
							if (ea012.getEa012obscontnfe0() != null) {
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", xCampoObsContNFe0);
								obsCont.addFilho("xTexto", ea012.getEa012obscontnfe0(), true);
							}

							if (ea012.getEa012obscontnfe1() != null) {
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", xCampoObsContNFe1);
								obsCont.addFilho("xTexto", ea012.getEa012obscontnfe1(), true);
							}

							if (ea012.getEa012obscontnfe2() != null) {
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", xCampoObsContNFe2);
								obsCont.addFilho("xTexto", ea012.getEa012obscontnfe2(), true);
							}

							// The carrier's e-mail is written as an obsCont labelled
							// "emailTransportadora".
							if (ab80 != null && ab80.getAa80()
								.getAa80email() != null) {
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", "emailTransportadora");
								obsCont.addFilho("xTexto", ab80.getAa80()
									.getAa80email(), true);
							}

							// The last argument of the method, when not null, adds one more entry
							// under the same label.
							if (emailTransportadora != null) {
								ElementXML obsCont = infAdic.addFilho("obsCont");
								obsCont.setAttribute("xCampo", "emailTransportadora");
								obsCont.addFilho("xTexto", emailTransportadora, true);
							}

							// Up to five representatives. Each one with an e-mail adds an entry
							// under the same label.
							if (enviarEmailRepresentantes) {
								if (ea01.getAb80ByEa01rep0() != null) {
									if (ea01.getAb80ByEa01rep0()
										.getAa80()
										.getAa80email() != null) {
										ElementXML obsCont = infAdic.addFilho("obsCont");
										obsCont.setAttribute("xCampo", "emailTransportadora");
										obsCont.addFilho("xTexto", ea01.getAb80ByEa01rep0()
											.getAa80()
											.getAa80email(), true);
									}
								}
								if (ea01.getAb80ByEa01rep1() != null) {
									if (ea01.getAb80ByEa01rep1()
										.getAa80()
										.getAa80email() != null) {
										ElementXML obsCont = infAdic.addFilho("obsCont");
										obsCont.setAttribute("xCampo", "emailTransportadora");
										obsCont.addFilho("xTexto", ea01.getAb80ByEa01rep1()
											.getAa80()
											.getAa80email(), true);
									}
								}
								if (ea01.getAb80ByEa01rep2() != null) {
									if (ea01.getAb80ByEa01rep2()
										.getAa80()
										.getAa80email() != null) {
										ElementXML obsCont = infAdic.addFilho("obsCont");
										obsCont.setAttribute("xCampo", "emailTransportadora");
										obsCont.addFilho("xTexto", ea01.getAb80ByEa01rep2()
											.getAa80()
											.getAa80email(), true);
									}
								}
								if (ea01.getAb80ByEa01rep3() != null) {
									if (ea01.getAb80ByEa01rep3()
										.getAa80()
										.getAa80email() != null) {
										ElementXML obsCont = infAdic.addFilho("obsCont");
										obsCont.setAttribute("xCampo", "emailTransportadora");
										obsCont.addFilho("xTexto", ea01.getAb80ByEa01rep3()
											.getAa80()
											.getAa80email(), true);
									}
								}
								if (ea01.getAb80ByEa01rep4() != null) {
									if (ea01.getAb80ByEa01rep4()
										.getAa80()
										.getAa80email() != null) {
										ElementXML obsCont = infAdic.addFilho("obsCont");
										obsCont.setAttribute("xCampo", "emailTransportadora");
										obsCont.addFilho("xTexto", ea01.getAb80ByEa01rep4()
											.getAa80()
											.getAa80email(), true);
									}
								}
							}

							// Each linked process gives a procRef with its number (limited to 60)
							// and its kind.
							for (Ea0121 ea0121 : ea012.getEa0121s()) {
								ElementXML processo = infAdic.addFilho("procRef");
								processo.addFilho("nProc", ea0121.getEa40()
									.getEa40num(), true, 60);
								processo.addFilho("indProc", ea0121.getEa40()
									.getEa40proc(), true);
							}
						}

						// Export data is written only when a boarding place is set. The exit state
						// comes from getAa60, which validation requires in this case.
						if (ea012.getEa012localemb() != null) {
							ElementXML exporta = nfe.addFilho("exporta");
							exporta.addFilho("UFSaidaPais", ea012.getAa60() == null ? null : ea012.getAa60()
								.getAa60uf(), true);
							exporta.addFilho("xLocExporta", ea012.getEa012localemb(), true, 60);
							exporta.addFilho("xLocDespacho", null, false);
						}

						try {
							// The document is saved and its file written only when a folder is
							// given. Without one, the changes above are still committed with the
							// transaction.
							if (diretorioDestinoXML != null) {
								ea01Dao.saveOrUpdate(ea01);

								// Dados da NFe enviada
								String destino = diretorioDestinoXML + File.separator + chave + "-nfe";

								// Written as .tmp and then renamed to <key>-nfe.xml. The final
								// name appears only once the file is complete.
								nfeProc.write(destino + ".tmp");
								new File(destino + ".tmp").renameTo(new File(destino + ".xml"));
							}

							// Overwritten per document, so the caller gets the text of the last
							// one.
							xmlGerado = nfeProc.toString();
						}
						catch (IOException e) {
							// A write failure rolls back this document before the exception leaves
							// the loop.
							RootDAO.rollback(t);
							throw e;
						}

						// Committed per document. Documents committed earlier are not undone by a
						// later failure.
						RootDAO.commit(t);

					}
					catch (ValidacaoException e) {
						RootDAO.rollback(t);

						// Prefixes the document number so the caller can see which document
						// failed. The outer catch rolls back again and rethrows.
						throw new ValidacaoException("Documento: " + ea01.getEa01num() + ". " + e.getMessage());
					}
				}
				// Null only when the list is empty.
				return xmlGerado;
			}
			catch (Exception e) {
				// Catches everything, including the rewrapped validation error, and rethrows it
				// unchanged after a rollback.
				RootDAO.rollback(t);
				throw e;
			}
		}
		finally {
			// Always closes the session, on success and on failure.
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Gera o XML do cancelamento de NFe
	 * @param pasta pasta onde serão gerados os XMLs
	 * @param nota nota fiscal
	 * @param validNfe status
	 * @return XML do cancelamento
	 * @throws ThreadCanceladaException se a thread foi cancelada
	 * @throws Exception em caso de qualquer outro erro
	 */
	private String gerarXMLNFeCancelada(String pasta, Ea01 nota, int validNfe) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		// Wraps one document so single-document callers share the list loop.
		List<Ea01> lista = new ArrayList<Ea01>();
		lista.add(nota);
		return this.gerarXMLNFeCancelada(pasta, lista, validNfe);
	}

	/**
	 * Gera o XML do cancelamento de NFes
	 * @param pasta pasta onde serão gerados os XMLs
	 * @param listaNF notas fiscais
	 * @param validNfe status
	 * @return XML do cancelamento da última nota
	 * @throws ThreadCanceladaException se a thread foi cancelada
	 * @throws Exception em caso de qualquer outro erro
	 */
	private String gerarXMLNFeCancelada(String pasta, List<Ea01> listaNF, int validNfe) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		// Builds one cancellation event per document, each in its own transaction, and returns the
		// last event's text. validNfe only decides the stored status.
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			// Local pattern; the offset is appended by hand from the daylight flag, matching
			// dataFormatoUTC.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Aa65 company = super.getVariaveisDoSistema().getEmpresaAtiva();
			// One timestamp for every event in the call.
			Calendar c = new GregorianCalendar();
			String xml = null;
			for (Ea01 nota : listaNF) {
				transaction.beginTransaction();
				super.setMensagem("Gerando XML. Documento: " + nota.getEa01num());
				// Seta o status.
				nota.setEa01validnfe(validNfe == 1 ? 1 : 2);
				// Registra a geração do XML na observação.
				StringBuilder xmlObs = new StringBuilder();
				xmlObs.append(nota.getEa01obs3() == null ? "" : nota.getEa01obs3());
				xmlObs.append(" NFe: XML de cancelamento da NFe gerado por ");
				xmlObs.append(super.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
				xmlObs.append(" em "); xmlObs.append(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())+".");
				nota.setEa01obs3(xmlObs.toString());
				// Tipo de Ambiente.
				int tpAmb = (MetodosDiversos.dateDif(this.dtProdNFe, nota.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) ? 1 : 2;
				// XML
				ElementXML cancelarNFe = new ElementXML("evento");
				cancelarNFe.setNamespace("http://www.portalfiscal.inf.br/nfe");
				cancelarNFe.setAttribute("versao", SRF0205BO_4G.versaoXMLLayoutCancNFe);
				// Grupo de informações do evento.
				ElementXML infEvento = cancelarNFe.addFilho("infEvento");
				// Id joins a fixed prefix, the document's access key and sequence 1 adjusted to
				// two characters. Each cancellation therefore uses sequence 1.
				infEvento.setAttribute("Id", "ID110111" + nota.getEa01chavenfe() + StringUtils.ajustarCampo(1, 2));
				infEvento.addFilho("cOrgao", company.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
				infEvento.addFilho("tpAmb", tpAmb, true);
				infEvento.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(company.getAa65ni()), 14), true);
				infEvento.addFilho("chNFe", nota.getEa01chavenfe(), true);
				// The current time followed by -02:00 or -03:00, as chosen when the object was
				// built.
				infEvento.addFilho("dhEvento", sdf.format(c.getTime())+(this.horarioVerao ? "-02:00" : "-03:00"),true);
				infEvento.addFilho("tpEvento", "110111", true);
				infEvento.addFilho("nSeqEvento", 1, true);
				infEvento.addFilho("verEvento", SRF0205BO_4G.versaoXMLLayoutCancNFe, true);
				ElementXML detEvento = infEvento.addFilho("detEvento");
				detEvento.setAttribute("versao", SRF0205BO_4G.versaoXMLLayoutCancNFe);
				detEvento.addFilho("descEvento", "Cancelamento", true);
				// The protocol number, which validarDadosDaNFeCancelada requires to be present.
				detEvento.addFilho("nProt", nota.getEa01protnfe(), true);
				// The justification is the description of the cancellation reason. Validation
				// requires at least 15 characters.
				detEvento.addFilho("xJust", nota.getAb19ByEa01cancmotivo().getAb19descr(), true);
				try {
					// Saving and the file <key>-env-canc.xml depend on the folder, through the
					// same .tmp-then-rename step.
					if (pasta != null) {
						this.ea01Dao.saveOrUpdate(nota);
						// Caminho do arquivo gerado de forma temporária.
						String nomeArq = pasta + File.separator + nota.getEa01chavenfe() + "-env-canc.tmp";
						cancelarNFe.write(nomeArq);
						(new File(nomeArq)).renameTo(new File(pasta + File.separator + nota.getEa01chavenfe() + "-env-canc.xml"));
					}
					// Overwritten per document; the last one is returned.
					xml = cancelarNFe.toString();
				} catch (IOException e) {
					RootDAO.rollback(transaction);
					throw e;
				}
				// Committed per document, as in the invoice generator.
				RootDAO.commit(transaction);
			}
			return xml;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Gera o XML de inutilização de NFe
	 * @param pasta pasta onde serão gerados os XMLs
	 * @param nota nota fiscal
	 * @param validNfe status
	 * @return XML da inutilização
	 * @throws ThreadCanceladaException se a thread foi cancelada
	 * @throws Exception em caso de qualquer outro erro
	 */
	private String gerarXMLNFeInutilizada(String pasta, Ea01 nota, int validNfe) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		// Wraps one document for the list loop.
		List<Ea01> lista = new ArrayList<Ea01>();
		lista.add(nota);
		return this.gerarXMLNFeInutilizada(pasta, lista, validNfe);
	}

	/**
	 * Gera o XML de inutilização de NFes
	 * @param pasta pasta onde serão gerados os XMLs
	 * @param listaNF notas fiscais
	 * @param validNfe status
	 * @return XML da inutilização da última nota
	 * @throws ThreadCanceladaException se a thread foi cancelada
	 * @throws Exception em caso de qualquer outro erro
	 */
	private String gerarXMLNFeInutilizada(String pasta, List<Ea01> listaNF, int validNfe) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			String id;
			Aa65 company = super.getVariaveisDoSistema().getEmpresaAtiva();
			// Checked once, before the loop: the company's state IBGE code is needed in every ID
			// and cUF below.
			if (company.getAa601ByAa65municipio() == null) {
				throw new ValidacaoException("Necessário informar o município da empresa ativa.");
			} else if (company.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) {
				throw new ValidacaoException("Necessário informar o código IBGE do estado referente ao município da empresa ativa.");
			}
			String xml = null;
			for (Ea01 nota : listaNF) {
				transaction.beginTransaction();
				super.setMensagem("Gerando XML. Documento: " + nota.getEa01num());
				// Seta o status.
				nota.setEa01validnfe(validNfe == 1 ? 1 : 2);
				// Registra a geração do XML na observação.
				StringBuilder xmlObs = new StringBuilder();
				xmlObs.append(nota.getEa01obs3() == null ? "" : nota.getEa01obs3());
				xmlObs.append(" NFe: XML de inutilização da NFe gerado por ");
				xmlObs.append(super.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
				xmlObs.append(" em "); xmlObs.append(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())+".");
				nota.setEa01obs3(xmlObs.toString());
				// Obtém o ID.
				id = new StringBuilder("").append(
						StringUtils.ajustarCampo(company.getAa601ByAa65municipio().getAa60().getAa60ibge(), 2)).append(
						new SimpleDateFormat("yy").format(new Date())).append(
						StringUtils.ajustarCampo(StringUtils.filtrarNumeros(company.getAa65ni()), 14)).append(
						"55").append(this.tratarSerie(nota.getEa01serie())).append(
						StringUtils.ajustarCampo(nota.getEa01num(), 9)).append(
						StringUtils.ajustarCampo(nota.getEa01num(), 9)).toString();
				// The id built just above is the state code (2), the current two-digit year, the
				// CNPJ (14), "55", the series from tratarSerie (3) and the document number (9)
				// twice, as start and end of the range.
				ElementXML inutNFe = new ElementXML("inutNFe");
				inutNFe.setNamespace("http://www.portalfiscal.inf.br/nfe");
				inutNFe.setAttribute("versao", SRF0205BO_4G.versaoXMLLayoutInutNFe);
				ElementXML infInut = inutNFe.addFilho("infInut");
				// The Id attribute is "ID" followed by that id. The same id names the output file.
				infInut.setAttribute("Id", "ID" + id);
				// The environment follows the emission date test used everywhere else.
				infInut.addFilho("tpAmb",
						(MetodosDiversos.dateDif(this.dtProdNFe, nota.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) ?
								1 : 2, true);
				infInut.addFilho("xServ", "INUTILIZAR", true);
				infInut.addFilho("cUF", StringUtils.ajustarCampo(company.getAa601ByAa65municipio().getAa60().getAa60ibge(), 2), true);
				// The year is today's year, not the emission year, matching the year used in the
				// id.
				infInut.addFilho("ano", new SimpleDateFormat("yy").format(new Date()), true);
				infInut.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(company.getAa65ni()), 14), true);
				infInut.addFilho("mod", "55", true);
				// Unlike the id, the series tag keeps a non-numeric series as typed (first three
				// characters), and a null series becomes 0.
				infInut.addFilho("serie", nota.getEa01serie() == null ? 0 :
						(nota.getEa01serie().length() <= 3 ? nota.getEa01serie() : nota.getEa01serie().substring(0, 3))
						, true);
				// Start and end are the same number, so each request voids exactly one number.
				infInut.addFilho("nNFIni", nota.getEa01num(), true);
				infInut.addFilho("nNFFin", nota.getEa01num(), true);
				infInut.addFilho("xJust", nota.getAb19ByEa01cancmotivo().getAb19descr(), true);
				try {
					if (pasta != null) {
						this.ea01Dao.saveOrUpdate(nota);
						// The file is named <id>-ped-inu, written as .tmp first and then renamed
						// to .xml.
						String nomeArq = pasta + File.separator + id + "-ped-inu.tmp";
						inutNFe.write(nomeArq);
						(new File(nomeArq)).renameTo(new File(pasta + File.separator + id + "-ped-inu.xml"));
					}
					xml = inutNFe.toString();
				} catch (IOException e) {
					RootDAO.rollback(transaction);
					throw e;
				}
				RootDAO.commit(transaction);
			}
			return xml;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Ajusta o telefone/fax.
	 * @param rotulo prefixo.
	 * @param valor valor.
	 * @return retorna o telefone/fax ajustado.
	 */
	private String ajustarFone(String rotulo, String valor) {
		// Joins area code and number; the area code is dropped when null. A null number gives null
		// whatever the area code is. Example: "11" and "3333-4444" are joined and then filtered.
		String numero = (valor == null) ? null : (rotulo == null ? valor : rotulo + valor);
		if (numero != null) {
			numero = StringUtils.filtrarNumeros(numero);
			numero = numero.length() > 0 ? numero : null;
		}
		return numero;
	}
    
    /**
     * Checks the registration data an invoice needs and throws ValidacaoException at the first
     * gap, naming the document. It covers the company, the situation detail, references,
     * recipient, transport, pickup and delivery, imports, items and, for model 65, installments.
     * It changes nothing.
     */
    private void validarDadosDaNFe(Ea01 documento) {
	// Document number and emission date added to the messages. A null emission date would fail
	// here, before any check.
	String identificacao = " Documento: " + documento.getEa01num() + " Emissão: " + new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());
	final Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
	
	// Empresa
	if (empresaAtiva.getAa601ByAa65municipio() == null) throw new ValidacaoException("Necessário informar o município no cadastro da empresa.");
	// The company checks come first, so a company gap is reported even for documents that are
	// otherwise fine.
	if (empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) throw new ValidacaoException("Necessário informar o código IBGE do estado correspondente ao município da empresa.");
	// A foreign (EX) company is not required to have a municipality code or name.
	if (!empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
	    if (empresaAtiva.getAa601ByAa65municipio().getAa601codibge() == null) throw new ValidacaoException("Necessário informar o código IBGE do município do cadastro da empresa.");
	    if (empresaAtiva.getAa601ByAa65municipio().getAa601nome() == null) throw new ValidacaoException("Necessário informar o nome do município do cadastro da empresa.");
	}
	if (empresaAtiva.getAa65endereco() == null) throw new ValidacaoException("Necessário informar o endereço da empresa no cadastro da empresa.");
	if (empresaAtiva.getAa62ByAa65cep() == null) throw new ValidacaoException("Necessário informar o CEP da empresa no cadastro da empresa.");
	if (empresaAtiva.getAa65rs() == null) throw new ValidacaoException("Necessário informar a razão social do cadastro da empresa.");
	if (empresaAtiva.getAa65bairro() == null) throw new ValidacaoException("Necessário informar o bairro no cadastro da empresa.");
	if (empresaAtiva.getAa65ie() == null) throw new ValidacaoException("Necessário informar a Inscrição estadual no cadastro da empresa.");
	if (empresaAtiva.getAa65ni() == null) throw new ValidacaoException("Necessário informar o número de inscrição no cadastro da empresa.");

	// Documento
	if (documento.getAb19ByEa01sitdoc() == null) throw new ValidacaoException("Necessário informar a situação do documento. " + identificacao);
	// The situation must have a detail record with an NFe value; it becomes finNFe during
	// generation.
	Ab12 fiscalParam = ab12Dao.findByUniqueKey(documento.getAb19ByEa01sitdoc().getAb19id());
	if (fiscalParam == null) throw new ValidacaoException("A situação do documento " + documento.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205." + identificacao);
	if (fiscalParam.getAb12nfe() == null) throw new ValidacaoException("O detalhamento da situação do documento " + documento.getAb19ByEa01sitdoc().getAb19codigo() + " contém um valor inválido para a NFe." + identificacao);

	// Referenciados
	for (Ea016 referencia : documento.getEa016s()) {
	    // References that are not found are skipped, as in generation.
	    final Ea01 referenciado = ea01Dao.findByUniqueKey(referencia.getAb15().getAb15id(), referencia.getEa016num(), referencia.getAb80().getAb80id(), referencia.getEa016ecfserie());
	    if(referenciado != null) {
		final Ea012 emitenteRef = ea012Dao.findByUniqueKey(referenciado.getEa01id()); 
		final String ab15modelo = referenciado.getAb15ByEa01tipo().getAb15modelo();
		// Model 55 references need a key, and models 01 and 04 need the issuer's municipality,
		// state code and inscription (04 also its IE). Model 57 needs a key, and ECF models need a
		// linked Ea30.
		if (ab15modelo.equals("55") && referenciado.getEa01chavenfe() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem chave de acesso.");
		if (ab15modelo.equals("01")) {
		    if (emitenteRef.getAa601ByEa012municipio() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem município do emitente.");
		    if (emitenteRef.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código IBGE do estado do emitente.");
		    if (emitenteRef.getEa012ni() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de inscrição do emitente.");
		} else if (ab15modelo.equals("04")) {
		    if (emitenteRef.getAa601ByEa012municipio() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem município do emitente.");
		    if (emitenteRef.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código IBGE do estado do emitente.");
		    if (emitenteRef.getEa012ni() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de inscrição do emitente.");
		    if (emitenteRef.getEa012ie() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem inscrição estadual do emitente.");
		} else if (ab15modelo.equals("57") && referenciado.getEa01chavenfe() == null) throw new ValidacaoException("O " + identificacao + " contém CT-e's referenciados sem chave de acesso.");
		else if ((ab15modelo.equals("2B") || ab15modelo.equals("2C") || ab15modelo.equals("2D")) && referenciado.getEa30() == null) throw new ValidacaoException("O " + identificacao + " não está lincado à uma redução Z.");
	    }
	}
	
	// The general data record must exist; its name is required for every model.
	Ea012 entidade = ea012Dao.findByUniqueKey(documento.getEa01id());
	if (entidade.getEa012nome() == null) throw new ValidacaoException("O " + identificacao + " não contém o nome da entidade.");
	// Model 55 also needs municipality, neighbourhood and address. Inscription and municipality
	// code and name are needed only for domestic recipients.
	if (documento.getAb15ByEa01tipo().getAb15modelo().equals("55")) {
	    if (entidade.getAa601ByEa012municipio() == null) throw new ValidacaoException("O " + identificacao + " não contém o município da entidade.");
	    if (!entidade.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
		if (entidade.getEa012ni() == null) throw new ValidacaoException("O " + identificacao + " não contém o número de inscrição da entidade."); 
		if (entidade.getAa601ByEa012municipio().getAa601codibge() == null) throw new ValidacaoException("O " + identificacao + " não contém o código IBGE do município da entidade.");
		if (entidade.getAa601ByEa012municipio().getAa601nome() == null) throw new ValidacaoException("O " + identificacao + " não contém o nome do município da entidade.");
	    }
	    if (entidade.getEa012bairro() == null) throw new ValidacaoException("O " + identificacao + " não contém o bairro da entidade.");
	    if (entidade.getEa012endereco() == null) throw new ValidacaoException("O " + identificacao + " não contém o endereço da entidade.");
	}
	
	// A boarding place requires the exit state used by the exporta group.
	if (entidade.getEa012localemb() != null && entidade.getAa60() == null) throw new ValidacaoException("Necessário informar o estado do local de embarque no " + identificacao + ".");
	
	// Each vehicle that is set needs plate and plate state. The third vehicle is checked only when
	// the second exists, as in generation.
	Aa85 veiculo1 = entidade.getAa85ByEa012veiculo1();
	if (veiculo1 != null) {
	    if (veiculo1.getAa85placa() == null) throw new ValidacaoException("Necessário informar a placa do veículo 1 no " + identificacao + ".");
	    if (veiculo1.getAa85ufplaca() == null) throw new ValidacaoException("Necessário informar a UF da placa do veículo 1 no " + identificacao + ".");
	}
	Aa85 veiculo2 = entidade.getAa85ByEa012veiculo2();
	if (veiculo2 != null) {
	    if (veiculo2.getAa85placa() == null) throw new ValidacaoException("Necessário informar a placa do veículo 2 no " + identificacao + ".");
	    if (veiculo2.getAa85ufplaca() == null) throw new ValidacaoException("Necessário informar a UF da placa do veículo 2 no " + identificacao + ".");
	    Aa85 veiculo3 = entidade.getAa85ByEa012veiculo3();
	    if (veiculo3 != null) {
		if (veiculo3.getAa85placa() == null) throw new ValidacaoException("Necessário informar a placa do veículo 3 no " + identificacao + ".");
		if (veiculo3.getAa85ufplaca() == null) throw new ValidacaoException("Necessário informar a UF da placa do veículo 3 no " + identificacao + ".");
	    }
	}
	
	Ab80 despacho = entidade.getAb80ByEa012despacho();
	if (despacho != null) {
	    // A carrier that is a contributor with an IE other than ISENTO must have a municipality. A
	    // null IE becomes ISENTO and skips the check.
	    final String ieDespacho = despacho.getAa80().getAa80contribicms().intValue() == 0 ? null : inscrEstadual(despacho.getAa80().getAa80ie());
	    if (ieDespacho != null && !ieDespacho.equals("ISENTO")) {
		if (despacho.getAa80().getAa601() == null)
		    throw new ValidacaoException("Para entidade com IE é necessário informar o estado do local de despacho no " + identificacao + ".");
	    }
	}
	
	// Uses the same condition as generation: a pickup address different from the company's needs
	// inscription, neighbourhood and municipality.
	if (entidade.getEa012sendereco() != null && !empresaAtiva.getAa65endereco().equalsIgnoreCase(entidade.getEa012sendereco())) {
	    if (entidade.getEa012sni() == null) throw new ValidacaoException("Necessário informar o número da inscrição do local de retirada no " + identificacao + ".");
	    if (entidade.getEa012sendereco() == null) throw new ValidacaoException("Necessário informar o endereço do local de retirada no " + identificacao + ".");
	    if (entidade.getEa012sbairro() == null) throw new ValidacaoException("Necessário informar o bairro do local de retirada no " + identificacao + ".");
	    if (entidade.getAa601ByEa012smunicipio() == null) throw new ValidacaoException("Necessário informar o município do local de retirada no " + identificacao + ".");
	    if (!entidade.getAa601ByEa012smunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
		if (entidade.getAa601ByEa012smunicipio().getAa601codibge() == null) throw new ValidacaoException("Necessário informar código IBGE do município do local de retirada no " + identificacao + ".");
		if (entidade.getAa601ByEa012smunicipio().getAa601nome() == null) throw new ValidacaoException("Necessário informar nome do município do local de retirada no " + identificacao + ".");
	    }
	}
	
	// Same condition as the delivery block. The null test on the delivery address inside can never
	// fail because the outer test already requires it.
	if (entidade.getEa012eendereco() != null && !entidade.getEa012endereco().equalsIgnoreCase(entidade.getEa012eendereco())) {
	    if (entidade.getEa012eendereco() == null) throw new ValidacaoException("Necessário informar o endereço do local de entrega no " + identificacao + ".");
	    if (entidade.getEa012ebairro() == null) throw new ValidacaoException("Necessário informar o bairro do local de entrega no " + identificacao + ".");
	    if (entidade.getAa601ByEa012emunicipio() == null) throw new ValidacaoException("Necessário informar o município do local de entrega no " + identificacao + ".");
	    if (!entidade.getAa601ByEa012emunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
		if (entidade.getAa601ByEa012emunicipio().getAa601codibge() == null) throw new ValidacaoException("Necessário informar o código IBGE do município do local de entrega no " + identificacao + ".");
		if (entidade.getAa601ByEa012emunicipio().getAa601nome() == null) throw new ValidacaoException("Necessário informar o nome do município do local de entrega no " + identificacao + ".");
	    }
	}
	
	// Reads the import records of the general data record. Generation asks the DAO per item
	// instead.
	for (Ea0124 importacao : entidade.getEa0124s()) {
	    if (importacao.getEa0124dtreg() == null) throw new ValidacaoException("Necessário informar a data de registro da importação no " + identificacao + ".");
	    if (importacao.getAa60ByEa0124uflocal() == null) throw new ValidacaoException("Necessário informar o estado do local de desembaraço do registro da importação no " + identificacao + ".");
	    if (importacao.getEa0124dtdesemb() == null) throw new ValidacaoException("Necessário informar a data do desembaraço do registro da importação no " + identificacao + ".");
	    if (importacao.getEa0124codexp() == null) throw new ValidacaoException("Necessário informar código do exportador do registro da importação no " + identificacao + ".");
	    for (Ea01241 fabricante : importacao.getEa01241s()) {
		if (fabricante.getEa01241codfabr() == null) throw new ValidacaoException("Necessário informar código do fabricante estrangeiro do registro da importação " + importacao.getEa0124num() + " no " + identificacao + ".");
	    }
	}
	
	// Each item needs description, CFOP and sales unit. The tax checks below depend on CRT.
	for (Ea011 item : documento.getEa011s()) {
	    if (item.getEa011descr() == null) throw new ValidacaoException("Necessário informar a descrição do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao);
	    if (item.getAb13() == null) throw new ValidacaoException("Necessário informar o CFOP do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao);
	    if (item.getEa011umv() == null) throw new ValidacaoException("Necessário informar a UMV do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao);
	    
	    // CRT 1 requires a CSOSN and checks nothing else about ICMS.
	    if (empresaAtiva.getAa65crt().equals(1) && item.getAb19ByEa011csosn() == null) throw new ValidacaoException("Necessário informar o CSOSN do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao + ".");
	    else if (empresaAtiva.getAa65crt().equals(1) == false) {
		// Unlike generation, ISS is detected here by a nonzero ISS value ("322-U04") on products
		// whose getAb50mps is 2 or more, not by getEa011indiciss.
		boolean hasIss = ((item.getAb50().getAb50mps().intValue() < 2) ? false : numCpoVlr.get("322-U04") == null ? false : !item.getValor(numCpoVlr.get("322-U04")).equals(0d));
		if (hasIss == false) {
		    if (item.getAb19ByEa011csticms() == null) throw new ValidacaoException("Necessário informar o CST referente ao ICMS no " + identificacao + ".");
		    // The CST after the origin character must be one of the eleven codes handled by the
		    // ICMS switch.
		    final String cstIcms = item.getAb19ByEa011csticms().getAb19codigo().substring(1);
		    if (!cstIcms.equals("00") && !cstIcms.equals("10") && !cstIcms.equals("20") && !cstIcms.equals("30") && !cstIcms.equals("40") && !cstIcms.equals("41") && !cstIcms.equals("50") && !cstIcms.equals("51") && !cstIcms.equals("60") && !cstIcms.equals("70") && !cstIcms.equals("90")) throw new ValidacaoException("O CST referente ao ICMS no " + identificacao + " é inválido.");
		}
	    }
	    
	    if (item.getAb19ByEa011cstpis() == null) throw new ValidacaoException("Necessário informar o CST referente ao PIS no " + identificacao + ".");
   	    // The PIS CST must be one of the codes that the PIS branches turn into a group.
   	    final String ab19codigo = item.getAb19ByEa011cstpis().getAb19codigo();
    	    if (!ab19codigo.equals("01") && !ab19codigo.equals("02") && !ab19codigo.equals("03") && !ab19codigo.equals("04") && !ab19codigo.equals("05") && !ab19codigo.equals("06") && !ab19codigo.equals("07") && !ab19codigo.equals("08") && !ab19codigo.equals("09") && !ab19codigo.equals("49") && !ab19codigo.equals("50") && !ab19codigo.equals("51") && !ab19codigo.equals("52") && !ab19codigo.equals("53") && !ab19codigo.equals("54") && !ab19codigo.equals("55") && !ab19codigo.equals("56") && !ab19codigo.equals("60") && !ab19codigo.equals("61") && !ab19codigo.equals("62") && !ab19codigo.equals("63") && !ab19codigo.equals("64") && !ab19codigo.equals("65") && !ab19codigo.equals("66") && !ab19codigo.equals("67") && !ab19codigo.equals("70") && !ab19codigo.equals("71") && !ab19codigo.equals("72") && !ab19codigo.equals("73") && !ab19codigo.equals("74") && !ab19codigo.equals("75") && !ab19codigo.equals("98") && !ab19codigo.equals("99")) throw new ValidacaoException("O CST referente ao PIS no " + identificacao + " é inválido.");
	    
	    if (item.getAb19ByEa011cstcofins() == null) throw new ValidacaoException("Necessário informar o CST referente ao COFINS no " + identificacao + ".");
	    // COFINS uses the same accepted list as PIS.
	    final String ab19codigo1 = item.getAb19ByEa011cstcofins().getAb19codigo();
	    if (!ab19codigo1.equals("01") && !ab19codigo1.equals("02") && !ab19codigo1.equals("03") && !ab19codigo1.equals("04") && !ab19codigo1.equals("05") && !ab19codigo1.equals("06") && !ab19codigo1.equals("07") && !ab19codigo1.equals("08") && !ab19codigo1.equals("09") && !ab19codigo1.equals("49") && !ab19codigo1.equals("50") && !ab19codigo1.equals("51") && !ab19codigo1.equals("52") && !ab19codigo1.equals("53") && !ab19codigo1.equals("54") && !ab19codigo1.equals("55") && !ab19codigo1.equals("56") && !ab19codigo1.equals("60") && !ab19codigo1.equals("61") && !ab19codigo1.equals("62") && !ab19codigo1.equals("63") && !ab19codigo1.equals("64") && !ab19codigo1.equals("65") && !ab19codigo1.equals("66") && !ab19codigo1.equals("67") && !ab19codigo1.equals("70") && !ab19codigo1.equals("71") && !ab19codigo1.equals("72") && !ab19codigo1.equals("73") && !ab19codigo1.equals("74") && !ab19codigo1.equals("75") && !ab19codigo1.equals("98") && !ab19codigo1.equals("99")) throw new ValidacaoException("O CST referente ao COFINS no " + identificacao + " é inválido.");

	    // A nonzero IPI base or unit value requires an IPI CST.
	    if ((numCpoVlr.get("254-O10") != null && item.getValor(numCpoVlr.get("254-O10")).compareTo(0d) != 0) ||
		    (numCpoVlr.get("256-O12") != null && item.getValor(numCpoVlr.get("256-O12")).compareTo(0d) != 0))
		if (item.getAb19ByEa011cstipi() == null) throw new ValidacaoException("Necessário informar o CST referente ao IPI no " + identificacao + ".");

	    // A nonzero ISS value requires the recipient municipality and the product's service code,
	    // both used by ISSQN.
	    if (numCpoVlr.get("322-U04") != null && item.getValor(numCpoVlr.get("322-U04")).compareTo(0d) != 0) {
		if (entidade.getAa601ByEa012municipio() == null) throw new ValidacaoException("Necessário informar o município nos dados gerais II da nota para tag de ISS no " + identificacao + ".");
		if (item.getAb50().getAb19ByAb50codserv() == null) throw new ValidacaoException("Necessário informar o tipo de serviço do item para tag de ISS no " + identificacao + ".");
	    }
	    
	    // Medicine records need manufacturing and validity dates.
	    for (Ea0111 medicamento : item.getEa0111s()) {
		if (medicamento.getEa0111dtfabric() == null) throw new ValidacaoException("Necessário informar a data de fabricação do medicamento no " + identificacao + ".");
		if (medicamento.getEa0111dtvalid() == null) throw new ValidacaoException("Necessário informar a data de validade do medicamento no " + identificacao + ".");
	    }
	    
	    for (Ea0112 arma : item.getEa0112s()) {
		try {
		    // The serial must parse as an int. A null serial also fails here, with the same
		    // message.
		    Integer.parseInt(arma.getEa0112num());
		} catch(NumberFormatException e) {
		    throw new ValidacaoException("A série da arma deve conter somente números no " + identificacao + ".");
		}
		
		if(arma.getEa0112num().length() > 9) throw new ValidacaoException("A série da arma não pode ser maior que nove dígitos no " + identificacao + ".");
		if (arma.getEa0112cano() == null) throw new ValidacaoException("Necessário informar a série do cano da arma no " + identificacao + ".");
		
		try {
		    Integer.parseInt(arma.getEa0112cano());
		} catch(NumberFormatException e) {
		    throw new ValidacaoException("A série do cano da arma deve conter somente números no " + identificacao + ".");
		}
		
		if(arma.getEa0112cano().length() > 9) throw new ValidacaoException("A série do cano da arma não pode ser maior que nove dígitos no " + identificacao + ".");
		if (arma.getEa0112descr() == null) throw new ValidacaoException("Necessário informar a descrição da arma no " + identificacao + ".");
	    }
	    // Every vehicle field written by veicProd, except the colour code group, lota and tpRest,
	    // is required.
	    for (Ea0113 veiculoItem : item.getEa0113s()) {
		if(veiculoItem.getEa0113chassi() == null) throw new ValidacaoException("Necessário informar o chassi do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113cor() == null) throw new ValidacaoException("Necessário informar a cor do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113descrcor() == null) throw new ValidacaoException("Necessário informar a descrição da cor do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113potencia() == null) throw new ValidacaoException("Necessário informar potência do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113cm3() == null) throw new ValidacaoException("Necessário informar o cm3(potência) do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113serie() == null) throw new ValidacaoException("Necessário informar a série do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113tipocomb() == null) throw new ValidacaoException("Necessário informar o tipo de combustível do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113nummotor() == null) throw new ValidacaoException("Necessário informar o número de motor do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113cmt() == null) throw new ValidacaoException("Necessário informar CMT do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113dist() == null) throw new ValidacaoException("Necessário informar distância entre eixos do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113anomod() == null) throw new ValidacaoException("Necessário informar o ano modelo de fabricação do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113anofab() == null) throw new ValidacaoException("Necessário informar o ano de fabricação do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113tipopintura() == null) throw new ValidacaoException("Necessário informar tipo de pintura do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113tipoveic() == null) throw new ValidacaoException("Necessário informar o tipo de veículo do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113especveic() == null) throw new ValidacaoException("Necessário informar a espécie de veículo do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113vin() == null) throw new ValidacaoException("Necessário informar a condição do VIN do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113condveic() == null) throw new ValidacaoException("Necessário informar a condição do veículo do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113modelo() == null) throw new ValidacaoException("Necessário informar o código marca modelo do veículo no " + identificacao + ".");
	    }
	}
	
	// Model 65 requires a document type on every installment, the first source tried for the
	// payment form.
	if(documento.getAb15ByEa01tipo().getAb15modelo().equals("65")) {
	    for(Ea013 parcela : documento.getEa013s()) {
		if (parcela.getAb15() == null) throw new ValidacaoException("Necessário informar o tipo de documento referente a parcela " + parcela.getEa013parcela() + " para geração da forma de pagamento no " + identificacao + ".");
	    }
	}
    }

	/*** 
	 * Valida os dados da NFe cancelada
	 * @param doc
	 *  
	 */
	private void validarDadosDaNFeCancelada(Ea01 doc) {
		// Requires a protocol number and a cancellation reason whose description has at least 15
		// characters; the description becomes xJust.
		String identificacaoDoDados = " Documento: "+doc.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(doc.getEa01dtemis()); 
		if (doc.getEa01protnfe() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui número de protocolo de autorização da NFe.");
		}
		if (doc.getAb19ByEa01cancmotivo() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui motivo de cancelamento.");
		}
		if (doc.getAb19ByEa01cancmotivo().getAb19descr() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui descrição do motivo de cancelamento.");
		}
		// Example: a 14-character description fails, a 15-character one passes.
		if (doc.getAb19ByEa01cancmotivo().getAb19descr().length() < 15) {
			throw new ValidacaoException("A justificativa do motivo de cancelamento do "+identificacaoDoDados+" precisa ter no mínimo quinze dígitos.");
		}
	}

	/***
	 * Valida os dados da NFe inutilizada. 
	 * @param doc
	 * 
	 */
	private void validarDadosDaNFeInutilizada(Ea01 doc) {
		// Same reason checks as cancellation, without the protocol, which voiding does not use.
		String identificacaoDoDados = " Documento: "+doc.getEa01num()+" Emissão: "+new SimpleDateFormat("dd/MM/yyyy").format(doc.getEa01dtemis()); 
		if (doc.getAb19ByEa01cancmotivo() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui motivo de cancelamento.");
		}
		if (doc.getAb19ByEa01cancmotivo().getAb19descr() == null) {
			throw new ValidacaoException(identificacaoDoDados+" não possui descrição do motivo de cancelamento.");
		}
		if (doc.getAb19ByEa01cancmotivo().getAb19descr().length() < 15) {
			throw new ValidacaoException("A justificativa do motivo de cancelamento do "+identificacaoDoDados+" precisa ter no mínimo quinze dígitos.");
		}
	}
	
	/**
	 * 
	 * Ajustar o numero Decimal para à formatação do XML de emissão
	 * @param valor
	 * @param digitos
	 * @param omitirVazio
	 * @return
	 */
	private String ajustarDecimalXML(Decimal valor, int digitos, boolean omitirVazio) {
		// Null or zero gives "0", or null when omitirVazio is true. Other values are rounded to
		// the given number of digits and formatted with '.' and no grouping. Example: 1234.5 with
		// 2 digits gives "1234.50"; with 0 digits the rounded value's toString is used.
		String retorno = null;
		if (valor != null) {
			if (!valor.equals(0.0)) {
				NumberFormat numberFormat = NumberFormat.getIntegerInstance();
				numberFormat.setGroupingUsed(false);
				numberFormat.setMinimumIntegerDigits(digitos);
				DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
				dfs.setDecimalSeparator('.');
				// The fractional part of the pattern is as many zeros as digits. Example: 4 gives
				// "##0.0000".
				DecimalFormat df = new DecimalFormat("##0."+numberFormat.format(0L), dfs);
				retorno = digitos == 0 ? valor.round(digitos).toString() : df.format(valor.round(digitos));
			}
		}
		// omitirVazio lets optional tags disappear on zero, while required tags receive "0".
		return retorno == null ? (omitirVazio ? null : "0") : retorno;
	}

	/***
	 * 
	 * @param inscrEstadual
	 * @return
	 */
	private String inscrEstadual(String inscrEstadual) {
		// A null value, or ISENTO/ISENTA in any case, gives "ISENTO". Anything else is passed
		// through filtrarNumeros.
		String inscEstadual = null;
		if (inscrEstadual != null) {
			if (inscrEstadual.equalsIgnoreCase("ISENTO") || inscrEstadual.equalsIgnoreCase("ISENTA")) {
				inscEstadual = "ISENTO";
			} else {
				inscEstadual = StringUtils.filtrarNumeros(inscrEstadual);
			}
		} else {
			inscEstadual = "ISENTO";
		}
		return inscEstadual;
	}

	/***
	 * 
	 * @param data
	 * @return
	 */
	private String dataFormatoUTC(Calendar data) {
		// Formats the local time and appends -02:00 or -03:00 from the flag fixed at construction.
		// Example: 14:30:00 gives "yyyy-MM-ddT14:30:00-03:00" outside the listed periods.
		String formatoUTC = sdfData.format(data.getTime());
		formatoUTC +=  horarioVerao ? "-02:00" : "-03:00";
		return formatoUTC;

	}
	
	/**
	 * 
	 * @param data
	 * @param hora
	 * @return
	 */
	private String dataFormatoUTC(Date data, Time hora) {
		// Takes the day from data and the hour and minute from hora, or from the current time when
		// hora is null; seconds are set to 0. Example: hora 09:41:27 gives T09:41:00.
		Calendar calData = new GregorianCalendar();
		calData.setTime(data);
		Calendar calHora = new GregorianCalendar();
		calHora.setTime( hora == null ? new Date() : hora );
		calData.set(Calendar.HOUR_OF_DAY, calHora.get(Calendar.HOUR_OF_DAY));
		calData.set(Calendar.MINUTE, calHora.get(Calendar.MINUTE));
		calData.set(Calendar.SECOND, 0);
		return dataFormatoUTC(calData);
	}

	/***
	 *	Gerar a chave de acesso 
	 * @param doc
	 * @param emp
	 * @param tpEmis
	 * @return
	 */
	private String gerarChaveDeAcesso( Ea01 doc, Aa65 emp, int tpEmis) {
		// Builds the 43 digits from state (2), emission year and month (4), CNPJ (14), model (2),
		// series (3), number (9), emission form (1) and document id (8), then appends a modulus-11
		// check digit. The digit loop assumes exactly 43 characters.
		StringBuilder chave = new StringBuilder();
		chave.append( StringUtils.ajustarCampo( emp.getAa601ByAa65municipio().getAa60().getAa60ibge() , 2 , '0' , true ) );
		chave.append( yyMM.format(doc.getEa01dtemis()) );
		chave.append( StringUtils.ajustarCampo(StringUtils.filtrarNumeros(emp.getAa65ni()),14,'0',true)); // CNPJ
		chave.append( StringUtils.ajustarCampo( doc.getAb15ByEa01tipo().getAb15modelo() , 2 , '0' , true ) );
		chave.append( tratarSerie(doc.getEa01serie()) ); 
		chave.append( StringUtils.ajustarCampo( doc.getEa01num() , 9 ) );
		chave.append( tpEmis );
		chave.append( StringUtils.ajustarCampo(doc.getEa01id(), 8) );
		int dv = 0;
		{ // Calcular DV
			int multiplicador = 1;
			{
				Integer cDV = 0;
				// Walks from the last digit leftwards with weights 2 to 9, then starts again at 2.
				// The expression on the multiplier produces 2, 3, …, 9, 2, …
				for ( int p = 1 ; p <= 43 ; p++ ) {
					Integer j = Integer.parseInt( chave.toString().substring( 43 - p, 43 - (p - 1) ) );
					cDV += j * (multiplicador++==9?multiplicador=2:multiplicador);
				}
				// A remainder of 0 or 1 gives digit 0; otherwise the digit is 11 minus the
				// remainder. Example: a weighted sum of 103 gives remainder 4 and digit 7.
				int resto = cDV % 11;
				dv = resto==0||resto==1?0:(11-resto);
			}
		}
		chave.append( dv );
		return chave.toString();
	}

	/***
	 * Trata a serie do documento (NF). 
	 * A série deve ser SEMPRE número inteiro.
	 * Para séries alfanuméricas o contribuinte deverá utilizar a série 000.
	 * @param serie
	 * @return
	 */
	private String tratarSerie(String serie) {
		// A null series becomes "000", and a longer one keeps its first three characters.
		String serieAjustada = null;
		if (serie == null) {
			serieAjustada = "000";
		} else {
			if (serie.length()<=3) {
				serieAjustada = serie;
			} else {
				serieAjustada = serie.substring(0, 3);
			}
		}
		// A non-numeric series becomes "000". Example: "A1" gives "000" and "12345" gives "123".
		try {
			Integer.parseInt(serieAjustada);
		} catch (NumberFormatException e) {
			serieAjustada = "000";
		}
		// Adjusted to three characters with '0' as the fill, as the key and the voiding id need.
		return StringUtils.ajustarCampo(serieAjustada, 3, '0', true);
	}
	
	/**
	 * 
	 * @return
	 */
	private boolean verificarHorarioVerao() {
		// Tests today against a fixed list of five periods and returns true inside any of them.
		// Outside all of them the result is false, which selects -03:00.
		boolean horarioVerao = false;
		//19/10/2014 - 15/02/2015
		if (!horarioVerao) {
			// Months follow Calendar numbering, which starts at 0, so 9 is the tenth month and 1
			// the second.
			horarioVerao = setarData(19,9,2014,15,1,2015);
		}
		
		//18/10/2015 - 21/02/2016
		if (!horarioVerao) {
			horarioVerao = setarData(18,9,2015,21,1,2016);
		}
		//16/10/2016 - 20/02/2017
		if (!horarioVerao) {
			horarioVerao = setarData(16,9,2016,20,1,2017);
		}
		//15/10/2017 - 18/02/2018
		if (!horarioVerao) {
			horarioVerao = setarData(15,9,2017,18,1,2018);
		}
		//21/10/2018 - 17/02/2019
		if (!horarioVerao) {
			horarioVerao = setarData(21,9,2018,17,1,2019);
		}
		
		return horarioVerao;
	}

	/**
	 * 
	 * @param inD
	 * @param inM
	 * @param inY
	 * @param fiD
	 * @param fiM
	 * @param fiY
	 * @return
	 */
	private boolean setarData(int inD, int inM, int inY, int fiD, int fiM, int fiY) {
		// Data inicio da vigencia
		GregorianCalendar dt1 = new GregorianCalendar();
		// Builds the start and end days from the current calendar, then applies zerarTempoCalendar
		// to each. The result is true when now lies between them, both ends included.
		dt1.set(Calendar.YEAR, inY);
		dt1.set(Calendar.MONTH, inM);
		dt1.set(Calendar.DATE, inD);
		MetodosDiversos.zerarTempoCalendar(dt1);
		// Data final da vigência
		GregorianCalendar dt2 = new GregorianCalendar();
		dt2.set(Calendar.YEAR, fiY);
		dt2.set(Calendar.MONTH, fiM);
		dt2.set(Calendar.DATE, fiD);
		MetodosDiversos.zerarTempoCalendar(dt2);
		// Data de hoje
		GregorianCalendar dt3 = new GregorianCalendar();
		// Compares the current instant, with its time of day, against both day values.
		return dt3.getTime().compareTo(dt1.getTime()) >= 0 && dt3.getTime().compareTo(dt2.getTime()) <= 0 ? true : false;
	}

    /**
     * Hook called with each item, its nItem number and its det element after the standard tags. It
     * does nothing here, so det stays as built unless a subclass overrides it.
     */
    protected void customizacaoExportaItemXMLNfe(Ea011 DI, int rowCount, ElementXML NFeItem) {

    }
}
