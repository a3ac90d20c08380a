package sam.dao.sce;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class Bc02DAO extends Bc02DAOBase {

	
	/**
	 * Método para localizar os Ids dos Lançamentos PRINCIPAIS de ENTRADA DE ITEM pelo Código de Item, Lote e Série
	 * @param itemId código do Item
	 * @param lote
	 * @param serie
	 * @return List<Long> ids dos lançamentos
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsLancamentosPrincipaisEntradaByItemAndLoteAndSerie(Long itemId, String lote, String serie) throws BancoDadosException {

		Session session = null;

		try {
			
			// A null lote or serie matches only rows where that column IS NULL, never "any value".
			// Non-null values match case-insensitively. The named parameter goes into the query
			// only when its clause uses it, so the setParametro calls below must keep the same
			// null test.
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 


			session = openSession();

			// bc02mov = 0 selects entries and bc02lctprinc = 1 keeps only principal entries.
			// Ordering by date and then id gives a stable oldest-first list.
			Query query = session
					.createQuery("SELECT bc02id FROM Bc02 "
								+"WHERE bc02item = :idItem AND bc02mov = 0 "
								+"AND bc02lctprinc = 1 " + queryLote + querySerie + this.getWherePadrao("AND")
								+" ORDER BY bc02data, bc02id");                           
			query.setParametro("idItem", itemId);
			
			if (lote  != null) query.setParametro("lote" , lote );
			if (serie != null) query.setParametro("serie", serie);

			return query.getList(MultiSQLType.LONG);

		} catch (Exception e) {
			// Every failure, including SQL built from a bad filter, is wrapped in
			// BancoDadosException. The finally block always closes the session, even when
			// openSession failed and session is still null.
			throw new BancoDadosException("Erro ao localizar os lançamentos principais de entrada por item, lote e série.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Método para localizar o Lançamento PRINCIPAL DE ENTRADA DE ITEM pelo Código de Item, Lote e Série
	 * @param itemId código do Item
	 * @param lote
	 * @param serie
	 * @return ListResultSet com o lançamento
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentoPrincipalEntradaRSByItemAndLoteAndSerie(Long itemId, String lote, String serie) throws BancoDadosException {

		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

			Query query = session
					.createQuery("SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data "
								+", ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt "
								+", ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02famaglut "
								+", 1 As link FROM Bc02 "
								+"INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
								+"LEFT JOIN Ab15 ON bc02tipo = ab15id "
								+"LEFT JOIN Ab80 ON bc02ent = ab80id   LEFT JOIN Aa80 ON ab80ent = aa80id "
								+"WHERE bc02item = :idItem AND bc02mov = 0 "
								+"AND bc02lctprinc = 1 " + queryLote + querySerie + this.getWherePadrao("AND")
								+" ORDER BY bc02data, bc02id");                           
			query.setParametro("idItem", itemId);
			
			if (lote  != null) query.setParametro("lote" , lote );
			if (serie != null) query.setParametro("serie", serie);
			
			// Only the earliest entry is kept, by bc02data with bc02id breaking ties, because the
			// query is ordered that way. The result is still a ListResultSet with zero or one row.
			query.setMaxResults(1);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos principal de entrada por item, lote e série.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para localizar os Lançamentos PRINCIPAIS DE ENTRADA DE ITEM pelo Código Aglutinador e Família
	 * @param codAglut
	 * @param fam
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosPrincipaisEntradaRSByCodAglutAndFam(String codAglut, Long fam) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			// Only principal entries (bc02mov = 0, bc02lctprinc = 1) of the given family and
			// aggregation code are returned, ordered by item code. A null codAglut or fam matches
			// no row.
			Query query = session
					.createQuery("SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data "
							+", ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt "
							+", ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02ctrlaglut, bc02famaglut, 1 As link "
							+"FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
							+"LEFT JOIN Ab15 ON bc02tipo = ab15id "
							+"LEFT JOIN Ab80 ON bc02ent = ab80id   LEFT JOIN Aa80 ON ab80ent = aa80id "
							+"WHERE bc02codaglut = :codAglut AND bc02famaglut = :fam AND bc02mov = 0 "
							+"AND bc02lctprinc = 1 " + this.getWherePadrao("AND")
							+" ORDER BY ab50mps, ab50codigo");                           
			query.setParametro("codAglut", codAglut);
			query.setParametro("fam"     , fam);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos de entrada pelo código aglutinador e família.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para localizar os Lançamentos PRINCIPAIS DE ENTRADA DE ITEM pela Família
	 * @param fam
	 * @param ids: Ids a serem excluídos do resultado
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosPrincipaisEntradaRSByFam(Long fam, List<Long> ids) throws BancoDadosException {

		Session session = null;

		try {
			
			// The NOT IN clause and its parameter are added only for a non-empty list, since an
			// empty IN list is not valid SQL. A null or empty ids leaves the family's rows
			// unfiltered.
			String where = ids != null && ids.size() > 0 ? " AND bc02id NOT IN (:bc02ids) " : "" ;

			session = openSession();

			Query query = session
					.createQuery("SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data "
							+", ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt "
							+", ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02ctrlaglut, bc02famaglut, 1 As link "
							+"FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
							+"LEFT JOIN Ab15 ON bc02tipo = ab15id "
							+"LEFT JOIN Ab80 ON bc02ent = ab80id   LEFT JOIN Aa80 ON ab80ent = aa80id "
							+"WHERE bc02famaglut = :fam AND bc02mov = 0 "
							+"AND bc02lctprinc = 1 " + where + this.getWherePadrao("AND")
							+" ORDER BY ab50mps, ab50codigo");                           
			query.setParametro("fam"    , fam);
			
			// This test must match the one that built the where clause, or the query has an
			// unbound parameter or a parameter with no placeholder.
			if(ids != null && ids.size() > 0) {
				query.setParametro("bc02ids", ids);
			}

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos de entrada pela família.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para localizar os Lançamentos PRINCIPAIS DE SAÍDA DE ITEM pelo Controle, Família e Código Aglutinador
	 * @param ctrl
	 * @param fam
	 * @param codAglut
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosPrincipaisDeSaidaByCtrlAndFamAndCodAglut(Integer ctrl, Long fam, String codAglut) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			Query query = session
					.createQuery("SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data "
							+", ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt "
							+", ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02famaglut, 1 As link "
							+"FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
							+"LEFT JOIN Ab15 ON bc02tipo = ab15id "
							+"LEFT JOIN Ab80 ON bc02ent = ab80id   LEFT JOIN Aa80 ON ab80ent = aa80id "
							+"WHERE bc02mov = 1 AND bc02lctprinc = 1 AND bc02ctrlaglut = :ctrl AND bc02famaglut = :fam AND bc02codaglut = :codAglut " + this.getWherePadrao("AND")
							+" ORDER BY ab50mps, ab50codigo");                           
			query.setParametro("ctrl"    , ctrl);
			query.setParametro("fam"     , fam);
			query.setParametro("codAglut", codAglut);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos principais de saída pelo controle, família e código aglutinador.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para localizar os Lançamentos PRINCIPAIS DE SAÍDA DE ITEM pelo Controle e Família
	 * @param ctrl
	 * @param fam
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosPrincipaisDeSaidaByCtrlAndFam(Integer ctrl, Long fam) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			Query query = session
					.createQuery("SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data "
							+", ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt "
							+", ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02famaglut, 1 As link "
							+"FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
							+"LEFT JOIN Ab15 ON bc02tipo = ab15id "
							+"LEFT JOIN Ab80 ON bc02ent = ab80id   LEFT JOIN Aa80 ON ab80ent = aa80id "
							+"WHERE bc02mov = 1 AND bc02lctprinc = 1 AND bc02ctrlaglut = :ctrl AND bc02famaglut = :fam " + this.getWherePadrao("AND")
							+" ORDER BY ab50mps, ab50codigo");                           
			query.setParametro("ctrl"    , ctrl);
			query.setParametro("fam"     , fam);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos principais de saída pelo controle e família", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para localizar os Lançamentos PRINCIPAIS DE SAÍDA DE ITEM por Código de Item, Lote e Série
	 * @param itemId código do Item
	 * @param lote
	 * @param serie
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosPrincipaisDeSaidaByItemANDLoteANDSerie(Long itemId, String lote, String serie) throws BancoDadosException {

		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

			// Exit entries for the item are ordered by item code, then date and id, so entries of
			// the same item stay in chronological order.
			Query query = session
					.createQuery("SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data "
							+", ab15codigo, ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt "
							+", ab80codigo, aa80na, bc02lote, bc02serie, bc02codaglut, bc02ctrlaglut, bc02famaglut, 1 As link "
							+"FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
							+"LEFT JOIN Ab15 ON bc02tipo = ab15id "
							+"LEFT JOIN Ab80 ON bc02ent = ab80id   LEFT JOIN Aa80 ON ab80ent = aa80id "
							+"WHERE bc02mov = 1 AND bc02lctprinc = 1 AND bc02item = :idItem "
							+ queryLote + querySerie + this.getWherePadrao("AND")
							+ " ORDER BY ab50mps, ab50codigo, bc02data, bc02id");
			query.setParametro("idItem", itemId);
			if (lote  != null) query.setParametro("lote" , lote );
			if (serie != null) query.setParametro("serie", serie);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos de saída por item, lote e série.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Método para localizar a Data de Validade do item pelo Código de Item, Lote e Série
	 * @param itemId código do Item
	 * @param lote
	 * @param serie
	 * @return data de validade
	 * @throws BancoDadosException
	 */
	public Date findValidadeByItemAndLoteAndSerie(Long itemId, String lote, String serie) throws BancoDadosException {

		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

			Query query = session
					.createQuery("SELECT bc02dtvalid FROM Bc02 "
								+"WHERE bc02dtvalid IS NOT NULL AND bc02mov = 0 AND bc02item = :idItem "
								+queryLote + querySerie + this.getWherePadrao("AND")
								+" ORDER BY bc02dtvalid Desc ");                           
			query.setParametro("idItem", itemId);
			
			if (lote  != null) query.setParametro("lote" , lote );
			if (serie != null) query.setParametro("serie", serie);
			
			query.setMaxResults(1);

			return (Date) query.getUniqueResult(MultiSQLType.DATE);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a data de validade do item por lote, série.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para localizar a Data de Validade e Fabricação do item pelo Código de Item, Lote e Série
	 * @param itemId código do Item
	 * @param lote
	 * @param serie
	 * @return data de fabricação e validade
	 * @throws BancoDadosException
	 */
	public ListResultSet findFabricacaoValidadeByItemAndLoteAndSerie(Long itemId, String lote, String serie) throws BancoDadosException {

		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

			// This uses the same filter and order as findValidadeByItemAndLoteAndSerie, so the
			// fabrication date returned belongs to the row with the latest validity.
			Query query = session
					.createQuery("SELECT bc02dtfabric, bc02dtvalid FROM Bc02 "
								+"WHERE bc02dtvalid IS NOT NULL AND bc02mov = 0 AND bc02item = :idItem "
								+queryLote + querySerie + this.getWherePadrao("AND")
								+" ORDER BY bc02dtvalid Desc ");                           
			query.setParametro("idItem", itemId);
			
			if (lote  != null) query.setParametro("lote" , lote );
			if (serie != null) query.setParametro("serie", serie);
			
			query.setMaxResults(1);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a data de fabricação e de validade do item por lote, série.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	

	/**
	 * Método para pegar os ids dos itens por intervalo de datas e código de movimentação
	 * @param where
	 * @param dataInicial
	 * @param dataFinal
	 * @param idsCodMov - ids de C. Mov
	 * @return List<Long>
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsProdutosBetweenDataAndCodMov(ParametrosWhere where, Date dataInicial, Date dataFinal, List<Long> idsCodMov) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			Query query = session
					.createQuery("SELECT DISTINCT bc02item FROM Bc02 INNER JOIN Ab50 ON ab50id = bc02item "
							+ "WHERE bc02codmov IN (:idsCodMov) "
							+ "AND bc02data BETWEEN :dataInicial AND :dataFinal "
							+ "AND ab50mps = 1 " + where.getWhere("AND") + this.getWherePadrao("AND"));
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("idsCodMov", idsCodMov);
			query.setParametrosWhere(where);

			return query.getList(MultiSQLType.LONG);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter ids dos itens dos lançamentos no intervalo de datas e cód. movimentação.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Método para pegar os lançamentos do item por intervalo de datas e código de movimentação
	 * @param ab50id
	 * @param dataInicial
	 * @param dataFinal
	 * @param idsCodMov - ids de C. Mov
	 * @param qtSufixo sufixo da coluna bc02vlr lida como quantidade
	 * @param custoVarSufixo sufixo da coluna bc02vlr lida como custo variável
	 * @param custoFixSufixo sufixo da coluna bc02vlr lida como custo fixo
	 * @return ListResultSet com os lançamentos
	 * @throws BancoDadosException
	 */
	public ListResultSet findLctosBetweenDataAndCodMov(Long ab50id, Date dataInicial, Date dataFinal, List<Long> idsCodMov, int qtSufixo, int custoVarSufixo, int custoFixSufixo) throws BancoDadosException {

		Session session = null;

		try {

			session = openSession();

			// Each column name is formed by appending the suffix to bc02vlr, e.g. qtSufixo 1 gives
			// "bc02vlr1 As qt". The aliases qt, custoVar and custoFix are what callers read, so
			// renaming them breaks readers of the result set.
			Query query = session
					.createQuery("SELECT bc02id, bc02cc, bc02stat, bc02local, bc02lote, bc02serie, bc02codaglut, bc02famaglut, "
								+"bc02vlr" + qtSufixo + " As qt, bc02vlr" + custoVarSufixo +" As custoVar, bc02vlr" + custoFixSufixo + " As custoFix "
							 	+"FROM Bc02 WHERE bc02codmov IN (:idsCodMov) "
								+"AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02item = :ab50id "
								+this.getWherePadrao("AND") + "ORDER BY bc02id, bc02cc");
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal",   dataFinal);
			query.setParametro("idsCodMov",   idsCodMov);
			query.setParametro("ab50id",   ab50id);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lançamentos no intervalo de datas e cód. movimentação que tenham saldo igual a zero.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Método para a soma dos lançamentos do item por intervalo de datas e código de movimentação, centro de custo
	 * @param itemId
	 * @param dataInicial
	 * @param dataFinal
	 * @param idsCodMov - ids de C. Mov
	 * @param ab20id - centro de custo
	 * @param sufixo da coluna bc02vlr somada
	 * @return ListResultSet com a soma da quantidade e do valor
	 * @throws BancoDadosException
	 */
	public ListResultSet findSomaLancamentosBetweenDataAndItemAndCodMov(Long itemId, Date dataInicial, Date dataFinal, List<Long> idsCodMov, Long ab20id, int sufixo) throws BancoDadosException {

		Session session = null;

		try {
			
			String ccClause = "";
			
			// SUM returns one aggregate row, so this query always yields a single row even when
			// nothing matches; the sums then come back null, not zero. When ab20id is null, every
			// cost center is summed.
			if(ab20id!= null) ccClause = " AND bc02cc =:ab20id ";

			session = openSession();

			// The summed value column is built from sufixo by string concatenation, not bound as a
			// parameter: sufixo 3 reads bc02vlr3. An int cannot inject text, but a suffix with no
			// matching column fails only when the query runs.
			Query query = session
					.createQuery("SELECT SUM(bc02qt) As somaQtde, SUM(bc02vlr" + sufixo + ") As somaValor FROM Bc02 "
                               + "WHERE bc02codmov IN (:idsCodMov) AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
                               + ccClause + this.getWherePadrao("AND"));
			query.setParametro("idItem", itemId);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("idsCodMov", idsCodMov);
			if(ab20id!= null) query.setParametro("ab20id", ab20id);
			query.setMaxResults(1);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item no intervalo de datas, por cód. movimentação e c.custo.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	public ListResultSet findLancamentosBetweenDataAndItemAndCCAndCodMov(Long itemId,Long ab20id, Date dataInicial, Date dataFinal, List<Long> idsCodMov) throws BancoDadosException {

		Session session = null;

		try {
			
			// With no cost center, entries from every cost center in the range are returned.
			// idsCodMov must be a non-empty list for the IN clause.
			String ccClause = ab20id!= null ? " AND bc02cc = :ab20id " : "" ;

			session = openSession();

			Query query = session
					.createQuery("SELECT bc02id, bc02qt, bc02codaglut, bc02famaglut "
							+ "FROM Bc02 "
                            + "WHERE bc02codmov IN (:idsCodMov) AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
                            + ccClause + this.getWherePadrao("AND"));
			query.setParametro("idItem", itemId);
			if(ab20id!= null) query.setParametro("ab20id", ab20id);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("idsCodMov", idsCodMov);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, por cód. movimentação e c.custo.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}


	/**
	 * Método para pegar a soma das quantidades dos lançamentos
	 * @param itemId
	 * @param dataInicial
	 * @param dataFinal
	 * @param mov - 0 Entrada 1 Saída
	 * @param status
	 * @param local
	 * @param lote
	 * @param serie
	 * @param tipo3
	 * @param num3
	 * @param ent3
	 * @return soma das quantidades dos lançamentos, zero se não houver
	 * @throws BancoDadosException
	 */
	public Decimal findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(Long itemId, Date dataInicial, Date dataFinal, Integer mov, Long status, Long local, String lote, String serie, Long tipo3, Integer num3, Long ent3) throws BancoDadosException {

		Session session = null;

		try {
			// Unlike the UPPER comparisons elsewhere in this class, lote and serie match here with
			// case-sensitive equality. A null argument matches only rows where the column is NULL,
			// not every row.
			String loteClause  = lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote " ;
			String serieClause = serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie " ;

			session = openSession();

			Query query = session
					.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 "
							   + "WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
							   + "AND bc02stat = :status AND bc02local = :local " + loteClause + serieClause
							   + "AND bc02tipo3 = :tipo3 AND bc02num3 = :num3 AND bc02ent3 = :ent3 " 
							   + this.getWherePadrao("AND"));
			query.setParametro("idItem", itemId);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("mov", mov);
			query.setParametro("status", status);
			query.setParametro("local", local);
			if (lote != null) query.setParametro("lote" , lote);
			if (serie!= null) query.setParametro("serie", serie);
			query.setParametro("tipo3", tipo3);
			query.setParametro("num3", num3);
			query.setParametro("ent3", ent3);
			query.setMaxResults(1);
			
			// SUM yields NULL when no row matches, so a null result becomes zero and callers never
			// receive null.
			Decimal soma = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if(soma != null) {
				return  soma;
			}
			return  new Decimal(0);

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item no intervalo de datas, movimentação, status, local, lote, série, tipo, número e série.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}

}
