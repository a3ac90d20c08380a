package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea011;

/**
 * Base DAO for Ea011 with lookups by id and by the unique key doc plus seq.
 */
public class Ea011DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea011.class;
	}


    /**
	* Método get que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* Por padrão o parâmetro verificar é verdadeiro e nenhuma consulta será executada caso o identificador da entidade seja nulo ou zero.
	* Para alterar esse comportamento <code>verificar = false</code>.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea011 get(Long id) {
		return get(id, true);
	}
    /**
     * With verificar true, a null or zero id returns a new empty Ea011 without querying, so the
     * result may not exist in the database.
     */
    public Ea011 get(Long id, boolean verificar) {
		if ((id == null || id == 0) && verificar) {
			// Não executar consulta quando o id de consulta for nulo ou igual a zero
			return new Ea011();
		}

		try {
			return (Ea011) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	} 

	/**
	* Método load que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea011 load(Long id) {
		try {
			return (Ea011) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea011", e);
		}
	}

	

	/**
	* Método findByUniqueKey, responsável por localizar uma entidade pelo seu unique key.
	* 
	* @param ea011doc
	* @param ea011seq
	* 
	* @return Entidade localizada.
	* 
	* Campo pertencente a chave única: ea011doc
	* Campo pertencente a chave única: ea011seq
	*/
	public Ea011 findByUniqueKey(Long ea011doc, java.lang.Integer ea011seq) {
		// Any null key part returns null before a session is opened.
		if (ea011doc == null) {
			return null;
		}
		if (ea011seq == null) {
			return null;
		}

		Session s = null;

		try {

			s = openSession();
			// doc and seq are numeric and compared exactly. The query is marked cacheable, so
			// repeated lookups of the same key may reuse the result.
			Query q = s.createQuery("Select * From Ea011 ea011 Where  ea011.ea011doc = :P0  AND  ea011.ea011seq = :P1 ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ea011doc);
			q.setParametro("P1", ea011seq);

			return (Ea011) q.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea011", e);
		} finally {
			closeSession(s);
		}

	}
	
	

}
