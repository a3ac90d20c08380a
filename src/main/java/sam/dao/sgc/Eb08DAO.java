/*
 * Reads and deletes the monthly Eb08 rows. Each row ties an Ab21 account (eb08cta) to a month and
 * carries debit, credit and saldo. Every method opens its own session, appends the filter from
 * getWherePadrao or getWhereEmpresa, binds named parameters and closes the session in finally, so
 * calls share no state. Months are matched by comparing NUMMESES(eb08mes, eb08ano) with a number
 * the caller supplies or one that DBFunctions.getVlrNumMeses builds. Failures are rethrown as
 * BancoDadosException, and only the delete runs inside a transaction.
 */
package sam.dao.sgc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.base.Eb08DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;

public class Eb08DAO extends Eb08DAOBase {

	/**
	 * Returns one row per account linked to an Eb10 grouping through Eb101, with the month's
	 * movement computed as debit minus credit, so debit 500 and credit 200 give saldoMes 300. Only
	 * the first two characters of the upper-cased eb10codigo are compared, so a codAgrupamento
	 * longer than two characters can never match. dataRef must already be on the NUMMESES scale,
	 * and an account linked to several matching groupings appears once per grouping.
	 */
	public ListResultSet findSaldoContasContabeisAgrupadas(String codAgrupamento, Integer dataRef) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb10codigo, ab21codigo, ab21nome, (eb08vlrdeb - eb08vlrcred) AS saldoMes, eb08saldo AS saldo " +
					"FROM Eb08 " +
					"INNER JOIN Ab21 ON ab21id = eb08cta " +
					"INNER JOIN Eb101 ON eb101cta = eb08cta " +
					"INNER JOIN Eb10 ON eb10id = eb101agrup " +
					"WHERE SUBSTR(UPPER(eb10codigo), 1, 2) = :codAgrupamento AND NUMMESES(eb08mes, eb08ano) = :dataRef " + getWherePadrao("AND") + " ORDER BY ab21codigo");
			query.setParametro("codAgrupamento", codAgrupamento);
			query.setParametro("dataRef", dataRef);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o saldo das contas contábeis agrupadas - Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Adds up every saldo row of the account for the month. With no matching row, SQL SUM gives
	 * NULL, so the result may be null rather than zero.
	 */
	public Decimal findSaldoContaContabil(Long idConta, Integer dataRef) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT SUM(eb08saldo) As saldo FROM Eb08 WHERE eb08cta = :idAb21 " +
					"AND NUMMESES(eb08mes, eb08ano) = :dataRef " + getWherePadrao("AND"));
			query.setParametro("idAb21", idConta);
			query.setParametro("dataRef", dataRef);
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o saldo da conta contábil - Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Codes are compared as text, so accounts "31" and "4" fall inside the range while "2999" does
	 * not. Only accounts with ab21indnat 4 or 5 and a positive ab21reduzido are summed, for a
	 * single month.
	 */
	public Decimal findSaldoResultado(Integer dataRef) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT SUM(eb08saldo) As saldo FROM Eb08 " +
					"INNER JOIN Ab21 ON ab21id = eb08cta " +
					"WHERE ab21codigo BETWEEN '3' AND '99999999999' AND ab21indnat IN (4, 5) AND ab21reduzido > 0 AND NUMMESES(eb08mes, eb08ano) = :dataRef " + getWherePadrao("AND"));
			query.setParametro("dataRef", dataRef);
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o saldo da conta contábil - Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Totals debit and credit for each of the given accounts in the one month that mes and ano
	 * convert to. An account with no row is absent from the result rather than returned as zero.
	 */
	public ListResultSet findDebitoCreditoBetweenMesInicialFinal(List<Long> idsContas, Integer mes, Integer ano) {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb08cta as cta, SUM(eb08vlrdeb) as vlrdeb, SUM(eb08vlrcred) as vlrcred FROM Eb08 " +
					"WHERE NUMMESES(eb08mes, eb08ano) = :numMeses AND eb08cta IN (:idsContas) " + getWhereEmpresa("AND") + " GROUP BY eb08cta");
			query.setParametro("idsContas", idsContas);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o débito e o crédito das contas contábeis no mes/ano informado.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sums saldo per month over the inclusive range of the two converted month numbers, ordered by
	 * year and then month. Months without rows produce no row, and a start after the end gives an
	 * empty result.
	 */
	public ListResultSet findContasResultadoBetweenDataGroupByMesAno(Integer mesIni, Integer anoIni, Integer mesFin, Integer anoFin) {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery(new StringBuilder("SELECT eb08ano, eb08mes, SUM(eb08saldo) as eb08saldo FROM Eb08 ")
					.append("INNER JOIN Ab21 ON ab21id = eb08cta ")
					.append("WHERE ab21indnat IN (4, 5) AND ab21reduzido > 0 AND NUMMESES(eb08mes, eb08ano) BETWEEN :numMesesIni AND :numMesesFin ")
					.append(getWhereEmpresa("AND"))
					.append(" GROUP BY eb08ano, eb08mes ")
					.append("ORDER BY eb08ano, eb08mes").toString());

			query.setParametro("numMesesIni", DBFunctions.getVlrNumMeses(mesIni, anoIni));
			query.setParametro("numMesesFin", DBFunctions.getVlrNumMeses(mesFin, anoFin));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao agrupar mes/ano das contas de resultado - Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists each matching row without summing it. Zero balances are dropped, except for the
	 * account whose code equals codCtaARE, which stays even when its saldo is zero.
	 */
	public ListResultSet findContasResultadoByMesAno(Integer mes, Integer ano, String codCtaARE) {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab21codigo, eb08saldo FROM Eb08 " +
					"INNER JOIN Ab21 ON ab21id = eb08cta " +
					"WHERE ab21indnat IN (4,5) AND ab21reduzido > 0 AND NUMMESES(eb08mes, eb08ano) = :numMeses AND (eb08saldo <> 0 OR ab21codigo = :ctaARE)" + getWhereEmpresa("AND") + " ORDER BY ab21codigo");
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			query.setParametro("ctaARE", codCtaARE);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o débito e o crédito das contas contábeis no mes/ano informado.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Accounts without an ab21codecf are skipped, and zero saldos are excluded before grouping, so
	 * a code whose rows are all zero does not appear.
	 */
	public ListResultSet findSaldosCtasComposCustoECF(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab21codecf, SUM(eb08saldo) as saldo FROM Eb08 " +
					"INNER JOIN Ab21 ON ab21id = eb08cta " +
					"WHERE ab21codecf IS NOT NULL AND ab21reduzido > 0 AND NUMMESES(eb08mes, eb08ano) = :numMeses AND eb08saldo <> 0 " + getWhereEmpresa("AND") +
					" GROUP BY ab21codecf ORDER BY ab21codecf");
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o débito e o crédito das contas contábeis no mes/ano informado.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Unlike the other result queries, this one takes accounts with ab21reduzido equal to zero and
	 * sums them per account, so each account appears once.
	 */
	public ListResultSet findSaldosCtasDeResultado(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery(new StringBuilder("SELECT ab21id, ab21codigo, ab21nome, ab21indnat, SUM(eb08saldo) AS saldo FROM Eb08 ")
					.append("INNER JOIN Ab21 ON ab21id = eb08cta ")
					.append("WHERE ab21reduzido = 0 AND ab21indnat IN (4, 5) AND NUMMESES(eb08mes, eb08ano) = :numMeses ")
					.append(getWherePadrao("AND"))
					.append(" GROUP BY ab21id, ab21codigo, ab21nome, ab21indnat ")
					.append("ORDER BY ab21codigo, ab21nome, ab21indnat").toString());
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar saldos das contas patrimoniais  - Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Rows before the given month are sorted newest first, and setMaxResults(1) keeps one of them,
	 * so asking for March with January and February present returns February's saldo. If no
	 * earlier row exists, zero is returned instead of null.
	 */
	public Decimal findSdoAnteriorCta(Long idConta, Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		Decimal sdoAnterior = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb08saldo FROM Eb08 " +
					"INNER JOIN Ab21 ON ab21id = eb08cta " +
					"WHERE eb08cta = :ab21id AND NUMMESES(eb08mes, eb08ano) < :numMeses " +
					getWherePadrao("AND") +
					" ORDER BY eb08ano DESC, eb08mes DESC");
			query.setParametro("ab21id", idConta);
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			query.setMaxResults(1);
			sdoAnterior = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			sdoAnterior = sdoAnterior == null ? new Decimal(0) : sdoAnterior;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar saldo anterior da conta  - Eb08.", e);
		} finally {
			closeSession(session);
		}
		return sdoAnterior;
	}

	/**
	 * At most one row comes back, holding the latest month and year. getWherePadrao receives
	 * "WHERE" because no other condition precedes it.
	 */
	public ListResultSet findUltimoSdoCtas() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT eb08mes, eb08ano FROM Eb08 " + getWherePadrao("WHERE") +
					" ORDER BY eb08ano desc, eb08mes desc");
			query.setMaxResults(1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter último encerramento - Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Deletes every row of the month inside a transaction, rolling back before the error is
	 * wrapped. The session is closed either way.
	 */
	public void deleteAcumuladosAntesEnc(Integer mes, Integer ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			final Query query = session.createQuery("DELETE FROM Eb08 WHERE NUMMESES(eb08mes, eb08ano) = :numMeses " + getWhereEmpresa("AND"));
			query.setParametro("numMeses", DBFunctions.getVlrNumMeses(mes, ano));
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar os registros da tabela Eb08.", e);
		} finally {
			closeSession(session);
		}
	}

}
