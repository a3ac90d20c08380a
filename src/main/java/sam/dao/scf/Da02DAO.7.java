package sam.dao.scf;
import java.util.Date;
import java.util.HashSet;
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
import sam.vo.scf.Da40;

// Document query methods of Da02DAO, which build and run SQL for receivable
// documents, advances, bank movements and IDM printing.
public class Da02DAO extends Da02DAOBase {

  /**
   * Lists receivable documents with a bank set, filtered by number range, due-date range and
   * optional movement. Each document appears once, joined to its latest Da022 row.
   */
  public List<Da02> findDocumentosAReceberByMovimentoBancario(final Integer numMovim, final ParametrosWhere where,
      final Integer numIni, final Integer numFin, final Date dtVctoIni, final Date dtVctoFin)
      throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // Each fragment is empty when numMovim is null, so the :numMovim placeholder appears only
      // when it will be bound below.
      final String movimWhere = numMovim == null ? "" : " da022movim = :numMovim AND ";
      // The subquery keeps only the highest da022id per document, which is the latest Da022 row.
      // With numMovim set, both the outer filter and the subquery are limited to that movement, so
      // the row kept is the latest one within it.
      final String movimSubWhere = numMovim == null ? "" : "WHERE da022movim = :numMovim ";
      final Query query = session
          .createQuery("SELECT * FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab80 ON ab80id = da02ent "
              + "WHERE da02banco IS NOT NULL AND da02rp = :rp AND " + movimWhere
              + "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin AND "
              + "da02num BETWEEN :numIni AND :numFin " + where.getWhere("AND") + " AND da022id IN ("
              + "SELECT MAX(da022id) FROM Da022 " + movimSubWhere + " GROUP BY da022docum) "
              + this.getWherePadrao("AND", Da02.class)
              + " ORDER BY da02tipo, da02num, da02serie, da02parcela");
      // rp 0 is fixed here, so only receivable documents (the aReceber case of
      // findDoctosByMovimento) are returned.
      query.setParametro("rp", 0);

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(where);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos financeiros a enviar por e-mail.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Pesquisa os lançamentos de baixa com o adiantamento pesquisado
   * 
   * @param da40ids
   *          ids dos adiantamentos
   * @param where
   *          {@link ParametrosWhere}
   * @param tipo
   *          {@link Da40#getTipo()}
   * @param dataI
   * @param dataF
   * @return {@link ListResultSet}
   * @throws BancoDadosException
   */
  public ListResultSet findDoctosByAdiantamento(final Set<Long> da40ids, final ParametrosWhere where, final int tipo,
      final Date dataI, final Date dataF) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // Returns null, not an empty result, when no advance ids are given; the session was already
      // opened and is closed by the finally block.
      if (da40ids == null || da40ids.size() == 0) {
        return null;
      }
      final Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, ab80codigo, aa80na, da02id, da02rp, da02dtemis, da02dtbaixa, "
          + "da02num, ab15codigo, ab15nome, da02serie, da02parcela, (da02liquidoq) as valor FROM Da02 INNER JOIN Da40 ON da40id = da02adiant INNER JOIN Ab15 ON "
          + "ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN "
          + "Aa80 ON aa80id = ab80ent "
          + "WHERE da02dtbaixa BETWEEN :dataI AND :dataF AND ab49oper NOT IN (:oper) AND da02adiant IN ("
          + "SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent WHERE da40id IN (:da40ids) AND da40tipo IN (:tipo) "
          + where.getWhere("AND")
          + this.getWherePadrao("AND", Da40.class) + ") " + this.getWherePadrao("AND")
          + " ORDER BY da40codigo, da02dtbaixa");
      query.setParametrosWhere(where);
      query.setParametro("da40ids", da40ids);
      // Documents whose Ab49 operation is 8 or 9 are left out of the results.
      query.setParametro("oper", new Integer[] { 8, 9 });
      // tipo 2 widens the filter to both types 0 and 1; any other value matches that single Da40
      // type. Example: tipo 2 binds {0, 1}, tipo 1 binds 1.
      query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : tipo);
      query.setParametro("dataI", dataI);
      query.setParametro("dataF", dataF);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos dos adiantamento por período.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Pesquisa os lançamentos de baixa com o adiantamento pesquisado
   * 
   * @param whereDocumento
   *          {@link ParametrosWhere}
   * @param whereAdiantamento
   *          {@link ParametrosWhere}
   * @param tipo
   *          {@link Da40#getTipo()}
   * @return {@link ListResultSet}
   * @throws BancoDadosException
   */
  public ListResultSet findDoctosByAdiantamento(final ParametrosWhere whereDocumento,
      final ParametrosWhere whereAdiantamento, final int tipo) throws BancoDadosException {
    // Same select as the period overload but without the date range or id set, and both where
    // objects are applied inside the Da40 subquery.
    Session session = null;
    try {
      session = this.openSession();
      final Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, da02id, da02rp, da02dtemis, da02dtbaixa, "
          + "da02num, ab15codigo, ab15nome, da02serie, da02parcela, (da02liquidoq) as valor FROM Da02 INNER JOIN Da40 ON da40id = da02adiant INNER JOIN Ab15 ON "
          + "ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct "
          + "WHERE ab49oper NOT IN (:oper) AND da02adiant IN ("
          + "SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN "
          + "Aa80 ON aa80id = ab80ent "
          + "WHERE da40tipo IN (:tipo) "
          + whereDocumento.getWhere("AND")
          + whereAdiantamento.getWhere("AND")
          + this.getWherePadrao("AND", Da40.class) + ") " + this.getWherePadrao("AND")
          + " ORDER BY da40codigo, da02dtbaixa");
      // Both where objects add their parameters to the same query; their conditions are joined
      // together inside the subquery text above.
      query.setParametrosWhere(whereAdiantamento);
      query.setParametrosWhere(whereDocumento);
      query.setParametro("oper", new Integer[] { 8, 9 });
      query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : tipo);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos dos adiantamento.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Builds the same query as findDoctosByAdiantamento(whereDocumento, whereAdiantamento, tipo) but
   * returns it unexecuted. The session is closed in the finally block before the caller runs it.
   */
  public Query getDoctosByAdiantamento(final ParametrosWhere whereDocumento,
      final ParametrosWhere whereAdiantamento, final int tipo) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      final Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, da02id, da02rp, da02dtemis, da02dtbaixa, "
          + "da02num, ab15codigo, ab15nome, da02serie, da02parcela, (da02liquidoq) as valor FROM Da02 INNER JOIN Da40 ON da40id = da02adiant INNER JOIN Ab15 ON "
          + "ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct "
          + "WHERE ab49oper NOT IN (:oper) AND da02adiant IN ("
          + "SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN "
          + "Aa80 ON aa80id = ab80ent "
          + "WHERE da40tipo IN (:tipo) "
          + whereDocumento.getWhere("AND")
          + whereAdiantamento.getWhere("AND")
          + this.getWherePadrao("AND", Da40.class) + ") " + this.getWherePadrao("AND")
          + " ORDER BY da40codigo, da02dtbaixa");
      query.setParametrosWhere(whereAdiantamento);
      query.setParametrosWhere(whereDocumento);
      query.setParametro("oper", new Integer[] { 8, 9 });
      query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : tipo);

      return query;
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Returns the query unexecuted; the session is closed in the finally block before the caller
   * runs it. An empty id list is turned into the always-false filter 1 = 2, so the query still
   * builds and returns no rows instead of binding an empty IN list.
   */
  public Query getDadosIdmDocumentos(final List<Long> idsDa02, final boolean ordenarPorTipo) {
    Session session = null;
    // Example: an empty list gives " AND 1 = 2 "; a list of three ids gives " AND da02id IN
    // (:idsDa02) ", bound below.
    final String filtroIds = idsDa02.size() == 0 ? " AND 1 = 2 " : " AND da02id IN (:idsDa02) ";
    final String ordem = ordenarPorTipo ? " ORDER BY ab15codigo, da02num, da02serie, da02parcela" :
      " ORDER BY ab80codigo, ab15codigo, da02num, da02serie, da02parcela";
    try {
      session = this.openSession();

      // Lembre-se de sempre não utilizar LEFT JOIN a menos que seja realmente necessário
      final Query query = session.createQuery(" SELECT da02.*, "
          + " aa65codigo, aa65na, aa65rs, aa65ni, aa65ie, aa65endereco, aa65complem, aa65numero, "
          + " aa65bairro, aa65email, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, "
          + " aa601emp.aa601nome AS aa65municipio_nome, aa60emp.aa60uf AS aa65uf_nome, aa62emp.aa62cep AS aa65cep_cep, "
          + " ab80.*, aa80.*, aa62.aa62cep, aa601.aa601nome, aa60.aa60uf, aa601cob.aa601nome as ab80ccmunicipio_nome, "
          + " aa60cob.aa60uf as ab80ccuf, aa60entrega.aa60uf as ab80ceuf, "
          + " aa62cobrancaent.aa62cep AS ab80cccep_cep, "
          + " ab80rep0.ab80codigo as da02rep0_codigo, aa80rep0.aa80na as da02rep0_na, aa80rep0.aa80nome as da02rep0_nome, "
          + " ab80rep1.ab80codigo as da02rep1_codigo, aa80rep1.aa80na as da02rep1_na, aa80rep1.aa80nome as da02rep1_nome, "
          + " ab80rep2.ab80codigo as da02rep2_codigo, aa80rep2.aa80na as da02rep2_na, aa80rep2.aa80nome as da02rep2_nome, "
          + " ab80rep3.ab80codigo as da02rep3_codigo, aa80rep3.aa80na as da02rep3_na, aa80rep3.aa80nome as da02rep3_nome, "
          + " ab80rep4.ab80codigo as da02rep4_codigo, aa80rep4.aa80na as da02rep4_na, aa80rep4.aa80nome as da02rep4_nome, "
          + " ab15codigo, ab15nome "
          + " FROM Da02 INNER JOIN Aa65 ON aa65id = da02empresa INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN "
          + " Aa80 ON aa80id = ab80ent INNER JOIN Ab15 ON ab15id = da02tipo "
          + " INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio INNER JOIN "
          + " Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "
          + " LEFT JOIN Aa62 aa62 ON aa62.aa62id = aa80cep LEFT JOIN "
          + " Aa62 aa62emp ON aa62emp.aa62id = aa65cep  LEFT JOIN "
          + " Aa62 aa62cobrancaent ON aa62cobrancaent.aa62id = ab80cccep "
          + " LEFT JOIN Aa601 aa601 ON aa601.aa601id = aa80municipio LEFT JOIN "
          + " Aa60 aa60 ON aa60.aa60id = aa601.aa601uf LEFT JOIN "
          + " Aa601 aa601cob ON aa601cob.aa601id = ab80ccmunicipio LEFT JOIN "
          + " Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf LEFT JOIN "
          + " Aa601 aa601entrega ON aa601entrega.aa601id = ab80cemunicipio LEFT JOIN "
          + " Aa60 aa60entrega ON aa60entrega.aa60id = aa601entrega.aa601uf LEFT JOIN"
          + " Ab80 as ab80rep0 ON ab80rep0.ab80id = da02rep0 LEFT JOIN"
          + " Aa80 as aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep1 ON ab80rep1.ab80id = da02rep1 LEFT JOIN"
          + " Aa80 as aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep2 ON ab80rep2.ab80id = da02rep2 LEFT JOIN"
          + " Aa80 as aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep3 ON ab80rep3.ab80id = da02rep3 LEFT JOIN"
          + " Aa80 as aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent LEFT JOIN"
          + " Ab80 as ab80rep4 ON ab80rep4.ab80id = da02rep4 LEFT JOIN"
          + " Aa80 as aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent "
          + this.getWherePadrao("WHERE") + filtroIds + ordem);

      // The parameter is bound only when the IN clause was put into the SQL, so the bound names
      // always match the text.
      if (idsDa02.size() != 0) {
        query.setParametro("idsDa02", idsDa02);
      }

      return query;
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao localizar os dados para impressão do IDM de Documentos", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Copies documents into the given work table for the daily book, inside its own transaction; any
   * failure rolls it back. The table name is put straight into the SQL text.
   */
  public void insertDadosLivro(final String tabela, final Date dataIni, final Date dataFim, final ParametrosWhere where,
      final boolean aReceber, final boolean porLancamento) throws BancoDadosException {
    // extra is never used below.
    final String extra = "";
    final String filtroData;
    final String campoData;
    // porLancamento picks the posting date, otherwise the payment date, for the range filter, the
    // day column and the ordering.
    if (porLancamento) {
      filtroData = "da02dtlcto BETWEEN :dataIni AND :dataFim ";
      campoData = "da02dtlcto";
    } else {
      filtroData = "da02dtpgto BETWEEN :dataIni AND :dataFim ";
      campoData = "da02dtpgto";
    }
    Session session = null;
    try {
      session = this.openSession();
      session.beginTransaction();

      final Query query = session.createQuery("INSERT INTO " + tabela
          + "(real, dia, da02num, da02serie, da02parcela, da02dtvcton, da02descr, da02descremis, da02valor, da02multaq, da02jurosq, "
          + "da02encargosq, da02descontoq, da02liquidoq, da02dtlcto, da02dtpgto, ab15codigo, ab15na, ab80codigo, aa80nome) "
          + "SELECT :real, DAY(" + campoData
          + "), da02num, da02serie, da02parcela, da02dtvcton, da02descr, da02descremis, da02valor, da02multaq, da02jurosq, "
          + "da02encargosq, da02descontoq, da02liquidoq, da02dtlcto, da02dtpgto, ab15codigo, ab15na, ab80codigo, aa80nome "
          + "FROM Da02 INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
          + "INNER JOIN Ab15 ON ab15id = da02tipo INNER JOIN Ab49 ON ab49id = da02codlct " + "WHERE da02rp = :rp "
          + "AND da02prev = 0 AND ab49diario = :diario AND " + filtroData + where.getWhere("AND")
          + RootDAO.getWherePadrao("AND", Da02.class, this.getIdClientServer()) + " ORDER BY " + campoData);
      // real is stored as 0 for rows selected by posting date and 1 for rows selected by payment
      // date. getDocumentosDiario sorts by dia and then real.
      query.setParametro("real", porLancamento ? 0 : 1);
      // rp 0 selects receivables and 1 selects payables. Only non-forecast documents (da02prev =
      // 0) whose Ab49 has diario = 1 are copied.
      query.setParametro("rp", aReceber ? 0 : 1);
      query.setParametro("diario", 1);
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFim", dataFim);
      query.setParametrosWhere(where);

      query.executeUpdate();
      RootDAO.commit(session);
    } catch (final Exception e) {
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao inserir dados dos documentos em tabela provisória.", e);
    } finally {
      this.closeSession(session);
    }
  }

  /**
   * Returns an unexecuted query over a work table filled by insertDadosLivro. The session is
   * closed in the finally block before the query is returned.
   */
  public Query getDocumentosDiario(final String tabela) {
    Session session = null;
    try {
      session = this.openSession();

      return session.createQuery("SELECT * FROM " + tabela + " ORDER BY dia, real, da02num, da02parcela");
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Pesquisa documentos por movimento do banco
   * 
   * @param aReceber
   *          se é a receber
   * @param numMovim
   *          {@link Da022#getMovim()}
   * @param where
   *          pré-definidos
   * @param numIni
   *          {@link Da02#getNum()}
   * @param numFin
   *          {@link Da02#getNum()}
   * @param dtVctoIni
   *          {@link Da02#getDtvcton()}
   * @param dtVctoFin
   *          {@link Da02#getDtvcton()}
   * @return {@link ListResultSet}
   * @throws BancoDadosException
   */
  public ListResultSet findDoctosByMovimento(final boolean aReceber, final Integer numMovim,
      final ParametrosWhere where, final Integer numIni, final Integer numFin, final Date dtVctoIni,
      final Date dtVctoFin) throws BancoDadosException {
    Session session = null;
    try {
      session = this.openSession();
      // Unlike the method above, this one also requires da02quita = 0, and rp follows aReceber, so
      // payables can be listed too.
      final String movimWhere = numMovim == null ? "" : " WHERE da022movim = :numMovim ";
      final Query query = session.createQuery("SELECT da02id, ab45codigo, ab45idmboleto "
          + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab45 ON ab45id = da02banco "
          + "INNER JOIN Ab80 ON ab80id = da02ent "
          + "WHERE da02quita = 0 AND da02banco IS NOT NULL AND da02rp = :rp AND "
          + "da02num BETWEEN :numIni AND :numFin AND da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin "
          + where.getWhere("AND") + " AND da022id IN (" + "SELECT MAX(da022id) FROM Da022 " + movimWhere
          + " GROUP BY da022docum) " + this.getWherePadrao("AND", Da02.class)
          + " ORDER BY da02tipo, da02num, da02serie, da02parcela");
      // aReceber true binds 0 and false binds 1, the same codes insertDadosLivro uses.
      query.setParametro("rp", aReceber ? 0 : 1);

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(where);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por movimento de banco.", e);
    } finally {
      this.closeSession(session);
    }
  }

  public ListResultSet findDoctosByMovimento(final Set<Long> da02ids, final Integer numMovim)
      throws BancoDadosException {
    // Returns null for a null or empty id set before any session is opened.
    if ((da02ids == null) || (da02ids.size() == 0)) {
      return null;
    }
    Session session = null;
    try {
      session = this.openSession();
      final String movimWhere = numMovim == null ? "" : " WHERE da022movim = :numMovim ";
      final Query query = session.createQuery("SELECT da02id, ab45codigo, ab45idmboleto "
          + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab45 ON da02banco = ab45id "
          + "WHERE da02quita = 0 AND da02banco IS NOT NULL AND da02id IN (:da02ids) AND da022id IN ("
          + "SELECT MAX(da022id) FROM Da022 " + movimWhere + " GROUP BY da022docum) "
          + this.getWherePadrao("AND", Da02.class) + " ORDER BY da02tipo, da02num, da02serie, da02parcela");

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("da02ids", da02ids);

      return query.getListResultSet();
    } catch (final Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por movimento de banco.", e);
    } finally {
      this.closeSession(session);
    }
  }

  /**
   * Wraps the single id in a set; a null id becomes a one-element set holding null, so the null
   * check in the overload does not catch it.
   */
  public Query getDoctosByIDM(final Long da02id, final Integer numMovim) throws BancoDadosException {
    final Set<Long> set = new HashSet<>();
    set.add(da02id);
    return this.getDoctosByIDM(set, numMovim);
  }

  /**
   * Returns the print-data query unexecuted, with the latest Da022 row per document. The session
   * is closed in the finally block before the query is returned, and null comes back for a null or
   * empty id set.
   */
  public Query getDoctosByIDM(final Set<Long> da02ids, final Integer numMovim) throws BancoDadosException {
    if ((da02ids == null) || (da02ids.size() == 0)) {
      return null;
    }
    Session session = null;
    try {
      session = this.openSession();
      // numMovim limits the latest-row subquery to that movement; when it is null, the latest row
      // overall is used.
      final String movimWhere = numMovim == null ? "" : " WHERE da022movim = :numMovim ";
      final Query query = session
          .createQuery("SELECT da02.*, da022.*, ab45.*, aa65na, aa65rs, aa65ni, aa65endereco, aa65complem, "
              + "aa65numero, aa65bairro, aa601emp.aa601nome AS aa65municipio_nome, aa60emp.aa60uf AS aa65uf_nome, "
              + "aa62emp.aa62cep AS aa65cep_cep, "
              + "ab80.*, aa80.*, aa62.aa62cep, aa601ent.aa601nome, aa60ent.aa60uf, ab15codigo, ab15nome, ab15na, "
              + "aa601cob.aa601nome AS ab80ccmunicipio_nome, aa60cob.aa60uf AS ab80ccmunicipio_uf, aa62cob.aa62cep AS ab80cccep_cep "
              + "FROM Da02 INNER JOIN Da022 ON da02id = da022docum INNER JOIN Ab45 ON da02banco = ab45id "
              + "INNER JOIN Ab80 ON ab80id = da02ent INNER JOIN Aa80 ON aa80id = ab80ent "
              + "LEFT JOIN Aa601 aa601ent ON aa601ent.aa601id = aa80municipio LEFT JOIN Aa60 aa60ent ON aa60ent.aa60id = aa601ent.aa601uf "
              + "LEFT JOIN Aa62 aa62 ON aa62id = aa80cep "
              + "LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ab80ccmunicipio LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf "
              + "LEFT JOIN Aa62 aa62cob ON aa62cob.aa62id = ab80cccep "
              + "INNER JOIN Aa65 ON aa65id = da02empresa INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
              + "INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
              + "INNER JOIN Ab15 ON ab15id = da02tipo "
              + "WHERE da02banco IS NOT NULL AND da02id IN (:da02ids) AND da022id IN (" + "SELECT MAX(da022id) FROM Da022 " + movimWhere + " GROUP BY da022docum) "
              + this.getWherePadrao("AND", Da02.class) + " ORDER BY da02tipo, da02num, da02serie, da02parcela");

      if (numMovim != null) {
        query.setParametro("numMovim", numMovim);
      }

      query.setParametro("da02ids", da02ids);
      return query;
    } finally {
      this.closeSession(session);
    }
  }

}
