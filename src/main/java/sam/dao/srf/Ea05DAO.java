/*
 * Reads service documents (Ea05) joined to their Ea01 header for ISS listings by month or by date
 * range. The five getNotasDeServico methods bind a month through NUMMESES and a fixed ea01oper,
 * then return the Query unexecuted for the caller to run. findDocumentosAEnviarNFSe returns Ea05
 * entities and findDocumentosISS returns a ListResultSet; both wrap failures in
 * BancoDadosException. Every query appends the getWherePadrao fragment for Ea01, and every method
 * closes its session in finally.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea05DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea05;

/**
 * 
 * DAO de EA05.
 *
 */
public class Ea05DAO extends Ea05DAOBase {

    /**
     * Takes documents with ea01oper 1 whose emission month matches mes and ano, ordered by
     * emission date, number and series.
     */
    public Query getNotasDeServicoModelo51( Integer mes, Integer ano) {
        
        Session session = null;
        
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea01dtemis, ea01serie, ea01num, ea05bciss, ea05txiss, ea05iss, ea05isento, ea05remdev, ea05obs " +
                                              "FROM Ea05 " +
                                              "INNER JOIN Ea01 ON ea01id = ea05doc " +
                                              "WHERE ea01oper = :oper AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses " +
                                              getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis, ea01num, ea01serie");
            // NUMMESES reduces the emission month and year to one number, which is compared with
            // the value DBFunctions computes from the same mes and ano.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("oper", 1);
            
            // The Query is returned unexecuted. With no catch here, errors from openSession or
            // createQuery propagate as thrown.
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }
	
