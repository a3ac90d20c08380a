/*
 * Looks up Aa37 script rows by task name, compared in upper case so "Pedido" and "PEDIDO" select
 * the same rows. findByTarefaAndCompilado narrows this to rows whose aa37scriptcomp is set. Each
 * lookup opens and closes its own session and rethrows failures as BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa37DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa37;

public class Aa37DAO extends Aa37DAOBase {

	public Aa37DAO() {
		super();
	}
	
	public List<Aa37>findByTarefa(String tarefa) {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery(" SELECT * " + 
											  "FROM Aa37 " +
											  " WHERE UPPER(aa37tarefa) = :tarefa");
			query.setParametro("tarefa", tarefa.toUpperCase());
			return (List<Aa37>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar Scripts pela Tarefa.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Rows with a null aa37scriptcomp are excluded, so only scripts with a compiled form are
	 * returned.
	 */
	public List<Aa37>findByTarefaAndCompilado(String tarefa) {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery(" SELECT * " + 
											  "FROM Aa37 " +
											  " WHERE UPPER(aa37tarefa) = :tarefa AND aa37scriptcomp is not null");
			query.setParametro("tarefa", tarefa.toUpperCase());
			return (List<Aa37>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar Scripts compilados para Tarefa.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
