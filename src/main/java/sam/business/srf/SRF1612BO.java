/*
 * Reads MDF-e return XMLs from a directory, copies their status code, message, protocol and
 * receipt time onto the matching Ea70 records, then saves a status per record and moves each
 * processed XML into a backup directory. Callers first call verificarXMLRetornoMDFe, which only
 * changes Ea70 objects in memory and collects errors per file. They then pass its map to
 * processarRetornos, which opens one transaction per record.
 */
package sam.business.srf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.nio.channels.FileChannel;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea70DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.util.StringUtils;
import sam.vo.srf.Ea70;

public class SRF1612BO extends ProcessoMultitec {
	private Ea70DAO ea70Dao;
	private static Logger log = Logger.getLogger(SRF1612BO.class);
	
	public SRF1612BO() {
		this.ea70Dao = RootDAO.factory.getEa70DAO();
	}
	
	/**
	 * Only files whose name ends in .xml, in any letter case, are read. A file that cannot be
	 * parsed or matched is logged, recorded in erros under its file name and left out of the
	 * returned map. The order of listFiles is unspecified, so if two files resolve to equal Ea70
	 * keys, the one listed later replaces the earlier.
	 */
	public Map<Ea70, File> verificarXMLRetornoMDFe(final String diretorio, final Map<String, String> erros) throws Exception, ValidacaoException {
		if (diretorio == null) {
			throw new ValidacaoException("O diret\u00f3rio onde est\u00e3o armazenados os XMLs de retorno dos MDF-e's precisa ser informado.");
		}
		try {
			Map<Ea70, File> retorno = new HashMap<Ea70, File>();
			for (File file : new File(diretorio).listFiles(new FilenameFilter() {
				public boolean accept(final File dir, final String nome) {
					if (nome.toUpperCase().endsWith(".XML")) {
						return true;
					}
					return false;
				}
			})) {
				Ea70 ea = this.verificarXMLMDFe(file, erros, null);
				if (ea != null) {
					retorno.put(ea, file);
				}
			}
			return retorno;
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * When ea is null, the record is looked up from the key inside the XML. Failures are logged
	 * and put in erros, not thrown. The result is null if the lookup never ran or found nothing,
	 * and it may be a partly updated Ea70 if the failure came later.
	 */
	private Ea70 verificarXMLMDFe(final File file, final Map<String, String> erros, Ea70 ea) {
		try {
			ElementXML elmXML = new ElementXML(file);
			Integer codStat = Integer.valueOf(0);
			String xMotivo = null;
			String chMDFe = null;
			String nProt = null;
			Date dtRec = null;
			Time hrRec = null;
			// Event returns (cancellation or closing) keep their fields under
			// retEventoMDFe/infEvento and carry no receipt timestamp. Authorization returns use
			// protMDFe/infProt.
			if (elmXML.getElement().getName().equals("procEventoMDFe")) {
				// Se o XML for de retorno de evento (de cancelamento ou encerramento de MDF-e)
				codStat = Integer.parseInt(elmXML.getChild("retEventoMDFe").getChild("infEvento").getChild("cStat").getValue());
				xMotivo = elmXML.getChild("retEventoMDFe").getChild("infEvento").getChild("xMotivo").getValue();
				chMDFe = elmXML.getChild("retEventoMDFe").getChild("infEvento").getChild("chMDFe").getValue();
				try {
					nProt = elmXML.getChild("retEventoMDFe").getChild("infEvento").getChild("nProt").getValue();
				} catch (Exception ex) {
					nProt = null;
				}
			} else {
				// Se o XML for de retorno de autorização de MDF-e
				codStat = Integer.parseInt(elmXML.getChild("protMDFe").getChild("infProt").getChild("cStat").getValue());
				xMotivo = elmXML.getChild("protMDFe").getChild("infProt").getChild("xMotivo").getValue();
				chMDFe = elmXML.getChild("protMDFe").getChild("infProt").getChild("chMDFe").getValue();
				try {
					nProt = elmXML.getChild("protMDFe").getChild("infProt").getChild("nProt").getValue();
				} catch (Exception ex) {
					nProt = null;
				}
				try {
					String dhRecbto = elmXML.getChild("protMDFe").getChild("infProt").getChild("dhRecbto").getValue();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		            Calendar datahora = new GregorianCalendar();
		            // parse(String) need not consume the whole text, so characters after the
		            // seconds, such as a zone offset, are ignored. Any failure leaves both date
		            // and time null.
		            datahora.setTime(sdf.parse(dhRecbto));
		            dtRec = datahora.getTime();
		            hrRec = new Time(datahora.getTimeInMillis());
				} catch (Exception ex) {
					dtRec = null;
					hrRec = null;
				}
			}
			// Non-digits are stripped from the key, and the nine digits at indexes 25 to 33 are
			// parsed as the Ea70 unique key. A key with fewer than 34 digits throws and ends up in
			// erros.
			Integer ea70id = Integer.parseInt(StringUtils.filtrarNumeros(chMDFe).substring(25, 34));
			if (ea == null) {
				ea = this.ea70Dao.findByUniqueKey(ea70id);
			}
			if (ea == null) {
				throw new RuntimeException("MDF-e do XML " + file.getName() + " n\u00e3o foi encontrado. ");
			} else {
				ea.setEa70codvalid(codStat);
				// Code 1, and any other code below 99 (0 included), only stores a prefixed
				// message. From 99 up, for example 100 or 135, the protocol, message, receipt date
				// and time are stored as read.
				if (codStat.equals(Integer.valueOf(1))) {
					ea.setEa70descrvalid("Rejei\u00e7\u00e3o: Falha no Schema XML: " + xMotivo);
				} else if (codStat < 99) {
					ea.setEa70descrvalid("Erro de processamento: " + xMotivo);
				} else {
					ea.setEa70protocolo(nProt);
					ea.setEa70descrvalid(xMotivo);
					ea.setEa70dtrec(dtRec);
					ea.setEa70hrrec(hrRec);
				}
			}
		} catch (Exception ex) {
			log.error("Erro ao processar MDF-e. Arquivo: " + file.getName(), ex);
			if (erros != null) {
				erros.put(file.getName(), ex.toString());
			}
		}
		return ea;
	}
	
	/**
	 * The backup directory is checked before the empty-map shortcut, so a null directory fails
	 * even with nothing to process. Each record commits in its own transaction, so a failure stops
	 * the loop while earlier records stay committed, and HashMap order decides which ones ran.
	 */
	public void processarRetornos(final Map<Ea70, File> retornos, final String diretorioBackup) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			if (diretorioBackup == null) {
				throw new ValidacaoException("O diret\u00f3rio onde est\u00e3o armazenados os backups dos XMLs de retorno dos " +
						"MDF-e's precisa ser informado.");
			}
			if ((retornos == null) || (retornos.size() == 0)) {
				return;
			}
			for (Ea70 ea : retornos.keySet()) {
				this.atualizarNFe(ea, retornos.get(ea), diretorioBackup);
			}
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	private void atualizarNFe(final Ea70 ea, final File file, final String diretorioBackup) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			boolean ok = false;
			try {
				
				// Se o MDF-e já estiver autorizado, não é atualizado; o XML apenas é movido para o backup.
				if (ea.getEa70status().equals(Integer.valueOf(2))) {
					// ok is set before returning so the finally block still moves the XML. The
					// return skips saving and commit, and the outer finally closes the session.
					ok = true;
					return;
				}
				
				// Code 135 depends on which event date is filled. With a cancellation date it
				// means cancelled (4); otherwise, with a closing date, it means closed (5); with
				// neither it falls through to rejected (3). Any code not listed here, such as 99,
				// is also rejected.
				Integer codValid = ea.getEa70codvalid();
				if (codValid.equals(Integer.valueOf(0)) || codValid.equals(Integer.valueOf(1))) {
					// cStat = 0 -> documento sem código de validação (XML não gerado)
					// cStat = 1 -> Rejeição: Falha no Schema XML
					ea.setEa70status(3); // Rejeitado
					if (ea.getEa70descrvalid() != null) {
						if (ea.getEa70descrvalid().length() > 255) {
							ea.setEa70descrvalid(ea.getEa70descrvalid().substring(0, 254));
						}
					}
				} else if (codValid.equals(Integer.valueOf(100)) || codValid.equals(Integer.valueOf(103))) {
					// cStat = 100 -> Autorizado o Uso do MDF-e
					// cStat = 103 -> Lote recebido com sucesso
					ea.setEa70status(2); // Autorizado
				} else if (codValid.equals(Integer.valueOf(101)) || 
						(codValid.equals(Integer.valueOf(135)) && (ea.getEa70cancdata() != null))) {
					// cStat = 101 -> Cancelamento homologado
					// cStat = 135 -> Evento registrado e vinculado ao MDF-e (evento de cancelamento)
					ea.setEa70status(4); // Cancelado
				} else if (codValid.equals(Integer.valueOf(132)) || 
						(codValid.equals(Integer.valueOf(135)) && (ea.getEa70encdata() != null))) {
					// cStat = 132 -> Encerramento do MDF-e homologado
					// cStat = 135 -> Evento registrado e vinculado ao MDF-e (evento de encerramento)
					ea.setEa70status(5); // Encerrado
				} else {
					ea.setEa70status(3); // Rejeitado
				}
				
				this.ea70Dao.saveOrUpdate(ea);
				
				ok = true;
			} finally {
				// The XML is copied into the backup directory, replacing a file of the same name,
				// and the original is deleted only when the update succeeded. This happens before
				// the commit, so a failing commit leaves the file already moved.
				if (ok) {
					File destino = new File(diretorioBackup + File.separator + file.getName());
					if (destino.exists()) {
						destino.delete();
					}
					FileInputStream fis = new FileInputStream(file);
					FileOutputStream fos = new FileOutputStream(destino);
					FileChannel src = fis.getChannel();
					FileChannel dest = fos.getChannel();
					src.transferTo(0, src.size(), dest);
					fos.close();
					fis.close();
					file.delete();
				}
			}
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
