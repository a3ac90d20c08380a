package sam.kernel;

/**
 * Classe base com recursos comuns aos processos do sistema.
 *
 */
public class RecursoMultitec {

    public RecursoMultitec() {
    }

    /**
     * Always 0 here.
     */
    protected Long getIdClientServer() {
        return 0l;
    }

    /**
     * Every process shares the same system-variables singleton.
     */
    protected sam.vo.VariaveisDoSistemaVO getVariaveisDoSistema() {
        return sam.vo.VariaveisDoSistemaVO.getInstance();
    }

}
