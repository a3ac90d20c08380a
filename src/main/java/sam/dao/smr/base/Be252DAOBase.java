/*
 * Data access for Be252 records on top of RootDAO, with getReferenceClass binding the inherited
 * getObject and load to Be252. get and load wrap failures in BancoDadosException. findByUniqueKey
 * matches an os/user pair in its own session and closes that session in finally.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be252;

public class Be252DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be252.class;
	}
	
	public Be252 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * A null or 0 key with the flag set yields a new Be252 without touching the database. With the
	 * flag false, even a null or 0 key reaches getObject.
	 */
	public Be252 get(Long key, boolean criarSeNaoEncontrado) {
		if ((key == null || key == 0) && criarSeNaoEncontrado)	
	  		return new Be252();
	  		
		try {
			return (Be252) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Be252 load(Long key){
		try {
			return (Be252) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be252", e);
		}
	}
	
	/**
	* Método findByUniqueKey.
	* Método para localizar o registro baseado na unique key da classe: Be252
	*
	* @param os Registro a ser pesquisado na chave: Be252Os
	* @param user Registro a ser pesquisado na chave: Be252User
	*/
	public Be252 findByUniqueKey(Long os, Long user) {
	    // A null in either key part returns null without opening a session, so no query runs on a
	    // partial key.
	    if (os == null)
	  		return null;
	    if (user == null)
	  		return null;
	    Session session = null;
	    try {
	      session = openSession();
	      // The placeholders :P0 and :P1 must match the names passed to setParametro below.
	      Query q = session.createQuery("Select * From Be252 be252 Where  be252.be252os = :P0  AND  be252.be252user = :P1 ");
	      q.setCacheableQuery(true);
	      q.setParametro("P0", os);
	      q.setParametro("P1", user);
	      return (Be252) q.getUniqueResult(MultiSQLType.ENTIDADE);
	    } catch (Exception e) {
	      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be252", e);
	    } finally {
	      this.closeSession(session);
	    }
	}
	
}
