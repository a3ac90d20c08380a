package sam.dao.sco;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.base.Dd0111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd0111;

/**
 * DAO da classe de negócio Dd0111.
 */
public class Dd0111DAO extends Dd0111DAOBase {
	
	/** Retorna as movimentações de verbas por ano e natureza, de todos os centros de custo  */
	public List<Dd0111> findMovByOrcamento(Date dataI, Long idNatureza) throws BancoDadosException {
		// A null cost centre drops the cost-centre filter, so movements of every centre are
		// returned.
		return findMovByOrcamento(dataI, null, idNatureza);
	}
	
	
	/** Retorna as movimentações de verbas por ano, centro de custo e natureza  */
	public List<Dd0111> findMovByOrcamento(Date dataI, Long idCCusto, Long idNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The :ab20id placeholder exists only when idCCusto is set, and it is bound only in
			// that case; the two must change together.
			String whereCCusto = idCCusto == null ? "" : " AND dd01cc = :ab20id ";
			// Only approved budgets (dd01aprov = 1) whose start date equals dataI exactly are
			// returned.
			Query query = session.createQuery("SELECT * FROM Dd0111 " +
					"INNER JOIN Dd011 " +
					"ON dd011id = dd0111orcnat " +
					"INNER JOIN Dd01 " +
					"ON dd01id = dd011orccc " +
					"WHERE dd01dti = :dataI " +
					"AND dd01aprov = 1 " +
					whereCCusto +
					" AND dd011nat = :ab40id " +
					getWherePadrao("AND", Dd01.class) +
					" ORDER BY dd0111data, dd0111id");
			query.setParametro("dataI", dataI);
			query.setParametro("ab40id", idNatureza);
			// Binding ab20id without the clause in the SQL would leave a parameter with no
			// placeholder.
			if (idCCusto != null) {
				query.setParametro("ab20id", idCCusto);
			}
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações de verbas por ano, centro de custo e natureza - Dd0111.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/** Retorna as movimentações de verbas de um orçamento por natureza  */
	public List<Dd0111> findByOrcamentoAndNatureza(Long idDd01, Long idNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Dd0111 " +
					"INNER JOIN Dd011 " +
					"ON dd011id = dd0111orcnat " +
					"INNER JOIN Dd01 " +
					"ON dd01id = dd011orccc " +
					"WHERE dd01id = :idDd01 " +
					"AND dd01aprov = 1 " +
					"AND dd011nat = :idAb40 " +
					getWherePadrao("AND", Dd01.class) +
					" ORDER BY dd0111data, dd0111id");
			query.setParametro("idAb40", idNatureza);
			query.setParametro("idDd01", idDd01);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações de verbas por ano, centro de custo e natureza - Dd0111.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/** Retorna as movimentações de uma natureza do orçamento */
	public List<Dd0111> findMovimentacoesByNatOrc(Long idDd011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();			
			// No approval or company filter is applied here, unlike the orçamento-based lookups.
			Query query = session.createQuery("SELECT * FROM Dd0111 WHERE dd0111orcnat = :idDd011 ORDER BY dd0111data");
			query.setParametro("idDd011", idDd011);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações por natureza do orçamento - Dd0111.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/** Retorna o valor da primeira movimentação de uma natureza do orçamento */
	public Decimal findValorPrimeiraMovimentacao(Long idDd011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ordering by id and taking one row gives the lowest-id movement, not the earliest by
			// date.
			Query query = session.createQuery(""
					+ "SELECT dd0111valor FROM Dd0111 "
					+ "WHERE dd0111orcnat = :dd011id ORDER BY dd0111id");
			query.setParametro("dd011id", idDd011);
			// The limit keeps getUniqueResult from seeing more than one row when several movements
			// exist.
			query.setMaxResults(1);
			
			return (Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);		
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as movimentações de verbas - Dd0111.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}

	
	/**
	 * Gera uma query filtrando os orçamentos a partir dos critérios de centro de custo e/ou natureza, por período.
	 * @param dataI: data inicial mínima do orçamento
	 * @param dataF: data final máxima do orçamento
	 * @param whereCCusto: where do filtro de centro de custo
	 * @param whereNatureza: where do filtro de natureza
	 * */	
	public Query getOrcamentoByAnoAndCCustoOrNatureza(Date dataI, Date dataF, ParametrosWhere whereCCusto, ParametrosWhere whereNatureza) {
		Session session = null;
		try {
			session = openSession();
			
			// The LEFT JOINs keep movements whose budget has no matching cost centre or natureza;
			// their codes and names come back null.
			Query query = session.createQuery("SELECT ab20codigo, ab20nome, ab40codigo, ab40nome, dd0111data, dd0111user, dd0111hist, dd0111valor, dd01dti, dd01dtf FROM Dd0111 INNER JOIN Dd011 ON dd011id = dd0111orcnat INNER JOIN Dd01 ON dd01id = dd011orccc LEFT JOIN Ab20 ON ab20id = dd01cc LEFT JOIN Ab40 ON ab40id = dd011nat WHERE dd01dti >= :dataI AND dd01dtf <= :dataF " +
					whereCCusto.getWhere("AND") +
					whereNatureza.getWhere("AND") +
					getWherePadrao("AND", Dd01.class) +
					" ORDER BY ab20codigo, dd01dti, dd01dtf, ab40codigo, dd0111data, dd0111id");
			query.setParametro("dataI", dataI);
			query.setParametro("dataF", dataF);
			// Both filter objects must be bound after their SQL fragments are appended, or their
			// placeholders stay unbound.
			query.setParametrosWhere(whereCCusto);
			query.setParametrosWhere(whereNatureza);
			
			// The session is closed in finally before the caller receives the query, so the caller
			// runs it after this method returns.
			return query;		
		} finally {			
			RootDAO.closeSession(session);
		}
	}
}
