package sam.dao.scf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.scf.Da11;

/**
 * Base data access for Da11, with no unique-key lookup. Failures are wrapped in
 * BancoDadosException, which keeps the cause.
 */
public class Da11DAOBase extends RootDAO {

    /**
     * Retorna a classe de referência
     */
    @Override
    public Class getReferenceClass() {
        return Da11.class;
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo.
     *
     * @param id
     *            identificador do objeto
     */
    public Da11 get(Long id) {
        return get(id, true);
    }

    /**
     * Retorna um objeto para o id definido.<br>
     * Se o id for nulo ou zero retornará um objeto novo se o parametro
     * emptyAsNew for true.
     *
     * @param id
     *            identificador do objeto
     * @param emptyAsNew
     *            criar um novo se o id for nulo ou zero
     */
    public Da11 get(Long id, boolean emptyAsNew) {
        // The null test must stay first: id == 0 unboxes the Long and would throw
        // NullPointerException on null. A null or zero id gives a new, unsaved Da11 only when
        // emptyAsNew is true; otherwise the id goes to getObject unchanged.
        if ((id == null || id == 0) && emptyAsNew)
            return new Da11();
        try {
            return (Da11) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }

    }

    /**
     * Carrega o objeto para o id definido.
     *
     * @param id
     *            identificador do objeto
     */
    public Da11 load(Long id) {
        try {
            return (Da11) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Da11", e);
        }

    }

}
