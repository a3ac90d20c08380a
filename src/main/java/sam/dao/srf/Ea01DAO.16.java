package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/**
 * DAO for documents in Ea01; most methods build a query string around the fixed joins and leave it
 * to the caller to run. The session opened for each call is closed in finally before the returned
 * Query is used.
 */
public class Ea01DAO extends Ea01DAOBase {
	
	/**
	 * Items of approved, released documents that are not cancelled and have no atreldata, filtered
	 * by operation, type, number range and emission dates. Ea012 and the vehicle joins are LEFT,
	 * so documents without that data still appear with null columns.
	 */
	public Query getOrdemServicoByOperTipoNumEmisDtESEnt(final int oper, final int tipoOper, final ParametrosWhere items,
														  final Integer numIni, final Integer numFin, final Date dtEmisIni, final Date dtEmisFin,
														  final ParametrosWhere idsPessoas, final ParametrosWhere regTributario, final int valorCol,
														  final int valorCol02) {
		final StringBuilder valorColuna = new StringBuilder("");
		// 130 means no column. Each other value picks the ea011vlr column with that number, e.g. 5
		// gives "ea011vlr5 as quantidade". Leaving both out removes both aliases from the select.
		if (valorCol != 130) {
			// The number is joined into the SQL text rather than bound, because a bound parameter
			// cannot name a column. Only an int can reach it here.
			valorColuna.append("ea011vlr" + valorCol + " as quantidade, ");
		}
		if (valorCol02 != 130) {
			valorColuna.append("ea011vlr" + valorCol02 + " as pesoBruto, ");
		}
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery(
					"SELECT " + valorColuna.toString() + " ea01id, ea011id, ea01num, ea01dtes, ab15codigo, ab15nome, ab80.ab80codigo, aa80.aa80na, aa80.aa80ddd, aa80.aa80fone, aa80.aa80email, aa601.aa601nome, aa60.aa60uf, "
					+ "ab80D.ab80codigo as codDespacho, aa80D.aa80na as nomeDespacho, ea012dtdespacho, ea012obsdespacho, ea012placa1, ea012ufplaca1, ea012motorista, "
					+ "aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1, aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2, "
					+ "ea012eendereco, ea012enumero, ea012ebairro, ea012ecomplem, aa62cep, aa601E.aa601nome as entMunicipio, aa60E.aa60uf as entUF, ab50mps, ab50codigo, aa50descr, ab50umu "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id LEFT JOIN Ea012 ON ea012doc = ea01id INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
					+ "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
					+ "LEFT JOIN Aa601 aa601 ON aa601.aa601id = aa80municipio LEFT JOIN Aa60 aa60 ON aa60.aa60id = aa601.aa601uf "
					+ "LEFT JOIN Ab80 ab80D ON ab80D.ab80id = ea012despacho LEFT JOIN Aa80 aa80D ON aa80D.aa80id = ab80D.ab80ent "
					+ "LEFT JOIN Aa601 aa601E ON aa601E.aa601id = ea012emunicipio LEFT JOIN Aa60 aa60E ON aa60E.aa60id = aa601E.aa601uf LEFT JOIN Aa62 ON aa62id = ea012ecep "
					+ " LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id"
					+ " LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id"
					+ " LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id"
					+ " WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01num BETWEEN :numIni AND :numFin AND "
					+ " ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + idsPessoas.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL "
					+ "AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " + regTributario.getWhere("AND") + items.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ab15codigo, ea01num, ab50mps, ab50codigo");
			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(items);
			query.setParametrosWhere(regTributario);
			query.setParametrosWhere(idsPessoas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Cancelled documents whose cancellation date falls in range, with the value column chosen by
	 * tipoUtilizado. A null tipoUtilizado is joined in as the text "null", which gives the name
	 * ea01vlrnull.
	 */
	public Query getPedidosCanceladosByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenEntidadeBetweenRepBetweenPcdBetweenDataCancelBetweenMotivo(final boolean saida, final ParametrosWhere tiposDocumentos, final Integer numInicial, final Integer numFinal, 
																																 final Date dataEmissaoInicial, final Date dataEmissaoFinal, final ParametrosWhere entidades, final ParametrosWhere rep0, final ParametrosWhere rep1, 
																																 final ParametrosWhere rep2, final ParametrosWhere rep3, final ParametrosWhere rep4, final ParametrosWhere pcd, final Date dataInicialCancelamento, 
																																 final Date dataFinalCancelamento, final Integer tipoUtilizado, final ParametrosWhere motivos) throws BancoDadosException {
		
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ea01id, ab15codigo, ea01num, ea01serie, ea01dtemis, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ab19codigo, ab19descr, ea01cancdata, ea01cancobs, ea01vlr" + tipoUtilizado + " As totalGeral "
					+ "FROM Ea01 "
					+ "LEFT JOIN Ab19 ON ea01cancmotivo = ab19id "
					+ "INNER JOIN Ab15 ON ea01tipo = ab15id "
					+ "INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
					+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
					+ "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
					+ "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
					+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
					+ "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
					+ "LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id "
					+ "LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id "
					+ "LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id "
					+ "LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id "
					+ "LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id "
					+ "WHERE ea01oper = "+ (saida ? '2' : '3') + tiposDocumentos.getWhere("AND") + entidades.getWhere("AND") + " AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal "
					+ " AND (" + rep0.getWhere() + " OR " + rep1.getWhere() + " OR " + rep2.getWhere() + " OR " + rep3.getWhere() + " OR " + rep4.getWhere() + ") " + pcd.getWhere("AND") + motivos.getWhere("AND")
					+ " AND ea01cancdata BETWEEN :dataInicialCancelamento AND :dataFinalCancelamento " + this.getWherePadrao("AND", Ea01.class) + " ORDER BY ab15codigo, ea01num, ea01id");
			query.setParametrosWhere(tiposDocumentos);
			query.setParametrosWhere(entidades);
			query.setParametrosWhere(rep0);
			query.setParametrosWhere(rep1);
			query.setParametrosWhere(rep2);
			query.setParametrosWhere(rep3);
			query.setParametrosWhere(rep4);
			query.setParametrosWhere(pcd);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametro("dataInicialCancelamento", dataInicialCancelamento);
			query.setParametro("dataFinalCancelamento", dataFinalCancelamento);
			query.setParametrosWhere(motivos);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returned items linked through Ea019: ea019doc is the original document, and ea019docd and
	 * ea019seqd are the return and its item. The value columns follow the 130 rule used above.
	 */
	public Query getDocAndItensDevolvidos(final ParametrosWhere grupoItem, final ParametrosWhere idsPessoas, final Date dtEmisIni, final Date dtEmisFin, 
			 							   final int valor1, final int valor2, final boolean entrada, final boolean usarDataOriginal, final ParametrosWhere regTributario) {
		final StringBuilder valorColuna = new StringBuilder("");
		if (valor1 != 130) {
			valorColuna.append("ea011vlr" + valor1 + " as valor1, ");
		}
		if (valor2 != 130) {
			valorColuna.append("ea011vlr" + valor2 + " as valor2, ");
		}
		// Chooses which emission date is filtered: that of the returned document (ea01d) or that
		// of the original it refers to (ea01). Both use the same two parameters.
		final String dataFiltro = usarDataOriginal ? "ea01d.ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin" : "ea01.ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin" ;
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT " + valorColuna.toString() + " ea01d.ea01id as ea01id, ea01d.ea01dtemis as ea01dtEmisD, ea01d.ea01num as ea01numD, ab15d.ab15codigo as ab15codigoD, ea01.ea01id As ea01idOrigem, ea01.ea01dtemis as ea01dtEmisO, ea01.ea01num as ea01numO, ab15o.ab15codigo as ab15codigoO, "
					+ "ab19codigo, ab19descr, ab50mps, ab50codigo, aa50descr, ab80codigo, aa80na "
					+ "FROM EA01 ea01 INNER JOIN Ea019 ON ea019doc = ea01.ea01id INNER JOIN Ea01 ea01d ON ea01d.ea01id = ea019docd "
					+ "INNER JOIN Ea011 ON ea011id = ea019seqd INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN aa50 ON aa50id = ab50item "
					+ "INNER JOIN Ab80 ON ab80id = ea01d.ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab15 Ab15d ON ab15d.ab15id = ea01d.ea01tipo INNER JOIN Ab15 ab15o ON ab15o.ab15id = ea01.ea01tipo "
					+ "LEFT JOIN Ab19 ON ab19id = ea01d.ea01devmotivo "
					+ "WHERE ea01.ea01tipooper = :tipoOper AND " + dataFiltro + grupoItem.getWhere("AND") + idsPessoas.getWhere("AND") + regTributario.getWhere("AND") +
					this.getWherePadrao("AND", Ea01.class, "ea01") + " ORDER BY ab15d.ab15codigo, ea01d.ea01num, ea01d.ea01dtemis, ab50mps, ab50codigo");
			// tipoOper is bound as 1 for entrada and 0 otherwise. It is checked on the original
			// document, not the one it is returned in.
			query.setParametro("tipoOper", entrada ? 1 : 0);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(grupoItem);
			query.setParametrosWhere(idsPessoas);
			query.setParametrosWhere(regTributario);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getDocumentosCancelados(final ParametrosWhere idEntidades, final ParametrosWhere tipoDocumentos, final ParametrosWhere motivosCancelamento, final Date dtCancIni, final Date dtCancFin, final Date dtEmisIni, 
										  final Date dtEmisFin, final Integer numeroInicial, final Integer numeroFinal, final ParametrosWhere idPcd, final int valorCol) {		
		Session session  = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ea01dtemis, ea01cancdata, ea01cancobs, ab15codigo, ea01num, ab19codigo, ab19descr, ea01vlr" + valorCol + " As totalgeral "
					  + "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Ab15 ON ab15id = ea01tipo LEFT JOIN Ab19 ON ab19id = ea01cancmotivo "
					  + "WHERE ea01cancdata BETWEEN :dtCancIni AND :dtCancFin AND " + "ea01num BETWEEN :numIni AND :numFim AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFim " 
					  + "AND ab19grupo = :grupo " + tipoDocumentos.getWhere("AND") + motivosCancelamento.getWhere("AND") + idEntidades.getWhere("AND") + idPcd.getWhere("AND") + this.getWherePadrao("AND")
					  + " ORDER BY ab15codigo, ea01num");
			// Only cancellation reasons from Ab19 group 15 count. Ab19 is LEFT joined, but this
			// filter in WHERE still drops documents that have no reason.
			query.setParametro("grupo", 15);
			query.setParametro("dtCancIni", dtCancIni);
			query.setParametro("dtCancFin", dtCancFin);
			query.setParametro("numIni", numeroInicial);
			query.setParametro("numFim", numeroFinal);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFim", dtEmisFin);
			query.setParametrosWhere(idEntidades);
			query.setParametrosWhere(tipoDocumentos);
			query.setParametrosWhere(motivosCancelamento);
			query.setParametrosWhere(idPcd);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findDocByOperTipoNumCCe(final int oper, final int tipoOper, final ParametrosWhere idsPessoas, final Integer numeroInicial, final Integer numeroFinal) throws BancoDadosException {
		Session session  = null;
		try {
			// 99 means any operation type. Both the SQL piece and the later binding are skipped,
			// so they must change together.
			final String tipoDocumento = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
			session = this.openSession();
			
			// Takes the highest ea0128seq per document among records with status 2; the error
			// message names these as approved correction letters. Grouping by ea01id gives one row
			// per document.
			final Query query = session.createQuery("SELECT MAX(ea0128seq) as ea0128seq, ea01id FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ea012 ON ea012doc = ea01id "
					+ "INNER JOIN Ea0128 ON ea0128doc = ea012id WHERE ea0128status = :stat AND ea01oper = :oper AND " + tipoDocumento + 
					" ea01num BETWEEN :numIni AND :numFin " + idsPessoas.getWhere("AND") + this.getWherePadrao("AND") + " GROUP BY ea01id");
			query.setParametro("oper", oper);
			query.setParametro("stat", 2);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numeroInicial);
			query.setParametro("numFin", numeroFinal);
			query.setParametrosWhere(idsPessoas);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos com carta de correção aprovada.", e);
 		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getDocByOperTipoNum(final int oper, final int tipoOper, final ParametrosWhere idsPessoas, final Integer numeroInicial, final Integer numeroFinal) {
		Session session  = null;
		try {
			final String tipoDocumento = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
			session = this.openSession();
			
			// The INNER joins to Ea012, Ea0128 and Ab19 drop documents that have no Ea0128 record
			// with an irreg reason. A document with several records gives one row for each.
			final Query query = session.createQuery("SELECT ea01id, ea01num, ea01dtemis, ea012nome, ab19descr, ea0128impresso, ea0128correcao FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ea012 ON ea012doc = ea01id "
					+ "INNER JOIN Ea0128 ON ea0128doc = ea012id INNER JOIN Ab19 ON ab19id = ea0128irreg WHERE ea01oper = :oper AND " + tipoDocumento + 
					" ea01num BETWEEN :numIni AND :numFin " + idsPessoas.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis, ab19codigo");
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numeroInicial);
			query.setParametro("numFin", numeroFinal);
			query.setParametrosWhere(idsPessoas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Freight documents not in Ea09 and not cancelled. Three chosen value columns are shown as
	 * total, dispatch freight and redispatch freight.
	 */
	public Query getDocsSemFreteByOperTipoNumEmisTransp(final int oper, final int tipoOper, final ParametrosWhere pcd, final Integer numIni, final Integer numFin, final Date dtEmisIni, final Date dtEmisFin,
														 final ParametrosWhere idsPessoas, final ParametrosWhere regTributario, final int valorCol, final int valorCol2, final int totalGeral,
														 final int freteSelecionados, final boolean filtroValor, final ParametrosWhere transportadora, final ParametrosWhere redespacho,
														 final ParametrosWhere despacho) {
		// 99 leaves out the type filter here, and the binding at the tipoOper check is skipped to
		// match.
		final String tipoDocumento = tipoOper == 99 ? "" : " AND ea01tipooper = :tipoOper ";
		final String whereTransp = " AND ( ";
		String whereFrete;
		
		// freteSelecionados is 0 for dispatch freight, 1 for redispatch, and any other value for
		// both. Unless filtroValor is set, the chosen freight value column must be greater than 0.
		if (freteSelecionados == 0) {
			whereFrete = whereTransp + " ea012despfrete = 1 " + transportadora.getWhere("AND");
			if (!filtroValor) {
				whereFrete += " AND ea01vlr" + valorCol + " > 0 ";
			}
		} else if (freteSelecionados == 1) {
			whereFrete = whereTransp + " ea012despfretered = 1 " + redespacho.getWhere("AND");
			if (!filtroValor) {
				whereFrete += " AND ea01vlr" + valorCol2 + " > 0 ";
			}
		} else {
			// transportadora.getWhere() with no prefix must give a complete condition, or the
			// bracket opens with OR.
			whereFrete = whereTransp + " ( ea012despfrete = 1 OR ea012despfretered = 1 ) AND ( " + transportadora.getWhere() + redespacho.getWhere("OR") + " ) ";
			if (!filtroValor) {
				whereFrete += " AND (ea01vlr" + valorCol + " > 0 OR ea01vlr" + valorCol2 + " > 0) ";
			}
		}
		// Closes the " AND ( " opened in whereTransp, whichever branch was taken.
		final String where =  whereFrete + " ) ";
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ab80desp.ab80codigo As despab80codigo, aa80desp.aa80na As despaa80na, ab80redesp.ab80codigo As redespab80codigo, aa80redesp.aa80na As redespaa80na, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80.ab80codigo As entcodigo, aa80.aa80na as entna, ea01vlr" + totalGeral + " As totalgeral, ea01vlr" + valorCol + " As fretedesp, ea01vlr" + valorCol2 + " As freteredesp "
					+ "FROM Ea01 "
					+ "INNER JOIN ea012 ON ea012doc = ea01id "
					+ "INNER JOIN ab15 ON ea01tipo = ab15id "
					+ "INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id "
					+ "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
					+ "LEFT JOIN ab80 ab80desp ON ea012despacho = ab80desp.ab80id "
					+ "LEFT JOIN aa80 aa80desp ON ab80desp.ab80ent = aa80desp.aa80id "
					+ "LEFT JOIN ab80 ab80redesp ON ea012redespacho = ab80redesp.ab80id "
					+ "LEFT JOIN aa80 aa80redesp ON ab80redesp.ab80ent = aa80redesp.aa80id "
					+ "WHERE ea01oper = :oper " + tipoDocumento + " AND ea01num BETWEEN :numIni AND :numFin " + " AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + idsPessoas.getWhere("AND")
					+ regTributario.getWhere("AND") + pcd.getWhere("AND") + despacho.getWhere("AND") + where + " AND ea01cancdata IS NULL " + " AND ea01id NOT IN (SELECT ea09doc FROM Ea09 "
					+ "INNER JOIN Ea01 ON ea09doc = ea01id " + this.getWherePadrao("WHERE") + ") " + this.getWherePadrao("AND") + " ORDER BY ab80desp.ab80codigo, ab80redesp.ab80codigo, ab15codigo, ea01num");
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pcd);
			query.setParametrosWhere(regTributario);
			// Binds only the filters that the chosen branch wrote into the SQL. Value 2 binds
			// both, and so does any value from 3 up, matching the else branch. Other values bind
			// neither, even though that branch used both.
			if (freteSelecionados == 0 || freteSelecionados == 2) {
				query.setParametrosWhere(transportadora);
			}
			if (freteSelecionados == 1 || freteSelecionados == 2) {
				query.setParametrosWhere(redespacho);
			}
			query.setParametrosWhere(idsPessoas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}	
	}
	
	public Decimal findTotalValorByMesAnoAndCCusto(final int mes, final int ano, final int valorCol, final Long ab80) {
		Session session = null;
		try {
			session = this.openSession();
			// Sums one value column for a single entity over one calendar month, with operation
			// and operation type fixed at 1. mes is 1 to 12, as MONTH returns.
			final Query query = session.createQuery("SELECT SUM(ea01vlr" + valorCol + ") FROM Ea01 "
			          + "INNER JOIN Ab80 ON ab80id = ea01ent "
			          + "WHERE MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano AND ea01tipooper = 1 AND ea01oper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01ent = :idAb80 " + this.getWherePadrao("AND", Ea01.class));
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idAb80", ab80);
			final Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// SUM over no rows returns null, so the total becomes 0 instead.
			return total != null ? total : new Decimal(0);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar total de valores por mês e ano - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

}
