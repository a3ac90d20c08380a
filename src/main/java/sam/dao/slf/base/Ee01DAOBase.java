/*
 * Data access for Ee01 records. get returns a new Ee01 for a null or zero id when creation is
 * allowed, and otherwise fetches by id; load delegates to the inherited load; findByUniqueKey
 * finds one row by five key columns. Database errors are wrapped in BancoDadosException.
 */
package sam.dao.slf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee01;

public class Ee01DAOBase extends RootDAO{

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ee01.class;
	}	
	
	public Ee01 get(Long id){
		// The one-argument form always allows creation, so get(0L) returns a new empty Ee01
		// instead of looking anything up.
		return get(id, true);
	}
	
	public Ee01 get(Long id, boolean createIfMissing){
		if ((id == null || id == 0L) && createIfMissing) return new Ee01();
		try {
			return (Ee01) super.getObject(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Ee01 load(Long id){
		try {
			return (Ee01) super.load(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ee01", e);
		}
	}	
	
	public Ee01 findByUniqueKey(Integer p_tipo, Integer p_ano, Integer p_mes, Long p_uf, Integer p_apuracao){
		// Any null among the five key values returns null without opening a session.
		if (p_tipo == null) return null;
		if (p_ano == null) return null;
		if (p_mes == null) return null;
		if (p_uf == null) return null;
		if (p_apuracao == null) return null;
		Session session = null;
		try {
			session = openSession();
			// The getWhereEmpresa("AND") text is appended after the five key conditions, so it
			// narrows the match further. The session is closed in finally whether the lookup
			// succeeds or throws.
			Query query = session.createQuery("Select * From Ee01 ee01 Where  ee01.ee01tipo = :P0  AND  ee01.ee01ano = :P1  AND  ee01.ee01mes = :P2  AND  ee01.ee01uf = :P3  AND  ee01.ee01apuracao = :P4 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", p_tipo);
			query.setParametro("P1", p_ano);
			query.setParametro("P2", p_mes);
			query.setParametro("P3", p_uf);
			query.setParametro("P4", p_apuracao);
			return (Ee01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ee01", e);
		}
		finally {
			closeSession(session);
		}
	}	

}
