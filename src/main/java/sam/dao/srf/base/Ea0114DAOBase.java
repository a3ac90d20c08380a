package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0114;

/**
 * Base DAO for Ea0114 with lookups by id and by the unique key itemdoc plus seq.
 */
public class Ea0114DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea0114.class;
	}


    /**
	* Método get que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* Por padrão o parâmetro verificar é verdadeiro e nenhuma consulta será executada caso o identificador da entidade seja nulo ou zero.
	* Para alterar esse comportamento <code>verificar = false</code>.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0114 get(Long id) {
		return get(id, true);
	}
    /**
     * With verificar true, a null or zero id returns a new empty Ea0114 without querying, so the
     * result may not exist in the database.
     */
    public Ea0114 get(Long id, boolean verificar) {
		if ((id == null || id == 0) && verificar) {
			// Não executar consulta quando o id de consulta for nulo ou igual a zero
			return new Ea0114();
		}

		try {
			return (Ea0114) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	} 

	/**
	* Método load que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0114 load(Long id) {
		try {
			return (Ea0114) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0114", e);
		}
	}

	

	/**
	* Método findByUniqueKey, responsável por localizar uma entidade pelo seu unique key.
	* 
	* @param ea0114itemdoc
	* @param ea0114seq
	* 
	* @return Entidade localizada.
	* 
	* Campo pertencente a chave única: ea0114itemdoc
	* Campo pertencente a chave única: ea0114seq
	*/
	public Ea0114 findByUniqueKey(Long ea0114itemdoc, java.lang.Integer ea0114seq) {
		// Any null key part returns null before a session is opened.
		if (ea0114itemdoc == null) {
			return null;
		}
		if (ea0114seq == null) {
			return null;
		}

		Session s = null;

		try {

			s = openSession();
			// seq is an Integer and is compared exactly. No case folding is applied, unlike the
			// text keys.
			Query q = s.createQuery("Select * From Ea0114 ea0114 Where  ea0114.ea0114itemdoc = :P0  AND  ea0114.ea0114seq = :P1 ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ea0114itemdoc);
			q.setParametro("P1", ea0114seq);

			return (Ea0114) q.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0114", e);
		} finally {
			closeSession(s);
		}

	}
	
	

}
