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
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

public class Ea01DAO extends Ea01DAOBase {

    /**
     * Lists documents of the grouped companies that have not yet been delivered, cancelled, placed
     * in a load of this grouping or listed in Ea019. Returns null, not an empty result, when
     * agrupamento is null or no grouped company is found.
     */
    public sam.types.ListResultSet findDocsAguardandoCargaByEmpresasAgrupadas(Long agrupamento) throws sam.kernel.exceptions.BancoDadosException {
        if (agrupamento == null)
            return null;
        Session session = null;
        try {
            // The company list comes from the "GA" grouping; an empty list would leave the IN
            // clause with nothing to match, so the method returns before opening a session.
            List<?> listEmpresas = getEmpresasAgrupadas("GA");
            if (listEmpresas == null || listEmpresas.size() == 0) {
                return null;
            }
            session = openSession();
            Query query = session.createQuery("SELECT ea01id, aa65codigo, ab15codigo, ea01num, ea01dtemis, ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, aa62cep "
                    + "FROM Ea01 "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Aa85 ON ea012veiculo1 = aa85id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ea01empresa IN (:idsEmpresasAgrupadas) "
                    + "AND ea01oper = 1 AND ea01emisoe = 1 AND ea01dtentrega IS NULL AND ea01cancdata IS NULL "
                    + "AND ea01id NOT IN (SELECT ga102doc FROM Ga102 INNER JOIN Ga10 ON ga102carga = ga10id WHERE ga10agrup = :agrup) "
                    + "AND ea01id NOT IN (SELECT ea019doc FROM Ea019 WHERE ea019doc = ea01id) "
                    + "ORDER BY aa65codigo, ab15codigo, ea01num");
            query.setParametro("idsEmpresasAgrupadas", listEmpresas);
            query.setParametro("agrup", agrupamento);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter documentos aguardando carga a partir de empresas agrupadas.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Same filters as the first overload, also returning ea01dtentrega and four value columns
     * picked by suffix.
     */
    public sam.types.ListResultSet findDocsAguardandoCargaByEmpresasAgrupadas(Long agrupamento, int vlrSufixo1, int vlrSufixo2, int vlrSufixo3, int vlrSufixo4) throws sam.kernel.exceptions.BancoDadosException {
        if (agrupamento == null)
            return null;
        Session session = null;
        try {
            List<?> listEmpresas = getEmpresasAgrupadas("GA");
            if (listEmpresas == null || listEmpresas.size() == 0) {
                return null;
            }
            session = openSession();
            // The four suffixes name the value columns returned at the end of each row, after
            // aa62cep: with 1, 2, 3 and 4 the query selects ea01vlr1 to ea01vlr4, in that order.
            Query query = session.createQuery("SELECT ea01id, aa65codigo, ab15codigo, ea01num, ea01dtemis, ea01dtentrega, "
                    + "ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, "
                    + "aa80transp.aa80na as naTransp, aa62cep, ea01vlr" + vlrSufixo1 + ", ea01vlr" + vlrSufixo2 + ", "
                    + "ea01vlr" + vlrSufixo3 + ", ea01vlr" + vlrSufixo4 + " FROM Ea01 "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Aa85 ON ea012veiculo1 = aa85id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ea01empresa IN (:idsEmpresasAgrupadas) "
                    + "AND ea01oper = 1 AND ea01emisoe = 1 AND ea01dtentrega IS NULL AND ea01cancdata IS NULL "
                    + "AND ea01id NOT IN (SELECT ga102doc FROM Ga102 INNER JOIN Ga10 ON ga102carga = ga10id WHERE ga10agrup = :agrup) "
                    + "AND ea01id NOT IN (SELECT ea019doc FROM Ea019 WHERE ea019doc = ea01id) "
                    + "ORDER BY aa65codigo, ab15codigo, ea01num");
            query.setParametro("idsEmpresasAgrupadas", listEmpresas);
            query.setParametro("agrup", agrupamento);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter documentos aguardando carga a partir de empresas agrupadas.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Same as the suffix version, also limited to a number range and an emission date range.
     */
    public sam.types.ListResultSet findDocsAguardandoCargaByEmpresasAgrupadas(Long agrupamento, int vlrSufixo1, int vlrSufixo2, int vlrSufixo3, int vlrSufixo4, Integer numIni, Integer numFim, Date dtEmisIni, Date dtEmisFim) throws sam.kernel.exceptions.BancoDadosException {
        if (agrupamento == null)
            return null;
        Session session = null;
        try {
            List<?> listEmpresas = getEmpresasAgrupadas("GA");
            if (listEmpresas == null || listEmpresas.size() == 0) {
                return null;
            }
            session = openSession();
            // Same query as the suffix version, also limited to the number range and emission date
            // range; both ends of each BETWEEN are inclusive.
            Query query = session.createQuery("SELECT ea01id, aa65codigo, ab15codigo, ea01num, ea01dtemis, ea01dtentrega, "
                    + "ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, "
                    + "aa64nome, aa601nome, aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, "
                    + "aa80transp.aa80na as naTransp, aa62cep, ea01vlr" + vlrSufixo1 + ", ea01vlr" + vlrSufixo2 + ", "
                    + "ea01vlr" + vlrSufixo3 + ", ea01vlr" + vlrSufixo4 + " FROM Ea01 "
                    + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                    + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                    + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                    + "LEFT JOIN Aa85 ON ea012veiculo1 = aa85id "
                    + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                    + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                    + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                    + "WHERE ea01empresa IN (:idsEmpresasAgrupadas) "
                    + "AND ea01oper = 1 AND ea01emisoe = 1 AND ea01dtentrega IS NULL AND ea01cancdata IS NULL "
                    + "AND ea01num BETWEEN :numI AND :numF AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF "
                    + "AND ea01id NOT IN (SELECT ga102doc FROM Ga102 INNER JOIN Ga10 ON ga102carga = ga10id WHERE ga10agrup = :agrup) "
                    + "AND ea01id NOT IN (SELECT ea019doc FROM Ea019 WHERE ea019doc = ea01id) "
                    + "ORDER BY aa65codigo, ab15codigo, ea01num");
            query.setParametro("idsEmpresasAgrupadas", listEmpresas);
            query.setParametro("agrup", agrupamento);
            // The four range bounds are bound as given; BETWEEN with a null bound matches no rows
            // in SQL.
            query.setParametro("numI", numIni);
            query.setParametro("numF", numFim);
            query.setParametro("dtEmisI", dtEmisIni);
            query.setParametro("dtEmisF", dtEmisFim);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter documentos aguardando carga a partir de empresas agrupadas.", e);
        } finally {
            closeSession(session);
        }
    }

    public Ea01 findByTipoNumeroEcfSerieMaiorId(Long idTipo, Integer num, String ecfSerie) throws sam.kernel.exceptions.BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // With the order by id descending and a one-row limit, the newest matching document is
            // returned, or null when none matches. Unlike the two methods below, this one does not
            // leave out cancelled documents.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ecfserie = :ecfSerie " + getWherePadrao("AND") + " ORDER BY ea01id DESC");
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", num);
            query.setParametro("ecfSerie", ecfSerie);
            query.setMaxResults(1);
            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter o documento por tipo, número e ecf série com maior id - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Ea01 findByTipoEcfSerieMaiorId(Long idTipo, String ecfSerie) throws sam.kernel.exceptions.BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Cancelled documents are left out, so the newest document that is not cancelled is
            // returned.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01ecfserie = :ecfSerie AND ea01cancdata IS NULL " + getWherePadrao("AND") + " ORDER BY ea01id DESC");
            query.setParametro("idAb15", idTipo);
            query.setParametro("ecfSerie", ecfSerie);
            query.setMaxResults(1);
            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter o documento por tipo e ecf série com maior id - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Ea01 findByTipoMaiorId(Long idTipo) throws sam.kernel.exceptions.BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The newest document of the type that is not cancelled, with the same one-row limit
            // as above.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01cancdata IS NULL " + getWherePadrao("AND") + " ORDER BY ea01id DESC");
            query.setParametro("idAb15", idTipo);
            query.setMaxResults(1);
            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter o documento por tipo com maior id - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Finds the other documents, leaving out idDoc itself, that carry number numDoc and have a
     * reference in Ea016 to the given type, number and entity.
     */
    public List<Long> findIdsDocByTipoAndNumAndEntidadeByReferencia(Long idTipo, Integer num, Long idEntidade, Integer numDoc, Long idDoc) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT ea01id "
                    + "FROM Ea01 INNER JOIN Ea016 ON ea016doc = ea01id "
                    + "WHERE ea016tipo = :idAb15 AND ea016num = :num "
                    + "AND ea016ent = :idAb80 AND ea01num = :numDoc AND ea01id != :idDoc " + getWherePadrao("AND"));
            // Marked cacheable, so repeated calls with the same parameters may be served without a
            // new trip to the database.
            query.setCacheableQuery(true);
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", num);
            query.setParametro("idAb80", idEntidade);
            query.setParametro("numDoc", numDoc);
            query.setParametro("idDoc", idDoc);
            return (List<Long>) query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar ids dos documentos por tipo, número e entidade da referência.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public List<Long> findIdsPedParcAtendidosByIds(Set<Long> ids) {
        Session session = null;
        try {
            session = openSession();
            // Of the given ids, keeps only those with ea01pedatend = 1; the set is bound straight
            // into the IN clause, so it should not be empty.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01id IN (:setEa01ids) AND ea01pedatend = 1");
            query.setParametro("setEa01ids", ids);
            return (List<Long>) query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar ids dos pedidos parcialmente atendidos a partir dos ids informados.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Documents that are neither cancelled nor have ea01atreldata set, with the newest number
     * first. A null idEntidade drops the entity filter; a null idUn or pedCli drops that item
     * filter.
     */
    public sam.types.ListResultSet findDocsByOperTipoEntidadeBetweenNumEmis(int oper, Long idTipo, Long idEntidade, Integer numIni, Integer numFim, Date dtEmisIni, Date dtEmisFim, Long idUn, String pedCli, boolean somenteParcelasAbertas, int sufixoValor) {
        Session session = null;
        try {
            // Ao informar uma un ou pedidoCli, quer dizer que há filtro em item, então filtro no select Ea01 pelos itens
            String filtroItem = "";
            // The COUNT(*) > 0 subquery keeps one row per document even when several items match,
            // where a join on Ea011 would repeat the document.
            if (idUn != null || pedCli != null) {
                filtroItem = " AND (SELECT COUNT(*) FROM Ea011 WHERE ea011doc = ea01id "
                        + (idUn != null ? " AND ea011un = :idAb36 " : "")
                        + (pedCli != null ? " AND ea011pedcli = :pedCli " : "")
                        + ") > 0 ";
            }
            // Ao desejar trazer somente  parcelas em aberto
            String filtroParcelas = "";
            if (somenteParcelasAbertas) {
                // Only parcels of the document's own entity that have da02quita = 0 count, so a
                // document whose parcels are all settled is excluded.
                filtroParcelas = " AND (SELECT COUNT(*) FROM Da02  INNER JOIN Ea013 ON ea013docparc = da02id  WHERE ea013doc = ea01id AND da02ent = ea01ent AND da02quita = 0 ) > 0 ";
            }
            session = openSession();
            // The value column is chosen by sufixoValor: with 3 the query reads ea01vlr3, returned
            // under the alias valor1.
            Query query = session.createQuery("SELECT ea01id, ea01num, ea01dtemis, ab15codigo, ab15nome, ab80id, ab80codigo, aa80na, ab31codigo, ab31nome, ea01vlr" + sufixoValor + " As valor1 FROM Ea01 "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id LEFT JOIN Ab31 ON ea01condpgto = ab31id "
                    + "WHERE ea01oper = :oper AND ea01tipo = :idAb15 AND ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                    + (idEntidade != null ? " AND ea01ent = :idAb80 " : "") + " AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + filtroItem
                    + filtroParcelas
                    + getWherePadrao("AND")
                    + " ORDER BY ea01num DESC");
            query.setParametro("oper", oper);
            query.setParametro("idAb15", idTipo);
            // Each optional parameter is bound only when its clause was appended to the query
            // text, using the same null test.
            if (idEntidade != null) {
                query.setParametro("idAb80", idEntidade);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFim);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFim);
            if (idUn != null) {
                query.setParametro("idAb36", idUn);
            }
            if (pedCli != null) {
                query.setParametro("pedCli", pedCli);
            }
            return query.getListResultSet();
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar os documentos por operação, tipo, entidade, número e emissão.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Like the method above, but the type filter comes from parametrosWhere and items can also be
     * filtered by mps.
     */
    public sam.types.ListResultSet findDocsByOperBetweenTipoEntidadeBetweenNumEmis(int oper, ParametrosWhere parametrosWhere, Long idEntidade, Integer numIni, Integer numFim, Date dtEmisIni, Date dtEmisFim, Long idUn, Integer[] mps, ParametrosWhere parametrosMps, String pedCli, int sufixoValor) {
        Session session = null;
        try {
            // Ao informar uma un, mps ou pedidoCli, quer dizer que há filtro em item, então filtro no select Ea01 pelos itens
            String filtroItem = "";
            // The item subquery is added only when some item filter is active; mps holding exactly
            // one value -1 means no mps filter, so a null or empty mps array fails here before the
            // session opens.
            if (idUn != null || mps.length != 1 || mps[0] != -1 || pedCli != null) {
                filtroItem = " AND (SELECT COUNT(*) FROM Ea011 INNER JOIN Ab50 ON ea011item = ab50id WHERE ea011doc = ea01id "
                        + (idUn != null ? " AND ea011un = :idAb36 " : "")
                        + (mps.length == 1 && mps[0] == -1 ? "" : " AND ab50mps IN (:mps) " + parametrosMps.getWhere("AND"))
                        + (pedCli != null ? " AND ea011pedcli = :pedCli " : "")
                        + ") > 0 ";
            }
            session = openSession();
            Query query = session.createQuery("SELECT ea01id, ea01num, ea01dtemis, ab15codigo, ab15nome, ab80id, ab80codigo, aa80na, ab31codigo, ab31nome, ea01vlr" + sufixoValor + " As valor1 FROM Ea01 "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id LEFT JOIN Ab31 ON ea01condpgto = ab31id "
                    + "WHERE ea01oper = :oper "
                    + "AND ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                    + (idEntidade != null ? " AND ea01ent = :idAb80 " : "") + " AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + filtroItem
                    + parametrosWhere.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY ea01num DESC");
            query.setParametro("oper", oper);
            // Fills in the placeholders that parametrosWhere added to the query text.
            query.setParametrosWhere(parametrosWhere);
            if (idEntidade != null) {
                query.setParametro("idAb80", idEntidade);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFim);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFim);
            if (idUn != null) {
                query.setParametro("idAb36", idUn);
            }
            // This must match the condition used to build the subquery text: binding mps or
            // parametrosMps when the placeholder was not added, or skipping it when it was, leaves
            // query text and parameters out of step.
            if (mps.length != 1 || mps[0] != -1) {
                query.setParametro("mps", mps);
                query.setParametrosWhere(parametrosMps);
            }
            if (pedCli != null) {
                query.setParametro("pedCli", pedCli);
            }
            return query.getListResultSet();
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar os documentos por operação, tipo, entidade, número e emissão.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findIdPedidosVendaEmAbertoByDtEmisMenor(Date dtEmis) {
        Session session = null;
        try {
            session = openSession();
            // Looks for an approved sales order (oper 3) that is not cancelled, has ea01atreldata
            // unset, has ea01pedatend below 2 and ea01sce above 0, and was issued before dtEmis.
            // Only one id is returned, with no set order, or null when none exists.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01dtemis < :dtemis AND ea01oper = :oper AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01pedatend < :atend AND ea01sce > :sce " + getWherePadrao("AND"));
            query.setParametro("dtemis", dtEmis);
            query.setParametro("atend", 2);
            query.setParametro("sce", 0);
            query.setParametro("oper", 3);
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localiza ids dos pedidos de venda em aberto com data de emissão menor que a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findDocByTipoBetweenNumBetweenEmissaoBetweenEntidade(Long idTipo, Integer numIni, Integer numFim, Date dtEmisIni, Date dtEmisFim, ParametrosWhere parametrosWhere) throws sam.kernel.exceptions.BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The inner join on Ea012 leaves out documents that have no Ea012 row; ea012id is
            // returned with each row.
            Query query = session.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01natoper, ea012id FROM Ea01 "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :numI AND :numF AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF "
                    + parametrosWhere.getWhere("AND") + getWherePadrao("AND")
                    + " ORDER BY ea01num");
            query.setParametro("idAb15", idTipo);
            query.setParametro("numI", numIni);
            query.setParametro("numF", numFim);
            query.setParametro("dtEmisI", dtEmisIni);
            query.setParametro("dtEmisF", dtEmisFim);
            query.setParametrosWhere(parametrosWhere);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter documentos a partir do tipo, número, emissão e entidade.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findPedAtendAprovDesbloqByIds(List<Long> ids) throws sam.kernel.exceptions.BancoDadosException {
        // A null or empty id list returns null without opening a session, so the IN clause is
        // never sent empty.
        if (ids != null && ids.size() != 0) {
            Session session = null;
            try {
                session = openSession();
                // Rows come sorted by ea01pedatend first, then by type code and number.
                Query query = session.createQuery("SELECT ea01id, ea01pedatend, ea01aprovdata, ea01dtdesbloq FROM Ea01 "
                        + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                        + "WHERE ea01id IN (:ea01ids) "
                        + " ORDER BY ea01pedatend, ab15codigo, ea01num");
                query.setParametro("ea01ids", ids);
                return query.getListResultSet();
            } catch (Exception e) {
                throw new sam.kernel.exceptions.BancoDadosException("Erro ao obter documentos a partir dos ids.", e);
            } finally {
                RootDAO.closeSession(session);
            }
        } else {
            return null;
        }
    }

}
