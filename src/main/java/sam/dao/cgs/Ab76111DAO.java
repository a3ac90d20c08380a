/*
 * Reads and deletes alternative-component rows (Ab76111), reaching their component (Ab7611),
 * process (Ab761) and composition (Ab76) through joins, and item data through Ab50 and Aa50. Each
 * method opens its own session, writes the query text with named placeholders, binds values by
 * those names, and closes the session in a finally block. Read methods return a ListResultSet or a
 * single Long. getComponentesAlternativosByItem returns the prepared Query without running it.
 * Delete methods run inside a transaction that is committed on success and rolled back on any
 * exception, which is rethrown as BancoDadosException.
 */
package sam.dao.cgs;

import java.util.Set;

import sam.dao.cgs.base.Ab76111DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab76;

/**
 * openSession, closeSession, getWherePadrao and getWhereEmpresa are called unqualified, so they
 * come from the inherited hierarchy.
 */
public class Ab76111DAO extends Ab76111DAOBase {

	/**
	 * Busca os componentes alternativos da formula e do item.
	 * 
	 * @param idItemProduto
	 * @param formula
	 * @param idProcesso
	 * @param seqComponente
	 * @param idComponente
	 * @return {@link ListResultSet}
	 * @throws BancoDadosException
	 * 
	 */
	public ListResultSet findByIdItemProdutoAndFormulaAndIdProcAndSeqProcAndIdComponente(Long idItemProduto, Integer formula, Long idProcesso, Integer seqComponente, Long idComponente)
	        throws BancoDadosException {
		// Starts as null so the finally block can reach it whichever step fails.
		Session staticSession = null;

		try {
			staticSession = openSession();

			// The joins walk alternative to component to process to composition, so all five
			// filters can be applied at once. getWherePadrao adds its Ab76 filter after an AND,
			// and rows come ordered by alternative sequence.
			Query query = staticSession
			        .createQuery("SELECT ab76111comp, ab76111seq, ab76111alt, ab76111fator, ab76111mesclar, ab76111procedim FROM Ab76111 INNER JOIN Ab7611 ON ab76111comp = ab7611id INNER JOIN Ab761 ON ab7611proc = ab761id INNER JOIN Ab76 ON ab761comp = ab76id WHERE ab76item = :ab50idProduto AND ab76formula = :formula AND ab761proc = :ab73id AND ab7611seq = :seqComp AND ab7611item = :ab50id "
			                + getWherePadrao("AND", Ab76.class) + " ORDER BY ab76111seq");
			// Placeholder names do not follow argument names: ab73id receives idProcesso and
			// ab50id receives idComponente, so a rename must change the query text and the binding
			// together.
			query.setParametro("ab50idProduto", idItemProduto);
			query.setParametro("formula", formula);
			query.setParametro("ab73id", idProcesso);
			query.setParametro("seqComp", seqComponente);
			query.setParametro("ab50id", idComponente);
			return query.getListResultSet();
		}
		catch (Exception e) {
			// Any exception, including a failed binding, is wrapped with this message, and the
			// finally block still closes the session.
			throw new BancoDadosException("Erro ao obter os componentes alternativos.", e);
		}
		finally {
			closeSession(staticSession);
		}
	}

	/**
	 * Retorna os alternativos de um componente, com a quantidade calculada pelo fator.
	 * 
	 * @param idComponente
	 * @param fator
	 * @return {@link ListResultSet}
	 * @throws BancoDadosException
	 */
	public ListResultSet findByIdItemComponentes(Long idComponente, Decimal fator) throws BancoDadosException {
		Session staticSession = null;

		try {

			staticSession = openSession();

			// fator is appended as text rather than bound, so quantidade is worked out per row by
			// the database. For example, ab76111fator 2 with fator 1.5 gives 3. A null fator is
			// written as the word null. Unlike the first method, no getWherePadrao filter is
			// added; rows are selected by component id only.
			Query query = staticSession.createQuery(new StringBuilder().append("SELECT ab76111comp, ab76111seq, ab76111alt, ab76111fator, ab76111mesclar, ")
			        .append("ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, (ab76111fator * ").append(fator).append(") as quantidade, ")
			        .append("ab76111procedim FROM Ab76111 ").append("INNER JOIN Ab50 ON ab76111alt = ab50id ")
			        .append("INNER JOIN Aa50 ON ab50item = aa50id ").append("WHERE ab76111comp = :ab7611id ").append(" ORDER BY ab76111seq").toString());
			query.setParametro("ab7611id", idComponente);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os componentes alternativos.", e);
		}
		finally {
			closeSession(staticSession);
		}
	}

