package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.cadastro.Aa35;

/**
 * Classe base para DAO de Aa35
 */
public class Aa35DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa35.class;
    }


    /**
     * Retorna uma instância da classe Aa35 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa35id
     * @return Uma instância de Aa35.
     */
    public Aa35 get(Long aa35id) {
       // Passes true, so a null or zero key gives a new unsaved Aa35 and never reaches the
       // database.
       return get(aa35id,true);
    }

   /**
     * Retorna uma instância da classe Aa35 representada pela chave primária especificada.
     *
     * @param aa35id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa35
     */
    public Aa35 get(Long aa35id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa35id != null && aa35id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa35) super.getObject(aa35id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa35();
    }

    /**
     * Retorna uma instância da classe Aa35 representada pela chave primária especificada.
     *
     * @param aa35id
     * @return Uma instância de Aa35.
     */
    public Aa35 load(Long aa35id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa35) super.load(aa35id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa35.class.getSimpleName(), e);
        }
    }


}
