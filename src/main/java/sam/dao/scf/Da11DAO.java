/*
 * Reads and aggregates Da11 records, which carry an account (da11ctac), a date, a debit/credit
 * flag (da11dc), a value, and optional links to Da40 and Da112. The inherited generic save, update
 * and delete methods are overridden to throw, so writes go only through salvarEspecificoBOLcto and
 * deleteEspecificoBOLcto, which call the base class directly. Each finder follows the same steps:
 * open a session, build SQL with the standard filter from getWherePadrao appended, bind named
 * parameters, run it, wrap any failure in BancoDadosException, and close the session in finally.
 * The get* methods instead return the bound Query without running it.
 */
package sam.dao.scf;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da11DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da11;
import sam.vo.scf.Da40;

public class Da11DAO extends Da11DAOBase {

	// Não use esta classe em outra a não ser na BOLcto.
	// Sempre tenha em mente que este não é o lugar para se alterar Da11!!!
	@Override
	public void delete(Long id) {
		// Throws for every id, including null, so this generic path can never remove a record;
		// deleteEspecificoBOLcto is the route that reaches the base delete.
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos através deste método utilize o Businnes Object");
	}

	/**
	 * This override and the save, saveOrUpdate and update overrides below throw whatever object
	 * they receive, so callers holding this DAO as its base type cannot write Da11 through the
	 * generic API.
	 */
	@Override
	public void delete(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido excluir Lançamentos através deste método utilize o Businnes Object");
	}

	@Override
	public void save(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos através deste método utilize o Businnes Object");
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos através deste método utilize o Businnes Object");
	}

	@Override
	public void update(EntidadeMultitec object) throws Exception {
		throw new UnsupportedOperationException("Não é permitido salvar Lançamentos através deste método utilize o Businnes Object");
	}

	/**
	 * Calling super skips the throwing saveOrUpdate override above and reaches the inherited
	 * implementation directly.
	 */
	public void salvarEspecificoBOLcto(final Da11 da11) throws Exception {
		super.saveOrUpdate(da11);
	}

	/**
	 * Calling super skips the throwing delete override and removes the record through the
	 * inherited implementation.
	 */
	public void deleteEspecificoBOLcto(final Da11 da11) throws Exception {
		super.delete(da11);
	}

	/**
	 * Retorna um lançamento financeiro a partir de seu ID.
	 * 
	 * @param id
	 *            ID do Lançamento financeiro.
	 * @return Retorna a entidade requerida.
	 * @throws BancoDadosException
	 *             Caso haja erro de acesso a dados, uma exceção será lançada.
	 */
	public Da11 findById(final Long id) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// The "AND" prefix lets the standard filter from getWherePadrao follow the id
			// condition in the same WHERE clause.
			Query query = session.createQuery("SELECT * FROM Da11 WHERE da11id = :idDa11 " + getWherePadrao("AND"));
			query.setParametro("idDa11", id);
			// ENTIDADE maps the single row to a Da11 instance.
			return (Da11) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar o lançamento financeiro por id - Da11.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	
	public ListResultSet findSomaValoresGroupCtaCData(final boolean debito) throws BancoDadosException {

		// The flag mapping is debito true to da11dc = 0 and false to 1. The literal goes straight
		// into the SQL, so there is no parameter to bind.
		final String	filtroDc	= debito ? "da11dc = 0" : "da11dc = 1";
		Session session = null;
		try {
			session = openSession();
			// Produces one row per account, month and year. For example, two debits of 100 and 50
			// on one account in the same month yield a single row with total 150.
			return session.createQuery("SELECT SUM(da11valor) as total, MONTH(da11data) as mes, YEAR(da11data) as ano, da11ctac FROM Da11 WHERE " + filtroDc + getWherePadrao("AND")
					+ " GROUP BY da11ctac, MONTH(da11data), YEAR(da11data)").getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar o próximo número de lançamento - Da11.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * The <= comparison includes entries dated exactly on the given date. Only the ids are
	 * returned, mapped to Long.
	 */
	public List<Long> findIdsLctosByData(final Date date) throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT da11id FROM Da11 WHERE da11data <= :data " + getWherePadrao("AND"));
			query.setParametro("data", date);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar ids dos lançamentos - Da11.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Uses the same inclusive cutoff as findIdsLctosByData but loads whole Da11 entities.
	 */
	public List<Da11> findLctosByData(final Date date) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da11 WHERE da11data <= :data " + getWherePadrao("AND"));
			query.setParametro("data", date);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro selecionar os lançamentos - Da11.", e);
		} finally {
			closeSession(session);
		}
	}

