/*
 * Builds a JasperPrint report of item balances: ordered quantity, delivered quantity, balance to
 * deliver, stock balance, quantity in production and a final balance. Among those detail rows it
 * places subtotal rows for groups of items whose codes share a prefix. getDadosRelatorio first
 * reads configuration parameters: the quantity field, the number of grouping levels and the digits
 * each level adds. It then walks the filtered items, queries several DAOs per item, writes one
 * detail row and adds the values into per-level running sums. When a selected level's prefix
 * changes it emits that level's group row, and after the loop it writes the groups still open; the
 * filled MultiMap is then wrapped as the report's data source.
 */
package sam.business.scv;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba102DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea018DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab50;

/**
 * <p>SCV5006BO.java</p>
 * <p>Implementação da classe <code>SCV5006BO</code></p>
 */
public class SCV5006BO extends ProcessoMultitec {
	
	
	/**
	 * Obtem o dados do relatorio com base nos parametros fornecidos
	 * @param filtroItem
	 * @param ids
	 * @param filtroAb50
	 * @param filtroPedido
	 * @param dataInicio
	 * @param dataFim
	 * @param filtroPedidoValor
	 * @param filtroAtendimento
	 * @param filtroSaldo
	 * @param agrupar1
	 * @param agrupar2
	 * @param agrupar3
	 * @param agrupar4
	 * @param agrupar5
	 * @param usarAa50na
	 * @param incluirProducao
	 * @param incluirZerados
	 * @param opcao8
	 * @param opcao9
	 * @param opcao10
	 * @param incluirEntregas
	 * @param parametros
	 * @return Objeto JasperPrint
	 * @throws Exception
	 * @throws ValidacaoException
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio(
			ParametrosWhere filtroItem, List<Integer> ids, ParametrosWhere filtroAb50,
			ParametrosWhere filtroPedido, Date dataInicio, Date dataFim, ParametrosWhere filtroPedidoValor, 
			ParametrosWhere filtroAtendimento, ParametrosWhere filtroSaldo, 
			boolean agrupar1, boolean agrupar2, boolean agrupar3, boolean agrupar4, boolean agrupar5,
			boolean usarAa50na, boolean incluirProducao, boolean incluirZerados, 
			boolean opcao8,
		    boolean opcao9,
			boolean opcao10,
			boolean incluirEntregas, Map<String, Object> parametros)
			throws Exception, ValidacaoException, ThreadCanceladaException {
		// Holds, per level index, whether a group row is wanted at that level; it is filled from
		// agrupar1 to agrupar5 once the level count is known.
		boolean subgrupos[];
		
		// Cancellation is checked once before any database work and again at the start of every
		// item iteration.
		if (isCancelado()) throw new ThreadCanceladaException();
		
		//DAOS
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();		
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		Ea018DAO ea018DAO = RootDAO.factory.getEa018DAO();		
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
		Ba102DAO ba102DAO = RootDAO.factory.getBa102DAO();
		
		//parametros
		Decimal campoQtde = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		// This parameter's integer value is passed to both the order sum and the delivery sum, so
		// the report cannot run without it.
		if (campoQtde == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE não encontrado.");
		}
		//lista
		ListResultSet itens; //Usar metodo getString(int rownum, String coluna)
		//apoio
		//quantidade de graus do item
		Decimal qtdGrauProd = new Decimal(0);
		//decimal Soma de cada grupo
		Decimal[] somaQtde;
		Decimal[] somaQtdeEntregue;
		Decimal[] somaSaldoEntregar;
		Decimal[] somaSaldoEstoque;
		Decimal[] somaQtdeProducao;
		Decimal[] somaSaldoFinal;
		
		
		//MultiMaps//grupo, mps, codido, descrição, unid, quantidade, qtdeEntregue, saldoEntregar, saldoEstoque, qtdeProducao, saldoFinal
		/*preparar vairiaveis*/
			super.setMensagem("Obtendo os graus dos itens");
			
			qtdGrauProd = ab01DAO.findOneDecimalByCcp("QTGRAUPROD", "AB50");
			if (qtdGrauProd == null) {
				throw new ValidacaoException("Parâmetro QTGRAUPROD - AB50 não encontrado.");
			}
			
