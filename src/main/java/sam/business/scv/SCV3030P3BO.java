/*
 * Deletes Cb06 records that have status 2 and a date up to the given one, together with their
 * Cb061 items and Cb0611 units, in one transaction.
 */
package sam.business.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0611DAO;
import sam.dao.scv.Cb061DAO;
import sam.dao.scv.Cb06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

public class SCV3030P3BO extends ProcessoMultitec {

	public void excluirRomaneios(Date data) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tr = null;

		try {
			Cb06DAO cb06dao = RootDAO.factory.getCb06DAO();	
			Cb061DAO cb061dao = RootDAO.factory.getCb061DAO();
			Cb0611DAO cb0611dao = RootDAO.factory.getCb0611DAO();
	
			tr = openTransaction();
			tr.beginTransaction();
	
			// Going by the error message below, status 2 marks invoiced romaneios, and the date
			// match includes the given day.
			List rom1 = cb06dao.findIdsRomaneiosByStatusANDData(2, data);

			// An empty result throws a ValidacaoException, which the catch rolls back and
			// rethrows.
			if (rom1 != null && rom1.size() > 0) {
                // Units are deleted before items, and items before headers, so no deleted parent
                // is left with child rows still pointing at it.
                cb0611dao.deleteByIdsRomaneios(rom1);
			    cb061dao.deleteByIdsRomaneios(rom1);
			    cb06dao.deleteByIds(rom1);
			}
			else 
			    throw new ValidacaoException("Não foram encontrados romaneios faturados com data igual ou inferior a informada.");
			
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}
}
