package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

public class Ea01DAO extends Ea01DAOBase {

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

}
