/*
 * Rebuilds the item list (Db01 rows) of every business unit (Ab36) selected by ab35id and a where
 * filter. Each unit's rows are replaced with one new row per line of a grid MultiMap. All units
 * share one transaction, so a failure or a cancellation rolls back every delete and insert already
 * made.
 */
package sam.business.scn;

import java.util.List;

import sam.dao.cgs.Ab36DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab50;
import sam.vo.scn.Db01;

public class SCN0101P1BO extends ProcessoMultitec{

	//===========================================================================================================================================
	// Declarações do RootDAO
	private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	private Db01DAO db01Dao = RootDAO.factory.getDb01DAO();


	@SuppressWarnings("unchecked")
	public void insereItens(Long ab35id, ParametrosWhere ingredientesWhere, MultiMap grdMap) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			List<Ab36> lista = ab36Dao.findBetweenIniFin(ab35id, ingredientesWhere); 
			
			if(lista != null && lista.size() > 0){
				for(Ab36 uEntity : lista){
					// Cancellation is checked once per unit, before its delete, and the inner
					// insert loop then runs to its end.
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					super.setMensagem("Excluindo itens da unidade de negócio " + uEntity.getAb36codigo());
					 
					// Deleting first means the unit ends up holding only the grid lines, even if
					// it held other items before.
					db01Dao.deleteByUnidadeDeNegocio(uEntity.getAb36id());
					
					super.setMensagem("Inserindo itens na unidade de negócio " + uEntity.getAb36codigo());
					
					for(int i = 0; i < grdMap.size(); i++){
						Db01 db01 = new Db01();
						// The company comes from the system variables, keyed by the new entity's
						// own centralizing-company name.
						db01.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(db01.getNomeEmpCentralizadora()));
						db01.setAb36(uEntity);
						// Columns are read by name, so the grid must carry ab50Item, formula,
						// unitario, Quantidade, ab20, ab40, vigenciaI and vigenciaF.
						db01.setAb50((Ab50) grdMap.getValueAt(i, "ab50Item"));
						db01.setDb01formula(grdMap.getValorInteger(i, "formula"));
						db01.setDb01unit(grdMap.getValorDecimal(i, "unitario"));
						db01.setDb01qt(grdMap.getValorDecimal(i, "Quantidade"));
						db01.setAb20((Ab20) grdMap.getValueAt(i, "ab20"));
						db01.setAb40((Ab40) grdMap.getValueAt(i, "ab40"));
						db01.setDb01dti(grdMap.getValorDate(i, "vigenciaI"));
						db01.setDb01dtf(grdMap.getValorDate(i, "vigenciaF"));
						db01Dao.saveOrUpdate(db01);
					}
				}
			}

			RootDAO.commit(transaction);
		}catch (Exception err) {
			RootDAO.rollback(transaction);
			throw err;
		}finally{
			RootDAO.closeSession(transaction);
		}
		
	}

}
