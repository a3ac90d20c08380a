/*
 * Reads and writes Bc031 rows, which hold per-month quantities (balance bc031qtdsdo, entries
 * bc031qtdent, exits bc031qtdsai) for a Bc03 record linked through bc031acum. Each method opens
 * its own session, runs one statement and closes the session in finally. Write methods run in a
 * transaction that is committed on success and rolled back on any exception, which is then
 * rethrown as BancoDadosException. Month and year are compared as one number, built by NUMMESES in
 * SQL and by DBFunctions.getVlrNumMeses in Java. Several methods share a caller-named provisional
 * table: fill it with balances, drop non-latest or zero rows, then read it or empty it.
 */
package sam.dao.sce;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc031DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc03;

public class Bc031DAO extends Bc031DAOBase {

    /**
     *
     * @param thisTabProv Nome da tabela provisória.
     */
    public void insertSaldosIniciaisTerceirosBetweenTipoNumeroItemEntidade(String thisTabProv,
            ParametrosWhere wTipo, Integer numeroInicial, Integer numeroFinal, Integer[] mps,
            ParametrosWhere wNumero, ParametrosWhere wItem, ParametrosWhere wEnt, Date dataUltEnc) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The INSERT ... SELECT below only takes effect once RootDAO.commit runs; if anything
            // throws first, the catch rolls the transaction back, so the provisional table keeps
            // none of the new rows.
            session.beginTransaction();

