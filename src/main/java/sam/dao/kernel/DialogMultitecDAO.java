/*
 * Ends a user login and shuts the system down. finalizaSistema calls finalizaLogin before
 * super.finalizaConexao, so the user's license is cleared while the connection is still available.
 */
package sam.dao.kernel;

import sam.orm.ConnectionControl;
import sam.orm.Session;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;

public class DialogMultitecDAO extends RootDAO {
	
	@Override
	protected Class getReferenceClass() {
		return null;
	}
	
	public boolean forceTransactionOnClose() {
		Session session = null;
		try {
			session = openSession();
			return session.forceTransactionCommit();
		} catch(Exception e) {
			// Any failure, including in opening the session, is reported as false rather than
			// thrown.
			return false;
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Releases the logged user's license and clears the system variables instance
	 */
	public void finalizaLogin() {
		Aa30 usuario = getVariaveisDoSistema().getUsuarioLogado();
		// With no logged-in user, nothing is released and the system variables are kept.
		if( usuario != null ) {
			RootDAO.factory.getAa30DAO().clearLic(usuario.getAa30id(), true);
			ConnectionControl.reiniciaValidacaoDeLicenca();
			VariaveisDoSistemaVO.clearInstance();
		}
	}
	
	public void finalizaSistema() throws Exception {
		finalizaLogin();
		super.finalizaConexao();
	}
}
