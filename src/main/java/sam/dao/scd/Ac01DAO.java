/*
 * Finds Ac01 records that Aa43 rows link to a user, where aa43tabela matches "AC01" without regard
 * to case. findByUsuarioLogado returns every linked record, narrowed by getWherePadrao and sorted
 * by ac01nome. findByIdAndAa30 checks one id against the id of an Aa30 user and returns the single
 * match. Each method opens and closes its own session and wraps failures in BancoDadosException.
 */
package sam.dao.scd;

import java.util.List;

import sam.dao.scd.base.Ac01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa30;
import sam.vo.scd.Ac01;

public class Ac01DAO extends Ac01DAOBase {

	public List<Ac01> findByUsuarioLogado(Long usuarioLogado) throws BancoDadosException{
		Session session = null;

		try {
			session = openSession();

			// The subquery yields aa43registro values that are used as ac01id values. UPPER lets a
			// stored "ac01" or "Ac01" match the parameter "AC01".
			Query query = session.createQuery("SELECT * FROM Ac01 " + "WHERE ac01id IN (" + "SELECT aa43registro FROM Aa43 " + "WHERE aa43user = :usuarioLogado " + "AND UPPER(aa43tabela) = :tab) " + getWherePadrao("AND") + " " + "ORDER BY ac01nome");
			query.setParametro("usuarioLogado",usuarioLogado);
			query.setParametro("tab","AC01");
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e){
			throw new BancoDadosException("Erro ao selecionar todos os cubos referente ao usuário logado.",e);
		} finally{
			closeSession(session);
		}
	}	
	
	public Ac01 findByIdAndAa30(Long ac01id,Aa30 aa30){
		Session session = null;		
		try {
			session = openSession();
			
			StringBuilder sql = new StringBuilder(" SELECT * ");
			sql.append(" FROM Ac01");
			// Unlike findByUsuarioLogado, this subquery adds no getWherePadrao filter.
			sql.append(" WHERE ac01id IN (SELECT aa43registro FROM Aa43 WHERE aa43registro = :ac01id AND aa43user = :aa30id AND UPPER(aa43tabela) = :tab)");

			Query query = session.createQuery(sql.toString());
			// aa30 must be non-null, since its id is read here before the query runs.
			query.setParametro("aa30id",aa30.getAa30id());
			query.setParametro("ac01id",ac01id);
			query.setParametro("tab","AC01");
			return (Ac01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch ( Exception e ){
			throw new BancoDadosException("Erro ao selecionar Cubo pelo id e usuário.",e);
		} finally{
			closeSession(session);
		}
	}
}
