/*
 * Concludes production sub-documents. It checks dependent sub-documents, gathers reserved stock
 * entries, allocates them to each unit being finished and splits the concluded quantity across
 * production documents, then posts the stock movements and record updates. obterEstoqueSubProdutos
 * builds seq-keyed reservation maps that efetuarMontagemAutomatica and validarMontagem consume. A
 * separate map of original quantities lets recuperarValoresMapReservasSubProd undo the reductions
 * those two methods make. obterDocumentosProducao proposes per-document quantities, and
 * validarDocumentosProducao checks the user's figures against them. gravarConclusaoProducao does
 * all writing in one transaction and can recurse, through a private helper, to conclude open
 * sub-documents of sub-product components.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.business.sce.Bc05BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc032DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.sce.Bc05DAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba101DAO;
import sam.dao.spp.Ba102DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba1112DAO;
import sam.dao.spp.Ba1113DAO;
import sam.dao.spp.Ba1114DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba112DAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringToken;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab73;
import cadastro.Ab77;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;
import sam.vo.sce.Bc06;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1011;
import sam.vo.batch.Ba1012;
import sam.vo.batch.Ba1013;
import sam.vo.batch.Ba102;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba11131;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba11141;
import sam.vo.batch.Ba1115;
import sam.vo.batch.Ba112;

/**
 * Runs as a ProcessoMultitec, so long loops poll super.isCancelado() and throw
 * ThreadCanceladaException to stop, and progress is reported through super.setMensagem. The
 * private auto-conclusion helper calls the public methods in this order: obterEstoqueSubProdutos,
 * efetuarMontagemAutomatica, obterDocumentosProducao, validarMontagem, validarDocumentosProducao,
 * gravarConclusaoProducao. Any caller driving the same flow must keep the reservation maps from
 * the first call and pass them unchanged to the later ones, because seq numbers index into them.
 */
public class SPP0710BO extends ProcessoMultitec {

    /**
     * Collaborators are fetched once per instance. DAOs come from RootDAO.factory and the two BO
     * handles (ab59Bo, ab01Bo) from the inherited factory. They hold no per-call state, so the
     * same instance can serve the recursive conclusion path as well as the outer call.
     */
    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private final Ab59BO ab59Bo = factory.getAb59BO();
    private final Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
    private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
    private final Ba1112DAO ba1112Dao = RootDAO.factory.getBa1112DAO();
    private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
    private final Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();
    private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private final Ab01BO ab01Bo = factory.getAb01BO();
    private final Ba111DAO ba111Dao = RootDAO.factory.getBa111DAO();
    private final Ba10DAO ba10Dao = RootDAO.factory.getBa10DAO();
    private final Ba1113DAO ba1113Dao = RootDAO.factory.getBa1113DAO();
    private final Ba1114DAO ba1114Dao = RootDAO.factory.getBa1114DAO();
    private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
    private final Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
    private final Bc032DAO bc032Dao = RootDAO.factory.getBc032DAO();
    private final Ba01DAO ba01Dao = RootDAO.factory.getBa01DAO();
    private final Ba011DAO ba011Dao = RootDAO.factory.getBa011DAO();
    private final Ba11DAO ba11Dao = RootDAO.factory.getBa11DAO();
    private final Ba112DAO ba112Dao = RootDAO.factory.getBa112DAO();
    private final Ba101DAO ba101Dao = RootDAO.factory.getBa101DAO();
    private final Bc05DAO bc05Dao = RootDAO.factory.getBc05DAO();
    private final Ba102DAO ba102Dao = RootDAO.factory.getBa102DAO();

