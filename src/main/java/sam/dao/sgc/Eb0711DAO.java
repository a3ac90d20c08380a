/*
 * Data access for Eb0711 rows, which link to Eb071 rows through eb0711lct and carry a cost-centre
 * id (eb0711cc) and a value. The inherited generic save, update and delete are overridden to
 * throw, so rows are removed only through the named methods here, which reach the base
 * implementation with super. Each method opens its own session and closes it in a finally block.
 * The delete methods also begin a transaction, commit on success, and on any exception roll back
 * and rethrow it wrapped in BancoDadosException.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb0711DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb0711;

public class Eb0711DAO extends Eb0711DAOBase{

    public Eb0711DAO(){
        super();
    }

    /**
     * Blocking this overload means a plain delete by id on this DAO always fails at run time, so
     * the rateio must be removed through deleteEspecificoRateio or the bulk delete methods below.
     */
    @Override
    public void delete(Long id) {
	throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    @Override
    public void delete(EntidadeMultitec multitec) throws Exception {
	throw new UnsupportedOperationException("Não é permitido excluir Lançamentos Contábeis através deste método utilize o Businnes Object");
    }

    /**
     * save, saveOrUpdate and update throw as well, so this DAO offers no write path for Eb0711
     * other than its deletes.
     */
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
     * Deleta através do VO
     * @param rateio - Eb0711
     * @throws Exception
     */
    public void deleteEspecificoRateio(Eb0711 rateio) throws Exception{
	// Calling super skips the throwing override above and runs the base class delete for this
	// single entity.
	super.delete(rateio);
    }

    /**
     * Deleta um ou mais rateios através dos ids dos lançamentos agrupados
     * @param ids - Lista de ids dos lançamentos agrupados
     */
    public void deletaRateioDosLancamentosAgrupados(List<Long> ids){
	Session session = null;
	try{
	    session = openSession();
	    session.beginTransaction();
	    // The whole id list is bound to the IN list, so the Eb0711 rows of every given id are
	    // removed in one statement inside one transaction.
	    Query query = session.createQuery("DELETE FROM Eb0711 WHERE eb0711lct in (:ids)");
	    query.setParametro("ids", ids);
	    query.executeUpdate();
	    RootDAO.commit(session);
	}catch (Exception e){
	    RootDAO.rollback(session);
	    throw new BancoDadosException("Erro ao deletar Lançamentos Contábeis agrupados por outro Lançamento.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna um ListResultSet com GROUP BY nos centro de custo e a soma dos valores
     * @param ids - Lista de ids dos lançamentos
     * @return ListResultSet
     */
    public ListResultSet findSumValorByLct(List<Long> ids){
	Session session = null;
	try{
	    session = openSession();
	    // Sums across all given ids per cost centre: rows (cc 5, 10) under one id and (cc 5, 15)
	    // under another yield a single row (5, 25).
	    Query query = session.createQuery("SELECT eb0711cc, SUM(eb0711valor) AS valorTotal FROM Eb0711 WHERE eb0711lct IN (:lcts) GROUP BY eb0711cc");
	    query.setParametro("lcts", ids);
	    return query.getListResultSet();
	}catch (Exception e){
	    throw new BancoDadosException("Erro ao localizar valor total dos rateios da tabela Eb0711.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Retorna uma lista de Eb0711 de um lançamento contábil
     * @param lancamentoId - Long
     * @return List<Eb0711>
     * @throws BancoDadosException
     */
    @SuppressWarnings("unchecked")
    public List<Eb0711> findByLancamento(Long lancamentoId) throws BancoDadosException{
	Session session = null;
	try{
	    session = openSession();
	    Query query = session.createQuery("SELECT * FROM Eb0711 WHERE eb0711lct = :idLcto");
	    query.setParametro("idLcto", lancamentoId);
	    // ENTIDADE makes getList map each row to an Eb0711 entity; the unchecked cast to
	    // List<Eb0711> relies on that mapping.
	    return query.getList(MultiSQLType.ENTIDADE);
	}catch(Exception e){
	    throw new BancoDadosException("Erro ao localizar rateio por lançamento da tabela Eb0711.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Deleta os centros de custo do lançamento contábil
     * @param lctoId - Long
     */
    public void deletaCCDoLcto(Long lctoId){
	Session session = null;
	try{
	    session = openSession();
	    session.beginTransaction();
	    // Unlike deletaRateioDosLancamentosAgrupados, this removes the rows of a single eb0711lct
	    // value.
	    Query query = session.createQuery("DELETE FROM Eb0711 WHERE eb0711lct = :eb071id");
	    query.setParametro("eb071id", lctoId);
	    query.executeUpdate();
	    RootDAO.commit(session);
	}catch (Exception e){
	    RootDAO.rollback(session);
	    throw new BancoDadosException("Erro ao deletar centros de custo do lançamento - Eb0711.",e);
	}finally{
	    closeSession(session);
	}
    }

    /**
     * Returns the query itself with the Eb07 id array bound, not its results. Rows join Eb0711 to
     * Eb071 by eb0711lct, to Eb07 by eb071lote and to Ab20 by eb0711cc, and are ordered by
     * eb0711lct so the rows of one lancamento are adjacent. Because the joins are inner, an Eb0711
     * row lacking a match in any of those tables is left out. There is no catch, so exceptions
     * propagate unwrapped while closeSession still runs.
     */
    public Query getRateiosByLote(Long[] ids) {
	Session session = null;
	try{
	    session = openSession();

	    Query query = session.createQuery("SELECT eb071ctacc, eb0711lct, eb0711valor, ab20codigo, ab20nome" 
		                            + " FROM Eb0711 INNER JOIN Eb071 ON eb071id = eb0711lct" 
		                            + " INNER JOIN Eb07 ON eb07id = eb071lote"
		                            + " INNER JOIN Ab20 ON ab20id = eb0711cc"
		                            + " WHERE eb07id IN (:idsEb07)"
		                            + this.getWherePadrao("AND", Eb07.class) + " ORDER BY eb0711lct");

	    query.setParametro("idsEb07", ids);
	    return query;

	}finally{
	    closeSession(session);
	}
    }
}
