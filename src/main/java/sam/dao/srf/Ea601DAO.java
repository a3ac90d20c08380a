/*
 * Reads Ea601 calculation rows, always joined to their Ea60 parent so that the getWherePadrao
 * filter for Ea60 applies. Single-row finders sort by ea601data descending and limit the result to
 * one row, so they return the latest match. List finders return every match. Every method except
 * getFCIByDataAndItens opens its own session, binds named parameters, wraps any failure in
 * BancoDadosException and closes the session in finally.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea601DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea60;
import sam.vo.srf.Ea601;

public class Ea601DAO extends Ea601DAOBase {

	/**
	 * Finds the item by its Ab50 code, not its id, and keeps only status 1 rows that still have no
	 * FCI number. The descending date order with a limit of one gives the newest of these.
	 */
	public Ea601 findCalculoByCodItemAndCISemNumFCI(String codigo) {
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea601 "
					+ "INNER JOIN Ea60 ON ea60id = ea601fci "
					+ "INNER JOIN Ab50 ON ab50id = ea60item "
					+ "WHERE ab50codigo = :ab50codigo AND ea601status = :stat AND ea601numfci IS NULL " + getWherePadrao("AND", Ea60.class)
					+ " ORDER BY ea601data DESC");
			query.setParametro("ab50codigo", codigo);
			query.setParametro("stat", 1);
			query.setMaxResults(1);
			
			return (Ea601) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro selecionar cálculo da FCI por código do item.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Follows the same newest-first pattern, but filters by item id alone, so rows of any status,
	 * with or without an FCI number, qualify.
	 */
	public Ea601 findUltimoCalculo(Long ab50id){
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea601 "
					+ "INNER JOIN Ea60 ON ea60id = ea601fci "
					+ "WHERE ea60item = :ab50id " + getWherePadrao("AND", Ea60.class) 
					+ " ORDER BY ea601data DESC");
			query.setParametro("ab50id", ab50id);
			query.setMaxResults(1);
			
			return (Ea601) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro selecionar último cálculo da FCI.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Matches one exact calculation date among rows with no FCI number. Both the extra conditions
	 * and their values come from params, so getWhere and setParametrosWhere must get the same
	 * object for the placeholders to match the bindings.
	 */
	@SuppressWarnings("unchecked")
	public List<Ea601> findByDataAndItensSemNumFCI(Date data, ParametrosWhere params){
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ea601 "
					+ "INNER JOIN Ea60 ON ea60id = ea601fci "
					+ "INNER JOIN Ab50 ON ab50id = ea60item "
					+ "WHERE ea601data = :data AND ea601numfci IS NULL " + params.getWhere("AND")
						+ getWherePadrao("AND", Ea60.class));
			query.setParametro("data", data);
			query.setParametrosWhere(params);
			
			return (List<Ea601>) query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro selecionar cálculos por data e itens.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}	
	
	/**
	 * Collects unnumbered calculations in status 0 or 3, sorted by date and then by code. The
	 * Integer array is bound to the single IN placeholder.
	 */
	@SuppressWarnings("unchecked")
	public List<Ea601> findCalculosAEnviar(){
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea601 "
					+ "INNER JOIN Ea60 ON ea60id = ea601fci "
					+ "WHERE ea601status IN (:status) AND ea601numfci IS NULL " + getWherePadrao("AND", Ea60.class)
						+ " ORDER BY ea601data, ea601codigo");
			query.setParametro("status", new Integer[]{0, 3});
			
			return (List<Ea601>) query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro selecionar cálculos da FCI a enviar.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the newest calculation of the item that already has an FCI number.
	 */
	public Ea601 findUltimaFCIByProduto(Long ab50id){
		Session session = null;
		try{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea601 "
					+ "INNER JOIN Ea60 ON ea60id = ea601fci "
					+ "WHERE ea601numfci IS NOT NULL AND ea60item = :ab50id " + getWherePadrao("AND", Ea60.class)
						+ " ORDER BY ea601data DESC");
			query.setParametro("ab50id", ab50id);
			query.setMaxResults(1);
			
			return (Ea601) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro selecionar cálculos da FCI a enviar.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the newest numbered calculation whose CI falls in the same band as ci. The ci
	 * argument only chooses the band, and the bound values are the band limits. For example, ci 55
	 * matches ea601ci above 40 and up to 70. A null ci fails inside the try and surfaces as
	 * BancoDadosException.
	 */
	public Ea601 findUltimaFCIByFaixaCI(Long ab50id, Decimal ci) {
		Session session = null;
		try{
			session = openSession();
			
			// Faixas de CI: até 40, acima de 40 até 70, acima de 70
			String sql = null;
			if(ci.compareTo(new Decimal(40)) <= 0) {
				sql = "ea601ci <= :ci ";
			} else if(ci.compareTo(new Decimal(40)) > 0 && ci.compareTo(new Decimal(70)) <= 0){
				sql = "(ea601ci > :ci1 AND ea601ci <= :ci2) ";
			} else {
				sql = "ea601ci > :ci ";
			}
			
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM Ea601 ");
			sb.append("INNER JOIN Ea60 ON ea60id = ea601fci ");
			sb.append("WHERE ea601numfci IS NOT NULL AND ea60item = :ab50id AND ");
			sb.append(sql);
			sb.append(getWherePadrao("AND", Ea60.class));
			sb.append(" ORDER BY ea601data DESC");
			
			Query query = session.createQuery(sb.toString());
			query.setParametro("ab50id", ab50id);
			
			// This test repeats the branch above so that the bound parameter names match the
			// placeholders in the SQL. Any change to a band edge must be made in both places.
			if(ci.compareTo(new Decimal(40)) <= 0) {
				query.setParametro("ci", new Decimal(40));
			} else if(ci.compareTo(new Decimal(40)) > 0 && ci.compareTo(new Decimal(70)) <= 0){
				query.setParametro("ci1", new Decimal(40));
				query.setParametro("ci2", new Decimal(70));
			} else {
				query.setParametro("ci", new Decimal(70));
			}
			
			query.setMaxResults(1);
			
			return (Ea601) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}catch (Exception e){
			throw new BancoDadosException("Erro selecionar cálculos da FCI a enviar.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds the query without running it: dates between both ends inclusive, extra filters from
	 * where, sorted by item code. There is no catch, so errors reach the caller unwrapped.
	 */
	public Query getFCIByDataAndItens(Date dtCalcIni, Date dtCalcFin, ParametrosWhere where) {
		Session session = null;
		try {
			session = openSession();
			
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT ea601id, ea601codigo, ea601ncm, ea601ean, ea601descr, ea601umv, ea601unitimp, ea601unitsaidas, ea601ci, ea601numfci ");
			sql.append("FROM Ea601 ");
			sql.append("INNER JOIN Ea60 ON ea60id = ea601fci ");
			sql.append("INNER JOIN Ab50 ON ab50id = ea60item ");
			sql.append("WHERE ea601data BETWEEN :dtCalcIni AND :dtCalcFin ");
			sql.append(where.getWhere("AND"));
			sql.append(getWherePadrao("AND", Ea60.class));
			sql.append(" ORDER BY ea601codigo");
			
			Query query = session.createQuery(sql.toString());
			query.setParametro("dtCalcIni", dtCalcIni);
			query.setParametro("dtCalcFin", dtCalcFin);
			query.setParametrosWhere(where);
			
			return query;
		}finally {
			RootDAO.closeSession(session);
		}
	}
	
}
