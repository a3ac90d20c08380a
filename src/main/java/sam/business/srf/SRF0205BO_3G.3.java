package sam.business.srf;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.srf.Ea01;

public class SRF0205BO_3G extends ProcessoMultitec {

	/**
	 * The DAO is obtained once per instance and used to save each document before its file is
	 * written.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	// Versão do Layout dos XMLs
	// ... Evento de cancelamento
	private static String versaoXMLLayoutCancNFe	= "1.00";
	// ... Inutilizar
	private static String versaoXMLLayoutInutNFe = "3.10";

	
	// Ambiente
	private Date dtProdNFe;

	// Dados gerais
	private boolean horarioVerao = false;
	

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
		// The single-document form wraps the document in a list so the same per-document
		// transaction handling applies.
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
		String xml = null;
		Transaction tr = null;
		try {
			tr = super.openTransaction();

			SimpleDateFormat dtXML = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			Calendar c = new GregorianCalendar();

			// Each document runs in its own transaction on the shared session; a failure rolls
			// back only the current document, and documents committed earlier stay committed.
			for (Ea01 doc:docs) {
				tr.beginTransaction();
				super.setMensagem("Gerando XML. Documento: "+doc.getEa01num());
				doc.setEa01validnfe((tipoAmbiente == 1? 1:2)); //1-produção, 2-homologação
				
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
				// Id is "ID" + event type 110111 + the access key + the sequence 1 padded to two
				// digits, so for a given key this always names the first cancellation event.
				infEvento.setAttribute("Id","ID110111"+doc.getEa01chavenfe()+StringUtils.ajustarCampo(1,2));
				infEvento.addFilho("cOrgao",empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),true);
				infEvento.addFilho("tpAmb",(ambProducao!=0?1:2),true);
				infEvento.addFilho("CNPJ",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14),true);
				infEvento.addFilho("chNFe",doc.getEa01chavenfe(),true);
				// The offset is fixed at -03:00, or -02:00 when horarioVerao is set; the machine's
				// time zone is not used. c is created once before the loop, so every event in the
				// batch gets the same timestamp.
				infEvento.addFilho("dhEvento",dtXML.format(c.getTime())+(this.horarioVerao? "-02:00":"-03:00"),true);
				infEvento.addFilho("tpEvento","110111",true);
				infEvento.addFilho("nSeqEvento",1,true);
				infEvento.addFilho("verEvento",versaoXMLLayoutCancNFe,true);

				ElementXML detEvento = infEvento.addFilho("detEvento");
				detEvento.setAttribute("versao",versaoXMLLayoutCancNFe);
				detEvento.addFilho("descEvento","Cancelamento",true);
				detEvento.addFilho("nProt",doc.getEa01protnfe(),true);
				detEvento.addFilho("xJust",doc.getAb19ByEa01cancmotivo().getAb19descr(),true);

				try {
					if (pasta != null) {
						//Atualizar documento
						this.ea01Dao.saveOrUpdate(doc);
						//Gerar arquivo
						String nomeArquivo = pasta+File.separator+doc.getEa01chavenfe()+"-env-canc";
						// The file is written as .tmp and renamed to .xml only when complete, so
						// anything that picks up .xml files never reads a partial one.
						e.write(nomeArquivo+".tmp");
						(new File(nomeArquivo+".tmp")).renameTo(new File(nomeArquivo+".xml"));
					}
					// Only the XML of the last document in the list is returned; an empty list
					// returns null.
					xml = e.toString();
				} catch (IOException e1) {
					RootDAO.rollback(tr);
					throw e1;
				}
				RootDAO.commit(tr);
			}
			// With pasta null the document is not saved and no file is written, but the
			// transaction is still committed and the XML is still returned.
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
		// The single-document form wraps the document in a list so the same per-document
		// transaction handling applies.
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
		String xml = null;
		Transaction tr = null;
		try {
			tr = super.openTransaction();
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			// The municipality and its IBGE code are checked once before the loop because both the
			// key and cUF are built from them for every document.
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
				// The inutilization key packs cUF(2) + aa(2) + CNPJ(14) + model(2) + series(3) +
				// start number(9) + end number(9); start and end are the same number, so each
				// request covers exactly one document.
				doc.setEa01obs3(obs.toString());

				StringBuilder sChInut = new StringBuilder("");
				sChInut.append(StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),2)); //Código IBGE (cUF)
				// The year comes from the current date, not from the emission date, so the key and
				// the "ano" element use the year in which the request is generated.
				sChInut.append(new SimpleDateFormat("yy").format(new Date())); //Ano (aa)
				sChInut.append(StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14)); //Número do CNPJ (CNPJ)
				sChInut.append("55"); //55-NFe, 65-NFCe, 57-CTe
				sChInut.append(tratarSerie(doc.getEa01serie())); //Série (SSS)
				sChInut.append(StringUtils.ajustarCampo(doc.getEa01num(), 9)); //Número Inicial (NNNNNNNNN)
				sChInut.append(StringUtils.ajustarCampo(doc.getEa01num(), 9)); //Número Final (NNNNNNNNN)

				ElementXML e = new ElementXML("inutNFe");
				e.setNamespace("http://www.portalfiscal.inf.br/nfe");
				e.setAttribute("versao",versaoXMLLayoutInutNFe);

				ElementXML infInut = e.addFilho("infInut");
				infInut.setAttribute("Id","ID"+sChInut.toString());
				//Nota fiscal autorizada no período de produção?
				int ambProducao = (MetodosDiversos.dateDif(this.dtProdNFe,doc.getEa01dtemis(),MetodosDiversos.TipoData.DIAS) >= 0?1:0);
				infInut.addFilho("tpAmb",(ambProducao!=0?1:2),true);
				infInut.addFilho("xServ","INUTILIZAR",true);
				infInut.addFilho("cUF",StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(),2),true);
				// This repeats the year from the key; both read the clock separately, so a run
				// exactly at the turn of the year could produce two different values.
				infInut.addFilho("ano",new SimpleDateFormat("yy").format(new Date()),true);
				infInut.addFilho("CNPJ",StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()),14),true);
				infInut.addFilho("mod","55",true);
				// A null series becomes 0, and a series longer than three characters is cut to its
				// first three.
				infInut.addFilho("serie",(doc.getEa01serie() == null?0:
					(doc.getEa01serie().length() <= 3? doc.getEa01serie():doc.getEa01serie().substring(0, 3))),true);
				infInut.addFilho("nNFIni",doc.getEa01num(),true);
				infInut.addFilho("nNFFin",doc.getEa01num(),true);
				infInut.addFilho("xJust",doc.getAb19ByEa01cancmotivo().getAb19descr(),true);

				try {
					if (pasta != null) {
						//Atualizar documento
						this.ea01Dao.saveOrUpdate(doc);
						//Gerar arquivo
						String nomeArquivo = pasta+File.separator+sChInut.toString()+"-ped-inu";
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
		// The prefix is only used when there is a telephone; a null telephone gives null even if a
		// prefix is given.
		String strRet = telefone == null? null:
					(digTel == null? telefone:digTel+telefone);
		if (strRet != null) {
			strRet = StringUtils.filtrarNumeros(strRet);
			// If no digits are left after filtering, the result is null instead of an empty
			// string.
			strRet = (strRet.length() > 0? strRet:null);
		}
		return strRet;
	}

}
