/*
 * Deletes, in one transaction, the price-table items matching the given table, type, code range,
 * payment range, discount-rate range and the semTxDesc, semQt and semConfig flags.
 */
package sam.business.cgs;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class CGS0701P2BO extends ProcessoMultitec {
	
	public CGS0701P2BO() {}
	
	public void excluirItensTabelaPreco(Long tabela, Integer tipo, ParametrosWhere codigo, ParametrosWhere formaPagto, Decimal txdesc_ini, Decimal txdesc_fim, boolean semTxDesc, boolean semQt, boolean semConfig) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
		
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			int excluidos = RootDAO.factory.getAb601DAO().deleteByTabelaPrecoByMpsBetweenCodigoBetweenCondPagto(tabela, tipo, codigo, formaPagto, txdesc_ini, txdesc_fim, semTxDesc, semQt, semConfig);

			// Zero deletions counts as an error: the ValidacaoException is caught below, so the
			// transaction is rolled back and the message still reaches the caller.
			if (excluidos == 0) throw new ValidacaoException("Não foram encontrados itens nas tabelas de preço com base nos filtros informados.\nExclusão não efetuada.");

			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}
	
}