    /**
     * Builds the reservation data needed to conclude batchSubDocument by quantidade. It first
     * checks that each dependent sub-document has concluded or reserved enough to cover its share
     * of the demand. It then lists the stock entries found for each dependent's item and numbers
     * them from seq 1 upward. Returns a one-row MultiMap holding mapReservasSubProd (entry fields
     * per seq), mapValores (original bc02qt per seq) and mapItens (proportion and seq range per
     * item). With no dependents, all three maps come back empty, not null.
     */
    public MultiMap obterEstoqueSubProdutos(Ba111 batchSubDocument, Decimal quantidade) throws ThreadCanceladaException, Exception, ValidacaoException {
        try {
            // ULTPROCINDEP is only read as a flag. When it is null or zero, dependents of the same
            // item must already carry a closing date before this sub-document can conclude; any
            // other value lets them pass.
            Decimal ultimoProcesso = ab01Dao.findOneDecimalByCcp("ULTPROCINDEP", "SPP");
            // The status from INIPRODRESSTAT and the document type from SUBDOCTIPO select which
            // stock entries count as reservations in the lookup further down. A missing parameter
            // or unknown code stops with ValidacaoException before any map is built.
            String codStatusIni = ab01Dao.findOneStringByCcp("INIPRODRESSTAT", "SPP");
            if (codStatusIni == null) {
                throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");
            }
            Ab54 statusIni = ab54Dao.findByUniqueKey(codStatusIni);
            if (statusIni == null) {
                throw new ValidacaoException("Status " + codStatusIni + " no Parâmetro INIPRODRESSTAT - SPP não encontrado.");
            }
            String codTipoDoc = ab01Dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
            if (codTipoDoc == null) {
                throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
            }
            Ab15 docType = RootDAO.factory.getAb15DAO().findByUniqueKey(codTipoDoc);
            if (docType == null) {
                throw new ValidacaoException("Tipo de documento " + codTipoDoc + " não encontrado.");
            }
            MultiKeyMap mapReservas = new MultiKeyMap("seq, bc02id, bc02item, ab50codigo, aa50na, ab50umu, bc02local, ab19codigo, bc02lote, bc02serie, bc02qt");
            // mapValores keeps an untouched copy of each seq's bc02qt. Montage and validation
            // lower bc02qt in mapReservas while they work, and this copy is what they restore from
            // afterwards.
            HashMap mapValores = new HashMap();
            MultiKeyMap mapItens = new MultiKeyMap("ab50id, ba112qtprop, seqInicial, seqFinal");
            // seq is one running counter shared by all dependents, so each dependent item owns a
            // contiguous block [seqInicial, seqFinal] and seqs run 1..n without gaps. Example:
            // dependent A with 3 entries gets 1..3, then dependent B with 2 entries gets 4..5.
            Integer seq = 1;
            // Each Ba112 row links this sub-document to the sub-document that supplies it, reached
            // through getBa111ByBa112subdoc. The list is walked twice: once to check demand and
            // once to collect reservations.
            List subDocs = ba112Dao.findSubDocsDependentesByBa111id(batchSubDocument.getBa111id());
            if (subDocs != null && subDocs.size() > 0) {
                // Validando a existência de todos os sub-documentos dependentes
                // e se estão com quantidade suficiente para fabricação deste subproduto
                MultiKeyMap demandas = new MultiKeyMap("demanda, qtdeConcluidaEReservada, subdocs");
                for (Ba112 dependente : (List<Ba112>) subDocs) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    Ba111 subdoc = dependente.getBa111ByBa112subdoc();
                    // Same-item dependents are handled apart: they never add demand, and numSubdoc
                    // is the number adjusted to 8 positions for messages.
                    boolean mesmoItem = batchSubDocument.getAb50().getAb50id().equals(subdoc.getAb50().getAb50id());
                    String numSubdoc = StringUtils.ajustarCampo(subdoc.getBa111num(), 8);
                    if (mesmoItem) {
                        // A same-item dependent blocks the conclusion only when the parameter is
                        // off and the dependent has no closing date. In every other case it is
                        // skipped without further checks.
                        if ((ultimoProcesso == null || ultimoProcesso.intValue() == 0)
                                && subdoc.getBa111encdata() == null) {
                            throw new ValidacaoException("Necessário concluir o sub-documento dependente " + numSubdoc + ".");
                        } else { // parâmetro ativo ou sub-documento já encerrado
                            continue;
                        }
                    }
                    // Dependents whose ba111ultproc is 0 are skipped here and again in the second
                    // loop. They contribute neither demand nor reservations.
                    if (subdoc.getBa111ultproc().equals(0)) {
                        continue;
                    }
                    Long itemId = subdoc.getAb50().getAb50id();
                    // Demand is the quantity being concluded times the dependent's proportion,
                    // truncated to 6 decimals. Example: quantidade 10 and ba112qtprop 0.25 give
                    // 2.5 units needed from that dependent.
                    Decimal demanda = quantidade.multiply(dependente.getBa112qtprop()).trunc(6);
                    // Concluded quantity plus processed-reserved quantity of the dependent is what
                    // is available to meet that demand.
                    Decimal qtdeConcluidaReservada = subdoc.getBa111qtc().sum(subdoc.getBa111qtprocres());
                    // For a later dependent on the same item, the available quantity is added and
                    // its number is appended to the list, while demand keeps the value stored for
                    // the first one. Example: two dependents of one item with 3 and 4 available
                    // against demand 5 give 7 available, so no error.
                    if (demandas.containsKey(itemId)) {
                        demandas.put(itemId, "qtdeConcluidaEReservada", demandas.getValorDecimal(itemId, "qtdeConcluidaEReservada").sum(qtdeConcluidaReservada));
                        String subdocsStr = demandas.getValorString(itemId, "subdocs");
                        demandas.put(itemId, "subdocs", subdocsStr + ", " + numSubdoc);
                    } else {
                        demandas.put(itemId, "demanda", demanda);
                        demandas.put(itemId, "qtdeConcluidaEReservada", qtdeConcluidaReservada);
                        demandas.put(itemId, "subdocs", numSubdoc);
                    }
                }
                // Raises one ValidacaoException for the first item, in key-set order, whose demand
                // exceeds its available quantity. The message lists every sub-document number
                // gathered for that item.
                if (demandas != null && demandas.size() > 0) {
                    for (Object key : demandas.keySet()) {
                        Decimal demandaKey = demandas.getValorDecimal(key, "demanda");
                        Decimal concluida = demandas.getValorDecimal(key, "qtdeConcluidaEReservada");
                        String subdocsStr = demandas.getValorString(key, "subdocs");
                        if (demandaKey.compareTo(concluida) > 0) {
                            throw new ValidacaoException("Necessário concluir o(s) sub-documento(s) dependente(s) " + subdocsStr + ".");
                        }
                    }
                }

                // Second pass, reached only when every demand check passed. It collects the stock
                // entries that serve as reservations, one seq per entry.
                for (Ba112 dependente : (List<Ba112>) subDocs) {
                    Ba111 subdoc = dependente.getBa111ByBa112subdoc();
                    // Se for o mesmo, pulamos o processamento
                    if (batchSubDocument.getAb50().equals(subdoc.getAb50()) || subdoc.getBa111ultproc().equals(0)) {
                        continue;
                    }
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Verificando demanda e sub-documento dependente " + subdoc.getBa111num());
                    // Leva-se em consideração o item estrutura, pois os lançamentos estão no estoque desse item
                    Ab50 item = subdoc.getAb50();
                    if (item.getAb50ByAb50itemest() != null) {
                        item = item.getAb50ByAb50itemest();
                    }
                    Long itemId = item.getAb50id();
                    // Looks up entries of that item with the INIPRODRESSTAT status, movement flag
                    // 0, the SUBDOCTIPO type and the dependent's number. An empty result gives
                    // that item no seq block and no mapItens row.
                    ListResultSet lancamentos = bc02Dao.findLancamentosByIdItemAndStatusAndMovAndTipoAndNum(itemId, statusIni.getAb54id(), 0, docType.getAb15id(), subdoc.getBa111num());
                    if (lancamentos != null && lancamentos.size() > 0) {
                        // The item row records its proportion and seq range. seqFinal is seq plus
                        // the entry count minus one; for example, seq 4 with 3 entries gives the
                        // range 4..6.
                        mapItens.put(itemId, "ab50id", itemId);
                        mapItens.put(itemId, "ba112qtprop", dependente.getBa112qtprop());
                        mapItens.put(itemId, "seqInicial", seq);
                        mapItens.put(itemId, "seqFinal", (seq + lancamentos.size() - 1));
                        for (int i = 0; i < lancamentos.size(); i++) {
                            if (super.isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            super.setMensagem("Obtendo lançamento de reserva para a seqüência " + seq);
                            // Each entry is copied field by field under its seq. bc02qt goes into
                            // both mapReservas and mapValores, so mapValores starts as an exact
                            // copy of the quantities.
                            mapReservas.put(seq, "seq", seq);
                            mapReservas.put(seq, "bc02id", lancamentos.getLong(i, "bc02id"));
                            mapReservas.put(seq, "bc02item", lancamentos.getLong(i, "bc02item"));
                            mapReservas.put(seq, "ab50codigo", lancamentos.getString(i, "ab50codigo"));
                            mapReservas.put(seq, "aa50na", lancamentos.getString(i, "aa50na"));
                            mapReservas.put(seq, "ab50umu", lancamentos.getString(i, "ab50umu"));
                            mapReservas.put(seq, "bc02local", lancamentos.getLong(i, "bc02local"));
                            mapReservas.put(seq, "ab19codigo", lancamentos.getString(i, "ab19codigo"));
                            mapReservas.put(seq, "bc02lote", lancamentos.getString(i, "bc02lote"));
                            mapReservas.put(seq, "bc02serie", lancamentos.getString(i, "bc02serie"));
                            mapReservas.put(seq, "bc02qt", lancamentos.getDecimal(i, "bc02qt"));
                            mapValores.put(seq, lancamentos.getDecimal(i, "bc02qt"));
                            seq += 1;
                        }
                    }
                }
                // Writes mapValores back over mapReservas' bc02qt. Both already match here, so the
                // maps leave this method exactly as built.
                this.recuperarValoresMapReservasSubProd(mapReservas, mapValores);
            }
            // The three maps travel as a single row. Callers read them back with getValueAt(0,
            // name) using these column names.
            MultiMap resultado = new MultiMap("mapReservasSubProd, mapValores, mapItens");
            resultado.addRow(mapReservas, mapValores, mapItens);
            return resultado;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Allocates reserved sub-product quantities to entry sequences, greedily. For each entry i
     * (1..quantidade when multiplas, otherwise only 1) and each item in itens, it takes the needed
     * amount from the item's seq block in order, lowering bc02qt in reservas as it goes. Each take
     * becomes a montagem row (seqEntrada, seqReserva, qtdeApontada). Returns null when reservas is
     * null or empty. Before returning, it restores bc02qt from valores, so reservas leaves the
     * method unchanged.
     */
    public MultiMap efetuarMontagemAutomatica(boolean multiplas, Decimal quantidade, MultiKeyMap reservas, MultiKeyMap itens, HashMap<Integer, Decimal> valores) throws ThreadCanceladaException, Exception {
        try {
            MultiMap montagem = null;
            if (reservas != null && reservas.size() > 0) {
                montagem = new MultiMap("seqEntrada, seqReserva, qtdeApontada");
                Integer contador = 0;
                // With multiplas, quantidade.intValue() sets the number of entries and drops any
                // fraction: 3.7 gives three entries of one unit each.
                for (int i = 1; i <= (multiplas ? quantidade.intValue() : 1); i++) {
                    if (itens != null && itens.size() > 0) {
                        for (Object chave : itens.keySet()) {
                            Decimal qtdeProp = itens.getValorDecimal(chave, "ba112qtprop");
                            Integer seqIni = itens.getValorInteger(chave, "seqInicial");
                            Integer seqFim = itens.getValorInteger(chave, "seqFinal");
                            // Multiplas e Individual
                            Decimal restante = (multiplas ? new Decimal(1).multiply(qtdeProp) : quantidade.multiply(qtdeProp));
                            Integer seqAtual = seqIni;
                            while (seqAtual <= seqFim) {
                                // bc02qt here is the running remainder, not the original. Earlier
                                // entries and items have already lowered it within this call.
                                Decimal qtdeReserva = reservas.getValorDecimal(seqAtual, "bc02qt");
                                // A seq with nothing left is passed over without producing a row.
                                if (qtdeReserva.compareTo(0.0) > 0) {
                                    Decimal qtdeApontada = new Decimal(0);
                                    Decimal novaReserva = new Decimal(0);
                                    // A seq holding no more than what is still needed is used up
                                    // and its reserve becomes 0. Otherwise only the remainder is
                                    // taken and the rest stays on the seq. Example: restante 2
                                    // against reserve 1.5 takes 1.5, leaving restante 0.5; the
                                    // next seq holding 3 gives 0.5 and keeps 2.5.
                                    if (restante.compareTo(qtdeReserva) >= 0) {
                                        qtdeApontada = qtdeReserva;
                                        restante = restante.subtract(qtdeReserva);
                                    } else {
                                        qtdeApontada = restante;
                                        restante = new Decimal(0);
                                        novaReserva = qtdeReserva.subtract(qtdeApontada);
                                    }
                                    // The lowered quantity must be written back so the next entry
                                    // or item sees what is left on this seq.
                                    reservas.put(seqAtual, "bc02qt", novaReserva);
                                    // contador is the row index across all entries and items,
                                    // because addRow appends and setValueAt addresses rows by
                                    // absolute position.
                                    montagem.addRow();
                                    montagem.setValueAt(i, contador, "seqEntrada");
                                    montagem.setValueAt(seqAtual, contador, "seqReserva");
                                    montagem.setValueAt(qtdeApontada, contador, "qtdeApontada");
                                    contador += 1;
                                    if (super.isCancelado()) {
                                        throw new ThreadCanceladaException();
                                    }
                                    super.setMensagem("Efetuando Montagem Automática - Seq Entrada: " + i + " - Seq Reserva: " + seqAtual + " - Qtde. Apontada: " + qtdeApontada);
                                    // Stops the block as soon as the need is met. If the block
                                    // runs out first, the loop simply ends at seqFim with whatever
                                    // was taken for that item.
                                    if (restante.compareTo(0.0) <= 0) {
                                        break;
                                    }
                                }
                                seqAtual += 1;
                            }
                        }
                    }
                }
                // Restores every seq's original quantity so the caller's reservas can be validated
                // and posted from the start.
                this.recuperarValoresMapReservasSubProd(reservas, valores);
            }
            return montagem;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Copies each seq's original quantity from valores back into reservas' bc02qt, undoing
     * reductions made during montage or validation. A null or empty valores leaves reservas
     * untouched. reservas must be non-null whenever valores has entries.
     */
    public void recuperarValoresMapReservasSubProd(MultiKeyMap reservas, HashMap<Integer, Decimal> valores) throws ThreadCanceladaException, Exception {
        try {
            if (valores != null && valores.size() > 0) {
                // Recuperando os valores originais
                for (Integer seq : valores.keySet()) {
                    reservas.put(seq, "bc02qt", valores.get(seq));
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Replays a montage, which may have been edited by the user, against reservas. Each row's
     * qtdeApontada is subtracted from its seq's remaining bc02qt, so several rows pointing at one
     * seq are checked together. Example: seq 3 holds 5 and rows take 3 then 4; the second row sees
     * 2 and fails. On success bc02qt is restored from valores. A failure throws before that
     * restore runs.
     */
    public void validarMontagem(MultiKeyMap reservas, HashMap<Integer, Decimal> valores, MultiMap montagem) throws ThreadCanceladaException, Exception {
        try {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Efetuando validação da montagem");
            if (reservas != null && reservas.size() > 0
                    && montagem != null && montagem.size() > 0) {
                for (int i = 0; i < montagem.size(); i++) {
                    Integer seqEntrada = montagem.getValorInteger(i, "seqEntrada");
                    Integer seqReserva = montagem.getValorInteger(i, "seqReserva");
                    Decimal qtdeApontada = montagem.getValorDecimal(i, "qtdeApontada");
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Validando Montagem - Seq Entrada: " + seqEntrada + " - Seq Reserva: " + seqReserva + " - Qtde. Apontada: " + qtdeApontada);
                    // Seqs are numbered 1..n with no gaps, so a range check against
                    // reservas.size() is enough to tell whether the seq exists.
                    if (seqReserva < 1 || seqReserva > reservas.size()) {
                        throw new ValidacaoException("A Seq Reserva " + seqReserva + " não foi encontrada entre as Reservas de Sub-Produtos.\nNecessário revisar montagem.");
                    }
                    // The reserve read here already reflects earlier rows for the same seq, since
                    // each pass writes its subtraction back.
                    Decimal qtdeReserva = reservas.getValorDecimal(seqReserva, "bc02qt");
                    // Compara a qtdeApontada para o seqReserva em função das demais ocorrências da Seq. Reserva
                    if (qtdeReserva.compareTo(qtdeApontada) < 0) {
                        throw new ValidacaoException("A Qtde Apontada de " + qtdeApontada + " para a Seq Entrada "+ seqEntrada + " e Seq Reserva " + seqReserva + " não é satisfatória considerando também os demais apontamentos.\nNecessário revisar montagem.");
                    }
                    reservas.put(seqReserva, "bc02qt", qtdeReserva.subtract(qtdeApontada));
                }
                this.recuperarValoresMapReservasSubProd(reservas, valores);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Proposes how the concluded quantity splits across the sub-document's production documents.
     * It applies only to sub-documents with ba111ultproc 1 and returns null otherwise, or when
     * findSubDocSemSuperior finds no rows. Each document row carries its quantity, concluded
     * quantity, saldo and a proposed qtdeConcluir, filled in list order from quantity.
     */
    public MultiMap obterDocumentosProducao(Ba111 subDoc, Decimal quantity) throws ThreadCanceladaException, Exception {
        try {
            if (!subDoc.getBa111ultproc().equals(1)) {
                return null;
            }
            super.setMensagem("Verificando Documentos de Produção");
            List subDocsSuperiores = ba112Dao.findSubDocSemSuperior(subDoc.getBa111id());
            if (subDocsSuperiores != null && subDocsSuperiores.size() > 0) {
                // The columns match what gravarConclusaoProducao later reads: ba10id, saldo,
                // qtdeConcluida and qtdeConcluir.
                MultiMap documentos = new MultiMap("ba10id, ab15codigo, ab15nome, ba10num, ba10data, ab50codigo, aa50na, ba10qta, qtdeConcluida, saldo, qtdeConcluir");
                ListResultSet docs = ba10Dao.findByBa111id(subDoc.getBa111id());
                if (docs != null && docs.size() > 0) {
                    for (int i = 0; i < docs.size(); i++) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        super.setMensagem("Obtendo Documento de Produção " + docs.getString(i, "ab15codigo") + " - " + docs.getString(i, "ab15nome") + " - N: " + docs.getInteger(i, "ba10num"));
                        documentos.addRow();
                        documentos.setValueAt(docs.getLong(i, "ba10id"), i, "ba10id");
                        documentos.setValueAt(docs.getString(i, "ab15codigo"), i, "ab15codigo");
                        documentos.setValueAt(docs.getString(i, "ab15nome"), i, "ab15nome");
                        documentos.setValueAt(docs.getInteger(i, "ba10num"), i, "ba10num");
                        documentos.setValueAt(docs.getDate(i, "ba10data"), i, "ba10data");
                        documentos.setValueAt(docs.getString(i, "ab50codigo"), i, "ab50codigo");
                        documentos.setValueAt(docs.getString(i, "aa50na"), i, "aa50na");
                        Decimal qtdeDoc = docs.getDecimal(i, "ba10qta");
                        documentos.setValueAt(qtdeDoc, i, "ba10qta");
                        // The concluded quantity comes from ba102 history totals for the document.
                        // saldo is the document quantity minus it and can be zero or negative.
                        Decimal qtdeConcluida = ba102Dao.findQuantidadeProduzidaByDocProd(docs.getLong(i, "ba10id"));
                        documentos.setValueAt(qtdeConcluida, i, "qtdeConcluida");
                        Decimal saldo = qtdeDoc.subtract(qtdeConcluida);
                        documentos.setValueAt(saldo, i, "saldo");
                        Decimal qtdeConcluir = new Decimal(0);
                        // Distribuição da quantidade a concluir entre os saldos, caso houver
                        if (saldo.compareTo(0.0) > 0 && quantity.compareTo(0.0) > 0) {
                            if (quantity.compareTo(saldo) >= 0) {
                                qtdeConcluir = saldo;
                                quantity = quantity.subtract(saldo);
                            } else {
                                qtdeConcluir = quantity;
                                quantity = new Decimal(0);
                            }
                        }
                        documentos.setValueAt(qtdeConcluir, i, "qtdeConcluir");
                    }
                    // Se tiver sobrado quantidade, joga na última ocorrência da Lista
                    if (quantity.compareTo(0.0) > 0) {
                        documentos.setValueAt(documentos.getValorDecimal(docs.size() - 1, "qtdeConcluir").sum(quantity), docs.size() - 1, "qtdeConcluir");
                    }
                }
                // When the list from findSubDocSemSuperior has rows but the sub-document has no
                // ba10 rows, an empty MultiMap is returned rather than null.
                return documentos;
            }
            return null;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Writes the user's quantities into documentos in row order, then requires their sum to equal
     * qtdeNova exactly. When qtdeNova exceeds saldoTotal, every row must also receive at least its
     * saldo. Null or empty documentos skips all checks. Entries in qtdes are matched to rows by
     * position only.
     */
    public void validarDocumentosProducao(List<Decimal> qtdes, Decimal qtdeNova, Decimal saldoTotal, MultiMap documentos) throws ThreadCanceladaException, Exception, ValidacaoException {
        try {
            // O vetor documentos é populado com o 'qtdeConcluir' e validado com o 'saldo'
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Efetuando validação dos documentos de produção");
            if (documentos != null && documentos.size() > 0) {
                Decimal soma = new Decimal(0);
                int index = 0;
                for (Decimal qtde : qtdes) {
                    documentos.setValueAt(qtde, index, "qtdeConcluir");
                    soma = soma.sum(qtde);
                    index += 1;
                }
                // Example: qtdes 3 and 2 with qtdeNova 5 pass; 3 and 1 fail with the sum 4 shown
                // in the message.
                if (soma.compareTo(qtdeNova) != 0) {
                    throw new ValidacaoException("A soma das quantidades a concluir " + soma + " não pode ser diferente da\nquantidade informada para a nova conclusão " + qtdeNova + ".");
                }
                // Example: saldoTotal 8 and qtdeNova 10 with saldos 5 and 3 require each row to
                // get at least 5 and 3, so 6 and 4 pass while 4 and 6 fail on the first row.
                if (qtdeNova.compareTo(saldoTotal) > 0) {
                    for (int index2 = 0; index2 < documentos.size(); index2++) {
                        Decimal saldo = documentos.getValorDecimal(index2, "saldo");
                        if (documentos.getValorDecimal(index2, "qtdeConcluir").compareTo(saldo) < 0) {
                            throw new ValidacaoException("A produção está sendo concluída totalmente.\nPortanto, todos os saldos devem ser supridos pelas quantidades a concluir.");
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Delegates with concluirSubDocs false and with no label, document type, number or user. Open
     * sub-product sub-documents of components are therefore not concluded, and the closing record
     * falls back to the logged-in user.
     */
    public void gravarConclusaoProducao(Ba111 ba, Date date, Time time, Decimal quantidade, Decimal qtdeProc, Decimal qtdeRestante, boolean reservaParcial, Ab59 movSaida,
            Ab59 movEntrada, List<Long> listaSubDocs, Ab20 centroCusto, Ab54 statusEntrada, MultiKeyMap lotes, boolean multiplas, Ab19 localProc,
            MultiKeyMap reservas, MultiMap montagem, MultiMap documentos, String justificativa) throws ThreadCanceladaException, ValidacaoException, Exception {
        gravarConclusaoProducao(ba, date, time, quantidade, qtdeProc, qtdeRestante, reservaParcial, movSaida,
            movEntrada, listaSubDocs, centroCusto, statusEntrada, lotes, multiplas, localProc,
            reservas, montagem, documentos, justificativa, false, null, null, null, null);
    }

    /**
     * Posts a conclusion of quantidade units of sub-document ba in one transaction that is opened
     * here and committed at the end. Any exception rolls back, and the session is always closed.
     * With stock integration (ba111sce > 0) it writes off components and sub-products, spreads
     * cost onto production documents, books the finished entry for last-process sub-documents and
     * reverses unused reservations. Without integration it books only the finished entry. It then
     * adds to qtc, records a Ba1115, may close the sub-document, updates documents and plans, and
     * closes the batch once every sub-document is closed.
     */
    public void gravarConclusaoProducao(Ba111 ba, Date date, Time time, Decimal quantidade, Decimal qtdeProc, Decimal qtdeRestante, boolean reservaParcial, Ab59 movSaida,
            Ab59 movEntrada, List<Long> listaSubDocs, Ab20 centroCusto, Ab54 statusEntrada, MultiKeyMap lotes, boolean multiplas, Ab19 localProc, MultiKeyMap reservas,
            MultiMap montagem, MultiMap documentos, String justificativa, boolean concluirSubDocs, Bc06 label, Ab15 tipoDoc, Integer numDoc, Aa30 usuario) throws ThreadCanceladaException, ValidacaoException, Exception {
        // Baixa os componentes de acordo com o fator (estoque). Já atualiza o ba1112qtb
        // Baixa os componentes sub-produtos de acordo com a montagem (reservas usadas)
        // Entrada do item (estoque)
        // ba102 e ba101 (qtdeConcluida e quantidade concluída)
        // ba111 (Todas as quantidades). Gera ba1115
        Transaction transaction = null;
        try {
            Bc02BO stockMovementBo = factory.getBc02BO();
            Bc05BO bc05Bo = factory.getBc05BO();
            SPP0201BO spp0201Bo = factory.getSPP0201BO();
            // The transaction is opened before the first parameter lookup, so parameter failures
            // also pass through the rollback and closeSession path below.
            transaction = super.openTransaction();
            transaction.beginTransaction();
            // QTDECQTDES gives the rounding places for quantities and QTDECPRECOS those for
            // monetary totals. Both must exist even when nothing ends up being posted.
            Decimal decimalPlaces = ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
            if (decimalPlaces == null) {
                throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
            }
            Decimal pricePlaces = ab01Dao.findOneDecimalByCcp("QTDECPRECOS", "AB01");
            if (pricePlaces == null) {
                throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
            }
            // Buscando, no cadastro de item (produto), as informações de validade
            Ab50 item = ba.getAb50(); // Pode ser aglutinado
            if (item.getAb50ByAb50itemest() != null) { // Aglutinado
                item = item.getAb50ByAb50itemest();
            }
            int diasValidade = item.getAb50diasvalid();
            int calcValidade = item.getAb50calcvalid();
            // validadeMinima collects the earliest validity across every write-off of every entry
            // in this call, not per entry.
            Date validadeMinima = null;
            // Código de movimentação definido no parâmetro INIPRODRESSAI (saída de sobra)
            String codMovSaida = ab01Dao.findOneStringByCcp("INIPRODRESSAI", "SPP");
            if (codMovSaida == null) {
                throw new ValidacaoException("Parâmetro INIPRODRESSAI - SPP não cadastrado.");
            }
            Ab59 movSaidaRes = ab59Dao.findByUniqueKey(codMovSaida);
            if (movSaidaRes == null) {
                throw new ValidacaoException("Código de movimentação " + codMovSaida + " não encontrado.");
            }
            // Código de movimentação definido no parâmetro INIPRODRESENT (entrada de sobra)
            String codMovEntrada = ab01Dao.findOneStringByCcp("INIPRODRESENT", "SPP");
            if (codMovEntrada == null) {
                throw new ValidacaoException("Parâmetro INIPRODRESENT - SPP não cadastrado.");
            }
            // Validando o tipo de movimentação
            ab59Bo.validarCodigoMovimentacao(codMovEntrada, 0);
            Ab59 movEntradaRes = ab59Dao.findByUniqueKey(codMovEntrada);
            if (movEntradaRes == null) {
                throw new ValidacaoException("Código de movimentação " + codMovEntrada + " informado no parâmetro INIPRODRESENT - SPP não encontrado.");
            }
            // entity is set only for last-process sub-documents whose production documents resolve
            // to exactly one entity id. With none or several, finished entries carry no entity.
            Ab80 entity = null;
            if (ba.getBa111ultproc().equals(1)) {
                List idsEnt = ba10Dao.findIdsEntDocProdByIdSubDocAndIdItemSubDoc(ba.getBa111id(), ba.getAb50().getAb50id());
                if (idsEnt != null && idsEnt.size() == 1) {
                    entity = ab80Dao.load((Long) idsEnt.get(0));
                }
            }
            if (ba.getBa111sce().compareTo(0) > 0) { // Integrado ao estoque
                // These flags record whether gravarLancamentoEstoque ever returned 0 or 1.
                // atualizarDatasEstoque receives them at the end of the integrated branch.
                boolean lancadoCredito = false;
                boolean lancadoDebito = false;
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem("Efetuando Validação de Parâmetros");
                // Buscando, no parâmetro de SPP, se o local deve ser obrigatoriamente o mesmo do Processo (quando efetuar a reserva dos componentes)
                Decimal localProcParam = new Decimal(0);
                Ab19 locationRes = null;
                Integer loteFixo = 0;
                // Only integration mode 2 reads RESLOCALPROC and the process's fixed-lot flag. In
                // mode 1, locationRes stays null and loteFixo 0; those postings take location and
                // lot from the reservation entries instead.
                if (ba.getBa111sce().equals(2)) {
                    localProcParam = ab01Dao.findOneDecimalByCcp("RESLOCALPROC", "SPP");
                    Ab73 procedimento = ba.getAb73();
                    if (localProcParam != null && localProcParam.intValue() == 1) {
                        // Localização do processo do Subdocumento deverá ser o mesmo nas reservas de componentes
                        locationRes = procedimento.getAb19();
                        if (locationRes == null) {
                            throw new ValidacaoException("O parâmetro SPP-RESLOCALPROC está indicando que a reserva deverá ser efetuada em local\nindicado no cadastro de processo. Contudo, o processo " + procedimento.getAb73codigo() + " está sem local cadastrado.");
                        }
                    }
                    // With loteFixo 1, the proportional write-off forces the sub-document's own
                    // lot, so that lot must be filled in beforehand.
                    loteFixo = procedimento.getAb73lotefixo();
                    // Se o processo identifica lote, o lote do sub-documento deve estar preenchido
                    if (loteFixo.equals(1) && ba.getBa111lote() == null) {
                        throw new ValidacaoException("No processo do sub-documento " + ba.getBa111num() + " está indicando que o lote dos\ncomponentes será o mesmo que o lote do sub-documento. Contudo, o lote que consta neste sub-documento está vazio.");
                    }
                }
                // Validação dos códigos de movimentação informados
                if (movSaida == null) {
                    throw new ValidacaoException("Necessário informar o código de movimentação de saída dos componentes.");
                }
                if (movEntrada == null) {
                    throw new ValidacaoException("Necessário informar o código de movimentação de entrada do produto fabricado.");
                }
                if (statusEntrada == null) {
                    throw new ValidacaoException("Necessário informar o status para a entrada do produto fabricado");
                }
                // The four CAS parameters are field indexes passed to Bc02.setValor for document
                // quantity, stock quantity, unit value and total value. Every posting below writes
                // through them.
                Decimal campoDocQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
                if (campoDocQtde == null) {
                    throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
                }
                Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
                if (campoQtdeSce == null) {
                    throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
                }
                Decimal campoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
                if (campoDocUnit == null) {
                    throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
                }
                Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
                if (campoDocTotal == null) {
                    throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
                }
                // CUSTOPRODITEMTERC is optional. Unless it is 1, items with ab50itemterc 1 are
                // posted but left out of the cost accumulators.
                Decimal custoItemTerc = ab01Dao.findOneDecimalByCcp("CUSTOPRODITEMTERC", "SPP");
                // Garantir data de acordo com o dia e ano_mes do sistema de estoque
                Date[] dates = stockMovementBo.confirmarDataLancamento(date);
                // Obtendo o statusRes - INIPRODRESSTAT
                // Para itens que são componentes, deve ser utilizado o status definido na reserva de materiais
                String codStatusRes = ab01Dao.findOneStringByCcp("INIPRODRESSTAT", "SPP");
                if (codStatusRes == null) {
                    throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");
                }
                Ab54 statusRes = ab54Dao.findByUniqueKey(codStatusRes);
                if (statusRes == null) {
                    throw new ValidacaoException("Status " + codStatusRes + " no Parâmetro INIPRODRESSTAT - SPP não encontrado.");
                }
                // Obtendo o docTypeRes - SUBDOCTIPO
                String codTipoDocRes = ab01Dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
                if (codTipoDocRes == null) {
                    throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
                }
                Ab15 docTypeRes = ab15Dao.findByUniqueKey(codTipoDocRes);
                if (docTypeRes == null) {
                    throw new ValidacaoException("Tipo de documento " + codTipoDocRes + " informado no parâmetro SUBDOCTIPO - SPP não encontrado.");
                }
                // CODMOVPRERESSAI must exist and pass validation with flag 1, or the whole
                // conclusion stops before any posting.
                String codMovPreRes = ab01Dao.findOneStringByCcp("CODMOVPRERESSAI", "SCE");
                if (codMovPreRes == null) {
                    throw new ValidacaoException("Parâmetro CODMOVPRERESSAI - SCE não cadastrado.");
                }
                // Validando o tipo de movimentação
                ab59Bo.validarCodigoMovimentacao(codMovPreRes, 1);
                if (ab59Dao.findByUniqueKey(codMovPreRes) == null) {
                    throw new ValidacaoException("Código de movimentação " + codMovPreRes + " informado no parâmetro CODMOVPRERESSAI - SCE não encontrado.");
                }
                // OPERARESTNEG set to 0 turns a reservation write-off larger than the current
                // balance into an error. Any other value allows it.
                Decimal operaEstNeg = ab01Dao.findOneDecimalByCcp("OPERARESTNEG", "SCE");
                if (operaEstNeg == null) {
                    throw new ValidacaoException("Parâmetro OPERARESTNEG - SCE não encontrado.");
                }
                // qtdeNecessaria, rounded to 6 places, is the threshold used to split finished
                // entries into compensated and uncompensated parts.
                Decimal qtdeNecessaria = ba112Dao.findQtdeNecessariaByBa111id(ba.getBa111id(), ba.getAb50().getAb50id()).round(6);
                // qtdeEntradaAcum carries the quantity already entered by earlier entries of this
                // call, so each later entry compares against qtc plus what came before.
                Decimal qtdeEntradaAcum = new Decimal(0);
                // Fim da Validação de Parâmetros
                if (quantidade.compareTo(0.0) > 0) {
                    // One pass per entry: every unit in multiple mode, or a single pass for the
                    // whole quantity. Each pass gets its own agglutination code and cost
                    // accumulators.
                    for (int i = 1; i <= (multiplas ? quantidade.intValue() : 1); i++) {
                        // Last-process sub-documents group their postings under their own id with
                        // control 2. Others use control 1 and the id returned for the batch's last
                        // process of the same item. The finished entry later uses control 3.
                        Integer ctrlAglut = 0;
                        Long famAglut = 0L;
                        if (ba.getBa111ultproc().equals(1)) {
                            ctrlAglut = 2; // Final/Despacho
                            famAglut = ba.getBa111id();
                        } else {
                            ctrlAglut = 1; // Movimentação Intermediária
                            // Buscando o Id do último processo do batch para o item do sub-documento
                            famAglut = ba112Dao.findIdUltimoProcessoByBatchANDItemSubDoc(ba.getBa11().getBa11id(), ba.getAb50().getAb50id(), ba.getBa111id());
                        }
                        if (famAglut == null) {
                            throw new ValidacaoException("Há composição com nenhum processo definido como último processo.");
                        }
                        // A fresh code is generated per entry, so postings of different entries
                        // are not grouped together even within one call.
                        String codAglut = this.obterCodigoAglutinador();
                        Decimal custoAcum = new Decimal(0);
                        Decimal custoTotal = new Decimal(0);
                        Decimal fatorConversao = new Decimal(0);
                        // Single mode: when quantidade ≥ qtdeProc, or the reservation is partial,
                        // the expression reduces to (qtdeProc − qtdeRestante) / qtdeProc. Example:
                        // qtdeProc 10 with restante 0 gives 1, a total write-off, while restante 2
                        // gives 0.8. Otherwise it is quantidade / qtdeProc, so concluding 4 of 10
                        // gives 0.4.
                        if (multiplas == false) {
                            if (quantidade.compareTo(qtdeProc) >= 0) {
                                fatorConversao = (quantidade.sum(qtdeProc.subtract(qtdeRestante).subtract(quantidade))).divide(qtdeProc, Scale.ROUND_34);
                            } else { // concluir menor que a qtdeProc
                                if (reservaParcial) {
                                    fatorConversao = (quantidade.sum(qtdeProc.subtract(qtdeRestante).subtract(quantidade))).divide(qtdeProc, Scale.ROUND_34);
                                } else {
                                    fatorConversao = quantidade.divide(qtdeProc, Scale.ROUND_34);
                                }
                            }
                        } else {
                            if (quantidade.compareTo(qtdeProc) == 0)  {
                                fatorConversao = (quantidade.sum(qtdeProc.subtract(qtdeRestante).subtract(quantidade))).divide(qtdeProc, Scale.ROUND_34).divide(ba.getBa111qtproc(), Scale.ROUND_34);
                            } else if (quantidade.compareTo(qtdeProc) > 0) {
                                fatorConversao = (quantidade.sum(qtdeProc.subtract(qtdeRestante).subtract(quantidade))).divide(qtdeProc, Scale.ROUND_34).divide(quantidade, Scale.ROUND_34);
                            } else {
                                if (reservaParcial)  {
                                    if (qtdeRestante.compareTo(0.0) > 0) {
                                        fatorConversao = new Decimal(1).divide(ba.getBa111qtproc(), Scale.ROUND_34);
                                    } else {
                                        fatorConversao = new Decimal(1).divide(quantidade, Scale.ROUND_34);
                                    }
                                } else { // Multiplas, reserva total e concluida menor
                                    fatorConversao = new Decimal(1).divide(ba.getBa111qtproc(), Scale.ROUND_34);
                                }
                            }
                        }

                        // Componentes (naturais) - A baixa deve ser proporcional aos componentes recebidos/reservados
                        if (ba.getBa1112s() != null && ba.getBa1112s().size() > 0) {
                            for (Ba1112 note : ba.getBa1112s()) {
                                if (super.isCancelado()) {
                                    throw new ThreadCanceladaException();
                                }
                                String mensagemBaixa = "Efetuando a Baixa dos Componentes Materiais" + (multiplas ? " da Seq. Entrada " + StringUtils.ajustarCampo(i, 3) : "");
                                super.setMensagem(mensagemBaixa);
                                Ab50 componente = note.getAb50();
                                if (super.isCancelado()) {
                                    throw new ThreadCanceladaException();
                                }
                                String mensagemItem = "\nItem " + componente.getAb50codigo();
                                super.setMensagem(mensagemBaixa + mensagemItem);
                                Decimal qtdeBaixa = new Decimal(0);
                                boolean baixaTotal = false;
                                // Single mode writes off the open part (qtr − qtb) times the
                                // factor. A factor of exactly 1 marks a total write-off, which
                                // later empties every open reservation entry instead of stopping
                                // at a target quantity.
                                if (multiplas == false) {
                                    qtdeBaixa = note.getBa1112qtr().subtract(note.getBa1112qtb());
                                    if (fatorConversao.compareTo(new Decimal(1)) == 0) {
                                        baixaTotal = true;
                                    } else {
                                        qtdeBaixa = qtdeBaixa.multiply(fatorConversao);
                                    }
                                } else {
                                    // This branch is taken only when quantidade is below qtdeProc
                                    // and the reservation is not partial; there each unit takes
                                    // qtr × factor. All other multiple-mode cases fall to the else
                                    // branch below.
                                    if (quantidade.compareTo(qtdeProc) < 0 && (quantidade.compareTo(qtdeProc) >= 0 || reservaParcial == false)) {
                                        if (quantidade.compareTo(qtdeProc) < 0 && reservaParcial == false) {
                                            qtdeBaixa = note.getBa1112qtr().multiply(fatorConversao);
                                        }
                                    } else {
                                        // Entries before the last take qtr × factor. The last
                                        // entry, when restante is 0, takes whatever is still open
                                        // to absorb rounding. Example with 2 places: qtr 10 and
                                        // factor 1/3 give 3.33, 3.33, then 10 − 6.66 = 3.34.
                                        if (i != quantidade.intValue()) {
                                            qtdeBaixa = note.getBa1112qtr().multiply(fatorConversao);
                                        } else {
                                            if (qtdeRestante.compareTo(0.0) > 0) {
                                                qtdeBaixa = note.getBa1112qtr().multiply(fatorConversao);
                                            } else { // Reserva parcial e concluindo total
                                                qtdeBaixa = note.getBa1112qtr().subtract(note.getBa1112qtb());
                                                baixaTotal = true;
                                            }
                                        }
                                    }
                                }
                                // Amounts that round to zero are skipped entirely: no dependent
                                // conclusion, no qtb update and no posting.
                                Decimal qtdeBaixaArred = qtdeBaixa.round(decimalPlaces.intValue());
                                if (qtdeBaixaArred.compareTo(0.0) == 0) {
                                    continue;
                                }
                                // Runs before this component's own write-off. With concluirSubDocs
                                // false it returns at once; otherwise it concludes the component's
                                // open sub-product sub-documents through a nested
                                // gravarConclusaoProducao call.
                                this.concluirSubDocComponenteSubProdIniciadoNaoConcluido(concluirSubDocs, componente, qtdeBaixaArred, date, time, movSaida, movEntrada, listaSubDocs, centroCusto, statusEntrada, locationRes,
                                    docTypeRes, ba.getBa111num(), usuario);
                                // Atualiza o acumulador da baixa de componentes (ba1112)
                                note.setBa1112qtb(note.getBa1112qtb().sum(qtdeBaixaArred));
                                ba1112Dao.saveOrUpdate(note);
                                // The structure item replaces the component only after the Ba1112
                                // update. Stock lookups and postings therefore go to the structure
                                // item, while the note stays tied to the original.
                                if (componente.getAb50ByAb50itemest() != null) { // Aglutinado
                                    componente = componente.getAb50ByAb50itemest();
                                }
                                // Baixa a partir dos lançamentos de reserva
                                if (ba.getBa111sce().equals(1)) {
                                    // Movimentações de entrada associadas à reserva
                                    ListResultSet lancamentos = bc02Dao.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(
                                            componente.getAb50id(), movEntradaRes.getAb59id(), statusRes.getAb54id(), docTypeRes.getAb15id(),
                                            ba.getBa111num(), null, "0");
                                    if (lancamentos != null && lancamentos.size() > 0) {
                                        Decimal somaLancamentos = new Decimal(0);
                                        for (int idxLanc = 0; idxLanc < lancamentos.size(); idxLanc++) {
                                            if (super.isCancelado()) {
                                                throw new ThreadCanceladaException();
                                            }
                                            String sufixoLcto = " - Lcto " + (idxLanc + 1) + " de " + lancamentos.size();
                                            super.setMensagem(mensagemBaixa + mensagemItem + sufixoLcto);
                                            // bc02qt - bc02resBx
                                            Decimal qtdeLanc = new Decimal(0);
                                            // A total write-off posts each entry's full open rest
                                            // (bc02qt − bc02resBx) and ignores qtdeBaixaArred.
                                            // Entries with nothing left are skipped.
                                            if (baixaTotal) {
                                                qtdeLanc = lancamentos.getDecimal(idxLanc, "bc02qt").subtract(lancamentos.getDecimal(idxLanc, "bc02resBx")).round(decimalPlaces.intValue());
                                                if (qtdeLanc.compareTo(0.0) <= 0) {
                                                    continue;
                                                }
                                            } else {
                                                // A partial write-off consumes entries until the
                                                // target is reached and trims the last one. Example:
                                                // target 5 against open entries 3 and 4 posts 3,
                                                // then 4 − 2 = 2, and the next pass breaks at sum 5.
                                                if (somaLancamentos.compareTo(qtdeBaixaArred) >= 0) {
                                                    break;
                                                }
                                                if (idxLanc + 1 <= lancamentos.size()) {
                                                    qtdeLanc = lancamentos.getDecimal(idxLanc, "bc02qt").subtract(lancamentos.getDecimal(idxLanc, "bc02resBx")).round(decimalPlaces.intValue());
                                                    if (qtdeLanc.compareTo(0.0) <= 0) {
                                                        continue;
                                                    }
                                                    somaLancamentos = somaLancamentos.sum(qtdeLanc);
                                                    if (somaLancamentos.compareTo(qtdeBaixaArred) > 0) {
                                                        // Quantidade excedente
                                                        Decimal excedente = somaLancamentos.subtract(qtdeBaixaArred);
                                                        qtdeLanc = qtdeLanc.subtract(excedente);
                                                        somaLancamentos = somaLancamentos.subtract(excedente);
                                                    }
                                                }
                                            }
                                            Bc03 stockAdj = null;
                                            // Entries without a third document read the balance
                                            // from Bc03 directly. Those with one go through Bc032,
                                            // keyed additionally by type and entity, and use its
                                            // Bc03.
                                            if (lancamentos.getLong(idxLanc, "bc02tipo3") == null) {
                                                stockAdj = bc03Dao.findByUniqueKey(
                                                        componente.getAb50id(),
                                                        lancamentos.getLong(idxLanc, "bc02stat"),
                                                        lancamentos.getLong(idxLanc, "bc02local"),
                                                        lancamentos.getString(idxLanc, "bc02lote"),
                                                        lancamentos.getString(idxLanc, "bc02serie"),
                                                        lancamentos.getInteger(idxLanc, "bc02num3"));
                                            } else { // Se bc02tipo3 não for nulo, buscar o saldo no bc032
                                                Bc032 ajusteSaida = bc032Dao.findByUniqueKey(
                                                        componente.getAb50id(),
                                                        lancamentos.getLong(idxLanc, "bc02stat"),
                                                        lancamentos.getLong(idxLanc, "bc02local"),
                                                        lancamentos.getString(idxLanc, "bc02lote"),
                                                        lancamentos.getString(idxLanc, "bc02serie"),
                                                        lancamentos.getInteger(idxLanc, "bc02num3"),
                                                        lancamentos.getLong(idxLanc, "bc02tipo3"),
                                                        lancamentos.getLong(idxLanc, "bc02ent3"));
                                                if (ajusteSaida != null) {
                                                    stockAdj = ajusteSaida.getBc03();
                                                }
                                            }
                                            // A missing balance record counts as 0 and then falls
                                            // under the shortage check. An existing record with a
                                            // null balance stops the conclusion outright.
                                            Decimal saldoAtual = (stockAdj == null ? new Decimal(0) : stockAdj.getBc03qtdatu());
                                            if (saldoAtual == null) {
                                                throw new ValidacaoException("Não há registro de saldo do item " + componente.getAb50codigo() + " para efetuar lançamento no estoque.\nProcesso Interrompido.");
                                            }
                                            if (saldoAtual.compareTo(qtdeLanc) < 0 && operaEstNeg.compareTo(0.0) == 0) {
                                                throw new ValidacaoException("Não há saldo (" + saldoAtual + ") suficiente para efetuar lançamento (" + qtdeLanc + ") no estoque do item " + componente.getAb50codigo() + ".\nProcesso Interrompido.");
                                            }
                                            // Efetuando o lançamento diretamente
                                            Bc02 lancamento = new Bc02();
                                            Ab19 localLanc = ab19Dao.get(lancamentos.getLong(idxLanc, "bc02local"), false);
                                            Ab15 tipoDoc3 = ab15Dao.get(lancamentos.getLong(idxLanc, "bc02tipo3"), false);
                                            Integer num3 = lancamentos.getInteger(idxLanc, "bc02num3");
                                            Ab80 ent3 = ab80Dao.get(lancamentos.getLong(idxLanc, "bc02ent3"), false);
                                            Ab54 statusLanc = ab54Dao.get(lancamentos.getLong(idxLanc, "bc02stat"), false);
                                            String lote = lancamentos.getString(idxLanc, "bc02lote");
                                            String serie = lancamentos.getString(idxLanc, "bc02serie");
                                            lancamento.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(lancamento.getNomeEmpCentralizadora()),
                                                    dates[0], componente, componente.getAb50umu(), movSaida, new Integer(1), (movSaida == null ? null : movSaida.getAb59descr()),
                                                    (centroCusto != null ? centroCusto : componente.getAb20ByAb50ccs()), statusLanc, localLanc, lote, serie,
                                                    codAglut, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                                    new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0),
                                                    docTypeRes, ba.getBa111num(), "0", null, null, null, ba.getBa11().getBa11data(), null,
                                                    new Decimal(0), tipoDoc3, num3, ent3, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                                    this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                            // Baixa parcial ou total
                                            lancamento.setValor(campoDocQtde.intValue(), qtdeLanc);
                                            lancamento.setValor(campoQtdeSce.intValue(), qtdeLanc);
                                            Decimal pmatu = componente.getAb50pmatu();
                                            lancamento.setValor(campoDocUnit.intValue(), pmatu);
                                            Decimal valorLanc = qtdeLanc.multiply(pmatu).round(pricePlaces.intValue());
                                            lancamento.setValor(campoDocTotal.intValue(), valorLanc);
                                            lancamento.setBc02ctrlaglut(ctrlAglut);
                                            lancamento.setBc02famaglut(famAglut);
                                            // Own items (itemterc 0) always add to cost,
                                            // third-party items only when CUSTOPRODITEMTERC is 1.
                                            // custoAcum feeds the finished unit cost and
                                            // custoTotal the spread onto documents.
                                            if (componente.getAb50itemterc().equals(0) ||
                                                    (custoItemTerc != null && custoItemTerc.intValue() == 1 && componente.getAb50itemterc().equals(1))) {
                                                custoAcum = custoAcum.sum(valorLanc);
                                                custoTotal = custoTotal.sum(valorLanc);
                                            }
                                            int resultado = stockMovementBo.gravarLancamentoEstoque(lancamento);
                                            // bc02.bc02resbx acumula o valor utilizado para esse lançamento
                                            Long idLanc = lancamentos.getLong(idxLanc, "bc02id");
                                            // bc02resBx keeps what has been consumed from each
                                            // reservation entry, so later conclusions and the
                                            // reversal only see the rest.
                                            bc02Dao.updateAcumulaValorInBc02resbx(idLanc, qtdeLanc);
                                            // For calcValidade 2, the earliest validity found for
                                            // the consumed item, lot and serial is kept in
                                            // validadeMinima.
                                            if (calcValidade == 2) {
                                                // Recuperada a validade do lançamento de ENTRADA correspondente ao item/lote/serie
                                                Date validadeItem = bc02Dao.findValidadeByItemAndLoteAndSerie(componente.getValorId(), lote, serie);
                                                if (validadeItem != null) {
                                                    if (validadeMinima == null) {
                                                        validadeMinima = validadeItem;
                                                    } else if (validadeItem.compareTo(validadeMinima) < 0) {
                                                        validadeMinima = validadeItem;
                                                    }
                                                }
                                            }
                                            if (resultado == 0) {
                                                lancadoCredito = true;
                                            } else if (resultado == 1) {
                                                lancadoDebito = true;
                                            }
                                        }

                                    } else {
                                        // Finding no reservation entries is an error only for
                                        // items with ab50movest 1. Other items are passed over
                                        // without a posting.
                                        if (componente.getAb50movest().equals(1)) {
                                            throw new ValidacaoException("Não foram encontradas reservas do item " + componente.getAb50codigo() + " para efetuar lançamento no estoque.\nProcesso Interrompido.");
                                        }

                                    }
                                    // Baixa Proporcional (por quantidades)
                                } else {
                                    // One-row map for baixarEstoque. The bc02dtvalid column is
                                    // included only when calcValidade is 2, matching the validity
                                    // handling of that mode.
                                    MultiMap mapBaixa = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, bc02codaglut, bc02famaglut, bc02ctrlaglut," + (calcValidade == 2 ? " bc02dtvalid," : "") + " quantidade");
                                    int i2 = 0;
                                    mapBaixa.addRow();
                                    mapBaixa.setValueAt(dates[0], i2, "dataLancamento");
                                    mapBaixa.setValueAt(componente, i2, "bc02Item");
                                    mapBaixa.setValueAt(ba.getBa11().getBa11data(), i2, "dataEmissao");
                                    mapBaixa.setValueAt("0", i2, "bc02ecfserie");
                                    // Cost center precedence is the caller's centroCusto, then the
                                    // component's own center, then null.
                                    mapBaixa.setValueAt((centroCusto != null ? centroCusto.getAb20id() : (componente.getAb20ByAb50ccs() != null ? componente.getAb20ByAb50ccs().getAb20id() : null)), i2, "bc02cc");
                                    mapBaixa.setValueAt(null, i2, "bc02tipoped");
                                    mapBaixa.setValueAt(0, i2, "bc02numped");
                                    mapBaixa.setValueAt(null, i2, "bc02un");
                                    mapBaixa.setValueAt(movSaida.getAb59id(), i2, "bc02CodMovSaida");
                                    mapBaixa.setValueAt(null, i2, "bc02statSaida");
                                    // Location is forced only when RESLOCALPROC is 1 and the
                                    // process has a location. Lot is forced only when the process
                                    // has fixed lot.
                                    mapBaixa.setValueAt((localProcParam != null && localProcParam.intValue() == 1 && locationRes != null ? locationRes.getAb19id() : null), i2, "bc02LocalSaida");
                                    mapBaixa.setValueAt((loteFixo.equals(0) ? null : ba.getBa111lote()), i2, "bc02loteSaida");
                                    mapBaixa.setValueAt(null, i2, "bc02serieSaida");
                                    mapBaixa.setValueAt((docTypeRes != null ? docTypeRes.getAb15id() : null), i2, "bc02tipoDocSaida");
                                    mapBaixa.setValueAt(ba.getBa111num(), i2, "bc02numDocSaida");
                                    mapBaixa.setValueAt(null, i2, "bc02entSaida");
                                    mapBaixa.setValueAt(null, i2, "bc02tipoDoc3");
                                    mapBaixa.setValueAt(0, i2, "bc02numDoc3");
                                    mapBaixa.setValueAt(null, i2, "bc02ent3");
                                    mapBaixa.setValueAt(qtdeBaixaArred, i2, "quantidade");
                                    // valorBaixa feeds only the cost accumulators; the map carries
                                    // just the quantity.
                                    Decimal valorBaixa = qtdeBaixaArred.multiply(componente.getAb50pmatu()).round(pricePlaces.intValue());
                                    mapBaixa.setValueAt(codAglut, i2, "bc02codaglut");
                                    mapBaixa.setValueAt(famAglut, i2, "bc02famaglut");
                                    mapBaixa.setValueAt(ctrlAglut, i2, "bc02ctrlaglut");
                                    if (componente.getAb50itemterc().equals(0) ||
                                        (custoItemTerc != null && custoItemTerc.intValue() == 1 && componente.getAb50itemterc().equals(1))) {
                                        custoAcum = custoAcum.sum(valorBaixa);
                                        custoTotal = custoTotal.sum(valorBaixa);
                                    }
                                    stockMovementBo.baixarEstoque(mapBaixa, dates, true, false);
                                }
                            }
                        }
                        // Sub-Produtos (artificiais)
                        if (montagem != null && montagem.size() > 0) {
                            for (int i1 = 0; i1 < montagem.size(); i1++) {
                                if (super.isCancelado()) {
                                    throw new ThreadCanceladaException();
                                }
                                String mensagemBaixa = "Efetuando a Baixa dos Componentes Sub-Produtos" + (multiplas ? " da Seq. Entrada " + StringUtils.ajustarCampo(i, 3) : "");
                                super.setMensagem(mensagemBaixa);
                                if (montagem.getValorInteger(i1, "seqEntrada").equals(i)) {
                                    Integer seqReserva = montagem.getValorInteger(i1, "seqReserva");
                                    Decimal qtdeApontada = montagem.getValorDecimal(i1, "qtdeApontada");
                                    if (super.isCancelado()) {
                                        throw new ThreadCanceladaException();
                                    }
                                    // seqReserva indexes reservas, so this map must be the one the
                                    // montage was built and validated against.
                                    String mensagemItem = "\nMontagem: Item " + reservas.getValorString(seqReserva, "ab50codigo") + " - Seq. Reserva " + StringUtils.ajustarCampo(seqReserva, 3);
                                    super.setMensagem(mensagemBaixa + mensagemItem);
                                    // Efetuando o lançamento diretamente
                                    Bc02 mov = new Bc02();
                                    Ab19 localSub = ab19Dao.get(reservas.getValorLong(seqReserva, "bc02local"), false);
                                    Ab50 itemSub = ab50Dao.get(reservas.getValorLong(seqReserva, "bc02item"), false);
                                    String loteSub = reservas.getValorString(seqReserva, "bc02lote");
                                    String serieSub = reservas.getValorString(seqReserva, "bc02serie");
                                    mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()),
                                            dates[1], itemSub, itemSub.getAb50umu(), movSaida, new Integer(1), (movSaida == null ? null : movSaida.getAb59descr()),
                                            (centroCusto != null ? centroCusto : itemSub.getAb20ByAb50ccs()), statusRes, localSub, loteSub, serieSub,
                                            codAglut, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                            new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0),
                                            docTypeRes, ba.getBa111num(), "0", null, null, null, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                            new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                            this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    mov.setValor(campoDocQtde.intValue(), qtdeApontada);
                                    mov.setValor(campoQtdeSce.intValue(), qtdeApontada);
                                    Decimal pmatu = itemSub.getAb50pmatu();
                                    mov.setValor(campoDocUnit.intValue(), pmatu);
                                    Decimal custoSub = qtdeApontada.multiply(pmatu).round(pricePlaces.intValue());
                                    mov.setValor(campoDocTotal.intValue(), custoSub);
                                    mov.setBc02ctrlaglut(ctrlAglut);
                                    mov.setBc02famaglut(famAglut);
                                    // Sub-product cost adds to custoAcum only, not to custoTotal.
                                    // It raises the finished unit cost but is not spread onto the
                                    // production documents.
                                    if (itemSub.getAb50itemterc().equals(0) ||
                                                (custoItemTerc != null && custoItemTerc.intValue() == 1 && itemSub.getAb50itemterc().equals(1))) {
                                        custoAcum = custoAcum.sum(custoSub);
                                    }
                                    int resultado = stockMovementBo.gravarLancamentoEstoque(mov);
                                    if (calcValidade == 2) {
                                        // Recuperada a validade do lançamento de ENTRADA correspondente ao item/lote/serie
                                        Date validadeItem = bc02Dao.findValidadeByItemAndLoteAndSerie(itemSub.getValorId(), loteSub, serieSub);
                                        if (validadeItem != null) {
                                            if (validadeMinima == null) {
                                                validadeMinima = validadeItem;
                                            } else if (validadeItem.compareTo(validadeMinima) < 0) {
                                                validadeMinima = validadeItem;
                                            }
                                        }
                                    }
                                    if (resultado == 0) {
                                        lancadoCredito = true;
                                    } else if (resultado == 1) {
                                        lancadoDebito = true;
                                    }
                                }
                            }
                        }
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        // Spreads custoTotal of this entry over the production documents, weighted
                        // by ba10qta × ba101qtprop. The last document takes the remainder. Example
                        // with 2 places: weights 6 and 4 and total 100.01 give 60.01, then 40.00.
                        super.setMensagem("Atualizando Custo Contábil do(s) Documento(s) de Produção");
                        // mapCusto is a HashMap, so "last" means the last key in its iteration
                        // order, not the last row of ba101Set.
                        Map mapCusto = new HashMap();
                        Decimal acumCusto = new Decimal(0);
                        ListResultSet ba101Set = ba101Dao.findBySubDoc(ba.getBa111id());
                        if (ba101Set != null && ba101Set.size() > 0) {
                            for (int i1 = 0; i1 < ba101Set.size(); i1++) {
                                Long idDoc = ba101Set.getLong(i1, "ba10id");
                                Decimal parcela = ba101Set.getDecimal(i1, "ba10qta").multiply(ba101Set.getDecimal(i1, "ba101qtprop"));
                                acumCusto = acumCusto.sum(parcela);
                                mapCusto.put(idDoc, parcela);
                            }
                        }
                        if (mapCusto != null && mapCusto.size() > 0) {
                            int i1 = 0;
                            Decimal acumRateio = new Decimal(0);
                            for (Long idDoc : (Set<Long>) mapCusto.keySet()) {
                                Decimal fracao = ((Decimal) mapCusto.get(idDoc)).divide(acumCusto, Scale.ROUND_34);
                                Decimal custoAjuste = new Decimal(0);
                                // The remainder row is found by comparing against ba101Set.size(),
                                // so the column totals match custoTotal exactly when each row has
                                // its own ba10id.
                                if (i1 + 1 == ba101Set.size()) { // último registro. Alinha o custo total
                                    custoAjuste = (custoTotal.subtract(acumRateio));
                                } else {
                                    custoAjuste = (custoTotal.multiply(fracao)).round(pricePlaces.intValue());
                                }
                                ba10Dao.updateAdicionaCustoContabil(idDoc, custoAjuste);
                                acumRateio = acumRateio.sum(custoAjuste);
                                i1++;
                            }
                        }
                        // Entrada do item concluído
                        if (ba.getBa111ultproc().equals(1)) {
                            if (super.isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            super.setMensagem("Efetuando a Entrada do Item Concluído" + (multiplas ? " da Seq. Entrada " + StringUtils.ajustarCampo(i, 3) : ""));
                            Integer ctrlEntrada = 3; // Final
                            String loteEnt = null;
                            String serieEnt = null;
                            Decimal qtdeEnt = new Decimal(0);
                            // Single mode enters the whole quantity and takes lot and serial from
                            // key 1 only when lotes has one row. Multiple mode enters one unit per
                            // entry with the lot at key i.
                            if (multiplas == false) {
                                qtdeEnt = quantidade;
                                if (lotes.size() == 1) {
                                    loteEnt = lotes.getValorString(i, "lote");
                                    serieEnt = lotes.getValorString(i, "serie");
                                }
                            } else {
                                qtdeEnt = new Decimal(1);
                                loteEnt = lotes.getValorString(i, "lote");
                                serieEnt = lotes.getValorString(i, "serie");
                            }
                            Decimal fracaoEnt = new Decimal(0);
                            // Se a quantidade a ser baixada for menor ou igual a quantidade do documento
                            if (qtdeEnt.sum(ba.getBa111qtc()).compareTo(ba.getBa111qtproc()) <= 0) {
                                if (reservaParcial) {
                                    fracaoEnt = (ba.getBa111qtproc().subtract(ba.getBa111qtc())).divide(ba.getBa111qtproc(), Scale.ROUND_34);
                                } else {
                                    fracaoEnt = qtdeEnt.divide(ba.getBa111qtproc(), Scale.ROUND_34);
                                }
                            } else {
                                // Considera o que sobrou em concluídas para realizar a nova conclusão
                                fracaoEnt = (ba.getBa111qtproc().subtract(ba.getBa111qtc())).divide(ba.getBa111qtproc(), Scale.ROUND_34);
                            }
                            // The sum returned for family famAglut is scaled by fracaoEnt and
                            // rounded to price places. It is then added on top of the unit cost of
                            // the finished entries.
                            Decimal valorSomaAglut = (bc02Dao.findSomaValorByCtrlAglutAndFamAglut(1, 1, famAglut, campoDocTotal.intValue())).multiply(fracaoEnt).round(pricePlaces.intValue());
                            // Validade (Gerar)
                            Date validadeEnt = null;
                            // Mode 1 counts validity days from the conclusion date. Mode 2 counts
                            // them from the earliest component validity and leaves validity null
                            // when none was found.
                            if (calcValidade == 1) {
                                Calendar calendar = new GregorianCalendar();
                                calendar.setTime(date);
                                calendar.add(Calendar.DAY_OF_YEAR, diasValidade);
                                validadeEnt = calendar.getTime();
                            } else if (calcValidade == 2 && validadeMinima != null) {
                                Calendar calendar = new GregorianCalendar();
                                calendar.setTime(validadeMinima);
                                calendar.add(Calendar.DAY_OF_YEAR, diasValidade);
                                validadeEnt = calendar.getTime();
                            }
                            // Pré-Compensado e Sem Pré-Compensado
                            // Caso haja documentos de produção, fica pré-compensado.
                            Decimal qtdeDocEnt = new Decimal(0);
                            Decimal qtdeSemDoc = new Decimal(0);
                            if (documentos != null && documentos.size() > 0) {
                                qtdeDocEnt = qtdeEnt;
                            } else {
                                if (qtdeNecessaria != null && qtdeNecessaria.compareTo(0.0) > 0) {
                                    if ((ba.getBa111qtc().sum(qtdeEntradaAcum)).compareTo(qtdeNecessaria) >= 0) {
                                        qtdeDocEnt = qtdeEnt;
                                    } else {
                                        // Pré-compensada
                                        if ((ba.getBa111qtc().sum(qtdeEntradaAcum).sum(qtdeEnt)).compareTo(qtdeNecessaria) > 0) {
                                            qtdeDocEnt = ba.getBa111qtc().sum(qtdeEntradaAcum).sum(qtdeEnt).subtract(qtdeNecessaria);
                                            qtdeSemDoc = qtdeEnt;
                                        // Sem Compensação
                                        } else {
                                            qtdeSemDoc = qtdeEnt;
                                        }
                                    }
                                } else {
                                    qtdeSemDoc = qtdeEnt;
                                }
                            }
                            // The uncompensated entry is booked in the reservation status with
                            // movEntrada. Its unit cost is custoAcum / quantity to 6 places plus
                            // the family value; for example, 50 over 4 gives 12.5 plus that value.
                            if (qtdeSemDoc.compareTo(0.0) > 0) {
                                Bc02 mov = new Bc02();
                                mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movEntrada, new Integer(0), (movEntrada == null ? null : movEntrada.getAb59descr()), (centroCusto != null ? centroCusto : item.getAb20ByAb50cce()), statusRes, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, codAglut, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                    new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeRes, ba.getBa111num(), "0", entity, date, validadeEnt, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                    new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                    this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                mov.setValor(campoDocQtde.intValue(), qtdeSemDoc);
                                mov.setValor(campoQtdeSce.intValue(), qtdeSemDoc);
                                Decimal custoUnit = (custoAcum.divide(qtdeSemDoc, Scale.ROUND_6)).sum(valorSomaAglut);
                                mov.setValor(campoDocUnit.intValue(), custoUnit);
                                mov.setValor(campoDocTotal.intValue(), (qtdeSemDoc.multiply(custoUnit)).round(pricePlaces.intValue()));
                                // Without a supplied time, the fabrication hour is the current
                                // clock time.
                                mov.setBc02hrfabric(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
                                if (label != null) {
                                    mov.setBc06(label);
                                }
                                mov.setBc02ctrlaglut(ctrlEntrada);
                                mov.setBc02famaglut(famAglut);
                                int resultado = stockMovementBo.gravarLancamentoEstoque(mov);
                                if (resultado == 0) {
                                    lancadoCredito = true;
                                } else if (resultado == 1) {
                                    lancadoDebito = true;
                                }
                            }
                            if (qtdeDocEnt.compareTo(0.0) > 0) {
                                // Entrada compensada
                                if (qtdeDocEnt.compareTo(qtdeEnt) == 0) {
                                    Bc02 mov = new Bc02();
                                    mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movEntrada, new Integer(0), (movEntrada == null ? null : movEntrada.getAb59descr()), (centroCusto != null ? centroCusto : item.getAb20ByAb50cce()), statusEntrada, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, codAglut, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                        new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeRes, ba.getBa111num(), "0", entity, date, validadeEnt, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                        new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                        this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    mov.setValor(campoDocQtde.intValue(), qtdeDocEnt);
                                    mov.setValor(campoQtdeSce.intValue(), qtdeDocEnt);
                                    Decimal custoUnit = (custoAcum.divide(qtdeDocEnt, Scale.ROUND_6)).sum(valorSomaAglut);
                                    mov.setValor(campoDocUnit.intValue(), custoUnit);
                                    mov.setValor(campoDocTotal.intValue(), (qtdeDocEnt.multiply(custoUnit)).round(pricePlaces.intValue()));
                                    mov.setBc02hrfabric(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
                                    if (label != null) {
                                        mov.setBc06(label);
                                    }
                                    mov.setBc02ctrlaglut(ctrlEntrada);
                                    mov.setBc02famaglut(famAglut);
                                    int resultado = stockMovementBo.gravarLancamentoEstoque(mov);
                                    // When movEntrada is a pre-reservation movement, the
                                    // pre-reservation is compensated with the sub-document's own
                                    // item. item keeps that value for the rest of the call,
                                    // including later entries.
                                    if (movEntrada.getAb59prereserva().equals(1)) {
                                        item = ba.getAb50(); // A pré-reserva é compensada com o item do próprio sub-documento
                                        bc05Bo.compensarPreReserva(item, qtdeDocEnt, dates[1], (localProc == null ? item.getAb19ByAb50local().getAb19id() : localProc.getAb19id()), loteEnt, serieEnt, statusEntrada.getAb54id(), tipoDoc, numDoc);
                                    }
                                    if (resultado == 0) {
                                        lancadoCredito = true;
                                    } else if (resultado == 1) {
                                        lancadoDebito = true;
                                    }
                                // Entrada e Saída Compensada
                                } else {
                                    // Partial compensation posts an exit of qtdeDocEnt from the
                                    // reservation status with the INIPRODRESSAI movement. It is
                                    // valued at pmatu and has no agglutination code.
                                    Bc02 mov = new Bc02();
                                    mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movSaidaRes, new Integer(1), (movSaidaRes == null ? null : movSaidaRes.getAb59descr()), (centroCusto != null ? centroCusto : item.getAb20ByAb50cce()), statusRes, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                        new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeRes, ba.getBa111num(), "0", null, null, null, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                        new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                        this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    mov.setValor(campoDocQtde.intValue(), qtdeDocEnt);
                                    mov.setValor(campoQtdeSce.intValue(), qtdeDocEnt);
                                    Decimal pmatu = item.getAb50pmatu();
                                    mov.setValor(campoDocUnit.intValue(), pmatu);
                                    mov.setValor(campoDocTotal.intValue(), (qtdeDocEnt.multiply(pmatu)).round(pricePlaces.intValue()));
                                    stockMovementBo.gravarLancamentoEstoque(mov);

                                    // The matching entry books the same quantity in statusEntrada
                                    // with the INIPRODRESENT movement, valued at pmatu with the
                                    // total rounded to 6 places.
                                    Bc02 mov2 = new Bc02();
                                    mov2.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov2.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movEntradaRes, new Integer(0), (movEntradaRes == null ? null : movEntradaRes.getAb59descr()), (centroCusto != null ? centroCusto : item.getAb20ByAb50cce()), statusEntrada, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                        new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeRes, ba.getBa111num(), "0", entity, null, null, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                        new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                        this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    mov2.setValor(campoDocQtde.intValue(), qtdeDocEnt);
                                    mov2.setValor(campoQtdeSce.intValue(), qtdeDocEnt);
                                    Decimal pmatu1 = item.getAb50pmatu();
                                    mov2.setValor(campoDocUnit.intValue(), pmatu1);
                                    mov2.setValor(campoDocTotal.intValue(), (qtdeDocEnt.multiply(pmatu1)).round(6));
                                    mov2.setBc02hrfabric(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
                                    if (movEntradaRes.getAb59prereserva().equals(1)) {
                                        item = ba.getAb50(); // A pré-reserva é compensada com o item do próprio sub-documento
                                        bc05Bo.compensarPreReserva(item, qtdeDocEnt, dates[1], (localProc == null ? item.getAb19ByAb50local().getAb19id() : localProc.getAb19id()), loteEnt, serieEnt, statusEntrada.getAb54id(), tipoDoc, numDoc);
                                    }
                                    // Entrada de Sobra - Normal
                                    int resultado2 = stockMovementBo.gravarLancamentoEstoque(mov2);
                                    if (resultado2 == 0) {
                                        lancadoCredito = true;
                                    } else if (resultado2 == 1) {
                                        lancadoDebito = true;
                                    }
                                }
                            }
                            // Accumulates the entered quantity so the next entry's compensation
                            // split sees it.
                            qtdeEntradaAcum = qtdeEntradaAcum.sum(qtdeEnt);
                        }
                    }
                }
                // Reverses what was reserved but not used when part of the planned quantity will
                // not be produced. Each component's open reserve (qtr − qtb) moves from the
                // reservation status to the SUBDOCESTSTAT status.
                if (qtdeRestante.compareTo(0.0) > 0) {
                    // Estorno das reservas da quantidade não produzida
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Efetuando o estorno dos materiais reservados que\nnão serão utilizados na produção (quantidade não produzida)");
                    MultiMap mapEstorno = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
                    // Obtendo o status - SUBDOCESTSTAT
                    String codStatusSub = ab01Dao.findOneStringByCcp("SUBDOCESTSTAT", "SPP");
                    if (codStatusSub == null) {
                        throw new ValidacaoException("Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
                    }
                    Ab54 statusSub = ab54Dao.findByUniqueKey(codStatusSub);
                    if (statusSub == null) {
                        throw new ValidacaoException("Status " + codStatusSub + " no Parâmetro SUBDOCESTSTAT - SPP não encontrado.");
                    }
                    // i is the row index of mapEstorno and advances only when a row is actually
                    // added.
                    int i = 0; // Index do MultiMap (mapEstorno)
                    // Onde há saldo de reservas, buscar o(s) lançamento(s) e preparar a transferência
                    if (ba.getBa1112s() != null && ba.getBa1112s().size() > 0) {
                        for (Ba1112 note : ba.getBa1112s()) {
                            if (super.isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            Ab50 componente = note.getAb50();
                            Decimal qtdeSobra = note.getBa1112qtr().subtract(note.getBa1112qtb());
                            if (componente.getAb50ByAb50itemest() != null) { // Aglutinado
                                componente = componente.getAb50ByAb50itemest();
                            }
                            ListResultSet lancamentos = bc02Dao.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(
                                                                    componente.getAb50id(), movEntradaRes.getAb59id(), statusRes.getAb54id(), docTypeRes.getAb15id(),
                                                                    ba.getBa111num(), null, "0");
                            if (lancamentos != null && lancamentos.size() > 0) {
                                for (int i1 = 0; i1 < lancamentos.size(); i1++) {
                                    if (super.isCancelado()) {
                                        throw new ThreadCanceladaException();
                                    }
                                    if (qtdeSobra.compareTo(0.0) == 0) {
                                        break;
                                    }
                                    // Takes each entry's open rest until the leftover is covered.
                                    // Example: leftover 5 against entries 3 and 4 reverses 3, then
                                    // 2, and the loop stops at zero.
                                    Decimal qtdeEstorno = lancamentos.getDecimal(i1, "bc02qt").subtract(lancamentos.getDecimal(i1, "bc02resBx")).round(decimalPlaces.intValue());
                                    if (qtdeEstorno.compareTo(0.0) > 0) {
                                        // Regra de estorno parcial
                                        if (qtdeEstorno.compareTo(qtdeSobra) > 0) {
                                            qtdeEstorno = qtdeSobra;
                                            qtdeSobra = new Decimal(0);
                                        } else {
                                            qtdeSobra = qtdeSobra.subtract(qtdeEstorno);
                                        }
                                        Integer num3 = lancamentos.getInteger(i1, "bc02num3");
                                        Long tipo3 = lancamentos.getLong(i1, "bc02tipo3");
                                        Long ent3 = lancamentos.getLong(i1, "bc02ent3");
                                        Long localEst = lancamentos.getLong(i1, "bc02local");
                                        String lote = lancamentos.getString(i1, "bc02lote");
                                        String serie = lancamentos.getString(i1, "bc02serie");
                                        mapEstorno.addRow();
                                        mapEstorno.setValueAt(dates[0], i, "dataLancamento");
                                        mapEstorno.setValueAt(componente, i, "bc02Item");
                                        mapEstorno.setValueAt(date, i, "dataEmissao");
                                        mapEstorno.setValueAt(docTypeRes.getAb15id(), i, "bc02tipoDoc");
                                        mapEstorno.setValueAt(ba.getBa111num(), i, "bc02numDoc");
                                        mapEstorno.setValueAt(null, i, "bc02ent");
                                        mapEstorno.setValueAt("0", i, "bc02ecfserie");
                                        mapEstorno.setValueAt(null, i, "bc02cc");
                                        mapEstorno.setValueAt(null, i, "bc02un");
                                        mapEstorno.setValueAt(null, i, "bc02tipoped");
                                        mapEstorno.setValueAt(new Integer(0), i, "bc02numped");
                                        mapEstorno.setValueAt(movSaidaRes.getAb59id(), i, "bc02CodMovSaida");
                                        mapEstorno.setValueAt(statusRes.getAb54id(), i, "bc02statSaida");
                                        mapEstorno.setValueAt(localEst, i, "bc02LocalSaida");
                                        mapEstorno.setValueAt(lote, i, "bc02loteSaida");
                                        mapEstorno.setValueAt(serie, i, "bc02serieSaida");
                                        mapEstorno.setValueAt(tipo3, i, "bc02tipoDoc3Saida");
                                        mapEstorno.setValueAt(num3, i, "bc02numDoc3Saida");
                                        mapEstorno.setValueAt(ent3, i, "bc02ent3Saida");
                                        mapEstorno.setValueAt(movEntradaRes.getAb59id(), i, "bc02CodMovEntrada");
                                        mapEstorno.setValueAt(statusSub.getAb54id(), i, "bc02statEntrada");
                                        mapEstorno.setValueAt(null, i, "bc02LocalEntrada");
                                        mapEstorno.setValueAt(lote, i, "bc02loteEntrada");
                                        mapEstorno.setValueAt(serie, i, "bc02serieEntrada");
                                        mapEstorno.setValueAt(tipo3, i, "bc02tipoDoc3Entrada");
                                        mapEstorno.setValueAt(num3, i, "bc02numDoc3Entrada");
                                        mapEstorno.setValueAt(ent3, i, "bc02ent3Entrada");
                                        mapEstorno.setValueAt(qtdeEstorno, i, "quantidade");
                                        // bc02.bc02resbx acumula o valor utilizado para esse lançamento
                                        Long idLanc = lancamentos.getLong(i1, "bc02id");
                                        // The reversed quantity counts as consumed in bc02resBx,
                                        // so the entry is not reused later.
                                        bc02Dao.updateAcumulaValorInBc02resbx(idLanc, qtdeEstorno);
                                        i += 1;
                                    }
                                }
                            }
                        }
                        // All reversal rows go through one transfer call after every component has
                        // been scanned. The call is made only when the sub-document has Ba1112
                        // rows.
                        stockMovementBo.geraLctoTransfEstoque(mapEstorno, dates, false, false, false);
                    }
                    // Whenever a quantity will not be produced, all Bc05 rows under this
                    // sub-document's type and number are deleted.
                    bc05Dao.deleteByTipoAndNum(docTypeRes.getAb15id(), ba.getBa111num());
                }
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem("Atualizando a Data do Sistema de Estoque");
                // Updates the stock-system dates once for the whole integrated conclusion, passing
                // which result types occurred.
                ab01Bo.atualizarDatasEstoque(dates, lancadoCredito, lancadoDebito);
            // Concluir a parte não integrada ao estoque (apenas documento)
            } else {
                // Without stock integration only the finished item is booked. This happens only
                // for last-process sub-documents with an entry movement; there are no write-offs,
                // and values come from pmatu.
                if (movEntrada != null && ba.getBa111ultproc().equals(1)) {
                    Decimal campoDocQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
                    if (campoDocQtde == null) {
                        throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
                    }
                    Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
                    if (campoQtdeSce == null) {
                        throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
                    }
                    Decimal campoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
                    if (campoDocUnit == null) {
                        throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
                    }
                    Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
                    if (campoDocTotal == null) {
                        throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
                    }
                    String codTipoDocSub = ab01Dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
                    if (codTipoDocSub == null) {
                        throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
                    }
                    Ab15 docTypeSub = ab15Dao.findByUniqueKey(codTipoDocSub);
                    if (docTypeSub == null) {
                        throw new ValidacaoException("Tipo de documento " + codTipoDocSub + " informado no parâmetro SUBDOCTIPO - SPP não encontrado.");
                    }
                    if (statusEntrada == null) {
                        throw new ValidacaoException("Necessário informar o status para a entrada do produto fabricado");
                    }
                    // Obtendo o status - INIPRODRESSTAT
                    String codStatusIni = ab01Dao.findOneStringByCcp("INIPRODRESSTAT", "SPP");
                    if (codStatusIni == null) {
                        throw new ValidacaoException("Parâmetro INIPRODRESSTAT - SPP não encontrado.");
                    }
                    Ab54 statusIni = ab54Dao.findByUniqueKey(codStatusIni);
                    if (statusIni == null) {
                        throw new ValidacaoException("Status " + codStatusIni + " no Parâmetro INIPRODRESSTAT - SPP não encontrado.");
                    }
                    Date[] dates = stockMovementBo.confirmarDataLancamento(date);
                    boolean lancadoCredito = false;
                    boolean lancadoDebito = false;
                    // Unlike the integrated branch, qtdeNecessaria is not rounded here before the
                    // compensation split.
                    Decimal qtdeNecessaria = ba112Dao.findQtdeNecessariaByBa111id(ba.getBa111id(), ba.getAb50().getAb50id());
                    Decimal qtdeEntradaAcum = new Decimal(0);
                    // Each entry has its own agglutination code and uses the sub-document's id as
                    // family with control 3. The stock dates are updated at the end of every
                    // entry.
                    for (int i1 = 1; i1 <= (multiplas ? quantidade.intValue() : 1); i1++) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        super.setMensagem("Efetuando a Entrada do Item Concluído" + (multiplas ? " da Seq. Entrada " + StringUtils.ajustarCampo(i1, 3) : ""));
                        String loteEnt = null;
                        String serieEnt = null;
                        Decimal qtdeEnt = new Decimal(0);
                        if (multiplas == false) {
                            qtdeEnt = quantidade;
                            if (lotes.size() == 1) {
                                loteEnt = lotes.getValorString(i1, "lote");
                                serieEnt = lotes.getValorString(i1, "serie");
                            }
                        } else {
                            qtdeEnt = new Decimal(1);
                            loteEnt = lotes.getValorString(i1, "lote");
                            serieEnt = lotes.getValorString(i1, "serie");
                        }
                        Integer ctrlEntrada = 3; // Final
                        Long famAglut = ba.getBa111id();
                        String codAglut = this.obterCodigoAglutinador();
                        // Validade (Gerar)
                        Date validadeEnt = null;
                        // Only mode 1 validity is available here, since no component entries are
                        // consumed to provide a minimum.
                        if (calcValidade == 1) {
                            Calendar calendar = new GregorianCalendar();
                            calendar.setTime(date);
                            calendar.add(Calendar.DAY_OF_YEAR, diasValidade);
                            validadeEnt = calendar.getTime();
                        }
                        // Pré-Compensado e Sem Pré-Compensado
                        // Caso haja documentos de produção, fica pré-compensado.
                        Decimal qtdeDocEnt = new Decimal(0);
                        Decimal qtdeSemDoc = new Decimal(0);
                        if (documentos != null && documentos.size() > 0) {
                            qtdeDocEnt = qtdeEnt;
                        } else {
                            if (qtdeNecessaria != null && qtdeNecessaria.compareTo(0.0) > 0) {
                                if ((ba.getBa111qtc().sum(qtdeEntradaAcum)).compareTo(qtdeNecessaria) >= 0) {
                                    qtdeDocEnt = qtdeEnt;
                                } else {
                                    // Pré-compensada
                                    if ((ba.getBa111qtc().sum(qtdeEntradaAcum).sum(qtdeEnt)).compareTo(qtdeNecessaria) > 0) {
                                        qtdeDocEnt = ba.getBa111qtc().sum(qtdeEntradaAcum).sum(qtdeEnt).subtract(qtdeNecessaria);
                                        qtdeSemDoc = qtdeEnt;
                                    // Sem Compensação
                                    } else {
                                        qtdeSemDoc = qtdeEnt;
                                    }
                                }
                            } else {
                                qtdeSemDoc = qtdeEnt;
                            }
                        }
                        // Uncompensated quantity is booked in the INIPRODRESSTAT status with no
                        // cost center, valued at pmatu.
                        if (qtdeSemDoc.compareTo(0.0) > 0) {
                            Bc02 mov = new Bc02();
                            mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movEntrada, new Integer(0), (movEntrada.getAb59descr()), null, statusIni, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, codAglut, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeSub, ba.getBa111num(), "0", entity, date, validadeEnt, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                            mov.setValor(campoDocQtde.intValue(), qtdeSemDoc);
                            mov.setValor(campoQtdeSce.intValue(), qtdeSemDoc);
                            Decimal pmatu = item.getAb50pmatu();
                            mov.setValor(campoDocUnit.intValue(), pmatu);
                            mov.setValor(campoDocTotal.intValue(), (qtdeSemDoc.multiply(pmatu)).round(pricePlaces.intValue()));
                            mov.setBc02hrfabric(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
                            if (label != null) {
                                mov.setBc06(label);
                            }
                            mov.setBc02ctrlaglut(ctrlEntrada);
                            mov.setBc02famaglut(famAglut);
                            int resultado = stockMovementBo.gravarLancamentoEstoque(mov);
                            if (resultado == 0) {
                                lancadoCredito = true;
                            } else if (resultado == 1) {
                                lancadoDebito = true;
                            }
                        }
                        if (qtdeDocEnt.compareTo(0.0) > 0) {
                            // Entrada compensada
                            if (qtdeDocEnt.compareTo(qtdeEnt) == 0) {
                                Bc02 mov = new Bc02();
                                mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movEntrada, new Integer(0), (movEntrada.getAb59descr()), null, statusEntrada, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, codAglut, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                    new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeSub, ba.getBa111num(), "0", entity, date, validadeEnt, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                    new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                    this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                mov.setValor(campoDocQtde.intValue(), qtdeDocEnt);
                                mov.setValor(campoQtdeSce.intValue(), qtdeDocEnt);
                                Decimal pmatu = item.getAb50pmatu();
                                mov.setValor(campoDocUnit.intValue(), pmatu);
                                mov.setValor(campoDocTotal.intValue(), (qtdeDocEnt.multiply(pmatu)).round(pricePlaces.intValue()));
                                mov.setBc02hrfabric(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
                                if (label != null) {
                                    mov.setBc06(label);
                                }
                                mov.setBc02ctrlaglut(ctrlEntrada);
                                mov.setBc02famaglut(famAglut);
                                int resultado = stockMovementBo.gravarLancamentoEstoque(mov);
                                // This compensation call omits the document type and number that
                                // the integrated branch passes.
                                if (movEntrada.getAb59prereserva().equals(1)) {
                                    item = ba.getAb50(); // A pré-reserva é compensada com o item do próprio sub-documento
                                    bc05Bo.compensarPreReserva(item, qtdeDocEnt, dates[1], (localProc == null ? item.getAb19ByAb50local().getAb19id() : localProc.getAb19id()), loteEnt, serieEnt, statusEntrada.getAb54id());
                                }
                                if (resultado == 0) {
                                    lancadoCredito = true;
                                } else if (resultado == 1) {
                                    lancadoDebito = true;
                                }
                            // Entrada e Saída Compensada
                            } else {
                                Bc02 mov = new Bc02();
                                mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movSaidaRes, new Integer(1), (movSaidaRes == null ? null : movSaidaRes.getAb59descr()), (centroCusto != null ? centroCusto : item.getAb20ByAb50cce()), statusIni, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                    new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeSub, ba.getBa111num(), "0", null, null, null, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                    new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                    this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                mov.setValor(campoDocQtde.intValue(), qtdeDocEnt);
                                mov.setValor(campoQtdeSce.intValue(), qtdeDocEnt);
                                Decimal pmatu = item.getAb50pmatu();
                                mov.setValor(campoDocUnit.intValue(), pmatu);
                                mov.setValor(campoDocTotal.intValue(), (qtdeDocEnt.multiply(pmatu)).round(pricePlaces.intValue()));
                                stockMovementBo.gravarLancamentoEstoque(mov);

                                Bc02 mov2 = new Bc02();
                                mov2.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov2.getNomeEmpCentralizadora()), dates[1], item, item.getAb50umu(), movEntradaRes, new Integer(0), (movEntradaRes == null ? null : movEntradaRes.getAb59descr()), (centroCusto != null ? centroCusto : item.getAb20ByAb50cce()), statusEntrada, (localProc == null ? item.getAb19ByAb50local() : localProc), loteEnt, serieEnt, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                    new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), docTypeSub, ba.getBa111num(), "0", entity, null, null, ba.getBa11().getBa11data(), null, new Decimal(0), null,
                                    new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                    this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                mov2.setValor(campoDocQtde.intValue(), qtdeDocEnt);
                                mov2.setValor(campoQtdeSce.intValue(), qtdeDocEnt);
                                Decimal pmatu1 = item.getAb50pmatu();
                                mov2.setValor(campoDocUnit.intValue(), pmatu1);
                                mov2.setValor(campoDocTotal.intValue(), (qtdeDocEnt.multiply(pmatu1)).round(pricePlaces.intValue()));
                                mov2.setBc02hrfabric(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
                                if (movEntradaRes.getAb59prereserva().equals(1)) {
                                    item = ba.getAb50(); // A pré-reserva é compensada com o item do próprio sub-documento
                                    bc05Bo.compensarPreReserva(item, qtdeDocEnt, dates[1], (localProc == null ? item.getAb19ByAb50local().getAb19id() : localProc.getAb19id()), loteEnt, serieEnt, statusEntrada.getAb54id());
                                }
                                int resultado2 = stockMovementBo.gravarLancamentoEstoque(mov2);
                                if (resultado2 == 0) {
                                    lancadoCredito = true;
                                } else if (resultado2 == 1) {
                                    lancadoDebito = true;
                                }
                            }
                        }
                        qtdeEntradaAcum = qtdeEntradaAcum.sum(qtdeEnt);
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        super.setMensagem("Atualizando a Data do Sistema de Estoque");
                        ab01Bo.atualizarDatasEstoque(dates, lancadoCredito, lancadoDebito);
                    }
                }
            }
            // Fora do SCE
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }
            super.setMensagem("Processando o encerramento do sub-documento");
            // qtc grows by the concluded quantity before the closing checks, and is saved with ba
            // below.
            ba.setBa111qtc(ba.getBa111qtc().sum(quantidade));
            // Every conclusion leaves a Ba1115 record. User, date and hour fall back to the
            // logged-in user and the current moment, and qtconcluir stores qtdeProc.
            Ba1115 encerramento = new Ba1115();
            encerramento.setAa30(usuario != null ? usuario : getVariaveisDoSistema().getUsuarioLogado());
            encerramento.setBa1115data(date != null ? date : new java.util.Date());
            encerramento.setBa1115hora(time != null ? time : new java.sql.Time((new java.util.Date()).getTime()));
            encerramento.setBa1115just(justificativa);
            encerramento.setBa1115qtconcluida(quantidade);
            encerramento.setBa1115qtconcluir(qtdeProc);
            ba.addToBa1115s(encerramento);
            // Caso a quantidade a concluir seja maior ou igual a quantidade prevista ou a quantidade restante seja maior que zero
            boolean encerrado = false;
            // The sub-document closes when the conclusion reaches qtdeProc, when a remaining
            // quantity is given up, or when a partial reservation concludes less. Example:
            // qtdeProc 10 concluding 6 stays open, unless restante is 4 or the reservation is
            // partial.
            if (quantidade.compareTo(qtdeProc) >= 0 || qtdeRestante.compareTo(0.0) > 0
                    || (quantidade.compareTo(qtdeProc) < 0 && reservaParcial)) {
                ba.setBa111realdtf(date);
                ba.setBa111realhf(time);
                ba.setBa111encdata(date);
                ba.setBa111enchora(time);
                encerrado = true;
                // Obter as atividades relacionadas ao sub-documento
                super.setMensagem("Verificando apontamentos das atividades");
                // On closing, each activity's real work time, setup time and number of distinct
                // users are totalled from its time records.
                if (ba.getBa1113s() != null && ba.getBa1113s().size() > 0) {
                    for (Ba1113 atividade : ba.getBa1113s()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        if (atividade.getBa11131s() != null && atividade.getBa11131s().size() > 0) {
                            Integer tempoTotal = 0;
                            Integer setupTotal = 0;
                            // Distinct user ids give the worker count, so one user with several
                            // records counts once.
                            Set set = new HashSet();
                            for (Ba11131 apontamento : atividade.getBa11131s()) {
                                if (super.isCancelado()) {
                                    throw new ThreadCanceladaException();
                                }
                                if (apontamento.getAa30() != null) {
                                    set.add(apontamento.getAa30().getAa30id());
                                }
                                Long minutos = 0L;
                                if (apontamento.getBa11131hi() != null && apontamento.getBa11131hf() != null) {
                                    Ab77 ab77 = apontamento.getAb77();
                                    Time ba11131hi = apontamento.getBa11131hi();
                                    Time ba11131hf = apontamento.getBa11131hf();
                                    // Start and end are placed on the current day with their hour
                                    // and minute. dateDif in MINUTOS gives the span, added to work
                                    // for ab77tipo 0 or to setup for 1; other types are ignored.
                                    Calendar calendar = new GregorianCalendar();
                                    calendar.set(Calendar.HOUR_OF_DAY, ba11131hi.getHours());
                                    calendar.set(Calendar.MINUTE, ba11131hi.getMinutes());
                                    Calendar calendar1 = new GregorianCalendar();
                                    calendar1.set(Calendar.HOUR_OF_DAY, ba11131hf.getHours());
                                    calendar1.set(Calendar.MINUTE, ba11131hf.getMinutes());
                                    minutos = MetodosDiversos.dateDif(calendar, calendar1, MetodosDiversos.TipoData.MINUTOS);
                                    if (ab77.getAb77tipo().equals(0)) { // Trabalho
                                        tempoTotal += minutos.intValue();
                                    } else if (ab77.getAb77tipo().equals(1)) { // Setup
                                        setupTotal += minutos.intValue();
                                    }
                                }
                            }
                            atividade.setBa1113realtempo(tempoTotal);
                            atividade.setBa1113realsetup(setupTotal);
                            atividade.setBa1113realfunc(set.size());
                        }
                    }
                }
                // Obter os recursos relacionados ao sub-documento
                super.setMensagem("Verificando apontamentos dos recursos");
                // Resources get the same work and setup totals as activities, without a worker
                // count.
                if (ba.getBa1114s() != null && ba.getBa1114s().size() > 0) {
                    for (Ba1114 recurso : ba.getBa1114s()) {
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        if (recurso.getBa11141s() != null && recurso.getBa11141s().size() > 0) {
                            Integer tempoTotal = 0;
                            Integer setupTotal = 0;
                            for (Ba11141 apontamento : recurso.getBa11141s()) {
                                if (super.isCancelado()) {
                                    throw new ThreadCanceladaException();
                                }
                                Long minutos = 0L;
                                if (apontamento.getBa11141hi() != null && apontamento.getBa11141hf() != null) {
                                    Ab77 ab77 = apontamento.getAb77();
                                    Time ba11141hi = apontamento.getBa11141hi();
                                    Time ba11141hf = apontamento.getBa11141hf();
                                    Calendar calendar = new GregorianCalendar();
                                    calendar.set(Calendar.HOUR_OF_DAY, ba11141hi.getHours());
                                    calendar.set(Calendar.MINUTE, ba11141hi.getMinutes());
                                    Calendar calendar1 = new GregorianCalendar();
                                    calendar1.set(Calendar.HOUR_OF_DAY, ba11141hf.getHours());
                                    calendar1.set(Calendar.MINUTE, ba11141hf.getMinutes());
                                    minutos = MetodosDiversos.dateDif(calendar, calendar1, MetodosDiversos.TipoData.MINUTOS);
                                    if (ab77.getAb77tipo().equals(0)) { // Trabalho
                                        tempoTotal += minutos.intValue();
                                    } else if (ab77.getAb77tipo().equals(1)) { // Setup
                                        setupTotal += minutos.intValue();
                                    }
                                }
                            }
                            recurso.setBa1114realtempo(tempoTotal);
                            recurso.setBa1114realsetup(setupTotal);
                        }
                    }
                }
            }
            ba111Dao.saveOrUpdate(ba);
            // Atualizando os documentos de produção
            super.setMensagem("Processando o encerramento do sub-documento");
            // Production documents are updated only when a documentos map was given and has rows.
            if (documentos != null && documentos.size() > 0) {
                List idsDocs = new ArrayList();
                // DOCPRODPRECOCOMP chooses which item price values the components; see
                // obterCustoTotalRealItem for the codes.
                Decimal custoDocPrecoComp = ab01Dao.findOneDecimalByCcp("DOCPRODPRECOCOMP", "SPP");
                if (custoDocPrecoComp == null) {
                    throw new ValidacaoException("Parâmetro DOCPRODPRECOCOMP (Preço utilizado para valorização dos componentes) - SPP não cadastrado.");
                }
                for (int i1 = 0; i1 < documentos.size(); i1++) {
                    Decimal qtdeConcluirDoc = documentos.getValorDecimal(i1, "qtdeConcluir");
                    Decimal saldoDoc = documentos.getValorDecimal(i1, "saldo");
                    Decimal qtdeConcluidaDoc = documentos.getValorDecimal(i1, "qtdeConcluida");
                    // Rows with positive saldo are updated, and the last row always is, since it
                    // can carry leftover quantity.
                    if (saldoDoc.compareTo(0.0) > 0 || i1 + 1 >= documentos.size()) {
                        Ba10 composicao = ba10Dao.get(documentos.getValorLong(i1, "ba10id"));
                        // Conclusão Total/Parcial
                        if (ba.getBa111encdata() != null) {
                            composicao.setBa10stat(3);
                            composicao.setBa10realdtf(date);
                            composicao.setBa10realhf(time);
                            if (composicao.getBa011() != null) {
                                idsDocs.add(composicao.getBa011().getBa01().getBa01id());
                            }
                        }
                        if (super.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }
                        String mensagemDoc = "Processando o Encerramento do Documento de Produção " + composicao.getBa10num();
                        super.setMensagem(mensagemDoc);
                        // Inserir um registro de conclusão por documento
                        if (qtdeConcluirDoc.compareTo(0.0) > 0 || qtdeRestante.compareTo(0.0) > 0) {
                            int linha = 1;
                            // Em função das linhas existentes
                            if (composicao.getBa102s() != null && composicao.getBa102s().size() > 0) {
                                linha = composicao.getBa102s().size() + 1;
                            }
                            Ba102 historico = new Ba102();
                            historico.setBa102linha(linha);
                            historico.setBa102data(date);
                            historico.setBa102qt(qtdeConcluirDoc);
                            historico.setBa102user(usuario != null ? usuario.getAa30user() : getVariaveisDoSistema().getUsuarioLogado().getAa30user());
                            composicao.addToBa102s(historico);
                        }
                        // Real figures are recomputed when the document is covered, when a closing
                        // with remaining quantity touches it, on partial-reservation conclusions,
                        // or whenever the sub-document was closed in this call.
                        if (qtdeConcluirDoc.compareTo(saldoDoc) >= 0 ||
                                (qtdeConcluirDoc.sum(qtdeConcluidaDoc).compareTo(0.0) > 0 && qtdeRestante.compareTo(0.0) > 0) ||
                                (quantidade.compareTo(qtdeProc) < 0 && reservaParcial) || encerrado) {
                            // Componentes Naturais
                            Decimal fracaoDoc = composicao.getBa10qta().divide(ba.getBa111qtproc(), Scale.ROUND_34);
                            if (composicao.getBa101s() != null && composicao.getBa101s().size() > 0) {
                                for (Ba101 compItem : composicao.getBa101s()) {
                                    Ba111 ba111 = compItem.getBa111();
                                    if (compItem.getBa1011s() != null && compItem.getBa1011s().size() > 0) {
                                        List idsComp = new ArrayList();
                                        for (Ba1011 comp : compItem.getBa1011s()) {
                                            Ab50 componenteItem = comp.getAb50();
                                            if (super.isCancelado()) {
                                                throw new ThreadCanceladaException();
                                            }
                                            String mensagemComp = "\nAtualizando Item (Componente) " + componenteItem.getAb50codigo();
                                            super.setMensagem(mensagemDoc + mensagemComp);
                                            // Por subdoc
                                            Ba1112 nota = ba1112Dao.findComponenteBySubDoc(ba111.getBa111id(), componenteItem.getAb50id(), comp.getBa1011seq());
                                            if (nota != null) {
                                                comp.setBa1011qtr((nota.getBa1112qtr().multiply(fracaoDoc)).round(decimalPlaces.intValue()));
                                                comp.setBa1011real(this.obterCustoTotalRealItem(custoDocPrecoComp, componenteItem));
                                                idsComp.add(nota.getBa1112id());
                                            }
                                        }
                                        // Components consumed by the sub-document but absent from
                                        // the document are added with zero planned values and
                                        // their proportional real quantity and cost.
                                        List novosComp = ba1112Dao.findComponentesAMaisBySubDoc(ba111.getBa111id(), idsComp);
                                        if (novosComp != null && novosComp.size() > 0) {
                                            for (Ba1112 nota : (List<Ba1112>) novosComp) {
                                                Ab50 componenteItem = nota.getAb50();
                                                if (super.isCancelado()) {
                                                    throw new ThreadCanceladaException();
                                                }
                                                String mensagemComp = "\nAdicionando Item (Componente) " + componenteItem.getAb50codigo();
                                                super.setMensagem(mensagemDoc + mensagemComp);
                                                Ba1011 novoComp = new Ba1011();
                                                novoComp.setBa1011seq(nota.getBa1112seq());
                                                novoComp.setAb50(componenteItem);
                                                novoComp.setBa1011qtp(new Decimal(0));
                                                novoComp.setBa1011unit(new Decimal(0));
                                                novoComp.setBa1011qtr((nota.getBa1112qtr().multiply(fracaoDoc)).round(decimalPlaces.intValue()));
                                                novoComp.setBa1011real(this.obterCustoTotalRealItem(custoDocPrecoComp, componenteItem));
                                                novoComp.setBa1011perda(new Decimal(0));
                                                novoComp.setBa1011obs(null);
                                                novoComp.setBa1011qtfixa(0);
                                                compItem.addToBa1011s(novoComp);
                                            }
                                        }
                                    }
                                    if (compItem.getBa1012s() != null && compItem.getBa1012s().size() > 0) {
                                        if (super.isCancelado()) {
                                            throw new ThreadCanceladaException();
                                        }
                                        super.setMensagem(mensagemDoc + "\nAtualizando Atividades");
                                        for (Ba1012 atividadeDoc : compItem.getBa1012s()) {
                                            Ba1113 atividadeSubDoc = ba1113Dao.findAtividadeBySubDoc(ba111.getBa111id(), atividadeDoc.getBa1012seq());
                                            if (atividadeSubDoc != null) {
                                                // Times are scaled by fracaoDoc and rounded to whole
                                                // units. Example: 105 minutes × 0.4 gives 42.
                                                atividadeDoc.setBa1012realtempo((int) (new Decimal(atividadeSubDoc.getBa1113realtempo().intValue())).multiply(fracaoDoc, Scale.ROUND_0).doubleValue());
                                                atividadeDoc.setBa1012realsetup((int) (new Decimal(atividadeSubDoc.getBa1113realsetup().intValue())).multiply(fracaoDoc, Scale.ROUND_0).doubleValue());
                                                atividadeDoc.setBa1012realfunc((int) (new Decimal(atividadeSubDoc.getBa1113realfunc().intValue())).multiply(fracaoDoc, Scale.ROUND_0).doubleValue());
                                            }
                                        }
                                    }
                                    if (compItem.getBa1013s() != null && compItem.getBa1013s().size() > 0) {
                                        if (super.isCancelado()) {
                                            throw new ThreadCanceladaException();
                                        }
                                        super.setMensagem(mensagemDoc + "\nAtualizando Recursos");
                                        for (Ba1013 recursoDoc : compItem.getBa1013s()) {
                                            Ba1114 recursoSubDoc = ba1114Dao.findRecursoBySubDoc(ba111.getBa111id(), recursoDoc.getBa1013seq());
                                            if (recursoSubDoc != null) {
                                                recursoDoc.setBa1013realtempo((int) (new Decimal(recursoSubDoc.getBa1114realtempo().intValue())).multiply(fracaoDoc, Scale.ROUND_0).doubleValue());
                                                recursoDoc.setBa1013realsetup((int) (new Decimal(recursoSubDoc.getBa1114realsetup().intValue())).multiply(fracaoDoc, Scale.ROUND_0).doubleValue());
                                            }
                                        }
                                    }
                                }
                            }
                            // Plan and real totals are recomputed through SPP0201BO. When it
                            // returns nothing every figure is zeroed, and that branch also clears
                            // ba10contabcomp.
                            MultiMap totais = spp0201Bo.totalizarDocumento(composicao.getBa101s(), composicao.getAb76().getAb50().getAb50id(), composicao.getBa10qta());
                            if (totais != null && totais.size() > 0) {
                                composicao.setBa10plancomp(totais.getValorDecimal(0, "componentesPlanejado"));
                                composicao.setBa10planproc(totais.getValorDecimal(0, "processoPlanejado"));
                                composicao.setBa10planindireto(totais.getValorDecimal(0, "indiretoPlanejado"));
                                composicao.setBa10planmargem(totais.getValorDecimal(0, "margemPlanejado"));
                                composicao.setBa10planimpostos(totais.getValorDecimal(0, "impostoPlanejado"));
                                composicao.setBa10planunit(totais.getValorDecimal(0, "unitarioPlanejado"));
                                composicao.setBa10realcomp(totais.getValorDecimal(0, "componentesReal"));
                                composicao.setBa10realproc(totais.getValorDecimal(0, "processoReal"));
                                composicao.setBa10realindireto(totais.getValorDecimal(0, "indiretoReal"));
                                composicao.setBa10realmargem(totais.getValorDecimal(0, "margemReal"));
                                composicao.setBa10realimpostos(totais.getValorDecimal(0, "impostoReal"));
                                composicao.setBa10realunit(totais.getValorDecimal(0, "unitarioReal"));
                                composicao.setBa10plantotal(totais.getValorDecimal(0, "totalPlanejado"));
                                composicao.setBa10realtotal(totais.getValorDecimal(0, "totalReal"));
                                composicao.setBa10planprecovda(totais.getValorDecimal(0, "precoVendaPlanejado"));
                                composicao.setBa10realprecovda(totais.getValorDecimal(0, "precoVendaReal"));
                                composicao.setBa10planvlrperda(totais.getValorDecimal(0, "perdaPlanejado"));
                                composicao.setBa10realvlrperda(totais.getValorDecimal(0, "perdaReal"));
                            } else {
                                composicao.setBa10plancomp(new Decimal(0));
                                composicao.setBa10planproc(new Decimal(0));
                                composicao.setBa10planindireto(new Decimal(0));
                                composicao.setBa10planmargem(new Decimal(0));
                                composicao.setBa10planimpostos(new Decimal(0));
                                composicao.setBa10planunit(new Decimal(0));
                                composicao.setBa10realcomp(new Decimal(0));
                                composicao.setBa10realproc(new Decimal(0));
                                composicao.setBa10realindireto(new Decimal(0));
                                composicao.setBa10realmargem(new Decimal(0));
                                composicao.setBa10realimpostos(new Decimal(0));
                                composicao.setBa10realunit(new Decimal(0));
                                composicao.setBa10contabcomp(new Decimal(0));
                                composicao.setBa10plantotal(new Decimal(0));
                                composicao.setBa10realtotal(new Decimal(0));
                                composicao.setBa10planprecovda(new Decimal(0));
                                composicao.setBa10realprecovda(new Decimal(0));
                                composicao.setBa10planvlrperda(new Decimal(0));
                                composicao.setBa10realvlrperda(new Decimal(0));
                            }
                        }
                        ba10Dao.saveOrUpdate(composicao);
                    }
                }
                // Plans of documents closed here move to status 2, except plans with items flagged
                // by isItensPlanoDestinarProducaoById, which are kept out of the update.
                if (idsDocs != null && idsDocs.size() > 0) {
                    List idsPlanos = ba10Dao.findIdsPlanosProducaoByDocsProducaoConcluidos(idsDocs);
                    if (idsPlanos != null && idsPlanos.size() > 0) {
                        // Mantém somente os planos sem itens marcados para Destinar Produção
                        Set planosItens = new HashSet();
                        for (Long id : (List<Long>) idsPlanos) {
                            if (ba011Dao.isItensPlanoDestinarProducaoById(id)) {
                                planosItens.add(id);
                            }
                        }
                        Set planosRestantes = new HashSet(idsPlanos);
                        if (planosItens != null && planosItens.size() > 0) {
                            planosRestantes.removeAll(planosItens);
                        }
                        idsPlanos = null;
                        if (planosRestantes != null && planosRestantes.size() > 0) {
                            idsPlanos = new ArrayList(planosRestantes);
                        }
                    }
                    if (idsPlanos != null && idsPlanos.size() > 0) {
                        ba01Dao.updateStatusPlanos(idsPlanos, 2);
                    }
                }
            }

            // Caso todos os Subdocumentos tenham sido encerrados, encerra o batch
            Ba11 batch = ba.getBa11();
            if (batch.getBa111s() != null && batch.getBa111s().size() > 0) {
                boolean todosEncerrados = true;
                for (Ba111 outro : batch.getBa111s()) {
                    if (outro.getBa111encdata() == null) {
                        todosEncerrados = false;
                        break;
                    }
                }
                if (todosEncerrados){
                    ba11Dao.updateStatusBatch(batch.getBa11id(), 2);
                }
            }
            // Commits every posting and update from this call at once. Both catch blocks roll back
            // and rethrow unchanged, and finally closes the session.
            RootDAO.commit(transaction);
        } catch (ValidacaoException e) {
            RootDAO.rollback(transaction);
            throw e;
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }

    /**
     * Rejects a selection where a sub-document would be concluded twice, once directly and once
     * automatically through a component's conclusion. For each selected sub-document and each
     * sub-product component, it lists started, unconcluded sub-documents of that component. If any
     * of them is also selected, it throws naming both. Returns at once when validar is false or
     * the set is null or empty.
     */
    public void validarConcluirSubDocComponenteSubProdIniciadoNaoConcluido(boolean validar, Set<Long> subDocs) throws ValidacaoException, Exception {
        if (!validar) {
            return;
        }
        if (subDocs == null || subDocs.size() == 0) {
            return;
        }

        // Verificar por subdoc as dependências de serviços ainda não concluídos
        for (Long subDocId : subDocs) {

            // retorna a lista de itens subproduto (componentes do subdocumento base)
            List componentes = ba1112Dao.findComponentesSubProdutoBySubDoc(subDocId);
            if (componentes == null || componentes.size() <= 0) {
                continue;
            }

            for (Long componenteId : (List<Long>) componentes) {

                // se existir subdocumentos deste item não concluídos com algum serviço iniciado
                List iniciados = ba111Dao.findByItemAndIniciadoAndNaoConcluidoUltProc(componenteId);
                if (iniciados == null || iniciados.size() <= 0) {
                    continue;
                }

                // se o subdocumento está na lista de conclusão
                for (Long iniciadoId : (List<Long>) iniciados) {
                    if (subDocs.contains(iniciadoId)) {
                        Ba111 subdocIniciado = ba111Dao.get(iniciadoId, false);
                        Ba111 subdocConcluir = ba111Dao.get(subDocId, false);
                        throw new ValidacaoException("O sub-documento "
                                + subdocIniciado.getBa111num()
                                + " do subproduto "
                                + subdocIniciado.getAb50().getAb50codigo()
                                + " não pode estar na lista de subdocumentos a concluir,\n"
                                + "pois outro sub-documento "
                                + subdocConcluir.getBa111num()
                                + " poderá efetuar a sua conclusão quando marcado para concluir sub-documento de componente subproduto (fórmula 0).");
                    }
                }
            }
        }
    }

    /**
     * Auto-concludes started but unconcluded sub-documents of a component with ab50mps 1,
     * consuming quantidade in list order. It builds lots, reservations, montage and documents as a
     * user would, then calls gravarConclusaoProducao with concluirSubDocs false, so the recursion
     * goes only one level deep. Returns at once when concluirSubDocs is false.
     */
    private void concluirSubDocComponenteSubProdIniciadoNaoConcluido(boolean concluirSubDocs, Ab50 item, Decimal quantidade, Date date, Time time,
            Ab59 movSaida, Ab59 movEntrada, List<Long> listaSubDocs, Ab20 centroCusto,
            Ab54 statusEntrada, Ab19 localProc, Ab15 tipoDoc, Integer numDoc, Aa30 usuario) throws ValidacaoException, Exception, ThreadCanceladaException {
        // Permite concluir os sub-documentos dependentes de componente subproduto
        // que ainda não foram processados após o processo concluído.

        if (!concluirSubDocs) {
            return;
        }

        if (item.getAb50mps().equals(1) == false) {
            return;
        }

        // se existir subdocumentos deste item não concluídos com algum serviço iniciado
        List iniciados = ba111Dao.findByItemAndIniciadoAndNaoConcluidoUltProc(item.getAb50id());
        if (iniciados == null || iniciados.size() == 0) {
            return;
        }

        // The three control parameters are read without null checks and are used only when the
        // item is traceable.
        Decimal ctrlLoteSerie = ab01Dao.findOneDecimalByCcp("CTRLLOTESERIE", "SPP");
        Decimal ctrlNumOrdLote = ab01Dao.findOneDecimalByCcp("CTRLNUMORDLOTE", "SPP");
        Decimal ctrlNumOrdSerie = ab01Dao.findOneDecimalByCcp("CTRLNUMORDSERIE", "SPP");

        for (Long subDocId : (List<Long>) iniciados) {
            if (quantidade.compareTo(0.0) <= 0) {
                break;
            }
            Ba111 subdoc = ba111Dao.get(subDocId, false);

            // Leva em consideração a quantidade que está sobrando, porque já pode haver conclusões parciais.
            Decimal qtdeDisponivel = subdoc.getBa111qtproc().subtract(subdoc.getBa111qtc());
            Decimal qtdeConcluir = new Decimal(0);
            if (qtdeDisponivel.compareTo(quantidade) >= 0) {
                qtdeConcluir = quantidade;
            } else {
                qtdeConcluir = qtdeDisponivel;
            }

            quantidade = quantidade.subtract(qtdeConcluir);

            // informar lote/série

            MultiKeyMap mapLotes = null;
            // Numbered lots are built only for traceable items with CTRLLOTESERIE above zero, a
            // whole quantity, and lot or serial numbering on. Example: lot "100" with qtproc 3
            // gives "100", "101", "102"; a non-numeric lot repeats.
            if (item.getAb50rastreavel().equals(1) && ctrlLoteSerie.intValue() > 0) {
                // The fraction is the part after the decimal point; for example, 2.5 gives 0.5,
                // which turns numbering off.
                Decimal fracao = qtdeConcluir.subtract(qtdeConcluir.trunc(0));

                if ((ctrlNumOrdLote.intValue() == 1 || ctrlNumOrdSerie.intValue() == 1) && (fracao.compareTo(0.0) == 0)) {

                    mapLotes = new MultiKeyMap("seqEntrada, lote, serie");
                    mapLotes.put(1, "seqEntrada", 1);
                    mapLotes.put(1, "lote", subdoc.getBa111lote());
                    mapLotes.put(1, "serie", subdoc.getBa111serie());

                    // Rows run up to ba111qtproc.intValue(), the sub-document's planned quantity,
                    // not the quantity concluded now.
                    for (int i = 1; i < subdoc.getBa111qtproc().intValue(); i++) {
                        mapLotes.put(i + 1, "seqEntrada", i + 1);

                        String loteAtual = mapLotes.getValorString(i, "lote");

                        if (ctrlNumOrdLote.intValue() == 1) {
                            try {
                                Integer proxNum = Integer.parseInt(loteAtual) + 1;
                                mapLotes.put(i + 1, "lote", proxNum.toString());
                            } catch (NumberFormatException ex) {
                                mapLotes.put(i + 1, "lote", loteAtual);
                            }
                        } else {
                            mapLotes.put(i + 1, "lote", loteAtual);
                        }

                        String serieAtual = mapLotes.getValorString(i, "serie");
                        if (ctrlNumOrdSerie.intValue() == 1) {
                            try {
                                Integer proxNum = Integer.parseInt(serieAtual) + 1;
                                mapLotes.put(i + 1, "serie", proxNum.toString());
                            } catch (NumberFormatException ex) {
                                mapLotes.put(i + 1, "serie", serieAtual);
                            }
                        } else {
                            mapLotes.put(i + 1, "serie", serieAtual);
                        }
                    }
                }
            }

            // informar componentes natural ou artificial
            MultiKeyMap reservas = null;
            HashMap valores = null;
            MultiKeyMap itens = null;
            MultiMap obtidos = this.obterEstoqueSubProdutos(subdoc, qtdeConcluir);
            if (obtidos != null && obtidos.size() > 0) {
                reservas = (MultiKeyMap) obtidos.getValueAt(0, "mapReservasSubProd");
                valores = (HashMap) obtidos.getValueAt(0, "mapValores");
                itens = (MultiKeyMap) obtidos.getValueAt(0, "mapItens");
            }

            // Without numbered lots, a single row uses the sub-document's lot and serial, or "0"
            // when either is empty.
            if (mapLotes == null || mapLotes.size() == 0) { // montar por padrão
                mapLotes = new MultiKeyMap("seqEntrada, lote, serie");
                mapLotes.put(1, "seqEntrada", 1);
                mapLotes.put(1, "lote", (subdoc.getBa111lote() != null ? subdoc.getBa111lote() : "0"));
                mapLotes.put(1, "serie", (subdoc.getBa111serie() != null ? subdoc.getBa111serie() : "0"));
            }

            boolean multiplas = false;
            // A propriedade 'multiplas' deve ser preenchida com TRUE, quando o tamanho do mapLotes informado for > 1.
            if (mapLotes.size() > 1) {
                multiplas = true;
            }

            // Montage, documents and validation follow the same order as the user flow, so the
            // same checks guard the automatic conclusion.
            MultiMap montagemAut = this.efetuarMontagemAutomatica(multiplas, qtdeConcluir, reservas, itens, valores);
            MultiMap docs = this.obterDocumentosProducao(subdoc, qtdeConcluir); // Pode-se concluir o documento de produção
            this.validarMontagem(reservas, valores, montagemAut);

            List qtdesConcluir = new ArrayList();
            if (docs != null && docs.size() > 0) {
                for (int i = 0; i < docs.size(); i++) {
                    qtdesConcluir.add(docs.getValorDecimal(i, "qtdeConcluir"));
                }
            }

            // The open quantity is passed as saldoTotal, so a conclusion above it would require
            // every document saldo to be covered.
            this.validarDocumentosProducao(qtdesConcluir, qtdeConcluir, qtdeDisponivel, docs);

            // concluir automaticamente o sub-documento
            this.gravarConclusaoProducao(subdoc, date, time, qtdeConcluir, qtdeDisponivel, new Decimal(0), false, movSaida, movEntrada,
                    listaSubDocs, centroCusto, statusEntrada, mapLotes,
                    multiplas, localProc, reservas,
                    montagemAut, docs, null,
                    false, null, tipoDoc, numDoc, usuario);
        }
    }

    /**
     * Builds a code from the current moment: day + 30 × (month index + 1) + 360 × (year − 2000),
     * followed by hour, minute, second and milliseconds sized by ajustarCampo to 2, 2, 2 and 3
     * positions. A code over 20 characters is rejected, and other failures are wrapped with a
     * fixed message.
     */
    private String obterCodigoAglutinador() throws Exception, ValidacaoException {
        try {
            // Solução simples para contemplar um código de intervalo de dias superior ao existente para o mês
            Calendar calendar = new GregorianCalendar();
            long valor = (calendar.get(Calendar.DAY_OF_MONTH)) + ((calendar.get(Calendar.MONTH) + 1) * 30) + ((calendar.get(Calendar.YEAR) - 2000) * 360);
            String codigo = "" + valor
                    + "" + StringUtils.ajustarCampo(calendar.get(Calendar.HOUR_OF_DAY), 2)
                    + "" + StringUtils.ajustarCampo(calendar.get(Calendar.MINUTE), 2)
                    + "" + StringUtils.ajustarCampo(calendar.get(Calendar.SECOND), 2)
                    + "" + StringUtils.ajustarCampo(calendar.get(Calendar.MILLISECOND), 3);
            if (codigo.length() > 20) {
                throw new ValidacaoException("Código aglutinador gerado ultrapassou 20 caracteres.");
            }
            return codigo;
        } catch (ValidacaoException e) {
            throw e;
        } catch (Exception e) {
            throw new Exception("Erro ao obter o código aglutinador.", e);
        }
    }

    /**
     * Picks the cost for tipoCusto: 1 pmatu, 2 maior, 3 menor, 4 ultimo, 5 precolivre, 6
     * precolivre1, 7 custo. Any other code returns 0.
     */
    private Decimal obterCustoTotalRealItem(Decimal tipoCusto, Ab50 item) throws Exception {
        Decimal custo = new Decimal(0);
        if (tipoCusto.intValue() == 1) {
            custo = item.getAb50pmatu();
        } else if (tipoCusto.intValue() == 2) {
            custo = item.getAb50maior();
        } else if (tipoCusto.intValue() == 3) {
            custo = item.getAb50menor();
        } else if (tipoCusto.intValue() == 4) {
            custo = item.getAb50ultimo();
        } else if (tipoCusto.intValue() == 5) {
            custo = item.getAb50precolivre();
        } else if (tipoCusto.equals(6.0)) {
            custo = item.getAb50precolivre1();
        } else if (tipoCusto.equals(7.0)) {
            custo = item.getAb50custo();
        }
        return custo;
    }

    public List<Long> obterValidarListaCodigosMovimentacao(boolean entrada) throws Exception, ValidacaoException {
        return obterValidarListaCodigosMovimentacao(entrada, true);
    }

    /**
     * Reads a comma-separated list of movement codes and returns their ids. spp selects FIMPRODENT
     * or FIMPRODSAI under SPP by direction; otherwise FIMPRODENTCUSTO under SPC, which only allows
     * entry. Each code must exist with ab59mov 0 for entry or 1 for exit. An empty list is an
     * error.
     */
    public List<Long> obterValidarListaCodigosMovimentacao(boolean entrada, boolean spp) throws Exception, ValidacaoException {
        try {
            // Efetuando a validação e montando a lista de id's de Ab59 para usar no filtro do SCE
            if (entrada == false && spp == false) {
                throw new ValidacaoException("Para se obter códigos de movimentação para SPC devem ser de entrada.");
            }
            String param = (spp ? (entrada ? "FIMPRODENT" : "FIMPRODSAI") : "FIMPRODENTCUSTO");
            String sistema = (spp ? "SPP" : "SPC");
            String valorParam = ab01Dao.findOneStringByCcp(param, sistema);
            if (valorParam == null) {
                throw new ValidacaoException("Parâmetro " + param + " - " + sistema + " não encontrado.");
            }
            List list = null;
            List texts = new StringToken(valorParam, ",").getTexts();
            if (texts != null && texts.size() > 0) {
                for (String codigo : (List<String>) texts) {
                    Ab59 movimento = ab59Dao.findByUniqueKey(codigo.trim());
                    if (movimento == null) {
                        throw new ValidacaoException("Código de movimentação " + codigo.trim() + " definido no Parâmetro " + param + " - " + sistema + " não foi encontrado.");
                    }
                    if (entrada) {
                        if (!movimento.getAb59mov().equals(0)) {
                            throw new ValidacaoException("Código de movimentação " + codigo.trim() + " definido no Parâmetro " + param + " - " + sistema + " não é de entrada.");
                        }
                    } else {
                        if (!movimento.getAb59mov().equals(1)) {
                            throw new ValidacaoException("Código de movimentação " + codigo.trim() + " definido no Parâmetro " + param + " - " + sistema + " não é de saída.");
                        }
                    }
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(movimento.getAb59id());
                }
            }
            if (list == null) {
                throw new ValidacaoException("Não foram encontrados códigos de movimentação no parâmetro " + param + " - " + sistema + ".");
            }
            return list;
        } catch (ValidacaoException e) {
            throw e;
        } catch (Exception e) {
            throw new Exception("Erro ao obter/validar lista de códigos de movimentação de " + (entrada ? "entrada." : "saída."), e);
        }
    }

    /**
     * Reads the comma-separated status codes of FIMPRODSTAT and returns their ids. An unknown code
     * or an empty list raises ValidacaoException.
     */
    public List<Long> obterValidarListaStatus() throws Exception, ValidacaoException {
        try {
            String valor = ab01Dao.findOneStringByCcp("FIMPRODSTAT", "SPP");
            if (valor == null) {
                throw new ValidacaoException("Parâmetro FIMPRODSTAT - SPP não encontrado.");
            }
            List list = null;
            List texts = new StringToken(valor, ",").getTexts();
            if (texts != null && texts.size() > 0) {
                for (String codigo : (List<String>) texts) {
                    Ab54 status = ab54Dao.findByUniqueKey(codigo.trim());
                    if (status == null) {
                        throw new ValidacaoException("Status " + codigo.trim() + " definido no Parâmetro FIMPRODSTAT - SPP não foi encontrado.");
                    }
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(status.getAb54id());
                }
            }
            if (list == null) {
                throw new ValidacaoException("Não foram encontrados status no parâmetro FIMPRODSTAT - SPP.");
            }
            return list;
        } catch (ValidacaoException e) {
            throw e;
        } catch (Exception e) {
            throw new Exception("Erro ao obter/validar lista de status para fim da produção.", e);
        }
    }

    /**
     * Returns the ids of active locations listed in FIMPRODLOCAL, or null when the parameter is
     * missing or empty. Locations with a deactivation date are skipped, and an error is raised if
     * none remain. An unknown code also raises ValidacaoException.
     */
    public List<Long> obterValidarListaLocal() throws Exception, ValidacaoException {
        try {
            String valor = ab01Dao.findOneStringByCcp("FIMPRODLOCAL", "SPP");
            if (valor == null || valor.length() == 0) {
                return null;
            }
            List list = null;
            List texts = new StringToken(valor, ",").getTexts();
            if (texts != null && texts.size() > 0) {
                for (String codigo : (List<String>) texts) {
                    Ab19 local = ab19Dao.findByUniqueKey(10, codigo.trim());
                    if (local == null) {
                        throw new ValidacaoException("Local " + codigo.trim() + " definido no Parâmetro FIMPRODLOCAL - SPP não foi encontrado.");
                    }
                    if (local.getAb19di() != null) {
                        continue; // Apenas locais com datas de desativação em branco
                    }
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(local.getAb19id());
                }
            }
            if (list == null) {
                throw new ValidacaoException("Não foram encontrados locais ativos no parâmetro FIMPRODLOCAL - SPP.");
            }
            return list;
        } catch (ValidacaoException e) {
            throw e;
        } catch (Exception e) {
            throw new Exception("Erro ao obter/validar lista de locais para fim da produção.", e);
        }
    }

}
