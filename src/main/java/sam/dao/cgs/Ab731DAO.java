package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab731DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab71;
import cadastro.Ab73;

public class Ab731DAO extends Ab731DAOBase{

	/**
	 * Recupera a Lista contendo tempo, multiplicador e incremento a partir dos processos	 
	 * @param idsProcesso
	 * @return lista contendo tempo, multiplicador e incremento
	 * @throws BancoDadosException
	 */
	public ListResultSet findTempoMultiplicadorIncrementoByIdProcesso(List<Long> idsProcesso) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// An IN clause is bound to the list, so an empty idsProcesso may produce invalid SQL
			// depending on how the ORM expands it.
			Query query = session.createQuery("SELECT ab731tempo, ab731multiplicador, ab731incremento FROM Ab731 WHERE ab731proc IN (:idsProcesso)");
			query.setParametro("idsProcesso",idsProcesso);
			return query.getListResultSet();	 
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lista contendo tempo, multiplicador e incremento a partir dos processos.",e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * 
	 * Troca de Atividade
	 * 
	 * @param where parâmetros de pesquisa
	 * @param ab71idAtual
	 * @param ab71idNovo
	 * @throws BancoDadosException
	 */
	public int updateTrocaAtividadeByProcesso(ParametrosWhere where, Long ab71idAtual, Long ab71idNovo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// The subquery narrows the filter to processes matching where and to the current
			// activity, then only those Ab731 rows are updated.
			Query query = session.createQuery("UPDATE Ab731 SET ab731atividade = :ab71idNovo WHERE ab731id IN (SELECT ab731id FROM Ab731"
					+" INNER JOIN Ab73 ON ab731proc = ab73id " +
					where.getWhere("WHERE")+" "+
					"AND ab731atividade = :ab71idAtual " +
					getWherePadrao("AND",Ab73.class)+")");
			query.setParametrosWhere(where);
			query.setParametro("ab71idAtual", ab71idAtual);
			query.setParametro("ab71idNovo",  ab71idNovo);
			int result = query.executeUpdate();
			commit(session);
			return result;
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao efetuar a troca de atividade a partir dos processos selecionados.",e);
		}
		finally{
			RootDAO.closeSession(session);
		}				
	}

	/**
	 * The session is closed before the Query is returned, and the result is ordered by process and
	 * step sequence.
	 */
	public Query getAtividadesDosProcessosByAtivOper(ParametrosWhere parametrosProcesso) {
		Session session = null;
		try{
			session = openSession();
			Query sql = session.createQuery("SELECT ab731proc, ab731id, ab731seq, ab731atividade, ab731tempo, "
					+"ab731setup, ab731func, ab731seqant, ab71id, ab71codigo, ab71descr " 
					+"FROM Ab731 "
					+"INNER JOIN Ab71 ON ab71id = ab731atividade "
					+"WHERE "+parametrosProcesso
					+getWherePadrao("AND",Ab71.class)+" "
					+"ORDER BY ab731proc, ab731seq");
			sql.setParametrosWhere(parametrosProcesso);
			return sql;
		}finally{
			RootDAO.closeSession(session);
		}
	}
}
