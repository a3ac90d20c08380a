/*
 * Reads and deletes rows of Da601, the entries that tie a Da60 cash-control record (da601ctrl) to
 * a financial entry in Da11 (da601lct) and, for deletes, to a document (da601doc). Every method
 * opens its own Session, builds one SQL string with named parameters, runs it and closes the
 * session in finally, so no state is shared between calls and no call order is needed. Any failure
 * is wrapped in BancoDadosException with a Portuguese message. The two deletes also run inside a
 * transaction that is committed on success and rolled back on failure. The two Decimal lookups
 * return zero instead of null.
 */
package sam.dao.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da601DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.scf.Da60;

/**
 * Holds no fields of its own; openSession, getWherePadrao, commit and rollback used below are
 * inherited through Da601DAOBase.
 */
public class Da601DAO extends Da601DAOBase {

   public Da601DAO() {
   }

   /**
    * Encontra o id do lançamento do controle de caixa através do id do lançamento financeiro.
    *
    * @param idLctoFinanceiro
    * @return
    * @throws BancoDadosException
    */
   public Long findIdLctoCaixaByIdLctoFinanceiro(Long idLctoFinanceiro) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The join to Da60 lets getWherePadrao, given Da60.class, add its standard filter on the
         // control record. setMaxResults(1) keeps one id when a financial entry appears in several
         // Da601 rows, and with no ORDER BY which row is returned is not fixed.
         Query query = session.createQuery("SELECT da601id FROM Da601 "
               + "INNER JOIN Da60 ON da601ctrl = da60id "
               + "WHERE da601lct = :da11id " + getWherePadrao("AND", Da60.class));
         query.setMaxResults(1);
         query.setParametro("da11id", idLctoFinanceiro);
         return (Long) query.getUniqueResult(MultiSQLType.LONG);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao obter id do lançamento de caixa pelo id "
               + "do lançamento financeiro.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra o id do último lançamento financeiro de um controle de caixa.
    *
    * @param idCtrlCaixa
    * @return
    * @throws BancoDadosException
    */
   public Long findUltimoLctoFinByIdCtrlCaixa(Long idCtrlCaixa) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Sorting by da601id descending and keeping one row yields the most recently inserted
         // entry that has a financial link. For example, rows 10 (lct 500), 11 (lct null) and 12
         // (lct 510) give 510, and the IS NOT NULL test skips rows with no link.
         Query query = session.createQuery("SELECT da601lct FROM Da601 "
               + "WHERE da601ctrl = :da60id AND da601lct IS NOT NULL "
               + "ORDER BY da601id DESC");
         query.setMaxResults(1);
         query.setParametro("da60id", idCtrlCaixa);
         return (Long) query.getUniqueResult(MultiSQLType.LONG);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao obter id do último lançamento financeiro "
               + "a partir do id do controle de caixa.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Verifica se o lançamento financeiro consta em um caixa fechado.
    * @param idLctoFinanceiro
    * @return boolean
    * @throws BancoDadosException
    */
   public boolean lctoConstaEmCaixaFechado(Long idLctoFinanceiro) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // A closed cash control is one whose da60dtf is filled in. The count is compared with
         // zero, so one matching row or many both give true.
         Query query = session.createQuery("SELECT COUNT(*) FROM Da601 "
               + "INNER JOIN Da60 ON da601ctrl = da60id "
               + "WHERE da601lct = :da11id AND da60dtf IS NOT NULL "
               + getWherePadrao("AND", Da60.class));
         query.setParametro("da11id", idLctoFinanceiro);
         return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao verificar existência do lançamento no movimento de caixa.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra o valor do suprimento inicial de um controle de caixa (zero se não houver).
    *
    * @param idControleCaixa
    * @return
    * @throws BancoDadosException
    */
   public Decimal findValorSuprimentoInicialByIdControleCaixa(Long idControleCaixa) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // The initial supply is taken as the first Da601 row of the control by ascending da601id.
         // The LEFT JOIN keeps that row even without a Da11 match; in that case da11valor is null
         // and the method returns zero, as it does for a control with no rows.
         Query query = session.createQuery("SELECT da11valor FROM Da601 "
               + "LEFT JOIN Da11 ON da601lct = da11id "
               + "WHERE da601ctrl = :da60id "
               + "ORDER BY da601id");
         query.setMaxResults(1);
         query.setParametro("da60id", idControleCaixa);
         Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
         return (uniqueResult != null) ? uniqueResult : new Decimal(0);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao encontrar valor do suprimento inicial "
               + "a partir do id do controle de caixa.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra os valores agrupados por tipo através do id do controle de caixa e do D/C.
    *
    * @param idControleCaixa
    * @param dc
    * @return
    * @throws BancoDadosException
    */
   public ListResultSet findValoresAgrupTipoByIdControleCaixaAndDebCred(Long idControleCaixa, int dc)
         throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Sums da112valor, the Da112 detail rows of each financial entry, per Ab15 type for
         // entries whose da11dc equals dc. The result has one row per type, ordered by type code,
         // and types with no matching details produce no row.
         Query query = session.createQuery("SELECT ab15id, ab15codigo, ab15nome, "
               + "SUM(da112valor) AS valor FROM Da601 "
               + "INNER JOIN Da11 ON da601lct = da11id "
               + "INNER JOIN Da112 ON da112lct = da11id "
               + "INNER JOIN Ab15 ON da112tipo = ab15id "
               + "WHERE da601ctrl = :da60id "
               + "AND da11dc = :dc "
               + "GROUP BY ab15id, ab15codigo, ab15nome "
               + "ORDER BY ab15codigo");
         query.setParametro("da60id", idControleCaixa);
         query.setParametro("dc", dc);
         return query.getListResultSet();
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao encontrar valores agrupados por tipo "
               + "a partir do id do controle de caixa e débito/crédito.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra a soma dos valores através do id do controle de caixa, do D/C e do tipo de documento.
    *
    * @param idControleCaixa
    * @param dc
    * @param idTipo
    * @return
    * @throws BancoDadosException
    */
   public Decimal findValoresAgrupTipoByIdControleCaixaAndDebCredAndTipoDoc(Long idControleCaixa,
         int dc, Long idTipo) throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Uses the same joins as the grouped query but is restricted to one type, so SUM yields a
         // single value. SUM over no rows is SQL NULL, which the next lines turn into zero.
         // Example: details of 30.00 and 20.00 of type 4 in entries with the given dc give 50.00.
         Query query = session.createQuery("SELECT SUM(da112valor) AS valor FROM Da601 "
               + "INNER JOIN Da11 ON da601lct = da11id "
               + "INNER JOIN Da112 ON da112lct = da11id "
               + "WHERE da601ctrl = :da60id "
               + "AND da11dc = :dc "
               + "AND da112tipo = :idAb15 ");
         query.setParametro("da60id", idControleCaixa);
         query.setParametro("dc", dc);
         query.setParametro("idAb15", idTipo);
         Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
         return (uniqueResult != null) ? uniqueResult : new Decimal(0);
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao encontrar valores agrupados por tipo "
               + "a partir do id do controle de caixa, débito/crédito e tipo de documento.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra os lançamentos financeiros através do id do controle de caixa.
    *
    * @param idControleCaixa
    * @return
    * @throws BancoDadosException
    */
   public ListResultSet findLancamentosFinanceirosByIdControleCaixa(Long idControleCaixa)
         throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Returns one row per Da601 entry with its Da11 header; the INNER JOIN drops entries
         // without a financial link. Rows are ordered by entry date, then time, then id, so
         // entries at the same instant keep insertion order.
         Query query = session.createQuery("SELECT da601id, da601data, da601hora, da11dc, "
               + "da11hist, da11valor FROM Da601 "
               + "INNER JOIN Da11 ON da601lct = da11id "
               + "WHERE da601ctrl = :da60id "
               + "ORDER BY da601data, da601hora, da601id");
         query.setParametro("da60id", idControleCaixa);
         return query.getListResultSet();
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao encontrar lançamentos financeiros "
               + "a partir do id do controle de caixa.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra os lançamentos na tesouraria através do id do controle de caixa.
    *
    * @param idControleCaixa
    * @return
    * @throws BancoDadosException
    */
   public ListResultSet findLancamentosTesourariaByIdControleCaixa(Long idControleCaixa)
         throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Expands each entry into its Da112 detail rows, so an entry with three details yields
         // three rows that repeat da601id, date and history. The trailing sort keys keep the
         // details of one entry together, ordered by type code.
         Query query = session.createQuery("SELECT da601id, da601data, da601hora, da11id, da11dc, "
               + "da11hist, da112valor, ab15codigo, ab15nome FROM Da601 "
               + "INNER JOIN Da11 ON da601lct = da11id "
               + "INNER JOIN Da112 ON da112lct = da11id "
               + "INNER JOIN Ab15 ON da112tipo = ab15id "
               + "WHERE da601ctrl = :da60id "
               + "ORDER BY da601data, da601hora, da601id, da11id, ab15codigo, ab15nome");
         query.setParametro("da60id", idControleCaixa);
         return query.getListResultSet();
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao encontrar lançamentos na tesouraria "
               + "a partir do id do controle de caixa.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Encontra os lançamentos na tesouraria através do id do lançamento do controle de caixa.
    *
    * @param idLctoControleCaixa
    * @return
    * @throws BancoDadosException
    */
   public ListResultSet findLancamentosTesourariaByIdLctoControleCaixa(Long idLctoControleCaixa)
         throws BancoDadosException {
      Session session = null;
      try {
         session = openSession();
         // Selects a single Da601 row by its own id and returns only its detail rows, each with
         // document number, due date and bank fields.
         Query query = session.createQuery("SELECT da112valor, ab15codigo, ab15nome, da112num, "
               + "da112dtvcto, da112numbco, da112agebco, da112ctabco, da112clibco FROM Da601 "
               + "INNER JOIN Da11 ON da601lct = da11id "
               + "INNER JOIN Da112 ON da112lct = da11id "
               + "INNER JOIN Ab15 ON da112tipo = ab15id "
               + "WHERE da601id = :da601id "
               + "ORDER BY ab15codigo, ab15nome");
         query.setParametro("da601id", idLctoControleCaixa);
         return query.getListResultSet();
      } catch (Exception e) {
         throw new BancoDadosException("Erro ao encontrar lançamentos na tesouraria "
               + "a partir do id do lcto do controle de caixa.", e);
      } finally {
         RootDAO.closeSession(session);
      }
   }

