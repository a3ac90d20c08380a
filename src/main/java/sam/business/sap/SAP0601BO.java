/*
 * Posts monthly depreciation and asset-disposal entries into the accounting batch `m` and records
 * each month as processed. The public `contabilizarDepreciacao` opens one transaction and calls
 * the private overload once per month from the start date to the end date. For each month the
 * overload builds two kinds of entry on the shared `m`: depreciation entries from two
 * reclassification maps, then entries for assets disposed of in that month. It then saves an
 * `Ec02` row for the month. After the last month the caller saves the batch and, if asked, groups
 * its entries. Any failure rolls back every month of the run.
 */
package sam.business.sap;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab23DAO;
import sam.dao.cgs.Ab25DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec02DAO;
import sam.dao.sap.Ec032DAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab25;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec02;
import sam.vo.sap.Ec03;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * Each method runs as a cancellable process: `isCancelado` is checked once per map entry, and
 * progress text is set through `setMensagem`.
 */
public class SAP0601BO extends ProcessoMultitec {

    /**
     * Every DAO is taken from `RootDAO.factory` when the object is built, and the DAOs are shared
     * by all months processed by one instance.
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();

    private Ab23DAO ab23Dao = RootDAO.factory.getAb23DAO();

    private Ab25DAO ab25Dao = RootDAO.factory.getAb25DAO();

    private Ec02DAO ec02Dao = RootDAO.factory.getEc02DAO();

    private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();

    private Ec032DAO ec032Dao = RootDAO.factory.getEc032DAO();

    private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();

    /**
     * Entry point for a date range; `m` collects every entry built for every month, and its value
     * grows by each posted amount.
     */
    public void contabilizarDepreciacao(Date dataInicio, Date dataFim, Eb07 m, String lote, Date dataContabil,
        Date dataDocumento, String historicoImob, String historicoSocietario, Date dataHistorico, String tipoHistorico,
        Integer numeroDocumento, String tipoDocumento, String descricaoHistorico, boolean agruparLctos)
        throws ThreadCanceladaException, Exception, ValidacaoException {

        // Declared outside the try so that the catch and finally blocks can roll back and close it
        // even if opening failed part-way.
        Transaction tx = null;
        try {
            tx = super.openTransaction();
            tx.beginTransaction();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(dataInicio);
            // Counts months inclusively; for example, if `dateDif` gives 2 from January to March,
            // the loop runs 3 times, for January, February and March.
            Long numeroMes = MetodosDiversos.dateDif(dataInicio, dataFim, MetodosDiversos.TipoData.MESES) + 1L;
            for (int i = 0; i < numeroMes; i++) {
                // Passes the calendar's current date, so each call handles one month; the
                // day-of-month from `dataInicio` is carried along but only month and year are
                // read.
                contabilizarDepreciacao(calendar.getTime(), m, lote, dataContabil, dataDocumento, historicoImob,
                    historicoSocietario, dataHistorico, tipoHistorico, numeroDocumento, tipoDocumento,
                    descricaoHistorico, agruparLctos);
                // Advances by one calendar month after each call, so months are processed in
                // ascending order.
                calendar.add(Calendar.MONTH, 1);
            }
            // Runs once after all months, so the batch is saved with every month's entries already
            // added to `m`.
            ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(m, false);
            if (agruparLctos) {
                // Grouping works on the batch by its id, so it comes after the batch has been
                // saved.
                ProcessoMultitec.factory.getEb071BO().agruparLancamentos(m.getEb07id());
            }
            RootDAO.commit(tx);
        }
        catch (Exception e) {
            // A failure in any month, including an already-processed month or cancellation, undoes
            // the work for every earlier month in the range, because all months share this one
            // transaction.
            RootDAO.rollback(tx);
            throw e;
        }
        finally {
            RootDAO.closeSession(tx);
        }
    }

