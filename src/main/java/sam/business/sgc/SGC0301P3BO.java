/*
 * Releases provisional batches into definitive accounting entries, all in one transaction. Each
 * lot entry becomes a new Eb04, numbered consecutively across every batch, and its cost-center
 * splits are copied with absolute values. Eb04BO saves the entry, and documents linked to the lot
 * entry are repointed to it. The accumulated balances are then recalculated. The list of
 * fifth-degree accounts is stored in the GRAU5ATUAL parameter, and the released batches are
 * deleted. Any exception rolls everything back.
 */
package sam.business.sgc;

import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da023DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.Eb0711DAO;
import sam.dao.sgc.Eb071DAO;
import sam.dao.sgc.Eb07DAO;
import sam.kernel.ControleThread;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.scf.Da023;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * Title: SGC0301P3BO
 * Description: chamadas de business da rotina SGC0301P3.
 */
public class SGC0301P3BO extends ProcessoMultitec {

    // DAOs
    private Ab01DAO ab01Dao = null;
    /**
     * DAOs fetched once in the constructor and used throughout liberaLotes.
     */
    private Da023DAO da023Dao = null;
    private Ab21DAO ab21Dao = null;
    private Eb04DAO eb04Dao = null;
    private Eb07DAO eb07Dao = null;
    private Eb071DAO eb071Dao = null;
    private Eb0711DAO eb0711Dao = null;

    // parâmetros do SGC
    private String ctaProvisoria;
    private boolean processarDRE;
    
    /**
     * The CCP parameters are read once, at construction. PROCESSARDRE becomes true only when its
     * value is 1.
     */
    public SGC0301P3BO() {
        this.ab01Dao = RootDAO.factory.getAb01DAO();
        this.da023Dao = RootDAO.factory.getDa023DAO();
        this.eb07Dao = RootDAO.factory.getEb07DAO();
        this.eb071Dao = RootDAO.factory.getEb071DAO();
        this.eb0711Dao = RootDAO.factory.getEb0711DAO();
        this.ab21Dao = RootDAO.factory.getAb21DAO();
        this.eb04Dao = RootDAO.factory.getEb04DAO();

        // Parâmetros da CCP
        this.ctaProvisoria = this.ab01Dao.findOneStringByCcp("CTAPROVISORIA", "SGC");
        this.processarDRE =
        	this.ab01Dao.findOneDecimalByCcp("PROCESSARDRE", "SGC").intValue() == 1 ? true : false;
    }

