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

/**
 * Classe de acesso a dados de Ea011.
 */
public class Ea011DAO extends Ea011DAOBase {
	// Obtém o registro Ea011 completo a partir do id informado.
	public Ea011 clonar(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(//
					"SELECT * FROM Ea011 ea011 WHERE ea011.ea011id = :idEa011 ");
			query.setParametro("idEa011", id);
			// ea011id is matched, so at most one row is expected. getUniqueResult with ENTIDADE
			// maps it to Ea011.
			return (Ea011)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter Ea011 (Clone) a partir do id informado.", e);
		} finally {
			// closeSession runs in finally, even when openSession itself throws and session is
			// still null. Every method here uses the same pattern.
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
			Query query = session.createQuery(""//
					+ "SELECT ab15qtdefatped, ab15percfatped "
					+ " FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id INNER JOIN Ab15 ON ea01tipo = ab15id "
					+ "WHERE ea011id = :ea011id");

			query.setParametro("ea011id", idEa011);
			// Only one row is kept. ea011id identifies a single item, and Ea01 and Ab15 are
			// reached by inner joins, so one row is the most that can come back. An item whose
			// document or type is missing returns an empty set.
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
			Query query = session.createQuery(""//
					+ "SELECT ea011id, ea011seq, ab50id, ab50mps, ab50livre, ab50codigo, aa50na, aa50descr, ea011descr, ea011umv, ea011umc, ea01oper "
					+ ", ea011vlr" + qtdUN1 + ", ea011vlr" + qtdUN2 + ", ea011vlr" + qtdUN3 + " FROM Ea011 "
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
			// The mps array fills the IN list, so an empty array produces an empty IN clause,
			// which the database may reject.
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
			// The Set fills the IN list. Its iteration order does not matter, because rows are
			// sorted by ea011seq. Note that ea011seq is only unique within one document, so items
			// from different documents interleave.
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
			// The parameter name says items, but the ids are matched against ea011doc. They are
			// document (Ea01) ids, not item ids.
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
			// Unlike the other six-suffix overload, this query omits ab50id. Readers of this
			// ListResultSet must account for the shifted column positions.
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
			// With setMaxResults(1), only the first item row of the document is returned. When
			// items of one document differ in ea011un or ea011pedcli, which one comes back is not
			// defined, because there is no ORDER BY.
			Query query = session.createQuery("SELECT ab36codigo, ea011pedcli FROM Ea011 "
					+ "INNER JOIN Ab36 ON ea011un = ab36id WHERE ea011doc = :idEa01 ");
			query.setMaxResults(1);
			query.setParametro("idEa01", idDoc);
			return query.getListResultSet();
		} catch (Exception e) {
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
			Query query = session.createQuery("SELECT ea011item FROM Ea011 WHERE ea011id = :idEa011 ");
			// This is a cacheable query, so a repeated id may be answered from the cache rather
			// than re-read, and a changed ea011item may not show up immediately.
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
			String sql = "";
			// The idAb50 clause and its binding are both gated on idItem != null. They must stay
			// paired, or the query gets an unbound or missing parameter.
			if (idItem != null) {
				sql = " AND ea011item = :idAb50 ";
			}
			session = openSession();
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
			// BETWEEN is inclusive at both ends. A null bound binds SQL NULL and matches no rows.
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
			// Only the first matching row is kept. If the same entity, number, seq and item match
			// several open purchase orders, which id comes back depends on the database, because
			// the query has no ORDER BY.
			query.setMaxResults(1);
			query.setParametro("idAb80", idEntidade);
			query.setParametro("num", numero);
			query.setParametro("seq", seq);
			query.setParametro("idItem", idItem);
			// These literals restrict the result to documents with ea01oper 2, ea01ecfserie "0",
			// and ea01pedatend and ea011itematend below 2. Changing one changes which documents
			// count as open purchase orders.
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
			// Validation runs before openSession, so a null entity, number, seq or type returns
			// null without opening a session or querying.
			session = openSession();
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
			// Only ea011id and ab50id are selected, yet the row is read as ENTIDADE and cast to
			// Ea011, so at most those two values are filled from this query.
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
			// These use the same oper, ecfserie and attendance limits as
			// findIdItemPedCompraByEntidadeAndNumeroAndSeqAndItem. Keep both methods in step when
			// a value changes.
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
			Query query = session.createQuery("SELECT ea011id FROM Ea011 WHERE ea011doc = :idEa01 AND ea011seq = :seq ");
			// Cacheable, as in findIdItemByIdItemPedido. Document plus seq are treated as the
			// unique key, so getUniqueResult expects at most one row.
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
			// This reads ea011item as the raw id without joins, so items are not filtered by
			// getWherePadrao, unlike the other item queries.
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
			// DISTINCT removes repeated rows when one document has several items of the same Ab50.
			// Because no Ea011 columns are selected, the result has one row per document and item
			// pair.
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
				+ "ORDER BY " + (ordenarPorEntidade ? "ab80codigo, ab50codigo" : "ab50codigo, ab80codigo") + ", ab15codigo, ea01num ");
			// These values set ea01oper 3, ea01tipooper 2 or 7, ea01pedatend below 2 and ea01sce
			// 1, which limit the results to the sales orders this method serves.
			query.setParametro("oper", 3);
			query.setParametro("tipooper", new Integer[] { 2, 7 });
			query.setParametro("pedatend", 2);
			query.setParametro("sce", 1);
			// An empty idsItem list gives an empty IN clause, as with the other IN parameters.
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
			// The where text is placed between ea01tipo and the date range, so its getWhere("AND")
			// output must supply its own leading space or AND. The date clause begins with a space
			// for that reason.
			Query query = session.createQuery(""
				+ "SELECT ea011doc, ea011id, ea011item, ea011lote, ea011serie "
				+ "FROM Ea011 INNER JOIN Ea01 ON ea011doc = ea01id "
				+ "WHERE ea01tipo = :ea01tipo "
				+ where.getWhere("AND")
				+ " AND ea01dtemis BETWEEN :ea01dtemisIni AND :ea01dtemisFim "
				+ getWherePadrao("AND", Ea01.class)
				+ " ORDER BY ea01num, ea011seq");
			query.setParametro("ea01tipo", idTipo);
			// where is bound after the fixed parameters. Because binding is by name, the order of
			// calls here does not have to match the order in the SQL.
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
}
