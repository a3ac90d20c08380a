/*
 * Reads and deletes Ab761 rows, each tied to a composition (Ab76) through ab761comp and to a
 * process (Ab73) through ab761proc. Every method opens a session, builds SQL with named
 * parameters, binds them, runs the query, wraps any exception in BancoDadosException and closes
 * the session in finally. The read methods return entities, ids, a maximum sequence or raw result
 * sets. Only the delete runs in a transaction, committing after executeUpdate and rolling back on
 * failure. Two of the queries multiply the Ab7611 component quantity by a caller-supplied index.
 */
package sam.dao.cgs;

import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab761DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab76;
import cadastro.Ab761;

public class Ab761DAO extends Ab761DAOBase {

	/**
	 * Retorna lista de processos baseado na composicao informada
	 * 
	 * @param idComposicao
	 * @return lista de processos
	 */
	public List<Ab761> findByIdComposicao(Long idComposicao) throws BancoDadosException {
		// Declared before the try so the finally block can reach it; it is still null there if
		// openSession fails.
		Session session = null;
		try{
			session = openSession();
			// The inner joins drop any Ab761 row whose process or composition item has no match.
			// The sort groups rows by sequence and puts higher ab761adiantamento values first
			// within equal sequences.
			Query query = session.createQuery (
				  "SELECT * FROM Ab761 INNER JOIN Ab76 ON ab76id = ab761comp "
				+ "INNER JOIN Ab73 ON ab761proc = ab73id "
				+ "INNER JOIN Ab50 ON ab76item = ab50id "
				+ "WHERE ab761comp = :idComposicao "
				+ getWherePadrao("AND", Ab76.class)
				+ " ORDER BY ab761seqant, ab761seq, ab761adiantamento desc, ab761ultproc, ab73codigo, ab50codigo");
			query.setParametro("idComposicao", idComposicao);
			// ENTIDADE maps each row to an entity, matching the method's List<Ab761> return type.
			return query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista de Ab761 baseado no id da composição (ab76id)", e);
		}finally {
			RootDAO.closeSession(session);
		}
	}


