/*
 * Writes a fixed-width unemployment-insurance text file made of one header line typed 00, one 01
 * line for each worker returned by findAb83sBySeguroDesemprego, and a 99 trailer holding the count
 * of worker lines. For each worker, calcularUltimoSalario sums the Fb011 rows for the three months
 * before the termination month. Name and address text passes through retirarAcentosCedilha. The
 * field widths of every line add up to 300. The file is closed in a finally block, so it is
 * released even when a row throws.
 */
package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab92;

public class SFP9015BO extends ProcessoMultitec
{
	
	private Ab83DAO workerDao; 
	/**
	 * Read only by calcularUltimoSalario. It is built at field initialisation, while workerDao is
	 * built in the constructor.
	 */
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	
	public SFP9015BO()
	{
		workerDao = RootDAO.factory.getAb83DAO();
	}

	public void gerarSeguroDesemprego( String dirOrigem, String nomeArquivo, 
			ParametrosWhere where, Set<Integer> orgaos, Ab92 cae ) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		
		try {
			TextFile arquivo;
			
			if ( nomeArquivo == null )
			{
				throw new ValidacaoException( "Necessário informar o nome do arquivo." );
			}
			
			if ( dirOrigem == null )
			{
				throw new ValidacaoException( "Necessário informar o diretório." );
			}
			File dir = new File( dirOrigem );
			if ( !dir.isDirectory() )
			{
				throw new ValidacaoException( "Diretório informado não é um diretório válido." );
			}			
			if ( !dir.exists() )
			{
				throw new ValidacaoException( "Diretório inexistente." );
			}
			
			// The path is the directory, the separator, then the upper-cased name plus ".SD", so
			// "seguro" becomes SEGURO.SD.
			arquivo = new TextFile( dirOrigem + java.io.File.separator + nomeArquivo.toUpperCase() + ".SD", true, "", TextFile.TipoArquivo.ESCRITA );
			try {
				setMensagem( "Gerando arquivo do seguro desemprego" );
				
				SimpleDateFormat formatter = new SimpleDateFormat( "ddMMyyyy");
				int contRegistros =0;
				// Amounts are printed with at least two decimals and no grouping, and then reduced
				// to digits only, which writes them in cents. For example, 1234.5 prints as
				// 1234,50 or 1234.50 depending on the locale, becomes 123450, and is zero-filled
				// to 10 characters.
				NumberFormat formatter2 = NumberFormat.getNumberInstance();
				formatter2.setMinimumFractionDigits( 2);
				formatter2.setGroupingUsed( false);
				
				Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();

				arquivo.print( "00", 2 );

				arquivo.print( empresaAtiva.getAa65sfpti1(), 1 );
				// Writes the CEI when Aa65sfpti1 is 2 and the NI otherwise, as digits only, filled
				// with '0' to 14 characters.
				arquivo.print( StringUtils.filtrarNumeros( empresaAtiva.getAa65sfpti1() == 2 ? empresaAtiva.getAa65cei() : empresaAtiva.getAa65ni() ), 14, '0', true );
				arquivo.print( "001", 3 );
				arquivo.print( StringUtils.space( 280 ));
				arquivo.newLine();
				
				
				List listaTrab = workerDao.findAb83sBySeguroDesemprego( where, orgaos );
				if (listaTrab != null && listaTrab.size() > 0 )
				{
					for (Object obj : listaTrab)
					{
						Ab83 trabalhador = (Ab83) obj;
						
						int avPrevGrrf = 0;
						
						Decimal salarioMes1, salarioMes2, salarioMes3;
						// With no termination date the count starts from the current date. Each
						// month is subtracted before its lookup, so a termination in March queries
						// February, January, then December of the previous year. The +1 is needed
						// because Calendar.MONTH counts from 0.
						Calendar mStart = new GregorianCalendar();
						if (trabalhador.getAb83dtres() != null) 
							mStart.setTime(trabalhador.getAb83dtres());
						
						mStart.add(Calendar.MONTH, -1);
						salarioMes1 = calcularUltimoSalario(trabalhador.getAb83id(), cae.getAb92id(), mStart.get(Calendar.MONTH) + 1, mStart.get(Calendar.YEAR));
						mStart.add(Calendar.MONTH, -1);
						salarioMes2 = calcularUltimoSalario(trabalhador.getAb83id(), cae.getAb92id(), mStart.get(Calendar.MONTH) + 1, mStart.get(Calendar.YEAR));
						mStart.add(Calendar.MONTH, -1);
						salarioMes3 = calcularUltimoSalario(trabalhador.getAb83id(), cae.getAb92id(), mStart.get(Calendar.MONTH) + 1, mStart.get(Calendar.YEAR));
						
						
						// The flag becomes 1 only when Ab94avprevgrrf is 2. Any other value, or a
						// missing Ab94, gives 2.
						if (trabalhador.getAb94() != null)
						{
							if (trabalhador.getAb94().getAb94avprevgrrf() == 2)
								avPrevGrrf = 1;  
							else
								avPrevGrrf = 2;
						}
						else
						{
							avPrevGrrf = 2;
						}

						arquivo.print("01", 2);
						arquivo.print((StringUtils.filtrarNumeros(trabalhador.getAb83cpf())), 11, '0', true);
						arquivo.print((retirarAcentosCedilha(trabalhador.getAb83nome())), 40);
						arquivo.print((retirarAcentosCedilha(trabalhador.getAb83endereco())), 40);
						arquivo.print((retirarAcentosCedilha(StringUtils.concat(trabalhador.getAb83numero(), " ", trabalhador.getAb83complem()))), 16);
						arquivo.print((trabalhador.getAa62ByAb83cep() != null ? trabalhador.getAa62ByAb83cep().getAa62cep() : ""), 8, '0', true);
						arquivo.print((trabalhador.getAa601ByAb83municipio() != null ? trabalhador.getAa601ByAb83municipio().getAa60().getAa60uf() : ""), 2);
						arquivo.print((StringUtils.filtrarNumeros(trabalhador.getAb83ddd1())), 2, '0', true);
						arquivo.print((StringUtils.filtrarNumeros(trabalhador.getAb83fone1())), 8, '0', true);
						arquivo.print((retirarAcentosCedilha(trabalhador.getAb83mae())), 40);
						arquivo.print((StringUtils.filtrarNumeros(trabalhador.getAb83nit())), 11, '0', true);
						arquivo.print((StringUtils.filtrarNumeros(trabalhador.getAb83ctpsnum())), 8, '0', true);
						arquivo.print(trabalhador.getAb83ctpsserie(), 5);
						arquivo.print((retirarAcentosCedilha(trabalhador.getAb83ctpsee())), 2);
						arquivo.print((StringUtils.filtrarNumeros((trabalhador.getAb98().getAb19() != null ? trabalhador.getAb98().getAb19().getAb19codigo() : ""))), 6, '0', true);
						arquivo.print((formatter.format(trabalhador.getAb83dtadmis())), 8, '0', true);
						arquivo.print(trabalhador.getAb83dtres() != null ? formatter.format(trabalhador.getAb83dtres()) : "", 8, '0', true);
						// A sex code of 0 is written as 1, and every other code as 2.
						arquivo.print(Integer.valueOf(trabalhador.getAb83sexo() == 0 ? 1 : 2), 1);
						arquivo.print((trabalhador.getAa46() != null ? trabalhador.getAa46().getAa46sd() : ""), 2, '0', true);
						arquivo.print((formatter.format(trabalhador.getAb83nasc())), 8, '0', true);
						arquivo.print(trabalhador.getAb83hs(), 2);						
						// The salaries are written oldest first: the third month back, then the
						// second, then the month just before termination.
						arquivo.print((StringUtils.filtrarNumeros(formatter2.format(salarioMes3.round( 2)))), 10, '0', true);
						arquivo.print((StringUtils.filtrarNumeros(formatter2.format(salarioMes2.round( 2)))), 10, '0', true);
						arquivo.print((StringUtils.filtrarNumeros(formatter2.format(salarioMes1.round( 2)))), 10, '0', true);
						// Constant fields, with 28 spaces padding the record to 300 characters.
						arquivo.print("00", 2);
						arquivo.print("0", 1);
						arquivo.print(Integer.valueOf(avPrevGrrf), 1);
						arquivo.print("000", 3);											
						arquivo.print("0000", 4);
						arquivo.print("0", 1);
						arquivo.print(StringUtils.space( 28 ) );
						
						arquivo.newLine();

						// Counts only the worker lines actually written, which the trailer
						// reports.
						contRegistros++;
					}
				}

				// The trailer is 2 + 5 + 293 = 300 characters, with the count zero-filled to 5
				// digits.
				arquivo.print( "99", 2 );
				arquivo.print( Integer.valueOf(contRegistros), 5, '0', true );

				arquivo.print( StringUtils.space( 293 ));

				
			} finally {
				arquivo.close();
			}
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Builds the salary from the Fb011 rows for this worker, CAE, month and year. Rows whose
	 * ab931cv is 0 add fb011valor and all other rows subtract it, so 3000 and 500 with cv 0 plus
	 * 330 with cv 1 give 3170. A null or empty result gives 0.
	 */
	private Decimal calcularUltimoSalario(Long ab83id, Long ab92id, int mes, int ano)
	{
		Decimal salario = new Decimal(0);
		
		ListResultSet rs = fb011dao.findDadosFb011sByIdTrabalhadorAndIdCAEAndMesAndAno(ab83id, ab92id, mes, ano);
		
		if (rs != null && rs.size() > 0)
		{
			for (int i = 0; i < rs.size(); i++)
			{
				if (rs.getInteger(i, "ab931cv") == 0)
					salario = salario.sum(rs.getDecimal(i, "fb011valor"));
				else
					salario = salario.subtract(rs.getDecimal(i, "fb011valor"));
			}
		}
		
		return salario;
	}

	/**
	 * A null input returns an empty string. Only the accented vowels and cedillas listed here are
	 * replaced, so "João Conceição" becomes "Joao Conceicao", and other characters stay as they
	 * are.
	 */
	private String retirarAcentosCedilha(String str){
	      if (str == null)
	          return "";

      str = str.replaceAll("[áàãâä]", "a");
      str = str.replaceAll("[éèêë]", "e");
      str = str.replaceAll("[íìîï]", "i");
      str = str.replaceAll("[óòõôö]", "o");
      str = str.replaceAll("[úùûü]", "u");
      str = str.replaceAll("[ÁÀÃÂÄ]", "A");
      str = str.replaceAll("[ÉÈÊË]", "E");
      str = str.replaceAll("[ÍÌÎÏ]", "I");
      str = str.replaceAll("[ÓÒÕÔÖ]", "O");
      str = str.replaceAll("[ÚÙÛÜ]", "U");
      str = str.replaceAll("[ç]", "c");
      str = str.replaceAll("[Ç]", "C");
      return str;
	}
	
}
