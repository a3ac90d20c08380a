/*
 * Reads Aa39 records by id only, through get and load over RootDAO, and wraps any failure in
 * BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa39;

public class Aa39DAOBase extends RootDAO {
    @Override
    public Class getReferenceClass() {
        return Aa39.class;
	}

    public Aa39 get(Long aa39id) {
        return get(aa39id, true);
    }

    public Aa39 get(Long aa39id, boolean criarSeVazio) {
        // A null or zero id gives a new Aa39 without a query while criarSeVazio is true; with
        // false, even get(null, false) reaches getObject.
        if (aa39id != null && aa39id != 0 || !criarSeVazio) {
            try {
                return (Aa39) super.getObject(aa39id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Aa39();
        }
    }

    public Aa39 load(Long aa39id) {
        try {
            return (Aa39) super.load(aa39id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa39", e);
        }
    }
}
