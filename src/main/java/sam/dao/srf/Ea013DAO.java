/*
 * Reads and updates Ea013 rows and the Da02, Ea01, Ab15 and related rows they join to. Each method
 * opens its own session and closes it in a finally block, so no session or state is shared between
 * calls. The find methods run the query at once and return its rows. The two update methods run
 * one statement in their own transaction, committing on success and rolling back on failure. The
 * get...Query builders assemble SQL from fixed text, optional conditions and ParametrosWhere
 * filters, bind every named parameter, and hand the Query back to the caller.
 */
package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea013DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea013;

/**
 * Adds hand-written queries to the inherited Ea013DAOBase, which supplies openSession,
 * closeSession and getWherePadrao.
 */
public class Ea013DAO extends Ea013DAOBase {

    /**
     * Returns entity, type, number, series and parcel of every Da02 linked to the given Ea01
     * document, keeping only Da02 rows whose da02ent equals idEntidade.
     */
    public ListResultSet findDadosDocFinByIdDocAndIdEntidade(Long idDoc, Long idEntidade) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The INNER JOIN drops Ea013 rows whose ea013docparc is null, such as those cleared by
            // updateAnulaDocFinanceiro. Rows are sorted by the Ea013 parcel and then the Da02
            // parcel.
            Query query = session.createQuery("SELECT da02ent, da02tipo, da02num, da02serie, da02parcela "
                    + "FROM Ea013 INNER JOIN Da02 ON ea013docparc = da02id "
                    + "WHERE ea013doc = :ea01id "
                    + "AND da02ent = :ab80id  "
                    + "ORDER BY ea013parcela, da02parcela"
            );
            query.setParametro("ea01id", idDoc);
            query.setParametro("ab80id", idEntidade);
            return query.getListResultSet();
        } catch (Exception e) {
            // Any failure, including one from openSession, is wrapped so callers only need to
            // handle BancoDadosException.
            throw new BancoDadosException("Erro ao obter dados dos documentos financeiros a partir do id do documento e id da entidade.", e);
        } finally {
            // Runs on success and on failure. session stays null if openSession threw, and it is
            // passed to closeSession in that state.
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists the Ea013 rows whose ea013docparc points at the given Da02 id, mapped to entities by
     * MultiSQLType.ENTIDADE. More than one row can share a Da02 id.
     */
    public List<Ea013> findByDocFinanceiro(Long idDocFinanceiro) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * FROM Ea013 WHERE ea013docparc = :idDa02 ");
            query.setParametro("idDa02", idDocFinanceiro);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar parcelamento por documento financeiro - Ea013.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Single-id shortcut. It wraps idDoc in a one-element list so the lookup runs through the list
     * overload below.
     */
    public List<Da02> findByDocFinanceirosByDoc(Long idDoc) throws BancoDadosException {
        List<Long> ids = new ArrayList<>();
        ids.add(idDoc);
        return findByDocFinanceirosByDoc(ids);
    }

    /**
     * Returns the Da02 rows linked through Ea013 to any Ea01 id in ids. A Da02 linked by several
     * Ea013 rows appears once per link, because nothing in the query removes duplicates.
     */
    public List<Da02> findByDocFinanceirosByDoc(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT * "
                    + "FROM Da02 INNER JOIN Ea013 ON ea013docparc = da02id "
                    + "WHERE ea013doc IN (:ea01ids) "
                    + " ORDER BY da02tipo, da02num, da02serie, da02parcela");
            // The whole list is bound to one named parameter and expanded inside IN (:ea01ids) by
            // the Query layer.
            query.setParametro("ea01ids", ids);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos de parcelamento por documento financeiro - Ea013.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums ea013valor per document, ea013nomevcton and Ab15 payment type for the given Ea01 ids.
     * Each row also carries the Aa131 legend and the two-digit code of ab15formapgto, plus a
     * constant pagina of 1.
     */
    public ListResultSet getDadosFormasPagamentoIdmNF(List<Long> ids) {
        Session session = null;
        try {
            session = openSession();
            // The code is the last two characters of '00' concatenated with ab15formapgto. For 5,
            // '005' has length 3, and SUBSTR from position 2 for 2 characters gives '05'. For 12,
            // '0012' gives '12'. The subquery matches that code against aa131codigo among the
            // Aa131 rows of the Aa13 entry named 'ab15formapgto'. Groups are ordered by document,
            // then by the largest sum first, then by ab15codigo.
            Query query = session.createQuery("SELECT ea013doc, "
                    + "ea013nomevcton, "
                    + "ab15codigo, "
                    + "ab15nome, "
                    + "ab15formapgto, "
                    + "(SELECT aa131legenda FROM Aa13 "
                    + "INNER JOIN Aa131 on aa131campo = aa13id "
                    + "WHERE aa13nome = 'ab15formapgto' "
                    + "AND SUBSTR(CONCAT('00' , ab15formapgto), LENGTH(CONCAT('00' , ab15formapgto)) - 1, 2) = aa131codigo) as aa131legenda, "
                    + "SUBSTR(CONCAT('00' , ab15formapgto), LENGTH(CONCAT('00' , ab15formapgto)) - 1, 2) as aa131codigo, "
                    + "1 as pagina, "
                    + "SUM(ea013valor) As valor FROM Ea013 "
                    + "INNER JOIN Ea01 ON ea01id = ea013doc "
                    + "INNER JOIN Ab15 ON ab15id = ea013tipo "
                    + "WHERE ea013doc IN (:idsNota) "
                    + "GROUP BY ea013doc, ea013nomevcton, ab15codigo, ab15nome, ab15formapgto, aa131legenda, aa131codigo, pagina "
                    + "ORDER BY ea013doc, valor DESC, ab15codigo");
            query.setParametro("idsNota", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            // The method declares no throws clause, but failures still leave as
            // BancoDadosException.
            throw new BancoDadosException("Erro ao localizar dados formas de pagamento para a geração do IDM de Notas Fiscais.", e);
        } finally {
            // Uses the inherited closeSession, while the other methods call RootDAO.closeSession
            // directly.
            closeSession(session);
        }
    }

    /**
     * Unlinks every Ea013 row from the given Da02 by setting ea013docparc to null. After this,
     * those rows no longer appear in the joins on ea013docparc used by the find methods.
     */
    public void updateAnulaDocFinanceiro(Long idDocFinanceiro) throws BancoDadosException {

        Session session = null;
        try {

            session = openSession();
            // The transaction makes the update and its commit or rollback one unit.
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ea013 SET ea013docparc = null WHERE ea013docparc = :idDa02");
            query.setParametro("idDa02", idDocFinanceiro);
            // The affected-row count is ignored, so an id that matches no row completes without
            // error.
            query.executeUpdate();

            RootDAO.commit(session);

        } catch (Exception e) {
            // The rollback comes before the wrap so the failed update is undone before the
            // exception leaves the method.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao apagar documento financeiro do parcelamento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Stores idVale in ea013vale of the single Ea013 row whose ea013id is idEa013. It follows the
     * same transaction, commit and rollback pattern as updateAnulaDocFinanceiro.
     */
    public void updateSetaVale(Long idEa013, Long idVale) throws BancoDadosException {

        Session session = null;
        try {

            session = openSession();
            session.beginTransaction();

            Query query = session.createQuery("UPDATE Ea013 SET ea013vale = :idAb39 WHERE ea013id = :idEa013");
            query.setParametro("idAb39", idVale);
            query.setParametro("idEa013", idEa013);
            // The affected-row count is ignored here as well, so an unknown idEa013 changes
            // nothing and raises nothing.
            query.executeUpdate();

            RootDAO.commit(session);

        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao setar vale do parcelamento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds, but does not run, a query for the Ea013 rows of Ea01 documents within an operation,
     * number range and emission-date range. Documents must be uncancelled, approved, unblocked and
     * have a null ea01atreldata. The caller's four filters are appended and bound.
     */
    public Query getParcelDoctoByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere filtro, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere filtroEmis, ParametrosWhere filtroEnt, ParametrosWhere filtroExtra) {

        // A tipoOper of 99 drops the ea01tipooper condition entirely. Any other value adds it with
        // a trailing AND so the number range can follow.
        String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

        Session session = null;
        try {
            session = openSession();
            // Each filter's getWhere("AND") supplies its own leading connector, so the fixed text
            // between them has none. The inherited getWherePadrao condition for Ea01 is appended
            // last, before the sort by ab15codigo, ea01num and parcel.
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ea01id, ea013parcela, ea013dtvcton, ea013dtvctor, ea013valor, ea013juros, ea013multa, ea013encargos, ea013desconto, ea013dtlimdesc ")
                    .append("FROM Ea013 ")
                    .append("INNER JOIN Ea01 ON ea01id = ea013doc ")
                    .append("INNER JOIN Ab15 ON ab15id = ea01tipo ")
                    .append("INNER JOIN Ab80 ON ab80id = ea01ent ")
                    .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
                    .append("WHERE ea01oper = :oper AND ")
                    .append(filtroTipo).append(" ea01num BETWEEN :numIni AND :numFin AND ")
                    .append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
                    .append(filtroEmis.getWhere("AND"))
                    .append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ")
                    .append(filtroEnt.getWhere("AND"))
                    .append(filtro.getWhere("AND"))
                    .append(filtroExtra.getWhere("AND"))
                    .append(getWherePadrao("AND", Ea01.class))
                    .append(" ORDER BY ab15codigo, ea01num, ea013parcela")
                    .toString()
            );

            query.setParametro("oper", oper);
            // The :tipoOper parameter is only bound when its condition was put into the SQL.
            // Binding it when the type is 99 would name a parameter the text does not contain.
            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // Every filter whose getWhere text went into the SQL has its parameters bound here, so
            // the Query is complete when returned.
            query.setParametrosWhere(filtro);
            query.setParametrosWhere(filtroEnt);
            query.setParametrosWhere(filtroExtra);
            query.setParametrosWhere(filtroEmis);

            // There is no catch block, so exceptions from building or binding reach the caller
            // unwrapped.
            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds a query that totals ea013valor per due date, using the same document conditions as
     * getParcelDoctoByOperTipoNumEmisDtESEnt. It adds a join to Ab18 on ea01pcd, a due-date range
     * and a fifth filter, filtroFinal.
     */
    public Query getParcelamentoByOperTipoNumEmisDtESEnt(int oper, int tipoOper, ParametrosWhere filtro, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere filtroEmis, ParametrosWhere filtroEnt, ParametrosWhere filtroExtra, Date dtVctoIni, Date dtVctoFin, boolean usaVctoNota, ParametrosWhere filtroFinal) {

        String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
        // usaVctoNota picks the date column used in four places: SELECT, the BETWEEN range, GROUP
        // BY and ORDER BY. The trailing space keeps the column name apart from the following SQL
        // text. For example, false selects ea013dtvctor, so values are summed per ea013dtvctor.
        String campoVcto = usaVctoNota ? "ea013dtvcton " : "ea013dtvctor ";

        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT SUM(ea013valor) as valor, ").append(campoVcto).append(" as vcto ")
                    .append("FROM Ea013 ")
                    .append("INNER JOIN Ea01 ON ea01id = ea013doc ")
                    .append("INNER JOIN Ab15 ON ab15id = ea01tipo ")
                    .append("INNER JOIN Ab80 ON ab80id = ea01ent ")
                    .append("INNER JOIN Aa80 ON ab80ent = aa80id ")
                    .append("INNER JOIN Ab18 ON ea01pcd = ab18id ")
                    .append("WHERE ea01oper = :oper AND ")
                    .append(filtroTipo).append(" ea01num BETWEEN :numIni AND :numFin AND ")
                    .append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
                    .append(filtroEmis.getWhere("AND"))
                    .append(" AND ").append(campoVcto).append(" BETWEEN :dtVctoIni AND :dtVctoFin ")
                    .append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ")
                    .append(filtroExtra.getWhere("AND"))
                    .append(filtro.getWhere("AND"))
                    .append(filtroEnt.getWhere("AND"))
                    .append(filtroFinal.getWhere("AND"))
                    .append(getWherePadrao("AND", Ea01.class))
                    .append(" GROUP BY ").append(campoVcto)
                    .append(" ORDER BY ").append(campoVcto)
                    .toString()
            );

            query.setParametro("oper", oper);
            if (tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // The due-date bounds apply to whichever column campoVcto selected.
            query.setParametro("dtVctoIni", dtVctoIni);
            query.setParametro("dtVctoFin", dtVctoFin);
            // All five filters are bound, matching the five getWhere fragments appended to the
            // SQL.
            query.setParametrosWhere(filtro);
            query.setParametrosWhere(filtroExtra);
            query.setParametrosWhere(filtroEmis);
            query.setParametrosWhere(filtroEnt);
            query.setParametrosWhere(filtroFinal);

            return query;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds a query returning one row per Ea013 of Ea01 documents of type idTipo issued between
     * dtIni and dtFim. Each row carries document, company, Ea012 address and transport data,
     * entity (ab80.*) and da02num columns, sorted by ea01num and parcel.
     */
    public Query getDadosIdmDuplicata(Long idTipo, ParametrosWhere filtro, Date dtIni, Date dtFim, boolean emitidoFat) {
        Session session = null;
        try {
            session = openSession();
            // With emitidoFat true, any ea01emisfat above zero qualifies. With it false, only rows
            // whose ea01emisfat equals 1 qualify.
            String condicaoFat = emitidoFat ? " ea01emisfat > 0" : " ea01emisfat = 1";
            // Aa601, Aa60, Aa62 and Aa85 are joined several times under different aliases, one per
            // address or vehicle field. The company municipality and its state are INNER joins, so
            // documents lacking them are excluded. The other lookups are LEFT joins and yield
            // nulls when absent. filtro.getWhere() is called with no connector because it opens
            // the WHERE clause. ea013docprev is the constant 0.
            Query query = session.createQuery(new StringBuilder()
                    .append(" SELECT ea01id, ea01pcd, ea01oper, ea01tipooper, ea01num, ea01serie, ea01dtemis, ea01emissao, ea01dtes, ea01hres, ea01dtentrega, ea01cfop, ea01natoper, ea01tipoent, ea01alc, "
                    + " ea01iest, ea01chavenfe, ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4,  "
                    + " ea01cancdata,  ea01cancobs, ea01atreldata, ea01atrelnum, ea01aprovdata, ea01idmemis, ea01sce, ea01ecfserie,  ea01codconsumo, ea01marca,"
                    + " ea01numero, ea01especie, ea01obs1, ea01obs2, ea01obs3, ea01vlr0, ea01vlr1, ea01vlr2, ea01vlr3, ea01vlr4,"
                    + " ea01vlr5, ea01vlr6, ea01vlr7,  ea01vlr8, ea01vlr9, ea01vlr10, ea01vlr11, ea01vlr12, ea01vlr13, ea01vlr14,"
                    + " ea01vlr15, ea01vlr16, ea01vlr17, ea01vlr18, ea01vlr19, ea01vlr20, ea01vlr21, ea01vlr22,  ea01vlr23, ea01vlr24,"
                    + " ea01vlr25, ea01vlr26, ea01vlr27, ea01vlr28, ea01vlr29, ea01vlr30, ea01vlr31, ea01vlr32, ea01vlr33, ea01vlr34,"
                    + " ea01vlr35, ea01vlr36, ea01vlr37,  ea01vlr38, ea01vlr39, ea01vlr40, ea01vlr41, ea01vlr42, ea01vlr43, ea01vlr44,"
                    + " ea01vlr45, ea01vlr46, ea01vlr47, ea01vlr48, ea01vlr49, ea01vlr50, ea01vlr51, ea01vlr52,  ea01vlr53, ea01vlr54,"
                    + " ea01vlr55, ea01vlr56, ea01vlr57, ea01vlr58, ea01vlr59, ea01vlr60, ea01vlr61, ea01vlr62, ea01vlr63, ea01vlr64,"
                    + " ea01vlr65, ea01vlr66, ea01vlr67,  ea01vlr68, ea01vlr69, ea01vlr70, ea01vlr71, ea01vlr72, ea01vlr73, ea01vlr74,"
                    + " ea01vlr75, ea01vlr76, ea01vlr77, ea01vlr78, ea01vlr79, "
                    + " ea01vlr80 , ea01vlr81 , ea01vlr82 , ea01vlr83 , ea01vlr84 , ea01vlr85 , ea01vlr86 , ea01vlr87 , ea01vlr88 , ea01vlr89 , "
                    + " ea01vlr90 , ea01vlr91 , ea01vlr92 , ea01vlr93 , ea01vlr94 , ea01vlr95 , ea01vlr96 , ea01vlr97 , ea01vlr98 , ea01vlr99 , "
                    + " ea01vlr100, ea01vlr101, ea01vlr102, ea01vlr103, ea01vlr104, ea01vlr105, ea01vlr106, ea01vlr107, ea01vlr108, ea01vlr109,"
                    + " ea01vlr110, ea01vlr111, ea01vlr112, ea01vlr113, ea01vlr114, ea01vlr115, ea01vlr116, ea01vlr117, ea01vlr118, ea01vlr119, "
                    + " ea01vlr120, ea01vlr121, ea01vlr122, ea01vlr123, ea01vlr124, ea01vlr125, ea01vlr126, ea01vlr127, ea01vlr128, ea01vlr129, "
                    + " ea01imprdtes, ea01emisdoc,  ea01emisfat, ea01emisoe, ea01emisrot, ea01ls, ea01slf, ea01scf, ea01scc, ea01sgc, ea01sgtir, ea01si, ea01pedatend, ea01nfp, "
                    + " aa65rs, aa65endereco, aa65complem, aa65numero, aa65bairro, aa65cp, aa65email, aa65site, aa65dddfone, aa65fone,"
                    + " aa65contato, aa65dddfax, aa65fax, aa65ni, aa65cei, aa65ie, aa65im, "
                    + " aa66emp.aa66nome as aa65pais, aa62emp.aa62cep as aa65cep, aa601emp.aa601nome as aa65municipio, aa60emp.aa60uf as aa65uf,"
                    + " ea012cendereco, ea012ccomplem, ea012cnumero, ea012cbairro, ea012ccp, ea012dtdespacho, ea012obsdespacho, ea012despfrete, ea012placa1, ea012ufplaca1, ea012rntc1, ea012placa2, ea012ufplaca2, ea012rntc2, ea012ufplaca3, ea012placa3, ea012rntc3, ea012motorista, ea012cpfmotorista, ea012codaut,"
                    + " aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1, aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2,"
                    + " ea012passe, ea012temp, ea012modfrete, ea012numct, ea012valorct, ea012recct, ea012eendereco, ea012ecomplem, ea012enumero, ea012ebairro, ea012ecp, "
                    + " ea012eni, ea012eti, ea012eie, ea012sendereco, ea012scomplem, ea012snumero, ea012sbairro, ea012sni, ea012sti, ea012sie, ea012codigo, ea012nome, ea012endereco, "
                    + " ea012complem, ea012numero, ea012bairro, ea012codgia, ea012contribicms, ea012ddd, ea012fone, ea012email, ea012cp, ea012rg, ea012ti, ea012ni, "
                    + " ea012cei, ea012ie, ea012im, ea012suframa, ea012ean, ea012gia28,"
                    + " aa601cmuni.aa601nome as ea012cmunicipio, aa62ccep.aa62cep as ea012ccep, aa60cmuni.aa60uf as ea012cuf,"
                    + " aa601emuni.aa601nome as ea012emunicipio, aa62ecep.aa62cep as ea012ecep, aa60emuni.aa60uf as ea012euf,"
                    + " aa601smuni.aa601nome as ea012smunicipio, aa62scep.aa62cep as ea012scep, aa60smuni.aa60uf as ea012suf,"
                    + " aa601muni.aa601nome as ea012municipio, aa62cep.aa62cep as ea012cep, aa60muni.aa60uf as ea012uf,"
                    + " ea012localemb, ea012aquatipo, ea012aquaident, ea012aquanav, ea012aquaviagem, ea012aereoident, ea012aereovoo, ea012aereotar, "
                    + " ea013nomeparc, ea013parcela, ea013dtvcton, ea013dtvctor, ea013valor, ea013multa, ea013juros, ea013encargos,"
                    + " ea013obs, ea013desconto, ea013dtlimdesc, ea013nomevcton, ea013docfinanc, 0 As ea013docprev, ea013docparc, ab80.* ,"
                    + " aa60cob.aa60uf as ab80ccuf, aa60entrega.aa60uf as ab80ceuf, da02num"
                    + " FROM Ea013 "
                    + " INNER JOIN Ea01 ON ea01id = ea013doc"
                    + " INNER JOIN Ea012 ON ea012doc = ea01id"
                    + " INNER JOIN Aa65 ON aa65id = ea01empresa "
                    //EMPRESA
                    + " LEFT JOIN Aa66 aa66emp ON aa66emp.aa66id = aa65pais"
                    + " LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep"
                    + " INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio"
                    + " INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf"
                    + " INNER JOIN Ab80 on ab80id = ea01ent"
                    + " LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ab80ccmunicipio"
                    + " LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf"
                    + " LEFT JOIN Aa601 aa601entrega ON aa601entrega.aa601id = ab80cemunicipio"
                    + " LEFT JOIN Aa60 aa60entrega ON aa60entrega.aa60id = aa601entrega.aa601uf"
                    + " LEFT JOIN Aa601 aa601cmuni ON aa601cmuni.aa601id = ea012cmunicipio"
                    + " LEFT JOIN Aa60 aa60cmuni ON aa60cmuni.aa60id = aa601cmuni.aa601uf"
                    + " LEFT JOIN Aa62 aa62ccep ON aa62ccep.aa62id = ea012ccep"
                    + " LEFT JOIN Aa601 aa601emuni ON aa601emuni.aa601id = ea012emunicipio"
                    + " LEFT JOIN Aa60 aa60emuni ON aa60emuni.aa60id = aa601emuni.aa601uf"
                    + " LEFT JOIN Aa62 aa62ecep ON aa62ecep.aa62id = ea012ecep"
                    + " LEFT JOIN Aa601 aa601smuni ON aa601smuni.aa601id = ea012smunicipio"
                    + " LEFT JOIN Aa60 aa60smuni ON aa60smuni.aa60id = aa601smuni.aa601uf"
                    + " LEFT JOIN Aa62 aa62scep ON aa62scep.aa62id = ea012scep"
                    + " LEFT JOIN Aa601 aa601muni ON aa601muni.aa601id = ea012municipio"
                    + " LEFT JOIN Aa60 aa60muni ON aa60muni.aa60id = aa601muni.aa601uf"
                    + " LEFT JOIN Aa62 aa62cep ON aa62cep.aa62id = ea012cep"
                    + " LEFT JOIN Da02 ON da02id = ea013docparc"
                    + " LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id"
                    + " LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id"
                    + " LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id"
                    + " WHERE ").append(filtro.getWhere())
                    .append(" AND ea01dtemis BETWEEN :dtIni AND :dtFim ")
                    .append(" AND ").append(condicaoFat)
                    .append(" AND ea01tipo = :ea01tipo ")
                    .append(getWherePadrao("AND", Ea01.class))
                    .append(" ORDER BY ea01num, ea013parcela")
                    .toString()
            );

            query.setParametro("ea01tipo", idTipo);
            query.setParametro("dtIni", dtIni);
            query.setParametro("dtFim", dtFim);
            // Binds filtro's parameters alongside the three fixed ones.
            query.setParametrosWhere(filtro);

            return query;
        } catch (Exception e) {
            // Unlike the other two query builders, this one wraps failures in BancoDadosException.
            throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Duplicatas.", e);
        } finally {
            closeSession(session);
        }
    }

}