   /**
    * Removes every Da601 row pointing at the financial entry inside a transaction. Commit comes
    * after executeUpdate, so nothing is applied if the delete fails.
    */
   public void deleteLancamentosByLctoFinanc(Long idLctoFinanceiro) {

      Session session = null;
      try {
         session = openSession();
         session.beginTransaction();

         Query query = session.createQuery("DELETE FROM Da601 "
               + "WHERE da601lct = :da11id ");
         query.setParametro("da11id", idLctoFinanceiro);
         query.executeUpdate();

         commit(session);
      } catch (Exception e) {
         // Rolling back before throwing undoes a partial delete. The wrapped exception then
         // reaches the caller, and closeSession still runs in finally.
         rollback(session);
         throw new BancoDadosException("Erro ao deletar lançamentos do caixa.", e);
      } finally {
         closeSession(session);
      }
   }

   /**
    * Exclui os lançamentos do caixa vinculados ao documento.
    *
    * @param idDoc
    * @throws BancoDadosException
    */
   public void deleteLancamentosByIdDoc(Long idDoc) {
      Session session = null;
      try {
         session = openSession();
         session.beginTransaction();

         Query query = session.createQuery("DELETE FROM Da601 "
               + "WHERE da601doc = :ea01id ");
         query.setParametro("ea01id", idDoc);
         query.executeUpdate();

         commit(session);
      } catch (Exception e) {
         rollback(session);
         throw new BancoDadosException("Erro ao deletar documento vinculado ao caixa.", e);
      } finally {
         closeSession(session);
      }
   }
}