    /**
     * Retorna os processos de uma composicao em um determinado intervalo de sequencias.
     * @param idComposicao
     * @param intervaloProcesso
     * @param seqInicial
     * @param seqFinal
     * @return Processos
     */
	public List<Ab761> findByIdComposicaoBetweenProcessoAndSeq(Long idComposicao, ParametrosWhere intervaloProcesso, Integer seqInicial,Integer seqFinal)throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			// The interval text comes from intervaloProcesso.getWhere("AND"), and its parameters
			// are bound by setParametrosWhere below, so both calls are needed. BETWEEN is
			// inclusive: seqInicial 10 and seqFinal 30 keep sequences 10, 20 and 30.
			Query query=session.createQuery(
					   "SELECT * "
					+ "FROM Ab761 INNER JOIN Ab76 ON ab76id = ab761comp "
					+ "INNER JOIN Ab73 ON ab761proc = ab73id "
					+ "WHERE ab761comp = :ab76id "
					+ intervaloProcesso.getWhere("AND")
					+ " AND ab761seq BETWEEN :seqInicial AND :seqFinal "
					+ getWherePadrao("AND", Ab76.class)
					+ " ORDER BY ab761seq" );
			query.setParametro("ab76id", idComposicao);
			query.setParametrosWhere(intervaloProcesso);
			query.setParametro("seqInicial", seqInicial);
			query.setParametro("seqFinal", seqFinal);
			return query.getList(MultiSQLType.ENTIDADE);
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lista de Ab761 baseado no id da composição, processo e sequência.", e);
		}finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna a ultima sequencia de processo da composicao
	 * @param idComposicao
	 * @return
	 * @throws BancoDadosException
	 */
	public Integer findUltimaSeqByComposicao(Long idComposicao)throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// MAX collapses the matches into one row; when the composition has no Ab761 rows, SQL
			// returns NULL rather than zero.
			Query query = session.createQuery(
					   "SELECT MAX(ab761seq) As seq FROM Ab761 INNER JOIN Ab76 ON ab76id = ab761comp "
					+ "WHERE ab761comp = :ab76id "
					+ getWherePadrao("AND", Ab76.class));
			query.setParametro("ab76id", idComposicao);
			query.setMaxResults(1);
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar última sequência de processo da composição.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna lista de id de processo baseado na composicao informada
	 * @param idComposicao
	 * @return lista de id
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsProcessoByIdComposicao(Long idComposicao) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			// There is no join to Ab76 and no getWherePadrao here, so this read skips the standard
			// filter the other queries apply. There is no DISTINCT either, so a process linked
			// twice yields its id twice.
			Query query = session.createQuery (
				  "SELECT ab761proc FROM Ab761"
				+ " WHERE ab761comp = :idComposicao");
			query.setParametro("idComposicao", idComposicao);
			return query.getList(MultiSQLType.LONG);
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista de processos baseado no id da composição (ab76id)", e);
		}finally {
			RootDAO.closeSession(session);
		}
	}

	 /**
	  * Localiza os dados dos processos, incluindo os itens componentes, da composição informada. A quantidade do componente é multiplicada pelo índice de produção.
	  * @param composicao
	  * @param indice
	  * @return Processos do item
	  */
	public ResultSetControl findProcessoAndComponentesByComposicao(Long composicao, Decimal indice){
		Session session = null;
		try{
			session = openSession();
			
			// indice is written into the SQL text through string concatenation rather than bound.
			// For example, ab7611qt 2.5 with indice 4 returns 10 as ab7611qt.
			Query query=session.createQuery(""
					+ "SELECT ab73codigo, ab73descr, ab50codigo, ab50id, aa50na, ab50mps, ab50umu, ab7611id, ab7611formula, (ab7611qt * "+ indice +") as ab7611qt "
					+ "FROM Ab761 "
					+ "INNER JOIN Ab76 ON ab76id = ab761comp "
					+ "INNER JOIN Ab73 ON ab73id = ab761proc "
					+ "LEFT JOIN Ab7611 ON ab761id = ab7611proc "
					+ "LEFT JOIN Ab50 ON ab7611item = ab50id "
					+ "LEFT JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ab761comp = :composicao "
					+ getWherePadrao("AND", Ab76.class)
					+ "ORDER BY ab761seq, ab73codigo, ab7611seq");
			query.setParametro("composicao", composicao);
			// LEFT JOINs keep a process that has no Ab7611 component; its item columns come back
			// null.
			return query.getResultSetControl();
		}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar os dados da composição informada", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
     * Retorna a ListResultSet para explodir o nivel de uma composicao
     * @param idItem
     * @param formula
     * @param indice
     * @return ListResultSet
     * @throws BancoDadosException
     */
	@SuppressWarnings("deprecation")
	public ListResultSet findExplosaoNivelComposicaoComponentes(Long idItem, int formula, Decimal indice) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();
			// This query selects by item and formula instead of composition id. indice is bound as
			// :indice, and qtMultiplicada is returned next to the raw ab7611qt. Because Aa50 is
			// inner-joined on a column that comes from the left-joined Ab50, a process with no
			// component row has a null ab50item and drops out.
			Query query=session.createQuery(""
					+ "SELECT ab76id, ab76formula, ab73codigo, ab73descr, ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50itemterc, "
					+ "ab50tipo, ab50leadtime, ab50pmatu, ab50custo, ab50maior, ab50menor, ab50ultimo, ab50precolivre, ab50precolivre1, "
					+ "ab761seq, "
					+ "ab7611formula, ab7611perda, ab7611qt, ab7611qtfixa, (ab7611qt * :indice) as qtMultiplicada, ab7611procedim, ab7611id, "
					+ "ab50vlr0, ab50vlr1, ab50vlr2, ab50vlr3, ab50vlr4, "
					+ "ab50vlr5, ab50vlr6, ab50vlr7, ab50vlr8, ab50vlr9, "
					+ "ab50vlr10, ab50vlr11, ab50vlr12, ab50vlr13, ab50vlr14, "
					+ "ab50vlr15, ab50vlr16, ab50vlr17, ab50vlr18, ab50vlr19 "
					+ "FROM Ab761 "
					+ "INNER JOIN Ab76 ON ab76id = ab761comp "
					+ "INNER JOIN Ab73 ON ab73id = ab761proc "
					+ "LEFT JOIN Ab7611 ON ab761id = ab7611proc "
					+ "LEFT JOIN Ab50 ON ab7611item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ " WHERE ab76item = :idItem AND ab76formula = :formula "
					+ getWherePadrao("AND", Ab76.class)
					+ " ORDER BY ab73codigo, ab7611seq");
			query.setParametro("idItem", idItem);
			query.setParametro("formula", formula);
			query.setParametro("indice", indice);
			return query.getListResultSet();
		}catch (Exception e) {
			throw new BancoDadosException("Erro ao realizar a composição do item - Ab761.", e);
		}finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga processos pelo id da composicao e ids de processos.
	 * @param idComposicao
	 * @param idsProcessos
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public void deleteByIdComposicaoAndProcesso(Long idComposicao, Set<Long> idsProcessos)throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// The transaction starts before the DELETE so that the commit and the rollback below
			// cover it.
			session.beginTransaction();
			Query query = session.createQuery("DELETE FROM Ab761 WHERE ab761comp = :ab76id AND ab761proc IN (:ab73ids) ");
			query.setParametro("ab76id", idComposicao);
			// The whole Set is bound as the IN list, so only rows whose process id is in the set
			// and whose composition matches are removed.
			query.setParametro("ab73ids", idsProcessos);
			
			query.executeUpdate();
			
			// The commit comes only after executeUpdate returns without an exception.
			RootDAO.commit(session);
		} catch (Exception e) {
			// Rolls back before rethrowing so a failed delete leaves no partial change.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar processos da composição.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
