/*
 * Queries Eb061 rows, the monthly values that belong to an Eb06 planilha through eb061planilha.
 * Two methods sum values for periods strictly after a given month and year, comparing
 * NUMMESES(eb061mes, eb061ano) with DBFunctions.getVlrNumMeses. Two others load entities for one
 * exact month and year under a caller's ParametrosWhere plus the Eb06 default filter. Each call
 * opens and closes its own session and wraps failures in BancoDadosException.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.sgc.base.Eb061DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sgc.Eb06;
import sam.vo.sgc.Eb061;

public class Eb061DAO extends Eb061DAOBase {

	/**
	 * Returns Decimal 0 instead of null when no row lies after mes/ano, so callers can add the
	 * result directly. Only the planilha id and the period filter this sum, with no
	 * getWherePadrao.
	 */
	public Decimal somaSaldosARealizar(Long idPlanilha, Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT SUM(eb061valor) FROM Eb061 WHERE eb061planilha = :idEb06 AND NUMMESES(eb061mes, eb061ano) > :numMeses ");
			q.setParametro("idEb06", idPlanilha);
			q.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			Decimal valor = (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
			return valor == null ? new Decimal(0) : valor;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar saldos a realizar da planilha - Eb061.", e);
		} finally {
			closeSession(session);
		}
	}
	
    /**
     * Fetch joins load eb06, its ab24 and both ab21 accounts together with each row, while ab23 is
     * left-joined so rows without it are kept. Only values above zero with no eb061lote are
     * returned, ordered by planilha name. parametrosWhere enters the SQL through its string form,
     * and setParametrosWhere binds its values.
     */
    public List<Eb061> findByMesAnoPlanilha(Integer mes, Integer ano, ParametrosWhere parametrosWhere) {
        Session session = null;

    	try {
    		session = openSession();
    		Query q = session.createQuery("SELECT * FROM Eb061 eb061 " +
    				"INNER JOIN FETCH eb061.eb06 eb06 " +
    				"INNER JOIN FETCH eb06.ab24 ab24 " +
    				"INNER JOIN FETCH ab24.ab21ByAb24ctacred ab21cred " +
    				"INNER JOIN FETCH ab24.ab21ByAb24ctadeb ab21deb " +
    				"LEFT JOIN FETCH ab24.ab23 ab23 " +

    				"WHERE eb061.eb061mes = :mes AND eb061.eb061ano = :ano AND eb061.eb061valor > 0 AND " + parametrosWhere +
    				" AND eb061.eb061lote IS NULL " + getWherePadrao("AND", Eb06.class) + " ORDER BY eb06.eb06nome");

    		q.setParametro("mes", mes);
    		q.setParametro("ano", ano);

    		q.setParametrosWhere(parametrosWhere);

    		return q.<Eb061> getList(MultiSQLType.ENTIDADE);
    	} catch (Exception e) {
    		throw new BancoDadosException("Erro ao localizar lançamentos da tabela Eb061.", e);
    	} finally {
    		closeSession(session);
    	}
    }
	
	/**
	 * Here getWhere("AND") supplies its own leading keyword, so no AND is written before the
	 * caller's filter.
	 */
	public List<Eb061> findByPeriodoAndPlanilhas(Integer mesInicial, Integer anoInicial, ParametrosWhere parametrosWhere) {
    	Session session = null;
    	
    	try {
    		session = openSession();
    		Query q = session.createQuery("SELECT * FROM Eb061 INNER JOIN Eb06 ON eb06id = eb061planilha " +
    				"WHERE eb061mes = :mes AND eb061ano = :ano " + parametrosWhere.getWhere("AND") + getWherePadrao("AND", Eb06.class) +
    				" ORDER BY eb06nome");
    		q.setParametro("mes", mesInicial);
    		q.setParametro("ano", anoInicial);
    		q.setParametrosWhere(parametrosWhere);
    		
    		return q.<Eb061> getList(MultiSQLType.ENTIDADE);
    	} catch (Exception e) {
    		throw new BancoDadosException("Erro ao localizar lançamentos das planilhas.", e);
    	} finally {
    		closeSession(session);
    	}
    }

	/**
	 * Computes the same sum as somaSaldosARealizar but returns it as is, so the result is null
	 * when nothing lies after mesFinal/anoFinal.
	 */
	public Decimal somaSaldoPlanilha(Long idPlanilha, Integer mesFinal, Integer anoFinal) {
		
		Session session = null;
		
		try {
			session = openSession();
			Query q = session.createQuery("SELECT SUM(eb061valor) as saldo FROM Eb061 WHERE eb061planilha = :eb06id AND NUMMESES(eb061mes, eb061ano) > :numMeses ");
			
			q.setParametro("numMeses", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			q.setParametro("eb06id", idPlanilha);
			
			return (Decimal) q.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar somar saldo da planilha.", e);
		} finally {
			closeSession(session);
		}
	}
}
