/*
 * Validates a service record (Ca10) together with its complaint and action lines, then saves it in
 * one transaction. gravarAtendimento opens and begins the transaction, runs validarAtendimento,
 * saves through the Ca10 DAO and commits. Any exception rolls back and is rethrown, and the
 * session is closed in every case.
 */
package sam.business.sac;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sac.Ca10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.orm.Transaction;
import sam.types.exception.UniqueConstraintException;
import sam.vo.sac.Ca10;
import sam.vo.sac.Ca101;
import sam.vo.sac.Ca1011;
import sam.vo.sac.Ca102;
import sam.vo.sac.Ca1021;

public class Ca10BO extends ProcessoMultitec
{
	/**
	 * Taken once from the shared DAO factory when the object is built, and reused by every save.
	 */
	private Ca10DAO	ca10Dao = RootDAO.factory.getCa10DAO();

	public Ca10BO()
	{}

	/**
	 * Grava o atendimento.
	 * 
	 * @param ca10
	 * @param excluir
	 * @throws Exception
	 * @throws ValidacaoCadastroException
	 * @throws UniqueConstraintException
	 */
	public void gravarAtendimento(Ca10 ca10, boolean excluir) throws Exception, ValidacaoCadastroException,
			UniqueConstraintException
	{
		Transaction trans = null;
		try
		{
			trans = super.openTransaction();
			trans.beginTransaction();

			super.setMensagem("Validando o atendimento");
			// Validation runs after the transaction has begun, so a rejected record still goes
			// through the rollback and session close below.
			validarAtendimento(ca10);

			super.setMensagem("Gravando o atendimento");
			this.ca10Dao.saveOrUpdate(ca10);

			RootDAO.commit(trans);

			super.setMensagem("Atendimento gravado com sucesso.");
		}
		catch (ValidacaoCadastroException e)
		{
			RootDAO.rollback(trans);
			throw e;
		}
		catch (Exception e)
		{
			RootDAO.rollback(trans);
			throw e;
		}
		finally
		{
			// Runs after either commit or rollback, so the session is released whether the save
			// succeeded or failed.
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Valida o atendimento.
	 * 
	 * @param ca10
	 * @throws ValidacaoCadastroException
	 */
	private void validarAtendimento(Ca10 ca10) throws ValidacaoCadastroException
	{
		// Valida o item.
		if (ca10.getAb50() == null)
			throw new ValidacaoCadastroException("Necessário informar o item.", "ca10codigo");

		// Valida as reclamações.
		Set codigos = new HashSet();
		Ca101 ca101;
		String ca01codigo;

		// Each complaint line must name a Ca01, and no Ca01 code may appear twice; e.g. codes A,
		// B, A fail on the third line.
		for (Iterator it = ca10.getCa101s().iterator(); it.hasNext();)
		{
			ca101 = (Ca101) it.next();
			if (ca101.getCa01() == null)
				throw new ValidacaoCadastroException("Necessário informar a reclamação.");
			ca01codigo = ca101.getCa01().getCa01codigo();
			if (codigos.size() > 0 && codigos.contains(ca01codigo))
				throw new ValidacaoCadastroException("Existem reclamações repetidas.");
			codigos.add(ca01codigo);

			// A sub-line passes if it has an instruction or a response; only both being null is
			// rejected, and the message names the complaint's Ca01 code.
			for (Iterator it2 = ca101.getCa1011s().iterator(); it2.hasNext();)
			{
				Ca1011 Ca1011 = (Ca1011) it2.next();

				if (Ca1011.getCa1011instrucao() == null && Ca1011.getCa1011resposta() == null)
					throw new ValidacaoCadastroException("Nenhuma instrução e/ou resposta foi informada para a reclamação "
							+ ca101.getCa01().getCa01codigo() + ".");
			}
		}

		// Valida as providências.
		codigos = new HashSet();
		Ca102 ca102;
		// The code set was restarted just above, so one Ca01 code may appear once among complaints
		// and once among actions.
		for (Iterator it = ca10.getCa102s().iterator(); it.hasNext();)
		{
			ca102 = (Ca102) it.next();
			if (ca102.getCa01() == null)
				throw new ValidacaoCadastroException("Necessário informar a providência.");
			ca01codigo = ca102.getCa01().getCa01codigo();
			if (codigos.size() > 0 && codigos.contains(ca01codigo))
				throw new ValidacaoCadastroException("Existem providências repetidas.");
			codigos.add(ca01codigo);

			// Every follow-up line of an action needs both a date and a user; the messages name
			// the action's Ca01 code.
			for (Iterator it2 = ca102.getCa1021s().iterator(); it2.hasNext();)
			{
				Ca1021 ca1021 = (Ca1021) it2.next();
				if (ca1021.getCa1021data() == null)
					throw new ValidacaoCadastroException("Necessário informar a data da instrução da providência "
							+ ca102.getCa01().getCa01codigo() + ".");
				if (ca1021.getAa30() == null)
					throw new ValidacaoCadastroException("Necessário informar o usuário instrução da providência "
							+ ca102.getCa01().getCa01codigo() + ".");
			}
		}
	}
}
