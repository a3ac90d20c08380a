package sam.business.sgc;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.sgc.Eb04;

/**
 * Classe com as operações para exportação de lançamentos contábeis.
 * 
 */
public class SGC2001BO extends ProcessoMultitec
{

	// objetos para interagir com a base de dados
	private Eb04DAO eb04Dao;
	
	
	// -------------------------------------------------------------------------


	/**
	 * Construtor.
	 */
	public SGC2001BO()
	{
		eb04Dao = RootDAO.factory.getEb04DAO();
	}
	


	// -------------------------------------------------------------------------

	
	/**
	 * Método para exportação dos dados em formato texto.
	 * 
	 * @param diretorio
	 * @param nomeArquivo
	 * @param dataInicial
	 * @param dataFinal
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void exportarArquivo(String diretorio, String nomeArquivo, Date dataInicial, Date dataFinal) 
		throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		// arquivo onde serão escritos os dados
		Object o = null;
		TextFile arquivo = null;
		
		// verificando a coerência dos campos
		if ( diretorio == null )
		{
			throw new ValidacaoException("É necessário informar o diretório.");
		}
		File diretorioFile = new File(diretorio);
		// A missing path also fails isDirectory, so this message shows first and the exists check
		// below is reached only for a real directory.
		if ( !diretorioFile.isDirectory() )
		{
			throw new ValidacaoException("Diretório informado não é um diretório válido.");
		}
		if ( !diretorioFile.exists() )
		{
			throw new ValidacaoException("Diretório inexistente.");
		}
		if ( dataInicial == null )
		{
			throw new ValidacaoException("Necessário informar a data inicial dos lançamentos.");
		}
		if ( dataFinal == null )
		{
			throw new ValidacaoException("Necessário informar a data final dos lançamentos.");
		}
		
		try
		{
			// pegando os lançamentos no banco de dados
			List lancamentos = eb04Dao.findBetweenData(dataInicial, dataFinal);
			// An empty period raises a validation error before any file is created.
			if ( lancamentos == null || lancamentos.size() == 0 )
			{
				throw new ValidacaoException("Nenhum lançamento foi encontrado com os parâmetros informados.");
			}
			
			// somente abre o arquivo quando o nome foi informado
			if (  nomeArquivo != null )
			{
				// montando o nome do arquivo
				String caminho = diretorio + File.separator + nomeArquivo.toUpperCase();
				// The file is created only after entries are known to exist. When nomeArquivo is
				// null it is never opened, so the print calls below fail on the first entry.
				arquivo = new TextFile(caminho, true, "", TextFile.TipoArquivo.ESCRITA);
			}
			
			// montando os lançamentos
			SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM");
			for ( Eb04 lancamento : (List<Eb04>)lancamentos )
			{
				if ( super.isCancelado() )
					throw new ThreadCanceladaException();
				super.setMensagem("Exportando lançamento: " + lancamento.getEb04lct());
				
				// Fixed-width record: entry 7, day/month, debit account 7 and credit account 7
				// zero-padded digits only, amount 17, a zero field of 5, history 200, then two
				// 42-space blanks.
				arquivo.print(lancamento.getEb04lct(), 7);
				arquivo.print(formatoData.format(lancamento.getEb04data()));
				arquivo.print(StringUtils.filtrarNumeros(lancamento.getAb21ByEb04ctadeb().getAb21codaux()), 7, '0', true);
				arquivo.print(StringUtils.filtrarNumeros(lancamento.getAb21ByEb04ctacred().getAb21codaux()), 7, '0', true);
				arquivo.print(formatarValor(lancamento.getEb04valor()), 17, '0', true);
				arquivo.print(Integer.valueOf(0), 5);
				arquivo.print(lancamento.getEb04historico(), 200);
				arquivo.print(StringUtils.space(42));
				arquivo.print(StringUtils.space(42));
				arquivo.newLine();
			}
		}
		finally
		{
			// Closes the file on success, validation failure or cancellation alike; if it was
			// never opened there is nothing to close.
			if ( arquivo != null )
			{
				arquivo.close();
			}
		}
	}
	
	
	/**
	 * Método que retorna o valor decimal formatado.
	 * 
	 * @param valor
	 * @return
	 */
	private String formatarValor(Decimal valor)
	{
		// A locale with a dot decimal separator and no grouping, fixed at two decimals, so 1234.5
		// becomes "1234.50" and the width stays predictable.
		NumberFormat formatador = NumberFormat.getInstance(new Locale("us", "US"));
		formatador.setGroupingUsed(false);
		formatador.setMinimumFractionDigits(2);
		formatador.setMaximumFractionDigits(2);
		// The sign is dropped; the debit and credit accounts carry the direction, so -10 and 10
		// export the same.
		return formatador.format(valor.absolute());
	}
}
