/*
 * Imports batches of accounting entries from pipe-delimited text files found in a given directory.
 * importarTXT validates the directory and opens one transaction. For each named batch it opens the
 * batch's file, then reuses the existing batch with that name or creates a new one.
 * importarLancamentos reads each file twice: first to total the entry values, then to build
 * entries from lines of type "0". Every other line becomes a cost-center split of the last entry
 * read. The batch is then saved, and all batches commit together, so one failure rolls them all
 * back.
 */
package sam.business.sgc;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab24DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb071DAO;
import sam.dao.sgc.Eb07DAO;
import sam.kernel.ControleThread;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab21;
import cadastro.Ab24;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * Title: SGC0301P1BO
 * Description: chamadas de business da rotina SGC0301P1.
 */
public class SGC0301P1BO extends ProcessoMultitec {
	/**
	 * DAOs fetched once in the constructor and shared by every import method of this instance.
	 */
	private Ab80DAO ab80dao = null;
	private Ab20DAO ab20dao = null;
	private Ab21DAO ab21dao = null;
	private Ab24DAO ab24dao = null;
	private Eb07DAO eb07dao = null;
	private Eb071DAO eb071dao = null;

	public SGC0301P1BO() {
		this.ab80dao = RootDAO.factory.getAb80DAO();
		this.ab20dao = RootDAO.factory.getAb20DAO();
		this.ab21dao = RootDAO.factory.getAb21DAO();
		this.ab24dao = RootDAO.factory.getAb24DAO();
		this.eb07dao = RootDAO.factory.getEb07DAO();
		this.eb071dao = RootDAO.factory.getEb071DAO();
	}

