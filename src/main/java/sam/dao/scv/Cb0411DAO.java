package sam.dao.scv;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb0411DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb04;

/**
 * Classe de Acesso a Dados para CB0411.
 */
public class Cb0411DAO extends Cb0411DAOBase {

	/**
	 * Método que retorna as cotações de compras que possuem todos os seus itens aprovados.
	 * 
	 * @param parametros Parâmetros where.
	 * @return ListResultSet com as cotações de compras encontradas.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public ListResultSet findCotacoesByOrdensCompraTotalmenteAprovadas(final ParametrosWhere parametros)
			throws BancoDadosException {
		Session session = null;
		try {
			final StringBuilder colunasVlr = new StringBuilder();
			// Builds "cb0411vlr0, cb0411vlr1, ..., cb0411vlr129, ", which is 130 columns with
			// indices 0 to 129. The trailing ", " is needed because the select list continues with
			// ab80codigo right after it.
			for (int i = 0; i < 130; i++) {
				colunasVlr.append("cb0411vlr" + i + ", ");
			}

			session = openSession();
			// A row qualifies only if its order is approved, not cancelled and has no order date,
			// its item has no cb041pc, and the quote itself is approved. Orders with no Cb042 row
			// need nothing more. Orders present in Cb042 are excluded when any of their items has
			// an unapproved quote and no approved one, so they appear only once every item has at
			// least one approved quote. Ab18 is joined twice under aliases, so ab18codigo and
			// ab18descr come from the record reached through ab18pcd, not from the one linked to
			// the order.
			final Query query = session.createQuery(new StringBuilder("SELECT cb04id, cb041id, cb0411id, cb041seq, cb041item, cb0411aprov, cb04num, cb04data, ab18pedido.ab18codigo As ab18codigo, ab18pedido.ab18descr As ab18descr, ab50mps, ab50codigo, aa50na, ab50umu, cb0411umc, cb0411unitumu, ").append(colunasVlr).append("ab80codigo, aa80na, ab31codigo, ab31nome, ")
					.append("cb0411dias, cb0411data, cb0411vcto, cb0411descr, cb0411espec, cb0411obs FROM Cb0411 ")
					.append("INNER JOIN Cb041 ON cb0411itemoc = cb041id ")
					.append("INNER JOIN Cb04 ON cb041oc = cb04id ")
					.append("INNER JOIN Ab50 ON cb041item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ")
					.append("INNER JOIN Ab80 ON cb0411ent = ab80id ")
					.append("INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab31 ON cb0411condpagto = ab31id ")
					.append("INNER JOIN Ab18 ab18cotacao ON cb04pcd = ab18cotacao.ab18id ")
					.append("INNER JOIN Ab18 ab18pedido ON ab18cotacao.ab18pcd = ab18pedido.ab18id ")
					.append(parametros.getWhere("WHERE"))
					.append(" AND ((cb04aprovdata IS NOT NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL AND cb041pc IS NULL AND cb0411aprov = 1 AND cb04id NOT IN (SELECT cb042oc FROM Cb042)) ")
					.append(" OR (cb04aprovdata IS NOT NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL AND cb041pc IS NULL AND cb0411aprov = 1 AND cb04id IN (SELECT cb042oc FROM Cb042) ")
					.append("AND cb04id NOT IN ").append("(SELECT cb04id FROM Cb0411 INNER JOIN Cb041 ON cb0411itemoc = cb041id INNER JOIN Cb04 ON cb041oc = cb04id ")
					.append("WHERE cb04aprovdata IS NOT NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL AND cb0411aprov = 0 ")
					.append(getWherePadrao("AND", Cb04.class)).append("AND cb041id NOT IN (SELECT cb0411itemoc FROM Cb0411 INNER JOIN Cb041 ON cb0411itemoc = cb041id INNER JOIN Cb04 ON cb041oc = cb04id ")
					.append("WHERE cb04aprovdata IS NOT NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL AND cb0411aprov = 1 ")
					.append(getWherePadrao("AND", Cb04.class)).append("))))")
					.append(getWherePadrao("AND", Cb04.class))
					.append(" ORDER BY cb04num, cb04data, cb041seq, ab50mps, ab50codigo").toString());
			// Binds the values for the placeholders that parametros.getWhere wrote into the text
			// above.
			query.setParametrosWhere(parametros);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as cota\u00e7\u00f5es aprovadas.", e);
		} finally {
			// Runs on success and on failure, so the session is released whether the query returns
			// or throws.
			closeSession(session);
		}
	}

	/**
	 * Retorna as cotações que não foram aprovadas.
	 * 
	 * @return ListResultSet com as cotações de compras encontradas.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public ListResultSet findCotacoesNaoAprovadas(final Integer numInicial, final Integer numFinal,
			final Date dataInicial, final Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			final StringBuilder colunasVlr = new StringBuilder();
			for (int i = 0; i < 130; i++) {
				colunasVlr.append("cb0411vlr" + i + ", ");
			}

			session = openSession();
			// Returns only unapproved quotes (cb0411aprov = 0) whose item has no approved quote at
			// all, within approved, uncancelled orders without an order date. BETWEEN includes
			// both ends, so numInicial = 10 and numFinal = 10 selects order number 10 alone.
			final Query query = session.createQuery(new StringBuilder("SELECT cb04id, cb041id, cb041seq, cb0411id, cb041item, cb0411ent, cb0411aprov, cb04num, cb04data, ab50mps, ab50codigo, aa50na, ab50umu, cb0411umc, cb0411unitumu, ").append(colunasVlr).append("ab80codigo, aa80na, ab31codigo, ab31nome, ")
					.append("cb0411dias, cb0411data, cb0411vcto, cb0411descr, cb0411espec, cb0411obs FROM Cb0411 ")
					.append("INNER JOIN Cb041 ON cb0411itemoc = cb041id ")
					.append("INNER JOIN Cb04 ON cb041oc = cb04id ")
					.append("INNER JOIN Ab50 ON cb041item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ")
					.append("INNER JOIN Ab80 ON cb0411ent = ab80id ").append("INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab31 ON cb0411condpagto = ab31id ")
					.append("WHERE cb04num BETWEEN :numInicial AND :numFinal AND cb04data BETWEEN :dataInicial AND :dataFinal " + "AND cb04aprovdata IS NOT NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL AND cb0411aprov = 0 ")
					.append("AND cb041id NOT IN ").append("(SELECT cb0411itemoc FROM Cb0411 INNER JOIN Cb041 ON cb0411itemoc = cb041id INNER JOIN Cb04 ON cb041oc = cb04id ")
					.append("WHERE cb04aprovdata IS NOT NULL AND cb04cancdata IS NULL AND cb04peddata IS NULL AND cb0411aprov = 1 ")
					.append(getWherePadrao("AND", Cb04.class)).append(") ").append(getWherePadrao("AND", Cb04.class))
					.append(" ORDER BY cb04num, cb04data, cb041seq, ab50mps, ab50codigo").toString());
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar as cota\u00e7\u00f5es n\u00e3o aprovadas.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Aprova as cotações.
	 * 
	 * @param ids Identificadores das cotações.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public void updateAprovacaoCotacoes(final List<Long> ids) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			// The update runs in one transaction and any failure rolls it back, so either every
			// listed quote is approved or none is.
			session.beginTransaction();

			final Query query = session
					.createQuery("UPDATE Cb0411 SET cb0411aprov = 1, cb0411useraprov = :userAprov, cb0411dtaprov = :dtAprov, cb0411hraprov = :hrAprov WHERE cb0411id IN (:cb0411ids)");
			// The approver is the logged-in user. Date and time are read from the clock in two
			// separate calls and stored in separate columns.
			query.setParametro("userAprov", getVariaveisDoSistema().getUsuarioLogado().getValorId());
			query.setParametro("dtAprov", new Date());
			query.setParametro("hrAprov", new Time(new Date().getTime()));
			query.setParametro("cb0411ids", ids);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao aprovar cota\u00e7\u00f5es.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Desaprova todas as cotações da OC posicionada.
	 * 
	 * @param idCb04 Id da OC posicionada.
	 * @throws BancoDadosException Caso ocorra alguma falha na operação.
	 */
	public void updateDesaprovarCotacoes(final Long idCb04) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			session.beginTransaction();

