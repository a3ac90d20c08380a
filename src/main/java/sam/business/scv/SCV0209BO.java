/*
 * Splits the quantities of selected requisition lines between three destinations, builds
 * supply-order headers (Cb03) and purchase-order headers (Cb04) from them, and saves everything in
 * one transaction. The public method walks each item row, takes every matching Cb021 line and uses
 * up per-item quantity budgets in the order OS, OC, NA. It collects results in maps keyed by a
 * grouping date, so lines with the same key share one header. After the loop it numbers and saves
 * the Cb03 headers, then the Cb04 headers, and can first attach quotes from homologated suppliers
 * through the private method. Last, it saves the touched requisitions and marks them concluded,
 * and it commits only if every step succeeded.
 */
package sam.business.scv;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa701DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab506DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb01DAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb02DAO;
import sam.dao.scv.Cb03DAO;
import sam.dao.scv.Cb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa701;
import cadastro.Ab041;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab505;
import cadastro.Ab506;
import cadastro.Ab80;
import sam.vo.scv.Cb01;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.scv.Cb03;
import sam.vo.scv.Cb031;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;
import sam.vo.scv.Cb0412;
import sam.vo.scv.Cb042;

/**
 * The progress text and the cancellation flag come from ProcessoMultitec, through setMensagem and
 * isCancelado, so a caller can watch the long loops and stop them.
 */
public class SCV0209BO extends ProcessoMultitec {

    /**
     * Each DAO is taken from the factory once per instance and shared by both methods; all their
     * reads and writes happen inside the transaction opened by gravarDestinarSolicitacoes.
     */
    private final Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
    private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
    private final Cb02DAO cb02Dao = RootDAO.factory.getCb02DAO();
    private final Cb021DAO cb021Dao = RootDAO.factory.getCb021DAO();
    private final Cb03DAO cb03Dao = RootDAO.factory.getCb03DAO();
    private final Cb04DAO cb04Dao = RootDAO.factory.getCb04DAO();
    private final Cb01DAO cb01Dao = RootDAO.factory.getCb01DAO();
    private final Ab041DAO ab041Dao = RootDAO.factory.getAb041DAO();
    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private final Aa701DAO aa701Dao = RootDAO.factory.getAa701DAO();
    private final Ab501DAO ab501Dao = RootDAO.factory.getAb501DAO();
    private final Ab502DAO ab502Dao = RootDAO.factory.getAb502DAO();
    private final Ab505DAO ab505Dao = RootDAO.factory.getAb505DAO();
    private final Ab506DAO ab506Dao = RootDAO.factory.getAb506DAO();

