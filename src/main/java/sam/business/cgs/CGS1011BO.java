/*
 * Builds the data for the compiled report CGS1011L1R1 and fills it. A query over the requested
 * item range becomes the main dataset. For each item, Ab76BO can optionally expand the composition
 * into one shared component table and three keyed maps (activities, resources and processes).
 * Alternative components are then looked up for every component row. The maps are sorted by key
 * and copied into flat tables. Each table is attached as a sub dataset linked by ab76id, or by
 * ab7611id for alternatives. Progress messages and cancellation checks run throughout, and a
 * cancel raises ThreadCanceladaException.
 */
package sam.business.cgs;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab76111DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab01;
import cadastro.Ab76;

public class CGS1011BO extends ProcessoMultitec
{
	/**
	 * The DAOs are taken from the factory when the object is created and are reused by every call
	 * to getDadosRelatorio.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
	private Ab76111DAO ab76111Dao = RootDAO.factory.getAb76111DAO();
	
	/**
	 * The method runs in stages that feed one another: first the type-letter map, then the main
	 * query, then composition expansion into the shared tables. After that come alternatives,
	 * processes, activities and resources, and finally report filling. The sub datasets must be
	 * attached to eds before fillReport, because the data source wraps eds.
	 */
	public JasperPrint getDadosRelatorio(	int xAb50id,
	                                       ParametrosWhere xWhereItem,
	                                       List<Integer> xAb02idList,
	                                       Integer xCodigoInicial,
	                                       Integer xCodigoFinal,
	                                       Decimal xQuantidadeBase,
	                                       boolean xPermitirFiltroDataInicial,
	                                       boolean xPermitirFiltroDataFinal,
	                                       Date xDataInicial,
	                                       Date xDataFinal,
	                                       boolean xConsiderarPerdas,
	                                       boolean xConsiderarProcedimentos,
	                                       boolean xExplodirComposicao,
	                                       boolean xQuebrarPaginaPorItem,
	                                       boolean xIncluirComponentesAlternativos,
	                                       Map<String, Object> xParametrosRelatorio ) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório");
	
		Object oClass = null;
		Map<Integer, String> mapLetrasPorTipoItem = new HashMap<>();
		
		//Criar o mapa 'Tipos de Item'
		
		List<Ab01> lstAb01 = ab01Dao.findBetweenCcp( "AB50TIPO00", "AB50TIPO99", "AB50" );
		
		// If no type entries are found, the map stays empty and is still passed to the expansion.
		if( lstAb01 != null && lstAb01.size() > 0 )
		{
			// For a code such as "AB50TIPO03", substring(8, 10) gives "03", parseInt gives 3, and
			// key 3 maps to that entry's content. A later entry with the same two digits replaces
			// the earlier one.
			for( Ab01 o : lstAb01 )
			{
				if( isCancelado() )
				{
					throw new ThreadCanceladaException();
				}
				
				//o número do tipo fica nas posições 8 a 10 do código (ex.: "AB50TIPO00")
				mapLetrasPorTipoItem.put( Integer.parseInt( o.getAb01ccp().substring( 8, 10 ) ), o.getAb01conteudo() );
			}
		}
		
		//Consultar a composição dos itens
		
		Query queryDados = ab76Dao.getComposicaoByItemBetweenIniFin( xAb50id, xWhereItem, xAb02idList, xCodigoInicial, xCodigoFinal, xPermitirFiltroDataInicial, xPermitirFiltroDataFinal, xDataInicial, xDataFinal);
		// The main dataset holds one row per item returned by the composition query, and the later
		// sub datasets are joined to these rows.
		EditableDataSet eds = new EditableDataSet(queryDados);
		
		eds.adicionaColuna("totalQtde");
		// The iterator walks the main dataset's rows in order, and each row drives one expansion
		// call.
		DataSetIterator i = new DataSetIterator(eds);
		
		// lista de id dos itens
		int qtdItens = 0;
		List<Long> lstAb76ids = new ArrayList<>();
		
		// chamada da classe business para calculo das quantidades
		
		Ab76BO o76 = ProcessoMultitec.factory.getAb76BO();
		
		// data set principal do relatório
		
		MultiMap dsComponentes = new MultiMap("ab76id, ab7611id, cgs1011l1r1s2s1DS, ab76formula, processo, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50tipo, ab50leadtime, ab7611formula, ab7611perda, ab7611qt, nivel, unitario, total, percentual, percentualValor, exibeProcesso, ab7611procedim" );
		
		// componentes alternativos do item
		MultiMap dsAlternativos = new MultiMap("ab7611id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, quantidade, ab76111procedim");
		
