package sam.business.sca;

import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sca.Fc10;

/**
 * Saves points whose interjornada hours have already been set by the caller.
 */
public class SCA0510BO extends ProcessoMultitec {
	
	private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();
	
	/**
	 * Método utilizado para atualizar horas interjornadas dos pontos.
	 * @param Set de Fc10 pontos
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void atualizarInterjornadaDosPontos(Set<Fc10> pontos) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		Transaction tx = null;
		
		try {			
			
			super.setMensagem("Atualizando pontos.");
			
			tx = super.openTransaction();
			tx.beginTransaction();

			// Each point is saved exactly as given. A failure on any of them rolls back the whole
			// set, and an empty set just commits with no changes.
			for(Fc10 f : pontos)
				fc10dao.saveOrUpdate(f);
			
			RootDAO.commit(tx);

		}catch (Exception e) {
			
			RootDAO.rollback(tx);
			throw e;
			
		}finally{
			
			RootDAO.closeSession(tx);
			
		}
		
	}
	

}
