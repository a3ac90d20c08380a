/*
 * Builds report queries over Eb06 planilhas joined to their Eb061 monthly rows, and returns each
 * Query prepared but not executed. Both methods restrict eb06dtf to the inclusive BETWEEN range
 * from vigFinalIni to vigFinalFin. Both put the caller's ParametrosWhere into the SQL through its
 * string form, bind its values with setParametrosWhere, and append getWherePadrao.
 */
package sam.dao.sgc;

import java.util.Date;

import sam.dao.sgc.base.Eb06DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

public class Eb06DAO extends Eb06DAOBase {

	/**
	 * Also joins Ab24 for ab24codigo, and orders rows by planilha name, then year and month, so
	 * each planilha's months come together in calendar order.
	 */
	public Query getPlanilhaInicialFinal(ParametrosWhere parametrosWhere, Date vigFinalIni, Date vigFinalFin){
		Session session = null;
		
		try {
    		session = openSession();
    		StringBuilder sql = new StringBuilder();
    		sql.append("SELECT eb06nome, eb06docnome, eb06docnum, eb06docser, eb06docemit, eb06valor, eb06dti, eb06dtf, ");
    		sql.append("ab24codigo, eb061mes, eb061ano, eb061dias, eb061valor ");
    		sql.append("FROM Eb06 INNER JOIN Eb061 ON eb06id = eb061planilha INNER JOIN Ab24 ON ab24id = eb06lcp ");
    		sql.append("WHERE ");
    		sql.append(parametrosWhere);
    		sql.append(" AND (eb06dtf BETWEEN :vigFinalIni AND :vigFinalFin) ");
    		sql.append(getWherePadrao("AND"));
    		sql.append(" ORDER BY eb06nome, eb061ano, eb061mes");
    		
    		Query q = session.createQuery(sql.toString());
    		q.setParametrosWhere(parametrosWhere);
    		q.setParametro("vigFinalIni", vigFinalIni);
    		q.setParametro("vigFinalFin", vigFinalFin);
    		return q;
		} finally {
    		closeSession(session);
		}
	}
	
	/**
	 * Limits rows to a single eb061mes/eb061ano and adds the eb061lote and eb06id columns. Unlike
	 * getPlanilhaInicialFinal, it sets no ORDER BY.
	 */
	public Query getPlanilhaInicialFinalByData(ParametrosWhere parametrosWhere, Integer mes,
			Integer ano, Date vigFinalIni, Date vigFinalFin) {
		Session session = null;
		
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder()
				.append("SELECT eb06nome, eb06dti, eb06dtf, eb061lote, eb061mes, eb061ano, ")
				.append("eb061dias, eb061valor, eb06id FROM Eb06 INNER JOIN Eb061 ON eb06id = eb061planilha ")
				.append("WHERE eb061mes = :mes AND eb061ano = :ano AND (eb06dtf BETWEEN :vigFinalIni AND :vigFinalFin) AND ")
				.append(parametrosWhere)
				.append(getWherePadrao("AND"));
			
			Query q = session.createQuery(sql.toString());
			q.setParametrosWhere(parametrosWhere);
			q.setParametro("mes", mes);
			q.setParametro("ano", ano);
			q.setParametro("vigFinalIni", vigFinalIni);
			q.setParametro("vigFinalFin", vigFinalFin);
			
			return q;
		} finally {
			closeSession(session);
		}
	}
}
