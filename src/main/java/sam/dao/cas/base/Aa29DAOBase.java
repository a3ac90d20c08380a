package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa29;

/**
 * Classe base para DAO de Aa29
 */
public class Aa29DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa29.class;
    }


    /**
     * Retorna uma instância da classe Aa29 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa29id
     * @return Uma instância de Aa29.
     */
    public Aa29 get(Long aa29id) {
       // Passes true, so a null or zero key gives a new unsaved Aa29 and never reaches the
       // database.
       return get(aa29id,true);
    }

   /**
     * Retorna uma instância da classe Aa29 representada pela chave primária especificada.
     *
     * @param aa29id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa29
     */
    public Aa29 get(Long aa29id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa29id != null && aa29id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa29) super.getObject(aa29id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       // This instance has no key, so saving it later creates a new record instead of updating
       // one.
       return new Aa29();
    }

    /**
     * Retorna uma instância da classe Aa29 representada pela chave primária especificada.
     *
     * @param aa29id
     * @return Uma instância de Aa29.
     */
    public Aa29 load(Long aa29id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa29) super.load(aa29id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa29.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa29tarefa
     * @return Objeto Aa29
     */
    public Aa29 findByUniqueKey(String aa29tarefa) {

        // A null tarefa returns null before a session is opened, so no query runs.
        if (aa29tarefa == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa29 aa29 "
                        + "Where  UPPER(aa29.aa29tarefa) = UPPER(:P0) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa29tarefa);

            return (Aa29) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa29.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
