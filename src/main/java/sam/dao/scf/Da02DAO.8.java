package sam.dao.scf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da02;

/*
 * Queries that list Da02 documents for receivable and payable accounts, by period,
 * movement, bank and advance, and the query that loads document data for IDM entries.
 */
public class Da02DAO extends Da02DAOBase {


    /**
     * Builds the document listing for one side, receivable or payable. situacao 0 keeps only open
     * documents (da02quita = 0). situacao 1 keeps settled documents whose payment or write-off
     * date falls in the range. Any other value keeps documents with no such date or one inside the
     * range. prev 0 or 1 filters da02prev, and any other value applies no filter. ordMetodo picks
     * the ORDER BY.
     */
    public Query getDocumentos(
            boolean recebimento, final int situacao,
            final Integer docNumIni, final Integer docNumFin,
            final ParametrosWhere parametros,
            final ParametrosWhere pwEmp,
            final ParametrosWhere pwAg,
            final ParametrosWhere pwDt,
            final ParametrosWhere pwValor,
            final ParametrosWhere pwCodLcto,
            final ParametrosWhere pwEnt,
            final boolean usaCampoExtra1Doc,
            final Date dtVctoIni, final Date dtVctoFin,
            final Date dtEmisIni, final Date dtEmisFin,
            final Date dtLctoIni, final Date dtLctoFin,
            final boolean consideraPgtoEmBranco,
            final Date dtPgtoOrBaixaIni,
            final Date dtPgtoOrBaixaFin,
            final int prev,
            final int ordMetodo,
            final boolean usaNaColuna,
            final boolean ordPorEnt) {

        // usaCampoExtra1Doc switches between da02dtvctor and da02dtvcton. The same flag picks the
        // due-date column used as the sort key in orderings 2, 3, 4 and 9, so the filter and the
        // sort use the same date.
        String vcto = usaCampoExtra1Doc ? " da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : " da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
        // For prev values other than 0 and 1 this is empty, and no da02prev condition is added.
        String previsao = prev == 0 ? " AND da02prev = 0 " : prev == 1 ? " AND da02prev = 1 " : "";

        String whereFaixaDtPgto = null;
        if (situacao == 0) {
            whereFaixaDtPgto = " AND da02quita = 0 ";
        } else if (situacao == 1) {
            // consideraPgtoEmBranco makes the range test da02dtpgto instead of da02dtbaixa.
            // Ordering 8 follows the same choice.
            whereFaixaDtPgto = consideraPgtoEmBranco ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
        } else {
            // Documents with a null date are kept, so pending documents show up next to those paid
            // or written off inside the range.
            whereFaixaDtPgto = consideraPgtoEmBranco ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
        }

        String qlWhere = situacao == 2 ?
                vcto + whereFaixaDtPgto + previsao
                : vcto + whereFaixaDtPgto + previsao;

        // The WHERE clause ends in "AND " and qlWhere is appended straight after it. qlWhere must
        // therefore start with the due-date condition, which carries no connector of its own.
        // Every later fragment supplies its own leading AND.
        String ql = "SELECT da02num, da02parcela, da02serie, da02quita, da02prev, "
                + "da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor,"
                + " da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, "
                + "da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, "
                + "ab02codigo, ab02nome, ab19codigo, ab19descr, "
                + "ab15codigo, ab15nome, "
                + "ab80codigo, aa80na, aa80nome, aa80ti, aa80ni "
                + "FROM Da02 INNER JOIN Ab80 ON ab80id = da02ent "
                + "INNER JOIN Aa80 ON aa80id = ab80ent "
                + "INNER JOIN Ab15 ON ab15id = da02tipo "
                + "INNER JOIN Ab02 ON ab02id = da02port "
                + "INNER JOIN Ab19 ON ab19id = da02oper "
                + "INNER JOIN Ab49 ON ab49id = da02codlct "
                + "LEFT JOIN Ab36 ON ab36id = da02un "
                + "WHERE da02rp = :rp AND da02num BETWEEN :numDocIni AND :numDocFin AND "
                + qlWhere
                + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                + " AND da02dtlcto BETWEEN :dtLctoIni AND :dtLctoFin "
                + parametros.getWhere("AND")
                + pwDt.getWhere("AND")
                + pwEmp.getWhere("AND")
                + pwAg.getWhere("AND")
                + pwValor.getWhere("AND")
                + pwCodLcto.getWhere("AND")
                + pwEnt.getWhere("AND")
                + getWherePadrao("AND", Da02.class)
                + " ORDER BY ";

        // This is the fallback for any ordMetodo outside 1 to 9.
        String order = "da02num, da02parcela, da02serie, da02quita";

        if (ordMetodo == 1) {
            order = "da02num, da02parcela, da02serie, da02quita";

        } else if (ordMetodo == 2) {
            // With ordPorEnt set, the sort uses aa80na when usaNaColuna is true and aa80nome when
            // it is false. Without ordPorEnt it sorts by ab80codigo. The due date is always the
            // second key.
            String otdColuna = ordPorEnt ? usaNaColuna ? "aa80na, " : "aa80nome, " : "ab80codigo, ";
            order = otdColuna + (usaCampoExtra1Doc ? "da02dtvctor" : "da02dtvcton");

        } else if (ordMetodo == 3) {
            order = usaCampoExtra1Doc ? "ab02codigo, da02dtvctor" : "ab02codigo, da02dtvcton";

        } else if (ordMetodo == 4) {
            order = usaCampoExtra1Doc ? "ab19codigo, da02dtvctor" : "ab19codigo, da02dtvcton";

        } else if (ordMetodo == 5) {
            // Orderings 5 and 6 fix the due-date column and ignore usaCampoExtra1Doc.
            order = "da02dtvctor, da02num";

        } else if (ordMetodo == 6) {
            order = "da02dtvcton, da02num";

        } else if (ordMetodo == 7) {
            order = "da02dtemis, da02num";

        } else if (ordMetodo == 8) {
            order = consideraPgtoEmBranco ? "da02dtpgto, da02num" : "da02dtbaixa, da02num";

        } else if (ordMetodo == 9) {
            order = usaCampoExtra1Doc ? "ab15codigo, da02dtvctor" : "ab15codigo, da02dtvcton";
        }

        ql += order;

        Session session = null;
        try {
            session = openSession();
            Query q = session.createQuery(ql);
            // rp: 0 = receivable, 1 = payable
            q.setParametro("rp", recebimento ? 0 : 1);
            q.setParametro("numDocIni", docNumIni);
            q.setParametro("numDocFin", docNumFin);

            q.setParametro("dtVctoIni", dtVctoIni);
            q.setParametro("dtVctoFin", dtVctoFin);
            q.setParametro("dtEmisIni", dtEmisIni);
            q.setParametro("dtEmisFin", dtEmisFin);
            q.setParametro("dtLctoIni", dtLctoIni);
            q.setParametro("dtLctoFin", dtLctoFin);

            // The situacao 0 clause has no payment-date placeholders, so these two are bound only
            // for situacao 1 and above.
            if (situacao > 0) {
                q.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
                q.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
            }
            // Every ParametrosWhere appended to the statement must also be passed here, so that
            // the placeholders in its fragment get values.
            q.setParametrosWhere(parametros);
            q.setParametrosWhere(pwEmp);
            q.setParametrosWhere(pwDt);
            q.setParametrosWhere(pwAg);
            q.setParametrosWhere(pwValor);
            q.setParametrosWhere(pwCodLcto);
            q.setParametrosWhere(pwEnt);

            return q;

        } finally {
            closeSession(session);
        }
    }

