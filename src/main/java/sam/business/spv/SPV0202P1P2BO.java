/*
 * Reassigns two groups of sale item rows in one transaction, one group to an origin and one to a
 * destination set of business unit, representative, supervisor and cost centre. All rows of a
 * non-empty group share one identVda. This is an existing value from findIdentVda that matches the
 * group's new assignment, or a new one from findProximaIdentVda. At least one group must have
 * rows, and both business units are required even when only one group has rows.
 */
package sam.business.spv;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab80;
import sam.vo.scn.Db10;

public class SPV0202P1P2BO extends ProcessoMultitec{
	
	/**
	 * Fetched once per instance, at construction, and used by the transfer method.
	 */
	private Db10DAO db10Dao = RootDAO.factory.getDb10DAO();
	
	public void transferirItensEntreUnidadesNegocio(Ab36 origemUnidadeNegocio, Ab80 origemRepresentante, Ab37 origemSupervisor, Ab20 origemCentroCusto, List<Db10> db10SOrigem, Ab36 destinoUnidadeNegocio, Ab80 destinoRepresentante, Ab37 destinoSupervisor, Ab20 destinoCentroCusto, List<Db10> db10SDestino) throws ThreadCanceladaException, ValidacaoException, Exception {
		Transaction transaction = null;
		try {
			transaction = openTransaction();
			transaction.beginTransaction();
			
			if (origemUnidadeNegocio == null || destinoUnidadeNegocio == null) {
				throw new ValidacaoException("Unidade de negócio não encontrada.");
			}
			
			boolean transferiu = false;
			
			if (db10SOrigem != null && db10SOrigem.size() > 0) {
				transferiu = true;
				// A missing representative, supervisor or cost centre is passed to the lookup as a
				// null id. The final 1 is the same for both groups.
				Long identVda = db10Dao.findIdentVda(origemUnidadeNegocio.getAb36id(), origemRepresentante!=null ? origemRepresentante.getAb80id() : null, origemSupervisor!=null ? origemSupervisor.getAb37id() : null, origemCentroCusto!=null ? origemCentroCusto.getAb20id() : null, 1);
				if (identVda == null) {
					identVda = db10Dao.findProximaIdentVda();
				}
				for (Db10 db10 : db10SOrigem) {
					db10.setAb36(origemUnidadeNegocio);
					// The representative is set even when null. Cost centre and supervisor are
					// overwritten only when given, so a null keeps each row's current value.
					db10.setAb80ByDb10ent(origemRepresentante);
					if (origemCentroCusto!=null) 	db10.setAb20(origemCentroCusto);
					if (origemSupervisor!=null)  	db10.setAb37(origemSupervisor);
					db10.setDb10identvda(identVda);
					db10Dao.saveOrUpdate(db10);
				}
			}
			
			if (db10SDestino != null && db10SDestino.size() > 0) {
				transferiu = true;
				Long identVda = db10Dao.findIdentVda(destinoUnidadeNegocio.getAb36id(), destinoRepresentante!=null ? destinoRepresentante.getAb80id() : null, destinoSupervisor!=null ? destinoSupervisor.getAb37id() : null, destinoCentroCusto!=null ? destinoCentroCusto.getAb20id() : null, 1);
				if (identVda == null) {
					identVda = db10Dao.findProximaIdentVda();
				}
				for (Db10 db10 : db10SDestino) {
					db10.setAb36(destinoUnidadeNegocio);
					db10.setAb80ByDb10ent(destinoRepresentante);
					if (destinoCentroCusto!=null) 	db10.setAb20(destinoCentroCusto);
					if (destinoSupervisor!=null)  	db10.setAb37(destinoSupervisor);
					db10.setDb10identvda(identVda);
					db10Dao.saveOrUpdate(db10);
				}
			}
			
			// Reached only when both lists are null or empty, so nothing has been saved at this
			// point.
			if (!transferiu) {
				throw new ValidacaoException("Não foi encontrado itens para efetuar a transferência.");	
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
