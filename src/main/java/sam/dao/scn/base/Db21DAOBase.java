package sam.dao.scn.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scn.Db21;

/**
 * DAO da classe de negócio Db21.
 */
public class Db21DAOBase extends RootDAO {
	
	@Override
	public Class getReferenceClass() {
		return Db21.class;
	}

	/**
	 * Retorna o objeto Db21 pela PK.
	 */
	public Db21 get(Long id) {
		return get(id, true);
	}
	
	/**
	 * Retorna o objeto Db21 pela PK.
	 * Se o id for nulo ou zero e criarSeVazio = true, retorna uma instância vazia. 
	 */
	public Db21 get(Long id, boolean criarSeVazio) {
		// An id of null or 0 yields a new empty Db21 with no database access when criarSeVazio is
		// true.
		if ((id == null || id == 0) && criarSeVazio) {
			return new Db21();
		}
		try {
			return (Db21) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}		
	}

	/**
	 * Retorna o objeto Db21 pela PK.
	 */
	public Db21 load(Long id) {
		try {
			return (Db21) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Db21", e);
		}		
	}
	
	
	/**
	 * Retorna a instância única de Db21 pela chave única.
	 * @param _db21codigo
	*/
	public Db21 findByUniqueKey(String _db21codigo) {
		// Only null is rejected here; an empty code still runs the query.
		if(_db21codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// Both sides are upper-cased, so "ab1" and "AB1" find the same record.
			Query q = session.createQuery("Select * From Db21 db21 "
				+ "Where "
				+ " UPPER(db21.db21codigo) = UPPER(:P0) "
				+ getWhereEmpresa("AND")
			);
			q.setCacheableQuery(true);
			q.setParametro("P0", _db21codigo);
			return (Db21) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Db21", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
