/*
 * Gives Fc01 records id-based get and load calls that wrap database failures in
 * BancoDadosException.
 */
package sam.dao.sca.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sca.Fc01;

public class Fc01DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Fc01.class;
    }

    /**
     * Defaults criarSeVazio to true, so a null or zero id returns a new Fc01 without touching the
     * database.
     */
    public Fc01 get(Long id) {
        return get(id, true);
    }

    public Fc01 get(Long id, boolean criarSeVazio) {
        // Sem criarSeVazio, consulta mesmo com id nulo ou zero
        if (((id != null) && (id.longValue() != 0L)) || !criarSeVazio) {
            try {
                return (Fc01) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        }
        // Reached only when creation is allowed and id is null or 0; e.g. get(0L) yields a fresh
        // Fc01, while get(0L, false) queries id 0.
        return new Fc01();
    }

    public Fc01 load(Long id) {
        try {
            return (Fc01) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Fc01", e);
        }
    }
}
