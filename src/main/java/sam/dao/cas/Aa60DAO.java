/*
 * Reads Aa60 rows: every aa60id, every entity ordered by aa60uf or by aa60nome, or the entities
 * narrowed by one or two caller-built ParametrosWhere filters and ordered by aa60uf. Each method
 * opens its own session, turns any failure into a BancoDadosException and closes the session in
 * finally.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa60DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa60;

public class Aa60DAO extends Aa60DAOBase {

	/**
	 * Returns only the aa60id column of every row, in no fixed order because the query has no
	 * ORDER BY.
	 */
	public List<Long> findIdEstados() {
		Session session = null;

		try {
			session = openSession();

			final Query query = session.createQuery("SELECT aa60id FROM Aa60");
			return query.getList(MultiSQLType.LONG);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar os ids dos estados.");
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa60> findOrderByUF() {

		Session session = null;

		try {
			session = openSession();

			final Query query = session.createQuery("SELECT * FROM Aa60 order by aa60uf");

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar os Estados Brasileiros ordenados por UF.");
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa60> findOrderByNome() {

		Session session = null;

		try {
			session = openSession();

			final Query query = session.createQuery("SELECT * FROM Aa60 order by aa60nome");

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar os Estados Brasileiros ordenados por nome.");
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public List<Aa60> findByEstados(ParametrosWhere parametros) {

		Session session = null;

		try {
			session = openSession();

			// The filter text sits between FROM and ORDER BY. The same ParametrosWhere builds the
			// text and is bound afterwards, so its placeholders and values stay paired.
			final Query query = session.createQuery("SELECT * FROM Aa60 " + //
													parametros.getWhere("WHERE") + //
													" ORDER BY aa60uf");
			
			query.setParametrosWhere(parametros);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar os estados.");
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * As findByEstados(ParametrosWhere), with the end filter of the states joined by AND.
	 */
	public List<Aa60> findByEstados(ParametrosWhere parametros, ParametrosWhere parametrosFim) {

		Session session = null;

		try {
			session = openSession();

			final Query query = session.createQuery("SELECT * FROM Aa60 " + //
													parametros.getWhere("WHERE") + //
													parametrosFim.getWhere(parametros.getWhere("WHERE").isEmpty() ? "WHERE" : "AND") + //
													" ORDER BY aa60uf");

			query.setParametrosWhere(parametros);
			query.setParametrosWhere(parametrosFim);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar os estados.");
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
