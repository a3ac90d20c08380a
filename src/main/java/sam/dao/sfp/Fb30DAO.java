/*
 * Reads accounting sheet records (Fb30) linked to cost centers. One finder returns a single Fb30
 * entity for a cost center code. The other builds, but does not execute, a report query over all
 * sheets, taking its columns from either the fer group or the 13 group of Ab24 link columns
 * according to the ferias flag. Both methods open their own session and close it in finally.
 */
package sam.dao.sfp;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.base.Fb30DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb30;

public class Fb30DAO extends Fb30DAOBase {
	public Fb30 findPlanilhaContabilByCodigoCentroCusto(String codigoCentroCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Both sides are upper-cased, so the code match ignores case. A null codigoCentroCusto
			// throws at toUpperCase inside the try and reaches the caller as BancoDadosException.
			// setMaxResults keeps one row if codes repeat.
			Query query = session.createQuery("SELECT * FROM Fb30 fb30 INNER JOIN FETCH fb30.ab20 ab20 WHERE UPPER(ab20.ab20codigo) = :codAb20 " + getWherePadrao("AND"));
			query.setParametro("codAb20", codigoCentroCusto.toUpperCase());
			query.setMaxResults(1);
			return (Fb30) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar planilha contábil a partir do código do centro de custo.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getPlanilhaContabilByRelatorio(boolean ferias) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query;
			// Both branches give their columns the same aliases (codvlr, nomevlr, codfgts through
			// codinsse), so callers read the same names whichever set is chosen. Every Ab24 link
			// is a LEFT JOIN, so a cost center with an unset link still appears, with a null code
			// and description. getWherePadrao is asked for with WHERE because neither query has a
			// fixed condition.
			if (ferias) {
				query = session
						.createQuery("SELECT ab20codigo, ab20nome, ab24vlrfer.ab24codigo as codvlr, ab24vlrfer.ab24descr as nomevlr, ab24fgtsfer.ab24codigo as codfgts, "
								+ "ab24fgtsfer.ab24descr as nomefgts, ab24inssfer.ab24codigo as codinss, ab24inssfer.ab24descr as nomeinss, ab24vlrfere.ab24codigo as codvlre, "
								+ "ab24vlrfere.ab24descr as nomevlre, ab24fgtsfere.ab24codigo as codfgtse, ab24fgtsfere.ab24descr as nomefgtse, ab24inssfere.ab24codigo as codinsse, "
								+ "ab24inssfere.ab24descr as nomeinsse FROM Fb30 INNER JOIN Ab20 ON ab20id = fb30cc " + "LEFT JOIN Ab24 ab24vlrfer ON ab24vlrfer.ab24id = fb30lpvlrfer "
								+ "LEFT JOIN Ab24 ab24fgtsfer ON ab24fgtsfer.ab24id = fb30lpfgtsfer " + "LEFT JOIN Ab24 ab24inssfer ON ab24inssfer.ab24id = fb30lpinssfer "
								+ "LEFT JOIN Ab24 ab24vlrfere ON ab24vlrfere.ab24id = fb30lpvlrfere " + "LEFT JOIN Ab24 ab24fgtsfere ON ab24fgtsfere.ab24id = fb30lpfgtsfere "
								+ "LEFT JOIN Ab24 ab24inssfere ON ab24inssfere.ab24id = fb30lpinssfere " + getWherePadrao("WHERE") + " ORDER BY ab20codigo");
			}
			else {
				query = session.createQuery("SELECT ab20codigo, ab20nome, ab24vlr13.ab24codigo as codvlr, ab24vlr13.ab24descr as nomevlr, ab24fgts13.ab24codigo as codfgts, "
						+ "ab24fgts13.ab24descr as nomefgts, ab24inss13.ab24codigo as codinss, ab24inss13.ab24descr as nomeinss, ab24vlr13e.ab24codigo as codvlre, ab24vlr13e.ab24descr as nomevlre, "
						+ "ab24fgts13e.ab24codigo as codfgtse, ab24fgts13e.ab24descr as nomefgtse, ab24inss13e.ab24codigo as codinsse, ab24inss13e.ab24descr as nomeinsse FROM Fb30 "
						+ "INNER JOIN Ab20 ON ab20id = fb30cc " + "LEFT JOIN Ab24 ab24vlr13 ON ab24vlr13.ab24id = fb30lpvlr13 "
						+ "LEFT JOIN Ab24 ab24fgts13 ON ab24fgts13.ab24id = fb30lpfgts13 "
						+ "LEFT JOIN Ab24 ab24inss13 ON ab24inss13.ab24id = fb30lpinss13 "
						+ "LEFT JOIN Ab24 ab24vlr13e ON ab24vlr13e.ab24id = fb30lpvlr13e "
						+ "LEFT JOIN Ab24 ab24fgts13e ON ab24fgts13e.ab24id = fb30lpfgts13e "
						+ "LEFT JOIN Ab24 ab24inss13e ON ab24inss13e.ab24id = fb30lpinss13e " + getWherePadrao("WHERE") + " ORDER BY ab20codigo");
			}
			// The query is returned unexecuted, and closeSession runs in finally before the caller
			// receives it. No catch wraps errors here, unlike in the finder above.
			return query;
		}
		finally {
			closeSession(session);
		}
	}
}
