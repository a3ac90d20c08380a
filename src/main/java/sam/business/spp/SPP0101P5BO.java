package sam.business.spp;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Lists items whose current balance is below their minimum stock, with the missing amount as the
 * quantity to produce.
 */
public class SPP0101P5BO extends ProcessoMultitec {

	/**
	 * Método que retorna a lista de itens com saldo atual abaixo do estoque mínimo.
	 * @param iIdUsuario Usuário.
	 * @param pwItem Filtro a ser utilizado na pesquisa dos itens através do item do produto.
	 * @return Retorna uma MultiMap carregada com os itens abaixo do estoque mínimo.
	 * @throws ThreadCanceladaException Exceção lançada caso o processo seja cancelado.
	 * @throws ValidacaoException Exceção lançada caso nenhum item abaixo do estoque mínimo seja encontrado.
	 * @throws Exception Exceção lançada caso haja um erro na consulta dos itens no sistema.
	 */
	public MultiMap obterItensAbaixoEstoqueMinimo(Integer iIdUsuario, ParametrosWhere pwItem) throws ThreadCanceladaException, ValidacaoException, Exception {
		try {
			
			Ab76DAO ab76Dao = RootDAO.factory.getAb76DAO();
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();

			MultiMap multiMap = new MultiMap("ps, codigo, descricao, unUso, form, saldo, minimo, quantidade, idItem");

			boolean bImportou = false;
			
			int iLinha = 0;

			ListResultSet rlsItens = ab50Dao.findEstoqueMinimoBetweenItem(iIdUsuario, pwItem);

			
			// Monta as linhas dos itens
			
			if (rlsItens != null && rlsItens.size() > 0) {

				for (int i = 0; i < rlsItens.size(); i++) {

					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}

					super.setMensagem("Importando item " + rlsItens.getString(i, "ab50codigo"));

					Decimal saldo = bc03Dao.findSomaSaldoAtualByItem(rlsItens.getLong(i, "ab50id"), null);
					Decimal minimo = rlsItens.getDecimal(i, "ab50estmin");
					
					// Quantity to produce is the shortfall. Example: minimum 50, balance 20 gives
					// 30. Items at or above minimum are skipped.
					Decimal quantidade = minimo.subtract(saldo);

					if (!(quantidade.compareTo(0.0D) > 0)) { // Caso não seja necessário produzir esse item
						continue;
					}

					bImportou = true;

					// iLinha counts only added rows, so it differs from i once a row is skipped.
					multiMap.addRow();

					multiMap.setValueAt((rlsItens.getInteger(i, "ab50mps").equals(0) ? "M" : (rlsItens.getInteger(i, "ab50mps").equals(1) ? "P" : "S")), iLinha, "ps");
					multiMap.setValueAt(rlsItens.getString(i, "ab50codigo"), iLinha, "codigo");
					multiMap.setValueAt(rlsItens.getString(i, "aa50na"), iLinha, "descricao");
					multiMap.setValueAt(rlsItens.getString(i, "ab50umu"), iLinha, "unUso");
					Integer formula = ab76Dao.findPrimeiraFormulaByItem(rlsItens.getLong(i, "ab50id"));
					multiMap.setValueAt((formula == null ? 0 : formula), iLinha, "form");
					multiMap.setValueAt(saldo, iLinha, "saldo");
					multiMap.setValueAt(minimo, iLinha, "minimo");
					multiMap.setValueAt(quantidade, iLinha, "quantidade");
					multiMap.setValueAt(rlsItens.getInteger(i, "ab50id"), iLinha, "idItem");

					iLinha++;
				}
			}

			// An empty filter result and a result with no shortfall both end here with the same
			// message.
			if (!bImportou) {
				throw new ValidacaoException("Nenhum item abaixo do estoque mínimo encontrado no filtro selecionado.");
			}

			return multiMap;

		} catch (Exception e) {
			throw e;
		}
	}
}
