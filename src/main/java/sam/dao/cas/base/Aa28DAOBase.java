package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa28;

/**
 * Classe base para DAO de Aa28
 */
public class Aa28DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa28.class;
    }


    /**
     * Retorna uma instância da classe Aa28 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa28id
     * @return Uma instância de Aa28.
     */
    public Aa28 get(Long aa28id) {
       // Passes true, so a null or zero key gives a new unsaved Aa28 and never reaches the
       // database.
       return get(aa28id,true);
    }

   /**
     * Retorna uma instância da classe Aa28 representada pela chave primária especificada.
     *
     * @param aa28id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa28
     */
    public Aa28 get(Long aa28id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa28id != null && aa28id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa28) super.getObject(aa28id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       // This instance has no key, so saving it later creates a new record instead of updating
       // one.
       return new Aa28();
    }

    /**
     * Retorna uma instância da classe Aa28 representada pela chave primária especificada.
     *
     * @param aa28id
     * @return Uma instância de Aa28.
     */
    public Aa28 load(Long aa28id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa28) super.load(aa28id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa28.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa28nome
     * @return Objeto Aa28
     */
    public Aa28 findByUniqueKey(String aa28nome) {

        // A null name returns null before a session is opened, so no query runs.
        if (aa28nome == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa28 aa28 "
                        + "Where  UPPER(aa28.aa28nome) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa28nome);

            return (Aa28) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa28.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
