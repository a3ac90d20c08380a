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

public class SRF0205BO_4G extends ProcessoMultitec {

	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private static String versaoXMLLayoutCancNFe = "1.00";
	private static String versaoXMLLayoutInutNFe = "4.00";
	private Date dtProdNFe;

	private boolean horarioVerao = false;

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
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Aa65 company = super.getVariaveisDoSistema().getEmpresaAtiva();
			Calendar c = new GregorianCalendar();
			String xml = null;
			for (Ea01 nota : listaNF) {
				// Each note commits in its own unit of work, so notes already committed stay saved
				// when a later note fails; only the current one is rolled back.
				transaction.beginTransaction();
				super.setMensagem("Gerando XML. Documento: " + nota.getEa01num());
				// Seta o status.
				nota.setEa01validnfe(validNfe == 1 ? 1 : 2);
				// Registra a geração do XML na observação.
				StringBuilder xmlObs = new StringBuilder();
				// The new entry is appended to whatever obs3 already holds, so every call adds
				// text and never replaces it.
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
				// Event Id is "ID" + event type 110111 + access key + the sequence padded to 2
				// digits; the padded 1 matches the nSeqEvento sent below, so change both together.
				infEvento.setAttribute("Id", "ID110111" + nota.getEa01chavenfe() + StringUtils.ajustarCampo(1, 2));
				infEvento.addFilho("cOrgao", company.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
				infEvento.addFilho("tpAmb", tpAmb, true);
				infEvento.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(company.getAa65ni()), 14), true);
				infEvento.addFilho("chNFe", nota.getEa01chavenfe(), true);
				// The offset is fixed text added after the local time: -02:00 when horarioVerao is
				// set, otherwise -03:00. The clock's own zone is not consulted.
				infEvento.addFilho("dhEvento", sdf.format(c.getTime())+(this.horarioVerao ? "-02:00" : "-03:00"),true);
				infEvento.addFilho("tpEvento", "110111", true);
				infEvento.addFilho("nSeqEvento", 1, true);
				infEvento.addFilho("verEvento", SRF0205BO_4G.versaoXMLLayoutCancNFe, true);
				ElementXML detEvento = infEvento.addFilho("detEvento");
				detEvento.setAttribute("versao", SRF0205BO_4G.versaoXMLLayoutCancNFe);
				detEvento.addFilho("descEvento", "Cancelamento", true);
				detEvento.addFilho("nProt", nota.getEa01protnfe(), true);
				// A note without a cancellation reason throws here, before anything is saved or
				// written.
				detEvento.addFilho("xJust", nota.getAb19ByEa01cancmotivo().getAb19descr(), true);
				try {
					// With a null folder the note is not saved and no file is written; the XML is
					// still built and returned, and the status and note changes stay in memory.
					if (pasta != null) {
						this.ea01Dao.saveOrUpdate(nota);
						// Caminho do arquivo gerado de forma temporária.
						String nomeArq = pasta + File.separator + nota.getEa01chavenfe() + "-env-canc.tmp";
						cancelarNFe.write(nomeArq);
						(new File(nomeArq)).renameTo(new File(pasta + File.separator + nota.getEa01chavenfe() + "-env-canc.xml"));
					}
					// Only the XML of the last note in the list is returned; an empty list returns
					// null.
					xml = cancelarNFe.toString();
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
			// The municipality and its IBGE code are checked before the loop because the Id, cUF
			// and ID fields depend on them for every note.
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
				// The range is a single number per note, so each note in the list is voided on its
				// own.
				ElementXML inutNFe = new ElementXML("inutNFe");
				inutNFe.setNamespace("http://www.portalfiscal.inf.br/nfe");
				inutNFe.setAttribute("versao", SRF0205BO_4G.versaoXMLLayoutInutNFe);
				ElementXML infInut = inutNFe.addFilho("infInut");
				infInut.setAttribute("Id", "ID" + id);
				infInut.addFilho("tpAmb",
						(MetodosDiversos.dateDif(this.dtProdNFe, nota.getEa01dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) ?
								1 : 2, true);
				infInut.addFilho("xServ", "INUTILIZAR", true);
				infInut.addFilho("cUF", StringUtils.ajustarCampo(company.getAa601ByAa65municipio().getAa60().getAa60ibge(), 2), true);
				infInut.addFilho("ano", new SimpleDateFormat("yy").format(new Date()), true);
				infInut.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(company.getAa65ni()), 14), true);
				infInut.addFilho("mod", "55", true);
				// A null series is sent as 0, and a series longer than 3 characters is cut to its
				// first 3.
				infInut.addFilho("serie", nota.getEa01serie() == null ? 0 :
						(nota.getEa01serie().length() <= 3 ? nota.getEa01serie() : nota.getEa01serie().substring(0, 3))
						, true);
				infInut.addFilho("nNFIni", nota.getEa01num(), true);
				infInut.addFilho("nNFFin", nota.getEa01num(), true);
				infInut.addFilho("xJust", nota.getAb19ByEa01cancmotivo().getAb19descr(), true);
				try {
					if (pasta != null) {
						this.ea01Dao.saveOrUpdate(nota);
						// The file name comes from the built Id, not from the access key as in the
						// cancellation, so two notes with the same Id overwrite the same file.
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
		// Returns null when valor is null or when no digits are left. Example: rotulo "(11)" and
		// valor "3333-4444" give "1133334444".
		String numero = (valor == null) ? null : (rotulo == null ? valor : rotulo + valor);
		if (numero != null) {
			numero = StringUtils.filtrarNumeros(numero);
			numero = numero.length() > 0 ? numero : null;
		}
		return numero;
	}

}
