/*
 * Queries CIAP order records (Ee02) through the sam.orm session layer, alone or joined with their
 * monthly installments (Ee021) and the asset table (Ab25). Every method opens its own session,
 * builds SQL with named parameters, appends the clause from getWherePadrao and closes the session
 * in a finally block. Month and year pairs are turned into one number by
 * DBFunctions.getVlrNumMeses and compared with the SQL NUMMESES function, so both sides must map a
 * given month to the same value. The sum methods turn a NULL aggregate into zero, and the report
 * methods return bound but unexecuted queries for the caller to run.
 */
package sam.dao.slf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.base.Ee02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.slf.Ee02;

public class Ee02DAO extends Ee02DAOBase {
	
	/**
	 * Returns one more than the highest ee02num stored for the model. If the model has no rows,
	 * MAX yields NULL and the method returns 1; a highest number of 7 gives 8.
	 */
	public Integer findProxNumOrdemByModelo(String modelo) throws BancoDadosException {
		Session session = null;
		
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT MAX(ee02num) FROM Ee02 " +
					"WHERE ee02modelo = :modelo " + this.getWherePadrao("AND"));
			
			query.setParametro("modelo", modelo);
			
			Integer result = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			
			return (result == null ? 1 : result + 1);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número de ordem por modelo - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * True when at least one order references the given asset id. The COUNT result is cast to
	 * Integer and compared with zero, and a failing cast is wrapped like any other error.
	 */
	public boolean existeCiapByBem(Long idBem) throws BancoDadosException {
		Session session = null;
		
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT COUNT(*) FROM Ee02 " +
					"WHERE ee02bem = :idAb25 " + this.getWherePadrao("AND"));
			
			query.setParametro("idAb25", idBem);
			
