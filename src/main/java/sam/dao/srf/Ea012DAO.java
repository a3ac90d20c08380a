/*
 * Reads and updates Ea012 rows, mostly joined to Ea01 and further tables, and returns their rows
 * as ListResultSet objects, lists of Long ids or, in one case, an unexecuted Query. Each method
 * opens its own Session, builds the query text by joining fixed SQL with optional fragments chosen
 * by its flags, binds named parameters and closes the session in finally. Only the two update
 * methods begin a transaction: they commit after the statement runs, and roll back on any
 * exception. Most queries add the inherited getWherePadrao fragment for Ea01. Every failure is
 * rethrown as a BancoDadosException that wraps the cause.
 */
package sam.dao.srf;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea012DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.srf.Ea01;

/**
 * Classe que implementa o mapeamento objeto-relacional do Ea012. <BR>
 * Esta classe fornece um conjunto de métodos básicos e reutilizáveis de acesso ao banco. <br>
 */
public class Ea012DAO extends Ea012DAOBase {

  /**
   * Writes the same vehicle id, driver name and driver CPF to every Ea012 row whose ea012doc is in
   * docs, with one UPDATE inside one transaction. The rows do not have to exist: docs that match
   * no row are left out silently. The same ea012veiculo1 column is later joined to Aa85 as
   * aa85tracao in getDadosIdmNF.
   */
  public void updateRoteiroEntrega(Set<Long> docs, Long idVeiculo, String motorista, String cpfMotorista) throws BancoDadosException {
    // The session is declared outside the try so that catch and finally can use it. If openSession
    // throws, it is still null when it reaches rollback and closeSession.
    Session session = null;
    try {
      session = openSession();
      // The transaction must start before executeUpdate so that the commit or rollback below
      // covers the UPDATE.
      session.beginTransaction();

      Query query = session.createQuery("UPDATE Ea012 SET ea012veiculo1 = :idAa85, ea012motorista = :motorista, ea012cpfmotorista = :cpf WHERE ea012doc IN (:set) ");
      query.setParametro("idAa85", idVeiculo);
      query.setParametro("motorista", motorista);
      query.setParametro("cpf", cpfMotorista);
      // The whole Set is bound to the single :set placeholder inside IN (...). Each name passed to
      // setParametro must match its placeholder in the text exactly.
      query.setParametro("set", docs);

      query.executeUpdate();

      // The commit is reached only after executeUpdate returns. The catch takes any Exception, so
      // a commit that fails is also rolled back and wrapped.
      RootDAO.commit(session);
    } catch (Exception e) {
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao atualizar dados para roteiro de entrega.", e);
    } finally {
      // This runs on both success and failure, so the session is closed whether the update
      // committed or was rolled back.
      RootDAO.closeSession(session);
    }
  }

  /**
   * Clears the transport-document link on Ea012 rows: ea012tipoct becomes NULL, and ea012numct and
   * ea012recct become 0. This touches only rows that match both arguments and whose ea012doc is in
   * the Ea01 subquery. For example, idTipoCt 7 and numDoc 150 reset every row with ea012tipoct = 7
   * and ea012numct = 150. A second call with the same values then matches nothing, because NULL =
   * 7 is never true in SQL.
   */
  public void updateZerarConhecimentoTransporte(Long idTipoCt, Integer numDoc) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();
      session.beginTransaction();

      // getWherePadrao gets "WHERE" here, not the "AND" used elsewhere, because the subquery
      // SELECT ea01id FROM Ea01 has no earlier condition to extend.
      Query query = session.createQuery("UPDATE Ea012 SET ea012tipoct = NULL, ea012numct = 0, ea012recct = 0 "
        + "WHERE ea012tipoct = :idAb15 AND ea012numct = :numDoc AND ea012doc IN (SELECT ea01id FROM Ea01 "
        + getWherePadrao("WHERE", Ea01.class) + ")");
      // The placeholder names idAb15 and numDoc must match the text above. Both are compared with
      // =, so a null argument matches no row.
      query.setParametro("idAb15", idTipoCt);
      query.setParametro("numDoc", numDoc);

      query.executeUpdate();