	/**
	 * Importa lotes de lançamentos contábeis a partir de arquivos TXT
	 * @param diretorio
	 * @param lotes
	 * @throws ValidacaoException
	 * @throws IOException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void importarTXT(String diretorio, MultiMap lotes, ControleThread controle)
			throws ThreadCanceladaException, Exception, ValidacaoException, IOException {
		Transaction transaction = null;
		File arqDir = null ;

		// These checks run before the try block, so a validation failure leaves no transaction to
		// roll back.
		if (diretorio == null) {
			throw new ValidacaoException("É necessário informar o diretório.");
		} else {
			arqDir = new File(diretorio);

			if (!arqDir.isDirectory()) {
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			} else if (!arqDir.exists()) {
				throw new ValidacaoException("Diretório inexistente.");
			}
		}

		try {
			// An empty or null list returns before any transaction is opened.
			if (lotes == null || lotes.size() <= 0) {
				return;
			}
			transaction = super.openTransaction();

			String arqTxt = "";
			Date data = null;
			Eb07 eb07 = null;
			String nomeLote = "";
			// importarLancamentos increments its own copy of this Integer, so this variable
			// changes only when an existing batch supplies its next number.
			Integer numLcto = 1;
			Decimal saldoLote = new Decimal(0);

			for (int i = 0; i < lotes.size(); i++) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// The total restarts at zero for each batch and then takes the stored value of an
				// existing batch, so the file total is added on top of it.
				saldoLote = new Decimal(0);
				nomeLote = lotes.getValorString(i, "nome");
				data = lotes.getValorDate(i, "data");

				super.setMensagem("Importando lote " + nomeLote);

				if (nomeLote != null && nomeLote.length() != 0) {
					// The file name comes from the "arquivo" key of the same row and is resolved
					// inside the validated directory.
					arqTxt = diretorio + File.separator + lotes.getValorString(i, "arquivo");

					TextFile arquivo = new TextFile(arqTxt, true, "|", TextFile.TipoArquivo.LEITURA);
					eb07 = this.eb07dao.findByUniqueKey(nomeLote);

					if (eb07 != null) {
						saldoLote = saldoLote.sum(eb07.getEb07valor());
						// Entries added to an existing batch continue from the DAO's next entry
						// number.
						numLcto = this.eb071dao.findProxNumLctoByLote(eb07.getEb07id());
					} else {
						eb07 = new Eb07();
					}

					importarLancamentos(arquivo, numLcto, arqTxt, eb07, nomeLote, data, saldoLote);
					
					arquivo.close();
				}
			}

			RootDAO.commit(transaction);
		} catch (IOException e) {
			RootDAO.rollback(transaction);
			// The rethrown IOException carries only this fixed message, after the rollback.
			throw new IOException("Erro na leitura do arquivo.");
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Totals the file first, then fills the batch header with the combined value, then builds
	 * entries and splits line by line. The finished batch is handed to Eb07BO once, after every
	 * line has been read.
	 */
	private void importarLancamentos(TextFile arquivo, Integer numLcto, String arqTxt, Eb07 eb07,  String nomeLote, Date data, Decimal saldoLote)
	throws IOException, Exception, ThreadCanceladaException {
		Eb07BO eb07BO = ProcessoMultitec.factory.getEb07BO();
		Ab24 ab24 = null;
		Ab21 ab21debito = null;
		Ab21 ab21credito = null;
		Eb071 eb071 = null;

		Decimal saldoArquivo = new Decimal(0);
		String historico = null;

		int contadorLinhas = 1;
		
		// Dates in the file are eight digits (day, month, year) with no separators.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		// primeira leitura do arquivo apenas para totalizar o valor do lote
		TextFile arquivoValores = new TextFile(arqTxt, true, "|", TextFile.TipoArquivo.LEITURA);

		while (arquivoValores.nextLine()) {
			if (arquivoValores.getCampo(0).equals("0")) {
				
				// Field 5 holds the value in cents: "12345" becomes 123.45, rounded to two places.
				saldoArquivo = saldoArquivo.sum(new Decimal(arquivoValores.getCampo(5)).divide(new Decimal(100), Scale.ROUND_2));
			}
		}

		arquivoValores.close();

		// For example, an existing batch of 1000.00 plus file lines of 123.45 and 76.55 gives
		// 1200.00.
		Decimal saldoGrana = saldoLote.sum(saldoArquivo);

		eb07.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(eb07.getNomeEmpCentralizadora()),
				nomeLote.toUpperCase(), data, saldoGrana, 0, 0, new Date(), "ARQUIVO TXT",
				this.getVariaveisDoSistema().getUsuarioLogado(), MetodosDiversos.getDataUsrUltimaAlteracao(),
				this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

		while (arquivo.nextLine()) {
			Eb0711 eb0711 = null;
			historico = null ;
			
			// eb071 is kept across iterations, so each non-"0" line is attached to the most recent
			// entry line.
			if (arquivo.getCampo(0).equals("0")) {
				// Fields 2 and 3 are the debit and credit accounts. When a code does not resolve,
				// the accounting event from field 15 supplies its default account.
				ab21debito = selecionarCodigoCtaContabil(arquivo.getCampo(2));
				ab21credito = selecionarCodigoCtaContabil(arquivo.getCampo(3));

				historico = arquivo.getCampo(14);
				ab24 = this.ab24dao.findByUniqueKey(arquivo.getCampo(15));
				
				if (ab21debito == null && ab24 != null) {
					ab21debito = ab24.getAb21ByAb24ctadeb();
				}
				
				if (ab21credito == null && ab24 != null) {
					ab21credito = ab24.getAb21ByAb24ctacred();
				}

				// An empty history is built from the event's template: the Ab23 wording if
				// present, else the event history. Document fields 8 to 13 are added to it.
				if (historico == null || historico.length() == 0) {
					historico = MetodosDiversos.montarHistorico(
						ab24 == null ? null : (ab24.getAb23() != null ? ab24.getAb23().getAb23redacao() : ab24.getAb24hist()),
					    arquivo.getCampo(8),
					    Integer.parseInt(arquivo.getCampo(9)),
						arquivo.getCampo(10),
						arquivo.getCampo(11).length() > 0 ? sdf.parse(arquivo.getCampo(11)) : null,
						arquivo.getCampo(12),
						arquivo.getCampo(13),
						null, null, null);
				}

				if(historico!=null && historico.length()>2000) {
					historico = historico.substring(0, 2000);
				}
				
				// Blank codes are reported before unknown codes. contadorLinhas counts every line,
				// split lines included, starting at 1, so it gives the physical line number in the
				// file.
				if (arquivo.getCampo(2).trim().length() == 0) {
					throw new ValidacaoException("A conta contábil para débito não foi informada no txt. " +
						"Linha: " + contadorLinhas);
				} else if (arquivo.getCampo(3).trim().length() == 0) {
					throw new ValidacaoException("A conta contábil para crédito não foi informada no txt. " +
						"Linha: " + contadorLinhas);
				} else if (ab21debito == null) {
					throw new ValidacaoException("A conta contábil para débito " + arquivo.getCampo(2) + " não existe no " +
						"sistema. Linha: " + contadorLinhas);
				} else if (ab21credito == null) {
					throw new ValidacaoException("A conta contábil para crédito " + arquivo.getCampo(3) + " não existe no " +
							"sistema. Linha: " + contadorLinhas);
				}

				eb071 = new Eb071();
				// Field layout: 1 date, 4 ctacc, 5 value in cents, 6 ci, 7 Ab80 code, and 8 to 13
				// the document name, number, series, date, issuer and notes.
				eb071.comporEntidade(eb07, numLcto, ab24, sdf.parse(arquivo.getCampo(1)),
						ab21debito,
						ab21credito,
						Integer.parseInt(arquivo.getCampo(4)),
						new Decimal(arquivo.getCampo(5)).divide(new Decimal(100), Scale.ROUND_2),
						historico,
						Integer.parseInt(arquivo.getCampo(6)),
						this.ab80dao.findByCodigo(arquivo.getCampo(7).trim()), // Entidade AB80
						arquivo.getCampo(8),
						Integer.parseInt(arquivo.getCampo(9)),
						arquivo.getCampo(10),
						arquivo.getCampo(11).length() > 0 ? sdf.parse(arquivo.getCampo(11)) : null,
						arquivo.getCampo(12).trim(),
						arquivo.getCampo(13));

				// Only entry lines consume an entry number.
				numLcto++;

			} else { // Lançamento filho da tabela Eb0711
				// Split lines use field 1 as the cost-center code and field 2 as the value in
				// cents.
				if (arquivo.getCampo(1) == null) {
					throw new ValidacaoException("O centro de custo não foi informado no txt. " +
						"Linha: " + contadorLinhas);
				}

				eb0711 = new Eb0711();
				eb0711.comporEntidade(eb071, this.ab20dao.findByUniqueKey(arquivo.getCampo(1)),
						new Decimal(arquivo.getCampo(2)).divide(new Decimal(100), Scale.ROUND_2));
			}

			contadorLinhas++;
		}

		eb07BO.gravarLoteContabil(eb07, false, false);
	}

	/**
	 * A 10-character code gets a "0" inserted after its fifth character, so "1234567890" becomes
	 * "12345067890". Eleven-character codes are looked up as full codes, and any other length is
	 * parsed as a reduced code. Non-numeric input returns null. The inserted form is built from
	 * the original text, not the upper-cased one.
	 */
	private Ab21 selecionarCodigoCtaContabil(String campo) {
		Ab21 ab21 = null;

		String codigo = campo.toUpperCase();

		if (campo.length() == 10) { // Inserindo o zero fixo no código da conta contábil
			codigo = campo.substring(0, 5) + "0" + campo.substring(5);
		}

		if (codigo.length() == 11) {
			ab21 = ab21dao.findByUniqueKey(codigo);
		} else { // Código Reduzido
			try {
				Integer aux = Integer.parseInt(codigo);
				ab21 = this.ab21dao.findAb21ByReduzido(aux);
			} catch (NumberFormatException e) {
				ab21 = null;
			}
		}

		return ab21;
	}

}
