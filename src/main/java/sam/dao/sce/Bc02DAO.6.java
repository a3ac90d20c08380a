package sam.dao.sce;

import sam.dao.sce.base.Bc02DAOBase;
import sam.types.MultiSQLType;

public class Bc02DAO extends Bc02DAOBase
{
  
    /**
     * Returns item rows of one document (tipo, number, entidade, ECF series) restricted to
     * movement mov, ordered by bc02id so entry order is kept. bc02lctprinc below 2 is the filter
     * behind the "not annulled" wording of the error message.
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
            // Every failure, including one from openSession, is rethrown as BancoDadosException
            // with the cause attached.
            throw new sam.kernel.exceptions.BancoDadosException("Erro ao localizar os lançamentos não anulados por tipo de documento, número, entidade e ecf série e movimentação.", e);
        }
        finally 
        { 
            // Runs on every path, including after the return expression has been evaluated, so the
            // session is closed after the rows are read.
            sam.dao.kernel.RootDAO.closeSession(session);
        }
    }


    /**
     * Same document filter as the method above but across all movements; rows are grouped by item,
     * lote, serie, local and status codes so equal combinations come out adjacent.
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
     * Sums bc02qt over the given movement codes and an inclusive date range. SUM over no rows
     * gives null, which is returned as zero, so the caller always gets a number.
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
            // The list is expanded into the IN clause; an empty list yields an IN with no values,
            // which the database may reject, surfacing as BancoDadosException.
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
     * Returns quantity and cost sums as one row; unlike the Decimal variants no null-to-zero step
     * is applied, so with no matching rows both columns may be null.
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
     * Sums bc02custo rather than bc02qt under the same filters as
     * findSomaLancamentosByItemAndCodMovAndMovBetweenData, with the same zero default.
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
     * Runs the same query as findSomaLancamentosByItemAndCodMovAndMovBetweenDataCusto; both return
     * the bc02custo sum.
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
     * Sums bc02custo across every item matched by ab50mps plus the caller's extra where
     * conditions, so it spans a range of items instead of one.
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
     * Strictly before data, newest first with bc02id breaking ties on the same date, limited to
     * one, so this is the last entry preceding the given day, or an empty result.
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
     * Reads the column named by campo from the latest entry on or before data; returns null when
     * no entry exists, with no zero default.
     */
    public sam.types.Decimal findUltimoPrecoByItemANDDataMenorIgualInformada(Long idItem, java.util.Date data, String campo) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            // campo is concatenated into the query text, so it must be a column name chosen by the
            // caller and never user input.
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
     * Both bounds are inclusive, so it returns the date of the newest matching entry dated on or
     * before data; with no match the result is whatever getUniqueResult yields for an empty query,
     * not a default date.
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
                                    " AND bc02tipo3 = :tipo3 AND bc02num3 = :num3 AND bc02ent3 = :ent3 AND bc02codmov IN (:ab59ids) "
                                    + getWherePadrao("AND") + " ORDER BY bc02data DESC, bc02id DESC");
            query.setParametro("idItem", idItem);
            query.setParametro("data", data);
            query.setParametro("ab59ids", idsCodMov);
            query.setParametro("status", idStatus);
            query.setParametro("local", idLocal);
            // Binding lote when it is null would name a placeholder the IS NULL form of the query
            // does not contain.
            if (lote != null) 
            { 
                query.setParametro("lote", lote);
            }
            if (serie != null) 
            { 
                query.setParametro("serie", serie);
            }
            query.setParametro("tipo3", idTipo3);
            query.setParametro("num3", num3);
            query.setParametro("ent3", idEnt3);
            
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
     * Same as the previous price lookup but with a strict bound, so entries dated exactly on data
     * are excluded; null when nothing precedes it.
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
    
    /**
     * tipoPreco picks the column: 0 bc02pm, 1 bc02custo, 2 bc02maior, 3 bc02menor, 4 bc02ultimo, 5
     * bc02precolivre; any other value falls back to bc02vlr plus numVlr, so tipoPreco 9 with
     * numVlr 3 reads bc02vlr3. There is no item filter, so the row comes from the whole table.
     */
    public sam.types.Decimal findPrecoByDataMenorIgual(java.util.Date data, int tipoPreco, int numVlr) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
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
            // The column name is concatenated into the query text, so campo must be one of the
            // names chosen above; numVlr only matters when tipoPreco is outside 0 to 5.
            sam.orm.Query query = session.createQuery("SELECT " + campo + " FROM Bc02 " +
                                                      "WHERE bc02data <= :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data DESC");
            query.setParametro("data",   data);
            query.setMaxResults(1);
            sam.types.Decimal valor = (sam.types.Decimal)query.getUniqueResult(MultiSQLType.DECIMAL);
            // An empty result is reported as zero, so a caller cannot tell no entry from a zero
            // price.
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
     * MAX over an empty range gives null, which is turned into zero below; numVlr is concatenated
     * into the column name bc02vlr, e.g. 2 gives bc02vlr2.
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

    public sam.types.Decimal findMaxMaiorPrecoByDataMenorIgual(java.util.Date data, int numVlr) throws sam.kernel.exceptions.BancoDadosException
    {
        sam.orm.Session  session                                = null;
        
        try
        {
            session   = openSession();
            // Ascending on both keys with a limit of one returns the value from the earliest date
            // on or before data, taking the smallest value on that date, despite the method name.
            sam.orm.Query query = session.createQuery("SELECT bc02vlr" + numVlr + " as valor FROM Bc02 " +
                                                      "WHERE bc02data <= :data " + 
                                                      getWherePadrao("AND") + " ORDER BY bc02data, valor");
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
     * Limits to entries whose status has ab54posse equal to inventario and to entidade idEnt3,
     * taking the latest on or before data; may return null.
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
     * Ascending order takes the first (oldest) matching entry of the document, not the latest;
     * null when none matches.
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
     * Returns the ids of all entries from data onward in chronological order with bc02id as
     * tie-breaker, so callers can process them in the order they were posted.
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
}
