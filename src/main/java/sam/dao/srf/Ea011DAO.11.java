package sam.dao.srf;

import java.util.Date;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.srf.Ea01;

/**
 * Queries over Ea011 lines joined to their Ea01 document. Each method builds its column list from
 * numeric suffixes, and a suffix of 130 drops that column.
 */
public class Ea011DAO extends Ea011DAOBase {

	/**
	 * Obtem os dados basico da nota de acordo com o resumo de valores e CST IPI.
	 */
	@SuppressWarnings("unchecked")	
	public ListResultSet findResumoValoresE510(Set<Long> ea01s, int vlrIpi, int vlrPis, int vlrCofins) throws BancoDadosException {
		
		// An empty or null set returns null before any session is opened, so no query is built
		// with an empty IN list. Callers must handle null as well as an empty result.
		if (ea01s == null || ea01s.size() == 0) 
			return null;
		
		// Each amount argument is a column suffix: for example, 45 selects "SUM(ea011vlr45) As
		// ea011vlr45". The value 130 leaves that column out. The arguments are ints, so only
		// digits are spliced into the query text.
		StringBuilder campos = new StringBuilder("");
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);		
		if (vlrPis != 130)
			campos.append(", SUM(ea011vlr" + vlrPis + ") As ea011vlr" + vlrPis);		
		if (vlrCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrCofins + ") As ea011vlr" + vlrCofins);
		
