package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.vo.sgt.Ed20;

public class Ea01DAO extends Ea01DAOBase {

    // ########################################################################
    // AJUSTES A CRÉDITOS
    // ########################################################################
    /**
     * Retorna ajustes a créditos sem maioria das comuns, e com terceiro
     * caracter sendo 0,1 ou 2 e quarto caracter sendo 0, 3, 4 ou 5
     */
    public ListResultSet findAjustesCredEa0123ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        // The session starts as null so that closeSession in finally also runs when openSession
        // itself fails.
        Session session = null;
        try {
            session = openSession();
            // The adjustment code is filtered by its third character (0, 1 or 2) and its fourth
            // character (0, 3, 4 or 5). SUBSTR positions are 1-based. Because the filter is in
            // WHERE, a line whose code is missing from Ab19 is dropped even though the join is
            // LEFT.
            Query query = session.createQuery("SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0123 ON ea0123doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = 1 OR ed20regd100 = 1) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            // A String array binds to the IN list, so each element becomes one allowed value.
            query.setParametro("ter", new String[]{"0", "1", "2"});
            query.setParametro("qua", new String[]{"0", "3", "4", "5"});
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos ajustes a cr\u00e9dito lan\u00e7ados na tabela Ea0123.", e);
        } finally {
            // The session is closed even after the result set has been returned. Callers therefore
            // receive a ListResultSet that is used after its session is closed.
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna ajustes a créditos com terceiro carater sendo 0 (ICMS) e quarto
     * caracter sendo 2 (Ajustes a créditos de documento fiscal)
     */
    public ListResultSet findAjustesCredEa0129ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only rows with ea0129tipo 0 are read here. The ICMS ST query at the end of the class
            // reads ea0129tipo 1 from the same table.
            Query query = session.createQuery("SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0129 ON ea0129doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND ea0129tipo = 0 "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "0");
            query.setParametro("qua", "2");
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            // The flag value 1 is shared by every :vlr placeholder in the subquery, so one binding
            // covers all the register columns.
            query.setParametro("vlr", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos ajustes a cr\u00e9dito lan\u00e7ados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna estornos a débitos com terceiro carater sendo 0 (ICMS) e quarto
     * caracter sendo 3 (Estorno a débitos de documento fiscal)
     */
    public ListResultSet findEstDebICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // This query is the same as the Ea0129 credit query except for the fourth character
            // bound below, which is 3 instead of 2.
            Query query = session.createQuery("SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0129 ON ea0129doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND ea0129tipo = 0 "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "0");
            query.setParametro("qua", "3");
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            query.setParametro("vlr", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS no estorno de d\u00e9bitos lan\u00e7ados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // ########################################################################
    // DEDUÇÕES
    // ########################################################################
    /**
     * Retorna deduções sem maioria das comuns, e com terceiro character igual a
     * 6 (operações anteriores excluídas expressamente)
     */
    public ListResultSet findDeducoesEa0123ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The third character is fixed at 6 and the fourth at 0. Unlike the credit query, any
            // of seven register flags in Ed20 qualifies the document type.
            Query query = session.createQuery("SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0123 ON ea0123doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = :vlr OR ed20regc300 = :vlr OR ed20regc350 = :vlr OR ed20regc400 = :vlr OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "6");
            query.setParametro("qua", "0");
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            query.setParametro("vlr", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas dedu\u00e7\u00f5es lan\u00e7adas na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna deduções a créditos com terceiro carater sendo 0 (ICMS) e quarto
     * caracter sendo 4
     */
    public ListResultSet findDeducoesEa0129ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // In this query only the C100 flag qualifies the document type, and the value 1 is
            // written into the SQL. That is why no :vlr parameter is bound.
            Query query = session.createQuery("SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0129 ON ea0129doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND ea0129tipo = 0 "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE ed20regc100 = 1 "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "0");
            query.setParametro("qua", "4");
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nos estorno de d\u00e9bitos lan\u00e7ados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // ########################################################################
    // VALORES EXTRA APURAÇÃO
    // ########################################################################
    /**
     * Retorna valores de Extra Apuração, paginados de 500 em 500
     *
     * @param coluna número da coluna ea011vlr a somar
     * @param regIndex índice do registro (0 = C100 ... 6 = D500)
     * @param pagina página a retornar
     */
    public ListResultSet findExtraApurICMS(Integer coluna, Date dtInicial, Date dtFinal, int regIndex, int pagina) throws BancoDadosException {
        // A null coluna or the value 130 returns null without opening a session, so callers must
        // treat null as "no rows" as well as "not applicable".
        if (coluna != null && coluna != 130) {
            Session session = null;
            int tamanhoPagina = 500;
            try {
                session = openSession();
                String local = null;
                // regIndex picks which single Ed20 register flag must be set, from 0 for C100
                // through 6 for D500. Any other index leaves local null, and the method returns
                // null below.
                switch (regIndex) {
                    case 0:
                        local = "ed20regc100 = :vlr ";
                        break;
                    case 1:
                        local = "ed20regc300 = :vlr ";
                        break;
                    case 2:
                        local = "ed20regc350 = :vlr ";
                        break;
                    case 3:
                        local = "ed20regc400 = :vlr ";
                        break;
                    case 4:
                        local = "ed20regc500 = :vlr ";
                        break;
                    case 5:
                        local = "ed20regd100 = :vlr ";
                        break;
                    case 6:
                        local = "ed20regd500 = :vlr ";
                        break;
                }
                // Returning here still runs the finally block, so the session opened above is
                // closed even when no query is built.
                if (local == null) {
                    return null;
                }
                // The column name is built by concatenation, so coluna must be an integer that
                // names an existing ea011vlr column. For example, coluna 5 selects ea011vlr5. Only
                // the value 130 is rejected up front, and any other missing column surfaces as a
                // BancoDadosException.
                Query query = session.createQuery("SELECT ea011vlr" + coluna + ", ea01dtemis, ea01num, ea01oper, ea01sitdoc, ab19id, ab19codigo "
                        + " FROM Ea01 "
                        + "INNER JOIN Ea011 ON ea01id = ea011doc "
                        + "LEFT JOIN Ab19 ON ab19id = ea01sitdoc "
                        + "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                        + "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                        + "WHERE " + local + getWherePadrao("AND", Ed20.class) + ") "
                        + getWherePadrao("AND")
                );
                query.setParametro("dtInicial", dtInicial);
                query.setParametro("dtFinal", dtFinal);
                query.setParametro("vlr", 1);
                // The offset is pagina times 500, so page 0 starts at row 0 and page 3 starts at
                // row 1500. Pages stay stable only because the order ea01dtemis, ea01num, ea011id
                // ends on the line id, which keeps ties between lines of the same document in a
                // fixed order.
                query.setFirstResult(pagina * tamanhoPagina, "ea01dtemis, ea01num, ea011id");
                query.setMaxResults(tamanhoPagina);
                return query.getListResultSet();
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao obter valor do ICMS nos valores extra-apura\u00e7\u00e3o.", e);
            } finally {
                RootDAO.closeSession(session);
            }
        }
        return null;
    }

    /**
     * Reads Ea0123 adjustments whose code has 7 as its third character and 0 or 2 as its fourth,
     * for document types flagged C100 or D100.
     */
    public ListResultSet findExtraApurEa0123ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea0123icms, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0123 ON ea0123doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = 1 OR ed20regd100 = 1) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "7");
            // A String array is bound here, so the fourth character may match either listed value.
            query.setParametro("qua", new String[]{"0", "2"});
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS nas dedu\u00e7\u00f5es lan\u00e7adas na tabela Ea0123.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Reads Ea0129 rows with ea0129tipo 0 and an adjustment code of the form ??05, for document
     * types with any of the seven register flags set.
     */
    public ListResultSet findExtraApurEa0129ICMS(Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea01id = ea012doc "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0129 ON ea0129doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND ea0129tipo = 0 "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = :vlr OR ed20regc300 = :vlr OR ed20regc350 = :vlr OR ed20regc400 = :vlr OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "0");
            query.setParametro("qua", "5");
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            query.setParametro("vlr", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS no estorno de d\u00e9bitos lan\u00e7ados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    // ########################################################################
    // VALORES DO ICMS ST
    // ########################################################################
    /**
     * Retorna devoluções de icms st, paginadas de 100 em 100
     */
    public ListResultSet findDevolucaoIcmsST(Long idUf, Integer coluna, Date dtInicial, Date dtFinal, int pagina) throws BancoDadosException {
        // A null coluna or the value 130 returns null without querying, and this is the same rule
        // as in the extra-apuração lookup.
        if (coluna != null && coluna != 130) {
            Session session = null;
            int tamanhoPagina = 100;
            try {
                session = openSession();
                Query query = session.createQuery("SELECT ea011vlr" + coluna + ", ea01oper, ea01dtemis, ea01num, ea01sitdoc, ab13codigo, ab19id, ab19codigo "
                        + " FROM Ea01 "
                        + "INNER JOIN Ea011 ON ea01id = ea011doc "
                        + "INNER JOIN Ea012 ON ea012doc = ea01id "
                        + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                        + "INNER JOIN Aa60 ON aa60id = aa601uf "
                        + "INNER JOIN Ab13 ON ab13id = ea011cfop "
                        + "LEFT JOIN Ab19 ON ab19id = ea01sitdoc "
                        + "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND "
                        + "ab13codigo IN (:cfop) AND aa60id = :aa60id AND "
                        + "ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 "
                        + getWherePadrao("AND", Ed20.class) + ") "
                        + getWherePadrao("AND")
                );
                // The CFOP codes are compared as strings against ab13codigo. Adding or removing a
                // code here changes which lines count as ICMS ST devolutions.
                query.setParametro("cfop", new String[]{"1410", "1411", "1414", "1415", "1660", "1661", "1662", "2410", "2411", "2414", "2415", "2660", "2661", "2662"});
                query.setParametro("dtInicial", dtInicial);
                query.setParametro("dtFinal", dtFinal);
                // Only documents whose municipality belongs to this UF are returned, because of
                // the inner joins through Aa601 and Aa60. A null idUf makes the equality match no
                // row.
                query.setParametro("aa60id", idUf);
                // The offset is pagina times 100, so page 2 starts at row 200. The sort ends on
                // ea011id, which keeps lines from the same document in a fixed order between
                // pages.
                query.setFirstResult(pagina * tamanhoPagina, "ea01dtemis, ea01num, ea011id");
                query.setMaxResults(tamanhoPagina);
                return query.getListResultSet();
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao obter valor do ICMS nas devolu\u00e7\u00f5es.", e);
            } finally {
                RootDAO.closeSession(session);
            }
        }
        return null;
    }

    /**
     * Retorna ressarcimento do icms st, paginado de 100 em 100
     */
    public ListResultSet findRessarcimentoIcmsST(Long idUf, Integer coluna, Date dtInicial, Date dtFinal, int pagina) throws BancoDadosException {
        if (coluna != null && coluna != 130) {
            Session session = null;
            int tamanhoPagina = 100;
            try {
                session = openSession();
                Query query = session.createQuery("SELECT ea011vlr" + coluna + ", ea01oper, ea01dtemis, ea01num, ea01sitdoc, ab13codigo, ab19id, ab19codigo "
                        + " FROM Ea01 "
                        + "INNER JOIN Ea011 ON ea01id = ea011doc "
                        + "INNER JOIN Ea012 ON ea012doc = ea01id "
                        + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                        + "INNER JOIN Aa60 ON aa60id = aa601uf "
                        + "INNER JOIN Ab13 ON ab13id = ea011cfop "
                        + "LEFT JOIN Ab19 ON ab19id = ea01sitdoc "
                        + "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND "
                        + "ab13codigo IN (:cfop) AND aa60id = :aa60id AND "
                        + "ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 "
                        + getWherePadrao("AND", Ed20.class) + ") "
                        + getWherePadrao("AND")
                );
                // Only these two CFOP codes are treated as ressarcimento in this query.
                query.setParametro("cfop", new String[]{"1603", "2603"});
                query.setParametro("dtInicial", dtInicial);
                query.setParametro("dtFinal", dtFinal);
                query.setParametro("aa60id", idUf);
                // Paging here uses the same 100-row size and tie-break order as the devolution
                // query, so callers can loop until a page comes back with fewer than 100 rows.
                query.setFirstResult(pagina * tamanhoPagina, "ea01dtemis, ea01num, ea011id");
                query.setMaxResults(tamanhoPagina);
                return query.getListResultSet();
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao obter valor do ICMS nos ressarcimentos.", e);
            } finally {
                RootDAO.closeSession(session);
            }
        }
        return null;
    }

    /**
     * Retorna outros créditos e estornos de débitos (ICMS ST)
     */
    public ListResultSet findOutrosCredEa0129IcmsSt(Long idUf, Date dtInicial, Date dtFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The inner joins through Aa601 and Aa60 drop documents with no municipality. The LEFT
            // joins on Ab19 keep a document when its situation is missing, but the SUBSTR filters
            // still require an adjustment code.
            Query query = session.createQuery("SELECT ea0129valor, ab19codAj.ab19codigo as codAjuste, ab19sitDoc.ab19id as idSitDoc, ab19sitDoc.ab19codigo as codSitDoc "
                    + " FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id "
                    + " INNER JOIN Aa601 ON aa601id = ea012municipio "
                    + " INNER JOIN Aa60 ON aa60id = aa601uf "
                    + " LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id "
                    + " INNER JOIN Ea0129 ON ea0129doc = ea012id "
                    + " LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id "
                    + " WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) "
                    + " OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
                    + " AND aa60id = :aa60id AND ea0129tipo = 1 "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter "
                    + " AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) "
                    + " AND ea01tipo IN (SELECT ed20tipo FROM Ed20 "
                    + " WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) "
                    + getWherePadrao("AND", Ed20.class) + ") "
                    + getWherePadrao("AND")
            );
            query.setParametro("ter", "1");
            // The third character 1 and the fourth character 2 or 3 select the ICMS ST adjustments
            // kept by this query, along with ea0129tipo 1.
            query.setParametro("qua", new String[]{"2", "3"});
            query.setParametro("aa60id", idUf);
            query.setParametro("dtInicial", dtInicial);
            query.setParametro("dtFinal", dtFinal);
            query.setParametro("vlr", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do ICMS ST de outros cr\u00e9ditos e estorno de d\u00e9bitos lan\u00e7ados na tabela Ea0129.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
