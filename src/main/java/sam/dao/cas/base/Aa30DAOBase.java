package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa30;

/**
 * Classe base para DAO de Aa30
 */
public class Aa30DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa30.class;
    }


    /**
     * Retorna uma instância da classe Aa30 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa30id
     * @return Uma instância de Aa30.
     */
    public Aa30 get(Long aa30id) {
       // Passes true, so a null or zero key gives a new unsaved Aa30 and never reaches the
       // database.
       return get(aa30id,true);
    }

   /**
     * Retorna uma instância da classe Aa30 representada pela chave primária especificada.
     *
     * @param aa30id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa30
     */
    public Aa30 get(Long aa30id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa30id != null && aa30id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa30) super.getObject(aa30id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       // This instance has no key, so saving it later creates a new record instead of updating
       // one.
       return new Aa30();
    }

    /**
     * Retorna uma instância da classe Aa30 representada pela chave primária especificada.
     *
     * @param aa30id
     * @return Uma instância de Aa30.
     */
    public Aa30 load(Long aa30id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa30) super.load(aa30id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa30.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa30user
     * @return Objeto Aa30
     */
    public Aa30 findByUniqueKey(String aa30user) {

        // A null user returns null before a session is opened, so no query runs.
        if (aa30user == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa30 aa30 "
                        + "Where  UPPER(aa30.aa30user) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa30user);

            return (Aa30) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa30.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
