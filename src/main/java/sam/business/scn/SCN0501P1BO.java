package sam.business.scn;

import java.util.List;

import sam.dao.cgs.Ab36DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab35;
import sam.vo.scn.Db20;

/**
 * Classe de regras de negócio encapsulando a exclusão de reservas de um grupo
 * de unidades de negócio.
 * 
 */
public class SCN0501P1BO extends ProcessoMultitec {

	private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	private Db20DAO db20Dao = RootDAO.factory.getDb20DAO();
	/**
	 * Each reservation is deleted through this BO, so the settled-document check and the document
	 * deletion also apply here.
	 */
	private SCN0501BO scn0501Bo = ProcessoMultitec.factory.getSCN0501BO();

	
	/**
	 * Exclui todas reservas de um grupo emitidas em uma determinada data.
	 * 
	 * @param  gun   Grupo.
	 * @param  data  Data de emissão.
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirReservas( Ab35 gun, Long data ) 
		throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;
		try {

			// Abre uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();
			super.setMensagem("Excluindo reservas...");
			
			// Only units that belong to the given group are considered. A group with no units is a
			// validation error and causes a rollback.
			List<Long> unidades = ab36Dao.findIdByGUN(gun.getAb35id());
			if(unidades == null || unidades.size() == 0) {
				throw new ValidacaoException("Não foram encontradas unidades de negócio no grupo informado.");
			}
			
			// The reservations are filtered by those units and the given emission date. Finding
			// none is also a validation error.
			List<Long> reservas = db20Dao.findIdsByUNAndData(unidades, data);
			if(reservas == null || reservas.size() == 0) {
				throw new ValidacaoException("Não foram encontradas reservas no período e data informados.");
			}
			
			// Exclui uma reserva através do chamada ao outro processo
			Db20 entidade = null;
			for(Long idReserva : reservas) {
				entidade = db20Dao.get(idReserva, false);
				// Any failure, for example a reservation with a paid document, stops the loop and
				// rolls back this transaction, which skips the commit.
				scn0501Bo.excluirReservas(entidade);
			}
			
			// Commita a transação
			RootDAO.commit(transaction);

		} catch (Exception ex){
			RootDAO.rollback(transaction);
			throw ex;

		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
}
