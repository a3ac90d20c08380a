/*
 * Replaces the items of every business unit selected by ab35id and a where filter with copies of
 * the given Db01 list. Each unit's existing rows are deleted first. A new Db01 is then built per
 * source row, with the target unit set on it. Everything runs in one transaction that rolls back
 * on failure or cancellation.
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
import sam.vo.scn.Db01;

public class SCN0101P3BO extends ProcessoMultitec{

	//===========================================================================================================================================
	//Declarações do RootDAO
	private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	private Db01DAO db01Dao = RootDAO.factory.getDb01DAO();

	@SuppressWarnings("unchecked")
	public void replicarItens(Long ab35id, ParametrosWhere custoItemWhere, List<Db01> lista) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;

		try {
			
			// Checked before any transaction is opened, so an empty or null list stops the call
			// before the database is touched.
			if(lista == null || lista.size() == 0){
				throw new ValidacaoException("Necessário informar ao menos um item.");
			}
			
			transaction = super.openTransaction();
			transaction.beginTransaction();

			List<Ab36> lista2 = ab36Dao.findBetweenIniFin(ab35id, custoItemWhere);

			if(lista2 != null && lista2.size() > 0){
				for(Ab36 uEntity : lista2){
					super.setMensagem("Excluindo itens da unidade de negócio " + uEntity.getAb36codigo());
					db01Dao.deleteByUnidadeDeNegocio(uEntity.getAb36id());
					
					// Checked after the delete, and a cancel here throws so the rollback restores
					// the deleted rows.
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					super.setMensagem("Replicando os itens para a unidade de negócio " + uEntity.getAb36codigo());
					for(Db01 dEntity : lista){
						// A fresh entity per unit leaves the source rows untouched. Only the
						// fields below are copied, while the target unit and the company are set
						// here.
						Db01 dEntity2 = new Db01();
						dEntity2.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(dEntity2.getNomeEmpCentralizadora()));
						dEntity2.setAb36(uEntity);
						dEntity2.setAb50(dEntity.getAb50());
						dEntity2.setDb01formula(dEntity.getDb01formula());
						dEntity2.setDb01unit(dEntity.getDb01unit());
						dEntity2.setDb01qt(dEntity.getDb01qt());
						dEntity2.setAb20(dEntity.getAb20());
						dEntity2.setAb40(dEntity.getAb40());
						dEntity2.setDb01dti(dEntity.getDb01dti());
						dEntity2.setDb01dtf(dEntity.getDb01dtf());
						db01Dao.saveOrUpdate(dEntity2);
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
