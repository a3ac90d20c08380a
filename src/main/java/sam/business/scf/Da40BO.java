/*
 * Manages advance records (Da40): saving them after a period check, deleting them after clearing
 * the links that point at them, and computing their balances. Each write runs in one transaction
 * that is opened with openTransaction, committed through RootDAO.commit, rolled back on any
 * exception and closed in finally. The balance methods only read data. calcularSaldo adds
 * calcularAdiantamentos to calcularAmortizacoes, and calcularSaldoAnterior picks one or both of
 * them through an indicator. Wherever signs depend on direction, da40tipo 0 takes one orientation
 * and any other value the mirrored one.
 */
package sam.business.scf;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.scf.Da40DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.exception.UniqueConstraintException;
import sam.vo.scf.Da02;
import sam.vo.scf.Da11;
import sam.vo.scf.Da40;
import sam.vo.srf.Ea01;

public class Da40BO extends ProcessoMultitec {

    /**
     * Every DAO is fetched from RootDAO.factory once, when the object is built, and reused by all
     * methods.
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
    private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
    private Da40DAO da40Dao = RootDAO.factory.getDa40DAO();
    private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();

    public Da40BO() {
    }

    /**
     * The SRF parameter CAMPOAMORTADIANT and the period dates are checked before any transaction
     * is opened, so either failure throws before the save is attempted.
     */
    public void gravarAdiantamento(Da40 adiantamento) throws Exception, ValidacaoException {
        Transaction session = null;

        try {
            Decimal campo = ab01Dao.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");
            if(campo == null) {
                throw new ValidacaoException("Necessário informar um valor válido para o parâmetro CAMPOAMORTADIANT do SRF.");
            }

            validarAdiantamento(adiantamento);

            session = super.openTransaction();

            session.beginTransaction();
            
            da40Dao.salvarEspecificoBOAdiantamento(adiantamento);

            RootDAO.commit(session);
        } catch(UniqueConstraintException e) {
            // Reached when the save breaks a unique constraint: the transaction is undone and the
            // error is rethrown as a plain "record already exists" validation. Any other exception
            // is rethrown unchanged after rollback.
            RootDAO.rollback(session);
            throw new ValidacaoException("Registro já existe.");
        } catch(Exception e) {
        	RootDAO.rollback(session);
            throw e;
        } finally {
        	RootDAO.closeSession(session);
        }
    }

    /**
     * Both period dates are required, and the end date may equal the start date but not come
     * before it. Example: dti on the 10th and dtf on the 9th throws for field da40dtf, while dti
     * equal to dtf passes.
     */
    private void validarAdiantamento(Da40 adiantamento) throws Exception, ValidacaoException {
        super.setMensagem("Validando adiantamento.");

        if(adiantamento.getDa40dti() == null || adiantamento.getDa40dtf() == null) {
            throw new ValidacaoCadastroException("Necessário informar o período de vigência.", "da40dti");
        }

        if(adiantamento.getDa40dtf().compareTo(adiantamento.getDa40dti()) < 0) {
            throw new ValidacaoCadastroException("A vigência final não pode ser menor que a vigência inicial.", "da40dtf");
        }
    }

    /**
     * Every link found to the advance is cleared first: Da02 documents, then Da11 entries, then
     * Ea01 documents. Only after that is the advance itself deleted. All of it shares one
     * transaction, so a failure at any step rolls back the unlinking as well.
     */
    public void excluirAdiantamento(Da40 adiantamento) throws Exception, ValidacaoException {
        Transaction session = null;

        try {
            session = super.openTransaction();
            session.beginTransaction();

            // Here the parameter is read inside the transaction, because the Ea01 query below
            // needs its value.
            Decimal campo = ab01Dao.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");
            if(campo == null) {
                throw new ValidacaoException("Necessário informar um valor válido para o parâmetro CAMPOAMORTADIANT do SRF.");
            }

            List<Da02> docs = da02Dao.findDoctosByAdiantamento(adiantamento.getDa40id());
            for(Da02 doc : docs) {
                doc.setDa40(null);

                da02Dao.salvarEspecificoBODocumento(doc);
            }

            List<Da11> lctos = da11Dao.findLctosByAdiantamento(adiantamento.getDa40id());
            for(Da11 lcto : lctos) {
                lcto.setDa40(null);

                da11Dao.salvarEspecificoBOLcto(lcto);
            }

            // The query gets whether da40tipo is 0 and the parameter value. Each row's ea01id is
            // then loaded one by one.
            ListResultSet docs2 = ea01Dao.findDocumentosByAdiantamento(adiantamento.getDa40id(), adiantamento.getDa40tipo().intValue() == 0, campo.intValue());
            for(int i = 0; i < docs2.size(); i++) {
                Ea01 doc2 = ea01Dao.get(docs2.getLong(i, "ea01id"), false);
                // Ids whose entity does not load are skipped instead of failing the deletion.
                if(doc2 == null) {
                    continue;
                }

                doc2.setDa40(null);
            }

            da40Dao.deleteEspecificoBOAdiantamento(adiantamento);

            RootDAO.commit(session);
        } catch(Exception e) {
        	RootDAO.rollback(session);
            throw e;
        } finally {
        	RootDAO.closeSession(session);
        }
    }

