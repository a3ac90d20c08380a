package sam.dao.sce;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab15;
import cadastro.Ab50;

public class Bc02DAO extends Bc02DAOBase{


	public ListResultSet findValoresParaContabilizacaoBetweenData(Date dataInicial, Date dataFinal, ParametrosWhere filtro, boolean identificarItemNegociavelCPV) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT bc02codmov, ab59codigo, bc02mov, ab50mps, SUM(bc02custo) AS valor "
					+ "FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id "
					+ "INNER JOIN Ab59 ON bc02codmov = ab59id "
					+ "WHERE bc02data BETWEEN :dataInicial AND :dataFinal AND (ab59matdeb > 0 OR ab59proddeb > 0) " 
					+ (identificarItemNegociavelCPV ? "" : " AND ab50itemterc = 0 ")
					+ filtro.getWhere("AND")
					+ getWherePadrao("AND") 
					+ " GROUP BY bc02codmov, ab59codigo, bc02mov, ab50mps "
					+ "ORDER BY ab59codigo, ab50mps");
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			q.setParametrosWhere(filtro);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os valores para contabilização do cpv por intervalo de datas.", e);
		} finally{
			// The session is closed on both success and failure; closeSession receives null when
			// openSession threw.
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Detail counterpart of the summary query above: same date range, debit and itemterc rules,
	 * restricted to one movement code and mps, so its rows should add up to that group's total.
	 */
	public ListResultSet findValoresParaContabilizacaoBetweenData(Date dataInicial, Date dataFinal, Long idAb59, Integer mps, boolean identificarItemNegociavelCPV) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab15codigo, ab15nome, ab15ci, bc02id, "
					+ "bc02num, bc02dtemis, bc02data, bc02custo, bc02qt, bc02custounit, ab80codigo, aa80na, bc02cc "
					+ "FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "INNER JOIN Ab59 ON bc02codmov = ab59id "
					+ "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					+ "LEFT JOIN Ab80 ON bc02ent = ab80id "
					+ "LEFT JOIN Aa80 ON ab80ent = aa80id "
					+ "WHERE bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov = :idAb59 AND ab50mps = :mps "  
					+ "AND (ab59matdeb > 0 OR ab59proddeb > 0) " 
					+ (identificarItemNegociavelCPV ? "" : " AND ab50itemterc = 0 ") 
					+ getWherePadrao("AND") 
					+ " ORDER BY bc02data, bc02id");
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			q.setParametro("idAb59", idAb59);
			q.setParametro("mps", mps);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os valores para contabilização analítica do cpv por intervalo de datas, cód. movimentação e mps.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}

	public ListResultSet findUltimoPrecoCompraByItemAndEntidadeCodMov(Long idItem, Long idEnt, List<Long> ids) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			StringBuilder valores = new StringBuilder("");
			// Builds ", bc02vlr0" through ", bc02vlr129", 130 columns, appended after the fixed
			// columns; callers read values by that order, so changing the count shifts nothing
			// before them but changes the row width.
			for (int i = 0; i < 130; i++)
				valores.append(", bc02vlr" + i);
			Query q = session.createQuery(""
					+ "SELECT bc02data, ab15codigo, ab15nome, bc02num, bc02umd, bc02qt, bc02pm, bc02custounit "  
					+ valores.toString() + " "
					+ "FROM Bc02 "
					+ "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					+ "WHERE bc02item = :idItem AND bc02ent = :idEnt AND bc02codmov IN (:ab59ids) AND bc02mov = 0 " 
					+ getWherePadrao("AND")
					+ " ORDER BY bc02data DESC");
			q.setParametro("idItem", idItem);
			q.setParametro("idEnt", idEnt);
			q.setParametro("ab59ids", ids);
			// Only the newest row by bc02data is returned; rows sharing the same date have no
			// tie-breaker here, so which one comes back is not fixed.
			q.setMaxResults(1);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o lançamento contendo o último preço de compra por item, entidade e código de movimentação.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
	
	public ListResultSet findUltimaComprasByItemAndCodMov(Long idItem, List<Long> ids, int idxVlr1, int idxVlr2, int idxVlr3) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT bc02data, ab80codigo, aa80na, ab15codigo, ab15nome, bc02num, bc02umd, bc02qt, bc02pm, bc02custounit "
					+ ", bc02tipo, bc02ent, bc02ecfserie "
					+ ", bc02vlr" + idxVlr1  
					+ ", bc02vlr" + idxVlr2  
					+ ", bc02vlr" + idxVlr3 
					+ " FROM Bc02 "
					+ "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					+ "LEFT JOIN Ab80 ON bc02ent = ab80id "
					+ "LEFT JOIN Aa80 ON ab80ent = aa80id "
					+ "WHERE bc02item = :idItem AND bc02codmov IN (:ab59ids) AND bc02mov = 0 "
					+ getWherePadrao("AND")
					+ " ORDER BY bc02data DESC, bc02id DESC");
			q.setParametro("idItem", idItem);
			q.setParametro("ab59ids", ids);
			// Returns at most the 30 most recent entries; bc02id DESC breaks ties between entries
			// on the same date.
			q.setMaxResults(30);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos contendo os últimas compras por item e código de movimentação.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}	
	
	public ListResultSet findLctosByUNBetweenData(Long idUN, Date dataInicial, Date dataFinal) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT ab15codigo, ab15nome, ab50mps, ab50codigo, ab50umu, aa50na, bc02data, bc02mov, bc02num, bc02pm, bc02qt "
					+ "FROM Bc02 INNER JOIN Ab15 ON bc02tipo = ab15id "
					+ "INNER JOIN Ab50 ON bc02item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE bc02un = :idUN AND bc02data BETWEEN :dataInicial AND :dataFinal " 
					+ getWherePadrao("AND", Ab15.class)
					+ getWherePadrao("AND", Ab50.class)
					+ getWherePadrao("AND")
				);
			q.setParametro("idUN", idUN);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar lançamentos por Unidade de Negócio e intervalo de datas.", e);
		} finally{
			RootDAO.closeSession(session);
		}		
	}

	public ListResultSet findLctosComRetornoByEntidade(Long idEnt3, Long idTipoDoc, List<Integer> nums) throws BancoDadosException{
		Session session = null;
		try {
			String filtro = "";
			// verificar se passou parâmetros
			if (idTipoDoc != null && nums != null && nums.size() > 0){
				filtro = " AND bc02tipo = :idTipoDoc AND bc02num IN (:numsDoc) ";
			}
			session = openSession();
			Query q = session.createQuery("SELECT bc02id, bc02data, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, bc02qt, bc02lote, bc02serie," 
				+ " bc02tipo3, ab15terc.ab15codigo As ab15codigo3," 
				+ " ab15terc.ab15nome As ab15nome3, bc02num3, bc02ent3,"  
				+ " ab15doc.ab15codigo As ab15codigodoc,"
				+ " ab15doc.ab15nome As ab15nomedoc, bc02num, bc02dtemis " 
				+ " FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id"
				+ " INNER JOIN Aa50 ON ab50item = aa50id"
				+ " LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id"
				+ " LEFT JOIN Ab15 ab15doc ON bc02tipo = ab15doc.ab15id"
				+ " WHERE bc02retorno = 1 AND bc02ent3 = :idEnt3 " + filtro + getWherePadrao("AND")
				+ " ORDER BY bc02data, ab50mps, ab50codigo, ab15codigo3, bc02num3, bc02lote, bc02serie, ab15codigodoc, bc02num, bc02qt");
			q.setParametro("idEnt3", idEnt3);
			// Parameters are bound only when their placeholders were added to the query text,
			// since binding a name absent from the query would not match the SQL.
			if (filtro.length() > 0){
				q.setParametro("idTipoDoc", idTipoDoc);
				q.setParametro("numsDoc", nums);
			}
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos com estoque movimentado (bc02retorno = 1) da entidade desejada.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}	
	
	public ListResultSet findLctoEntradaByItemANDTipoANDNumeroANDEntidadeTerceiro(Long idItem, Long idTipo3, Integer num3, Long idEnt3, String lote, String serie, int c) 
			throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT bc02dtemis, bc02vlr" + c + " "
					+ "FROM Bc02 "
					+ "WHERE bc02mov = 0 AND bc02item = :idItem AND bc02tipo3 = :idTipo3 AND bc02num3 = :num3 "
					+ "AND bc02ent3 = :idEnt3 AND bc02lote = :lote AND bc02serie = :serie "
					+ getWherePadrao("AND")
					+ " ORDER BY bc02data, bc02id");
			q.setParametro("idItem", idItem);
			q.setParametro("idTipo3", idTipo3);
			q.setParametro("num3", num3);
			q.setParametro("idEnt3", idEnt3);
			q.setParametro("lote", lote);
			q.setParametro("serie", serie);
			// Only the earliest matching entry by bc02data, then bc02id, is returned.
			q.setMaxResults(1);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o lançamento de entrada por item, tipo do documento 3º, número e entidade 3º.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}

	public Date findUltimaDataLcto(Integer mp, Date data) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery("SELECT bc02data "
					+ "FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id "
					+ "WHERE ab50mps = :mp AND bc02data >= :data " + getWherePadrao("AND")
					+ " ORDER BY bc02data DESC");
			q.setParametro("mp", mp);
			q.setParametro("data", data);
			q.setMaxResults(1);
			// setMaxResults(1) with DESC order makes this the latest bc02data on or after data for
			// the given mps; null results are returned as is when no entry matches.
			return (Date)q.getUniqueResult(MultiSQLType.DATE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter última data de lançamento.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
	
	public ListResultSet findLctosByEntradaAndTipoAndCodMovBetweenData(Long idTipo, List<Long> idsAb59, Date dataInicial, Date dataFinal, ParametrosWhere pw, List<Integer> tipos) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT bc02id, bc02item, bc02codaglut, bc02famaglut, bc02qt "
					+ "FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id "
					+ "WHERE bc02mov = 0 AND bc02tipo = :idTipo AND bc02codmov IN (:idsCodMov) AND bc02data BETWEEN :dataInicial AND :dataFinal "
					+ pw.getWhere("AND") + " AND ab50tipo IN(:listTiposItens) AND ab50mps = 1 "
					+ getWherePadrao("AND") + " ORDER BY bc02data, bc02id");
			q.setParametro("idTipo", idTipo);
			q.setParametro("idsCodMov", idsAb59);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			q.setParametrosWhere(pw);
			q.setParametro("listTiposItens", tipos);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter id dos lctos de entrada e código aglutinador por tipo, cod. movimentação e intervalo de data.", e);
		} finally{
			RootDAO.closeSession(session);
		}
	}
	
	public List<Long> findLancamentosByIdsItemBetweenData(List<Long> idsItem, Date dataInicial, Date dataFinal, ParametrosWhere pw, String codAglut) 
		throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT bc02id "
					+ "FROM Bc02 INNER JOIN Ab59 ON bc02codmov = ab59id "
					+ "WHERE bc02item IN (:ab50ids) AND bc02data BETWEEN :dataInicial AND :dataFinal " + pw.getWhere("AND")
					+ (codAglut != null ? " AND bc02codaglut = :codAglut " : "" )
					+ getWherePadrao("AND") 
					);
			q.setParametro("ab50ids", idsItem);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			q.setParametrosWhere(pw);
			if (codAglut != null)
				q.setParametro("codAglut", codAglut);
			return q.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lançamentos por itens, intervalo de datas e código de movimentação.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * DISTINCT makes each item id appear once even when several entries share it; bc02ids should
	 * hold at least one id for the IN clause.
	 */
	public List<Long> findIdsItensByLctos(List<Long> bc02ids) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT DISTINCT bc02item "
					+ "FROM Bc02 WHERE bc02id IN (:bc02ids)"
					);
			q.setParametro("bc02ids", bc02ids);
			return q.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter ids dos itens dos lançamentos.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * One row per entry and specification field, since Bc021 is INNER JOINed; entries with no
	 * value in one of the idsAa291 fields are left out. Rows are ordered by item code, date, entry
	 * and field order so one entry's fields are adjacent.
	 */
	public ListResultSet findLancamentosEspecificacoesByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie(
			List<Long> idsItem, Date dataInicial, Date dataFinal, ParametrosWhere pwValor, 
			Set<Long> idsAB59, ParametrosWhere pwCodMov,
			ParametrosWhere pwLocal, ParametrosWhere pwEnt, ParametrosWhere pwCCusto, ParametrosWhere pwDocumento, 
			Integer numInicial, Integer numFinal, String loteInicial, String loteFinal, String serieInicial, String serieFinal,
			List<Long> idsAa291, ParametrosWhere pwItem, String campo
			) throws BancoDadosException{
		
		Session session = null;
		// When either lote bound is null, the BETWEEN is widened with OR bc02lote IS NULL, so rows
		// with no lote also pass; the null bound itself is later bound as "" so the placeholder is
		// never left unset.
		String whereLote = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
		if (loteInicial == null || loteFinal == null)
			whereLote += "OR bc02lote IS NULL ";
		whereLote += ") ";
		// Same rule as the lote clause: a missing serie bound also admits rows whose bc02serie is
		// NULL.
		String whereSerie = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
		if (serieInicial == null || serieFinal == null)
			whereSerie += "OR bc02serie IS NULL ";
		whereSerie += ") ";
		try {
			session = openSession();
			Query q = session.createQuery(""
					+ "SELECT bc02id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab50abc, ab50tipo, ab59codigo, ab59descr, ab15prop.ab15codigo As ab15codigoprop, " +
					"ab15prop.ab15nome As ab15nomeprop, bc02mov, bc02data, bc02num, ab20codigo, ab20nome, bc02stat, ab54codigo, ab19codigo, " +
					"bc02lote, bc02serie, bc02num3, ab80terc.ab80codigo As ab80codigoterc, ab15terc.ab15codigo As ab15codigoterc, " + campo + " As campo1, aa291label, bc021valor "
					+ "FROM Bc02 "
					+ "INNER JOIN Bc021 ON bc021lct = bc02id "
					+ "INNER JOIN Aa291 ON bc021campo = aa291id "
					+ "INNER JOIN Ab50 ON bc02item = ab50id "
					+ "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "INNER JOIN Ab59 ON bc02codmov = ab59id "
					+ "INNER JOIN Ab19 ON bc02local = ab19id "
					+ "INNER JOIN Ab54 ON bc02stat = ab54id "
					+ "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
					+ "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
					+ "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
					+ "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "
					+ "LEFT JOIN Ab20 ON bc02cc = ab20id "
					+ "WHERE bc02item IN(:ab50ids) AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) AND bc02num BETWEEN :numInicial AND :numFinal "
					+ pwLocal.getWhere("AND") + pwEnt.getWhere("AND") + pwDocumento.getWhere("AND") + pwCCusto.getWhere("AND") + pwCodMov.getWhere("AND")
					+ whereLote + whereSerie + pwValor.getWhere("AND")
					+ " AND bc021campo IN (:idsCamposEspec) "
					+ pwItem.getWhere("AND")
					+ getWherePadrao("AND")
					+ " ORDER BY ab50codigo, bc02data, bc02id, aa291ordem"
					);
			q.setParametro("ab50ids", idsItem);
			q.setParametro("dataInicial", dataInicial);
			q.setParametro("dataFinal", dataFinal);
			q.setParametro("ab59ids", idsAB59);
			q.setParametro("numInicial", numInicial);
			q.setParametro("numFinal", numFinal);
			q.setParametro("idsCamposEspec", idsAa291);
			// Each ParametrosWhere whose getWhere text was placed in the query has its values
			// bound here as well.
			q.setParametrosWhere(pwValor);
			q.setParametrosWhere(pwCodMov);
			q.setParametrosWhere(pwLocal);
			q.setParametrosWhere(pwEnt);
			q.setParametrosWhere(pwCCusto);
			q.setParametrosWhere(pwDocumento);
			// Null bounds become "" because every named parameter in the BETWEEN clauses must
			// receive a value even when the IS NULL branch was added.
			q.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			q.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			q.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			q.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
			q.setParametrosWhere(pwItem);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos por ids dos itens, intervalo de datas, código de movimentação, centro de " +
					"custo, local, entidade, documento, número por item e o valor de forma seletiva e especificações.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
}
