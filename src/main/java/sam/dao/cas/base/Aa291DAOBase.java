package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa291;

/**
 * Classe base para DAO de Aa291
 */
public class Aa291DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa291.class;
    }


    /**
     * Retorna uma instância da classe Aa291 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa291id
     * @return Uma instância de Aa291.
     */
    public Aa291 get(Long aa291id) {
       // Passes true, so a null or zero key gives a new unsaved Aa291 and never reaches the
       // database.
       return get(aa291id,true);
    }

   /**
     * Retorna uma instância da classe Aa291 representada pela chave primária especificada.
     *
     * @param aa291id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa291
     */
    public Aa291 get(Long aa291id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa291id != null && aa291id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa291) super.getObject(aa291id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa291();
    }

    /**
     * Retorna uma instância da classe Aa291 representada pela chave primária especificada.
     *
     * @param aa291id
     * @return Uma instância de Aa291.
     */
    public Aa291 load(Long aa291id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa291) super.load(aa291id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa291.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa291tarefa
     * @param aa291nome
     * @return Objeto Aa291
     */
    public Aa291 findByUniqueKey(Long aa291tarefa,String aa291nome) {

        // Both parts of the key are required; if either is null the method returns null and no
        // query runs.
        if (aa291tarefa == null ) {
            return null;
        }
        if (aa291nome == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa291 aa291 "
                        + "Where  aa291.aa291tarefa = :P0 "
                        + " AND  UPPER(aa291.aa291nome) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa291tarefa);
            query.setParametro("P1", aa291nome);

            return (Aa291) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa291.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