    /**
     * @param lotes
     * @throws Exception
     * @throws ThreadCanceladaException
     * @throws ValidacaoException
     */
    @SuppressWarnings("unchecked")
    public void liberaLotes(Long[] lotes, ControleThread controle)
    throws ThreadCanceladaException, Exception, ValidacaoException {

        Transaction transaction = null;

        try {
        	controle.setMensagem("Iniciando o processo de liberação de lotes.");

        	// instancia objetos antes da transaction iniciar
            Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();

            transaction = super.openTransaction();
            transaction.beginTransaction();

            // Pega o lote
            List<Eb07> eb07lotes = this.eb07Dao.findByIds(lotes);

            // When no batch is found, the empty transaction is committed and finally still closes
            // the session.
            if (eb07lotes == null || eb07lotes.size() <= 0) {
            	RootDAO.commit(transaction);
            	return;
            }

            // Read once and incremented across all batches. For example, if the next number is 500
            // and the batches have 2 and 3 entries, they get 500 through 504.
            Integer numLcto = this.eb04Dao.findProxNumLcto();

            // lista de eb071's
            List<Eb071> eb071lctos = null;

            // LOOP NOS LOTES
            for (Eb07 eb07 : eb07lotes) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // complementa a mensagem na showprogress
                controle.setMensagem("Liberando lote: " + eb07.getEb07lote());

                eb071lctos = this.eb071Dao.findByLote(eb07.getEb07id());

                // A batch without entries is skipped here but is still deleted in the final loop.
                if (eb071lctos == null || eb071lctos.size() <= 0) {
                	continue;
                }

                // VARIÁVEIS USADAS NESTE LOOP
                Eb04 eb04 = null;  // lançamento

                // LOOP NOS LANÇAMENTOS
                for (Eb071 eb071 : eb071lctos) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    // The total shown comes from the batch's own entry collection, while the loop
                    // walks the list returned by the DAO.
                    controle.setMensagem("Lote: " + eb07.getEb07lote() +
                    		" - Lançamento: " + eb071.getEb071lct() + " de " + eb07.getEb071s().size());

                    // instancia nova entidade
                    eb04 = new Eb04();
                    // The batch's lctenc, lote, du and nv values are copied into every entry
                    // created from it.
                    eb04.comporEntidade(
                        this.getVariaveisDoSistema().getEmpresaCentralizadora(eb04.getNomeEmpCentralizadora()),
                        numLcto,
                        eb071.getEb071data(),
                        eb071.getAb21ByEb071ctadeb(),
                        eb071.getAb21ByEb071ctacred(),
                        eb071.getEb071ctacc(),
                        eb071.getEb071valor(),
                        eb071.getEb071historico(),
                        eb071.getEb071ci(),
                        0,
                        0,
                        eb071.getAb80(),
                        eb071.getEb071docnome(),
                        eb071.getEb071docnum(),
                        eb071.getEb071docser(),
                        eb071.getEb071docdata(),
                        eb071.getEb071docemit(),
                        eb071.getEb071docobs(),
                        eb07.getEb07lctenc(),
                        eb07.getEb07lote(),
                        eb07.getEb07du(),
                        eb07.getEb07nv());

                    numLcto++;

                    List<Eb0711> eb0711lctos =
                    	this.eb0711Dao.findByLancamento(eb071.getEb071id());

                    // LOOP NOS CENTROS DE CUSTO
                    if (eb0711lctos != null && eb0711lctos.size() > 0) {
	                    for (Eb0711 eb0711 : eb0711lctos) {
	                        if (super.isCancelado()) {
	                            throw new ThreadCanceladaException();
	                        }

	                        Eb041 eb041 = new Eb041();
	                        // Split values are stored as absolute values, so -25.00 becomes 25.00.
	                        eb041.comporEntidade(
                                eb04, eb0711.getAb20(), eb0711.getEb0711valor().absolute());
	                    }
                    }

                    // Saved after its splits are composed, so the entry is saved together with
                    // them.
                    eb04BO.gravarLancamento(eb04, false, null);

                    // updatando documentos, para referenciar o lançamento contábil
                    List<Da023> da023s =
                    	this.da023Dao.findByIdLctoContabilDoLote(eb071.getEb071id());

                	// Each document drops its link to the provisional entry and points to the new
                	// definitive one, before the batches are deleted below.
                	for (Da023 da023 : da023s) {
                		da023.setEb071(null);
                		da023.setEb04(eb04);
                		this.da023Dao.saveOrUpdate(da023);
                	}
                }
            }

            controle.setMensagem("Atualizando acumulados contábeis");

            // gravacao do acumulado contábil provisório
            List<String> grau5 = this.ab21Dao.findQuintoGrauDoCodigo();
            // The codes are joined with ";", so three codes give "a;b;c".
            StringBuilder stringGrau5 = new StringBuilder("");

            if (grau5 != null && grau5.size() > 0) {
                int contador = 0;

                for (String conta : grau5) {
                    if (super.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    stringGrau5.append(contador != 0 ? ";" : "").append(conta);
                    contador++;
                }
            }

            //Atualiza acumulado contábil
            ProcessoMultitec.factory.getEb02BO().atualizaAcumuladoContabil(this.ctaProvisoria, grau5, 1, this.processarDRE);

            // atualizando o parâmetro de grau 5 (grau 5 atual) na ccp
            ProcessoMultitec.factory.getAb01BO().atualizarParametro("GRAU5ATUAL", "SGC", stringGrau5.toString());

            controle.setMensagem("Excluindo lotes de lançamentos");

            // limpa (deleta) o lote
            for (Eb07 eb07 : eb07lotes) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // Deletion comes after the balance update and inside the same transaction, so a
                // failure here also undoes the release.
                this.eb07Dao.deleteLoteEspecificoDoLiberaLote(eb07);
            }

            // The single commit covers entries, documents, balances, the parameter and the
            // deletions.
            RootDAO.commit(transaction);
        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }    
}
