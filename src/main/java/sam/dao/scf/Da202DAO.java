/*
 * Answers two yes/no questions about the Da202 approval rows of a movement by counting them: rows
 * with no da202data, and rows with one set. Both methods use the same query shape, treat a null
 * count as false and wrap failures in BancoDadosException.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da202DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Da202DAO extends Da202DAOBase {

	/**
	 * True when at least one approval row of the movement still has da202data null; a count of 0
	 * or null gives false.
	 */
	public boolean verificaAprovacoes(Long idDa20)  {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT COUNT(*) FROM Da202");
			sql.append(" WHERE da202movim = :idDa20 AND da202data IS NULL");
			
			Query consulta = session.createQuery(sql.toString());
			consulta.setParametro("idDa20", idDa20);
			Integer result = (Integer)consulta.getUniqueResult(MultiSQLType.INTEGER);
			if (result == null){
				return false;
			}else{
				return result>0;
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar aprovações do movimento - Da20.", e);
		}finally{
			closeSession(session);
		}
	}

	/**
	 * The complement of verificaAprovacoes: true when any row of the movement already has
	 * da202data filled in.
	 */
	public boolean jaExisteAprovacao(Long idDa20)  {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT COUNT(*) FROM Da202");
			sql.append(" WHERE da202movim = :idDa20 AND da202data IS NOT NULL");
			
			Query consulta = session.createQuery(sql.toString());
			consulta.setParametro("idDa20", idDa20);
			Integer result = (Integer)consulta.getUniqueResult(MultiSQLType.INTEGER);
			if (result == null){
				return false;
			}else{
				return result>0;
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se já existe aprovações no movimento - Da20.", e);
		}finally{
			closeSession(session);
		}
	}
}
