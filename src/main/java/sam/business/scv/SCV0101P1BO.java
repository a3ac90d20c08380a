/*
 * For one item, gathers the last purchase prices from every supplier entity into a MultiMap table.
 * It first reads three Ab01 parameters: the purchase movement type and the numbers of the two
 * bc02vlr columns that hold quantity and unit price. It resolves the movement type to Ab59 ids.
 * Then, for each supplier from Ab80, it queries the Bc02 price rows and writes one table row per
 * result. Value, average price and acquisition cost are derived from each row, and all 130 raw
 * bc02vlr values are copied alongside.
 */
package sam.business.scv;

import java.util.ArrayList;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;

/**
 * SCV0101P1
 */
public class SCV0101P1BO extends ProcessoMultitec {

	/**
	 * Obtém o último preço de compra do item por fornecedor.
	 * 
	 * @return mapa com os preços obtidos
	 * @throws ThreadCanceladaException 
	 * @throws ValidacaoException 
	 */
	public MultiMap obterUltimosPrecosItemPorFornecedor(Long bc01id) throws ThreadCanceladaException, ValidacaoException, Exception {
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			
			Decimal tipomovcompra = ab01DAO.findOneDecimalByCcp("TIPOMOVCOMPRA", "SCV");
			// A missing parameter stops the process with a validation message before any price
			// query runs.
			if (tipomovcompra == null)
				throw new ValidacaoException("Par\u00e2metro TIPOMOVCOMPRA - SCV n\u00e3o encontrado.");
			
			Decimal par1 = ab01DAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (par1 == null)
				throw new ValidacaoException("Par\u00e2metro CAMPODOCQTDE - CAS n\u00e3o encontrado.");
			
			Decimal par2 = ab01DAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (par2 == null)
				throw new ValidacaoException("Par\u00e2metro CAMPODOCUNIT - CAS n\u00e3o encontrado.");
			
			StringBuilder campos = new StringBuilder("");
			// Adds columns bc02vlr0 to bc02vlr129, matching the copy loop further down; both loops
			// must keep the same bound of 130 or setValueAt will name a missing column.
			for (int i = 0; i < 130; i++) {
				campos.append(", bc02vlr" + i);
			}
			
			MultiMap mt;
			mt = new MultiMap(
					"data, idForn, fornecedor, documento, numero, unDoc, quantidade" +
					", unitario, valor, precoMedio, custoAquisicao" +
					 campos.toString());
			
			setMensagem("Obtendo os c\u00f3digos de movimenta\u00e7\u00e3o de compra");
			// The single movement type goes into a list as an Integer, because the Ab59 lookup
			// takes a list of types.
			List list = new ArrayList();
			list.add(Integer.valueOf(tipomovcompra.intValue()));
			
			List<Long> augi = ab59DAO.findIdsByTiposMovim(list);
			
			setMensagem("Obtendo as entidades (fornecedores)");
			// linha counts table rows across all suppliers, so it must advance exactly once per
			// addRow to keep setValueAt on the row just added.
			int linha = 0;
			
			ListResultSet fornecedores = ab80DAO.findEntidadesFornecedores();
			if(fornecedores != null && fornecedores.size() > 0){
				for(int a = 0; a < fornecedores.size(); a++){
					// Cancellation is checked once per supplier, not per price row.
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					String codigoforn = fornecedores.getString(a, "ab80codigo");
					String nomeforn = fornecedores.getString(a, "aa80na");
					
					setMensagem("Obtendo \u00faltimo pre\u00e7o de compra do item pelo fornecedor " + codigoforn);
					
					Long idForn = fornecedores.getLong(a, "ab80id");
					
					// Price rows are restricted by item, supplier and the purchase movement ids
					// found above.
					ListResultSet precos = bc02DAO.findUltimoPrecoCompraByItemAndEntidadeCodMov(bc01id, idForn, augi);
					if(precos != null && precos.size() > 0){
						for (int x = 0; x < precos.size(); x++) {
							mt.addRow();
							mt.setValueAt(precos.getDate(x, "bc02data"), linha, "data");
							mt.setValueAt(idForn, linha, "idForn");
							mt.setValueAt(codigoforn + " " + (nomeforn != null ? nomeforn : ""), linha, "fornecedor");
							String codigodoc = precos.getString(x, "ab15codigo");
							String nomedoc = precos.getString(x, "ab15nome");
							mt.setValueAt((codigodoc != null ? codigodoc : "") +  " " + (nomedoc != null ? nomedoc : ""), linha, "documento");
							mt.setValueAt(precos.getInteger(x, "bc02num"), linha, "numero");
							mt.setValueAt(precos.getString(x, "bc02umd"), linha, "unDoc");
							// The parameter chooses which bc02vlr column holds quantity; for
							// example, CAMPODOCQTDE 3 reads bc02vlr3. The unit price below is
							// picked the same way.
							Decimal qtde = precos.getDecimal(x, "bc02vlr" + par1.intValue());
							mt.setValueAt(qtde, linha, "quantidade");
							Decimal unitario = precos.getDecimal(x, "bc02vlr" + par2.intValue());
							mt.setValueAt(unitario, linha, "unitario");
							// Value is quantity times unit price rounded to 2 places, e.g. 4 × 2.5
							// gives 10.00.
							mt.setValueAt(qtde.multiply(unitario).round(2), linha, "valor");
							
							Decimal pm = precos.getDecimal(x, "bc02pm");
							Decimal qtbonif = precos.getDecimal(x, "bc02qt");
							Decimal custoUnit = precos.getDecimal(x, "bc02custounit");
							
							// Both derived prices are bc02pm or bc02custounit times bc02qt,
							// divided by the quantity at 6 decimals. Example: pm 10, qt 12 and
							// quantity 10 give 12.000000. A zero quantity stores 0 instead of
							// dividing.
							if(qtde.compareTo(0.00) != 0){
								mt.setValueAt((pm.multiply(qtbonif)).divide(qtde
										, Scale.ROUND_6), linha, "precoMedio");
							}else{
								mt.setValueAt(new Decimal(0), linha, "precoMedio");
							}
							if(qtde.compareTo(0.00) != 0){
								mt.setValueAt((custoUnit.multiply(qtbonif)).divide(qtde
										, Scale.ROUND_6), linha, "custoAquisicao");
							}else{
								mt.setValueAt(new Decimal(0), linha, "custoAquisicao");
							}
							
							for (int y = 0; y < 130; y++) {
								mt.setValueAt(precos.getDecimal(x, "bc02vlr" + y), linha, "bc02vlr" + y);
							}
							linha++;
						}
					}
				}
			}
			// The table may have no rows when no supplier or price is found; any exception is
			// rethrown unchanged.
			return mt;
		} catch (Exception e) {
			throw e;
		}
	}
}
