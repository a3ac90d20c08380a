/*
 * Runs three read-only queries over Dd011 rows. Each one opens its own session, builds SQL, binds
 * named parameters, returns entity rows, wraps any failure in BancoDadosException and closes the
 * session in finally. The first two join Ab40 so the rows can be sorted by ab40codigo. The third
 * also joins Dd01 and Ab20 to filter by approval and period.
 */
package sam.dao.sco;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.base.Dd011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;

/**
 * DAO da classe de negócio Dd011.
 */
public class Dd011DAO extends Dd011DAOBase {
	
	
	/** Retorna as naturezas de um orçamento específico */
	public List<Dd011> findNaturezasByOrc(Long idDd01) throws BancoDadosException {
		// Declared outside the try so the finally block can reach it; it is still null there if
		// openSession fails.
		Session session = null;
		try {
			session = openSession();			
			// The inner join drops any Dd011 row whose dd011nat has no matching Ab40 row.
			Query query = session.createQuery("SELECT * FROM Dd011 INNER JOIN Ab40 ON ab40id = dd011nat WHERE dd011orccc = :idDd01 ORDER BY ab40codigo");
			query.setParametro("idDd01", idDd01);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas do orçamento anual - Dd011.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/** Retorna as naturezas de um orçamento específico a partir de um filtro de naturezas */
	public List<Dd011> findNaturezasByOrcAndBetweenNat(Long idDd01, ParametrosWhere filtroNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();			
			Query query = session.createQuery("SELECT * FROM Dd011 " +
					"INNER JOIN Ab40 " +
					"ON ab40id = dd011nat " +
					"WHERE dd011orccc = :idDd01 " +
					filtroNatureza.getWhere("AND") +
					" ORDER BY ab40codigo");
			query.setParametro("idDd01", idDd01);
			// Binds the parameters of the fragment spliced in by getWhere, so both calls must use
			// the same filter object.
			query.setParametrosWhere(filtroNatureza);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar as naturezas do orçamento anual - Dd011.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	/** Retorna os orçamentos aprovados a partir dos filtros de período, centro de custo e natureza */
	public List<Dd011> findOrcamentosByCCustoAndNaturezas(Date dataI, Date dataF, ParametrosWhere whereCCusto, ParametrosWhere whereNatureza) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();			
			Query query = session.createQuery("SELECT * FROM Dd011 " +
				"INNER JOIN Dd01 " +
				"ON dd01id = dd011orccc " +
				"LEFT JOIN Ab20 " +
				"ON ab20id = dd01cc " +
				"INNER JOIN Ab40 " +
				"ON ab40id = dd011nat " +
				"WHERE dd01aprov = :aprov " +
				"AND dd01dti >= :dataI " +
				"AND dd01dtf <= :dataF  " +
				whereCCusto.getWhere("AND") +
				whereNatureza.getWhere("AND") +
				getWherePadrao("AND", Dd01.class) +
				" ORDER BY ab20codigo, ab40codigo, dd01dti");
			query.setParametro("dataI", dataI);
			query.setParametro("dataF", dataF);
			// Binding aprov to 1 limits the results to approved budgets.
			query.setParametro("aprov", 1);
			query.setParametrosWhere(whereCCusto);
			query.setParametrosWhere(whereNatureza);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por ano e centros de custo - Dd011.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
