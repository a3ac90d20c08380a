/*
 * Validates, saves, settles and deletes Da02 documents, with each public step opening its own
 * transaction that is rolled back and rethrown on failure. Saving fills defaults and runs
 * validaDocumento's rules on Ab49 codes, dates, entity, cost centers and natures, plus a budget
 * check picked by the TIPOORCAMENTO parameter. It then re-links Ab39 vouchers, may create one
 * bank-integration row, persists the document and adjusts a matching Db20 deposit. Settlement
 * either closes the whole document or splits it into an open remainder and a settled copy,
 * prorated by value, after gerarNaturezasJMED adds lines for interest, fine, charges and discount.
 * Deletion checks the lock date, detaches or removes rows pointing at the document, and reverses
 * the deposit and vouchers before the delete.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab39BO;
import sam.business.scc.Dc04BO;
import sam.business.sco.SCOBO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.cgs.Ab812DAO;
import sam.dao.cgs.Ab81DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da025DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da304DAO;
import sam.dao.scn.Db20DAO;
import sam.dao.sco.Dd01DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.PersistSet;
import sam.types.exception.ForeingKeyConstraintException;
import sam.types.exception.UniqueConstraintException;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab20;
import cadastro.Ab39;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import cadastro.Ab81;
import cadastro.Ab812;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da022;
import sam.vo.scf.Da024;
import sam.vo.scf.Da025;
import sam.vo.scf.Da304;
import sam.vo.scf.Da40;
import sam.vo.scn.Db20;
import sam.vo.sco.Dd01;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea06;

/**
 * Extends ProcessoMultitec, which supplies openTransaction, setMensagem and the factory used to
 * reach the other BOs. The DAO fields and the two parameters below are read once when an instance
 * is built and are reused by every call on it.
 */
public class Da02BO extends ProcessoMultitec {
    private Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab39DAO ab39Dao = RootDAO.factory.getAb39DAO();
    private Ab81DAO ab81Dao = RootDAO.factory.getAb81DAO();
    private Ab812DAO ab812Dao = RootDAO.factory.getAb812DAO();
    private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
    private Da021DAO da021Dao = RootDAO.factory.getDa021DAO();
    private Da0211DAO da0211Dao = RootDAO.factory.getDa0211DAO();
    private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
    private Da025DAO da025Dao = RootDAO.factory.getDa025DAO();
    private Dd01DAO dd01Dao = RootDAO.factory.getDd01DAO();
    private Db20DAO db20Dao = RootDAO.factory.getDb20DAO();

    /**
     * Lock date read once at construction. A document whose relevant date is on or before it is
     * refused when saving with date checks on, and again on deletion. The relevant date is dtlcto
     * while quita is 0 and dtbaixa once quita is above 0.
     */
    private Date dataBloqDoc = this.ab01Dao.findOneDateByCcp("DATABLOQDOC", "SCF");
    /**
     * Must be non-null or gravaDocumentoFinanceiro refuses to start. Only the value 1 makes new
     * payable documents (rp 1) start unauthorized, with approver entries composed onto them.
     */
    private Decimal utilizaAutPgto = this.ab01Dao.findOneDecimalByCcp("AUTORIZPGTO", "SCF");
    /**
     * Budget-check mode. Mode 0 checks per cost center, mode 1 per cost center and nature, and
     * mode 2 per nature across the whole document; any other value runs no budget check. Each
     * check also needs ab49sco 1 on the document's Ab49.
     */
    private int tipoOrcamento;

    public Da02BO() {
        Decimal nroContr = this.ab01Dao.findOneDecimalByCcp("TIPOORCAMENTO", "SCO");
        // A missing TIPOORCAMENTO-SCO parameter yields mode 0, the per-cost-center check.
        this.tipoOrcamento = nroContr == null ? 0 : nroContr.intValue();
    }

    /**
     * Saves with the lock-date checks on and single-entity deposit handling. Commit, rollback and
     * session close for all three overloads happen in the three-argument form.
     */
    @Custom(projeto="Marijoias")
    public void gravaDocumentoFinanceiro(Da02 da02) throws Exception, ValidacaoException {
        gravaDocumentoFinanceiro(da02, true);
    }

    /**
     * Keeps multEntidade false. Passing validarDataBaixa false skips only the DATABLOQDOC
     * comparisons and the date-presence checks tied to them in validaDocumento;
     * baixarDocumentoAndAtualizaComissao does this for the remainder document.
     */
    public void gravaDocumentoFinanceiro(Da02 da02, boolean validarDataBaixa) throws Exception, ValidacaoException {
        gravaDocumentoFinanceiro(da02, validarDataBaixa, false);
    }

