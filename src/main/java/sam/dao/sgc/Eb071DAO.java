/*
 * Data access for Eb071 rows, each belonging to an Eb07 row through eb071lote and carrying debit
 * and credit accounts, a date, a value and a history text. As in the Eb0711 DAO, the generic save,
 * update and delete overrides throw, and the named methods reach the base class through super. The
 * finders read rows by lote, compute the next eb071lct number and value sums, and find sets of
 * rows sharing every grouping field: findToAgrupamentoByLote lists such sets and
 * findIdsByLancamentosAgrupados returns the ids in one. insertDadosBalancete fills a caller-named
 * table with per-account debit or credit totals, which getBalancete then sums per account, so the
 * inserts must run first.
 */
package sam.dao.sgc;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb071DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class Eb071DAO extends Eb071DAOBase{

    public Eb071DAO(){
	super();
    }

    /**
     * Generic deletes and saves are blocked here, so callers go through deleteEspecificoLote and
     * salvarEspecificoBOLoteContabil instead.
     */
    @Override
    public void delete(Long id) {
	throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido salvar Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    /**
     * Deleta o lançamento através do VO
     * @param lote - Eb071
     * @throws Exception
     */
    public void deleteEspecificoLote(Eb071 lote) throws Exception{
	// super reaches the base delete, bypassing the throwing override in this class.
	super.delete(lote);
    }

    /**
     * Salva o lançamento através do VO
     * @param lote - Eb071
     * @throws Exception
     */
    public void salvarEspecificoBOLoteContabil(Eb071 lote) throws Exception{
	// Uses the base saveOrUpdate, which the public override in this class blocks.
	super.saveOrUpdate(lote);
    }

    /**
     * Retorna uma lista de Eb071 de um lote contábil
     * @param loteId - Long
     * @return List<Eb071>
     * @throws BancoDadosException
     */
    @SuppressWarnings("unchecked")
    public List<Eb071> findByLote(Long loteId) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // Ordered by eb071lct, the number within the lote, so entries come back in numbering
	    // order.
	    Query query = session.createQuery("SELECT * FROM Eb071 WHERE eb071lote = :idLote ORDER BY eb071lct");
	    query.setParametro("idLote", loteId);
	    return query.getList(MultiSQLType.ENTIDADE);
	}catch(Exception e){
	    throw new BancoDadosException("Erro ao localizar lançamento por lote da tabela Eb071.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Localiza lista de Eb071 de uma lista de Eb07
     * @param lotes - Set<Long>
     * @return List<Eb071>
     * @throws BancoDadosException
     */
    @SuppressWarnings("unchecked")
    public List<Eb071> findInLotes(Set<Long> lotes) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // The LEFT JOIN FETCH clauses load each Eb071 together with its Eb0711 children and their
	    // Ab20, both Ab21 accounts and the Ab24. Being left joins, an Eb071 without children or
	    // with a null account or Ab24 is still returned. Results are sorted by lote, then by
	    // eb071lct.
	    Query query = session.createQuery("SELECT * FROM Eb071 eb071 LEFT JOIN FETCH eb071.eb0711s eb0711 LEFT JOIN FETCH eb071.ab21ByEb071ctadeb ctadeb LEFT JOIN FETCH eb071.ab21ByEb071ctacred ctacred LEFT JOIN FETCH eb071.ab24 ab24 LEFT JOIN FETCH eb0711.ab20 ab20 WHERE eb071.eb071lote IN (:idLotes) ORDER BY eb071.eb071lote, eb071.eb071lct");
	    query.setParametro("idLotes", lotes);
	    return query.getList(MultiSQLType.ENTIDADE);
	}catch(Exception e){
	    throw new BancoDadosException("Erro ao localizar lançamentos por lotes.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Localiza o próximo numero do lançamento de um lote específico
     * @param loteId - Long
     * @return Integer
     * @throws BancoDadosException
     */
    public Integer findProxNumLctoByLote(Long loteId) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    Query query = session.createQuery("SELECT MAX(eb071lct) FROM Eb071 WHERE eb071lote = :idLote");
	    query.setParametro("idLote", loteId);
	    // MAX over a lote with no rows is SQL NULL and comes back as null. With eb071lct values 1,
	    // 2 and 5, MAX is 5 and the next number is 6; gaps are not refilled.
	    Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);

	    // Lote sem lançamentos começa pelo número 1
	    return uniqueResult == null ? 1 : uniqueResult + 1;
	}catch(Exception e){
	    throw new BancoDadosException("Erro ao localizar o próximo número do lançamento do lote na tabela Eb071.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Somas os lançamentos contábeis e retorna a soma dos valores
     * @param loteId - Long
     * @param lctoId - Long
     * @return Decimal
     * @throws BancoDadosException
     */
    public Decimal findSomaLctos(Long loteId, Long lctoId) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // Leaves out the row whose eb071id equals lctoId, so only the lote's other entries are
	    // summed: for entries of 100, 40 and 60 with lctoId pointing at the 40, the result is 160.
	    Query query = session.createQuery("SELECT SUM(eb071valor) FROM Eb071 WHERE eb071lote = :idLote AND eb071id <> :idLct ");
	    query.setParametro("idLote", loteId);
	    query.setParametro("idLct", lctoId);
	    Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
	    // SUM over no rows is NULL, so an empty lote, or one holding only the excluded entry,
	    // yields zero rather than null.
	    return uniqueResult == null ? new Decimal(0) : uniqueResult;
	}catch(Exception e){
	    throw new BancoDadosException("Erro ao somar lançamentos do lote na tabela Eb071.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Returns, ordered by id, the eb071id values of rows in the given lotes that match every field
     * of one group. The history is compared case-insensitively because both the column and the
     * bound value are upper-cased.
     */
    @SuppressWarnings("unchecked")
    public List<Long> findIdsByLancamentosAgrupados(List<Long> idsLote, Long ctaDeb, Long ctaCred, Date data, Integer ctacc, Integer ci, String historico){
	Session session = null;
	try{
	    session = openSession();
	    Query query = session.createQuery("SELECT eb071id FROM Eb071 "
		    + "WHERE eb071ctacred = :ctaCred AND eb071ctadeb = :ctaDeb "
		    + "AND eb071data = :data AND eb071ctacc = :ctacc AND eb071ci = :ci AND UPPER(eb071historico) = :historico AND eb071lote in (:idsLote) ORDER BY eb071id");
	    query.setParametro("ctaCred", ctaCred);
	    query.setParametro("ctaDeb", ctaDeb);
	    query.setParametro("data", data);
	    query.setParametro("ctacc", ctacc);
	    query.setParametro("ci", ci);
	    // A null history is bound as null without calling toUpperCase.
	    query.setParametro("historico", historico == null ? null : historico.toUpperCase());
	    query.setParametro("idsLote", idsLote);
	    return query.getList(MultiSQLType.LONG);
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lançamentos contábeis para agrupamento.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Groups the rows of the given lotes by lote, both accounts, date, ctacc, ci and history,
     * keeping only groups of two or more rows along with their count and summed value. Example:
     * three matching rows in one lote valued 10, 20 and 30 give one row with qtd 3 and valorTotal
     * 60, while a row with no twin yields nothing. Since eb071lote is a grouping column, no group
     * spans two lotes.
     */
    public ListResultSet findToAgrupamentoByLote(List<Long> idsLote){
	Session session = null;
	try{
	    session = openSession();
	    Query query = session.createQuery("SELECT eb071lote, eb071ctadeb as ctadeb, eb071ctacred as ctacred, eb071data, eb071ctacc, eb071ci, "
		                            + "eb071historico, COUNT(*) as qtd, SUM(eb071valor) as valorTotal FROM Eb071 WHERE eb071lote in (:idsLote) "
		                            + "GROUP BY eb071lote, eb071ctadeb, eb071ctacred, eb071data, eb071ctacc, eb071ci, eb071historico having count(*) > 1");
	    query.setParametro("idsLote", idsLote);
	    return query.getListResultSet();
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar lançamentos contábeis para agrupamento na tabela Eb071.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Insere os dados do balancete na tabela informada
     * @param tabela - String
     * @param mes - Integer
     * @param ano - Integer
     * @param idsEb07 - Long[]
     * @param debito - boolean
     * @throws BancoDadosException
     */
    public void insertDadosBalancete(String tabela, Integer mes, Integer ano, Long[] idsEb07, boolean debito) throws BancoDadosException{
	// One side, debit or credit, gets the sum; the other side and saldoAnterior get the literal 0.
	// The order must match the INSERT column list.
	String colunas = debito ? "ab21codigo, ab21nome, ab21reduzido, sum(eb071valor) as debito, 0, 0 " : "ab21codigo, ab21nome, ab21reduzido, 0, sum(eb071valor) as credito, 0 ";
	// Debit totals join Ab21 by eb071ctadeb and credit totals by eb071ctacred. Calling once with
	// debito true and once with false writes the two sides as separate rows per account, which
	// getBalancete later adds together.
	String juncao = debito ? "INNER JOIN Ab21 ON ab21id = eb071ctadeb " : "INNER JOIN Ab21 ON ab21id = eb071ctacred ";
	Session session = null;
	try{
	    session = openSession();
	    session.beginTransaction();
	    // The target table comes from the tabela argument and is built into the SQL text; only
	    // numMeses and idsEb07 are bound parameters.
	    Query query = session.createQuery("INSERT INTO "+ tabela +"(ab21codigo, ab21nome, ab21reduzido, debito, credito, saldoAnterior) "
	                            + "SELECT "
	                            + colunas
	                            + "FROM Eb071 "
	                            + "INNER JOIN Eb07 ON eb07id = eb071lote "
	                            + juncao
	                            + "WHERE NUMMESES(MONTH(eb071data), YEAR(eb071data)) = :numMeses AND eb07id in (:idsEb07) "
	                            + RootDAO.getWherePadrao("AND", Eb07.class, getIdClientServer()) + " GROUP BY ab21codigo, ab21nome, ab21reduzido");
	    query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
	    query.setParametro("idsEb07", idsEb07);
	    query.executeUpdate();
	    RootDAO.commit(session);
	}catch (Exception e){
	    RootDAO.rollback(session);
	    throw new BancoDadosException("Erro ao inserir dados do balancete.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna um Query com os dados do balancete para gerar o resultSet
     * @param tabela - String
     * @return Query
     * @throws BancoDadosException
     */
    public Query getBalancete(String tabela) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    // Sums debit, credit and saldoAnterior per account over every row in the table, merging
	    // the separate rows that insertDadosBalancete writes. For example, rows (debit 50, credit
	    // 0) and (debit 0, credit 30) for one account give debit 50 and credit 30. The query is
	    // returned unexecuted.
	    return session.createQuery("SELECT ab21codigo, ab21nome, ab21reduzido, SUM(debito) as debito, SUM(credito) as credito, SUM(saldoAnterior) as saldoAnterior FROM "+ tabela +" GROUP BY ab21codigo, ab21nome, ab21reduzido ORDER BY ab21codigo");
	}catch(Exception e){
	    throw new BancoDadosException("Erro ao atualizar os saldos anteriores do balancete.",e);
	}finally{
	    closeSession(session);
	}
    }
}