		// atividades do item
		MultiKeyMap mapAtividadesPorTipoItem = new MultiKeyMap("ab76id, ab71codigo, ab71descr, ab731seq, ab731tempo, ab731setup, ab731func, ab731seqant, ab731multiplicador, ab731incremento, ab73codigo, ab73descr, ab71cpadrao, ab71coper, ab71csac, qtde");
		
		// Resources are stored in a keyed map rather than a plain table, so the expansion adds
		// entries under keys, and they are later sorted by those keys.
		MultiKeyMap mapRecursos = new MultiKeyMap("ab76id, ab25codigo, ab25nome, ab73codigo, ab73descr, ab732seq, ab732tempo, ab732setup, ab732seqant, ab732incremento, ab732multiplicador, ab72cpadrao, ab72coper, ab72csac, qtde");
		
		// This map is filled only by the expansion, so when xExplodirComposicao is false the
		// process sub dataset ends up with no rows.
		MultiKeyMap mapProcessosPorTipoItem = new MultiKeyMap("ab76id, ab73codigo, ab73descr, ab20codigo");
		
		// percorrendo os itens
		
		while( i.next() )
		{
			// The cancel check runs once per item, so a long expansion of a single item finishes
			// before cancellation takes effect.
			if( isCancelado() )
			{
				throw new ThreadCanceladaException();
			}
			
			lstAb76ids.add( i.getLong( "ab76id" ) );
			
			// A new set is created for each item, so processes recorded during one item's
			// expansion do not carry over to the next item.
			HashSet<String> processoSet = new HashSet<>();
			
			super.setMensagem("Compondo componentes dos itens");
			
			// The entity is loaded only to pass its id to the expansion.
			Ab76 oAb76 = ab76Dao.get(i.getLong("ab76id"), false);
			
			// When expansion is off, dsComponentes stays empty, and so do the alternatives built
			// from it.
			if( xExplodirComposicao )
			{
				// The component table and the three maps are shared across all items, so each call
				// appends to what earlier items left behind. The rows are told apart later by the
				// ab76id link column.
				o76.explodirComposicaoPorQuantidade( dsComponentes, i.getLong( "ab50id" ), i.getInteger( "ab76formula" ), xQuantidadeBase, 0, xConsiderarPerdas, xConsiderarProcedimentos, oAb76.getAb76id(), null, mapLetrasPorTipoItem, processoSet, mapAtividadesPorTipoItem, mapRecursos, mapProcessosPorTipoItem, true, new Date() );
			}
			
			qtdItens++;
		}
		
		// adiciona lista de componentes do item
		MultiMapDataSet dsProdutoSubItemRelatorioPrincipal = new MultiMapDataSet(dsComponentes);
		// Component rows are linked to the main rows where their ab76id equals the main row's
		// ab76id.
		eds.addSubDataSet(dsProdutoSubItemRelatorioPrincipal, "cgs1011l1r1s2DS", "ab76id", "ab76id");
		
		// There is one alternatives table for all components, so this index keeps counting across
		// components. It always equals the position of the row that addRow has just appended.
		int indiceAlternativos = 0;
		
		// se incluir componentes alternativos no relatório
		if( xIncluirComponentesAlternativos )
		{
			super.setMensagem("Compondo os componentes alternativos");
			// With no component rows, no alternatives are fetched, but the empty table is still
			// attached below.
			if( dsComponentes != null && dsComponentes.size() > 0 )
			{
				for( int x = 0; x < dsComponentes.size(); x++ )
				{
					if( isCancelado() )
					{
						throw new ThreadCanceladaException();
					}
					
					// Alternatives are looked up with the component's own id and its quantity.
					ListResultSet rs = ab76111Dao.findByIdItemComponentes( dsComponentes.getValorLong( x, "ab7611id" ), dsComponentes.getValorDecimal( x, "ab7611qt" ) );
					
					if( rs != null && rs.size() > 0 )
					{
						// percorre os componentes alternativos do componente
						for( int i1 = 0; i1 < rs.size(); i1++ )
						{
							// colocando os ids
							dsAlternativos.addRow();
							
							// colocando valores corretos
							dsAlternativos.setValueAt( rs.getLong( i1, "ab76111comp" ), indiceAlternativos, "ab7611id" );
							// An ab50mps of 0 becomes "M", and any other value becomes "P".
							dsAlternativos.setValueAt( rs.getInteger( i1, "ab50mps" ).equals( 0 ) ? "M" : "P", indiceAlternativos, "ab50mps" );
							dsAlternativos.setValueAt( rs.getString( i1, "ab50codigo") , indiceAlternativos, "ab50codigo" );
							dsAlternativos.setValueAt( rs.getString( i1, "aa50na") , indiceAlternativos, "aa50na" );
							dsAlternativos.setValueAt( rs.getString( i1, "aa50descr" ), indiceAlternativos, "aa50descr" );
							dsAlternativos.setValueAt( rs.getString( i1, "ab50umu" ), indiceAlternativos, "ab50umu" );
							dsAlternativos.setValueAt( rs.getDecimal( i1, "quantidade" ), indiceAlternativos, "quantidade" );
							dsAlternativos.setValueAt( rs.getString( i1, "ab76111procedim" ), indiceAlternativos, "ab76111procedim" );
							
							// incrementar o indice dos alternativos
							indiceAlternativos++;
						}
					}
				}
			}
		}
		
