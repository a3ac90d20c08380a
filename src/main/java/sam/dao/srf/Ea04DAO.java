/*
 * Reads and aggregates Ea04 rows joined to their Ea01 header (via ea04doc) and to lookup tables
 * such as Ab13, Ab80/Aa80 and Ea012/Aa601/Aa60, for tax totals, listings and summaries. Each
 * method opens a session with openSession, builds SQL from fixed text, optional ParametrosWhere
 * fragments and the inherited getWherePadrao clause for Ea01, binds named parameters, and closes
 * the session in a finally block. Methods returning ListResultSet, Decimal, Integer or List run
 * the query and wrap any exception in BancoDadosException. Methods returning Query have no catch
 * and hand back the built query without running it. No state is kept between calls.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea04DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/**
 * Inherits openSession and getWherePadrao from the base class chain; every method here appends
 * getWherePadrao("AND", Ea01.class) so that clause applies to the Ea01 side of each join.
 */
public class Ea04DAO extends Ea04DAOBase {
    /**
     * Totals ea04vlrcontabil minus ea04ipi per entity (Ab80 code with Aa80 name and number) over a
     * date range, largest total first. Passing tipoOper 99 drops the ea01tipooper filter. The oper
     * value both filters ea01oper and picks which Ea01 date column the range applies to.
     * whereExtra must be non-null because getWhere is called on it; a null reaches the catch and
     * comes back as BancoDadosException.
     */
    public ListResultSet findSomaValorByOperTipoOperCFOPDataOrderEntidade(int oper, int tipoOper, ParametrosWhere whereExtra, Date data1, Date data2) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // 99 works as "any type": the clause and its placeholder are left out, and the
            // matching bind below is skipped too, so both checks must use the same value.
            String s2 = tipoOper == 99 ? "" : " AND ea01tipooper = :tipoOper ";
            
