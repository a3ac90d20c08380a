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

public class SRF0205BO_3G extends ProcessoMultitec {
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea0124DAO ea0124Dao = RootDAO.factory.getEa0124DAO();
	private Ea0128DAO ea0128Dao = RootDAO.factory.getEa0128DAO();
	private static String versaoXMLLayoutNFe = "3.10";
	private static String versaoXMLLayoutCancNFe = "1.00";
	private static String versaoXMLLayoutInutNFe = "3.10";
	private static String versaoXMLLayoutCCe = "1.00";
	private Map<String, Integer> numCpoVlr = new HashMap<String, Integer>();
	private Date dtProdNFe;
	private Integer orientacaoDanfe = null;
	private boolean concatenarMPS = false;
	private boolean enviarEmailRepresentantes = false;
	private String xCampoObsContNFe0 = null;
	private String xCampoObsContNFe1 = null;
	private String xCampoObsContNFe2 = null;
	private boolean horarioVerao = false;
	private SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat yyMM = new SimpleDateFormat("yyMM");

	public SRF0205BO_3G() {
		// Both parameters below are mandatory. The constructor fails before the object is usable
		// when either is missing.
		dtProdNFe = ab01Dao.findOneDateByCcp("DATAPRODUCAONFE", "SRF");
		if (dtProdNFe == null)
			throw new ValidacaoException("Necessário cadastrar o parâmetro DATAPRODUCAONFE - SRF.");
		Decimal decimal = ab01Dao.findOneDecimalByCcp("ORIENTACAODANFE", "SRF");
		if (decimal == null)
			throw new ValidacaoException("Necessário cadastrar o parâmetro ORIENTACAODANFE - SRF.");
		orientacaoDanfe = decimal == null ? null : decimal.intValue();
		// Layout 2 must have at least one value field mapped, otherwise construction fails.
		numCpoVlr = factory.getAb061BO().comporCposValoresByLayout(2);
		if (numCpoVlr == null || numCpoVlr.size() == 0) {
			throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 02.");
		}
		decimal = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
		// Any nonzero value turns concatenation on, while ENVIARXMLREP must be exactly 1.
		if (decimal != null)
			concatenarMPS = (decimal.intValue() == 0 ? false : true);
		decimal = ab01Dao.findOneDecimalByCcp("ENVIARXMLREP", "SRF");
		enviarEmailRepresentantes = (decimal == null ? false : decimal.intValue() == 1);
		xCampoObsContNFe0 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE0", "SRF");
		xCampoObsContNFe1 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE1", "SRF");
		xCampoObsContNFe2 = ab01Dao.findOneStringByCcp("XCAMPOOBSCONTNFE2", "SRF");
		horarioVerao = this.verificarHorarioVerao();
	}

