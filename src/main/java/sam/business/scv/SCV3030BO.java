/*
 * Runs stock movements for a Cb06 record, each in its own transaction. Two methods post a movement
 * through Bc02BO and set cb06stat to 1, and two reverse a movement and set cb06stat back to 0.
 * Every method opens and begins a transaction, does the Bc02BO work and the Cb06 save inside it,
 * and commits. On any exception it rolls back and rethrows, and it always closes the session in
 * finally. The stock change and the status change therefore succeed or fail together.
 */
package sam.business.scv;

import java.util.Date;

import sam.business.sce.Bc02BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import cadastro.Ab15;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.scv.Cb06;
import sam.vo.srf.Ea01;

public class SCV3030BO extends ProcessoMultitec {

	/**
	 * Posts a transfer for the rows in stocks through geraLctoTransfEstoque with its three flags
	 * set to false, then marks the romaneio with status 1.
	 */
	public void transferirEstoque(MultiMap stocks, Date[] dtValidade, Cb06 romaneio) throws ThreadCanceladaException, Exception, ValidacaoException {
	    Transaction tr = null;

        try {
            Bc02BO bc02bo = factory.getBc02BO();  
            Cb06DAO cb06dao = RootDAO.factory.getCb06DAO();            
            
            tr = openTransaction();
            tr.beginTransaction();

            bc02bo.geraLctoTransfEstoque(stocks, dtValidade, false, false, false);
            
            // The status is set only after the movement returns, so a failed movement never leaves
            // the romaneio marked.
            romaneio.setCb06stat(1);
            cb06dao.saveOrUpdate(romaneio);
            
            RootDAO.commit(tr);
        } catch (Exception e) {
            RootDAO.rollback(tr);
            throw e;
        } finally {
            RootDAO.closeSession(tr);
        }
	}
	
	/**
	 * Reverses a transfer for the romaneio and resets its status to 0. The null check on romaneio
	 * runs after the transaction has begun, so the ValidacaoException goes through the catch and
	 * is rolled back and rethrown. documento is dereferenced without a check and must not be null.
	 */
	public void estornarTransferirEstoque(Date[] dtValidade, Cb06 romaneio, Ea01 documento, Date dataRef, Ab59 local, Ab54 statusOrigem,
                                          Ab15 doctoTransf, Ab59 local2, Ab54 status2) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tr = null;

        try {
            Bc02BO bc02bo = factory.getBc02BO();            
            Cb06DAO cb06dao = RootDAO.factory.getCb06DAO();
            
            tr = openTransaction();
            tr.beginTransaction();
    
            if(romaneio == null)
                throw new ValidacaoException("Não foi encontrado o romaneio para efetuar estorno da reserva.");
            else {
                // Each optional entity is reduced to its id, or null when absent. The romaneio is
                // identified by cb06num, and the entity comes from documento's ea01ent.
                bc02bo.estornarTransferencia(local != null      ? local.getAb59id()  : null, statusOrigem != null ? statusOrigem.getAb54id() : null, doctoTransf != null  ? doctoTransf.getAb15id() : null, 
                         romaneio.getCb06num(), 
                         documento.getAb80ByEa01ent() != null ? documento.getAb80ByEa01ent().getAb80id() : null, "0", 
                         local2 != null     ? local2.getAb59id()  : null, status2 != null ? status2.getAb54id() : null, null, 
                         0, dataRef);
    
                romaneio.setCb06stat(0);
                cb06dao.saveOrUpdate(romaneio);
            }

            RootDAO.commit(tr);
        } catch (Exception e) {
    		RootDAO.rollback(tr);
    		throw e;
	    } finally {
		    RootDAO.closeSession(tr);
    	}
	}
	
	/**
	 * Same flow as transferirEstoque but writes off stock through baixarEstoque. It first hands
	 * this process's thread control to Bc02BO.
	 */
	public void baixarEstoque(MultiMap stocks, Date[] dtValidade, Cb06 romaneio) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tr = null;

        try {
            Bc02BO bc02bo = factory.getBc02BO();            
            Cb06DAO cb06dao = RootDAO.factory.getCb06DAO();
            
            bc02bo.setControleThread(getControleThread()); 

            tr = openTransaction();
            tr.beginTransaction();

            bc02bo.baixarEstoque(stocks, dtValidade, false, false);
            
            romaneio.setCb06stat(1);
            cb06dao.saveOrUpdate(romaneio);

            RootDAO.commit(tr);
        } catch (Exception e) {
            RootDAO.rollback(tr);
            throw e;
        } finally {
            RootDAO.closeSession(tr);
        }
	}
    
    /**
     * Reverses a write-off and resets the romaneio status to 0. The null checks and rollback
     * behaviour are the same as in estornarTransferirEstoque, but fewer ids are passed.
     */
    public void estornarBaixa(Date[] dtValidade, Cb06 romaneio, Ea01 documento, Date dataRef, Ab59 local, Ab15 doctoTransf, Ab59 local2)
    throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tr = null;

        try {
            Bc02BO bc02bo = factory.getBc02BO();            
            Cb06DAO cb06dao = RootDAO.factory.getCb06DAO();
            
            tr = openTransaction();
            tr.beginTransaction();

            if(romaneio == null)
                throw new ValidacaoException("Não foi encontrado o romaneio para efetuar estorno da baixa.");
            else {
                bc02bo.estornarBaixa(local != null       ? local.getAb59id() : null, doctoTransf != null  ? doctoTransf.getAb15id() : null, romaneio.getCb06num(), 
                                     documento.getAb80ByEa01ent() != null ? documento.getAb80ByEa01ent().getAb80id() : null, "0", 
                                     local2 != null     ? local2.getAb59id()  : null, dataRef);
    
                romaneio.setCb06stat(0);
                cb06dao.saveOrUpdate(romaneio);
            }

            RootDAO.commit(tr);
        } catch (Exception e) {
            RootDAO.rollback(tr);
            throw e;
        } finally {
            RootDAO.closeSession(tr);
        }
    }
}
