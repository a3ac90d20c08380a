package sam.dao.spc;

import java.util.List;

import sam.dao.spc.base.Bd60DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd60;

/**
 * Lookups of Bd60 launches by calculation month and year.
 */
public class Bd60DAO extends Bd60DAOBase {

	/**
	 * Retorna os lançamentos de custos do mês e ano passados.
	 * 
	 * @param mes
	 * @param ano
	 * @return List de Bd60
	 * @throws BancoDadosException
	 */
	public List<Bd60> findLancamentosBd60sByMesAno(final int mes, final int ano) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Matches one exact month; use the period method for ranges.
			Query query = session.createQuery("SELECT * FROM Bd60 WHERE bd60mescalc = :mes AND bd60anocalc = :ano "
					+ getWherePadrao("AND"));
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos de custo por mês e ano.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna os lançamentos de custos entre o mes e ano passados.
	 * 
	 * @param mesInicial
	 * @param mesFinal
	 * @param anoInicial
	 * @param anoFinal
	 * @return List de Bd60
	 * @throws BancoDadosException
	 */
	public List<Bd60> findLancamentosBd60sByPeriodo(final int mesInicial, final int mesFinal, final int anoInicial,
			final int anoFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Comparing month counts keeps ranges like November to February of the next year
			// contiguous.
			Query query = session.createQuery("SELECT * FROM Bd60 "//
					+ "WHERE NUMMESES(bd60mescalc, bd60anocalc) BETWEEN :numMesesInicial AND :numMesesFinal "
					+ getWherePadrao("AND"));
			// Both ends are inclusive; a start later than the end yields an empty list.
			query.setParametro("numMesesInicial", DBFunctions.getVlrNumMeses(mesInicial, anoInicial));
			query.setParametro("numMesesFinal", DBFunctions.getVlrNumMeses(mesFinal, anoFinal));
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos de custo por período.", e);
		} finally {
			closeSession(session);
		}
	}
}
