/*
 * Reads and deletes Ca60 records, which link an entity (ca60ent) to a subject (ca60assunto) and
 * can carry a closure value in ca60enc. Each method opens its own session, appends getWherePadrao
 * to its SQL, closes the session in finally and wraps failures as BancoDadosException. Reads map
 * whole rows to Ca60 or return entity ids. The delete removes the dependent Ca601 entries before
 * their Ca60 records, both inside one transaction.
 */
package sam.dao.sac;

import java.util.Date;
import java.util.List;

import sam.dao.sac.base.Ca60DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sac.Ca60;

public class Ca60DAO extends Ca60DAOBase {

	/**
	 * Returns the entity's records sorted by subject code. The inner join with Ca50 drops records
	 * whose subject row does not exist.
	 */
	public List<Ca60> findAssuntosByEntidade(Long ent, Integer isEncerrados) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// 0 keeps records without ca60enc, 1 keeps those with it, and any other value returns
			// all of them. A null isEncerrados fails on unboxing inside the try.
			String clausulaEnc = isEncerrados == 0 ? " AND ca60enc IS NULL "
					: isEncerrados == 1 ? " AND ca60enc IS NOT NULL " : "";

			Query query = session.createQuery(
					"SELECT * FROM Ca60 INNER JOIN Ab80 ON ab80id = ca60ent INNER JOIN Ca50 ON ca50id = ca60assunto "
							+ "WHERE ca60ent = :ca60ent " + clausulaEnc + getWherePadrao("AND", Ca60.class)
							+ "ORDER BY ca50codigo");
			query.setParametro("ca60ent", ent);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar assuntos encerrados por entidade.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Filters the given entity ids against one subject. A subquery collects entities that have a
	 * record for that subject with ca60data in [dtIni, dtFin] and no ca60enc, and that also have
	 * at least one Ca601 entry through the inner join. With entidades [1, 2, 3], where only 2
	 * qualifies, isEncerrados 0 gives [2] and any other value gives [1, 3]. Results are ordered by
	 * ab80codigo.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findContemORNaoContemAssuntosByEntidade(List<Long> entidades, Long assunto, Date dtIni, Date dtFin,
			ParametrosWhere parametrosWhere, Integer isEncerrados)
			throws BancoDadosException {
		Session session = null;
		
		// A null or empty list returns null before any session is opened.
		if (entidades == null || entidades.size() == 0) {
			return null;
		}
				
		try {
			session = openSession();
			
			// Only 0 selects IN. Every other value, including 1 and 2, selects NOT IN. The
			// subquery's own ca60enc IS NULL condition stays fixed either way.
			String clausulaIn = isEncerrados == 0 ? " ab80id IN " : " ab80id NOT IN ";

			Query query = session
					.createQuery(
							"SELECT * FROM Ab80 WHERE ab80id IN (:ca60ent) AND " + clausulaIn + "(" + 
									"SELECT ca60ent FROM Ca60 " + 
									"INNER JOIN Ca601 ON ca60id = ca601acomp " +
									"WHERE ca60assunto = :ca60assunto AND ca60data BETWEEN :dtIni AND :dtFin AND ca60enc IS NULL " + parametrosWhere.getWhere("AND") +
									getWherePadrao("AND", Ca60.class) + " )" +
									" ORDER BY ab80codigo");

			query.setParametro("ca60ent", entidades);
			query.setParametro("ca60assunto", assunto);
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(parametrosWhere);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar entidades que contém o assunto informado.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Pesquisa o acompanhamento com o código da entidade
	 * relacionada ao acompanhamento
	 * @param ent - Código da entidade
	 * @return acompanhamento encontrado.
	 * @throws BancoDadosException Erro ao executar a consulta.
	 */
	public Ca60 findUniqueEntidade(Long ent) throws BancoDadosException {
		
		if (ent == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Ca60 WHERE ca60ent = :ca60ent " + getWherePadrao("AND"));
			// With several records for the entity and no ORDER BY, only one arbitrary record is
			// returned.
			query.setMaxResults(1);
			query.setParametro("ca60ent", ent);

			return (Ca60) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar acompanhamentos por entidade informada.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Consulta um acompanhamento de uma controladora
	 * em aberto através da entidade e do assunto controlado.
	 * @param ent - Controladora
	 * @param assunto
	 * @return Retorna um controle encontrado ou nulo
	 * (quando não houver nenhuma pendência para a empresa)
	 * @throws BancoDadosException 
	 */
	public Ca60 findByEntAndAssuntoEmAberto(Long ent, Long assunto) throws BancoDadosException {
		
		if (ent == null) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();

			// The open state is fixed by ca60enc IS NULL. A null assunto makes the equality match
			// nothing. Only ent is checked for null beforehand.
			Query query = session.createQuery("SELECT * FROM Ca60 " 
					+ "INNER JOIN Ca50 ON ca50id = ca60assunto " 
					+ "WHERE ca60ent = :ca60ent " 
					+ "AND ca60assunto = :ca60assunto " 
					+ "AND ca60enc IS NULL " 
					+ getWherePadrao("AND"));
			// Limits the result to one row, so several open records for the pair do not yield more
			// than one.
			query.setMaxResults(1);
			query.setParametro("ca60ent", ent);
			query.setParametro("ca60assunto", assunto);

			return (Ca60) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar entidade, assunto sem data de encerramento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deleta os acompanhamentos de uma entidade
	 * @param ent Entidade
	 * @throws BancoDadosException Erro ao deletar o acompanhamento.
	 */
	public void deleteAcompanhamentos(Long ent) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// Dependent Ca601 entries are removed first, selected through the entity's Ca60 ids,
			// so none is left pointing at a deleted Ca60 record.
			Query queryAcomp = session.createQuery("DELETE FROM Ca601 WHERE ca601acomp IN ("
					+ "SELECT ca60id FROM Ca60 WHERE ca60ent = :ca60ent " + getWherePadrao("AND") + ")");
			queryAcomp.setParametro("ca60ent", ent);
			queryAcomp.executeUpdate();

			// The second delete shares the first delete's transaction. The rollback in the catch
			// therefore undoes both if either one fails.
			Query queryEnt = session.createQuery("DELETE FROM Ca60 WHERE ca60ent = :ca60ent " + getWherePadrao("AND"));
			queryEnt.setParametro("ca60ent", ent);
			queryEnt.executeUpdate();

			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao deletar os acompanhamentos por entidade.", e);
		} finally {
			closeSession(session);
		}
	}

}
