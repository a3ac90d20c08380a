package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.vo.sgt.Ed20;

/**
 * DAO queries that read ICMS values from Ea01 documents, either from their items (Ea011) or from
 * adjustment rows (Ea0123, Ea0129). Every query filters dates the same way: entries (ea01oper = 0)
 * by ea01dtes, exits (ea01oper = 1) by ea01dtemis. BETWEEN includes both ends of the range.
 */
public class Ea01DAO extends Ea01DAOBase {
    /**
     * Returns debit adjustments from Ea0123 for one UF. filtro 0 keeps codes whose third character
     * is "2", filtro 1 keeps "3", and any other value keeps both.
     */
    public ListResultSet findAjustesDebEa0123ICMSDif_Fcp(int filtro, Long idUf, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            // The session is opened inside try, so the finally block can receive a null session if
            // openSession fails.
            session = openSession();

            // ab19codAj is a LEFT JOIN, yet the WHERE clause tests SUBSTR on its code. Rows with
            // no adjustment code therefore never match and are dropped. SUBSTR positions start at
            // 1, so (code, 3, 1) is the third character.
            String query = "SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc, ea0123descr, ab80codigo, ab15modelo, ea01serie" +
                    ", ea01subserie, ea01num, ea01chavenfe, ea01dtemis, ea01dtes, ea01oper, ea0123item " +
                    " FROM Ea01 " +
                    "INNER JOIN Ab80 ON ab80id = ea01ent " +
                    "INNER JOIN Ab15 ON ab15id = ea01tipo " +
                    "INNER JOIN Ea012 ON ea012doc = ea01id " +
                    "INNER JOIN Aa601 ON aa601id = ea012municipio " +
                    "INNER JOIN Aa60 ON aa60id = aa601uf " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0123 ON ea0123doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) " +
                    "AND aa60id = :aa60id " +
                    "AND ea01cancdata IS NULL " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = 1 OR ed20regd100 = 1) " + getWherePadrao("AND", Ed20.class) + ") ";
            getWherePadrao("AND");

            Query rs = session.createQuery(query);
            // filtro maps to the third character of the code: 0 gives {"2"}, 1 gives {"3"}, and
            // anything else, such as 2 or -1, gives {"2", "3"}.
            rs.setParametro("ter", filtro == 0 ? new String[]{"2"} : (filtro == 1 ? new String[]{"3"} : new String[]{"2", "3"}));
            // A fourth character of 0 or 1 is what separates these debit rows from the credit (2,
            // 3), deduction (4) and extra-apuração (5) queries in this class.
            rs.setParametro("qua", new String[]{"0", "1"});
            rs.setParametro("aa60id", idUf);
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);
            return rs.getListResultSet();
        } catch (Exception e) {
            // Every exception is wrapped, including failures from openSession and query building,
            // so callers only ever see BancoDadosException.
            throw new BancoDadosException("Erro ao obter valor do ICMS nos ajustes de débito lançados na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Same query as the debit variant. Only the fourth-character set differs, so a change to one
     * query's joins or filters probably needs to be repeated in the others.
     */
    public ListResultSet findAjustesCredEa0123ICMSDif_Fcp(int filtro, Long idUf, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            String query = "SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc, ea0123descr, ab80codigo, ab15modelo, ea01serie" +
                    ", ea01subserie, ea01num, ea01chavenfe, ea01dtemis, ea01dtes, ea01oper, ea0123item " +
                    " FROM Ea01 " +
                    "INNER JOIN Ab15 ON ab15id = ea01tipo " +
                    "INNER JOIN Ab80 ON ab80id = ea01ent " +
                    "INNER JOIN Ea012 ON ea012doc = ea01id " +
                    "INNER JOIN Aa601 ON aa601id = ea012municipio " +
                    "INNER JOIN Aa60 ON aa60id = aa601uf " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0123 ON ea0123doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) " +
                    "AND aa60id = :aa60id " +
                    "AND ea01cancdata IS NULL " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = 1 OR ed20regd100 = 1) " + getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            rs.setParametro("aa60id", idUf);
            rs.setParametro("ter", filtro == 0 ? new String[]{"2"} : (filtro == 1 ? new String[]{"3"} : new String[]{"2", "3"}));
            // Credit adjustments are those whose fourth character is 2 or 3.
            rs.setParametro("qua", new String[]{"2", "3"});
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);
            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos ajustes a crédito lançados na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deductions match a single fourth character, "4", so the query uses = rather than IN.
     */
    public ListResultSet findDeducoesEa0123IcmsDif_Fcp(int filtro, Long idUf, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            String query = "SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc, ea0123descr, ab80codigo, ab15modelo, ea01serie" +
                    ", ea01subserie, ea01num, ea01chavenfe, ea01dtemis, ea01dtes, ea01oper, ea0123item " +

                    " FROM Ea01 " +
                    "INNER JOIN Ab80 ON ab80id = ea01ent " +
                    "INNER JOIN Ab15 ON ab15id = ea01tipo " +
                    "INNER JOIN Ea012 ON ea01id = ea012doc " +
                    "INNER JOIN Aa601 ON aa601id = ea012municipio " +
                    "INNER JOIN Aa60 ON aa60id = aa601uf " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0123 ON ea0123doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua " +
                    "AND aa60id = :aa60id " +
                    "AND ea01cancdata IS NULL " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = 1 OR ed20regd100 = 1) " + getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            rs.setParametro("ter", filtro == 0 ? new String[]{"2"} : (filtro == 1 ? new String[]{"3"} : new String[]{"2", "3"}));
            rs.setParametro("qua", "4");
            rs.setParametro("aa60id", idUf);
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);

            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Extra-apuração rows whose third character is fixed at "2". The Fcp variant below differs
     * only by using "3".
     */
    public ListResultSet findExtraApurEa0123IcmsDif(Long idUf, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // This query has no Ab80/Ab15 joins, so it returns only value and code columns, not
            // document identification.
            String query = "SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc " +

                    " FROM Ea01 " +
                    "INNER JOIN Ea012 ON ea01id = ea012doc " +
                    "INNER JOIN Aa601 ON aa601id = ea012municipio " +
                    "INNER JOIN Aa60 ON aa60id = aa601uf " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0123 ON ea0123doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) " +
                    "AND aa60id = :aa60id " +
                    "AND ea01cancdata IS NULL " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = 1 OR ed20regd100 = 1) " + getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            // Third character "2" with fourth character "5".
            rs.setParametro("ter", "2");
            rs.setParametro("qua", "5");
            rs.setParametro("aa60id", idUf);
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);

            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Same query as findExtraApurEa0123IcmsDif, with the third character set to "3" instead of
     * "2".
     */
    public ListResultSet findExtraApurEa0123IcmsFcp(Long idUf, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            String query = "SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc " +

                    " FROM Ea01 " +
                    "INNER JOIN Ea012 ON ea01id = ea012doc " +
                    "INNER JOIN Aa601 ON aa601id = ea012municipio " +
                    "INNER JOIN Aa60 ON aa60id = aa601uf " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0123 ON ea0123doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) " +
                    "AND aa60id = :aa60id " +
                    "AND ea01cancdata IS NULL " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = 1 OR ed20regd100 = 1) " + getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            rs.setParametro("ter", "3");
            rs.setParametro("qua", "5");
            rs.setParametro("aa60id", idUf);
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);

            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one page of 500 items whose ea011vlr<colunaVlr> is above zero, limited to document
     * types flagged for the chosen register. It returns null when colunaVlr is 130 or tipoRegistro
     * is outside 0..7, so callers must handle a null result.
     */
    public ListResultSet findDebitosICMS(Integer colunaVlr, Date dtInicial, Date dtFinal, boolean entrada, int pagina, int tipoRegistro) throws BancoDadosException {

        // A coluna de valor 130 não é consultada aqui
        if (colunaVlr == 130) return null;

        Session session = null;
        // Page size is shared by setFirstResult and setMaxResults below. Changing it here changes
        // both.
        int tamanhoPagina = 500;
        try {

            String registro = null;

            // tipoRegistro 0..7 selects the Ed20 flag column. The order here differs from
            // findCreditosICMS: for example, 1 means C300 here but C500 there.
            switch (tipoRegistro) {
                case 0:
                    registro = "ed20regc100 = :vlr ";
                    break;
                case 1:
                    registro = "ed20regc300 = :vlr ";
                    break;
                case 2:
                    registro = "ed20regc350 = :vlr ";
                    break;
                case 3:
                    registro = "ed20regc400 = :vlr ";
                    break;
                case 4:
                    registro = "ed20regc500 = :vlr ";
                    break;
                case 5:
                    registro = "ed20regd100 = :vlr ";
                    break;
                case 6:
                    registro = "ed20regd500 = :vlr ";
                    break;
                case 7:
                    registro = "ed20regc800 = :vlr ";
                    break;
            }

            if (registro == null) return null;

            // For entries only CFOP 1605 counts as a debit. For exits every CFOP except 5605
            // counts. findCreditosICMS applies the opposite tests.
            String oper = entrada ? "(ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ab13codigo = :cfop) " : "(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ab13codigo <> :cfop) ";

            session = openSession();

            // colunaVlr is joined into the column name rather than bound as a parameter. As an
            // Integer it can only add digits, e.g. 20 gives ea011vlr20.
            String query = "SELECT ea011vlr" + colunaVlr + ", ea01dtemis, ea01num, ea01oper, ea01sitdoc, ab13codigo, ab19id, ab19codigo, ea011id " +
                    " FROM Ea01 " +
                    "INNER JOIN Ea011 ON ea01id = ea011doc " +
                    "INNER JOIN Ab13 ON ab13id = ea011cfop " +
                    "LEFT JOIN Ab19 ON ab19id = ea01sitdoc " +
                    "WHERE " + oper + " AND ea011vlr" + colunaVlr + " > 0 " +
                    " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE " + registro +
                    getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            // :vlr is bound to 1, so the chosen Ed20 flag must equal 1.
            rs.setParametro("vlr", 1);
            rs.setParametro("cfop", entrada ? "1605" : "5605");
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);

            // The offset is pagina * 500, so page 0 starts at row 0 and page 3 at row 1500.
            // Ordering by date, number and item id keeps pages stable across calls.
            rs.setFirstResult(pagina * tamanhoPagina, "ea01dtemis, ea01num, ea011id");
            rs.setMaxResults(tamanhoPagina);

            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas saídas com débito do imposto.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Unlike the UF variants, this query has no UF or cancellation filter. It takes third
     * characters 3, 4 or 5 with fourth characters 0 or 3..8, i.e. every fourth character except 1
     * and 2.
     */
    public ListResultSet findAjustesDebEa0123ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            String query = "SELECT ea01num, ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc " +
                    " FROM Ea01 " +
                    "INNER JOIN Ea012 ON ea01id = ea012doc " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0123 ON ea0123doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = 1 OR ed20regd100 = 1) " +
                    getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);

            // IN receives arrays, so the value sets can grow without any change to the SQL text.
            rs.setParametro("ter", new String[]{"3", "4", "5"});
            rs.setParametro("qua", new String[]{"0", "3", "4", "5", "6", "7", "8"});
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);
            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos ajustes de débito lançados na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Reads Ea0129 rows with ea0129tipo = 0 and a code whose third and fourth characters are both
     * "0". The document type may carry any of seven register flags; C800 is not among them.
     */
    public ListResultSet findAjustesDebEa0129ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // This query selects ea0129valor, not ea0123icms, so callers read a different value
            // column.
            String query = "SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc " +
                    " FROM Ea01 " +
                    "INNER JOIN Ea012 ON ea01id = ea012doc " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0129 ON ea0129doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND ea0129tipo = 0 " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc300 = :vlr OR ed20regc350 = :vlr OR ed20regc400 = :vlr OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) " +
                    getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            rs.setParametro("ter", "0");
            rs.setParametro("qua", "0");
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);
            // One :vlr value of 1 is bound to all seven flag comparisons.
            rs.setParametro("vlr", 1);
            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos ajustes de débito lançados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Same query as findAjustesDebEa0129ICMS. Only the fourth character differs: "1" instead of
     * "0".
     */
    public ListResultSet findEstCredICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            String query = "SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc" +
                    ", ab19sitDoc.ab19codigo as codSitDoc " +
                    " FROM Ea01 " +
                    "INNER JOIN Ea012 ON ea01id = ea012doc " +
                    "LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id " +
                    "INNER JOIN Ea0129 ON ea0129doc = ea012id " +
                    "LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id " +
                    "WHERE " +
                    "((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) " +
                    "OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " +
                    "AND ea0129tipo = 0 " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter " +
                    "AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua " +
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc300 = :vlr OR ed20regc350 = :vlr OR ed20regc400 = :vlr OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) " +
                    getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            rs.setParametro("ter", "0");
            rs.setParametro("qua", "1");
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);
            rs.setParametro("vlr", 1);
            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos estorno de créditos lançados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Credit counterpart of findDebitosICMS. It pages 500 rows at a time and returns null for
     * colunaVlr 130 or tipoRegistro outside 0..3. It does not require the value to be positive.
     */
    public ListResultSet findCreditosICMS(Integer colunaVlr, Date dtInicial, Date dtFinal, boolean entrada, int pagina, int tipoRegistro) throws BancoDadosException {

        // A coluna de valor 130 não é consultada aqui
        if (colunaVlr == 130) return null;

        Session session = null;
        int tamanhoPagina = 500;
        try {
            String registro = null;

            // Only four registers apply here, and they are numbered differently from
            // findDebitosICMS.
            switch (tipoRegistro) {
                case 0:
                    registro = " ed20regc100 = :vlr ";
                    break;
                case 1:
                    registro = " ed20regc500 = :vlr ";
                    break;
                case 2:
                    registro = " ed20regd100 = :vlr ";
                    break;
                case 3:
                    registro = " ed20regd500 = :vlr ";
                    break;
            }

            if (registro == null) return null;

            // For entries every CFOP except 1605 counts as a credit. For exits only 5605 counts.
            String oper = entrada ? "(ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ab13codigo <> :cfop) " : "(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ab13codigo = :cfop) ";

            session = openSession();

            // ea011id is not selected, but the paging order below still sorts by it to keep pages
            // deterministic.
            String query = "SELECT ea011vlr" + colunaVlr + ", ea01oper, ea01dtemis, ea01num, ea01sitdoc, ab13codigo, ab19id, ab19codigo " +
                    " FROM Ea01 " +
                    "INNER JOIN Ea011 ON ea01id = ea011doc " +
                    "INNER JOIN Ab13 ON ab13id = ea011cfop " +
                    "LEFT JOIN Ab19 ON ab19id = ea01sitdoc " +
                    "WHERE " + oper +
                    " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE " + registro +
                    getWherePadrao("AND", Ed20.class) + ") " +
                    getWherePadrao("AND");

            Query rs = session.createQuery(query);
            rs.setParametro("vlr", 1);
            rs.setParametro("cfop", entrada ? "1605" : "5605");
            rs.setParametro("dtInicial", dtInicial);
            rs.setParametro("dtFinal", dtFinal);

            // The offset is pagina * 500, so page 2 starts at row 1000.
            rs.setFirstResult(pagina * tamanhoPagina, "ea01dtemis, ea01num, ea011id");
            rs.setMaxResults(tamanhoPagina);

            return rs.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas entradas com crédito do imposto.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
