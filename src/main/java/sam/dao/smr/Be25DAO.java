package sam.dao.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be25DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be25;

/**
 * DAO das ordens de serviço (Be25). Uma O.S. em aberto não tem be25encdata; os períodos previsto e
 * realizado estão em milissegundos.
 */
public class Be25DAO extends Be25DAOBase {

	/**
	 * Delegates to the base class, and exceptions pass through unwrapped, unlike the finders
	 * below.
	 */
	public void saveOrUpdateEspecificoOS(Be25 os) throws Exception {
		super.saveOrUpdate(os);
	}

	public void deleteEspecificoOS(Be25 os) throws Exception {
		super.delete(os);
	}

	/**
	 * Maior número de O.S. mais um, ou 1 quando não há nenhuma.
	 */
	public Integer findProxNumeroOS() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Integer max = (Integer) session.createQuery("SELECT MAX(be25num) FROM Be25 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);
			// MAX is null when no O.S. passes the default filter, so numbering starts at 1. A
			// current maximum of 41 gives 42.
			return max == null ? 1 : max + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número da O.S.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * The dates must not be null. They are used as exact instants, not truncated to the start of
	 * the day.
	 */
	public boolean jaExisteOSEmAbertoByBemAndPeriodoData(Long idBem, Date dataIni, Date dataFin, Long idOS) throws BancoDadosException {
		return jaExisteOSEmAbertoByBemAndPeriodoDataHora(idBem, dataIni.getTime(), dataFin.getTime(), idOS);
	}

	/**
	 * O.S. em aberto do bem, exceto idOS, cujo período previsto contém ini ou fin.
	 */
	public boolean jaExisteOSEmAbertoByBemAndPeriodoDataHora(Long idBem, long ini, long fin, Long idOS) throws BancoDadosException {
		// BETWEEN is inclusive, so an endpoint equal to be25prevfim or be25previni counts as a
		// conflict.
		return jaExisteOS(idBem, ini, fin, idOS, "be25encdata IS NULL AND ((:ini BETWEEN be25previni AND be25prevfim) OR (:fin BETWEEN be25previni AND be25prevfim)) ");
	}

	/**
	 * O.S. encerrada do bem, exceto idOS, cujo período realizado contém ini ou fin.
	 */
	public boolean jaExisteOSEncerradaByBemAndPeriodoDataHora(Long idBem, long ini, long fin, Long idOS) throws BancoDadosException {
		return jaExisteOS(idBem, ini, fin, idOS, "be25encdata IS NOT NULL AND ((:ini BETWEEN be25realini AND be25realfim) OR (:fin BETWEEN be25realini AND be25realfim)) ");
	}

	private boolean jaExisteOS(Long idBem, long ini, long fin, Long idOS, String periodo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A null idOS, as for a new O.S., counts every O.S. of the bem. A non-null idOS keeps
			// the O.S. being edited from conflicting with itself. Every fragment ends in a space
			// so the pieces join.
			Query query = session.createQuery("SELECT COUNT(*) FROM Be25 WHERE be25bem = :idBem AND " + periodo
					+ (idOS == null ? "" : "AND be25id <> :idOS ") + getWherePadrao("AND"));
			query.setParametro("idBem", idBem);
			query.setParametro("ini", ini);
			query.setParametro("fin", fin);
			if (idOS != null) query.setParametro("idOS", idOS);
			Integer nResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is read as no O.S. found.
			return nResult != null && nResult.intValue() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se já existe O.S. no período informado - Be25.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * O.S. do período; numOs e idBem nulos não filtram; manterOSEncerradas deixa de fora as encerradas.
	 */
	@SuppressWarnings("unchecked")
	public List<Be25> findOSByNumDataBem(ParametrosWhere where, Integer numOs, Integer idBem, Date dataIni, Date dataFin, boolean manterOSEncerradas) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Each optional clause is added under the same null test that later binds its
			// parameter, so the two must stay in step. where must not be null.
			Query query = session.createQuery("SELECT * FROM Be25 WHERE be25data BETWEEN :dataIni AND :dataFin "
					+ (numOs == null ? "" : "AND be25num = :numOs ") + (idBem == null ? "" : "AND be25bem = :idBem ")
					+ (manterOSEncerradas ? "AND be25encdata IS NULL " : "") + where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY be25num");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			if (numOs != null) query.setParametro("numOs", numOs);
			if (idBem != null) query.setParametro("idBem", idBem);
			query.setParametrosWhere(where);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de serviço.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Ids das O.S. do documento de manutenção (IDM), na mesma seleção de getIDMOS sem o filtro de bens.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findOSByNumDataBemTipo(Integer numIni, Integer numFin, Date dataIni, Date dataFin, ParametrosWhere where, Integer tipo) throws BancoDadosException {
		try {
			// Passes null bem bounds, so no bem filter is applied.
			return criaQueryIDM("SELECT be25id FROM Be25 ", numIni, numFin, dataIni, dataFin, null, null, where, tipo).getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as ordens de serviço.", e);
		}
	}

	/**
	 * O.S. do documento de manutenção (IDM) com bem, empresa e endereço; tipo 2 não filtra o tipo da O.S.
	 */
	public Query getIDMOS(Integer numIni, Integer numFin, Date dataIni, Date dataFin, Long bemIni, Long bemFin, ParametrosWhere where, Integer tipo) {
		return criaQueryIDM("SELECT be25.*, ab25.*, ab20.*, ab36.*, aa65.*, aa601.*, aa60.*, aa62.* FROM Be25 INNER JOIN Ab25 ON ab25id = be25bem "
				+ "LEFT JOIN Ab20 ON ab20id = be25cc LEFT JOIN Ab36 ON ab36id = be25un INNER JOIN Aa65 ON aa65id = be25empresa "
				+ "LEFT JOIN Aa601 ON aa601id = aa65municipio LEFT JOIN Aa60 ON aa60id = aa601uf LEFT JOIN Aa62 ON aa62id = aa65cep ",
				numIni, numFin, dataIni, dataFin, bemIni, bemFin, where, tipo);
	}

	/**
	 * Errors while building the query are not wrapped in BancoDadosException. The session is
	 * closed before the Query is returned to the caller.
	 */
	private Query criaQueryIDM(String selectFrom, Integer numIni, Integer numFin, Date dataIni, Date dataFin, Long bemIni, Long bemFin, ParametrosWhere where, Integer tipo) {
		Session session = null;
		try {
			session = openSession();
			// A null tipo and tipo 2 both leave the type unfiltered.
			boolean filtraTipo = tipo != null && tipo.intValue() != 2;
			// The bem range is added only when bemIni is set, and then bemFin is bound as well, so
			// both must be given together.
			Query query = session.createQuery(selectFrom + "WHERE be25num BETWEEN :numIni AND :numFin AND be25data BETWEEN :dataIni AND :dataFin "
					+ (bemIni == null ? "" : "AND be25bem BETWEEN :bemIni AND :bemFin ") + (filtraTipo ? "AND be25tipo = :tipo " : "")
					+ where.getWhere("AND") + getWherePadrao("AND", Be25.class) + " ORDER BY be25num");
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			if (bemIni != null) {
				query.setParametro("bemIni", bemIni);
				query.setParametro("bemFin", bemFin);
			}
			if (filtraTipo) query.setParametro("tipo", tipo);
			query.setParametrosWhere(where);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * O.S. com os números e o período informados; tipoOS 2 não filtra o tipo; tipoPeriodo 0 aplica o
	 * período a be25data, 1 ao início previsto e os demais ao início realizado.
	 */
	public Query getOrdensDeServicos(Integer numIni, Integer numFin, Date periodoIni, Date periodoFin, ParametrosWhere filtrosBens, int tipoOS, int tipoPeriodo) {
		Session session = null;
		try {
			session = openSession();
			String periodo = tipoPeriodo == 0 ? "be25data" : tipoPeriodo == 1 ? "be25previni" : "be25realini";
			Query query = session.createQuery("SELECT * FROM Be25 INNER JOIN Ab25 ON ab25id = be25bem LEFT JOIN Ab20 ON ab20id = be25cc "
					+ "WHERE be25num BETWEEN :numIni AND :numFin AND " + periodo + " BETWEEN :dataIni AND :dataFin "
					+ (tipoOS == 2 ? "" : "AND be25tipo = :tipo ") + filtrosBens.getWhere("AND") + getWherePadrao("AND") + " ORDER BY be25num");
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			// be25previni e be25realini guardam milissegundos: o período vai até o fim do último dia
			query.setParametro("dataIni", tipoPeriodo == 0 ? periodoIni : (Object) periodoIni.getTime());
			// 86399999 is 24*60*60*1000 - 1. A periodoFin at 00:00 of a day becomes 23:59:59.999
			// of that same day. periodoIni is bound as given, with no truncation.
			query.setParametro("dataFin", tipoPeriodo == 0 ? periodoFin : (Object) (periodoFin.getTime() + 86399999L));
			// tipoOS 2 means every type, so the tipo parameter is bound only in the other case.
			if (tipoOS != 2) query.setParametro("tipo", tipoOS);
			query.setParametrosWhere(filtrosBens);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Histórico das O.S. dos bens no período (be25data); quebra 0 ordena por bem e data, as demais por data e bem.
	 */
	public Query getHistoricoBens(Date dataIni, Date dataFin, ParametrosWhere filtroBens, int quebra) {
		Session session = null;
		try {
			session = openSession();
			// filtroBens must not be null, because its WHERE text and parameters are both applied.
			Query query = session.createQuery("SELECT * FROM Be25 INNER JOIN Ab25 ON ab25id = be25bem LEFT JOIN Ab20 ON ab20id = be25cc "
					+ "WHERE be25data BETWEEN :dataIni AND :dataFin " + filtroBens.getWhere("AND") + getWherePadrao("AND")
					+ " ORDER BY " + (quebra == 0 ? "ab25codigo, be25data, be25num" : "be25data, ab25codigo, be25num"));
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametrosWhere(filtroBens);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