    /**
     * The id and Da40 overloads all end in calcularSaldo(Da40, Set); when get returns null the
     * result is zero.
     */
    public Decimal calcularSaldo(Long id) throws Exception {
        return calcularSaldo(da40Dao.get(id, false));
    }

    public Decimal calcularSaldo(Da40 adiantamento) throws Exception {
        return calcularSaldo(adiantamento, null);
    }

    /**
     * The balance is the signed advance total plus the signed amortization total, so amortizations
     * that reduce the advance come in already negative. Example: advances 800 and amortizations
     * -350 give 450. A null adiantamento returns zero without reading the parameter.
     */
    public Decimal calcularSaldo(Da40 adiantamento, Set<Long> pedidosReservados) throws Exception {
        try {
            Decimal total = new Decimal(0);
            if(adiantamento == null) {
                return total;
            }

            total = calcularAdiantamentos(adiantamento);
            total = total.sum(calcularAmortizacoes(adiantamento, pedidosReservados));

            return total;
        } catch(Exception e) {
            throw e;
        }
    }

    public Decimal calcularAmortizacoes(Long id) throws Exception {
        return calcularAmortizacoes(da40Dao.get(id, false), null, null);
    }

    public Decimal calcularAmortizacoes(Da40 adiantamento, Set<Long> pedidosReservados) throws Exception {
        return calcularAmortizacoes(adiantamento, null, pedidosReservados);
    }

    public Decimal calcularAmortizacoes(Long id, Date data_limite) throws Exception {
        return calcularAmortizacoes(da40Dao.get(id, false), data_limite, null);
    }

    /**
     * Starts at zero and adds signed sums. For da40tipo 0, Ea01 sums with flag true are subtracted
     * and those with flag false added, then come the order sums, then the Da02 sums with the same
     * pattern. Example: Ea01 true 300, false 50, Da02 true 100, false 0 and no order sums gives 0
     * - 300 + 50 - 100 + 0 = -350.
     */
    public Decimal calcularAmortizacoes(Da40 adiantamento, Date data_limite, Set<Long> pedidosReservados) throws Exception {
        try {
            // A null set becomes an empty one, so the size checks below never see null.
            if(pedidosReservados == null) {
                pedidosReservados = new HashSet<Long>();
            }

            Decimal total = new Decimal(0);
            if(adiantamento == null) {
                return total;
            }

            // The parameter is read only after the null check, so a missing advance returns zero
            // even when CAMPOAMORTADIANT is unset.
            Decimal campo = ab01Dao.findOneDecimalByCcp("CAMPOAMORTADIANT", "SRF");
            if(campo == null) {
                throw new ValidacaoException("Necessário informar um valor válido para o parâmetro CAMPOAMORTADIANT do SRF.");
            }

            if(adiantamento.getDa40tipo().intValue() == 0) {
                total = total.subtract(ea01Dao.somarAmortizacoes(adiantamento.getDa40id(), true, campo.intValue(), data_limite));
                total = total.sum(ea01Dao.somarAmortizacoes(adiantamento.getDa40id(), false, campo.intValue(), data_limite));

                // With no reserved orders, the order sum is subtracted and the invoiced-order sum
                // added back. With reserved orders, only the order sum computed with that set is
                // subtracted.
                if(pedidosReservados.size() == 0) {
                    total = total.subtract(ea01Dao.somarAmortizacoesPedidos(adiantamento.getDa40id(), true, campo.intValue(), data_limite, pedidosReservados));
                    total = total.sum(ea01Dao.somarAmortizacoesPedidosFaturados(adiantamento.getDa40id(), true, campo.intValue(), data_limite));

                } else {
                    total = total.subtract(ea01Dao.somarAmortizacoesPedidos(adiantamento.getDa40id(), true, campo.intValue(), data_limite, pedidosReservados));

                }

                total = total.subtract(da02Dao.somarAmortizacoes(adiantamento.getDa40id(), true, data_limite));
                total = total.sum(da02Dao.somarAmortizacoes(adiantamento.getDa40id(), false, data_limite));
            } else {
                // Mirror of the tipo-0 branch: every true/false flag is swapped, so the same
                // movements count with the opposite sign.
                total = total.subtract(ea01Dao.somarAmortizacoes(adiantamento.getDa40id(), false, campo.intValue(), data_limite));
                total = total.sum(ea01Dao.somarAmortizacoes(adiantamento.getDa40id(), true, campo.intValue(), data_limite));

                if(pedidosReservados.size() == 0) {
                    total = total.subtract(ea01Dao.somarAmortizacoesPedidos(adiantamento.getDa40id(), false, campo.intValue(), data_limite, pedidosReservados));
                    total = total.sum(ea01Dao.somarAmortizacoesPedidosFaturados(adiantamento.getDa40id(), false, campo.intValue(), data_limite));

                } else {
                    total = total.subtract(ea01Dao.somarAmortizacoesPedidos(adiantamento.getDa40id(), false, campo.intValue(), data_limite, pedidosReservados));

                }

                total = total.subtract(da02Dao.somarAmortizacoes(adiantamento.getDa40id(), false, data_limite));
                total = total.sum(da02Dao.somarAmortizacoes(adiantamento.getDa40id(), true, data_limite));
            }

            return total;
        } catch(Exception e) {
            throw e;
        }
    }

