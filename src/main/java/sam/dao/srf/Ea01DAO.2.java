package sam.dao.srf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.srf.Ea01;

public class Ea01DAO extends Ea01DAOBase {

    /**
     * Consulta de pedidos de vendas que possuem um determinado valor em uma
     * determinada observação.
     *
     * @param idDoc - Id do documento.
     * @param obs - Valor que deve conter na observação.
     * @return
     */
    public ListResultSet findPedidosObs3(Long idDoc, String obs) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // Only operations 2 and 3 with operation type 2 are considered, restricted to
            // documents linked through Ea018 to idDoc.
            Query query = sessao.createQuery("SELECT ea01id, ea01obs3 "
                + "FROM Ea01 "
                + "WHERE "
                + "ea01oper IN (2,3) AND "
                + "ea01tipooper = 2 AND "
                + "ea01obs3 LIKE :obs3 AND "
                + "ea01id IN (SELECT ea018doc FROM Ea018 WHERE ea018doca = :ea01idDoc) "
                + getWherePadrao("AND"));
            query.setParametro("ea01idDoc", idDoc);
            // The wildcards are added here, so obs is matched anywhere in ea01obs3. Any % or _
            // inside obs also act as wildcards.
            query.setParametro("obs3", "%" + obs + "%");

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter pedidos pela observação do sistema.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém dados necessários para a montagem das informações do IDM.
     *
     * @param ids Ids dos documentos.
     * @return
     */
    public ListResultSet getDadosQRCodeIdmNF(List<Long> ids) {
        Session sessao = null;
        try {
            sessao = openSession();
            Query query = sessao.createQuery(
                " SELECT ea01id, ea01qrcode, ea01ecfserie, ea01chavenfe, ea01protnfe, ea01dtrecnfe, ea01horarecnfe, ea01cancchave, ea01cancqrcode, "
                + "ea01cancdata, ea01canchora "
                + " FROM Ea01 "
                + " WHERE ea01id in (:idsNota) "
                + " ORDER BY ea01id");
            // An empty ids list yields "IN ()". Callers should pass at least one id.
            query.setParametro("idsNota", ids);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados QRCode para a geração do IDM de Notas Fiscais.", e);
        } finally {
            closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do tipo, número e entidade.
     *
     * @param idAb15
     * @param num
     * @param idAb80
     * @return
     */
    public ListResultSet findDocByTipoNumEntidade(Long idAb15, Integer num, Long idAb80) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01ecfserie "
                + "FROM Ea01 "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "WHERE ea01tipo = :idAb15 AND ea01num = :num AND ea01ent = :idAb80 "
                + getWherePadrao("AND")
                + " ORDER BY ea01id DESC");

            query.setParametro("idAb15", idAb15);
            query.setParametro("num", num);
            query.setParametro("idAb80", idAb80);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do tipo, número e entidade.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @param idx2
     * @param idx3
     * @param idx4
     * @return
     */
    public ListResultSet findDocById(Long idEa01, int idx2, int idx3, int idx4) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // The columns ea01vlr plus idx2, idx3 and idx4 are chosen by concatenation, so each
            // index must name an existing value column. Ea012 is an inner join, so a document
            // without an Ea012 row returns nothing.
            Query query = sessao.createQuery(
                "SELECT ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, "
                + "ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, ab80ent.ab80empresa As aa65idEnt, aa64nome, aa601nome, "
                + "aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, ea012despacho, ea012despfrete, "
                + "ea012redespacho, ea012despfretered, aa62cep, ea01obs1, ea01obs4, ea01vlr" + idx2 + ", ea01vlr" + idx3 + ", ea01vlr" + idx4 + " "
                + "FROM Ea01 "
                + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                + "INNER JOIN Ea012 ON ea012doc = ea01id "
                + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                + "LEFT JOIN Aa85 ON ea012veiculo1 = aa85id "
                + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                + "WHERE ea01id = :idEa01 ");

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @param idx2
     * @param idx3
     * @param idx4
     * @param idx5
     * @return
     */
    public ListResultSet findDocById(Long idEa01, int idx2, int idx3, int idx4, int idx5) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // This is the same as the three-index overload, with one more value column, ea01vlr
            // plus idx5.
            Query query = sessao.createQuery(
                "SELECT ea01id, aa65codigo, ab15codigo, ab15nome, ea01num, ea01dtemis, "
                + "ab80ent.ab80codigo as codigoEntidade, aa80ent.aa80na as naEntidade, ab80ent.ab80empresa As aa65idEnt, aa64nome, aa601nome, "
                + "aa85codigo, aa85nome, ab80transp.ab80codigo as codigoTransp, aa80transp.aa80na as naTransp, ea012despacho, ea012despfrete, "
                + "ea012redespacho, ea012despfretered, aa62cep, ea01obs1, ea01obs4, ea01vlr" + idx2 + ", ea01vlr" + idx3 + ", ea01vlr" + idx4 + ", ea01vlr" + idx5 + " "
                + "FROM Ea01 "
                + "INNER JOIN Aa65 ON ea01empresa = aa65id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ab80ent ON ea01ent = ab80ent.ab80id "
                + "INNER JOIN Aa80 aa80ent ON ab80ent.ab80ent = aa80ent.aa80id "
                + "INNER JOIN Ea012 ON ea012doc = ea01id "
                + "LEFT JOIN Aa64 ON ea012eregiao = aa64id "
                + "LEFT JOIN Aa601 ON ea012emunicipio = aa601id "
                + "LEFT JOIN Aa85 ON ea012veiculo1 = aa85id "
                + "LEFT JOIN Ab80 ab80transp ON ea012despacho = ab80transp.ab80id "
                + "LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id "
                + "LEFT JOIN Aa62 ON ea012ecep = aa62id "
                + "WHERE ea01id = :idEa01 ");

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @return
     */
    public ListResultSet findDocById(Long idEa01) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ab80codigo, aa80na "
                + "FROM Ea01 "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "WHERE ea01id = :idEa01 "
                + getWherePadrao("AND"));

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de um documento a partir do id.
     *
     * @param idEa01
     * @param idx2
     * @param idx3
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findDocById(Long idEa01, int idx2, int idx3) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ea01num, ab80id, ab80codigo, aa80na, ab31codigo, ab31nome, ea01dtemis, ea01dtes, ea01vlr" + idx2 + ", ea01vlr" + idx3 + " "
                + "FROM Ea01 "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "LEFT JOIN Ab31 ON ea01condpgto = ab31id "
                + "WHERE ea01id = :idEa01 "
                + getWherePadrao("AND"));

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }

    }

    /**
     * Consulta de dados de um documento a partir do id.
     *
     * @param idEa01
     * @return
     */
    public ListResultSet findDadosDocById(Long idEa01) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            Query query = sessao.createQuery("SELECT ea01id, ea01num, ea01cancdata, ea01aprovdata, ea01atreldata, ea01dtdesbloq "
                + "FROM Ea01 "
                + "WHERE ea01id = :idEa01 "
                + getWherePadrao("AND"));

            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter dados do documento a partir do id.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Consulta de documentos pelo id do sub-documento de produção.
     *
     * @param idSubDoc
     * @return
     */
    public ListResultSet findDocumentosByIdSubDocProducao(Long idSubDoc) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // DISTINCT is needed because each document repeats once per Ea011 item matching the
            // production plan.
            Query query = sessao.createQuery("SELECT DISTINCT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na "
                + "FROM Ea01 "
                + "INNER JOIN Ea011 ON ea011doc = ea01id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "WHERE ea011itemplano IN (SELECT ba10itemplano FROM Ba10 INNER JOIN Ba101 ON ba101docprod = ba10id WHERE ba101subdoc = :idSubDoc "
                + getWherePadrao("AND", Ba10.class) + ")" + getWherePadrao("AND") + " ORDER BY ab15codigo, ea01num");

            query.setParametro("idSubDoc", idSubDoc);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar os documentos pelo id do sub-documento de produção.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtêm os dados para a montagem do IDM de pedidos de venda que originou
     * Sub-documentos de produção que possuem parâmetros passados de forma
     * dinâmica.
     *
     * @param wheres
     * @param auxiliaryWheres
     * @return
     */
    public ListResultSet getDadosIdmPedidosDocumentosSubOs(ParametrosWhere wheres, ParametrosWhere auxiliaryWheres) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();
            // The constant "1 as pagina" gives every row page 1. DISTINCT removes duplicates
            // caused by the multiple item and batch joins.
            Query query = sessao.createQuery("SELECT DISTINCT ba101subdoc, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, 1 as pagina "
                + "FROM Ea01 "
                + "INNER JOIN Ea011 ON ea011doc = ea01id "
                + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                + "INNER JOIN Ab80 ON ea01ent = ab80id "
                + "INNER JOIN Aa80 ON ab80ent = aa80id "
                + "INNER JOIN Ba011 ON ea011itemplano = ba011id "
                + "INNER JOIN Ba10 ON ba10itemplano = ba011id "
                + "INNER JOIN Ba101 ON ba101docprod = ba10id "
                + "INNER JOIN Ba111 ON ba101subdoc = ba111id "
                + "INNER JOIN Ba11 ON ba111batch = ba11id "
                + "WHERE "
                + wheres + auxiliaryWheres.getWhere("AND")
                + getWherePadrao("AND", Ba11.class)
                + " ORDER BY ba101subdoc, ab15codigo, ea01num");

            // Both filter objects must bind their own parameters, or the placeholders they
            // rendered stay unbound.
            query.setParametrosWhere(wheres);
            query.setParametrosWhere(auxiliaryWheres);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar dados dos pedidos/documentos para a geração do IDM de Sub-Documentos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    public ListResultSet findSomaValorBetweenEntidadeCurvaABC(int coluna, int idTipoOper, ParametrosWhere pesquisaGrupo, Integer numDe, Integer numAte, Date dataDe, Date dataAte, ParametrosWhere pesquisaRegras, ParametrosWhere idsIntegracao, int idx2, Integer[] idMpsIndentificado, ParametrosWhere pesquisaArtigos, ParametrosWhere contas, ParametrosWhere tipoNota, ParametrosWhere pesquisaEntidade, ParametrosWhere condicaoPgtService, ParametrosWhere pesquisaEntReplicaService, ParametrosWhere gestor, ParametrosWhere supervisor, ParametrosWhere assistente) {
        Session sessao = null;
        try {
            // The value 99 means "any operation type". In that case the tipoOper clause is left
            // out of the SQL and is also not bound below, so both places must test the same value.
            String param = idTipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

            sessao = openSession();

            // The value column is ea011vlr plus idx2 concatenated into the SQL. idx2 must match an
            // existing column suffix, since it is not a bound parameter.
            Query query = sessao.createQuery("SELECT ab80.ab80id As ab80id, ab80.ab80codigo As ab80codigo, aa80na, SUM(ea011vlr" + idx2 + ") As valor "
                + "FROM Ea01 "
                + "INNER JOIN Ab18 ON ea01pcd = ab18id "
                + "INNER JOIN Ab80 ab80 ON ea01ent = ab80.ab80id "
                + "INNER JOIN Aa80 ON ab80.ab80ent = aa80id "
                + "INNER JOIN Ea011 ON ea011doc = ea01id "
                + "INNER JOIN Ab50 ON ab50id = ea011item "
                + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                + "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
                + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
                + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
                + "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
                + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
                + "WHERE ea01oper = :oper AND " + param + " ea01num BETWEEN :numIni AND :numFin AND "
                + "ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + pesquisaRegras.getWhere("AND") + " AND ea01cancdata IS NULL AND "
                + "ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                + pesquisaArtigos.getWhere("AND") + idsIntegracao.getWhere("AND") + pesquisaGrupo.getWhere("AND")
                + contas.getWhere("AND") + tipoNota.getWhere("AND") + pesquisaEntidade.getWhere("AND") + " AND ("
                + condicaoPgtService.getWhere("") + pesquisaEntReplicaService.getWhere("OR")
                + gestor.getWhere("OR") + supervisor.getWhere("OR")
                + assistente.getWhere("OR") + ") " + getWherePadrao("AND") + " GROUP BY ab80.ab80id, ab80.ab80codigo, aa80na "
                + "ORDER BY valor DESC");

            // The parameter coluna is bound to ea01oper, not to a column index.
            query.setParametro("oper", coluna);
            if (idTipoOper != 99) {
                query.setParametro("tipoOper", idTipoOper);
            }
            query.setParametro("numIni", numDe);
            query.setParametro("numFin", numAte);
            query.setParametro("dtEmisIni", dataDe);
            query.setParametro("dtEmisFin", dataAte);
            query.setParametrosWhere(pesquisaGrupo);
            query.setParametrosWhere(idsIntegracao);
            // idMpsIndentificado fills IN (:mps). An empty array produces an empty IN list.
            query.setParametro("mps", idMpsIndentificado);
            query.setParametrosWhere(pesquisaArtigos);
            query.setParametrosWhere(contas);
            query.setParametrosWhere(tipoNota);
            query.setParametrosWhere(pesquisaEntidade);
            query.setParametrosWhere(pesquisaRegras);
            query.setParametrosWhere(condicaoPgtService);
            query.setParametrosWhere(pesquisaEntReplicaService);
            query.setParametrosWhere(gestor);
            query.setParametrosWhere(supervisor);
            query.setParametrosWhere(assistente);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma de valor por entidade para curva ABC - Ea01.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém o total de amortizações de um adiantamento por data de emissão ou
     * data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @param dataFim
     * @return
     * @throws BancoDadosException
     */
    public Decimal somarAmortizacoes(Long idDa40, boolean byDtEmis, int idx2, Date dataFim) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // With no dataFim the sum covers every amortization of the advance, and no dtInicial
            // parameter is bound. Otherwise only documents strictly before dataFim count, compared
            // by issue date or by entry/exit date according to byDtEmis.
            String param = (dataFim == null) ? "" : (byDtEmis) ? " AND ea01dtemis < :dtInicial " : " AND ea01dtes < :dtInicial ";

            Query query = sessao.createQuery("SELECT SUM(ea01vlr" + idx2 + ") FROM Ea01 "
                + "WHERE ea01oper = :oper AND ea01adiant = :da40id " + param + getWherePadrao("AND"));

            // The operation code follows the date criterion: 1 when summing by issue date and 0
            // when summing by entry/exit date, so the two totals never overlap.
            query.setParametro("oper", (byDtEmis) ? 1 : 0);
            query.setParametro("da40id", idDa40);

            if (dataFim != null) {
                query.setParametro("dtInicial", dataFim);
            }

            // SUM over no matching rows yields a single null row, so callers must expect a null
            // Decimal rather than zero when the advance has no amortizations.
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar adiantamentos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém os documentos que compõem o total de amortizações de um
     * adiantamento por data de emissão ou data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @return
     * @throws BancoDadosException
     */
    public ListResultSet findDocumentosByAdiantamento(Long idDa40, boolean byDtEmis, int idx2) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // Documents are listed chronologically by date and time, by issue or by entry/exit
            // according to byDtEmis. Only the ordering changes, not the filter.
            String group = (byDtEmis) ? "ea01dtemis, ea01hremis" : "ea01dtes, ea01hres";

            Query query = sessao.createQuery("SELECT ea01id, ea01dtemis, ea01dtes, ea01vlr" + idx2 + ", ea01oper, ea01tipooper, ea01tipo, ea01num "
                + "FROM Ea01 "
                + "WHERE ea01adiant = :da40id AND ea01pedatend < 2 " + getWherePadrao("AND") + " ORDER BY " + group);

            query.setParametro("da40id", idDa40);

            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar documentos por adiantamentos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém o total de amortizações de pedidos de um adiantamento por data de
     * emissão ou data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @param dataFim
     * @return
     * @throws BancoDadosException
     */
    public Decimal somarAmortizacoesPedidos(Long idDa40, boolean byDtEmis, int idx2, Date dataFim, Set<Long> ignorados) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // An empty or null set adds no filter, because "NOT IN ()" is invalid SQL. This check
            // and the binding check below must stay in step, since a placeholder without a bound
            // value, or a value without a placeholder, fails the query.
            String semDocFilho = (ignorados == null || ignorados.size() == 0) ? "" : " AND ea01id NOT IN (:ea01Ids) ";;

            String param = (dataFim == null) ? "" : (byDtEmis) ? " AND ea01dtemis < :dtInicial " : " AND ea01dtes < :dtInicial ";

            Query query = sessao.createQuery("SELECT SUM(ea01vlr" + idx2 + ") FROM Ea01 "
                + "WHERE ea01oper = :oper AND ea01adiant = :da40id AND ea01pedAtend < 2 " + semDocFilho + param + getWherePadrao("AND"));

            if (ignorados != null && ignorados.size() > 0) {
                query.setParametro("ea01Ids", ignorados);
            }

            // Orders use codes 3 (by issue date) and 2 (by entry/exit date), unlike
            // somarAmortizacoes, which uses 1 and 0. The pairing must stay consistent with those
            // codes.
            query.setParametro("oper", (byDtEmis) ? 3 : 2);
            query.setParametro("da40id", idDa40);

            if (dataFim != null) {
                query.setParametro("dtInicial", dataFim);
            }

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar amortizações pedidos.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

    /**
     * Obtém o total de amortizações de atendimentos pedidos a partir de um
     * adiantamento por data de emissão ou data de entrada/saída.
     *
     * @param idDa40
     * @param byDtEmis
     * @param idx2
     * @param dataFim
     * @return
     * @throws BancoDadosException
     */
    public Decimal somarAmortizacoesPedidosFaturados(Long idDa40, boolean byDtEmis, int idx2, Date dataFim) throws BancoDadosException {
        Session sessao = null;

        try {
            sessao = openSession();

            // The date filter applies to the fulfilling document (ea01Atend), not to the order, so
            // the cutoff follows when the billing happened.
            String param = (dataFim == null) ? "" : (byDtEmis) ? " AND ea01Atend.ea01dtemis < :dtInicial " : " AND ea01Atend.ea01dtes < :dtInicial ";

            Query query = sessao.createQuery("SELECT SUM(ea01Atend.ea01vlr" + idx2 + ") FROM Ea01 ea01Atend "
                + "INNER JOIN Ea018 ON ea01Atend.ea01id = ea018doca "
                + "INNER JOIN Ea01 ea01Ped ON ea018doc = ea01Ped.ea01id "
                + "WHERE ea01Ped.ea01oper = :oper AND ea01Ped.ea01pedAtend < 2 AND "
                + "(ea01Ped.ea01adiant = :da40id AND ea01Atend.ea01adiant = :da40id) " + param + getWherePadrao("AND", Ea01.class, "ea01Ped"));

            // This uses the same 3/2 code mapping as somarAmortizacoesPedidos, but checked on the
            // order alias.
            query.setParametro("oper", (byDtEmis) ? 3 : 2);
            query.setParametro("da40id", idDa40);

            if (dataFim != null) {
                query.setParametro("dtInicial", dataFim);
            }

            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao somar amortizações atendimentos pedidos faturados.", e);
        } finally {
            RootDAO.closeSession(sessao);
        }
    }

}
