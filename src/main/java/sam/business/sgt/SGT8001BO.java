package sam.business.sgt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;

/**
 * Geracao do Arquivo Tecnico de ISS.
 */
public class SGT8001BO extends ProcessoMultitec {
	/**
	 * One DAO instance, taken from the shared factory, is used for the single query of a run.
	 */
	private Ea05DAO ea05Dao = RootDAO.factory.getEa05DAO();

	/**
	 * Gera um arquivo texto no layout definido para a apuracao do ISS.
	 * @param diretorio Diretorio onde o arquivo fiscal sera gerado.
	 * @param nome Nome do arquivo.
	 * @param referencia Data cujo mes define o periodo de apuracao.
	 * @param escrituracao Indica se eh escrituracao normal ou complementar.
	 * @param data Data da entrega do arquivo ao municipio.
	 * @param servicoPrestado Indica se o arquivo eh de servicos prestados ou tomados.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void gerarArquivoISS(String diretorio, String nome, 
			                    Date referencia, boolean escrituracao,
					            Date data, boolean servicoPrestado) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			if(diretorio == null)
				throw new ValidacaoException("É necessário informar o diretório.");
			File dir = new File(diretorio);
			if(!dir.isDirectory())
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if(!dir.exists())
				throw new ValidacaoException("Diretório inexistente.");
			
			// The period is the whole calendar month of the reference date. A reference in
			// February of a leap year gives day 1 to day 29. The time of day is kept from the
			// reference.
			Calendar inicio = new GregorianCalendar();
			inicio.setTime(referencia);
			inicio.set(Calendar.DAY_OF_MONTH, 1);
			Calendar fim = new GregorianCalendar();
			fim.setTime(referencia);
			fim.set(Calendar.DAY_OF_MONTH, fim.getActualMaximum(Calendar.DAY_OF_MONTH));

			// The flag chooses between services provided and services taken, matching the "P"/"T"
			// written in record 0.
			ListResultSet documentos = ea05Dao.findDocumentosISS(inicio.getTime(), fim.getTime(), servicoPrestado);
			// With no documents the run stops before the file is created, so no empty file is
			// left.
			if(documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Nenhum documento foi encontrado no período informado.");

			SimpleDateFormat dataFormat = new SimpleDateFormat("ddMMyyyy"); 
			String nomeArquivo = diretorio + File.separator + nome.toUpperCase() + ".txt";

			TextFile arquivo = new TextFile(nomeArquivo, false, "", TextFile.TipoArquivo.ESCRITA);
			Aa65 empresa = super.getVariaveisDoSistema().getEmpresaAtiva();
			try {
				
				//Registro 0.
				//TIPO DE REGISTRO
				arquivo.print("0");
				//INDICADOR DE MOVIMENTO
				arquivo.print(servicoPrestado ? "P" : "T");
				//TIPO DE CONTRIBUINTE
				arquivo.print(empresa.getAa65ti().equals(Integer.valueOf(0)) ? "1" : "2");
				//CNPJ
				arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
				//MES DE REFERENCIA
				arquivo.print(inicio.get(Calendar.MONTH) + 1, 2, '0', true);
				//ANO DE REFERENCIA
				arquivo.print(inicio.get(Calendar.YEAR), 4, '0', true);
				//DATA DE ENTREGA
				arquivo.print(data == null ? Integer.valueOf(0) : dataFormat.format(data), 8);
				//tipo
				arquivo.print(escrituracao ? "N" : "C");
				// A fixed "02" follows the N/C escrituracao flag in every record 0.
				arquivo.print("02");
				//FILLER
				arquivo.print(StringUtils.space(66));
				arquivo.newLine();
				
				// Counts every type 1 line, including cancelled documents, and is written in
				// record 9.
				Integer qtde = 0;
				Decimal servicos = new Decimal(0);
				Decimal iss = new Decimal(0);
				for(int i = 0; i < documentos.size(); i++) {
					super.setMensagem("Compondo registro. Documento: " + documentos.getInteger(i, "ea01num"));

					//Registro 1.
					//TIPO DE REGISTRO
					arquivo.print("1");
					// A document with a cancellation date keeps its number, date and series. Party
					// data becomes zeros and blanks, and the operation nature becomes "2".
					if(documentos.getDate(i, "ea01cancdata") == null) {
						//TIPO DE CONTRIBUINTE
						arquivo.print(documentos.getInteger(i, "ea012ti").equals(Integer.valueOf(0)) ? "1" : "2");
						//CNPJ/CPF
						arquivo.print(StringUtils.filtrarNumeros(documentos.getString(i, "ea012ni")), 14, '0', true);
						//NOME DO CONTRIBUINTE
						arquivo.print(documentos.getString(i, "ea012nome"), 100);
						//MUNICIPIO
						arquivo.print(documentos.getString(i, "aa601nome"), 60);
						//ESTADO
						arquivo.print(documentos.getString(i, "aa60uf"), 2);
						//NUMERO DO DOCUMENTO
						arquivo.print(numero(documentos.getInteger(i, "ea01num")), 8);
						//DATA DE EMISSAO
						arquivo.print(dataFormat.format(documentos.getDate(i, "data")));
						//VALOR DOS SERVIÇOS
						arquivo.print(documentos.getDecimal(i, "ea05serv").multiply(100.0).longValue(), 14);
						//VALOR CONTABIL
						arquivo.print(Integer.valueOf(0), 14);
						//TAXA DE ISS
						arquivo.print(documentos.getDecimal(i, "ea05txiss").multiply(100.0).longValue(), 5);
						//VALOR DO ISS
						arquivo.print(documentos.getDecimal(i, "ea05iss").multiply(100.0).longValue(), 14);
						//TIPO DE TRIBUTAÇÃO DO ISS
						arquivo.print(documentos.getInteger(i, "ea05tipoiss").equals(Integer.valueOf(0)) ? "N" : (
								      documentos.getInteger(i, "ea05tipoiss").equals(Integer.valueOf(1)) ? "S" : "I"));
						//NATUREZA DA OPERAÇÃO
						arquivo.print("1");
						//CODIGO DE SERVIÇO
						arquivo.print(StringUtils.filtrarNumeros(documentos.getString(i, "tipoServ")), 6, '0', true);
						//codigo cfps
						arquivo.print(StringUtils.filtrarNumeros(documentos.getString(i, "cfps")), 3, '0', true);
						
						// Only non-cancelled documents add to the totals in record 9. Amounts are
						// summed unscaled and multiplied by 100 once at the end.
						servicos = servicos.sum(documentos.getDecimal(i, "ea05serv"));
						iss = iss.sum(documentos.getDecimal(i, "ea05iss"));
					}
					else {
						//TIPO DE CONTRIBUINTE E CNPJ/CPF
						arquivo.print(Integer.valueOf(0), 15);
						//NOME, MUNICIPIO E ESTADO
						arquivo.print(StringUtils.space(162));
						//NUMERO DO DOCUMENTO
						arquivo.print(numero(documentos.getInteger(i, "ea01num")), 8);
						//DATA DE EMISSAO
						arquivo.print(dataFormat.format(documentos.getDate(i, "data")));
						//VALORES
						arquivo.print(Integer.valueOf(0), 47);
						//TIPO DE TRIBUTAÇÃO DO ISS
						arquivo.print(StringUtils.space(1));
						//NATUREZA DA OPERAÇÃO
						arquivo.print("2");
						//CODIGO DE SERVIÇO E CFPS
						arquivo.print(Integer.valueOf(0), 9);
					}
					
					//SERIE DO DOCUMENTO
					arquivo.print(documentos.getString(i, "ea01serie"), 2, '0', true);
					//FILLER
					arquivo.print(StringUtils.space(96));					
					// Each document becomes exactly one type 1 line.
					arquivo.newLine();
					qtde++;
				}
				
				//Registro 9.
				//TIPO DE REGISTRO
				arquivo.print("9");
				//QUANTIDADE DE REGISTRO 1
				arquivo.print(qtde, 4);
				//VALOR DOS SERVIÇOS
				arquivo.print(servicos.multiply(100.0).longValue(), 14);
				//VALOR CONTABIL
				arquivo.print(Integer.valueOf(0), 14);
				//VALOR DO ISS
				arquivo.print(iss.multiply(100.0).longValue(), 14);
				//FILLER
				arquivo.print(StringUtils.space(53));
				arquivo.newLine();
				
				// Pending output is pushed before close. Close runs in the finally block even if a
				// print throws.
				arquivo.flush();					
				
			} finally {
				arquivo.close();
			}	
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/** Mantem apenas os 8 ultimos digitos do numero do documento. */
	private static Integer numero(Integer num) {
		// Numbers above eight digits keep only their last eight: 123456789 becomes 23456789. A
		// null number throws here.
		if(num.intValue() > 99999999) {
			int t = num.toString().length();
			return Integer.parseInt(num.toString().substring(t-8, t));
		}
		else {
			return num;
		}
	}
}
