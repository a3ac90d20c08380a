package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import cadastro.Ab836;

/**
 * Base DAO for Ab836 records with id lookups only; failures become BancoDadosException.
 */
public class Ab836DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ab836.class;
    }


    /**
     * Obtem uma classe Ab836; se o id for nulo ou zero cria uma nova
     *
     * @param ab836id identificação
     * @return Ab836
     */
    public Ab836 get(final Long ab836id) {
        return get(ab836id, true);
    }

    /**
     * Obtem uma classe Ab836
     *
     * @param ab836id identificação
     * @param create se true e o id for nulo ou zero, é criada uma nova classe
     * @return Ab836
     */
    public Ab836 get(final Long ab836id, boolean create) {
        // Null or zero id with create true returns a new Ab836 without a database call; create
        // false passes the id on.
        if((ab836id == null || ab836id == 0l) && create) {
            return new Ab836();
        }

        try {
            return (Ab836) super.getObject(ab836id);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }
    }

    /**
     * Load da classe Ab836
     *
     * @param ab836id identificação
     * @return Ab836
     */
    public Ab836 load(Long ab836id) {
        try {
            return (Ab836) super.load(ab836id);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab836", e);
        }
    }

}
