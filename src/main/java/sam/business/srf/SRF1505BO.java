package sam.business.srf;

import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.srf.Ea101;

/**
 * Composição de lote de pedidos
 * 
 */
public class SRF1505BO extends ProcessoMultitec {

	/**
	 * Método responsável por redefinir a sequencia dos pedidos do lote.
	 * 
	 * @param idLote
	 * @param idPedidoSequencias
	 */
	public void gravarNovaSequenciaPedidosLote(Long idLote, Map<Long, Integer> idPedidoSequencias) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			// Starts the transaction before validation, so invalid input still passes through
			// rollback and close.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// testa o lote
			if (idLote == null)
				throw new ValidacaoException("Não foi encontrado lote para ressequenciar os pedidos.");

			// testa os pedidos
			if (idPedidoSequencias == null || idPedidoSequencias.size() == 0)
				throw new ValidacaoException("Não há pedidos para ressequenciar.");

			Ea101DAO ea101DAO = RootDAO.factory.getEa101DAO();
			// Moves the lote's current sequences to negative values first, so assigning the new
			// numbers does not meet a pedido still holding that number.
			ea101DAO.updateSequenciaNegativa(idLote);

			// Only the pedidos in the map get a new sequence. Any other pedido of the lote keeps
			// the negative value written above.
			for (Long ea101id : idPedidoSequencias.keySet()) {
				// testa a thread
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// seta o novo número da sequência dos pedidos
				Ea101 ea101 = ea101DAO.get(ea101id, false);
				// The new number is taken from the map as given. No check is made for gaps or
				// repeats.
				ea101.setEa101seq(idPedidoSequencias.get(ea101id));
				ea101DAO.saveOrUpdate(ea101);
			}

			// A single commit makes the negative pass and the renumbering take effect together.
			RootDAO.commit(transaction);
		}
		catch (ValidacaoException e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}
		finally {
			RootDAO.closeSession(transaction);
		}
	}
}
