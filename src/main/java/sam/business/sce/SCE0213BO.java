/*
 * Prepares and saves label rows held in a MultiMap. gravarEtiquetas either creates each row's
 * label with the number from Bc06DAO and a modulo-11 check digit, or reloads the stored label for
 * reprinting. It writes the barcode, number, dates, times and user name back into the row, saves
 * the label through Bc06BO and stores its id in the row. gerarPrint expands each row by its
 * "copias" value and fills the given compiled report from the result, and excluirEtiquetas unlinks
 * and deletes labels. Both write methods check for cancellation before each row or id, and any
 * exception rolls back the whole transaction.
 */
package sam.business.sce;

import java.io.File;
import java.sql.Time;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.sce.Bc06;

public class SCE0213BO extends ProcessoMultitec {
	

	/**
	 * The copies are added to the caller's MultiMap itself. Calling this twice on the same map
	 * expands it again: a row with copias 3 becomes three rows, and then nine.
	 */
	public JasperPrint gerarPrint(MultiMap mmEtiquetas, File fileRelatorio, Map<String, Object> parameters) throws ThreadCanceladaException, Exception, ValidacaoException {
		if (mmEtiquetas == null || mmEtiquetas.size() == 0) {
			throw new ValidacaoException("Não há etiquetas a serem impressas.");
		} else {
			// duplicar as etiquetas
			this.acrescentarCopias(mmEtiquetas);
			MultiMapDataSet mmDataSet = new MultiMapDataSet(mmEtiquetas);
			
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(fileRelatorio);
			return JasperFillManager.fillReport(jasperReport, parameters, new MultitecDataSource(mmDataSet, super.getControleThread()));
		}
	}
	
	/**
	 * Each row whose "copias" is not 1 gets copias-1 identical rows inserted directly below it.
	 * For rows A (copias 3) and B (copias 1), A is copied into positions 1 and 2 and i moves to 2,
	 * so the outer i++ lands on B. The result is A, A, A, B. For copias 0 or less the inner loop
	 * never runs, so the row is printed once. The column list is read only once, when the first
	 * row needing copies is found.
	 */
	private void acrescentarCopias(MultiMap mmEtiquetas) {
		int copias;
		List<String> colunas = null;
		for (int i = 0; i < mmEtiquetas.size(); i++) {
			copias = mmEtiquetas.getValorInteger(i, "copias");
			if (copias != 1) {
				if (colunas == null) {
					colunas = mmEtiquetas.getColunas();
				}
				for (int j = 1; j < copias; j++) {
					mmEtiquetas.addRow(i + 1); // copia o registro abaixo
					Iterator<String> itColunas = colunas.iterator();
					while (itColunas.hasNext()) {
						String col = itColunas.next();
						// The source row i is, after the first pass, the previous copy, which
						// holds the same values as the original.
						mmEtiquetas.setValueAt(mmEtiquetas.getValueAt(i, col), i + 1, col);
					}
					// Moves i onto the copy just made, so the next copy goes below it and the
					// outer loop skips the copies.
					i++; 
				}
			}
		}
	}

	
	public void gravarEtiquetas(MultiMap mmEtiquetas) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			Bc06DAO bc06DAO = RootDAO.factory.getBc06DAO();
			Bc06BO bc06BO = ProcessoMultitec.factory.getBc06BO();
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// This check runs after the transaction has begun, so the rejection still passes
			// through rollback and closeSession.
			if (mmEtiquetas == null || mmEtiquetas.size() == 0) {
				throw new ValidacaoException("Não há etiquetas a serem gravadas.");
			}
			
