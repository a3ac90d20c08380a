package sam.dao.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc04;
import sam.vo.scf.Da02;
import sam.vo.srf.Ea01;

public class Da02DAO extends Da02DAOBase {

	public ListResultSet findDocsRecebimentosByRepresentantes(Date dtEmisIni, Date dtEmisFin, Date dtVctoIni, Date dtVctoFin, List<Long> representantes) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// Rep0 uses an inner join, so a document without rep0 never appears. Rep1 to rep4 use
			// left joins, so their code and name columns come back null when unset. A document
			// matches if any of its five representative slots is in the list.
			Query query = session.createQuery(new StringBuilder("")
					.append("SELECT da02id, da02quita, da02valor, da02liquidoq, ")
					.append("da02rep0, ab80Rep0.ab80codigo as rep0codigo, aa80Rep0.aa80na as rep0na, ")
					.append("da02rep1, ab80Rep1.ab80codigo as rep1codigo, aa80Rep1.aa80na as rep1na, ")
					.append("da02rep2, ab80Rep2.ab80codigo as rep2codigo, aa80Rep2.aa80na as rep2na, ")
					.append("da02rep3, ab80Rep3.ab80codigo as rep3codigo, aa80Rep3.aa80na as rep3na, ")
					.append("da02rep4, ab80Rep4.ab80codigo as rep4codigo, aa80Rep4.aa80na as rep4na ")
					.append("FROM Da02 ")
					.append("INNER JOIN Ab80 as ab80Rep0 ON ab80Rep0.ab80id = da02rep0 ")
					.append("INNER JOIN Aa80 as aa80rep0 ON aa80rep0.aa80id = ab80Rep0.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep1 ON ab80Rep1.ab80id = da02rep1 ")
					.append("LEFT JOIN Aa80 as aa80rep1 ON aa80rep1.aa80id = ab80Rep1.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep2 ON ab80Rep2.ab80id = da02rep2 ")
					.append("LEFT JOIN Aa80 as aa80rep2 ON aa80rep2.aa80id = ab80Rep2.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep3 ON ab80Rep3.ab80id = da02rep3 ")
					.append("LEFT JOIN Aa80 as aa80rep3 ON aa80rep3.aa80id = ab80Rep3.ab80ent ")
					.append("LEFT JOIN Ab80 as ab80Rep4 ON ab80Rep4.ab80id = da02rep4 ")
					.append("LEFT JOIN Aa80 as aa80rep4 ON aa80rep4.aa80id = ab80Rep4.ab80ent ")
					.append("WHERE da02rp = 0 AND da02prev = 0 ")
					.append("AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
					.append("AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ")
					.append("AND (da02rep0 IN (:representantes) OR da02rep1 IN (:representantes) OR da02rep2 IN (:representantes) OR da02rep3 IN (:representantes) OR da02rep4 IN (:representantes)) ")
					.append(getWherePadrao("AND"))
					.append(" AND da02id IN (SELECT dc04doc FROM Dc04 ").append(getWherePadrao("WHERE", Dc04.class)).append(") ")
					.append("ORDER BY da02num, da02serie, da02parcela, da02quita")
					.toString());

			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			// The same list is bound once and used for all five IN clauses. An empty list gives an
			// empty IN.
			query.setParametro("representantes", representantes);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos por representantes - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocsPagarReceberByUnidadeDeNegocio(Long idUnidadeNegocio) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02num, da02parcela, da02dtvctor, da02rp, da02valor, ab15codigo, ab15nome, ab80codigo, aa80na " +
							"FROM Da02 " +
							"INNER JOIN Ab15 ON da02tipo = ab15id " +
							"INNER JOIN Ab80 ON da02ent = ab80id " +
							"INNER JOIN Aa80 ON aa80id = ab80ent " +
							"WHERE da02un = :idUnidadeNegocio AND da02quita = 0 " + getWhereEmpresa("AND") + " " +
							"ORDER BY da02dtvctor");
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos a pagar e a receber por unidade de negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocsPagosRecebidosByUNAndPagto(Long idUnidadeNegocio, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02num, da02parcela, da02dtvctor, da02quita, da02dtpgto, da02rp, da02valor, ab15codigo, ab15nome, ab80codigo, aa80na " +
							"FROM Da02 " +
							"INNER JOIN Ab15 ON da02tipo = ab15id " +
							"INNER JOIN Ab80 ON da02ent = ab80id " +
							"INNER JOIN Aa80 ON aa80id = ab80ent " +
							"WHERE da02un = :idUnidadeNegocio AND da02quita = 0 " +
							"AND da02dtpgto BETWEEN :dataInicial AND :dataFinal " + getWhereEmpresa("AND") +
							" ORDER BY da02dtvctor");
			query.setParametro("idUnidadeNegocio", idUnidadeNegocio);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos pagos e recebidos por unidade de negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocumentosByRepresentantes(boolean receber, int situacao, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6,
			boolean vctoReal, Date dtVctoIni, Date dtVctoFin, Date dtEmisIni, Date dtEmisFin, boolean porPagamento, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int previsao) {

		String clausulaVcto = vctoReal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
		// Previsao 0 or 1 filters da02prev to that value. Any other number adds no filter, so both
		// kinds are returned.
		String clausulaPrevisao = previsao == 0 ? "AND da02prev = 0" : previsao == 1 ? "AND da02prev = 1" : "";
		String clausulaVazia = "";
		String clausulaSituacao;

		if (situacao == 0) {
			clausulaSituacao = " AND da02quita = 0 ";
		} else if (situacao == 1) {
			// Situacao 1 keeps only rows with da02quita above 0. porPagamento decides whether the
			// range applies to da02dtpgto or to da02dtbaixa.
			clausulaSituacao = porPagamento ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			// For any situacao other than 0 or 1, rows with no payment (or write-off) date are
			// kept alongside those dated inside the range. Open and settled documents can then
			// appear together.
			clausulaSituacao = porPagamento ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, da02valorq, " +
							"da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, da02txcomis0, ab02codigo, ab02nome, ab19codigo, ab15codigo, ab80.ab80codigo as codigoEnt, aa80.aa80na as naEnt, ab80rep0.ab80codigo as codigoRep, " +
							"aa80rep0.aa80na as naRep, aa80rep0.aa80nome as nomeRep " +
							"FROM Da02 " +
							"INNER JOIN Ab80 ab80 ON ab80.ab80id = da02ent " +
							"INNER JOIN Aa80 aa80 ON aa80.aa80id = ab80.ab80ent " +
							"INNER JOIN Ab15 ON ab15id = da02tipo " +
							"INNER JOIN Ab02 ON ab02id = da02port " +
							"INNER JOIN Ab19 ON ab19id = da02oper " +
							"INNER JOIN Ab49 ON ab49id = da02codlct " +
							"INNER JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = da02rep0 " +
							"INNER JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent " +
							"WHERE da02rp = :rp AND " + clausulaVcto + clausulaSituacao + clausulaPrevisao + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
							filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro5.getWhere("AND") + filtro3.getWhere("AND") + filtro4.getWhere("AND") + filtro6.getWhere("AND") + getWherePadrao("AND", Da02.class) +
							" ORDER BY ab80rep0.ab80codigo, da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvcton");

			// Receivables are queried with rp 0 and payables with rp 1, so receber true binds 0.
			// The same mapping is used by every method here that takes a receber flag.
			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The payment/write-off range is bound only when situacao is above 0, because the
			// situacao 0 clause has no :dtPgtoOrBaixaIni or :dtPgtoOrBaixaFin placeholder. Any
			// other value, negative ones included, falls into the else branch, which does use them
			// but does not get them bound here.
			if (situacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			// Each filter's own parameters are bound here, separately from the WHERE text appended
			// above. Every filter used in the query text must also be bound, and each filter must
			// be non-null because getWhere is called on all of them.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro6);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Da02", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocumentosByEntidades(boolean receber, int situacao, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, boolean vctoReal, Date dtVctoIni, Date dtVctoFin,
			Date dtEmisIni, Date dtEmisFin, boolean porPagamento, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int previsao, int ordenacao) {

		String clausulaVcto = vctoReal ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";

		String clausulaVazia = "";
		String clausulaSituacao;

		if (situacao == 0) {
			clausulaSituacao = " AND da02quita = 0 ";
		} else if (situacao == 1) {
			clausulaSituacao = porPagamento ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
		} else {
			clausulaSituacao = porPagamento ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
		}

		String clausulaPrevisao = previsao == 0 ? "AND da02prev = 0" : previsao == 1 ? "AND da02prev = 1" : "";

		// Ordenacao 0, 1, 2 and 4 pick specific sort columns. Any other value, including 3, sorts
		// by ab15codigo.
		String clausulaOrdem = " ORDER BY " + (ordenacao == 0 ? "ab02codigo" : ordenacao == 1 ? "ab19codigo" : ordenacao == 2 ? "ab80codigo" : ordenacao == 4 ? "ab02codigo, ab19codigo" : "ab15codigo");

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, da02valorq, da02multaq, da02jurosq, " +
							"da02encargosq, da02descontoq, da02liquidoq, ab80codigo, aa80na, aa80nome, ab02codigo, ab02nome, ab19codigo, ab19descr, ab15codigo, ab15nome " +
							"FROM Da02 " +
							"INNER JOIN Ab80 ON ab80id = da02ent " +
							"INNER JOIN Aa80 ON aa80id = ab80ent " +
							"INNER JOIN Ab15 ON ab15id = da02tipo " +
							"INNER JOIN Ab02 ON ab02id = da02port " +
							"INNER JOIN Ab19 ON ab19id = da02oper " +
							"INNER JOIN Ab49 ON ab49id = da02codlct " +
							"WHERE da02rp = :rp AND " + clausulaVcto + clausulaSituacao + clausulaPrevisao + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
							filtro1.getWhere("AND") + filtro4.getWhere("AND") + filtro2.getWhere("AND") + filtro3.getWhere("AND") + filtro5.getWhere("AND") + getWherePadrao("AND", Da02.class) + clausulaOrdem);

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			if (situacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro5);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por entidade - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocumentosByData(int campoData, boolean receber, int situacao, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, Date dataIni, Date dataFin, int previsao) {
		String clausulaData;
		String nomeCampo;

		// CampoData 0 to 3 pick baixa, real due date, nominal due date or issue date. Any other
		// value filters and sorts by the payment date. The chosen column is reused in ORDER BY so
		// results follow the filtered date.
		if (campoData == 0) {
			clausulaData = " AND da02dtbaixa BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtbaixa";
		} else if (campoData == 1) {
			clausulaData = " AND da02dtvctor BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtvctor";
		} else if (campoData == 2) {
			clausulaData = " AND da02dtvcton BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtvcton";
		} else if (campoData == 3) {
			clausulaData = " AND da02dtemis BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtemis";
		} else {
			clausulaData = " AND da02dtpgto BETWEEN :dataIni AND :dataFin ";
			nomeCampo = "da02dtpgto";
		}

		String clausulaPrevisao = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		// Situacao 0 keeps only rows with da02quita equal to 0 and 1 keeps only those above 0. Any
		// other value adds no filter, and unlike the other report methods no payment-date range is
		// applied.
		String clausulaSituacao = situacao == 0 ? " AND da02quita = 0 " : situacao == 1 ? " AND da02quita > 0 " : "";

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT da02dtemis, da02quita, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02dtlimdesc, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq " +
							"FROM Da02 " +
							"INNER JOIN Ab15 ON ab15id = da02tipo " +
							"INNER JOIN Ab02 ON ab02id = da02port " +
							"INNER JOIN Ab19 ON ab19id = da02oper " +
							"INNER JOIN Ab49 ON ab49id = da02codlct " +
							"WHERE da02rp = :rp " + clausulaData + clausulaPrevisao + clausulaSituacao + filtro3.getWhere("AND") + filtro1.getWhere("AND") + filtro2.getWhere("AND") + filtro4.getWhere("AND") + getWherePadrao("AND", Da02.class)
							+ " ORDER BY " + nomeCampo);

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);

			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro4);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por data - Da02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Da02> findDocumentosByMovimentoBancario(Integer movimento, boolean receber) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// The inner GROUP BY da02id stops a document linked to several Da022 rows of the
			// movement from being repeated. The outer query then loads full Da02 entities.
			Query query = session.createQuery(
					new StringBuilder("SELECT * FROM Da02 WHERE da02id IN (SELECT da02id FROM DA02 INNER JOIN DA022 ON DA02ID = DA022DOCUM WHERE DA02RP = :rp AND DA022MOVIM = :movimento ").append(getWherePadrao("AND", Da02.class)).append(" GROUP BY da02id)")
							.append(" ORDER BY da02num, da02serie, da02parcela").toString());

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("movimento", movimento);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documento do movimento bancário - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public boolean existeDoctoNoRecebidoNoMovimentoBancario(Integer movimento, boolean receber) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			// This counts only documents of the movement that already have a write-off date.
			Query query = session.createQuery(
					new StringBuilder("SELECT COUNT(*) FROM Da02 WHERE da02dtbaixa IS NOT NULL AND da02id IN (SELECT da02id FROM DA02 INNER JOIN DA022 ON DA02ID = DA022DOCUM WHERE DA02RP = :rp AND DA022MOVIM = :movimento ").append(getWherePadrao("AND", Da02.class)).append(" GROUP BY da02id)")
							.toString());

			query.setParametro("rp", receber ? 0 : 1);
			query.setParametro("movimento", movimento);

			Integer quantidade = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is treated as no such document.
			return quantidade == null ? false : quantidade > 0;

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documento do movimento bancário - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Da02> findByIdEntidadeANDDataANDReceberPagarANDPrevisao(Long idEntidade, Integer rp, Date vencimento) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Only the month and year of the given due date are used; the day is dropped. For
			// example, any date in March 2024 gives mes 3 and ano 2024, since Calendar.MONTH
			// counts from 0. A null vencimento fails in setTime and is rethrown as
			// BancoDadosException.
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(vencimento);
			Integer mes = calendar.get(Calendar.MONTH) + 1;
			Integer ano = calendar.get(Calendar.YEAR);

			// This selects forecast documents (da02prev 1) of the entity that fall due in that
			// month. Documents already linked through Ea013.ea013docparc or Ea06.ea06docfin are
			// excluded. The IS NOT NULL test keeps null values out of the NOT IN list, since a
			// single null there would make the condition match no row.
			Query query = session.createQuery(new StringBuilder("SELECT * FROM Da02 WHERE da02ent = :idEntidade AND Month(da02dtvcton) = :mes AND Year(da02dtvcton) = :ano AND da02prev = 1 AND da02rp = :rp ").append(getWherePadrao("AND"))
					.append(" AND da02id NOT IN (SELECT ea013docparc FROM Ea013 INNER JOIN Ea01 ON ea013doc = ea01id WHERE ea013docparc IS NOT NULL ").append(getWherePadrao("AND", Ea01.class)).append(") ")
					.append("AND da02id NOT IN (SELECT ea06docfin FROM Ea06 INNER JOIN Ea01 ON ea06doc = ea01id ").append(getWherePadrao("AND", Ea01.class)).append(") ").toString());

			query.setParametro("idEntidade", idEntidade);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("rp", rp);

			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos financeiros por entidade, receber/pagar, data e previsão - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findDocAndIDMByDocumentos(List<Long> ids) {
		// A null or empty list returns null instead of an empty result, so callers must handle
		// null. This also avoids binding an empty IN list.
		if ((ids == null) || (ids.size() == 0)) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();

			Query qry = session.createQuery("SELECT ab15docidm, da02id FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo WHERE da02id IN (:idsDa02) " + getWherePadrao("AND"));

			if (ids.size() != 0) {
				qry.setParametro("idsDa02", ids);
			}

			return qry.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os dados para impressão do IDM de Documentos", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
