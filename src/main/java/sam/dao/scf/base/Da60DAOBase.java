/*
 * Data access for Da60 rows over RootDAO: get reads by id or returns a new unsaved Da60, load
 * delegates to the inherited load, and findByUniqueKey looks a row up by the combination of
 * da60ctac, da60dta and da60hra. Failures are rethrown as BancoDadosException with the cause
 * attached.
 */
package sam.dao.scf.base;

import java.sql.Time;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.scf.Da60;

/** DAO generica para entidade: Da60
 * Está classe não deve conter nenhum método, apenas os métodos de acesso ao banco 
 * (nativos e não nativos) relativos à classe em questão. */
public class Da60DAOBase extends RootDAO {

    public Class getReferenceClass() {
        return Da60.class;
    }

    public Da60 get(Long id) {
        return get(id, true);
    }

    public Da60 get(Long id, boolean allowNew) {

        // A non-null, non-zero id or allowNew false reaches getObject; a null or zero id with
        // allowNew true returns new Da60() instead.
        if (((id != null) && (id != 0l)) || !allowNew) {
            try {
                return (Da60) super.getObject(id);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Da60();
        }
    }

    public Da60 load(Long id) {
        try {
            return (Da60) super.load(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + Da60.class.getSimpleName(), e);
        }
    }

    /**
     * If any of the three arguments is null the method returns null before opening a session,
     * since the key match needs all of them.
     */
    public Da60 findByUniqueKey(Long ctac, Date dta, Time hra) {
        if (ctac == null) {
            return null;
        }
        if (dta == null) {
            return null;
        }
        if (hra == null) {
            return null;
        }
        Session session = null;

        try {
            session = openSession();
            // All three columns use exact equality, so a row differing only in hra is not
            // returned; the getWhereEmpresa clause follows.
            final Query query = session.createQuery("Select * From Da60 da60 Where da60.da60ctac = :P0 AND da60.da60dta = :P1 AND da60.da60hra = :P2 " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", ctac);
            query.setParametro("P1", dta);
            query.setParametro("P2", hra);
            return (Da60) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + Da60.class.getSimpleName(), e);
        } finally {
            closeSession(session);
        }
    }

}
