/*
 * Posts stock movement records (Bc02) and keeps the matching Bc03 balance, its Bc031 month rows
 * and the Ab50 price fields in step with each one. Callers first fix a material date and a product
 * date with confirmarDataLancamento or its permissive variant. The transfer, withdrawal and three
 * reversal methods then build Bc02 records and pass each through gravarLancamentoEstoque, which
 * runs the movement code's formula, rounds, updates balances and saves. Each batch then calls
 * atualizarDatasEstoque with flags for the stock sides it touched, and commits or rolls back its
 * own transaction.
 */
package sam.business.sce;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.business.scq.SCQBO;
import sam.dao.cas.Aa38DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc032DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa38;
import sam.vo.cadastro.Aa65;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc031;
import sam.vo.sce.Bc032;
import sam.vo.scv.Cb06;
import sam.vo.srf.Ea01;

public class Bc02BO extends ProcessoMultitec {

    /**
     * Used in this class only to call atualizarDatasEstoque after a batch. It receives the
     * two-element date array together with the material and product flags that the batch gathered
     * from each posted Ab50's mps value.
     */
    private final Ab01BO ab01Bo = ProcessoMultitec.factory.getAb01BO();

    /**
     * Each DAO field is taken once per instance from the static RootDAO factory and is never
     * reassigned. ab01Dao serves every parameter lookup by code and module seen below, such as
     * OPERARESTNEG under SCE or CAMPODOCQTDE under CAS, and a null answer from it is treated as an
     * unset parameter.
     */
    private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();

    /**
     * Serves two purposes. It returns the current balance rows for a filter
     * (findSaldoAtualByItem), which the transfer and withdrawal loops consume in the order
     * returned. It also finds or saves the Bc03 balance that each posted movement adds to or
     * subtracts from.
     */
    private final Bc03DAO bc03Dao = RootDAO.factory.getBc03DAO();

    /**
     * Reads the Bc031 row for a given Bc03, year and month, and reads the closing balance of the
     * previous month. gravarLancamentoEstoque needs both to keep the monthly totals and the
     * running monthly balance.
     */
    private final Bc031DAO bc031Dao = RootDAO.factory.getBc031DAO();

    /**
     * Queried only when a movement carries all three third-party fields (tipo3, num3 above zero,
     * ent3). A Bc032 found this way leads to the Bc03 it belongs to, so the balance is shared by
     * all movements with that same third-party combination.
     */
    private final Bc032DAO bc032Dao = RootDAO.factory.getBc032DAO();

    private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();

    private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    private final Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();

    private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();

    private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();

    private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

    private final Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();

    private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();

    private final Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();

    private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    private final Cb06DAO cb06Dao = RootDAO.factory.getCb06DAO();

    /**
     * Static, so this counter is shared by every instance and thread in the JVM. It is incremented
     * once on each call of the seven-argument gravarLancamentoEstoque, before any validation runs.
     */
    public static int qtd = 1;

    public static int totFormula = 1;