	public List<Long> findAgrupByCtaCMenorIgualData(final Date date) throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			// Grouping on the single column da11ctac gives each account id once, for every account
			// with at least one entry up to the date.
			Query query = session.createQuery("SELECT da11ctac FROM Da11 WHERE da11data <= :data " + getWherePadrao("AND") + " GROUP BY da11ctac");
			query.setParametro("data", date);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao agrupar os lançamentos com data menor ou igual a informada - Da11.", e);
		} finally {
			closeSession(session);
		}
	}
	
	

	
	public Decimal findSomaLctosByCtaAndData(final boolean debito, final Long idDa10, final Date dataIni, final Date dataFim) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// BETWEEN includes both dataIni and dataFim. This standard filter is the Da11.class
			// variant of getWherePadrao.
			Query query = session.createQuery("SELECT SUM(da11valor) as saldo FROM Da11 WHERE da11dc = :dc AND da11ctac = :idDa10 AND da11data BETWEEN :dataIni AND :dataFim " + getWherePadrao("AND", Da11.class));
			// The same mapping as elsewhere in this class applies: debit binds 0 and credit binds
			// 1.
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idDa10", idDa10);
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos por conta corrente e data - Da11.", e);
		} finally {
			closeSession(session);
		}
	}
	
	
	public List<Da11> findLctosByDataAndCCor(final Long idDa10, final Date dataIni, final Date dataFim) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ordering by da11id after da11data keeps entries that fall on the same day in a fixed
			// order.
			Query query = session.createQuery("SELECT * FROM Da11 WHERE da11ctac = :idDa10 AND da11data BETWEEN :dataIni AND :dataFim " + getWherePadrao("AND", Da11.class) + " ORDER BY da11data, da11id");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idDa10", idDa10);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar os lançamentos por conta corrente e data - Da11.", e);
		} finally {
			closeSession(session);
		}
	}
	
	
	/**
	 * Seleciona os lançamentos por data de movimento e tipo (débito/crédito).
	 * 
	 * @param dtInicial
	 *            Data inicial do lançamento.
	 * @param dtFinal
	 *            Data final do lançamento.
	 * @param tipoDc
	 *            0 ou 1 filtra por da11dc; 2 traz ambos.
	 * @param where
	 *            Filtros adicionais.
	 * @return Retorna um ListResultSet contendo os lançamentos.
	 * @throws BancoDadosException
	 *             Caso ocorra erro no acesso a dados, uma exceção será lançada.
	 */
	public ListResultSet findLctosRealizado(final Date dtInicial, final Date dtFinal, final int tipoDc, final ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// tipoDc 2 removes the flag condition entirely. Otherwise the fragment ends in AND, so
			// the date condition can follow it.
			final String filtroDc = tipoDc == 2 ? "" : "da11dc = :dc AND ";

			// The inner join to Da10 with da10disp = 1 drops entries whose account lacks that
			// flag. The caller's filters come from where.getWhere, and the company filter is added
			// through RootDAO.getWhereEmpresa using getIdClientServer instead of getWherePadrao.
			Query query = session.createQuery("SELECT da11id, da11data, da11dc, da11hist, da11valor, da10codigo, da10nome FROM Da11 INNER JOIN Da10 ON da10id = da11ctac WHERE " + filtroDc
					+ " da11data BETWEEN :dtInicial AND :dtFinal AND da10disp = 1 " + where.getWhere("AND") + RootDAO.getWhereEmpresa("AND", Da11.class, getIdClientServer()) + " ORDER BY da11data, da11id");
			if (tipoDc != 2) {
				// Any value other than 0 or 2 binds 1. For example, tipoDc 3 filters on da11dc =
				// 1.
				query.setParametro("dc", tipoDc == 0 ? 0 : 1);
			}
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			// Binds the values behind the placeholders that where.getWhere placed in the SQL.
			query.setParametrosWhere(where);

			return query.getListResultSet();

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao agrupar lançamentos - Da11.", e);
		} finally {
			closeSession(session);
		}

	}

	
	
	
	public ListResultSet findAgrupTesourariasByVcto(int conc, final boolean filtrarVcto, final Date dtVctoIni, final Date dtVctoFin) throws BancoDadosException {		
		// conc 2 means no conciliation filter. Both fragments end in AND, and with both filters
		// off the WHERE clause holds only what getWherePadrao("", Da11.class) returns, which is
		// why it is called with an empty prefix.
		final String	filtroConc	= conc == 2 ? "" : "da112conc = :conc AND ";
		final String	filtroVcto	= filtrarVcto ? "da112dtvcto BETWEEN :dtVctoIni AND :dtVctoFin AND " : "";

		Session session = null;
		try {
			session = openSession();
			// Sums da112valor across the Da112 rows linked to each entry through da112lct, grouped
			// by flag, conciliation status and due date.
			Query query = session.createQuery("SELECT da11dc, da112conc, da112dtvcto, SUM(da112valor) as valor FROM Da11 INNER JOIN Da112 ON da112lct = da11id WHERE " + filtroConc + filtroVcto
					+ getWherePadrao("", Da11.class) + " GROUP BY da11dc, da112conc, da112dtvcto ORDER BY da11dc, da112dtvcto");			
			if (conc != 2) {
				query.setParametro("conc", conc);
			}
			// The due-date bounds are bound only when filtrarVcto is true. Otherwise dtVctoIni and
			// dtVctoFin are ignored.
			if (filtrarVcto) {
				query.setParametro("dtVctoIni", dtVctoIni);
				query.setParametro("dtVctoFin", dtVctoFin);
			}

			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao selecionar a tesouraria dos documentos por vencimento - Da11.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
	public Da11 findByTipoAndNum(final Long idTipo, final Integer numero) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Da11 WHERE da11tipo = :idAb15 AND da11num = :numero " + getWherePadrao("AND"));
			query.setParametro("idAb15", idTipo);
			query.setParametro("numero", numero);
			// Limiting the result to one row means getUniqueResult gets at most one row even when
			// several entries share the same type and number.
			query.setMaxResults(1);
			return (Da11) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar o lançamento financeiro por tipo e número - Da11.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public Decimal somarAdiantamentos(Long da40id, boolean debito, Date date) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// A null date sums every matching entry. Otherwise only entries strictly earlier than
			// the date count, because the comparison is <.
			String filtroData	= date == null ? "" : " AND da11data < :dtInicial ";
			Query query = session.createQuery("SELECT SUM(da11valor) FROM Da11 WHERE da11dc = :dc AND da11adiant = :da40id " + filtroData + getWherePadrao("AND"));
			query.setParametro("dc", debito ? 0 : 1);
			query.setParametro("da40id", da40id);
			if (date != null) {
				query.setParametro("dtInicial", date);
			}
			return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao somar adiantamentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public List<Da11> findLctosByAdiantamento(Long da40id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Returns every entry linked to the given Da40 through da11adiant, in date and then id
			// order.
			Query query = session.createQuery("SELECT * FROM Da11 WHERE da11adiant = :da40id " + getWherePadrao("AND") + " ORDER BY da11data, da11id");
			query.setParametro("da40id", da40id);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lançamentos por adiantamentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	public ListResultSet findLctosByAdiantamento(final Set<Long> da40ids, final ParametrosWhere where, final int tipo, final Date dataI, final Date dataF) throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			
			// A null or empty id set returns null before any query runs. The session already
			// opened is still closed in finally.
			if (da40ids == null || da40ids.size() == 0) {
				return null;
			}

			// The outer query picks entries in the period. The subquery limits them to Da40 rows
			// that are in the given ids and type and that pass the caller filter and the Da40
			// standard filter. The trailing getWherePadrao("AND") applies the Da11 standard filter
			// to the outer query.
			Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, ab80codigo, aa80na, da11data, da11valor, da11dc, da10codigo, da10nome, da11hist " +  										 
											  "FROM Da11 INNER JOIN Da10 ON da10id = da11ctac INNER JOIN Da40 ON da40id = da11adiant LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN Aa80 ON aa80id = ab80ent " +
											  "WHERE da11data BETWEEN :dataI AND :dataF AND da11adiant IN (SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent " + 
											  "WHERE da40id IN (:da40ids) AND da40tipo IN (:tipo) " + where.getWhere("AND") + getWherePadrao("AND", Da40.class) + ") " + getWherePadrao("AND") + " ORDER BY da40codigo, da11data, da11id");
			query.setParametrosWhere(where);
			query.setParametro("da40ids", da40ids);
			// tipo 2 binds the array {0, 1} so IN matches both types. Any other value binds
			// itself, so 1 gives IN (1).
			query.setParametro("tipo", tipo == 2 ? new Integer[] {0, 1} : tipo);
			query.setParametro("dataI", dataI);
			query.setParametro("dataF", dataF);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar adiantamentos por período.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public ListResultSet findLctosByAdiantamentosEntidadesTipoAndPeriodo(ParametrosWhere whereEntidades, ParametrosWhere whereDa40, int tipo, Date dataIni, Date dataFin) throws BancoDadosException {

		Session session = null;
		try {
			session = openSession();
			// There is no DISTINCT, so a Da40 row is repeated once for each of its entries in the
			// period. For example, three entries produce three identical Da40 rows.
			Query query = session.createQuery("SELECT da40codigo, da40id, da40tipo, da40ent, da40vlrcontratual, da40sdonegativo, da40dti, da40dtf, da40contrato, da40detalhe, da40obs " 
											+ "FROM Da11 INNER JOIN Da40 ON da40id = da11adiant LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN Aa80 ON aa80id = ab80ent LEFT JOIN Da30 ON da30id = da40contrato "
											+ "WHERE da11data BETWEEN :dataIni AND :dataFin AND da11adiant IN (SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent "
											+ "WHERE da40tipo IN (:tipo) " + whereEntidades.getWhere("AND") + whereDa40.getWhere("AND") + getWherePadrao("AND", Da40.class) +") " 
											+ getWherePadrao("AND") + " ORDER BY da40codigo, da11data, da11id");			
			// Both filter objects are bound, and their placeholders sit inside the subquery.
			query.setParametrosWhere(whereDa40);
			query.setParametrosWhere(whereEntidades);
			query.setParametro("tipo", tipo == 2 ? new Integer[]{0, 1} : tipo);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar adiantamentos por período.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Returns the query bound but not executed. There is no catch, so failures while building it
	 * propagate unwrapped.
	 */
	public Query getLctosByAdiantamento(final ParametrosWhere whereEntidades, final ParametrosWhere whereDa40, final int tipo) throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT da40codigo, da40tipo, da11data, da11valor, da11dc, da10codigo, da10nome, da11hist " +  										 
											  "FROM Da11 INNER JOIN Da10 ON da10id = da11ctac INNER JOIN Da40 ON da40id = da11adiant " + 
											  "WHERE da11adiant IN (SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent LEFT JOIN Aa80 ON aa80id = ab80ent " +
											  "WHERE da40tipo IN (:tipo) " + whereEntidades.getWhere("AND") + whereDa40.getWhere("AND") + getWherePadrao("AND", Da40.class) + ") " + getWherePadrao("AND") + " ORDER BY da40codigo, da11data, da11id");
			query.setParametrosWhere(whereDa40);
			query.setParametrosWhere(whereEntidades);
			query.setParametro("tipo", tipo == 2 ? new Integer[] {0, 1} : tipo);
			
			return query;
			
		} finally {
			RootDAO.closeSession(session);
		}
	}	


	public Query getLancamentosByBetweenCtaCAndData(final ParametrosWhere parametrosWhere, final Date dataIni, final Date dataFim) {
		Session session = null;
		try {
			session = openSession();
			// The caller filters apply to the outer query. Rows come ordered by account code, then
			// date and id, which groups each account's entries together.
			Query query = session.createQuery("SELECT da10id, da10codigo, da10nome, da11data, da11ci, da11hist, da11dc, da11valor FROM Da11 INNER JOIN Da10 ON da10id = da11ctac WHERE da11data BETWEEN :dataIni AND :dataFim " + parametrosWhere.getWhere("AND") + getWherePadrao("AND", Da11.class) + " ORDER BY da10codigo, da11data, da11id");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametrosWhere(parametrosWhere);
			return query;
		} finally {
			closeSession(session);
		}
	}


	public Query getLctosByCtaCAndBetweenData(final Long idDa10, final Date dataIni, final Date dataFim) {
		Session session = null;
		try {
			session = openSession();
			// Orders only by da11data, so entries on the same date have no defined order among
			// themselves.
			Query query = session.createQuery("SELECT da11dc, da11data, da11hist, da11valor FROM Da11 WHERE da11data BETWEEN :dataIni AND :dataFim AND da11ctac = :idDa10 " + getWherePadrao("AND") + " ORDER BY da11data");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idDa10", idDa10);
			return query;
		} finally {
			closeSession(session);
		}
	}	
	
}
