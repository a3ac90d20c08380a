/*
 * Ab39 rows can only be written or deleted through deleteEspecificoVale and
 * salvarEspecificoBOVales, because every inherited generic write or delete method is overridden to
 * throw UnsupportedOperationException. The query methods share one pattern: open a session, build
 * SQL that ends with the default filter from getWherePadrao, bind named parameters, run the query,
 * and close the session in finally. Failures are wrapped in BancoDadosException, except in
 * getBetweenNumEmisPgtoEntidade. The two next-number helpers return MAX plus one, or 1 when no row
 * matches.
 */
package sam.dao.cgs;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.base.Ab39DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab39;

public class Ab39DAO extends Ab39DAOBase {
	
	
	/**
	 * Each of the five overrides below throws, so code holding this DAO through its base type
	 * cannot persist or remove an Ab39 through the generic API.
	 */
	@Override
	public void save(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Vales através deste método utilize o Businnes Object");
	}
	
	@Override
	public void saveOrUpdate(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Vales através deste método utilize o Businnes Object");
	}
	
	@Override		
	public void update(EntidadeMultitec object) throws Exception {		
		throw new UnsupportedOperationException("Não é permitido salvar Vales através deste método utilize o Businnes Object");
	}
	
	@Override		
	public void delete(Long id) {			
		throw new UnsupportedOperationException("Não é permitido excluir Vales através deste método utilize o Businnes Object");
	}

	@Override		
	public void delete(EntidadeMultitec object) throws Exception {			
		throw new UnsupportedOperationException("Não é permitido excluir Vales através deste método utilize o Businnes Object");
	}
	
	
	/**
	 * Calls super.delete directly, skipping the throwing override; this is the only delete path
	 * this class offers.
	 */
	public void deleteEspecificoVale(Ab39 ab39) throws Exception {
		super.delete(ab39);
	}
	
	/**
	 * Calls super.saveOrUpdate directly, skipping the throwing override above, so inserts and
	 * updates go through here.
	 */
	public void salvarEspecificoBOVales (Ab39 ab39) throws Exception {
		super.saveOrUpdate(ab39);		
	}
	

	/**
	 * Takes the highest ab39num under the default filter and adds one, so a maximum of 41 yields
	 * 42. With no rows, MAX gives null and the method returns 1.
	 */
	public Integer findProxNumVale() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// The keyword is WHERE because no other condition comes before the default filter.
			Query query = session.createQuery("SELECT MAX(ab39num) FROM Ab39 "
					+ getWherePadrao("WHERE"));			
			Integer max = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
					