		// adicionando alternativos
		MultiMapDataSet dsProdutoAlternativoSubItemRelatorioPrincipal = new MultiMapDataSet(dsAlternativos);
		// Alternatives are nested under the component sub dataset rather than under the main
		// dataset. Each one is linked by ab7611id, which holds the ab76111comp value read above.
		// The dataset is attached even when alternatives were not requested, in which case it has
		// no rows.
		dsProdutoSubItemRelatorioPrincipal.addSubDataSet(dsProdutoAlternativoSubItemRelatorioPrincipal, "cgs1011l1r1s2s1DS", "ab7611id", "ab7611id");
		
		/**
		*
		* Adicionando Processos ao relatório
		*
		*/
		
		super.setMensagem("Compondo processos produtivos dos itens");
		
		// organizar os processos antes
		TreeSet<Object> tsProcessosItem = new TreeSet<>();
		
		// The TreeSet orders the keys by their natural ordering, so the rows are written in key
		// order rather than insertion order, and the keys must be mutually comparable.
		tsProcessosItem.addAll( mapProcessosPorTipoItem.keySet() );
		
		// criar data set 
		MultiMap dsProcessoProdutoSubItemRelatorioPrincipal2 = new MultiMap( "ab76id, ab73codigo, ab73descr, ab20codigo" );
		
		// pos follows addRow, so each setValueAt writes to the row just appended.
		int pos = 0;
		
		for( Object oItem : tsProcessosItem )
		{
			dsProcessoProdutoSubItemRelatorioPrincipal2.addRow();
			
			dsProcessoProdutoSubItemRelatorioPrincipal2.setValueAt( mapProcessosPorTipoItem.getValorLong( oItem, "ab76id" ), pos, "ab76id" );
			dsProcessoProdutoSubItemRelatorioPrincipal2.setValueAt( mapProcessosPorTipoItem.getValorString( oItem, "ab73codigo" ), pos, "ab73codigo" );
			dsProcessoProdutoSubItemRelatorioPrincipal2.setValueAt( mapProcessosPorTipoItem.getValorString( oItem, "ab73descr" ), pos, "ab73descr" );
			dsProcessoProdutoSubItemRelatorioPrincipal2.setValueAt( mapProcessosPorTipoItem.getValorString( oItem, "ab20codigo" ), pos, "ab20codigo" );
			
			pos++;
		}
		
		MultiMapDataSet dsProcessoProdutoSubItemRelatorioPrincipal = new MultiMapDataSet(dsProcessoProdutoSubItemRelatorioPrincipal2);
		// Process rows are joined to the main item rows by ab76id.
		eds.addSubDataSet(dsProcessoProdutoSubItemRelatorioPrincipal, "cgs1011l1r1s1DS", "ab76id", "ab76id");
		
		/**
		*
		* Adicionando Atividades ao relatório
		*
		*/
		
		super.setMensagem("Compondo atividades dos itens");
		// organizar as atividades na ordem do dataset
		TreeSet<Object> tsAtividadesPorItem = new TreeSet<>();
		
		// As with the processes, the sorted key order decides the row order of the activity table.
		tsAtividadesPorItem.addAll( mapAtividadesPorTipoItem.keySet() );
		
		// criar data set
		MultiMap dsAtividadeProdutoSubItemRelatorioPrincipal2 = new MultiMap( "ab76id, ab71codigo, ab71descr, ab731seq, ab731tempo, ab731setup, ab731func, ab731seqant, ab73codigo, ab73descr" );
		
		int pos2 = 0;
		
