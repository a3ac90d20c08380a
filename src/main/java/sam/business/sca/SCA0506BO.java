package sam.business.sca;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;

/**
 * Updates the lock date of points. It is stored only as the DATABLOQUEIO parameter of module SCA.
 */
public class SCA0506BO extends ProcessoMultitec {
	
	

	/**
	 * Método utilizado para atualizar a data de bloqueio dos pontos.
	 * @param Date data de bloqueio
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void bloquearPontos(Date novaData) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		Transaction tx = null;
		
		try {
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			// A null date is rejected, so the parameter is never written as empty.
			if(novaData == null)
				throw new ValidacaoException("A nova data de bloqueio não foi informada.");
			
			super.setMensagem("Atualizando parâmetro.");
			
			// The date is saved as text in day/month/four-digit-year form. Anything reading
			// DATABLOQUEIO must parse it with the same pattern.
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("DATABLOQUEIO", "SCA", new SimpleDateFormat("dd/MM/yyyy").format(novaData));
			
			RootDAO.commit(tx);

		}catch (Exception e) {
			
			RootDAO.rollback(tx);
			throw e;
			
		}finally{
			
			RootDAO.closeSession(tx);
			
		}
		
		
	}
	

}