    public Decimal calcularAdiantamentos(Long id) throws Exception {
        return calcularAdiantamentos(da40Dao.get(id, false), null);
    }

    public Decimal calcularAdiantamentos(Da40 adiantamento) throws Exception {
        return calcularAdiantamentos(adiantamento, null);
    }

    public Decimal calcularAdiantamentos(Long id, Date data_limite) throws Exception {
        return calcularAdiantamentos(da40Dao.get(id, false), data_limite);
    }

    /**
     * For da40tipo 0 the result is the Da11 sum with flag true minus the one with flag false; for
     * other tipos it is false minus true. Example: true 1000 and false 200 give 800 for tipo 0 and
     * -800 otherwise. Unlike the amortizations, this does not need CAMPOAMORTADIANT.
     */
    public Decimal calcularAdiantamentos(Da40 adiantamento, Date data_limite) throws Exception {
        try {
            Decimal total = new Decimal(0);
            if(adiantamento == null) {
                return total;
            }

            if(adiantamento.getDa40tipo().intValue() == 0) {
                total = da11Dao.somarAdiantamentos(adiantamento.getDa40id(), true, data_limite);
                total = total.subtract(da11Dao.somarAdiantamentos(adiantamento.getDa40id(), false, data_limite));
            } else {
                total = da11Dao.somarAdiantamentos(adiantamento.getDa40id(), false, data_limite);
                total = total.subtract(da11Dao.somarAdiantamentos(adiantamento.getDa40id(), true, data_limite));
            }

            return total;
        } catch(Exception e) {
            throw e;
        }
    }

    public Decimal calcularSaldoAnterior(Long id, Date data_limite, int indicador) throws Exception {
        return calcularSaldoAnterior(da40Dao.get(id, false), data_limite, indicador);
    }

    /**
     * indicador picks the parts: 0 sums only advances, 1 only amortizations, and any other value
     * both. Example: advances 800 and amortizations -350 give 800, -350 and 450. Both parts are
     * limited by data_limite, and amortizations are computed without reserved orders.
     */
    public Decimal calcularSaldoAnterior(Da40 adiantamento, Date data_limite, int indicador) throws Exception {
        try {
            Decimal total = new Decimal(0);
            if(adiantamento == null) {
                return total;
            }

            Decimal adiantamentos = new Decimal(0);
            if(indicador != 1) {
                adiantamentos = calcularAdiantamentos(adiantamento, data_limite);
            }
            total = adiantamentos;

            Decimal amortizacoes = new Decimal(0);
            if(indicador != 0) {
                amortizacoes = calcularAmortizacoes(adiantamento, data_limite, null);
            }
            total = total.sum(amortizacoes);

            return total;
        } catch(Exception e) {
            throw e;
        }
    }



}