    /**
     * ids limits the lookup to the chosen requisitions; each itens row gives ab50id, the budgets
     * qtdeOS, qtdeOC and qtdeNA, and an optional obs. somarTodasData picks the grouping key,
     * agruparItensDuplicados merges Cb041 lines for the same item, arredondarLoteEconomico rounds
     * the OS share, and gerarCotacaoHomologados creates quotes before each Cb04 is saved.
     */
    public void gravarDestinarSolicitacoes(List<Long> ids, MultiMap itens, Ab18 ab18, Aa30 usuarioLogado, boolean somarTodasData,
            boolean agruparItensDuplicados, boolean arredondarLoteEconomico, boolean gerarCotacaoHomologados) throws ThreadCanceladaException, Exception {
        // The session is declared outside the try so the catch blocks can roll it back and the
        // finally block can close it.
        Transaction session = null;
        try {
            Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();
            session = openTransaction();
            session.beginTransaction();
            // The approvers are read once and attached to every Cb04 this call creates.
            List<Aa30> aprovadores = aa30Dao.findUserByAprovacao("ORDEMCOMPRA");
            // cb02Map keeps one instance per requisition id, so lines from the same requisition
            // collect on the object that is saved at the end; cb03Map and cb04Map hold one header
            // per grouping date.
            Map<Long, Cb02> cb02Map = new HashMap<>();
            Map<Date, Cb03> cb03Map = new HashMap<>();
            Map<Date, Cb04> cb04Map = new HashMap<>();
            Map<Date, Set<String>> cb04Obs = new HashMap<Date, Set<String>>();
            // Observations and requester names are gathered per grouping date, so one purchase
            // order can list text from several requisitions.
            Map<Date, Set<String>> cb04Solicitante = new HashMap<Date, Set<String>>();
            if (itens != null && itens.size() > 0) {
                for (int i = 0; i < itens.size(); i++) {
                    // Cancellation is checked once per item and again per line; the exception
                    // reaches the generic catch, which rolls back all work done so far.
                    if (isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    Long ab50Id = itens.getValorLong(i, "ab50id");
                    Ab50 item = ab50Dao.get(ab50Id);
                    String mensagemItem = "Destinando item " + item.getAb50codigo();
                    super.setMensagem(mensagemItem);
                    // These three values are budgets for the whole item, not for one line; each
                    // line takes from what the earlier lines left.
                    Decimal qtdeOs = itens.getValorDecimal(i, "qtdeOS");
                    Decimal qtdeOc = itens.getValorDecimal(i, "qtdeOC");
                    Decimal qtdeNa = itens.getValorDecimal(i, "qtdeNA");
                    String obsItem = itens.getValorString(i, "obs");
                    // This returns the lines for this item across all the selected requisitions,
                    // and each one is handled below.
                    List<Cb021> listCb021 = cb021Dao.findBySolicitacoesANDItem(ids, ab50Id);
                    if (listCb021 != null && listCb021.size() > 0) {
                        for (Cb021 cb021 : listCb021) {
                            if (isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            Cb02 cb02 = cb021.getCb02();
                            Long idCb02 = cb02.getCb02id();
                            // The cached instance replaces the one loaded with the line, so status
                            // changes and added lines from earlier iterations are kept.
                            if (cb02Map.containsKey(idCb02)) {
                                cb02 = cb02Map.get(idCb02);
                            }
                            super.setMensagem(mensagemItem + " da Solicitação " + cb02.getCb02num());
                            Calendar calendarSolicitacao = new GregorianCalendar();
                            calendarSolicitacao.setTime(cb021.getCb021dtutil());
                            // The time of day is cleared so that later Date comparisons match by
                            // day only.
                            MetodosDiversos.zerarTempoCalendar(calendarSolicitacao);
                            // Data de agrupamento: a da solicitação ou 01/01/1900 para todas
                            Calendar data = new GregorianCalendar();
                            // When the flag is true, each distinct line date gets its own headers;
                            // otherwise every line uses the same fixed key and ends in one Cb03
                            // and one Cb04.
                            if (somarTodasData) {
                                data.setTime(calendarSolicitacao.getTime());
                            } else {
                                data.set(Calendar.YEAR, 1900);
                                data.set(Calendar.MONTH, Calendar.JANUARY);
                                data.set(Calendar.DAY_OF_MONTH, 1);
                                MetodosDiversos.zerarTempoCalendar(data);
                            }
                            Cb03 cb03;
                            Cb031 cb031 = null;
                            // Date keys compare by exact milliseconds, which is why both branches
                            // above set the time to midnight before the key is used.
                            if (cb03Map.containsKey(data.getTime())) {
                                cb03 = cb03Map.get(data.getTime());
                            } else {
                                cb03 = new Cb03();
                            }
                            Cb04 cb04;
                            Cb041 cb041 = null;
                            if (cb04Map.containsKey(data.getTime())) {
                                cb04 = cb04Map.get(data.getTime());
                            } else {
                                cb04 = new Cb04();
                            }

                            Decimal qtde = cb021.getCb021qt();
                            Decimal qtdeQueOs = new Decimal(0);
                            Decimal qtdeQueOc = new Decimal(0);
                            Decimal qtdeQueNa = new Decimal(0);

                            if (qtde.compareTo(qtdeOs) <= 0) {
                                qtdeQueOs = qtde;
                                qtdeOs = qtdeOs.subtract(qtdeQueOs);
                                qtde = new Decimal(0);
                            } else {
                                qtdeQueOs = qtdeOs;
                                qtdeOs = qtdeOs.subtract(qtdeQueOs);
                                qtde = qtde.subtract(qtdeQueOs);
                                //Verifica se a qtde ainda é maior que a qtdeOc que pode ter no maximo.
                                if (qtde.compareTo(qtdeOc) <= 0) {
                                    qtdeQueOc = qtde;
                                    qtdeOc = qtdeOc.subtract(qtdeQueOc);
                                    qtde = new Decimal(0);
                                } else {
                                    qtdeQueOc = qtdeOc;
                                    qtdeOc = qtdeOc.subtract(qtdeQueOc);
                                    qtde = qtde.subtract(qtdeQueOc);
                                    //Verifica se a qtde ainda é maior que a qtdeNa que pode ter no maximo.
                                    if (qtde.compareTo(qtdeNa) <= 0) {
                                        qtdeQueNa = qtde;
                                        qtdeNa = qtdeNa.subtract(qtdeQueNa);
                                        qtde = new Decimal(0);
                                    } else {
                                        qtdeQueNa = qtdeNa;
                                        qtdeNa = qtdeNa.subtract(qtdeQueNa);
                                        qtde = qtde.subtract(qtdeQueNa);
                                    }
                                }
                            }
                            // The Ab20 of the requisition is part of the key used to match
                            // existing Cb031 and Cb0412 entries.
                            Ab20 ab20 = cb02.getAb20();
                            //Destinacao Ordem de Suprimento
                            if (arredondarLoteEconomico) {
                                // Rounding happens after the budget has been reduced, so the
                                // stored OS amount can differ from the amount taken from qtdeOs.
                                qtdeQueOs = ab50BO.calcularQtdeMinima(ab50Id, qtdeQueOs);
                            }
                            // An existing Cb031 with the same Ab20, item and day gets the new
                            // amount added; otherwise a new entry is built from the requisition's
                            // data.
                            if (qtdeQueOs.compareTo(0.0) > 0) {
                                if (cb03.getCb031s() != null && cb03.getCb031s().size() > 0) {
                                    for (Cb031 cb031_atual : cb03.getCb031s()) {
                                        Calendar data_atual = new GregorianCalendar();
                                        data_atual.setTime(cb031_atual.getCb031dtutil());
                                        MetodosDiversos.zerarTempoCalendar(data_atual);
                                        if (cb031_atual.getAb20().getAb20id().equals(ab20.getAb20id())
                                                && cb031_atual.getAb50().getAb50id().equals(item.getAb50id())
                                                && data_atual.getTime().equals(calendarSolicitacao.getTime())) {
                                            cb031 = cb031_atual;
                                            cb031.setCb031qt(cb031.getCb031qt().sum(qtdeQueOs));
                                            break;
                                        }
                                    }
                                }
                                if (cb031 == null) {
                                    cb031 = new Cb031();
                                    cb031.setCb031dtutil(calendarSolicitacao.getTime());
                                    cb031.setAb50(item);
                                    cb031.setAb20(ab20);
                                    cb031.setAb36(cb02.getAb36());
                                    cb031.setCb031solicitante(cb02.getCb02solicitante());
                                    cb031.setCb031qt(qtdeQueOs);
                                }
                                cb03.addToCb031s(cb031);
                                cb021.setCb03(cb03);
                            }
                            //Destinacao Ordem de Compra
                            qtdeQueOc = ab50BO.calcularQtdeMinima(ab50Id, qtdeQueOc);
                            if (qtdeQueOc.compareTo(0.0) > 0) {
                                // Without agruparItensDuplicados, each line that gets an OC share
                                // becomes its own Cb041, even when the item repeats.
                                if (agruparItensDuplicados && cb04.getCb041s() != null && cb04.getCb041s().size() > 0) {
                                    for (Cb041 cb041_atual : cb04.getCb041s()) {
                                        if (cb041_atual.getAb50().getAb50id().equals(item.getAb50id())) {
                                            cb041 = cb041_atual;
                                            cb041.setCb041qt(cb041.getCb041qt().sum(qtdeQueOc));
                                            break;
                                        }
                                    }
                                }
                                if (cb041 == null) {
                                    cb041 = new Cb041();
                                    // The sequence is one more than the number of lines already on
                                    // the header; for example, 3 existing lines give 4. The new
                                    // line is added only at the end of this block.
                                    cb041.setCb041seq(cb04.getCb041s() == null || cb04.getCb041s().size() == 0 ? 1 : cb04.getCb041s().size() + 1);
                                    cb041.setAb50(item);
                                    cb041.setCb041qt(qtdeQueOc);
                                }

                                // The requisition's Ab40 comes first and the item's default
                                // second; if both are missing, the ValidacaoException rolls back
                                // the whole call.
                                Ab40 ab40 = cb02.getAb40();
                                if (ab40 == null) {
                                    ab40 = item.getAb40ByAb50nate();
                                    if (ab40 == null) {
                                        throw new ValidacaoException("Necessário ter natureza de entrada para o item " + item.getAb50codigo());
                                    }
                                }

                                // Within one Cb041, the amounts are kept apart by Ab20, Ab40 and
                                // day; matching entries are added together and the rest get new
                                // entries.
                                Cb0412 cb0412 = null;
                                if (cb041.getCb0412s() != null && cb041.getCb0412s().size() > 0) {
                                    for (Cb0412 cb0412_atual : cb041.getCb0412s()) {
                                        Calendar data_atual = new GregorianCalendar();
                                        data_atual.setTime(cb0412_atual.getCb0412dtutil());
                                        MetodosDiversos.zerarTempoCalendar(data_atual);
                                        if (cb0412_atual.getAb20().getAb20id().equals(ab20.getAb20id())
                                                && cb0412_atual.getAb40().getAb40id().equals(ab40.getAb40id())
                                                && data_atual.getTime().equals(calendarSolicitacao.getTime())) {
                                            cb0412 = cb0412_atual;
                                            cb0412.setCb0412qt(cb0412.getCb0412qt().sum(qtdeQueOc));
                                            break;
                                        }
                                    }
                                }
                                if (cb0412 == null) {
                                    cb0412 = new Cb0412();
                                    cb0412.setAb20(ab20);
                                    cb0412.setAb40(ab40);
                                    cb0412.setAb36(cb02.getAb36());
                                    cb0412.setCb0412dtutil(calendarSolicitacao.getTime());
                                    cb0412.setCb0412qt(qtdeQueOc);
                                }
                                cb041.addToCb0412s(cb0412);
                                // The line is linked to the header and to the order line it fed,
                                // so its origin can be followed.
                                cb021.setCb04(cb04);
                                cb021.setCb041(cb041);

                                if (cb02.getCb02obs() != null) {
                                    // Sets remove repeated text from several requisitions on the
                                    // same date; HashSet gives no fixed order to the text joined
                                    // later.
                                    Set<String> obsD = null;
                                    if (cb04Obs.containsKey(data.getTime())) {
                                        obsD = cb04Obs.get(data.getTime());
                                    } else {
                                        obsD = new HashSet<>();
                                    }
                                    if (!obsD.contains(cb02.getCb02obs())) {
                                        obsD.add(cb02.getCb02obs());
                                    }
                                    cb04Obs.put(data.getTime(), obsD);
                                }
                                if (cb02.getCb02solicitante() != null) {
                                    Set<String> sol = null;
                                    if (cb04Solicitante.containsKey(data.getTime())) {
                                        sol = cb04Solicitante.get(data.getTime());
                                    } else {
                                        sol = new HashSet<>();
                                    }
                                    if (!sol.contains(cb02.getCb02solicitante())) {
                                        sol.add(cb02.getCb02solicitante());
                                    }
                                    cb04Solicitante.put(data.getTime(), sol);
                                }
                                cb04.addToCb041s(cb041);
                            }

                            // The three shares are stored even when they are zero; the user on the
                            // line comes from the system variables.
                            cb021.setCb021qtos(qtdeQueOs);
                            cb021.setCb021qtoc(qtdeQueOc);
                            cb021.setCb021qtna(qtdeQueNa);
                            cb021.setAa30(this.getVariaveisDoSistema().getUsuarioLogado());
                            cb021.setCb021data(new Date());
                            // The item's obs is appended on a new line; for example, existing "A"
                            // and item obs "B" give "A\nB".
                            String obs = cb021.getCb021obs();
                            if (obsItem != null && obsItem.length() > 0) {
                                if (obs != null && obs.length() > 0) {
                                    obs += "\n" + obsItem;
                                } else {
                                    obs = obsItem;
                                }
                            }
                            cb021.setCb021obs(obs);
                            cb02.addToCb021s(cb021);
                            // Every requisition with at least one processed line gets status 1 and
                            // goes into the list that is saved at the end.
                            cb02.setCb02status(1);
                            cb02Map.put(idCb02, cb02);
                            // Headers go into the maps even when no line was added to them; the
                            // save loops below skip such empty headers.
                            cb03Map.put(data.getTime(), cb03);
                            cb04Map.put(data.getTime(), cb04);
                        }
                    }
                    if (qtdeOs.compareTo(0.0) > 0) {
                    }
                    if (qtdeOc.compareTo(0.0) > 0) {
                    }
                }
            }

            ///////// Grava OS e OC criadas /////////
            TreeSet<Date> listDatas = new TreeSet<>(new Comparator<Date>() {
                // The comparator keeps dates in ascending order, so order numbers are given out in
                // date order.
                @Override
                public int compare(Date o1, Date o2) {
                    return o1.compareTo(o2);
                }
            });

            //Cria Ordens de Suprimento
            listDatas.addAll(cb03Map.keySet());
            for (Date date : listDatas) {
                Cb03 cb03 = cb03Map.get(date);
                if (cb03.getCb031s() != null && cb03.getCb031s().size() > 0) {
                    // A number is fetched for each header just before it is saved, and only for
                    // headers that have lines.
                    Integer num = cb03Dao.findUltimoNumLcto();
                    cb03.setCb03num(num);
                    cb03.setCb03data(new Date());
                    cb03.setAa30(this.getVariaveisDoSistema().getUsuarioLogado());
                    cb03.setCb03status(0);
                    // The central company is resolved from a name the header itself supplies.
                    cb03.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(cb03.getNomeEmpCentralizadora()));
                    cb03.setCb03du(MetodosDiversos.getDataUsrUltimaAlteracao());
                    cb03.setCb03nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                    super.setMensagem("Salvando Ordem de Suprimento criada Número " + num);
                    cb03Dao.saveOrUpdate(cb03);
                }
            }

            //////// Cria Ordens de Compra ////////////
            listDatas.clear();
            listDatas.addAll(cb04Map.keySet());
            for (Date date : listDatas) {
                Cb04 cb04 = cb04Map.get(date);
                if (cb04.getCb041s() != null && cb04.getCb041s().size() > 0) {
                    // One Cb042 approval entry is added for each approver found at the start.
                    if (aprovadores != null && aprovadores.size() > 0) {
                        for (Aa30 aprovador : aprovadores) {
                            Cb042 cb042 = new Cb042();
                            cb042.setAa30(aprovador);
                            cb04.addToCb042s(cb042);
                        }
                    }
                    Integer num = cb04Dao.findUltimoNumLcto();
                    cb04.setCb04num(num);
                    // The check runs only when some Cb04 has lines, so a call that makes no
                    // purchase order succeeds without ab18.
                    if (ab18 == null) {
                        throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar a Ordem de Compra.");
                    }
                    cb04.setAb18(ab18);
                    cb04.setCb04data(new Date());
                    // The header user is the usuarioLogado argument, while the level below comes
                    // from the system variables' user.
                    cb04.setAa30(usuarioLogado);
                    cb04.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(cb04.getNomeEmpCentralizadora()));
                    cb04.setCb04du(MetodosDiversos.getDataUsrUltimaAlteracao());
                    cb04.setCb04nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                    // The observations for this date are joined with newlines, and the requester
                    // names are then added after them.
                    Set<String> obsD = cb04Obs.get(date);
                    if (obsD != null && obsD.size() > 0) {
                        String obs = "";
                        for (String o : obsD) {
                            if (obs.length() == 0) {
                                obs = o;
                            } else {
                                obs += "\n" + o;
                            }
                        }
                        cb04.setCb04obs(obs);
                    }
                    Set<String> sol = cb04Solicitante.get(date);
                    if (sol != null && sol.size() > 0) {
                        String solicitante = "";
                        for (String s : sol) {
                            if (solicitante.length() == 0) {
                                solicitante = s;
                            } else {
                                solicitante += "\n" + s;
                            }

                        }
                        if (cb04.getCb04obs() != null && cb04.getCb04obs().length() > 0) {
                            cb04.setCb04obs(cb04.getCb04obs() + "\n" + solicitante);
                        } else {
                            cb04.setCb04obs(solicitante);
                        }
                    }
                    // Quotes are built on the in-memory header, which already carries ab18, before
                    // it is saved.
                    if (gerarCotacaoHomologados) {
                        this.gerarCotacoesFornecedoresHomologados(cb04);
                    }
                    super.setMensagem("Salvando Ordem de Compra criada Número " + num);
                    cb04Dao.saveOrUpdate(cb04);
                }
            }

            super.setMensagem("Atualizando Solicitações de Itens");

            // The ids are copied into a list before the saves, and the same list is passed to
            // updateSolicitacoesConcluidas even when it is empty.
            List<Long> idsConcluidas = new ArrayList<>();
            if (cb02Map != null && cb02Map.size() > 0) {
                for (Long id : cb02Map.keySet()) {
                    idsConcluidas.add(id);
                }
                for (Long id : idsConcluidas) {
                    Cb02 cb02 = cb02Map.get(id);
                    cb02Dao.saveOrUpdate(cb02);
                }
            }
            cb02Dao.updateSolicitacoesConcluidas(idsConcluidas);

            // Commit happens only after all headers and requisitions are saved; a unique-key error
            // becomes "Registro já existe.", and any other error is rethrown after rollback.
            RootDAO.commit(session);
        } catch (UniqueConstraintException e) {
            RootDAO.rollback(session);
            throw new ValidacaoException("Registro já existe.");
        } catch (Exception e) {
            RootDAO.rollback(session);
            throw e;
        } finally {
            RootDAO.closeSession(session);
        }
    }

