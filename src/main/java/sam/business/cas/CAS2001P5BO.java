package sam.business.cas;

import sam.dao.cas.Aa16DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa16;

/**
 * Classe BO responsável por salvar os registros do eSocial (Aa16).
 */
public class CAS2001P5BO extends ProcessoMultitec {
	
	/**
	 * DAO used only to persist the record passed in.
	 */
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();

	/**
	 * Método responsável por persistir o arquivo XML do eSocial do registro, em uma transação própria
	 * @param perfil registro com o respectivo arquivo XML do eSocial
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void salvarAa16(Aa16 perfil) throws ThreadCanceladaException, Exception, ValidacaoException  {
		Transaction t = null;
		try {
			super.setMensagem("Salvando arquivo do eSocial.");
			// Runs in its own transaction, so the save is committed independently of any
			// transaction the caller may hold.
			t = super.openTransaction();
			t.beginTransaction();
			// Salvar
			aa16dao.saveOrUpdate(perfil);
			
			RootDAO.commit(t);
		} catch (Exception e) {
			// On failure the save is rolled back and the exception is passed on unchanged.
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}
}