			for (int row = 0; row < mmEtiquetas.size(); row++) {
				
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				Long id = mmEtiquetas.getValorLong(row, "bc06id");
				Bc06 label = null;
				
				String numEtiqueta = null;
				int digitoVerificador = 0;
				String codBarSam = "0";
				Date bc06emissao = null;
				Time bc06emissaohora = null;
				Date bc06reimpressao = null;
				Time bc06reimpressaohora = null;
				Aa30 usuario = null;
				
				Long ab50id = mmEtiquetas.getValorLong(row, "ab50id");
				String lote = mmEtiquetas.getValorString(row, "lote");
				String serie = mmEtiquetas.getValorString(row, "serie");
				Decimal quantidade = mmEtiquetas.getValorDecimal(row, "quantidade");
				Integer numDoc = mmEtiquetas.getValorInteger(row, "numDoc");
				Date bc02dtemis = mmEtiquetas.getValorDate(row, "bc02dtemis");
				Date dtFabric = mmEtiquetas.getValorDate(row, "bc06dtfabric");
				Date dtValid = mmEtiquetas.getValorDate(row, "bc06dtvalid");
				Long ab15id = mmEtiquetas.getValorLong(row, "ab15id"); // tipo doc
				Long ab80id = mmEtiquetas.getValorLong(row, "ab80id"); // ent
				
				// caso seja impressão de novas etiquetas, usa a data e hora de emissão informadas
				String numEtiquetaOriginal = null;
				int digitoVerificadorOriginal = 0;
				// Dates and times supplied in the row are used when present. A new label fills a
				// missing emission date and time with the current time. A reprint replaces
				// emission with the stored label's values and only defaults the reprint date and
				// time.
				bc06emissao = mmEtiquetas.getValorDate(row, "bc06emissao");
				bc06emissaohora = mmEtiquetas.getValorTime(row, "bc06emissaohora");
				bc06reimpressao = mmEtiquetas.getValorDate(row, "bc06reimpressao");
				bc06reimpressaohora = mmEtiquetas.getValorTime(row, "bc06reimpressaohora");
				usuario = null;
				
				if (id == null) { // gerar nova etiqueta
					// The returned value is used as is as the new label's number and as input to
					// the check digit; the barcode is the number, "-" and the digit.
					numEtiquetaOriginal = bc06DAO.findUltimoNumEtiqueta();
					label = new Bc06();
					
					super.setMensagem("Gerando etiqueta " + numEtiquetaOriginal);
					digitoVerificadorOriginal = MetodosDiversos.calculoDigitoVerificadorModulo11(numEtiquetaOriginal);
					numEtiqueta = numEtiquetaOriginal;
					codBarSam = numEtiqueta + "-" + digitoVerificadorOriginal;
					if (bc06emissao == null) {
						bc06emissao = new Date();
					}
					if (bc06emissaohora == null) {
						bc06emissaohora = new Time(bc06emissao.getTime());
					}
					// A new label records the logged-in user, while a reprint keeps the user
					// already stored on the label.
					usuario = super.getVariaveisDoSistema().getUsuarioLogado();
				} else { // reimprimir
					// A missing label aborts the call and rolls back every label already saved
					// earlier in the same call.
					label = bc06DAO.get(id, false);
					if (label == null) {
						throw new ValidacaoException("Etiqueta não encontrada para reimpressão.");
					} else {
						super.setMensagem("Reimprimindo etiqueta " + label.getBc06num());
					}
					
					digitoVerificadorOriginal = label.getBc06dv();
					numEtiqueta = label.getBc06num();
					codBarSam = numEtiqueta + "-" + digitoVerificadorOriginal;
					bc06emissao = label.getBc06emissao();
					bc06emissaohora = label.getBc06emissaohora();
					if (bc06reimpressao == null) {
						bc06reimpressao = new Date();
					}
					if (bc06reimpressaohora == null) {
						bc06reimpressaohora = new Time(bc06reimpressao.getTime());
					}
					usuario = label.getAa30();
				}
				
				// The computed values are written back so the caller's rows hold exactly what was
				// saved.
				mmEtiquetas.setValueAt(codBarSam, row, "codBarSam");
				mmEtiquetas.setValueAt(digitoVerificadorOriginal, row, "digitoVerificador");
				mmEtiquetas.setValueAt(numEtiqueta, row, "numEtiqueta");
				mmEtiquetas.setValueAt(bc06emissao, row, "bc06emissao");
				mmEtiquetas.setValueAt(bc06emissaohora, row, "bc06emissaohora");
				mmEtiquetas.setValueAt(bc06reimpressao, row, "bc06reimpressao");
				mmEtiquetas.setValueAt(bc06reimpressaohora, row, "bc06reimpressaohora");
				mmEtiquetas.setValueAt(usuario != null ? usuario.getAa30nome() : null, row, "aa30nome");
				
				bc06BO.gravarEtiqueta(label, numEtiqueta, digitoVerificadorOriginal, ab50id, lote, serie, quantidade, numDoc, bc02dtemis, ab15id, ab80id, dtFabric, dtValid, bc06emissao, bc06emissaohora, bc06reimpressao, bc06reimpressaohora, usuario);
				// Once the saved label has an id, a later call with these same rows takes the
				// reprint branch for them.
				mmEtiquetas.setValueAt(label.getBc06id(), row, "bc06id");
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	
	public void excluirEtiquetas(List<Long> bc06ids) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			Bc06DAO bc06DAO = RootDAO.factory.getBc06DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if (bc06ids == null || bc06ids.size() <= 0) {
				throw new ValidacaoException("Não foram encontradas etiquetas para serem excluídas.");
			}
			
			Iterator<Long> itIds = bc06ids.iterator();
			
			while (itIds.hasNext()) {
				
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				Long bc06id = itIds.next();
				// The stock entries' link to the label is cleared before the label is deleted,
				// both inside the same transaction.
				bc02DAO.updateApagaLinkEtiqueta(bc06id);
				bc06DAO.delete(bc06id);
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
}
