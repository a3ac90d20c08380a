/*
 * Base for processes that may report to a progress screen. setControleThread attaches the screen,
 * isCancelado and setMensagem consult it only when one is present, and openTransaction gets a
 * transaction from a new ProcessoMultitecDAO.
 */
package sam.kernel;

import sam.orm.Transaction;

/**
 * Faz o controle da Thread.
 *
 */
public class ProcessoMultitec
        extends RecursoMultitec {

    private ControleThread controleThread;

    protected boolean possuiControleThread;

    /**
     * Static, so one factory is shared by every process instance.
     */
    public static sam.kernel.factory.BOFactory factory;

    public void setControleThread(ControleThread controleThread) {
        if (controleThread != null) {
            this.possuiControleThread = true;
            this.controleThread = controleThread;
        } else {
            this.possuiControleThread = false;
        }
    }

    protected ControleThread getControleThread() {
        return controleThread;
    }

    /**
     * Without a screen, the process is never considered cancelled.
     */
    protected boolean isCancelado() {
        if (controleThread != null) {
            return controleThread.isCancelado();
        } else {
            return false;
        }
    }

    protected void setMensagem(String mensagem) {
        if (possuiControleThread) {
            controleThread.setMensagem(mensagem);
        }
    }

    protected Transaction openTransaction() {
        return new sam.dao.kernel.ProcessoMultitecDAO().openTransaction();
    }
}