    /**
     * Defaults, validation, voucher handling, optional bank integration, the save and the deposit
     * update all run inside one transaction. baixarVales and criarIntegracaoBancaria each open a
     * transaction of their own while this one is active. A unique-key clash becomes a
     * ValidacaoException; any other exception is rethrown unchanged after rollback.
     */
    public void gravaDocumentoFinanceiro(Da02 da02, boolean validarDataBaixa, boolean multEntidade) throws Exception, ValidacaoException {
        Transaction trans = null;

        try {
            setMensagem("Iniciando gravação do documento financeiro");
            if (da02 == null)
                throw new ValidacaoException("Necessário informar o documento financeiro.");
            if (this.utilizaAutPgto == null)
                throw new ValidacaoException("Necessário informar o conteúdo do parâmetro AUTORIZPGTO-SCF.");

            trans = super.openTransaction();
            trans.beginTransaction();

            // Runs only for a new document, one without an id. The original due date dtvctoo is
            // copied from dtvctor and the authorization flag is set here once; later saves leave
            // both as they are.
            if (da02.getDa02id() == null) {
                da02.setDa02dtvctoo(da02.getDa02dtvctor());

                // Example: a payable document (rp 1) with AUTORIZPGTO 1 gets pgtoautoriz 0 and one
                // Da024 composed per user returned for DOCFINAPAGAR. A receivable, or AUTORIZPGTO
                // of any other value, is marked authorized (1) at once.
                if (da02.getDa02rp().intValue() == 1 && this.utilizaAutPgto.intValue() == 1) {
                    da02.setDa02pgtoautoriz(Integer.valueOf(0));
                    criarAprovadores(da02);
                } else {
                    da02.setDa02pgtoautoriz(Integer.valueOf(1));
                }
            }
            // A null or empty series or installment is set to "0" before validation. The deposit
            // lookup and the error messages built later therefore always receive a value for both.
            if (da02.getDa02serie() == null || da02.getDa02serie().length() == 0) {
                da02.setDa02serie("0");
            }
            if (da02.getDa02parcela() == null || da02.getDa02parcela().length() == 0) {
                da02.setDa02parcela("0");
            }

            // Order matters here. Validation can negate the discounts, set spcenv and clear Da11,
            // and baixarVales and the save must see the document after those changes.
            validaDocumento(da02, validarDataBaixa);
            baixarVales(da02);

            // Stamps the last-change information on every save, whether the document is new or
            // existing.
            da02.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());
            // criarIntegracaoBancaria still returns without doing anything for payables, for
            // settled documents and for documents that already hold Da022 rows.
            if (da02.getAb45() != null) {
                criarIntegracaoBancaria(da02);
            }
            this.da02Dao.salvarEspecificoBODocumento(da02);

            // Called with deletar false, so it only recomputes or raises a matching Db20 deposit,
            // and only for receivables (rp 0).
            atualizaDepositoReserva(da02, false, multEntidade);
            trans.commit();
        } catch (UniqueConstraintException e) {
            RootDAO.rollback(trans);
            // Rebuilds the error from the document's number, series, installment, quita and entity
            // code, plus the constraint name, so the user can see which key was repeated.
            throw new ValidacaoException("Documento Financeiro Número: " + da02
                    .getDa02num() + ", Série: " + da02.getDa02serie() + ", Parcela: " + da02.getDa02parcela() + ", Quita: " + da02
                    .getDa02quita() + " e Entidade: " + da02.getAb80ByDa02ent().getAb80codigo() + " já existe. " + e
                    .getConstraintName());
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            // Closes the session on every path, after a commit as well as after a rollback.
            RootDAO.closeSession(trans);
        }
    }

    /**
     * Composes one Da024 onto da02 for each user returned by findUserByAprovacao for DOCFINAPAGAR,
     * passing null as the third argument. Nothing is saved directly in this method.
     */
    public void criarAprovadores(Da02 da02) {
        for (Aa30 aa30 : this.aa30Dao.findUserByAprovacao("DOCFINAPAGAR")) {
            (new Da024()).comporEntidade(da02, aa30, null);
        }
    }

    /**
     * Adjusts the Db20 found by the document's entity, type, number, series and installment,
     * whatever its quita. deletar tells a save from a delete. multEntidade chooses between adding
     * this document's valor and recomputing from the settled documents of the same key.
     */
    private void atualizaDepositoReserva(Da02 da02, boolean deletar, boolean multEntidade) throws Exception {
        // Payable documents never touch a deposit, and the method also returns when no Db20
        // matches.
        if (!da02.getDa02rp().equals(Integer.valueOf(0))) {
            return;
        }
        Db20 da = this.db20Dao.findByChaveDocFinExcetoQuita(da02.getAb80ByDa02ent().getAb80id(), da02.getAb15().getAb15id(),
                da02.getDa02num(), da02.getDa02serie(), da02.getDa02parcela());
        if (da == null) {
            return;
        }
        if (!deletar) {
            if (multEntidade) {
                // Adds valor to the current deposit and drops the Db20's link to any Da02.
                da.setDb20deposito(da.getDb20deposito().sum(da02.getDa02valor()));
                da.setDa02(null);
            } else {
                // Replaces the deposit with the sum returned for documents of this key that have
                // quita above zero.
                da.setDb20deposito(this.da02Dao.findSomaDocsByUKComQuitaMaiorQueZero(da02.getAb80ByDa02ent().getAb80id(), da02
                        .getAb15().getAb15id(), da02.getDa02num(), da02.getDa02serie(), da02.getDa02parcela()));
            }
            this.db20Dao.saveOrUpdate(da);
        } else {
            // Deleting the very document the Db20 points to: the link is removed, and the deposit
            // is either raised by this document's valor (multEntidade) or reset to zero.
            if (da.getDa02() != null && da.getDa02().getDa02id().equals(da02.getDa02id())) {
                if (multEntidade) {
                    da.setDb20deposito(da.getDb20deposito().sum(da02.getDa02valor()));
                } else {
                    da.setDb20deposito(new Decimal(0));
                }
                da.setDa02(null);
            } else {
                // Every other delete recomputes the settled sum. When the document being deleted
                // is itself settled, its liquidoq is taken out. Example: a sum of 500.00 with
                // liquidoq 200.00 on quita 1 leaves a deposit of 300.00.
                Decimal dep = this.da02Dao.findSomaDocsByUKComQuitaMaiorQueZero(da02
                        .getAb80ByDa02ent().getAb80id(), da02.getAb15().getAb15id(), da02.getDa02num(), da02
                        .getDa02serie(), da02.getDa02parcela());
                if (da02.getDa02quita().compareTo(Integer.valueOf(0)) > 0) {
                    dep = dep.subtract(da02.getDa02liquidoq());
                }
                da.setDb20deposito(dep);
            }
            this.db20Dao.saveOrUpdate(da);
        }
    }

    /**
     * Throws ValidacaoCadastroException, tagged with the offending field name, at the first rule
     * that fails; most messages end with msgDoc. It also changes the document: discounts are made
     * negative, spcenv is set, and Da11 is cleared while unsettled. The main body runs only for
     * ab49oper other than 6 and 7, which are refused at the very end.
     */
    private void validaDocumento(Da02 da02, boolean validarDataBaixa) throws ValidacaoCadastroException {
        setMensagem("Validando os dados do documento");
        String msgDoc = " Documento: " + da02.getDa02num() + ", Parcela: " + da02.getDa02parcela() + ", Quita: " + da02
                .getDa02quita() + ".";

        // valor must be above zero, quita may not exceed 999, and number must be present and
        // positive; a negative quita is not stopped here.
        if (da02.getDa02valor().compareTo(new Decimal(0)) <= 0) {
            throw new ValidacaoCadastroException("O valor do documento deve ser maior que zero." + msgDoc, "da02valor");
        }
        if (da02.getDa02quita().intValue() > 999) {
            throw new ValidacaoCadastroException("A quita não pode ser maior que 999." + msgDoc, "da02quita");
        }
        if (da02.getDa02num() == null || da02.getDa02num().intValue() <= 0)
            throw new ValidacaoCadastroException("O número do documento deve ser maior que zero." + msgDoc, "da02num");
        Ab49 cod = da02.getAb49();
        if (cod == null) {
            throw new ValidacaoCadastroException("O código de lançamento financeiro não foi informado." + msgDoc, "da02oper");
        }
        // Receivables (rp 0) accept only the even ab49oper values 0 to 10, and payables (rp 1)
        // only the odd values 1 to 11. Example: rp 0 with ab49oper 3 fails the first test, while
        // rp 1 with 3 passes the second.
        if (da02.getDa02rp().intValue() == 0 && cod
                .getAb49oper().intValue() != 0 && cod
                .getAb49oper().intValue() != 2 && cod
                .getAb49oper().intValue() != 4 && cod
                .getAb49oper().intValue() != 6 && cod
                .getAb49oper().intValue() != 8 && cod
                .getAb49oper().intValue() != 10) {
            throw new ValidacaoCadastroException("O código de lançamento informado é referente a pagamento e o documento é de recebimento.", "da02oper");
        }
        if (da02.getDa02rp().intValue() == 1 && cod
                .getAb49oper().intValue() != 1 && cod
                .getAb49oper().intValue() != 3 && cod
                .getAb49oper().intValue() != 5 && cod
                .getAb49oper().intValue() != 7 && cod
                .getAb49oper().intValue() != 9 && cod
                .getAb49oper().intValue() != 11) {
            throw new ValidacaoCadastroException("O código de lançamento informado é referente a recebimento e o documento é de pagamento.", "da02oper");
        }
        // ab49oper 6 and 7 skip everything below and fall through to the final else, where they
        // are rejected.
        if (cod.getAb49oper().intValue() != 6 && cod
                .getAb49oper().intValue() != 7) {
            // An unsettled document (quita 0) needs ab49oper 0 or 1. A settled document needs 2 to
            // 5 or 8 to 11.
            if (da02.getDa02quita().intValue() == 0) {
                if (cod.getAb49oper().intValue() != 0 && cod
                        .getAb49oper().intValue() != 1) {
                    throw new ValidacaoCadastroException("A operação do código de lançamento informado é incompatível com documento a realizar." + msgDoc, "da02oper");
                }
            } else if (cod.getAb49oper().intValue() != 2 && cod
                    .getAb49oper().intValue() != 3 && cod
                    .getAb49oper().intValue() != 4 && cod
                    .getAb49oper().intValue() != 5 && cod
                    .getAb49oper().intValue() != 8 && cod
                    .getAb49oper().intValue() != 9 && cod
                    .getAb49oper().intValue() != 10 && cod
                    .getAb49oper().intValue() != 11) {
                throw new ValidacaoCadastroException("A operação do código de lançamento informado é incompatível com documento realizado." + msgDoc, "da02oper");
            }

            // ab49oper 8 to 11 require a Da40 on the document, and every other code forbids one.
            if (cod.getAb49oper().intValue() == 8 || cod
                    .getAb49oper().intValue() == 9 || cod
                    .getAb49oper().intValue() == 10 || cod
                    .getAb49oper().intValue() == 11) {
                if (da02.getDa40() == null) {
                    throw new ValidacaoCadastroException("O documento é referente a adiantamento de valor, portanto é necessário informar o adiantamento correspondente." + msgDoc, "da02adiant");
                }
            } else if (da02.getDa40() != null) {
                throw new ValidacaoCadastroException("Foi informado um adiantamento de valor, porém o documento não se refere a adiantamento." + msgDoc, "da02adiant");
            }

            SimpleDateFormat sdfBloq = new SimpleDateFormat("dd/MM/yyyy");
            // Skipped when validarDataBaixa is false. An unsettled document is judged by dtlcto. A
            // settled one must carry both dtbaixa and dtpgto and is judged by dtbaixa. The date
            // must fall strictly after DATABLOQDOC, so a date equal to it is refused.
            if (validarDataBaixa) {
                if (da02.getDa02quita().intValue() == 0) {
                    if (da02.getDa02dtlcto().compareTo(this.dataBloqDoc) <= 0) {
                        throw new ValidacaoCadastroException("A data de lançamento do documento deve ser maior que: " + sdfBloq.format(this.dataBloqDoc), "da02dtemis");
                    }
                } else {
                    if (da02.getDa02dtbaixa() == null) {
                        throw new ValidacaoCadastroException("Necessário informar a data de baixa do documento.", "da02dtbaixa");
                    }
                    if (da02.getDa02dtpgto() == null) {
                        throw new ValidacaoCadastroException("Necessário informar a data de pagamento do documento.", "da02dtbaixa");
                    }
                    if (da02.getDa02dtbaixa().compareTo(this.dataBloqDoc) <= 0) {
                        throw new ValidacaoCadastroException("A data de baixa do documento deve ser maior que: " + sdfBloq.format(this.dataBloqDoc), "da02dtbaixa");
                    }
                }

            }

            // Discounts are kept as negative numbers, so a positive desconto or descontoq is
            // flipped in place; 15.00 becomes -15.00. The absolute desconto must then stay
            // strictly below valor.
            if (da02.getDa02desconto().compareTo(0.0D) > 0) {
                da02.setDa02desconto(da02.getDa02desconto().negative());
            }
            if (da02.getDa02descontoq().compareTo(0.0D) > 0) {
                da02.setDa02descontoq(da02.getDa02descontoq().negative());
            }

            if (da02.getDa02desconto().absolute().compareTo(da02.getDa02valor()) >= 0) {
                throw new ValidacaoCadastroException("O valor de desconto não pode ser maior ou igual ao valor do documento." + msgDoc, "da02desconto");
            }

            // A settled document (quita above 0) may not be flagged as a forecast (prev 1).
            if (da02.getDa02quita().intValue() > 0 && da02.getDa02prev().intValue() == 1) {
                throw new ValidacaoCadastroException("Documento quitado não pode ser caracterizado como previsão." + msgDoc);
            }

            if (da02.getAb02() == null) {
                throw new ValidacaoCadastroException("Necessário informar o portador." + msgDoc, "da02port");
            }
            if (da02.getAb19() == null) {
                throw new ValidacaoCadastroException("Necessário informar a operação." + msgDoc, "da02oper");
            }
            if (da02.getAb15() == null) {
                throw new ValidacaoCadastroException("Necessário informar o tipo do documento." + msgDoc, "da02tipo");
            }

            // The entity must be present and must be active at the issue date: either it has no
            // ab80di, or dtemis comes before ab80di. It must also be a client for receivables, and
            // a supplier or representative for any other rp.
            Ab80 ab = da02.getAb80ByDa02ent();
            if (ab == null)
                throw new ValidacaoCadastroException("Necessário informar a entidade ou a mesma está inativa." + msgDoc, "da02ent");
            if (ab.getAb80di() != null && da02.getDa02dtemis().compareTo(ab.getAb80di()) >= 0) {
                throw new ValidacaoCadastroException("A entidade " + ab.getAb80codigo() + " está inativa desde " + (new SimpleDateFormat("dd/MM/yyyy"))
                        .format(ab.getAb80di()) + ". " + msgDoc, "da02ent");
            }
            if (da02.getDa02rp().intValue() == 0) {
                if (ab.getAb80cli().intValue() == 0) {
                    throw new ValidacaoCadastroException("A entidade " + ab.getAb80codigo() + " deve estar caracterizada como cliente." + msgDoc, "da02ent");
                }
            }
            else if (ab.getAb80for().intValue() == 0 && ab
                    .getAb80rep().intValue() == 0) {
                throw new ValidacaoCadastroException("A entidade " + ab.getAb80codigo() + " deve estar caracterizada como fornecedor ou representante." + msgDoc, "da02ent");
            }

            // spcenv becomes 0 for forecasts or when the entity's Aa80 has aa80spc 0, and 1 for a
            // new document. It becomes 3 when an existing document was at 2 and verificaAlteracao
            // reports a change. In every other case the stored value is kept.
            if (da02.getDa02prev().intValue() == 1 || ab.getAa80().getAa80spc().intValue() == 0) {
                da02.setDa02spcenv(Integer.valueOf(0));
            } else if (da02.getDa02id() == null) {
                da02.setDa02spcenv(Integer.valueOf(1));
            } else if (da02.getDa02spcenv().intValue() == 2 &&
                    verificaAlteracao(da02)) {
                da02.setDa02spcenv(Integer.valueOf(3));
            }

            if (da02.getDa02valor().compareTo(0.0D) == 0) {
                throw new ValidacaoCadastroException("O valor do documento financeiro deve ser maior que zero." + msgDoc, "da02valor");
            }
            // The settlement fields go together. With neither dtpgto nor dtbaixa, quita must be 0.
            // With either date present, both dates, a non-zero valorq, a non-zero liquidoq and a
            // non-zero quita are all required.
            if (da02.getDa02dtpgto() == null && da02.getDa02dtbaixa() == null) {
                if (da02.getDa02quita().intValue() > 0) {
                    throw new ValidacaoCadastroException("O valor da quita deve ser zero." + msgDoc, "da02quita");
                }
            }
            else {
                if (da02.getDa02dtpgto() == null) {
                    throw new ValidacaoCadastroException("Necessário informar a data de pagamento." + msgDoc, "da02dtpgto");
                }
                if (da02.getDa02dtbaixa() == null) {
                    throw new ValidacaoCadastroException("Necessário informar a data da baixa." + msgDoc, "da02dtbaixa");
                }
                if (da02.getDa02valorq().compareTo(0.0D) == 0) {
                    throw new ValidacaoCadastroException("Necessário informar o valor quitado." + msgDoc, "da02valorq");
                }
                if (da02.getDa02liquidoq().compareTo(0.0D) == 0) {
                    throw new ValidacaoCadastroException("O valor líquido deve ser diferente de zero." + msgDoc, "da02valorq");
                }
                if (da02.getDa02quita().intValue() == 0) {
                    throw new ValidacaoCadastroException("O valor da quita deve ser diferente de zero." + msgDoc, "da02quita");
                }
            }

            // dtbaixa may not come before dtpgto. The block above guarantees dtpgto is non-null
            // whenever dtbaixa is set.
            if ((da02.getDa02dtbaixa() != null) &&
                    (da02.getDa02dtbaixa().compareTo(da02.getDa02dtpgto()) < 0)) {
                throw new ValidacaoCadastroException("Data da baixa não pode ser menor que a data de pagamento." + msgDoc, "da02dtbaixa");
            }

            // Unsettled documents lose any Da11 link.
            if (da02.getDa02quita().intValue() == 0) {
                da02.setDa11(null);
            }

            setMensagem("Validando os centros de custo");
            // Each cost center line must name an Ab20 whose code has at least 7 characters and
            // which is active at the issue date, must appear only once, and must have a non-zero
            // value. Its natures must be unique, non-zero and sum to the line value. cc
            // accumulates the line values for the total check after the loop.
            if (da02.getDa021s() == null || da02.getDa021s().size() <= 0) {
                throw new ValidacaoCadastroException("Necessário informar ao menos um centro de custo." + msgDoc, "da021s");
            }

            Decimal cc = new Decimal(0);
            Set verifica = new HashSet();
            Iterator ita = da02.getDa021s().iterator();

            while (ita.hasNext()) {
                Da021 ccAux = (Da021)ita.next();
                if (ccAux.getAb20() == null) {
                    throw new ValidacaoCadastroException("O centro de custo não foi informado." + msgDoc, "da021s");
                }
                String ab20cod = ccAux.getAb20().getAb20codigo();
                // Codes shorter than 7 characters are treated as groups and refused; a 5-character
                // code fails and a 7-character code passes.
                if (ab20cod.length() < 7) {
                    throw new ValidacaoCadastroException("O centro de custo " + ab20cod + " não pode ser grupo." + msgDoc, "da021s");
                }
                if (ccAux.getAb20().getAb20di() != null && da02
                        .getDa02dtemis().compareTo(ccAux.getAb20().getAb20di()) >= 0) {
                    throw new ValidacaoCadastroException("O centro de custo " + ab20cod + " está inativo desde " + (new SimpleDateFormat("dd/MM/yyyy"))
                            .format(ccAux.getAb20().getAb20di()) + ". " + msgDoc, "da021s");
                }
                // The set holds the codes already seen, so a second line with the same Ab20 code
                // drops to the final else and is rejected.
                if (verifica.size() <= 0 || !verifica.contains(ab20cod)) {
                    if (ccAux.getDa021valor().compareTo(0.0D) == 0) {
                        throw new ValidacaoCadastroException("Valor do centro de custo não pode ser zero." + msgDoc, "da021s");
                    }
                    cc = cc.sum(ccAux.getDa021valor());
                    verifica.add(ab20cod);

                    // Mode 0 checks the budget for this cost center line, but only when both
                    // ab49sco and the cost center's ab20sco are 1. Mode 1 checks happen per nature
                    // further down.
                    if (cod.getAb49sco().intValue() == 1 && this.tipoOrcamento < 2 && ccAux
                            .getAb20().getAb20sco().intValue() == 1) {
                        if (this.tipoOrcamento == 0) {
                            verificarOrcamentoByCCusto(ccAux);
                        }

                    }

                    setMensagem("Validando as naturezas");
                    // A new set is built for each cost center, so a nature may repeat under
                    // different cost centers but not twice under the same one.
                    Set verificaNatureza = new HashSet();
                    if (ccAux.getDa0211s() != null && ccAux.getDa0211s().size() > 0) {
                        Decimal nat = new Decimal(0);
                        Iterator itn = ccAux.getDa0211s().iterator();

                        while (itn.hasNext()) {
                            Da0211 natAux = (Da0211)itn.next();
                            if (natAux.getAb40() == null) {
                                throw new ValidacaoCadastroException("A natureza não foi informada." + msgDoc, "da0211s");
                            }
                            // A nature counts as inactive from its ab40di onward, the same rule
                            // used for the entity and the cost center.
                            if (natAux.getAb40().getAb40di() != null && da02
                                    .getDa02dtemis().compareTo(natAux.getAb40().getAb40di()) >= 0) {
                                throw new ValidacaoCadastroException("A natureza " + natAux.getAb40().getAb40codigo() + " está inativa desde " + (
                                        new SimpleDateFormat("dd/MM/yyyy")).format(natAux.getAb40().getAb40di()) + ". " + msgDoc, "da0211s");
                            }

                            String natCod = natAux.getAb40().getAb40codigo();
                            if (verificaNatureza.size() <= 0 || !verificaNatureza.contains(natCod)) {

                                verificaNatureza.add(natCod);

                                if (natAux.getDa0211valor().compareTo(0.0D) == 0) {
                                    throw new ValidacaoCadastroException("Valor da natureza não pode ser zero." + msgDoc, "da0211s");
                                }
                                nat = nat.sum(natAux.getDa0211valor());

                                // Mode 1 checks the budget for this nature, but only when ab49sco
                                // and the nature's ab40sco are both 1; the cost center's flag is
                                // not consulted here.
                                if (this.tipoOrcamento == 1 && cod
                                        .getAb49sco().intValue() == 1 && natAux
                                        .getAb40().getAb40sco().intValue() == 1) {
                                    verificarOrcamentoByCCustoAndNatureza(natAux);
                                }

                            }
                            else
                            {
                                throw new ValidacaoCadastroException("Existem naturezas repetidas." + msgDoc, "da0211s");
                            }

                        }
                        // The natures must add up exactly to their cost center line. Example: a
                        // line of 100.00 passes with natures of 60.00 and 40.00, and is refused
                        // with 60.00 and 30.00.
                        if (ccAux.getDa021valor().compareTo(nat) != 0) {
                            throw new ValidacaoCadastroException("A soma dos valores das naturezas referentes ao centro de custo: " + ab20cod + " deve ser igual a " + ccAux
                                    .getDa021valor() + "." + msgDoc, "da0211s");
                        }

                    } else {
                        throw new ValidacaoCadastroException("Necessário informar ao menos uma natureza." + msgDoc, "da0211s");
                    }
                }
                else
                {
                    throw new ValidacaoCadastroException("Existem centros de custo repetidos." + msgDoc, "da021s");
                }

            }
            // The cost center total must equal valor while dtpgto is empty, and liquidoq once
            // dtpgto is set. Example: valor 1000.00 paid with liquidoq 980.00 needs cost centers
            // summing to 980.00.
            if (da02.getDa02dtpgto() == null) {
                if (da02.getDa02valor().compareTo(cc) != 0) {
                    throw new ValidacaoCadastroException("A soma dos valores dos centros de custo deve ser igual a " + da02
                            .getDa02valor() + "." + msgDoc, "da021s");
                }
            }
            else if (da02.getDa02liquidoq().compareTo(cc) != 0) {
                throw new ValidacaoCadastroException("A soma dos valores dos centros de custo deve ser igual a " + da02
                        .getDa02liquidoq() + "." + msgDoc, "da021s");
            }

            // Mode 2 runs once for the whole document, and only after every line has passed the
            // checks above.
            if (this.tipoOrcamento == 2 && cod.getAb49sco().intValue() == 1) {
                verificarOrcamentoByNatureza(da02);
            }
        }
        else
        {
            throw new ValidacaoCadastroException("A operação do código de lançamento informado é referente a conta corrente e não pode ser vinculado a um documento." + msgDoc, "da02oper");
        }
    }

    /**
     * Loads the stored document by id and reports a change in dtvcton or valor, or in dtpgto when
     * it was set where it had been empty or moved to another date. A payment date removed in the
     * new version does not count as a change.
     */
    private boolean verificaAlteracao(Da02 da02) {
        Da02 base = this.da02Dao.get(da02.getDa02id(), false);
        if (base.getDa02dtvcton().compareTo(da02.getDa02dtvcton()) != 0) {
            return true;
        }
        if (base.getDa02dtpgto() == null) {
            if (da02.getDa02dtpgto() != null) {
                return true;
            }
        }
        else if (da02.getDa02dtpgto() != null && base
                .getDa02dtpgto().compareTo(da02.getDa02dtpgto()) != 0) {
            return true;
        }

        if (base.getDa02valor().compareTo(da02.getDa02valor()) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Needs a Dd01 for the parent document's dtvcton and this cost center, and throws when none
     * exists. It then works out how much new budget the line uses and tests a non-zero amount
     * against SCOBO's valorDisponivel. It returns true whenever it does not throw.
     */
    private boolean verificarOrcamentoByCCusto(Da021 cc) {
        SCOBO scobo = ProcessoMultitec.factory.getSCOBO();
        Dd01 orc = this.dd01Dao.findOrcamentoByCCustoORCCAndNatureza(cc.getDa02().getDa02dtvcton(), cc.getAb20().getAb20id());
        if (orc == null) {
            throw new ValidacaoException("Não foi encontrado orçamento para o centro de custo " + cc.getAb20().getAb20codigo() + ".");
        }
        Decimal aux = new Decimal(0);

        if (cc.getDa021id() == null) {
            aux = cc.getDa021valor();
        } else {

            Da021 base = this.da021Dao.get(cc.getDa021id(), false);
            if (!cc.getAb20().getAb20id().equals(base.getAb20().getAb20id())) {
                aux = cc.getDa021valor();
            }
            else if (cc.getDa021valor().compareTo(base.getDa021valor()) > 0) {
                aux = cc.getDa021valor().subtract(base.getDa021valor());
            }

            // When the due date has moved, the stored date's Dd01 is looked up again. If it is
            // missing or differs from the current one, the line's whole value is charged to the
            // new Dd01.
            if (base.getDa02().getDa02dtvcton().compareTo(cc.getDa02().getDa02dtvcton()) != 0) {

                Dd01 aux2 = this.dd01Dao.findOrcamentoByCCustoORCCAndNatureza(base.getDa02().getDa02dtvcton(), cc
                        .getAb20().getAb20id());
                if (aux2 == null || !orc.getDd01id().equals(aux2.getDd01id())) {
                    aux = cc.getDa021valor();
                }
            }

        }

        if (aux.compareTo(0.0D) != 0) {
            // The line is refused when row 0's valorDisponivel is below the amount needed; an
            // available amount equal to it is enough.
            if (scobo.obterVerbasOrcamentariaByCCusto((orc == null) ? null : orc.getDd01id(), aux)
                    .getValorDecimal(0, "valorDisponivel").compareTo(aux) < 0) {
                throw new ValidacaoCadastroException("O orçamento para centro de custo: " + cc.getAb20().getAb20codigo() + " não cobre este documento.");
            }
        }

        return true;
    }

    /**
     * Applies the same incremental rule as verificarOrcamentoByCCusto, but to one nature line. The
     * Dd01 still comes from the parent cost center and document due date, the stored Da0211 is
     * compared by Ab40 id and value, and availability is asked for that Dd01 and nature.
     */
    private boolean verificarOrcamentoByCCustoAndNatureza(Da0211 natAux) {
        SCOBO scobo = ProcessoMultitec.factory.getSCOBO();

        Dd01 orc = this.dd01Dao.findOrcamentoByCCustoORCCAndNatureza(natAux.getDa021().getDa02().getDa02dtvcton(), natAux
                .getDa021().getAb20().getAb20id());
        if (orc == null) {
            throw new ValidacaoException("Não foi encontrado orçamento para o centro de custo " + natAux.getDa021().getAb20().getAb20codigo() + ".");
        }

        Decimal aux = new Decimal(0);

        if (natAux.getDa0211id() == null) {
            aux = natAux.getDa0211valor();
        } else {

            Da0211 base = this.da0211Dao.get(natAux.getDa0211id(), false);

            if (!natAux.getAb40().getAb40id().equals(base.getAb40().getAb40id())) {
                aux = natAux.getDa0211valor();
            }
            else if (natAux.getDa0211valor().compareTo(base.getDa0211valor()) > 0) {
                aux = natAux.getDa0211valor().subtract(base.getDa0211valor());
            }

            if (base.getDa021().getDa02().getDa02dtvcton().compareTo(natAux.getDa021().getDa02().getDa02dtvcton()) != 0) {

                Dd01 aux2 = this.dd01Dao.findOrcamentoByCCustoORCCAndNatureza(base.getDa021().getDa02().getDa02dtvcton(), natAux
                        .getDa021().getAb20().getAb20id());
                if (aux2 == null || !orc.getDd01id().equals(aux2.getDd01id())) {
                    aux = natAux.getDa0211valor();
                }
            }

        }

        if (aux.compareTo(0.0D) != 0) {
            if (scobo.obterVerbasOrcamentariaByCCustoAndNatureza(orc, natAux.getAb40(), aux)
                    .getValorDecimal(0, "valorDisponivel").compareTo(aux) < 0) {
                throw new ValidacaoCadastroException("O orçamento para centro de custo: " + natAux.getDa021().getAb20().getAb20codigo() + " e natureza: " + natAux.getAb40().getAb40codigo() + " não cobre este documento.");
            }
        }

        return true;
    }

    /**
     * Whole-document check for mode 2. It returns true at once when ab49sco is 0 or when no nature
     * has ab40sco 1. Otherwise it needs a Dd01 for dtvcton, totals per nature the new budget each
     * line uses, and tests each total against SCOBO's valorDisponivel.
     */
    private boolean verificarOrcamentoByNatureza(Da02 da02) {
        SCOBO scobo = ProcessoMultitec.factory.getSCOBO();
        if (da02.getAb49().getAb49sco().intValue() == 0) {
            return true;
        }

        boolean verificar = false;
        // This first pass only decides whether any nature is flagged, so a document with no
        // flagged nature never needs a Dd01.
        Iterator ite = da02.getDa021s().iterator();
        while (ite.hasNext()) {
            Da021 cc = (Da021)ite.next();
            Iterator item = cc.getDa0211s().iterator();
            while (item.hasNext()) {
                Da0211 nat = (Da0211)item.next();
                if (nat.getAb40().getAb40sco().intValue() == 1) {
                    verificar = true;
                }
            }
        }

        if (verificar) {
            Dd01 orc = this.dd01Dao.findOrcamentoByNatureza(da02.getDa02dtvcton());
            if (orc == null) {
                throw new ValidacaoException("Não foi encontrado orçamento para o período " + (new SimpleDateFormat("dd/MM/yyyy")).format(da02
                        .getDa02dtvcton()) + ".");
            }

            // Totals are kept per Ab40 key across all cost centers, so lines of the same nature
            // under different centers are checked as one sum. Example: new lines of 200.00 and
            // 150.00 give 350.00 to check.
            Map<Ab40, Decimal> aux = new HashMap<>();
            ite = da02.getDa021s().iterator();
            while (ite.hasNext()) {
                Da021 cc = (Da021)ite.next();
                Iterator item = cc.getDa0211s().iterator();
                while (item.hasNext()) {
                    Da0211 nat = (Da0211)item.next();
                    if (nat.getAb40().getAb40sco().intValue() != 0) {

                        if (nat.getDa0211id() == null) {
                            Decimal v = (aux.get(nat.getAb40()) == null) ? new Decimal(0) : aux.get(nat.getAb40());
                            aux.put(nat.getAb40(), v.sum(nat.getDa0211valor()));
                        }
                        else {

                            // An existing line adds only its increase. It adds its full value if
                            // its nature changed or its due date leads to another Dd01, and zero
                            // if its value stayed the same or dropped.
                            Da0211 original = this.da0211Dao.get(nat.getDa0211id(), false);
                            Decimal aux2 = new Decimal(0);

                            if (!nat.getAb40().getAb40id().equals(original.getAb40().getAb40id())) {
                                aux2 = nat.getDa0211valor();
                            }
                            else if (nat.getDa0211valor().compareTo(original.getDa0211valor()) > 0) {
                                aux2 = nat.getDa0211valor().subtract(original.getDa0211valor());
                            }

                            if (original.getDa021().getDa02().getDa02dtvcton().compareTo(nat.getDa021().getDa02().getDa02dtvcton()) != 0) {

                                Dd01 aux3 = this.dd01Dao.findOrcamentoByNatureza(original.getDa021().getDa02().getDa02dtvcton());
                                if (aux3 == null || !orc.getDd01id().equals(aux3.getDd01id())) {
                                    aux2 = nat.getDa0211valor();
                                }
                            }

                            Decimal v = (aux.get(nat.getAb40()) == null) ? new Decimal(0) : aux.get(nat.getAb40());
                            aux.put(nat.getAb40(), v.sum(aux2));
                        }
                    }
                }
            }

            for (Ab40 nat : aux.keySet()) {
                Decimal aux2 = aux.get(nat);
                // Natures whose total is zero skip the SCOBO query entirely.
                if (!aux2.equals(0.0D) && scobo.obterVerbasOrcamentariaByNatureza(orc, nat, aux2).getValorDecimal(0, "valorDisponivel").compareTo(aux2) < 0) {
                    throw new ValidacaoCadastroException("O orçamento para a natureza: " + nat.getAb40codigo() + " não cobre este documento.");
                }
            }
        }

        return true;
    }

    /**
     * Creates one bank-integration row, but only for a receivable (rp 0), unsettled document that
     * has an Ab45 and no Da022 yet; any other document returns before a transaction is opened.
     * SCF3001BO derives the next nossoNumero from the last one used for that Ab45, then computes
     * its check digit for gravarIntegracaoBancaria.
     */
    public void criarIntegracaoBancaria(Da02 da02) throws Exception, ValidacaoException {
        Transaction trans = null;
        try {
            if (da02 == null)
                return;
            if (da02.getAb45() == null)
                return;
            if (da02.getDa02rp().intValue() == 1)
                return;
            if (da02.getDa022s() != null && da02.getDa022s().size() > 0)
                return;
            if (da02.getDa02quita().intValue() > 0) {
                return;
            }
            trans = super.openTransaction();
            trans.beginTransaction();

            Ab45 banco = da02.getAb45();

            // The bank's pending movement is reused unless it was already sent. In that case, or
            // when there is none, the next movement number is taken.
            Integer mov = this.da022Dao.findMovimentoAEnviarByBco(banco.getAb45id(), true);
            if (mov != null && this.da022Dao.movimentoJaEnviado(mov, true)) {
                mov = null;
            }
            if (mov == null) {
                mov = this.da022Dao.findProximoMovimento(true);
            }

            SCF3001BO bo = ProcessoMultitec.factory.getSCF3001BO();
            Long nossoNumero = bo.gerarNossoNumero(this.da022Dao.findUltimoNossoNumero(banco.getAb45id(), true), banco, da02);
            String digitoVerificador = bo.gerarDigitoVerificador(banco, nossoNumero);

            // A single row at index 0, holding the columns named in the constructor string,
            // carries the document, the Ab45 history, nossoNumero and the check digit.
            MultiMap mm = new MultiMap("da02, historico, nossoNum, dv");
            mm.addRow();
            mm.setValueAt(da02, 0, "da02");
            mm.setValueAt(nossoNumero, 0, "nossoNum");
            mm.setValueAt(digitoVerificador, 0, "dv");
            mm.setValueAt(banco.getAb45historico(), 0, "historico");

            bo.gravarIntegracaoBancaria(mov, banco, mm);
            trans.commit();
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }

    /**
     * Re-links the Ab39 vouchers on the Da025 lines. Each Da025 of the stored document that
     * carries an Ab39 is deleted and its voucher reversed. Then each Da025 on the incoming
     * document that carries an Ab39 must find an open voucher by number; that voucher takes the
     * line's value and is settled with a note text.
     */
    private void baixarVales(Da02 da02) throws Exception, ValidacaoException {
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();
            Ab39BO ab39BO = ProcessoMultitec.factory.getAb39BO();

            // Holds the ids of the deleted Da025 rows. An incoming line that still carries one of
            // those ids has its id cleared and is saved again as a new row.
            Set aux = new HashSet();

            // The stored version is read by the incoming id before any change is made, so the
            // vouchers it held can be reversed first.
            Da02 da02Original = this.da02Dao.get(da02.getDa02id());
            Iterator<Da025> ite = da02Original.getDa025s().iterator();
            while (ite.hasNext()) {
                Da025 item = ite.next();
                Ab39 ab39 = item.getAb39();
                if (ab39 == null) {
                    continue;
                }

                aux.add(item.getDa025id());
                this.da025Dao.delete(item);
                ab39BO.estornarVale(ab39, null);
            }

            StringBuilder obs = new StringBuilder();
            // Builds the note passed to baixarVales. Example for rp 0: "Recebimento do documento
            // Núm:123 Parcela: 1".
            obs.append((da02.getDa02rp().intValue() == 0) ? "Recebimento " : "Pagamento ");
            obs.append("do documento Núm:" + da02.getDa02num());
            obs.append(" Parcela: " + da02.getDa02parcela());

            ite = da02.getDa025s().iterator();
            while (ite.hasNext()) {
                Da025 item = ite.next();
                Ab39 ab39 = item.getAb39();
                if (ab39 == null) {
                    continue;
                }
                Integer codigo = ab39.getAb39num();
                // The voucher is looked up by its number with 0 as the second key part. A null
                // result stops the whole save with a message naming the voucher number.
                Ab39 ab39Aux = this.ab39Dao.findByUniqueKey(codigo, 0);
                if (ab39Aux == null) {
                    throw new ValidacaoException("O vale " + codigo + " informado na tesouraria não foi encontrado ou já foi baixado por outro documento.");
                }

                ab39Aux.setAb39valor(item.getDa025valor());
                ab39BO.baixarVales(ab39Aux, (obs.length() > 0) ? obs.toString() : null);
                item.setAb39(ab39Aux);
                // The line now points to the voucher that was just settled before it is saved
                // again.
                if (aux.contains(item.getDa025id())) {
                    item.setDa025id(null);
                    this.da025Dao.saveOrUpdate(item);
                }
            }
            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }

    /**
     * Deletes with single-entity deposit handling.
     */
    public void excluirDocumentoFinanceiro(Da02 da) {
        excluirDocumentoFinanceiro(da, false);
    }

    /**
     * Runs as one transaction. It checks the lock date for non-forecast documents, detaches or
     * removes rows that point to the document, refuses documents with a completed bank
     * integration, reverses the deposit and the vouchers, and then deletes. Validation errors pass
     * through unchanged, and every other failure becomes a MultitecRuntimeException.
     */
    public void excluirDocumentoFinanceiro(Da02 da02, boolean multEntidade) {
        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();
            // Forecasts (prev 1) skip the lock date. Otherwise an unsettled document is judged by
            // dtlcto and a settled one by dtbaixa, and a date on or before DATABLOQDOC blocks
            // deletion.
            if (da02.getDa02prev().intValue() == 0) {
                if (da02.getDa02quita().intValue() == 0) {
                    if (da02.getDa02dtlcto().compareTo(this.dataBloqDoc) <= 0) {
                        throw new ValidacaoException("Documento financeiro bloqueado para exclusão.");
                    }
                }
                else if (da02.getDa02dtbaixa().compareTo(this.dataBloqDoc) <= 0) {
                    throw new ValidacaoException("Documento financeiro bloqueado para exclusão.");
                }

            }

            Ea013DAO ea013Dao = RootDAO.factory.getEa013DAO();
            // Ea013 rows are kept but lose their link to the document, while Ea06 rows are
            // deleted.
            for (Ea013 item : ea013Dao.findByDocFinanceiro(da02.getDa02id())) {
                item.setDa02(null);
                ea013Dao.saveOrUpdate(item);
            }

            Ea06DAO ea06Dao = RootDAO.factory.getEa06DAO();
            for (Ea06 item : ea06Dao.findByDocFinanceiro(da02.getDa02id())) {
                ea06Dao.delete(item);
            }

            Da304DAO da304Dao = RootDAO.factory.getDa304DAO();
            // A Da304 without an Ea01 is deleted, and one with an Ea01 only loses its link to the
            // document.
            Da304 da304 = da304Dao.findVctoByDocSCF(da02.getDa02id());
            if (da304 != null) {

                if (da304.getEa01() == null) {
                    da304Dao.delete(da304);
                } else {
                    da304.setDa02(null);
                    da304Dao.saveOrUpdate(da304);
                }
            }

            // Only documents that have Da022 lines are checked against the completed-integration
            // query.
            if (da02.getDa022s() != null && da02.getDa022s().size() > 0) {
                if (this.da022Dao.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id())) {
                    throw new ValidacaoException("Documento não pode ser excluído pois possui integração bancária aberta.");
                }
            }

            // The deposit and voucher reversals run before the delete, while the document's values
            // and Da025 lines are still in place.
            atualizaDepositoReserva(da02, true, multEntidade);

            estornarVales(da02, "Estorno efetuado pelo cancelamento do documento Núm:" + da02.getDa02num() + " Parcela: " + da02
                    .getDa02parcela() + ".");
            this.da02Dao.deleteEspecificoParaExclusaoDocumento(da02);
            RootDAO.commit(trans);
        } catch (ForeingKeyConstraintException e) {
            RootDAO.rollback(trans);
            // A foreign key error from any table other than Da201 is rolled back and reported
            // as a failed deletion.
            if (e.getTableName().equalsIgnoreCase("Da201"))
                throw new ValidacaoException("Documento não pode ser excluído pois consta em um movimento financeiro.", e);
            throw new MultitecRuntimeException("Erro ao excluir documento financeiro.", e);
        } catch (ValidacaoException e) {
            RootDAO.rollback(trans);
            throw e;
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw new MultitecRuntimeException("Erro ao excluir documento financeiro.", e);
        } finally {
            RootDAO.closeSession(trans);
        }
    }

    /**
     * Reverses the Ab39 of each Da025 line on the document using the given note. A document with
     * no lines returns before a transaction is opened.
     */
    private void estornarVales(Da02 da02, String obs) throws Exception, ValidacaoException {
        Transaction trans = null;
        try {
            if (da02.getDa025s() == null || da02.getDa025s().size() == 0) {
                return;
            }
            trans = super.openTransaction();
            trans.beginTransaction();

            Ab39BO ab39BO = ProcessoMultitec.factory.getAb39BO();
            Iterator<Da025> ite = da02.getDa025s().iterator();
            while (ite.hasNext()) {
                ab39BO.estornarVale(ite.next().getAb39(), obs);
            }
            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }

    /**
     * Settles an unsettled document by its valorq and returns the ids of the documents that ended
     * up settled. That is the document itself when valorq equals valor, or a new split-off copy
     * when valorq is smaller. Each document saved here also gets commission through Dc04BO.
     */
    public Set<Long> baixarDocumentoAndAtualizaComissao(Da02 da02) throws Exception {
        setMensagem("Baixando o documento financeiro do lançamento.");
        // Already settled documents (quita above 0) are refused before any transaction is opened.
        if (da02.getDa02quita().intValue() > 0) {
            throw new ValidacaoException("Documento: " + da02.getDa02num() + ", parcela: " + da02.getDa02parcela() + " já foi quitado.");
        }

        Da40BO da40BO = ProcessoMultitec.factory.getDa40BO();
        Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
        Set set = new HashSet();

        Transaction trans = null;
        try {
            trans = super.openTransaction();
            trans.beginTransaction();

            // An Ab49 with ab49docum 0 settles nothing, and the empty set is returned.
            if (da02.getAb49().getAb49docum().intValue() == 0) {
                return set;
            }

            Da40 adiantamento = da02.getDa40();
            // An advance that may not go negative (da40sdonegativo 0) must have a balance covering
            // valorq plus descontoq. Example: a balance of 500.00 with valorq 520.00 and descontoq
            // -30.00 needs 490.00 and passes.
            if (adiantamento != null && adiantamento
                    .getDa40sdonegativo().intValue() == 0) {
                Decimal saldo = da40BO.calcularSaldo(adiantamento.getDa40id());
                if (saldo.compareTo(da02.getDa02valorq().sum(da02.getDa02descontoq())) < 0) {
                    throw new ValidacaoException("O valor a amortizar não pode ser maior que o saldo do adiantamento " + adiantamento
                            .getDa40codigo() + ". Documento: " + da02.getDa02num() + ", parcela: " + da02.getDa02parcela() + " .");
                }
            }

            // Overpayment is refused: a valorq above valor cancels the whole settlement.
            if (da02.getDa02valorq().compareTo(da02.getDa02valor()) > 0) {
                throw new ValidacaoException("O valor " + ((da02.getDa02rp().intValue() == 0) ? "recebido" : "pago") + " é maior que o valor do documento: " + da02
                        .getDa02num() + ". Processo cancelado.");
            }

            // The next quita number for this entity, type, number, installment and series becomes
            // the quita of the settled document.
            Integer movimento = this.da02Dao.findProximaQuita(da02.getAb80ByDa02ent().getAb80id(), da02.getAb15().getAb15id(), da02.getDa02num(), da02.getDa02parcela(), da02.getDa02serie());

            // Full settlement: the document itself takes the new quita, gets its extra nature
            // lines and is saved with the default date checks.
            if (da02.getDa02valor().compareTo(da02.getDa02valorq()) == 0) {
                da02.setDa02quita(movimento);
                gerarNaturezasJMED(da02);
                gravaDocumentoFinanceiro(da02);
                dc04BO.gerarComissao(da02, false);
                set.add(da02.getDa02id());
            }
            else if (da02.getDa02valorq().compareTo(da02.getDa02valor()) < 0) {
                // Baixa parcial: o documento original fica com o saldo e um novo documento recebe o valor quitado

                Da02 docOriginal = this.da02Dao.get(da02.getDa02id());
                // The clone keeps every header field but starts with empty Da021 and Da022 sets
                // and no id, so it is saved as a new row whose main amounts are the paid ones.
                Da02 documento = (Da02)da02.clone();
                documento.setDa021s(new PersistSet(Da021.class));
                documento.setDa022s(new PersistSet(Da022.class));
                documento.setDa02id(null);
                documento.setDa02quita(movimento);
                documento.setDa02valor(da02.getDa02valorq());
                documento.setDa02multa(da02.getDa02multaq());
                documento.setDa02juros(da02.getDa02jurosq());
                documento.setDa02encargos(da02.getDa02encargosq());
                documento.setDa02desconto(da02.getDa02descontoq());

                // The stored cost center and nature lines are copied onto the clone at their full
                // original values. The remainder's share is subtracted from them after docOriginal
                // has been rescaled.
                for (Da021 cc : docOriginal.getDa021s()) {
                    Da021 ccAux = new Da021();
                    ccAux.comporEntidade(documento, cc.getAb20(), cc.getDa021valor());

                    for (Da0211 item : cc.getDa0211s()) {
                        (new Da0211())
                                .comporEntidade(ccAux, item.getAb40(), item.getDa0211valor());
                    }
                }
                // docOriginal, the stored version, stays open with the unpaid balance as its
                // valor.
                Decimal valOriginal = da02.getDa02valor();
                docOriginal.setDa02valor(da02.getDa02valor().subtract(da02.getDa02valorq()));

                // Ratio of the remaining value to the original total; juros is prorated with it
                // rather than subtracted. Example: valor 1000.00, valorq 400.00 gives docOriginal
                // valor 600.00, so percent is 0.6 and juros is scaled by it.
                Decimal percent = docOriginal.getDa02valor().divide(valOriginal, Scale.ROUND_34);
                docOriginal.setDa02juros(da02.getDa02juros().multiply(percent).round(2));

                // Fine and charges keep whatever was not paid, floored at zero. Example: multa
                // 10.00 with multaq 15.00 leaves 0.
                Decimal multa = da02.getDa02multa().subtract(da02.getDa02multaq());
                if (multa.compareTo(new Decimal(0)) < 0) {
                    multa = new Decimal(0);
                }

                docOriginal.setDa02multa(multa.absolute());

                Decimal encargos = da02.getDa02encargos().subtract(da02.getDa02encargosq());
                if (encargos.compareTo(new Decimal(0)) < 0) {
                    encargos = new Decimal(0);
                }

                docOriginal.setDa02encargos(encargos);

                // Discounts are negative, so the remainder is capped at zero from above. Example:
                // desconto -20.00 and descontoq -5.00 leave -15.00, while a result of +3.00
                // becomes 0.
                Decimal desconto = da02.getDa02desconto().subtract(da02.getDa02descontoq());
                if (desconto.compareTo(new Decimal(0)) > 0) {
                    desconto = new Decimal(0);
                }

                docOriginal.setDa02desconto(desconto);
                Decimal valorQuitaAux = da02.getDa02valorq();
                // selfPercent is the share left open, 1 minus valorq / valor. Example: 1000.00
                // with 400.00 paid gives 0.6.
                Decimal selfPercent = new Decimal(1);
                selfPercent = selfPercent.subtract(valorQuitaAux.divide(valOriginal, Scale.ROUND_34));

                // Each cost center and nature is scaled by selfPercent and rounded to cents. The
                // last cost center in iteration order absorbs the rounding gap against
                // docOriginal's valor, and the last nature under each center absorbs the gap
                // against that center's new value. Example: three centers of 100.00 on a remainder
                // of 100.00 become 33.33, 33.33 and 33.34.
                int marcador = 1;
                Decimal somaCC, somaNAT = somaCC = new Decimal(0);
                for (Da021 centro : docOriginal.getDa021s()) {
                    Decimal valCC = centro.getDa021valor().multiply(selfPercent).round(2);
                    somaCC = somaCC.sum(valCC);
                    if (marcador == docOriginal.getDa021s().size()) {
                        Decimal dif = docOriginal.getDa02valor().subtract(somaCC);
                        if (dif.compareTo(0.0D) == 0) {
                            centro.setDa021valor(valCC);
                        } else {
                            centro.setDa021valor(valCC.sum(docOriginal.getDa02valor().subtract(somaCC)));
                        }
                    } else {
                        centro.setDa021valor(valCC);
                    }
                    somaNAT = new Decimal(0);
                    int i2 = 1;
                    for (Da0211 natureza : centro.getDa0211s()) {
                        Decimal valNat = natureza.getDa0211valor().multiply(selfPercent).round(2);
                        somaNAT = somaNAT.sum(valNat);
                        if (i2 == centro.getDa0211s().size()) {
                            Decimal dif2 = centro.getDa021valor().subtract(somaNAT);
                            if (dif2.compareTo(0.0D) == 0) {
                                natureza.setDa0211valor(valNat);
                            } else {
                                natureza.setDa0211valor(valNat.sum(centro.getDa021valor().subtract(somaNAT)));
                            }
                        } else {
                            natureza.setDa0211valor(valNat);
                        }
                        i2++;
                    }
                    marcador++;
                }

                // The remainder is saved without the date checks (validarDataBaixa false) before
                // the paid part, and its commission is generated with false.
                gravaDocumentoFinanceiro(docOriginal, false);
                dc04BO.gerarComissao(docOriginal, false);

                // The clone's lines still hold the full original values. Matching first by Ab20 id
                // and then by Ab40 id, each clone line loses the remainder's share and keeps the
                // paid share. Example: a center of 1000.00 rescaled to 600.00 leaves 400.00 on the
                // clone.
                for (Da021 centroImpl : documento.getDa021s()) {
                    for (Da021 centroOrig : docOriginal.getDa021s()) {
                        if (centroOrig.getAb20().getAb20id().equals(centroImpl.getAb20().getAb20id())) {

                            centroImpl.setDa021valor(centroImpl.getDa021valor().subtract(centroOrig.getDa021valor()));
                            for (Da0211 naturezaImpl : centroImpl.getDa0211s()) {
                                for (Da0211 naturezaOrig : centroOrig.getDa0211s()) {
                                    if (naturezaOrig.getAb40().getAb40id().equals(naturezaImpl.getAb40().getAb40id())) {

                                        naturezaImpl.setDa0211valor(naturezaImpl.getDa0211valor().subtract(naturezaOrig.getDa0211valor()));
                                    }
                                }
                            }
                        }
                    }
                }

                // The paid part gets its extra nature lines, is saved with the default checks, and
                // has its commission generated with true; its new id is what gets returned.
                gerarNaturezasJMED(documento);
                gravaDocumentoFinanceiro(documento);
                dc04BO.gerarComissao(documento, true);
                set.add(documento.getDa02id());
            }

            RootDAO.commit(trans);
            return set;
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }


    /**
     * Returns a negative charge for taking in a receivable (rp 0) before its due date. The charge
     * is valor times the Ab812 rate times the days left, divided by 100 and rounded to cents.
     * Example: valor 1000.00 with rate 0.05 over 10 days gives 0.5 percent, a charge of -5.00.
     */
    public Decimal calcularTaxaAdiatamentoOperadoraDeCartao(Da02 docBase, Date dataAdiant) {
        try {
            Decimal resposta = new Decimal(0);

            if (docBase == null) {
                return resposta;
            }
            if (docBase.getDa02rp().intValue() == 1) {
                return resposta;
            }

            Ab81 operadora = this.ab81Dao.findByUniqueKey(docBase.getAb80ByDa02ent().getAb80id());
            if (operadora == null) {
                return resposta;
            }

            // Counts the days from dataAdiant to dtvcton; a count of zero or less returns zero.
            long dias = MetodosDiversos.dateDif(dataAdiant, docBase.getDa02dtvcton(), MetodosDiversos.TipoData.DIAS);
            if (dias <= 0L) {
                return resposta;
            }

            Ab812 taxaAdm = this.ab812Dao.findByUniqueKey(operadora.getAb81id(), docBase.getAb19().getAb19id());
            if (taxaAdm == null) {
                return resposta;
            }

            // The Ab812 is looked up for the Ab81 of the entity and the document's Ab19. A missing
            // entry or a zero rate leaves the result at zero.
            if (!taxaAdm.getAb812taxa().equals(0.0D)) {
                Decimal taxa = taxaAdm.getAb812taxa().multiply(dias);
                resposta = docBase.getDa02valor().multiply(taxa).divide(new Decimal(100), Scale.ROUND_34).round(2).negative();
            }

            return resposta;
        } catch (Exception e) {

            throw e;
        }
    }

    /**
     * Adds nature lines for the paid part before it is saved. With no cost centers it first
     * creates one from the Ab49's cost center and value nature for valorq. When interest, fine,
     * charges or discount are non-zero, their net goes to a single cost center, and each amount is
     * booked under the matching Ab49 nature through comporNatureza.
     */
    public void gerarNaturezasJMED(Da02 da02) {
        try {
            Ab49 operacao = da02.getAb49();
            if (da02.getDa021s() == null || da02.getDa021s().size() == 0) {
                Ab20 costCenter = operacao.getAb20ByAb49cc();
                Da021 da021 = new Da021();
                da021.comporEntidade(da02, costCenter, da02.getDa02valorq());
                (new Da0211()).comporEntidade(da021, operacao.getAb40ByAb49natvalor(), da02.getDa02valorq());
            }

            Decimal acrescimos = da02.getDa02jurosq().sum(da02.getDa02multaq()).sum(da02.getDa02encargosq());

            // descontoq is forced negative so that the net below is the extra amounts minus the
            // discount. Example: juros 5.00, multa 2.00 and descontoq 3.00 become descontoq -3.00
            // and a net of 4.00.
            da02.setDa02descontoq((da02.getDa02descontoq().compareTo(0.0D) < 0) ? da02.getDa02descontoq() : da02.getDa02descontoq().negative());

            if (!acrescimos.equals(0.0D) || !da02.getDa02descontoq().equals(0.0D)) {

                // The extra amounts go to the Ab49's ab49ccfinanc cost center when it has one, and
                // otherwise to its ab49cc.
                Ab20 auxCC = (operacao.getAb20ByAb49ccfinanc() != null) ? operacao.getAb20ByAb49ccfinanc() : operacao.getAb20ByAb49cc();
                Da021 centro = null;
                Decimal valor = acrescimos.sum(da02.getDa02descontoq());

                // An existing line for that cost center is raised by the net; without one, a new
                // line is created with the net as its value.
                if (da02.getDa021s() != null && da02.getDa021s().size() > 0) {
                    for (Da021 auxDa021 : da02.getDa021s()) {
                        if (auxDa021.getAb20().getAb20id().equals(auxCC.getAb20id())) {
                            centro = auxDa021;
                            auxDa021.setDa021valor(auxDa021.getDa021valor().sum(valor));
                            break;
                        }
                    }
                }
                if (centro == null) {
                    centro = new Da021();
                    centro.comporEntidade(da02, auxCC, valor);
                }

                // Fine, interest and charges are each booked only when non-zero and when the Ab49
                // names a nature for them.
                Ab40 natureza = operacao.getAb40ByAb49natmulta();
                if (da02.getDa02multaq().compareTo(0.0D) != 0 && natureza != null) {
                    comporNatureza(centro, natureza, da02.getDa02multaq());
                }
                natureza = operacao.getAb40ByAb49natjuros();
                if (da02.getDa02jurosq().compareTo(0.0D) != 0 && natureza != null) {
                    comporNatureza(centro, natureza, da02.getDa02jurosq());
                }
                natureza = operacao.getAb40ByAb49natencargos();
                if (da02.getDa02encargosq().compareTo(0.0D) != 0 && natureza != null) {
                    comporNatureza(centro, natureza, da02.getDa02encargosq());
                }

                // With ab49piscofins 1, the discount is split and pis and cofins are taken from
                // valorq, not from the discount. Example: valorq 1000.00, txpis 0.65, txcofins
                // 3.00 and descontoq -50.00 give pis 6.50, cofins 30.00 and a remaining discount
                // of 13.50, booked as -6.50, -30.00 and -13.50.
                if (operacao.getAb49piscofins().equals(Integer.valueOf(1))) {
                    Decimal descontoAux = da02.getDa02descontoq().absolute();
                    if (!descontoAux.equals(0.0D)) {
                        natureza = operacao.getAb40ByAb49natpis();
                        Decimal pis = da02.getDa02valorq().multiply(operacao.getAb49txpis()).divide(100.0D, Scale.ROUND_2);
                        if (natureza != null && !pis.equals(0.0D)) {
                            comporNatureza(centro, natureza, pis.negative());
                        }
                        natureza = operacao.getAb40ByAb49natcofins();
                        Decimal cofins = da02.getDa02valorq().multiply(operacao.getAb49txcofins()).divide(100.0D, Scale.ROUND_2);
                        if (natureza != null && !cofins.equals(0.0D)) {
                            comporNatureza(centro, natureza, cofins.negative());
                        }
                        natureza = operacao.getAb40ByAb49natdesconto();
                        // pis and cofins are subtracted from the discount even when their natures
                        // are missing, so only the rest goes under the discount nature.
                        Decimal val = descontoAux.subtract(pis).subtract(cofins);
                        if (!val.equals(0.0D) && natureza != null) {
                            comporNatureza(centro, natureza, val.negative());
                        }
                    }
                } else {
                    // Without the split, the whole negative descontoq is booked under the discount
                    // nature.
                    natureza = operacao.getAb40ByAb49natdesconto();
                    if (da02.getDa02descontoq().compareTo(0.0D) != 0 && natureza != null) {
                        comporNatureza(centro, natureza, da02.getDa02descontoq());
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Adds valor to the first Da0211 under the cost center with the same Ab40 id, or composes a
     * new Da0211 when none matches. Repeated calls for one nature therefore build up a single
     * line.
     */
    protected void comporNatureza(Da021 centro, Ab40 natureza, Decimal valor) {
        Da0211 aux = null;
        Iterator<Da0211> ite = centro.getDa0211s().iterator();
        while (ite.hasNext()) {
            Da0211 item = ite.next();
            if (item.getAb40() != null && item.getAb40().getAb40id().equals(natureza

                    .getAb40id())) {

                item.setDa0211valor(item.getDa0211valor().sum(valor));
                aux = item;
                break;
            }
        }
        if (aux == null)
            (new Da0211()).comporEntidade(centro, natureza, valor);
    }
}
