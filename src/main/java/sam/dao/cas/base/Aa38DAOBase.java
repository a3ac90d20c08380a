/*
 * Reads Aa38 records by id only, through get and load over RootDAO, and wraps any failure in
 * BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa38;

public class Aa38DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa38.class;
	}

    public Aa38 get(Long aa38id) {
        return get(aa38id, true);
    }

    public Aa38 get(Long aa38id, boolean criarSeVazio) {
        // Unless criarSeVazio is false, a null or zero id returns a new Aa38 with no database
        // call; otherwise getObject runs with the id as given.
        if (aa38id != null && aa38id != 0 || !criarSeVazio) {
            try {
                return (Aa38) super.getObject(aa38id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa38();
        }
    }

    public Aa38 load(Long aa38id) {
        try {
            return (Aa38) super.load(aa38id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa38", e);
        }
    }
}
