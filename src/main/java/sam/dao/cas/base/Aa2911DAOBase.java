package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa2911;

/**
 * Classe base para DAO de Aa2911
 */
public class Aa2911DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa2911.class;
    }


    /**
     * Retorna uma instância da classe Aa2911 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa2911id
     * @return Uma instância de Aa2911.
     */
    public Aa2911 get(Long aa2911id) {
       // Passes true, so a null or zero key gives a new unsaved Aa2911 and never reaches the
       // database.
       return get(aa2911id,true);
    }

   /**
     * Retorna uma instância da classe Aa2911 representada pela chave primária especificada.
     *
     * @param aa2911id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa2911
     */
    public Aa2911 get(Long aa2911id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa2911id != null && aa2911id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa2911) super.getObject(aa2911id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa2911();
    }

    /**
     * Retorna uma instância da classe Aa2911 representada pela chave primária especificada.
     *
     * @param aa2911id
     * @return Uma instância de Aa2911.
     */
    public Aa2911 load(Long aa2911id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa2911) super.load(aa2911id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa2911.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa2911campo
     * @param aa2911valor
     * @return Objeto Aa2911
     */
    public Aa2911 findByUniqueKey(Long aa2911campo,String aa2911valor) {

        // Both parts of the key are required; if either is null the method returns null and no
        // query runs.
        if (aa2911campo == null ) {
            return null;
        }
        if (aa2911valor == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa2911 aa2911 "
                        + "Where  aa2911.aa2911campo = :P0 "
                        + " AND  UPPER(aa2911.aa2911valor) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa2911campo);
            query.setParametro("P1", aa2911valor);

            return (Aa2911) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa2911.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
