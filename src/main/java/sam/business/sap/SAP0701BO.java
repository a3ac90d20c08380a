/*
 * Registers a new fixed asset together with its immobilization and folds an existing principal
 * immobilization into it, all inside one transaction. gravarValoresApurados checks the asset code
 * length and that the immobilization month comes after the last accounted month. It then saves the
 * asset through Ab25BO and saves an Ec03 immobilization carrying a month/year Ec032
 * reclassification. Next it calls SAP0401BO on the principal immobilization and repoints that
 * asset's immobilizations to the new asset, optionally writing one accounting lot. Any exception
 * rolls everything back and is rethrown, and the session is always closed.
 */
package sam.business.sap;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.cgs.Ab25BO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec02DAO;
import sam.dao.sap.Ec03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab10;
import cadastro.Ab15;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab25;
import cadastro.Ab80;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec032;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;

public class SAP0701BO extends ProcessoMultitec
{
    private Ab21DAO contaDao;
    
    private Ec02DAO ec02Dao;
    
    /**
     * Both DAOs come from the shared factory once per instance; contaDao is used only to resolve
     * the lot's debit and credit accounts.
     */
    public SAP0701BO()
    {
        this.contaDao = RootDAO.factory.getAb21DAO();
        this.ec02Dao = RootDAO.factory.getEc02DAO();
    }
    
