/*
 * Marks documents as returned from the bureau: inside one transaction each listed document gets
 * export status 3, the current date and the last-change stamp, and is saved. A null or empty list,
 * a cancel request or any failure rolls every change back.
 */
package sam.business.scf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.scf.Da02;

public class SCF4002BO extends ProcessoMultitec {
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	public void atualizarRetorno(List<Da02> listaDocumento) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();
			if (listaDocumento == null || listaDocumento.size() == 0)
				throw new ValidacaoException("Nenhum documento foi informado.");
			for (Da02 da : listaDocumento) {
				if (super.isCancelado()) throw new ThreadCanceladaException();
				// Status 3 follows the 0 (test) and 2 (sent) values written by
				// SCF4001BO.exportarRemessa.
				da.setDa02spcenv(3);
				da.setDa02spcdata(new Date());
				da.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());
				da02Dao.salvarEspecificoBODocumento(da);
			}		
			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
}
