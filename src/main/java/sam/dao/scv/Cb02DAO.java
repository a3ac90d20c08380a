/*
 * Data access for Cb02 records and their Cb021 item lines, built on Cb02DAOBase. Each method opens
 * its own session, runs one SQL statement, closes the session in finally, and rethrows any failure
 * as BancoDadosException. Reads add a filter clause from getWherePadrao or getWhereEmpresa. Writes
 * run inside a transaction that is committed on success and rolled back on failure. Two methods
 * build a report query and bind its parameters, then return the Query without executing it.
 */
package sam.dao.scv;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb02;

public class Cb02DAO extends Cb02DAOBase {
	/**
	 * Returns the next cb02num: MAX plus one, or 1 when MAX is null because no row matches the
	 * filter. For example, a highest number of 57 gives 58.
	 */
	public Integer findUltimoNumLcto() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// No other condition comes first, so the filter clause is joined with WHERE here and
			// not with AND.
			Integer result = (Integer) session.createQuery("SELECT MAX(cb02num) FROM Cb02 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);
			 return result == null ? 1 : result + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último número de lançamento na tabela Cb02.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Maps a cb02num to its cb02id within the getWhereEmpresa filter, reading a single LONG
	 * through getUniqueResult.
	 */
	public Long findIdUniqueKey(Integer num) {
		Session session = null;
		try {
			session = openSession();
			
			Query q = session.createQuery("SELECT cb02id FROM Cb02 WHERE cb02num = :num " + getWhereEmpresa("AND"));
			q.setCacheableQuery(true);
			q.setParametro("num", num);
			
			return (Long) q.getUniqueResult(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar id do registro por chave " + "única. Classe do registro: Cb02",e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Lists records with cb02status 2 dated on or before the given date, ordered by date and then
	 * number. The LEFT JOIN keeps records whose cb02cc matches no Ab20 row, leaving ab20codigo and
	 * ab20nome null.
	 */
	public ListResultSet findSolicitacoesItensConcluidasByData(Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query q = session.createQuery("SELECT cb02id, cb02num, cb02data, ab20codigo, ab20nome, cb02solicitante FROM Cb02 LEFT JOIN Ab20 ON cb02cc = ab20id WHERE cb02data <= :data AND cb02status = 2 " + getWherePadrao("AND") + " ORDER BY cb02data, cb02num");
			q.setParametro("data", data);
			
			return q.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar as solicitações de itens que foram concluídas até a data informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Lists records with cb02status below 2 inside both ranges, and BETWEEN includes both ends.
	 * Each ParametrosWhere adds its clause text to the SQL here and its values through
	 * setParametrosWhere below, so the placeholders and their bindings come from the same three
	 * objects. Ab36 is joined but none of its columns is selected.
	 */
	public ListResultSet findSolicitacoesItensCriadasANDEmProcesso(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, ParametrosWhere ParametrosWhereCc, ParametrosWhere parametrosWhereNatureza, ParametrosWhere parametrosWhereUCompra) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query q = session.createQuery("SELECT cb02id, cb02num, cb02data, ab20codigo, ab20nome, ab40codigo, ab40nome, cb02solicitante, cb02obs FROM Cb02 " +
										  "LEFT JOIN Ab20 ON cb02cc = ab20id " + 
										  "LEFT JOIN Ab40 ON cb02nat = ab40id " +
										  "LEFT JOIN Ab36 ON cb02un = ab36id " +
										  "WHERE cb02status < 2 AND cb02num BETWEEN :numInicial AND :numFinal AND cb02data BETWEEN :dataInicial AND :dataFinal " + ParametrosWhereCc.getWhere("AND") + parametrosWhereNatureza.getWhere("AND") + 
										  parametrosWhereUCompra.getWhere("AND") + getWherePadrao("AND") + " ORDER BY cb02num, cb02data");
			
			q.setParametro("numInicial", numInicial);
			q.setParametro("numFinal", numFinal);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			
			// Binding each ParametrosWhere after the fixed parameters supplies values for the
			// placeholders its getWhere call added to the SQL.
			q.setParametrosWhere(ParametrosWhereCc);
			q.setParametrosWhere(parametrosWhereNatureza);
			q.setParametrosWhere(parametrosWhereUCompra);
			
			return q.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar as solicitações de itens criadas e em processo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns one cb02id per matching Cb021 row, since there is no DISTINCT. A record with two
	 * lines pointing to the same cb021oc therefore appears twice.
	 */
	public List<Long> findIdsByOC(Long cb04id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query q = session.createQuery("SELECT cb02id FROM Cb02 INNER JOIN Cb021 ON cb021si = cb02id WHERE cb021oc = :cb04id " + getWherePadrao("AND"));
			q.setParametro("cb04id", cb04id);
			
			return q.getList(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar os ids das SI com OC.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Works the same way as findIdsByOC but matches cb021os, so a record with several lines for
	 * the same value is also returned once per line.
	 */
	public List<Long> findIdsByOS(Long cb03id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query q = session.createQuery("SELECT cb02id FROM Cb02 INNER JOIN Cb021 ON cb021si = cb02id WHERE cb021os = :cb03id " + getWherePadrao("AND"));
			q.setParametro("cb03id", cb03id);
			
			return q.getList(MultiSQLType.LONG);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar os ids das SI com OS.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns full Cb02 entities (SELECT * read as ENTIDADE) that have cb02status 0 and fall
	 * inside the number and date ranges, ordered by number.
	 */
	public List<Cb02> findBetweenNumeroAndData(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT * FROM Cb02 WHERE cb02status = 0 AND cb02num BETWEEN :numInicial AND :numFinal AND cb02data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY cb02num");
			
			q.setParametro("numInicial", numInicial);
			q.setParametro("numFinal", numFinal);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			
			return q.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar SIs no intervalo de número e data.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Sets cb02status to 2 for the listed records in one transaction. A record is left unchanged
	 * if any of its Cb021 lines has cb021qtna, cb021qtoc and cb021qtos all zero. For example, with
	 * ids [10, 11], where 10 has lines (0,0,0) and (5,0,0) and 11 has only (3,0,0), only 11 is
	 * updated. The same list fills both IN placeholders.
	 */
	public void updateSolicitacoesConcluidas(List<Long> cb02ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The transaction starts before the update so that the commit below and the rollback
			// in catch act on it.
			session.beginTransaction();
			Query q = session.createQuery("UPDATE Cb02 SET cb02status = 2 WHERE cb02id IN (:cb02ids) AND cb02id NOT IN (SELECT cb021si FROM Cb021 WHERE cb021si IN (:cb02ids) AND cb021qtna = 0 AND cb021qtoc = 0 AND cb021qtos = 0)");
			q.setParametro("cb02ids", cb02ids);
			
			q.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao setar como concluída as solicitações com todos os itens destinados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Writes any given status to one record in its own committed transaction. No filter clause is
	 * added, so the id alone selects the row.
	 */
	public void updateStatusSI(Long cb02id, int status) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query q = session.createQuery("UPDATE Cb02 SET cb02status = :status WHERE cb02id = :cb02id");
			q.setParametro("cb02id", cb02id);
			q.setParametro("status", status);
			
			q.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao setar o status da SI.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deletes the listed Cb02 rows in one transaction, and the Cb021 lines that point to them are
	 * left untouched here.
	 */
	public void deleteSolicitacoesConcluidasByIds(List<Long> cb02ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query q = session.createQuery("DELETE FROM Cb02 WHERE cb02id IN (:cb02ids)");
			q.setParametro("cb02ids", cb02ids);
			
			q.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar solicitações concluídas.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Builds the item-level report with one row per Cb021 line of each record in the inclusive
	 * number and date ranges, adding OC (Cb04) and OS (Cb03) numbers where present. Each true flag
	 * appends one more AND condition, so the flags combine: exibirQtnaPositiva and
	 * exibirQtocPositiva together keep only lines with both quantities above zero. The Query comes
	 * back with its parameters bound but not executed.
	 */
	public Query getSolicitacoesItens(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, boolean exibirQuantidadesZeradas, boolean exibirQtnaPositiva, boolean exibirQtosPositiva, boolean exibirQtocPositiva) {
		Session session = null;
		try {
			session = openSession();
			
			Query q = session.createQuery("SELECT cb02num, cb02data, ab20codigo, ab20nome, cb02solicitante, cb02obs, cb02status, ab50mps, ab50codigo, aa50na, ab50umu, cb021qt, cb021qtna, cb021dtutil, cb04num, cb03num, cb021qtos, cb021qtoc " + 
										   "FROM Cb02 INNER JOIN Cb021 ON cb021si = cb02id INNER JOIN Ab50 ON cb021item = ab50id INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab20 ON cb02cc = ab20id " +
										   "LEFT JOIN Cb04 ON cb021oc = cb04id LEFT JOIN Cb03 ON cb021os = cb03id " +
										   "WHERE cb02num BETWEEN :numInicial AND :numFinal AND cb02data BETWEEN :dataInicial AND :dataFinal " + (exibirQuantidadesZeradas ? " AND cb021qtna = 0 AND cb021qtos = 0 AND cb021qtoc = 0 " : "") +
										   (exibirQtnaPositiva ? " AND cb021qtna > 0 " : "") + (exibirQtosPositiva ? " AND cb021qtos > 0 " : "") + (exibirQtocPositiva ? " AND cb021qtoc > 0 " : "") + getWhereEmpresa("AND") + " ORDER BY cb02num, ab50mps, ab50codigo, cb021dtutil");
					
			q.setParametro("numInicial", numInicial);
			q.setParametro("numFinal", numFinal);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			
			return q;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds the same report as getSolicitacoesItens, limited to items whose ab50mps is in
	 * itensMPS and to the filters from parametrosWhereItens. The three status flags fill an IN
	 * list: abertas plus concluidas gives [0, 2], and with no flag set no status condition is
	 * added, so every status is included. exibirSIsConcluidasSIFlat adds a case-insensitive match
	 * of cb02obs against a fixed text.
	 */
	public Query getSolicitacoesItensBetweenItens(Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, boolean exibirSIsAbertas, boolean exibirSIsEmProcesso, boolean exibirSIsConcluidas, Integer[] itensMPS, ParametrosWhere parametrosWhereItens, boolean exibirQuantidadesZeradas, boolean exibirQtnaPositiva, boolean exibirQtosPositiva, boolean exibirQtocPositiva, boolean exibirSIsConcluidasSIFlat) {
		Session session = null;
		try {
			// The list is built before the SQL because its size decides both whether the status
			// clause is written and whether its parameter is bound.
			List<Integer> listStatus = new ArrayList<Integer>();
			if (exibirSIsAbertas) {
				listStatus.add(0);
			}
			
			if (exibirSIsEmProcesso) {
				listStatus.add(1);
			}
			
			if (exibirSIsConcluidas) {
				listStatus.add(2);
			}
			
			String observacao = "";
			if (exibirSIsConcluidasSIFlat) {
				observacao = "SI concluída diretamente pelo pedido";
			}
			
			session = openSession();
			Query q = session.createQuery("SELECT cb02num, cb02data, ab20codigo, ab20nome, cb02solicitante, cb02obs, cb02status, ab50mps, ab50codigo, aa50na, ab50umu, cb021qt, cb021qtna, cb021dtutil, cb04num, cb03num, cb021qtos, cb021qtoc " + 
					                           "FROM Cb02 INNER JOIN Cb021 ON cb021si = cb02id INNER JOIN Ab50 ON cb021item = ab50id INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab20 ON cb02cc = ab20id " +
					 										"LEFT JOIN Cb04 ON cb021oc = cb04id LEFT JOIN Cb03 ON cb021os = cb03id " +
					                           "WHERE cb02num BETWEEN :numInicial AND :numFinal AND cb02data BETWEEN :dataInicial AND :dataFinal " +
					                           " AND ab50mps IN (:mps)" + (exibirQuantidadesZeradas ? " AND cb021qtna = 0 AND cb021qtos = 0 AND cb021qtoc = 0 " : "") +
					                           (exibirQtnaPositiva ? " AND cb021qtna > 0 " : "") + (exibirQtosPositiva ? " AND cb021qtos > 0 " : "") + (exibirQtocPositiva ? " AND cb021qtoc > 0 " : "") +
					                           (listStatus.size() > 0 ? " AND cb02status IN (:listStatus) " : "") + (observacao.length() > 0 ? " AND UPPER(cb02obs) LIKE :observacao " : "") + parametrosWhereItens.getWhere("AND") + getWhereEmpresa("AND") +
					                           " ORDER BY cb02num, ab50mps, ab50codigo, cb021dtutil, ab50umu");
			// itensMPS fills the IN (:mps) list, which is always part of this SQL.
			q.setParametro("mps", itensMPS);
			q.setParametro("numInicial", numInicial);
			q.setParametro("numFinal", numFinal);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);

			// This uses the same test as the clause above, so the parameter is bound only when its
			// placeholder exists.
			if (listStatus.size() > 0) {
				q.setParametro("listStatus", listStatus);
			}
			
			if (observacao.length() > 0) {
				// Upper-casing the text and wrapping it in % makes it match anywhere inside
				// UPPER(cb02obs).
				q.setParametro("observacao", "%" + observacao.toUpperCase() + "%");
			}
			
			q.setParametrosWhere(parametrosWhereItens);
			
			return q;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
