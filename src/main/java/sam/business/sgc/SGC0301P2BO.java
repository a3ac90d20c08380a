/*
 * Exports the entries of the chosen batches to pipe-delimited text files. Each entry is written as
 * one "0" line with sixteen fields, followed by one "1" line per cost-center split. Values are
 * written as integer cents, in the field positions the SGC0301P1 import reads. With a file name,
 * every batch goes to that one file. Without one, a new file is opened each time the batch name
 * changes. No transaction is opened, and the open file is closed in finally.
 */
package sam.business.sgc;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * Title: SGC0301P2BO
 * Description: chamadas de business da rotina SGC0301P2.
 */
public class SGC0301P2BO extends ProcessoMultitec {
	
	private Eb071DAO eb071dao = null;
	
	public SGC0301P2BO() {
		this.eb071dao = RootDAO.factory.getEb071DAO();
	}
	
	/**
	 * Exporta lançamentos
	 * @param diretorio
	 * @param nomeArquivo
	 * @param eb07Id
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public void exportarLancamentos(String diretorio, String nomeArquivo, Set<Long> eb07Id)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		TextFile arquivoTXT = null;
		String caminho = null ;
		File arqDir = null ;
		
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
			if (nomeArquivo != null) {
				// Single-file mode: the name is upper-cased and ".txt" is appended.
				caminho = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
				arquivoTXT = new TextFile(caminho, true, "|", TextFile.TipoArquivo.ESCRITA);
			}

			List<Eb071> eb071s = this.eb071dao.findInLotes(eb07Id);
			
			if (eb071s == null || eb071s.size() <= 0) {
				// Returning here still runs finally, which closes the single file already created.
				return;
			} 
			String loteAnterior = "";
			String loteAtual = "" ;
			
			for (Eb071 eb071 : eb071s) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// complementa a mensagem na showprogress
				super.setMensagem("Exportando lançamentos do lote " + eb071.getEb07().getEb07lote());
				
				// Per-file mode relies on entries of the same batch arriving consecutively from
				// findInLotes.
				if (caminho == null) {
					loteAtual = eb071.getEb07().getEb07lote();
					if (!loteAnterior.equals(loteAtual)) {
						loteAnterior = loteAtual ;
						// Em lotes com barra como '\' o gerenciado de arquivos não reconhece, da mesma forma no '/'
						// portanto estes caracteres devem ser substituídos
						if(loteAtual.contains("\\")){ 
							// For example, a batch named "A/B" is written to "A-B.TXT".
							loteAtual = loteAtual.replace("\\","-");
						}
						else if(loteAtual.contains("/")){
							loteAtual = loteAtual.replace("/","-");
						}
						// The previous batch's file is closed before the next one is opened.
						if (arquivoTXT != null) {
							arquivoTXT.close();
						}
						arquivoTXT = new TextFile(diretorio + File.separator + loteAtual.toUpperCase() + ".txt", 
								true, "|", TextFile.TipoArquivo.ESCRITA);	
					}
				}
				
				// The check runs per entry, so an inconsistent batch stops the export midway,
				// after earlier lines and files are already written.
				if (eb071.getEb07().getEb07cons() == 1) {
					imprimirLancamentos(arquivoTXT, eb071);
				} else {
					throw new ValidacaoException("Lote inconsistente. Exportação cancelada.");
				}
			}
		} finally {
			if (arquivoTXT != null) {
				arquivoTXT.close();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void imprimirLancamentos(TextFile arquivoTXT, Eb071 eb071) {
		arquivoTXT.print("0");
		arquivoTXT.print(new SimpleDateFormat("ddMMyyyy").format(eb071.getEb071data()));
		arquivoTXT.print(eb071.getAb21ByEb071ctadeb().getAb21codigo());
		arquivoTXT.print(eb071.getAb21ByEb071ctacred().getAb21codigo());
		arquivoTXT.print(eb071.getEb071ctacc());
		// The value is scaled to cents and truncated to a long: 123.45 becomes 12345.
		arquivoTXT.print(eb071.getEb071valor().multiply(100.0).longValue());
		arquivoTXT.print(eb071.getEb071ci());
		arquivoTXT.print(eb071.getAb80() == null ? null : eb071.getAb80().getAb80codigo(), 10);
		arquivoTXT.print(eb071.getEb071docnome());
		arquivoTXT.print(eb071.getEb071docnum());
		arquivoTXT.print(eb071.getEb071docser());
		// A missing document date is passed through as null.
		arquivoTXT.print(eb071.getEb071docdata() != null
				? new SimpleDateFormat("ddMMyyyy").format(eb071.getEb071docdata())
				: eb071.getEb071docdata());
		arquivoTXT.print(eb071.getEb071docemit());
		arquivoTXT.print(eb071.getEb071docobs());
		arquivoTXT.print(eb071.getEb071historico());
		// An entry without an accounting event writes an empty string in the last field.
		arquivoTXT.print(eb071.getAb24() != null ? eb071.getAb24().getAb24codigo() : "");
		arquivoTXT.newLine();
		
		// Exportando o rateio
		if (eb071.getEb0711s() != null && eb071.getEb0711s().size() > 0) {
			imprimirCentrosCusto(arquivoTXT, eb071.getEb0711s());
		}
	}

	/**
	 * Each split line holds "1", the cost-center code and the value in cents, in the layout the
	 * import expects for child lines.
	 */
	private void imprimirCentrosCusto(TextFile arquivoTXT, Set<Eb0711> eb0711s) {
		for (Eb0711 eb0711 : eb0711s) {
			arquivoTXT.print("1");
			arquivoTXT.print(eb0711.getAb20().getAb20codigo());
			arquivoTXT.print(eb0711.getEb0711valor().multiply(100.0).longValue());
			arquivoTXT.newLine();
		}
	}

}
