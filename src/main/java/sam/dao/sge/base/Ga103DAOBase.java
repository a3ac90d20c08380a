/*
 * Reads Ga103 records through RootDAO by id only, with no unique-key lookup. get and load cast the
 * inherited getObject and load results, and each exception is rethrown as a BancoDadosException
 * with its cause.
 */
package sam.dao.sge.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;

public class Ga103DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return sam.vo.sge.Ga103.class;
    }

    public sam.vo.sge.Ga103 get(java.lang.Long id) {
        return get(id, true);
    }

    /**
     * A null or zero id with newIfEmpty true returns a new Ga103 without a query. get(0L, false)
     * still calls getObject.
     */
    public sam.vo.sge.Ga103 get(java.lang.Long id, boolean newIfEmpty) {
        if ((id != null && id != 0) || !newIfEmpty) {
            try {
                return (sam.vo.sge.Ga103) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new sam.vo.sge.Ga103();
        }
    }

    public sam.vo.sge.Ga103 load(java.lang.Long id) {
        try {
            return (sam.vo.sge.Ga103) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ga103", e);
        }
    }




}
