package sam.dao.srf;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed20;
import sam.vo.srf.Ea01;

public class Ea01DAO extends Ea01DAOBase {

	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC100(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Entries (oper 0) are filtered by ea01dtes and exits (oper 1) by ea01dtemis, so one
			// date range covers both directions. getWherePadrao is applied once for Ed20 inside
			// the subquery and once for Ea01 outside, so both tables get the standard filter.
			Query sql = session.createQuery(  
					  "SELECT * FROM Ea01 "
					+ "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			// The offset is page * pageSize and page counts from zero. For example, page 3 skips
			// 300 rows. The order string ends with the key ea01id so paging stays deterministic;
			// without it, rows could repeat or be skipped between pages.
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C100 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param ab15id
	 * @param num
	 * @param ab80id
	 */
	public List<Ea01> findDocByTipoDocFiscalNumeroEntidade(Long ab15id, Integer num, Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only ea01id is selected, so the Ea01 entities returned carry just the id. The
			// ab15tipo = 0 condition is fixed in code through the tipo parameter.
			Query sql = session.createQuery("SELECT ea01id FROM Ea01 INNER JOIN Ab15 On ab15id = ea01tipo "
					+ "WHERE ea01tipo = :ab15id AND ea01num = :num AND ea01ent = :ab80id AND ab15tipo = :tipo " + getWherePadrao("AND"));
			sql.setParametro("ab15id", ab15id);
			sql.setParametro("num", num);
			sql.setParametro("ab80id", ab80id);
			sql.setParametro("tipo", 0);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o documento por tipo, número e entidade - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC300(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// ea01ecfserie equal to "0", or starting with "@", marks the documents taken here.
			// C400, C405, C800 and C860 use the negated test, so the two groups do not overlap for
			// non-null series.
			Query sql = session.createQuery(
				  "SELECT * FROM Ea01 "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) "
				+ "AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc300 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01serie, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C300 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC350(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Same series test as C300, but cancelled documents (ea01cancdata not null) are
			// excluded.
			Query sql = session.createQuery(  
				  "SELECT * FROM Ea01 "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01cancdata IS NULL "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc350 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01serie, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C350 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 */
	public ListResultSet findDocumentosByEFDRegistroC400(Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns one row per distinct model, ECF model, series and register, with no paging.
			// The result is a ListResultSet, not entities.
			Query sql = session.createQuery( 
				  "SELECT ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc400 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "
				+ "GROUP BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "
				+ "ORDER BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 */
	public ListResultSet findDocumentosByEFDRegistroC405(Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// DISTINCT also includes ea01reducaoz, so one ECF yields one row per reduction Z in
			// the period. This method reuses the ed20regc400 flag and the C400 error message.
			Query sql = session.createQuery(
				  "SELECT DISTINCT ea01reducaoz, ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc400 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "
				+ "ORDER BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param ea01idreducaoz
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC460(Long ea01idreducaoz, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Filters only by reduction Z, not by date or Ed20 flags. A null id binds as "= NULL"
			// and matches no rows.
			Query sql = session.createQuery(  
				  "SELECT * FROM Ea01 WHERE ea01reducaoz = :ea01idreducaoz " 
				+ getWherePadrao("AND") + " ");
			sql.setParametro("ea01idreducaoz", ea01idreducaoz);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C460 - Ea01.", e);
		} finally {
				RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC500(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			Query sql = session.createQuery(  
				  "SELECT * FROM Ea01 "
				+ "WHERE ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc500 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			// Only entries are selected here, so the entry/exit date ea01dtes is used for both
			// filtering and ordering.
			sql.setFirstResult(page * pageSize, "ea01dtes, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C500 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC800(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// SELECT * over the Ab15 join also returns Ab15 columns; only the mapping by
			// MultiSQLType.ENTIDADE decides what reaches Ea01. Ordering by ab15modelo needs the
			// join.
			Query sql = session.createQuery(
				  "SELECT * "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc800 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			sql.setFirstResult(page * pageSize, "ab15modelo, ea01ecfserie, ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C800.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
		
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 */
	public ListResultSet findDocumentosByEFDRegistroC860(Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Uses the same ed20regc800 flag as C800, with no paging; the order comes from the SQL
			// ORDER BY.
			Query sql = session.createQuery(  
				  "SELECT ea01id, ab15modelo, ea01ecfserie, ea01dtemis, ea01num "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc800 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "
				+ "ORDER BY ab15modelo, ea01ecfserie, ea01dtemis, ea01num, ea01id");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C860 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroD100(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Same date rule as C100, selected by the ed20regd100 flag.
			Query sql = session.createQuery( 
				  "SELECT * "
				+ "FROM Ea01 "
				+ "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regd100 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "); 
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro D100 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same query as D100 except for the ed20regd500 flag.
	 */
	public List<Ea01> findDocumentosByEFDRegistroD500(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			Query sql = session.createQuery( 
				  "SELECT * "
				+ "FROM Ea01 "
				+ "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regd500 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "); 
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro D500 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param tipo
	 * @param page
	 */
	public ListResultSet findDocumentosByEFDRegistroE111(Date dtInicial, Date dtFinal, int tipo, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// A document passes if its type is flagged for any of the listed registers; all the
			// flags share the single :vlr = 1 parameter. The INNER JOINs drop documents that have
			// no Ea012/Ea0129 adjustment rows or no Ab19 code. The Ab50 item is optional through
			// the LEFT JOIN. ea0129valor appears twice in the select list, so column positions
			// matter to readers of the result.
			Query sql = session.createQuery(  
				  "SELECT ab15modelo, ab19codigo, ab50id, ab50mps, ab50codigo, ab80id, ab80codigo, " + 
				  "       ea01serie, ea01subserie, ea01num, ea01dtemis, ea01chavenfe, " + 
				  "       ea0129descr, ea0129valor, ea0129numda, ea0129numproc, ea0129proc, ea0129descrproc, ea0129valor " + 
				  "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent " + 
				  "          INNER JOIN Ea012 ON ea012doc = ea01id " + 
				  "          INNER JOIN Ea0129 ON ea0129doc = ea012id " + 
				  "          INNER JOIN Ab19 ON ea0129codajuste = ab19id " + 
				  "          INNER JOIN Ab15 ON ab15id = ea01tipo " + 
				  "          LEFT JOIN Ab50 ON ab50id = ea0129item " + 
				  "          LEFT JOIN Aa50 ON aa50id = ab50item " + 
				  "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " + 
				  "AND ea0129tipo = :tipo " + 
				  "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc300 = :vlr OR ed20regc350 = :vlr OR ed20regc400 = :vlr " + 
				  "OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) " + getWherePadrao("AND", Ed20.class) + ") " + 
				  getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("tipo", tipo);
			sql.setParametro("vlr", 1);

			// Ordering ends on ea0129id, not ea01id, because each row is one adjustment and a
			// document can produce several.
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea0129id");
			sql.setMaxResults(pageSize);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro E111/E220 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param aa60id
	 * @param dtInicial
	 * @param dtFinal
	 * @param tipo
	 * @param page
	 */
	public ListResultSet findDocumentosByEFDRegistroE220(Long aa60id, Date dtInicial, Date dtFinal, int tipo, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession(); 
			// Narrows E111 to one UF, reached through the item municipality Aa601 to Aa60, and to
			// the C100, C500 and D500 flags only. Items without a municipality fall out because of
			// the INNER JOIN.
			Query sql = session.createQuery(  
				  "SELECT ab15modelo, ab19codigo, ab50id, ab50mps, ab50codigo, ab80id, ab80codigo, " + 
				  "       ea01serie, ea01subserie, ea01num, ea01dtemis, ea01chavenfe, " + 
				  "       ea0129descr, ea0129valor, ea0129numda, ea0129numproc, ea0129proc, ea0129descrproc, ea0129valor " + 
				  "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent " + 
				  "          INNER JOIN Ea012 ON ea012doc = ea01id " + 
				  "          INNER JOIN Ea0129 ON ea0129doc = ea012id " + 
				  "          INNER JOIN Aa601 ON aa601id = ea012municipio " + 
				  "          INNER JOIN Aa60 ON aa60id = aa601uf " + 
				  "          INNER JOIN Ab19 ON ea0129codajuste = ab19id " + 
				  "          INNER JOIN Ab15 ON ab15id = ea01tipo " + 
				  "          LEFT JOIN Ab50 ON ab50id = ea0129item " + 
				  "          LEFT JOIN Aa50 ON aa50id = ab50item " + 
				  "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " + 
				  "AND ea0129tipo = :tipo " + 
				  "AND aa60id = :aa60id " + 
				  "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) " + getWherePadrao("AND", Ed20.class) + ") " + 
				  getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("tipo", tipo);
			sql.setParametro("aa60id", aa60id);
			sql.setParametro("vlr", 1);

			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea0129id");
			sql.setMaxResults(pageSize);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro E111/E220 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public List<Ea01> findDocumentosByEFDRegistro1100(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// The period applies to ea0125dtaverbdec, not to a document date. Joining Ea012 and
			// Ea0125 can return a document once for each export record. Ordering ends on ea0125id
			// for that reason.
			Query sql = session.createQuery(
				  "SELECT * "
				+ "FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id "
				+ "INNER JOIN Ea0125 ON ea0125doc = ea012id " 
				+ "WHERE ea01oper IN (0, 1) AND ea0125dtaverbdec BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20reg1100 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "); 
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setFirstResult(page * pageSize, "ea01oper, ea01num, ea0125dtaverbdec, ea0125id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro 1100 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Obtém os valores de ICMS para operações com débito do imposto.
	 * @param aa60id - Código da UF.
	 * @param ignorarUf - Indica se deve ignorar a UF.
	 * @param codigoImposto - Tipo da validação do ICMS.
	 * @param dtInicial - Data inicial do período de pesquisa.
	 * @param dtFinal - Data final do período de pesquisa.
	 * @param eMissao - Indica se a pesquisa deve obedecer a data de emissão nas operações de saida.
	 * @param page - Número da página.
	 * @param registro - 0 para C100, 1 para D100.
	 * @return - Lista com os valores do ICMS nas operações com débito do imposto.
	 */
	public ListResultSet findTotalImposto_Difal_Fcp(
			final Long aa60id, final boolean ignorarUf, final Integer codigoImposto, final Date dtInicial, 
			final Date dtFinal, final boolean eMissao, final int page, final int registro) 
					throws BancoDadosException {
		// Returns null instead of an empty list when codigoImposto is null or 130, so callers must
		// check for null. codigoImposto is concatenated into the column name ea011vlr<n>, so it
		// must match an existing ea011vlr column. For example, 120 selects ea011vlr120.
		if (codigoImposto == null || codigoImposto == 130) return null;
		Session session = null;
		final int pageSize = 500;
		try {
			String condicaoRegistro = null;
			switch (registro) {
				case 0: {
					condicaoRegistro = "ed20regc100 = :vlr "; //-- Registro C100.
				} break;
				case 1: {
					condicaoRegistro = "ed20regd100 = :vlr "; //-- Registro D100.
				} break;
			}
			// Any registro value other than 0 or 1 leaves the condition unset and returns null
			// without opening a session.
			if (condicaoRegistro == null) return null;
			// The date column picks both the period filter and the sort key below. It also has to
			// agree with the oper parameter: eMissao true means issue date and oper 1, and false
			// means entry/exit date and oper 0.
			final String campoData = eMissao ? "ea01dtemis" : "ea01dtes"; //-- Campo da data a ser usado para o documento.
			// An empty filter removes the :aa60id placeholder from the SQL, so the parameter may
			// only be bound when the filter is present.
			final String filtroUf = ignorarUf ? "" : "aa60id = :aa60id AND "; //-- Filtro de UF.
			session = openSession();
			// ea01cancdata IS NULL keeps cancelled documents out of the totals, and only rows
			// whose tax value is greater than zero are returned.
			Query sql = session.createQuery( 
				  "SELECT ea011vlr" + codigoImposto + ", ea01dtemis, ea01num, ea01oper, ea01sitdoc, ab19id, ab19codigo, ea011id " + 
				  "FROM Ea01 " + 
				  "INNER JOIN Ea011 ON ea01id = ea011doc " +
				  "INNER JOIN Ea012 ON ea012doc = ea01id " +
				  "LEFT JOIN Ab19 ON ab19id = ea01sitdoc " +
				  "INNER JOIN Aa601 ON aa601id = ea012municipio " +
				  "INNER JOIN Aa60 ON aa60id = aa601uf " +
				  "WHERE ea01oper = :oper AND ea01cancdata IS NULL AND " + campoData + " BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea011vlr" + codigoImposto + " > 0 AND " + filtroUf
				+ "ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE " + condicaoRegistro + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND"));
			sql.setParametro("oper", eMissao ? 1 : 0);
			sql.setParametro("vlr", 1);
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			// Binds aa60id only when the UF filter text was added. Binding a name that is absent
			// from the statement could fail in the query layer.
			if (filtroUf.length() > 0) sql.setParametro("aa60id", aa60id);
			// Page size here is 500, not 100 as in the other methods. For example, page 2 starts
			// at row 1000. Ordering ends on ea011id so that rows with the same date and number
			// keep a stable order across pages.
			sql.setFirstResult(page * pageSize, campoData + ", ea01num, ea011id");
			sql.setMaxResults(pageSize);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nas operações com débito do imposto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