	  public Query getNotasDeServicoModelo54(Integer mes, Integer ano) {
	        
	        Session session = null;
	        
	        try {
	            session = openSession();
	            // fatura is computed in SQL as ea05serv + ea05mat + ea05subemp; for example, 100 +
	            // 20 + 5 gives 125, and a NULL in any of the three makes fatura NULL. As in modelo
	            // 51, only ea01oper 1 documents in the emission month are taken.
	            Query query = session.createQuery("SELECT ea01dtemis, ea01num, (ea05serv + ea05mat + ea05subemp) as fatura, ea05mat, ea05subemp, ea05bciss, ea05txiss, ea05iss " +
	                                              "FROM Ea05 " +
	                                              "INNER JOIN Ea01 ON ea01id = ea05doc " +
	                                              "WHERE ea01oper = :oper AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses " +
	                                              getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis, ea01num");
	            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	            query.setParametro("oper", 1);
	            
	            return query;
	        } finally {
	            RootDAO.closeSession(session);
	        }
	    }
	
	  public Query getNotasDeServicoModelo56( Integer mes, Integer ano) {
	        
	        Session session = null;
	        
	        try {
	            session = openSession();
	            // Unlike the two methods above, this one takes ea01oper 0 and filters and orders
	            // by ea01dtes instead of the emission date. Ab15 and Ea012 are inner joins, so
	            // documents lacking either are dropped. The LEFT JOIN on Ab19 keeps documents
	            // whose ea05recol has no match, with ab19codigo null.
	            Query query = session.createQuery("SELECT ea01dtes, ea01num, (ea05serv + ea05mat + ea05subemp) as fatura, ea05bciss, ea05txiss, ea05iss, ab15na, ea01serie, ab19codigo, ea012ni, ea012municipio, ea05obs " +
	                                              "FROM Ea05 " +
	                                              "INNER JOIN Ea01 ON ea01id = ea05doc " +
	                                              "INNER JOIN Ab15 ON ab15id = ea01tipo " +
	                                              "INNER JOIN Ea012 ON ea012doc = ea01id " +
	                                              "LEFT JOIN Ab19 ON ab19id = ea05recol " +
	                                              "WHERE ea01oper = :oper AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses " +
	                                              getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtes, ea01num");
	            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	            query.setParametro("oper", 0);
	            
	            return query;
	        } finally {
	            RootDAO.closeSession(session);
	        }
	    }
	
	  public Query getNotasDeServicoGroupByAliquotas(Integer mes, Integer ano) {
	        
	        Session session = null;
	        
	        try {
	            session = openSession();
	            // Totals the base and tax per ea05txiss rate for ea01oper 1 in the emission month,
	            // one row per rate in ascending order. For example, documents at rates 2 and 5
	            // yield exactly two rows.
	            Query query = session.createQuery("SELECT ea05txiss as txIss, SUM(ea05bciss) as bcIss, SUM(ea05iss) as iss " +
	                                              "FROM Ea05 " +
	                                              "INNER JOIN Ea01 ON ea01id = ea05doc " +
	                                              "WHERE ea01oper = :oper AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses " +
	                                              getWherePadrao("AND", Ea01.class) + " GROUP BY ea05txiss ORDER BY ea05txiss");
	            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	            query.setParametro("oper", 1);
	            
	            return query;
	        } finally {
	            RootDAO.closeSession(session);
	        }
	    }
	  
	  public Query getNotasDeServicoTomadosGroupByAliquotas(Integer mes, Integer ano) {
	        
	        Session session = null;
	        
	        try {
	            session = openSession();
	            // Follows the previous method but for ea01oper 0 and the ea01dtes month, and also
	            // splits by ab19codigo. One rate can therefore appear in several rows, one per
	            // code (null when ea05recol has no Ab19 match), and only the rate fixes their
	            // order.
	            Query query = session.createQuery("SELECT ab19codigo, ea05txiss as txIss, SUM(ea05bciss) as bcIss, SUM(ea05iss) as iss " +
	                                              "FROM Ea05 " +
	                                              "INNER JOIN Ea01 ON ea01id = ea05doc " +
	                                              "LEFT JOIN Ab19 ON ab19id = ea05recol " +
	                                              "WHERE ea01oper = :oper AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses " +
	                                              getWherePadrao("AND", Ea01.class) + " GROUP BY ab19codigo, ea05txiss ORDER BY ea05txiss");
	            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	            query.setParametro("oper", 0);
	            
	            return query;
	        } finally {
	            RootDAO.closeSession(session);
	        }
	    }
	  
	  public List<Ea05> findDocumentosAEnviarNFSe(Long ab15id, Integer numFinal) throws BancoDadosException {
	        Session session = null;
	        
	        try {
	            session = openSession();
	            // Requires ea01oper, ea01tipooper and ea01emisdoc to be 1, ea01tipo to equal
	            // ab15id and ea01num to be at most numFinal. There is no lower bound on the
	            // number, so every earlier matching document is included, ordered by emission date
	            // and number.
	            Query query = session.createQuery("SELECT * FROM Ea05 " +
	                                              "INNER JOIN Ea01 ON ea01id = ea05doc " +
	                                              "WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01tipo = :ab15id AND ea01num <= :numFinal " +
	                                              "AND ea01emisdoc = :emis " +
	                                              getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis, ea01num");
	            query.setParametro("oper", 1);
	            query.setParametro("tipooper", 1);
	            query.setParametro("ab15id", ab15id);
	            query.setParametro("numFinal", numFinal);
	            query.setParametro("emis", 1);
	            
	            // ENTIDADE maps each row to an Ea05, matching the declared list type.
	            return query.getList(MultiSQLType.ENTIDADE);
	        } catch (Exception e) {
	            throw new BancoDadosException("Erro ao selecionas os documentos para NFSe.", e);
	        } finally {
	            RootDAO.closeSession(session);
	        }
	    }
	    
	    /**
	     * Localiza os documentos de serviço, filtrando por data de emissão ou data de entrada/saída.
	     * 
	     * @param dataIni Data Inicial para filtrar
	     * @param dataFin Data Final para filtrar
	     * @param emissao Em caso verdadeiro vai fazer uma busca por data de emissão, caso falso por data de entrada saída.
	     * 
	     * @return
	     * @throws BancoDadosException
	     */
	    @SuppressWarnings( "deprecation" )
		public ListResultSet findDocumentosISS(Date dataIni, Date dataFin, boolean emissao) throws BancoDadosException {
	        Session session = null;
	        
	        try {
	            session = openSession();
	            // Filtro da data.
	            String filtroData = emissao ? "ea01dtemis BETWEEN :dtInicial AND :dtFinal " :"ea01dtes BETWEEN :dtInicial AND :dtFinal ";
	            // Filtro do order.
	            String ordem = emissao ? "ea01num" : "ea01dtes, ea01num";
	            // Data que será retornada.
	            String colData = emissao ? "ea01dtemis as data, " : "ea01dtes as data, ";
	            
	            
	            // emissao chooses three coupled pieces. True filters ea01dtemis, orders by ea01num
	            // and returns ea01dtemis as data; false filters ea01dtes, orders by ea01dtes then
	            // ea01num and returns ea01dtes as data. Ab19 is joined twice, under the aliases
	            // cfps and tipoServ, so each code gets its own column, and the four LEFT JOINs
	            // keep documents lacking those links. Cancelled documents are not filtered out;
	            // ea01cancdata is returned with each row.
	            Query query = session.createQuery("SELECT " + colData + " ea012ti, ea012ni, ea01num, ea01serie, ea01cancdata, ea05serv, ea05txiss, ea05iss, ea05tipoiss, "
	               + "ea012nome, aa601nome, aa60uf, cfps.ab19codigo as cfps, tipoServ.ab19codigo as tipoServ "
	               + "FROM Ea05 "
				   + "INNER JOIN Ea01 ON ea01id = ea05doc "
				   + "INNER JOIN Ea012 ON ea012doc = ea01id "
					
				   + "LEFT JOIN Ab19 cfps ON cfps.ab19id = ea05cfps " 
				   + "LEFT JOIN Ab19 tipoServ ON tipoServ.ab19id = ea05tiposerv "
				   + "LEFT JOIN Aa601 ON aa601id = ea012municipio "
				   + "LEFT JOIN Aa60 ON aa60id = aa601uf "					
				   + "WHERE ea01oper = :oper AND " + filtroData
				   + getWherePadrao("AND", Ea01.class)
				   + " ORDER BY " + ordem);
	            
	            // The operation follows the same flag, so emission searches take ea01oper 1 and
	            // ea01dtes searches take ea01oper 0; one call never mixes the two.
	            query.setParametro("oper", emissao ? 1 : 0);
	            query.setParametro("dtInicial", dataIni);
	            query.setParametro("dtFinal", dataFin);
	            
	            return query.getListResultSet();
	        } catch (Exception e) {
	            throw new BancoDadosException("Erro ao selecionar documentos para ISS - Ea05.", e);
	        } finally {
	            RootDAO.closeSession(session);
	        }
	    } 
	 
}
