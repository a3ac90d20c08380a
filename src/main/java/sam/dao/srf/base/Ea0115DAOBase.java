package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0115;

/**
 * Base DAO for Ea0115 with lookups by id and by the four-part unique key itemdoc, tipo, num and
 * ent.
 */
public class Ea0115DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea0115.class;
	}


    /**
	* Método get que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* Por padrão o parâmetro verificar é verdadeiro e nenhuma consulta será executada caso o identificador da entidade seja nulo ou zero.
	* Para alterar esse comportamento <code>verificar = false</code>.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0115 get(Long id) {
		return get(id, true);
	}
    /**
     * With verificar true, a null or zero id returns a new empty Ea0115 without querying, so the
     * result may not exist in the database.
     */
    public Ea0115 get(Long id, boolean verificar) {
		if ((id == null || id == 0) && verificar) {
			// Não executar consulta quando o id de consulta for nulo ou igual a zero
			return new Ea0115();
		}

		try {
			return (Ea0115) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	} 

	/**
	* Método load que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0115 load(Long id) {
		try {
			return (Ea0115) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0115", e);
		}
	}

	

	/**
	* Método findByUniqueKey, responsável por localizar uma entidade pelo seu unique key.
	* 
	* @param ea0115itemdoc
	* @param ea0115tipo
	* @param ea0115num
	* @param ea0115ent
	* 
	* @return Entidade localizada.
	* 
	* Campo pertencente a chave única: ea0115itemdoc
	* Campo pertencente a chave única: ea0115tipo
	* Campo pertencente a chave única: ea0115num
	* Campo pertencente a chave única: ea0115ent
	*/
	public Ea0115 findByUniqueKey(Long ea0115itemdoc, java.lang.Long ea0115tipo, java.lang.Integer ea0115num, java.lang.Long ea0115ent) {
		// All four key parts are required. Any null returns null before a session is opened.
		if (ea0115itemdoc == null) {
			return null;
		}
		if (ea0115tipo == null) {
			return null;
		}
		if (ea0115num == null) {
			return null;
		}
		if (ea0115ent == null) {
			return null;
		}

		Session s = null;

		try {

			s = openSession();
			// Every key part is numeric and compared exactly. getUniqueResult expects at most one
			// row for the full key.
			Query q = s.createQuery("Select * From Ea0115 ea0115 Where  ea0115.ea0115itemdoc = :P0  AND  ea0115.ea0115tipo = :P1  AND  ea0115.ea0115num = :P2  AND  ea0115.ea0115ent = :P3 ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ea0115itemdoc);
			q.setParametro("P1", ea0115tipo);
			q.setParametro("P2", ea0115num);
			q.setParametro("P3", ea0115ent);

			return (Ea0115) q.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0115", e);
		} finally {
			closeSession(s);
		}

	}
	
	

}
