package sam.dao.scq;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scq.base.Bb10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scq.Bb10;

public class Bb10DAO extends Bb10DAOBase {

    /**
     * Retorna uma ficha criada a partir do item, tipo, número, entidade, status, local, lote e série.
     * 
     * @param idItem id do item
     * @param idAb15Tipo id do tipo
     * @param numero número do documento
     * @param idEntidade id da entidade
     * @param idStatusSCE id do status de SCE
     * @param idAb19Local id do local
     * @param lote lote
     * @param serie série
     * @return Ficha criada a partir do item, tipo, número, entidade, status, local, lote e série.
     * @throws BancoDadosException Erro ao localizar ficha criada a partir do item, tipo, número, entidade,
     *                             status, local, lote e série.
     */
    public Bb10 findFichaCriadaByItemTipoNumEntidadeStatusLocalLoteSerie(Long idItem, Long idAb15Tipo,
            Integer numero, Long idEntidade, Long idStatusSCE, Long idAb19Local, String lote, String serie)
            throws BancoDadosException {

        Session session = null;

        try {

            session = openSession();

            // Only open fichas count here: bb10status must be 0 and bb10dtenc must have no closing
            // date. Every Bc02 key field must match exactly. A null lote or serie is still bound
            // with "=" and not turned into IS NULL.
            Query query = session.createQuery("SELECT bb10.* FROM Bb10 INNER JOIN Bc02 ON bc02id = bb10scq"
                                                    + " WHERE bb10item = :ab50id"
                                                        + " AND bc02tipo = :ab15id"
                                                        + " AND bc02num = :num"
                                                        + " AND bc02ent = :ab80id"
                                                        + " AND bc02stat = :ab54id"
                                                        + " AND bc02local = :ab19id"
                                                        + " AND bc02lote = :lote"
                                                        + " AND bc02serie = :serie"
                                                        + " AND bb10status = 0"
                                                        + " AND bb10dtenc IS NULL "
                                                        + getWherePadrao("AND") + "ORDER BY bb10id DESC");

            query.setParametro("ab50id", idItem);
            query.setParametro("ab15id", idAb15Tipo);
            query.setParametro("num", numero);
            query.setParametro("ab80id", idEntidade);
            query.setParametro("ab54id", idStatusSCE);
            query.setParametro("ab19id", idAb19Local);
            query.setParametro("lote", lote);
            query.setParametro("serie", serie);
            // With ORDER BY bb10id DESC and a single row, the most recent matching ficha wins when
            // several exist. The method returns null when nothing matches.
            query.setMaxResults(1);

            return (Bb10) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar ficha criada a partir do item, tipo, número, entidade,"
                    + " status, local, lote e série.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna o último número de lançamento da tabela Bb10.
     * 
     * @throws BancoDadosException Erro ao localizar o último número de lançamento na tabela Bb10.
     *                             
     * @return Último número de lançamento da tabela Bb10.
     */
    public Integer findUltimoNumLcto() throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            // The maximum is taken only over rows that pass the company filter, so each company
            // numbers its own entries. Rows from other companies do not move the next number.
            Query query = session.createQuery("SELECT MAX(bb10num) FROM Bb10 " + getWhereEmpresa("WHERE"));
            
            Integer ultimo = (Integer) query.getUniqueResult(MultiSQLType.INTEGER );
            
            // The name says "último", but the method returns the next free number, not the last
            // one used. With no rows, MAX gives null and numbering starts at 1. If the highest
            // bb10num is 41, the method returns 42.
            return ultimo == null ? 1 : ultimo + 1 ;
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar o último número de lançamento na tabela Bb10.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Verifica se a ficha de inspeção já foi encerrada, buscando através do tipo de documento
     * de inspeção, número, entidade e série de ecf.
     * 
     * @param idTipo id do tipo
     * @param numero Númeor 
     * @param idEntidade id da entidade
     * @param ecfSerie série de ecf
     * 
     * @return número da ficha de inspeção
     * 
     * @throws BancoDadosException Erro ao localizar ficha de inspeção por tipo de documento, número, entidade e ecf série.
     */
    public Integer findFichaEncerradaByTipoAndNumeroAndEntidadeAndEcfSerie(Long idTipo, Integer numero, Long idEntidade, String ecfSerie) 
            throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            // Only closed fichas count here (bb10dtenc is set), and only SCE entries with
            // bc02lctprinc below 2.
            Query query = session.createQuery("SELECT bb10num FROM Bb10 INNER JOIN Bc02 ON bb10scq = bc02id"
                                                    + " WHERE bc02tipo = :idAb15"
                                                        + " AND bc02num = :numero"
                                                        + " AND bc02ent = :idAb80"
                                                        + " AND bc02ecfserie = :ecfSerie"
                                                        + " AND bc02lctprinc < 2"
                                                        + " AND bb10dtenc IS NOT NULL " + getWherePadrao("AND") + " ORDER BY bb10num");
            query.setParametro("idAb15", idTipo);
            query.setParametro("numero", numero);
            query.setParametro("idAb80", idEntidade);
            query.setParametro("ecfSerie", ecfSerie);
            // With ascending ORDER BY bb10num and one row, the lowest ficha number is returned
            // when several are closed. The result is null when none is found, so callers can read
            // null as "not closed".
            query.setMaxResults(1);
            
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar ficha de inspeção por tipo de documento, número, entidade e ecf série.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna uma lista com as fichas de inspeção não encerradas a partir de uma lista de números de fichas, data e item.
     * 
     * @param numeroInicial Número inicial da lista.
     * @param numeroFinal Número final da lista.
     * @param dataInicial Data da emissão da ficha de inspeção a ser usada como filtro, a partir da data a emissão da ficha.
     * @param dataFinal Data da emissão da ficha de inspeção a ser usada como filtro, até a data a emissão da ficha.
     * @param idsMps IDs dos tipos de item (MPS) da ficha de inspeção a ser usada como filtro.
     * @param parametroIDsItem Parâmetros de IDs dos itens a serem usados como filtro na consulta.
     * @return Lista com as fichas de inspeção não encerradas a partir de uma lista de números de fichas, data e item.
     * @throws BancoDadosException Erro ao localizar as fichas de inspeção por número, data e item.
     */
    public ListResultSet findBetweenFichasAndNumeroAndItem(Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, 
                                                                        Integer[] idsMps, ParametrosWhere parametroIDsItem) throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            // The LEFT JOINs on Bc02, Ba111, Ab15, Ab80 and Aa80 keep fichas that have no SCE
            // entry or sub-document. Those columns then come back null. Ab50 and Aa50 are INNER,
            // so each ficha must have an item.
            Query query = session.createQuery("SELECT bb10id,"
                                                    + " bc02id,"
                                                    + " ab50id,"
                                                    + " bb10data,"
                                                    + " bb10num,"
                                                    + " ab50mps,"
                                                    + " ab50codigo,"
                                                    + " aa50na,"
                                                    + " ab50umu,"
                                                    + " ab50uma,"
                                                    + " bb10loteserie,"
                                                    + " bb10qt,"
                                                    + " bb10qtamostra,"
                                                    + " bb10qttolera,"
                                                    + " bb10status,"
                                                    + " bb10dtaprovdata,"
                                                    + " bb10dtenc,"
                                                    + " bb10just,"
                                                    + " ab15codigo,"
                                                    + " ab15nome,"
                                                    + " bc02num,"
                                                    + " ab80codigo,"
                                                    + " aa80na,"
                                                    + " bc02lote,"  
                                                    + " bc02serie,"
                                                    + " ba111num,"
                                                    + " (SELECT MAX(aa29tarefa) FROM Bb101 INNER JOIN Aa291 ON bb101campo = aa291id INNER JOIN Aa29 ON aa291tarefa = aa29id"
                                                        + " WHERE bb101ficha = bb10id) As especificacao"
                                                + " FROM Bb10"
                                                    + " LEFT JOIN Bc02 ON bb10scq = bc02id"
                                                    + " LEFT JOIN Ba111 ON bb10subdoc = ba111id"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " INNER JOIN Aa50 ON ab50item = aa50id"
                                                    + " LEFT JOIN Ab15 ON bc02tipo = ab15id"
                                                    + " LEFT JOIN Ab80 ON bc02ent = ab80id"
                                                    + " LEFT JOIN Aa80 ON ab80ent = aa80id"
                                                + " WHERE bb10dtenc IS NULL"
                                                    + " AND bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND")
                                                + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            // idsMps fills IN (:mps). Only items whose ab50mps is in this array are returned.
            query.setParametro("mps", idsMps);
            // This must run after createQuery, because it binds the placeholders that getWhere
            // wrote into the SQL text.
            query.setParametrosWhere(parametroIDsItem);
            
            return query.getListResultSet();
         
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar as fichas de inspeção por número, data e item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna uma lista com as fichas de inspeção a partir de uma lista de números de fichas, data, item e status.
     * 
     * @param numeroInicial Número inicial da lista.
     * @param numeroFinal Número final da lista.
     * @param dataInicial Data da emissão da ficha de inspeção a ser usada como filtro, a partir da data a emissão da ficha.
     * @param dataFinal Data da emissão da ficha de inspeção a ser usada como filtro, até a data a emissão da ficha.
     * @param idsMps IDs dos tipos de item (MPS) da ficha de inspeção a ser usada como filtro.
     * @param parametroIDsItem Parâmetros de IDs dos itens a serem usados como filtro na consulta.
     * @param parametroEntidades Parâmetros de entidades a serem usados como filtro na consulta.
     * @param parametroLotesSeries Parâmetros de lotes e séries.
     * @param incluirStatus0 Incluir fichas com o status na Inspeção igual a 0.
     * @param incluirStatus1 Incluir fichas com o status na Inspeção igual a 1.
     * @param incluirStatus2 Incluir fichas com o status na Inspeção igual a 2.
     * @param incluirStatus3 Incluir fichas com o status na Inspeção igual a 3.
     * @return Lista com as fichas de inspeção a partir de uma lista de números de fichas, data, item e status.
     * @throws BancoDadosException Erro ao localizar as fichas de inspeção por número, data e item.
     */
    public ListResultSet findBetweenFichasAndNumeroAndItem(Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, 
                    Integer[] idsMps, ParametrosWhere parametroIDsItem, ParametrosWhere parametroEntidades, ParametrosWhere parametroLotesSeries, 
                        boolean incluirStatus0, boolean incluirStatus1, boolean incluirStatus2, boolean incluirStatus3) throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            // The list always starts with -1, so the IN (:status) clause never gets an empty list,
            // even when every flag is false. With all flags false, only rows whose bb10status is
            // -1 can match. For example, incluirStatus1 and incluirStatus3 set to true give [-1,
            // 1, 3].
            List<Integer> status = new ArrayList<Integer>();
            status.add(-1);
            if (incluirStatus0) {
                status.add(0);
            }
            if (incluirStatus1) {
                status.add(1);
            }
            if (incluirStatus2) {
                status.add(2);
            }
            if (incluirStatus3) {
                status.add(3);
            }
            
            session = openSession();
            
            // Bc02 is LEFT JOINed, so fichas with no SCE entry still appear, with bc02lote and
            // bc02serie null. In that case the lote and série filters added through
            // parametroLotesSeries decide whether they are kept.
            Query query = session.createQuery("SELECT bb10id,"
                                                    + " bb10subdoc,"
                                                    + " bc02id,"
                                                    + " ab50id,"
                                                    + " bb10data,"
                                                    + " bb10num,"
                                                    + " ab50mps,"
                                                    + " ab50codigo,"
                                                    + " aa50na,"
                                                    + " ab50umu,"
                                                    + " ab50uma,"
                                                    + " ab50loteserie,"
                                                    + " bb10qt,"
                                                    + " bb10qtamostra,"
                                                    + " ab50txtolera,"
                                                    + " bb10status,"
                                                    + " bb10dtaprovdata,"
                                                    + " bb10dtenc,"
                                                    + " bb10just,"
                                                    + " bc02lote,"
                                                    + " bc02serie"
                                                + " FROM Bb10"
                                                    + " LEFT JOIN Bc02 ON bb10scq = bc02id"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " INNER JOIN Aa50 ON ab50item = aa50id"
                                                + " WHERE bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND") + parametroEntidades.getWhere("AND") + parametroLotesSeries.getWhere("AND")
                                                    + " AND bb10status IN (:status) "  + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", idsMps);
            query.setParametrosWhere(parametroIDsItem);
            query.setParametrosWhere(parametroEntidades);
            query.setParametrosWhere(parametroLotesSeries);
            query.setParametro("status", status);
            
            return query.getListResultSet();
         
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar as fichas de inspeção por número, data e item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna uma lista com os IDs das fichas de inspeção a partir de uma lista de números de fichas, data, item e status.
     * 
     * @param numeroInicial Número inicial da lista.
     * @param numeroFinal Número final da lista.
     * @param dataInicial Data da emissão da ficha de inspeção a ser usada como filtro, a partir da data a emissão da ficha.
     * @param dataFinal Data da emissão da ficha de inspeção a ser usada como filtro, até a data a emissão da ficha.
     * @param idsMps IDs dos tipos de item (MPS) da ficha de inspeção a ser usada como filtro.
     * @param parametroIDsItem Parâmetros de IDs dos itens a serem usados como filtro na consulta.
     * @param parametroEntidades Parâmetros de entidades a serem usados como filtro na consulta.
     * @param parametroLotesSeries Parâmetros de lotes e séries.
     * @param incluirStatus0 Incluir fichas com o status na Inspeção igual a 0.
     * @param incluirStatus1 Incluir fichas com o status na Inspeção igual a 1.
     * @param incluirStatus2 Incluir fichas com o status na Inspeção igual a 2.
     * @param incluirStatus3 Incluir fichas com o status na Inspeção igual a 3.
     * @return Lista com os IDs das fichas de inspeção a partir de uma lista de números de fichas, data, item e status.
     * @throws BancoDadosException Erro ao localizar os ids das fichas de inspeção por número, data e item.
     */
    public List<Long> findIdsBetweenFichasAndNumeroAndItem(Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, 
                    Integer[] idsMps, ParametrosWhere parametroIDsItem, ParametrosWhere parametroEntidades, ParametrosWhere parametroLotesSeries, 
                        boolean incluirStatus0, boolean incluirStatus1, boolean incluirStatus2, boolean incluirStatus3) throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            // As in the overload that returns full rows, -1 keeps the IN (:status) list non-empty
            // when no flag is set. The flags then add 0 to 3 in ascending order, so both methods
            // filter status the same way for the same arguments.
            List<Integer> status = new ArrayList<Integer>();
            status.add(-1);
            if (incluirStatus0) {
                status.add(0);
            }
            if (incluirStatus1) {
                status.add(1);
            }
            if (incluirStatus2) {
                status.add(2);
            }
            if (incluirStatus3) {
                status.add(3);
            }
            
            session = openSession();
            
            // Only Ab50 and Aa50 are joined, with no Bc02. Any entity or lote/série fragment that
            // refers to bc02 columns would name a table this query does not include.
            Query query = session.createQuery("SELECT bb10id"
                                                + " FROM Bb10"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " INNER JOIN Aa50 ON ab50item = aa50id"
                                                + " WHERE bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND") + parametroEntidades.getWhere("AND") + parametroLotesSeries.getWhere("AND")
                                                    + " AND bb10status IN (:status) "  + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", idsMps);
            query.setParametrosWhere(parametroIDsItem);
            query.setParametrosWhere(parametroEntidades);
            query.setParametrosWhere(parametroLotesSeries);
            query.setParametro("status", status);
            
            return query.getList(MultiSQLType.LONG);
         
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar os ids das fichas de inspeção por número, data e item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna a soma da qauntidade do SCE de todas as fichas de inspeção não encerradas com o status de SCE indisponível a partir do id do item.
     * 
     * @param idAb50Item id do item a ser utilizado como filtro.
     * @return Soma da qauntidade do SCE de todas as fichas de inspeção não encerradas com o status de SCE indisponível a partir do id do item.
     * @throws BancoDadosException Erro ao somar quantidade das fichas dos status de SCE indisponíveis nas fichas não encerradas a partir do id do item.
     */
    public Decimal findSomaQtdeSCEIndispFichasNaoEncerradasByIdItem(Long idAb50Item) throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            // Only fichas still open (bb10dtenc null) whose SCE status has ab54disp = 0 are
            // summed. The INNER JOINs drop fichas with no Bc02 or Ab54 row.
            Query query = session.createQuery("SELECT SUM(bb10qt) FROM Bb10 INNER JOIN Bc02 ON bb10scq = bc02id"
                                                + " INNER JOIN Ab54 ON bc02stat = ab54id"
                                                    + " WHERE bb10item = :idItem"
                                                    + " AND bb10dtenc IS NULL"
                                                    + " AND ab54disp = 0 " + getWherePadrao("AND"));
            query.setParametro("idItem", idAb50Item);
            
            Decimal soma = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            // SUM over zero rows yields null, so it is turned into 0. Callers always get a number.
            // An item with no matching fichas gives Decimal 0.
            return soma != null ? soma : new Decimal(0) ;
            
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao somar quantidade das fichas dos status de SCE indisponíveis nas fichas não"
                    + " encerradas a partir do id do item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna uma lista com as fichas de inspeção que ainda não foram aprovadas pelo usuário: BB103.BB103DATA IS NULL para o usuário informado.
     * 
     * @param idUsuario id do usuário para filtrar na consulta as fichas que ainda não foram aprovadas por ele: BB103.BB103DATA IS NULL;
     * @param numeroInicial número inicial da lista;
     * @param numeroFinal número final da lista;
     * @param dataInicial data para busca as fichas de inspeção, a partir da data a emissão da ficha;
     * @param dataFinal data para busca as fichas de inspeção, até a data a emissão da ficha;
     * @param idsMps id do tipo de item (MPS), a ser usado como filtro;
     * @param parametroIDsItem objeto que contem as informações o IDs dos itens a serem usados como filtro na consulta;
     * @param incluirStatus1 se deve incluir ou não as fichas de inspeção com status 1;
     * @param incluirStatus2 se deve incluir ou não as fichas de inspeção com status 2;
     * @param incluirStatus3 se deve incluir ou não as fichas de inspeção com status 3;
     * 
     * @return Lista com as fichas de inspeção não encerradas e não aprovadas cujo registro na Bb103 para o usuário
     *         informado ainda não tem data.
     *          
     * @throws BancoDadosException Erro ao localizar as fichas de inspeção que ainda não foram aprovadas pelo usuário informado.
     */
    public ListResultSet findByUsuarioAndNaoAprovados(Long idUsuario, Integer numeroInicial, Integer numeroFinal, 
                        Date dataInicial, Date dataFinal, Integer[] idsMps, ParametrosWhere parametroIDsItem,
                            boolean incluirStatus1, boolean incluirStatus2, boolean incluirStatus3) throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            // This method has no flag for status 0, so fichas with bb10status 0 are never returned
            // here. The leading -1 keeps IN (:status) valid when all three flags are false.
            List<Integer> status = new ArrayList<Integer>();
            status.add(-1);
            if (incluirStatus1) {
                status.add(1);
            }
            if (incluirStatus2) {
                status.add(2);
            }
            if (incluirStatus3) {
                status.add(3);
            }
            
            session = openSession();
            
            // The INNER JOIN on Bb103 returns one row per ficha and approver row. A ficha with no
            // Bb103 line for this user is not listed.
            Query query = session.createQuery("SELECT bb10id,"
                                                    + " bb10scq,"
                                                    + " bb10subdoc,"
                                                    + " ab50id,"
                                                    + " bb10data,"
                                                    + " bb10num,"
                                                    + " ab50mps,"
                                                    + " ab50codigo,"
                                                    + " aa50na,"
                                                    + " ab50umu,"
                                                    + " ab50uma,"
                                                    + " ab50loteserie,"
                                                    + " bb10qt,"
                                                    + " bb10qtamostra,"
                                                    + " bb10qttolera,"
                                                    + " bb10status"
                                                + " FROM Bb10"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " INNER JOIN Aa50 ON ab50item = aa50id"
                                                    + " INNER JOIN Bb103 ON bb10id = bb103ficha"
                                                + " WHERE bb10status IN (:status)"
                                                    + " AND bb10dtenc IS NULL"
                                                    + " AND bb10dtaprovdata IS NULL"
                                                    + " AND bb103data IS NULL"
                                                    + " AND bb103user = :idUsuario"
                                                    + " AND bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND") + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("idUsuario", idUsuario);
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", idsMps);
            query.setParametrosWhere(parametroIDsItem);
            query.setParametro("status", status);
   
            return query.getListResultSet();
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar as fichas de inspeção que ainda não foram aprovadas pelo usuário"
                    + " informado.", e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Retorna uma lista com as fichas de inspeção não encerradas e aprovadas a partir de uma lista de números de fichas, data e item.
     * 
     * @param numeroInicial Número inicial da lista.
     * @param numeroFinal Número final da lista.
     * @param dataInicial Data da emissão da ficha de inspeção a ser usada como filtro, a partir da data a emissão da ficha.
     * @param dataFinal Data da emissão da ficha de inspeção a ser usada como filtro, até a data a emissão da ficha.
     * @param idsMps IDs dos tipos de item (MPS) da ficha de inspeção a ser usada como filtro.
     * @param parametroIDsItem Parâmetros de IDs dos itens a serem usados como filtro na consulta.
     * @return Lista com as fichas de inspeção não encerradas e aprovadas a partir de uma lista de números de fichas, data e item.
     * @throws BancoDadosException Erro ao localizar as fichas aprovadas de inspeção por número, data e item.
     */
    public ListResultSet findBetweenFichasAprovadasAndNumeroAndItem(Integer numeroInicial, Integer numeroFinal, Date dataInicial, 
                                                Date dataFinal, Integer[] idsMps, ParametrosWhere parametroIDsItem) throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            // This query lists approved fichas that are still open: the approval date is set and
            // the closing date is empty.
            Query query = session.createQuery("SELECT bb10id,"
                                                    + " bb10subdoc,"
                                                    + " bb10scq,"
                                                    + " ab50id,"
                                                    + " bb10data,"
                                                    + " bb10num,"
                                                    + " ab50mps,"
                                                    + " ab50codigo,"
                                                    + " aa50na,"
                                                    + " ab50umu,"
                                                    + " ab50uma,"
                                                    + " bb10qt,"
                                                    + " bb10qtamostra,"
                                                    + " ab50txtolera,"
                                                    + " bb10status,"
                                                    + " bb10dtaprovdata"
                                                + " FROM Bb10"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " INNER JOIN Aa50 ON ab50item = aa50id"
                                                + " WHERE bb10dtenc IS NULL"
                                                    + " AND bb10dtaprovdata IS NOT NULL"
                                                    + " AND bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND")
                                                + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", idsMps);
            query.setParametrosWhere(parametroIDsItem);
            
            return query.getListResultSet();
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar as fichas aprovadas de inspeção por número, data e item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna uma lista com as fichas de inspeção não encerradas, aprovadas, validadas e rejeitadas a partir de uma lista de números de fichas, data e item.
     * 
     * @param numeroInicial Número inicial da lista.
     * @param numeroFinal Número final da lista.
     * @param dataInicial Data da emissão da ficha de inspeção a ser usada como filtro, a partir da data a emissão da ficha.
     * @param dataFinal Data da emissão da ficha de inspeção a ser usada como filtro, até a data a emissão da ficha.
     * @param idsMps IDs dos tipos de item (MPS) da ficha de inspeção a ser usada como filtro.
     * @param parametroIDsItem Parâmetros de IDs dos itens a serem usados como filtro na consulta.
     * @return Lista com as fichas de inspeção não encerradas, aprovadas, validadas e rejeitadas a partir de uma lista de números de fichas, data e item.
     * @throws BancoDadosException Erro ao localizar as fichas de inspeção não encerradas, aprovadas, validadas, rejeitadas por número, data e item.
     */
    public ListResultSet findBetweenFichasNaoEncerradasAprovadasValidadasRejeitadasAndNumeroAndItem(Integer numeroInicial, 
                            Integer numeroFinal, Date dataInicial, Date dataFinal, Integer[] idsMps, ParametrosWhere parametroIDsItem) 
                                throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            Query query = session.createQuery("SELECT bb10id,"
                                                    + " bc02id,"
                                                    + " ab50id,"
                                                    + " bb10data,"
                                                    + " bb10num,"
                                                    + " ab50mps,"
                                                    + " ab50codigo,"
                                                    + " aa50na,"
                                                    + " ab50umu,"
                                                    + " ab50uma,"
                                                    + " bb10qt,"
                                                    + " bb10qtamostra,"
                                                    + " ab50txtolera,"
                                                    + " bb10status,"
                                                    + " bb10just,"
                                                    + " ab54codigo,"
                                                    + " ab19codigo,"
                                                    + " bc02lote,"
                                                    + " bc02serie,"
                                                    + " ab15codigo,"
                                                    + " ab15nome,"
                                                    + " bc02num,"
                                                    + " ab80codigo,"
                                                    + " aa80na,"
                                                    + " ba111id,"
                                                    + " ba111num"
                                                + " FROM Bb10"
                                                    + " LEFT JOIN Bc02 ON bb10scq = bc02id"
                                                    + " LEFT JOIN Ba111 ON bb10subdoc = ba111id"
                                                    + " LEFT JOIN Ab54 ON bc02stat = ab54id"
                                                    + " LEFT JOIN Ab19 ON bc02local = ab19id"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " INNER JOIN Aa50 ON ab50item = aa50id"
                                                    + " LEFT JOIN Ab15 ON bc02tipo = ab15id"
                                                    + " LEFT JOIN Ab80 ON bc02ent = ab80id"
                                                    + " LEFT JOIN Aa80 ON ab80ent = aa80id"
                                                + " WHERE bb10dtenc IS NULL"
                                                    + " AND bb10dtaprovdata IS NOT NULL"
                                                    + " AND bb10status > 0"
                                                    + " AND bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND") + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", idsMps);
            query.setParametrosWhere(parametroIDsItem);
            
            return query.getListResultSet();
         
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar as fichas de inspeção não encerradas, aprovadas, validadas, rejeitadas"
                    + " por número, data e item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna uma lista com os IDs das fichas de inspeção a partir de uma lista de números de fichas, data e item.
     * 
     * @param numeroInicial Número inicial da lista.
     * @param numeroFinal Número final da lista.
     * @param dataInicial Data da emissão da ficha de inspeção a ser usada como filtro, a partir da data a emissão da ficha.
     * @param dataFinal Data da emissão da ficha de inspeção a ser usada como filtro, até a data a emissão da ficha.
     * @param idsMps IDs dos tipos de item (MPS) da ficha de inspeção a ser usada como filtro.
     * @param parametroIDsItem Parâmetros de IDs dos itens a serem usados como filtro na consulta.
     * @return a lista com os IDs das fichas de inspeção a partir de uma lista de números de fichas, data e item.
     * @throws BancoDadosException Erro ao localizar ids das fichas de inspeção por número, data e item.
     */
    public List<Long> findIdsBetweenFichasAndNumeroAndItem(Integer numeroInicial, Integer numeroFinal, Date dataInicial, 
                                                                   Date dataFinal, Integer[] idsMps, ParametrosWhere parametroIDsItem) 
                                                                       throws BancoDadosException {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            // Only the Ab50 join is needed here, because the filters use only ab50mps and the item
            // fragment. Unlike the longer overload, there is no filter on status or closing date.
            Query query = session.createQuery("SELECT bb10id FROM Bb10"
                                                    + " INNER JOIN Ab50 ON bb10item = ab50id"
                                                    + " WHERE bb10num BETWEEN :numInicial AND :numFinal"
                                                    + " AND bb10data BETWEEN :dataInicial AND :dataFinal"
                                                    + " AND ab50mps IN (:mps) " + parametroIDsItem.getWhere("AND")
                                                + getWherePadrao("AND")
                                                + " ORDER BY bb10num, bb10data");
            query.setParametro("numInicial", numeroInicial);
            query.setParametro("numFinal", numeroFinal);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", idsMps);
            query.setParametrosWhere(parametroIDsItem);
            
            return query.getList(MultiSQLType.LONG);
        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar ids das fichas de inspeção por número, data e item.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna o campo da entidade bb10id, a partir do campo com o mesmo nome e tipo da tabela BC02.
     * 
     * @param idBc02 ID da BC02.
     * @return Retorna o bb10id da ficha de inspeção que possuí o lançamento de SCE (BC02ID) em questão.
     * @throws BancoDadosException Erro ao localizar id da ficha de inspeção a partir do id do lcto de SCE.
     */
    public Long findIdByIdSCE(Long idBc02) throws BancoDadosException {

        Session session = null;
        try {

            session = openSession();

            // No company filter is applied here, unlike most methods in this class, so the lookup
            // covers every row with this bb10scq.
            Query query = session.createQuery("SELECT bb10id FROM Bb10 WHERE bb10scq = :idBc02 ");
            query.setParametro("idBc02", idBc02);
            // If more than one ficha points to the same SCE entry, only one id is returned, and no
            // ORDER BY fixes which. Null means no ficha is linked.
            query.setMaxResults(1);

            return (Long) query.getUniqueResult(MultiSQLType.LONG);

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar id da ficha de inspeção a partir do id do lcto de SCE.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Retorna os ids das fichas de inspeção a partir dos ids da tabela BC02.
     * 
     * @param idsBc02SCE Ids da BC02.
     * @return Retorna a lista com os ids das fichas de inspeção a partir dos ids da tabela BC02.
     * @throws BancoDadosException Erro ao localizar ids das fichas de inspeção a partir dos ids dos lctos de SCE.
     */
    public List<Long> findIdsByIdsSCE(List<Long> idsBc02SCE) throws BancoDadosException {

        Session session = null;
        try {

            session = openSession();

            // No company filter is applied here. The result order is not fixed because there is no
            // ORDER BY.
            Query query = session.createQuery("SELECT bb10id FROM Bb10 WHERE bb10scq IN (:bc02ids) ");
            query.setParametro("bc02ids", idsBc02SCE);

            return query.getList(MultiSQLType.LONG);

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar ids das fichas de inspeção a partir dos ids dos lctos de SCE.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Retorna uma lista com os ids das fichas de inspeção a partir do id do item, lote e série a partir da BC02.
     * 
     * @param idAb50Item ID do item.
     * @param lote lote.
     * @param serie série.
     * @return Lista com os ids das fichas de inspeção a partir do id do item, lote e série a partir da BC02.
     * @throws BancoDadosException Erro ao localizar ids das fichas de inspeção a partir do item, lote e série.
     */
    public List<Long> findIdsByItemAndLoteAndSerie(Long idAb50Item, String lote, String serie) throws BancoDadosException {

        Session session = null;
        try {

            // A null lote or serie removes that filter entirely; it does not look for rows whose
            // column is null. With lote "L1" and serie null, only bb10item and bc02lote are
            // checked.
            String parLote = lote != null ? " AND bc02lote = :lote " : "";
            String parSerie = serie != null ? " AND bc02serie = :serie " : "";

            session = openSession();

            // The INNER JOIN on Bc02 means fichas with no SCE entry are never returned, whatever
            // filters are given.
            Query query = session.createQuery("SELECT bb10id FROM Bb10 INNER JOIN Bc02 ON bb10scq = bc02id"
                                                + " WHERE bb10item = :idAb50 "
                                                    + parLote + parSerie + getWherePadrao("AND"));

            query.setParametro("idAb50", idAb50Item);
            // Parameters are bound only when their fragment was added above. The two null checks
            // must stay in step with parLote and parSerie, or a placeholder ends up unbound or a
            // parameter ends up with no placeholder.
            if ( lote != null ) {
                query.setParametro("lote", lote);
            }
            if ( serie != null ) {
                query.setParametro("serie", serie);
            }
 
            return query.getList(MultiSQLType.LONG);

        } catch ( Exception e ) {
            throw new BancoDadosException("Erro ao localizar ids das fichas de inspeção a partir do item, lote e série.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Deleta os registros da tabela BB10 a partir dos seus IDs.
     * 
     * @param idsBB10 a lista com os ids das fichas de inspeção que serão deletados.
     * @throws BancoDadosException Erro ao deletar fichas de inspeção.
     */
    public void deleteByIds(List<Long> idsBB10) throws BancoDadosException {
        
        Session session = null;
        
        try {
        
            session = openSession();
            // The delete runs inside its own transaction. It is committed only after executeUpdate
            // succeeds.
            session.beginTransaction();
            
            Query query = session.createQuery("DELETE FROM Bb10 WHERE bb10id IN (:bb10ids)");
            // Every id in the list goes into a single IN clause, so the whole list is deleted in
            // one statement.
            query.setParametro("bb10ids", idsBB10);
            query.executeUpdate();
            
            RootDAO.commit(session);
            
        } catch ( Exception e ) {
            // On any failure the transaction is rolled back before the error is wrapped, so a
            // partial delete is not kept.
            RootDAO.rollback(session);
            throw new BancoDadosException("Erro ao deletar fichas de inspeção.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds the query for the given ficha ids with its parameter set and returns it without
     * running it. Rows come in bb10num order, and no company filter is applied.
     */
    public Query getFichasInspecao(List<Long> idsBb10) {
        
        Session session = null;
        
        try {
            
            session = openSession();
            
            Query query = session.createQuery("SELECT bb10id,"
                                                    + " bb10num,"
                                                    + " bb10data,"
                                                    + " ab50mps,"
                                                    + " ab50codigo,"
                                                    + " aa50na,"
                                                    + " ab50umu,"
                                                    + " bc02qt,"
                                                    + " bc02lote,"
                                                    + " bc02serie,"
                                                    + " ab50uma,"
                                                    + " bb10qt,"
                                                    + " bb10qtamostra,"
                                                    + " bb10status,"
                                                    + " bb10just,"
                                                    + " bb10dtenc,"
                                                    + " bb10dtaprovdata "
                                                + "FROM BB10 "
                                                + "LEFT JOIN Bc02 ON bb10scq = bc02id "
                                                + "LEFT JOIN Ba111 ON bb10subdoc = ba111id "
                                                + "INNER JOIN Ab50 ON bb10item = ab50id "
                                                + "INNER JOIN Aa50 ON ab50item = aa50id "
                                                + "WHERE bb10id IN (:bb10ids) "
                                                + "ORDER BY bb10num");
            
            query.setParametro("bb10ids", idsBb10);
            
            return query;
           
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Builds, without running, the detailed query for one ficha.
     */
    public Query getFichaInspecao(Long idBb10) {
        
        Session session = null;

        try {

            session = openSession();

            Query query = session.createQuery("SELECT bb10id,"                                                
                                                + " bb10num,"
                                                + " bb10data,"
                                                + " ab50mps,"
                                                + " ab50codigo,"
                                                + " aa50descr,"
                                                + " aa50na,"
                                                + " ab50umu,"
                                                + " bc02qt,"
                                                + " bc02lote,"
                                                + " bc02serie,"
                                                + " ab50uma,"
                                                + " bb10qt,"
                                                + " bb10qtamostra,"
                                                + " bb10status,"
                                                + " bb10just,"
                                                + " bb10dtaprovdata,"
                                                + " bb10obs,"
                                                + " aa30enc.aa30nome As usernomeenc,"
                                                + " bb10dtenc,"
                                                + " bb10hrenc,"
                                                + " aa30lct.aa30nome As usernomelct,"
                                                + " bb10dtlct,"
                                                + " bb10hrlct,"
                                                + " ab15codigo As ab15codigoEnt,"
                                                + " ab15nome As ab15nomeEnt,"
                                                + " bc02num As numDocEnt,"
                                                + " ab80codigo As ab80codigoEnt,"
                                                + " aa80na As aa80naEnt,"
                                                + " ba11num,"
                                                + " ba11data,"
                                                + " ba11ident,"
                                                + " ba111num,"
                                                + " ba111qtproc,"
                                                + " ba111encdata,"
                                                + " ab73codigo,"
                                                + " ab73descr "
                                                + "FROM BB10 "
                                                + "LEFT JOIN Bc02 ON bb10scq = bc02id "
                                                + "LEFT JOIN Ba111 ON bb10subdoc = ba111id "
                                                + "INNER JOIN Ab50 ON bb10item = ab50id "
                                                + "INNER JOIN Aa50 ON ab50item = aa50id "
                                                + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
                                                + "LEFT JOIN Ab80 ON bc02ent = ab80id "
                                                + "LEFT JOIN Aa80 ON ab80ent = aa80id "
                                                + "LEFT JOIN Aa30 aa30enc ON bb10userenc = aa30enc.aa30id "
                                                + "LEFT JOIN Aa30 aa30lct ON bb10userlct = aa30lct.aa30id "
                                                + "LEFT JOIN Ba11 ON ba111batch = ba11id "
                                                + "LEFT JOIN Ab73 ON ba111proc = ab73id "                                                
                                                + "WHERE bb10id = :idBb10 ");

            query.setParametro("idBb10", idBb10);

            return query;

        } finally {
            RootDAO.closeSession(session);
        }
    }

}
