/*
 * Builds the filled SRF8207R1.jasper report of document items. It loads item rows through Ea01DAO,
 * then for each row fetches the summed returns through Ea019DAO and subtracts them from whichever
 * of the five values has its descontar flag set. The rows are merged into a MultiKeyMap under a
 * composite text key, and the two-decimal values are added up per key. The keys are then sorted as
 * strings and copied, one output row per key, into a MultiMap that feeds the report. Both loops
 * check isCancelado on every iteration.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;

public class SRF8207BO extends ProcessoMultitec
{
	/**
	 * Obtained from the DAO factory when the object is created, and used only for the item query
	 * below.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

	
	/**
	 * Obtem registros e seta parametros para gerar Relatório
	 */
	public JasperPrint getDadosRelatorio( final int oper , final int tipo ,
			final ParametrosWhere whereNum , final ParametrosWhere whereItem ,
			final Integer numIni , final Integer numFim , final Date emisIni ,
			final Date emisFim , final ParametrosWhere whereEnt ,
			final ParametrosWhere whereEntItem , final String filtro1 ,
			final String filtro2 , final String filtro3 , final String filtro4 ,
			final String filtro5 , final String filtroDev1 , final String filtroDev2 ,
			final String filtroDev3 , final String filtroDev4 , final String filtroDev5 ,
			final boolean descontar1 , final boolean descontar2 ,
			final boolean descontar3 , final boolean descontar4 ,
			final boolean descontar5 , final Integer[] codigos ,
			final ParametrosWhere whereAux1 , final ParametrosWhere whereAux2 ,
			final ParametrosWhere whereAux3 , Map<String , Object> parametros )
			throws Exception , ThreadCanceladaException
	{
		super.setMensagem( "Compondo dados do relatório." );

		// The column list must name every column that the output loop later reads by name from
		// this map.
		MultiKeyMap mapaItens = new MultiKeyMap(
				"ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, ea011pedcli, ab15codigo, ea01num, ea01cfop, ea01dtemis, valor1, valor2, valor3, valor4, valor5" );

		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		// Each returned row must carry the columns read below, including ab50mps, ea011id and
		// valor1 to valor5.
		ListResultSet itens = ea01Dao
				.findItensDocByOperTipoNumEmisDtESEntItem( oper , tipo , whereNum ,
						numIni , numFim , emisIni , emisFim , whereEnt , whereEntItem , whereItem ,
						filtro1 , filtro2 , filtro3 , filtro4 , filtro5 , null , codigos , whereAux1 ,
						whereAux2 , whereAux3 );

		for( int i = 0 ; i < itens.size() ; i++ )
		{
			// Stops the work between rows by throwing ThreadCanceladaException, so no partial
			// report is filled.
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}

			String chave = "";

			// Joins ab80codigo, ab50mps, ab50codigo, ea011pedcli, ab15codigo, ea01num and ea011id
			// with "/". Before joining, the customer order is fitted to 15 characters (a single
			// space when null) and the number is fitted to 9. Rows merge only when all seven parts
			// match. The TreeSet later orders the report rows by this string.
			chave = itens.getString( i , "ab80codigo" ) + "/"
					+ itens.getInteger( i , "ab50mps" ) + "/"
					+ itens.getString( i , "ab50codigo" ) + "/"
					+ ((itens.getString( i , "ea011pedcli" ) != null) ? StringUtils
							.ajustarCampo( itens.getString( i , "ea011pedcli" ) , 15 ) : " ")
					+ "/" + itens.getString( i , "ab15codigo" ) + "/"
					+ StringUtils.ajustarCampo( itens.getInteger( i , "ea01num" ) , 9 )
					+ "/" + itens.getLong( i , "ea011id" );

			mapaItens.put( chave , "ab80codigo" , itens.getString( i , "ab80codigo" ) );
			mapaItens.put( chave , "aa80na" , itens.getString( i , "aa80na" ) );
			// Turns ab50mps into a letter: 0 gives M, 1 gives P, and any other value gives S. The
			// column must not be null, because intValue() is called on it.
			mapaItens
					.put(
							chave ,
							"mps" ,
							(itens.getInteger( i , "ab50mps" ).intValue() == 0 ? "M"
									: (itens.getInteger( i , "ab50mps" )
											.intValue() == 1 ? "P" : "S")) );
			mapaItens.put( chave , "ab50codigo" , itens.getString( i , "ab50codigo" ) );
			mapaItens.put( chave , "aa50descr" , itens.getString( i , "aa50descr" ) );
			mapaItens.put( chave , "ab50umu" , itens.getString( i , "ab50umu" ) );
			// Stores a single space for a null customer order, the same placeholder the key uses.
			mapaItens
					.put( chave , "ea011pedcli" , itens.getString( i , "ea011pedcli" ) != null ? itens
							.getString( i , "ea011pedcli" )
							: " " );
			mapaItens.put( chave , "ab15codigo" , itens.getString( i , "ab15codigo" ) );
			mapaItens.put( chave , "ea01num" , itens.getInteger( i , "ea01num" ) );
			mapaItens.put( chave , "ea01cfop" , itens.getString( i , "ea01cfop" ) );
			mapaItens.put( chave , "ea01dtemis" , itens.getDate( i , "ea01dtemis" ) );

			Decimal valor1 = itens.getDecimal( i , "valor1" );
			Decimal valor2 = itens.getDecimal( i , "valor2" );
			Decimal valor3 = itens.getDecimal( i , "valor3" );
			Decimal valor4 = itens.getDecimal( i , "valor4" );
			Decimal valor5 = itens.getDecimal( i , "valor5" );

			// Runs one extra query per item row, restricted by the five return filters.
			ListResultSet somaDevolvidos = ea019DAO
					.findSomaValoresItensDevolvidosByItemDocumento(
							itens.getLong( i , "ea011id" ) , filtroDev1 , filtroDev2 ,
							filtroDev3 , filtroDev4 , filtroDev5 );

			// Only the first row of the sum result is read. With no result, all five values stay
			// as read.
			if( somaDevolvidos != null && somaDevolvidos.size() > 0 )
			{
				Decimal valorDevolvido1 = somaDevolvidos.getDecimal( 0 , "valor1" );
				Decimal valorDevolvido2 = somaDevolvidos.getDecimal( 0 , "valor2" );
				Decimal valorDevolvido3 = somaDevolvidos.getDecimal( 0 , "valor3" );
				Decimal valorDevolvido4 = somaDevolvidos.getDecimal( 0 , "valor4" );
				Decimal valorDevolvido5 = somaDevolvidos.getDecimal( 0 , "valor5" );

				// Each flag acts alone. For example, valor1 100.00 with 30.00 returned gives 70.00
				// when descontar1 is set and stays 100.00 when it is not.
				if( descontar1 )
				{
					valor1 = valor1.subtract( valorDevolvido1 );
				}
				if( descontar2 )
				{
					valor2 = valor2.subtract( valorDevolvido2 );
				}
				if( descontar3 )
				{
					valor3 = valor3.subtract( valorDevolvido3 );
				}
				if( descontar4 )
				{
					valor4 = valor4.subtract( valorDevolvido4 );
				}
				if( descontar5 )
				{
					valor5 = valor5.subtract( valorDevolvido5 );
				}
			}

			// Each row's value is rounded to two decimals before it is added to the key's running
			// total. So two rows of 10.004 total 20.00, whereas the unrounded sum 20.008 would
			// round to 20.01.
			mapaItens.put( chave , "valor1" , valor1.round( 2 ).sum(
					mapaItens.getValorDecimal( chave , "valor1" ) ) );
			mapaItens.put( chave , "valor2" , valor2.round( 2 ).sum(
					mapaItens.getValorDecimal( chave , "valor2" ) ) );
			mapaItens.put( chave , "valor3" , valor3.round( 2 ).sum(
					mapaItens.getValorDecimal( chave , "valor3" ) ) );
			mapaItens.put( chave , "valor4" , valor4.round( 2 ).sum(
					mapaItens.getValorDecimal( chave , "valor4" ) ) );
			mapaItens.put( chave , "valor5" , valor5.round( 2 ).sum(
					mapaItens.getValorDecimal( chave , "valor5" ) ) );
		}

		// Uses the same column names as mapaItens, so each output row mirrors one merged key.
		MultiMap mapaSaida = new MultiMap(
				"ab80codigo, aa80na, mps, ab50codigo, aa50descr, ab50umu, ea011pedcli, ab15codigo, ea01num, ea01cfop, ea01dtemis, valor1, valor2, valor3, valor4, valor5" );

		super.setMensagem( "Ordenando dados do relatório" );
		// Ordena chaves
		TreeSet chaves = new TreeSet();
		// String order of the keys sets the report row order: first by ab80codigo, then mps, item,
		// and so on.
		chaves.addAll( mapaItens.keySet() );

		int linhaAtual = 0;
		for( Object objChave : chaves )
		{
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}

			// addRow appends, so size() - 1 is the index of the row just added.
			mapaSaida.addRow();
			linhaAtual = mapaSaida.size() - 1;
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab80codigo" ) ,
					linhaAtual , "ab80codigo" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "aa80na" ) ,
					linhaAtual , "aa80na" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "mps" ) ,
					linhaAtual , "mps" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50codigo" ) ,
					linhaAtual , "ab50codigo" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "aa50descr" ) ,
					linhaAtual , "aa50descr" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50umu" ) ,
					linhaAtual , "ab50umu" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ea011pedcli" ) ,
					linhaAtual , "ea011pedcli" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab15codigo" ) ,
					linhaAtual , "ab15codigo" );
			// The number, date and values keep their Integer, Date and Decimal types here rather
			// than being turned into text.
			mapaSaida.setValueAt( mapaItens.getValorInteger( objChave , "ea01num" ) ,
					linhaAtual , "ea01num" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ea01cfop" ) ,
					linhaAtual , "ea01cfop" );
			mapaSaida.setValueAt( mapaItens.getValorDate( objChave , "ea01dtemis" ) ,
					linhaAtual , "ea01dtemis" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor1" ) ,
					linhaAtual , "valor1" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor2" ) ,
					linhaAtual , "valor2" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor3" ) ,
					linhaAtual , "valor3" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor4" ) ,
					linhaAtual , "valor4" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor5" ) ,
					linhaAtual , "valor5" );
		}

		// Wraps the sorted rows in a data set the report engine can iterate.
		MultiMapDataSet dataSet = new MultiMapDataSet( mapaSaida );

		// Passes the thread control along with the data, so the report fill receives the same
		// process controller.
		return ReportUtils.fillReport( ReportUtils.getReport( "SRF8207R1.jasper" ) ,
				parametros , new MultitecDataSource( dataSet , getControleThread() ) );
	}
}
