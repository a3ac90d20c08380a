package sam.kernel;

/**
 * Interface para a tela de progresso, para que possa ser instanciada em qualquer modulo.
 *
 */
public interface ControleThread {

    /**
     * Polled by running processes so they can stop early on request.
     */
    public boolean isCancelado();

    public void setMensagem(String mensagem);

    public void setVisible(boolean acao);

    public void setTitulo(String titulo);

    public void dispose();

    /**
     * Returns the controller itself or one it wraps.
     */
    public ControleThread getControleThread();

}