			return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)) != 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar ciap por bem - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}		
	}
	
	/**
	 * Sums the ICMS installments of one order, matched by ee02id rather than by asset, whose month
	 * falls in the inclusive range from mesIni/anoIni to mesFin/anoFin. A range with no
	 * installments gives NULL, which is returned as zero.
	 */
	public Decimal findVlrDoPeriodoCIAP(Long idApuracaoBem,
			Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin) throws BancoDadosException{
		Session session = null;
		
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT SUM(ee021icms) as ee021icms FROM Ee02 " +
					"INNER JOIN Ee021 ON ee02id = ee021ordem " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"WHERE ee02id = :ee02id AND " +
					"NUMMESES(ee021mes, ee021ano) BETWEEN :numMesesIni " +
					"AND :numMesesFin " + this.getWherePadrao("AND"));
			
			query.setParametro("ee02id", idApuracaoBem);
			query.setParametro("numMesesIni", DBFunctions.getVlrNumMeses(mesIni, anoIni));
			query.setParametro("numMesesFin", DBFunctions.getVlrNumMeses(mesFin, anoFin));
			
			Decimal result = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (result == null ? new Decimal(0) : result);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}		
	}
	
	/**
	 * Same sum as findVlrDoPeriodoCIAP, but only over installments in months strictly before the
	 * start month, so the start month itself is left out.
	 */
	public Decimal findVlrRecuperadoCIAP(Long idApuracaoBem, Integer mesIni, Integer anoIni) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			Query query = session.createQuery("SELECT SUM(ee021icms) as ee021icms FROM Ee02 " +
					"INNER JOIN Ee021 ON ee02id = ee021ordem " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"WHERE ee02id = :ee02id AND " +
					"NUMMESES(ee021mes, ee021ano) < :numMesesIni " + this.getWherePadrao("AND"));
			
			query.setParametro("ee02id", idApuracaoBem);
			query.setParametro("numMesesIni", DBFunctions.getVlrNumMeses(mesIni, anoIni));
			
			Decimal result = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (result == null ? new Decimal(0) : result);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Like the three-argument findVlrRecuperadoCIAP, with the same strict before-the-start-month
	 * filter, but it sums the ee021icmsmes column instead of ee021icms.
	 */
	public Decimal findVlrRecuperadoFixoCIAP(Long idApuracaoBem,
			Integer mesIni, Integer anoIni) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			Query query = session.createQuery("SELECT SUM(ee021icmsmes) as ee021icmsmes FROM Ee02 " +
					"INNER JOIN Ee021 ON ee02id = ee021ordem " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"WHERE ee02id = :ee02id AND " +
					"NUMMESES(ee021mes, ee021ano) < :numMesesIni " + this.getWherePadrao("AND"));
			
			query.setParametro("ee02id", idApuracaoBem);
			query.setParametro("numMesesIni", DBFunctions.getVlrNumMeses(mesIni, anoIni));
			
			Decimal result = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (result == null ? new Decimal(0) : result);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Sums every ICMS installment of the order, whatever its month, and returns zero when the
	 * order has none.
	 */
	public Decimal findVlrRecuperadoCIAP(Long idApuracaoBem) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			Query query = session.createQuery("SELECT SUM(ee021icms) as ee021icms FROM Ee02 " +
					"INNER JOIN Ee021 ON ee02id = ee021ordem " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"WHERE ee02id = :ee02id " + this.getWherePadrao("AND"));
			
			query.setParametro("ee02id", idApuracaoBem);
			
			Decimal result = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (result == null ? new Decimal(0) : result);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Sums installments strictly after the end month. For the same id and months, this sum, the
	 * BETWEEN sum and the before-start sum cover three non-overlapping month ranges.
	 */
	public Decimal findVlrARecuperarCIAP(Long idApuracaoBem, Integer mesFin, Integer anoFin) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			Query query = session.createQuery("SELECT SUM(ee021icms) as ee021icms FROM Ee02 " +
					"INNER JOIN Ee021 ON ee02id = ee021ordem " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"WHERE ee02id = :ee02id AND " +
					"NUMMESES(ee021mes, ee021ano) > :numMesesFin " + this.getWherePadrao("AND"));
			
			query.setParametro("ee02id", idApuracaoBem);
			query.setParametro("numMesesFin", DBFunctions.getVlrNumMeses(mesFin, anoFin));
			
			Decimal result = (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
			
			return (result == null ? new Decimal(0) : result);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}		
	}
	
	@SuppressWarnings("unchecked")
	public List<Ee02> findCIAPByBemAgrupado(Long idBem) {
		Session session = null;

		try {
			session = this.openSession();

			Query query = session.createQuery("SELECT * FROM Ee02 " +
					"INNER JOIN Ec03 ON ec03bem = ee02bem " +
					"WHERE ec03bemagrup = :ab25id " + this.getWherePadrao("AND"));
			
			query.setParametro("ab25id", idBem);
			
			return (List<Ee02>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar bens agrupados no bem informado.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public Query getEstornoCIAPByPeriodo(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin, int ordem) 
			throws BancoDadosException {
		String ordenacao = "";
		Session session = null;

		try {
			session = this.openSession();
			
			// An ordem of 0 adds no leading sort key, 1 sorts first by asset code, and any other
			// value sorts first by asset name. The trailing comma and space join that key to the
			// fixed date, model and number keys.
			if (ordem == 0) {
				ordenacao = "";
			} else {
				if (ordem == 1) {
					ordenacao = "ab25codigo, ";
				} else {
					ordenacao = "ab25nome, ";
				}
			}
			
			// The join with Ee021 yields one row per installment month in range, and the GROUP BY
			// folds them back to one row per order. For example, an order with three months in the
			// period appears once.
			Query query = 
				session.createQuery(
					"SELECT ee02id, ee02num, ee02modelo, ee02icms, ee02data, " + 
					"ab25codigo, ab25nome " +
					"FROM Ee02 " + 
					"INNER JOIN Ee021 ON ee02id = ee021ordem " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"WHERE NUMMESES(ee021mes, ee021ano) " +
					"BETWEEN :numMesesIni " + 
					"AND :numMesesFin " + this.getWherePadrao("AND") +
					" GROUP BY ee02id, ee02num, ee02modelo, ee02icms, ee02data, " +
						"ab25codigo, ab25nome ORDER BY " + ordenacao + 
						"ee02data, ee02modelo, ee02num");

			query.setParametro("numMesesIni", DBFunctions.getVlrNumMeses(mesIni, anoIni));
			query.setParametro("numMesesFin", DBFunctions.getVlrNumMeses(mesFin, anoFin));
			
			// The query is returned with its parameters bound but not yet run, and the finally
			// block closes the session before the caller receives it.
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}		
	}
	
	/**
	 * Lists orders whose asset was written off (ab25baixa) within the inclusive month range,
	 * taking MONTH and YEAR of that date. There is no Ee021 join, so each order yields a single
	 * row and no grouping is needed.
	 */
	public Query getCIAPBaixadosByPeriodo(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin, int ordem)
	  throws BancoDadosException {
		String ordenacao = "";
		Session session = null;
		
		try {
			session = this.openSession();
			
			// Same sort choice as getEstornoCIAPByPeriodo: 0 adds no key, 1 sorts by asset code,
			// and any other value sorts by asset name.
			if (ordem == 0) {
				ordenacao = "";
			} else {
				if (ordem == 1) {
					ordenacao = "ab25codigo, ";
				} else {
					ordenacao = "ab25nome, ";
				}
			}
			
			Query query = 
					session.createQuery(
						"SELECT ee02id, ee02num, ee02modelo, ee02icms, ee02data, " + 
						"ab25codigo, ab25nome, ab25baixa " +
						"FROM Ee02 " + 
						"INNER JOIN Ab25 ON ab25id = ee02bem " +
						"WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) " +
						"BETWEEN :numMesesIni " + 
						"AND :numMesesFin " + this.getWherePadrao("AND") +
						" ORDER BY " + ordenacao + 
						"ee02data, ee02modelo, ee02num");
			
			query.setParametro("numMesesIni", DBFunctions.getVlrNumMeses(mesIni, anoIni));
			query.setParametro("numMesesFin", DBFunctions.getVlrNumMeses(mesFin, anoFin));
			
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valores do CIAP - Ee02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the order rows of one model with asset, document-type and entity details. The LEFT
	 * JOINs keep orders whose asset lacks a document type or entity. The caller's ParametrosWhere
	 * adds its own condition text, and its parameters are bound through setParametrosWhere. There
	 * is no catch block, so errors reach the caller unwrapped.
	 */
	public Query getFichasCiapByNumAndModelo(ParametrosWhere where, String modelo) {
		Session session = null;
		
		try {
			session = this.openSession();
			Query query  = session.createQuery("SELECT *, ab25nome, aa80na, ab25numdoc, ab25numdocb, " +
					"ab25baixa, ab15nome FROM Ee02 " +
					"INNER JOIN Ab25 ON ab25id = ee02bem " +
					"LEFT JOIN Ab15 ON ab15id = ab25tipodocb " +
					"LEFT JOIN Ab80 ON ab80id = ab25entidade " +
					"LEFT JOIN Aa80 ON aa80id = ab80ent " +
					"WHERE ee02modelo = :modelo " + where.getWhere("AND") + this.getWherePadrao("AND") + 
					" ORDER BY ee02num");
			
			query.setParametro("modelo", modelo);
			query.setParametrosWhere(where);
			
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Ee02> findCIAPByPeriodoOrBaixados(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		
		try {
			session = this.openSession();

			// Selects orders whose asset was written off in the given month, or that have an
			// installment in that month. Here getWherePadrao("WHERE") opens the WHERE clause, and
			// the subquery uses the Ee02-specific variant for its own join.
			Query query = 
					session.createQuery(
							"SELECT * FROM Ee02 " + 
							"INNER JOIN Ab25 ON ab25id = ee02bem " +
							this.getWherePadrao("WHERE") + 
							" AND ((MONTH(ab25baixa) = :mes AND YEAR(ab25baixa) = :ano) " +
							"OR ee02id IN " +
							"(SELECT ee02id FROM Ee021 " +
							"INNER JOIN Ee02 ON ee02id = ee021ordem " + 
							"WHERE ee021mes = :mes AND ee021ano = :ano "
							+ this.getWherePadrao("AND", Ee02.class) + "))");
			
			// Each named parameter appears twice in the SQL, once in the write-off test and once
			// in the subquery, and is set only once here.
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			
			return (List<Ee02>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar valores por período - CIAP.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
