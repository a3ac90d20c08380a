/*
 * Adds one new component to a chosen process in every matching composition of an item range. For
 * each composition and process row found, a new Ab7611 is saved with the given item, formulas,
 * quantity, loss and fixed flag. The owning composition then gets its revision number incremented
 * and its revision date and last-change stamp refreshed. All work runs in one transaction, and if
 * no row is found, ValidacaoException rolls it back.
 */
package sam.business.cgs;

import java.util.Date;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab761DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab50;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;

public class CGS1010P3BO extends ProcessoMultitec {
	public void incluirComponente(final Integer codigoInicial, final ParametrosWhere filtro, final Integer codigoFinal, final Integer formula, final Long idProcesso, final Long idItem, final Integer formulaComponente, final Integer formulaFci, final boolean fixa, final Decimal quantidade, final Decimal perda) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transacao = null;
		try {
			final Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			final Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
			final Ab761DAO ab761DAO = RootDAO.factory.getAb761DAO();
			final Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
			
			transacao = this.openTransaction();
			transacao.beginTransaction();
			
			// The item to add is loaded once and shared by every new component.
			final Ab50 item = ab50DAO.load(idItem);
			
			boolean incluido = false;
			
			super.setMensagem("Incluindo item nas composições");
			
			// Each row supplies the composition id (ab76id) and the process id (ab761id); nothing
			// else is read from it.
			final ListResultSet composicoes = ab76DAO.findBetweenItemAndFormulaAndProcesso(codigoInicial, filtro, codigoFinal, formula, idProcesso, idItem);
			if (composicoes != null && composicoes.size() > 0) {
				for (int indice=0; indice < composicoes.size(); indice++) {
					if (this.isCancelado())
						throw new ThreadCanceladaException();
					
					final Long idComposicao = composicoes.getLong(indice, "ab76id");
					final Long idProcessoProducao = composicoes.getLong(indice, "ab761id");
					
					final Ab761 processo = ab761DAO.load(idProcessoProducao);
					
					// Obtem a sequencia do componente a partir do processo
					final Integer seq = ab7611DAO.findUltimaSeq(idProcessoProducao);
					
					// The sequence is stored exactly as findUltimaSeq returned it for this
					// process.
					final Ab7611 componente = new Ab7611();
					componente.setAb50(item);
					componente.setAb761(processo);
					componente.setAb7611formula(formulaComponente);
					componente.setAb7611formulafci(formulaFci);
					componente.setAb7611perda(perda);
					componente.setAb7611qt(quantidade);
					// The flag is stored as 1 for a fixed quantity and 0 otherwise; the multiplier
					// always starts at 0.
					componente.setAb7611qtfixa(fixa ? 1 : 0);
					componente.setAb7611seq(seq);
					componente.setAb7611multiplicador(new Decimal(0));
					
					ab7611DAO.saveOrUpdate(componente);
					
					// The revision is raised once per row, so a composition that appears in
					// several rows is raised several times.
					final Ab76 composicao = ab76DAO.get(idComposicao);
					
					// Atualiza numero de revisao da composicao alterada
					composicao.setAb76numrev(composicao.getAb76numrev().intValue() + 1);
					// Atualiza data da revisao da composicao alterada
					composicao.setAb76dtrev(new Date());
					// Atualiza data e usuario da ultima alteracao
					composicao.setAb76du(MetodosDiversos.getDataUsrUltimaAlteracao());
					
					ab76DAO.saveOrUpdate(composicao);
					
					incluido = true;
				}
			}
			
			// incluido stays false both when the query returns null and when it finds no rows; the
			// exception is caught below, which rolls back.
			if (!incluido)
				throw new ValidacaoException("Nenhuma composição encontrada para incluir o componente novo.");
			
			RootDAO.commit(transacao);
		} catch (Exception ex) {
			RootDAO.rollback(transacao);
			throw ex;
		} finally {
			RootDAO.closeSession(transacao);
		}
	}
}