    /**
     * Same filters as getDocumentos, but the document must belong to at least one of five
     * representatives (da02rep0 to da02rep4). The result is loaded here, not returned as a Query.
     * Each representative column is LEFT JOINed to its own Ab80/Aa80 alias, so a document with
     * empty slots still appears.
     */
    public ListResultSet findDocumentosByRepresentantes(
            boolean recebimento, final int situacao,
            final ParametrosWhere pwEntRep0,
            final ParametrosWhere pwEntRep1,
            final ParametrosWhere pwEntRep2,
            final ParametrosWhere pwEntRep3,
            final ParametrosWhere pwEntRep4,
            final ParametrosWhere parametros,
            final ParametrosWhere pwEmp,
            final ParametrosWhere pwAg,
            final ParametrosWhere pwDt,
            final ParametrosWhere pwValor,
            final ParametrosWhere pwEnt,
            final boolean usaCampoExtra1Doc,
            final Date dtVctoIni,
            final Date dtVctoFin,
            final Date dtEmisIni,
            final Date dtEmisFin,
            final boolean consideraPgtoEmBranco,
            final Date dtPgtoOrBaixaIni,
            final Date dtPgtoOrBaixaFin,
            final int prev) throws BancoDadosException {

        // There is no leading space because the statement already ends in "AND " just before this.
        String whereVcto = usaCampoExtra1Doc ? "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin " : "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";

        String whereSituacao = "";
        if (situacao == 0) {
            whereSituacao = " AND da02quita = 0 ";
        } else if (situacao == 1) {
            whereSituacao = consideraPgtoEmBranco ? " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin " : " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
        } else {
            whereSituacao = consideraPgtoEmBranco ? " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) " : " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
        }

        // There are no surrounding spaces here. The situacao clauses end in a space and the next
        // fragment starts with one, so the tokens stay separated.
        String previsao = prev == 0 ? "AND da02prev = 0" : prev == 1 ? "AND da02prev = 1" : "";

        Session session = null;
        try {

            session = openSession();
            String ql = "SELECT da02id, da02num, da02parcela, da02serie, da02quita, "
                    + "da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor,"
                    + " da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, "
                    + "da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, "
                    + "ab02codigo, ab02nome, ab19codigo, "
                    + "ab15codigo, "
                    + "da02txcomis0, da02txcomis1, da02txcomis2, da02txcomis3, da02txcomis4, "
                    + "da02rep0, da02rep1, da02rep2, da02rep3, da02rep4, "
                    + "ab80.ab80codigo as codigoEnt, aa80.aa80na as naEnt, aa80.aa80ddd, aa80.aa80fone, "
                    + "aa601nome, aa60uf, "
                    + "rep0.aa80na as rep0na, rep0.aa80na as rep0nome, ab80rep0.ab80codigo as rep0codigo, "
                    + "rep1.aa80na as rep1na, rep1.aa80na as rep1nome, ab80rep1.ab80codigo as rep1codigo, "
                    + "rep2.aa80na as rep2na, rep2.aa80na as rep2nome, ab80rep2.ab80codigo as rep2codigo, "
                    + "rep3.aa80na as rep3na, rep3.aa80na as rep3nome, ab80rep3.ab80codigo as rep3codigo, "
                    + "rep4.aa80na as rep4na, rep4.aa80na as rep4nome, ab80rep4.ab80codigo as rep4codigo "
                    + "FROM Da02 INNER JOIN Ab80 ab80 ON ab80.ab80id = da02ent "
                    + "INNER JOIN Aa80 aa80 ON aa80.aa80id = ab80.ab80ent "
                    + "LEFT JOIN Aa601 ON aa601id = aa80.aa80municipio "
                    + "LEFT JOIN Aa60 ON aa60id = aa601uf "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab02 ON ab02id = da02port "
                    + "INNER JOIN Ab19 ON ab19id = da02oper "
                    + "INNER JOIN Ab49 ON ab49id = da02codlct "
                    + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = da02rep0 "
                    + "LEFT JOIN Aa80 rep0 ON rep0.aa80id = ab80rep0.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = da02rep1 "
                    + "LEFT JOIN Aa80 rep1 ON rep1.aa80id = ab80rep1.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = da02rep2 "
                    + "LEFT JOIN Aa80 rep2 ON rep2.aa80id = ab80rep2.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = da02rep3 "
                    + "LEFT JOIN Aa80 rep3 ON rep3.aa80id = ab80rep3.ab80ent "
                    + "LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = da02rep4 "
                    + "LEFT JOIN Aa80 rep4 ON rep4.aa80id = ab80rep4.ab80ent "
                    + "WHERE da02rp = :rp AND "
                    + whereVcto
                    + whereSituacao
                    + previsao
                    + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND "
                    // any of the representatives may match
                    + "("
                    + pwEntRep0.getWhere("")
                    + pwEntRep1.getWhere("OR")
                    + pwEntRep2.getWhere("OR")
                    + pwEntRep3.getWhere("OR")
                    + pwEntRep4.getWhere("OR")
                    + ") "
                    + parametros.getWhere("AND")
                    + pwDt.getWhere("AND")
                    + pwEmp.getWhere("AND")
                    + pwAg.getWhere("AND")
                    + pwValor.getWhere("AND")
                    + pwEnt.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " ORDER BY "
                    + "da02num, da02parcela, da02serie, da02quita, "
                    + "da02dtemis, da02dtvcton";

            final Query q = session.createQuery(ql);
            q.setParametro("rp", recebimento ? 0 : 1);
            q.setParametro("dtVctoIni", dtVctoIni);
            q.setParametro("dtVctoFin", dtVctoFin);
            q.setParametro("dtEmisIni", dtEmisIni);
            q.setParametro("dtEmisFin", dtEmisFin);
            if (situacao > 0) {
                q.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
                q.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
            }
            q.setParametrosWhere(pwEntRep0);
            q.setParametrosWhere(pwEntRep1);
            q.setParametrosWhere(pwEntRep2);
            q.setParametrosWhere(pwEntRep3);
            q.setParametrosWhere(pwEntRep4);

            q.setParametrosWhere(parametros);
            q.setParametrosWhere(pwEmp);
            q.setParametrosWhere(pwDt);
            q.setParametrosWhere(pwAg);
            q.setParametrosWhere(pwValor);
            q.setParametrosWhere(pwEnt);
            return q.getListResultSet();

        } catch (Exception e) {
            // Any failure while building or running the query is rethrown as BancoDadosException
            // with the cause attached.
            throw new BancoDadosException("Erro ao selecionar documentos por representantes.", e);
        } finally {
            RootDAO.closeSession(session);
        }

    }

