/*
 * Reads and deletes Ab601 rows, with each method opening its own Session, building a SQL string
 * from fixed text plus optional clauses, binding named parameters and closing the session in
 * finally. Lookups join Ab601 to Ab60 (and often Ab50, Aa50, Ab31) and append getWherePadrao for
 * one joined class. They return a single Decimal, a ListResultSet of chosen columns, or Ab601
 * entities. Paged variants fetch 2000 rows per page, offset by pagina. The two deletes run in a
 * transaction that is committed after executeUpdate and rolled back on any exception; apart from
 * getByTabelaPrecoByMpsBetweenCodigo, every method wraps exceptions in BancoDadosException.
 */
package sam.dao.cgs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.base.Ab601DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;

public class Ab601DAO extends Ab601DAOBase
{
	/**
	 * Gets the highest ab601txdesc for the table and item by sorting descending and keeping one
	 * row. When idCondPagto is null, no condition filter is added at all, so rows of every
	 * ab601cond compete; it does not match rows whose ab601cond is null. With no matching row, the
	 * result is whatever getUniqueResult gives for an empty set.
	 */
	public Decimal findMaiorTaxaDescByTabelaPrecoANDItemANDCondPagto(Long idTabela, Long idItem, Long idCondPagto)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			// The :idCond placeholder exists only when idCondPagto is non-null, which is why the
			// parameter is bound only under the same test further down; binding a name absent from
			// the SQL or leaving a present one unbound would break the query.
			String condicao = idCondPagto == null ? "" : " AND ab601cond = :idCond";

			session = openSession();
			Query query = session.createQuery(
					"SELECT ab601txdesc  FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id WHERE ab601tab = :idTab AND ab601item = :idItem " + condicao + getWherePadrao("AND", Ab60.class) + "ORDER BY ab601txdesc DESC");

			query.setParametro("idTab", idTabela);
			query.setParametro("idItem", idItem);
			if (idCondPagto != null) {
				query.setParametro("idCond", idCondPagto);
			}
			// Combined with ORDER BY ab601txdesc DESC, the single row kept is the maximum
			// discount.
			query.setMaxResults(1);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter maior taxa de desconto por tabela de preço, item e condição de pagamento.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Picks the smallest row that still covers the requested quantity and discount: only rows with
	 * ab601qt >= qtde and ab601txdesc >= txDesc qualify, sorted ascending by quantity, then
	 * discount, and one row is kept. Example: rows (qt 10, desc 0), (50, 0), (50, 5) with qtde 20
	 * and txDesc 0 leave (50, 0) and (50, 5); the sort returns (50, 0).
	 */
	public ListResultSet findByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc(Long idTabela, Long idItem, Long idCondPagto, Decimal qtde, Decimal txDesc)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			String condicao = idCondPagto == null ? "" : " AND ab601cond = :idCond";

			session = openSession();
			Query query = session.createQuery("SELECT ab601preco, ab601precoprov, ab601dtvigi, ab601dtvigf, ab601txcom0, ab601txcom1, ab601txcom2, ab601txcom3, ab601txcom4, ab601precomin, ab601precomax, ab601txdesc  FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id WHERE ab601tab = :idTab AND ab601item = :idItem " + condicao + " AND ab601qt >= :qtde AND ab601txdesc >= :txDesc" + getWherePadrao("AND", Ab60.class) + " ORDER BY ab601qt, ab601txdesc");

			query.setParametro("idTab", idTabela);
			query.setParametro("idItem", idItem);
			if (idCondPagto != null) {
				query.setParametro("idCond", idCondPagto);
			}
			query.setParametro("qtde", qtde);
			query.setParametro("txDesc", txDesc);

			query.setMaxResults(1);

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter registro de itens da tabela de preços por tabela de preço, item, condição de pagamento, quantidade e taxa de desconto.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lists each distinct item of the table once, with its ab50mps and ab50codigo, sorted by those
	 * two columns; a null idCondPagto drops the condition filter.
	 */
	public ListResultSet findItensByTabelaPrecoANDCondPagto(Long idTabela, Long idCondPagto)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			String condicao = idCondPagto == null ? "" : " AND ab601cond = :idCond";

			session = openSession();
			Query query = session.createQuery("SELECT DISTINCT ab601item, ab50mps, ab50codigo FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id INNER JOIN Ab50 ON ab601item = ab50id WHERE ab601tab = :idTab " + condicao + getWherePadrao("AND", Ab60.class) + " ORDER BY ab50mps, ab50codigo");

