/*
 * Writes a semicolon-separated file with CPF, NIT, name and birth date for each worker that
 * findTrabalhadoresByWhereAndTipoAndAdmissao returns for the filters, bodies and admission range.
 * Each row is printed field by field, then retirarSeparadorInicioFimLinha rewrites the line being
 * built before newLine starts the next one. The file is flushed and closed in a finally block.
 */
package sam.business.sfp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;

public class SFP9016BO extends ProcessoMultitec
{
	
	private Ab83DAO workerDao; 
	
	public SFP9016BO()
	{
		workerDao = RootDAO.factory.getAb83DAO();
	}

	public void gerarQualificacaoCadastral( String dirOrigem, 
			ParametrosWhere where, Set<Integer> orgaos, Date dataInicial, Date dataFinal, String codigo ) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		
		try {
			TextFile arquivo;
			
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
			
			Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
			
			// The name joins a fixed prefix, the current time down to seconds, the active
			// company's NI digits and the digits of codigo. A codigo of "12-3" contributes 123.
			// The whole name is then upper-cased and ".txt" is appended.
			String nomeArquivo = "D.CNS.CPF001." + new SimpleDateFormat("yyyyMMddHHmmss").format( new Date() ) + "." + 
					StringUtils.filtrarNumeros( empresaAtiva.getAa65ni() ) + "." +
					StringUtils.filtrarNumeros( codigo );
			
			arquivo = new TextFile( dirOrigem + java.io.File.separator + nomeArquivo.toUpperCase() + ".txt", 
					false, ";", TextFile.TipoArquivo.ESCRITA );
			
			try {
				setMensagem( "Gerando qualificação cadastral para o e-social" );
				
				SimpleDateFormat formatter = new SimpleDateFormat( "ddMMyyyy");
				
				ListResultSet listaTrab = workerDao.findTrabalhadoresByWhereAndTipoAndAdmissao( 
						where, orgaos, dataInicial, dataFinal );
				
				if (listaTrab != null && listaTrab.size() > 0 )
				{
					for (int i = 0; i < listaTrab.size(); i++)
					{
						// A null CPF or NIT is passed to print as null rather than filtered.
						arquivo.print( listaTrab.getString( i, "ab83cpf" ) != null ? 
								StringUtils.filtrarNumeros( listaTrab.getString( i, "ab83cpf" ) ) : null, 11 );
						arquivo.print( listaTrab.getString( i, "ab83nit" ) != null ? 
								StringUtils.filtrarNumeros( listaTrab.getString( i, "ab83nit" ) ) : null, 11 );
						
						// Names longer than 60 characters are shortened with substring before
						// printing.
						arquivo.print( listaTrab.getString( i, "ab83nome" ).length() > 60 ? 
								listaTrab.getString( i, "ab83nome" ).substring( 0, 59 ) : 
								listaTrab.getString( i, "ab83nome" ), 60 );
						
						arquivo.print( formatter.format( listaTrab.getDate( i, "ab83nasc" ) ), 8 );
						
						// This must run before newLine, because it reads and replaces the line
						// still being built.
						retirarSeparadorInicioFimLinha(arquivo);
						arquivo.newLine();
					}
				}
				
				arquivo.flush();
			} finally {
				arquivo.close();
			}
		} catch ( Exception e ) {
			throw e;
		}
	}
	
	/**
	 * Drops the first and last characters of the current line. The line needs at least two
	 * characters, or substring throws.
	 */
	private void retirarSeparadorInicioFimLinha(TextFile arquivo) {
		String linha = arquivo.getLastLine();
		arquivo.replaceLastLine( linha.substring( 1, linha.length() - 1 ) );
		
	}
	
}
