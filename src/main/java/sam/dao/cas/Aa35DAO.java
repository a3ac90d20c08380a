/*
 * Writes, prunes and searches Aa35 access-log rows. logar records one entry for the logged-in user
 * taken from the system variables, and deleteLogEmExcesso trims that same user's log down to a
 * size limit. findBetweenUsuarios reads entries by ranges of user, date and task. Writes run in a
 * transaction that is rolled back on failure and rethrown as BancoDadosException.
 */
package sam.dao.cas;

import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.dao.cas.base.Aa35DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa35;

public class Aa35DAO extends Aa35DAOBase {
	
	public void logar(String tipoAcesso,String registro,String tarefa,Integer gravar) {
		// Logging is off when gravar is null or 0, and nothing is written without a task. Both
		// cases return before a session is opened.
		if (gravar == null || gravar == 0) {
			return;
		}
		if (tarefa == null) {
			return;
		}
		
		
		Session session = null ;
		try {
			session = this.openSession();
			session.beginTransaction();
			Aa35 log = new Aa35();
			log.setAa30(this.getVariaveisDoSistema().getUsuarioLogado());
			log.setAa35data(new Date());
			log.setAa35hora( new Time(new Date().getTime()) );
			log.setAa35tarefa(tarefa);
			log.setAa35tipoaces(tipoAcesso);
			// Only access type "A", in any case, keeps the full registro. For other types, a text
			// longer than 2000 characters is cut to its first 1999.
			if (tipoAcesso.equalsIgnoreCase("A"))
				log.setAa35registro(registro);
			else
				log.setAa35registro((registro.length() > 2000 ? registro.substring(0,1999) : registro ));
			super.save(log);
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao inserir log por usuário", e);
		}
		finally {
			RootDAO.closeSession(session);
		}		
	}
	
	public void deleteLogEmExcesso(int maxLogs) {
		Session session = null ;
		try {
			session = this.openSession();
			session.beginTransaction();
			
			Query queryTotal = session.createQuery("SELECT COUNT(*) FROM  Aa35 WHERE aa35user = :userId");
			// The count, and the delete below, cover only the logged-in user's rows.
			queryTotal.setParametro("userId", this.getVariaveisDoSistema().getUsuarioLogado().getAa30id());
			
			Long total = (Long) queryTotal.getUniqueResult(MultiSQLType.LONG);
			
			if (total <= maxLogs)
				return;
			// Example: with 1200 rows and maxLogs 1000, excedentes is 200, and the delete removes
			// the 200 rows with the lowest aa35id.
			long excedentes = total - maxLogs;
			
			Query queryDelete = session.createQuery("DELETE FROM Aa35 WHERE aa35id IN (SELECT aa35id " +
																					   "FROM Aa35 " +
																					   "WHERE aa35user = :userId " +
																					   "ORDER BY aa35id LIMIT("+excedentes+"))");
			queryDelete.setParametro("userId", this.getVariaveisDoSistema().getUsuarioLogado().getAa30id());
			queryDelete.executeUpdate();
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar a tabela Aa35", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * LOCALIZA OS LOGS DO INTERVALO DE USUARIOS, DATA E TAREFA INFORMADOS
	 */
	public List<Aa35> findBetweenUsuarios(String userInicial, String userFinal, Date dataInicial, Date dataFinal, String tarefaInicial, String tarefaFinal) {
		Session session = null ;
		try {
			session = this.openSession();
			// Each BETWEEN includes both ends. Users are compared by their aa30user login, not by
			// id, and results are sorted by that login.
			Query query = session.createQuery("SELECT * "+
											  "FROM Aa35 " +
											  "INNER JOIN Aa30 " +
											  "ON aa35user = aa30id " +
											  "WHERE aa30user BETWEEN :userInicial AND :userFinal " +
											  "AND aa35data BETWEEN :dataInicial AND :dataFinal "+
											  "AND aa35tarefa BETWEEN :tarefaInicial AND :tarefaFinal "+
											  "ORDER BY aa30user");
			query.setParametro("userInicial", userInicial);
			query.setParametro("userFinal", userFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("tarefaInicial", tarefaInicial);
			query.setParametro("tarefaFinal", tarefaFinal);
			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar log´s por usuário.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}		
	}

	
}
