/*
 * Reads company records from the Aa65 table and returns them as entities, id lists, ListResultSet
 * rows or single scalar values. Every method follows the same steps: it opens a session, builds
 * SQL with named parameters, binds them, reads the result and closes the session in finally. Most
 * methods wrap any failure in a BancoDadosException with a message specific to the lookup. Several
 * methods splice a ParametrosWhere fragment into the SQL and then bind its values with
 * setParametrosWhere. They pass "WHERE" to getWhere when the base query has no condition of its
 * own, and "AND" when a fixed condition has already opened the WHERE clause.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa65DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;

/**
 * DAO para a entidade Aa65 (Empresas)
 */

public class Aa65DAO extends Aa65DAOBase {

	/**
	 * Selecionar empresas somente da matriz.
	 * 
	 * @param idMatriz id da matriz.
	 * @return List com as empresas da matriz.
	 */
	public List<Aa65> findEmpresasDaMatriz(Long idMatriz) throws BancoDadosException {
		
		// The session is declared outside the try so finally can reach it; if openSession throws,
		// closeSession is still called, with null.
		Session session = null; 
		
		try {
			session = this.openSession();
			
			// Keeps only companies whose aa65matriz equals idMatriz, sorted by aa65codigo.
			Query query = session.createQuery("SELECT * FROM Aa65 WHERE aa65matriz = :idMatriz ORDER BY aa65codigo");
			
			query.setParametro("idMatriz", idMatriz);

			// ENTIDADE maps each row to an Aa65 instance.
			List<Aa65> list = query.getList(MultiSQLType.ENTIDADE);

			return list;

		} catch (Exception e) {
			// Any exception from opening, binding or mapping is rethrown inside
			// BancoDadosException, with the original as its cause.
			throw new BancoDadosException("Erro ao localizar empresas da matriz.", e);
			
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Localiza registros da Aa65 que não estejam na lista informada.
	 * 
	 * @param idsEmpresa List com ids das empresas.
	 * 
	 * @return ListResultSet com o resultado da consulta.
	 */
	@SuppressWarnings("resource")
	public ListResultSet findNotInIdEmpresa(List<Long> idsEmpresa) throws BancoDadosException {
		
		// A null or empty list leaves the clause empty, so every company is returned; a list such
		// as [3, 5] instead produces "WHERE aa65id not in(:idsEmpresa)".
		String where = "";
		
		if (idsEmpresa != null && idsEmpresa.size() > 0) {
			where = "WHERE aa65id not in(:idsEmpresa)";
		}
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			Query query = session.createQuery("SELECT aa65id, aa65codigo, aa65na FROM Aa65 " 
					+ where + " ORDER BY aa65codigo");
			
			// The test mirrors the condition above, so the :idsEmpresa placeholder and its value
			// are always added together.
			if (where.length() > 0) {
				query.setParametro("idsEmpresa", idsEmpresa);
			}
			
			// Each row carries only aa65id, aa65codigo and aa65na.
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registros da Aa65 (Empresas) que não estejam na lista informada", e);		
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * Selecionar as empresas para geração do RAIS/CAGED utilizando parâmetros para o where
	 * @param p ParametrosWhere
	 * @return objeto do tipo ListResultSet
	 */
	public ListResultSet findEmpresasByRAISAndCAGED(ParametrosWhere p) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The inner joins drop companies that lack a matching Aa601 municipality or Aa60 UF
			// row. The left join keeps companies without a CEP, and aa62cep is null for them.
			// Since the base query has no WHERE, the fragment from p is the only filter.
			Query query = session.createQuery("SELECT aa65id, aa65ti, aa65ni, aa65rs, aa65endereco, aa65numero, aa65complem, aa65bairro, aa62cep," +
			" aa601codibge, aa601nome, aa60uf, aa65dddfone, aa65fone, aa65email, aa65cnae, aa65concla," +
			" aa65cei, aa65regtrib, aa65dtencativ, aa65sfpti1 FROM Aa65" +
			" INNER JOIN Aa601 ON aa601id = aa65municipio" +
			" INNER JOIN Aa60 ON aa60id = aa601uf" +
			" LEFT JOIN Aa62 ON aa62id = aa65cep " +
			p.getWhere("WHERE")+
			" ORDER BY aa65codigo");
			// Binds the values behind the placeholders that getWhere inserted into the SQL.
			query.setParametrosWhere(p);
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar empresas para geração do RAIS/CAGED.",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Selecionar as empresas para geração do SEFIP utilizando parametros para o where
	 * 
	 * @param p ParametrosWhere
	 * @param tp Valor de aa65sfpti1; 2 ordena por aa65cei, os demais por aa65ni
	 * @return objeto List
	 */
	public List<Aa65> findEmpresasBySEFIP(ParametrosWhere p, int tp) throws BancoDadosException {
		Session session = null;
		
		// tp picks the sort column: tp 2 orders by aa65cei, and any other value, such as 1, orders
		// by aa65ni.
		String ordemSEFIP = "aa65ni";

		if(tp == 2){
			ordemSEFIP = "aa65cei";
		}

		try {
			session = this.openSession();
			// "AND" is passed because the fixed aa65sfpti1 condition has already opened the WHERE
			// clause.
			Query query = session.createQuery("SELECT * FROM Aa65" +
			" WHERE aa65sfpti1 = :sfpTiAa65 " +
			p.getWhere("AND")+
			" ORDER BY "+ordemSEFIP);

			// tp serves both as the aa65sfpti1 filter value and as the sort selector chosen above.
			query.setParametro("sfpTiAa65", tp);			
			query.setParametrosWhere(p);
			
			List<Aa65> list = query.getList(MultiSQLType.ENTIDADE);
			
			return list;
			
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar empresas para geração do SEFIP.",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Selecionar as empresas para geração do NIS utilizando parametros para o where
	 * 
	 * @param p ParametrosWhere
	 * @return objeto List
	 */
	public List<Aa65> findEmpresasByNIS(ParametrosWhere p) throws BancoDadosException {
		Session session = null;
		
		try {
			session = this.openSession();
			// With no fixed condition, the fragment from p is the only WHERE clause, and with no
			// conditions it returns every company.
			Query query = session.createQuery("SELECT * FROM Aa65" +
			" " + p.getWhere("WHERE") +
			" ORDER BY aa65codigo");

			query.setParametrosWhere(p);			
			
			List<Aa65> list = query.getList(MultiSQLType.ENTIDADE);
			
			return list;
			
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar empresas para geração do NIS.",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza empresa a partir do id
	 * @param idAa65
	 * @return Aa65
	 */
	public Aa65 findEmpresaById(Long idAa65) throws BancoDadosException{

		Session session = null;
		
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT * FROM Aa65 WHERE aa65id = :idAa65");
			
			query.setParametro("idAa65", idAa65);
			// Caps the result at one row before getUniqueResult reads it.
			query.setMaxResults(1);
			
			
			Aa65 empresa = (Aa65)query.getUniqueResult(MultiSQLType.ENTIDADE);	
			
		
			
			return empresa;
		
	  } catch(Exception ex){
	  	throw new BancoDadosException("Erro ao localizar empresa a partir do id.", ex);	
	    
	  } finally {
	  	RootDAO.closeSession(session);
	  }
	}
	
	/**
	 * Ids das empresas acessíveis ao usuário
	 * @param idUser
	 * @param p ParametrosWhere
	 * @return List com os ids das empresas acessíveis ao usuário
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findByEmpresasAcessiveis(Long idUser, ParametrosWhere p){
		Session session = null;
		
		try {
			session = this.openSession();
			// The join to Aa34 keeps only companies linked to idUser through aa34user. There is no
			// DISTINCT, so a company linked twice to the same user appears twice.
			Query query = session.createQuery("SELECT aa65id" +
			" FROM Aa65 " +
			" INNER JOIN Aa34 ON aa65id = aa34empresa" +
			" WHERE aa34user = :idUser " +
			p.getWhere("AND")+
			" ORDER BY aa65codigo");
			
			query.setParametro("idUser", idUser);
			query.setParametrosWhere(p);
		           
			// LONG reads the single aa65id column of each row.
			return (List<Long>)query.getList(MultiSQLType.LONG);
		
	  } catch(Exception ex){
	  	throw new BancoDadosException("Erro ao localizar empresas acessíveis do usuário", ex);	
	    
	  } finally {
	  	RootDAO.closeSession(session);
	  }
	}
	
	/**
	 * Retorna query com os dados principais da empresa.
	 * 
	 * @param idAa65
	 */
	public Query getDadosEmpresa(Long idAa65) {
		
		Session session = null;
		
		try {
			session = openSession();
			
			// Builds a query for one company's address and registration fields, with the
			// municipality, UF and CEP joined in.
			Query query = session
					.createQuery(""
							+ "SELECT aa65rs, aa65endereco, aa65numero, aa65complem, aa65bairro, "
							+ "       aa65ni, aa65ie, aa65rjcnumero, aa65rjcdata, aa65nirenumero, "
							+ "       aa65niredata, aa601nome, aa60uf, aa62cep "
							+ "  FROM Aa65 "
							+ "       INNER JOIN Aa601 ON aa601id = aa65municipio "
							+ "       INNER JOIN Aa60 ON aa60id = aa601uf "
							+ "       LEFT JOIN Aa62 aa62 ON aa62id = aa65cep "
							+ " WHERE aa65id = :idAa65");
			
			query.setParametro("idAa65", idAa65);
			
			// The query is returned without being run; there is no catch here, so errors from
			// opening or binding propagate unwrapped.
			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
		
	}
	
	public List<Aa65> findAll(){
		Session session = null;

		try{
			session = this.openSession();

			// No filter: every company, sorted by aa65codigo.
			Query query = session.createQuery(
					" SELECT *"
					+ " FROM Aa65 "
					+ " ORDER BY aa65codigo");

			List<Aa65> list = query.getList(MultiSQLType.ENTIDADE);

			return list;
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar todas as empresas do sistema", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public boolean algumaEmpresaUtilizaESocial(){
		Session session = null;

		try{
			session = this.openSession();

			// Sums the aa65esocial flag over all companies; flags 1, 0 and 1 give 2.
			Query query = session.createQuery(
					" SELECT SUM(aa65esocial) as somaESocial"
					+ " FROM Aa65 ");

			Integer resultado = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

			// Any positive sum, such as the 2 above, yields true; a sum of 0 yields false.
			return resultado.intValue() > 0 ? true : false;
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar empresas que utilizam o e-Social", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Long> findEmpresasESocial(){
		Session session = null;

		try{
			session = this.openSession();

			// Keeps companies with aa65esocial equal to 1 and aa65di null.
			Query query = session.createQuery(
					" SELECT aa65id FROM Aa65"
					+ " WHERE aa65esocial = 1"
					+ " AND aa65di IS NULL");

			List<Long> list = query.getList(MultiSQLType.LONG);

			return list;
		} catch (Exception e){
			throw new BancoDadosException("Erro ao localizar as empresas que utilizam o eSocial", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public String findCertificadoDaEmpresa(Long idempresa) {
	
		Session session = null;

		try{
			session = this.openSession();

			// Reads the single aa65certesocial column of one company as a String.
			Query query = session.createQuery(
					" SELECT aa65certesocial FROM aa65"
					+ " WHERE aa65id = :id");
			
			query.setParametro("id", idempresa);

			return (String) query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e){
			// The message carries the requested id, whatever exception occurred.
			throw new BancoDadosException("Não há certificado na empresa: " + idempresa, e);
		} finally {
			RootDAO.closeSession(session);
		}		
	}
	
}//Final da classe