    /**
     * Builds one month's entries on `m` and saves the `Ec02` marker; it does not commit, so the
     * caller's transaction owns the outcome.
     */
    private void contabilizarDepreciacao(Date date, Eb07 m, String lote, Date dataContabil, Date dataDocumento,
        String historicoImob, String historicoSocietario, Date dataHistorico, String tipoHistorico,
        Integer numeroDocumento, String tipoDocumento, String descricaoHistorico, boolean agruparLctos)
        throws ThreadCanceladaException, Exception, ValidacaoException {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // `numMeses` is a period number for this month and year, used later to find assets
        // disposed of in the month.
        Integer numMeses = DBFunctions.getVlrNumMeses(calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR));
        // Rejects a month that already has a posting record, so re-running a month stops the whole
        // range before any of that month's entries are built.
        if (ec02Dao.existeContabilizacao(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)) {
            throw new ValidacaoException("O mês/ano informado já está contabilizado.");
        }
        int numLancamento;
        // Entry numbers continue from entries already on `m`; for example, if `m` holds 4 entries,
        // the next number is 5. With an empty list, the DAO supplies the next number for the
        // stored batch.
        if (m.getEb071s() != null && m.getEb071s().size() != 0) {
            numLancamento = m.getEb071s().size() + 1;
        } else {
            numLancamento = eb071Dao.findProxNumLctoByLote(m.getEb07id()).intValue();
        }
        Decimal valorBaixa = new Decimal(0);

