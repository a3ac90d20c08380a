package sam.dao.scf;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;

/**
 * A classe <b>Da02DAO</b> representa o <b>DAO</b> (Data Access Object) da entidade <b>Da02</b>.<br>
 * Projeto: <b>SAM</b>
 */
public class Da02DAO extends Da02DAOBase {

	/**
	 * Seleciona dos documentos a realizar ou realizados de forma agrupada pela
	 * data de vencimento.
	 * 
	 * @param realizar
	 * @param dtPgtoIni
	 * @param dtPgtoFin
	 * @param filtrarVcto Indica se ir&aacute; filtrar a data de vencimento.
	 * @param vctoReceber Indica se ir&aacute; usar a data de vencimento para
	 *            receber.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param prev
	 * @param condicao
	 * @param oper
	 * @param port
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unused")
	public ListResultSet findDoctosARealizarOrRealizadoOrderByVcto(
			boolean realizar,
			Date dtPgtoIni,
			Date dtPgtoFin,
			boolean filtrarVcto,
			boolean vctoReceber,
			Date dtVctoIni,
			Date dtVctoFin,
			int prev,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			ParametrosWhere port) throws BancoDadosException {

		// The session opened here is always closed in the finally block, also when the query
		// fails. Any exception, including one from openSession, reaches the caller wrapped in
		// BancoDadosException.
		ListResultSet result = null;
		Session session = null;
		try {
			session = openSession();

			String ind = "";
			// The same result alias "data" is used in both branches, so the ordering by ", data"
			// below works for both the pending and the settled column sets. Each variant ends with
			// a space so that "FROM" can follow it directly.
			String cols = realizar
				? "da02valor, da02juros, da02multa, da02encargos, da02desconto, da02dtvcton, da02dtlimdesc, "
					+ (vctoReceber ? "da02dtvctor as data "
						: "da02dtvcton as data ")
				: "da02valorq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02liquidoq, "
					+ (vctoReceber ? "da02dtvctor as data "
						: "da02dtvcton as data ");
			// This starts with a comma because it is appended after "ORDER BY da02rp". Rows are
			// therefore grouped by da02rp first and then ordered by the chosen due date.
			String order = ", data";
			String where = "";
			String dt = "";

			// Pending documents have da02quita = 0 and settled ones have da02quita > 0. The
			// due-date range is added only when filtrarVcto is set, and it uses da02dtvctor or
			// da02dtvcton according to vctoReceber.
			if (realizar) {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita = 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita = 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita = 0";
			} else {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita > 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita > 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita > 0";

				// Only settled documents are also restricted by payment date. For pending ones
				// dtPgtoIni and dtPgtoFin are ignored.
				dt = " AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin ";
			}

			// A prev of 0 or 1 keeps only documents with that da02prev value. Any other value adds
			// no filter, so both kinds are listed.
			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			// The text in each ParametrosWhere is appended to the query here, and its values are
			// bound further down. The two steps must stay paired for every filter object.
			Query query =
				session
					.createQuery("SELECT da02rp, "
						+ cols
						+ "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab02 ON ab02id = da02port "
						+ "WHERE " + where + previsao + dt
						+ oper.getWhere("AND") + condicao.getWhere("AND")
						+ port.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + " ORDER BY da02rp"
						+ order);
			// Each named parameter is bound only when the clause that contains it was added above.
			// These conditions must match the ones that built the WHERE text.
			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}
			if (!realizar) {
				query.setParametro("dtPgtoIni", dtPgtoIni);
				query.setParametro("dtPgtoFin", dtPgtoFin);
			}
			query.setParametrosWhere(oper);
			query.setParametrosWhere(port);
			query.setParametrosWhere(condicao);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos por data de vencimento - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona os documentos a realizar ou realizados agrupando por entidade.
	 * 
	 * @param realizar
	 * @param dtPgtoIni
	 * @param dtPgtoFin
	 * @param filtrarVcto Indica se ir&aacute; filtrar a data de vencimento.
	 * @param vctoReceber Indica se ir&aacute; usar a data de vencimento para
	 *            receber.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param prev
	 * @param condicao
	 * @param oper
	 * @param port
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unused")
	public ListResultSet findDoctosARealizarOrRealizadoOrderByEnt(
			boolean realizar,
			Date dtPgtoIni,
			Date dtPgtoFin,
			boolean filtrarVcto,
			boolean vctoReceber,
			Date dtVctoIni,
			Date dtVctoFin,
			int prev,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			ParametrosWhere port) throws BancoDadosException {

		ListResultSet result = null;
		Session session = null;
		try {
			session = openSession();

			String ind = "";
			// Both column sets end with ab80codigo and aa80na. This keeps the ", aa80na" ordering
			// valid whichever branch is taken.
			String cols = realizar
				? "da02valor, da02juros, da02multa, da02encargos, da02desconto, da02dtlimdesc, da02dtvcton, ab80codigo, aa80na "
				: "da02valorq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02liquidoq, ab80codigo, aa80na ";
			// This is appended after "ORDER BY da02rp", so the rows are ordered by da02rp and then
			// by aa80na.
			String order = ", aa80na";
			String where = "";
			String dt = "";

			if (realizar) {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita = 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita = 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita = 0";
			} else {
				where =
					filtrarVcto
						? vctoReceber ? "da02quita > 0 AND da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin"
							: "da02quita > 0 AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin"
						: "da02quita > 0";

				// The payment-date range applies only to settled documents, as in the due-date
				// variant above.
				dt = " AND da02dtpgto BETWEEN :dtPgtoIni AND :dtPgtoFin ";
			}

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			Query query =
				session
					.createQuery("SELECT da02rp, "
						+ cols
						+ "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab80 "
						+ "ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab02 ON ab02id = da02port "
						+ "WHERE " + where + previsao + dt
						+ oper.getWhere("AND") + condicao.getWhere("AND")
						+ port.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + " ORDER BY da02rp"
						+ order);

			// These bindings mirror the conditional WHERE fragments built above.
			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}
			if (!realizar) {
				query.setParametro("dtPgtoIni", dtPgtoIni);
				query.setParametro("dtPgtoFin", dtPgtoFin);
			}
			query.setParametrosWhere(oper);
			query.setParametrosWhere(port);
			query.setParametrosWhere(condicao);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao agrupar os documentos por entidade - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Busca os documentos a realizar que ainda n&atilde;o foram remetidos a
	 * cobran&ccedil;a ou pagamento.
	 * 
	 * @param realizar Indica se ir&aacute; pagar
	 * @param numI
	 * @param numF
	 * @param dtEmisI
	 * @param dtEmisF
	 * @param dtVctoI
	 * @param dtVctoF
	 * @param prev
	 * @param condicao
	 * @param oper
	 * @param tipo
	 * @param ent
	 * @param incluirEnviados Indica se devem ser listados os itens j&aacute;
	 *            remetidos
	 * @param vctoDiferenteEmis Indica se devem ser listados somente os
	 *            documentos que t&ecirc;m a data de vencimento diferente da
	 *            data de emiss&atilde;o.
	 * @return
	 * @throws BancoDadosException Exce&ccedil;&atilde;o
	 */
	public List<Da02> findDoctosARealizarNaoEnviadosACobOrPgto(
			boolean realizar,
			Integer numI,
			Integer numF,
			Date dtEmisI,
			Date dtEmisF,
			Date dtVctoI,
			Date dtVctoF,
			int prev,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			ParametrosWhere tipo,
			ParametrosWhere ent,
			boolean incluirEnviados,
			boolean vctoDiferenteEmis) throws BancoDadosException {

		List<Da02> result = null;
		Session session = null;
		try {
			session = openSession();

			// When incluirEnviados is false, any document whose id already appears in
			// Da022.da022docum is excluded.
			String filtroEnviados =
				!incluirEnviados
					? " AND da02id NOT IN(SELECT da022docum FROM Da022)"
					: "";

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			String vctoDiferente =
				vctoDiferenteEmis ? " AND da02dtvcton <> da02dtemis " : "";

			// Only pending documents (da02quita = 0) are listed, and only those with
			// da02pgtoautoriz equal to the fixed value bound below. The number, issue-date and
			// due-date ranges are always applied, so all six bounds must be supplied.
			Query query =
				session
					.createQuery("SELECT * FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Ab19 ON ab19id = da02oper "
						+ "INNER JOIN Ab02 ON ab02id = da02port WHERE da02rp = :rp AND "
						+ "da02quita = 0 AND da02pgtoautoriz = :pgto AND "
						+ "da02num BETWEEN :numIni AND :numFin AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND "
						+ "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin "
						+ vctoDiferente + previsao + tipo.getWhere("AND")
						+ oper.getWhere("AND") + ent.getWhere("AND")
						+ condicao.getWhere("AND") + filtroEnviados
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY da02tipo, da02num, da02serie, da02parcela");

			// realizar true maps to da02rp 0 and false maps to 1. The same mapping is used by
			// every method in this class.
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("pgto", 1);
			query.setParametro("numIni", numI);
			query.setParametro("numFin", numF);
			query.setParametro("dtEmisIni", dtEmisI);
			query.setParametro("dtEmisFin", dtEmisF);
			query.setParametro("dtVctoIni", dtVctoI);
			query.setParametro("dtVctoFin", dtVctoF);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(ent);
			query.setParametrosWhere(oper);
			query.setParametrosWhere(condicao);

			result = query.getList(MultiSQLType.ENTIDADE);
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar os documentos a realizar - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Seleciona os documentos por entidade e data de lan&ccedil;amento.<br>
	 * Condi&ccedil;&otilde;es:
	 * <p>
	 * (data baixa entre a data inicial e final OU data lcto entre data
	 * inicial e final) OU (data lcto <= data final E (data baixa nula OU
	 * data baixa >= data final))
	 * </p>
	 * 
	 * @param realizar Indica se ir&aacute; pagar
	 * @param tipo
	 * @param oper
	 * @param port
	 * @param ini
	 * @param fim
	 * @param todosPrev
	 * @param ordenarPorCodigo Indica se dever&aacute; ordenar pelo c&oacute;digo (<code>true</code>) ou
	 *            pelo nome da entidade(<code>false</code>).
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDocByEntidadeAndDtLcto(
			boolean realizar,
			ParametrosWhere tipo,
			ParametrosWhere oper,
			ParametrosWhere port,
			Date ini,
			Date fim,
			boolean todosPrev,
			boolean ordenarPorCodigo) throws BancoDadosException {
		final String prev = todosPrev ? "" : " AND da02prev = 0 ";
		final String ORDER_BY =
			ordenarPorCodigo
				? " ORDER BY ab80codigo, da02dtlcto, da02num, da02dtvcton, da02parcela"
				: " ORDER BY aa80nome, ab80codigo, da02dtlcto, da02num, da02dtvcton, da02parcela";

		Session session = null;
		try {
			session = openSession();
			// The two LEFT JOINs on Ab805 select rows with tipo 0 and tipo 1, each with seq 1. An
			// entity with no such row still appears, and its ab21codigocli or ab21codigofor is
			// null.
			Query query =
				session
					.createQuery("SELECT ab80id, ab80codigo, aa80nome, aa80na, ab21cli.ab21codigo as ab21codigocli, ab21for.ab21codigo as ab21codigofor, da02dtlcto, ab15codigo, da02num, da02serie, da02parcela, "
						+ "da02quita, ab02nome, da02dtemis, da02dtvcton, da02dtbaixa, da02dtlimdesc, da02valor, da02valorq, da02jurosq, da02multaq, da02encargosq, "
						+ "da02descontoq, da02descr, da02rp, da11hist "
						+ "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab49 ON ab49id = da02codlct "
						+ "LEFT JOIN Ab805 ab805cli ON ab805cli.ab805ent = ab80id "
						+ "AND ab805cli.ab805tipo = 0 AND ab805cli.ab805seq = 1 "
						+ "LEFT JOIN Ab21 ab21cli ON ab21cli.ab21id = ab805cli.ab805cta "
						+ "LEFT JOIN Ab805 ab805for ON ab805for.ab805ent = ab80id "
						+ "AND ab805for.ab805tipo = 1 AND ab805for.ab805seq = 1 "
						+ "LEFT JOIN Ab21 ab21for ON ab21for.ab21id = ab805for.ab805cta "
						+ "LEFT JOIN Da11 ON da11id = da02lct "
						+ "WHERE da02rp = :rp AND ((da02dtbaixa BETWEEN :dataIni AND :dataFim OR da02dtlcto BETWEEN :dataIni AND :dataFim) OR "
						+ "(da02dtlcto <= :dataFim AND (da02dtbaixa IS NULL OR da02dtbaixa >= :dataFim))) "
						+ prev + tipo.getWhere("AND") + oper.getWhere("AND")
						+ port.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + ORDER_BY);
			// Only tipo, oper and port contribute WHERE fragments here, so only those three are
			// bound.
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("dataIni", ini);
			query.setParametro("dataFim", fim);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(oper);
			query.setParametrosWhere(port);
			ListResultSet result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a por entidade e data lançamento - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Soma os documentos a realizar n&atilde;o subsequente a data.<br>
	 * Cl&aacute;usulas previstas:<br>
	 * <p>
	 * <code>da02dtlcto <= data AND (da02dtbaixa IS NULL OR da02dtbaixa > data)</code>
	 * </p>
	 * 
	 * @param realizar Indica se ir&aacute; pagar
	 * @param condicao
	 * @param oper
	 * @param data
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findSomaDocARealizarByPeriodoAndEntidade(
			final boolean realizar,
			ParametrosWhere condicao,
			ParametrosWhere oper,
			Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// This sums da02valor per ab80codigo for documents already posted and still open on
			// the given date. For example, with data = 31 Mar, a document posted on 1 Mar and
			// written off on 31 Mar is left out, because "> :data" is strict. One written off on 1
			// Apr is counted.
			Query query =
				session
					.createQuery("SELECT ab80codigo, SUM(da02valor) as valor FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "WHERE da02rp = :rp AND da02prev = :prev AND "
						+ "da02dtlcto <= :data AND (da02dtbaixa IS NULL OR da02dtbaixa > :data) "
						+ condicao.getWhere("AND") + oper.getWhere("AND")
						+ getWherePadrao("AND", Da02.class) + " GROUP BY ab80codigo");
			query.setParametro("rp", realizar ? 0 : 1);
			// This is fixed at 0, so forecast documents are never included in the sums.
			query.setParametro("prev", 0);
			query.setParametro("data", data);
			query.setParametrosWhere(condicao);
			query.setParametrosWhere(oper);
			ListResultSet result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar por período - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Seleciona os documentos a realizar por per&iacute;odo.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (0) ou se ir&aacute; receber (1).
	 * @param id ID da entidade.
	 * @param dt Data das datas lan&ccedil;amento/baixa.
	 * @return
	 * @throws BancoDadosException Exce&ccedil;&atilde;o.
	 */
	public List<Da02> findSomaDocARealizarByPeriodo(
			final boolean realizar,
			final Long id,
			final Date dt) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The open-on-date rule is the same as in the sum above, limited to a single entity
			// id. Each matching document is returned, not a total.
			Query query =
				session
					.createQuery("SELECT * FROM Da02 WHERE da02rp = :rp AND "
						+ "da02dtlcto <= :data AND (da02dtbaixa IS NULL OR "
						+ "da02dtbaixa > :data) AND da02ent = :ab80id "
						+ getWherePadrao("AND", Da02.class));
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("data", dt);
			query.setParametro("ab80id", id);
			List<Da02> result = query.getList(MultiSQLType.ENTIDADE);
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar por período - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lista os documentos por n&uacute;mero do movimento.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (0) ou se ir&aacute; receber (1).
	 * @param numMovim
	 * @return
	 * @throws BancoDadosException Exce&ccedil;&atilde;o.
	 */
	public List<Da02> findDoctosByMovimento(
			final boolean realizar,
			final Long numMovim) throws BancoDadosException {
		List<Da02> result = null;

		Session session = null;
		try {
			session = openSession();
			// The inner join with Da022 keeps only documents linked to the given movement number.
			// A document appears once for each matching Da022 row.
			Query query =
				session
					.createQuery("SELECT * FROM Da02 INNER JOIN Da022 ON da02id = da022docum WHERE "
						+ "da02rp = :rp AND da022movim = :numMovim "
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY da02tipo, da02num, da02serie, da02parcela");
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("numMovim", numMovim);
			result = query.getList(MultiSQLType.ENTIDADE);
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar os documentos por movimento - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona a tesouraria dos documentos por entidade.
	 * 
	 * @param ab80id
	 * @param conc Indica o status de concilia&ccedil;&atilde;o.
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findTesourariaDoctosByEntidade(
			Long ab80id,
			int conc) throws BancoDadosException {

		ListResultSet result = null;

		Session session = null;
		// A conc of 2 disables the reconciliation filter. The fragment ends with "AND " because it
		// is placed before the da02ent condition.
		String condicao = conc == 2 ? "" : "da112conc = :conc AND ";
		try {
			session = openSession();

			Query query =
				session
					.createQuery("SELECT ab15codigo, ab15nome, da112num, da112dtemis, da112dtvcto, "
						+ "da112valor, da112numbco, da112agebco, da112ctabco, da112clibco, "
						+ "da112dtconc, da02rp "
						+ "FROM Da02 INNER JOIN Da11 ON da11id = da02lct "
						+ "INNER JOIN Da112 ON da112lct = da11id "
						+ "INNER JOIN Ab15 ON ab15id = da112tipo "
						+ "WHERE "
						+ condicao
						+ " da02ent = :idAb80 "
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY ab15codigo, da112dtvcto");

			// :conc appears in the query only when conc is not 2, so it is bound only in that
			// case.
			if (conc != 2) {
				query.setParametro("conc", conc);
			}

			query.setParametro("idAb80", ab80id);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar a tesouraria dos documentos por entidade - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona a tesouraria dos documentos.
	 * 
	 * @param conc Indica o status de concilia&ccedil;&atilde;o.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param numI
	 * @param numF
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findTesourariasDoctos(
			int conc,
			Date dtVctoIni,
			Date dtVctoFin,
			Integer numI,
			Integer numF) throws BancoDadosException {

		ListResultSet result = null;

		Session session = null;
		// In this method the fragment begins with " AND " because it follows the number range. A
		// conc of 2 still means no filter.
		String condicao = conc == 2 ? "" : " AND da112conc = :conc ";
		try {
			session = openSession();

			// Ab80 and Aa80 are left-joined through da11ent. Treasury rows whose entry has no
			// entity still appear, with ab80codigo and aa80na null.
			Query query =
				session
					.createQuery("SELECT ab15codigo, ab15nome, da112num, da112dtemis, da112dtconc, da112dtvcto, "
						+ "da112valor, da112numbco, da112agebco, da112ctabco, da112clibco, da112conc, "
						+ "ab80codigo, aa80na, da02rp, da02num, da02serie, da02parcela, da10codigo, da10nome "
						+ "FROM Da02 INNER JOIN Da11 ON da11id = da02lct "
						+ "INNER JOIN Da10 ON da10id = da11ctac "
						+ "INNER JOIN Da112 ON da112lct = da11id "
						+ "INNER JOIN Ab15 ON ab15id = da112tipo "
						+ "LEFT JOIN Ab80 ON ab80id = da11ent "
						+ "LEFT JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE da112dtvcto BETWEEN :dtVctoIni AND :dtVctoFin AND "
						+ "da112num BETWEEN :numI AND :numF "
						+ condicao
						+ getWherePadrao("AND", Da02.class)
						+ " ORDER BY da112dtvcto, ab15codigo");

			if (conc != 2) {
				query.setParametro("conc", conc);
			}

			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("numI", numI);
			query.setParametro("numF", numF);
			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar a tesouraria dos documentos - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona e agrupa a tesouraria dos documentos.
	 * 
	 * @param conc Indica o status de concilia&ccedil;&atilde;o.
	 * @param filtrarVcto Indica se ir&aacute; filtrar a data de vencimento.
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findAgrupTesourariasDoctosByEnt(
			int conc,
			boolean filtrarVcto,
			Date dtVctoIni,
			Date dtVctoFin) throws BancoDadosException {

		ListResultSet result = null;

		Session session = null;
		// Both optional fragments end with "AND ". getWherePadrao therefore receives an empty
		// connector, because it is placed right after them.
		String condicao = conc == 2 ? "" : "da112conc = :conc AND ";
		String vcto =
			filtrarVcto
				? "da112dtvcto BETWEEN :dtVctoIni AND :dtVctoFin AND "
				: "";

		try {
			session = openSession();

			// This sums da112valor per da02rp, entity and reconciliation status. da112conc is part
			// of the grouping, so when conc is 2 one entity can produce several rows, one for each
			// status.
			Query query =
				session
					.createQuery("SELECT da02rp, ab80codigo, aa80na, da112conc, SUM(da112valor) as valor FROM Da02 "
						+ "INNER JOIN Da11 ON da11id = da02lct "
						+ "INNER JOIN Da112 ON da112lct = da11id "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE "
						+ condicao
						+ vcto
						+ getWherePadrao("", Da02.class)
						+ " GROUP BY da02rp, ab80codigo, aa80na, da112conc "
						+ "ORDER BY da02rp, aa80na");

			if (conc != 2) {
				query.setParametro("conc", conc);
			}

			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}

			result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar a tesouraria dos documentos por vencimento - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lista os documentos a realizar, atualizando o saldo.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (<code>false</code>) ou receber (<code>true</code>)
	 * @param vctoReceber Indica o campo da data de vencimento.<br>
	 *            <code>true</code> se ir&aacute; receber e o campo
	 *            ser&aacute; a data de vencimento para receber.<br>
	 *            <code>false</code> se ir&aacute; pagar e o campo ser&aacute; a data de
	 *            vencimento normal.
	 * @param data
	 * @param dtVencidos
	 * @param prev
	 * @param oper
	 * @param port
	 * @param tipo
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDoctosARealizarBySaldo(
			boolean realizar,
			boolean vctoReceber,
			Date data,
			Date dtVencidos,
			int prev,
			ParametrosWhere oper,
			ParametrosWhere port,
			ParametrosWhere tipo) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The same column drives both the filter and the "vcto" alias in the result.
			String cVcto = vctoReceber ? "da02dtvctor" : "da02dtvcton";
			// When dtVencidos is null, every document due before data is selected. Otherwise only
			// documents due strictly between dtVencidos and data are selected, with both ends
			// excluded. For example, with dtVencidos = 1 Mar and data = 10 Mar, only the dates
			// from 2 Mar to 9 Mar qualify.
			String sVcto =
				dtVencidos == null
					? cVcto + " < :data "
					: " (" + cVcto + " > :dtVencidos AND " + cVcto
						+ " < :data) ";

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			Query query =
				session
					.createQuery("SELECT da02rp, da02valor, da02juros, da02multa, da02encargos, "
						+ "da02desconto, da02dtlimdesc, da02dtvcton, ab80codigo, aa80na, ab15codigo, ab15nome, "
						+ cVcto
						+ " as vcto "
						+ "FROM Da02 "
						+ "INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab19 ON ab19id = da02oper "
						+ "INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab80 ON ab80id = da02ent "
						+ "INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE "
						+ sVcto
						+ previsao
						+ " AND da02rp = :rp AND da02quita = 0 "
						+ port.getWhere("AND")
						+ oper.getWhere("AND")
						+ tipo.getWhere("AND")
						+ getWherePadrao("AND", Da02.class));
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("data", data);
			// :dtVencidos exists in the query only when a value was given.
			if (dtVencidos != null) {
				query.setParametro("dtVencidos", dtVencidos);
			}
			query.setParametrosWhere(port);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(oper);
			ListResultSet result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lista os documentos a realizar.
	 * 
	 * @param realizar Indica se ir&aacute; pagar (<code>false</code>) ou receber (<code>true</code>)
	 * @param vctoReceber Indica o campo da data de vencimento.<br>
	 *            <code>true</code> se ir&aacute; receber e o campo
	 *            ser&aacute; a data de vencimento para receber.<br>
	 *            <code>false</code> se ir&aacute; pagar e o campo ser&aacute; a data de
	 *            vencimento normal.
	 * @param dtVctoI
	 * @param dtVctoF
	 * @param prev
	 * @param oper
	 * @param port
	 * @param tipo
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDoctosARealizar(
			boolean realizar,
			boolean vctoReceber,
			Date dtVctoI,
			Date dtVctoF,
			int prev,
			ParametrosWhere oper,
			ParametrosWhere port,
			ParametrosWhere tipo) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The trailing space lets "FROM" follow directly in the query text.
			String cVcto =
				vctoReceber ? "da02dtvctor as vcto "
					: "da02dtvcton as vcto ";

			// Unlike findDoctosARealizarBySaldo, this range is inclusive at both ends because it
			// uses BETWEEN.
			String sVcto =
				vctoReceber
					? "da02dtvctor BETWEEN :dtVctoI AND :dtVctoF "
					: "da02dtvcton BETWEEN :dtVctoI AND :dtVctoF ";

			String previsao =
				prev == 0
					? " AND da02prev = 0 "
					: prev == 1 ? " AND da02prev = 1 " : "";

			Query query =
				session
					.createQuery("SELECT da02id, da02rp, da02num, da02serie, da02parcela, da02valor, da02juros, da02multa, da02encargos, "
						+ "da02desconto, da02dtlimdesc, da02dtvcton, ab80codigo, aa80na, da02prev, "
						+ "ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15na, ab15nome, "
						+ cVcto
						+ "FROM Da02 "
						+ "INNER JOIN Ab15 ON ab15id = da02tipo "
						+ "INNER JOIN Ab19 ON ab19id = da02oper "
						+ "INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
						+ "WHERE "
						+ sVcto
						+ previsao
						+ " AND da02rp = :rp AND da02quita = 0 "
						+ port.getWhere("AND")
						+ oper.getWhere("AND")
						+ tipo.getWhere("AND")
						+ getWherePadrao("AND", Da02.class));
			query.setParametro("rp", realizar ? 0 : 1);
			query.setParametro("dtVctoI", dtVctoI);
			query.setParametro("dtVctoF", dtVctoF);
			query.setParametrosWhere(port);
			query.setParametrosWhere(tipo);
			query.setParametrosWhere(oper);
			ListResultSet result = query.getListResultSet();
			return result;
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao selecionar documentos a realizar - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
