/*
 * Reads and updates the item rows of Ea011, which nearly every query joins to their document in
 * Ea01 through ea011doc = ea01id, adding Ab50/Aa50 for item data, Ab15 for document type and
 * Ab80/Aa80 for entities. Each query method opens its own session, builds SQL text (often
 * appending a number to ea011vlr to choose value columns at run time), binds named parameters and
 * closes the session in a finally block. ParametrosWhere arguments contribute a fragment through
 * getWhere and are usually bound through setParametrosWhere on the same object. Failures are
 * wrapped in BancoDadosException, which several methods throw without a throws clause, so it is
 * unchecked. Update methods run in their own transaction, committing on success and rolling back
 * on failure.
 */
package sam.dao.srf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import sam.types.Decimal;
import sam.util.Custom;
import sam.kernel.util.MultiMap;
import sam.vo.scf.Da40;
import sam.vo.sgt.Ed20;

/**
 * Classe de acesso a dados de Ea011.
 */
public class Ea011DAO extends Ea011DAOBase {
	// Obtém o registro Ea011 completo a partir do id informado.
	public Ea011 clonar(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Selects every column of the row whose ea011id matches and lets getUniqueResult with
			// MultiSQLType.ENTIDADE map it onto an Ea011 instance, so which columns reach the
			// entity is decided by that conversion, not by a column list here. The returned object
			// is a separate read of the stored row.
			Query query = session.createQuery(//
					"SELECT * FROM Ea011 ea011 WHERE ea011.ea011id = :idEa011 ");
			query.setParametro("idEa011", id);
			return (Ea011)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			// Any failure, including one raised by openSession, is rethrown as BancoDadosException
			// with the cause attached; the finally block still runs and hands closeSession a null
			// session when opening failed.
			throw new BancoDadosException("Erro ao obter Ea011 (Clone) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna a quantidade padrão de faturamento e o percentual padrão de faturamento
	 * do tipo de documento do item informado.
	 * <br>
	 * <br>Parâmetros aceitos como restrição da SELECT: idEa011.
	 * <br>
	 * <br>Ordenação da SELECT: Não definida.
	 * <br>
	 * <br>Tabelas: Ea011, Ea01, Ab15.
	 * @param idEa011 id da tabela Ea011.
	 * @return Retorna um <code>ListResultSet</code> contendo: ab15qtdefatped e ab15percfatped.
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosTipoDocById(Long idEa011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The two inner joins go from the item to its document (ea011doc = ea01id) and from
			// the document to its type (ea01tipo = ab15id). If either row is missing, the item
			// produces no row and the returned set is empty rather than holding nulls.
			Query query = session.createQuery(""//
					+ "SELECT ab15qtdefatped, ab15percfatped "
					+ " FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id INNER JOIN Ab15 ON ea01tipo = ab15id "
					+ "WHERE ea011id = :ea011id");

			query.setParametro("ea011id", idEa011);
			// Caps the result at one row, so the caller gets at most one pair of ab15qtdefatped
			// and ab15percfatped even if the joins were to repeat the item.
			query.setMaxResults(1);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter dados do tipo de documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * @param idEa01
	 * @param qtdUN1 sufixo da primeira coluna ea011vlr
	 * @param qtdUN2 sufixo da segunda coluna ea011vlr
	 * @param qtdUN3 sufixo da terceira coluna ea011vlr
	 */
	public ListResultSet findByIdDoc(Long idEa01, int qtdUN1, int qtdUN2, int qtdUN3) throws BancoDadosException
	{
		Session session = null;
		try {
			session = openSession();
			// The value columns are chosen at run time: each int is appended to the text ea011vlr,
			// so qtdUN1 = 4, qtdUN2 = 7 and qtdUN3 = 12 add ea011vlr4, ea011vlr7 and ea011vlr12,
			// in that order, after ea01oper. Rows come back in ea011seq order. Unlike the
			// six-suffix overload, this version appends no getWherePadrao restriction for Ea01.
			Query query = session.createQuery(""//
					+ "SELECT ea011id, ea011seq, ab50id, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011descr, ea011umv, ea011umc, ea01oper "
					+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3 + " FROM Ea011 "
					+ "INNER JOIN Ea01 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ea011doc = :ea01id "
					+ "ORDER BY ea011seq");
			// Only the document id is a bound parameter; the suffixes are already part of the SQL
			// text.
			query.setParametro("ea01id", idEa01);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter os itens por documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * @param idEa01
	 * @param qtdUN1 sufixo da primeira coluna ea011vlr
	 * @param qtdUN2 sufixo da segunda coluna ea011vlr
	 * @param qtdUN3 sufixo da terceira coluna ea011vlr
	 * @param qtdUN4 sufixo da quarta coluna ea011vlr
	 */
	public ListResultSet findByIdDoc(Long idEa01, int qtdUN1, int qtdUN2, int qtdUN3, int qtdUN4) throws BancoDadosException
	{
		Session session = null;
		try {
			session = openSession();
			// Same query as the three-suffix overload with a fourth value column at the end of
			// each row; suffixes 1, 2, 3 and 9 give ea011vlr1, ea011vlr2, ea011vlr3 and ea011vlr9.
			// The argument order fixes the column order in the result, and no getWherePadrao
			// restriction is added.
			Query query = session.createQuery(""//
					+ "SELECT ea011id, ea011seq, ab50id, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011descr, ea011umv, ea011umc, ea01oper "
					+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3 + ", ea011vlr" + qtdUN4 + " FROM Ea011 "
					+ "INNER JOIN Ea01 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ea011doc = :ea01id "
					+ "ORDER BY ea011seq");
			query.setParametro("ea01id", idEa01);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter os itens por documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna os itens compatíveis com o id do documento informado e com os MPS informados.
	 * <br>
	 * <br>Parâmetros aceitos como restrição da SELECT: idEa01 e mps.
	 * <br>
	 * <br>Ordenação da SELECT: ea011seq.
	 * <br>
	 * <br>Tabelas: Ea011, Ea01, Ab50, Aa50.
	 * @param idEa01 id do documento.
	 * @param mps MPS dos itens.
	 * @param where restrições adicionais.
	 * @return Retorna um <code>ListResultSet</code> contendo: ea011id, ea011seq, ab50id, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011umv e as colunas ea011vlr informadas.
	 * @throws BancoDadosException
	 */
	public ListResultSet findByIdDoc(Long idEa01, Integer[] mps, ParametrosWhere where, int qtdUN1, int qtdUN2, int qtdUN3,
			int qtdUN4, int qtdUN5, int qtdUN6) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The where clause is assembled in a fixed order: document id, the MPS list as an IN,
			// the caller's fragment from where.getWhere("AND"), then the getWherePadrao
			// restriction for Ea01. Six value columns follow the fixed ones, e.g. suffixes 0 to 5
			// end each row with ea011vlr0 through ea011vlr5. This overload does not select
			// ea011descr, ea011umc or ea01oper.
			Query query = session.createQuery(""//
					+ "SELECT ea011id, ea011seq, ab50id, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011umv "
					+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3
					+ ", ea011vlr" + qtdUN4 + ", ea011vlr" + qtdUN5 + ", ea011vlr" + qtdUN6 + " FROM Ea011 "
					+ "INNER JOIN Ea01 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ea011doc = :ea01id "
					+ " AND ab50mps IN (:mps) "
					+ where.getWhere("AND")
					+ getWherePadrao("AND", Ea01.class)
					+ "ORDER BY ea011seq");
			query.setParametro("ea01id", idEa01);
			// The array fills the IN list for ab50mps, and setParametrosWhere then binds the
			// values behind the fragment that was appended from the same where object.
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter os itens por documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * @param ea011ids
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findByIdsItensDoc(Set<Long> ea011ids, int qtdUN1, int qtdUN2, int qtdUN3, int qtdUN4, int qtdUN5, int qtdUN6)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Selects by line ids rather than by document: the Set is bound to the IN list, and
			// the ORDER BY uses ea011seq alone, so when the ids span several documents, rows with
			// equal sequence numbers from different documents sit next to each other. The
			// getWherePadrao restriction for Ea01 is applied.
			Query query = session.createQuery(""//
				+ "SELECT ea011id, ea011seq, ab50id, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011umv "
				+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3
				+ ", ea011vlr" + qtdUN4 + ", ea011vlr" + qtdUN5 + ", ea011vlr" + qtdUN6 + " FROM Ea011 "
				+ "INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "INNER JOIN Ab50 ON ea011item = ab50id "
				+ "INNER JOIN Aa50 ON ab50item = aa50id "
				+ "WHERE ea011id IN (:ea011ids) "
				+ getWherePadrao("AND", Ea01.class)
				+ "ORDER BY ea011seq");
			query.setParametro("ea011ids", ea011ids);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter os itens por ids dos itens do documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * @param ea01ids
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosByIdsItensDoc(List<Long> ea01ids, int qtdUN1, int qtdUN2, int qtdUN3) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The list is matched against ea011doc, so it carries document ids. Each row carries
			// document header data (type code and name, number, emission date, entity code and
			// name) followed by line data and three chosen value columns, e.g. suffixes 2, 5, 8
			// add ea011vlr2, ea011vlr5, ea011vlr8. Ordering by type code, number, emission date
			// and sequence keeps each document's lines together.
			Query query = session.createQuery(""//
					+ "SELECT ea01id, ea01oper, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea011id, ea011seq, ab50id, ab50mps, ab50codigo, ea011descr, ea011umv, ea011umc "
					+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3 + " "
					+ "FROM Ea011 "
					+ "INNER JOIN Ea01 ON ea011doc = ea01id "
					+ "INNER JOIN Ab15 ON ea01tipo = ab15id "
					+ "INNER JOIN Ab80 ON ea01ent = ab80id "
					+ "INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "WHERE ea011doc IN (:ea01ids) "
					+ getWherePadrao("AND", Ea01.class)
					+ "ORDER BY ab15codigo, ea01num, ea01dtemis, ea011seq");
			query.setParametro("ea01ids", ea01ids);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter dados dos itens por ids dos itens do documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * @param idEa01
	 */
	public ListResultSet findByIdDoc(Long idEa01, int qtdUN1, int qtdUN2, int qtdUN3, int qtdUN4, int qtdUN5, int qtdUN6)
			throws BancoDadosException
	{
		Session session = null;
		try {
			session = openSession();
			// Six value columns are chosen by suffix, e.g. 10, 11, 12, 20, 21, 22 end each row
			// with ea011vlr10 through ea011vlr22. This overload leaves ab50id out of the select
			// list and, unlike the three- and four-suffix overloads, adds the getWherePadrao
			// restriction for Ea01.
			Query query = session.createQuery("SELECT ea011id, ea011seq, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011umv "
					+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3
					+ ", ea011vlr" + qtdUN4 + ", ea011vlr" + qtdUN5 + ", ea011vlr" + qtdUN6 + " FROM Ea011 "
					+ "INNER JOIN Ea01 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ea011doc = :ea01id "
					+ getWherePadrao("AND", Ea01.class)
					+ "ORDER BY ea011seq");
			query.setParametro("ea01id", idEa01);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter os itens por documento.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Método findUnidNegAndPedCliByIdDoc, método que busca o código da unidade de negócios
	 * e o pedido do cliente pelo id do documento
	 * @param idDoc
	 */
	public ListResultSet findUnidNegAndPedCliByIdDoc(Long idDoc) {
		Session session = null;
		try {
			session = openSession();
			// Reads the business unit code through the inner join on ea011un together with
			// ea011pedcli from the lines of one document, so lines without a unit are skipped.
			// There is no ORDER BY, so the single row kept by the limit below is whichever
			// matching line the database returns first.
			Query query = session.createQuery("SELECT ab36codigo, ea011pedcli FROM Ea011 "
					+ "INNER JOIN Ab36 ON ea011un = ab36id WHERE ea011doc = :idEa01 ");
			query.setMaxResults(1);
			query.setParametro("idEa01", idDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			// The method declares no throws clause yet throws BancoDadosException, which confirms
			// that exception type is unchecked.
			throw new BancoDadosException("Erro ao localizar o código da unidade de negócio e o ped. cliente pelo id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Método findIdItemByIdItemPedido, método que busca o id do item pelo id do item do pedido
	 * @param idItemPedido
	 */
	public Long findIdItemByIdItemPedido(Long idItemPedido) {
		Session session = null;
		try {
			session = openSession();
			// Returns the ea011item value of one line, which other queries in this class join to
			// ab50id. The query is flagged cacheable through setCacheableQuery, as is
			// findIdByUniqueKey.
			Query query = session.createQuery("SELECT ea011item FROM Ea011 WHERE ea011id = :idEa011 ");
			query.setCacheableQuery(true);
			query.setParametro("idEa011", idItemPedido);
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o id do item pelo id do item do pedido", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * @param idTipo
	 * @param idItem
	 * @param qtdUN
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findItensByTipoBetweenNumeroBetweenDataAndItem(Long idTipo, Integer numInicial, Integer numFinal,
			Date dataInicial, Date dataFinal, Long idItem, int qtdUN) throws BancoDadosException {
		Session session = null;
		try {
			// The item filter is optional: when idItem is null both the SQL clause and its binding
			// further down are left out, so every item of the type in the number and date ranges
			// is returned. The same null test is made twice, once for the text and once for the
			// binding, and the two must stay in step.
			String sql = "";
			if (idItem != null) {
				sql = " AND ea011item = :idAb50 ";
			}
			session = openSession();
			// Both ranges are inclusive because BETWEEN includes its ends, so numInicial 100 and
			// numFinal 100 select only document 100. The single value column is ea011vlr followed
			// by qtdUN, e.g. qtdUN 3 returns ea011vlr3 between ab50umu and ea01num. Rows sort by
			// number, MPS, item code and document id.
			Query query = session.createQuery(""//
					+ "SELECT ea01id, ab50id, ea01dtemis, ab50mps, ab50codigo, aa50na, ab50umu, ea011vlr" + qtdUN + ", ea01num, ea011lote, ea011serie, ea011dtfabric, ea011dtvalid, ea01tipo, ea01ent "
					+ "FROM Ea011 "
					+ "INNER JOIN Ea01 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :dataInicial AND :dataFinal " 
					+ sql + getWherePadrao("AND", Ea01.class)
					+ " ORDER BY ea01num, ab50mps, ab50codigo, ea01id");
			if (idItem != null) {
				query.setParametro("idAb50", idItem);
			}
			query.setParametro("idAb15", idTipo);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por tipo, número, data, item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método que busca o id do item do pedido de compra a partir do id da entidade
	 * o número, a seq do pedido e o item.
	 * @param Long - idEntidade
	 * @param Integer - numero
	 * @param Integer - seq
	 * @param Long - idItem
	 * @return Long
	 */
	public Long findIdItemPedCompraByEntidadeAndNumeroAndSeqAndItem(Long idEntidade, Integer numero, Integer seq, Long idItem) {
		Session session = null;
		try {
			session = openSession();
			// Finds one line by entity, document number, line sequence and item, restricted by the
			// fixed values bound below plus approved, not cancelled documents and the
			// getWherePadrao restriction for Ea01.
			Query query = session.createQuery(""//
				+ "SELECT ea011id FROM Ea011 "
				+ "INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "WHERE ea01ent = :idAb80 "
				+ "AND ea01num = :num "
				+ "AND ea011seq = :seq "
				+ "AND ea011item = :idItem "
				+ "AND ea01oper = :oper "
				+ "AND ea01ecfserie = :ecfserie "
				+ "AND ea01pedatend < :pedatend "
				+ "AND ea011itematend < :itematend "
				+ "AND ea01aprovdata IS NOT NULL "
				+ "AND ea01cancdata IS NULL "
				+ getWherePadrao("AND", Ea01.class));
			query.setMaxResults(1);
			query.setParametro("idAb80", idEntidade);
			query.setParametro("num", numero);
			query.setParametro("seq", seq);
			query.setParametro("idItem", idItem);
			// The fixed bindings require ea01oper 2, ea01ecfserie equal to the text "0", and both
			// header ea01pedatend and line ea011itematend below 2; with setMaxResults(1) only the
			// first matching id is returned.
			query.setParametro("oper", 2);
			query.setParametro("ecfserie", "0");
			query.setParametro("pedatend", 2);
			query.setParametro("itematend", 2);
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o id do item do pedido de compra a partir da entidade, número, seq e item", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Ea011 findItemByEntidadeAndNumeroAndSeqAndTipoDoc(Long idEntidade, Integer numero, Integer seq, Long idTipo) {
		// Any null argument returns null before a session is opened, so a null result covers both
		// a missing argument and no matching line.
		if (idEntidade == null) {
			return null;
		}
		if (numero == null) {
			return null;
		}
		if (seq == null) {
			return null;
		}
		if (idTipo == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			// Matches by entity, document number, line sequence and document type under the
			// getWherePadrao restriction for Ea01, keeping the first row through setMaxResults(1).
			Query query = session.createQuery(""//
				+ "SELECT ea011id, ab50id FROM Ea011 "
				+ "INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "INNER JOIN Ab50 ON ea011item = ab50id "
				+ "WHERE ea01ent = :idAb80 "
				+ "AND ea01num = :num "
				+ "AND ea011seq = :seq "
				+ "AND ea01tipo = :idAb15 "
				+ getWherePadrao("AND", Ea01.class));
			query.setMaxResults(1);
			query.setParametro("idAb80", idEntidade);
			query.setParametro("num", numero);
			query.setParametro("seq", seq);
			query.setParametro("idAb15", idTipo);
			return (Ea011)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o item a partir da entidade, número, seq e tipo de documento", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
		
	/**
	 * Método que busca o id do item do pedido de compra a partir do id do pedido e item.
	 * @param Long - idPedido
	 * @param Long - idItem
	 * @return Long
	 */
	public Long findIdItemPedCompraByPedidoAndItem(Long idPedido, Long idItem) {
		Session session = null;
		try {
			session = openSession();
			// Same fixed restrictions as findIdItemPedCompraByEntidadeAndNumeroAndSeqAndItem, but
			// the document is given directly by id and the line is found by its item instead of by
			// sequence; if the item appears on several lines of that document, the id of the first
			// line returned is the result.
			Query query = session.createQuery(""//
				+ "SELECT ea011id FROM Ea011 "
				+ "INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "WHERE ea01id = :idPed "
				+ "AND ea011item = :idItem "
				+ "AND ea01oper = :oper "
				+ "AND ea01ecfserie = :ecfserie "
				+ "AND ea01pedatend < :pedatend "
				+ "AND ea011itematend < :itematend "
				+ "AND ea01aprovdata IS NOT NULL "
				+ "AND ea01cancdata IS NULL "
				+ getWherePadrao("AND", Ea01.class));
			query.setMaxResults(1);
			query.setParametro("idPed", idPedido);
			query.setParametro("idItem", idItem);
			query.setParametro("oper", 2);
			query.setParametro("ecfserie", "0");
			query.setParametro("pedatend", 2);
			query.setParametro("itematend", 2);
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o id do item do pedido de compra a partir do id do pedido e item", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * @param idEa01
	 * @param seq
	 * @return
	 */
	public Long findIdByUniqueKey(Long idEa01, Integer seq) {
		Session session = null;
		try {
			session = openSession();
			// Looks up a line by document id and sequence and converts the single ea011id to Long;
			// the query is flagged cacheable like findIdItemByIdItemPedido.
			Query query = session.createQuery("SELECT ea011id FROM Ea011 WHERE ea011doc = :idEa01 AND ea011seq = :seq ");
			query.setCacheableQuery(true);
			query.setParametro("idEa01", idEa01);
			query.setParametro("seq", seq);
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o id do registro pela chave única. Classe do registro: Ea011", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * @param idEa01
	 * @param qtdUN sufixo da coluna ea011vlr
	 */
	public ListResultSet findItensByIdDoc(Long idEa01, int qtdUN) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Reads Ea011 directly, with no joins and no getWherePadrao restriction, returning
			// sequence, item id and the chosen value column in sequence order; qtdUN 2 returns
			// ea011vlr2.
			Query query = session.createQuery("SELECT ea011seq, ea011item, ea011vlr" + qtdUN + " FROM Ea011 WHERE ea011doc = :idEa01 ORDER BY ea011seq");
			query.setParametro("idEa01", idEa01);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter itens do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * @param idsItem
	 * @param whereItens
	 * @param numInicial
	 * @param numFinal
	 * @param dtEmisIni
	 * @param dtEmisFin
	 * @param whereDoc
	 * @param ordenarPorEntidade
	 * @return
	 */
	public ListResultSet findPedVendaReservaEstoqueBetweenEntidadeAndTipoAndNumAndEmis(List<Long> idsItem, ParametrosWhere whereItens,
			Integer numInicial, Integer numFinal, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDoc, boolean ordenarPorEntidade)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// DISTINCT collapses repeated item lines: no line column such as ea011id or ea011seq
			// is selected, so a document listing the same item twice yields a single row for that
			// document and item. The ORDER BY is switched by ordenarPorEntidade: true sorts by
			// entity code then item code, false by item code then entity code, and both continue
			// with type code and document number.
			Query query = session.createQuery(""
				+ "SELECT DISTINCT ea01id, ab80id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab15id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01ecfserie "
				+ "FROM Ea011 "
				+ "INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "INNER JOIN Ab15 ON ea01tipo = ab15id "
				+ "INNER JOIN Ab80 ON ea01ent = ab80id "
				+ "INNER JOIN Aa80 ON ab80ent = aa80id "
				+ "INNER JOIN Ab50 ON ea011item = ab50id "
				+ "INNER JOIN Aa50 ON ab50item = aa50id "
				+ "WHERE ab50id IN (:ab50ids) "
				+ "AND ea01oper = :oper "
				+ "AND ea01tipooper IN (:tipooper) "
				+ "AND ea01pedatend < :pedatend "
				+ "AND ea01sce = :sce "
				+ "AND ea01cancdata IS NULL "
				+ "AND ea01atreldata IS NULL "
				+ "AND ea01aprovdata IS NOT NULL "
				+ "AND ea01dtdesbloq IS NOT NULL "
				+ whereItens.getWhere("AND")
				+ " AND ea01num BETWEEN :numIni AND :numFin "
				+ "AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
				+ whereDoc.getWhere("AND")
				+ " ORDER BY " + (ordenarPorEntidade ? "ab80codigo, ab50codigo" : "ab50codigo, ab80codigo") + ", ab15codigo, ea01num ");
			// Fixed filters bound here: ea01oper 3, ea01tipooper 2 or 7, ea01pedatend below 2 and
			// ea01sce 1; together with the null and not-null date checks in the SQL they narrow
			// the documents before the whereItens and whereDoc fragments apply.
			query.setParametro("oper", 3);
			query.setParametro("tipooper", new Integer[] { 2, 7 });
			query.setParametro("pedatend", 2);
			query.setParametro("sce", 1);
			// The item ids go into the IN list for ab50id; the two fragments are bound in the same
			// order in which they appear in the SQL text.
			query.setParametro("ab50ids", idsItem);
			query.setParametrosWhere(whereItens);
			query.setParametro("numIni", numInicial);
			query.setParametro("numFin", numFinal);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter itens dos pedidos de venda com reserva de estoque.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * @param idTipo
	 * @param where
	 * @param dataEmisIni
	 * @param dataEmisFim
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findItensLoteSerieByTipoNumeroEmissao(Long idTipo, ParametrosWhere where, Date dataEmisIni, Date dataEmisFim)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns the lot and serial of each line of one document type, limited by the
			// caller's fragment and an inclusive emission range, under the getWherePadrao
			// restriction for Ea01. Sorting by document number then sequence keeps each document's
			// lines together.
			Query query = session.createQuery(""
				+ "SELECT ea011doc, ea011id, ea011item, ea011lote, ea011serie "
				+ "FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "WHERE ea01tipo = :ea01tipo "
				+ where.getWhere("AND")
				+ " AND ea01dtemis BETWEEN :ea01dtemisIni AND :ea01dtemisFim "
				+ getWherePadrao("AND", Ea01.class)
				+ " ORDER BY ea01num, ea011seq");
			query.setParametro("ea01tipo", idTipo);
			query.setParametrosWhere(where);
			query.setParametro("ea01dtemisIni", dataEmisIni);
			query.setParametro("ea01dtemisFim", dataEmisFim);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter itens do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

    
    /* Buscar o maior valor de vários campos de docs. de saída */
    public Decimal findMaiorValorDocSaidaCampoValorByIdItemBetweenData(Long idItem, Date dataInicial, Date dataFinal, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // campo becomes the argument of MAX as written, so it has to be a column or expression
            // valid in this join, e.g. "ea011vlr5" gives MAX(ea011vlr5). The fixed filters keep
            // documents with ea01oper 1 and ea01tipooper 1 that are not cancelled and have no
            // ea01atreldata. With no matching row MAX is NULL and the method returns null; unlike
            // the sum methods it has no zero fallback.
            Query query = session.createQuery("SELECT MAX(" + campo + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class));
            
            query.setParametro("idAb50", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setMaxResults(1);
            
            // The single aggregate row is converted to Decimal; the limit of one set just above
            // does not change an ungrouped MAX.
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior valor de documentos de saída do campo escolhido por id do item e intervalo de datas - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o maior valor de vários campos de docs. de saída, agrupado por ano de emissão */
    public ListResultSet findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(Long idItem, Date data, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // The maximum is grouped by YEAR(ea01dtemis), aliased ano and sorted newest year
            // first, so matching documents spread over two years yield two rows with the later
            // year first. Only documents emitted on or before data count, with the same operation
            // and cancellation filters as findMaiorValorDocSaidaCampoValorByIdItemBetweenData.
            Query query = session.createQuery("SELECT MAX(" + campo + ") As valor, YEAR(ea01dtemis) AS ano FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis <= :data "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class)
                    + "GROUP BY ano ORDER BY ano DESC");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("data", data);
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior valor de documentos de saída do campo escolhido por id do item e data menor ou igual a informada - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o último valor de vários campos de docs. de saída */
    public Decimal findUltimoValorDocSaidaCampoValorByIdItemBetweenData(Long idItem, Date dataInicial, Date dataFinal, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // Returns the most recent value rather than the largest: rows are sorted by emission
            // date descending with ea01id descending as the tie breaker, and setMaxResults(1)
            // keeps the top one. Two documents emitted on the same date resolve to the one with
            // the higher id. With no match the result is null.
            Query query = session.createQuery("SELECT " + campo + " As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis DESC, ea01id DESC");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setMaxResults(1);
            
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar último valor de documentos de saída do campo escolhido por id do item e intervalo de datas - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o último valor de vários campos de docs. de saída */
    public Decimal findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(Long idItem, Date data, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // Same ordering and filters as findUltimoValorDocSaidaCampoValorByIdItemBetweenData,
            // but bounded only from above, so the latest value on or before data is returned.
            Query query = session.createQuery("SELECT " + campo + " As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis <= :data "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis DESC, ea01id DESC");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("data", data);
            query.setMaxResults(1);
            
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar último valor de documentos de saída do campo escolhido por id do item e data menor ou igual a informada - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a maior sequência de um documento */
    public Integer findMaiorSeqDoc(Long idEa01) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // MAX over the sequences of one document; a document with no lines yields SQL NULL.
            Query query = session.createQuery("SELECT MAX(ea011seq) As seq FROM Ea011 WHERE ea011doc = :idEa01 ");
            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);
            
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            
            // A null maximum becomes 0, so a successful call never returns null: sequences 1, 2
            // and 5 give 5, and a document with no lines gives 0.
            return uniqueResult != null ? uniqueResult : 0;
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior sequência do documento - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a soma de um campo de valor dos pedidos aprovados de um item, em um intervalo de datas */
    public Decimal findSomaPedidosCampoValorByIdItemBetweenData(Long idItem, ParametrosWhere filtro, Date dataInicial, Date dataFinal, ParametrosWhere filtroAdicional, int numeroCampo, boolean incluirAtend0, boolean incluirAtend1, boolean incluirAtend2) {
        
        Session session = null;
        
        try {
            
            // The attendance list is built from the three flags in the order 0, 1, 2:
            // incluirAtend0 and incluirAtend2 true with incluirAtend1 false gives [0, 2]. When all
            // three flags are false the list is empty.
            List list = new ArrayList();
            
            if(incluirAtend0) {
                list.add(0);
            }
            
            if(incluirAtend1) {
                list.add(1);
            }
            
            if(incluirAtend2) {
                list.add(2);
            }
            
            session = this.openSession();
            
            // numeroCampo picks the summed column, e.g. 8 sums ea011vlr8. The same list is bound
            // once but used twice, against header ea01pedatend and line ea011itematend, so a line
            // counts only when both values are in it. Fixed conditions keep ea01oper 3 documents
            // that are approved, have ea01dtdesbloq set and are not cancelled or linked through
            // ea01atreldata; filtro and filtroAdicional add fragments at fixed points.
            Query query = session.createQuery("SELECT SUM(ea011vlr" + numeroCampo + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "WHERE ea011item = :idAb50 " + filtro.getWhere("AND") + " AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01oper = 3 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + "AND ea01pedatend IN (:listPedAtend) AND ea011itematend IN (:listPedAtend) " + filtroAdicional.getWhere("AND")
                    + getWherePadrao("AND", Ea01.class));
            
            query.setParametro("idAb50", idItem);
            query.setParametrosWhere(filtro);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            
            query.setParametrosWhere(filtroAdicional);
            
            query.setParametro("listPedAtend", list);
            
            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
            // SUM over no rows is NULL; it is replaced by a zero Decimal, so a successful call
            // always returns a number.
            return uniqueResult != null ? uniqueResult : new Decimal(0);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar soma dos pedidos do campo escolhido por id do item e intervalo de datas - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o maior lote/série dos documentos, filtrando pelo MPS e, se informado, pelo código */
    public Object[] findUltimoLoteSerie(boolean porLote, int mps, String codigo, Integer qtdeDig) {
        
        Session session = null;
        
        try {
            
            // porLote chooses whether the lot column or the serial column is read and ranked.
            String campo = porLote ? "ea011lote" : "ea011serie";
            // Left pads the value with zeros to exactly 15 characters so text values sort like
            // numbers: for "123", CONCAT gives fifteen zeros plus "123" (18 characters), LENGTH
            // minus 14 is 4, and SUBSTR from position 4 for 15 characters yields
            // "000000000000123", which now sorts above "000000000000099". A value longer than 15
            // characters keeps only its last 15.
            String expressaoOrdem = " SUBSTR(CONCAT('000000000000000'," + campo + "), LENGTH(CONCAT('000000000000000'," + campo + ")) - 14, 15) ";
            
            session = this.openSession();
            
            // The padded expression is both the first select item and the descending sort key, so
            // the returned array holds the padded key at index 0 and the raw value at index 1.
            // Filters fix ea01oper 0, ea01sce 3, ab50rastreavel above 0 and the given MPS, and
            // skip lines whose chosen column is null.
            Query query = session.createQuery("SELECT " + expressaoOrdem + "," + campo + " FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab50 ON ea011item = ab50id "
                    + "WHERE ea01oper = 0 AND ea01sce = 3 AND ab50rastreavel > 0 AND ab50mps = :mps AND " + campo + " IS NOT NULL "
                    + (codigo != null ? " AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigo " : "")
                    + getWherePadrao("AND", Ea01.class)
                    + "ORDER BY " + expressaoOrdem + " DESC");
            
            query.setParametro("mps",mps);
            
            // When codigo is given the item code is compared on its first qtdeDig characters, e.g.
            // qtdeDig 3 with codigo "AB1" matches codes starting with "AB1"; both parameters are
            // bound only in this case, matching the conditional fragment in the SQL.
            if(codigo != null) {
                query.setParametro("qtdeDig", qtdeDig);
                query.setParametro("codigo", codigo);
            }
            
            // Only the top row of the descending order is kept and returned as Object[].
            query.setMaxResults(1);
            
            return (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior lote/série dos documentos - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a quantidade e o valor dos itens vendidos de um intervalo de itens e também de um intervalo de entidades agrupados por mês */
    public ListResultSet findItensVendidosBetweenItensANDEntidadesANDEmissaoPorMes(Integer[] mps, ParametrosWhere filtroItem, ParametrosWhere filtroEntidade, Date dataInicial, Date dataFinal, int oper, int tipoOper, int numeroQtde, int numeroValor, ParametrosWhere filtro1, ParametrosWhere filtro2) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // Aggregates per item and calendar month: YEAR and MONTH of ea01dtemis, aliased ano
            // and mes, are grouped with the item columns, so an item sold in two different months
            // yields two rows. numeroQtde and numeroValor choose the summed columns, e.g. 3 and 9
            // give SUM(ea011vlr3) as qtde and SUM(ea011vlr9) as valor. Only approved documents
            // with ea01dtdesbloq set, not cancelled or linked, are counted, and no ORDER BY is
            // applied.
            Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, ab50umv, YEAR(ea01dtemis) As ano, MONTH(ea01dtemis) As mes, SUM(ea011vlr" + numeroQtde + ") As qtde, "
                    + "SUM(ea011vlr" + numeroValor + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab50 ON ea011item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "WHERE ea01oper = :oper AND ea01tipooper = :tipooper "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ab50mps IN (:mps) "
                    + "AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
                    + filtroItem.getWhere("AND") + filtroEntidade.getWhere("AND") + filtro1.getWhere("AND") + filtro2.getWhere("AND")
                    + getWherePadrao("AND", Ea01.class)
                    + "GROUP BY ab50id, ab50mps, ab50codigo, aa50na, ab50umv, ano, mes");
            
            // Operation and operation type are both bound as exact matches here, with no special
            // value that disables them.
            query.setParametro("oper", oper);
            query.setParametro("tipooper", tipoOper);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", mps);
            
            // The four fragments are appended in the order item, entity, filtro1, filtro2 and
            // bound in that same order.
            query.setParametrosWhere(filtroItem);
            query.setParametrosWhere(filtroEntidade);
            query.setParametrosWhere(filtro1);
            query.setParametrosWhere(filtro2);
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar itens vendidos no intervalo de itens, entidades, emissão por mês - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a soma de um campo de valor por item para a curva ABC, ordenada do maior para o menor valor (tipoOper 99 não filtra o tipo de operação) */
    public ListResultSet findSomaValorBetweenItemCurvaABC(int oper, int tipoOper, ParametrosWhere filtroInicial, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere filtro1, ParametrosWhere filtro2, int numeroCampo, Integer[] mps, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6, ParametrosWhere filtro7, ParametrosWhere filtro8, ParametrosWhere filtro9, ParametrosWhere filtro10, ParametrosWhere filtro11) {
        
        Session session = null;
        
        try {
            
            // When tipoOper is 99 the string is empty and the clause reads "ea01oper = :oper AND
            // ea01num BETWEEN ..."; otherwise the string brings its own trailing AND, so the text
            // joins correctly either way. The binding further down is guarded by the same test.
            String s = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
            
            session = this.openSession();
            
            // Representatives rep0 to rep4 are LEFT joined under aliases ab80rep0 to ab80rep4, so
            // documents without them still qualify, while the Ab18 join through ea01pcd is inner.
            // filtro7 is written without a connector and filtro8 to filtro11 with OR inside one
            // parenthesised group. Sums are grouped per item and ordered by the summed value,
            // largest first: items totalling 500, 1200 and 80 come back as 1200, 500, 80.
            Query query = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, SUM(ea011vlr" + numeroCampo + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab18 ON ea01pcd = ab18id "
                    + "INNER JOIN Ab50 ON ea011item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
                    + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
                    + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
                    + "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
                    + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
                    + "WHERE ea01oper = :oper AND " + s + " "
                    + "ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                    + filtro1.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                    + filtro3.getWhere("AND") + filtro2.getWhere("AND") + filtroInicial.getWhere("AND") + filtro4.getWhere("AND") + filtro5.getWhere("AND") + filtro6.getWhere("AND") + " AND ("
                    + filtro7.getWhere("") + filtro8.getWhere("OR") + filtro9.getWhere("OR") + filtro10.getWhere("OR") + filtro11.getWhere("OR") + ") "
                    + getWherePadrao("AND", Ea01.class)
                    + " GROUP BY ab50id, ab50mps, ab50codigo, aa50na "
                    + "ORDER BY valor DESC");
            
            query.setParametro("oper", oper);
            
            if(tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            
            query.setParametrosWhere(filtroInicial);
            query.setParametrosWhere(filtro2);
            
            // The MPS array fills the IN list; the eleven fragments are then bound object by
            // object, in an order that does not follow their position in the SQL text.
            query.setParametro("mps", mps);
            
            query.setParametrosWhere(filtro3);
            query.setParametrosWhere(filtro4);
            query.setParametrosWhere(filtro5);
            query.setParametrosWhere(filtro6);
            query.setParametrosWhere(filtro1);
            query.setParametrosWhere(filtro7);
            query.setParametrosWhere(filtro8);
            query.setParametrosWhere(filtro9);
            query.setParametrosWhere(filtro10);
            query.setParametrosWhere(filtro11);
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma de valor por item para curva ABC - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar os últimos documentos pelo id do item e também pelo id da entidade do documento (wherePadrão é informado pelo Ea01) e, se usarLimite for true, pega os últimos docs. conforme quantidade informada; senão, os dos últimos meses conforme quantidade informada */
    public ListResultSet findUltimosDocumentosByItemANDOperacao(Long idItem, Long idEntidade, int oper, String campos, boolean usarLimite, int quantidade) throws BancoDadosException {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // The cutoff starts as the current moment; when usarLimite is false it is moved back
            // by quantidade months, e.g. quantidade 6 gives a cutoff six months before now at the
            // same time of day. When usarLimite is true the calendar is not used and quantidade
            // becomes a row limit instead.
            Calendar calendar = new GregorianCalendar();
            
            if(!usarLimite) {
                calendar.add(Calendar.MONTH, (quantidade * -1));
            }
            
            // campos is placed after ea011umc as further select items, so it has to be a
            // comma-separated list of expressions without a leading comma. The entity clause and
            // the cutoff clause are added only in the same cases that bind their parameters below,
            // and rows come newest first, then by type code and number.
            Query query = session.createQuery("SELECT ea01dtemis, ab80codigo, aa80na, ab15codigo, ab15nome, ea01num, ea01natoper, ea011umv, ea011umc, " + campos + " FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ea011item = :idAb50 AND ea01oper = :oper "
                    + (idEntidade != null ? " AND ea01ent = :ab80id " : "")
                    + (!usarLimite ? "AND ea01dtemis >= :data " : "")
                    + getWherePadrao("AND", Ea01.class)
                    + " ORDER BY ea01dtemis DESC, ab15codigo, ea01num");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            
            if(idEntidade != null) {
                query.setParametro("ab80id", idEntidade);
            }
            
            // With usarLimite, setMaxResults(quantidade) keeps the first quantidade rows of the
            // newest-first order, that is the latest documents for the item.
            if(usarLimite) {
                query.setMaxResults(quantidade);
            } else {
                query.setParametro("data", calendar.getTime());
            }
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao obter os últimos documentos por item e operação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar um campo de valor do item do documento pelo id; zero se o valor for nulo */
    public Decimal findCampoValorById(Long ea011id, int numeroCampo) {
        
        // A null id returns null without opening a session, while a null query result is turned
        // into zero below, so null here only ever means that no id was given.
        if(ea011id == null) {
            return null;
        }
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            // numeroCampo picks the column read from the line, e.g. 12 reads ea011vlr12; there are
            // no joins and no getWherePadrao restriction.
            Query query = session.createQuery("Select ea011vlr" + numeroCampo + " From Ea011 Where ea011id = :ea011id ");
            
            query.setParametro("ea011id", ea011id);
            
            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
            return uniqueResult != null ? uniqueResult : new Decimal(0);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar valor por id do item do documento - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    public ListResultSet findByDocumentosNaoCancNaoAtrelAndAprovBetweenEntidadeBetweenTipoBetweenItemBetweenNumeroBetweenEmissaoBetweenDtEntregaItem(boolean considerarPedidoAtendimento, boolean considerarProducaoInicial, ParametrosWhere filtroEntidade, ParametrosWhere filtroTipo, ParametrosWhere filtroItem, Integer numeroInicial, Integer numeroFinal, Date emissaoInicial, Date emissaoFinal, Date dataEntregaInicial, Date dataEntregaFinal, ParametrosWhere filtroLote, final Integer digQuant) throws BancoDadosException {
        Session ssn = null;
        try {
            // When dataEntregaInicial is null, lines with no delivery date are accepted as well as
            // those in the range, and the range start is bound further down to the fixed early
            // date built from GregorianCalendar(1900, 0, 1). With a start date, only lines whose
            // ea011dtentrega falls inside the range qualify, which excludes null delivery dates.
            String whereDtEntrega = dataEntregaInicial == null ? " AND (ea011dtentrega IS NULL OR (ea011dtentrega BETWEEN :dtEntregaInicial AND :dtEntregaFinal)) " : " AND ea011dtentrega BETWEEN :dtEntregaInicial AND :dtEntregaFinal ";
            String whereOper = "";
            // Each flag adds one alternative: the first requires ea01oper 3, ea01tipooper 2 and
            // ea01pedatend below 2; the second requires ea01oper 1, ea01tipooper 1 and a null
            // ea01dtentrega.
            if (considerarPedidoAtendimento) whereOper += " (ea01oper = 3 AND ea01tipooper = 2 AND ea01pedatend < 2) ";
            if (considerarProducaoInicial) {
                // The OR separator is inserted only when the first alternative is already present,
                // so with only the second flag set the text starts directly with its condition.
                if (whereOper.length() > 0) whereOper += " OR ";
                whereOper += " (ea01oper = 1 AND ea01tipooper = 1 AND ea01dtentrega IS NULL) ";
            }
            // With both flags the clause becomes " AND (  first  OR  second  ) "; with one flag
            // only that alternative is wrapped; with neither the string stays empty and no
            // operation filter applies at all.
            if (whereOper.length() > 0) whereOper = " AND ( " + whereOper + " ) ";
            String lote = "";
            String whereLote = "";
            String campoQtdLote = "";
            // The lot join is decided by text: if the upper-cased fragment of filtroLote contains
            // "NULL" anywhere, the Ea1011, Ea101 and Ea10 joins, the lot fragment and the extra
            // ea1011qt column are all skipped. Otherwise the joins are inner, so only lines placed
            // in a lot that matches the fragment remain, and each row gains ea1011qt after the
            // quantity column.
            if (!filtroLote.getWhere().toUpperCase().contains("NULL")) {
                lote = " INNER JOIN Ea1011 ON ea1011item = ea011id INNER JOIN Ea101 ON ea1011pedido = ea101id INNER JOIN Ea10 ON ea101lote = ea10id ";
                whereLote = filtroLote.getWhere("AND");
                campoQtdLote = ", ea1011qt";
            }
            ssn = openSession();
            // digQuant chooses the quantity column, e.g. 6 selects ea011vlr6. Only MPS 1 items on
            // lines with no ea011itemplano are read, from approved documents with ea01dtdesbloq
            // set that are not cancelled or linked, within inclusive number and emission ranges.
            Query query = ssn.createQuery(
                "SELECT ea011id, ea011item, ea01oper, ea01ent, ea011dtentrega, ab50mps, ab50codigo, aa50na, ab50umu, ea011lote, ea011serie, ea011formula, ea011vlr"+digQuant+campoQtdLote+
                " FROM Ea011 "+
                "INNER JOIN Ea01 ON ea011doc = ea01id "+
                "INNER JOIN Ab80 ON ea01ent = ab80id "+
                "INNER JOIN Aa80 ON ab80ent = aa80id "+
                "INNER JOIN Ab15 ON ea01tipo = ab15id "+
                "INNER JOIN Ab50 ON ea011item = ab50id "+
                "INNER JOIN Aa50 ON ab50item = aa50id "+lote+
                "WHERE ab50mps = 1 "+whereOper+
                " AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea011itemplano IS NULL "+
                "AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "+
                filtroEntidade.getWhere("AND")+filtroTipo.getWhere("AND")+filtroItem.getWhere("AND")+whereDtEntrega+whereLote+getWherePadrao("AND", Ea01.class)
            );
            query.setParametrosWhere(filtroEntidade);
            query.setParametrosWhere(filtroTipo);
            query.setParametrosWhere(filtroItem);
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            // Supplies the fixed early start when no start date was given, matching the wider
            // clause chosen at the top of the method.
            query.setParametro("dtEntregaInicial", dataEntregaInicial != null ? dataEntregaInicial : new GregorianCalendar(1900,0,1).getTime());
            query.setParametro("dtEntregaFinal", dataEntregaFinal);
            // Repeats the "NULL" text test so the lot fragment's values are bound only when that
            // fragment was appended.
            if (!filtroLote.getWhere().toUpperCase().contains("NULL")) query.setParametrosWhere(filtroLote);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos não cancelados, não atrelados, aprovados,\npor intervalos de entidade, tipo, item, número do documento, data de emissão\ne data de entrega do item também itens que não foram gerados planos de produção.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public ListResultSet findByPlanoProducao(Long id, final Integer digQuant) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // Finds lines through a production plan: ea011itemplano must be one of the Ba011 rows
            // whose ba011plano equals the given id, the same link that updatePlanoProducao writes
            // and updateApagaIdItemPlanoProducao clears. Rows are ordered by type code, document
            // number and sequence.
            Query query = ssn.createQuery(
                    "SELECT ea011id, ea011item, ea01ent, ab15codigo, ab15nome, ea01num, ea01dtemis, ea011dtentrega, ab80codigo, aa80na, ea011seq, ab50mps, ab50codigo, aa50na, ab50umu, ea011formula, ea011vlr"+digQuant+
                    " FROM Ea011 " +
                    "INNER JOIN Ea01 ON ea011doc = ea01id " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON ab80ent = aa80id " +
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "INNER JOIN Ab50 ON ea011item = ab50id " +
                    "INNER JOIN Aa50 ON ab50item = aa50id " +
                    "WHERE ea011itemplano IN (SELECT ba011id FROM Ba011 WHERE ba011plano = :idBa01) "+getWherePadrao("AND", Ea01.class)+" ORDER BY ab15codigo, ea01num, ea011seq");
            query.setParametro("idBa01", id);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos pelo plano de produção.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public ListResultSet findEntregasByDoc(Long idEa01, int digQtde, int digVlr) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // Pairs each line of the document with the lines that attended it through Ea018, where
            // ea018seq points at the original line and ea018doca and ea018seqa at the attending
            // document and line. Every join is LEFT, so a line with no attendance appears once
            // with null attending columns, and a line attended by three documents appears three
            // times. digQtde and digVlr choose the quantity read from both sides and the total
            // read from the attending line.
            Query query = ssn.createQuery(
                "SELECT ea011documento.ea011seq As docSeq, ea011atendido.ea011seq As atendSeq, ab50mps, ab50codigo, aa50na, ab50umu, ea011documento.ea011umv As docUmv, ea011documento.ea011umc As docUmc, ea011documento.ea011vlr"+digQtde+" As quantidade, "+
                    "ea011atendido.ea011vlr"+digQtde+" As qtdeAtendida, ab15codigo, ab15nome, ea01atendido.ea01num As atendNum, ea01atendido.ea01serie As atendSerie, ea01atendido.ea01dtemis As atendDtemis, "+
                    "ea01atendido.ea01dtes As atendDtes, ea01atendido.ea01dtentrega As atendDtentrega, ea011atendido.ea011vlr"+digVlr+" As totalGeral "+
                "FROM Ea011 ea011documento "+
                    "LEFT JOIN Ea018 ON ea018seq = ea011documento.ea011id "+
                    "LEFT JOIN Ea01 ea01documento ON ea011documento.ea011doc = ea01documento.ea01id "+
                    "LEFT JOIN Ab50 ON ea011documento.ea011item = ab50id "+
                    "LEFT JOIN Aa50 ON ab50item = aa50id "+
                    "LEFT JOIN Ea01 ea01atendido ON ea018doca = ea01atendido.ea01id "+
                    "LEFT JOIN Ea011 ea011atendido ON ea018seqa = ea011atendido.ea011id "+
                    "LEFT JOIN Ab15 ON ea01atendido.ea01tipo = ab15id "+
                "WHERE ea011documento.ea011doc = :idEa01 "+getWherePadrao("AND", Ea01.class, "ea01documento")+
                " ORDER BY ea011documento.ea011seq, ea011atendido.ea011seq, ab15codigo, ea01atendido.ea01dtemis, ea01atendido.ea01num");
            // The getWherePadrao restriction is applied to the alias ea01documento, the document
            // of the original lines, not to the attending documents.
            query.setParametro("idEa01", idEa01);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter itens atendidos do documento informado.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public Decimal findSomaValorByOperAndTipoOperAndItem(Integer oper, Integer tipoOper, Long idItem, Integer digValor) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // A line counts when neither header nor line is at attendance 2, or when the header is
            // at 1 and the line at 2 but the document still holds more of the item than its linked
            // lines: the first subquery sums the item over all lines of the same document, the
            // second over the lines reached from that document through Ea018. E.g. 10 ordered
            // against 6 linked keeps the line; 10 against 10 drops it. The restriction comes from
            // getWhereEmpresa on alias ped.
            Query query = ssn.createQuery("SELECT SUM(item.ea011vlr"+digValor+") As valor FROM Ea011 As item INNER JOIN Ea01 As ped ON item.ea011doc = ped.ea01id "+
                "WHERE ped.ea01oper = :oper AND ped.ea01tipooper = :tipooper AND item.ea011item = :idAb50 AND ((ped.ea01pedatend <> 2 AND item.ea011itematend <> 2) "+
                " OR (ped.ea01pedatend = 1 AND item.ea011itematend = 2 AND (SELECT SUM(interno.ea011vlr"+digValor+") FROM Ea011 As interno WHERE item.ea011doc = interno.ea011doc AND interno.ea011item = :idAb50) "+
                " > (SELECT SUM(itemfat.ea011vlr"+digValor+") FROM Ea018 INNER JOIN Ea011 As itemfat ON itemfat.ea011id = ea018seqa WHERE ea018doc = item.ea011doc AND itemfat.ea011item = :idAb50))) "+
                "AND ped.ea01cancdata IS NULL AND ped.ea01atreldata IS NULL AND ped.ea01aprovdata IS NOT NULL AND ped.ea01dtdesbloq IS NOT NULL "+getWhereEmpresa("AND", Ea01.class, "ped"));
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            query.setParametro("tipooper", tipoOper);
            Decimal soma = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // A NULL sum becomes a zero Decimal, so the caller always receives a number.
            return soma != null ? soma : new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado por operação, tipo da operação e item.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public Decimal findSomaValorByOperAndTipoOperAndItemBetweenDataEmissao(Integer oper, Integer tipoOper, Long idItem, Integer digValor, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // No attendance test here: only approved documents with ea01dtdesbloq set, not
            // cancelled or linked, of the given operation and type and emitted within the
            // inclusive range are summed over ea011vlr followed by digValor. setMaxResults(1) has
            // no effect on a single ungrouped aggregate row.
            Query query = ssn.createQuery("SELECT SUM(ea011vlr"+digValor+") As valor FROM Ea011 "+
                    "INNER JOIN Ea01 ON ea011doc = ea01id "+
                    "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea011item = :idAb50 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "+getWherePadrao("AND", Ea01.class));
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            query.setParametro("tipoOper", tipoOper);
            query.setParametro("dataInicial", dtInicial);
            query.setParametro("dataFinal", dtFinal);
            query.setMaxResults(1);
            Decimal soma = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return soma != null ? soma : new Decimal(0);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado por operação, tipo da operação, item e data de emissão.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public ListResultSet findValorByItemANDTipoANDNumeroANDEntidade(Long idItem, Long idTipo, Integer numero, Long idEntidade, int digValor) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // A document is identified by type, number and entity; the method returns its emission
            // date and one value column for the line carrying the item, and ORDER BY ea011seq with
            // the one-row limit picks the lowest sequence when the item appears more than once.
            Query query = ssn.createQuery("SELECT ea01dtemis, ea011vlr"+digValor+
                " FROM Ea011 "+
                "INNER JOIN Ea01 ON ea011doc = ea01id "+
                "WHERE ea011item = :idItem AND ea01tipo = :idTipo AND ea01num = :num AND ea01ent = :idEnt "+getWherePadrao("AND", Ea01.class)+" ORDER BY ea011seq");
            query.setParametro("idItem", idItem);
            query.setParametro("idTipo", idTipo);
            query.setParametro("num", numero);
            query.setParametro("idEnt", idEntidade);
            query.setMaxResults(1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valor por item, tipo do documento, número e entidade.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public ListResultSet findByIdLote(Long idEa10, int digValor) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // Starts from the lot's document links in Ea101 (ea101lote), takes every line of those
            // documents, and LEFT joins Ea1011 on both the link and the line, so lines not placed
            // in the lot still appear with null ea1011item and ea1011qt. Rows are ordered by the
            // link position ea101seq, then type code, number and sequence.
            Query query = ssn.createQuery(
                "SELECT ea01id, ea01pedatend, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea01dtvctoped, ab80codigo, aa80na, ea011pedcli, ea101seq, "+
                "ea011id, ea011seq, ea011item, ea011dtentrega, ab50id, ab50mps, ab50codigo, aa50na, ab50umv, ab50umu, ea1011item, ea1011qt, ea011vlr"+digValor+
                " FROM Ea011 " +
                "INNER JOIN Ea01 ON ea011doc = ea01id " +
                "INNER JOIN Ea101 ON ea101pedido = ea01id " +
                "LEFT JOIN Ea1011 ON ea1011pedido = ea101id AND ea1011item = ea011id " +
                "INNER JOIN Ab80 ON ea01ent = ab80id " +
                "INNER JOIN Aa80 ON ab80ent = aa80id " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                "INNER JOIN Ab50 ON ea011item = ab50id " +
                "INNER JOIN Aa50 ON ab50item = aa50id " +
                "WHERE ea101lote = :idLote "+getWherePadrao("AND", Ea01.class)+" ORDER BY ea101seq, ab15codigo, ea01num, ea011seq");
            query.setParametro("idLote", idEa10);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos do lote desejado.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrelAndAprovNaoAtendidosAndPedidos(int selecao, Long idTipoDoc, ParametrosWhere filtroTipoDoc, ParametrosWhere filtroNumero, Integer numeroInicial, Integer numeroFinal, Date dataEmissaoInicial, Date dataEmissaoFinal, ParametrosWhere filtroEntidade, Date dataAprovInicial, Date dataAprovFinal, ParametrosWhere filtroItem, int digValor, List<Long> idsEa01, int ordenar) throws BancoDadosException {
        Session ssn = null;
        try {
            Object val = null;
            String where1 = null;
            // Three ways to pick documents, tried in order: a non-empty idsEa01 wins and filters
            // by id alone; otherwise selecao 1 filters by the single type plus filtroTipoDoc; any
            // other selecao uses filtroNumero, written without a connector, and the number range.
            // E.g. idsEa01 = [5, 9] ignores selecao and every date, entity and item filter.
            if (idsEa01 != null && idsEa01.size() != 0) where1 = " ea01id IN (:ea01ids) ";
            else if (selecao == 1) where1 = " ea01tipo = :idTipoDoc "+filtroTipoDoc.getWhere("AND");
            else where1 = filtroNumero.getWhere()+" AND ea01num BETWEEN :numIni AND :numFin ";
            // ordenar 0 sorts by type code, number and sequence; any other value puts the entity
            // name aa80na first.
            String order = ordenar == 0 ? "ab15codigo, ea01num, ea011seq" : "aa80na, ab15codigo, ea01num, ea011seq";
            ssn = openSession();
            // The date, entity, item and getWherePadrao restrictions are appended only when no id
            // list is given, so explicit ids bypass the standard Ea01 restriction too. The fixed
            // conditions always apply: approved, ea01dtdesbloq set, not cancelled or linked,
            // ea01oper 3 and ea01pedatend other than 2.
            Query query = ssn.createQuery(
                    "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea011pedcli, ab80codigo, aa80na, ea011id, "+
                            "ea011seq, ea011item, ab50id, ab50mps, ab50codigo, aa50na, ab50umv, ab50umu, ea011dtentrega, ea01dtvctoped, ea011vlr"+digValor+
                    " FROM Ea011 " +
                        "INNER JOIN Ea01 ON ea011doc = ea01id " +
                        "INNER JOIN Ab80 ON ea01ent = ab80id " +
                        "INNER JOIN Aa80 ON ab80ent = aa80id " +
                        "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                        "INNER JOIN Ab50 ON ea011item = ab50id " +
                        "INNER JOIN Aa50 ON ab50item = aa50id " +
                    "WHERE "+where1+
                    " AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 3 AND ea01pedatend <> 2 "+
                    (idsEa01 != null && idsEa01.size() != 0 ? "" : " AND ea01aprovdata BETWEEN :dataAprovacaoInicial AND :dataAprovacaoFinal " +
                        " AND ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal "+filtroEntidade.getWhere("AND")+filtroItem.getWhere("AND")+getWherePadrao("AND", Ea01.class))+
                    " ORDER BY "+order);
            // The bindings repeat the same branch test as the SQL text, so each branch binds
            // exactly the names it introduced.
            if (idsEa01 != null && idsEa01.size() != 0) query.setParametro("ea01ids", idsEa01);
            else {
                if (selecao == 1) {
                    query.setParametro("idTipoDoc", idTipoDoc);
                    query.setParametrosWhere(filtroTipoDoc);
                } else {
                    query.setParametrosWhere(filtroNumero);
                    query.setParametro("numIni", numeroInicial);
                    query.setParametro("numFin", numeroFinal);
                }
                query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
                query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
                query.setParametro("dataAprovacaoInicial", dataAprovInicial);
                query.setParametro("dataAprovacaoFinal", dataAprovFinal);
                query.setParametrosWhere(filtroEntidade);
                query.setParametrosWhere(filtroItem);
            }
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar itens dos documentos por tipo de documento e documentos selecionados.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    public ListResultSet findItensDocumentosByItemBetweenData(Long idItem, Date dtInicial, Date dtFinal, int oper, final int d1, final int d2, final int d3, final int d4, final int d5) throws BancoDadosException {
        Session ssn = null;
        try {
            ssn = openSession();
            // oper also decides which date is ranged: 0 uses ea01dtes and any other value
            // ea01dtemis, e.g. oper 1 with a range returns lines of documents emitted in it. d1 to
            // d5 choose five value columns returned in that order after the entity name, and rows
            // sort by type code then number.
            Query q = ssn.createQuery("SELECT ea01id, ea011id, ea011item, ea01dtemis, ea01dtes, ea01num, ab15codigo, ab15nome, ab80codigo, aa80na, ea011vlr"+d1+", ea011vlr"+d2+", ea011vlr"+d3+", ea011vlr"+d4+", ea011vlr"+d5+
                    " FROM Ea011 "+
                    "INNER JOIN Ea01 ON ea011doc = ea01id "+
                    "INNER JOIN Ab15 ON ea01tipo = ab15id "+
                    "INNER JOIN Ab80 ON ea01ent = ab80id "+
                    "INNER JOIN Aa80 ON ab80ent = aa80id "+
                    "WHERE ea011item = :idAb50 AND "+(oper == 0 ? "ea01dtes" : "ea01dtemis")+" BETWEEN :dataInicial AND :dataFinal AND ea01oper = :oper "+getWherePadrao("AND", Ea01.class)+
                    " ORDER BY ab15codigo, ea01num");
            q.setParametro("idAb50", idItem);
            q.setParametro("dataInicial", dtInicial);
            q.setParametro("dataFinal", dtFinal);
            q.setParametro("oper", oper);
            return q.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter itens dos documentos a partir do item informado e do intervalo de datas.", e);
        } finally {
            RootDAO.closeSession(ssn);
        }
    }

    /**
     * Obter itens pedidos não atendidos a partir do item informado.
     * 
     * @param idItem
     * @param compraVenda
     * @param tipoOper
     * @param sufQtdeFat
     * @param sufUnit
     * @param sufDocTotal
     * @param sufDocQtde
     * @param sufQtdeSce
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensPedidosNaoAtendidosByItem(final Long idItem, 
            final int compraVenda, final List<Integer> tipoOper, final int sufQtdeFat, 
            final int sufUnit, final int sufDocTotal, final int sufDocQtde, 
            final int sufQtdeSce) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            // The attendance test matches findSomaValorByOperAndTipoOperAndItem, except that the
            // compared totals use the column chosen by sufQtdeSce. The other suffixes only choose
            // returned columns, each given a fixed alias (qtdeFat, unit, docTotal, docQtde,
            // qtdeSCE) so a row can be read by name whatever suffix was used.
            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ped.ea01id as ea01id, item.ea011id as ea011id, ped.ea01dtemis as ea01dtemis, ped.ea01num as ea01num, ");
            sb.append("ab15codigo, ab15nome, ab80codigo, aa80na, item.ea011dtentrega as ea011dtentrega, ea01sce, item.ea011vlr");
            sb.append(sufQtdeFat).append(" As qtdeFat, item.ea011vlr").append(sufUnit).append(" As unit, item.ea011vlr").append(sufDocTotal);
            sb.append(" As docTotal, item.ea011vlr").append(sufDocQtde).append(" As docQtde, item.ea011vlr").append(sufQtdeSce).append(" As qtdeSCE ");
            sb.append(" FROM Ea011 as item ");            
            sb.append("INNER JOIN Ea01 as ped ON item.ea011doc = ped.ea01id ");
            sb.append("INNER JOIN Ab15 ON ped.ea01tipo = ab15id ");
            sb.append("INNER JOIN Ab80 ON ped.ea01ent = ab80id ");
            sb.append("INNER JOIN Aa80 ON ab80ent = aa80id ");

            sb.append("WHERE ea011item = :idAb50 AND ea01oper = :compraVenda AND ea01tipooper IN (:tipoOper) AND ((ea01pedatend <> 2 AND ea011itematend <> 2) ");
            sb.append(" OR (ped.ea01pedatend = 1 AND item.ea011itematend = 2 ");
            sb.append(" AND (SELECT SUM(interno.ea011vlr").append(sufQtdeSce).append(") ");
            sb.append("FROM Ea011 As interno WHERE item.ea011doc = interno.ea011doc AND interno.ea011item = :idAb50) ");
            sb.append(" > (SELECT SUM(itemfat.ea011vlr").append(sufQtdeSce).append(") ");
            sb.append("FROM Ea018 INNER JOIN Ea011 As itemfat ON itemfat.ea011id = ea018seqa ");
            sb.append("WHERE ea018doc = item.ea011doc AND itemfat.ea011item = :idAb50))) ");
            sb.append(" AND ped.ea01cancdata IS NULL AND ped.ea01atreldata IS NULL AND ped.ea01aprovdata IS NOT NULL AND ped.ea01dtdesbloq IS NOT NULL ");
            // The getWherePadrao restriction is applied to the alias ped, the document of the
            // line.
            sb.append(getWherePadrao("AND", Ea01.class, "ped"));           
            sb.append(" ORDER BY ab15codigo, ea01num");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idAb50", idItem);
            query.setParametro("compraVenda", compraVenda);
            // tipoOper is a list bound into the IN for ea01tipooper, so several operation types
            // can be requested at once.
            query.setParametro("tipoOper", tipoOper);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao obter itens pedidos não atendidos a partir do item informado.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Obter itens por id do documento.
     * 
     * @param idDocumento
     * @param sufVlr
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findItensByIdDocumento(final Long idDocumento,
            final int sufVlr) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Lines of one document in sequence order with one chosen value column, e.g. sufVlr 4
            // gives ea011vlr4, under the getWherePadrao restriction for Ea01.
            sb.append("SELECT ea011id, ea011item, ab50mps, ab50codigo, aa50na, ab50umu, ea011umv, ea011vlr");
            sb.append(sufVlr);
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");            
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 ");
            sb.append(getWherePadrao("AND", Ea01.class));
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter itens por documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Obter itens por id do documento, filtrados por MPS.
     * 
     * @param idDocumento
     * @param mps
     * @param where
     * @param sufVlr
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDocumento(final Long idDocumento, final Integer[] mps, 
            final ParametrosWhere where, final int sufVlr) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Adds an MPS IN list and a caller fragment to the single-column variant; the fragment
            // is appended after the MPS condition and bound after the MPS array.
            sb.append("SELECT ea011id, ea011item, ab50mps, ab50codigo, aa50na, ab50umu, ea011umv, ea011vlr");
            sb.append(sufVlr);
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 AND ab50mps IN (:mps) ");
            sb.append(where.getWhere("AND"));
            sb.append(getWherePadrao("AND", Ea01.class));
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter itens por documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Verificar se contém itens no documento.
     * 
     * @param idDocumento
     * @param mps
     * @param where
     * @return
     * @throws BancoDadosException 
     */
    public boolean isContemItensIdDocumento(final Long idDocumento, final Integer[] mps, 
            final ParametrosWhere where) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Counts the lines matching the same conditions as findItensByIdDocumento with MPS and
            // fragment instead of listing them.
            sb.append("SELECT COUNT(*) ");
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");            
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 AND ab50mps IN (:mps) ");
            sb.append(where.getWhere("AND"));
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);

            final Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

            // A null count is treated like zero, so the method answers true only when at least one
            // line matched.
            return uniqueResult != null && uniqueResult > 0;

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao verificar se contém itens no documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Obter itens por id do documento, filtrados por MPS, item e data de entrega.
     * 
     * @param idDocumento
     * @param mps
     * @param whereItem
     * @param whereDtEntrega
     * @param sufVlr
     * @param sufVlr1
     * @param sufVlr2
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDocumentoBetweenItemBetweenDataEntrega(
            final Long idDocumento, final Integer[] mps, final ParametrosWhere whereItem,
            final ParametrosWhere whereDtEntrega, final int sufVlr, final int sufVlr1, final int sufVlr2) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Three value columns are chosen by suffix; unlike the other findItensByIdDocumento
            // variants, no getWherePadrao restriction is appended, so only the document id, the
            // MPS list and the two fragments filter.
            sb.append("SELECT ea011id, ea011item, ab50mps, ab50codigo, aa50na, ab50umu, ea011umv, ea011vlr");
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2);
            sb.append(" FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Aa50 ON ab50item = aa50id ");
            sb.append("WHERE ea011doc = :idEa01 AND ab50mps IN (:mps) ");
            sb.append(whereItem.getWhere("AND"));
            sb.append(whereDtEntrega.getWhere("AND"));
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idEa01", idDocumento);
            query.setParametro("mps", mps);
            query.setParametrosWhere(whereItem);
            query.setParametrosWhere(whereDtEntrega);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter itens por documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids pelo id do item informado nos pedidos de compra não cancelados,
     * não atrelados, não atendidos e aprovados.
     * 
     * @param idItem
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(final Long idItem) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Returns line ids as a List<Long> through getList(MultiSQLType.LONG). Fixed filters
            // require the item, ea01oper 2 and ea01tipooper 2, ea01pedatend below 2, approval,
            // ea01dtdesbloq set, no cancellation or link, plus the getWherePadrao restriction.
            // There is no ORDER BY, so the list order is whatever the database returns.
            sb.append("SELECT ea011id FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01cancdata IS NULL ");
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 2 AND ea01tipooper = 2 ");
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids pelo id do item informado nos documentos não cancelados, não atrelados, não atendidos e não aprovados.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids pelo id do item informado nos pedidos de compra não cancelados,
     * não atrelados, não atendidos, aprovados e por intervalo de data.
     * 
     * @param idItem
     * @param where
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoBetweenData(final Long idItem, final ParametrosWhere where) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Same fixed filters as the variant without a fragment, with where appended just
            // before the getWherePadrao restriction and bound after the item.
            sb.append("SELECT ea011id FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01cancdata IS NULL ");
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 2 AND ea01tipooper = 2 ");
            sb.append(where.getWhere("AND"));
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);
            query.setParametrosWhere(where);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids pelo id do item informado nos documentos não cancelados, não atrelados, não atendidos, não aprovados e por intervalo de data.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids pelo id do item informado nos pedidos de compra não cancelados,
     * não atrelados, não atendidos, aprovados e com data de entrega maior
     * que a informada.
     * 
     * @param idItem
     * @param dataEntrega
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoANDDataEntregaMaior(
            final Long idItem, final Date dataEntrega) throws BancoDadosException {
        
        Session session = null;

        try {                    
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Adds a strict comparison on the line's delivery date: a line due exactly on
            // dataEntrega is excluded, and lines with a null ea011dtentrega are excluded too
            // because the comparison is not true for NULL.
            sb.append("SELECT ea011id FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01cancdata IS NULL ");
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 2 AND ea01tipooper = 2 AND ea011dtentrega > :data ");
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);
            query.setParametro("data", dataEntrega);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids pelo id do item informado nos documentos não cancelados, não atrelados, não atendidos, não aprovados e com data de entrega maior que a informada.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids por intervalo de tipo, número, emissão e data de entrega
     * informado nos pedidos de venda não cancelados, não atrelados, não
     * atendidos e aprovados.
     * 
     * @param whereTipo
     * @param numInicial
     * @param numFinal
     * @param dtEmisInicial
     * @param dtEmisFinal
     * @param whereEntrega
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findIdsPedidosVendaBetweenTipoBetweenNumeroBetweenEmissaoBetweenEntregaANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(
            final ParametrosWhere whereTipo, final Integer numInicial, final Integer numFinal,
            final Date dtEmisInicial, final Date dtEmisFinal,
            final ParametrosWhere whereEntrega) throws BancoDadosException {

        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Returns item id, line id, MPS and ea011formula for lines of ea01oper 3 documents
            // that are approved, have ea01dtdesbloq set, are not cancelled or linked, have
            // ea01pedatend below 2 and have no ea011itemplano yet. The type fragment comes before
            // the number and emission ranges and the delivery fragment after them.
            sb.append("SELECT ea011item, ea011id, ab50mps, ea011formula FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ea011item = ab50id ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea01cancdata IS NULL ");
            sb.append("AND ea01atreldata IS NULL AND ea01pedatend < 2 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01oper = 3 ");
            sb.append(whereTipo.getWhere("AND"));
            sb.append(" AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :dtEmisInicial AND :dtEmisFinal ");
            sb.append(whereEntrega.getWhere("AND"));
            sb.append(" AND ea011itemplano IS NULL ");
            sb.append(getWherePadrao("AND", Ea01.class));

            final Query query = session.createQuery(sb.toString());
            query.setParametrosWhere(whereTipo);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametro("dtEmisInicial", dtEmisInicial);
            query.setParametro("dtEmisFinal", dtEmisFinal);
            query.setParametrosWhere(whereEntrega);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids por intervalo de tipo, número, emissão e data de entrega informado nos pedidos de venda não cancelados, não atrelados, não atendidos, não aprovados.",
                    e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids dos itens procurados pelo id do documento.
     * 
     * @param idDocumento
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsItensByIdDocumento(final Long idDocumento) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Plain lookup with no joins and no getWherePadrao restriction: the ids of the
            // document's lines in sequence order.
            sb.append("SELECT ea011id FROM Ea011 WHERE ea011doc = :idDocumento ORDER BY ea011seq");                

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idDocumento", idDocumento);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os ids dos itens procurados pelos ids dos documentos.
     * 
     * @param idsDocumentos
     * @return
     * @throws BancoDadosException 
     */
    public List<Long> findIdsItensByIdsDocumentos(final List<Long> idsDocumentos) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Ids of lines from several documents ordered by type code, number, emission date and
            // sequence, so each document's lines stay contiguous; no getWherePadrao restriction is
            // added.
            sb.append("SELECT ea011id FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id WHERE ea011doc IN (:ea01ids)");
            sb.append(" ORDER BY ab15codigo, ea01num, ea01dtemis, ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01ids", idsDocumentos);

            return query.getList(MultiSQLType.LONG);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelos ids dos documentos.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os números dos documentos pelos ids dos itens dos documentos.
     * 
     * @param idsItens
     * @return
     * @throws BancoDadosException 
     */
    public List<Integer> findNumDocsByIdsItensDoc(final Set<Long> idsItens) throws BancoDadosException {
        
        // A null or empty set returns null, not an empty list, and no session is opened.
        if (idsItens == null || idsItens.size() == 0) {
            return null;
        }
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // DISTINCT with ORDER BY ea01num turns line ids into sorted document numbers: three
            // lines of document 500 and one line of document 498 give [498, 500].
            sb.append("SELECT DISTINCT ea01num FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011id IN (:ea011ids) ORDER BY ea01num");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea011ids", idsItens);

            return query.getList(MultiSQLType.INTEGER);

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os números dos documentos pelos ids dos itens dos documentos.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os itens procurados pelo id do documento.
     * 
     * @param idDocumento
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDoc(Long idDocumento, final int sufVlr, 
            final int sufVlr1, final int sufVlr2, final int sufVlr3) throws BancoDadosException {
        
        Session session = null;

        try {
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Four value columns follow the line's text, lot, serial, delivery and customer order
            // fields; the Ab15 and Ea01 joins repeat the type code and document number on every
            // row. No getWherePadrao restriction is added.
            sb.append("SELECT ab15codigo, ea01num, ab50mps, ab50codigo, ab50reduzido, aa50descr, ea011id, ");
            sb.append("ea011seq, ea011descr, ea011umv, ea011umc, ea011lote, ea011serie, ea011dtentrega, ea011pedcli, ea011vlr");
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2).append(", ea011vlr").append(sufVlr3).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ab50id = ea011item ");
            sb.append("INNER JOIN Aa50 ON aa50id = ab50item ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea011doc = :ea01id ");
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01id", idDocumento);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os itens procurados pelo id do documento.
     * 
     * @param idDocumento
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdDoc(Long idDocumento, final int sufVlr, 
            final int sufVlr1, final int sufVlr2) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Lighter variant with three value columns: no Aa50 join and no lot, serial, delivery
            // date or customer order fields.
            sb.append("SELECT ab15codigo, ea01num, ab50mps, ab50codigo, ea011id, ea011seq, ");
            sb.append("ea011descr, ea011umv, ea011umc, ea011vlr");
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ab50id = ea011item ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea011doc = :ea01id ");
            sb.append(" ORDER BY ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01id", idDocumento);

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar os itens procurados pelos ids dos documentos e, opcionalmente, pelo id do item.
     * 
     * @param idsDocumentos
     * @param idItem
     * @return
     * @throws BancoDadosException 
     */
    public ListResultSet findItensByIdsDoc(final List<Long> idsDocumentos, 
            final Long idItem,  final int sufVlr, final int sufVlr1, final int sufVlr2, 
            final int sufVlr3) throws BancoDadosException {

        Session session = null;
        
        try {
            // An optional item filter: a null idItem leaves the string empty and skips the binding
            // below.
            final String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

            session = openSession();

            final StringBuilder sb = new StringBuilder();

            sb.append("SELECT ab15codigo, ea01num, ea01dtemis, ab50mps, ab50codigo, ea011id, ");
            sb.append("ea011seq, ea011descr, ea011umv, ea011umc, ea011lote, ea011serie, ea011dtentrega, ea011pedcli, ea011vlr");
            sb.append(sufVlr).append(", ea011vlr").append(sufVlr1).append(", ea011vlr").append(sufVlr2).append(", ea011vlr").append(sufVlr3).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ab50 ON ab50id = ea011item ");            
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("INNER JOIN Ab15 ON ea01tipo = ab15id ");
            sb.append("WHERE ea011doc IN (:ea01ids) ");
            sb.append(filtroItem);
            // Documents come newest first by emission date, then by number and type code
            // descending, while the lines within one document stay in ascending sequence.
            sb.append(" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC, ea011seq");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("ea01ids", idsDocumentos);

            if (idItem != null) {
                query.setParametro("ab50id", idItem);
            }

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar os ids dos itens procurados pelo id do documento e id do item.", e);
        }finally{
            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Obter último preço e taxas de comissão por item, entidade e tipo de
     * operação.
     * 
     * @param idItem
     * @param idEntidade
     * @param oper
     * @param tipoOper
     * @param sufVlr
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findUltimoPrecoAndTaxasComissaoByItemAndEntidadeAndTipoOper(
            final Long idItem, final Long idEntidade, final int oper, final int tipoOper, final int sufVlr) throws BancoDadosException {
        
        Session session = null;

        try {            
            session = openSession();

            final StringBuilder sb = new StringBuilder();

            // Reads the five commission rates and one value column from the newest matching
            // document: rows are ordered by emission date descending and cut to one, and no second
            // sort key is given.
            sb.append("SELECT ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, ea011vlr");
            sb.append(sufVlr).append(" ");
            sb.append("FROM Ea011 ");
            sb.append("INNER JOIN Ea01 ON ea011doc = ea01id ");
            sb.append("WHERE ea011item = :idItem AND ea01ent = :idEnt AND ea01oper = :oper AND ea01tipooper = :tipoOper ");
            sb.append(getWherePadrao("AND", Ea01.class));
            sb.append(" ORDER BY ea01dtemis DESC");

            final Query query = session.createQuery(sb.toString());
            query.setParametro("idItem", idItem);
            query.setParametro("idEnt", idEntidade);
            query.setParametro("oper", oper);
            query.setParametro("tipoOper", tipoOper);
            query.setMaxResults(1); // Apenas o último gasto/vendido

            return query.getListResultSet();

        } catch (final Exception e) {
            throw new BancoDadosException(
                    "Erro ao obter último preço e taxas de comissão por item, entidade e tipo de operação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

	public ListResultSet findItensByEntAndRep(int oper, int tipoOper, ParametrosWhere whereTipo, Integer numIni, Integer numFin,
		Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEmis, ParametrosWhere whereItem, ParametrosWhere whereEnt,
		Integer[] mps, ParametrosWhere whereMps, ParametrosWhere whereOr0, ParametrosWhere whereOr1, ParametrosWhere whereOr2,
		ParametrosWhere whereOr3, ParametrosWhere whereOr4, String campo, String campo1, String campo2, String campo3, String campo4) {
		
		// The five caller expressions are each followed by a comma, e.g. "ea011vlr1" to
		// "ea011vlr5" produce "ea011vlr1, ea011vlr2, ea011vlr3, ea011vlr4, ea011vlr5, ", and the
		// fixed column list follows them in the select.
		final StringBuilder builder = new StringBuilder("");
		builder.append(campo + ", ");
		builder.append(campo1 + ", ");
		builder.append(campo2 + ", ");
		builder.append(campo3 + ", ");
		builder.append(campo4 + ", ");
		
		// 99 means no filter on the operation type
		final String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = this.openSession();
			// Representatives rep0 to rep4 each get a LEFT joined Ab80 and Aa80 pair, with code
			// and name aliased rep0Cod and rep0Na and so on; the CFOP and payment condition joins
			// are LEFT too, so missing references give null columns instead of dropping the line.
			// whereOr0, without a connector, and whereOr1 to whereOr4, with OR, form one
			// parenthesised group. There is no ORDER BY.
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ").append(builder.toString()).append(" ea01id, ea01dtemis, ea01num, ea011descr, ea011umf, ea011id, ")
					.append("ab15codigo, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab50mps, ab50codigo, ").append("ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, ")
					.append("ab80rep0.ab80codigo as rep0Cod, aa80rep0.aa80na as rep0Na, ").append("ab80rep1.ab80codigo as rep1Cod, aa80rep1.aa80na as rep1Na, ")
					.append("ab80rep2.ab80codigo as rep2Cod, aa80rep2.aa80na as rep2Na, ").append("ab80rep3.ab80codigo as rep3Cod, aa80rep3.aa80na as rep3Na, ")
					.append("ab80rep4.ab80codigo as rep4Cod, aa80rep4.aa80na as rep4Na ").append("FROM Ea011 INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Ea01 ON ea01id = ea011doc ")
					.append("INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ")
					.append("LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent ")
					.append("LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent ")
					.append("INNER JOIN Ab15 ON ab15id = ea01tipo LEFT JOIN Ab13 ON ab13id = ea011cfop LEFT JOIN Ab31 ON ab31id = ea01condpgto ")
					.append("WHERE ab50mps IN (:mps) ").append(whereMps.getWhere("AND"))
					.append(" AND ea01oper = :oper AND ").append(clausulaTipoOper).append(" ea01num BETWEEN :numIni AND :numFin AND ")
					.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ").append(whereEmis.getWhere("AND"))
					.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ")
					.append(whereItem.getWhere("AND")).append(whereEnt.getWhere("AND")).append(whereTipo.getWhere("AND"))
					.append(" AND (").append(whereOr0.getWhere("")).append(whereOr1.getWhere("OR")).append(whereOr2.getWhere("OR")).append(whereOr3.getWhere("OR")).append(whereOr4.getWhere("OR")).append(")").append(this.getWherePadrao("AND", Ea01.class)).toString());
			
			// The operation type is bound only when tipoOper is not 99, matching the clause that
			// was left empty in that case.
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereEmis);
			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereOr0);
			query.setParametrosWhere(whereOr1);
			query.setParametrosWhere(whereOr2);
			query.setParametrosWhere(whereOr3);
			query.setParametrosWhere(whereOr4);
			query.setParametrosWhere(whereMps);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter os itens por entidade e representante - Ea011.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findItensDosDocumentos(Set<Long> ids, String campo, String campo1, String campo2) {
		Session session = null;
		try {
			
			// Three caller expressions lead the select list, each followed by a comma; rows are
			// ordered by document, then MPS and item code, so the result arrives grouped per
			// document.
			final StringBuilder builder = new StringBuilder("");
			builder.append(campo + ", ");
			builder.append(campo1 + ", ");
			builder.append(campo2 + ", ");
			
			session = this.openSession();
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ").append(builder.toString()).append(" ea011id, ea011doc, ab50mps, ab50codigo, aa50descr ").append("FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc ").append("INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item ").append("WHERE ea011doc IN (:idsEa01) ").append(this.getWherePadrao("AND", Ea01.class)).append(" ORDER BY ea011doc, ab50mps, ab50codigo").toString());
			query.setParametro("idsEa01", ids);
			
			return query.getListResultSet();
			
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter os itens dos documentos - Ea011.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getItensDoctosByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere whereTipo, Integer numIni, Integer numFin,
		Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEmis, ParametrosWhere whereItem, String campo, String campo1, String campo2,
		String campo3, String campo4, String campo5, ParametrosWhere whereEnt) {
		
		// Six caller expressions are joined the same way as in findItensByEntAndRep, each followed
		// by a comma before the fixed columns.
		final StringBuilder builder = new StringBuilder("");
		builder.append(campo + ", ");
		builder.append(campo1 + ", ");
		builder.append(campo2 + ", ");
		builder.append(campo3 + ", ");
		builder.append(campo4 + ", ");
		builder.append(campo5 + ", ");
		
		final String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = this.openSession();						
			
			// Builds and binds the query but does not execute it; the returned Query carries the
			// operation, the optional operation type, the number and emission ranges and the three
			// fragments. There is no catch block, so failures reach the caller as thrown.
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ").append(builder.toString()).append(" ea01id, ea011id, ea011seq, ab50mps, ab50codigo, ea011descr, ab13codigo, ab13descr, ea011umu ")
					.append("FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc INNER JOIN Ab15 ON ab15id = ea01tipo ")
					.append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab50 ON ab50id = ea011item LEFT JOIN Ab13 ON ab13id = ea011cfop ")
					.append("WHERE ea01oper = :oper AND ").append(clausulaTipoOper).append(" ea01num BETWEEN :numIni AND :numFin AND ")
					.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ").append(whereEmis.getWhere("AND"))
					.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ")
					.append(whereItem.getWhere("AND")).append(whereTipo.getWhere("AND")).append(whereEnt.getWhere("AND")).append(this.getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY ab15codigo, ea011num, ea011seq").toString());
			
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereEmis);
			
			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getItensDoctosByEa01ids(List<Long> ea01ids, int expTotal, int expQtde) {
		Session session = null;
		try {			
			session = this.openSession();						
			
			// expTotal and expQtde choose the two value columns, aliased campoTotalGeral and
			// campoDocQtde, e.g. 20 and 3 select ea011vlr20 and ea011vlr3. Rows are ordered by
			// type, number, id and sequence, ea01id separating documents that share type and
			// number.
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ea01id, ea011id, ea011seq, ab50mps, ab50codigo, ea011descr, ea011pedcli, ea011vlr").append(expTotal).append(" as campoTotalGeral, ea011vlr").append(expQtde).append(" as campoDocQtde ")
					.append("FROM Ea011 ").append("INNER JOIN Ea01 ON ea01id = ea011doc ")
					.append("INNER JOIN Ab15 ON ab15id = ea01tipo ").append("INNER JOIN Ab50 ON ab50id = ea011item ")
					.append("WHERE ea01id IN (:ea01ids) ").append(this.getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY ab15codigo, ea01num, ea01id, ea011seq").toString());
			
			query.setParametro("ea01ids", ea01ids);
			
			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getItensDoc(Long idDoc, int expVlr1, int expVlr2, int expVlr3, int expVlr4) {
		Session session = null;
		try {			
			session = this.openSession();						
			
			// Lists the lines of one document (aliases ea01fat and ea011fat) and, through Ea018
			// rows whose ea018seqa is the line, the document that line attends (alias ea01ped)
			// with its type code and number. The LEFT joins keep lines that attend nothing, with
			// null tipoPed and numPed, and a line linked to two documents appears twice. Four
			// value columns are aliased valor1 to valor4.
			final Query query = session
				.createQuery(new StringBuilder().append("SELECT ea01fat.ea01id as ea01id, ea011fat.ea011id as ea011id, ea011fat.ea011seq as ea011seq, ea011fat.ea011umv as ea011umv, ")
					.append("ab50mps, ab50codigo, ea011fat.ea011descr as ea011descr, ea011fat.ea011vlr").append(expVlr1)
					.append(" as valor1, ea011fat.ea011vlr").append(expVlr2)
					.append(" as valor2, ea011fat.ea011vlr").append(expVlr3)
					.append(" as valor3, ea011fat.ea011vlr").append(expVlr4).append(" as valor4, ")
					.append("ab15ped.ab15codigo As tipoPed, ea01ped.ea01num As numPed ")
					.append(" FROM Ea011 As ea011fat ")
					.append("INNER JOIN Ea01 As ea01fat ON ea01fat.ea01id = ea011fat.ea011doc ")
					.append("INNER JOIN Ab15 As ab15fat ON ab15fat.ab15id = ea01fat.ea01tipo ")
					.append("INNER JOIN Ab50 ON ab50id = ea011fat.ea011item ")
					.append("LEFT JOIN Ea018 ON ea018seqa = ea011fat.ea011id ")
					.append("LEFT JOIN Ea01 As ea01ped ON ea018doc = ea01ped.ea01id ")
					.append("LEFT JOIN Ab15 As ab15ped ON ab15ped.ab15id = ea01ped.ea01tipo ")
					.append("WHERE ea01fat.ea01id = :idDoc ")
					.append("ORDER BY ea011fat.ea011seq").toString());

			query.setParametro("idDoc", idDoc);

			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	@Custom(projeto = "ProjetoClienteA, ProjetoClienteB")
	public Query getPedidosByOperacaoBetweenTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(
		boolean usaUnidadeCompra, ParametrosWhere whereNumero, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin,
		ParametrosWhere whereTipo, Integer[] mps, ParametrosWhere whereItem, ParametrosWhere whereEnt, ParametrosWhere whereRep0,
		ParametrosWhere whereRep1, ParametrosWhere whereRep2, ParametrosWhere whereRep3, ParametrosWhere whereRep4,
		ParametrosWhere whereFiltro0, ParametrosWhere whereFiltro1, ParametrosWhere whereFiltro2, ParametrosWhere whereFiltro3,
		ParametrosWhere whereFiltro4, ParametrosWhere whereFiltro5, String campo, String campo1, String campo2, String campo3, int ordenar,
		int ordemItem, boolean incluiSit0, boolean incluiSit1, boolean incluiSit2, ParametrosWhere whereCalc0,
		ParametrosWhere whereCalc1, int planoItem, String pedCliente) throws BancoDadosException {
		
		Session session = null;
		try {
			// The attendance list is built from the three flags, e.g. incluiSit0 and incluiSit2
			// give [0, 2]; here it is compared with ea01pedatend only, not with the line's
			// attendance.
			final List<Integer> list = new ArrayList<Integer>();
			if (incluiSit0) {
				list.add(0);
			}
			if (incluiSit1) {
				list.add(1);
			}
			if (incluiSit2) {
				list.add(2);
			}
			
			// ordemItem picks the line-level sort key: 0 the sequence, 1 MPS and item code, 2 the
			// description.
			String ordemCampo = null;
			if (ordemItem == 0) {
				ordemCampo = "ea011seq";
			} else if (ordemItem == 1) {
				ordemCampo = "ab50mps, ab50codigo";
			} else if (ordemItem == 2) {
				ordemCampo = "ea011descr";
			}
			
			// ordenar places that key: 0 after type code and number, 1 first and then delivery
			// date, type and number, 2 after delivery date, type and number, 3 after the state
			// aa60uf. E.g. ordenar 1 with ordemItem 1 gives " ORDER BY ab50mps, ab50codigo,
			// ea011dtentrega, ab15codigo, ea01num".
			String ordenacao = " ORDER BY ";
			if (ordenar == 0) {
				ordenacao = ordenacao + "ab15codigo, ea01num, " + ordemCampo;
			} else if (ordenar == 1) {
				ordenacao = ordenacao + ordemCampo + ", ea011dtentrega, ab15codigo, ea01num";
			} else if (ordenar == 2) {
				ordenacao = ordenacao + "ea011dtentrega, ab15codigo, ea01num, " + ordemCampo;
			} else if (ordenar == 3) {
				ordenacao = ordenacao + "aa60uf, ab15codigo, ea01num, " + ordemCampo;
			}
			
			// The customer order filter and its binding are both present only when pedCliente is
			// not null.
			final String filtroPedCliente = pedCliente != null ? " AND ea011pedcli = :pedCliente " : "";
			session = this.openSession();
			// usaUnidadeCompra switches both the unit column (ea011umc instead of ea011umv) and
			// the fixed operation (2 instead of 3). Ea012 is inner joined while the state comes
			// through LEFT joins on its municipality. The five representative fragments are
			// written with getWhere() and joined by OR in parentheses. planoItem 2 leaves plan
			// linkage unfiltered, 0 keeps lines without ea011itemplano, any other value keeps
			// lines that have one.
			final Query query = session
				.createQuery(new StringBuilder()
					.append("SELECT ea011id, ab15codigo, ea01num, ea01serie, ea01dtemis, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, aa60uf, ea011seq, ab50mps, ab50codigo, ea011descr, ")
					.append(usaUnidadeCompra ? "ea011umc" : "ea011umv").append(" As unid, ea011dtentrega, ea011pedcli, ea011seqpedcli, ")
					.append("ea011lote, ea011serie, ").append(campo).append(", ").append(campo1).append(", ").append(campo2).append(", ").append(campo3)
					.append(" FROM Ea011 ").append("INNER JOIN Ea01 ON ea011doc = ea01id ")
					.append("INNER JOIN Ea012 ON ea012doc = ea01id ").append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
					.append("INNER JOIN Ab18 ON ea01pcd = ab18id ").append("INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id ")
					.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ").append("INNER JOIN Ab50 ON ea011item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ").append("LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id ")
					.append("LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id ").append("LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id ")
					.append("LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id ").append("LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id ")
					.append("LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id ")
					.append("LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id ")
					.append("LEFT JOIN Aa601 ON ea012municipio = aa601id ").append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
					.append("WHERE ea01oper = ").append(usaUnidadeCompra ? "2" : "3").append(" AND ea01num BETWEEN :numInicial AND :numFinal ")
					.append(whereNumero.getWhere("AND")).append(whereEnt.getWhere("AND"))
					.append(" AND ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal ").append(whereFiltro1.getWhere("AND"))
					.append(whereFiltro2.getWhere("AND")).append(whereFiltro3.getWhere("AND")).append(whereFiltro4.getWhere("AND"))
					.append(whereFiltro5.getWhere("AND"))
					.append("AND ab50mps IN (:mps) ").append(whereItem.getWhere("AND"))
					.append(whereTipo.getWhere("AND"))
					.append(" AND (").append(whereRep0.getWhere()).append(" OR ")
					.append(whereRep1.getWhere()).append(" OR ").append(whereRep2.getWhere()).append(" OR ")
					.append(whereRep3.getWhere()).append(" OR ").append(whereRep4.getWhere()).append(") ")
					.append(whereFiltro0.getWhere("AND"))
					.append(" AND ea01cancdata IS NULL AND ea01pedatend IN (:listPedAtend) ").append(whereCalc0.getWhere("AND"))
					.append(whereCalc1.getWhere("AND")).append(planoItem == 2 ? "" : (
					planoItem == 0 ? " AND ea011itemplano IS NULL " : " AND ea011itemplano IS NOT NULL ")).append(filtroPedCliente)
					.append(this.getWherePadrao("AND", Ea01.class)).append(ordenacao).toString());
			query.setParametrosWhere(whereNumero);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereItem);
			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);
			query.setParametrosWhere(whereFiltro0);
			query.setParametrosWhere(whereFiltro1);
			query.setParametrosWhere(whereFiltro2);
			query.setParametrosWhere(whereFiltro3);
			query.setParametrosWhere(whereFiltro4);
			query.setParametrosWhere(whereFiltro5);
			query.setParametro("numInicial", numIni);
			query.setParametro("numFinal", numFin);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dtEmisIni);
			query.setParametro("dataEmissaoFinal", dtEmisFin);
			query.setParametro("listPedAtend", list);
			if (pedCliente != null) {
				query.setParametro("pedCliente", pedCliente);
			}
			query.setParametrosWhere(whereCalc0);
			query.setParametrosWhere(whereCalc1);
			return query;
			
		} catch (final Exception e) {
			throw new BancoDadosException(
				"Erro obter os pedidos filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.",
				e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	/**
	 * Pesquisa os pedidos pela operação, tipo, doc, data emissão, intervalo item, intervalo entidade, intervalo representante, pedidos cliente, parâmetros de cálculo e data de entrega.
	 *
	 * @param operacao
	 * Operação.
	 * @param filtroDoc
	 * Filtro doc.
	 * @param numInicial
	 * Num inicial.
	 * @param numFinal
	 * Num final.
	 * @param dataEmissaoInicial
	 * Data emissão inicial.
	 * @param dataEmissaoFinal
	 * Data emissão final.
	 * @param mps
	 * Mps.
	 * @param filtroTipo
	 * Filtro tipo.
	 * @param filtroNumero
	 * Filtro número.
	 * @param filtroAlt1
	 * Filtro alt1.
	 * @param filtroAlt2
	 * Filtro alt2.
	 * @param filtroAlt3
	 * Filtro alt3.
	 * @param filtroAlt4
	 * Filtro alt4.
	 * @param filtroAlt5
	 * Filtro alt5.
	 * @param filtroEntidade
	 * Filtro entidade.
	 * @param filtroItem
	 * Filtro item.
	 * @param filtroRepresentante
	 * Filtro representante.
	 * @param indiceValor1
	 * Índice valor1.
	 * @param indiceValor2
	 * Índice valor2.
	 * @param indiceValor3
	 * Índice valor3.
	 * @param indiceValor4
	 * Índice valor4.
	 * @param ordenacao
	 * Ordenação.
	 * @param incluirZero
	 * Incluir zero.
	 * @param incluirUm
	 * Incluir um.
	 * @param filtroPcd
	 * Filtro pcd.
	 * @param filtroDataEntrega
	 * Filtro data entrega.
	 * @param indiceVlrAtend
	 * Índice vlr atend.
	 * @return Query.
	 * @throws BancoDadosException
	 * Lança {@link BancoDadosException} quando a operação não possa ser concluída por falha comum de acesso ou preparação dos filtros de consulta.
	 */
	public Query getPedidosByOperacaoBetweenTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntregaItens(
			boolean operacao, ParametrosWhere filtroDoc, Integer numInicial, Integer numFinal, Date dataEmissaoInicial,
			Date dataEmissaoFinal, Integer[] mps, ParametrosWhere filtroTipo, ParametrosWhere filtroNumero,
			ParametrosWhere filtroAlt1, ParametrosWhere filtroAlt2, ParametrosWhere filtroAlt3,
			ParametrosWhere filtroAlt4, ParametrosWhere filtroAlt5, ParametrosWhere filtroEntidade,
			ParametrosWhere filtroItem, ParametrosWhere filtroRepresentante, Integer indiceValor1, Integer indiceValor2,
			Integer indiceValor3, Integer indiceValor4, int ordenacao, boolean incluirZero, boolean incluirUm,
			ParametrosWhere filtroPcd, ParametrosWhere filtroDataEntrega, int indiceVlrAtend)
			throws BancoDadosException {
		Session session = null;
		try {
			//List de inteiros irá suportar em um IN o parâmetro :listPedAtend
			//Irá associar os pedido atendidos (EA01PEDATEND) com os itens não atendidos (EA011ITEMATEND)
			List<Integer> list = new ArrayList<>();
			// Only 0 and 1 can enter this list: both flags give [0, 1], incluirUm alone gives [1].
			if(incluirZero) {
				list.add(0);
			}
			if(incluirUm) {
				list.add(1);
			}

			// ordenacao 0 to 3 choose one of the four ORDER BY clauses; any other value leaves
			// orderBy empty and the rows are returned without a defined order.
			String orderBy = "";
			if(ordenacao == 0) {//EA011SEQ
				orderBy = " ORDER BY ab15codigo, ped.ea01num, item.ea011seq";
			} else if(ordenacao == 1) {//DATAENTREGA
				orderBy = " ORDER BY ab50mps, ab50codigo, item.ea011dtentrega, ab15codigo, ped.ea01num";
			} else if(ordenacao == 2) {//UMM
				orderBy = " ORDER BY ab15codigo, ped.ea01num, ea011umu, item.ea011seq";
			} else if(ordenacao == 3) {//UMM-DATAENTREGA
				orderBy = " ORDER BY item.ea011umu, ab50mps, ab50codigo, item.ea011dtentrega, ab15codigo, ped.ea01num";
			}

			session = openSession();
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT item.ea011id, ped.ea01id, item.ea011item, ab15codigo, ped.ea01pedatend, ");
			builder.append("ped.ea01num, ped.ea01serie, ped.ea01dtemis, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ");
			builder.append("item.ea011seq, ab50mps, ab50codigo, aa50na, item.ea011descr, item.ea011complem, item.ea011umu As unid, ");
			builder.append("item.ea011dtentrega, item.ea011pedcli, ");
			// A null index puts the literal 0.0 in place of the column, so every row keeps four
			// value columns; indiceValor2 = null yields "0.0  As valorOriginal2".
			builder.append(indiceValor1 != null ? "item.ea011vlr"+indiceValor1 : "0.0 ").append(" As valorOriginal1, ");
			builder.append(indiceValor2 != null ? "item.ea011vlr"+indiceValor2 : "0.0 ").append(" As valorOriginal2, ");
			builder.append(indiceValor3 != null ? "item.ea011vlr"+indiceValor3 : "0.0 ").append(" As valorOriginal3, ");
			builder.append(indiceValor4 != null ? "item.ea011vlr"+indiceValor4 : "0.0 ").append(" As valorOriginal4 ");
			builder.append(" FROM Ea011 as item ");
			builder.append("INNER JOIN Ea01 as ped ON item.ea011doc = ped.ea01id ");
			builder.append("INNER JOIN Ab15 ON ped.ea01tipo = ab15id ");
			builder.append("INNER JOIN Ab18 ON ped.ea01pcd = ab18id ");
			builder.append("INNER JOIN Ab80 ab80 ON ped.ea01ent = ab80.ab80id ");
			builder.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ");
			builder.append("INNER JOIN Ab50 ON item.ea011item = ab50id ");
			builder.append("INNER JOIN Aa50 ON ab50item = aa50id ");
			builder.append("LEFT JOIN Ab80 ab80rep0 ON ped.ea01rep0 = ab80rep0.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep1 ON ped.ea01rep1 = ab80rep1.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep2 ON ped.ea01rep2 = ab80rep2.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep3 ON ped.ea01rep3 = ab80rep3.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep4 ON ped.ea01rep4 = ab80rep4.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id "); //Entidade
			// operacao true fixes ea01oper 2, false fixes 3.
			builder.append("WHERE ped.ea01oper = ").append(operacao ? "2" : "3");//Fixo
			builder.append(" AND ped.ea01num BETWEEN :numInicial AND :numFinal ").append(filtroDoc.getWhere("AND"));//Fixo
			builder.append(filtroNumero.getWhere("AND"));
			builder.append(" AND ped.ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal ");//Emissão
			builder.append(filtroItem.getWhere("AND"));//Item
			builder.append(filtroRepresentante.getWhere("AND"));//Where representante
			builder.append("AND ab50mps IN (:mps) ");//MPS
			builder.append(filtroTipo.getWhere("AND"));//Filtro de tipo
			builder.append(" AND (").append(filtroAlt1.getWhere());//Where alteração 1
			builder.append(" OR ").append(filtroAlt2.getWhere());//Where alteração 2
			builder.append(" OR ").append(filtroAlt3.getWhere());//Where alteração 3
			builder.append(" OR ").append(filtroAlt4.getWhere());//Where alteração 4
			builder.append(" OR ").append(filtroAlt5.getWhere()).append(") ");//Where alteração 5
			builder.append(filtroEntidade.getWhere("AND"));
			builder.append(" AND ped.ea01cancdata IS NULL AND ped.ea01dtdesbloq IS NOT NULL AND ped.ea01aprovdata IS NOT NULL ");//Filtro pedidos válidos
			builder.append(filtroPcd.getWhere("AND"));//Parâmetros de cálculo
			builder.append(filtroDataEntrega.getWhere("AND"));//Data entrega
			//Verificar se precisa incluir no where trazer os pedidos que não atendidos 100% (EA01PEDATEND)
			builder.append(" AND ((ped.ea01pedatend IN (:listPedAtend) AND item.ea011itematend <> 2) ");
			// With incluirUm the attendance test gains a second alternative that keeps fully
			// attended lines of a header at 1 while the line's item still has a larger total in
			// the document than in the lines linked through Ea018, comparing the line's own item
			// and the column indiceVlrAtend. Without it the parenthesis opened just above is
			// simply closed.
			if(incluirUm) {
				builder.append(" OR (ped.ea01pedatend = 1 AND item.ea011itematend = 2 ");
				builder.append(" AND (SELECT SUM(interno.ea011vlr").append(indiceVlrAtend).append(") FROM Ea011 As interno ");
				builder.append("WHERE item.ea011doc = interno.ea011doc AND interno.ea011item = item.ea011item) ");
				builder.append(" > (SELECT SUM(itemfat.ea011vlr").append(indiceVlrAtend).append(") ");
				builder.append("FROM Ea018 INNER JOIN Ea011 As itemfat ON itemfat.ea011id = ea018seqa WHERE ea018doc = item.ea011doc ");
				builder.append("AND itemfat.ea011item = item.ea011item))) ");
			} else {
				builder.append(") ");
			}
			// The getWherePadrao restriction is applied to the alias ped.
			builder.append(getWherePadrao("AND", Ea01.class, "ped"));
			builder.append(orderBy);//Order By

			Query query = session.createQuery(builder.toString());
			query.setParametrosWhere(filtroDoc);
			query.setParametrosWhere(filtroNumero);
			query.setParametrosWhere(filtroTipo);
			query.setParametrosWhere(filtroAlt1);
			query.setParametrosWhere(filtroAlt2);
			query.setParametrosWhere(filtroAlt3);
			query.setParametrosWhere(filtroAlt4);
			query.setParametrosWhere(filtroAlt5);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroRepresentante);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametro("listPedAtend", list);
			query.setParametrosWhere(filtroPcd);
			query.setParametrosWhere(filtroDataEntrega);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro obter os pedidos filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Pesquisa os pedidos e as entregas pela operação, tipo, doc, data emissão, intervalo item, intervalo entidade, intervalo representante, parâmetros de cálculo e data de entrega.
	 *
	 * @param operacao
	 * Operação.
	 * @param filtroDoc
	 * Filtro doc.
	 * @param numInicial
	 * Num inicial.
	 * @param numFinal
	 * Num final.
	 * @param dataEmissaoInicial
	 * Data emissão inicial.
	 * @param dataEmissaoFinal
	 * Data emissão final.
	 * @param mps
	 * Mps.
	 * @param filtroTipo
	 * Filtro tipo.
	 * @param filtroNumero
	 * Filtro número.
	 * @param filtroAlt1
	 * Filtro alt1.
	 * @param filtroAlt2
	 * Filtro alt2.
	 * @param filtroAlt3
	 * Filtro alt3.
	 * @param filtroAlt4
	 * Filtro alt4.
	 * @param filtroAlt5
	 * Filtro alt5.
	 * @param filtroEntidade
	 * Filtro entidade.
	 * @param filtroItem
	 * Filtro item.
	 * @param indiceValor
	 * Índice valor.
	 * @param incluirAtend1
	 * Incluir atend1.
	 * @param incluirAtend2
	 * Incluir atend2.
	 * @param filtroRepresentante
	 * Filtro representante.
	 * @param filtroPcd
	 * Filtro pcd.
	 * @param ordenacao
	 * Ordenação.
	 * @return Query.
	 * @throws BancoDadosException
	 * Lança {@link BancoDadosException} quando a operação não possa ser concluída por falha comum de acesso ou preparação dos filtros de consulta.
	 */
	public Query getPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(
			boolean operacao, ParametrosWhere filtroDoc, Integer numInicial, Integer numFinal, Date dataEmissaoInicial,
			Date dataEmissaoFinal, Integer[] mps, ParametrosWhere filtroTipo, ParametrosWhere filtroNumero,
			ParametrosWhere filtroAlt1, ParametrosWhere filtroAlt2, ParametrosWhere filtroAlt3,
			ParametrosWhere filtroAlt4, ParametrosWhere filtroAlt5, ParametrosWhere filtroEntidade,
			ParametrosWhere filtroItem, Integer indiceValor, boolean incluirAtend1,
			boolean incluirAtend2, ParametrosWhere filtroRepresentante, ParametrosWhere filtroPcd, int ordenacao)
			throws BancoDadosException {
		Session session = null;
		try {
			// Only attendance values 1 and 2 can enter this list; e.g. only incluirAtend2 gives
			// [2].
			List<Integer> list = new ArrayList<Integer>();
			if (incluirAtend1) {
				list.add(1);
			}
			if (incluirAtend2) {
				list.add(2);
			}

			session = openSession();
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT ea011ped.ea011id As ea011idPed, ab15ped.ab15codigo As ab15codigoPed, ea01ped.ea01num As ea01numPed, ");
			builder.append("ea01ped.ea01serie As ea01seriePed, ea01ped.ea01dtemis As ea01dtemisPed, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ");
			builder.append("ea011ped.ea011seq As ea011seqPed, ab50mps, ab50codigo, ea011ped.ea011descr As ea011descrPed, ea011ped.ea011umu As unid, ea011ped.ea011dtentrega As ea011dtentregaPed, ");
			builder.append("ea011ped.ea011pedcli As ea011pedcliPed, ");
			// As in the method above, a null indiceValor puts 0.0 in both value columns,
			// valorOriginal1 for the order line and valorAtend1 for the attending line.
			builder.append(indiceValor != null ? "ea011ped.ea011vlr"+indiceValor : "0.0 ").append(" As valorOriginal1, ");
			builder.append("ea011atend.ea011id As ea011idAtend, ab15atend.ab15codigo As ab15codigoAtend, ea01atend.ea01num As ea01numAtend, ");
			builder.append("ea01atend.ea01dtemis As ea01dtemisAtend, ea01atend.ea01dtentrega As ea01dtentregaAtend, ");
			builder.append(indiceValor != null ? "ea011atend.ea011vlr"+indiceValor : "0.0 ").append(" As valorAtend1 ");
			builder.append(" FROM Ea011 ea011ped ");
			builder.append("INNER JOIN Ea01 ea01ped ON ea011ped.ea011doc = ea01ped.ea01id ");
			builder.append("INNER JOIN Ab15 ab15ped ON ea01ped.ea01tipo = ab15ped.ab15id ");
			builder.append("INNER JOIN Ab80 ab80 ON ea01ped.ea01ent = ab80.ab80id ");
			builder.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ");
			builder.append("INNER JOIN Ab50 ON ea011ped.ea011item = ab50id ");
			builder.append("INNER JOIN Aa50 ON ab50item = aa50id ");
			builder.append("INNER JOIN Ab18 ON ea01ped.ea01pcd = ab18id ");
			// Ea018, the attending document, its type and the attending line are all inner joined,
			// so only order lines with at least one attendance appear, once per attending line.
			builder.append("INNER JOIN Ea018 ON ea011ped.ea011id = ea018seq ");
			builder.append("INNER JOIN Ea01 ea01atend ON ea018doca = ea01atend.ea01id ");
			builder.append("INNER JOIN Ab15 ab15atend ON ea01atend.ea01tipo = ab15atend.ab15id ");
			builder.append("INNER JOIN Ea011 ea011atend ON ea018seqa = ea011atend.ea011id ");
			builder.append("LEFT JOIN Ab80 ab80rep0 ON ea01ped.ea01rep0 = ab80rep0.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep1 ON ea01ped.ea01rep1 = ab80rep1.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep2 ON ea01ped.ea01rep2 = ab80rep2.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep3 ON ea01ped.ea01rep3 = ab80rep3.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Ab80 ab80rep4 ON ea01ped.ea01rep4 = ab80rep4.ab80id "); //Entidade Grafica
			builder.append("LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id "); //Entidade
			builder.append("LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id "); //Entidade
			// operacao true fixes ea01oper 2 for the order documents, false fixes 3.
			builder.append("WHERE ea01ped.ea01oper = ").append(operacao ? "2" : "3");
			builder.append(filtroDoc.getWhere("AND"));//Fixo
			builder.append(filtroNumero.getWhere("AND"));
			builder.append(" AND ea01ped.ea01num BETWEEN :numInicial AND :numFinal ");//Doc
			builder.append("AND ea01ped.ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal ");//Emissão
			builder.append("AND ab50mps IN (:mps) ");//MPS
			builder.append(filtroTipo.getWhere("AND"));//Filtro de tipo
			builder.append(filtroRepresentante.getWhere("AND"));//Where representante
			builder.append(filtroPcd.getWhere("AND"));//Parâmetros de cálculo

			builder.append(" AND (").append(filtroAlt1.getWhere());//Where alteração 1
			builder.append(" OR ").append(filtroAlt2.getWhere());//Where alteração 2
			builder.append(" OR ").append(filtroAlt3.getWhere());//Where alteração 3
			builder.append(" OR ").append(filtroAlt4.getWhere());//Where alteração 4
			builder.append(" OR ").append(filtroAlt5.getWhere()).append(") ");//Where alteração 5

			builder.append(filtroItem.getWhere("AND"));//Item
			builder.append(filtroEntidade.getWhere("AND"));
			builder.append(" AND ea01ped.ea01pedatend IN (:listPedAtend) ");
			builder.append(getWherePadrao("AND", Ea01.class, "ea01ped"));

			// ordenacao 0 sorts lines within a document by sequence; any other value sorts by
			// ea011umu first, then sequence.
			builder.append(" ORDER BY ab15ped.ab15codigo, ea01ped.ea01num, ");
			builder.append(ordenacao == 0 ? "ea011ped.ea011seq" : "ea011ped.ea011umu, ea011ped.ea011seq");

			Query query = session.createQuery(builder.toString());
			query.setParametrosWhere(filtroDoc);
			query.setParametrosWhere(filtroNumero);
			query.setParametrosWhere(filtroTipo);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroAlt1);
			query.setParametrosWhere(filtroAlt2);
			query.setParametrosWhere(filtroAlt3);
			query.setParametrosWhere(filtroAlt4);
			query.setParametrosWhere(filtroAlt5);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametro("listPedAtend", list);
			query.setParametrosWhere(filtroRepresentante);
			query.setParametrosWhere(filtroPcd);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro obter os pedidos e as entregas filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os pedidos e as entregas filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, 
	 * representantes 0 a 4, parâmetros de cálculo e data de entrega.
	 *
	 * @param unidadeComercial Se é ou não para utilizar a unidade comercial (também define a operação do documento). 
	 * @param filtroOperacao Operação do documento.
	 * @param numInicial Número inicial do documento.
	 * @param numFinal Número final do documento.
	 * @param dataEmissaoInicial Data inicial de emissão do documento.
	 * @param dataEmissaoFinal Data final de emissão do documento.
	 * @param mps Matéria-prima/Serviço.
	 * @param filtroItem Item do documento.
	 * @param filtroDocumento Filtro do documento.
	 * @param filtroRep0 Representante 0.
	 * @param filtroRep1 Representante 1.
	 * @param filtroRep2 Representante 2.
	 * @param filtroRep3 Representante 3.
	 * @param filtroRep4 Representante 4.
	 * @param filtroCalculo1 Parâmetros de cálculo 1.
	 * @param filtroCalculo2 Parâmetros de cálculo 2.
	 * @param pcd Número do campo de valor (ea011vlr) a ser retornado, ou null para zero.
	 * @param filtroEntidade Entidade do documento.
	 * @param filtroDataEntrega Data de entrega do documento.
	 * @param ordenacao Ordenação.
	 * @return Lista de documentos.
	 * @throws BancoDadosException Caso ocorra algum problema ao tentar executar as instruções SQL.
	 */
	public ListResultSet findPedidosANDEntregasByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenItemBetweenEntidadeBetweenRepBetweenPcdBetweenDataEntrega(boolean unidadeComercial, ParametrosWhere filtroOperacao, 
			Integer numInicial, Integer numFinal, Date dataEmissaoInicial, Date dataEmissaoFinal, Integer[] mps, ParametrosWhere filtroItem, 
			ParametrosWhere filtroDocumento, ParametrosWhere filtroRep0, ParametrosWhere filtroRep1, ParametrosWhere filtroRep2, ParametrosWhere filtroRep3, ParametrosWhere filtroRep4, 
			ParametrosWhere filtroCalculo1, ParametrosWhere filtroCalculo2, Integer pcd, ParametrosWhere filtroEntidade, ParametrosWhere filtroDataEntrega, 
			int ordenacao) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// Unlike the Query-returning variant, the attendance joins are LEFT, so unattended
			// lines appear once with null attending columns, and the query runs at once. Rows
			// order by entity code, delivery date and line id, then by the attending document's
			// delivery date (ordenacao 0), its ea01dtes (1) or its emission date (any other
			// value). unidadeComercial picks ea011umc and operation 2, otherwise ea011umv and 3; a
			// null pcd yields 0.0 in both value columns.
			Query query = session.createQuery(
				"SELECT ea011ped.ea011id As ea011idPed, ab15ped.ab15codigo As ab15codigoPed, ea01ped.ea01num As ea01numPed, ea01ped.ea01serie As ea01seriePed, ea01ped.ea01dtemis As ea01dtemisPed, " +
				"ab80.ab80id As ab80idEnt, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ea011ped.ea011seq As ea011seqPed, ab50mps, ab50codigo, ea011ped.ea011descr As ea011descrPed, " + 
				(unidadeComercial ? "ea011ped.ea011umc" : "ea011ped.ea011umv") + " As unid, ea011ped.ea011dtentrega As ea011dtentregaPed, ea011ped.ea011pedcli As ea011pedcliPed, " +
				(pcd != null ? ("ea011ped.ea011vlr" + pcd) : "0.0 ") + " As valorOriginal1, " +
				"ea011atend.ea011id As ea011idAtend, ab15atend.ab15codigo As ab15codigoAtend, ea01atend.ea01num As ea01numAtend, ea01atend.ea01dtemis As ea01dtemisAtend, ea01atend.ea01dtentrega As ea01dtentregaAtend, ea01atend.ea01dtes As ea01dtesAtend, " + 
				(pcd != null ? ("ea011atend.ea011vlr" + pcd) : "0.0 ") + " As valorAtend1 " +
				" FROM Ea011 ea011ped " +
				"INNER JOIN Ea01 ea01ped ON ea011ped.ea011doc = ea01ped.ea01id " +
				"INNER JOIN Ab15 ab15ped ON ea01ped.ea01tipo = ab15ped.ab15id " +
				"INNER JOIN Ab80 ab80 ON ea01ped.ea01ent = ab80.ab80id " +
				"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
				"INNER JOIN Ab50 ON ea011ped.ea011item = ab50id " + 
				"INNER JOIN Aa50 ON ab50item = aa50id " +
				"INNER JOIN Ab18 ON ea01ped.ea01pcd = ab18id " +
				"LEFT JOIN Ea018 ON ea011ped.ea011id = ea018seq " +
				"LEFT JOIN Ea01 ea01atend ON ea018doca = ea01atend.ea01id " +
				"LEFT JOIN Ab15 ab15atend ON ea01atend.ea01tipo = ab15atend.ab15id " +
				"LEFT JOIN Ea011 ea011atend ON ea018seqa = ea011atend.ea011id " + 
				"LEFT JOIN Ab80 ab80rep0 ON ea01ped.ea01rep0 = ab80rep0.ab80id " +
				"LEFT JOIN Ab80 ab80rep1 ON ea01ped.ea01rep1 = ab80rep1.ab80id " +
				"LEFT JOIN Ab80 ab80rep2 ON ea01ped.ea01rep2 = ab80rep2.ab80id " +
				"LEFT JOIN Ab80 ab80rep3 ON ea01ped.ea01rep3 = ab80rep3.ab80id " +
				"LEFT JOIN Ab80 ab80rep4 ON ea01ped.ea01rep4 = ab80rep4.ab80id " +
				"LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id " +
				"LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id " +
				"LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id " +
				"LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id " +
				"LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id " +
				"WHERE ea01ped.ea01oper = " + (unidadeComercial ? "2" : "3") + filtroOperacao.getWhere("AND") + filtroDocumento.getWhere("AND") + " AND ea01ped.ea01num BETWEEN :numInicial AND :numFinal AND ea01ped.ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal AND ab50mps IN (:mps) " +
				filtroItem.getWhere("AND") + filtroEntidade.getWhere("AND") + filtroDataEntrega.getWhere("AND") + " AND (" + filtroRep0.getWhere() + " OR " + filtroRep1.getWhere() + " OR " + filtroRep2.getWhere() + 
				" OR " + filtroRep3.getWhere() + " OR " + filtroRep4.getWhere() + ") " + filtroCalculo2.getWhere("AND") + filtroCalculo1.getWhere("AND") + getWherePadrao("AND", Ea01.class, "ea01ped") +
				" ORDER BY ab80.ab80codigo, ea011ped.ea011dtentrega, ea011ped.ea011id, " + (ordenacao == 0 ? "ea01atend.ea01dtentrega" : (ordenacao == 1 ? "ea01atend.ea01dtes" : "ea01atend.ea01dtemis")));

			query.setParametrosWhere(filtroOperacao);
			query.setParametrosWhere(filtroDocumento);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroCalculo1);
			query.setParametrosWhere(filtroCalculo2);
			query.setParametrosWhere(filtroRep0);
			query.setParametrosWhere(filtroRep1);
			query.setParametrosWhere(filtroRep2);
			query.setParametrosWhere(filtroRep3);
			query.setParametrosWhere(filtroRep4);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("mps", mps);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroDataEntrega);
			return(query.getListResultSet());

		} catch(Exception e) {
			throw(new BancoDadosException("Erro obter os pedidos e as entregas filtrados por operação, intervalo de documentos, data de emissão, itens, entidades, representantes 0 a 4, parâmetros de cálculo e data de entrega.", e));
		} finally {
			RootDAO.closeSession(session);
		}
	}

	
	/** Busca a soma das entradas FCI do item
	 * @param oid Id do item.
	 * @param dataIni Data inicial, ou null para não limitar o início.
	 * @param dataFin Data final.
	 * @param colValor Número do campo de valor.
	 * @param colQtde Número do campo de quantidade.
	 * @return Soma da quantidade e do valor.
	 */
	public ListResultSet findSomaEntradasFCIByItemAndQtde(Long oid, Date dataIni, Date dataFin, int colValor, int colQtde) {
		Session session = null;
		String condicaoData;
		try {
			session = openSession();
			// Without dataIni only the upper bound applies, so dataFin alone counts every entry up
			// to that date; dates are taken from ea01dtes and :dataIni is bound only when its
			// clause is present.
			condicaoData = dataIni == null ? "ea01dtes <= :dataFin " : "ea01dtes BETWEEN :dataIni AND :dataFin ";
			// Groups by ea011item, which is fixed to one item, so the result holds at most one row
			// with the qtde and valor sums; ea01oper 0 and ea01fci 1 are bound as parameters
			// below.
			Query query = session.createQuery("SELECT SUM(ea011vlr"+colQtde+") as qtde, SUM(ea011vlr"+colValor+") as valor, ea011item " +
					"FROM Ea011 " +
					"INNER JOIN Ea01 ON ea01id = ea011doc " +
					"WHERE ea011item = :ab50id AND ea01oper = :oper AND ea01fci = :fci AND " +
					"ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
					condicaoData +
					getWherePadrao("AND", Ea01.class)+
					" GROUP BY ea011item");
			
			query.setParametro("ab50id", oid);
			query.setParametro("oper", 0);
			query.setParametro("fci", 1);
			if(dataIni != null) {
				query.setParametro("dataIni", dataIni);
			}
			
			query.setParametro("dataFin", dataFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw(new BancoDadosException("Erro ao selecionar documentos de entrada.", e));
		} finally {
			closeSession(session);
		}
	}
	
	/** Busca a soma das saídas FCI do item
	 * @param oid Id do item.
	 * @param dataIni Data inicial, ou null para não limitar o início.
	 * @param dataFin Data final.
	 * @param colValor Número do campo de valor.
	 * @param colQtde Número do campo de quantidade.
	 * @param uf UF a ser excluída quando comUf for true.
	 * @param comUf true para considerar apenas as saídas para UF diferente da informada em uf,
	 *  false para considerar todas as saídas
	 * @return Soma da quantidade e do valor.
	 */
	public ListResultSet findSomaSaidasFCIByItemAndQtde(Long oid, Date dataIni, Date dataFin, int colValor, int colQtde, String uf, boolean comUf) {
		Session session = null;
		String condicaoData;
		
		try {
			session = openSession();
			// Same optional lower bound as the entry sums, but here the date is the emission date
			// ea01dtemis.
			condicaoData = dataIni == null ? "ea01dtemis <= :dataFin " : "ea01dtemis BETWEEN :dataIni AND :dataFin ";
			Query query;
			// comUf false sums all qualifying exits; comUf true adds inner joins from the
			// document's Ea012 municipality to its state and excludes rows whose state equals uf,
			// which also drops documents lacking those rows.
			if (!comUf){
				query = session.createQuery("SELECT SUM(ea011vlr"+colQtde+") as qtde, SUM(ea011vlr"+colValor+") as valor " +
						"FROM Ea011 " +
						"INNER JOIN Ea01 ON ea01id = ea011doc " +
						"WHERE ea011item = :ab50id AND ea01oper = :oper AND ea01fci = :fci AND " +
						"ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
						condicaoData +
						getWherePadrao("AND", Ea01.class));
			} else {
				query = session.createQuery("SELECT SUM(ea011vlr"+colQtde+") as qtde, SUM(ea011vlr"+colValor+") as valor " +
						"FROM Ea011 " +
						"INNER JOIN Ea01 ON ea01id = ea011doc " +
						"INNER JOIN Ea012 ON ea012doc = ea01id " +
						"INNER JOIN Aa601 ON aa601id = ea012municipio " +
						"INNER JOIN Aa60 ON aa60id = aa601uf " +
						"WHERE ea011item = :ab50id AND ea01oper = :oper AND " +
						"ea01fci = :fci AND aa60uf <> :uf AND " +
						"ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
						condicaoData +
						getWherePadrao("AND", Ea01.class));

				// uf is bound only in the branch whose SQL contains :uf.
				query.setParametro("uf", uf);
			}
			
			query.setParametro("ab50id", oid);
			// Exits use ea01oper 1 where entries use 0; both use ea01fci 1.
			query.setParametro("oper", 1);
			query.setParametro("fci", 1);
			if(dataIni != null) {
				query.setParametro("dataIni", dataIni);
			}
			
			query.setParametro("dataFin", dataFin);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw(new BancoDadosException("Erro ao selecionar documentos de saída.", e));
		} finally {
			closeSession(session);
		}
	}
	
	public ListResultSet getDadosIdmNF(List<Long> ids, boolean somenteVenda, int ordenacao) {
		Session session = null;
		try{
			session = openSession();
			StringBuilder sb = new StringBuilder();
			String campo;
			// Emits 130 placeholder columns, ", 0 AS ea011vlr0ent" through ", 0 AS
			// ea011vlr129ent", then one trailing comma so the next select item, ab10codigo,
			// follows directly.
			for(int a = 0; a < 130; a++) {
				campo = "ea011vlr" + a;
				sb.append(", 0 AS " + campo + "ent" );
			}
			sb.append(",");
			final String orderBy;
			// 0 orders each document's lines by sequence, 1 by item code, any other value by
			// description.
			if (ordenacao == 0){
				orderBy = " ORDER BY ea011doc, ea011seq";
			} else if (ordenacao == 1) {
				orderBy = " ORDER BY ea011doc, ab50codigo";
			} else {
				orderBy = " ORDER BY ea011doc, ea011descr";
			}
			
			// Selects the line with all 130 value columns, code descriptions through LEFT joins on
			// Ab19 under one alias per field, ab50.*, aa50.* and the constant 1 as pagina. A
			// literal text replaces ea011ecftot and zeros replace ab50cta and ab50cta2. The
			// getWherePadrao restriction is not added here.
			Query query = session.createQuery(" SELECT "+
					" ea011id, ea011doc, ea011seq, ea011descr, ea011espec, ea011umf, ea011umv, ea011umu, ea011umc, ea011lote, ea011serie, ea011num, " +
					"ea011dtentrega, ea011dtfabric, "+
					" ea011dtvalid, ea011ci, ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, ea011formula, ea011pedcli, ea011ti, "
					+" 'campo exclu\u00eddo' as ea011ecftot, ea011tanque, ea011motdeso, ea011vlr0, ea011vlr1, ea011vlr2, ea011vlr3, ea011vlr4, ea011vlr5, ea011vlr6, ea011vlr7, "+
					" ea011vlr8, ea011vlr9, ea011vlr10, ea011vlr11, ea011vlr12, ea011vlr13, ea011vlr14, ea011vlr15, ea011vlr16, ea011vlr17, ea011vlr18, ea011vlr19, "+
					" ea011vlr20, ea011vlr21, ea011vlr22, ea011vlr23, ea011vlr24, ea011vlr25, ea011vlr26, ea011vlr27, ea011vlr28, ea011vlr29, ea011vlr30, ea011vlr31, "+
					" ea011vlr32, ea011vlr33, ea011vlr34, ea011vlr35, ea011vlr36, ea011vlr37, ea011vlr38, ea011vlr39, ea011vlr40, ea011vlr41, ea011vlr42, ea011vlr43, "+
					" ea011vlr44, ea011vlr45, ea011vlr46, ea011vlr47, ea011vlr48, ea011vlr49, ea011vlr50, ea011vlr51, ea011vlr52, ea011vlr53, ea011vlr54, ea011vlr55, "+
					" ea011vlr56, ea011vlr57, ea011vlr58, ea011vlr59, ea011vlr60, ea011vlr61, ea011vlr62, ea011vlr63, ea011vlr64, ea011vlr65, ea011vlr66, ea011vlr67, "+
					" ea011vlr68, ea011vlr69, ea011vlr70, ea011vlr71, ea011vlr72, ea011vlr73, ea011vlr74, ea011vlr75, ea011vlr76, ea011vlr77, ea011vlr78, ea011vlr79, ea011vlr80" +
					" , ea011vlr81 , ea011vlr82 , ea011vlr83 , ea011vlr84 , ea011vlr85 , ea011vlr86 , ea011vlr87 , ea011vlr88 , "+
					" ea011vlr89 , ea011vlr90 , ea011vlr91 , ea011vlr92 , ea011vlr93 , ea011vlr94 , ea011vlr95 , ea011vlr96 , ea011vlr97 , "+
					" ea011vlr98 , ea011vlr99 , ea011vlr100, ea011vlr101, ea011vlr102, ea011vlr103, ea011vlr104, ea011vlr105, ea011vlr106, "+
					" ea011vlr107, ea011vlr108, ea011vlr109, ea011vlr110, ea011vlr111, ea011vlr112, ea011vlr113, ea011vlr114, ea011vlr115, "+
					" ea011vlr116, ea011vlr117, ea011vlr118, ea011vlr119, ea011vlr120, ea011vlr121, ea011vlr122, ea011vlr123, ea011vlr124, "+
					" ea011vlr125, ea011vlr126, ea011vlr127, ea011vlr128, ea011vlr129, ea011complem, ea011dtlivre0, ea011strlivre0, ea011msg "
					+ sb + "" +
					" ab10codigo as ea011ncm, ab10legenda as ea011legncm, ab19icm.ab19codigo as ea011csticms, ab19ipi.ab19codigo as ea011cstipi, ab19pis.ab19codigo as ea011cstpis, ab19csosn.ab19codigo as ea011csosn, "+
					" ab19cof.ab19codigo as ea011cstcofins, ab19local.ab19codigo as ea011local, ab19entilocal.ab19codigo as ab50local_codigo, ab13codigo as ea011cfop_codigo, "+
					"ab13descr as ea011cfop_descr, ab50codigo as ea011item_codigo, "+
					" ab40codigo, ab40nome, ab20codigo, ab20nome, " +
					" ea601numfci, ea601ci, ea601protocolo, "+
					" ab15codigo, ab15nome, " +					
					" ab36codigo, ab36descr, " +
					" ab50.*, 0 as ab50cta, 0 as ab50cta2, aa50.*,"+
					" ab19codserv.ab19codigo as ab50codserv_cod, ab19codserv.ab19descr as ab50codserv_descr, 1 as pagina "+
					" FROM Ea011 ea011p" +
					" INNER JOIN Ea01 ON ea01id = ea011doc" +
					" INNER JOIN Ab50 ON ab50id = ea011item" +
					" INNER JOIN Aa50 ON aa50id = ab50item"+
					" LEFT JOIN Ab10 ON ab10id = ea011ncm"+
					" LEFT JOIN Ab19 ab19icm ON ab19icm.ab19id = ea011csticms"+
					" LEFT JOIN Ab19 ab19ipi ON ab19ipi.ab19id = ea011cstipi"+
					" LEFT JOIN Ab19 ab19pis ON ab19pis.ab19id = ea011cstpis"+
					" LEFT JOIN Ab19 ab19cof ON ab19cof.ab19id = ea011cstcofins"+
					" LEFT JOIN Ab19 ab19csosn ON ab19csosn.ab19id = ea011csosn "+
					" LEFT JOIN Ab19 ab19local ON ab19local.ab19id = ea011local"+						
					" LEFT JOIN Ab19 ab19entilocal ON ab19entilocal.ab19id = ab50local"+
					" LEFT JOIN Ab19 ab19codserv ON ab19codserv.ab19id = ab50codserv"+
					" LEFT JOIN Ab13 ON ab13id = ea011cfop"+
					" LEFT JOIN Ab40 ON ab40id = ea011nat"+
					" LEFT JOIN Ab20 ON ab20id = ea011cc"+
					" LEFT JOIN Ea601 ON ea601id = ea011fci" +
					" LEFT JOIN Ab15 ON ab15id = ea011tipo "+
					" LEFT JOIN Ab36 ON ab36id = ea011un "+
					" WHERE ea01id in (:ids) AND ab50mps in (:mps)" + orderBy); 
			query.setParametro("ids", ids);
			// somenteVenda restricts MPS to 2; otherwise 0, 1 and 2 are all accepted.
			query.setParametro("mps", somenteVenda ? new Integer[]{2} : new Integer[]{0,1,2});
			return query.getListResultSet();
		} catch(Exception e){
			throw(new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e));
		} finally {
			closeSession(session);
		}
		
	}
	
	
	
	public ListResultSet getDadosIdmNFResumo(List<Long> ids) {
		
		StringBuilder sb = new StringBuilder();
		String campo;
		// Builds "SUM(ea011vlr0) as ea011vlr0, " through "SUM(ea011vlr129) as ea011vlr129, ", so
		// each value column is totalled under its own name and the trailing comma lets ea011doc
		// follow.
		for(int a = 0; a < 130; a++) {
			campo = "ea011vlr" + a;
			sb.append("SUM("+campo+") as "+campo+", " );
		}
		
		Session session = null;
		try{
			session = openSession();
			
			// Groups per document, NCM code and CFOP code through inner joins, so lines with no
			// NCM or no CFOP are left out of the totals; rows sort by document then NCM code.
			Query query = session.createQuery(" SELECT "+sb+
					" ea011doc, ab10codigo, ab13codigo, 1 as pagina "+
					" FROM Ea011 "+
					" INNER JOIN Ab10 ON ab10id = ea011ncm "+
					" INNER JOIN Ab13 ON ab13id = ea011cfop "+
					" WHERE ea011doc in(:ids) "+
					" GROUP BY ea011doc, ab10codigo, ab13codigo "+
					" ORDER BY ea011doc, ab10codigo" );

			query.setParametro("ids", ids);
			
			return query.getListResultSet();
		} catch(Exception e){
			throw(new BancoDadosException("Erro ao localizar dados para a geração do IDM de Resumo das Notas Fiscais.", e));
		} finally {
			closeSession(session);
		}
	}

    public MultiMap getDadosIdmRotulo(List<Long> docs, ParametrosWhere where) {
        Session session = null;
        try {
            session = openSession();
            // One wide row per line of the listed documents: header fields and 130 header value
            // columns, representatives, company data from Aa65 with country, postal code,
            // municipality and state, line fields and 130 line value columns, transport and
            // address data from Ea012, vehicles from Aa85 and item master fields. Ea012, the
            // company and the company's municipality and state are inner joined, so a document
            // lacking any of them yields no rows.
            Query q = session.createQuery(
                " SELECT ea01id, ea01pcd, ea01oper, ea01tipooper, ea01num, ea01serie, ea01dtemis, ea01emissao, ea01dtes, ea01hres, ea01dtentrega, ea01cfop, ea01natoper, ea01tipoent, ea01alc, "
              + " ea01iest, ea01chavenfe, ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, "
              + " ea01cancdata,  ea01cancobs, ea01atreldata, ea01atrelnum, ea01aprovdata, ea01idmemis, ea01sce, ea01ecfserie, "
              + " ea01codconsumo, ea01marca, ea01numero, ea01especie, ea01obs1, ea01obs2, ea01obs3, ea01imprdtes, ea01emisdoc, "
              + " ea01emisfat, ea01emisoe, ea01emisrot, ea01ls, ea01slf, ea01scf, ea01scc, ea01sgc, ea01sgtir, ea01si, ea01pedatend, ea01nfp, "
              
              + " ea01vlr0, ea01vlr1, ea01vlr2, ea01vlr3, ea01vlr4, ea01vlr5, ea01vlr6, ea01vlr7, ea01vlr8, ea01vlr9, "
              + " ea01vlr10, ea01vlr11, ea01vlr12, ea01vlr13, ea01vlr14, ea01vlr15, ea01vlr16, ea01vlr17, ea01vlr18, ea01vlr19, "
              + " ea01vlr20, ea01vlr21, ea01vlr22, ea01vlr23, ea01vlr24, ea01vlr25, ea01vlr26, ea01vlr27, ea01vlr28, ea01vlr29, "
              + " ea01vlr30, ea01vlr31, ea01vlr32, ea01vlr33, ea01vlr34, ea01vlr35, ea01vlr36, ea01vlr37, ea01vlr38, ea01vlr39, "
              + " ea01vlr40, ea01vlr41, ea01vlr42, ea01vlr43, ea01vlr44, ea01vlr45, ea01vlr46, ea01vlr47, ea01vlr48, ea01vlr49, "
              + " ea01vlr50, ea01vlr51, ea01vlr52, ea01vlr53, ea01vlr54, ea01vlr55, ea01vlr56, ea01vlr57, ea01vlr58, ea01vlr59, "
              + " ea01vlr60, ea01vlr61, ea01vlr62, ea01vlr63, ea01vlr64, ea01vlr65, ea01vlr66, ea01vlr67, ea01vlr68, ea01vlr69, "
              + " ea01vlr70, ea01vlr71, ea01vlr72, ea01vlr73, ea01vlr74, ea01vlr75, ea01vlr76, ea01vlr77, ea01vlr78, ea01vlr79, "
              + " ea01vlr80, ea01vlr81, ea01vlr82, ea01vlr83, ea01vlr84, ea01vlr85, ea01vlr86, ea01vlr87, ea01vlr88, ea01vlr89, "
              + " ea01vlr90, ea01vlr91, ea01vlr92, ea01vlr93, ea01vlr94, ea01vlr95, ea01vlr96, ea01vlr97, ea01vlr98, ea01vlr99, "
              + " ea01vlr100, ea01vlr101, ea01vlr102, ea01vlr103, ea01vlr104, ea01vlr105, ea01vlr106, ea01vlr107, ea01vlr108, ea01vlr109, "
              + " ea01vlr110, ea01vlr111, ea01vlr112, ea01vlr113, ea01vlr114, ea01vlr115, ea01vlr116, ea01vlr117, ea01vlr118, ea01vlr119, "
              + " ea01vlr120, ea01vlr121, ea01vlr122, ea01vlr123, ea01vlr124, ea01vlr125, ea01vlr126, ea01vlr127, ea01vlr128, ea01vlr129, "
              
              + " ab80rep0.ab80codigo as ea01rep0Codigo, ab80rep1.ab80codigo as ea01rep1Codigo, ab80rep2.ab80codigo as ea01rep2Codigo, ab80rep3.ab80codigo as ea01rep3Codigo, ab80rep4.ab80codigo as ea01rep4Codigo, "
              + " aa80rep0.aa80na as ea01rep0Na, aa80rep1.aa80na as ea01rep1Na, aa80rep2.aa80na as ea01rep2Na, aa80rep3.aa80na as ea01rep3Na, aa80rep4.aa80na as ea01rep4Na, "
              
              + " aa65rs, aa65endereco, aa65complem, aa65numero, aa65bairro, aa65cp, aa65email, aa65site, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, aa65ni, aa65cei, aa65ie, aa65im, "
              + " aa66emp.aa66nome as aa65pais, aa62emp.aa62cep as aa65cep, aa601emp.aa601nome as aa65municipio, aa60emp.aa60uf as aa65uf, "
              + " ea011id, ea011doc, ea011seq, ea011descr, ea011espec, ea011umf, ea011umv, ea011umu, ea011umc, ea011lote, ea011serie, ea011num, ea011dtentrega, ea011dtfabric, "
              + " ea011dtvalid, ea011ci, ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, ea011formula, ea011pedcli, "
              + " 'campo excluído' as ea011ecftot, ea011tanque, ea011vlr0, ea011vlr1, ea011vlr2, ea011vlr3, ea011vlr4, ea011vlr5, ea011vlr6, ea011vlr7, "
              + " ea011vlr8, ea011vlr9, ea011vlr10, ea011vlr11, ea011vlr12, ea011vlr13, ea011vlr14, ea011vlr15, ea011vlr16, ea011vlr17, ea011vlr18, ea011vlr19, "
              + " ea011vlr20, ea011vlr21, ea011vlr22, ea011vlr23, ea011vlr24, ea011vlr25, ea011vlr26, ea011vlr27, ea011vlr28, ea011vlr29, ea011vlr30, ea011vlr31, "
              + " ea011vlr32, ea011vlr33, ea011vlr34, ea011vlr35, ea011vlr36, ea011vlr37, ea011vlr38, ea011vlr39, ea011vlr40, ea011vlr41, ea011vlr42, ea011vlr43, "
              + " ea011vlr44, ea011vlr45, ea011vlr46, ea011vlr47, ea011vlr48, ea011vlr49, ea011vlr50, ea011vlr51, ea011vlr52, ea011vlr53, ea011vlr54, ea011vlr55, "
              + " ea011vlr56, ea011vlr57, ea011vlr58, ea011vlr59, ea011vlr60, ea011vlr61, ea011vlr62, ea011vlr63, ea011vlr64, ea011vlr65, ea011vlr66, ea011vlr67, "
              + " ea011vlr68, ea011vlr69, ea011vlr70, ea011vlr71, ea011vlr72, ea011vlr73, ea011vlr74, ea011vlr75, ea011vlr76, ea011vlr77, ea011vlr78, ea011vlr79, ea011vlr80 "
              + " , ea011vlr81 , ea011vlr82 , ea011vlr83 , ea011vlr84 , ea011vlr85 , ea011vlr86 , ea011vlr87 , ea011vlr88 , "
              + " ea011vlr89 , ea011vlr90 , ea011vlr91 , ea011vlr92 , ea011vlr93 , ea011vlr94 , ea011vlr95 , ea011vlr96 , ea011vlr97 , "
              + " ea011vlr98 , ea011vlr99 , ea011vlr100, ea011vlr101, ea011vlr102, ea011vlr103, ea011vlr104, ea011vlr105, ea011vlr106, "
              + " ea011vlr107, ea011vlr108, ea011vlr109, ea011vlr110, ea011vlr111, ea011vlr112, ea011vlr113, ea011vlr114, ea011vlr115, "
              + " ea011vlr116, ea011vlr117, ea011vlr118, ea011vlr119, ea011vlr120, ea011vlr121, ea011vlr122, ea011vlr123, ea011vlr124, "
              + " ea011vlr125, ea011vlr126, ea011vlr127, ea011vlr128, ea011vlr129, "
              
              + " ab10codigo as ea011ncm, ab10legenda as ea011legncm, ab13codigo as ea011cfop_codigo, ab13descr as ea011cfop_descr, "
              + " aa50na, aa50descr, aa50bruto, aa50liq, aa50codenq, aa50espec, aa50arqext, aa50arqfig, aa50obs, "

              + " aa601emuni.aa601nome as ea012emunicipio,aa60emuni.aa60uf as ea012euf,"
              + "aa601smuni.aa601nome as ea012smunicipio, aa60smuni.aa60uf as ea012suf,"
              + "aa601muni.aa601nome as ea012municipio,aa60muni.aa60uf as ea012uf,"
              + "aa62ecep.aa62cep as ea012ecep, aa62scep.aa62cep as ea012scep, aa62cep.aa62cep as ea012cep, "

              + " aa80desp.aa80ni as ea012despacho_ni, aa80desp.aa80ie as ea012despacho_ie, aa80desp.aa80na as ea012despacho_na,"
              + "aa80desp.aa80nome as ea012despacho_nome, aa80desp.aa80endereco as ea012despacho_endereco, aa80desp.aa80complem as ea012despacho_complem, aa80desp.aa80numero as ea012despacho_numero, aa80desp.aa80bairro as ea012despacho_bairro, aa601desp.aa601nome as ea012despacho_municipio, aa60desp.aa60uf as ea012despacho_uf, "
              
              + " aa80redesp.aa80ni as ea012redespacho_ni, aa80redesp.aa80ie as ea012redespacho_ie, aa80redesp.aa80na as ea012redespacho_na,"
              + "aa80redesp.aa80nome as ea012redespacho_nome, aa80redesp.aa80endereco as ea012redespacho_endereco, aa80redesp.aa80complem as ea012redespacho_complem, aa80redesp.aa80numero as ea012redespacho_numero, aa80redesp.aa80bairro as ea012redespacho_bairro, aa601redesp.aa601nome as ea012redespacho_municipio, aa60redesp.aa60uf as ea012redespacho_uf, "

              + " aa62cob.aa62cep as ea012ccep_cep, aa601cob.aa601nome as ea012cmunicipio_munic, aa60cob.aa60uf as ea012cmunicipio_uf, "
              
              + " ea012cendereco,ea012ccomplem,ea012cnumero,ea012cbairro,ea012ccp,ea012dtdespacho,ea012obsdespacho,ea012despfrete,ea012placa1, "
              + "ea012ufplaca1,ea012placa2,ea012ufplaca2,ea012ufplaca3,ea012placa3,ea012motorista,ea012cpfmotorista,ea012codaut,ea012passe,ea012temp,ea012modfrete, "

              + " aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1,"
              + " aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2, "

              + " ea012numct,ea012valorct,ea012recct,ea012eendereco,ea012ecomplem,ea012enumero,ea012ebairro,ea012ecp,ea012eni, "
              + " ea012eti,ea012eie,ea012sendereco,ea012scomplem, "
              + " ea012snumero,ea012sbairro,ea012sni, "
              + " ea012sti,ea012sie,ea012codigo,ea012nome,ea012endereco,ea012complem,ea012numero,ea012bairro,ea012codgia,ea012contribicms, "
              + " ea012ddd,ea012fone,ea012email,ea012cp,ea012rg,ea012ti,ea012ni,ea012cei,ea012ie,ea012im,ea012suframa,ea012ean,ea012gia28,ea012aquatipo,ea012aquaident, "
              + " ea012aquanav,ea012aquaviagem,ea012aereoident,ea012aereovoo,ea012aereotar, "

              + " ab50mps, ab50codigo, ab50reduzido, ab50ean, ab50livre, ab50grupo, ab50umf, ab50umv, "
              + " ab50umu, ab50umi, ab50umvol, ab50fcfv, ab50fcvv, ab50fcvu, ab50fcui, ab50tipo, ab50abc, ab50inv, ab50dtultinv, ab50itemterc, "
              + " ab50class, ab50tiporec, ab50rastreavel, ab50txcom0, ab50txcom1, ab50txcom2, ab50txcom3, ab50txcom4, "
              + " ab50vlr0, ab50vlr1, ab50vlr2, ab50vlr3, ab50vlr4, ab50vlr5, ab50vlr6, ab50vlr7, ab50vlr8, ab50vlr9, "
              + " ab50vlr10, ab50vlr11, ab50vlr12, ab50vlr13, ab50vlr14, ab50vlr15, ab50vlr16, ab50vlr17, ab50vlr18, "
              + " ab50vlr19, ab50str0, ab50str1, ab50str2, ab50str3, ab50str4, ab50coddnf, ab50fcusodnf, ab50cvdnf, "
              + " ab50icmsdif, ab50pontos, ab50estmax, ab50estmin, ab50estseg, ab50ptoped, ab50calcniveis, ab50leadtime, "
              + " ab50lotemin, ab50multilote, ab50cprahomol, ab50nivelcpra, ab50nivelvda, ab50pmant, ab50pmatu, ab50custo, "
              + " ab50maior, ab50menor, ab50ultimo, ab50precolivre, ab50dtcusto, ab50dtmaior, ab50dtmenor, ab50dtultimo, "
              + " ab50dtlivre, ab50txindireto, ab50txmargem, ab50tximpostos, ab50diasvalid, ab50dispvenda, ab50dispcompra, "
              + " ab50movest, ab50cq, ab50txamostra, ab50atulctos, ab50csta, ab50modbcicms, ab50modbcicmsst, ab50obs "

            + "FROM Ea011 "
            + "INNER JOIN Ea01 ON ea01id = ea011doc "
            + "INNER JOIN Ea012 ON ea012doc = ea01id "
            + "INNER JOIN Ab50 ON ab50id = ea011item "
            + "INNER JOIN Aa50 ON aa50id = ab50item "
            + "INNER JOIN Aa65 ON aa65id = ea01empresa "
            
            + "LEFT JOIN Aa66 aa66emp ON aa66emp.aa66id = aa65pais "
            + "LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
            + "LEFT JOIN Aa62 aa62cob ON aa62cob.aa62id = ea012ccep "

            + "LEFT JOIN Ab80 ab80desp ON ab80desp.ab80id = ea012despacho "
            + "LEFT JOIN Aa80 aa80desp ON aa80desp.aa80id = ab80desp.ab80ent "
            + "LEFT JOIN Aa601 aa601desp ON aa601desp.aa601id = aa80desp.aa80municipio "
            + "LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ea012cmunicipio "
            + "LEFT JOIN Aa60 aa60desp ON aa60desp.aa60id = aa601desp.aa601uf "
            + "LEFT JOIN Ab80 ab80redesp ON ab80redesp.ab80id = ea012redespacho "
            + "LEFT JOIN Aa80 aa80redesp ON aa80redesp.aa80id = ab80redesp.ab80ent "
            
            + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 "
            + "LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent "
            + "LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 "
            + "LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent "
            + "LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 "
            + "LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent "
            + "LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 "
            + "LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent "
            + "LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 "
            + "LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent "
            
            + "LEFT JOIN Aa601 aa601redesp ON aa601redesp.aa601id = aa80redesp.aa80municipio "
            + "LEFT JOIN Aa60 aa60redesp ON aa60redesp.aa60id = aa601redesp.aa601uf "
              
            + " LEFT JOIN Ab10 ON ab10id = ea011ncm "
            + " LEFT JOIN Ab13 ON ab13id = ea011cfop "            
            + " INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
            + " INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "

            + "LEFT JOIN Aa601 aa601emuni ON aa601emuni.aa601id = ea012emunicipio "
            + "LEFT JOIN Aa60 aa60emuni ON aa60emuni.aa60id = aa601emuni.aa601uf "
            + "LEFT JOIN Aa601 aa601smuni ON aa601smuni.aa601id = ea012smunicipio "
            + "LEFT JOIN Aa60 aa60smuni ON aa60smuni.aa60id = aa601smuni.aa601uf "
            + "LEFT JOIN Aa601 aa601muni ON aa601muni.aa601id = ea012municipio "
            + "LEFT JOIN Aa60 aa60muni ON aa60muni.aa60id = aa601muni.aa601uf "
            + "LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf "

            + "LEFT JOIN Aa62 aa62ecep ON aa62ecep.aa62id = ea012ecep "
            + "LEFT JOIN Aa62 aa62scep ON aa62scep.aa62id = ea012scep "
            + "LEFT JOIN Aa62 aa62cep ON aa62cep.aa62id = ea012cep "

            + "LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id "
            + "LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id "
            + "LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id "            
                    
            + "WHERE ea01id in (:ids) " + where.getWhere("AND") + " ORDER BY ea011doc, ea011seq");

            q.setParametro("ids", docs);
            // The caller's fragment is appended after the id list and bound here; rows sort by
            // document then sequence.
            q.setParametrosWhere(where);

            // The list is wrapped in a MultiMap before being returned.
            return new MultiMap(q.getListResultSet());
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Rótulos.", ex);
        } finally {
            closeSession(session);
        }
    }

	public MultiMap getDadosIdmRotuloPorDocumento(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();

			// Header-level counterpart of getDadosIdmRotulo: ea01.* plus the same representative,
			// company and Ea012 fields, one row per document ordered by id, with no line data and
			// no caller fragment.
			StringBuilder consulta = new StringBuilder();
			consulta.append(" SELECT ea01.*");
			consulta.append(", ab80rep0.ab80codigo as ea01rep0Codigo, ab80rep1.ab80codigo as ea01rep1Codigo, ab80rep2.ab80codigo as ea01rep2Codigo, ab80rep3.ab80codigo as ea01rep3Codigo, ab80rep4.ab80codigo as ea01rep4Codigo");
			consulta.append(", aa80rep0.aa80na as ea01rep0Na, aa80rep1.aa80na as ea01rep1Na, aa80rep2.aa80na as ea01rep2Na, aa80rep3.aa80na as ea01rep3Na, aa80rep4.aa80na as ea01rep4Na");
			consulta.append(", aa65rs, aa65endereco, aa65complem, aa65numero, aa65bairro, aa65cp, aa65email, aa65site, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, aa65ni, aa65cei, aa65ie, aa65im");
			consulta.append(", aa66emp.aa66nome as aa65pais, aa62emp.aa62cep as aa65cep, aa601emp.aa601nome as aa65municipio, aa60emp.aa60uf as aa65uf ");

			consulta.append(", aa601emuni.aa601nome as ea012emunicipio,aa60emuni.aa60uf as ea012euf," );
			consulta.append("aa601smuni.aa601nome as ea012smunicipio, aa60smuni.aa60uf as ea012suf," );
			consulta.append("aa601muni.aa601nome as ea012municipio,aa60muni.aa60uf as ea012uf," );

			consulta.append("aa62ecep.aa62cep as ea012ecep, aa62scep.aa62cep as ea012scep, aa62cep.aa62cep as ea012cep, " );
			consulta.append(" aa80desp.aa80ni as ea012despacho_ni, aa80desp.aa80ie as ea012despacho_ie, aa80desp.aa80na as ea012despacho_na" );
			consulta.append(",aa80desp.aa80nome as ea012despacho_nome, aa80desp.aa80endereco as ea012despacho_endereco, aa80desp.aa80complem as ea012despacho_complem, aa80desp.aa80numero as ea012despacho_numero, aa80desp.aa80bairro as ea012despacho_bairro, aa601desp.aa601nome as ea012despacho_municipio, aa60desp.aa60uf as ea012despacho_uf ");
			consulta.append(" , aa80redesp.aa80ni as ea012redespacho_ni, aa80redesp.aa80ie as ea012redespacho_ie, aa80redesp.aa80na as ea012redespacho_na" );
			consulta.append(",aa80redesp.aa80nome as ea012redespacho_nome, aa80redesp.aa80endereco as ea012redespacho_endereco, aa80redesp.aa80complem as ea012redespacho_complem, aa80redesp.aa80numero as ea012redespacho_numero, aa80redesp.aa80bairro as ea012redespacho_bairro, aa601redesp.aa601nome as ea012redespacho_municipio, aa60redesp.aa60uf as ea012redespacho_uf ");
			consulta.append(" , aa62cob.aa62cep as ea012ccep_cep, aa601cob.aa601nome as ea012cmunicipio_munic, aa60cob.aa60uf as ea012cmunicipio_uf ");
			consulta.append(" , ea012cendereco,ea012ccomplem,ea012cnumero,ea012cbairro,ea012ccp,ea012dtdespacho,ea012obsdespacho,ea012despfrete,ea012placa1, ea012ufplaca1,ea012placa2,ea012ufplaca2,ea012ufplaca3,ea012placa3,ea012motorista,ea012cpfmotorista,ea012codaut,ea012passe,ea012temp,ea012modfrete, aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1, aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2, ea012numct,ea012valorct,ea012recct,ea012eendereco,ea012ecomplem,ea012enumero,ea012ebairro,ea012ecp,ea012eni, ea012eti,ea012eie,ea012sendereco,ea012scomplem, ea012snumero,ea012sbairro,ea012sni, " );
			consulta.append(" ea012sti,ea012sie,ea012codigo,ea012nome,ea012endereco,ea012complem,ea012numero,ea012bairro,ea012codgia,ea012contribicms, ea012ddd,ea012fone,ea012email,ea012cp,ea012rg,ea012ti,ea012ni,ea012cei,ea012ie,ea012im,ea012suframa,ea012ean,ea012gia28,ea012aquatipo,ea012aquaident, ea012aquanav,ea012aquaviagem,ea012aereoident,ea012aereovoo,ea012aereotar " );
			consulta.append(" FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id ");
			consulta.append(" INNER JOIN Aa65 ON aa65id = ea01empresa ");
			consulta.append(" LEFT JOIN Aa66 aa66emp ON aa66emp.aa66id = aa65pais ");
			consulta.append("LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep ");
			consulta.append(" LEFT JOIN Aa62 aa62cob ON aa62cob.aa62id = ea012ccep ");
			consulta.append(" LEFT JOIN Ab80 ab80desp ON ab80desp.ab80id = ea012despacho ");
			consulta.append("LEFT JOIN Aa80 aa80desp ON aa80desp.aa80id = ab80desp.ab80ent ");
			consulta.append("LEFT JOIN Aa601 aa601desp ON aa601desp.aa601id = aa80desp.aa80municipio ");
			consulta.append("LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ea012cmunicipio ");
			consulta.append("LEFT JOIN Aa60 aa60desp ON aa60desp.aa60id = aa601desp.aa601uf ");
			consulta.append("LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf ");
			consulta.append(" LEFT JOIN Ab80 ab80redesp ON ab80redesp.ab80id = ea012redespacho ");
			consulta.append("LEFT JOIN Aa80 aa80redesp ON aa80redesp.aa80id = ab80redesp.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 ");
			consulta.append("LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 ");
			consulta.append("LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 ");
			consulta.append("LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 ");
			consulta.append("LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 ");
			consulta.append("LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent ");
			consulta.append("LEFT JOIN Aa601 aa601redesp ON aa601redesp.aa601id = aa80redesp.aa80municipio ");
			consulta.append("LEFT JOIN Aa60 aa60redesp ON aa60redesp.aa60id = aa601redesp.aa601uf ");
			consulta.append(" INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio ");
			consulta.append("INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf ");
			consulta.append("LEFT JOIN Aa601 aa601emuni ON aa601emuni.aa601id = ea012emunicipio ");
			consulta.append("LEFT JOIN Aa60 aa60emuni ON aa60emuni.aa60id = aa601emuni.aa601uf ");

			consulta.append("LEFT JOIN Aa601 aa601smuni ON aa601smuni.aa601id = ea012smunicipio ");
			consulta.append("LEFT JOIN Aa60 aa60smuni ON aa60smuni.aa60id = aa601smuni.aa601uf ");
			consulta.append("LEFT JOIN Aa601 aa601muni ON aa601muni.aa601id = ea012municipio ");
			consulta.append("LEFT JOIN Aa60 aa60muni ON aa60muni.aa60id = aa601muni.aa601uf ");

			consulta.append("LEFT JOIN Aa62 aa62ecep ON aa62ecep.aa62id = ea012ecep ");
			consulta.append("LEFT JOIN Aa62 aa62scep ON aa62scep.aa62id = ea012scep ");
			consulta.append("LEFT JOIN Aa62 aa62cep ON aa62cep.aa62id = ea012cep ");
			consulta.append(" LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id ");
			consulta.append(" LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id ");
			consulta.append(" LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id ");
			consulta.append(" WHERE ea01id in (:ids) ");

			consulta.append(" ORDER BY ea01id");
			Query query = session.createQuery(consulta.toString());
			query.setParametro("ids", ids);
			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Rótulos.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet getDadosIdmRotuloItens(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();

			StringBuilder consulta = new StringBuilder();
			// Reads the Ea016 rows of the documents, ordered by document then ea016num, with the
			// constant 1 as pagina; no Ea011 columns are involved.
			consulta.append(" SELECT ea016doc, ea016data, ea016num, 1 as pagina");
			consulta.append("   FROM Ea016");
			consulta.append("  WHERE ea016doc in (:ids)");
			consulta.append(" ORDER BY ea016doc, ea016num");
			Query query = session.createQuery(consulta.toString());
			query.setParametro("ids", ids);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de pedidos dos rótulos.", e);
		} finally {
			closeSession(session);
		}
	}

	public Ea011 findItemDocDevolvidoByIdSeqItemDocDevolucao(Long idDocDevolucao) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Resolves the line that a return line refers to: the Ea019 row whose ea019seqd equals
			// the given line id supplies ea019seq, and that Ea011 row is mapped to the entity.
			Query query = session.createQuery("SELECT * FROM Ea011 WHERE ea011id IN (SELECT ea019seq FROM Ea019 WHERE ea019seqd = :idEa011DocDev)");
			query.setParametro("idEa011DocDev", idDocDevolucao);

			return (Ea011) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o id do item de venda a partir do id da seqüência do item do documento de devolução.", e);
		} finally {
			closeSession(session);
		}
	}

	public Query getItensEntreguesByAdiantamento(ParametrosWhere whereDa40, ParametrosWhere whereEa01, int tipo, int fatorQtde, int fatorTotal)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder consulta = new StringBuilder();

			// fatorQtde and fatorTotal choose the two value columns, aliased qtde and total, e.g.
			// 2 and 9 return ea011vlr2 and ea011vlr9.
			consulta.append("SELECT da40codigo, ea01id, ab15codigo, ab15na, ea01num, ea01dtes, ea01dtemis, ab50codigo, aa50na, ea01oper, ea011umv, ea011umc, ea011vlr")
					.append(fatorQtde).append(" as qtde, ea011vlr").append(fatorTotal).append(" as total ").append("FROM Ea011 ")
					.append("INNER JOIN Ea01 ON ea01id = ea011doc ").append("INNER JOIN Da40 ON da40id = ea01adiant ")
					.append("INNER JOIN Ab15 ON ab15id = ea01tipo ").append("INNER JOIN Ab50 ON ab50id = ea011item ")
					.append("INNER JOIN Aa50 ON aa50id = ab50item ");
			// The document filter sits inside a subquery over Da40: ea01pedatend, whereEa01 and
			// the Da40 standard restriction are evaluated there, correlated to the outer row, and
			// the outer query adds the Ea01 standard restriction afterwards. ea01tipooper is fixed
			// to 1 by the binding below.
			consulta.append("WHERE ea01tipooper = :tipoOper AND ea01adiant IN ");
			consulta.append("(SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent ");
			consulta.append("WHERE da40tipo IN (:tipo) AND ea01pedatend < 2 ").append(whereDa40.getWhere("AND")).append(whereEa01.getWhere("AND"))
					.append(getWherePadrao("AND", Da40.class)).append(") ").append(getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY da40codigo, ea01id");
			Query query = session.createQuery(consulta.toString());
			query.setParametrosWhere(whereDa40);
			query.setParametrosWhere(whereEa01);
			query.setParametro("tipoOper", 1);
			// tipo 2 selects both types 0 and 1
			query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : Integer.valueOf(tipo));
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getPedidosNaProducao(ParametrosWhere filtroEa011, Integer numPedInicial, Integer numPedFinal, Date dataEmisInicial, Date dataEmisFinal,
			ParametrosWhere filtroEa01, ParametrosWhere filtroPedido, boolean incluirZero, boolean incluirUm, boolean incluirDois,
			ParametrosWhere filtroItemPed, Date dataPlanoInicial, Date dataPlanoFinal, ParametrosWhere filtroPlano, Integer numDocProdInicial,
			Integer numDocProdFinal, Date dataDocProdInicial, Date dataDocProdFinal, ParametrosWhere filtroDocProd, Date dataBatchInicial,
			Date dataBatchFinal, ParametrosWhere filtroBatch, ParametrosWhere filtroSubdoc, int fatorQtde, int fatorValor) {
		Session session = null;
		try {
			// -1 is always included; 0, 1 and 2 according to the flags
			List atendimento = new ArrayList<>();
			// With incluirZero and incluirDois set, the list is [-1, 0, 2].
			atendimento.add(Integer.valueOf(-1));
			if (incluirZero)
				atendimento.add(Integer.valueOf(0));
			if (incluirUm)
				atendimento.add(Integer.valueOf(1));
			if (incluirDois)
				atendimento.add(Integer.valueOf(2));
			session = openSession();
			StringBuilder consulta = new StringBuilder();

			// Follows each order line through its plan item (Ba011), plan (Ba01), production
			// documents (Ba10), their sub documents (Ba101 to Ba111), batch (Ba11), process (Ab73)
			// and the sub document's item, all inner joins, so only lines with the whole chain
			// appear; DISTINCT removes identical repeated rows.
			consulta.append(
					"SELECT DISTINCT ea01id, ea011id, ab15ped.ab15codigo as ab15codigoped, ea01num, ea01dtemis, ab80codigo, aa80na, ea011dtentrega, ea011itematend, ea011vlr")
					.append(fatorQtde).append(" as quantidade, ea011vlr").append(fatorValor)
					.append(" as valor, ab50itemped.ab50codigo As codigoItemPed, aa50itemped.aa50na As naItemPed, ea011umu, ")
					.append("ba111id, ba111num, ab73codigo, ab73descr, ab50subdoc.ab50codigo As codigoItemSubDoc, aa50subdoc.aa50na As naItemSubDoc, ab50subdoc.ab50umu As umuItemSubDoc, ba111qtproc, ba111qtc, ba111dti, ba111dtf, ba111realdti, ba111realdtf ")
					.append("FROM Ea011 ").append("INNER JOIN Ea01 ON ea011doc = ea01id ").append("INNER JOIN Ab15 ab15ped ON ea01tipo = ab15ped.ab15id ")
					.append("INNER JOIN Ab80 ON ea01ent = ab80id ").append("INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab50 ab50itemped ON ea011item = ab50itemped.ab50id ")
					.append("INNER JOIN Aa50 aa50itemped ON ab50itemped.ab50item = aa50itemped.aa50id ").append("INNER JOIN Ba011 ON ea011itemplano = ba011id ")
					.append("INNER JOIN Ba01 ON ba011plano = ba01id ").append("INNER JOIN Ba10 ON ba10itemplano = ba011id ")
					.append("INNER JOIN Ab15 ab15docprod ON ba10tipo = ab15docprod.ab15id ").append("INNER JOIN Ba101 ON ba101docprod = ba10id ")
					.append("INNER JOIN Ba111 ON ba101subdoc = ba111id ").append("INNER JOIN Ba11 ON ba111batch = ba11id ")
					.append("INNER JOIN Ab73 ON ba111proc = ab73id ").append("INNER JOIN Ab50 ab50subdoc ON ba111item = ab50subdoc.ab50id ")
					.append("INNER JOIN Aa50 aa50subdoc ON ab50subdoc.ab50item = aa50subdoc.aa50id ");

			// Both ea01pedatend and ea011itematend must be in the atendimento list. The plan date,
			// production document number and date, and batch date ranges are all inclusive and all
			// required.
			consulta.append("WHERE ").append(filtroEa011).append(" AND ea01num BETWEEN :numPedInicial AND :numPedFinal ")
					.append("AND ea01dtemis BETWEEN :dataEmisInicial AND :dataEmisFinal ").append(filtroEa01.getWhere("AND"))
					.append(filtroPedido.getWhere("AND")).append(" AND ea01pedatend IN (:atendimento) AND ea011itematend IN (:atendimento) ")
					.append(filtroItemPed.getWhere("AND")).append(" AND ba01data BETWEEN :dataPlanoInicial AND :dataPlanoFinal ")
					.append(filtroPlano.getWhere("AND")).append(" AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal ")
					.append("AND ba10data BETWEEN :dataDocProdInicial AND :dataDocProdFinal ").append(filtroDocProd.getWhere("AND"))
					.append(" AND ba11data BETWEEN :dataBatchInicial AND :dataBatchFinal ").append(filtroBatch.getWhere("AND"))
					.append(filtroSubdoc.getWhere("AND")).append(getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY ab15ped.ab15codigo, ea01num, ab50itemped.ab50codigo, ba111num");

			Query query = session.createQuery(consulta.toString());
			query.setParametrosWhere(filtroEa011);
			query.setParametro("numPedInicial", numPedInicial);
			query.setParametro("numPedFinal", numPedFinal);
			query.setParametro("dataEmisInicial", dataEmisInicial);
			query.setParametro("dataEmisFinal", dataEmisFinal);
			query.setParametrosWhere(filtroEa01);
			query.setParametrosWhere(filtroPedido);
			query.setParametro("atendimento", atendimento);
			query.setParametrosWhere(filtroItemPed);
			query.setParametro("dataPlanoInicial", dataPlanoInicial);
			query.setParametro("dataPlanoFinal", dataPlanoFinal);
			query.setParametrosWhere(filtroPlano);
			query.setParametro("numDocProdInicial", numDocProdInicial);
			query.setParametro("numDocProdFinal", numDocProdFinal);
			query.setParametro("dataDocProdInicial", dataDocProdInicial);
			query.setParametro("dataDocProdFinal", dataDocProdFinal);
			query.setParametrosWhere(filtroDocProd);
			query.setParametro("dataBatchInicial", dataBatchInicial);
			query.setParametro("dataBatchFinal", dataBatchFinal);
			query.setParametrosWhere(filtroBatch);
			query.setParametrosWhere(filtroSubdoc);
			return query;
		} finally {
			closeSession(session);
		}
	}

	public void updatePlanoProducao(Set<Long> ids, Long idBa011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The update runs in its own transaction: it is committed on success and rolled back
			// on any failure before the exception is wrapped, so the listed lines either all get
			// ea011itemplano = idBa011 or keep their previous values.
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :idBa011 WHERE ea011id IN(:ea011ids)");
			query.setParametro("ea011ids", ids);
			query.setParametro("idBa011", idBa011);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo de plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateItemSI(Set<Long> ids, Long idCb021) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Same transaction pattern as updatePlanoProducao, writing the Cb021 id into
			// ea011itemsi of every listed line.
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemsi = :idCb021 WHERE ea011id IN(:ea011ids)");
			query.setParametro("ea011ids", ids);
			query.setParametro("idCb021", idCb021);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo de item de solicitação de itens (SI) nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateApagaIdItemSIByItemSI(Long idCb021) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Clears the link by binding null to :valor; every line whose ea011itemsi points at
			// the given Cb021 row is affected.
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemsi = :valor WHERE ea011itemsi = :idCb021");
			query.setParametro("idCb021", idCb021);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de id do item da SI nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateApagaIdItemSI(List<Long> idsCb02) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Clears ea011itemsi on lines linked to any Cb021 row whose cb021si is one of the
			// given ids, in one statement and one transaction.
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemsi = :valor WHERE ea011itemsi IN (SELECT cb021id FROM Cb021 WHERE cb021si IN (:idsCb02))");
			query.setParametro("idsCb02", idsCb02);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de item da SI nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateApagaIdItemPlanoProducao(Long idBa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Reverses updatePlanoProducao for a whole plan: every line whose ea011itemplano is a
			// Ba011 row of that plan is set to null.
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :valor WHERE ea011itemplano IN (SELECT ba011id FROM Ba011 WHERE ba011plano = :idBa01)");
			query.setParametro("idBa01", idBa01);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de id do plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateApagaIdItemPlanoProducaoByItemPlano(Long idBa011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Narrower reversal: only lines pointing at the single given plan item lose their
			// ea011itemplano.
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :valor WHERE ea011itemplano = :idBa011");
			query.setParametro("idBa011", idBa011);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de id do plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateApagaIdPlanoProducao(final List<Long> idsBa01) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Same reversal as updateApagaIdItemPlanoProducao for several plans at once through
			// the IN list on ba011plano.
			final Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :valor "
					+ "WHERE ea011itemplano IN " + "(SELECT ba011id FROM Ba011 WHERE ba011plano IN (:idsBa01))");

			query.setParametro("idsBa01", idsBa01);
			query.setParametro("valor", null);

			query.executeUpdate();
			commit(session);

		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	public void updateZeraValorByIdLote(Long idLote, int colunaValor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// colunaValor picks the column set to zero, e.g. 14 sets ea011vlr14 = 0 on every line
			// that Ea1011 places in a link (Ea101) of the lot; commit and rollback go through
			// RootDAO here.
			final Query query = session.createQuery("UPDATE Ea011 SET ea011vlr" + colunaValor + " = :valor "
					+ "WHERE ea011id IN "
					+ "(SELECT ea1011item FROM Ea1011 INNER JOIN Ea101 ON ea1011pedido = ea101id"
					+ " WHERE ea101lote = :idEa10)");

			query.setParametro("idEa10", idLote);
			query.setParametro("valor", new Decimal(0));

			query.executeUpdate();
			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do lote.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	public void updateZeraValorByIdDoc(Long idDoc, int colunaValor) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Sets the chosen value column to a zero Decimal on every line of one document, with
			// no further filter.
			final Query query = session
					.createQuery("UPDATE Ea011 SET ea011vlr" + colunaValor
							+ " = :valor " + "WHERE ea011doc = :idEa01 ");

			query.setParametro("idEa01", idDoc);
			query.setParametro("valor", new Decimal(0));

			query.executeUpdate();
			RootDAO.commit(session);

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	public ListResultSet findResumoValoresC190(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramDocsReferenciadosColunaValor, int paramNumeroColunaValor)
			throws BancoDadosException {

		// The column list always starts with the constant ", 0 as ea011vlr130"; every parameter
		// other than 130 adds a SUM under its own name, and 130 adds nothing. paramFinalidade 5
		// with all others 130 gives ", 0 as ea011vlr130, SUM(ea011vlr5) As ea011vlr5".
		StringBuilder whereColValorCompParc = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramEntFinalidade + ") As ea011vlr"
					+ paramEntFinalidade);
		}
		if (paramDocsReferenciadosColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDocsReferenciadosColunaValor
					+ ") As ea011vlr" + paramDocsReferenciadosColunaValor);
		}
		if (paramNumeroColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramNumeroColunaValor + ") As ea011vlr"
					+ paramNumeroColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Groups by CST code, CFOP code and the paramColunaValor column itself, so lines with
			// different values in that column fall into separate groups; the inner joins leave out
			// lines with no CST ICMS or no CFOP.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorCompParc.toString() + " FROM Ea011 " + "INNER JOIN Ab19 ON ea011csticms = ab19id "
					+ "INNER JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findDocumentosByEFDRegistroC320(Date dataEmissao, Integer ecfNumeroInicial,
			Integer ecfNumeroFinal, int paramColunaValor, int paramFinalidade, int paramColunaCompraParceriaValor,
			int paramDevColunaValor, int paramEntColunaValor) throws BancoDadosException {

		// No GROUP BY here, so the chosen columns are appended plain: paramColunaValor 2 and
		// paramFinalidade 7 with the rest 130 give ", 0 as ea011vlr130, ea011vlr2, ea011vlr7".
		StringBuilder whereColumnVlr = new StringBuilder(", 0 as ea011vlr130");
		if (paramColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaValor);
		}
		if (paramFinalidade != 130) {
			whereColumnVlr.append(", ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Selects lines of ea01oper 1, not cancelled, emitted on exactly dataEmissao and
			// numbered within the range, whose ea01ecfserie is "0" or starts with "@", and whose
			// type appears in Ed20 with ed20regc300 = 1 under Ed20's own getWherePadrao
			// restriction.
			final Query query = session
					.createQuery("SELECT ab19codigo, ab13codigo, ea011id " + whereColumnVlr.toString()
							+ " FROM Ea011 INNER JOIN Ea01 ON Ea011doc = ea01id "
							+ "LEFT JOIN Ab19 ON ab19id = ea011csticms "
							+ "LEFT JOIN Ab13 ON ab13id = ea011cfop "
							+ "INNER JOIN Ab50 ON ab50id = ea011item "
							+ "WHERE ea01oper = :oper AND ea01cancdata IS NULL AND "
							+ "(ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) AND ea01dtemis = :dtEmis AND "
							+ "ea01num BETWEEN :numI AND :numF AND "
							+ "ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc300 = 1 "
							+ getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND", Ea01.class));

			query.setParametro("dtEmis", dataEmissao);
			query.setParametro("ecf1", "0");
			query.setParametro("ecf2", "@%");
			query.setParametro("oper", 1);
			query.setParametro("numI", ecfNumeroInicial);
			query.setParametro("numF", ecfNumeroFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos para EFD registro C320 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findDocumentosByEFDRegistroC321(Set<Long> ids, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramDocsReferenciadosColunaValor) throws BancoDadosException {

		// A null or empty set returns null before any SQL is built.
		if (ids == null || ids.size() == 0)
			return null;

		StringBuilder whereColumnVlr = new StringBuilder(", 0 as ea011vlr130");
		if (paramColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaValor);
		}
		if (paramFinalidade != 130) {
			whereColumnVlr.append(", ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColumnVlr.append(", ea011vlr" + paramEntFinalidade);
		}
		if (paramDocsReferenciadosColunaValor != 130) {
			whereColumnVlr.append(", ea011vlr" + paramDocsReferenciadosColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// One row per listed line, with item data and the plain chosen columns, ordered by MPS
			// then item code.
			final Query query = session
					.createQuery("SELECT ab50id, ab50mps, ab50codigo, ea011umv " + whereColumnVlr.toString()
							+ " FROM Ea011 INNER JOIN Ea01 ON Ea011doc = ea01id "
							+ "INNER JOIN Ab50 ON ab50id = ea011item " + "WHERE ea011id IN (:ea011ids) "
							+ "ORDER BY ab50mps, ab50codigo");

			query.setParametro("ea011ids", ids);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens documentos para EFD registro C321 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC390(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramDocsReferenciadosColunaValor)
			throws BancoDadosException {

		StringBuilder whereColValorCompParc = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramDocsReferenciadosColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDocsReferenciadosColunaValor
					+ ") As ea011vlr" + paramDocsReferenciadosColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Same grouping as findResumoValoresC190 with four optional sums, but the CST and CFOP
			// joins are LEFT, so lines without them are grouped under null codes instead of being
			// left out.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorCompParc.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento - C390.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC425(Long ea01ReducaoZ, String ea011totecf, int paramColunaValor,
			int paramFinalidade, int paramDevColunaValor, int paramEntColunaValor) throws BancoDadosException {

		// Here paramColunaValor is summed too when not 130, instead of being a grouping column as
		// in findResumoValoresC190.
		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaValor + ") As ea011vlr" + paramColunaValor);
		}
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Groups per item and sale unit for the lines of documents whose ea01reducaoz equals
			// the id and whose ea011totecf equals the given text, ordered by MPS, item code and
			// unit.
			final Query query = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, ea011umv"
					+ whereColValorComProd.toString() + " FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc "
					+ "INNER JOIN Ab50 ON ea011item = ab50id "
					+ "WHERE ea01reducaoz = :ea01reducaoz AND ea011totecf = :ea011totecf "
					+ "GROUP BY ab50id, ab50mps, ab50codigo, ea011umv ORDER BY ab50mps, ab50codigo, ea011umv");

			query.setParametro("ea01reducaoz", ea01ReducaoZ);
			query.setParametro("ea011totecf", ea011totecf);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de itens por totalizador e redução Z - C425.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC490(Long ea01ReducaoZ, int paramColunaValor, int paramFinalidade,
			int paramDevColunaValor, int paramEntColunaValor) throws BancoDadosException {

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Groups by CST, CFOP and the paramColunaValor column over the not-cancelled documents
			// of one ea01reducaoz; LEFT joins keep lines without CST or CFOP under null codes.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "INNER JOIN Ea01 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab19 ON ea011csticms = ab19id " + "LEFT JOIN Ab13 ON ea011cfop = ab13id "
					+ "WHERE ea01reducaoz = :ea01reducaoz AND ea01cancdata IS NULL "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01reducaoz", ea01ReducaoZ);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento - C490.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC590(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramColunaNumeroValor) throws BancoDadosException {

		// With no value column to group by, the method returns null before opening a session.
		if (paramColunaValor == 130)
			return null;

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntFinalidade + ") As ea011vlr"
					+ paramEntFinalidade);
		}
		if (paramColunaNumeroValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaNumeroValor + ") As ea011vlr"
					+ paramColunaNumeroValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Groups one document's lines by CST, CFOP and the paramColunaValor column with up to
			// six optional sums; the joins are LEFT.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC850(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor) throws BancoDadosException {

		// Returns null for a 130 value column, as findResumoValoresC590 does.
		if (paramColunaValor == 130)
			return null;

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Like findResumoValoresC590 but with three optional sums and inner joins, so lines
			// without CST ICMS or CFOP are left out.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "INNER JOIN Ab19 ON ea011csticms = ab19id "
					+ "INNER JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresC890(Set<Long> ea01Ids, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor) throws BancoDadosException {

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Same shape as findResumoValoresC850 over a set of documents; ea011doc is not
			// grouped, so totals are merged across all of them.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "INNER JOIN Ab19 ON ea011csticms = ab19id "
					+ "INNER JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc IN (:ea01Ids) "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01Ids", ea01Ids);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresD190(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor)
			throws BancoDadosException {

		StringBuilder whereColValorCompParc = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorCompParc.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Groups one document by CST, CFOP and the paramColunaValor column with four optional
			// sums and LEFT joins; there is no early null return for a 130 value column.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorCompParc.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	public ListResultSet findResumoValoresD590(Long idDoc, int paramColunaValor, int paramFinalidade,
			int paramColunaCompraParceriaValor, int paramDevColunaValor, int paramEntColunaValor,
			int paramEntFinalidade, int paramColunaNumeroValor) throws BancoDadosException {

		// A 130 value column returns null before any SQL is built.
		if (paramColunaValor == 130)
			return null;

		StringBuilder whereColValorComProd = new StringBuilder(", 0 as ea011vlr130");
		if (paramFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramFinalidade + ") As ea011vlr" + paramFinalidade);
		}
		if (paramColunaCompraParceriaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaCompraParceriaValor
					+ ") As ea011vlr" + paramColunaCompraParceriaValor);
		}
		if (paramDevColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramDevColunaValor + ") As ea011vlr"
					+ paramDevColunaValor);
		}
		if (paramEntColunaValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntColunaValor + ") As ea011vlr"
					+ paramEntColunaValor);
		}
		if (paramEntFinalidade != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramEntFinalidade + ") As ea011vlr"
					+ paramEntFinalidade);
		}
		if (paramColunaNumeroValor != 130) {
			whereColValorComProd.append(", SUM(ea011vlr" + paramColunaNumeroValor + ") As ea011vlr"
					+ paramColunaNumeroValor);
		}

		Session session = null;
		try {
			session = openSession();
			// Same grouping and LEFT joins as findResumoValoresC590, with six optional sums.
			final Query query = session.createQuery("SELECT ab19codigo, ab13codigo, ea011vlr" + paramColunaValor
					+ whereColValorComProd.toString() + " FROM Ea011 " + "LEFT JOIN Ab19 ON ea011csticms = ab19id "
					+ "LEFT JOIN Ab13 ON ea011cfop = ab13id " + "WHERE ea011doc = :ea01id "
					+ "GROUP BY ab19codigo, ab13codigo, ea011vlr" + paramColunaValor);

			query.setParametro("ea01id", idDoc);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);

		}

	}

	/**
	 * Obtem os dados basico da nota de acordo com o resumo de valores e CST IPI.
	 */
	@SuppressWarnings("unchecked")	
	public ListResultSet findResumoValoresE510(Set<Long> ea01s, int vlrIpi, int vlrPis, int vlrCofins) throws BancoDadosException {
		
		// A null or empty document set returns null.
		if (ea01s == null || ea01s.size() == 0) 
			return null;
		
		// The list starts empty here, with no ea011vlr130 placeholder, so only the non-130 sums
		// follow the two codes.
		StringBuilder campos = new StringBuilder("");
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);		
		if (vlrPis != 130)
			campos.append(", SUM(ea011vlr" + vlrPis + ") As ea011vlr" + vlrPis);		
		if (vlrCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrCofins + ") As ea011vlr" + vlrCofins);
		
		Session session = null;
		try {
			session = openSession();
			
			// Groups by CFOP and CST IPI over lines whose vlrIpi column is positive, ordered by
			// the same two codes.
			Query query = session.createQuery(
					"SELECT ab13codigo, ab19codigo " +
							campos.toString() + " " +
							"FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 ON ea011cstipi = ab19id " +
							"INNER JOIN Ab13 ON ea011cfop = ab13id " +
							"WHERE ea01id IN (:ea01s) AND ea011vlr" + vlrIpi + " > 0 " +
							"GROUP BY ab13codigo, ab19codigo " +
							"ORDER BY ab13codigo, ab19codigo"
			);
			query.setParametro("ea01s", ea01s);

			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}
	
	/**
	 * Obtem os dados basicos da nota de acordo com ea01id e CST Pis / COFINS.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findResumoValoresC175PC(Long ea01id, int vlrIpi, int vlrIcmsSt, int vlrQtdPis, int vlrPis, 
			int vlrAliqPis, int vlrCofins, int vlrQtdCofins, int vlrAliqCofins, int vlrIss, int vlrFrete,
			int vlrDesconto, int vlrSeguro) throws BancoDadosException {
		
		// vlrPis and vlrIss enter as plain columns that are also listed in GROUP BY, while the
		// other parameters are summed. With vlrPis 10, vlrIss 11 and vlrCofins 12 there is one row
		// per CFOP, CST PIS, CST COFINS, ea011vlr10 and ea011vlr11, carrying SUM(ea011vlr12).
		StringBuilder campos = new StringBuilder(", 0 as ea011vlr130");
		if (vlrPis != 130)
			campos.append(", ea011vlr" + vlrPis + " As ea011vlr" + vlrPis);		
		if (vlrIss != 130)
			campos.append(", ea011vlr" + vlrIss + " As ea011vlr" + vlrIss);
		
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", SUM(ea011vlr" + vlrIcmsSt + ") As ea011vlr" + vlrIcmsSt);
		if (vlrQtdPis != 130)
			campos.append(", SUM(ea011vlr" + vlrQtdPis + ") As ea011vlr" + vlrQtdPis);
		if (vlrAliqPis != 130)
			campos.append(", SUM(ea011vlr" + vlrAliqPis + ") As ea011vlr" + vlrAliqPis);		
		if (vlrCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrCofins + ") As ea011vlr" + vlrCofins);
		if (vlrQtdCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrQtdCofins + ") As ea011vlr" + vlrQtdCofins);
		if (vlrAliqCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrAliqCofins + ") As ea011vlr" + vlrAliqCofins);
		if (vlrFrete != 130)
			campos.append(", SUM(ea011vlr" + vlrFrete + ") As ea011vlr" + vlrFrete);		
		if (vlrDesconto != 130)
			campos.append(", SUM(ea011vlr" + vlrDesconto + ") As ea011vlr" + vlrDesconto);
		if (vlrSeguro != 130)
			campos.append(", SUM(ea011vlr" + vlrSeguro + ") As ea011vlr" + vlrSeguro);
			
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT ab13codigo, pis.ab19codigo as cstPis, cof.ab19codigo as cstCofins" +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
							"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY ab13codigo, pis.ab19codigo, cof.ab19codigo, ea011vlr"+ vlrPis +", ea011vlr"+ vlrIss + " " +
							"ORDER BY ab13codigo, pis.ab19codigo, cof.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C175.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findValoresC481PC(Long ea01ReducaoZ, int vlrContabil, int vlrIpi, int vlrIcmsSt, int vlrPis, int vlrQtd, 
			int vlrAliq) throws BancoDadosException {
		
		//Caso nao tenha nenhum sistema como origem do total retornar nulo!
		if (vlrIcmsSt == 130)
			return null;

		// No placeholder and no sums: one row per line of the not-cancelled documents of the
		// reduction, with each non-130 column appended plain.
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", ea011vlr" + vlrContabil);
		
		if (vlrIpi != 130)
			campos.append(", ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", ea011vlr" + vlrIcmsSt);
		if (vlrPis != 130)
			campos.append(", ea011vlr" + vlrPis);
		if (vlrQtd != 130)
			campos.append(", ea011vlr" + vlrQtd);		
		if (vlrAliq != 130)
			campos.append(", ea011vlr" + vlrAliq);
			
		Session session = null;
		try {
			session = openSession();
			
			// The CST PIS join is inner, so lines without it are dropped; rows sort by document,
			// CST code and item.
			Query query = session.createQuery(
					"SELECT ea011doc, ab19codigo, ea011item" +
							campos.toString() +		" FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 ON ab19id = ea011cstpis " +
							"WHERE ea01reducaoz = :ea01reducaoz AND " +
							"ea01cancdata IS NULL " +
							"ORDER BY ea011doc, ab19codigo, ea011item"
			);
			query.setParametro("ea01reducaoz", ea01ReducaoZ);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C481.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findValoresC485PC(Long ea01ReducaoZ, int vlrContabil, int vlrIpi, int vlrIcmsSt, int vlrCofins, int vlrQtd, 
			int vlrAliq) throws BancoDadosException {
		
		//Caso nao tenha nenhum sistema como origem do total retornar nulo!
		if (vlrIcmsSt == 130)
			return null;
		
		// Same construction as findValoresC481PC with vlrCofins in place of vlrPis.
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", ea011vlr" + vlrContabil);
		
		if (vlrIpi != 130)
			campos.append(", ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", ea011vlr" + vlrIcmsSt);
		if (vlrCofins != 130)
			campos.append(", ea011vlr" + vlrCofins);
		if (vlrQtd != 130)
			campos.append(", ea011vlr" + vlrQtd);		
		if (vlrAliq != 130)
			campos.append(", ea011vlr" + vlrAliq);
		
		Session session = null;
		try {
			session = openSession();
			
			// The CST is taken through ea011cstcofins with an inner join; ordering matches
			// findValoresC481PC.
			Query query = session.createQuery(
					"SELECT ea011doc, ab19codigo, ea011item" +
							campos.toString() +		" FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 ON ab19id = ea011cstcofins " +
							"WHERE ea01reducaoz = :ea01reducaoz AND " +
							"ea01cancdata IS NULL " +
							" ORDER BY ea011doc, ab19codigo, ea011item"
			);
			query.setParametro("ea01reducaoz", ea01ReducaoZ);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C485.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findResumoValoresC501PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
      // A 130 vlrDebito returns null, since that column is needed for grouping.
      if (vlrDebito == 130)
         return null;
      
		// The vlrDebito column is plain and grouped while the others are summed, so one CST PIS
		// and base code with two different values in that column produce two rows.
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			// CST PIS and the credit base code come through LEFT joins on Ab19, so lines missing
			// either are grouped under null.
			Query query = session.createQuery(
					"SELECT pis.ab19codigo as cstPis, bc.ab19codigo as codBCCred" +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY pis.ab19codigo, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
							"ORDER BY pis.ab19codigo, bc.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C501.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findResumoValoresC505PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		// Same early null as findResumoValoresC501PC when vlrDebito is 130.
		if (vlrDebito == 130)
	         return null;
	      
			StringBuilder campos = new StringBuilder("");
			if (vlrContabil != 130)
				campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
			if (vlrCredito != 130)
				campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
			if (vlrDebito != 130)
				campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
			if (vlrIpi != 130)
				campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
				
			Session session = null;
			try {
				session = openSession();
				
				// Mirrors findResumoValoresC501PC with the CST taken through ea011cstcofins.
				Query query = session.createQuery(
						"SELECT cof.ab19codigo as cstCofins, bc.ab19codigo as codBCCred " +
								campos.toString() + " FROM Ea011 " +
								"INNER JOIN Ea01 ON ea01id = ea011doc " +
								"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
								"LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
								"WHERE ea01id = :ea01id "+
								"GROUP BY cof.ab19codigo, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
								"ORDER BY cof.ab19codigo, bc.ab19codigo" 
				);
				query.setParametro("ea01id", ea01id);
				
				return query.getListResultSet();
			} catch (Exception e){
				throw new BancoDadosException("Erro ao obter o resumo de itens - C505.", e);
			} finally {
				RootDAO.closeSession(session);
			}
	}
	
	public ListResultSet findValoresC870PC(Set<Long> ea01Ids, int vlrContabil, int vlrIpi, int vlrIcmsSt, int vlrPis, int vlrQtd, 
			   int vlrAliq, int vlrCofins, int vlrQtdCofins) throws BancoDadosException {
		
		//Caso nao tenha nenhum sistema como origem do total retornar nulo!
		if (vlrPis == 130 && vlrCofins == 130)
			return null;
		
		// Starts with the ", 0 as ea011vlr130" placeholder and appends each non-130 column plain;
		// the PIS and COFINS columns are also named directly in the select text after their CST
		// codes.
		StringBuilder campos = new StringBuilder(", 0 as ea011vlr130");
		if (vlrContabil != 130)
			campos.append(", ea011vlr" + vlrContabil);
		
		if (vlrIpi != 130)
			campos.append(", ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", ea011vlr" + vlrIcmsSt);
		if (vlrQtd != 130)
			campos.append(", ea011vlr" + vlrQtd);		
		if (vlrAliq != 130)
			campos.append(", ea011vlr" + vlrAliq);
		if (vlrQtdCofins != 130)
			campos.append(", ea011vlr" + vlrQtdCofins);
		if (vlrPis != 130)
			campos.append(", ea011vlr" + vlrPis);
		if (vlrCofins != 130)
			campos.append(", ea011vlr" + vlrCofins);
		
		Session session = null;
		try {
			session = openSession();
			
			// One row per line of the not-cancelled documents in the set, with item, CFOP and CST
			// codes through LEFT joins, ordered by document only.
			Query query = session.createQuery(
					" SELECT ea011doc, ab50id, ab50mps, ab50codigo, ab13codigo, pis.ab19codigo as cstPis, ea011vlr" + vlrPis + ", " +
							   "cof.ab19codigo as cstCofins, ea011vlr" + vlrCofins + campos.toString() + " FROM Ea011 " +
							   "INNER JOIN Ea01 ON ea01id = ea011doc " +
							   "LEFT JOIN Ab19 pis ON ea011cstpis = pis.ab19id " +
							   "LEFT JOIN Ab19 cof ON ea011cstcofins = cof.ab19id " +
							   "LEFT JOIN Ab13 ON ea011cfop = ab13id " +
							   "INNER JOIN Ab50 ON ab50id = ea011item " +
							   "WHERE ea011doc IN (:ea01Ids) AND ea01cancdata IS NULL " +
							   "ORDER BY ea011doc"
			);
			query.setParametro("ea01Ids", ea01Ids);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de valores por item, CFOP, CST PIS, Alíquota de PIS, CST Cofins e Alíquota de Cofins.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}
	
	public ListResultSet findResumoValoresD101PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
		// Returns null when vlrDebito is 130.
		if (vlrDebito == 130)
		   return null;
		
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			// Adds ea012despfrete from an inner join on Ea012 to both the select and the grouping,
			// so documents without Ea012 yield nothing and lines split by that field.
			Query query = session.createQuery(
					"SELECT pis.ab19codigo as cstPis, ea012despfrete, bc.ab19codigo as codBCCred " +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ea012 ON ea012doc = ea01id " +
							"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY pis.ab19codigo, ea012despfrete, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
							"ORDER BY pis.ab19codigo, bc.ab19codigo, ea012despfrete"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - D101.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findResumoValoresD105PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		// Returns null when vlrDebito is 130.
		if (vlrDebito == 130)
	         return null;
	      
			StringBuilder campos = new StringBuilder("");
			if (vlrContabil != 130)
				campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
			if (vlrCredito != 130)
				campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
			if (vlrDebito != 130)
				campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
			if (vlrIpi != 130)
				campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
				
			Session session = null;
			try {
				session = openSession();
				
				// Mirrors findResumoValoresD101PC with the CST taken through ea011cstcofins.
				Query query = session.createQuery(
						"SELECT cof.ab19codigo as cstCofins, ea012despfrete, bc.ab19codigo as codBCCred " +
								campos.toString() + " FROM Ea011 " +
								"INNER JOIN Ea01 ON ea01id = ea011doc " +
								"INNER JOIN Ea012 ON ea012doc = ea01id " +
								"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
								"LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
								"WHERE ea01id = :ea01id "+
								"GROUP BY cof.ab19codigo, ea012despfrete, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
								"ORDER BY cof.ab19codigo, bc.ab19codigo, ea012despfrete" 
				);
				query.setParametro("ea01id", ea01id);
				
				return query.getListResultSet();
			} catch (Exception e){
				throw new BancoDadosException("Erro ao obter o resumo de itens - D105.", e);
			} finally {
				RootDAO.closeSession(session);
			}
	}
	
	public ListResultSet findResumoValoresD501PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
		// All four columns are summed here, including vlrDebito, and there is no early return for
		// 130.
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", SUM(ea011vlr" + vlrDebito + ") As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			// The credit base and CST PIS joins are inner, so lines missing either code are left
			// out; grouping is by those two codes only.
			Query query = session.createQuery(
					"SELECT pis.ab19codigo as cstPis, bc.ab19codigo as codBCCred " +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"INNER JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY pis.ab19codigo, bc.ab19codigo " +
							"ORDER BY pis.ab19codigo, bc.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - D101.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findResumoValoresD505PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
		// Same construction as findResumoValoresD501PC for the COFINS side.
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", SUM(ea011vlr" + vlrDebito + ") As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			// Adds an inner join on Ea012, so documents without it produce no rows, and takes the
			// CST through ea011cstcofins.
			Query query = session.createQuery(
					"SELECT cof.ab19codigo as cstCofins, bc.ab19codigo as codBCCred " +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ea012 ON ea012doc = ea01id " +
							"INNER JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"INNER JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY cof.ab19codigo, bc.ab19codigo " +
							"ORDER BY cof.ab19codigo, bc.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - D105.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateCusto(Long idAb50, int vlrPos, Decimal vlrCampo, Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			// Runs in its own transaction, committing after the update and rolling back on
			// failure.
			session.beginTransaction();
			
			// vlrPos picks the column written, e.g. 25 sets ea011vlr25 to vlrCampo on every line
			// of the item in documents of ea01oper 1 emitted within the inclusive range under the
			// getWherePadrao restriction for Ea01.
			Query query = session.createQuery( 
				"UPDATE Ea011 SET ea011vlr" + vlrPos + " = :vlrCampo " +
				"WHERE ea011item = :idAb50 AND ea011doc IN (" + 
				"SELECT ea01id FROM Ea01 " + 
				"WHERE ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal " + getWherePadrao("AND", Ea01.class) + ")" );
			query.setParametro("idAb50", idAb50);
			query.setParametro("vlrCampo", vlrCampo);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data do item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
