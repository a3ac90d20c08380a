/*
 * Reverses stock consumption. For each selected stock launch it records a new launch of the same
 * item, quantity, lot, serial and third-party document, under the movement given by ab59. The new
 * launch is valued at the unit price of the matching entry launch, or at the item's ab50pmatu. All
 * launches are written in one transaction. After them, the stock dates are updated with flags that
 * summarise the return codes of gravarLancamentoEstoque.
 */
package sam.business.sce;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.sce.Bc02;

public class SCE0613BO extends ProcessoMultitec {
	
	public void desconsumir(List<Long> idsLctosSelecionados, Date dataEmissao, Ab59 ab59) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			Ab01DAO ab01 = RootDAO.factory.getAb01DAO();
			Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
			Bc02BO bc02Bo = ProcessoMultitec.factory.getBc02BO();
			
			// The CAS parameters hold field numbers, not amounts: their intValue selects which
			// numbered Bc02 field setValor fills. A missing one aborts before the transaction
			// opens.
			Decimal campoDocQtde = ab01.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (campoDocQtde == null)
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			
			Decimal campoQtdeSce = ab01.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (campoQtdeSce == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			
			Decimal campoDocUnit = ab01.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (campoDocUnit == null)
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			
			Decimal campoDocTotal = ab01.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoDocTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			
			// Returns two dates: index 0 is used for items whose ab50mps is 0 and index 1 for the
			// rest. The same array is passed to atualizarDatasEstoque at the end.
			Date[] datas = bc02Bo.confirmarDataLancamento(dataEmissao);
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			boolean houveRetornoZero = false;
			boolean houveRetornoUm = false;
			
			// With a null or empty list, nothing is recorded, but the date update and commit still
			// run with both flags false.
			if (idsLctosSelecionados != null && idsLctosSelecionados.size() > 0) {
				
				for (Long idLcto : idsLctosSelecionados) {
					
					// The exception raised on cancellation reaches the catch, which rolls back
					// every launch already recorded in this run.
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					Bc02 lctoVO = bc02Dao.get(idLcto, false);
					Ab50 item = lctoVO.getAb50ByBc02item();
					Decimal qtde = lctoVO.getBc02qt();
					
					Bc02 bc02 = new Bc02();
					bc02.comporEntidade(
						getVariaveisDoSistema().getEmpresaCentralizadora(bc02.getNomeEmpCentralizadora()),
						item.getAb50mps().equals(0) ? datas[0] : datas[1],
						item,
						item.getAb50umu(),
						ab59,
						ab59.getAb59mov(),
						ab59.getAb59descr(),
						lctoVO.getAb20(),
						lctoVO.getAb54(),
						lctoVO.getAb19(),
						lctoVO.getBc02lote(),
						lctoVO.getBc02serie(),
						null,
						qtde,
						new Decimal(0),
						new Decimal(0),
						new Decimal(0),
						new Decimal(0),
						new Decimal(0),
						new Decimal(0),
						new Decimal(0),
						null,
						new Integer(0),
						null,
						new Integer(0),
						lctoVO.getBc02ecfserie(),
						lctoVO.getAb80ByBc02ent(),
						null,
						null,
						null,
						lctoVO.getAb36(),
						new Decimal(0),
						lctoVO.getAb15ByBc02tipo3(),
						lctoVO.getBc02num3(),
						lctoVO.getAb80ByBc02ent3(),
						MetodosDiversos.getDataUsrUltimaAlteracao(),
						getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					Decimal valorUnit = new Decimal(0);
					// Looks up the entry launch for the same item, third-party document and
					// lot/serial. With CAMPODOCUNIT set to 3, for example, the unit value comes
					// from column bc02vlr3 of its first row.
					ListResultSet rsLcto = bc02Dao.findLctoEntradaByItemANDTipoANDNumeroANDEntidadeTerceiro(item.getAb50id(), lctoVO.getAb15ByBc02tipo3().getAb15id(), lctoVO.getBc02num3(), lctoVO.getAb80ByBc02ent3().getAb80id(), lctoVO.getBc02lote(), lctoVO.getBc02serie(), campoDocUnit.intValue());
					if (rsLcto != null && rsLcto.size() > 0)
						valorUnit = rsLcto.getDecimal(0, "bc02vlr" + campoDocUnit.intValue());
					else
						valorUnit = item.getAb50pmatu();
					
					bc02.setValor(campoDocQtde.intValue(), qtde);
					bc02.setValor(campoQtdeSce.intValue(), qtde);
					bc02.setValor(campoDocUnit.intValue(), valorUnit);
					// For example, 4 units at 2.50 give a total of 10.00.
					bc02.setValor(campoDocTotal.intValue(), qtde.multiply(valorUnit));
					
					// Only return codes 0 and 1 are tracked; any other value leaves both flags
					// unchanged.
					int retorno = bc02Bo.gravarLancamentoEstoque(bc02);
					if (retorno == 0)
						houveRetornoZero = true;
					else if (retorno == 1)
						houveRetornoUm = true;
					
					// The source launch is saved in the same transaction as the new one.
					lctoVO.setBc02retorno(0);
					bc02Dao.saveOrUpdate(lctoVO);
				}
			}
			
			ProcessoMultitec.factory.getAb01BO().atualizarDatasEstoque(datas, houveRetornoZero, houveRetornoUm);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
