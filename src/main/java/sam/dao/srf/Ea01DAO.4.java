package sam.dao.srf;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.srf.Ea01;

/**
 * DAO for Ea01 queries; every method opens its own session and closes it in finally, so no session
 * outlives a call.
 */
public class Ea01DAO extends Ea01DAOBase {

    /**
     * Seleciona documentos de um determinado tipo por transportadora de despacho/redespacho
     * de acordo com um intervalo de data de emissão.
     *
     * @param idTipo Id do tipo de documento.
     * @param where Relaciona tipo de ENTIDADE e os ids.
     * @param idTransp Id da transportadora a ser pesquisada de acordo com o parâmetro em controle.
     * @param controle Indica qual tipo de profissional de transportadora pesquisar: 0 - despacho / 1 - redespacho.
     * @param inicial Data de emissão inicial a ser pesquisada.
     * @param fim Data de emissão final a ser pesquisada.
     * @param contendo Se verdadeiro, exige que não haja registros Ea09 do controle; se falso, que haja.
     * @param tipoRemente Número da primeira coluna de valor (ea01vlr) a ser retornada.
     * @param tipoVolume Número da segunda coluna de valor (ea01vlr) a ser retornada.
     * @return Documentos encontrados.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findByTipoANDDespachoRedespacho(Long idTipo, ParametrosWhere where, Long idTransp, int controle, Date inicial, Date fim, boolean contendo, int tipoRemente, int tipoVolume) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // The value column names are built by concatenating tipoRemente and tipoVolume, so
            // each must match an existing ea01vlr column; with tipoRemente 3 and tipoVolume 7 the
            // select ends in "ea01vlr3, ea01vlr7". Any controle other than 0 is treated as
            // redespacho, both for the carrier column and for the freight column.
            Query query = session.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, ea01vlr" + tipoRemente + ", ea01vlr" + tipoVolume + " FROM Ea01 " +
                "INNER JOIN Ea012 ON ea012doc = ea01id " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                "INNER JOIN Ab80 ON ea01ent = ab80id " +
                "INNER JOIN Aa80 ON ab80ent = aa80id " +
                "WHERE ea01tipo = :idAb15 AND " + (controle == 0 ? "ea012despacho" : "ea012redespacho") + " = :idAb80transp AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND " + (controle == 0 ? "ea012despfrete" : "ea012despfretered") + " > 0 " +
                "AND ea01cancdata IS NULL " +
                where.getWhere("AND") +
                "AND ((SELECT COUNT(*) FROM Ea09 WHERE ea09doc = ea01id AND ea09ctrl = " + controle + ") " + (contendo ? "=" : "<>") + " 0 ) " +
                getWherePadrao("AND") +
                " ORDER BY ea01num"
            );
            query.setParametro("idAb15", idTipo);
            query.setParametro("idAb80transp", idTransp);
            query.setParametro("dataInicial", inicial);
            query.setParametro("dataFinal", fim);
            // The parameters of where are bound after the fixed ones; the names inside where must
            // not collide with idAb15, idAb80transp, dataInicial or dataFinal.
            query.setParametrosWhere(where);
            return query.getListResultSet();
        } catch (Exception e) {
            // Every failure, including parameter binding, is wrapped in BancoDadosException, and
            // the session is still closed.
            throw new BancoDadosException("Erro ao localizar ids dos documentos por tipo, despacho/redespacho, intervalo de datas.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localiza ids pedidos por tipo e intervalo de numeracao e de emissao.
     *
     * @param where Relacionamento id do tipo.
     * @param whereEntidade Relacionamento entidade.
     * @param inicial Numero inicial a ser pesquisado.
     * @param fim Numero final a ser pesquisado.
     * @param emissaoInicial Data inicial de emissao a ser pesquisada.
     * @param emissaoFinal Data final de emissao a ser pesquisada.
     * @return Uma lista de ids encontrados por tipo e intervalo de numeracao e de emissao.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public List<Long> findIdByBetweenTipoANDEntidadeANDNumeroANDEmissao(ParametrosWhere where, ParametrosWhere whereEntidade, Integer inicial, Integer fim, Date emissaoInicial, Date emissaoFinal) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Restricted to ea01oper 2 or 3; the sibling method with Dtes uses 0 or 1, so the two
            // never return the same document.
            Query query = session.createQuery(
                    "SELECT ea01id FROM Ea01 INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id WHERE ea01oper IN (2,3) "
                  + where.getWhere("AND")
                  + whereEntidade.getWhere("AND")
                  + " AND ea01num BETWEEN :numInicial AND :numFinal "
                  + " AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "
                  + getWherePadrao("AND")
                  + " ORDER BY ab15codigo, ea01num");
            query.setParametrosWhere(where);
            query.setParametrosWhere(whereEntidade);
            query.setParametro("numInicial", inicial);
            query.setParametro("numFinal", fim);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar pedidos por intervalo de tipo, entidade, número e emissão.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

   /**
     * Localiza ids documentos por tipo e intervalo de numeracao, de emissao e de data de entrada/saida.
     *
     * @param where Relacionamento id do tipo.
     * @param whereEntidade Relacionamento entidade.
     * @param inicial Numero inicial a ser pesquisado.
     * @param fim Numero final a ser pesquisado.
     * @param emissaoInicial Data inicial de emissao a ser pesquisada.
     * @param emissaoFinal Data final de emissao a ser pesquisada.
     * @param whereDtes Relacionamento Dtes.
     * @return Uma lista de ids encontrados por tipo e intervalo de numeracao e de emissao.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public List<Long> findIdByBetweenTipoANDEntidadeANDNumeroANDEmissaoANDDtes(ParametrosWhere where, ParametrosWhere whereEntidade, Integer inicial, Integer fim, Date emissaoInicial, Date emissaoFinal,  ParametrosWhere whereDtes) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // whereDtes is appended after the emission range and bound last, matching its position
            // in the text.
            Query query = session.createQuery(
                    "SELECT ea01id FROM Ea01 INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id WHERE ea01oper IN (0,1) "
                  + where.getWhere("AND")
                  + whereEntidade.getWhere("AND")
                  + " AND ea01num BETWEEN :numInicial AND :numFinal "
                  + " AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "
                  + whereDtes.getWhere("AND")
                  + getWherePadrao("AND")
                  + " ORDER BY ab15codigo, ea01num");
            query.setParametrosWhere(where);
            query.setParametrosWhere(whereEntidade);
            query.setParametro("numInicial", inicial);
            query.setParametro("numFinal", fim);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            query.setParametrosWhere(whereDtes);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos por intervalo de tipo, entidade, número, emissão, data de entrada/saída.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

      /**
     * Localiza ids documentos por filtros diversos.
     *
     * @param idTipo tipo de documento.
     * @param whereDocumento Relacionamento id do tipo.
     * @param whereEntidade Relacionamento entidade.
     * @param dataInicial Data inicial de emissao a ser pesquisada.
     * @param dataFinal Data final de emissao a ser pesquisada.
     * @param wherePcd Relacionamento pcd.
     * @return Uma lista de ids encontrados de acordo com os filtros selecionados.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
     public List<Long> findByTipoBetweenDocumentoANDPCD(Long idTipo, ParametrosWhere whereDocumento, ParametrosWhere whereEntidade, Date dataInicial, Date dataFinal,  ParametrosWhere wherePcd) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Ab18 is joined by INNER JOIN, so documents with no ea01pcd row are dropped even if
            // wherePcd is empty.
            Query query = session.createQuery(
                    "SELECT ea01id FROM Ea01 INNER JOIN Ab18 ON ea01pcd = ab18id WHERE ea01cancdata IS NULL AND ea01tipo = :ab15id AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                  + whereDocumento.getWhere("AND")
                  + whereEntidade.getWhere("AND")
                  + wherePcd.getWhere("AND")
                  + getWherePadrao("AND")
                  + " ORDER BY ea01num");
            query.setParametrosWhere(whereDocumento);
            query.setParametrosWhere(whereEntidade);
            query.setParametrosWhere(wherePcd);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("ab15id", idTipo);
            return query.getList(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos por intervalo de documentos e pcd.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona Tipo de documento, Entidade, Item, Número do Documento, Emissão do Documento e
     * duas colunas de valor do item por UN e intervalo de Data de Emissão.
     *
     * @param un unidade de negócio a ser pesquisada.
     * @param inicial Data Inicial de emissão a ser pesquisada.
     * @param fim Data Final de emissão a ser pesquisada.
     * @param tipoProduto Número da segunda coluna de valor (ea011vlr) a ser retornada.
     * @param tipoItem Número da primeira coluna de valor (ea011vlr) a ser retornada.
     * @return Resultados encontrados pesquisando por UNs no intervalo de data de emissão.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findDocsByUNBetweenData(Long un, Date inicial, Date fim, int tipoProduto, int tipoItem) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Ea011 is LEFT JOINed, but the WHERE on ea011un and the INNER JOIN on ea011item
            // discard documents without items, so in effect only item rows are returned, one per
            // item.
            Query query = session.createQuery(
                "SELECT ab15codigo, ab15nome, ab80codigo, aa80na, aa50na, ab50mps, ab50codigo, ab50umv, ea01num, ea01dtemis, ea01oper, ea011vlr" + tipoItem +
                ", ea011vlr" + tipoProduto + " " +
                "FROM Ea01 LEFT JOIN Ea011 ON ea01id = ea011doc " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab50 ON ea011item = ab50id " +
                "INNER JOIN Aa50 ON ab50item = aa50id INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON aa80id = ab80ent " +
                "WHERE ea011un = :idUN AND ea01dtemis BETWEEN :dataInicial AND :dataFinal " +
                getWherePadrao("AND") +
                " ORDER BY ab15codigo, ea01num, ea01dtemis"
            );
            query.setParametro("idUN", un);
            query.setParametro("dataInicial", inicial);
            query.setParametro("dataFinal", fim);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao encontrar documentos por Unidade de Negócio.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona documentos por id e valor.
     *
     * @param ids Uma lista de ids a ser utilizada como parâmetro de pesquisa.
     * @param tipoValor Número da coluna de valor (ea01vlr) a ser retornada.
     * @return ResultSet contendo o id, tipo de documento, entidade, número, emissão e valor.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findDocsByIds(List<Long> ids, int tipoValor) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // An empty or null ids list depends on how Query expands ":ea01ids" in IN (); the
            // method does not check it.
            Query query = session.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ab80codigo, aa80na, ea01num, ea01dtemis, ea01vlr" + tipoValor +
                                      " FROM Ea01 " +
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON aa80id = ab80ent " +
                    "WHERE ea01id IN (:ea01ids) " +
                    getWherePadrao("AND") +
                    " ORDER BY ab15codigo, ea01num, ea01dtemis"
            );
            query.setParametro("ea01ids", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos por ids.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona documentos por id.
     *
     * @param ids Uma lista de ids a ser utilizada como parâmetro de pesquisa.
     * @return ResultSet contendo o id, tipo de documento, entidade, número e série do ECF.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findDocsByIds(List<Long> ids) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Ordered by id rather than by type and number, unlike the overload with tipoValor.
            Query query = session.createQuery(
                "SELECT ea01id, ea01tipo, ea01ent, ea01num, ea01ecfserie " +
                "FROM Ea01 " +
                "WHERE ea01id IN (:ea01ids) " +
                getWherePadrao("AND") +
                " ORDER BY ea01id"
            );
            query.setParametro("ea01ids", ids);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter documentos por ids.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Seleciona os documentos por um tipo de operação, e que não estão canceladas, não estão
     * atreladas, estão aprovadas.
     *
     * @param oper Tipo de operação a ser pesquisada.
     * @param whereFiltro Relacionamento do tipo de documento.
     * @param numIni Número inicial do documento a ser pesquisado.
     * @param numFin Número final do documento a ser pesquisada.
     * @param dtEmisIni Data inicial de emissão a ser pesquisada.
     * @param dtEmisFin Data final de emissão a ser pesquisada.
     * @param whereFiltro1 Relacionamento de entidade.
     * @param uinc Se igual a 1, restringe aos documentos incluídos pelo usuário logado.
     * @return Retorna os documentos encontrados pesquisando por documentos por tipo de operação
     *         e outros parâmetros.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findByOperacaoEmitidosNaoCancNaoAtrelAndAprov(Integer oper, ParametrosWhere whereFiltro, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere whereFiltro1, Decimal uinc) throws BancoDadosException {
        Session session = null;
        try {
            // The user filter is added only when uinc is exactly 1; null or any other value leaves
            // the result unrestricted by user.
            String complemento = "";
            if ((uinc != null) && (uinc.intValue() == 1)) {
                complemento = " AND ea01uinc = :uinc ";
            }

            session = openSession();
            // A document passes only if it is not an emitted document (ea01emisdoc <> 1) or its
            // validation status is 3, and at least one of the status columns listed holds the
            // given value.
            Query query = session.createQuery(
                "SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, ea01natOper, ea01sce, ea01scf, ea01scc, ea01sgc, ea01sgtir " +
                "FROM Ea01 " +
                "INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id " +
                "WHERE ea01oper = :oper AND (ea01emisdoc <> 1 OR ea01validnfe = 3) AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL " +
                "AND ea01dtdesbloq IS NOT NULL AND (ea01sce = 3 OR ea01sce = 5 OR ea01scf = 2 OR ea01scc = 2 OR ea01sgc = 2 OR ea01sgtir = 2) " +
                "AND ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
                whereFiltro.getWhere("AND") +
                whereFiltro1.getWhere("AND") +
                complemento +
                getWherePadrao("AND") +
                " ORDER BY ab15codigo, ea01num"
            );
            query.setParametro("oper", oper);
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            query.setParametrosWhere(whereFiltro);
            query.setParametrosWhere(whereFiltro1);
            // uinc is bound only when the clause was added, because binding a name absent from the
            // SQL may fail.
            if (complemento.length() > 0) {
                // The logged user's Aa30 id is used, not the value of uinc, which only switches
                // the filter on.
                query.setParametro("uinc", getVariaveisDoSistema().getUsuarioLogado().getAa30id());
            }
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos por operação não cancelados, não atrelados, aprovados, emitidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Lista Documentos por intervalo de número e série do ECF.
     *
     * @param numIni
     * @param numFin
     * @param ecfSerie
     * @return List<Ea01>
     * @throws BancoDadosException
     */
    public List<Ea01> findByBetweenNumeroAndECFSerie(Integer numIni, Integer numFin, String ecfSerie) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // No ORDER BY, so the order of the entities returned is not defined by this query.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01num BETWEEN :numIni AND :numFin AND ea01ecfserie = :ecfSerie " + getWherePadrao("AND"));
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("ecfSerie", ecfSerie);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            // This message repeats the one from findByOperacaoEmitidosNaoCancNaoAtrelAndAprov,
            // though the query differs.
            throw new BancoDadosException("Erro ao localizar documentos por operação não cancelados, não atrelados, aprovados, emitidos.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Consulta o ID do documento por parcela do documento financeiro - Ea01.
     *
     * @param idDocFinanceiro id do lançamento das parcelas do documento financeiro.
     * @return id do documento associado ao documento financeiro.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public Long findByDocFinanceiro(Long idDocFinanceiro) throws BancoDadosException {
        Session session = null;
        try {
            session = this.openSession();
            // Not filtered by getWherePadrao; setMaxResults(1) returns one id even if several
            // documents share the parcel.
            Query query = session.createQuery("SELECT ea01id FROM Ea01 INNER JOIN Ea013 ON ea013doc = ea01id WHERE ea013docparc = :idDa02 ");
            query.setParametro("idDa02", idDocFinanceiro);
            query.setMaxResults(1);
            return (Long) query.getUniqueResult(MultiSQLType.LONG);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionar o id do documento por documento financeiro do parcelamento - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Verifica se já existe algum cupom com redução.
     *
     * @param numIni Indica o número inicial dos cupons pesquisados.
     * @param numFin Indica o número final dos cupons pesquisados.
     * @param ecfSerie Indica o número de série do ECF.
     * @param idReducaoZ Redução Z do documento
     * @return Retorna se já existe algum cupom com redução.
     */
    public boolean jaExisteCuponsComReducao(Integer numIni, Integer numFin, String ecfSerie, Long idReducaoZ) {
        // With no idReducaoZ any cupom that has a reduction counts; with one, only cupons tied to
        // a different reduction count, so the caller's own reduction does not block itself.
        String complemento = "";
        if (idReducaoZ == null) {
            complemento = " AND ea01reducaoZ IS NOT NULL ";
        } else {
            complemento = " AND ea01reducaoZ <> :idReducaoZ";
        }
        Session session = null;
        try {
            session = this.openSession();
            Query query = session.createQuery("SELECT COUNT(*) FROM Ea01 WHERE ea01num BETWEEN :numIni AND :numFin AND ea01ecfserie = :ecfSerie " + complemento + getWherePadrao("AND") );
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("ecfSerie", ecfSerie);
            if (idReducaoZ != null) {
                query.setParametro("idReducaoZ", idReducaoZ);
            }
            // COUNT should not be null, but null is still read as false.
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            if (uniqueResult==null) {
                return false;
            }
            return uniqueResult > 0;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao verificar existência de documentos com redução - Ea01.", e);
        } finally {
            // Closed through this.closeSession instead of RootDAO.closeSession, as in
            // findNextNumLctoByTipoDocAndEcfSerie.
            this.closeSession(session);
        }
    }

    /**
     * Localizar um documento por tipo e Número.
     *
     * @param idTipo Id do tipo do documento.
     * @param numero Número do documento.
     * @return Instancia de Ea01 apontando para o documento localizado.
     */
    public Ea01 findDocumentoByTipoAndNumero(Long idTipo, Integer numero) {
        Session session = null;
        try {
            session = openSession();
            // Filtered by getWhereEmpresa instead of getWherePadrao; setMaxResults(1) takes any
            // one match if type and number repeat.
            Query query = session.createQuery("SELECT * FROM Ea01 WHERE ea01tipo = :idAb15 AND ea01num = :ea01num " + getWhereEmpresa("AND"));
            query.setMaxResults(1);
            query.setParametro("idAb15", idTipo);
            query.setParametro("ea01num", numero);
            return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documento por tipo e número - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localizar documentos por tipo, faixa numerica, intervalo de emissao e entidade.
     *
     * @param idTipo Id do tipo do documento.
     * @param numInicial
     * @param numFinal
     * @param emissaoInicial
     * @param emissaoFinal
     * @param whereEntidade
     * @param semEntrega Se verdadeiro, somente documentos sem data de entrega.
     * @return Retorna um ResultSet com o intervalo de documentos localizado.
     */
    public ListResultSet findDocumentoByTipoAndBetweenNumeroBetweenEmissaoBetweenEntidade(Long idTipo, Integer numInicial, Integer numFinal, Date emissaoInicial, Date emissaoFinal, ParametrosWhere whereEntidade, boolean semEntrega) {
        Session session = null;
        try {
            session = openSession();
            // When semEntrega is false there is no filter on delivery date, so delivered and
            // undelivered documents are both returned.
            Query query = session.createQuery(
                  "SELECT ea01num, ea01id, ea01dtemis, ea01natoper, ab80codigo, aa80na, ea01emisdoc, ea01emisfat, ea01emisoe, ea01emisrot, ea01nfp, ea01dtentrega"
                  + " FROM Ea01"
                  + " INNER JOIN Ab80 ON ea01ent = ab80id"
                  + " INNER JOIN Aa80 ON ab80ent = aa80id"
                  + " WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :ea01numI AND :ea01numF AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "
                  + whereEntidade.getWhere("AND")
                  + (semEntrega ? " AND ea01dtentrega IS NULL " : "")
                  + getWhereEmpresa("AND")
                  + " ORDER BY ea01num");
            query.setParametro("idAb15", idTipo);
            query.setParametro("ea01numI", numInicial);
            query.setParametro("ea01numF", numFinal);
            query.setParametro("emissaoInicial", emissaoInicial);
            query.setParametro("emissaoFinal", emissaoFinal);
            query.setParametrosWhere(whereEntidade);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documento por tipo e intervalo de número - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Método que determina o maximo +1 do número do documento.
     *
     * @param idTipo tipo do documento.
     * @param ecfSerie serie do documento.
     * @return maximo +1 do número do documento corrente, ou nulo se o tipo for nulo.
     *
     * @throws BancoDadosException
     */
    @Custom(projeto = "Monama")
    public Integer findNextNumLctoByTipoDocAndEcfSerie(Long idTipo, String ecfSerie) throws BancoDadosException {
        // A null type returns null without opening a session.
        if (idTipo == null) {
            return null;
        }
        Session session = null;
        try {
            session = this.openSession();
            // MAX over the type and ECF series within the company filter; with no rows MAX gives
            // null and the result is 1, otherwise highest plus one, so 41 gives 42. Two callers
            // running at once can get the same number.
            Query query = session.createQuery("SELECT MAX(ea01num) FROM Ea01 WHERE ea01tipo = :ab15id AND ea01ecfserie = :ecfSerie " + getWhereEmpresa("AND"));
            query.setParametro("ab15id", idTipo);
            query.setParametro("ecfSerie", ecfSerie);
            Integer numDoc = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            return (numDoc == null ? 1 : (numDoc + 1));
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar o próximo número do lançamento.", e);
        } finally {
            this.closeSession(session);
        }
    }

    /**
     * Seleciona os pedidos de uma operação, não cancelados, não atrelados, aprovados
     * e com atendimento parcial.
     *
     * @param oper Tipo de operação a ser pesquisada.
     * @param whereFiltro Relacionamento do tipo de documento.
     * @param dataInicial Data inicial de emissão a ser pesquisada.
     * @param dataFinal Data final de emissão a ser pesquisada.
     * @param numInicial Número inicial do pedido a ser pesquisado.
     * @param numFinal Número final do pedido a ser pesquisado.
     * @param tipoVlr Número da coluna de valor (ea01vlr) a ser retornada.
     * @return Retorna os pedidos pendentes.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findPedidosNaoCancNaoAtrelAndAprovAndAtendParcialBetweenDataBetweenNumero(Integer oper, ParametrosWhere whereFiltro, Date dataInicial, Date dataFinal, Integer numInicial, Integer numFinal, Integer tipoVlr) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            // Only partly fulfilled orders (ea01pedatend = 1) with ea01tipooper 2 or 7 are kept;
            // results are ordered by emission date first.
            Query query = session.createQuery(
                "SELECT ea01id, ea01num, ab15codigo, ab15nome, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01vlr" + tipoVlr +
                    " FROM Ea01 " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON ab80ent = aa80id " +
                    "INNER JOIN Ab15 ON ea01tipo = ab15id " +
                    "WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01pedatend = 1 " +
                    whereFiltro.getWhere("AND") +
                    "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01num BETWEEN :numInicial AND :numFinal AND ea01oper = :oper AND ea01tipooper IN (2,7) " +
                    getWherePadrao("AND") +
                    " ORDER BY ea01dtemis, ab15codigo, ea01num"
            );
            query.setParametro("oper", oper);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("numInicial", numInicial);
            query.setParametro("numFinal", numFinal);
            query.setParametrosWhere(whereFiltro);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar pedidos não cancelados, não atrelados, aprovados e com atendimento parcial no intervalo de data e número.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * Localiza os pedidos de venda em aberto por tipo e intervalo de numero e de data.
     *
     * @param idTipo Id do tipo do pedido.
     * @param inicial Numero inicial.
     * @param fim Numero final.
     * @param dataInicial Intervalo de data inicial.
     * @param dataFinal Intervalo de data final.
     * @param tipoVlr Número da coluna de valor (ea01vlr) a ser retornada.
     * @param aprovacao Aprovação: 0 - não aprovados / 1 - aprovados / outro - todos.
     * @return Uma lista de documentos encontrados.
     * @throws BancoDadosException Erros de SQLException, erros gerais.
     */
    public ListResultSet findPedidosVendaEmAbertoNaoCancNaoAtrelByTipoBetweenNumeroAndData(Long idTipo, Integer inicial, Integer fim, Date dataInicial, Date dataFinal, Integer tipoVlr, int aprovacao) throws BancoDadosException {
        Session session = null;
        try {
            // aprovacao 0 keeps unapproved, 1 approved; any other value adds no clause and returns
            // both.
            String tipoAprovPedido = "";
            if (aprovacao == 0) {
                tipoAprovPedido = " AND ea01aprovdata IS NULL ";
            } else if (aprovacao == 1) {
                tipoAprovPedido = " AND ea01aprovdata IS NOT NULL ";
            }
            session = openSession();
            // Fixed to ea01oper 3, ea01sce 0 and ea01pedatend below 2, so fully fulfilled orders
            // are excluded.
            Query query = session.createQuery(
                "SELECT ea01id, ea01num, ea01dtemis, ab80codigo, aa80na, ea01vlr" + tipoVlr +
                " FROM Ea01 " +
                    "INNER JOIN Ab80 ON ea01ent = ab80id " +
                    "INNER JOIN Aa80 ON ab80ent = aa80id " +
                    "WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL " + tipoAprovPedido + " AND ea01pedatend < 2 AND ea01sce = 0 " +
                    "AND ea01tipo = :idAb15 AND ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01num BETWEEN :numInicial AND :numFinal AND ea01oper = 3 " +
                    getWherePadrao("AND") +
                    " ORDER BY ea01num, ea01dtemis"
            );
            query.setParametro("idAb15", idTipo);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("numInicial", inicial);
            query.setParametro("numFinal", fim);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar pedidos de venda não cancelados, não atrelados, aprovados ou não aprovados que estejam em aberto.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }

}
