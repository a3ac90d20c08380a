package sam.dao.srf;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea10;

public class Ea01DAO extends Ea01DAOBase {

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
}
