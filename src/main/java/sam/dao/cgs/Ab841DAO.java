/*
 * Looks up one value of an Ab841 row, chosen by the code of its Ab84 parent plus one, two or three
 * keys, and returns it as a Decimal, Date or String. All nine methods follow the same steps: open
 * a session, build the query with the getWherePadrao clause for Ab84, bind the parameters, limit
 * the result to one row, read it with getUniqueResult, and close the session in finally. Keys the
 * caller does not pass must be NULL in the row, so no row can be matched by two overloads of the
 * same method. Any exception is rewrapped in a BancoDadosException whose message names the keys
 * used.
 */
package sam.dao.cgs;

import java.util.Date;

import sam.dao.cgs.base.Ab841DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import cadastro.Ab84;

public class Ab841DAO extends Ab841DAOBase {

	/**
	 * Example: findValor("X", "A") matches a row with chave1 "A" and null chave2 and chave3, but
	 * not a row whose chave2 is "B"; that row needs the two-key overload.
	 */
	public Decimal findValor(String codigo, String chave1) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841valor ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			// The getWherePadrao clause is requested for Ab84, the joined parent, and is appended
			// with AND after the key conditions.
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 IS NULL AND ab841chave3 IS NULL ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			// If several rows share the same code and keys, only one is read, and which one is not
			// fixed because the query has no ORDER BY.
			query.setMaxResults(1);

			Decimal ab841valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			// A missing row or a null value yields Decimal 0, so this method returns a number,
			// never null.
			return ab841valor != null ? ab841valor : new Decimal(0);

		} catch (Exception e) {
			// Catching Exception also rewraps a BancoDadosException raised by openSession or by
			// the query, adding this message.
			throw new BancoDadosException("Erro ao localizar valor a partir da chave 1.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Passing null for chave2 matches no row, because = NULL is never true in SQL; use the one-key
	 * overload to reach a row without chave2.
	 */
	public Decimal findValor(String codigo, String chave1, String chave2) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841valor ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			// chave3 must be NULL in the row; a row that has all three keys is reached only
			// through the four-argument overload.
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 = :chave2 AND ab841chave3 IS NULL ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setParametro("chave2", chave2);
			query.setMaxResults(1);

			Decimal ab841valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			return ab841valor != null ? ab841valor : new Decimal(0);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valor a partir da chave 1 e 2.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * All three keys must equal the given values, so none of them can be NULL in the matched row.
	 */
	public Decimal findValor(String codigo, String chave1, String chave2, String chave3) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841valor ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 = :chave2 AND ab841chave3 = :chave3 ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setParametro("chave2", chave2);
			query.setParametro("chave3", chave3);
			// At most one row is fetched, and getUniqueResult then reads its single column.
			query.setMaxResults(1);

			Decimal ab841valor = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

			return ab841valor != null ? ab841valor : new Decimal(0);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar valor a partir da chave 1, 2 e 3.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Same lookup as the one-key findValor, but for ab841data. No default replaces a missing
	 * result; the value from getUniqueResult is returned as it is.
	 */
	public Date findData(String codigo, String chave1) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841data ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 IS NULL AND ab841chave3 IS NULL ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setMaxResults(1);

			return (Date) query.getUniqueResult(MultiSQLType.DATE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar data a partir da chave 1.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Two-key version: chave3 must be NULL in the row.
	 */
	public Date findData(String codigo, String chave1, String chave2) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841data ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 = :chave2 AND ab841chave3 IS NULL ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setParametro("chave2", chave2);
			query.setMaxResults(1);

			return (Date) query.getUniqueResult(MultiSQLType.DATE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar data a partir da chave 1 e 2.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Uses the same WHERE clause as the three-key findValor and findTexto, so those methods read
	 * different columns of the same matched row.
	 */
	public Date findData(String codigo, String chave1, String chave2, String chave3) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841data ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 = :chave2 AND ab841chave3 = :chave3 ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setParametro("chave2", chave2);
			query.setParametro("chave3", chave3);
			query.setMaxResults(1);

			return (Date) query.getUniqueResult(MultiSQLType.DATE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar data a partir da chave 1, 2 e 3.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Reads ab841texto under the one-key rule; unlike findValor, no default replaces a missing
	 * result.
	 */
	public String findTexto(String codigo, String chave1) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841texto ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 IS NULL AND ab841chave3 IS NULL ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setMaxResults(1);

			// The value is read as MultiSQLType.STRING and then cast to String.
			return (String) query.getUniqueResult(MultiSQLType.STRING);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o texto a partir da chave 1.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Two-key text lookup; chave3 must be NULL in the row.
	 */
	public String findTexto(String codigo, String chave1, String chave2) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841texto ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 = :chave2 AND ab841chave3 IS NULL ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setParametro("chave2", chave2);
			query.setMaxResults(1);

			return (String) query.getUniqueResult(MultiSQLType.STRING);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o texto a partir da chave 1 e 2.", e);
		} finally {
			this.closeSession(session);
		}
	}

	/**
	 * Three-key text lookup; every key must match exactly.
	 */
	public String findTexto(String codigo, String chave1, String chave2, String chave3) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			final StringBuilder sql = new StringBuilder();
			sql.append("SELECT ab841texto ");
			sql.append("FROM Ab841 ");
			sql.append("INNER JOIN Ab84 ON ab841script = ab84id ");
			sql.append("WHERE ab84codigo = :codigo AND ab841chave1 = :chave1 AND ab841chave2 = :chave2 AND ab841chave3 = :chave3 ").append( this.getWherePadrao("AND", Ab84.class) );

			final Query query = session.createQuery(sql.toString());
			query.setParametro("codigo", codigo);
			query.setParametro("chave1", chave1);
			query.setParametro("chave2", chave2);
			query.setParametro("chave3", chave3);
			query.setMaxResults(1);

			return (String) query.getUniqueResult(MultiSQLType.STRING);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o texto a partir da chave 1, 2 e 3.", e);
		} finally {
			this.closeSession(session);
		}
	}

}
