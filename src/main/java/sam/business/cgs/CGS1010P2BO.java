/*
 * Swaps one component for another across the compositions of an item range, using two bulk updates
 * inside one transaction. The first updates Ab76 with a fresh last-change stamp and the logged
 * user's default level. The second updates Ab7611, passing both the current and the new component,
 * formula, sequence and quantity.
 */
package sam.business.cgs;

import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class CGS1010P2BO extends ProcessoMultitec {
	public void trocarComponentes(final Integer codigoInicial, final ParametrosWhere filtro, final Integer codigoFinal, final Integer formula, final Long idComponenteAtual, final Integer formulaAtual, final Long idComponenteNovo, final Integer formulaNova, final Integer seqNova, final Decimal quantidade) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transacao = null;
		try {
			transacao = this.openTransaction();
			transacao.beginTransaction();
			
			final Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
			final Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
			
			final int qtAb76 = ab76DAO.updateByCodigoInicialFinalByComponenteAtualAndNovo(MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(), codigoInicial, filtro, codigoFinal, formula, idComponenteAtual, formulaAtual);
			final int qtAb7611 = ab7611DAO.updateTrocaComponenteByCodigoInicialFinalByComponenteAtualAndNovo(codigoInicial, filtro, codigoFinal, formula, idComponenteAtual, formulaAtual, idComponenteNovo, formulaNova, seqNova, quantidade);
			
			// Verifica se algum dos dois updates alterou registros
			if ((qtAb76 + qtAb7611) == 0)
				throw new ValidacaoException("Não foi encontrado o componente atual no primeiro nível da estrutura do intervalo de itens especificado.");
			
			RootDAO.commit(transacao);
		} catch (Exception ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
}
