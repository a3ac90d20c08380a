/*
 * Reads and deletes Ab861 rows, each of which links an Ab86 row (ab861roteiro) to an Ab93 event
 * (ab861eve) at a position ab861seq. The lookups return entities with their associations loaded by
 * the same query, plain ids, or a prepared report Query that is returned without being run; each
 * opens a session and closes it in finally. Most methods rewrap failures in BancoDadosException,
 * while findRoteirosCalculoByRelatorio lets them propagate. The delete runs inside its own
 * transaction, which is committed on success and rolled back on any exception.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab861DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab86;
import cadastro.Ab861;

public class Ab861DAO extends Ab861DAOBase{

	@SuppressWarnings("unchecked")
	public List<Ab861> findAb861ByCodigoAb86(String codigoRoteiro) throws BancoDadosException {
		Session session = null;
		try{

			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * ");
			sql.append("FROM Ab861 ab861 ");
			sql.append("INNER JOIN FETCH ab861.ab86 ab86 ");
			sql.append("INNER JOIN FETCH ab861.ab93 ab93 ");
			sql.append("LEFT JOIN FETCH ab93.ab932s ab932s ");
			sql.append("LEFT JOIN FETCH ab932s.ab93ByAb932evecomp ab93comp ");
			// Matches on the Ab86 code, not its id, and requests the getWherePadrao clause for
			// Ab86.
			sql.append("WHERE ab86.ab86codigo = :codAb86 " ).append( this.getWherePadrao("AND", Ab86.class) );
			sql.append(" ORDER BY ab861.ab861seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codAb86", codigoRoteiro);

			return (List<Ab861>) query.getList(MultiSQLType.ENTIDADE);

        }catch (Exception e){
        	throw new BancoDadosException("Erro ao localizar eventos a partir do c\u00f3digo do roteiro.", e);
        }finally{
        	RootDAO.closeSession(session);
        }
	}

	@SuppressWarnings("unchecked")
	public List<Ab861> findAb861ByCalculoSalariosColetivo(String codigoRoteiro) throws BancoDadosException {
		Session session = null;
		try{

			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * ");
			sql.append("FROM Ab861 ab861 ");
			sql.append("INNER JOIN FETCH ab861.ab86 ab86 ");
			sql.append("INNER JOIN FETCH ab861.ab93 ab93 ");
			sql.append("LEFT JOIN FETCH ab93.ab041 ab041 ");
			sql.append("WHERE ab86.ab86codigo = :codAb86 " ).append( this.getWherePadrao("AND", Ab86.class) );
			sql.append(" ORDER BY ab861.ab861seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codAb86", codigoRoteiro);

			return (List<Ab861>) query.getList(MultiSQLType.ENTIDADE);

        }catch (Exception e){
        	throw new BancoDadosException("Erro ao localizar eventos para c\u00e1lculo de sal\u00e1rios coletivo.", e);
        }finally{
        	RootDAO.closeSession(session);
        }
	}

	@SuppressWarnings("unchecked")
	public List<Long> findIDRoteiroByIDEve(Long idAb93) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab86id ");
			sql.append("FROM Ab861 ");
			sql.append("INNER JOIN Ab86 ON ab86id = ab861roteiro ");
			sql.append("WHERE ab861eve = :idAb93 " ).append( this.getWherePadrao("AND", Ab86.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("idAb93", idAb93);
			return (List<Long>) query.getList(MultiSQLType.LONG);

        }catch (Exception e){
        	throw new BancoDadosException("Erro ao localizar id do roteiro.", e);
        }finally{
        	RootDAO.closeSession(session);
        }
	}

	public Query findRoteirosCalculoByRelatorio(ParametrosWhere parametroWhere) throws BancoDadosException {
		Session session = null;
		try{
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab86codigo, ab86descr, ab93id, ab93codigo, ab93nome, ab93tipo, ab93unid, ab041nome, ab041textodesenv ");
			sql.append("FROM Ab861 ");
			sql.append("INNER JOIN Ab86 ON ab86id = ab861roteiro ");
			sql.append("INNER JOIN Ab93 ON ab93id = ab861eve ");
			// The left join keeps events without a formula, and those rows carry null ab041nome
			// and ab041textodesenv.
			sql.append("LEFT JOIN Ab041 ON ab041id = ab93formula ");
			// The caller's fragment opens the WHERE clause. When the fragment is blank, the
			// getWherePadrao clause must start with WHERE instead of AND, and the next line makes
			// that choice.
			sql.append(parametroWhere.getWhere("WHERE"));
			sql.append( this.getWherePadrao(parametroWhere.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND", Ab86.class) );
			// Rows are grouped by Ab86 code, with entries in ab861seq order inside each group.
			sql.append(" ORDER BY ab86codigo, ab861seq");

			final Query query = session.createQuery(sql.toString());
			query.setParametrosWhere(parametroWhere);

			return query;

        }finally{
        	closeSession(session);
        }
	}

	@SuppressWarnings("unchecked")
	public List<Ab861> findByRoteiroAndEmpresa(Long idAb86) throws BancoDadosException{
		Session session = null;
		try{
			session = openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM Ab861 WHERE ab861roteiro = :idAb86");

			final Query query = session.createQuery(sql.toString());
			query.setParametro("idAb86", idAb86);

			return (List<Ab861>) query.getList(MultiSQLType.ENTIDADE);

		}catch (Exception e){
			throw new BancoDadosException("Erro ao selecionar eventos por roteiro e empresa.", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclui os itens (tabela AB861) do roteiro informado.
	 *
	 * @param idAb86
	 * @throws BancoDadosException
	 */
	public void deleteAb861ByIdAb86(Long idAb86){
		Session session = null;
		try{
			session = openSession();

			// The transaction is opened before the delete, so the commit below, or the rollback on
			// failure, applies to it.
			session.beginTransaction();

			final StringBuilder hql = new StringBuilder();
			hql.append("DELETE FROM Ab861 WHERE ab861roteiro = :idAb86 ");


			final Query query = session.createQuery(hql.toString());
			query.setParametro("idAb86", idAb86);
			// Removes every Ab861 of the given Ab86 in one statement; an id with no entries
			// deletes nothing.
			query.executeUpdate();

			RootDAO.commit(session);

		}catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir evento do roteiro.", e);
		}finally{
			closeSession(session);
		}
	}

}
