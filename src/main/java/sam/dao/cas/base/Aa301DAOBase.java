package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa301;

/**
 * Classe base para DAO de Aa301
 */
public class Aa301DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa301.class;
    }


    /**
     * Retorna uma instância da classe Aa301 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa301id
     * @return Uma instância de Aa301.
     */
    public Aa301 get(Long aa301id) {
       // Passes true, so a null or zero key gives a new unsaved Aa301 and never reaches the
       // database.
       return get(aa301id,true);
    }

   /**
     * Retorna uma instância da classe Aa301 representada pela chave primária especificada.
     *
     * @param aa301id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa301
     */
    public Aa301 get(Long aa301id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa301id != null && aa301id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa301) super.getObject(aa301id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa301();
    }

    /**
     * Retorna uma instância da classe Aa301 representada pela chave primária especificada.
     *
     * @param aa301id
     * @return Uma instância de Aa301.
     */
    public Aa301 load(Long aa301id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa301) super.load(aa301id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa301.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa301id_Aa30
     * @param aa301ccp
     * @return Objeto Aa301
     */
    public Aa301 findByUniqueKey(Long aa301id_Aa30,String aa301ccp) {

        // Both parts of the key are required; if either is null the method returns null and no
        // query runs.
        if (aa301id_Aa30 == null ) {
            return null;
        }
        if (aa301ccp == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa301 aa301 "
                        + "Where  aa301.aa301user = :P0 "
                        + " AND  UPPER(aa301.aa301ccp) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa301id_Aa30);
            query.setParametro("P1", aa301ccp);

            return (Aa301) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa301.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
