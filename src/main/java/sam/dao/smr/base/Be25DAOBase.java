/*
 * Data access for Be25 records on top of RootDAO, with getReferenceClass binding the inherited
 * getObject and load to Be25. get and load wrap failures in BancoDadosException. findByUniqueKey
 * looks up a single num column and adds the condition produced by the inherited getWhereEmpresa.
 */
package sam.dao.smr.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.smr.Be25;

public class Be25DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Be25.class;
	}
	
	public Be25 get(Long key) {
		return get(key, true);
	}
	
	/**
	 * A null or 0 key with the flag set yields a new Be25 without a database call; any other case
	 * goes to getObject.
	 */
	public Be25 get(Long key, boolean criarSeNaoEncontrado) {
		if ((key == null || key == 0) && criarSeNaoEncontrado)	
	  		return new Be25();
	  		
		try {
			return (Be25) super.getObject(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Be25 load(Long key){
		try {
			return (Be25) super.load(key);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Be25", e);
		}
	}
	
	/**
	* Método findByUniqueKey.
	* Método para localizar o registro baseado na unique key da classe: Be25
	*
	* @param num Registro a ser pesquisado na chave: Be25Num
	*/
	public Be25 findByUniqueKey(Integer num) {
	    // A null num returns null before any session is opened.
	    if (num == null)
	  		return null;
	    Session session = null;
	    try {
	      session = openSession();
	      // The WHERE clause already exists here, so getWhereEmpresa is asked for AND as its
	      // connector, and its text is appended after the :P0 condition.
	      Query q = session.createQuery("Select * From Be25 be25 Where  be25.be25num = :P0 " + getWhereEmpresa("AND"));
	      q.setCacheableQuery(true);
	      q.setParametro("P0", num);
	      return (Be25) q.getUniqueResult(MultiSQLType.ENTIDADE);
	    } catch (Exception e) {
	      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Be25", e);
	    } finally {
	      this.closeSession(session);
	    }
	}
	
}
