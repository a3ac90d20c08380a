package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0113;

/**
 * Base DAO for Ea0113 with lookups by id and by the unique key itemdoc plus chassi.
 */
public class Ea0113DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea0113.class;
	}


    /**
	* Método get que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* Por padrão o parâmetro verificar é verdadeiro e nenhuma consulta será executada caso o identificador da entidade seja nulo ou zero.
	* Para alterar esse comportamento <code>verificar = false</code>.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0113 get(Long id) {
		return get(id, true);
	}
    /**
     * With verificar true, a null or zero id returns a new empty Ea0113 without querying, so the
     * result may not exist in the database.
     */
    public Ea0113 get(Long id, boolean verificar) {
		if ((id == null || id == 0) && verificar) {
			// Não executar consulta quando o id de consulta for nulo ou igual a zero
			return new Ea0113();
		}

		try {
			return (Ea0113) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	} 

	/**
	* Método load que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0113 load(Long id) {
		try {
			return (Ea0113) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0113", e);
		}
	}

	

	/**
	* Método findByUniqueKey, responsável por localizar uma entidade pelo seu unique key.
	* 
	* @param ea0113itemdoc
	* @param ea0113chassi
	* 
	* @return Entidade localizada.
	* 
	* Campo pertencente a chave única: ea0113itemdoc
	* Campo pertencente a chave única: ea0113chassi
	*/
	public Ea0113 findByUniqueKey(Long ea0113itemdoc, java.lang.String ea0113chassi) {
		// Any null key part returns null before a session is opened.
		if (ea0113itemdoc == null) {
			return null;
		}
		if (ea0113chassi == null) {
			return null;
		}

		Session s = null;

		try {

			s = openSession();
			// The chassi comparison ignores case on both sides, so values that differ only in case
			// match the same row.
			Query q = s.createQuery("Select * From Ea0113 ea0113 Where  ea0113.ea0113itemdoc = :P0  AND  UPPER(ea0113.ea0113chassi) = UPPER(:P1) ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ea0113itemdoc);
			q.setParametro("P1", ea0113chassi);

			return (Ea0113) q.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0113", e);
		} finally {
			closeSession(s);
		}

	}
	
	

}