			// The number of grouping levels is the configured grade count minus one. For example,
			// QTGRAUPROD 3 gives two levels. A value of 1 or less gives zero-length arrays, which
			// switches all grouping off.
			int numeroGraus = qtdGrauProd.intValue() - 1;
			
			// Stores cumulative prefix lengths, so each level's prefix contains the prefix of the
			// level before it.
			int[] qtdDgProd = new int[(numeroGraus>0)?numeroGraus:0];
			
			somaQtde = new Decimal[numeroGraus>0?numeroGraus:0];
			somaQtdeEntregue = new Decimal[numeroGraus>0?numeroGraus:0];
			somaSaldoEntregar = new Decimal[numeroGraus>0?numeroGraus:0];
			somaSaldoEstoque = new Decimal[numeroGraus>0?numeroGraus:0];
			somaQtdeProducao = new Decimal[numeroGraus>0?numeroGraus:0];
			somaSaldoFinal = new Decimal[numeroGraus>0?numeroGraus:0];
			
			if (numeroGraus > 0) {
				
				for(int cont=0; cont<numeroGraus; cont++) {
					
					// For example, QTDIGPROD1 = 2 and QTDIGPROD2 = 3 give qtdDgProd {2, 5}. Level
					// 0 then groups on the first 2 characters of the code and level 1 on the first
					// 5.
					Decimal qtdigprod = ab01DAO.findOneDecimalByCcp("QTDIGPROD" + (cont+1), "AB50");
					
					if (qtdigprod == null) {
						throw new ValidacaoException("Parâmetro QTDIGPROD" + (cont+1) + " - AB50 não encontrado.");
					}
					
					if (cont == 0) {
						qtdDgProd[cont] = qtdigprod.intValue();
					}
					else {
						qtdDgProd[cont] = qtdDgProd[cont-1] + qtdigprod.intValue();
					}
					
					// All six running sums start at zero for each level; the break and
					// accumulation steps below rely on them never being null.
					somaQtde[cont] = new Decimal(0);
					somaQtdeEntregue[cont] = new Decimal(0);
					somaSaldoEntregar[cont] = new Decimal(0);
					somaSaldoEstoque[cont] = new Decimal(0);
					somaQtdeProducao[cont] = new Decimal(0);
					somaSaldoFinal[cont] = new Decimal(0);
				}
			}
			
			// Index grau of this array lines up with index grau of the sum arrays and of
			// qtdDgProd.
			subgrupos = new boolean[] { agrupar1, agrupar2, agrupar3, agrupar4, agrupar5 };
		
		//Mps de item (Padrão)
		MultiMap dados = new MultiMap("grupo, mps, codigo, descricao, unid, quantidade, qtdeEntregue, "
				+ "saldoEntregar, saldoEstoque, qtdeProducao, saldoFinal");	
		
		super.setMensagem("Obtendo os itens");
		// Index of the next row in dados. Every addRow is followed by setValueAt calls on this
		// index, and then the index is incremented, so detail and group rows share one sequence.
		int multithreadRowNum = 0;
		// The item query and the lookup of group items both use this fixed mps value, and every
		// row is labelled with mpsNome.
		int mps = 1;
		String mpsNome="P";
		/*obter os itens do filtro */
		Ab50 item;
		Decimal qtdeAProduzir;
		Decimal qtdeProduzida;
		String codigoAnterior = null;
		String codigo = null;
		
		itens = ab50DAO.findBetweenItens(mps, filtroItem, ids, filtroAb50);
		