	/**
	 * Metodo que retorna o componente possivel de um alternativo.
	 * 
	 * @param idItemPrincipal
	 * @param formula
	 * @param idAlternativo
	 * @return
	 * @throws BancoDadosException
	 */
	public Long findComponenteByFormulaAndItem(Long idItemPrincipal, Integer formula, Long idAlternativo) throws BancoDadosException {
		Session staticSession = null;

		try {
			staticSession = openSession();
			// Goes from the alternative back to the item of the component it replaces, inside the
			// given formula of the main item. It filters with getWhereEmpresa instead of
			// getWherePadrao.
			Query query = staticSession
			        .createQuery("SELECT ab50id FROM Ab76111 INNER JOIN Ab7611 ON ab76111comp = ab7611id INNER JOIN Ab761 ON ab7611proc = ab761id INNER JOIN Ab76 ON ab761comp = ab76id INNER JOIN Ab50 ON ab50id = ab7611item WHERE ab76item = :ab50Principal AND ab76formula = :formula AND ab76111alt = :ab50idAlternativo "
			                + getWhereEmpresa("AND", Ab76.class) + " ORDER BY ab50mps, ab50codigo");

			query.setParametro("ab50Principal", idItemPrincipal);
			query.setParametro("formula", formula);
			query.setParametro("ab50idAlternativo", idAlternativo);
			// With the mps then codigo ordering, an alternative that sits under several components
			// yields only the component item that sorts first, for example the lower mps.
			query.setMaxResults(1);

			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os componentes alternativos da fórmula.", e);
		}
		finally {
			closeSession(staticSession);
		}
	}
	/**
	 * Retorna a query com o alternativo do componente
	 * 
	 * @param where
	 * @param mps
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Query getComponentesAlternativosByItem(ParametrosWhere where, int mps) {
		Session session = null;
		try {
			session = this.openSession();

			// Ab50 and Aa50 are joined three times under the aliases alt, comp and item. The
			// component side uses LEFT JOIN, so a row is kept even when ab7611item matches no
			// Ab50. qtAlt multiplies the component quantity by the factor, for example 10 times
			// 0.5 gives 5. The where object is placed in the text through its string form right
			// after "AND".
			Query query =
			        session.createQuery("SELECT ab50alt.ab50mps as mpsAlt, ab50alt.ab50codigo as codigoAlt, aa50alt.aa50na as naAlt, ab50alt.ab50umu as umuAlt, ab76111seq, (ab7611qt * ab76111fator) as qtAlt, "
			                + "ab50comp.ab50mps as mpsComp, ab50comp.ab50codigo as codigoComp, aa50comp.aa50na as naComp, ab50comp.ab50umu as umuComp, "
			                + "ab7611seq, ab7611formula, ab7611qt, ab7611perda, ab50item.ab50mps as mpsItem, ab50item.ab50codigo as codigoItem, aa50item.aa50na as naItem, ab50item.ab50umu as umuItem, ab76formula "
			                + "FROM Ab76111 INNER JOIN Ab50 ab50alt ON ab50alt.ab50id = ab76111alt INNER JOIN Aa50 aa50alt ON ab50alt.ab50item = aa50alt.aa50id INNER JOIN Ab7611 ON ab7611id = ab76111comp "
			                + "LEFT JOIN Ab50 ab50comp ON ab50comp.ab50id = ab7611item LEFT JOIN Aa50 aa50comp ON ab50comp.ab50item = aa50comp.aa50id "
			                + "INNER JOIN Ab761 ON ab761id = ab7611proc INNER JOIN Ab76 ON ab76id = ab761comp INNER JOIN Ab50 ab50item ON ab50item.ab50id = ab76item INNER JOIN Aa50 aa50item ON ab50item.ab50item = aa50item.aa50id "
			                + "WHERE ab50alt.ab50mps = :MPS AND " + where + getWherePadrao("AND", Ab76.class) + " ORDER BY ab50alt.ab50mps, ab50alt.ab50codigo, ab50comp.ab50mps, "
			                + "ab50comp.ab50codigo, ab50item.ab50mps, ab50item.ab50codigo, ab76formula, ab7611seq, ab76111seq");

			query.setParametro("MPS", mps);

			// Binds the values of the placeholders that the where text brought into the query.
			query.setParametrosWhere(where);

			// Returned without being run, so the caller controls when and how rows are read.
			return query;

		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Remove os componentes alternativos da composição nos processos passados.
	 * 
	 * @param idComposicao
	 * @param idsProcessos
	 * @throws BancoDadosException
	 * 
	 */
	public void deleteByIdComposicaoAndProcesso(Long idComposicao, Set<Long> idsProcessos) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			// Opened before the delete so the commit and rollback below cover it.
			session.beginTransaction();

