/*
 * Supports rebalancing sales orders against stock in two steps. obterItensPedidosVenda builds a
 * table keyed by item id that holds item data, the current stock sum, the summed ordered quantity
 * and the stock minus that sum. It also adds one column per order, holding that order's lines for
 * the item. recomporPedidosVendaAPartirDosEstoques takes new quantities per order line, writes
 * them into three unit slots, recalculates each line, and then retotals every affected order in a
 * single transaction.
 */
package sam.business.scv;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;

public class SCV3013BO extends ProcessoMultitec {
	/**
	 * 
	 * @param numeroPedidosVendas Map<[Long]id do documento, [String]coluna>
	 * @param tiposItens Integer[]
	 * @param param ParametrosWhere
	 * @return MultiKeyMap<[Long]ab50id, [String]chave, [Object]valor>  
	 * @throws ThreadCanceladaException
	 * @throws Exception 
	 */
	public MultiKeyMap obterItensPedidosVenda(Map<Long,String> numeroPedidosVendas, Integer[] tiposItens, 
			ParametrosWhere param) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			Ab01DAO ab01DAO= RootDAO.factory.getAb01DAO();
			Ea011DAO ea011DAO= RootDAO.factory.getEa011DAO();
			Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			
			super.setMensagem("Obtendo itens...");
			
			// Fixed columns come first; one column per order is appended in the map's key order,
			// named by the map value. For example, orders mapped to P1 and P2 add ", P1, P2".
			String dadosColuna = "ab50id, mps, codigo, descricao, umv, estoqueDisponivel, totalPedidos, estoqueLiquido"; 
			
			// A null or empty map is rejected because there would be no order columns to fill.
			if(numeroPedidosVendas == null || numeroPedidosVendas.size() == 0){
				throw new ValidacaoException("Não há pedidos informados para informar os dados dos itens.");
			}else{
				for(Long id : numeroPedidosVendas.keySet()){
					dadosColuna += ", " + numeroPedidosVendas.get(id);
				}
			}
			MultiKeyMap itens = new MultiKeyMap(dadosColuna);
			
			Decimal parCampoQtdeSCE = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (parCampoQtdeSCE == null){
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}
			