		// When no item is found the loop is skipped and codigoAnterior stays null, so the report
		// is filled with no rows.
		if (itens == null || itens.size() <= 0) {
			//Nenhum item localizado!
		}
		else {
			for(int i=0; i<itens.size(); i++){
				
				if (isCancelado()) throw new ThreadCanceladaException();
				
				codigo = itens.getString(i, "ab50codigo");
				Long idItem = itens.getLong(i, "ab50id");
				
				super.setMensagem("Obtendo a quantidade dos pedidos do item " + codigo);
				//*Obter a quantidade dos pedidos pelo item, filtros DATA filtros OPCÕES e DIFERENÇAS*------/
				Decimal qtdePedido = ea011DAO.findSomaPedidosCampoValorByIdItemBetweenData(idItem, filtroPedido, dataInicio, dataFim,
						filtroPedidoValor, campoQtde.intValue(), opcao8, opcao9, opcao10); 
				
				// Items whose ordered quantity is zero are dropped unless incluirZerados is set. A
				// dropped item never becomes codigoAnterior, so it takes no part in group breaks.
				if (!(incluirZerados || qtdePedido.compareTo (0.0) != 0)) {
					
					continue;
				}
				
				boolean imprimir = true;
				
				// A break is only possible once a previous printed item exists.
				if (numeroGraus > 0 && codigoAnterior != null) {
					
					//Quebra de subgrupos
					for(int grau = (numeroGraus-1); grau >= 0; grau--) {
						
						// Levels are walked from the deepest to the shallowest, so inner subtotals
						// are written before outer ones. Both codes must be at least
						// qtdDgProd[grau] characters long or substring throws.
						if (subgrupos[grau] && (!codigoAnterior.substring(0, qtdDgProd[grau]).equals(codigo.substring(0, qtdDgProd[grau])))) {
							
							// Any break marks the previous code for clearing, so the accumulation
							// step after the detail row treats this item as the start of its new
							// groups.
							imprimir = false;
							
							// A group row is labelled with the item registered under the previous
							// item's prefix itself, not with the detail item.
							item = ab50DAO.findByMpsAndCodigo(mps, codigoAnterior.substring(0, qtdDgProd[grau]));
							
							// Without a registered item for the prefix, no group row is written,
							// but this level's totals are still reset.
							if (item == null) {
								somaQtde[grau] = new Decimal(0);
								somaQtdeEntregue[grau] = new Decimal(0);
								somaSaldoEntregar[grau] = new Decimal(0);
								somaSaldoEstoque[grau] = new Decimal(0);
								somaQtdeProducao[grau] = new Decimal(0);
								somaSaldoFinal[grau] = new Decimal(0);
								continue;
							}
							
							// Group rows carry grupo = level + 1, which keeps them apart from
							// detail rows, which carry 0.
							dados.addRow();
							dados.setValueAt(grau+1, multithreadRowNum, "grupo");
							dados.setValueAt(mpsNome, multithreadRowNum, "mps");
							dados.setValueAt(item.getAb50codigo(), multithreadRowNum, "codigo");
							
							if (usarAa50na) {
								dados.setValueAt((item.getAa50() != null ? item.getAa50().getAa50na() : ""), multithreadRowNum, "descricao");
							}
							else {
								String descricao = "";
								if (item.getAa50() != null) {
									descricao = item.getAa50().getAa50descr();
								}
								dados.setValueAt((descricao != null ? descricao : ""), multithreadRowNum, "descricao");
							}
							
							// Group rows have no unit, because their sums may combine items with
							// different units.
							dados.setValueAt(null, multithreadRowNum, "unid");
							dados.setValueAt(somaQtde[grau], multithreadRowNum, "quantidade");
							dados.setValueAt(somaQtdeEntregue[grau], multithreadRowNum, "qtdeEntregue");
							dados.setValueAt(somaSaldoEntregar[grau], multithreadRowNum, "saldoEntregar");
							dados.setValueAt(somaSaldoEstoque[grau], multithreadRowNum, "saldoEstoque");
							dados.setValueAt(somaQtdeProducao[grau], multithreadRowNum, "qtdeProducao");
							dados.setValueAt(somaSaldoFinal[grau], multithreadRowNum, "saldoFinal");
							
							multithreadRowNum++;
							
							// Sums for the broken level start again from zero for the group that
							// begins with the current item.
							somaQtde[grau] = new Decimal(0);
							somaQtdeEntregue[grau] = new Decimal(0);
							somaSaldoEntregar[grau] = new Decimal(0);
							somaSaldoEstoque[grau] = new Decimal(0);
							somaQtdeProducao[grau] = new Decimal(0);
							somaSaldoFinal[grau] = new Decimal(0);
						}
					}
					
					// With codigoAnterior cleared, the branch further down adds the current item
					// to every selected level. Levels that were just reset start from this item's
					// values, and levels that did not break keep their totals.
					if (!imprimir) {
						codigoAnterior = null;
					}
				}
				
				super.setMensagem("Obtendo a quantidade das entregas do item " + codigo);
				// Deliveries count as zero unless incluirEntregas is set.
				Decimal qtdeEntregue = new Decimal(0);
				//*Obter a quantidade das entregas do item*------/
				if (incluirEntregas) {
					qtdeEntregue = ea018DAO.findSomaAtendimentosByIdItemBetweenData(idItem, filtroPedido, dataInicio, dataFim,
							filtroAtendimento, campoQtde.intValue(), opcao8, opcao9, opcao10);
				}
				
				// Balance still to deliver. For example, 100 ordered and 30 delivered give 70.
				Decimal saldoEntregar = qtdePedido.subtract(qtdeEntregue);
				//*Obter a quantidade do saldo em estoque*------/
				Decimal saldoEstoque = bc03DAO.findSomaSaldoAtualByItemBetweenStatus(idItem, filtroSaldo);
				
				// Production counts as zero unless incluirProducao is set. It goes into saldoFinal
				// = saldoEstoque - saldoEntregar + qtdeProducao1. For example, stock 50, balance
				// to deliver 70 and production 40 give a final balance of 20.
				Decimal qtdeProducao1 = new Decimal(0);
				//*Obter a quantidade em produção*/
				if (incluirProducao) {
					super.setMensagem("Obtendo a quantidade em produção do item " + codigo);
					
					qtdeAProduzir = ba10DAO.findSomaQtdeAProduzirByItem(idItem); 
					qtdeProduzida = ba102DAO.findQuantidadeProduzidaByIdItem(idItem);
					
					// Production still pending is the quantity planned to produce minus the
					// quantity already produced.
					qtdeProducao1 = qtdeAProduzir.subtract(qtdeProduzida);
								
				}
					/*--------------| saldoEstoque - (qtdePedido - qtdeEntregue) + qtdeProducao |------------*/
				Decimal saldoFinal = saldoEstoque.subtract(saldoEntregar).sum(qtdeProducao1); 
				
				//*Adicionar aos MultiMaps 
				dados.addRow();
				// Each detail row is written before this item is added to the group sums, so a
				// group row always comes after the items it totals.
				dados.setValueAt(0, multithreadRowNum, "grupo");
				dados.setValueAt(mpsNome, multithreadRowNum, "mps");
				dados.setValueAt(codigo, multithreadRowNum, "codigo");
				
				if (usarAa50na) {
					// The description comes from the item query row. Which column is used depends
					// on usarAa50na, and only aa50descr is replaced by an empty string when it is
					// null.
					dados.setValueAt(itens.getString(i, "aa50na"), multithreadRowNum, "descricao");
				}
				else {
					dados.setValueAt((itens.getString(i, "aa50descr") != null ? itens.getString(i, "aa50descr") : ""), multithreadRowNum, "descricao");
				}
				
				dados.setValueAt(itens.getString(i, "ab50umu"), multithreadRowNum, "unid");
				dados.setValueAt(qtdePedido, multithreadRowNum, "quantidade");
				dados.setValueAt(qtdeEntregue, multithreadRowNum, "qtdeEntregue");
				dados.setValueAt(saldoEntregar, multithreadRowNum, "saldoEntregar");
				dados.setValueAt(saldoEstoque, multithreadRowNum, "saldoEstoque");
				dados.setValueAt(qtdeProducao1, multithreadRowNum, "qtdeProducao");
				dados.setValueAt(saldoFinal, multithreadRowNum, "saldoFinal");
				
				multithreadRowNum++;
				//*Soma os itens aos mapas de grupo
				if (numeroGraus > 0) {
					// A non-null previous code here means no selected level broke for this item.
					// In that case the item is added to the running sums of the levels whose
					// prefix matched.
					if (codigoAnterior != null) {
						
						for(int grau = (numeroGraus-1); grau >= 0; grau--) {
							
							if (subgrupos[grau]) {
								
								if (codigoAnterior.substring(0, qtdDgProd[grau]).equals(codigo.substring(0, qtdDgProd[grau]))) {
									
									somaQtde[grau] = somaQtde[grau].sum(qtdePedido); 
									somaQtdeEntregue[grau] = somaQtdeEntregue[grau].sum(qtdeEntregue) ; 
									somaSaldoEntregar[grau] = somaSaldoEntregar[grau].sum(saldoEntregar);
									somaSaldoEstoque[grau] = somaSaldoEstoque[grau].sum(saldoEstoque);
									somaQtdeProducao[grau] = somaQtdeProducao[grau].sum(qtdeProducao1) ;
									somaSaldoFinal[grau] = somaSaldoFinal[grau].sum(saldoFinal);
								}
								else {
									
									somaQtde[grau] = qtdePedido;
									somaQtdeEntregue[grau] = qtdeEntregue;
									somaSaldoEntregar[grau] = saldoEntregar;
									somaSaldoEstoque[grau] = saldoEstoque;
									somaQtdeProducao[grau] = qtdeProducao1;
									somaSaldoFinal[grau] = saldoFinal;
								}
							}
						}
					}
					else if (codigoAnterior == null) {
						
						// Reached for the first printed item and for the item right after a break.
						// It adds the item to every selected level, and any level that was just
						// reset begins from this item's values.
						for(int grau = (numeroGraus-1); grau >= 0; grau--) {
							if (subgrupos[grau]) {
								
								somaQtde[grau] = somaQtde[grau].sum(qtdePedido);
								somaQtdeEntregue[grau] = somaQtdeEntregue[grau].sum(qtdeEntregue);
								somaSaldoEntregar[grau] = somaSaldoEntregar[grau].sum(saldoEntregar);
								somaSaldoEstoque[grau] = somaSaldoEstoque[grau].sum(saldoEstoque);
								somaQtdeProducao[grau] = somaQtdeProducao[grau].sum(qtdeProducao1);
								somaSaldoFinal[grau] = somaSaldoFinal[grau].sum(saldoFinal);
							}
						}
					}
				}
				
				//*Backup do item anterior
				codigoAnterior = codigo;
			}
		}
		
