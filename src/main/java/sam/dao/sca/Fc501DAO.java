/*
 * Runs the access-record queries on Fc501, always inner-joined to its Fc50 accessor: last access,
 * open accesses, period listings, accessor ids and payroll inputs. Each method opens its own
 * session, builds SQL by joining fixed text with ParametrosWhere and getWherePadrao fragments,
 * binds the named parameters and closes the session in finally. The six executing methods rethrow
 * any failure as BancoDadosException with their own message.
 */
package sam.dao.sca;

import java.util.Date;
import java.util.List;

import sam.dao.sca.base.Fc501DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sca.Fc50;
import sam.vo.sca.Fc501;

public class Fc501DAO extends Fc501DAOBase {

	/**
	 * Returns the Fc501 row with the highest fc501id for the given accessor, so recency follows
	 * the id, not entry date or time; e.g. rows with ids 10, 12 and 15 yield 15.
	 */
	public Fc501 findUltimoAcesso(Long idFc50) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces WHERE fc501aces = :idFc50 " + getWherePadrao("AND", Fc50.class) + "ORDER BY fc501id DESC");
			query.setParametro("idFc50", idFc50);
			// Only the first row of the descending sort is fetched, which is what makes the DESC
			// order pick the highest id.
			query.setMaxResults(1);
			return (Fc501) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar último acesso.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists accesses whose exit date is still empty, newest entry first by date and then by time.
	 */
	public List<Fc501> findAcessosPendentes() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			return session.createQuery("SELECT * FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces WHERE fc501datasai IS NULL " + getWherePadrao("AND", Fc50.class) + "ORDER BY fc501dataent DESC, fc501horaent DESC").getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acessos pendentes.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns full Fc501 entities whose entry date falls in the inclusive BETWEEN range, narrowed
	 * by both caller filter sets, grouped by accessor and chronological within each.
	 */
	public List<Fc501> findAcessosByTipoAndPeriodo(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhereAdicional, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Fragments are joined to the text with no separator added; each fragment's parameters
			// are bound by the matching setParametrosWhere call below, so a new fragment needs its
			// own binding.
			Query query = session.createQuery("SELECT * FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces INNER JOIN Fc51 ON fc51id = fc501tipo WHERE fc501dataent BETWEEN :dataInicial AND :dataFinal " + parametrosWhere.getWhere("AND") + parametrosWhereAdicional.getWhere("AND") + getWherePadrao("AND", Fc50.class) + "ORDER BY fc501aces, fc501dataent, fc501horaent");
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhereAdicional);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acessos por tipo e período.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Same joins and filters as findAcessosByTipoAndPeriodo, but DISTINCT returns each matching
	 * accessor id once, mapped to Long, with no ORDER BY.
	 */
	public List<Long> findIdsAcessantesByTipoAndPeriodo(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhereAdicional, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT DISTINCT fc50id FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces INNER JOIN Fc51 ON fc51id = fc501tipo WHERE fc501dataent BETWEEN :dataInicial AND :dataFinal " + parametrosWhere.getWhere("AND") + parametrosWhereAdicional.getWhere("AND") + getWherePadrao("AND", Fc50.class));
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhereAdicional);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acessantes.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Matches fc50codigo with plain equality, without the UPPER used by
	 * Fc50DAOBase.findByUniqueKey, applies one caller filter set and returns rows unordered.
	 */
	public List<Fc501> findAcessosByCodigoAcessante(String codFc50, ParametrosWhere parametrosWhere, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces INNER JOIN Fc51 ON fc51id = fc501tipo WHERE fc50codigo = :codFc50 AND fc501dataent BETWEEN :dataInicial AND :dataFinal " + parametrosWhere.getWhere("AND")+ getWherePadrao("AND", Fc50.class));
			query.setParametrosWhere(parametrosWhere);
			query.setParametro("codFc50", codFc50);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acessos a partir do código do acessante.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * For one worker, returns raw rows of fc51eve, fc51valor and the Ab93 code, type and unit,
	 * taken from closed accesses (exit date set) whose type has an event.
	 */
	public ListResultSet findAcessosByCalculoSalariosFolha(Long idTrab, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The LEFT JOIN keeps a row even when no Ab93 matches fc51eve, leaving its ab93
			// columns null; ORDER BY ab93codigo puts rows of the same event together.
			Query query = session.createQuery("SELECT fc51eve, fc51valor, ab93codigo, ab93tipo, ab93unid FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces INNER JOIN Fc51 ON fc51id = fc501tipo LEFT JOIN Ab93 ON ab93id = fc51eve WHERE (fc50trab IS NOT NULL AND fc50trab = :Ab83id) AND fc501dataent BETWEEN :dataInicial AND :dataFinal AND fc51eve IS NOT NULL AND fc501datasai IS NOT NULL " + getWherePadrao("AND", Fc50.class) + "ORDER BY ab93codigo");
			// idTrab is bound to the :Ab83id placeholder, which is compared with fc50trab.
			query.setParametro("Ab83id", idTrab);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acessos para cálculo de salários.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Builds and binds the report query with the same filters and order as
	 * findAcessosByTipoAndPeriodo, selecting display columns only, and returns it unexecuted.
	 */
	public Query getAcessosByRelatorio(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhereAdicional, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT fc50codigo, fc50nome, fc501dataent, fc501horaent, fc501datasai, fc501horasai, fc51codigo, fc51descr, fc501motivo, fc501emprep, fc501ativ, fc501cargo, fc501obs FROM Fc501 INNER JOIN Fc50 ON fc50id = fc501aces INNER JOIN Fc51 ON fc51id = fc501tipo WHERE fc501dataent BETWEEN :dataInicial AND :dataFinal " + parametrosWhere.getWhere("AND") + parametrosWhereAdicional.getWhere("AND") + getWherePadrao("AND", Fc50.class) + "ORDER BY fc501aces, fc501dataent, fc501horaent");
			query.setParametrosWhere(parametrosWhere);
			query.setParametrosWhere(parametrosWhereAdicional);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query;
		} finally {
			closeSession(session);
		}
	}

}
