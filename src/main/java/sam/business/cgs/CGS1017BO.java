/*
 * Sets a price or value column on each item matched by the filters to a base amount times a
 * percentual factor. The base is either each item's own decimal column, named by padraoOS, or one
 * fixed amount for all items. All updates share one transaction that is rolled back on an
 * exception.
 */
package sam.business.cgs;

import java.util.List;

import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;

public class CGS1017BO extends ProcessoMultitec {
	

		/**
		 * campoModificar names the column written. percentual is a plain multiplier, so 1.10
		 * raises the value by ten percent and 0.90 lowers it by ten percent.
		 */
		public void manipularPrecosValores
			(	int tagModo
                ,ParametrosWhere parametrosWhere
                ,List<Integer> classesTipo
                ,boolean usarAtributo
                ,String padraoOS
                ,Decimal decimalPercentual
                ,String campoModificar
                ,Decimal percentual
            ) throws Exception, ValidacaoException, ThreadCanceladaException
		{
            Transaction transaction = null;

            try {
                Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();

                super.setMensagem("Obtendo itens");
                transaction = super.openTransaction();
                transaction.beginTransaction();
                List<Long> lista = ab50DAO.findIdsByMPSBetweenCodigoAndTipoItem(tagModo, parametrosWhere, classesTipo);

                super.setMensagem("Atualizando itens");

                if ((lista == null) || (lista.size() <= 0)) throw new ValidacaoException("N\u00e3o foi encontrado item para ter pre\u00e7os/valores manipulados.");

                for (Long ab50id: lista) {
                    if (isCancelado()) throw new ThreadCanceladaException();

                    Decimal valor = new Decimal(0);

                    if (usarAtributo) {
                        // With usarAtributo, each item's own value is read from the column named
                        // by padraoOS.
                        valor = ab50DAO.findValorColunaDecimalByIdItem(ab50id, padraoOS);
                    } else {
                        valor = decimalPercentual;
                    }

                    // For example, a base of 10.00 with a percentual of 1.10 writes 11.00.
                    ab50DAO.updatePreco(ab50id, valor.multiply(percentual), campoModificar);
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