    /**
     * Returns {material date, product date}. If DATAEXCLUSIVA is set, both dates become that date,
     * and the call fails if it is earlier than either last-launch date. Otherwise each date starts
     * as the input and is raised to its own last-launch date when it is earlier. Both results must
     * then be strictly after DATABLOQLCT, not before DATAULTENC and, when DATAMAIORSO is 0, not
     * after the clock. The first check that fails throws a ValidacaoException.
     */
    @Custom(projeto = { "Aurora" })
    public Date[] confirmarDataLancamento(Date pDataLancamento) throws Exception, ValidacaoException {
        if (pDataLancamento == null) {
            throw new ValidacaoException("A data informada para lançamento não pode ser nula.");
        }
        // Index 0 holds the material date and index 1 the product date. Callers pick one with an
        // Ab50 mps value, as in aDataLancamento[ltItem.getAb50mps().intValue()], which assumes mps
        // is 0 or 1.
        Date[] aDataLancamento = new Date[2];
        // These clock values are placeholders. Both branches below overwrite both dates before any
        // check reads them.
        Date pDataLctoMat = new Date();
        Date pDataLctoProd = new Date();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
        // All five parameters are read before any check. A null result switches off exactly the
        // checks that depend on that date; it never raises an error of its own.
        final Date dataExclusiva = this.ab01Dao.findOneDateByCcp("DATAEXCLUSIVA", "SCE");
        final Date dataUltLctoMat = this.ab01Dao.findOneDateByCcp("DATAULTLCTMAT", "SCE");
        final Date dataUltLctoProd = this.ab01Dao.findOneDateByCcp("DATAULTLCTPROD", "SCE");
        final Date dataBloqLcto = this.ab01Dao.findOneDateByCcp("DATABLOQLCT", "SCE");
        final Date dataUltEnc = this.ab01Dao.findOneDateByCcp("DATAULTENC", "SCE");
        // With an exclusive date set, the caller's date is ignored. For example, DATAEXCLUSIVA
        // 20/03 with last material launch 15/03 and last product launch 18/03 yields {20/03,
        // 20/03}. If the last product launch were 22/03, the product check would throw.
        if (dataExclusiva != null) {
            if (dataUltLctoMat != null) {
                if (dataExclusiva.compareTo(dataUltLctoMat) < 0) {
                    throw new ValidacaoException(
                            "Data exclusiva " + simpledateformat.format(dataExclusiva) + " é menor que a data " + simpledateformat.format(dataUltLctoMat) + "\ndo último lançamento feito no estoque de materiais.");
                }
            }
            pDataLctoMat = dataExclusiva;
            if (dataUltLctoProd != null) {
                if (dataExclusiva.compareTo(dataUltLctoProd) < 0) {
                    throw new ValidacaoException(
                            "Data exclusiva " + simpledateformat.format(dataExclusiva) + " é menor que a data " + simpledateformat.format(dataUltLctoProd) + "\ndo último lançamento feito no estoque de produtos.");
                }
            }
            pDataLctoProd = dataExclusiva;
        } else {
            // Without an exclusive date, each stock side is only ever moved forward. For example,
            // input 10/03 with last material launch 15/03 and last product launch 05/03 gives
            // material 15/03 and product 10/03.
            pDataLctoMat = pDataLancamento;
            pDataLctoProd = pDataLancamento;
            if (dataUltLctoMat != null) {
                if (pDataLctoMat.compareTo(dataUltLctoMat) < 0) {
                    pDataLctoMat = dataUltLctoMat;
                }
            }
            if (dataUltLctoProd != null) {
                if (pDataLctoProd.compareTo(dataUltLctoProd) < 0) {
                    pDataLctoProd = dataUltLctoProd;
                }
            }
        }
        // The block date is exclusive: a date equal to DATABLOQLCT fails. A date equal to
        // DATAULTENC passes, because that check uses < 0 rather than <= 0. The material checks run
        // before the product checks, so a material failure is the one reported when both fail.
        if ((dataBloqLcto != null) && ((pDataLctoMat.compareTo(dataBloqLcto) <= 0))) {
            throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoMat) + " de materiais deve ser maior\nque a data de bloqueio " + simpledateformat.format(dataBloqLcto) + ".");
        }
        if ((dataUltEnc != null) && ((pDataLctoMat.compareTo(dataUltEnc) < 0))) {
            throw new ValidacaoException(
                    "Data do lançamento " + simpledateformat.format(pDataLctoMat) + " de materiais deve ser maior\nque a data do último encerramento " + simpledateformat.format(dataUltEnc) + ".");
        }
        if ((dataBloqLcto != null) && ((pDataLctoProd.compareTo(dataBloqLcto) <= 0))) {
            throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoProd) + " de produtos deve ser maior\nque a data de bloqueio " + simpledateformat.format(dataBloqLcto) + ".");
        }
        if ((dataUltEnc != null) && ((pDataLctoProd.compareTo(dataUltEnc) < 0))) {
            throw new ValidacaoException(
                    "Data do lançamento " + simpledateformat.format(pDataLctoProd) + " de produtos deve ser maior\nque a data do último encerramento " + simpledateformat.format(dataUltEnc) + ".");
        }
        // Only a DATAMAIORSO value of 0 forbids future dates; null or any other value skips both
        // checks. The comparison uses the current clock including time of day, so a launch date at
        // midnight of today passes.
        Decimal pTmp = this.ab01Dao.findOneDecimalByCcp("DATAMAIORSO", "SCE");
        if ((pTmp != null) && (pTmp.intValue() == 0)) {
            if (pDataLctoMat.compareTo(new Date()) > 0) {
                throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoMat) + " de materiais não pode ser maior\nque a data do sistema operacional " + simpledateformat.format(new Date()) + ".");
            }
            if (pDataLctoProd.compareTo(new Date()) > 0) {
                throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoProd) + " de produtos não pode ser maior\nque a data do sistema operacional " + simpledateformat.format(new Date()) + ".");
            }
        }
        aDataLancamento[0] = pDataLctoMat;
        aDataLancamento[1] = pDataLctoProd;
        return aDataLancamento;
    }

    /**
     * Same as confirmarDataLancamento, except that a nonzero LCTDTANT lets a date stay earlier
     * than the last launch instead of being raised. DATABLOQLCT and DATAULTENC are read only after
     * the dates are settled. estornarEntradaSaida calls this variant when the stock-update flag
     * check is turned off.
     */
    public Date[] confirmarDataLancamentoPermiteAnterior(final Date pDataLancamento) throws Exception, ValidacaoException {
        if (pDataLancamento == null) {
            throw new ValidacaoException("A data informada para lançamento não pode ser nula.");
        }
        Date[] aDataLancamento = new Date[2];
        Date pDataLctoMat = new Date();
        Date pDataLctoProd = new Date();
        Decimal lctoAnterior;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
        final Date dataExclusiva = this.ab01Dao.findOneDateByCcp("DATAEXCLUSIVA", "SCE");
        final Date dataUltLctoMat = this.ab01Dao.findOneDateByCcp("DATAULTLCTMAT", "SCE");
        final Date dataUltLctoProd = this.ab01Dao.findOneDateByCcp("DATAULTLCTPROD", "SCE");
        lctoAnterior = this.ab01Dao.findOneDecimalByCcp("LCTDTANT", "SCE");
        if (dataExclusiva != null) {
            if (dataUltLctoMat != null) {
                if (dataExclusiva.compareTo(dataUltLctoMat) < 0) {
                    throw new ValidacaoException(
                            "Data exclusiva " + simpledateformat.format(dataExclusiva) + " é menor que a data " + simpledateformat.format(dataUltLctoMat) + "\ndo último lançamento feito no estoque de materiais.");
                }
            }
            pDataLctoMat = dataExclusiva;
            if (dataUltLctoProd != null) {
                if (dataExclusiva.compareTo(dataUltLctoProd) < 0) {
                    throw new ValidacaoException(
                            "Data exclusiva " + simpledateformat.format(dataExclusiva) + " é menor que a data " + simpledateformat.format(dataUltLctoProd) + "\ndo último lançamento feito no estoque de produtos.");
                }
            }
            pDataLctoProd = dataExclusiva;
        } else {
            pDataLctoMat = pDataLancamento;
            pDataLctoProd = pDataLancamento;
            if (dataUltLctoMat != null) {
                if (pDataLctoMat.compareTo(dataUltLctoMat) < 0) {
                    // With LCTDTANT nonzero, input 10/03 against a last material launch of 15/03
                    // stays 10/03. With LCTDTANT null or 0, it is raised to 15/03, as in the
                    // strict version.
                    if ((lctoAnterior == null) || (lctoAnterior.intValue() == 0)) {
                        pDataLctoMat = dataUltLctoMat;
                    }
                }
            }
            if (dataUltLctoProd != null) {
                if (pDataLctoProd.compareTo(dataUltLctoProd) < 0) {
                    if ((lctoAnterior == null) || (lctoAnterior.intValue() == 0)) {
                        pDataLctoProd = dataUltLctoProd;
                    }
                }
            }
        }
        final Date dataBloqLcto = this.ab01Dao.findOneDateByCcp("DATABLOQLCT", "SCE");
        final Date dataUltEnc = this.ab01Dao.findOneDateByCcp("DATAULTENC", "SCE");
        // The block, closing and clock checks still apply unchanged. A backdated date allowed
        // above can still be rejected here, for example when it falls on or before DATABLOQLCT.
        if ((dataBloqLcto != null) && ((pDataLctoMat.compareTo(dataBloqLcto) <= 0))) {
            throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoMat) + " de materiais deve ser maior\nque a data de bloqueio " + simpledateformat.format(dataBloqLcto) + ".");
        }
        if ((dataUltEnc != null) && ((pDataLctoMat.compareTo(dataUltEnc) < 0))) {
            throw new ValidacaoException(
                    "Data do lançamento " + simpledateformat.format(pDataLctoMat) + " de materiais deve ser maior\nque a data do último encerramento " + simpledateformat.format(dataUltEnc) + ".");
        }
        if ((dataBloqLcto != null) && ((pDataLctoProd.compareTo(dataBloqLcto) <= 0))) {
            throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoProd) + " de produtos deve ser maior\nque a data de bloqueio " + simpledateformat.format(dataBloqLcto) + ".");
        }
        if ((dataUltEnc != null) && ((pDataLctoProd.compareTo(dataUltEnc) < 0))) {
            throw new ValidacaoException(
                    "Data do lançamento " + simpledateformat.format(pDataLctoProd) + " de produtos deve ser maior\nque a data do último encerramento " + simpledateformat.format(dataUltEnc) + ".");
        }
        Decimal pTmp = this.ab01Dao.findOneDecimalByCcp("DATAMAIORSO", "SCE");
        if ((pTmp != null) && (pTmp.intValue() == 0)) {
            if (pDataLctoMat.compareTo(new Date()) > 0) {
                throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoMat) + " de materiais não pode ser maior\nque a data do sistema operacional " + simpledateformat.format(new Date()) + ".");
            }
            if (pDataLctoProd.compareTo(new Date()) > 0) {
                throw new ValidacaoException("Data do lançamento " + simpledateformat.format(pDataLctoProd) + " de produtos não pode ser maior\nque a data do sistema operacional " + simpledateformat.format(new Date()) + ".");
            }
        }
        aDataLancamento[0] = pDataLctoMat;
        aDataLancamento[1] = pDataLctoProd;
        return aDataLancamento;
    }

    /**
     * Moves quantity between stock positions, one request row at a time. For each row it draws the
     * quantity from balance rows matching the exit filters. For every portion drawn, it posts one
     * exit on that balance and one entry at the entry position. A shortfall either becomes a
     * pre-reservation through Bc05BO or raises an error. All postings, date updates and the commit
     * share this method's transaction.
     */
    @Custom(projeto = { "Aurora" })
    public void geraLctoTransfEstoque(MultiMap listaTransf_, final Date[] aDataLancamento, boolean aReserva, final boolean aPermiteReservar, final boolean aUsaValorUltimaEntrada) throws ThreadCanceladaException, Exception,
            ValidacaoException {
        Transaction transacao = null;
        try {
            // A null or empty list returns at once, before any parameter is read or a transaction
            // is opened.
            if ((listaTransf_ == null) || (listaTransf_.size() <= 0)) {
                return;
            }
            Bc05BO lBC05BO = ProcessoMultitec.factory.getBc05BO();
            lBC05BO.setControleThread(this.getControleThread());
            // The four CAS parameters are setValor indexes. Each new record gets the quantity at
            // both CAMPODOCQTDE and CAMPOQTDESCE, the unit value at CAMPODOCUNIT and the total at
            // CAMPODOCTOTAL. A missing parameter aborts before the transaction opens.
            Decimal campoCAS = this.ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
            if (campoCAS == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
            }
            Decimal campoSCE = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
            if (campoSCE == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
            }
            Decimal campoDocUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
            if (campoDocUnit == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
            }
            Decimal campoDocTotal = this.ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (campoDocTotal == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
            }
            transacao = super.openTransaction();
            transacao.beginTransaction();
            // These two flags become true once any row posts a material (mps 0) or product (mps 1)
            // Ab50. They decide which dates atualizarDatasEstoque advances after the loop.
            boolean pAtuLctoMat = false;
            boolean pAtuLctoProd = false;
            Ab50 ltItem;
            String ltItemCodigo;
            Decimal ltQuantidade;
            Ab15 ltDocumento2;
            Integer ltNumero2;
            Ab80 ltEntidade2;
            String ltEcf2;
            Ab54 ltStatus2;
            Ab19 ltLocal2;
            String ltLote2;
            String ltSerie2;
            Ab15 ltDocumento3;
            Integer ltNumero3;
            Ab80 ltEntidade3;
            Ab59 ltCodMov2;
            Ab54 ltStatus;
            Ab19 ltLocal;
            String ltLote;
            String ltSerie;
            Ab15 ltDocumento;
            Integer ltNumero;
            Ab80 ltEntidade;
            String NFCobertura = null;
            Ab20 ltCusto;
            Ab36 ltUnidade;
            Ab15 ltDocumento4;
            Integer ltNumero4;
            Bc02 lLancamentoSource;
            Ab59 ltCodMov;
            Decimal ltQtdeEstoque;
            Decimal ltPMEstoque;
            Ab54 ltStatusSaldo;
            Ab19 ltLocalSaldo;
            String ltLoteSaldo;
            String ltSerieSaldo;
            Ab15 ltDocumentoSaldo;
            Integer ltNumeroSaldo;
            Ab80 ltEntidadeSaldo;
            int atualItemTransf = 0;
            for (atualItemTransf = 0; atualItemTransf < listaTransf_.size(); atualItemTransf++) {
                ltItem = (Ab50) listaTransf_.getValueAt(atualItemTransf, "bc02Item");
                if (ltItem == null) {
                    throw new ValidacaoException("Não há item para efetuar lançamento no estoque.");
                }
                // Rows whose Ab50 has movest 0 are skipped without error. Otherwise the quantity
                // is read first, and the Ab50 referenced by itemest, when present, replaces the
                // requested one. Balances and records then use that Ab50.
                if (ltItem.getAb50movest().intValue() != 0) {
                    ltQuantidade = listaTransf_.getValorDecimal(atualItemTransf, "quantidade");
                    if (ltItem.getAb50ByAb50itemest() != null) {
                        ltItem = ltItem.getAb50ByAb50itemest();
                    }
                    ltItemCodigo = ltItem.getAb50codigo();
                    // mps 0 marks the material side and 1 the product side. Any other value marks
                    // neither, so no date is advanced for it.
                    if (ltItem.getAb50mps().equals(0)) {
                        pAtuLctoMat = true;
                    } else if (ltItem.getAb50mps().equals(1)) {
                        pAtuLctoProd = true;
                    }
                    // Cancellation is checked once per row. The exception reaches the outer catch,
                    // which rolls back everything this call has written so far.
                    if (super.isCancelado()) {
                        throw (new ThreadCanceladaException());
                    }
                    super.setMensagem("Efetuando transferência de estoque do item " + ltItemCodigo);
                    ltDocumento2 = this.ab15Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02tipoDoc"));
                    ltNumero2 = listaTransf_.getValorInteger(atualItemTransf, "bc02numDoc");
                    ltEntidade2 = this.ab80Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02ent"));
                    ltEcf2 = listaTransf_.getValorString(atualItemTransf, "bc02ecfserie");
                    ltStatus2 = this.ab54Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02statSaida"));
                    ltLocal2 = this.ab19Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02LocalSaida"));
                    ltLote2 = listaTransf_.getValorString(atualItemTransf, "bc02loteSaida");
                    ltSerie2 = listaTransf_.getValorString(atualItemTransf, "bc02serieSaida");
                    ltDocumento3 = this.ab15Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02tipoDoc3Saida"));
                    ltNumero3 = listaTransf_.getValorInteger(atualItemTransf, "bc02numDoc3Saida");
                    ltEntidade3 = this.ab80Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02ent3Saida"));
                    ltCusto = this.ab20Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02cc"));
                    ltUnidade = this.ab36Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02un"));
                    ltDocumento4 = this.ab15Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02tipoped"));
                    ltNumero4 = listaTransf_.getValorInteger(atualItemTransf, "bc02numped");
                    // The exit movement code must exist and have mov 1, and the entry code below
                    // must exist and have mov 0. gravarLancamentoEstoque subtracts or adds on the
                    // balance according to that mov value.
                    ltCodMov2 = this.ab59Dao.get(listaTransf_.getValorLong(atualItemTransf, "bc02CodMovSaida"), false);
                    if (ltCodMov2 == null) {
                        throw (new ValidacaoException("Código de movimentação de saída não encontrado. Processo cancelado."));
                    }
                    if (!ltCodMov2.getAb59mov().equals(1)) {
                        throw (new ValidacaoException("Código de movimentação para saída " + ltCodMov2.getAb59codigo() + " configurado incorretamente. Processo cancelado."));
                    }
                    ltCodMov = this.ab59Dao.get(listaTransf_.getValorLong(atualItemTransf, "bc02CodMovEntrada"), false);
                    if (ltCodMov == null) {
                        throw (new ValidacaoException("Código de movimentação de entrada não encontrado. Processo cancelado."));
                    }
                    if (!ltCodMov.getAb59mov().equals(0)) {
                        throw (new ValidacaoException("Código de movimentação para entrada " + ltCodMov.getAb59codigo() + " configurado incorretamente. Processo cancelado."));
                    }
                    ltStatus = this.ab54Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02statEntrada"));
                    ltLocal = this.ab19Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02LocalEntrada"));
                    ltLote = listaTransf_.getValorString(atualItemTransf, "bc02loteEntrada");
                    ltSerie = listaTransf_.getValorString(atualItemTransf, "bc02serieEntrada");
                    ltDocumento = this.ab15Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02tipoDoc3Entrada"));
                    ltNumero = listaTransf_.getValorInteger(atualItemTransf, "bc02numDoc3Entrada");
                    ltEntidade = this.ab80Dao.load(listaTransf_.getValorLong(atualItemTransf, "bc02ent3Entrada"));
                    // The column list is searched by the upper-case name, as baixarEstoque does
                    // with toUpperCase, while the value is read by the lower-case name. When the
                    // column is absent, NFCobertura keeps whatever it already holds.
                    if (listaTransf_.getColunas().indexOf("BC02NFCOBERTURA") >= 0) {
                        NFCobertura = listaTransf_.getValorString(atualItemTransf, "bc02nfcobertura");
                    }
                    // Passes true and aPermiteReservar as the two flags and no planning status.
                    // The rows returned are the candidate balances for the exit filters, and they
                    // are consumed strictly in the order given.
                    ListResultSet lRsSaldos = this.bc03Dao.findSaldoAtualByItem(ltItem.getAb50id(), ((ltStatus2 == null) ? null : ltStatus2.getAb54id()), ((ltLocal2 == null) ? null : ltLocal2.getAb19id()), ltLote2, ltSerie2, ((ltDocumento3 == null) ? null : ltDocumento3.getAb15id()), ltNumero3, ((ltEntidade3 == null) ? null : ltEntidade3.getAb80id()), true,
                            aPermiteReservar, null);
                    ltQtdeEstoque = new Decimal(0);
                    if (lRsSaldos != null) {
                        if (lRsSaldos.size() > 0) {
                            int atualSaldo = 0;
                            // Greedy allocation. For example, to move 10 against balances 4, 0 and
                            // 8: the first row gives 4 and leaves 6, the second is skipped because
                            // it is not positive, and the third gives 6 and the loop breaks. Each
                            // portion produces one exit and one entry record.
                            for (atualSaldo = 0; atualSaldo < lRsSaldos.size(); atualSaldo++) {
                                Decimal vlSaldo = lRsSaldos.getDecimal(atualSaldo, "bc03qtdatu");
                                if (vlSaldo.compareTo(0.0) > 0) {
                                    if (vlSaldo.compareTo(ltQuantidade) >= 0) {
                                        ltQtdeEstoque = ltQuantidade;
                                        ltQuantidade = new Decimal(0);
                                    } else {
                                        ltQtdeEstoque = vlSaldo;
                                        ltQuantidade = ltQuantidade.subtract(ltQtdeEstoque);
                                    }
                                    // The exit record takes status, local, lote, serie and
                                    // third-party document from the balance row itself, so it
                                    // draws down exactly that Bc03. The document header, ECF
                                    // series and entity come from the request row.
                                    lLancamentoSource = new Bc02();
                                    ltStatusSaldo = this.ab54Dao.load(lRsSaldos.getLong(atualSaldo, "bc03stat"));
                                    ltLocalSaldo = this.ab19Dao.load(lRsSaldos.getLong(atualSaldo, "bc03local"));
                                    ltLoteSaldo = lRsSaldos.getString(atualSaldo, "bc03lote");
                                    ltSerieSaldo = lRsSaldos.getString(atualSaldo, "bc03serie");
                                    ltDocumentoSaldo = this.ab15Dao.load(lRsSaldos.getLong(atualSaldo, "bc032tipo"));
                                    ltNumeroSaldo = lRsSaldos.getInteger(atualSaldo, "bc03num");
                                    ltEntidadeSaldo = this.ab80Dao.load(lRsSaldos.getLong(atualSaldo, "bc032ent"));
                                    lLancamentoSource.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoSource.getNomeEmpCentralizadora()), listaTransf_.getValorDate(atualItemTransf, "dataLancamento"), ltItem, ltItem.getAb50umu(), ltCodMov2,
                                            ltCodMov2.getAb59mov(), ltCodMov2.getAb59descr(), ltCusto, ltStatusSaldo, ltLocalSaldo, ltLoteSaldo, ltSerieSaldo, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), ltDocumento4, ltNumero4, ltDocumento2, ltNumero2, ltEcf2, ltEntidade2, null,
                                            null, listaTransf_.getValorDate(atualItemTransf, "dataEmissao"), ltUnidade, new Decimal(0), ltDocumentoSaldo, ltNumeroSaldo, ltEntidadeSaldo, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    lLancamentoSource.setValor(campoCAS.intValue(), ltQtdeEstoque);
                                    lLancamentoSource.setValor(campoSCE.intValue(), ltQtdeEstoque);
                                    // By default the unit value is the Ab50's current pmatu. With
                                    // aUsaValorUltimaEntrada set, the first entry record matching
                                    // the balance's item, document, number, entity, lote and serie
                                    // supplies the value, with pmatu used when none is found.
                                    ltPMEstoque = new Decimal(0);
                                    if (!aUsaValorUltimaEntrada) {
                                        ltPMEstoque = ltItem.getAb50pmatu();
                                    } else {
                                        ListResultSet lLctoEntReferencia_RS = this.bc02Dao.findLctoEntradaByItemANDTipoANDNumeroANDEntidadeTerceiro(ltItem.getAb50id(), lRsSaldos.getLong(atualSaldo, "bc032tipo"),
                                                lRsSaldos.getInteger(atualSaldo, "bc03num"), lRsSaldos.getLong(atualSaldo, "bc032ent"), ltLoteSaldo, ltSerieSaldo, campoDocUnit.intValue());
                                        if ((lLctoEntReferencia_RS == null) || (lLctoEntReferencia_RS.size() <= 0)) {
                                            ltPMEstoque = ltItem.getAb50pmatu();
                                        } else {
                                            // The column read is bc02vlr followed by the
                                            // CAMPODOCUNIT index. For example, a parameter value
                                            // of 5 reads bc02vlr5 from the first entry row
                                            // returned.
                                            ltPMEstoque = lLctoEntReferencia_RS.getDecimal(0, ("bc02vlr" + (campoDocUnit.intValue())));
                                        }
                                    }
                                    lLancamentoSource.setValor(campoDocUnit.intValue(), ltPMEstoque);
                                    lLancamentoSource.setValor(campoDocTotal.intValue(), ltQtdeEstoque.multiply(ltPMEstoque));
                                    // Posts through the one-argument overload, which reads the
                                    // scale, negative-stock and price-limit parameters again on
                                    // every call. The exit is written before the matching entry is
                                    // built.
                                    this.gravarLancamentoEstoque(lLancamentoSource);
                                    lLancamentoSource = new Bc02();
                                    // The entry reuses the same quantity and unit value, so both
                                    // halves carry the same total. Where entry local, lote or
                                    // serie is null, the balance row's value is kept. The entry
                                    // status, however, is always the requested one, even when
                                    // null.
                                    lLancamentoSource.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoSource.getNomeEmpCentralizadora()), listaTransf_.getValorDate(atualItemTransf, "dataLancamento"), ltItem, ltItem.getAb50umu(), ltCodMov,
                                            ltCodMov.getAb59mov(), ltCodMov.getAb59descr(), ltCusto, ltStatus, ((ltLocal != null) ? ltLocal : ltLocalSaldo), ((ltLote != null) ? ltLote : ltLoteSaldo), ((ltSerie != null) ? ltSerie : ltSerieSaldo), null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), ltDocumento4, ltNumero4, ltDocumento2, ltNumero2, ltEcf2,
                                            ltEntidade2, null, null, listaTransf_.getValorDate(atualItemTransf, "dataEmissao"), ltUnidade, new Decimal(0), ltDocumento, ltNumero, ltEntidade, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                    lLancamentoSource.setValor(campoCAS.intValue(), ltQtdeEstoque);
                                    lLancamentoSource.setValor(campoSCE.intValue(), ltQtdeEstoque);
                                    lLancamentoSource.setValor(campoDocUnit.intValue(), ltPMEstoque);
                                    lLancamentoSource.setValor(campoDocTotal.intValue(), ltQtdeEstoque.multiply(ltPMEstoque));
                                    lLancamentoSource.setBc02nfcobertura(NFCobertura);
                                    this.gravarLancamentoEstoque(lLancamentoSource);
                                    // Stops once the request is fully served. Any balance rows
                                    // left over are not touched.
                                    if (ltQuantidade.compareTo(0.0) == 0) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Leftover quantity with aReserva set: if the exit code's prereserva is not 1,
                    // reservation is switched off for this and every later row, and the leftover
                    // falls through to the error below.
                    if (aReserva && (ltQuantidade.compareTo(0.0) > 0)) {
                        if (!ltCodMov2.getAb59prereserva().equals(1)) {
                            aReserva = false;
                        } else {
                            // Pre-reservation is refused for an Ab50 with itemterc 1. The message
                            // reports the leftover quantity.
                            if (ltItem.getAb50itemterc().equals(Integer.valueOf(1))) {
                                throw (new ValidacaoException("Não é permitida a geração de pré-reserva para item de terceiro " + ltItem.getAb50codigo() + ". Quantidade faltante " + ltQuantidade + "."));
                            }
                            // gerarPreReserva reports success as a boolean. On true, the leftover
                            // is cleared. On false, aReserva stays false for later rows and the
                            // leftover triggers the error below. The status falls back to the
                            // Ab50's own, and the note text depends on whether a header entity was
                            // given.
                            aReserva = lBC05BO.gerarPreReserva(ltDocumento2, ltNumero2, ltItem, ltEntidade2, ((ltStatus == null) ? ltItem.getAb54() : ltStatus), ltCodMov, ltQuantidade, listaTransf_.getValorDate(atualItemTransf, "dataLancamento"),
                                    ((ltEntidade2 != null) ? "Pré-reserva efetuada no SCV3001-Pedidos" : "Pré-reserva efetuada no SPP0601-Iniciar Produção"));
                            if (aReserva) {
                                ltQuantidade = new Decimal(0);
                            }
                        }
                    }
                    // Two errors are possible. When balance rows existed, even if all were zero or
                    // negative, the message states the missing amount. When no rows came back, it
                    // reports no stock at all.
                    if (!aReserva) {
                        if (ltQuantidade.compareTo(0.0) > 0) {
                            if ((lRsSaldos != null) && (lRsSaldos.size() > 0)) {
                                throw (new ValidacaoException("Não existe quantidade suficiente no estoque do item " + ltItemCodigo + " nas condições desejadas. Falta(m) " + String.format("%,6f", ltQuantidade) + " unidade(s)."));
                            }
                            throw (new ValidacaoException("Não existe estoque do item " + ltItemCodigo + " nas condições desejadas."));
                        }
                    }
                }
            }
            // Dates are advanced only after every row has posted, then the commit follows. Any
            // exception rolls back and is rethrown unchanged. The finally block closes the session
            // in every case.
            this.ab01Bo.atualizarDatasEstoque(aDataLancamento, pAtuLctoMat, pAtuLctoProd);
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Withdraws stock by drawing each row's quantity greedily from matching balance rows, posting
     * one exit per portion. A remainder is either refused, when OPERARESTNEG is 0, or posted as a
     * single exit on the requested or default status and local. Planning-status filtering is
     * optional. Validity dates found on the balances are written back into the caller's list.
     */
    @Custom(projeto = { "Aurora, Horizonte" })
    public void baixarEstoque(MultiMap aListaBaixaEstoque, final Date[] aDataLancamento, boolean aControlarStatusPlanejamento, boolean aVerificaStatusPlanejamento) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transacao = null;
        try {
            if ((aListaBaixaEstoque == null) || (aListaBaixaEstoque.size() <= 0)) {
                return;
            }
            Decimal campoCAS = this.ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
            if (campoCAS == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
            }
            Decimal campoSCE = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
            if (campoSCE == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
            }
            Decimal campoDocUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
            if (campoDocUnit == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
            }
            Decimal campoDocTotal = this.ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (campoDocTotal == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
            }
            // OPERARESTNEG is required up front, even though it is consulted only when a row runs
            // short.
            Decimal pBloqueiaEstoqueNeg = this.ab01Dao.findOneDecimalByCcp("OPERARESTNEG", "SCE");
            if (pBloqueiaEstoqueNeg == null) {
                throw new ValidacaoException("Parâmetro OPERARESTNEG não cadastrado.");
            }
            Ab54 lStPlanejamento = null;
            // With aVerificaStatusPlanejamento set, the PLANORESSTAT parameter must name an
            // existing status. Its id is then passed to the balance query together with
            // aControlarStatusPlanejamento.
            if (aVerificaStatusPlanejamento) {
                String plan = this.ab01Dao.findOneStringByCcp("PLANORESSTAT", "SPP");
                if (plan == null) {
                    throw new ValidacaoException("Parâmetro PLANORESSTAT - SPP não encontrado.");
                }
                lStPlanejamento = this.ab54Dao.findByUniqueKey(plan);
                if (lStPlanejamento == null) {
                    throw new ValidacaoException("Status " + plan + " no Parâmetro PLANORESSTAT - SPP não encontrado.");
                }
            }
            transacao = super.openTransaction();
            transacao.beginTransaction();
            boolean pAtuLctoMat = false;
            boolean pAtuLctoProd = false;
            int atualItemBaixaEst = 0;
            Ab50 ltItem;
            String ltItemCodigo;
            Decimal ltQuantidade;
            Ab59 ltCodMov2;
            String ltEcf2;
            Ab15 ltDocumento4;
            Integer ltNumero4;
            Ab36 ltUnidade;
            Ab19 ltLocal2;
            String ltLote2;
            String ltSerie2;
            Ab15 ltDocumento3;
            Integer ltNumero3;
            Ab80 ltEntidade3;
            Ab20 ltCusto;
            Ab54 ltStatus;
            Ab19 ltLocal;
            String ltLote;
            String ltSerie;
            ListResultSet lRsSaldos;
            Decimal ltQtdeEstoque;
            Bc02 lLancamentoSource;
            Ab15 ltDocumento2;
            Ab80 ltEntidade2;
            Decimal ltPMEstoque;
            List lColunas = aListaBaixaEstoque.getColunas();
            for (atualItemBaixaEst = 0; atualItemBaixaEst < aListaBaixaEstoque.size(); atualItemBaixaEst++) {
                ltItem = (Ab50) aListaBaixaEstoque.getValueAt(atualItemBaixaEst, "bc02Item");
                if (ltItem == null) {
                    throw (new ValidacaoException("Não há item para efetuar lançamento no estoque."));
                }
                if (ltItem.getAb50movest().intValue() != 0) {
                    if (ltItem.getAb50ByAb50itemest() != null) {
                        ltItem = ltItem.getAb50ByAb50itemest();
                    }
                    ltItemCodigo = ltItem.getAb50codigo();
                    // Unlike the transfer, any mps other than 0 marks the product side here.
                    if (ltItem.getAb50mps().equals(0)) {
                        pAtuLctoMat = true;
                    } else {
                        pAtuLctoProd = true;
                    }
                    if (super.isCancelado()) {
                        throw (new ThreadCanceladaException());
                    }
                    super.setMensagem("Baixando estoque do item " + ltItemCodigo);
                    ltQuantidade = aListaBaixaEstoque.getValorDecimal(atualItemBaixaEst, "quantidade");
                    ltCodMov2 = this.ab59Dao.get(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02CodMovSaida"), false);
                    if (ltCodMov2 == null) {
                        throw (new ValidacaoException("Código de movimentação de saída não encontrado. Processo cancelado."));
                    }
                    if (!ltCodMov2.getAb59mov().equals(1)) {
                        throw (new ValidacaoException("Código de movimentação para saída " + ltCodMov2.getAb59codigo() + " configurado incorretamente. Processo cancelado."));
                    }
                    ltEcf2 = aListaBaixaEstoque.getValorString(atualItemBaixaEst, "bc02ecfserie");
                    ltDocumento4 = this.ab15Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02tipoped"));
                    ltNumero4 = aListaBaixaEstoque.getValorInteger(atualItemBaixaEst, "bc02numped");
                    ltUnidade = this.ab36Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02un"));
                    // The exit status is kept as a raw id. It is used both as a query filter and
                    // to load the status for a shortfall record.
                    Long ltStatus2Id = aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02statSaida");
                    ltLocal2 = this.ab19Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02LocalSaida"));
                    ltLote2 = aListaBaixaEstoque.getValorString(atualItemBaixaEst, "bc02loteSaida");
                    ltSerie2 = aListaBaixaEstoque.getValorString(atualItemBaixaEst, "bc02serieSaida");
                    ltDocumento3 = this.ab15Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02tipoDoc3"));
                    ltNumero3 = aListaBaixaEstoque.getValorInteger(atualItemBaixaEst, "bc02numDoc3");
                    ltEntidade3 = this.ab80Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02ent3"));
                    lRsSaldos = this.bc03Dao.findSaldoAtualByItem(ltItem.getAb50id(), ltStatus2Id, ((ltLocal2 == null) ? null : ltLocal2.getAb19id()), ltLote2, ltSerie2, ((ltDocumento3 == null) ? null : ltDocumento3.getAb15id()), ltNumero3, ((ltEntidade3 == null) ? null : ltEntidade3.getAb80id()),
                            true, aControlarStatusPlanejamento, ((lStPlanejamento == null) ? null : lStPlanejamento.getAb54id()));
                    ltQtdeEstoque = new Decimal(0);
                    if ((lRsSaldos != null) && (lRsSaldos.size() > 0)) {
                        // Same greedy allocation as the transfer. For example, to withdraw 5
                        // against balances 2 and 3: 2 is taken, leaving 3, then 3 is taken and the
                        // loop breaks.
                        for (int atualSaldo = 0; atualSaldo < lRsSaldos.size(); atualSaldo++) {
                            Decimal vlSaldo = lRsSaldos.getDecimal(atualSaldo, "bc03qtdatu");
                            if (vlSaldo.compareTo(0.0) > 0) {
                                if (vlSaldo.compareTo(ltQuantidade) >= 0) {
                                    ltQtdeEstoque = ltQuantidade;
                                    ltQuantidade = new Decimal(0);
                                } else {
                                    ltQtdeEstoque = vlSaldo;
                                    ltQuantidade = ltQuantidade.subtract(ltQtdeEstoque);
                                }
                                ltCusto = this.ab20Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02cc"));
                                ltStatus = this.ab54Dao.load(lRsSaldos.getLong(atualSaldo, "bc03stat"));
                                ltLocal = this.ab19Dao.load(lRsSaldos.getLong(atualSaldo, "bc03local"));
                                ltLote = lRsSaldos.getString(atualSaldo, "bc03lote");
                                ltSerie = lRsSaldos.getString(atualSaldo, "bc03serie");
                                ltDocumento2 = this.ab15Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02tipoDocSaida"));
                                ltEntidade2 = this.ab80Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02entSaida"));
                                Ab15 ltDocumento5 = this.ab15Dao.load(lRsSaldos.getLong(atualSaldo, "bc032tipo"));
                                Ab80 ltEntidade5 = this.ab80Dao.load(lRsSaldos.getLong(atualSaldo, "bc032ent"));
                                lLancamentoSource = new Bc02();
                                // The exit document number comes from bc02numDocSaida. The
                                // third-party document, number and entity come from the balance
                                // row, so the record lands on the same Bc03 or Bc032 that was
                                // read.
                                lLancamentoSource.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoSource.getNomeEmpCentralizadora()), aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "dataLancamento"), ltItem, ltItem.getAb50umu(), ltCodMov2, ltCodMov2.getAb59mov(), ltCodMov2.getAb59descr(), ltCusto, ltStatus, ltLocal, ltLote, ltSerie, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), ltDocumento4, ltNumero4, ltDocumento2, aListaBaixaEstoque.getValorInteger(atualItemBaixaEst, "bc02numDocSaida"), ltEcf2, ltEntidade2, null, null, aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "dataEmissao"), ltUnidade, new Decimal(0), ltDocumento5, lRsSaldos.getInteger(atualSaldo, "bc03num"), ltEntidade5, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                                lLancamentoSource.setValor(campoCAS.intValue(), ltQtdeEstoque);
                                lLancamentoSource.setValor(campoSCE.intValue(), ltQtdeEstoque);
                                // The unit value here is always the Ab50's pmatu. The total is
                                // quantity times pmatu, for example 3 × 12.50 = 37.50.
                                ltPMEstoque = ltItem.getAb50pmatu();
                                lLancamentoSource.setValor(campoDocUnit.intValue(), ltPMEstoque);
                                lLancamentoSource.setValor(campoDocTotal.intValue(), ltQtdeEstoque.multiply(ltPMEstoque));
                                // These three optional columns are copied only when the caller's
                                // list has them. Their names are checked in upper case.
                                if (lColunas.contains("bc02codaglut".toUpperCase())) {
                                    lLancamentoSource.setBc02codaglut(aListaBaixaEstoque.getValorString(atualItemBaixaEst, "bc02codaglut"));
                                }
                                if (lColunas.contains("bc02famaglut".toUpperCase())) {
                                    lLancamentoSource.setBc02famaglut(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02famaglut"));
                                }
                                if (lColunas.contains("bc02ctrlaglut".toUpperCase())) {
                                    lLancamentoSource.setBc02ctrlaglut(aListaBaixaEstoque.getValorInteger(atualItemBaixaEst, "bc02ctrlaglut"));
                                }
                                // When the list has a bc02dtvalid column and the Ab50, lote and
                                // serie have a validity date, the list cell becomes the earlier of
                                // the two, or the balance date if the cell was empty. This writes
                                // into the caller's MultiMap, so over several balance rows the
                                // cell ends up holding the earliest date seen.
                                if (lColunas.contains("bc02dtvalid".toUpperCase())) {
                                    final Date pDtValidSaldo = this.bc02Dao.findValidadeByItemAndLoteAndSerie(ltItem.getAb50id(), ltLote, ltSerie);
                                    if (pDtValidSaldo != null) {
                                        Date pDtValidLinhaSaida = aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "bc02dtvalid");
                                        if (pDtValidLinhaSaida == null) {
                                            pDtValidLinhaSaida = pDtValidSaldo;
                                        } else {
                                            if (pDtValidSaldo.compareTo(pDtValidLinhaSaida) < 0) {
                                                pDtValidLinhaSaida = pDtValidSaldo;
                                            }
                                        }
                                        aListaBaixaEstoque.setValueAt(pDtValidLinhaSaida, atualItemBaixaEst, "bc02dtvalid");
                                    }
                                }
                                this.gravarLancamentoEstoque(lLancamentoSource);
                                if (ltQuantidade.compareTo(0.0) == 0) {
                                    break;
                                }
                            }
                        }
                        // After the loop, any remainder either aborts, when OPERARESTNEG is 0, or
                        // is posted as one extra exit. That exit uses the requested status and
                        // local, falling back to the Ab50's defaults, with no lote, serie or
                        // third-party data. gravarLancamentoEstoque then checks the same parameter
                        // if the balance goes below zero.
                        if (ltQuantidade.compareTo(0.0) > 0) {
                            if (pBloqueiaEstoqueNeg.intValue() == 0) {
                                throw (new ValidacaoException("Não existe quantidade suficiente no estoque do item " + ltItemCodigo + ". Falta(m) " + String.format("%,6f", ltQuantidade)
                                        + " unidade(s).\nO sistema está configurado para não operar com estoque negativo. Processo cancelado."));
                            }
                            ltCusto = this.ab20Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02cc"));
                            ltDocumento2 = this.ab15Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02tipoDocSaida"));
                            ltEntidade2 = this.ab80Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02entSaida"));
                            ltStatus = this.ab54Dao.load(ltStatus2Id);
                            lLancamentoSource = new Bc02();
                            lLancamentoSource.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoSource.getNomeEmpCentralizadora()), aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "dataLancamento"), ltItem, ltItem.getAb50umu(), ltCodMov2, ltCodMov2.getAb59mov(), ltCodMov2.getAb59descr(), ltCusto, ((ltStatus != null) ? ltStatus : ltItem.getAb54()), ((ltLocal2 != null) ? ltLocal2 : ltItem.getAb19ByAb50local()), null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                    new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), ltDocumento2, aListaBaixaEstoque.getValorInteger(atualItemBaixaEst, "bc02numDocSaida"), ltEcf2, ltEntidade2, null, null, aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "dataEmissao"), ltUnidade, new Decimal(0), null, new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                            lLancamentoSource.setValor(campoCAS.intValue(), ltQuantidade);
                            lLancamentoSource.setValor(campoSCE.intValue(), ltQuantidade);
                            ltPMEstoque = ltItem.getAb50pmatu();
                            lLancamentoSource.setValor(campoDocUnit.intValue(), ltPMEstoque);
                            lLancamentoSource.setValor(campoDocTotal.intValue(), ltQuantidade.multiply(ltPMEstoque));
                            this.gravarLancamentoEstoque(lLancamentoSource);
                        }
                    } else {
                        // No balance rows at all: the whole quantity goes on a single exit, built
                        // the same way as the remainder above. The literal mov 1 matches
                        // ltCodMov2, which was already checked to have mov 1.
                        if (pBloqueiaEstoqueNeg.intValue() == 0) {
                            throw (new ValidacaoException("Não existe estoque do item " + ltItemCodigo + ".\nO sistema está configurado para não operar com estoque negativo. Processo cancelado."));
                        }
                        ltCusto = this.ab20Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02cc"));
                        ltDocumento2 = this.ab15Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02tipoDocSaida"));
                        ltEntidade2 = this.ab80Dao.load(aListaBaixaEstoque.getValorLong(atualItemBaixaEst, "bc02entSaida"));
                        ltStatus = this.ab54Dao.load(ltStatus2Id);
                        lLancamentoSource = new Bc02();
                        lLancamentoSource.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoSource.getNomeEmpCentralizadora()), aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "dataLancamento"), ltItem, ltItem.getAb50umu(), ltCodMov2, new Integer(1), ltCodMov2.getAb59descr(), ltCusto, ((ltStatus != null) ? ltStatus : ltItem.getAb54()), ((ltLocal2 != null) ? ltLocal2 : ltItem.getAb19ByAb50local()), null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
                                new Decimal(0), new Decimal(0), null, new Integer(0), ltDocumento2, aListaBaixaEstoque.getValorInteger(atualItemBaixaEst, "bc02numDocSaida"), ltEcf2, ltEntidade2, null, null, aListaBaixaEstoque.getValorDate(atualItemBaixaEst, "dataEmissao"), ltUnidade, new Decimal(0), null, new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                        lLancamentoSource.setValor(campoCAS.intValue(), ltQuantidade);
                        lLancamentoSource.setValor(campoSCE.intValue(), ltQuantidade);
                        ltPMEstoque = ltItem.getAb50pmatu();
                        lLancamentoSource.setValor(campoDocUnit.intValue(), ltPMEstoque);
                        lLancamentoSource.setValor(campoDocTotal.intValue(), ltQuantidade.multiply(ltPMEstoque));
                        this.gravarLancamentoEstoque(lLancamentoSource);
                    }
                }
            }
            this.ab01Bo.atualizarDatasEstoque(aDataLancamento, pAtuLctoMat, pAtuLctoProd);
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Reads the decimal places for quantities and prices from AB01 and requires both. OPERARESTNEG
     * and LIMITEVARIACAOPM are passed on even when null. The full overload then fails only when it
     * needs one: the former when a balance would go negative, the latter on every posting.
     */
    @Custom(projeto = { "Vertice, Horizonte" })
    public int gravarLancamentoEstoque(Bc02 pStockMovement) throws ThreadCanceladaException, Exception, ValidacaoException {
        Decimal pScaleQtde = this.ab01Dao.findOneDecimalByCcp("QTDECQTDES", "AB01");
        if (pScaleQtde == null) {
            throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
        }
        Decimal pScalePreco = this.ab01Dao.findOneDecimalByCcp("QTDECPRECOS", "AB01");
        if (pScalePreco == null) {
            throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
        }
        Decimal pBloqueiaEstoqueNeg = this.ab01Dao.findOneDecimalByCcp("OPERARESTNEG", "SCE");
        Decimal pLimiteVarLM = this.ab01Dao.findOneDecimalByCcp("LIMITEVARIACAOPM", "SCE");
        return this.gravarLancamentoEstoque(pStockMovement, false, null, pScaleQtde.intValue(), pScalePreco.intValue(), pBloqueiaEstoqueNeg, pLimiteVarLM);
    }

    /**
     * Posts one record and returns the Ab50's mps, or -1 when the Ab50 does not move stock and
     * pConsiderarMPS is false. The steps run in order: formula, rounding, defaults for key fields,
     * Bc03 lookup or creation, balance and month updates, price-variation log, Ab50 price fields,
     * record save and, for new records, inspection sheets.
     */
    public int gravarLancamentoEstoque(Bc02 pLancamentoSource, boolean pConsiderarMPS, Ab50 pItemSource, final int pScaleQtde, final int pScalePreco, final Decimal pBloqueiaEstoqueNeg, final Decimal pLimiteVarLM)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transacao = null;
        try {
            qtd = (qtd + 1);
            SCQBO lSCQBO = ProcessoMultitec.factory.getSCQBO();
            // A caller-supplied Ab50 is used as given. Otherwise it is reloaded by the id on the
            // record, and a missing one aborts.
            Ab50 lItemSource = pItemSource;
            if (lItemSource == null) {
                lItemSource = this.ab50Dao.get(pLancamentoSource.getAb50ByBc02item().getAb50id(), false);
                if (lItemSource == null) {
                    throw (new ValidacaoException("Lançamento no estoque não possui item - Ab50. Processo cancelado."));
                }
            }
            // With pConsiderarMPS true, even an Ab50 with movest 0 is posted. That same flag also
            // stops the Ab50 from being saved further down.
            if ((!pConsiderarMPS) && (lItemSource.getAb50movest().intValue() == 0)) {
                return -1;
            }
            if (super.isCancelado()) {
                throw (new ThreadCanceladaException());
            }
            super.setMensagem("Gravando Lcto de " + ((pLancamentoSource.getBc02mov().equals(Integer.valueOf(0))) ? "Entrada" : "Saída") + " no Estoque do item " + lItemSource.getAb50codigo());
            transacao = super.openTransaction();
            transacao.beginTransaction();
            // The formula runs before rounding, so the quantity and price fields it leaves on the
            // record are the ones rounded here.
            executarFormulaSCE(pLancamentoSource, lItemSource);
            pLancamentoSource.setBc02qt(pLancamentoSource.getBc02qt().round(pScaleQtde));
            pLancamentoSource.setBc02custounit(pLancamentoSource.getBc02custounit().round(pScalePreco));
            pLancamentoSource.setBc02pm(pLancamentoSource.getBc02pm().round(pScalePreco));
            pLancamentoSource.setBc02maior(pLancamentoSource.getBc02maior().round(pScalePreco));
            pLancamentoSource.setBc02menor(pLancamentoSource.getBc02menor().round(pScalePreco));
            pLancamentoSource.setBc02ultimo(pLancamentoSource.getBc02ultimo().round(pScalePreco));
            pLancamentoSource.setBc02precolivre(pLancamentoSource.getBc02precolivre().round(pScalePreco));
            pLancamentoSource.setBc02bcicmsstatu(pLancamentoSource.getBc02bcicmsstatu().round(pScalePreco));
            pLancamentoSource.setBc02icmsstatu(pLancamentoSource.getBc02icmsstatu().round(pScalePreco));
            // Null lote and serie become "0" and a null order number becomes 0 before the balance
            // lookups. As a result, records that omit these values share one key.
            pLancamentoSource.setBc02lote((pLancamentoSource.getBc02lote() == null) ? "0" : pLancamentoSource.getBc02lote());
            pLancamentoSource.setBc02serie((pLancamentoSource.getBc02serie() == null) ? "0" : pLancamentoSource.getBc02serie());
            pLancamentoSource.setBc02numped((pLancamentoSource.getBc02numped() == null) ? new Integer(0) : pLancamentoSource.getBc02numped());
            Ab15 pDocumento3;
            pDocumento3 = ((pLancamentoSource.getAb15ByBc02tipo3() == null) ? null : pLancamentoSource.getAb15ByBc02tipo3());
            Integer pNum3 = ((pLancamentoSource.getBc02num3() == null) ? 0 : pLancamentoSource.getBc02num3().intValue());
            Ab80 pEntidade3 = ((pLancamentoSource.getAb80ByBc02ent3() == null) ? null : pLancamentoSource.getAb80ByBc02ent3());
            Bc032 lBC032 = null;
            Bc03 lBC03;
            // Three cases decide the balance. With no third-party data, the plain Bc03 key with
            // num3 0 is used, and a new Bc03 is created if none is found. With all three fields
            // and num3 above 0, the Bc032 decides. Any partial combination throws.
            if ((pEntidade3 == null) && (pDocumento3 == null) && (pNum3.equals(0))) {
                lBC03 = this.bc03Dao.findByUniqueKey(((lItemSource == null) ? null : lItemSource.getAb50id()), ((pLancamentoSource.getAb54() == null) ? null : pLancamentoSource.getAb54().getAb54id()), ((pLancamentoSource.getAb19() == null) ? null : pLancamentoSource.getAb19().getAb19id()), pLancamentoSource.getBc02lote(),
                        pLancamentoSource.getBc02serie(), pNum3);
                if (lBC03 == null) {
                    lBC03 = new Bc03();
                }
            } else {
                if ((pEntidade3 != null) && (pDocumento3 != null) && (pNum3.compareTo(Integer.valueOf(0)) > 0)) {
                    lBC032 = this.bc032Dao.findByUniqueKey(((lItemSource == null) ? null : lItemSource.getAb50id()), ((pLancamentoSource.getAb54() == null) ? null : pLancamentoSource.getAb54().getAb54id()), ((pLancamentoSource.getAb19() == null) ? null : pLancamentoSource.getAb19().getAb19id()), pLancamentoSource.getBc02lote(),
                            pLancamentoSource.getBc02serie(), pNum3, pDocumento3.getAb15id(), pEntidade3.getAb80id());
                    if (lBC032 != null) {
                        lBC03 = lBC032.getBc03();
                    } else {
                        // A third-party movement with no Bc032 is refused when a plain Bc03
                        // already exists under the same key. Otherwise a new Bc03 and a new Bc032
                        // are created together.
                        if (this.bc03Dao.findByUniqueKey(((lItemSource == null) ? null : lItemSource.getAb50id()), ((pLancamentoSource.getAb54() == null) ? null : pLancamentoSource.getAb54().getAb54id()), ((pLancamentoSource.getAb19() == null) ? null : pLancamentoSource.getAb19().getAb19id()),
                                pLancamentoSource.getBc02lote(), pLancamentoSource.getBc02serie(), pNum3) != null) {
                            throw (new ValidacaoException("Lançamento no estoque deve conter a combinação correta de\nTipo do Documento, Número e Entidade de/com terceiros.\nData do Lcto: " + new SimpleDateFormat("dd/MM/yyyy").format(pLancamentoSource.getBc02data()) + " Item: " + lItemSource.getAb50codigo() + ((pLancamentoSource.getAb15ByBc02tipo() != null) ? " Documento: " + pLancamentoSource.getAb15ByBc02tipo().getAb15codigo() : "") + " Número: "
                                    + pLancamentoSource.getBc02num() + "."));
                        }
                        lBC03 = new Bc03();
                        lBC032 = new Bc032();
                    }
                } else {
                    throw (new ValidacaoException("Lançamento no estoque de/com terceiros deve conter Tipo do Documento, Número e Entidade."));
                }
            }
            // These key fields are written on every call, including for an existing Bc03. The
            // Bc032, when present, gets the third-party document and entity and is attached to its
            // Bc03.
            lBC03.setAa65(pLancamentoSource.getAa65());
            lBC03.setAb50(lItemSource);
            lBC03.setAb54(pLancamentoSource.getAb54());
            lBC03.setAb19(pLancamentoSource.getAb19());
            lBC03.setBc03lote(pLancamentoSource.getBc02lote());
            lBC03.setBc03serie(pLancamentoSource.getBc02serie());
            lBC03.setBc03num(pNum3);
            if (lBC032 != null) {
                lBC032.setAb15(pDocumento3);
                lBC032.setAb80(pEntidade3);
                lBC03.addToBc032s(lBC032);
            }
            Decimal pQtdeAntigo;
            pQtdeAntigo = new Decimal(0);
            if (lBC03.getBc03qtdatu() != null) {
                pQtdeAntigo = lBC03.getBc03qtdatu();
            }
            // mov 0 adds to the balance and anything else subtracts. For example, a balance of 8
            // with an exit of 10 gives -2, which is refused when OPERARESTNEG is 0 and allowed
            // otherwise.
            if (pLancamentoSource.getBc02mov().intValue() == 0) {
                lBC03.setBc03qtdatu(pQtdeAntigo.sum(pLancamentoSource.getBc02qt()));
            } else {
                lBC03.setBc03qtdatu(pQtdeAntigo.subtract(pLancamentoSource.getBc02qt()));
                if (lBC03.getBc03qtdatu().compareTo(0.0) < 0) {
                    if (pBloqueiaEstoqueNeg == null) {
                        throw (new ValidacaoException("Parâmetro OPERARESTNEG - SCE não cadastrado."));
                    }
                    if (pBloqueiaEstoqueNeg.intValue() == 0) {
                        throw (new ValidacaoException("O sistema está configurado para não operar com estoque negativo. Processo cancelado.\nData do Lcto: " + new SimpleDateFormat("dd/MM/yyyy").format(pLancamentoSource.getBc02data()) + " Item: " + lItemSource.getAb50codigo()
                                + ((pLancamentoSource.getAb15ByBc02tipo() != null) ? " Documento: " + pLancamentoSource.getAb15ByBc02tipo().getAb15codigo() : "") + " Número: " + pLancamentoSource.getBc02num() + "."));
                    }
                }
            }
            if (lBC03.getBc03qtdant() == null) {
                lBC03.setBc03qtdant(new Decimal(0));
            }
            // Calendar months count from zero, so the +1 stores January as 1. Lenient mode makes
            // the month step below roll across years.
            final Calendar pCal = new GregorianCalendar();
            pCal.setLenient(true);
            pCal.setTime(pLancamentoSource.getBc02data());
            Bc031 lBC031 = null;
            // A new Bc03 has no id yet, so it gets a new month row and a previous balance of 0.
            if (lBC03.getBc03id() != null) {
                lBC031 = this.bc031Dao.findByUniqueKey(lBC03.getBc03id(), Integer.valueOf(pCal.get(Calendar.YEAR)), Integer.valueOf((pCal.get(Calendar.MONTH) + 1)));
            }
            if (lBC031 == null) {
                lBC031 = new Bc031();
            }
            lBC031.setBc03(lBC03);
            lBC031.setBc031ano(pCal.get(Calendar.YEAR));
            lBC031.setBc031mes(pCal.get(Calendar.MONTH) + 1);
            Decimal pQtdeEnt = new Decimal(0);
            Decimal pQtdeSai = new Decimal(0);
            if (lBC031.getBc031qtdent() != null) {
                pQtdeEnt = lBC031.getBc031qtdent();
            }
            if (lBC031.getBc031qtdsai() != null) {
                pQtdeSai = lBC031.getBc031qtdsai();
            }
            // The movement's quantity goes into the month's entry total or exit total, and both
            // totals are kept non-null.
            if (pLancamentoSource.getBc02mov().intValue() == 0) {
                lBC031.setBc031qtdent(pQtdeEnt.sum(pLancamentoSource.getBc02qt()));
            } else {
                lBC031.setBc031qtdsai(pQtdeSai.sum(pLancamentoSource.getBc02qt()));
            }
            if (lBC031.getBc031qtdent() == null) {
                lBC031.setBc031qtdent(new Decimal(0));
            }
            if (lBC031.getBc031qtdsai() == null) {
                lBC031.setBc031qtdsai(new Decimal(0));
            }
            // saldo do mês anterior acrescido das entradas e diminuído das saídas do mês
            pCal.add(Calendar.MONTH, -1);
            // For a January posting, the previous balance is looked up for December of the prior
            // year. For example, a previous balance of 50 with entries of 30 and exits of 20 gives
            // 60. The Bc03 is then saved with the month row attached.
            Decimal pQtdeSaldo;
            pQtdeSaldo = ((lBC03.getBc03id() != null) ? this.bc031Dao.findUltimoSaldoByIdBc031ANDMesANDAno(lBC03.getBc03id(), Integer.valueOf(pCal.get(Calendar.YEAR)), Integer.valueOf((pCal.get(Calendar.MONTH) + 1))) : new Decimal(0)).sum(lBC031.getBc031qtdent()).subtract(lBC031.getBc031qtdsai());
            lBC031.setBc031qtdsdo(pQtdeSaldo);
            lBC03.addToBc031s(lBC031);
            this.bc03Dao.saveOrUpdate(lBC03);
            // A missing LIMITEVARIACAOPM aborts every posting at this point. A value of 0 or less
            // switches the variation check off.
            if (pLimiteVarLM == null) {
                throw (new ValidacaoException("Parâmetro LIMITEVARIACAOPM - SCE não cadastrado."));
            }
            // The variation is measured as larger price over smaller, minus 1, times 100. For
            // example, old 10 and new 12 give 1.20, so 20; old 10 and new 8 give 1.25, so 25. When
            // this exceeds the limit, a log entry is written for the logged-in user. Either price
            // being 0 skips the check.
            if (pLimiteVarLM.compareTo(0.0) > 0) {
                final Decimal pUltimoPM = lItemSource.getAb50pmatu();
                final Decimal pNovoPM = pLancamentoSource.getBc02pm();
                if ((pUltimoPM.compareTo(0.0) > 0) && (pNovoPM.compareTo(0.0) > 0)) {
                    Decimal pDeltaPM;
                    if (pNovoPM.compareTo(pUltimoPM) >= 0) {
                        pDeltaPM = pNovoPM.divide(pUltimoPM, Scale.ROUND_2);
                    } else {
                        pDeltaPM = pUltimoPM.divide(pNovoPM, Scale.ROUND_2);
                    }
                    pDeltaPM = pDeltaPM.subtract(new Decimal(1));
                    pDeltaPM = pDeltaPM.multiply(new Decimal(100));
                    if (pDeltaPM.compareTo(pLimiteVarLM) > 0) {
                        final Aa38DAO lAA38DAO = RootDAO.factory.getAa38DAO();
                        final Aa38 lAa38Entry = new Aa38();
                        lAa38Entry.setAa30ByAa38user(this.getVariaveisDoSistema().getUsuarioLogado());
                        lAa38Entry.setAa38data(new Date());
                        lAa38Entry.setAa38hora(new Time((new Date()).getTime()));
                        lAa38Entry.setAa30ByAa38autor(this.getVariaveisDoSistema().getUsuarioLogado());
                        lAa38Entry.setAa38msg("No dia " + new SimpleDateFormat("dd/MM/yyyy").format(pLancamentoSource.getBc02data()) + " o preço médio do item " + lItemSource.getAb50codigo() + " excedeu " + ((pNovoPM.compareTo(pUltimoPM) >= 0) ? "positivamente" : "negativamente")
                                + " o limite de variação considerado normal.");
                        lAA38DAO.saveOrUpdate(lAa38Entry);
                    }
                }
            }
            // pmatu is always overwritten with the record's pm, even when that is 0. Cost,
            // highest, lowest, last and the free prices change only when they differ, and each
            // one's date is then set to the record's date.
            lItemSource.setAb50pmatu(pLancamentoSource.getBc02pm());
            if (lItemSource.getAb50custo().compareTo(pLancamentoSource.getBc02custounit()) != 0) {
                lItemSource.setAb50custo(pLancamentoSource.getBc02custounit());
                lItemSource.setAb50dtcusto(pLancamentoSource.getBc02data());
            }
            if (lItemSource.getAb50maior().compareTo(pLancamentoSource.getBc02maior()) != 0) {
                lItemSource.setAb50maior(pLancamentoSource.getBc02maior());
                lItemSource.setAb50dtmaior(pLancamentoSource.getBc02data());
            }
            if (lItemSource.getAb50menor().compareTo(pLancamentoSource.getBc02menor()) != 0) {
                lItemSource.setAb50menor(pLancamentoSource.getBc02menor());
                lItemSource.setAb50dtmenor(pLancamentoSource.getBc02data());
            }
            if (lItemSource.getAb50ultimo().compareTo(pLancamentoSource.getBc02ultimo()) != 0) {
                lItemSource.setAb50ultimo(pLancamentoSource.getBc02ultimo());
                lItemSource.setAb50dtultimo(pLancamentoSource.getBc02data());
            }
            if (lItemSource.getAb50precolivre().compareTo(pLancamentoSource.getBc02precolivre()) != 0) {
                lItemSource.setAb50precolivre(pLancamentoSource.getBc02precolivre());
                lItemSource.setAb50dtlivre(pLancamentoSource.getBc02data());
            }
            if (lItemSource.getAb50precolivre1().compareTo(pLancamentoSource.getBc02precolivre1()) != 0) {
                lItemSource.setAb50precolivre1(pLancamentoSource.getBc02precolivre1());
                lItemSource.setAb50dtlivre1(pLancamentoSource.getBc02data());
            }
            // The two bcicmsstatu and icmsstatu values are copied unconditionally.
            lItemSource.setAb50bcicmsstatu(pLancamentoSource.getBc02bcicmsstatu());
            lItemSource.setAb50icmsstatu(pLancamentoSource.getBc02icmsstatu());
            // An Ab50 flagged with atulctos 1 blocks the posting when the record's
            // verificaFlagAtuLctos is set. estornarEntradaSaida clears that flag on its records
            // when backdating is allowed.
            if (lItemSource.getAb50atulctos().equals(Integer.valueOf(1)) && pLancamentoSource.verificaFlagAtuLctos) {
                throw (new ValidacaoException("Necessário efetuar a atualização dos saldos de estoque."));
            }
            if (!pConsiderarMPS) {
                this.ab50Dao.saveOrUpdate(lItemSource);
            }
            // Whether this is an insert is captured before saveOrUpdate runs, so it reflects
            // whether the record had an id beforehand.
            final int pInsert = ((pLancamentoSource.getBc02id() == null) ? 1 : 0);
            this.bc02Dao.saveOrUpdate(pLancamentoSource);
            // Inspection sheets are created only for new records, and only when both the Ab50's cq
            // and the movement code's scq equal 1.
            if ((pInsert != 0) && (lItemSource.getAb50cq().equals(1)) && (pLancamentoSource.getAb59().getAb59scq().equals(1))) {
                lSCQBO.incluirFichas(pLancamentoSource.getBc02id());
            }
            RootDAO.commit(transacao);
            return lItemSource.getAb50mps();
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Posts a list of records in one transaction, then advances the dates once with the flags from
     * each posting's returned mps. A -1 return marks neither side. When no dates are given, they
     * are validated from the current clock.
     */
    public void gravarLancamentosEstoque(final List<Bc02> aListaLctosEstoque, Date[] aDataLancamento) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transacao = null;
        try {
            transacao = this.openTransaction();
            transacao.beginTransaction();
            if (aDataLancamento == null) {
                aDataLancamento = this.confirmarDataLancamento(new Date());
            }
            boolean pAtuLctoMat = false;
            boolean pAtuLctoProd = false;
            if ((aListaLctosEstoque != null) && (aListaLctosEstoque.size() > 0)) {
                for (Bc02 lLancamentoSource : aListaLctosEstoque) {
                    final int mps = this.gravarLancamentoEstoque(lLancamentoSource);
                    if (mps == 0) {
                        pAtuLctoMat = true;
                    } else if (mps == 1) {
                        pAtuLctoProd = true;
                    }
                }
            }
            this.ab01Bo.atualizarDatasEstoque(aDataLancamento, pAtuLctoMat, pAtuLctoProd);
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Reverses a transfer. The original records are found either by code aCodMov2 and status
     * aCodStatus, when aTipoEstorno is 0, or by code aCodMov otherwise. A request row is built for
     * each record, its reservations and inspection sheets are cleared, and reserved quantities
     * already withdrawn on the linked order are restored. geraLctoTransfEstoque then posts all
     * rows.
     */
    public void estornarTransferencia(Long aCodMov2, Long aCodStatus, Long aTpDocumentoEntrada, Integer aNumDocumentoEntrada, Long aEntidadeEntrada, String aECF, Long aCodMov, Long aCodStatusEntrada, Long aLocalEntrada, Integer aTipoEstorno, final Date aData)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transacao = null;
        try {
            final SCQBO lSCQBO = ProcessoMultitec.factory.getSCQBO();
            transacao = super.openTransaction();
            transacao.beginTransaction();
            if (aCodMov2 == null) {
                throw (new ValidacaoException("Necessário informar o código de movimentação de entrada para efetuar o estorno."));
            }
            if (aCodStatus == null) {
                throw (new ValidacaoException("Necessário informar o status de entrada."));
            }
            if (aCodMov == null) {
                throw (new ValidacaoException("Necessário informar o código de movimentação de saída para efetuar o estorno."));
            }
            if (aCodStatusEntrada == null) {
                throw (new ValidacaoException("Necessário informar o status de estorno."));
            }
            // Dates are validated once, before any record is searched or changed.
            Date[] aDataLancamento = this.confirmarDataLancamento(aData);
            // The column names must match those read by geraLctoTransfEstoque. There is no
            // bc02nfcobertura column here, so that value stays null when the transfer is posted.
            MultiMap listaEstornoTransf = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
            Ab50 ltItem = null;
            Decimal ltQuantidade = null;
            ListResultSet lBusca = null;
            if (aTipoEstorno.equals(Integer.valueOf(0))) {
                lBusca = this.bc02Dao.findLancamentosByCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(aCodMov2, aCodStatus, aTpDocumentoEntrada, aNumDocumentoEntrada, aEntidadeEntrada, aECF);
            } else {
                lBusca = this.bc02Dao.findLancamentosByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(aCodMov, aTpDocumentoEntrada, aNumDocumentoEntrada, aEntidadeEntrada, aECF);
            }
            if ((lBusca != null) && (lBusca.size() > 0)) {
                int lineEstorno = 0;
                for (int lineLancamento = 0; lineLancamento < lBusca.size(); lineLancamento++) {
                    ltItem = this.ab50Dao.get(lBusca.getLong(lineLancamento, "bc02item"));
                    if (super.isCancelado()) {
                        throw (new ThreadCanceladaException());
                    }
                    super.setMensagem("Efetuando estorno de transferência do item " + ltItem.getAb50codigo());
                    listaEstornoTransf.addRow();
                    lineEstorno = listaEstornoTransf.size() - 1;
                    // The row's launch date is picked by the Ab50's mps: index 0 for material, 1
                    // for product.
                    listaEstornoTransf.setValueAt(aDataLancamento[ltItem.getAb50mps().intValue()], lineEstorno, "dataLancamento");
                    listaEstornoTransf.setValueAt(ltItem, lineEstorno, "bc02Item");
                    listaEstornoTransf.setValueAt(lBusca.getDate(lineLancamento, "bc02dtemis"), lineEstorno, "dataEmissao");
                    listaEstornoTransf.setValueAt(lBusca.getLong(lineLancamento, "bc02tipo"), lineEstorno, "bc02tipoDoc");
                    listaEstornoTransf.setValueAt(lBusca.getInteger(lineLancamento, "bc02num"), lineEstorno, "bc02numDoc");
                    listaEstornoTransf.setValueAt(lBusca.getLong(lineLancamento, "bc02ent"), lineEstorno, "bc02ent");
                    listaEstornoTransf.setValueAt(lBusca.getString(lineLancamento, "bc02ecfserie"), lineEstorno, "bc02ecfserie");
                    listaEstornoTransf.setValueAt(lBusca.getLong(lineLancamento, "bc02cc"), lineEstorno, "bc02cc");
                    listaEstornoTransf.setValueAt(lBusca.getLong(lineLancamento, "bc02un"), lineEstorno, "bc02un");
                    listaEstornoTransf.setValueAt(lBusca.getLong(lineLancamento, "bc02tipoped"), lineEstorno, "bc02tipoped");
                    listaEstornoTransf.setValueAt(lBusca.getInteger(lineLancamento, "bc02numped"), lineEstorno, "bc02numped");
                    // The exit side uses aCodMov and status aCodStatus at the original record's
                    // local, lote and serie. The entry side uses aCodMov2.
                    listaEstornoTransf.setValueAt(aCodMov, lineEstorno, "bc02CodMovSaida");
                    listaEstornoTransf.setValueAt(aCodStatus, lineEstorno, "bc02statSaida");
                    listaEstornoTransf.setValueAt(lBusca.getLong(lineLancamento, "bc02local"), lineEstorno, "bc02LocalSaida");
                    listaEstornoTransf.setValueAt(lBusca.getString(lineLancamento, "bc02lote"), lineEstorno, "bc02loteSaida");
                    listaEstornoTransf.setValueAt(lBusca.getString(lineLancamento, "bc02serie"), lineEstorno, "bc02serieSaida");
                    Long tipo2 = lBusca.getLong(lineLancamento, "bc02tipo3");
                    Integer num2 = lBusca.getInteger(lineLancamento, "bc02num3");
                    Long ent2 = lBusca.getLong(lineLancamento, "bc02ent3");
                    // With aTipoEstorno 0, the original third-party data filters the exit balance
                    // and the entry has none (number 0). With any other value, the exit has none
                    // and the entry gets it.
                    if (aTipoEstorno.equals(Integer.valueOf(0))) {
                        listaEstornoTransf.setValueAt(tipo2, lineEstorno, "bc02tipoDoc3Saida");
                        listaEstornoTransf.setValueAt(num2, lineEstorno, "bc02numDoc3Saida");
                        listaEstornoTransf.setValueAt(ent2, lineEstorno, "bc02ent3Saida");
                    } else {
                        listaEstornoTransf.setValueAt(null, lineEstorno, "bc02tipoDoc3Saida");
                        listaEstornoTransf.setValueAt(0, lineEstorno, "bc02numDoc3Saida");
                        listaEstornoTransf.setValueAt(null, lineEstorno, "bc02ent3Saida");
                    }
                    listaEstornoTransf.setValueAt(aCodMov2, lineEstorno, "bc02CodMovEntrada");
                    // The entry status is aCodStatusEntrada for type 0 and otherwise the original
                    // record's status. aLocalEntrada, when given, overrides the original local.
                    listaEstornoTransf.setValueAt(((aTipoEstorno.equals(Integer.valueOf(0))) ? aCodStatusEntrada : lBusca.getLong(lineLancamento, "bc02stat")), lineEstorno, "bc02statEntrada");
                    listaEstornoTransf.setValueAt(((aLocalEntrada != null) ? aLocalEntrada : lBusca.getLong(lineLancamento, "bc02local")), lineEstorno, "bc02LocalEntrada");
                    listaEstornoTransf.setValueAt(lBusca.getString(lineLancamento, "bc02lote"), lineEstorno, "bc02loteEntrada");
                    listaEstornoTransf.setValueAt(lBusca.getString(lineLancamento, "bc02serie"), lineEstorno, "bc02serieEntrada");
                    if (aTipoEstorno.equals(Integer.valueOf(0))) {
                        listaEstornoTransf.setValueAt(null, lineEstorno, "bc02tipoDoc3Entrada");
                        listaEstornoTransf.setValueAt(0, lineEstorno, "bc02numDoc3Entrada");
                        listaEstornoTransf.setValueAt(null, lineEstorno, "bc02ent3Entrada");
                    } else {
                        listaEstornoTransf.setValueAt(tipo2, lineEstorno, "bc02tipoDoc3Entrada");
                        listaEstornoTransf.setValueAt(num2, lineEstorno, "bc02numDoc3Entrada");
                        listaEstornoTransf.setValueAt(ent2, lineEstorno, "bc02ent3Entrada");
                    }
                    // The quantity is stored in the row here. The local variable is then used up
                    // by the reservation loop below without changing what the transfer posts.
                    ltQuantidade = lBusca.getDecimal(lineLancamento, "bc02qt");
                    listaEstornoTransf.setValueAt(ltQuantidade, lineEstorno, "quantidade");
                    // The original record's reservation is cancelled and its inspection sheets
                    // removed before the reversing transfer is posted.
                    this.bc02Dao.updateAnulaReserva(lBusca.getLong(lineLancamento, "bc02id"));
                    lSCQBO.excluirFichasInspecaoByLctoSCE(lBusca.getLong(lineLancamento, "bc02id"));
                    // Only records with an order type lead to restoration, and only when an Ea01
                    // is found whose sce is 1. Its Ab18 supplies the movement code and status used
                    // to find the order's records. A missing Ab18 aborts.
                    Long lDocEntrada = lBusca.getLong(lineLancamento, "bc02tipoped");
                    if (lDocEntrada != null) {
                        final Long lEntDocEntrada = lBusca.getLong(lineLancamento, "bc02ent");
                        final Integer lNumDocEntrada = lBusca.getInteger(lineLancamento, "bc02numped");
                        final Ea01 lDocumento = this.ea01Dao.findByUniqueKey(lDocEntrada, lNumDocEntrada, lEntDocEntrada, "0");
                        if (lDocumento != null) {
                            if (lDocumento.getEa01sce().equals(1)) {
                                final Ab18 lCalc_Ab18 = lDocumento.getAb18();
                                if (lCalc_Ab18 == null) {
                                    throw new ValidacaoException("Parâmetro de cálculo não encontrado no documento para o pedido.");
                                }
                                ListResultSet lBusca_S = this.bc02Dao.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(ltItem.getAb50id(), (lCalc_Ab18.getAb59ByAb18codmove() != null) ? lCalc_Ab18.getAb59ByAb18codmove().getAb59id() : null,
                                        (lCalc_Ab18.getAb54ByAb18state() != null) ? lCalc_Ab18.getAb54ByAb18state().getAb54id() : null, lDocEntrada, lNumDocEntrada, (lDocumento.getAb80ByEa01ent() != null) ? lDocumento.getAb80ByEa01ent().getAb80id() : null, "0");
                                if ((lBusca_S != null) && (lBusca_S.size() > 0)) {
                                    int lBuscaPosition = 0;
                                    // bc02resbx is reduced across the order's records until the
                                    // quantity runs out. For example, quantity 10 against values
                                    // 4, 0 and 9 reduces the first by 4, skips the second and
                                    // reduces the third by 6.
                                    while ((lBuscaPosition < lBusca_S.size()) && (ltQuantidade.compareTo(0.0) != 0)) {
                                        if (super.isCancelado()) {
                                            throw (new ThreadCanceladaException());
                                        }
                                        super.setMensagem("Efetuando estorno da Reserva Baixada do item " + ltItem.getAb50codigo());
                                        final Decimal lQuantidadeReserva = lBusca_S.getDecimal(lBuscaPosition, "bc02resbx");
                                        if (lQuantidadeReserva.compareTo(0.0) != 0) {
                                            Decimal lqtdeParaBaixar = new Decimal(0);
                                            if (ltQuantidade.compareTo(lQuantidadeReserva) >= 0) {
                                                lqtdeParaBaixar = lQuantidadeReserva;
                                                ltQuantidade = ltQuantidade.subtract(lqtdeParaBaixar);
                                            } else {
                                                lqtdeParaBaixar = ltQuantidade;
                                                ltQuantidade = new Decimal(0);
                                            }
                                            Long id = lBusca_S.getLong(lBuscaPosition, "bc02id");
                                            this.bc02Dao.updateDiminuiValorInBc02resbx(id, lqtdeParaBaixar);
                                        }
                                        lBuscaPosition++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The whole list is posted with reservation, reserve permission and last-entry pricing
            // all off, so the Ab50's pmatu values the reversal.
            this.geraLctoTransfEstoque(listaEstornoTransf, aDataLancamento, false, false, false);
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Reverses a withdrawal. Each record found by aMovimento and the output document gets a
     * counter record on aCodMovEstorno. That counter record has the same status, local, lote,
     * serie and third-party data, and is valued at the original's pm. Reservations and sheets are
     * cleared, withdrawn reservations on a linked order or romaneio are restored, and all counter
     * records are posted together at the end.
     */
    public void estornarBaixa(Long aMovimento, Long aDocumentoSaida, Integer aNumeroSaida, Long aEntidadeSaida, String aECFSaida, Long aCodMovEstorno, final Date aData) throws ThreadCanceladaException, Exception,
            ValidacaoException {
        Transaction transacao = null;
        try {
            final SCQBO lSCQBO = ProcessoMultitec.factory.getSCQBO();
            transacao = super.openTransaction();
            transacao.beginTransaction();
            if (aMovimento == null) {
                throw (new ValidacaoException("Necessário informar o código de movimentação de baixa para efetuar o estorno."));
            }
            if (aCodMovEstorno == null) {
                throw (new ValidacaoException("Necessário informar o código de movimentação de estorno de baixa para efetuar o estorno."));
            }
            Decimal campoCAS = this.ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
            if (campoCAS == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
            }
            Decimal campoSCE = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
            if (campoSCE == null) {
                throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
            }
            Decimal campoDocUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
            if (campoDocUnit == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
            }
            Decimal campoDocTotal = this.ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (campoDocTotal == null) {
                throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
            }
            Ab20 lCentroCusto = null;
            Ab15 lTipoDocumento = null;
            Ab80 lEntidadeSaida = null;
            Ab19 lLocal = null;
            Ab54 lStatus = null;
            Ab50 ltItem = null;
            Ab59 lCodMovReserva = null;
            Ab54 lStatusReserva = null;
            // código de movimentação e status de reserva de romaneio, buscados uma única vez
            Ab59 lCodMovRomaneio = null;
            Ab54 lStatusRomaneio = null;
            Date[] aDataLancamento = this.confirmarDataLancamento(aData);
            // Whether the counter records add to or subtract from the balance follows this code's
            // mov value in gravarLancamentoEstoque.
            final Ab59 lMovEstorno = this.ab59Dao.get(aCodMovEstorno, false);
            final Ab15 lDocumentoInformado = this.ab15Dao.load(aDocumentoSaida);
            final Ab80 lEntidadeInformada = this.ab80Dao.load(aEntidadeSaida);
            final List<Bc02> listaLctosEstorno = new ArrayList<Bc02>();
            final ListResultSet lBusca = this.bc02Dao.findLancamentosByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(aMovimento, aDocumentoSaida, aNumeroSaida, aEntidadeSaida, aECFSaida);
            if ((lBusca != null) && (lBusca.size() > 0)) {
                int lineLancamento = 0;
                for (lineLancamento = 0; lineLancamento < lBusca.size(); lineLancamento++) {
                    ltItem = this.ab50Dao.get(lBusca.getLong(lineLancamento, "bc02item"));
                    if (super.isCancelado()) {
                        throw (new ThreadCanceladaException());
                    }
                    super.setMensagem("Efetuando estorno de Baixa do item " + ltItem.getAb50codigo());
                    final Bc02 lLancamentoEstorno = new Bc02();
                    lLocal = this.ab19Dao.load(lBusca.getLong(lineLancamento, "bc02local"));
                    lStatus = this.ab54Dao.load(lBusca.getLong(lineLancamento, "bc02stat"));
                    lCentroCusto = this.ab20Dao.load(lBusca.getLong(lineLancamento, "bc02cc"));
                    lTipoDocumento = this.ab15Dao.load(lBusca.getLong(lineLancamento, "bc02tipo3"));
                    final Integer lNum3 = lBusca.getInteger(lineLancamento, "bc02num3");
                    lEntidadeSaida = this.ab80Dao.load(lBusca.getLong(lineLancamento, "bc02ent3"));
                    // The header document and entity come from the arguments, while the number is
                    // aNumeroSaida. The ECF series and issue date are copied from the original
                    // record.
                    lLancamentoEstorno.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoEstorno.getNomeEmpCentralizadora()), aDataLancamento[ltItem.getAb50mps().intValue()], ltItem, ltItem.getAb50umu(), lMovEstorno, lMovEstorno.getAb59mov(), lMovEstorno.getAb59descr(), lCentroCusto,
                            lStatus, lLocal, lBusca.getString(lineLancamento, "bc02lote"), lBusca.getString(lineLancamento, "bc02serie"), null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), lDocumentoInformado, aNumeroSaida,
                            lBusca.getString(lineLancamento, "bc02ecfserie"), lEntidadeInformada, null, null, lBusca.getDate(lineLancamento, "bc02dtemis"), null, new Decimal(0), lTipoDocumento, lNum3, lEntidadeSaida, MetodosDiversos.getDataUsrUltimaAlteracao(),
                            this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                    // For example, an original quantity of 4 at pm 7.25 gives a counter record
                    // with total 29.00, whatever the current pmatu is.
                    Decimal lQtdeSaida = lBusca.getDecimal(lineLancamento, "bc02qt");
                    lLancamentoEstorno.setValor(campoCAS.intValue(), lQtdeSaida);
                    lLancamentoEstorno.setValor(campoSCE.intValue(), lQtdeSaida);
                    final Decimal lPSaida = lBusca.getDecimal(lineLancamento, "bc02pm");
                    lLancamentoEstorno.setValor(campoDocUnit.intValue(), lPSaida);
                    lLancamentoEstorno.setValor(campoDocTotal.intValue(), lQtdeSaida.multiply(lPSaida));
                    listaLctosEstorno.add(lLancamentoEstorno);
                    this.bc02Dao.updateAnulaReserva(lBusca.getLong(lineLancamento, "bc02id"));
                    lSCQBO.excluirFichasInspecaoByLctoSCE(lBusca.getLong(lineLancamento, "bc02id"));
                    final Long lDocEntrada = lBusca.getLong(lineLancamento, "bc02tipoped");
                    if (lDocEntrada != null) {
                        boolean pCalculaReservaBaixada = false;
                        final Long lEntDocEntrada = lBusca.getLong(lineLancamento, "bc02ent");
                        final Integer lNumDocEntrada = lBusca.getInteger(lineLancamento, "bc02numped");
                        // The code and status are reset for each record, so values from a previous
                        // record cannot leak into this one.
                        lCodMovReserva = null;
                        lStatusReserva = null;
                        final Ea01 lDocumento = this.ea01Dao.findByUniqueKey(lDocEntrada, lNumDocEntrada, lEntDocEntrada, "0");
                        if (lDocumento != null) {
                            if (lDocumento.getEa01sce().equals(1)) {
                                final Ab18 lCalc_Ab18 = lDocumento.getAb18();
                                lCodMovReserva = lCalc_Ab18.getAb59ByAb18codmove();
                                lStatusReserva = lCalc_Ab18.getAb54ByAb18state();
                                pCalculaReservaBaixada = true;
                            }
                        } else {
                            // The romaneio path is tried only when no Ea01 matches. It uses the
                            // order number as the romaneio number and needs cb06sce 1.
                            final Cb06 lRomaneio = this.cb06Dao.findByNumRomaneio(lNumDocEntrada);
                            if ((lRomaneio != null) && (lRomaneio.getCb06sce().equals(1))) {
                                if (lCodMovRomaneio == null) {
                                    final String lCodMov = this.ab01Dao.findOneStringByCcp("ROMRESENT", "SCV");
                                    if (lCodMov == null) {
                                        throw new ValidacaoException("Parâmetro ROMRESENT - SCV não encontrado.");
                                    }
                                    lCodMovRomaneio = this.ab59Dao.findByUniqueKey(lCodMov);
                                }
                                lCodMovReserva = lCodMovRomaneio;
                                if (lStatusRomaneio == null) {
                                    final String lSt = this.ab01Dao.findOneStringByCcp("ROMRESSTAT", "SCV");
                                    if (lSt == null) {
                                        throw new ValidacaoException("Parâmetro ROMRESSTAT - SCV não encontrado.");
                                    }
                                    lStatusRomaneio = this.ab54Dao.findByUniqueKey(lSt);
                                }
                                lStatusReserva = lStatusRomaneio;
                                pCalculaReservaBaixada = true;
                            }
                        }
                        if (!pCalculaReservaBaixada) {
                            // Without a stock-controlled order or packing list only the
                            // restoration is skipped; the counter entry is already in the list.
                            continue;
                        }
                        final ListResultSet lBusca_S = this.bc02Dao.findLancamentosByIdItemAndCodMovAndStatusAndTipoAndNumAndEntidadeAndEcfSerie(ltItem.getAb50id(), (lCodMovReserva != null) ? lCodMovReserva.getAb59id() : null, (lStatusReserva != null) ? lStatusReserva.getAb54id() : null, lDocEntrada, lNumDocEntrada, lEntDocEntrada,
                                "0");
                        if ((lBusca_S == null) || (lBusca_S.size() <= 0)) {
                            continue;
                        }
                        // Reduces bc02resbx greedily, as in estornarTransferencia. lQtdeSaida is
                        // consumed here only after the counter record already holds the full
                        // quantity.
                        for (int lBuscaPosition = 0; (lBuscaPosition < lBusca_S.size()) && (lQtdeSaida.compareTo(0.0) != 0); lBuscaPosition++) {
                            if (super.isCancelado()) {
                                throw (new ThreadCanceladaException());
                            }
                            super.setMensagem("Efetuando estorno da Reserva Baixada do item " + ltItem.getAb50codigo());
                            final Decimal lQuantidadeReserva = lBusca_S.getDecimal(lBuscaPosition, "bc02resbx");
                            if (lQuantidadeReserva.compareTo(0.0) != 0) {
                                Decimal lqtdeParaBaixar = new Decimal(0);
                                if (lQtdeSaida.compareTo(lQuantidadeReserva) >= 0) {
                                    lqtdeParaBaixar = lQuantidadeReserva;
                                    lQtdeSaida = lQtdeSaida.subtract(lqtdeParaBaixar);
                                } else {
                                    lqtdeParaBaixar = lQtdeSaida;
                                    lQtdeSaida = new Decimal(0);
                                }
                                Long id = lBusca_S.getLong(lBuscaPosition, "bc02id");
                                this.bc02Dao.updateDiminuiValorInBc02resbx(id, lqtdeParaBaixar);
                            }
                        }
                    }
                }
            }
            // The counter records are posted only after every reservation update.
            // gravarLancamentosEstoque then advances the dates once.
            this.gravarLancamentosEstoque(listaLctosEstorno, aDataLancamento);
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Reverses entries or exits by posting, for each original record, a counter record on
     * aCodMovEstorno with all its value fields copied. The original is marked and its sheets
     * removed. With verificaFlagAtuLctos off, backdated reversals are allowed and, when they fall
     * before the last launch, a balance recalculation is triggered in place of a date update.
     */
    public void estornarEntradaSaida(Long aMovimentoEstorno, Long aDocumentoEstorno, Integer aNumeroEstorno, Long aEntidadeEstorno, String aECFEstorno, Long aCodMovEstorno, final Date aData, boolean verificaFlagAtuLctos) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction transacao = null;
        try {
            final SCQBO lSCQBO = ProcessoMultitec.factory.getSCQBO();
            transacao = super.openTransaction();
            transacao.beginTransaction();
            if (aMovimentoEstorno == null) {
                throw (new ValidacaoException("Necessário informar o código de movimentação para efetuar o estorno."));
            }
            if (aCodMovEstorno == null) {
                throw (new ValidacaoException("Necessário informar o código de movimentação de estorno."));
            }
            Ab20 lCentroCusto = null;
            Ab15 lTipoDocumento = null;
            Ab80 lEntidadeOrigem = null;
            Ab19 lLocal = null;
            Ab54 lStatus = null;
            Date[] aDataLancamento;
            // The strict date check keeps the Ab50 flag check in force. The permissive one may
            // keep a date earlier than the last launch, which the recalculation below then
            // handles.
            if (verificaFlagAtuLctos) {
                aDataLancamento = this.confirmarDataLancamento(aData);
            } else {
                aDataLancamento = this.confirmarDataLancamentoPermiteAnterior(aData);
            }
            final Ab59 lMovEstorno = this.ab59Dao.get(aCodMovEstorno, false);
            final Ab15 lDocumentoInformado = this.ab15Dao.get(aDocumentoEstorno, false);
            final Ab80 lEntidadeInformada = this.ab80Dao.get(aEntidadeEstorno, false);
            final List<Bc02> listaLctosEstorno = new ArrayList<Bc02>();
            final List lBusca = this.bc02Dao.findListLancamentosByCodMovAndTipoAndNumAndEntidadeAndEcfSerie(aMovimentoEstorno, aDocumentoEstorno, aNumeroEstorno, aEntidadeEstorno, aECFEstorno);
            if ((lBusca != null) && (lBusca.size() > 0)) {
                for (Object obj : lBusca) {
                    final Bc02 lLancamentoEstornar = (Bc02) obj;
                    final Ab50 ltItem = lLancamentoEstornar.getAb50ByBc02item();
                    if (super.isCancelado()) {
                        throw (new ThreadCanceladaException());
                    }
                    super.setMensagem("Efetuando estorno do item " + ltItem.getAb50codigo());
                    final Bc02 lLancamentoEstorno = new Bc02();
                    // This flag is read by gravarLancamentoEstoque. When false, an Ab50 with
                    // atulctos 1 no longer blocks the posting.
                    lLancamentoEstorno.verificaFlagAtuLctos = verificaFlagAtuLctos;
                    lLocal = lLancamentoEstornar.getAb19();
                    lStatus = lLancamentoEstornar.getAb54();
                    lCentroCusto = lLancamentoEstornar.getAb20();
                    lTipoDocumento = lLancamentoEstornar.getAb15ByBc02tipo3();
                    final Integer lNum3 = lLancamentoEstornar.getBc02num3();
                    lEntidadeOrigem = lLancamentoEstornar.getAb80ByBc02ent3();
                    lLancamentoEstorno.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lLancamentoEstorno.getNomeEmpCentralizadora()), aDataLancamento[ltItem.getAb50mps().intValue()], ltItem, ltItem.getAb50umu(), lMovEstorno, lMovEstorno.getAb59mov(), lMovEstorno
                            .getAb59descr(), lCentroCusto, lStatus, lLocal, lLancamentoEstornar.getBc02lote(), lLancamentoEstornar.getBc02serie(), null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), lDocumentoInformado,
                            aNumeroEstorno, lLancamentoEstornar.getBc02ecfserie(), lEntidadeInformada, null, null, lLancamentoEstornar.getBc02dtemis(), null, new Decimal(0), lTipoDocumento, lNum3, lEntidadeOrigem, MetodosDiversos.getDataUsrUltimaAlteracao(),
                            this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                    // copia os campos de valor do lançamento original
                    for (int i = 0; i < 130; i++) {
                        // Value indexes 0 to 129 are copied from the original, replacing whatever
                        // comporEntidade left at those indexes. The movement code's formula then
                        // runs on these copied values when the record is posted.
                        lLancamentoEstorno.setValor(i, lLancamentoEstornar.getValor(i));
                    }
                    // The original is marked with lctprinc 2 and saved, and its inspection sheets
                    // are removed, before any counter record is posted.
                    lLancamentoEstornar.setBc02lctprinc(2);
                    this.bc02Dao.saveOrUpdate(lLancamentoEstornar);
                    lSCQBO.excluirFichasInspecaoByLctoSCE(lLancamentoEstornar.getBc02id());
                    listaLctosEstorno.add(lLancamentoEstorno);
                }
            }
            if (verificaFlagAtuLctos) {
                this.gravarLancamentosEstoque(listaLctosEstorno, aDataLancamento);
            } else {
                // Nothing was found, so the transaction is committed and the method returns.
                // Neither dates nor balances are touched.
                if ((listaLctosEstorno == null) || (listaLctosEstorno.size() <= 0)) {
                    RootDAO.commit(transacao);
                    return;
                }
                boolean pAtuLctoMat = false;
                boolean pAtuLctoProd = false;
                // Ab50 ids are gathered in a set, so an Ab50 that appears on several records is
                // flagged only once.
                Set<Long> lIdItens = new HashSet<Long>();
                for (Bc02 lLancamentoEstorno : listaLctosEstorno) {
                    final int mps = this.gravarLancamentoEstoque(lLancamentoEstorno);
                    lIdItens.add(lLancamentoEstorno.getAb50ByBc02item().getValorId());
                    if (mps == 0) {
                        pAtuLctoMat = true;
                    } else if (mps == 1) {
                        pAtuLctoProd = true;
                    }
                }
                final Date pUltDataFechamentoMaterial = aDataLancamento[0];
                final Date pUltDataFechamentoProduto = aDataLancamento[1];
                // A recalculation is needed when a touched side's date is earlier than its
                // last-launch parameter. For example, material 10/03 against DATAULTLCTMAT 15/03
                // triggers it. This path has not advanced those parameters yet.
                boolean recalculaSaldos = false;
                if (pAtuLctoMat) {
                    final Date pUltimoLctoMat = this.ab01Dao.findOneDateByCcp("DATAULTLCTMAT", "SCE");
                    if ((pUltimoLctoMat != null) && (pUltDataFechamentoMaterial.compareTo(pUltimoLctoMat) < 0)) {
                        recalculaSaldos = true;
                    }
                }
                if (pAtuLctoProd) {
                    final Date pUltimoLctoProd = this.ab01Dao.findOneDateByCcp("DATAULTLCTPROD", "SCE");
                    if ((pUltimoLctoProd != null) && (pUltDataFechamentoProduto.compareTo(pUltimoLctoProd) < 0)) {
                        recalculaSaldos = true;
                    }
                }
                // Each touched Ab50 gets atulctos 1. The recalculation then starts from the
                // earlier of the two dates, or from the only side touched.
                if (recalculaSaldos) {
                    for (Long idItem : lIdItens) {
                        this.ab50Dao.updateAtuLcto(idItem, 1);
                    }
                    Date dtLimite = null;
                    if (pAtuLctoMat && pAtuLctoProd) {
                        if (pUltDataFechamentoMaterial.compareTo(pUltDataFechamentoProduto) < 0) {
                            dtLimite = pUltDataFechamentoMaterial;
                        } else {
                            dtLimite = pUltDataFechamentoProduto;
                        }
                    } else if (pAtuLctoMat) {
                        dtLimite = pUltDataFechamentoMaterial;
                    } else if (pAtuLctoProd) {
                        dtLimite = pUltDataFechamentoProduto;
                    }
                    // The recalculation shares this call's thread control, so it can be cancelled
                    // too. When it runs, atualizarDatasEstoque is not called in this path.
                    SCE0607BO sce0607BO = ProcessoMultitec.factory.getSCE0607BO();
                    sce0607BO.setControleThread(this.getControleThread());
                    sce0607BO.atualizarLancamentosItensNecessarios(dtLimite);
                } else {
                    this.ab01Bo.atualizarDatasEstoque(aDataLancamento, pAtuLctoMat, pAtuLctoProd);
                }
            }
            RootDAO.commit(transacao);
        } catch (Exception e) {
            RootDAO.rollback(transacao);
            throw e;
        } finally {
            RootDAO.closeSession(transacao);
        }
    }

    /**
     * Requires a movement code, looks up its formula name by id and runs it. The formula receives
     * the active company, the Ab50, the record's entity and the record itself. A missing code or
     * formula raises a ValidacaoException, and any failure inside the formula is wrapped in a
     * MultitecException that keeps the cause.
     */
    public void executarFormulaSCE(Bc02 lLancamentoSource, final Ab50 lItemSource) throws ValidacaoException, MultitecException, Exception {
        final Ab59 lMovimentoEstoque = lLancamentoSource.getAb59();
        if (lMovimentoEstoque != null) {
            final String nomeFormula = this.ab59Dao.findNomeFormulaById(lMovimentoEstoque.getValorId());
            if (nomeFormula != null) {
                final Aa65 lEmpresa = this.getVariaveisDoSistema().getEmpresaAtiva();
                Ab80 lEntidade = null;
                if (lLancamentoSource.getAb80ByBc02ent() == null) {
                    lEntidade = null;
                } else {
                    lEntidade = lLancamentoSource.getAb80ByBc02ent();
                }
                // executa a fórmula do código de movimentação
                try {
                    // The first argument is always 1 here. The formula may change fields on the
                    // record, which gravarLancamentoEstoque rounds right afterwards.
                    ProcessoMultitec.factory.getFormulaBO().executaFormula(1, nomeFormula, lEmpresa, lItemSource, lEntidade, lLancamentoSource);
                } catch (Exception e) {
                    throw new MultitecException("Erro ao executar fórmula do estoque.", e);
                }
            } else {
                throw (new ValidacaoException("Lançamento no estoque não possui fórmula válida no código de movimentação. Processo cancelado."));
            }
        } else {
            throw (new ValidacaoException("Lançamento no estoque não possui código de movimentação - Ab59. Processo cancelado."));
        }
    }
}
