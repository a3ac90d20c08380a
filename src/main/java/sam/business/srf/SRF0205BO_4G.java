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

/**
 * Esta classe é a responsável pela geração de arquivo XML
 * referente à NFe
 */
public class SRF0205BO_4G extends ProcessoMultitec
{
    // Instâncias de DAO
    private Ab01DAO	ab01Dao      = RootDAO.factory.getAb01DAO();
    private Ab12DAO ab12Dao      = RootDAO.factory.getAb12DAO();
    private Ea01DAO	ea01Dao      = RootDAO.factory.getEa01DAO();
    private Ea011DAO ea011Dao    = RootDAO.factory.getEa011DAO();
    private Ea012DAO ea012Dao    = RootDAO.factory.getEa012DAO();
    private Ea0124DAO ea0124Dao  = RootDAO.factory.getEa0124DAO();
    private Ea0128DAO ea0128Dao  = RootDAO.factory.getEa0128DAO();
    
    private static String versaoXMLLayoutNFe = "4.00";
    private static String versaoXMLLayoutCancNFe = "1.00";
    private static String versaoXMLLayoutInutNFe = "4.00";
    private static String versaoXMLLayoutCCe = "1.00";
	//Map para os campos de valores
	private Map<String,Integer> numCpoVlr = new HashMap<String,Integer>();
	private Date dtProdNFe;
	private Integer orientacaoDanfe = null;
	private boolean concatenarMPS = false;
	private boolean enviarEmailRepresentantes = false;
	private String xCampoObsContNFe0 = null;//String do parametro XCAMPOOBSCONTNFE0
	private String xCampoObsContNFe1 = null;//String do parametro XCAMPOOBSCONTNFE1
	private String xCampoObsContNFe2 = null;//String do parametro XCAMPOOBSCONTNFE2
	private boolean horarioVerao = false; 
    // Formato da data/hora conforme layout da NFe
    private SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat yyMM = new SimpleDateFormat("yyMM");

    public SRF0205BO_4G()
    {
        // The constructor fails at once if DATAPRODUCAONFE or ORIENTACAODANFE are not registered
        // in SRF, or if layout 02 has no value fields. No generation can run without them.
        dtProdNFe = ab01Dao.findOneDateByCcp("DATAPRODUCAONFE","SRF");
    	if(dtProdNFe == null){
    		throw new ValidacaoException("Necessário cadastrar o parâmetro DATAPRODUCAONFE - SRF.");
    	}
    	
        Decimal decimal = ab01Dao.findOneDecimalByCcp("ORIENTACAODANFE","SRF");
    	if(decimal == null){
    		throw new ValidacaoException("Necessário cadastrar o parâmetro ORIENTACAODANFE - SRF.");
    	}
    	// decimal is already known to be non-null here, so orientacaoDanfe always holds the
    	// parameter's integer value.
    	orientacaoDanfe = decimal == null ? null : decimal.intValue();
    	
    	numCpoVlr = factory.getAb061BO().comporCposValoresByLayout(2);
    	if(numCpoVlr == null || numCpoVlr.size() == 0){
    		throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 02.");
    	}
    	
    	
    	//Parâmetro que indica se haverá ou não, concatenação das mensagens
    	//fiscais da nota fiscal.
    	Decimal concatenarMPSParam = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
    	// CONCATENARMPS (SGT) is on for any non-zero value. When it is absent it stays false.
    	if(concatenarMPSParam != null){
    		concatenarMPS = (concatenarMPSParam.intValue() != 0);
    	}
    	
    	Decimal enviarEmailRepresentantesParam = ab01Dao.findOneDecimalByCcp("ENVIARXMLREP", "SRF");
    	// ENVIARXMLREP is on only for the exact value 1, unlike CONCATENARMPS.
    	if(enviarEmailRepresentantesParam != null){
    		enviarEmailRepresentantes = (enviarEmailRepresentantesParam.intValue() == 1);
    	}
    	
    	xCampoObsContNFe0 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE0","SRF");
    	xCampoObsContNFe1 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE1","SRF");
    	xCampoObsContNFe2 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE2","SRF");
    	// Daylight saving is checked once, when the object is built. An instance that lives across
    	// a DST change keeps the old value.
    	this.horarioVerao = verificarHorarioVerao();
    }

