package sam.business.scf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da302DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab19;
import sam.vo.scf.Da30;
import sam.vo.scf.Da302;

/**
 * Records and deletes contract occurrences, each call in its own transaction.
 */
public class SCF5010BO extends ProcessoMultitec
{
	private Da302DAO da302Dao;

	public SCF5010BO()
	{
		da302Dao = RootDAO.factory.getDa302DAO();
	}

	/**
	 * 
	 * Grava uma ocorrência no contrato.
	 * 
	 * @param contrato Contrato ao qual a ocorrência estará vinculada.
	 * @param data Data da ocorrência.
	 * @param local Tipo da ocorrência.
	 * @param historico Histórico da ocorrência.
	 * @param ocorrencia Ocorrência a ser gravada. Se for nula, uma nova é criada.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarOcorrencia(Da30 contrato, Date data, Ab19 local,
	String historico, Da302 ocorrencia)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Kept null until opened, so the catch and finally blocks receive null if openTransaction
		// itself fails.
		Transaction t = null;
		try
		{
			t = super.openTransaction();
			t.beginTransaction();
			// Validation runs after the transaction begins, so a ValidacaoException also passes
			// through rollback and close.
			if (contrato == null)
				throw new ValidacaoException("O contrato não foi informado.");
			else if (data == null)
				throw new ValidacaoException("A data da ocorrência não foi informada.");
			else if (local == null)
				throw new ValidacaoException("A ocorrência não foi informada.");
			else
			{
				// Only a new occurrence is bound to the contract here; an existing one keeps its
				// contract and has only date, type and history overwritten.
				if (ocorrencia == null)
				{
					ocorrencia = new Da302();
					ocorrencia.setDa30(contrato);
				}
				ocorrencia.setDa302data(data);
				ocorrencia.setAb19(local);
				ocorrencia.setDa302historico(historico);
				contrato.addToDa302s(ocorrencia);
				da302Dao.saveOrUpdate(ocorrencia);
				// Reached only when every check passed; any exception rolls back instead.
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

	/**
	 * Exclui uma ocorrência de um contrato.
	 * @param da302 Ocorrência.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void excluirOcorrencia(Da302 da302)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction t = null;
		try
		{
			t = super.openTransaction();
			t.beginTransaction();
			if (da302 == null)
				throw new ValidacaoException("Nenhuma ocorrência foi informada para exclusão.");
			else
			{
				da302Dao.delete(da302);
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
