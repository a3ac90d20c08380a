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

public class Ea01DAO
    extends Ea01DAOBase
{

    /**
     * Returns one page of up to 500 item rows whose item CFOP code starts with 5 or 6. The value
     * column is chosen by name: aliquota 10 selects ea011vlr10, so only rates that have a matching
     * column can be passed.
     */
    public ListResultSet findDebitoIPI(int aliquota, Date dataInicial, Date dataFinal, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 500;
        try {
            session = openSession();
            // Inbound documents (oper 0) are filtered by ea01dtes and outbound ones (oper 1) by
            // ea01dtemis. The same date parameters are bound to both branches of the OR.
            Query query = session.createQuery(("SELECT ea011vlr"+ aliquota +", ea01dtemis, ea01num, ea01oper, ea01sitdoc, ab13codigo, ab19id, ab19codigo "+
                    " FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "INNER JOIN Ab13 ON ab13id = ea011cfop "+
                    "LEFT JOIN Ab19 ON ab19id = ea01sitdoc "+
            		"WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "+
            		"AND SUBSTR(ab13codigo, 1, 1) IN (:cfop) "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 "+getWherePadrao("AND", Ed20.class)+") "
            		+getWherePadrao("AND")));
            // The array fills the IN list. It is matched against only the first character of
            // ab13codigo, so any CFOP starting with 5 or 6 qualifies.
            query.setParametro("cfop", new String[] { "5", "6"});
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            // Offset is pagina times the page size. For example, pagina 2 starts at row 1000 and
            // returns rows 1000 to 1499. The sort columns passed here are needed so that
            // consecutive pages do not overlap or skip rows. The ea011id column breaks ties
            // between items of the same document.
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do IPI nas saídas com débito do imposto.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Same query as findDebitoIPI, but it keeps items whose CFOP starts with 1, 2 or 3. The
     * Integer aliquota is concatenated into the column name as it stands.
     */
    public ListResultSet findCreditoIPI(Integer aliquota, Date dataInicial, Date dataFinal, int pagina)
        throws BancoDadosException    {
        Session session = null;
        int tamanhoPagina = 500;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ea011vlr"+ aliquota +", ea01dtemis, ea01num, ea01oper, ea01sitdoc, ab13codigo, ab19id, ab19codigo "+
                    " FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "INNER JOIN Ab13 ON ab13id = ea011cfop "+
                    "LEFT JOIN Ab19 ON ab19id = ea01sitdoc "+
                    "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "+
                    "AND SUBSTR(ab13codigo, 1, 1) IN (:cfop) "+
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 "+getWherePadrao("AND", Ed20.class)+") "
                    +getWherePadrao("AND")));
            // Only the first character of ab13codigo is compared against these values.
            query.setParametro("cfop", new String[] { "1", "2", "3"});
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valor do IPI nas saídas com débito do imposto.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The join with Ea011 yields one row per qualifying item. A document with several items can
     * therefore appear more than once, on the same page or across pages of 100.
     */
    public List<Long> findDocumentosByEFDRegistroA100pcEntrada(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ea01id "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea011doc = ea01id "+
            		"WHERE ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea011codbccred IS NOT NULL "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20rega100pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora"));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro A100 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Outbound counterpart of the A100 inbound search. Ids can repeat once per qualifying item.
     */
    public List<Long> findDocumentosByEFDRegistroA100pcSaida(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ea01id "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea011doc = ea01id "+
                    "WHERE ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea011clasreceita > 0 "+
                    "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20rega100pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
                    "AND ea01empresa = :aa65centralizadora"));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro A100 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Paging is ordered by ea01dtes here, which is the same date the filter uses for inbound
     * documents.
     */
    public List<Long> findDocumentosByEFDRegistroC100PCEntrada(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ea01id "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "WHERE ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea011codbccred IS NOT NULL "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora"));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtes, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos de entrada para EFD registro C100 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Ids repeat once per item with a positive ea011clasreceita.
     */
    public List<Long> findDocumentosByEFDRegistroC100PCSaída(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ea01id "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "WHERE ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea011clasreceita > 0 "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos de saída para EFD registro C100 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The inner GROUP BY collapses the item join to one id per document. The outer SELECT * then
     * returns each Ea01 entity once, so pages of 100 count documents rather than items.
     */
    public List<Ea01> findDocumentosByEFDRegistroC380PC(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT * "+
                    "FROM Ea01 WHERE ea01id IN (SELECT ea01id "+
            		"FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "WHERE ea01oper = :oper AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc380pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "+
            		"GROUP BY ea01id)"));
            query.setParametro("oper", 1);
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setParametro("ecf1", "0");
            query.setParametro("ecf2", "@%");
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01serie, ea01id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro C380 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Inbound documents are selected with the ECF series rule used by C380, filtered by ea01dtemis
     * rather than ea01dtes.
     */
    public List<Ea01> findDocumentosByEFDRegistroC395PC(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT * "+
                    "FROM Ea01 WHERE ea01id IN (SELECT ea01id "+
            		"FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "WHERE ea01oper = :oper AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "+
            		"AND ea01cancdata IS NULL AND ea011codbccred IS NOT NULL "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc395pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "+
            		"GROUP BY ea01id)"));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setParametro("ecf1", "0");
            query.setParametro("ecf2", "@%");
            // The order of setParametro calls does not matter because parameters are bound by
            // name.
            query.setParametro("oper", 0);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01serie, ea01id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro C350 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns no paging. It produces one row per distinct combination of model and ECF mod, series
     * and till among qualifying outbound documents. The same ORDER BY keeps the groups in a fixed
     * order.
     */
    public ListResultSet findDocumentosByEFDRegistroC400PC(Date dataInicial, Date dataFinal, Long empresa)
        throws BancoDadosException
    {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea011doc = ea01id "+
                    "INNER JOIN Ab15 ON ab15id = ea01tipo "+
            		"WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "+
            		"AND ea011clasreceita > 0 "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc400pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "+
            		" GROUP BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "+
            		"ORDER BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setParametro("ecf1", "0");
            query.setParametro("ecf2", "@%");
            query.setParametro("oper", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * DISTINCT yields one row per reducaoz and ECF combination, not one row per document or item.
     * The ORDER BY leaves rows that share an ECF in no fixed order relative to each other by
     * ea01reducaoz.
     */
    public ListResultSet findDocumentosByEFDRegistroC405PC(Date dataInicial, Date dataFinal, Long empresa)
        throws BancoDadosException
    {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT DISTINCT ea01reducaoz, ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea011doc = ea01id "+
                    "INNER JOIN Ab15 ON ab15id = ea01tipo "+
            		"WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "+
            		"AND ea01id IN (SELECT ea011doc FROM Ea011 INNER JOIN Ea01 ON ea01id = ea011doc "+
            		"WHERE ea011clasreceita > 0 AND ea01empresa = :aa65centralizadora GROUP BY ea011doc) "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc400pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "+
            		" ORDER BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa"));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setParametro("ecf1", "0");
            query.setParametro("ecf2", "@%");
            query.setParametro("oper", 1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The Ea011 join combined with DISTINCT * decides which rows count as duplicates. Page size is
     * 100 rows, taken from that result.
     */
    public List<Ea01> findDocumentosByEFDRegistroC500PC(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT DISTINCT * "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
                    "WHERE ea01oper = :oper AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea011codbccred IS NOT NULL "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc500pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "));
            query.setParametro("oper", 0);
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtes, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro C500 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns no paging and no item join, so each qualifying outbound document appears once.
     * Ordering by model, series, issue date and number groups documents by ECF in issue sequence.
     */
    public ListResultSet findDocumentosByEFDRegistroC860PC(Date dataInicial, Date dataFinal, Long empresa)
        throws BancoDadosException
    {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT ab15modelo, ea01ecfserie, ea01dtemis, ea01num, ea01id "+
                    "FROM Ea01 "+
                    "INNER JOIN Ab15 ON ab15id = ea01tipo "+
            		"WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc860pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		" AND ea01empresa = :aa65centralizadora "+
            		"ORDER BY ab15modelo, ea01ecfserie, ea01dtemis, ea01num"));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("ecf1", "0");
            query.setParametro("ecf2", "@%");
            query.setParametro("oper", 1);
            query.setParametro("aa65centralizadora", empresa);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro C860 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The tipo argument selects the filter. A value of 0 keeps inbound documents only, 1 keeps
     * outbound only, and any other value keeps both.
     */
    public List<Long> findDocumentosByEFDRegistroD100PC(int tipo, Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            String condEntrada = "(ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea011codbccred IS NOT NULL) ";
            String condSaida = "(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea011clasreceita > 0) ";
            // When both conditions are combined, the extra parentheses keep the OR from binding
            // with the AND clauses that follow. Each condition string ends in a space so the next
            // AND concatenates cleanly.
            String condicao = ((tipo == 0)?condEntrada:(tipo == 1)?condSaida:("("+ condEntrada +" OR "+ condSaida +")"));
            Query query = session.createQuery(("SELECT ea01id "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
            		"WHERE "+ condicao +
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regd100pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "));
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            // When tipo is 0, the paging order still uses ea01dtemis even though the filter uses
            // ea01dtes.
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro D100 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Inbound documents are filtered by ea01dtes but paged by ea01dtemis. SELECT * over the item
     * join can return a document once per qualifying item.
     */
    public List<Ea01> findDocumentosByEFDRegistroD500PC(Date dataInicial, Date dataFinal, Long empresa, int pagina)
        throws BancoDadosException
    {
        Session session = null;
        int tamanhoPagina = 100;
        try {
            session = openSession();
            Query query = session.createQuery(("SELECT * "+
                    "FROM Ea01 "+
                    "INNER JOIN Ea011 ON ea01id = ea011doc "+
            		"WHERE ea01oper = :oper AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea011codbccred IS NOT NULL "+
            		"AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regd500pc = 1 "+getWherePadrao("AND", Ed20.class)+") "+
            		"AND ea01empresa = :aa65centralizadora "));
            query.setParametro("oper", 0);
            query.setParametro("dtInicial", dataInicial);
            query.setParametro("dtFinal", dataFinal);
            query.setParametro("aa65centralizadora", empresa);
            query.setFirstResult((pagina * tamanhoPagina), "ea01dtemis, ea01num, ea011id");
            query.setMaxResults(tamanhoPagina);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD registro D500 - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