	public String gerarArquivoNFe(int tipo, Object obj, int tpAmb,Calendar dtHroEvento, String justificativa, String protocolo)
	throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Tipos 1, 6 e 4: nota fiscal a enviar; 3: cancelada; 5: inutilizada; 2: carta de correção
		if(tipo == 1 || tipo == 6 || tipo == 4){
			validarDadosDaNFe(((Ea01)obj));
			return gerarXMLNFeAEnviar(null, (Ea01)obj, tpAmb, dtHroEvento, justificativa, protocolo);
		}else if(tipo == 3){
			validarDadosDaNFeCancelada((Ea01)obj);
			return gerarXMLNFeCancelada(null, (Ea01)obj, tpAmb);
		}else if(tipo == 5){
			validarDadosDaNFeInutilizada((Ea01)obj);
			return gerarXMLNFeInutilizada(null, (Ea01)obj, tpAmb);
		}else if(tipo == 2){
			// A null folder with ignorarDiretorio true builds the XML in memory only, with no file
			// and no save.
			return gerarXMLCCe(null, (Ea0128)obj, true);
		}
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

		// The directory checks are skipped when ignorarDiretorio is true. pasta may then be null,
		// and later steps treat null as "do not write files".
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
		if (lstDocumento != null && lstDocumento.size() > 0){

			List<Ea01> lstDocNota = new ArrayList<Ea01>();
			List<Ea01> lstDocCancelada = new ArrayList<Ea01>();
			List<Ea01> lstDocInutilizada = new ArrayList<Ea01>();
			for(Ea01 documento : lstDocumento){
				if(documento.getEa01validnfe() == 0 && documento.getEa01cancdata() != null){
					lstDocCancelada.add(documento);
				}else if(documento.getEa01validnfe() == 4 && documento.getEa01cancdata() != null){
					lstDocInutilizada.add(documento);
				}else{
					lstDocNota.add(documento);
				}
			}

			// All documents of a group are validated before any XML of that group is generated, so
			// one invalid note stops the whole group. Groups run in order: send, cancel,
			// inutilize. Earlier groups are already generated when a later one fails.
			if(lstDocNota != null && lstDocNota.size() > 0){				
				for(Ea01 documento : lstDocNota){
					validarDadosDaNFe(documento);
				}
				gerarXMLNFeAEnviar(pasta, lstDocNota, tpAmb, dtHroEvento, justificativa, protocolo);
			}
		
			if(lstDocCancelada != null && lstDocCancelada.size() > 0){
				for(Ea01 documento : lstDocCancelada){
					validarDadosDaNFeCancelada(documento);
				}
				gerarXMLNFeCancelada(pasta, lstDocCancelada, tpAmb);
			}
			
			if(lstDocInutilizada != null && lstDocInutilizada.size() > 0){
				for(Ea01 documento : lstDocInutilizada){
					validarDadosDaNFeInutilizada(documento);
				}
				gerarXMLNFeInutilizada(pasta, lstDocInutilizada, tpAmb);
			}
		}
	}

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

		Transaction trans = null;		

		try {
			trans = super.openTransaction();
			String xmlGerado = null;
			Aa65 empresa = super.getVariaveisDoSistema().getEmpresaAtiva();
			GregorianCalendar dtHroEvento = new GregorianCalendar();
			
			for(Ea0128 ea0128 : lstCartaCorrecao){
				Ea01 documento = ea0128.getEa012().getEa01();
				String chaveAcesso = documento.getEa01chavenfe();
				if(chaveAcesso == null){
	    			throw(new ValidacaoException("A NFe " + documento.getEa01num() +" não possui chave de acesso."));
				}
				// 3 = NFe autorizada
				if(documento.getEa01validnfe() != 3){
	    			throw(new ValidacaoException("A NFe " + documento.getEa01num() +" não foi autorizada, portanto não pode ser corrigida."));
				}
				super.setMensagem("Gerando carta de correção eletrônica. Documento: " + documento.getEa01num());
				// Each letter gets its own begin/commit on the shared transaction. A failure rolls
				// back only the current letter, and letters committed earlier in the loop stay
				// saved.
				trans.beginTransaction();
				try {
					int tpAmb = 2;
					// Documents issued on or after the DATAPRODUCAONFE date go to the production
					// environment (tpAmb 1), and earlier ones to homologation (tpAmb 2). The tpAmb
					// argument of the other generators is not used here, so the choice depends
					// only on each note's issue date.
					if(MetodosDiversos.dateDif(dtProdNFe, documento.getEa01dtemis(),MetodosDiversos.TipoData.DIAS) >= 0){
						tpAmb = 1;
					}
					// The status is set before the XML is built, but it is persisted only when
					// pasta is not null. When the XML is returned without a folder, the changed
					// status is never saved by this method.
					ea0128.setEa0128status(1);
					ElementXML xmlDoc = new ElementXML("evento");
					xmlDoc.setNamespace("http://www.portalfiscal.inf.br/nfe");
					xmlDoc.setAttribute("versao",versaoXMLLayoutCCe);
					ElementXML infEvento = xmlDoc.addFilho("infEvento");
					// The event Id is "ID", the event type 110110, the 44-digit access key and the
					// sequence padded to 2 digits. For example, sequence 3 gives "ID110110" + key
					// + "03". The same sequence goes into nSeqEvento, so the two must stay in
					// step.
					infEvento.setAttribute("Id", "ID110110" +chaveAcesso + StringUtils.ajustarCampo(ea0128.getEa0128seq(), 2));
					infEvento.addFilho("cOrgao",empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),true);
					infEvento.addFilho("tpAmb", ((tpAmb == 1) ? 1 : 2),true);
					infEvento.addFilho("CNPJ",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14),true);
					infEvento.addFilho("chNFe", chaveAcesso,true);
					infEvento.addFilho("dhEvento", dataFormatoUTC(dtHroEvento),true);
					infEvento.addFilho("tpEvento", "110110",true);
					infEvento.addFilho("nSeqEvento", ea0128.getEa0128seq(),true);
					infEvento.addFilho("verEvento", versaoXMLLayoutCCe,true);
					ElementXML detEvento = infEvento.addFilho("detEvento");
					detEvento.setAttribute("versao",versaoXMLLayoutCCe);
					detEvento.addFilho("descEvento","Carta de Correcao",true);
					// The correction text is limited to 1000 characters.
					detEvento.addFilho("xCorrecao", ea0128.getEa0128correcao(),true,1000);
					detEvento.addFilho("xCondUso", "A Carta de Correcao e disciplinada pelo paragrafo 1o-A do art. 7o do Convenio S/N, de 15 de dezembro de 1970 " +
												"e pode ser utilizada para regularizacao de erro ocorrido na emissao de documento fiscal, desde que o " +
												"erro nao esteja relacionado com: I - as variaveis que determinam o valor do imposto tais como: base de calculo, "+
												"aliquota, diferenca de preco, quantidade, valor da operacao ou da prestacao; II - a correcao de dados cadastrais "+
												"que implique mudanca do remetente ou do destinatario; III - a data de emissao ou de saida.",true);
					try {
						if(pasta != null){
							ea0128Dao.saveOrUpdate(ea0128);
							// Grava em arquivo temporário e renomeia para .xml ao final
							String enderecoArquivo = pasta + File.separator + chaveAcesso + "-env-cce.tmp";
							xmlDoc.write(enderecoArquivo);
							File arquivoTemp = new File(enderecoArquivo);
							arquivoTemp.renameTo(new File(pasta + File.separator + chaveAcesso + "-env-cce.xml"));
						}
						// Only the last letter's XML is returned, and null is returned for an
						// empty list. Callers that need every XML must read the files.
						xmlGerado = xmlDoc.toString();
					} catch (IOException e) {
						RootDAO.rollback(trans);
						throw e;
					}
					RootDAO.commit(trans);
				} catch (ValidacaoException e) {
					RootDAO.rollback(trans);
					throw new ValidacaoException("Documento: " + documento.getEa01num()+". "+e.getMessage());
				}
			}
			return xmlGerado;
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			// The session is closed on every path, including after an early validation error
			// thrown before the loop finished.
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
		List<Ea01> lstDocumento = new ArrayList<Ea01>();
		lstDocumento.add(doc);
		return gerarXMLNFeAEnviar(pasta, lstDocumento, tpAmb, dtHroEvento, justificativa, protocolo);
	}

}
