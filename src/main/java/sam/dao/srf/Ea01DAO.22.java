package sam.dao.srf;
import java.util.Date;
import java.util.List;
import java.util.Set;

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
	 * Returns one page of Ea01 entities for the given operation type and date range. Documents
	 * must belong to aa65Centralizadora and have a type flagged with ed20regf100pc = 1.
	 */
	public List<Ea01> findDocumentosByEFDRegistroF100PC(int operationType, Date dateStart, Date dateEnd, Long aa65Centralizadora, int page) throws BancoDadosException {
		Session session = null;
		// Page size for findDocumentosByEFDRegistroF100PC. Changing it shifts which rows every
		// page number returns.
		int range = 100;
		try {
			session = openSession();
			// Documents with ea01oper 0 are matched on ea01dtes, while filter2 matches ea01oper 1
			// on ea01dtemis. The date field used depends on the operation.
			String filter1 = "(ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal "
					+ "AND ea01id IN (SELECT ea011doc FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc "
					+ "WHERE ea011codbccred IS NOT NULL AND ea01empresa = :aa65centralizadora "
					+ "GROUP BY ea011doc))";
			
			// Only documents with at least one Ea011 line whose ea011clasreceita is greater than 0
			// qualify. GROUP BY keeps the subquery to one row per document.
			String filter2 = "(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
					+ "AND ea01id IN (SELECT ea011doc FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc "
					+ "WHERE ea011clasreceita > 0 AND ea01empresa = :aa65centralizadora "
					+ "GROUP BY ea011doc))";
			
			// Type 0 selects only filter1, type 1 only filter2, and any other value ORs both, so a
			// value such as 2 returns documents of both operations.
			String filter = (operationType == 0) ? filter1 : 
							(operationType == 1) ? filter2 : 
							"(" + filter1 + " OR " + filter2 + ")";
			
			Query query = session.createQuery("SELECT * FROM Ea01 "
					+ "WHERE " + filter + " "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regf100pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa = :aa65centralizadora ");
				  query.setParametro("dtInicial", dateStart);
				  query.setParametro("dtFinal", dateEnd);				  
				  query.setParametro("aa65centralizadora", aa65Centralizadora);
				  // The offset is page times range, so page 0 starts at row 0 and page 2 at row
				  // 200. The ordering string is passed with the offset so paging stays stable
				  // across calls.
				  query.setFirstResult((page * range), "ea01dtemis, ea01num, ea01id");
				  query.setMaxResults(range);
			
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			// Every failure, including a failure to open the session, is wrapped in
			// BancoDadosException. The session is still closed in finally.
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro F100 - Ea01.", ex);
		} finally {
			// Runs even when openSession failed and session is still null, so closeSession
			// receives null in that case.
			RootDAO.closeSession(session);
		}
	}	
	
	/**
	 * Lists Ea011 lines of documents with ea01oper 1 whose ea01dtes falls in the range, ordered by
	 * ea01id so lines of one document come together. The field arguments are numeric suffixes of
	 * ea011vlr columns.
	 */
	public ListResultSet findDocumentosByEFDRegistroF550PC(Date dateStart, Date dateEnd, Long aa65Centralizadora, int fieldPis, int fieldCofins, int fieldOutro1, int fieldOutro2, int fieldOutro3, int fieldOutro4, int fieldOutro5, int fieldOutro6, int fieldOutro7) throws BancoDadosException {
		Session session = null;		
		try {
		    // A PIS or COFINS field equal to 130 makes the method return null without opening a
		    // session, so callers must handle a null ListResultSet as well as an empty one.
		    if (fieldPis == 130 || fieldCofins == 130) return null;
			session = openSession();
			// Any optional field equal to this value is left out of the SELECT list, so the result
			// set has a varying number of ea011vlr columns depending on the arguments.
			int skip = 130;
			StringBuilder columns = new StringBuilder("");			
			// The PIS and COFINS columns are always present and aliased, so readers of the result
			// can find them by aliqPis and aliqCof whatever the field numbers are.
			columns.append("ea011vlr"+fieldPis +" as aliqPis, "); 					
			columns.append("ea011vlr"+fieldCofins +" as aliqCof, ");	
			// Each appended column ends with ", " because the fixed column list follows directly
			// after the StringBuilder content in the query text.
			if (fieldOutro1 != skip) { columns.append("ea011vlr"+fieldOutro1 +", ");	}
			if (fieldOutro2 != skip) { columns.append("ea011vlr"+fieldOutro2 +", ");	}
			if (fieldOutro3 != skip) { columns.append("ea011vlr"+fieldOutro3 +", ");	}
			if (fieldOutro4 != skip) { columns.append("ea011vlr"+fieldOutro4 +", ");	}
			if (fieldOutro5 != skip) { columns.append("ea011vlr"+fieldOutro5 +", ");	}
			if (fieldOutro6 != skip) { columns.append("ea011vlr"+fieldOutro6 +", ");	}
			if (fieldOutro7 != skip) { columns.append("ea011vlr"+fieldOutro7 +", ");	}
									
			Query query = session.createQuery("SELECT " + columns
					+ " pis.ab19codigo as pis_ab19codigo, cof.ab19codigo as cof_ab19codigo, ab15modelo, ab13codigo, ea01id "
					+ "FROM Ea01 "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ea011 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis "
					+ "LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins "
					+ "LEFT JOIN Ab13 ON ab13id = ea011cfop "
					+ "WHERE ea01oper = :oper AND "
					+ "ea01dtes BETWEEN :dtInicial AND :dtFinal AND "
					+ "ea011clasreceita > :clasRec AND "
					+ "ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regf550pc = :pc " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa = :aa65centralizadora "
					+ "ORDER BY ea01id");
				  query.setParametro("oper", 1);
				  query.setParametro("dtInicial", dateStart);
				  query.setParametro("dtFinal", dateEnd);
				  query.setParametro("clasRec", 0);
				  query.setParametro("pc", 1);	
				  query.setParametro("aa65centralizadora", aa65Centralizadora);				  
				  
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de entrada para EFD registro F550 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Counts and sums one ea011vlr column, grouped by CST codes, model, CFOP, series, subseries
	 * and document situation. It uses the same document filter as
	 * findDocumentosByEFDRegistroF550PC, including the ed20regf550pc flag.
	 */
	public ListResultSet findDocumentosByEFDRegistro1900PC(Date dateStart, Date dateEnd, Long aa65Centralizadora, int fieldVlr) throws BancoDadosException {
		Session session = null;
		try {
		    // A field equal to 130 returns null with no query run; callers must check for null.
		    if (fieldVlr == 130) return null;
			session = openSession();
			
			// The sum is aliased with the same column name it sums (for example field 7 gives
			// ea011vlr7), so consumers read it under the original column name.
			Query query = session.createQuery("SELECT count(*) as qtd, SUM(ea011vlr"+fieldVlr +") as ea011vlr"+fieldVlr +" , "
					+ "pis.ab19codigo as pis_ab19codigo, cof.ab19codigo as cof_ab19codigo, ab15modelo, ab13codigo, ea01serie, ea01subserie, ea01sitdoc "
					+ "FROM Ea01 "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ea011 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis "
					+ "LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins "
					+ "LEFT JOIN Ab13 ON ab13id = ea011cfop "
					+ "WHERE ea01oper = :oper AND "
					+ "ea01dtes BETWEEN :dtInicial AND :dtFinal AND "
					+ "ea011clasreceita > :clasRec AND "
					+ "ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regf550pc = :pc " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa = :aa65centralizadora "
					+ "GROUP BY pis.ab19codigo, cof.ab19codigo, ab15modelo, ab13codigo, ea01serie, ea01subserie, ea01sitdoc "
					+ "ORDER BY pis.ab19codigo, cof.ab19codigo");
				  query.setParametro("oper", 1);
				  query.setParametro("dtInicial", dateStart);
				  query.setParametro("dtFinal", dateEnd);
				  query.setParametro("clasRec", 0);
				  query.setParametro("pc", 1);	
				  query.setParametro("aa65centralizadora", aa65Centralizadora);				  
				  
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de entrada para EFD registro 1900 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaA100ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			// Totals one ea011vlr column per company and ea011clasreceita for the month and year
			// of ea01dtemis. Rows with a cancellation date or an ea01atreldata are excluded.
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20rega100pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);
				// mes and ano are compared with MONTH and YEAR of ea01dtemis, so mes is expected
				// in the range 1 to 12.
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				// The whole set is bound to the IN list. The filter depends on its contents, so an
				// empty set matches no company.
				query.setParametro("aa65s", aa65s);

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao somar documentos para EFD Pis/Cofins.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaC100ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regc100pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao somar documentos para EFD Pis/Cofins.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaC380ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			// Keeps only documents whose ea01ecfserie is exactly "0" or starts with "@".
			// findReceitaC400ByEFDPC and findReceitaC860ByEFDPC use the opposite test.
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regc380pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);
				// These two values must stay equal to the ones in the C395, C400 and C860 queries.
				// Otherwise the C380/C395 and C400/C860 splits would overlap or leave gaps.
				query.setParametro("ecf1", "0");
				query.setParametro("ecf2", "@%");

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaC395ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regc395pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);
				query.setParametro("ecf1", "0");
				query.setParametro("ecf2", "@%");

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao somar documentos para EFD Pis/Cofins.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaC400ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regc400pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);	
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);
				query.setParametro("ecf1", "0");
				query.setParametro("ecf2", "@%");

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaC860ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regc860pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);	
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);
				query.setParametro("ecf1", "0");
				query.setParametro("ecf2", "@%");
				
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C860 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaD100ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regd100pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao somar documentos para EFD Pis/Cofins.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findReceitaF100ByEFDPC(Integer vlrField, Integer mes, Integer ano, Set<Long> aa65s) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea01empresa, ea011clasreceita, SUM(ea011vlr"+vlrField+") as total "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "WHERE ea01oper = :oper "
					+ "AND ea01tipooper = :tipooper "
					+ "AND MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano "
					+ "AND ea011clasreceita > 0 "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
					+ "WHERE ed20regf100pc = 1 " 
					+ getWherePadrao("AND", Ed20.class) + ") "
					+ "AND ea01empresa IN (:aa65s) "
					+ "GROUP BY ea01empresa, ea011clasreceita");
				query.setParametro("oper", 1);
				query.setParametro("tipooper", 1);
				query.setParametro("mes", mes);
				query.setParametro("ano", ano);
				query.setParametro("aa65s", aa65s);

			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao somar documentos para EFD Pis/Cofins.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
