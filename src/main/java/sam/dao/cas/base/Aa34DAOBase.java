package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa34;

/**
 * Classe base para DAO de Aa34
 */
public class Aa34DAOBase extends RootDAO {


    /**
     * The ORM layer uses this class to decide which entity the inherited lookups read and build.
     */
    @Override
    public Class getReferenceClass() {
        return Aa34.class;
    }


    /**
     * Retorna uma instância da classe Aa34 representada pela chave primária especificada.
     * Se a chave for <code>null</code> ou zero retorna uma nova instância.
     *
     * @param aa34id
     * @return Uma instância de Aa34.
     */
    public Aa34 get(Long aa34id) {
       // Passes true, so a null or zero key gives a new unsaved Aa34 and never reaches the
       // database.
       return get(aa34id,true);
    }

   /**
     * Retorna uma instância da classe Aa34 representada pela chave primária especificada.
     *
     * @param aa34id pk do bean
     * @param novoSeNulo Define se deve retornar uma nova instância caso a chave seja nula ou zero
     * @return objeto Aa34
     */
    public Aa34 get(Long aa34id, boolean novoSeNulo) {
       // A database lookup runs only when the key is non-zero, or when the caller passed false to
       // refuse a new instance. With false, even a null or zero key goes to getObject.
       if ((aa34id != null && aa34id.longValue() != 0) || !novoSeNulo) {
          try {
             return (Aa34) super.getObject(aa34id);
          } catch (Exception e) {
             // Any failure is wrapped in BancoDadosException, so callers handle a single exception
             // type.
             throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
          }
       }

       return new Aa34();
    }

    /**
     * Retorna uma instância da classe Aa34 representada pela chave primária especificada.
     *
     * @param aa34id
     * @return Uma instância de Aa34.
     */
    public Aa34 load(Long aa34id) {
        try {
           // Unlike get, there is no null or zero check; the key goes to the inherited load
           // unchanged.
           return (Aa34) super.load(aa34id);
        } catch (Exception e) {
           throw new BancoDadosException("Erro ao executar " +
                 "a operação load no Banco de Dados para classe: " + Aa34.class.getSimpleName(), e);
        }
    }



   /**
     * Verifica a existência de um registro baseado em chave única
     *
     * @param aa34id_Usuario
     * @return Objeto Aa34
     */
    public Aa34 findByUniqueKey(Long aa34id_Usuario) {

        // A null user id returns null before a session is opened, so no query runs.
        if (aa34id_Usuario == null ) {
            return null;
        }


        Session session = null;

        try {
            session = openSession();
            Query query = session
                    .createQuery("Select * From Aa34 aa34 "
                        + "Where  aa34.aa34user = :P0 "
                        + getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", aa34id_Usuario);

            return (Aa34) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
           throw new BancoDadosException(
                 "Erro ao localizar registro por chave única. Classe do registro: " + Aa34.class.getSimpleName(), e);
        } finally {
           // Runs on success and on failure, so the session opened above is always handed back. It
           // may still be null if openSession threw.
           RootDAO.closeSession(session);
        }
    }


}
