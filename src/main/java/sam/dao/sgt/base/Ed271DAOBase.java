/*
 * Fetches Ed271 records by code through RootDAO's getObject and load, and wraps any failure from
 * either in a BancoDadosException. For a null or zero code, get builds a new empty Ed271 unless
 * criarSeNulo is false.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.sgt.Ed271;

public class Ed271DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed271.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed271 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed271 get(Long codigo, boolean criarSeNulo) {
        // Worked cases: get(null) returns new Ed271(), get(7L) reads via getObject(7L), and
        // get(null, false) passes null on to getObject.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed271) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed271();
        }
    }

    public Ed271 load(Long cod) {
        try {
            return (Ed271) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed271", e);
        }
    }
}
