package sam.business.sca;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.sca.Fc10;

/**
 * Compensates hours on a list of points: day and night hours are moved into the compensated field
 * and the value in fc10hf is moved into fc10hfc.
 */
public class SCA0505BO extends ProcessoMultitec {

	private Fc10DAO fc10Dao = RootDAO.factory.getFc10DAO();

	/**
	 * Método utilizado para a compensação de horas.
	 * @param Lista de Fc10 - pontos
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void compensarHoras(List<Fc10> pontos) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		Transaction tx = null;
		
		try {
			
			tx = super.openTransaction();
			tx.beginTransaction();
			
			// Validation runs after the transaction is opened, so an empty list still goes through
			// the rollback and close below.
			if(pontos == null || pontos.size() == 0)
				throw new ValidacaoException("Nenhum ponto foi informado com horas a compensar.");
			
			super.setMensagem("Gravando horas a alterar.");
			
			for(Fc10 fc : pontos){
				
				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				// Compensated hours are the sum of the two source fields, e.g. 90 + 30 gives 120.
				// This must run before both fields are zeroed.
				fc.setFc10hec(fc.getFc10hed().intValue() + fc.getFc10hen().intValue());
				fc.setFc10hed(0);
				fc.setFc10hen(0);
				fc.setAb88(null);
				
				// The copy into fc10hfc has to come before fc10hf is cleared, or the value is
				// lost.
				fc.setFc10hfc(fc.getFc10hf());
				fc.setFc10hf(0);
				
				fc10Dao.saveOrUpdate(fc);
				
			}
			
			// There is a single commit for the whole list, so a cancel or any failure leaves every
			// point unchanged.
			RootDAO.commit(tx);

		}catch (Exception e) {
			
			RootDAO.rollback(tx);
			throw e;
			
		}finally{
			
			RootDAO.closeSession(tx);
			
		}
		
		
	}
	

}
