package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa31;

/**
 * Classe base para DAO de Aa31
 */
public class Aa31DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa31.class;
    }


    /**
     * Retorna uma instância da classe Aa31 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa31id
     * @return Uma instância de Aa31.
     */
    public Aa31 get(Long aa31id) {
       // Passes true, so a null or zero key gives a new unsaved Aa31 and never reaches the
       // database.
       return get(aa31id,true);
    }

   /**
     * Retorna uma instância da classe Aa31 representada pela chave primária especificada.
     *
     * @param aa31id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa31
     */
    public Aa31 get(Long aa31id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa31id != null && aa31id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa31) super.getObject(aa31id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa31();
    }

    /**
     * Retorna uma instância da classe Aa31 representada pela chave primária especificada.
     *
     * @param aa31id
     * @return Uma instância de Aa31.
     */
    public Aa31 load(Long aa31id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa31) super.load(aa31id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa31.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa31id_Aa30
     * @param aa31tabela
     * @return Objeto Aa31
     */
    public Aa31 findByUniqueKey(Long aa31id_Aa30,String aa31tabela) {

        // Both parts of the key are required; if either is null the method returns null and no
        // query runs.
        if (aa31id_Aa30 == null ) {
            return null;
        }
        if (aa31tabela == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa31 aa31 "
                        + "Where  aa31.aa31user = :P0 "
                        + " AND  UPPER(aa31.aa31tabela) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa31id_Aa30);
            query.setParametro("P1", aa31tabela);

            return (Aa31) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa31.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
