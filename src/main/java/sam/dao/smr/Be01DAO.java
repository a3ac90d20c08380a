/*
 * Reads and deletes Be01 records by be01codigo, either by exact code or by upper-cased prefix, and
 * builds filtered listings. Each method opens and closes its own session. Failures are wrapped in
 * BancoDadosException, and the delete runs in a transaction.
 */
package sam.dao.smr;

import java.util.List;

import sam.dao.smr.base.Be01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import sam.vo.smr.Be01;

public class Be01DAO extends Be01DAOBase {

	public String findDescricaoByCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The column is upper-cased but codigo is bound exactly as given, so a match needs the
			// caller to pass upper-case text.
			Query query = session.createQuery("SELECT be01descr FROM Be01 WHERE UPPER(be01codigo) = :codigo "+getWherePadrao("AND"));
			query.setParametro("codigo", codigo);
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a descrição do serviço.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	public String findMaxCodigo(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(be01codigo) FROM Be01 WHERE UPPER(be01codigo) LIKE :codigo "+getWherePadrao("AND"));
			// The prefix is upper-cased and given a trailing %, so "ab" matches "AB01" and "ABX",
			// and MAX returns the greatest such code. A null codigo fails inside the try and
			// surfaces as BancoDadosException.
			query.setParametro("codigo", codigo.toUpperCase()+"%");
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o maior código de serviços. - Be01.", e);
		}
		finally {
			closeSession(session);
		}
	}	

	public List<Be01> findServicos(ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only codes longer than three characters are listed, so "ABC" is excluded and "ABCD"
			// is included. The fixed WHERE lets both the caller's filter and getWherePadrao join
			// with AND.
			Query query = session.createQuery("SELECT * FROM Be01 WHERE LENGTH(be01codigo) > 3 "+where.getWhere("AND")+getWherePadrao("AND"));
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);	
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar serviços.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	public List<Long> findIdsServicos(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT be01id FROM Be01 WHERE UPPER(be01codigo) LIKE :codigo "+getWherePadrao("AND"));
			// A null codigo is bound as null instead of being upper-cased.
			query.setParametro("codigo", codigo == null ? null : codigo.toUpperCase()+"%");
			return query.getList(MultiSQLType.LONG);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar serviços.", e);
		}
		finally {
			closeSession(session);
		}
	}	
	
	public void deletaFamilia(String codigo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs in its own transaction and commits after executeUpdate. Every row
			// whose upper-cased code starts with the prefix is removed, so "ab" deletes AB, AB01
			// and AB01X. A ConstraintException is rethrown unchanged by its own catch, ahead of
			// the rollback-and-wrap branch.
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Be01 WHERE UPPER(be01codigo) LIKE :codigo "+getWherePadrao("AND"));
			query.setParametro("codigo", codigo == null ? null : codigo.toUpperCase()+"%");
			query.executeUpdate();
			commit(session);
		}
		catch (ConstraintException e) {
			throw e;
		}
		catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar familia do código "+codigo, e);
		}
		finally {
			closeSession(session);
		}
	}	

	public Query getServicos(ParametrosWhere where){
		Session session = null;
		try {
			session = openSession();
			// Returns an unexecuted Query of seven Be01 columns ordered by be01codigo. A blank
			// caller filter makes getWherePadrao open with WHERE; otherwise it continues with AND.
			String sql = "SELECT be01id, be01codigo, be01descr, be01clas, be01exec, be01tempo, be01proc FROM Be01"+where.getWhere("WHERE")+getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND")+" ORDER BY be01codigo";
			Query query = session.createQuery(sql);
			query.setParametrosWhere(where);
			return query;
		}
		finally {
			closeSession(session);
		}
	}
	
}
