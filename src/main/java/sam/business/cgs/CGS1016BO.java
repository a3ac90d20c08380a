/*
 * Recomputes the sale price of each item/formula matched by the filters and writes it into a
 * chosen price column of the item. Each row is priced at quantity 1 with the item's own indirect,
 * margin and tax rates through Ab76BO.calcularCustos, and only precoVenda is kept. All updates run
 * in one transaction that is committed after the last row, rolled back on an exception and closed
 * in finally.
 */
package sam.business.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class CGS1016BO extends ProcessoMultitec {
	

		/**
		 * campoAtualizar names the column that ab50DAO.updatePreco writes. tagModo,
		 * parametrosWhere, classesTipo and the formula range only shape the item query.
		 */
		public void atualizarPreco
			(	int tagModo
                ,ParametrosWhere parametrosWhere
                ,List<Integer> classesTipo
                ,Integer ab76formulaInicio
                ,Integer ab76formulaFim
                ,String tipoPrecoCusto
                ,String padraoOS
                ,String campoAtualizar
                ,boolean usarMatriz
                ,boolean calcularPrecosComposicao
                ,boolean atualizarImpostosComposicao
                ,boolean considerarMargem
                ,boolean considerarImpostos
                ,Date data
            ) throws Exception, ValidacaoException, ThreadCanceladaException
		{
            Transaction transaction = null;

            try {
                Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
                Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
                Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();

                Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
                ab76BO.setControleThread(getControleThread());

                transaction = super.openTransaction();
                // Opened before the query, so the reads and all updates share one transaction, and
                // a failure on a later row undoes the earlier updates.
                transaction.beginTransaction();

                super.setMensagem("Obtendo itens/composi\u00e7\u00e3o");

                // Dados dos itens/formulas
                ListResultSet result = ab76DAO.findBetweenItemAndFormula(tagModo, parametrosWhere, classesTipo, ab76formulaInicio, ab76formulaFim);

                // An empty match is reported as a ValidacaoException thrown inside the try block.
                if ((result == null) || (result.size() <= 0)) throw new ValidacaoException("N\u00e3o foi encontrada composi\u00e7\u00e3o/itens para se atualizar com base no filtro selecionado.");

                for (int i = 0; i < result.size(); i++) {
                    // Checked once per item, before that item's price is computed.
                    if (isCancelado()) throw new ThreadCanceladaException();

                    Long ab50id = result.getLong(i, "ab50id");
                    String codigo = result.getString(i,"ab50codigo");
                    Integer formula = result.getInteger(i,"ab76formula");
                    Decimal ab50txindireto = result.getDecimal(i,"ab50txindireto");
                    Decimal ab50txmargem = result.getDecimal(i,"ab50txmargem");
                    Decimal ab50tximpostos = result.getDecimal(i,"ab50tximpostos");

                    super.setMensagem("Atualizando item: " + codigo + " f\u00f3rmula: " + formula);
                    // Every lookup uses quantity 1, so the stored price is per unit. The fourth
                    // argument is true for any padraoOS other than "0" (case ignored), and the
                    // rates come from the ab50 row just read.
                    MultiMap multimap = ab76BO.calcularCustos(ab7611DAO.findPrecoDaComposicao(ab50id, formula, tipoPrecoCusto, new Decimal(1), usarMatriz, considerarImpostos, data)
                                                         ,ab7611DAO.findPrecoDoProcesso(ab50id, formula, padraoOS, new Decimal(1), 0)
                                                         ,ab7611DAO.findPrecoDoProcesso(ab50id, formula, padraoOS, new Decimal(1), 1)
                                                         ,!padraoOS.equalsIgnoreCase("0")
                                                         ,ab50txindireto
                                                         ,ab50txmargem
                                                         ,ab50tximpostos
                                                         ,calcularPrecosComposicao
                                                         ,atualizarImpostosComposicao
                                                         ,considerarMargem);

                    // Only the precoVenda cell of row 0 is written; the other cost figures are
                    // discarded.
                    ab50DAO.updatePreco(ab50id, multimap.getValorDecimal(0, "precoVenda"), campoAtualizar);
                }

                RootDAO.commit(transaction);

            } catch (Exception e) {
                // Undoes the updates made in this call before the exception propagates; the
                // session is closed in finally either way.
                RootDAO.rollback(transaction);
                throw e;
            } finally {
                RootDAO.closeSession(transaction);
            }
		}
		
		
		

	

}
