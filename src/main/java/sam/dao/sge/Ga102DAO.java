/*
 * Reads the links between Ga102 rows, loads (Ga10) and documents (Ea01), adding finders that the
 * base class Ga102DAOBase does not declare. Each finder opens a session, builds query text with
 * named parameters, binds them, runs the query and passes the session to RootDAO.closeSession in a
 * finally block. In most finders any exception raised inside the try is rethrown as
 * BancoDadosException, and a null grouping id agrup returns null at once instead of running a
 * query. The last three methods do not run their query: they return the bound Query for the caller
 * to execute, and they wrap no exceptions. Several methods build column names or select
 * expressions from their int or String arguments, so the shape of the result depends on those
 * arguments.
 */
package sam.dao.sge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sge.base.Ga102DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sge.Ga102;

/**
 * Declares no fields, so no state is kept between calls and the methods can be called in any
 * order; each call opens and closes its own session.
 */
public class Ga102DAO extends Ga102DAOBase {

    /**
     * Obtém a lista de ids dos documentos presentes na carga a partir do seu id.
     *
     * @param idCarga
     * @return List<Long>
     * @throws BancoDadosException
     */
    public List<Long> findIdsDocsByIdCarga(Long idCarga) throws BancoDadosException {
        // Declared outside the try so the finally block can reach it; if openSession throws, it is
        // still null when it reaches RootDAO.closeSession.
        Session session = null;
        try {
            session = openSession();
            // Sorting on ga102doc returns the ids in ascending order, and a load with no Ga102
            // rows gives an empty list; unlike the grouping-based finders, idCarga is not checked
            // for null here.
            Query query = session.createQuery("SELECT ga102doc FROM Ga102 WHERE ga102carga = :ga10id ORDER BY ga102doc");
            query.setParametro("ga10id", idCarga);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            // The catch takes Exception, so both checked and runtime failures from opening,
            // binding or fetching reach callers as BancoDadosException with the original as its
            // cause.
            throw new BancoDadosException("Erro ao obter os ids dos documentos a partir do id da carga.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists the pending documents on loads of one grouping: the Ga102 link has ga102entrega = 0,
     * the load has a ga10datain, the document has neither ea01dtentrega nor ea01cancdata, and no
     * Ea019 row refers to it; a null agrup returns null rather than an empty result.
     */
    public ListResultSet findDocsNaoEntreguesByAgrup(Long agrup) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            // The inner joins drop any document that lacks a company, type, entity or Ea012 row.
            // Region, city, carrier and CEP are left joins, so those columns come back null when
            // absent. Ab80 and Aa80 are joined twice under aliases, once for the document's entity
            // and once for the dispatch carrier, which is why their columns carry the distinct
            // names codigoEntidade, naEntidade, codigoTransp and naTransp. The correlated NOT IN
            // subquery excludes a document that has at least one Ea019 row.
            Query query = session.createQuery("SELECT "
                    + "ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga102id, aa65codigo, ea01id, ab15codigo, "
                    + "ea01num, ea01dtemis, ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, aa62cep "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ga10agrup = :agrup AND ga102entrega = 0 AND ga10datain IS NOT NULL "
                    + "AND ea01id NOT IN (SELECT ea019doc FROM Ea019 WHERE ea019doc = ea01id) "
                    + "AND ea01dtentrega IS NULL AND ea01cancdata IS NULL "
                    + "ORDER BY ga10num, aa65codigo, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            // Rows come sorted by load number, then company code, document type code and document
            // number.
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos não entregues por agrupamento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Applies the same filters as the one-argument version but adds ea01dtentrega and four value
     * columns, and its sort leaves out the company code. The value column names are built from the
     * indices: with 1, 2, 5 and 7 the select list ends in ea01vlr1, ea01vlr2, ea01vlr5, ea01vlr7,
     * so each index must name an existing ea01vlr column. Because the WHERE clause requires
     * ea01dtentrega IS NULL, the selected ea01dtentrega column is null in every row.
     */
    public ListResultSet findDocsNaoEntreguesByAgrup(Long agrup, int indice1, int indice2, int indice3, int indice4) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT "
                    + "ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga102id, aa65codigo, ea01id, ab15codigo, "
                    + "ea01num, ea01dtemis, ea01dtentrega, ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, aa62cep, "
                    + "ea01vlr" + indice1 + ", ea01vlr" + indice2 + ", ea01vlr" + indice3 + ", ea01vlr" + indice4 + " "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ga10agrup = :agrup AND ga102entrega = 0 AND ga10datain IS NOT NULL "
                    + "AND ea01id NOT IN (SELECT ea019doc FROM Ea019 WHERE ea019doc = ea01id) "
                    + "AND ea01dtentrega IS NULL AND ea01cancdata IS NULL "
                    + "ORDER BY ga10num, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos não entregues por agrupamento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Narrows the previous overload with inclusive ranges on document number and emission date.
     * For example, numInicial 100 and numFinal 150 keep documents 100 through 150. All four bounds
     * are bound as given, and under SQL rules a null bound makes its BETWEEN test match no row, so
     * callers must supply both ends of each range.
     */
    public ListResultSet findDocsNaoEntreguesByAgrup(Long agrup, int indice1, int indice2, int indice3, int indice4, Integer numInicial, Integer numFinal,
                                                     Date dataEmisInicial, Date dataEmisFinal) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT "
                    + "ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga102id, aa65codigo, ea01id, ab15codigo, "
                    + "ea01num, ea01dtemis, ea01dtentrega, ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, aa62cep, "
                    + "ea01vlr" + indice1 + ", ea01vlr" + indice2 + ", ea01vlr" + indice3 + ", ea01vlr" + indice4 + " "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ga10agrup = :agrup AND ga102entrega = 0 AND ga10datain IS NOT NULL "
                    + "AND ea01num BETWEEN :numI AND :numF AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF "
                    + "AND ea01id NOT IN (SELECT ea019doc FROM Ea019 WHERE ea019doc = ea01id) "
                    + "AND ea01dtentrega IS NULL AND ea01cancdata IS NULL "
                    + "ORDER BY ga10num, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            query.setParametro("numI", numInicial);
            query.setParametro("numF", numFinal);
            query.setParametro("dtEmisI", dataEmisInicial);
            query.setParametro("dtEmisF", dataEmisFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos não entregues por agrupamento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists the documents on loads of the grouping whose ga10datain is still null, within the same
     * number and emission-date ranges. It applies no ga102entrega, delivery-date, cancellation or
     * Ea019 condition. It does not join Aa62 or select aa62cep, so the four value columns sit at
     * positions 19 to 22 instead of 20 to 23 as in the other finders' results.
     */
    public ListResultSet findDocsEmTransitoByAgrup(Long agrup, int indice1, int indice2, int indice3, int indice4, Integer numInicial, Integer numFinal,
                                                   Date dataEmisInicial, Date dataEmisFinal) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT "
                    + "ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga102id, aa65codigo, ea01id, ab15codigo, "
                    + "ea01num, ea01dtemis, ea01dtentrega, ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, "
                    + "ea01vlr" + indice1 + ", ea01vlr" + indice2 + ", ea01vlr" + indice3 + ", ea01vlr" + indice4 + " "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "WHERE ga10agrup = :agrup AND ga10datain IS NULL "
                    + "AND ea01num BETWEEN :numI AND :numF AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF "
                    + "ORDER BY ga10num, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            query.setParametro("numI", numInicial);
            query.setParametro("numF", numFinal);
            query.setParametro("dtEmisI", dataEmisInicial);
            query.setParametro("dtEmisF", dataEmisFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            // The message differs from the other finders, so callers can tell from the exception
            // which query failed.
            throw new BancoDadosException("Erro ao obter documentos em trânsito (com carga sem data de check-in).", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists documents whose Ga102 link has ga102entrega = 1 and whose ea01dtentrega falls within
     * the given inclusive range, on top of the number and emission-date ranges. No ga10datain,
     * cancellation or Ea019 condition applies here. Because ea01dtentrega must pass BETWEEN,
     * documents with a null delivery date never appear.
     */
    public ListResultSet findDocsEntreguesByAgrup(Long agrup, int indice1, int indice2, int indice3, int indice4, Integer numInicial, Integer numFinal,
                                               Date dataEmisInicial, Date dataEmisFinal, Date dataEntregaInicial, Date dataEntregaFinal) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT "
                    + "ga10id, ga10num, aa85id, aa85codigo, aa85nome, ga102id, aa65codigo, ea01id, ab15codigo, "
                    + "ea01num, ea01dtemis, ea01dtentrega, ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, aa62cep, "
                    + "ea01vlr" + indice1 + ", ea01vlr" + indice2 + ", ea01vlr" + indice3 + ", ea01vlr" + indice4 + " "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ga10agrup = :agrup AND ga102entrega = 1 "
                    + "AND ea01num BETWEEN :numI AND :numF AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF "
                    + "AND ea01dtentrega BETWEEN :dtEntregaI AND :dtEntregaF "
                    + "ORDER BY ga10num, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            query.setParametro("numI", numInicial);
            query.setParametro("numF", numFinal);
            query.setParametro("dtEmisI", dataEmisInicial);
            query.setParametro("dtEmisF", dataEmisFinal);
            query.setParametro("dtEntregaI", dataEntregaInicial);
            query.setParametro("dtEntregaF", dataEntregaFinal);
            // The column order matches the pending finder with indices, so code that reads both
            // results by position can share the same offsets.
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos entregues por agrupamento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns every document on one load and requires both that ga10id equals idCarga and that the
     * load belongs to agrup, so an id from another grouping yields no rows. Ab80 and Aa80 are
     * joined once without aliases, for the document's entity only. ea012despacho comes back as the
     * raw id that other finders join to Ab80. Only agrup is checked for null; idCarga is bound as
     * given.
     */
    public ListResultSet findDocumentosByIdCarga(Long agrup, Long idCarga, int indice1, int indice2, int indice3, int indice4) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT "
                    + "ga102id, ga102orienta, ga102entrega, ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, "
                    + "aa80na, ab80empresa, aa64nome, aa601nome, ea01dtentrega, ea012despacho, ea012despfrete, ea012redespacho, "
                    + "ea012despfretered, aa62cep, ea01vlr" + indice1 + ", ea01vlr" + indice2 + ", ea01vlr" + indice3 + ", ea01vlr" + indice4 + " "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ga10agrup = :agrup AND ga10id = :idCarga "
                    + "ORDER BY aa65codigo, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            query.setParametro("idCarga", idCarga);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos da carga por id.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * The id here is a ga102id, not a load id: the query goes from that Ga102 row to its load and
     * vehicle and returns the load number, vehicle code and vehicle name.
     */
    public ListResultSet findDadosCargaById(Long agrup, Long id) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT "
                    + "ga10num, aa85codigo, aa85nome "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "WHERE ga10agrup = :agrup AND ga102id = :id ");
            query.setParametro("agrup", agrup);
            query.setParametro("id", id);
            // Limits the result to at most one row; an unknown id, or an id whose load is in
            // another grouping, gives an empty result.
            query.setMaxResults(1);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter dados da carga pelo id.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists every load that carries the document, with each load's creation date, sorted by load
     * number. A document linked to three loads yields three rows. No grouping filter or null check
     * applies.
     */
    public ListResultSet findCargasByIdDoc(Long ea01id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ga10num, ga10datacria "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "WHERE ga102doc = :ea01id "
                    + "ORDER BY ga10num");
            query.setParametro("ea01id", ea01id);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter dados da carga pelo id do documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Finds the Ga102 link with ga102entrega = 2 for the document on the lowest-numbered load of
     * the grouping below numCarga. For example, with such links on loads 40 and 55 and numCarga
     * 60, the ascending sort on ga10num and the one-row limit return the row from load 40. SELECT
     * * spans both Ga102 and Ga10 columns, and the result requested as ENTIDADE is cast to Ga102.
     */
    public Ga102 findDocReEntregaNumCargaMenor(Long agrup, Long idDoc, Integer numCarga) throws BancoDadosException {
        if(agrup == null) return null;
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id WHERE ga10agrup = :agrup AND ga10num < :numCarga "
                    + "AND ga102doc = :ea01id AND ga102entrega = 2 ORDER BY ga10num");
            query.setParametro("agrup", agrup);
            query.setParametro("ea01id", idDoc);
            query.setParametro("numCarga", numCarga);
            query.setMaxResults(1);
            return (Ga102) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento re-entrega com número de carga menor.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }


    /**
     * Procura todos os documentos relacionados em cargas em um período
     * de cargas com uso de intervalo de datas e números.
     *
     * @param agrup e número Inicial e número Final e data Inicial e data Final
     * @return query
     */
    public Query getDocsCargasBetweenNumeroBetweenData(Long agrup, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal){
        // This method does not check agrup for null and has no catch, so a failure reaches the
        // caller as whatever unchecked exception the session or query raises, not as
        // BancoDadosException.
        Session session = null;
        try{
            session = openSession();
            // The left joins to Ga1021 and Ga01 repeat a document once for each Ga1021 row
            // attached to its Ga102 link, or keep it once with null occurrence columns when there
            // is none; ga01codigo as the last sort key orders those repeats. Both the load number
            // and the load creation date must fall inside their inclusive ranges.
            Query query = session.createQuery("SELECT "
                            + "ga10id, ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, "
                            + "ab80entidade.ab80codigo As codigoEntidade, "
                            + "aa80entidade.aa80na As naEntidade, "
                            + "aa64nome, ga102orienta, ea012eendereco, ea012enumero, ea012ebairro, "
                            + "aa601nome, aa60uf, ab80transp.ab80codigo As codigoTransp, "
                            + "aa80transp.aa80na As naTransp, ga01codigo, ga01nome, ga1021obs, "
                            + "ga1021valor "
                            + "FROM Ga102 "
                            + "INNER JOIN Ga10 ON ga102carga = ga10id "
                            + "INNER JOIN Ea01 ON ga102doc = ea01id "
                            + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                            + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                            + "INNER JOIN Ab80 ab80entidade ON ea01ent = ab80entidade.ab80id "
                            + "INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id "
                            + "INNER JOIN Ea012 ON ea012doc = ea01id "
                            + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                            + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                            + "LEFT JOIN Aa60 ON aa601uf = aa60id "
                            + "LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho "
                            + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                            + "LEFT JOIN Ga1021 ON ga1021docum = ga102id "
                            + "LEFT JOIN Ga01 ON ga1021oco = ga01id "
                            + "WHERE ga10agrup = :agrup AND ga10num BETWEEN :numInicial AND :numFinal AND "
                            + "ga10datacria BETWEEN :dataInicial AND :dataFinal  "
                            + "ORDER BY ga10num, aa65codigo, ab15codigo, ea01num, ga01codigo");
            query.setParametro("agrup", agrup);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal",numFinal);
            query.setParametro("dataInicial",dataInicial);
            query.setParametro("dataFinal", dataFinal);
            // The query is returned bound but not run, so the caller chooses how to fetch the
            // rows.
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Uses the same load-number and creation-date window as the previous method, adds the caller's
     * extra conditions from where, and selects four value columns aliased valor1 to valor4. The
     * aliases let callers read the values by fixed names whichever indices are chosen.
     */
    public Query getDocsCargasBetweenNumeroBetweenDataBetweenVeiculo(Long agrup, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, 
                                                                                        ParametrosWhere where, int indice1, int indice2, int indice3, int indice4){

        Session session = null;
        try{
            session = openSession();
            // The inner join to Aa85 drops loads whose vehicle row is missing, even though no
            // vehicle column is selected. The text from where.getWhere("AND") follows the fixed
            // conditions, and setParametrosWhere later binds that same object's parameters.
            Query query = session.createQuery("SELECT ga10id, ga102id, ea01id, aa65id, aa65codigo, ab15id, ab15codigo, ab15nome, ea01num, ea01ecfserie, ea01dtemis, "
                    + "ea01ent, ab80entidade.ab80codigo As codigoEntidade, aa80entidade.aa80na As naEntidade, aa64nome, ga102orienta, "
                    + "ea012eendereco, ea012enumero, ea012ebairro, aa601nome, aa60uf, ab80transp.ab80codigo As codigoTransp, "
                    + "aa80transp.aa80na As naTransp, ga102entrega, ea01vlr" + indice1 + " as valor1, ea01vlr" + indice2 + " as valor2, ea01vlr" + indice3 + " as valor3, ea01vlr" +  indice4 + " as valor4 "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80entidade ON ea01ent = ab80entidade.ab80id "
                    + "INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Aa60 ON aa601uf = aa60id "
                    + "LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "WHERE ga10agrup = :agrup AND ga10num BETWEEN :numInicial AND :numFinal AND ga10datacria BETWEEN :dataInicial AND :dataFinal "
                    + where.getWhere("AND") + " "
                    + "ORDER BY ga10num, aa65codigo, ab15codigo, ea01num");
            query.setParametro("agrup", agrup);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal",numFinal);
            query.setParametro("dataInicial",dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametrosWhere(where);
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
    }


    /**
     * Filters by load number, creation date, document number, the caller's where conditions, a
     * chosen set of ga102entrega codes and an optional approval condition. It selects five
     * caller-supplied expressions as valor1 to valor5 and sorts by one of three key lists chosen
     * by ordenacao.
     */
    public Query getDocsCargasBetweenNumeroBetweenDataBetweenVeiculo(Long agrup, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal, ParametrosWhere where,
                                                                     boolean incluirEntrega0, boolean incluirEntrega1, boolean incluirEntrega2, boolean incluirEntrega3,
                                                                     int situacaoAprov, String expressao1, String expressao2, String expressao3, String expressao4, String expressao5,
                                                                     Integer numDocInicial, Integer numDocFinal, int ordenacao){

        Session session = null;
        try{
            session = openSession();

            // Starting the list with -1 keeps the list bound to :lstEntrega from ever being empty.
            // With every flag false, only rows whose ga102entrega is -1 can match. With
            // incluirEntrega0 and incluirEntrega2 set, the list becomes [-1, 0, 2].
            List lstEntrega = new ArrayList();
            lstEntrega.add(-1);
            if(incluirEntrega0){
                lstEntrega.add(0);
            }
            if(incluirEntrega1){
                lstEntrega.add(1);
            }
            if(incluirEntrega2){
                lstEntrega.add(2);
            }
            if(incluirEntrega3){
                lstEntrega.add(3);
            }
            
            // An ordenacao of 0 sorts by load number and 1 puts the vehicle code first; any other
            // value, negatives included, puts the entity code ab80codigo first. Every list then
            // continues with load, company, type and document number.
            String ordem = null;
            if(ordenacao == 0)
                ordem = "ga10num, aa65codigo, ab15codigo, ea01num";
            else if(ordenacao == 1)
                ordem = "aa85codigo, ga10num, aa65codigo, ab15codigo, ea01num";
            else 
                ordem = "ab80codigo, ga10num, aa65codigo, ab15codigo, ea01num";
            
            // A situacaoAprov of 0 keeps loads without ga10dtaprovout, 1 keeps those with it, and
            // 2 or more adds no condition. Negative values pass the < 2 test and fall to the else
            // branch, so -1 acts like 1.
            String filtroAprov = "";
            if(situacaoAprov < 2){
                
                if(situacaoAprov == 0)
                    filtroAprov = " AND ga10dtaprovout IS NULL ";
                else
                    filtroAprov = " AND ga10dtaprovout IS NOT NULL ";
                
            }
            
            // expressao1 to expressao5 go into the select list as written, so each must be a valid
            // SQL expression over the joined tables. Ab80 and Aa80 are joined once, unaliased and
            // only for the entity, which lets the sort name ab80codigo directly; no carrier, city
            // or CEP joins are made here.
            Query query = session.createQuery("SELECT ga10id, ga10num, ga10datacria, aa85codigo, aa85nome, ga10motorista, ga102id, ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, "
                    + "ea01dtentrega, ab80codigo, aa80na, aa64nome, ga102orienta, ga102entrega, "
                    + expressao1 + " as valor1, " + expressao2 + " as valor2, " + expressao3 + " as valor3 , " 
                    + expressao4 + " as valor4, " + expressao5 + " as valor5 "
                    + "FROM Ga102 "
                    + "INNER JOIN Ga10 ON ga102carga = ga10id "
                    + "INNER JOIN Aa85 ON ga10veiculo = aa85id "
                    + "INNER JOIN Ea01 ON ga102doc = ea01id "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "WHERE ga10agrup = :agrup AND ga10num BETWEEN :numInicial AND :numFinal AND ga10datacria BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01num BETWEEN :numDocInicial AND :numDocFinal "
                    + where.getWhere("AND") + " AND ga102entrega IN (:lstEntrega) "
                    + filtroAprov + " ORDER BY " + ordem);
            
            // filtroAprov and ordem need no binding because they are fixed literals chosen above;
            // only the named placeholders are bound.
            query.setParametro("agrup", agrup);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal",numFinal);
            query.setParametro("dataInicial",dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("numDocInicial", numDocInicial);
            query.setParametro("numDocFinal", numDocFinal);
            query.setParametro("lstEntrega", lstEntrega);
            // Binds the parameters behind the conditions that where.getWhere added to the text, so
            // where must be the same object used when the text was built.
            query.setParametrosWhere(where);
            // The query is returned unexecuted, like the other two Query-returning methods.
            return query;
        }finally{
            RootDAO.closeSession(session);
        }
    }
    
}
