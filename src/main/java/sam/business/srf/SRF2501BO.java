/*
 * Updates print and delivery fields of several Ea01 records in one transaction, reading each row's
 * values from the MultiMap by column name. The empty check runs after the transaction opens, so it
 * is rolled back and closed like any other failure.
 */
package sam.business.srf;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;

public class SRF2501BO extends ProcessoMultitec {
	private Ea01DAO ea01Dao;
	
	public SRF2501BO() {
		this.ea01Dao = RootDAO.factory.getEa01DAO();
	}
	
	public void alterarParametrosDeImpressao(final MultiMap map) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if ((map == null) || (map.size() == 0)) {
				throw new ValidacaoException("Nenhum documento foi informado para a altera\u00e7\u00e3o.");
			}
			super.setMensagem("Alterando par\u00e2metros");
			for (int i = 0 ; i < map.size() ; i++) {
				// Cancelling midway, like any DAO failure, rolls back every row already updated in
				// this run.
				if (super.isCancelado()) {
					// Se o usuário tiver solicitado cancelamento do processo
					throw new ThreadCanceladaException();
				}
				
				this.ea01Dao.updateEmisDocEmisFatEmisOEEmisRotNFPDataEntrega(map.getValorLong(i, "ea01id"), 
						map.getValorInteger(i, "ea01emisdoc"), map.getValorInteger(i, "ea01emisfat"), 
						map.getValorInteger(i, "ea01emisoe"), map.getValorInteger(i, "ea01emisrot"), 
						map.getValorInteger(i, "ea01nfp"), map.getValorDate(i, "ea01dtentrega"));
			}
			
			RootDAO.commit(transaction);
		} catch(Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}		
	}
}