			final Query query = session
					.createQuery("UPDATE Cb0411 SET cb0411aprov = 0, cb0411useraprov = :userAprov, cb0411dtaprov = :dtAprov, cb0411hraprov = :hrAprov WHERE cb0411itemoc IN (SELECT cb041id FROM Cb041 WHERE cb041oc = :idCb04) ");
			// Nulls are bound explicitly because the statement names these parameters.
			query.setParametro("userAprov", null);
			query.setParametro("dtAprov", null);
			query.setParametro("hrAprov", null);
			query.setParametro("idCb04", idCb04);
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao desaprovar cota\u00e7\u00f5es.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Método que monta a consulta das cotações das ordens de compra.
	 * 
	 * @param parametros Parâmetros where.
	 * @param dataInicial Data inicial da OC.
	 * @param dataFinal Data final da OC.
	 * @param whereAdicional1 Parâmetros adicionais 1.
	 * @param whereAdicional2 Parâmetros adicionais 2.
	 * @param mps Valor de ab50mps.
	 * @param parametrosWhereAprov Parâmetros adicionais.
	 * @param parametrosWhereCanc Parâmetros adicionais.
	 * @param qtdeIdx Índice da coluna cb0411vlr usada como quantidade.
	 * @param unitIdx Índice da coluna cb0411vlr usada como unitário.
	 * @param totalIdx Índice da coluna cb0411vlr usada como total.
	 * @param whereAdicional5 Parâmetros adicionais 5.
	 * @param cmpAviso 0 para OC não aprovada, 1 para aprovada, outro valor para todas.
	 * @param intAtendAviso 0 para OC cancelada, 1 para não cancelada, outro valor para todas.
	 * @param comAviso 0 para item sem pedido, 1 para item com pedido, outro valor para todos.
	 * @param semAv 0 para OC sem data de pedido, 1 para com data de pedido, outro valor para todas.
	 * @param parametros1 Inclui o atendimento 0.
	 * @param parametros2 Inclui o atendimento 1.
	 * @param parametros3 Inclui o atendimento 2.
	 * @return A query montada.
	 */
	public Query getCotacoesOrdensCompra(final ParametrosWhere parametros, final Date dataInicial, final Date dataFinal,
			final ParametrosWhere whereAdicional1, final ParametrosWhere whereAdicional2, final Integer mps,
			final ParametrosWhere parametrosWhereAprov, final ParametrosWhere parametrosWhereCanc, final int qtdeIdx,
			final int unitIdx, final int totalIdx, final ParametrosWhere whereAdicional5, final int cmpAviso,
			final int intAtendAviso, final int comAviso, final int semAv, final boolean parametros1,
			final boolean parametros2, final boolean parametros3) {

		Session session = null;
		try {
			// Collects the ea01pedatend values to accept, and each true flag adds 0, 1 or 2. With
			// no flag set, no ea01pedatend filter is added and every value passes.
			final List listPedAtend = new ArrayList<>();
			if (parametros1)
				listPedAtend.add(Integer.valueOf(0));
			if (parametros2)
				listPedAtend.add(Integer.valueOf(1));
			if (parametros3)
				listPedAtend.add(Integer.valueOf(2));

			// This flag and the three below follow one rule: 0 and 1 add opposite IS NULL / IS NOT
			// NULL conditions, and any other value adds nothing.
			String aprov = "";
			if (cmpAviso == 0) {
				aprov = " AND cb04aprovdata IS NULL ";
			} else if (cmpAviso == 1) {
				aprov = " AND cb04aprovdata IS NOT NULL ";
			}

			String canc = "";
			if (intAtendAviso == 0) {
				canc = " AND cb04cancdata IS NOT NULL ";
			} else if (intAtendAviso == 1) {
				canc = " AND cb04cancdata IS NULL ";
			}

			String pc = "";
			if (comAviso == 0) {
				pc = " AND cb041pc IS NULL ";
			} else if (comAviso == 1) {
				pc = " AND cb041pc IS NOT NULL ";
			}

			String ped = "";
			if (semAv == 0) {
				ped = " AND cb04peddata IS NULL ";
			} else if (semAv == 1) {
				ped = " AND cb04peddata IS NOT NULL ";
			}

			session = openSession();
			// The three value columns are picked by index and aliased; for example qtdeIdx = 3
			// gives "cb0411vlr3 As qtdeCompra". Aa30 and Ea01 are LEFT JOINed so quotes without a
			// user or a cb041pc link still appear. When the ea01pedatend filter is present, rows
			// with no Ea01 match are dropped, because NULL never satisfies IN.
			final Query query = session.createQuery(new StringBuilder("SELECT cb04num, cb04data, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ea01num, cb041qt, ab80codigo, aa80na, ab31codigo, ab31nome, cb0411data, cb0411vcto, cb0411dias, cb0411umc, cb0411unitumu, cb0411aprov, cb0411contato, cb0411vlr").append(qtdeIdx).append(" As qtdeCompra, cb0411vlr").append(unitIdx).append(" As unitCompra, cb0411vlr").append(totalIdx)
					.append(" As totalCompra ").append("FROM Cb0411 INNER JOIN Cb041 ON cb0411itemoc = cb041id ")
					.append("INNER JOIN Cb04 ON cb041oc = cb04id ").append("INNER JOIN Ab50 ON cb041item = ab50id ")
					.append("INNER JOIN Aa50 ON ab50item = aa50id ")
					.append("INNER JOIN Ab80 ON cb0411ent = ab80id ").append("INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab31 ON cb0411condpagto = ab31id ")
					.append("LEFT JOIN Aa30 aa30ordem ON cb04compuser = aa30ordem.aa30id ")
					.append("LEFT JOIN Aa30 aa30cot ON cb0411useraprov = aa30cot.aa30id ")
					.append("LEFT JOIN Ea01 ON cb041pc = ea01id ").append(parametros.getWhere("WHERE"))
					.append(" AND cb04data BETWEEN :dataInicial AND :dataFinal ").append(parametrosWhereAprov.getWhere("AND"))
					.append(" AND ab50mps = :mps ").append(parametrosWhereCanc.getWhere("AND"))
					.append(whereAdicional1.getWhere("AND")).append(whereAdicional2.getWhere("AND"))
					.append(whereAdicional5.getWhere("AND")).append(aprov).append(canc).append(pc).append(ped)
					.append(listPedAtend.size() > 0 ? " AND ea01pedatend IN (:listPedAtend) " : "")
					.append(getWherePadrao("AND", Cb04.class))
					.append(" ORDER BY cb04num, ab50mps, ab50codigo, ab80codigo").toString());
			// Every ParametrosWhere whose clause went into the text has its values bound here or
			// below.
			query.setParametrosWhere(parametros);

			query.setParametrosWhere(parametrosWhereAprov);
			query.setParametrosWhere(parametrosWhereCanc);
			query.setParametrosWhere(whereAdicional1);
			query.setParametrosWhere(whereAdicional2);
			query.setParametro("mps", mps);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(whereAdicional5);
			// Bound only under the same condition as the IN clause, because the parameter name
			// exists in the query only when the list is non-empty.
			if (listPedAtend.size() > 0)
				query.setParametro("listPedAtend", listPedAtend);

			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
