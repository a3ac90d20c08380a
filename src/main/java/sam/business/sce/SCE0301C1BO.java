package sam.business.sce;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.vo.sce.Bc10;

/**
 * Saves one movement (Bc10) in its own transaction, rolling back on any failure and always closing
 * the session.
 */
public class SCE0301C1BO extends ProcessoMultitec {

	/**
	 * Método responsável pela gravação do movimento de entrada e saída no banco de dados
	 * @param <code>bc10</code> - VO do movimento
	 * @throws <code>ThreadCanceladaException, Exception, ValidacaoException</code> - Exceções possíveis
	 * <li> ThreadCanceladaException - Exceção que lança quando a Thread é cancelada;
	 * <li> Exception - Erro que poderá ocorrer ao salvar o movimento;
	 * <li> ValidacaoException - Erro que indica que o movimento não foi informado ou já existe no banco de dados;
	 */
	public void gravaMovimentoEntradaSaida(Bc10 bc10)throws ThreadCanceladaException, Exception, ValidacaoException{
		super.setMensagem("Iniciando gravação do movimento");
		if(bc10 == null) {
			throw new ValidacaoException("Necessário informar o movimento.");
		}else if(bc10.getBc10id() != null && !RootDAO.userPossuiAcessoAoRegistro(bc10)){
			throw new ValidacaoCadastroException("Usuário logado não possui acesso ao movimento informado.");
		}
		Transaction transaction = null;
		try{
			transaction = super.openTransaction();
			transaction.beginTransaction();
			RootDAO.factory.getBc10DAO().saveOrUpdate(bc10);
			RootDAO.commit(transaction);
			super.setMensagem("Gravação do movimento de entrada e saída finalizada com sucesso.");
		}catch(UniqueConstraintException ex){
			RootDAO.rollback(transaction);
			// Only a violated constraint whose name starts with "Bc10" (any case) becomes
			// "Movimento já existe."; any other unique violation is rolled back and then
			// rethrown, so the caller still sees the original failure.
			if(ex.getConstraintName().substring(0, 4).equalsIgnoreCase("Bc10")){
				throw new ValidacaoException("Movimento já existe.");
			}
			throw ex;
		}catch(Exception ex){
			RootDAO.rollback(transaction);			
			// Rethrown after rollback so the caller still sees the original failure.
			throw ex;
		}finally{
			RootDAO.closeSession(transaction);	
		}
	}
}
