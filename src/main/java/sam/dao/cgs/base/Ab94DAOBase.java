/*
 * Reads Ab94 rows through RootDAO: get and load cast what the inherited lookups return, and
 * findByUniqueKey matches the code column ignoring case. Any failure is rethrown as
 * BancoDadosException carrying the original cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab94;

public class Ab94DAOBase extends RootDAO{
    @Override
    public Class getReferenceClass() {
        return Ab94.class;
    }

    public Ab94 get(Long id){
        return this.get(id, true);
    }

    public Ab94 get(Long id, boolean criarSeNulo) {
        // With criarSeNulo true, a null or zero id yields a new Ab94 without touching the
        // database; get(id) always passes true, so get(null) lands here.
        if ((id == null || id == 0) && criarSeNulo){
            return new Ab94();
        }        
        try {
            return (Ab94) super.getObject(id);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
        }        
    }

    public Ab94 load(Long id){
        try {
            Object object = super.load(id);
            return (Ab94) object;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: " + "Ab94", e);
        }
    }

    public Ab94 findByUniqueKey (String codigo) {
        if(codigo == null)
            return null;

        Session session = null;
        try {
            session = openSession();

            // Upper-casing both the column and P0 makes the match case-insensitive ("ab" finds
            // "AB"); the getWhereEmpresa("AND") text is concatenated last, so it follows the code
            // condition.
            Query query = session.createQuery("Select * " 
                +"From Ab94 ab94 " 
                +"Where "
                + " UPPER(ab94.ab94codigo) = UPPER(:P0) " + getWhereEmpresa("AND")
                );

            query.setCacheableQuery(true);
            query.setParametro("P0", codigo);

            return (Ab94) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: " + "Ab94", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