            // Each row adds vlrcontabil minus ipi, so a line with 110.00 contabil and 10.00 IPI
            // adds 100.00. When oper is 0 the range is tested against ea01dtes; any other oper
            // tests ea01dtemis. Ties on valor are ordered by ab80codigo, which makes the order
            // repeatable.
            String sql = "SELECT ab80codigo, aa80na, aa80ni, SUM(ea04vlrcontabil - ea04ipi) As valor "
                       + "FROM Ea04 "
                       + "INNER JOIN Ea01 ON ea04doc = ea01id "
                       + "INNER JOIN Ab80 ON ea01ent = ab80id "
                       + "INNER JOIN Aa80 ON ab80ent = aa80id "
                       + "INNER JOIN Ab13 ON ea04cfop = ab13id "
                       + "WHERE ea01oper = :oper " + s2 + whereExtra.getWhere("AND")
                       + (oper == 0 ? " AND ea01dtes BETWEEN :dataInicial AND :dataFinal " : " AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ")
                       + "AND ea01cancdata IS NULL " + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY ab80codigo, aa80na, aa80ni"
                       + " ORDER BY valor DESC, ab80codigo";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("oper", oper);
            // Binds tipoOper only when the clause with :tipoOper was added above, so the
            // placeholders and the bound names stay matched.
            if(tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            query.setParametro("dataInicial", data1);
            query.setParametro("dataFinal", data2);
            // Binds the values that belong to the fragment whereExtra.getWhere("AND") placed in
            // the SQL text. Both calls must use the same object.
            query.setParametrosWhere(whereExtra);
            
            // Runs the statement here, before the finally block closes the session, so the caller
            // gets rows that are already loaded.
            return query.getListResultSet();
        }
        catch(Exception e) {
            // Any failure is rethrown as BancoDadosException with the cause kept, including a
            // failure while building the SQL, such as a null whereExtra.
            throw new BancoDadosException("Erro ao obter a soma do valor contábil por entidade - Ea04.", e);
        }
        finally {
            // Runs on success and on failure. If openSession itself threw, session is still null
            // when it gets here.
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums five value columns over all Ea04 rows of a single document given by its Ea01 id. No
     * cancellation or getWherePadrao filter is applied here, only the document id.
     */
    public ListResultSet somaVlrsContabeis(Long idDoc) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // With no GROUP BY the result has exactly one row. When the document has no lines,
            // standard SQL SUM gives NULL in each column rather than zero, so callers must handle
            // nulls.
            String sql = "SELECT SUM(ea04vlrcontabil) as vlrContabil, SUM(ea04bcicms) as bcicms, SUM(ea04icms) as icms, SUM(ea04isentasicms) as isentasicms, SUM(ea04outrasicms) as outrasicms "
                       + "FROM Ea04 WHERE ea04doc = :ea01id";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("ea01id", idDoc);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao totalizar os valores dos documentos - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns one tax total over a date range for one direction. entrada selects both the ea01oper
     * value and the CFOP first-digit range. The imposto argument picks the summed column, and
     * imposto 2 also limits the total to one UF id. An empty result is turned into zero instead of
     * null.
     */
    public Decimal findSomaDebOrCredImposto(int imposto, Date data1, Date data2, boolean entrada, Long ufId) throws BancoDadosException {
        // The three extra joins reach Aa60 through the document's Ea012 municipality. They are
        // added only for imposto 2, because only that case filters on aa60id. Those inner joins
        // also drop documents that have no Ea012 row or no municipality.
        String from  = imposto == 2   ? "INNER JOIN Ea012 ON ea012doc = ea01id "
                                      + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                                      + "INNER JOIN Aa60 ON aa60id = aa601uf " : "";
        
        // imposto 0 sums ea04icms and 1 sums ea04ipi. Every other value sums ea04icmsst, but only
        // the value 2 adds the UF joins and the UF filter, so 3 would give an ICMS ST total across
        // all UFs.
        String campo = imposto == 0 ? "ea04icms"  : 
                       imposto == 1 ? "ea04ipi"   : 
                                      "ea04icmsst";   
        
        // Chooses lines by the first character of the CFOP code: 1, 2 or 3 when entrada is true,
        // 5, 6 or 7 otherwise. For example, "5102" counts only when entrada is false.
        String s1    = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " :
                                 "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
        
        // The :aa60id placeholder is added only together with the joins above, which is why the
        // ufId bind below uses the same imposto == 2 test. ufId is ignored for any other imposto.
        String s2    = imposto == 2 ? " AND aa60id = :aa60id " : ""; 
        
        Session session = null;
        
        try {
            session = openSession();
            
            String sql = "SELECT SUM(" + campo + ") as valor "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop " + from
                       + "WHERE ea04data BETWEEN :dataIni AND :dataFin AND ea01oper = :oper AND ea01cancdata IS NULL " 
                       + "AND " + s1 + s2 + getWherePadrao("AND", Ea01.class);
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dataIni", data1);
            query.setParametro("dataFin", data2);
            // ea01oper follows the same entrada flag as the CFOP range: 0 for entrada and 1
            // otherwise. A line is counted only when both agree.
            query.setParametro("oper", entrada ? 0 : 1);
            
            if(imposto == 2) {
                query.setParametro("aa60id", ufId);
            }
            
            // getUniqueResult reads the single SUM row as a Decimal. SUM over no matching rows
            // yields NULL.
            Decimal valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
            // Turns that NULL into Decimal 0 so callers can do arithmetic without a null check.
            return valor == null ? new Decimal(0) : valor;
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao somar débito/crédito do imposto - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums ICMS base and tax per ICMS rate (ea04txicms) for one month and year and one CFOP
     * direction. Only the CFOP first digit separates entrada from other lines: there is no
     * ea01oper filter, and the SQL has no ea01cancdata test.
     */
    public ListResultSet findLctosGroupByTxIcms(Integer mes, Integer ano, boolean entrada) throws BancoDadosException {
        String s1    = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " : 
                                 "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // "0 as link" gives every row the same constant column. GROUP BY 1 groups by that
            // first select column, so in effect there is one row per rate. The month is matched by
            // comparing NUMMESES of the line date with the value DBFunctions.getVlrNumMeses gives
            // for mes and ano.
            String sql = "SELECT 0 as link, ea04txicms, SUM(ea04bcicms) as bcicms, SUM(ea04icms) as icms "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND " + s1
                       + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY 1, ea04txicms ORDER BY link, ea04txicms";
                        
            Query query = session.createQuery(sql);
            
            // The SQL function and the Java helper must reduce a month and year the same way, or
            // no rows will match.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar lançamentos - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Like the ICMS-rate summary, but sums ICMS ST base and tax grouped by destination UF and ICMS
     * ST rate. The UF comes from the Ea012 municipality, so lines whose document lacks Ea012 or a
     * municipality are left out by the inner joins. filtros must be non-null; its fragment is
     * added to the WHERE clause and its values are bound below.
     */
    public ListResultSet findLctosGroupByTxIcmsST(Integer mes, Integer ano, boolean entrada, ParametrosWhere filtros) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            String s1 = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " :
                                  "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
            
            // Rows are sorted by UF code and then rate, so one UF's rates are next to each other.
            // As in the ICMS variant, no ea01cancdata or ea01oper test is in this statement.
            String sql = "SELECT aa60uf, ea04txicmsst, SUM(ea04bcicmsst) as bcicmsst, SUM(ea04icmsst) as icmsst "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id INNER JOIN Aa601 ON aa601id = ea012municipio "
                       + "INNER JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND "
                       + s1 + filtros.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY aa60uf, ea04txicmsst ORDER BY aa60uf, ea04txicmsst";
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            
            // Binds the parameters that filtros.getWhere put into the SQL above.
            query.setParametrosWhere(filtros);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar lançamentos de ICMS ST - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Counts Ea04 lines, not distinct documents, in a date range for one direction and one
     * ea012contribicms value. The flags map to 0 and 1: entrada true gives oper 0, and
     * contribuinte true gives contrib 1.
     */
    public Integer countDocEntradasOrSaidasGroupByUFAndContribIcms(Date data1, Date data2, boolean entrada, boolean contribuinte) {
        Session session = null;
        
        try {
            session = openSession();
            
            // Ea012 is left-joined, but the WHERE test on ea012contribicms is never true when
            // there is no Ea012 row (NULL is not equal to anything). So documents without Ea012
            // are never counted. This statement has no ea01cancdata filter.
            String sql = "SELECT COUNT(*) as qtde FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc LEFT JOIN Ea012 ON ea012doc = ea01id "
                       + "LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea012contribicms = :contrib "
                       + getWherePadrao("AND", Ea01.class);
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", entrada ? 0 : 1);
            query.setParametro("contrib", contribuinte ? 1 : 0);
            
            // COUNT(*) always returns one row, so the cast gets a number even when nothing
            // matches. A failure is wrapped as BancoDadosException like the other methods.
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao contar lançamentos - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists the distinct destination UF codes (aa60uf) that have non-cancelled lines in one month,
     * for CFOPs starting with 1, 2, 3, 5, 6 or 7. Each UF appears once, in alphabetical order.
     * where must be non-null.
     */
    public List<String> findUFLctosByMesAnoGroupByCFOPByUF(Integer mes, Integer ano, ParametrosWhere where) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // GROUP BY aa60uf with no aggregates works like DISTINCT. The inner joins through
            // Ea012 and Aa601 drop lines whose document has no recipient municipality, so those
            // lines add no UF.
            String sql = "SELECT aa60uf FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id INNER JOIN Aa601 ON aa601id = ea012municipio "
                       + "INNER JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ea01cancdata IS NULL AND "
                       + "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%' OR ab13codigo LIKE '5%' OR "
                       + "ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') " + where.getWhere("AND") 
                       + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY aa60uf ORDER BY aa60uf";
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametrosWhere(where);
            
            // getList with STRING returns only the single aa60uf column as plain strings.
            return query.getList(MultiSQLType.STRING);
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar estados dos lançamentos - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Summarises entry lines (oper fixed at 0) in a date range per UF, CFOP, line date and ea04st,
     * with sums of the value and ICMS columns. subQ and ufs add caller-built filters and must both
     * be non-null.
     */
    public ListResultSet findResumoLctosEntradasByUFAndCFOP(Date data1, Date data2, ParametrosWhere ufs, ParametrosWhere subQ) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // Ea012 is inner-joined, so a document must have one. Aa601 and Aa60 are left-joined,
            // so a document whose Ea012 has no municipality still appears, with null UF columns.
            // Grouping by ea04data gives one row per day for each UF and CFOP.
            String sql = "SELECT aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, ea04data, ea04st, "
                       + "SUM(ea04vlrcontabil) as ea04vlrcontabil, SUM(ea04bcicms) as ea04bcicms, SUM(ea04icms) as ea04icms, "  
                       + "SUM(ea04isentasicms) as ea04isentasicms, SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04icmsst) as ea04icmsst "  
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio "
                       + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + subQ.getWhere("AND") + ufs.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, ea04data, ea04st "  
                       + " ORDER BY aa60sinief, ab13codigo, ea04data";
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            // The direction is fixed here and is not a parameter; findResumoLctosSaidasByUFAndCFOP
            // uses 1 instead.
            query.setParametro("oper", 0);
            query.setParametrosWhere(ufs);
            query.setParametrosWhere(subQ);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar estados dos lançamentos - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * The exit-side version of the previous summary (oper fixed at 1). It groups by UF, CFOP and
     * ea012contribicms instead of date and ea04st, so one UF/CFOP pair can give two rows that
     * differ only in that flag.
     */
    public ListResultSet findResumoLctosSaidasByUFAndCFOP(Date data1, Date data2, ParametrosWhere ufs, ParametrosWhere subQ) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // Aa601 and Aa60 are left-joined as in the entry version, so documents without a
            // recipient municipality are grouped under null UF values. With no ea04data in the
            // grouping, the whole date range is rolled into each row.
            String sql = "SELECT aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, ea012contribicms, "
                       + "SUM(ea04vlrcontabil) as ea04vlrcontabil, SUM(ea04bcicms) as ea04bcicms, SUM(ea04icms) as ea04icms, "  
                       + "SUM(ea04isentasicms) as ea04isentasicms, SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04icmsst) as ea04icmsst "  
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio "
                       + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + subQ.getWhere("AND") + ufs.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY aa60uf, aa60nome, aa60sinief, ab13codigo, ab13descr, ea012contribicms "  
                       + " ORDER BY aa60sinief, ab13codigo";
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            // ea01oper 1 is the counterpart of the 0 bound in the entry summary.
            query.setParametro("oper", 1);
            query.setParametrosWhere(ufs);
            query.setParametrosWhere(subQ);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar estados dos lançamentos - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a per-CFOP summary of ICMS and IPI values for one month, with a
     * CFOP first-digit group column, for entrada or the other direction. The caller gets the
     * Query. The session opened here is closed in the finally block before the method returns.
     */
    public Query getLctosByMesAnoGroupByCFOP(Integer mes, Integer ano, boolean entrada) throws BancoDadosException {
        String s = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " : 
                             "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // SUBSTR(ab13codigo, 1, 1) takes the first character: "1102" is in grupo "1" and
            // "2102" in grupo "2", so sorting by grupo keeps, for example, all 1xxx codes before
            // the 2xxx ones. The constant link column is 0 on every row. There is no ea01oper
            // test; the CFOP range alone decides the direction.
            String sql = "SELECT 0 as link, SUBSTR(ab13codigo, 1, 1) as grupo, ab13codigo, SUM(ea04vlrcontabil) as ea04vlrcontabil, "
                       + "SUM(ea04bcicms) as ea04bcicms, SUM(ea04icms) as ea04icms, SUM(ea04isentasicms) as ea04isentasicms, "
                       + "SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04bcipi) as ea04bcipi, SUM(ea04ipi) as ea04ipi, "
                       + "SUM(ea04isentasipi) as ea04isentasipi, SUM(ea04outrasipi) as ea04outrasipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc "
                       + "INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ea01cancdata IS NULL AND "
                       + s + getWherePadrao("AND", Ea01.class) + " "
                       + "GROUP BY SUBSTR(ab13codigo, 1, 1), ab13codigo "
                       + "ORDER BY link, grupo, ab13codigo";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            
            // Only parameters are bound here; no rows are read before the Query is returned.
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Like the monthly CFOP summary, but also split by destination UF and summing contabil plus
     * ICMS ST values. The UF comes through the document's Ea012 municipality, and the inner joins
     * drop lines without one. where must be non-null, and its parameters are bound before the
     * Query is returned unexecuted.
     */
    public Query getLctosByMesAnoGroupByCFOPByUF(Integer mes, Integer ano, boolean entrada, ParametrosWhere where) throws BancoDadosException {
        String s = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " :
                             "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // Sorting by UF first, then CFOP group and code, lists each UF's CFOPs together.
            // aa60uf must be in both the select list and the GROUP BY because it is not summed.
            String sql = "SELECT SUBSTR(ab13codigo, 1, 1) as grupo, ab13codigo, "
                       + "SUM(ea04vlrcontabil) as ea04vlrcontabil, aa60uf, "
                       + "SUM(ea04bcicmsst) as ea04bcicmsst, SUM(ea04icmsst) as ea04icmsst "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc "
                       + "INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id "
                       + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                       + "INNER JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ea01cancdata IS NULL AND "
                       + s + where.getWhere("AND") + getWherePadrao("AND", Ea01.class) + " "
                       + "GROUP BY SUBSTR(ab13codigo, 1, 1), ab13codigo, aa60uf "
                       + "ORDER BY aa60uf, grupo, ab13codigo";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            
            query.setParametrosWhere(where);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a per-CFOP summary of ICMS and IPI totals with CFOP descriptions
     * over a date range. Unlike the monthly version, it filters on ea01oper as well as on the CFOP
     * first digit, both driven by the same entrada flag.
     */
    public Query getLctosGroupByCFOP(Date data1, Date data2, boolean entrada) throws BancoDadosException {
        String s = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " :
                             "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // ab13descr is in the GROUP BY only because it is selected without aggregation. It
            // does not split rows as long as each code has one description.
            String sql = "SELECT SUBSTR(ab13codigo, 1, 1) as grupo, ab13codigo, ab13descr, "
                       + "SUM(ea04vlrcontabil) as ea04vlrcontabil, "
                       + "SUM(ea04bcicms) as ea04bcicms, SUM(ea04icms) as ea04icms, SUM(ea04isentasicms) as ea04isentasicms, "
                       + "SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04bcipi) as ea04bcipi, SUM(ea04ipi) as ea04ipi, "
                       + "SUM(ea04isentasipi) as ea04isentasipi, SUM(ea04outrasipi) as ea04outrasipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE ea04data BETWEEN :dataIni AND :dataFin AND ea01oper = :oper AND ea01cancdata IS NULL AND "
                       + s + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY SUBSTR(ab13codigo, 1, 1), ab13codigo, ab13descr"
                       + " ORDER BY grupo, ab13codigo, ab13descr";            
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dataIni", data1);
            query.setParametro("dataFin", data2);
            // Keeps ea01oper in step with the CFOP range chosen from entrada: 0 with 1–3, and 1
            // with 5–7.
            query.setParametro("oper", entrada ? 0 : 1);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Same as getLctosGroupByCFOP, but adds the ICMS rate to the grouping, so one CFOP gives a row
     * per distinct ea04txicms. It sums a smaller set of columns (no IPI base, tax or isentas). The
     * Query is returned without being run.
     */
    public Query getLctosGroupByCFOPAndAliquotaICMS(Date data1, Date data2, boolean entrada) throws BancoDadosException {
        String s = entrada ? "(ab13codigo LIKE '1%' OR ab13codigo LIKE '2%' OR ab13codigo LIKE '3%') " :
                             "(ab13codigo LIKE '5%' OR ab13codigo LIKE '6%' OR ab13codigo LIKE '7%') ";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // Rows are sorted by group, code, description and rate, so the rates of one CFOP are
            // listed together in rate order.
            String sql = "SELECT SUBSTR(ab13codigo, 1, 1) as grupo, ab13codigo, ab13descr, ea04txicms, "
                       + "SUM(ea04vlrcontabil) as ea04vlrcontabil, SUM(ea04bcicms) as ea04bcicms, "
                       + "SUM(ea04icms) as ea04icms, SUM(ea04isentasicms) as ea04isentasicms, "
                       + "SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04outrasipi) as ea04outrasipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE ea04data BETWEEN :dataIni AND :dataFin AND ea01oper = :oper AND ea01cancdata IS NULL AND "
                       + s + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY SUBSTR(ab13codigo, 1, 1), ab13codigo, ab13descr, ea04txicms "
                       + "ORDER BY grupo, ab13codigo, ab13descr, ea04txicms";            
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dataIni", data1);
            query.setParametro("dataFin", data2);
            query.setParametro("oper", entrada ? 0 : 1);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a line-by-line listing (no aggregation) with document, entity,
     * CFOP, DIPAM and all value columns for one oper over a date range. whereExtra and whereExtra2
     * must be non-null. Their fragments are appended in that order and their parameters bound.
     */
    public Query getLctosByOperDataEntCfop(int oper, Date data1, Date data2, ParametrosWhere whereExtra, ParametrosWhere whereExtra2) {
        // oper 0 sorts by line date and then document number; any other oper sorts by document
        // number only.
        String s = oper == 0 ? "ORDER BY ea04data, ea01num" : "ORDER BY ea01num";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // Ab19 is left-joined so lines with no ea04dipamb still appear, with a null
            // ab19codigo. Ab15, Ab80 and Aa80 are inner-joined, so the document must have a type
            // and an entity. The ORDER BY text from s is added last, after getWherePadrao.
            String sql = "SELECT ea04data, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ab80codigo, aa80na, ab13codigo,"
                       + "ea04obs, ea04vlrgia, ab19codigo, ea04vlrdipamb, ea04item991, ea04item992, ea04item993, ea04item997, ea04item998, ea04item999, "
                       + "ea04vlrcontabil, ea04bcicms, ea04txicms, ea04icms, ea04isentasicms, "
                       + "ea04outrasicms, ea04bcipi, ea04ipi, ea04isentasipi, "
                       + "ea04outrasipi, ea04bcicmsst, ea04txicmsst, ea04icmsst "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc "
                       + "INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                       + "INNER JOIN Ab80 ON ab80id = ea01ent "
                       + "INNER JOIN Aa80 ON ab80ent = aa80id "
                       + "LEFT JOIN Ab19 ON ab19id = ea04dipamb "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + whereExtra.getWhere("AND") + whereExtra2.getWhere("AND") + getWherePadrao("AND", Ea01.class) + s;
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            // Both ParametrosWhere objects are bound because both fragments were added to the SQL
            // text.
            query.setParametrosWhere(whereExtra2);
            query.setParametrosWhere(whereExtra);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a line listing with up to six caller-chosen expressions in front of
     * fixed document, entity and CFOP columns. oper selects direction, ordem picks the sort, and
     * each non-null v1..v6 becomes a result column.
     */
    public Query getLctosByOperDataEntCfopANDValores(int oper, Date data1, Date data2, ParametrosWhere whereExtra, ParametrosWhere whereExtra2,
                                                     String v1, String v2, String v3, String v4, String v5, String v6, int ordem) {  
        Session session = null;
        
        try {
            String s = "";
            
            // ordem 0 sorts by CFOP code and 1 by entity code; any other value sorts by line date.
            // Within each, oper 0 adds date, document type and number as tie-breakers, while other
            // opers go straight to the document number.
            if(ordem == 0) s = oper == 0 ? "ORDER BY ab13codigo, ea04data, ab15codigo, ea01num" : "ORDER BY ab13codigo, ea01num";
            else if(ordem == 1) s = oper == 0 ? "ORDER BY ab80codigo, ea04data, ab15codigo, ea01num" : "ORDER BY ab80codigo, ea01num";
            else s = oper == 0 ? "ORDER BY ea04data, ab15codigo, ea01num" : "ORDER BY ea04data, ea01num";
                        
            // Each non-null vN is added as "<expression> as vlrN, " with its own number, so
            // skipped slots leave gaps. With v1 "ea04icms" and v3 "ea04ipi" the prefix is
            // "ea04icms as vlr1, ea04ipi as vlr3, " and there is no vlr2 column.
            StringBuilder sb = new StringBuilder("");
            
            if(v1 != null) {
                sb.append(v1 + " as vlr1, ");
            }
            
            if(v2 != null) {
                sb.append(v2 + " as vlr2, ");
            }
            
            if(v3 != null) {
                sb.append(v3 + " as vlr3, ");
            }
            
            if(v4 != null) {
                sb.append(v4 + " as vlr4, ");
            }
            
            if(v5 != null) {
                sb.append(v5 + " as vlr5, ");
            }
            
            if(v6 != null) {
                sb.append(v6 + " as vlr6, ");
            }
            
            // The session is opened only after the column list is built; the finally block closes
            // it either way.
            session = openSession();
            
            // The trailing comma from the built prefix is followed by the fixed ea04id column
            // list, so the SELECT stays valid whether zero or six expressions were added.
            String sql = "SELECT " + sb.toString() + " ea04id, ea04data, ab15codigo, ea01num, ea01serie, ea01dtemis, ab80codigo, aa80na, "
                       + "ab13codigo, ab13descr, ab19codigo, ea04st, ea04codantst, ea04obs "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc "
                       + "INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                       + "INNER JOIN Ab80 ON ab80id = ea01ent "
                       + "INNER JOIN Aa80 ON ab80ent = aa80id "
                       + "LEFT JOIN Ab19 ON ab19id = ea04dipamb "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + whereExtra.getWhere("AND") + whereExtra2.getWhere("AND") + getWherePadrao("AND", Ea01.class) + s;
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            query.setParametrosWhere(whereExtra2);
            query.setParametrosWhere(whereExtra);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a per-CFOP total of up to six caller-chosen expressions for one
     * oper over a date range, labelled with code plus description. fcps and ufs must be non-null,
     * and their fragments filter the rows. Ab80 and Aa80 are joined so those fragments can refer
     * to entity columns.
     */
    public Query getResumoLctosByOperDataCFOP(int oper, Date data1, Date data2, ParametrosWhere fcps, ParametrosWhere ufs, 
                                              String v1, String v2, String v3, String v4, String v5, String v6) {  
        Session session = null;
        
        try {
            // Each non-null vN is wrapped as "SUM(vN) as vlrN, ". For example, v2 "ea04icms" adds
            // "SUM(ea04icms) as vlr2, ". Null slots add nothing, and the numbering of the others
            // stays the same.
            StringBuilder sb = new StringBuilder("");
            
            if(v1 != null) {
                sb.append("SUM(" + v1 + ") as vlr1, ");
            }
            
            if(v2 != null) {
                sb.append("SUM(" + v2 + ") as vlr2, ");
            }
            
            if(v3 != null) {
                sb.append("SUM(" + v3 + ") as vlr3, ");
            }
            
            if(v4 != null) {
                sb.append("SUM(" + v4 + ") as vlr4, ");
            }
            
            if(v5 != null) {
                sb.append("SUM(" + v5 + ") as vlr5, ");
            }
            
            if(v6 != null) {
                sb.append("SUM(" + v6 + ") as vlr6, ");
            }
            
            session = openSession();
            
            // The nome column joins code and description with a space, for example "5102" and its
            // text. Grouping by that expression and ab13codigo gives one row per CFOP, sorted by
            // the joined label.
            String sql = "SELECT " + sb.toString() + " CONCAT(ab13codigo,' ',ab13descr) as nome, ab13codigo "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + fcps.getWhere("AND") + ufs.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + "GROUP BY CONCAT(ab13codigo,' ',ab13descr), ab13codigo "
                       + "ORDER BY nome";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            // Binds the parameters of both fragments. The SQL text has fcps before ufs, but the
            // parameters are matched by name.
            query.setParametrosWhere(ufs);
            query.setParametrosWhere(fcps);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a per-CFOP and per-ICMS-rate summary of value, ICMS and IPI sums
     * for one oper over a date range. ufs must be non-null and filters the rows through its
     * fragment.
     */
    public Query getResumoLctosByCFOPAndAliquota(int oper, Date data1, Date data2, ParametrosWhere ufs) {  
        Session session = null;
        
        try {
            session = openSession();
            
            // ea04txicms is selected without SUM and is listed in the GROUP BY, so one CFOP gives
            // a row for each rate, sorted by code and then rate.
            String sql = "SELECT ab13codigo, ab13descr, "
                       + "SUM(ea04vlrcontabil) as ea04vlrcontabil, SUM(ea04bcicms) as ea04bcicms, ea04txicms, SUM(ea04icms) as ea04icms, "
                       + "SUM(ea04isentasicms) as ea04isentasicms, SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04ipi) as ea04ipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + ufs.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + "GROUP BY ab13codigo, ab13descr, ea04txicms "
                       + "ORDER BY ab13codigo, ea04txicms";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            query.setParametrosWhere(ufs);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, sums of up to six caller-chosen expressions per CFOP, destination
     * UF and line date for one oper over a date range. fcps and ufs must be non-null. The vN
     * handling matches the other summary builders: each non-null slot becomes SUM(vN) as vlrN.
     */
    public Query getResumoLctosByCFOPAndUF(int oper, Date data1, Date data2, ParametrosWhere fcps, ParametrosWhere ufs, 
                                           String v1, String v2, String v3, String v4, String v5, String v6) {  
        Session session = null;
        
        try {
            StringBuilder sb = new StringBuilder("");
            
            if(v1 != null) {
                sb.append("SUM(" + v1 + ") as vlr1, ");
            }
            
            if(v2 != null) {
                sb.append("SUM(" + v2 + ") as vlr2, ");
            }
            
            if(v3 != null) {
                sb.append("SUM(" + v3 + ") as vlr3, ");
            }
            
            if(v4 != null) {
                sb.append("SUM(" + v4 + ") as vlr4, ");
            }
            
            if(v5 != null) {
                sb.append("SUM(" + v5 + ") as vlr5, ");
            }
            
            if(v6 != null) {
                sb.append("SUM(" + v6 + ") as vlr6, ");
            }
            
            session = openSession();
            
            // Ea012 is inner-joined, while the municipality and UF are left-joined, so documents
            // whose Ea012 has no municipality are kept, grouped under a null UF. ea04data in the
            // grouping gives one row per day for each CFOP and UF.
            String sql = "SELECT " + sb.toString() + " ab13codigo, ab13descr, aa60uf, aa60nome, ea04data "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc "  
                       + "INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id "
                       + "LEFT JOIN Aa601 ON aa601id = ea012municipio "
                       + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + ufs.getWhere("AND") + fcps.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + "GROUP BY ab13codigo, ab13descr, aa60uf, aa60nome, ea04data "
                       + "ORDER BY ab13codigo, aa60uf, ea04data";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            query.setParametrosWhere(fcps);
            query.setParametrosWhere(ufs);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, sums of up to six caller-chosen expressions per entity for one oper
     * over a date range. Each entity is labelled by code and name and shown with its number and
     * UF. emitentes and ufs must be non-null.
     */
    public Query getResumoLctosByOperDataEntidade(int oper, Date data1, Date data2, ParametrosWhere emitentes, ParametrosWhere ufs,
                                                  String v1, String v2, String v3, String v4, String v5, String v6) {  
        Session session = null;
        
        try {
            StringBuilder sb = new StringBuilder("");
            
            if(v1 != null) {
                sb.append("SUM(" + v1 + ") as vlr1, ");
            }
            
            if(v2 != null) {
                sb.append("SUM(" + v2 + ") as vlr2, ");
            }
            
            if(v3 != null) {
                sb.append("SUM(" + v3 + ") as vlr3, ");
            }
            
            if(v4 != null) {
                sb.append("SUM(" + v4 + ") as vlr4, ");
            }
            
            if(v5 != null) {
                sb.append("SUM(" + v5 + ") as vlr5, ");
            }
            
            if(v6 != null) {
                sb.append("SUM(" + v6 + ") as vlr6, ");
            }
            
            session = openSession();
            
            // Here the UF comes from the entity's own municipality (aa80municipio), not from the
            // document's Ea012. It is left-joined, so entities without a municipality still
            // appear, with a null aa60uf.
            String sql = "SELECT " + sb.toString() + " CONCAT(ab80codigo,' ',aa80na) as nome, aa80ni, aa60uf "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
                       + "LEFT JOIN Aa601 ON aa601id = aa80municipio LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + emitentes.getWhere("AND") + ufs.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + "GROUP BY CONCAT(ab80codigo,' ',aa80na), aa80ni, aa60uf "
                       + "ORDER BY nome";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            query.setParametrosWhere(ufs);
            query.setParametrosWhere(emitentes);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, sums of up to six caller-chosen expressions per tax rate for one
     * oper over a date range. The icms flag decides whether the ICMS rate or the ICMS ST rate is
     * the grouping key. fcps and ufs must be non-null.
     */
    public Query getResumoLctosByAliquota(int oper, Date data1, Date data2, ParametrosWhere fcps, ParametrosWhere ufs, boolean icms,
                                          String v1, String v2, String v3, String v4, String v5, String v6) {  
        // The chosen rate column is always aliased aliquota, so callers read the same column name
        // for either tax.
        String az1 = icms ? "ea04txicms as aliquota " : "ea04txicmsst as aliquota ";
        // The GROUP BY and ORDER BY use the same column as az1. Changing one without the other
        // would select a column that is not grouped.
        String az2 = icms ? "GROUP BY ea04txicms ORDER BY ea04txicms" : "GROUP BY ea04txicmsst ORDER BY ea04txicmsst";
        
        Session session = null;
        
        try {
            // Each piece here starts with a space, unlike the other builders. The SELECT then
            // becomes, for example, "SELECT  SUM(ea04icms) as vlr1, ea04txicms as aliquota ".
            StringBuilder sb = new StringBuilder("");
            
            if(v1 != null) {
                sb.append(" SUM(" + v1 + ") as vlr1, ");
            }
            
            if(v2 != null) {
                sb.append(" SUM(" + v2 + ") as vlr2, ");
            }
            
            if(v3 != null) {
                sb.append(" SUM(" + v3 + ") as vlr3, ");
            }
            
            if(v4 != null) {
                sb.append(" SUM(" + v4 + ") as vlr4, ");
            }
            
            if(v5 != null) {
                sb.append(" SUM(" + v5 + ") as vlr5, ");
            }
            
            if(v6 != null) {
                sb.append(" SUM(" + v6 + ") as vlr6, ");
            }
            
            session = openSession();
            
            String sql = "SELECT " + sb.toString() + az1
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + fcps.getWhere("AND") + ufs.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + az2;
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            query.setParametrosWhere(ufs);
            query.setParametrosWhere(fcps);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, sums of up to six caller-chosen expressions per destination UF for
     * one oper over a date range, with the UF's sinief code, name and code. fcps and emitentes
     * must be non-null.
     */
    public Query getResumoLctosByOperDataUF(int oper, Date data1, Date data2, ParametrosWhere fcps, ParametrosWhere emitentes,
                                                  String v1, String v2, String v3, String v4, String v5, String v6) {  
        Session session = null;
        
        try {
            StringBuilder sb = new StringBuilder("");
            
            if(v1 != null) {
                sb.append(" SUM(" + v1 + ") as vlr1, ");
            }
            
            if(v2 != null) {
                sb.append(" SUM(" + v2 + ") as vlr2, ");
            }
            
            if(v3 != null) {
                sb.append(" SUM(" + v3 + ") as vlr3, ");
            }
            
            if(v4 != null) {
                sb.append(" SUM(" + v4 + ") as vlr4, ");
            }
            
            if(v5 != null) {
                sb.append(" SUM(" + v5 + ") as vlr5, ");
            }
            
            if(v6 != null) {
                sb.append(" SUM(" + v6 + ") as vlr6, ");
            }
            
            session = openSession();
            
            // The UF comes through the document's Ea012 municipality with inner joins, so lines of
            // documents lacking one are left out. Rows are sorted by aa60sinief rather than by UF
            // code.
            String sql = "SELECT " + sb.toString() + " aa60sinief, aa60nome, aa60uf "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id INNER JOIN Aa601 ON aa601id = ea012municipio INNER JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01oper = :oper AND ea01cancdata IS NULL "
                       + fcps.getWhere("AND") + emitentes.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + "GROUP BY aa60sinief, aa60nome, aa60uf ORDER BY aa60sinief";            
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", oper);
            query.setParametrosWhere(emitentes);
            query.setParametrosWhere(fcps);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a line listing with document, recipient and UF columns over a date
     * range. The WHERE clause adds no ea01cancdata filter and returns that column, so cancelled
     * documents are listed and can be recognised. ent and report decide which single filter goes
     * next to the date range.
     */
    public Query getLctosEntradasOrSaidas(Date data1, Date data2, boolean ent, boolean report) {
        Session session = null;
        
        try {
            session = openSession();
            
            // ent true filters ea01oper. With ent false, report true filters ea01emissao instead
            // and applies no oper filter at all; report false filters ea01oper again.
            String s1 = ent ? "AND ea01oper = :oper " : report ? "AND ea01emissao = :emis " : "AND ea01oper = :oper ";
            
            // chave joins the line date and id with a hyphen, giving each row a text key. Ea012,
            // Aa601 and Aa60 are left-joined, so lines without recipient data still appear with
            // nulls in those columns.
            String sql = "SELECT (CONCAT(ea04data, '-', ea04id)) as chave, ea04data, ea04vlrcontabil, ea04bcicms, ea04txicms, ea04icms, ea04isentasicms, "
                       + "ea04outrasicms, ea04bcipi, ea04ipi, ea04isentasipi, ea04outrasipi, ea04obs, ea04vlrgia, ea01cancdata, ea01serie, ea01num, ea01oper, ea01id, ea01dtemis, "
                       + "ab13codigo, ab15na, ea012codigo, ea012nome, ea012ie, ea012ni, aa60uf "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc LEFT JOIN Ea012 ON ea012doc = ea01id INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ab15 ON ab15id = ea01tipo "
                       + "LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal " + s1 + getWherePadrao("AND", Ea01.class) 
                       + " ORDER BY ea04data, ea01num, ab13codigo";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            
            // The three branches match the three SQL choices in s1: oper 0, ea01emissao 0, or oper
            // 1. Each binds only the placeholder present in the text.
            if(ent) {
                query.setParametro("oper", 0);
            }
            else if(report) {
                query.setParametro("emis", 0);
            }
            else {
                query.setParametro("oper", 1);
            }
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, per-UF sums of value, ICMS and ICMS ST columns for non-cancelled
     * lines of one direction over a date range. ent true binds oper 0 and false binds 1.
     */
    public Query getLctosEntradasOrSaidasGroupByUF(Date data1, Date data2, boolean ent) {
        Session session = null;
        
        try {
            session = openSession();
            
            // Because the Ea012, Aa601 and Aa60 joins are LEFT joins, lines whose document has no
            // recipient municipality are totalled together in one row with a null aa60uf.
            String sql = "SELECT aa60uf, SUM(ea04vlrcontabil) as ea04vlrcontabil, SUM(ea04bcicms) as ea04bcicms, SUM(ea04icms) as ea04icms, "
                       + "SUM(ea04isentasicms) as ea04isentasicms, SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04icmsst) as ea04icmsst "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01oper = :oper "
                       + getWherePadrao("AND", Ea01.class) + " GROUP BY aa60uf ORDER BY aa60uf";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", ent ? 0 : 1);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * The same per-UF sums as getLctosEntradasOrSaidasGroupByUF, limited to one ea012contribicms
     * value. contrib true binds 1 and false binds 0.
     */
    public Query getLctosEntradasOrSaidasGroupByUFAndContribIcms(Date data1, Date data2, boolean ent, boolean contrib) {
        Session session = null;
        
        try {
            session = openSession();
            
            // The ea012contribicms test removes documents without an Ea012 row, even though Ea012
            // is left-joined, so only the municipality and UF can still be null here.
            String sql = "SELECT aa60uf, SUM(ea04vlrcontabil) as ea04vlrcontabil, SUM(ea04bcicms) as ea04bcicms, SUM(ea04icms) as ea04icms, "
                       + "SUM(ea04isentasicms) as ea04isentasicms, SUM(ea04outrasicms) as ea04outrasicms, SUM(ea04icmsst) as ea04icmsst "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa60id = aa601uf "
                       + "WHERE ea04data BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01oper = :oper AND ea012contribicms = :contrib "
                       + getWherePadrao("AND", Ea01.class) + " GROUP BY aa60uf ORDER BY aa60uf";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            query.setParametro("oper", ent ? 0 : 1);
            query.setParametro("contrib", contrib ? 1: 0);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Builds, without running, a line listing for documents of one oper within a number range and
     * an issue-date range. Documents must be approved and unblocked, not cancelled, and have no
     * ea01atreldata. tipoOper 99 drops the type filter. All four ParametrosWhere arguments must be
     * non-null, and their fragments and parameters are all applied.
     */
    public Query getFiscalDoctoByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere whereExtra, Integer numInicial, Integer numFinal, 
                                                        Date dtEmisInicial, Date dtEmisFinal, ParametrosWhere whereExtra2, 
                                                        ParametrosWhere whereExtra3, ParametrosWhere whereExtra4) {
        // When used, the fragment ends in "AND" with no space, and the SQL goes on with "
        // ea01num", so the text still splits correctly.
        String s2  = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
        
        Session session = null;
        
        try {
            session = openSession();
            
            // The number and issue-date ranges use BETWEEN, so both ends are included. Rows are
            // sorted by document type code, number and line date, so each document's lines stay
            // together.
            String sql = "SELECT ea01id, ea04data, ab13codigo, ab13descr, ea04vlrcontabil, ea04bcicms, ea04icms, ea04txicms, ea04isentasicms, ea04outrasicms, "
                       + "ea04bcipi, ea04ipi, ea04isentasipi, ea04outrasipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo "
                       + "WHERE ea01oper = :oper AND " + s2 + " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                       + whereExtra2.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
                       + whereExtra3.getWhere("AND") + whereExtra.getWhere("AND") + whereExtra4.getWhere("AND") + getWherePadrao("AND", Ea01.class)
                       + " ORDER BY ab15codigo, ea01num, ea04data";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("oper", oper);
            
            // Binds tipoOper only when its clause was added, using the same 99 test as s2.
            if(tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            
            query.setParametro("numIni", numInicial);
            query.setParametro("numFin", numFinal);
            query.setParametro("dtEmisIni", dtEmisInicial);
            query.setParametro("dtEmisFin", dtEmisFinal);
            query.setParametrosWhere(whereExtra);
            query.setParametrosWhere(whereExtra3);
            query.setParametrosWhere(whereExtra4);
            query.setParametrosWhere(whereExtra2);
            
            return query;
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums the value, ICMS base, isentas, outras and IPI columns for one month and year, limited
     * to CFOPs whose ab13ciap equals sdi. Only approved, unblocked, non-cancelled documents
     * without ea01atreldata are included. The result is one row, with NULL sums when nothing
     * matches.
     */
    public ListResultSet somaVlrsContabeisByCIAP(Integer mes, Integer ano, Integer sdi) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // Here the month is matched with separate MONTH and YEAR tests, not through NUMMESES
            // as in the other monthly queries. mes must therefore be the 1–12 value that MONTH
            // returns.
            String sql = "SELECT SUM(ea04vlrcontabil) as vlrContabil, SUM(ea04bcicms) as bcicms, SUM(ea04isentasicms) as isentas, SUM(ea04outrasicms) as outras, SUM(ea04ipi) as ipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE ab13ciap = :sdi AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND "
                       + "MONTH(ea04data) = :mes AND YEAR(ea04data) = :ano " + getWherePadrao("AND", Ea01.class);
            
            Query query = session.createQuery(sql);
            
            query.setParametro("sdi", sdi);
            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            
            return query.getListResultSet();
        } 
        catch(Exception e) {
            throw new BancoDadosException("Erro ao totalizar os valores dos documentos - Ea04.", e);
        } 
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists entry lines (oper fixed at 0) with positive IPI in a date range. Value and IPI are
     * summed per document, CFOP, line date and recipient number. For example, two lines of one
     * document with the same CFOP and date, with IPI 5.00 and 3.00, become one row with ipi 8.00.
     */
    public ListResultSet findDocumentosPerdcomp(Date data1, Date data2) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
                        
            // Ea012 is inner-joined for ea012ni, so documents without Ea012 are left out. Rows are
            // sorted by line date, then issue date and number.
            String sql = "SELECT SUM(ea04vlrcontabil) as vlrcontabil, SUM(ea04ipi) as ipi, ea01dtemis, ea01serie, ea01num, ab13codigo, ea04data, ea012ni "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ea012 ON ea012doc = ea01id "
                       + "WHERE ea01oper = :oper AND ea04data BETWEEN :dtInicial AND :dtFinal AND ea04ipi > 0 "
                       + "AND ea01cancdata IS NULL " + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY ea01dtemis, ea01serie, ea01num, ab13codigo, ea04data, ea012ni"
                       + " ORDER BY ea04data, ea01dtemis, ea01num";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("oper", 0);
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos para PER/DCOMP - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums IPI base, tax, isentas and outras per CFOP over a date range for one direction (ent
     * true gives oper 0, false gives 1). Only lines where at least one of the three IPI value
     * columns is above zero are counted.
     */
    public ListResultSet findApuracaoIpiPerdcomp(Date data1, Date data2, boolean ent) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // Lines whose IPI columns are all zero are excluded. A CFOP that has only such lines
            // does not appear in the result at all.
            String sql = "SELECT ab13codigo, SUM(ea04bcipi) as ea04bcipi, SUM(ea04ipi) as ea04ipi, SUM(ea04isentasipi) as ea04isentasipi, SUM(ea04outrasipi) as ea04outrasipi "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE ea01oper = :oper AND (ea04ipi > 0 OR ea04isentasipi > 0 OR ea04outrasipi > 0) AND ea04data BETWEEN :dtInicial AND :dtFinal "
                       + "AND ea01cancdata IS NULL " + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY ab13codigo ORDER BY ab13codigo";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("oper", ent ? 0 : 1);
            query.setParametro("dtInicial", data1);
            query.setParametro("dtFinal", data2);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar lançamentos por CFOp para PER/DCOMP - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists every line of one direction in one month with document, CFOP, value, recipient and UF
     * columns. There is no ea01cancdata filter; that column is returned so the caller can tell
     * cancelled documents apart.
     */
    public ListResultSet findDocumentosByMesAnoAndES(Integer mes, Integer ano, boolean entrada) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // Ea012 and Ab15 are inner-joined, so every listed document must have a recipient
            // record and a type. The municipality and UF are left-joined and may be null.
            String sql = "SELECT ea01dtemis, ea01serie, ea01num, ea01cancdata, ab13codigo, ea04id, ea04vlrcontabil, ea04bcicms, ea04txicms, ea04icms, "
                       + "ea04isentasicms, ea04outrasicms, ea04data, ea04bcipi, ea04ipi, ea04isentasipi, ea04outrasipi, ea04obs, aa60uf, aa601codgia, "
                       + "ea012ni, ea012ie, ea012nome, ab15na, ea012contribicms "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ea012 ON ea012doc = ea01id "
                       + "LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa60id = aa601uf INNER JOIN Ab15 ON ab15id = ea01tipo "
                       + "WHERE ea01oper = :oper AND NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses " 
                       + getWherePadrao("AND", Ea01.class) + " ORDER BY ea04data, ea01num";
                                                
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("oper", entrada ? 0 : 1);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por CFOP - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums value, ICMS, ICMS ST and ea04vlrgia per CFOP for one month across both directions,
     * leaving out three fixed CFOP codes. Only non-cancelled lines that have at least one positive
     * value among the seven tested columns are counted.
     */
    public ListResultSet findDocumentosByCFOP(Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            // Lines whose seven tested values are all zero or negative are dropped before
            // grouping, so a CFOP with only such lines has no row.
            String sql = "SELECT ab13codigo, SUM(ea04vlrcontabil) as vlrContabil, SUM(ea04bcicms) as bcIcms, SUM(ea04icms) as icms, "
                       + "SUM(ea04isentasicms) as isentasIcms, SUM(ea04outrasIcms) as outrasIcms, SUM(ea04icmsst) as icmsSt, SUM(ea04vlrgia) as obsValor "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE ab13codigo NOT IN (:cfop) AND NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND "
                       + "(ea04vlrcontabil > 0 OR ea04bcicms > 0 OR ea04icms > 0 OR ea04isentasicms > 0 OR ea04outrasIcms > 0 OR ea04icmsst > 0 OR ea04vlrgia > 0) "
                       + "AND ea01cancdata IS NULL "
                       + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY ab13codigo ORDER BY ab13codigo";            
            
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            // The three codes are bound as one String array for the NOT IN list. Adding or
            // removing an excluded code means changing this array.
            query.setParametro("cfop", new String[] {"1605", "5605", "5927"});
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por CFOP - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums value, ICMS, ICMS ST and ea04vlrgia for one CFOP code in one month. The sums are split
     * by UF, ea012contribicms, ea04st, ea01oper and ea01emissao, so both directions come back and
     * are told apart by the ea01oper column.
     */
    public ListResultSet findDocumentosByCFOPAndUFs(Integer mes, Integer ano, String cfop) throws BancoDadosException {
        Session session = null;
                
        try {
            session = openSession();
            
            // The UF is taken from the line's own ea04uf column, not from the document's Ea012
            // municipality. Ea012 is still inner-joined for ea012contribicms, which drops
            // documents without it. As in findDocumentosByCFOP, only lines with at least one
            // positive tested value count.
            String sql = "SELECT aa60id, aa60sinief, ea012contribicms, ea04st, ea01oper, ea01emissao, SUM(ea04vlrcontabil) as vlrContabil, "
                       + "SUM(ea04bcicms) as bcIcms, SUM(ea04icms) as icms, SUM(ea04isentasicms) as isentasIcms, SUM(ea04outrasIcms) as outrasIcms, "
                       + "SUM(ea04icmsst) as icmsSt, SUM(ea04vlrgia) as obsValor "
                       + "FROM Ea04 INNER JOIN Ab13 ON ab13id = ea04cfop INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ea012 ON ea012doc = ea01id "
                       + "INNER JOIN Aa60 ON aa60id = ea04uf WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND "
                       + "ea01cancdata IS NULL AND "
                       + "(ea04vlrcontabil > 0 OR ea04bcicms > 0 OR ea04icms > 0 OR ea04isentasicms > 0 OR ea04outrasIcms > 0 OR ea04icmsst > 0 OR ea04vlrgia > 0) AND ab13codigo = :cfop "
                       + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY aa60id, aa60sinief, ea012contribicms, ea04st, ea01oper, ea01emissao "
                       + "ORDER BY aa60sinief, ea012contribicms, ea04st";            
            
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("cfop", cfop);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por CFOP - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists distinct documents in one month, for one CFOP code and one UF taken from ea04uf, where
     * ea01alc is above zero. Each row has the number, issue date, recipient data and one of the
     * ea01vlr columns, picked by vlr and returned as total.
     */
    public ListResultSet findDocSaidasInterestadualAndALC(Long ufId, Integer ano, Integer mes, Integer vlr, String cfop) throws BancoDadosException {
        Session session = null;
                
        try {
            session = openSession();
            
            // vlr is placed directly into the column name, so vlr 3 selects ea01vlr3; it must name
            // an existing column. DISTINCT folds the rows of a document with several matching
            // lines into one, since the selected columns come from the document and its recipient.
            String sql = "SELECT DISTINCT ea01num, ea01dtemis, ea01vlr" + vlr + " as total, ea012ni, ea012codgia "
                       + "FROM Ea04 INNER JOIN Ea01 ON ea01id = ea04doc INNER JOIN Ea012 ON ea012doc = ea01id "
                       + "INNER JOIN Aa60 ON aa60id = ea04uf INNER JOIN Ab13 ON ab13id = ea04cfop "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ea01cancdata IS NULL "
                       + "AND ea01alc > 0 AND ab13codigo = :cfop AND aa60id = :aa60id "
                       + getWherePadrao("AND", Ea01.class)
                       + " ORDER BY ea01dtemis, ea01num";
            
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            query.setParametro("cfop", cfop);
            query.setParametro("aa60id", ufId);
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar os documentos de saídas interestaduais e em ALC - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums ea04vlrdipamb per DIPAM code and municipality GIA code for non-cancelled lines in one
     * month. The inner join on Ab19 drops lines with no ea04dipamb. The inner joins through Ea012
     * drop documents without a recipient municipality. Rows are sorted by DIPAM code and then GIA
     * code.
     */
    public ListResultSet findDocumentosByDipamBAndCodGia(Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
                
        try {
            session = openSession();
            
            // Both non-aggregated columns are grouped, so each DIPAM code gives one row per
            // municipality GIA code.
            String sql = "SELECT ab19codigo, aa601codgia, SUM(ea04vlrdipamb) as ea04vlrdipamb "
                       + "FROM Ea04 INNER JOIN Ab19 ON ab19id = ea04dipamb INNER JOIN Ea01 ON ea01id = ea04doc "
                       + "INNER JOIN Ea012 ON ea012doc = ea01id INNER JOIN Aa601 ON aa601id = ea012municipio "
                       + "WHERE NUMMESES(MONTH(ea04data), YEAR(ea04data)) = :numMeses AND ea01cancdata IS NULL "
                       + getWherePadrao("AND", Ea01.class)
                       + " GROUP BY ab19codigo, aa601codgia "
                       + "ORDER BY ab19codigo, aa601codgia";
                        
            Query query = session.createQuery(sql);
            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
            
            return query.getListResultSet();
        }
        catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por CFOP - Ea04.", e);
        }
        finally {
            RootDAO.closeSession(session);
        }
    }
}
