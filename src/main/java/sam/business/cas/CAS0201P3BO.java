/*
 * Saves user parameters in bulk. Rows arrive in one MultiMap, are regrouped per user and handed to
 * the Aa301 business object. All of this runs in one transaction, which commits only after every
 * group is saved and rolls back if any step throws.
 */
package sam.business.cas;

import sam.dao.cas.Aa30DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;

public class CAS0201P3BO
	extends ProcessoMultitec
{
	private Aa30DAO aa30dao = RootDAO.factory.getAa30DAO();

	/**
	 * Altera os parâmetros dos usuários, salvando-os agrupados por usuário.
	 * @param lstParametrosUsuario linhas com Codigo, Conteudo, Parametro e idUsuario
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void alterarParametros(MultiMap lstParametrosUsuario)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction session = null;
		Aa301BO aa301bo;
		MultiMap lstParameters;
		
		try
		{
			// A null or empty list is rejected before a transaction is opened, so nothing is
			// saved.
			if (lstParametrosUsuario == null || lstParametrosUsuario.size() == 0)
				throw new ValidacaoException("Os parâmetros não foram informados para alteração.");

			aa301bo = ProcessoMultitec.factory.getAa301BO();

			session = super.openTransaction();
			session.beginTransaction();
			
			super.setMensagem("Atualizando parâmetros");
			lstParameters = new MultiMap("Codigo, Conteudo, Parametro");
			
			for (int i=0; i < lstParametrosUsuario.size(); i++)
			{
				lstParameters.addRow(lstParametrosUsuario.getValorString(i, "Codigo"), lstParametrosUsuario.getValorString(i, "Conteudo"),
						             lstParametrosUsuario.getValueAt(i, "Parametro"));

				// Rows must be grouped by idUsuario. A group is flushed when the next row has
				// another user or the last row is reached. Example: users 7, 7, 9 flush after
				// index 1 and again after index 2.
				if (i == (lstParametrosUsuario.size()-1) || !lstParametrosUsuario.getValorLong(i, "idUsuario").equals(lstParametrosUsuario.getValorLong(i + 1, "idUsuario")))
				{
					aa301bo.salvarParametros(this.aa30dao.get(lstParametrosUsuario.getValorLong(i, "idUsuario")), lstParameters);
					// Clearing reuses the buffer for the next user; without it, earlier users'
					// rows would be passed again with later users.
					lstParameters.clear();
				}
			}
			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
