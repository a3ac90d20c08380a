/*
 * Data access for Be251 records on top of RootDAO, with getReferenceClass binding the inherited
 * getObject and load to Be251. get and load wrap failures in BancoDadosException. findByUniqueKey
 * matches an os/seq pair in its own session and closes that session in finally.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be251;

public class Be251DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be251.class;
	}
	
	public Be251 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * A null or 0 key with the flag set yields a new Be251 without touching the database. With the
	 * flag false, even a null or 0 key reaches getObject.
	 */
	public Be251 get(Long key, boolean criarSeNaoEncontrado) {
		if ((key == null || key == 0) && criarSeNaoEncontrado)	
	  		return new Be251();
	  		
		try {
			return (Be251) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Be251 load(Long key){
		try {
			return (Be251) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be251", e);
		}
	}
	
	/**
	* Método findByUniqueKey.
	* Método para localizar o registro baseado na unique key da classe: Be251
	*
	* @param os Registro a ser pesquisado na chave: Be251Os
	* @param seq Registro a ser pesquisado na chave: Be251Seq
	*/
	public Be251 findByUniqueKey(Long os, Integer seq) {
	    // The two key parts have different types: os is a Long and seq is an Integer. A null in
	    // either one returns null without opening a session.
	    if (os == null)
	  		return null;
	    if (seq == null)
	  		return null;
	    Session session = null;
	    try {
	      session = openSession();
	      // The placeholders :P0 and :P1 must match the names passed to setParametro below.
	      Query q = session.createQuery("Select * From Be251 be251 Where  be251.be251os = :P0  AND  be251.be251seq = :P1 ");
	      q.setCacheableQuery(true);
	      q.setParametro("P0", os);
	      q.setParametro("P1", seq);
	      return (Be251) q.getUniqueResult(MultiSQLType.ENTIDADE);
	    } catch (Exception e) {
	      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be251", e);
	    } finally {
	      this.closeSession(session);
	    }
	}
	
}