		Session session = null;
		try {
			session = openSession();
			
			// Only the CFOP and CST IPI codes are grouped, so every added column must be an
			// aggregate. The vlrIpi suffix is also used in the WHERE filter, so only lines with a
			// positive amount in that column are counted.
			Query query = session.createQuery(
					"SELECT ab13codigo, ab19codigo " +
							campos.toString() + " " +
							"FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 ON ea011cstipi = ab19id " +
							"INNER JOIN Ab13 ON ea011cfop = ab13id " +
							"WHERE ea01id IN (:ea01s) AND ea011vlr" + vlrIpi + " > 0 " +
							"GROUP BY ab13codigo, ab19codigo " +
							"ORDER BY ab13codigo, ab19codigo"
			);
			query.setParametro("ea01s", ea01s);

			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de valores por CST, CFOP e Alíquota de ICMS por documento.", e);
		} finally {
			// The session is closed in finally whether the query succeeds or throws. The returned
			// ListResultSet is built before closing.
			RootDAO.closeSession(session);
		}
		
	}
	
	/**
	 * Obtem os dados basicos da nota de acordo com ea01id e CST Pis / COFINS.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findResumoValoresC175PC(Long ea01id, int vlrIpi, int vlrIcmsSt, int vlrQtdPis, int vlrPis, 
			int vlrAliqPis, int vlrCofins, int vlrQtdCofins, int vlrAliqCofins, int vlrIss, int vlrFrete,
			int vlrDesconto, int vlrSeguro) throws BancoDadosException {
		
		// The constant column "0 as ea011vlr130" is always present. A caller that reads an amount
		// through a suffix of 130 gets zero instead of a missing column.
		StringBuilder campos = new StringBuilder(", 0 as ea011vlr130");
		// The PIS and ISS columns are selected per line rather than summed. That is why they also
		// appear in the GROUP BY below, and why they are appended before the summed columns.
		if (vlrPis != 130)
			campos.append(", ea011vlr" + vlrPis + " As ea011vlr" + vlrPis);		
		if (vlrIss != 130)
			campos.append(", ea011vlr" + vlrIss + " As ea011vlr" + vlrIss);
		
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", SUM(ea011vlr" + vlrIcmsSt + ") As ea011vlr" + vlrIcmsSt);
		if (vlrQtdPis != 130)
			campos.append(", SUM(ea011vlr" + vlrQtdPis + ") As ea011vlr" + vlrQtdPis);
		if (vlrAliqPis != 130)
			campos.append(", SUM(ea011vlr" + vlrAliqPis + ") As ea011vlr" + vlrAliqPis);		
		if (vlrCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrCofins + ") As ea011vlr" + vlrCofins);
		if (vlrQtdCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrQtdCofins + ") As ea011vlr" + vlrQtdCofins);
		if (vlrAliqCofins != 130)
			campos.append(", SUM(ea011vlr" + vlrAliqCofins + ") As ea011vlr" + vlrAliqCofins);
		if (vlrFrete != 130)
			campos.append(", SUM(ea011vlr" + vlrFrete + ") As ea011vlr" + vlrFrete);		
		if (vlrDesconto != 130)
			campos.append(", SUM(ea011vlr" + vlrDesconto + ") As ea011vlr" + vlrDesconto);
		if (vlrSeguro != 130)
			campos.append(", SUM(ea011vlr" + vlrSeguro + ") As ea011vlr" + vlrSeguro);
			
		Session session = null;
		try {
			session = openSession();
			
			// The groups are CFOP, CST PIS, CST COFINS, the PIS value and the ISS value. The LEFT
			// JOINs keep lines with no CST or CFOP, and those lines form a group with null codes.
			Query query = session.createQuery(
					"SELECT ab13codigo, pis.ab19codigo as cstPis, cof.ab19codigo as cstCofins" +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
							"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY ab13codigo, pis.ab19codigo, cof.ab19codigo, ea011vlr"+ vlrPis +", ea011vlr"+ vlrIss + " " +
							"ORDER BY ab13codigo, pis.ab19codigo, cof.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C175.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returns the unaggregated Ea011 lines of the documents tied to one Z reduction, with the CST
	 * resolved through ea011cstpis. Cancelled documents are skipped.
	 */
	public ListResultSet findValoresC481PC(Long ea01ReducaoZ, int vlrContabil, int vlrIpi, int vlrIcmsSt, int vlrPis, int vlrQtd, 
			int vlrAliq) throws BancoDadosException {
		
		//Caso nao tenha nenhum sistema como origem do total retornar nulo!
		if (vlrIcmsSt == 130)
			return null;

		// The columns keep their ea011vlrN names with no alias, and they appear in the fixed
		// argument order: contábil, IPI, ICMS ST, PIS, quantity, rate.
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", ea011vlr" + vlrContabil);
		
		if (vlrIpi != 130)
			campos.append(", ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", ea011vlr" + vlrIcmsSt);
		if (vlrPis != 130)
			campos.append(", ea011vlr" + vlrPis);
		if (vlrQtd != 130)
			campos.append(", ea011vlr" + vlrQtd);		
		if (vlrAliq != 130)
			campos.append(", ea011vlr" + vlrAliq);
			
		Session session = null;
		try {
			session = openSession();
			
			// The INNER JOIN on Ab19 drops lines without a CST PIS. The order by document, CST and
			// item lets callers group consecutive rows.
			Query query = session.createQuery(
					"SELECT ea011doc, ab19codigo, ea011item" +
							campos.toString() +		" FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 ON ab19id = ea011cstpis " +
							"WHERE ea01reducaoz = :ea01reducaoz AND " +
							"ea01cancdata IS NULL " +
							"ORDER BY ea011doc, ab19codigo, ea011item"
			);
			query.setParametro("ea01reducaoz", ea01ReducaoZ);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C481.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same as findValoresC481PC, but the CST comes from ea011cstcofins and the COFINS column
	 * replaces the PIS one.
	 */
	public ListResultSet findValoresC485PC(Long ea01ReducaoZ, int vlrContabil, int vlrIpi, int vlrIcmsSt, int vlrCofins, int vlrQtd, 
			int vlrAliq) throws BancoDadosException {
		
		//Caso nao tenha nenhum sistema como origem do total retornar nulo!
		if (vlrIcmsSt == 130)
			return null;
		
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", ea011vlr" + vlrContabil);
		
		if (vlrIpi != 130)
			campos.append(", ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", ea011vlr" + vlrIcmsSt);
		if (vlrCofins != 130)
			campos.append(", ea011vlr" + vlrCofins);
		if (vlrQtd != 130)
			campos.append(", ea011vlr" + vlrQtd);		
		if (vlrAliq != 130)
			campos.append(", ea011vlr" + vlrAliq);
		
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT ea011doc, ab19codigo, ea011item" +
							campos.toString() +		" FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 ON ab19id = ea011cstcofins " +
							"WHERE ea01reducaoz = :ea01reducaoz AND " +
							"ea01cancdata IS NULL " +
							" ORDER BY ea011doc, ab19codigo, ea011item"
			);
			query.setParametro("ea01reducaoz", ea01ReducaoZ);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C485.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findResumoValoresC501PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
      // A suffix of 130 for the debit amount returns null. The debit column is grouped rather than
      // summed, so a query without it would lose its grouping key.
      if (vlrDebito == 130)
         return null;
      
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		// The debit is a plain column, so it is also in the GROUP BY. Lines with different debit
		// values stay in separate rows.
		if (vlrDebito != 130)
			campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			// The groups are CST PIS, the credit base code and the debit value. The LEFT JOINs
			// keep lines with no CST or base code, and those lines group under null.
			Query query = session.createQuery(
					"SELECT pis.ab19codigo as cstPis, bc.ab19codigo as codBCCred" +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY pis.ab19codigo, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
							"ORDER BY pis.ab19codigo, bc.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - C501.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * This mirrors findResumoValoresC501PC, using the CST COFINS in place of the CST PIS.
	 */
	public ListResultSet findResumoValoresC505PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		if (vlrDebito == 130)
	         return null;
	      
			StringBuilder campos = new StringBuilder("");
			if (vlrContabil != 130)
				campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
			if (vlrCredito != 130)
				campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
			if (vlrDebito != 130)
				campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
			if (vlrIpi != 130)
				campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
				
			Session session = null;
			try {
				session = openSession();
				
				Query query = session.createQuery(
						"SELECT cof.ab19codigo as cstCofins, bc.ab19codigo as codBCCred " +
								campos.toString() + " FROM Ea011 " +
								"INNER JOIN Ea01 ON ea01id = ea011doc " +
								"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
								"LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
								"WHERE ea01id = :ea01id "+
								"GROUP BY cof.ab19codigo, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
								"ORDER BY cof.ab19codigo, bc.ab19codigo" 
				);
				query.setParametro("ea01id", ea01id);
				
				return query.getListResultSet();
			} catch (Exception e){
				throw new BancoDadosException("Erro ao obter o resumo de itens - C505.", e);
			} finally {
				RootDAO.closeSession(session);
			}
	}
	
	/**
	 * Returns null only when both PIS and COFINS are 130. If just one of them is 130, the query
	 * still runs, and the constant ea011vlr130 column supplies zero for it.
	 */
	public ListResultSet findValoresC870PC(Set<Long> ea01Ids, int vlrContabil, int vlrIpi, int vlrIcmsSt, int vlrPis, int vlrQtd, 
			   int vlrAliq, int vlrCofins, int vlrQtdCofins) throws BancoDadosException {
		
		//Caso nao tenha nenhum sistema como origem do total retornar nulo!
		if (vlrPis == 130 && vlrCofins == 130)
			return null;
		
		StringBuilder campos = new StringBuilder(", 0 as ea011vlr130");
		if (vlrContabil != 130)
			campos.append(", ea011vlr" + vlrContabil);
		
		if (vlrIpi != 130)
			campos.append(", ea011vlr" + vlrIpi);		
		if (vlrIcmsSt != 130)
			campos.append(", ea011vlr" + vlrIcmsSt);
		if (vlrQtd != 130)
			campos.append(", ea011vlr" + vlrQtd);		
		if (vlrAliq != 130)
			campos.append(", ea011vlr" + vlrAliq);
		if (vlrQtdCofins != 130)
			campos.append(", ea011vlr" + vlrQtdCofins);
		if (vlrPis != 130)
			campos.append(", ea011vlr" + vlrPis);
		if (vlrCofins != 130)
			campos.append(", ea011vlr" + vlrCofins);
		
		Session session = null;
		try {
			session = openSession();
			
			// The PIS and COFINS columns are named explicitly in the SELECT, right after their CST
			// codes, and may also appear again through campos. The INNER JOIN on Ab50 keeps only
			// lines that have an item. Rows are ordered only by document.
			Query query = session.createQuery(
					" SELECT ea011doc, ab50id, ab50mps, ab50codigo, ab13codigo, pis.ab19codigo as cstPis, ea011vlr" + vlrPis + ", " +
							   "cof.ab19codigo as cstCofins, ea011vlr" + vlrCofins + campos.toString() + " FROM Ea011 " +
							   "INNER JOIN Ea01 ON ea01id = ea011doc " +
							   "LEFT JOIN Ab19 pis ON ea011cstpis = pis.ab19id " +
							   "LEFT JOIN Ab19 cof ON ea011cstcofins = cof.ab19id " +
							   "LEFT JOIN Ab13 ON ea011cfop = ab13id " +
							   "INNER JOIN Ab50 ON ab50id = ea011item " +
							   "WHERE ea011doc IN (:ea01Ids) AND ea01cancdata IS NULL " +
							   "ORDER BY ea011doc"
			);
			query.setParametro("ea01Ids", ea01Ids);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de valores por item, CFOP, CST PIS, Alíquota de PIS, CST Cofins e Alíquota de Cofins.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}
	
	/**
	 * Same pattern as findResumoValoresC501PC, with ea012despfrete added to the grouping. The
	 * INNER JOIN on Ea012 drops documents with no Ea012 row, and a document with several Ea012
	 * rows repeats its lines in the sums.
	 */
	public ListResultSet findResumoValoresD101PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
		if (vlrDebito == 130)
		   return null;
		
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT pis.ab19codigo as cstPis, ea012despfrete, bc.ab19codigo as codBCCred " +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ea012 ON ea012doc = ea01id " +
							"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY pis.ab19codigo, ea012despfrete, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
							"ORDER BY pis.ab19codigo, bc.ab19codigo, ea012despfrete"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - D101.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * This mirrors findResumoValoresD101PC, using the CST COFINS in place of the CST PIS.
	 */
	public ListResultSet findResumoValoresD105PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		if (vlrDebito == 130)
	         return null;
	      
			StringBuilder campos = new StringBuilder("");
			if (vlrContabil != 130)
				campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
			if (vlrCredito != 130)
				campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
			if (vlrDebito != 130)
				campos.append(", ea011vlr" + vlrDebito + " As ea011vlr" + vlrDebito);
			if (vlrIpi != 130)
				campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
				
			Session session = null;
			try {
				session = openSession();
				
				Query query = session.createQuery(
						"SELECT cof.ab19codigo as cstCofins, ea012despfrete, bc.ab19codigo as codBCCred " +
								campos.toString() + " FROM Ea011 " +
								"INNER JOIN Ea01 ON ea01id = ea011doc " +
								"INNER JOIN Ea012 ON ea012doc = ea01id " +
								"LEFT JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
								"LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
								"WHERE ea01id = :ea01id "+
								"GROUP BY cof.ab19codigo, ea012despfrete, bc.ab19codigo, ea011vlr" + vlrDebito + " " +
								"ORDER BY cof.ab19codigo, bc.ab19codigo, ea012despfrete" 
				);
				query.setParametro("ea01id", ea01id);
				
				return query.getListResultSet();
			} catch (Exception e){
				throw new BancoDadosException("Erro ao obter o resumo de itens - D105.", e);
			} finally {
				RootDAO.closeSession(session);
			}
	}
	
	/**
	 * Unlike the C501 and D101 methods, a debit of 130 does not return null here. The debit is
	 * summed, so grouping is only by CST and credit base code. The INNER JOINs drop lines that
	 * lack either code.
	 */
	public ListResultSet findResumoValoresD501PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", SUM(ea011vlr" + vlrDebito + ") As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT pis.ab19codigo as cstPis, bc.ab19codigo as codBCCred " +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"INNER JOIN Ab19 pis ON pis.ab19id = ea011cstpis " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY pis.ab19codigo, bc.ab19codigo " +
							"ORDER BY pis.ab19codigo, bc.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - D101.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * This has the same shape as findResumoValoresD501PC, using the CST COFINS and an added INNER
	 * JOIN on Ea012. The Ea012 join multiplies the sums when a document has more than one Ea012
	 * row.
	 */
	public ListResultSet findResumoValoresD505PC(Long ea01id, int vlrContabil, int vlrCredito, int vlrDebito, int vlrIpi) throws BancoDadosException {
		
		StringBuilder campos = new StringBuilder("");
		if (vlrContabil != 130)
			campos.append(", SUM(ea011vlr" + vlrContabil + ") As ea011vlr" + vlrContabil);		
		if (vlrCredito != 130)
			campos.append(", SUM(ea011vlr" + vlrCredito + ") As ea011vlr" + vlrCredito);
		if (vlrDebito != 130)
			campos.append(", SUM(ea011vlr" + vlrDebito + ") As ea011vlr" + vlrDebito);
		if (vlrIpi != 130)
			campos.append(", SUM(ea011vlr" + vlrIpi + ") As ea011vlr" + vlrIpi);				
			
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery(
					"SELECT cof.ab19codigo as cstCofins, bc.ab19codigo as codBCCred " +
							campos.toString() + " FROM Ea011 " +
							"INNER JOIN Ea01 ON ea01id = ea011doc " +
							"INNER JOIN Ea012 ON ea012doc = ea01id " +
							"INNER JOIN Ab19 bc ON bc.ab19id = ea011codbccred " +
							"INNER JOIN Ab19 cof ON cof.ab19id = ea011cstcofins " +
							"WHERE ea01id = :ea01id "+
							"GROUP BY cof.ab19codigo, bc.ab19codigo " +
							"ORDER BY cof.ab19codigo, bc.ab19codigo"
			);
			query.setParametro("ea01id", ea01id);
			
			return query.getListResultSet();
		} catch (Exception e){
			throw new BancoDadosException("Erro ao obter o resumo de itens - D105.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Writes vlrCampo into column ea011vlr<vlrPos> on every line of item idAb50. Only lines whose
	 * document has ea01oper = 1 and an issue date between dtInicial and dtFinal are changed, and
	 * both dates are inclusive under BETWEEN. getWherePadrao adds its own filter on Ea01.
	 */
	public void updateCusto(Long idAb50, int vlrPos, Decimal vlrCampo, Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			// The update runs in an explicit transaction, so all matched lines change together or
			// none do.
			session.beginTransaction();
			
			Query query = session.createQuery( 
				"UPDATE Ea011 SET ea011vlr" + vlrPos + " = :vlrCampo " +
				"WHERE ea011item = :idAb50 AND ea011doc IN (" + 
				"SELECT ea01id FROM Ea01 " + 
				"WHERE ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal " + getWherePadrao("AND", Ea01.class) + ")" );
			query.setParametro("idAb50", idAb50);
			query.setParametro("vlrCampo", vlrCampo);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e){
			// Any failure, including one in commit, rolls back before the exception is wrapped. No
			// partial update is left in place.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data do item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
