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
import sam.types.Decimal;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import java.util.Calendar;
import java.util.GregorianCalendar;
import sam.vo.scf.Da40;
import sam.util.Custom;
import java.util.ArrayList;
import sam.vo.srf.Ea10;
import java.sql.Time;
import sam.vo.scv.Cb06;
import sam.vo.sgt.Ed20;
import java.util.HashSet;
import sam.util.StringUtils;
import sam.vo.srf.Ea70;
import sam.types.DBFunctions;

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


    /**
     * Consulta de pedidos de vendas que possuem um determinado valor em uma
     * determinada observação.
     *
     * @param idDoc - Id do documento.
     * @param obs - Valor que deve conter na observação.
     * @return
     */
    public ListResultSet findPedidosObs3(Long idDoc, String obs) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // Only operations 2 and 3 with operation type 2 are considered, restricted to
            // documents linked through Ea018 to idDoc.
            Query query = sessao.createQuery("SELECT ea01id, ea01obs3 "
                + "FROM Ea01 "
                + "WHERE "
                + "ea01oper IN (2,3) AND "
                + "ea01tipooper = 2 AND "
                + "ea01obs3 LIKE :obs3 AND "
                + "ea01id IN (SELECT ea018doc FROM Ea018 WHERE ea018doca = :ea01idDoc) "
                + getWherePadrao("AND"));
            query.setParametro("ea01idDoc", idDoc);
            // The wildcards are added here, so obs is matched anywhere in ea01obs3. Any % or _
            // inside obs also act as wildcards.
            query.setParametro("obs3", "%" + obs + "%");

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter pedidos pela observação do sistema.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém dados necessários para a montagem das informações do IDM.
     *
     * @param ids Ids dos documentos.
     * @return
     */
    public ListResultSet getDadosQRCodeIdmNF(List<Long> ids) {
        Session sessao = null;
        try {
            sessao = openSession();
            Query query = sessao.createQuery(
                " SELECT ea01id, ea01qrcode, ea01ecfserie, ea01chavenfe, ea01protnfe, ea01dtrecnfe, ea01horarecnfe, ea01cancchave, ea01cancqrcode, "
                + "ea01cancdata, ea01canchora "
                + " FROM Ea01 "
                + " WHERE ea01id in (:idsNota) "
                + " ORDER BY ea01id");
            // An empty ids list yields "IN ()". Callers should pass at least one id.
            query.setParametro("idsNota", ids);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados QRCode para a geração do IDM de Notas Fiscais.", e);
        } finally {
            closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do tipo, número e entidade.
     *
     * @param idAb15
     * @param num
     * @param idAb80
     * @return
     */
    public ListResultSet findDocByTipoNumEntidade(Long idAb15, Integer num, Long idAb80) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01ecfserie "
                + "FROM Ea01 "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idAb80 "
                + getWherePadrao("AND")
                + " ORDER BY ea01id DESC");

            query.setParametro("idAb15", idAb15);
            query.setParametro("num", num);
            query.setParametro("idAb80", idAb80);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do tipo, número e entidade.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @param idx2
     * @param idx3
     * @param idx4
     * @return
     */
    public ListResultSet findDocById(Long idEa01, int idx2, int idx3, int idx4) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // The columns ea01vlr plus idx2, idx3 and idx4 are chosen by concatenation, so each
            // index must name an existing value column. Ea012 is an inner join, so a document
            // without an Ea012 row returns nothing.
            Query query = sessao.createQuery(
                "SELECT ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, "
                + "ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, ab80ent.ab80empresa As aa65idEnt, aa64nome, aa601nome, "
                + "aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, ea012despacho, ea012despfrete, "
                + "ea012redespacho, ea012despfretered, aa62cep, ea01obs1, ea01obs4, ea01vlr" + idx2 + ", ea01vlr" + idx3 + ", ea01vlr" + idx4 + " "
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
                + "WHERE ea01id = :idEa01 ");

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @param idx2
     * @param idx3
     * @param idx4
     * @param idx5
     * @return
     */
    public ListResultSet findDocById(Long idEa01, int idx2, int idx3, int idx4, int idx5) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // This is the same as the three-index overload, with one more value column, ea01vlr
            // plus idx5.
            Query query = sessao.createQuery(
                "SELECT ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, "
                + "ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, ab80ent.ab80empresa As aa65idEnt, aa64nome, aa601nome, "
                + "aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, ea012despacho, ea012despfrete, "
                + "ea012redespacho, ea012despfretered, aa62cep, ea01obs1, ea01obs4, ea01vlr" + idx2 + ", ea01vlr" + idx3 + ", ea01vlr" + idx4 + ", ea01vlr" + idx5 + " "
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
                + "WHERE ea01id = :idEa01 ");

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @return
     */
    public ListResultSet findDocById(Long idEa01) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ab80codigo, aa80na "
                + "FROM Ea01 "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "WHERE ea01id = :idEa01 "
                + getWherePadrao("AND"));

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @param idx2
     * @param idx3
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findDocById(Long idEa01, int idx2, int idx3) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ea01num, ab80id, ab80codigo, aa80na, ab31codigo, ab31nome, ea01dtemis, ea01dtes, ea01vlr" + idx2 + ", ea01vlr" + idx3 + " "
                + "FROM Ea01 "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "LEFT JOIN Ab31 ON ea01condpgto = ab31id "
                + "WHERE ea01id = :idEa01 "
                + getWherePadrao("AND"));

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }

    }

    /**
     * Consulta de dados de um documento a partir do id.
     *
     * @param idEa01
     * @return
     */
    public ListResultSet findDadosDocById(Long idEa01) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery("SELECT ea01id, ea01num, ea01cancdata, ea01aprovdata, ea01atreldata, ea01dtdesbloq "
                + "FROM Ea01 "
                + "WHERE ea01id = :idEa01 "
                + getWherePadrao("AND"));

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter dados do documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de documentos pelo id do sub-documento de produção.
     *
     * @param idSubDoc
     * @return
     */
    public ListResultSet findDocumentosByIdSubDocProducao(Long idSubDoc) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // DISTINCT is needed because each document repeats once per Ea011 item matching the
            // production plan.
            Query query = sessao.createQuery("SELECT DISTINCT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na "
                + "FROM Ea01 "
                + "INNER JOIN Ea011 ON ea011doc = ea01id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "WHERE ea011itemplano IN (SELECT ba10itemplano FROM Ba10 INNER JOIN Ba101 ON ba101docprod = ba10id WHERE ba101subdoc = :idSubDoc "
                + getWherePadrao("AND", Ba10.class) + ")" + getWherePadrao("AND") + " ORDER BY ab15codigo, ea01num");

            query.setParametro("idSubDoc", idSubDoc);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar os documentos pelo id do sub-documento de produção.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtêm os dados para a montagem do IDM de pedidos de venda que originou
     * Sub-documentos de produção que possuem parâmetros passados de forma
     * dinâmica.
     *
     * @param wheres
     * @param auxiliaryWheres
     * @return
     */
    public ListResultSet getDadosIdmPedidosDocumentosSubOs(ParametrosWhere wheres, ParametrosWhere auxiliaryWheres) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();
            // The constant "1 as pagina" gives every row page 1. DISTINCT removes duplicates
            // caused by the multiple item and batch joins.
            Query query = sessao.createQuery("SELECT DISTINCT ba101subdoc, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, 1 as pagina "
                + "FROM Ea01 "
                + "INNER JOIN Ea011 ON ea011doc = ea01id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "INNER JOIN Ba011 ON ea011itemplano = ba011id "
                + "INNER JOIN Ba10 ON ba10itemplano = ba011id "
                + "INNER JOIN Ba101 ON ba101docprod = ba10id "
                + "INNER JOIN Ba111 ON ba101subdoc = ba111id "
                + "INNER JOIN Ba11 ON ba111batch = ba11id "
                + "WHERE "
                + wheres + auxiliaryWheres.getWhere("AND")
                + getWherePadrao("AND", Ba11.class)
                + " ORDER BY ba101subdoc, ab15codigo, ea01num");

            // Both filter objects must bind their own parameters, or the placeholders they
            // rendered stay unbound.
            query.setParametrosWhere(wheres);
            query.setParametrosWhere(auxiliaryWheres);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados dos pedidos/documentos para a geração do IDM de Sub-Documentos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    public ListResultSet findSomaValorBetweenEntidadeCurvaABC(int coluna, int idTipoOper, ParametrosWhere pesquisaGrupo, Integer numDe, Integer numAte, Date dataDe, Date dataAte, ParametrosWhere pesquisaRegras, ParametrosWhere idsIntegracao, int idx2, Integer[] idMpsIndentificado, ParametrosWhere pesquisaArtigos, ParametrosWhere contas, ParametrosWhere tipoNota, ParametrosWhere pesquisaEntidade, ParametrosWhere condicaoPgtService, ParametrosWhere pesquisaEntReplicaService, ParametrosWhere gestor, ParametrosWhere supervisor, ParametrosWhere assistente) {
        Session sessao = null;
        try {
            // The value 99 means "any operation type". In that case the tipoOper clause is left
            // out of the SQL and is also not bound below, so both places must test the same value.
            String param = idTipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

            sessao = openSession();

            // The value column is ea011vlr plus idx2 concatenated into the SQL. idx2 must match an
            // existing column suffix, since it is not a bound parameter.
            Query query = sessao.createQuery("SELECT ab80.ab80id As ab80id, ab80.ab80codigo As ab80codigo, aa80na, SUM(ea011vlr" + idx2 + ") As valor "
                + "FROM Ea01 "
                + "INNER JOIN Ab18 ON ea01pcd = ab18id "
                + "INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id "
                + "INNER JOIN Aa80 ON ab80.ab80ent = aa80id "
                + "INNER JOIN Ea011 ON ea011doc = ea01id "
                + "INNER JOIN Ab50 ON ab50id = ea011item "
                + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                + "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
                + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
                + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
                + "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
                + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
                + "WHERE ea01oper = :oper AND " + param + " ea01num BETWEEN :numIni AND :numFin AND "
                + "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pesquisaRegras.getWhere("AND") + " AND ea01cancdata IS NULL AND "
                + "ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                + pesquisaArtigos.getWhere("AND") + idsIntegracao.getWhere("AND") + pesquisaGrupo.getWhere("AND")
                + contas.getWhere("AND") + tipoNota.getWhere("AND") + pesquisaEntidade.getWhere("AND") + " AND ("
                + condicaoPgtService.getWhere("") + pesquisaEntReplicaService.getWhere("OR")
                + gestor.getWhere("OR") + supervisor.getWhere("OR")
                + assistente.getWhere("OR") + ") " + getWherePadrao("AND") + " GROUP BY ab80.ab80id, ab80.ab80codigo, aa80na "
                + "ORDER BY valor DESC");

            // The parameter coluna is bound to ea01oper, not to a column index.
            query.setParametro("oper", coluna);
            if (idTipoOper != 99) {
                query.setParametro("tipoOper", idTipoOper);
            }
            query.setParametro("numIni", numDe);
            query.setParametro("numFin", numAte);
            query.setParametro("dtEmisIni", dataDe);
            query.setParametro("dtEmisFin", dataAte);
            query.setParametrosWhere(pesquisaGrupo);
            query.setParametrosWhere(idsIntegracao);
            // idMpsIndentificado fills IN (:mps). An empty array produces an empty IN list.
            query.setParametro("mps", idMpsIndentificado);
            query.setParametrosWhere(pesquisaArtigos);
            query.setParametrosWhere(contas);
            query.setParametrosWhere(tipoNota);
            query.setParametrosWhere(pesquisaEntidade);
            query.setParametrosWhere(pesquisaRegras);
            query.setParametrosWhere(condicaoPgtService);
            query.setParametrosWhere(pesquisaEntReplicaService);
            query.setParametrosWhere(gestor);
            query.setParametrosWhere(supervisor);
            query.setParametrosWhere(assistente);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma de valor por entidade para curva ABC - Ea01.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém o total de amortizações de um adiantamento por data de emissão ou
     * data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @param dataFim
     * @return
     * @throws BancoDadosException
     */
    public Decimal somarAmortizacoes(Long idDa40, boolean byDtEmis, int idx2, Date dataFim) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // With no dataFim the sum covers every amortization of the advance, and no dtInicial
            // parameter is bound. Otherwise only documents strictly before dataFim count, compared
            // by issue date or by entry/exit date according to byDtEmis.
            String param = (dataFim == null) ? "" : (byDtEmis) ? " AND ea01dtemis < :dtInicial " : " AND ea01dtes < :dtInicial ";

            Query query = sessao.createQuery("SELECT SUM(ea01vlr" + idx2 + ") FROM Ea01 "
                + "WHERE ea01oper = :oper AND ea01adiant = :da40id " + param + getWherePadrao("AND"));

            // The operation code follows the date criterion: 1 when summing by issue date and 0
            // when summing by entry/exit date, so the two totals never overlap.
            query.setParametro("oper", (byDtEmis) ? 1 : 0);
            query.setParametro("da40id", idDa40);

            if (dataFim != null) {
                query.setParametro("dtInicial", dataFim);
            }

            // SUM over no matching rows yields a single null row, so callers must expect a null
            // Decimal rather than zero when the advance has no amortizations.
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar adiantamentos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém os documentos que compõem o total de amortizações de um
     * adiantamento por data de emissão ou data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findDocumentosByAdiantamento(Long idDa40, boolean byDtEmis, int idx2) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // Documents are listed chronologically by date and time, by issue or by entry/exit
            // according to byDtEmis. Only the ordering changes, not the filter.
            String group = (byDtEmis) ? "ea01dtemis, ea01hremis" : "ea01dtes, ea01hres";

            Query query = sessao.createQuery("SELECT ea01id, ea01dtemis, ea01dtes, ea01vlr" + idx2 + ", ea01oper, ea01tipooper, ea01tipo, ea01num "
                + "FROM Ea01 "
                + "WHERE ea01adiant = :da40id AND ea01pedatend < 2 " + getWherePadrao("AND") + " ORDER BY " + group);

            query.setParametro("da40id", idDa40);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por adiantamentos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém o total de amortizações de pedidos de um adiantamento por data de
     * emissão ou data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @param dataFim
     * @return
     * @throws BancoDadosException
     */
    public Decimal somarAmortizacoesPedidos(Long idDa40, boolean byDtEmis, int idx2, Date dataFim, Set<Long> ignorados) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // An empty or null set adds no filter, because "NOT IN ()" is invalid SQL. This check
            // and the binding check below must stay in step, since a placeholder without a bound
            // value, or a value without a placeholder, fails the query.
            String semDocFilho = (ignorados == null || ignorados.size() == 0) ? "" : " AND ea01id NOT IN (:ea01Ids) ";;

            String param = (dataFim == null) ? "" : (byDtEmis) ? " AND ea01dtemis < :dtInicial " : " AND ea01dtes < :dtInicial ";

            Query query = sessao.createQuery("SELECT SUM(ea01vlr" + idx2 + ") FROM Ea01 "
                + "WHERE ea01oper = :oper AND ea01adiant = :da40id AND ea01pedAtend < 2 " + semDocFilho + param + getWherePadrao("AND"));

            if (ignorados != null && ignorados.size() > 0) {
                query.setParametro("ea01Ids", ignorados);
            }

            // Orders use codes 3 (by issue date) and 2 (by entry/exit date), unlike
            // somarAmortizacoes, which uses 1 and 0. The pairing must stay consistent with those
            // codes.
            query.setParametro("oper", (byDtEmis) ? 3 : 2);
            query.setParametro("da40id", idDa40);

            if (dataFim != null) {
                query.setParametro("dtInicial", dataFim);
            }

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar amortizações pedidos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém o total de amortizações de atendimentos pedidos a partir de um
     * adiantamento por data de emissão ou data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @param dataFim
     * @return
     * @throws BancoDadosException
     */
    public Decimal somarAmortizacoesPedidosFaturados(Long idDa40, boolean byDtEmis, int idx2, Date dataFim) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // The date filter applies to the fulfilling document (ea01Atend), not to the order, so
            // the cutoff follows when the billing happened.
            String param = (dataFim == null) ? "" : (byDtEmis) ? " AND ea01Atend.ea01dtemis < :dtInicial " : " AND ea01Atend.ea01dtes < :dtInicial ";

            Query query = sessao.createQuery("SELECT SUM(ea01Atend.ea01vlr" + idx2 + ") FROM Ea01 ea01Atend "
                + "INNER JOIN Ea018 ON ea01Atend.ea01id = ea018doca "
                + "INNER JOIN Ea01 ea01Ped ON ea018doc = ea01Ped.ea01id "
                + "WHERE ea01Ped.ea01oper = :oper AND ea01Ped.ea01pedAtend < 2 AND "
                + "(ea01Ped.ea01adiant = :da40id AND ea01Atend.ea01adiant = :da40id) " + param + getWherePadrao("AND", Ea01.class, "ea01Ped"));

            // This uses the same 3/2 code mapping as somarAmortizacoesPedidos, but checked on the
            // order alias.
            query.setParametro("oper", (byDtEmis) ? 3 : 2);
            query.setParametro("da40id", idDa40);

            if (dataFim != null) {
                query.setParametro("dtInicial", dataFim);
            }

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar amortizações atendimentos pedidos faturados.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }
    public ListResultSet findDoctosByAdiantamento(Set<Long> idsDa40, ParametrosWhere where, int tipo, Date dataInicial, Date dataFinal, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            // An empty id set returns null before any query is built, because an empty IN list
            // cannot be sent. Callers must handle null as well as an empty result.
            if (idsDa40 == null || idsDa40.size() == 0) {
                return null;
            }

            // sufixoVlr is concatenated into the column name, so the caller must pass a suffix for
            // which an ea01vlr column exists.
            Query query = session.createQuery(
                                              "SELECT da40codigo, da40id, da40tipo, ab80codigo, aa80na, ea01id, ea01dtemis, ea01dtes, ea01vlr" + sufixoVlr + ", ea01num, ab15codigo, ab15nome, ea01oper, ea01tipooper "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Da40 ON da40id = ea01adiant "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN Aa80 ON aa80id = ab80ent "
                                                      + "WHERE ((ea01oper IN (0,2) AND ea01dtes BETWEEN :dataI AND :dataF) OR (ea01oper IN (1,3) AND ea01dtemis BETWEEN :dataI AND :dataF)) AND "
                                                      + "ea01adiant IN (SELECT da40id FROM Da40 "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent "
                                                      + "WHERE da40id IN (:da40ids) AND da40tipo IN (:tipo) AND ea01pedatend < 2 "
                                                              + where.getWhere("AND")
                                                              + getWherePadrao("AND", Da40.class)
                                                              + ") "
                                                              + getWherePadrao("AND")
                                                              + " ORDER BY da40codigo, ea01dtemis");

            query.setParametro("da40ids"
                    , idsDa40);
            // The named parameters that where contributed to the query text are bound here;
            // without this the query would fail on unbound names.
            query.setParametrosWhere(where);
            // A tipo of 2 widens the IN list to both 0 and 1. Any other value binds as a single
            // element, so only that da40tipo matches.
            query.setParametro("tipo"
                    , (tipo == 2) ? new Integer[]{0, 1} : tipo);
            query.setParametro("dataI"
                    , dataInicial);
            query.setParametro("dataF"
                    , dataFinal);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar amortizações de adiantamentos por período."
                                          , e);

        } finally {
            // The session is closed on every path, including the early null return, because that
            // return sits inside the try block.
            RootDAO.closeSession(session);
        }
    }

    /**
     * This builds the same query as the period-less findDocoByAdiantamento variant, but ordered by
     * ea01dtemis. It returns the Query unexecuted instead of running it, and wraps no exception in
     * BancoDadosException.
     */
    public Query getDoctosByAdiantamento(ParametrosWhere wherePrimeiro, ParametrosWhere whereSegundo, int tipo, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery(
                                              "SELECT da40codigo, da40id, da40tipo, ea01id, ea01dtemis, ea01dtes, ea01vlr" + sufixoVlr + ", ea01num, ab15codigo, ab15nome, ea01oper, ea01tipooper "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Da40 ON da40id = ea01adiant "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "WHERE ea01adiant IN (SELECT da40id FROM Da40 "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent "
                                                      + "WHERE da40tipo IN (:tipo) AND ea01pedatend < 2 "
                                                              + wherePrimeiro.getWhere("AND")
                                                              + whereSegundo.getWhere("AND")
                                                              + getWherePadrao("AND", Da40.class)
                                                              + ") "
                                                              + getWherePadrao("AND")
                                                              + " ORDER BY da40codigo, ea01dtemis");

            // Both filters were concatenated into the text, so both must bind their parameters as
            // well. Binding only one leaves names unset.
            query.setParametrosWhere(wherePrimeiro);
            query.setParametrosWhere(whereSegundo);
            query.setParametro("tipo"
                    , (tipo == 2) ? new Integer[]{0, 1} : tipo);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * This differs from getDoctosByAdiantamento only in ordering by ea01dtes instead of
     * ea01dtemis, and in running the query here.
     */
    public ListResultSet findDoctosByAdiantamento(ParametrosWhere wherePrimeiro, ParametrosWhere whereSegundo, int tipo, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery(
                                              "SELECT da40codigo, da40id, da40tipo, ea01id, ea01dtemis, ea01dtes, ea01vlr" + sufixoVlr + ", ea01num, ab15codigo, ab15nome, ea01oper, ea01tipooper "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Da40 ON da40id = ea01adiant "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "WHERE ea01adiant IN (SELECT da40id FROM Da40 "
                                                      + "LEFT JOIN Ab80 ON ab80id = da40ent "
                                                      + "WHERE da40tipo IN (:tipo) AND ea01pedatend < 2 "
                                                              + wherePrimeiro.getWhere("AND")
                                                              + whereSegundo.getWhere("AND")
                                                              + getWherePadrao("AND", Da40.class)
                                                              + ") "
                                                              + getWherePadrao("AND")
                                                              + " ORDER BY da40codigo, ea01dtes");

            query.setParametrosWhere(wherePrimeiro);
            query.setParametrosWhere(whereSegundo);
            query.setParametro("tipo"
                    , (tipo == 2) ? new Integer[]{0, 1} : tipo);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar amortizações de adiantamentos."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findDocByTipoPeriodoByValor(int oper, int tipoOper, ParametrosWhere where, ParametrosWhere whereSegundo, Date dataInicial, Date dataFinal, int sufixoVlr,
                                                     boolean incluirCancelados)
                                                             throws BancoDadosException {
        Session session = null;

        try {
            // Code 99 means "any operation type". The clause is then left out, so the tipoOper
            // parameter must not be bound; the same test at the binding below keeps the two in
            // step.
            String clausulaTipo = tipoOper == 99 ?"":"ea01tipooper = :tipoOper AND";
            // Operations 0 and 2 are filtered and ordered by ea01dtes; every other operation uses
            // ea01dtemis. The same column name goes into both the BETWEEN and the ORDER BY, so the
            // two always agree.
            String campoData = oper != 0 && oper != 2 ? "ea01dtemis" : "ea01dtes";
            // Unless cancelled documents are requested, only rows without a cancellation date are
            // kept. The clause carries its own leading AND, so it can follow the value filter
            // directly.
            String clausulaCancelado = incluirCancelados ?"":" AND ea01cancdata IS NULL ";

            session = openSession();

            Query query = session.createQuery(
                                              "SELECT ea01id, ab15codigo, ab15nome, ab80codigo, aa80na, ea01num, ea01dtes, ea01dtemis, ea01natoper, ea01vlr" + sufixoVlr + " as valor "
                                                      + "FROM Ea01 "
                                                      + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                                      + "INNER JOIN Ab18 ON ab18id = ea01pcd "
                                                      + "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
                                                      + "WHERE " + campoData + " BETWEEN :dataIni AND :dataFin AND " + clausulaTipo + " ea01oper = :oper AND ea01vlr" + sufixoVlr    + " > 0  " +
                                                      clausulaCancelado
                                                      + whereSegundo.getWhere("AND")
                                                      + where.getWhere("AND")
                                                      + getWherePadrao("AND")
                                                      + " ORDER BY ab15codigo, " + campoData + ", ea01num");

            query.setParametro("oper"
                    , oper);
            // This must mirror the clausulaTipo test above. Binding a name that is absent from the
            // query text, or leaving one present unbound, would make the query fail.
            if (tipoOper != 99) {
                query.setParametro("tipoOper"
                        , tipoOper);
            }
            query.setParametro("dataIni"
                    , dataInicial);
            query.setParametro("dataFin"
                    , dataFinal);
            query.setParametrosWhere(where);
            query.setParametrosWhere(whereSegundo);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos por tipo, período e valor - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Decimal somaValorDocByTipoPeriodoByValor(int oper, int tipoOper, ParametrosWhere where, Date dataInicial, Date dataFinal, int sufixoVlr, boolean incluirCancelados)
            throws BancoDadosException {
        Session session = null;

        try {
            // This uses the same 99 convention as findDocByTipoPeriodoByValor, and its binding
            // below follows the same rule.
            String clausulaTipo = tipoOper == 99 ?"":"ea01tipooper = :tipoOper AND";
            // This uses the same date-column rule as findDocByTipoPeriodoByValor, so the sum
            // covers exactly the rows that method would list.
            String campoData = oper != 0 && oper != 2 ? "ea01dtemis" : "ea01dtes";
            String clausulaCancelado = incluirCancelados ?"":" AND ea01cancdata IS NULL ";

            session = openSession();
            Query query = session.createQuery("SELECT SUM(ea01vlr" + sufixoVlr + ") "
                                              + "FROM Ea01 "
                                              + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                                              + "WHERE " + campoData + " BETWEEN :dataIni AND :dataFin AND " + clausulaTipo + " ea01oper = :oper " +  clausulaCancelado +
                                                      where.getWhere("AND")
                                                      + getWherePadrao("AND"));
            query.setParametro("oper"
                    , oper);
            if (tipoOper != 99) {
                query.setParametro("tipoOper"
                        , tipoOper);
            }
            query.setParametro("dataIni"
                    , dataInicial);
            query.setParametro("dataFin"
                    , dataFinal);
            query.setParametrosWhere(where);

            // SUM returns null when no row matches. Unlike the other sums in this class, that null
            // is passed through unchanged.
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o documento por tipo, período e valor - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    @SuppressWarnings("boxing")
    public Decimal findCampoValorById(Long id, int sufixoVlr) {
        if (id == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select ea01vlr" + sufixoVlr + " From Ea01 Where ea01id = :ea01id ");
            query.setParametro("ea01id"
                    , id);

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // A missing row or a null column is reported as zero. A null id, however, returns null
            // before any query is run.
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valor por id do documento - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Integer findCampoIntegerById(Long id, String campo) {
        if (id == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            // campo is inserted as a column name, so it must name an integer column of Ea01; the
            // result is cast to Integer.
            Query query = session.createQuery("Select " + campo + " From Ea01 Where ea01id = :ea01id ");
            query.setParametro("ea01id"
                    , id);

            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar valor Inteiro por id do documento - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    @SuppressWarnings("boxing")
    public Decimal findSomaValorByEntidadeMesAno(int sufixoVlr, int oper, int tipoOper, Long idEntidade, Date data, Long idExcecao) {
        Session session = null;
        try {
            // This exception is caught just below and rethrown as BancoDadosException, so a null
            // date reaches the caller like any query error.
            if (data == null) {
                throw new Exception("Não há data para somar valor por operação, tipo da operação e entidade.");
            }

            Calendar inicioMes = new GregorianCalendar();
            inicioMes.setTime(data);
            // This moves the date to the first day of its own month, while the month and year stay
            // the same. The time of day is not changed.
            inicioMes.set(Calendar.DAY_OF_MONTH, inicioMes.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar fimMes = new GregorianCalendar();
            fimMes.setTime(data);
            // getActualMaximum accounts for the month's real length. A date in a 30-day month ends
            // on day 30, and in a leap-year February on day 29.
            fimMes.set(Calendar.DAY_OF_MONTH, fimMes.getActualMaximum(Calendar.DAY_OF_MONTH));


            session = openSession();

            Query query = session.createQuery("SELECT SUM(ea01vlr" + sufixoVlr + ") As valor FROM Ea01 "
                                              + "WHERE ea01oper = :operacao AND ea01tipooper = :tipoOperacao "
                                              + "AND ea01ent = :idEntidade "
                                              + "AND " + (oper != 0 ? "ea01dtemis" : "ea01dtes") + " BETWEEN :dataInicial AND :dataFinal "
                                              + (idExcecao != null ? "AND ea01id <> :idExcecao " : "")
                                              + getWherePadrao("AND")
                    );

            query.setParametro("operacao"
                    , oper);
            query.setParametro("tipoOperacao"
                    , tipoOper);
            query.setParametro("idEntidade"
                    , idEntidade);
            query.setParametro("dataInicial"
                    , inicioMes.getTime());
            query.setParametro("dataFinal"
                    , fimMes.getTime());
            if (idExcecao != null) {
                query.setParametro("idExcecao"
                        , idExcecao);
            }

            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over no rows gives null; this turns it into zero, so callers can add the result
            // directly.
            return uniqueResult == null ? new Decimal(0) : uniqueResult;

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar valor por operação, tipo da operação, entidade e data - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEcfSerie(Long idTipo, Integer numero, String ecfSerie)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ecfserie = :ecfSerie "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            // setMaxResults(1) keeps getUniqueResult from seeing several rows if the combination
            // repeats. Which row is chosen is not specified, because the query has no ORDER BY.
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número e ecf série - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEcfSerieEmpresa(Long idTipo, Integer numero, String ecfSerie, Long idEmpresa) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // Unlike findByTipoNumeroEcfSerie, this query has no default filter, so the company is
            // constrained only by ea01empresa.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ecfserie = :ecfSerie AND ea01empresa = :idEmpresa ");

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setParametro("idEmpresa"
                    , idEmpresa);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número, ecf série e empresa - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEntidadeEcfSerie(Long idTipo, Integer numero, Long idEntidade, String ecfSerie)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt AND ea01ecfserie = :ecfSerie "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número, entidade e ecf série - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public String findCondPagtoByTipoNumeroEntidadeEcfSerie(Long idTipo, Integer numero, Long idEntidade, String ecfSerie)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT CONCAT(ab31codigo, ' ', ab31nome) As condpagto FROM Ea01 INNER JOIN Ab31 ON ea01condpgto = ab31id WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt AND ea01ecfserie = :ecfSerie "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setMaxResults(1);

            return (String) query.getUniqueResult(MultiSQLType.STRING);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter a cond. pagto do documento por tipo, número, entidade e ecf série - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Long findByTipoNumeroEntidadeEcfSerieEmpresa(Long idTipo, Integer numero, Long idEntidade, String ecfSerie, Long idEmpresa) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            // As in findByTipoNumeroEcfSerieEmpresa, getWherePadrao is not applied here; the
            // explicit ea01empresa condition is the only scoping.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt AND ea01ecfserie = :ecfSerie AND ea01empresa = :idEmpresa ");

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setParametro("ecfSerie"
                    , ecfSerie);
            query.setParametro("idEmpresa"
                    , idEmpresa);
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o id do documento por tipo, número, entidade, ecf série e empresa - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Integer findPedidoByEntidadeAndPedCliente(Integer oper, Long idEntidade, Set<String> pedidosCliente) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT ea01num FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id WHERE ea01oper = :oper AND ea01ent = :idAb80 AND ea011pedcli IN (:setPedCli) "
                                              + getWherePadrao("AND"));

            query.setParametro("oper"
                    , oper);
            query.setParametro("idAb80"
                    , idEntidade);
            query.setParametro("setPedCli"
                    , pedidosCliente);
            // Any of the customer order codes may match. Only one ea01num comes back even if
            // several documents carry those codes.
            query.setMaxResults(1);

            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o número do pedido por entidade e ped. cliente - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public Ea01 findByTipoNumeroEntidade(Long idTipo, Integer numero, Long idEntidade)
            throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idEnt "
                                              + getWherePadrao("AND"));

            query.setParametro("idAb15"
                    , idTipo);
            query.setParametro("num"
                    , numero);
            query.setParametro("idEnt"
                    , idEntidade);
            query.setMaxResults(1);

            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter o documento por tipo, número e entidade - Ea01."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findDocumentoCobreCT(Long idTipoCt, Integer numeroCt, Long idDespacho, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            session = openSession();

            Query query = session.createQuery(
                                              "SELECT ea01dtemis, ab15modelo, ea01serie, ea01num, ea01vlr" + sufixoVlr + " as valor "
                                                      + " FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id "
                                                      + "INNER JOIN Ab15 ON ab15id = ea012tipoct INNER JOIN Ab80 ON ab80id = ea012despacho "
                                                      + "WHERE ea012despacho = :idAb80 AND ea012numct = :num AND ea012tipoct = :idAb15 "
                                                      + getWherePadrao("AND")
                                                      + " ORDER BY ea01num, ea01serie");

            query.setParametro("idAb80"
                    , idDespacho);
            query.setParametro("idAb15"
                    , idTipoCt);
            query.setParametro("num"
                    , numeroCt);

            // Only the first row in ea01num, ea01serie order is kept, even though the result is
            // returned as a list.
            query.setMaxResults(1);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar o documento que acoberta o conhecimento de transporte."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    public ListResultSet findMaiorFaturaByEntidade(Integer oper, Integer tipoOper, Long idExcecao, Long idEntidade, int sufixoVlr)
            throws BancoDadosException {
        Session session = null;

        try {
            // Excluding the current document lets it be compared against the largest other invoice
            // of the same entity. The id is bound only when this clause exists.
            String clausulaExcecao = idExcecao != null ?" AND ea01id <> :idEa01 ":"";

            session = openSession();

            Query query = session.createQuery(
                                              "SELECT ea01num, ea01dtemis, ea01vlr" + sufixoVlr + " As valor FROM Ea01 "
                                                      + "WHERE ea01oper = :oper AND ea01tipooper = :tipooper " + clausulaExcecao
                                                      + " AND ea01ent = :idAb80 "
                                                      + getWherePadrao("AND")
                                                      + " ORDER BY ea01vlr" + sufixoVlr + " DESC, ea01dtemis DESC, ea01num DESC"
                    );

            query.setParametro("oper"
                    , oper);
            query.setParametro("tipooper"
                    , tipoOper);
            if (idExcecao != null) {
                query.setParametro("idEa01"
                        , idExcecao);
            }
            query.setParametro("idAb80"
                    , idEntidade);

            query.setMaxResults(1);

            return query.getListResultSet();

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter maior fatura por entidade."
                                          , e);

        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona documentos de um determinado tipo por transportadora de despacho/redespacho
     * de acordo com um intervalo de data de emissão.
     *
     * @param idTipo Id do tipo de documento.
     * @param where Relaciona tipo de ENTIDADE e os ids.
     * @param idTransp Id da transportadora a ser pesquisada de acordo com o parâmetro em controle.
     * @param controle Indica qual tipo de profissional de transportadora pesquisar: 0 - despacho / 1 - redespacho.
     * @param inicial Data de emissão inicial a ser pesquisada.
     * @param fim Data de emissão final a ser pesquisada.
     * @param contendo Se verdadeiro, exige que não haja registros Ea09 do controle; se falso, que haja.
     * @param tipoRemente Número da primeira coluna de valor (ea01vlr) a ser retornada.
     * @param tipoVolume Número da segunda coluna de valor (ea01vlr) a ser retornada.
     * @return Documentos encontrados.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findByTipoANDDespachoRedespacho(Long idTipo, ParametrosWhere where, Long idTransp, int controle, Date inicial, Date fim, boolean contendo, int tipoRemente, int tipoVolume) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The value column names are built by concatenating tipoRemente and tipoVolume, so
            // each must match an existing ea01vlr column; with tipoRemente 3 and tipoVolume 7 the
            // select ends in "ea01vlr3, ea01vlr7". Any controle other than 0 is treated as
            // redespacho, both for the carrier column and for the freight column.
            Query query = session.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, ea01vlr" + tipoRemente + ", ea01vlr" + tipoVolume + " FROM Ea01 " +
                "INNER JOIN Ea012 ON ea012doc = ea01id " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                "INNER JOIN Ab80 ON ea01ent = ab80id " +
                "INNER JOIN Aa80 ON ab80ent = aa80id " +
                "WHERE ea01tipo = :idAb15 AND " + (controle == 0 ? "ea012despacho" : "ea012redespacho") + " = :idAb80transp AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND " + (controle == 0 ? "ea012despfrete" : "ea012despfretered") + " > 0 " +
                "AND ea01cancdata IS NULL " +
                where.getWhere("AND") +
                " AND ((SELECT COUNT(*) FROM Ea09 WHERE ea09doc = ea01id AND ea09ctrl = " + controle + ") " + (contendo ? "=" : "<>") + " 0 ) " +
                getWherePadrao("AND") +
                " ORDER BY ea01num"
            );
            query.setParametro("idAb15", idTipo);
            query.setParametro("idAb80transp", idTransp);
            query.setParametro("dataInicial", inicial);
            query.setParametro("dataFinal", fim);
            // The parameters of where are bound after the fixed ones; the names inside where must
            // not collide with idAb15, idAb80transp, dataInicial or dataFinal.
            query.setParametrosWhere(where);
            return query.getListResultSet();
        } catch (Exception e) {
            // Every failure, including parameter binding, is wrapped in BancoDadosException, and
            // the session is still closed.
            throw new BancoDadosException("Erro ao localizar ids dos documentos por tipo, despacho/redespacho, intervalo de datas.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localiza ids pedidos por tipo e intervalo de numeracao e de emissao.
     *
     * @param where Relacionamento id do tipo.
     * @param whereEntidade Relacionamento entidade.
     * @param inicial Numero inicial a ser pesquisado.
     * @param fim Numero final a ser pesquisado.
     * @param emissaoInicial Data inicial de emissao a ser pesquisada.
     * @param emissaoFinal Data final de emissao a ser pesquisada.
     * @return Uma lista de ids encontrados por tipo e intervalo de numeracao e de emissao.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public List<Long> findIdByBetweenTipoANDEntidadeANDNumeroANDEmissao(ParametrosWhere where, ParametrosWhere whereEntidade, Integer inicial, Integer fim, Date emissaoInicial, Date emissaoFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Restricted to ea01oper 2 or 3; the sibling method with Dtes uses 0 or 1, so the two
            // never return the same document.
            Query query = session.createQuery(
                    "SELECT ea01id FROM Ea01 INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id WHERE ea01oper IN (2,3) "
                  + where.getWhere("AND")
                  + whereEntidade.getWhere("AND")
                  + " AND ea01num BETWEEN :numInicial AND :numFinal "
                  + " AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "
                  + getWherePadrao("AND")
                  + " ORDER BY ab15codigo, ea01num");
            query.setParametrosWhere(where);
            query.setParametrosWhere(whereEntidade);
            query.setParametro("numInicial", inicial);
            query.setParametro("numFinal", fim);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar pedidos por intervalo de tipo, entidade, número e emissão.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

   /**
     * Localiza ids documentos por tipo e intervalo de numeracao, de emissao e de data de entrada/saida.
     *
     * @param where Relacionamento id do tipo.
     * @param whereEntidade Relacionamento entidade.
     * @param inicial Numero inicial a ser pesquisado.
     * @param fim Numero final a ser pesquisado.
     * @param emissaoInicial Data inicial de emissao a ser pesquisada.
     * @param emissaoFinal Data final de emissao a ser pesquisada.
     * @param whereDtes Relacionamento Dtes.
     * @return Uma lista de ids encontrados por tipo e intervalo de numeracao e de emissao.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public List<Long> findIdByBetweenTipoANDEntidadeANDNumeroANDEmissaoANDDtes(ParametrosWhere where, ParametrosWhere whereEntidade, Integer inicial, Integer fim, Date emissaoInicial, Date emissaoFinal,  ParametrosWhere whereDtes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // whereDtes is appended after the emission range and bound last, matching its position
            // in the text.
            Query query = session.createQuery(
                    "SELECT ea01id FROM Ea01 INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id WHERE ea01oper IN (0,1) "
                  + where.getWhere("AND")
                  + whereEntidade.getWhere("AND")
                  + " AND ea01num BETWEEN :numInicial AND :numFinal "
                  + " AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "
                  + whereDtes.getWhere("AND")
                  + getWherePadrao("AND")
                  + " ORDER BY ab15codigo, ea01num");
            query.setParametrosWhere(where);
            query.setParametrosWhere(whereEntidade);
            query.setParametro("numInicial", inicial);
            query.setParametro("numFinal", fim);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            query.setParametrosWhere(whereDtes);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos por intervalo de tipo, entidade, número, emissão, data de entrada/saída.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

      /**
     * Localiza ids documentos por filtros diversos.
     *
     * @param idTipo tipo de documento.
     * @param whereDocumento Relacionamento id do tipo.
     * @param whereEntidade Relacionamento entidade.
     * @param dataInicial Data inicial de emissao a ser pesquisada.
     * @param dataFinal Data final de emissao a ser pesquisada.
     * @param wherePcd Relacionamento pcd.
     * @return Uma lista de ids encontrados de acordo com os filtros selecionados.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
     public List<Long> findByTipoBetweenDocumentoANDPCD(Long idTipo, ParametrosWhere whereDocumento, ParametrosWhere whereEntidade, Date dataInicial, Date dataFinal,  ParametrosWhere wherePcd) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Ab18 is joined by INNER JOIN, so documents with no ea01pcd row are dropped even if
            // wherePcd is empty.
            Query query = session.createQuery(
                    "SELECT ea01id FROM Ea01 INNER JOIN Ab18 ON ea01pcd = ab18id WHERE ea01cancdata IS NULL AND ea01tipo = :ab15id AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                  + whereDocumento.getWhere("AND")
                  + whereEntidade.getWhere("AND")
                  + wherePcd.getWhere("AND")
                  + getWherePadrao("AND")
                  + " ORDER BY ea01num");
            query.setParametrosWhere(whereDocumento);
            query.setParametrosWhere(whereEntidade);
            query.setParametrosWhere(wherePcd);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("ab15id", idTipo);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos por intervalo de documentos e pcd.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona Tipo de documento, Entidade, Item, Número do Documento, Emissão do Documento e
     * duas colunas de valor do item por UN e intervalo de Data de Emissão.
     *
     * @param un unidade de negócio a ser pesquisada.
     * @param inicial Data Inicial de emissão a ser pesquisada.
     * @param fim Data Final de emissão a ser pesquisada.
     * @param tipoProduto Número da segunda coluna de valor (ea011vlr) a ser retornada.
     * @param tipoItem Número da primeira coluna de valor (ea011vlr) a ser retornada.
     * @return Resultados encontrados pesquisando por UNs no intervalo de data de emissão.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findDocsByUNBetweenData(Long un, Date inicial, Date fim, int tipoProduto, int tipoItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Ea011 is LEFT JOINed, but the WHERE on ea011un and the INNER JOIN on ea011item
            // discard documents without items, so in effect only item rows are returned, one per
            // item.
            Query query = session.createQuery(
                "SELECT ab15codigo, ab15nome, ab80codigo, aa80na, aa50na, ab50mps, ab50codigo, ab50umv, ea01num, ea01dtemis, ea01oper, ea011vlr" + tipoItem +
                ", ea011vlr" + tipoProduto + " " +
                "FROM Ea01 LEFT JOIN Ea011 ON ea01id = ea011doc " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab50 ON ea011item = ab50id " +
                "INNER JOIN Aa50 ON ab50item = aa50id INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON aa80id = ab80ent " +
                "WHERE ea011un = :idUN AND ea01dtemis BETWEEN :dataInicial AND :dataFinal " +
                getWherePadrao("AND") +
                " ORDER BY ab15codigo, ea01num, ea01dtemis"
            );
            query.setParametro("idUN", un);
            query.setParametro("dataInicial", inicial);
            query.setParametro("dataFinal", fim);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar documentos por Unidade de Negócio.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona documentos por id e valor.
     *
     * @param ids Uma lista de ids a ser utilizada como parâmetro de pesquisa.
     * @param tipoValor Número da coluna de valor (ea01vlr) a ser retornada.
     * @return ResultSet contendo o id, tipo de documento, entidade, número, emissão e valor.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findDocsByIds(List<Long> ids, int tipoValor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // An empty or null ids list depends on how Query expands ":ea01ids" in IN (); the
            // method does not check it.
            Query query = session.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ab80codigo, aa80na, ea01num, ea01dtemis, ea01vlr" + tipoValor +
                                      " FROM Ea01 " +
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON aa80id = ab80ent " +
                    "WHERE ea01id IN (:ea01ids) " +
                    getWherePadrao("AND") +
                    " ORDER BY ab15codigo, ea01num, ea01dtemis"
            );
            query.setParametro("ea01ids", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos por ids.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona documentos por id.
     *
     * @param ids Uma lista de ids a ser utilizada como parâmetro de pesquisa.
     * @return ResultSet contendo o id, tipo de documento, entidade, número e série do ECF.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findDocsByIds(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Ordered by id rather than by type and number, unlike the overload with tipoValor.
            Query query = session.createQuery(
                "SELECT ea01id, ea01tipo, ea01ent, ea01num, ea01ecfserie " +
                "FROM Ea01 " +
                "WHERE ea01id IN (:ea01ids) " +
                getWherePadrao("AND") +
                " ORDER BY ea01id"
            );
            query.setParametro("ea01ids", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos por ids.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona os documentos por um tipo de operação, e que não estão canceladas, não estão
     * atreladas, estão aprovadas.
     *
     * @param oper Tipo de operação a ser pesquisada.
     * @param whereFiltro Relacionamento do tipo de documento.
     * @param numIni Número inicial do documento a ser pesquisado.
     * @param numFin Número final do documento a ser pesquisada.
     * @param dtEmisIni Data inicial de emissão a ser pesquisada.
     * @param dtEmisFin Data final de emissão a ser pesquisada.
     * @param whereFiltro1 Relacionamento de entidade.
     * @param uinc Se igual a 1, restringe aos documentos incluídos pelo usuário logado.
     * @return Retorna os documentos encontrados pesquisando por documentos por tipo de operação
     *         e outros parâmetros.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findByOperacaoEmitidosNaoCancNaoAtrelAndAprov(Integer oper, ParametrosWhere whereFiltro, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereFiltro1, Decimal uinc) throws BancoDadosException {
        Session session = null;
        try {
            // The user filter is added only when uinc is exactly 1; null or any other value leaves
            // the result unrestricted by user.
            String complemento = "";
            if ((uinc != null) && (uinc.intValue() == 1)) {
                complemento = " AND ea01uinc = :uinc ";
            }

            session = openSession();
            // A document passes only if it is not an emitted document (ea01emisdoc <> 1) or its
            // validation status is 3, and at least one of the status columns listed holds the
            // given value.
            Query query = session.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, ea01natOper, ea01sce, ea01scf, ea01scc, ea01sgc, ea01sgtir " +
                "FROM Ea01 " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id " +
                "WHERE ea01oper = :oper AND (ea01emisdoc <> 1 OR ea01validnfe = 3) AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL " +
                "AND ea01dtdesbloq IS NOT NULL AND (ea01sce = 3 OR ea01sce = 5 OR ea01scf = 2 OR ea01scc = 2 OR ea01sgc = 2 OR ea01sgtir = 2) " +
                "AND ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
                whereFiltro.getWhere("AND") +
                whereFiltro1.getWhere("AND") +
                complemento +
                getWherePadrao("AND") +
                " ORDER BY ab15codigo, ea01num"
            );
            query.setParametro("oper", oper);
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereFiltro1);
            // uinc is bound only when the clause was added, because binding a name absent from the
            // SQL may fail.
            if (complemento.length() > 0) {
                // The logged user's Aa30 id is used, not the value of uinc, which only switches
                // the filter on.
                query.setParametro("uinc", getVariaveisDoSistema().getUsuarioLogado().getAa30id());
            }
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos por operação não cancelados, não atrelados, aprovados, emitidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lista Documentos por intervalo de número e série do ECF.
     *
     * @param numIni
     * @param numFin
     * @param ecfSerie
     * @return List<Ea01>
     * @throws BancoDadosException
     */
    public List<Ea01> findByBetweenNumeroAndECFSerie(Integer numIni, Integer numFin, String ecfSerie) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // No ORDER BY, so the order of the entities returned is not defined by this query.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01num BETWEEN :numIni AND :numFin AND ea01ecfserie = :ecfSerie " + getWherePadrao("AND"));
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("ecfSerie", ecfSerie);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            // This message repeats the one from findByOperacaoEmitidosNaoCancNaoAtrelAndAprov,
            // though the query differs.
            throw new BancoDadosException("Erro ao localizar documentos por operação não cancelados, não atrelados, aprovados, emitidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Consulta o ID do documento por parcela do documento financeiro - Ea01.
     *
     * @param idDocFinanceiro id do lançamento das parcelas do documento financeiro.
     * @return id do documento associado ao documento financeiro.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public Long findByDocFinanceiro(Long idDocFinanceiro) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Not filtered by getWherePadrao; setMaxResults(1) returns one id even if several
            // documents share the parcel.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 INNER JOIN Ea013 ON ea013doc = ea01id WHERE ea013docparc = :idDa02 ");
            query.setParametro("idDa02", idDocFinanceiro);
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar o id do documento por documento financeiro do parcelamento - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Verifica se já existe algum cupom com redução.
     *
     * @param numIni Indica o número inicial dos cupons pesquisados.
     * @param numFin Indica o número final dos cupons pesquisados.
     * @param ecfSerie Indica o número de série do ECF.
     * @param idReducaoZ Redução Z do documento
     * @return Retorna se já existe algum cupom com redução.
     */
    public boolean jaExisteCuponsComReducao(Integer numIni, Integer numFin, String ecfSerie, Long idReducaoZ) {
        // With no idReducaoZ any cupom that has a reduction counts; with one, only cupons tied to
        // a different reduction count, so the caller's own reduction does not block itself.
        String complemento = "";
        if (idReducaoZ == null) {
            complemento = " AND ea01reducaoZ IS NOT NULL ";
        } else {
            complemento = " AND ea01reducaoZ <> :idReducaoZ";
        }
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery("SELECT COUNT(*) FROM Ea01 WHERE ea01num BETWEEN :numIni AND :numFin AND ea01ecfserie = :ecfSerie " + complemento + getWherePadrao("AND") );
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("ecfSerie", ecfSerie);
            if (idReducaoZ != null) {
                query.setParametro("idReducaoZ", idReducaoZ);
            }
            // COUNT should not be null, but null is still read as false.
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            if (uniqueResult==null) {
                return false;
            }
            return uniqueResult > 0;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar existência de documentos com redução - Ea01.", e);
        } finally {
            // Closed through this.closeSession instead of RootDAO.closeSession, as in
            // findNextNumLctoByTipoDocAndEcfSerie.
            this.closeSession(session);
        }
    }

    /**
     * Localizar um documento por tipo e Número.
     *
     * @param idTipo Id do tipo do documento.
     * @param numero Número do documento.
     * @return Instancia de Ea01 apontando para o documento localizado.
     */
    public Ea01 findDocumentoByTipoAndNumero(Long idTipo, Integer numero) {
        Session session = null;
        try {
            session = openSession();
            // Filtered by getWhereEmpresa instead of getWherePadrao; setMaxResults(1) takes any
            // one match if type and number repeat.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :ea01num " + getWhereEmpresa("AND"));
            query.setMaxResults(1);
            query.setParametro("idAb15", idTipo);
            query.setParametro("ea01num", numero);
            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documento por tipo e número - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar documentos por tipo, faixa numerica, intervalo de emissao e entidade.
     *
     * @param idTipo Id do tipo do documento.
     * @param numInicial
     * @param numFinal
     * @param emissaoInicial
     * @param emissaoFinal
     * @param whereEntidade
     * @param semEntrega Se verdadeiro, somente documentos sem data de entrega.
     * @return Retorna um ResultSet com o intervalo de documentos localizado.
     */
    public ListResultSet findDocumentoByTipoAndBetweenNumeroBetweenEmissaoBetweenEntidade(Long idTipo, Integer numInicial, Integer numFinal, Date emissaoInicial, Date emissaoFinal, ParametrosWhere whereEntidade, boolean semEntrega) {
        Session session = null;
        try {
            session = openSession();
            // When semEntrega is false there is no filter on delivery date, so delivered and
            // undelivered documents are both returned.
            Query query = session.createQuery(
                  "SELECT ea01num, ea01id, ea01dtemis, ea01natoper, ab80codigo, aa80na, ea01emisdoc, ea01emisfat, ea01emisoe, ea01emisrot, ea01nfp, ea01dtentrega"
                  + " FROM Ea01"
                  + " INNER JOIN Ab80 ON ea01ent = ab80id"
                  + " INNER JOIN Aa80 ON ab80ent = aa80id"
                  + " WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :ea01numI AND :ea01numF AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "
                  + whereEntidade.getWhere("AND")
                  + (semEntrega ? " AND ea01dtentrega IS NULL " : "")
                  + getWhereEmpresa("AND")
                  + " ORDER BY ea01num");
            query.setParametro("idAb15", idTipo);
            query.setParametro("ea01numI", numInicial);
            query.setParametro("ea01numF", numFinal);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            query.setParametrosWhere(whereEntidade);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documento por tipo e intervalo de número - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que determina o maximo +1 do número do documento.
     *
     * @param idTipo tipo do documento.
     * @param ecfSerie serie do documento.
     * @return maximo +1 do número do documento corrente, ou nulo se o tipo for nulo.
     *
     * @throws BancoDadosException
     */
    @Custom(projeto = "Monama")
    public Integer findNextNumLctoByTipoDocAndEcfSerie(Long idTipo, String ecfSerie) throws BancoDadosException {
        // A null type returns null without opening a session.
        if (idTipo == null) {
            return null;
        }
        Session session = null;
        try {
            session = this.openSession();
            // MAX over the type and ECF series within the company filter; with no rows MAX gives
            // null and the result is 1, otherwise highest plus one, so 41 gives 42. Two callers
            // running at once can get the same number.
            Query query = session.createQuery("SELECT MAX(ea01num) FROM Ea01 WHERE ea01tipo = :ab15id AND ea01ecfserie = :ecfSerie " + getWhereEmpresa("AND"));
            query.setParametro("ab15id", idTipo);
            query.setParametro("ecfSerie", ecfSerie);
            Integer numDoc = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            return (numDoc == null ? 1 : (numDoc + 1));
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o próximo número do lançamento.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os pedidos de uma operação, não cancelados, não atrelados, aprovados
     * e com atendimento parcial.
     *
     * @param oper Tipo de operação a ser pesquisada.
     * @param whereFiltro Relacionamento do tipo de documento.
     * @param dataInicial Data inicial de emissão a ser pesquisada.
     * @param dataFinal Data final de emissão a ser pesquisada.
     * @param numInicial Número inicial do pedido a ser pesquisado.
     * @param numFinal Número final do pedido a ser pesquisado.
     * @param tipoVlr Número da coluna de valor (ea01vlr) a ser retornada.
     * @return Retorna os pedidos pendentes.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findPedidosNaoCancNaoAtrelAndAprovAndAtendParcialBetweenDataBetweenNumero(Integer oper, ParametrosWhere whereFiltro, Date dataInicial, Date dataFinal, Integer numInicial, Integer numFinal, Integer tipoVlr) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only partly fulfilled orders (ea01pedatend = 1) with ea01tipooper 2 or 7 are kept;
            // results are ordered by emission date first.
            Query query = session.createQuery(
                "SELECT ea01id, ea01num, ab15codigo, ab15nome, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01vlr" + tipoVlr +
                    " FROM Ea01 " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON ab80ent = aa80id " +
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01pedatend = 1 " +
                    whereFiltro.getWhere("AND") +
                    " AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01num BETWEEN :numInicial AND :numFinal AND ea01oper = :oper AND ea01tipooper IN (2,7) " +
                    getWherePadrao("AND") +
                    " ORDER BY ea01dtemis, ab15codigo, ea01num"
            );
            query.setParametro("oper", oper);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametrosWhere(whereFiltro);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar pedidos não cancelados, não atrelados, aprovados e com atendimento parcial no intervalo de data e número.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localiza os pedidos de venda em aberto por tipo e intervalo de numero e de data.
     *
     * @param idTipo Id do tipo do pedido.
     * @param inicial Numero inicial.
     * @param fim Numero final.
     * @param dataInicial Intervalo de data inicial.
     * @param dataFinal Intervalo de data final.
     * @param tipoVlr Número da coluna de valor (ea01vlr) a ser retornada.
     * @param aprovacao Aprovação: 0 - não aprovados / 1 - aprovados / outro - todos.
     * @return Uma lista de documentos encontrados.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findPedidosVendaEmAbertoNaoCancNaoAtrelByTipoBetweenNumeroAndData(Long idTipo, Integer inicial, Integer fim, Date dataInicial, Date dataFinal, Integer tipoVlr, int aprovacao) throws BancoDadosException {
        Session session = null;
        try {
            // aprovacao 0 keeps unapproved, 1 approved; any other value adds no clause and returns
            // both.
            String tipoAprovPedido = "";
            if (aprovacao == 0) {
                tipoAprovPedido = " AND ea01aprovdata IS NULL ";
            } else if (aprovacao == 1) {
                tipoAprovPedido = " AND ea01aprovdata IS NOT NULL ";
            }
            session = openSession();
            // Fixed to ea01oper 3, ea01sce 0 and ea01pedatend below 2, so fully fulfilled orders
            // are excluded.
            Query query = session.createQuery(
                "SELECT ea01id, ea01num, ea01dtemis, ab80codigo, aa80na, ea01vlr" + tipoVlr +
                " FROM Ea01 " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON ab80ent = aa80id " +
                    "WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL " + tipoAprovPedido + " AND ea01pedatend < 2 AND ea01sce = 0 " +
                    "AND ea01tipo = :idAb15 AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01num BETWEEN :numInicial AND :numFinal AND ea01oper = 3 " +
                    getWherePadrao("AND") +
                    " ORDER BY ea01num, ea01dtemis"
            );
            query.setParametro("idAb15", idTipo);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("numInicial", inicial);
            query.setParametro("numFinal", fim);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar pedidos de venda não cancelados, não atrelados, aprovados ou não aprovados que estejam em aberto.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
// -------------------------------------------------------------------------
// Consultas
// -------------------------------------------------------------------------
	/**
	 * Obtém uma lista de pedidos de venda que estejam sem cancelamento, sem atrelamento, aprovados e sem encerramento de pedido
	 * @param vwhere
	 * @param numInicial
	 * @param numFinal
	 * @param dataInicial
	 * @param dataFinal
	 * @param colunaValor - sufixo da coluna ea01vlr retornada
	 * @return uma lista de todos os pedidos de venda que estejam sem cancelamento, sem atrelamento, aprovados e sem encerramento de pedido
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedidosVendaEmAbertoNaoCancNaoAtrelAprovBetweenTipoBetweenNumeroAndData(ParametrosWhere vwhere, Integer numInicial, Integer numFinal,
			Date dataInicial, Date dataFinal, final Integer colunaValor) throws BancoDadosException {
		Session session = null;
		// session stays null if openSession throws, so closeSession in the finally block can
		// receive null.
		try {			
			session = this.openSession();
			// The value column name is built from colunaValor, so it must be a suffix for which an
			// ea01vlr column exists; 2, for example, selects ea01vlr2. ea01pedatend < 2 keeps
			// status 0 (open) and 1 (partly served) and drops 2 (fully served).
			Query query = session.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01vlr" + colunaValor + " FROM Ea01 "	+ 
					"INNER JOIN Ab15 ON ea01tipo = ab15id "	+
					"INNER JOIN Ab80 ON ea01ent = ab80id "	+
					"INNER JOIN Aa80 ON ab80ent = aa80id "	+
					"WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01pedatend < 2 "	+	
					vwhere.getWhere("AND") +
					" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal" +
					" AND ea01num BETWEEN :numInicial AND :numFinal"	+
					" AND ea01oper = 3 " +			
					this.getWherePadrao("AND") +
					" ORDER BY ab15codigo, ea01num, ea01dtemis");
			
			// vwhere must be bound here because its getWhere fragment is part of the SQL text; the
			// clause and its parameters come from the same object.
			query.setParametrosWhere(vwhere);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			// Every failure, including parameter binding, is wrapped in BancoDadosException with
			// the cause kept.
			throw new BancoDadosException("Erro ao localizar pedidos de venda não cancelados, não atrelados, aprovados que estejam em aberto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento, filtrando 
// os documentos não cancelados, não atrelados e não atendidos.
// -----------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrelAndNaoAtend(final Long pTipoDocID,
		final ParametrosWhere pCriteria)  throws BancoDadosException {
	
		Session session  = null;
		try{
			session = this.openSession();
			
			// ea01pedatend = 0 keeps only open documents; partly served ones (1) are excluded,
			// unlike the sales order search above.
			Query query  = session.createQuery(
				"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na FROM Ea01 "	+
				"INNER JOIN Ab80 ON ea01ent = ab80id " +
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				"WHERE ea01tipo = :idTipoDoc " +
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01pedatend = 0 " +
				pCriteria.getWhere("AND") +
				this.getWherePadrao("AND") +
				" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametrosWhere(pCriteria);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados não cancelados, não atrelados e não atendidos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	// atribCanc, atribAtrel e atribBloq: 0 e 1 filtram, outros valores não filtram; atribOper 4 não filtra a operação
	public ListResultSet findByTipoDocANDDocumentosAndCancAndAtrelAndBloqAndOper(final Long pTipoDocID,
		final ParametrosWhere pCriteria, final Date pDtEmisIni, final Date pDtEmisFin, final Long idAa65, final int atribCanc, final int atribAtrel, final int atribBloq, final int atribOper)  throws BancoDadosException {

		Session session  = null;
		try{
			// Each flag uses 0 and 1 as opposite filters, and any other value adds an empty
			// string, so that field is not filtered. For ea01dtdesbloq the sense is reversed: 0
			// requires a release date and 1 requires it to be null.
			String wCancel = (atribCanc == 0 ?  " AND ea01cancdata IS NULL " : atribCanc == 1 ? " AND ea01cancdata IS NOT NULL " : "");
			String wAtrel = (atribAtrel == 0 ?  " AND ea01atreldata IS NULL " : atribAtrel == 1 ? " AND ea01atreldata IS NOT NULL " : "");
			String wBlok = (atribBloq == 0 ?  " AND ea01dtdesbloq IS NOT NULL " : atribBloq == 1 ? " AND ea01dtdesbloq IS NULL " : "");
			// The :oper placeholder exists only when atribOper is not 4, so the binding below must
			// use the same test. Binding a name that is absent from the SQL, or leaving one out,
			// would break the query.
			String wOper = (atribOper != 4 ?  " AND ea01oper = :oper " : "");
			
			session = this.openSession();
			
			// This query appends no getWherePadrao filter; the company is restricted only through
			// :idAa65.
			Query query  = session.createQuery(
				"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01aprovdata, ea01obs3 FROM Ea01 " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " +
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				"WHERE " +
				"ea01tipo = :idTipoDoc AND " +
				"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
				wCancel + wAtrel + wBlok + wOper + " AND " +
				"ea01empresa = :idAa65 " +
				pCriteria.getWhere("AND") + 
				" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametrosWhere(pCriteria);		
			query.setParametro("dtEmisIni", pDtEmisIni);
			query.setParametro("dtEmisFin", pDtEmisFin);
			query.setParametro("idAa65", idAa65);
			// Same condition as wOper above; both must change together.
			if (atribOper != 4) {
				query.setParametro("oper", atribOper);
			}			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	public Long findByTipoDocANDNumAndEmpresaNaoCancNaoAtrel(final Long pTipoDocID, 
			final Integer pNum, final Long idAa65)  throws BancoDadosException {	

		Session session  = null;
		try{
			session = this.openSession();
			
			// Without ORDER BY, the row that setMaxResults(1) keeps is not defined when several
			// documents match.
			Query query  = session.createQuery("SELECT ea01id FROM Ea01 " +
				"WHERE " +	
				"ea01tipo = :idTipoDoc " + 
				"AND ea01num = :num " +
				"AND ea01cancdata IS NULL " +
				"AND ea01atreldata IS NULL " +
				"AND ea01dtdesbloq IS NOT NULL " +					
				"AND ea01empresa = :idAa65 ");
				
			query.setMaxResults(1);
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametro("num", pNum);
			query.setParametro("idAa65", idAa65);		
			
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documento por tipo de documento, número e empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
// --------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento, filtrando os documentos 
// não cancelados, não atrelados e não atendidos.
// Os campos ea01Obs1 e ea01Obs3 precisam estar sempre nas colunas 8 e 9.
// A última coluna apresenta o valor ea01vlr com o sufixo informado.
// --------------------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrel(final Long pTipoDocID, final ParametrosWhere pCriteria,
			final Date pDtEmisIni, final Date pDtEmisFin, final int coluna)  throws BancoDadosException {	

		Session session  = null;
		try{
			session = this.openSession();
			
			// Callers read ea01obs1 and ea01obs3 by position as columns 8 and 9, so new columns
			// must go after them. The value column is always last, and coluna picks its suffix,
			// for example 3 gives ea01vlr3.
			Query query  = session.createQuery(
												"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01obs1, ea01obs3, ea01vlr" + coluna + " FROM Ea01 "	+
												"INNER JOIN Ab80 ON ea01ent = ab80id " +
												"INNER JOIN Aa80 ON ab80ent = aa80id " + 
												"WHERE " +
												"ea01tipo = :idTipoDoc AND " +
												"ea01oper IN (2,3) AND ea01pedatend = 0 AND " +
												"ea01dtemis BETWEEN :dataInicial AND :dataFinal AND " +
												"ea01cancdata IS NULL AND ea01atreldata IS NULL " +
												pCriteria.getWhere("AND") + 	
												this.getWherePadrao("AND") +
												" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametro("dataInicial", pDtEmisIni);
			query.setParametro("dataFinal", pDtEmisFin);	
			query.setParametrosWhere(pCriteria);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento e documentos selecionados e atendidos, 
// cancelados e/ou atrelados. 
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosAtendidosCanceladosAtrelados(Long idTipoDoc, Integer numDocIni, Integer numDocFin,
			Date dtEmisIni, Date dtEmisFin, int atendimento, int aprov, int atrel, int canc, ParametrosWhere pw) throws BancoDadosException {
		Session session  = null;
		try {
			
			// The list is bound to the IN (:lstAtendimento) placeholder, so it must never be
			// empty. Both branches add at least one value.
			List<Object> lstAtendimento = new ArrayList<Object>();
			// O atendimento 9 considera os atendimentos 0 e 2
			if(atendimento == 9) {
				// coloca na lista os valores de atendimentos: 0-Aberto e 2-Totalmente Atendido
				lstAtendimento.add(Integer.valueOf(0));
				lstAtendimento.add(Integer.valueOf(2));				 
			}else {
				// coloca na lista somente o atendimento selecionado
				lstAtendimento.add(Integer.valueOf(atendimento));
			}
			// For aprov, atrel and canc, 0 requires null, 1 requires not null, and any other value
			// drops that filter.
			String wAprov = (aprov == 0 ? " AND ea01aprovdata IS NULL " : (aprov == 1 ? " AND ea01aprovdata IS NOT NULL " : ""));
			String wAtrel = (atrel == 0 ? " AND ea01atreldata IS NULL " : (atrel == 1 ? " AND ea01atreldata IS NOT NULL " : ""));
			String wCanc = (canc == 0 ? " AND ea01cancdata IS NULL " : (canc == 1 ? " AND ea01cancdata IS NOT NULL " : ""));
			
			session = this.openSession();
			
			Query query  = session.createQuery(
												"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01cancdata, ea01pedatend, ea01atreldata FROM Ea01 "	+
												"INNER JOIN Ab80 ON ea01ent = ab80id " +
												"INNER JOIN Aa80 ON ab80ent = aa80id " + 
												"WHERE " +
												"ea01tipo = :idTipoDoc AND " +
												"ea01oper IN (2,3) AND ea01tipooper IN (2,7) AND " +
												"ea01num BETWEEN :numDocIni AND :numDocFin AND " +
												"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
												"ea01pedatend IN (:lstAtendimento) " +
												wAprov + wAtrel + wCanc + 
												pw.getWhere("AND") + 	
												this.getWherePadrao("AND") +
												" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("numDocIni", numDocIni);
			query.setParametro("numDocFin", numDocFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The list is expanded into the IN clause. With atendimento 9 this is equivalent to
			// ea01pedatend IN (0,2).
			query.setParametro("lstAtendimento", lstAtendimento);
			query.setParametrosWhere(pw);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados, atendidos, cancelados e/ou atrelados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos da operação informada, das entidades e tipos de documento selecionados,
// não cancelados, não atrelados, aprovados e não atendidos.
// Considera tipo de operação 2 e 7.
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findByOperacaoANDEntidadeBetweenTipoBetweenNumeroBetweenEmissao(Integer oper,	
		ParametrosWhere pwEntidade,	ParametrosWhere pwTipoDoc, Integer numInicial, Integer numFinal, 
		Date emissaoInicial, Date emissaoFinal) throws BancoDadosException {
		
		Session session  = null;
		
		try {
			session = this.openSession();
			
			Query query  = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab15codigo, ab15nome, ab80codigo, aa80na FROM Ea01 "	+ 
				"INNER JOIN Ab15 ON ea01tipo = ab15id"	+ 
				" INNER JOIN Ab80 ON ea01ent = ab80id"	+ 
				" INNER JOIN Aa80 ON ab80ent = aa80id"	+ 
				" WHERE ea01oper = :oper " +
				pwEntidade.getWhere("AND") + 
				pwTipoDoc.getWhere("AND") +
				" AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "	+ 
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01sce <> 1 AND ea01tipooper IN (2,7) AND ea01pedatend = 0 " +
				this.getWherePadrao("AND") + 
				" ORDER BY ab15codigo, ea01num");
			
			query.setParametro("oper", oper);
			query.setParametrosWhere(pwEntidade);
			query.setParametrosWhere(pwTipoDoc);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("emissaoInicial", emissaoInicial);
			query.setParametro("emissaoFinal", emissaoFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por operação, entidade e documentos selecionados não cancelados, não atrelados, aprovados, tipo de operação 2 e 7.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos das entidades e tipos de documento selecionados, não cancelados,
// não atrelados e aprovados, dentro das faixas de número, emissão e caixa ECF.
// Opcionalmente considera somente os documentos sem registro na Ea016.
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findDocumentosByEntidadeBetweenTipoBetweenNumeroBetweenEmissaoBetweenECFCaixa(ParametrosWhere pwEntidade, ParametrosWhere pwTipoDoc,
			Integer numInicial, Integer numFinal, Date emissaoInicial, Date emissaoFinal, Integer ecfCaixaInicial, Integer ecfCaixaFinal, final Integer colunaValor, boolean considerarSemRegistroEcf)
			throws BancoDadosException {
		
		Session session  = null;
		
		try {
			session = this.openSession();
			
			// ecfCaixa is filtered with BETWEEN, so documents with a null ea01ecfcaixa are never
			// returned.
			Query query  = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea01ecfcaixa, ab15codigo, ab15nome, ab80codigo, aa80na, ea01vlr" + colunaValor + " FROM Ea01 "	+
				"INNER JOIN Ab15 ON ea01tipo = ab15id " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " + 
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				pwEntidade.getWhere("WHERE") + 
				pwTipoDoc.getWhere("AND") +
				" AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal AND ea01ecfcaixa BETWEEN :ecfCaixaInicial AND :ecfCaixaFinal " +
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " +
				(considerarSemRegistroEcf ? " AND (SELECT COUNT(*) FROM Ea016 WHERE ea016data = ea01dtemis AND ea016tipo = ea01tipo AND ea016num = ea01num AND ea016ent = ea01ent AND ea016ecfserie = ea01ecfserie) = 0 " : "") +
				this.getWherePadrao("AND") + 
				" ORDER BY ab15codigo, ea01num");
			
			query.setParametrosWhere(pwEntidade);
			query.setParametrosWhere(pwTipoDoc);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("emissaoInicial", emissaoInicial);
			query.setParametro("emissaoFinal", emissaoFinal);
			query.setParametro("ecfCaixaInicial", ecfCaixaInicial);
			query.setParametro("ecfCaixaFinal", ecfCaixaFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por entidade e documentos selecionados não cancelados, não atrelados, aprovados, tipo de operação 5 e 7.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento, filtrando 
// os documentos não cancelados, não atrelados, aprovados, não totalmente atendidos,
// das operações informadas e que possuam itens sem item SI.
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrelAndAprovAndNaoAtendidoAndOperacaoANDSi(final Long pTipoDocID,
			final ParametrosWhere pCriteria, final Integer[] pOperacao) throws BancoDadosException {	

		Session session = null;
		try{			
			session = this.openSession();
			
			Query query = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01dtemis, ab80codigo, aa80na" + 
				" FROM Ea01 " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " + 
				"INNER JOIN Aa80 ON ab80ent = aa80id " + 
				"WHERE " +
				"ea01tipo = :idTipoDoc " + 
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " + 
				"AND ea01oper IN (:opers) AND ea01pedatend < 2 " +
				"AND ea01si = 1 " +
				"AND (SELECT COUNT(*) FROM Ea011 WHERE ea011doc = ea01id AND ea011itemsi IS NULL) > 0 " +
				pCriteria.getWhere("AND") + 
				this.getWherePadrao("AND") +
				" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			// The array is bound to IN (:opers). For example {2,3} matches operation 2 or 3.
			query.setParametro("opers", pOperacao);
			query.setParametrosWhere(pCriteria);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém o valor total dos pedidos de compra de um usuário, num mês e ano específico
// -----------------------------------------------------------------------------------------------------
	public Decimal findValorTotalPedidosCompraByUsuarioByMesAndAno(Long idUsuario, int mes, int ano, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
			// The sum column is chosen by decimaisValor in the same way as the other ea01vlr
			// suffixes. The month and year are compared separately, so mes is 1 to 12; for example
			// mes 3 with ano 2020 covers all of March of that year.
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral FROM Ea01 " +
					"WHERE ea01dn = :idAa30 AND Month(ea01dtemis) = :mes AND Year(ea01dtemis) = :ano " +
					"AND ea01oper = 2 " +
					this.getWherePadrao("AND"));
			
			query.setParametro("idAa30", idUsuario);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			// SQL SUM returns null when no row matches, which this check turns into zero.
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (total != null) {
				return total;
			}
			// Callers always get a Decimal, never null.
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos pedidos de compra por usuário dono de registro, mês e ano.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor total dos documentos emitidos por uma entidade
	* @param idEntidade (ID da entidade)
	* @param decimaisValor
	* @return Decimal
    * @throws BancoDadosException
    */
	@Custom(projeto = "BabyRoger")
	public Decimal findValorTotalDocumentosEmitidosByEntidade(Long idEntidade, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral FROM Ea01 " +
					"WHERE ea01ent = :idAb80 AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01scf = 2 " + 
					this.getWherePadrao("AND"));
			
			query.setParametro("idAb80", idEntidade);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (total != null) {
				return total;
			}
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos emitidos por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor total e a quantidade dos documentos de venda de uma entidade num período
	* @param operSimplificada (aceita true ou false. Se true use oper = 1 e tipooper = 1, se false use oper = 3 tipooper = 2).
	* @param idEntidade (ID da entidade)
	* @param dataInicial (Data Inicial)
	* @param dataFinal (Data Final)
	* @param pw
	* @param decimaisValor
	* @return ListResultSet com totalGeral e qtdeVendas
    * @throws BancoDadosException
    */
	public ListResultSet findValorTotalDocumentosVendaByEntidadeBetweenData(boolean operSimplificada, Long idEntidade, Date dataInicial, Date dataFinal, ParametrosWhere pw, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
						
			// The SUM and COUNT come back as one row; with no matching documents, totalGeral is
			// null and qtdeVendas is 0, because SQL aggregates return that on an empty set.
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral, COUNT(ea01id) As qtdeVendas " +
					"FROM Ea01 " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND " +
					"ea01ent = :idAb80 AND ea01cancdata IS NULL AND ea01atreldata IS NULL " +
					"AND ea01dtemis BETWEEN :dataInicial AND :dataFinal " + 
					pw.getWhere("AND") +
					this.getWherePadrao("AND"));
			
			query.setParametro("idAb80", idEntidade);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// oper and tipooper switch together: true gives 1/1 and false gives 3/2, matching the
			// javadoc.
			query.setParametro("oper", operSimplificada ? 1 : 3);
			query.setParametro("tipooper", operSimplificada ? 1 : 2);
			query.setParametrosWhere(pw);			
						
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos e qtde de vendas por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor total dos pedidos aprovados, em aberto ou atendidos parcialmente, de uma entidade
	* @param idEntidade (ID da entidade)
	* @param decimaisValor
	* @return Decimal
    * @throws BancoDadosException
    */
	@Custom(projeto = "BabyRoger")
	public Decimal findValorTotalPedidosAprovadosByEntidade(Long idEntidade, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
			// Aberto ou Atendido Parcial
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral FROM Ea01 " +
					"WHERE ea01ent = :idAb80 AND ea01oper = 3 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01pedatend IN (0,1) " + 
					this.getWherePadrao("AND"));
			
			query.setParametro("idAb80", idEntidade);

			// A null sum means the entity has no such orders, and zero is returned instead.
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (total != null) {
				return total;
			}
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos pedidos aprovados por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor de um documento a partir do seu ID
	* @param idDoc (ID do documento)
	* @param decimaisValor
	* @return Decimal
    * @throws BancoDadosException
    */
	public Decimal findValorByDoc(Long idDoc, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();

			// There is no status filter here, so cancelled or linked documents also return their
			// value.
			Query query = session.createQuery("SELECT ea01vlr" + decimaisValor + " As valor FROM Ea01 " +
					"WHERE ea01id = :idDoc " );			

			query.setParametro("idDoc", idDoc);
			query.setMaxResults(1);
			
			// A missing document and a null value in the column both give zero, so callers cannot
			// tell those two cases apart.
			Decimal valDoc = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (valDoc != null) {
				return valDoc;
			}
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor do documento a partir do id.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

  /**
   * Returns null, not an empty result, when the list is null or empty, so callers must check for
   * null. It also keeps an empty IN () clause out of the SQL.
   */
  public ListResultSet findValorTotalDocumentosEmitidosByIdsEntidade(final List<Long> ids, final int indiceValor) throws BancoDadosException {
    if (ids == null || ids.size() == 0)
      return null;

    Session session = null;
    try {
      session = openSession();
      // indiceValor picks which ea01vlrN column gets summed. For example, 3 sums ea01vlr3. Column
      // names cannot be bound as parameters, so the number is written into the SQL text. Only
      // canceled-free, unattached rows with ea01scf 0 or 2 count.
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ab80codigo, SUM(ea01vlr").append(indiceValor).append(") As valor ")
          .append("FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent ")
          .append("WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ")
          .append("ea01scf IN (0, 2) AND ea01ent IN (:idsAb80) ").append(getWherePadrao("AND"))
          .append(" GROUP BY ab80codigo ORDER BY ab80codigo")
          .toString());
      // The IN list is bound as a whole collection, so one call handles any number of ids.
      query.setParametro("idsAb80", ids);
      query.setParametro("oper", 1);
      query.setParametro("tipoOper", 1);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao obter o valor total dos documentos emitidos por entidade.", e);
    } finally {
      // Runs even when openSession failed, so the session may still be null here.
      RootDAO.closeSession(session);
    }
  }

  /**
   * Filtros de situação: 0 = sem a situação, 1 = com a situação, demais valores = sem filtro.
   */
  public ListResultSet findPedssByEntAndRepAndUNAndTipoAndPedCliBetweenEmisEntradaNum(final Long idEntidade, final Long idRepresentante, final Long idUnidade, final Long idTipo, final String pedidoCliente, final Date dtEmisIni, final Date dtEmisFin, final int numIni, final int numFin, final int situacaoCancelamento, final int situacaoAtrelamento, final int operacao, final int situacaoAtendimento, final int situacaoAprovacao, final int situacaoDesbloqueio, final int indiceValor) throws BancoDadosException {
    Session session = null;
    try {
      String filtroEnt = idEntidade != null ? " AND ea01ent = :idAb80Ent " : "";
      // One representative id is matched against all five representative slots. The same named
      // parameter appears five times and is bound once.
      String filtroRep = idRepresentante != null ? " AND (ea01rep0 = :idAb80Rep OR ea01rep1 = :idAb80Rep OR ea01rep2 = :idAb80Rep OR ea01rep3 = :idAb80Rep OR ea01rep4 = :idAb80Rep) " : "";
      String filtroTipo = idTipo != null ? " AND ea01tipo = :idAb15 " : "";
      String filtroSubconsulta = "";

      // The item subquery is added only when a unit or a customer order is given. When both are
      // given, one and the same Ea011 item must match both, not two different items.
      if (idUnidade != null || pedidoCliente != null) {
        String sqlSubconsulta = " AND (SELECT COUNT(*) FROM Ea011 WHERE ea011doc = ea01id ";
        String filtroUn = idUnidade != null ? " AND ea011un = :idAb36 " : "";
        String filtroPedCli = pedidoCliente != null ? " AND ea011pedcli = :pedCli " : "";
        filtroSubconsulta = sqlSubconsulta + filtroUn + filtroPedCli + ") > 0 ";
      }

      // Each filter becomes an empty string for values outside its listed codes, so any such value
      // means "no filter".
      String filtroCancelamento = situacaoCancelamento == 0 ? " AND ea01cancdata IS NULL " : situacaoCancelamento == 1 ? " AND ea01cancdata IS NOT NULL " : "";
      String filtroAtrelamento = situacaoAtrelamento == 0 ? " AND ea01atreldata IS NULL " : situacaoAtrelamento == 1 ? " AND ea01atreldata IS NOT NULL " : "";
      String filtroOperacao = operacao == 0 ? " AND ea01oper = 2 " : operacao == 1 ? " AND ea01oper = 3 " : " AND ea01oper IN (2,3) ";
      String filtroAtendimento = situacaoAtendimento == 0 ? " AND ea01pedatend = 0 " : situacaoAtendimento == 1 ? " AND ea01pedatend = 1 "  : situacaoAtendimento == 2 ? " AND ea01pedatend < 2 "  : situacaoAtendimento == 3 ? " AND ea01pedatend = 2 "  : "";
      String filtroAprovacao = situacaoAprovacao == 0 ? " AND ea01aprovdata IS NULL " : situacaoAprovacao == 1 ? " AND ea01aprovdata IS NOT NULL " : "";
      String filtroDesbloqueio = situacaoDesbloqueio == 0 ? " AND ea01dtdesbloq IS NOT NULL " : situacaoDesbloqueio == 1 ? " AND ea01dtdesbloq IS NULL " : "";

      session = openSession();
      // indiceValor chooses the ea01vlrN column that comes back as totalGeral. Ab15 is joined
      // twice under aliases, once for the order type and once for the attached type. The second
      // join is LEFT because unattached orders have no ea01atreltipo.
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ea01id, ab15ped.ab15codigo As codigoPedido, ab15ped.ab15nome As nomePedido, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea01pedatend, ea01cancdata, ea01atreldata, ab15atrelado.ab15codigo As codigoAtrelado, ab15atrelado.ab15nome As nomeAtrelado, ea01atrelnum, ab80codigo, aa80na, ea01vlr").append(indiceValor).append(" As totalGeral ")
          .append("FROM Ea01 ")
          .append("INNER JOIN Ab80 ON ea01ent = ab80id ")
          .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
          .append("INNER JOIN Ab15 ab15ped ON ea01tipo = ab15ped.ab15id ")
          .append("LEFT JOIN Ab15 ab15atrelado ON ea01atreltipo = ab15atrelado.ab15id ")
          .append("WHERE ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
          .append("AND ea01num BETWEEN :numIni AND :numFin ")
          .append(filtroEnt)
          .append(filtroRep)
          .append(filtroTipo)
          .append(filtroSubconsulta)
          .append(filtroCancelamento)
          .append(filtroAtrelamento)
          .append(filtroOperacao)
          .append(filtroAtendimento)
          .append(filtroAprovacao)
          .append(filtroDesbloqueio)
          .append(getWherePadrao("AND"))
          .append(" ORDER BY ea01dtemis DESC, ea01num DESC, ab15ped.ab15codigo DESC")
          .toString());
      // Optional parameters are bound only when their SQL fragment was added above. Binding a name
      // that is missing from the SQL, or leaving out one that is present, makes the query fail, so
      // both conditions must stay in step.
      if (idEntidade != null) query.setParametro("idAb80Ent", idEntidade);
      if (idRepresentante != null) query.setParametro("idAb80Rep", idRepresentante);
      if (idTipo != null)query.setParametro("idAb15", idTipo);
      if (idUnidade != null) query.setParametro("idAb36", idUnidade);
      if (pedidoCliente != null) query.setParametro("pedCli", pedidoCliente);
      // Dates and number range are always bound. BETWEEN includes both ends, so both bounds must
      // be given.
      query.setParametro("dtEmisIni", dtEmisIni);
      query.setParametro("dtEmisFin", dtEmisFin);
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar pedidos por aprovação, atendimento, cancelamento, atrelamento e entidade.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Filtros de situação: 0 = sem a situação, 1 = com a situação, demais valores = sem filtro.
   */
  public ListResultSet findDocsByEntAndRepAndUNAndTipoAndPedCliBetweenEmisEntradaNum(final Long idEntidade, final Long idRepresentante, final Long idUnidade, final Long idTipo, final String pedidoCliente, final Date dtEmisIni, final Date dtEmisFin, final int numIni, final int numFin, final int situacaoCancelamento, final int situacaoAtrelamento, final int operacao, final ParametrosWhere where, final int indiceValor) throws BancoDadosException {
    Session session = null;
    try {
      String filtroEnt = idEntidade != null ? " AND ea01ent = :idAb80Ent " : "";
      String filtroRep = idRepresentante != null ? " AND (ea01rep0 = :idAb80Rep OR ea01rep1 = :idAb80Rep OR ea01rep2 = :idAb80Rep OR ea01rep3 = :idAb80Rep OR ea01rep4 = :idAb80Rep) " : "";
      String filtroTipo = idTipo != null ? " AND ea01tipo = :idAb15 " : "";
      String filtroSubconsulta = "";

      if (idUnidade != null || pedidoCliente != null) {
        String sqlSubconsulta = " AND (SELECT COUNT(*) FROM Ea011 WHERE ea011doc = ea01id ";
        String filtroUn = idUnidade != null ? " AND ea011un = :idAb36 " : "";
        String filtroPedCli = pedidoCliente != null ? " AND ea011pedcli = :pedCli " : "";
        filtroSubconsulta = sqlSubconsulta + filtroUn + filtroPedCli + ") > 0 ";
      }

      String filtroCancelamento = situacaoCancelamento == 0 ? " AND ea01cancdata IS NULL " : situacaoCancelamento == 1 ? " AND ea01cancdata IS NOT NULL " : "";
      String filtroAtrelamento = situacaoAtrelamento == 0 ? " AND ea01atreldata IS NULL " : situacaoAtrelamento == 1 ? " AND ea01atreldata IS NOT NULL " : "";
      // Here the operation codes are 0 and 1, not the 2 and 3 used for orders. Any value other
      // than 0 or 1 selects both.
      String filtroOperacao = operacao == 0 ? " AND ea01oper = 0 " : operacao == 1 ? " AND ea01oper = 1 " : " AND ea01oper IN (0,1) ";

      session = openSession();
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01serie, ea01dtemis, ea01dtes, ea01cancdata, ea01atreldata, ab80codigo, aa80na, ea01vlr").append(indiceValor).append(" As totalGeral ")
          .append("FROM Ea01 ")
          .append("INNER JOIN Ab80 ON ea01ent = ab80id ")
          .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
          .append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
          .append("WHERE ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
          .append("AND ea01num BETWEEN :numIni AND :numFin ")
          .append(where.getWhere("AND"))
          .append(filtroEnt)
          .append(filtroRep)
          .append(filtroTipo)
          .append(filtroSubconsulta)
          .append(filtroCancelamento)
          .append(filtroAtrelamento)
          .append(filtroOperacao)
          .append(getWherePadrao("AND"))
          .append(" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC")
          .toString());
      if (idEntidade != null) query.setParametro("idAb80Ent", idEntidade);
      if (idRepresentante != null) query.setParametro("idAb80Rep", idRepresentante);
      if (idTipo != null) query.setParametro("idAb15", idTipo);
      if (idUnidade != null) query.setParametro("idAb36", idUnidade);
      if (pedidoCliente != null) query.setParametro("pedCli", pedidoCliente);
      query.setParametro("dtEmisIni", dtEmisIni);
      query.setParametro("dtEmisFin", dtEmisFin);
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametrosWhere(where);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar documentos por cancelamento e entidade.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Lists documents still waiting for approval by this user, where the user's Ea017 row has no
   * date yet. isCompra true means operation 2, false means 3. Range bounds are all required.
   */
  public ListResultSet findByUsuarioAndNaoAprovados(final Long idUsuario, final boolean isCompra, final Integer numInicial, final Integer numFinal, final Date dataInicial, final Date dataFinal, final Long idTipo, final Decimal indice1, final Decimal indice2, final Decimal indice3, final Decimal indice4) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ea01id, ab15id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ab80id, ea01obs3, ab31codigo, ab31nome ")
          .append(indice1 != null ? ", ea01vlr" + indice1.intValue() : "")
          .append(indice2 != null ? ", ea01vlr" + indice2.intValue() : "")
          .append(indice3 != null ? ", ea01vlr" + indice3.intValue() : "")
          .append(indice4 != null ? ", ea01vlr" + indice4.intValue() : "")
          .append(" FROM Ea01 ")
          .append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
          .append("INNER JOIN Ab80 ON ea01ent = ab80id ")
          .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
          .append("INNER JOIN Ea017 ON ea01id = ea017doc ")
          .append("LEFT JOIN Ab31 ON ea01condpgto = ab31id ")
          .append("WHERE ea01cancdata IS NULL AND ea01aprovdata IS NULL AND ea01atreldata IS NULL AND ea017data IS NULL AND ea017user = :idUsuario AND ea01oper = :operacao AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01tipo = :idTipo AND ea01dtdesbloq IS NOT NULL ")
          .append("AND ea01num BETWEEN :numInicial AND :numFinal ")
          .append(getWherePadrao("AND"))
          .append(" ORDER BY ea01num")
          .toString());
      query.setParametro("idUsuario", idUsuario);
      query.setParametro("operacao", isCompra ? 2 : 3);
      query.setParametro("numInicial", numInicial);
      query.setParametro("numFinal", numFinal);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametro("idTipo", idTipo);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar os documentos que ainda não foram aprovados pelo usuário informado.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Same result shape as the range-based variant, but restricted to the given document ids.
   * Returns null for a null or empty list.
   */
  public ListResultSet findByUsuarioAndNaoAprovados(final Long idUsuario, final boolean isCompra, final List<Long> ids, final Decimal indice1, final Decimal indice2, final Decimal indice3, final Decimal indice4) throws BancoDadosException {
    if (ids == null || ids.size() == 0)
      return null;

    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ea01id, ab15id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ab80id, ea01obs3, ab31codigo, ab31nome ")
          .append(indice1 != null ? ", ea01vlr" + indice1.intValue() : "")
          .append(indice2 != null ? ", ea01vlr" + indice2.intValue() : "")
          .append(indice3 != null ? ", ea01vlr" + indice3.intValue() : "")
          .append(indice4 != null ? ", ea01vlr" + indice4.intValue() : "")
          .append(" FROM Ea01 ")
          .append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
          .append("INNER JOIN Ab80 ON ea01ent = ab80id ")
          .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
          .append("INNER JOIN Ea017 ON ea01id = ea017doc ")
          .append("LEFT JOIN Ab31 ON ea01condpgto = ab31id ")
          .append("WHERE ea01cancdata IS NULL AND ea01aprovdata IS NULL AND ea01atreldata IS NULL AND ea017data IS NULL AND ea017user = :idUsuario AND ea01oper = :operacao AND ea01dtdesbloq IS NOT NULL ")
          .append("AND ea01id IN (:ea01ids) ")
          .append(getWherePadrao("AND"))
          .append(" ORDER BY ab15codigo, ea01num") // código do tipo, após número
          .toString());
      query.setParametro("idUsuario", idUsuario);
      query.setParametro("operacao", isCompra ? 2 : 3);
      query.setParametro("ea01ids", ids);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar os documentos que ainda não foram aprovados pelo usuário informado.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Only canceled documents whose ea01pedatend is below 2 are listed, ordered by number.
   */
  public ListResultSet findCanceladosByOperEmisTipo(final int indiceValor, final boolean isCompra, final Integer numInicial, final Integer numFinal, final Date dataInicial, final Date dataFinal, final Long idTipo) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01aprovdata, ea01cancdata, ea01vlr").append(indiceValor).append(" As valorTotal ")
          .append("FROM Ea01 ")
          .append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
          .append("INNER JOIN Ab80 ON ea01ent = ab80id ")
          .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
          .append("WHERE ea01cancdata IS NOT NULL AND ea01oper = :operacao AND ea01pedatend < 2 AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01tipo = :idTipo ")
          .append("AND ea01num BETWEEN :numInicial AND :numFinal ")
          .append(getWherePadrao("AND"))
          .append(" ORDER BY ea01num")
          .toString());
      query.setParametro("operacao", isCompra ? 2 : 3);
      query.setParametro("numInicial", numInicial);
      query.setParametro("numFinal", numFinal);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametro("idTipo", idTipo);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar os documentos cancelados por operação, emissão, tipo.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Lists documents already approved, with ea017data set, either by this user or by any user whose
   * access level is at most nivel. There is one row per matching approval, so a document can
   * repeat.
   */
  public ListResultSet findAprovadosByOperEmisTipoUserNivel(final int indiceValor, final boolean isCompra, final Integer numInicial, final Integer numFinal, final Date dataInicial, final Date dataFinal, final Long idTipo, final Long idUsuario, final Integer nivel) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(new StringBuilder()
          .append("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01aprovdata, ea01cancdata, ea01vlr").append(indiceValor).append(" As valorTotal, aa30user, aa30nome, ea017id, ea017data ")
          .append("FROM Ea01 ")
          .append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
          .append("INNER JOIN Ab80 ON ea01ent = ab80id ")
          .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
          .append("INNER JOIN Ea017 ON ea017doc = ea01id ")
          .append("INNER JOIN Aa30 ON ea017user = aa30id ")
          .append("WHERE (ea017data IS NOT NULL AND (ea017user = :idAa30 OR aa30nivelacesso <= :nivel)) ")
          .append(" AND ea01oper = :operacao AND ea01pedatend < 2 AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01tipo = :idTipo ")
          .append(" AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(") ")
          .append("AND ea01num BETWEEN :numInicial AND :numFinal ")
          .append(getWherePadrao("AND"))
          .append(" ORDER BY ea01num")
          .toString());
      query.setParametro("operacao", isCompra ? 2 : 3);
      query.setParametro("numInicial", numInicial);
      query.setParametro("numFinal", numFinal);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametro("idTipo", idTipo);
      query.setParametro("idAa30", idUsuario);
      query.setParametro("nivel", nivel);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar os documentos aprovados por operação, emissão, tipo, usuário e nível.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Open, unattached, uncanceled documents that are not yet approved, or that are approved but
   * have no Ea017 approval rows. ea01sce and ea01pedatend must also be 0. The where conditions are
   * added to the fixed ones and bound by setParametrosWhere.
   */
  public ListResultSet findByParametrosWhereAndOperacao(final ParametrosWhere where, final int operacao) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      Query query = session.createQuery(
          "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na " +
              "FROM Ea01 INNER JOIN Ab15 ON ea01tipo = ab15id " +
              "INNER JOIN Ab80 ON ea01ent = ab80id " +
              "INNER JOIN Aa80 ON ab80ent = aa80id " +
              "WHERE ea01oper = :oper AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND (ea01aprovdata IS NULL OR (ea01aprovdata IS NOT NULL AND (SELECT COUNT(*) FROM Ea017 WHERE ea017doc = ea01id) = 0)) AND ea01sce = 0 AND ea01pedatend = 0 " +
              where.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ea01dtemis, ab15codigo, ea01num"
          );
      query.setParametro("oper", operacao);
      query.setParametrosWhere(where);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar os documentos pesquisados no intervalo e operação informados.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Looks up a sales order (operation 3) by type and number. Returns null when either key is null,
   * without opening a session.
   */
  public Ea01 findPedidoVenda(Long idTipo, Integer numero) {
    if (idTipo == null)
      return null;
    if (numero == null)
      return null;

    Session session = null;
    try {
      session = openSession();
      // Filters by company only, through getWhereEmpresa, instead of the default filter used
      // elsewhere in this class.
      Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :ea01num AND ea01oper = :oper " + getWhereEmpresa("AND"));

      // The query is marked cacheable, so repeated lookups with the same type and number may be
      // answered without a new trip to the database.
      query.setCacheableQuery(true);
      query.setParametro("idAb15", idTipo);
      query.setParametro("ea01num", numero);
      query.setParametro("oper", 3);

      // Expects at most one document per type, number and operation in the company filter.
      return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar pedido de venda - Ea01.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * isVenda true selects operation 3 and false selects 2. tipoOper is fixed at 2. Only approved,
   * unlocked, open and uncanceled orders are returned.
   */
  public ListResultSet findPedidoCompraOrVendaByPeriodo(Date dtInicial, Date dtFinal, boolean isVenda) {
    Session session = null;
    try {
      session = openSession();
      // Joining Ea013 gives one row per installment. The period is tested against each
      // installment's due date, not the emission date, so one order can appear several times.
      Query query = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01natoper, ea01dtemis, ab80codigo, aa80na, ea013dtvcton, ea013valor FROM Ea01 " +
                                          "INNER JOIN Ab80 ON ab80id = ea01ent " +
                                          "INNER JOIN Aa80 ON aa80id = ab80ent " +
                                          "INNER JOIN Ea013 ON ea013doc = ea01id " +
                                          "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01pedatend = 0 AND ea013dtvcton BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " +
                                          getWhereEmpresa("AND") + " ORDER BY ea01num, ea01dtemis");
      query.setParametro("oper", isVenda ? 3 : 2);
      query.setParametro("tipoOper", 2);
      query.setParametro("dtInicial", dtInicial);
      query.setParametro("dtFinal", dtFinal);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar pedidos - Ea01.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtem os vencimentos (data e valor) dos pedidos nao atendidos, aprovados, desbloqueados e nao cancelados cujo vencimento
	 * e anterior a data informada.
	 * @param dtVencAte		Data limite (exclusiva) de vencimento.
	 * @param tipoOper		Define a operacao dos pedidos: true=3 ou false=2.
	 * @return Listagem do resltado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedidoCompraOrVendaByPeriodoAnterior(Date dtVencAte, boolean tipoOper) {
		// The boolean picks the operation code: true gives 3 and false gives 2. It is bound to
		// :oper below.
		int oper = (tipoOper) ? 3 : 2;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ea013dtvcton, ea013valor" +
			" FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ea013 ON ea013doc = ea01id" +
			" WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01pedatend = :ped AND" +
			" ea013dtvcton < :data AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
			+ getWhereEmpresa("AND") + " ORDER BY ea013dtvcton");
			query.setParametro("oper", oper);
			// ea01tipooper is always bound to 2 here, whatever tipoOper is; only ea01oper (3 or 2)
			// changes with the flag.
			query.setParametro("tipoOper", 2);
			// ea01pedatend = 0 keeps only orders with no fulfilment yet; the other date checks in
			// the query add cancellation, approval, unblock and atreldata conditions.
			query.setParametro("ped", 0);
			// The comparison with ea013dtvcton is strict (<), so instalments due exactly on
			// dtVencAte are left out.
			query.setParametro("data", dtVencAte);
			return query.getListResultSet();
		}
		catch (Exception e) {
			// Any failure, including one while building or binding the query, is wrapped in
			// BancoDadosException, so callers only see that type.
			throw new BancoDadosException("Erro ao localizar pedidos - Ea01.", e);
		}
		finally {
			// The session is closed in every case, including when the query fails and the
			// exception is rethrown.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Consulta dos itens de pedidos por representante e mes e ano de emissao.
	 * @param tipoOper				Define a operacao do documento: true=3 ou false=1 (neste caso filtra tambem ea01tipooper = 1). 
	 * @param meses					Meses (NUMMESES) de emissao dos pedidos.
	 * @param where					OBJETO COM CONDIOES DE BUSCA GENERICAS
	 * @param indiceVlr1			Define o indice do primeiro campo de valor do item (ea011vlr). 
	 * @param indiceVlr2			Define o indice do segundo campo de valor do item (ea011vlr).
	 * @param somenteIndisponiveis	Define se deve filtrar apenas os itens com ab50di nulo.
	 * @param somenteDispVenda		Define se deve filtrar apenas os itens com ab50dispvenda = 1.
	 * @param indiceRep				Define o indice do representante (0=ea01rep0, 1=ea01rep1, etc).
	 * @return Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedVdaByMesAnoAndRepresentantes(boolean tipoOper, Set<Integer> meses, ParametrosWhere where, int indiceVlr1, int indiceVlr2, boolean somenteIndisponiveis, boolean somenteDispVenda, int indiceRep) {
		Session session = null;
		try {
			// With tipoOper true no ea01tipooper condition is added at all. With false the clause
			// is appended, and its :tipooper placeholder is bound to 1 further down. Both choices
			// must change together.
			String oper = tipoOper ? "" : "AND ea01tipooper = :tipooper ";
			session = openSession();
			// indiceRep, indiceVlr1 and indiceVlr2 are concatenated into column names. For
			// example, indiceRep = 2 selects ea01rep2 and joins Ab80 on ea01rep2. Each index must
			// name an existing column, or the query fails and BancoDadosException is thrown.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01dtemis, ea01ent, ea01tabpreco, ea01condpgto, ea01rep")
				.append(indiceRep).append(", ea011vlr").append(indiceVlr1).append(", ea011vlr").append(indiceVlr2).append(", ea011item ")
				.append("FROM Ea01 ")
				.append("INNER JOIN Ea011 ON ea01id = ea011doc ")
				.append("INNER JOIN Ab50 ON ea011item = ab50id ")
				.append("LEFT JOIN Ab80 ON ea01rep").append(indiceRep).append(" = ab80id ")
				.append("WHERE ea01oper = :oper ").append(oper).append(" AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) IN (:meses) AND ")
				.append("ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL ")
				.append(somenteIndisponiveis ? " AND ab50di IS NULL " : "")
				.append(somenteDispVenda ? " AND ab50dispvenda = 1 " : "")
				.append(where.getWhere("AND"))
				.append(getWhereEmpresa("AND"))
				.toString());
			// ea01oper is 3 for true and 1 for false. This differs from
			// findPedidoCompraOrVendaByPeriodoAnterior, which uses 2 for false.
			query.setParametro("oper", tipoOper ? 3 : 1);
			if (!tipoOper) {
				query.setParametro("tipooper", 1);
			}
			// meses is matched against NUMMESES(MONTH, YEAR) of the issue date, so its values must
			// be produced by the same NUMMESES calculation.
			query.setParametro("meses", meses);
			// The generic filter's placeholders are bound after the query text has been built from
			// where.getWhere, so both must come from the same ParametrosWhere object.
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos de venda - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Consulta de pedidos de venda nao atendidos e sem lote, de acordo com filtros de busca.
	 * @param idTipo			Id do tipo de documento. 
	 * @param numInicial		Campo inicial para o intervalo do numero do documento. 
	 * @param numFinal			Campo final para o intervalo do numero do documento. 
	 * @param dtEmisInicial		Campo inicial para o intervalo de emissao. 
	 * @param dtEmisFinal		Campo final para o intervalo de emissao. 
	 * @param filtro			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro1			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro2			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro3			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro4			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro5			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro6			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param frete				Define o tipo de frete do documento (9=nao filtra). 
	 * @param ordenacao			Define a ordem de classificacao do resultado da busca (0=por data, 1=por codigo da entidade, 2=por nome da entidade, 3=por municipio, 4=por regiao e municipio, 5=por regiao e codigo da entidade ou 6=por regiao e nome da entidade). 
	 * @param indiceVlr1		Define o indice do primeiro campo de valor (ea01vlr). 
	 * @param indiceVlr2		Define o indice do segundo campo de valor (ea01vlr).
	 * @param indiceVlr3		Define o indice do terceiro campo de valor (ea01vlr).
	 * @return					Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedVdaByFiltro(Long idTipo, Integer numInicial, Integer numFinal, Date dtEmisInicial, Date dtEmisFinal, ParametrosWhere filtro, ParametrosWhere filtro1, 
			ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6, int frete, int ordenacao, int indiceVlr1, int indiceVlr2, int indiceVlr3) {
		// Each ordenacao value from 0 to 6 maps to an ORDER BY list, and ea01dtemis, ea01num is
		// always the final tie-break. Only those seven values set an order.
		String ordem = "";
		if (ordenacao == 0) {
			ordem = "ea01dtemis, ea01num";
		}
		else if (ordenacao == 1) {
			ordem = "ab80entidade.ab80codigo, ea01dtemis, ea01num";
		}
		else if (ordenacao == 2) {
			ordem = "aa80entidade.aa80na, ea01dtemis, ea01num";
		}
		else if (ordenacao == 3) {
			ordem = "aa601nome, ea01dtemis, ea01num";
		}
		else if (ordenacao == 4) {
			ordem = "aa64nome, aa601nome, ea01dtemis, ea01num";
		}
		else if (ordenacao == 5) {
			ordem = "aa64nome, ab80entidade.ab80codigo, ea01dtemis, ea01num";
		}
		else if (ordenacao == 6) {
			ordem = "aa64nome, aa80entidade.aa80na, ea01dtemis, ea01num";
		}
		// frete 9 means no freight filter. Any other value adds the ea012despfrete condition.
		String sinalSql = (frete == 9) ? "" : " AND ea012despfrete = :frete ";  
		Session session = null;
		try {
			session = openSession();
			// The NOT IN subquery drops orders already linked to a lot in Ea101/Ea10. The Ea10
			// rows are restricted by the standard where clause for that class.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01id, ea01num, ea01dtemis, ea01aprovdata, ea01dtentrega, ea01dtdesbloq, ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa64nome, aa601nome, aa60uf, ea012eendereco, ea012ebairro, ea012enumero, ea012ecomplem, ")
				.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ab80Entrega.ab80codigo As codEntidadeEntrega, aa80Entrega.aa80na As naEntidadeEntrega, ")
				.append("ab31codigo, ab31nome, ")
				.append("ab60codigo, ab60descr, ea012despfrete, ")
				.append("ea01obs1, ea01obs4, ea01vlr").append(indiceVlr1).append(", ea01vlr").append(indiceVlr2).append(", ea01vlr").append(indiceVlr3)
				.append(" FROM Ea01 ")
				.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ")
				.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ")
				.append("LEFT JOIN Ab31 ON ea01condpgto = ab31id ")
				.append("LEFT JOIN Ab60 ON ea01tabpreco = ab60id ")
				.append("LEFT JOIN Ea012 ON ea012doc = ea01id ")
				.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ")
				.append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
				.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ")
				.append("LEFT JOIN Aa62 ON aa62id = ea012ecep ")
				.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ")
				.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ")
				.append("LEFT JOIN Ab80 ab80Entrega ON ab80Entrega.ab80id = ea012eent ")
				.append("LEFT JOIN Aa80 aa80Entrega ON ab80Entrega.ab80ent = aa80Entrega.aa80id ")
				.append("WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :numI AND :numF AND ea01oper = :oper AND ea01pedatend < 2 ")
				.append(sinalSql)
				.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ")
				.append(filtro.getWhere("AND"))
				.append(filtro1.getWhere("AND"))
				.append(filtro2.getWhere("AND"))
				.append(filtro3.getWhere("AND"))
				.append(filtro4.getWhere("AND"))
				.append(filtro5.getWhere("AND"))
				.append(filtro6.getWhere("AND"))
				.append("AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL ")
				.append(" AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(") ")
				.append(getWherePadrao("AND"))
				.append(" ORDER BY ").append(ordem)
				.toString());
			// The query is marked cacheable. Repeated calls with identical text and parameters may
			// be answered from the cache.
			query.setCacheableQuery(true);
			query.setParametro("idAb15", idTipo);
			query.setParametro("numI", numInicial);
			query.setParametro("numF", numFinal);
			query.setParametro("dtEmisI", dtEmisInicial);
			query.setParametro("dtEmisF", dtEmisFinal);
			// This overload always searches operation 3 and ea01pedatend below 2, that is statuses
			// 0 and 1.
			query.setParametro("oper", 3);
			// :frete is bound only when its clause was appended, so binding stays in step with the
			// query text.
			if (sinalSql.length() > 0) {
				query.setParametro("frete", frete);
			}
			query.setParametrosWhere(filtro);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos de venda - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Consulta de pedidos por intervalo de operacao, tipo, numero, emissao, entidade e representante, de acordo com filtros de busca. 
	 * @param oper			Operacao do documento (ea01oper). 
	 * @param filtro		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param numInicial	Campo inicial para o intervalo do numero do documento. 
	 * @param numFinal		Campo final para o intervalo do numero do documento. 
	 * @param dtEmisInicial	Campo inicial para o intervalo de emissao. 
	 * @param dtEmisFinal	Campo final para o intervalo de emissao. 
	 * @param filtro1		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro2		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro3		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro4		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro5		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro6		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro7		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro8		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param indiceVlr		Define o indice do campo de valor (ea01vlr). 
	 * @param incluiAtendimento2	Define se o resultado da busca deve incluir documentos com status de atendimento 2.  
	 * @param incluiAtendimento0e1	Define se o resultado da busca deve incluir documentos com status de atendimento 0 ou 1.
	 * @param filtroAprovacao		Define o filtro de aprovacao: 0=Nao filtrar, 1=Somente aprovados, 2=Somente nao aprovados, 3=Somente aprovados por usuario aprovador ou 4=Apenas nao aprovados por usuario aprovador. 
	 * @param idsAprovadores		Lista com os IDs dos usuarios aprovadores.
	 * @param somenteDesbloqueados	Define se a busca deve retornar os documentos desbloqueados.
	 * @param filtroBloqueio	Define o filtro de bloqueio: 0=Nao filtrar, 1=Somente nao desbloqueados, 2=Somente bloqueados em consistencias do usuario logado. 	
	 * @param filtroCb06	Define se o documento deve possuir registro em Cb06: 0=Nao possui, 1=Possui ou 2=Nao filtrar. 
	 * @param filtroLote	Define se o documento deve possuir lote associado: 0=Nao possui, 1=Possui ou 2=Nao filtrar. 
	 * @param pedCliente	Numero do pedido de cliente (ea011pedcli). 
	 * @return				Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedidosByOperBetweenTipoNumeroEmissaoEntidadeRepresentante(int oper, ParametrosWhere filtro, Integer numInicial, Integer numFinal, Date dtEmisInicial, Date dtEmisFinal, 
			ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6, ParametrosWhere filtro7,
			ParametrosWhere filtro8, int indiceVlr, boolean incluiAtendimento2, boolean incluiAtendimento0e1, int filtroAprovacao, List<Long> idsAprovadores, boolean somenteDesbloqueados, int filtroBloqueio,
			int filtroCb06, int filtroLote, String pedCliente) {
		Session session = null;
		try {
			// The statuses the caller asked for are collected here and used with IN
			// (:listAtendimento).
			List listAtendimento = new ArrayList();
			// -1 is always present, so the IN list is never empty, even when both flags are false.
			listAtendimento.add(-1);
			if (incluiAtendimento2) {
				listAtendimento.add(2);
			}
			if (incluiAtendimento0e1) {
				listAtendimento.add(0);
				listAtendimento.add(1);
			}
			StringBuilder sqlAprovacao = new StringBuilder();
			// Zero or a negative value adds no approval condition.
			if (filtroAprovacao != 0 && filtroAprovacao > 0) {
				sqlAprovacao.append(" AND ( ");
				if (filtroAprovacao == 1) {//aprovados
					sqlAprovacao.append(" ( ea01aprovdata IS NOT NULL ) ");
				}
				else if (filtroAprovacao == 2) {//nao aprovados
					sqlAprovacao.append(" ( ea01aprovdata IS NULL ) ");
				}
				else if (filtroAprovacao == 3) {//aprovados por usuario aprovador
					// Filters 3 and 4 use :idsAprovadores, which is bound only when
					// filtroAprovacao is 3 or more.
					sqlAprovacao.append(" (ea01id IN (SELECT ea017doc FROM Ea017 WHERE ea017user IN (:idsAprovadores) AND ea017data IS NOT NULL) ) ");
				}
				else if (filtroAprovacao == 4) {//nao aprovados por usuario aprovador
					sqlAprovacao.append(" (ea01id IN (SELECT ea017doc FROM Ea017 WHERE ea017user IN (:idsAprovadores) AND ea017data IS NULL) ) ");
				}
				sqlAprovacao.append(" ) ");
			}
			
			StringBuilder sqlBloqueio = new StringBuilder();
			// When both somenteDesbloqueados and filtroBloqueio are set, their conditions go into
			// one parenthesised group.
			if (somenteDesbloqueados || filtroBloqueio > 0) {
				sqlBloqueio.append(" AND ( ");
				if (somenteDesbloqueados) {
					sqlBloqueio.append(" ( ea01dtdesbloq IS NOT NULL ) ");
				}
				if (filtroBloqueio > 0) {
					// The OR makes the two bloqueio conditions a union. For example, unblocked
					// orders plus never-unblocked orders together lift the restriction on
					// ea01dtdesbloq.
					if (sqlBloqueio.toString().contains("ea01dtdesbloq")) {
						sqlBloqueio.append(" OR ");
					}
					if (filtroBloqueio == 1) {//nao desbloqueados
						sqlBloqueio.append(" ( ea01dtdesbloq IS NULL ) ");
					}
					else {//bloqueados em consistencias do usuario logado
						// :idUserBloq is bound below with the logged-in user's id when
						// filtroBloqueio is 2.
						sqlBloqueio.append(" (ea01id IN (SELECT ea07doc FROM Ea07 WHERE ea07data IS NULL AND ea07consistencia IN (SELECT ab051consistencia FROM Ab051 WHERE ab051user = :idUserBloq))) ");
					}
				}
				sqlBloqueio.append(" ) ");
			}
			
			StringBuilder sqlCb06 = new StringBuilder();
			// filtroCb06 and filtroLote share one scheme: 0 means no linked row, 1 means a linked
			// row exists, and 2 or more means no filter. Anything below 2 other than 0 counts as
			// "exists".
			if (filtroCb06 < 2) {
				sqlCb06.append(" AND ( ");
				if (filtroCb06 == 0) {
					sqlCb06.append(" (ea01id NOT IN (SELECT cb06doc FROM Cb06 ").append(getWherePadrao("WHERE", Cb06.class)).append(")) ");
				}
				else {
					sqlCb06.append(" (ea01id IN (SELECT cb06doc FROM Cb06 ").append(getWherePadrao("WHERE", Cb06.class)).append(")) ");
				}
				sqlCb06.append(" ) ");
			}
			
			StringBuilder sqlLote = new StringBuilder();
			// The lot subquery is the same one findPedVdaByFiltro uses to exclude orders that
			// already have a lot.
			if (filtroLote < 2) {
				sqlLote.append(" AND ( ");
				if (filtroLote == 0) {
					sqlLote.append(" (ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(")) ");
				}
				else {
					sqlLote.append(" (ea01id IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(")) ");
				}
				sqlLote.append(" ) ");
			}
			
			StringBuilder sqlPedCliente = new StringBuilder();
			// A null pedCliente skips the item check. An empty string is still applied as a filter
			// value.
			if (pedCliente != null) {
				// The correlated COUNT keeps an order when any of its Ea011 items carries the
				// customer order number.
				sqlPedCliente.append(" AND (SELECT COUNT(*) FROM Ea011 WHERE ea01id = ea011doc AND ea011pedcli = :pedCliente) > 0 ");
			}
			
			session = openSession();
			// filtro3 is appended with no prefix and filtro4 to filtro7 with OR, all inside one
			// AND ( ). The order passes when any of those five conditions matches.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01aprovdata, ea01dtdesbloq, ea01dtentrega, ea01dtvctoped, ea01pedatend, ea01ent, ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa64nome, aa601nome, aa60uf, ea012eendereco, ea012ebairro, ea012enumero, ea012ecomplem, ")
				.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ab80Entrega.ab80codigo As codEntidadeEntrega, aa80Entrega.aa80na As naEntidadeEntrega, ")
				.append("ab31codigo, ab31nome, ")
				.append("ab60codigo, ab60descr, ")
				.append("ab18codigo, ab18descr, ea012despfrete, ")
				.append("ea01obs1, ea01vlr").append(indiceVlr)
				.append(" FROM Ea01 ")
				.append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
				.append("INNER JOIN Ab18 ON ea01pcd = ab18id ")
				.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ")
				.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ")
				.append("LEFT JOIN Ab31 ON ea01condpgto = ab31id ")
				.append("LEFT JOIN Ab60 ON ea01tabpreco = ab60id ")
				.append("LEFT JOIN Ea012 ON ea012doc = ea01id ")
				.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ")
				.append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
				.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ")
				.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ")
				.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ")
				.append("LEFT JOIN Ab80 ab80Entrega ON ab80Entrega.ab80id = ea012eent ")
				.append("LEFT JOIN Aa80 aa80Entrega ON ab80Entrega.ab80ent = aa80Entrega.aa80id ")
				.append("LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 ")
				.append("LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 ")
				.append("LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 ")
				.append("LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 ")
				.append("LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 ")
				.append("WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL ")
				.append("AND ea01oper = :oper AND ea01num BETWEEN :numI AND :numF ")
				.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ")
				.append("AND ea01pedatend IN (:listAtendimento) ")
				.append(filtro.getWhere("AND"))
				.append(filtro1.getWhere("AND"))
				.append(filtro8.getWhere("AND"))
				.append(filtro2.getWhere("AND"))
				.append("AND (").append(filtro3.getWhere()).append(filtro4.getWhere("OR")).append(filtro5.getWhere("OR")).append(filtro6.getWhere("OR")).append(filtro7.getWhere("OR")).append(") ")
				.append(sqlAprovacao)
				.append(sqlBloqueio)
				.append(sqlCb06)
				.append(sqlLote)
				.append(sqlPedCliente)
				.append(getWherePadrao("AND"))
				.append(" ORDER BY ea01pedatend, ab15codigo, ea01num")
				.toString());
			query.setCacheableQuery(true);
			query.setParametro("oper", oper);
			query.setParametrosWhere(filtro);
			query.setParametro("numI", numInicial);
			query.setParametro("numF", numFinal);
			query.setParametro("dtEmisI", dtEmisInicial);
			query.setParametro("dtEmisF", dtEmisFinal);
			query.setParametro("listAtendimento", listAtendimento);
			if (filtroAprovacao >= 3) {
				query.setParametro("idsAprovadores", idsAprovadores);
			}
			if (filtroBloqueio == 2) {
				// The user comes from the system variables at call time, so the result depends on
				// who is logged in.
				query.setParametro("idUserBloq", getVariaveisDoSistema().getUsuarioLogado().getValorId());
			}
			if (pedCliente != null) {
				query.setParametro("pedCliente", pedCliente);
			}
			// Every filtro must be bound with setParametrosWhere, not only the ones appended with
			// AND, or its placeholders stay unset.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			query.setParametrosWhere(filtro7);
			query.setParametrosWhere(filtro8);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os pedidos pela opera\u00E7\u00E3o e intervalo de tipo de documento, n\u00FAmero, emiss\u00E3o, entidade e representante - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Consulta de pedidos de venda nao atendidos, aprovados, desbloqueados, nao cancelados e sem lote, filtrando o tipo de frete
	 * e o intervalo de inclusao.
	 * @param idTipo			Id do tipo de documento. 
	 * @param numInicial		Campo inicial para o intervalo do numero do documento. 
	 * @param numFinal			Campo final para o intervalo do numero do documento. 
	 * @param dtEmisInicial		Campo inicial para o intervalo de emissao. 
	 * @param dtEmisFinal		Campo final para o intervalo de emissao. 
	 * @param filtro			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro1			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro2			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro3			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param dtIncInicial		Data incial para o intervalo de inclusao. 
	 * @param dtIncFinal		Data final para o intervalo de inclusao. 
	 * @param hrIncInicial		Hora inicial para o intervalo de inclusao. 
	 * @param hrIncFinal		Hora final para o intervalo de inclusao. 
	 * @param despFrete			Define se o tipo de frete do documento deve ser igual a 1 (true) ou diferente (false).
	 * @param indiceVlr1		Define o indice do primeiro campo de valor (ea01vlr). 
	 * @param indiceVlr2		Define o indice do segundo campo de valor (ea01vlr).
	 * @param indiceVlr3		Define o indice do terceiro campo de valor (ea01vlr).
	 * @return					Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedVdaByFiltro(Long idTipo, Integer numInicial, Integer numFinal, Date dtEmisInicial, Date dtEmisFinal, ParametrosWhere filtro, ParametrosWhere filtro1, 
			ParametrosWhere filtro2, ParametrosWhere filtro3, Date dtIncInicial, Date dtIncFinal, Time hrIncInicial, Time hrIncFinal, boolean despFrete, int indiceVlr1, int indiceVlr2, int indiceVlr3) {
		// This overload always searches operation 3 and ea01pedatend = 0 only, which is narrower
		// than the frete/ordenacao overload.
		Session session = null;
		try {
			session = openSession();
			// despFrete true keeps ea012despfrete = 1 and false keeps any other value. Rows with
			// no Ea012 (null despfrete) fail both comparisons.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01id, ea01num, ea01dtemis, ")
				.append("ab80.ab80codigo As codigoEntidade, aa80.aa80na As naEntidade, ")
				.append("aa64id, aa64nome, ")
				.append("aa601id, aa601nome, ")
				.append("aa60id, aa60uf, ")
				.append("ea012eendereco, ea012ebairro, ea012enumero, ea012ecomplem, ")
				.append("ea012despacho, transpAb80.ab80codigo As codigoTransp, transpAa80.aa80na As naTransp, ")
				.append("ea01vlr").append(indiceVlr1).append(", ea01vlr").append(indiceVlr2).append(", ea01vlr").append(indiceVlr3).append(" FROM Ea01 ")
				.append("INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent ")
				.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ")
				.append("LEFT JOIN Ea012 ON ea012doc = ea01id ")
				.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ")
				.append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
				.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ")
				.append("LEFT JOIN Ab80 transpAb80 ON ea012despacho = transpAb80.ab80id ")
				.append("LEFT JOIN Aa80 transpAa80 ON transpAb80.ab80ent = transpAa80.aa80id ")
				.append("WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :numI AND :numF AND ea01oper = :oper AND ea01pedatend = 0 AND ")
				.append("ea012despfrete ").append(despFrete ? "=" : "<>").append(" 1 ")
				.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ")
				.append(filtro.getWhere("AND"))
				.append(filtro1.getWhere("AND"))
				.append(filtro2.getWhere("AND"))
				.append(filtro3.getWhere("AND"))
				.append("AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL ")
				.append("AND ea01dtinc BETWEEN :dtIncIni AND :dtIncFim AND ea01horainc BETWEEN :hrIncIni AND :hrIncFim ")
				.append(" AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(") ")
				.append(getWherePadrao("AND"))
				.append(" ORDER BY ea01dtemis, ea01num")
				.toString());
			query.setCacheableQuery(true);
			query.setParametro("idAb15", idTipo);
			query.setParametro("numI", numInicial);
			query.setParametro("numF", numFinal);
			query.setParametro("dtEmisI", dtEmisInicial);
			query.setParametro("dtEmisF", dtEmisFinal);
			query.setParametro("oper", 3);
			query.setParametrosWhere(filtro);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			// Inclusion date and inclusion time are checked separately. Time only matches between
			// hrIncInicial and hrIncFinal on every day of the date range. For example, 08:00 to
			// 12:00 over three days excludes 14:00 on the middle day.
			query.setParametro("dtIncIni", dtIncInicial);
			query.setParametro("dtIncFim", dtIncFinal);
			query.setParametro("hrIncIni", hrIncInicial);
			query.setParametro("hrIncFim", hrIncFinal);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos de venda - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	public ListResultSet findSomaPedidosCIFOutrasEmpresas(int soma1, int soma2, int soma3)
	{
		Session session = null;
		Query query;
		
		try
		{
			List empresas = getEmpresasAgrupadas("GA");
			// Returns null, not an empty result, when the company has no grouped companies.
			if(empresas == null || empresas.size() == 0)
				return null;
			
			List empresasNaoContemplar = new ArrayList();
			// The active company is left out of the list, so the sums cover only the other
			// companies of the "GA" group.
			Long idEmpAtual = getVariaveisDoSistema().getEmpresaAtiva().getAa65id();
			for(int i = 0; i < empresas.size(); i++)
			{
				Long idEmpresa = (Long)empresas.get(i);
				if(idEmpresa.equals(idEmpAtual))
					continue;
				
				empresasNaoContemplar.add(idEmpresa);
			}
			// Also returns null when the group holds only the active company, since nothing would
			// be left to sum.
			if(empresasNaoContemplar == null || empresasNaoContemplar.size() == 0)
				return null;
			
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			// Each sum column name is built from an int, so soma1 = 5 selects ea01vlr5. Callers
			// must pass numbers that name existing ea01vlr columns.
			sb.append("SELECT aa64id, aa64nome, SUM(ea01vlr" + soma1 + ") As valor1, SUM(ea01vlr" + soma2 + ") As valor2, SUM(ea01vlr" + soma3 + ") As valor3 ");
			sb.append(" FROM Ea01 ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
			sb.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ");
			sb.append("LEFT JOIN Aa60 ON aa601uf = aa60id ");
			sb.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ");
			// Only orders with ea012despfrete = 1 are summed, and rows with no region still form
			// one group through the LEFT JOIN on Aa64.
			sb.append("WHERE ea01oper = 3 AND ea01pedatend = 0 AND ea012despfrete = 1 ");
			sb.append("AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL ");
			// The same idsEmpresas list is used twice: inside the subquery on Ea10 lots and in the
			// outer filter on ea01empresa. Only orders already linked to a lot of those same
			// companies are dropped.
			sb.append("AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id AND ea10empresa IN (:idsEmpresas)) ");
			sb.append("AND ea01empresa IN (:idsEmpresas) ");
			sb.append("GROUP BY aa64id, aa64nome ");
			sb.append("ORDER BY aa64nome");
			
			query = session.createQuery(sb.toString());
			query.setCacheableQuery(true);
			
			query.setParametro("idsEmpresas", empresasNaoContemplar);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			// Any failure, including one in building the company list, is wrapped in
			// BancoDadosException.
			throw new BancoDadosException("Erro ao localizar soma de pedidos CIF outras empresas - Ea01.", e);
		}
		finally
		{
			// The session is closed in every case, including the early null returns, where it is
			// still null.
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocSaidaRoteiroEntregaByFiltro(ParametrosWhere filtroPrincipal, Integer ea01numIni, Integer ea01numFin, Date ea01dtemisIni, Date ea01dtemisFin, ParametrosWhere f1, ParametrosWhere f2, ParametrosWhere f3, ParametrosWhere f4, ParametrosWhere f5, ParametrosWhere f6, ParametrosWhere f7, ParametrosWhere f8, ParametrosWhere f9, int colunaOrdenacao, int numColuna1, int numColuna2, int numColuna3, int numColuna4)
	{
		Session session = null;
		Query query;
		
		try
		{
			String ordenacao;
			
			// Any value other than 0, 1 or 2 falls back to ordering by region, then municipality,
			// then number.
			if(colunaOrdenacao == 0) //Emissao/Numero
				ordenacao = "ea01dtemis, ea01num";
			else if(colunaOrdenacao == 1) //Entidade
				ordenacao = "ab80entidade.ab80codigo, ea01dtemis";
			else if(colunaOrdenacao == 2) //Municipio
				ordenacao = "aa601nome, ea01num";
			else //Regiao
				ordenacao = "aa64nome, aa601nome, ea01num";
			
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtentrega, ea01hres, ");
				sb.append("ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa80entidade.aa80nome As nomeEntidade, ");
				sb.append("aa64nome, aa601nome, aa60uf, ");
				sb.append("ea012eendereco, ea012ebairro, ea012enumero, ");
				sb.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ");
				// The four value columns come from ints the same way; for example, 2 selects
				// ea01vlr2.
				sb.append("ab18codigo, ab18descr, ea01vlr" + numColuna1 + ", ea01vlr" + numColuna2 + ", ea01vlr" + numColuna3 + ", ea01vlr" + numColuna4 + " ");
			sb.append("FROM Ea01 ");
			sb.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ");
				sb.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ");
			sb.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sb.append("INNER JOIN Ab18 ON ab18id = ea01pcd ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
				sb.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ");
				sb.append("LEFT JOIN Aa60 ON aa601uf = aa60id ");
				sb.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ");
				sb.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ");
					sb.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ");
			sb.append("LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 ");
			sb.append("LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 ");
			sb.append("LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 ");
			sb.append("LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 ");
			sb.append("LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 ");
			// filtroPrincipal must open the WHERE clause, because every later fragment starts with
			// AND.
			sb.append(filtroPrincipal.getWhere("WHERE"));
			sb.append(" AND ea01num BETWEEN :numI AND :numF AND ea01oper = :oper ");
			sb.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ");
			sb.append(f1.getWhere("AND"));
			sb.append(f2.getWhere("AND"));
			sb.append(f3.getWhere("AND"));
			sb.append(f4.getWhere("AND"));
			// f5 to f9 form one parenthesized OR group. f5 is appended without a connector because
			// it opens the group, and f6 to f9 each add "OR". Moving f5 out of first place would
			// leave a leading OR inside the parentheses.
			sb.append("AND (");
			sb.append(f5.getWhere());
			sb.append(f6.getWhere("OR"));
			sb.append(f7.getWhere("OR"));
			sb.append(f8.getWhere("OR"));
			sb.append(f9.getWhere("OR"));
			sb.append(") ");
			// Only documents not yet delivered, not cancelled and with a null ea01atreldata are
			// listed.
			sb.append("AND ea01dtentrega IS NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL ");
			sb.append(getWherePadrao("AND"));
			sb.append(" ORDER BY ");
			sb.append(ordenacao);
			
			query = session.createQuery(sb.toString());
			query.setCacheableQuery(true);
			
			query.setParametrosWhere(filtroPrincipal);
			query.setParametro("numI", ea01numIni);
			query.setParametro("numF", ea01numFin);
			query.setParametro("dtEmisI", ea01dtemisIni);
			query.setParametro("dtEmisF", ea01dtemisFin);
			// The operation is always bound to 1, whatever the filters hold.
			query.setParametro("oper", 1);
			query.setParametrosWhere(f1);
			query.setParametrosWhere(f2);
			query.setParametrosWhere(f3);
			query.setParametrosWhere(f4);
			query.setParametrosWhere(f5);
			query.setParametrosWhere(f6);
			query.setParametrosWhere(f7);
			query.setParametrosWhere(f8);
			query.setParametrosWhere(f9);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos de saída que não foram entregues (roteiro de entrega) - Ea01.", e);
		}
		finally
		{
			// The session is closed whether the query succeeds or throws.
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocSaidaEntregasByRoteiro(Date ea01dtentrega, Time ea01hres, Long idAa85, int colunaOrdenacao, int numColuna1, int numColuna2, int numColuna3, int numColuna4)
	{
		String ordenacao;
		
		if(colunaOrdenacao == 0) //Emissao/Numero
			ordenacao = "ea01dtemis, ea01num";
		else if(colunaOrdenacao == 1) //Entidade
			ordenacao = "ab80entidade.ab80codigo, ea01dtemis";
		else if(colunaOrdenacao == 2) //Municipio
			ordenacao = "aa601nome, ea01num";
		else //Regiao
			ordenacao = "aa64nome, aa601nome, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtentrega, ea01hres, ");
				sb.append("ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa80entidade.aa80nome As nomeEntidade, ");
				sb.append("aa64nome, aa601nome, aa60uf, ");
				sb.append("ea012eendereco, ea012ebairro, ea012enumero, ");
				sb.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ");
				sb.append("ea01dtentrega, ea012veiculo1, ea012motorista, ea012cpfmotorista, ");
				sb.append("ab18codigo, ab18descr, ea01vlr" + numColuna1 + ", ea01vlr" + numColuna2 + ", ea01vlr" + numColuna3 + ", ea01vlr" + numColuna4 + " ");
			sb.append("FROM Ea01 ");
			sb.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ");
				sb.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ");
			sb.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sb.append("INNER JOIN Ab18 ON ab18id = ea01pcd ");
			// Unlike the route selection query, municipality and region here come from the
			// entity's Aa80 record, not from the delivery data in Ea012.
			sb.append("LEFT JOIN Aa601 ON aa601id = aa80municipio ");
			sb.append("LEFT JOIN Aa60 ON aa601uf = aa60id ");
			sb.append("LEFT JOIN Aa64 ON aa64id = aa80regiao ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
				sb.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ");
				sb.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ");
			sb.append("WHERE ea01oper = :oper ");
			// A route is identified by the delivery date, the departure time and the vehicle
			// together. All three must match exactly.
			sb.append("AND ea01dtentrega = :dtEntrega AND ea01hres = :hrSaida AND ea012veiculo1 = :idAa85 ");
			sb.append(getWherePadrao("AND"));
			sb.append(" ORDER BY ");
			sb.append(ordenacao);
			
			query = session.createQuery(sb.toString());
			
			query.setParametro("dtEntrega", ea01dtentrega);
			query.setParametro("hrSaida", ea01hres);
			query.setParametro("idAa85", idAa85);
			query.setParametro("oper", 1);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos de saída entregues (roteiro de entrega) - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	public List<Long> findIdsDocSaidaEntregasByRoteiro(Date ea01dtentrega, Time ea01hres, Long idAa85, Set<Long> ea01idsNaoInclusos)
	{
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea01id ");
			sb.append("FROM Ea01 ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
			sb.append("WHERE ea01oper = :oper ");
			sb.append("AND ea01dtentrega = :dtEntrega AND ea01hres = :hrSaida AND ea012veiculo1 = :idAa85 ");
			// Ids in ea01idsNaoInclusos are left out of the result, so only documents of the route
			// outside that set are returned.
			sb.append("AND ea01id NOT IN (:ea01ids) ");
			sb.append(getWherePadrao("AND"));
			
			query = session.createQuery(sb.toString());
			query.setCacheableQuery(true);
			
			query.setParametro("dtEntrega", ea01dtentrega);
			query.setParametro("hrSaida", ea01hres);
			query.setParametro("idAa85", idAa85);
			query.setParametro("oper", 1);
			query.setParametro("ea01ids", ea01idsNaoInclusos);
			// Each row's single ea01id column is read as a Long.
			return query.getList(MultiSQLType.LONG);
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos de saída entregues (roteiro de entrega) - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByOperTipoNumEmisDtESEntUF(int oper, int tipoOper, ParametrosWhere pQtdeParcelas, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pTpDoc, ParametrosWhere pIdAa60, ParametrosWhere pIdAa30, ParametrosWhere pModelo, String campo1, String campo2, String campo3, String campo4, String campo5, String campo6, ParametrosWhere pQtEntregas)
	{
		// Each caller column is followed by ", ", so the fixed columns in the SELECT can follow
		// the last one. A null campo would appear as the text "null".
		StringBuilder colunasItens = new StringBuilder("");
		colunasItens.append(campo1 + ", ");
		colunasItens.append(campo2 + ", ");
		colunasItens.append(campo3 + ", ");
		colunasItens.append(campo4 + ", ");
		colunasItens.append(campo5 + ", ");
		colunasItens.append(campo6 + ", ");
		
		// A tipoOper of 99 means no filter on the operation type. Otherwise the fragment ends in
		// AND so that the ea01num condition can follow it.
		String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// Only for oper 0 or 2 is ea01dtes added to the ordering, right after the state.
		String colunaOrd = oper != 0 && oper != 2 ? " ORDER BY aa60uf, ab15codigo, ea01num" : " ORDER BY aa60uf, ea01dtes, ab15codigo, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT " + colunasItens.toString() + " ea01id, aa60uf, aa60nome, ea01num, ab15codigo, ab15nome, ab15na, ea01dtemis, ea01dtes, ab31codigo, ab31nome, ab80codigo, aa80na, aa80ni, aa601nome, aa64nome, ea01cfop ");
			sb.append("FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id LEFT JOIN Ab31 ON ab31id = ea01condpgto ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa601uf = aa60id ");
			sb.append("LEFT JOIN Aa64 ON aa64id = ea012regiao ");
			// filtroTipo sits between two ANDs, so with tipoOper = 99 the text reads "AND
			// ea01num", which is still valid.
			sb.append("WHERE ea01oper = :oper AND " + filtroTipo + " ea01num BETWEEN :numIni AND :numFin AND ");
			sb.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sb.append(pTpDoc.getWhere("AND"));
			sb.append(pIdAa30.getWhere("AND"));
			// Only approved, unblocked documents that are not cancelled and have a null
			// ea01atreldata are included.
			sb.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sb.append(pModelo.getWhere("AND"));
			sb.append(pIdAa60.getWhere("AND"));
			sb.append(pQtdeParcelas.getWhere("AND"));
			sb.append(pQtEntregas.getWhere("AND"));
			sb.append(getWherePadrao("AND"));
			sb.append(colunaOrd);
			
			query = session.createQuery(sb.toString());
			query.setParametro("oper", oper);
			// The tipoOper parameter is bound only when its placeholder was put into the text.
			// Both places test 99 and must stay in step.
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pQtdeParcelas);
			query.setParametrosWhere(pIdAa60);
			query.setParametrosWhere(pQtEntregas);
			query.setParametrosWhere(pTpDoc);
			query.setParametrosWhere(pIdAa30);
			query.setParametrosWhere(pModelo);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByCSTOperTipoNumEmisDtES(int oper, int tipoOper, ParametrosWhere pQtdeParcelas, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pTpDoc, ParametrosWhere pIdAb15, ParametrosWhere pIdAa30, ParametrosWhere pModelo, int tipoCST, String colunaEa011, String colunaAb17, String colunaAa60, String colunaAa64, String colunaEa01, String colunaRetido, ParametrosWhere pOper)
	{
		StringBuilder colunasItens = new StringBuilder("");
		colunasItens.append(colunaEa011 + ", ");
		colunasItens.append(colunaAb17 + ", ");
		colunasItens.append(colunaAa60 + ", ");
		colunasItens.append(colunaAa64 + ", ");
		colunasItens.append(colunaEa01 + ", ");
		colunasItens.append(colunaRetido + ", ");
		
		String coluna;
		// tipoCST picks which item CST column joins Ab19: 0 ICMS, 1 IPI, 2 PIS, 3 COFINS, and any
		// other value the CSOSN column.
		if(tipoCST == 0)
			coluna = "ea011csticms";
		else if(tipoCST == 1)
			coluna = "ea011cstipi";
		else if(tipoCST == 2)
			coluna = "ea011cstpis";
		else if(tipoCST == 3)
			coluna = "ea011cstcofins";
		else
			coluna = "ea011csosn";
		
		String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// The ordering starts with the Ab19 code so that items are grouped by CST. oper 0 or 2
		// adds ea01dtes after it.
		String colunaOrd = oper != 0 && oper != 2 ? " ORDER BY ab19codigo, ab15codigo, ea01num" : " ORDER BY ab19codigo, ea01dtes, ab15codigo, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT " + colunasItens.toString() + " ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id ");
			sb.append("FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id ");
			// This is an INNER JOIN, so items whose chosen CST column finds no Ab19 row are left
			// out.
			sb.append("INNER JOIN Ab19 ON ab19id = " + coluna + " ");
			sb.append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id ");
			sb.append("WHERE ea01oper = :oper AND " + filtroTipo + " ea01num BETWEEN :numIni AND :numFin AND ");
			sb.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sb.append(pTpDoc.getWhere("AND"));
			sb.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sb.append(pModelo.getWhere("AND"));
			sb.append(pQtdeParcelas.getWhere("AND"));
			sb.append(pIdAa30.getWhere("AND"));
			sb.append(pIdAb15.getWhere("AND"));
			sb.append(getWherePadrao("AND"));
			sb.append(colunaOrd);
			
			query = session.createQuery(sb.toString());
			query.setParametro("oper", oper);
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pQtdeParcelas);
			query.setParametrosWhere(pModelo);
			query.setParametrosWhere(pTpDoc);
			query.setParametrosWhere(pIdAa30);
			query.setParametrosWhere(pIdAb15);
			query.setParametrosWhere(pOper);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByBCCredPisCofOperTipoNumEmisDtES(int oper, int tipoOper, ParametrosWhere pQtdeParcelas, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pTpDoc, ParametrosWhere pIdAb15, ParametrosWhere pIdAa30, ParametrosWhere pModelo, String colunaEa011, String colunaAb17, String colunaAa60, String colunaAa64, String colunaEa01, String colunaRetido, ParametrosWhere pOper)
	{
		StringBuilder colunasItens = new StringBuilder("");
		colunasItens.append(colunaEa011 + ", ");
		colunasItens.append(colunaAb17 + ", ");
		colunasItens.append(colunaAa60 + ", ");
		colunasItens.append(colunaAa64 + ", ");
		colunasItens.append(colunaEa01 + ", ");
		colunasItens.append(colunaRetido + ", ");
		
		String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// The same ordering rule applies as in the CST query: ea01dtes is added only for oper 0 or
		// 2.
		String colunaOrd = oper != 0 && oper != 2 ? " ORDER BY ab19codigo, ab15codigo, ea01num" : " ORDER BY ab19codigo, ea01dtes, ab15codigo, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT " + colunasItens.toString() + " ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id ");
			sb.append("FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id ");
			// This is a LEFT JOIN, so items with no credit base code are still listed, with a null
			// ab19codigo, unlike the INNER JOIN used in the CST query.
			sb.append("LEFT JOIN Ab19 ON ab19id = ea011codbccred ");
			sb.append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id ");
			// As in the methods above, 99 drops the operation type condition and its parameter
			// binding.
			sb.append("WHERE ea01oper = :oper AND " + filtroTipo + " ea01num BETWEEN :numIni AND :numFin AND ");
			sb.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sb.append(pTpDoc.getWhere("AND"));
			sb.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sb.append(pModelo.getWhere("AND"));
			sb.append(pQtdeParcelas.getWhere("AND"));
			sb.append(pIdAa30.getWhere("AND"));
			sb.append(pIdAb15.getWhere("AND"));
			sb.append(getWherePadrao("AND"));
			sb.append(colunaOrd);
			
			query = session.createQuery(sb.toString());
			query.setParametro("oper", oper);
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pQtdeParcelas);
			query.setParametrosWhere(pModelo);
			query.setParametrosWhere(pTpDoc);
			query.setParametrosWhere(pIdAa30);
			query.setParametrosWhere(pIdAb15);
			query.setParametrosWhere(pOper);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Lists documents for one operation, with number, emission date and birth date (aa80nasc)
	 * ranges. The birth date range is mandatory, so entities with a null aa80nasc never appear.
	 */
	public ListResultSet findDocByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereDtEmis, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereRegiao,
			Date dtNascInicial, Date dtNascFinal, String sqlAnd, String sqlAnd1, String sqlAnd2, String sqlAnd3, String sqlAnd4, String sqlAnd5, ParametrosWhere parametrosWhereItem) {
		// Every sqlAnd piece is followed by ", " so the fixed column list can follow straight
		// after. With six pieces the SELECT opens with six extra expressions before ea01id, so
		// result column positions shift by six relative to the fixed list. A null argument is
		// appended as the text "null".
		String and = "";
		and += sqlAnd + ", ";
		and += sqlAnd1 + ", ";
		and += sqlAnd2 + ", ";
		and += sqlAnd3 + ", ";
		and += sqlAnd4 + ", ";
		and += sqlAnd5 + ", ";
		
		// tipoOper 99 acts as "any type": the fragment is dropped and the :tipoOper parameter is
		// never bound (see the guarded setParametro below). The fragment ends in AND and sits
		// before the ea01num range, so the WHERE stays well formed either way.
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = openSession();
			// The Ab19 joins under the aliases ab19cramo and ab19framo add no selected columns
			// here, but they stay in the FROM clause so parametrosWhereRegiao, parametrosWhereItem
			// or the other filter fragments may refer to them. The fixed conditions keep only
			// documents that are not cancelled, are approved, are unblocked and have no
			// ea01atreldata.
			Query query = session.createQuery("SELECT " + and + " ea01id, ea01num, ab15codigo, ab15nome, ab15na, ea01dtemis, ea01dtes, ab31codigo, ab31nome, ab80codigo, aa80na, aa80ni, aa60uf, aa60nome, aa601nome, aa64nome, ea01cfop "
					+ "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id LEFT JOIN Ab31 ON ab31id = ea01condpgto LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa601uf = aa60id LEFT JOIN Aa64 ON aa64id = ea012regiao LEFT JOIN Ab19 ab19cramo ON ab80.ab80cramo = ab19cramo.ab19id LEFT JOIN Ab19 ab19framo ON ab80.ab80framo = ab19framo.ab19id WHERE ea01oper = :oper AND "+tipoOperStr+" ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + parametrosWhereDtEmis.getWhere("AND") + parametrosWhereRegiao.getWhere("AND") + " AND aa80nasc BETWEEN :dtNascInicial AND :dtNascFinal "
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
					+ parametrosWhereCpfCnpj.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("oper", oper);

			// Bind tipoOper only when the fragment was added; binding a name absent from the query
			// text, or leaving a present one unbound, would not match the built statement.
			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtNascInicial", dtNascInicial);
			query.setParametro("dtNascFinal", dtNascFinal);
			// Each ParametrosWhere whose text went into the query must also have its parameters
			// bound here; adding a getWhere call without the matching setParametrosWhere, or the
			// reverse, breaks the parameter set.
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereDtEmis);
			query.setParametrosWhere(parametrosWhereRegiao);
			return query.getListResultSet();
		} catch (Exception e) {
			// Any failure, including a wrong filter fragment or a binding error, is wrapped in a
			// single BancoDadosException, so callers cannot tell query build errors from database
			// errors.
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			// Runs on success and failure alike; the session is null if openSession threw, so
			// closeSession is reached with null in that case.
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same as findDocByOperTipoNumEmisDtESEnt, plus the activity branch code and description,
	 * returned as codRamo and descrRamo, and a filter on that branch.
	 */
	public ListResultSet findDocByOperTipoNumEmisDtESEntRamoAtiv(int oper, int tipoOper, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereDtEmis, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereRegiao, ParametrosWhere parametrosWhereRamoAtivCramo, ParametrosWhere parametrosWhereRamoAtivFramo,
	Date dtNascInicial, Date dtNascFinal, String sqlAnd, String sqlAnd1, String sqlAnd2, String sqlAnd3, String sqlAnd4, String sqlAnd5, ParametrosWhere parametrosWhereItem) {
		String and = "";
		and += sqlAnd + ", ";
		and += sqlAnd1 + ", ";
		and += sqlAnd2 + ", ";
		and += sqlAnd3 + ", ";
		and += sqlAnd4 + ", ";
		and += sqlAnd5 + ", ";
		
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		// Operations other than 0 and 2 read the activity branch through ab80cramo, while 0 and 2
		// use ab80framo. The same test picks the filter added to the WHERE and the one bound
		// below, so both must change together.
		String rapAtiv = (oper != 0 && oper != 2) ? "ab19cramo.ab19codigo as codRamo, ab19cramo.ab19descr as descrRamo" : "ab19framo.ab19codigo as codRamo, ab19framo.ab19descr as descrRamo";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + and + " " +
					"ea01id, ea01num, " +
					"ab15codigo, ab15nome, ab15na, " +
					"ea01dtemis, ea01dtes, " +
					"ab31codigo, ab31nome, " +
					"ab80codigo, aa80na, aa80ni, aa60uf, aa60nome, aa601nome, " +
					"aa64nome, ea01cfop, " +
					rapAtiv + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ea012 ON ea012doc = ea01id " +
					"LEFT JOIN Aa601 ON aa601id = ea012municipio " +
					"LEFT JOIN Aa60 ON aa601uf = aa60id " +
					"LEFT JOIN Aa64 ON aa64id = ea012regiao " +
					"LEFT JOIN Ab19 ab19cramo ON ab80.ab80cramo = ab19cramo.ab19id " +
					"LEFT JOIN Ab19 ab19framo ON ab80.ab80framo = ab19framo.ab19id " +
					"WHERE ea01oper = :oper AND "+tipoOperStr+" ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + parametrosWhereDtEmis.getWhere("AND") + parametrosWhereRegiao.getWhere("AND") + " AND aa80nasc BETWEEN :dtNascInicial AND :dtNascFinal "
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
					+ parametrosWhereCpfCnpj.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + " AND " + (oper != 0 && oper != 2 ? parametrosWhereRamoAtivCramo.getWhere() : parametrosWhereRamoAtivFramo.getWhere()) + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("oper", oper);

			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("dtNascInicial", dtNascInicial);
			query.setParametro("dtNascFinal", dtNascFinal);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereDtEmis);
			query.setParametrosWhere(parametrosWhereRegiao);
			// Binds only the ramo filter chosen above, using the same oper test as the query text.
			query.setParametrosWhere((oper != 0 && oper != 2 ? parametrosWhereRamoAtivCramo : parametrosWhereRamoAtivFramo));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Lists one year's documents per entity, limited to those matching at least one of the rep0 to
	 * rep4 filters. sqlAnd is placed before the fixed columns with a single comma, so it must be a
	 * non-empty column list.
	 */
	public ListResultSet findDocAnualByEntidade(int oper, int tipoOper, int ano, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereCondicaoPagamento, ParametrosWhere parametrosWhereUfMun, ParametrosWhere parametrosWherePero0, ParametrosWhere parametrosWherePero1, ParametrosWhere parametrosWherePero2, ParametrosWhere parametrosWherePero3, ParametrosWhere parametrosWherePero4, String sqlAnd, ParametrosWhere parametrosWhereItem) {
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		// The year filter and the returned "data" column use the emission date for operations
		// other than 0 and 2, and ea01dtes for 0 and 2.
		String data = (oper != 0 && oper != 2) ? "ea01dtemis" : "ea01dtes";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + sqlAnd + ", ea01id, ea01num, ab80.ab80codigo, aa80.aa80na, " + data + " as data " + "FROM Ea01 " + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "LEFT JOIN Ea012 ON ea012doc = ea01id " + "LEFT JOIN Aa601 ON aa601id = ea012municipio " + "LEFT JOIN Aa60 ON aa601uf = aa60id "
					+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " + "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " + "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id "
					+ "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " + "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " + "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " + "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " + "WHERE ea01oper = :oper AND " + tipoOperStr + " ea01num BETWEEN :numIni AND :numFin AND YEAR(" + data + ") = :ano "
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND" + "("+parametrosWherePero0.getWhere("") + parametrosWherePero1.getWhere("OR") + parametrosWherePero2.getWhere("OR") + parametrosWherePero3.getWhere("OR") + parametrosWherePero4.getWhere("OR")+")" + parametrosWhereCondicaoPagamento.getWhere(
							"AND") + parametrosWhereCpfCnpj.getWhere("AND") + parametrosWhereUfMun.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			// YEAR(data) = :ano compares against a calendar year number, for example 2023, not a
			// date.
			query.setParametro("ano", ano);
			query.setParametro("oper", oper);

			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereCondicaoPagamento);
			query.setParametrosWhere(parametrosWhereUfMun);
			query.setParametrosWhere(parametrosWherePero0);
			query.setParametrosWhere(parametrosWherePero1);
			query.setParametrosWhere(parametrosWherePero2);
			query.setParametrosWhere(parametrosWherePero3);
			query.setParametrosWhere(parametrosWherePero4);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Item-level variant: the Ea011, Ab50, Aa50 and Ea012 joins are INNER, so only documents that
	 * have items and an Ea012 row are returned. A document yields one row per item whose ab50mps
	 * is in mpsValues.
	 */
	public ListResultSet findDocAnualByEntidadeAndItem(int oper, int tipoOper, int ano, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereCondicaoPagamento, Integer[] mpsValues, ParametrosWhere parametrosWhereUfMun, ParametrosWhere parametrosWhereTipoAux, ParametrosWhere parametrosWherePero0, ParametrosWhere parametrosWherePero1, ParametrosWhere parametrosWherePero2, ParametrosWhere parametrosWherePero3, ParametrosWhere parametrosWherePero4, String sqlAnd) {
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		String data = (oper != 0 && oper != 2) ? "ea01dtemis" : "ea01dtes";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + sqlAnd + ", ea01id, ea01num, ab50codigo, aa50na, " + data + " as data " + "FROM Ea01 " + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "INNER JOIN Ea011 ON ea011doc = ea01id " + "INNER JOIN Ab50 ON ab50id = ea011item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item " + "INNER JOIN Ea012 ON ea012doc = ea01id " + "LEFT JOIN Aa601 ON aa601id = ea012municipio " + "LEFT JOIN Aa60 ON aa601uf = aa60id " + "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
					+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " + "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " + "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " + "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " + "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id "
					+ "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " + "WHERE ea01oper = :oper AND " + tipoOperStr + " ea01num BETWEEN :numIni AND :numFin AND YEAR(" + data + ") = :ano " + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL" + " AND" + "("+parametrosWherePero0.getWhere("") + parametrosWherePero1.getWhere("OR") + parametrosWherePero2.getWhere("OR") + parametrosWherePero3.getWhere("OR") + parametrosWherePero4.getWhere("OR")+")"
					+ parametrosWhereCondicaoPagamento.getWhere("AND") + parametrosWhereCpfCnpj.getWhere("AND") + parametrosWhereTipoAux.getWhere("AND") + parametrosWherePadrao.getWhere("AND") + " AND ab50mps IN (:mps) " + parametrosWhereUfMun.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("ano", ano);
			query.setParametro("oper", oper);

			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			// mpsValues fills the IN (:mps) list; an empty array leaves the list without values.
			query.setParametro("mps", mpsValues);
			query.setParametrosWhere(parametrosWhereUfMun);
			query.setParametrosWhere(parametrosWhereCondicaoPagamento);
			query.setParametrosWhere(parametrosWhereTipoAux);
			query.setParametrosWhere(parametrosWherePero0);
			query.setParametrosWhere(parametrosWherePero1);
			query.setParametrosWhere(parametrosWherePero2);
			query.setParametrosWhere(parametrosWherePero3);
			query.setParametrosWhere(parametrosWherePero4);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Like findDocByOperTipoNumEmisDtESEnt but with no birth date range or Ab19 joins, and with an
	 * extra UF/municipality filter.
	 */
	public ListResultSet findDocumentosByMunicipio(int oper, int tipoOper, ParametrosWhere parametrosWherePadrao, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere parametrosWhereDtEmis, ParametrosWhere parametrosWhereCpfCnpj, ParametrosWhere parametrosWhereUfMun, ParametrosWhere parametrosWhereRegiao, String sqlAnd, String sqlAnd1, String sqlAnd2, String sqlAnd3, String sqlAnd4, String sqlAnd5, ParametrosWhere parametrosWhereItem) {
		String and = "";
		and += sqlAnd + ", ";
		and += sqlAnd1 + ", ";
		and += sqlAnd2 + ", ";
		and += sqlAnd3 + ", ";
		and += sqlAnd4 + ", ";
		and += sqlAnd5 + ", ";
		
		String tipoOperStr = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT " + and + " ea01id, ea01num, ab15codigo, ab15nome, ab15na, ea01dtemis, ea01dtes, ab31codigo, ab31nome, ab80codigo, aa80na, aa80ni, aa60uf, aa60nome, aa601nome, aa64nome, ea01cfop " + "FROM Ea01 " + "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "LEFT JOIN Ab31 ON ab31id = ea01condpgto " + "LEFT JOIN Ea012 ON ea012doc = ea01id "
					+ "LEFT JOIN Aa601 ON aa601id = ea012municipio " + "LEFT JOIN Aa60 ON aa601uf = aa60id " + "LEFT JOIN Aa64 ON aa64id = ea012regiao " + "WHERE ea01oper = :oper AND "+tipoOperStr+" ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + parametrosWhereDtEmis.getWhere("AND") + parametrosWhereUfMun.getWhere("AND") + parametrosWhereRegiao.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " + parametrosWhereCpfCnpj.getWhere(
							"AND") + parametrosWherePadrao.getWhere("AND") + parametrosWhereItem.getWhere("AND") + getWherePadrao("AND"));
			query.setParametro("oper", oper);
			if (tipoOper != 99) query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(parametrosWherePadrao);
			query.setParametrosWhere(parametrosWhereCpfCnpj);
			query.setParametrosWhere(parametrosWhereItem);
			query.setParametrosWhere(parametrosWhereDtEmis);
			query.setParametrosWhere(parametrosWhereUfMun);
			query.setParametrosWhere(parametrosWhereRegiao);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByOperTipoNumEmisDtESEntItemEstado(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, Integer[] _mps, ParametrosWhere filtros4, ParametrosWhere filtros5, ParametrosWhere filtros6, ParametrosWhere filtros7) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");

		// O tipo de operação 99 dispensa o filtro por tipo
		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, " +
					"ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Ab80.ab80codigo as rep0Cod, ab13codigo, ab13descr, ea011pedcli, aa60uf, aa60nome " +
					"FROM Ea01 " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ea012 ON ea012doc = ea01id " +
					"LEFT JOIN Aa601 ON aa601id = ea012municipio " +
					"INNER JOIN Aa60 ON aa60id = aa601uf " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"LEFT JOIN Ab80 rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 " +
					"LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) " +
					filtros4.getWhere("AND") + filtros3.getWhere("AND") +
					filtros.getWhere("AND") + filtros2.getWhere("AND") + filtros5.getWhere("AND") + filtros6.getWhere("AND") + filtros7.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ea01num, ab50mps, ab50codigo");

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros3);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros5);
			query.setParametrosWhere(filtros6);
			query.setParametrosWhere(filtros1);
			query.setParametrosWhere(filtros7);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByNCMAndCFOP(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, ParametrosWhere filtros1, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, Integer[] _mps, ParametrosWhere filtros4) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ea011item, ab50mps, ab50codigo, ab50umf, ab10codigo, ab10nome, ab13codigo, ab13descr, ea011umf " +
					"FROM Ea01 " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab10 ON ab10id = ea011ncm " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros2.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
					"ab50mps IN (:mps) " + filtros4.getWhere("AND") + filtros3.getWhere("AND") +
					filtros1.getWhere("AND") + filtros.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ab10codigo, ab13codigo, ab50mps, ab50codigo");

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros1);
			query.setParametrosWhere(filtros3);
			query.setParametrosWhere(filtros);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros2);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por NCM e CFOP dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByOperTipoNumEmisDtESEntItem(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, Integer[] _mps, ParametrosWhere filtros4, ParametrosWhere filtros5, ParametrosWhere filtros6) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, " +
					"ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Ab80.ab80codigo as rep0Cod, ab13codigo, ab13descr, ea011pedcli " +
					"FROM Ea01 " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"LEFT JOIN Ab80 rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 " +
					"LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) " +
					filtros4.getWhere("AND") + filtros3.getWhere("AND") +
					filtros.getWhere("AND") + filtros2.getWhere("AND") + filtros5.getWhere("AND") + filtros6.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ea01num, ab50mps, ab50codigo");

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros3);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros5);
			query.setParametrosWhere(filtros6);
			query.setParametrosWhere(filtros1);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByOperTipoNumEmisDtESEntItemPCD(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, ParametrosWhere filtros4, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, Integer[] _mps, ParametrosWhere filtros5, ParametrosWhere filtros6, ParametrosWhere filtros7, int _pagina) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		int nResultadosPorPagina = 100000;

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, " +
					"ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Ab80.ab80codigo as rep0Cod, ab13codigo, ab13descr, ea011pedcli " +
					"FROM Ea01 " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"INNER JOIN Ab18 ON ab18id = ea01pcd " +
					"LEFT JOIN Ab80 rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 " +
					"LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent " +
					"LEFT JOIN Ea012 ON ea012doc = ea01id " +
					"LEFT JOIN Aa601 ON aa601id = ea012municipio " +
					"LEFT JOIN Aa60 ON aa601uf = aa60id " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) " +
					filtros5.getWhere("AND") + filtros2.getWhere("AND") + filtros.getWhere("AND") +
					filtros3.getWhere("AND") + filtros4.getWhere("AND") + filtros6.getWhere("AND") + filtros7.getWhere("AND") + getWherePadrao("AND"));

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros2);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros5);
			query.setParametrosWhere(filtros3);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros6);
			query.setParametrosWhere(filtros7);
			query.setParametrosWhere(filtros1);
			query.setFirstResult(_pagina * nResultadosPorPagina, "ea01num, ab50mps, ab50codigo, ea011id");
			query.setMaxResults(nResultadosPorPagina);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByOperTipoNumEmisDtESRepresentantes(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, ParametrosWhere filtros4, ParametrosWhere filtros5, ParametrosWhere filtros6, ParametrosWhere filtros7, ParametrosWhere filtros8, boolean usaRep0, boolean usaRep1, boolean usaRep2, boolean usaRep3, boolean usaRep4, ParametrosWhere filtros9) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String onde = "";
		String rep0Onde = "", rep1Onde = "", rep2Onde = "", rep3Onde = "", rep4Onde = "";
		boolean[] usa = {usaRep0, usaRep1, usaRep2, usaRep3, usaRep4};

		rep0Onde = filtros4.getWhere("");
		rep1Onde = filtros5.getWhere("");
		rep2Onde = filtros6.getWhere("");
		rep3Onde = filtros7.getWhere("");
		rep4Onde = filtros8.getWhere("");

		// Os filtros dos representantes marcados entram unidos por OR
		for (int i = 0; i <= 4; i++) {
			if (usa[i]) {
				onde += (onde.length() == 0 ? " AND ( " : " OR ") + (new String[]{rep0Onde, rep1Onde, rep2Onde, rep3Onde, rep4Onde })[i];
			}
		}

		if (onde.length() > 0) {
			onde += " ) ";
		}

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, " +
		            "ab60codigo, ab60descr, " +
					"ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, " +
		            "ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, " +
					"rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, " +
					"rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, " +
					"rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, " +
					"rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, " +
					"rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " +
					"LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " +
					"LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " +
					"LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " +
					"LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " +
					"LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " +
					"LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " +
					"LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " +
					"LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " +
					"LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin " +
					" AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " +
					onde + filtros3.getWhere("AND") + filtros.getWhere("AND") +
					filtros2.getWhere("AND") + filtros9.getWhere("AND") + getWherePadrao("AND"));

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros3);
			if (usa[0])
				query.setParametrosWhere(filtros4);
			if (usa[1])
				query.setParametrosWhere(filtros5);
			if (usa[2])
				query.setParametrosWhere(filtros6);
			if (usa[3])
				query.setParametrosWhere(filtros7);
			if (usa[4])
				query.setParametrosWhere(filtros8);
			query.setParametrosWhere(filtros9);
			query.setParametrosWhere(filtros1);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the items of approved, released documents that are not cancelled and have no
	 * ea01atreldata. Only items whose ab50mps is in mps are kept. Rows are ordered by ab55codigo,
	 * ab13codigo, ab50mps and ab50codigo. Ab13 and Ab55 are LEFT JOINs, so items with no CFOP or
	 * no contribution code are still returned, with nulls in those columns.
	 */
	public ListResultSet findItensDocByAtivSujContrPrevidenciariaAndCFOP(int oper, int tipo, ParametrosWhere pmsEa01, ParametrosWhere pmsEntidades,
			Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsZF, 
			String sqlEa01, String sqlAb50, String sqlAb13, String sqlEa011, String sqlAb18, String sqlAta008, Integer[] mps, ParametrosWhere pmsMps) {

		// Each caller-supplied column fragment gets ", " after it because the fixed column list
		// follows directly in the SELECT. A fragment that is empty would leave a stray leading
		// comma.
		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb50 + ", ");
		camposBuilder.append(sqlAb13 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlAta008 + ", ");

		// tipo 99 = todos os tipos de operação
		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");
		Session session = null;

		try {

			session = openSession();

			// Every filter appended through getWhere must have its values bound later through
			// setParametrosWhere on the same object. The order of those binding calls does not
			// have to follow the order of the fragments in the text.
			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " ea01id, ea011id, ea011item, ab50mps, "
					+ "ab50codigo, ab55codigo, ab55descr, ab13codigo, ab13descr, ea011umf "
					+ "FROM Ea01 "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "INNER JOIN Ab50 ON ab50id = ea011item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item "
					+ "LEFT JOIN Ab13 ON ab13id = ea011cfop "
					+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev "
					+ "WHERE ea01oper = :oper AND " + tipTitulo + " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
					+ pmsOper.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
					+ "AND ea01atreldata IS NULL AND ab50mps IN (:mps) " + pmsMps.getWhere("AND") + pmsZF.getWhere("AND") 
					+ pmsEntidades.getWhere("AND") + pmsEa01.getWhere("AND") + getWherePadrao("AND") 
					+ " ORDER BY ab55codigo, ab13codigo, ab50mps, ab50codigo");

			query.setParametro("oper", oper);
			// Bound only when the :tipoOper placeholder was put into the query, under the same
			// tipo != 99 test as tipTitulo.
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsEa01);
			query.setParametro("mps", mps);
			query.setParametrosWhere(pmsMps);
			query.setParametrosWhere(pmsOper);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por Atividade Suj. Cont. Previdenciária e CFOP dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns document items with CFOP, type, entity and Ab18 data, filtered on the same document
	 * state as the other finders. The LEFT JOIN on Ab13 keeps items that have no CFOP.
	 */
	public ListResultSet getDocByCFOPOperTipoNumEmisDtES(int oper, int tipo, ParametrosWhere pmsEa01, Integer numIni, Integer numFin, Date dtEmisIni,
			Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, String sqlEa01, String sqlAb13, String sqlAb15,
			String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb13 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY ab13codigo, ab15codigo, ea01num";

		// Operations 0 and 2 add ea01dtes as the second sort key, so within each CFOP the rows
		// come in entry/exit date order before document type and number. Any other oper value
		// sorts by CFOP, type and number only.
		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY ab13codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " ab13codigo, ab13descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
					+ "ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "LEFT JOIN Ab13 ON ab13id = ea011cfop " + "INNER JOIN Ab80 ON ab80id = ea01ent " + "INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "WHERE ea01oper = :oper AND " + tipTitulo
					+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsOper.getWhere("AND")
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
					+ pmsZF.getWhere("AND") + pmsEa01.getWhere("AND") + pmsEntidades.getWhere("AND") + getWherePadrao("AND")
					+ orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	// método genérico por CST: 0 = ICMS, 1 = IPI, 2 = Pis, 3 = Cofins, demais = CSOSN
	public ListResultSet findDocByCSTOperTipoNumEmisDtES(int oper, int tipo, ParametrosWhere pmsEa01, Integer numIni, Integer numFin, Date dtEmisIni,
			Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, ParametrosWhere pmsMes, int formaTributacao,
			String sqlEa01, String sqlAb13, String sqlAb15, String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb13 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		// Maps formaTributacao to the Ea011 column joined against Ab19: 0 gives ea011csticms, 1
		// ea011cstipi, 2 ea011cstpis, 3 ea011cstcofins. Every other value, negative ones included,
		// falls through to ea011csosn.
		String campoCST = (formaTributacao == 0 ? "ea011csticms" : formaTributacao == 1 ? "ea011cstipi" : formaTributacao == 2 ? "ea011cstpis"
				: formaTributacao == 3 ? "ea011cstcofins" : "ea011csosn");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY ab19codigo, ab15codigo, ea01num";

		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY ab19codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
					+ "ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "LEFT JOIN Ab19 ON ab19id = " + campoCST + " " + "INNER JOIN Ab80 ON ab80id = ea01ent " + "INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id " + "LEFT JOIN Ab13 ON ab13id = ea011cfop "
					+ "WHERE ea01oper = :oper AND " + tipTitulo + " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
					+ pmsOper.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
					+ "AND ea01atreldata IS NULL " + pmsZF.getWhere("AND") + pmsEa01.getWhere("AND") + pmsEntidades.getWhere("AND") + pmsMes.getWhere("AND")
					+ getWherePadrao("AND") + orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsMes);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	// método específico para Atividade Suj. Contribuição Previdenciária
	public ListResultSet findDocByAtivSujContPrevidenciaria(int oper, int tipo, ParametrosWhere pmsEa01, ParametrosWhere pmsEa5450, Integer numIni,
			Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, String sqlEa01,
			String sqlAb55, String sqlAb15, String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb55 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY ab55codigo, ab15codigo, ea01num";

		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY ab55codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			Query query = session
					.createQuery("SELECT " + camposBuilder.toString() + " ab55codigo, ab55descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
							+ "ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev " + "INNER JOIN Ab80 ON ab80id = ea01ent "
							+ "INNER JOIN Aa80 ON ab80ent = aa80id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab18 ON ea01pcd = ab18id "
							+ "LEFT JOIN Ab13 ON ab13id = ea011cfop " + "WHERE ea01oper = :oper AND " + tipTitulo
							+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsOper.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
							+ pmsEa01.getWhere("AND") + pmsEa5450.getWhere("AND") + pmsEntidades.getWhere("AND") + pmsZF.getWhere("AND")
							+ getWherePadrao("AND") + orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pmsEa5450);
			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsZF);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both the number range and the date range are BETWEEN bounds and include their ends. Null
	 * bounds are bound as given.
	 */
	public ListResultSet findItensDocByOperTipoNumEmisDtESEntRepresentantes(int oper, int tipo, ParametrosWhere pmsEa01Oper, Integer numIni, Integer numFin,
			Date dtEmisIni, Date dtEmisFin, ParametrosWhere pmsEa01Num, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF, String sqlEa01, String sqlAb50,
			String sqlRepresentantes, Integer[] mps, ParametrosWhere pmsMps, ParametrosWhere pmsChBD, ParametrosWhere pmsChEa5450, ParametrosWhere pmsChAb58,
			ParametrosWhere pmsChAb80Emit, ParametrosWhere pmsChNcne, ParametrosWhere pmsChE520, ParametrosWhere pmsChE316PA0100) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb50 + ", ");
		camposBuilder.append(sqlRepresentantes + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");
		Session session = null;

		try {

			session = openSession();

			// The OR group starts with pmsChBD.getWhere("") because it opens the parentheses, and
			// the four after it join with OR. If every one of those contributes nothing, the text
			// becomes "AND ()". This query has no ORDER BY, so the row order is not fixed.
			Query query = session.createQuery("SELECT " 
					+ camposBuilder.toString()
					+ " ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ea01rep0, ea01rep1, "
					+ "ea01rep2, ea01rep3, ea01rep4, rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, rep1.aa80na as rep1na, "
					+ "ab80rep1.ab80codigo as rep1codigo, rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, "
					+ "rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo "
					+ "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id " + "INNER JOIN Ab50 ON ab50id = ea011item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item "

					+ "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent "
					+ "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " 
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ab18 ON ea01pcd = ab18id "

					+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " 
					+ "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
					+ "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " 
					+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
					+ "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "

					+ "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " 
					+ "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id "
					+ "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " 
					+ "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id "
					+ "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id "

					+ "WHERE ea01oper = :oper AND " + tipTitulo
					+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsEa01Num.getWhere("AND")
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " + "AND ea01atreldata IS NULL AND ab50mps IN (:mps) AND " + "("
					+ pmsChBD.getWhere("") + pmsChEa5450.getWhere("OR") + pmsChAb58.getWhere("OR") + pmsChAb80Emit.getWhere("OR") + pmsChNcne.getWhere("OR") + ")" + pmsMps.getWhere("AND")
					+ pmsZF.getWhere("AND") + pmsEa01Oper.getWhere("AND") + pmsEntidades.getWhere("AND") + pmsChE520.getWhere("AND") + pmsChE316PA0100.getWhere("AND")
					+ getWherePadrao("AND"));

			query.setParametro("oper", oper);

			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}

			query.setParametro("numIni"		, numIni);
			query.setParametro("numFin"		, numFin);
			query.setParametro("dtEmisIni"	, dtEmisIni);
			query.setParametro("dtEmisFin"	, dtEmisFin);

			query.setParametrosWhere(pmsEntidades);
			query.setParametrosWhere(pmsEa01Oper);
			query.setParametrosWhere(pmsZF);
			
			// The mps array binds the IN (:mps) list in the select. Only rows whose ab50mps is one
			// of these values come back.
			query.setParametro("mps", mps);
			
			query.setParametrosWhere(pmsMps);
			query.setParametrosWhere(pmsChBD);
			query.setParametrosWhere(pmsChEa5450);
			query.setParametrosWhere(pmsChAb58);
			query.setParametrosWhere(pmsChAb80Emit);
			query.setParametrosWhere(pmsChNcne);
			query.setParametrosWhere(pmsChE520);
			query.setParametrosWhere(pmsChE316PA0100);
			query.setParametrosWhere(pmsEa01Num);
						
			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns items grouped by the PIS/COFINS credit base code, together with each item's PIS and
	 * COFINS CST codes.
	 */
	public ListResultSet findDocByBCCredPisCofOperTipoNumEmisDtES(int oper, int tipo, ParametrosWhere pmsEa01, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin,
			ParametrosWhere pmsOper, ParametrosWhere pmsEntidades, ParametrosWhere pmsZF,
			String sqlEa01, String sqlAb19, String sqlAb15, String sqlEa011, String sqlAb18, String sqlEa01AtreData) {

		StringBuilder camposBuilder = new StringBuilder("");

		camposBuilder.append(sqlEa01 + ", ");
		camposBuilder.append(sqlAb19 + ", ");
		camposBuilder.append(sqlAb15 + ", ");
		camposBuilder.append(sqlEa011 + ", ");
		camposBuilder.append(sqlAb18 + ", ");
		camposBuilder.append(sqlEa01AtreData + ", ");

		String tipTitulo = (tipo == 99 ? "" : "ea01tipooper = :tipoOper AND");

		String orderBy = " ORDER BY codbc.ab19codigo, ab15codigo, ea01num";

		if (oper == 0 || oper == 2) {
			orderBy = " ORDER BY codbc.ab19codigo, ea01dtes, ab15codigo, ea01num";
		}

		Session session = null;

		try {

			session = openSession();

			// Ab19 is joined three times under the aliases codbc, pis and cof, for the credit base
			// code, the PIS CST and the COFINS CST. The aliases in the select list keep the three
			// codigo columns apart in the result set.
			Query query = session.createQuery("SELECT " + camposBuilder.toString() + " codbc.ab19codigo as ab19codigo, codbc.ab19descr as ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, "
					+ "ab80codigo, aa80na, aa80ni, aa80ie, "
					+ "ea01id, ea011id, pis.ab19codigo as pis_ab19codigo, cof.ab19codigo as cof_ab19codigo "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
					+ "LEFT JOIN Ab19 codbc ON codbc.ab19id = ea011codbccred "
					+ "LEFT JOIN Ab19 pis ON pis.ab19id = ea011cstpis "
					+ "LEFT JOIN Ab19 cof ON cof.ab19id = ea011cstcofins "
					+ "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id "
					+ "INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "
					+ "WHERE ea01oper = :oper AND " + tipTitulo
					+ " ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pmsOper.getWhere("AND")
					+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " + "AND ea01atreldata IS NULL "
					+ pmsZF.getWhere("AND") + pmsEa01.getWhere("AND") + pmsEntidades.getWhere("AND")
					+ getWherePadrao("AND") + orderBy);

			query.setParametro("oper", oper);
			if (tipo != 99) {
				query.setParametro("tipoOper", tipo);
			}

			query.setParametro("numIni"		, numIni);
			query.setParametro("numFin"		, numFin);
			query.setParametro("dtEmisIni"	, dtEmisIni);
			query.setParametro("dtEmisFin"	, dtEmisFin);
			
			query.setParametrosWhere(pmsEa01);
			query.setParametrosWhere(pmsZF);
			query.setParametrosWhere(pmsOper);
			query.setParametrosWhere(pmsEntidades);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Carrega lista contendo os itens e suas correspondentes transportadoras
	 * 
	 * @pre argumentos validos
	 * @pos lista carregada
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoNumEmisDtESEntTransportadoras(
			int oper, int tipoOper, ParametrosWhere where, Integer numIni,
			Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEs,
			ParametrosWhere whereEnt, boolean despachante,
			ParametrosWhere whereTransportadora, String nomeCampoDataA,
			String nomeCampoDataB, String nomeCampoDataC, Integer[] mps,
			ParametrosWhere whereUf,ParametrosWhere whereCidade,ParametrosWhere whereBairro,ParametrosWhere whereGrupoEnt) {

		// Each date column name is followed by ", " so the fixed column list can follow it
		// directly. The names are concatenated into the query unchanged, so each one must be a
		// valid column expression. A null name becomes the text "null".
		StringBuilder camposData = new StringBuilder("");
		camposData.append(nomeCampoDataA + ", ");
		camposData.append(nomeCampoDataB + ", ");
		camposData.append(nomeCampoDataC + ", ");

		String tipoOperSQL = "";

		// 99 indica todos os tipos de operacao
		if (tipoOper != 99) {
			// The fragment starts with " AND" because it is spliced right after "ea01oper =
			// :oper". Keep it in step with the setParametro("tipoOper") guard below, since binding
			// a name that is absent from the query, or leaving a present one unbound, would make
			// the query fail.
			tipoOperSQL = " AND ea01tipooper = :tipoOper ";
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, transpAb80.ab80codigo as transpCod, transpAa80.aa80na as transpNa "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "  
							+ "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
							+ "INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "
							+ "LEFT JOIN Ea012 ON ea012doc = ea01id "
							+ "LEFT JOIN Ab80 transpAb80 ON "
							+ ((despachante == true) ? "ea012despacho" : "ea012redespacho")
							+ " = transpAb80.ab80id LEFT JOIN Aa80 transpAa80 ON transpAb80.ab80ent = transpAa80.aa80id "
							+ "WHERE ea01oper = :oper "
							+ tipoOperSQL
                            + " AND ea01num BETWEEN :numIni AND :numFin AND "
							+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
							+ whereDtEs.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
							+ whereCidade.getWhere("AND")
							+ whereUf.getWhere("AND")							
							+ whereTransportadora.getWhere("AND")
							+ where.getWhere("AND")
							+ whereEnt.getWhere("AND")
							+ whereBairro.getWhere("AND")
							+ whereGrupoEnt.getWhere("AND")
							+ getWherePadrao("AND")
							);
			
			query.setParametro("oper", oper);

			// This must use the same condition as the one that built tipoOperSQL, so the :tipoOper
			// placeholder and its binding exist together or not at all.
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereTransportadora);
			// The mps array fills the IN (:mps) list. Only items whose ab50mps is in the array are
			// returned, so an empty array cannot match any row.
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCidade);
			query.setParametrosWhere(whereBairro);
			query.setParametrosWhere(whereGrupoEnt);
			query.setParametrosWhere(whereDtEs);
			query.setParametrosWhere(whereEnt);
			rs = query.getListResultSet();
		} catch (Exception e) {
			// Any failure, whether building the query, binding or reading, is rethrown as
			// BancoDadosException with the cause attached. The finally block still closes the
			// session, and it is null if openSession failed.
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		// rs is assigned only on success, because every other path throws. That makes it
		// definitely assigned here.
		return rs;
	}

	/**
	 * Carrega lista contendo os itens e suas correspondentes unidades
	 * 
	 * @pre argumentos validos
	 * @pos lista carregada
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoNumEmisDtESEntUnidNegocio(
			int oper, int tipoOper, ParametrosWhere where, Integer numIni,
			Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEs,
			ParametrosWhere whereEnt, ParametrosWhere wUnidN, String nomeCampoDataA,
			String nomeCampoDataB, String nomeCampoDataC, Integer[] mps,
			ParametrosWhere whereUf,ParametrosWhere whereCidade,ParametrosWhere whereBairro,ParametrosWhere whereGrupoEnt) {

		StringBuilder camposData = new StringBuilder("");
		camposData.append(nomeCampoDataA + ", ");
		camposData.append(nomeCampoDataB + ", ");
		camposData.append(nomeCampoDataC + ", ");

		String tipoOperSQL = "";

		// 99 indica todos os tipos de operacao
		if (tipoOper != 99) {
			// Unlike the other query, this fragment ends in "AND" because it sits between
			// "ea01oper = :oper AND" and the ea01num range. If the value is 99, the empty string
			// keeps that single AND joining the two clauses.
			tipoOperSQL = "ea01tipooper = :tipoOper AND";
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab36codigo "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id INNER JOIN Ab15 ON ab15id = ea01tipo "
							+ "INNER JOIN Ab18 ON ea01pcd = ab18id INNER JOIN Ab50 ON ab50id = ea011item "
							+ "INNER JOIN Aa50 ON aa50id = ab50item INNER JOIN Ab36 ON ab36id = ea011un "
							+ "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
							+ "WHERE ea01oper = :oper AND "
							+ tipoOperSQL
							+ " ea01num BETWEEN :numIni AND :numFin AND "
							+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
							+ whereDtEs.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
							+ whereUf.getWhere("AND")
							+ wUnidN.getWhere("AND")
							+ where.getWhere("AND") 
							+ whereEnt.getWhere("AND")
							+ whereBairro.getWhere("AND")
							+ whereGrupoEnt.getWhere("AND")
							+ whereCidade.getWhere("AND")
							+ getWherePadrao("AND")
							);
		
			query.setParametro("oper", oper);

			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(where);
			query.setParametrosWhere(wUnidN);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCidade);
			query.setParametrosWhere(whereBairro);
			query.setParametrosWhere(whereDtEs);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereGrupoEnt);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Lists approved, unblocked, non-cancelled document items of one operation and operation type
	 * within an emission period, along with the month and year of emission. Here tipoOper has no
	 * "all" value of 99 and is always compared directly.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoEmisItem(int oper, int tipoOper,
			Date dtEmisIni, Date dtEmisFin, int nomeCampoValA, int nomeCampoValB,
			Integer[] mps, ParametrosWhere whereUf) {

		StringBuilder camposData = new StringBuilder("");

		// 130 indica que o campo de valor nao foi informado
		if (nomeCampoValA != 130) {
			camposData.append("ea011vlr" + nomeCampoValA + ", ");
		}

		if (nomeCampoValB != 130) {
			camposData.append("ea011vlr" + nomeCampoValB + ", ");
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab50id, ab50mps, ab50codigo, "
							+ "aa50descr, ab50umu, ea01dtemis, MONTH(ea01dtemis) as mes, YEAR(ea01dtemis) as ano "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
							+ "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND "
							+ "ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
							+ whereUf.getWhere("AND")
							+ getWherePadrao("AND")
							+ " ORDER BY ab50mps, ab50codigo, mes, ano"
							 );
			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Same item listing as findItensDocByOperTipoEmisItem, but joined to the document's entity.
	 * Documents whose entity has no Ab80/Aa80 row are dropped because those joins are INNER. There
	 * is no ORDER BY, so row order is not fixed.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoEmisItemEntidade(int oper,
			int tipoOper, Date dtEmisIni, Date dtEmisFin, int nomeCampoValA,
			int nomeCampoValB, Integer[] mps, ParametrosWhere whereUf, ParametrosWhere whereCid,
			ParametrosWhere whereBairro, ParametrosWhere whereGrupoEnt) {

		StringBuilder camposData = new StringBuilder("");

		if (nomeCampoValA != 130) {
			camposData.append("ea011vlr" + nomeCampoValA + ", ");
		}

		if (nomeCampoValB != 130) {
			camposData.append("ea011vlr" + nomeCampoValB + ", ");
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, "
							+ "aa50descr, ab50umu, ea01dtemis, MONTH(ea01dtemis) as mes, YEAR(ea01dtemis) as ano "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id "							
							+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
							+ "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01dtemis "
							+ "BETWEEN :dtEmisIni AND :dtEmisFin AND "
							+ "ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND "
							+ "ab50mps IN (:mps) " 
							+ whereUf.getWhere("AND")							
							+ whereCid.getWhere("AND")
							+ whereBairro.getWhere("AND")
							+ whereGrupoEnt.getWhere("AND")
							+ getWherePadrao("AND"));
			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCid);
			query.setParametrosWhere(whereBairro);
			query.setParametrosWhere(whereGrupoEnt);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Items per document with representative 0. The representative joins are LEFT, so documents
	 * without ea01rep0 still appear with null rep0na and rep0codigo.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findItensDocByOperTipoEmisItemRepresentante(int oper,
			int tipoOper, Date dtEmisIni, Date dtEmisFin, int nomeCampoValA,
			int nomeCampoValB, Integer[] mps, ParametrosWhere whereUf,
			ParametrosWhere whereCid, ParametrosWhere whereBairro) {

		StringBuilder camposData = new StringBuilder("");

		if (nomeCampoValA != 130) {
			camposData.append("ea011vlr" + nomeCampoValA + ", ");
		}

		if (nomeCampoValB != 130) {
			camposData.append("ea011vlr" + nomeCampoValB + ", ");
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea011id, ea01rep0, ab50id, ab50mps, ab50codigo, "
							+ "aa50descr, ab50umu, ea01dtemis, MONTH(ea01dtemis) as mes, YEAR(ea01dtemis) as ano, "
							+ "rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo "
							+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id "
							+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
							
							+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
							+ "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id "
							+ "LEFT JOIN Aa64 ON aa64id = rep0.aa80regiao "
							+ "WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01dtemis "
							+ "BETWEEN :dtEmisIni AND :dtEmisFin AND ea01cancdata IS NULL AND ea01aprovdata "
							+ "IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " + whereCid.getWhere("AND")
							+ whereBairro.getWhere("AND") + " AND ab50mps IN (:mps) "
							+ whereUf.getWhere("AND")
							+ getWherePadrao("AND"));

			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereUf);
			query.setParametrosWhere(whereCid);
			query.setParametrosWhere(whereBairro);
			rs = query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/**
	 * Document headers whose number and emission date fall in the given ranges and that match at
	 * least one of the five representative filters. Each representative slot has its own Ab80/Aa80
	 * alias pair so that all five names can be read in the same row.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findDocByOperTipoNumDtEmisDtESRep(int oper,
			int tipoOper, ParametrosWhere where, Integer numIni, Integer numFin,
			Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEs, ParametrosWhere whereRep0,
			ParametrosWhere whereRep1, ParametrosWhere whereRep2, ParametrosWhere whereRep3,
			ParametrosWhere whereRep4) {

		StringBuilder camposData = new StringBuilder("");
		// Selects every header value column from ea01vlr0 through ea01vlr129, which is 130 columns
		// each followed by ", ". The trailing comma is absorbed by the fixed column list that
		// follows in the SELECT.
		for (int i = 0; i < 130; i++) {
			camposData.append("ea01vlr" + i + ", ");
		}

		String tipoOperSQL = "";

		// In this query the tipoOper fragment begins with " AND" and follows "ea01oper = :oper",
		// so the fragment carries its own leading connective. If it is left empty, the next clause
		// still opens with its own AND.
		if (tipoOper != 99) {
			tipoOperSQL += " AND ea01tipooper = :tipoOper";
		}

		Session session = null;
		ListResultSet rs;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT "
							+ camposData.toString()
							+ " ea01id, ea01num, ab15codigo, "
							+ "ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01txcomis0, ea01txcomis1, "
							+ "ea01txcomis2, ea01txcomis3, ea01txcomis4, ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, "
							+ "rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, "
							+ "rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, "
							+ "rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, "
							+ "rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, "
							+ "rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo "
							+ "FROM Ea01 INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id "
							+ "INNER JOIN Ab15 ON ab15id = ea01tipo "
							+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
							+ "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
							+ "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
							+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
							+ "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
							+ "LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id "
							+ "LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id "
							+ "LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id "
							+ "LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id "
							+ "LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id "
							+ "WHERE ea01oper = :oper "
							+ tipoOperSQL
							+ " AND ea01num BETWEEN :numIni AND :numFin AND "
							+ "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
							+ whereDtEs.getWhere("AND")
							+ " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND "
							+ "ea01atreldata IS NULL AND (" 
							+ whereRep0.getWhere("")
							+ whereRep1.getWhere("OR")
							+ whereRep2.getWhere("OR")
							+ whereRep3.getWhere("OR")
							+ whereRep4.getWhere("OR") + ")"
							+ where.getWhere("AND")
							+ getWherePadrao("AND")
							);

			query.setParametro("oper", oper);

			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}

			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);
			query.setParametrosWhere(whereDtEs);
			rs = query.getListResultSet();
		} catch (Exception e1) {
			throw new BancoDadosException(
					"Erro ao localizar documentos por representantes - Ea01.", e1);
		} finally {
			RootDAO.closeSession(session);
		}

		return rs;
	}

	/*
	 * ------------------------------------------------------------ ------|
	 * RELATORIOS ----------------------------------------- |
	 * ------------------------------------------------------------ ------|
	 */
	public ListResultSet findDocByOperTipoNumDtEmisDtESRepAndItens(
			int oper,
			int tipoOper,
			ParametrosWhere whereAdicional,
			Integer numIni,
			Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			ParametrosWhere wherePeriodo,
			ParametrosWhere whereEntidade,
			ParametrosWhere whereRep0,
			ParametrosWhere whereRep1,
			ParametrosWhere whereRep2,
			ParametrosWhere whereRep3,
			ParametrosWhere whereRep4,
			ParametrosWhere whereExtra) {

		// cria colunas de 0 a 129
		final StringBuilder builder = new StringBuilder("");
		// Builds the 130 item value columns ea011vlr0 to ea011vlr129, each followed by ", ", so
		// the last one joins the fixed column list below. Changing the count shifts the position
		// of every later column in the result.
		for (int coluna = 0; coluna < 130; coluna++)
			builder.append("ea011vlr" + coluna + ", ");

		// tipoOper 99 dispensa o filtro por tipo de operacao
		final String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

		Session session = null;
		try {
			session = this.openSession();
			// whereRep0 is rendered with an empty prefix and rep1 to rep4 with "OR", so the group
			// becomes (rep0 OR rep1 OR ...). The parentheses keep those ORs from escaping the
			// surrounding AND chain. Documents must be uncancelled, approved, unblocked and
			// unlinked (atreldata null).
			final Query query = session.createQuery("SELECT " +
					builder.toString() +
					" ea01id, ea011id, ab50id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ab31nome, " +
					"ab50codigo, ab50mps, aa50descr, ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, " +
					"ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, rep0.aa80na as rep0na, " +
					"ab80rep0.ab80codigo as rep0codigo, rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, " +
					"rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, " +
					"rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo " +
					"FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ab80 as ab80Ent ON ab80Ent.ab80id = ea01ent " +
					"INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " +
					"LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " +
					"LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " +
					"LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " +
					"LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " +
					"LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " +
					"LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " +
					"LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " +
					"LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " +
					"LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"WHERE ea01oper = :oper AND " +
					filtroTipo +
					" ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + " AND " +
					"ea01cancdata IS NULL AND " +
					"ea01aprovdata IS NOT NULL AND " +
					"ea01dtdesbloq IS NOT NULL AND " +
					"ea01atreldata IS NULL AND " +
					"(" + whereRep0.getWhere("") +
					whereRep1.getWhere("OR") +
					whereRep2.getWhere("OR") +
					whereRep3.getWhere("OR") +
					whereRep4.getWhere("OR") +
					")" +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					whereExtra.getWhere("AND") +
					this.getWherePadrao("AND"));

			query.setParametro("oper", oper);
			// Binds tipoOper only when filtroTipo put the :tipoOper placeholder into the query.
			// Keep these two conditions matching; 99 is the value that drops both.
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// Each ParametrosWhere passed into the query text must also bind its own parameters
			// here, including the five representative filters.
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);
			query.setParametrosWhere(wherePeriodo);
			query.setParametrosWhere(whereExtra);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Unlike the representatives report, this query always filters on tipoOper, and 99 has no
	 * special meaning here.
	 */
	public ListResultSet findDocByOperTipoNumEmisDtESEntAndTotalGeral(
			final int oper,
			final int tipoOper,
			final ParametrosWhere whereAdicional,
			final Integer numIni,
			final Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			final ParametrosWhere wherePeriodo,
			final ParametrosWhere whereEntidade,
			final int numColunas,
			final List<Integer> pedidos,
			final Long idItem) {

		// Adds the :ab50id placeholder only when an item is given, so only documents containing
		// that item remain. The binding further down uses the same null test.
		String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

		Session session = null;
		try {
			session = this.openSession();
			// numColunas picks which header value column is returned; for example, 3 selects
			// ea01vlr3. The join with Ea011 gives one row per item. Every selected column comes
			// from the header or its lookups, so DISTINCT folds these back to one row per
			// document. Newest documents come first.
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, " +
					"ab80codigo, aa80na, ea01natoper, ab31codigo, ab31nome, ea01id, ea01vlr" + numColunas + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND " +
					"ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + filtroItem +
					" AND ea01cancdata IS NULL AND " +
					"ea01atreldata IS NULL AND ea01pedatend IN (:pedido) " +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					this.getWherePadrao("AND") +
					" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC");

			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			if (idItem != null) {
				query.setParametro("ab50id", idItem);
			}
			// pedidos fills the IN list on ea01pedatend, so only documents whose ea01pedatend is
			// among these values are returned.
			query.setParametro("pedido", pedidos);

			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(wherePeriodo);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findPedidosByTipoNumEmisDtESEntAndTotalGeralByAprovacaoAndAtendimentoAndCancelamentoAndAtrelamento(
			final ParametrosWhere whereAdicional,
			final Integer numIni,
			final Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			final ParametrosWhere wherePeriodo,
			final ParametrosWhere whereEntidade,
			final int numColunas,
			final Long idItem,
			final boolean comAprovacao,
			final boolean semAprovacao,
			final boolean comAtendimento,
			final boolean semAtendimento,
			final boolean comCancelamento,
			final boolean semCancelamento,
			final boolean comAtrelamento,
			final boolean semAtrelamento,
			final boolean entrada,
			final boolean saida) throws BancoDadosException {

		String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

		Session session = null;
		try {
			// Each pair of flags works the same way. When both are true or both are false, no
			// filter is added. When only one is set, the query is restricted. For example,
			// comAprovacao=true and semAprovacao=false adds "ea01aprovdata IS NOT NULL".
			final String filtroAprovacao = ((comAprovacao && semAprovacao) || (!comAprovacao && !semAprovacao)) ? "" : comAprovacao ? "AND ea01aprovdata IS NOT NULL " : "AND ea01aprovdata IS NULL ";
			// Attendance is read from ea01pedatend: a value above zero counts as attended, and
			// zero counts as not attended.
			final String filtroAtendimento = ((comAtendimento && semAtendimento) || (!comAtendimento && !semAtendimento)) ? "" : comAtendimento ? "AND ea01pedatend > 0 " : "AND ea01pedatend = 0 ";
			final String filtroCancelamento = ((comCancelamento && semCancelamento) || (!comCancelamento && !semCancelamento)) ? "" : comCancelamento ? "AND ea01cancdata IS NOT NULL " : "AND ea01cancdata IS NULL ";
			final String filtroAtrelamento = ((comAtrelamento && semAtrelamento) || (!comAtrelamento && !semAtrelamento)) ? "" : comAtrelamento ? "AND ea01atreldata IS NOT NULL " : "AND ea01atreldata IS NULL ";
			// In this method entrada maps to ea01oper 2 and saida maps to 3. The documents method
			// further down uses 0 and 1 instead.
			final String filtroOper = ((entrada && saida) || (!entrada && !saida)) ? "" : entrada ? "AND ea01oper = 2 " : "AND ea01oper = 3 ";

			session = this.openSession();
			// The fixed conditions requiring ea01cancdata and ea01atreldata to be null come before
			// the optional flag filters. Both are joined with AND, so a row must satisfy both.
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, " +
					"ab80codigo, aa80na, ea01natoper, ab31codigo, ab31nome, ea01id, ea01vlr" + numColunas + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"WHERE ea01tipooper = :tipoOper AND " +
					"ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + filtroItem +
					" AND ea01cancdata IS NULL AND " +
					"ea01atreldata IS NULL " +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					filtroOper +
					filtroAprovacao +
					filtroAtendimento +
					filtroCancelamento +
					filtroAtrelamento +
					this.getWherePadrao("AND") +
					" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC");

			// tipoOper is always bound to 2 here, and no parameter of this method changes it.
			query.setParametro("tipoOper", 2);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			if (idItem != null) {
				query.setParametro("ab50id", idItem);
			}

			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(wherePeriodo);

			return query.getListResultSet();

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos por aprovação, atendimento, cancelamento, atrelamento e entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	public ListResultSet findDocumentosByOperTipoNumEmisDtESEntAndTotalGeralByEntradaSaidaAndCancelamento(
			final ParametrosWhere whereAdicional,
			final Integer numIni,
			final Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			final ParametrosWhere wherePeriodo,
			final ParametrosWhere whereEntidade,
			final int numColunas,
			final Long idItem,
			final int tipoOper,
			final boolean comCancelamento,
			final boolean semCancelamento,
			final boolean entrada,
			final boolean saida) throws BancoDadosException {

		String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

		Session session = null;
		try {
			final String filtroCancelamento = ((comCancelamento && semCancelamento) || (!comCancelamento && !semCancelamento)) ? "" : comCancelamento ? "AND ea01cancdata IS NOT NULL " : "AND ea01cancdata IS NULL ";
			// In this method entrada maps to ea01oper 0 and saida maps to 1.
			final String filtroOper = ((entrada && saida) || (!entrada && !saida)) ? "" : entrada ? "AND ea01oper = 0 " : "AND ea01oper = 1 ";

			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, " +
					"ab80codigo, aa80na, ea01natoper, ab31codigo, ab31nome, ea01id, ea01vlr" + numColunas + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"WHERE ea01tipooper = :tipoOper AND " +
					"ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + filtroItem +
					" AND ea01cancdata IS NULL AND " +
					"ea01atreldata IS NULL " +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					filtroOper +
					filtroCancelamento +
					this.getWherePadrao("AND") +
					" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC");

			query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			if (idItem != null) {
				query.setParametro("ab50id", idItem);
			}

			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(wherePeriodo);

			return query.getListResultSet();

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos por cancelamento, e entrada e/ou saída.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocSaidaPorRepresentante(final boolean eliminarCancelados, final java.util.Date dataIni, final java.util.Date dataFin,
			final String colunaValor,
			final ParametrosWhere whereEmp, final ParametrosWhere whereAlx, final ParametrosWhere whereOpf,
			final ParametrosWhere whereCge, final ParametrosWhere whereTra) {

		Session session = null;
		try {
			session = this.openSession();

			// colunaValor is inserted into the SQL as text and returned under the alias "valor".
			// It must be a column name or expression, not a data value.
			final Query query = session.createQuery(
					"SELECT " +colunaValor+" as valor, ea01id, ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4," +
							"rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, " +
							"rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, " +
							"rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo " +
							"FROM Ea01 "+
							"LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " +
							"LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " +
							"LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " +
							"LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " +
							"LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " +
							"LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " +
							"LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " +
							"LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " +
							"LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " +
							"LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " +
							"WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND " +
							"ea01dtemis BETWEEN :dataIni AND :dataFin " +
							(eliminarCancelados ? " AND ea01cancdata IS NULL" : "") +
							" AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " +
							whereEmp.getWhere("AND") +
							whereAlx.getWhere("AND") +
							whereOpf.getWhere("AND") +
							whereCge.getWhere("AND") +
							whereTra.getWhere("AND") +
							this.getWherePadrao("AND"));

			// Documentos de saída: oper 1 com tipoOper 1.
			query.setParametro("oper", 1);
			query.setParametro("tipoOper", 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);

			query.setParametrosWhere(whereEmp);
			query.setParametrosWhere(whereAlx);
			query.setParametrosWhere(whereOpf);
			query.setParametrosWhere(whereCge);
			query.setParametrosWhere(whereTra);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	@SuppressWarnings("unchecked")
	public List<Ea01> findDocumentosByIdPedido(final Long idPedido) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			// Ea018 links documents. The given id is matched against ea018doc, and the documents
			// returned are the ones on the ea018doca side.
			final Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ea018 ON ea01id = ea018doca WHERE ea018doc = :idEa01");
			query.setParametro("idEa01", idPedido);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter documentos atendidos através do pedido informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 clonar(final Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The fetch joins load the item, ea012, ea013, ea015 (with its ea0151), ea016 and
			// ea017 collections in one query. This way the returned entity already carries them
			// after the session is closed.
			final Query query = session.createQuery("SELECT * FROM Ea01 ea01 " +
					"LEFT JOIN FETCH ea01.ea011s ea011 " +
					"LEFT JOIN FETCH ea01.ea012s ea012 " +
					"LEFT JOIN FETCH ea01.ea013s ea013 " +
					"LEFT JOIN FETCH ea01.ea015s ea015 " +
					"LEFT JOIN FETCH ea015.ea0151s ea0151 " +
					"LEFT JOIN FETCH ea01.ea016s ea016 " +
					"LEFT JOIN FETCH ea01.ea017s ea017 " +
					"WHERE ea01.ea01id = :idEa01 " + this.getWherePadrao("And"));
			query.setParametro("idEa01", idEa01);
			// getUniqueResult collapses the rows produced by the collection joins into a single
			// Ea01 instance.
			return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Ea01 (Clone) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Loads only the header with its ea012 collection; the other children are not fetched.
	 */
	public Ea01 clonarHead(Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 ea01 " +
					"LEFT JOIN FETCH ea01.ea012s ea012 " +
					"WHERE ea01.ea01id = :idEa01 " + getWherePadrao("And"));
			query.setParametro("idEa01", idEa01);
			return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Ea01 (Clone) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findDocumento(Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Fetches ea012 with its nested ea0127, plus ea013 and ea03, in the same query.
			Query query = session.createQuery("SELECT * FROM Ea01 ea01 LEFT JOIN FETCH ea01.ea012s ea012 LEFT JOIN FETCH ea012.ea0127s ea0127 LEFT JOIN FETCH ea01.ea013s ea013 LEFT JOIN FETCH ea01.ea03s ea03 WHERE ea01.ea01id = :idEa01 " + getWherePadrao("And"));
			query.setParametro("idEa01", idEa01);
			return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Ea01 (fetch) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna a obs3 de um documento a partir de um Ea017 informado.
	 */
	public ListResultSet findObs3ByEa017id(final Long ea017id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			final Query query = session.createQuery("SELECT ea01id, ea01obs3 FROM Ea01 INNER JOIN Ea017 ON ea017doc = ea01id WHERE ea017id = :ea017id ");
			query.setParametro("ea017id", ea017id);
			// Only the first matching row is returned, even if the join yields more than one.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar a obs3 do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void lock() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The LOCK TABLE statement must run inside a transaction. The exclusive lock lasts
			// until that transaction ends, which here is the commit in this same method.
			session.beginTransaction();
			session.createQuery("LOCK TABLE ea01semaforo IN EXCLUSIVE MODE").executeUpdate();
			commit(session);
		} catch (Exception e) {
			// On failure the transaction is rolled back before the error is wrapped and rethrown.
			rollback(session);
			throw new BancoDadosException("Erro ao efetuar LOCK na tabela ea01semaforo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateEa01SCEByIdsItens(final List<Long> idsItens) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// idsItens are Ea011 ids. Every document owning at least one of those items gets
			// ea01sce copied from the ab18sce of the Ab18 row its ea01pcd points to. If no such
			// Ab18 row exists, the subquery returns null.
			final Query query = session.createQuery("UPDATE Ea01 SET ea01sce = (SELECT ab18sce FROM Ab18 WHERE ab18id = ea01pcd) " +
					"WHERE ea01id IN (SELECT DISTINCT ea011doc FROM Ea011 WHERE ea011id IN (:idsItens))");
			query.setParametro("idsItens", idsItens);
			query.executeUpdate();

			// The update is committed in its own transaction. A failure rolls it back, so no
			// document is left partly updated.
			RootDAO.commit(session);

		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a flag SCE do documento/pedido com a mesma do PCD.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Each update opens its own session and transaction. On any failure it rolls back, wraps the
	 * error in BancoDadosException and always closes the session.
	 */
	public void updateObs1ById(Long id, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01obs1 = :obs1 "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("obs1", obs);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a observação 1 a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateZeraValorByIdLote(Long idLote, int numVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// The column is built from numVlr, for example numVlr 3 gives ea01vlr3. numVlr must
			// name an existing value column of Ea01. Every document tied to the lot through Ea101
			// is zeroed.
			Query query = session.createQuery("UPDATE Ea01 SET ea01vlr"+numVlr+" = :valor "+
					"WHERE ea01id IN (SELECT ea101pedido FROM Ea101 WHERE ea101lote = :idEa10)");
			query.setParametro("idEa10", idLote);
			query.setParametro("valor", new Decimal(0));
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do lote.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateZeraValorById(Long id, int numVlr) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// Same column rule as the lot version: ea01vlr followed by numVlr. Only this one
			// document is affected.
			Query query = session.createQuery("UPDATE Ea01 SET ea01vlr"+numVlr+" = :valor "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("valor", new Decimal(0));
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar valor a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateObs2ById(Long id, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01obs2 = :obs2 "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("obs2", obs);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a observação 2 a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateObs3ById(Long id, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01obs3 = :obs3 "+
					"WHERE ea01id = :idEa01 ");
			query.setParametro("idEa01", id);
			query.setParametro("obs3", obs);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a observação 3 a partir do id do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateRoteiroEntrega(Set<Long> ids, Date dtEntrega, Time hrSaida) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// One date and departure time are applied to every id in the set.
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01dtentrega = :dtEntrega, "+
					"ea01hres = :hrSaida "+
					"WHERE ea01id IN (:set) ");
			query.setParametro("dtEntrega", dtEntrega);
			query.setParametro("hrSaida", hrSaida);
			query.setParametro("set", ids);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data de entrega (canhoto) e hora (saída) para roteiro de entrega.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateDtEntregaAndEmisOEById(Long id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01dtentrega = :dtEntrega, ea01emisoe = :emisoe "+
					"WHERE ea01id = :id ");
			// Clears the delivery (stub) date and sets the dispatch-order emission flag to 1 in
			// the same statement.
			query.setParametro("dtEntrega", null);
			query.setParametro("emisoe", 1);
			query.setParametro("id", id);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar data de entrega (canhoto).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateAprovDataAndObs(Long idDoc, Date aprovData, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01aprovdata = :aprovData, ea01obs3 = :obs "+
					"WHERE ea01id = :idDoc "+
					getWherePadrao("AND"));
			query.setParametro("aprovData", aprovData);
			query.setParametro("obs", obs);
			query.setParametro("idDoc", idDoc);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar documentos aprovando-os.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateDesprovDataAndObs(Long ea017id, Date aprovData, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01aprovdata = :aprovData, ea01obs3 = :obs "+
					"WHERE ea01id IN (SELECT ea017doc FROM Ea017 WHERE ea017id = :ea017id) "+
					getWherePadrao("AND"));
			query.setParametro("aprovData", aprovData);
			query.setParametro("obs", obs);
			query.setParametro("ea017id", ea017id);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar documentos aprovando-os.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateAtrelamento(Long idTipoDoc, Integer numDoc) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// Unlinks every document attached to the given document type and number. The type and
			// date become null and the number becomes 0, which is the unlinked state that the
			// searches filter with ea01atreldata IS NULL.
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01atreltipo = :tipo, ea01atrelnum = :num, ea01atreldata = :data "+
					"WHERE ea01atreltipo = :idTipoDoc AND ea01atrelnum = :numDoc "+
					getWherePadrao("AND"));
			query.setParametro("tipo", null);
			query.setParametro("num", 0);
			query.setParametro("data", null);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("numDoc", numDoc);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar atrelamento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateCancelarDocumentos(List<Long> ea01ids, Date data, Long idMotivo, String obs) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Ea01 SET ea01cancdata = :data, ea01cancmotivo = :ab19idmotivo, ea01cancobs = :obs "+
					"WHERE ea01id IN(:ea01ids) "+getWherePadrao("AND"));
			query.setParametro("data", data);
			query.setParametro("ab19idmotivo", idMotivo);
			query.setParametro("obs", obs);
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar documentos cancelando-os.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateDocumentosEmitidos(List<Long> ea01ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// atualiza apenas documentos cujo tipo tem impressão habilitada (ab15impressao = 1)
			Query query = session.createQuery("UPDATE Ea01 SET ea01emisdoc = 2 "+
					"WHERE ea01id IN(SELECT ea01id FROM Ea01 "+
					"INNER JOIN Ab15 ON ea01tipo = ab15id "+
					"WHERE ea01id IN (:ea01ids) AND ab15impressao = 1)");
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			// Uses the inherited commit and rollback rather than the RootDAO static ones used by
			// the other update methods.
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar EMISDOC dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateFaturaEmitidas(List<Long> ea01ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// 2 marks the invoice as emitted, the same value used for documents and labels.
			Query query = session.createQuery("UPDATE Ea01 SET ea01emisfat = 2 "+
					"WHERE ea01id IN(:ea01ids)");
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar EMISFAT dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateRotulosEmitidos(List<Long> ea01ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// 2 marks the labels as emitted.
			Query query = session.createQuery("UPDATE Ea01 SET ea01emisrot = 2 "+
					"WHERE ea01id IN(:ea01ids)");
			query.setParametro("ea01ids", ea01ids);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar EMISROT dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public void updateEmisDocEmisFatEmisOEEmisRotNFPDataEntrega(Long idEa01, Integer emisDoc, Integer emisFat,
			Integer emisOE, Integer emisRot, Integer nfp, Date dataEntrega) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			
			// Overwrites all six columns at once. A null argument writes null to its column rather
			// than keeping the current value.
			Query query = session.createQuery("UPDATE Ea01 "+
					"SET ea01emisdoc = :emisDoc, ea01emisfat = :emisFat, ea01emisoe = :emisOE, "+
					"ea01emisrot = :emisRot, ea01nfp = :nfp, ea01dtentrega = :dataEntrega "+
					"WHERE ea01id = :idEa01");
			query.setParametro("idEa01", idEa01);
			query.setParametro("emisDoc", emisDoc);
			query.setParametro("emisFat", emisFat);
			query.setParametro("emisOE", emisOE);
			query.setParametro("emisRot", emisRot);
			query.setParametro("nfp", nfp);
			query.setParametro("dataEntrega", dataEntrega);
			query.executeUpdate();
			
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar emissão do documento, emissão da fatura, emissão ordem de expedição, emissão de rótulos, nota fiscal paulista, data de entrega (canhoto).", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findDocByOperTipoNumEmisDtESTransportadora(int oper, int tipoOper, ParametrosWhere whereFiltro,
			Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereData, ParametrosWhere whereCarga,
			ParametrosWhere whereTipo, String colunaExtra1, String colunaExtra2, String colunaExtra3, String colunaExtra4,
			String colunaExtra5, String colunaExtra6, boolean usarDespacho, ParametrosWhere whereEntrega, ParametrosWhere whereFaturamento) {
		// Each extra column is appended followed by ", " so the fixed select list can continue
		// after it. For example, "x" and "y" give "x, y, ". The extra columns are spliced in as
		// text, so every one must be a valid select expression.
		StringBuilder builder = new StringBuilder("");
		builder.append(colunaExtra1+", ");
		builder.append(colunaExtra2+", ");
		builder.append(colunaExtra3+", ");
		builder.append(colunaExtra4+", ");
		builder.append(colunaExtra5+", ");
		builder.append(colunaExtra6+", ");
		// Operation type 99 means "any type": the clause is left out. It must stay paired with the
		// conditional binding of :tipoOper below, or the query gets an unbound or unknown
		// parameter.
		String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// When oper is 0 or 2, rows are sorted by ea01dtes before type code and number. Any other
		// oper sorts by type code and number only. Either way the ORDER BY puts the transporter
		// code first.
		String ordem = oper == 0 || oper == 2 ? "ea01dtes, ab15codigo, ea01num" : "ab15codigo, ea01num";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT "+builder.toString()+" ea01id, transpAb80.ab80codigo as transpCod, transpAa80.aa80na as transpNa, "+
					"rep0Ab80.ab80codigo as rep0Cod, "+
					"ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, ab60codigo, ab60descr, aa85placa, aa85ufplaca "+
					"FROM Ea01 INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id "+
					"INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "+
					"LEFT JOIN Ab80 as rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent "+
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto LEFT JOIN Ab60 ON ab60id = ea01tabpreco "+
					"LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Ab80 as transpAb80 ON transpAb80.ab80id = "+(usarDespacho ? "ea012despacho" : "ea012redespacho")+" LEFT JOIN Aa80 as transpAa80 ON transpAa80.aa80id = transpAb80.ab80ent "+
					"LEFT JOIN Aa85 ON ea012veiculo1 = aa85id " +
					"WHERE ea01oper = :oper AND "+clausulaTipoOper+" ea01num BETWEEN :numIni AND :numFin AND "+
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "+whereData.getWhere("AND")+" "+
					"AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "+
					whereTipo.getWhere("AND")+whereFiltro.getWhere("AND")+whereCarga.getWhere("AND")+whereEntrega.getWhere("AND")+whereFaturamento.getWhere("AND")+
					getWherePadrao("AND")+" ORDER BY transpAb80.ab80codigo, "+ordem);
			query.setParametro("oper", oper);
			
			// Bound only when the clause was added above (tipoOper != 99).
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			
			// The parameters of each ParametrosWhere fragment concatenated into the query are
			// bound here. A fragment added to the WHERE needs its parameters set the same way.
			query.setParametrosWhere(whereCarga);
			query.setParametrosWhere(whereFiltro);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereEntrega);
			query.setParametrosWhere(whereData);
			
			return query.getListResultSet();
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds and parameterizes the query without executing it. Execution is left to the caller.
	 */
	public Query getDocByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere whereFiltro,
			Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereData, ParametrosWhere whereCarga,
			ParametrosWhere whereTipo, ParametrosWhere whereEntrega, String colunaExtra1, String colunaExtra2, String colunaExtra3, int tipoOrdem,
			boolean usarDtEmis, ParametrosWhere whereFaturamento, List<Integer> listValidacaoNfe) {
		StringBuilder builder = new StringBuilder("");
		builder.append(colunaExtra1+", ");
		builder.append(colunaExtra2+", ");
		builder.append(colunaExtra3+", ");
		// Same rule as in the transporter search: 99 drops the operation type filter, and the
		// binding below depends on it.
		String clausulaTipoOper = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		String colunaData = usarDtEmis ? "ea01dtemis, " : "ea01dtes, ";
		String ordem = null;
		// tipoOrdem 0 or 1 sorts by the chosen date column (emission or entry/exit). Any other
		// value groups by month via NUMMESES. That grouping uses ea01dtes for oper 0 or 2 and
		// ea01dtemis otherwise.
		if(tipoOrdem == 0 || tipoOrdem == 1)
			ordem = colunaData+" ab15codigo, ea01num";
		else
			ordem = oper == 0 || oper == 2 ? "NUMMESES(MONTH(ea01dtes),YEAR(ea01dtes)), ab15codigo, ea01num"
					: "NUMMESES(MONTH(ea01dtemis),YEAR(ea01dtemis)), ab15codigo, ea01num";
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT "+builder.toString()+" ea01id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, ab60codigo, ab60descr, "+
					"ab80rep0.ab80codigo as rep0Cod, aa80rep0.aa80na as rep0Na, aa80.aa80ni as aa80ni, aa80.aa80ie as aa80ie, aa60uf "+
					"FROM Ea01 "+
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "+
					"INNER JOIN Ab15 ON ab15id = ea01tipo "+
					"INNER JOIN Ab18 ON ab18id = ea01pcd "+
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto "+
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco "+
					"LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent "+
					"INNER JOIN Ea012 ON ea012doc = ea01id "+
					"LEFT JOIN Aa601 ON aa601id = ea012municipio "+
					"LEFT JOIN Aa60 ON aa60id = aa601uf " +
					"WHERE ea01oper = :oper AND "+clausulaTipoOper+" ea01num BETWEEN :numIni AND :numFin AND "+
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "+whereData.getWhere("AND")+whereEntrega.getWhere("AND")+" "+
					"AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "+
					" AND ea01validnfe IN(:listValidacaoNfe) "+
					whereCarga.getWhere("AND")+whereTipo.getWhere("AND")+whereFiltro.getWhere("AND")+whereFaturamento.getWhere("AND")+
					getWherePadrao("AND")+" ORDER BY "+ordem);
			query.setParametro("oper", oper);
			
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametro("listValidacaoNfe", listValidacaoNfe);

			query.setParametrosWhere(whereFiltro);
			query.setParametrosWhere(whereCarga);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereFaturamento);
			query.setParametrosWhere(whereData);
			query.setParametrosWhere(whereEntrega);

			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

    /**
     * Query de documentos (ea01)
     * 
     * @param tipoOper
     *            99 não filtra pelo tipo de operação
     * @param situacao
     *            0: apenas os documentos com ea01sce = 3 ou ea01scf, ea01scc, ea01sgc ou ea01sgtir = 2; 1: apenas os
     *            demais documentos; qualquer outro valor: todos os documentos.
     */

    public Query getDoctosByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere whereFiltro, Integer numIni,
            Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEmis, ParametrosWhere whereEnt,
            ParametrosWhere whereTipo, String campo1, String campo2, String campo3, String campo4, String campo5,
            String campo6, int situacao, ParametrosWhere whereAdicional) {
        // Each extra field is appended with a trailing ", ". Since the fixed list follows straight
        // after it, the SELECT stays valid. A null campo is appended as the text "null, ", so
        // callers must pass a column or expression for all six.
        StringBuilder campos = new StringBuilder("");// variável que guardará a string com os campos extras solicitados
                                                     // como parâmetros adicionais.
        campos.append(campo1 + ", ");
        campos.append(campo2 + ", ");
        campos.append(campo3 + ", ");
        campos.append(campo4 + ", ");
        campos.append(campo5 + ", ");
        campos.append(campo6 + ", ");

        // Define o filtro para a lista de docs conforme a situação solicitada
        String filtroStatus = "";
        // Situação 0 and 1 are exact complements: 0 keeps a document if any one of the five flags
        // matches, 1 keeps it only if none matches. Any other value adds no condition, so the two
        // lists together equal the unfiltered list. Keep both branches in step when a flag is
        // added or removed.
        filtroStatus = situacao == 0 ? " AND (ea01sce = 3 OR ea01scf = 2 OR ea01scc = 2 OR ea01sgc = 2 OR ea01sgtir = 2) "
                : (situacao == 1
                        ? " AND (ea01sce <> 3 AND ea01scf <> 2 AND ea01scc <> 2 AND ea01sgc <> 2 AND ea01sgtir <> 2) "
                        : "");

        // The fragment ends in "AND" and has no leading space, so it must sit between "ea01oper =
        // :oper AND " and " ea01num". With 99 it is empty and the WHERE clause still reads
        // correctly.
        String tipoOperFiltro = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

        Query query;
        Session sessao = null;

        try {
            sessao = openSession();

            // The WHERE clause always excludes cancelled documents (ea01cancdata set) and those
            // with ea01atreldata set. It keeps only documents with both ea01aprovdata and
            // ea01dtdesbloq filled. The five ParametrosWhere fragments are appended with "AND" in
            // this textual order, but they are bound later in a different order.
            query = sessao.createQuery(
                    "SELECT " + campos.toString() + " ea01id, ea01num, ea01serie, ab15codigo, ea01dtemis, ea01dtes, "
                            + "ab80codigo, aa80nome FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent "
                            + "INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id "
                            + "WHERE ea01oper = :oper AND " + tipoOperFiltro + " ea01num BETWEEN :numIni AND :numFin AND "
                            +
                            "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + whereDtEmis.getWhere("AND") +
                            " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
                            + filtroStatus + whereTipo.getWhere("AND") + whereFiltro.getWhere("AND")
                            + whereEnt.getWhere("AND") + whereAdicional.getWhere("AND") + getWherePadrao("AND")
                            + " ORDER BY ab15codigo, ea01num");
            query.setParametro("oper", oper);

            // The :tipoOper parameter is bound only when the fragment that names it was put into
            // the query. Binding it with tipoOper = 99 would set a parameter that does not appear
            // in the text.
            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // These calls bind the named parameters each ParametrosWhere carries. Every filter
            // concatenated into the query text above must also be bound here. Dropping one leaves
            // a parameter in the query without a value.
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereAdicional);
            query.setParametrosWhere(whereDtEmis);
            query.setParametrosWhere(whereEnt);

            // The query is returned after the finally block has already closed the session it was
            // created on. Callers receive it only after closeSession has run.
            return query;

        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Query de documentos (ea01) agrupados pelo ramo de atividade
     *
     * @param tipoOper
     *            99 não filtra pelo tipo de operação
     * @param whereRamoCramo
     *            filtro do ramo do cliente, usado quando oper não é 0 nem 2
     * @param whereRamoFramo
     *            filtro do ramo do fornecedor, usado quando oper é 0 ou 2
     * @param ordenarPorRamo
     *            se true ordena primeiro pelo código do ramo
     */

    public Query getDocByOperTipoNumEmisDtESEntRamoAtividade(int oper, int tipoOper, ParametrosWhere whereFiltro,
            Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEmis,
            ParametrosWhere whereEnt, ParametrosWhere whereTipo, ParametrosWhere whereRamoCramo,
            ParametrosWhere whereRamoFramo, String campo1, String campo2, String campo3, ParametrosWhere whereAdicional,
            boolean ordenarPorRamo) {
        // Only three extra fields are accepted here, each followed by ", ". Any null campo becomes
        // the text "null, " in the SELECT.
        StringBuilder campos = new StringBuilder("");// variável que guardará a string com os campos extras solicitados
                                                     // como parâmetros adicionais.
        campos.append(campo1 + ", ");
        campos.append(campo2 + ", ");
        campos.append(campo3 + ", ");

        // This uses the same rule as the other methods: 99 means no tipoOper condition and no
        // tipoOper binding.
        String tipoOperFiltro = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
        // Qual atributo será utilizado no order by..
        String whereAtributoRamo = (oper == 0 || oper == 2) ? "ab19framo.ab19codigo" : "ab19cramo.ab19codigo";
        // Qual atributo será utilizado na selection da consulta deve-se utilizar codigo e descrição..
        String whereAtributoRamoDescr = (oper == 0 || oper == 2)
                ? "ab19framo.ab19codigo as codRamo, ab19framo.ab19descr as descrRamo"
                : "ab19cramo.ab19codigo as codRamo, ab19cramo.ab19descr as descrRamo";
        // propriedade pela qual será feita a ordem..
        String ordem = ordenarPorRamo
                ? (whereAtributoRamo + ", ab80.ab80codigo, ea01num")
                : "ab80.ab80codigo, ea01num";

        Query query;
        Session sessao = null;

        try {
            sessao = openSession();

            // Both Ab19 aliases are always joined with LEFT JOIN. The oper check only decides
            // which alias feeds codRamo/descrRamo, the ORDER BY, and the ramo filter. Documents
            // whose entity has no ramo still appear, with null ramo columns.
            query = sessao.createQuery(
                    // Montagem da query via sql...
                    "SELECT " + campos.toString() + " ea01id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80nome, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, "
                    +
                    "ab60codigo, ab60descr, ab80rep0.ab80codigo as rep0Cod, aa80rep0.aa80na as rep0Na, "
                    + whereAtributoRamoDescr + " "
                    + "FROM Ea01 " + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent "
                    + "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
                    + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                    + "INNER JOIN Ab18 ON ea01pcd = ab18id "
                    + "LEFT JOIN Ab31 ON ab31id = ea01condpgto "
                    + "LEFT JOIN Ab60 ON ab60id = ea01tabpreco "
                    + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 "
                    + "LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent "

            // Regra do ramo: para oper 0 ou 2 usa o ramo do fornecedor, senão o ramo do cliente
            + "LEFT JOIN Ab19 ab19cramo ON ab80.ab80cramo = ab19cramo.ab19id "
                    + "LEFT JOIN Ab19 ab19framo ON ab80.ab80framo = ab19framo.ab19id "
                    + "WHERE ea01oper = :oper AND " + tipoOperFiltro + " ea01num BETWEEN :numIni AND :numFin AND "
                    +
                    "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + whereDtEmis.getWhere("AND") +
                    " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND "
                    + (oper == 0 || oper == 2 ? whereRamoFramo.getWhere() : whereRamoCramo.getWhere())
                    + whereTipo.getWhere("AND")
                    + whereFiltro.getWhere("AND") + whereEnt.getWhere("AND") + whereAdicional.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY " + ordem);
            query.setParametro("oper", oper);

            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereEnt);
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereTipo);
            // This must pick the same filter as the query text, using the same oper 0 or 2 test.
            // Otherwise the bound parameters would not match the placeholders present.
            query.setParametrosWhere(oper == 0 || oper == 2 ? whereRamoFramo : whereRamoCramo);
            query.setParametrosWhere(whereAdicional);
            query.setParametrosWhere(whereDtEmis);

            return query;

        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Query de Itens de documentos (ea011)
     * 
     * @param tipoOper
     *            99 não filtra pelo tipo de operação
     * @param ordenarPorSeq
     *            se true ordena pela sequência dos itens dentro de cada documento
     */
    public Query getItensDocByOperTipoNumEmisDtESEntItemNCM(int oper, int tipoOper, ParametrosWhere whereFiltro,
            Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEmis,
            ParametrosWhere whereEnt, ParametrosWhere whereTipo, ParametrosWhere whereItem, String campo1, String campo2,
            String campo3, String campo4, Integer[] mps, ParametrosWhere whereNcm, ParametrosWhere whereNat,
            ParametrosWhere whereCc, boolean ordenarPorSeq, ParametrosWhere whereCfop,
            ParametrosWhere whereCondPgto) {
        StringBuilder campos = new StringBuilder("");// variável que guardará a string com os campos extras solicitados
                                                     // como parâmetros adicionais.
        campos.append(campo1 + ", ");
        campos.append(campo2 + ", ");
        campos.append(campo3 + ", ");
        campos.append(campo4 + ", ");

        String tipoOperFiltro = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
        // With ordenarPorSeq, items come grouped by document type and number in item sequence.
        // Otherwise they are grouped by ab50mps and item code, then by document.
        String ordem = ordenarPorSeq ? "ab15codigo, ea01num, ea011seq" : "ab50mps, ab50codigo, ab15codigo, ea01num";

        Query query;
        Session sessao = null;

        try {
            sessao = openSession();

            // This query returns one row per item (Ea011), so a document appears once for each of
            // its items. Only items whose ab50mps is in the mps array are kept. The LEFT JOINs
            // keep items without CFOP, nature, cost centre or NCM.
            query = sessao.createQuery(
                    "SELECT " + campos.toString() + " ea01id, ea011id, ea011descr, ab50mps, ab50codigo, aa50descr, "
                            + "ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, ea01cfop, ab80.ab80codigo, aa80.aa80na, "
                            + "ab31codigo, ab31nome, ab60codigo, ab60descr, ab80rep0.ab80codigo as rep0Cod, "
                            + "ab13codigo, ab13descr, ab40codigo, ab20codigo, ab10codigo "
                            + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
                            + "INNER JOIN Ab50 ON ab50id = ea011item "
                            + "INNER JOIN Aa50 ON aa50id = ab50item "
                            + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent "
                            + "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
                            + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                            + "LEFT JOIN Ab13 ON ab13id = ea011cfop "
                            + "LEFT JOIN Ab31 ON ab31id = ea01condpgto "
                            + "LEFT JOIN Ab60 ON ab60id = ea01tabpreco "
                            + "LEFT JOIN Ab40 ON ab40id = ea011nat "
                            + "LEFT JOIN Ab20 ON ab20id = ea011cc "
                            + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 "
                            + "INNER JOIN Ab18 ON ab18id = ea01pcd "
                            + "LEFT JOIN Ab10 ON ab10id = ea011ncm "
                            + "WHERE ea01oper = :oper AND " + tipoOperFiltro + " ea01num BETWEEN :numIni AND :numFin AND "
                            +
                            "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + whereDtEmis.getWhere("AND") +
                            " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                            + whereNcm.getWhere("AND")
                            + whereEnt.getWhere("AND")
                            + whereFiltro.getWhere("AND")
                            + whereTipo.getWhere("AND") + whereItem.getWhere("AND") + whereNat.getWhere("AND")
                            + whereCc.getWhere("AND") + whereCfop.getWhere("AND") + whereCondPgto.getWhere("AND")
                            + getWherePadrao("AND")
                            + " ORDER BY " + ordem);

            query.setParametro("oper", oper);

            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereEnt);
            // mps feeds "IN (:mps)" and is always bound. An empty or null array leaves that IN
            // list without valid values, so callers should pass at least one entry.
            query.setParametro("mps", mps);
            query.setParametrosWhere(whereNcm);
            query.setParametrosWhere(whereCfop);
            query.setParametrosWhere(whereCondPgto);
            query.setParametrosWhere(whereDtEmis);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereItem);
            query.setParametrosWhere(whereNat);
            query.setParametrosWhere(whereCc);

            return query;

        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Query de Itens de documentos (ea011)
     * 
     * @param tipoOper
     *            99 não filtra pelo tipo de operação
     * @param ordenarPorSeq
     *            se true ordena pela sequência dos itens dentro de cada documento
     */

    public Query getItensDocByOperTipoNumEmisDtESEntItem(int oper, int tipoOper, ParametrosWhere whereFiltro,
            Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEmis,
            ParametrosWhere whereEnt, ParametrosWhere whereTipo, String campo1, String campo2, String campo3,
            Integer[] mps, ParametrosWhere whereItem, boolean ordenarPorSeq, ParametrosWhere whereCfop,
            ParametrosWhere whereCondPgto) {

        // variável que guardará a string com os campos extras solicitados como parâmetros adicionais.
        StringBuilder campos = new StringBuilder("");
        campos.append(campo1 + ", ");
        campos.append(campo2 + ", ");
        campos.append(campo3 + ", ");

        String tipoOperFiltro = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
        // This uses the same ordering choices as getItensDocByOperTipoNumEmisDtESEntItemNCM. The
        // two item queries differ only in the NCM, nature and cost-centre filters they accept.
        String ordem = ordenarPorSeq ? "ab15codigo, ea01num, ea011seq" : "ab50mps, ab50codigo, ab15codigo, ea01num";

        Session sessao = null;

        try {
            sessao = openSession();

            // The SELECT list and joins match the NCM variant, so rows have the same column
            // positions in both methods. Consumers reading by index can treat them alike once the
            // same number of campos is prepended.
            Query query = sessao.createQuery(
                    "SELECT " + campos.toString() + " ea01id, ea011id, ea011descr, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, "
                            + "ea01dtes, ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, ab80rep0.ab80codigo as rep0Cod, "
                            + "ab13codigo, ab13descr, ab40codigo, ab20codigo, ab10codigo "
                            + "FROM Ea01 " + "INNER JOIN Ea011 ON ea011doc = ea01id "
                            + "INNER JOIN Ab50 ON ab50id = ea011item "
                            + "INNER JOIN Aa50 ON aa50id = ab50item "
                            + "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent "
                            + "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
                            + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                            + "LEFT JOIN Ab13 ON ab13id = ea011cfop "
                            + "LEFT JOIN Ab31 ON ab31id = ea01condpgto "
                            + "LEFT JOIN Ab60 ON ab60id = ea01tabpreco "
                            + "LEFT JOIN Ab40 ON ab40id = ea011nat "
                            + "LEFT JOIN Ab20 ON ab20id = ea011cc "
                            + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 "
                            + "INNER JOIN Ab18 ON ab18id = ea01pcd "
                            + "LEFT JOIN Ab10 ON ab10id = ea011ncm "
                            + "WHERE ea01oper = :oper AND " + tipoOperFiltro + " ea01num BETWEEN :numIni AND :numFin AND "
                            +
                            "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + whereDtEmis.getWhere("AND") +
                            " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                            + whereItem.getWhere("AND")
                            + whereEnt.getWhere("AND")
                            + whereFiltro.getWhere("AND")
                            + whereTipo.getWhere("AND") + whereCfop.getWhere("AND") + whereCondPgto.getWhere("AND")
                            + getWherePadrao("AND")
                            + " ORDER BY " + ordem);
            query.setParametro("oper", oper);

            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }

            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereEnt);
            query.setParametro("mps", mps);
            query.setParametrosWhere(whereItem);
            query.setParametrosWhere(whereCfop);
            query.setParametrosWhere(whereCondPgto);
            query.setParametrosWhere(whereDtEmis);
            query.setParametrosWhere(whereTipo);

            return query;

        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Query de Itens retornados de documentos (ea014).
     * 
     * @param tipoOper
     *            99 não filtra pelo tipo de operação
     * @param ordenarPorCliente
     *            se true ordena primeiro pelo código da entidade e do item
     */

    public Query getItensRetornadosByOperTipoNumEmisDtESEntItem(int oper, int tipoOper, ParametrosWhere whereFiltro,
            Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereDtEmis,
            ParametrosWhere whereEnt, ParametrosWhere whereTipo, ParametrosWhere whereItem, ParametrosWhere whereCfop,
            Integer[] mps, ParametrosWhere whereCondPgto, boolean ordenarPorCliente) {

        // Unlike the other methods, this one takes no extra campos. The SELECT starts directly
        // with ea01id.
        String tipoOperFiltro = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

        // The ORDER BY keyword is built into ordem here, unlike the other methods, which add it
        // while assembling the query. Both choices end in ea01id, so rows with equal type and
        // number still keep a fixed order by document.
        String ordem = ordenarPorCliente
                ? " ORDER BY ab80codigo, ab50mps, ab50codigo, ab15.ab15codigo, ea01num, ea01id"
                : " ORDER BY ab15.ab15codigo, ea01num, ea01id";

        Session sessao = null;

        try {
            sessao = openSession();

            // ab15 is joined twice under different aliases, both on ea01tipo, so tipoRet always
            // equals ab15.ab15codigo. This query returns one row per Ea014 entry of each document,
            // with its quantity, values and saldo.
            Query query = sessao.createQuery(
                    "SELECT ea01id, ab15.ab15codigo, ab15.ab15nome, ea01num, ea01dtemis, ea01dtes, ea01cfop, ab80codigo, aa80na, "
                            + "ab50mps, ab50codigo, aa50descr, ab50umu, ea014qt, ea014unit, ea014total, ea014data, ea014saldo, ea014num, ret.ab15codigo as tipoRet "
                            + "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id "
                            + "INNER JOIN Ab15 ab15 ON ab15.ab15id = ea01tipo INNER JOIN Ea014 ON ea014doc = ea01id INNER JOIN Ab15 ret ON ret.ab15id = ea01tipo "

                            + "INNER JOIN Ab18 ON ea01pcd = ab18id "

                            + "INNER JOIN Ab50 ON ab50id = ea014item INNER JOIN Aa50 ON aa50id = ab50item "

                            + "WHERE ea01oper = :oper AND " + tipoOperFiltro + " ea01num BETWEEN :numIni AND :numFin AND "
                            + "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + whereDtEmis.getWhere("AND")
                            + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                            + whereCondPgto.getWhere("AND")
                            + whereTipo.getWhere("AND")
                            + whereFiltro.getWhere("AND")
                            + whereEnt.getWhere("AND") + whereItem.getWhere("AND")
                            + whereCfop.getWhere("AND")
                            + getWherePadrao("AND")
                            + ordem);
            query.setParametro("oper", oper);

            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }

            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            // The mps array is always bound because "IN (:mps)" is always part of the query text.
            query.setParametro("mps", mps);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereTipo);
            query.setParametrosWhere(whereCondPgto);
            query.setParametrosWhere(whereItem);
            query.setParametrosWhere(whereCfop);
            query.setParametrosWhere(whereDtEmis);
            query.setParametrosWhere(whereEnt);

            return query;

        } finally {
            RootDAO.closeSession(sessao);
        }
    }
	
	/**
	 * Items of approved, released documents that are not cancelled and have no atreldata, filtered
	 * by operation, type, number range and emission dates. Ea012 and the vehicle joins are LEFT,
	 * so documents without that data still appear with null columns.
	 */
	public Query getOrdemServicoByOperTipoNumEmisDtESEnt(final int oper, final int tipoOper, final ParametrosWhere items,
														  final Integer numIni, final Integer numFin, final Date dtEmisIni, final Date dtEmisFin,
														  final ParametrosWhere idsPessoas, final ParametrosWhere regTributario, final int valorCol,
														  final int valorCol02) {
		final StringBuilder valorColuna = new StringBuilder("");
		// 130 means no column. Each other value picks the ea011vlr column with that number, e.g. 5
		// gives "ea011vlr5 as quantidade". Leaving both out removes both aliases from the select.
		if (valorCol != 130) {
			// The number is joined into the SQL text rather than bound, because a bound parameter
			// cannot name a column. Only an int can reach it here.
			valorColuna.append("ea011vlr" + valorCol + " as quantidade, ");
		}
		if (valorCol02 != 130) {
			valorColuna.append("ea011vlr" + valorCol02 + " as pesoBruto, ");
		}
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery(
					"SELECT " + valorColuna.toString() + " ea01id, ea011id, ea01num, ea01dtes, ab15codigo, ab15nome, ab80.ab80codigo, aa80.aa80na, aa80.aa80ddd, aa80.aa80fone, aa80.aa80email, aa601.aa601nome, aa60.aa60uf, "
					+ "ab80D.ab80codigo as codDespacho, aa80D.aa80na as nomeDespacho, ea012dtdespacho, ea012obsdespacho, ea012placa1, ea012ufplaca1, ea012motorista, "
					+ "aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1, aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2, "
					+ "ea012eendereco, ea012enumero, ea012ebairro, ea012ecomplem, aa62cep, aa601E.aa601nome as entMunicipio, aa60E.aa60uf as entUF, ab50mps, ab50codigo, aa50descr, ab50umu "
					+ "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id LEFT JOIN Ea012 ON ea012doc = ea01id INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Aa50 ON aa50id = ab50item "
					+ "INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
					+ "LEFT JOIN Aa601 aa601 ON aa601.aa601id = aa80municipio LEFT JOIN Aa60 aa60 ON aa60.aa60id = aa601.aa601uf "
					+ "LEFT JOIN Ab80 ab80D ON ab80D.ab80id = ea012despacho LEFT JOIN Aa80 aa80D ON aa80D.aa80id = ab80D.ab80ent "
					+ "LEFT JOIN Aa601 aa601E ON aa601E.aa601id = ea012emunicipio LEFT JOIN Aa60 aa60E ON aa60E.aa60id = aa601E.aa601uf LEFT JOIN Aa62 ON aa62id = ea012ecep "
					+ " LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id"
					+ " LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id"
					+ " LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id"
					+ " WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01num BETWEEN :numIni AND :numFin AND "
					+ " ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + idsPessoas.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL "
					+ "AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " + regTributario.getWhere("AND") + items.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ab15codigo, ea01num, ab50mps, ab50codigo");
			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(items);
			query.setParametrosWhere(regTributario);
			query.setParametrosWhere(idsPessoas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Cancelled documents whose cancellation date falls in range, with the value column chosen by
	 * tipoUtilizado. A null tipoUtilizado is joined in as the text "null", which gives the name
	 * ea01vlrnull.
	 */
	public Query getPedidosCanceladosByOperacaoByTipoBetweenDocBetweenDataEmissaoBetweenEntidadeBetweenRepBetweenPcdBetweenDataCancelBetweenMotivo(final boolean saida, final ParametrosWhere tiposDocumentos, final Integer numInicial, final Integer numFinal, 
																																 final Date dataEmissaoInicial, final Date dataEmissaoFinal, final ParametrosWhere entidades, final ParametrosWhere rep0, final ParametrosWhere rep1, 
																																 final ParametrosWhere rep2, final ParametrosWhere rep3, final ParametrosWhere rep4, final ParametrosWhere pcd, final Date dataInicialCancelamento, 
																																 final Date dataFinalCancelamento, final Integer tipoUtilizado, final ParametrosWhere motivos) throws BancoDadosException {
		
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ea01id, ab15codigo, ea01num, ea01serie, ea01dtemis, ab80.ab80codigo As codigoEnt, aa80.aa80na As naEnt, ab19codigo, ab19descr, ea01cancdata, ea01cancobs, ea01vlr" + tipoUtilizado + " As totalGeral "
					+ "FROM Ea01 "
					+ "LEFT JOIN Ab19 ON ea01cancmotivo = ab19id "
					+ "INNER JOIN Ab15 ON ea01tipo = ab15id "
					+ "INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
					+ "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
					+ "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
					+ "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
					+ "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
					+ "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
					+ "LEFT JOIN Aa80 aa80rep0 ON ab80rep0.ab80ent = aa80rep0.aa80id "
					+ "LEFT JOIN Aa80 aa80rep1 ON ab80rep1.ab80ent = aa80rep1.aa80id "
					+ "LEFT JOIN Aa80 aa80rep2 ON ab80rep2.ab80ent = aa80rep2.aa80id "
					+ "LEFT JOIN Aa80 aa80rep3 ON ab80rep3.ab80ent = aa80rep3.aa80id "
					+ "LEFT JOIN Aa80 aa80rep4 ON ab80rep4.ab80ent = aa80rep4.aa80id "
					+ "WHERE ea01oper = "+ (saida ? '2' : '3') + tiposDocumentos.getWhere("AND") + entidades.getWhere("AND") + " AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :dataEmissaoInicial AND :dataEmissaoFinal "
					+ " AND (" + rep0.getWhere() + " OR " + rep1.getWhere() + " OR " + rep2.getWhere() + " OR " + rep3.getWhere() + " OR " + rep4.getWhere() + ") " + pcd.getWhere("AND") + motivos.getWhere("AND")
					+ " AND ea01cancdata BETWEEN :dataInicialCancelamento AND :dataFinalCancelamento " + this.getWherePadrao("AND", Ea01.class) + " ORDER BY ab15codigo, ea01num, ea01id");
			query.setParametrosWhere(tiposDocumentos);
			query.setParametrosWhere(entidades);
			query.setParametrosWhere(rep0);
			query.setParametrosWhere(rep1);
			query.setParametrosWhere(rep2);
			query.setParametrosWhere(rep3);
			query.setParametrosWhere(rep4);
			query.setParametrosWhere(pcd);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataEmissaoInicial", dataEmissaoInicial);
			query.setParametro("dataEmissaoFinal", dataEmissaoFinal);
			query.setParametro("dataInicialCancelamento", dataInicialCancelamento);
			query.setParametro("dataFinalCancelamento", dataFinalCancelamento);
			query.setParametrosWhere(motivos);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Returned items linked through Ea019: ea019doc is the original document, and ea019docd and
	 * ea019seqd are the return and its item. The value columns follow the 130 rule used above.
	 */
	public Query getDocAndItensDevolvidos(final ParametrosWhere grupoItem, final ParametrosWhere idsPessoas, final Date dtEmisIni, final Date dtEmisFin, 
			 							   final int valor1, final int valor2, final boolean entrada, final boolean usarDataOriginal, final ParametrosWhere regTributario) {
		final StringBuilder valorColuna = new StringBuilder("");
		if (valor1 != 130) {
			valorColuna.append("ea011vlr" + valor1 + " as valor1, ");
		}
		if (valor2 != 130) {
			valorColuna.append("ea011vlr" + valor2 + " as valor2, ");
		}
		// Chooses which emission date is filtered: that of the returned document (ea01d) or that
		// of the original it refers to (ea01). Both use the same two parameters.
		final String dataFiltro = usarDataOriginal ? "ea01d.ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin" : "ea01.ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin" ;
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT " + valorColuna.toString() + " ea01d.ea01id as ea01id, ea01d.ea01dtemis as ea01dtEmisD, ea01d.ea01num as ea01numD, ab15d.ab15codigo as ab15codigoD, ea01.ea01id As ea01idOrigem, ea01.ea01dtemis as ea01dtEmisO, ea01.ea01num as ea01numO, ab15o.ab15codigo as ab15codigoO, "
					+ "ab19codigo, ab19descr, ab50mps, ab50codigo, aa50descr, ab80codigo, aa80na "
					+ "FROM EA01 ea01 INNER JOIN Ea019 ON ea019doc = ea01.ea01id INNER JOIN Ea01 ea01d ON ea01d.ea01id = ea019docd "
					+ "INNER JOIN Ea011 ON ea011id = ea019seqd INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN aa50 ON aa50id = ab50item "
					+ "INNER JOIN Ab80 ON ab80id = ea01d.ea01ent INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab15 Ab15d ON ab15d.ab15id = ea01d.ea01tipo INNER JOIN Ab15 ab15o ON ab15o.ab15id = ea01.ea01tipo "
					+ "LEFT JOIN Ab19 ON ab19id = ea01d.ea01devmotivo "
					+ "WHERE ea01.ea01tipooper = :tipoOper AND " + dataFiltro + grupoItem.getWhere("AND") + idsPessoas.getWhere("AND") + regTributario.getWhere("AND") +
					this.getWherePadrao("AND", Ea01.class, "ea01") + " ORDER BY ab15d.ab15codigo, ea01d.ea01num, ea01d.ea01dtemis, ab50mps, ab50codigo");
			// tipoOper is bound as 1 for entrada and 0 otherwise. It is checked on the original
			// document, not the one it is returned in.
			query.setParametro("tipoOper", entrada ? 1 : 0);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(grupoItem);
			query.setParametrosWhere(idsPessoas);
			query.setParametrosWhere(regTributario);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getDocumentosCancelados(final ParametrosWhere idEntidades, final ParametrosWhere tipoDocumentos, final ParametrosWhere motivosCancelamento, final Date dtCancIni, final Date dtCancFin, final Date dtEmisIni, 
										  final Date dtEmisFin, final Integer numeroInicial, final Integer numeroFinal, final ParametrosWhere idPcd, final int valorCol) {		
		Session session  = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ea01dtemis, ea01cancdata, ea01cancobs, ab15codigo, ea01num, ab19codigo, ab19descr, ea01vlr" + valorCol + " As totalgeral "
					  + "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Ab15 ON ab15id = ea01tipo LEFT JOIN Ab19 ON ab19id = ea01cancmotivo "
					  + "WHERE ea01cancdata BETWEEN :dtCancIni AND :dtCancFin AND " + "ea01num BETWEEN :numIni AND :numFim AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFim " 
					  + "AND ab19grupo = :grupo " + tipoDocumentos.getWhere("AND") + motivosCancelamento.getWhere("AND") + idEntidades.getWhere("AND") + idPcd.getWhere("AND") + this.getWherePadrao("AND")
					  + " ORDER BY ab15codigo, ea01num");
			// Only cancellation reasons from Ab19 group 15 count. Ab19 is LEFT joined, but this
			// filter in WHERE still drops documents that have no reason.
			query.setParametro("grupo", 15);
			query.setParametro("dtCancIni", dtCancIni);
			query.setParametro("dtCancFin", dtCancFin);
			query.setParametro("numIni", numeroInicial);
			query.setParametro("numFim", numeroFinal);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFim", dtEmisFin);
			query.setParametrosWhere(idEntidades);
			query.setParametrosWhere(tipoDocumentos);
			query.setParametrosWhere(motivosCancelamento);
			query.setParametrosWhere(idPcd);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findDocByOperTipoNumCCe(final int oper, final int tipoOper, final ParametrosWhere idsPessoas, final Integer numeroInicial, final Integer numeroFinal) throws BancoDadosException {
		Session session  = null;
		try {
			// 99 means any operation type. Both the SQL piece and the later binding are skipped,
			// so they must change together.
			final String tipoDocumento = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
			session = this.openSession();
			
			// Takes the highest ea0128seq per document among records with status 2; the error
			// message names these as approved correction letters. Grouping by ea01id gives one row
			// per document.
			final Query query = session.createQuery("SELECT MAX(ea0128seq) as ea0128seq, ea01id FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ea012 ON ea012doc = ea01id "
					+ "INNER JOIN Ea0128 ON ea0128doc = ea012id WHERE ea0128status = :stat AND ea01oper = :oper AND " + tipoDocumento + 
					" ea01num BETWEEN :numIni AND :numFin " + idsPessoas.getWhere("AND") + this.getWherePadrao("AND") + " GROUP BY ea01id");
			query.setParametro("oper", oper);
			query.setParametro("stat", 2);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numeroInicial);
			query.setParametro("numFin", numeroFinal);
			query.setParametrosWhere(idsPessoas);
			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos com carta de correção aprovada.", e);
 		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Query getDocByOperTipoNum(final int oper, final int tipoOper, final ParametrosWhere idsPessoas, final Integer numeroInicial, final Integer numeroFinal) {
		Session session  = null;
		try {
			final String tipoDocumento = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
			session = this.openSession();
			
			// The INNER joins to Ea012, Ea0128 and Ab19 drop documents that have no Ea0128 record
			// with an irreg reason. A document with several records gives one row for each.
			final Query query = session.createQuery("SELECT ea01id, ea01num, ea01dtemis, ea012nome, ab19descr, ea0128impresso, ea0128correcao FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ea012 ON ea012doc = ea01id "
					+ "INNER JOIN Ea0128 ON ea0128doc = ea012id INNER JOIN Ab19 ON ab19id = ea0128irreg WHERE ea01oper = :oper AND " + tipoDocumento + 
					" ea01num BETWEEN :numIni AND :numFin " + idsPessoas.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis, ab19codigo");
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numeroInicial);
			query.setParametro("numFin", numeroFinal);
			query.setParametrosWhere(idsPessoas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Freight documents not in Ea09 and not cancelled. Three chosen value columns are shown as
	 * total, dispatch freight and redispatch freight.
	 */
	public Query getDocsSemFreteByOperTipoNumEmisTransp(final int oper, final int tipoOper, final ParametrosWhere pcd, final Integer numIni, final Integer numFin, final Date dtEmisIni, final Date dtEmisFin,
														 final ParametrosWhere idsPessoas, final ParametrosWhere regTributario, final int valorCol, final int valorCol2, final int totalGeral,
														 final int freteSelecionados, final boolean filtroValor, final ParametrosWhere transportadora, final ParametrosWhere redespacho,
														 final ParametrosWhere despacho) {
		// 99 leaves out the type filter here, and the binding at the tipoOper check is skipped to
		// match.
		final String tipoDocumento = tipoOper == 99 ? "" : " AND ea01tipooper = :tipoOper ";
		final String whereTransp = " AND ( ";
		String whereFrete;
		
		// freteSelecionados is 0 for dispatch freight, 1 for redispatch, and any other value for
		// both. Unless filtroValor is set, the chosen freight value column must be greater than 0.
		if (freteSelecionados == 0) {
			whereFrete = whereTransp + " ea012despfrete = 1 " + transportadora.getWhere("AND");
			if (!filtroValor) {
				whereFrete += " AND ea01vlr" + valorCol + " > 0 ";
			}
		} else if (freteSelecionados == 1) {
			whereFrete = whereTransp + " ea012despfretered = 1 " + redespacho.getWhere("AND");
			if (!filtroValor) {
				whereFrete += " AND ea01vlr" + valorCol2 + " > 0 ";
			}
		} else {
			// transportadora.getWhere() with no prefix must give a complete condition, or the
			// bracket opens with OR.
			whereFrete = whereTransp + " ( ea012despfrete = 1 OR ea012despfretered = 1 ) AND ( " + transportadora.getWhere() + redespacho.getWhere("OR") + " ) ";
			if (!filtroValor) {
				whereFrete += " AND (ea01vlr" + valorCol + " > 0 OR ea01vlr" + valorCol2 + " > 0) ";
			}
		}
		// Closes the " AND ( " opened in whereTransp, whichever branch was taken.
		final String where =  whereFrete + " ) ";
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery("SELECT ab80desp.ab80codigo As despab80codigo, aa80desp.aa80na As despaa80na, ab80redesp.ab80codigo As redespab80codigo, aa80redesp.aa80na As redespaa80na, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80.ab80codigo As entcodigo, aa80.aa80na as entna, ea01vlr" + totalGeral + " As totalgeral, ea01vlr" + valorCol + " As fretedesp, ea01vlr" + valorCol2 + " As freteredesp "
					+ "FROM Ea01 "
					+ "INNER JOIN ea012 ON ea012doc = ea01id "
					+ "INNER JOIN ab15 ON ea01tipo = ab15id "
					+ "INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id "
					+ "INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id "
					+ "LEFT JOIN ab80 ab80desp ON ea012despacho = ab80desp.ab80id "
					+ "LEFT JOIN aa80 aa80desp ON ab80desp.ab80ent = aa80desp.aa80id "
					+ "LEFT JOIN ab80 ab80redesp ON ea012redespacho = ab80redesp.ab80id "
					+ "LEFT JOIN aa80 aa80redesp ON ab80redesp.ab80ent = aa80redesp.aa80id "
					+ "WHERE ea01oper = :oper " + tipoDocumento + " AND ea01num BETWEEN :numIni AND :numFin " + " AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + idsPessoas.getWhere("AND")
					+ regTributario.getWhere("AND") + pcd.getWhere("AND") + despacho.getWhere("AND") + where + " AND ea01cancdata IS NULL " + " AND ea01id NOT IN (SELECT ea09doc FROM Ea09 "
					+ "INNER JOIN Ea01 ON ea09doc = ea01id " + this.getWherePadrao("WHERE") + ") " + this.getWherePadrao("AND") + " ORDER BY ab80desp.ab80codigo, ab80redesp.ab80codigo, ab15codigo, ea01num");
			query.setParametro("oper", oper);
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pcd);
			query.setParametrosWhere(regTributario);
			// Binds only the filters that the chosen branch wrote into the SQL. Value 2 binds
			// both, and so does any value from 3 up, matching the else branch. Other values bind
			// neither, even though that branch used both.
			if (freteSelecionados == 0 || freteSelecionados == 2) {
				query.setParametrosWhere(transportadora);
			}
			if (freteSelecionados == 1 || freteSelecionados == 2) {
				query.setParametrosWhere(redespacho);
			}
			query.setParametrosWhere(idsPessoas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}	
	}
	
	public Decimal findTotalValorByMesAnoAndCCusto(final int mes, final int ano, final int valorCol, final Long ab80) {
		Session session = null;
		try {
			session = this.openSession();
			// Sums one value column for a single entity over one calendar month, with operation
			// and operation type fixed at 1. mes is 1 to 12, as MONTH returns.
			final Query query = session.createQuery("SELECT SUM(ea01vlr" + valorCol + ") FROM Ea01 "
			          + "INNER JOIN Ab80 ON ab80id = ea01ent "
			          + "WHERE MONTH(ea01dtemis) = :mes AND YEAR(ea01dtemis) = :ano AND ea01tipooper = 1 AND ea01oper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01ent = :idAb80 " + this.getWherePadrao("AND", Ea01.class));
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			query.setParametro("idAb80", ab80);
			final Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// SUM over no rows returns null, so the total becomes 0 instead.
			return total != null ? total : new Decimal(0);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar total de valores por mês e ano - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
		
	}

	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC100(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Entries (oper 0) are filtered by ea01dtes and exits (oper 1) by ea01dtemis, so one
			// date range covers both directions. getWherePadrao is applied once for Ed20 inside
			// the subquery and once for Ea01 outside, so both tables get the standard filter.
			Query sql = session.createQuery(  
					  "SELECT * FROM Ea01 "
					+ "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
					+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			// The offset is page * pageSize and page counts from zero. For example, page 3 skips
			// 300 rows. The order string ends with the key ea01id so paging stays deterministic;
			// without it, rows could repeat or be skipped between pages.
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C100 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param ab15id
	 * @param num
	 * @param ab80id
	 */
	public List<Ea01> findDocByTipoDocFiscalNumeroEntidade(Long ab15id, Integer num, Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only ea01id is selected, so the Ea01 entities returned carry just the id. The
			// ab15tipo = 0 condition is fixed in code through the tipo parameter.
			Query sql = session.createQuery("SELECT ea01id FROM Ea01 INNER JOIN Ab15 On ab15id = ea01tipo "
					+ "WHERE ea01tipo = :ab15id AND ea01num = :num AND ea01ent = :ab80id AND ab15tipo = :tipo " + getWherePadrao("AND"));
			sql.setParametro("ab15id", ab15id);
			sql.setParametro("num", num);
			sql.setParametro("ab80id", ab80id);
			sql.setParametro("tipo", 0);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o documento por tipo, número e entidade - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC300(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// ea01ecfserie equal to "0", or starting with "@", marks the documents taken here.
			// C400, C405, C800 and C860 use the negated test, so the two groups do not overlap for
			// non-null series.
			Query sql = session.createQuery(
				  "SELECT * FROM Ea01 "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) "
				+ "AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc300 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01serie, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C300 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC350(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Same series test as C300, but cancelled documents (ea01cancdata not null) are
			// excluded.
			Query sql = session.createQuery(  
				  "SELECT * FROM Ea01 "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie = :ecf1 OR ea01ecfserie LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01cancdata IS NULL "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc350 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01serie, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C350 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 */
	public ListResultSet findDocumentosByEFDRegistroC400(Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns one row per distinct model, ECF model, series and register, with no paging.
			// The result is a ListResultSet, not entities.
			Query sql = session.createQuery( 
				  "SELECT ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc400 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "
				+ "GROUP BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "
				+ "ORDER BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 */
	public ListResultSet findDocumentosByEFDRegistroC405(Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// DISTINCT also includes ea01reducaoz, so one ECF yields one row per reduction Z in
			// the period. This method reuses the ed20regc400 flag and the C400 error message.
			Query sql = session.createQuery(
				  "SELECT DISTINCT ea01reducaoz, ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc400 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "
				+ "ORDER BY ab15modelo, ea01ecfmod, ea01ecfserie, ea01ecfcaixa");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C400 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param ea01idreducaoz
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC460(Long ea01idreducaoz, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Filters only by reduction Z, not by date or Ed20 flags. A null id binds as "= NULL"
			// and matches no rows.
			Query sql = session.createQuery(  
				  "SELECT * FROM Ea01 WHERE ea01reducaoz = :ea01idreducaoz " 
				+ getWherePadrao("AND") + " ");
			sql.setParametro("ea01idreducaoz", ea01idreducaoz);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C460 - Ea01.", e);
		} finally {
				RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC500(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			Query sql = session.createQuery(  
				  "SELECT * FROM Ea01 "
				+ "WHERE ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc500 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			// Only entries are selected here, so the entry/exit date ea01dtes is used for both
			// filtering and ordering.
			sql.setFirstResult(page * pageSize, "ea01dtes, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C500 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroC800(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// SELECT * over the Ab15 join also returns Ab15 columns; only the mapping by
			// MultiSQLType.ENTIDADE decides what reaches Ea01. Ordering by ab15modelo needs the
			// join.
			Query sql = session.createQuery(
				  "SELECT * "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc800 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			sql.setFirstResult(page * pageSize, "ab15modelo, ea01ecfserie, ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C800.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
		
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 */
	public ListResultSet findDocumentosByEFDRegistroC860(Date dtInicial, Date dtFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Uses the same ed20regc800 flag as C800, with no paging; the order comes from the SQL
			// ORDER BY.
			Query sql = session.createQuery(  
				  "SELECT ea01id, ab15modelo, ea01ecfserie, ea01dtemis, ea01num "
				+ "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
				+ "WHERE ea01oper = :oper AND (ea01ecfserie <> :ecf1 AND ea01ecfserie NOT LIKE :ecf2) AND ea01dtemis BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc800 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "
				+ "ORDER BY ab15modelo, ea01ecfserie, ea01dtemis, ea01num, ea01id");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("ecf1", "0");
			sql.setParametro("ecf2", "@%");
			sql.setParametro("oper", 1);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro C860 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param page
	 */
	public List<Ea01> findDocumentosByEFDRegistroD100(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// Same date rule as C100, selected by the ed20regd100 flag.
			Query sql = session.createQuery( 
				  "SELECT * "
				+ "FROM Ea01 "
				+ "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regd100 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "); 
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro D100 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Same query as D100 except for the ed20regd500 flag.
	 */
	public List<Ea01> findDocumentosByEFDRegistroD500(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			Query sql = session.createQuery( 
				  "SELECT * "
				+ "FROM Ea01 "
				+ "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regd500 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "); 
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea01id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro D500 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param dtInicial
	 * @param dtFinal
	 * @param tipo
	 * @param page
	 */
	public ListResultSet findDocumentosByEFDRegistroE111(Date dtInicial, Date dtFinal, int tipo, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// A document passes if its type is flagged for any of the listed registers; all the
			// flags share the single :vlr = 1 parameter. The INNER JOINs drop documents that have
			// no Ea012/Ea0129 adjustment rows or no Ab19 code. The Ab50 item is optional through
			// the LEFT JOIN. ea0129valor appears twice in the select list, so column positions
			// matter to readers of the result.
			Query sql = session.createQuery(  
				  "SELECT ab15modelo, ab19codigo, ab50id, ab50mps, ab50codigo, ab80id, ab80codigo, " + 
				  "       ea01serie, ea01subserie, ea01num, ea01dtemis, ea01chavenfe, " + 
				  "       ea0129descr, ea0129valor, ea0129numda, ea0129numproc, ea0129proc, ea0129descrproc, ea0129valor " + 
				  "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent " + 
				  "          INNER JOIN Ea012 ON ea012doc = ea01id " + 
				  "          INNER JOIN Ea0129 ON ea0129doc = ea012id " + 
				  "          INNER JOIN Ab19 ON ea0129codajuste = ab19id " + 
				  "          INNER JOIN Ab15 ON ab15id = ea01tipo " + 
				  "          LEFT JOIN Ab50 ON ab50id = ea0129item " + 
				  "          LEFT JOIN Aa50 ON aa50id = ab50item " + 
				  "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " + 
				  "AND ea0129tipo = :tipo " + 
				  "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc300 = :vlr OR ed20regc350 = :vlr OR ed20regc400 = :vlr " + 
				  "OR ed20regc500 = :vlr OR ed20regd100 = :vlr OR ed20regd500 = :vlr) " + getWherePadrao("AND", Ed20.class) + ") " + 
				  getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("tipo", tipo);
			sql.setParametro("vlr", 1);

			// Ordering ends on ea0129id, not ea01id, because each row is one adjustment and a
			// document can produce several.
			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea0129id");
			sql.setMaxResults(pageSize);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro E111/E220 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * ESPECIFICO PARA SPED FISCAL (EFD).
	 * @param aa60id
	 * @param dtInicial
	 * @param dtFinal
	 * @param tipo
	 * @param page
	 */
	public ListResultSet findDocumentosByEFDRegistroE220(Long aa60id, Date dtInicial, Date dtFinal, int tipo, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession(); 
			// Narrows E111 to one UF, reached through the item municipality Aa601 to Aa60, and to
			// the C100, C500 and D500 flags only. Items without a municipality fall out because of
			// the INNER JOIN.
			Query sql = session.createQuery(  
				  "SELECT ab15modelo, ab19codigo, ab50id, ab50mps, ab50codigo, ab80id, ab80codigo, " + 
				  "       ea01serie, ea01subserie, ea01num, ea01dtemis, ea01chavenfe, " + 
				  "       ea0129descr, ea0129valor, ea0129numda, ea0129numproc, ea0129proc, ea0129descrproc, ea0129valor " + 
				  "FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent " + 
				  "          INNER JOIN Ea012 ON ea012doc = ea01id " + 
				  "          INNER JOIN Ea0129 ON ea0129doc = ea012id " + 
				  "          INNER JOIN Aa601 ON aa601id = ea012municipio " + 
				  "          INNER JOIN Aa60 ON aa60id = aa601uf " + 
				  "          INNER JOIN Ab19 ON ea0129codajuste = ab19id " + 
				  "          INNER JOIN Ab15 ON ab15id = ea01tipo " + 
				  "          LEFT JOIN Ab50 ON ab50id = ea0129item " + 
				  "          LEFT JOIN Aa50 ON aa50id = ab50item " + 
				  "WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR (ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) " + 
				  "AND ea0129tipo = :tipo " + 
				  "AND aa60id = :aa60id " + 
				  "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) " + getWherePadrao("AND", Ed20.class) + ") " + 
				  getWherePadrao("AND") + " ");
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setParametro("tipo", tipo);
			sql.setParametro("aa60id", aa60id);
			sql.setParametro("vlr", 1);

			sql.setFirstResult(page * pageSize, "ea01dtemis, ea01num, ea0129id");
			sql.setMaxResults(pageSize);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro E111/E220 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public List<Ea01> findDocumentosByEFDRegistro1100(Date dtInicial, Date dtFinal, int page) throws BancoDadosException {
		Session session = null;
		final int pageSize = 100;
		try {
			session = openSession();
			// The period applies to ea0125dtaverbdec, not to a document date. Joining Ea012 and
			// Ea0125 can return a document once for each export record. Ordering ends on ea0125id
			// for that reason.
			Query sql = session.createQuery(
				  "SELECT * "
				+ "FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id "
				+ "INNER JOIN Ea0125 ON ea0125doc = ea012id " 
				+ "WHERE ea01oper IN (0, 1) AND ea0125dtaverbdec BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20reg1100 = 1 " + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND") + " "); 
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			sql.setFirstResult(page * pageSize, "ea01oper, ea01num, ea0125dtaverbdec, ea0125id");
			sql.setMaxResults(pageSize);
			return sql.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos para EFD registro 1100 - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Obtém os valores de ICMS para operações com débito do imposto.
	 * @param aa60id - Código da UF.
	 * @param ignorarUf - Indica se deve ignorar a UF.
	 * @param codigoImposto - Tipo da validação do ICMS.
	 * @param dtInicial - Data inicial do período de pesquisa.
	 * @param dtFinal - Data final do período de pesquisa.
	 * @param eMissao - Indica se a pesquisa deve obedecer a data de emissão nas operações de saida.
	 * @param page - Número da página.
	 * @param registro - 0 para C100, 1 para D100.
	 * @return - Lista com os valores do ICMS nas operações com débito do imposto.
	 */
	public ListResultSet findTotalImposto_Difal_Fcp(
			final Long aa60id, final boolean ignorarUf, final Integer codigoImposto, final Date dtInicial, 
			final Date dtFinal, final boolean eMissao, final int page, final int registro) 
					throws BancoDadosException {
		// Returns null instead of an empty list when codigoImposto is null or 130, so callers must
		// check for null. codigoImposto is concatenated into the column name ea011vlr<n>, so it
		// must match an existing ea011vlr column. For example, 120 selects ea011vlr120.
		if (codigoImposto == null || codigoImposto == 130) return null;
		Session session = null;
		final int pageSize = 500;
		try {
			String condicaoRegistro = null;
			switch (registro) {
				case 0: {
					condicaoRegistro = "ed20regc100 = :vlr "; //-- Registro C100.
				} break;
				case 1: {
					condicaoRegistro = "ed20regd100 = :vlr "; //-- Registro D100.
				} break;
			}
			// Any registro value other than 0 or 1 leaves the condition unset and returns null
			// without opening a session.
			if (condicaoRegistro == null) return null;
			// The date column picks both the period filter and the sort key below. It also has to
			// agree with the oper parameter: eMissao true means issue date and oper 1, and false
			// means entry/exit date and oper 0.
			final String campoData = eMissao ? "ea01dtemis" : "ea01dtes"; //-- Campo da data a ser usado para o documento.
			// An empty filter removes the :aa60id placeholder from the SQL, so the parameter may
			// only be bound when the filter is present.
			final String filtroUf = ignorarUf ? "" : "aa60id = :aa60id AND "; //-- Filtro de UF.
			session = openSession();
			// ea01cancdata IS NULL keeps cancelled documents out of the totals, and only rows
			// whose tax value is greater than zero are returned.
			Query sql = session.createQuery( 
				  "SELECT ea011vlr" + codigoImposto + ", ea01dtemis, ea01num, ea01oper, ea01sitdoc, ab19id, ab19codigo, ea011id " + 
				  "FROM Ea01 " + 
				  "INNER JOIN Ea011 ON ea01id = ea011doc " +
				  "INNER JOIN Ea012 ON ea012doc = ea01id " +
				  "LEFT JOIN Ab19 ON ab19id = ea01sitdoc " +
				  "INNER JOIN Aa601 ON aa601id = ea012municipio " +
				  "INNER JOIN Aa60 ON aa60id = aa601uf " +
				  "WHERE ea01oper = :oper AND ea01cancdata IS NULL AND " + campoData + " BETWEEN :dtInicial AND :dtFinal "
				+ "AND ea011vlr" + codigoImposto + " > 0 AND " + filtroUf
				+ "ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE " + condicaoRegistro + getWherePadrao("AND", Ed20.class) + ") " + getWherePadrao("AND"));
			sql.setParametro("oper", eMissao ? 1 : 0);
			sql.setParametro("vlr", 1);
			sql.setParametro("dtInicial", dtInicial);
			sql.setParametro("dtFinal", dtFinal);
			// Binds aa60id only when the UF filter text was added. Binding a name that is absent
			// from the statement could fail in the query layer.
			if (filtroUf.length() > 0) sql.setParametro("aa60id", aa60id);
			// Page size here is 500, not 100 as in the other methods. For example, page 2 starts
			// at row 1000. Ordering ends on ea011id so that rows with the same date and number
			// keep a stable order across pages.
			sql.setFirstResult(page * pageSize, campoData + ", ea01num, ea011id");
			sql.setMaxResults(pageSize);
			return sql.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nas operações com débito do imposto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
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

	/**
	 * Returns one page of at most 100 item rows for the state idEstado in the period dtIni to
	 * dtFin; num selects the page.
	 */
	public ListResultSet findOutrosCredIcmsST(Long idEstado, Integer indexVlr,
		Date dtIni, Date dtFin, int num) throws BancoDadosException {
		// Index 130 is excluded and a null index is rejected; both return null instead of an empty
		// result, so callers must null-check before iterating.
		if (indexVlr != null && indexVlr != 130) {
			Session session = null;
			final int MAX_ROWS = 100;

			try {
				session = openSession();
				StringBuilder sb = new StringBuilder();
				// The selected value column name is built by appending indexVlr to "ea011vlr", so
				// the index must match an existing column suffix; with index 7 the query selects
				// ea011vlr7. It is an Integer, so no quoting is involved.
				sb.append("SELECT ").append("ea011vlr").append(indexVlr).append(", ").append("ea01oper, ").append("ea01dtemis, ")
					.append("ea01num, ").append("ea01sitdoc, ").append("ab13codigo, ").append("ab19id, ").append("ab19codigo ")
					.append(" FROM Ea01 ").append("INNER JOIN Ea011 ON ea01id = ea011doc ").append("INNER JOIN Ea012 ON ea012doc = ea01id ")
					.append("INNER JOIN Aa601 ON aa601id = ea012municipio ").append("INNER JOIN Aa60 ON aa60id = aa601uf ")
					.append("INNER JOIN Ab13 ON ab13id = ea011cfop ").append("LEFT JOIN Ab19 ON ab19id = ea01sitdoc ")
					.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
					.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
					.append("(SUBSTR(ab13codigo, 1, 1) IN (:posCfop) AND ab13codigo NOT IN (:cfop)) AND aa60id = :aa60id AND ")
					.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ").append(getWherePadrao("AND", Ed20.class))
					.append(") ").append(getWherePadrao("AND"));
				Query query = session.createQuery(sb.toString());

				// Passed as an array so the IN list expands to both first digits.
				query.setParametro("posCfop", new String[] { "1", "2" });
				// These CFOPs are excluded even though their first digit passes the posCfop
				// filter.
				query.setParametro("cfop", new String[] { "1410", "1411", "1414", "1415", "1660", "1661", "1662", "2410", "2411", "2414", "2415", "2660", "2661", "2662" });
				query.setParametro("dtInicial", dtIni);
				query.setParametro("dtFinal", dtFin);
				query.setParametro("aa60id", idEstado);
				// Pagination is zero-based: page num starts at row num * 100, so num 2 starts at
				// row 200. The order string gives a stable sort so consecutive pages neither
				// overlap nor skip rows; ea011id breaks ties between items of the same document.
				query.setFirstResult(num * MAX_ROWS, "ea01dtemis, ea01num, ea011id");
				query.setMaxResults(MAX_ROWS);

				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao obter valor do ICMS ST de outros créditos e estorno de débitos.", e);
			} finally {
				RootDAO.closeSession(session);
			}
		}
		return null;
	}

	/**
	 * Reads Ea0123 adjustments for the state and period. The adjustment code must have 0, 1 or 2
	 * as its third character and 1 as its fourth. Results are not paginated.
	 */
	public ListResultSet findAjustesCredEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", new String[] { "0", "1", "2" });
			query.setParametro("qua", new String[] { "1" });
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS ST nos ajustes a crédito lançados na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * tipo picks which Ed20 register flag the document type must have set: 0 C100, 1 C500, 2 D100,
	 * 3 D500. Any other tipo returns null before a session is opened.
	 */
	public ListResultSet findRetencaoIcmsSt(Long idEstado, Integer indexVlr,
		Date dtIni, Date dtFin, int num, int tipo) throws BancoDadosException {
		if (indexVlr != null && indexVlr != 130) {
			Session session = null;
			final int MAX_ROWS = 100;

			try {
				String where = null;

				switch (tipo) {
					case 0:
						where = " ed20regc100 = :vlr ";
						break;
					case 1:
						where = " ed20regc500 = :vlr ";
						break;
					case 2:
						where = " ed20regd100 = :vlr ";
						break;
					case 3:
						where = " ed20regd500 = :vlr ";
						break;
				}

				// Reached for an unknown tipo; returning here leaves session null, and
				// closeSession in finally is still called with it.
				if (where == null) {
					return null;
				}

				session = openSession();
				StringBuilder sb = new StringBuilder();
				sb.append("SELECT ea011vlr").append(indexVlr).append(", ").append("ea01dtemis, ").append("ea01num, ").append("ea01oper, ").append("ea01sitdoc, ")
					.append("ab13codigo, ").append("ab19id, ").append("ab19codigo ").append(" FROM Ea01 ").append("INNER JOIN Ea011 ON ea01id = ea011doc ")
					.append("INNER JOIN Ea012 ON ea01id = ea012doc ").append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
					.append("INNER JOIN Aa60 ON aa60id = aa601uf ").append("INNER JOIN Ab13 ON ab13id = ea011cfop ")
					.append("LEFT JOIN Ab19 ON ab19id = ea01sitdoc ")
					.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
					.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
					.append("aa60id = :aa60id AND ").append("SUBSTR(ab13codigo, 1, 1) IN (:cfop) AND ")
					.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ").append(where).append(getWherePadrao("AND", Ed20.class))
					.append(") ").append(getWherePadrao("AND"));
				Query query = session.createQuery(sb.toString());

				// The same :vlr name is used for whichever register flag was chosen, always bound
				// to 1.
				query.setParametro("vlr", 1);
				query.setParametro("dtInicial", dtIni);
				query.setParametro("dtFinal", dtFin);
				query.setParametro("aa60id", idEstado);
				// Only output CFOPs, with first digit 5 or 6, are kept.
				query.setParametro("cfop", new String[] { "5", "6" });
				query.setFirstResult(num * MAX_ROWS, "ea01dtemis, ea01num, ea011id");
				query.setMaxResults(MAX_ROWS);

				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao obter valor do ICMS retido por ST.", e);
			} finally {
				RootDAO.closeSession(session);
			}
		}
		return null;
	}

	/**
	 * Reads Ea0129 entries of type 1 whose adjustment code has third character 1 and fourth
	 * character 0 or 1. The document type may qualify through any of the C100, C500 or D500 flags.
	 */
	public ListResultSet findOutrosDebEa0129IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0129valor")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea012doc = ea01id ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0129 ON ea0129doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("ea0129tipo = 1 AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ").append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "1");
			query.setParametro("qua", new String[] { "0", "1" });
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);
			query.setParametro("vlr", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException(
				"Erro ao obter valor do ICMS ST de outros débitos e estornos de créditos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Same query as the Ea0123 credit adjustments, except the third character must be 3, 4 or 5.
	 */
	public ListResultSet findAjustesDebEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) IN (:ter) AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", new String[] { "3", "4", "5" });
			query.setParametro("qua", "1");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS ST nos ajustes a débito lançados na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Both code positions are fixed: third character 6 and fourth character 1.
	 */
	public ListResultSet findDeducoesEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "6");
			query.setParametro("qua", "1");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Selects Ea0129 type 1 rows with adjustment code third character 1 and fourth character 4.
	 */
	public ListResultSet findDeducoesEa0129IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0129valor")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0129 ON ea0129doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
				.append("ea0129tipo = 1 AND ")
				.append("aa60id = :aa60id AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE (ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "1");
			query.setParametro("qua", "4");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);
			query.setParametro("vlr", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nos estorno de débitos lançados na tabela Ea0129.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Pages are 500 rows here, not 100, so num 1 starts at row 500. tipo accepts only 0 (C100), 1
	 * (C500) and 2 (D500); there is no D100 case, unlike findRetencaoIcmsSt.
	 */
	public ListResultSet findExtraApurC100IcmsSt(Long idEstado, Integer indexVlr,
		Date dtIni, Date dtFin, int tipo, int num) throws BancoDadosException {
		if (indexVlr != null && indexVlr != 130) {
			Session session = null;
			final int MAX_ROWS = 500;

			try {
				// The session is opened before tipo is checked, so an unknown tipo opens and then
				// closes a session and returns null.
				session = openSession();
				String where = null;

				switch (tipo) {
					case 0:
						where = "ed20regc100 = :vlr ";
						break;
					case 1:
						where = "ed20regc500 = :vlr ";
						break;
					case 2:
						where = "ed20regd500 = :vlr ";
						break;
				}

				if (where == null) {
					return null;
				}

				StringBuilder sb = new StringBuilder();
				// No Ab13 join and no CFOP filter, so every item of a qualifying document is
				// returned.
				sb.append("SELECT ea011vlr").append(indexVlr).append(", ").append("ea01dtemis, ").append("ea01num, ").append("ea01oper, ")
					.append("ea01sitdoc, ").append("ab19id, ").append("ab19codigo ").append(" FROM Ea01 ")
					.append("INNER JOIN Ea011 ON ea01id = ea011doc ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
					.append("INNER JOIN Aa601 ON aa601id = ea012municipio ").append("INNER JOIN Aa60 ON aa60id = aa601uf ")
					.append("LEFT JOIN Ab19 ON ab19id = ea01sitdoc ")
					.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
					.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
					.append("aa60id = :aa60id AND ")
					.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ").append(where).append(getWherePadrao("AND", Ed20.class))
					.append(") ").append(getWherePadrao("AND"));

				Query query = session.createQuery(sb.toString());

				query.setParametro("dtInicial", dtIni);
				query.setParametro("dtFinal", dtFin);
				query.setParametro("aa60id", idEstado);
				query.setParametro("vlr", 1);
				// The order string still ends with ea011id, which is in scope through the Ea011
				// join.
				query.setFirstResult(num * MAX_ROWS, "ea01dtemis, ea01num, ea011id");
				query.setMaxResults(MAX_ROWS);

				return query.getListResultSet();
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao obter valor do ICMS nos valores extra-apuração.", e);
			} finally {
				RootDAO.closeSession(session);
			}
		}
		return null;
	}

	/**
	 * Ea0123 rows whose adjustment code has third character 7 and fourth character 1.
	 */
	public ListResultSet findExtraApurEa0123IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0123icms")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0123 ON ea0123doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0123codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND aa60id = :aa60id AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND SUBSTR(ab19codAj.ab19codigo, 4, 1) IN (:qua) AND ")
				.append("ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regc100 = 1 ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "7");
			query.setParametro("qua", "1");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS nas deduções lançadas na tabela Ea0123.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Ea0129 type 1 rows with adjustment code third character 1 and fourth character 5, for
	 * document types flagged C100, C500 or D500.
	 */
	public ListResultSet findExtraApurEa0129IcmsSt(Long idEstado, Date dtIni,
		Date dtFin) throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea0129valor")
				.append(", ab19codAj.ab19codigo as codAjuste")
				.append(", ab19sitDoc.ab19id as idSitDoc")
				.append(", ab19sitDoc.ab19codigo as codSitDoc ")
				.append(" FROM Ea01 ").append("INNER JOIN Ea012 ON ea01id = ea012doc ")
				.append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
				.append("INNER JOIN Aa60 ON aa60id = aa601uf ")
				.append("LEFT JOIN Ab19 ab19sitDoc ON ea01sitdoc = ab19sitDoc.ab19id ")
				.append("INNER JOIN Ea0129 ON ea0129doc = ea012id ")
				.append("LEFT JOIN Ab19 ab19codAj ON ea0129codajuste = ab19codAj.ab19id ")
				.append("WHERE ((ea01oper = 0 AND ea01dtes BETWEEN :dtInicial AND :dtFinal) OR ")
				.append("(ea01oper = 1 AND ea01dtemis BETWEEN :dtInicial AND :dtFinal)) AND ")
				.append("aa60id = :aa60id AND ")
				.append("ea0129tipo = 1 AND SUBSTR(ab19codAj.ab19codigo, 3, 1) = :ter AND ")
				.append("SUBSTR(ab19codAj.ab19codigo, 4, 1) = :qua AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ")
				.append("(ed20regc100 = :vlr OR ed20regc500 = :vlr OR ed20regd500 = :vlr) ")
				.append(getWherePadrao("AND", Ed20.class)).append(") ")
				.append(getWherePadrao("AND"));
			Query query = session.createQuery(sb.toString());
			query.setParametro("ter", "1");
			query.setParametro("qua", "5");
			query.setParametro("aa60id", idEstado);
			query.setParametro("dtInicial", dtIni);
			query.setParametro("dtFinal", dtFin);
			query.setParametro("vlr", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor do ICMS no estorno de débitos lançados na tabela Ea0129.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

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

	public ListResultSet findReceitaP100ByEFDPC(Date dtInicial, Date dtFinal, Integer colTotEst, Integer colAtivEstab, Integer colExc, Integer colCont, Long idCentralizadora) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A constant ea011vlr130 column is selected first, so the result set has this extra
			// column that the returns query has not.
			StringBuilder strQuery = new StringBuilder("0 as ea011vlr130, ");
			// Column number 130 is never summed and always yields 0; for example, colTotEst = 125
			// gives "SUM(ea011vlr125) as vlRecTotEst", while 130 or null gives "0 as vlRecTotEst".
			strQuery.append((colTotEst != null && colTotEst != 130 ? "SUM(ea011vlr" + colTotEst + ")" : "0") + " as vlRecTotEst, ");
			strQuery.append((colAtivEstab != null && colAtivEstab != 130 ? "SUM(ea011vlr" + colAtivEstab + ")" : "0") + " as vlRecAtivEstab, ");
			strQuery.append((colExc != null && colExc != 130 ? "SUM(ea011vlr" + colExc + ")" : "0") + " as vlExc, ");

			// Unlike the other amount columns, colCont is selected without SUM and is added to
			// GROUP BY, so each distinct value of that column produces its own row per ab55codigo
			// and ab21codigo. Column 130 is the exception: it becomes a constant 0 and is left out
			// of the grouping. colCont must not be null, because comparing it to 130 unboxes it.
			Query query = session.createQuery("SELECT " + (colCont == 130 ? "0 " : "ea011vlr" + colCont) + " as aliqCont, " + strQuery.toString() + "ab55codigo, ab21codigo " + "FROM Ea01 "
					+ "INNER JOIN Ea011 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev "
					+ "LEFT JOIN Ab21 ON ab21id = ab55cta "
					+ "WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01tipo IN "
					+ "(SELECT ed20tipo FROM Ed20 WHERE ed20regp100pc = 1 " + this.getWherePadrao("AND", Ed20.class) + ") AND ea01empresa = :aa65centralizadora " + "GROUP BY ab55codigo, ab21codigo"
					+ (colCont == 130 ? " " : ", ea011vlr" + colCont) + " ORDER BY ab55codigo");
			query.setParametro("oper", 1);
			query.setParametro("tipooper", 1);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65centralizadora", idCentralizadora);
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de saída para EFD registro P100 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDevolucoesP100ByEFDPC(Date dtInicial, Date dtFinal, Integer colTotEst, Integer colAtivEstab, Integer colExc, Integer colCont, Long idCentralizadora) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder strQuery = new StringBuilder("");
			strQuery.append((colTotEst != null && colTotEst != 130 ? "SUM(ea011vlr" + colTotEst + ")" : "0") + " as vlRecTotEst, ");
			strQuery.append((colAtivEstab != null && colAtivEstab != 130 ? "SUM(ea011vlr" + colAtivEstab + ")" : "0") + " as vlRecAtivEstab, ");
			strQuery.append((colExc != null && colExc != 130 ? "SUM(ea011vlr" + colExc + ")" : "0") + " as vlExc, ");
			// Here colCont is summed like the other amounts and is not grouped on, and a null
			// colCont is accepted and yields 0.
			strQuery.append((colCont != null && colCont != 130 ? "SUM(ea011vlr" + colCont + ")" : "0") + " as aliqCont, ");

			Query query = session.createQuery("SELECT " + strQuery.toString() + "ab55codigo, ab21codigo " + "FROM Ea01 " + "INNER JOIN Ea011 ON ea01id = ea011doc "
					+ "LEFT JOIN Ab55 ON ab55id = ea011contrprev "
					+ "LEFT JOIN Ab21 ON ab21id = ab55cta "
					+ "WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01dtes BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01tipo IN "
					+ "(SELECT ed20tipo FROM Ed20 WHERE ed20regp100pc = 1 " + this.getWherePadrao("AND", Ed20.class) + ") AND ea01empresa = :aa65centralizadora " + "GROUP BY ab55codigo, ab21codigo "
					+ "ORDER BY ab55codigo");
			// oper 0 with tipooper 4 selects the documents treated here as returns, against oper 1
			// with tipooper 1 for sales.
			query.setParametro("oper", 0);
			query.setParametro("tipooper", 4);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65centralizadora", idCentralizadora);
			return query.getListResultSet();
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de devolução para EFD registro P100 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Convenience overload that checks a single company by wrapping it in a one-element set.
	 */
	public boolean existeReceitaP100ByEFDPC(Date dtInicial, Date dtFinal, Long idCentralizadora) throws BancoDadosException {
		Set<Long> empresas = new HashSet<Long>();
		empresas.add(idCentralizadora);
		return this.existeReceitaP100ByEFDPC(dtInicial, dtFinal, empresas);
	}

	public boolean existeReceitaP100ByEFDPC(Date dtInicial, Date dtFinal, Set<Long> empresas) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only items with ea011contrprev filled are counted, so sales without that link do not
			// make this return true.
			Query query = session.createQuery("SELECT COUNT(ea011id) FROM Ea01 INNER JOIN Ea011 ON ea01id = ea011doc LEFT JOIN Ab55 ON ab55id = ea011contrprev WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND ea01dtemis BETWEEN :dtInicial AND :dtFinal AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea011contrprev IS NOT NULL AND ea01tipo IN (SELECT ed20tipo FROM Ed20 WHERE ed20regp100pc = 1 " + this.getWherePadrao("AND", Ed20.class) + ") " + "AND ea01empresa IN (:aa65s) ");
			query.setParametro("oper", 1);
			query.setParametro("tipooper", 1);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65s", empresas);
			// The count is read as an Integer; any count above zero means at least one matching
			// item exists.
			return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)).intValue() > 0;
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de saída para EFD registro C100 - Ea01.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns the query still unexecuted, with its parameters bound; the session is closed in the
	 * finally block before the caller can run it. A null clasReceita returns null with no session
	 * opened.
	 */
	public Query findReceitasByClassificacao(List<Integer> clasReceita, Date dtInicial, Date dtFinal, Set<Long> empresas, String campo1, String campo2, String campo3, String campo4, String campo5, String campo6)
			throws BancoDadosException {
		if (clasReceita == null)
			return null;
		Session session = null;
		try {
			session = openSession();
			StringBuilder strQuery = new StringBuilder("");
			strQuery.append(campo1 + " AS valor1, ");
			strQuery.append(campo2 + " AS valor2, ");
			strQuery.append(campo3 + " AS valor3, ");
			strQuery.append(campo4 + " AS valor4, ");
			strQuery.append(campo5 + " AS valor5, ");
			strQuery.append(campo6 + " AS valor6, ");
			// campo1 to campo6 are joined into the select list as raw text, named valor1 to valor6,
			// so each must be a valid column expression; a null argument becomes the literal word
			// null in the SQL.
			Query query = session.createQuery("SELECT " + strQuery.toString() + " " + "ea011clasreceita, ab15codigo, ab15na, ea01id, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, "
					+ "ab50mps, ab50codigo, ea011descr " + "FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ab80 ON ab80id = ea01ent " + "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab50 ON ab50id = ea011item " + "WHERE ea01oper = :oper " + "AND ea01tipooper = :tipooper " + "AND ea01dtemis BETWEEN :dtInicial AND :dtFinal " + "AND ea011clasreceita IN (:clas) "
					+ "AND ea01cancdata IS NULL AND ea01atreldata IS NULL " + "AND ea01tipo IN "
					+ "(SELECT ed20tipo FROM Ed20 WHERE (ed20rega100pc = 1 OR ed20regc100pc = 1 OR ed20regc395pc = 1 OR ed20regc400pc = 1 OR ed20regd100pc = 1 OR ed20regf100pc = 1) "
					+ this.getWherePadrao("AND", Ed20.class) + ") " + "AND ea01empresa IN (:aa65s) "
					+ "ORDER BY ea011clasreceita, ea01num, ab15codigo, ea01dtemis, ab80codigo, ab50codigo");
			query.setParametro("oper", 1);
			query.setParametro("tipooper", 1);
			query.setParametro("clas", clasReceita);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("aa65s", empresas);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocumentosAGerarMDFe(Long uf, ParametrosWhere whereMdfe, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereEa01, boolean semUf)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// When semUf is true the uf filter is left out of the SQL, and the uf parameter is not
			// bound, since binding a name that does not appear in the query could fail.
			String filtroUf = semUf ? "" : " aa60id <> :uf AND ";
			Query query = session.createQuery("SELECT * FROM Ea01 " + "INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "INNER JOIN Ea012 ON ea012doc = ea01id " + "LEFT JOIN Aa85 ON aa85id = ea012veiculo1 " + "INNER JOIN Aa601 ON aa601id = ea012emunicipio " + "INNER JOIN Aa60 ON aa60id = aa601uf "
					+ "WHERE ea01oper = 1 AND ab15modelo = :mod AND ea01emissao = :emis AND ea01validnfe = 3 AND ea01dtentrega IS NULL AND " + filtroUf
					+ "ea01num BETWEEN :numIni AND :numFin AND " + "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " + "ea01id NOT IN "
					+ "(SELECT ea701doc FROM Ea701 INNER JOIN Ea70 ON ea70id = ea701mdfe WHERE ea70status IN (0,1,2,3) " + this.getWherePadrao("AND", Ea70.class) + ")" + whereMdfe.getWhere("AND")
					+ whereEa01.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", "55");
			query.setParametro("emis", 0);
			if (!semUf)
				query.setParametro("uf", uf);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// Both ParametrosWhere objects add text to the SQL above and must also bind their own
			// parameters here, or those placeholders stay unset.
			query.setParametrosWhere(whereEa01);
			query.setParametrosWhere(whereMdfe);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos para o MDF-e.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findCartaCorrecaoEletronica() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// DISTINCT is needed because the join to Ea0128 returns one row per matching Ea0128
			// record, which would repeat a document that has several of them.
			Query query = session.createQuery(
					"SELECT DISTINCT * FROM Ea01 " + "INNER JOIN Ab15 ON ab15id = ea01tipo " + "INNER JOIN Ea012 ON ea012doc = ea01id " + "INNER JOIN Ea0128 ON ea0128doc = ea012id "
							+ "WHERE ea01oper IN (0, 1) AND ab15modelo = :mod AND ea0128status = :stat " + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", "55");
			query.setParametro("stat", 0);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos com carta de correção eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocumentosEletronicos() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Selects documents of model 55 or 65 that either have ea01validnfe 0 or 4, or have an
			// Ea0128 record with status 0 or 3. The outer ea01id IN combination returns each
			// document only once even when it meets both conditions.
			Query query = session
					.createQuery("SELECT * FROM Ea01 WHERE ea01id IN (SELECT ea01id FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea01emissao = :emis AND ea01validnfe IN (0, 4)"
							+ this.getWherePadrao("AND") + ") OR " + "ea01id IN(SELECT DISTINCT ea01id " + "FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
							+ "INNER JOIN Ea012 ON ea012doc = ea01id " + "INNER JOIN Ea0128 ON ea0128doc = ea012id "
							+ "WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea0128status IN (:statCCe) " + this.getWherePadrao("AND") + ")" + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", new String[] { "55", "65" });
			query.setParametro("emis", 0);
			query.setParametro("statCCe", new Integer[] { 0, 3 });
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos do tipo nota fiscal eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findNotaFiscalEletronica() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea01emissao = :emis AND ea01validnfe IN (0, 4)" + this.getWherePadrao("AND")
							+ " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", new String[] { "55", "65" });
			query.setParametro("emis", 0);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos do tipo nota fiscal eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findNFeByStatus(int status) throws BancoDadosException {
		// Status 1 is a special case that matches ea01validnfe 1 or 2, and the valid parameter is
		// bound only when the filter actually uses it.
		String filtroValid = (status == 1 ? "AND ea01validnfe IN (1, 2)" : "AND ea01validnfe = :valid");
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo "
					+ "WHERE ea01oper IN (0, 1) AND ab15modelo IN (:mod) AND ea01emissao = :emis " + filtroValid + this.getWherePadrao("AND") + " ORDER BY ea01num, ea01dtemis");
			query.setParametro("mod", new String[] { "55", "65" });
			query.setParametro("emis", 0);
			if (status != 1)
				query.setParametro("valid", status);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos do tipo nota fiscal eletrônica.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findNotaByChaveNFe(String chaveNfe) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 " + "WHERE ea01chavenfe = :chaveNfe " + this.getWherePadrao("AND"));
			query.setParametro("chaveNfe", chaveNfe);
			return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar nota fiscal eletrônica pela chave da NFe.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findNFeByNumAndSerie(Integer num, Integer serie) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The series is matched both as plain text and padded to three digits with zeros, so a
			// stored value such as "1" or "001" both match series 1.
			String filtroSerie = (serie == null ? "" : " AND (ea01serie = :ser1 OR ea01serie = :ser2) ");
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo " + "WHERE ab15modelo = :mod AND ea01validnfe IN (1, 2) AND ea01num = :num " + filtroSerie
					+ this.getWherePadrao("AND") + " ORDER BY ea01num, ea01serie");
			query.setParametro("num", num);
			if (serie != null) {
				query.setParametro("ser1", "" + serie);
				query.setParametro("ser2", StringUtils.ajustarCampo(serie, 3, '0', true));
			}
			query.setParametro("mod", "55");
			// Limited to one row so that getUniqueResult does not fail when the same number and
			// series appear more than once.
			query.setMaxResults(1);
			return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar nota fiscal eletrônica pelo número da NFe.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findNFeByNum(Integer num) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// There is no row limit here, so two model 55 documents with the same number would
			// make getUniqueResult fail, and that error is rethrown as BancoDadosException.
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo " + "WHERE ab15modelo = :mod AND ea01num = :num " + this.getWherePadrao("AND"));
			query.setParametro("num", num);
			query.setParametro("mod", "55");
			return (Ea01)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar nota fiscal eletrônica pela chave da NFe.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocEmisPropriaByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		// Fixed page size; pagina starts at zero, so page 2 skips 200 rows and reads rows 200 to
		// 299.
		int tamanhoPagina = 100;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 " + "INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02docproprio = :doc AND ea01emissao = :emis AND ea01dtemis BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND") + " ");
			query.setParametro("doc", 1);
			query.setParametro("emis", 0);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// The order string given to setFirstResult sets the paging order. ea01id is included
			// so that rows sharing a number and date keep the same order from one page to the
			// next.
			query.setFirstResult(pagina * tamanhoPagina, "ea01num, ea01dtemis, ea01id");
			query.setMaxResults(tamanhoPagina);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de emissão própria para IN 86.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocEmisTerceirosByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		int tamanhoPagina = 100;
		try {
			session = openSession();
			// Documents issued by others are filtered by ea01dtes with emissao 1, while documents
			// issued by the company itself use ea01dtemis with emissao 0.
			Query query = session.createQuery("SELECT * FROM Ea01 " + "INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02docterceiro = :doc AND ea01emissao = :emis AND ea01dtes BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND") + " ");
			query.setParametro("doc", 1);
			query.setParametro("emis", 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setFirstResult(pagina * tamanhoPagina, " ea01num, ea01dtes, ea01id");
			query.setMaxResults(tamanhoPagina);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de emissão de terceiros para IN 86.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Ea01> findDocEmisPropriaDeServicosByIN86(Date dataIni, Date dataFin, int pagina) throws BancoDadosException {
		Session session = null;
		int tamanhoPagina = 100;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ed02 ON ed02tipo = ea01tipo "
					+ "WHERE ed02docservico = :doc AND ea01emissao = :emis AND ea01dtemis BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND") + " ");
			query.setParametro("doc", 1);
			query.setParametro("emis", 0);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			query.setFirstResult(pagina * tamanhoPagina, " ea01num, ea01dtemis, ea01id");
			query.setMaxResults(tamanhoPagina);
			return (List<Ea01>)query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar documentos de emissão própria e de serviço para IN 86.", ex);
		} finally {
			RootDAO.closeSession(session);
		}
	}

    
    /**
     * Lista de documento com escrita fiscal por oper/data/UF/Modelo
     *
     * @param regValor Registro - Ex: Se for usar o reg219 informe "219". Se for o reg220 informe "220"
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos 
     * @param idsUfs
     * @param filtrarReg88 Se true irá filtrar os docs que compõem o reg88
     * @return Lista de Ea01, Ea04, Ab13, Ab15, Ab14, Ab80, Aa80, Ea012, Aa601, Aa60
     * @throws BancoDadosException 
     */
    public ListResultSet findDocComEscritFiscalByOperDataUfModelo(Integer regValor, Date dataInicial, Date dataFinal, int oper, List<Long> idsUfs, boolean filtrarReg88) throws BancoDadosException {
        // oper maps 0 to entry only, 1 to exit only, and any other value to both; the result is
        // the same SQL text, with no parameter bound.
        Session session = null;
        try {
            // regValor is concatenated into the column name, so regValor = 219 filters on
            // ab14reg219; a null value gives "ab14regnull", which fails when the query runs.
            String operacao = oper == 0 ? "ea01oper = 0" : (oper == 1? "ea01oper = 1" : "ea01oper IN (0, 1)");
            // The reg88 filter reuses the :vlr parameter, so both flag columns are compared with
            // the same value 1 bound below.
            String filtrarReg88Str = filtrarReg88?" AND ab14reg88 = :vlr" : "";
            session = openSession();                        
            Query query = session.createQuery("SELECT ea01id, aa80id, ea01tipo, ab15modelo, ea01serie, ea01num, ea01oper, ea01ent, ea01cancdata, ab13codigo, "
                    + "ea01dtemis, ea01emissao, ea01sitdoc, ea012ie, ea012ni, ea012despfrete, aa60uf, "
                    + "ea012despacho, ea04id, ea04data, ea04vlrcontabil, ea04bcicms, ea04bcicmsst, ea04icms, ea04icmsst, ea04isentasicms, ea04outrasicms, ea04txicms, ea04codantst, "
                    + "ea04ipi, ea04bcipi, ea04isentasipi, ea04outrasipi, ea04st, ea04item991, ea04item992, ea04item993, ea04item997, ea04item998, ea04item999, ea04obs, ea04vlrgia "
                    + "FROM Ea01 "
                    + "INNER JOIN Ea04 ON ea04doc = ea01id "
                    + "LEFT JOIN Ab13 ON ab13id = ea04cfop "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab14 ON ab14id = ea01psintegra "
                    + "INNER JOIN Ab80 ON ab80id = ea01ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                    + "INNER JOIN Aa60 ON aa60id = aa601uf "                    
                    + "WHERE " + operacao + " AND aa60id IN (:ufs) AND ab14reg" + regValor + " = :vlr " + filtrarReg88Str + " AND ea04data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY ea04data, ea01num, ea04id");            
            // :vlr = 1 is the "flag set" value for every ab14reg column used in this query.
            query.setParametro("vlr", 1);
            // An empty list of UF ids gives "IN ()", which the database may reject or which
            // returns no rows, so callers should pass at least one id.
            query.setParametro("ufs", idsUfs);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            // The session is closed in finally after the result is read, so the ListResultSet must
            // not depend on an open session.
            return query.getListResultSet();
        } catch (Exception e) {
            // Any failure, including invalid SQL built from the concatenated arguments, is wrapped
            // with the same message.
            throw new BancoDadosException("Erro ao localizar lista de documentos com escrita fiscal - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Variant for export documents: the fixed ab14reg85 flag takes the place of a caller-chosen
     * register, and the period is taken from the export registration date ea0125dtaverbdec instead
     * of ea04data. The oper argument does not enter the query.
     */
    public ListResultSet findDocComEscritFiscalByOperDataUfModeloComExportacao(Date dataInicial, Date dataFinal, int oper, List<Long> idsUfs, boolean filtrarReg88) throws BancoDadosException {
        Session session = null;
        try {            
            // Same optional reg88 filter as above, sharing the :vlr parameter with ab14reg85.
            String filtrarReg88Str = filtrarReg88?" AND ab14reg88 = :vlr" : "";
            session = openSession();            
            Query query = session.createQuery("SELECT ea01id, ea0125numdec, ea0125dtdec, ea0125nat, ea0125numreg, ea0125dtreg, ea0125numemb, ea0125dtemb, ea0125tipoemb, ea0125pais, ea0125dtaverbdec, "
                    + "ab15modelo, ea01serie, ea01num, ea01dtemis, aa66ibge  "
                    + "FROM Ea01 "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "INNER JOIN Ea0125 ON ea0125doc = ea012id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab14 ON ab14id = ea01psintegra "
                    + "INNER JOIN Ab80 ON ab80id = ea01ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                    + "INNER JOIN Aa60 ON aa60id = aa601uf "
                    + "LEFT JOIN Aa66 ON aa66id = ea0125pais "                                        
                    + "WHERE aa60id IN (:ufs) AND ab14reg85 = :vlr " + filtrarReg88Str + " AND ea0125dtaverbdec BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY ea0125dtaverbdec, ea01num");
            // Value 1 marks the ab14reg85 flag, and the reg88 flag when it is filtered, as set.
            query.setParametro("vlr", 1);
            query.setParametro("ufs", idsUfs);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de documentos com escrita fiscal - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de cupom fiscal agrupado por ecf e por dia para uma máquina específica.
     * 
     * @param idEa30 
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos
     * @param sitTribQtde índice do campo ea011vlr somado como quantidade
     * @param sitTribTotal índice do campo ea011vlr somado como total geral
     * @param sitTribBc índice do campo ea011vlr somado como base de cálculo do ICMS
     * @param sitTribIcms índice do campo ea011vlr somado como ICMS
     * @param sitTribTx índice do campo ea011vlr somado como taxa do ICMS
     * @return ab50codigo, ea01ecfserie, ea01dtemis, qtde*, totalGeral*, bcicms*, txicms, icms
     * @throws BancoDadosException 
     */
    public ListResultSet findCupomFiscalByMaquinaGroupByDiaSitTrib(Long idEa30, Date dataInicial, Date dataFinal, int oper, Integer sitTribQtde, Integer sitTribTotal, Integer sitTribBc, Integer sitTribIcms, Integer sitTribTx) throws BancoDadosException {
        // Each sitTrib argument is appended straight into a column name, so the caller picks which
        // ea011vlr column is summed: sitTribQtde = 3 makes the first aggregate SUM(ea011vlr3). A
        // null Integer is appended as the text "null", which names a column that does not exist,
        // and the failure is reported as a BancoDadosException.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ab50codigo, ea01ecfserie, ea01dtemis, SUM(ea011vlr").append(sitTribQtde).append(") as qtde, SUM(ea011vlr").append(sitTribTotal).append(") as totalGeral, SUM(ea011vlr")
                    .append(sitTribBc).append(") as bcicms, SUM(ea011vlr").append(sitTribTx).append(") as txicms, SUM(ea011vlr").append(sitTribIcms) .append(") as icms ")
                    .append("FROM Ea01 INNER JOIN Ea011 ON ea01id = ea011doc INNER JOIN Ab50 ON ab50id = ea011item ")
                    .append("WHERE ea01reducaoz = :idEa30 ").append(getWherePadrao("AND")).append(" GROUP BY ab50codigo, ea01ecfserie, ea01dtemis ")
                    .append("ORDER BY ab50codigo, ea01ecfserie, ea01dtemis").toString());
            query.setParametro("idEa30", idEa30);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de cupom fiscal por máquina e por dia - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de cupom fiscal agrupado por mes/ano e por máquina.
     * 
     * @param ecfSerie
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos
     * @param sitTribQtde índice do campo ea011vlr somado como quantidade
     * @param sitTribTotal índice do campo ea011vlr somado como total geral
     * @param sitTribBc índice do campo ea011vlr somado como txicms
     * @param sitTribIcms índice do campo ea011vlr somado como ICMS
     * @param sitTribTx índice do campo ea011vlr somado como bcicms
     * @return ea01ecfserie, ano*, mes*, ab50codigo*, ab19codigo*, qtde*, totalGeral*, bcicms*, txicms*, icms*
     * @throws BancoDadosException 
     */
    public ListResultSet findCupomFiscalByMaquinaGroupByMesAnoSitTrib(String ecfSerie, Date dataInicial, Date dataFinal, int oper, Integer sitTribQtde, Integer sitTribTotal, Integer sitTribBc, Integer sitTribIcms, Integer sitTribTx) throws BancoDadosException {
        // The sitTrib arguments become part of column names (ea011vlr followed by the number), so
        // they must match existing ea011vlr columns. Rows are grouped per ECF serial, year, month,
        // item code and CST code, so each row of the result totals one month of one item under one
        // tax code.
        Session session = null;
        try {
            String operacao = oper == 0 ? "ea01oper = 0" : (oper == 1 ? "ea01oper = 1" : "ea01oper IN (0, 1)");
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ea01ecfserie, YEAR(ea01dtemis) as ano, MONTH(ea01dtemis) as mes, ab50codigo, ab19codigo, SUM(ea011vlr").append(sitTribQtde).append(") as qtde, ")
                    .append("SUM(ea011vlr").append(sitTribTotal).append(") as totalGeral, SUM(ea011vlr").append(sitTribTx).append(") as bcicms, SUM(ea011vlr").append(sitTribBc) 
                    .append(") as txicms, SUM(ea011vlr").append(sitTribIcms).append(") as icms ")
                    .append("FROM Ea01 INNER JOIN Ea04 ON ea04doc = ea01id INNER JOIN Ea011 ON ea01id = ea011doc ")
                    .append("INNER JOIN Ab50 ON ab50id = ea011item LEFT JOIN Ab19 ON ab19id = ea011csticms ")
                    .append("WHERE ").append(operacao).append(" AND ea01ecfserie = :ecfserie ").append(" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ").append(getWherePadrao("AND"))
                    .append(" GROUP BY ea01ecfserie, YEAR(ea01dtemis), MONTH(ea01dtemis), ab50codigo, ab19codigo ")
                    .append("ORDER BY ea01ecfserie, YEAR(ea01dtemis), MONTH(ea01dtemis), ab50codigo, ab19codigo").toString());            
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de cupom fiscal por máquina e por mês/ano - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de itens de cupom fiscal por máquina
     * 
     * @param ecfSerie
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos
     * @param sitTribQtde índice do campo ea011vlr somado como quantidade
     * @param sitTribTotal índice do campo ea011vlr somado como total geral
     * @param sitTribBc índice do campo ea011vlr somado como txicms
     * @param sitTribIcms índice do campo ea011vlr somado como ICMS
     * @param sitTribTx índice do campo ea011vlr somado como bcicms
     * @return ea01ecfserie, ea01dtemis, ab15modelo, ea01num, ea011seq, ab50id, ab50codigo, ab19codigo, qtde*, totalGeral*, bcicms*, txicms*, icms*
     * @throws BancoDadosException 
     */
    public ListResultSet findItensCupomFiscalByMaquina(String ecfSerie, Date dataInicial, Date dataFinal, int oper, Integer sitTribQtde, Integer sitTribTotal, Integer sitTribBc, Integer sitTribIcms, Integer sitTribTx) throws BancoDadosException {
        // Rows are item lines of the fiscal coupons of one ECF serial in the period. The sitTrib
        // arguments become part of the summed column names, so each must match an existing
        // ea011vlr column.
        Session session = null;
        try {
            String operacao = oper == 0 ? "ea01oper = 0" : (oper == 1? "ea01oper = 1" : "ea01oper IN (0, 1)");
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ea01ecfserie, ea01dtemis, ab15modelo, ea01num, ea011seq, ab50id, ab50codigo, ab19codigo, SUM(ea011vlr").append(sitTribQtde).append(") as qtde, SUM(ea011vlr")
                    .append(sitTribTotal).append(") as totalGeral, SUM(ea011vlr").append(sitTribTx).append(") as bcicms, SUM(ea011vlr").append(sitTribBc).append(") as txicms, SUM(ea011vlr")
                    .append(sitTribIcms).append(") as icms ")
                    .append("FROM Ea01 INNER JOIN Ea04 ON ea04doc = ea01id INNER JOIN Ea011 ON ea01id = ea011doc ")
                    .append("INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Ab15 ON ab15id = ea01tipo LEFT JOIN Ab19 ON ab19id = ea011csticms ")
                    .append("WHERE ").append(operacao).append(" AND ea01ecfserie = :ecfserie ").append(" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ").append(getWherePadrao("AND"))
                    .append(" GROUP BY ea01ecfserie, ea01dtemis, ab15modelo, ea01num, ea011seq, ab50id, ab50codigo, ab19codigo ORDER BY ea01ecfserie, ea01dtemis, ab50codigo").toString());
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de itens de cupom fiscal por máquina - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de itens dos documentos fiscais de saída agrupados por ano/mes, item e taxa do ICMS 
     * 
     * @param reg Registro do Ab14 usado no filtro (ab14reg + reg)
     * @param dataInicial
     * @param dataFinal
     * @param idsUfs ids de Aa60
     * @param filtrarReg88
     * @return ano*, mes*, ab50id, ab50mps, ab50codigo, ea041txicms, valor*, qtde*, bcicms*
     * @throws BancoDadosException 
     */
    public ListResultSet findItensFiscaisGroupByMesAnoSitTrib(int reg, Date dataInicial, Date dataFinal, List<Long> idsUfs, boolean filtrarReg88) throws BancoDadosException {
        // reg is appended after "ab14reg" to form the flag column, so reg = 54 filters on
        // ab14reg54 = 1; only values with a matching Ab14 column are valid. The query is fixed to
        // outgoing documents (ea01oper = 1), and ea04data decides both the period and the
        // year/month grouping.
        Session session = null;
        try {
        	String filtrarReg88Str = filtrarReg88?" AND ab14reg88 = :vlr" : "";
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT YEAR(ea04data) as ano, MONTH(ea04data) as mes, ab50id, ab50mps, ab50codigo, ea041txicms, SUM(ea041valor) as valor, SUM(ea041qt) as qtde, SUM(ea041bcicms) as bcicms ")
                    .append("FROM Ea01 INNER JOIN Ea04 ON ea04doc = ea01id INNER JOIN Ea041 ON ea041lct = ea04id INNER JOIN Ea011 ON ea01id = ea011doc INNER JOIN Ab50 ON ab50id = ea011item ")
                    .append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab14 ON ab14id = ea01psintegra ")
                    .append("INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
                    .append("INNER JOIN Aa60 ON aa60id = aa601uf ")
                    .append("WHERE ea01oper = 1 AND aa60id IN (:ufs) AND ab14reg").append(reg).append(" = :vlr ")
                    .append(filtrarReg88Str).append(" AND ea04data BETWEEN :dataInicial AND :dataFinal ").append(getWherePadrao("AND"))
                    .append(" GROUP BY YEAR(ea04data), MONTH(ea04data), ab50id, ab50mps, ab50codigo, ea041txicms ")
                    .append(" ORDER BY ano, mes, ab50mps, ab50codigo, ea041txicms").toString());
            query.setParametro("dataInicial", dataInicial); 
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("vlr", 1);
            query.setParametro("ufs", idsUfs);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de itens dos documentos fiscais por mês/ano - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * When comSegundoModelo is true, models "01" and "1A" are selected; otherwise only model "02".
     * Only documents with ea01nfp in 1, 3 or 4 are returned, ordered by emission date and number.
     */
    public List<Ea01> findNFPaulista(Date dataInicial, Date dataFinal, boolean comSegundoModelo) throws BancoDadosException {
        // The placeholder list must match the parameters bound below: two names when both models
        // are used, one otherwise.
        String modelos = comSegundoModelo ? "(:mod, :mod1) " : "(:mod) ";
        Session session = null;
        try {
            session = openSession();            
            Query query = session.createQuery("SELECT * "
                    + "FROM Ea01 "
                    + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                    + "WHERE ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01oper < :oper "
                    + "AND ea01nfp IN (1, 3, 4)  AND ab15modelo IN " + modelos + getWherePadrao("AND") + " ORDER BY ea01dtemis, ea01num");
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            // ea01oper < 2 keeps both entry (0) and exit (1) documents.
            query.setParametro("oper", 2);
            // The parameters set here must mirror the placeholders chosen above; binding mod1
            // without its placeholder, or omitting it while it is present, breaks the query.
            if (comSegundoModelo) {
                query.setParametro("mod", "01");
                query.setParametro("mod1", "1A");
            } else {
                query.setParametro("mod", "02");
            }
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionas os documentos para REDF - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Selects outgoing documents (oper 1, tipooper 1) whose number and emission date both fall in
     * the given closed ranges, restricted further by the company and operation filters built by
     * the caller.
     */
    public List<Ea01> findDocumentosINVOIC(ParametrosWhere parametrosOper, ParametrosWhere parametrosEmpresa, Date dtEmisIni, Date dtEmisFin, Integer numIni, Integer numFin) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab80 ON ab80id = ea01ent ")
                    .append("WHERE ea01oper = :oper AND ea01tipooper = :tipooper ").append(parametrosEmpresa.getWhere("AND")).append(parametrosOper.getWhere("AND"))
                    .append("AND ea01num BETWEEN :numIni AND :numFin ")
                    .append("AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ").append(getWherePadrao("AND", Ea01.class)) 
                    .append(" ORDER BY ea01dtemis, ea01num").toString());            
            query.setParametro("oper", 1);
            query.setParametro("tipooper", 1);
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // Binds the parameters named in the company and operation fragments; the two must not
            // share parameter names, or the second binding overwrites the first.
            query.setParametrosWhere(parametrosEmpresa);
            query.setParametrosWhere(parametrosOper);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionas os documentos para INVOIC.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * R-2010 covers incoming documents (oper 0, tipooper 0) flagged for Reinf, neither cancelled
     * nor marked with ea01atreldata, for one company and one entity. The month is taken from the
     * entry/exit date ea01dtes.
     */
    public List<Ea01> findDocumentosByEFDReinf_2010(Date data, Long idAa65, Long idAb80) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 0 AND ea01tipooper = 0 ")
                    .append("AND ea012reinf = 1 AND ea01ent = :ab80id AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa = :aa65id ")
                    .append("AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses ") 
                    .append("ORDER BY ea01empresa, ea01ent, ea01tipo, ea01num, ea01dtes").toString());            
            // Must use the same month-number formula as NUMMESES in the SQL; otherwise no month
            // will ever match.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65id", idAa65);
            query.setParametro("ab80id", idAb80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2010.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists the distinct company/entity pairs that have R-2010 documents in the month of data,
     * using the same filters as findDocumentosByEFDReinf_2010. An empty idsAa65 leads to "IN ()".
     */
    public ListResultSet findEmpresasAndEntidadesReinf_2010(Date data, Set<Long> idsAa65) throws BancoDadosException {        
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT ea01empresa, ea01ent ")
                    .append("FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 0 AND ea01tipooper = 0 ")
                    .append("AND ea012reinf = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa IN (:aa65ids) ")
                    .append("AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses ") 
                    .append("GROUP BY ea01empresa, ea01ent").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65ids", idsAa65);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2010.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * R-2020 covers outgoing documents (oper 1, tipooper 1) for Reinf, dated by emission date.
     * Companies with aa65pessoa = 4 are excluded here and handled by
     * findDocumentosByEFDReinf_2050.
     */
    public List<Ea01> findDocumentosByEFDReinf_2020(Date data, Long idAa65, Long idAb80) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 1 AND ea01tipooper = 1 ")
                    .append("AND ea012reinf = 1 AND ea01ent = :ab80id AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa = :aa65id ") 
                    .append("AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses AND aa65pessoa != 4 ") 
                    .append("ORDER BY ea01tipo, ea01num, ea01dtemis").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65id", idAa65);
            query.setParametro("ab80id", idAb80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2020.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Company/entity pairs for R-2020, using the same filters as findDocumentosByEFDReinf_2020,
     * including the exclusion of aa65pessoa = 4.
     */
    public ListResultSet findEmpresasAndEntidadesReinf_2020(Date data, Set<Long> idsAa65) throws BancoDadosException {        
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT ea01empresa, ea01ent ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 1 AND ea01tipooper = 1 ")
                    .append("AND ea012reinf = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa IN (:aa65ids) ")
                    .append("AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses AND aa65pessoa != 4 ") 
                    .append("GROUP BY ea01empresa, ea01ent").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65ids", idsAa65);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2010.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Complement of R-2020: the same outgoing Reinf documents, but only for companies with
     * aa65pessoa = 4. The result is not filtered by entity.
     */
    public List<Ea01> findDocumentosByEFDReinf_2050(Date data, Long idAa65) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 1 AND ea01tipooper = 1 ")
                    .append("AND ea012reinf = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa = :aa65id ") 
                    .append("AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses AND aa65pessoa = 4 ") 
                    .append("ORDER BY ea01tipo, ea01num, ea01dtemis").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65id", idAa65);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2050.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Incoming purchase documents for eSocial S-1250 in the month of data (by ea01dtes), filtered
     * by the Ab80 frural flag and ordered by the entity's document type and number. This method
     * has no throws clause, so BancoDadosException must be unchecked for it to compile.
     */
    public List<Ea01> findDocumentosEntradaDeCompraByESocial_S1250(Date data, int fRuralAb80) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent ")
                    .append("WHERE ea01oper = 0 AND ea01tipooper = 0 ") 
                    .append("AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses ") 
                    .append("AND ab80frural = :fRuralAb80 ").append(getWherePadrao("AND", Ea01.class))
                    .append("ORDER BY aa80ti, aa80ni, ea01tipo, ea01num, ea01dtemis").toString());            
            // Month number from the same formula used by NUMMESES in the SQL.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("fRuralAb80", fRuralAb80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para o eSocial - S-1250.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
}
