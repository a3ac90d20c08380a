package sam.business.cgs;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab73DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab73;
import cadastro.Ab731;
import cadastro.Ab732;

/** 
 * sam.business.cgs
 * Classe CGS1004P1BO.java
 * <BR>
 * Descrição: Lógica de negócio para cópia de atividades e formulas. <br>
 * 
 * <BR>
*/
public class CGS1004P1BO extends ProcessoMultitec {
	
	private Ab73DAO procedimentoDao = RootDAO.factory.getAb73DAO();
	
	/**
	 * Copies the source's activity and resource lines onto every procedure the filter returns,
	 * replacing what each target had, all in one transaction.
	 */
	public void copiaAtividadesFormulas(Ab73 procedimentoOrigem, ParametrosWhere paramWhere) throws ThreadCanceladaException, Exception, ValidacaoException {
		Set<Ab731> linhas1Origem;
		Set<Ab732> linhas2Origem;
		List<Ab73> procedimentos = null;
		Ab73 procedimentoDestino = null;
		Transaction t = null;
		try{
			t = this.openTransaction();
			t.beginTransaction();
			
			linhas1Origem = procedimentoOrigem.getAb731s();
			linhas2Origem = procedimentoOrigem.getAb732s();
			
			procedimentos = this.procedimentoDao.findByInicialFinal(paramWhere);
			if(procedimentos != null && procedimentos.size() > 0) {
				Iterator<Ab73> iteProc = procedimentos.iterator();
				while (iteProc.hasNext()) {
					// Cancelling mid-loop throws, which rolls back every target already changed,
					// so either all targets are updated or none.
					if(this.isCancelado())
						throw new ThreadCanceladaException();
					
					procedimentoDestino = iteProc.next();
					
					// Não faz a operação se o procedimento de destino for igual ao de origem
					if(procedimentoOrigem.equals(procedimentoDestino))
						continue;
					
					super.setMensagem("Excluindo atividades e recursos do processo: " + procedimentoDestino.getAb73codigo());					
					
					// Limpa os dados
					if(procedimentoDestino.getAb731s() != null)
						procedimentoDestino.getAb731s().clear();
					if(procedimentoDestino.getAb732s() != null)
						procedimentoDestino.getAb732s().clear();
					// Saves the emptied target before adding the copies, so the old lines are
					// removed before the new ones are attached.
					this.procedimentoDao.saveOrUpdate(procedimentoDestino);
					
					super.setMensagem("Incluindo atividades do processo: " + procedimentoDestino.getAb73codigo());				
					
					// Grava os itens de atividades
					Iterator<Ab731> iteLinha1 = linhas1Origem.iterator();
					while (iteLinha1.hasNext()) {
						Ab731 linha = (Ab731) iteLinha1.next().clone();
						// Each target gets its own copy of the source line; clearing the id and
						// resetting the version makes the copy be saved as new.
						linha.setAb731id(null);
						linha.setAb731versao(1);
						procedimentoDestino.addToAb731s(linha);
					}
					
					super.setMensagem("Incluindo recursos do processo: " + procedimentoDestino.getAb73codigo());						
					
					// Grava os itens de recursos
					Iterator<Ab732> iteLinha2 = linhas2Origem.iterator();
					while (iteLinha2.hasNext()) {
						Ab732 linha = (Ab732) iteLinha2.next().clone();
						linha.setAb732id(null);
						linha.setAb732versao(1);
						procedimentoDestino.addToAb732s(linha);	
					}
					this.procedimentoDao.saveOrUpdate(procedimentoDestino);
				}				
			}			
			RootDAO.commit(t);
		}catch(Exception e){
			// Any failure, including a cancel or a validation error, undoes the whole copy before
			// rethrowing.
			RootDAO.rollback(t);
			throw e;
		}finally{
			RootDAO.closeSession(t);
		}
	}
}
