/*
 * Reads, counts and deletes Db10 rows through the sam.orm Session and Query API, adding to the
 * inherited Db10DAOBase. Each method opens its own session, builds SQL text whose optional filters
 * are added only for non-null arguments, binds exactly the parameters whose placeholders were
 * added, and closes the session in a finally block. Except in the two getLctos methods, failures
 * are wrapped in BancoDadosException. The three delete methods run inside a transaction that is
 * committed on success and rolled back on failure. The two getLctos methods build and bind a Query
 * and hand it back unexecuted.
 */
package sam.dao.scn;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scn.base.Db10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scn.Db10;

public class Db10DAO extends Db10DAOBase {

	public Integer findProximoLcto() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// MAX covers only the rows passing the getWherePadrao condition and is null when none
			// match, which the next line turns into 1; a highest db10lct of 41 gives 42.
			Integer uniqueResult = (Integer) session.createQuery("SELECT MAX(db10lct) FROM Db10 " + getWherePadrao("WHERE")).getUniqueResult(MultiSQLType.INTEGER);
			return uniqueResult == null ? 1 : uniqueResult + 1;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter próximo número de lançamento.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}
	
	public Long findProximaIdentVda() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Draws from the database sequence spv_sequence, so each call consumes a value even if
			// the caller discards it; no table or getWherePadrao filter is involved.
			return (Long) session.createQuery("Select nextval('spv_sequence')").getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter próxima identificação (número) da venda.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	@SuppressWarnings("unchecked")
	public List<Db10> findBetweenUNBetweenEntidadesBetweenData(ParametrosWhere whereUnidade, ParametrosWhere whereEntidade, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Only rows with db10spv = 0 are read, and BETWEEN includes both dataInicial and
			// dataFinal. The inner joins drop Db10 rows whose unit or entity has no Ab36 or Ab80
			// row, and results are ordered by entity code, unit code, then db10sce.
			Query query = session.createQuery("SELECT * FROM Db10" +
					" INNER JOIN Ab36 ON db10un = ab36id" +
					" INNER JOIN Ab80 ON db10ent = ab80id" +
					" WHERE " +
					"db10data BETWEEN :dataInicial AND :dataFinal" +
					" AND db10spv = 0 " + whereUnidade.getWhere("AND") + whereEntidade.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ab80codigo, ab36codigo, db10sce");

			// Binds the values behind the placeholders inside the fragments that getWhere added to
			// the SQL text above.
			query.setParametrosWhere(whereUnidade);
			query.setParametrosWhere(whereEntidade);

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return (List<Db10>) query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por unidade de negócio, entidades e datas.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Tells whether any row exists for the unit with the given spv and, when idEntidade is
	 * non-null, that entity; it fetches the matching ids and tests the list size.
	 */
	public boolean isLctosByIdUN(Long idUn, Long idEntidade, int spv) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			String filtroEntidade = "";
			if (idEntidade != null) {
				filtroEntidade = " AND db10ent = :ab80id ";
			}
			Query query = session.createQuery("SELECT db10id FROM Db10 " +
					" WHERE db10un = :ab36id "
					+ filtroEntidade
					+ " AND db10spv = :spv "
					+ getWherePadrao("AND"));

			query.setParametro("ab36id", idUn);
			// Guarded by the same null test as the filter text, so the :ab80id placeholder and its
			// binding always appear together.
			if (idEntidade != null) {
				query.setParametro("ab80id", idEntidade);
			}
			query.setParametro("spv", spv);

			return query.getList(MultiSQLType.LONG).size() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por unidade de negócio, entidade e spv.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Returns full Db10 entities for one unit, narrowing by entity, element, cost center and spv
	 * only when given. joinCentroCusto adds a LEFT JOIN to Ab20, so rows without a cost center
	 * stay in the result, and ordering becomes cost center code then db10lct.
	 */
	@SuppressWarnings("unchecked")
	public List<Db10> findByUn(Long idUn, Long idEntidade, Long idEun, Long idCentroCusto, int spv, boolean joinCentroCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Filtrar pelo SPV apenas se for diferente de 2
			String filtroSpv = (spv == 2) ? "" : " AND db10spv = :spv ";
			// Each null id leaves its filter out; for example idEun = null and idCentroCusto = 7
			// add only " AND db10cc = :idAb20 ", bound to 7 below.
			String filtroEntidade = idEntidade == null ? "" : " AND db10ent = :idAb80 ";
			String filtroEun = idEun == null ? "" : " AND db10eun = :idAb37 ";
			String filtroCentroCusto = idCentroCusto == null ? "" : " AND db10cc = :idAb20 ";
			Query query = session.createQuery("SELECT * FROM Db10" +
					" " + (joinCentroCusto ? "LEFT JOIN Ab20 ON db10cc = ab20id" : "") +
					" WHERE db10un = :un " + filtroSpv + filtroEntidade + filtroEun + filtroCentroCusto + getWherePadrao("AND") +
					" ORDER BY " + (joinCentroCusto ? "ab20codigo, db10lct" : "db10lct"));

			// Definir parâmetros
			query.setParametro("un", idUn);
			if (idEntidade != null) {
				query.setParametro("idAb80", idEntidade);
			}
			if (idEun != null) {
				query.setParametro("idAb37", idEun);
			}
			if (idCentroCusto != null) {
				query.setParametro("idAb20", idCentroCusto);
			}
			// spv 0 or 1 is bound to the :spv placeholder; with spv 2 no filter text was added and
			// nothing is bound.
			if (spv < 2) {
				query.setParametro("spv", spv);
			}

			return (List<Db10>) query.getList(MultiSQLType.ENTIDADE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por unidade de negócio.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Uses the same filters as findByUn but reads only db10identvda and keeps the first row in
	 * db10lct order, so it returns the sale identification of the lowest lancamento number among
	 * the matches.
	 */
	public Long findIdentVda(Long idUn, Long idEntidade, Long idEun, Long idCentroCusto, int spv) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Filtrar pelo SPV apenas se for diferente de 2
			String filtroSpv = (spv == 2) ? "" : " AND db10spv = :spv ";
			String filtroEntidade = idEntidade == null ? "" : " AND db10ent = :idAb80 ";
			String filtroEun = idEun == null ? "" : " AND db10eun = :idAb37 ";
			String filtroCentroCusto = idCentroCusto == null ? "" : " AND db10cc = :idAb20 ";
			Query query = session.createQuery("SELECT db10identvda FROM Db10 " +
					" WHERE db10un = :un " + filtroSpv + filtroEntidade + filtroEun + filtroCentroCusto + getWherePadrao("AND") +
					" ORDER BY db10lct");

			// Definir parâmetros
			query.setParametro("un", idUn);
			if (idEntidade != null) {
				query.setParametro("idAb80", idEntidade);
			}
			if (idEun != null) {
				query.setParametro("idAb37", idEun);
			}
			if (idCentroCusto != null) {
				query.setParametro("idAb20", idCentroCusto);
			}
			if (spv < 2) {
				query.setParametro("spv", spv);
			}

			// Limits the result to one row so getUniqueResult receives a single value even when
			// several rows match.
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar ident. venda por unid. negócio, entidade, elemento, c. custo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Loads entities for several units of one entity. Selecting db10.* keeps only Db10 columns for
	 * the entity mapping, while the Ab36 join exists to order by unit code; the whole list is
	 * bound to the IN placeholder.
	 */
	@SuppressWarnings("unchecked")
	public List<Db10> findByUnsAndEntidade(List<Long> unIds, Long idEntidade) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT db10.* FROM Db10" +
					" INNER JOIN Ab36 ON db10un = ab36id " +
					" WHERE db10un IN (:ab36ids) AND db10ent = :ab80id " + getWherePadrao("AND") +
					" ORDER BY ab36codigo, db10lct");
			query.setParametro("ab36ids", unIds);
			query.setParametro("ab80id", idEntidade);
			
			return (List<Db10>) query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por uma lista de unidades de negócio e entidade.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Single-unit counterpart of findByUnsAndEntidade, with the same join, projection and
	 * ordering.
	 */
	@SuppressWarnings("unchecked")
	public List<Db10> findByUnAndEntidade(Long idUn, Long idEntidade) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT db10.* FROM Db10" +
					" INNER JOIN Ab36 ON db10un = ab36id " +
					" WHERE db10un = :ab36id AND db10ent = :ab80id " + getWherePadrao("AND") +
					" ORDER BY ab36codigo, db10lct");
			query.setParametro("ab36id", idUn);
			query.setParametro("ab80id", idEntidade);
			
			return (List<Db10>) query.getList(MultiSQLType.ENTIDADE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por unidade de negócio e entidade.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Returns true when the unit has at least one row whose representative differs from
	 * idRepresentante or, when given, whose entity or cost center differs. Example: rep 5, entity
	 * 9 and cost center null build "db10rep <> :rep OR db10ent <> :idAb80", so a row with rep 5
	 * and entity 8 counts.
	 */
	public boolean isOutrosLctosByUNEntidadeCCAgente(Long idUn, Long idEntidade, Long idCentroCusto, Long idRepresentante) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			String filtroEntidade = idEntidade == null ? "" : " OR db10ent <> :idAb80 ";
			String filtroCentroCusto = idCentroCusto == null ? "" : " OR db10cc <> :idAb20 ";
			// The OR terms sit in parentheses so the db10un test and the getWherePadrao condition
			// apply to every alternative; under SQL rules a row with NULL in a compared column
			// does not satisfy that column's <> test.
			Query query = session.createQuery("SELECT db10id FROM Db10 WHERE db10un = :un AND ( db10rep <> :rep " +
					filtroEntidade + filtroCentroCusto + " ) " + getWherePadrao("AND"));

			// Definir parâmetros
			query.setParametro("un", idUn);
			query.setParametro("rep", idRepresentante);
			if (idEntidade != null) {
				query.setParametro("idAb80", idEntidade);
			}
			if (idCentroCusto != null) {
				query.setParametro("idAb20", idCentroCusto);
			}
			return query.getList(MultiSQLType.LONG).size() > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por unidade de negócio com representante ou entidade ou c.custo diferentes.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Returns at most one row with the lancamento id, the representative id, the representative's
	 * aa80na reached through Ab80 and Aa80, and db10obs. The LEFT JOINs keep rows with no
	 * representative, while joinCentroCusto here uses an INNER JOIN that drops rows with no
	 * matching Ab20.
	 */
	public ListResultSet findIdAgenteByUn(Long idUn, Long idEntidade, Long idCentroCusto, int spv, boolean joinCentroCusto) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Filtrar pelo SPV apenas se for diferente de 2
			String filtroSpv = (spv == 2) ? "" : " AND db10spv = :spv ";
			String filtroEntidade = idEntidade == null ? "" : " AND db10ent = :idAb80 ";
			String filtroCentroCusto = idCentroCusto == null ? "" : " AND db10cc = :idAb20 ";
			Query query = session.createQuery("SELECT db10id, db10rep, aa80na, db10obs" +
					" FROM Db10" +
					" LEFT JOIN Ab80 ON db10rep = ab80id" +
					" LEFT JOIN Aa80 ON ab80ent = aa80id" +
					" " + (joinCentroCusto ? "INNER JOIN Ab20 ON db10cc = ab20id" : "") +
					" WHERE db10un = :un " + filtroSpv + filtroEntidade + filtroCentroCusto + getWherePadrao("AND") +
					" ORDER BY " + (joinCentroCusto ? "ab20codigo, db10lct" : "db10lct"));

			// Definir parâmetros
			query.setParametro("un", idUn);
			if (idEntidade != null) {
				query.setParametro("idAb80", idEntidade);
			}
			if (idCentroCusto != null) {
				query.setParametro("idAb20", idCentroCusto);
			}
			if (spv < 2) {
				query.setParametro("spv", spv);
			}

			// Keeps only the first row of the ordering: the lowest db10lct, or with
			// joinCentroCusto the lowest db10lct under the lowest cost center code.
			query.setMaxResults(1); // Limitar no máximo 1

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao id do agente a partir da un. neg., entidade, centro de custo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Sums spv = 1 lancamentos per unit, entity, agent, sale identification and observation into a
	 * ListResultSet. Ab80 and Aa80 are each joined twice, under the entidade and agente aliases;
	 * the agent side uses LEFT JOINs, so rows without a representative still form groups with null
	 * agent columns.
	 */
	public ListResultSet findLctosGroupByUnidadesNegocio(int ordem, List<String> grupos, Long idUn, Long idEntidade, Long idAgente, Long identVda) throws BancoDadosException {
		Session session = null;

		// ordem 0, 1 and 2 each lead with a different key, and any other value, negative ones
		// included, sorts by sale identification first.
		String ordenacao = null;
		if (ordem == 0) { // Unid. negócio, Entidade, Agente e Ident. Venda
			ordenacao = "ab36codigo, "
					+ "ab80entidade.ab80codigo, " 
					+ "ab80agente.ab80codigo, " 
					+ "db10identvda";
		} else if (ordem == 1) { // Entidade, Unid. negócio, Agente e Ident. Venda
			ordenacao = "ab80entidade.ab80codigo, " 
					+ "ab36codigo, " 
					+ "ab80agente.ab80codigo, " 
					+ "db10identvda";
		} else if (ordem == 2) { // Agente, Unid. negócio, Entidade e Ident. Venda
			ordenacao = "ab80agente.ab80codigo, " 
					+ "ab36codigo, " 
					+ "ab80entidade.ab80codigo, " 
					+ "db10identvda";
		} else { // Ident. Venda, Unid. negócio, Entidade, Agente
			ordenacao = "db10identvda, " 
					+ "ab36codigo, " 
					+ "ab80entidade.ab80codigo, "
					+ "ab80agente.ab80codigo";
		}
		
		try {
			session = openSession();
			
			// A row passes only when ab36di and ab35di are each null or later than the current
			// moment. totalliq is db10total minus db10desc plus db10acresc, so 100, 10 and 5 give
			// 95. db10obs is in the GROUP BY, so rows differing only in observation stay in
			// separate groups.
			Query query = session.createQuery("SELECT " +
				"ab36id, ab36codigo, ab36descr, " +
				"ab80entidade.ab80id As ab80idEnt, " +
				"ab80entidade.ab80codigo As ab80codigoEnt, " +
				"aa80entidade.aa80na As aa80naEnt, " +
				"ab80agente.ab80id As ab80idAgente, " +
				"ab80agente.ab80codigo As ab80codigoAgente, " +
				"aa80agente.aa80na As aa80naAgente, " +
				"db10identvda, db10obs, " +
				"SUM(db10total) As total, " +
				"SUM(db10total - db10desc + db10acresc) As totalliq " +
				"FROM Db10" +
				" INNER JOIN Ab36 ON db10un = ab36id" +
				" INNER JOIN Ab35 ON ab36gun = ab35id" +
				" INNER JOIN Ab80 AS ab80entidade ON db10ent = ab80entidade.ab80id" +
				" INNER JOIN Aa80 AS aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id" +
				" LEFT JOIN Ab80 AS ab80agente ON db10rep = ab80agente.ab80id" +
				" LEFT JOIN Aa80 AS aa80agente ON ab80agente.ab80ent = aa80agente.aa80id" +
				" WHERE (:dataUN < ab36di OR ab36di IS NULL)" +
				" AND (:dataGUN < ab35di OR ab35di IS NULL)" +
				" AND db10spv = 1 " + (grupos == null || grupos.size() <= 0 ? "" : " AND ab35codigo IN (:lstGrupos) ") + (idUn == null ? "" : " AND ab36id = :idAb36 ") + (idEntidade == null ? "" : " AND ab80entidade.ab80id = :idAb80 ") + (idAgente == null ? "" : " AND ab80agente.ab80id = :idAb80Agente ") + (identVda == null ? "" : " AND db10identvda = :identVda ") + getWherePadrao("AND")
				+ "GROUP BY ab36id, ab36codigo, ab36descr, " +
				"ab80entidade.ab80id, " +
				"ab80entidade.ab80codigo, " +
				"aa80entidade.aa80na, " +
				"ab80agente.ab80id, " +
				"ab80agente.ab80codigo, " +
				"aa80agente.aa80na, " +
				"db10identvda, db10obs "
				+ "ORDER BY " + ordenacao);
			
			// Both cutoffs are the moment of the call rather than a caller-supplied date.
			query.setParametro("dataUN", new Date());
			query.setParametro("dataGUN", new Date());

			// Same test as the one that added IN (:lstGrupos), so a null or empty list neither
			// adds the filter nor binds it.
			if (grupos != null && grupos.size() > 0) {
				query.setParametro("lstGrupos", grupos);
			}
			
			if (idUn != null) {
				query.setParametro("idAb36", idUn);
			}

			if (idEntidade != null) {
				query.setParametro("idAb80", idEntidade);
			}

			if (idAgente != null) {
				query.setParametro("idAb80Agente", idAgente);
			}
			
			if (identVda != null) {
				query.setParametro("identVda", identVda);
			}
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos das unidade de negócio.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Returns the earliest db10data among spv = 1 rows matching whichever of unit, entity,
	 * representative and sale identification are given, ties broken by the lowest db10lct; with
	 * all four null only spv and getWherePadrao restrict the search.
	 */
	public Date findDataByUNAndEntAndRepAndIdentVda(Long idUn, Long idEntidade, Long idRepresentante, Long identVda) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT db10data FROM Db10 " +
					"WHERE db10spv = 1 " + 
					(idUn == null ? "" : " AND db10un = :idAb36 ") + 
					(idEntidade == null ? "" : " AND db10ent = :idAb80 ") + 
					(idRepresentante == null ? "" : " AND db10rep = :idAb80Agente ") + 
					(identVda == null ? "" : " AND db10identvda = :identVda ") + 
					getWherePadrao("AND") +
					"ORDER BY db10data, db10lct");
			// One row is enough because the ordering puts the wanted date first.
			query.setMaxResults(1);

			if (idUn != null) {
				query.setParametro("idAb36", idUn);
			}
			if (idEntidade != null) {
				query.setParametro("idAb80", idEntidade);
			}
			if (idRepresentante != null) {
				query.setParametro("idAb80Agente", idRepresentante);
			}
			if (identVda != null) {
				query.setParametro("identVda", identVda);
			}

			return (Date) query.getUniqueResult(MultiSQLType.DATE);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar a data de lcto a partir da U.N, entidade, representante e ident. venda.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deletes one entity's rows with the given db10sce value whose date lies in the inclusive
	 * range.
	 */
	public void deleteByEntidadeByMovEstoqueBetweenData(Long idEntidade, int movEstoque, Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Opening a transaction lets the commit below make the delete permanent and lets the
			// catch block roll back before rethrowing.
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Db10 WHERE db10ent = :idEntidade" +
					" AND db10sce = :movEstoque" +
					" AND db10data BETWEEN :dataInicial AND :dataFinal" + getWherePadrao("AND"));

			query.setParametro("idEntidade", idEntidade);
			query.setParametro("movEstoque", movEstoque);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			query.executeUpdate();

			RootDAO.commit(session); // Confirmar exclusão
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Matches rows by id alone; unlike the other deletes, no getWherePadrao condition is appended.
	 */
	public void deleteByIds(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Db10 WHERE db10id IN (:db10ids)");

			query.setParametro("db10ids", ids);

			query.executeUpdate();

			RootDAO.commit(session); // Confirmar exclusão
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Removes every row of the unit with the given spv that also passes getWherePadrao.
	 */
	public void deleteByIdUNAndSPV(Long idUn, int spv) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM Db10 WHERE db10un = :ab36id" +
					" AND db10spv = :spv" + getWherePadrao("AND"));

			query.setParametro("ab36id", idUn);
			query.setParametro("spv", spv);

			query.executeUpdate();

			RootDAO.commit(session); // Confirmar exclusão
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos por unidade de negócio e spv.", e);
		} finally {
			RootDAO.closeSession(session); // Fechar a conexão corretamente
		}
	}

	/**
	 * Builds and binds a detail query over lancamentos with item, product, nature, entity and
	 * representative columns, and returns it for the caller to run. Dates are inclusive, ab50mps
	 * must be in mps, somenteSpv adds db10spv = 1, and ordenarPorUn sorts by unit code instead of
	 * entity code before date and db10cmd. Having no catch block, it lets exceptions pass through
	 * unwrapped.
	 */
	public Query getLctosByUNAndEntidades(ParametrosWhere whereExtra, Date dataInicial, Date dataFinal, ParametrosWhere whereExtra1, Integer[] mps, ParametrosWhere whereExtra2, ParametrosWhere whereExtra3, boolean somenteSpv, boolean ordenarPorUn) {
		String ordenacao = ordenarPorUn ? "ab36codigo, db10data, db10cmd" : "ab80.ab80codigo, db10data, db10cmd";
		Session session = null;
		try {
			session = openSession();
			String filtroSpv = somenteSpv ? "AND db10spv = 1 " : "";
			// The four ParametrosWhere fragments are appended in order, each through
			// getWhere("AND"), and their values are bound below in the order the fragments appear.
			Query query = session.createQuery(
					"SELECT db10data, db10cmd, db10qt, "
					+ "db10unit, db10total, db10desc, db10acresc, db10sce"
					+ ", ab50mps, ab50codigo, aa50descr, "
					+ "ab50umv, ab40codigo, ab36codigo, "
					+ "ab36descr, rep.ab80codigo as agente, ab80.ab80codigo, aa80.aa80na FROM "
					+ "Db10 INNER JOIN Ab36 ON ab36id = db10un INNER JOIN Ab35 ON ab35id = ab36gun "
					+ "INNER JOIN Ab80 as ab80 ON ab80id = db10ent "
					+ "INNER JOIN Aa80 as aa80 ON aa80.aa80id = ab80.ab80ent "
					+ "INNER JOIN Ab50 ON ab50id = db10item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item " 
					+ "LEFT JOIN Ab40 ON ab40id = db10nat "
					+ "LEFT JOIN Ab80 rep ON rep.ab80id = db10rep "
					+ "LEFT JOIN Aa80 repAa80 ON repAa80.aa80id = rep.ab80ent "
					+ "WHERE "
					+ "db10data BETWEEN :dataIni AND :dataFin" 
					+ " AND ab50mps IN (:mps)" + filtroSpv
					+ whereExtra.getWhere("AND") 
					+ whereExtra1.getWhere("AND")
					+ whereExtra2.getWhere("AND")
					+ whereExtra3.getWhere("AND")
					+ getWherePadrao("AND")
					+ " ORDER BY " + ordenacao);

			query.setParametrosWhere(whereExtra);

			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			query.setParametrosWhere(whereExtra1);

			// The whole Integer array is bound to the IN (:mps) placeholder.
			query.setParametro("mps", mps);

			query.setParametrosWhere(whereExtra2);

			query.setParametrosWhere(whereExtra3);

			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Same joins and filters as getLctosByUNAndEntidades, but yields one summed db10total per unit
	 * and entity pair, ordered unit-first or entity-first according to ordenarPorUn.
	 */
	public Query getLctosFindTotalByUNAndEnt(ParametrosWhere whereExtra, Date dataInicial, Date dataFinal, ParametrosWhere whereExtra1, Integer[] mps, ParametrosWhere whereExtra2, ParametrosWhere whereExtra3, boolean somenteSpv, boolean ordenarPorUn) {
		String ordenacao = ordenarPorUn ? "ab36codigo, ab80.ab80codigo" : "ab80.ab80codigo, ab36codigo";
		Session session = null;
		try {
			session = openSession();
			String filtroSpv = somenteSpv ? "AND db10spv = 1 " : "";
			Query query = session.createQuery(
					"SELECT SUM(db10total) AS db10total, ab36codigo"
					+ ", ab36descr, ab80.ab80codigo, aa80.aa80na FROM "
					+ "Db10 INNER JOIN Ab36 ON ab36id = db10un INNER JOIN Ab35 ON ab35id = ab36gun "
					+ "INNER JOIN Ab80 as ab80 ON ab80id = db10ent "
					+ "INNER JOIN Aa80 as aa80 ON aa80.aa80id = ab80.ab80ent "
					+ "INNER JOIN Ab50 ON ab50id = db10item "
					+ "INNER JOIN Aa50 ON aa50id = ab50item " 
					+ "LEFT JOIN Ab40 ON ab40id = db10nat "
					+ "LEFT JOIN Ab80 rep ON rep.ab80id = db10rep "
					+ "LEFT JOIN Aa80 repAa80 ON repAa80.aa80id = rep.ab80ent "
					+ "WHERE "
					+ "db10data BETWEEN :dataIni AND :dataFin" 
					+ " AND ab50mps IN (:mps)" + filtroSpv
					+ whereExtra.getWhere("AND") 
					+ whereExtra1.getWhere("AND")
					+ whereExtra2.getWhere("AND")
					+ whereExtra3.getWhere("AND")
					+ getWherePadrao("AND")
					+ " GROUP BY ab36codigo, ab36descr, ab80.ab80codigo"
					+ ", aa80.aa80na"
					+ " ORDER BY " + ordenacao);

			query.setParametrosWhere(whereExtra);

			query.setParametro("dataIni", dataInicial);
			query.setParametro("dataFin", dataFinal);

			query.setParametrosWhere(whereExtra1);

			query.setParametro("mps", mps);

			query.setParametrosWhere(whereExtra2);

			query.setParametrosWhere(whereExtra3);

			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
