/*
 * Reconciles selected treasury entries and creates one accounting entry per entry, either inside a
 * given accounting batch or as standalone entries. For each treasury row, it marks the row
 * reconciled at the chosen date, builds the history text and picks the debit and credit accounts
 * through the two private helpers. Entries are numbered consecutively from the next free number.
 * With a batch, the absolute amounts are added to the batch total, which is saved once after the
 * loop and optionally grouped. Everything runs in one transaction that is rolled back on error.
 */
package sam.business.scf;

import java.util.Date;
import java.util.List;

import sam.business.sgc.Eb04BO;
import sam.business.sgc.Eb071BO;
import sam.business.sgc.Eb07BO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da102DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab21;
import cadastro.Ab23;
import sam.vo.scf.Da102;
import sam.vo.scf.Da11;
import sam.vo.scf.Da112;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class SCF0603BO extends sam.kernel.ProcessoMultitec {

    private Da102DAO da102Dao = RootDAO.factory.getDa102DAO();
    private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
    private Eb071DAO eb071Dao = RootDAO.factory.getEb071DAO();
    private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();

    public SCF0603BO() {
    }

    /**
     * Conciliação e contabilização dos dados do Da112(tesouraria) selecionados
     * por parâmetro
     * 
     *
     */
    @SuppressWarnings("unchecked")
    public void conciliarLctosContabilizando(List<Long> da112ids,
            int debContaConfig, Integer debSeqConta, Ab21 debConta,
            int credContaConfig, Integer credSeqConta, Ab21 credConta,
            int configHist, Ab23 ab23, Date dataContabilizacao, Eb07 eb07,
            boolean gerarIntegrado, int tipoNomeParceiro)
            throws ThreadCanceladaException, Exception, ValidacaoException {
        
        List<Da112> tesourarias;
        Date datasistema;
        Eb07BO eb07Bo;
        Eb071BO eb071Bo;
        Eb04BO eb04Bo;
        String historico;
        Integer data;
        Ab21 contaDeb;
        Ab21 contaCred;
        Da11 da11;
        Eb071 lancContabil;
        Eb04 lancamentoSolto;
        Integer proxNumLcto;
        Decimal soma;
        int itemNatureza;
        String strPessoa = null;

        Transaction transaction = null;

        try {
            // The rows are loaded before the transaction opens, and an empty result is a
            // validation error.
            tesourarias = da112Dao.findTesourariaByIds(da112ids);

            if (tesourarias == null || tesourarias.size() == 0)
                throw new ValidacaoException(
                        "Necessário informar ao menos um lançamento da tesouraria para a conciliação.");

            // The reconciliation date falls back to the current date, and the accounting entries
            // below use the same date.
            datasistema = dataContabilizacao == null ? new Date()
                    : dataContabilizacao;

            eb07Bo = ProcessoMultitec.factory.getEb07BO();
            eb071Bo = ProcessoMultitec.factory.getEb071BO();
            eb04Bo = ProcessoMultitec.factory.getEb04BO();

            // The next entry number comes from the batch when one is given, otherwise from the
            // standalone entry sequence. It is read once and then incremented locally per row, so
            // three rows starting at 7 get 7, 8 and 9.
            proxNumLcto = eb07 != null ? eb071Dao.findProxNumLctoByLote(eb07
                    .getEb07id()) : eb04Dao.findProxNumLcto();
            // The total starts from the batch's existing value, so new entries add to what the
            // batch already holds.
            soma = eb07 != null ? eb07.getEb07valor() : new Decimal(0);

            transaction = super.openTransaction();
            transaction.beginTransaction();

            for (Da112 da112 : tesourarias) {

                // Marks the row reconciled, stamped with the same date that the accounting entries
                // use.
                da112Dao.salvarEspecificoConciliarLctos(da112, true,
                        datasistema);

                /** Seta o histórico Baseado na config escolhida.* */
                historico = selecionarHistorico(da112, configHist, ab23,
                        tipoNomeParceiro);

                contaDeb = selecionarConta(da112, debContaConfig, debSeqConta,
                        debConta);
                contaCred = selecionarConta(da112, credContaConfig,
                        credSeqConta, credConta);

                da11 = da112.getDa11();

                // verifica null e corta o nome do Ab15
                String ab15nome = da112.getAb15().getAb15nome();
                // The Ab15 name is cut to at most 10 characters; a null name is passed through as
                // null.
                if (ab15nome != null)
                    ab15nome = ab15nome.length() > 10 ? ab15nome
                            .substring(0, 10) : ab15nome;

                // This is reset per row so that a row without Ab80 does not inherit the previous
                // row's name. tipoNomeParceiro 0 takes Aa80na; any other value takes Aa80nome, cut
                // to 50 characters.
                strPessoa = null;
                if (da11.getAb80() != null)
                    if (tipoNomeParceiro == 0) {
                        strPessoa = da11.getAb80().getAa80().getAa80na();
                    } else {
                        strPessoa = da11.getAb80().getAa80().getAa80nome();
                        if (strPessoa != null)
                            strPessoa = strPessoa.length() > 50 ? strPessoa
                                    .substring(0, 50) : strPessoa;
                    }

                // The value is 1 when the debit account has Ab21icc equal to 1. Otherwise it is 2
                // when the credit account does, and 0 if neither does. So when both accounts are
                // flagged the result is 1, and when only the credit account is flagged it is 2.
                itemNatureza = 0;

                if (contaDeb != null)
                    itemNatureza = (contaDeb.getAb21icc() == 1 ? 1 : 0);
                if (contaCred != null && itemNatureza != 1)
                    itemNatureza = (contaCred.getAb21icc() == 1 ? 2 : 0);

                if (eb07 != null) {
                    lancContabil = new Eb071();
                    lancContabil.comporEntidade(eb07, proxNumLcto, null,
                            datasistema, contaDeb, contaCred,
                            itemNatureza, da112.getDa112valor().absolute(),
                            historico, da112.getAb15().getAb15ci(), da11
                            .getAb80(), ab15nome, da112.getDa112num(), null, null, strPessoa, null);
                    // The absolute value is used, so negative treasury amounts still increase the
                    // batch total.
                    soma = soma.sum(da112.getDa112valor().absolute());

                    eb07Bo.validarLancamento(lancContabil, true, true, null);

                } else {

                    lancamentoSolto = new Eb04();

                    // A standalone entry takes its central company from the system variables and
                    // its level from the logged-in user's default level.
                    lancamentoSolto.comporEntidade(getVariaveisDoSistema()
                            .getEmpresaCentralizadora(lancamentoSolto
                                            .getNomeEmpCentralizadora()),
                            proxNumLcto, datasistema, contaDeb,
                            contaCred, itemNatureza, da112.getDa112valor()
                                    .absolute(), historico, da112.getAb15().getAb15ci(), 0,
                            0, da11.getAb80(), ab15nome, da112.getDa112num(),
                            null, null, strPessoa, null, 0, null, MetodosDiversos
                                    .getDataUsrUltimaAlteracao(),
                            getVariaveisDoSistema().getUsuarioLogado()
                                    .getAa30niveldefault());

                    eb04Bo.gravarLancamento(lancamentoSolto, true, null);

                }

                data = proxNumLcto;
                proxNumLcto++;
            }

            // The batch total is written once, after all rows are processed. agruparLancamentos
            // runs only when gerarIntegrado is set.
            if (eb07 != null) {
                eb07.setEb07valor(soma);
                eb07Bo.gravarLoteContabil(eb07, false, false);

                if (gerarIntegrado)
                    eb071Bo.agruparLancamentos(eb07.getEb07id());
            }

            RootDAO.commit(transaction);

        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }

    
    // Pega o histórico de acordo com o parametro passado.
    private String selecionarHistorico(Da112 da112, int tipoHist, Ab23 ab23,
            int tipoNomeParceiro) {
        // tipoHist 0 returns the financial entry's own history. Any other value fills the Ab23
        // template and returns null when ab23 or its text is null.
        if (tipoHist == 0)
            return da112.getDa11().getDa11hist();
        else {
            String his = ab23 == null ? null : ab23.getAb23redacao();

            if (his != null) {
                String ab15nome = da112.getAb15().getAb15nome();
                if (ab15nome != null)
                    ab15nome = ab15nome.length() > 10 ? ab15nome.substring(0,
                            10) : ab15nome;

                Da11 da11 = da112.getDa11();
                // The template is filled with the Ab15 name cut to 10 characters, the treasury
                // number, and the Ab80 name field chosen by tipoNomeParceiro, or null when there
                // is no Ab80.
                his = MetodosDiversos.montarHistorico(his, ab15nome, da112
                        .getDa112num(), null, null, da11.getAb80() == null ? null
                        : tipoNomeParceiro == 0 ? da11.getAb80().getAa80()
                                .getAa80na()
                                : da11.getAb80().getAa80().getAa80nome(), null,
                        null, null, null);
            }
            return his;
        }
    }

    // Verifica se usa a conta enviada da view ou uma conta consultada no
    // da102CC como nos cc´s fixos.
    private Ab21 selecionarConta(Da112 da112, int tipoConta, Integer tipoCC,
            Ab21 conta) {
        // tipoConta 3 returns the caller's account. tipoConta 1 looks up the Da102 for the entry's
        // Da10 and tipoCC. tipoConta 2 asks SCFBO, passing a flag that is true when Da11dc is 0.
        // Any other value returns null.
        Ab21 contaRetorno = null;
        Da102 eh;

        if (tipoConta == 3)
            contaRetorno = conta;

        Da11 da11 = da112.getDa11();

        // Busca a conta configurada no Da102
        if (tipoConta == 1) {
            eh = da102Dao.findByUniqueKey(da11.getDa10().getDa10id(), tipoCC);
            // A missing configuration yields a null account rather than an error.
            contaRetorno = eh == null ? null : eh.getAb21();
        } else if (tipoConta == 2)
            contaRetorno = ProcessoMultitec.factory.getSCFBO()
                    .selecionarContaContabil(da11.getDa11dc() == 0,
                            da11.getAb80(), da11.getDa40(), tipoCC);

        return contaRetorno;
    }
}
