/*
 * Maps a supplier's unit codes (uCom) to internal units (unidSAM) in one transaction. The Ab56 for
 * idEntidade is found or created with the loaded entity, obteritem 0 and the central company. Each
 * MultiMap row adds one Ab562 and is then saved.
 */
package sam.business.srf;

import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import cadastro.Ab56;
import cadastro.Ab562;
import cadastro.Ab80;

public class SRF0201P4P2BO extends ProcessoMultitec {

	public void gravarUnidadesExternas(MultiMap mm, Long idEntidade) throws ThreadCanceladaException, ValidacaoException, Exception {
		Transaction transaction = null;
		try {
			Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
			Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

			transaction = openTransaction();
			transaction.beginTransaction();

			Ab80 entidade = ab80Dao.load(idEntidade);
			Ab56 fornecedor = ab56Dao.findByUniqueKey(idEntidade);

			if (fornecedor == null) {
				fornecedor = new Ab56();
				fornecedor.setAb80(entidade);
				fornecedor.setAb56obteritem(0);
				fornecedor.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fornecedor.getNomeEmpCentralizadora()));
			}

			// With no rows, ValidacaoException is thrown before anything is saved, so a missing
			// Ab56 is never created without units.
			if (mm != null && mm.size() > 0) {
				for (int i = 0; i < mm.size(); i++) {
					String uCom = mm.getValorString(i, "uCom");

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Gravando unidade " + uCom);

					String unidadeSAM = mm.getValorString(i, "unidSAM");
					Ab562 ab562 = new Ab562();
					ab562.setAb562unident(uCom);
					ab562.setAb562unidsam(unidadeSAM);
					fornecedor.addToAb562s(ab562);
					// Each row is saved at once, but because there is a single commit below, a
					// cancel or failure midway keeps none of the rows.
					ab56Dao.saveOrUpdate(fornecedor);
				}
			} else {
				throw new ValidacaoException("Nenhuma unidade de medida externa foi cadastrada.");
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
