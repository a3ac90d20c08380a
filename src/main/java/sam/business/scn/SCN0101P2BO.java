/*
 * Removes the given items (Ab50) from every business unit (Ab36) selected by ab35id and a where
 * filter. It deletes the Db01 row found for each unit and item pair, all within one transaction.
 */
package sam.business.scn;

import java.util.List;

import sam.dao.cgs.Ab36DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab36;
import cadastro.Ab50;
import sam.vo.scn.Db01;

public class SCN0101P2BO extends ProcessoMultitec{
	
	//===========================================================================================================================================
	//Declarações do RootDAO
	private Db01DAO db01Dao = RootDAO.factory.getDb01DAO();
	private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	
	@SuppressWarnings("unchecked")
	public void eliminarItens(Long ab35id, ParametrosWhere ingredientesWhere, List<Ab50> lista) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			List<Ab36> lista2 = ab36Dao.findBetweenIniFin(ab35id, ingredientesWhere);
			
			if(lista2 != null && lista2.size() > 0){
				for(Ab36 uEntity : lista2){
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					super.setMensagem("Excluindo itens da unidade de negócio " + uEntity.getAb36codigo());
					
					// Each pair is looked up by unique key. With 3 units and 2 items that makes 6
					// lookups, and any pair with no row is skipped.
					for(Ab50 iEntity : lista){
						// Cancellation is also checked per item, so a long list can stop partway
						// through a unit, and the rollback then undoes the deletes already made.
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Db01 dEntity = db01Dao.findByUniqueKey(uEntity.getAb36id(), iEntity.getAb50id());
						if(dEntity != null){
							db01Dao.delete(dEntity);
						}
					}
				}
			}
			transaction.commit();
		}catch (Exception err) {
			RootDAO.rollback(transaction);
			throw err;
		}finally{
			RootDAO.closeSession(transaction);
		}
		
	}

}
