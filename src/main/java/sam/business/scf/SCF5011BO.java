package sam.business.scf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab19;
import sam.vo.scf.Da30;
import sam.vo.scf.Da302;

/**
 * Renews a contract's validity period and records a renewal occurrence in the same transaction.
 */
public class SCF5011BO extends ProcessoMultitec
{
	private Da30DAO da30Dao;

	public SCF5011BO()
	{
		da30Dao = RootDAO.factory.getDa30DAO();
	}

	/**
	 * Renova a vigência do contrato e gera uma ocorrência de renovação.
	 * @param da30 Objeto do contrato que serão atualizados os campos.
	 * @param novaDtIni Nova data inicial do contrato.
	 * @param novaDtFinal Nova data final do contrato.
	 * @param local Ocorrência de renovação do contrato.
	 * @param historico Histórico da ocorrência.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException  
	 */
	public void renovarContrato(Da30 da30, Date novaDtIni, Date novaDtFinal,
	Ab19 local, String historico)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction t = null;
		try
		{
			t = super.openTransaction();
			t.beginTransaction();
			// Checks run after the transaction begins, so a failed check still goes through
			// rollback and close.
			if (da30 == null)
				throw new ValidacaoException("O contrato não foi informado.");
			else if (novaDtIni == null)
				throw new ValidacaoException("A nova data inicial da vigência não foi informada.");
			else if (novaDtFinal==null)
				throw new ValidacaoException("A nova data final da vigência não foi informada.");
			else if (local==null)
				throw new ValidacaoException(
					"A ocorrência de renovação de contrato não foi informada.");
			else
			{
				// Atualiza campo do contrato.
				super.setMensagem("Atualizando a vigência do contrato.");
				da30.setDa30dti(novaDtIni);
				da30.setDa30dtf(novaDtFinal);

				// Gera a ocorrência de renovação.
				super.setMensagem(
					"Compondo ocorrência referente a renovação do contrato.");
				Da302 ocorrencia = new Da302();
				ocorrencia.setDa30(da30);
				ocorrencia.setAb19(local);
				// The occurrence is dated with the current time, not with the new start date.
				ocorrencia.setDa302data(new Date());
				ocorrencia.setDa302historico(historico);
				da30.addToDa302s(ocorrencia);

				// The occurrence is never saved on its own here; it is reached only through
				// addToDa302s on the contract saved now.
				da30Dao.saveOrUpdate(da30);
				RootDAO.commit(t);
			}
		}
		catch(Exception e)
		{
			RootDAO.rollback(t);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(t);
		}
	}
}
