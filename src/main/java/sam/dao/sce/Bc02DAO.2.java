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
import sam.vo.sce.Bc02;

/**
 * DAO for Bc02 rows. Every finder opens its own session, wraps any exception (runtime ones too) in
 * a BancoDadosException with a message naming the filters, and closes the session in the finally
 * block. A caller therefore only ever sees BancoDadosException from these methods.
 */
public class Bc02DAO extends Bc02DAOBase {

    /**
     * Lists Bc02 rows, joined with Ab50 and Ab59, that fall between dtInicial and dtFinal, with
     * ab50mps in mps, filtered further by the caller-built conditions in paramAux and params. Both
     * ParametrosWhere arguments must be non-null. A null one fails inside the try and comes back
     * as a BancoDadosException.
     */
    public List<Bc02> findLctosByBetweenDataMovimItem(Integer[] mps, ParametrosWhere params,
	    ParametrosWhere paramAux, Date dtInicial, Date dtFinal) throws BancoDadosException {
	Session session = null;
	List<Bc02> lctos = null;

	try {
	    session = openSession();
	    
	    // paramAux's text goes right after the "AND " ending the date condition, and "AND ab50mps"
	    // is appended straight after it. So it must be one complete condition, with no leading
	    // AND, ending in a space.
	    String sp2 = paramAux.getWhere();	 
	    // params' text is followed directly by the standard filter from getWherePadrao("AND"). So
	    // it must be a complete condition that needs no trailing connector of its own.
	    String sp = params.getWhere();
	    // The trailing "AND " is required because sp2 is appended with no connector in front of
	    // it.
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
	    // Rows sort by movement date, then by codes from the joined tables, so one day's entries
	    // stay grouped.
	    sql.append(" ORDER BY bc02data, ab59codigo, ab50mps, ab50codigo");
	    
	    Query query = session.createQuery(sql.toString());
	    query.setParametro("dtInicial", dtInicial);
	    query.setParametro("dtFinal", dtFinal);
	    // The whole array is bound to the IN list.
	    query.setParametro("mps", mps);
	    // Binds the named placeholders that appear in the text taken from params and paramAux. Any
	    // placeholder in that text must have a value here, or the query fails.
	    query.setParametrosWhere(params);
	    query.setParametrosWhere(paramAux);
	    
	    lctos = query.getList(MultiSQLType.ENTIDADE);

	    return lctos;
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar lançamentos - Bc02.", e);
	} finally {
	    // Also runs when openSession itself threw, so session can be null here.
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Returns only the ids of rows matching item, tipo, num and movimentacao whose lote differs
     * from the given one. Rows with bc02lctprinc equal to 2 are excluded.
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
	    	// Under SQL rules an inequality against NULL is never true. A null lote argument
	    	// returns no rows, and rows whose bc02lote is NULL never match either.
	    	sql.append(" AND bc02lote <> :lote");
	    	sql.append(" AND bc02mov = :movimentacao");
	    	sql.append(" AND bc02lctprinc <> 2");
	    	// The standard filter is joined with AND after a space, because the previous fragment
	    	// has no trailing space.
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
     * Returns a column projection with location, status, tipo3 and entity codes, not entities.
     * Ab15, Ab80 and Aa80 are LEFT joined, so rows without bc02tipo3 or bc02ent3 still appear with
     * null codes.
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
	    // Uses "< 2" here, where the other finders use "<> 2". Values above 2 are excluded as
	    // well, so the two filters are not interchangeable.
	    sql.append(" AND bc02lctprinc < 2");
	    sql.append(" " + getWherePadrao("AND"));
	    sql.append(" ORDER BY bc02data, bc02lote, bc02serie, ab54codigo, ab19codigo");
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("status", status);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	    // Parameters are bound by name, so their order here need not follow the SQL.
	    query.setParametro("mov", mov);
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, movimentação, status, tipo e número.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Projection joined to item data through Ab50 and Aa50. All joins are INNER, so a row missing
     * any referenced record is dropped. No bc02lctprinc filter is applied here.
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
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, movimentação, status, tipo e número.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Columns come straight from Bc02 with no joins and no ORDER BY, so the row order is not
     * guaranteed. Every argument is an equality filter, and a null argument matches no rows.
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
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, status, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }
    
    /**
     * Same filters as the previous method, plus the codes from the joined tables. The result is
     * ordered so that lots and series come out grouped.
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
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, status, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * local, lote and serie are optional. A null value leaves that filter out completely, rather
     * than matching NULL columns.
     */
    public ListResultSet findLancamentosByIdItemAndCodMovAndStatusLocalLoteSerieAndTipoAndNumAndEntidadeAndEcfSerie(Long idItem,
	    Long idCodMov, Long status, Long local, String lote, String serie,
	    Long idTipo, Integer num, Long idEnt, String ecfSerie)
	    throws BancoDadosException {
	Session session = null;
		
	try {
	    session = openSession();
	    	    
	    // Each optional fragment adds a placeholder. The binding below has to use the same null
	    // checks, or the query ends up with an unbound or an unused parameter.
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
	    // Ordering by id gives a stable order for callers that walk the rows.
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
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, status, local, lote, série, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }
    
    /**
     * Same as the item-scoped variant but across all items. It also returns ecfserie and the order
     * fields tipoped and numped.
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
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por código de movimentação, status, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
	}
    }
    
    /**
     * Has no status, entity or bc02lctprinc filter, so rows of every bc02lctprinc value come back.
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
	    // The trailing space is harmless, because the next fragment starts with its own space.
	    sql.append(" AND bc02codmov = :idCodMov ");
	    sql.append(" AND bc02tipo = :idTipo");
	    sql.append(" AND bc02num = :num");
	    sql.append(" " + getWherePadrao("AND"));
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    query.setParametro("idCodMov", idCodMov);
	    query.setParametro("idTipo", idTipo);
	    query.setParametro("num", num);
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por item, código de movimentação, tipo e número.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Projection across all items that also carries bc02pm. It has no ORDER BY.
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
	        	
	    return (ListResultSet) query.getListResultSet();
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar os lançamentos por código de movimentação, tipo, número, entidade e ecf série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Same filters as the method above, but returns full Bc02 entities instead of a column
     * projection.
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
     * Filters on tipo, num, entity, ecfserie and item. With no ORDER BY, which matching row is
     * returned when several match is not defined by SQL.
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
	    // Caps the result at one row before getUniqueResult is called.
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
     * Finds the first row for the item with bc02mov 0 and bc02lctprinc 1 that matches lote and
     * serie.
     */
    public Bc02 findLancamentoPrincipalEntradaByItemAndLoteAndSerie(Long idItem,
	    String lote, String serie) throws BancoDadosException {
	Session session = null;
		
	try {
	    // Here a null lote or serie matches only rows whose column IS NULL, unlike the optional
	    // filters at 274. Non-null values are compared case-insensitively, so "ab1" matches "AB1".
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
	    // Together with setMaxResults(1), this ordering makes the earliest row by date the one
	    // returned, with the lowest id breaking ties.
	    sql.append(" ORDER BY bc02data, bc02id");	
	    
	    Query query = session.createQuery(sql.toString());
	    
	    query.setParametro("idItem", idItem);
	    
	    // A placeholder exists only in the UPPER branch, so it is bound only when the value is
	    // non-null.
	    if (lote != null)
	        query.setParametro("lote", lote);
	    
	    if (serie != null)
	        query.setParametro("serie", serie);
	    
	    query.setMaxResults(1);
	        	
	    return (Bc02) query.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao localizar o lançamento principal de entrada por item, lote e série.", e);
	} finally {
	    RootDAO.closeSession(session);
        }
    }
    
    /**
     * Same filters and ordering as the single-row version, but returns every match oldest first,
     * or an empty list.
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
}