			query.setParametro("idTab", idTabela);
			if (idCondPagto != null) {
				query.setParametro("idCond", idCondPagto);
			}

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter registro de itens da tabela de preços por tabela de preço e condição de pagamento.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Uses the opposite filter of findByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc: a row
	 * qualifies if either its quantity or its discount is below the given value, and the
	 * descending sort keeps the largest such row. Example: rows (qt 10, desc 0), (50, 0), (50, 5)
	 * with qtde 20 and txDesc 0: only (10, 0) has qt < 20, and neither 50-row has desc < 0, so
	 * (10, 0) is returned.
	 */
	public ListResultSet findUltimoRegByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc(Long idTabela, Long idItem, Long idCondPagto, Decimal qtde, Decimal txDesc)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			String condicao = idCondPagto == null ? "" : " AND ab601cond = :idCond";

			session = openSession();
			Query query = session.createQuery("SELECT ab601preco, ab601precoprov, ab601dtvigi, ab601dtvigf, ab601txcom0, ab601txcom1, ab601txcom2, ab601txcom3, ab601txcom4, ab601precomin, ab601precomax, ab601txdesc  FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id WHERE ab601tab = :idTab AND ab601item = :idItem " + condicao + " AND (ab601qt < :qtde OR ab601txdesc < :txDesc)" + getWherePadrao("AND", Ab60.class) + "ORDER BY ab601qt DESC, ab601txdesc DESC");

			query.setParametro("idTab", idTabela);
			query.setParametro("idItem", idItem);
			if (idCondPagto != null) {
				query.setParametro("idCond", idCondPagto);
			}
			query.setParametro("qtde", qtde);
			query.setParametro("txDesc", txDesc);

			query.setMaxResults(1);

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter último registro de itens da tabela de preços por tabela de preço, item, condição de pagamento, quantidade e taxa de desconto.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the first ab601preco for the item in a table whose Ab60 row has a null ab60dtvcto.
	 * Quantity and discount are bound to 0, so every row with non-negative values passes, and the
	 * ascending sort then yields the row with the lowest quantity and discount. No condition
	 * filter is applied, so the row may belong to any ab601cond.
	 */
	public ListResultSet findByTabelaPrecoANDItem(Long idTabela, Long idItem)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			Query query = session.createQuery("SELECT ab601preco FROM Ab601 INNER JOIN Ab60 ON ab60id = ab601tab WHERE ab601tab = :idTab AND ab601item = :idItem AND ab601qt >= :qtde AND ab601txdesc >= :txDesc AND ab60dtvcto IS NULL " + getWherePadrao("AND", Ab60.class) + "ORDER BY ab601qt, ab601txdesc");

			query.setParametro("idTab", idTabela);
			query.setParametro("idItem", idItem);
			query.setParametro("qtde", new Decimal(0));
			query.setParametro("txDesc", new Decimal(0));

			query.setMaxResults(1);

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter registro de itens da tabela de preços por tabela de preço, item, condição de pagamento, quantidade e taxa de desconto.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lists the item's rows across all tables. The INNER JOIN on Ab31 drops rows whose ab601cond
	 * has no Ab31 match, and the sort groups output by ab60codigo and ab31codigo.
	 */
	public ListResultSet findByItem(Long idItem)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			Query query = session.createQuery(
					"SELECT ab60codigo, ab60descr, ab60dtvcto, ab31codigo, ab31nome, ab601preco, ab601qt, ab601txdesc, ab601txcom0, ab601txcom1, ab601txcom2, ab601txcom3, ab601txcom4, ab601precomin, ab601precomax, ab601precoprov, ab601dtvigi, ab601dtvigf, ab601dtalt FROM Ab601 INNER JOIN Ab60 ON ab60id = ab601tab INNER JOIN Ab31 ON ab601cond = ab31id WHERE ab601item = :idItem " + getWherePadrao("AND", Ab60.class) + "ORDER BY ab60codigo, ab60dtvcto, ab31codigo, ab601preco, ab601qt, ab601txdesc");

