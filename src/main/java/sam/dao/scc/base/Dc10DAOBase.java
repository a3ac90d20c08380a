/*
 * Reads Dc10 records through the inherited RootDAO helpers: the id lookups hand off to getObject
 * and load, and findByUniqueKey runs a cacheable query on the rep and lcto pair with the clause
 * from getWhereEmpresa("AND") appended. The query method opens its own session and closes it in
 * finally. Any exception on these database paths comes back wrapped in BancoDadosException.
 */
package sam.dao.scc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scc.Dc10;

public class Dc10DAOBase extends RootDAO { 
	public Class getReferenceClass(){
		return Dc10.class;
	}

	public Dc10 get(Long id){
		return get(id,true);
	}

	public Dc10 get(Long id, boolean createWhenEmpty){
		// With createWhenEmpty true, a null or zero id returns a new unsaved Dc10 and never
		// reaches the database; with false, even a zero id goes to getObject.
		if ((id == null || id.longValue() == 0)&& createWhenEmpty) return new Dc10();
		try{
			return (Dc10)super.getObject(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", ex);
		}
	}

	public Dc10 load(Long id){
		try{
			return (Dc10)super.load(id);
		} catch ( Exception ex ){
		throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Dc10", ex);
		}
	}

	public Dc10 findByUniqueKey(Long rep, Long lcto){
		// Both key parts are required, so a null in either returns null before any session is
		// opened.
		if (rep == null) return null;
		if (lcto == null) return null;
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("Select * From Dc10 dc10 Where "
				+" dc10.dc10rep = :P0 "
				+" AND "
				+" dc10.dc10lcto = :P1 "
				+getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", rep);
			query.setParametro("P1", lcto);
			return (Dc10)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Dc10", e);
		} finally {
			closeSession(session);
		}
	}

}
