package sam.dao.sge;

import java.util.HashSet;
import java.util.Set;

import sam.dao.sge.base.Ga1022DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sge.Ga1022;

public class Ga1022DAO extends Ga1022DAOBase {
    /**
     * Este método retorna a lista de valores da carga documento por id da carga documento especificada no param.
     * 
     * @param idCargaDoc = id da carga documento
     * @return
     * @throws sam.kernel.exceptions.BancoDadosException
     */
    public Set<Ga1022> findValoresCargaDocById(Long idCargaDoc) throws BancoDadosException {
        Session session = null;
        
        try{
            session = openSession();

            Query query = session.createQuery("SELECT * FROM Ga1022 WHERE ga1022docum = :idCargaDoc ORDER BY ga1022campo");

            query.setParametro("idCargaDoc", idCargaDoc);

            // Going into a HashSet loses the ORDER BY ga1022campo order, so callers must sort
            // again if they need it.
            Set retorno = new HashSet();
            
            retorno.addAll(query.getList(MultiSQLType.ENTIDADE));
            
            return retorno;
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao obter valores da carga/documento por id.", e);
        } finally {
            closeSession(session);
        }    
    }
}
