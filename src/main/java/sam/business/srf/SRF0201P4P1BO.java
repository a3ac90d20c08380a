/*
 * Links a supplier's own product codes to internal items in one transaction. The Ab56 for
 * idEntidade is found or, if absent, created with obteritem 0, the loaded entity and the central
 * company. Each MultiMap row then adds an Ab561 that pairs cProd with the Ab50 loaded from ab50id.
 */
package sam.business.srf;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import cadastro.Ab50;
import cadastro.Ab56;
import cadastro.Ab561;
import cadastro.Ab80;

public class SRF0201P4P1BO extends ProcessoMultitec {

	public void gravarItensFornecedor(MultiMap mm, Long idEntidade) throws Exception, ValidacaoException, ThreadCanceladaException {
		Transaction transaction = null;
		try {
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
			Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

			transaction = openTransaction();
			transaction.beginTransaction();

			Ab80 entidade = ab80Dao.load(idEntidade);
			Ab56 fornecedor = ab56Dao.findByUniqueKey(idEntidade);

			if (fornecedor == null) {
				fornecedor = new Ab56();
				fornecedor.setAb56obteritem(0);
				fornecedor.setAb80(entidade);
				fornecedor.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fornecedor.getNomeEmpCentralizadora()));
			}

			// A null or empty map throws ValidacaoException, so nothing is saved, not even a newly
			// created Ab56.
			if (mm != null && mm.size() > 0) {
				for (int i = 0; i < mm.size(); i++) {
					String cProd = mm.getValorString(i, "cProd");

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Gravando item " + cProd);

					Ab50 item = ab50Dao.load(mm.getValorLong(i, "ab50id"));
					Ab561 ab561 = new Ab561();
					ab561.setAb561itement(cProd);
					ab561.setAb50(item);
					fornecedor.addToAb561s(ab561);
					// The record is saved after every row, yet a cancel between rows still undoes
					// the earlier rows at rollback.
					ab56Dao.saveOrUpdate(fornecedor);
				}
			} else {
				throw new ValidacaoException("Nenhum item do fornecedor foi cadastrado.");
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
