package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab732DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab73;

public class Ab732DAO extends Ab732DAOBase{

	/**
	 * Recupera a Lista contendo tempo, multiplicador e incremento a partir dos processos	 
	 * @param idsProcesso
	 * @return lista contendo tempo, multiplicador e incremento
	 * @throws BancoDadosException
	 */
	public ListResultSet findTempoMultiplicadorIncrementoByIdProcesso(List<Long> idsProcesso) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// An IN clause is bound to the list, so an empty idsProcesso may produce invalid SQL
			// depending on how the ORM expands it.
			Query query = session.createQuery("SELECT ab732tempo, ab732multiplicador, ab732incremento FROM Ab732 WHERE ab732proc IN (:idsProcesso)");
			query.setParametro("idsProcesso",idsProcesso);
			return query.getListResultSet();	 
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista contendo tempo, multiplicador e incremento a partir dos processos.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/***
	 * Troca Recurso
	 * 
	 * @param where parâmetros de pesquisa
	 * @param ab72idAtual
	 * @param ab72idNovo
	 * @throws BancoDadosException
	 */
	public int updateTrocaRecursoByProcesso(ParametrosWhere where, Long ab72idAtual, Long ab72idNovo) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// The subquery narrows the filter to processes matching where and to the current
			// resource, then only those Ab732 rows are updated.
			Query query = session.createQuery("UPDATE Ab732 SET ab732recurso = :ab72idNovo WHERE ab732id IN (SELECT ab732id FROM Ab732"
					+" INNER JOIN Ab73 ON ab732proc = ab73id " +
					where.getWhere("WHERE")+" "+
					"AND ab732recurso = :ab72idAtual " +
					getWherePadrao("AND",Ab73.class)+")");
			query.setParametrosWhere(where);
			query.setParametro("ab72idAtual", ab72idAtual);
			query.setParametro("ab72idNovo",  ab72idNovo);
			int result = query.executeUpdate();
			commit(session);
			return result;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao efetuar a troca de recurso a partir dos processos selecionados.",e);
		}
		finally{
			RootDAO.closeSession(session);
		}		
	}



	/**
	 * The session is closed before the Query is returned, and the result is ordered by process and
	 * step sequence.
	 */
	public Query getRecursosDosProcessosByRecProd(ParametrosWhere parametrosProcesso) {
		Session session = null;
		try{
			session = openSession();
			Query sql = session.createQuery("SELECT ab732proc, ab732id, ab732seq, ab732recurso, ab732tempo, "
					+"ab732setup, ab732seqant, ab25id, ab25codigo, ab25nome " 
					+"FROM Ab732 "
					+"INNER JOIN Ab73 ON ab73id = ab732proc "
					+"INNER JOIN Ab72 ON ab72id = ab732recurso "
					+"INNER JOIN Ab25 ON ab25id = ab72bem "
					+"WHERE "+parametrosProcesso
					+getWherePadrao("AND",Ab73.class)+" "
					+"ORDER BY ab732proc, ab732seq");
			sql.setParametrosWhere(parametrosProcesso);
			return sql;
		}finally{
			RootDAO.closeSession(session);
		}
	}

}
