package sam.dao.sce;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.scq.Bb10;

public class Bc02DAO extends Bc02DAOBase {

	public List<Long> findLancamentosBetweenItemDataCodMov(Integer[] mps,
			ParametrosWhere where, Date dataInicial, Date dataFinal, 
			ParametrosWhere whereExtra) throws BancoDadosException {
		// With no mps values this returns null, not an empty list, so callers must check for null.
		// The query is never built, which also keeps an empty IN () out of the SQL.
		if (mps==null || mps.length==0) return null;
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery(
					"SELECT bc02id FROM Bc02 "
						+"INNER JOIN Ab50 ON bc02item = ab50id "
						+"INNER JOIN Ab59 ON bc02codmov = ab59id "
						+"WHERE bc02data BETWEEN :dataInicial AND :dataFinal "
						+" AND ab50mps IN (:mps) "
						+where.getWhere("AND")+whereExtra.getWhere("AND")
						+getWherePadrao("AND")
						+" ORDER BY bc02id");
			query.setParametro("mps", mps);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(whereExtra);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			// Any failure, including while building the SQL, is rethrown as BancoDadosException
			// with the original as the cause.
			throw new BancoDadosException("Erro ao localizar lançamentos por item, "+
					"data e código de movimentação.", e);
		} finally {
			// The session is closed in finally on success and on failure. If openSession threw,
			// session is still null when closeSession is called.
			RootDAO.closeSession(session);
		}
	}



	
	public Long findVerificaControleArmazenamentoOrfao(Long item,
			Long status, Long local, String lote, String serie, Long tipo3,
			Integer num3, Long ent3) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Every argument is compared with "=", so a null argument matches no row and the
			// result is null.
			Query query = session.createQuery("SELECT bc02id FROM Bc02 "
					+"WHERE bc02item = :item AND bc02stat = :status AND bc02local = :local "
					+"AND bc02lote = :lote AND bc02serie = :serie "
					+"AND bc02tipo3 = :tipo3 AND bc02num3 = :num3 AND bc02ent3 = :ent3 "
					+getWherePadrao("AND"));
			query.setParametro("item", item);
			query.setParametro("status", status);
			query.setParametro("local", local);
			query.setParametro("lote", lote);
			query.setParametro("serie", serie);
			query.setParametro("tipo3", tipo3);
			query.setParametro("num3", num3);
			query.setParametro("ent3", ent3);
			// Only the first matching id is returned, with no ORDER BY, so when several rows
			// match, which one comes back is not fixed.
			query.setMaxResults(1);
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar se controle de " +
					"armazenamento é órfão efetuando uma busca por item, status," +
					" local, lote, série, tipo 3°, número 3° e entidade 3°.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public Date findDataMaisVelhaLctosARetornarWithDataMenor(Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT MIN(bc02data) FROM Bc02 "
					+"WHERE bc02retorno = 1 AND bc02data < :data "+getWherePadrao("AND"));
			query.setParametro("data", data);
			return (Date)query.getUniqueResult(MultiSQLType.DATE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter data mais velha dos " +
					"lançamentos a retornar com data menor que a informada.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public Object[] findUltimoLoteSerie(boolean byLote, int mps,
			String codigo, Integer qtdeDig) throws BancoDadosException {
		Session session = null;
		try {
			String coluna = byLote?"bc02lote":"bc02serie";
			// Left-pads the column to 15 characters so values sort numerically
			String ordenacao = " SUBSTR(CONCAT('000000000000000',"+coluna+"), LENGTH(CONCAT('000000000000000',"+coluna+")) - 14, 15) ";
			session = openSession();
			Query query = session.createQuery(
					"SELECT "+ordenacao+","+coluna+" FROM Bc02 "
					+"INNER JOIN Ab50 ON bc02item = ab50id "
					+"WHERE bc02mov = 0 AND ab50rastreavel > 0 AND ab50mps = :mps "
					+(codigo!=null?" AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigo ":"")
					+getWherePadrao("AND")
					+"ORDER BY "+ordenacao+" DESC");
			query.setParametro("mps", mps);
			if (codigo!=null) {
				query.setParametro("qtdeDig", qtdeDig);
				query.setParametro("codigo", codigo);
			}
			query.setMaxResults(1);
			return (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último " +
					"lote/série na tabela Bc02.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public Long findLctoEntradaByItemTipoNumeroCodMovLoteSerie(Long item,
			Long idAb15, Integer numero, List<Long> ab59ids, String lote,
			String serie) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT bc02id FROM Bc02 "
					+"WHERE bc02item = :item AND bc02lote = :lote AND bc02serie = :serie "
					+"AND bc02tipo = :idAb15 AND bc02num = :numero AND bc02codmov IN (:ab59ids) AND bc02mov = 0 "
					+getWherePadrao("AND"));
			query.setParametro("item", item);
			query.setParametro("idAb15", idAb15);
			query.setParametro("numero", numero);
			query.setParametro("lote", lote);
			query.setParametro("serie", serie);
			query.setParametro("ab59ids", ab59ids);
			query.setMaxResults(1);
			return 	(Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lcto de entrada por item, tipo, número, código de movimentação, lote e série.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public Long findLctoByIdEtiqueta(Long idEtiqueta)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT bc02id FROM Bc02 "
					+"WHERE bc02etiqueta = :idEtiqueta");
			query.setParametro("idEtiqueta", idEtiqueta);
			query.setMaxResults(1);
			return 	(Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter id do lcto a partir do id da etiqueta.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public ListResultSet findLancamentosByTipoBetweenNumeroBetweenDataANDCodMov(
			Long idAb15, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal,
			Long idAb59, String lote, String serie) throws BancoDadosException {
		Session session = null;
		try {
			// Lote and série filters are added only when non-null, and the matching setParametro
			// calls below use the same null checks. A null therefore means no filter, never a
			// match on null.
			String filtroLote = lote==null?"":" AND bc02lote = :lote ";
			String filtroSerie = serie==null?"":" AND bc02serie = :serie ";
			session = this.openSession();
			Query query = session.createQuery(	
				"SELECT bc02id, ab50id, bc02data, ab50mps, ab50codigo, aa50na, "+
					"ab50umu, bc02qt, bc02num, ab54codigo, ab19codigo, "+
					"bc02lote, bc02serie FROM Bc02 "+
					"INNER JOIN Ab54 ON bc02stat = ab54id "+
					"INNER JOIN Ab19 ON bc02local = ab19id "+
					"INNER JOIN Ab50 ON bc02item = ab50id "+
					"INNER JOIN Aa50 ON ab50item = aa50id "+
					"WHERE bc02codmov = :idAb59 AND bc02tipo = :idAb15 AND "+
					"bc02num BETWEEN :numInicial AND :numFinal AND "+
					"bc02data BETWEEN :dataInicial AND :dataFinal "+
					filtroLote+filtroSerie+getWherePadrao("AND")+
					" ORDER BY bc02num, bc02data, ab50mps, ab50codigo, bc02id");
			query.setParametro("idAb59", idAb59);				
			query.setParametro("idAb15", idAb15);				
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			if (lote!=null) query.setParametro("lote", lote);
			if (serie!=null) query.setParametro("serie", serie);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por " +
					"tipo, número, data, código de movimentação.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public ListResultSet findDadosEspecificacao(Long idBc02) {
		Session session = null;
		try {
			session = openSession();
	        Query query = session.createQuery("SELECT ab50id, ab50codigo, " +
	        		"aa29id, aa29idm, aa29tarefa " +
	        		"FROM Bc02 " +
	        		"INNER JOIN Ab50 ON bc02item = ab50id " +
	        		"LEFT JOIN Ab508 ON ab508item = ab50id " +
	        		"LEFT JOIN Aa29 ON ab508espec = aa29id " +
	        		"WHERE bc02id = :idBc02 ORDER BY ab508id");
	        query.setParametro("idBc02", idBc02);
	        query.setMaxResults(1);
	        return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter dados de " +
					"especificação.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public ListResultSet findByTipoAndNum(Long idAb15, Integer num) {
		Session session = null;
		try {
			session = openSession();
	        Query query = session.createQuery("SELECT bc02id, bc02item, bc02data FROM Bc02 " +
	        		"WHERE bc02tipo = :idAb15 AND bc02num = :num "+getWherePadrao("AND"));
	        query.setParametro("idAb15", idAb15);
	        query.setParametro("num", num);
	        return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter dados por tipo e número.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public ListResultSet findLancamentosByTipoBetweenNumeroBetweenDataANDCodMovAndItem(
			Long idAb15, Integer numInicial, Integer numFinal, Date dataInicial,
			Date dataFinal, Long idAb59, Long idAb50) throws BancoDadosException {
		Session session = null;
		try {
			// A null idAb50 drops the item filter, and the binding below is skipped under the same
			// test.
			String filtroItem = idAb50!=null?" AND bc02item = :idAb50 ":"";
			session = this.openSession();
			Query query = session.createQuery(
				"SELECT bc02id, ab50id, bc02data, ab50mps, ab50codigo, aa50na, "+
					"ab50umu, bc02qt, bc02num, ab54codigo, ab19codigo, "+
					"bc02lote, bc02serie, bc02tipo, bc02ent, bc02dtemis, bc02dtfabric, bc02dtvalid FROM Bc02 "+
					"INNER JOIN Ab54 ON bc02stat = ab54id "+
					"INNER JOIN Ab19 ON bc02local = ab19id "+
					"INNER JOIN Ab50 ON bc02item = ab50id "+
					"INNER JOIN Aa50 ON ab50item = aa50id "+
					"WHERE bc02codmov = :idAb59 AND bc02tipo = :idAb15 AND "+
					"bc02num BETWEEN :numInicial AND :numFinal AND "+
					"bc02data BETWEEN :dataInicial AND :dataFinal "+
					filtroItem+getWherePadrao("AND")+
					" ORDER BY bc02num, bc02data, ab50mps, ab50codigo, bc02id");
			if (idAb50!=null) query.setParametro("idAb50", idAb50);				
			query.setParametro("idAb59", idAb59);				
			query.setParametro("idAb15", idAb15);				
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por " +
					"tipo, número, data, código de movimentação, item.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public ListResultSet findLancamentosByTipoBetweenNumeroBetweenDataANDCodMovBetweenItemComEspecificacaoSemFichaSCQ(
			Long idAb15, Integer numInicial, Integer numFinal, Date dataInicial,
			Date dataFinal, Long idAb59,
			Integer[] mps, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery(	
				"SELECT bc02id, ab50id, bc02data, ab50mps, ab50codigo, aa50na, "+
					"ab50umu, bc02qt, bc02num, ab54codigo, ab19codigo, "+
					"bc02lote, bc02serie, ab80codigo, aa80na FROM Bc02 "+
					"INNER JOIN Ab54 ON bc02stat = ab54id "+
					"INNER JOIN Ab19 ON bc02local = ab19id "+
					"INNER JOIN Ab50 ON bc02item = ab50id "+
					"INNER JOIN Aa50 ON ab50item = aa50id "+
					"LEFT JOIN Ab80 ON bc02ent = ab80id "+
					"LEFT JOIN Aa80 ON ab80ent = aa80id "+
					"WHERE bc02codmov = :idAb59 AND bc02tipo = :idAb15 AND "+
					"bc02num BETWEEN :numInicial AND :numFinal AND "+
					"bc02data BETWEEN :dataInicial AND :dataFinal AND "+
					"ab50mps IN (:mps) "+where.getWhere("AND")+
					"AND ab50cq = 1 "+
					"AND (SELECT COUNT(ab509id) FROM Ab509 WHERE ab509item = ab50id) > 0 "+
					"AND bc02id NOT IN (SELECT bb10scq FROM Bb10 WHERE bb10item = bc02item "+getWherePadrao("AND",Bb10.class)+")"+getWherePadrao("AND")+
					" ORDER BY bc02data, ab50mps, ab50codigo, bc02id");
			query.setParametro("idAb59", idAb59);				
			query.setParametro("idAb15", idAb15);				
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por " +
					"tipo, número, data, código de movimentação e item.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	@SuppressWarnings("unchecked")	
	@Custom(projeto="Belem")
	public List<Long> findLancamentosByItemTipoBetweenNumeroBetweenDataANDCodMov(
			Long idAb50, Long idAb15, Integer numInicial,
			Integer numFinal, Date dataInicial, Date dataFinal, Long idAb59,
			boolean comBc021) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT bc02id FROM Bc02 "+
					(comBc021?" INNER JOIN Bc021 ON bc021lct = bc02id ":"")+
					"WHERE bc02item = :idAb50 AND bc02codmov = :idAb59 AND bc02tipo = :idAb15 AND "+
					"bc02num BETWEEN :numInicial AND :numFinal AND "+
					"bc02data BETWEEN :dataInicial AND :dataFinal "+
					getWherePadrao("AND")+
					" ORDER BY bc02id");
			query.setParametro("idAb50",idAb50);
			query.setParametro("idAb59",idAb59);
			query.setParametro("idAb15",idAb15);
			query.setParametro("numInicial",numInicial);
			query.setParametro("numFinal",numFinal);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por " +
					"item, tipo, número, data, código de movimentação.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public ListResultSet findLancamentosBetweenItemBetweenDataBetweenCodMovimentacao(
			Integer mps, ParametrosWhere where, Date dataInicial,
			Date dataFinal, ParametrosWhere whereExtra) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery(
					"SELECT ab50id, ab50mps, ab50codigo, aa50na, ab50umu, bc02mov, bc02qt FROM Bc02 "
				+	"INNER JOIN Ab59 ON bc02codmov = ab59id "
				+	"INNER JOIN Ab50 ON bc02item = ab50id "
				+	"INNER JOIN Aa50 ON ab50item = aa50id "
				+	where.getWhere("WHERE")
				+	" AND ab50mps = :mps AND bc02data BETWEEN :dataInicial AND :dataFinal "
				+	whereExtra.getWhere("AND")
				+	getWherePadrao("AND")
				+	" ORDER BY ab50mps, ab50codigo, bc02mov");
			query.setParametro("mps", mps);
			query.setParametrosWhere(where);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametrosWhere(whereExtra);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos de " +
					"entrada e saída no intervalo de itens, " +
					"data e códigos de movimentação.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	@SuppressWarnings("unchecked")
	public ListResultSet findLancamentosSaidaARetornarByEntidadeBetweenTipoNumero(
			Long idEnt, ParametrosWhere where, Integer numIni, Integer numFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			Query query = session.createQuery(
					"SELECT bc02id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, "
				+	"bc02qt, bc02data, ab59codigo, bc02descrmov, bc02num3, ab15terc.ab15codigo As ab15codigoterc, "
				+	"bc02num, ab15doc.ab15codigo As ab15codigodoc FROM Bc02 "
				+	"INNER JOIN Ab59 ON bc02codmov = ab59id "
				+	"INNER JOIN Ab50 ON bc02item = ab50id "
				+	"INNER JOIN Aa50 ON ab50item = aa50id "
				+	"INNER JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
				+	"LEFT JOIN Ab15 ab15doc ON bc02tipo = ab15doc.ab15id "
				+	"WHERE bc02ent3 = :idEnt "
				+	where.getWhere("AND")
				+	" AND bc02num3 BETWEEN :numIni AND :numFin "
				+	"AND bc02retorno = 1 AND bc02mov = 1 "	
				+	getWherePadrao("AND")
				+	" ORDER BY ab50mps, ab50codigo, bc02data, bc02id ");
			query.setParametro("idEnt", idEnt);
			query.setParametrosWhere(where);
			query.setParametro("numIni",numIni);
			query.setParametro("numFin",numFin);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos de " +
					"saída a retornar por entidade 3° e intervalo de tipo e número.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	public ListResultSet findLoteSerieByTipoAndNum(Long idTipo, Integer num)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, "
					+"bc02umd, bc02mov, bc02qt, bc02pm, bc02lote, bc02serie "
					+"FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
					+"WHERE bc02lctprinc = 1 AND bc02tipo = :idTipo AND bc02num = :num "
					+getWherePadrao("AND")+" ORDER BY ab50mps, ab50codigo, bc02lote, bc02serie");
			query.setParametro("idTipo", idTipo);
			query.setParametro("num", num);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos " +
					"de lote/série.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