			return  (max == null ? 1 : (max + 1));

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar o próximo número do vale - Ab39.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Uses the same MAX plus one rule, but over ab39quita within one ab39num. If that number's
	 * highest quita is 0, the result is 1. An unknown number also gives 1, since MAX over no rows
	 * is null.
	 */
	public Integer findProxQuitaByVale (Integer ab39num) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT MAX(ab39quita) FROM Ab39 WHERE ab39num = :ab39num "
					+ getWherePadrao("AND"));			
			query.setParametro("ab39num", ab39num);
			Integer max = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
					
			return  (max == null ? 1 : (max + 1));

		} catch (Exception e) {

			throw new BancoDadosException("Erro ao localizar próxima quita do vale - Ab39.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public List<Ab39> findValesByEntidadeAndNotPagto(Long ab80id) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();	
			
			Query query = session.createQuery("SELECT * FROM Ab39 WHERE ab39ent = :ab80id AND ab39pagto IS NULL" + 
											  getWherePadrao("AND") +  " ORDER BY ab39num, ab39emis");
			query.setParametro("ab80id", ab80id);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao buscar vales por entidade sem data de pagamento - Ab39.", e);
		} finally {
			closeSession(session);
		}
		
	}
	
	/**
	 * Rows that share the number come back with the lowest ab39quita first.
	 */
	public List<Ab39> findValesByNumero(Integer ab39num) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();	
			
			Query query = session.createQuery("SELECT * FROM Ab39 WHERE ab39num = :ab39num " + 
											  getWherePadrao("AND") + " ORDER BY ab39num, ab39quita");
			query.setParametro("ab39num", ab39num);
			
			return query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao buscar vales por número - Ab39.", e);
		} finally {
			closeSession(session);
		}	
	}
	
	public ListResultSet findValesByEntidadeBetweenEmissaoBetweenPagamento (Long ab80id, Date dataEmisIni, Date dataEmisFin, 
		                                                                    Date dataPagIni, Date dataPagFin) throws BancoDadosException {
		
		Session session = null;
		try {
			
			// The optional ab39pagto range is built from the payment dates before the session
			// opens, so a failure here leaves session null for closeSession.
			ParametrosWhere where = getWhereData(dataPagIni, dataPagFin, "ab39pagto");			
			
			session = openSession();		
			
			// The emission range is always bound. The payment condition text and its values both
			// come from the same ParametrosWhere, so the placeholders and bindings match. The six
			// columns return in select order, with the highest number first.
			Query query = session.createQuery("SELECT ab39num, ab39emis, ab39consumidor, ab39obs, ab39valor, ab39pagto FROM Ab39 " +
											  "WHERE ab39ent = :ab80id AND ab39emis BETWEEN :emisIni AND :emisFin " + where.getWhere("AND") +
											  getWherePadrao("AND") + " ORDER BY ab39num DESC");
			
			query.setParametro("ab80id", ab80id);
			query.setParametro("emisIni", dataEmisIni);
			query.setParametro("emisFin", dataEmisFin);
			query.setParametrosWhere(where);
			
			return query.getListResultSet();
			
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao buscar vales por entidade, emissão e pagamento - Ab39.", e);
		} finally {
			closeSession(session);
		}
		
	}
	
	public ListResultSet findValesBetweenEmissaoBetweenPagamento (Date dataEmisIni, Date dataEmisFin, 
			                                                      Date dataPagIni, Date dataPagFin) throws BancoDadosException{
		
		Session session = null;
		try {
			
			ParametrosWhere where = getWhereData(dataPagIni, dataPagFin, "ab39pagto");			
			
			session = openSession();			
			
			// Applies the same filters without the ab39ent restriction and adds ab80codigo and
			// aa80na through Ab39 to Ab80 to Aa80. The inner joins drop Ab39 rows that have no
			// matching Ab80 or Aa80.
			Query query = session.createQuery("SELECT ab39num, ab39emis, ab80codigo, aa80na, ab39consumidor, ab39obs, ab39valor, ab39pagto FROM Ab39 " +
											  "INNER JOIN Ab80 ON ab39ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id " +
											  "WHERE ab39emis BETWEEN :emisIni AND :emisFin " + where.getWhere("AND") +
											  getWherePadrao("AND") + " ORDER BY ab39num DESC");
			
			query.setParametro("emisIni", dataEmisIni);
			query.setParametro("emisFin", dataEmisFin);
			query.setParametrosWhere(where);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao buscar vales por emissão e pagamento - Ab39.", e);
		} finally {
			closeSession(session);
		}
		
	}


	/**
	 * Keeps only quita 0 rows whose number has no row with quita greater than 0 within the number
	 * range. For example, number 10 with quitas 0 and 1 is excluded, while number 11 with only
	 * quita 0 is returned.
	 */
	public List<Ab39> findValesPagosBetweenNumEmissaoEntidade(Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin,
															 ParametrosWhere whereEntidade) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			
			// The default filter appears twice, once inside the subquery and once on the outer
			// query. whereEntidade is appended after the subquery closes, so it applies to the
			// outer query, where Ab80 is joined.
			String where = "SELECT * FROM Ab39 " +
			         "INNER JOIN Ab80 ON ab80id = ab39ent " +
			         "WHERE ab39num BETWEEN :numIni AND :numFin " +
			         "AND ab39emis BETWEEN :dtEmisIni AND :dtEmisFin " +
			         "AND ab39quita = 0 " +
			         "AND ab39num NOT IN (" +
			         "SELECT ab39num FROM Ab39 WHERE " +
			         "ab39num BETWEEN :numIni AND :numFin " +
			         "AND ab39quita > 0 " +
			         getWherePadrao("AND") + ")"+ whereEntidade.getWhere("AND")+ getWherePadrao("AND");
			
			Query query = session.createQuery(where);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(whereEntidade);
			
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar vales pagos por número, emissão e entidade." , e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Returns true when at least one matching ab39id is loaded. It lists the ids and checks the
	 * size, so all matching ids are fetched.
	 */
	public boolean isValesByEntidadeAndNotPagto(Long ab80id) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();	
			
			Query query = session.createQuery("SELECT ab39id FROM Ab39 WHERE ab39ent = :ab80id AND ab39pagto IS NULL" + 
											  getWherePadrao("AND"));
			query.setParametro("ab80id", ab80id);			
			
			return (query.getList(MultiSQLType.LONG).size() > 0);
			
		} catch (Exception e) {

			throw new BancoDadosException("Erro ao verificar se há vales por entidade sem data de pagamento - Ab39.", e);
		} finally {
			closeSession(session);
		}
		
	}
	
/**
 * Returns a built, parameterized Query instead of results, so the caller executes it. There is no
 * catch block, so exceptions propagate unwrapped.
 */
public Query getBetweenNumEmisPgtoEntidade( Integer bb84numIni, Integer bb84numFin, 
												Date bb84emisIni, Date bb84emisFin,
												ParametrosWhere whereConta, ParametrosWhere whereTipo,
												int orderBy) { 
		
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			String sql = "SELECT ab39id, ab39num, ab39quita, ab39emis, ab80codigo, aa80na, ab39consumidor, ab39obs, ab39valor, ab39pagto "
					    + "FROM Ab39 "
					    + "INNER JOIN Ab80 ON ab39ent = ab80id "
					    + "INNER JOIN Aa80 ON ab80ent = aa80id "
						+ "WHERE ab39num "
						+ "BETWEEN :numIni AND :numFin "
						+ "AND ab39emis BETWEEN :dtEmisIni AND :dtEmisFin "
						+ whereConta.getWhere("AND") 
						+ whereTipo.getWhere("AND")						
						+ getWherePadrao("AND")
						+ " ORDER BY " + (orderBy == 0? "ab80codigo, ab39num" : "ab39num");
			
			Query query = session.createQuery(sql);
			
			query.setParametro("numIni", bb84numIni);
			query.setParametro("numFin", bb84numFin);
			query.setParametro("dtEmisIni", bb84emisIni);
			query.setParametro("dtEmisFin", bb84emisFin);
			// Both filters are bound because both of their texts were appended to the SQL above.
			query.setParametrosWhere(whereConta);
			query.setParametrosWhere(whereTipo);
			
			return query;
			
		} finally {
			
			RootDAO.closeSession(session);
			
		}
		
	}

}