		// Only ten of the map's columns are copied. Multiplier, increment, the cost columns and
		// qtde stay out of the report.
		for( Object oItem : tsAtividadesPorItem )
		{
			dsAtividadeProdutoSubItemRelatorioPrincipal2.addRow();
			
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorLong(oItem,"ab76id"), pos2, "ab76id");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorString(oItem,"ab71codigo"), pos2, "ab71codigo");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorString(oItem,"ab71descr"), pos2, "ab71descr");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorInteger(oItem,"ab731seq"), pos2, "ab731seq");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorInteger(oItem,"ab731tempo"), pos2, "ab731tempo");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorInteger(oItem,"ab731setup"), pos2, "ab731setup");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorInteger(oItem,"ab731func"), pos2, "ab731func");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorInteger(oItem,"ab731seqant"), pos2, "ab731seqant");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorString(oItem,"ab73codigo"), pos2, "ab73codigo");
			dsAtividadeProdutoSubItemRelatorioPrincipal2.setValueAt(mapAtividadesPorTipoItem.getValorString(oItem,"ab73descr"), pos2, "ab73descr");
			
			pos2++;
		}
		
		MultiMapDataSet dsAtividadeProdutoSubItemRelatorioPrincipal = new MultiMapDataSet(dsAtividadeProdutoSubItemRelatorioPrincipal2);
		// Activities are joined to the main rows by ab76id under the name cgs1011l1r1s3DS.
		eds.addSubDataSet(dsAtividadeProdutoSubItemRelatorioPrincipal, "cgs1011l1r1s3DS", "ab76id", "ab76id");
		
		/**
		*
		* Adicionando Recursos ao relatório
		*
		*/
		
		super.setMensagem("Compondo recursos dos itens");
		
		// organizar os recursos antes
		TreeSet<Object> tsRecursosPorItem = new TreeSet<>();
		
		// Resource keys are sorted in the same way before they are copied.
		tsRecursosPorItem.addAll( mapRecursos.keySet() );
		
		//criar o dataset
		MultiMap dsRecursosProdutoSubItemRelatorioPrincipal2 = new MultiMap("ab76id, ab25codigo, ab25nome, ab73codigo, ab73descr, ab732seq, ab732tempo, ab732setup, ab732seqant");
		
		int pos3 = 0;
		
		// Only nine of the map's fifteen columns are copied. Multiplier, increment, the cost
		// columns and qtde are left out.
		for( Object oItem : tsRecursosPorItem )
		{
			dsRecursosProdutoSubItemRelatorioPrincipal2.addRow();
			
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorLong(oItem,"ab76id"), pos3, "ab76id");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorString(oItem,"ab25codigo"), pos3, "ab25codigo");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorString(oItem,"ab25nome"), pos3, "ab25nome");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorString(oItem,"ab73codigo"), pos3, "ab73codigo");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorString(oItem,"ab73descr"), pos3, "ab73descr");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorInteger(oItem,"ab732seq"), pos3, "ab732seq");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorInteger(oItem,"ab732tempo"), pos3, "ab732tempo");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorInteger(oItem,"ab732setup"), pos3, "ab732setup");
			dsRecursosProdutoSubItemRelatorioPrincipal2.setValueAt(mapRecursos.getValorInteger(oItem,"ab732seqant"), pos3, "ab732seqant");
			
			pos3++;
		}
		
		MultiMapDataSet dsRecursosProdutoSubItemRelatorioPrincipal = new MultiMapDataSet(dsRecursosProdutoSubItemRelatorioPrincipal2);
		// Resources are joined to the main rows by ab76id under the name cgs1011l1r1s4DS.
		eds.addSubDataSet(dsRecursosProdutoSubItemRelatorioPrincipal, "cgs1011l1r1s4DS", "ab76id", "ab76id");
		
		// ajustar a propriedade de quebra de pagina por item no relatório
		JasperReport jr = ReportUtils.getReport( "CGS1011L1R1.jasper" );
		
		// The compiled report's own page-break setting is kept unless a break per item was
		// requested.
		if( xQuebrarPaginaPorItem && jr.getGroups() != null && jr.getGroups().length >= 0 )
		{
			//grupo item a ser pesquisado
			String groupNamePesquisando = "ab50Item";
			
			for( int x = 0; x < jr.getGroups().length; x++ )
			{
				if( isCancelado() )
				{
					throw new ThreadCanceladaException();
				}
				// The group name is matched case-insensitively, so "AB50ITEM" would match as well.
				if( jr.getGroups()[x].getName().equalsIgnoreCase( groupNamePesquisando ) )
				{
					// The flag is true here, so the matching group starts a new page for each
					// item.
					jr.getGroups()[x].setStartNewPage(xQuebrarPaginaPorItem);
				}
			}
		}
		
		// The data source wraps the main dataset, which carries every sub dataset attached above,
		// and also gets the thread control.
		return ReportUtils.fillReport( jr, xParametrosRelatorio, new MultitecDataSource(eds, getControleThread()) );
	}
}
