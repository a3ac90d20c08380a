package sam.dao.spv.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spv.Cc90;

/**
 * Base DAO bound to Cc90, adding a lookup by table name.
 */
public class Cc90DAOBase extends RootDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getReferenceClass() {
		return Cc90.class;
	}

	/**
	 * Método que instacia um empty object, caso o parâmetro seja nulo ou zero.
	 *
	 * @param id Id (chave primária)
	 * @throws BancoDadosException
	 */
	public Cc90 get(Long id) {
		return get(id, true);
	}

	/**
	 * Método que instacia um empty object, caso o parâmetro seja nulo ou zero e o parâmetro requireID seja true.
	 *
	 * @param id Id (chave primária)
	 * @param requireID - Se o parâmetro for true e o Id informado, nulo ou zero, um empty object será instanciado. Se for false, o registro é buscado com o Id informado.
	 * @throws BancoDadosException
	 */
	public Cc90 get(Long id, boolean requireID) {
		// With requireID true, a null or zero id yields a new empty Cc90 without touching the
		// database. Otherwise getObject receives the id as given.
		if ((id == null || (id.longValue() == 0)) && requireID) {
			return new Cc90();
        } else {
       	    try {
       		    return (Cc90) super.getObject(id);
       	    } catch (Exception e) {
       		    throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
       	    }
        }
    }

	public Cc90 load(Long id) {
	    try {
		    return (Cc90) super.load(id);
	    } catch (Exception e) {
		    throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Cc90", e);
	    }
    }

	public Cc90 findByUniqueKey(String tabela) {
		// A null table name returns null without opening a session.
		if (tabela == null) return null;
		Session session = null;
		try {
			session = openSession();
			// The match ignores case on both sides. For example, "ea01" and "EA01" find the same
			// row. Only the company filter is applied here, not the full standard filter.
			Query query = session.createQuery("Select * From Cc90 cc90 Where  UPPER(cc90.cc90tabela) = UPPER(:P0) " + getWhereEmpresa("AND"));
			// The query is marked cacheable because the same table names are looked up repeatedly.
			query.setCacheableQuery(true);
			query.setParametro("P0", tabela);
			// getUniqueResult expects one row per table name within the company.
			return (Cc90) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Cc90", e);
		} finally {
			RootDAO.closeSession(session);
		}
   }
}
