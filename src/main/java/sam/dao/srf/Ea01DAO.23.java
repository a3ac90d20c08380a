package sam.dao.srf;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.StringUtils;
import sam.vo.sgt.Ed20;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea70;

public class Ea01DAO extends Ea01DAOBase {

	public ListResultSet findReceitaP100ByEFDPC(Date dtInicial, Date dtFinal, Integer colTotEst, Integer colAtivEstab, Integer colExc, Integer colCont, Long idCentralizadora) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A constant ea011vlr130 column is selected first, so the result set has this extra
			// column that the returns query has not.
			StringBuilder strQuery = new StringBuilder("0 as ea011vlr130, ");
			// Column number 130 is never summed and always yields 0; for example, colTotEst = 125
			// gives "SUM(ea011vlr125) as vlRecTotEst", while 130 or null gives "0 as vlRecTotEst".
			strQuery.append((colTotEst != null && colTotEst != 130 ? "SUM(ea011vlr" + colTotEst + ")" : "0") + " as vlRecTotEst, ");
			strQuery.append((colAtivEstab != null && colAtivEstab != 130 ? "SUM(ea011vlr" + colAtivEstab + ")" : "0") + " as vlRecAtivEstab, ");
			strQuery.append((colExc != null && colExc != 130 ? "SUM(ea011vlr" + colExc + ")" : "0") + " as vlExc, ");

			// Unlike the other amount columns, colCont is selected without SUM and is added to
			// GROUP BY, so each distinct value of that column produces its own row per ab55codigo
			// and ab21codigo. Column 130 is the exception: it becomes a constant 0 and is left out
			// of the grouping. colCont must not be null, because comparing it to 130 unboxes it.
			Query query = session.createQuery("SELECT " + (colCont == 130 ? "0 " : "ea011vlr" + colCont) + " as aliqCont, " + strQuery.toString() + "ab55codigo, ab21codigo " + "FROM Ea01 "
					+ "INNER JOIN Ea011 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev "
					+ "LEFT JOIN Ab21 ON ab21id = ab55cta "
					+ "WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01tipo IN "
					+ "(SELECT ed20tipo FROM Ed20 WHERE ed20regp100pc = 1 " + this.getWherePadrao("AND", Ed20.class) + ") AND ea01empresa = :aa65centralizadora " + "GROUP BY ab55codigo, ab21codigo"
					+ (colCont == 130 ? " " : ", ea011vlr" + colCont) + " ORDER BY ab55codigo");
			query.setParametro("oper", 1);
			query.setParametro("tipooper", 1);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65centralizadora", idCentralizadora);
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de saída para EFD registro P100 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDevolucoesP100ByEFDPC(Date dtInicial, Date dtFinal, Integer colTotEst, Integer colAtivEstab, Integer colExc, Integer colCont, Long idCentralizadora) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder strQuery = new StringBuilder("");
			strQuery.append((colTotEst != null && colTotEst != 130 ? "SUM(ea011vlr" + colTotEst + ")" : "0") + " as vlRecTotEst, ");
			strQuery.append((colAtivEstab != null && colAtivEstab != 130 ? "SUM(ea011vlr" + colAtivEstab + ")" : "0") + " as vlRecAtivEstab, ");
			strQuery.append((colExc != null && colExc != 130 ? "SUM(ea011vlr" + colExc + ")" : "0") + " as vlExc, ");
			// Here colCont is summed like the other amounts and is not grouped on, and a null
			// colCont is accepted and yields 0.
			strQuery.append((colCont != null && colCont != 130 ? "SUM(ea011vlr" + colCont + ")" : "0") + " as aliqCont, ");

			Query query = session.createQuery("SELECT " + strQuery.toString() + "ab55codigo, ab21codigo " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev "
					+ "LEFT JOIN Ab21 ON ab21id = ab55cta "
					+ "WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01tipo IN "
					+ "(SELECT ed20tipo FROM Ed20 WHERE ed20regp100pc = 1 " + this.getWherePadrao("AND", Ed20.class) + ") AND ea01empresa = :aa65centralizadora " + "GROUP BY ab55codigo, ab21codigo "
					+ "ORDER BY ab55codigo");
			// oper 0 with tipooper 4 selects the documents treated here as returns, against oper 1
			// with tipooper 1 for sales.
			query.setParametro("oper", 0);
			query.setParametro("tipooper", 4);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65centralizadora", idCentralizadora);
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de devolução para EFD registro P100 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Convenience overload that checks a single company by wrapping it in a one-element set.
	 */
	public boolean existeReceitaP100ByEFDPC(Date dtInicial, Date dtFinal, Long idCentralizadora) throws BancoDadosException {
		Set<Long> empresas = new HashSet<Long>();
		empresas.add(idCentralizadora);
		return this.existeReceitaP100ByEFDPC(dtInicial, dtFinal, empresas);
	}

