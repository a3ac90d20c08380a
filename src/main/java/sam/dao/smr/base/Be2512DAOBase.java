/*
 * Data access for Be2512 records on top of RootDAO. getReferenceClass binds the inherited
 * getObject and load to Be2512. get and load cast their results to Be2512 and wrap any failure in
 * BancoDadosException. findByUniqueKey opens its own session for a two-column lookup and closes it
 * in finally, whether it returns or throws.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be2512;

public class Be2512DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be2512.class;
	}
	
	public Be2512 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * A null or 0 key with the flag set returns a new Be2512 without a database call. The flag is
	 * read only in that case, so any other key goes to getObject.
	 */
	public Be2512 get(Long key, boolean criarSeNaoEncontrado) {
		if ((key == null || key == 0) && criarSeNaoEncontrado)	
	  		return new Be2512();
	  		
		try {
			return (Be2512) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Be2512 load(Long key){
		try {
			return (Be2512) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be2512", e);
		}
	}
	
	/**
	* Método findByUniqueKey.
	* Método para localizar o registro baseado na unique key da classe: Be2512
	*
	* @param servos Registro a ser pesquisado na chave: Be2512Servos
	* @param bem Registro a ser pesquisado na chave: Be2512Bem
	*/
	public Be2512 findByUniqueKey(Long servos, Long bem) {
	    // If either key part is null, this returns null before any session is opened.
	    if (servos == null)
	  		return null;
	    if (bem == null)
	  		return null;
	    Session session = null;
	    try {
	      session = openSession();
	      Query q = session.createQuery("Select * From Be2512 be2512 Where  be2512.be2512servos = :P0  AND  be2512.be2512bem = :P1 ");
	      q.setCacheableQuery(true);
	      q.setParametro("P0", servos);
	      q.setParametro("P1", bem);
	      return (Be2512) q.getUniqueResult(MultiSQLType.ENTIDADE);
	    } catch (Exception e) {
	      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be2512", e);
	    } finally {
	      this.closeSession(session);
	    }
	}
	
}
