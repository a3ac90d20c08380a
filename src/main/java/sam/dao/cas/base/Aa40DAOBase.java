/*
 * Reads Aa40 records by id only, through get and load over RootDAO, and wraps any failure in
 * BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa40;

public class Aa40DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa40.class;
	}

    public Aa40 get(Long aa40id) {
        return get(aa40id, true);
    }

    public Aa40 get(Long aa40id, boolean criarSeVazio) {
        // The one-argument get passes true, so get(0L) returns a new Aa40 rather than querying;
        // get(0L, false) queries id 0.
        if (aa40id != null && aa40id != 0 || !criarSeVazio) {
            try {
                return (Aa40) super.getObject(aa40id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa40();
        }
    }

    public Aa40 load(Long aa40id) {
        try {
            return (Aa40) super.load(aa40id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa40", e);
        }
    }
}