            // Builds one opening-balance row per group of entidade, item, terceiro (the Ab15
            // reached through bc032tipo) and bc03num, reading only Bc031 rows stored with bc031mes
            // = 0 and bc031ano = 0. The summed bc031qtdsdo goes into the entrada column and
            // bc02data receives dataUltEnc. bc02id is 0, bc02mov is the text 'Saldo Inicial' and
            // bc02retorno is -1. The other quantity columns start at 0.0 and the document columns
            // are null. Items are limited to the ab50mps values in mps.
            Query query = session.createQuery(
                    "INSERT INTO " + thisTabProv + "(bc02id, ab80id, ab80codigo, aa80na, "
                    + "bc02data, ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, "
                    + "ab15idTerc, ab15codigoTerc, ab15nomeTerc, bc02num3, "
                    + "bc02dtemis, ab15codigoLcto, ab15nomeLcto, bc02num, ab59codigo, "
                    + "ab59descr, bc02mov, bc02retorno, bc02qt, dataRetorno, numDocRetorno, "
                    + "entrada, consumoTransferencia, retornado, aRetornar, bc02nfcobertura) "
                    + "SELECT 0, ab80id, ab80codigo, aa80na, :dataUltEnc, ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, "
                    + "ab15terc.ab15id As ab15idTerc, ab15terc.ab15codigo As ab15codigoTerc, ab15terc.ab15nome As ab15nomeTerc, bc03num, "
                    + "null, null, null, null, null, 'Saldo Inicial', -1, null, 0.0, null, null, SUM(bc031qtdsdo), 0.0, 0.0, 0.0, null "
                    + "FROM Bc031 "
                    + "INNER JOIN Bc03 ON bc031acum = bc03id "
                    + "INNER JOIN Bc032 ON bc032acum = bc03id "
                    + "INNER JOIN Ab50 ON bc03item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab15 ab15terc ON bc032tipo = ab15terc.ab15id "
                    + "INNER JOIN Ab80 ON bc032ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "INNER JOIN Ab54 ON bc03stat = ab54id "
                    + "WHERE bc031mes = 0 AND bc031ano = 0 "
                    + "AND bc03num BETWEEN :numInicial AND :numFinal "
                    + wTipo.getWhere("AND") + " AND ab50mps IN (:mps) " + wNumero.getWhere("AND")
                    + wItem.getWhere("AND") + wEnt.getWhere("AND")
                    + getWherePadrao("AND", Bc03.class)
                    + " GROUP BY ab80id, ab80codigo, aa80na, ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab15terc.ab15id, ab15terc.ab15codigo, ab15terc.ab15nome, bc03num "
                    + " ORDER BY ab80codigo, ab15terc.ab15codigo, bc03num, ab50mps, ab50codigo");

            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            // The mps array fills the IN list, so only items whose ab50mps is one of its values
            // are copied.
            query.setParametro("mps", mps);
            // Each ParametrosWhere adds a clause through getWhere and also carries that clause's
            // parameter values, so every one appended to the SQL must be bound here as well, or
            // its placeholders stay unset.
            query.setParametrosWhere(wTipo);
            query.setParametrosWhere(wNumero);
            query.setParametrosWhere(wItem);
            query.setParametrosWhere(wEnt);
            query.setParametro("dataUltEnc", dataUltEnc);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            // Rolls back before wrapping the error; closeSession in finally then runs on both the
            // success path and the failure path.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao localizar os saldos iniciais de terceiros por intervalo de tipo, "
                    + "número, item, entidade para provisória.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * @param idControleArmazenamento Identificador do controle de armazenamento para o qual serão localizados os saldos.
     */
    public Decimal findSaldoMensalByControleArmazenamento(Long idControleArmazenamento, Integer ano, Integer mes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Reads the stored balance of one exact month of one Bc03 record. No transaction is
            // opened because nothing is written.
            Query query = session.createQuery(
                    "SELECT bc031qtdsdo FROM Bc031 "
                    + "INNER JOIN Bc03 ON bc031acum = bc03id "
                    + "WHERE bc031acum = :idBc03 "
                    + "AND bc031mes = :mes "
                    + "AND bc031ano = :ano");

            query.setParametro("idBc03", idControleArmazenamento);
            query.setParametro("ano", ano);
            query.setParametro("mes", mes);
            query.setMaxResults(1);
            // setMaxResults(1) caps the result at one row. Unlike the finders below, no zero is
            // substituted here, so the caller gets whatever getUniqueResult yields when that month
            // has no row.
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o saldo por controle de armazenamento, ano e mês.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the balance of the latest month not after mes/ano for one Bc03 record, or 0 when
     * there is none. Sorting by year and month descending with setMaxResults(1) picks that single
     * row instead of summing. Example: balances 5 in month 1 and 0 in month 2, asked for month 3.
     * With dadosZerados false the zero is skipped and the result is 5; with dadosZerados true the
     * result is 0.
     */
    public Decimal findUltimoSaldoByIdBc031ANDMesANDAno(Long idBc03, Integer mes, Integer ano, boolean dadosZerados) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT bc031qtdsdo FROM Bc031 "
                    + "INNER JOIN Bc03 ON bc031acum = bc03id "
                    + "WHERE bc031acum = :idBc03 "
                    + "AND NUMMESES(bc031mes, bc031ano) <= :numMeses "
                    + ((dadosZerados ? "" : "AND bc031qtdsdo <> 0 ")) //Se não, considera somente os saldos diferentes de 0
                    + "ORDER BY bc031ano DESC, bc031mes DESC");

            query.setParametro("idBc03", idBc03);
            // getVlrNumMeses takes the year first while this method receives the month first;
            // every call in this class passes (ano, mes) in that order.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.setMaxResults(1);
            Decimal saldo = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return saldo != null ? saldo : new Decimal(0); //considera apenas o ultimo saldo, sem somar os demais saldos
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o último saldo por controle de armazenamento, ano e mês.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     *
     * @param thisTabProv Representa o nome da tabela provisória.
     * @param mes Representa o mês de data final do intervalo de saldos.
     * @param ano Representa o ano de data final do intervalo de saldos.
     * @param idAb50 Representa o item que se deseja obter os saldos.
     */
    public void insereSaldosTabProvByIdBc031ANDMesANDAno(String thisTabProv, Integer mes, Integer ano, Long idAb50, ParametrosWhere wheres, ParametrosWhere wheresSemRepetir, String loteInicial, String loteFinal, String serieInicial, String serieFinal, boolean dadosZerados) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();

