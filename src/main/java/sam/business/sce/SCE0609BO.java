/*
 * Deletes stock entries for a set of items and a period in one transaction, together with records
 * tied to them, then flags the affected items and passes on the start date. Items are found first,
 * then their entries; either lookup returning nothing aborts with a validation error before any
 * change.
 */
package sam.business.sce;

import java.util.Date;
import java.util.List;

import sam.business.cgs.Ab01BO;
import sam.business.scq.SCQBO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc021DAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.srf.Ea02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;

public class SCE0609BO extends ProcessoMultitec {

	/**
	 * mpsMovimentacao and paramItem select items; dataIni, dataFim, paramDocumento and
	 * exclLctosEstoque narrow their entries. Any exception rolls back every deletion.
	 */
	public void excluirLancamentos(Integer mpsMovimentacao, ParametrosWhere paramItem,
								   Date dataIni, Date dataFim, ParametrosWhere paramDocumento,
								   String exclLctosEstoque) throws ThreadCanceladaException, Exception,
								   									ValidacaoException {
		
		Transaction      transaction       = null;
		try {
			Bc02DAO 	   bc02DAO = RootDAO.factory.getBc02DAO();
			Bc021DAO 	 bc021DAO 	= RootDAO.factory.getBc021DAO();
			Ab50DAO 	   ab50DAO = RootDAO.factory.getAb50DAO();
			Ea02DAO 	   ea02DAO = RootDAO.factory.getEa02DAO();
			Ab01BO 			 ab01BO = ProcessoMultitec.factory.getAb01BO();
			Bb10DAO 		 bb10DAO = RootDAO.factory.getBb10DAO();
			SCQBO 			 scqBO   = ProcessoMultitec.factory.getSCQBO();
			transaction = super.openTransaction();
			transaction.beginTransaction();
			//---------------------------------------------------------------------------------------
			// OBTENDO IDS DOS ITENS
			//---------------------------------------------------------------------------------------
			super.setMensagem("Obtendo os itens");
			List listaIdsItens = ab50DAO.findIdsByMPSBetweenCodigo(mpsMovimentacao, paramItem);
			if (listaIdsItens==null || listaIdsItens.size()==0) {
				throw new ValidacaoException("Nenhum item foi encontrado para efetuar a exclusão dos lançamentos.");
			}
			//---------------------------------------------------------------------------------------
			// OBTENDO IDS DOS LANÇAMENTOS
			//---------------------------------------------------------------------------------------
			super.setMensagem("Obtendo os lançamentos do estoque");
			List listaIdsBc02s = bc02DAO.findLancamentosByIdsItemBetweenData(listaIdsItens, dataIni, dataFim, paramDocumento, exclLctosEstoque);
			if (listaIdsBc02s==null || listaIdsBc02s.size()==0) {
				throw new ValidacaoException("Nenhum lançamento foi encontrado para efetuar a exclusão.");
			}
			// Read before deleting, since once the Bc02 rows are gone their items can no longer be
			// found through them.
			List listaIdsItensAssociados = bc02DAO.findIdsItensByLctos(listaIdsBc02s);
			//---------------------------------------------------------------------------------------
			// DELETANDO TUDCAO
			//---------------------------------------------------------------------------------------
			super.setMensagem("Deletando vínculos com retorno de industrialização.");
			// Ea02 rows tied to the entries go first and links among entries are cleared, then SCQ
			// inspection sheets found through the entries, then Bc021 rows by the same id list,
			// and the Bc02 rows last.
			ea02DAO.deleteByLctosEstoque(listaIdsBc02s);
			super.setMensagem("Deletando vínculos com lançamentos de estoque.");
			bc02DAO.updateApagaVinculosLctos(listaIdsBc02s);

			super.setMensagem("Deletando fichas de inspeção do SCQ.");
			List idsBb10 = bb10DAO.findIdsByIdsSCE(listaIdsBc02s);
			// Skipped when no sheet is linked, so excluirFichasInspecao never gets an empty list.
			if ((idsBb10!=null) && (idsBb10.size() > 0)){
				scqBO.excluirFichasInspecao(idsBb10);
			}
			
			super.setMensagem("Deletando lançamentos do estoque.");
			bc021DAO.deleteLancamentosByIds(listaIdsBc02s);

			bc02DAO.deleteLancamentosByIds(listaIdsBc02s);

			//atualiza Ab50 para os itens dos lançamentos.
			ab50DAO.updateAtuLctos(listaIdsItensAssociados, 1);

			// Passes dataIni, the start of the deleted period, to the Ab01 parameter update after
			// all deletions.
			ab01BO.atualizarParametroDataAtuLctosSCE(dataIni);
			//---------------------------------------------------------------------------------------
			// FINALMENTE FAZENDO COMMIT
			//---------------------------------------------------------------------------------------
			RootDAO.commit(transaction);
		}
		catch (Exception ex) { RootDAO.rollback(transaction); throw ex; }
		finally 		     { RootDAO.closeSession(transaction); }
	}
}
