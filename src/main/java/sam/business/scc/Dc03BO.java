/*
 * Deletes one Dc03 entry together with the Ea08 rows found by its id, all in one transaction that
 * is committed only after both deletes succeed.
 */
package sam.business.scc;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.srf.Ea08DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scc.Dc03;

public class Dc03BO extends ProcessoMultitec{

	private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	private Ea08DAO ea08Dao = RootDAO.factory.getEa08DAO();
	
	
	public void excluirLancamento(Dc03 dc03lancamento) throws ValidacaoException{
		
		
		Transaction session = null;
		
		try{
			session = super.openTransaction();
			session.beginTransaction();
			
			// An entry with dc03dtcalc set already belongs to a calculation and is refused. The
			// check runs inside the transaction, so the catch below rolls it back.
			if(dc03lancamento.getDc03dtcalc() != null){
				throw new ValidacaoException("O lançamento "+dc03lancamento.getDc03lct()+" do representante "+dc03lancamento.getAb80().getAb80codigo()+" " +
						"já consta em um cálculo, portanto está bloqueado para exclusão.");
			}
			
			ea08Dao.deleteByIdDc03(dc03lancamento.getDc03id());
			dc03Dao.deleteEspecificoLcto(dc03lancamento);
			
			
			
			session.commit();
			
		}catch(ValidacaoException e){
			RootDAO.rollback(session);
			throw e;
		}catch(Exception e){
			RootDAO.rollback(session);
			throw new MultitecRuntimeException("Erro ao excluir lançamento.", e);
		}finally{
			RootDAO.closeSession(session);
		}	
	}
}
