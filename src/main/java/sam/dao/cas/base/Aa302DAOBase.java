package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa302;

/**
 * Classe base para DAO de Aa302
 */
public class Aa302DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa302.class;
    }


    /**
     * Retorna uma instância da classe Aa302 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa302id
     * @return Uma instância de Aa302.
     */
    public Aa302 get(Long aa302id) {
       // Passes true, so a null or zero key gives a new unsaved Aa302 and never reaches the
       // database.
       return get(aa302id,true);
    }

   /**
     * Retorna uma instância da classe Aa302 representada pela chave primária especificada.
     *
     * @param aa302id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa302
     */
    public Aa302 get(Long aa302id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa302id != null && aa302id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa302) super.getObject(aa302id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa302();
    }

    /**
     * Retorna uma instância da classe Aa302 representada pela chave primária especificada.
     *
     * @param aa302id
     * @return Uma instância de Aa302.
     */
    public Aa302 load(Long aa302id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa302) super.load(aa302id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa302.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa302id_Usuario
     * @param aa302tabela
     * @return Objeto Aa302
     */
    public Aa302 findByUniqueKey(Long aa302id_Usuario,String aa302tabela) {

        // Both parts of the key are required; if either is null the method returns null and no
        // query runs.
        if (aa302id_Usuario == null ) {
            return null;
        }
        if (aa302tabela == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa302 aa302 "
                        + "Where  aa302.aa302user = :P0 "
                        + " AND  UPPER(aa302.aa302tabela) = UPPER(:P1) ");
            query.setCacheableQuery(true);
            query.setParametro("P0", aa302id_Usuario);
            query.setParametro("P1", aa302tabela);

            return (Aa302) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa302.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
