/*
 * Rescales the unit prices of Db01 rows for every business unit under the given Ab35, limited to
 * the items in ab50mps and the vigencia filter. Each row's new price is either a price looked up
 * through Ea01BO for the Ab35's Ab60, or the row's own price, multiplied by percentual as given.
 * All rows are saved in one transaction.
 */
package sam.business.scn;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab36DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab35;
import cadastro.Ab36;
import sam.vo.scn.Db01;

public class SCN0101P4BO extends ProcessoMultitec {

	Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	Db01DAO db01Dao = RootDAO.factory.getDb01DAO();

	@SuppressWarnings("unchecked")
	public void atualizarPrecos(Ab35 ab35id, ParametrosWhere custoItemWhere, Integer[] ab50mps, ParametrosWhere vigenciaWhere, 
			boolean atualizarPrecoUnitario, Decimal percentual) 
					throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			// The Ab35 entity is required because its id drives the unit search and its Ab60
			// drives the price lookup.
			if(ab35id == null) {
				throw new ValidacaoException("Necessário informar o grupo.");
			}
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// This value is reset to each item's stored price, so an item with no price in the
			// table keeps its current price.
			Decimal novoPrecoUnitario = new Decimal(0); 	
			List<Ab36> lista = ab36Dao.findBetweenIniFin(ab35id.getAb35id(), custoItemWhere);
			if(lista != null && lista.size() > 0){
				for(Ab36 uEntity : lista){
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					List<Db01> lista2 = db01Dao.findByUnidadeNegocioBetweenItem(uEntity.getAb36id(), ab50mps, vigenciaWhere);

					if(lista2 != null && lista2.size() > 0){
						super.setMensagem("Atualizando preços dos itens da Unidade " + uEntity.getAb36codigo());
						for(Db01 dEntity : lista2){
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							novoPrecoUnitario = dEntity.getDb01unit();
							// With an Ab60 and the flag set, a found price of 20.00 with
							// percentual 1.05 gives 21.00. If the lookup returns nothing, the
							// stored price is kept unscaled.
							if(ab35id.getAb60() != null && atualizarPrecoUnitario){
								MultiMap preco = ProcessoMultitec.factory.getEa01BO().obterPrecoUnitarioTaxaComissao(1, 1, new Date(), null, dEntity.getAb50().getAb50id(), new Decimal(0), ab35id.getAb60().getAb60id(), null, new Decimal(0), new Decimal(0), null, 0, 0, 0);
								if(preco != null && preco.size() > 0){
									novoPrecoUnitario = preco.getValorDecimal(0, "precoUnit").multiply(percentual);
								}
							}else{
								// Without the Ab60 or the flag, percentual is applied to the
								// stored price, so 20.00 times 0.90 gives 18.00.
								novoPrecoUnitario = dEntity.getDb01unit().multiply(percentual);
							}
							dEntity.setDb01unit(novoPrecoUnitario);
							db01Dao.saveOrUpdate(dEntity);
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