            //Filtros de lote e série; sem intervalo completo, aceita também os registros sem lote/série
            String clausulaLote = " AND (bc03lote BETWEEN :loteInicial AND :loteFinal ";
            // The null bound is later bound as an empty string. With loteInicial "A" and loteFinal
            // null, the clause becomes bc03lote BETWEEN 'A' AND '' OR bc03lote IS NULL.
            if(loteInicial == null || loteFinal == null)
                clausulaLote += "OR bc03lote IS NULL ";
            clausulaLote += ") ";
            // The serie filter follows the same rule and the same empty-string binding as the lote
            // filter.
            String clausulaSerie = " AND (bc03serie BETWEEN :serieInicial AND :serieFinal ";
            if(serieInicial == null || serieFinal == null)
                clausulaSerie += "OR bc03serie IS NULL ";
            clausulaSerie += ") ";
            
            // For every Bc03 record of the item that passes the filters, copies all its monthly
            // balances up to the requested month into the provisional table. nummeses is stored as
            // bc031ano * 12 + bc031mes, so year 2, month 3 gives 27. Several rows per bc031acum
            // are expected; findIdsSaldosNaoUltimos and deleteSaldosProvisoria can reduce them to
            // the latest one. With dadosZerados false, records whose current bc03qtdatu is zero
            // are left out entirely, not just their zero months.
            Query query = session.createQuery(
                "INSERT INTO " + thisTabProv + "(bc031id, bc031acum, "
                    + "nummeses, bc031qtdsdo) "
                    + "SELECT bc031id, bc031acum, (bc031ano * 12 + bc031mes) as nummeses, bc031qtdsdo FROM Bc031 "
                    + "WHERE bc031acum IN ("
                        + "SELECT bc03id FROM Bc03 "
                        + "INNER JOIN Ab54 ON bc03stat = ab54id "
                        + "INNER JOIN Ab19 ON bc03local = ab19id "
                        + "WHERE bc03item = :idItem "
                        + wheres.getWhere("AND")
                        + wheresSemRepetir.getWhere("AND")
                        + clausulaLote
                        + clausulaSerie
                        + (dadosZerados ? "" : " AND bc03qtdatu <> 0") // se não, considera somente os saldos diferentes de 0
                        + getWherePadrao("AND", Bc03.class)
                    + ") AND NUMMESES(bc031mes, bc031ano) <= :numMeses"
                    + " ORDER BY bc031acum, (bc031ano * 12 + bc031mes) DESC"
            );

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.setParametro("idItem", idAb50);
            query.setParametrosWhere(wheres);
            query.setParametrosWhere(wheresSemRepetir);
            // Null bounds are bound as "" because the BETWEEN placeholders stay in the SQL even
            // when the IS NULL alternative is added.
            query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
            query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
            query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
            query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao inserir registros (saldos) em tabela temporária.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     *
     * @param thisTabProv Representa o nome da tabela provisória.
     * @param mes Representa o mês de data final do intervalo de saldos.
     * @param ano Representa o ano de data final do intervalo de saldos.
     * @param idAb50 Representa o item que se deseja obter os saldos.
     */
    public void insereSaldosTabProvByIdBc031ANDMesANDAno(String thisTabProv, Integer mes, Integer ano, Long idAb50) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            // Same copy as the filtered overload, but restricted only by the item and the base
            // filter. There are no Ab54/Ab19 joins and no lote/serie range, and records with zero
            // bc03qtdatu are kept.
            Query query = session.createQuery(
                "INSERT INTO " + thisTabProv + "(bc031id, bc031acum, "
                    + "nummeses, bc031qtdsdo) "
                    + "SELECT bc031id, bc031acum, (bc031ano * 12 + bc031mes) as nummeses, bc031qtdsdo FROM Bc031 "
                    + "WHERE bc031acum IN ("
                        + "SELECT bc03id FROM Bc03 "
                        + "WHERE bc03item = :idItem "
                        + getWherePadrao("AND", Bc03.class)
                    + ") AND NUMMESES(bc031mes, bc031ano) <= :numMeses"
                    + " ORDER BY bc031acum, (bc031ano * 12 + bc031mes) DESC"
            );

            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.setParametro("idItem", idAb50);
            query.executeUpdate();

            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao inserir registros (saldos) em tabela temporária.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Empties the whole provisional table. The name is concatenated into the SQL, so it must be a
     * valid table name.
     */
    public void deleteDadosProvisoria(String thisTabProv) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            session.createQuery("DELETE FROM " + thisTabProv).executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar registros de tabela provisória.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Removes the provisional rows whose bc031id is in ids, such as the list returned by
     * findIdsSaldosNaoUltimos.
     */
    public void deleteSaldosProvisoria(String thisTabProv, List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM " + thisTabProv + " WHERE bc031id IN (:bc031ids)");
            query.setParametro("bc031ids", ids);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar registros (saldos) de tabela provisória.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Lists the bc031id of every provisional row that is not in its record's latest month. The
     * subquery takes MAX(nummeses) per bc031acum, and a row is excluded when its (nummeses,
     * bc031acum) pair matches. Example: record 7 with nummeses 25 and 27 returns only the id of
     * the 25 row. Two rows sharing the maximum are both kept out of the list.
     */
    public List<Long> findIdsSaldosNaoUltimos(String thisTabProv) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT bc031id FROM " + thisTabProv + " "
                    + "WHERE (nummeses, bc031acum) NOT IN "
                    + "(SELECT MAX(nummeses),bc031acum FROM " + thisTabProv + " GROUP BY bc031acum)");
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o saldo por controle de armazenamento, ano e mês.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Drops provisional rows whose balance is exactly zero. Run after the non-latest rows are
     * removed, this leaves only records whose latest balance is nonzero.
     */
    public void deleteSaldosZeradosProvisoria(String thisTabProv) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            session.createQuery("DELETE FROM " + thisTabProv + " WHERE bc031qtdsdo = 0").executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar registros (saldos zerados) de tabela provisória.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns each provisional row as a bc031acum, bc031qtdsdo pair. The SQL has no ORDER BY.
     */
    public ListResultSet findSaldosProvisoria(String thisTabProv) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("SELECT bc031acum, bc031qtdsdo FROM " + thisTabProv);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter id e saldo na tabela provisória.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Same latest-balance lookup as the four-argument version with dadosZerados true, but without
     * the Bc03 join. A zero month can therefore be the result, and 0 is returned when no month up
     * to mes/ano exists.
     */
    public Decimal findUltimoSaldoByIdBc031ANDMesANDAno(Long idBc03, Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT bc031qtdsdo FROM Bc031 "
                    + "WHERE bc031acum = :idBc03 "
                    + "AND NUMMESES(bc031mes, bc031ano) <= :numMeses "
                    + "ORDER BY bc031ano DESC, bc031mes DESC");

