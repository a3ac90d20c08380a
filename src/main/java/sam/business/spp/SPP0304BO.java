/*
 * Deletes a batch and the records reached from it in one transaction. For each non-null Ba111 it
 * records the id and collects the Ba10 reached through the Ba101 of each Ba1111. It deletes Ba15
 * rows by each Ba1114 id while looping. Afterwards it deletes the Ba1111 rows of the recorded
 * Ba111 ids, each collected Ba10, the Ba112 dependencies and finally the Ba11. Any exception rolls
 * everything back.
 */
package sam.business.spp;

import java.util.HashSet;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba1111DAO;
import sam.dao.spp.Ba112DAO;
import sam.dao.spp.Ba11DAO;
import sam.dao.spp.Ba15DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;
import sam.vo.batch.Ba1114;

public class SPP0304BO extends ProcessoMultitec{
	/**
	 * A null batch returns before a transaction is opened.
	 */
	public void eliminarDocumentos(Ba11 batchObjFixo)
			throws ThreadCanceladaException, Exception {
		Transaction trans = null;
		try {
			if (batchObjFixo == null) {
				return;
			}
			trans = openTransaction();
			trans.beginTransaction();

			Ba11DAO ba11DAO = RootDAO.factory.getBa11DAO();
			Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
			Ba15DAO ba15DAO = RootDAO.factory.getBa15DAO();
			Ba1111DAO ba1111DAO = RootDAO.factory.getBa1111DAO();
			Ba112DAO ba112DAO = RootDAO.factory.getBa112DAO();

			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Eliminando Batch Encerrado");
			Set<Long> subDocsRecursivos = new HashSet<Long>();
			Set<Ba10> composicoes = new HashSet<Ba10>();
			if (batchObjFixo.getBa111s() != null
					&& batchObjFixo.getBa111s().size() > 0) {

				for (Ba111 subDoc : batchObjFixo.getBa111s()) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					if (subDoc == null)
						continue;

					
					subDocsRecursivos.add(subDoc.getBa111id());

					if (subDoc.getBa1111s() != null
							&& subDoc.getBa1111s().size() > 0) {
						for (Ba1111 itemAev : subDoc
								.getBa1111s()) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							if (itemAev == null)
								continue;
							
							composicoes.add(itemAev.getBa101().getBa10());
						}
					}
					
					if (subDoc.getBa1114s() != null && subDoc.getBa1114s().size() >0){
						for (Ba1114 bacra : subDoc.getBa1114s()) {
							if(super.isCancelado())
								throw new ThreadCanceladaException();
							// Ba15 rows are deleted inside the loop, before the Ba1111 and Ba10
							// deletes further down.
							ba15DAO.deleteBySubDocRec(bacra.getBa1114id());
						}
					}
				}
			}
			
			if (subDocsRecursivos != null && subDocsRecursivos.size() > 0){
				// A single bulk call receives all the recorded Ba111 ids.
				ba1111DAO.deleteByIdsBa111(subDocsRecursivos);
			}
			
			if (composicoes != null && composicoes.size() > 0){
				for (Ba10 comp : composicoes) {
					if(super.isCancelado())
						throw new ThreadCanceladaException();
					// Each Ba10 is deleted on its own, with a cancellation check before each
					// delete.
					ba10DAO.delete(comp);
				}
			}
			
			ba112DAO.deleteDependenciasByBatch(batchObjFixo.getBa11id());
			ba11DAO.delete(batchObjFixo);

			RootDAO.commit(trans);

		}catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}
}