	public boolean existeReceitaP100ByEFDPC(Date dtInicial, Date dtFinal, Set<Long> empresas) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only items with ea011contrprev filled are counted, so sales without that link do not
			// make this return true.
			Query query = session.createQuery("SELECT COUNT(ea011id) FROM Ea01 INNER JOIN Ea011 ON ea01id = ea011doc LEFT JOIN Ab55 ON ab55id = ea011contrprev WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea011contrprev IS NOT NULL AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regp100pc = 1 " + this.getWherePadrao("AND", Ed20.class) + ") " + "AND ea01empresa IN (:aa65s) ");
			query.setParametro("oper", 1);
			query.setParametro("tipooper", 1);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65s", empresas);
			// The count is read as an Integer; any count above zero means at least one matching
			// item exists.
			return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)).intValue() > 0;
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de saída para EFD registro C100 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the query still unexecuted, with its parameters bound; the session is closed in the
	 * finally block before the caller can run it. A null clasReceita returns null with no session
	 * opened.
	 */
	public Query findReceitasByClassificacao(List<Integer> clasReceita, Date dtInicial, Date dtFinal, Set<Long> empresas, String campo1, String campo2, String campo3, String campo4, String campo5, String campo6)
			throws BancoDadosException {
		if (clasReceita == null)
			return null;
		Session session = null;
		try {
			session = openSession();
			StringBuilder strQuery = new StringBuilder("");
			strQuery.append(campo1 + ", ");
			strQuery.append(campo2 + ", ");
			strQuery.append(campo3 + ", ");
			strQuery.append(campo4 + ", ");
			strQuery.append(campo5 + ", ");
			strQuery.append(campo6 + ", ");
			// campo1 to campo6 are joined into the select list as raw text, so each must be a
			// valid column expression; a null argument becomes the literal word null in the SQL.
			Query query = session.createQuery("SELECT " + strQuery.toString() + " " + "ea011clasreceita, ab15codigo, ab15na, ea01id, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, "
					+ "ab50mps, ab50codigo, ea011descr " + "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab80 ON ab80id = ea01ent " + "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab50 ON ab50id = ea011item " + "WHERE ea01oper = :oper " + "AND ea01tipooper = :tipooper " + "AND ea01dtemis BETWEEN :dtInicial AND :dtFinal " + "AND ea011clasreceita IN (:clas) "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL " + "AND ea01tipo IN "
					+ "(SELECT ed20tipo FROM Ed20 WHERE (ed20rega100pc = 1 OR ed20regc100pc = 1 OR ed20regc395pc = 1 OR ed20regc400pc = 1 OR ed20regd100pc = 1 OR ed20regf100pc = 1) "
					+ this.getWherePadrao("AND", Ed20.class) + ") " + "AND ea01empresa IN (:aa65s) "
					+ "ORDER BY ea011clasreceita, ea01num, ab15codigo, ea01dtemis, ab80codigo, ab50codigo");
			query.setParametro("oper", 1);
			query.setParametro("tipooper", 1);
			query.setParametro("clas", clasReceita);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65s", empresas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocumentosAGerarMDFe(Long uf, ParametrosWhere whereMdfe, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEa01, boolean semUf)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// When semUf is true the uf filter is left out of the SQL, and the uf parameter is not
			// bound, since binding a name that does not appear in the query could fail.
			String filtroUf = semUf ? "" : " aa60id <> :uf AND ";
			Query query = session.createQuery("SELECT * FROM Ea01 " + "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ea012 ON ea012doc = ea01id " + "LEFT JOIN Aa85 ON aa85id = ea012veiculo1 " + "INNER JOIN Aa601 ON aa601id = ea012emunicipio " + "INNER JOIN Aa60 ON aa60id = aa601uf "
					+ "WHERE ea01oper = 1 AND ab15modelo = :mod AND ea01emissao = :emis AND ea01validnfe = 3 AND ea01dtentrega IS NULL AND " + filtroUf
					+ "ea01num BETWEEN :numIni AND :numFin AND " + "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " + "ea01id NOT IN "
					+ "(SELECT ea701doc FROM Ea701 INNER JOIN Ea70 ON ea70id = ea701mdfe WHERE ea70status IN (0,1,2,3) " + this.getWherePadrao("AND", Ea70.class) + ")" + whereMdfe.getWhere("AND")
					+ whereEa01.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", "55");
			query.setParametro("emis", 0);
			if (!semUf)
				query.setParametro("uf", uf);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// Both ParametrosWhere objects add text to the SQL above and must also bind their own
			// parameters here, or those placeholders stay unset.
			query.setParametrosWhere(whereEa01);
			query.setParametrosWhere(whereMdfe);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos para o MDF-e.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findCartaCorrecaoEletronica() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// DISTINCT is needed because the join to Ea0128 returns one row per matching Ea0128
			// record, which would repeat a document that has several of them.
			Query query = session.createQuery(
					"SELECT DISTINCT * FROM Ea01 " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ea012 ON ea012doc = ea01id " + "INNER JOIN Ea0128 ON ea0128doc = ea012id "
							+ "WHERE ea01oper IN (0, 1) AND ab15modelo = :mod AND ea0128status = :stat " + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", "55");
			query.setParametro("stat", 0);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos com carta de correção eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocumentosEletronicos() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Selects documents of model 55 or 65 that either have ea01validnfe 0 or 4, or have an
			// Ea0128 record with status 0 or 3. The outer ea01id IN combination returns each
			// document only once even when it meets both conditions.
			Query query = session
					.createQuery("SELECT * FROM Ea01 WHERE ea01id IN (SELECT ea01id FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea01emissao = :emis AND ea01validnfe IN (0, 4)"
							+ this.getWherePadrao("AND") + ") OR " + "ea01id IN(SELECT DISTINCT ea01id " + "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
							+ "INNER JOIN Ea012 ON ea012doc = ea01id " + "INNER JOIN Ea0128 ON ea0128doc = ea012id "
							+ "WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea0128status IN (:statCCe) " + this.getWherePadrao("AND") + ")" + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", new String[] { "55", "65" });
			query.setParametro("emis", 0);
			query.setParametro("statCCe", new Integer[] { 0, 3 });
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos do tipo nota fiscal eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findNotaFiscalEletronica() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea01emissao = :emis AND ea01validnfe IN (0, 4)" + this.getWherePadrao("AND")
							+ " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", new String[] { "55", "65" });
			query.setParametro("emis", 0);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos do tipo nota fiscal eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findNFeByStatus(int status) throws BancoDadosException {
		// Status 1 is a special case that matches ea01validnfe 1 or 2, and the valid parameter is
		// bound only when the filter actually uses it.
		String filtroValid = (status == 1 ? "AND ea01validnfe IN (1, 2)" : "AND ea01validnfe = :valid");
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea01emissao = :emis " + filtroValid + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", new String[] { "55", "65" });
			query.setParametro("emis", 0);
			if (status != 1)
				query.setParametro("valid", status);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos do tipo nota fiscal eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findNotaByChaveNFe(String chaveNfe) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 " + "WHERE ea01chavenfe = :chaveNfe " + this.getWherePadrao("AND"));
			query.setParametro("chaveNfe", chaveNfe);
			return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar nota fiscal eletrônica pela chave da NFe.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findNFeByNumAndSerie(Integer num, Integer serie) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The series is matched both as plain text and padded to three digits with zeros, so a
			// stored value such as "1" or "001" both match series 1.
			String filtroSerie = (serie == null ? "" : " AND (ea01serie = :ser1 OR ea01serie = :ser2) ");
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo " + "WHERE ab15modelo = :mod AND ea01validnfe IN (1, 2) AND ea01num = :num " + filtroSerie
					+ this.getWherePadrao("AND") + " ORDER BY ea01num, ea01serie");
			query.setParametro("num", num);
			if (serie != null) {
				query.setParametro("ser1", "" + serie);
				query.setParametro("ser2", StringUtils.ajustarCampo(serie, 3, '0', true));
			}
			query.setParametro("mod", "55");
			// Limited to one row so that getUniqueResult does not fail when the same number and
			// series appear more than once.
			query.setMaxResults(1);
			return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar nota fiscal eletrônica pelo número da NFe.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findNFeByNum(Integer num) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// There is no row limit here, so two model 55 documents with the same number would
			// make getUniqueResult fail, and that error is rethrown as BancoDadosException.
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo " + "WHERE ab15modelo = :mod AND ea01num = :num " + this.getWherePadrao("AND"));
			query.setParametro("num", num);
			query.setParametro("mod", "55");
			return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar nota fiscal eletrônica pela chave da NFe.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocEmisPropriaByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		// Fixed page size; pagina starts at zero, so page 2 skips 200 rows and reads rows 200 to
		// 299.
		int tamanhoPagina = 100;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 " + "INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02docproprio = :doc AND ea01emissao = :emis AND ea01dtemis BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND") + " ");
			query.setParametro("doc", 1);
			query.setParametro("emis", 0);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// The order string given to setFirstResult sets the paging order. ea01id is included
			// so that rows sharing a number and date keep the same order from one page to the
			// next.
			query.setFirstResult(pagina * tamanhoPagina, "ea01num, ea01dtemis, ea01id");
			query.setMaxResults(tamanhoPagina);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de emissão própria para IN 86.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocEmisTerceirosByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		int tamanhoPagina = 100;
		try {
			session = openSession();
			// Documents issued by others are filtered by ea01dtes with emissao 1, while documents
			// issued by the company itself use ea01dtemis with emissao 0.
			Query query = session.createQuery("SELECT * FROM Ea01 " + "INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02docterceiro = :doc AND ea01emissao = :emis AND ea01dtes BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND") + " ");
			query.setParametro("doc", 1);
			query.setParametro("emis", 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setFirstResult(pagina * tamanhoPagina, " ea01num, ea01dtes, ea01id");
			query.setMaxResults(tamanhoPagina);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de emissão de terceiros para IN 86.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocEmisPropriaDeServicosByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		int tamanhoPagina = 100;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02docservico = :doc AND ea01emissao = :emis AND ea01dtemis BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND") + " ");
			query.setParametro("doc", 1);
			query.setParametro("emis", 0);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setFirstResult(pagina * tamanhoPagina, " ea01num, ea01dtemis, ea01id");
			query.setMaxResults(tamanhoPagina);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de emissão própria e de serviço para IN 86.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
