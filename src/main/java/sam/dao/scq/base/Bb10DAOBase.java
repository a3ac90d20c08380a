/*
 * Gives typed Bb10 access over RootDAO. Besides get and load, findByUniqueKey fetches the one Bb10
 * with a given number, narrowed by the inherited company clause, in a session it opens and closes
 * in finally. Errors from any of these are rethrown as BancoDadosException.
 */
package sam.dao.scq.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scq.Bb10;

public class Bb10DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Bb10.class;
	}
	
	public Bb10 get(Long id) {
		return get(id,true);
	}
				
	public Bb10 get(Long id,boolean returnNew) {
		if ( (id == null || id == 0l) && returnNew ) {
			return new Bb10();
		}
		try {
			return (Bb10) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados",e);
		}
	}

	public Bb10 load(Long id) {
		try {
			return (Bb10) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bb10",e);
		}
	}
	
	public Bb10 findByUniqueKey(Integer num){
		// A null number returns null at once, without opening a session.
		if(num == null){
			return null;
		}

		Session session = null;
		try{			
			session = openSession();
			// The number alone is not the whole condition: getWhereEmpresa appends its clause
			// joined with AND, so the match is limited to what that clause selects.
			Query query = session.createQuery("Select * From Bb10 bb10 "
				+ "Where"
				+ "  bb10.bb10num = :P0 "
				+getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0",num);

			// getUniqueResult with ENTIDADE maps the one matching row to a Bb10; a failure there
			// surfaces as BancoDadosException below.
			return (Bb10) query.getUniqueResult(MultiSQLType.ENTIDADE);			

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Bb10",e);
		} finally{
			closeSession(session);
		}
	}
	
}
