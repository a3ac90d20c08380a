package sam.dao.spc;

import sam.dao.spc.base.Bd601DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.spc.Bd60;

/**
 * Queries join bd601 to bd60, ab50 and aa50; inner joins drop rows whose item is missing in any of
 * them.
 */
public class Bd601DAO extends Bd601DAOBase {

	/**
	 * Localiza os lançamentos dos itens da fase por mês e ano.
	 * 
	 * @param mes
	 * @param ano
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosDosLancamentosBd601sByMesAno(int mes, int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT bd60fase, " + //
					"ab50id, ab50codigo, " + //
					"aa50na, ab50umu, bd601qt, bd60tipocalc " + //
					"FROM bd601 " + //
					"INNER JOIN bd60 ON bd60id = bd601lct " + //
					"INNER JOIN ab50 ON ab50id = bd601item " + //
					"INNER JOIN aa50 ON aa50id = ab50item " + //
					"WHERE bd60mescalc = :mes AND bd60anocalc = :ano " + //
					getWherePadrao("AND", Bd60.class) + //
					"ORDER BY bd60fase, ab50codigo");
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos dos itens da fase por mês/ano.", e);
		} finally {
			// Unlike the other DAOs, the inherited closeSession is used instead of RootDAO.
			closeSession(session);
		}
	}

	/**
	 * Localiza os lançamentos dos itens da fase por produtos e período.
	 * 
	 * @param where filtro adicional dos produtos
	 * @param mesInicial
	 * @param mesFinal
	 * @param anoInicial
	 * @param anoFinal
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosDosLancamentosBd601sByProdutosAndPeriodo(ParametrosWhere where, int mesInicial, int mesFinal, int anoInicial,
			int anoFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT ab50codigo, aa50na, ab50umu, bd60mescalc, bd60anocalc, bd60qt, bd60fixo, " + //
							"bd601qt, bd601variavel " + //
							"FROM bd601 " + //
							"INNER JOIN bd60 ON bd60id = bd601lct " + //
							"INNER JOIN ab50 ON ab50id = bd601item " + //
							"INNER JOIN aa50 ON aa50id = ab50item " + //
							"WHERE NUMMESES(bd60mescalc, bd60anocalc) BETWEEN :" + //
							"numMesesInicial AND :numMesesFinal " + where.getWhere("AND") + //
							getWherePadrao("AND", Bd60.class) + //
							"ORDER BY ab50codigo, NUMMESES(bd60mescalc, bd60anocalc)");
			// Where parameters are bound before the period ones; a name clash would be overwritten
			// by the later setParametro.
			query.setParametrosWhere(where);
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos dos itens da fase por produtos e período.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Localiza os lançamentos dos itens da fase por produtos e mês/ano.
	 * 
	 * @param where filtro adicional dos produtos
	 * @param mes
	 * @param ano
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findDadosDosLancamentosBd601sByProdutosAndMesAno(ParametrosWhere where, int mes, int ano)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("SELECT ab50codigo, aa50na, ab50umu, bd60mescalc, bd60anocalc, bd60qt, bd60fixo, " + //
							"bd601qt, bd601variavel " + //
							"FROM bd601 " + //
							"INNER JOIN bd60 ON bd60id = bd601lct " + //
							"INNER JOIN ab50 ON ab50id = bd601item " + //
							"INNER JOIN aa50 ON aa50id = ab50item " + //
							"WHERE bd60mescalc = :mesCalc AND bd60anocalc = :anoCalc " + where.getWhere("AND") + //
							getWherePadrao("AND", Bd60.class) + //
							"ORDER BY ab50codigo");
			// Parameter names mesCalc and anoCalc are reserved here and must not appear in the
			// caller's filter.
			query.setParametrosWhere(where);
			query.setParametro("mesCalc", mes);
			query.setParametro("anoCalc", ano);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos dos itens da fase por produtos e mês/ano.", e);
		} finally {
			closeSession(session);
		}
	}
}