        SAPBO sapBO = ProcessoMultitec.factory.getSAPBO();
        // First map: one value per key with its classification `Ec01`, the amount, and an optional
        // per-`Ab20` split.
        MultiKeyMap map = sapBO.compoeMapImobByReclass(true, calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR), 2);
        for (Object key : map.keySet()) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            Ec01 ec01 = (Ec01) map.getValueAt(key, "ec01");

            // Debit and credit accounts are looked up again by code, so a classification whose
            // accounts cannot be found by code yields nulls.
            Ab21 debito = this.ab21Dao.findByUniqueKey(ec01.getAb21ByEc01ctadd() == null ? null : ec01
                .getAb21ByEc01ctadd().getAb21codigo());
            Ab21 credito = this.ab21Dao.findByUniqueKey(ec01.getAb21ByEc01ctada() == null ? null : ec01
                .getAb21ByEc01ctada().getAb21codigo());

            // Skips an entry when either account is missing, without raising an error.
            if ((debito == null) || (credito == null)) {
                continue;
            }
            // `lado` marks which side carries the `Ab20` split: 1 when the debit account has
            // `Ab21icc` 1, otherwise 2 when the credit account does, otherwise 0, and then no
            // split is attached.
            Integer lado = 0;
            if ((debito != null) && (debito.getAb21icc() == 1)) {
                lado = 1;
            } else if ((credito != null) && (credito.getAb21icc() == 1)) {
                lado = 2;
            }
            String historico = MetodosDiversos.montarHistorico(historicoImob, tipoHistorico, numeroDocumento,
                tipoDocumento, dataHistorico, descricaoHistorico, ec01.getEc01nome(), null, null, null);
            Decimal valor = map.getValorDecimal(key, "valor");
            // Zero amounts produce no entry and do not use up an entry number.
            if (valor.compareTo(0.0) != 0) {
                Eb071 vo = new Eb071();
                vo.comporEntidade(m, numLancamento, null, dataDocumento, debito, credito, lado, valor, historico, 0,
                    null, null, 0, null, null, null, null);
                m.addToEb071s(vo);
                numLancamento++;
                // The batch total is the running sum of every posted amount, including all later
                // disposal entries.
                m.setEb07valor(m.getEb07valor().sum(valor));
                if (lado > 0) {
                    Map mapValor = (Map) map.getValueAt(key, "mapAb20");
                    // Each `Ab20` key in the split becomes one `Eb0711` child of this entry,
                    // carrying that key's Decimal amount.
                    if (mapValor != null && mapValor.size() > 0) {
                        for (Iterator i = mapValor.keySet().iterator(); i.hasNext();) {
                            Ab20 ab20 = (Ab20) i.next();
                            Eb0711 eb0711 = new Eb0711();
                            eb0711.comporEntidade(vo, ab20, (Decimal) mapValor.get(ab20));
                            vo.addToEb0711s(eb0711);
                        }
                    }
                }
            }
        }

        // Second map: the same loop shape, but with the separate `historicoSocietario` text and a
        // choice between two account pairs per entry.
        MultiKeyMap mapSocietaria = sapBO.compoeMapImobByReclassBySocietaria(calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR), 2);
        for (Object key : mapSocietaria.keySet()) {
            if (super.isCancelado()) {
                throw new ThreadCanceladaException();
            }

            Ec01 ec01 = (Ec01) mapSocietaria.getValueAt(key, "ec01");
            Ab21 debito;
            Ab21 credito;
            // A `result` of 0 picks the `ctaddg`/`ctadag` accounts; any other value picks
            // `ctaddp`/`ctadap`.
            if (mapSocietaria.getValorInteger(key, "result") == 0) {
                debito = this.ab21Dao.findByUniqueKey(ec01.getAb21ByEc01ctaddg() == null ? null : ec01
                    .getAb21ByEc01ctaddg().getAb21codigo());
                credito = this.ab21Dao.findByUniqueKey(ec01.getAb21ByEc01ctadag() == null ? null : ec01
                    .getAb21ByEc01ctadag().getAb21codigo());
            } else {
                debito = this.ab21Dao.findByUniqueKey(ec01.getAb21ByEc01ctaddp() == null ? null : ec01
                    .getAb21ByEc01ctaddp().getAb21codigo());
                credito = this.ab21Dao.findByUniqueKey(ec01.getAb21ByEc01ctadap() == null ? null : ec01
                    .getAb21ByEc01ctadap().getAb21codigo());
            }

            if ((debito == null) || (credito == null)) {
                continue;
            }
            // Same side rule as the first map: debit first, then credit, else 0.
            Integer lado = 0;
            if ((debito != null) && (debito.getAb21icc() == 1)) {
                lado = 1;
            } else if ((credito != null) && (credito.getAb21icc() == 1)) {
                lado = 2;
            }
            String historico = MetodosDiversos.montarHistorico(historicoSocietario, tipoHistorico, numeroDocumento,
                tipoDocumento, dataHistorico, descricaoHistorico, ec01.getEc01nome(), null, null, null);
            Decimal valor = mapSocietaria.getValorDecimal(key, "valor");
            if (valor.compareTo(0.0) != 0) {
                Eb071 vo = new Eb071();
                vo.comporEntidade(m, numLancamento, null, dataDocumento, debito, credito, lado, valor, historico, 0,
                    null, null, 0, null, null, null, null);
                m.addToEb071s(vo);
                numLancamento++;
                m.setEb07valor(m.getEb07valor().sum(valor));
                if (lado > 0) {
                    Map mapValor = (Map) mapSocietaria.getValueAt(key, "mapAb20");
                    if (mapValor != null && mapValor.size() > 0) {
                        for (Iterator i = mapValor.keySet().iterator(); i.hasNext();) {
                            Ab20 ab20 = (Ab20) i.next();
                            Eb0711 eb0711 = new Eb0711();
                            eb0711.comporEntidade(vo, ab20, (Decimal) mapValor.get(ab20));
                            vo.addToEb0711s(eb0711);
                        }
                    }
                }
            }
        }

        // Disposal handling covers only assets returned for this month's `numMeses`; with none, no
        // parameters are read and no disposal entries are built.
        List<Ab25> lstAb25 = ab25Dao.findBensImobilizadosAndBaixados(numMeses);
        if (lstAb25 != null && lstAb25.size() > 0) {
            // Parameters are read by key under "SAP" and resolved to accounts or history texts;
            // each missing one aborts the month with a message naming the key, before any disposal
            // entry is made.
            Ab21 ganho = this.ab21Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("CTAGANHOCAPITAL", "SAP"));
            if (ganho == null) {
                throw new ValidacaoException(
                    "A conta contábil para ganho de capital informada no parâmetro do SAM 'CTAGANHOCAPITAL' não foi encontrada.");
            }
            Ab21 perda = this.ab21Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("CTAPERDACAPITAL", "SAP"));
            if (perda == null) {
                throw new ValidacaoException(
                    "A conta contábil para perda de capital informada no parâmetro do SAM 'CTAPERDACAPITAL' não foi encontrada.");
            }

            Ab23 histBaixaBem = ab23Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("HPBAIXABEM", "SAP"));
            if (histBaixaBem == null) {
                throw new ValidacaoException(
                    "O histórico informado no parâmetro do SAM 'HPBAIXABEM' não foi encontrado.");
            }
            Ab23 histBaixaDep = ab23Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("HPBAIXADA", "SAP"));
            if (histBaixaDep == null) {
                throw new ValidacaoException(
                    "O histórico informado no parâmetro do SAM 'HPBAIXADA' não foi encontrado.");
            }

            Ab21 ganhoSoc = this.ab21Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("CTAGANHOCAPITALS", "SAP"));
            if (ganhoSoc == null) {
                throw new ValidacaoException(
                    "A conta contábil para ganho de capital informada no parâmetro do SAM 'CTAGANHOCAPITALS' não foi encontrada.");
            }
            Ab21 perdaSoc = this.ab21Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("CTAPERDACAPITALS", "SAP"));
            if (perdaSoc == null) {
                throw new ValidacaoException(
                    "A conta contábil para perda de capital informada no parâmetro do SAM 'CTAPERDACAPITALS' não foi encontrada.");
            }

            Ab23 problema = ab23Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("HPBAIXABEMS", "SAP"));
            if (problema == null) {
                throw new ValidacaoException(
                    "O histórico informado no parâmetro do SAM 'HPBAIXABEMS' não foi encontrado.");
            }
            problema = ab23Dao.findByUniqueKey(ab01Dao.findOneStringByCcp("HPBAIXADAS", "SAP"));
            if (problema == null) {
                throw new ValidacaoException(
                    "O histórico informado no parâmetro do SAM 'HPBAIXADAS' não foi encontrado.");
            }

            // Each disposed asset yields up to four entries: asset value and accumulated
            // depreciation against gain or loss, then a possible pair for the societary balance.
            for (Ab25 ab25 : lstAb25) {
                // Asset name and reason are cut to their first 50 characters for the history text;
                // a 60-character name keeps only characters 1 to 50, and nulls stay null.
                String hist = MetodosDiversos.montarHistorico(histBaixaBem != null ? histBaixaBem.getAb23redacao() : "",
                    tipoHistorico, numeroDocumento, tipoDocumento, ab25.getAb25baixa(),
                    ab25.getAb25nome() == null ? null
                        : ab25.getAb25nome().length() > 50 ? ab25.getAb25nome().substring(0, 50) : ab25.getAb25nome(),
                    ab25.getAb25motivo() == null ? null : ab25.getAb25motivo().length() > 50 ? ab25.getAb25motivo()
                        .substring(0, 50) : ab25.getAb25motivo(), null, null, null);
                String histDep = MetodosDiversos.montarHistorico(histBaixaDep != null ? histBaixaDep.getAb23redacao() : "",
                    tipoHistorico, numeroDocumento, tipoDocumento, ab25.getAb25baixa(),
                    ab25.getAb25nome() == null ? null
                        : ab25.getAb25nome().length() > 50 ? ab25.getAb25nome().substring(0, 50) : ab25.getAb25nome(),
                    ab25.getAb25motivo() == null ? null : ab25.getAb25motivo().length() > 50 ? ab25.getAb25motivo()
                        .substring(0, 50) : ab25.getAb25motivo(), null, null, null);
                Decimal vaBaixar = new Decimal(0);
                Decimal vbBaixar = new Decimal(0);
                Decimal saldoBaixar = new Decimal(0);
                Decimal societariaBaixar = new Decimal(0);
                // Totals run over every `Ec03` item under the asset's main code; the first item's
                // id is kept to find its classification.
                List<Ec03> lstEc03 = ec03Dao.findAllImobByBemPrincipal(ab25.getAb25codigo());
                Long ec03Principal = null;
                for (Ec03 ec03 : lstEc03) {
                    if (ec03Principal == null) {
                        ec03Principal = ec03.getEc03id();
                    }
                    vaBaixar = vaBaixar.sum(ec03.getEc03va());
                    vbBaixar = vbBaixar.sum(ec03.getEc03vb());
                    // The balance adds `Ec03vj` minus `Ec03vcf` for each item; for example, items
                    // with (100, 40) and (50, 50) give 60.
                    saldoBaixar = saldoBaixar.sum(ec03.getEc03vj().subtract(ec03.getEc03vcf()));
                }
                // Sums the societary difference up to the disposal period and flips its sign.
                societariaBaixar = ec03Dao.findSumDiferencaSocietariaAteData(
                    DBFunctions.getVlrNumMeses(ab25.getAb25baixa()), ab25.getAb25codigo(), true)
                    .negative();
                Decimal depreciAcum = ec03Dao.findSumDepreciacoesMenorIgualUltContab(ab25.getAb25baixa(),
                    ab25.getAb25codigo(), 0);
                // Result is `vb - ((va - depreciation) + (saldo - societaria))`; for example, vb
                // 1000, va 800, depreciation 300, with the other two at 0, gives 1000 - 500 = 500,
                // which takes the gain branch; vb 400 gives -100, which takes the loss branch.
                Decimal difGanhoPerda = vbBaixar.subtract(vaBaixar.subtract(depreciAcum).sum(
                    saldoBaixar.subtract(societariaBaixar)));

                // Accounts come from the latest reclassification of the first item for the month
                // being processed, not for the disposal date.
                Ec01 ec01 = ec032Dao.findUltimaReclassificacao(ec03Principal, calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR)).getEc01();
                Ab21 debitoBem = ec01.getAb21ByEc01ctabem();

                Ab21 debitoDep = ec01.getAb21ByEc01ctada();
                // A negative result posts against the loss account; zero or positive posts against
                // the gain account.
                if (difGanhoPerda.compareTo(0.0) < 0) {
                    if (debitoBem == null) {
                        throw new ValidacaoException(
                            "A conta contábil do bem não foi informada no cadastro de classificação patrimonial "
                                + ec01.getEc01codigo() + ".");
                    }
                    // Loss account is debited and the asset account credited for the full asset
                    // value; unlike the gain branch, this entry is built even when `vaBaixar` is
                    // zero.
                    Eb071 vo = new Eb071();
                    vo.comporEntidade(m, numLancamento, null, dataDocumento, perda, debitoBem, 0, vaBaixar, hist, 0,
                        null, null, 0, null, ab25.getAb25baixa(), ab25.getAb25nome(), ab25.getAb25motivo());
                    numLancamento++;
                    m.setEb07valor(m.getEb07valor().sum(vaBaixar));

                    // The depreciation reversal runs only when accumulated depreciation is
                    // non-zero, and only then is its account required.
                    if (depreciAcum.compareTo(0.0) != 0) {
                        if (debitoDep == null) {
                            throw new ValidacaoException(
                                "A conta contábil da depreciação acumulada não foi informada no cadastro de classificação patrimonial "
                                    + ec01.getEc01codigo() + ".");
                        }
                        vo = new Eb071();
                        vo.comporEntidade(m, numLancamento, null, dataDocumento, debitoDep, perda, 0, depreciAcum,
                            histDep, 0, null, null, 0, null, ab25.getAb25baixa(), ab25.getAb25nome(), ab25.getAb25motivo());
                        numLancamento++;
                        m.setEb07valor(m.getEb07valor().sum(depreciAcum));
                    }
                } else {
                    // The asset account is required in the gain branch too, even when the asset
                    // value is zero and no entry follows.
                    if (debitoBem == null) {
                        throw new ValidacaoException(
                            "A conta contábil do bem não foi informada no cadastro de classificação patrimonial "
                                + ec01.getEc01codigo() + ".");
                    }
                    if (!vaBaixar.equals(0.0)) {
                        Eb071 vo = new Eb071();
                        vo.comporEntidade(m, numLancamento, null, dataDocumento, ganho, debitoBem, 0, vaBaixar, hist,
                            0, null, null, 0, null, ab25.getAb25baixa(), ab25.getAb25nome(), ab25.getAb25motivo());
                        numLancamento++;
                        m.setEb07valor(m.getEb07valor().sum(vaBaixar));
                    }

                    if (depreciAcum.compareTo(0.0) != 0) {
                        if (debitoDep == null) {
                            throw new ValidacaoException(
                                "A conta contábil da depreciação acumulada não foi informada no cadastro de classificação patrimonial "
                                    + ec01.getEc01codigo() + ".");
                        }
                        Eb071 vo = new Eb071();
                        // Depreciation account debited and gain account credited, mirroring the
                        // loss branch with `ganho` in place of `perda`.
                        vo.comporEntidade(m, numLancamento, null, dataDocumento, debitoDep, ganho, 0, depreciAcum,
                            histDep, 0, null, null, 0, null, ab25.getAb25baixa(), ab25.getAb25nome(), ab25.getAb25motivo());
                        numLancamento++;
                        m.setEb07valor(m.getEb07valor().sum(depreciAcum));
                    }
                }
                // The societary pair is posted only when both the balance and the societary amount
                // are non-zero; the sign of the balance picks the loss or gain accounts, and
                // amounts are posted as absolute values.
                if (!saldoBaixar.equals(0.0) && !societariaBaixar.equals(0.0)) {
                    if (saldoBaixar.compareTo(0.0) < 0) {
                        if (ec01.getAb21ByEc01ctacvp() == null) {
                            throw new ValidacaoException(
                                "A conta contábil de crédito do valor a perda não foi informada no cadastro de classificação patrimonial "
                                    + ec01.getEc01codigo() + ".");
                        }
                        Eb071 vo = new Eb071();
                        // For a negative balance, the `ctacvp` account is debited and the
                        // societary loss account credited with the balance's absolute value; for
                        // example, -60 posts 60.
                        vo.comporEntidade(m, numLancamento, null, dataDocumento, ec01.getAb21ByEc01ctacvp(), perdaSoc, 0,
                            saldoBaixar.absolute(), hist, 0, null, null, 0, null, ab25.getAb25baixa(), ab25.getAb25nome(),
                            ab25.getAb25motivo());
                        numLancamento++;
                        m.setEb07valor(m.getEb07valor().sum(saldoBaixar.absolute()));
                        if (societariaBaixar.compareTo(0.0) != 0) {
                            if (ec01.getAb21ByEc01ctadap() == null) {
                                throw new ValidacaoException(
                                    "A conta contábil da depreciação acumulada da perda não foi informada no cadastro de classificação patrimonial "
                                        + ec01.getEc01codigo() + ".");
                            }
                            vo = new Eb071();
                            // The societary loss account is debited and `ctadap` credited with the
                            // absolute societary amount, using the depreciation history text.
                            vo.comporEntidade(m, numLancamento, null, dataDocumento, perdaSoc, ec01.getAb21ByEc01ctadap(), 0,
                                societariaBaixar.absolute(), histDep, 0, null, null, 0, null, ab25.getAb25baixa(),
                                ab25.getAb25nome(), ab25.getAb25motivo());
                            numLancamento++;
                            m.setEb07valor(m.getEb07valor().sum(societariaBaixar.absolute()));
                        }
                    } else {
                        // For a positive balance the `ctadvg` account must exist before either
                        // gain-side entry is built.
                        if (ec01.getAb21ByEc01ctadvg() == null) {
                            throw new ValidacaoException(
                                "A conta contábil de débito do valor a ganho não foi informada no cadastro de classificação patrimonial "
                                    + ec01.getEc01codigo() + ".");
                        }
                        if (!saldoBaixar.equals(0.0)) {
                            Eb071 vo = new Eb071();
                            vo.comporEntidade(m, numLancamento, null, dataDocumento, ganhoSoc, ec01.getAb21ByEc01ctadvg(), 0,
                                saldoBaixar.absolute(), hist, 0, null, null, 0, null, ab25.getAb25baixa(), ab25.getAb25nome(),
                                ab25.getAb25motivo());
                            numLancamento++;
                            m.setEb07valor(m.getEb07valor().sum(saldoBaixar.absolute()));
                        }

                        if (societariaBaixar.compareTo(0.0) != 0) {
                            if (ec01.getAb21ByEc01ctadag() == null) {
                                throw new ValidacaoException(
                                    "A conta contábil da depreciação acumulada do ganho não foi informada no cadastro de classificação patrimonial "
                                        + ec01.getEc01codigo() + ".");
                            }
                            Eb071 vo = new Eb071();
                            // `ctadag` is debited and the societary gain account credited, the
                            // mirror of the loss-side pair.
                            vo.comporEntidade(m, numLancamento, null, dataDocumento, ec01.getAb21ByEc01ctadag(), ganhoSoc, 0,
                                societariaBaixar.absolute(), histDep, 0, null, null, 0, null, ab25.getAb25baixa(),
                                ab25.getAb25nome(), ab25.getAb25motivo());
                            numLancamento++;
                            m.setEb07valor(m.getEb07valor().sum(societariaBaixar.absolute()));
                        }
                    }
                }
            }
        }
        // Reached only after every entry for the month is built, so the marker is written only for
        // a month that finished without error.
        super.setMensagem("Atualizando contabilização do mês");
        // This row is what lets the already-posted check reject the same month and year on a later
        // run; it stores the batch code and the posting date.
        Ec02 ec02 = new Ec02();
        ec02.setEc02lote(lote);
        ec02.setEc02mes(calendar.get(Calendar.MONTH) + 1);
        ec02.setEc02ano(calendar.get(Calendar.YEAR));
        ec02.setEc02data(dataContabil);
        // The company is resolved from the system variables using the name that `Ec02` supplies.
        ec02.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(ec02.getNomeEmpCentralizadora()));
        ec02Dao.saveOrUpdate(ec02);
    }
}
