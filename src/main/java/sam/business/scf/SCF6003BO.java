/*
 * Moves an amount from one advance to another of the same type by writing two Da11 entries on the
 * same current account and date. The outgoing entry and the incoming entry carry opposite
 * debit/credit flags. Each entry gets a Da111 and a Da1111 breakdown plus a Da112 record, all
 * built with the absolute amount, and is saved through Da11BO.gravaLancamento. All input checks
 * run before the transaction opens. Both saves then commit together or roll back together.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab49;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da40;

public class SCF6003BO extends ProcessoMultitec {

    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

    public SCF6003BO() {
    }

    /**
     * Preconditions: the account, both entry codes and both advances must be present, and the
     * advances must share da40tipo. The amount must be nonzero and must not exceed the source
     * advance's balance. Each failed check throws ValidacaoException.
     */
    public void transferirSaldo(Ab49 lancamentoSaida, String complementoSaida, Da40 adicOrigem, Ab49 lancamentoEntrada,
    		String complementoEntrada,Da40 adicDestino, Da10 contaCorrente, Date dataMovimento, Decimal valor)
            throws ThreadCanceladaException, Exception, ValidacaoException {

        Transaction ptm = null;

        try {

            final Da11BO da11Bo = factory.getDa11BO();
            final Da40BO da40Bo = factory.getDa40BO();

            if (contaCorrente == null) {
                throw new ValidacaoException("Necessário informar uma conta corrente.");
            }

            if (lancamentoEntrada == null) {
                throw new ValidacaoException("Necessário informar o código de lançamento para entrada/débito.");
            }

            if (lancamentoSaida == null) {
                throw new ValidacaoException("Necessário informar o código de lançamento para saída/crédito.");
            }

            if (adicOrigem == null) {
                throw new ValidacaoException("Necessário informar o adiantamento origem.");
            }

            if (adicDestino == null) {
                throw new ValidacaoException("Necessário informar o adiantamento destino.");
            }

            if (!adicOrigem.getDa40tipo().equals(adicDestino.getDa40tipo())) {
                throw new ValidacaoException("Os adiantamentos devem ser do mesmo tipo.");
            }

            // The comparison is against a zero literal, so any amount equal to zero is rejected
            // before balances are read.
            if (valor.equals(0.)) {
                throw new ValidacaoException("O valor deve ser diferente de zero.");
            }

            // Example: with a source balance of 300, an amount of 400 is rejected while an amount
            // of 300 passes.
            if (da40Bo.calcularSaldo(adicOrigem.getDa40id()).compareTo(valor) < 0) {
                throw new ValidacaoException("O valor a transferir é maior que o saldo do adiantamento.");
            }

            // -------- Escolha entre mostrar a razão social ou nome fantasia --

            int modoNomeEmpresa = ab01Dao.findOneDecimalByCcp("COMPORHISTORICO", "SGC").intValue();

            // -------- Abre a transação de gravação ---------------------------
            ptm = super.openTransaction();

            ptm.beginTransaction();

            // This stamp combines the current date as ddMMyyyy, a semicolon and the logged-in
            // user's aa30user. It is stored on both entries.
            final String dataUsuario = new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";"
                    + getVariaveisDoSistema().getUsuarioLogado().getAa30user();
            final Integer storeId = getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault();

            // saída

            super.setMensagem("Compondo lançamento de saída");

            // The history template comes from the entry code's Ab23 redacao and stays null when no
            // Ab23 is linked.
            String redacao = (lancamentoSaida.getAb23ByAb49hp() == null) ? null
                    : lancamentoSaida.getAb23ByAb49hp().getAb23redacao();

            // Define qual será o nome que será digitado no histórico
            String nomeEmpresa = null;
            if (modoNomeEmpresa == 0) {
                nomeEmpresa = adicOrigem.getAb80().getAa80().getAa80na();
            } else {
                nomeEmpresa = adicOrigem.getAb80().getAa80().getAa80nome();
            }

            String redacaoHistorico = MetodosDiversos.montarHistorico(redacao, null, null,
                    null, null, nomeEmpresa, null, null, null, null);

            // inverte o valor informado em valor a crédito
            int dc = 0;
            // For type 0 a positive amount makes the outgoing entry a credit (dc 1) and a negative
            // amount makes it a debit (dc 0). Other types reverse this, so type 1 with 100 gives
            // dc 0.
            if (adicOrigem.getDa40tipo() == 0) {
                if (valor.compareTo(new Decimal(0)) < 0) {
                    dc = 0;
                } else {
                    dc = 1;
                }
            } else {
                if (valor.compareTo(new Decimal(0)) < 0) {
                    dc = 1;
                } else {
                    dc = 0;
                }
            } 

            Da11 da11_v = new Da11();
            // The sign is carried only by dc, which is why the entry and all of its child records
            // receive valor.absolute().
            da11_v.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(da11_v.getNomeEmpCentralizadora()), 
            		contaCorrente, dc, dataMovimento, lancamentoSaida, null, 0, null, null, null, 0, 
            		adicOrigem.getAb80(), adicOrigem, valor.absolute(), redacaoHistorico, 
            		0, 0, null, getVariaveisDoSistema().getUsuarioLogado().getAa30user(), dataUsuario, storeId);

            // centro de custo
            Da111 da111_v = new Da111();
            // The cost centre comes from the outgoing entry code's Ab20 and the chart-of-accounts
            // item from its Ab40. Both hold the full amount.
            da111_v.comporEntidade(da11_v, lancamentoSaida.getAb20ByAb49cc(), valor.absolute());

            // plano de contas
            Da1111 da1111_v = new Da1111();
            da1111_v.comporEntidade(da111_v, lancamentoSaida.getAb40ByAb49natvalor(), valor.absolute());

            // liquidez
            Da112 liquidez = new Da112();
            Ab15 tipoDocumento = lancamentoSaida.getAb15();
            // When the entry code has no Ab15, the liquidity code defaults to 0. Both dates are
            // set to the movement date.
            liquidez.comporEntidade(da11_v,
            		(tipoDocumento == null) ? 0 : tipoDocumento.getAb15liquidez().intValue(),
            		tipoDocumento, 0, dataMovimento, dataMovimento, valor.absolute(),
            		null, null, null, null, null, null, null, null);

            // The outgoing entry is saved before the incoming one is composed, and both saves fall
            // inside the same open transaction.
            da11Bo.gravaLancamento(da11_v);

            // entrada

            super.setMensagem("Compondo lançamento de entrada");

            redacao = (lancamentoEntrada.getAb23ByAb49hp() == null) ? null
                    : lancamentoEntrada.getAb23ByAb49hp().getAb23redacao();

            // Define qual será o nome que será digitado no histórico
            nomeEmpresa = null;
            if (modoNomeEmpresa == 0) {
                nomeEmpresa = adicDestino.getAb80().getAa80().getAa80na();
            } else {
                nomeEmpresa = adicDestino.getAb80().getAa80().getAa80nome();
            }

            redacaoHistorico = MetodosDiversos.montarHistorico(redacao, null, null, null, null, nomeEmpresa,
                    null, null, null, null);

            // The incoming entry takes the opposite flag, so an outgoing dc 1 gives an incoming dc
            // 0 and the two entries mirror each other.
            dc = (dc == 0 ? 1 : 0);

            Da11 da11 = new Da11();
            da11.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(da11.getNomeEmpCentralizadora()), 
            		contaCorrente, dc, dataMovimento, lancamentoEntrada, null, 0, null, null, null, 0,
            		adicDestino.getAb80(), adicDestino, valor.absolute(), redacaoHistorico, 
            		0, 0, null, getVariaveisDoSistema().getUsuarioLogado().getAa30user(), dataUsuario, storeId);

            // centro de custo
            Da111 da111 = new Da111();
            da111.comporEntidade(da11, lancamentoEntrada.getAb20ByAb49cc(), valor.absolute());

            // plano de contas
            Da1111 da1111 = new Da1111();
            da1111.comporEntidade(da111, lancamentoEntrada.getAb40ByAb49natvalor(), valor.absolute());

            // liquidez
            liquidez = new Da112();
            tipoDocumento = lancamentoEntrada.getAb15();
            liquidez.comporEntidade(da11, (tipoDocumento == null) ? 0 : tipoDocumento.getAb15liquidez().intValue(),
                    tipoDocumento, 0, dataMovimento, dataMovimento, valor.absolute(), null, null,
                    null, null, null, null, null, null);

            da11Bo.gravaLancamento(da11);

            // The commit comes only after both entries are saved, so a failure on the second save
            // also undoes the first.
            RootDAO.commit(ptm);
        } catch (Exception e) {
            RootDAO.rollback(ptm);
            throw e;
        } finally {
            RootDAO.closeSession(ptm);
        }
    }
}
