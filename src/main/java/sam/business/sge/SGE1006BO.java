/*
 * Builds the document listing report. For each document in the given MultiMap it loads that
 * document's items through Ea011DAO, ordered by the four chosen orderings. Items can be added as
 * detail rows linked to their document, and they can also be added up per item type and code. The
 * summary is then sorted by key and passed to the report as the RESUMO_ITENS parameter. The
 * documents, with their item sub-dataset, fill SGE1006R1.jasper. Cancellation is checked for each
 * document, each item and each summary key, so a long run can be stopped between rows.
 */
package sam.business.sge;

import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;

/**
 * Classe com as operações para o relatório de listagem de documentos.
 * 
 */
public class SGE1006BO extends ProcessoMultitec 
{

	/**
	 * Método responsável por compor os dados para o relatório de listagem de documentos.
	 * 
	 * @param documentos
	 * @param incluirItens
	 * @param incluirResumo
	 * @param ordem1
	 * @param ordem2
	 * @param ordem3
	 * @param ordem4
	 * @param parametros
	 * @throws Exception
	 * @throws ValidacaoException
	 * @throws ThreadCanceladaException
	 * @return
	 */
	public JasperPrint getDadosRelatorio(MultiMap documentos, boolean incluirItens, boolean incluirResumo, 
		int ordem1, int ordem2, int ordem3, int ordem4, Map<String, Object> parametros)
		throws Exception, ValidacaoException, ThreadCanceladaException
	{
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		
		super.setMensagem("Compondo dados de listagem de documentos (SGE)");
		
		// populando o dataset de documentos
		MultiMapDataSet documentosDataSet = new MultiMapDataSet(documentos);
		
		// populando o dataset de itens dos documentos
		MultiMap itensDetalhe = new MultiMap("mps, ab50codigo, ea011descr, ea011umv, valor1, valor2, valor3, " +
			"valor4, ea01id");
		
		// guarda o resumo dos itens durante o loop de varredura dos documentos
		MultiKeyMap resumo = new MultiKeyMap("mps, ab50codigo, ea011descr, ea011umv, valor1, valor2, " +
			"valor3, valor4");
		
		// Items are only read when detail or summary is wanted and there are documents; otherwise
		// both structures stay empty but are still attached to the report below.
		if ( (incluirItens || incluirResumo) && 
			 (documentos != null) && (documentos.size() > 0) )
		{
			// varrendo os documentos para incluir-lhes os itens
			for ( int indiceDoc = 0; indiceDoc < documentos.size(); indiceDoc++ )
			{
				if ( isCancelado() )
					throw new ThreadCanceladaException();
				
				// The document number is only used for the progress message.
				Integer valorInteger = documentos.getValorInteger(indiceDoc, "numero");
				super.setMensagem("Obtendo itens do documento " + valorInteger);
			
				// The same ea01id drives the item query and is stored on each detail row as the
				// key that links it to its document in the sub-dataset.
				Long valorLong = documentos.getValorLong(indiceDoc, "ea01id");
				ListResultSet itens = ea011DAO.findItensByIdDoc(valorLong, ordem1, ordem2, ordem3, ordem4);
				
				if ( itens != null && itens.size() > 0 )
				{
					for ( int indiceItem = 0; indiceItem < itens.size(); indiceItem++ )
					{
						if ( isCancelado() )
							throw new ThreadCanceladaException();
						// ab50mps 0 becomes "M", 1 becomes "P" and any other value becomes "S".
						String mps = itens.getInteger(indiceItem, "ab50mps").equals(0) ? "M" : 
							itens.getInteger(indiceItem, "ab50mps").equals(1) ? "P" : "S";
						String codigo = itens.getString(indiceItem, "ab50codigo");
						String descricao = itens.getString(indiceItem, "ea011descr");
						String unidade = itens.getString(indiceItem, "ea011umv");
						// The column name is built from the ordering number, so with ordem1 = 3
						// the first value is read from "ea011vlr3"; the four values follow the
						// requested order.
						Decimal vlr1 = itens.getDecimal(indiceItem, "ea011vlr" + ordem1);
						Decimal vlr2 = itens.getDecimal(indiceItem, "ea011vlr" + ordem2);
						Decimal vlr3 = itens.getDecimal(indiceItem, "ea011vlr" + ordem3);
						Decimal vlr4 = itens.getDecimal(indiceItem, "ea011vlr" + ordem4);
						if ( incluirItens )
						{
							itensDetalhe.addRow(mps, codigo, descricao, unidade, vlr1, vlr2, vlr3, vlr4, valorLong);
						}
						if ( incluirResumo )
						{
							// The key joins type and code, so "P" and "123" give "P123", and items
							// with that key from any document fall into one summary row.
							String chaveItem = mps + "" + codigo;
							if ( resumo.containsKey(chaveItem) )
							{
								// The new item's values are added to the running totals, so 2 then
								// 5 gives 7; the put below replaces the row, keeping the last
								// description and unit seen.
								vlr1 = vlr1.sum(resumo.getValorDecimal(chaveItem, "valor1"));
								vlr2 = vlr2.sum(resumo.getValorDecimal(chaveItem, "valor2"));
								vlr3 = vlr3.sum(resumo.getValorDecimal(chaveItem, "valor3"));
								vlr4 = vlr4.sum(resumo.getValorDecimal(chaveItem, "valor4"));
							}
							resumo.put(chaveItem, mps, codigo, descricao, unidade, vlr1, vlr2, vlr3, vlr4);
						}
					}
				}
			}
		}
		
		// populando o dataset de itens
		documentosDataSet.addSubDataSet(new MultiMapDataSet(itensDetalhe), "sge1006r1s1DS", 
			"ea01id", "ea01id");
		
		// processando o resumo
		MultiMap resumoMap = new MultiMap("mps, ab50codigo, ea011descr, ea011umv, valor1, " +
			"valor2, valor3, valor4");
		if ( resumo != null && resumo.size() > 0 )
		{
			super.setMensagem("Compondo resumo dos itens");
			// The TreeSet orders the keys as text, so the summary lists all "M" items before "P"
			// and "S", and within a type "M10" comes before "M2".
			TreeSet chaves = new TreeSet();
			chaves.addAll(resumo.keySet());
			for ( Object objeto : chaves )
			{
				if ( isCancelado() )
					throw new ThreadCanceladaException();
				String chave = (String)objeto;
				resumoMap.addRow(resumo.getValorString(chave, "mps"), 
					resumo.getValorString(chave, "ab50codigo"),
					resumo.getValorString(chave, "ea011descr"),
					resumo.getValorString(chave, "ea011umv"),
					resumo.getValorDecimal(chave, "valor1"), 
					resumo.getValorDecimal(chave, "valor2"), 
					resumo.getValorDecimal(chave, "valor3"), 
					resumo.getValorDecimal(chave, "valor4"));
			}
		}
		MultiMapDataSet resumoDataSet = new MultiMapDataSet(resumoMap);
		
		// The summary goes to the report as a parameter data source rather than as a sub-dataset
		// of the documents, wrapped with the thread control like the main source.
		parametros.put("RESUMO_ITENS", new MultitecDataSource(resumoDataSet, getControleThread()));
		
		// preenchendo o relatório
		return ReportUtils.fillReport(ReportUtils.getReport("SGE1006R1.jasper"), parametros, 
			new MultitecDataSource(documentosDataSet, getControleThread()));
	}

}
