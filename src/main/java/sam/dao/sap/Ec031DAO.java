/*
 * Reads, sums and deletes the monthly depreciation rows of Ec031, each tied to an Ec03 record
 * through ec031esp. Every method opens its own session and closes it in finally. The two deletes
 * run inside a transaction that is committed, or rolled back before the error is wrapped and
 * rethrown. Month filters compare NUMMESES(ec031mes, ec031ano) with a single integer, so callers
 * must pass the reference period on that same scale. Every method except getDepreciacoesByBens
 * wraps its query errors in BancoDadosException.
 */
package sam.dao.sap;

import java.util.List;

import sam.dao.sap.base.Ec031DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab25;
import sam.vo.sap.Ec03;

public class Ec031DAO extends Ec031DAOBase {

  /**
   * Returns one row holding the total of ec031dd when depreciacaoNormal is true, or of ec031dds
   * otherwise, together with the number of Ec031 rows for the given Ec03 id. The join to Ec03 is
   * there so getWherePadrao can filter on that table.
   */
  public ListResultSet findSumDepreciacoesImobilizacao(Long idBem, boolean depreciacaoNormal) {
    Session session = null;
    try {
      session = openSession();

      // Only the summed column differs between the two modes; the rest of the query text is the
      // same.
      String fldDepreciacao = (depreciacaoNormal)?"ec031dd":"ec031dds";

      Query query = session.createQuery("SELECT SUM("+fldDepreciacao+") as vlr, "
                                       +"       COUNT(ec031id) AS contagem "
                                       +"  FROM Ec031 "
                                       +" INNER JOIN Ec03 ON ec03id = ec031esp "
                                       +" WHERE ec031esp = :idBem "
                                       + this.getWherePadrao("AND", Ec03.class));

      query.setParametro("idBem", idBem);

      // When no rows match, COUNT gives 0 but SQL SUM gives NULL, so readers of vlr must handle a
      // missing total.
      return query.getListResultSet();

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao efetuar somatória das depreciações e depreciações societárias da imobilização informada.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Lists month, year and both depreciation columns for one Ec03 id. Ordering by year before month
   * puts 12/2020 ahead of 1/2021.
   */
  public ListResultSet findDepreciacoesByEspecializacao(Long idEc03) {

    Session session = null;
    try {
      session = openSession();

      Query query =
          session.createQuery("SELECT ec031mes, ec031ano, ec031dd, ec031dds FROM Ec031 WHERE ec031esp = :idEc03 ORDER BY ec031ano, ec031mes");
      query.setParametro("idEc03", idEc03);
      return query.getListResultSet();

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao selecionar as depreciações por especialização - Ec031.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Sums the depreciation of one Ec03 record. With periodo true it takes exactly the reference
   * month; with periodo false it takes everything up to and including that month and drops assets
   * already disposed of. tipo picks both the summed expression and an ec03vas filter.
   */
  @SuppressWarnings("rawtypes")
  public Decimal findValorDepreciacaoPeriodoOrAcumulada(Integer dataReferencia, Long    idImob, boolean periodo, int tipo) {

    Session session = null;

    final String fldDataReferencia = (periodo)?"NUMMESES(ec031mes, ec031ano) = :vlrDataReferencia":
                                               "NUMMESES(ec031mes, ec031ano) <= :vlrDataReferencia";

    // tipo 1 sums ec031dds and tipo 2 sums ec031dd - ec031dds. Every other value, including 0, 3
    // and 4, sums ec031dd. For a row with ec031dd 100 and ec031dds 60, tipo 1 adds 60 and tipo 2
    // adds 40.
    final String fldSomaDepSocieta = (tipo==1)?"SUM(ec031dds)":(tipo==2)?"SUM(ec031dd - ec031dds)":"SUM(ec031dd)";

    // tipo 0 adds no ec03vas filter, tipo 4 keeps only ec03vas = 0, and every other tipo keeps
    // ec03vas > 0. So tipo 3 sums ec031dd restricted to ec03vas > 0.
    final String fldWhereSocietaria = (tipo==0)?"":(tipo==4)?" AND ec03vas = 0 ":" AND ec03vas > 0 ";

    //Se o parâmetro não for período deve-se descartar os bens baixados.
    final String fldBaixaMaiorOuNulo = (periodo)?"":" AND (NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) > :vlrDataReferencia OR ab25baixa IS NULL) ";

    try {

      session = openSession();
      // The Ab25 join is an inner join in both modes. An Ec03 whose ec03bem has no Ab25 row
      // therefore adds nothing, even when periodo is true and no disposal condition is used.
      Query query = session.createQuery("SELECT "+(fldSomaDepSocieta)+" as vlr FROM Ec031 "
                                       +"INNER JOIN Ec03 ON ec031esp = ec03id "
                                       +"INNER JOIN Ab25 ON ab25id = ec03bem "
                                       +"WHERE "+(fldDataReferencia)+" AND "
                                       +"ec03id = :idImob "+(fldBaixaMaiorOuNulo)+(fldWhereSocietaria)+this.getWhereEmpresa("AND", Ec03.class));

      // The period condition and the disposal condition both use :vlrDataReferencia, so one
      // binding serves both.
      query.setParametro("vlrDataReferencia", dataReferencia);
      query.setParametro("idImob", idImob);

      return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao buscar valores da depreciação - Ec031.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Gives the accumulated depreciation up to dataReferencia for a list of Ec03 ids. It leaves out
   * assets whose Ab25 disposal month is on or before the reference.
   */
  @SuppressWarnings("rawtypes")
  public Decimal somaSaldosByTipo(Integer dataReferencia, List<Long> ids, int tipo) {

    Session session = null;

    try {

      // A null or empty list returns null before any session is opened; an empty IN list is not
      // valid SQL.
      if (ids==null || ids.size()==0) {
        return null;
      }

      // Here tipo 0 sums ec031dd, tipo 1 sums ec031dds, and any other value sums ec031dd -
      // ec031dds. This differs from findValorDepreciacaoPeriodoOrAcumulada for tipo 3 and 4, which
      // sum ec031dd there.
      final String fldSomaDepSocieta = (tipo==0)? " SUM(ec031dd)": (tipo==1)?"SUM(ec031dds)":"SUM(ec031dd - ec031dds)";

      session = openSession();
      // Example with reference 100: a row at month value 95 for an asset disposed at 98 is left
      // out, because 98 is not greater than 100. The same row for an asset with no ab25baixa is
      // summed.
      Query query = session.createQuery("SELECT "+(fldSomaDepSocieta)+" as vlr FROM Ec031 "
                                       +"INNER JOIN Ec03 ON ec031esp = ec03id "
                                       +"INNER JOIN Ab25 ON ec03bem = ab25id " //Inclusão para nao pegar bens baixados
                                       +"WHERE NUMMESES(ec031mes, ec031ano) <= :qtdDataReferencia AND "
                                       +     "(NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) > :qtdDataReferencia OR ab25baixa IS NULL) AND "
                                       +     "ec03id IN (:ultimosIds) "+this.getWhereEmpresa("AND", Ec03.class));

      query.setParametro("qtdDataReferencia", dataReferencia);
      query.setParametro("ultimosIds", ids);

      return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao efetuar (Saldo Anterior) a somatória dos valores de depreciação.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Sums only the depreciation posted in exactly the reference month for the given Ec03 ids. There
   * is no Ab25 join, so disposal is not considered.
   */
  @SuppressWarnings("rawtypes")
  public Decimal somaComprasByTipo(Integer dataReferencia, List<Long> ids, int tipo) {

    Session session = null;

    try {

      if (ids==null || ids.size()==0) {
        return null;
      }

      // Uses the same tipo mapping as somaSaldosByTipo.
      final String fldSomaDepSocieta = (tipo==0)? " SUM(ec031dd)": (tipo==1)?"SUM(ec031dds)":"SUM(ec031dd - ec031dds)";

      session = openSession();
      Query query = session.createQuery("SELECT "+(fldSomaDepSocieta)+" as vlr FROM Ec031 "
                                       +"INNER JOIN Ec03 ON ec031esp = ec03id "
                                       +"WHERE NUMMESES(ec031mes, ec031ano) = :qtdDataReferencia AND "
                                       +     "ec03id IN (:ec03ids) "+this.getWhereEmpresa("AND", Ec03.class));

      query.setParametro("qtdDataReferencia", dataReferencia);
      query.setParametro("ec03ids", ids);

      return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao efetuar (Compras) a somatória dos valores de depreciação.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * The first condition picks assets disposed of in exactly the reference month. The second adds
   * all their depreciation up to that month, not only that month's own row.
   */
  @SuppressWarnings("rawtypes")
  public Decimal somaBaixasByTipo(Integer dataReferencia, List<Long> ids, int tipo) {

    Session session = null;

    try {

      if (ids==null || ids.size()==0) {
        return null;
      }

      final String fldSomaDepSocieta = (tipo==0)? " SUM(ec031dd)": (tipo==1)?"SUM(ec031dds)":"SUM(ec031dd - ec031dds)";

      session = openSession();
      Query query = session.createQuery("SELECT "+(fldSomaDepSocieta)+" as vlr FROM Ec031 "
                                       +"INNER JOIN Ec03 ON ec031esp = ec03id "
                                       +"INNER JOIN Ab25 ON ec03bem = ab25id "
                                       +"WHERE NUMMESES(MONTH(ab25baixa), YEAR(ab25baixa)) = :qtdDataReferencia AND " //Inclusão da cláusula para pegar os bens que tem baixa no período.
                                       +     "NUMMESES(ec031mes, ec031ano) <= :qtdDataReferencia AND "
                                       +     "ec03id IN (:ultimosIds) "+this.getWhereEmpresa("AND", Ec03.class));

      query.setParametro("qtdDataReferencia", dataReferencia);
      query.setParametro("ultimosIds", ids);

      return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);

    } catch (Exception e) {
      throw new BancoDadosException("Erro ao efetuar (Baixas) a somatória dos valores de depreciação.", e);
    } finally {
      closeSession(session);
    }
  }


  /**
   * Deletes every Ec031 row of one Ec03 id inside its own transaction.
   */
  public void deleteDeprecByImob(Long idEc03) throws BancoDadosException {

    Session session = null;

    try {

      session = openSession();
      session.beginTransaction();

      Query query = session.createQuery("DELETE FROM Ec031 WHERE ec031esp = :idEc03 ");
      query.setParametro("idEc03",   idEc03);

      query.executeUpdate();

      commit(session);

    } catch (Exception e) {

      // Rolling back before rethrowing keeps a failed delete from leaving the transaction open
      // when the session is closed in finally.
      rollback(session);
      throw new BancoDadosException("Erro ao deletar depreciações - Ec032.", e);

    } finally {
      closeSession(session);
    }
  }

  /**
   * Keeps rows up to and including mes/ano and deletes the later ones. With mes 6 and ano 2020,
   * rows from 7/2020 on are removed and 6/2020 stays. The bound comes from
   * DBFunctions.getVlrNumMeses and is compared with NUMMESES in the query, so both must count
   * months the same way.
   */
  public void deleteDeprecByImobMaiorMesAno(Long idEc03, Integer mes, Integer ano) throws BancoDadosException {

    Session session = null;

    try {

      session = openSession();
      session.beginTransaction();

      Query query = session.createQuery("DELETE FROM Ec031 WHERE ec031esp = :idEc03 "
                                      + "AND NUMMESES(ec031mes, ec031ano) > :numMeses ");

      query.setParametro("idEc03",   idEc03);
      query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));

      query.executeUpdate();

      commit(session);

    } catch (Exception e) {

      rollback(session);
      throw new BancoDadosException("Erro ao deletar depreciações - Ec032.", e);

    } finally {
      closeSession(session);
    }
  }



  /**
   * Builds, but does not run, a query that lists every depreciation row of the assets chosen by
   * the caller's ParametrosWhere. It adds ec031dd - ec031dds as the column diferenca and orders
   * the rows by year, then month.
   */
  public Query getDepreciacoesByBens(ParametrosWhere where) {

    Session session = null;

    try {

      session = openSession();
      // The subquery keeps only Ab25 rows whose ab25codigo is longer than two characters. The
      // where object is written into the query text and also bound through setParametrosWhere, so
      // its text and its parameters must agree.
      Query query = session.createQuery("SELECT ec031id, ec031esp, ec031ano, ec031mes, ec031dd, ec031dds, (ec031dd - ec031dds) as diferenca "
                                       +"FROM Ec031 LEFT JOIN Ec03 ON ec03id = ec031esp "+getWherePadrao("AND", Ec03.class)
                                       +" WHERE ec03bem IN (SELECT ab25id FROM Ab25 WHERE "+where+" AND LENGTH(ab25codigo) > 2 "+getWhereEmpresa("AND", Ab25.class)+")" // Tratamento para não trazer códigos inferiores a 3(três) caracteres
                                       + " ORDER BY ec031ano, ec031mes");

      query.setParametrosWhere(where);

      return query;

    } finally {
      closeSession(session);
    }
  }
}
