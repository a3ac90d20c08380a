/*
 * Reads and updates Aa30 user rows. Each read method opens a session, builds a query string with
 * named parameters, maps the result to a ListResultSet, an Aa30 entity or a scalar list, wraps any
 * exception in BancoDadosException and closes the session in finally. Each write method also
 * begins a transaction, runs one UPDATE, commits, and rolls back before rethrowing on failure.
 * updateLic, clearLic and clearAllLic all work on the aa30dtcad column, which findUserWithDtCad
 * reads back. Several lookups return null for a null argument without opening a session.
 */
package sam.dao.cas;

import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa30DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.cadastro.Aa30;

public class Aa30DAO extends Aa30DAOBase {
	
	/**
	 * Método utilizado para localizar apenas as colunas user e nome registros da tabela Aa30 (Usuários)
	 * @return ListResultSet
	 * @throws BancoDadosException 
	 */
	public ListResultSet findUserAndNome() throws BancoDadosException {

		// Declared outside try so the finally block can reach it; it is still null there if
		// openSession fails.
		Session session = null;

		try {
			
			session = this.openSession();
			
			// Columns come back in the order aa30user, aa30nome, aa30id, sorted by aa30user, and
			// callers reading the ListResultSet by position depend on that order.
			return session.createQuery("Select aa30user, aa30nome, aa30id from Aa30 order by aa30user").getListResultSet();
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar as colunas user e nome do usuário na tabela Aa30 (Usuários)", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
		
	}

	/**
	 * Metodo utilizado para localizar um unico registro da tabela de usuários com todos os seus parâmetros pelo nome do usuário
	 * @param user
	 * @return Aa30
	 * @throws BancoDadosException
	 */
	public Aa30 findByUserWithParametros(String user) throws BancoDadosException {
		
		// A null login returns null at once, with no session opened.
		if(user == null){
			return null;
		}
		
		Session session = null;
		try {
			session = this.openSession();

			// The left join fetch loads the aa301s rows together with the user, so the returned
			// entity carries them; a user with no aa301 rows still matches because the join is
			// outer.
			Query query = session.createQuery("Select * from Aa30 as aa30 left join fetch aa30.aa301s as aa301 where " +
					"upper(aa30.aa30user) = :user");
			// Both the column and the argument are upper-cased, so "joao" and "JOAO" find the same
			// row.
			query.setParametro("user", user.toUpperCase());
			
			return (Aa30) query.getUniqueResult(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar usuário e todos os seus parêmtros na tabela de usuários (Aa30)", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
	}
	
	/**
	 * Método para localizar o nome de todos os usuários do sistema
	 * @return List
	 */
	public List<String> findAa30userAtivos(){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			// Only rows whose aa30di is null are listed, as plain aa30user strings sorted
			// alphabetically.
			return session.createQuery(""
					+ "Select "
					+ "aa30user "
					+ "From "
					+ "Aa30 "
					+ "Where aa30di IS NULL "
					+ "Order By "
					+ "aa30user")
					.getList(MultiSQLType.STRING);
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar nome de todos os usuários do sistema", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	/**
	 * Returns id and login for rows whose aa30dtcad is filled, that is, rows updateLic has set and
	 * clearLic or clearAllLic has not yet cleared.
	 */
	public ListResultSet findUserWithDtCad(){
		
		Session session = null;
		
		try {
			
			session = this.openSession();
			
			return session.createQuery(""
					+ "Select "
					+ "aa30id, aa30user "
					+ "From "
					+ "Aa30 "
					+ "where aa30dtcad is not null")
					.getListResultSet();
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar nome de todos os usuários do sistema", e);
			
		}finally{
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	
	/**
	 * Método para localizar o id e o nome dos usuários 
	 * @param idUser
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findUserNotInIdUser(List<Long> idUser) throws BancoDadosException {

		// A null list returns null, but an empty list returns every user, because the filter below
		// is then left out.
		if(idUser == null){
			
			return null;

		}

		Session session = null;

		try {

			session = this.openSession();

			// The NOT IN clause is added only for a non-empty list, since "not in ()" is not valid
			// SQL; for example [5, 7] keeps every user except ids 5 and 7, and [] keeps all users.
			String where = idUser!=null && idUser.size()>0?" where aa30id not in(:idUser)":"";
			
			Query query = session.createQuery("select aa30id, aa30user from Aa30 " + where);
			
			// The parameter is bound under the same condition that added its placeholder, so the
			// query never has an unbound name.
			if(idUser!=null && idUser.size()>0){
				
				query.setParametro("idUser", idUser);
				
			}
			
			return query.getListResultSet();

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar usuários.", e);

		}finally{

			RootDAO.closeSession(session);

		}

	}
	
	/**
	 * Método para localizar o id e o nome dos usuários 
	 * @param idUser
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Aa30> findUserNotInId(List<Long> idUser) throws BancoDadosException {

		if(idUser == null){
			
			return null;

		}

		Session session = null;

		try {

			session = this.openSession();

			String where = idUser!=null && idUser.size()>0?" where aa30id not in(:idUser)":"";
			
			// Same filter as findUserNotInIdUser, but the rows are ordered by aa30user and
			// returned as Aa30 entities.
			Query query = session.createQuery("select aa30id, aa30user from Aa30 " + where + " ORDER BY aa30user");
			
			if(idUser!=null && idUser.size()>0){
				
				query.setParametro("idUser", idUser);
				
			}
			
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar usuários.", e);

		}finally{

			RootDAO.closeSession(session);

		}

	}

	
	/**
	 * Metodo utilizado para localizar um unico registro da tabela de usuários com todos os seus usuários superiores
	 * @param user
	 * @return Aa30
	 * @throws BancoDadosException
	 */
	public Aa30 findByUserWithSuperiores(String user) throws BancoDadosException {

		if(user == null){
			return null;
		}

		Session session = null;

		try {

			session = this.openSession();
			
			// The left join fetch on aa30.aa30 loads the related Aa30 row in the same query; a
			// user without one is still returned.
			Query query = session.createQuery("Select * from Aa30 aa30 " +
					  						  "left join fetch aa30.aa30 aa30Sup " + 
					  						  "where upper(aa30.aa30user) = :user");
			
			// Matching ignores case, as in findByUserWithParametros.
			query.setParametro("user", user.toUpperCase());

			return (Aa30) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar registro da tabela Aa30", e);

		}finally{

			RootDAO.closeSession(session);

		}
	}
	
	/**
	 * Método para localizar o user do usuário pelo id
	 * @param idUser
	 * @return
	 * @throws BancoDadosException
	 */
	public String findUserById(Long idUser) throws BancoDadosException {

		if(idUser == null){
			
			return null;

		}

		Session session = null;

		try {

			session = this.openSession();
			
			Query query = session.createQuery("SELECT aa30user FROM Aa30 WHERE aa30id = :idUser");
			
			query.setParametro("idUser", idUser);

			return (String) query.getUniqueResult(MultiSQLType.STRING);

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar nome do usuário na tabela Aa30.", e);

		}finally{

			RootDAO.closeSession(session);

		}

	}
	
	public List<Aa30> findAll(){
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			return session.createQuery("SELECT * FROM Aa30 ORDER BY aa30user").getList(MultiSQLType.ENTIDADE);
						
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar nome do usuário na tabela Aa30.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	public List<Long> findIdsByUsers(ParametrosWhere where){
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			// The WHERE text and the bound values both come from the same ParametrosWhere object,
			// so they must stay paired: getWhere supplies the clause and setParametrosWhere fills
			// its placeholders.
			Query query = session.createQuery("SELECT aa30id FROM Aa30 " + where.getWhere("WHERE") + " ORDER BY aa30user");
			
			query.setParametrosWhere(where);
			
			return query.getList(MultiSQLType.LONG);
						
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar ids dos usuários.", e);
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
		
	}
	
	
	/**
	 * Lists users whose Aa301 row for the upper-cased codigo has content "1" or "1.0", limited to
	 * users linked in Aa34 to the active company.
	 */
	@Custom(projeto="Condupar")
	public List<Aa30> findUserByAprovacao(String codigo) throws BancoDadosException {

		if(codigo == null){
			return null;
		}

		Session session = null;

		try {

			session = this.openSession();
			
			Query query = session.createQuery("SELECT * FROM Aa30 INNER JOIN Aa301 ON aa301user = aa30id " +
											  "WHERE aa301ccp = :codigo AND aa301conteudo IN (:valor) " + 
											  "AND aa30id IN (SELECT aa34user FROM Aa34 WHERE aa34empresa = :idEmpresaAtiva)");
			
			query.setParametro("codigo", codigo.toUpperCase());

			// The content is matched against both text forms, so a value stored as "1" or as "1.0"
			// qualifies.
			query.setParametro("valor", new String[]{"1.0", "1"});
			
			// The company id comes from the system variables, so an active company must already be
			// set.
			query.setParametro("idEmpresaAtiva", getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
			
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar os usuários que necessitam aprovar algum tipo de documento.", e);

		}finally{

			RootDAO.closeSession(session);

		}

	}
	
	
	/**
	 * Metodo para criação do registro de última sessão do usuário
	 * @param idUser
	 */
	public void updateLic(Long idUser){
		
		Session session = null;
		
		try {
			session = this.openSession();
			// The transaction is opened before the UPDATE so that commit and rollback apply to it.
			session.beginTransaction();
			
			Query query = session.createQuery("update aa30 set aa30dtcad = :time "
											+ "where aa30id = :id");
			
			// The value written here comes from getVariaveisDoSistema().getTime(); clearLic with
			// somenteMesmaLic compares aa30dtcad against the same getter.
			query.setParametro("time", this.getVariaveisDoSistema().getTime());
			
			query.setParametro("id", idUser);
			query.executeUpdate();
			
			
			session.commit();
		} catch (Exception e) {
			session.rollback();
			throw new BancoDadosException("Erro ao criar registro de sessão", e);
			
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Atualiza a senha do usuário 
	 * @param idUser
	 * @param senha
	 */
	public void updateSenha(Long idUser, String senha){
		
		Session session = null;
		
		try {
			session = this.openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE aa30 set aa30senha = :senha where aa30id = :id");
			
			// The password is written exactly as passed; this method applies no transformation to
			// it.
			query.setParametro("senha", senha);
			
			query.setParametro("id", idUser);
			
			query.executeUpdate();
			session.commit();
		} catch (Exception e) {
			session.rollback();
			throw new BancoDadosException("Erro ao criar registro de sessão", e);
			
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Método para limpar o registro de sessão do usuário
	 * @param idUser (id do usuário que vai ter o limpar do registro)
	 */
	public void clearLic(Long idUser, boolean somenteMesmaLic){
		
		Session session = null;
		
		try {
			session = this.openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("update aa30 set aa30dtcad = null "
											+ "where aa30id = :id" + (somenteMesmaLic?" AND aa30dtcad = :time":""));
			
			if(somenteMesmaLic){
				query.setParametro("time", this.getVariaveisDoSistema().getTime());
			}
			
			query.setParametro("id", idUser);
			query.executeUpdate();
			
			session.commit();
		} catch (Exception e) {
			session.rollback();
			throw new BancoDadosException("Erro ao limpar registro de sessão", e);
			
		}finally{
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Método que limpa os registros de sessão dos usuários informados.
	 * @param ids 
	 */
	public void clearAllLic(Set<Long> ids){
		
		Session session = null;
		
		try {
			session = this.openSession();
			session.beginTransaction();

			// A single UPDATE covers every id in the set inside one transaction, so either all of
			// the rows are cleared or none are.
			Query query = session.createQuery("update aa30 set aa30dtcad = null where aa30id in(:ids)");
			query.setParametro("ids", ids);
			query.executeUpdate();
			
			session.commit();
			
		} catch (Exception e) {
			session.rollback();
			throw new BancoDadosException("Erro ao limpar registros de sessão", e);
			
		}finally{
			RootDAO.closeSession(session);
		}
		
	}
	
}