			// The nested subqueries pick alternatives of the components of those processes of the
			// composition whose process id is in the set.
			Query query = session
			        .createQuery("DELETE FROM Ab76111 WHERE ab76111comp IN (SELECT ab7611id FROM Ab7611 WHERE ab7611proc IN (SELECT ab761id FROM Ab761 WHERE ab761comp = :ab76id AND ab761proc IN (:ab73ids))) ");
			query.setParametro("ab76id", idComposicao);
			query.setParametro("ab73ids", idsProcessos);
			query.executeUpdate();

			RootDAO.commit(session);
		}
		catch (Exception e) {
			// Undoes a partial delete before the exception is rethrown.
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar componentes dos processos da composição.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Exclui os componentes alternativos do componente excluído nas composições do intervalo de itens, fórmulas e processos.
	 * 
	 * @param mps
	 * @param whereCodigoInicialFinal filtro do código do item
	 * @param formulaInicial formula inicial
	 * @param formulaFinal formula final
	 * @param whereProcessoInicialFinal filtro do processo
	 * @param seqProcessoInicial sequência inicial do processo
	 * @param seqProcessoFinal sequência final do processo
	 * @param idItemComponenteExcluido
	 * @param formulaComponenteExcluido
	 * @return quantidade de registros excluídos
	 * @throws BancoDadosException
	 */
	public int deleteByCodigoInicialFinalAndProcessoInicialFinalByComponenteExcluido(Integer mps, ParametrosWhere whereCodigoInicialFinal, Integer formulaInicial, Integer formulaFinal,
	        ParametrosWhere whereProcessoInicialFinal, Integer seqProcessoInicial, Integer seqProcessoFinal, Long idItemComponenteExcluido, Integer formulaComponenteExcluido)
	        throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();
			session.beginTransaction();

			// Deletes only alternatives under components whose item and formula match the removed
			// component. Those components must also sit in processes of compositions that pass the
			// mps, code range, process filter, process sequence range, formula range and company
			// filter. BETWEEN is inclusive: formulas 1 to 3 cover 1, 2 and 3. Both ParametrosWhere
			// objects add their text after an AND.
			Query query = session.createQuery("DELETE FROM Ab76111 WHERE ab76111comp IN (SELECT ab7611id FROM Ab7611 WHERE ab7611item = :idItemComponenteExcluido AND ab7611formula = :formulaComponenteExcluido  AND ab7611proc IN (SELECT ab761id FROM Ab761 "
			        + "INNER JOIN Ab76 ON ab761comp = ab76id " + "INNER JOIN Ab50 ON ab76item = ab50id " + "INNER JOIN Ab73 ON ab761proc = ab73id " + "WHERE ab761seq "
			        + "BETWEEN :seqProcessoInicial AND :seqProcessoFinal " + "AND ab50mps = :mps " + whereCodigoInicialFinal.getWhere("AND") + whereProcessoInicialFinal.getWhere("AND")

			        + " AND ab76formula BETWEEN :formulaInicial AND :formulaFinal " + getWhereEmpresa("AND", Ab76.class) + "))");

			// Binding is by name, so the order of these calls need not follow the order of the
			// placeholders.
			query.setParametro("mps", mps);
			query.setParametrosWhere(whereCodigoInicialFinal);
			query.setParametro("formulaInicial", formulaInicial);
			query.setParametro("formulaFinal", formulaFinal);
			query.setParametrosWhere(whereProcessoInicialFinal);
			query.setParametro("seqProcessoInicial", seqProcessoInicial);
			query.setParametro("seqProcessoFinal", seqProcessoFinal);
			query.setParametro("idItemComponenteExcluido", idItemComponenteExcluido);
			query.setParametro("formulaComponenteExcluido", formulaComponenteExcluido);

			// The count is only returned once the commit succeeds; if the commit throws, the catch
			// rolls back instead.
			int executeUpdate = query.executeUpdate();

			RootDAO.commit(session);
			return executeUpdate;
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao excluir componentes alternativos.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
