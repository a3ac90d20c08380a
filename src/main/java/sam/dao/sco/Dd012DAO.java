package sam.dao.sco;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.base.Dd012DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd012;

/**
 * DAO da classe de negócio Dd012.
 */
public class Dd012DAO extends Dd012DAOBase {
	
	/** Retorna as movimentações de verbas por ano e centro de custo  */
	public List<Dd012> findMovByOrcamento(Date dataI, Long idCCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only approved budgets of the given cost centre whose start date equals dataI are
			// returned.
			Query query = session.createQuery("SELECT * FROM Dd012 INNER JOIN Dd01 ON dd01id = dd012orc WHERE dd01cc = :ab20id AND dd01dti = :dataI AND dd01aprov = 1 " + getWherePadrao("AND", Dd01.class) + " ORDER BY dd012data, dd012id");
			query.setParametro("dataI", dataI);
			query.setParametro("ab20id", idCCusto);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações de verbas - Dd012.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/** Retorna as movimentações de verbas de um orçamento aprovado  */
	public List<Dd012> findByOrcamento(Long idDd01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A budget that is not approved returns an empty list even when it has movements.
			Query query = session.createQuery("SELECT * FROM Dd012 INNER JOIN Dd01 ON dd01id = dd012orc WHERE dd01id = :idDd01 AND dd01aprov = 1 " + getWherePadrao("AND", Dd01.class) + " ORDER BY dd012data, dd012id");
			query.setParametro("idDd01", idDd01);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações de verbas - Dd012.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/** Retorna o valor da primeira movimentação de um orçamento
	 * @param idDd01 */
	public Decimal findValorPrimeiraMovimentacao(Long idDd01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The first movement is the one with the lowest id, not necessarily the earliest date.
			Query query = session.createQuery(""
					+ "SELECT dd012valor FROM Dd012 "
					+ "WHERE dd012orc = :dd01id ORDER BY dd012id");
			query.setParametro("dd01id", idDd01);
			// Limiting to one row lets getUniqueResult work when the budget has several movements.
			query.setMaxResults(1);
			
			return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);		
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações de verbas - Dd012.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}

	
	/**
	 * Gera uma query filtrando os orçamentos a partir dos critérios de centro de custo, por período.
	 * @param dataI: data inicial mínima do orçamento
	 * @param dataF: data final máxima do orçamento
	 * @param whereCCusto: where do filtro de centro de custo
	 * */	
	public Query getOrcamentoByAnoAndCCusto(Date dataI, Date dataF, ParametrosWhere whereCCusto) {
		Session session = null;
		try {
			session = openSession();
			
			// The INNER JOIN on Ab20 drops budgets with no matching cost centre, unlike the Dd0111
			// report.
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, dd012data, dd012user, dd012hist, dd012valor, dd01dti, dd01dtf FROM Dd012 INNER JOIN Dd01 ON dd01id = dd012orc INNER JOIN Ab20 ON ab20id = dd01cc WHERE dd01dti >= :dataI AND dd01dtf <= :dataF " +
					whereCCusto.getWhere("AND") +
					getWherePadrao("AND", Dd01.class) +
					" ORDER BY ab20codigo, dd01dti, dd01dtf, dd012data, dd012id");
			query.setParametro("dataI", dataI);
			query.setParametro("dataF", dataF);
			query.setParametrosWhere(whereCCusto);
			
			// The session is closed in finally before the query is returned, so the caller runs it
			// later.
			return query;		
		} finally {			
			RootDAO.closeSession(session);
		}
	}
	
	
}