    public void gravarValoresApurados(String codigoBem, String nomeBem, Integer chapa, String complemento, Ab20 centroCusto, Ab10 grupo, Ab15 tipoDoc, Integer numeroDoc, Ab80 entidade, Date dataAquisicao, Integer origemContabil, String contaGerencialBem, Integer vidaUtil, boolean isMarcado, Integer qtdAmortizacoes, Date dataImobilizacao, Decimal valorAmortizar, Decimal vlrImob, Decimal vlrOriginal, Decimal txDepreciacao, Ec01 classificacao, Ec03 imobilizacaoPrincipal, String contDeb, String contCre, String historicoPadrao, String codigoLote, Date dtaContabil, Date dtaRefAgrup, Date dtaRefImob) throws ThreadCanceladaException, Exception
    {
        Transaction session = null;
        try
        {
            session = super.openTransaction();
            session.beginTransaction();
            
            Ab25BO ab25BO = ProcessoMultitec.factory.getAb25BO();
            
            // A null code or one with fewer than 10 characters is rejected before anything is
            // written.
            if (codigoBem == null || codigoBem.length() < 10)
                throw new ValidacaoException("Número de dígitos do código do bem está incorreto.");
            
            Calendar cal = new GregorianCalendar();
            cal.setTime(dataImobilizacao);
            // Calendar.MONTH is zero-based, hence the +1; month and year are collapsed into one
            // month count so they can be compared with the last accounting as a single integer.
            Integer dataImob = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
            Integer dataCont = this.ec02Dao.findNumMesesDaUltimaContabilizacao();
            
            // Both sides are month counts, so an immobilization dated in the same month as the
            // last accounting (equal counts) is rejected as well.
            if (dataImob <= dataCont)
            {
                throw new ValidacaoException("Data da imobilização deve ser maior que a data da última contabilização.");
            }
            
            super.setMensagem("Gravando novo bem patrimonial: " + codigoBem);
            Ab25 newBem = new Ab25();
            
            // The asset must be persisted first because the immobilization below references it as
            // its asset.
            newBem.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(newBem.getNomeEmpCentralizadora()), codigoBem, nomeBem, complemento, contaGerencialBem, chapa, centroCusto, dataAquisicao, null, vidaUtil, (isMarcado ? 1 : 0), tipoDoc, numeroDoc, entidade, qtdAmortizacoes, null, null, null, 0, 0, 0, null, 0, grupo, 0, new Decimal(0), null, null, 0, 0, 0, 0, null, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
            ab25BO.gravarBemPatrimonial(newBem);
            
            super.setMensagem("Gravando nova imobilização.");
            Ec03 newImob = new Ec03();
            // Fields the new immobilization does not take from the arguments are set to zero, null
            // or fixed flag values; the caller-supplied original value, immobilized value, rate
            // and date are the only amounts carried over.
            newImob.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(newImob.getNomeEmpCentralizadora()));
            newImob.setAb25ByEc03bem(newBem);
            newImob.setEc03vo(vlrOriginal);
            newImob.setEc03dtimob(dataImobilizacao);
            newImob.setEc03va(vlrImob);
            newImob.setEc03txdepr(txDepreciacao);
            newImob.setEc03dtimobs(null);
            newImob.setEc03vas(new Decimal(0));
            newImob.setEc03txdeprs(new Decimal(0));
            newImob.setEc03vj(new Decimal(0));
            newImob.setEc03vr(new Decimal(0));
            newImob.setEc03vidautil(0);
            newImob.setEc03vcf(new Decimal(0));
            newImob.setEc03vb(new Decimal(0));
            newImob.setEc03ac(0);
            newImob.setEc03parcpc(0);
            newImob.setEc03ppis(new Decimal(0));
            newImob.setEc03pcofins(new Decimal(0));
            newImob.setAb19(null);
            newImob.setEc03ident(1);
            newImob.setEc03efdpc(0);
            newImob.setEc03utilizacao(1);
            newImob.setEc03origem(0);
            newImob.setEc03du(MetodosDiversos.getDataUsrUltimaAlteracao());
            newImob.setEc03nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
            newImob.setEc03txdeprs(new Decimal(0));
            newImob.setEc03dtimobs(null);
            newImob.setEc03vas(new Decimal(0));
            newImob.setEc03vidautil(0);
            newImob.setEc03vj(new Decimal(0));
            newImob.setEc03vr(new Decimal(0));
            
            // Depreciation calculation through SAP0103BO runs only when the rate is not equal to
            // 0.0 as judged by Decimal.equals; otherwise the immobilization is saved without it.
            if (!txDepreciacao.equals(0.0))
            {
                SAP0103BO sap103 = ProcessoMultitec.factory.getSAP0103BO();
                sap103.calcularDepreciacoes(newImob, txDepreciacao, vlrImob, dataImobilizacao, 0);
            }
            
            Ec032 reclassificacao = new Ec032();
            reclassificacao.setAb20(centroCusto);
            reclassificacao.setEc01(classificacao);
            // The reclassification is dated with the immobilization's own year and one-based
            // month, taken from the same calendar used for the month-count check.
            reclassificacao.setEc032ano(cal.get(Calendar.YEAR));
            reclassificacao.setEc032mes(cal.get(Calendar.MONTH) + 1);
            newImob.addToEc032s(reclassificacao);
            
            Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
            ec03Dao.saveOrUpdate(newImob);
            
            String complementoHist = "Agrupado no bem " + codigoBem + ".";
            // The principal immobilization is processed with the immobilized value and
            // amortization amount, and its history notes the new asset code it was grouped into.
            ProcessoMultitec.factory.getSAP0401BO().gravarValoresApurados(imobilizacaoPrincipal, complementoHist, dataImobilizacao, vlrImob, null, true, 0, 0, null, 0, valorAmortizar, false, dtaRefImob);
            
            // Lookup is by the principal's asset code, so every immobilization belonging to that
            // asset, not only the principal record, gets the new asset set as its grouping asset.
            List<Ec03> imobAgrupar = ec03Dao.findAllImobByBemPrincipal(imobilizacaoPrincipal.getAb25ByEc03bem().getAb25codigo());
            
            for (Ec03 bemAgrup : imobAgrupar)
            {
                bemAgrup.setAb25ByEc03bemagrup(newBem);
                ec03Dao.saveOrUpdate(bemAgrup);
            }
            
            // The accounting lot is written only when a lot code and a standard history are given
            // and the debit and credit account codes differ.
            if (codigoLote != null && !contDeb.equals(contCre) && historicoPadrao != null)
            {
                Decimal zero = new Decimal(0);
                Eb07 lote = new Eb07();
                lote.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lote.getNomeEmpCentralizadora()), codigoLote, dtaContabil, zero, 1, 0, new Date(), "SAP0701", this.getVariaveisDoSistema().getUsuarioLogado(), MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
                
                Ab21 contaDebito = this.contaDao.findByUniqueKey(contDeb);
                Ab21 contaCredito = this.contaDao.findByUniqueKey(contCre);
                
                // Resolves to 1 when the debit account's Ab21icc is 1, otherwise 2 when the credit
                // account's Ab21icc is 1, otherwise 0; for example, debit icc 0 and credit icc 1
                // gives 2, while debit icc 1 gives 1 whatever the credit is.
                int tipoDebCred = 0;
                if (contaDebito == null && contaCredito == null)
                {
                    tipoDebCred = 0;
                }
                if (contaDebito != null)
                {
                    tipoDebCred = (contaDebito.getAb21icc().intValue() == 1 ? 1 : 0);
                }
                if (contaCredito != null && tipoDebCred != 1)
                {
                    tipoDebCred = (contaCredito.getAb21icc().intValue() == 1 ? 2 : 0);
                }
                
                Eb071 item = new Eb071();
                
                item.comporEntidade(lote, 1, null, dtaRefAgrup, contaDebito, contaCredito, tipoDebCred, vlrImob, historicoPadrao, 0, null, null, 0, null, null, null, null);
                
                // The lot total is the single item's value, zero plus vlrImob.
                lote.setEb07valor(zero.sum(vlrImob));
                
                ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(lote, false);
            }
            
            RootDAO.commit(session);
        }
        catch (Exception e1)
        {
            // Rollback undoes the asset, immobilization, grouping and lot writes together before
            // the original exception is rethrown to the caller.
            RootDAO.rollback(session);
            throw e1;
        }
        finally
        {
            RootDAO.closeSession(session);
        }
    }
}
