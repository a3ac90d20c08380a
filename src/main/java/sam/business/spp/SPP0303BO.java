/*
 * Undoes the sub-documents of a batch and then deletes the batch, all in one transaction that
 * commits only at the end. desfazerSubDocumentos walks every Ba1111 of every Ba111 to collect
 * Ba101 and Ba10 ids. It passes the Ba101 ids to updateSubDocumento with null, sets the Ba10
 * statuses to 0, and recomputes a status for each related Ba01. When Ba11sce is 1 it also reads
 * and validates SPP parameters, cancels each sub-document's stock reservation and builds one
 * transfer row per sub-document for Bc02BO.geraLctoTransfEstoque. The cancellation flag inherited
 * from ProcessoMultitec is checked between steps.
 */
package sam.business.spp;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba101DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba112DAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.ForeingKeyConstraintException;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;

public class SPP0303BO extends ProcessoMultitec {
	/**
	 * A null batch returns before any transaction is opened. Work done before a failure or a
	 * cancellation exception is not committed, because the commit is the last step of the try
	 * block.
	 */
	public void desfazerSubDocumentos(Ba11 objBatch)
			throws ThreadCanceladaException, Exception {
		Transaction trans = null;
		try {
			if (objBatch == null) {
				return;
			}
			trans = openTransaction();
			trans.beginTransaction();

			Ba11DAO ba11DAO = RootDAO.factory.getBa11DAO();
			Ba112DAO ba112DAO = RootDAO.factory.getBa112DAO();
			Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
			Ba101DAO ba101DAO = RootDAO.factory.getBa101DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Desfazendo sub-documentos");
			// Ids go into sets, so each Ba101 and each Ba10 is updated once even when several
			// Ba1111 rows reach the same one.
			Set<Long> itensComposicao = new HashSet<Long>();
			Set<Long> composicoes = new HashSet<Long>();
	
			if (objBatch.getBa111s() != null
					&& objBatch.getBa111s().size() > 0) {
				for (Ba111 subDoc : objBatch.getBa111s()) {
					if (subDoc.getBa1111s() != null
							&& subDoc.getBa1111s().size() > 0) {
						for (Ba1111 subDocRec : subDoc
								.getBa1111s()) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							Ba101 itemCompos = subDocRec.getBa101();
							if (!itensComposicao.contains(itemCompos.getBa101id()))
								itensComposicao.add(itemCompos.getBa101id());
							Ba10 composicao = itemCompos.getBa10();
							if (!composicoes
									.contains(composicao.getBa10id()))
								composicoes.add(composicao.getBa10id());
						}
					}
				}
			}
			if (itensComposicao != null && itensComposicao.size() > 0)
				ba101DAO.updateSubDocumento(itensComposicao, null);
			
			if (composicoes != null && composicoes.size() > 0) {
				// All collected Ba10 get status 0 in one bulk call before the loop below handles
				// each one individually.
				ba10DAO.updateStatusDocumentos(composicoes, 0);
				for (Long composicaoId : composicoes) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					Ba10 comp = ba10DAO.get(composicaoId);

					// atualiza o status dos planos + a flag de ja_criou_doc_prod
					// pro item e o status para a ordem
					if (comp.getBa011() != null) {
						// Returns the statuses for this Ba10 id together with the Ba011 item id,
						// and they decide the Ba01 status.
						List<Integer> status = ba10DAO.findStatusByIdItemPlanoProd(
								comp.getBa011().getBa011id(),
								comp.getBa10id());
						// The same value, 1, is passed for every Ba01.
						Integer jaCriadoProduz = 1;
						Integer statusOrdem = 0;
						// A null or empty list keeps statusOrdem at 0. Otherwise statusOrdem
						// starts as null and is chosen by precedence: any 2 gives 1; a 3 together
						// with a 0 or 1 gives 1; a 3 alone gives 2; a 0 or 1 without a 3 gives 0.
						// A set holding none of 0 to 3, such as {5}, leaves it null. Example: [3,
						// 3, 0] becomes {0, 3}, which gives 1.
						if (status != null && status.size() > 0) {
							statusOrdem = null;
							Set<Integer> statusSet = new HashSet<Integer>();
							statusSet.addAll(status);

							// define o status da ordem a partir dos status encontrados
							if (statusSet.contains(2)) {
								statusOrdem = 1;
							} else if (statusSet.contains(3)
									&& (statusSet.contains(0) || statusSet
											.contains(1))) {
								statusOrdem = 1;
							} else if (statusSet.contains(3)) {
								statusOrdem = 2;
							} else if (statusSet.contains(0)
									|| statusSet.contains(1)) {
								statusOrdem = 0;
							}

						}
						// Called once for each Ba10 that has a Ba011, in HashSet iteration order.
						ba01DAO.updateStatusPlanosAndDocProdCriados(
								comp.getBa011().getBa01().getBa01id(),
								statusOrdem, jaCriadoProduz);
					}

				}

			}
			