			query.setParametro("idItem", idItem);

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter itens da tabela de preços por item.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Loads complete Ab601 entities through SELECT * and MultiSQLType.ENTIDADE. The inner joins on
	 * Ab50 and Ab31 exclude rows lacking either match.
	 */
	public List<Ab601> findByTabelaPreco(Long idTabela)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id INNER JOIN Ab50 ON ab601item = ab50id INNER JOIN Ab31 ON ab601cond = ab31id WHERE ab601tab = :idTabelaPreco " + getWherePadrao("AND", Ab60.class) + " ORDER BY ab50mps, ab50codigo, ab31codigo, ab601txdesc");

			query.setParametro("idTabelaPreco", idTabela);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço informada.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns one page of up to 2000 rows of the table's items, with ab50grupo fixed to 0. Ab31 is
	 * LEFT JOINed, so rows without a matching condition still appear, with null ab31codigo and
	 * ab31nome. Each true flag narrows by one Ab50 column, and a false flag adds nothing.
	 */
	public ListResultSet findByTabelaPrecoCadastro(Long idTabela, ParametrosWhere where, boolean filtrarDi, boolean filtrarDispVenda, boolean filtrarDispCompra, Date dataInicial, Date dataFinal, int pagina)
	throws BancoDadosException
	{
		Session session = null;
		int tamanhoPagina = 2000;

		try
		{
			session = openSession();
			String clausulaDi = filtrarDi ? " AND ab50di IS NULL " : "";
			String clausulaDispVenda = filtrarDispVenda ? " AND ab50dispvenda = 1 " : "";
			String clausulaDispCompra = filtrarDispCompra ? " AND ab50dispcompra = 1 " : "";

			// Date rule: with dataInicial set, ab601dtalt must fall between both dates. Without
			// it, rows never altered (null ab601dtalt) are kept along with those altered up to
			// dataFinal. dataFinal is bound in both cases, so it is required either way.
			Query query = session.createQuery("SELECT ab601id, ab601item, ab50mps, ab50codigo, aa50descr, ab50umv, ab50grupo, ab601cond, ab31codigo, ab31nome, ab601txdesc, ab601qt, ab601preco, ab601precomin, ab601precomax, ab601precoprov, ab601dtvigi, ab601dtvigf, ab601txcom0, ab601txcom1, ab601txcom2, ab601txcom3, ab601txcom4, ab601dtalt, ab601vlr0, ab601vlr1, ab601vlr2, ab601vlr3, ab601vlr4, ab601vlr5, ab601vlr6, ab601vlr7, ab601vlr8, ab601vlr9, ab601vlr10, ab601vlr11, ab601vlr12, ab601vlr13, ab601vlr14, ab601vlr15, ab601vlr16, ab601vlr17, ab601vlr18, ab601vlr19 FROM Ab601 INNER JOIN Ab60 ON ab60id = ab601tab INNER JOIN Ab50 ON ab601item = ab50id INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab31 ON ab601cond = ab31id  WHERE ab50grupo = 0 AND ab601tab = :idTabelaPreco " + clausulaDi + clausulaDispVenda + clausulaDispCompra + where.getWhere("AND") + ((dataInicial != null) ? " AND ab601dtalt BETWEEN :dataUltimaAlteracaoInicial AND :dataUltimaAlteracaoFinal " : " AND (ab601dtalt IS NULL OR ab601dtalt <= :dataUltimaAlteracaoFinal) ") + getWherePadrao("AND", Ab60.class));

			query.setParametro("idTabelaPreco", idTabela);

			if (dataInicial != null) {
				query.setParametro("dataUltimaAlteracaoInicial", dataInicial);
			}
			query.setParametro("dataUltimaAlteracaoFinal", dataFinal);
			// Binds the values behind the clauses that where.getWhere contributed to the SQL
			// string; it must be called on this same query after createQuery.
			query.setParametrosWhere(where);

			// Paginação: cada página traz no máximo tamanhoPagina registros
			query.setFirstResult(pagina * tamanhoPagina, "ab50mps, ab50codigo, ab31codigo, ab601qt, ab601txdesc");

			query.setMaxResults(tamanhoPagina);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço informada.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Same columns, flags, date rule and paging as findByTabelaPrecoCadastro, restricted to items
	 * whose ab50mps is in mpsList. where is spliced directly after a literal AND, so it has to
	 * yield a complete condition; where1 is given the AND connector instead.
	 */
	public ListResultSet findByTabelaPrecoByBetweenItem(Long idTabela, Integer[] mpsList, ParametrosWhere where, ParametrosWhere where1, boolean filtrarDi, boolean filtrarDispVenda, boolean filtrarDispCompra, Date dataInicial, Date dataFinal, int pagina)
	throws BancoDadosException
	{
		Session session = null;
		int tamanhoPagina = 2000;

		try
		{
			session = openSession();
			String clausulaDi = filtrarDi ? " AND ab50di IS NULL " : "";
			String clausulaDispVenda = filtrarDispVenda ? " AND ab50dispvenda = 1 " : "";
			String clausulaDispCompra = filtrarDispCompra ? " AND ab50dispcompra = 1 " : "";

			Query query = session.createQuery("SELECT ab601id, ab601item, ab50mps, ab50codigo, aa50descr, ab50umv, ab50grupo, ab601cond, ab31codigo, ab31nome, ab601txdesc, ab601qt, ab601preco, ab601precomin, ab601precomax, ab601precoprov, ab601dtvigi, ab601dtvigf, ab601txcom0, ab601txcom1, ab601txcom2, ab601txcom3, ab601txcom4, ab601dtalt, ab601vlr0, ab601vlr1, ab601vlr2, ab601vlr3, ab601vlr4, ab601vlr5, ab601vlr6, ab601vlr7, ab601vlr8, ab601vlr9, ab601vlr10, ab601vlr11, ab601vlr12, ab601vlr13, ab601vlr14, ab601vlr15, ab601vlr16, ab601vlr17, ab601vlr18, ab601vlr19 FROM Ab601 INNER JOIN Ab60 ON ab60id = ab601tab INNER JOIN Ab50 ON ab601item = ab50id INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab31 ON ab601cond = ab31id WHERE ab50grupo = 0 AND ab50mps IN (:mps) AND " + where.getWhere() + clausulaDi + clausulaDispVenda + clausulaDispCompra + where1.getWhere("AND") + ((dataInicial != null) ? " AND ab601dtalt BETWEEN :dataUltimaAlteracaoInicial AND :dataUltimaAlteracaoFinal " : " AND (ab601dtalt IS NULL OR ab601dtalt <= :dataUltimaAlteracaoFinal) ") + "AND ab601tab = :idTabelaPreco " + getWherePadrao("AND", Ab60.class));

			query.setParametro("idTabelaPreco", idTabela);
			// The whole array is bound to the single :mps placeholder inside IN (...).
			query.setParametro("mps", mpsList);

			if (dataInicial != null) {
				query.setParametro("dataUltimaAlteracaoInicial", dataInicial);
			}
			query.setParametro("dataUltimaAlteracaoFinal", dataFinal);
			query.setParametrosWhere(where);
			// Both where objects are bound, since each contributed its own placeholders to the
			// SQL.
			query.setParametrosWhere(where1);

			query.setFirstResult(pagina * tamanhoPagina, "ab50mps, ab50codigo, ab31codigo, ab601qt, ab601txdesc");

			query.setMaxResults(tamanhoPagina);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço por intervalo de item.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Starts from Ab50 and LEFT JOINs Ab601 with the table, and optionally the condition, in the
	 * ON clause rather than WHERE. Every item with the given ab50mps that passes where is
	 * therefore returned; ab601id comes back null for items with no row in that table.
	 */
	public ListResultSet findByMpsBetweenCodigoByTabelaPreco(Integer mps, ParametrosWhere where, Long idTabela, Long idCondPagto)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();

			String clausulaCond = idCondPagto != null ? " AND ab601cond = :idCondPagto " : "";

			Query query = session.createQuery("SELECT ab50id, ab50mps, ab601id FROM Ab50 ab50 LEFT JOIN Ab601 ON ab50id = ab601item AND ab601tab = :idTabelaPreco " + clausulaCond + "LEFT JOIN Ab31 ON ab601cond = ab31id " + " WHERE ab50mps = :mps AND " + where.getWhere() + getWherePadrao("AND", Ab50.class) + " ORDER BY ab50mps, ab50codigo, ab31codigo, ab601txdesc");

			query.setParametro("idTabelaPreco", idTabela);
			// A non-empty clausulaCond means idCondPagto was non-null, so this mirrors the clause
			// exactly.
			if (clausulaCond.length() > 0) {
				query.setParametro("idCondPagto", idCondPagto);
			}
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço informada filtrando-se por mps e intervalo de código dos itenss.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * A left-join listing of items with their optional Ab601 columns, paged by 2000. Unlike most
	 * methods here, a null idCondPagto matches only rows whose ab601cond is null rather than
	 * dropping the filter.
	 */
	public ListResultSet findByMpsBetweenCodigoByTabelaPrecoCadastro(Integer[] mpsList, ParametrosWhere where, Long idTabela, Long idCondPagto, ParametrosWhere where1, boolean filtrarDi, boolean filtrarDispVenda, boolean filtrarDispCompra, Date dataInicial, Date dataFinal, int pagina)
	throws BancoDadosException
	{
		Session session = null;
		int tamanhoPagina = 2000;

		try
		{
			session = openSession();

			String clausulaDi = filtrarDi ? " AND ab50di IS NULL " : "";
			String clausulaDispVenda = filtrarDispVenda ? " AND ab50dispvenda = 1 " : "";
			String clausulaDispCompra = filtrarDispCompra ? " AND ab50dispcompra = 1 " : "";

			String clausulaCond = idCondPagto == null ? " AND ab601cond IS NULL " : " AND ab601cond = :idCondPagto ";

			// The date rule sits in the ON clause, so an item whose only row falls outside the
			// date range is still listed, with null Ab601 columns. For example, a row altered
			// after dataFinal yields its item with ab601id null instead of removing the item.
			Query query = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50descr, ab50umv, ab50grupo, ab601id, ab601item, ab601cond, ab31codigo, ab31nome, ab601txdesc, ab601qt, ab601preco, ab601precomin, ab601precomax, ab601precoprov, ab601dtvigi, ab601dtvigf, ab601txcom0, ab601txcom1, ab601txcom2, ab601txcom3, ab601txcom4, ab601dtalt, ab601vlr0, ab601vlr1, ab601vlr2, ab601vlr3, ab601vlr4, ab601vlr5, ab601vlr6, ab601vlr7, ab601vlr8, ab601vlr9, ab601vlr10, ab601vlr11, ab601vlr12, ab601vlr13, ab601vlr14, ab601vlr15, ab601vlr16, ab601vlr17, ab601vlr18, ab601vlr19 FROM Ab50 INNER JOIN Aa50 ON ab50item = aa50id LEFT JOIN Ab601 ON ab50id = ab601item AND ab601tab = :idTabelaPreco " + clausulaCond + ((dataInicial != null) ? " AND ab601dtalt BETWEEN :dataUltimaAlteracaoInicial AND :dataUltimaAlteracaoFinal " : " AND (ab601dtalt IS NULL OR ab601dtalt <= :dataUltimaAlteracaoFinal) ") + "LEFT JOIN Ab31 ON ab601cond = ab31id " + " WHERE ab50grupo = 0 AND ab50mps IN (:mps) AND " + where.getWhere() + clausulaDi + where1.getWhere("AND") + clausulaDispVenda + clausulaDispCompra + getWherePadrao("AND", Ab50.class));

			query.setParametro("idTabelaPreco", idTabela);

			if (idCondPagto != null) {
				query.setParametro("idCondPagto", idCondPagto);
			}
			query.setParametro("mps", mpsList);

			if (dataInicial != null) {
				query.setParametro("dataUltimaAlteracaoInicial", dataInicial);
			}
			query.setParametro("dataUltimaAlteracaoFinal", dataFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(where1);

			query.setFirstResult(pagina * tamanhoPagina, "ab50mps, ab50codigo, ab31codigo, ab601qt, ab601txdesc");

			query.setMaxResults(tamanhoPagina);
			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço informada filtrando-se por mps e intervalo de código dos itenss.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns one page of up to 2000 Ab601 entities for items of the given ab50mps and ab50grupo 0
	 * in the table; the inner joins require matches in Ab60, Ab50 and Ab31.
	 */
	public List<Ab601> findByMpsBetweenCodigoByTabelaPrecoBetweenCondPagto(Integer mps, ParametrosWhere where, Long idTabela, ParametrosWhere where1, int pagina)
	throws BancoDadosException
	{
		Session session = null;
		int tamanhoPagina = 2000;

		try
		{
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ab601 INNER JOIN Ab60 ON ab60id = ab601tab INNER JOIN Ab50 ON ab50id = ab601item INNER JOIN Ab31 ON ab601cond = ab31id  WHERE ab50mps = :mps AND " + where.getWhere() + " AND ab50grupo = 0 AND ab601tab = :idTabelaPreco AND " + where1 + " " + getWherePadrao("AND", Ab60.class));

			query.setParametro("mps", mps);
			query.setParametrosWhere(where);
			query.setParametro("idTabelaPreco", idTabela);
			query.setParametrosWhere(where1);

			query.setFirstResult(pagina * tamanhoPagina, "ab50mps, ab50codigo, ab31codigo, ab601qt, ab601txdesc");

			query.setMaxResults(tamanhoPagina);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço informada filtrando-se por mps e intervalo de código dos itens e intervalo de cond. pagto.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lists distinct (table, item, condition, quantity, price, provisional price, validity dates)
	 * tuples across tables. where, where1 and where2 each follow a literal AND with no connector
	 * passed, so every one must yield a non-empty condition. No ORDER BY is given.
	 */
	public ListResultSet findBetweenTabelaPrecoByMpsBetweenCodigoBetweenCondPagto(ParametrosWhere where, Integer mps, ParametrosWhere where1, ParametrosWhere where2)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();

			Query query = session.createQuery("SELECT Distinct ab601tab, ab601item, ab601cond, ab601qt, ab601preco, ab601precoprov, ab601dtvigi, ab601dtvigf FROM Ab601 INNER JOIN Ab50 ON ab50id = ab601item INNER JOIN Ab31 ON ab601cond = ab31id INNER JOIN Ab60 ON ab601tab = ab60id  WHERE ab50mps = :mps AND " + where1.getWhere() + " AND ab50grupo = 0 AND " + where.getWhere() + " AND " + where2.getWhere() + getWherePadrao("AND", Ab60.class));

			query.setParametro("mps", mps);
			query.setParametrosWhere(where1);
			query.setParametrosWhere(where);
			query.setParametrosWhere(where2);

			return query.getListResultSet();
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens das tabelas de preço filtrando-se por mps e intervalo de código dos itens, intervalo de tabelas e intervalo de cond. pagto.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns every entity of the table, item and condition with exactly the given quantity,
	 * sorted by ascending discount. All four parameters are bound without null checks.
	 */
	@Custom(projeto = "Projeto Exemplo")
	public List<Ab601> findByTabelaPrecoByItemByCondPagtoByQtde(Long idTabela, Long idItem, Long idCondPagto, Decimal qtde)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id  WHERE ab601tab = :idAb60 AND ab601item = :idAb50 AND ab601cond = :idAb31 AND ab601qt = :qtde " + getWherePadrao("AND", Ab60.class) + " ORDER BY ab601txdesc");

			query.setParametro("idAb60", idTabela);
			query.setParametro("idAb50", idItem);
			query.setParametro("idAb31", idCondPagto);
			query.setParametro("qtde", qtde);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço filtrando-se por tabela de preço, item, condição de pagamento e quantidade.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns entities of the table for items of the given ab50mps whose ab50tipo is in
	 * tiposItens, narrowed by the three where objects and the ABC flags.
	 */
	public List<Ab601> findByTabelaPrecoByMpsBetweenItemAndCondPgto(Long idTabela, ParametrosWhere where, Integer mps, ParametrosWhere where1, List<Integer> tiposItens, ParametrosWhere where2, boolean abcA, boolean abcB, boolean abcC)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();

			// Classificações ABC selecionadas para o filtro
			List abcList = new ArrayList();
			if (abcA) {
				abcList.add("A");
			}
			if (abcB) {
				abcList.add("B");
			}
			if (abcC) {
				abcList.add("C");
			}
			// The clause is added only when at least one flag is set. Items with a null ab50abc
			// always pass it; for example, abcA and abcC produce IN ('A','C') OR ab50abc IS NULL.
			// With no flag set, all ABC values pass.
			String clausulaAbc = (abcList == null) || (abcList.size() == 0) ? "" : " AND (ab50abc IN(:abc) OR ab50abc IS NULL)";

			Query query = session.createQuery("SELECT * FROM Ab601 INNER JOIN Ab60 ON ab60id = ab601tab INNER JOIN Ab31 ON ab31id = ab601cond INNER JOIN Ab50 ON ab601item = ab50id  WHERE ab601tab = :idAb60 AND ab50mps = :mps " + where1.getWhere("AND") + clausulaAbc + where.getWhere("AND") + " AND ab50tipo IN(:listTiposItens) " + where2.getWhere("AND") + getWherePadrao("AND", Ab60.class));

			query.setParametro("idAb60", idTabela);
			query.setParametro("mps", mps);
			// Bound under the same test that added the :abc placeholder, so the parameter and the
			// placeholder appear together.
			if ((abcList != null) && (abcList.size() > 0)) {
				query.setParametro("abc", abcList);
			}
			query.setParametrosWhere(where1);
			query.setParametrosWhere(where);
			// The list is bound to one placeholder inside IN (...).
			query.setParametro("listTiposItens", tiposItens);
			query.setParametrosWhere(where2);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar os itens da tabela de preço filtrando-se por tabela de preço e item.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Builds and returns a Query with its parameters bound, without running it. The selected code
	 * column is aliased codigo, so the ORDER BY sorts by whichever field campoCodigo picked. This
	 * method catches no exception and declares none.
	 */
	public Query getByTabelaPrecoByMpsBetweenCodigo(ParametrosWhere where, Integer mps, ParametrosWhere where1, int tipoCodigo)
	{
		Session session = null;

		try
		{
			session = openSession();

			// 0 = código, 1 = EAN, demais = campo livre
			String campoCodigo = tipoCodigo == 0 ? "ab50codigo" : tipoCodigo == 1 ? "ab50ean" : "ab50livre";

			Query query = session.createQuery("SELECT ab60codigo, ab60descr, ab60data, ab60dtvcto, aa70codigo, aa70nome, ab50mps, " + campoCodigo + " As codigo, aa50na, ab31codigo, ab31nome, ab601txdesc, ab601qt, ab601preco, ab601txcom0 " + "FROM Ab601 " + "INNER JOIN Ab60 ON ab601tab = ab60id " + "INNER JOIN Ab50 ON ab601item = ab50id " + "INNER JOIN Aa50 ON ab50item = aa50id " + "INNER JOIN Ab31 ON ab601cond = ab31id " + "LEFT JOIN AA70 ON ab60moeda = aa70id " + "WHERE " + where.getWhere() + " AND ab50mps = :mps AND " + where1 + getWherePadrao("AND", Ab60.class) + " ORDER BY ab60codigo, ab50mps, codigo, ab31codigo, ab601txdesc, ab601qt");

			query.setParametrosWhere(where);
			query.setParametro("mps", mps);
			query.setParametrosWhere(where1);

			return query;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the price of the row with the lowest ab601txdesc for the table, condition and item.
	 * When no row matches, 0 is returned instead of null, so a zero price and a missing row look
	 * the same to the caller.
	 */
	@Custom(projeto = "Projeto Exemplo")
	public Decimal findValorItemByTabelaPrecoAndCondPagto(Long idTabela, Long idCondPagto, Long idItem)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			Query query = session.createQuery("SELECT ab601preco FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id WHERE ab601tab = :idAb60 AND ab601cond = :idAb31 AND ab601item = :idAb50 " + getWherePadrao("AND", Ab60.class) + " ORDER BY ab601txdesc");

			query.setParametro("idAb60", idTabela);
			query.setParametro("idAb31", idCondPagto);
			query.setParametro("idAb50", idItem);

			query.setMaxResults(1);

			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (uniqueResult != null) {
				return uniqueResult;
			}
			return new Decimal(0);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao localizar o valor do item por tabela de preço e condição de pagamento.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns one price for an exact match on table, condition, item, discount and quantity.
	 * precoProv selects the column: false reads ab601preco and true reads ab601precoprov. Unlike
	 * findValorItemByTabelaPrecoAndCondPagto, there is no default to zero.
	 */
	public Decimal findValorByTabelaPrecoAndCondPagtoAndItemAndTxDescAndQtde(Long idTabela, Long idCondPagto, Long idItem, Decimal txDesc, Decimal qtde, boolean precoProv) throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			Query query = session.createQuery("SELECT " + (!precoProv ? "ab601preco" : "ab601precoprov") + " FROM Ab601 INNER JOIN Ab60 ON ab601tab = ab60id WHERE ab601tab = :idAb60 AND ab601cond = :idAb31 AND ab601item = :idAb50 AND ab601txdesc = :txDesc AND ab601qt = :qtde " + getWherePadrao("AND", Ab60.class));

			query.setParametro("idAb60", idTabela);
			query.setParametro("idAb31", idCondPagto);
			query.setParametro("idAb50", idItem);
			query.setParametro("txDesc", txDesc);
			query.setParametro("qtde", qtde);

			query.setMaxResults(1);

			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		}
		catch (Exception e)
		{
			throw new BancoDadosException("Erro ao obter o valor do item por tabela de preço, condição de pagamento, item, taxa de desconto e quantidade.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deletes the table's rows for items of the given ab50mps, discount range and Ab31 set, and
	 * returns the row count from executeUpdate.
	 */
	public int deleteByTabelaPrecoByMpsBetweenCodigoBetweenCondPagto(Long idTabela, Integer mps, ParametrosWhere where, ParametrosWhere where1, Decimal descInicial, Decimal descFinal, boolean filtrarDi, boolean filtrarDispVenda, boolean filtrarDispCompra)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			// The transaction is opened before the query is built so the delete runs inside it;
			// the commit follows only after executeUpdate succeeds.
			session.beginTransaction();

			// These flags are the inverse of the find methods' flags. filtrarDi deletes only items
			// whose ab50di is not null, and the availability flags target items marked 0. Enabling
			// them removes the rows those flags would hide from the listings.
			String clausulaDi = filtrarDi ? " AND ab50di IS NOT NULL " : "";
			String clausulaDispVenda = filtrarDispVenda ? " AND ab50dispvenda = 0 " : "";
			String clausulaDispCompra = filtrarDispCompra ? " AND ab50dispcompra = 0 " : "";

			// ab601txdesc inside the Ab50 subquery refers to the outer Ab601 row being deleted, so
			// the discount range is tested per deleted row. Both descInicial and descFinal are
			// inclusive bounds.
			Query query = session.createQuery("DELETE FROM Ab601 WHERE ab601tab = :idTabelaPreco AND ab601item IN (SELECT ab50id FROM Ab50 WHERE ab50mps = :mps AND " + where.getWhere() + " AND ab601txdesc BETWEEN :descInicial AND :descFinal " + clausulaDi + clausulaDispVenda + clausulaDispCompra + getWherePadrao("AND", Ab50.class) + ") " + "AND ab601cond IN (SELECT ab31id FROM Ab31 WHERE " + where1.getWhere() + getWherePadrao("AND", Ab31.class) + ")");
			query.setParametro("idTabelaPreco", idTabela);
			query.setParametro("mps", mps);
			query.setParametro("descInicial", descInicial);
			query.setParametro("descFinal", descFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(where1);

			int executeUpdate = query.executeUpdate();
			RootDAO.commit(session);

			return executeUpdate;
		}
		catch (Exception e)
		{
			// Undoes any partial deletion before the exception is wrapped and rethrown.
			RootDAO.rollback(session);

			throw new BancoDadosException("Erro ao deletar os itens a partir do id da tabela informada.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Deletes rows across every table selected by where, for items of the given ab50mps matching
	 * where1 and conditions matching where2. The Ab60 and Ab31 subqueries append getWhereEmpresa,
	 * while the Ab50 subquery appends getWherePadrao. The affected-row count is discarded.
	 */
	public void deleteBetweenTabelaPrecoByMpsBetweenCodigoBetweenCondPagto(ParametrosWhere where, Integer mps, ParametrosWhere where1, ParametrosWhere where2)
	throws BancoDadosException
	{
		Session session = null;

		try
		{
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery(
					"DELETE FROM Ab601 WHERE ab601tab IN (SELECT ab60id FROM Ab60 WHERE " + where.getWhere() + getWhereEmpresa("AND", Ab60.class) + ") AND " + "ab601item IN (SELECT ab50id FROM Ab50 WHERE ab50mps = :mps AND " + where1.getWhere() + getWherePadrao("AND", Ab50.class) + ") AND " + "ab601cond IN (SELECT ab31id FROM Ab31 WHERE " + where2.getWhere() + getWhereEmpresa("AND", Ab31.class) + ")");

			query.setParametrosWhere(where);
			query.setParametro("mps", mps);
			query.setParametrosWhere(where1);
			query.setParametrosWhere(where2);

			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch (Exception e)
		{
			RootDAO.rollback(session);

			throw new BancoDadosException("Erro ao deletar os itens a partir do id da tabela informada.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
