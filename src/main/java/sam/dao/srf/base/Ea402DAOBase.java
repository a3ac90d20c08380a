package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srf.Ea402;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade
 * EA402.
 */
public class Ea402DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea402.class;
    }

    /**
     * Obtém um objeto EA402 através da sua chave primária.
     */
    public Ea402 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA402 através da sua chave primária.
     */
    public Ea402 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea402 with no database access; passing false
        // forces the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L)
                || !podeRetornarObjetoVazio) {
            try {
                return (Ea402) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Any failure is wrapped in BancoDadosException, keeping the original exception as
                // cause.
                throw new BancoDadosException(
                        "Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea402();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea402 load(Long chavePrimaria) {
        // Failures are rethrown as BancoDadosException naming Ea402.
        try {
            return (Ea402) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao executar a operação load no Banco de Dados para classe: Ea402", e);
        }
    }
}
