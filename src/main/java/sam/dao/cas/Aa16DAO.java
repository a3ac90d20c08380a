/*
 * Reads, counts, deletes and updates rows of table Aa16, each of which holds an XML payload, a
 * receipt, a layout code, a status number and a send date for a sending company. Every method
 * follows the same pattern: it opens a session, builds one SQL statement with named parameters,
 * runs it, and closes the session in finally. Any exception is wrapped in BancoDadosException,
 * including a NullPointerException raised when a null text argument is upper-cased inside the try.
 * Many methods keep only rows with aa16tpserv = 1 and a single calendar month, by comparing
 * NUMMESES of the send date's month and year with DBFunctions.getVlrNumMeses(data). No delete or
 * update here touches a row at status 3, and the receipt and approval lookups are the ones that
 * select that status.
 */
package sam.dao.cas;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa16DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa16;

public class Aa16DAO extends Aa16DAOBase {

	/**
	 * Removes the matching rows except those at status 3, so such a row survives even when layout,
	 * tipo, company and record all match. Layout compares case-insensitively because both sides
	 * are upper-cased.
	 */
	public void deletarAa16Duplicado(String layout, Integer tipo, Long empresa, Long registro) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" DELETE FROM Aa16 WHERE UPPER(aa16layout) = :layout AND aa16tipo = :tipo AND aa16empenvio = :empresa AND aa16idregistro = :registro AND aa16status <> 3");
			query.setParametro("layout", layout.toUpperCase());
			query.setParametro("tipo", tipo);
			query.setParametro("empresa", empresa);
			query.setParametro("registro", registro);
			query.executeUpdate();
		} catch (Exception e) {
			throw new BancoDadosException("Não há ambiguidade de dados", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * The company comes from the active company in getVariaveisDoSistema, not from a parameter.
	 * BETWEEN includes both dates, so rows sent exactly on dtInicial or dtFinal are returned.
	 */
	public List<Aa16> findAa16ByStatusAndPeriodo(Integer status, Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The LEFT JOIN keeps rows whose aa16trab has no ab83 match, with ab83codigo and
			// ab83nome null. Rows are sorted by layout, then send date, then worker name.
			Query query = session.createQuery(" SELECT aa16.*, ab83codigo, ab83nome  FROM Aa16 LEFT JOIN ab83 ON aa16trab = ab83id WHERE aa16status = :status AND aa16dtenvio BETWEEN :dtInicial AND :dtFinal AND aa16empenvio = :idAa65 ORDER BY aa16layout, aa16dtenvio, ab83nome");
			query.setParametro("status", status);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("idAa65", getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Não há registros na Aa16", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the XML of the matching row with the highest aa16id whose tipo is not 2 and whose
	 * status is at most 3. Tabela matches case-insensitively, but layout must match exactly.
	 */
	public String findXMLByTabelaAndId(String tabela, Long id, String layout) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT aa16xml FROM Aa16 WHERE UPPER(aa16tabela) = :tabela AND aa16idregistro = :id AND aa16layout = :layout AND aa16tipo <> 2 AND aa16status <= 3 ORDER BY aa16id DESC");
			query.setParametro("tabela", tabela.toUpperCase());
			query.setParametro("id", id);
			query.setParametro("layout", layout);
			// With ORDER BY aa16id DESC, this limit of one makes the highest id win: if ids 10 and
			// 14 both match, the XML of row 14 is returned.
			query.setMaxResults(1);
			return (String)query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Não há registros na Aa16 para a tabela " + tabela, e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Counts the rows that match all six values and reports whether the count is above zero. Only
	 * layout is compared case-insensitively.
	 */
	public boolean existeArquivoNoESocial(String layout, Integer tipo, Long empresa, Long registro, Integer status, Integer tpamb) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT COUNT(*) FROM Aa16 WHERE UPPER(aa16layout) = :layout AND aa16tipo = :tipo AND aa16empenvio = :empresa AND aa16idregistro = :registro AND aa16tpamb = :tpamb AND aa16status = :status");
			query.setParametro("layout", layout.toUpperCase());
			query.setParametro("tipo", tipo);
			query.setParametro("empresa", empresa);
			query.setParametro("registro", registro);
			query.setParametro("tpamb", tpamb);
			query.setParametro("status", status);
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deletes the listed ids except rows at status 3, which stay even when their id is in the
	 * list.
	 */
	public void deleteAa16sById(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("DELETE FROM Aa16 aa16 WHERE aa16.aa16id IN (:idsAa16s) AND aa16.aa16status <> 3");
			query.setParametro("idsAa16s", ids);
			query.executeUpdate();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao deletar registros Aa16.", e);
		} finally {
			closeSession(session);
		}		
	}
	
	/**
	 * Returns the XML of every row with exactly this layout, across all companies and periods,
	 * with no ORDER BY and so no defined order.
	 */
	public List<String> findAa16XmlsByLayout(String layout) {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT aa16xml FROM Aa16 aa16 WHERE aa16.aa16layout = :aa16layout");
			query.setParametro("aa16layout", layout);
			return query.getList(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar xmls da tabela Aa16.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Unlike the other period queries, this one filters with MONTH and YEAR directly on the send
	 * date, so mes takes the 1 to 12 range that SQL MONTH returns. Only the row with the highest
	 * aa16id is kept.
	 */
	public String findAa16XmlByLayoutAndMesAno(String layout, int mes, int ano) {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT aa16xml FROM Aa16 aa16 WHERE aa16.aa16layout = :aa16layout AND MONTH(aa16.aa16dtenvio) = :mes AND YEAR(aa16.aa16dtenvio) = :ano ORDER BY aa16.aa16id DESC");
			query.setParametro("aa16layout", layout);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setMaxResults(1);
			return (String)query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar xml da tabela Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Uses the same filters as findXMLByTabelaAndId except that status must be exactly 3, and it
	 * returns the receipt instead of the XML. The highest aa16id wins.
	 */
	public String findAa16ReciboByTabelaAndIdAndLayout(String tabela, Long id, String layout) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT aa16recibo FROM Aa16 WHERE UPPER(aa16tabela) = :tabela AND aa16idregistro = :id AND aa16layout = :layout AND aa16tipo <> 2 AND aa16status = 3 ORDER BY aa16id DESC");
			query.setParametro("tabela", tabela.toUpperCase());
			query.setParametro("id", id);
			query.setParametro("layout", layout);
			query.setMaxResults(1);
			return (String)query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Não há registros na Aa16 para a tabela " + tabela, e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Only the text filters are case-insensitive. Status and aa16trab must match exactly.
	 */
	public List<Aa16> findAa16ByStatusAndTabelaAndLayoutAndTrab(Integer status, String tabela, String layout, Long trab) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT * FROM Aa16 WHERE aa16status = :status AND UPPER(aa16tabela) = :aa16tabela AND UPPER(aa16layout) = :aa16layout AND aa16trab = :aa16trab  ORDER BY aa16layout");
			query.setParametro("status", status);
			query.setParametro("aa16tabela", tabela.toUpperCase());
			query.setParametro("aa16layout", layout.toUpperCase());
			query.setParametro("aa16trab", trab);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Não há registros na Aa16", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * The three status-set queries share one statement and differ only in the array bound to
	 * :status: 0, 1, 2 and 9 here, 4, 5, 6 in findAa16Rejeitados and 3 in findAa16Aprovados, so
	 * the three sets never overlap.
	 */
	public List<Aa16> findAa16AEnviar(Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// NUMMESES receives only month and year, so every send date in data's month, whether
			// the 1st or the 31st, gives the same value and is matched.
			Query query = session.createQuery(" SELECT * FROM Aa16  WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  aa16status IN (:status) AND aa16empenvio = :empresa ORDER BY aa16layout, aa16tabela");
			query.setParametro("status", new Integer[] {0, 1, 2, 9});
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar registros Aa16.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Status 4, 5 and 6 are all above 3, so updateArquivosAEnviar resets these rows to 0, which
	 * moves them into the set findAa16AEnviar returns.
	 */
	public List<Aa16> findAa16Rejeitados(Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT * FROM Aa16  WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  aa16status IN (:status) AND aa16empenvio = :empresa ORDER BY aa16layout, aa16tabela");
			query.setParametro("status", new Integer[] {4, 5, 6});
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar registros Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Aa16> findAa16Aprovados(Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT * FROM Aa16  WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  aa16status IN (:status) AND aa16empenvio = :empresa ORDER BY aa16layout, aa16tabela");
			query.setParametro("status", new Integer[] {3});
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar registros Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * A null status leaves the status condition out. With status 5 the text reads "... = :numMeses
	 * AND  aa16status = :status AND  aa16empenvio = :empresa"; with null it reads "... = :numMeses
	 * AND  aa16empenvio = :empresa".
	 */
	public boolean existeMovimentoByPeriodoNoReinf(Long empresa, Date data, Integer status) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			String clausulaStatus = (status == null) ? "" : " aa16status = :status AND ";
			Query query = session.createQuery(" SELECT COUNT(*) FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND " + clausulaStatus + " aa16empenvio = :empresa");
			// The status parameter is bound only when its placeholder was added, which keeps the
			// bound names in step with the statement text.
			if (status != null) {
				query.setParametro("status", status);
			}
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Reports whether any row of this layout exists for the company in data's month, whatever its
	 * status.
	 */
	public boolean existeLayoutByPeriodoNoReinf(String layout, Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT COUNT(*) FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  UPPER(aa16layout) = :layout AND aa16empenvio = :empresa");
			query.setParametro("layout", layout.toUpperCase());
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns the receipt of the newest row at status 3 with tipo not 2 for this layout in data's
	 * month. Here layout compares exactly and is not upper-cased.
	 */
	public String findAa16ReciboByLayoutAndPeriodo(String layout, Long empresa, Date data) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT aa16recibo FROM Aa16 WHERE aa16tpserv = 1 AND aa16empenvio = :empresa AND aa16layout = :layout AND aa16tipo <> 2 AND aa16status = 3 AND  NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses  ORDER BY aa16id DESC");
			query.setParametro("layout", layout);
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			query.setMaxResults(1);
			return (String)query.getUniqueResult(MultiSQLType.STRING);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar recibo por layout.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * A null registro drops the record filter, so the check covers any record of the layout in
	 * that month. A value appends " AND aa16idregistro = :id" after the status condition.
	 */
	public boolean estaAprovado(String layout, Long empresa, Date data, Long registro) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			String clausulaRegistro = (registro == null) ? "" : " AND aa16idregistro = :id";
			Query query = session.createQuery(" SELECT COUNT(*) FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  UPPER(aa16layout) = :layout AND aa16empenvio = :empresa AND aa16status = 3 " + clausulaRegistro);
			query.setParametro("layout", layout.toUpperCase());
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			if (registro != null) {
				query.setParametro("id", registro);
			}
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * The strict less-than keeps only months before data's month. For a data in May, the result is
	 * the latest send date of R-2010, R-2020 or R-2050 from April or earlier.
	 */
	public Date ultimoPeriodoComMovimentoNoReinf(Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT aa16dtenvio FROM Aa16 WHERE aa16tpserv = 1 AND (NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) < :numMeses) AND  aa16empenvio = :empresa AND aa16layout IN (:layouts)  ORDER BY aa16dtenvio DESC");
			query.setParametro("layouts", new String[] { "R-2010", "R-2020", "R-2050" });
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			query.setMaxResults(1);
			return (Date) query.getUniqueResult(MultiSQLType.DATE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns rows at status 3 that also hold a receipt. deleteRegistrosReinfNaoAprovados removes
	 * only rows with neither, so the two methods never act on the same row.
	 */
	public List<Aa16> findMovimentoJaEnviadoComRecibo(Long empresa, Date data, Set<String> layouts) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT * FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  aa16empenvio = :empresa AND aa16layout IN (:layouts) AND  aa16recibo IS NOT NULL AND aa16status = 3");
			query.setParametro("layouts", layouts);
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar eventos do movimento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Removes rows for the given layouts in data's month that have no receipt and are not at
	 * status 3. A row that has a receipt survives whatever its status.
	 */
	public void deleteRegistrosReinfNaoAprovados(Long empresa, Date data, Set<String> layouts) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("DELETE FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND aa16empenvio = :empresa AND aa16layout IN (:layouts) AND aa16recibo IS NULL AND aa16status <> 3");
			query.setParametro("layouts", layouts);
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			query.executeUpdate();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao deletar registros Aa16.", e);
		} finally {
			closeSession(session);
		}		
	}

	/**
	 * The literal R-2099 is already upper-case, so it matches UPPER(aa16layout) without calling
	 * toUpperCase.
	 */
	public boolean jaEnviouFechamentoReinf(Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(" SELECT COUNT(*) FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND  UPPER(aa16layout) = :layout AND aa16empenvio = :empresa AND aa16status = 3");
			query.setParametro("layout", "R-2099");
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns true when any row of the company in data's month is not at status 3, for any layout.
	 * existeEventosAAprovarByLayout adds a filter on a set of layouts.
	 */
	public boolean existeEventosAAprovar(Long empresa, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND aa16empenvio = :empresa AND aa16status <> 3");
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	public boolean existeEventosAAprovarByLayout(Long empresa, Date data, Set<String> layouts) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT COUNT(*) FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND aa16empenvio = :empresa AND aa16status <> 3 AND aa16layout IN (:layouts) ");
			query.setParametro("empresa", empresa);
			query.setParametro("layouts", layouts);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			return (Long) query.getUniqueResult(MultiSQLType.LONG) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sets every row above status 3 in data's month back to 0, so 4, 5, 6 and 9 all become 0,
	 * while rows at 0 to 3 are left unchanged.
	 */
	public void updateArquivosAEnviar(Long empresa, Date data) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("UPDATE Aa16 SET aa16status = 0 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND aa16empenvio = :empresa AND aa16status > 3");
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			query.executeUpdate();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao deletar registros Aa16.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Every filter is an exact match, and the row is read with getUniqueResult without a row
	 * limit, so the filters are relied on to pick a single row.
	 */
	public Aa16 findArquivoReinf(Long empresa, Date data, Long idRegistro, String tabela, String layout) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Aa16 WHERE aa16tpserv = 1 AND NUMMESES(MONTH(aa16dtenvio), YEAR(aa16dtenvio)) = :numMeses AND aa16empenvio = :empresa AND aa16idregistro = :idRegistro AND aa16tabela = :tabela AND aa16layout = :layout ");
			query.setParametro("empresa", empresa);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
			query.setParametro("idRegistro", idRegistro);
			query.setParametro("tabela", tabela);
			query.setParametro("layout", layout);
			return (Aa16) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar registros na Aa16.", e);
		} finally {
			closeSession(session);
		}
	}
}
