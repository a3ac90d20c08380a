/*
 * Reads and updates rows of the Bc02 table and its joined tables, with one SQL statement per
 * public method. Each method opens a session, builds the SQL text with optional clauses chosen
 * from null or flag arguments, and binds exactly the named parameters that ended up in the text.
 * It then runs the statement and closes the session in finally. A ParametrosWhere argument adds a
 * SQL fragment through getWhere and its values through setParametrosWhere, so every fragment that
 * is appended must also be bound. Methods that write commit on success and roll back before
 * rethrowing, and most methods wrap any failure in BancoDadosException.
 */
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
import sam.vo.sce.Bc02;
import sam.types.Decimal;
import java.util.Set;
import cadastro.Ab15;
import cadastro.Ab50;
import sam.vo.batch.Ba11;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;
import sam.kernel.util.MultiMap;
import sam.orm.ResultSetControl;

public class Bc02DAO extends Bc02DAOBase {

	/**
	 * Returns the ids of Bc02 rows dated within the inclusive range whose item's ab50mps is one of
	 * mps, narrowed by both ParametrosWhere filters and the standard filter, and sorted by id. The
	 * INNER JOINs on Ab50 and Ab59 also drop any row whose item or movement code has no matching
	 * row.
	 */
	public List<Long> findLancamentosBetweenItemDataCodMov(Integer[] mps,
			ParametrosWhere where, Date dataInicial, Date dataFinal, 
			ParametrosWhere whereExtra) throws BancoDadosException {
		// A null or empty mps yields null, not an empty list, so callers must check for null. This
		// early return also keeps an empty IN () list out of the SQL.
		if (mps==null || mps.length==0) return null;
		Session session = null;
		try {
			session = this.openSession();
			// Both where and whereExtra add their own AND clause to the text. Each one is bound
			// again with setParametrosWhere below, so any filter appended here must also be bound
			// there.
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
			// Any failure, whether from building the SQL, binding or reading, is rethrown as
			// BancoDadosException with the original as its cause, so callers only see that one
			// exception type.
			throw new BancoDadosException("Erro ao localizar lançamentos por item, "+
					"data e código de movimentação.", e);
		} finally {
			// The session is closed in finally, so it is released both after a successful read and
			// after the wrapped exception has been thrown.
			RootDAO.closeSession(session);
		}
	}



	
	/**
	 * Looks for any Bc02 row that matches all eight keys exactly and returns its id. Every key is
	 * compared with =, so under SQL rules a null argument matches no row instead of meaning IS
	 * NULL. This differs from the lote and serie handling in the sum methods further down.
	 */
	public Long findVerificaControleArmazenamentoOrfao(Long item,
			Long status, Long local, String lote, String serie, Long tipo3,
			Integer num3, Long ent3) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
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
			// setMaxResults(1) lets getUniqueResult succeed even when several rows share these
			// keys. The query has no ORDER BY, so which id comes back is not fixed, and the value
			// is only useful as an existence check.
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




	
	/**
	 * Returns the oldest bc02data among rows with bc02retorno = 1 that lie strictly before data.
	 * MIN over an empty set is NULL in SQL, so when no such row exists the result is null, not a
	 * date.
	 */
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




	
	/**
	 * Finds the highest lote (byLote true) or serie (byLote false) among rows with bc02mov = 0
	 * whose item has ab50rastreavel > 0 and the given ab50mps. It can also be restricted to item
	 * codes that start with codigo. The returned Object[] holds the padded sort key at index 0 and
	 * the raw column value at index 1.
	 */
	public Object[] findUltimoLoteSerie(boolean byLote, int mps,
			String codigo, Integer qtdeDig) throws BancoDadosException {
		Session session = null;
		try {
			// coluna is always one of two fixed column names, so caller text never reaches the SQL
			// through it.
			String coluna = byLote?"bc02lote":"bc02serie";
			// Left-pads the column to 15 characters so values sort numerically
			String ordenacao = " SUBSTR(CONCAT('000000000000000',"+coluna+"), LENGTH(CONCAT('000000000000000',"+coluna+")) - 14, 15) ";
			session = openSession();
			// For lote '42', CONCAT gives fifteen zeros plus '42', 17 characters; SUBSTR starts at
			// 17 - 14 = 3 and takes 15, giving '000000000000042'. '123' likewise gives
			// '000000000000123', so DESC puts 123 above 42, where a plain text sort would put '42'
			// first. Values longer than 15 characters keep only their last 15.
			Query query = session.createQuery(
					"SELECT "+ordenacao+","+coluna+" FROM Bc02 "
					+"INNER JOIN Ab50 ON bc02item = ab50id "
					+"WHERE bc02mov = 0 AND ab50rastreavel > 0 AND ab50mps = :mps "
					+(codigo!=null?" AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigo ":"")
					+getWherePadrao("AND")
					+"ORDER BY "+ordenacao+" DESC");
			query.setParametro("mps", mps);
			// qtdeDig and codigo are bound under the same codigo != null test that added the
			// prefix clause. For codigo '01' with qtdeDig 2, item code '01234' matches and '02001'
			// does not.
			if (codigo!=null) {
				query.setParametro("qtdeDig", qtdeDig);
				query.setParametro("codigo", codigo);
			}
			// One row is enough because the descending padded key already puts the highest lote or
			// serie first.
			query.setMaxResults(1);
			return (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o último " +
					"lote/série na tabela Bc02.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	/**
	 * Returns the id of one entry row (bc02mov = 0) of the item whose lote, serie, document type
	 * and number match exactly and whose movement code is in ab59ids. At most one row is read, and
	 * the query has no ORDER BY to choose between duplicates.
	 */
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




	
	/**
	 * Returns the id of a Bc02 row linked to the label id through bc02etiqueta, at most one. No
	 * getWherePadrao clause is appended here, so the search covers every Bc02 row that carries
	 * that label id.
	 */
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




	
	/**
	 * Lists the rows of one movement code and document type whose number and date both fall inside
	 * the inclusive ranges. Status, local and item codes are joined in, and the rows are sorted by
	 * number, date, item and id.
	 */
	public ListResultSet findLancamentosByTipoBetweenNumeroBetweenDataANDCodMov(
			Long idAb15, Integer numInicial, Integer numFinal, Date dataInicial, Date dataFinal,
			Long idAb59, String lote, String serie) throws BancoDadosException {
		Session session = null;
		try {
			// Here a null lote or serie means no filter on that column. The lote and serie lookups
			// further down work differently, turning null into IS NULL.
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
			// lote and serie are bound only when their clauses were added at the top, using the
			// same null tests, so text and parameters stay in step.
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




	
	/**
	 * Reads the item and its first Aa29 specification for one entry. The LEFT JOINs keep the entry
	 * even when its item has no Ab508 row, in which case the aa29 columns come back null. Ordering
	 * by ab508id with one row picks the lowest Ab508 id, and no getWherePadrao clause is applied.
	 */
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




	
	/**
	 * Lists the id, item and date of every row with the given document type and number. The SQL
	 * has no ORDER BY, so the row order is not fixed.
	 */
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




	
	/**
	 * Makes the same selection as the movement-code listing above, but returns extra columns:
	 * type, entity, and the issue, manufacture and validity dates. It takes an optional item
	 * filter in place of the lote and serie filters.
	 */
	public ListResultSet findLancamentosByTipoBetweenNumeroBetweenDataANDCodMovAndItem(
			Long idAb15, Integer numInicial, Integer numFinal, Date dataInicial,
			Date dataFinal, Long idAb59, Long idAb50) throws BancoDadosException {
		Session session = null;
		try {
			// A null idAb50 drops the item condition entirely, so the list then covers every item.
			// The parameter is bound under the same test.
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
			// idAb50 is bound first and only when its clause exists; named parameters are matched
			// by name, so the binding order among them is free.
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




	
	/**
	 * Lists rows in the type, number, date and movement ranges whose item is in mps and passes
	 * where. It keeps only items with ab50cq = 1 and at least one Ab509 row, and only entries
	 * whose id is not already some bb10scq of a Bb10 row for the same item.
	 */
	public ListResultSet findLancamentosByTipoBetweenNumeroBetweenDataANDCodMovBetweenItemComEspecificacaoSemFichaSCQ(
			Long idAb15, Integer numInicial, Integer numFinal, Date dataInicial,
			Date dataFinal, Long idAb59,
			Integer[] mps, ParametrosWhere where) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The Bb10 subquery gets its own standard filter through getWherePadrao with
			// Bb10.class, separate from the outer one for Bc02. The LEFT JOINs on Ab80 and Aa80
			// keep entries with no entity, leaving ab80codigo and aa80na null.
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
					" AND ab50cq = 1 "+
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
			// where's own parameters are bound after the fixed ones; its clause sits between the
			// ab50mps list and the ab50cq condition in the text.
			query.setParametrosWhere(where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por " +
					"tipo, número, data, código de movimentação e item.", e);			
		} finally {
			RootDAO.closeSession(session);
		}
	}




	
	/**
	 * Returns the distinct entry ids of one item for the movement code and document type, within
	 * the inclusive number and date ranges, sorted by id.
	 */
	@SuppressWarnings("unchecked")	
	@Custom(projeto="Belem")
	public List<Long> findLancamentosByItemTipoBetweenNumeroBetweenDataANDCodMov(
			Long idAb50, Long idAb15, Integer numInicial,
			Integer numFinal, Date dataInicial, Date dataFinal, Long idAb59,
			boolean comBc021) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// With comBc021 set, the INNER JOIN keeps only entries that have at least one Bc021
			// row. An entry with three Bc021 rows would otherwise appear three times, and DISTINCT
			// collapses those back to one id.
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
	
	
	/**
	 * Lists item data with bc02mov and bc02qt for rows in the date range whose item has the given
	 * ab50mps and passes both filters. The rows are sorted by item and then by movement.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findLancamentosBetweenItemBetweenDataBetweenCodMovimentacao(
			Integer mps, ParametrosWhere where, Date dataInicial,
			Date dataFinal, ParametrosWhere whereExtra) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// where is asked for its clause with the WHERE keyword, so it opens the WHERE clause
			// itself. The fixed conditions that follow start with AND, so they rely on where
			// always supplying a clause.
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
			// where's parameters are bound here even though its clause heads the WHERE.
			// whereExtra, appended after the date range, is bound after the dates.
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




	
	/**
	 * Lists the rows of one third-party entity with bc02retorno = 1 and bc02mov = 1 whose bc02num3
	 * lies in the inclusive range, also filtered by where. The rows are sorted by item, date and
	 * id.
	 */
	@SuppressWarnings("unchecked")
	public ListResultSet findLancamentosSaidaARetornarByEntidadeBetweenTipoNumero(
			Long idEnt, ParametrosWhere where, Integer numIni, Integer numFin) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// Ab15 is joined twice under different aliases. ab15terc goes through bc02tipo3 as an
			// INNER JOIN, so rows without tipo3 are left out, and ab15doc goes through bc02tipo as
			// a LEFT JOIN. The As aliases keep the two ab15codigo columns apart in the result.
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




	
	/**
	 * Lists the rows with bc02lctprinc = 1 for one document type and number, with item, unit,
	 * movement, quantity, bc02pm, lote and serie. The rows are sorted by item and then by lote and
	 * serie.
	 */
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


    /**
     * Loads full Bc02 entities dated within the range whose item's ab50mps is in mps, narrowed by
     * params and paramAux. The entities are sorted by date, movement code and item.
     */
    public List<Bc02> findLctosByBetweenDataMovimItem(Integer[] mps, ParametrosWhere params,
	    ParametrosWhere paramAux, Date dtInicial, Date dtFinal) throws BancoDadosException {
	Session session = null;
	List<Bc02> lctos = null;

	try {
	    session = openSession();
	    
	    // Both filters are read with getWhere() and no prefix. They are placed between fixed texts
	    // that end in AND ('... AND ' + sp2 + 'AND ab50mps ...' and '... AND ' + sp), so each must
	    // produce a non-empty condition.
	    String sp2 = paramAux.getWhere();	 
	    String sp = params.getWhere();
	    String where = "bc02data BETWEEN :dtInicial AND :dtFinal AND ";
	    
	    StringBuilder sql = new StringBuilder();
	    sql.append("SELECT * FROM Bc02 ");
	    sql.append("INNER JOIN Ab50 ON ab50id = bc02item ");
	    sql.append("INNER JOIN Ab59 ON ab59id = bc02codmov ");
	    sql.append("WHERE " + where);
	    sql.append(sp2);
	    sql.append("AND ab50mps IN (:mps) AND ");
	    sql.append(sp);
	    sql.append(getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02data, ab59codigo, ab50mps, ab50codigo");
	    
	    Query query = session.createQuery(sql.toString());
	    query.setParametro("dtInicial", dtInicial);
	    query.setParametro("dtFinal", dtFinal);
	    // mps is an Integer array bound to the IN (:mps) list. params and paramAux are then bound
	    // for their fragments.
	    query.setParametro("mps", mps);
	    query.setParametrosWhere(params);
	    query.setParametrosWhere(paramAux);
	    
	    // MultiSQLType.ENTIDADE makes getList return mapped Bc02 objects rather than raw column
	    // values.
	    lctos = query.getList(MultiSQLType.ENTIDADE);

	    return lctos;
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar lançamentos - Bc02.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns ids of rows for the item, document type, number and movement whose lote differs from
     * the given one. Rows with bc02lctprinc = 2, the value the updateAnulaReserva methods write,
     * are skipped. Under SQL rules a row with a NULL bc02lote does not satisfy <> either, so it is
     * not returned.
     */
    public List<Long> findLancamentosByIdItemAndTipoAndNumAndLoteAndMovimentacao(Long idItem, Long idTipo,
		Integer num, String lote, Integer movimentacao)
		throws BancoDadosException {
    	    Session session = null;

	    try {
	    	session = openSession();
	    	StringBuilder sql = new StringBuilder();
	    		
	    	sql.append("SELECT bc02id");
	    	sql.append(" FROM Bc02");
	    	sql.append(" WHERE bc02item = :idItem");
	    	sql.append(" AND bc02tipo = :idTipo");
	    	sql.append(" AND bc02num = :num");
	    	sql.append(" AND bc02lote <> :lote");
	    	sql.append(" AND bc02mov = :movimentacao");
	    	sql.append(" AND bc02lctprinc <> 2");
	    	sql.append(" " + getWherePadrao("AND"));
	    	
	    	Query query = session.createQuery(sql.toString());
	    	query.setParametro("idItem", idItem);
	    	query.setParametro("idTipo", idTipo);
	    	query.setParametro("num", num);
	    	query.setParametro("lote", lote);
	    	query.setParametro("movimentacao", movimentacao);
	    	        	
	    	return query.getList(MultiSQLType.LONG); 
	    } catch (Exception e) {
                throw new BancoDadosException("Erro ao localizar os lançamentos por item, tipo, número e movimentação.", e);
	    } finally {
	    	RootDAO.closeSession(session);
	    }
	}
    
    /**
     * Lists rows that match item, movement code, movement, status, document type and number,
     * leaving out bc02lctprinc 2 and above. The third-party type and entity are looked up through
     * LEFT JOINs, so rows without them still appear.
     */
    public ListResultSet findLancamentosByIdItemAndCodMovAndMovimentacaoAndStatusAndTipoAndNum(Long idItem, Long idCodMov,
	    Integer mov, Long status, Long idTipo, Integer num) throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02data, bc02stat, ab54codigo, bc02local, ab19codigo, ab19descr, bc02lote, ");
	    sql.append("bc02serie, bc02qt, bc02resbx, ab15codigo, ab15nome, bc02num3, ab80codigo, aa80na");
	    sql.append(" FROM Bc02");
	    sql.append(" INNER JOIN Ab19 ON bc02local = ab19id");
	    sql.append(" INNER JOIN Ab54 ON bc02stat = ab54id");
	    sql.append(" LEFT JOIN Ab15 ON bc02tipo3 = ab15id");
	    sql.append(" LEFT JOIN Ab80 ON bc02ent3 = ab80id");
	    sql.append(" LEFT JOIN Aa80 ON ab80ent = aa80id");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02codmov = :idCodMov");
	    sql.append(" AND bc02mov = :mov");
	    sql.append(" AND bc02stat = :status");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    // < 2 keeps only values below 2, which excludes the 2 that the annul methods write and
	    // anything larger.
	    sql.append(" AND bc02lctprinc < 2");
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02data, bc02lote, bc02serie, ab54codigo, ab19codigo");
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("status", status);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("mov", mov);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, movimentação, status, tipo e número.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists rows for the item, status, movement, document type and number with item, status and
     * local codes, sorted by lote, serie, local and status. This method applies no bc02lctprinc
     * condition, so rows set to 2 are included.
     */
    public ListResultSet findLancamentosByIdItemAndStatusAndMovAndTipoAndNum(Long idItem, Long status,
	    Integer mov, Long idTipo, Integer num) throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02item, ab50codigo, aa50na, ab50umu, bc02stat, ab54codigo, bc02local, ab19codigo, ab19descr, bc02lote, ");
	    sql.append("bc02serie, bc02qt");
	    sql.append(" FROM Bc02");
	    sql.append(" INNER JOIN Ab19 ON bc02local = ab19id");
	    sql.append(" INNER JOIN Ab54 ON bc02stat = ab54id");
	    sql.append(" INNER JOIN Ab50 ON bc02item = ab50id");
	    sql.append(" INNER JOIN Aa50 ON ab50item = aa50id");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02stat = :status");
	    sql.append(" AND bc02mov = :mov");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02lote, bc02serie, ab19codigo, ab54codigo");
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("status", status);
	    query.setParametro("mov", mov);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, movimentação, status, tipo e número.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns raw Bc02 columns for rows that match item, movement code, status, document type,
     * number, entity and ecfSerie, excluding bc02lctprinc = 2. The SQL has no ORDER BY, so the row
     * order is not fixed.
     */
    public ListResultSet findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(Long idItem,
	    Long idCodMov, Long status, Long idTipo, Integer num, Long idEnt, String ecfSerie)
	    throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo, bc02num, bc02umd, bc02ent, ");
	    sql.append("bc02dtemis, bc02qt, bc02resbx, bc02tipo3, bc02num3, bc02ent3, bc02cc, bc02un");
	    sql.append(" FROM Bc02");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02codmov = :idCodMov");
	    sql.append(" AND bc02stat = :status");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("status", status);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, status, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }
    
    /**
     * Uses the same conditions as the method above but joins in status, local, third-party type
     * and entity codes. The rows are sorted by lote, serie, third-party document and local.
     */
    public ListResultSet findLancamentosWithCodigosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(Long idItem,
	    Long idCodMov, Long status, Long idTipo, Integer num, Long idEnt, String ecfSerie)
	    throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02item, bc02stat, ab54codigo, bc02local, ab19codigo, bc02lote, bc02serie,");
	    sql.append(" bc02tipo, bc02num, bc02umd, bc02ent, bc02dtemis, bc02qt, bc02resbx, bc02tipo3, ab15codigo,");
	    sql.append(" ab15nome, bc02num3, bc02ent3, ab80codigo, aa80na, bc02cc, bc02un");
	    sql.append(" FROM Bc02");
	    sql.append(" INNER JOIN Ab54 ON bc02stat = ab54id");
	    sql.append(" INNER JOIN Ab19 ON bc02local = ab19id");
	    sql.append(" LEFT JOIN Ab15 ON bc02tipo3 = ab15id");
	    sql.append(" LEFT JOIN Ab80 ON bc02ent3 = ab80id");
	    sql.append(" LEFT JOIN Aa80 ON ab80ent = aa80id");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02codmov = :idCodMov");
	    sql.append(" AND bc02stat = :status");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02lote, bc02serie, ab15codigo, bc02num3, ab80codigo, ab19codigo");
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("status", status);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, status, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Uses the same conditions again, with optional local, lote and serie filters where each null
     * argument drops its clause. The binding below repeats the same three null tests, so every
     * placeholder in the text gets a value.
     */
    public ListResultSet findLancamentosByIdItemAndCodMovAndStatusLocalLoteSerieAndTipoAndNumAndEntidadeAndEcfSerie(Long idItem,
	    Long idCodMov, Long status, Long local, String lote, String serie,
	    Long idTipo, Integer num, Long idEnt, String ecfSerie)
	    throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();
	    	    
	    String pLocal = local != null ? " AND bc02local = :local " : "";
	    String pLote = lote != null ? " AND bc02lote = :lote " : "";
	    String pSerie = serie != null ? " AND bc02serie = :serie " : "";
	    	    
	    StringBuilder sql = new StringBuilder();
	    sql.append("SELECT bc02id, bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo, bc02num, bc02umd, ");
	    sql.append("bc02ent, bc02dtemis, bc02qt, bc02resbx, bc02tipo3, bc02num3, bc02ent3, bc02cc, bc02un");
	    sql.append(" FROM Bc02");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02codmov = :idCodMov");
	    sql.append(" AND bc02stat = :status");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(pLocal + pLote + pSerie);
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02id");
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("status", status);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	    
	    if (local != null)
	        query.setParametro("local", local);
	    
	    if (lote != null)
	        query.setParametro("lote", lote);
	    
	    if (serie != null)
	        query.setParametro("serie", serie);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, status, local, lote, série, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }
    
    /**
     * This variant has no item condition, so it covers all items of one document. It also returns
     * bc02ecfserie and the bc02tipoped and bc02numped columns.
     */
    public ListResultSet findLancamentosByCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(Long idCodMov,
	    Long status, Long idTipo, Integer num, Long idEnt, String ecfSerie)
	    throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo, bc02num, ");
	    sql.append("bc02ecfserie, bc02umd, bc02ent, bc02dtemis, bc02qt, bc02resbx, bc02tipo3, bc02num3, ");
	    sql.append("bc02ent3, bc02cc, bc02un, bc02tipoped, bc02numped");
	    sql.append(" FROM Bc02");
	    sql.append(" WHERE bc02codmov = :idCodMov");
	    sql.append(" AND bc02stat = :status");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("status", status);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por código de movimentação, status, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }
    
    /**
     * Returns the rows of one item, movement code, document type and number. It has no status,
     * entity or bc02lctprinc condition, so rows with bc02lctprinc = 2 come back too.
     */
    public ListResultSet findLancamentosByIdItemAndCodMovAndTipoAndNum(Long idItem,
	    Long idCodMov, Long idTipo, Integer num) throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo, bc02num, bc02umd, ");
	    sql.append("bc02ent, bc02dtemis, bc02qt, bc02resbx, bc02cc, bc02tipo3, bc02num3, bc02ent3");
	    sql.append(" FROM Bc02");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02codmov = :idCodMov ");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, tipo e número.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns the rows of one document, identified by movement code, type, number, entity and
     * ecfSerie, across all items and statuses. Rows with bc02lctprinc = 2 are excluded, and the
     * columns include bc02pm.
     */
    public ListResultSet findLancamentosByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(Long idCodMov, Long idTipo,
	    Integer num, Long idEnt, String ecfSerie) throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT bc02id, bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo, bc02num, ");
	    sql.append("bc02ecfserie, bc02umd, bc02ent, bc02dtemis, bc02qt, bc02pm, bc02resbx, bc02cc, ");
	    sql.append("bc02un, bc02tipoped, bc02numped, bc02tipo3, bc02num3, bc02ent3");
	    sql.append(" FROM Bc02");
	    sql.append(" WHERE bc02codmov = :idCodMov");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	        	
	    return query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por código de movimentação, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Uses the same conditions as the method above but returns full Bc02 entities through SELECT *
     * and MultiSQLType.ENTIDADE.
     */
    public List<Bc02> findListLancamentosByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(Long idCodMov, Long idTipo,
	    Integer num, Long idEnt, String ecfSerie) throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT * FROM Bc02");
	    sql.append(" WHERE bc02codmov = :idCodMov");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	        	
	    return (List<Bc02>) query.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por código de movimentação, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }    
    
    /**
     * Returns at most one Bc02 entity that matches document type, number, entity, ecfSerie and
     * item, excluding bc02lctprinc = 2. No movement code condition is applied. The query has no
     * ORDER BY, so when several rows match, any one of them may come back.
     */
    public Bc02 findLancamentoByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(Long idTipo,
	    Integer num, Long idEnt, String ecfSerie, Long idItem) throws BancoDadosException {
	Session session = null;
	Bc02 l = null;
		
	try {
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT * FROM Bc02");
	    sql.append(" WHERE bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" AND bc02ent = :idEnt");
	    sql.append(" AND bc02ecfserie = :ecfSerie");
	    sql.append(" AND bc02item = :idItem");
	    sql.append(" AND bc02lctprinc <> 2");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    query.setMaxResults(1);
	    
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    query.setParametro("idEnt", idEnt);
	    query.setParametro("ecfSerie", ecfSerie);
	    query.setParametro("idItem", idItem);
	    
	    l = (Bc02) query.getUniqueResult(MultiSQLType.ENTIDADE);	        	

	    return l;
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por tipo, número, entidade, ecf série e item.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns the earliest entry row (bc02mov = 0, bc02lctprinc = 1) of the item with the given
     * lote and serie. When two rows share the earliest date, the one with the lower id is
     * returned.
     */
    public Bc02 findLancamentoPrincipalEntradaByItemAndLoteAndSerie(Long idItem,
	    String lote, String serie) throws BancoDadosException {
	Session session = null;
		
	try {
	    // A null lote or serie matches only rows where that column IS NULL. A non-null value is
	    // compared with UPPER on both sides, so 'lt-7' finds a row stored as 'LT-7'.
	    String pLote = lote == null ? "AND bc02lote IS NULL " : "AND UPPER(bc02lote) = UPPER(:lote) ";
	    String pSerie = serie == null ? "AND bc02serie IS NULL " : "AND UPPER(bc02serie) = UPPER(:serie) ";
	    
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT * FROM Bc02");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02mov = 0");
	    sql.append(" AND bc02lctprinc = 1 ");
	    sql.append(pLote).append(pSerie);
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02data, bc02id");	
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    
	    if (lote != null)
	        query.setParametro("lote", lote);
	    
	    if (serie != null)
	        query.setParametro("serie", serie);
	    
	    // With the date and id ordering, a single row keeps only the oldest match.
	    query.setMaxResults(1);
	        	
	    return (Bc02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar o lançamento principal de entrada por item, lote e série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns, as Bc02 entities, every row the method above chooses from, in the same date and id
     * order. Its first element is the row the single-result method returns.
     */
    public List<Bc02> findLancamentosPrincipaisEntradaByItemAndLoteAndSerie(Long idItem,
	    String lote, String serie) throws BancoDadosException{
	Session session = null;
	
	try {
	    String pLote = lote == null ? "AND bc02lote IS NULL " : "AND UPPER(bc02lote) = UPPER(:lote) ";
	    String pSerie = serie == null ? "AND bc02serie IS NULL " : "AND UPPER(bc02serie) = UPPER(:serie) ";
	    
	    session = openSession();

	    StringBuilder sql = new StringBuilder();
	    
	    sql.append("SELECT * FROM Bc02");
	    sql.append(" WHERE bc02item = :idItem");
	    sql.append(" AND bc02mov = 0");
	    sql.append(" AND bc02lctprinc = 1 ");
	    sql.append(pLote).append(pSerie);
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02data, bc02id");	
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    
	    if (lote != null)
	        query.setParametro("lote", lote);
	    
	    if (serie != null)
	        query.setParametro("serie", serie);
	        	
	    return (List<Bc02>) query.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos principais de entrada por item, lote e série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }

	
	/**
	 * Método para localizar os Ids dos Lançamentos PRINCIPAIS de ENTRADA DE ITEM pelo Código de Item, Lote e Série
	 * @param itemId código do Item
	 * @param lote
	 * @param serie
	 * @return List<Long> ids dos lançamentos
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsLancamentosPrincipaisEntradaByItemAndLoteAndSerie(Long itemId, String lote, String serie) throws BancoDadosException {

		// Uses the same selection and bc02data, bc02id order as
		// findLancamentosPrincipaisEntradaByItemAndLoteAndSerie but reads only bc02id. The
		// null-means-IS NULL and case-insensitive lote and serie matching work the same way.
		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 


			session = openSession();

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

		// Picks the same first entry row as findLancamentoPrincipalEntradaByItemAndLoteAndSerie,
		// with item, document type and entity codes joined in. The constant column link is 1 in
		// every row.
		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

			// The LEFT JOINs on Ab15, Ab80 and Aa80 keep entries with no document type or entity,
			// leaving those code columns null.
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
			
			// One row at most, so the ListResultSet holds either nothing or the oldest matching
			// entry.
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

		// Lists entry rows with bc02lctprinc = 1 that share the given bc02codaglut and
		// bc02famaglut, across all items, sorted by item. Unlike the item/lote/serie variant, it
		// also returns bc02ctrlaglut.
		Session session = null;

		try {

			session = openSession();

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

		// Lists entry rows (bc02mov = 0, bc02lctprinc = 1) of a family whatever their codAglut,
		// leaving out the ids passed in. The rows are sorted by item.
		Session session = null;

		try {
			
			// The NOT IN clause is added only for a non-empty ids list, so a null or empty list
			// means no exclusion and never writes an empty IN (). The same test guards the binding
			// below.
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

		// Lists exit rows (bc02mov = 1, bc02lctprinc = 1) that match control, family and codAglut
		// exactly, sorted by item.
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

		// Works like the method above without the codAglut condition, so it spans every
		// aggregation code of the family for the given control.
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

		// Lists exit rows (bc02mov = 1, bc02lctprinc = 1) of one item with the given lote and
		// serie, sorted by item, date and id. It uses the same null-means-IS NULL and
		// case-insensitive matching as the entry lookups.
		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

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

		// Returns the furthest bc02dtvalid among entry rows of the item, lote and serie. Rows
		// without a validity date are excluded before sorting, so the DESC order with one row
		// gives the latest date present.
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

		// Picks the single row with the furthest validity date, the same way
		// findValidadeByItemAndLoteAndSerie does. The manufacture and validity dates returned
		// always come from that same row.
		Session session = null;

		try {
			
			String queryLote  =  lote  == null ?  "AND bc02lote IS NULL "  : "AND UPPER(bc02lote) = UPPER(:lote) "   ;	
			String querySerie =  serie == null ?  "AND bc02serie IS NULL "  : "AND UPPER(bc02serie) = UPPER(:serie) "; 

			session = openSession();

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

		// Returns the distinct item ids with rows in the movement codes and date range whose item
		// has ab50mps = 1 and passes where. The ab50mps value is fixed in the SQL, not passed in.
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

		// Lists the rows of one item in the movement codes and date range. Three bc02vlr columns,
		// chosen by suffix, are renamed qt, custoVar and custoFix, so callers read fixed names
		// whatever suffixes were passed.
		Session session = null;

		try {

			session = openSession();

			// The suffixes are plain ints concatenated into the column names. qtSufixo 3,
			// custoVarSufixo 7 and custoFixSufixo 8 select bc02vlr3 As qt, bc02vlr7 As custoVar
			// and bc02vlr8 As custoFix.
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

		// Returns one row with SUM(bc02qt) and the SUM of the chosen bc02vlr column for the item,
		// movement codes and date range. It can be restricted to one bc02cc. No zero fallback is
		// applied, so under SQL rules both sums come back NULL when no row matches.
		Session session = null;

		try {
			
			String ccClause = "";
			
			if(ab20id!= null) ccClause = " AND bc02cc =:ab20id ";

			session = openSession();

			Query query = session
					.createQuery("SELECT SUM(bc02qt) As somaQtde, SUM(bc02vlr" + sufixo + ") As somaValor FROM Bc02 "
                               + "WHERE bc02codmov IN (:idsCodMov) AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
                               + ccClause + this.getWherePadrao("AND"));
			query.setParametro("idItem", itemId);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("idsCodMov", idsCodMov);
			// ab20id is bound under the same null test that added ccClause.
			if(ab20id!= null) query.setParametro("ab20id", ab20id);
			query.setMaxResults(1);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item no intervalo de datas, por cód. movimentação e c.custo.", e);
		} finally {
			RootDAO.closeSession(session);
		}

	}
	
	/**
	 * Lists the id, quantity, aggregation code and family of the rows the method above sums, with
	 * the same optional bc02cc filter. The SQL has no ORDER BY.
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndCCAndCodMov(Long itemId,Long ab20id, Date dataInicial, Date dataFinal, List<Long> idsCodMov) throws BancoDadosException {

		Session session = null;

		try {
			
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

		// Sums bc02qt for one movement direction and one exact storage key within the date range.
		// The key is status, local, lote, serie, and third-party type, number and entity. A null
		// lote, serie, tipo3 or ent3 becomes IS NULL, while num3 is always compared with =.
		Session session = null;

		try {
			String loteClause  = lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote " ;
			String serieClause = serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie " ;

			session = openSession();

			// Each null test that builds a clause is repeated for the binding below, so a
			// parameter is bound exactly when its placeholder is in the text.
			Query query = session
					.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 "
							   + "WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
							   + "AND bc02stat = :status AND bc02local = :local " + loteClause + serieClause
							   + (tipo3 == null ? "AND bc02tipo3 IS NULL " : "AND bc02tipo3 = :tipo3 ") + "AND bc02num3 = :num3 " + (ent3 == null ? "AND bc02ent3 IS NULL " : "AND bc02ent3 = :ent3 ")
							   + this.getWherePadrao("AND"));
			query.setParametro("idItem", itemId);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("mov", mov);
			query.setParametro("status", status);
			query.setParametro("local", local);
			if (lote != null) query.setParametro("lote" , lote);
			if (serie!= null) query.setParametro("serie", serie);
			if (tipo3 != null) query.setParametro("tipo3", tipo3);
			query.setParametro("num3", num3);
			if (ent3 != null) query.setParametro("ent3", ent3);
			query.setMaxResults(1);
			
			// SUM over no rows is NULL in SQL, so a null result becomes Decimal 0 and callers
			// always get a number.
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

    /**
     * Computes the same sum as the method above without the third-party type, number and entity
     * conditions, so rows of every third party are included.
     */
    public Decimal findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie(final Long idItem, final Date dataInicial, final Date dataFinal, final Integer mov, final Long status, final Long local, final String lote, final String serie) throws BancoDadosException {
        Session session = null;
        try {
            final String lt = lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote ";
            final String sr = serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie ";
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02stat = :status AND bc02local = :local " + lt + sr + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mov", mov);
            query.setParametro("status", status);
            query.setParametro("local", local);
            if (lote != null) {
                query.setParametro("lote", lote);
            }
            if (serie != null) {
                query.setParametro("serie", serie);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item no intervalo de datas, movimentação, status, local, lote e série.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02qt of one item and movement up to and including data. It keeps rows whose status
     * has ab54posse equal to inventario when inventarioIgual is true, or different from it when
     * false. comNum3 false adds no third-party clause. comNum3 with apenasEnt3 adds only the
     * entity clause, and comNum3 alone adds the number, type and entity clauses.
     */
    public Decimal findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(final Long idItem, final Integer mov, final boolean inventarioIgual, final Integer inventario, final Date data, final boolean comNum3, final Long idTipo3, final Integer num3, final Long idEnt3, final boolean apenasEnt3) throws BancoDadosException {
        Session session = null;
        try {
            final String et3 = idTipo3 != null ? "AND bc02tipo3 =:idTipo3 " : "AND bc02tipo3 IS NULL ";
            final String et4 = idEnt3 != null ? "AND bc02ent3 =:idEnt3 " : "AND bc02ent3 IS NULL ";
            session = openSession();
            // With comNum3 true, apenasEnt3 true and idEnt3 null, only 'AND bc02ent3 IS NULL' is
            // added and no third-party parameter is bound. With comNum3 true, apenasEnt3 false,
            // idTipo3 5 and idEnt3 null, the clause is 'AND bc02num3 = :num3 AND bc02tipo3
            // =:idTipo3 AND bc02ent3 IS NULL', and num3 and idTipo3 are bound.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 INNER JOIN Ab54 ON bc02stat = ab54id WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data <= :data AND ab54posse " + (inventarioIgual ? "=" : "<>") + " :inventario " + (!comNum3 ? "" : apenasEnt3 ? et4 : "AND bc02num3 = :num3 " + et3 + et4) + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("data", data);
            query.setParametro("inventario", inventario);
            // The guards below mirror the clause choice. num3 and idTipo3 appear only in the full
            // third-party form, while idEnt3 appears in both forms and so is bound whenever
            // comNum3 is set and it is not null.
            if (comNum3 && !apenasEnt3) {
                query.setParametro("num3", num3);
            }
            if (comNum3 && !apenasEnt3 && idTipo3 != null) {
                query.setParametro("idTipo3", idTipo3);
            }
            if (comNum3 && idEnt3 != null) {
                query.setParametro("idEnt3", idEnt3);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item, movimentação, lançamento integrado com inventário e data menor ou igual a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02qt of exit rows (bc02mov = 1) of the item dated up to data that have bc02retorno =
     * 1. It also counts rows with bc02retorno = 2 whose linked Ea01 document was issued after
     * data. Here tipo3, num3 and ent3 are optional filters where null means no condition, not IS
     * NULL.
     */
    public Decimal findSomaLancamentosConsumidosNaoRetornadosByItemAndDataMenorIgualInformada(final Long idItem, final Date data, final Long idTipo3, final Integer num3, final Long idEnt3) throws BancoDadosException {
        Session session = null;
        try {
            final String et3 = idTipo3 != null ? "AND bc02tipo3 =:idTipo3 " : "";
            final String et4 = idEnt3 != null ? "AND bc02ent3 =:idEnt3 " : "";
            final String et5 = num3 != null ? "AND bc02num3 = :num3 " : "";
            session = openSession();
            // The LEFT JOINs keep rows with no Ea02 link. For those rows ea01dtemis is NULL, so
            // the retorno = 2 branch cannot match, and only bc02retorno = 1 lets them in.
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 LEFT JOIN Ea02 ON ea02idret = bc02id LEFT JOIN Ea01 ON ea02doc = ea01id WHERE bc02mov = 1 AND bc02item = :idItem AND bc02data <= :data AND (bc02retorno = 1 OR (bc02retorno = 2 AND ea01dtemis > :data)) " + et3 + et5 + et4 + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("data", data);
            if (num3 != null) {
                query.setParametro("num3", num3);
            }
            if (idTipo3 != null) {
                query.setParametro("idTipo3", idTipo3);
            }
            if (idEnt3 != null) {
                query.setParametro("idEnt3", idEnt3);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos consumidos mas não retornados por item com data menor ou igual a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Computes the same sum as the inventory method above without the ab54posse condition. The
     * INNER JOINs on Ab59 and Ab54 still drop rows whose movement code or status has no matching
     * row, although no column from them is read.
     */
    public Decimal findSomaLancamentosByItemAndMovAndDataMenorIgualInformada(final Long idItem, final Integer mov, final Date data, final boolean comNum3, final Long idTipo3, final Integer num3, final Long idEnt3, final boolean apenasEnt3) throws BancoDadosException {
        Session session = null;
        try {
            final String et3 = idTipo3 != null ? "AND bc02tipo3 =:idTipo3 " : "AND bc02tipo3 IS NULL ";
            final String et4 = idEnt3 != null ? "AND bc02ent3 =:idEnt3 " : "AND bc02ent3 IS NULL ";
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 INNER JOIN Ab59 ON bc02codmov = ab59id INNER JOIN Ab54 ON bc02stat = ab54id WHERE bc02mov = :mov AND bc02item = :idItem AND bc02data <= :data " + (!comNum3 ? "" : apenasEnt3 ? et4 : "AND bc02num3 = :num3 " + et3 + et4) + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("data", data);
            if (comNum3 && !apenasEnt3) {
                query.setParametro("num3", num3);
            }
            if (comNum3 && !apenasEnt3 && idTipo3 != null) {
                query.setParametro("idTipo3", idTipo3);
            }
            if (comNum3 && idEnt3 != null) {
                query.setParametro("idEnt3", idEnt3);
            }
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma dos lançamentos por item, movimentação e data menor ou igual a informada.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02qt of one item and movement within one document (type, number, entity, ecfSerie),
     * skipping bc02lctprinc = 2, and narrowed by both filters. The 2 is bound as the lctprinc
     * parameter instead of being written into the SQL.
     */
    public Decimal findSomaLancamentosByDocumento(final Long idItem, final Integer mov, final Long idTipo, final Integer num, final Long idEnt, final String ecfSerie, final ParametrosWhere filtro, final ParametrosWhere filtroAdicional) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 INNER JOIN Ab54 ON bc02stat = ab54id INNER JOIN Ab19 ON bc02local = ab19id WHERE bc02mov = :mov AND bc02item = :idItem AND bc02tipo = :idAb15 AND bc02num = :num AND bc02ent = :idAb80 AND bc02ecfserie = :ecfserie AND bc02lctprinc <> :lctprinc " + filtro.getWhere("AND") + filtroAdicional.getWhere("AND") + getWherePadrao("AND"));
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", num);
            query.setParametro("idAb80", idEnt);
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("lctprinc", 2);
            query.setParametrosWhere(filtro);
            query.setParametrosWhere(filtroAdicional);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao somar lançamentos por item e documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists the quantity, status, local, lote and serie of the rows findSomaLancamentosByDocumento
     * adds up, with the same conditions and parameter names. The rows are sorted by status, local,
     * lote and serie.
     */
    public ListResultSet findLancamentosByDocumento(final Long idItem, final Integer mov, final Long idTipo, final Integer num, final Long idEnt, final String ecfSerie, final ParametrosWhere filtro, final ParametrosWhere filtroAdicional) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Here getWherePadrao comes before the two filters, while the sum method places it
            // after; the order of the AND clauses does not change the result.
            final Query query = session.createQuery("SELECT bc02qt, ab54codigo, ab19codigo, bc02lote, bc02serie FROM Bc02 INNER JOIN Ab54 ON ab54id = bc02stat INNER JOIN Ab19 ON ab19id = bc02local WHERE bc02mov = :mov AND bc02item = :idItem AND bc02tipo = :idAb15 AND bc02num = :num AND bc02ent = :idAb80 AND bc02ecfserie = :ecfserie AND bc02lctprinc <> :lctprinc " + getWherePadrao("AND") + filtro.getWhere("AND") + filtroAdicional.getWhere("AND") + " ORDER BY ab54codigo, ab19codigo, bc02lote, bc02serie");
            query.setParametro("idItem", idItem);
            query.setParametro("mov", mov);
            query.setParametro("idAb15", idTipo);
            query.setParametro("num", num);
            query.setParametro("idAb80", idEnt);
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("lctprinc", 2);
            query.setParametrosWhere(filtro);
            query.setParametrosWhere(filtroAdicional);
            return query.getListResultSet();
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao obter lançamentos por item e documento.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02vlr<indiceValor> over one document's rows in the given movement codes, so
     * indiceValor 4 sums bc02vlr4. A null sum becomes Decimal 0.
     */
    public Decimal findSomaValorByTipoANDNumeroANDCodigoMovimentacao(final Long idTipo, final Integer numero, final List<Long> idsCodMov, final Integer indiceValor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery(new StringBuilder().append("SELECT SUM(bc02vlr").append(indiceValor).append(") As soma FROM Bc02 ").append("WHERE bc02tipo = :idTipo AND bc02num = :numero AND bc02codmov IN (:idsCodMov) ").append(getWherePadrao("AND")).toString());
            query.setParametro("idTipo", idTipo);
            query.setParametro("numero", numero);
            query.setParametro("idsCodMov", idsCodMov);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado dos lançamentos por tipo, número e códigos de movimentação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02vlr<indiceValor> over rows of one movement direction with the given bc02ctrlaglut
     * and bc02famaglut, returning Decimal 0 when nothing matches.
     */
    public Decimal findSomaValorByCtrlAglutAndFamAglut(final Integer mov, final Integer ctrlAglut, final Long famAglut, final Integer indiceValor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery(new StringBuilder().append("SELECT SUM(bc02vlr").append(indiceValor).append(") As soma FROM Bc02 ").append("WHERE bc02mov = :mov AND bc02ctrlaglut = :ctrlAglut AND bc02famaglut = :famAglut ").append(getWherePadrao("AND")).toString());
            query.setParametro("mov", mov);
            query.setParametro("ctrlAglut", ctrlAglut);
            query.setParametro("famAglut", famAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor desejado dos lançamentos por controle de aglutinação e família de aglutinação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02costo of rows matching control, family and codAglut whose item has ab50itemterc =
     * 0. bc02mov is not filtered, so both directions are summed together.
     */
    public Decimal findSomaValorCustoByCtrlAndFamAndCodAglutinador(final Integer ctrl, final Long fam, final String codAglut) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02custo) As soma FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id WHERE bc02ctrlaglut = :ctrl AND bc02famaglut = :fam AND bc02codaglut = :codAglut AND ab50itemterc = 0 " + getWherePadrao("AND"));
            query.setParametro("ctrl", ctrl);
            query.setParametro("fam", fam);
            query.setParametro("codAglut", codAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor de custo dos lançamentos por controle, família e código aglutinador.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lists rows with quantity, cost and two chosen bc02vlr columns renamed qt and total. A row is
     * included if it has bc02ctrlaglut 2 with the family and codAglut, or if it is an exit
     * (bc02mov = 1) with bc02ctrlaglut 1 in the family, whatever its codAglut.
     */
    public ListResultSet findLctosByFamAndCodAglutinador(final Long fam, final String codAglut, final int indiceQt, final int indiceTotal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // :fam appears in both OR branches but is bound once, the same way :valor1 serves two
            // placeholders in updateAlteraValorLcto. The outer parentheses keep getWherePadrao
            // applying to both branches.
            final Query query = session.createQuery(new StringBuilder().append("SELECT bc02item, bc02stat, bc02local, bc02lote, bc02serie, bc02tipo3, bc02num3, bc02ent3, bc02cc, bc02ctrlaglut, bc02id, bc02qt, bc02custo, bc02vlr").append(indiceQt).append(" AS qt, bc02vlr").append(indiceTotal).append(" As total FROM Bc02 ").append("WHERE ((bc02ctrlaglut = 2 AND bc02famaglut = :fam AND bc02codaglut = :codAglut) ").append("OR (bc02mov = 1 AND bc02ctrlaglut = 1 AND bc02famaglut = :fam)) ").append(getWherePadrao("AND")).toString());
            query.setParametro("fam", fam);
            query.setParametro("codAglut", codAglut);
            return query.getListResultSet();
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar lançamentos por família e código aglutinador.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02qt for one movement direction, control and family. As in the other sums, a NULL
     * total becomes Decimal 0.
     */
    public Decimal findQtByCtrlAglutAndFamAglut(final Integer mov, final Integer ctrlAglut, final Long famAglut) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02qt) As soma FROM Bc02 WHERE bc02mov = :mov AND bc02ctrlaglut = :ctrlAglut AND bc02famaglut = :famAglut " + getWherePadrao("AND"));
            query.setParametro("mov", mov);
            query.setParametro("ctrlAglut", ctrlAglut);
            query.setParametro("famAglut", famAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor qt dos lançamentos por controle de aglutinação e família de aglutinação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02custo for one movement direction, control and family, counting only items with
     * ab50itemterc = 0.
     */
    public Decimal findValorCustoByCtrlAglutAndFamAglut(final Integer mov, final Integer ctrlAglut, final Long famAglut) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT SUM(bc02custo) As soma FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id WHERE bc02mov = :mov AND bc02ctrlaglut = :ctrlAglut AND bc02famaglut = :famAglut AND ab50itemterc = 0 " + getWherePadrao("AND"));
            query.setParametro("mov", mov);
            query.setParametro("ctrlAglut", ctrlAglut);
            query.setParametro("famAglut", famAglut);
            query.setMaxResults(1);
            final Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            if (uniqueResult != null) {
                return uniqueResult;
            }
            return new Decimal(0);
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor custo dos lançamentos por controle de aglutinação e família de aglutinação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one row per bc02cc with the summed bc02custo for one movement direction and code,
     * over the listed items and the date range. Rows without a cost centre are excluded, so no
     * NULL group appears.
     */
    public ListResultSet findSomaValorCustoByMovANDCodMovAndItensBetweenDataGroupCCusto(final Integer mov, final Long idAb59, final List<Long> ab50ids, final Date dataInicial, final Date dataFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            final Query query = session.createQuery("SELECT bc02cc, SUM(bc02custo) As custo FROM Bc02 WHERE bc02mov = :mov AND bc02codmov = :idAb59 AND bc02item IN (:ab50ids) AND bc02cc IS NOT NULL AND bc02data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " GROUP BY bc02cc");
            query.setParametro("mov", mov);
            query.setParametro("idAb59", idAb59);
            query.setParametro("ab50ids", ab50ids);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (final Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma do valor de custo dos lançamentos por movimentação, código de movimentação e itens entre datas agrupado por c. custo.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

	/**
	 * Localiza os lançamentos de um determinado item contendo o status e local
	 * passado e codigo de movimentacao dentro do intervalo de datas. Localiza o
	 * tipo de documento "props" e entidade "props" dentro do período
	 * estabelecido através de parâmetros (incluindo combo).
	 * 
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param status
	 * @param local
	 * @param lote
	 * @param serie
	 * @param tipo3
	 * @param num3
	 * @param ent3
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3
		(Long idItem, Date dataInicial, Date dataFinal, Long status, Long local, String lote, String serie, Long tipo3, Integer num3, Long ent3) throws BancoDadosException {
		
		// Lists the rows of one exact storage key within the date range, with movement, status,
		// local, document and entity codes, sorted by date. lote and serie use IS NULL for null,
		// but tipo3, num3 and ent3 are always compared with =.
		Session session = null;

		try {

			String loteWhere = (lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote ");
			String serieWhere = (serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie ");
			
			session = openSession();
			String hql = "SELECT bc02item, bc02data, bc02mov, bc02codmov, bc02descrmov, "
					   + "ab59codigo, ab59descr, bc02stat, ab54codigo, bc02local, ab19codigo, "
					   + "bc02lote, bc02serie, bc02tipo, ab15codigo, ab15nome, "
					   + "bc02num, bc02ent, ab80codigo, aa80na, bc02dtemis, bc02qt, bc02pm, bc02custo "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					   + "LEFT JOIN Ab80 ON bc02ent = ab80id "
					   + "LEFT JOIN Aa80 ON ab80ent = aa80id "
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02stat = :status AND bc02local = :local "
					   + loteWhere + serieWhere
					   + " AND bc02tipo3 = :tipo3 AND bc02num3 = :num3 AND bc02ent3 = :ent3 " + getWherePadrao("AND") 
					   + " ORDER BY bc02data";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("status", status);
			query.setParametro("local", local);
			
			if (lote != null)
				query.setParametro("lote", lote);
			if (serie != null)
				query.setParametro("serie", serie);
			
			// tipo3, num3 and ent3 are always bound, even when null, because this method gives
			// their clauses no IS NULL branch.
			query.setParametro("tipo3", tipo3);
			query.setParametro("num3", num3);
			query.setParametro("ent3", ent3);
			
			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, movimentação, status, local, lote, série, tipo 3º, número 3º, entidade 3º.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de um determinado item contendo o status e local
	 * passado e codigo de movimentacao dentro do intervalo de datas. Localiza o
	 * tipo de documento "props" e entidade "props" dentro do período
	 * estabelecido através de parâmetros (incluindo combo).
	 * 
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param parametrosWhereCodigosReduzidosStatus
	 * @param parametrosWhereLocais
	 * @param loteInicial
	 * @param loteFinal
	 * @param serieInicial
	 * @param serieFinal
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie
			(Long idItem, Date dataInicial, Date dataFinal
			,ParametrosWhere parametrosWhereCodigosReduzidosStatus ,ParametrosWhere parametrosWhereLocais
			,String loteInicial, String loteFinal, String serieInicial,String serieFinal) throws BancoDadosException {

		// Lists one item's rows in the date range with the proprietary and third-party document
		// and entity codes, sorted by date and id. The rows are filtered by the status and local
		// ParametrosWhere and by the lote and serie ranges.
		Session session = null;

		try {
			
			// The lote range gains OR bc02lote IS NULL when either bound is missing. With
			// loteInicial null and loteFinal 'L9', '' and 'L9' are bound, so lotes from '' to 'L9'
			// are kept along with rows that have no lote. When both bounds are given, rows with no
			// lote are left out.
			String loteWhere = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null)
				loteWhere += "OR bc02lote IS NULL ";
			loteWhere += ") ";
			
			String serieWhere = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null)
				serieWhere += "OR bc02serie IS NULL ";
			serieWhere += ") ";

			// Definindo a String SELECT padrão
			String hql = "SELECT "
					   + "bc02item, "
					   + "bc02data, "
					   + "bc02mov, "
					   + "bc02codmov, "
					   + "bc02descrmov, "
					   + "ab59codigo, "
					   + "ab59descr, "
					   + "bc02stat, "
					   + "ab54codigo, "
					   + "bc02local, "
					   + "ab19codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "bc02tipo, "
					   + "ab15prop.ab15codigo As ab15codigoprop, "
					   + "ab15prop.ab15nome As ab15nomeprop, "
					   + "bc02num, "
					   + "bc02ent, "
					   + "ab80prop.ab80codigo As ab80codigoprop, "
					   + "aa80prop.aa80na As aa80naprop, "	
					   + "bc02dtemis, "
					   + "bc02qt, "
					   + "bc02pm, "
					   + "bc02custo, "
					   + "bc02tipo3, "						// 3º Inicio 
					   + "ab15terc.ab15codigo As ab15codigoterc, "
					   + "ab15terc.ab15nome As ab15nometerc, "
					   + "bc02num3, "
					   + "bc02ent3, "
					   + "ab80terc.ab80codigo As ab80codigoterc, "
					   + "aa80terc.aa80na As aa80naterc "		// 3º Fim
					   + "FROM Bc02 "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   
					   + "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
					   + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
					   + "LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id "
					   
					   + "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
					   + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "	
					   + "LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id "
					   
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
				
					   // WHERE ADICIONAL
					   + parametrosWhereCodigosReduzidosStatus.getWhere("AND")
					   + parametrosWhereLocais.getWhere("AND")
					   + loteWhere 
					   + serieWhere 
					   // WHERE PADRÃO
					   + getWherePadrao("AND")
					   
					   + " ORDER BY bc02data, bc02id";
					  
			session = openSession();
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Parâmetros adicionais
			query.setParametrosWhere(parametrosWhereCodigosReduzidosStatus);
			query.setParametrosWhere(parametrosWhereLocais);

			// Null bounds are bound as empty strings because the BETWEEN placeholders are always
			// in the text. A null upper bound becomes '', which empties the range for any
			// non-empty lower bound, so only rows with no lote remain.
			query.setParametro("loteInicial", (loteInicial == null ? "" : loteInicial));
			query.setParametro("loteFinal", (loteFinal == null ? "" : loteFinal));
			query.setParametro("serieInicial", (serieInicial == null ? "" : serieInicial));
			query.setParametro("serieFinal", (serieFinal == null ? "" : serieFinal));

			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, movimentação, status, local, lote e série.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}

	
	/**
	 * Metodo sobrecarregado para localizar os lancamentos por item entre periodo, localizando icms substituicao tributaria e as colunas de valor indicadas.
	 * Localiza os lançamentos de um determinado item contendo o status e local
	 * passado e codigo de movimentacao dentro do intervalo de datas. Localiza o
	 * tipo de documento "props" e entidade "props" dentro do período
	 * estabelecido através de parâmetros (incluindo combo).
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param parametrosWhereCodigosReduzidosStatus
	 * @param parametrosWhereLocais
	 * @param loteInicial
	 * @param loteFinal
	 * @param serieInicial
	 * @param serieFinal
	 * @param indiceVlr1
	 * @param indiceVlr2
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie
			(Long idItem, Date dataInicial, Date dataFinal
			,ParametrosWhere parametrosWhereCodigosReduzidosStatus ,ParametrosWhere parametrosWhereLocais
			,String loteInicial, String loteFinal, String serieInicial,String serieFinal, Integer indiceVlr1, Integer indiceVlr2) throws BancoDadosException {

		// This overload also returns bc02bcicmsstatu, bc02icmsstatu and two bc02vlr columns picked
		// by indiceVlr1 and indiceVlr2. The filters, range handling and ordering are identical to
		// the method above.
		Session session = null;

		try {
			
			String loteWhere = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null)
				loteWhere += "OR bc02lote IS NULL ";
			loteWhere += ") ";
			
			String serieWhere = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null)
				serieWhere += "OR bc02serie IS NULL ";
			serieWhere += ") ";
			
			// Definindo a String SELECT padrão
			String hql = 
					
 				   "SELECT "
				   + "bc02item, "
				   + "bc02data, "
				   + "bc02mov, "
				   + "bc02codmov, "
				   + "bc02descrmov, "
				   + "ab59codigo, "
				   + "ab59descr, "
				   + "bc02stat, "
				   + "ab54codigo, "
				   + "bc02local, "
				   + "ab19codigo, "
				   + "bc02lote, "
				   + "bc02serie, "
				   + "bc02tipo, "
				   + "ab15prop.ab15codigo As ab15codigoprop, "
				   + "ab15prop.ab15nome As ab15nomeprop, "
				   + "bc02num, "
				   + "bc02ent, "
				   + "ab80prop.ab80codigo As ab80codigoprop, "
				   + "aa80prop.aa80na As aa80naprop, "	
				   + "bc02dtemis, "
				   + "bc02qt, "
				   + "bc02pm, "
				   + "bc02custo, "
				   
				   + "bc02tipo3, "						// 3º Inicio 
				   + "ab15terc.ab15codigo As ab15codigoterc, "
				   + "ab15terc.ab15nome As ab15nometerc, "
				   + "bc02num3, "
				   + "bc02ent3, "
				   + "ab80terc.ab80codigo As ab80codigoterc, "
				   + "aa80terc.aa80na As aa80naterc, "		// 3º Fim
				   + "bc02bcicmsstatu, "
				   + "bc02icmsstatu, "
				   + "bc02vlr" + indiceVlr1 + ", "
				   + "bc02vlr" + indiceVlr2 + " "
				   + "FROM Bc02 "
				   + "INNER JOIN Ab19 ON bc02local = ab19id "
				   + "INNER JOIN Ab54 ON bc02stat = ab54id "
				   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
				   
				   + "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
				   + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
				   + "LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id "
				   
				   + "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
				   + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "	
				   + "LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id "
				   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
				   // WHERE ADICIONAL
				   + parametrosWhereCodigosReduzidosStatus.getWhere("AND")
				   + parametrosWhereLocais.getWhere("AND")
				   + loteWhere 
				   + serieWhere 
				   // WHERE PADRÃO
				   + getWherePadrao("AND")
				   + " ORDER BY bc02data, bc02id";
			
			session = openSession();
			Query query = session.createQuery(hql);

			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Parâmetros adicionais
			query.setParametrosWhere(parametrosWhereCodigosReduzidosStatus);
			query.setParametrosWhere(parametrosWhereLocais);

			query.setParametro("loteInicial", (loteInicial == null ? "" : loteInicial));
			query.setParametro("loteFinal", (loteFinal == null ? "" : loteFinal));
			query.setParametro("serieInicial", (serieInicial == null ? "" : serieInicial));
			query.setParametro("serieFinal", (serieFinal == null ? "" : serieFinal));

			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, movimentação, status, local, lote e série.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	

	/**
	 * Localiza os lançamentos de um determinado item dentro do intervalo de datas.
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param indiceVlr
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndInventario
			(Long idItem, Date dataInicial, Date dataFinal, Integer indiceVlr) throws BancoDadosException {

		// Lists one item's rows in the date range with the document type and the bc02vlr column
		// chosen by indiceVlr. The rows are sorted by date and then by movement, so on a single
		// day bc02mov 0 rows come before 1.
		Session session = null;

		try {
			
			// indiceVlr 3 gives bc02vlr3. The number is appended unquoted, so only its digits
			// choose the column.
			String colunaVlr = "bc02vlr" + indiceVlr;
  					
			session = openSession();
			String hql = "SELECT "
					   + "bc02data, "
					   + "bc02mov, "
					   + "bc02descrmov, "
					   + "ab15codigo, "
					   + "ab15nome, "
					   + "bc02num, "
					   + "bc02dtemis, "
					   + "bc02qt, "
					   + "bc02pm, "
					   + colunaVlr + " "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
					   // WHERE PADRÃO
					   + getWherePadrao("AND")
					   + " ORDER BY bc02data, bc02mov";
					  
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, inventário.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de um determinado item o intervalo de datas e codigo de movimentacao dentro 
	 * de um range de locais, considerando o codigo tipo documento e codigo de entidade.
	 * 
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param ids
	 * @param idEntidade
	 * @param parametrosWhereLocaisIntervalo
	 * @param parametrosWhereTiposDocumento
	 * @param lote
	 * @param serie
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosByItemBetweenDataAndCodMovimentacaoAndEntidadeBetweenLocal
			(Long idItem, Date dataInicial, Date dataFinal,Set<Long> ids,Long idEntidade
			,ParametrosWhere parametrosWhereLocaisIntervalo , ParametrosWhere parametrosWhereTiposDocumento
			,String lote, String serie)
	throws BancoDadosException {

		// Lists one item's rows in the date range whose movement code is in ids, filtered by the
		// local and document-type ParametrosWhere, sorted by date and id. The entity, lote and
		// serie conditions are optional, and a null value means no filter.
		Session session = null;
		
		try {
			
			String filtroEntidade = (idEntidade == null ? "" : " AND bc02ent = :idEntidade " );

			// Definindo a String SELECT padrão
			String hql = "SELECT "
					   + "bc02id, "
					   + "bc02item, "
					   + "bc02data, "
					   + "bc02mov, "
					   + "bc02descrmov, "
					   + "bc02qt, "
					   + "bc02pm, "
					   + "bc02custounit, "
					   + "ab15codigo, "
					   + "ab15nome, "
					   + "bc02num, "
					   + "ab80codigo, "
					   + "aa80na, "
					   + "bc02stat, "
					   + "ab54codigo, "
					   + "ab19codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "ab20codigo, " 
					   + "ab20nome, " 
					   + "bc02retorno, " 
					   + "bc02dtemis, "
					   + "bc02dtfabric, "
					   + "bc02dtvalid "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id " 
					   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					   + "LEFT JOIN Ab80 ON bc02ent = ab80id "
					   + "LEFT JOIN Aa80 ON ab80ent = aa80id "
					   + "LEFT JOIN Ab20 ON bc02cc = ab20id " 
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) "
					   
					   // WHERE ADICIONAL
					   + parametrosWhereLocaisIntervalo.getWhere("AND")
					   + parametrosWhereTiposDocumento.getWhere("AND")
					   + filtroEntidade
					   + (lote == null ? "" :  " AND bc02lote = :lote ")
					   + (serie == null ? ""	:  " AND bc02serie = :serie ")
					   
					   // WHERE PADRÃO
					   + getWherePadrao("AND")
					   
					   + " ORDER BY bc02data, bc02id";
			
			session = openSession();
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Parâmetros adicionais
			query.setParametro("ab59ids", ids);
			// Each optional parameter is bound under the same null test that added its clause to
			// the text above.
			if (idEntidade != null) 
				query.setParametro("idEntidade", idEntidade);
			if (lote != null) 
				query.setParametro("lote", lote);
			if (serie != null) 
				query.setParametro("serie", serie);

			query.setParametrosWhere(parametrosWhereLocaisIntervalo);
			query.setParametrosWhere(parametrosWhereTiposDocumento);

			return query.getListResultSet();

		} catch (Exception e) {
		
			throw new BancoDadosException("Erro ao localizar os lançamentos por item, intervalo de datas, códigos de movimentação, intervalo de locais e entidade.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de um determinado item o intervalo de datas e codigo de movimentacao dentro 
	 * de um range de locais, considerando o codigo tipo documento e codigo de entidade. Preenchendo
	 * o intervalo de lotes.
	 */
	public ListResultSet findLancamentosByItemBetweenDataAndCodMovimentacaoAndEntidadeBetweenLocal
	(Long idItem, Date dataInicial, Date dataFinal,Set<Long> ids,Long idEntidade
	,ParametrosWhere parametrosWhereLocaisIntervalo , ParametrosWhere parametrosWhereTiposDocumento
	,String loteInicial,String loteFinal,String serieInicial,String serieFinal)
	throws BancoDadosException {

		// This overload takes lote and serie ranges instead of exact values. It uses the same OR
		// IS NULL widening when a bound is null and binds empty strings in place of null bounds.
		Session session = null;
		
		try {
			
			String filtroEntidade = (idEntidade == null ? "" : " AND bc02ent = :idEntidade ");
			
			String loteWhere = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null)
				loteWhere += "OR bc02lote IS NULL ";
			loteWhere += ") ";
			
			String serieWhere = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null)
				serieWhere += "OR bc02serie IS NULL ";
			serieWhere += ") ";
			
			// Definindo a String SELECT padrão
			String hql = "SELECT "
						   + "bc02id, "
						   + "bc02item, "
						   + "bc02data, "
						   + "bc02mov, "
						   + "bc02descrmov, "
						   + "bc02qt, "
						   + "bc02pm, "
						   + "bc02custounit, "
						   + "ab15codigo, "
						   + "ab15nome, "
						   + "bc02num, "
						   + "ab80codigo, "
						   + "aa80na, "
						   + "bc02stat, "
						   + "ab54codigo, "
						   + "ab19codigo, "
						   + "bc02lote, "
						   + "bc02serie, "
						   + "ab20codigo, " 
						   + "ab20nome, " 
						   + "bc02retorno, " 
						   + "bc02dtemis, "
						   + "bc02dtfabric, "
						   + "bc02dtvalid "
						   + "FROM Bc02 "
						   + "INNER JOIN Ab19 ON bc02local = ab19id "
						   + "INNER JOIN Ab54 ON bc02stat = ab54id " 
						   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
						   + "LEFT JOIN Ab80 ON bc02ent = ab80id "
						   + "LEFT JOIN Aa80 ON ab80ent = aa80id "
						   + "LEFT JOIN Ab20 ON bc02cc = ab20id " 
						   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) "
						   
						   // WHERE ADICIONAL
						   + parametrosWhereLocaisIntervalo.getWhere("AND")
						   + parametrosWhereTiposDocumento.getWhere("AND")
						   + filtroEntidade
						   + loteWhere
						   + serieWhere
						   
						   // WHERE PADRÃO
						   + getWherePadrao("AND")
						   
						   + " ORDER BY bc02data, bc02id";
			
				session = openSession();
				Query query = session.createQuery(hql);
				
				query.setParametro("idItem", idItem);
				query.setParametro("dataInicial", dataInicial);
				query.setParametro("dataFinal", dataFinal);
				query.setParametro("ab59ids", ids);
				
				if (idEntidade != null) 
					query.setParametro("idEntidade", idEntidade);
				
				query.setParametro("loteInicial", (loteInicial == null ? "" : loteInicial));
				query.setParametro("loteFinal", (loteFinal == null ? "" : loteFinal));
				query.setParametro("serieInicial", (serieInicial == null ? "" : serieInicial));
				query.setParametro("serieFinal", (serieFinal == null ? "" : serieFinal));

				query.setParametrosWhere(parametrosWhereLocaisIntervalo);
				query.setParametrosWhere(parametrosWhereTiposDocumento);

				return query.getListResultSet();

		} catch (Exception e) {
		
			throw new BancoDadosException("Erro ao localizar os lançamentos por item, intervalo de datas, códigos de movimentação, intervalo de locais e entidade.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de acordo com o tipo de docuemnto, numero, entidade e ecf serie
	 * 
	 * @param idAb15 (tipo documento)
	 * @param numero (numero documento)
	 * @param idAb80 (entidade)
	 * @param ecfSerie (ecf serie)
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosByTipoAndNumeroAndEntidadeAndEcfSerie
			(Long idAb15, Integer numero
			,Long idAb80, String ecfSerie) throws BancoDadosException {

		// Lists every row of one document (type, number, entity, ecfSerie), for all items and
		// movements, with item, status, local and movement codes, sorted by id. bc02lctprinc is
		// not filtered, so rows set to 2 appear too.
		Session session = null;

		try {

			// Definindo a String SELECT padrão
			String hql = "SELECT "
					   + "bc02item, "
					   + "bc02id, "
					   + "bc02mov, "
					   + "bc02data, "
					   + "ab50mps, "
					   + "ab50codigo, "
					   + "aa50na, "
					   + "ab50umu, "
					   + "bc02qt, "
					   + "bc02stat, " 
					   + "ab54codigo, " 
					   + "bc02local, " 
					   + "ab19codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "bc02mov, "
					   + "bc02codmov, "
					   + "bc02descrmov, "
					   + "ab59codigo, "
					   + "ab59descr "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab50 ON bc02item = ab50id "
					   + "INNER JOIN Aa50 ON ab50item = aa50id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   + "WHERE bc02tipo = :idAb15 AND bc02num = :numero AND bc02ent = :idAb80 AND bc02ecfserie = :ecfSerie " 
					   + getWherePadrao("AND") 
					   + " ORDER BY bc02id";
					
					session = openSession();
					Query query = session.createQuery(hql);
					
					query.setParametro("idAb15", idAb15);
					query.setParametro("numero", numero);
					query.setParametro("idAb80", idAb80);
					query.setParametro("ecfSerie", ecfSerie);

					return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por tipo de documento, número, entidade e ecf série.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Query para localizar os lançamentos por nota...
	 * 
	 * ...por tipo de docuemnto, numero, entidade, ecf serie e empresa
	 * 
	 * @param idAb15
	 * @param numero
	 * @param idAb80
	 * @param ecfSerie
	 * @param idAa65
	 * @param ea01id
	 * @return Query
	 * @throws BancoDadosException
	 */
	public Query getLancamentosByTipoAndNumeroAndEntidadeAndEcfSerieAndEmpresa
					(Long idAb15, Integer numero
					,Long idAb80, String ecfSerie
					,Long idAa65,Long ea01id) throws BancoDadosException {
		// Builds a query, without running it, that sums bc02qt per item, local, status, lote and
		// serie for one document and company, skipping bc02lctprinc = 2. The ea01id argument is
		// written into the SELECT as a literal column, so every row carries it and it can head the
		// GROUP BY and ORDER BY.
		Session session = null;
		try {
			session = openSession();
			// An ea01id of 55 produces 'SELECT 55 AS ea01id, ...' and every grouped row then
			// starts with 55.
			String sql = "SELECT "
					   + ea01id + " AS ea01id, " 
					   + "ab50mps, "
					   + "ab50codigo, "
					   + "aa50descr, "
					   + "ab50umu, "
					   + "ab19codigo, "
					   + "ab54codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "SUM(bc02qt) As qtde "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab50 ON bc02item = ab50id "
					   + "INNER JOIN Aa50 ON ab50item = aa50id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id " 
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "WHERE bc02tipo = :idAb15 AND bc02num = :numero AND bc02ent = :idAb80 AND bc02ecfserie = :ecfSerie "
					   + "AND bc02empresa = :idAa65 AND bc02lctprinc <> 2 "
					   + "GROUP BY ea01id, ab50mps, ab50codigo, aa50descr, ab50umu, ab54codigo, ab19codigo, bc02lote, bc02serie "
					   + "ORDER BY ea01id, ab50mps, ab50codigo, aa50descr, ab50umu, ab54codigo, ab19codigo, bc02lote, bc02serie";
			Query query = session.createQuery(sql);
			query.setParametro("idAb15", idAb15);
			query.setParametro("numero", numero);
			query.setParametro("idAb80", idAb80);
			query.setParametro("ecfSerie", ecfSerie);
			query.setParametro("idAa65",idAa65);
			// The Query is returned with all five parameters bound but not executed; the caller
			// runs it and reads the grouped rows.
			return query;
		}finally {
			RootDAO.closeSession(session);
		}
	}
  
    /**
     * Lists the rows of one document and movement direction with bc02lctprinc below 2, giving
     * item, code, quantity, lote and serie, sorted by id.
     */
    public sam.types.ListResultSet findLancamentosNaoAnuladosByTipoAndNumeroAndEntidadeAndEcfSerieAndMov(Long idTipo, Integer numero, Long idEntidade, String ecfSerie, Integer mov) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT bc02item, bc02id, ab50mps, ab50codigo, aa50na, ab50umu, bc02qt, bc02lote, bc02serie FROM Bc02 " +
                                                      "INNER JOIN Ab50 ON bc02item = ab50id " +
                                                      "INNER JOIN Aa50 ON ab50item = aa50id " +
                                                      "WHERE bc02tipo = :idAb15 AND bc02num = :numero AND bc02ent = :idAb80 AND bc02ecfserie = :ecfSerie " + 
                                                      "AND bc02lctprinc < 2 AND bc02mov = :mov " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02id");
            query.setParametro("idAb15", idTipo);
            query.setParametro("numero", numero);
            query.setParametro("idAb80", idEntidade);
            query.setParametro("ecfSerie", ecfSerie);
            query.setParametro("mov",      mov);
            
            return query.getListResultSet();
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar os lançamentos não anulados por tipo de documento, número, entidade e ecf série e movimentação.", e);
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }


    /**
     * Lists the rows of one document with bc02lctprinc below 2 in both directions. bc02mov is
     * returned so callers can tell the directions apart, and the rows are sorted by item, lote,
     * serie, local and status.
     */
    public sam.types.ListResultSet findLancamentosNaoAnuladosByTipoAndNumeroAndEntidadeAndEcfSerie(Long idTipo, Integer numero, Long idEntidade, String ecfSerie) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, bc02qt, ab54codigo, ab19codigo, bc02lote, bc02serie, bc02mov FROM Bc02 " +
                                                      "INNER JOIN Ab50 ON bc02item = ab50id " +  
                                                      "INNER JOIN Aa50 ON ab50item = aa50id " + 
                                                      "INNER JOIN Ab54 ON bc02stat = ab54id " +
                                                      "INNER JOIN Ab19 ON bc02local = ab19id " +
                                                      "WHERE bc02tipo = :idAb15 AND bc02num = :numero AND bc02ent = :idAb80 AND bc02ecfserie = :ecfSerie " + 
                                                      "AND bc02lctprinc < 2 " +  
                                                      getWherePadrao("AND") + " ORDER BY ab50mps, ab50codigo, bc02lote, bc02serie, ab19codigo, ab54codigo");
            query.setParametro("idAb15", idTipo);
            query.setParametro("numero", numero);
            query.setParametro("idAb80", idEntidade);
            query.setParametro("ecfSerie", ecfSerie);
            
            return query.getListResultSet();
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar os lançamentos não anulados por tipo de documento, número, entidade e ecf série.", e);
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }
    
    /**
     * Sums bc02qt of one item for the movement codes and direction in the inclusive date range,
     * returning Decimal 0 when no row matches.
     */
    public sam.types.Decimal findSomaLancamentosByItemAndCodMovAndMovBetweenData(Long idItem, java.util.List<Long> idsCodMov, Integer mov, java.util.Date dataInicial, java.util.Date dataFinal) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT SUM(bc02qt) As consumo FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02codmov IN (:ab59ids) " + 
                                                      "AND bc02mov = :mov AND bc02data BETWEEN :dataInicial AND :dataFinal " + 
                                                      getWherePadrao("AND"));
            query.setParametro("idItem",      idItem);
            query.setParametro("ab59ids",     idsCodMov);
            query.setParametro("mov",     mov);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal",   dataFinal);
            query.setMaxResults(1);
            sam.types.Decimal result = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            
            if (result != null)
            {
                return result;
            }
            
            return new sam.types.Decimal(0);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar a soma dos lançamentos por item, id dos códigos de movimentação, movimentação e intervalo de datas.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one row with SUM(bc02qt) As qtConsumo and SUM(bc02custo) As vlrConsumo under the
     * same conditions as the sum above. No zero fallback is applied, so both columns are NULL when
     * nothing matches.
     */
    public sam.types.ListResultSet findRsSomaLancamentosByItemAndCodMovAndMovBetweenData(Long idItem, java.util.List<Long> idsCodMov, Integer mov, java.util.Date dataInicial, java.util.Date dataFinal) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT SUM(bc02qt) As qtConsumo, SUM(bc02custo) As vlrConsumo FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02codmov IN (:ab59ids) " + 
                                                      "AND bc02mov = :mov AND bc02data BETWEEN :dataInicial AND :dataFinal " + 
                                                      getWherePadrao("AND"));
            query.setParametro("idItem",      idItem);
            query.setParametro("ab59ids",     idsCodMov);
            query.setParametro("mov",     mov);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal",   dataFinal);
            query.setMaxResults(1);
            
            return query.getListResultSet();
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar a soma dos lançamentos por item, id dos códigos de movimentação, movimentação e intervalo de datas.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    
    /**
     * Sums bc02custo instead of bc02qt over the same rows as
     * findSomaLancamentosByItemAndCodMovAndMovBetweenData, with the same zero fallback.
     */
    public sam.types.Decimal findSomaLancamentosByItemAndCodMovAndMovBetweenDataCusto(Long idItem, java.util.List<Long> idsCodMov, Integer mov, java.util.Date dataInicial, java.util.Date dataFinal) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT SUM(bc02custo) As consumo FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02codmov IN (:ab59ids) " + 
                                                      "AND bc02mov = :mov AND bc02data BETWEEN :dataInicial AND :dataFinal " + 
                                                      getWherePadrao("AND"));
            query.setParametro("idItem",      idItem);
            query.setParametro("ab59ids",     idsCodMov);
            query.setParametro("mov",         mov);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal",   dataFinal);
            query.setMaxResults(1);
            sam.types.Decimal result = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            
            if (result != null)
            {
                return result;
            }
            
            return new sam.types.Decimal(0);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar a soma dos lançamentos (bc02custo) por item, id dos códigos de movimentação, movimentação e intervalo de datas.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Runs the same SUM(bc02custo) statement and binding as the method above; only the error
     * message differs.
     */
    public sam.types.Decimal findSomaLancamentosValorByItemAndCodMovAndMovBetweenData(Long idItem, java.util.List<Long> idsCodMov, Integer mov, java.util.Date dataInicial, java.util.Date dataFinal) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT SUM(bc02custo) As consumo FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02codmov IN (:ab59ids) " + 
                                                      "AND bc02mov = :mov AND bc02data BETWEEN :dataInicial AND :dataFinal " + 
                                                      getWherePadrao("AND"));
            query.setParametro("idItem",      idItem);
            query.setParametro("ab59ids",     idsCodMov);
            query.setParametro("mov",         mov);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal",   dataFinal);
            query.setMaxResults(1);
            sam.types.Decimal result = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            
            if (result != null)
            {
                return result;
            }
            
            return new sam.types.Decimal(0);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar a soma dos lançamentos por item (bc02custo), id dos códigos de movimentação, movimentação e intervalo de datas.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Sums bc02custo over all items with the given ab50mps that pass where, for the movement
     * codes, direction and date range. where's parameters are bound right after mps, and a NULL
     * total becomes Decimal 0.
     */
    public sam.types.Decimal findSomaLancamentosBetweenItemAndCodMovAndMovBetweenData(Integer mps, sam.types.ParametrosWhere where, java.util.List<Long> idsCodMov, Integer mov, java.util.Date dataInicial, java.util.Date dataFinal) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT SUM(bc02custo) As consumo FROM Bc02 INNER JOIN Ab50 ON bc02item = ab50id WHERE ab50mps = :mps " +
                                                       where.getWhere("AND") + " " +
                                                      "AND bc02codmov IN (:ab59ids) AND bc02mov = :mov AND bc02data BETWEEN :dataInicial AND :dataFinal " + 
                                                      getWherePadrao("AND"));
            query.setParametro("mps", mps);
            query.setParametrosWhere(where);

            query.setParametro("ab59ids",     idsCodMov);
            query.setParametro("mov",         mov);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal",   dataFinal);
            query.setMaxResults(1);
            sam.types.Decimal result = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            
            if (result != null)
            {
                return result;
            }
            
            return new sam.types.Decimal(0);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar a soma dos lançamentos por intervalo de item, id dos códigos de movimentação, movimentação e intervalo de datas.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the item's latest row strictly before data, with bc02pm, bc02custo, bc02maior,
     * bc02menor, bc02ultimo, bc02bcicmsstatu and bc02icmsstatu. When dates are equal, the highest
     * id wins.
     */
    public sam.types.ListResultSet findLancamentoByItemANDDataMenorInformada(Long idItem, java.util.Date data) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT bc02data, bc02id, bc02pm, bc02custo, bc02maior, bc02menor, bc02ultimo, bc02bcicmsstatu, bc02icmsstatu FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02data < :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC, bc02id DESC");
            query.setParametro("idItem", idItem);
            query.setParametro("data",   data);
            query.setMaxResults(1);
            return query.getListResultSet();
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar dados do lançamento por item e data menor que a informada.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the value of column campo from the item's latest row dated on or before data, taking
     * the highest id on ties. campo is spliced into the SQL as text and read as a Decimal, so it
     * must name a numeric Bc02 column. No zero fallback is applied here.
     */
    public sam.types.Decimal findUltimoPrecoByItemANDDataMenorIgualInformada(Long idItem, java.util.Date data, String campo) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT " + campo + " FROM Bc02 " + 
                                                      "WHERE bc02item = :idItem AND bc02data <= :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC, bc02id DESC");
            query.setParametro("idItem", idItem);
            query.setParametro("data",   data);
            query.setMaxResults(1);
            return (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o último preço médio por item e data menor ou igual a informada.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }  
    }

    /**
     * Returns the latest bc02data on or before data for one exact storage key within the movement
     * codes. num3 is always compared with =, while null tipo3 and ent3 become IS NULL just like
     * lote and serie.
     */
    public java.util.Date findUltimaDataLctoByItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
            Long idItem, java.util.Date data, java.util.Set<Long> idsCodMov, Long idStatus, Long idLocal, String lote, String serie,
            Long idTipo3, Integer num3, Long idEnt3) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        // Lote e série nulos são filtrados com IS NULL em vez de parâmetro
        String loteClause = lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote ";
        String serieClause = serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie ";
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery(
                            "SELECT bc02data FROM Bc02 " + "WHERE bc02item = :idItem AND bc02data <= :data AND bc02stat = :status AND bc02local = :local "
                                    + loteClause + serieClause +
                                    (idTipo3 == null ? " AND bc02tipo3 IS NULL" : " AND bc02tipo3 = :tipo3") + " AND bc02num3 = :num3" + (idEnt3 == null ? " AND bc02ent3 IS NULL" : " AND bc02ent3 = :ent3") + " AND bc02codmov IN (:ab59ids) "
                                    + getWherePadrao("AND") + " ORDER BY bc02data DESC, bc02id DESC");
            query.setParametro("idItem", idItem);
            query.setParametro("data", data);
            query.setParametro("ab59ids", idsCodMov);
            query.setParametro("status", idStatus);
            query.setParametro("local", idLocal);
            if (lote != null) 
            { 
                query.setParametro("lote", lote);
            }
            if (serie != null) 
            { 
                query.setParametro("serie", serie);
            }
            if (idTipo3 != null) query.setParametro("tipo3", idTipo3);
            query.setParametro("num3", num3);
            if (idEnt3 != null) query.setParametro("ent3", idEnt3);
            
            query.setMaxResults(1);
            return (java.util.Date)query.getUniqueResult(MultiSQLType.DATE);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar a última data por item, status, local, lote, série, tipo, número e série.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Works like findUltimoPrecoByItemANDDataMenorIgualInformada but with a strict < data, so a
     * row dated exactly on data is ignored and the one before it is used.
     */
    public sam.types.Decimal findUltimoPrecoByItemANDDataMenorInformada(Long idItem, java.util.Date data, String campo) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT " + campo + " FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02data < :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC, bc02id DESC");
            query.setParametro("idItem", idItem);
            query.setParametro("data",   data);
            query.setMaxResults(1);
            return (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o último preço médio por item e data menor a informada.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }  
    }
    
    public sam.types.Decimal findPrecoByDataMenorIgual(java.util.Date data, int tipoPreco, int numVlr) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        // tipoPreco picks the column: 0 bc02pm, 1 bc02custo, 2 bc02maior, 3 bc02menor, 4
        // bc02ultimo, 5 bc02precolivre, and any other value bc02vlr plus numVlr. So tipoPreco 6
        // with numVlr 12 reads bc02vlr12, and numVlr is ignored for 0 to 5.
        String campo =
            tipoPreco == 0 ? "bc02pm"
                : tipoPreco == 1 ? "bc02custo"
                    : tipoPreco == 2 ? "bc02maior"
                        : tipoPreco == 3 ? "bc02menor"
                            : tipoPreco == 4 ? "bc02ultimo"
                                : tipoPreco == 5 ? "bc02precolivre"
                                    : "bc02vlr" + numVlr;
        try
        {
            session   = openSession();
            // There is no item filter, so the value comes from the latest row of any item on or
            // before data. With only bc02data in the ORDER BY, the query does not fix which of
            // several rows on that date is returned. A missing value becomes Decimal 0.
            sam.orm.Query query = session.createQuery("SELECT " + campo + " FROM Bc02 " +
                                                      "WHERE bc02data <= :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC");
            query.setParametro("data",   data);
            query.setMaxResults(1);
            sam.types.Decimal valor = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            if ( valor == null ) 
            { 
                valor = new sam.types.Decimal(0); 
            }
            return valor;
        }
        catch ( Exception e ) 
        {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o preço por data.", e);
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns the highest bc02vlr<numVlr> over all rows in the inclusive date range. MAX already
     * yields a single row, and an empty range gives NULL, which is turned into Decimal 0.
     */
    public sam.types.Decimal findMaxMaiorPrecoBetweenData(java.util.Date dataIni, java.util.Date dataFin, int numVlr) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT MAX(bc02vlr" + numVlr + ") as valor FROM Bc02 " +
                                                      "WHERE bc02data BETWEEN :dataIni AND :dataFin " + 
                                                      getWherePadrao("AND"));
            query.setParametro("dataIni",   dataIni);
            query.setParametro("dataFin",   dataFin);

            sam.types.Decimal valor = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            if ( valor == null ) 
            { 
                valor = new sam.types.Decimal(0); 
            }
            return valor;
        }
        catch ( Exception e ) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o maior preço por data.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Returns one bc02vlr<numVlr> value from rows dated on or before data, across all items, or
     * Decimal 0 when there are none.
     */
    public sam.types.Decimal findMaxMaiorPrecoByDataMenorIgual(java.util.Date data, int numVlr) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            // Descending on both keys with a limit of one returns the value from the latest date
            // on or before data, taking the highest value on that date.
            sam.orm.Query query = session.createQuery("SELECT bc02vlr" + numVlr + " as valor FROM Bc02 " +
                                                      "WHERE bc02data <= :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC, valor DESC");
            query.setParametro("data",   data);
            query.setMaxResults(1);
            sam.types.Decimal valor = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            if ( valor == null ) 
            { 
                valor = new sam.types.Decimal(0); 
            }
            return valor;
        }
        catch ( Exception e ) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o maior preço por data.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Returns campo from the item's latest row on or before data whose status has ab54posse equal
     * to inventario and whose bc02ent3 equals idEnt3. The highest id wins on ties, and no zero
     * fallback is applied.
     */
    public sam.types.Decimal findUltimoPrecoByItemANDInventarioANDDataMenorIgualInformada(Long idItem, java.util.Date data, Integer inventario, String campo, Long idEnt3) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT " + campo + " FROM Bc02 " +
                                                      "INNER JOIN Ab54 ON bc02stat = ab54id " +
                                                      "WHERE bc02item = :idItem AND ab54posse = :inventario AND bc02data <= :data AND bc02ent3 =:idEnt3 " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC, bc02id DESC");
            query.setParametro("idItem",               idItem);
            query.setParametro("data",                 data);
            query.setParametro("inventario",           inventario);
            query.setParametro("idEnt3",               idEnt3);
            query.setMaxResults(1);
            return (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o último preço médio por item, lançamento integrado com inventário e data menor ou igual a informada.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }  
    }

    /**
     * Returns campo from the item's earliest row, in ascending date and id order, for one
     * third-party document and entity. No zero fallback is applied.
     */
    public sam.types.Decimal findPrecoByItemANDTipoAndNumAndEntidade(Long idItem, String campo, Long idTipo3, Integer num3,
            Long idEnt3) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session = null;

        try
        {
            session = openSession();
            sam.orm.Query query = session.createQuery("SELECT " + campo + " FROM Bc02 "
                    + "WHERE bc02item = :idItem AND bc02tipo3 = :idTipo3 AND bc02num3 = :num3 AND bc02ent3 =:idEnt3 "
                    + getWherePadrao("AND") + " ORDER BY bc02data, bc02id");
            query.setParametro("idItem", idItem);
            query.setParametro("idTipo3", idTipo3);
            query.setParametro("num3", num3);
            query.setParametro("idEnt3", idEnt3);
            query.setMaxResults(1);
            return (sam.types.Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
        }
        catch (Exception e)
        {
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar o preço por item, tipo, número e entidade.", e);
        }
        finally
        {
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }

    /**
     * Returns the ids of the item's rows dated on or after data, oldest first, with id as the
     * tiebreak.
     */
    public java.util.List<Long> findLancamentosByItemANDDataMaiorIgualInformada(Long idItem, java.util.Date data) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            sam.orm.Query query = session.createQuery("SELECT bc02id FROM Bc02 " +
                                                      "WHERE bc02item = :idItem AND bc02data >= :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data, bc02id");
            query.setParametro("idItem", idItem);
            query.setParametro("data",   data);
            return query.getList(MultiSQLType.LONG);
        }
        catch (	Exception e) 
        { 
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao selecionar lançamentos por item e data maior ou igual a informada.", e); 
        }
        finally 
        { 
            sam.dao.kernel.RootDAO.closeSession(session);
        }  
    }


	/**
	 * Returns the summed bc02custo in the date range per movement code, direction and ab50mps. It
	 * covers only codes with ab59matdeb or ab59proddeb above zero, filtered by filtro, and is
	 * sorted by code and mps.
	 */
	public ListResultSet findValoresParaContabilizacaoBetweenData(Date dataInicial, Date dataFinal, ParametrosWhere filtro, boolean identificarItemNegociavelCPV) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// With identificarItemNegociavelCPV false, the clause ab50itemterc = 0 is added and
			// items with any other value are left out. With true, every item counts.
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
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Detail counterpart of the grouped overload above. It lists each row behind one code and mps
	 * pair with item, document, entity, cost centre and cost columns, sorted by date and id, under
	 * the same ab59 and ab50itemterc conditions.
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

	/**
	 * Returns the latest entry (bc02mov = 0) of the item from the entity in the listed movement
	 * codes, with document data and every bc02vlr column. Ordering only by bc02data DESC leaves
	 * ties on the same date unresolved by the query.
	 */
	public ListResultSet findUltimoPrecoCompraByItemAndEntidadeCodMov(Long idItem, Long idEnt, List<Long> ids) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			StringBuilder valores = new StringBuilder("");
			// Appends ', bc02vlr0' through ', bc02vlr129', 130 columns in all. Each one carries
			// its own leading comma, so the list joins straight onto bc02custounit.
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
			// Only the newest row is kept, together with its 130 value columns.
			q.setMaxResults(1);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o lançamento contendo o último preço de compra por item, entidade e código de movimentação.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Returns up to the 30 latest entries (bc02mov = 0) of the item in the listed movement codes,
	 * newest first with id as the tiebreak. Each row has entity and document codes and three
	 * bc02vlr columns chosen by index.
	 */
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
			q.setMaxResults(30);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos contendo os últimas compras por item e código de movimentação.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}	
	
	/**
	 * Lists the rows of one bc02un in the date range with document type and item codes. The INNER
	 * JOIN on Ab15 drops rows without bc02tipo, and the SQL has no ORDER BY.
	 */
	public ListResultSet findLctosByUNBetweenData(Long idUN, Date dataInicial, Date dataFinal) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// getWherePadrao is called with Ab15.class and Ab50.class as well as for Bc02, so the
			// standard filter of each joined table is applied too.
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

	/**
	 * Lists rows with bc02retorno = 1 for one third-party entity, optionally limited to one
	 * document type and a set of numbers. The rows are sorted by date, item, third-party document,
	 * lote, serie and document.
	 */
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
			// filtro.length() > 0 reuses the decision made above, so the two parameters are bound
			// exactly when their placeholders were added.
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
	
	/**
	 * Returns the issue date and bc02vlr<c> of the item's earliest entry (bc02mov = 0) for one
	 * third-party document, entity, lote and serie, all compared with =.
	 */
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
			q.setMaxResults(1);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o lançamento de entrada por item, tipo do documento 3º, número e entidade 3º.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}

	/**
	 * Returns the latest bc02data on or after data among rows whose item has ab50mps = mp. The
	 * descending order with one row picks the maximum date.
	 */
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
			return (Date)q.getUniqueResult(MultiSQLType.DATE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter última data de lançamento.", e);
		} finally{
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Lists entry rows (bc02mov = 0) of one document type in the movement codes and date range,
	 * sorted by date and id. Rows must pass pw, and their items must have ab50mps = 1 and an
	 * ab50tipo in tipos.
	 */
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
	
	/**
	 * Returns the ids of rows of the listed items in the date range that pass pw, optionally with
	 * one bc02codaglut. The INNER JOIN on Ab59 drops rows whose movement code has no Ab59 row, and
	 * the SQL has no ORDER BY.
	 */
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
	 * Returns the distinct item ids of the given entry ids. No getWherePadrao clause is added, so
	 * only the id list decides.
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
	 * Lists one row per entry and selected specification field. The INNER JOINs to Bc021 and Aa291
	 * repeat each entry for every Bc021 field whose id is in idsAa291, returning aa291label and
	 * bc021valor. Entries with no such field are left out, and the rows are sorted by item code,
	 * date, id and aa291ordem.
	 */
	public ListResultSet findLancamentosEspecificacoesByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie(
			List<Long> idsItem, Date dataInicial, Date dataFinal, ParametrosWhere pwValor, 
			Set<Long> idsAB59, ParametrosWhere pwCodMov,
			ParametrosWhere pwLocal, ParametrosWhere pwEnt, ParametrosWhere pwCCusto, ParametrosWhere pwDocumento, 
			Integer numInicial, Integer numFinal, String loteInicial, String loteFinal, String serieInicial, String serieFinal,
			List<Long> idsAa291, ParametrosWhere pwItem, String campo
			) throws BancoDadosException{
		
		Session session = null;
		// The lote and serie range clauses are built before the try, widened with OR IS NULL when
		// a bound is null. The null bounds are later bound as empty strings.
		String whereLote = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
		if (loteInicial == null || loteFinal == null)
			whereLote += "OR bc02lote IS NULL ";
		whereLote += ") ";
		String whereSerie = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
		if (serieInicial == null || serieFinal == null)
			whereSerie += "OR bc02serie IS NULL ";
		whereSerie += ") ";
		try {
			session = openSession();
			// campo is a SQL expression spliced in as text and returned under the alias campo1, so
			// callers read the same column name whatever expression they pass.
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
			q.setParametrosWhere(pwValor);
			q.setParametrosWhere(pwCodMov);
			q.setParametrosWhere(pwLocal);
			q.setParametrosWhere(pwEnt);
			q.setParametrosWhere(pwCCusto);
			q.setParametrosWhere(pwDocumento);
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

	/**
	 * Recupera o ListResultSet com os dados dos lançamentos do estoque que satisfazem as condições.
	 * 
	 * @param idAb50 - ID do item.
	 * @param dataInicial - início do intervalo de datas.
	 * @param dataFinal - término do intervalo de datas.
	 * @param filtroCCusto - Parâmetros de where pasão o uso de Like.
	 * @param ab59ids - Códigos de movimentação.
	 * @param filtroLocal - Parâmetros de where pasão o uso de Like.
	 * @param filtroEntidade - Parâmetros de where pasão o uso de Like.
	 * @param filtroDocumento- Parâmetros de where pasão o uso de Like.
	 * @param filtroSeletivo - Parâmetros de where pasão o uso de Like.
	 * @param filtroEspecificacao - Parâmetros de where pasão o uso de Like.
	 * @param numInicial - número inicial do documento.
	 * @param numFinal - número final do documento.
	 * @param loteInicial - lote inicial.
	 * @param loteFinal - lote final.
	 * @param serieInicial - série inicial.
	 * @param serieFinal - série final.
	 * @param filtroForma - Parâmetros de where pasão o uso de Like.
	 * @return Objeto ListResultSet com os dados dos lançamentos do estoque.
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosEspecificacoesByItemBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenLoteBetweenSerie(Long idAb50, Date dataInicial, Date dataFinal, ParametrosWhere filtroCCusto, Set<Long> ab59ids, ParametrosWhere filtroLocal,
			ParametrosWhere filtroEntidade, ParametrosWhere filtroDocumento, ParametrosWhere filtroSeletivo, ParametrosWhere filtroEspecificacao, Integer numInicial, Integer numFinal, String loteInicial, String loteFinal, String serieInicial, String serieFinal, ParametrosWhere filtroForma) throws
			BancoDadosException {
		
		// Lists one item's rows in the date, movement code and number ranges with proprietary
		// document and entity codes, sorted by date and id. The rows are narrowed by seven
		// ParametrosWhere filters and by the lote and serie ranges.
		Session session = null;
		try {
			// para o intervalo de lote e série, a condição OR evita perder lançamentos
			// que não possuem lote e série informados
			String condicaoLote = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if(loteInicial == null || loteFinal == null) {
				condicaoLote += "OR bc02lote IS NULL ";
			}
			condicaoLote += ") ";
			
			String condicaoSerie = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if(serieInicial == null || serieFinal == null) {
				condicaoSerie += "OR bc02serie IS NULL ";
			}
			condicaoSerie += ") ";
			
			session = openSession();
			Query query = session.createQuery(
				    "SELECT bc02id, bc02item, bc02data, bc02mov, bc02descrmov, bc02qt, bc02pm, bc02custounit, "
				    + "ab15prop.ab15codigo as ab15codigoprop, ab15prop.ab15nome as ab15nomeprop, bc02num, "
				    + "ab80prop.ab80codigo as ab80codigoprop, aa80prop.aa80na as aa80naprop, bc02stat, "
				    + "ab54codigo, ab19codigo, bc02lote, bc02serie, ab20codigo, ab20nome, bc02dtemis, bc02dtfabric, bc02dtvalid FROM Bc02 "
				    + "INNER JOIN Ab50 ON bc02item = ab50id "
				    + "INNER JOIN Aa50 ON ab50item = aa50id "
				    + "INNER JOIN Ab59 ON bc02codmov = ab59id "
				    + "INNER JOIN Ab19 ON bc02local = ab19id "
				    + "INNER JOIN Ab54 ON bc02stat = ab54id "
				    + "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
				    + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
				    + "LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id "
				    + "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
				    + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "
				    + "LEFT JOIN Ab20 ON bc02cc = ab20id "
				    + "WHERE bc02item = :idab50 AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) AND bc02num BETWEEN :numInicial AND :numFinal "
				    + filtroEntidade.getWhere("AND")
				    + filtroDocumento.getWhere("AND")
				    + filtroEspecificacao.getWhere("AND")
				    + filtroSeletivo.getWhere("AND")
				    + filtroLocal.getWhere("AND")
				    + condicaoLote + condicaoSerie
				    + filtroCCusto.getWhere("AND")
				    + filtroForma.getWhere("AND")
				    + getWherePadrao("AND")
				    + " ORDER BY bc02data, bc02id");

			// All seven filters are bound here, in an order that differs from their order in the
			// text. Parameters are matched by name, so the order is free.
			query.setParametro("idab50", idAb50);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametrosWhere(filtroCCusto);
			query.setParametrosWhere(filtroLocal);
			query.setParametrosWhere(filtroEntidade);
			query.setParametrosWhere(filtroDocumento);
			query.setParametrosWhere(filtroSeletivo);
			query.setParametrosWhere(filtroEspecificacao);
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
			query.setParametrosWhere(filtroForma);
			
			return query.getListResultSet();
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar os lançamentos por id do item, intervalo de datas, código de movimentação, centro de custo, local, entidade, documento, número por item e o valor de forma seletiva e especificações.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Localiza id dos lançamentos por item e data menor ou igual a data informada.
	 * @param idItem - id do item.
	 * @param data - data.
	 * @return List com o(s) id(s) do(s) lançamento(s).
	 * @throws BancoDadosException
	 */
	public List<Long> findLancamentosByIdItemANDDataMenorIgual(Long idItem, Date data) throws BancoDadosException {
		
		// Returns the ids of the item's rows dated on or before data; the SQL has no ORDER BY.
		Session session = null;
		
		try {
			session = openSession();
			Query query = session.createQuery("SELECT bc02id FROM Bc02 WHERE bc02item = :idItem AND bc02data <= :data " + getWherePadrao("AND"));
			query.setParametro("idItem", idItem);
			query.setParametro("data", data);
			
			return query.getList(MultiSQLType.LONG);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao obter os lançamentos por item com data menor ou igual a informada.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga o vinculo com o lançamento no estoque (bc02idvinc), substituindo-o por null.
	 * @param idBc02 - id do lançamento no estoque.
	 * @throws BancoDadosException
	 */
	public void updateApagaVinculoLcto(Long idBc02) throws BancoDadosException{
		// Clears bc02idvinc, by binding null as the new value, on every row whose bc02idvinc
		// points at idBc02, not on idBc02's own row. It commits on success and rolls back before
		// rethrowing.
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("UPDATE Bc02 SET bc02idvinc = :valor WHERE bc02idvinc = :idBc02 ");
			query.setParametro("idBc02", idBc02);
			query.setParametro("valor", null);
			query.executeUpdate();
			
			// The commit runs only when the update succeeded. A failure jumps to the catch, which
			// rolls back first.
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar vínculo com lançamento.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga vinculos dos lançamentos no estoque (bc02idvinc) com base 
	 * nos códigos destes lançamentos.
	 * 
	 * @param idsBc02 - Lista de códigos dos lançamentos vinculados no estoque.
	 * @throws BancoDadosException 
	 */
	public void updateApagaVinculosLctos(List<Long> idsBc02) throws BancoDadosException {
		// Does the same as updateApagaVinculoLcto for a list: every row whose bc02idvinc is one of
		// idsBc02 gets null.
		Session session = null;
		try {
			session = openSession();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02idvinc = :valor WHERE bc02idvinc IN (:idsBc02) ");
			
			query.setParametro("idsBc02", idsBc02);
			query.setParametro("valor", null);
			
			query.executeUpdate();

			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar vínculos com lançamentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera os lançamentos por item no intervalo de datas e por cód. movimentação, setando o campo
	 * bc02vlr de sufixo numVlr (ex.: numVlr = 2 para bc02vlr2) com zero.
	 * @param idItem - id do item.
	 * @param dataInicial - data inicial.
	 * @param dataFinal - data final.
	 * @param idsCodMov - lista de códigos de movimentação.
	 * @param numVlr - número do campo vlr (ex.: 2 para bc02vlr2).
	 * @throws BancoDadosException
	 */
	public void updateLancamentosBetweenDataAndItemAndCodMov(Long idItem, Date dataInicial, Date dataFinal, List<Long> idsCodMov, int numVlr) throws BancoDadosException {
		// Sets bc02vlr<numVlr> to Decimal 0 on the item's rows in the movement codes and date
		// range, so numVlr 2 writes bc02vlr2.
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(numVlr).append(" = :valor1 ")
					.append("WHERE bc02codmov IN (:idsCodMov) AND bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal ")
					.append(getWherePadrao("AND")).toString());
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("idsCodMov", idsCodMov);
			query.setParametro("valor1", new Decimal(0));
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao alterar os lançamentos por item no intervalo de datas e por cód. movimentação.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera o tipo de documento e o número dos lançamentos (update na tabela Bc02).
	 * 
	 * @param idOrigem - ID do tipo de documento de origem.
	 * @param numOrigem - Número do documento de origem.
	 * @param idDestino - ID do tipo de documento de destino.
	 * @param numDestino - Número do documento de destino.
	 * @throws BancoDadosException
	 */
	public void updateAlteraTipoDocANDNum(Long idOrigem, Integer numOrigem, Long idDestino, Integer numDestino) throws BancoDadosException{
	
		// Moves every row of document (idOrigem, numOrigem) to (idDestino, numDestino) in one
		// UPDATE. Rows already under the destination keys are untouched, and afterwards they share
		// those keys with the moved rows.
		Session session = null;
		try{
			session = openSession();
			// beginTransaction is called explicitly before the UPDATE, and the commit or rollback
			// below ends that transaction.
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02tipo = :ab15idDestino, bc02num = :numDestino " +
		   		   						      "WHERE bc02tipo = :ab15idOrigem AND bc02num = :numOrigem " +
		   		   						      getWherePadrao("AND"));

			query.setParametro("ab15idOrigem", idOrigem);
			query.setParametro("numOrigem", numOrigem);
			
			query.setParametro("ab15idDestino", idDestino);
			query.setParametro("numDestino", numDestino);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar tipo de documento e número dos lançamentos (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	
	}
	
	/**
	 * Acumula valor no campo bc02resbx através do id do lançamento utilizado.
	 * @param idbc02 - id do lançamento utilizado.
	 * @param qtdeLcto - quantidade a acumular.
	 * @throws BancoDadosException
	 */
	public void updateAcumulaValorInBc02resbx(Long idbc02, Decimal qtdeLcto) throws BancoDadosException {
		// Adds qtdeLcto to bc02resbx of one row inside the UPDATE itself, so no prior read of the
		// current value is needed. A stored 10 with qtdeLcto 3 becomes 13.
		Session session = null;
		
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02resbx = bc02resbx + :qtdeLcto " +
		   		   						      "WHERE bc02id = :idbc02 " + 
		   		   						      getWherePadrao("AND"));
			
			query.setParametro("qtdeLcto", qtdeLcto);
			query.setParametro("idbc02", idbc02);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao acumular valor no campo bc02resbx (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Diminui valor no campo bc02resbx através do id do lançamento utilizado.
	 * @param idbc02 - id do lançamento utilizado.
	 * @param qtdeLcto - quantidade a diminuir.
	 * @throws BancoDadosException
	 */
	public void updateDiminuiValorInBc02resbx(Long idbc02, Decimal qtdeLcto) throws BancoDadosException{
		// Mirror of updateAcumulaValorInBc02resbx that subtracts qtdeLcto in SQL, so 13 with 3
		// becomes 10. No lower bound is enforced here.
		Session session = null;
		
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02resbx = bc02resbx - :qtdeLcto " +
		   		   						      "WHERE bc02id = :idbc02 " + 
		   		   						      getWherePadrao("AND"));

			query.setParametro("qtdeLcto", qtdeLcto);
			query.setParametro("idbc02", idbc02);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao diminuir valor no campo bc02resbx (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Anula reserva (setar bc02lctprinc = 2) através do id do lançamento.
	 * @param idbc02 - id do lançamento.
	 * @throws BancoDadosException
	 */
	public void updateAnulaReserva(Long idbc02) throws BancoDadosException{
		// Sets bc02lctprinc to 2 on one row, and the finders that use bc02lctprinc <> 2 or < 2
		// then skip that row.
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02lctprinc = 2 WHERE bc02id = :idbc02 " +
		   				  					  getWherePadrao("AND"));
			
			query.setParametro("idbc02", idbc02);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao anular reserva (update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Anula reserva (setar bc02lctprinc = 2) através do tipo de documento e número do documento.
	 * @param idAb15 - id do tipo de documento.
	 * @param num - número do documento.
	 * @throws BancoDadosException
	 */
	public void updateAnulaReservaByTipoANDNumero(Long idAb15, Integer num) throws BancoDadosException{
		// Sets bc02lctprinc to 2 on every row of one document type and number, whatever value each
		// row held before.
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02lctprinc = 2 WHERE bc02tipo = :idAb15 AND bc02num = :num " +
		   				 					  getWherePadrao("AND"));
			
			query.setParametro("idAb15", idAb15);
			query.setParametro("num", num);
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao anular reserva por tipo e número do documento" +
										  "(update na tabela Bc02).", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera lcto principal do estoque apartir do seu id.
	 * @param idBc02 - id do lançamento utilizado no estoque;
	 * @param lctPrinc - lançamento principal do estoque;
	 * @throws BancoDadosException
	 */
	public void updateLctPrincipalById(Long idBc02, Integer lctPrinc) throws BancoDadosException {
		// Writes any lctPrinc value to one row, with no getWherePadrao clause. It can therefore
		// also give a row set to 2 by the annul methods a different value.
		Session session = null;
	
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02lctprinc = :lctPrinc WHERE bc02id = :idBc02");
			query.setParametro("idBc02", idBc02);
			query.setParametro("lctPrinc", lctPrinc);
			query.executeUpdate();

			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao setar lcto principal do estoque.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Zera valores do lote série por item, lote, série.
	 * 
	 * @param idItem - id do item.
	 * @param filtro - Parâmetros de where pasão o uso de Like.
	 * @throws BancoDadosException
	 */
	public void updateZerarLoteSerie(Long idItem, ParametrosWhere filtro) throws BancoDadosException {
		// Overwrites bc02lote and bc02serie with the string '0' on the item's rows that pass
		// filtro. No getWherePadrao clause is added.
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02lote = :lote, bc02serie = :serie WHERE bc02item = :idItem " + filtro.getWhere("AND"));
			query.setParametro("idItem", idItem);
			query.setParametrosWhere(filtro);
			// The same literal '0' is used for both columns, so rows already holding '0' are
			// simply rewritten.
			query.setParametro("lote", "0");
			query.setParametro("serie", "0");
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao zerar lote série por item, lote, série.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera valor de campo do lcto. Ex coluna, 2 = bc02vlr2
	 * @param idbc02 - id do lançamento utilizado no estoque;
	 * @param valor - Objeto Decimal com o valor;
	 * @param coluna - número que será colocado na coluna vlr Ex (coluna, 2 = bc02vlr2);
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLcto(Long idbc02, Decimal valor, Integer coluna) throws BancoDadosException {
		// Writes valor into bc02vlr<coluna> of one row, so coluna 2 targets bc02vlr2.
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna).append(" = :valor ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor", valor);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera valor de campo do lcto. Ex (campo bc02vlr1 += valor1, campo bc02vlr2 = valor2, campo bc02vlr3 = valor3)
	 * @param idbc02 - id do lançamento no estoque;
	 * @param valor1 - valor a ser acumulado no campo;
	 * @param coluna1 - número que será utilizado como sufixo no nome do campo
	 * @param valor2 - valor a ser gravado no campo;
	 * @param coluna2 - número que será utilizado como sufixo no nome do campo;
	 * @param valor3 - valor a ser gravado no campo;
	 * @param coluna3 - número que será utilizado como sufixo no nome do campo;
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLcto(Long idbc02, Decimal valor1, Integer coluna1, Decimal valor2, Integer coluna2, Decimal valor3, Integer coluna3) throws BancoDadosException {
		// Updates three bc02vlr columns of one row in one statement. coluna1 accumulates, so
		// bc02vlr1 holding 5 plus a valor1 of 2 gives 7, while coluna2 and coluna3 are
		// overwritten.
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna1)
					.append(" = bc02vlr").append(coluna1).append(" + :valor1, ")
					.append("bc02vlr").append(coluna2).append(" = :valor2, ")
					.append("bc02vlr").append(coluna3).append(" = :valor3 ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor1", valor1);
			query.setParametro("valor2", valor2);
			query.setParametro("valor3", valor3);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Altera valor de campo do lcto. Ex (campo bc02vlr4 = valor4, seta os campos famaglut, codaglut, bc02qt e custo)
	 * @param idbc02 - id do lançamento no estoque;
	 * @param famAglut - novo valor para famAglut do lançamento Bc02;
	 * @param codAglut - novo valor para codAglut do lançamento Bc02;
	 * @param valor1 - valor a ser acumulado no campo;
	 * @param coluna1 - número que será utilizado como sufixo no nome do campo
	 * @param valor2 - valor a ser gravado no campo;
	 * @param coluna2 - número que será utilizado como sufixo no nome do campo;
	 * @param valor3 - valor a ser gravado no campo;
	 * @param coluna3 - número que será utilizado como sufixo no nome do campo;
	 * @param valor4 - valor a ser gravado no campo;
	 * @param coluna4 - número que será utilizado como sufixo no nome do campo;
	 * @param qt - Decimal - quantidade para atualizar o campo do lançamento bc02qt;
	 * @param custo - Decimal - valor para atualizar o campo do lançamento do campo bc02custo;
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLctoFamAglutCodAglut(Long idbc02, Long famAglut, String codAglut, Decimal valor1, Integer coluna1, 
			Decimal valor2, Integer coluna2, Decimal valor3, Integer coluna3, Decimal valor4, Integer coluna4,
			Decimal qt, Decimal custo) throws BancoDadosException {
		
		// Uses the same single-statement pattern with four bc02vlr columns, accumulating coluna1
		// and overwriting the other three. It also sets bc02qt, bc02custo, bc02famaglut and
		// bc02codaglut outright.
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna1)
					.append(" = bc02vlr").append(coluna1).append(" + :valor1, ")
					.append("bc02vlr").append(coluna2).append(" = :valor2, ")
					.append("bc02vlr").append(coluna3).append(" = :valor3, ")
					.append("bc02vlr").append(coluna4).append(" = :valor4, ")
					.append("bc02qt = :qt, bc02custo = :custo, ")
					.append("bc02famaglut = :famAglut, bc02codaglut = :codAglut ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor1", valor1);
			query.setParametro("valor2", valor2);
			query.setParametro("valor3", valor3);
			query.setParametro("valor4", valor4);
			query.setParametro("qt", qt);
			query.setParametro("custo", custo);
			query.setParametro("famAglut", famAglut);
			query.setParametro("codAglut", codAglut);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Altera valor de campo do lcto. Ex (campo bc02vlr1 = valor1, bc02qt = valor1, bc02vlr5 = valor5)
	 * @param idbc02 - id do lançamento no estoque;
	 * @param valor1 - quantidade a ser gravada no campo e em bc02qt;
	 * @param coluna1 - número que será utilizado como sufixo no nome do campo
	 * @param valor2 - valor a ser gravado no campo;
	 * @param coluna2 - número que será utilizado como sufixo no nome do campo;
	 * @param valor3 - valor a ser gravado no campo;
	 * @param coluna3 - número que será utilizado como sufixo no nome do campo;
	 * @param valor4 - valor a ser gravado no campo;
	 * @param coluna4 - número que será utilizado como sufixo no nome do campo;
	 * @param valor5 - valor a ser gravado no campo;
	 * @param coluna5 - número que será utilizado como sufixo no nome do campo;
	 * @throws BancoDadosException
	 */
	public void updateAlteraValorLcto(Long idbc02, Decimal valor1, Integer coluna1, Decimal valor2, Integer coluna2, 
			Decimal valor3, Integer coluna3, Decimal valor4, Integer coluna4, Decimal valor5, Integer coluna5) throws BancoDadosException {
		
		// Writes valor1 to both bc02vlr<coluna1> and bc02qt, binding :valor1 once for both
		// placeholders, and overwrites four more bc02vlr columns. Unlike the three-column
		// overload, nothing here is accumulated.
		Session session = null;
	
		try{
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery(new StringBuilder().append("UPDATE Bc02 SET bc02vlr").append(coluna1)
					.append(" = :valor1, bc02qt = :valor1, ")
					.append("bc02vlr").append(coluna2).append(" = :valor2, ")
					.append("bc02vlr").append(coluna3).append(" = :valor3, ")
					.append("bc02vlr").append(coluna4).append(" = :valor4 ")
					.append(", bc02vlr").append(coluna5).append(" = :valor5 ")
					.append("WHERE bc02id = :idbc02 ").append(getWherePadrao("AND")).toString());
			query.setParametro("valor1", valor1);
			query.setParametro("valor2", valor2);
			query.setParametro("valor3", valor3);
			query.setParametro("valor4", valor4);
			query.setParametro("valor5", valor5);
			query.setParametro("idbc02", idbc02);
			
			query.executeUpdate();
			RootDAO.commit(session);
		}
		catch(Exception e){
			RootDAO.rollback(session);
			
			throw new BancoDadosException("Erro ao alterar valor de campo do lcto.", e);
		}
		finally{
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Apaga link de etiqueta com lcto do estoque.
	 * 
	 * @param idbc06 - id da etiqueta Bc06.
	 * @throws BancoDadosException
	 */
	public void updateApagaLinkEtiqueta(Long idbc06) throws BancoDadosException {
		// Clears bc02etiqueta, by binding null, on every row linked to label idbc06; the rows
		// themselves stay in place.
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("UPDATE Bc02 SET bc02etiqueta = :valor WHERE bc02etiqueta = :idbc06 ");
			query.setParametro("valor", null);
			query.setParametro("idbc06", idbc06);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao apagar link de etiqueta com lcto do estoque.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Deleta os lançamentos no estoque a partir dos ids passados.
	 * 
	 * @param bc02ids - Ids dos lancamentos para serem deletados.
	 * @throws BancoDadosException
	 */
	public void deleteLancamentosByIds(List<Long> bc02ids) throws BancoDadosException {
		// Deletes the listed rows by id in one statement with no getWherePadrao clause. It commits
		// on success and rolls back on failure.
		Session session = null;
		
		try {
			session = openSession();
			session.beginTransaction();
			
			Query query = session.createQuery("DELETE FROM Bc02 WHERE bc02id IN (:bc02ids)");
			query.setParametro("bc02ids", bc02ids);
			query.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch(Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar lançamentos por ids.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Builds a query, without running it, that joins rows to Ba111 through bc02num = ba111num and
	 * lists reserved components per batch and process with bc02qt and bc02resbx. It keeps
	 * bc02lctprinc below 2, one status, movement code and document type, batches dated in range
	 * with ba11stat in statusBatch, and items in idsItens.
	 */
	public Query getComponentesReservados(
			final Long status,
			final List<Integer> statusBatch,
			final Long idCodMov,
			final Long idTipoDoc,
			final ParametrosWhere where,
			final Set<Long> idsItens,
			final boolean rastreavel,
			final Date dtIni,
			final Date dtFin
	) {
		Session session = null;
		try {
			// With rastreavel set, only items with ab50rastreavel = 1 under the alias ab50comp
			// stay. The alias is needed because Ab50 is joined twice, once for the component and
			// once as ab50proc for the batch line's item.
			String strRastreavel = rastreavel ? " AND ab50comp.ab50rastreavel = 1 " : "";
			
			session = this.openSession();
			// where.getWhere() without a prefix follows a fixed 'AND ', so where must yield a
			// non-empty condition. getWherePadrao with Ba11.class also applies Ba11's standard
			// filter.
			final Query query =	session.createQuery(
					"SELECT " +
					"ba111num, " + 
					"ba111qtproc, " +
					"ba111qtprocres, " +
					"ab73codigo, " + 
					"ab73descr, " + 
					"ba11data, " +
					"bc02item, " +
					"ab50comp.ab50mps as ab50mpscomp, " +
					"ab50comp.ab50codigo as ab50codigocomp, " +
					"aa50comp.aa50na as aa50nacomp, " +
					"ab50comp.ab50umu as ab50umucomp, " +
					"ab50proc.ab50codigo as ab50codigoproc, " +
					"aa50proc.aa50na as aa50naproc, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15codigo, " +
					"ab15nome, " +
					"bc02num3, " +
					"ab80codigo, " +
					"aa80na, " +
					"bc02qt, " +
					"bc02resbx, " +
					"ba111encdata " +
					"FROM Bc02 " +
					"INNER JOIN Ba111 ON ba111num = bc02num " +
					"INNER JOIN Ba11 ON ba111batch = ba11id " +
					"INNER JOIN Ab73 ON ba111proc = ab73id " +
					"INNER JOIN Ab50 ab50comp ON bc02item = ab50comp.ab50id " +
					"INNER JOIN Aa50 aa50comp ON ab50comp.ab50item = aa50comp.aa50id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +					
					"LEFT JOIN Ab15 ON bc02tipo3 = ab15id " +
					"LEFT JOIN Ab80 ON bc02ent3 = ab80id " +
					"LEFT JOIN Aa80 ON ab80ent = aa80id " +
					"LEFT JOIN Ab50 ab50proc ON ba111item = ab50proc.ab50id " +
					"LEFT JOIN Aa50 aa50proc ON ab50proc.ab50item = aa50proc.aa50id " + 
					"WHERE bc02lctprinc < 2 " +
					"AND bc02stat = :status " +
					"AND bc02codmov = :idCodMov " +
					"AND ba11data BETWEEN :dtIni AND :dtFin " +
					"AND ba11stat IN (:statusBatch) " +
					"AND bc02tipo = :idTipoDoc " +
					"AND " + where.getWhere() + " " +
					"AND bc02item IN (:setIdItens) " + strRastreavel +
					getWherePadrao("AND") +
					getWherePadrao("AND", Ba11.class) +
					" ORDER BY " +
					"ba111num, " +
					"ab73codigo, " +
					"ab50comp.ab50mps, " +
					"ab50comp.ab50codigo, " +
					"bc02lote, " +
					"bc02serie"
			);

			// statusBatch and idsItens are bound to IN lists. dtIni and dtFin bound the batch date
			// ba11data, not the entry date.
			query.setParametro("status", status);
			query.setParametro("statusBatch", statusBatch);
			query.setParametro("idCodMov", idCodMov);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("setIdItens", idsItens);
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(where);
			
			// The Query is handed back unexecuted, with every parameter, including where's,
			// already bound.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Summary form of getComponentesReservados with the same joins and conditions but without the
	 * process item. It groups per item, local, lote, serie, and third-party document and entity,
	 * summing bc02qt and bc02resbx.
	 */
	public Query getComponentesReservadosSintetico(
			final Long status,
			final List<Integer> statusBatch,
			final Long idCodMov,
			final Long idTipoDoc,
			final ParametrosWhere where,
			final Set<Long> idsItens,
			final boolean rastreavel,
			final Date dtIni,
			final Date dtFin
	) {
		Session session = null;
		try {
			// Ab50 is joined only once here, so the rastreavel clause uses the plain column name
			// without an alias.
			String strRastreavel = rastreavel ? " AND ab50rastreavel = 1 " : "";

			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"bc02item, " +
					"ab50mps, " + 
					"ab50codigo, " +
					"aa50na, " +
					"ab50umu, " + 
					"bc02local, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"bc02tipo3, " +
					"ab15codigo, " +
					"ab15nome, " +
					"bc02num3, " +
					"bc02ent3, " +
					"ab80codigo, " +
					"aa80na, " + 
					"SUM(bc02qt) As qt, " + 
					"SUM(bc02resbx) As resbx " + 
					"FROM Bc02 " +
					"INNER JOIN Ba111 ON ba111num = bc02num " +
					"INNER JOIN Ba11 ON ba111batch = ba11id " +
					"INNER JOIN Ab73 ON ba111proc = ab73id " +
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +					
					"LEFT JOIN Ab15 ON bc02tipo3 = ab15id " +
					"LEFT JOIN Ab80 ON bc02ent3 = ab80id " +
					"LEFT JOIN Aa80 ON ab80ent = aa80id " +
					"WHERE bc02lctprinc < 2 " +
					"AND bc02stat = :status " +
					"AND bc02codmov = :idCodMov " +
					"AND ba11data BETWEEN :dtIni AND :dtFin " +
					"AND ba11stat IN (:statusBatch) " +
					"AND bc02tipo = :idTipoDoc " +
					"AND " + where.getWhere() + " " +
					"AND bc02item IN (:setIdItens) " + strRastreavel +
					getWherePadrao("AND") +
					getWherePadrao("AND", Ba11.class) +
					" GROUP BY bc02item, ab50mps, ab50codigo, aa50na, ab50umu, bc02local, ab19codigo, bc02lote, " +
					"bc02serie, bc02tipo3, ab15codigo, ab15nome, bc02num3, bc02ent3, ab80codigo, aa80na " +
					" ORDER BY " +
					"ab50mps, " +
					"ab50codigo, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15codigo, " +
					"bc02num3, " +
					"ab80codigo"
			);
			
			query.setParametro("status", status);
			query.setParametro("statusBatch", statusBatch);
			query.setParametro("idCodMov", idCodMov);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("setIdItens", idsItens);
			query.setParametro("dtIni", dtIni);
			query.setParametro("dtFin", dtFin);
			query.setParametrosWhere(where);
	
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Runs the reserved-component listing for one status, movement code and document type,
	 * narrowed by three more filters. ba111id is returned as subdoc and a constant 1 as pagina in
	 * every row. The fixed text has no date, batch status or item list condition.
	 */
	public ListResultSet findComponentesReservados(
			Long status, 
			Long idCodMov,
			Long idTipoDoc,
			ParametrosWhere where,
			ParametrosWhere filtro1,
			ParametrosWhere filtro2
	) {
		Session session = null;
		try {
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ba111id AS subdoc, " +
					"ba111num, " +
					"ab73codigo, "  +
					"ab73descr, " +
					"ba11data, "  +
					"bc02item, " +
					"ab50mps, " +
					"ab50codigo, " +
					"aa50na, " +
					"ab50umu, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, "  +
					"bc02qt, " +
					"bc02resbx, "  +
					"ba111encdata, " +
					"1 as pagina " +	
					"FROM Bc02 " +
					"INNER JOIN Ba111 ON ba111num = bc02num " +
					"INNER JOIN Ba11 ON ba111batch = ba11id " +
					"INNER JOIN Ab73 ON ba111proc = ab73id " +
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +					
					"WHERE bc02lctprinc < 2 " +
					"AND bc02stat = :status " +
					"AND bc02codmov = :idCodMov " +
					"AND bc02tipo = :idTipoDoc " +
					where.getWhere("AND") +
					filtro1.getWhere("AND") +
					filtro2.getWhere("AND") +
					getWherePadrao("AND") +
					getWherePadrao("AND", Ba11.class) +
					" ORDER BY " +
					"ba111num, " +
					"ab73codigo, " +
					"ab50mps, " +
					"ab50codigo, " +
					"bc02lote, " +
					"bc02serie"
			);

			query.setParametro("status", status);
			query.setParametro("idCodMov", idCodMov);
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametrosWhere(where);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os componentes reservados para um documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds a query, without running it, for the given entry ids with item, document and entity
	 * data, sorted by date, document type code and number.
	 */
	public Query getComponenteRastreavel(List<Long> bc02ids) {
		Session session = null;
		try {
			session = this.openSession();
			final Query query = session.createQuery(
					"SELECT bc02id, bc02item, ab50mps, ab50codigo, aa50na, aa50descr, bc02umd, bc02data, ab15codigo, " +
					"ab15nome, bc02num, bc02dtemis, bc02dtfabric, bc02dtvalid, bc02qt, ab80codigo, aa80na, bc02lote, bc02serie, " +
					"bc02codaglut, bc02famaglut " +
					"FROM Bc02 " +
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"LEFT JOIN Ab15 ON bc02tipo = ab15id " +
					"LEFT JOIN Ab80 ON bc02ent = ab80id " +
					"LEFT JOIN Aa80 ON ab80ent = aa80id " + 
					"WHERE bc02id IN (:bc02ids) " +
					getWherePadrao("AND") +
					" ORDER BY bc02data, ab15codigo, bc02num"
			);
			query.setParametro("bc02ids", bc02ids);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds a query, without running it, that lists item movements over item ids, the date,
	 * movement code and number ranges, six filters, and the lote and serie ranges. agrupamento
	 * picks the leading sort key.
	 */
	public Query getLancamentosByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenUNBetweenLoteBetweenSerie(
			List<Long> ab50ids,
			Date dataInicial, 
			Date dataFinal, 
			Set<Long> ab59ids,
			ParametrosWhere where,
			ParametrosWhere filtro1,
			ParametrosWhere filtro2,
			ParametrosWhere filtro3,
			ParametrosWhere filtro4,		
			Integer numInicial,
			Integer numFinal,
			ParametrosWhere filtro5,
			String loteInicial,
			String loteFinal,
			String serieInicial,
			String serieFinal,
			int agrupamento
	) throws BancoDadosException {
		Session session = null;
		try {						
			// agrupamento maps to the first ORDER BY key: 0 ab50mps and ab50codigo, 1 ab20codigo,
			// 2 ab59codigo, 3 ab80codigoprop, 4 ab19codigo, 5 bc02lote, 6 bc02serie, 7
			// ab15codigoprop, 8 ab36codigo, and anything else ab54codigo. So 4 gives 'ORDER BY
			// ab19codigo, bc02data, bc02id'.
			String ordem1 = agrupamento == 0 ? "ab50mps, ab50codigo" : 
				agrupamento == 1 ? "ab20codigo" :
					agrupamento == 2 ? "ab59codigo"	:
						agrupamento == 3 ? "ab80codigoprop" : 
							agrupamento == 4 ? "ab19codigo" : 
								agrupamento == 5 ? "bc02lote" : 
									agrupamento == 6 ? "bc02serie" : 
										agrupamento == 7 ? "ab15codigoprop" : 
											agrupamento == 8 ? "ab36codigo" : "ab54codigo";
			// The lote clause opens its own parenthesis, so the OR IS NULL widening stays inside
			// it and does not loosen the other AND conditions.
			String clausulaLote = " AND ";			
			clausulaLote += " (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if ((loteInicial == null) || (loteFinal == null)) {
				clausulaLote += "OR bc02lote IS NULL ";
			}
			clausulaLote += ") ";			
			String clausulaSerie = " AND ";			
			clausulaSerie += " (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if ((serieInicial == null) || (serieFinal == null)) {
				clausulaSerie += "OR bc02serie IS NULL ";
			}
			clausulaSerie += ") ";			
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ab50mps, " +
					"ab50codigo, " +
					"aa50na, " +					
					"aa50descr, " +
					"ab50umu, " +
					"ab50abc, " +					
					"ab50tipo, " +
					"ab59codigo, " +
					"ab59descr, " +
					"ab15prop.ab15codigo As ab15codigoprop, " +
					"ab15prop.ab15nome As ab15nomeprop, " +
					"bc02data, " +
					"bc02num, " +
					"ab20codigo, " +
					"ab20nome, " +
					"ab36codigo, " +
					"ab36descr, " +
					"ab80prop.ab80codigo As ab80codigoprop, " +
					"aa80prop.aa80na As aa80naprop, " +
					"ab54codigo, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15terc.ab15codigo As ab15codigoterc, " +
					"ab15terc.ab15nome As ab15nometerc, " +
					"bc02num3, " +
					"ab80terc.ab80codigo As ab80codigoterc, " +
					"aa80terc.aa80na As aa80naterc, " +
					"bc02mov, " +
					"bc02qt, " +					
					"bc02custounit as unitario, " +
					"bc02custo as total " +										
					"FROM Bc02 " +										
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab59 ON bc02codmov = ab59id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +
					"INNER JOIN Ab54 ON bc02stat = ab54id " +
					"LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id " +
					"LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id " +
					"LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id " +
					"LEFT JOIN Ab20 ON bc02cc = ab20id " +
					"LEFT JOIN Ab36 ON bc02un = ab36id " +
					"LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id " +
					"LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id " +
					"LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id " +					
					"WHERE bc02item IN(:ab50ids) " +
					"AND bc02data BETWEEN :dataInicial AND :dataFinal " +
					"AND bc02codmov IN (:ab59ids) " +
					"AND bc02num BETWEEN :numInicial AND :numFinal " +
					filtro1.getWhere("AND") +
					filtro2.getWhere("AND") +
					filtro4.getWhere("AND") +
					filtro3.getWhere("AND") +
					where.getWhere("AND") +
					filtro5.getWhere("AND") +
					clausulaLote +
					clausulaSerie +
					getWherePadrao("AND") +					
					" ORDER BY " + ordem1 +	", bc02data, bc02id"
			);

			// filtro4 is appended before filtro3 in the text, while the bindings follow numeric
			// order. With AND-joined named conditions, neither order changes the result.
			query.setParametro("ab50ids", ab50ids);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
						
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos por ids dos itens, intervalo de datas, c\u00f3digo de movimenta\u00e7\u00e3o, centro de custo, unidade de neg\u00f3cio, local, entidade, documento, n\u00famero de sa\u00edda por item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * This overload adds a second sort key and the bc02dtemis column. Both keys use a mapping that
	 * differs from the first overload's.
	 */
	public Query getLancamentosByItensBetweenDataBetweenCodMovBetweenCCustoBetweenLocalBetweenEntidadeBetweenDocumentoBetweenUNBetweenLoteBetweenSerie(
			List<Long> ab50ids,
			Date dataInicial, 
			Date dataFinal, 
			Set<Long> ab59ids,
			ParametrosWhere where,
			ParametrosWhere filtro1,
			ParametrosWhere filtro2,
			ParametrosWhere filtro3,
			ParametrosWhere filtro4,		
			Integer numInicial,
			Integer numFinal,
			ParametrosWhere filtro5,
			String loteInicial,
			String loteFinal,
			String serieInicial,
			String serieFinal,
			int agrupamento,
			int agrupamento2
			) throws BancoDadosException {
		Session session = null;
		try {		
			// The mapping is: 0 ab50mps and ab50codigo, 1 aa50na, 2 aa50descr, 3 bc02lote, 4
			// bc02serie, 5 ab54codigo, 6 ab19codigo, 7 ab80codigoprop, 8 ab59codigo, 9 ab20codigo,
			// 10 ab15codigoprop, and any other value ab36codigo. So agrupamento 5 with
			// agrupamento2 3 gives 'ORDER BY ab54codigo, bc02lote, bc02data, bc02id'.
			String ordem1 = agrupamento == 0 ? "ab50mps, ab50codigo" :
				agrupamento == 1 ? "aa50na" :
					agrupamento == 2 ? "aa50descr" :
						agrupamento == 3 ? "bc02lote" :
							agrupamento == 4 ? "bc02serie" :
								agrupamento == 5 ? "ab54codigo" :
										agrupamento == 6 ? "ab19codigo" : 
											agrupamento == 7 ? "ab80codigoprop" : 
												agrupamento == 8 ? "ab59codigo" : 
													agrupamento == 9 ? "ab20codigo" : 
														agrupamento == 10 ? "ab15codigoprop" : "ab36codigo";				
			// ordem2 starts with the first key and a comma and then appends the second key from
			// the same mapping, so two equal choices repeat the same column.
			String ordem2 = ordem1 + ", ";	
			ordem2 += agrupamento2 == 0 ? "ab50mps, ab50codigo" :
				agrupamento2 == 1 ? "aa50na" :
					agrupamento2 == 2 ? "aa50descr" :
						agrupamento2 == 3 ? "bc02lote" :
							agrupamento2 == 4 ? "bc02serie" :
								agrupamento2 == 5 ? "ab54codigo" :
										agrupamento2 == 6 ? "ab19codigo" : 
											agrupamento2 == 7 ? "ab80codigoprop" : 
												agrupamento2 == 8 ? "ab59codigo" : 
													agrupamento2 == 9 ? "ab20codigo" : 
														agrupamento2 == 10 ? "ab15codigoprop" : "ab36codigo";
			String clausulaLote = " AND ";			
			clausulaLote += " (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if ((loteInicial == null) || (loteFinal == null)) {
				clausulaLote += "OR bc02lote IS NULL ";
			}
			clausulaLote += ") ";			
			String clausulaSerie = " AND ";			
			clausulaSerie += " (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if ((serieInicial == null) || (serieFinal == null)) {
				clausulaSerie += "OR bc02serie IS NULL ";
			}
			clausulaSerie += ") ";
			session = this.openSession();
			final Query query =	session.createQuery(
					"SELECT " +
					"ab50mps, " +
					"ab50codigo, " +
					"aa50na, " +					
					"aa50descr, " +
					"ab50umu, " +
					"ab50abc, " +					
					"ab50tipo, " +
					"ab59codigo, " +
					"ab59descr, " +
					"ab15prop.ab15codigo As ab15codigoprop, " +
					"ab15prop.ab15nome As ab15nomeprop, " +
					"bc02data, " +
					"bc02num, " +	
					"bc02dtemis, " +
					"ab20codigo, " +
					"ab20nome, " +
					"ab36codigo, " +
					"ab36descr, " +
					"ab80prop.ab80codigo As ab80codigoprop, " +
					"aa80prop.aa80na As aa80naprop, " +
					"ab54codigo, " +
					"ab19codigo, " +
					"bc02lote, " +
					"bc02serie, " +
					"ab15terc.ab15codigo As ab15codigoterc, " +
					"ab15terc.ab15nome As ab15nometerc, " +
					"bc02num3, " +
					"ab80terc.ab80codigo As ab80codigoterc, " +
					"aa80terc.aa80na As aa80naterc, " +
					"bc02mov, " +
					"bc02qt, " +					
					"bc02custounit as unitario, " +
					"bc02custo as total " +										
					"FROM Bc02 " +										
					"INNER JOIN Ab50 ON bc02item = ab50id " +
					"INNER JOIN Aa50 ON ab50item = aa50id " +
					"INNER JOIN Ab59 ON bc02codmov = ab59id " +
					"INNER JOIN Ab19 ON bc02local = ab19id " +
					"INNER JOIN Ab54 ON bc02stat = ab54id " +
					"LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id " +
					"LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id " +
					"LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id " +
					"LEFT JOIN Ab20 ON bc02cc = ab20id " +
					"LEFT JOIN Ab36 ON bc02un = ab36id " +
					"LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id " +
					"LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id " +
					"LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id " +					
					"WHERE bc02item IN(:ab50ids) " +
					"AND bc02data BETWEEN :dataInicial AND :dataFinal " +
					"AND bc02codmov IN (:ab59ids) " +
					"AND bc02num BETWEEN :numInicial AND :numFinal " +
					filtro1.getWhere("AND") +
					filtro2.getWhere("AND") +
					filtro4.getWhere("AND") +
					filtro3.getWhere("AND") +
					where.getWhere("AND") +
					filtro5.getWhere("AND") +
					clausulaLote +
					clausulaSerie +
					getWherePadrao("AND") +					
					" ORDER BY " + ordem2 +	", bc02data, bc02id"
					);
			
			query.setParametro("ab50ids", ab50ids);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("ab59ids", ab59ids);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametrosWhere(where);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametro("loteInicial", loteInicial == null ? "" : loteInicial);
			query.setParametro("loteFinal", loteFinal == null ? "" : loteFinal);
			query.setParametro("serieInicial", serieInicial == null ? "" : serieInicial);
			query.setParametro("serieFinal", serieFinal == null ? "" : serieFinal);
						
			return query;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos por ids dos itens, intervalo de datas, c\u00f3digo de movimenta\u00e7\u00e3o, centro de custo, unidade de neg\u00f3cio, local, entidade, documento, n\u00famero de sa\u00edda por item.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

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
		// Builds a query, without running it, for the selective value listing. Six caller-supplied
		// SQL expressions are spliced in as campo1 to campo6, so that text must be valid SQL over
		// the joined tables. The rows are sorted by item code, date and id.
		Session session = null;
		try {
			// where0006 and where0007 hold the lote and serie range clauses, widened with OR IS
			// NULL when a bound is null.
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

	/**
	 * Copies third-party rows into the work table named by tabela with INSERT ... SELECT, adding
	 * the return date and document from Ea01. Four numeric columns start at 0.0, and
	 * updateValorProvisoria later writes into them. A row qualifies if it is dated on or before
	 * data, or if it has bc02retorno = 2 and its return document was issued on or before data.
	 */
	public void insertLancamentosTerceirosBetweenTipoNumeroItemEntidadeData (String tabela, ParametrosWhere filtroTipo, Integer numInicial, Integer numFinal, Date data, Integer[] mps,
			ParametrosWhere filtroItem, ParametrosWhere filtroEntidade, ParametrosWhere filtroData, Set<Long> ab59Ids) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();

			// tabela is spliced in as text and must name a table with these 31 columns in this
			// order. The INNER JOINs through ab15terc, Ab80 and Aa80 keep only rows with a
			// third-party type and entity.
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
			// executeUpdate runs the whole copy as one statement, and the commit follows. A
			// failure rolls the whole copy back.
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao localizar os lan\u00e7amentos de terceiros por intervalo de tipo, n\u00famero, item, entidade e data para provis\u00f3ria.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Reads the id, movement, bc02retorno, return date and quantity of every row in the work
	 * table, with no filter or order.
	 */
	public ListResultSet findLctosProvisoria (String tabela) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT bc02id, bc02mov, bc02retorno, dataRetorno, bc02qt " + "FROM " + tabela);

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter lan\u00e7amentos de tabela provis\u00f3ria.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Returns each entity, third-party type, number and item group in the work table whose entrada
	 * minus retornado minus consumoTransferencia sums to zero. A group with entrada 10, retornado
	 * 6 and consumoTransferencia 4 nets to 0 and is returned. The four columns match the keys
	 * taken by deleteRegProvisoriaByEntidadeDocItem.
	 */
	public ListResultSet findSaldoEntidadeZeroProvisoria (String tabela) {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab80id, ab15idTerc, bc02num3, ab50id " + " FROM " + tabela + " GROUP BY ab80id, ab15idTerc, bc02num3, ab50id "
					+ " HAVING SUM(entrada - retornado - consumoTransferencia) = 0 ");

			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter saldo entidade zero de tabela provis\u00f3ria.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Writes valor into the column named by campo on the work-table row with the given bc02id.
	 * Both tabela and campo are spliced in as text.
	 */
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

	/**
	 * Deletes every work-table row of one entity, third-party type, number and item in a single
	 * statement.
	 */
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

	/**
	 * Returns a query, without running it, that selects every column of the work table in entity,
	 * third-party document, item, date and id order.
	 */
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
	
	/**
	 * Pages through full Bc02 entities in the date range, 100 per page. setFirstResult gets the
	 * offset pagina * 100 together with the bc02data, bc02id ordering, so page 0 covers rows 0 to
	 * 99 and page 2 starts at row 200.
	 */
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
	
	/**
	 * Returns null at once for a null id. Otherwise it runs the shared specification SQL for that
	 * one entry, with camposExtra added to the column list, and wraps the rows in a MultiMap.
	 */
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
	public Map<String, Object> getCamposIdmEspecificacoes() {
		Session session = null;
		
		try {
			session = openSession();
			
			// WHERE 1=2 is never true, so the statement returns no rows and runs only to read the
			// column metadata of the shared SQL.
			ResultSetControl rsc = session.createQuery(getSQLIDMEspecificacoes("") + " WHERE 1=2").getResultSetControl();
			
			try {
				ResultSetMetaData rsMetaData = rsc.getResultSetMetadata();
				HashMap<String, Object> mapaFinal = new HashMap<String, Object>();
				
				// JDBC numbers columns from 1, hence i + 1. Each upper-cased column label is
				// stored as a key, with the Java class name JDBC reports for that column as its
				// value.
				for (int i = 0; i < rsMetaData.getColumnCount(); i++) {
					mapaFinal.put(rsMetaData.getColumnLabel(i + 1).toUpperCase(), rsMetaData.getColumnClassName(i + 1));
				}
				
				return mapaFinal;
			} finally {
				// The ResultSetControl is closed in its own finally, before the session, whether
				// or not reading the metadata fails.
				rsc.close();
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter campos para cria\u00e7\u00e3o do IDM de especifica\u00e7\u00f5es de lan\u00e7amentos do estoque", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds the shared SELECT over Bc02 with the item, entity and label tables and no WHERE,
	 * which callers append themselves. camposExtra is inserted right after the column list, so a
	 * non-empty value must start with a comma.
	 */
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
		// Lists entry rows (bc02mov bound as 0) with no third-party entity, in the date range and
		// movement codes, whose item class is '03' or '04'. The rows are sorted by issue date,
		// date and id.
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
			// mov is bound as the constant 0 rather than written into the SQL, as the posse and
			// class values are in the other ECF queries.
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
		// Per item, returns the latest bc02data and the summed bc02qt of exits (bc02mov bound as
		// 1) in one aggregation family. The ORDER BY on bc02data uses the MAX alias.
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
		// Lists entry rows with a third-party entity whose status has ab54posse = 0 and whose item
		// class is '03' or '04', in the date range. Each row carries document and aggregation
		// code, and the rows are sorted by issue date, date and id.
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
		// Per item, returns the latest date and the summed quantity of exits (bc02mov 1) of one
		// document type and number.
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
		// Lists entry rows in the date range that carry a bc02itemorigem and whose item class is
		// one of the seven listed codes, sorted by date and id.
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