    /**
     * Lists documents that have bank records (Da022) in the movement range. A null remessa or
     * retorno start date turns that range into an open lower bound.
     */
    public Query getDoctosByMovimentoAndBanco(boolean recebimento, final Long movIni, final Long movFin,
            final ParametrosWhere parametros,
            final ParametrosWhere recibos,
            final Date dtRemessaIni, final Date dtRemessaFin,
            final Date dtRetornoIni,
            final Date dtRetornoFin) throws BancoDadosException {

        Session session = null;
        try {

            // With no start date, a document passes if it has no remessa date or one before
            // dtRemFin. The end date is excluded here but included in the BETWEEN form. Example:
            // end 10th, a remessa on the 10th passes only when a start date is given.
            final String wherePeriodoRemessa = dtRemessaIni == null ? " AND (da022dtrem IS NULL OR da022dtrem < :dtRemFin) " : " AND da022dtrem BETWEEN :dtRemIni AND :dtRemFin ";
            final String wherePeriodoRetorno = dtRetornoIni == null ? " AND (da022dtret IS NULL OR da022dtret < :dtRetFin) " : " AND da022dtret BETWEEN :dtRetIni AND :dtRetFin ";

            session = openSession();
            // Joining Da022 can repeat a document once per bank record. The GROUP BY over every
            // selected column collapses these repeats to one row per document.
            final String ql = "SELECT da02id, ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na "
                    + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum "
                    + "INNER JOIN Ab45 ON ab45id = da022banco "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da022movim BETWEEN :movimIni AND :movimFin "
                    + wherePeriodoRemessa
                    + wherePeriodoRetorno
                    + recibos.getWhere("AND")
                    + parametros.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " GROUP BY da02id, ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na "
                    + " ORDER BY da02num, da02parcela, da02serie";
            Query query = session.createQuery(ql);
            query.setParametro("rp", recebimento ? 0 : 1);
            query.setParametro("movimIni", movIni);
            query.setParametro("movimFin", movFin);
            query.setParametrosWhere(parametros);
            query.setParametrosWhere(recibos);
            // The start parameters are bound only when the BETWEEN form, which uses them, was
            // chosen. The end parameters appear in both forms, so they are always bound.
            if (dtRemessaIni != null) {
                query.setParametro("dtRemIni", dtRemessaIni);
            }
            query.setParametro("dtRemFin", dtRemessaFin);
            if (dtRetornoIni != null) {
                query.setParametro("dtRetIni", dtRetornoIni);
            }
            query.setParametro("dtRetFin", dtRetornoFin);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one row per bank record, so a document with several movements appears several times.
     * These are ordered by movement first.
     */
    public Query getDoctosByMovimento(final boolean recebimento, final Long movIni, final Long movFin,
            final ParametrosWhere ql) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            // The ParametrosWhere argument is named ql, so the statement text goes in qq.
            final String qq = "SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na, "
                    + "ab45codigo, ab45nome, da022movim, da022rem, da022dtrem, da022nossonum, da022dvnossonum, da022dtret "
                    + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum "
                    + "INNER JOIN Ab45 ON ab45id = da022banco "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da022movim BETWEEN :movimIni AND :movimFin "
                    + ql.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " ORDER BY da022movim, ab15codigo, da02num, da02parcela, da02serie";
            final Query query = session.createQuery(qq);
            query.setParametro("rp", recebimento ? 0 : 1);
            query.setParametro("movimIni", movIni);
            query.setParametro("movimFin", movFin);
            query.setParametrosWhere(ql);
            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Like getDoctosByMovimento, adding closed ranges on document number, issue date and the
     * da02dtvcton due date. It ignores the da02dtvctor column.
     */
    public Query getDoctosByMovimentoBetweenTipoEntidadeNumEmisVctoN(final boolean recebimento, final Long movIni, final Long movFin,
            final ParametrosWhere pwTipo,
            final ParametrosWhere pwEntidade,
            final ParametrosWhere pwDocumento,
            final Integer docNumIni, final Integer docNumFin,
            final Date dtEmisIni,
            final Date dtEmisFin,
            final Date dtVctoNIni, final Date dtVctoNFin) throws BancoDadosException {

        Session session = null;
        try {
            session = openSession();
            final String qq = "SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, "
                    + "da02dtemis, da02dtvcton, da02valor, ab80codigo, aa80na, "
                    + "ab45codigo, ab45nome, da022movim, da022rem, da022dtrem, da022nossonum, da022dvnossonum, da022dtret "
                    + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum "
                    + "INNER JOIN Ab45 ON ab45id = da022banco "
                    + "INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da022movim BETWEEN :movimIni AND :movimFin "
                    + "AND da02num BETWEEN :numDocIni AND :numDocFin "
                    + "AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                    + "AND da02dtvcton BETWEEN :dtVctoNIni AND :dtVctoNFin "
                    + pwTipo.getWhere("AND")
                    + pwEntidade.getWhere("AND")
                    + pwDocumento.getWhere("AND")
                    + getWherePadrao("AND", Da02.class)
                    + " ORDER BY da022movim, ab15codigo, da02num, da02parcela, da02serie";
            final Query query = session.createQuery(qq);
            query.setParametro("rp", recebimento ? 0 : 1);
            query.setParametro("movimIni", movIni);
            query.setParametro("movimFin", movFin);
            query.setParametro("numDocIni", docNumIni);
            query.setParametro("numDocFin", docNumFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametro("dtVctoNIni", dtVctoNIni);
            query.setParametro("dtVctoNFin", dtVctoNFin);
            query.setParametrosWhere(pwTipo);
            query.setParametrosWhere(pwEntidade);
            query.setParametrosWhere(pwDocumento);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Open documents (da02quita = 0) of the given entities, ordered by due date. prev has the same
     * meaning as in getDocumentos.
     */
    public Query getDoctosByAdiantamento(final Set<Long> setAb80id, final ParametrosWhere pwEntidade, final int prev, final boolean recebimento) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final String previsao = prev == 0 ? " AND da02prev = 0 " : prev == 1 ? " AND da02prev = 1 " : "";
            final Query query = session.createQuery("SELECT ab15codigo, ab15nome, ab80codigo, da02num, da02serie, "
                    + "da02parcela, da02dtemis, da02dtvcton, da02valor "
                    + "FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo "
                    + "INNER JOIN Ab80 ON ab80id = da02ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "WHERE da02rp = :rp AND da02quita = 0 AND da02ent IN (:setAb80id) "
                    + previsao
                    + pwEntidade.getWhere("AND")
                    + getWherePadrao("AND")
                    + " ORDER BY da02dtvcton, ab15codigo, da02num, da02parcela");

            query.setParametro("rp", recebimento ? 0 : 1);
            // an empty set is replaced by -1 so the IN list is never empty
            query.setParametro("setAb80id", setAb80id == null || setAb80id.size() == 0 ? Integer.valueOf(-1) : setAb80id);
            query.setParametrosWhere(pwEntidade);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }

    }

    public Query getDadosLctoIDM(final Set<Long> setDa02id) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only Aa65 is an inner join, so a document is dropped only when its company row is
            // missing. The entity and company each join their own Aa601/Aa60/Aa62 chain. The _emp
            // and _ent aliases keep the two addresses apart in the row.
            final String qq = "SELECT da02.*, ab80.*, aa80.*, ab15.*, aa65.*, da40.*, ab36.*"
                    + ", aa60emp.aa60uf as aa60uf_emp, aa601emp.aa601nome as aa601nome_emp, aa62emp.aa62cep as aa62cep_emp"
                    + ", aa60ent.aa60uf as aa60uf_ent, aa601ent.aa601nome as aa601nome_ent, aa62ent.aa62cep as aa62cep_ent "
                    + "FROM Da02 "
                    + "LEFT JOIN Ab36 ON ab36id = da02un "
                    + "LEFT JOIN Ab15 ON ab15id = da02tipo "
                    + "LEFT JOIN Ab80 ON ab80id = da02ent "
                    + "LEFT JOIN Aa80 ON aa80id = ab80ent "
                    + "LEFT JOIN Aa601 aa601ent ON aa601ent.aa601id = aa80municipio "
                    + "LEFT JOIN Aa60 aa60ent ON aa60ent.aa60id = aa601ent.aa601uf "
                    + "LEFT JOIN Aa62 aa62ent ON aa62ent.aa62id = aa80cep "
                    + "INNER JOIN Aa65 ON aa65id = da02empresa "
                    + "LEFT JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
                    + "LEFT JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "
                    + "LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
                    + "LEFT JOIN Da40 ON da40id = da02adiant "
                    + "WHERE da02id IN (:da02Ids) ORDER BY da02lct, da02num, da02serie, da02parcela";
            final Query q = session.createQuery(qq);
            q.setParametro("da02Ids", setDa02id);
            return q;

        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns one page of 100 non-forecast documents (da02prev = 0) for the period. paginaIN86
     * counts from zero, so page 2 starts at row 200. A row matches when it was posted before the
     * period and is still unpaid, or was posted or paid within the period.
     */
    public List<Da02> findRPByPeriodosIN86(Date dataInicial, Date dataFinal, boolean pesquisaReceber, int paginaIN86) throws BancoDadosException {
        Session session = null;

        int tamanhoPagina = 100;
        try {
            // The document type must be flagged in Ed02 for the side being searched: ed02cr for
            // receivables, ed02cp for payables.
            String tipoEd = pesquisaReceber ? "ed02cr = 1" : "ed02cp = 1";

            session = openSession();

            final Query query = session.createQuery("SELECT * FROM Da02 INNER JOIN Ed02 ON ed02tipo = da02tipo WHERE da02rp = :rp AND da02prev = :prev AND "
                            + tipoEd + " AND "
                            + "((da02dtlcto < :dataInicial AND da02dtpgto IS NULL) OR "
                            + "(da02dtlcto BETWEEN :dataInicial AND :dataFinal OR da02dtpgto BETWEEN :dataInicial AND :dataFinal)) "
+ getWherePadrao("AND"));
            query.setParametro("rp", pesquisaReceber ? 0 : 1);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("prev", 0);
            // Paging sorts on da02num and then da02id. da02id breaks ties between equal numbers,
            // so each row falls on one page only.
            query.setFirstResult(paginaIN86 * tamanhoPagina, " da02num, da02id");
            query.setMaxResults(tamanhoPagina);
            // ENTIDADE returns Da02 objects, not columns. The Ed02 join only filters.
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (final Exception e) {
            // Any failure is rethrown as BancoDadosException, and the session is closed in every
            // case.
            throw new BancoDadosException("Erro ao selecionar documentos por per\u00edodo - Da02.", e);

        } finally {
            closeSession(session);
        }

    }

}
