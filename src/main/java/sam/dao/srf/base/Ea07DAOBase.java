package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.srf.Ea07;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade EA07.
 */
public class Ea07DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea07.class;
    }

    /**
     * Obtém um objeto EA07 através da sua chave primária.
     */
    public Ea07 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA07 através da sua chave primária.
     */
    public Ea07 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea07 without a query, unless
        // podeRetornarObjetoVazio is false.
        if ((chavePrimaria != null && chavePrimaria != 0L) || !podeRetornarObjetoVazio) {
            try {
                return (Ea07) super.getObject(chavePrimaria);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea07();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea07 load(Long chavePrimaria) {
        try {
            // Any failure is wrapped in BancoDadosException naming Ea07, keeping the cause.
            return (Ea07) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ea07", e);
        }
    }
}
