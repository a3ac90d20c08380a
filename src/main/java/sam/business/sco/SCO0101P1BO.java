package sam.business.sco;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.Dd01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;

/**
 * Copies budgets from one start date to a new period, scaling nature values.
 */
public class SCO0101P1BO extends ProcessoMultitec {	
	
	private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
	
	
	/**
	 * Replica os orçamentos da data inicial de origem e dos Centros de Custo informados
	 * para a nova data inicial e final, aplicando a base de cálculo aos valores das naturezas.
	 * 
	 * @param dti Data inicial da origem
	 * @param paramCCusto Param Where dos Centros de Custos
	 * @param newDtIni Data inicial a ser replicada
	 * @param newDtFim Data final a ser replicada
	 * @param baseOrcamento Base de cálculo para ser aplicado valor de replicação
	 * 
	 * @throws Exception Exceção padrão
	 * @throws ThreadCanceladaException Usuário requisitou cancelar o processo
	 */
	public void replicarOrcamentos(final Date dti, final ParametrosWhere paramCCusto, final Date newDtIni, final Date newDtFim, final Decimal baseOrcamento) 
				throws ThreadCanceladaException, Exception, ValidacaoException {
			
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// The copy is refused if any budget already exists at the new start date for the
			// selected cost centres.
			List dd01s = this.dd01Dao.findOrcamentoByDtInicioAndCCusto(newDtIni, paramCCusto);
			
			if (dd01s != null && dd01s.size() > 0)
				throw new ValidacaoException("Existem orçamentos cadastrados para a data inicial e centros de custos informados. Processo cancelado.");
			
			final Dd01BO dd01BO = ProcessoMultitec.factory.getDd01BO();
			
			super.setMensagem("Replicando orçamentos.");
			dd01s = this.dd01Dao.findOrcamentoByDtInicioAndCCusto(dti, paramCCusto);
			
			if (dd01s == null || dd01s.size() <= 0)
				throw new ValidacaoException("Nenhum orçamento foi encontrado na data de início e/ou centros de custo informados.");
			
			for (final Object orc : dd01s) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				Dd01 dd01 = (Dd01) orc;
				
				// Each source budget is validated again under the current TIPOORCAMENTO before it
				// is copied.
				dd01BO.validarOrcamento(dd01);
	
				Dd01 newOrc = new Dd01();
				
				newOrc.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(newOrc.getNomeEmpCentralizadora()));
				newOrc.setDd01dti(newDtIni);
				newOrc.setDd01dtf(newDtFim);
				newOrc.setAb20(dd01.getAb20());
				newOrc.setDd01valor(dd01.getDd01valor());
				// Copies always start unapproved and are owned by the logged-in user.
				newOrc.setDd01aprov(0);
				newOrc.setDd01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				newOrc.setAa30(super.getVariaveisDoSistema().getUsuarioLogado());
				newOrc.setDd01nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				for (Dd011 dd011 : dd01.getDd011s()) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					
					Dd011 newDd011 = new Dd011();
					
					newDd011.setAb40(dd011.getAb40());
					// Each value is multiplied by the base and rounded to 2 places. For example,
					// 1000.00 times 1.05 gives 1050.00.
					newDd011.setDd011valor(dd011.getDd011valor().multiply(baseOrcamento).round(2));
					newOrc.addToDd011s(newDd011);
				}
				
				// gravarOrcamento opens and commits its own transaction for each copy. A later
				// failure rolls back the outer transaction but may not undo copies already saved.
				dd01BO.gravarOrcamento(newOrc);
					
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
