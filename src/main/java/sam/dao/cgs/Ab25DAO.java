/*
 * Data access for Ab25 records keyed by a text code. The queries treat the first seven characters
 * of the code as a family prefix, and "000" in characters eight to ten as the principal record of
 * that family. The generic save, update and delete inherited from Ab25DAOBase are blocked with
 * UnsupportedOperationException. Writes therefore go through salvarEspecificoBO and
 * deleteEspecificoParaExclusaoBem, which call the base versions directly. The other methods each
 * open a session, run one statement and close it in finally, and most wrap failures in
 * BancoDadosException. The update and delete methods also begin a transaction, commit, and roll
 * back on error.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab25DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.types.exception.ConstraintException;
import cadastro.Ab25;

public class Ab25DAO extends Ab25DAOBase
{
	/**
	 * Throws on every call, so the inherited generic write cannot be used from this class. The
	 * overrides below for saveOrUpdate, update and both delete forms do the same.
	 */
	@Override
	public void save(EntidadeMultitec entidade) throws Exception
	{
		throw new UnsupportedOperationException("Não é permitido salvar bens patrimoniais através deste método utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec entidade) throws Exception
	{
		throw new UnsupportedOperationException("Não é permitido salvar bens patrimoniais através deste método utilize o Businnes Object");
	}

	@Override
	public void update(EntidadeMultitec entidade) throws Exception
	{
		throw new UnsupportedOperationException("Não é permitido salvar bens patrimoniais através deste método utilize o Businnes Object");
	}

	@Override
	public void delete(Long id)
	{
		throw new UnsupportedOperationException("Não é permitido excluir bens patrimoniais através deste método utilize o Businnes Object");
	}
	
	@Override
	public void delete(EntidadeMultitec entidade) throws Exception
	{
		throw new UnsupportedOperationException("Não é permitido excluir bens patrimoniais através deste método utilize o Businnes Object");
	}
	
	/**
	 * Calls the base delete through super, going around the blocking override in this class.
	 */
	public void deleteEspecificoParaExclusaoBem(Ab25 ab25) throws Exception
	{
		super.delete(ab25);
	}
	
	/**
	 * Calls the base saveOrUpdate through super, which the override above would otherwise reject.
	 */
	public void salvarEspecificoBO(Ab25 ab25) throws Exception
	{
		super.saveOrUpdate(ab25);
	}
	
	/**
	 * Expects the seven-character family prefix and appends "000" to reach the principal record:
	 * "1234567" becomes "1234567000". Both sides are upper-cased, so case is ignored.
	 */
	public Ab25 findBemPrincipalByCodigo(String codigo)
	{
		Session       session = null;
		
		try
		{
			session = openSession();
			
			StringBuffer hql = new StringBuffer();

			hql.append("Select * ");
			hql.append("From Ab25 ");
			hql.append("Where  UPPER(ab25codigo) = UPPER(:ab25codigo) ");
			hql.append(getWhereEmpresa("AND"));
			
			Query        q = session.createQuery(hql.toString());

			q.setParametro("ab25codigo", codigo + "000");
			
			return (Ab25) q.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro pelo inicio do código.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the first Ab25 whose code starts with codigo, ignoring case. setMaxResults(1) keeps
	 * getUniqueResult to one row even when many codes share the prefix. With no ORDER BY, the
	 * query does not fix which of them that is.
	 */
	public Ab25 findByLikeCodigo(String codigo)
	{
		Session       session = null;
		
		try
		{
			session = openSession();
			
			StringBuffer hql = new StringBuffer();

			hql.append("Select * ");
			hql.append("From Ab25 ");
			hql.append("Where  UPPER(ab25codigo) Like UPPER(:ab25codigo) ");
			hql.append(getWhereEmpresa("AND"));
			
			Query        q = session.createQuery(hql.toString());
			
			q.setMaxResults(1);
			q.setCacheableQuery(true);
			q.setParametro("ab25codigo", codigo + "%");
			
			return (Ab25) q.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro pelo inicio do código.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * LENGTH > 2 excludes codes of one or two characters. The caller's where clause is appended
	 * after it with an AND prefix, and its parameters are bound before the list is read, ordered
	 * by code.
	 */
	public List<Ab25> findBensBetweenCodFamilia(ParametrosWhere where) throws BancoDadosException
	{
		Session session = null;
		
		try
		{				
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Ab25 WHERE LENGTH(ab25codigo) > 2 " + where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab25codigo");

			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar bens do intervalo de bens patrimoniais - Ab25.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Uses the same filter and order as findBensBetweenCodFamilia but selects only ab25id, so the
	 * list holds Long values instead of entities.
	 */
	public List<Long> findIdsBensBetweenCodFamilia(ParametrosWhere where) throws BancoDadosException
	{
		Session session = null;
		
		try
		{
			session = openSession();
			
			StringBuilder hqlSelect = new StringBuilder("");
			hqlSelect.append("SELECT ab25id FROM Ab25 ");
			hqlSelect.append("WHERE LENGTH(ab25codigo) > 2 ");
			hqlSelect.append(where.getWhere("AND"));
			hqlSelect.append(getWherePadrao("AND"));
			hqlSelect.append(" ORDER BY ab25codigo");
			
			Query query = session.createQuery(hqlSelect.toString());

			query.setParametrosWhere(where);
			
			return query.getList(MultiSQLType.LONG);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar ids do intervalo de bens patrimoniais - Ab25.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Keeps rows whose ab25baixa month and year, passed through NUMMESES, equal dataRef, so
	 * dataRef must be in the form NUMMESES returns. The code-length and caller where filters are
	 * the same as in findIdsBensBetweenCodFamilia.
	 */
	public List<Long> findIdsBensBaixados(Integer dataRef, ParametrosWhere where) throws BancoDadosException
	{
		Session session = null;
		try
		{
			session = openSession();
			
			StringBuilder hqlSelect = new StringBuilder("");
			hqlSelect.append("SELECT ab25id FROM Ab25 ");
			hqlSelect.append("WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) = :dataRef ");
			hqlSelect.append("AND LENGTH(ab25codigo) > 2 ");
			hqlSelect.append(where.getWhere("AND"));
			hqlSelect.append(getWherePadrao("AND"));
			hqlSelect.append(" ORDER BY ab25codigo");
			
			Query query = session.createQuery(hqlSelect.toString());
			query.setParametro("dataRef", dataRef);
			query.setParametrosWhere(where);
			
			return query.getList(MultiSQLType.LONG);			
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar ids de bens patrimoniais baixados.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * On top of the NUMMESES match on ab25baixa, three more filters apply. The inner join keeps
	 * only records that have an Ec03 row, and SUBSTR(ab25codigo, 8, 3) = "000" keeps only
	 * principal codes such as "1234567000". ab25bxagrup must also be 0.
	 */
	public List<Ab25> findBensImobilizadosAndBaixados(Integer dataRef) throws BancoDadosException
	{
		Session session = null;
		try
		{
			session = openSession();
			
			StringBuilder hqlSelect = new StringBuilder("");
			hqlSelect.append("SELECT * FROM Ab25 ");
			hqlSelect.append("INNER JOIN Ec03 ON ec03bem = ab25id ");
			hqlSelect.append("WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) = :dataRef ");
			hqlSelect.append(" AND Length(ab25codigo) > 2 ");
			hqlSelect.append(" AND SUBSTR(ab25codigo, 8, 3) = :cod");
			hqlSelect.append(" AND ab25bxagrup = 0 ");
			hqlSelect.append(getWherePadrao("AND"));
			hqlSelect.append(" ORDER BY ab25codigo");
			
			Query query = session.createQuery(hqlSelect.toString());
			
			query.setParametro("dataRef", dataRef);
			query.setParametro("cod", "000");
			
			return query.getList(MultiSQLType.ENTIDADE);			
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os bens patrimoniais baixados.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Differs from findBensImobilizadosAndBaixados only by requiring ec03dtimobs to be set on the
	 * joined Ec03 row.
	 */
	public List<Ab25> findBensImobilizadosAndBaixadosBySocietaria(Integer dataRef) throws BancoDadosException
	{
		Session session = null;
		try
		{
			session = openSession();
			
			StringBuilder hqlSelect = new StringBuilder();
			hqlSelect.append("SELECT * FROM Ab25 ");
			hqlSelect.append("INNER JOIN Ec03 ON ec03bem = ab25id ");
			hqlSelect.append("WHERE ec03dtimobs IS NOT NULL ");
			hqlSelect.append("AND NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) = :dataRef ");
			hqlSelect.append(" AND Length(ab25codigo) > 2 ");
			hqlSelect.append(" AND SUBSTR(ab25codigo, 8, 3) = :cod");
			hqlSelect.append(" AND ab25bxagrup = 0 ");
			hqlSelect.append(getWherePadrao("AND"));
			hqlSelect.append(" ORDER BY ab25codigo");
			
			Query query = session.createQuery(hqlSelect.toString());
			
			query.setParametro("dataRef", dataRef);
			query.setParametro("cod", "000");
			
			return query.getList(MultiSQLType.ENTIDADE);			
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os bens patrimoniais baixados com depreciação societária.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}	

	/**
	 * Selects records that have both ab25largura and ab25altura set. Unlike the other queries
	 * here, it appends no getWherePadrao or getWhereEmpresa clause.
	 */
	public List<Ab25> findAllToViewProducao() throws BancoDadosException
	{
		Session session = null;
		
		try
		{
			session = openSession();
			
			Query hql = session.createQuery("SELECT * FROM Ab25 WHERE ab25largura is not null AND ab25altura is not null");

			return hql.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar todos os recursos para inclusão no view de produção", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Sets ab25construcao on every record of the family, principal included, by matching the first
	 * seven characters of codigo plus a wildcard: "1234567000" gives the pattern "1234567%". A
	 * codigo shorter than seven characters makes substring throw, and the catch turns that into a
	 * rollback and a BancoDadosException.
	 */
	public void updateImobilizadosByBemPrincipal(String codigo, int construcao)
	{
		Session session = null;
		try
		{
			session = openSession();
			
			// The transaction is opened before executeUpdate, so the commit below, or the rollback
			// in the catch, applies to the update.
			session.beginTransaction();

			StringBuffer hql = new StringBuffer();

			hql.append("UPDATE Ab25 set ab25construcao = :construcao ");
			hql.append("WHERE ab25codigo LIKE :codigo ");
			hql.append(getWhereEmpresa("AND"));
			
			Query q = session.createQuery(hql.toString());

			q.setParametro("construcao", construcao);
			q.setParametro("codigo", codigo.substring(0, 7) + "%");
		
			q.executeUpdate();

			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);

			throw new BancoDadosException("Erro ao localizar registro pelo inicio do código.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Counts records that share the seven-character prefix of codigo, using the same pattern as
	 * updateImobilizadosByBemPrincipal. The principal itself matches that pattern, so true can
	 * mean that only the principal exists.
	 */
	public boolean existeImobilizadosDoBemPrincipal(String codigo)
	{
		Session session = null;
		
		try
		{
			session = openSession();
			
			StringBuffer hql = new StringBuffer();

			hql.append("SELECT COUNT(*) FROM Ab25 ");
			hql.append("WHERE ab25codigo LIKE :codigo ");
			hql.append(getWhereEmpresa("AND"));
			
			Query q = session.createQuery(hql.toString());

			q.setParametro("codigo", codigo.substring(0, 7) + "%");

			Integer count = (Integer)q.getUniqueResult(MultiSQLType.INTEGER);

			return count > 0;
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar registro pelo inicio do código.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * A null codigo returns null. Otherwise the argument is upper-cased and compared with the
	 * upper-cased column, and the ab25nome of the single match is returned.
	 */
	public String findNomeByCodigo(String codigo) throws BancoDadosException
	{
		Session  session = null;
		try
		{
			if (codigo == null)
				return null;

			session = openSession();
			Query    query = session.createQuery("SELECT ab25nome FROM Ab25 WHERE UPPER(ab25codigo) = :codigo " + getWherePadrao("And"));
				
			query.setParametro("codigo", codigo.toUpperCase());
				
			return (String) query.getUniqueResult(MultiSQLType.STRING);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar nome da tabela Ab25", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the greatest code, by string comparison, among codes that start with codigo,
	 * ignoring case. With "1234567000" and "1234567002" stored, the prefix "1234567" yields
	 * "1234567002". When nothing matches, MAX yields SQL NULL.
	 */
	public String findMaxCodigo(String codigo) throws BancoDadosException
	{
		if (codigo == null)
			return null;
		
		Session  session = null;
		try
		{						
			session = openSession();
			
			Query q = session.createQuery("SELECT MAX(ab25codigo) FROM Ab25 WHERE UPPER(ab25codigo) LIKE :codigo " + getWherePadrao("And"));
			
			q.setParametro("codigo", codigo.toUpperCase() + "%");
			
			return (String) q.getUniqueResult(MultiSQLType.STRING); 
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar o próximo código da tabela Ab25", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * getWherePadrao gets the "Where" prefix because this query has no condition of its own. The
	 * result is the largest ab25chapa, and MAX yields NULL when no row qualifies.
	 */
	public Integer findLastChapa() throws BancoDadosException
	{
		Session  session = null;
		try
		{						
			session = openSession();
			
			Query q = session.createQuery("SELECT MAX(ab25chapa) FROM Ab25 " + getWherePadrao("Where"));
			
			return (Integer) q.getUniqueResult(MultiSQLType.INTEGER); 
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar a última chapa da tabela Ab25", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * A null chapa returns null without querying. Otherwise the result is the number of records
	 * carrying that chapa, so a value above zero shows it already appears.
	 */
	public Integer findCountChapaByChapa(Integer chapa) throws BancoDadosException
	{
		if (chapa == null)
			return null;
		
		Session  session = null;
		try
		{						
			session = openSession();
			
			Query q = session.createQuery("SELECT COUNT(ab25chapa) FROM Ab25 WHERE ab25chapa = :chapa " + getWherePadrao("And"));
			
			q.setParametro("chapa", chapa);
			
			return (Integer) q.getUniqueResult(MultiSQLType.INTEGER); 
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao verificar chapa na tabela Ab25", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Rebuilds the principal code from the first seven characters plus "000" and returns it only
	 * when that record exists: "1234567015" looks up "1234567000". A codigo under seven characters
	 * makes substring throw, and that error is wrapped.
	 */
	public String findBemPrincipal(String codigo) throws BancoDadosException
	{
		Session session = null;
		try
		{						
			session = openSession();
			
			String hql = "SELECT ab25codigo FROM Ab25 WHERE ab25codigo = :codigo " + getWherePadrao("AND");
			
			Query q = session.createQuery(hql.toString());
			
			q.setParametro("codigo", codigo.substring(0, 7) + "000");
			
			return (String) q.getUniqueResult(MultiSQLType.STRING);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar o código do bem principal.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deletes every record whose code starts with codigo, ignoring case, so a seven-character
	 * family prefix removes the principal and its members together. A null codigo does nothing.
	 */
	public void deletaFamilia(String codigo) throws BancoDadosException
	{
		if (codigo == null)
			return;
		
		Session  session = null;
		
		try
		{
			session = openSession();

			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Ab25 WHERE UPPER(ab25codigo) LIKE :codigo" + getWherePadrao("AND"));
			query.setParametro("codigo", codigo.toUpperCase() + "%");
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch (ConstraintException ce)
		{
			// A ConstraintException propagates unchanged, so callers can react to it directly.
			// Only other exceptions are rolled back and wrapped.
			throw ce;
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);

			throw new BancoDadosException("Erro ao excluir família de Bens Patrimoniais do código " + codigo, e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the prepared query without running it. The prefix given to whereCc opens a
	 * parenthesis that the literal " OR ab20codigo is Null)" closes. Records whose LEFT JOIN found
	 * no Ab20 row therefore pass the whereCc filter. The parameters of all three where objects are
	 * bound to the same query.
	 */
	public Query getBetweenCodigoAndCCAndDtAquisicao(ParametrosWhere whereCodigo, ParametrosWhere whereCc, ParametrosWhere whereDtAquisicao)
	{
		Session session = null;
		try
		{
			session = openSession();
			Query query = session.createQuery("SELECT ab25codigo, ab25nome, ab25chapa, ab20.ab20codigo, ab25aquis, ab25baixa FROM Ab25 " + "LEFT JOIN Ab20 ON ab25cc = ab20id " + "WHERE "
							+ whereCodigo.getWhere() + whereCc.getWhere("AND(") + " OR ab20codigo is Null)" + whereDtAquisicao.getWhere("AND") + getWherePadrao("AND")
							+ " ORDER BY ab25codigo");
			query.setParametrosWhere(whereCodigo);
			query.setParametrosWhere(whereCc);
			query.setParametrosWhere(whereDtAquisicao);
			return query;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
