package sam.dao.scf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scc.Dc04;
import sam.vo.scf.Da02;

public class Da02DAO extends Da02DAOBase {

  public List<Da02> findRemessaSPC(boolean emitido, ParametrosWhere whereAa80, ParametrosWhere whereAb15, Date dataInicial,
      Date dataFinal, boolean reenvio) throws BancoDadosException {
    String where = "";
    // emitido true selects open documents issued in the period. False selects settled documents
    // paid in the period.
    if(emitido) {
      where += " AND da02quita = 0 AND da02dtemis BETWEEN :dataInicial AND :dataFinal ";
    } else {
      where += " AND da02quita > 0 AND da02dtpgto BETWEEN :dataInicial AND :dataFinal ";
    }
    where += reenvio ? " AND da02spcenv > 0 " : " AND da02spcenv IN (1, 3) ";
    
    Session session = null;
    
    try {
      session = openSession();
      Query query = session.createQuery("SELECT * FROM" 
          + " Da02"
          + " INNER JOIN Ab80 ON ab80id = da02ent"
          + " INNER JOIN Ab15 ON ab15id = da02tipo"
          + " WHERE da02rp = :rp " + where + whereAb15.getWhere("AND")+ whereAa80.getWhere("AND") + getWherePadrao("AND", Da02.class)
          + " ORDER BY da02num, da02serie, da02parcela, da02quita"); 
      // rp 0 restricts every SPC query to receivable documents.
      query.setParametro("rp", 0);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametrosWhere(whereAb15);
      query.setParametrosWhere(whereAa80);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e){
      throw new BancoDadosException("Erro ao selecionar os documentos financeiros para remessa (SPC) - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public boolean existeDocumentoEnviadoAoSPC(Long idEntidade) throws BancoDadosException {
    
    Session session = null;
    
    try {
      session = openSession();
      // Only da02spcenv values above 1 count as sent, so status 1 alone does not make this return
      // true.
      Query query = session.createQuery("SELECT COUNT(*) FROM Da02 WHERE da02spcenv > 1 AND da02ent = :ab80id " + getWherePadrao("AND")); 
      query.setParametro("ab80id", idEntidade);
      
      Integer total = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
      
      // COUNT(*) returns a row even when nothing matches, so total is expected to be 0 rather than
      // null there.
      return total > 0;
    } catch(Exception e){
      throw new BancoDadosException("Erro ao selecionar os documentos financeiros para remessa (SPC) - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public List<Da02> findRemessaExclusaoSPC(ParametrosWhere whereAa80, ParametrosWhere whereAb15, Date dataInicial, Date dataFinal) throws BancoDadosException {
    Session session = null;
    
    try {
      session = openSession();
      
      StringBuilder sql = new StringBuilder();
      
      sql.append("SELECT * FROM Da02");
      sql.append(" INNER JOIN Ab80 ON ab80id = da02ent");
      sql.append(" INNER JOIN Ab15 ON ab15id = da02tipo");
      // Exclusion candidates are documents with da02spcenv 2 or 3 that were either issued or paid
      // inside the period.
      sql.append(" WHERE da02rp = :rp AND da02spcenv IN (2, 3)");
      sql.append(" AND (da02dtemis BETWEEN :dataInicial AND :dataFinal OR da02dtpgto BETWEEN :dataInicial AND :dataFinal) ");
      sql.append(whereAb15.getWhere("AND") + whereAa80.getWhere("AND") + getWherePadrao("AND", Da02.class));
      sql.append(" ORDER BY da02num, da02serie, da02parcela, da02quita");
      
      Query query = session.createQuery(sql.toString());
      query.setParametro("rp", 0);
      query.setParametro("dataInicial", dataInicial);
      query.setParametro("dataFinal", dataFinal);
      query.setParametrosWhere(whereAb15);
      query.setParametrosWhere(whereAa80);
      return query.getList(MultiSQLType.ENTIDADE);
    } catch(Exception e){
      throw new BancoDadosException("Erro ao selecionar os documentos financeiros para remessa (SPC) - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public ListResultSet findDocumentosVencidos(boolean isReceber, ParametrosWhere ab80, ParametrosWhere ab15, ParametrosWhere ab02, Date dtVctoIni, Date dtVctoFin, boolean vctoCliente) throws BancoDadosException {
    Session session = null;
    try {
      String campo_vencimento = "";
      // vctoCliente switches the range filter between da02dtvcton and da02dtvctor. The "already
      // overdue" test against today always uses da02dtvcton.
      if (!vctoCliente) {
        campo_vencimento = "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
      } else {
        campo_vencimento = "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin ";
      }

      session = openSession();
      Query query = session.createQuery("SELECT aa80na, ab80codigo, ab15codigo, ab15nome, da02num, da02parcela, da02serie," +
    	      " da02dtvcton, da02valor, da02multa, da02juros, da02encargos, ab19codigo, ab19descr, ab02codigo," +
  			" ab02nome, da02spcenv, da02spcdata, da02spcnome" +
      		" FROM Da02" +
  			" INNER JOIN Ab80 ON ab80id = da02ent" +
      		" INNER JOIN Aa80 ON aa80id = ab80ent" +
      		" INNER JOIN Ab15 ON ab15id = da02tipo" +
      		" INNER JOIN Ab02 ON ab02id = da02port" +
      		" INNER JOIN Ab19 ON ab19id = da02oper" +
      		" WHERE da02rp = :rp AND da02prev = 0 AND da02quita = 0 AND da02dtvcton < :data AND " + campo_vencimento +
          ab02.getWhere("AND") + ab80.getWhere("AND") + ab15.getWhere("AND") + getWherePadrao("AND", Da02.class) + " ORDER BY aa80na");
      query.setParametro("rp", isReceber ? 0 : 1);
      // The current instant is compared with da02dtvcton, so documents due today count as overdue
      // only if the stored due date is earlier than now.
      query.setParametro("data", new Date());
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(ab80);
      query.setParametrosWhere(ab02);
      query.setParametrosWhere(ab15);

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao encontrar documentos vencidos - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  public Decimal findTotalDoctosComVctoMenorQueDataAtual(boolean isReceber, ParametrosWhere parametroAb80, ParametrosWhere parametroAb15, ParametrosWhere parametroAb02, Date dtVctoIni, Date dtVctoFin, boolean vctoCliente) throws BancoDadosException {
    Session session = null;
    try {
      String campo_vencimento = "";
      if (!vctoCliente) {
        campo_vencimento = "da02dtvcton BETWEEN :dtVctoIni AND :dtVctoFin ";
      } else {
        campo_vencimento = "da02dtvctor BETWEEN :dtVctoIni AND :dtVctoFin ";
      }   
      
      session = openSession();
      Query query = session.createQuery("SELECT SUM(da02valor) as total FROM Da02 " + 
          "INNER JOIN Ab80 ON ab80id = da02ent " +
          "INNER JOIN Aa80 ON aa80id = ab80ent " +
          "INNER JOIN Ab15 ON ab15id = da02tipo " +
          "INNER JOIN Ab02 ON ab02id = da02port " +
          "INNER JOIN Ab19 ON ab19id = da02oper " +
          "WHERE da02rp = :rp AND da02prev = 0 AND da02dtvcton < :data AND " + campo_vencimento +
          parametroAb02.getWhere("AND") + parametroAb80.getWhere("AND") + parametroAb15.getWhere("AND") + getWherePadrao("AND", Da02.class));
      query.setParametro("rp", isReceber ? 0 : 1);
      query.setParametro("data", new Date());
      query.setParametro("dtVctoIni", dtVctoIni);
      query.setParametro("dtVctoFin", dtVctoFin);
      query.setParametrosWhere(parametroAb80);
      query.setParametrosWhere(parametroAb02);
      query.setParametrosWhere(parametroAb15);

      return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao totalizar documentos com vencimento menor que data atual - Da02.", e);
    } finally {
      closeSession(session);
    }
  }

  public List<Da02> findDoctosByAdiantamento(Long da40id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      Query query = session.createQuery("SELECT * FROM Da02 WHERE da02adiant = :da40id " + getWherePadrao("AND") + " ORDER BY da02dtemis, da02id");
      query.setParametro("da40id", da40id);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por adiantamentos.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
  
  
  public Decimal somarAmortizacoes(Long da40id, boolean isReceber, Date dtBaixaLimite) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      String periodo = "";
      // The cutoff clause and its parameter are added only when dtBaixaLimite is given. A null
      // limit sums amortizations of every date.
      if(dtBaixaLimite != null) {
        periodo = " AND da02dtbaixa < :dtInicial ";         
      }
      
      Query query = session.createQuery("SELECT SUM(da02liquidoq) FROM Da02 " +
          "INNER JOIN Ab49 ON ab49id = da02codlct " +
          "WHERE da02rp = :rp AND ab49oper NOT IN (:oper) AND da02adiant = :da40id " +
          periodo + 
          getWherePadrao("AND"));
      
      // Lines whose Ab49 operation is 8 or 9 are left out of the sum, and the same exclusion is
      // applied in findDocumentosByAdiantamento.
      query.setParametro("oper", new Integer[] {8, 9});
      query.setParametro("rp", isReceber ? 0 : 1);
      query.setParametro("da40id", da40id);
      if(dtBaixaLimite != null) {
        query.setParametro("dtInicial", dtBaixaLimite);
      }
      return  (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao somar amortizações.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public ListResultSet findDocumentosByAdiantamento(Long da40id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      // This listing has no da02rp filter, so it returns both receivable and payable documents of
      // the advance. That differs from somarAmortizacoes, which filters by isReceber.
      Query query = session.createQuery("SELECT da02id, da02dtemis, da02dtbaixa, (da02liquidoq) as valor, da02rp, da02tipo, da02num, da02serie, da02parcela FROM Da02 " +
                                        "INNER JOIN Ab49 ON ab49id = da02codlct " +
                                        "WHERE da02adiant = :da40id AND ab49oper NOT IN (:oper) " +
                                        getWherePadrao("AND") + " ORDER BY da02dtbaixa");
      query.setParametro("da40id", da40id);
      query.setParametro("oper", new Integer[] {8, 9});

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por adiantamentos.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  public Da02 findDocumentoByLcto(Long da11id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      Query query = session.createQuery("SELECT * FROM Da02 WHERE da02lct = :da11id " + getWherePadrao("AND"));
      query.setParametro("da11id", da11id);
      // A lançamento can link several documents (see findDocumentosByLcto). This keeps only the
      // first row the database returns, in no defined order.
      query.setMaxResults(1);

      return (Da02) query.getUniqueResult(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documento por id do lançamento financeiro.", e);
    } finally {
      RootDAO.closeSession(session);
    }    
  }
  
  public List<Da02> findDocumentosByLcto(Long da11id) throws BancoDadosException {
    Session session = null;
    try {
      session = openSession();

      Query query = session.createQuery("SELECT * FROM Da02 WHERE da02lct = :da11id " + getWherePadrao("AND"));
      query.setParametro("da11id", da11id);

      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documento por id do lançamento financeiro.", e);
    } finally {
      RootDAO.closeSession(session);
    }    
  }

  /**
   * Altera os dados do documento após a emissão via IDM
   * */
  public void alteraNumeroDocumentos(List<Long> idsDoctos, Integer numNossoNumIni) throws BancoDadosException {
    // A null list does nothing and opens no session. An empty list still opens and commits an
    // empty transaction.
    if(idsDoctos == null) {
      return;
    }
    
    Session session = null;

    try {
      session = openSession();
      // All per-document updates run in one transaction, so a failure on any id rolls back every
      // number already assigned in this call.
      session.beginTransaction();
  
      // When numNossoNumIni is null, only the emission flag is updated. The single space keeps the
      // SET clause valid without the number column.
      String setNumero = numNossoNumIni != null ? "da02nossonum = :numero, " : " ";
      Integer proximoNumero = numNossoNumIni;
      
      for (Long id : idsDoctos) {
        Query query = session.createQuery("UPDATE Da02 SET " + setNumero + " da02idmemis = :emiss WHERE da02id = :id");
        
        if(numNossoNumIni != null) {
          // Numbers are handed out in list order, one per id. For example, ids [10, 11, 12] with
          // start 500 get 500, 501 and 502, so the order of idsDoctos decides which document gets
          // which number.
          query.setParametro("numero", proximoNumero++);
        }
        query.setParametro("emiss", 1);
        query.setParametro("id", id);

        query.executeUpdate();
      }
      
      RootDAO.commit(session);

    } catch (Exception e) {
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao alterar dados dos documentos impressos via IDM", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
  
  /**
   * Atualiza o da02idmemis dos documentos impressos
   * */
  public void atualizaDocumentosImpressos(Set<Long> idsDocumentos) throws BancoDadosException {
    // A null set returns at once without touching the database.
    if(idsDocumentos == null) {
      return;
    }
    
    Session session = null;

    try {
      session = openSession();
      session.beginTransaction();
  
      // A single UPDATE with an IN list marks every id in one statement, inside its own
      // transaction.
      final Query query = session.createQuery("UPDATE Da02 SET da02idmemis = :emiss WHERE da02id IN (:da02s)");
      query.setParametro("emiss", 1);
      query.setParametro("da02s", idsDocumentos);
      query.executeUpdate();

      RootDAO.commit(session);
    } catch (Exception e) {
      RootDAO.rollback(session);
      throw new BancoDadosException("Erro ao alterar dados dos documentos impressos via IDM", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  @SuppressWarnings("unchecked")
  public List<Da02> findDocumentosByIds(List<Long> idsDa02) {
    Session session = null;
    try {
      session = openSession();
      // An empty or null id list goes straight to the IN binding, so its result depends on how
      // Query expands it.
      final Query query = session.createQuery("SELECT * FROM Da02 WHERE da02id IN (:idsDa02) " + getWherePadrao("AND"));
      query.setParametro("idsDa02", idsDa02);
      
      return query.getList(MultiSQLType.ENTIDADE);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos financeiros - Da02.", e);
    } finally {
      closeSession(session);
    }
  }
  
  @SuppressWarnings("unchecked")
  public List<Long> findIdsToIdmDocumentos(boolean isReceber, int quitados, ParametrosWhere unidade, ParametrosWhere tipo,
      ParametrosWhere moeda, ParametrosWhere portador, ParametrosWhere listaclientes,
      ParametrosWhere listafornecedores, Integer da02numIni, Integer da02numFim, int previsao, Date da02dtvctonIni,
      Date da02dtvctonFim, Date da02dtemisIni, Date da02dtemisFim, Date da02dtpgtoIni, Date da02dtpgtoFim,
      Date da02dtLctoIni, Date da02dtLctoFim, boolean enviadoIdm) {

    Session session = null;
    
    try {
      session = openSession();
      
      // quitados selects the payment filter: 0 keeps only open documents (no payment-date
      // parameters are bound), 1 keeps settled documents paid inside the range, and any other
      // value keeps unpaid documents plus those paid inside the range.
      String quitadosSql = null;
      if(quitados == 0) {
        quitadosSql = " da02quita = 0 ";
      } else if(quitados == 1) {
        quitadosSql = " da02quita > 0 AND da02dtpgto BETWEEN :da02dtpgtoIni AND :da02dtpgtoFim ";
      } else {
        quitadosSql = " (da02dtpgto IS NULL OR da02dtpgto BETWEEN :da02dtpgtoIni AND :da02dtpgtoFim) ";
      }
      
      // previsao 0 keeps only non-forecast documents, 1 only forecast ones, and any other value
      // applies no forecast filter.
      String sqlPrevisao = (previsao == 0) ? " AND da02prev = 0 " :
        (previsao == 1) ? " AND da02prev = 1 " :
          " ";
      
      // With enviadoIdm false, documents already marked by the IDM update (da02idmemis = 1) are
      // left out. With it true, no flag filter is applied.
      String sqlJaEnviados = enviadoIdm ? "" : " AND da02idmemis = 0 ";

      final StringBuilder builder = new StringBuilder();
      builder.append(" SELECT da02id FROM Da02")
        .append(" INNER JOIN Ab80 ON ab80id = da02ent")
        .append(" INNER JOIN Ab15 ON ab15id = da02tipo")
        .append(" INNER JOIN Ab49 ON ab49id = da02codlct")
        .append(" INNER JOIN Ab19 ON ab19id = da02oper")
        .append(" INNER JOIN Ab02 ON ab02id = da02port ")
        .append(" LEFT JOIN Ab36 ON ab36id = da02un ")
        .append(" WHERE da02rp = :rp AND ")
        .append(quitadosSql)
        .append(sqlJaEnviados)
        .append(unidade.getWhere("AND"))
        .append(tipo.getWhere("AND"))
        .append(moeda.getWhere("AND"))
        .append(portador.getWhere("AND"))
        .append(listaclientes.getWhere("AND"))
        .append(listafornecedores.getWhere("AND"))
        .append(" AND da02num BETWEEN :da02numIni AND :da02numFim ")
        .append(sqlPrevisao)
        .append(" AND da02dtvcton BETWEEN :da02dtvctonIni AND :da02dtvctonFim")
        .append(" AND da02dtlcto BETWEEN :da02dtlctoIni AND :da02dtlctoFim ")
        .append(" AND da02dtemis BETWEEN :da02dtemisIni AND :da02dtemisFim ")
        .append(super.getWherePadrao("AND"));

      final Query query = session.createQuery(builder.toString());

      query.setParametro("rp", isReceber ? 0 : 1);

      // Payment dates are bound only when quitados is above zero, because quitados 0 builds a
      // clause without :da02dtpgtoIni/:da02dtpgtoFim. The check and the clause-building branches
      // have to stay in step.
      if(quitados > 0) {
        query.setParametro("da02dtpgtoIni", da02dtpgtoIni);
        query.setParametro("da02dtpgtoFim", da02dtpgtoFim);
      }

      query.setParametrosWhere(unidade);
      query.setParametrosWhere(tipo);
      query.setParametrosWhere(moeda);
      query.setParametrosWhere(portador);
      query.setParametrosWhere(listaclientes);
      query.setParametrosWhere(listafornecedores);
      query.setParametro("da02numIni", da02numIni);
      query.setParametro("da02numFim", da02numFim);
      query.setParametro("da02dtvctonIni", da02dtvctonIni);
      query.setParametro("da02dtvctonFim", da02dtvctonFim);
      query.setParametro("da02dtemisIni", da02dtemisIni);
      query.setParametro("da02dtemisFim", da02dtemisFim);
      query.setParametro("da02dtlctoIni", da02dtLctoIni);
      query.setParametro("da02dtlctoFim", da02dtLctoFim);

      return query.getList(MultiSQLType.LONG);
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar todos os ID's para emissão IDM de documentos", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }

  /**
   * Documentos a receber com comissão ainda não incluídos na Dc04, filtrados por
   * representantes (qualquer um dos cinco) e pelo campo de data escolhido.
   * */
  public ListResultSet findDocsByTipoDocAndRepresentantes(ParametrosWhere whereTipoDoc, Integer numIni, Integer numFin,
      Date dataIni, Date dataFin, int tipoData, ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3,
      ParametrosWhere filtro4, ParametrosWhere rep0, ParametrosWhere rep1, ParametrosWhere rep2,
      ParametrosWhere rep3, ParametrosWhere rep4) throws BancoDadosException {
    // 0 = emissão, 1 = vencimento, 2 = vencimento real, 3 = pagamento, outros = baixa
    String campoData = (tipoData == 0) ? "da02dtemis " :
      (tipoData == 1) ? "da02dtvcton " :
        (tipoData == 2) ? "da02dtvctor " :
          (tipoData == 3) ? "da02dtpgto " :
            "da02dtbaixa ";

    Session session = null;

    try {
      session = openSession();

      final StringBuilder builder = new StringBuilder();
      builder.append("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02quita, ab80ent.ab80codigo,")
        .append(" aa80ent.aa80na as aa80na, aa80ent.aa80nome as aa80nome, da02valor, da02liquidoq, da02rp, da02id")
        .append(" FROM Da02")
        .append(" INNER JOIN Ab80 ab80ent ON ab80ent.ab80id = da02ent")
        .append(" INNER JOIN Aa80 aa80ent ON aa80ent.aa80id = ab80ent.ab80ent")
        .append(" INNER JOIN Ab15 ON ab15id = da02tipo")
        .append(" INNER JOIN Ab02 ON ab02id = da02port")
        .append(" INNER JOIN Ab19 ON ab19id = da02oper")
        .append(" INNER JOIN Ab49 ON ab49id = da02codlct")
        .append(" INNER JOIN Ab80 as ab80Rep0 ON ab80Rep0.ab80id = da02rep0")
        .append(" INNER JOIN Aa80 as aa80rep0 ON aa80rep0.aa80id = ab80Rep0.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep1 ON ab80Rep1.ab80id = da02rep1")
        .append(" LEFT JOIN Aa80 as aa80rep1 ON aa80rep1.aa80id = ab80Rep1.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep2 ON ab80Rep2.ab80id = da02rep2")
        .append(" LEFT JOIN Aa80 as aa80rep2 ON aa80rep2.aa80id = ab80Rep2.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep3 ON ab80Rep3.ab80id = da02rep3")
        .append(" LEFT JOIN Aa80 as aa80rep3 ON aa80rep3.aa80id = ab80Rep3.ab80ent")
        .append(" LEFT JOIN Ab80 as ab80Rep4 ON ab80Rep4.ab80id = da02rep4")
        .append(" LEFT JOIN Aa80 as aa80rep4 ON aa80rep4.aa80id = ab80Rep4.ab80ent")
        .append(" WHERE ab49pgtocomis > 0 AND da02rp = 0 AND da02prev = 0")
        .append(" AND da02num BETWEEN :numIni AND :numFin AND ")
        .append(campoData)
        .append(" BETWEEN :dataIni AND :dataFin AND ")
        .append("(")
        .append(rep0.getWhere(""))
        .append(rep1.getWhere("OR"))
        .append(rep2.getWhere("OR"))
        .append(rep3.getWhere("OR"))
        .append(rep4.getWhere("OR"))
        .append(") ")
        .append(whereTipoDoc.getWhere("AND"))
        .append(filtro3.getWhere("AND"))
        .append(filtro1.getWhere("AND"))
        .append(filtro2.getWhere("AND"))
        .append(filtro4.getWhere("AND"))
        .append(getWherePadrao("AND"))
        .append(" AND da02id NOT IN (SELECT dc04doc FROM Dc04 ")
        .append(getWherePadrao("WHERE", Dc04.class))
        .append(") ")
        .append("ORDER BY da02num, da02serie, da02parcela, da02quita");

      final Query query = session.createQuery(builder.toString());
      query.setParametro("dataIni", dataIni);
      query.setParametro("dataFin", dataFin);
      query.setParametro("numIni", numIni);
      query.setParametro("numFin", numFin);
      query.setParametrosWhere(whereTipoDoc);
      query.setParametrosWhere(filtro3);
      query.setParametrosWhere(filtro4);
      query.setParametrosWhere(rep0);
      query.setParametrosWhere(rep1);
      query.setParametrosWhere(rep2);
      query.setParametrosWhere(rep3);
      query.setParametrosWhere(rep4);
      query.setParametrosWhere(filtro1);
      query.setParametrosWhere(filtro2);

      return query.getListResultSet();
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar documentos por representantes - Da02.", e);
    } finally {
      RootDAO.closeSession(session);
    }
  }
}
