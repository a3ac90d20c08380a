/*
 * Builds report queries over Ca601 entries, joined upward to their Ca60 record, the Ab80 and Aa80
 * entity data, the Ca50 subject and, in some queries, the Aa30 user or the Ca51 answer. Each
 * method opens a session, appends the caller's ParametrosWhere fragments and getWherePadrao("AND",
 * Ca60.class) to a date-range WHERE, and then binds those same ParametrosWhere objects so their
 * placeholders are filled. Only the first method executes and returns rows. The other three return
 * the bound Query itself. All failures are wrapped as BancoDadosException, and the session is
 * closed in finally.
 */
package sam.dao.sac;

import java.util.Date;

import sam.dao.sac.base.Ca601DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.sac.Ca60;

public class Ca601DAO extends Ca601DAOBase {

	/**
	 * Returns the detail rows for entries dated between dtIni and dtFin, both ends inclusive under
	 * SQL BETWEEN. They are ordered by entity code, subject code, date and time, so entries of one
	 * entity and subject come out together in sequence.
	 */
	public ListResultSet findEntidadesByAssuntoAndDataAndProxContatoAndUsuarioAndIsEncerrados(
			ParametrosWhere parametrosWhere1, ParametrosWhere parametrosWhere2, Date dtIni, Date dtFin,
			ParametrosWhere parametrosWhere3, Integer isEncerrados, ParametrosWhere parametrosWhere4)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// isEncerrados picks the closure filter: 0 keeps only records without ca60enc, 1 keeps
			// only those with it, and any other value such as 2 adds no filter. A null Integer
			// fails on unboxing and is reported as BancoDadosException.
			String clausulaEnc = isEncerrados == 0 ? " AND ca60enc IS NULL "
					: isEncerrados == 1 ? " AND ca60enc IS NOT NULL " : "";

			Query query = session.createQuery(
					"SELECT ab80codigo, aa80na, ca50codigo, ca50descr, ca601data, ca601hora, aa30user, "
							+ "ca601detalhe, ca601contato, ca601dtprox, ca60enc, ab80id, ca50id, ca60id "
							+ "FROM Ca601 "
							+ "INNER JOIN Ca60 ON ca60id = ca601acomp "
							+ "INNER JOIN Ab80 ON ab80id = ca60ent "
							+ "INNER JOIN Aa80 ON aa80id = ab80ent "
							+ "INNER JOIN Ca50 ON ca50id = ca60assunto "
							+ "INNER JOIN Aa30 ON aa30id = ca601user "
							+ "WHERE ca601data BETWEEN :dtIni AND :dtFin " 
							+ clausulaEnc
							+ parametrosWhere1.getWhere("AND")
							+ parametrosWhere2.getWhere("AND")
							+ parametrosWhere3.getWhere("AND")
							+ parametrosWhere4.getWhere("AND")
							+ getWherePadrao("AND", Ca60.class)
							+ "ORDER BY ab80codigo, CA50CODIGO, ca601data, ca601hora");
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			// Each fragment appended to the SQL text must also be bound here, or its placeholders
			// stay unset.
			query.setParametrosWhere(parametrosWhere1);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			query.setParametrosWhere(parametrosWhere4);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acompanhamentos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Same date and closure rules as the method above, with extra contact columns, and it yields
	 * the bound Query instead of its rows. A final ca601id sort key gives entries with equal date
	 * and time a stable order.
	 */
	public Query findEntidadesByAssuntoAndDataAndIsEncerrados(ParametrosWhere parametrosWhere1,
			ParametrosWhere parametrosWhere2, Date dtIni, Date dtFin, Integer isEncerrados, ParametrosWhere assResp0,
			ParametrosWhere assResp1, ParametrosWhere assResp2, ParametrosWhere assResp3, ParametrosWhere assResp4,
			ParametrosWhere parametrosWhere9, ParametrosWhere parametrosWhere10) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			String clausulaEnc = isEncerrados == 0 ? " AND ca60enc IS NULL "
					: isEncerrados == 1 ? " AND ca60enc IS NOT NULL " : "";

