/*
 * Builds a report of document item values totalled per state, or per state and item when
 * agruparItem is set. Item rows come from Ea01DAO, including state columns. For each row, the
 * summed returns come from Ea019DAO and are subtracted from each of the three values whose
 * descontar flag is set. The rows are then accumulated in a MultiKeyMap and emitted in key order
 * through a MultiMap. The grouping flag also decides which item columns are filled and which of
 * two compiled reports is used.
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

public class SRF8208BO extends ProcessoMultitec
{
	/**
	 * Created through the DAO factory on construction, and used only for the item query.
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
			final String filtro2 , final String filtro3 , final String filtroDev1 ,
			final String filtroDev2 , final String filtroDev3 , final boolean descontar1 ,
			final boolean descontar2 , final boolean descontar3 ,
			final Integer[] codigos , final ParametrosWhere whereAux1 ,
			final ParametrosWhere whereAux2 , final ParametrosWhere whereAux3 ,
			Map<String , Object> parametros , final ParametrosWhere whereAux4,
			final boolean agruparItem )	throws Exception , ThreadCanceladaException
	{
		super.setMensagem( "Compondo dados do relatório." );

		// The item columns (mps, ab50codigo, aa50descr, ab50umu) are filled only when agruparItem
		// is set; otherwise they stay empty.
		MultiKeyMap mapaItens = new MultiKeyMap(
				"aa60uf, aa60nome, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3" );

		Ea019DAO ea019DAO = RootDAO.factory.getEa019DAO();

		// Unlike a plain item query, this one also takes whereAux4 and returns aa60uf and aa60nome
		// for every row.
		ListResultSet itens = ea01Dao
				.findItensDocByOperTipoNumEmisDtESEntItemEstado( oper , tipo ,
						whereNum , numIni , numFim , emisIni , emisFim , whereEnt ,
						whereEntItem , whereItem , filtro1 , filtro2 , filtro3 , codigos ,
						whereAux1 , whereAux2 , whereAux3 , whereAux4 );

		for( int i = 0 ; i < itens.size() ; i++ )
		{
			// Throws ThreadCanceladaException between rows when the process is cancelled.
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}
			
			// chave
			String chave = (agruparItem) ? itens.getString( i , "aa60uf" ) + "/" + itens.getLong( i ,  "ab50id" )  : itens.getString( i , "aa60uf" );

			// The key is aa60uf alone, or aa60uf followed by "/" and ab50id when grouping by item,
			// e.g. "SP" or "SP/15". Every row sharing that key overwrites these descriptive fields
			// with the same values.
			mapaItens.put( chave , "aa60uf" , itens.getString( i , "aa60uf" ) );
			mapaItens.put( chave , "aa60nome" , itens.getString( i , "aa60nome" ) );
			// Without item grouping, one key spans many items, so no single item's description
			// belongs on the row.
			if( agruparItem )
			{
				// Maps ab50mps 0 to M, 1 to P, and any other value to S. A non-null ab50mps is
				// expected.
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
			}

			Decimal valor1 = itens.getDecimal( i , "valor1" );
			Decimal valor2 = itens.getDecimal( i , "valor2" );
			Decimal valor3 = itens.getDecimal( i , "valor3" );

			// Issues one return-sum query per item row, limited by the three return filters.
			ListResultSet somaDevolvidos = ea019DAO
					.findSomaValoresItensDevolvidosByItemDocumento(
							itens.getLong( i , "ea011id" ) , filtroDev1 , filtroDev2 ,
							filtroDev3 );

			// subtrai do valor bruto o valor das devolucoes
			if( somaDevolvidos != null && somaDevolvidos.size() > 0 )
			{
				// Only the first row of the sum result is used.
				Decimal valorDevolvido1 = somaDevolvidos.getDecimal( 0 , "valor1" );
				Decimal valorDevolvido2 = somaDevolvidos.getDecimal( 0 , "valor2" );
				Decimal valorDevolvido3 = somaDevolvidos.getDecimal( 0 , "valor3" );

				// For example, valor2 50.00 with 20.00 returned becomes 30.00 only when descontar2
				// is true.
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
			}

			// The raw value is added to the key's stored total, and the result is rounded
			// afterwards. Because the stored total is already rounded, rounding is applied to the
			// running total: 10.004 stores 10.00, then a second 10.004 gives 20.004, stored as
			// 20.00.
			Decimal valorNovoRegistro1 = valor1.sum( mapaItens.getValorDecimal( chave , "valor1" ) );
			Decimal valorNovoRegistro2 = valor2.sum( mapaItens.getValorDecimal( chave , "valor2" ) );
			Decimal valorNovoRegistro3 = valor3.sum( mapaItens.getValorDecimal( chave , "valor3" ) );

			mapaItens.put( chave , "valor1" , valorNovoRegistro1.round( 2 ) );
			mapaItens.put( chave , "valor2" , valorNovoRegistro2.round( 2 ) );
			mapaItens.put( chave , "valor3" , valorNovoRegistro3.round( 2 ) );
		}

		MultiMap mapaSaida = new MultiMap(
				"aa60uf, aa60nome, mps, ab50codigo, aa50descr, ab50umu, valor1, valor2, valor3" );

		super.setMensagem( "Ordenando dados do relatório" );
		// Ordena chaves
		TreeSet chaves = new TreeSet();
		// The TreeSet uses natural string order, so with grouping "SP/15" sorts before "SP/2".
		chaves.addAll( mapaItens.keySet() );

		int linhaAtual = 0;
		for( Object objChave : chaves )
		{
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}

			// The newly appended row is always the last one, at size() - 1.
			mapaSaida.addRow();
			linhaAtual = mapaSaida.size() - 1;
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "aa60uf" ) ,
					linhaAtual , "aa60uf" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "aa60nome" ) ,
					linhaAtual , "aa60nome" );
			// Must match the condition used when filling mapaItens, since those columns exist in
			// the map only then.
			if( agruparItem )
			{
				mapaSaida.setValueAt( mapaItens.getValorString( objChave , "mps" ) ,
					linhaAtual , "mps" );
				mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50codigo" ) ,
					linhaAtual , "ab50codigo" );
				mapaSaida.setValueAt( mapaItens.getValorString( objChave , "aa50descr" ) ,
					linhaAtual , "aa50descr" );
				mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50umu" ) ,
					linhaAtual , "ab50umu" );
			}
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor1" ) ,
					linhaAtual , "valor1" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor2" ) ,
					linhaAtual , "valor2" );
			mapaSaida.setValueAt( mapaItens.getValorDecimal( objChave , "valor3" ) ,
					linhaAtual , "valor3" );
		}

		// gera relatorio de acordo com o agrupamento por item
		MultiMapDataSet dataSet = new MultiMapDataSet( mapaSaida );

		// The grouped layout SRF8208R1 shows the item columns; SRF8208R2 is used for the
		// state-only totals.
		return ReportUtils.fillReport(
				ReportUtils.getReport( (agruparItem ? "SRF8208R1.jasper" : "SRF8208R2.jasper")  ) ,
						parametros , new MultitecDataSource( dataSet , getControleThread() ) );
	}
}
