package sam.dao.sco;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sco.base.Dd01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sco.Dd01;

public class Dd01DAO extends Dd01DAOBase {

	/**
	 * Direct writes on budgets are blocked; the only paths that persist or remove a Dd01 are
	 * salvarEspecificoBOOrcamento and deleteOrcamentoEspecificoBOOrcamento.
	 */
	public void save(EntidadeMultitec multitec) throws Exception {

		throw new UnsupportedOperationException("Não é permitido salvar Orçamento através deste método utilize o Businnes Object");
	}

	public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {

		throw new UnsupportedOperationException("Não é permitido salvar Orçamento através deste método utilize o Businnes Object");
	}

	public void update(EntidadeMultitec multitec) throws Exception {

		throw new UnsupportedOperationException("Não é permitido salvar Orçamento através deste método utilize o Businnes Object");
	}

	public void delete(Long id) {

		throw new UnsupportedOperationException("Não é permitido excluir Orçamento através deste método utilize o Businnes Object");
	}

	public void delete(EntidadeMultitec multitec) throws Exception {

		throw new UnsupportedOperationException("Não é permitido excluir Orçamento através deste método utilize o Businnes Object");
	}

	public void deleteOrcamentoEspecificoBOOrcamento(Dd01 orcamento) throws Exception {

		// Calls the base delete directly, bypassing the blocked override in this class.
		super.delete(orcamento);
	}

	public void salvarEspecificoBOOrcamento(Dd01 orcamento) throws Exception {

		// Calls the base saveOrUpdate directly, bypassing the blocked override in this class.
		super.saveOrUpdate(orcamento);
	}

	/**
	 * Método responsável por buscar o orçamento no qual o centro de custo
	 * informado e a data informada estão contidos.
	 * 
	 * @param data
	 * @param idCCusto
	 * @return
	 * @throws BancoDadosException
	 */
	public Dd01 findOrcamentoByCCustoORCCAndNatureza(Date data, Long idCCusto) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			Query query = session
					.createQuery("SELECT * FROM Dd01 WHERE :data BETWEEN dd01dti AND dd01dtf AND dd01cc = :idAb20 "
							+ this.getWherePadrao("AND"));

			query.setParametro("data", data);
			query.setParametro("idAb20", idCCusto);
			// More than one budget may contain the date, so the result is capped at one row for
			// getUniqueResult; with no ORDER BY, which of them comes back is up to the database.
			query.setMaxResults(1);

