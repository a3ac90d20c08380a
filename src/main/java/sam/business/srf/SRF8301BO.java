/*
 * Compares projected and actual sales per item and month. The date range is first widened to whole
 * months. Projected quantity and value come from Ea20DAO, and actual sale amounts come from
 * Ea01DAO item rows through Ea01BO.obterSdoDoItemDevolvido. Both sources are merged into one
 * MultiKeyMap keyed by mps, item code, year and month. The sorted keys then become output rows
 * with deviation and percentage columns, which fill SRF8301R1.jasper.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.business.scv.Ea01BO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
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
import cadastro.Ab50;

public class SRF8301BO extends ProcessoMultitec
{	
	/**
	 * Supplies the document item rows that provide sale amounts.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	/**
	 * Supplies the projected quantities and values per month.
	 */
	private Ea20DAO ea20Dao = RootDAO.factory.getEa20DAO();



	
	/**
	 * A non-null ab replaces listaAux1 and whereItem for the sales query only, and files every
	 * sale row under that item. The parceiro flag picks the first two query arguments: 3 and 2
	 * instead of 1 and 1. oper1 yields the sold quantity and oper2 the sold value.
	 */
	public JasperPrint getDadosRelatorio( final Ab50 ab ,
			final int oper1 ,
			final int oper2 ,
			final Date dataIni,
			final Date dataFim,
			Integer[] listaAux1,
			ParametrosWhere whereItem,
			final boolean parceiro,
			Map<String , Object> parametros )
			throws Exception , ThreadCanceladaException
	{
		super.setMensagem( "Compondo dados do relatório." );


		// ajusta os dias da data inicial
		Calendar dataI = new GregorianCalendar();
		// Moves the start to day 1 of its month, e.g. the 17th becomes the 1st. The time of day
		// from dataIni is kept.
		dataI.setTime( dataIni );
		dataI.set(Calendar.DAY_OF_MONTH, 1 ); 
		
		// ajusta os dias da data final
		Calendar dataF = new GregorianCalendar();
		dataF.setTime( dataFim );
		// Moves the end to the month's last day, e.g. any February date in a leap year becomes the
		// 29th.
		dataF.set(Calendar.DAY_OF_MONTH,
				dataF.getActualMaximum( Calendar.DAY_OF_MONTH) );
		
		Ea01BO ea01BO =  ProcessoMultitec.factory.getEa01BO();
		// The "key" column stores the key string itself. The quantity and value columns are summed
		// from two separate sources.
		MultiKeyMap mapaItens = new MultiKeyMap(
			"key, ab50mps, ab50codigo, aa50descr, ab50umu, mes, ano, qtdeProj, qtdeVda, vlrVda, vlrProj" );

		// obtem as quantidades projetadas no periodo
		ListResultSet periodos = ea20Dao.findByPeriodoAndItens( dataI.get(Calendar.YEAR), dataI.get(Calendar.MONTH) + 1, dataF.get(Calendar.YEAR), dataF.get(Calendar.MONTH) + 1, listaAux1, whereItem );
		
		// The projection query receives the year and month of both bounds, with months converted
		// from Calendar's 0-based numbering to 1 to 12 by the + 1.
		for( int i = 0; i < periodos.size() ; i++ )
		{
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}
						
			// The key is mps/code/year/month, with the month fitted to width 2. The sales loop
			// builds the same format, so a projection and the sales of the same item and month
			// meet under one key.
			String chave = periodos.getInteger( i , "ab50mps") + "/" + periodos.getString( i , "ab50codigo") + "/" + periodos.getInteger( i , "ea20ano" ) + "/" + StringUtils.ajustarCampo(periodos.getInteger( i , "ea20mes" ), 2);
			// adiciona ao mapa
			mapaItens.put( chave , "key" ,  chave );
			// Converts ab50mps to M for 0, P for 1 and S otherwise.
			mapaItens.put( chave , "ab50mps" , (periodos.getInteger( i , "ab50mps").intValue() == 0 ? "M" :  (periodos.getInteger( i ,"ab50mps").intValue() == 1 ? "P" : "S")) );
			mapaItens.put( chave , "ab50codigo" , periodos.getString( i , "ab50codigo") ); 
			mapaItens.put( chave , "aa50descr" , periodos.getString( i ,"aa50descr")  );
			mapaItens.put( chave , "ab50umu" , periodos.getString( i , "ab50umu") );
			mapaItens.put( chave , "mes" , periodos.getInteger( i ,"ea20mes")  );
			mapaItens.put( chave , "ano" ,  periodos.getInteger( i ,"ea20ano" ) );
			
			// Adds this row's quantity and value to whatever the key already holds, so several
			// projection rows for the same month add up.
			Decimal qtdeProjetada = mapaItens.getValorDecimal( chave , "qtdeProj" ).sum( periodos.getDecimal( i , "ea20qt"));
			Decimal vlrProjetado = mapaItens.getValorDecimal( chave , "vlrProj" ).sum( periodos.getDecimal( i , "ea20valor"));
            
			mapaItens.put( chave , "qtdeProj" ,  qtdeProjetada );
			mapaItens.put( chave , "vlrProj" ,   vlrProjetado );
			
		}
		
		// Runs after the projection query, so the caller's item filters still applied there. From
		// here on, the sales query uses an empty where and the list 0, 1, 2.
		if( ab != null )
		{
			whereItem = new ParametrosWhere();
			listaAux1 = new Integer[3];
			listaAux1[0] = 0;
			listaAux1[1] = 1;
			listaAux1[2] = 2;
		}
		
		// obtem os itens de acordo com o where
		ListResultSet itens = ea01Dao
				.findItensDocByOperTipoEmisItem( (parceiro?3:1) , (parceiro?2:1) ,
								dataI.getTime() , dataF.getTime() , oper1 , oper2 , listaAux1, whereItem );

		// Throws ThreadCanceladaException between rows when cancelled.
		for( int i = 0 ; i < itens.size() ; i++ )
		{
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}

			String chave = null;
			
			// With ab set, every sale row is keyed by ab's mps and code, so all sales of a month
			// sum into that item's key for the month.
			if( ab == null )
				chave = itens.getInteger( i , "ab50mps") + "/" + itens.getString( i , "ab50codigo" )  + "/" + itens.getInteger( i , "ano"  ) + "/" + StringUtils.ajustarCampo(itens.getInteger( i , "mes" ), 2);
			else
				chave = ab.getAb50mps() + "/" + ab.getAb50codigo() + "/" + itens.getInteger( i , "ano"  ) + "/" + StringUtils.ajustarCampo(itens.getInteger( i , "mes" ), 2);

			// adiciona ao mapa
			mapaItens.put( chave , "key" ,  chave );

			if( ab == null )
			{
				mapaItens.put( chave , "ab50mps" , (itens.getInteger( i , "ab50mps").intValue() == 0 ? "M" :  (itens.getInteger( i ,"ab50mps").intValue() == 1 ? "P" : "S")) );
				mapaItens.put( chave , "ab50codigo" , itens.getString( i , "ab50codigo") ); 
				mapaItens.put( chave , "aa50descr" , itens.getString( i ,"aa50descr")  );
				mapaItens.put( chave , "ab50umu" , itens.getString( i , "ab50umu") );
			}
			else
			{
				// Descriptive columns come from ab, which needs a non-null getAa50() and
				// getAb50mps().
				mapaItens.put( chave , "ab50mps" , (ab.getAb50mps().intValue() == 0 ? "M" :  (ab.getAb50mps().intValue() == 1 ? "P" : "S")) );
				
				mapaItens.put( chave , "ab50codigo" , ab.getAb50codigo()); 
				mapaItens.put( chave , "aa50descr" , ab.getAa50().getAa50descr() );
				mapaItens.put( chave , "ab50umu" , ab.getAb50umu());
			}
			
			mapaItens.put( chave , "mes" , itens.getInteger( i ,"mes")  );
			mapaItens.put( chave , "ano" ,  itens.getInteger( i ,"ano" ) );
			
			// Two calls per item row: oper2 gives the value and oper1 the quantity from the same
			// method.
			Decimal vlrVda = ea01BO.obterSdoDoItemDevolvido( itens.getLong( i , "ea011id"), oper2 );
			Decimal qtdeVda = ea01BO.obterSdoDoItemDevolvido( itens.getLong( i , "ea011id"), oper1 ); 

			// Accumulates onto any projected entry already stored under the same key.
			mapaItens.put( chave , "qtdeVda" , mapaItens.getValorDecimal(chave , "qtdeVda" ).sum( qtdeVda ));
			mapaItens.put( chave , "vlrVda" , mapaItens.getValorDecimal( chave , "vlrVda" ).sum(vlrVda) );
		}

		// Adds a month date, two deviation columns and two percentage columns that are not stored
		// in mapaItens.
		MultiMap mapaSaida = new MultiMap(
				"mps, ab50codigo, aa50descr, ab50umu, mesAno, qtdeProj, qtdeVda, qtdeDesvio, qtdeTx, vlrVda, vlrProj, vlrDesvio, vlrTx" );

		super.setMensagem( "Ordenando dados do relatório" );
				
		// ordena as chaves
		TreeSet chaves = new TreeSet( new Comparator()
				{
			// Compares the keys as plain strings, the same order as natural String ordering. All
			// keys must be String.
			public int compare(Object object1, Object object2) {
				return ((String)object1).compareTo((String)object2);
			}
		});
		
		chaves.addAll( mapaItens.keySet() );

		int linhaAtual = 0;
		
		// Created at the current moment, so its time of day stays in every mesAno value written
		// below.
		Calendar mesAno = new GregorianCalendar();
		// dia fixo para que a troca de mes nao avance para o mes seguinte
		mesAno.set(Calendar.DAY_OF_MONTH, 1);
		
		// The iterator casts each key to String, which holds because every key is built by
		// concatenation.
		Iterator iterator = chaves.iterator();
		
		
		Decimal valor1;
		Decimal valor3;
		Decimal qtdeProjetada;
		Decimal qtdeVendida;
		
    
		while( iterator.hasNext() )
		{
			
			if( this.isCancelado() )
			{
				throw new ThreadCanceladaException();
			}

			String objChave = (String) iterator.next();
			
			mapaSaida.addRow();
			linhaAtual = mapaSaida.size() - 1;
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50mps" ) , linhaAtual , "mps" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50codigo" ) , linhaAtual , "ab50codigo" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "aa50descr" ) , linhaAtual , "aa50descr" );
			mapaSaida.setValueAt( mapaItens.getValorString( objChave , "ab50umu" ) , linhaAtual , "ab50umu" );
			
			// Subtracts 1 because Calendar months are 0-based: stored month 3 becomes index 2.
			mesAno.set(Calendar.MONTH, mapaItens.getValorInteger( objChave , "mes" ) - 1);
			mesAno.set(Calendar.YEAR, mapaItens.getValorInteger( objChave , "ano" ));
			mapaSaida.setValueAt( mesAno.getTime() , linhaAtual , "mesAno" );
			
			qtdeProjetada = mapaItens.getValorDecimal( objChave , "qtdeProj" );
			qtdeVendida = mapaItens.getValorDecimal( objChave , "qtdeVda" );
			
			mapaSaida.setValueAt( qtdeProjetada , linhaAtual , "qtdeProj" );
			mapaSaida.setValueAt( qtdeVendida, linhaAtual , "qtdeVda" );
			
			// Deviation is sold minus projected, e.g. 120 - 100 = 20; under-selling gives a
			// negative value.
			mapaSaida.setValueAt( qtdeVendida.subtract( qtdeProjetada) , linhaAtual , "qtdeDesvio" );
			
			// verifica divisao
			mapaSaida.setValueAt( new Decimal(0), linhaAtual , "qtdeTx" );
			// The rate stays 0 when nothing was projected. Otherwise it is the ratio at six
			// decimals, times 100, rounded to two: 1/3 becomes 0.333333, then 33.3333, then 33.33.
			if(! qtdeProjetada.equals( 0.0 ) )
				mapaSaida.setValueAt( qtdeVendida.divide( qtdeProjetada, sam.kernel.Scale.ROUND_6).multiply(100d).round( 2 ), linhaAtual , "qtdeTx" );
			
			
			valor1 = mapaItens.getValorDecimal( objChave , "vlrProj" );
			valor3 = mapaItens.getValorDecimal( objChave , "vlrVda" );
			
			mapaSaida.setValueAt( valor1 , linhaAtual , "vlrProj" );
			mapaSaida.setValueAt( valor3, linhaAtual , "vlrVda" );
			
			// Value deviation follows the same rule: sold value minus projected value.
			mapaSaida.setValueAt( valor3.subtract( valor1) , linhaAtual , "vlrDesvio" );
			
			mapaSaida.setValueAt( new Decimal(0) , linhaAtual , "vlrTx" );
			// Here the ratio is rounded to two decimals before multiplying and is not rounded
			// again, so 1/3 gives 0.33 and then 33, a resolution of one percentage point.
			if( !valor1.equals(0.0) )
				mapaSaida.setValueAt( valor3.divide( valor1 , Scale.ROUND_2 ).multiply(100d) , linhaAtual , "vlrTx" );
		}

		// Feeds the computed rows to the report together with the thread control.
		MultiMapDataSet dataSet = new MultiMapDataSet( mapaSaida );
		return ReportUtils.fillReport( ReportUtils.getReport( "SRF8301R1.jasper" ) ,
				parametros , new MultitecDataSource( dataSet , getControleThread() ) );
	}
}