			for(Long id : numeroPedidosVendas.keySet()){
				String coluna = numeroPedidosVendas.get(id);
				// Reset for each order, so an item's lines are grouped only within that order's
				// column.
				Map<Long, MultiMap> dadosPorItem = new HashMap<Long, MultiMap>();
				// The stock-served slot index selects the quantity column, read below by name:
				// index 5 reads ea011vlr5.
				ListResultSet result = ea011DAO.findItensByIdDocumento(id, tiposItens, param, parCampoQtdeSCE.intValue());
				
				if(result != null && result.size() > 0 ){
					for(int pos = 0; pos < result.size(); pos ++){
						Long idItensPedido = result.getLong(pos, "ea011id");
						Long ab50 = result.getLong(pos, "ea011item");
						
						Decimal qtde = result.getDecimal(pos, "ea011vlr" + parCampoQtdeSCE.intValue());
						
						// Cancellation is checked for each result row.
						if (super.isCancelado()) throw new ThreadCanceladaException();
						
						// Item data and stock sum are filled only the first time an item appears
						// in any order; the two totals start at zero and grow below.
						if(!itens.containsKey(ab50)){
							itens.put(ab50, "ab50id", ab50);
							// ab50mps 0 shows as M, 1 as P, and any other value as S.
							itens.put(ab50, "mps",result.getInteger(pos, "ab50mps").equals(0) ? "M" :
								result.getInteger(pos, "ab50mps").equals(1) ? "P" : "S");
							itens.put(ab50, "codigo", result.getString(pos, "ab50codigo"));
							itens.put(ab50, "descricao", result.getString(pos, "aa50na"));
							itens.put(ab50, "umv", result.getString(pos, "ea011umv"));
							itens.put(ab50, "estoqueDisponivel", bc03DAO.findSomaSaldoAtualByItem(ab50, null));
							itens.put(ab50, "totalPedidos", new Decimal(0));
							itens.put(ab50, "estoqueLiquido", new Decimal(0));
						}
						
						// Each order column holds one row per line. A second line for the same item in
						// the same order is added beside the first, and both lines are added to
						// totalPedidos.
						MultiMap dadosItensPedidos = dadosPorItem.get(ab50);
						if(dadosItensPedidos == null){
							dadosItensPedidos = new MultiMap("ea011id, qtde");
							dadosPorItem.put(ab50, dadosItensPedidos);
						}
						dadosItensPedidos.addRow(idItensPedido,qtde);
						//
						// Informação sobre os itens contidos em um determinado pedido
						//
						itens.put(ab50, coluna, dadosItensPedidos);
						
						//
						// Informações totais sobre o item
						//
						Decimal estoqueDisponivel = itens.getValorDecimal(ab50, "estoqueDisponivel");
						// Running totals example: with 100 in stock and lines of 30 and 50,
						// totalPedidos becomes 80 and estoqueLiquido 20; it goes negative when
						// orders exceed stock.
						Decimal totalPedidos = itens.getValorDecimal(ab50, "totalPedidos").sum(qtde);
						Decimal estoqueLiquido = estoqueDisponivel.subtract(totalPedidos);
						
						itens.put(ab50,"totalPedidos", totalPedidos);
						itens.put(ab50,"estoqueLiquido",estoqueLiquido);
					}
				}
			}
			return itens;
		} catch (Exception e) {
			throw e;
		} 
	}
	
	/**
	 * Keys are order-line ids and values are the new quantity in the stock unit; ids that do not
	 * load are skipped.
	 */
	public void recomporPedidosVendaAPartirDosEstoques(Map<Long,Decimal> dadosReserva) 
														throws ThreadCanceladaException,Exception{
		// Declared outside the try so that rollback and close can reach it; it is null if a
		// factory call fails first.
		Transaction vTransac= null;
		try{
			
			Ea011DAO ea011DAO= RootDAO.factory.getEa011DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			Ea01DAO eaDAO = RootDAO.factory.getEa01DAO();
			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			
			vTransac= openTransaction();
			vTransac.beginTransaction();

			Decimal parCampoSCE = ab01DAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (parCampoSCE == null){
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}
			Decimal parDocQtde = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (parDocQtde == null){
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}
			Decimal parCampoQtdeFat = ab01DAO.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (parCampoQtdeFat == null){
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}
			
			// Each affected order is recorded once, so its totals are recomputed a single time
			// after all of its lines have changed.
			Set<Long> idDocumentos = new HashSet<Long>();
			
			super.setMensagem("Recompondo itens dos documentos");
			
			if(dadosReserva != null && dadosReserva.size() > 0){
				for(Long idItensPedido : dadosReserva.keySet()){
					if (super.isCancelado()) throw new ThreadCanceladaException();
					
					Ea011 ea011 = ea011DAO.get(idItensPedido,false);
					Decimal quantidade = dadosReserva.get(idItensPedido);
					
					if(ea011 == null)
						continue;
					
					Ea01 ea01 = ea011.getEa01ByEa011doc();
					Ea012 ea012 = ea01.getDadosAdicionaisEa012();
					
					if(!idDocumentos.contains(ea01.getEa01id())){
						idDocumentos.add(ea01.getEa01id());
					}
					
					// The stock quantity is divided by fcvu to get the sales-unit quantity, and
					// that result by fcfv to get the billed-slot quantity. A factor of zero or
					// less is replaced by 1. Example: 24 with fcvu 2 and fcfv 3 gives 12 and 4.
					Decimal fcvu = ab50DAO.findValorColunaDecimalByIdItem(ea011.getAb50().getAb50id(), "ab50fcvu");
					Decimal qtdeUMV = quantidade.divide( fcvu.compareTo(0.0)> 0 ? fcvu : new Decimal(1) ,Scale.ROUND_6 );
					
					Decimal fcfv = ab50DAO.findValorColunaDecimalByIdItem(ea011.getAb50().getAb50id(), "ab50fcfv");
					Decimal qtdeUmc = qtdeUMV.divide( fcfv.compareTo(0.0)> 0 ? fcfv : new Decimal(1) ,Scale.ROUND_6 );
					
					// The three slots, chosen by the CAS parameters, are set before calcularItens
					// runs so that it works from the new quantities.
					ea011.setValor(parCampoQtdeFat.intValue(), qtdeUmc);
					
					ea011.setValor(parDocQtde.intValue(), qtdeUMV);
					
					ea011.setValor(parCampoSCE.intValue(), quantidade);
					
					ea01BO.calcularItens(ea011, ea01, ea012,"SCV3013");
					
					// Zera os valores menores ou iguais a -1 após o cálculo do item
					for (int pos = 0; pos < 130; pos++){
						// Same clamp as the partial-delivery adjustment: any slot at -1 or below
						// becomes 0.
						Decimal valor = ea011.getValor(pos);
						if (valor.compareTo(-1.0) <= 0){
							valor = new Decimal(0);
						}
						
						ea011.setValor(pos, valor);
					}
					
					// Each line is saved inside the shared transaction, so a later failure undoes
					// it.
					ea011DAO.saveOrUpdate(ea011);
				}
			}
			
			super.setMensagem("Recompondo totais dos documentos");
			
			if(idDocumentos != null && idDocumentos.size() > 0){
				for(Long idDocumento : idDocumentos){
					if (super.isCancelado()) throw new ThreadCanceladaException();
					
					// Orders are reloaded by id; an order that no longer loads is skipped without
					// error.
					Ea01 documento = eaDAO.get(idDocumento, false);
					
					if(documento == null)
						continue;
					
					ea01BO.totalizarItens(documento);
					
					eaDAO.saveOrUpdate(documento);
				}
			}
			
			RootDAO.commit(vTransac);
			
		}catch(Exception e){
			// Any exception, cancellation included, undoes all line and total changes and is
			// rethrown; the session is closed in every case.
			RootDAO.rollback(vTransac);
			throw e;
		} finally {
			RootDAO.closeSession(vTransac);
		}
	}
}
