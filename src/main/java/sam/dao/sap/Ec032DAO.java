/*
 * Reads and deletes reclassification rows of Ec032; each row is tied to an Ec03 record through
 * ec032esp and carries a month and year. Most single-asset lookups find the latest row by ordering
 * on ec032ano DESC, ec032mes DESC and limiting the result to one row. The bulk lookups take a
 * grouped MAX or MIN of NUMMESES per ec032esp and match rows back to it with a tuple IN. Each
 * method opens and closes its own session. The deletes run in a transaction that is committed, or
 * rolled back before the error is wrapped in BancoDadosException.
 */
package sam.dao.sap;

import java.util.List;

import sam.dao.sap.base.Ec032DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab25;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec032;

public class Ec032DAO extends Ec032DAOBase {

  /**
   * Returns the ec032clas of the newest reclassification of an Ec03 id. It returns 0 both when
   * there is no row and when the column is null.
   */
  public Long findIdDaUltimaReclassificacao(Long idEc03) throws BancoDadosException {

    Session session = null;

    try {
      session = openSession();

      Query query = session.createQuery("SELECT ec032clas FROM Ec032 WHERE ec032esp = :idEc03 ORDER BY ec032ano DESC, ec032mes DESC");
      query.setParametro("idEc03",   idEc03);
      // The one-row limit on the newest-first ordering leaves only the latest row for
      // getUniqueResult to read.
      query.setMaxResults(1);
      Long aux = (Long)query.getUniqueResult(MultiSQLType.LONG);

      return (aux==null)?0:aux;

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar a última reclassificação do bem informado.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Uses the same newest-first lookup as findIdDaUltimaReclassificacao but returns ec032id. It
   * passes the result on as it is, with no default of 0.
   */
  public Long findIdReclassificacaoByIdEspecializacao(Long idEspecializacao) throws BancoDadosException {

    Session session = null;

    try {
      session = openSession();

      Query query = session.createQuery("SELECT ec032id FROM Ec032 WHERE ec032esp = :idE032esp ORDER BY ec032ano DESC, ec032mes DESC ");
      query.setParametro("idE032esp",   idEspecializacao);
      query.setMaxResults(1);
      
      Long idReclas =  (Long)query.getUniqueResult(MultiSQLType.LONG);
      
      return idReclas;

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar id da reclassificação do bem informado - Ec032.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Loads the full newest Ec032 entity for an Ec03 id with no date bound; the overload taking mes
   * and ano adds one.
   */
  public Ec032 findUltimaReclassificacao(Long idEc03) throws BancoDadosException {

    Session session = null;

    try {
      session = openSession();

      Query query = session.createQuery("SELECT * FROM Ec032 WHERE ec032esp = :idEc03 ORDER BY ec032ano DESC, ec032mes DESC");
      query.setParametro("idEc03",   idEc03);
      query.setMaxResults(1);

      return (Ec032)query.getUniqueResult(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar a última reclassificação do bem informado.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Uses the same newest-first ordering and one-row limit as findUltimaReclassificacao, but
   * returns the result as a list.
   */
  public List<Ec032> findReclasByIdEspec(Long idEspecializacao) throws BancoDadosException {

    Session session = null;

    try {
      session = openSession();

      Query query = session.createQuery("SELECT * FROM Ec032 WHERE ec032esp = :idE032esp ORDER BY ec032ano DESC, ec032mes DESC ");
      query.setParametro("idE032esp",   idEspecializacao);
      query.setMaxResults(1);

      return (List<Ec032>)query.getList(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar as reclassificações do bem informado - Ec032.", e);
    } finally {
      closeSession(session);
    }
  }


  //Utilizado para buscar uma reclassificação levando em consideração o mes/ano passado por parâmetros.
  public Ec032 findReclassByEspecAndMesAno(Long idEc03, Integer dataReferencia) throws BancoDadosException {

    Session session = null;

    try {
      session = openSession();

      // Needs an exact match on the reference month, not the latest one before it. The Ec03 join
      // is there so getWherePadrao can filter on that table.
      Query query = session.createQuery("SELECT * FROM Ec032 "
                                       +"INNER JOIN Ec03 ON ec03id = ec032esp "
                                       +"WHERE ec032esp = :idE032esp "
                                       +  "AND NUMMESES(ec032mes, ec032ano) = :qtdDataReferencia " +
                                          this.getWherePadrao("AND", Ec03.class));

      query.setParametro("idE032esp",   idEc03);
      query.setParametro("qtdDataReferencia", dataReferencia);

      return (Ec032)query.getUniqueResult(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar reclassificação por id da especialização e mês/ano - Ec032.", e);
    } finally {
      closeSession(session);
    }
  }


  //Utilizado para buscar a última reclassificação levando em consideração o mes/ano passado por parâmetros.
  public Ec032 findUltimaReclassificacao(Long idEc03, Integer mes, Integer ano) throws BancoDadosException {

    Session session = null;

    try {
      session = openSession();

      // Picks the newest reclassification dated on or before mes/ano. With rows at 3/2020 and
      // 9/2020, mes 6 and ano 2020 give the 3/2020 row.
      Query query = session.createQuery("SELECT * FROM Ec032 ec032 "                                        +
                                        "INNER JOIN Ec03 ON ec032esp = ec03id "                             +
                                        "WHERE ec032esp = :idEc03 "                                         +
                                        "And NUMMESES(ec032mes, ec032ano) <= :numMeses " +this.getWherePadrao("AND", Ec03.class)+
                                        " ORDER BY ec032ano DESC, ec032mes DESC ");

      query.setParametro("idEc03",   idEc03);
      query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
      query.setMaxResults(1);

      return (Ec032)query.getUniqueResult(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar a última reclassificação do bem - Ec032.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Lists the reclassifications of an Ec03 id, oldest first, with the Ec01 code and name through
   * ec032clas and the Ab20 code and name through ec032cc. Inner joins drop any row whose ec032clas
   * or ec032cc finds no match.
   */
  public ListResultSet findReclasByEspecializacao(Long idEc03) {

    Session session = null;

    try {
      session = openSession();
      Query query = session.createQuery("SELECT ec032mes, ec032ano, ec01codigo, ec01nome, ab20codigo, ab20nome "
                                       +"FROM Ec032 INNER JOIN Ec03 ON ec032esp = ec03id "
                                       +          "INNER JOIN Ec01 ON ec032clas  = ec01id "
                                       +          "INNER JOIN Ab20 ON ec032cc = ab20id "
                                       +"WHERE ec032esp = :idEc03 "+this.getWherePadrao("AND", Ec03.class)+" "
                                       +"ORDER BY ec032ano, ec032mes");

      query.setParametro("idEc03", idEc03);
      return query.getListResultSet();

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar as reclassificações por especialização - Ec032.", e);
    } finally {
      closeSession(session);
    }
  }


  //Método utilizado para buscar somente as últimas reclassificações.
  //tipo: 0 -> <; 1 -> >; 2 -> <=; 3 -> >=
  public List<Ec032> findUltimasReclassificacoesByDataReferencia(Integer dataReferencia, int tipo) {
    // Passes null for ids, so no ec03bem filter is applied.
    return findUltimasReclassificacoesByDataReferencia(dataReferencia,tipo, null);
  }


  //Método utilizado para buscar somente as últimas reclassificações.
  //tipo: 0 -> <; 1 -> >; 2 -> <=; 3 -> >=
  public List<Ec032> findUltimasReclassificacoesByDataReferencia(Integer dataReferencia, int tipo, List<Long> ids) {

    Session session = null;

    try {
      session = openSession();

      // tipo picks the comparison: 0 gives <, 1 gives >, 2 gives <=, and any other value gives >=.
      // With tipo 2 and reference 100, an asset with rows at 90, 95 and 105 yields only its 95
      // row.
      final String operador = (tipo==0)?"<":(tipo==1)?">":(tipo==2)?"<=":">=";

      // The ids are compared with ec03bem, so they are Ab25 ids, not Ec03 ids. When the list is
      // null or empty the clause is left out, and the binding below is skipped in the same case.
      final String clausulaIn = (ids!=null && ids.size()>0)?" ec03bem IN (:ab25ids) AND ":"";

      // The inner query finds, for each ec032esp, the largest month value that meets the
      // comparison; the tuple IN keeps the rows at that value. The ids filter applies only to the
      // outer query, and the getWherePadrao filter only to the inner one.
      Query query = session.createQuery("SELECT * FROM Ec032 INNER JOIN Ec03 ON ec03id = ec032esp WHERE "+clausulaIn+
                                        "(ec032esp, NUMMESES(ec032mes, ec032ano)) IN "                +
                                           "(SELECT ec032esp, MAX(NUMMESES(ec032mes, ec032ano)) " +
                                              "FROM Ec032 INNER JOIN Ec03 ON ec03id = ec032esp "  +
                                             "WHERE NUMMESES(ec032mes, ec032ano) "+operador+" :qtdData "+this.getWherePadrao("AND", Ec03.class)+
                                          " GROUP BY ec032esp)");
      query.setParametro("qtdData", dataReferencia);
      if(ids!=null && ids.size()>0) {
        query.setParametro("ab25ids", ids);
      }


      return (List<Ec032>)query.getList(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao obter as últimas reclassificações com mês e ano menor ou igual a data de referência.", e);
    } finally {
      closeSession(session);
    }
  }

  //Returns the latest reclassifications only of fixed assets with social depreciation (ec03dtimobs filled in).
  //tipo: 0 -> <; 1 -> >; 2 -> <=; 3 -> >=
  public List<Ec032> findUltimasReclassificacoesMenorIgualDataRefANDComDepSocietaria(Integer dataReferencia, int tipo) {

    Session session = null;

    try {
      session = openSession();

      // Same tipo-to-operator mapping as findUltimasReclassificacoesByDataReferencia.
      final String operador = (tipo==0)?"<":(tipo==1)?">":(tipo==2)?"<=":">=";

      // Only Ec03 rows with ec03dtimobs set take part in the inner query, so other assets are
      // absent from the result. The outer query needs no Ec03 join because the tuple match already
      // limits it to those assets.
      final Query query = session.createQuery(" SELECT * FROM Ec032 WHERE (ec032esp, NUMMESES(ec032mes, ec032ano)) IN "+
                                                " (SELECT ec032esp, MAX(NUMMESES(ec032mes, ec032ano)) AS mesAno FROM Ec032 INNER JOIN Ec03 ON ec03id = ec032esp "+
                                                                                                " WHERE ec03dtimobs IS NOT NULL AND NUMMESES(ec032mes, ec032ano) "+operador+" :qtdData "+this.getWherePadrao("AND", Ec03.class) +
                                                " GROUP BY ec032esp)");

      query.setParametro("qtdData", dataReferencia);

      return (List<Ec032>)query.getList(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao obter as últimas reclassificações com mês e ano menor ou igual a data de referência.", e);
    } finally {
      closeSession(session);
    }
  }

  /**
   * Returns the reclassification in force for mes/ano, that is, the newest one dated on or before
   * it. Unlike the three-argument findUltimaReclassificacao, it has no Ec03 join and no
   * getWherePadrao filter.
   */
  public Ec032 findClassificacaoDoPeriodo(Long idEc03, Integer mes, Integer ano) {

    Session session = null;

    try {

      session = openSession();

      final Query query = session.createQuery("SELECT * FROM Ec032 WHERE ec032esp = :ec03id AND NUMMESES(ec032mes, ec032ano) <= :mesAno "+
                                              " ORDER BY ec032ano DESC, ec032mes DESC");
      query.setParametro("mesAno", DBFunctions.getVlrNumMeses(mes, ano));
      query.setParametro("ec03id", idEc03);
      query.setMaxResults(1);

      return (Ec032)query.getUniqueResult(MultiSQLType.ENTIDADE);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao obter as reclassificação correspondente ao período.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * The result holds, for each asset, the id of its earliest reclassification and that row's
   * month value.
   */
  public ListResultSet findPrimeiraClassificacaoDoBem() {

    Session session = null;

    try {

      session = openSession();

      // getWherePadrao gets "WHERE" because the inner query has no other condition. The outer
      // query returns one row per asset, or more if an asset has several rows in its earliest
      // month.
      final Query query = session.createQuery("SELECT ec032id, NUMMESES(ec032mes, ec032ano) AS mesAno FROM Ec032 "+
                                              "WHERE (ec032esp, NUMMESES(ec032mes, ec032ano)) IN "+
                                              "(SELECT ec032esp, MIN(NUMMESES(ec032mes, ec032ano)) "+
                                              "FROM Ec032 INNER JOIN Ec03 ON ec03id = ec032esp "+getWherePadrao("WHERE", Ec03.class)+
                                             " GROUP BY ec032esp)");

      return query.getListResultSet();

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao obter a primeira classificação das imobilizações.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Deletes the reclassification of one Ec03 id for exactly that month and year. It compares the
   * raw ec032ano and ec032mes columns instead of NUMMESES.
   */
  public void deleteReclasByImobilMesAno(Long idEc03, Integer mes, Integer ano) throws BancoDadosException {

    Session session = null;

    try {

      session = openSession();
      session.beginTransaction();

      Query query = session.createQuery("DELETE FROM Ec032 WHERE ec032esp = :idEc03 AND ec032ano = :ano AND ec032mes = :mes");
      query.setParametro("idEc03",   idEc03);
      query.setParametro("ano",   ano);
      query.setParametro("mes",   mes);
      query.executeUpdate();

      commit(session);

    } catch (Exception e) {

      rollback(session);
      throw new BancoDadosException("Erro ao deletar a reclassificação - Ec032.", e);

    } finally {
      closeSession(session);
    }
  }

  /**
   * Removes only rows dated strictly after mes/ano, so a row at exactly mes/ano stays. It uses the
   * same bound as the matching delete in Ec031DAO.
   */
  public void deleteReclasByImobMaiorMesAno(Long idEc03, Integer mes, Integer ano) throws BancoDadosException {

    Session session = null;

    try {

      session = openSession();
      session.beginTransaction();

      Query query = session.createQuery("DELETE FROM Ec032 WHERE ec032esp = :idEc03 AND NUMMESES(ec032mes, ec032ano) > :numMeses ");

      query.setParametro("idEc03",   idEc03);
      query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));

      query.executeUpdate();

      commit(session);

    } catch (Exception e) {

      rollback(session);
      throw new BancoDadosException("Erro ao deletar reclassificações - Ec032.", e);

    } finally {
      closeSession(session);
    }
  }


  /**
   * Returns an unexecuted query of reclassifications, oldest first, with Ec01 and Ab20 codes and
   * names, for the assets chosen by the caller's ParametrosWhere. The where object is written into
   * the query text and also bound through setParametrosWhere.
   */
  public Query getReclassificacoesByBens(ParametrosWhere where) {

    Session session = null;

    try {

      session = openSession();
      // Ab25 codes of two characters or fewer are excluded by the LENGTH check. The Ec03
      // getWhereEmpresa filter sits in the LEFT JOIN's ON clause, so it limits which Ec03 rows
      // join. The ec03bem condition in WHERE then drops rows that have no joined Ec03.
      Query query = session.createQuery("SELECT ec032id, ec032esp, ec032ano, ec032mes, ec032clas, ec032cc, ec01codigo, ec01nome, ab20codigo, ab20nome "
                                       +"FROM Ec032 INNER JOIN Ec01 ON ec01id = ec032clas INNER JOIN Ab20 ON ab20id = ec032cc LEFT JOIN Ec03 ON ec03id = ec032esp "+getWhereEmpresa("AND", Ec03.class)
                                       +" WHERE ec03bem in (SELECT ab25id FROM Ab25 WHERE "+where+" AND LENGTH(ab25codigo) > 2 "+getWhereEmpresa("AND", Ab25.class)+")" // Tratamento para não trazer códigos inferiores a 3(três) caracteres
                                       + " ORDER BY ec032ano, ec032mes");

      query.setParametrosWhere(where);

      return query;

    } finally {
      closeSession(session);
    }
  }
}
