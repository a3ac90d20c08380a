/*
 * Reads electronic invoice (NFe) and correction-letter (CC-e) return XMLs from a directory,
 * matches each file to its stored note or letter, and then records the validation result and
 * archives the file. The read phase is verificarXMLRetornoNFe and verificarXMLRetornoCCe: they
 * parse files into maps from entity to source file, copying code, message, protocol and reception
 * time onto the entities and logging per-file failures into a caller-supplied map.
 * processarRetornos then runs the write phase: notes first, then letters. Each entity is saved in
 * its own transaction, and its file is moved to a backup directory only after that entity's update
 * succeeds. The isTXT flag is shared by both read methods and decides how a note or letter is
 * located.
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
import sam.dao.srf.Ea0128DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.Custom;
import sam.util.StringUtils;
import cadastro.Ab19;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0128;

public class SRF0206BO extends ProcessoMultitec {

	/**
	 * DAOs come from the shared RootDAO factory when the object is built and are reused for every
	 * lookup and save made by this instance.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea0128DAO ea0128Dao = RootDAO.factory.getEa0128DAO();
	private static Logger log = Logger.getLogger(SRF0206BO.class);
	/**
	 * When true, notes are found by number and series taken from the access key instead of by the
	 * whole key, and a CC-e with no stored letter is built from the XML rather than rejected.
	 */
	private boolean isTXT = false;
	
	public SRF0206BO() {
	}
	
	/**
	 * Verifica XML de retorno de NFe.
	 */
	public Ea01 verificarXMLRetornoNFe(File arquivoXML, Ea01 nota, Map<String, String> notasComErro) throws Exception, ValidacaoException {
		// Single-file variant; the supplied note is updated in place, and it is returned unchanged
		// if parsing fails, with the error recorded in notasComErro.
		return verificarXMLNFe(arquivoXML, notasComErro, nota);
	}
	
	/**
	 * Verifica XML de retorno de NFe
	 */
	public Map<Ea01, File> verificarXMLRetornoNFe(String diretorioRetornoNfe, Map<String, String> notasComErro) throws Exception, ValidacaoException {
		if (diretorioRetornoNfe == null)
			throw new ValidacaoException("O diretório onde estão armazenados os XMLs de retorno das NFe precisa ser informado.");
		try {
			Map<Ea01, File> nfeRetorno = new HashMap<Ea01, File>();
			// Captura os arquivos XMLs presentes no diretório
			File[] arquivosXML = new File( diretorioRetornoNfe ).listFiles( new FilenameFilter() {
				public boolean accept(File dir, String name) {
					if ( name.toUpperCase().endsWith(".XML") )
						return true;
					else
						return false;
				}
			});
			// Convar os arquivos XML do retorno em um objeto XML
			for ( File arquivoXML : arquivosXML ) {
				// Each file is handled independently: verificarXMLNFe catches its own errors, so a
				// bad file yields null and is left out of the map without stopping the loop.
				Ea01 nota = verificarXMLNFe(arquivoXML, notasComErro, null);
				if (nota != null)
					nfeRetorno.put(nota, arquivoXML);
			}
			return nfeRetorno;
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * Dispatches on the XML root element name, and each branch pulls the status code, message, key
	 * and protocol from its own element path. The note is then resolved, unless one was passed in,
	 * and its validation fields are set. Any exception, including a missing note, is logged,
	 * stored under the file name in notasComErro when that map is given, and swallowed.
	 */
	private Ea01 verificarXMLNFe(File arquivoXML, Map<String, String> notasComErro, Ea01 nota) {
		try {
			ElementXML xml = new ElementXML(arquivoXML);
			// Defaults used when a branch leaves a value unset; in particular the inutilization
			// branch never sets chave or numero.
			Integer codValid = 0;
			String descrValid = null;
			String protocolo = null;
			String chave = null;
			Date dtRecepcao = null;
			Time horaRecepcao = null;
			Integer numero = null;
			if(xml.getElement().getName().equals("procEventoNFe") || xml.getElement().getName().equals("retEnvEvento")) {
				// Event files of type 110110 are ignored here, since verificarXMLRetornoCCe
				// accepts only that type; type 110111 is parsed and any other event type returns
				// null.
				if(!xml.getChild("retEvento").getChild("infEvento").getChild("tpEvento").getValue().equals("110110")) {
					if(xml.getChild("retEvento").getChild("infEvento").getChild("tpEvento").getValue().equals("110111")) {
						codValid = Integer.parseInt(xml.getChild("retEvento").getChild("infEvento").getChild("cStat").getValue());
						descrValid = xml.getChild("retEvento").getChild("infEvento").getChild("xMotivo").getValue();
						chave = xml.getChild("retEvento").getChild("infEvento").getChild("chNFe").getValue();
						try {
							// nProt may be absent from a rejected response, so a lookup failure
							// only leaves the protocol null instead of failing the file.
							protocolo = xml.getChild("retEvento").getChild("infEvento").getChild("nProt").getValue();
						} catch(Exception ex) {
							protocolo = null;
						}
						// The note number is the nine characters at key positions 25 to 33; for
						// example, digits 000012345 there give numero 12345. A key shorter than 34
						// characters throws and sends the file to the error map.
						numero = Integer.parseInt( chave.substring(25,34) );
					} else {
						return null;
					}
				} else {
					return null;
				}
			} else if(xml.getElement().getName().equals("procCancNFe")) {
				codValid = Integer.parseInt(xml.getChild("retCancNFe").getChild("infCanc").getChild("cStat").getValue());
				descrValid = xml.getChild("retCancNFe").getChild("infCanc").getChild("xMotivo").getValue();
				chave = xml.getChild("retCancNFe").getChild("infCanc").getChild("chNFe").getValue();
				try {
					protocolo = xml.getChild("retCancNFe").getChild("infCanc").getChild("nProt").getValue();
				} catch(Exception ex) {
					protocolo = null;
				}
				numero = Integer.parseInt( chave.substring(25,34) );
			} else if(xml.getElement().getName().equals("retCancNFe")) {
				codValid = Integer.parseInt(xml.getChild("infCanc").getChild("cStat").getValue());
				descrValid = xml.getChild("infCanc").getChild("xMotivo").getValue();
				chave = xml.getChild("infCanc").getChild("chNFe").getValue();
				try {
					protocolo = xml.getChild("infCanc").getChild("nProt").getValue();
				} catch(Exception ex) {
					protocolo = null;
				}
				numero = Integer.parseInt( chave.substring(25,34) );
			} else if(xml.getElement().getName().equals("retInutNFe")) {
				codValid = Integer.parseInt(xml.getChild("infInut").getChild("cStat").getValue());
				descrValid = xml.getChild("infInut").getChild("xMotivo").getValue();
				// Unlike the other branches, a missing nProt here is not caught and fails the
				// whole file.
				protocolo = xml.getChild("infInut").getChild("nProt").getValue();
				if (nota == null)
					nota = ea01Dao.findNFeByNum(Integer.parseInt( xml.getChild("infInut").getChild("nNFIni").getValue() ));
			} else if(xml.getElement().getName().equals("retConsReciNFe")) {
				codValid = Integer.parseInt(xml.getChild("protNFe").getChild("infProt").getChild("cStat").getValue());
				descrValid = xml.getChild("protNFe").getChild("infProt").getChild("xMotivo").getValue();
				// The key passes through StringUtils.filtrarNumeros before its number is sliced
				// out, as in the default branch below.
				chave = StringUtils.filtrarNumeros( xml.getChild("protNFe").getChild("infProt").getChild("chNFe").getValue() );
				numero = Integer.parseInt( chave.substring(25,34) );
				try {
					protocolo = xml.getChild("protNFe").getChild("infProt").getChild("nProt").getValue();
				} catch (Exception ex) {
					protocolo = null;
				}
				try {
					String dtHora = xml.getChild("protNFe").getChild("infProt").getChild("dhRecbto").getValue();
					// The pattern stops at seconds, and DateFormat.parse(String) does not have to
					// consume the whole string, so any trailing offset text is ignored and the
					// value is read in the default time zone. If parsing fails, both date and time
					// stay null.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					Calendar cal = new GregorianCalendar();
					cal.setTime(df.parse(dtHora));
					dtRecepcao = cal.getTime();
					// Time keeps the full instant in milliseconds, so date and hour come from the
					// same parsed value.
					horaRecepcao = new Time( cal.getTimeInMillis() );
				} catch (Exception ex) {
					dtRecepcao = null;
					horaRecepcao = null;
				}
			} else {
				// Any other root is treated as a processed NFe: the key comes from the Id
				// attribute of NFe/infNFe, while status and protocol come from protNFe.
				codValid = Integer.parseInt(xml.getChild("protNFe").getChild("infProt").getChild("cStat").getValue());
				descrValid = xml.getChild("protNFe").getChild("infProt").getChild("xMotivo").getValue();
				chave = StringUtils.filtrarNumeros( xml.getChild("NFe").getChild("infNFe").getAttribute("Id").getValue() );
				numero = Integer.parseInt( chave.substring(25,34) );
				try {
					protocolo = xml.getChild("protNFe").getChild("infProt").getChild("nProt").getValue();
				} catch (Exception ex) {
					protocolo = null;
				}
				try {
					String dtHora = xml.getChild("protNFe").getChild("infProt").getChild("dhRecbto").getValue();
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					Calendar cal = new GregorianCalendar();
					cal.setTime(df.parse(dtHora));
					dtRecepcao = cal.getTime();
					horaRecepcao = new Time( cal.getTimeInMillis() );
				} catch (Exception ex) {
					dtRecepcao = null;
					horaRecepcao = null;
				}
			}
			if (nota == null) {
				if (isTXT) {
					// The series is the three characters at key positions 22 to 24; for example,
					// 001 gives series 1, while 000 gives 0 and is replaced by null, so the lookup
					// then runs without a series.
					Integer serie = Integer.parseInt(chave.substring(22,25));
					if (serie == 0) serie = null;
					nota = ea01Dao.findNFeByNumAndSerie(numero, serie);
				} else {
					nota = ea01Dao.findNotaByChaveNFe(chave);
				}
			}
			// An unmatched file becomes a per-file error through the surrounding catch, not a
			// failure of the whole batch.
			if (nota == null)
				throw new RuntimeException("Nota fiscal do XML " + arquivoXML.getName() + " não foi encontrada");
			nota.setEa01chavenfe( chave );
			nota.setEa01codvalidnfe( codValid );
			// Code 1 is stored with a schema-failure prefix and codes below 99 with a
			// processing-error prefix, and in both cases protocol and reception time are not
			// written. For example, 100 goes to the last branch and stores protocol, message, date
			// and hour.
			if (codValid.equals(1)) {
				nota.setEa01descrvalidnfe( "Rejeição: Falha no Schema XML: " + descrValid );
			} else if (codValid.intValue() < 99) {
				nota.setEa01descrvalidnfe( "Erro de processamento: " + descrValid );
			} else {
				nota.setEa01protnfe(protocolo);
				nota.setEa01descrvalidnfe( descrValid );
				nota.setEa01dtrecnfe( dtRecepcao );
				nota.setEa01horarecnfe( horaRecepcao );
			}
		} catch (Exception ex) {
			log.error("Erro ao processar NFe. Arquivo: " + arquivoXML.getName(), ex);
			if(notasComErro != null)
				notasComErro.put(arquivoXML.getName(), ex.toString());
		}
		// In directory mode this is null for any file that failed before its note was found, which
		// keeps it out of the result map.
		return nota;
	}
	
	/**
	 * Collects CC-e return files: only event roots of type 110110 are kept and all others are
	 * skipped. Each kept file is matched to its note by key and then to that note's sent letter,
	 * and each letter is mapped to its file.
	 */
	public Map<Ea0128, File> verificarXMLRetornoCCe(String diretorioRetornoCCe, Map<String, String> notasComErro) throws Exception, ValidacaoException {
		try {
			// This check runs inside the try, so the ValidacaoException simply passes through the
			// rethrowing catch.
			if (diretorioRetornoCCe == null)
				throw new ValidacaoException("O diretório onde estão armazenados os XMLs de retorno das NFe precisa ser informado.");
			Map<Ea0128, File> mapCartasCorrecao = new HashMap<Ea0128, File>();
			// Captura os arquivos XMLs presentes no diretório
			File[] arquivosXML = new File( diretorioRetornoCCe ).listFiles( new FilenameFilter() {
				public boolean accept(File dir, String name) {
					if ( name.toUpperCase().endsWith(".XML") )
						return true;
					else
						return false;
				}
			});
			// Convar os arquivos XML do retorno em um objeto XML
			for ( File arquivoXML : arquivosXML ) {
				try {
					ElementXML xml = new ElementXML(arquivoXML);
					Integer codValid = 0;
					String descrValid = null;
					String protocolo = null;
					String chave = null;
					Date dtRecepcao = null;
					Time horaRecepcao = null;
					if(xml.getElement().getName().equals("procEventoNFe") || xml.getElement().getName().equals("retEnvEvento")) {
						if(xml.getChild("retEvento").getChild("infEvento").getChild("tpEvento").getValue().equals("110110")) {
							codValid = Integer.parseInt(xml.getChild("retEvento").getChild("infEvento").getChild("cStat").getValue());
							descrValid = xml.getChild("retEvento").getChild("infEvento").getChild("xMotivo").getValue();
							chave = xml.getChild("retEvento").getChild("infEvento").getChild("chNFe").getValue();
						} else {
							// A continue skips the file silently, without an entry in
							// notasComErro.
							continue;
						}
					} else {
						continue;
					}
					try {
						protocolo = xml.getChild("retEvento").getChild("infEvento").getChild("nProt").getValue();
					} catch (Exception ex) {
						protocolo = null;
					}
					try {
						// The event registration time dhRegEvento serves as the return date and
						// hour, parsed the same way as dhRecbto for notes.
						String dtHora = xml.getChild("retEvento").getChild("infEvento").getChild("dhRegEvento").getValue();
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
						Calendar cal = new GregorianCalendar();
						cal.setTime(df.parse(dtHora));
						dtRecepcao = cal.getTime();
						horaRecepcao = new Time( cal.getTimeInMillis() );
					} catch (Exception ex) {
						dtRecepcao = null;
						horaRecepcao = null;
					}
					Ea01 nota = ea01Dao.findNotaByChaveNFe(chave);
					if (nota == null)
						throw new RuntimeException("Nota fiscal do XML referente a CC-e " + arquivoXML.getName() + " não foi encontrada");
					// The letter is looked up by the note id; if none exists and isTXT is false,
					// the file is reported as an error below.
					Ea0128 cartaCorrecao = ea0128Dao.findCartaCorrecaoEnviada(nota.getEa01id());
					if (cartaCorrecao == null) {
						if (isTXT) {
							// Em modo texto a carta de correção pode não existir na base; ela é criada a partir do XML
							cartaCorrecao = new Ea0128();
							// A built letter is linked to the Ea012 record found by the note id
							// and starts with status 1. Its sequence comes from retEvento, while
							// its correction text comes from the evento element.
							cartaCorrecao.setEa012(ea012Dao.findByUniqueKey(nota.getEa01id()));
							cartaCorrecao.setEa0128status(1);
							cartaCorrecao.setEa0128seq(Integer.parseInt(xml.getChild("retEvento").getChild("infEvento").getChild("nSeqEvento").getValue()));
							cartaCorrecao.setEa0128correcao(xml.getChild("evento").getChild("infEvento").getChild("detEvento").getChild("xCorrecao").getValue());
						}
					}
					if (cartaCorrecao == null)
						throw new RuntimeException("Carta de correção do documento " + nota.getEa01num() + " referente ao XML " + arquivoXML.getName() + " não foi encontrada.");
					// Same code classification as for notes: the protocol and return time are
					// written only for codes of 99 and above.
					cartaCorrecao.setEa0128codvalid(codValid);
					if (codValid.equals(1)) {
						cartaCorrecao.setEa0128descrvalid("Rejeição: Falha no Schema XML: " + descrValid );
					} else if (codValid.intValue() < 99){
						cartaCorrecao.setEa0128descrvalid("Erro de processamento: " + descrValid);
					} else {
						cartaCorrecao.setEa0128protocolo(protocolo);
						cartaCorrecao.setEa0128descrvalid(descrValid);
						cartaCorrecao.setEa0128dtret( dtRecepcao );
						cartaCorrecao.setEa0128horaret( horaRecepcao );
					}
					mapCartasCorrecao.put(cartaCorrecao, arquivoXML);
				} catch (Exception ex) {
					log.error("Erro ao processar CC-e. Arquivo: " + arquivoXML.getName(), ex);
					if (notasComErro != null)
						notasComErro.put(arquivoXML.getName(), ex.toString());
				}
			}
			return mapCartasCorrecao;
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * Notes are processed before letters; diretorioBackupCartas also goes to processarNotas as its
	 * second backup directory.
	 */
	public void processarRetornos(Map<Ea01, File> notas, Map<Ea0128, File> mapCartasCorrecao, String diretorioBackupNfe, 
			String diretorioBackupCartas, Ab19 sitDocNegado, Ab19 motivoCanc, Decimal excluirPedido) 
			throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			processarNotas(notas, diretorioBackupNfe, diretorioBackupCartas, sitDocNegado, motivoCanc, excluirPedido);
			processarCartas(mapCartasCorrecao, diretorioBackupCartas);
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * First checks every note before updating any, so a missing parameter stops the batch before
	 * changes: if any note has code 110, 301 or 302, all three parameters must be set, and the
	 * first missing one is reported. Then each note is updated, and its file archived, in its own
	 * transaction.
	 */
	@Custom(projeto="Belem")
	public void processarNotas(Map<Ea01, File> notas, String diretorioBackupNfe, String diretorioBackupSergipe, 
			Ab19 sitDocNegado, Ab19 motivoCancNegado, Decimal excluirPedido) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			// The backup directory is required even when the map is empty.
			if (diretorioBackupNfe == null)
				throw new ValidacaoException("O diretório onde estão armazenados os backups dos XMLs de retorno das NFe precisa ser informado.");
			if (notas != null && notas.size() != 0) {
				// Validar campos
				for (Ea01 nota : notas.keySet()) {
					if (	(sitDocNegado == null || motivoCancNegado == null || excluirPedido == null) && 
							(	nota.getEa01codvalidnfe().equals(110) ||
								nota.getEa01codvalidnfe().equals(301) ||
								nota.getEa01codvalidnfe().equals(302)	)
					) {
						if (sitDocNegado == null)
							throw new ValidacaoException("Existem notas denegadas porém o parâmetro 'SITDOCNFEDENEG' do 'SRF' precisa ser informado.");
						if (motivoCancNegado == null)
							throw new ValidacaoException("Existem notas denegadas porém o parâmetro 'MOTCANCNFEDENEG' do 'SRF' precisa ser informado.");
						if (excluirPedido == null)
							throw new ValidacaoException("Existem notas denegadas porém o parâmetro 'EXCLUIRPEDNFEDENEG' do 'SRF' precisa ser informado.");
						break;
					}
				}
				for (Ea01 nota : notas.keySet()) {
					atualizarNFe(nota, notas.get(nota), diretorioBackupNfe, diretorioBackupSergipe, sitDocNegado, motivoCancNegado, excluirPedido);
				}
			}
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * Updates one note and then, in the finally block, archives its file only if the update got
	 * through. A failure therefore leaves the XML in place to be read again on a later run, and
	 * the exception is rethrown after rollback.
	 */
	private void atualizarNFe(Ea01 nota, File arquivoXML, String diretorioBackup, String diretorioBackupEmitente, 
			Ab19 sitDocNegado, Ab19 motivoCancNegado, Decimal excluirPedido) 
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			boolean foiAtualizado = false;
			try {
				// A note already at status 3 is not revalidated. Its file is still archived,
				// because the finally block also runs on this return.
				if (nota.getEa01validnfe().equals(3)) {
					foiAtualizado = true;
					return;
				}
				atualizarValidacaoDocumento(nota, sitDocNegado, motivoCancNegado, excluirPedido);
				foiAtualizado = true;
			} finally {
				if (foiAtualizado) {
					// An existing backup with the same name is deleted first, so the newest return
					// overwrites it.
					File arquivoBackupDestino = new File(diretorioBackup + File.separator + arquivoXML.getName());
					if (arquivoBackupDestino.exists())
						arquivoBackupDestino.delete();
					FileInputStream in = new FileInputStream(arquivoXML);
					FileOutputStream out = new FileOutputStream(arquivoBackupDestino);
					FileChannel entrada = in.getChannel();
					FileChannel saida = out.getChannel();
					entrada.transferTo(0, entrada.size(), saida);
					out.close();
					if (diretorioBackupEmitente != null) {
						// This is checked after atualizarValidacaoDocumento, so a note that just
						// reached status 3 also gets the extra copy named <Aa65 id>_<note id>.xml.
						// The second transferTo starts again at position 0 and copies the whole
						// file.
						if (nota.getEa01validnfe().equals(3)) {
							File arquivoBackupDestino2 = new File(diretorioBackupEmitente + File.separator + nota.getAa65().getAa65id() + "_" + nota.getEa01id() + ".xml");
							if (arquivoBackupDestino2.exists())
								arquivoBackupDestino2.delete();
							FileOutputStream out2;
							out2 = new FileOutputStream(arquivoBackupDestino2);
							FileChannel saida2 = out2.getChannel();
							entrada.transferTo(0, entrada.size(), saida2);
							out2.close();
						}
					}
					// The input is closed before the original is deleted; the XML is removed only
					// after every copy has been written.
					in.close();
					arquivoXML.delete();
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
	
	/**
	 * Maps the return code to the note's status and then appends an audit line to obs3 before
	 * saving. Codes 0 and 1 give 4, 100 and 150 give 3, 110, 301 and 302 cancel the note and give
	 * 5, and 128, 135, 101, 151 and 155 cancel it using its own stored cancellation data and give
	 * 8. Code 102 gives 7, and any other code, such as 204, undoes a pending cancellation and
	 * gives 4.
	 */
	public void atualizarValidacaoDocumento(Ea01 nota, Ab19 sitDocNegado, Ab19 motivoCancNegado, Decimal excluirPedido) throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			Integer codValid = nota.getEa01codvalidnfe();
			if (codValid.equals(0)) {
				nota.setEa01validnfe(4);
				// Overlong descriptions are cut to 254 characters; for example, a 300-character
				// message keeps its first 254.
				if (nota.getEa01descrvalidnfe() != null && nota.getEa01descrvalidnfe().length() > 255)
					nota.setEa01descrvalidnfe( nota.getEa01descrvalidnfe().substring(0, 255 - 1) );
			} else if (codValid.equals(1)) { // FALHA SCHEMA XML
				nota.setEa01validnfe(4);
				if (nota.getEa01descrvalidnfe() != null && nota.getEa01descrvalidnfe().length() > 255)
					nota.setEa01descrvalidnfe( nota.getEa01descrvalidnfe().substring(0, 255 - 1) );
			} else if (codValid.equals(100) || codValid.equals(150)) {
				nota.setEa01validnfe(3);
			} else if (	codValid.equals(110) || 
						codValid.equals(301) || 
						codValid.equals(302)	) {
				// A cancellation here uses the reception date when present and the current date
				// otherwise, the configured situation and motive, and the text "Uso denegado"
				// followed by the code. excluirPedido equal to 1 asks for the order to be
				// excluded.
				cancelarDocumento(nota, (nota.getEa01dtrecnfe() != null ? nota.getEa01dtrecnfe() : new Date()), sitDocNegado, "Uso denegado " + codValid, motivoCancNegado, excluirPedido.intValue() == 1 ? true : false);
				nota.setEa01validnfe(5);
			} else if (	codValid.equals(128) || 
					 	codValid.equals(135) ||
					 	codValid.equals(101) ||
						codValid.equals(151) || 
						codValid.equals(155)	) {
				// These codes confirm a cancellation requested earlier, so the date, situation,
				// note and motive already stored on the note are used. A null Ea01cancpedido would
				// throw here.
				cancelarDocumento(nota, nota.getEa01cancdata(), nota.getAb19ByEa01sitdoc(), nota.getEa01cancobs(), nota.getAb19ByEa01cancmotivo(), nota.getEa01cancpedido().intValue() == 1 ? true : false);
				nota.setEa01validnfe(8);
			} else if (codValid.equals(102)) {
				nota.setEa01validnfe(7);
			} else {
				if (nota.getEa01cancdata() != null)
					desfazerCancelamento(nota);
				nota.setEa01validnfe(4);
			}
			StringBuilder obs = new StringBuilder();
			obs.append( nota.getEa01obs3() == null ? "" : nota.getEa01obs3() );
			obs.append(" NFe: Processado por ");
			// The audit text records the logged user, the current time, the new status and the
			// code with its description, appended after any existing obs3.
			obs.append( super.getVariaveisDoSistema().getUsuarioLogado().getAa30user() );
			obs.append(" em ");
			obs.append( new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()) );
			obs.append(" Status:" + nota.getEa01validnfe());
			obs.append(" Validação: " + codValid + "-" + nota.getEa01descrvalidnfe() + ".");
			nota.setEa01obs3( obs.toString() );
			ea01Dao.saveOrUpdate(nota);
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Delegates to SRF0201P2BO and passes on this process's thread control, so the cancellation
	 * runs under the same control.
	 */
	private void cancelarDocumento(Ea01 nota, Date data, Ab19 sitDoc, String cancMotivo, Ab19 motivoCanc, boolean excluirPedido) throws ThreadCanceladaException, Exception {
		SRF0201P2BO srf0201p2BO = new SRF0201P2BO();
		srf0201p2BO.setControleThread(getControleThread());
		srf0201p2BO.cancelarDocumentoEmitido(nota, data, sitDoc, cancMotivo, motivoCanc, excluirPedido);
	}
	
	private void desfazerCancelamento(Ea01 nota) throws ThreadCanceladaException, Exception {
		if (nota.getEa01cancdata() != null) {
			nota.setEa01cancdata(null);
			nota.setEa01canchora(null);
			// The document situation falls back to the value configured on the note's Ab18 record,
			// and the cancellation time, note and motive are cleared.
			nota.setAb19ByEa01sitdoc( nota.getAb18().getAb19ByAb18sitdoc() );
			nota.setEa01cancobs(null);
			nota.setAb19ByEa01cancmotivo(null);
		}
	}
	
	/**
	 * For each letter: saves the validation result, then moves its file into the backup directory
	 * with renameTo. A failed move throws and stops the loop, and letters handled before it stay
	 * committed.
	 */
	public void processarCartas(Map<Ea0128, File> mapCartasCorrecao, String diretorioBackupCartas) throws ThreadCanceladaException, Exception, ValidacaoException {
		if (diretorioBackupCartas == null)
			throw new ValidacaoException("O diretório onde estão armazenados os backups dos XMLs de retorno das CC-e precisa ser informado.");
		if (mapCartasCorrecao != null && mapCartasCorrecao.size() != 0) {
			for (Ea0128 cartaCorrecao : mapCartasCorrecao.keySet()) {
				atualizarValidacaoCCe(cartaCorrecao);
				File arquivoXML = mapCartasCorrecao.get(cartaCorrecao);
				File arquivoBackupDestino = new File(diretorioBackupCartas + File.separator + arquivoXML.getName());
				// An older backup with the same name is deleted so the rename can take its place.
				if (arquivoBackupDestino.exists())
					arquivoBackupDestino.delete();
				if (!arquivoXML.renameTo(arquivoBackupDestino))
					throw new ValidacaoException("Não foi possível transferir o XML para a pasta de backup informada  nos parâmetros gerais. Favor verificar o diretório informado.");
			}
		}
	}
	
	/**
	 * Every letter is marked status 3 unless its code is 128 or 135, which set status 2. Codes 0
	 * and 1 only have their description cut to 254 characters when longer than 255.
	 */
	public void atualizarValidacaoCCe(Ea0128 cartaCorrecao) throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			Integer codValid = cartaCorrecao.getEa0128codvalid();
			cartaCorrecao.setEa0128status(3);
			if (codValid.equals(0)) {
				if (cartaCorrecao.getEa0128descrvalid() != null && cartaCorrecao.getEa0128descrvalid().length() > 255)
					cartaCorrecao.setEa0128descrvalid( cartaCorrecao.getEa0128descrvalid().substring(0, 255 - 1) );
			} else if (codValid.equals(1)) { // FALHA SCHEMA XML
				if (cartaCorrecao.getEa0128descrvalid() != null && cartaCorrecao.getEa0128descrvalid().length() > 255)
					cartaCorrecao.setEa0128descrvalid( cartaCorrecao.getEa0128descrvalid().substring(0, 255 - 1) );
			} else if (codValid.equals(128) || codValid.equals(135)) {
				cartaCorrecao.setEa0128status(2);
			}
			ea0128Dao.saveOrUpdate(cartaCorrecao);
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
