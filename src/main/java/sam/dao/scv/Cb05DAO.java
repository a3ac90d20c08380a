/*
 * Reads and summarizes rows of Cb05, alone or joined with Ea01, Ab15, Ab80, Aa80 and Cb053. Every
 * method opens its own session, builds the SQL text, binds named parameters, and closes the
 * session in finally. Any exception is wrapped in BancoDadosException. Each query appends the
 * inherited getWherePadrao fragment after its own conditions. The first five methods execute their
 * query and return rows or a sum. The last two only prepare and return a Query object for the
 * caller.
 */
package sam.dao.scv;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb05DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb05;

public class Cb05DAO extends Cb05DAOBase {

	/**
	 * Returns whole Cb05 entities for one cb05ent whose cb05vlrsaldo is positive and cb05aprov is
	 * 1, in ascending cb05data order; the :idAa80 placeholder receives idEntidade.
	 */
	@SuppressWarnings("unchecked")
	public List<Cb05> findSaldosAprovadosByEntidade(Long idEntidade) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inherited fragment is built with the connector AND and placed after the fixed
			// conditions but before ORDER BY, so the ordering clause stays last; the space before
			// it keeps the two pieces apart.
			Query query = session.createQuery("SELECT * FROM Cb05 WHERE cb05ent = :idAa80 AND cb05vlrsaldo > 0 AND cb05aprov = 1 " + getWherePadrao("AND") + " ORDER BY cb05data");
			query.setParametro("idAa80", idEntidade);
			return (List<Cb05>) query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os saldos aprovados por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Uses exactly the filter of findSaldosAprovadosByEntidade, so the result equals adding up
	 * cb05vlrsaldo over that list.
	 */
	public Decimal findSomaSaldoAprovadosByEntidade(Long idEntidade) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT SUM(cb05vlrsaldo) FROM Cb05 WHERE cb05ent = :idAa80 AND cb05vlrsaldo > 0 AND cb05aprov = 1 " + getWherePadrao("AND"));
			query.setParametro("idAa80", idEntidade);
			Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// SQL SUM over zero rows yields NULL, so an entity with no matching rows gets Decimal
			// 0 instead of null; callers can do arithmetic on the result without a null check.
			if (uniqueResult != null) {
				return uniqueResult;
			} else {
				return new Decimal(0);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter a soma dos saldos aprovados por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Each flag adds one condition and false adds none. Passing aprovados and naoAprovados both
	 * true adds cb05aprov = 1 AND cb05aprov = 0, which no row satisfies. Passing both false leaves
	 * cb05aprov unfiltered.
	 */
	public ListResultSet findByEntidadeANDLctosComSaldoAbatidosAprovadosNaoAprovados(ParametrosWhere where, boolean comSaldo, boolean comAbatidos,
																					boolean aprovados, boolean naoAprovados, Date dataEmisIni, Date dataEmisFim) throws BancoDadosException {
		Session session = null;
		try {
			// Every fragment ends with a space so that the fragments can be concatenated in any
			// on/off combination and still produce valid SQL.
			final String comSaldoSQL = comSaldo ? "AND cb05vlrsaldo > 0 " : "";
			final String comAbatidosSQL = comAbatidos ? "AND cb05vlrabatido > 0 " : "";
			final String aprovadosSQL = aprovados ? "AND cb05aprov = 1 " : "";
			final String naoAprovadosSQL = naoAprovados ? "AND cb05aprov = 0 " : "";
			session = openSession();
			// The inner joins drop Cb05 rows lacking a matching Ea01, Ab15, Ab80 or Aa80. The
			// caller's where fragment follows the ea01dtemis range, and the range is inclusive at
			// both ends because it uses BETWEEN.
			Query query = session.createQuery("SELECT ab15codigo, ab15nome, ea01num, ea01dtemis, cb05data, ab80codigo, aa80na, cb05vlrtotal, cb05vlrcomplem, cb05vlrabatido, cb05vlrsaldo, cb05qttotal, cb05qtabatida, cb05qtsaldo, cb05aprov, cb05id" +
					" FROM Cb05" +
					" INNER JOIN Ea01 ON cb05doc = ea01id" +
					" INNER JOIN Ab15 ON ea01tipo = ab15id" +
					" INNER JOIN Ab80 ON cb05ent = ab80id" +
					" INNER JOIN Aa80 ON ab80ent = aa80id" +
					" WHERE ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFim "
					+ where.getWhere("AND") + comSaldoSQL + comAbatidosSQL + aprovadosSQL + naoAprovadosSQL + getWherePadrao("AND") +
					" ORDER BY cb05data, ab80codigo");
			// Two bindings are needed because the text holds placeholders from two sources:
			// setParametrosWhere binds those contributed by where.getWhere, and the next calls
			// bind the fixed date placeholders.
			query.setParametrosWhere(where);
			query.setParametro("dtEmisIni", dataEmisIni);
			query.setParametro("dtEmisFim", dataEmisFim);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos da conta corrente de entidades com saldos, abatidos, aprovados e não aprovados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Filters on cb05qtsaldo rather than cb05vlrsaldo and has no cb05aprov condition, so only the
	 * positive-quantity test and the inherited fragment narrow the rows.
	 */
	public ListResultSet findSaldosEmbalagensByEntidade(Long idEntidade) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb05id, ab15codigo, ab15nome, ea01num, cb05data, cb05qttotal, cb05qtabatida, cb05qtsaldo" +
					" FROM Cb05 INNER JOIN Ea01 ON cb05doc = ea01id INNER JOIN Ab15 ON ea01tipo = ab15id" +
					" WHERE cb05ent = :idEnt AND cb05qtsaldo > 0 " + getWherePadrao("AND") +
					" ORDER BY cb05data");
			query.setParametro("idEnt", idEntidade);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar saldos das embalagens dos documentos aprovados por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * With saldoMaiorZero true the condition is (cb05vlrsaldo > 0 OR cb05qtsaldo > 0). With false
	 * it is (cb05vlrsaldo = 0 AND cb05qtsaldo = 0). A row with values 5 and 0 is returned only for
	 * true, and a row with a negative value matches neither case.
	 */
	@SuppressWarnings("unchecked")
	public List<Long> findIdsByIdDocumentoANDSaldoMaiorZeroORSaldoEmbMaiorZero(Long idDocumento, boolean saldoMaiorZero) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT cb05id FROM Cb05"
					+ " WHERE cb05doc = :idEa01 AND (cb05vlrsaldo " + (saldoMaiorZero ? ">" : "=") + " 0 "
					+ (saldoMaiorZero ? "OR" : "AND") + " cb05qtsaldo " + (saldoMaiorZero ? ">" : "=") + " 0) " + getWherePadrao("AND"));
			query.setParametro("idEa01", idDocumento);
			return (List<Long>) query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os ids das contas correntes por id do documento, saldo maior igual a zero e saldo de embalagens maior igual a zero.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Builds and binds the query without executing it; the caller receives the Query and runs it.
	 */
	public Query getSaldosBetweenEntidadeANDTodosDocumentosANDSomenteComSaldosBetweenData(ParametrosWhere where, boolean todosDocumentos, boolean somenteComSaldos,
																						Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			// A leading space is used here because this fragment follows the caller's where text
			// directly.
			final String saldoNullSQL = somenteComSaldos ? " AND cb05vlrsaldo > 0" : "";
			session = openSession();
			// Here where.getWhere receives "WHERE", so the caller's fragment opens the clause and
			// the fixed date condition follows it with AND. Rows are ordered only by ab80codigo.
			Query query = session.createQuery("SELECT cb05id, ab80codigo, aa80na, ab15codigo, ab15nome, ea01num, cb05data, cb05motivo,"
					+ " cb05vlrtotal, cb05vlrcomplem, cb05vlrabatido, cb05vlrsaldo, cb05qttotal, cb05qtabatida, cb05qtsaldo"
					+ " FROM Cb05"
					+ " INNER JOIN Ea01 ON cb05doc = ea01id"
					+ " INNER JOIN Ab15 ON ea01tipo = ab15id"
					+ " INNER JOIN Ab80 ON cb05ent = ab80id"
					+ " INNER JOIN Aa80 ON ab80ent = aa80id "
					+ where.getWhere("WHERE") + saldoNullSQL
					+ " AND cb05data BETWEEN :dataInicial AND :dataFinal "
					+ getWherePadrao("AND") +
					" ORDER BY ab80codigo");
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os saldos no intervalo de entidades, todos os documentos ou somente com saldos e no intervalo de datas informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Applies the same filters as the previous method but adds the Cb053 rows with LEFT JOINs.
	 * Each Cb05 row is therefore repeated once per matching Cb053 row, or appears once with null
	 * Cb053 columns when it has none.
	 */
	public Query getAbatimentosBetweenEntidadeANDTodosDocumentosANDSomenteComSaldosBetweenData(ParametrosWhere where, boolean todosDocumentos, boolean somenteComSaldos,
																							Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			final String saldoNullSQL = somenteComSaldos ? " AND cb05vlrsaldo > 0" : "";
			session = openSession();
			// Ab15 is joined twice, once for the document type and once for the Cb053 type, so the
			// tables are aliased (ea01doc, ab15doc, ab15abat) and the columns renamed (codDoc,
			// codAbat and so on) to keep the two sets apart.
			Query query = session.createQuery("SELECT ab80codigo, aa80na,"
					+ " cb05id, ab15doc.ab15codigo As codDoc, ab15doc.ab15nome As nomeDoc, ea01doc.ea01num As numDoc, cb05data, cb05vlrtotal, cb05vlrcomplem, cb05vlrabatido, cb05vlrsaldo,"
					+ " ab15abat.ab15codigo As codAbat, ab15abat.ab15nome As nomeAbat, cb053num As numAbat, cb053data As dtemis, cb053valor"
					+ " FROM Cb05"
					+ " INNER JOIN Ea01 ea01doc ON cb05doc = ea01doc.ea01id"
					+ " INNER JOIN Ab15 ab15doc ON ea01doc.ea01tipo = ab15doc.ab15id"
					+ " INNER JOIN Ab80 ON cb05ent = ab80id"
					+ " INNER JOIN Aa80 ON ab80ent = aa80id"
					+ " LEFT JOIN Cb053 ON cb053cc = cb05id"
					+ " LEFT JOIN Ab15 ab15abat ON cb053tipo = ab15abat.ab15id "
					+ where.getWhere("WHERE") + saldoNullSQL
					+ " AND cb05data BETWEEN :dataInicial AND :dataFinal "
					+ getWherePadrao("AND")
					+ " ORDER BY ab80codigo");
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os abatimentos no intervalo de entidades, todos os documentos ou somente com saldos e no intervalo de datas informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
