/*
 * Reads and deletes the capacity rows in Ba15, one row per allocated resource position. Dates
 * become position ranges either through getPosicoesDias, which spans whole days, or through
 * Ba15BO.convertHoraEmPosicao for exact times. Every statement also appends getWherePadrao. The
 * three CRP reports share findCRP, and the two existence checks share jaExisteCRP.
 */
package sam.dao.spp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.spp.Ba15BO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.base.Ba15DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * DAO do CRP (Ba15): uma linha por posição alocada do recurso; a última posição de cada alocação
 * guarda em ba15inicio a posição inicial.
 */
public class Ba15DAO extends Ba15DAOBase {

	/**
	 * Removes every row of one Ba1114 link through the shared transactional delete.
	 */
	public void deleteBySubDocRec(Long idBa1114) throws BancoDadosException {
		executarDelete("DELETE FROM Ba15 WHERE ba15subdocrec = :valor", idBa1114);
	}

	/**
	 * Exclui as alocações até o fim do dia dataLimite.
	 */
	public void deleteMenorIgualData(Date dataLimite) throws BancoDadosException {
		// Only the upper end of the range is used, the last position of dataLimite's day, so rows
		// from that whole day are deleted too.
		executarDelete("DELETE FROM Ba15 WHERE ba15tempo <= :valor", getPosicoesDias(dataLimite, dataLimite)[1]);
	}

