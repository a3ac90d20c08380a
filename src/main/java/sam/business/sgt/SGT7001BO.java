package sam.business.sgt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;

/**
 * Geracao do arquivo Perdcomp (registros R11, R12 e R13).
 */
public class SGT7001BO extends ProcessoMultitec {
	/**
	 * One DAO instance, taken from the shared factory, serves all three queries of a run.
	 */
	private Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();

	/**
	 * Gera um arquivo texto no layout definido para a apuracao do IPI.
	 * @param diretorio Diretorio onde o arquivo fiscal sera gerado.
	 * @param nome Nome do arquivo.
	 * @param inicio Data de inicio do periodo de apuracao.
	 * @param fim Data final do periodo de apuracao.
	 * @param cnpjEstabelecimento CNPJ do estabelecimento (pode ser nulo).
	 * @param indicador Indicador gravado em cada registro.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void gerarPERDCOMP(String diretorio, String nome, 
			                  Date inicio, Date fim,
					          String cnpjEstabelecimento,
					          int indicador) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			if(diretorio == null)
				throw new ValidacaoException("É necessário informar o diretório.");
			// Validation runs before any file is opened, so an invalid directory never leaves a
			// file behind.
			File dir = new File(diretorio);
			if(!dir.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if(!dir.exists())
				throw new ValidacaoException("Diretório inexistente.");

			Aa65 empresa = super.getVariaveisDoSistema().getEmpresaAtiva();
			SimpleDateFormat dataFormat = new SimpleDateFormat("ddMMyyyy"); 
			Calendar datafim = new GregorianCalendar();
			// Year and month of competence come from the start date, not the end date. A period
			// beginning in March writes month "3" in every R11 and R12 line.
			datafim.setTime(inicio);
			// The given name is upper-cased and ".txt" is appended, so "perd" becomes "PERD.txt"
			// inside the directory.
			String nomeArquivo = diretorio + File.separator + nome.toUpperCase() + ".txt";

			// The file is opened before any query, so it exists even when all three queries return
			// no rows.
			TextFile arquivo = new TextFile(nomeArquivo, false, "", TextFile.TipoArquivo.ESCRITA);
			try {
				super.setMensagem("Selecionando lançamentos para registro R11.");
				// R11 and R12 come from the same query and differ only in the boolean flag: true
				// here, false for R12.
				ListResultSet r11List = ea04Dao.findApuracaoIpiPerdcomp(inicio, fim, true);
				// A null or empty result writes no lines of this record type. The remaining record
				// types are still written.
				if(r11List != null && r11List.size() > 0) {
					for(int i = 0; i < r11List.size(); i++) {
						super.setMensagem("Compondo R11. CFOP: " + r11List.getString(i, "ab13codigo"));
						//REGISTRO
						arquivo.print("R11");
						// Only the digits of the company document are kept, padded with '0' to 14
						// positions.
						arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						// With no establishment CNPJ, null goes into the 14-wide field. Otherwise
						// the digits are padded with '0' to 14 before printing.
						arquivo.print(cnpjEstabelecimento == null ? null : StringUtils.ajustarCampo(StringUtils.filtrarNumeros(cnpjEstabelecimento), 14, '0', true), 14);
						//RAIZ C.N.P.J. TITULAR
						arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						//ANO COMPETENCIA
						arquivo.print(Integer.valueOf(datafim.get(Calendar.YEAR)), 4);
						//MES COMPETENCIA
						arquivo.print(Integer.valueOf(datafim.get(Calendar.MONTH) + 1), 2);
						//INDICADOR
						arquivo.print(Integer.valueOf(indicador), 1);
						//CFOP
						arquivo.print(r11List.getString(i, "ab13codigo"), 4);
						//BASE DE CALCULO DO IPI
						arquivo.print(r11List.getDecimal(i, "ea04bcipi").multiply(100.0).longValue(), 14);
						//VALOR DO IPI DEBITADO
						arquivo.print(r11List.getDecimal(i, "ea04ipi").multiply(100.0).longValue(), 14);
						//BASE DE CALCULO DE CREDITO DO IPI ISENTO
						arquivo.print(r11List.getDecimal(i, "ea04isentasipi").multiply(100.0).longValue(), 14);
						//BASE DE CALCULO DE CREDITO DO IPI OUTRAS
						arquivo.print(r11List.getDecimal(i, "ea04outrasipi").multiply(100.0).longValue(), 14);						
						// Each database row becomes exactly one line.
						arquivo.newLine();
					}				
				}
			
				super.setMensagem("Selecionando lançamentos para registro R12.");					
				ListResultSet r12List = ea04Dao.findApuracaoIpiPerdcomp(inicio, fim, false);
				if(r12List != null && r12List.size() > 0) {
					for(int i = 0; i < r12List.size(); i++) {
						super.setMensagem("Compondo R12. CFOP: " + r12List.getString(i, "ab13codigo"));
						//REGISTRO
						arquivo.print("R12");
						arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						arquivo.print(cnpjEstabelecimento == null ? null : StringUtils.ajustarCampo(StringUtils.filtrarNumeros(cnpjEstabelecimento), 14, '0', true), 14);
						//RAIZ DO C.N.P.J. DO TITULAR
						arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						//ANO COMPETENCIA
						arquivo.print(Integer.valueOf(datafim.get(Calendar.YEAR)), 4);
						//MES COMPETENCIA
						arquivo.print(Integer.valueOf(datafim.get(Calendar.MONTH) + 1), 2);
						//INDICADOR
						arquivo.print(Integer.valueOf(indicador), 1);
						//CFOP
						arquivo.print(r12List.getString(i, "ab13codigo"), 4);
						//BASE DE CALCULO DO IPI
						arquivo.print(r12List.getDecimal(i, "ea04bcipi").multiply(100.0).longValue(), 14);
						//VALOR DO IPI
						arquivo.print(r12List.getDecimal(i, "ea04ipi").multiply(100.0).longValue(), 14);
						//BASE DE CALCULO DE CREDITO DO IPI ISENTO
						arquivo.print(r12List.getDecimal(i, "ea04isentasipi").multiply(100.0).longValue(), 14);
						//BASE DE CALCULO DE CREDITO DO IPI OUTRAS
						arquivo.print(r12List.getDecimal(i, "ea04outrasipi").multiply(100.0).longValue(), 14);						
						arquivo.newLine();
					}				
				}

				super.setMensagem("Selecionando lançamentos para registro R13.");					
				// R13 is built per document, not per CFOP like R11 and R12.
				ListResultSet r13List = ea04Dao.findDocumentosPerdcomp(inicio, fim);
				if(r13List != null && r13List.size() > 0) {
					for(int i = 0; i < r13List.size(); i++) {
						// The progress message names the document number so a slow run can be
						// followed.
						super.setMensagem("Compondo R13. Documento: " + r13List.getInteger(i, "ea01num"));
						//REGISTRO
						arquivo.print("R13");
						arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						arquivo.print(cnpjEstabelecimento == null ? null : StringUtils.ajustarCampo(StringUtils.filtrarNumeros(cnpjEstabelecimento), 14, '0', true), 14);
						//RAIZ DO C.N.P.J. DO TITULAR
						arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						//CNPJ DO FORNECEDOR
						arquivo.print(StringUtils.filtrarNumeros(r13List.getString(i, "ea012ni")), 14, '0', true);
						//NÚMERO DO DOCUMENTO
						arquivo.print(r13List.getInteger(i, "ea01num"), 9);
						//SÉRIE DO DOCUMENTO
						arquivo.print(r13List.getString(i, "ea01serie") == null ? "U" : r13List.getString(i, "ea01serie"), 3);
						//DATA EMISSÃO
						arquivo.print(r13List.getDate(i, "ea01dtemis") == null ? null : dataFormat.format(r13List.getDate(i, "ea01dtemis")), 8, '0', true);
						//DATA ENTRADA
						arquivo.print(r13List.getDate(i, "ea04data") == null ? null : dataFormat.format(r13List.getDate(i, "ea04data")), 8, '0', true);
						//CFOP
						arquivo.print(r13List.getString(i, "ab13codigo"), 4);
						//VALOR CONTABIL
						arquivo.print(r13List.getDecimal(i, "vlrcontabil").multiply(100.0).longValue(), 14);
						//VALOR DO IPI CREDITADO
						arquivo.print(r13List.getDecimal(i, "ipi").multiply(100.0).longValue(), 14);
						arquivo.print(r13List.getDecimal(i, "ipi").multiply(100.0).longValue(), 14);												
						arquivo.newLine();
					}				
				}

				// Pending output is pushed before close. Close still runs in the finally block if
				// a query or print throws, which leaves a partial file.
				arquivo.flush();					

			} finally {
				arquivo.close();
			}	
		} catch (Exception ex) {
			throw ex;
		}
	}
}