	public String gerarArquivoNFe(int opcao, Object obj, int tpAmb, Calendar dataEnvioReceb, String xServ, String nambienteSefaz)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		// Options 1, 4 and 6 all emit a note. Any option other than 1 to 6 returns null.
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
			// The carta here is never written to disk: a null folder with the flag true skips the
			// folder check and the file writing, so only the XML text is returned.
			return this.gerarXMLCCe(null, (Ea0128) obj, true);
		}
		return null;
	}
	public void gerarArquivoNFe(String pathNFeEnviadasEmLote, List<Ea01> notasEnviadas, int tpAmb, Calendar dataEnvioReceb, String xServ,
			boolean imprimirXMLDANFE, final String nambienteSefaz) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		// The folder is checked only when files will be written. With imprimirXMLDANFE set, a null
		// path is accepted.
		if (!imprimirXMLDANFE) {
			if (pathNFeEnviadasEmLote == null) {
				throw new ValidacaoException("É necessário informar o local do arquivo no parâmetro PATHNFEREM - SRF.");
			}
			File pasta = new File(pathNFeEnviadasEmLote);
			// A missing path also fails isDirectory, so the exists branch is reached only in the
			// first case's message.
			if (!pasta.isDirectory()) {
				throw new ValidacaoException("Diretório informado não encontrado.");
			} else if (!pasta.exists()) {
				throw new ValidacaoException("Diretório inexistente.");
			}
		}
		if (notasEnviadas != null && notasEnviadas.size() > 0) {
			List<Ea01> notasAutorizadas = new ArrayList<Ea01>();
			List<Ea01> notasCanceladas = new ArrayList<Ea01>();
			List<Ea01> notasInutilizadas = new ArrayList<Ea01>();
			for (Ea01 nf : notasEnviadas) {
				// A status of 0 or 4 counts as cancellation or inutilization only when a cancel
				// date is set. Every other note, including status 0 or 4 without that date, goes
				// to the authorization batch.
				if (nf.getEa01validnfe() == 0 && nf.getEa01cancdata() != null) { // nota a cancelar
					notasCanceladas.add(nf);
				} else if (nf.getEa01validnfe() == 4 && nf.getEa01cancdata() != null) { // nota a inutilizar
					notasInutilizadas.add(nf);
				} else {
					notasAutorizadas.add(nf);
				}
			}
			// The three groups are validated and generated in a fixed order: authorized, then
			// cancelled, then inutilized. A validation failure in one group stops the later
			// groups.
			if (notasAutorizadas != null && notasAutorizadas.size() > 0) {
				for (Ea01 nf : notasAutorizadas) {
					this.validarDadosDaNFe(nf);
				}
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
	 * Wraps a single carta in a list so the batch version handles both cases.
	 */
	public String gerarXMLCCe(String pathArquivo, Ea0128 ea0128, boolean pathNFeEnviadasEmLote) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Ea0128> listCCes = new ArrayList<Ea0128>();
		listCCes.add(ea0128);
		return gerarXMLCCe(pathArquivo, listCCes, pathNFeEnviadasEmLote);
	}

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
			GregorianCalendar dtHoraEvento = new GregorianCalendar();
			String xmlAssinado = null;
			for (Ea0128 ea0128updCarta : listCartas) {
				Ea01 nota = ea0128updCarta.getEa012().getEa01();
				String chaveNFe = nota.getEa01chavenfe();
				if (chaveNFe == null) {
					throw new ValidacaoException("A NFe " + nota.getEa01num() + " não possui chave de acesso.");
				}
				// Only notes with status 3 can receive a carta. The key check above also stops a
				// note that was never transmitted.
				if (nota.getEa01validnfe() != 3) {
					throw new ValidacaoException("A NFe " + nota.getEa01num() + " não foi autorizada, portanto não pode ser corrigida.");
				}
				super.setMensagem("Gerando carta de correção eletrônica. Documento: " + nota.getEa01num());
				// Each carta is committed in its own transaction, so when a later one fails,
				// earlier cartas stay saved.
				tx.beginTransaction();
				try {
					// Compares the production start date with the emission date in days. A result
					// of zero or more (emitted on or after that date) sends tpAmb 1, and earlier
					// notes send 2. The tpAmb argument of the caller is not used here.
					boolean dtNFeValida = MetodosDiversos.dateDif(this.dtProdNFe, nota.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0;
					ea0128updCarta.setEa0128status(1);
					ElementXML xmlCarta = new ElementXML("evento"); // tag raiz
					xmlCarta.setNamespace("http://www.portalfiscal.inf.br/nfe");
					xmlCarta.setAttribute("versao", versaoXMLLayoutCCe);
					ElementXML xmlInfoEvento = xmlCarta.addFilho("infEvento");
					// The event Id is "ID" followed by the event type 110110, the 44-character
					// access key and the sequence padded to two digits. For sequence 3 that gives
					// "ID110110" + key + "03".
					xmlInfoEvento.setAttribute("Id", "ID" + "110110" + chaveNFe + StringUtils.ajustarCampo(ea0128updCarta.getEa0128seq(), 2));
					xmlInfoEvento.addFilho("cOrgao", empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
					xmlInfoEvento.addFilho("tpAmb", (dtNFeValida ? 1 : 2), true);
					xmlInfoEvento.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14), true);
					xmlInfoEvento.addFilho("chNFe", chaveNFe, true);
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
					try {
						if (pathArquivo != null) {
							// The status change to 1 is persisted only when a folder was given.
							// Otherwise the carta is built in memory and only its XML text is
							// returned.
							ea0128Dao.saveOrUpdate(ea0128updCarta);
							String pathNomeXMLCarta = pathArquivo + File.separator + chaveNFe + "-env-cce.tmp";
							xmlCarta.write(pathNomeXMLCarta);
							// Writing under a .tmp name first and renaming afterwards means a
							// reader polling the folder for .xml files sees only complete files.
							// The rename result is not checked.
							new File(pathNomeXMLCarta).renameTo(new File(pathArquivo + File.separator + chaveNFe + "-env-cce.xml"));
						}
						xmlAssinado = xmlCarta.toString();
					} catch (IOException e) {
						RootDAO.rollback(tx);
						throw e;
					}
					RootDAO.commit(tx);
				} catch (ValidacaoException e) {
					RootDAO.rollback(tx);
					// The validation message is prefixed with the note number so the user knows
					// which document in the batch failed.
					throw new ValidacaoException("Documento: " + nota.getEa01num() + ". " + e.getMessage());
				}

			} // fim for
			// With several cartas, only the XML of the last one is returned. Earlier ones are kept
			// only as files in the folder.
			return xmlAssinado;
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Single-note variant that delegates to the list version with a one-element list.
	 */
	private String gerarXMLNFeAEnviar(String pathNFeEnviadasEmLote, Ea01 nota, int tpAmb, Calendar dataEnvioReceb, String xServ,
			String ambienteSefaz) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Ea01> notas = new ArrayList<Ea01>();
		notas.add(nota);
		return gerarXMLNFeAEnviar(pathNFeEnviadasEmLote, notas, tpAmb, dataEnvioReceb, xServ, ambienteSefaz);
	}

}
