package sam.dao.scn.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db01;

/**
 * DAO da classe de negócio Db01.
 */
public class Db01DAOBase extends RootDAO {
	
	@Override
	public Class getReferenceClass() {
		return Db01.class;
	}

	/**
	 * Retorna o objeto Db01 pela PK.
	 */
	public Db01 get(Long id) {
		// Delegates with criarSeVazio true, so a null or 0 id never reaches the database here.
		return get(id, true);
	}
	
	/**
	 * Retorna o objeto Db01 pela PK.
	 * Se o id for nulo ou zero e criarSeVazio = true, retorna uma instância vazia. 
	 */
	public Db01 get(Long id, boolean criarSeVazio) {
		// An id of null or 0 is treated as "no record" and yields a fresh empty Db01 without
		// touching the database; with criarSeVazio false the id goes to getObject unchanged.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Db01();
		}
		try {
			return (Db01) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}		
	}

	/**
	 * Retorna o objeto Db01 pela PK.
	 */
	public Db01 load(Long id) {
		try {
			return (Db01) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Db01", e);
		}		
	}
	
	
	/**
	 * Retorna a instância única de Db01 pela chave única.
	 * @param _db01un
	 * @param _db01item
	*/
	public Db01 findByUniqueKey(Long _db01un, Long _db01item) {
		// Any null key part returns null before a session is opened, so the query never compares a
		// column with null.
		if(_db01un == null) {
			return null;
		}
		if(_db01item == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("Select * From Db01 db01 "
				+ "Where "
				+ " db01.db01un = :P0 "
				+ " AND "
				+ " db01.db01item = :P1 "
				+ getWhereEmpresa("AND")
			);
			q.setCacheableQuery(true);
			q.setParametro("P0", _db01un);
			q.setParametro("P1", _db01item);
			return (Db01) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Db01", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
