package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa32;

/**
 * Classe base para DAO de Aa32
 */
public class Aa32DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa32.class;
    }


    /**
     * Retorna uma instância da classe Aa32 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa32id
     * @return Uma instância de Aa32.
     */
    public Aa32 get(Long aa32id) {
       // Passes true, so a null or zero key gives a new unsaved Aa32 and never reaches the
       // database.
       return get(aa32id,true);
    }

   /**
     * Retorna uma instância da classe Aa32 representada pela chave primária especificada.
     *
     * @param aa32id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa32
     */
    public Aa32 get(Long aa32id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa32id != null && aa32id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa32) super.getObject(aa32id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa32();
    }

    /**
     * Retorna uma instância da classe Aa32 representada pela chave primária especificada.
     *
     * @param aa32id
     * @return Uma instância de Aa32.
     */
    public Aa32 load(Long aa32id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa32) super.load(aa32id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa32.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa32id_Usuario
     * @param aa32id_Usuario_D
     * @return Objeto Aa32
     */
    public Aa32 findByUniqueKey(Long aa32id_Usuario,Long aa32id_Usuario_D) {

        // Both ids are required; if either is null the method returns null and no query runs.
        if (aa32id_Usuario == null ) {
            return null;
        }
        if (aa32id_Usuario_D == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa32 aa32 "
                        + "Where  aa32.aa32user = :P0 "
                        + " AND  aa32.aa32userdn = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa32id_Usuario);
            query.setParametro("P1", aa32id_Usuario_D);

            return (Aa32) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa32.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
