package sam.dao.sce;

import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc02;

public class Bc02DAO extends Bc02DAOBase {

	/**
	 * Traz os lan\u00e7amentos dos itens informados, filtrados de forma seletiva.
	 * @return A {@link Query} com os seguintes campos:
	 * <br/>- ab50mps
	 * <br/>- ab50codigo
	 * <br/>- aa50na
	 * <br/>- aa50descr
	 * <br/>- ab50umu
	 * <br/>- ab50abc
	 * <br/>- ab50tipo
	 * <br/>- ab59codigo
	 * <br/>- ab59descr
	 * <br/>- ab15codigoprop
	 * <br/>- ab15nomeprop
	 * <br/>- bc02mov
	 * <br/>- bc02data
	 * <br/>- bc02num
	 * <br/>- ab20codigo
	 * <br/>- ab20nome
	 * <br/>- bc02stat
	 * <br/>- ab54codigo
	 * <br/>- ab19codigo
	 * <br/>- bc02lote
	 * <br/>- bc02serie
	 * <br/>- bc02num3
	 * <br/>- ab80codigoterc
	 * <br/>- campo1
	 * <br/>- campo2
	 * <br/>- campo3
	 * <br/>- campo4
	 * <br/>- campo5
	 * <br/>- campo6
	 */
	@SuppressWarnings("unchecked")
	public Query getLancamentosSeletivaValoresByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie (List<Long> ab50Ids, Date dataInicial, Date dataFinal, ParametrosWhere filtroValores, Set<Long> ab59Ids, ParametrosWhere filtroDocumento,
			ParametrosWhere filtroCCusto, ParametrosWhere filtroLocal, ParametrosWhere filtroEntidade, ParametrosWhere filtroCampos, Integer numInicial, Integer numFinal, String loteInicial,
			String loteFinal, String serieInicial, String serieFinal, String campo1Expr, String campo2Expr, String campo3Expr, String campo4Expr, String campo5Expr, String campo6Expr) throws BancoDadosException {
		Session session = null;
		try {
			String where0006 = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null) {
				where0006 += "OR bc02lote IS NULL ";
			}
			where0006 += ") ";

			String where0007 = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null) {
				where0007 += "OR bc02serie IS NULL ";
			}
			where0007 += ") ";