            query.setParametro("idBc03", idBc03);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.setMaxResults(1);
            Decimal saldo = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return saldo != null ? saldo : new Decimal(0); //considera apenas o ultimo saldo, sem somar os demais saldos
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o último saldo por controle de armazenamento, ano e mês.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums the balances of every Bc03 record of the item held for entidade idAb80 (through
     * bc032ent) that has a row in exactly the given month. Earlier months are not carried forward,
     * so a record with no row in that month adds nothing. SUM over no rows yields null, which
     * becomes 0.
     */
    public Decimal findUltimoSaldoByItemEntStatMesAno(Long idAb50, Long idAb80, Integer mes, Integer ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT SUM(bc031qtdsdo) as bc031qtdsdo FROM Bc031 "
                    + "INNER JOIN Bc03 ON bc03id = bc031acum "
                    + "INNER JOIN Bc032 ON bc032acum = bc03id "
                    + "WHERE NUMMESES(bc031mes, bc031ano) = :numMeses "
                    + "AND bc03item = :idAb50 "
                    + "AND bc032ent = :idAb80 "
                    + getWherePadrao("AND", Bc03.class));
            query.setParametro("idAb50", idAb50);
            query.setParametro("idAb80", idAb80);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            Decimal somatorio = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return (somatorio != null) ? somatorio : new Decimal(0); //consiste o valor de retorno
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o último saldo por controle de armazenamento, ano e mês.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Totals entries and exits of all the item's Bc03 records per year and month, oldest first.
     * Each row holds ano, mes, entradas and saidas.
     */
    public ListResultSet findSaldosMensaisByItem(Long idAb50) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT bc031ano, bc031mes, SUM(bc031qtdent) As entradas, SUM(bc031qtdsai) As saidas FROM Bc031 "
                    + "INNER JOIN Bc03 ON bc031acum = bc03id "
                    + "WHERE bc03item = :idAb50 " + getWherePadrao("AND", Bc03.class)
                    + "GROUP BY bc031ano, bc031mes "
                    + "ORDER BY bc031ano, bc031mes");

            query.setParametro("idAb50", idAb50);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar os saldos mensais agrupados por ano e mes do item desejado.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc031qtdent for one record over the month range, both ends included. An empty range
     * gives a null SUM, which is turned into 0.
     */
    public Decimal findSomaEntradasByControleArmazenamentoBetweenPeriodo(Long idControleArmazenamento, Integer mesInicial, Integer anoInicial, Integer mesFinal, Integer anoFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(
                    "SELECT SUM(bc031qtdent) As somaEntradas FROM Bc031 "
                    + "INNER JOIN Bc03 ON bc031acum = bc03id "
                    + "WHERE bc031acum = :idBc03 "
                    + "AND NUMMESES(bc031mes, bc031ano) BETWEEN :numMesesInicial AND :numMesesFinal");

            query.setParametro("idBc03", idControleArmazenamento);
            query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(anoInicial, mesInicial));
            query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(anoFinal, mesFinal));
            query.setMaxResults(1);
            Decimal somaEntradas = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            return somaEntradas != null ? somaEntradas : new Decimal(0); // Caso o retorno seja nulo, garante retornar o valor zerado.
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma das entradas do controle de armazenamento informado no intervalo de período.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * For every record in ids, deletes the monthly rows from mes/ano onward, the given month
     * included.
     */
    public void deleteSaldosMensaisByControleAndDataMaiorIgualInformada(Set<Long> ids, int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Bc031 WHERE bc031acum IN (:bc03ids) AND NUMMESES(bc031mes, bc031ano) >= :numMeses");
            query.setParametro("bc03ids", ids);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos mensais por controle de armazenamento com data maior ou igual a informada.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deletes one record's monthly rows up to and including mes/ano.
     */
    public void deleteSaldosMensaisByControleAndDataMenorIgualInformada(Long id, int mes, int ano) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Bc031 WHERE bc031acum = :bc03id AND NUMMESES(bc031mes, bc031ano) <= :numMeses");
            query.setParametro("bc03id", id);
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(ano, mes));
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos mensais por controle de armazenamento com data menor ou igual a informada.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Deletes every monthly row of the given Bc03 records, whatever the month.
     * Bc032DAO.deleteSaldosTerceirosByIds removes the Bc032 rows keyed by the same ids.
     */
    public void deleteSaldosMensaisByIds(Set<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            session.beginTransaction();
            Query query = session.createQuery("DELETE FROM Bc031 WHERE bc031acum IN (:bc03ids)");
            query.setParametro("bc03ids", ids);
            query.executeUpdate();
            RootDAO.commit(session);
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar saldos mensais por ids.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