			// The five LEFT JOINs add no selected columns. The aliases rep0 to rep4 can only be
			// reached from the appended fragments. Being LEFT joins, they keep entities that lack
			// a representative. assResp0 opens a parenthesized group and assResp1 to assResp4 join
			// it with OR, so one matching group is enough, and the whole group is AND-ed with the
			// other filters. ca50acomp is LEFT joined, so entries without their own subject still
			// appear, with null CodAssAcomp and DescAssAcomp.
			Query query = session
					.createQuery(
							"SELECT ab80entidade.ab80codigo, aa80na, aa80ddd, aa80fone, aa80email, "
									+ "ca50princ.ca50codigo as CodAssPrinc, ca50princ.ca50descr as DescAssPrinc, "
									+ "ca50acomp.ca50codigo as CodAssAcomp, ca50acomp.ca50descr as DescAssAcomp, "
									+ "ca601data, ca601hora, aa30user, ca601detalhe, ca601contato, ca601dtprox, ca60enc, ca601id "
									+ "FROM Ca601 "
									+ "INNER JOIN Ca60 ON ca60id = ca601acomp "
									+ "INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ca60ent "
									+ "INNER JOIN Aa80 ON aa80id = ab80entidade.ab80ent "
									+ "LEFT JOIN Ab80 rep0 ON rep0.ab80id = ab80entidade.ab80crep0 "
									+ "LEFT JOIN Ab80 rep1 ON rep1.ab80id = ab80entidade.ab80crep1 "
									+ "LEFT JOIN Ab80 rep2 ON rep2.ab80id = ab80entidade.ab80crep2 "
									+ "LEFT JOIN Ab80 rep3 ON rep3.ab80id = ab80entidade.ab80crep3 "
									+ "LEFT JOIN Ab80 rep4 ON rep4.ab80id = ab80entidade.ab80crep4 "
									+ "INNER JOIN Ca50 ca50princ ON ca50princ.ca50id = ca60assunto "
									+ "LEFT JOIN Ca50 ca50acomp ON ca50acomp.ca50id = ca601assunto "
									+ "INNER JOIN Aa30 ON aa30id = ca601user "
									+ "WHERE ca601data BETWEEN :dtIni AND :dtFin "
									+ clausulaEnc
									+ parametrosWhere1.getWhere("AND")
									+ parametrosWhere2.getWhere("AND")
									+ parametrosWhere9.getWhere("AND")
									+ parametrosWhere10.getWhere("AND")
									+ " AND (" 
									+ assResp0.getWhere()
									+ assResp1.getWhere("OR")
									+ assResp2.getWhere("OR")
									+ assResp3.getWhere("OR")
									+ assResp4.getWhere("OR") + ") "
									+ getWherePadrao("AND", Ca60.class)
									+ "ORDER BY ab80entidade.ab80codigo, ca50princ.ca50codigo, ca601data, ca601hora, ca601id");
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(parametrosWhere1);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(assResp0);
			query.setParametrosWhere(assResp1);
			query.setParametrosWhere(assResp2);
			query.setParametrosWhere(assResp3);
			query.setParametrosWhere(assResp4);
			query.setParametrosWhere(parametrosWhere9);
			query.setParametrosWhere(parametrosWhere10);
			// The query is bound but not executed; its rows are read from the returned object.
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acompanhamentos.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Counts entries per answer within the date range. Because Ca51 is LEFT joined, entries
	 * without ca601resp are counted in one group whose ca51codigo is NULL. For example, three
	 * entries with answer X and two without give the rows (3, X, ...) and (2, null, null).
	 */
	public Query getByRespostas(ParametrosWhere parametrosWhere1, ParametrosWhere parametrosWhere2, Date dtIni, Date dtFin,
			ParametrosWhere parametrosWhere3) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Grouping on both code and description yields one row per answer. ORDER BY ca51codigo
			// sorts the groups by code.
			Query query = session.createQuery(
							"SELECT COUNT(*) as qtd, ca51codigo, ca51descr "
									+ "FROM Ca601 "
									+ "INNER JOIN Ca60 ON ca60id = ca601acomp "
									+ "INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ca60ent "
									+ "INNER JOIN Aa80 ON aa80id = ab80entidade.ab80ent "
									+ "INNER JOIN Ca50 ON ca50id = ca60assunto "
									+ "LEFT JOIN Ca51 ON ca51id = ca601resp "
									+ "WHERE ca601data BETWEEN :dtIni AND :dtFin " 
									+ parametrosWhere1.getWhere("AND")
									+ parametrosWhere2.getWhere("AND")
									+ parametrosWhere3.getWhere("AND")
									+ getWherePadrao("AND", Ca60.class)
									+ " GROUP BY ca51codigo, ca51descr "
									+ " ORDER BY ca51codigo");
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(parametrosWhere1);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acompanhamentos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Like getByRespostas, but the count is split per subject and then per answer. For example,
	 * subject S with two answer-X entries and one entry without an answer yields (2, S, ..., X,
	 * ...) and (1, S, ..., null, null). Rows are sorted by subject code, then answer code.
	 */
	public Query getByAssuntoAndRespostas(ParametrosWhere parametrosWhere1, ParametrosWhere parametrosWhere2, Date dtIni, Date dtFin,
			ParametrosWhere parametrosWhere3) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
							"SELECT COUNT(*) as qtd, ca50codigo, ca50descr, ca51codigo, ca51descr "
									+ "FROM Ca601 "
									+ "INNER JOIN Ca60 ON ca60id = ca601acomp "
									+ "INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ca60ent "
									+ "INNER JOIN Aa80 ON aa80id = ab80entidade.ab80ent "
									+ "INNER JOIN Ca50 ON ca50id = ca60assunto "
									+ "LEFT JOIN Ca51 ON ca51id = ca601resp "
									+ "WHERE ca601data BETWEEN :dtIni AND :dtFin " 
									+ parametrosWhere1.getWhere("AND")
									+ parametrosWhere2.getWhere("AND")
									+ parametrosWhere3.getWhere("AND")
									+ getWherePadrao("AND", Ca60.class)
									+ " GROUP BY ca50codigo, ca50descr, ca51codigo, ca51descr "
									+ " ORDER BY ca50codigo, ca51codigo");
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(parametrosWhere1);
			query.setParametrosWhere(parametrosWhere2);
			query.setParametrosWhere(parametrosWhere3);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acompanhamentos.", e);
		} finally {
			closeSession(session);
		}
	}

}
