/*
 * Turns the selected lines of a production plan into production documents inside a single
 * transaction and returns the ids of the documents created. For each selected plan line with a
 * positive quantity, it checks the quantity against the line's remaining balance and expands the
 * item's composition into process rows. It then fills the cost totals, attaches one pending
 * approval per approver user and saves the document twice: first to obtain its number, then with
 * the lot and series derived from that number. The plan and the plan line are updated after each
 * document, and any failure rolls back every document of the call.
 */
package sam.business.spp;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab76;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba103;

public class SPP0201P1BO extends ProcessoMultitec {

    @Custom(projeto = "Condupar")
    public Set<Long> gerarDocumentosProducao(Ba01 ba, MultiMap mmDocProducao, Ab15 ab15, Date ba10Data, Date ba10DataEntrega) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction t = null;
        try {
            Set<Long> setBa10id = new HashSet<Long>();
            // DAOs and helpers are fetched once, before the loop, and shared by all iterations;
            // the composition helper receives this process's thread control so that a cancellation
            // reaches it too.
            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
            Ba011DAO ba011DAO = RootDAO.factory.getBa011DAO();
            Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
            SPPBO sppBO = ProcessoMultitec.factory.getSPPBO();
            SPP0201BO spp0201BO = ProcessoMultitec.factory.getSPP0201BO();
            spp0201BO.setControleThread(getControleThread());
            t = openTransaction();
            t.beginTransaction();
            // Only this parameter is checked for absence. The lot and series parameters read below
            // are converted with intValue only in the branches that must generate a lot or series.
            Decimal docprodmesclar = ab01DAO.findOneDecimalByCcp("DOCPRODMESCLAR", "SPP");
            if (docprodmesclar == null) {
                throw new ValidacaoException("Parâmetro DOCPRODMESCLAR - SPP não encontrado.");
            }
            Decimal ctrlloteopcao = ab01DAO.findOneDecimalByCcp("CTRLLOTEOPCAO", "SPP");
            Decimal ctrlLoteDigProd = ab01DAO.findOneDecimalByCcp("CTRLLOTEDIGPROD", "SPP");
            Decimal ctrlSerieopcao = ab01DAO.findOneDecimalByCcp("CTRLSERIEOPCAO", "SPP");
            Decimal ctrlSerieDigProd = ab01DAO.findOneDecimalByCcp("CTRLSERIEDIGPROD", "SPP");
            Decimal ctrlloteserie = ab01DAO.findOneDecimalByCcp("CTRLLOTESERIE", "SPP");
            Decimal ctrlnumordlote = ab01DAO.findOneDecimalByCcp("CTRLNUMORDLOTE", "SPP");
            Decimal ctrlnumordserie = ab01DAO.findOneDecimalByCcp("CTRLNUMORDSERIE", "SPP");
            // Counts the documents actually created. Rows with a quantity of zero or less are
            // skipped and not counted, so a call where every row is zero ends in the validation
            // error below.
            int intQtdeDocumentos = 0;
            if (ba != null && mmDocProducao != null && mmDocProducao.size() > 0) {
                for (int i = 0; i < mmDocProducao.size(); i++) {
                    // Each row of the map carries a plan line id and the quantity to turn into a
                    // document.
                    Long ba011id = mmDocProducao.getValorLong(i, "ba011id");
                    Decimal destinar = mmDocProducao.getValorDecimal(i, "destinar");
                    Ba011 ba011 = ba011DAO.get(ba011id, false);
                    // The quantity may not exceed what is still undestined on the line. For
                    // example, ba011nl 100 and ba011destprod 60 leave 40, so destinar 50 throws
                    // and destinar 40 passes.
                    if (destinar.compareTo(ba011.getBa011nl().subtract(ba011.getBa011destprod())) > 0) {
                        throw new ValidacaoException("Há itens com quantidade a destinar maior que o saldo a destinar.");
                    }
                    Ab76 ab76 = ba011.getAb76();
                    // Cancellation is polled once per row here and again per process row below.
                    // The ThreadCanceladaException falls into the generic catch, which rolls back
                    // the whole transaction.
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }
                    super.setMensagem("Plano " + ba.getBa01num() + " Item " + ab76.getAb50().getAb50codigo());
                    if (destinar.compareTo(0.0) > 0) {
                        Set<Ba101> ba101s = new HashSet<Ba101>();
                        // The set is filled in place with the process rows of the item's
                        // composition for the quantity being destined. An empty result means the
                        // item has nothing to produce and aborts the whole call.
                        spp0201BO.explodirComposicao(ba101s, ab76, destinar, null, new Decimal(1), null, null, 0);
                        if (ba101s == null || ba101s.size() <= 0) {
                            throw new ValidacaoException("Não foram gerados os processos.");
                        }
                        // The totals come back as a single-row map whose named columns are copied
                        // one by one into the document.
                        MultiMap mmTotais = spp0201BO.totalizarDocumento(ba101s, ba011.getAb76().getAb50().getAb50id(), destinar);
                        Ba10 ba10 = new Ba10();
                        ba10.setAb15(ab15);
                        ba10.setBa10data(ba10Data);
                        ba10.setAb76(ab76);
                        ba10.setBa10descr(ab76.getAb50().getAa50().getAa50descr());
                        ba10.setAb80(ba011.getAb80());
                        // The plan line's own delivery date wins, and the date passed in is used
                        // only when the line has none.
                        ba10.setBa10entrega(ba011.getBa011entrega() != null ? ba011.getBa011entrega() : ba10DataEntrega);
                        // Both quantity fields start equal to the destined quantity.
                        ba10.setBa10qto(destinar);
                        ba10.setBa10qta(destinar);
                        ba10.setBa10dti(ba011.getBa011dti());
                        ba10.setBa10hi(ba011.getBa011hi());
                        ba10.setBa10dtf(ba011.getBa011dtf());
                        ba10.setBa10hf(ba011.getBa011hf());
                        if (mmTotais != null && mmTotais.size() > 0) {
                            ba10.setBa10plancomp(mmTotais.getValorDecimal(0, "componentesPlanejado"));
                            ba10.setBa10planproc(mmTotais.getValorDecimal(0, "processoPlanejado"));
                            ba10.setBa10planindireto(mmTotais.getValorDecimal(0, "indiretoPlanejado"));
                            ba10.setBa10planmargem(mmTotais.getValorDecimal(0, "margemPlanejado"));
                            ba10.setBa10planimpostos(mmTotais.getValorDecimal(0, "impostoPlanejado"));
                            ba10.setBa10planunit(mmTotais.getValorDecimal(0, "unitarioPlanejado"));
                            ba10.setBa10realcomp(mmTotais.getValorDecimal(0, "componentesReal"));
                            ba10.setBa10realproc(mmTotais.getValorDecimal(0, "processoReal"));
                            ba10.setBa10realindireto(mmTotais.getValorDecimal(0, "indiretoReal"));
                            ba10.setBa10realmargem(mmTotais.getValorDecimal(0, "margemReal"));
                            ba10.setBa10realimpostos(mmTotais.getValorDecimal(0, "impostoReal"));
                            ba10.setBa10realunit(mmTotais.getValorDecimal(0, "unitarioReal"));
                            // The accounting component value always starts at zero, whichever
                            // branch is taken.
                            ba10.setBa10contabcomp(new Decimal(0));
                            ba10.setBa10plantotal(mmTotais.getValorDecimal(0, "totalPlanejado"));
                            ba10.setBa10realtotal(mmTotais.getValorDecimal(0, "totalReal"));
                            ba10.setBa10planprecovda(mmTotais.getValorDecimal(0, "precoVendaPlanejado"));
                            ba10.setBa10realprecovda(mmTotais.getValorDecimal(0, "precoVendaReal"));
                            ba10.setBa10planvlrperda(mmTotais.getValorDecimal(0, "perdaPlanejado"));
                            ba10.setBa10realvlrperda(mmTotais.getValorDecimal(0, "perdaReal"));
                        } else {
                            ba10.setBa10plancomp(new Decimal(0));
                            ba10.setBa10planproc(new Decimal(0));
                            ba10.setBa10planindireto(new Decimal(0));
                            ba10.setBa10planmargem(new Decimal(0));
                            ba10.setBa10planimpostos(new Decimal(0));
                            ba10.setBa10planunit(new Decimal(0));
                            ba10.setBa10realcomp(new Decimal(0));
                            ba10.setBa10realproc(new Decimal(0));
                            ba10.setBa10realindireto(new Decimal(0));
                            ba10.setBa10realmargem(new Decimal(0));
                            ba10.setBa10realimpostos(new Decimal(0));
                            ba10.setBa10realunit(new Decimal(0));
                            ba10.setBa10contabcomp(new Decimal(0));
                            ba10.setBa10plantotal(new Decimal(0));
                            ba10.setBa10realtotal(new Decimal(0));
                            ba10.setBa10planprecovda(new Decimal(0));
                            ba10.setBa10realprecovda(new Decimal(0));
                            ba10.setBa10planvlrperda(new Decimal(0));
                            ba10.setBa10realvlrperda(new Decimal(0));
                        }
                        ba10.setBa011(ba011);
                        // The document is created with status 0, and the merge flag comes from the
                        // DOCPRODMESCLAR parameter.
                        ba10.setBa10stat(0);
                        ba10.setBa10mesclar(docprodmesclar.intValue());
                        // Clearing before the loop guarantees the document holds only the process
                        // rows just expanded.
                        if (ba10.getBa101s() != null) {
                            ba10.getBa101s().clear();
                        }
                        for (Ba101 ba101 : ba101s) {
                            if (super.isCancelado()) {
                                throw new ThreadCanceladaException();
                            }
                            ba10.addToBa101s(ba101);
                        }
                        // One approval row is created per user configured to approve DOCPROD, each
                        // with no approval date. The approval routine later fills those dates and
                        // stamps the document once all of them are set.
                        List<Aa30> listAa30 = RootDAO.factory.getAa30DAO().findUserByAprovacao("DOCPROD");
                        if (listAa30 != null && listAa30.size() > 0) {
                            for (Aa30 aa30 : listAa30) {
                                Ba103 ba103 = new Ba103();
                                ba103.setAa30(aa30);
                                ba10.addToBa103s(ba103);
                            }
                        }
                        ba10.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ba10.getNomeEmpCentralizadora()));
                        ba10.setBa10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                        ba10.setAa30(getVariaveisDoSistema().getUsuarioLogado());
                        ba10.setBa10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                        ba10.setBa10ajusteqtfixa(0);
                        // This first save assigns the document number, which the lot generation
                        // below needs, so it must come before obterLote.
                        salvarBa10(ab15.getAb15id(), ba10);
                        // A lot or series already set on the plan line is copied as is; otherwise
                        // it is generated from the item and the lot/series control parameters.
                        if (ba011.getBa011lote() != null) {
                            ba10.setBa10lote(ba011.getBa011lote());
                        } else {
                            ba10.setBa10lote(sppBO.obterLote(ab76.getAb50(), 1, ba10.getBa10num(), ctrlloteserie.intValue(), ctrlloteopcao.intValue(), ctrlLoteDigProd.intValue(), ctrlnumordlote.intValue()));
                        }
                        if (ba011.getBa011serie() != null) {
                            ba10.setBa10serie(ba011.getBa011serie());
                        } else {
                            ba10.setBa10serie(sppBO.obterSerie(ab76.getAb50(), 1, ctrlloteserie.intValue(), ctrlSerieopcao.intValue(), ctrlSerieDigProd.intValue(), ctrlnumordserie.intValue()));
                        }
                        // The second save persists the lot and series set after numbering.
                        ba10DAO.saveOrUpdate(ba10);
                        // Marks the plan itself, not just the line, as having produced documents.
                        ba.setBa01dp(1);
                        ba01DAO.saveOrUpdate(ba);
                        // Adds the destined quantity to the line's running total. In the example
                        // above, 60 plus 40 gives 100, so a later call sees a zero balance for
                        // that line.
                        ba011.setBa011destprod(ba011.getBa011destprod().sum(destinar));
                        ba011DAO.saveOrUpdate(ba011);
                        intQtdeDocumentos++;
                        setBa10id.add(ba10.getBa10id());
                    }
                }
            }
            // Commit happens only when at least one document was created; otherwise the validation
            // error triggers the rollback below.
            if (intQtdeDocumentos == 0) {
                throw new ValidacaoException("Não foram gerados documentos de produção.");
            }
            RootDAO.commit(t);
            return setBa10id;
        } catch (ValidacaoException e) {
            RootDAO.rollback(t);
            throw e;
        } catch (Exception ex) {
            RootDAO.rollback(t);
            throw ex;
        } finally {
            RootDAO.closeSession(t);
        }
    }

    // Retries with a fresh number when the chosen one collides
    private void salvarBa10(Long ab15id, Ba10 ba10) throws Exception {
        // The number is taken from the last number recorded for the given ab15id. If saving hits a
        // unique constraint, the method calls itself and picks the number again, with no limit on
        // the number of attempts.
        try {
            Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
            ba10.setBa10num(ba10DAO.findUltimoNumLcto(ab15id));
            ba10DAO.saveOrUpdate(ba10);
            if (ba10.getBa101s() != null && ba10.getBa101s().size() > 0) {
                // For each process row that has a parent row, the parent link is cleared and set
                // back to the same object before the second save. Rows without a parent are left
                // untouched.
                for (Ba101 ba101 : ba10.getBa101s()) {
                    Ba101 ba101Pai = ba101.getBa101();
                    if (ba101Pai == null) {
                        continue;
                    }
                    ba101.setBa101(null);
                    ba101.setBa101(ba101Pai);
                }
            }
            // The document is saved again after the parent links are set back.
            ba10DAO.saveOrUpdate(ba10);
        } catch (UniqueConstraintException ex) {
            salvarBa10(ab15id, ba10);
        }
    }
}