			//Anula as reservas de estoque dos sub-documentos e gera a transferência.
			if (objBatch.getBa11sce().equals(new Integer(1))) {
		    	Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
		    	
		    	//Valida cod mov entrada
				String codMovEntrada = ab01DAO.findOneStringByCcp("SUBDOCRESENT", "SPP");
				if (codMovEntrada == null){
					throw new ValidacaoException("Parâmetro SUBDOCRESENT - SPP não cadastrado.");
				}
				// The second argument is 0 for the entry movement code and 1 for the exit code.
				ab59BO.validarCodigoMovimentacao(codMovEntrada, 0);
				
		    	//Valida cod mov saída
				String codMovSaida = ab01DAO.findOneStringByCcp("SUBDOCRESSAI", "SPP");
				if (codMovSaida == null){
					throw new ValidacaoException("Parâmetro SUBDOCRESSAI - SPP não cadastrado.");
				}
				ab59BO.validarCodigoMovimentacao(codMovSaida, 1);
		
				Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
				// Element 1 of the returned array is written as dataLancamento on each row, and
				// the whole array goes to geraLctoTransfEstoque.
				Date[] dataMovimento = bc02BO.confirmarDataLancamento(new Date());
		
		    	//Valida tipo de documento
				String ab15cod = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
				if (ab15cod == null)
					throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
				
				Ab15 ab15 = RootDAO.factory.getAb15DAO().findByUniqueKey(ab15cod);
				if (ab15 == null){
					throw new ValidacaoException("Tipo de documento " + ab15cod + " não encontrado.");
				}
				
				Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
				
				//Busca cod mov saída
				Ab59 ab59MovSaidaVo = ab59DAO.findByUniqueKey(codMovSaida);
				if (ab59MovSaidaVo == null){
					throw new ValidacaoException("Código de movimentação " + codMovSaida + " não encontrado.");
				}
				
				//Busca cod mov entrada
				Ab59 ab59MovEntVo = ab59DAO.findByUniqueKey(codMovEntrada);
				if (ab59MovEntVo == null){
					throw new ValidacaoException("Código de movimentação " + codMovEntrada + " não encontrado.");
				}
		    	Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
		    	
		    	//Valida status saída
				String ab54cod = ab01DAO.findOneStringByCcp("SUBDOCRESSTAT", "SPP");
				if (ab54cod == null){
					throw new ValidacaoException("Parâmetro SUBDOCRESSTAT - SPP não encontrado.");
				}

				Ab54 ab54SaidaVo = ab54DAO.findByUniqueKey(ab54cod);
				if (ab54SaidaVo == null){
					throw new ValidacaoException("Status " + ab54cod + " do Parâmetro SUBDOCRESSTAT - SPP não encontrado.");
				}
	
		    	//Valida status entrada
				ab54cod = ab01DAO.findOneStringByCcp("SUBDOCESTSTAT", "SPP");
				if (ab54cod == null){
					throw new ValidacaoException("Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
				}

				Ab54 ab54EntVo = ab54DAO.findByUniqueKey(ab54cod);
				if (ab54EntVo == null){
					throw new ValidacaoException("Status " + ab54cod + " do Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
				}
				
		    	// The MultiMap has these named columns. Each addRow is followed by setValueAt
		    	// calls at index idx, so idx must equal the number of rows added so far.
		    	MultiMap parameters = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, " +
		    			"bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, " +
		    			"bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, " +
		    			"bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, " +
		    			"bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, " +
		    			"bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, " +
		    			"quantidade");
		    	int idx = 0;
		    	for (Ba111 subDoc : objBatch.getBa111s()){
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					Ab50 item = null;
					if (subDoc.getBa1111s() != null && subDoc.getBa1111s().size() > 0){
						Iterator<Ba1111> it = subDoc.getBa1111s().iterator();
						if (it.hasNext()){
							// The item comes only from the first Ba1111 of the sub-document and
							// stays null when there is none.
							item = it.next().getBa101().getAb50();
						}
					}
					Decimal qt = subDoc.getBa111qtprocres();

					// A sub-document with zero quantity is skipped completely: its reservation is
					// not cancelled and it gets no row. Because idx is not advanced, rows stay
					// contiguous. Example: quantities 5, 0 and 3 fill rows 0 and 1.
					if (qt.compareTo(0.0) == 0){
						continue;
					}

					// The reservation is found by the same document type id and sub-document
					// number that the row stores as bc02tipoDoc and bc02numDoc.
					bc02DAO.updateAnulaReservaByTipoANDNumero(ab15.getAb15id(), subDoc.getBa111num());
		
					parameters.addRow();
					parameters.setValueAt(dataMovimento[1], idx, "dataLancamento");
					parameters.setValueAt(item, idx, "bc02Item");
					parameters.setValueAt(objBatch.getBa11data(), idx, "dataEmissao");
					parameters.setValueAt(ab15.getAb15id(), idx, "bc02tipoDoc");
					parameters.setValueAt(subDoc.getBa111num(), idx, "bc02numDoc");
					
					// Columns that are not used get null or 0. bc02ecfserie is the string "0".
					parameters.setValueAt(null, idx, "bc02ent");
					parameters.setValueAt("0", idx, "bc02ecfserie");
					parameters.setValueAt(null, idx, "bc02cc");
					parameters.setValueAt(null, idx, "bc02un");
					parameters.setValueAt(null, idx, "bc02tipoped");
					parameters.setValueAt(new Integer(0), idx, "bc02numped");
					// The exit side uses the SUBDOCRESSAI movement and SUBDOCRESSTAT status. The
					// entry side uses SUBDOCRESENT and SUBDOCESTSTAT.
					parameters.setValueAt(ab59MovSaidaVo.getAb59id(), idx, "bc02CodMovSaida");
					parameters.setValueAt(ab54SaidaVo.getAb54id(), idx, "bc02statSaida");
					parameters.setValueAt(null, idx, "bc02LocalSaida");
					parameters.setValueAt(null, idx, "bc02loteSaida");
					parameters.setValueAt(null, idx, "bc02serieSaida");
					parameters.setValueAt(null, idx, "bc02tipoDoc3Saida");
					parameters.setValueAt(0, idx, "bc02numDoc3Saida");
					parameters.setValueAt(null, idx, "bc02ent3Saida");
					parameters.setValueAt(ab59MovEntVo.getAb59id(), idx, "bc02CodMovEntrada");
					parameters.setValueAt(ab54EntVo.getAb54id(), idx, "bc02statEntrada");
					parameters.setValueAt(null, idx, "bc02LocalEntrada");
					parameters.setValueAt(null, idx, "bc02loteEntrada");
					parameters.setValueAt(null, idx, "bc02serieEntrada");
					parameters.setValueAt(null, idx, "bc02tipoDoc3Entrada");
					parameters.setValueAt(0, idx, "bc02numDoc3Entrada");
					parameters.setValueAt(null, idx, "bc02ent3Entrada");
	
					parameters.setValueAt(qt, idx, "quantidade");
					
					idx++;
		    	}

				// Called even when every sub-document was skipped and no rows were added.
				bc02BO.geraLctoTransfEstoque(parameters, dataMovimento, false, false, false);
				
				if (parameters != null && parameters.size() > 0){
					// The flag changes only on the in-memory batch object, which is deleted a few
					// lines later.
					objBatch.setBa11sce(new Integer(0));
				}
			}

			// Ba112 dependencies are deleted before the batch itself, in the same transaction.
			ba112DAO.deleteDependenciasByBatch(objBatch.getBa11id());
			ba11DAO.delete(objBatch);

			RootDAO.commit(trans);

		} catch (ValidacaoException e) {
			RootDAO.rollback(trans);
			throw e;
		} catch (ForeingKeyConstraintException e) {
			RootDAO.rollback(trans);
			if (e.getCause().getMessage()
					.contains("ba15ba1114fk")) {
				throw new ValidacaoException(
						"Necessário excluir/cancelar o cálculo do CRP deste batch.");

			} 
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			// Runs on success, on failure and after the early return for a null batch.
			RootDAO.closeSession(trans);
		}
	}

	
}
