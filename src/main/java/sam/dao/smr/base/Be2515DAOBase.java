package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be2515;

public class Be2515DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be2515.class;
	}
	
	public Be2515 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * A null or zero key with criarSeNaoEncontrado true returns a new Be2515 and skips the
	 * database; otherwise the key is passed to getObject.
	 */
	public Be2515 get(Long key, boolean criarSeNaoEncontrado) {
		if ((key == null || key == 0) && criarSeNaoEncontrado)	
	  		return new Be2515();
	  		
		try {
			return (Be2515) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Be2515 load(Long key){
		try {
			return (Be2515) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be2515", e);
		}
	}
	
	/**
	* Método findByUniqueKey.
	* Método para localizar o registro baseado na unique key da classe: Be2515
	*
	* @param servos Registro a ser pesquisado na chave: Be2515Servos
	* @param trab Registro a ser pesquisado na chave: Be2515Trab
	* @param ini Registro a ser pesquisado na chave: Be2515Ini
	*/
	public Be2515 findByUniqueKey(Long servos, Long trab, Long ini) {
	    // All three key parts are required; any null returns null without opening a session.
	    if (servos == null)
	  		return null;
	    if (trab == null)
	  		return null;
	    if (ini == null)
	  		return null;
	    Session session = null;
	    try {
	      session = openSession();
	      // The three named parameters P0, P1 and P2 must each be set below, matching servos, trab
	      // and ini in that order.
	      Query q = session.createQuery("Select * From Be2515 be2515 Where  be2515.be2515servos = :P0  AND  be2515.be2515trab = :P1  AND  be2515.be2515ini = :P2 ");
	      q.setCacheableQuery(true);
	      q.setParametro("P0", servos);
	      q.setParametro("P1", trab);
	      q.setParametro("P2", ini);
	      return (Be2515) q.getUniqueResult(MultiSQLType.ENTIDADE);
	    } catch (Exception e) {
	      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be2515", e);
	    } finally {
	      // Closes the session whether the lookup succeeded or threw.
	      this.closeSession(session);
	    }
	}
	
}
