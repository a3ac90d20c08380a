package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0112;

/**
 * Base DAO for Ea0112 with lookups by id and by the unique key itemdoc plus num.
 */
public class Ea0112DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea0112.class;
	}


    /**
	* Método get que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* Por padrão o parâmetro verificar é verdadeiro e nenhuma consulta será executada caso o identificador da entidade seja nulo ou zero.
	* Para alterar esse comportamento <code>verificar = false</code>.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0112 get(Long id) {
		return get(id, true);
	}
    /**
     * With verificar true, a null or zero id returns a new empty Ea0112 without querying, so the
     * result may not exist in the database.
     */
    public Ea0112 get(Long id, boolean verificar) {
		if ((id == null || id == 0) && verificar) {
			// Não executar consulta quando o id de consulta for nulo ou igual a zero
			return new Ea0112();
		}

		try {
			return (Ea0112) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	} 

	/**
	* Método load que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0112 load(Long id) {
		try {
			return (Ea0112) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0112", e);
		}
	}

	

	/**
	* Método findByUniqueKey, responsável por localizar uma entidade pelo seu unique key.
	* 
	* @param ea0112itemdoc
	* @param ea0112num
	* 
	* @return Entidade localizada.
	* 
	* Campo pertencente a chave única: ea0112itemdoc
	* Campo pertencente a chave única: ea0112num
	*/
	public Ea0112 findByUniqueKey(Long ea0112itemdoc, java.lang.String ea0112num) {
		// Any null key part returns null before a session is opened.
		if (ea0112itemdoc == null) {
			return null;
		}
		if (ea0112num == null) {
			return null;
		}

		Session s = null;

		try {

			s = openSession();
			// The num comparison ignores case on both sides, so values that differ only in case
			// are treated as one key.
			Query q = s.createQuery("Select * From Ea0112 ea0112 Where  ea0112.ea0112itemdoc = :P0  AND  UPPER(ea0112.ea0112num) = UPPER(:P1) ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ea0112itemdoc);
			q.setParametro("P1", ea0112num);

			return (Ea0112) q.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0112", e);
		} finally {
			closeSession(s);
		}

	}
	
	

}