      // The commit runs only after the update succeeds, so the three columns change together or
      // not at all.
      commit(session);
    } catch (Exception e) {
      rollback(session);
      throw new BancoDadosException("Erro ao zerar tipo e número do conhecimento de transporte dos documentos em que estes estão citados.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Retorna a {@link ListResultSet} com os IDs do documento e IDs da pcd.
   *
   * @param tipo
   * @param filtro
   * @param dtIni
   * @param dtFim
   * @param filtroAdicional
   * @param idViaPgto
   * @param incluirTodasEmissoes
   * @param dispensarProtocolo
   * @param ordenacao           0:número do documento; 1:transportadora, número do documento
   * @param exigirAprovacao
   * @return
   */
  public ListResultSet findIdsAndPcdNfEmitir(Long tipo, ParametrosWhere filtro, Date dtIni,
    Date dtFim, ParametrosWhere filtroAdicional, Long idViaPgto, boolean incluirTodasEmissoes,
    boolean dispensarProtocolo, int ordenacao, boolean exigirAprovacao) {
    // Unlike the update methods, this read starts no transaction, so the catch below only wraps
    // the error.
    Session session = null;
    try {
      session = openSession();
      // When dispensarProtocolo is false, only rows with a non-null ea01protnfe are kept. When it
      // is true, the fragment is empty and adds no condition.
      final String filtroProtocolo = dispensarProtocolo ? "" : " AND ea01protnfe IS NOT NULL ";
      // This fragment has no leading AND because the query text adds " AND " before it. true gives
      // ea01emisdoc >= 0, which accepts 0, 1, 2 and up. false gives exactly 1.
      final String filtroEmissao = incluirTodasEmissoes ? " ea01emisdoc >= 0" : " ea01emisdoc = 1";
      final String filtroAprovacao = exigirAprovacao ? " AND ea01aprovdata IS NOT NULL " : "";
      // The placeholder is added only when idViaPgto is non-null. The null check before the
      // binding below must stay in step with this one.
      final String filtroViaPgto = idViaPgto != null ? " AND ea01viapgto = :ab15idViaPgto " : "";

      // The first condition is filtro.getWhere() with no prefix, and the date range,
      // filtroAdicional and the flag fragments are joined after it with AND. Ab80 is LEFT JOINed,
      // so rows with no ea012despacho remain, with a null ab80codigo. ordenacao 0 sorts by
      // ea01num. Any other value, such as 1 or 5, sorts by ab80transp.ab80codigo and then by
      // ea01num. Each row has six columns, from ea01id to ea01num.
      Query query = session.createQuery(
        " SELECT ea01id, ab18idm, ab18codigo, ab18descr, ea01empresa, ea01num "
          + " FROM Ea012 "
          + " INNER JOIN Ea01 ON ea01id = ea012doc"
          + " INNER JOIN Ab18 ON ea01pcd = ab18id"
          + " LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
          + " WHERE " + filtro.getWhere() + " AND ea01dtemis BETWEEN :dtIni AND :dtFim " + filtroAdicional.getWhere("AND") + filtroAprovacao + filtroViaPgto
          + " AND " + filtroEmissao + " AND ea01tipo = :ea01tipo " + filtroProtocolo
          + getWherePadrao("AND", Ea01.class)
          + " ORDER BY " + (ordenacao == 0 ? "ea01num" : "ab80transp.ab80codigo, ea01num")
      );

      // The date range uses BETWEEN, so rows with ea01dtemis equal to dtIni or to dtFim are both
      // included.
      query.setParametro("ea01tipo", tipo);
      query.setParametro("dtIni", dtIni);
      query.setParametro("dtFim", dtFim);
      // These calls bind the parameters of each ParametrosWhere whose text was placed into the
      // query above. Leaving one out would leave its placeholders unbound.
      query.setParametrosWhere(filtro);
      query.setParametrosWhere(filtroAdicional);

      // This binds only when the matching AND ea01viapgto fragment was placed into the query.
      if (idViaPgto != null) {
        query.setParametro("ab15idViaPgto", idViaPgto);
      }

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar IDS das Notas Fiscais do IDS.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Retorna a {@link ListResultSet} com os IDs do documento, IDs da entidade e E-mails.
   *
   * @param tipo
   * @param filtro
   * @param dtIni
   * @param dtFim
   * @param filtroAdicional
   * @param incluirTodasEmissoes
   * @param dispensarProtocolo
   * @return
   */
  public ListResultSet findIdsAndEntidadeAndEmailNfEmitir(Long tipo, ParametrosWhere filtro,
    Date dtIni, Date dtFim, ParametrosWhere filtroAdicional, boolean incluirTodasEmissoes,
    boolean dispensarProtocolo) {
    // Uses the same date, emission, type, protocol and filtro conditions as findIdsAndPcdNfEmitir,
    // but has no approval or payment-method filter and always sorts by ea01num. Ab80 and Aa80 are
    // INNER JOINed, so a row whose ea01ent has no Ab80/Aa80 match is dropped. Each row carries
    // ea012email and aa80nome next to the ids.
    Session session = null;
    try {
      session = openSession();
      // The flags work as in findIdsAndPcdNfEmitir: the protocol check applies only when
      // dispensarProtocolo is false, and emission is either >= 0 or exactly 1.
      final String filtroProtocolo = dispensarProtocolo ? "" : " AND ea01protnfe IS NOT NULL ";
      final String filtroEmissao = incluirTodasEmissoes ? " ea01emisdoc >= 0" : " ea01emisdoc = 1";

      // Here filtro.getWhere() is the first condition in WHERE, and
      // filtroAdicional.getWhere("AND") follows the date range.
      Query query = session.createQuery(
        " SELECT ea01id, ea01oper, ea01num, ea01ent, ea012email, aa80nome, ea01tipoent "
          + " FROM Ea012 "
          + " INNER JOIN Ea01 ON ea01id = ea012doc "
          + " INNER JOIN Ab80 ON ea01ent = ab80id "
          + " INNER JOIN Aa80 ON ab80ent = aa80id "
          + " WHERE " + filtro.getWhere() + " AND ea01dtemis BETWEEN :dtIni AND :dtFim " + filtroAdicional.getWhere("AND")
          + " AND " + filtroEmissao + " AND ea01tipo = :ea01tipo " + filtroProtocolo
          + getWherePadrao("AND", Ea01.class)
          + " ORDER BY ea01num"
      );

      // The three fixed placeholders are bound first, then the parameters of both filters. This
      // mirrors how their text was added.
      query.setParametro("ea01tipo", tipo);
      query.setParametro("dtIni", dtIni);
      query.setParametro("dtFim", dtFim);
      query.setParametrosWhere(filtro);
      query.setParametrosWhere(filtroAdicional);

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar IDS dos documentos/pedidos.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Retorna a {@link ListResultSet} com os IDs do documento e IDs da pcd utilizando o id do documento.
   *
   * @param idDocumento
   * @return
   */
  public ListResultSet findIdsAndPcdNfEmitirByIdDocumento(Long idDocumento) {
    // Looks up a single ea01id with no date, emission or protocol conditions, and keeps only the
    // getWherePadrao fragment. The Ea012 and Ab18 joins are INNER, so the result is empty if
    // either match is missing.
    Session session = null;
    try {
      session = openSession();

      Query query = session.createQuery(
        " SELECT ea01id, ab18idm, ab18codigo, ab18descr "
          + " FROM Ea012 "
          + " INNER JOIN Ea01 ON ea01id = ea012doc"
          + " INNER JOIN Ab18 ON ea01pcd = ab18id"
          + " WHERE ea01id = :idEa01 "
          + getWherePadrao("AND", Ea01.class)
      );

      // idEa01 is compared with =, so passing null gives no rows.
      query.setParametro("idEa01", idDocumento);

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar IDS dos documentos para IDM.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * The ids are ea012id values, not ea01id values. The LEFT JOIN on Ea0121 gives one row for each
   * Ea0121 row of the document, or one row with null ea0121 columns when there is none. For
   * example, a document with three Ea0121 rows appears three times, with the same ea01id and
   * ea012id.
   */
  public ListResultSet findDocsProcessosByIds(List<Long> ids) {
    Session session = null;
    try {
      session = openSession();
      // After the IN list comes getWherePadrao, added with "AND", and then ORDER BY ea01num.
      // Repeated rows for the same document therefore stay next to each other.
      Query query = session.createQuery("SELECT ea01id, ea012id, ea01num, ea0121processo, ea01obs2, ea0121id "
        + "FROM Ea012 "
        + "INNER JOIN Ea01 ON ea01id = ea012doc "
        + "LEFT JOIN Ea0121 ON ea0121doc = ea012id "
        + "WHERE ea012id IN (:ea012ids) " + getWherePadrao("AND", Ea01.class) + "ORDER BY ea01num");
      query.setParametro("ea012ids", ids);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar documentos processos.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Uses the same ea012id IN pattern as findDocsProcessosByIds, but LEFT JOINs Ea0122. A document
   * yields one row per Ea0122 row, or one row with null ea0122 columns when it has none.
   */
  public ListResultSet findDocsArrecadacaoByIds(List<Long> ids) {
    Session session = null;
    try {
      session = openSession();
      // Eight ea0122 columns follow ea01id, ea012id and ea01num. Callers read them by position or
      // name from the ListResultSet.
      Query query = session.createQuery("SELECT ea01id, ea012id, ea01num, ea0122id, ea0122tipo, ea0122uf, ea0122num, ea0122autbanc, ea0122valor, ea0122dtvcto, ea0122dtpgto "
        + "FROM Ea012 "
        + "INNER JOIN Ea01 ON ea01id = ea012doc "
        + "LEFT JOIN Ea0122 ON ea0122doc = ea012id "
        + "WHERE ea012id IN (:ea012ids) " + getWherePadrao("AND", Ea01.class) + "ORDER BY ea01num");
      query.setParametro("ea012ids", ids);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar documentos arrecadação.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Uses the same pattern with Ea0123: one row per Ea0123 row of the document, or a single row
   * with nulls when it has none, sorted by ea01num.
   */
  public ListResultSet findDocsAjustesFiscaisByIds(List<Long> ids) {
    Session session = null;
    try {
      session = openSession();
      // @formatter:off
      Query query = session.createQuery("SELECT ea01id, ea012id, ea01num, ea0123id, ea0123codajuste, ea0123descr, ea0123item, ea0123bc, ea0123txicms, ea0123icms, ea0123outros, ea0123obs, ea0123obscomplem "
        + "FROM Ea012 "
        + "INNER JOIN Ea01 ON ea01id = ea012doc "
        + "LEFT JOIN Ea0123 ON ea0123doc = ea012id "
        + "WHERE ea012id IN (:ea012ids) " + getWherePadrao("AND", Ea01.class) + "ORDER BY ea01num");
      // @formatter:on
      query.setParametro("ea012ids", ids);
      // The ea012ids list is bound to the single IN placeholder, as in the other ByIds methods.
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar documentos ajustes fiscais.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * indiceValor chooses which ea011vlr column is read. For example, indiceValor 5 selects
   * ea011vlr5. The number is placed into the SQL text, not bound as a parameter, so it must name a
   * column that exists. Ea011 is INNER JOINed, so the result has one row per Ea011 row of each
   * document. Ea0129 is matched on both the document and ea0129item = ea011item, so an adjustment
   * attaches only to its own item.
   */
  public ListResultSet findDocsAjustesApuracaoItensByIds(List<Long> ids, int indiceValor, boolean filtrarValorPositivo) {
    Session session = null;
    try {
      session = openSession();
      // With filtrarValorPositivo and indiceValor 5, this gives " AND ea011vlr5 > 0 ". Items whose
      // value is zero, negative or null are then left out.
      final String filtroValor = filtrarValorPositivo ? " AND ea011vlr" + indiceValor + " > 0 " : "";
      Query query = session.createQuery(
        "SELECT ea01id, ea012id, ea01num, ea011item, ea011vlr" + indiceValor + ", ea0129id, ea0129tipo, ea0129codajuste, ea0129descr, ea0129valor, ea0129numda, ea0129numproc, ea0129proc, ea0129descrproc, ea0129item "
          + "FROM Ea012 "
          + "INNER JOIN Ea01 ON ea01id = ea012doc "
          + "INNER JOIN Ea011 ON ea01id = ea011doc "
          + "LEFT JOIN Ea0129 ON ea0129doc = ea012id AND ea0129item = ea011item "
          + "WHERE ea012id IN (:ea012ids) " + filtroValor + getWherePadrao("AND", Ea01.class)
          + "ORDER BY ea01num"
      );
      query.setParametro("ea012ids", ids);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar documentos ajustes apuração.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * This is the document-level version: it reads ea01vlr plus the index from Ea01 and has no Ea011
   * join. Ea0129 is matched only by document, so every Ea0129 row of the document appears,
   * whatever its ea0129item.
   */
  public ListResultSet findDocsAjustesApuracaoDocsByIds(List<Long> ids, int indiceValor, boolean filtrarValorPositivo) {
    Session session = null;
    try {
      session = openSession();
      // Here the positive filter tests the Ea01 column, for example " AND ea01vlr3 > 0 " for index
      // 3. A zero or null value removes the whole document.
      final String filtroValor = filtrarValorPositivo ? " AND ea01vlr" + indiceValor + " > 0 " : "";
      Query query = session.createQuery(
        "SELECT ea01id, ea012id, ea01num, ea01vlr" + indiceValor + ", ea0129id, ea0129tipo, ea0129codajuste, ea0129descr, ea0129valor, ea0129numda, ea0129numproc, ea0129proc, ea0129descrproc, ea0129item "
          + "FROM Ea012 "
          + "INNER JOIN Ea01 ON ea01id = ea012doc "
          + "LEFT JOIN Ea0129 ON ea0129doc = ea012id "
          + "WHERE ea012id IN (:ea012ids) " + filtroValor + getWherePadrao("AND", Ea01.class)
          + "ORDER BY ea01num"
      );
      query.setParametro("ea012ids", ids);
      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar documentos ajustes apuração.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Retorna os IDs da tabela Ea01 com base nos parâmetros passados.
   *
   * @param tipo                 Tipo da fatura
   * @param filtro               Filtros
   * @param dtIni                Data de emissão da fatura inicial
   * @param dtFim                Data de emissão da fatura final
   * @param incluirMaioresQueZero Iclui as faturas emitidas a partir da segunda vez
   * @return List<Long>
   */
  public List<Long> getIdsIdmFat(Long tipo, ParametrosWhere filtro, Date dtIni, Date dtFim, boolean incluirMaioresQueZero) {
    // Returns only the ea01id column, read as Long through MultiSQLType.LONG.
    Session session = null;
    try {
      session = openSession();
      // false keeps only ea01emisfat = 1. true keeps any positive value, such as 1, 2 or 3, and
      // excludes 0 and negatives.
      final String filtroEmisfat = incluirMaioresQueZero ? " ea01emisfat > 0" : " ea01emisfat = 1";

      // There is no filtroAdicional here. filtro.getWhere() is the only caller-supplied condition,
      // and it comes first after WHERE.
      Query query = session.createQuery(
        " SELECT ea01id "
          + " FROM Ea012 "
          + " INNER JOIN Ea01 ON ea01id = ea012doc"
          + " WHERE " + filtro.getWhere() + " AND ea01dtemis BETWEEN :dtIni AND :dtFim "
          + " AND " + filtroEmisfat + " AND ea01tipo = :ea01tipo "
          + getWherePadrao("AND", Ea01.class)
      );

      query.setParametro("ea01tipo", tipo);
      query.setParametro("dtIni", dtIni);
      query.setParametro("dtFim", dtFim);
      query.setParametrosWhere(filtro);

      return query.getList(MultiSQLType.LONG);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar IDS das faturas.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Retorna os IDs da tabela Ea01 com base nos parâmetros passados.
   *
   * @param tipo                 Tipo da fatura
   * @param filtro               Filtros
   * @param dtIni                Data de emissão da fatura inicial
   * @param dtFim                Data de emissão da fatura final
   * @param incluirMaioresQueZero Iclui as faturas emitidas a partir da segunda vez
   * @return List<Long>
   */
  public List<Long> getIdsIdmRot(Long tipo, ParametrosWhere filtro, Date dtIni, Date dtFim, boolean incluirMaioresQueZero, ParametrosWhere filtroAdicional) {
    // The INNER JOINs to Ea011 and Ab50 let filtroAdicional test item columns. Because there is no
    // DISTINCT, the list holds an ea01id once per matching Ea011 row. For example, a document with
    // four matching items is returned four times.
    Session session = null;
    try {
      session = openSession();
      // This uses the same rule as getIdsIdmFat but on ea01emisrot: false means exactly 1, and
      // true means any value above 0.
      final String filtroEmisrot = incluirMaioresQueZero ? "ea01emisrot > 0" : "ea01emisrot = 1";

      Query query = session.createQuery(
        " SELECT ea01id "
          + " FROM Ea012 "
          + " INNER JOIN Ea01 ON ea01id = ea012doc INNER JOIN Ea011 ON ea011doc = ea01id INNER JOIN Ab50 ON ab50id = ea011item"
          + " WHERE " + filtro.getWhere() + " AND ea01dtemis BETWEEN :dtIni AND :dtFim "
          + " AND " + filtroEmisrot + " AND ea01tipo = :ea01tipo "
          + filtroAdicional.getWhere("AND")
          + getWherePadrao("AND", Ea01.class)
      );

      query.setParametro("ea01tipo", tipo);
      query.setParametro("dtIni", dtIni);
      query.setParametro("dtFim", dtFim);
      query.setParametrosWhere(filtro);
      // filtroAdicional is bound after filtro, in the same order in which their text appears in
      // the query.
      query.setParametrosWhere(filtroAdicional);

      return query.getList(MultiSQLType.LONG);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar IDS das faturas.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Retorna os dados das notas fiscais para geração do IDM de Notas Fiscais.
   *
   * @param ids
   * @return Query
   */
  @Custom(projeto = "Belem")
  public Query getDadosIdmNF(List<Long> ids) {
    // Builds the wide query for the given ea01id list and returns the Query object with :ids
    // bound, not its rows.
    Session session = null;
    try {
      session = openSession();
      // Adds 130 constant-zero columns named ea01vlr0ent to ea01vlr129ent, one for each of the 130
      // ea01vlr0 to ea01vlr129 columns listed in the query. For example, i = 0 adds ", 0 AS
      // ea01vlr0ent". Each entry starts with a comma because it follows ea01vlr129. The final
      // comma separates the last one from ea01imprdtes.
      StringBuilder colunasValor = new StringBuilder();
      for (int i = 0; i < 130; i++) {
        colunasValor.append(", 0 AS ea01vlr" + i + "ent");
      }
      colunasValor.append(",");

      // The installment aliases ea013p0 to ea013p11 are joined on ea013parcela 1 to 12, so each
      // suffix is the installment number minus one. Only the first twelve installments become
      // columns, while qtdParcelas counts every Ea013 row. For example, a document with three
      // installments fills the p0 to p2 columns, leaves p3 to p11 null and has qtdParcelas 3.
      // aa64codigo is a fixed string literal, and pagina is always 1. The joins to Ab15 tipo,
      // Ab80/Aa80 ent, Aa65 and its Aa601/Aa60 are INNER, so documents missing any of these are
      // dropped. All other joins are LEFT.
      Query query = session.createQuery(" SELECT ea01id, ea01pcd, ea01oper, ea01tipooper, ea01num, ea01serie, ea01subserie, ea01dtemis, ea01emissao, ea01dtes, ea01hres, ea01dtentrega, ea01dtvctoped, ea01cfop, ea01natoper, ea01tipoent, ea01alc, " +
        " ea01iest, ea01chavenfe, ea01cancchave, ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, " +
        "  ea01cancdata, ea01canchora, ea01totalret, ea01cancobs, ea01atreldata, ea01atrelnum, ea01aprovdata, ea01idmemis, ea01sce, ea01ecfserie, " +
        " ea01codconsumo, ea01marca, ea01numero, ea01especie, ea01obs1, ea01obs2, ea01obs3, ea01obs4, ea01obs5, ea01obs6, " +
        " ea01vlr0, ea01vlr1, ea01vlr2, ea01vlr3, ea01vlr4, ea01vlr5, ea01vlr6, ea01vlr7, ea01vlr8, ea01vlr9, " +
        " ea01vlr10, ea01vlr11, ea01vlr12, ea01vlr13, ea01vlr14, ea01vlr15, ea01vlr16, ea01vlr17, ea01vlr18, ea01vlr19, " +
        " ea01vlr20, ea01vlr21, ea01vlr22, ea01vlr23, ea01vlr24, ea01vlr25, ea01vlr26, ea01vlr27, ea01vlr28, ea01vlr29, " +
        " ea01vlr30, ea01vlr31, ea01vlr32, ea01vlr33, ea01vlr34, ea01vlr35, ea01vlr36, ea01vlr37, ea01vlr38, ea01vlr39, " +
        " ea01vlr40, ea01vlr41, ea01vlr42, ea01vlr43, ea01vlr44, ea01vlr45, ea01vlr46, ea01vlr47, ea01vlr48, ea01vlr49, " +
        " ea01vlr50, ea01vlr51, ea01vlr52, ea01vlr53, ea01vlr54, ea01vlr55, ea01vlr56, ea01vlr57, ea01vlr58, ea01vlr59, " +
        " ea01vlr60, ea01vlr61, ea01vlr62, ea01vlr63, ea01vlr64, ea01vlr65, ea01vlr66, ea01vlr67, ea01vlr68, ea01vlr69, " +
        " ea01vlr70, ea01vlr71, ea01vlr72, ea01vlr73, ea01vlr74, ea01vlr75, ea01vlr76, ea01vlr77, ea01vlr78, ea01vlr79, " +
        " ea01vlr80, ea01vlr81 , ea01vlr82 , ea01vlr83 , ea01vlr84 , ea01vlr85 , ea01vlr86 , ea01vlr87 , ea01vlr88 , ea01vlr89 , " +
        " ea01vlr90, ea01vlr91 , ea01vlr92 , ea01vlr93 , ea01vlr94 , ea01vlr95 , ea01vlr96 , ea01vlr97 , ea01vlr98 , ea01vlr99 , " +
        " ea01vlr100, ea01vlr101, ea01vlr102, ea01vlr103, ea01vlr104, ea01vlr105, ea01vlr106, ea01vlr107, ea01vlr108, ea01vlr109, " +
        "ea01vlr110, ea01vlr111, ea01vlr112, ea01vlr113, ea01vlr114, ea01vlr115, ea01vlr116, ea01vlr117, ea01vlr118, ea01vlr119, " +
        " ea01vlr120, ea01vlr121, ea01vlr122, ea01vlr123, ea01vlr124, ea01vlr125, ea01vlr126, ea01vlr127, ea01vlr128, ea01vlr129 " +
        colunasValor +
        " ea01imprdtes, ea01emisdoc, ea01protnfe, ea01dtrecnfe, ea01horarecnfe, ea01descrdesc, ea01validnfe, " +
        " ea01emisfat, ea01emisoe, ea01emisrot, ea01ls, ea01slf, ea01scf, ea01scc, ea01sgc, ea01sgtir, ea01si, ea01pedatend, ea01nfp, ea01du, ea01ent, " +
        " ab80ent.ab80codaux as ab80codaux, aa80ent.aa80na as aa80na, aa80ent.aa80nasc as aa80nasc, aa80ent.aa80site as aa80site, ab19cramo.ab19codigo as ab80cramo_codigo, ab19cramo.ab19descr AS ab80cramo_descr, ab80ent.ab80ccobs as ab80ccobs, ab80ent.ab80ceobs as ab80ceobs, " +
        " aa65rs, aa65endereco, aa65complem, aa65numero, aa65bairro, aa65cp, aa62aa65cepcp.aa62cep as aa65cepcp, aa65email, aa65site, aa65dddfone, aa65fone, " +
        " aa65contato, aa65dddfax, aa65fax, aa65ni, aa65cei, aa65ie, aa65im, aa66emp.aa66nome as aa65pais, aa62emp.aa62cep as aa65cep, aa601emp.aa601nome as aa65municipio, aa60emp.aa60uf as aa65uf, aa65txsimples, aa65txsimplesnac, " +
        " ab80rep0.ab80codigo as ea01rep0_codigo, aa80rep0.aa80na as ea01rep0_na, aa80rep0.aa80nome as ea01rep0_nome, aa80rep0.aa80ddd as ea01rep0_ddd, aa80rep0.aa80fone as ea01rep0_fone," +
        " ab80rep1.ab80codigo as ea01rep1_codigo, aa80rep1.aa80na as ea01rep1_na, aa80rep1.aa80nome as ea01rep1_nome, aa80rep1.aa80ddd as ea01rep1_ddd, aa80rep1.aa80fone as ea01rep1_fone," +
        " ab80rep2.ab80codigo as ea01rep2_codigo, aa80rep2.aa80na as ea01rep2_na, aa80rep2.aa80nome as ea01rep2_nome, aa80rep2.aa80ddd as ea01rep2_ddd, aa80rep2.aa80fone as ea01rep2_fone," +
        " ab80rep3.ab80codigo as ea01rep3_codigo, aa80rep3.aa80na as ea01rep3_na, aa80rep3.aa80nome as ea01rep3_nome, aa80rep3.aa80ddd as ea01rep3_ddd, aa80rep3.aa80fone as ea01rep3_fone," +
        " ab80rep4.ab80codigo as ea01rep4_codigo, aa80rep4.aa80na as ea01rep4_na, aa80rep4.aa80nome as ea01rep4_nome, aa80rep4.aa80ddd as ea01rep4_ddd, aa80rep4.aa80fone as ea01rep4_fone," +
        " ab60descr as ea01tabpreco, ab31codigo as ea01codcondpgto, ab31nome as ea01condpgto, ab19dev.ab19descr as ea01devmotivo," +
        " ab19canc.ab19descr as ea01cancmotivo, aa601emuni.aa601nome as ea012emunicipio,aa60emuni.aa60uf as ea012euf,aa601smuni.aa601nome as ea012smunicipio," +
        " aa60smuni.aa60uf as ea012suf,aa601muni.aa601nome as ea012municipio,aa60muni.aa60uf as ea012uf,aa62ecep.aa62cep as ea012ecep, aa62scep.aa62cep as ea012scep, aa62cep.aa62cep as ea012cep, " +
        " aa80desp.aa80ni as ea012despacho_ni, ab80desp.ab80codigo as ea012despacho_codigo, aa80desp.aa80ie as ea012despacho_ie, aa80desp.aa80na as ea012despacho_na,aa80desp.aa80nome as ea012despacho_nome, aa80desp.aa80endereco as ea012despacho_endereco," +
        " aa80desp.aa80complem as ea012despacho_complem, aa80desp.aa80numero as ea012despacho_numero, aa80desp.aa80bairro as ea012despacho_bairro," +
        " aa601desp.aa601nome as ea012despacho_municipio, aa60desp.aa60uf as ea012despacho_uf, aa80desp.aa80ddd as ea012despacho_ddd, aa80desp.aa80fone as ea012despacho_fone, " +
        " ab80desp.ab80tstr0 as ea012despacho_tstr0, ab80desp.ab80tstr1 as ea012despacho_tstr1, " +
        " aa80redesp.aa80ni as ea012redespacho_ni, aa80redesp.aa80ie as ea012redespacho_ie, aa80redesp.aa80na as ea012redespacho_na,aa80redesp.aa80nome as ea012redespacho_nome, aa80redesp.aa80endereco as ea012redespacho_endereco," +
        " aa80redesp.aa80complem as ea012redespacho_complem, aa80redesp.aa80numero as ea012redespacho_numero, aa80redesp.aa80bairro as ea012redespacho_bairro," +
        " aa601redesp.aa601nome as ea012redespacho_municipio, aa60redesp.aa60uf as ea012redespacho_uf, aa80redesp.aa80ddd as ea012redespacho_ddd, aa80redesp.aa80fone as ea012redespacho_fone," +
        " ab80redesp.ab80tstr0 as ea012redespacho_tstr0, ab80redesp.ab80tstr1 as ea012redespacho_tstr1, " +
        " ea012cendereco,ea012ccomplem,ea012cnumero,ea012cbairro,aa601cmuni.aa601nome as ea012cmunicipio,aa60cmuni.aa60uf as ea012cuf,aa62ccep.aa62cep as ea012ccep,ea012ccp,ea012dtdespacho,ea012obsdespacho,ea012despfrete,ea012despfretered,ea012placa1," +
        " ea012ufplaca1,ea012placa2,ea012ufplaca2,ea012ufplaca3,ea012placa3,ea012motorista,ea012cpfmotorista,ea012codaut,ea012passe,ea012temp,ea012modfrete," +
        " aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1, aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2," +
        " ea012numct,ea012valorct,ea012recct,ea012eent, aa80eent.aa80na as ea012eent_na, aa80eent.aa80nome as ea012eent_nome, ab80eent.ab80codigo as ea012eent_codigo, aa80eent.aa80ni as ea012eent_ni, ea012eendereco,ea012ecomplem,ea012enumero,ea012ebairro,ea012ecp,ea012eni,ea012eti,ea012eie," +
        " ea012sendereco,ea012scomplem,ea012snumero,ea012sbairro,ea012sni, ea012sti,ea012sie,aa80sent.aa80na as ea012sent_na, aa80sent.aa80nome as ea012sent_nome, ab80sent.ab80codigo as ea012sent_codigo," +
        " ea012codigo,ea012nome,ea012endereco,ea012complem,ea012numero,ea012bairro,ea012codgia,ea012contribicms," +
        " ea012ddd,ea012fone,ea012email,ea012cp,ea012rg,ea012ti,ea012ni,ea012cei,ea012ie,ea012im,ea012suframa,ea012ean,ea012gia28,ea012aquatipo,ea012aquaident," +
        " ea012aquanav,ea012aquaviagem,ea012aereoident,ea012aereovoo,ea012aereotar,ea012rntc1,ea012rntc2,ea012rntc3,ea012tpassinante," +
        " aa66ent.aa66nome as ea012pais," +
        " ab13codigo as ab13codigo_retorno, ab18imprdtes, ab18codigo, ab18descr, " +
        " aa30user, aa30nome, ea01dtinc, ea01horainc, " +
        " (SELECT count(*) FROM Ea013 WHERE ea013doc = ea01id ) as qtdParcelas, " +
        " ea013p0.ea013nomeparc as ea013nomeparcela0, ea013p0.ea013parcela as ea013parcela0, ea013p0.ea013dtvcton as ea013data0, ea013p0.ea013nomevcton as ea013nomevcton0, ea013p0.ea013valor as ea013valor0, ea013p0.ea013obs as ea013obs0, ea013p0.ea013dtvctor as ea013datareal0," +
        " ea013p1.ea013nomeparc as ea013nomeparcela1, ea013p1.ea013parcela as ea013parcela1, ea013p1.ea013dtvcton as ea013data1, ea013p1.ea013nomevcton as ea013nomevcton1, ea013p1.ea013valor as ea013valor1, ea013p1.ea013obs as ea013obs1, ea013p1.ea013dtvctor as ea013datareal1," +
        " ea013p2.ea013nomeparc as ea013nomeparcela2, ea013p2.ea013parcela as ea013parcela2, ea013p2.ea013dtvcton as ea013data2, ea013p2.ea013nomevcton as ea013nomevcton2, ea013p2.ea013valor as ea013valor2, ea013p2.ea013obs as ea013obs2, ea013p2.ea013dtvctor as ea013datareal2," +
        " ea013p3.ea013nomeparc as ea013nomeparcela3, ea013p3.ea013parcela as ea013parcela3, ea013p3.ea013dtvcton as ea013data3, ea013p3.ea013nomevcton as ea013nomevcton3, ea013p3.ea013valor as ea013valor3, ea013p3.ea013obs as ea013obs3, ea013p3.ea013dtvctor as ea013datareal3," +
        " ea013p4.ea013nomeparc as ea013nomeparcela4, ea013p4.ea013parcela as ea013parcela4, ea013p4.ea013dtvcton as ea013data4, ea013p4.ea013nomevcton as ea013nomevcton4, ea013p4.ea013valor as ea013valor4, ea013p4.ea013obs as ea013obs4, ea013p4.ea013dtvctor as ea013datareal4," +
        " ea013p5.ea013nomeparc as ea013nomeparcela5, ea013p5.ea013parcela as ea013parcela5, ea013p5.ea013dtvcton as ea013data5, ea013p5.ea013nomevcton as ea013nomevcton5, ea013p5.ea013valor as ea013valor5, ea013p5.ea013obs as ea013obs5, ea013p5.ea013dtvctor as ea013datareal5," +
        " ea013p6.ea013nomeparc as ea013nomeparcela6, ea013p6.ea013parcela as ea013parcela6, ea013p6.ea013dtvcton as ea013data6, ea013p6.ea013nomevcton as ea013nomevcton6, ea013p6.ea013valor as ea013valor6, ea013p6.ea013obs as ea013obs6, ea013p6.ea013dtvctor as ea013datareal6," +
        " ea013p7.ea013nomeparc as ea013nomeparcela7, ea013p7.ea013parcela as ea013parcela7, ea013p7.ea013dtvcton as ea013data7, ea013p7.ea013nomevcton as ea013nomevcton7, ea013p7.ea013valor as ea013valor7, ea013p7.ea013obs as ea013obs7, ea013p7.ea013dtvctor as ea013datareal7," +
        " ea013p8.ea013nomeparc as ea013nomeparcela8, ea013p8.ea013parcela as ea013parcela8, ea013p8.ea013dtvcton as ea013data8, ea013p8.ea013nomevcton as ea013nomevcton8, ea013p8.ea013valor as ea013valor8, ea013p8.ea013obs as ea013obs8, ea013p8.ea013dtvctor as ea013datareal8," +
        " ea013p9.ea013nomeparc as ea013nomeparcela9, ea013p9.ea013parcela as ea013parcela9, ea013p9.ea013dtvcton as ea013data9, ea013p9.ea013nomevcton as ea013nomevcton9, ea013p9.ea013valor as ea013valor9, ea013p9.ea013obs as ea013obs9, ea013p9.ea013dtvctor as ea013datareal9," +
        " ea013p10.ea013nomeparc as ea013nomeparcela10, ea013p10.ea013parcela as ea013parcela10, ea013p10.ea013dtvcton as ea013data10, ea013p10.ea013nomevcton as ea013nomevcton10, ea013p10.ea013valor as ea013valor10, ea013p10.ea013obs as ea013obs10, ea013p10.ea013dtvctor as ea013datareal10," +
        " ea013p11.ea013nomeparc as ea013nomeparcela11, ea013p11.ea013parcela as ea013parcela11, ea013p11.ea013dtvcton as ea013data11, ea013p11.ea013nomevcton as ea013nomevcton11, ea013p11.ea013valor as ea013valor11, ea013p11.ea013obs as ea013obs11, ea013p11.ea013dtvctor as ea013datareal11," +
        " ab15viapgto.ab15codigo AS ea01viapgto_codigo, ab15viapgto.ab15nome AS ea01viapgto_nome, " +
        " aa70codigo, aa70nome, ab15tipo.ab15codigo , ab15tipo.ab15nome, ab15tipo.ab15na, ab31txjuros, 'campo excluído' as aa64codigo, aa64nome, " +
        " ab19cfps.ab19codigo as ea05cfps_cod, ab19cfps.ab19descr as ea05cfps_descr, ab19tiposerv.ab19codigo as ea05tiposerv_cod, ab19tiposerv.ab19descr as ea05tiposerv_descr, " +
        " 1 as pagina " +
        " FROM Ea012 " +
        " INNER JOIN Ea01 ON ea01id = ea012doc" +
        " LEFT JOIN Ab15 ab15viapgto ON ab15viapgto.ab15id = ea01viapgto" +
        " INNER JOIN Ab15 ab15tipo ON ab15tipo.ab15id = ea01tipo" +
        " INNER JOIN Ab80 ab80ent ON ab80ent.ab80id = ea01ent" +
        " INNER JOIN Aa80 aa80ent ON aa80ent.aa80id = ab80ent.ab80ent" +
        " INNER JOIN Aa65 ON aa65id = ea01empresa " +
        " LEFT JOIN Aa66 aa66emp ON aa66emp.aa66id = aa65pais" +
        " LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep" +
        " INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio" +
        " INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf" +
        " LEFT JOIN Aa70 ON ea01moeda = aa70id " +
        " LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0" +
        " LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent" +
        " LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1" +
        " LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent" +
        " LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2" +
        " LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent" +
        " LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3" +
        " LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent" +
        " LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4" +
        " LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent" +
        " LEFT JOIN Ab80 ab80eent ON ab80eent.ab80id = ea012eent" +
        " LEFT JOIN Aa80 aa80eent ON aa80eent.aa80id = ab80eent.ab80ent" +
        " LEFT JOIN Ab80 ab80sent ON ab80sent.ab80id = ea012sent" +
        " LEFT JOIN Aa80 aa80sent ON aa80sent.aa80id = ab80sent.ab80ent" +
        " LEFT JOIN Ab60 ON ab60id = ea01tabpreco" +
        " LEFT JOIN Aa64 ON aa64id = ea012regiao" +
        " LEFT JOIN Ab31 ON ab31id = ea01condpgto" +
        " LEFT JOIN Ab19 ab19cramo ON ab19cramo.ab19id = ab80ent.ab80cramo" +
        " LEFT JOIN Ab19 ab19dev ON ab19dev.ab19id = ea01devmotivo" +
        " LEFT JOIN Ab19 ab19canc ON ab19canc.ab19id = ea01cancmotivo" +
        " LEFT JOIN Aa601 aa601cmuni ON aa601cmuni.aa601id = ea012cmunicipio" +
        " LEFT JOIN Aa60 aa60cmuni ON aa60cmuni.aa60id = aa601cmuni.aa601uf" +
        " LEFT JOIN Aa601 aa601emuni ON aa601emuni.aa601id = ea012emunicipio" +
        " LEFT JOIN Aa60 aa60emuni ON aa60emuni.aa60id = aa601emuni.aa601uf" +
        " LEFT JOIN Aa601 aa601smuni ON aa601smuni.aa601id = ea012smunicipio" +
        " LEFT JOIN Aa60 aa60smuni ON aa60smuni.aa60id = aa601smuni.aa601uf" +
        " LEFT JOIN Aa601 aa601muni ON aa601muni.aa601id = ea012municipio" +
        " LEFT JOIN Aa60 aa60muni ON aa60muni.aa60id = aa601muni.aa601uf" +
        " LEFT JOIN Aa62 aa62ccep ON aa62ccep.aa62id = ea012ccep" +
        " LEFT JOIN Aa62 aa62ecep ON aa62ecep.aa62id = ea012ecep" +
        " LEFT JOIN Aa62 aa62scep ON aa62scep.aa62id = ea012scep" +
        " LEFT JOIN Aa62 aa62cep ON aa62cep.aa62id = ea012cep" +
        " LEFT JOIN Ab80 ab80desp ON ab80desp.ab80id = ea012despacho" +
        " LEFT JOIN Aa80 aa80desp ON aa80desp.aa80id = ab80desp.ab80ent" +
        " LEFT JOIN Aa601 aa601desp ON aa601desp.aa601id = aa80desp.aa80municipio" +
        " LEFT JOIN Aa60 aa60desp ON aa60desp.aa60id = aa601desp.aa601uf" +
        " LEFT JOIN Ab80 ab80redesp ON ab80redesp.ab80id = ea012redespacho" +
        " LEFT JOIN Aa80 aa80redesp ON aa80redesp.aa80id = ab80redesp.ab80ent" +
        " LEFT JOIN Aa601 aa601redesp ON aa601redesp.aa601id = aa80redesp.aa80municipio" +
        " LEFT JOIN Aa60 aa60redesp ON aa60redesp.aa60id = aa601redesp.aa601uf " +
        " LEFT JOIN Aa62 aa62aa65cepcp ON aa62aa65cepcp.aa62id = aa65cepcp" +
        " LEFT JOIN Aa66 aa66ent ON aa66ent.aa66id = ea012pais " +
        " LEFT JOIN Ab18 ON ab18id = ea01pcd" +
        " LEFT JOIN Ab13 ON ab13id = ab18retcfop " +
        " LEFT JOIN Aa30 ON aa30id = ea01uinc " +
        " LEFT JOIN Ea013 ea013p0 ON ea013p0.ea013doc = ea01id AND ea013p0.ea013parcela = 1" +
        " LEFT JOIN Ea013 ea013p1 ON ea013p1.ea013doc = ea01id AND ea013p1.ea013parcela = 2" +
        " LEFT JOIN Ea013 ea013p2 ON ea013p2.ea013doc = ea01id AND ea013p2.ea013parcela = 3" +
        " LEFT JOIN Ea013 ea013p3 ON ea013p3.ea013doc = ea01id AND ea013p3.ea013parcela = 4" +
        " LEFT JOIN Ea013 ea013p4 ON ea013p4.ea013doc = ea01id AND ea013p4.ea013parcela = 5" +
        " LEFT JOIN Ea013 ea013p5 ON ea013p5.ea013doc = ea01id AND ea013p5.ea013parcela = 6" +
        " LEFT JOIN Ea013 ea013p6 ON ea013p6.ea013doc = ea01id AND ea013p6.ea013parcela = 7" +
        " LEFT JOIN Ea013 ea013p7 ON ea013p7.ea013doc = ea01id AND ea013p7.ea013parcela = 8" +
        " LEFT JOIN Ea013 ea013p8 ON ea013p8.ea013doc = ea01id AND ea013p8.ea013parcela = 9" +
        " LEFT JOIN Ea013 ea013p9 ON ea013p9.ea013doc = ea01id AND ea013p9.ea013parcela = 10" +
        " LEFT JOIN Ea013 ea013p10 ON ea013p10.ea013doc = ea01id AND ea013p10.ea013parcela = 11" +
        " LEFT JOIN Ea013 ea013p11 ON ea013p11.ea013doc = ea01id AND ea013p11.ea013parcela = 12" +
        " LEFT JOIN Ea05 ON ea01id = ea05doc" +
        " LEFT JOIN Ab19 ab19cfps ON ab19cfps.ab19id = ea05cfps" +
        " LEFT JOIN Ab19 ab19tiposerv ON ab19tiposerv.ab19id = ea05tiposerv" +
        " LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id" +
        " LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id" +
        " LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id" +
        " WHERE ea01id in (:ids) ORDER BY ea01num");

      // The whole id list is bound to the single :ids placeholder in the final WHERE, and the
      // result is sorted by ea01num.
      query.setParametro("ids", ids);
      // The Query is returned without being executed, so running it is left to the caller.
      return query;
    } catch (Exception e) {
      // Any failure while building the text or binding ids is wrapped with this message.
      throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
    } finally {
      closeSession(session);
    }
  }
}