			session = openSession();
			Query query = session.createQuery(
					"SELECT ab50mps, " + "ab50codigo, " + "aa50na, " + "aa50descr, " + "ab50umu, " + "ab50abc, " + "ab50tipo, " + "ab59codigo, " + "ab59descr, " + "ab15prop.ab15codigo As ab15codigoprop, "
							+ "ab15prop.ab15nome As ab15nomeprop, " + "bc02mov, " + "bc02data, " + "bc02num, " + "ab20codigo, " + "ab20nome, " + "bc02stat, " + "ab54codigo, " + "ab19codigo, "
							+ "bc02lote, " + "bc02serie, " + "bc02num3, " + "ab80terc.ab80codigo As ab80codigoterc, " + campo1Expr + " As campo1, " + campo2Expr + " As campo2, " + campo3Expr + " As campo3, "
							+ campo4Expr + " As campo4, " + campo5Expr + " As campo5, " + campo6Expr + " As campo6 " + "FROM Bc02 " + "INNER JOIN Ab50 ON bc02item = ab50id "
							+ "INNER JOIN Aa50 ON ab50item = aa50id " + "INNER JOIN Ab59 ON bc02codmov = ab59id " + "INNER JOIN Ab19 ON bc02local = ab19id " + "INNER JOIN Ab54 ON bc02stat = ab54id "
							+ "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id " + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
							+ "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id " + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id " + "LEFT JOIN Ab20 ON bc02cc = ab20id "
							+ "WHERE bc02item IN(:ab50ids) " + "AND bc02data BETWEEN :dataInicial AND :dataFinal " + "AND bc02codmov IN (:ab59ids) "
							+ "AND bc02num BETWEEN :numInicial AND :numFinal " + filtroCCusto.getWhere("AND") + filtroLocal.getWhere("AND") + filtroCampos.getWhere("AND") + filtroEntidade.getWhere("AND")
							+ filtroDocumento.getWhere("AND") + where0006 + where0007 + filtroValores.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab50codigo, bc02data, bc02id");
			query.setParametro("ab50ids", ab50Ids);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59Ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametrosWhere(filtroValores);
			query.setParametrosWhere(filtroDocumento);
			query.setParametrosWhere(filtroCCusto);
			query.setParametrosWhere(filtroLocal);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroCampos);
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos por ids dos itens, intervalo de datas, c\u00f3digo de movimenta\u00e7\u00e3o, " + "centro de custo, local, entidade, documento, n\u00famero de sa\u00edda por item "
					+ "e os valores de forma seletiva.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void insertLancamentosTerceirosBetweenTipoNumeroItemEntidadeData (String tabela, ParametrosWhere filtroTipo, Integer numInicial, Integer numFinal, Date data, Integer[] mps,
			ParametrosWhere filtroItem, ParametrosWhere filtroEntidade, ParametrosWhere filtroData, Set<Long> ab59Ids) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();

			Query query = session.createQuery("INSERT INTO " + tabela + "(bc02id, ab80id, ab80codigo, aa80na, bc02data, ab50id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab15idTerc, "
					+ "ab15codigoTerc, ab15nomeTerc, bc02num3, bc02dtemis, ab15codigoLcto, ab15nomeLcto, bc02num, ab59codigo, ab59descr, bc02mov, bc02retorno, bc02qt, dataRetorno, numDocRetorno, "
					+ "entrada, consumoTransferencia, retornado, aRetornar, bc02nfcobertura) " + "SELECT bc02id, ab80id, ab80codigo, aa80na, bc02data, ab50id, ab50mps, ab50codigo, aa50na, "
					+ "aa50descr, ab50umu, ab15terc.ab15id As ab15idTerc, ab15terc.ab15codigo As ab15codigoTerc, ab15terc.ab15nome As ab15nomeTerc, bc02num3, bc02dtemis, "
					+ "ab15lcto.ab15codigo As ab15codigoLcto, ab15lcto.ab15nome As ab15nomeLcto, bc02num, ab59codigo, ab59descr, bc02mov, bc02retorno, bc02qt, ea01dtemis As dataRetorno, ea01num As numDocRetorno, "
					+ "0.0, 0.0, 0.0, 0.0, bc02nfcobertura " + "FROM Bc02 " + "INNER JOIN Ab50 ON bc02item = ab50id " + "INNER JOIN Aa50 ON ab50item = aa50id "
					+ "INNER JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id " + "LEFT JOIN Ab15 ab15lcto ON bc02tipo = ab15lcto.ab15id " + "INNER JOIN Ab80 ON bc02ent3 = ab80id "
					+ "INNER JOIN Aa80 ON ab80ent = aa80id " + "INNER JOIN Ab59 ON bc02codmov = ab59id " + "LEFT JOIN Ea02 ON ea02idret = bc02id " + "LEFT JOIN Ea01 ON ea01id = ea02doc "
					+ "INNER JOIN Ab54 ON bc02stat = ab54id " + "WHERE (bc02data <= :data OR (ea01dtemis <= :data AND bc02retorno = 2)) "
					+ "AND bc02num3 BETWEEN :numInicial AND :numFinal " + filtroTipo.getWhere("AND") + " AND ab50mps IN (:mps) " + filtroItem.getWhere("AND") + filtroEntidade.getWhere("AND")
					+ filtroData.getWhere("AND") + " AND bc02codmov IN (:ab59ids) " + getWherePadrao("AND") + " ORDER BY ab80codigo, ab15terc.ab15codigo, bc02num3, ab50mps, ab50codigo, bc02data, bc02id");

			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("data", data);
			query.setParametro("mps", mps);
			query.setParametrosWhere(filtroTipo);
			query.setParametrosWhere(filtroItem);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroData);
			query.setParametro("ab59ids", ab59Ids);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos de terceiros por intervalo de tipo, n\u00famero, item, entidade e data para provis\u00f3ria.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findLctosProvisoria (String tabela) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT bc02id, bc02mov, bc02retorno, dataRetorno, bc02qt " + "FROM " + tabela);

			ListResultSet lrs = query.getListResultSet();
			return lrs;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lan\u00e7amentos de tabela provis\u00f3ria.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findSaldoEntidadeZeroProvisoria (String tabela) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab80id, ab15idTerc, bc02num3, ab50id " + " FROM " + tabela + " GROUP BY ab80id, ab15idTerc, bc02num3, ab50id "
					+ " HAVING SUM(entrada - retornado - consumoTransferencia) = 0 ");

			ListResultSet lrs = query.getListResultSet();
			return lrs;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter saldo entidade zero de tabela provis\u00f3ria.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateValorProvisoria (String tabela, Long idBc02, Decimal valor, String campo) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();

			Query query = session.createQuery("UPDATE " + tabela + " SET " + campo + " = :valor " + "WHERE bc02id = :idbc02");

			query.setParametro("valor", valor);
			query.setParametro("idbc02", idBc02);

			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao alterar valor de campo do lan\u00e7amento da tabela provis\u00f3ria.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void deleteRegProvisoriaByEntidadeDocItem (String tabela, Long ab80id, Long ab15idTerc, Integer bc02num3, Long ab50id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();

			Query query = session.createQuery("DELETE FROM " + tabela + " WHERE ab80id = :ab80id AND ab15idTerc = :ab15idTerc AND bc02num3 = :bc02num3 AND ab50id = :ab50id ");

			query.setParametro("ab80id", ab80id);
			query.setParametro("ab15idTerc", ab15idTerc);
			query.setParametro("bc02num3", bc02num3);
			query.setParametro("ab50id", ab50id);

			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar registros da tabela provis\u00f3ria.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getLctosProvisoria (String tabela) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM " + tabela + " ORDER BY ab80codigo, ab15codigoTerc, bc02num3, ab50mps, ab50codigo, bc02data, bc02id");

			return query;
		} finally {
			closeSession(session);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Bc02> findLctosByDataIN86 (Date dataInicial, Date dataFinal, int pagina) throws BancoDadosException {
		Session session = null;
		int tamanhoPagina = 100;
				
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Bc02 WHERE bc02data BETWEEN :dtInicial AND :dtFinal " + getWherePadrao("AND") + " ");
			
			query.setParametro("dtInicial", dataInicial);
			query.setParametro("dtFinal", dataFinal);
			query.setFirstResult(pagina * tamanhoPagina, "bc02data, bc02id");
			query.setMaxResults(tamanhoPagina);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar lan\u00e7amentos para IN86 - Bc02.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	public MultiMap findDadosIDMEspecificacoes(Long idBc02, String camposExtra) throws BancoDadosException {
		if (idBc02 == null)
			return null;
		
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery(getSQLIDMEspecificacoes(camposExtra) + " WHERE bc02id = :idBc02 "
					+ " ORDER BY bc02lote, bc02serie");
			query.setParametro("idBc02", idBc02);

			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter dados dos lan\u00e7amentos para exibi\u00e7\u00e3o do IDM de especifica\u00e7\u00f5es", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Retorna um Mapa com o nome dos campos e sua classe desse SQL: getSQLIDMEspecificacoes
	 */
	public Map<String, String> getCamposIdmEspecificacoes() {
		Session session = null;
		
		try {
			session = openSession();
			
			ResultSetControl rsc = session.createQuery(getSQLIDMEspecificacoes("") + " WHERE 1=2").getResultSetControl();
			
			try {
				ResultSetMetaData rsMetaData = rsc.getResultSetMetadata();
				HashMap<String, String> mapaFinal = new HashMap<String, String>();
				
				for (int i = 0; i < rsMetaData.getColumnCount(); i++) {
					mapaFinal.put(rsMetaData.getColumnLabel(i + 1).toUpperCase(), rsMetaData.getColumnClassName(i + 1));
				}
				
				return mapaFinal;
			} finally {
				rsc.close();
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter campos para cria\u00e7\u00e3o do IDM de especifica\u00e7\u00f5es de lan\u00e7amentos do estoque", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	private String getSQLIDMEspecificacoes(String camposExtra) {
		String sql = " SELECT bc02.*, bc06.*, ab50.*, aa50.*, ab80.*, aa80.* " + camposExtra 
				+ " FROM Bc02"
				+ " INNER JOIN Ab50 ON bc02item = ab50id"
				+ " INNER JOIN Aa50 ON ab50item = aa50id"
				+ " LEFT  JOIN Ab80 ON bc02ent = ab80id"
				+ " LEFT  JOIN Aa80 ON ab80ent = aa80id"
				+ " LEFT  JOIN Bc06 ON bc02etiqueta = bc06id";
			
		return sql;
	}
	
	/**
	 * Registro K230
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findLctosByECF_K230(Date dataInicial, Date dataFinal, Set<Long> ab59Ids) throws BancoDadosException {
		Session session = null;
		try {

			session = openSession();
			Query query = session.createQuery("SELECT bc02dtemis, bc02data, bc02num, bc02qt, bc02famaglut, ab50id, ab50mps, ab50codigo FROM Bc02 "
					+ "INNER JOIN Ab50 ON bc02item = ab50id " + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					+ "WHERE bc02data BETWEEN :dataInicial AND :dataFinal AND bc02ent3 IS NULL "
					+ "AND bc02mov = :mov AND ab50class IN (:class) " + "AND ab59id IN (:ab59ids) " + getWherePadrao("AND")
					+ " ORDER BY bc02dtemis, bc02data, bc02id");

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("class", new String[] { "03", "04"});
			query.setParametro("mov", 0);
			query.setParametro("ab59ids", ab59Ids);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lan\u00e7amentos para o registro da ECF: K230.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Registro K235
	 */
	public ListResultSet findLctosByECF_K235(Long famAglut) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT MAX(bc02data) as bc02data, SUM(bc02qt) as bc02qt, ab50id, ab50mps, ab50codigo FROM Bc02 "
					+ "INNER JOIN Ab50 ON bc02item = ab50id " + "WHERE bc02mov = :mov AND bc02famaglut = :famAglut "
					+ getWherePadrao("AND") + " GROUP BY ab50id, ab50mps, ab50codigo" + " ORDER BY bc02data, ab50codigo");

			query.setParametro("famAglut", famAglut);
			query.setParametro("mov", 1);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lan\u00e7amentos para o registro da ECF: K235.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Registro K250
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findLctosByECF_K250(Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {

			session = openSession();

			Query query = session.createQuery("SELECT bc02dtemis, bc02data, bc02tipo, bc02num, bc02qt, "
					+ "bc02codaglut, ab50id, ab50mps, ab50codigo FROM Bc02 " + "INNER JOIN Ab50 ON bc02item = ab50id "
					+ "INNER JOIN Ab59 ON bc02codmov = ab59id " + "INNER JOIN Ab54 ON bc02stat = ab54id "
					+ "WHERE bc02data BETWEEN :dataInicial AND :dataFinal AND bc02ent3 IS NOT NULL "
					+ "AND ab54posse = :posse AND bc02mov = :mov AND ab50class IN (:class) "
					+ getWherePadrao("AND") + " " + "ORDER BY bc02dtemis, bc02data, bc02id");

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("posse", 0);
			query.setParametro("class", new String[] {"03", "04"});
			query.setParametro("mov", 0);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lan\u00e7amentos para o registro da ECF: K250.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Registro K255
	 */
	public ListResultSet findLctosByECF_K255(Long tipo, Integer numero) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT MAX(bc02data) as bc02data, SUM(bc02qt) as bc02qt, ab50id, ab50mps, ab50codigo FROM Bc02 "
					+ "INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Ab59 ON bc02codmov = ab59id "
					+ "WHERE bc02mov = :mov AND bc02tipo = :tipo AND bc02num = :num " + getWherePadrao("AND") + " GROUP BY ab50id, ab50mps, ab50codigo"
					+ " ORDER BY bc02data, ab50codigo");

			query.setParametro("mov", 1);
			query.setParametro("tipo", tipo);
			query.setParametro("num", numero);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lan\u00e7amentos para o registro da ECF: K255.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Registro K220
	 */
	public ListResultSet findLctosByECF_K220(Date dataInicial, Date dataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();

			Query query = session.createQuery("SELECT bc02data, bc02qt, ab50id, ab50mps, ab50codigo, bc02itemorigem FROM Bc02 "
					+ "INNER JOIN Ab50 ON bc02item = ab50id WHERE bc02mov = :mov AND bc02data BETWEEN :dataInicial AND :dataFinal "
					+ "AND bc02itemorigem IS NOT NULL AND ab50class IN (:class) " + getWherePadrao("AND") + " ORDER BY bc02data, bc02id");

			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("class", new String[] {"00", "01", "02", "03", "04", "05", "10"});
			query.setParametro("mov", 0);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lan\u00e7amentos para o registro da ECF: K220.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
