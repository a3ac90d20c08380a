package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea041DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea041;

/**
 * Reads Ea041 item lines of Ea04 entries. Most queries join up to the Ea01 document and apply the
 * standard Ea01 filter.
 */
public class Ea041DAO extends Ea041DAOBase {

	/**
	 * Obtém a soma dos valores por item dos documentos com data de entrada/saída (caso entrada) ou emissão (caso saída)
	 * no período informado e agrupa os resultados pelo item. 
	 * @param oper Operação (0-Entrada, 1-Saída).
	 * @param tipoOper Tipo de operação ou 99 (todos os tipos).
	 * @param wherePadrao Clausula where adicional.
	 * @param dataIni Data de início.
	 * @param dataFin Data final.
	 * @return Lista contendo a soma do valor por item.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Média.
	 */
	public ListResultSet findSomaValorByOperTipoOperCFOPDataOrderItemDocumento(final int oper, final int tipoOper, final ParametrosWhere wherePadrao, 
			final Date dataIni, final Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// The spaces on both sides let this be dropped between "WHERE ea01oper = :oper " and
			// the next fragment. With 99 it is empty and tipoOper is never bound.
			final String whereTipo = tipoOper == 99 ? "" : " AND ea01tipooper = :tipoOper ";

			final StringBuilder sql = new StringBuilder();

			// Value per line is the accounting value minus IPI. For example, 1000.00 with 100.00
			// IPI contributes 900.00 to the item's sum.
			sql.append("SELECT ab50id, SUM(ea041vlrcontabil - ea041ipi) As valor FROM Ea041 ");
			sql.append("INNER JOIN Ea04 on ea041lct = ea04id ");
			sql.append("INNER JOIN Ea01 ON ea04doc = ea01id ");
			sql.append("INNER JOIN Ab13 ON ea04cfop = ab13id ");
			sql.append("INNER JOIN Ea011 ON ea011doc = ea01id ");
			// ea041origem = 0 together with matching sequence numbers ties each line to its Ea011
			// document item. The retorno variant uses origem 1 with Ea014. Because these sit in
			// the join condition, unmatched lines are dropped.
			sql.append("INNER JOIN Ab50 ON ea011item = ab50id AND ea041origem = 0 AND ea041seq = ea011seq AND ea04doc = ea01id ");
			// A LEFT JOIN keeps items whose ab50ncm has no Ab10 row.
			sql.append("LEFT JOIN Ab10 ON ab50ncm = ab10id ");
			sql.append("WHERE ea01oper = :oper ");
			sql.append(whereTipo).append(wherePadrao.getWhere("AND"));
			sql.append(" AND ab50codigo IS NOT NULL ");
			// Only oper 0 filters by ea01dtes; any other value filters by emission date.
			if (oper == 0) {
				sql.append(" AND ea01dtes BETWEEN :dataInicial AND :dataFinal ");
			} else {
				sql.append(" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ");				
			}
			sql.append("AND ea01cancdata IS NULL ");
			sql.append(getWherePadrao("AND", Ea01.class));
			sql.append(" GROUP BY ab50id ");
			// Items with the largest summed value come first.
			sql.append(" ORDER BY valor DESC");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("dataInicial", dataIni);
			query.setParametro("dataFinal", dataFin);
			query.setParametrosWhere(wherePadrao);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter a soma do valor por item - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém a soma dos valores por item de retorno dos documentos no período informado.
	 * @param oper Operação (0-Entrada, 1-Saída).
	 * @param tipoOper Tipo de operação ou 99 (todos os tipos).
	 * @param wherePadrao Clausula where adicional.
	 * @param dataIni Data de início.
	 * @param dataFin Data final.
	 * @return Lista contendo a soma do valor por item.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Média.
	 */
	public ListResultSet findSomaValorByOperTipoOperCFOPDataOrderItemRetorno(final int oper, final int tipoOper, final ParametrosWhere wherePadrao, 
			final Date dataIni, final Date dataFin) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			final String whereTipo = tipoOper == 99 ? "" : " AND ea01tipooper = :tipoOper ";

			final StringBuilder sql = new StringBuilder();

			// Same query as the document variant, except items come from Ea014 and only lines with
			// ea041origem = 1 are counted.
			sql.append("SELECT ab50id, SUM(ea041vlrcontabil - ea041ipi) As valor FROM Ea041 "); 
			sql.append("INNER JOIN Ea04 on ea041lct = ea04id ");
			sql.append("INNER JOIN Ea01 ON ea04doc = ea01id ");
			sql.append("INNER JOIN Ab13 ON ea04cfop = ab13id ");
			sql.append("INNER JOIN Ea014 ON ea014doc = ea01id ");
			sql.append("INNER JOIN Ab50 ON ea014item = ab50id AND ea041origem = 1 AND ea041seq = ea014seq AND ea04doc = ea01id ");
			sql.append("LEFT JOIN Ab10 ON ab50ncm = ab10id ");
			sql.append("WHERE ea01oper = :oper ");
			sql.append(whereTipo).append(wherePadrao.getWhere("AND"));
			sql.append(" AND ab50codigo IS NOT NULL ");
			if (oper == 0) {
				sql.append(" AND ea01dtes BETWEEN :dataInicial AND :dataFinal ");
			} else {
				sql.append(" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ");				
			}
			sql.append("AND ea01cancdata IS NULL ");
			sql.append(getWherePadrao("AND", Ea01.class));
			sql.append(" GROUP BY ab50id ");
			sql.append(" ORDER BY valor DESC");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("dataInicial", dataIni);
			query.setParametro("dataFinal", dataFin);
			query.setParametrosWhere(wherePadrao);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter a soma do valor por item - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os itens do lançamento de entrada/saída informado.
	 * @param idLcto ID do lançamento.
	 * @return Lista contendo os itens do lançamento.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public ListResultSet findItensByLcto(final Long idLcto) throws BancoDadosException {
		// Same SQL as findItensByIdLcto, but it returns raw rows instead of Ea041 entities.
		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ea041 ");
			sql.append("WHERE ea041lct = :idEa04 ORDER BY ea041seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("idEa04", idLcto);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens por lan\u00e7amento - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os itens do lançamento de entrada/saída informado.
	 * @param idLcto ID do lançamento.
	 * @return Lista contendo os itens do lançamento.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Baixa.
	 */
	public List<Ea041> findItensByIdLcto(final Long idLcto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ea041 ");
			sql.append("WHERE ea041lct = :idEa04 ORDER BY ea041seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("idEa04", idLcto);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens por lan\u00e7amento - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Obtém os itens dos docs de entrada/saída não cancelados com data do lcto entre as datas inicial e final
	 * e filtrados pelos critérios informados.
	 * @param oper Operação (0-Entrada, 1-Saída).
	 * @param dtInicial Data inicial.
	 * @param dtFinal Data final.
	 * @param whereLcto Where de filtro do lcto.
	 * @param whereDoc Where de filtro do doc.
	 * @param expr1 Valor grupo1.
	 * @param expr2 Valor grupo2.
	 * @param expr3 Valor grupo3.
	 * @param expr4 Valor grupo4.
	 * @param expr5 Valor grupo5.
	 * @param expr6 Valor grupo6.
	 * @return Lista contendo os itens dos lctos e valores dos grupos.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Média.
	 */
	public ListResultSet findItensByOperDataEntCfopANDValores(final int oper, final Date dtInicial, final Date dtFinal, final ParametrosWhere whereLcto, 
			final ParametrosWhere whereDoc, final String expr1, final String expr2, final String expr3, final String expr4,
			final String expr5, final String expr6) throws BancoDadosException {
		Session session = null;
		try {
			// Each non-null expression becomes a column with a fixed alias by position, followed
			// by ", ". If only expr2 and expr5 are given, the columns are vlr2 and vlr5 and no
			// vlr1 exists. The expressions are inserted into the SQL verbatim.
			final StringBuilder grupos = new StringBuilder("");
			if (expr1 != null) {
				grupos.append(expr1 + " as vlr1, ");
			}
			if (expr2 != null) { 
				grupos.append(expr2 + " as vlr2, ");
			}
			if (expr3 != null) {
				grupos.append(expr3 + " as vlr3, ");
			}
			if (expr4 != null) {
				grupos.append(expr4 + " as vlr4, ");
			}
			if (expr5 != null) {
				grupos.append(expr5 + " as vlr5, ");
			}
			if (expr6 != null) {
				grupos.append(expr6 + " as vlr6, ");
			}

			session = openSession();

			final StringBuilder sql = new StringBuilder();

			// When every expression is null, grupos is empty and the column list starts at ea04id.
			sql.append("SELECT ").append(grupos.toString()).append(" ea04id, ea041origem, ea041seq, ea04data, ab15codigo, ea01num, ");
			sql.append("ea01serie, ea01dtemis, ab80codigo, aa80na, ");
			sql.append("ab13codigo, ab13descr, ab19codigo, ea04st, ea04codantst, ea01id "); 
			sql.append("FROM Ea041 ");

			sql.append("INNER JOIN Ea04 ON ea04id = ea041lct ");
			sql.append("INNER JOIN Ea01 ON ea01id = ea04doc ");
			sql.append("INNER JOIN Ab13 ON ab13id = ea04cfop ");
			sql.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sql.append("INNER JOIN Ab80 ON ab80id = ea01ent ");
			sql.append("INNER JOIN Aa80 ON ab80ent = aa80id ");
			// A LEFT JOIN keeps entries with no ea04dipamb; ab19codigo is then null.
			sql.append("LEFT JOIN Ab19 ON ab19id = ea04dipamb ");

			sql.append("WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL ");
			sql.append(whereLcto.getWhere("AND"));
			sql.append(whereDoc.getWhere("AND"));
			sql.append(getWherePadrao("AND", Ea01.class));

			// Rows are ordered by entry date, then document type, number and series, then item
			// sequence.
			sql.append(" ORDER BY ea04data, ab15codigo, ea01num, ea01serie, ea041seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("oper", oper);
			query.setParametrosWhere(whereDoc);
			query.setParametrosWhere(whereLcto);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens dos lan\u00e7amento - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os itens dos lcts de entrada (CFOP iniciado em 1, 2 ou 3) ou saída (CFOP iniciado em 5, 6 ou 7)
	 * dos docs. não cancelados com a data do lcto entre as datas inicial e final.
	 * @param dataIni Data inicial.
	 * @param dataFin Data final.
	 * @param entrada Indica se o débito/crédito do imposto é referente a docs. de entrada (true) ou saída (false).
	 * @return Itens dos lctos.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Média.
	 */
	public List<Ea041> findItensLivroDebOrCredImposto(final Date dataIni, final Date dataFin, final boolean entrada) throws BancoDadosException {
		// Inbound CFOPs start with 1, 2 or 3 and outbound ones with 5, 6 or 7. The oper value
		// bound below comes from the same flag, so both filters always agree.
		final String filtroCfop = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " : "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";

		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();

			sql.append("SELECT * FROM Ea041 ");
			sql.append("INNER JOIN Ea04 ON ea04id = ea041lct INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop ");
			sql.append("WHERE ea04data BETWEEN :dataIni AND :dataFin AND ea01oper = :oper AND ea01cancdata IS NULL AND ");
			sql.append(filtroCfop).append(getWherePadrao("AND", Ea01.class));

			final Query query = session.createQuery(sql.toString());
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setParametro("oper", entrada ? 0 : 1);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens para d\u00e9bito/cr\u00e9dito do imposto - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém os itens dos lançamentos de entrada/saída não cancelados com a data do lançamento nos numMeses e CFOP de entrada/saída.
	 * @param mes Mês exercício (1-12).
	 * @param ano Ano exercício (yyyy).
	 * @param entrada Indica se o lcto é de entrada (true) ou saída (false).
	 * @return Itens dos lançamentos com data do lcto pertencente a numMeses informado.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Média.
	 */
	public List<Ea041> findLctosByMesAnoGroupByCFOP(final Integer mes, final Integer ano, final boolean entrada) throws BancoDadosException {
		// This query has no ea01oper condition, so direction is decided only by the CFOP prefix.
		final String filtroCfop = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " : "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";

		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();

			sql.append("SELECT * FROM Ea041 ");
			sql.append("INNER JOIN Ea04 ON ea04id = ea041lct INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop ");
			// NUMMESES reduces an entry date's month and year to one number. The parameter must be
			// computed by getVlrNumMeses for the same month, or no rows match.
			sql.append("WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ea01cancdata IS NULL AND ");
			sql.append(filtroCfop).append(getWherePadrao("AND", Ea01.class));

			final Query query = session.createQuery(sql.toString());
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar itens dos lan\u00e7amentos de entrada/sa\u00edda n\u00e3o cancelados e por CFOP - Ea041.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém taxa, base de cálculo e valor do ICMS dos itens dos lançamentos de entrada/saída do mês/ano informado.
	 * @param mes Mês exercício (1-12).
	 * @param ano Ano exercício (yyyy).
	 * @param entrada Indica se o lcto é de entrada (true) ou saída (false).
	 * @return Itens dos lançamentos com data do lcto pertencente a numMeses informado.
	 * @throws BancoDadosException Erro ao acessar dados.
	 * @complexidade Média.
	 */
	public List<Ea041> findLctosGroupByTxIcms(final Integer mes, final Integer ano, final boolean entrada) throws BancoDadosException {
		final String filtroCfop = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " : "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";

		Session session = null;
		try {
			session = openSession();

			final StringBuilder sql = new StringBuilder();

			sql.append("SELECT ea041txicms, ea041bcicms, ea041icms FROM Ea041 INNER JOIN Ea04 ON ea04id = ea041lct INNER JOIN Ea01 ON ea01id = ea04doc ");
			// Cancelled documents are not excluded here. Only the three ICMS columns are selected,
			// and no GROUP BY is applied.
			sql.append("INNER JOIN Ab13 ON ab13id = ea04cfop WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ");
			sql.append(filtroCfop).append(getWherePadrao("AND", Ea01.class));

			final Query query = session.createQuery(sql.toString());
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar lan\u00e7amentos - Ea04.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Obtém query com os itens dos docs de entrada/saída não cancelados com data do lcto entre as datas inicial e final
	 * e filtrados pelos critérios informados.
	 * @param oper Operação (0-Entrada, 1-Saída).
	 * @param dtInicial Data inicial.
	 * @param dtFinal Data final.
	 * @param whereLcto Where de filtro do lcto.
	 * @param whereDoc Where de filtro do doc.
	 * @param expr1 Valor grupo1.
	 * @param expr2 Valor grupo2.
	 * @param expr3 Valor grupo3.
	 * @param expr4 Valor grupo4.
	 * @param expr5 Valor grupo5.
	 * @param expr6 Valor grupo6.
	 * @return Query obtida.
	 * @complexidade Média.
	 */
	public Query getItensByOperDataEntCfopANDValores(final int oper, final Date dtInicial, final Date dtFinal, final ParametrosWhere whereLcto, 
			final ParametrosWhere whereDoc, final String expr1, final String expr2, final String expr3, final String expr4,
			final String expr5, final String expr6) {
		// Builds the same SQL as findItensByOperDataEntCfopANDValores but returns the Query
		// unexecuted; the two must be changed together. The session is closed in finally before
		// the caller receives the Query.
		Session session = null;
		try {
			final StringBuilder grupos = new StringBuilder("");
			if (expr1 != null) {
				grupos.append(expr1 + " as vlr1, ");
			}
			if (expr2 != null) { 
				grupos.append(expr2 + " as vlr2, ");			
			}
			if (expr3 != null) { 
				grupos.append(expr3 + " as vlr3, ");
			}
			if (expr4 != null) {
				grupos.append(expr4 + " as vlr4, ");
			}
			if (expr5 != null) {
				grupos.append(expr5 + " as vlr5, ");
			}
			if (expr6 != null) {
				grupos.append(expr6 + " as vlr6, ");
			}

			session = openSession();

			final StringBuilder sql = new StringBuilder();

			// The same rule applies: a non-empty grupos ends with ", ", so it must come directly
			// before the fixed columns.
			sql.append("SELECT ").append(grupos.toString()).append(" ea04id, ea041origem, ea041seq, ea04data, ab15codigo, ea01num, ");
			sql.append("ea01serie, ea01dtemis, ab80codigo, aa80na, ");
			sql.append("ab13codigo, ab13descr, ab19codigo, ea04st, ea04codantst, ea01id "); 
			sql.append("FROM Ea041 ");

			sql.append("INNER JOIN Ea04 ON ea04id = ea041lct ");
			sql.append("INNER JOIN Ea01 ON ea01id = ea04doc ");
			sql.append("INNER JOIN Ab13 ON ab13id = ea04cfop ");
			sql.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sql.append("INNER JOIN Ab80 ON ab80id = ea01ent ");
			sql.append("INNER JOIN Aa80 ON ab80ent = aa80id ");
			sql.append("LEFT JOIN Ab19 ON ab19id = ea04dipamb ");

			sql.append("WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL ");
			sql.append(whereLcto.getWhere("AND"));
			sql.append(whereDoc.getWhere("AND"));
			sql.append(getWherePadrao("AND", Ea01.class));

			sql.append(" ORDER BY ea04data, ab15codigo, ea01num, ea01serie, ea041seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("oper", oper);
			query.setParametrosWhere(whereDoc);
			query.setParametrosWhere(whereLcto);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
