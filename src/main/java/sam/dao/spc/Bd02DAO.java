/*
 * Reads Bd02 cost entries from the database. It either filters by a month/year range or keeps only
 * entries with an update date. Each query appends the clause from getWherePadrao after its own
 * condition. Each method opens its own session and closes it in finally. Range filters compare
 * NUMMESES(bd02mes, bd02ano) with bounds built by DBFunctions.getVlrNumMeses.
 */
package sam.dao.spc;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.spc.base.Bd02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd02;

public class Bd02DAO extends Bd02DAOBase {

	/**
	 * Retorna os lançamentos de custos entre o mes e ano passados.
	 * 
	 * @param mesInicial
	 * @param mesFinal
	 * @param anoInicial
	 * @param anoFinal
	 * @return List de Bd02
	 * @throws BancoDadosException
	 */
	public List<Bd02> findLancamentosBetweenData(Integer mesInicial, Integer mesFinal, Integer anoInicial,
			Integer anoFinal) throws BancoDadosException {
		// Declared outside the try so the finally block can pass it to closeSession.
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Bd02 " + //
					"WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :numMesesInicial AND :numMesesFinal "
					+ getWherePadrao("AND"));
			// Each month/year pair becomes one value, so the range is a single BETWEEN on the
			// combined value rather than separate month and year tests.
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			// Any failure, including from openSession or parameter binding, is rethrown as
			// BancoDadosException with the cause kept.
			throw new BancoDadosException("Erro ao localizar os lançamentos por intervalo de mês e ano.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna todos os lançamentos com data de atualização.
	 * 
	 * @return List de Bd02
	 * @throws BancoDadosException
	 */
	public List<Bd02> findLancamentosWithDataAtualizacao() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Bd02 "//
					+ "WHERE bd02dtatu IS NOT NULL " //
					+ getWherePadrao("AND") //
					+ " ORDER BY bd02ano DESC, bd02mes DESC");
			return query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos com data de atualização.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * The years come before the months here, unlike findLancamentosBetweenData. It returns the
	 * prepared Query instead of rows. With no catch, exceptions reach the caller unwrapped.
	 */
	public Query getLancamentosByPeriodo(int anoInicial, int anoFinal, int mesInicial, int mesFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT bd02id, bd02ano, bd02mes, bd01codigo, bd01nome, bd021valor, bd021id FROM Bd02 "
							+ "INNER JOIN Bd021 ON bd021lct = bd02id " + "INNER JOIN Bd01 ON bd021custo = bd01id "
							+ "WHERE NUMMESES(bd02mes, bd02ano) BETWEEN :" + "numMesesInicial AND :numMesesFinal "
							+ getWherePadrao("AND") + " ORDER BY bd02ano, bd02mes, bd01codigo, bd021id");

			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
