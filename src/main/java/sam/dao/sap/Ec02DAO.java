/*
 * Reads Ec02 accounting-control records, which are keyed by month and year. It lists them in date
 * order, finds the latest period, and checks whether a given period, or any earlier one, has a
 * record. NUMMESES folds a month and year into one number, so periods can be compared and
 * maximised as a single value. The two existence checks filter with getWhereEmpresa, while the
 * other methods use getWherePadrao.
 */
package sam.dao.sap;

import java.util.List;

import sam.dao.sap.base.Ec02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sap.Ec02;

public class Ec02DAO extends Ec02DAOBase {

	public Ec02DAO(){
		super();
	}

	public List<Ec02> findControlesContabilizacao() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ordering by year, then month, returns the controls in date order.
			return session.createQuery(
					"SELECT * FROM Ec02 "+getWherePadrao("WHERE")+" ORDER BY ec02ano, ec02mes").getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os Controles da Contabilização - Ec02.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findMesAnoUltimaContabilizacao() throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// Grouping by month and year gives one row per period. The descending sort on mesAno,
			// combined with setMaxResults(1), leaves only the latest period, so the result has at
			// most one row.
			Query query = session.createQuery(
					"SELECT ec02mes, ec02ano, MAX(NUMMESES(ec02mes, ec02ano)) as mesAno FROM Ec02 "+
					getWherePadrao("WHERE") +" GROUP BY ec02mes, ec02ano ORDER BY mesAno desc");
			query.setMaxResults(1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a última contabilização - Ec02.", e);
		} finally {
			closeSession(session);
		}
	}
	
	public Integer findNumMesesDaUltimaContabilizacao() throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT MAX(NUMMESES(ec02mes, ec02ano)) FROM Ec02 "+
					getWherePadrao("WHERE"));
			Integer rtn =(Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// With no Ec02 rows, MAX is null, and 0 is returned instead.
			return rtn==null?0:rtn;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a última contabilização - Ec02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Recebe o ano e o mês, e verifica se existe contabilização informada
	 * para o ano e o mês na tabela EC02.
	 */
	public boolean existeContabilizacao(Integer ano, Integer mes) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ec02 WHERE ec02ano = :ano AND ec02mes = :mes " +
					getWhereEmpresa("AND"));
			query.setParametro("ano", ano);
			query.setParametro("mes", mes);
			Ec02 ec02 = (Ec02) query.getUniqueResult(MultiSQLType.ENTIDADE);
			if(ec02 != null){
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se existe contabilização - Ec02.", e);
		} finally{
			closeSession(session);
		}
	}
	
	/**
	 * Recebe o ano e o mês, e verifica se existe alguma contabilização com Mês/Ano menor ou igual
	 */
	public boolean existeContabMenorIgualMesAno(Integer ano, Integer mes) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ec02 WHERE NUMMESES(ec02mes, ec02ano) <= :numMeses "+
					getWhereEmpresa("AND"));
			// Month and year are turned into the same month-count value that NUMMESES gives in
			// SQL, so the <= test covers this period and all earlier ones.
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			// One matching row is enough to prove that such a record exists. The limit also keeps
			// getUniqueResult to a single row when many earlier periods match.
			query.setMaxResults(1);
			Ec02 ec02 = (Ec02) query.getUniqueResult(MultiSQLType.ENTIDADE);
			if(ec02 != null){
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se existe contabilização menor ou igual ao mês/ano - "+
					"Ec02.", e);
		} finally{
			closeSession(session);
		}
	}
}