		//*No final do Laço, totalizar os grupos
		
		if((numeroGraus > 0) && (codigoAnterior != null)) {
			
			// After the last item, the groups that are still open are written from the deepest
			// level outward. This is skipped when no item was printed, because codigoAnterior is
			// then null.
			for(int grau = (numeroGraus-1); grau >= 0; grau--) {
				
				
				if (subgrupos[grau]) {
					
					item = ab50DAO.findByMpsAndCodigo(mps, codigoAnterior.substring(0, qtdDgProd[grau]));
					
					// At the end, a level whose prefix has no registered item is simply left out,
					// since its sums are not used again.
					if (item == null) {
						continue;
					}
					
					dados.addRow();
					dados.setValueAt(grau+1, multithreadRowNum, "grupo");
					dados.setValueAt(mpsNome, multithreadRowNum, "mps");
					dados.setValueAt(item.getAb50codigo(), multithreadRowNum, "codigo");
					
					if (usarAa50na) {
						dados.setValueAt((item.getAa50() != null ? item.getAa50().getAa50na() : ""), multithreadRowNum, "descricao");
					}
					else {
						String descricao = "";
						if (item.getAa50() != null) {
							descricao = item.getAa50().getAa50descr();
						}
						dados.setValueAt((descricao != null ? descricao : ""), multithreadRowNum, "descricao");
					}
					
					dados.setValueAt(null, multithreadRowNum, "unid");
					dados.setValueAt(somaQtde[grau], multithreadRowNum, "quantidade");
					dados.setValueAt(somaQtdeEntregue[grau], multithreadRowNum, "qtdeEntregue");
					dados.setValueAt(somaSaldoEntregar[grau], multithreadRowNum, "saldoEntregar");
					dados.setValueAt(somaSaldoEstoque[grau], multithreadRowNum, "saldoEstoque");
					dados.setValueAt(somaQtdeProducao[grau], multithreadRowNum, "qtdeProducao");
					dados.setValueAt(somaSaldoFinal[grau], multithreadRowNum, "saldoFinal");
					
					multithreadRowNum++;
				}
			}
		}
		
		//DATASET 
		MultiMapDataSet dataSet = new MultiMapDataSet(dados); 
		
		
		/*--------------PASSANDO O DATASET PARAMETRO PARA O JASPER FILL---------- */
		//Fill Report
		return ReportUtils.fillReport(ReportUtils.getReport("SCV5006R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));	
		
		
	}
	

}
