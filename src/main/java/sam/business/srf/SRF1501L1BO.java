/*
 * Builds a Jasper print for one or more lots. Lot rows from getLotesAndLctos get extra computed
 * columns: carrier, client, address, five chosen values, a join key and, for tipo 0 or 1, the
 * order's fiscal documents. For tipo 0 or 2, a second data set of order items is keyed the same
 * way and joined as a sub data set. The report file depends on tipo. Both loops stop with
 * ThreadCanceladaException when the process is cancelled.
 */
package sam.business.srf;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea1011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.util.StringUtils;

public class SRF1501L1BO extends ProcessoMultitec 
{
	/**
	 * Obtém as informações do relatório
	 * @param loteIds Códigos dos lotes a serem carregados do dataset
	 * @param seq1, seq2 ... seq5 Numeros de sequencias dos valores do lote
	 * @param tipo Tipo de conteúdo do relatório (0, 1 ou 2)
	 * @param parameters Parametros a serem utilizados pelo JasperReport.
	 * @return JasperPrint do relatório a ser impresso
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(Long[] loteIds, int seq1, int seq2, int seq3, int seq4, int seq5, int tipo, Map<String, Object> parameters) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do lote");
		
		Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
		Query query = RootDAO.factory.getEa10DAO().getLotesAndLctos(loteIds);
		EditableDataSet dataSet = new EditableDataSet(query);
		
		dataSet.adicionaColuna("transportadora");
		dataSet.adicionaColuna("cliente");
		dataSet.adicionaColuna("endereco");
		dataSet.adicionaColuna("bairro");
		dataSet.adicionaColuna("cidade");
		dataSet.adicionaColuna("cep");
		dataSet.adicionaColuna("nfiscal");
		dataSet.adicionaColuna("valor1");
		dataSet.adicionaColuna("valor2");
		dataSet.adicionaColuna("valor3");
		dataSet.adicionaColuna("valor4");
		dataSet.adicionaColuna("valor5");
		//Indica a chave da junção com o subdataset
		dataSet.adicionaColuna("chave");
		
		DataSetIterator dsIterator = new DataSetIterator(dataSet);
		// index must equal the iterator's current row so that addValorColunaExtra writes to that
		// row; it is incremented once at the end of each pass.
		int index = 0;
		
		while (dsIterator.next())
		{
			if (isCancelado())
				throw new ThreadCanceladaException();
			
			// A null carrier code or name becomes an empty string, so a row with neither gives " -
			// ". The client column has no such guard.
			dataSet.addValorColunaExtra(index, "transportadora", (dsIterator.getString("codTransp") != null ? dsIterator.getString("codTransp") : "")+" - "+(dsIterator.getString("naTransp") != null ? dsIterator.getString("naTransp") : ""));
			dataSet.addValorColunaExtra(index, "cliente", (dsIterator.getString("codCli")+" - "+dsIterator.getString("naCli")));

			// If the delivery address is present, all four address columns come from the delivery
			// fields. Otherwise they come from the registered address, and endereco is empty when
			// that street is null too.
			if (dsIterator.getString("ea012eendereco") != null)
			{
				dataSet.addValorColunaExtra(index, "endereco", dsIterator.getString("ea012eendereco")+", "+dsIterator.getString("ea012enumero"));
				dataSet.addValorColunaExtra(index, "bairro", dsIterator.getString("ea012ebairro"));
				dataSet.addValorColunaExtra(index, "cidade", dsIterator.getString("munEntrega"));
				dataSet.addValorColunaExtra(index, "cep", dsIterator.getString("cepEntrega"));
			}
			else
			{
				dataSet.addValorColunaExtra(index, "endereco", (dsIterator.getString("ea012endereco") == null) ? "" : dsIterator.getString("ea012endereco")+", "+dsIterator.getString("ea012numero"));
				dataSet.addValorColunaExtra(index, "bairro", dsIterator.getString("ea012bairro"));
				dataSet.addValorColunaExtra(index, "cidade", dsIterator.getString("municipio"));
				dataSet.addValorColunaExtra(index, "cep", dsIterator.getString("cep"));
			}
			
			// A seq of 130 leaves the column null. Any other seq selects the column named
			// "ea10vlr"+seq, so seq1 = 3 reads ea10vlr3.
			dataSet.addValorColunaExtra(index, "valor1", (seq1 == 130) ? null : dsIterator.getDecimal("ea10vlr"+seq1));
			dataSet.addValorColunaExtra(index, "valor2", (seq2 == 130) ? null : dsIterator.getDecimal("ea10vlr"+seq2));
			dataSet.addValorColunaExtra(index, "valor3", (seq3 == 130) ? null : dsIterator.getDecimal("ea10vlr"+seq3));
			dataSet.addValorColunaExtra(index, "valor4", (seq4 == 130) ? null : dsIterator.getDecimal("ea10vlr"+seq4));
			dataSet.addValorColunaExtra(index, "valor5", (seq5 == 130) ? null : dsIterator.getDecimal("ea10vlr"+seq5));
			
			if (tipo == 0 || tipo == 1)
			{
				// The key joins ea101seq, ab15codigo and ea01num with no separator, so 2, "X" and
				// 150 give "2X150". The items loop must build the same string for the sub data set
				// join to match.
				dataSet.addValorColunaExtra(index, "chave", ""+dsIterator.getInteger("ea101seq")+dsIterator.getString("ab15codigo")+dsIterator.getInteger("ea01num"));
				String nfiscal = null;
				//Listar os números de nota fiscal
				ListResultSet lrs = ea018Dao.findDocumentosAtendimentoByIdPedido(dsIterator.getLong("ea01id"));
				// Each document found adds a line of ab15codigo plus ea01num padded by
				// ajustarCampo to 9. nfiscal stays null when the order has no documents.
				if (lrs != null && lrs.size() > 0)
				{
					for (int i=0; i<lrs.size(); i++)
					{
						if (nfiscal == null)
							nfiscal = lrs.getString(i, "ab15codigo")+" "+StringUtils.ajustarCampo(lrs.getInteger(i, "ea01num"), 9);
						else
							nfiscal += "\n"+lrs.getString(i, "ab15codigo")+" "+StringUtils.ajustarCampo(lrs.getInteger(i, "ea01num"), 9);
					}
				}
				dataSet.addValorColunaExtra(index, "nfiscal", nfiscal);
			}
			else if (tipo == 2)
				dataSet.addValorColunaExtra(index, "chave", ""+dsIterator.getString("ea10lote"));
			index++;
		}
		
		// Only tipo 0 (items per order) and tipo 2 (items grouped per lot, keyed by ea10lote as
		// above) get an item sub data set. Tipo 1 prints lot rows alone.
		if (tipo == 0 || tipo == 2)
		{
			super.setMensagem("Compondo itens dos pedidos");
			Ea1011DAO ea1011Dao = RootDAO.factory.getEa1011DAO();
			Query queryItens = null;
			if (tipo == 0)
				queryItens = ea1011Dao.getItensPedidoLote(loteIds);
			else if (tipo == 2)
				queryItens = ea1011Dao.getItensAgrupadosPedidoLote(loteIds);
			
			EditableDataSet dsItens = new EditableDataSet(queryItens);
			dsItens.adicionaColuna("mps");
			//Indica a chave da junção com o reportDataSet
			dsItens.adicionaColuna("chave");
			
			DataSetIterator itIterator = new DataSetIterator(dsItens);
			// Reset to zero because the rows of dsItens are counted separately from those of
			// dataSet.
			index = 0;
			while (itIterator.next())
			{
				if (isCancelado())
					throw new ThreadCanceladaException();
				
				// An ab50mps of 0 shows "M", 1 shows "P", and any other value shows "S".
				dsItens.addValorColunaExtra(index, "mps", (itIterator.getInteger("ab50mps") == 0) ? "M" : (itIterator.getInteger("ab50mps") == 1) ? "P" : "S");

				if (tipo == 0)
					dsItens.addValorColunaExtra(index, "chave", ""+itIterator.getInteger("ea101seq")+itIterator.getString("ab15codigo")+itIterator.getInteger("ea01num"));
				else if (tipo == 2)
					dsItens.addValorColunaExtra(index, "chave", ""+itIterator.getString("ea10lote"));
				
				index++;
			}

			// The sub data set name must be the one the chosen report reads. Both sides join on
			// the "chave" column.
			if (tipo == 0)
				dataSet.addSubDataSet(dsItens, "srf1501l1r1s1DS", "chave", "chave");
			else if (tipo == 2)
				dataSet.addSubDataSet(dsItens, "srf1501l1r2s1DS", "chave", "chave");
		}

		String report = "";
		// Any tipo other than 0 or 2, including 1, uses the R3 layout.
		if (tipo == 0)
			report = "SRF1501L1R1.jasper";
		else if (tipo == 2)
			report = "SRF1501L1R2.jasper";
		else
			report = "SRF1501L1R3.jasper";
		
		JasperReport jasperReport = ReportUtils.getReport(report);

		// The data source receives the thread control, so cancellation can also be seen while the
		// report is being filled.
		return ReportUtils.fillReport(jasperReport, parameters, new MultitecDataSource(dataSet, getControleThread()));
	}
}
