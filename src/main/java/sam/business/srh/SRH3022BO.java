/*
 * Three single-record saves for curricula, each in its own transaction: storing an entry record,
 * changing a curriculum's situation code, and setting its SFP code. All three follow the same
 * pattern: open, begin, save and commit. On failure they roll back and rethrow, and the session is
 * closed in finally. None of them checks its arguments before saving.
 */
package sam.business.srh;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa303DAO;
import sam.dao.srh.Fa30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srh.Fa30;
import sam.vo.srh.Fa303;

public class SRH3022BO extends ProcessoMultitec {

	private Fa30DAO fa30dao = RootDAO.factory.getFa30DAO();
	private Fa303DAO fa303dao = RootDAO.factory.getFa303DAO();
	
	public void gravarLancamento(Fa303 lancamento) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			
			super.setMensagem("Gravando lan\u00e7amento.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			// The entry is saved exactly as the caller built it; no field is set here.
			fa303dao.saveOrUpdate(lancamento);
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
	
	public void alterarSituacaoCurriculo(Fa30 curriculo, int novaSituacao) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			
			super.setMensagem("Salvando curr\u00edculo.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			// The caller's object is changed in place before it is saved.
			curriculo.setFa30sitcur(novaSituacao);
			fa30dao.saveOrUpdate(curriculo);
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
	
	public void inserirCodigoSFP(Fa30 curriculo, String codigoSFP) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		
		try {
			
			super.setMensagem("Salvando curr\u00edculo.");
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			// The caller's object gets the code in place and is then saved whole.
			curriculo.setFa30codigosfp(codigoSFP);
			fa30dao.saveOrUpdate(curriculo);
			
			RootDAO.commit(tx);
		} catch(Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}
	
}
