/*
 * Reads ICMS occurrence rows (Ea042) joined through their entry (Ea04) and document (Ea01) to the
 * sub-item table Ab11, for reports by date range or by month and year. Each method opens a
 * session, builds SQL that ends with the getWherePadrao fragment for Ea01, binds named parameters
 * and closes the session in finally. findOcorByData returns entities and getOcorByDataAndOper
 * returns the Query without running it. The month-based finders return summed ea042valor grouped
 * by sub-item, by ea012ie or by ea012gia28. Failures are wrapped in BancoDadosException in every
 * method except getOcorByDataAndOper, which has no catch.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea042DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea042;

public class Ea042DAO extends Ea042DAOBase {

	/**
	 * The semUf flag drives the whole query: when true, no UF joins or filter are added and
	 * ab11tipoicms must be 0. When false, the document is joined through Ea012, Aa601 and Aa60 so
	 * aa60id can be compared with :uf, and ab11tipoicms must be 1.
	 */
	public List<Ea042> findOcorByData(Date dataIni, Date dataFin, boolean semUf, Long uf) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			// The trailing spaces matter, because these fragments are concatenated directly before
			// WHERE and would otherwise run into the next keyword.
			String joinUf = semUf ? "" : "INNER JOIN Ea012 ON ea012doc = ea01id "
										+ "INNER JOIN Aa601 ON aa601id = ea012municipio "
										+ "INNER JOIN Aa60 ON aa60id = aa601uf ";
			
			String filtroUf = semUf ? "" : " AND aa60id = :uf ";
			
			Query query = session.createQuery( "SELECT * "
											 + "FROM Ea042 "
											 + "INNER JOIN Ea04 ON ea04id = ea042lct "
											 + "INNER JOIN Ea01 ON ea01id = ea04doc "
											 + "INNER JOIN Ab11 ON ab11id = ea042subitem "
											 + joinUf
											 + "WHERE ea04data BETWEEN :dataIni AND :dataFin "
											 + "AND ab11tipoicms = :tipo "
											 + filtroUf
											 + getWherePadrao( "AND", Ea01.class ) );
			
			query.setParametro( "dataIni", dataIni );
			query.setParametro( "dataFin", dataFin );
			// Worked case: semUf=false binds tipo 1, so only sub-items with ab11tipoicms 1 inside
			// the given state are returned; semUf=true binds 0 and ignores the state.
			query.setParametro( "tipo", semUf ? 0 : 1 );
			
			// uf is bound only when given; with semUf true the SQL contains no :uf placeholder, so
			// a null uf is harmless in that mode.
			if ( uf != null ) {
				query.setParametro( "uf", uf );
			}
			
			// ENTIDADE turns each row of the SELECT * into an element of the returned Ea042 list.
			return query.getList( MultiSQLType.ENTIDADE );
		} catch( Exception e ) {
			throw new BancoDadosException( "Erro ao selecionar as ocorrências por data - Ea042.", e );
		} finally {
			RootDAO.closeSession( session );
		}
	}
	
	/**
	 * Obtém uma Query aberta para o iterator com a operação (0 - ENTRADA, 1 - SAIDA) informada.
	 * Os documentos cancelados não serão retornados.
	 * 
	 * @return Query query aberta.
	 */
	public Query getOcorByDataAndOper(int oper, Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			// Selects flat report columns rather than entities and leaves out cancelled documents
			// (ea01cancdata set). Ordering by ea04id and then ab11codigo keeps all occurrences of
			// one entry consecutive.
			Query query = session.createQuery( "SELECT ea04id, ea04data, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ab80codigo, aa80na, ab13codigo, ea04vlrcontabil, ab11codigo, ab11ocorrencia, ea042valor "
											 + "FROM Ea042 "
											 + "INNER JOIN Ea04 ON ea04id = ea042lct "
											 + "INNER JOIN Ea01 ON ea01id = ea04doc "
											 + "INNER JOIN Ab11 ON ab11id = ea042subitem "
											 + "INNER JOIN Ab15 ON ab15id = ea01tipo "
											 + "INNER JOIN Ab13 ON ab13id = ea04cfop "
											 + "INNER JOIN Ab80 ON ab80id = ea01ent "
											 + "INNER JOIN Aa80 ON ab80ent = aa80id "
											 + "WHERE ea04data BETWEEN :dataIni AND :dataFin "
											 + "AND ea01cancdata IS NULL "
											 + "AND ea01oper = :oper "
											 + getWherePadrao( "AND", Ea01.class ) + " "
											 + "ORDER BY ea04id, ab11codigo" );
			
			query.setParametro( "dataIni", dataIni );
			query.setParametro( "dataFin", dataFin );
			query.setParametro( "oper", oper );
			// Nothing is executed here, only the three parameters are bound. Because there is no
			// catch, an exception from opening the session or building the query reaches the
			// caller unwrapped.
			return query;
		} finally {
			RootDAO.closeSession( session );
		}
	}
	
	/**
	 * Localiza as ocorrências de um mes ano através do numMeses
	 * 
	 * @param mes
	 * @param ano
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findOcorrenciasByMesAno(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;

        try {
            session = openSession();
            // Sums ea042valor per sub-item for non-cancelled documents. Every selected Ab11 column
            // is also in GROUP BY, so one row comes back per distinct ab11codigo and attribute
            // set, ordered by ab11codigo.
            Query query = session.createQuery(  "SELECT ab11codigo, SUM(ea042valor) as ea042valor, ab11tipoicms, ab11fundlegal, ab11ocorrencia, ab11gia25, ab11gia26, ab11gia27, ab11gia28 " +
                                                "FROM Ea042 " +
                                                "INNER JOIN Ab11 ON ab11id = ea042subitem " +
                                                "INNER JOIN Ea04 ON ea04id = ea042lct "+
                                                "INNER JOIN Ea01 ON ea01id = ea04doc "+
                                                "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses " +
                                                "AND ea01cancdata IS NULL " +  
                                                getWherePadrao("AND", Ea01.class) +
                                                " GROUP BY ab11codigo, ab11tipoicms, ab11fundlegal, ab11ocorrencia, ab11gia25, ab11gia26, ab11gia27, ab11gia28 " +
                                                " ORDER BY ab11codigo"		
            );
            // The month filter compares NUMMESES of the entry date's month and year with the
            // single number Java computes from the same mes and ano, instead of using a date
            // range.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar ocorrência - Ea042.", e);
        } finally {
            RootDAO.closeSession(session);
        }
		
	}
	
	/**
	 * Obtem as ocorrencias de icms agrupado por IE ou por IE e documento, filtrando pelo tipo do icms.
	 *   
	 * @param mes
	 * @param ano
	 * @param subItem
	 * @param tipoIcms 0 ou 1 para filtrar pelo ab11tipoicms; outro valor não filtra.
	 * @param agruparPorDoc
	 * @return Retorna o ListResultSet com os valores agrupados.
	 * @throws BancoDadosException
	 */
	public ListResultSet findOcorrenciasGroupByIE(Integer mes, Integer ano, String subItem, int tipoIcms, boolean agruparPorDoc) throws BancoDadosException {
		// Filtro por tipo do icms
		String filtroTipoIcms = tipoIcms == 0 ? " AND ab11tipoicms = 0 " : tipoIcms == 1 ? " AND ab11tipoicms = 1 " : "";
		// Se está agrupando por doc ou não.
		String ea01numCol = agruparPorDoc ? ", ea01num":"";  
		
		
	      // Worked case: tipoIcms 1 and agruparPorDoc true give SELECT ea012ie, ea01num,
	      // SUM(ea042valor) with AND ab11tipoicms = 1 and GROUP BY ea012ie, ea01num, so there is
	      // one row per ea012ie and document number. tipoIcms 2 with false adds no ICMS filter and
	      // gives one row per ea012ie.
	      Session session = null;

	        try {
	            session = openSession();
	            // ea01numCol goes into both the select list and GROUP BY, so the two always agree.
	            // Ea012 is an inner join, so documents without an Ea012 row are left out of the
	            // sums.
	            Query query = session.createQuery(  
	            									"SELECT ea012ie" + ea01numCol + ", SUM(ea042valor) as valor "
													+ "FROM Ea042 "
													+ "INNER JOIN Ea04 ON ea04id = ea042lct "
												    + "INNER JOIN Ea01 ON ea01id = ea04doc "
													+ "INNER JOIN Ea012 ON ea012doc = ea01id "
													+ "INNER JOIN Ab11 ON ab11id = ea042subitem "
													+ "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses " 
											        + "AND ea01cancdata IS NULL "
											        + "AND ab11codigo = :subItem " 
											        +  filtroTipoIcms
											        +  getWherePadrao( "AND", Ea01.class )
											        + " GROUP BY ea012ie " + ea01numCol
											        + " ORDER BY ea012ie"		
	            );
	            
	            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	            // subItem is matched against the code ab11codigo, not the key ab11id.
	            query.setParametro("subItem", subItem);
	            
	            return query.getListResultSet();
	        } catch (Exception e) {
	        	throw new BancoDadosException("Erro ao selecionar ocorrência - Ea042.", e);
	        } finally {
	            closeSession(session);
	        }
	}
	
	/**
	 * 
	 * Retorna ID do fluxo da gia e a soma dos valores acumulados.
	 * 
	 * @param mes
	 * @param ano
	 * @param subItem
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findOcorrenciasCredAcum(Integer mes, Integer ano, String subItem) throws BancoDadosException {
		Session session = null;
		
	    try {
	        session = openSession();
	        // Uses the same joins, month filter and cancellation filter as
	        // findOcorrenciasGroupByIE but has no ICMS type filter. It sums ea042valor per
	        // ea012gia28 value, in ascending order.
	        Query query = session.createQuery(  
	        									"SELECT ea012gia28, SUM(ea042valor) as valor "
												+ "FROM Ea042 "
												+ "INNER JOIN Ea04 ON ea04id = ea042lct "
											    + "INNER JOIN Ea01 ON ea01id = ea04doc "
												+ "INNER JOIN Ea012 ON ea012doc = ea01id "
												+ "INNER JOIN Ab11 ON ab11id = ea042subitem "
												+ "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses " 
										        + "AND ea01cancdata IS NULL "
										        + "AND ab11codigo = :subItem " 
										        +  getWherePadrao( "AND", Ea01.class )
										        + " GROUP BY ea012gia28 "
										        + " ORDER BY ea012gia28"		
	        );
	        
	        query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	        query.setParametro("subItem", subItem);
	        
	        return query.getListResultSet();
	    } catch (Exception e) {
	    	throw new BancoDadosException("Erro ao selecionar ocorrência - Ea042.", e);
	    } finally {
	        closeSession(session);
	    }
	}

}
