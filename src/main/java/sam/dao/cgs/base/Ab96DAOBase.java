/*
 * Reads Ab96 rows through RootDAO: get and load cast what the inherited lookups return, and
 * findByUniqueKey matches the code column ignoring case. Any failure is rethrown as
 * BancoDadosException carrying the original cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab96;

public class Ab96DAOBase extends RootDAO{
    @Override
    public Class getReferenceClass() {
        return Ab96.class;
    }

    public Ab96 get(Long id){
        return this.get(id, true);
    }

    public Ab96 get(Long id, boolean criarSeNulo) {
        // The null test precedes id == 0, so unboxing never sees null; get(null) and get(0L, true)
        // both return a new Ab96 with no database call.
        if ((id == null || id == 0) && criarSeNulo){
            return new Ab96();
        }        
        try {
            return (Ab96) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }        
    }

    public Ab96 load(Long id){
        try {
            Object object = super.load(id);
            return (Ab96) object;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab96", e);
        }
    }

    public Ab96 findByUniqueKey (String codigo) {
        if(codigo == null)
            return null;

        Session session = null;
        try {
            session = openSession();

            // UPPER on column and parameter means "cd" matches "CD"; the getWhereEmpresa("AND")
            // fragment is appended to the condition, and the finally block releases the session
            // even when the query fails.
            Query query = session.createQuery("Select * " 
                +"From Ab96 ab96 " 
                +"Where "
                + " UPPER(ab96.ab96codigo) = UPPER(:P0) " + getWhereEmpresa("AND")
                );

            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);

            return (Ab96) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Ab96", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
