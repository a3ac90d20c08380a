package sam.dao.srf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea1011;

/**
 * Esta classe é responsável pela realização de operações de bancos de dados para a entidade
 * EA1011.
 */
public class Ea1011DAOBase extends RootDAO {

    /**
     * The class returned here is the entity type the inherited RootDAO operations work on for this
     * DAO.
     */
    @Override
    public Class getReferenceClass() {
        return Ea1011.class;
    }

    /**
     * Obtém um objeto EA1011 através da sua chave primária.
     */
    public Ea1011 get(Long chavePrimaria) {
        return get(chavePrimaria, true);
    }

    /**
     * Obtém um objeto EA1011 através da sua chave primária.
     */
    public Ea1011 get(Long chavePrimaria, boolean podeRetornarObjetoVazio) {
        // A null or zero key yields a new empty Ea1011 with no database access; passing false
        // forces the lookup even for such keys.
        if ((chavePrimaria != null && chavePrimaria != 0L)
                || !podeRetornarObjetoVazio) {
            try {
                return (Ea1011) super.getObject(chavePrimaria);
            } catch (Exception e) {
                // Errors from the lookup surface only as BancoDadosException, with the original
                // exception as cause.
                throw new BancoDadosException(
                        "Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ea1011();
        }
    }

    /**
     * Realiza a carga de um objeto a partir de sua chave primária.
     */
    public Ea1011 load(Long chavePrimaria) {
        try {
            return (Ea1011) super.load(chavePrimaria);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao executar a operação load no Banco de Dados para classe: Ea1011", e);
        }
    }

    /**
     * Realiza uma consulta com restrições no banco de dados, retornando uma única instância
     */
    public Ea1011 findByUniqueKey(Long ea1011pedido, Long ea1011item) {

        // Either key part being null returns null before a session is opened, so the query always
        // has both values bound.
        if (ea1011pedido == null) {
            return null;
        }

        if (ea1011item == null) {
            return null;
        }

        Session session = null;
        try {
            session = openSession();

            Query query = session.createQuery("Select * From Ea1011 ea1011 Where "
                    + " ea1011.ea1011pedido = :P0 "
                    + " AND "
                    + " ea1011.ea1011item = :P1 ");

            // The result may be served from the query cache on repeated calls with the same
            // ea1011pedido and ea1011item.
            query.setCacheableQuery(true);

            query.setParametro("P0", ea1011pedido);
            query.setParametro("P1", ea1011item);

            return (Ea1011) query.getUniqueResult(MultiSQLType.ENTIDADE);

        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ea1011", e);
        } finally {
            // The session is closed on both the return and the exception path; it is still null if
            // openSession itself failed.
            RootDAO.closeSession(session);
        }
    }
}