			return (Dd01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao selecionar orçamento em que a data e o centro de custo informados estão contidos  - Dd01.", e);
		}
		finally {
			// The session is closed on every path, including when the query fails and the error is
			// wrapped in BancoDadosException.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por buscar o orçamento sem centro de custo no qual a
	 * data informada está contida.
	 * 
	 * @param data
	 * @return
	 * @throws BancoDadosException
	 */
	public Dd01 findOrcamentoByNatureza(Date data) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// Only budgets with no cost center match here, so a budget tied to a cost center is
			// never returned even when its period contains the date.
			Query query = session.createQuery("SELECT * FROM Dd01 WHERE :data BETWEEN dd01dti AND dd01dtf AND dd01cc IS NULL "
					+ this.getWherePadrao("AND"));

			query.setParametro("data", data);
			query.setMaxResults(1);

			return (Dd01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamento SEM centro de custo  - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por buscar orçamentos por data inicio.
	 * 
	 * @param dataInicial
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Dd01> findOrcamentosByDtInicial(Date dataInicial) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// The LEFT JOIN keeps budgets without a cost center, whose ab20codigo is null in the
			// ORDER BY.
			Query query = session.createQuery("SELECT * FROM Dd01 LEFT JOIN Ab20 ON ab20id = dd01cc WHERE dd01dti = :dataI "
					+ this.getWherePadrao("AND") + " ORDER BY dd01dti, ab20codigo");
			query.setParametro("dataI", dataInicial);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por data inicial - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método responsável por buscar períodos existentes de orçamentos.
	 * 
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findPeriodosDosOrcamentos() throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// The default filter opens the WHERE clause here because the query has no other
			// condition; GROUP BY returns each distinct period once.
			Query query = session.createQuery("SELECT dd01dti, dd01dtf FROM Dd01 " + this.getWherePadrao("WHERE")
					+ " GROUP BY dd01dti, dd01dtf ORDER BY dd01dti, dd01dtf");

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar períodos dos orçamentos - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar os Centros de Custo de um período específico.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Long> findCCustosByPeriodo(Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// The INNER JOIN drops budgets without a cost center, so only ids of budgets tied to
			// one are listed, and the period must match exactly on both dates.
			Query query = session.createQuery(
					"SELECT ab20id FROM Dd01 INNER JOIN Ab20 ON ab20id = dd01cc WHERE dd01dti = :dataI AND dd01dtf = :dataF "
							+ this.getWherePadrao("AND") + " ORDER BY ab20codigo");
			query.setParametro("dataI", dataInicial);
			query.setParametro("dataF", dataFinal);

			return query.getList(MultiSQLType.LONG);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por período - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar os orçamentos de um determinado período.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Dd01> findOrcamentoByPeriodoSemAprovacao(Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// A budget must lie wholly inside the range: for a range from Jan 1 to Dec 31, a
			// budget from Mar 1 to Jun 30 matches, but one from Dec 1 to Jan 31 does not. Only
			// unapproved budgets (dd01aprov = 0) are returned.
			Query query = session.createQuery(
					"SELECT * FROM Dd01 LEFT JOIN Ab20 ON ab20id = dd01cc WHERE dd01aprov = 0 AND dd01dti >= :dataI AND dd01dtf <= :dataF "
							+ this.getWherePadrao("AND") + " ORDER BY dd01dti, ab20codigo");
			query.setParametro("dataI", dataInicial);
			query.setParametro("dataF", dataFinal);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por data inicial - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar os orçamentos de um determinado período.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Dd01> findOrcamentoByPeriodo(Date dataInicial, Date dataFinal) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT * FROM Dd01 LEFT JOIN Ab20 ON ab20id = dd01cc WHERE dd01dti >= :dataI AND dd01dtf <= :dataF "
							+ this.getWherePadrao("AND") + " ORDER BY dd01dti, ab20codigo");
			query.setParametro("dataI", dataInicial);
			query.setParametro("dataF", dataFinal);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por período - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar os orçamentos já aprovados de um determinado período e
	 * centros de custo.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param where
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Dd01> findOrcamentoByPeriodoANDCCusto(Date dataInicial, Date dataFinal, ParametrosWhere where)
			throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT * FROM Dd01 LEFT JOIN Ab20 ON ab20id = dd01cc WHERE dd01aprov = :aprov AND dd01dti >= :dataI AND dd01dtf <= :dataF "
							+ where.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY dd01dti, ab20codigo");
			query.setParametro("dataI", dataInicial);
			query.setParametro("dataF", dataFinal);
			// Only approved budgets (dd01aprov = 1) are returned.
			query.setParametro("aprov", 1);
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por período e centros de custo - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar orçamentos por data de inicio e por centros de custo.
	 * 
	 * @param dataInicial
	 * @param where
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Dd01> findOrcamentoByDtInicioAndCCusto(Date dataInicial, ParametrosWhere where) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT * FROM Dd01 dd01 INNER JOIN Ab20 ON ab20id = dd01cc "
					+ "LEFT JOIN FETCH dd01.dd011s dd011s WHERE dd01.dd01dti = :dataI " + where.getWhere("AND")
					+ this.getWherePadrao("AND", Dd01.class, "dd01"));
			query.setParametro("dataI", dataInicial);
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar orçamentos por data inicial e centros de custo - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para verificar se existe um orçamento cadastrado que contenha a
	 * data inicio ou final informadas, ou que comece dentro do período, sem filtrar por centro de custo e
	 * desconsiderando o orçamento informado.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param dd01id
	 * @return
	 * @throws BancoDadosException
	 */
	public boolean existeOrcamentoByTipo(Date dataInicial, Date dataFinal, Long dd01id) throws BancoDadosException {

		// A null ab20id adds no cost-center condition at all, so budgets with and without a cost
		// center are both counted.
		return existeOrcamentoByTipo(dataInicial, dataFinal, null, dd01id);
	}

	/**
	 * Método para verificar se existe um orçamento cadastrado.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param ab20id
	 * @param dd01id
	 * @return boolean
	 * @throws BancoDadosException
	 */

	public boolean existeOrcamentoByTipo(Date dataInicial, Date dataFinal, Long ab20id, Long dd01id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// The given budget is left out so that re-checking a budget being edited does not
			// match its own stored period; a null id checks against every budget.
			String filtroId = dd01id == null ? "" : " AND dd01id <> :dd01id ";

			String joinAb20 = "";
			String condicaoAb20 = "";
			// The cost-center join and condition are added together; with an ab20id the count is
			// limited to budgets of that exact cost center.
			if (ab20id != null) {
				joinAb20 = "INNER JOIN Ab20 ON ab20id = dd01cc ";
				condicaoAb20 = " AND dd01cc = :ab20id ";
			}

			Query query = session.createQuery("SELECT COUNT(*) FROM Dd01 " + joinAb20
					+ "WHERE (:dataIni BETWEEN dd01dti AND dd01dtf OR :dataFim BETWEEN dd01dti AND dd01dtf OR dd01dti BETWEEN :dataIni AND :dataFim) " + condicaoAb20
					+ filtroId + this.getWherePadrao("AND"));

			// Each parameter is bound only when its placeholder was added to the SQL above, so
			// these conditions must stay in step with the ones building joinAb20, condicaoAb20 and
			// filtroId.
			if (ab20id != null) {
				query.setParametro("ab20id", ab20id);
			}
			if (dd01id != null) {
				query.setParametro("dd01id", dd01id);
			}
			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFim", dataFinal);

			// A count above zero means some budget other than the excluded one already contains
			// the start date or the end date, or starts within the given period.
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
		}
		catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao verificar se orçamento invade algum periodo para o mesmo centro de custo - Dd01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar um orçamento para um determinado ano e por centros de
	 * custo e natureza.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param parametroCCusto
	 * @param parametroNatureza
	 * @param consultarAptos
	 * @return
	 */
	public Query getOrcamentoByAnoAndCCustoOrNatureza(Date dataInicial, Date dataFinal, ParametrosWhere parametroCCusto,
			ParametrosWhere parametroNatureza, boolean consultarAptos) {

		Session session = null;
		try {
			session = openSession();


			// The Dd011 and Ab40 joins are LEFT, so a budget with no detail lines still yields one
			// row with null nature and value.
			Query query = session
					.createQuery(
							"SELECT ab20codigo, ab20nome, ab40codigo, ab40nome, dd01dti, dd01dtf, dd011valor FROM Dd01 "
									+ "LEFT JOIN Ab20 ON ab20id = dd01cc "
									+ "LEFT JOIN Dd011 ON dd01id = dd011orccc " + "LEFT JOIN Ab40 ON ab40id = dd011nat "
									+ "WHERE dd01dti >= :dataI AND dd01dtf <= :dataF " + parametroCCusto.getWhere("AND")
									+ parametroNatureza.getWhere("AND") + this.getWherePadrao("AND")
									+ " ORDER BY dd01dti, dd01dtf, ab20codigo, ab40codigo");

			query.setParametro("dataI", dataInicial);
			query.setParametro("dataF", dataFinal);
			query.setParametrosWhere(parametroCCusto);
			query.setParametrosWhere(parametroNatureza);

			return query;
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Método para buscar um orçamento para um determinado período e centros de
	 * custo.
	 * 
	 * @param dataInicial
	 * @param dataFinal
	 * @param where
	 * @param consultarAptos
	 * @return
	 * @throws BancoDadosException
	 */
	public Query getOrcamentoByPeriodoANDCCusto(Date dataInicial, Date dataFinal, ParametrosWhere where, boolean consultarAptos)
			throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();

			// The INNER JOIN keeps only budgets that have a cost center; unlike
			// findOrcamentoByPeriodoANDCCusto, approval is not filtered and dd01aprov is returned
			// as a column.
			Query query = session.createQuery(
					"SELECT ab20codigo, ab20nome, dd01dti, dd01dtf, dd01valor, dd01aprov FROM Dd01 INNER JOIN Ab20 ON ab20id = dd01cc WHERE dd01dti >= :dataI AND dd01dtf <= :dataF "
							+ where.getWhere("AND") + this.getWherePadrao("AND") + " ORDER BY ab20codigo, dd01dti, dd01dtf");
			query.setParametro("dataI", dataInicial);
			query.setParametro("dataF", dataFinal);
			query.setParametrosWhere(where);

			return query;
		}
		finally {
			RootDAO.closeSession(session);
		}

	}

}
