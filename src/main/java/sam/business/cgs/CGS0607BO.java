/*
 * Saves four stock levels per item (maximum, minimum, safety, reorder point) for a batch in one
 * transaction. When a row carries a positive formula, each non-zero level is first handed to
 * Ab76BO to explode the item's composition into a map of component id to value, and each component
 * gets an update of the same level column. The item's own four levels are written after that.
 * Cancellation is checked per item and per level, and any failure rolls back the whole batch.
 */
package sam.business.cgs;

import java.util.HashMap;
import java.util.Map;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;

public class CGS0607BO extends ProcessoMultitec {
	
	public CGS0607BO() {}
	
	public void atualizarNiveisEstoqueItens(MultiMap itens) throws Exception, ValidacaoException, ThreadCanceladaException  {
		
		Transaction transaction = null;
		
		try {
			
			Ab50DAO itemDAO = RootDAO.factory.getAb50DAO();
			Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
			ab76BO.setControleThread(this.getControleThread());
			
			if (itens == null || itens.size() == 0) {
				throw new ValidacaoException("Nenhum registro de itens foi atualizado.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			super.setMensagem("Gravando valores");
			
			Long ab50id;
			Decimal estmax, estmin, estseg, ptoped;
			Decimal nivel, valorComponente;
			
			Decimal[] vetVal;
			String nivelVal;
			// Column names in the same order as vetVal, so one index picks both the level value
			// and the column name that updatePreco receives.
			String[] vetNiveis = {"ab50estmax", "ab50estmin", "ab50estseg", "ab50ptoped"};
			Integer formula;
			Map<Long, Decimal> map;
			Long ab00id;
			
			for (int i = 0; i < itens.size(); i++) {
				
				if(super.isCancelado()) throw new ThreadCanceladaException();
				
				ab50id = itens.getValorLong(i, "ab50id");
				formula = itens.getValorInteger(i, "formula");
				estmax = itens.getValorDecimal(i, "ab50estmax");
				estmin = itens.getValorDecimal(i, "ab50estmin");
				estseg = itens.getValorDecimal(i, "ab50estseg");
				ptoped = itens.getValorDecimal(i, "ab50ptoped");
				
				if (formula != null && formula.compareTo(0) > 0) {
					
					vetVal = new Decimal[]{estmax, estmin, estseg, ptoped};
					
					for (int val = 0; val<=3; val++) {
						if(super.isCancelado()) throw new ThreadCanceladaException();
						map = new HashMap<Long, Decimal>();
						nivel = vetVal[val];
						// A zero level is skipped, so no component is touched for it.
						if (nivel.compareTo(0.0) != 0) {
							ab76BO.explodirComposicaoListaComponentes(ab50id, formula, nivel, map, null, false, true, true);
							// An empty explosion result leaves the level loop, so the remaining
							// levels of this item are not exploded either; the item's own levels
							// are still saved below.
							if (map.size() == 0) break;
							nivelVal = vetNiveis[val];
							super.setMensagem("Gravando valor " + nivelVal);
							for (Long idItem: map.keySet()) {
								ab00id = idItem;
								valorComponente = map.get(idItem);
								itemDAO.updatePreco(ab00id, valorComponente, nivelVal);
							}
						}
					}
				}
				
				itemDAO.updateNiveisEstoque(ab50id, estmax, estmin, estseg, ptoped);

			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}

}