	/**
	 * Each delete runs in its own transaction: commit on success, otherwise roll back and rethrow
	 * as BancoDadosException. The sql must end in a condition on :valor, because the default
	 * filter is appended with AND.
	 */
	private void executarDelete(String sql, Object valor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery(sql + getWherePadrao("AND"));
			query.setParametro("valor", valor);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir o cálculo das capacidades - Ba15.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Alocações (ba15inicio a ba15tempo) dos recursos dos sub-documentos.
	 */
	public ListResultSet findCRPBySubDocs(List<Integer> idsSubDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The ba15inicio filter keeps only the last row of each allocation, so each allocation
			// yields one line from ba15inicio to ba15tempo.
			Query query = session.createQuery("SELECT ba1114subdoc, ab25codigo, ab25nome, ba15inicio, ba15tempo FROM Ba15 "
					+ "INNER JOIN Ba1114 ON ba1114id = ba15subdocrec INNER JOIN Ab72 ON ab72id = ba15recurso INNER JOIN Ab25 ON ab25id = ab72bem "
					+ "WHERE ba15inicio IS NOT NULL AND ba1114subdoc IN (:ids) " + getWherePadrao("AND") + " ORDER BY ba1114subdoc, ba15inicio");
			query.setParametro("ids", idsSubDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o CRP dos sub-documentos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Analítico: cada alocação dos recursos que cruza os dias informados, com o sub-documento; maxResults 0 traz todas.
	 */
	public ListResultSet findCRPByRecursosAndDatas(ParametrosWhere where, Date dataIni, Date dataFin, int maxResults) throws BancoDadosException {
		// Overlap test: an allocation is kept when it starts no later than posFin and ends no
		// earlier than posIni, so one that began the day before dataIni and runs into it still
		// appears.
		return findCRP("SELECT ab25codigo, ab25nome, ba15inicio, ba15tempo, ba111num, ab73codigo, ab73descr, ab50codigo, aa50na, ab20codigo, ab20nome",
				" INNER JOIN Ba1114 ON ba1114id = ba15subdocrec INNER JOIN Ba111 ON ba111id = ba1114subdoc INNER JOIN Ab73 ON ab73id = ba111proc "
				+ "INNER JOIN Ab50 ON ab50id = ba111item INNER JOIN Aa50 ON aa50id = ab50item LEFT JOIN Ab20 ON ab20id = ab73cc "
				+ "WHERE ba15inicio IS NOT NULL AND ba15inicio <= :posFin AND ba15tempo >= :posIni ",
				"ORDER BY ab25codigo, ba15inicio", where, dataIni, dataFin, maxResults);
	}

	/**
	 * Sintético: primeira e última posição alocada de cada recurso nos dias informados.
	 */
	public ListResultSet findCRPSinteticoByRecursosAndDatas(ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		// Unlike the analytic query, this reads every position row inside the range, so MIN and
		// MAX are clipped to the chosen days.
		return findCRP("SELECT ab25codigo, ab25nome, MIN(ba15tempo) AS inicio, MAX(ba15tempo) AS fim", " WHERE ba15tempo BETWEEN :posIni AND :posFin ",
				"GROUP BY ab25codigo, ab25nome ORDER BY ab25codigo", where, dataIni, dataFin, 0);
	}

	/**
	 * Resumido: primeira e última posição alocada de cada processo nos dias informados.
	 */
	public ListResultSet findCRPResumidoByRecursosAndDatas(ParametrosWhere where, Date dataIni, Date dataFin) throws BancoDadosException {
		// Same clipping as the synthetic query, but grouped by the Ab73 process reached through
		// Ba1114 and Ba111.
		return findCRP("SELECT ab73codigo, ab73descr, MIN(ba15tempo) AS inicio, MAX(ba15tempo) AS fim",
				" INNER JOIN Ba1114 ON ba1114id = ba15subdocrec INNER JOIN Ba111 ON ba111id = ba1114subdoc INNER JOIN Ab73 ON ab73id = ba111proc "
				+ "WHERE ba15tempo BETWEEN :posIni AND :posFin ", "GROUP BY ab73codigo, ab73descr ORDER BY ab73codigo", where, dataIni, dataFin, 0);
	}

	/**
	 * The pieces wrap a fixed FROM Ba15 with Ab72 and Ab25, so joinsWhere must start with a space
	 * and hold the WHERE clause, since the extra filters follow with AND.
	 */
	private ListResultSet findCRP(String select, String joinsWhere, String fim, ParametrosWhere where, Date dataIni, Date dataFin, int maxResults) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(select + " FROM Ba15 INNER JOIN Ab72 ON ab72id = ba15recurso INNER JOIN Ab25 ON ab25id = ab72bem"
					+ joinsWhere + where.getWhere("AND") + getWherePadrao("AND") + " " + fim);
			long[] posicoes = getPosicoesDias(dataIni, dataFin);
			query.setParametro("posIni", posicoes[0]);
			query.setParametro("posFin", posicoes[1]);
			query.setParametrosWhere(where);
			query.setMaxResults(maxResults);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o cálculo das capacidades (CRP).", e);
		} finally {
			closeSession(session);
		}
	}

	public boolean jaExisteCRPByBemAndPeriodoData(Long idBem, Date dataIni, Date dataFin) throws BancoDadosException {
		long[] posicoes = getPosicoesDias(dataIni, dataFin);
		return jaExisteCRP(idBem, posicoes[0], posicoes[1]);
	}

	public boolean jaExisteCRPByBemAndPeriodoDataHora(Long idBem, Date dataHoraIni, Date dataHoraFin) throws BancoDadosException {
		// Minus one makes the end exclusive: for 08:00 to 10:00 it checks from the position at
		// 08:00 up to the one just before 10:00, so an allocation starting exactly at 10:00 is no
		// clash.
		return jaExisteCRP(idBem, Ba15BO.convertHoraEmPosicao(dataHoraIni), Ba15BO.convertHoraEmPosicao(dataHoraFin) - 1);
	}

	/**
	 * One Ba15 row for any resource of the bem inside the range is enough, and a null count counts
	 * as none.
	 */
	private boolean jaExisteCRP(Long idBem, long posIni, long posFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Ba15 INNER JOIN Ab72 ON ab72id = ba15recurso "
					+ "WHERE ab72bem = :idBem AND ba15tempo BETWEEN :posIni AND :posFin " + getWherePadrao("AND"));
			query.setParametro("idBem", idBem);
			query.setParametro("posIni", posIni);
			query.setParametro("posFin", posFin);
			Integer nResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			return nResult != null && nResult.intValue() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se já existe cálculo de CRP no período informado - Ba15.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Posições da primeira hora de dataIni e da última de dataFin.
	 */
	private static long[] getPosicoesDias(Date dataIni, Date dataFin) {
		Calendar ini = new GregorianCalendar(), fin = new GregorianCalendar();
		ini.setTime(dataIni);
		fin.setTime(dataFin);
		MetodosDiversos.zerarTempoCalendar(ini);
		MetodosDiversos.zerarTempoCalendar(fin);
		// Moving fin to midnight of the next day and taking one position less gives the last
		// position of dataFin's own day; with both dates on the same day at 15:00, the range runs
		// from that day's first position to its last.
		fin.add(Calendar.DATE, 1);
		return new long[] {Ba15BO.convertHoraEmPosicao(ini), Ba15BO.convertHoraEmPosicao(fin) - 1};
	}
}
