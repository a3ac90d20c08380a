/*
 * Queries Ea70 MDF-e headers and applies getWherePadrao in every query. It covers: lists for
 * sending, lists for a caller-chosen set of statuses, the next number to issue, whether a vehicle
 * has an MDF-e in status 0, 1 or 3, and a joined report query. Each method that opens a session
 * closes it in finally. All except getMDFes wrap failures in BancoDadosException.
 */
package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea70DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea70;

public class Ea70DAO extends Ea70DAOBase {

	/**
	 * Statuses 0 and 3 are written directly into the SQL, so no parameter is bound.
	 */
	@SuppressWarnings("unchecked")
	public List<Ea70> findMDFeAEnviar() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea70 WHERE ea70status IN (0, 3) " 
					+ getWherePadrao("AND") + " ORDER BY ea70num");
			return (List<Ea70>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar MDFe a gerar arquivo XML.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Ea70> findMDFeByStatus(Integer[] status) throws BancoDadosException {
		// An empty array returns a new empty list before any session opens, which avoids an empty
		// IN list. A null array throws NullPointerException here, outside the try, so it is not
		// wrapped.
		if(status.length == 0){
			return new ArrayList<Ea70>();
		}
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea70 WHERE ea70status IN (:status) " 
					+ getWherePadrao("AND") + " ORDER BY ea70num");
			query.setParametro("status", status);
			return (List<Ea70>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar MDFe por status.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Takes MAX(ea70num) over the rows the standard filter keeps. With no rows, MAX is null and
	 * numbering starts at 1; a maximum of 57 gives 58. WHERE is passed because no other condition
	 * comes before it.
	 */
	public Integer findProximoNumeroMDFe() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(ea70num) FROM Ea70 " + getWherePadrao("WHERE"));
			
			Integer i = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			return i==null ? 1 : i+1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar o próximo número de MDF-e.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Counts rows in status 0, 1 or 3 whose first vehicle is aa85id. The ea70veiculo2 and
	 * ea70veiculo3 columns are not checked.
	 */
	public boolean existeMDFeAbertoByVeiculo(Long aa85id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Ea70 WHERE ea70status IN (:status) AND ea70veiculo1 = :aa85id " + getWherePadrao("AND"));
			query.setParametro("status", new Integer[]{0, 1, 3});
			query.setParametro("aa85id", aa85id);
			
			return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de MDF-e.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds the query for status 2 rows within both inclusive ranges without running it. Aa85 is
	 * joined three times under separate aliases, and its columns are renamed with alias prefixes
	 * so they do not collide. LEFT JOINs keep the row when a trailer, the CEP or the loading state
	 * is missing.
	 */
	public Query getMDFes(Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere params){
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
				"SELECT ea70.*, aa65codigo, aa65na, aa65rs, aa65ni, aa65ie, aa65endereco, aa65complem, "
				+ "aa65numero, aa65bairro, aa65email, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, "
				+ "aa601emp.aa601nome AS aa65municipio_nome, aa60emp.aa60uf AS aa65uf_nome, aa62emp.aa62cep AS aa65cep_cep, "
				+ "aa85_t.aa85ufplaca as aa85_t_aa85ufplaca, aa85_t.aa85placa as aa85_t_aa85placa, aa85_t.aa85rntrc as aa85_t_aa85rntrc, "
				+ "aa85_r1.aa85ufplaca as aa85_r1_aa85ufplaca, aa85_r1.aa85placa as aa85_r1_aa85placa, aa85_r1.aa85rntrc as aa85_r1_aa85rntrc, "
				+ "aa85_r2.aa85ufplaca as aa85_r2_aa85ufplaca, aa85_r2.aa85placa as aa85_r2_aa85placa, aa85_r2.aa85rntrc as aa85_r2_aa85rntrc, "
				+ "aa60c.aa60uf as aa60c_aa60uf, aa60c.aa60nome as aa60c_aa60nome " 
				+ " FROM Ea70 "
				+ "INNER JOIN Aa65 ON aa65id = ea70empresa "
				+ "INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
				+ "INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "
				+ "LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
				+ "INNER JOIN Aa85 aa85_t ON aa85_t.aa85id = ea70veiculo1 "
				+ "LEFT JOIN Aa85 aa85_r1 ON aa85_r1.aa85id = ea70veiculo2 "
				+ "LEFT JOIN Aa85 aa85_r2 ON aa85_r2.aa85id = ea70veiculo3 "
				+ "LEFT JOIN Aa60 aa60c ON aa60c.aa60id = ea70ufcarrega "
				+ "WHERE ea70status = :status AND ea70num BETWEEN :numIni AND :numFin AND ea70dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
				+ params.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ea70num"
			);
			query.setParametro("status", 2);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(params);
			
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
