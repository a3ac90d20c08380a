package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa33;

/**
 * Classe base para DAO de Aa33
 */
public class Aa33DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa33.class;
    }


    /**
     * Retorna uma instância da classe Aa33 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa33id
     * @return Uma instância de Aa33.
     */
    public Aa33 get(Long aa33id) {
       // Passes true, so a null or zero key gives a new unsaved Aa33 and never reaches the
       // database.
       return get(aa33id,true);
    }

   /**
     * Retorna uma instância da classe Aa33 representada pela chave primária especificada.
     *
     * @param aa33id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa33
     */
    public Aa33 get(Long aa33id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa33id != null && aa33id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa33) super.getObject(aa33id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa33();
    }

    /**
     * Retorna uma instância da classe Aa33 representada pela chave primária especificada.
     *
     * @param aa33id
     * @return Uma instância de Aa33.
     */
    public Aa33 load(Long aa33id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa33) super.load(aa33id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa33.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa33id_Aa30
     * @param aa33menu1
     * @param aa33menu2
     * @param aa33menu3
     * @return Objeto Aa33
     */
    public Aa33 findByUniqueKey(Long aa33id_Aa30,Integer aa33menu1,Integer aa33menu2,Integer aa33menu3) {

        // All four parts of the key are required; a single null among them returns null with no
        // query. A zero, however, is a valid value and is searched for.
        if (aa33id_Aa30 == null ) {
            return null;
        }
        if (aa33menu1 == null ) {
            return null;
        }
        if (aa33menu2 == null ) {
            return null;
        }
        if (aa33menu3 == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa33 aa33 "
                        + "Where  aa33.aa33user = :P0 "
                        + " AND  aa33.aa33menu1 = :P1 "
                        + " AND  aa33.aa33menu2 = :P2 "
                        + " AND  aa33.aa33menu3 = :P3 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa33id_Aa30);
            query.setParametro("P1", aa33menu1);
            query.setParametro("P2", aa33menu2);
            query.setParametro("P3", aa33menu3);

            return (Aa33) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa33.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
