/*
 * Manages per-user screen configurations stored as a three-level tree: one Aa36 row per user,
 * class and config name, its Aa361 component entries, and their Aa3611 children. Finders match
 * class names case-insensitively by upper-casing both sides. deleteByUser,
 * deleteByUserAndTarefaAndNome and salvaComponentesConfirados remove trees bottom-up inside one
 * transaction. salvaComponentesConfirados replaces a named configuration for a set of users by
 * deleting their old trees and saving fresh copies. Each method opens and closes its own session
 * and rethrows failures as BancoDadosException or MultitecRuntimeException.
 */
package sam.dao.cas;

import java.util.ArrayList;
import java.util.List;

import sam.dao.cas.base.Aa36DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa36;
import sam.vo.cadastro.Aa361;
import sam.vo.cadastro.Aa3611;

public class Aa36DAO extends Aa36DAOBase{
	/**
	 * Returns Aa361 entries with their parent Aa36 and Aa3611 children loaded in one query. form
	 * is matched as a prefix: "pedido" becomes "PEDIDO%" and matches any class starting with it.
	 * config must match exactly apart from case.
	 */
	public List<Aa361> findConfiguracoesUsuario(Long userId, String form, String config) throws MultitecRuntimeException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("Select * "
											+ "from Aa361 as aa361 "
											+ "inner join fetch aa361.aa36 as aa36 "
											+ "left join fetch aa361.aa3611s as aa3611 "
											+ "where aa36.aa36user = :user and upper(aa36.aa36classe) like :form "
											+ "and upper(aa36.aa36config) = :config");
			query.setParametro("user", userId);
			query.setParametro("form", form.toUpperCase() + "%");
			query.setParametro("config", config.toUpperCase());
			return query.getList(MultiSQLType.ENTIDADE);
		} 
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar as configuracões do usuário", e);
		}
		finally {
			this.closeSession(session);
		}
	}
	
	public List<Aa36> findByUser(Long userId) {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * " +
											  "FROM Aa36 " +
											  "WHERE aa36user = :idUser");
			query.setParametro("idUser", userId);
			return (List<Aa36>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar configurações de campos de tela por usuário.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Class names are compared in upper case, so "Pedido" and "PEDIDO" select the same rows.
	 */
	public List<Aa36> findByUserAndClasse(Long userId, String classe) {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT * " +
											  "FROM Aa36 " +
											  "WHERE aa36user = :idUser " +
											  "AND upper(aa36classe) = :classe");
			query.setParametro("idUser", userId);
			query.setParametro("classe", classe.toUpperCase());
			return (List<Aa36>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar configurações de campos de tela por usuário e classe.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	public List<String> findClasseByUser (Long userId) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Class names come back upper-cased and de-duplicated, so rows saved as "Pedido" and
			// "pedido" yield a single entry.
			Query query = session.createQuery("SELECT distinct upper(aa36classe) FROM aa36 WHERE aa36user = :user");
			query.setParametro("user", userId);
			return (List<String>) query.getList(MultiSQLType.STRING);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as classes customizadas para o usuário informado", e);
		}
		finally {
			RootDAO.closeSession(session);
		}	
	}
	
	public List<String> findConfigByUsersAndClasse (List<Aa30> users, String classe) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The ids of the given users are collected for the IN list, and each config name is
			// returned once across all of them for the class.
			Query query = session.createQuery("SELECT distinct aa36config FROM aa36 WHERE aa36user in (:users) AND UPPER(aa36classe) = :classe");
			List<Long> idsUser = new ArrayList<Long>();
			for (Aa30 u: users)
				idsUser.add(u.getAa30id());
			query.setParametro("users", idsUser);
			query.setParametro("classe", classe.toUpperCase());
			return (List<String>) query.getList(MultiSQLType.STRING);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as configurações customizadas para os usuários informados", e);
		}
		finally {
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Returns one user's distinct config names for a class, sorted. Only the class is upper-cased,
	 * so config names keep their stored case.
	 */
	public List<String> findConfigByUserAndClasse (Long userId, String classe) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT distinct aa36config FROM aa36 WHERE aa36user = :user AND upper(aa36classe) = :classe ORDER BY aa36config");
			query.setParametro("user", userId);
			query.setParametro("classe", classe.toUpperCase());
			return (List<String>) query.getList(MultiSQLType.STRING);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as configurações customizadas para o usuário e tela informado", e);
		}
		finally {
			RootDAO.closeSession(session);
		}	
	}
	
	public void deleteByUser(Long userId) {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();
			// Order matters: each delete finds its rows through the user's Aa36 rows, so Aa3611
			// goes first, then Aa361, then Aa36. Removing a parent first would leave its children
			// unmatched by the later subqueries.
			Query queryAa3611 = session.createQuery("DELETE FROM Aa3611 WHERE aa3611objspread in (SELECT aa361id FROM aa361 WHERE aa361config in (SELECT aa36id FROM aa36 WHERE aa36user = :idUser))");
			queryAa3611.setParametro("idUser", userId);
			queryAa3611.executeUpdate();
			Query queryAa3610 = session.createQuery("DELETE FROM Aa361 WHERE aa361config in (SELECT aa36id FROM aa36 WHERE aa36user = :idUser)");
			queryAa3610.setParametro("idUser", userId);
			queryAa3610.executeUpdate();
			Query queryAa36 = session.createQuery("DELETE FROM Aa36 WHERE aa36user = :idUser");
			queryAa36.setParametro("idUser", userId);
			queryAa36.executeUpdate();
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa36 por usuário.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void deleteByUserAndTarefaAndNome(Long userId, String tarefa, String config) {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();
			// Follows the same bottom-up order as deleteByUser, narrowed to one class (passed as
			// tarefa) and one config name, both compared in upper case.
			Query queryAa3611 = session.createQuery("DELETE FROM Aa3611 WHERE aa3611objspread in (SELECT aa361id FROM aa361 WHERE aa361config in (SELECT aa36id FROM aa36 WHERE aa36user = :idUser AND UPPER(aa36classe) = :tarefa AND UPPER(aa36config) = :config))");
			queryAa3611.setParametro("idUser", userId);
			queryAa3611.setParametro("tarefa", tarefa.toUpperCase());
			queryAa3611.setParametro("config", config.toUpperCase());
			queryAa3611.executeUpdate();
			
			Query queryAa3610 = session.createQuery("DELETE FROM Aa361 WHERE aa361config in (SELECT aa36id FROM aa36 WHERE aa36user = :idUser AND UPPER(aa36classe) = :tarefa AND UPPER(aa36config) = :config)");
			queryAa3610.setParametro("idUser", userId);
			queryAa3610.setParametro("tarefa", tarefa.toUpperCase());
			queryAa3610.setParametro("config", config.toUpperCase());
			queryAa3610.executeUpdate();
			
			Query queryAa36 = session.createQuery("DELETE FROM Aa36 WHERE aa36user = :idUser AND UPPER(aa36classe) = :tarefa AND UPPER(aa36config) = :config");
			queryAa36.setParametro("idUser", userId);
			queryAa36.setParametro("tarefa", tarefa.toUpperCase());
			queryAa36.setParametro("config", config.toUpperCase());
			queryAa36.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela Aa36 por usuário.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	public List<Aa36> findByClass(String classe) {
		Session session = null;
		try {
			session = this.openSession();
			// Matches the class across all users, not just one.
			Query query = session.createQuery("SELECT * FROM aa36 WHERE upper(aa36classe) = :classe");
			query.setParametro("classe", classe.toUpperCase());
			return (List<Aa36>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar todas as configurações para a classe " + classe, e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findUser() throws BancoDadosException {
		Session session = null;
		try{
			session = this.openSession();
			// Returns rows of configuration id, class and owning user's login for all users,
			// sorted by login.
			Query query = session.createQuery("SELECT aa36id, aa36classe, aa30user " +
											  "FROM Aa36 INNER JOIN Aa30 ON aa36user = aa30id " + 
											  "ORDER BY aa30user ");
			return query.getListResultSet();
			
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar usuário na tabela Aa36", e);
		}
		finally {
			this.closeSession(session);
		}
	}
	
	public void deleteAllByClass(String classe) {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();
			// Each configuration found for the class is deleted through the base DAO inside this
			// method's transaction, which is committed once after the loop.
			for (Aa36 aa36: findByClass(classe)) {
				super.delete(aa36);
			}
			super.commit(session);				
		}
		catch(Exception e) {			
			super.rollback(session);			
			throw new BancoDadosException("Erro ao excluir todas as configurações da classe " + classe, e);
		}
		finally {
			this.closeSession(session);
		}
	}
	
	/**
	 * With an empty user list it returns false and touches nothing. Otherwise it deletes the
	 * users' existing trees for this config and class bottom-up. If visibilities has entries, each
	 * user then gets a new Aa36 holding copies of the entries not marked for deletion. With null
	 * or empty visibilities the call only deletes and still returns true. A failure rolls back
	 * both the deletes and the saves and is rethrown as MultitecRuntimeException.
	 */
	public boolean salvaComponentesConfirados(List<Aa361> visibilities, List<Aa30> users, String config, String classe) {
		if (users.size() > 0) {
			Session session = super.openSession();
			try {
				session.beginTransaction();
				List<Long> idsUser = new ArrayList<Long>();
				for (Aa30 u: users) {
					idsUser.add(u.getAa30id());
				}
				// Config and class are matched in upper case, so a stored "Padrao" is removed when
				// "PADRAO" is being saved. The new rows keep the case passed in.
				Query query = session.createQuery("DELETE FROM Aa3611 WHERE aa3611objspread in (SELECT aa361id FROM aa361 WHERE aa361config in (SELECT aa36id FROM aa36 WHERE aa36user in (:idsUser) AND upper(aa36config) = :config AND UPPER(aa36classe) = :classe))");
				query.setParametro("idsUser", idsUser);
				query.setParametro("config", config.toUpperCase());
				query.setParametro("classe", classe.toUpperCase());
				query.executeUpdate();
				
				Query query3 = session.createQuery("DELETE FROM Aa361 WHERE aa361config in (SELECT aa36id FROM aa36 WHERE aa36user in (:idsUser) AND upper(aa36config) = :config AND UPPER(aa36classe) = :classe)");
				query3.setParametro("idsUser", idsUser);
				query3.setParametro("config", config.toUpperCase());
				query3.setParametro("classe", classe.toUpperCase());
				query3.executeUpdate();
				
				Query query2 = session.createQuery("DELETE FROM Aa36 WHERE aa36user in (:idsUser) AND upper(aa36config) = :config AND UPPER(aa36classe) = :classe");
				query2.setParametro("idsUser", idsUser);
				query2.setParametro("config", config.toUpperCase());
				query2.setParametro("classe", classe.toUpperCase());
				query2.executeUpdate();
				
				if (visibilities != null && visibilities.size() > 0) {
					for (Aa30 usuario: users) {
						Aa36 aa36 = new Aa36();
						aa36.setAa36classe(classe);
						aa36.setAa36config(config);
						aa36.setAa30(usuario);
						// aa36usermaster is 1 when the logged-in user has no aa30 of its own, and
						// 0 otherwise.
						aa36.setAa36usermaster((this.getVariaveisDoSistema().getUsuarioLogado().getAa30() == null ? 1 : 0));
						for (Aa361 vis: visibilities) {
							if (!vis.isDeletar()){
								// Only field values are copied from vis into a new Aa361, so the
								// source entry's id is not carried over.
								Aa361 aa361 = new Aa361();
								aa361.setAa361objnome(vis.getAa361objnome());
								aa361.setAa361obs(vis.getAa361obs());
								aa361.setAa361status(vis.getAa361status());
								aa361.setAa361vlrini(vis.getAa361vlrini());
								for (Aa3611 aa3611: vis.getAa3611s()) {
									// Clearing the id makes each Aa3611 save as a new row. The
									// same aa3611 objects are attached again for every user in the
									// loop.
									aa3611.setAa3611id(null);
									aa361.addToAa3611s(aa3611);
								}
								aa36.addToAa361s(aa361);
							}
						}
						// Saved once per user, after all of its entries are attached.
						this.saveOrUpdate(aa36);
					}
				}
				
				// One commit covers the deletes and all the saves, so a failure in the loop leaves
				// the old configuration in place.
				super.commit(session);
				
				return true;				
			}
			catch(Exception e) {			
				super.rollback(session);			
				throw new MultitecRuntimeException(e);
			}
			finally {
				this.closeSession(session);
			}			
		} else {
			return false;
		}
	}
}