    /**
     * For each Cb041 of the header, it finds the suppliers homologated for the item at the order
     * date and builds one quote per supplier that has not expired. Each quote gets its values in
     * parameter-chosen slots and is completed by the quote formula of the header's Ab18. A line
     * left with exactly one quote has that quote approved automatically.
     */
    private void gerarCotacoesFornecedoresHomologados(Cb04 cb04)
            throws Exception, ValidacaoException {

        // Nothing happens for a header without lines; the header must already hold ab18 and its
        // date.
        if (cb04 != null && cb04.getCb041s() != null && cb04.getCb041s().size() != 0) {
            Ab18 ab18 = cb04.getAb18();
            Ab041 formulaCotacao = ab18.getAb041ByAb18fcd();
            if (formulaCotacao == null) {
                throw new ValidacaoException("Não foi encontrada a fórmula de cotação no PCD.");
            }

            // Both parameters give slot positions used both in the supplier record and in the
            // quote; a missing one aborts the call.
            Decimal seqCampoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
            if (seqCampoDocUnit == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
            }

            Decimal seqQtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
            if (seqQtdeFat == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
            }

            for (Cb041 cb041 : cb04.getCb041s()) {
                Ab50 item = cb041.getAb50();
                Decimal qtde = cb041.getCb041qt();
                List<Cb01> cb01s = cb01Dao.findFornecedoresHomologadosByItem(item.getAb50id(), cb04.getCb04data());
                if (cb01s != null && cb01s.size() > 0) {
                    for (Cb01 cb01 : cb01s) {
                        Date data = cb01.getCb01cavcto();
                        // A supplier whose expiry date is before the order date is skipped; a
                        // supplier with no expiry date is kept.
                        if (data != null && data.compareTo(cb04.getCb04data()) < 0) {
                            continue;
                        }

                        Cb0411 cb0411 = new Cb0411();
                        // Every slot from 0 to 129 starts at zero, and then only the unit-value
                        // and quantity slots are overwritten.
                        for (int i = 0; i < 130; i++) {
                            cb0411.setValor(i, new Decimal(0));
                        }

                        cb0411.setCb0411umc(cb01.getCb01umc());

                        //Valor da Cotacao
                        Decimal valor = cb01.getValor(seqCampoDocUnit.intValue());

                        //Fornecedor
                        Ab80 fornecedor = cb01.getAb80();
                        cb0411.setAb80(fornecedor);

                        //Condicao Pagamento
                        cb0411.setAb31(cb01.getAb31());

                        //Prazo de Entrega
                        cb0411.setCb0411dias(cb01.getCb01cadias());

                        //Data Base
                        Date cb01data = cb01.getCb01cacotacao() != null ? cb01.getCb01cacotacao() : cb01.getCb01cadata();
                        cb0411.setCb0411data(cb01data);

                        //Vencimento
                        cb0411.setCb0411vcto(data);

                        //Campo Automatico
                        cb0411.setCb0411unitumu(new Decimal(0));

                        //Aprovacao
                        cb0411.setCb0411aprov(0);

                        //Moeda
                        Aa70 moeda = cb01.getAa70();

                        // With a currency set, the value is multiplied by its rate on the order
                        // date; for example, 10 × 5.2 gives 52. When no rate exists for that date,
                        // the factor stays 0 and the value becomes 0.
                        if (moeda != null) {
                            Decimal valorMoeda = new Decimal(0);
                            //Cotacao da moeda na data da ordem de compra
                            Aa701 aa701 = aa701Dao.findByUniqueKey(moeda.getAa70id(), cb04.getCb04data());
                            if (aa701 != null) {
                                valorMoeda = aa701.getAa701valor();
                            }
                            valor = valor.multiply(valorMoeda);
                        }

                        cb0411.setValor(seqCampoDocUnit.intValue(), valor);
                        cb0411.setCb0411descr(cb01.getCb01descr());
                        cb0411.setCb0411espec(cb01.getCb01espec());
                        cb0411.setCb0411obs(cb01.getCb01obs());
                        Ab501 ab501 = ab501Dao.findByUniqueKey(item.getAb50id(), cb01.getCb01umc());
                        // The quantity is divided by the conversion factor to 6 decimals; for
                        // example, 120 / 12 gives 20. The factor must be positive, which rules out
                        // division by zero; otherwise the slot stays zero.
                        if (ab501 != null && ab501.getAb501fccu().compareTo(0.0) > 0) {
                            Decimal qtdeFat = qtde.divide(ab501.getAb501fccu(), Scale.ROUND_6);
                            cb0411.setValor(seqQtdeFat.intValue(), qtdeFat);
                        }
                        //Calcula valores da formula de cotacao
                        Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
                        Aa601 aa601 = fornecedor.getAa80().getAa601();
                        Aa60 aa60 = aa601 != null ? aa601.getAa60() : null;
                        // The item data is looked up by group, subgroup and supplier; when a level
                        // is missing, null is passed as its key.
                        Ab502 ab502 = ab502Dao.findByUniqueKey(item.getAb50id(), aa60 != null ? aa60.getAa60id() : null);
                        Ab505 ab505 = ab505Dao.findByUniqueKey(item.getAb50id(), aa601 != null ? aa601.getAa601id() : null);
                        Ab506 ab506 = ab506Dao.findByUniqueKey(item.getAb50id(), fornecedor != null ? fornecedor.getAb80id() : null);
                        // Any formula failure is wrapped in a new Exception, which makes the
                        // caller roll back the whole transaction.
                        try {
                            ProcessoMultitec.factory.getFormulaBO().executaFormula(2, ab041Dao.findNomeById(formulaCotacao.getAb041id()), empresa, ab18, item, ab501, ab502, ab505, ab506, fornecedor, cb0411);
                        } catch (Exception e) {
                            throw new Exception("Erro ao executar fórmula de cotação/ordem de compra.", e);
                        }
                        //Adiciona Cotacao
                        cb041.addToCb0411s(cb0411);
                    }
                }
                //Aprovar automaticamente se existir somente uma cotacao
                if (cb041.getCb0411s() != null && cb041.getCb0411s().size() == 1) {
                    for (Cb0411 cb0411 : cb041.getCb0411s()) {
                        cb0411.setCb0411aprov(1);
                        cb0411.setAa30(this.getVariaveisDoSistema().getUsuarioLogado());
                        cb0411.setCb0411dtaprov(new Date());
                        cb0411.setCb0411hraprov(new Time(new Date().getTime()));
                    }
                }
            }
        }
    }
}
