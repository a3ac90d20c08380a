/*
 * Builds a JasperReports print from the SRF8003R1 template that totals six value columns per item
 * code across the document items the DAO filters select. Returned amounts can be subtracted from
 * each column. The public entry point chooses one of two paths. The flat path pages through the
 * item query, sums into an in-memory map keyed by item code and sorts the keys. The grouped path
 * adds subtotal rows for code-prefix levels read from configuration. It stages its rows in
 * temporary tables inside one transaction and then orders them level by level before filling the
 * report.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.SRFProvDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;

public class SRF8003BO extends ProcessoMultitec
{
	/**
	 * Each DAO is obtained from the shared factory when the object is constructed, and every
	 * report call on this instance reuses it.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
	
	/**
	 * Entry point: all filters, the six return codes, the six discount flags and the six level
	 * flags pass through unchanged to one of the two builders. The flags grau1..grau6 are only
	 * forwarded when utilizaGrau is set.
	 */
	public JasperPrint getDadosRelatorio(
			int operacao
			,int tipo
			,ParametrosWhere filtroNumero
			,ParametrosWhere filtroPcd
			,Integer numInicial
			,Integer numFinal
			,Date dataEmissaoInicial
			,Date dataEmissaoFinal
			,ParametrosWhere filtroOper
			,ParametrosWhere filtroEnt
			,ParametrosWhere filtroEntItem
			,String filtro1
			,String filtro2
			,String filtro3
			,String filtro4
			,String filtro5
			,String filtro6
			,String dev1
			,String dev2
			,String dev3
			,String dev4		 
			,String dev5
			,String dev6
			,boolean descontar1
			,boolean descontar2
			,boolean descontar3
			,boolean descontar4
			,boolean descontar5
			,boolean descontar6
			,Integer[] tipos
			,ParametrosWhere filtroItem1
			,ParametrosWhere filtroItem2
			,ParametrosWhere filtroItem3
			,boolean utilizaGrau
			,boolean grau1
			,boolean grau2
			,boolean grau3
			,boolean grau4
			,boolean grau5
			,boolean grau6
			,int modo
			,Map<String, Object> parametros)
		throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// When utilizaGrau is false the six level flags are dropped, because the flat builder
		// takes no levels.
		if(utilizaGrau)
		{
			return getDadosRelatorioUtilizaGrau(operacao, tipo, filtroNumero, filtroPcd, numInicial, numFinal, dataEmissaoInicial, dataEmissaoFinal,
					filtroOper, filtroEnt, filtroEntItem, filtro1, filtro2, filtro3, filtro4, filtro5, filtro6, dev1, dev2, dev3, dev4, dev5, dev6, descontar1, 
					descontar2, descontar3, descontar4, descontar5, descontar6, tipos, filtroItem1, filtroItem2, filtroItem3, grau1, grau2, grau3, grau4, 
					grau5, grau6, modo, parametros);
		}
		else
		{
			return getDadosRelatorioNaoUtilizaGrau(operacao, tipo, filtroNumero, filtroPcd, numInicial, numFinal, dataEmissaoInicial, dataEmissaoFinal,
					filtroOper, filtroEnt, filtroEntItem, filtro1, filtro2, filtro3, filtro4, filtro5, filtro6, dev1, dev2, dev3, dev4, dev5, dev6, descontar1, 
					descontar2, descontar3, descontar4, descontar5, descontar6, tipos, filtroItem1, filtroItem2, filtroItem3, modo, parametros);
		}
	}
	
	/**
	 * Flat report: one row per distinct item key, with no subtotal rows. The modo argument decides
	 * how the key is formed, and so how rows are merged and sorted.
	 */
	private JasperPrint getDadosRelatorioNaoUtilizaGrau(
			int operacao
			,int tipo
			,ParametrosWhere filtroNumero
			,ParametrosWhere filtroPcd
			,Integer numInicial
			,Integer numFinal
			,Date dataEmissaoInicial
			,Date dataEmissaoFinal
			,ParametrosWhere filtroOper
			,ParametrosWhere filtroEnt
			,ParametrosWhere filtroEntItem
			,String filtro1
			,String filtro2
			,String filtro3
			,String filtro4
			,String filtro5
			,String filtro6
			,String dev1
			,String dev2
			,String dev3
			,String dev4		 
			,String dev5
			,String dev6
			,boolean descontar1
			,boolean descontar2
			,boolean descontar3
			,boolean descontar4
			,boolean descontar5
			,boolean descontar6
			,Integer[] tipos
			,ParametrosWhere filtroItem1
			,ParametrosWhere filtroItem2
			,ParametrosWhere filtroItem3
			,int modo
			,Map<String, Object> parametros)
		throws Exception, ValidacaoException, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		//-----------------
		//prepara os dados
		//-----------------
		MultiKeyMap itens = new MultiKeyMap("mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6");
		
		//loop no ea011
		int pagina = 0;
		super.setMensagem("Selecionando itens dos documentos.");
		// Page 0 of the item query; later pages are fetched at the bottom of the while loop.
		ListResultSet rsItensDoc = ea01Dao.findItensDocByOperTipoNumEmisDtESEntItemPCD(
				operacao, tipo, filtroNumero, numInicial, numFinal, dataEmissaoInicial, dataEmissaoFinal, filtroOper
				,filtroPcd, filtroEnt, filtroEntItem, filtro1, filtro2, filtro3, filtro4, filtro5, filtro6, tipos
				,filtroItem1, filtroItem2, filtroItem3, pagina);
		
		// Pagination ends at the first empty page, so an empty first page yields a report with no
		// rows.
		while(rsItensDoc.size() > 0)
		{
			for(int i=0; i<rsItensDoc.size(); i++)
			{
				// Cancellation is checked once per item row, so a long run can be stopped between
				// rows.
				if(isCancelado())
					throw new ThreadCanceladaException();
				
				super.setMensagem("Página: " + pagina + ". Compondo valores do item: " + rsItensDoc.getString(i, "ab50codigo") + ".");
				
				Decimal valor1 = rsItensDoc.getDecimal(i, "valor1");
				Decimal valor2 = rsItensDoc.getDecimal(i, "valor2");
				Decimal valor3 = rsItensDoc.getDecimal(i, "valor3");
				Decimal valor4 = rsItensDoc.getDecimal(i, "valor4");
				Decimal valor5 = rsItensDoc.getDecimal(i, "valor5");
				Decimal valor6 = rsItensDoc.getDecimal(i, "valor6");
				// Returned quantities are summed per document item (ea011id), with the six return
				// codes applied column by column.
				ListResultSet rsDevolucao = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(rsItensDoc.getLong(i, "ea011id"), dev1, dev2, dev3, dev4, dev5, dev6);
				
				// Only the first row of the return result is read; when there is no result, the
				// values stay as the document gave them.
				if(rsDevolucao != null && rsDevolucao.size() > 0)
				{
					Decimal devol1 = rsDevolucao.getDecimal(0, "valor1");
					Decimal devol2 = rsDevolucao.getDecimal(0, "valor2");
					Decimal devol3 = rsDevolucao.getDecimal(0, "valor3");
					Decimal devol4 = rsDevolucao.getDecimal(0, "valor4");
					Decimal devol5 = rsDevolucao.getDecimal(0, "valor5");
					Decimal devol6 = rsDevolucao.getDecimal(0, "valor6");
					
					// Each column is discounted only when its own flag is set, so columns can mix
					// gross and net values.
					if(descontar1) valor1 = valor1.subtract(devol1);
					if(descontar2) valor2 = valor2.subtract(devol2);
					if(descontar3) valor3 = valor3.subtract(devol3);
					if(descontar4) valor4 = valor4.subtract(devol4);
					if(descontar5) valor5 = valor5.subtract(devol5);
					if(descontar6) valor6 = valor6.subtract(devol6);
				}
				
				// ab50mps maps 0 to M and 1 to P; any other value maps to S.
				String mps = rsItensDoc.getInteger(i, "ab50mps") == 0 ? 
							"M" : 
							rsItensDoc.getInteger(i, "ab50mps") == 1 ? "P" : "S";
				
				// With modo 0 the key is "M/123", so rows sort by type and then code. Any other
				// modo prefixes the description, for example "Bolt/M/123", so rows sort by name
				// first. The same code under two different descriptions then yields two rows.
				String codigo = modo == 0 ? 
								mps + "/" + rsItensDoc.getString(i, "ab50codigo") 
								:
								rsItensDoc.getString(i, "aa50descr") + "/" + mps + "/" + rsItensDoc.getString(i, "ab50codigo");
				
				// Descriptive fields are overwritten on every occurrence of the key, so the last
				// row read for a key supplies mps, codigo and nome.
				itens.put(codigo, "mps", mps);
				itens.put(codigo, "codigo", rsItensDoc.getString(i, "ab50codigo"));
				itens.put(codigo, "nome", rsItensDoc.getString(i, "aa50descr"));
				
				// Adds the total stored so far for this key to the current row, giving the new
				// running total.
				valor1 = valor1.sum(itens.getValorDecimal(codigo, "valor1"));
				valor2 = valor2.sum(itens.getValorDecimal(codigo, "valor2"));
				valor3 = valor3.sum(itens.getValorDecimal(codigo, "valor3"));
				valor4 = valor4.sum(itens.getValorDecimal(codigo, "valor4"));
				valor5 = valor5.sum(itens.getValorDecimal(codigo, "valor5"));
				valor6 = valor6.sum(itens.getValorDecimal(codigo, "valor6"));
				
				itens.put(codigo, "umu", rsItensDoc.getString(i, "ab50umu"));
				// The running total is rounded to two places after every row, not once at the end,
				// so rounding applies at each step of the accumulation.
				itens.put(codigo, "valor1", valor1.round(2));
				itens.put(codigo, "valor2", valor2.round(2));
				itens.put(codigo, "valor3", valor3.round(2));
				itens.put(codigo, "valor4", valor4.round(2));
				itens.put(codigo, "valor5", valor5.round(2));
				itens.put(codigo, "valor6", valor6.round(2));
			}
			
			// The next page uses the same filters; only the page index grows.
			pagina++;
			super.setMensagem("Selecionando itens dos documentos.");
			rsItensDoc = ea01Dao.findItensDocByOperTipoNumEmisDtESEntItemPCD(
					operacao, tipo, filtroNumero, numInicial, numFinal, dataEmissaoInicial, dataEmissaoFinal
					,filtroOper, filtroPcd, filtroEnt, filtroEntItem, filtro1, filtro2, filtro3, filtro4, filtro5, filtro6
					,tipos, filtroItem1, filtroItem2, filtroItem3, pagina);
		}
		
		// Drops the last (empty) page before the sort and fill phase.
		rsItensDoc = null;
		// The grupo and primeiroGrauUtilizado columns exist here so that both builders feed the
		// same report template.
		MultiMap dados = new MultiMap("mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6, grupo, primeiroGrauUtilizado");
		
		// The TreeSet orders the keys by natural String order, which sets the row order of the
		// flat report.
		TreeSet ts = new TreeSet();
		ts.addAll(itens.keySet());
		
		Iterator it = ts.iterator();
		
		while(it.hasNext())
		{
			if(isCancelado())
				throw new ThreadCanceladaException();
			
			Object keyItem = it.next();
			
			// Every row is added as a non-group row.
			adicionaDadosMap(dados, 
							 itens.getValorString(keyItem, "mps"), 
							 itens.getValorString(keyItem, "codigo"), 
							 itens.getValorString(keyItem, "nome"), 
							 itens.getValorString(keyItem, "umu"), 
							 itens.getValorDecimal(keyItem, "valor1"),
							 itens.getValorDecimal(keyItem, "valor2"),
							 itens.getValorDecimal(keyItem, "valor3"),
							 itens.getValorDecimal(keyItem, "valor4"),
							 itens.getValorDecimal(keyItem, "valor5"),
							 itens.getValorDecimal(keyItem, "valor6"),
							 false);
		}
		
		MultiMapDataSet ds = new MultiMapDataSet(dados);
		
		// The data source gets the thread controller, so filling the report can also respond to
		// cancellation.
		JasperPrint relatorio = ReportUtils.fillReport(
				ReportUtils.getReport("SRF8003R1.jasper"), 
				parametros,
				new MultitecDataSource(ds, getControleThread()));
		
		return relatorio;
	}

	/**
	 * Appends one row to dados and writes every column into it by name. The new row's index is
	 * size()-1 after addRow.
	 */
	private void adicionaDadosMap(
			MultiMap dados
			,String mps
			,String codigo
			,String nome
			,String umu
			,Decimal valor1
			,Decimal valor2
			,Decimal valor3
			,Decimal valor4
			,Decimal valor5
			,Decimal valor6
			,boolean grupo)
	{
		dados.addRow();
		int linha = dados.size()-1;
		dados.setValueAt(mps, linha, "mps");
		dados.setValueAt(codigo, linha, "codigo");
		dados.setValueAt(nome, linha, "nome");
		dados.setValueAt(umu, linha, "umu");
		dados.setValueAt(valor1, linha, "valor1");
		dados.setValueAt(valor2, linha, "valor2");
		dados.setValueAt(valor3, linha, "valor3");
		dados.setValueAt(valor4, linha, "valor4");
		dados.setValueAt(valor5, linha, "valor5");
		dados.setValueAt(valor6, linha, "valor6");
		dados.setValueAt(grupo, linha, "grupo");
		// primeiroGrauUtilizado is always true for rows built here, so the template treats every
		// flat row as belonging to the first level in use.
		dados.setValueAt(true, linha, "primeiroGrauUtilizado");
	}
	
	/**
	 * Grouped report: item rows plus subtotal rows for each selected code-prefix level. It returns
	 * null when no level flag is set, or when the first set flag's index equals the configured
	 * level count.
	 */
	private JasperPrint getDadosRelatorioUtilizaGrau(
			int operacao
			,int tipo
			,ParametrosWhere filtroNumero
			,ParametrosWhere filtroPcd
			,Integer numInicial
			,Integer numFinal
			,Date dataEmissaoInicial
			,Date dataEmissaoFinal
			,ParametrosWhere filtroOper
			,ParametrosWhere filtroEnt
			,ParametrosWhere filtroEntItem
			,String filtro1
			,String filtro2
			,String filtro3
			,String filtro4
			,String filtro5
			,String filtro6
			,String dev1
			,String dev2
			,String dev3
			,String dev4		 
			,String dev5
			,String dev6
			,boolean descontar1
			,boolean descontar2
			,boolean descontar3
			,boolean descontar4
			,boolean descontar5
			,boolean descontar6
			,Integer[] tipos
			,ParametrosWhere filtroItem1
			,ParametrosWhere filtroItem2
			,ParametrosWhere filtroItem3
			,boolean grau1
			,boolean grau2
			,boolean grau3
			,boolean grau4
			,boolean grau5
			,boolean grau6
			,int modo
			,Map<String, Object> parametros)
		throws Exception, ValidacaoException, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		//--------------------------------
		//verifica os grau pela quantidade
		//--------------------------------
		Decimal qtGrau = new Decimal(0);
		
		// Only tipos[0] picks the parameter family: 0 selects the material parameters, 1 the
		// product parameters, and anything else the service parameters.
		if(tipos[0] == 0)
			qtGrau = ab01Dao.findOneDecimalByCcp("QTGRAUMAT", "AB50");
		else if(tipos[0] == 1)
			qtGrau = ab01Dao.findOneDecimalByCcp("QTGRAUPROD", "AB50");
		else
			qtGrau = ab01Dao.findOneDecimalByCcp("QTGRAUSERV", "AB50");
		
		// A missing level-count parameter stops the report before any data is read.
		if(qtGrau == null)
		{
			throw new ValidacaoException("Parâmetro QTGRAUMAT e/ou QTGRAUPROD - AB50 não encontrado.");
		}
		
		// grau holds cumulative prefix lengths. Per-level digit counts 2, 3 and 4 give grau = {2,
		// 5, 9}, where the last entry is the full code length. A count of zero or less gives an
		// empty array.
		int[] grau = new int[qtGrau.intValue() > 0 ? qtGrau.intValue() : 0];
		for(int qt=0; qt<qtGrau.intValue(); qt++)
		{
			if(isCancelado())
				throw new ThreadCanceladaException();
			
			// Parameter names are numbered from 1, so level index qt reads QTDIG...(qt+1).
			Decimal qtDigito = ab01Dao.findOneDecimalByCcp(tipos[0] == 0 ? "QTDIGMAT" + (qt+1) : (tipos[0] == 1 ? "QTDIGPROD" + (qt+1) : "QTDIGSERV" + (qt+1)), "AB50");
		
			if(qtDigito == null)
			{
				throw new ValidacaoException("Parâmetro " + (tipos[0] == 0 ? "QTDIGMAT" + (qt+1) : (tipos[0] == 1 ? "QTDIGPROD" + (qt+1) : "QTDIGSERV" + (qt+1))) + " - AB50 não encontrado.");
			}
			
			grau[qt] = qt > 0 ? grau[qt-1] + qtDigito.intValue() : qtDigito.intValue();
		}
		
		// The deepest level is the full item code, so only the first qtGrau-1 levels can form
		// subtotal groups. For example, three levels give limiGrau 2.
		int limiGrau = qtGrau.intValue()-1;
		int[] grauUtil = new int[limiGrau > 0 ? limiGrau : 0];
		// Index g of usaGrau lines up with index g of grau and grauUtil.
		boolean[] usaGrau = new boolean[]{grau1, grau2, grau3, grau4, grau5, grau6};
		
		int primeiroGrauUtilizado = localizaPrimeiroGrauUtilizado(usaGrau, grau);
		
		// Reached only when some level flag is set and its index is not exactly grau.length;
		// otherwise the method falls through to return null.
		if(primeiroGrauUtilizado != -1 && grau.length != primeiroGrauUtilizado)
		{
			// atribuicao is the prefix length of the first selected level. For example, with grau
			// {2, 5, 9} and grau2 first, it is 5. It falls back to 0 when that index is above the
			// level count.
			int atribuicao = qtGrau.intValue() >= primeiroGrauUtilizado ? grau[primeiroGrauUtilizado] : 0;
			
			Transaction session = null;
			EditableDataSet ds = null;
			
			try
			{
				// The temporary tables and every insert and update below share this one
				// transaction, committed only after the data set has been read.
				session = super.openTransaction();
				session.beginTransaction();
				
				SRFProvDAO dao = RootDAO.factory.getSRFProvDAO();
				// Both create calls return the table names that every later insert, select and
				// update must receive.
				String nomeProvItem = dao.criaProvItensSRF8003L1();
				String nomeProvisorio = dao.criaProvSRF8003L1();
				
				//------------------------------
				//loop no ea011
				//------------------------------
				
				//-----------------
				//prepara os dados
				//-----------------
				MultiKeyMap itens = new MultiKeyMap("mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6");
				
				super.setMensagem("Selecionando itens dos documentos.");
				int pagina = 0;
				// Same paging as the flat builder, except that each row is also written to the
				// temporary item table.
				ListResultSet rsItensDoc = ea01Dao.findItensDocByOperTipoNumEmisDtESEntItemPCD(
																operacao, tipo, filtroNumero, numInicial, numFinal, dataEmissaoInicial
																,dataEmissaoFinal, filtroOper, filtroPcd, filtroEnt, filtroEntItem
																,filtro1, filtro2, filtro3, filtro4, filtro5, filtro6, tipos
																,filtroItem1, filtroItem2, filtroItem3, pagina);
				
				while(rsItensDoc.size() > 0)
				{
					for(int i=0; i<rsItensDoc.size(); i++)
					{
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						super.setMensagem("Página: " + pagina + ". Compondo valores do item: " + rsItensDoc.getString(i, "ab50codigo") + ".");
						
						Decimal valor1 = rsItensDoc.getDecimal(i, "valor1");
						Decimal valor2 = rsItensDoc.getDecimal(i, "valor2");
						Decimal valor3 = rsItensDoc.getDecimal(i, "valor3");
						Decimal valor4 = rsItensDoc.getDecimal(i, "valor4");
						Decimal valor5 = rsItensDoc.getDecimal(i, "valor5");
						Decimal valor6 = rsItensDoc.getDecimal(i, "valor6");
						ListResultSet rsDevolucao = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(rsItensDoc.getLong(i, "ea011id"), dev1, dev2, dev3, dev4, dev5, dev6);
						
						if(rsDevolucao != null && rsDevolucao.size() > 0)
						{
							Decimal devol1 = rsDevolucao.getDecimal(0, "valor1");
							Decimal devol2 = rsDevolucao.getDecimal(0, "valor2");
							Decimal devol3 = rsDevolucao.getDecimal(0, "valor3");
							Decimal devol4 = rsDevolucao.getDecimal(0, "valor4");
							Decimal devol5 = rsDevolucao.getDecimal(0, "valor5");
							Decimal devol6 = rsDevolucao.getDecimal(0, "valor6");
							
							if(descontar1) valor1 = valor1.subtract(devol1);
							if(descontar2) valor2 = valor2.subtract(devol2);
							if(descontar3) valor3 = valor3.subtract(devol3);
							if(descontar4) valor4 = valor4.subtract(devol4);
							if(descontar5) valor5 = valor5.subtract(devol5);
							if(descontar6) valor6 = valor6.subtract(devol6);
						}
						
						String mps = rsItensDoc.getInteger(i, "ab50mps") == 0 ? 
									"M" : 
									rsItensDoc.getInteger(i, "ab50mps") == 1 ? "P" : "S";
						
						// The row is staged after return discounts but before it is merged with
						// earlier rows of the same code, so the table holds one entry per document
						// item.
						dao.insertProvItensSRF8003(nomeProvItem, mps, rsItensDoc.getString(i, "ab50codigo"), 
									rsItensDoc.getString(i, "aa50descr"), rsItensDoc.getString(i, "ab50umu"),
									valor1, valor2, valor3, valor4, valor5, valor6);
						
						// Unlike the flat builder, the key ignores modo; it is always type/code,
						// so the prefix comparisons below see codes in code order.
						String codigo = mps + "/" + rsItensDoc.getString(i, "ab50codigo");
						
						itens.put(codigo, "mps", mps);
						itens.put(codigo, "codigo", rsItensDoc.getString(i, "ab50codigo"));
						itens.put(codigo, "nome", rsItensDoc.getString(i, "aa50descr"));
						
						valor1 = valor1.sum(itens.getValorDecimal(codigo, "valor1"));
						valor2 = valor2.sum(itens.getValorDecimal(codigo, "valor2"));
						valor3 = valor3.sum(itens.getValorDecimal(codigo, "valor3"));
						valor4 = valor4.sum(itens.getValorDecimal(codigo, "valor4"));
						valor5 = valor5.sum(itens.getValorDecimal(codigo, "valor5"));
						valor6 = valor6.sum(itens.getValorDecimal(codigo, "valor6"));
						
						itens.put(codigo, "umu", rsItensDoc.getString(i, "ab50umu"));
						itens.put(codigo, "valor1", valor1.round(2));
						itens.put(codigo, "valor2", valor2.round(2));
						itens.put(codigo, "valor3", valor3.round(2));
						itens.put(codigo, "valor4", valor4.round(2));
						itens.put(codigo, "valor5", valor5.round(2));
						itens.put(codigo, "valor6", valor6.round(2));
					}
					
					pagina++;
					super.setMensagem("Selecionando itens dos documentos.");
					rsItensDoc = ea01Dao.findItensDocByOperTipoNumEmisDtESEntItemPCD(
							operacao, tipo, filtroNumero, numInicial, numFinal, dataEmissaoInicial, dataEmissaoFinal
							,filtroOper, filtroPcd, filtroEnt, filtroEntItem, filtro1, filtro2, filtro3, filtro4, filtro5, filtro6
							,tipos, filtroItem1, filtroItem2, filtroItem3, pagina);
				}
				
				rsItensDoc = null;
				
				super.setMensagem("Selecionando graus superiores dos itens dos documentos.");
				// One accumulator per group level and per value column: valores2..valores7 hold
				// columns valor1..valor6.
				Decimal[] valores2 = new Decimal[limiGrau > 0 ? limiGrau : 0];
				Decimal[] valores3 = new Decimal[limiGrau > 0 ? limiGrau : 0];
				Decimal[] valores4 = new Decimal[limiGrau > 0 ? limiGrau : 0];
				Decimal[] valores5 = new Decimal[limiGrau > 0 ? limiGrau : 0];
				Decimal[] valores6 = new Decimal[limiGrau > 0 ? limiGrau : 0];
				Decimal[] valores7 = new Decimal[limiGrau > 0 ? limiGrau : 0];
				
				if(limiGrau > 0)
				{
					for(int qt=0; qt<limiGrau; qt++)
					{
						Decimal qtDigito = ab01Dao.findOneDecimalByCcp(tipos[0] == 0 ? "QTDIGMAT" + (qt+1) : (tipos[0] == 1 ? "QTDIGPROD" + (qt+1) : "QTDIGSERV" + (qt+1)), "AB50");
						
						if(qtDigito == null)
						{
							throw new ValidacaoException("Parâmetro " + (tipos[0] == 0 ? "QTDIGMAT" + (qt+1) : (tipos[0] == 1 ? "QTDIGPROD" + (qt+1) : "QTDIGSERV" + (qt+1))) + " - AB50 não encontrado.");
						}
						
						// Rebuilds the cumulative prefix lengths for the group levels only. For
						// example, digit counts 2 and 3 give grauUtil {2, 5}.
						grauUtil[qt] = qt == 0 ? qtDigito.intValue() : grauUtil[qt-1] + qtDigito.intValue();
						valores2[qt] = new Decimal(0);
						valores3[qt] = new Decimal(0);
						valores4[qt] = new Decimal(0);
						valores5[qt] = new Decimal(0);
						valores6[qt] = new Decimal(0);
						valores7[qt] = new Decimal(0);
					}
				}
				
				super.setMensagem("Ordenando dados do relatório");
				// dados collects only the group subtotal rows, keyed like items ("M/01001"). The
				// grupo and grau columns are set for each of them; umu is not.
				MultiKeyMap dados = new MultiKeyMap("mps, codigo, nome, umu, valor1, valor2, valor3, valor4, valor5, valor6, grupo, grau");
				
				// codigoAnt holds the previous code in sorted order. It is also set to null after
				// a group break so that the accumulation step restarts from the current item.
				String codigoAnt = null;
				Iterator iterator = null;
				TreeSet ts = new TreeSet();
				ts.addAll(itens.keySet());
				iterator = ts.iterator();
				
				while(iterator.hasNext())
				{
					if(isCancelado())
						throw new ThreadCanceladaException();
					
					Object key = iterator.next();
					
					String codigo = itens.getValorString(key, "codigo");
					
					//-----------------------
					//alimenta o map de grau
					//-----------------------
					boolean contParent = false;
					// Break detection: no comparison is made for the first item, or when there are
					// no group levels.
					if(limiGrau > 0 && codigoAnt != null)
					{
						for(int g=0; g<limiGrau; g++)
						{
							if(isCancelado())
								throw new ThreadCanceladaException();
							
							if(usaGrau[g])
							{
								// A break at level g means the prefix of length grauUtil[g]
								// changed. Example with grauUtil {2, 5}: going from 010010002 to
								// 010020001 breaks level 1 (01001 to 01002) but not level 0 (01).
								if(!codigo.substring(0, grauUtil[g]).equals(codigoAnt.substring(0, grauUtil[g])))
								{
									contParent = true;
									
									// The group row is taken from the registered item whose code
									// equals the previous prefix, looked up with type tipos[0].
									Ab50 ab50 = ab50Dao.findByMpsAndCodigo(tipos[0], codigoAnt.substring(0, grauUtil[g]));
									
									if(ab50 != null)
									{
										// The group key uses the type letter from tipos[0], not
										// from the items' own mps values.
										String key2 = (tipos[0] == 0 ? "M" : (tipos[0] == 1 ? "P" : "S")) + "/" + ab50.getAb50codigo();
										
										dados.put(key2, "mps", tipos[0] == 0 ? "M" : (tipos[0] == 1 ? "P" : "S"));
										dados.put(key2, "codigo", ab50.getAb50codigo());
										dados.put(key2, "nome", ab50.getAa50().getAa50na());
										dados.put(key2, "valor1", valores2[g]);
										dados.put(key2, "valor2", valores3[g]);
										dados.put(key2, "valor3", valores4[g]);
										dados.put(key2, "valor4", valores5[g]);
										dados.put(key2, "valor5", valores6[g]);
										dados.put(key2, "valor6", valores7[g]);
										dados.put(key2, "grupo", true);
										dados.put(key2, "grau", g);
										
										// Accumulators are cleared only after their totals have
										// been stored in a group row.
										valores2[g] = new Decimal(0);
										valores3[g] = new Decimal(0);
										valores4[g] = new Decimal(0);
										valores5[g] = new Decimal(0);
										valores6[g] = new Decimal(0);
										valores7[g] = new Decimal(0);
									}
								}
							}
						}
						
						// After any break, codigoAnt is cleared so that the branch below adds the
						// current item to every selected level. Levels that did not break keep
						// their running totals.
						if(contParent)
						{
							codigoAnt = null;
						}
					}
					
					
					//--------------------------------------
					//acumula os valores para todos os grupos
					//--------------------------------------
					if(limiGrau > 0)
					{
						// Continuing the example with 010010001 = 10, 010010002 = 5 and 010020001
						// = 7: level 0 reaches 22 and level 1 reaches 15. At the break, 15 is
						// emitted for 01001, level 1 is reset, and 7 is added to both levels.
						if(codigoAnt != null)
						{
							for(int g=0; g<limiGrau; g++)
							{
								if(isCancelado())
									throw new ThreadCanceladaException();
								
								if(usaGrau[g])
								{
									if(codigoAnt.substring(0, grauUtil[g]).equals(codigo.substring(0, grauUtil[g])))
									{
										valores2[g] = valores2[g].sum(itens.getValorDecimal(key, "valor1"));
										valores3[g] = valores3[g].sum(itens.getValorDecimal(key, "valor2"));
										valores4[g] = valores4[g].sum(itens.getValorDecimal(key, "valor3"));
										valores5[g] = valores5[g].sum(itens.getValorDecimal(key, "valor4"));
										valores6[g] = valores6[g].sum(itens.getValorDecimal(key, "valor5"));
										valores7[g] = valores7[g].sum(itens.getValorDecimal(key, "valor6"));
									}
									else
									{
										// When the prefix differs, the accumulator restarts from
										// this item's values instead of adding to them.
										valores2[g] = itens.getValorDecimal(key, "valor1");
										valores3[g] = itens.getValorDecimal(key, "valor2");
										valores4[g] = itens.getValorDecimal(key, "valor3");
										valores5[g] = itens.getValorDecimal(key, "valor4");
										valores6[g] = itens.getValorDecimal(key, "valor5");
										valores7[g] = itens.getValorDecimal(key, "valor6");
									}
								}
							}
						}
						else if(codigoAnt == null)
						{
							// First item, or first item after a break: add to each selected
							// level's accumulator.
							for(int g=0; g<limiGrau; g++)
							{
								if(isCancelado())
									throw new ThreadCanceladaException();
								
								if(usaGrau[g])
								{
									valores2[g] = valores2[g].sum(itens.getValorDecimal(key, "valor1"));
									valores3[g] = valores3[g].sum(itens.getValorDecimal(key, "valor2"));
									valores4[g] = valores4[g].sum(itens.getValorDecimal(key, "valor3"));
									valores5[g] = valores5[g].sum(itens.getValorDecimal(key, "valor4"));
									valores6[g] = valores6[g].sum(itens.getValorDecimal(key, "valor5"));
									valores7[g] = valores7[g].sum(itens.getValorDecimal(key, "valor6"));
								}
							}
						}
					}
					
					// The current code becomes the reference for the next item's prefix
					// comparison.
					codigoAnt = codigo;
				}
				
				//trata o ultimo item
				rsItensDoc = null;
				iterator = null;
				
				// The last open group of each selected level is never closed inside the loop, so
				// it is emitted here from the final code. In the example above this gives 01 = 22
				// and 01002 = 7.
				if(limiGrau > 0 && codigoAnt != null)
				{
					for(int g=0; g<limiGrau; g++)
					{
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						if(usaGrau[g])
						{
							Ab50 ab50 = ab50Dao.findByMpsAndCodigo(tipos[0], codigoAnt.substring(0, grauUtil[g]));
							
							if(ab50 != null)
							{
								String key2 = (tipos[0] == 0 ? "M" : (tipos[0] == 1 ? "P" : "S")) + "/" + ab50.getAb50codigo();
								
								dados.put(key2, "mps", tipos[0] == 0 ? "M" : (tipos[0] == 1 ? "P" : "S"));
								dados.put(key2, "codigo", ab50.getAb50codigo());
								dados.put(key2, "nome", ab50.getAa50().getAa50na());
								dados.put(key2, "valor1", valores2[g]);
								dados.put(key2, "valor2", valores3[g]);
								dados.put(key2, "valor3", valores4[g]);
								dados.put(key2, "valor4", valores5[g]);
								dados.put(key2, "valor5", valores6[g]);
								dados.put(key2, "valor6", valores7[g]);
								dados.put(key2, "grupo", true);
								dados.put(key2, "grau", g);
							}
						}
					}
				}
				
				//----------------------------------------
				//adiciona os grupos a tabela provisoria
				//----------------------------------------
				super.setMensagem("Compondo dados do relatório.");
				// Group rows join the item rows in the same temporary table, so the later ordering
				// queries see both.
				if(dados != null && dados.size() > 0)
				{
					Iterator it = dados.keySet().iterator();
					
					while(it.hasNext())
					{
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						Object key = it.next();
						
						dao.insertProvItensSRF8003(nomeProvItem, dados.getValorString(key, "mps"), dados.getValorString(key, "codigo"),
								dados.getValorString(key, "nome"), dados.getValorString(key, "umu"), dados.getValorDecimal(key, "valor1"),
								dados.getValorDecimal(key, "valor2"), dados.getValorDecimal(key, "valor3"), dados.getValorDecimal(key, "valor4")
								,dados.getValorDecimal(key, "valor5"), dados.getValorDecimal(key, "valor6"));
					}
				}
				
				super.setMensagem("Ordenando itens.");
				// Each selected level is copied into the second table with its level number g+1.
				// The query receives that level's cumulative length grau[g] and modo.
				for(int g=0; g<usaGrau.length; g++)
				{
					if(usaGrau[g])
					{
						if(grau.length > g)
						{
							// grau.length > g keeps flags beyond the configured level count from
							// being used as indexes.
							ListResultSet rs = dao.selectProvOrdenacaoSRF8003(nomeProvItem, grau[g], modo);
							
							for(int i=0; i<rs.size(); i++)
							{
								if(isCancelado())
									throw new ThreadCanceladaException();
								
								dao.insertProvSRF8003(nomeProvisorio, rs.getString(i, "mps"), rs.getString(i, "codigo"), rs.getString(i, "nome"), 
									rs.getString(i, "umu"), rs.getDecimal(i, "valor1"), rs.getDecimal(i, "valor2"), rs.getDecimal(i, "valor3"), rs.getDecimal(i, "valor4"), 
									rs.getDecimal(i, "valor5"), rs.getDecimal(i, "valor6"), g + 1);
							}
						}
					}
				}
				
				// The first selected level is numbered 1, 2, 3… in the order the DAO returns its
				// codes, using prefix length atribuicao.
				List list = dao.findOrdenadoProvSRF8003L1(atribuicao, nomeProvisorio, modo);
				Iterator it = list.iterator();
				
				int p = 1;
				while(it.hasNext())
				{
					String codg = (String) it.next();
					dao.updateOrdemSRF8003L1(codg, p, nomeProvisorio, atribuicao);
					p++;
				}
				
				// ult carries the prefix length of the previous numbered level, which is needed to
				// combine each level's order with its parent group's order.
				int ult = atribuicao;
				
				// Deeper selected levels are numbered from the first selected level downward. Each
				// is numbered relative to the last numbered level and not to its immediate
				// neighbour.
				for(int g=primeiroGrauUtilizado+1; g<grau.length; g++)
				{
					if(usaGrau[g])
					{
						list = dao.findOrdenadoProvSRF8003L1(grau[g], nomeProvisorio, modo);
						it = list.iterator();
						p = 1;
						while(it.hasNext())
						{
							String codg = (String) it.next();
							dao.updateOrdemConcatenandoOrdemGrupoSRF8003L1(codg, p, nomeProvisorio, ult, grau[g]);
							p++;
						}
						
						// A cache is cleared after each level so that the next level works from
						// the orders just written.
						dao.clearCacheOrdemGruposSRF8003L1();
						ult = grau[g];
					}
				}
				
				super.setMensagem("Compondo relatório.");
				Query query = dao.getProvSRF8003(nomeProvisorio, modo);
				
				// The extra columns are filled row by row below, by position, in the same order
				// the query returns its rows.
				ds = new EditableDataSet(query);
				ds.adicionaColuna("grupo");
				ds.adicionaColuna("mps");
				ds.adicionaColuna("codigo");
				ds.adicionaColuna("nome");
				ds.adicionaColuna("primeiroGrauUtilizado");
				
				DataSetIterator dit = new DataSetIterator(ds);
				
				int linha = 0;
				while(dit.next())
				{
					if(isCancelado())
						throw new ThreadCanceladaException();
					
					// The type/code key matches the keys of dados, so only the subtotal rows find
					// a grupo value.
					String key = dit.getString("mps") + "/" + dit.getString("codigo");
					
					// Rows without a group entry, including every item row, get grupo false.
					ds.addValorColunaExtra(linha, "grupo", dados == null ? 
											false : 
												dados.getValorBoolean(key, "grupo") == null ?
												false : dados.getValorBoolean(key, "grupo"));
					ds.addValorColunaExtra(linha, "mps", dit.getString("mps"));
					ds.addValorColunaExtra(linha, "codigo", dit.getString("codigo"));
					ds.addValorColunaExtra(linha, "nome", dit.getString("nome"));
					// This column is true when the row's code length equals the first selected
					// level's prefix length. For example, with grau {2, 5, 9} and grau2 set first,
					// true marks 5-character codes.
					ds.addValorColunaExtra(linha, "primeiroGrauUtilizado", grau[primeiroGrauUtilizado] == dit.getString("codigo").length());
					linha++;
				}
				
				// The commit happens only after every extra column has been filled from the query.
				RootDAO.commit(session);
			}
			catch(Exception e)
			{
				// On any failure the staged rows are rolled back and the original exception is
				// rethrown unchanged.
				RootDAO.rollback(session);
				throw e;
			}
			finally
			{
				// The session is closed on both success and failure; the report is filled
				// afterwards from ds.
				RootDAO.closeSession(session);
			}
			
			JasperPrint relatorio = ReportUtils.fillReport(
					ReportUtils.getReport("SRF8003R1.jasper"),
					parametros,
					new MultitecDataSource(ds, getControleThread()));
			
			return relatorio;
		}
		
		// No level selected, or the first selected index equals grau.length: there is no grouped
		// report and the caller receives null.
		return null;
	}

	/**
	 * Returns the index of the first set flag in usaGrau, or -1 when none is set. The grau array
	 * is not read.
	 */
	private int localizaPrimeiroGrauUtilizado(boolean[] usaGrau, int[] grau)
	{
		int resp = -1;
		for(int i=0; i<usaGrau.length; i++)
		{
			if(usaGrau[i])
			{
				resp = i;
				break;
			}
		}
		return resp;
	}
}
