/*
 * Removes a component from item structures in one database transaction. It stamps the matching
 * header rows with the last-change date and the logged user's default level, deletes the matching
 * rows from two detail tables, and raises a validation error when none of the three statements
 * touched a row. Any exception rolls back all three statements and is rethrown, and the session is
 * closed in every case.
 */
package sam.business.cgs;

import sam.dao.cgs.Ab76111DAO;
import sam.dao.cgs.Ab7611DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class CGS1010P4BO extends ProcessoMultitec
{
	/**
	 * Every argument is passed unchanged to all three DAO calls, so the update and both deletes
	 * select rows with the same code range and process range filters.
	 */
	public void excluirComponente(Integer xAb76codigoIni,
	                                     ParametrosWhere xAb76codigoIniWhere,
	                                     Integer xAb76codigoFin,
	                                     Integer xAb76processoIni,
	                                     ParametrosWhere xAb76processoIniWhere,
	                                     Integer xAb76processoIniSequencia,
	                                     Integer xAb76processoFinal,
	                                     Long xAb76processoIniFinalByComponenteExcluido,
	                                     Integer xAb76processoFinalSequencia ) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;
		
		try
		{
			transaction = openTransaction();
			transaction.beginTransaction();
			
			Ab76DAO ab76DAO = RootDAO.factory.getAb76DAO();
			Ab7611DAO ab7611DAO = RootDAO.factory.getAb7611DAO();
			Ab76111DAO ab76111DAO = RootDAO.factory.getAb76111DAO();
			
			// Java evaluates the sum left to right, so the update runs first, then the Ab76111
			// delete, then the Ab7611 delete. Only a total of zero fails: for example, 0 updated +
			// 2 deleted + 0 deleted = 2 passes.
			if( ab76DAO.updateByCodigoInicialFinalAndProcessoInicialFinalByComponenteExcluido( MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(), xAb76codigoIni, xAb76codigoIniWhere, xAb76codigoFin, xAb76processoIni, xAb76processoIniWhere, xAb76processoIniSequencia, xAb76processoFinal, xAb76processoIniFinalByComponenteExcluido, xAb76processoFinalSequencia )
				+
				ab76111DAO.deleteByCodigoInicialFinalAndProcessoInicialFinalByComponenteExcluido( xAb76codigoIni, xAb76codigoIniWhere,	xAb76codigoFin, xAb76processoIni, xAb76processoIniWhere, xAb76processoIniSequencia, xAb76processoFinal, xAb76processoIniFinalByComponenteExcluido, xAb76processoFinalSequencia )
				+
				ab7611DAO.deleteByCodigoInicialFinalAndProcessoInicialFinalByComponenteExcluido( xAb76codigoIni, xAb76codigoIniWhere, xAb76codigoFin, xAb76processoIni, xAb76processoIniWhere, xAb76processoIniSequencia, xAb76processoFinal, xAb76processoIniFinalByComponenteExcluido, xAb76processoFinalSequencia ) == 0 )
			{
				// The throw lands in the catch below, so the transaction is rolled back before the
				// error reaches the caller.
				throw new ValidacaoException("Não foi encontrado o componente a ser excluído no primeiro nível da estrutura do intervalo de itens especificado.");
			}
			
			RootDAO.commit(transaction);
		}
		catch(Exception e)
		{
			// Rolling back here undoes the update and both deletes together, so a failure in any
			// one of them leaves none applied.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}

	}
}
