package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0111;

/**
 * Base DAO for Ea0111 with lookups by id and by the unique key itemdoc plus lote.
 */
public class Ea0111DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea0111.class;
	}


    /**
	* Método get que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* Por padrão o parâmetro verificar é verdadeiro e nenhuma consulta será executada caso o identificador da entidade seja nulo ou zero.
	* Para alterar esse comportamento <code>verificar = false</code>.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0111 get(Long id) {
		return get(id, true);
	}
    /**
     * With verificar true, a null or zero id returns a new empty Ea0111 instead of null. Callers
     * must not treat the result as proof that the record exists.
     */
    public Ea0111 get(Long id, boolean verificar) {
		if ((id == null || id == 0) && verificar) {
			// Não executar consulta quando o id de consulta for nulo ou igual a zero
			return new Ea0111();
		}

		try {
			return (Ea0111) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	} 

	/**
	* Método load que recebe como parâmetro o identificador (id) da entidade que será consultada.
	* 
	* @param id Identificador da entidade que será consultada.
	*/
	public Ea0111 load(Long id) {
		try {
			return (Ea0111) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea0111", e);
		}
	}

	

	/**
	* Método findByUniqueKey, responsável por localizar uma entidade pelo seu unique key.
	* 
	* @param ea0111itemdoc
	* @param ea0111lote
	* 
	* @return Entidade localizada.
	* 
	* Campo pertencente a chave única: ea0111itemdoc
	* Campo pertencente a chave única: ea0111lote
	*/
	public Ea0111 findByUniqueKey(Long ea0111itemdoc, java.lang.String ea0111lote) {
		// Any null key part returns null before a session is opened.
		if (ea0111itemdoc == null) {
			return null;
		}
		if (ea0111lote == null) {
			return null;
		}

		Session s = null;

		try {

			s = openSession();
			// The lote comparison ignores case, so lots that differ only in letter case match the
			// same row.
			Query q = s.createQuery("Select * From Ea0111 ea0111 Where  ea0111.ea0111itemdoc = :P0  AND  UPPER(ea0111.ea0111lote) = UPPER(:P1) ");
			q.setCacheableQuery(true);
			q.setParametro("P0", ea0111itemdoc);
			q.setParametro("P1", ea0111lote);

			return (Ea0111) q.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea0111", e);
		} finally {
			closeSession(s);
		}

	}
	
	

}
